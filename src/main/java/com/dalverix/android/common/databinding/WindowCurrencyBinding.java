/*
 * Binds the window_currency layout: inflate builds the tree and bind looks up four TextViews by
 * id, building the binding only when all are present. Unlike the switcher bindings, the root
 * itself is also exposed, as rlItemDlc.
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

public final class WindowCurrencyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, since bind takes it from the root instead of a child lookup, so it
   * can never be the missing view.
   */
  @NonNull
  public final LinearLayout rlItemDlc;

  @NonNull
  public final TextView tvHkd;

  @NonNull
  public final TextView tvRmb;

  @NonNull
  public final TextView tvSgd;

  @NonNull
  public final TextView tvUsd;

  private WindowCurrencyBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout rlItemDlc,
      @NonNull TextView tvHkd, @NonNull TextView tvRmb, @NonNull TextView tvSgd,
      @NonNull TextView tvUsd) {
    this.rootView = rootView;
    this.rlItemDlc = rlItemDlc;
    this.tvHkd = tvHkd;
    this.tvRmb = tvRmb;
    this.tvSgd = tvSgd;
    this.tvUsd = tvUsd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WindowCurrencyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WindowCurrencyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false plus a manual addView keeps bind rooted at the layout's own LinearLayout;
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.window_currency, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WindowCurrencyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This cast comes before any lookup, so a root that is not a LinearLayout fails with
      // ClassCastException before any missing TextView could be reported.
      LinearLayout rlItemDlc = (LinearLayout) rootView;

      // Checked in the order hkd, rmb, sgd, usd; the first absent one is the only id named in the
      // exception.
      id = R.id.tv_hkd;
      TextView tvHkd = ViewBindings.findChildViewById(rootView, id);
      if (tvHkd == null) {
        break missingId;
      }

      id = R.id.tv_rmb;
      TextView tvRmb = ViewBindings.findChildViewById(rootView, id);
      if (tvRmb == null) {
        break missingId;
      }

      id = R.id.tv_sgd;
      TextView tvSgd = ViewBindings.findChildViewById(rootView, id);
      if (tvSgd == null) {
        break missingId;
      }

      id = R.id.tv_usd;
      TextView tvUsd = ViewBindings.findChildViewById(rootView, id);
      if (tvUsd == null) {
        break missingId;
      }

      return new WindowCurrencyBinding((LinearLayout) rootView, rlItemDlc, tvHkd, tvRmb, tvSgd,
          tvUsd);
    }
    // The name is resolved only on this failure path, turning the stored numeric id into a
    // readable package:id/name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
