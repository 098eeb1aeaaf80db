/*
 * Binds the item_two_direction_column_holder layout, whose root is a ConstraintLayout. Its scroll
 * views, text views, dividers and a nested ItemMarginHuanQuanTongZhiTopBinding are exposed as
 * final fields. Creation goes through inflate, which hands the inflated root to bind, or through
 * bind on an existing root. bind resolves eleven child ids in a fixed order, builds the nested
 * binding from the clItemsHolder child, and takes clRoot from the root itself. It throws
 * NullPointerException naming the first id not found.
 */
package com.drateren.newmtrader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalverix.android.common.view.ListenedHorizontalScrollView;
import com.drateren.newmtrader.R;

public final class ItemTwoDirectionColumnHolderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A descendant found by id, distinct from clRoot, which is the layout root.
   */
  @NonNull
  public final ConstraintLayout cellRoot;

  /**
   * Holds the binding made by ItemMarginHuanQuanTongZhiTopBinding.bind over the clItemsHolder
   * child, not the child view itself.
   */
  @NonNull
  public final ItemMarginHuanQuanTongZhiTopBinding clItemsHolder;

  /**
   * Same instance as the private rootView and as the result of getRoot().
   */
  @NonNull
  public final ConstraintLayout clRoot;

  /**
   * customScrollViewBtnRoomParent and horizontalScrollView are separate views with separate ids.
   * Each must be a ListenedHorizontalScrollView, or bind fails with ClassCastException.
   */
  @NonNull
  public final ListenedHorizontalScrollView customScrollViewBtnRoomParent;

  @NonNull
  public final ListenedHorizontalScrollView horizontalScrollView;

  @NonNull
  public final LinearLayout itemAdapterUnifiedSuspendBtnRoom;

  @NonNull
  public final LinearLayout longScroll;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final TextView tvAgreeHuanQuan;

  @NonNull
  public final TextView tvContractName;

  @NonNull
  public final View vGuadanLine1;

  @NonNull
  public final View viewCenterDivider;

  /**
   * Private, so bind is the only way to obtain an instance. Every argument is stored unchanged in
   * its matching field.
   */
  private ItemTwoDirectionColumnHolderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cellRoot, @NonNull ItemMarginHuanQuanTongZhiTopBinding clItemsHolder,
      @NonNull ConstraintLayout clRoot,
      @NonNull ListenedHorizontalScrollView customScrollViewBtnRoomParent,
      @NonNull ListenedHorizontalScrollView horizontalScrollView,
      @NonNull LinearLayout itemAdapterUnifiedSuspendBtnRoom, @NonNull LinearLayout longScroll,
      @NonNull RelativeLayout rlTitle, @NonNull TextView tvAgreeHuanQuan,
      @NonNull TextView tvContractName, @NonNull View vGuadanLine1,
      @NonNull View viewCenterDivider) {
    this.rootView = rootView;
    this.cellRoot = cellRoot;
    this.clItemsHolder = clItemsHolder;
    this.clRoot = clRoot;
    this.customScrollViewBtnRoomParent = customScrollViewBtnRoomParent;
    this.horizontalScrollView = horizontalScrollView;
    this.itemAdapterUnifiedSuspendBtnRoom = itemAdapterUnifiedSuspendBtnRoom;
    this.longScroll = longScroll;
    this.rlTitle = rlTitle;
    this.tvAgreeHuanQuan = tvAgreeHuanQuan;
    this.tvContractName = tvContractName;
    this.vGuadanLine1 = vGuadanLine1;
    this.viewCenterDivider = viewCenterDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTwoDirectionColumnHolderBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root comes back detached with no parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTwoDirectionColumnHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching even when attachToParent is true, so the returned view is the
    // layout root that bind expects.
    View root = inflater.inflate(R.layout.item_two_direction_column_holder, parent, false);
    // A null parent combined with attachToParent true throws NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTwoDirectionColumnHolderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each failed lookup breaks here with id set to the missing id, and only one missing id is
    // ever reported.
    missingId: {
      id = R.id.cellRoot;
      ConstraintLayout cellRoot = ViewBindings.findChildViewById(rootView, id);
      if (cellRoot == null) {
        break missingId;
      }

      id = R.id.clItemsHolder;
      // Fetched as a plain View because only the nested binding built from it is kept.
      View clItemsHolder = ViewBindings.findChildViewById(rootView, id);
      if (clItemsHolder == null) {
        break missingId;
      }
      // Any exception from the nested bind propagates before the remaining lookups run.
      ItemMarginHuanQuanTongZhiTopBinding binding_clItemsHolder = ItemMarginHuanQuanTongZhiTopBinding.bind(clItemsHolder);

      // clRoot comes from the root, not from a lookup, so it never takes the missing-id path. A
      // root that is not a ConstraintLayout fails here.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      id = R.id.customScrollViewBtnRoomParent;
      ListenedHorizontalScrollView customScrollViewBtnRoomParent = ViewBindings.findChildViewById(rootView, id);
      if (customScrollViewBtnRoomParent == null) {
        break missingId;
      }

      id = R.id.horizontalScrollView;
      ListenedHorizontalScrollView horizontalScrollView = ViewBindings.findChildViewById(rootView, id);
      if (horizontalScrollView == null) {
        break missingId;
      }

      id = R.id.item_adapter_unified_suspend_btn_room;
      LinearLayout itemAdapterUnifiedSuspendBtnRoom = ViewBindings.findChildViewById(rootView, id);
      if (itemAdapterUnifiedSuspendBtnRoom == null) {
        break missingId;
      }

      id = R.id.longScroll;
      LinearLayout longScroll = ViewBindings.findChildViewById(rootView, id);
      if (longScroll == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.tvAgreeHuanQuan;
      TextView tvAgreeHuanQuan = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreeHuanQuan == null) {
        break missingId;
      }

      id = R.id.tvContractName;
      TextView tvContractName = ViewBindings.findChildViewById(rootView, id);
      if (tvContractName == null) {
        break missingId;
      }

      id = R.id.v_guadan_line1;
      View vGuadanLine1 = ViewBindings.findChildViewById(rootView, id);
      if (vGuadanLine1 == null) {
        break missingId;
      }

      id = R.id.viewCenterDivider;
      View viewCenterDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewCenterDivider == null) {
        break missingId;
      }

      // Reached after all eleven lookups succeed. rootView and clRoot receive the same object.
      return new ItemTwoDirectionColumnHolderBinding((ConstraintLayout) rootView, cellRoot,
          binding_clItemsHolder, clRoot, customScrollViewBtnRoomParent, horizontalScrollView,
          itemAdapterUnifiedSuspendBtnRoom, longScroll, rlTitle, tvAgreeHuanQuan, tvContractName,
          vGuadanLine1, viewCenterDivider);
    }
    // getResourceName gives the full resource name for the failed id, so the message reads like
    // "Missing required view with ID: " followed by that name, ending in id/viewCenterDivider when
    // that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
