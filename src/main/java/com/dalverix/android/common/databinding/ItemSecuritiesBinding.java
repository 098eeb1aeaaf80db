/*
 * Binds the item_securities layout to typed fields. The one-argument inflate delegates to the
 * three-argument inflate, which builds the view tree and hands its root to bind. bind looks up
 * eight TextViews by id under that root and passes them, with the root cast to LinearLayout, to
 * the private constructor. A caller can either inflate a new row or bind a root that was inflated
 * elsewhere. Either way the result keeps fixed references, so the views are not searched for
 * again.
 */
package com.dalverix.android.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalverix.android.common.R;

/**
 * Instances come only from bind, so each one holds a root and eight children that were all found.
 */
public final class ItemSecuritiesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvDaySumnum;

  @NonNull
  public final TextView tvDealNum;

  @NonNull
  public final TextView tvLendNum;

  @NonNull
  public final TextView tvLendRate;

  @NonNull
  public final TextView tvMax;

  @NonNull
  public final TextView tvMin;

  @NonNull
  public final TextView tvReferenceRate;

  private ItemSecuritiesBinding(@NonNull LinearLayout rootView, @NonNull TextView tvDay,
      @NonNull TextView tvDaySumnum, @NonNull TextView tvDealNum, @NonNull TextView tvLendNum,
      @NonNull TextView tvLendRate, @NonNull TextView tvMax, @NonNull TextView tvMin,
      @NonNull TextView tvReferenceRate) {
    this.rootView = rootView;
    this.tvDay = tvDay;
    this.tvDaySumnum = tvDaySumnum;
    this.tvDealNum = tvDealNum;
    this.tvLendNum = tvLendNum;
    this.tvLendRate = tvLendRate;
    this.tvMax = tvMax;
    this.tvMin = tvMin;
    this.tvReferenceRate = tvReferenceRate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSecuritiesBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build the root's LayoutParams from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSecuritiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build LayoutParams for the root, while false keeps the root
    // unattached here. Attaching below means bind always receives the layout's own root rather
    // than parent.
    View root = inflater.inflate(R.layout.item_securities, parent, false);
    // A true attachToParent needs a non-null parent; with null, addView is called on null and
    // throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSecuritiesBinding bind(@NonNull View rootView) {
    // The first missing child breaks out with its id kept for the error message.
    int id;
    // Lookups run in the order shown and stop at the first child not found.
    missingId: {
      id = R.id.tv_day;
      TextView tvDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.tv_day_sumnum;
      TextView tvDaySumnum = ViewBindings.findChildViewById(rootView, id);
      if (tvDaySumnum == null) {
        break missingId;
      }

      id = R.id.tv_deal_num;
      TextView tvDealNum = ViewBindings.findChildViewById(rootView, id);
      if (tvDealNum == null) {
        break missingId;
      }

      id = R.id.tv_lend_num;
      TextView tvLendNum = ViewBindings.findChildViewById(rootView, id);
      if (tvLendNum == null) {
        break missingId;
      }

      id = R.id.tv_lend_rate;
      TextView tvLendRate = ViewBindings.findChildViewById(rootView, id);
      if (tvLendRate == null) {
        break missingId;
      }

      id = R.id.tv_max;
      TextView tvMax = ViewBindings.findChildViewById(rootView, id);
      if (tvMax == null) {
        break missingId;
      }

      id = R.id.tv_min;
      TextView tvMin = ViewBindings.findChildViewById(rootView, id);
      if (tvMin == null) {
        break missingId;
      }

      id = R.id.tv_reference_rate;
      TextView tvReferenceRate = ViewBindings.findChildViewById(rootView, id);
      if (tvReferenceRate == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the root is not a LinearLayout, even after all
      // eight lookups succeed.
      return new ItemSecuritiesBinding((LinearLayout) rootView, tvDay, tvDaySumnum, tvDealNum,
          tvLendNum, tvLendRate, tvMax, tvMin, tvReferenceRate);
    }
    // id still holds the id that failed. For example, if only tv_max is absent, the sixth lookup
    // breaks out and the message ends with tv_max's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
