/*
 * Holds typed references to the views of the dialog_early_warning layout under a LinearLayout
 * root: three check boxes, three text inputs, the three rows that contain them, two action labels
 * and two text labels. Callers get an instance either from one of the inflate overloads, which
 * both end in bind, or by passing an already inflated root to bind directly. bind looks up each
 * child by id in a fixed order and builds the object only when every lookup succeeds. Otherwise it
 * throws, naming the first id it could not find. Every reference is final and is set once in the
 * private constructor.
 */
package com.dalverix.android.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalverix.android.common.R;

public final class DialogEarlyWarningBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and exposed only through getRoot, which fulfils the
   * ViewBinding contract.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbMax;

  @NonNull
  public final CheckBox cbMin;

  @NonNull
  public final CheckBox cbNum;

  @NonNull
  public final EditText etMax;

  @NonNull
  public final EditText etMin;

  @NonNull
  public final EditText etNum;

  @NonNull
  public final LinearLayout llMax;

  @NonNull
  public final LinearLayout llMin;

  @NonNull
  public final LinearLayout llNum;

  @NonNull
  public final AppCompatTextView tvCancel;

  @NonNull
  public final AppCompatTextView tvConfirm;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind, and only after bind has found every argument and
   * checked it is non-null.
   */
  private DialogEarlyWarningBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbMax,
      @NonNull CheckBox cbMin, @NonNull CheckBox cbNum, @NonNull EditText etMax,
      @NonNull EditText etMin, @NonNull EditText etNum, @NonNull LinearLayout llMax,
      @NonNull LinearLayout llMin, @NonNull LinearLayout llNum, @NonNull AppCompatTextView tvCancel,
      @NonNull AppCompatTextView tvConfirm, @NonNull TextView tvName, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cbMax = cbMax;
    this.cbMin = cbMin;
    this.cbNum = cbNum;
    this.etMax = etMax;
    this.etMin = etMin;
    this.etNum = etNum;
    this.llMax = llMax;
    this.llMin = llMin;
    this.llNum = llNum;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvName = tvName;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating with no parent: the root gets no layout params from a container and is
   * not attached anywhere.
   */
  @NonNull
  public static DialogEarlyWarningBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEarlyWarningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always passed as false here, even when attaching, because LayoutInflater returns
    // the parent rather than the layout root when it attaches, and bind needs the root. Passing
    // parent still lets the root take its layout params.
    View root = inflater.inflate(R.layout.dialog_early_warning, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEarlyWarningBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Any failed lookup breaks out of this block, skipping the constructor and falling through to
    // the error path below. Reaching the return means all thirteen child views were found.
    missingId: {
      id = R.id.cb_max;
      // findChildViewById returns null when no descendant of rootView carries the id, and that
      // null is what triggers the break.
      CheckBox cbMax = ViewBindings.findChildViewById(rootView, id);
      if (cbMax == null) {
        break missingId;
      }

      id = R.id.cb_min;
      CheckBox cbMin = ViewBindings.findChildViewById(rootView, id);
      if (cbMin == null) {
        break missingId;
      }

      id = R.id.cb_num;
      CheckBox cbNum = ViewBindings.findChildViewById(rootView, id);
      if (cbNum == null) {
        break missingId;
      }

      id = R.id.et_max;
      EditText etMax = ViewBindings.findChildViewById(rootView, id);
      if (etMax == null) {
        break missingId;
      }

      id = R.id.et_min;
      EditText etMin = ViewBindings.findChildViewById(rootView, id);
      if (etMin == null) {
        break missingId;
      }

      id = R.id.et_num;
      EditText etNum = ViewBindings.findChildViewById(rootView, id);
      if (etNum == null) {
        break missingId;
      }

      id = R.id.ll_max;
      LinearLayout llMax = ViewBindings.findChildViewById(rootView, id);
      if (llMax == null) {
        break missingId;
      }

      id = R.id.ll_min;
      LinearLayout llMin = ViewBindings.findChildViewById(rootView, id);
      if (llMin == null) {
        break missingId;
      }

      id = R.id.ll_num;
      LinearLayout llNum = ViewBindings.findChildViewById(rootView, id);
      if (llNum == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      AppCompatTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      AppCompatTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout. A view of another type passed to bind
      // makes this throw ClassCastException.
      return new DialogEarlyWarningBinding((LinearLayout) rootView, cbMax, cbMin, cbNum, etMax,
          etMin, etNum, llMax, llMin, llNum, tvCancel, tvConfirm, tvName, tvTitle);
    }
    // Example: if cb_max and cb_min are found but cb_num is not, id still holds R.id.cb_num here.
    // getResourceName then gives its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
