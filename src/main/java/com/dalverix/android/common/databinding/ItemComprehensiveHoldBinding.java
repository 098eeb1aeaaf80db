/*
 * Holds typed references to the views of the hold-item layout, whose root is a LinearLayout:
 * twelve child views plus one nested LineHBinding. Callers reach them without repeated lookups.
 * Both inflate overloads build the tree from R.layout.item_comprehensive_hold and pass it to bind,
 * which is the only caller of the private constructor. bind resolves each id in a fixed order. It
 * either returns an instance with every field filled, or throws naming the first id it could not
 * find. The fields are final and set once, so an instance never changes after bind returns.
 */
package com.dalverix.android.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalverix.android.common.R;

public final class ItemComprehensiveHoldBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A binding object rather than a view: bind finds the view at R.id.hold_line and wraps it with
   * LineHBinding.bind.
   */
  @NonNull
  public final LineHBinding holdLine;

  @NonNull
  public final LinearLayout llContract;

  @NonNull
  public final TextView tvBuysale;

  @NonNull
  public final TextView tvCost;

  /**
   * tvCount, tvCurrprice, tvFloatprofit, tvName and tvTitle are declared AppCompatTextView, so the
   * layout must supply that class or a subclass at those ids; the other text fields only need
   * TextView.
   */
  @NonNull
  public final AppCompatTextView tvCount;

  @NonNull
  public final AppCompatTextView tvCurrprice;

  @NonNull
  public final TextView tvDeposit;

  @NonNull
  public final AppCompatTextView tvFloatprofit;

  @NonNull
  public final TextView tvMaikong;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvProfitpercent;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Private so that bind, which has already null-checked every argument, is the only way to build
   * an instance.
   */
  private ItemComprehensiveHoldBinding(@NonNull LinearLayout rootView,
      @NonNull LineHBinding holdLine, @NonNull LinearLayout llContract, @NonNull TextView tvBuysale,
      @NonNull TextView tvCost, @NonNull AppCompatTextView tvCount,
      @NonNull AppCompatTextView tvCurrprice, @NonNull TextView tvDeposit,
      @NonNull AppCompatTextView tvFloatprofit, @NonNull TextView tvMaikong,
      @NonNull AppCompatTextView tvName, @NonNull TextView tvNumber,
      @NonNull TextView tvProfitpercent, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.holdLine = holdLine;
    this.llContract = llContract;
    this.tvBuysale = tvBuysale;
    this.tvCost = tvCost;
    this.tvCount = tvCount;
    this.tvCurrprice = tvCurrprice;
    this.tvDeposit = tvDeposit;
    this.tvFloatprofit = tvFloatprofit;
    this.tvMaikong = tvMaikong;
    this.tvName = tvName;
    this.tvNumber = tvNumber;
    this.tvProfitpercent = tvProfitpercent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // The same view bind received, cast to LinearLayout when the instance was built.
    return rootView;
  }

  @NonNull
  public static ItemComprehensiveHoldBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root gets no layout params from a container and is not attached to
    // anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemComprehensiveHoldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent with attachToRoot false, so it can derive layout params from parent
    // while still returning the layout's own root instead of parent. Attachment is then done by
    // hand. If attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.item_comprehensive_hold, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional addView, so a missing id throws even though root may already
    // sit inside parent.
    return bind(root);
  }

  @NonNull
  public static ItemComprehensiveHoldBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported by name.
    int id;
    // Every failed lookup breaks out of this labelled block to the throw below; only a pass where
    // every lookup succeeds reaches the return.
    missingId: {
      id = R.id.hold_line;
      View holdLine = ViewBindings.findChildViewById(rootView, id);
      if (holdLine == null) {
        break missingId;
      }
      LineHBinding binding_holdLine = LineHBinding.bind(holdLine);

      id = R.id.ll_contract;
      LinearLayout llContract = ViewBindings.findChildViewById(rootView, id);
      if (llContract == null) {
        break missingId;
      }

      id = R.id.tv_buysale;
      TextView tvBuysale = ViewBindings.findChildViewById(rootView, id);
      if (tvBuysale == null) {
        break missingId;
      }

      id = R.id.tv_cost;
      TextView tvCost = ViewBindings.findChildViewById(rootView, id);
      if (tvCost == null) {
        break missingId;
      }

      id = R.id.tv_count;
      AppCompatTextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_currprice;
      AppCompatTextView tvCurrprice = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrprice == null) {
        break missingId;
      }

      id = R.id.tv_deposit;
      TextView tvDeposit = ViewBindings.findChildViewById(rootView, id);
      if (tvDeposit == null) {
        break missingId;
      }

      id = R.id.tv_floatprofit;
      AppCompatTextView tvFloatprofit = ViewBindings.findChildViewById(rootView, id);
      if (tvFloatprofit == null) {
        break missingId;
      }

      id = R.id.tv_maikong;
      TextView tvMaikong = ViewBindings.findChildViewById(rootView, id);
      if (tvMaikong == null) {
        break missingId;
      }

      id = R.id.tv_name;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_number;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tv_profitpercent;
      TextView tvProfitpercent = ViewBindings.findChildViewById(rootView, id);
      if (tvProfitpercent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast needs a LinearLayout root; any other root class raises ClassCastException here,
      // after all lookups have succeeded.
      return new ItemComprehensiveHoldBinding((LinearLayout) rootView, binding_holdLine,
          llContract, tvBuysale, tvCost, tvCount, tvCurrprice, tvDeposit, tvFloatprofit, tvMaikong,
          tvName, tvNumber, tvProfitpercent, tvTitle);
    }
    // Worked case: if tv_cost is absent, hold_line, ll_contract and tv_buysale resolve. Then id
    // becomes R.id.tv_cost, the lookup returns null, and control leaves the block. The message
    // carries tv_cost's full resource name. Later ids are never checked, so only the first gap is
    // reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
