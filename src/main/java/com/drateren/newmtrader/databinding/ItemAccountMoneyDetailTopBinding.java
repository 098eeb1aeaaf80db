/*
 * Binds the item_account_money_detail_top layout, a ConstraintLayout root holding two required
 * TextViews, tvSubmit and tvTitle. Either inflate overload produces the tree and calls bind. bind
 * finds tvSubmit and then tvTitle beneath the root and passes them to the private constructor. The
 * result keeps these three views in final fields, and getRoot always returns the same root.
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

public final class ItemAccountMoneyDetailTopBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final TextView tvTitle;

  /**
   * Both child parameters share the TextView type, so their order at the call in bind is the only
   * thing that keeps tvSubmit and tvTitle from being crossed.
   */
  private ItemAccountMoneyDetailTopBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvSubmit, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvSubmit = tvSubmit;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAccountMoneyDetailTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is told not to attach, so it hands back the new root rather than parent. When
   * attachToParent is true, addView is called on parent afterwards, which therefore must not be
   * null.
   */
  @NonNull
  public static ItemAccountMoneyDetailTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_account_money_detail_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAccountMoneyDetailTopBinding bind(@NonNull View rootView) {
    // Each failed lookup leaves the block with the id of the first missing view.
    int id;
    // Lookup order fixes which id the exception names. With tvSubmit present and tvTitle absent,
    // id is left at tvTitle when the break fires.
    missingId: {
      id = R.id.tvSubmit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is never looked up, only cast. It must be a ConstraintLayout or a
      // ClassCastException follows.
      return new ItemAccountMoneyDetailTopBinding((ConstraintLayout) rootView, tvSubmit, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
