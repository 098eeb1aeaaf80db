/*
 * Holds typed references to the views of the dialog_margin_out_confirm layout, whose root is an
 * AccessSelectorLayout. A caller either uses inflate, which inflates the layout and then passes
 * its root to bind, or calls bind on a root that is already inflated. bind looks up all fifteen
 * child views by id in a fixed order and stops at the first one that is absent. It builds the
 * object through the private constructor only after every lookup has succeeded, so a constructed
 * binding never holds a null view. The fields are public and final, so callers read them directly
 * but cannot reassign them.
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
import com.dalverix.android.common.view.AccessSelectorLayout;

/**
 * Instances come only from bind, because the constructor is private; both inflate overloads end in
 * a call to bind.
 */
public final class DialogMarginOutConfirmBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the ViewBinding return type to
   * AccessSelectorLayout.
   */
  @NonNull
  private final AccessSelectorLayout rootView;

  @NonNull
  public final LinearLayout accessDialogLayoutBtnlayout;

  /**
   * Cancel and confirm are AccessSelectorLayout children rather than buttons, and their text lives
   * in the separate TextViews accessDialogLayoutTvCancel and accessDialogLayoutTvConfirm.
   */
  @NonNull
  public final AccessSelectorLayout accessDialogLayoutCancel;

  @NonNull
  public final AccessSelectorLayout accessDialogLayoutConfirm;

  @NonNull
  public final TextView accessDialogLayoutTitle;

  @NonNull
  public final TextView accessDialogLayoutTvCancel;

  @NonNull
  public final TextView accessDialogLayoutTvConfirm;

  /**
   * The dialogMarginOutConfirm fields are plain TextViews with no behaviour in this class. Any
   * text they show is set by code that holds the binding.
   */
  @NonNull
  public final TextView dialogMarginOutConfirmAmount;

  @NonNull
  public final TextView dialogMarginOutConfirmInterestValue;

  @NonNull
  public final TextView dialogMarginOutConfirmMarginAmountValue;

  @NonNull
  public final TextView dialogMarginOutConfirmName;

  @NonNull
  public final TextView dialogMarginOutConfirmPeriod;

  @NonNull
  public final TextView dialogMarginOutConfirmRateValue;

  @NonNull
  public final TextView dialogMarginOutConfirmWorkableDate;

  @NonNull
  public final TextView dialogMarginOutConfirmYearRateValue;

  @NonNull
  public final LinearLayout dialogMarginOutPeriodLayout;

  private DialogMarginOutConfirmBinding(@NonNull AccessSelectorLayout rootView,
      @NonNull LinearLayout accessDialogLayoutBtnlayout,
      @NonNull AccessSelectorLayout accessDialogLayoutCancel,
      @NonNull AccessSelectorLayout accessDialogLayoutConfirm,
      @NonNull TextView accessDialogLayoutTitle, @NonNull TextView accessDialogLayoutTvCancel,
      @NonNull TextView accessDialogLayoutTvConfirm,
      @NonNull TextView dialogMarginOutConfirmAmount,
      @NonNull TextView dialogMarginOutConfirmInterestValue,
      @NonNull TextView dialogMarginOutConfirmMarginAmountValue,
      @NonNull TextView dialogMarginOutConfirmName, @NonNull TextView dialogMarginOutConfirmPeriod,
      @NonNull TextView dialogMarginOutConfirmRateValue,
      @NonNull TextView dialogMarginOutConfirmWorkableDate,
      @NonNull TextView dialogMarginOutConfirmYearRateValue,
      @NonNull LinearLayout dialogMarginOutPeriodLayout) {
    this.rootView = rootView;
    this.accessDialogLayoutBtnlayout = accessDialogLayoutBtnlayout;
    this.accessDialogLayoutCancel = accessDialogLayoutCancel;
    this.accessDialogLayoutConfirm = accessDialogLayoutConfirm;
    this.accessDialogLayoutTitle = accessDialogLayoutTitle;
    this.accessDialogLayoutTvCancel = accessDialogLayoutTvCancel;
    this.accessDialogLayoutTvConfirm = accessDialogLayoutTvConfirm;
    this.dialogMarginOutConfirmAmount = dialogMarginOutConfirmAmount;
    this.dialogMarginOutConfirmInterestValue = dialogMarginOutConfirmInterestValue;
    this.dialogMarginOutConfirmMarginAmountValue = dialogMarginOutConfirmMarginAmountValue;
    this.dialogMarginOutConfirmName = dialogMarginOutConfirmName;
    this.dialogMarginOutConfirmPeriod = dialogMarginOutConfirmPeriod;
    this.dialogMarginOutConfirmRateValue = dialogMarginOutConfirmRateValue;
    this.dialogMarginOutConfirmWorkableDate = dialogMarginOutConfirmWorkableDate;
    this.dialogMarginOutConfirmYearRateValue = dialogMarginOutConfirmYearRateValue;
    this.dialogMarginOutPeriodLayout = dialogMarginOutPeriodLayout;
  }

  @Override
  @NonNull
  public AccessSelectorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and does not attach, so the root gets no layout params from a parent,
   * and the caller must add it to a view tree itself.
   */
  @NonNull
  public static DialogMarginOutConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMarginOutConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attachToRoot and attaches on the next lines, so bind always receives
    // this layout's root rather than the parent. With a non-null parent, the inflater still uses
    // it to build the root's layout params.
    View root = inflater.inflate(R.layout.dialog_margin_out_confirm, parent, false);
    // Passing true requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Expects rootView to be the root of an inflated dialog_margin_out_confirm layout, not some
   * ancestor of it.
   */
  @NonNull
  public static DialogMarginOutConfirmBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each failed lookup jumps straight to the error code after this labeled block, with id still
    // holding the view that was missing. Reaching the return inside the block means all fifteen
    // views were found.
    missingId: {
      id = R.id.access_dialog_layout_btnlayout;
      // findChildViewById returns null when no child of rootView has the id, and that is the only
      // case that leaves the block early.
      LinearLayout accessDialogLayoutBtnlayout = ViewBindings.findChildViewById(rootView, id);
      if (accessDialogLayoutBtnlayout == null) {
        break missingId;
      }

      id = R.id.access_dialog_layout_cancel;
      AccessSelectorLayout accessDialogLayoutCancel = ViewBindings.findChildViewById(rootView, id);
      if (accessDialogLayoutCancel == null) {
        break missingId;
      }

      id = R.id.access_dialog_layout_confirm;
      AccessSelectorLayout accessDialogLayoutConfirm = ViewBindings.findChildViewById(rootView, id);
      if (accessDialogLayoutConfirm == null) {
        break missingId;
      }

      // Example: if the title view were absent, the three lookups above succeed, id is set here to
      // R.id.access_dialog_layout_title, and the null check breaks out, so the exception names
      // that resource.
      id = R.id.access_dialog_layout_title;
      TextView accessDialogLayoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (accessDialogLayoutTitle == null) {
        break missingId;
      }

      id = R.id.access_dialog_layout_tv_cancel;
      TextView accessDialogLayoutTvCancel = ViewBindings.findChildViewById(rootView, id);
      if (accessDialogLayoutTvCancel == null) {
        break missingId;
      }

      id = R.id.access_dialog_layout_tv_confirm;
      TextView accessDialogLayoutTvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (accessDialogLayoutTvConfirm == null) {
        break missingId;
      }

      id = R.id.dialog_margin_out_confirm_amount;
      TextView dialogMarginOutConfirmAmount = ViewBindings.findChildViewById(rootView, id);
      if (dialogMarginOutConfirmAmount == null) {
        break missingId;
      }

      id = R.id.dialog_margin_out_confirm_interest_value;
      TextView dialogMarginOutConfirmInterestValue = ViewBindings.findChildViewById(rootView, id);
      if (dialogMarginOutConfirmInterestValue == null) {
        break missingId;
      }

      id = R.id.dialog_margin_out_confirm_margin_amount_value;
      TextView dialogMarginOutConfirmMarginAmountValue = ViewBindings.findChildViewById(rootView, id);
      if (dialogMarginOutConfirmMarginAmountValue == null) {
        break missingId;
      }

      id = R.id.dialog_margin_out_confirm_name;
      TextView dialogMarginOutConfirmName = ViewBindings.findChildViewById(rootView, id);
      if (dialogMarginOutConfirmName == null) {
        break missingId;
      }

      id = R.id.dialog_margin_out_confirm_period;
      TextView dialogMarginOutConfirmPeriod = ViewBindings.findChildViewById(rootView, id);
      if (dialogMarginOutConfirmPeriod == null) {
        break missingId;
      }

      id = R.id.dialog_margin_out_confirm_rate_value;
      TextView dialogMarginOutConfirmRateValue = ViewBindings.findChildViewById(rootView, id);
      if (dialogMarginOutConfirmRateValue == null) {
        break missingId;
      }

      id = R.id.dialog_margin_out_confirm_workable_date;
      TextView dialogMarginOutConfirmWorkableDate = ViewBindings.findChildViewById(rootView, id);
      if (dialogMarginOutConfirmWorkableDate == null) {
        break missingId;
      }

      id = R.id.dialog_margin_out_confirm_year_rate_value;
      TextView dialogMarginOutConfirmYearRateValue = ViewBindings.findChildViewById(rootView, id);
      if (dialogMarginOutConfirmYearRateValue == null) {
        break missingId;
      }

      id = R.id.dialog_margin_out_period_layout;
      LinearLayout dialogMarginOutPeriodLayout = ViewBindings.findChildViewById(rootView, id);
      if (dialogMarginOutPeriodLayout == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the passed view is not an AccessSelectorLayout. It
      // runs only after every child lookup has passed.
      return new DialogMarginOutConfirmBinding((AccessSelectorLayout) rootView,
          accessDialogLayoutBtnlayout, accessDialogLayoutCancel, accessDialogLayoutConfirm,
          accessDialogLayoutTitle, accessDialogLayoutTvCancel, accessDialogLayoutTvConfirm,
          dialogMarginOutConfirmAmount, dialogMarginOutConfirmInterestValue,
          dialogMarginOutConfirmMarginAmountValue, dialogMarginOutConfirmName,
          dialogMarginOutConfirmPeriod, dialogMarginOutConfirmRateValue,
          dialogMarginOutConfirmWorkableDate, dialogMarginOutConfirmYearRateValue,
          dialogMarginOutPeriodLayout);
    }
    // Turns the integer id into its resource name, in the form package:id/entry, so the message
    // says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers need no try block; a single missing view makes the whole
    // binding unusable.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
