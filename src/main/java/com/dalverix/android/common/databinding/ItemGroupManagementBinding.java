/*
 * Gives typed access to the twelve child views of a LinearLayout-rooted row: a checkbox, three
 * FrameLayouts, two LinearLayouts and six text views. Callers either inflate a fresh row or pass
 * an existing root to bind. Both paths end in bind, which resolves every child before the private
 * constructor stores them in final fields. If any child is absent, no instance is built and a
 * NullPointerException names the first missing id, so the layout and this class must declare the
 * same ids.
 */
package com.dalverix.android.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalverix.android.common.R;

public final class ItemGroupManagementBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns the same LinearLayout that bind
   * received.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatCheckBox cbCheck;

  @NonNull
  public final FrameLayout flDrag;

  @NonNull
  public final FrameLayout flZhidi;

  @NonNull
  public final FrameLayout flZhiding;

  @NonNull
  public final LinearLayout llCode;

  @NonNull
  public final LinearLayout rl1;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvDelay;

  @NonNull
  public final TextView tvFlag;

  @NonNull
  public final TextView tvFlag2;

  @NonNull
  public final TextView tvFlag3;

  @NonNull
  public final AppCompatTextView tvTitle;

  private ItemGroupManagementBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatCheckBox cbCheck, @NonNull FrameLayout flDrag, @NonNull FrameLayout flZhidi,
      @NonNull FrameLayout flZhiding, @NonNull LinearLayout llCode, @NonNull LinearLayout rl1,
      @NonNull TextView tvCode, @NonNull TextView tvDelay, @NonNull TextView tvFlag,
      @NonNull TextView tvFlag2, @NonNull TextView tvFlag3, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.cbCheck = cbCheck;
    this.flDrag = flDrag;
    this.flZhidi = flZhidi;
    this.flZhiding = flZhiding;
    this.llCode = llCode;
    this.rl1 = rl1;
    this.tvCode = tvCode;
    this.tvDelay = tvDelay;
    this.tvFlag = tvFlag;
    this.tvFlag2 = tvFlag2;
    this.tvFlag3 = tvFlag3;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGroupManagementBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes get no container to resolve against and the
    // view is left unattached; use this form when the caller adds the view itself later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGroupManagementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach; the flag is honoured by the explicit addView below,
    // so a true flag with a null parent fails there with NullPointerException.
    View root = inflater.inflate(R.layout.item_group_management, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGroupManagementBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step sets id before its lookup, so after an early exit from this block id names the
    // view that was not found. Lookups run in the listed order, and only the first failure is
    // reported even when several views are missing.
    missingId: {
      id = R.id.cb_check;
      // The result is cast to the declared type on assignment, so a view with this id but of
      // another class throws ClassCastException instead of returning null.
      AppCompatCheckBox cbCheck = ViewBindings.findChildViewById(rootView, id);
      if (cbCheck == null) {
        break missingId;
      }

      id = R.id.fl_drag;
      FrameLayout flDrag = ViewBindings.findChildViewById(rootView, id);
      if (flDrag == null) {
        break missingId;
      }

      id = R.id.fl_zhidi;
      FrameLayout flZhidi = ViewBindings.findChildViewById(rootView, id);
      if (flZhidi == null) {
        break missingId;
      }

      id = R.id.fl_zhiding;
      FrameLayout flZhiding = ViewBindings.findChildViewById(rootView, id);
      if (flZhiding == null) {
        break missingId;
      }

      id = R.id.ll_code;
      LinearLayout llCode = ViewBindings.findChildViewById(rootView, id);
      if (llCode == null) {
        break missingId;
      }

      id = R.id.rl_1;
      LinearLayout rl1 = ViewBindings.findChildViewById(rootView, id);
      if (rl1 == null) {
        break missingId;
      }

      id = R.id.tv_code;
      TextView tvCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCode == null) {
        break missingId;
      }

      id = R.id.tv_delay;
      TextView tvDelay = ViewBindings.findChildViewById(rootView, id);
      if (tvDelay == null) {
        break missingId;
      }

      id = R.id.tv_flag;
      TextView tvFlag = ViewBindings.findChildViewById(rootView, id);
      if (tvFlag == null) {
        break missingId;
      }

      id = R.id.tv_flag2;
      TextView tvFlag2 = ViewBindings.findChildViewById(rootView, id);
      if (tvFlag2 == null) {
        break missingId;
      }

      id = R.id.tv_flag3;
      TextView tvFlag3 = ViewBindings.findChildViewById(rootView, id);
      if (tvFlag3 == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all twelve lookups succeed; the root cast assumes a LinearLayout and
      // throws ClassCastException for any other root type.
      return new ItemGroupManagementBinding((LinearLayout) rootView, cbCheck, flDrag, flZhidi,
          flZhiding, llCode, rl1, tvCode, tvDelay, tvFlag, tvFlag2, tvFlag3, tvTitle);
    }
    // Example: with cb_check, fl_drag and fl_zhidi present but fl_zhiding absent, id equals
    // R.id.fl_zhiding and the message reads "Missing required view with ID: " followed by
    // package:id/fl_zhiding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
