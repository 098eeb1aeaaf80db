/*
 * Holds typed references to the views of the dialog_capital_adjustment layout: a LinearLayout
 * root, a dismiss ImageView, an inner LinearLayout and two numbered sets of five TextViews. The
 * sets are tvShow1 to tvShow5 and tvShowtab1 to tvShowtab5. The inflate overloads build the tree
 * and hand it to bind, which checks all twelve children by id in a fixed order before the private
 * constructor runs. So every field of an instance is non-null, and getRoot returns the whole tree.
 */
package com.dalverix.android.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalverix.android.common.R;

public final class DialogCapitalAdjustmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivDismiss;

  /**
   * Found by searching the root's descendants, so it is a separate view from the root
   * LinearLayout.
   */
  @NonNull
  public final LinearLayout llDialog;

  @NonNull
  public final TextView tvShow1;

  @NonNull
  public final TextView tvShow2;

  @NonNull
  public final TextView tvShow3;

  @NonNull
  public final TextView tvShow4;

  @NonNull
  public final TextView tvShow5;

  @NonNull
  public final TextView tvShowtab1;

  @NonNull
  public final TextView tvShowtab2;

  @NonNull
  public final TextView tvShowtab3;

  @NonNull
  public final TextView tvShowtab4;

  @NonNull
  public final TextView tvShowtab5;

  /**
   * Private and called only from bind. The argument order in that call must match this parameter
   * list: ten parameters share the TextView type, so a swap would still compile.
   */
  private DialogCapitalAdjustmentBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivDismiss, @NonNull LinearLayout llDialog, @NonNull TextView tvShow1,
      @NonNull TextView tvShow2, @NonNull TextView tvShow3, @NonNull TextView tvShow4,
      @NonNull TextView tvShow5, @NonNull TextView tvShowtab1, @NonNull TextView tvShowtab2,
      @NonNull TextView tvShowtab3, @NonNull TextView tvShowtab4, @NonNull TextView tvShowtab5) {
    this.rootView = rootView;
    this.ivDismiss = ivDismiss;
    this.llDialog = llDialog;
    this.tvShow1 = tvShow1;
    this.tvShow2 = tvShow2;
    this.tvShow3 = tvShow3;
    this.tvShow4 = tvShow4;
    this.tvShow5 = tvShow5;
    this.tvShowtab1 = tvShowtab1;
    this.tvShowtab2 = tvShowtab2;
    this.tvShowtab3 = tvShowtab3;
    this.tvShowtab4 = tvShowtab4;
    this.tvShowtab5 = tvShowtab5;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCapitalAdjustmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent LayoutParams and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCapitalAdjustmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false and the view is added by hand, so bind receives the layout's root
    // rather than the parent. If attachToParent is true and parent is null, addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.dialog_capital_adjustment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCapitalAdjustmentBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be named in the exception.
    int id;
    // Twelve lookups run in declaration order, and the first null breaks out to the throw. A
    // layout missing several views therefore reports only the earliest in this order.
    missingId: {
      id = R.id.iv_dismiss;
      ImageView ivDismiss = ViewBindings.findChildViewById(rootView, id);
      if (ivDismiss == null) {
        break missingId;
      }

      id = R.id.ll_dialog;
      LinearLayout llDialog = ViewBindings.findChildViewById(rootView, id);
      if (llDialog == null) {
        break missingId;
      }

      id = R.id.tv_show1;
      TextView tvShow1 = ViewBindings.findChildViewById(rootView, id);
      if (tvShow1 == null) {
        break missingId;
      }

      id = R.id.tv_show2;
      TextView tvShow2 = ViewBindings.findChildViewById(rootView, id);
      if (tvShow2 == null) {
        break missingId;
      }

      id = R.id.tv_show3;
      TextView tvShow3 = ViewBindings.findChildViewById(rootView, id);
      if (tvShow3 == null) {
        break missingId;
      }

      id = R.id.tv_show4;
      TextView tvShow4 = ViewBindings.findChildViewById(rootView, id);
      if (tvShow4 == null) {
        break missingId;
      }

      id = R.id.tv_show5;
      TextView tvShow5 = ViewBindings.findChildViewById(rootView, id);
      if (tvShow5 == null) {
        break missingId;
      }

      id = R.id.tv_showtab1;
      TextView tvShowtab1 = ViewBindings.findChildViewById(rootView, id);
      if (tvShowtab1 == null) {
        break missingId;
      }

      id = R.id.tv_showtab2;
      TextView tvShowtab2 = ViewBindings.findChildViewById(rootView, id);
      if (tvShowtab2 == null) {
        break missingId;
      }

      id = R.id.tv_showtab3;
      TextView tvShowtab3 = ViewBindings.findChildViewById(rootView, id);
      if (tvShowtab3 == null) {
        break missingId;
      }

      id = R.id.tv_showtab4;
      TextView tvShowtab4 = ViewBindings.findChildViewById(rootView, id);
      if (tvShowtab4 == null) {
        break missingId;
      }

      id = R.id.tv_showtab5;
      TextView tvShowtab5 = ViewBindings.findChildViewById(rootView, id);
      if (tvShowtab5 == null) {
        break missingId;
      }

      // Reached only when all twelve views were found; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new DialogCapitalAdjustmentBinding((LinearLayout) rootView, ivDismiss, llDialog,
          tvShow1, tvShow2, tvShow3, tvShow4, tvShow5, tvShowtab1, tvShowtab2, tvShowtab3,
          tvShowtab4, tvShowtab5);
    }
    // Example: if tv_show3 is missing, iv_dismiss, ll_dialog, tv_show1 and tv_show2 are found and
    // id holds R.id.tv_show3. getResourceName then yields a package:id/tv_show3 name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
