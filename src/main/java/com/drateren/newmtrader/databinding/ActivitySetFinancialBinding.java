/*
 * Gives typed access to the views of the activity_set_financial layout. Inflate builds the tree
 * and passes its root to bind, which finds each required child by id and hands all of them to the
 * private constructor. Every public field is filled once and is never null. The layout holds an
 * action bar with an image and two texts, a reset button, eight LineHBinding wrappers, and six
 * numbered rows that pair a LinearLayout with a TextView. It also holds an option area with a
 * RecyclerView and a NestedScrollView. Lookups run in a fixed order, and the first absent id
 * aborts binding with an exception naming it.
 */
package com.drateren.newmtrader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalverix.android.common.databinding.LineHBinding;
import com.drateren.newmtrader.R;

/**
 * The constructor is private, so bind is the only way to get an instance. The fields are final
 * references into a single inflated tree, with no other state and no listeners or adapters
 * attached here.
 */
public final class ActivitySetFinancialBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btReset;

  @NonNull
  public final ImageView ivActionbarLeft;

  @NonNull
  public final LineHBinding line1;

  @NonNull
  public final LineHBinding line2;

  @NonNull
  public final LineHBinding line3;

  @NonNull
  public final LineHBinding line4;

  @NonNull
  public final LineHBinding line5;

  @NonNull
  public final LineHBinding line6;

  @NonNull
  public final LineHBinding line7;

  @NonNull
  public final LineHBinding line8;

  @NonNull
  public final LinearLayout llAdd;

  /**
   * llItem1 through llItem6 correspond by number to tvItem1 through tvItem6. Each pair is looked
   * up separately, so a missing container and a missing text are reported under their own ids.
   */
  @NonNull
  public final LinearLayout llItem1;

  @NonNull
  public final LinearLayout llItem2;

  @NonNull
  public final LinearLayout llItem3;

  @NonNull
  public final LinearLayout llItem4;

  @NonNull
  public final LinearLayout llItem5;

  @NonNull
  public final LinearLayout llItem6;

  @NonNull
  public final LinearLayout llOption;

  @NonNull
  public final LinearLayout llOptionTitle;

  @NonNull
  public final LinearLayout llReset;

  /**
   * These fields are plain references. The scroll view and the recycler view receive no adapter,
   * layout manager or scroll setup in this class, so the caller must configure them.
   */
  @NonNull
  public final NestedScrollView nsvFinancial;

  @NonNull
  public final RelativeLayout rlActionbar;

  @NonNull
  public final RelativeLayout rlOption;

  @NonNull
  public final RecyclerView rvOptionContent;

  @NonNull
  public final TextView tvActionbarRight;

  @NonNull
  public final TextView tvActionbarTitle;

  @NonNull
  public final TextView tvAdd;

  @NonNull
  public final TextView tvAlert;

  @NonNull
  public final TextView tvItem1;

  @NonNull
  public final TextView tvItem2;

  @NonNull
  public final TextView tvItem3;

  @NonNull
  public final TextView tvItem4;

  @NonNull
  public final TextView tvItem5;

  @NonNull
  public final TextView tvItem6;

  @NonNull
  public final TextView tvLeftTitle;

  @NonNull
  public final TextView tvManage;

  @NonNull
  public final TextView tvMiddleTitle;

  @NonNull
  public final TextView tvRightTitle;

  /**
   * The argument order in bind's single call must match this parameter list. Most parameters are
   * LinearLayout, LineHBinding or TextView, so swapping two of the same type would compile and
   * quietly cross-wire the fields.
   */
  private ActivitySetFinancialBinding(@NonNull LinearLayout rootView, @NonNull Button btReset,
      @NonNull ImageView ivActionbarLeft, @NonNull LineHBinding line1, @NonNull LineHBinding line2,
      @NonNull LineHBinding line3, @NonNull LineHBinding line4, @NonNull LineHBinding line5,
      @NonNull LineHBinding line6, @NonNull LineHBinding line7, @NonNull LineHBinding line8,
      @NonNull LinearLayout llAdd, @NonNull LinearLayout llItem1, @NonNull LinearLayout llItem2,
      @NonNull LinearLayout llItem3, @NonNull LinearLayout llItem4, @NonNull LinearLayout llItem5,
      @NonNull LinearLayout llItem6, @NonNull LinearLayout llOption,
      @NonNull LinearLayout llOptionTitle, @NonNull LinearLayout llReset,
      @NonNull NestedScrollView nsvFinancial, @NonNull RelativeLayout rlActionbar,
      @NonNull RelativeLayout rlOption, @NonNull RecyclerView rvOptionContent,
      @NonNull TextView tvActionbarRight, @NonNull TextView tvActionbarTitle,
      @NonNull TextView tvAdd, @NonNull TextView tvAlert, @NonNull TextView tvItem1,
      @NonNull TextView tvItem2, @NonNull TextView tvItem3, @NonNull TextView tvItem4,
      @NonNull TextView tvItem5, @NonNull TextView tvItem6, @NonNull TextView tvLeftTitle,
      @NonNull TextView tvManage, @NonNull TextView tvMiddleTitle, @NonNull TextView tvRightTitle) {
    this.rootView = rootView;
    this.btReset = btReset;
    this.ivActionbarLeft = ivActionbarLeft;
    this.line1 = line1;
    this.line2 = line2;
    this.line3 = line3;
    this.line4 = line4;
    this.line5 = line5;
    this.line6 = line6;
    this.line7 = line7;
    this.line8 = line8;
    this.llAdd = llAdd;
    this.llItem1 = llItem1;
    this.llItem2 = llItem2;
    this.llItem3 = llItem3;
    this.llItem4 = llItem4;
    this.llItem5 = llItem5;
    this.llItem6 = llItem6;
    this.llOption = llOption;
    this.llOptionTitle = llOptionTitle;
    this.llReset = llReset;
    this.nsvFinancial = nsvFinancial;
    this.rlActionbar = rlActionbar;
    this.rlOption = rlOption;
    this.rvOptionContent = rvOptionContent;
    this.tvActionbarRight = tvActionbarRight;
    this.tvActionbarTitle = tvActionbarTitle;
    this.tvAdd = tvAdd;
    this.tvAlert = tvAlert;
    this.tvItem1 = tvItem1;
    this.tvItem2 = tvItem2;
    this.tvItem3 = tvItem3;
    this.tvItem4 = tvItem4;
    this.tvItem5 = tvItem5;
    this.tvItem6 = tvItem6;
    this.tvLeftTitle = tvLeftTitle;
    this.tvManage = tvManage;
    this.tvMiddleTitle = tvMiddleTitle;
    this.tvRightTitle = tvRightTitle;
  }

  /**
   * Returns the LinearLayout that bind received, which is the view to pass to setContentView or
   * add to a parent.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root gets no layout params from a container.
   */
  @NonNull
  public static ActivitySetFinancialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetFinancialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the new layout instead of parent. A
    // given parent still supplies layout params for the root.
    View root = inflater.inflate(R.layout.activity_set_financial, parent, false);
    // Passing true needs a non-null parent, because addView is called on it directly. The bound
    // root is returned either way.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySetFinancialBinding bind(@NonNull View rootView) {
    // The first missing view breaks out to the error below.
    int id;
    missingId: {
      id = R.id.bt_reset;
      // findChildViewById searches the views below rootView, not rootView itself. Its generic
      // result is cast to Button at this assignment, so a view with this id of another class
      // throws ClassCastException rather than the missing-id error.
      Button btReset = ViewBindings.findChildViewById(rootView, id);
      if (btReset == null) {
        break missingId;
      }

      id = R.id.iv_actionbar_left;
      ImageView ivActionbarLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivActionbarLeft == null) {
        break missingId;
      }

      id = R.id.line1;
      // Each line is found as a plain View and wrapped by LineHBinding.bind only after the null
      // check passes. A missing line therefore never reaches the wrapper.
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }
      LineHBinding binding_line1 = LineHBinding.bind(line1);

      id = R.id.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }
      LineHBinding binding_line2 = LineHBinding.bind(line2);

      id = R.id.line3;
      View line3 = ViewBindings.findChildViewById(rootView, id);
      if (line3 == null) {
        break missingId;
      }
      LineHBinding binding_line3 = LineHBinding.bind(line3);

      id = R.id.line4;
      View line4 = ViewBindings.findChildViewById(rootView, id);
      if (line4 == null) {
        break missingId;
      }
      LineHBinding binding_line4 = LineHBinding.bind(line4);

      id = R.id.line5;
      View line5 = ViewBindings.findChildViewById(rootView, id);
      if (line5 == null) {
        break missingId;
      }
      LineHBinding binding_line5 = LineHBinding.bind(line5);

      id = R.id.line6;
      View line6 = ViewBindings.findChildViewById(rootView, id);
      if (line6 == null) {
        break missingId;
      }
      LineHBinding binding_line6 = LineHBinding.bind(line6);

      id = R.id.line7;
      View line7 = ViewBindings.findChildViewById(rootView, id);
      if (line7 == null) {
        break missingId;
      }
      LineHBinding binding_line7 = LineHBinding.bind(line7);

      id = R.id.line8;
      View line8 = ViewBindings.findChildViewById(rootView, id);
      if (line8 == null) {
        break missingId;
      }
      LineHBinding binding_line8 = LineHBinding.bind(line8);

      id = R.id.ll_add;
      LinearLayout llAdd = ViewBindings.findChildViewById(rootView, id);
      if (llAdd == null) {
        break missingId;
      }

      // The six item containers are checked in numeric order. If both ll_item_3 and ll_item_5 are
      // absent, only ll_item_3 appears in the error, because the first break ends the search.
      id = R.id.ll_item_1;
      LinearLayout llItem1 = ViewBindings.findChildViewById(rootView, id);
      if (llItem1 == null) {
        break missingId;
      }

      id = R.id.ll_item_2;
      LinearLayout llItem2 = ViewBindings.findChildViewById(rootView, id);
      if (llItem2 == null) {
        break missingId;
      }

      id = R.id.ll_item_3;
      LinearLayout llItem3 = ViewBindings.findChildViewById(rootView, id);
      if (llItem3 == null) {
        break missingId;
      }

      id = R.id.ll_item_4;
      LinearLayout llItem4 = ViewBindings.findChildViewById(rootView, id);
      if (llItem4 == null) {
        break missingId;
      }

      id = R.id.ll_item_5;
      LinearLayout llItem5 = ViewBindings.findChildViewById(rootView, id);
      if (llItem5 == null) {
        break missingId;
      }

      id = R.id.ll_item_6;
      LinearLayout llItem6 = ViewBindings.findChildViewById(rootView, id);
      if (llItem6 == null) {
        break missingId;
      }

      id = R.id.ll_option;
      LinearLayout llOption = ViewBindings.findChildViewById(rootView, id);
      if (llOption == null) {
        break missingId;
      }

      id = R.id.ll_option_title;
      LinearLayout llOptionTitle = ViewBindings.findChildViewById(rootView, id);
      if (llOptionTitle == null) {
        break missingId;
      }

      id = R.id.ll_reset;
      LinearLayout llReset = ViewBindings.findChildViewById(rootView, id);
      if (llReset == null) {
        break missingId;
      }

      // Views inside the scroll view are still found here, because the lookup descends through
      // every child ViewGroup of the root.
      id = R.id.nsv_financial;
      NestedScrollView nsvFinancial = ViewBindings.findChildViewById(rootView, id);
      if (nsvFinancial == null) {
        break missingId;
      }

      id = R.id.rl_actionbar;
      RelativeLayout rlActionbar = ViewBindings.findChildViewById(rootView, id);
      if (rlActionbar == null) {
        break missingId;
      }

      id = R.id.rl_option;
      RelativeLayout rlOption = ViewBindings.findChildViewById(rootView, id);
      if (rlOption == null) {
        break missingId;
      }

      // The recycler view is returned empty. Whatever fills it must be set up by the code that
      // owns this binding.
      id = R.id.rv_option_content;
      RecyclerView rvOptionContent = ViewBindings.findChildViewById(rootView, id);
      if (rvOptionContent == null) {
        break missingId;
      }

      id = R.id.tv_actionbar_right;
      TextView tvActionbarRight = ViewBindings.findChildViewById(rootView, id);
      if (tvActionbarRight == null) {
        break missingId;
      }

      id = R.id.tv_actionbar_title;
      TextView tvActionbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvActionbarTitle == null) {
        break missingId;
      }

      id = R.id.tv_add;
      TextView tvAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvAdd == null) {
        break missingId;
      }

      id = R.id.tv_alert;
      TextView tvAlert = ViewBindings.findChildViewById(rootView, id);
      if (tvAlert == null) {
        break missingId;
      }

      id = R.id.tv_item_1;
      TextView tvItem1 = ViewBindings.findChildViewById(rootView, id);
      if (tvItem1 == null) {
        break missingId;
      }

      id = R.id.tv_item_2;
      TextView tvItem2 = ViewBindings.findChildViewById(rootView, id);
      if (tvItem2 == null) {
        break missingId;
      }

      id = R.id.tv_item_3;
      TextView tvItem3 = ViewBindings.findChildViewById(rootView, id);
      if (tvItem3 == null) {
        break missingId;
      }

      id = R.id.tv_item_4;
      TextView tvItem4 = ViewBindings.findChildViewById(rootView, id);
      if (tvItem4 == null) {
        break missingId;
      }

      id = R.id.tv_item_5;
      TextView tvItem5 = ViewBindings.findChildViewById(rootView, id);
      if (tvItem5 == null) {
        break missingId;
      }

      id = R.id.tv_item_6;
      TextView tvItem6 = ViewBindings.findChildViewById(rootView, id);
      if (tvItem6 == null) {
        break missingId;
      }

      id = R.id.tv_left_title;
      TextView tvLeftTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftTitle == null) {
        break missingId;
      }

      id = R.id.tv_manage;
      TextView tvManage = ViewBindings.findChildViewById(rootView, id);
      if (tvManage == null) {
        break missingId;
      }

      id = R.id.tv_middle_title;
      TextView tvMiddleTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMiddleTitle == null) {
        break missingId;
      }

      // This is the last lookup. Reaching the return means all required ids resolved, so the
      // constructor receives only non-null values.
      id = R.id.tv_right_title;
      TextView tvRightTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRightTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after every lookup has succeeded. A root of
      // another type throws ClassCastException at this point rather than the missing-id error.
      return new ActivitySetFinancialBinding((LinearLayout) rootView, btReset, ivActionbarLeft,
          binding_line1, binding_line2, binding_line3, binding_line4, binding_line5, binding_line6,
          binding_line7, binding_line8, llAdd, llItem1, llItem2, llItem3, llItem4, llItem5, llItem6,
          llOption, llOptionTitle, llReset, nsvFinancial, rlActionbar, rlOption, rvOptionContent,
          tvActionbarRight, tvActionbarTitle, tvAdd, tvAlert, tvItem1, tvItem2, tvItem3, tvItem4,
          tvItem5, tvItem6, tvLeftTitle, tvManage, tvMiddleTitle, tvRightTitle);
    }
    // id keeps the value set just before the failed lookup. If tv_alert is absent, for example, id
    // equals R.id.tv_alert, and getResourceName turns it into the full package, type and entry
    // name that ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
