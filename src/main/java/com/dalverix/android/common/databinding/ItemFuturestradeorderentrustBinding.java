/*
 * Binds the item_futurestradeorderentrust layout, exposing two text views and two nested
 * LinearLayouts as final fields. The inflate overloads create the tree and pass its root to bind,
 * which finds each child by id in a fixed order and calls the private constructor only after all
 * four are found. Callers therefore get either a complete binding or an exception naming the first
 * id that is missing.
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

public final class ItemFuturestradeorderentrustBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemFutureEntrustBtnModified;

  /**
   * A container in the layout, separate from the root; callers can use it to show or hide its
   * contents as a group without touching the whole item.
   */
  @NonNull
  public final LinearLayout itemFutureEntrustBtnRoom;

  @NonNull
  public final TextView itemFutureEntrustBtnTakeBack;

  @NonNull
  public final LinearLayout itemFutureEntrustWrapper;

  private ItemFuturestradeorderentrustBinding(@NonNull LinearLayout rootView,
      @NonNull TextView itemFutureEntrustBtnModified,
      @NonNull LinearLayout itemFutureEntrustBtnRoom,
      @NonNull TextView itemFutureEntrustBtnTakeBack,
      @NonNull LinearLayout itemFutureEntrustWrapper) {
    this.rootView = rootView;
    this.itemFutureEntrustBtnModified = itemFutureEntrustBtnModified;
    this.itemFutureEntrustBtnRoom = itemFutureEntrustBtnRoom;
    this.itemFutureEntrustBtnTakeBack = itemFutureEntrustBtnTakeBack;
    this.itemFutureEntrustWrapper = itemFutureEntrustWrapper;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFuturestradeorderentrustBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root is detached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFuturestradeorderentrustBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach even when attachToParent is true; the addView below does
    // it, so the same root is passed to bind in both cases.
    View root = inflater.inflate(R.layout.item_futurestradeorderentrust, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFuturestradeorderentrustBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      // Each step writes id before searching, which is what lets the code after the block know
      // which view was not found.
      id = R.id.item_future_entrust_btn_modified;
      TextView itemFutureEntrustBtnModified = ViewBindings.findChildViewById(rootView, id);
      if (itemFutureEntrustBtnModified == null) {
        break missingId;
      }

      id = R.id.item_future_entrust_btn_room;
      LinearLayout itemFutureEntrustBtnRoom = ViewBindings.findChildViewById(rootView, id);
      if (itemFutureEntrustBtnRoom == null) {
        break missingId;
      }

      id = R.id.item_future_entrust_btn_take_back;
      TextView itemFutureEntrustBtnTakeBack = ViewBindings.findChildViewById(rootView, id);
      if (itemFutureEntrustBtnTakeBack == null) {
        break missingId;
      }

      id = R.id.item_future_entrust_wrapper;
      LinearLayout itemFutureEntrustWrapper = ViewBindings.findChildViewById(rootView, id);
      if (itemFutureEntrustWrapper == null) {
        break missingId;
      }

      // Only reached when none of the four lookups broke out; the root must be a LinearLayout for
      // the cast to succeed.
      return new ItemFuturestradeorderentrustBinding((LinearLayout) rootView,
          itemFutureEntrustBtnModified, itemFutureEntrustBtnRoom, itemFutureEntrustBtnTakeBack,
          itemFutureEntrustWrapper);
    }
    // If item_future_entrust_btn_room is absent, for example, the search stops there, the
    // take-back button and wrapper are never looked up, and the resource name of btn_room goes
    // into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
