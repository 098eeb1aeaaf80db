/*
 * Holds typed references to the views of the activity_stock_option layout, so callers can reach
 * them without doing their own lookups. Control enters through either inflate overload, which
 * inflates the layout and hands its root to bind, or through bind directly with a root that
 * already exists. bind looks up each required child by id in a fixed order and wraps the six
 * stockoption_line views in LineHBinding or LineVBinding. Only when every lookup has succeeded
 * does it call the private constructor. A missing view ends the process with a
 * NullPointerException that names the first absent id, so no partly filled instance is returned.
 */
package com.drateren.newmtrader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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
 * Every field is final and is set once in the constructor, so an instance stays tied to the view
 * tree that was passed to bind.
 */
public final class ActivityStockOptionBinding implements ViewBinding {
  /**
   * This is the root of the tree and the value that getRoot returns. bind casts the incoming root
   * to LinearLayout, so the layout's top element must be a LinearLayout or the cast throws
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * bind resolves each public view field through a generic id lookup whose result is cast on
   * assignment. The declared type must therefore match the class used in the layout, or bind
   * throws ClassCastException.
   */
  @NonNull
  public final EditText etStockoptionSearch;

  @NonNull
  public final FrameLayout flOk;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final ImageView ivStockoptionBack;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llContentTop;

  @NonNull
  public final LinearLayout llStockoptionBack;

  @NonNull
  public final LinearLayout llStockoptionSearch;

  @NonNull
  public final LinearLayout llStockoptionShow;

  @NonNull
  public final LinearLayout llStockoptionType;

  /**
   * This field is not looked up by id. bind assigns the root itself here, so this field and
   * getRoot() refer to the same LinearLayout object.
   */
  @NonNull
  public final LinearLayout llStockoptionview;

  @NonNull
  public final RecyclerView rvExchangeno;

  @NonNull
  public final RecyclerView rvStock;

  @NonNull
  public final RecyclerView rvStockmonth;

  /**
   * Despite the rv prefix it shares with the RecyclerView fields above, this field is typed as
   * RelativeLayout. Code that treats it as a list will not compile.
   */
  @NonNull
  public final RelativeLayout rvStockoptionClose;

  /**
   * The stockoptionLine fields hold binding objects rather than views. bind finds each one's root
   * by id and wraps it with LineHBinding.bind or LineVBinding.bind, so callers go through that
   * wrapper rather than a raw View.
   */
  @NonNull
  public final LineHBinding stockoptionLine3;

  @NonNull
  public final LineVBinding stockoptionLine4;

  @NonNull
  public final LineVBinding stockoptionLine5;

  @NonNull
  public final LineHBinding stockoptionLine6;

  @NonNull
  public final LineVBinding stockoptionLine7;

  @NonNull
  public final LineVBinding stockoptionLine8;

  /**
   * This is a custom list type from the app's customview package. The layout must declare this
   * class, or a subclass of it, under stockoption_listview for the assignment in bind to succeed.
   */
  @NonNull
  public final OptionConnectedListView stockoptionListview;

  @NonNull
  public final TabLayout tablayout;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvStockoptionCode;

  @NonNull
  public final TextView tvStockoptionDelay;

  /**
   * Several value fields use AppCompatTextView while their matching title fields use plain
   * TextView. Keep each declared type in step with the layout when either side changes.
   */
  @NonNull
  public final AppCompatTextView tvStockoptionFallrose;

  @NonNull
  public final AppCompatTextView tvStockoptionFillnum;

  @NonNull
  public final TextView tvStockoptionFillnumTitle;

  @NonNull
  public final AppCompatTextView tvStockoptionHoldnum;

  @NonNull
  public final TextView tvStockoptionHoldnumTitle;

  @NonNull
  public final TextView tvStockoptionListExno;

  @NonNull
  public final TextView tvStockoptionListName;

  @NonNull
  public final AppCompatTextView tvStockoptionMaxPrice;

  @NonNull
  public final TextView tvStockoptionMaxPriceTitle;

  @NonNull
  public final AppCompatTextView tvStockoptionMinPrice;

  @NonNull
  public final TextView tvStockoptionMinPriceTitle;

  @NonNull
  public final TextView tvStockoptionMonth;

  @NonNull
  public final TextView tvStockoptionName;

  @NonNull
  public final AppCompatTextView tvStockoptionNewPrice;

  @NonNull
  public final TextView tvStockoptionType1;

  @NonNull
  public final TextView tvStockoptionType2;

  @NonNull
  public final TextView tvStockoptionType3;

  /**
   * Declared as a plain View, so any view class placed under v_cover satisfies the lookup.
   */
  @NonNull
  public final View vCover;

  /**
   * The constructor is private, so bind is the only way to build an instance. It does no null
   * checks of its own and relies on bind having rejected every missing view first. The parameter
   * order must match the argument order in bind exactly: many neighbouring parameters share a
   * type, so a swap would still compile but would store the wrong view in a field.
   */
  private ActivityStockOptionBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etStockoptionSearch, @NonNull FrameLayout flOk, @NonNull ImageView ivClear,
      @NonNull ImageView ivSearch, @NonNull ImageView ivStockoptionBack,
      @NonNull LinearLayout llContent, @NonNull LinearLayout llContentTop,
      @NonNull LinearLayout llStockoptionBack, @NonNull LinearLayout llStockoptionSearch,
      @NonNull LinearLayout llStockoptionShow, @NonNull LinearLayout llStockoptionType,
      @NonNull LinearLayout llStockoptionview, @NonNull RecyclerView rvExchangeno,
      @NonNull RecyclerView rvStock, @NonNull RecyclerView rvStockmonth,
      @NonNull RelativeLayout rvStockoptionClose, @NonNull LineHBinding stockoptionLine3,
      @NonNull LineVBinding stockoptionLine4, @NonNull LineVBinding stockoptionLine5,
      @NonNull LineHBinding stockoptionLine6, @NonNull LineVBinding stockoptionLine7,
      @NonNull LineVBinding stockoptionLine8, @NonNull OptionConnectedListView stockoptionListview,
      @NonNull TabLayout tablayout, @NonNull TextView tvOk, @NonNull TextView tvStockoptionCode,
      @NonNull TextView tvStockoptionDelay, @NonNull AppCompatTextView tvStockoptionFallrose,
      @NonNull AppCompatTextView tvStockoptionFillnum,
      @NonNull TextView tvStockoptionFillnumTitle,
      @NonNull AppCompatTextView tvStockoptionHoldnum,
      @NonNull TextView tvStockoptionHoldnumTitle, @NonNull TextView tvStockoptionListExno,
      @NonNull TextView tvStockoptionListName, @NonNull AppCompatTextView tvStockoptionMaxPrice,
      @NonNull TextView tvStockoptionMaxPriceTitle, @NonNull AppCompatTextView tvStockoptionMinPrice,
      @NonNull TextView tvStockoptionMinPriceTitle, @NonNull TextView tvStockoptionMonth,
      @NonNull TextView tvStockoptionName, @NonNull AppCompatTextView tvStockoptionNewPrice,
      @NonNull TextView tvStockoptionType1, @NonNull TextView tvStockoptionType2,
      @NonNull TextView tvStockoptionType3, @NonNull View vCover) {
    this.rootView = rootView;
    this.etStockoptionSearch = etStockoptionSearch;
    this.flOk = flOk;
    this.ivClear = ivClear;
    this.ivSearch = ivSearch;
    this.ivStockoptionBack = ivStockoptionBack;
    this.llContent = llContent;
    this.llContentTop = llContentTop;
    this.llStockoptionBack = llStockoptionBack;
    this.llStockoptionSearch = llStockoptionSearch;
    this.llStockoptionShow = llStockoptionShow;
    this.llStockoptionType = llStockoptionType;
    this.llStockoptionview = llStockoptionview;
    this.rvExchangeno = rvExchangeno;
    this.rvStock = rvStock;
    this.rvStockmonth = rvStockmonth;
    this.rvStockoptionClose = rvStockoptionClose;
    this.stockoptionLine3 = stockoptionLine3;
    this.stockoptionLine4 = stockoptionLine4;
    this.stockoptionLine5 = stockoptionLine5;
    this.stockoptionLine6 = stockoptionLine6;
    this.stockoptionLine7 = stockoptionLine7;
    this.stockoptionLine8 = stockoptionLine8;
    this.stockoptionListview = stockoptionListview;
    this.tablayout = tablayout;
    this.tvOk = tvOk;
    this.tvStockoptionCode = tvStockoptionCode;
    this.tvStockoptionDelay = tvStockoptionDelay;
    this.tvStockoptionFallrose = tvStockoptionFallrose;
    this.tvStockoptionFillnum = tvStockoptionFillnum;
    this.tvStockoptionFillnumTitle = tvStockoptionFillnumTitle;
    this.tvStockoptionHoldnum = tvStockoptionHoldnum;
    this.tvStockoptionHoldnumTitle = tvStockoptionHoldnumTitle;
    this.tvStockoptionListExno = tvStockoptionListExno;
    this.tvStockoptionListName = tvStockoptionListName;
    this.tvStockoptionMaxPrice = tvStockoptionMaxPrice;
    this.tvStockoptionMaxPriceTitle = tvStockoptionMaxPriceTitle;
    this.tvStockoptionMinPrice = tvStockoptionMinPrice;
    this.tvStockoptionMinPriceTitle = tvStockoptionMinPriceTitle;
    this.tvStockoptionMonth = tvStockoptionMonth;
    this.tvStockoptionName = tvStockoptionName;
    this.tvStockoptionNewPrice = tvStockoptionNewPrice;
    this.tvStockoptionType1 = tvStockoptionType1;
    this.tvStockoptionType2 = tvStockoptionType2;
    this.tvStockoptionType3 = tvStockoptionType3;
    this.vCover = vCover;
  }

  /**
   * This implements ViewBinding. The covariant LinearLayout return type lets callers use the root
   * as a LinearLayout without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * This overload is for a standalone root. It passes a null parent and attachToParent false, so
   * the root is neither attached nor given layout parameters generated by a parent.
   */
  @NonNull
  public static ActivityStockOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation always uses attachToRoot false, even when attachToParent is true, and the root is
   * then added by hand. As a result inflate returns the layout's own root rather than the parent,
   * and bind needs that root to cast it to LinearLayout.
   */
  @NonNull
  public static ActivityStockOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent is still passed so that LayoutInflater can generate the root's layout
    // parameters from it, whether or not the root is attached afterwards.
    View root = inflater.inflate(R.layout.activity_stock_option, parent, false);
    // If attachToParent is true while parent is null, parent.addView throws NullPointerException
    // after inflation has already happened. Callers must pass a parent whenever they ask for
    // attachment.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional addView, so if a required view is missing, the root is already
    // in parent when the exception is thrown.
    return bind(root);
  }

  /**
   * Accepts any root whose subtree holds all the required ids. Nothing is inflated here, so it
   * also works for a root created by other code.
   */
  @NonNull
  public static ActivityStockOptionBinding bind(@NonNull View rootView) {
    // id is declared outside the labelled block so that it still holds the last attempted id after
    // a break, which the error message below reports.
    int id;
    // The labelled block serves as an early exit. Every failed lookup breaks out of it, which
    // skips the remaining lookups and the constructor call.
    missingId: {
      // id is always updated before its lookup, so on failure it names exactly the view that was
      // not found.
      id = R.id.et_stockoption_search;
      // findChildViewById searches the descendants of rootView and yields null when no view
      // carries the id. The null check turns that null into a break.
      EditText etStockoptionSearch = ViewBindings.findChildViewById(rootView, id);
      if (etStockoptionSearch == null) {
        break missingId;
      }

      id = R.id.fl_ok;
      FrameLayout flOk = ViewBindings.findChildViewById(rootView, id);
      if (flOk == null) {
        break missingId;
      }

      id = R.id.iv_clear;
      ImageView ivClear = ViewBindings.findChildViewById(rootView, id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.iv_stockoption_back;
      ImageView ivStockoptionBack = ViewBindings.findChildViewById(rootView, id);
      if (ivStockoptionBack == null) {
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

      id = R.id.ll_stockoption_back;
      LinearLayout llStockoptionBack = ViewBindings.findChildViewById(rootView, id);
      if (llStockoptionBack == null) {
        break missingId;
      }

      id = R.id.ll_stockoption_search;
      LinearLayout llStockoptionSearch = ViewBindings.findChildViewById(rootView, id);
      if (llStockoptionSearch == null) {
        break missingId;
      }

      id = R.id.ll_stockoption_show;
      LinearLayout llStockoptionShow = ViewBindings.findChildViewById(rootView, id);
      if (llStockoptionShow == null) {
        break missingId;
      }

      id = R.id.ll_stockoption_type;
      LinearLayout llStockoptionType = ViewBindings.findChildViewById(rootView, id);
      if (llStockoptionType == null) {
        break missingId;
      }

      // There is no lookup or null check here, because the root itself fills this field. The cast
      // throws ClassCastException if the root has another type. id is not updated at this point,
      // but no break can occur before the next id assignment.
      LinearLayout llStockoptionview = (LinearLayout) rootView;

      id = R.id.rv_exchangeno;
      RecyclerView rvExchangeno = ViewBindings.findChildViewById(rootView, id);
      if (rvExchangeno == null) {
        break missingId;
      }

      id = R.id.rv_stock;
      RecyclerView rvStock = ViewBindings.findChildViewById(rootView, id);
      if (rvStock == null) {
        break missingId;
      }

      id = R.id.rv_stockmonth;
      RecyclerView rvStockmonth = ViewBindings.findChildViewById(rootView, id);
      if (rvStockmonth == null) {
        break missingId;
      }

      id = R.id.rv_stockoption_close;
      RelativeLayout rvStockoptionClose = ViewBindings.findChildViewById(rootView, id);
      if (rvStockoptionClose == null) {
        break missingId;
      }

      // Included roots are found as a plain View first, and only a non-null root is passed on to
      // the wrapper's bind.
      id = R.id.stockoption_line3;
      View stockoptionLine3 = ViewBindings.findChildViewById(rootView, id);
      if (stockoptionLine3 == null) {
        break missingId;
      }
      // The constructor receives this wrapped binding, not the raw view.
      LineHBinding binding_stockoptionLine3 = LineHBinding.bind(stockoptionLine3);

      // Each line id is paired with a fixed wrapper: line3 and line6 use LineHBinding, while
      // line4, line5, line7 and line8 use LineVBinding. Changing one on the layout side means
      // changing it here and in the field type.
      id = R.id.stockoption_line4;
      View stockoptionLine4 = ViewBindings.findChildViewById(rootView, id);
      if (stockoptionLine4 == null) {
        break missingId;
      }
      LineVBinding binding_stockoptionLine4 = LineVBinding.bind(stockoptionLine4);

      id = R.id.stockoption_line5;
      View stockoptionLine5 = ViewBindings.findChildViewById(rootView, id);
      if (stockoptionLine5 == null) {
        break missingId;
      }
      LineVBinding binding_stockoptionLine5 = LineVBinding.bind(stockoptionLine5);

      id = R.id.stockoption_line6;
      View stockoptionLine6 = ViewBindings.findChildViewById(rootView, id);
      if (stockoptionLine6 == null) {
        break missingId;
      }
      LineHBinding binding_stockoptionLine6 = LineHBinding.bind(stockoptionLine6);

      id = R.id.stockoption_line7;
      View stockoptionLine7 = ViewBindings.findChildViewById(rootView, id);
      if (stockoptionLine7 == null) {
        break missingId;
      }
      LineVBinding binding_stockoptionLine7 = LineVBinding.bind(stockoptionLine7);

      id = R.id.stockoption_line8;
      View stockoptionLine8 = ViewBindings.findChildViewById(rootView, id);
      if (stockoptionLine8 == null) {
        break missingId;
      }
      LineVBinding binding_stockoptionLine8 = LineVBinding.bind(stockoptionLine8);

      // If a different class sits under this id, the failure comes at this assignment inside bind,
      // not later when the field is used.
      id = R.id.stockoption_listview;
      OptionConnectedListView stockoptionListview = ViewBindings.findChildViewById(rootView, id);
      if (stockoptionListview == null) {
        break missingId;
      }

      id = R.id.tablayout;
      TabLayout tablayout = ViewBindings.findChildViewById(rootView, id);
      if (tablayout == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      TextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.tv_stockoption_code;
      TextView tvStockoptionCode = ViewBindings.findChildViewById(rootView, id);
      if (tvStockoptionCode == null) {
        break missingId;
      }

      id = R.id.tv_stockoption_delay;
      TextView tvStockoptionDelay = ViewBindings.findChildViewById(rootView, id);
      if (tvStockoptionDelay == null) {
        break missingId;
      }

      // A plain TextView under this id would make this assignment throw, because AppCompatTextView
      // extends TextView and not the other way round. The same holds for every AppCompatTextView
      // lookup below.
      id = R.id.tv_stockoption_fallrose;
      AppCompatTextView tvStockoptionFallrose = ViewBindings.findChildViewById(rootView, id);
      if (tvStockoptionFallrose == null) {
        break missingId;
      }

      id = R.id.tv_stockoption_fillnum;
      AppCompatTextView tvStockoptionFillnum = ViewBindings.findChildViewById(rootView, id);
      if (tvStockoptionFillnum == null) {
        break missingId;
      }

      id = R.id.tv_stockoption_fillnum_title;
      TextView tvStockoptionFillnumTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvStockoptionFillnumTitle == null) {
        break missingId;
      }

      id = R.id.tv_stockoption_holdnum;
      AppCompatTextView tvStockoptionHoldnum = ViewBindings.findChildViewById(rootView, id);
      if (tvStockoptionHoldnum == null) {
        break missingId;
      }

      id = R.id.tv_stockoption_holdnum_title;
      TextView tvStockoptionHoldnumTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvStockoptionHoldnumTitle == null) {
        break missingId;
      }

      id = R.id.tv_stockoption_list_exno;
      TextView tvStockoptionListExno = ViewBindings.findChildViewById(rootView, id);
      if (tvStockoptionListExno == null) {
        break missingId;
      }

      id = R.id.tv_stockoption_list_name;
      TextView tvStockoptionListName = ViewBindings.findChildViewById(rootView, id);
      if (tvStockoptionListName == null) {
        break missingId;
      }

      id = R.id.tv_stockoption_max_price;
      AppCompatTextView tvStockoptionMaxPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvStockoptionMaxPrice == null) {
        break missingId;
      }

      id = R.id.tv_stockoption_max_price_title;
      TextView tvStockoptionMaxPriceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvStockoptionMaxPriceTitle == null) {
        break missingId;
      }

      id = R.id.tv_stockoption_min_price;
      AppCompatTextView tvStockoptionMinPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvStockoptionMinPrice == null) {
        break missingId;
      }

      id = R.id.tv_stockoption_min_price_title;
      TextView tvStockoptionMinPriceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvStockoptionMinPriceTitle == null) {
        break missingId;
      }

      id = R.id.tv_stockoption_month;
      TextView tvStockoptionMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvStockoptionMonth == null) {
        break missingId;
      }

      id = R.id.tv_stockoption_name;
      TextView tvStockoptionName = ViewBindings.findChildViewById(rootView, id);
      if (tvStockoptionName == null) {
        break missingId;
      }

      id = R.id.tv_stockoption_new_price;
      AppCompatTextView tvStockoptionNewPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvStockoptionNewPrice == null) {
        break missingId;
      }

      id = R.id.tv_stockoption_type1;
      TextView tvStockoptionType1 = ViewBindings.findChildViewById(rootView, id);
      if (tvStockoptionType1 == null) {
        break missingId;
      }

      id = R.id.tv_stockoption_type2;
      TextView tvStockoptionType2 = ViewBindings.findChildViewById(rootView, id);
      if (tvStockoptionType2 == null) {
        break missingId;
      }

      id = R.id.tv_stockoption_type3;
      TextView tvStockoptionType3 = ViewBindings.findChildViewById(rootView, id);
      if (tvStockoptionType3 == null) {
        break missingId;
      }

      // This is the last required lookup, so reaching the return below means every lookup in the
      // block succeeded.
      id = R.id.v_cover;
      View vCover = ViewBindings.findChildViewById(rootView, id);
      if (vCover == null) {
        break missingId;
      }

      // The root is cast to LinearLayout and, together with llStockoptionview, fills two
      // parameters with the same object. The arguments mirror the constructor's parameter list one
      // for one.
      return new ActivityStockOptionBinding((LinearLayout) rootView, etStockoptionSearch, flOk,
          ivClear, ivSearch, ivStockoptionBack, llContent, llContentTop, llStockoptionBack,
          llStockoptionSearch, llStockoptionShow, llStockoptionType, llStockoptionview,
          rvExchangeno, rvStock, rvStockmonth, rvStockoptionClose, binding_stockoptionLine3,
          binding_stockoptionLine4, binding_stockoptionLine5, binding_stockoptionLine6,
          binding_stockoptionLine7, binding_stockoptionLine8, stockoptionListview, tablayout, tvOk,
          tvStockoptionCode, tvStockoptionDelay, tvStockoptionFallrose, tvStockoptionFillnum,
          tvStockoptionFillnumTitle, tvStockoptionHoldnum, tvStockoptionHoldnumTitle,
          tvStockoptionListExno, tvStockoptionListName, tvStockoptionMaxPrice,
          tvStockoptionMaxPriceTitle, tvStockoptionMinPrice, tvStockoptionMinPriceTitle,
          tvStockoptionMonth, tvStockoptionName, tvStockoptionNewPrice, tvStockoptionType1,
          tvStockoptionType2, tvStockoptionType3, vCover);
    }
    // This line is reached only through a break. getResourceName turns the numeric id into its
    // full resource name; for example, a missing tv_ok gives a message ending in id/tv_ok.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers of bind and inflate never receive a null
    // binding and need no null check.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
