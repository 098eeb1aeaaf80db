/*
 * Binds the item_futurestradeorderguadan layout, holding two text views and two inner
 * LinearLayouts as final fields. Either inflate overload builds the tree and calls bind, which
 * searches for the four children in order and builds the instance through the private constructor.
 * The field set mirrors the entrust binding, with suspend ids in place of entrust ids. A missing
 * child makes bind throw with the name of the first id it failed to find.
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

public final class ItemFuturestradeorderguadanBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemFutureSuspendBtnModified;

  /**
   * Refers to a LinearLayout inside the item, not the root, and its id must resolve to a
   * LinearLayout in the layout or the assignment in bind fails.
   */
  @NonNull
  public final LinearLayout itemFutureSuspendBtnRoom;

  @NonNull
  public final TextView itemFutureSuspendBtnTakeBack;

  @NonNull
  public final LinearLayout itemFutureSuspendWrapper;

  private ItemFuturestradeorderguadanBinding(@NonNull LinearLayout rootView,
      @NonNull TextView itemFutureSuspendBtnModified,
      @NonNull LinearLayout itemFutureSuspendBtnRoom,
      @NonNull TextView itemFutureSuspendBtnTakeBack,
      @NonNull LinearLayout itemFutureSuspendWrapper) {
    this.rootView = rootView;
    this.itemFutureSuspendBtnModified = itemFutureSuspendBtnModified;
    this.itemFutureSuspendBtnRoom = itemFutureSuspendBtnRoom;
    this.itemFutureSuspendBtnTakeBack = itemFutureSuspendBtnTakeBack;
    this.itemFutureSuspendWrapper = itemFutureSuspendWrapper;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFuturestradeorderguadanBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attach, so the item stands alone until a caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFuturestradeorderguadanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is left to the explicit addView that follows, so parent here only shapes the layout
    // params and bind receives the same root either way.
    View root = inflater.inflate(R.layout.item_futurestradeorderguadan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFuturestradeorderguadanBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      // The order of the four lookups fixes which id is reported when more than one child is
      // absent: the earliest one wins.
      id = R.id.item_future_suspend_btn_modified;
      TextView itemFutureSuspendBtnModified = ViewBindings.findChildViewById(rootView, id);
      if (itemFutureSuspendBtnModified == null) {
        break missingId;
      }

      id = R.id.item_future_suspend_btn_room;
      LinearLayout itemFutureSuspendBtnRoom = ViewBindings.findChildViewById(rootView, id);
      if (itemFutureSuspendBtnRoom == null) {
        break missingId;
      }

      id = R.id.item_future_suspend_btn_take_back;
      TextView itemFutureSuspendBtnTakeBack = ViewBindings.findChildViewById(rootView, id);
      if (itemFutureSuspendBtnTakeBack == null) {
        break missingId;
      }

      id = R.id.item_future_suspend_wrapper;
      LinearLayout itemFutureSuspendWrapper = ViewBindings.findChildViewById(rootView, id);
      if (itemFutureSuspendWrapper == null) {
        break missingId;
      }

      // Built only after every lookup succeeds, with the root cast to LinearLayout as the layout
      // must declare.
      return new ItemFuturestradeorderguadanBinding((LinearLayout) rootView,
          itemFutureSuspendBtnModified, itemFutureSuspendBtnRoom, itemFutureSuspendBtnTakeBack,
          itemFutureSuspendWrapper);
    }
    // For example, with item_future_suspend_btn_take_back missing, the wrapper is never searched
    // and id still holds btn_take_back when its name is put into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
