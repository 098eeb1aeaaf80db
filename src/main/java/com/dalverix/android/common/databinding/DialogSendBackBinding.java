/*
 * Gives typed access to the views of a dialog whose root is an AccessSelectorLayout. It holds an
 * amount EditText set between two TextViews, an available-amount text, a button row with cancel
 * and confirm containers, and their labels. inflate inflates the layout and passes the root to
 * bind; bind also accepts an existing root. bind resolves ten children by id in a fixed order and
 * throws at the first absent one, so every field of a returned binding is non-null. Only
 * references are kept, with no listeners or other state.
 */
package com.dalverix.android.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalverix.android.common.R;
import com.dalverix.android.common.view.AccessSelectorLayout;

public final class DialogSendBackBinding implements ViewBinding {
  /**
   * The root is typed as AccessSelectorLayout, so getRoot returns that type and callers need no
   * cast of their own.
   */
  @NonNull
  private final AccessSelectorLayout rootView;

  @NonNull
  public final TextView dialogSendBackAmountAdd;

  @NonNull
  public final EditText dialogSendBackAmountEtNum;

  @NonNull
  public final LinearLayout dialogSendBackAmountEtRoot;

  @NonNull
  public final TextView dialogSendBackAmountMinus;

  @NonNull
  public final TextView dialogSendBackAvailableAmount;

  @NonNull
  public final LinearLayout dialogSendBackBtnlayout;

  @NonNull
  public final FrameLayout dialogSendBackCancel;

  /**
   * This confirm container has the same view type as the root but is a separate child, found by
   * its own id.
   */
  @NonNull
  public final AccessSelectorLayout dialogSendBackConfirm;

  @NonNull
  public final TextView dialogSendBackTvCancel;

  @NonNull
  public final TextView dialogSendBackTvConfirm;

  private DialogSendBackBinding(@NonNull AccessSelectorLayout rootView,
      @NonNull TextView dialogSendBackAmountAdd, @NonNull EditText dialogSendBackAmountEtNum,
      @NonNull LinearLayout dialogSendBackAmountEtRoot,
      @NonNull TextView dialogSendBackAmountMinus,
      @NonNull TextView dialogSendBackAvailableAmount,
      @NonNull LinearLayout dialogSendBackBtnlayout, @NonNull FrameLayout dialogSendBackCancel,
      @NonNull AccessSelectorLayout dialogSendBackConfirm,
      @NonNull TextView dialogSendBackTvCancel, @NonNull TextView dialogSendBackTvConfirm) {
    this.rootView = rootView;
    this.dialogSendBackAmountAdd = dialogSendBackAmountAdd;
    this.dialogSendBackAmountEtNum = dialogSendBackAmountEtNum;
    this.dialogSendBackAmountEtRoot = dialogSendBackAmountEtRoot;
    this.dialogSendBackAmountMinus = dialogSendBackAmountMinus;
    this.dialogSendBackAvailableAmount = dialogSendBackAvailableAmount;
    this.dialogSendBackBtnlayout = dialogSendBackBtnlayout;
    this.dialogSendBackCancel = dialogSendBackCancel;
    this.dialogSendBackConfirm = dialogSendBackConfirm;
    this.dialogSendBackTvCancel = dialogSendBackTvCancel;
    this.dialogSendBackTvConfirm = dialogSendBackTvConfirm;
  }

  @Override
  @NonNull
  public AccessSelectorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSendBackBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload passes a null parent and false. The root stays detached and gets no layout
    // params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSendBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params here. The root is added in the next step, which needs
    // a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_send_back, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSendBackBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      // The ten lookups run top to bottom. When a layout lacks several of these ids, the message
      // names only the first one in this order.
      id = R.id.dialog_send_back_amount_add;
      TextView dialogSendBackAmountAdd = ViewBindings.findChildViewById(rootView, id);
      if (dialogSendBackAmountAdd == null) {
        break missingId;
      }

      id = R.id.dialog_send_back_amount_et_num;
      EditText dialogSendBackAmountEtNum = ViewBindings.findChildViewById(rootView, id);
      if (dialogSendBackAmountEtNum == null) {
        break missingId;
      }

      id = R.id.dialog_send_back_amount_et_root;
      // The amount field's container is found separately from the EditText inside the layout. Both
      // must exist for the binding to be built.
      LinearLayout dialogSendBackAmountEtRoot = ViewBindings.findChildViewById(rootView, id);
      if (dialogSendBackAmountEtRoot == null) {
        break missingId;
      }

      id = R.id.dialog_send_back_amount_minus;
      TextView dialogSendBackAmountMinus = ViewBindings.findChildViewById(rootView, id);
      if (dialogSendBackAmountMinus == null) {
        break missingId;
      }

      id = R.id.dialog_send_back_available_amount;
      TextView dialogSendBackAvailableAmount = ViewBindings.findChildViewById(rootView, id);
      if (dialogSendBackAvailableAmount == null) {
        break missingId;
      }

      id = R.id.dialog_send_back_btnlayout;
      LinearLayout dialogSendBackBtnlayout = ViewBindings.findChildViewById(rootView, id);
      if (dialogSendBackBtnlayout == null) {
        break missingId;
      }

      id = R.id.dialog_send_back_cancel;
      FrameLayout dialogSendBackCancel = ViewBindings.findChildViewById(rootView, id);
      if (dialogSendBackCancel == null) {
        break missingId;
      }

      id = R.id.dialog_send_back_confirm;
      AccessSelectorLayout dialogSendBackConfirm = ViewBindings.findChildViewById(rootView, id);
      if (dialogSendBackConfirm == null) {
        break missingId;
      }

      id = R.id.dialog_send_back_tv_cancel;
      TextView dialogSendBackTvCancel = ViewBindings.findChildViewById(rootView, id);
      if (dialogSendBackTvCancel == null) {
        break missingId;
      }

      id = R.id.dialog_send_back_tv_confirm;
      TextView dialogSendBackTvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (dialogSendBackTvConfirm == null) {
        break missingId;
      }

      // The cast to AccessSelectorLayout runs only after all ten lookups succeed. If the root has
      // another type, a ClassCastException is thrown instead of the missing-view message.
      return new DialogSendBackBinding((AccessSelectorLayout) rootView, dialogSendBackAmountAdd,
          dialogSendBackAmountEtNum, dialogSendBackAmountEtRoot, dialogSendBackAmountMinus,
          dialogSendBackAvailableAmount, dialogSendBackBtnlayout, dialogSendBackCancel,
          dialogSendBackConfirm, dialogSendBackTvCancel, dialogSendBackTvConfirm);
    }
    // The id kept at the break is the one that failed. For example, if dialog_send_back_btnlayout
    // is missing, the message is "Missing required view with ID:
    // <package>:id/dialog_send_back_btnlayout". getResourceName throws Resources.NotFoundException
    // for an id with no resource entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
