/*
 * Binds the app_activity_account_money_detail_table_item_cell layout, a ConstraintLayout root
 * holding one title TextView and a divider view. bind looks up both children by ID and throws a
 * NullPointerException naming the first one it cannot find, so a returned instance always has
 * both.
 */
package com.drateren.newmtrader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drateren.newmtrader.R;

public final class AppActivityAccountMoneyDetailTableItemCellBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvTitle1;

  /**
   * Typed as plain View, so any view type under R.id.viewDivider is accepted.
   */
  @NonNull
  public final View viewDivider;

  private AppActivityAccountMoneyDetailTableItemCellBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvTitle1, @NonNull View viewDivider) {
    this.rootView = rootView;
    this.tvTitle1 = tvTitle1;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppActivityAccountMoneyDetailTableItemCellBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppActivityAccountMoneyDetailTableItemCellBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching is the separate addView step, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.app_activity_account_money_detail_table_item_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppActivityAccountMoneyDetailTableItemCellBinding bind(@NonNull View rootView) {
    // Lookup order is tv_title1, then viewDivider. If both are absent, the message names
    // tv_title1, since the block exits at the first failure.
    int id;
    missingId: {
      id = R.id.tv_title1;
      TextView tvTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle1 == null) {
        break missingId;
      }

      id = R.id.viewDivider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // The root is cast here, after both lookups, so a root that is not a ConstraintLayout fails
      // with ClassCastException only when both children exist.
      return new AppActivityAccountMoneyDetailTableItemCellBinding((ConstraintLayout) rootView,
          tvTitle1, viewDivider);
    }
    // Converts the failing numeric ID to its package:type/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
