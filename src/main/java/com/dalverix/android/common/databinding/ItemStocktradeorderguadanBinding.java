/*
 * Wraps an item_stocktradeorderguadan row with a LinearLayout root, exposing two TextViews and two
 * LinearLayouts found by id. inflate delegates to bind, which looks up the modified button,
 * btn_room, take_back and the wrapper in that order. It builds the binding only once all four
 * resolve. The first absent id ends the lookups and is reported by name in a NullPointerException,
 * so no half-filled binding reaches a caller.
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

public final class ItemStocktradeorderguadanBinding implements ViewBinding {
  /**
   * Returned by getRoot; unlike the four public fields, this is the row itself and not a lookup
   * result.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemStocktraderSuspendBtnModified;

  @NonNull
  public final LinearLayout itemStocktraderSuspendBtnRoom;

  @NonNull
  public final TextView itemStocktraderSuspendBtnTakeBack;

  @NonNull
  public final LinearLayout itemStocktraderSuspendWrapper;

  private ItemStocktradeorderguadanBinding(@NonNull LinearLayout rootView,
      @NonNull TextView itemStocktraderSuspendBtnModified,
      @NonNull LinearLayout itemStocktraderSuspendBtnRoom,
      @NonNull TextView itemStocktraderSuspendBtnTakeBack,
      @NonNull LinearLayout itemStocktraderSuspendWrapper) {
    this.rootView = rootView;
    this.itemStocktraderSuspendBtnModified = itemStocktraderSuspendBtnModified;
    this.itemStocktraderSuspendBtnRoom = itemStocktraderSuspendBtnRoom;
    this.itemStocktraderSuspendBtnTakeBack = itemStocktraderSuspendBtnTakeBack;
    this.itemStocktraderSuspendWrapper = itemStocktraderSuspendWrapper;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStocktradeorderguadanBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, no LayoutParams are derived from a container, so the root's layout_
    // attributes go unapplied until the view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStocktradeorderguadanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams here, and attachment happens below so that the call
    // returns the row root. A true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.item_stocktradeorderguadan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStocktradeorderguadanBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Each failed lookup leaves id set to its own resource and breaks out to the shared error path
    // after the block.
    missingId: {
      id = R.id.item_stocktrader_suspend_btn_modified;
      TextView itemStocktraderSuspendBtnModified = ViewBindings.findChildViewById(rootView, id);
      if (itemStocktraderSuspendBtnModified == null) {
        break missingId;
      }

      id = R.id.item_stocktrader_suspend_btn_room;
      LinearLayout itemStocktraderSuspendBtnRoom = ViewBindings.findChildViewById(rootView, id);
      if (itemStocktraderSuspendBtnRoom == null) {
        break missingId;
      }

      id = R.id.item_stocktrader_suspend_btn_take_back;
      TextView itemStocktraderSuspendBtnTakeBack = ViewBindings.findChildViewById(rootView, id);
      if (itemStocktraderSuspendBtnTakeBack == null) {
        break missingId;
      }

      id = R.id.item_stocktrader_suspend_wrapper;
      LinearLayout itemStocktraderSuspendWrapper = ViewBindings.findChildViewById(rootView, id);
      if (itemStocktraderSuspendWrapper == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a root of any other type throws ClassCastException
      // even when all four children exist.
      return new ItemStocktradeorderguadanBinding((LinearLayout) rootView,
          itemStocktraderSuspendBtnModified, itemStocktraderSuspendBtnRoom,
          itemStocktraderSuspendBtnTakeBack, itemStocktraderSuspendWrapper);
    }
    // Example: if the modified button and btn_room are found but take_back is absent, id is
    // R.id.item_stocktrader_suspend_btn_take_back. The wrapper is never searched, and take_back's
    // resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
