/*
 * Binds the views of the dialog_margin_out layout to typed, final fields so callers can reach each
 * child without their own findViewById calls and casts. The only ways to get an instance are the
 * two inflate overloads, which inflate the layout and pass its root to bind. bind looks up every
 * required child id in a fixed order and calls the private constructor only when all of them are
 * found. Otherwise it throws a NullPointerException that names the first id it could not find.
 * After construction the object shares no mutable state, so all fields keep the views resolved at
 * bind time.
 */
package com.dalverix.android.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalverix.android.common.R;
import com.dalverix.android.common.view.AccessSelectorLayout;

/**
 * Implements ViewBinding, so code that takes any binding can get the inflated hierarchy through
 * getRoot without knowing this class. Every field is final and set once in the constructor, so a
 * binding always refers to one inflated copy of the layout. Calling bind again on a new root gives
 * a separate binding.
 */
public final class DialogMarginOutBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. Its static type is ScrollView because bind
   * casts the root it is given to ScrollView before it constructs the binding.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Looked up through the id dialog_margin_in_tv_cancel. Its name comes from that id, so the field
   * and the id change together when the layout is edited.
   */
  @NonNull
  public final TextView dialogMarginInTvCancel;

  @NonNull
  public final TextView dialogMarginOutAmount;

  @NonNull
  public final ConstraintLayout dialogMarginOutAmountLayout;

  @NonNull
  public final RelativeLayout dialogMarginOutAmountRoom;

  /**
   * Declared as plain View, so bind accepts a view of any class under this id. A later change to a
   * more specific field type would also need the matching view class in the layout.
   */
  @NonNull
  public final View dialogMarginOutAmountSpace;

  @NonNull
  public final FrameLayout dialogMarginOutCancel;

  /**
   * Typed as AccessSelectorLayout. The lookup in bind is generic, so the cast happens when the
   * result is assigned, and a view of another class under this id raises ClassCastException there,
   * not the missing-id exception.
   */
  @NonNull
  public final AccessSelectorLayout dialogMarginOutConfirm;

  @NonNull
  public final TextView dialogMarginOutDayInterestLabel;

  @NonNull
  public final ConstraintLayout dialogMarginOutDayInterestLayout;

  @NonNull
  public final TextView dialogMarginOutDayPercentageTips;

  @NonNull
  public final TextView dialogMarginOutDayPercentageValue;

  @NonNull
  public final TextView dialogMarginOutDayRateLabel;

  @NonNull
  public final ConstraintLayout dialogMarginOutDayRateLayout;

  @NonNull
  public final TextView dialogMarginOutEtLabel;

  /**
   * One of the two EditText fields; the other is dialogMarginOutYearRateEdit. The binding only
   * holds the reference; reading or validating the typed text is left to the caller.
   */
  @NonNull
  public final EditText dialogMarginOutEtNum;

  @NonNull
  public final LinearLayout dialogMarginOutEtRoot;

  @NonNull
  public final TextView dialogMarginOutInterestValue;

  @NonNull
  public final ConstraintLayout dialogMarginOutMarginoutNumberLayout;

  @NonNull
  public final TextView dialogMarginOutName;

  @NonNull
  public final LinearLayout dialogMarginOutNameLayout;

  @NonNull
  public final TextView dialogMarginOutPercentageLabel;

  @NonNull
  public final ConstraintLayout dialogMarginOutPercentageRoom;

  @NonNull
  public final TextView dialogMarginOutPeriod;

  @NonNull
  public final TextView dialogMarginOutPeriodLabel;

  @NonNull
  public final ConstraintLayout dialogMarginOutPeriodLayout;

  @NonNull
  public final RelativeLayout dialogMarginOutPeriodRoot;

  @NonNull
  public final LinearLayout dialogMarginOutPeriodScrollHolder;

  @NonNull
  public final LinearLayout dialogMarginOutPeriodWrapper;

  @NonNull
  public final TextView dialogMarginOutRateLabel;

  @NonNull
  public final ConstraintLayout dialogMarginOutRateLayout;

  @NonNull
  public final TextView dialogMarginOutRateValue;

  @NonNull
  public final TextView dialogMarginOutTips;

  @NonNull
  public final TextView dialogMarginOutTitle;

  @NonNull
  public final TextView dialogMarginOutTvNumAdd;

  @NonNull
  public final TextView dialogMarginOutTvNumMinus;

  @NonNull
  public final FrameLayout dialogMarginOutWorkableDateCurrentCheckFl;

  @NonNull
  public final AccessSelectorLayout dialogMarginOutWorkableDateCurrentCheckSelector;

  @NonNull
  public final LinearLayout dialogMarginOutWorkableDateCurrentRoom;

  @NonNull
  public final FrameLayout dialogMarginOutWorkableDateForeverCheckFl;

  @NonNull
  public final AccessSelectorLayout dialogMarginOutWorkableDateForeverCheckSelector;

  @NonNull
  public final LinearLayout dialogMarginOutWorkableDateForeverRoom;

  @NonNull
  public final TextView dialogMarginOutWorkableDateLabel;

  @NonNull
  public final ConstraintLayout dialogMarginOutWorkableDateLayout;

  @NonNull
  public final RelativeLayout dialogMarginOutWorkableDateRoom;

  /**
   * Looked up last among the EditText fields but before the two year-rate tip views. If both this
   * view and a tip view are missing, the exception from bind names this id, because bind checks
   * the ids in constructor order.
   */
  @NonNull
  public final EditText dialogMarginOutYearRateEdit;

  @NonNull
  public final TextView dialogMarginOutYearRateTips;

  @NonNull
  public final LinearLayout dialogMarginOutYearRateTipsroom;

  private DialogMarginOutBinding(@NonNull ScrollView rootView,
      @NonNull TextView dialogMarginInTvCancel, @NonNull TextView dialogMarginOutAmount,
      @NonNull ConstraintLayout dialogMarginOutAmountLayout,
      @NonNull RelativeLayout dialogMarginOutAmountRoom, @NonNull View dialogMarginOutAmountSpace,
      @NonNull FrameLayout dialogMarginOutCancel,
      @NonNull AccessSelectorLayout dialogMarginOutConfirm,
      @NonNull TextView dialogMarginOutDayInterestLabel,
      @NonNull ConstraintLayout dialogMarginOutDayInterestLayout,
      @NonNull TextView dialogMarginOutDayPercentageTips,
      @NonNull TextView dialogMarginOutDayPercentageValue,
      @NonNull TextView dialogMarginOutDayRateLabel,
      @NonNull ConstraintLayout dialogMarginOutDayRateLayout,
      @NonNull TextView dialogMarginOutEtLabel, @NonNull EditText dialogMarginOutEtNum,
      @NonNull LinearLayout dialogMarginOutEtRoot, @NonNull TextView dialogMarginOutInterestValue,
      @NonNull ConstraintLayout dialogMarginOutMarginoutNumberLayout,
      @NonNull TextView dialogMarginOutName, @NonNull LinearLayout dialogMarginOutNameLayout,
      @NonNull TextView dialogMarginOutPercentageLabel,
      @NonNull ConstraintLayout dialogMarginOutPercentageRoom,
      @NonNull TextView dialogMarginOutPeriod, @NonNull TextView dialogMarginOutPeriodLabel,
      @NonNull ConstraintLayout dialogMarginOutPeriodLayout,
      @NonNull RelativeLayout dialogMarginOutPeriodRoot,
      @NonNull LinearLayout dialogMarginOutPeriodScrollHolder,
      @NonNull LinearLayout dialogMarginOutPeriodWrapper,
      @NonNull TextView dialogMarginOutRateLabel, @NonNull ConstraintLayout dialogMarginOutRateLayout,
      @NonNull TextView dialogMarginOutRateValue, @NonNull TextView dialogMarginOutTips,
      @NonNull TextView dialogMarginOutTitle, @NonNull TextView dialogMarginOutTvNumAdd,
      @NonNull TextView dialogMarginOutTvNumMinus,
      @NonNull FrameLayout dialogMarginOutWorkableDateCurrentCheckFl,
      @NonNull AccessSelectorLayout dialogMarginOutWorkableDateCurrentCheckSelector,
      @NonNull LinearLayout dialogMarginOutWorkableDateCurrentRoom,
      @NonNull FrameLayout dialogMarginOutWorkableDateForeverCheckFl,
      @NonNull AccessSelectorLayout dialogMarginOutWorkableDateForeverCheckSelector,
      @NonNull LinearLayout dialogMarginOutWorkableDateForeverRoom,
      @NonNull TextView dialogMarginOutWorkableDateLabel,
      @NonNull ConstraintLayout dialogMarginOutWorkableDateLayout,
      @NonNull RelativeLayout dialogMarginOutWorkableDateRoom,
      @NonNull EditText dialogMarginOutYearRateEdit, @NonNull TextView dialogMarginOutYearRateTips,
      @NonNull LinearLayout dialogMarginOutYearRateTipsroom) {
    // Straight field assignment with no copying or wrapping, so each field is the same view object
    // that lives in the inflated hierarchy. Changes made through a field show on screen directly.
    this.rootView = rootView;
    this.dialogMarginInTvCancel = dialogMarginInTvCancel;
    this.dialogMarginOutAmount = dialogMarginOutAmount;
    this.dialogMarginOutAmountLayout = dialogMarginOutAmountLayout;
    this.dialogMarginOutAmountRoom = dialogMarginOutAmountRoom;
    this.dialogMarginOutAmountSpace = dialogMarginOutAmountSpace;
    this.dialogMarginOutCancel = dialogMarginOutCancel;
    this.dialogMarginOutConfirm = dialogMarginOutConfirm;
    this.dialogMarginOutDayInterestLabel = dialogMarginOutDayInterestLabel;
    this.dialogMarginOutDayInterestLayout = dialogMarginOutDayInterestLayout;
    this.dialogMarginOutDayPercentageTips = dialogMarginOutDayPercentageTips;
    this.dialogMarginOutDayPercentageValue = dialogMarginOutDayPercentageValue;
    this.dialogMarginOutDayRateLabel = dialogMarginOutDayRateLabel;
    this.dialogMarginOutDayRateLayout = dialogMarginOutDayRateLayout;
    this.dialogMarginOutEtLabel = dialogMarginOutEtLabel;
    this.dialogMarginOutEtNum = dialogMarginOutEtNum;
    this.dialogMarginOutEtRoot = dialogMarginOutEtRoot;
    this.dialogMarginOutInterestValue = dialogMarginOutInterestValue;
    this.dialogMarginOutMarginoutNumberLayout = dialogMarginOutMarginoutNumberLayout;
    this.dialogMarginOutName = dialogMarginOutName;
    this.dialogMarginOutNameLayout = dialogMarginOutNameLayout;
    this.dialogMarginOutPercentageLabel = dialogMarginOutPercentageLabel;
    this.dialogMarginOutPercentageRoom = dialogMarginOutPercentageRoom;
    this.dialogMarginOutPeriod = dialogMarginOutPeriod;
    this.dialogMarginOutPeriodLabel = dialogMarginOutPeriodLabel;
    this.dialogMarginOutPeriodLayout = dialogMarginOutPeriodLayout;
    this.dialogMarginOutPeriodRoot = dialogMarginOutPeriodRoot;
    this.dialogMarginOutPeriodScrollHolder = dialogMarginOutPeriodScrollHolder;
    this.dialogMarginOutPeriodWrapper = dialogMarginOutPeriodWrapper;
    this.dialogMarginOutRateLabel = dialogMarginOutRateLabel;
    this.dialogMarginOutRateLayout = dialogMarginOutRateLayout;
    this.dialogMarginOutRateValue = dialogMarginOutRateValue;
    this.dialogMarginOutTips = dialogMarginOutTips;
    this.dialogMarginOutTitle = dialogMarginOutTitle;
    this.dialogMarginOutTvNumAdd = dialogMarginOutTvNumAdd;
    this.dialogMarginOutTvNumMinus = dialogMarginOutTvNumMinus;
    this.dialogMarginOutWorkableDateCurrentCheckFl = dialogMarginOutWorkableDateCurrentCheckFl;
    this.dialogMarginOutWorkableDateCurrentCheckSelector = dialogMarginOutWorkableDateCurrentCheckSelector;
    this.dialogMarginOutWorkableDateCurrentRoom = dialogMarginOutWorkableDateCurrentRoom;
    this.dialogMarginOutWorkableDateForeverCheckFl = dialogMarginOutWorkableDateForeverCheckFl;
    this.dialogMarginOutWorkableDateForeverCheckSelector = dialogMarginOutWorkableDateForeverCheckSelector;
    this.dialogMarginOutWorkableDateForeverRoom = dialogMarginOutWorkableDateForeverRoom;
    this.dialogMarginOutWorkableDateLabel = dialogMarginOutWorkableDateLabel;
    this.dialogMarginOutWorkableDateLayout = dialogMarginOutWorkableDateLayout;
    this.dialogMarginOutWorkableDateRoom = dialogMarginOutWorkableDateRoom;
    this.dialogMarginOutYearRateEdit = dialogMarginOutYearRateEdit;
    this.dialogMarginOutYearRateTips = dialogMarginOutYearRateTips;
    this.dialogMarginOutYearRateTipsroom = dialogMarginOutYearRateTipsroom;
  }

  /**
   * Returns the ScrollView that bind received, which is the outermost view of the inflated layout.
   * Callers use this object when they show the dialog content or add it to a container, not any
   * child field.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Shortcut for the three-argument overload with no parent and no attach. Because no parent is
   * given, LayoutInflater cannot build layout params for the root from its layout_ attributes. A
   * caller that needs them should use the parent overload.
   */
  @NonNull
  public static DialogMarginOutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout, optionally adds it to parent, then delegates to bind. It returns the
   * binding in both cases, never the parent, so getRoot is always the inflated ScrollView.
   */
  @NonNull
  public static DialogMarginOutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attachToRoot, even when the caller asks to attach. That way
    // LayoutInflater returns the inflated root itself and not the parent, and the parent, when
    // given, is still used to create the root's layout params.
    View root = inflater.inflate(R.layout.dialog_margin_out, parent, false);
    // Adds the root by hand only when requested. If attachToParent is true and parent is null, the
    // addView call throws a NullPointerException before any binding exists.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after the optional addView. A missing-id failure in bind therefore leaves
    // the root already attached to parent.
    return bind(root);
  }

  /**
   * Can also be called directly on a root that was inflated elsewhere. That root must contain
   * every listed id below it and must itself be a ScrollView. A missing id gives a
   * NullPointerException; a wrong root type gives a ClassCastException, but only after all lookups
   * succeed, because the cast happens in the final constructor call.
   */
  @NonNull
  public static DialogMarginOutBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so it still holds the last id tried when control leaves
    // the block through break. The error message after the block depends on that value.
    int id;
    // Labeled block used as a single exit for all failures. Each null check breaks out to the
    // shared error code, and the success path returns from inside the block. The label and the
    // String variable after the block both use the name missingId; Java keeps labels and variables
    // in separate namespaces, so they do not clash.
    missingId: {
      // id is set before each lookup and never after, so a break always reports the id of the view
      // that came back null. Example: if dialog_margin_out_title and dialog_margin_out_tips are
      // both absent, tips is checked first and its id is reported.
      id = R.id.dialog_margin_in_tv_cancel;
      TextView dialogMarginInTvCancel = ViewBindings.findChildViewById(rootView, id);
      if (dialogMarginInTvCancel == null) {
        break missingId;
      }

      id = R.id.dialog_margin_out_amount;
      TextView dialogMarginOutAmount = ViewBindings.findChildViewById(rootView, id);
      if (dialogMarginOutAmount == null) {
        break missingId;
      }

      id = R.id.dialog_margin_out_amount_layout;
      ConstraintLayout dialogMarginOutAmountLayout = ViewBindings.findChildViewById(rootView, id);
      if (dialogMarginOutAmountLayout == null) {
        break missingId;
      }

      id = R.id.dialog_margin_out_amount_room;
      RelativeLayout dialogMarginOutAmountRoom = ViewBindings.findChildViewById(rootView, id);
      if (dialogMarginOutAmountRoom == null) {
        break missingId;
      }

      id = R.id.dialog_margin_out_amount_space;
      // Unlike the typed lookups around it, this one can only fail by returning null. Any view
      // class satisfies the View target type, so no ClassCastException can come from this line.
      View dialogMarginOutAmountSpace = ViewBindings.findChildViewById(rootView, id);
      if (dialogMarginOutAmountSpace == null) {
        break missingId;
      }

      id = R.id.dialog_margin_out_cancel;
      FrameLayout dialogMarginOutCancel = ViewBindings.findChildViewById(rootView, id);
      if (dialogMarginOutCancel == null) {
        break missingId;
      }

      id = R.id.dialog_margin_out_confirm;
      // The generic lookup infers AccessSelectorLayout from the local variable's type. If the
      // layout puts another class under this id, the failure is a ClassCastException here, not a
      // break to the missing-id error.
      AccessSelectorLayout dialogMarginOutConfirm = ViewBindings.findChildViewById(rootView, id);
      if (dialogMarginOutConfirm == null) {
        break missingId;
      }

      id = R.id.dialog_margin_out_day_interest_label;
      TextView dialogMarginOutDayInterestLabel = ViewBindings.findChildViewById(rootView, id);
      if (dialogMarginOutDayInterestLabel == null) {
        break missingId;
      }

      id = R.id.dialog_margin_out_day_interest_layout;
      ConstraintLayout dialogMarginOutDayInterestLayout = ViewBindings.findChildViewById(rootView, id);
      if (dialogMarginOutDayInterestLayout == null) {
        break missingId;
      }

      id = R.id.dialog_margin_out_day_percentage_tips;
      TextView dialogMarginOutDayPercentageTips = ViewBindings.findChildViewById(rootView, id);
      if (dialogMarginOutDayPercentageTips == null) {
        break missingId;
      }

      id = R.id.dialog_margin_out_day_percentage_value;
      TextView dialogMarginOutDayPercentageValue = ViewBindings.findChildViewById(rootView, id);
      if (dialogMarginOutDayPercentageValue == null) {
        break missingId;
      }

      id = R.id.dialog_margin_out_day_rate_label;
      TextView dialogMarginOutDayRateLabel = ViewBindings.findChildViewById(rootView, id);
      if (dialogMarginOutDayRateLabel == null) {
        break missingId;
      }

      id = R.id.dialog_margin_out_day_rate_layout;
      ConstraintLayout dialogMarginOutDayRateLayout = ViewBindings.findChildViewById(rootView, id);
      if (dialogMarginOutDayRateLayout == null) {
        break missingId;
      }

      id = R.id.dialog_margin_out_et_label;
      TextView dialogMarginOutEtLabel = ViewBindings.findChildViewById(rootView, id);
      if (dialogMarginOutEtLabel == null) {
        break missingId;
      }

      id = R.id.dialog_margin_out_et_num;
      // ViewBindings.findChildViewById searches below rootView, not rootView itself. An id that
      // only the root carries would therefore count as missing.
      EditText dialogMarginOutEtNum = ViewBindings.findChildViewById(rootView, id);
      if (dialogMarginOutEtNum == null) {
        break missingId;
      }

      id = R.id.dialog_margin_out_et_root;
      LinearLayout dialogMarginOutEtRoot = ViewBindings.findChildViewById(rootView, id);
      if (dialogMarginOutEtRoot == null) {
        break missingId;
      }

      id = R.id.dialog_margin_out_interest_value;
      TextView dialogMarginOutInterestValue = ViewBindings.findChildViewById(rootView, id);
      if (dialogMarginOutInterestValue == null) {
        break missingId;
      }

      id = R.id.dialog_margin_out_marginout_number_layout;
      ConstraintLayout dialogMarginOutMarginoutNumberLayout = ViewBindings.findChildViewById(rootView, id);
      if (dialogMarginOutMarginoutNumberLayout == null) {
        break missingId;
      }

      id = R.id.dialog_margin_out_name;
      TextView dialogMarginOutName = ViewBindings.findChildViewById(rootView, id);
      if (dialogMarginOutName == null) {
        break missingId;
      }

      id = R.id.dialog_margin_out_name_layout;
      LinearLayout dialogMarginOutNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (dialogMarginOutNameLayout == null) {
        break missingId;
      }

      id = R.id.dialog_margin_out_percentage_label;
      TextView dialogMarginOutPercentageLabel = ViewBindings.findChildViewById(rootView, id);
      if (dialogMarginOutPercentageLabel == null) {
        break missingId;
      }

      id = R.id.dialog_margin_out_percentage_room;
      ConstraintLayout dialogMarginOutPercentageRoom = ViewBindings.findChildViewById(rootView, id);
      if (dialogMarginOutPercentageRoom == null) {
        break missingId;
      }

      id = R.id.dialog_margin_out_period;
      TextView dialogMarginOutPeriod = ViewBindings.findChildViewById(rootView, id);
      if (dialogMarginOutPeriod == null) {
        break missingId;
      }

      id = R.id.dialog_margin_out_period_label;
      TextView dialogMarginOutPeriodLabel = ViewBindings.findChildViewById(rootView, id);
      if (dialogMarginOutPeriodLabel == null) {
        break missingId;
      }

      id = R.id.dialog_margin_out_period_layout;
      ConstraintLayout dialogMarginOutPeriodLayout = ViewBindings.findChildViewById(rootView, id);
      if (dialogMarginOutPeriodLayout == null) {
        break missingId;
      }

      id = R.id.dialog_margin_out_period_root;
      RelativeLayout dialogMarginOutPeriodRoot = ViewBindings.findChildViewById(rootView, id);
      if (dialogMarginOutPeriodRoot == null) {
        break missingId;
      }

      id = R.id.dialog_margin_out_period_scroll_holder;
      LinearLayout dialogMarginOutPeriodScrollHolder = ViewBindings.findChildViewById(rootView, id);
      if (dialogMarginOutPeriodScrollHolder == null) {
        break missingId;
      }

      id = R.id.dialog_margin_out_period_wrapper;
      LinearLayout dialogMarginOutPeriodWrapper = ViewBindings.findChildViewById(rootView, id);
      if (dialogMarginOutPeriodWrapper == null) {
        break missingId;
      }

      id = R.id.dialog_margin_out_rate_label;
      TextView dialogMarginOutRateLabel = ViewBindings.findChildViewById(rootView, id);
      if (dialogMarginOutRateLabel == null) {
        break missingId;
      }

      id = R.id.dialog_margin_out_rate_layout;
      ConstraintLayout dialogMarginOutRateLayout = ViewBindings.findChildViewById(rootView, id);
      if (dialogMarginOutRateLayout == null) {
        break missingId;
      }

      id = R.id.dialog_margin_out_rate_value;
      TextView dialogMarginOutRateValue = ViewBindings.findChildViewById(rootView, id);
      if (dialogMarginOutRateValue == null) {
        break missingId;
      }

      id = R.id.dialog_margin_out_tips;
      TextView dialogMarginOutTips = ViewBindings.findChildViewById(rootView, id);
      if (dialogMarginOutTips == null) {
        break missingId;
      }

      id = R.id.dialog_margin_out_title;
      TextView dialogMarginOutTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogMarginOutTitle == null) {
        break missingId;
      }

      id = R.id.dialog_margin_out_tv_num_add;
      TextView dialogMarginOutTvNumAdd = ViewBindings.findChildViewById(rootView, id);
      if (dialogMarginOutTvNumAdd == null) {
        break missingId;
      }

      id = R.id.dialog_margin_out_tv_num_minus;
      TextView dialogMarginOutTvNumMinus = ViewBindings.findChildViewById(rootView, id);
      if (dialogMarginOutTvNumMinus == null) {
        break missingId;
      }

      id = R.id.dialog_margin_out_workable_date_current_check_fl;
      FrameLayout dialogMarginOutWorkableDateCurrentCheckFl = ViewBindings.findChildViewById(rootView, id);
      if (dialogMarginOutWorkableDateCurrentCheckFl == null) {
        break missingId;
      }

      id = R.id.dialog_margin_out_workable_date_current_check_selector;
      // The two check-selector lookups follow the same pattern. Each is preceded by its
      // FrameLayout lookup, so if a FrameLayout and its selector are both absent, the FrameLayout
      // id is the one reported.
      AccessSelectorLayout dialogMarginOutWorkableDateCurrentCheckSelector = ViewBindings.findChildViewById(rootView, id);
      if (dialogMarginOutWorkableDateCurrentCheckSelector == null) {
        break missingId;
      }

      id = R.id.dialog_margin_out_workable_date_current_room;
      LinearLayout dialogMarginOutWorkableDateCurrentRoom = ViewBindings.findChildViewById(rootView, id);
      if (dialogMarginOutWorkableDateCurrentRoom == null) {
        break missingId;
      }

      id = R.id.dialog_margin_out_workable_date_forever_check_fl;
      FrameLayout dialogMarginOutWorkableDateForeverCheckFl = ViewBindings.findChildViewById(rootView, id);
      if (dialogMarginOutWorkableDateForeverCheckFl == null) {
        break missingId;
      }

      id = R.id.dialog_margin_out_workable_date_forever_check_selector;
      AccessSelectorLayout dialogMarginOutWorkableDateForeverCheckSelector = ViewBindings.findChildViewById(rootView, id);
      if (dialogMarginOutWorkableDateForeverCheckSelector == null) {
        break missingId;
      }

      id = R.id.dialog_margin_out_workable_date_forever_room;
      LinearLayout dialogMarginOutWorkableDateForeverRoom = ViewBindings.findChildViewById(rootView, id);
      if (dialogMarginOutWorkableDateForeverRoom == null) {
        break missingId;
      }

      id = R.id.dialog_margin_out_workable_date_label;
      TextView dialogMarginOutWorkableDateLabel = ViewBindings.findChildViewById(rootView, id);
      if (dialogMarginOutWorkableDateLabel == null) {
        break missingId;
      }

      id = R.id.dialog_margin_out_workable_date_layout;
      ConstraintLayout dialogMarginOutWorkableDateLayout = ViewBindings.findChildViewById(rootView, id);
      if (dialogMarginOutWorkableDateLayout == null) {
        break missingId;
      }

      id = R.id.dialog_margin_out_workable_date_room;
      RelativeLayout dialogMarginOutWorkableDateRoom = ViewBindings.findChildViewById(rootView, id);
      if (dialogMarginOutWorkableDateRoom == null) {
        break missingId;
      }

      id = R.id.dialog_margin_out_year_rate_edit;
      EditText dialogMarginOutYearRateEdit = ViewBindings.findChildViewById(rootView, id);
      if (dialogMarginOutYearRateEdit == null) {
        break missingId;
      }

      id = R.id.dialog_margin_out_year_rate_tips;
      TextView dialogMarginOutYearRateTips = ViewBindings.findChildViewById(rootView, id);
      if (dialogMarginOutYearRateTips == null) {
        break missingId;
      }

      // Last required id in the chain. Reaching the constructor call below means every earlier
      // lookup returned non-null, which is what the constructor's @NonNull parameters rely on.
      id = R.id.dialog_margin_out_year_rate_tipsroom;
      LinearLayout dialogMarginOutYearRateTipsroom = ViewBindings.findChildViewById(rootView, id);
      if (dialogMarginOutYearRateTipsroom == null) {
        break missingId;
      }

      // The cast to ScrollView is done here, only after every child lookup has passed. A root of
      // another class that still contains all the ids fails here with ClassCastException. The
      // argument order must mirror the constructor's parameter order exactly.
      return new DialogMarginOutBinding((ScrollView) rootView, dialogMarginInTvCancel,
          dialogMarginOutAmount, dialogMarginOutAmountLayout, dialogMarginOutAmountRoom,
          dialogMarginOutAmountSpace, dialogMarginOutCancel, dialogMarginOutConfirm,
          dialogMarginOutDayInterestLabel, dialogMarginOutDayInterestLayout,
          dialogMarginOutDayPercentageTips, dialogMarginOutDayPercentageValue,
          dialogMarginOutDayRateLabel, dialogMarginOutDayRateLayout, dialogMarginOutEtLabel,
          dialogMarginOutEtNum, dialogMarginOutEtRoot, dialogMarginOutInterestValue,
          dialogMarginOutMarginoutNumberLayout, dialogMarginOutName, dialogMarginOutNameLayout,
          dialogMarginOutPercentageLabel, dialogMarginOutPercentageRoom, dialogMarginOutPeriod,
          dialogMarginOutPeriodLabel, dialogMarginOutPeriodLayout, dialogMarginOutPeriodRoot,
          dialogMarginOutPeriodScrollHolder, dialogMarginOutPeriodWrapper, dialogMarginOutRateLabel,
          dialogMarginOutRateLayout, dialogMarginOutRateValue, dialogMarginOutTips,
          dialogMarginOutTitle, dialogMarginOutTvNumAdd, dialogMarginOutTvNumMinus,
          dialogMarginOutWorkableDateCurrentCheckFl, dialogMarginOutWorkableDateCurrentCheckSelector,
          dialogMarginOutWorkableDateCurrentRoom, dialogMarginOutWorkableDateForeverCheckFl,
          dialogMarginOutWorkableDateForeverCheckSelector, dialogMarginOutWorkableDateForeverRoom,
          dialogMarginOutWorkableDateLabel, dialogMarginOutWorkableDateLayout,
          dialogMarginOutWorkableDateRoom, dialogMarginOutYearRateEdit,
          dialogMarginOutYearRateTips, dialogMarginOutYearRateTipsroom);
    }
    // Reached only through a break, since the success path returns inside the block.
    // getResourceName turns the numeric id into its package:type/entry name, so the message shows
    // a readable resource name instead of an integer. If the id itself were not a valid resource
    // in these resources, this call would throw instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports failure as a NullPointerException whose message starts with a fixed prefix followed
    // by the resource name. Callers that catch this exception to detect a mismatched layout get
    // the first missing id in lookup order, not every missing id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
