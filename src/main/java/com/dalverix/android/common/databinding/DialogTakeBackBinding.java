/*
 * Ties the child views of the dialog_take_back layout to typed, final fields so callers reach them
 * without repeated id lookups. Both inflate overloads end in bind, which finds each required child
 * under the given root and builds the object only when all nine are present. If a child is
 * missing, bind throws instead of returning a partly filled binding. The root passed to bind must
 * be a LinearLayout because it is cast to that type.
 */
package com.dalverix.android.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalverix.android.common.R;
import com.dalverix.android.common.view.AccessSelectorLayout;

public final class DialogTakeBackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dialogTakeBackAmountAdd;

  @NonNull
  public final EditText dialogTakeBackAmountEtNum;

  @NonNull
  public final LinearLayout dialogTakeBackAmountEtRoot;

  @NonNull
  public final TextView dialogTakeBackAmountMinus;

  @NonNull
  public final TextView dialogTakeBackAvailableAmount;

  @NonNull
  public final AccessSelectorLayout dialogTakeBackCancel;

  @NonNull
  public final AccessSelectorLayout dialogTakeBackConfirm;

  @NonNull
  public final TextView dialogTakeBackStockName;

  @NonNull
  public final TextView dialogTakeBackTitle;

  /**
   * Private, so bind is the only way in, which means every field has already passed its null check
   * when an instance exists.
   */
  private DialogTakeBackBinding(@NonNull LinearLayout rootView,
      @NonNull TextView dialogTakeBackAmountAdd, @NonNull EditText dialogTakeBackAmountEtNum,
      @NonNull LinearLayout dialogTakeBackAmountEtRoot, @NonNull TextView dialogTakeBackAmountMinus,
      @NonNull TextView dialogTakeBackAvailableAmount,
      @NonNull AccessSelectorLayout dialogTakeBackCancel,
      @NonNull AccessSelectorLayout dialogTakeBackConfirm,
      @NonNull TextView dialogTakeBackStockName, @NonNull TextView dialogTakeBackTitle) {
    this.rootView = rootView;
    this.dialogTakeBackAmountAdd = dialogTakeBackAmountAdd;
    this.dialogTakeBackAmountEtNum = dialogTakeBackAmountEtNum;
    this.dialogTakeBackAmountEtRoot = dialogTakeBackAmountEtRoot;
    this.dialogTakeBackAmountMinus = dialogTakeBackAmountMinus;
    this.dialogTakeBackAvailableAmount = dialogTakeBackAvailableAmount;
    this.dialogTakeBackCancel = dialogTakeBackCancel;
    this.dialogTakeBackConfirm = dialogTakeBackConfirm;
    this.dialogTakeBackStockName = dialogTakeBackStockName;
    this.dialogTakeBackTitle = dialogTakeBackTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout that bind received, which is the view to hand to a dialog or
    // container.
    return rootView;
  }

  @NonNull
  public static DialogTakeBackBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater cannot build layout params for the root from the layout's own
    // attributes, so the root keeps no parent-specific sizing until it is attached elsewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTakeBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent set to false makes inflate return the layout's own root rather
    // than the parent, and bind needs that root.
    View root = inflater.inflate(R.layout.dialog_take_back, parent, false);
    // When attachToParent is true, parent must be non-null, because it is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTakeBackBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // A labeled block lets any failed lookup skip the constructor call and fall through to the
    // throw, with id still holding the lookup that failed.
    missingId: {
      id = R.id.dialog_take_back_amount_add;
      TextView dialogTakeBackAmountAdd = ViewBindings.findChildViewById(rootView, id);
      if (dialogTakeBackAmountAdd == null) {
        break missingId;
      }

      id = R.id.dialog_take_back_amount_et_num;
      EditText dialogTakeBackAmountEtNum = ViewBindings.findChildViewById(rootView, id);
      if (dialogTakeBackAmountEtNum == null) {
        break missingId;
      }

      id = R.id.dialog_take_back_amount_et_root;
      LinearLayout dialogTakeBackAmountEtRoot = ViewBindings.findChildViewById(rootView, id);
      if (dialogTakeBackAmountEtRoot == null) {
        break missingId;
      }

      id = R.id.dialog_take_back_amount_minus;
      TextView dialogTakeBackAmountMinus = ViewBindings.findChildViewById(rootView, id);
      if (dialogTakeBackAmountMinus == null) {
        break missingId;
      }

      id = R.id.dialog_take_back_available_amount;
      TextView dialogTakeBackAvailableAmount = ViewBindings.findChildViewById(rootView, id);
      if (dialogTakeBackAvailableAmount == null) {
        break missingId;
      }

      id = R.id.dialog_take_back_cancel;
      AccessSelectorLayout dialogTakeBackCancel = ViewBindings.findChildViewById(rootView, id);
      if (dialogTakeBackCancel == null) {
        break missingId;
      }

      id = R.id.dialog_take_back_confirm;
      AccessSelectorLayout dialogTakeBackConfirm = ViewBindings.findChildViewById(rootView, id);
      if (dialogTakeBackConfirm == null) {
        break missingId;
      }

      id = R.id.dialog_take_back_stock_name;
      TextView dialogTakeBackStockName = ViewBindings.findChildViewById(rootView, id);
      if (dialogTakeBackStockName == null) {
        break missingId;
      }

      // This is the last required child; reaching the return means all nine lookups found a view.
      id = R.id.dialog_take_back_title;
      TextView dialogTakeBackTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTakeBackTitle == null) {
        break missingId;
      }

      // If rootView is not a LinearLayout, the cast throws ClassCastException even though every
      // child was found.
      return new DialogTakeBackBinding((LinearLayout) rootView, dialogTakeBackAmountAdd,
          dialogTakeBackAmountEtNum, dialogTakeBackAmountEtRoot, dialogTakeBackAmountMinus,
          dialogTakeBackAvailableAmount, dialogTakeBackCancel, dialogTakeBackConfirm,
          dialogTakeBackStockName, dialogTakeBackTitle);
    }
    // getResourceName gives the full package:type/entry name. For example, if only the confirm
    // view is absent, the earlier lookups succeed, and the message then names
    // dialog_take_back_confirm.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
