/*
 * Binds the stocktrader_order_entrust_content layout, whose root is a LinearLayout, to typed
 * fields for two TextViews and two LinearLayouts inside it. Both inflate overloads end in bind.
 * bind looks up each required child by id in a fixed order and builds the holder only when all
 * four are present; otherwise it throws a NullPointerException naming the first absent id. The
 * fields are final and set once in the private constructor, so callers reach the views only
 * through inflate or bind.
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

public final class StocktraderOrderEntrustContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemStocktraderDelegateBtnModified;

  @NonNull
  public final LinearLayout itemStocktraderDelegateBtnRoom;

  @NonNull
  public final TextView itemStocktraderDelegateBtnTakeBack;

  @NonNull
  public final LinearLayout itemStocktraderDelegateWrapper;

  private StocktraderOrderEntrustContentBinding(@NonNull LinearLayout rootView,
      @NonNull TextView itemStocktraderDelegateBtnModified,
      @NonNull LinearLayout itemStocktraderDelegateBtnRoom,
      @NonNull TextView itemStocktraderDelegateBtnTakeBack,
      @NonNull LinearLayout itemStocktraderDelegateWrapper) {
    this.rootView = rootView;
    this.itemStocktraderDelegateBtnModified = itemStocktraderDelegateBtnModified;
    this.itemStocktraderDelegateBtnRoom = itemStocktraderDelegateBtnRoom;
    this.itemStocktraderDelegateBtnTakeBack = itemStocktraderDelegateBtnTakeBack;
    this.itemStocktraderDelegateWrapper = itemStocktraderDelegateWrapper;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container and is left
   * unattached.
   */
  @NonNull
  public static StocktraderOrderEntrustContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach, so parent only supplies layout params and the view
   * is added afterwards with addView; bind then runs on the same root either way. Passing
   * attachToParent as true with a null parent fails at addView with a NullPointerException.
   */
  @NonNull
  public static StocktraderOrderEntrustContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.stocktrader_order_entrust_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StocktraderOrderEntrustContentBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so when a break leaves the block it still holds the id that
    // was not found. For example, if the modified and room views exist but take-back does not, the
    // message ends with the resource name of item_stocktrader_delegate_btn_take_back.
    int id;
    missingId: {
      id = R.id.item_stocktrader_delegate_btn_modified;
      TextView itemStocktraderDelegateBtnModified = ViewBindings.findChildViewById(rootView, id);
      if (itemStocktraderDelegateBtnModified == null) {
        break missingId;
      }

      id = R.id.item_stocktrader_delegate_btn_room;
      LinearLayout itemStocktraderDelegateBtnRoom = ViewBindings.findChildViewById(rootView, id);
      if (itemStocktraderDelegateBtnRoom == null) {
        break missingId;
      }

      id = R.id.item_stocktrader_delegate_btn_take_back;
      TextView itemStocktraderDelegateBtnTakeBack = ViewBindings.findChildViewById(rootView, id);
      if (itemStocktraderDelegateBtnTakeBack == null) {
        break missingId;
      }

      id = R.id.item_stocktrader_delegate_wrapper;
      LinearLayout itemStocktraderDelegateWrapper = ViewBindings.findChildViewById(rootView, id);
      if (itemStocktraderDelegateWrapper == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout.
      return new StocktraderOrderEntrustContentBinding((LinearLayout) rootView,
          itemStocktraderDelegateBtnModified, itemStocktraderDelegateBtnRoom,
          itemStocktraderDelegateBtnTakeBack, itemStocktraderDelegateWrapper);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
