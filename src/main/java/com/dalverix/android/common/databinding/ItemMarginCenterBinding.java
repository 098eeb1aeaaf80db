/*
 * Binds the item_margin_center layout: a LinearLayout root, an inner LinearLayout wrapper and a
 * TextView, each kept as a final field. inflate builds the tree and calls bind. bind resolves the
 * button and then the wrapper by ID, and throws a NullPointerException naming whichever one it
 * finds missing first.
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

public final class ItemMarginCenterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemMarginCenterBtn;

  @NonNull
  public final LinearLayout itemMarginCenterRoot;

  @NonNull
  public final LinearLayout itemMarginCenterWrapper;

  private ItemMarginCenterBinding(@NonNull LinearLayout rootView,
      @NonNull TextView itemMarginCenterBtn, @NonNull LinearLayout itemMarginCenterRoot,
      @NonNull LinearLayout itemMarginCenterWrapper) {
    this.rootView = rootView;
    this.itemMarginCenterBtn = itemMarginCenterBtn;
    this.itemMarginCenterRoot = itemMarginCenterRoot;
    this.itemMarginCenterWrapper = itemMarginCenterWrapper;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMarginCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMarginCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_margin_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMarginCenterBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each lookup, so after a break it still holds the ID that failed,
    // and the error message is derived from it.
    missingId: {
      id = R.id.item_margin_center_btn;
      TextView itemMarginCenterBtn = ViewBindings.findChildViewById(rootView, id);
      if (itemMarginCenterBtn == null) {
        break missingId;
      }

      // This field is not searched for; the root itself is used, so itemMarginCenterRoot and
      // getRoot() return the same object, and the cast throws ClassCastException if the layout's
      // root is not a LinearLayout.
      LinearLayout itemMarginCenterRoot = (LinearLayout) rootView;

      id = R.id.item_margin_center_wrapper;
      LinearLayout itemMarginCenterWrapper = ViewBindings.findChildViewById(rootView, id);
      if (itemMarginCenterWrapper == null) {
        break missingId;
      }

      return new ItemMarginCenterBinding((LinearLayout) rootView, itemMarginCenterBtn,
          itemMarginCenterRoot, itemMarginCenterWrapper);
    }
    // getResourceName turns the numeric ID into its full resource name for the message; for
    // example, a missing wrapper reports the item_margin_center_wrapper entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
