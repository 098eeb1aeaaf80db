/*
 * Binds the pointorder_select_contractinfo layout to typed fields, so callers reach its views
 * without repeated lookups. Both inflate overloads build the view tree and end in bind, and a
 * caller can also pass an already inflated root to bind directly. bind resolves each required
 * child by id in a fixed order and stops at the first one that is absent, throwing an exception
 * that gives its resource name. When every child is present, bind hands the views to the private
 * constructor. The object holds nothing but final view references, so two bind calls on the same
 * root yield two objects pointing at the same views.
 */
package com.dalverix.android.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalverix.android.common.R;
import com.dalverix.android.common.view.AccessTextView;

/**
 * Instances come only from bind, through the private constructor, and bind checks each lookup for
 * null before that call, so every public field is non-null once an instance exists; none is ever
 * reassigned.
 */
public final class PointorderSelectContractinfoBinding implements ViewBinding {
  /**
   * The outermost view, cast to LinearLayout in bind and handed back by getRoot; llTab5 exposes
   * this same object publicly.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout ivSelectinfoLastContractinfo;

  @NonNull
  public final RelativeLayout ivSelectinfoNext;

  @NonNull
  public final LinearLayout llSelectinfoPlacehold;

  @NonNull
  public final LinearLayout llSelectinfoShowhold;

  /**
   * Not looked up by id: bind assigns the root view itself here, so it can never be reported
   * missing and is always the same object as rootView.
   */
  @NonNull
  public final LinearLayout llTab5;

  @NonNull
  public final RelativeLayout pointorderSelectContractinfoMarginview;

  /**
   * Declared as AccessTextView, so the view bind finds under this id must be that class or a
   * subclass; a view of another class under the same id fails the implicit generic cast with
   * ClassCastException instead of reaching the missing-view path.
   */
  @NonNull
  public final AccessTextView pointorderSelectContractinfoMarginviewTocheck;

  /**
   * Carries the same type requirement as the field above.
   */
  @NonNull
  public final AccessTextView pointorderSelectContractinfoMarginviewTomargin;

  @NonNull
  public final TextView pointorderSelectContractinfoMarginviewUseLabel;

  @NonNull
  public final TextView pointorderSelectContractinfoMarginviewUseValue;

  @NonNull
  public final TextView tvSelectinfoBuysale;

  @NonNull
  public final TextView tvSelectinfoBuysaleTitle;

  @NonNull
  public final TextView tvSelectinfoNohold;

  @NonNull
  public final TextView tvSelectinfoNum;

  @NonNull
  public final TextView tvSelectinfoNumTitle;

  @NonNull
  public final TextView tvSelectinfoPrice;

  @NonNull
  public final TextView tvSelectinfoPriceTitle;

  @NonNull
  public final TextView tvSelectinfoProfit;

  @NonNull
  public final TextView tvSelectinfoProfitTitle;

  /**
   * Stores views that bind has already resolved and does no checking of its own, which is why it
   * is private and bind is its only caller.
   */
  private PointorderSelectContractinfoBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout ivSelectinfoLastContractinfo,
      @NonNull RelativeLayout ivSelectinfoNext, @NonNull LinearLayout llSelectinfoPlacehold,
      @NonNull LinearLayout llSelectinfoShowhold, @NonNull LinearLayout llTab5,
      @NonNull RelativeLayout pointorderSelectContractinfoMarginview,
      @NonNull AccessTextView pointorderSelectContractinfoMarginviewTocheck,
      @NonNull AccessTextView pointorderSelectContractinfoMarginviewTomargin,
      @NonNull TextView pointorderSelectContractinfoMarginviewUseLabel,
      @NonNull TextView pointorderSelectContractinfoMarginviewUseValue,
      @NonNull TextView tvSelectinfoBuysale, @NonNull TextView tvSelectinfoBuysaleTitle,
      @NonNull TextView tvSelectinfoNohold, @NonNull TextView tvSelectinfoNum,
      @NonNull TextView tvSelectinfoNumTitle, @NonNull TextView tvSelectinfoPrice,
      @NonNull TextView tvSelectinfoPriceTitle, @NonNull TextView tvSelectinfoProfit,
      @NonNull TextView tvSelectinfoProfitTitle) {
    this.rootView = rootView;
    this.ivSelectinfoLastContractinfo = ivSelectinfoLastContractinfo;
    this.ivSelectinfoNext = ivSelectinfoNext;
    this.llSelectinfoPlacehold = llSelectinfoPlacehold;
    this.llSelectinfoShowhold = llSelectinfoShowhold;
    this.llTab5 = llTab5;
    this.pointorderSelectContractinfoMarginview = pointorderSelectContractinfoMarginview;
    this.pointorderSelectContractinfoMarginviewTocheck = pointorderSelectContractinfoMarginviewTocheck;
    this.pointorderSelectContractinfoMarginviewTomargin = pointorderSelectContractinfoMarginviewTomargin;
    this.pointorderSelectContractinfoMarginviewUseLabel = pointorderSelectContractinfoMarginviewUseLabel;
    this.pointorderSelectContractinfoMarginviewUseValue = pointorderSelectContractinfoMarginviewUseValue;
    this.tvSelectinfoBuysale = tvSelectinfoBuysale;
    this.tvSelectinfoBuysaleTitle = tvSelectinfoBuysaleTitle;
    this.tvSelectinfoNohold = tvSelectinfoNohold;
    this.tvSelectinfoNum = tvSelectinfoNum;
    this.tvSelectinfoNumTitle = tvSelectinfoNumTitle;
    this.tvSelectinfoPrice = tvSelectinfoPrice;
    this.tvSelectinfoPriceTitle = tvSelectinfoPriceTitle;
    this.tvSelectinfoProfit = tvSelectinfoProfit;
    this.tvSelectinfoProfitTitle = tvSelectinfoProfitTitle;
  }

  /**
   * Satisfies ViewBinding by returning the root LinearLayout, which is the same object as llTab5.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the inflater ignores the root's layout attributes and does not
   * attach the root; the caller must add getRoot() to a view tree itself.
   */
  @NonNull
  public static PointorderSelectContractinfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent while forcing attachToRoot to false lets the inflater build layout params of
   * the parent's type from the root's attributes without adding the root; attaching is left to the
   * explicit addView below.
   */
  @NonNull
  public static PointorderSelectContractinfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pointorder_select_contractinfo, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing child still throws even though the root has already
    // been added to parent.
    return bind(root);
  }

  /**
   * Expects a root that is a LinearLayout and holds all eighteen ids below. A root of another type
   * passes the first four lookups and then throws ClassCastException at the llTab5 cast. It does
   * not raise the missing-view exception in that case.
   */
  @NonNull
  public static PointorderSelectContractinfoBinding bind(@NonNull View rootView) {
    // id holds the lookup in progress so a missing view can be named in the exception.
    int id;
    // The block ends in a return, so control reaches the throw only through a break, and the first
    // absent id in this order is the one reported. For example, if both iv_selectinfo views are
    // found but ll_selectinfo_placehold is not, id still holds R.id.ll_selectinfo_placehold when
    // the break fires.
    missingId: {
      id = R.id.iv_selectinfo_last_contractinfo;
      RelativeLayout ivSelectinfoLastContractinfo = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectinfoLastContractinfo == null) {
        break missingId;
      }

      id = R.id.iv_selectinfo_next;
      RelativeLayout ivSelectinfoNext = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectinfoNext == null) {
        break missingId;
      }

      id = R.id.ll_selectinfo_placehold;
      LinearLayout llSelectinfoPlacehold = ViewBindings.findChildViewById(rootView, id);
      if (llSelectinfoPlacehold == null) {
        break missingId;
      }

      id = R.id.ll_selectinfo_showhold;
      LinearLayout llSelectinfoShowhold = ViewBindings.findChildViewById(rootView, id);
      if (llSelectinfoShowhold == null) {
        break missingId;
      }

      // Takes the root itself rather than a child and leaves id unchanged. The cast can fail only
      // with ClassCastException, never with a break to the label.
      LinearLayout llTab5 = (LinearLayout) rootView;

      id = R.id.pointorder_select_contractinfo_marginview;
      RelativeLayout pointorderSelectContractinfoMarginview = ViewBindings.findChildViewById(rootView, id);
      if (pointorderSelectContractinfoMarginview == null) {
        break missingId;
      }

      id = R.id.pointorder_select_contractinfo_marginview_tocheck;
      AccessTextView pointorderSelectContractinfoMarginviewTocheck = ViewBindings.findChildViewById(rootView, id);
      if (pointorderSelectContractinfoMarginviewTocheck == null) {
        break missingId;
      }

      id = R.id.pointorder_select_contractinfo_marginview_tomargin;
      AccessTextView pointorderSelectContractinfoMarginviewTomargin = ViewBindings.findChildViewById(rootView, id);
      if (pointorderSelectContractinfoMarginviewTomargin == null) {
        break missingId;
      }

      id = R.id.pointorder_select_contractinfo_marginview_use_label;
      TextView pointorderSelectContractinfoMarginviewUseLabel = ViewBindings.findChildViewById(rootView, id);
      if (pointorderSelectContractinfoMarginviewUseLabel == null) {
        break missingId;
      }

      id = R.id.pointorder_select_contractinfo_marginview_use_value;
      TextView pointorderSelectContractinfoMarginviewUseValue = ViewBindings.findChildViewById(rootView, id);
      if (pointorderSelectContractinfoMarginviewUseValue == null) {
        break missingId;
      }

      id = R.id.tv_selectinfo_buysale;
      TextView tvSelectinfoBuysale = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectinfoBuysale == null) {
        break missingId;
      }

      id = R.id.tv_selectinfo_buysale_title;
      TextView tvSelectinfoBuysaleTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectinfoBuysaleTitle == null) {
        break missingId;
      }

      id = R.id.tv_selectinfo_nohold;
      TextView tvSelectinfoNohold = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectinfoNohold == null) {
        break missingId;
      }

      id = R.id.tv_selectinfo_num;
      TextView tvSelectinfoNum = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectinfoNum == null) {
        break missingId;
      }

      id = R.id.tv_selectinfo_num_title;
      TextView tvSelectinfoNumTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectinfoNumTitle == null) {
        break missingId;
      }

      id = R.id.tv_selectinfo_price;
      TextView tvSelectinfoPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectinfoPrice == null) {
        break missingId;
      }

      id = R.id.tv_selectinfo_price_title;
      TextView tvSelectinfoPriceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectinfoPriceTitle == null) {
        break missingId;
      }

      id = R.id.tv_selectinfo_profit;
      TextView tvSelectinfoProfit = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectinfoProfit == null) {
        break missingId;
      }

      id = R.id.tv_selectinfo_profit_title;
      TextView tvSelectinfoProfitTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectinfoProfitTitle == null) {
        break missingId;
      }

      // All eighteen id lookups have passed by this point, so every argument is non-null. The root
      // is cast a second time for the rootView parameter.
      return new PointorderSelectContractinfoBinding((LinearLayout) rootView,
          ivSelectinfoLastContractinfo, ivSelectinfoNext, llSelectinfoPlacehold,
          llSelectinfoShowhold, llTab5, pointorderSelectContractinfoMarginview,
          pointorderSelectContractinfoMarginviewTocheck, pointorderSelectContractinfoMarginviewTomargin,
          pointorderSelectContractinfoMarginviewUseLabel, pointorderSelectContractinfoMarginviewUseValue,
          tvSelectinfoBuysale, tvSelectinfoBuysaleTitle, tvSelectinfoNohold, tvSelectinfoNum,
          tvSelectinfoNumTitle, tvSelectinfoPrice, tvSelectinfoPriceTitle, tvSelectinfoProfit,
          tvSelectinfoProfitTitle);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so the message names
    // the layout entry rather than a raw integer. This local shares the label's name, which Java
    // allows because labels and variables live in separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, rather than returning null, means callers never receive a partly bound
    // object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
