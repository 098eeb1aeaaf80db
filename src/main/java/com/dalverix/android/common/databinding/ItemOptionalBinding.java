/*
 * Wraps one inflated item_optional layout, a LinearLayout root holding three FrameLayouts, an
 * ImageView and an AppCompatTextView, and hands those views out as final fields. Both inflate
 * overloads build the view tree and pass it to bind. bind looks up each child by id and is the one
 * place the private constructor is called. A caller that already holds an inflated root can call
 * bind directly, so no binding is ever built with a null view.
 */
package com.dalverix.android.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalverix.android.common.R;

public final class ItemOptionalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flDelete;

  @NonNull
  public final FrameLayout flSort;

  @NonNull
  public final FrameLayout flSticky;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final AppCompatTextView tvName;

  private ItemOptionalBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flDelete,
      @NonNull FrameLayout flSort, @NonNull FrameLayout flSticky, @NonNull ImageView ivDelete,
      @NonNull AppCompatTextView tvName) {
    this.rootView = rootView;
    this.flDelete = flDelete;
    this.flSort = flSort;
    this.flSticky = flSticky;
    this.ivDelete = ivDelete;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOptionalBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater builds no layout params for the root, and the root stays
    // detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOptionalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params of the parent's type, while
    // attaching is left to the next step. A true attachToParent needs a non-null parent, or
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_optional, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOptionalBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception.
    int id;
    missingId: {
      // Lookups run in this fixed order, so if fl_sort and tv_name are both absent, id still holds
      // fl_sort when the block exits and only that one is named.
      id = R.id.fl_delete;
      FrameLayout flDelete = ViewBindings.findChildViewById(rootView, id);
      if (flDelete == null) {
        break missingId;
      }

      id = R.id.fl_sort;
      FrameLayout flSort = ViewBindings.findChildViewById(rootView, id);
      if (flSort == null) {
        break missingId;
      }

      id = R.id.fl_sticky;
      FrameLayout flSticky = ViewBindings.findChildViewById(rootView, id);
      if (flSticky == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.tv_name;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed. The cast needs rootView to be a LinearLayout,
      // otherwise a ClassCastException is thrown instead of the missing-view error.
      return new ItemOptionalBinding((LinearLayout) rootView, flDelete, flSort, flSticky, ivDelete,
          tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
