/*
 * Binds the activity_option2 layout to typed fields, so an activity can reach every view it needs
 * through one object. inflate builds the view tree and always ends in bind. bind walks a fixed
 * list of ids, stops at the first one not found beneath the root, and throws with that id's
 * resource name; the private constructor runs only when all of them are found. Seven included line
 * layouts are stored as LineHBinding or LineVBinding objects instead of raw views. The root
 * LinearLayout is stored twice, as rootView and as llOptionview.
 */
package com.drateren.newmtrader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalverix.android.common.databinding.LineHBinding;
import com.dalverix.android.common.databinding.LineVBinding;
import com.google.android.material.tabs.TabLayout;
import com.drateren.newmtrader.R;
import com.drateren.newmtrader.customview.OptionConnectedListView;

/**
 * Every field is final and set once in the constructor, so a binding always points at the view
 * objects it was built with. A fresh bind call is needed whenever the layout is inflated again.
 */
public final class ActivityOption2Binding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot. It is the very same object that is also
   * stored in llOptionview.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flOk;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llContentTop;

  @NonNull
  public final LinearLayout llOptionBack;

  @NonNull
  public final LinearLayout llOptionList;

  @NonNull
  public final RelativeLayout llOptionTitle;

  @NonNull
  public final LinearLayout llOptionType;

  /**
   * Not looked up by id: bind fills it with the root view itself, so this field and getRoot()
   * return the same LinearLayout.
   */
  @NonNull
  public final LinearLayout llOptionview;

  /**
   * Holds a LineHBinding built from the included view, not the view itself.
   */
  @NonNull
  public final LineHBinding optionLine3;

  /**
   * optionLine4, 5, 7 and 8 use LineVBinding, while 3, 6 and 9 use LineHBinding. Each field's type
   * must match the bind call used for that id inside bind().
   */
  @NonNull
  public final LineVBinding optionLine4;

  @NonNull
  public final LineVBinding optionLine5;

  @NonNull
  public final LineHBinding optionLine6;

  @NonNull
  public final LineVBinding optionLine7;

  @NonNull
  public final LineVBinding optionLine8;

  @NonNull
  public final LineHBinding optionLine9;

  @NonNull
  public final LinearLayout optionList;

  /**
   * Declared with the project's own list view type. bind assigns the found view to this type
   * without a check, so a layout element of another class fails with ClassCastException inside
   * bind.
   */
  @NonNull
  public final OptionConnectedListView optionListview;

  @NonNull
  public final RecyclerView rvCode;

  @NonNull
  public final RecyclerView rvMonth;

  @NonNull
  public final RecyclerView rvName;

  @NonNull
  public final RelativeLayout rvOptionClose;

  @NonNull
  public final TabLayout tablayout;

  @NonNull
  public final TextView tvDelay;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvOptionCode;

  /**
   * The six value views (fallrose, fillnum, holdnum, max, min and new price) are typed
   * AppCompatTextView, while their title views are plain TextView. Each declared type must agree
   * with the layout element's class for the same reason as above.
   */
  @NonNull
  public final AppCompatTextView tvOptionFallrose;

  @NonNull
  public final AppCompatTextView tvOptionFillnum;

  @NonNull
  public final TextView tvOptionFillnumTitle;

  @NonNull
  public final AppCompatTextView tvOptionHoldnum;

  @NonNull
  public final TextView tvOptionHoldnumTitle;

  @NonNull
  public final TextView tvOptionListExno;

  @NonNull
  public final TextView tvOptionListName;

  @NonNull
  public final TextView tvOptionListNo;

  @NonNull
  public final AppCompatTextView tvOptionMaxPrice;

  @NonNull
  public final TextView tvOptionMaxPriceTitle;

  @NonNull
  public final AppCompatTextView tvOptionMinPrice;

  @NonNull
  public final TextView tvOptionMinPriceTitle;

  @NonNull
  public final TextView tvOptionMonth;

  @NonNull
  public final TextView tvOptionName;

  @NonNull
  public final AppCompatTextView tvOptionNewPrice;

  @NonNull
  public final TextView tvOptionType1;

  @NonNull
  public final TextView tvOptionType2;

  @NonNull
  public final TextView tvOptionType3;

  /**
   * Typed as plain View, so any element with id v_cover satisfies the lookup, but callers get no
   * widget-specific methods from it.
   */
  @NonNull
  public final View vCover;

  /**
   * Private, so bind is the only way to get an instance. Arguments are assigned by position, so a
   * new field must be added both here and in the matching slot of the call at the end of bind.
   */
  private ActivityOption2Binding(@NonNull LinearLayout rootView, @NonNull FrameLayout flOk,
      @NonNull ImageView ivBack, @NonNull LinearLayout llContent,
      @NonNull LinearLayout llContentTop, @NonNull LinearLayout llOptionBack,
      @NonNull LinearLayout llOptionList, @NonNull RelativeLayout llOptionTitle,
      @NonNull LinearLayout llOptionType, @NonNull LinearLayout llOptionview,
      @NonNull LineHBinding optionLine3, @NonNull LineVBinding optionLine4,
      @NonNull LineVBinding optionLine5, @NonNull LineHBinding optionLine6,
      @NonNull LineVBinding optionLine7, @NonNull LineVBinding optionLine8,
      @NonNull LineHBinding optionLine9, @NonNull LinearLayout optionList,
      @NonNull OptionConnectedListView optionListview, @NonNull RecyclerView rvCode,
      @NonNull RecyclerView rvMonth, @NonNull RecyclerView rvName,
      @NonNull RelativeLayout rvOptionClose, @NonNull TabLayout tablayout, @NonNull TextView tvDelay,
      @NonNull TextView tvOk, @NonNull TextView tvOptionCode,
      @NonNull AppCompatTextView tvOptionFallrose, @NonNull AppCompatTextView tvOptionFillnum,
      @NonNull TextView tvOptionFillnumTitle, @NonNull AppCompatTextView tvOptionHoldnum,
      @NonNull TextView tvOptionHoldnumTitle, @NonNull TextView tvOptionListExno,
      @NonNull TextView tvOptionListName, @NonNull TextView tvOptionListNo,
      @NonNull AppCompatTextView tvOptionMaxPrice, @NonNull TextView tvOptionMaxPriceTitle,
      @NonNull AppCompatTextView tvOptionMinPrice, @NonNull TextView tvOptionMinPriceTitle,
      @NonNull TextView tvOptionMonth, @NonNull TextView tvOptionName,
      @NonNull AppCompatTextView tvOptionNewPrice, @NonNull TextView tvOptionType1,
      @NonNull TextView tvOptionType2, @NonNull TextView tvOptionType3, @NonNull View vCover) {
    this.rootView = rootView;
    this.flOk = flOk;
    this.ivBack = ivBack;
    this.llContent = llContent;
    this.llContentTop = llContentTop;
    this.llOptionBack = llOptionBack;
    this.llOptionList = llOptionList;
    this.llOptionTitle = llOptionTitle;
    this.llOptionType = llOptionType;
    this.llOptionview = llOptionview;
    this.optionLine3 = optionLine3;
    this.optionLine4 = optionLine4;
    this.optionLine5 = optionLine5;
    this.optionLine6 = optionLine6;
    this.optionLine7 = optionLine7;
    this.optionLine8 = optionLine8;
    this.optionLine9 = optionLine9;
    this.optionList = optionList;
    this.optionListview = optionListview;
    this.rvCode = rvCode;
    this.rvMonth = rvMonth;
    this.rvName = rvName;
    this.rvOptionClose = rvOptionClose;
    this.tablayout = tablayout;
    this.tvDelay = tvDelay;
    this.tvOk = tvOk;
    this.tvOptionCode = tvOptionCode;
    this.tvOptionFallrose = tvOptionFallrose;
    this.tvOptionFillnum = tvOptionFillnum;
    this.tvOptionFillnumTitle = tvOptionFillnumTitle;
    this.tvOptionHoldnum = tvOptionHoldnum;
    this.tvOptionHoldnumTitle = tvOptionHoldnumTitle;
    this.tvOptionListExno = tvOptionListExno;
    this.tvOptionListName = tvOptionListName;
    this.tvOptionListNo = tvOptionListNo;
    this.tvOptionMaxPrice = tvOptionMaxPrice;
    this.tvOptionMaxPriceTitle = tvOptionMaxPriceTitle;
    this.tvOptionMinPrice = tvOptionMinPrice;
    this.tvOptionMinPriceTitle = tvOptionMinPriceTitle;
    this.tvOptionMonth = tvOptionMonth;
    this.tvOptionName = tvOptionName;
    this.tvOptionNewPrice = tvOptionNewPrice;
    this.tvOptionType1 = tvOptionType1;
    this.tvOptionType2 = tvOptionType2;
    this.tvOptionType3 = tvOptionType3;
    this.vCover = vCover;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Satisfies ViewBinding, and the covariant LinearLayout return type lets callers use layout
    // methods without a cast.
    return rootView;
  }

  @NonNull
  public static ActivityOption2Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater creates no LayoutParams from the root's layout_ attributes, so
    // those attributes are ignored. Use the three-argument form when the root will go into a known
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOption2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed here, and parent only supplies layout params. Attaching is done
    // separately below so that bind receives the layout's own root rather than the parent, which
    // inflate would return had it attached.
    View root = inflater.inflate(R.layout.activity_option2, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true; with a null parent this line
      // throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOption2Binding bind(@NonNull View rootView) {
    // Each lookup records its id; a missing view breaks out so the id can be reported.
    int id;
    // The labeled block gives one exit for every failed lookup. Each break skips the constructor
    // call and falls to the code after the block, with id still holding the id that was not found.
    missingId: {
      // Lookups run in the field order of this class. If both fl_ok and tv_ok are absent, only
      // fl_ok is reported, and a later missing view is found only once the earlier ones are
      // present.
      id = R.id.fl_ok;
      FrameLayout flOk = ViewBindings.findChildViewById(rootView, id);
      if (flOk == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.ll_content_top;
      LinearLayout llContentTop = ViewBindings.findChildViewById(rootView, id);
      if (llContentTop == null) {
        break missingId;
      }

      id = R.id.ll_option_back;
      LinearLayout llOptionBack = ViewBindings.findChildViewById(rootView, id);
      if (llOptionBack == null) {
        break missingId;
      }

      id = R.id.ll_option_list;
      LinearLayout llOptionList = ViewBindings.findChildViewById(rootView, id);
      if (llOptionList == null) {
        break missingId;
      }

      id = R.id.ll_option_title;
      RelativeLayout llOptionTitle = ViewBindings.findChildViewById(rootView, id);
      if (llOptionTitle == null) {
        break missingId;
      }

      id = R.id.ll_option_type;
      LinearLayout llOptionType = ViewBindings.findChildViewById(rootView, id);
      if (llOptionType == null) {
        break missingId;
      }

      // findChildViewById searches only below the root, so this field takes rootView itself by
      // cast. No lookup happens, so this step cannot break out of the block.
      LinearLayout llOptionview = (LinearLayout) rootView;

      id = R.id.option_line3;
      // Included layouts are found as a plain View first and only then wrapped, since the lookup
      // has to succeed before there is anything to bind.
      View optionLine3 = ViewBindings.findChildViewById(rootView, id);
      if (optionLine3 == null) {
        break missingId;
      }
      // An exception thrown inside LineHBinding.bind is not caught here. It leaves bind directly,
      // without the resource-name message built after the block.
      LineHBinding binding_optionLine3 = LineHBinding.bind(optionLine3);

      id = R.id.option_line4;
      View optionLine4 = ViewBindings.findChildViewById(rootView, id);
      if (optionLine4 == null) {
        break missingId;
      }
      LineVBinding binding_optionLine4 = LineVBinding.bind(optionLine4);

      id = R.id.option_line5;
      View optionLine5 = ViewBindings.findChildViewById(rootView, id);
      if (optionLine5 == null) {
        break missingId;
      }
      LineVBinding binding_optionLine5 = LineVBinding.bind(optionLine5);

      id = R.id.option_line6;
      View optionLine6 = ViewBindings.findChildViewById(rootView, id);
      if (optionLine6 == null) {
        break missingId;
      }
      LineHBinding binding_optionLine6 = LineHBinding.bind(optionLine6);

      id = R.id.option_line7;
      View optionLine7 = ViewBindings.findChildViewById(rootView, id);
      if (optionLine7 == null) {
        break missingId;
      }
      LineVBinding binding_optionLine7 = LineVBinding.bind(optionLine7);

      id = R.id.option_line8;
      View optionLine8 = ViewBindings.findChildViewById(rootView, id);
      if (optionLine8 == null) {
        break missingId;
      }
      LineVBinding binding_optionLine8 = LineVBinding.bind(optionLine8);

      id = R.id.option_line9;
      View optionLine9 = ViewBindings.findChildViewById(rootView, id);
      if (optionLine9 == null) {
        break missingId;
      }
      LineHBinding binding_optionLine9 = LineHBinding.bind(optionLine9);

      id = R.id.option_list;
      LinearLayout optionList = ViewBindings.findChildViewById(rootView, id);
      if (optionList == null) {
        break missingId;
      }

      id = R.id.option_listview;
      OptionConnectedListView optionListview = ViewBindings.findChildViewById(rootView, id);
      if (optionListview == null) {
        break missingId;
      }

      id = R.id.rv_code;
      RecyclerView rvCode = ViewBindings.findChildViewById(rootView, id);
      if (rvCode == null) {
        break missingId;
      }

      id = R.id.rv_month;
      RecyclerView rvMonth = ViewBindings.findChildViewById(rootView, id);
      if (rvMonth == null) {
        break missingId;
      }

      id = R.id.rv_name;
      RecyclerView rvName = ViewBindings.findChildViewById(rootView, id);
      if (rvName == null) {
        break missingId;
      }

      id = R.id.rv_option_close;
      RelativeLayout rvOptionClose = ViewBindings.findChildViewById(rootView, id);
      if (rvOptionClose == null) {
        break missingId;
      }

      id = R.id.tablayout;
      TabLayout tablayout = ViewBindings.findChildViewById(rootView, id);
      if (tablayout == null) {
        break missingId;
      }

      // These lookups differ only in id and declared type. When copying a block for a new view,
      // both the id assignment and the null check are needed; otherwise id still holds the
      // previous value and the exception names the wrong view.
      id = R.id.tv_delay;
      TextView tvDelay = ViewBindings.findChildViewById(rootView, id);
      if (tvDelay == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      TextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.tv_option_code;
      TextView tvOptionCode = ViewBindings.findChildViewById(rootView, id);
      if (tvOptionCode == null) {
        break missingId;
      }

      id = R.id.tv_option_fallrose;
      AppCompatTextView tvOptionFallrose = ViewBindings.findChildViewById(rootView, id);
      if (tvOptionFallrose == null) {
        break missingId;
      }

      id = R.id.tv_option_fillnum;
      AppCompatTextView tvOptionFillnum = ViewBindings.findChildViewById(rootView, id);
      if (tvOptionFillnum == null) {
        break missingId;
      }

      id = R.id.tv_option_fillnum_title;
      TextView tvOptionFillnumTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOptionFillnumTitle == null) {
        break missingId;
      }

      id = R.id.tv_option_holdnum;
      AppCompatTextView tvOptionHoldnum = ViewBindings.findChildViewById(rootView, id);
      if (tvOptionHoldnum == null) {
        break missingId;
      }

      id = R.id.tv_option_holdnum_title;
      TextView tvOptionHoldnumTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOptionHoldnumTitle == null) {
        break missingId;
      }

      id = R.id.tv_option_list_exno;
      TextView tvOptionListExno = ViewBindings.findChildViewById(rootView, id);
      if (tvOptionListExno == null) {
        break missingId;
      }

      id = R.id.tv_option_list_name;
      TextView tvOptionListName = ViewBindings.findChildViewById(rootView, id);
      if (tvOptionListName == null) {
        break missingId;
      }

      id = R.id.tv_option_list_no;
      TextView tvOptionListNo = ViewBindings.findChildViewById(rootView, id);
      if (tvOptionListNo == null) {
        break missingId;
      }

      id = R.id.tv_option_max_price;
      AppCompatTextView tvOptionMaxPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOptionMaxPrice == null) {
        break missingId;
      }

      id = R.id.tv_option_max_price_title;
      TextView tvOptionMaxPriceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOptionMaxPriceTitle == null) {
        break missingId;
      }

      id = R.id.tv_option_min_price;
      AppCompatTextView tvOptionMinPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOptionMinPrice == null) {
        break missingId;
      }

      id = R.id.tv_option_min_price_title;
      TextView tvOptionMinPriceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOptionMinPriceTitle == null) {
        break missingId;
      }

      id = R.id.tv_option_month;
      TextView tvOptionMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvOptionMonth == null) {
        break missingId;
      }

      id = R.id.tv_option_name;
      TextView tvOptionName = ViewBindings.findChildViewById(rootView, id);
      if (tvOptionName == null) {
        break missingId;
      }

      id = R.id.tv_option_new_price;
      AppCompatTextView tvOptionNewPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOptionNewPrice == null) {
        break missingId;
      }

      id = R.id.tv_option_type1;
      TextView tvOptionType1 = ViewBindings.findChildViewById(rootView, id);
      if (tvOptionType1 == null) {
        break missingId;
      }

      id = R.id.tv_option_type2;
      TextView tvOptionType2 = ViewBindings.findChildViewById(rootView, id);
      if (tvOptionType2 == null) {
        break missingId;
      }

      id = R.id.tv_option_type3;
      TextView tvOptionType3 = ViewBindings.findChildViewById(rootView, id);
      if (tvOptionType3 == null) {
        break missingId;
      }

      // This is the last lookup. Getting past this check means every required id resolved and none
      // of the breaks above ran.
      id = R.id.v_cover;
      View vCover = ViewBindings.findChildViewById(rootView, id);
      if (vCover == null) {
        break missingId;
      }

      // The cast repeats the one made for llOptionview, so rootView and llOptionview are the same
      // reference. Arguments must follow the constructor's parameter order exactly, because the
      // compiler cannot catch a swap between two parameters of the same type, such as two
      // TextViews.
      return new ActivityOption2Binding((LinearLayout) rootView, flOk, ivBack, llContent,
          llContentTop, llOptionBack, llOptionList, llOptionTitle, llOptionType, llOptionview,
          binding_optionLine3, binding_optionLine4, binding_optionLine5, binding_optionLine6,
          binding_optionLine7, binding_optionLine8, binding_optionLine9, optionList, optionListview,
          rvCode, rvMonth, rvName, rvOptionClose, tablayout, tvDelay, tvOk, tvOptionCode,
          tvOptionFallrose, tvOptionFillnum, tvOptionFillnumTitle, tvOptionHoldnum,
          tvOptionHoldnumTitle, tvOptionListExno, tvOptionListName, tvOptionListNo,
          tvOptionMaxPrice, tvOptionMaxPriceTitle, tvOptionMinPrice, tvOptionMinPriceTitle,
          tvOptionMonth, tvOptionName, tvOptionNewPrice, tvOptionType1, tvOptionType2, tvOptionType3,
          vCover);
    }
    // Reached only through a break. getResourceName turns the stored int into package:type/entry
    // form; for example, a missing rv_month gives a name ending in id/rv_month, which is appended
    // to the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported when bind runs, so no @NonNull field is ever left null for a
    // caller to hit later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
