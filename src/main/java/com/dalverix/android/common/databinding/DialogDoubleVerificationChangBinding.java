/*
 * Bundles the views of the dialog_double_verification_chang layout into one object: text buttons,
 * five text fields, a spinner, labels and a loading row. Callers create it through inflate, which
 * inflates the layout and hands the root to bind, or they call bind directly on a view that was
 * inflated elsewhere. bind checks the required ids one by one and either constructs the binding or
 * stops at the first missing one, throwing an exception that carries its resource name. The
 * finished object is immutable and exposes its top FrameLayout through getRoot.
 */
package com.dalverix.android.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalverix.android.common.R;

/**
 * Built only by bind, so code holding an instance can use any field without a null check; each
 * field keeps the view it was given at construction.
 */
public final class DialogDoubleVerificationChangBinding implements ViewBinding {
  /**
   * The inflated layout's top view; layout_2 holds the same reference.
   */
  private final FrameLayout rootView;

  public final TextView btCancel;

  public final TextView btConfirm;

  public final TextView btPasswd;

  public final TextView btQa;

  public final EditText etContext;

  public final EditText etNewPasswd;

  public final EditText etNewRepasswd;

  public final EditText etOldPasswd;

  public final EditText etPyPasswd;

  public final ImageView ivLoading;

  /**
   * Same object as rootView, because bind takes it by casting the root rather than by an id
   * lookup.
   */
  public final FrameLayout layout_2;

  public final View linePasswd;

  public final View lineQa;

  public final LinearLayout llLaoding;

  public final LinearLayout llLayout;

  public final LinearLayout llPasswd;

  public final LinearLayout llPyPassword;

  public final LinearLayout llQa;

  public final Spinner spQa;

  public final TextView tipPass;

  public final AppCompatTextView tvContext;

  public final AppCompatTextView tvLaodMsg;

  public final AppCompatTextView tvNewPasswd;

  public final AppCompatTextView tvNewRepassword;

  public final AppCompatTextView tvOldPasswd;

  public final AppCompatTextView tvPyPassword;

  public final TextView tvPySq;

  public final TextView tvReload;

  /**
   * Private, so every binding has passed the per-id null checks in bind; it only copies its
   * arguments into the matching final fields.
   */
  private DialogDoubleVerificationChangBinding(@NonNull FrameLayout rootView,
      @NonNull TextView btCancel, @NonNull TextView btConfirm, @NonNull TextView btPasswd,
      @NonNull TextView btQa, @NonNull EditText etContext, @NonNull EditText etNewPasswd,
      @NonNull EditText etNewRepasswd, @NonNull EditText etOldPasswd, @NonNull EditText etPyPasswd,
      @NonNull ImageView ivLoading, @NonNull FrameLayout layout2, @NonNull View linePasswd,
      @NonNull View lineQa, @NonNull LinearLayout llLaoding, @NonNull LinearLayout llLayout,
      @NonNull LinearLayout llPasswd, @NonNull LinearLayout llPyPassword,
      @NonNull LinearLayout llQa, @NonNull Spinner spQa, @NonNull TextView tipPass,
      @NonNull AppCompatTextView tvContext, @NonNull AppCompatTextView tvLaodMsg,
      @NonNull AppCompatTextView tvNewPasswd, @NonNull AppCompatTextView tvNewRepassword,
      @NonNull AppCompatTextView tvOldPasswd, @NonNull AppCompatTextView tvPyPassword,
      @NonNull TextView tvPySq, @NonNull TextView tvReload) {
    this.rootView = rootView;
    this.btCancel = btCancel;
    this.btConfirm = btConfirm;
    this.btPasswd = btPasswd;
    this.btQa = btQa;
    this.etContext = etContext;
    this.etNewPasswd = etNewPasswd;
    this.etNewRepasswd = etNewRepasswd;
    this.etOldPasswd = etOldPasswd;
    this.etPyPasswd = etPyPasswd;
    this.ivLoading = ivLoading;
    this.layout_2 = layout2;
    this.linePasswd = linePasswd;
    this.lineQa = lineQa;
    this.llLaoding = llLaoding;
    this.llLayout = llLayout;
    this.llPasswd = llPasswd;
    this.llPyPassword = llPyPassword;
    this.llQa = llQa;
    this.spQa = spQa;
    this.tipPass = tipPass;
    this.tvContext = tvContext;
    this.tvLaodMsg = tvLaodMsg;
    this.tvNewPasswd = tvNewPasswd;
    this.tvNewRepassword = tvNewRepassword;
    this.tvOldPasswd = tvOldPasswd;
    this.tvPyPassword = tvPyPassword;
    this.tvPySq = tvPySq;
    this.tvReload = tvReload;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDoubleVerificationChangBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the tree is built without parent layout params and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDoubleVerificationChangBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater itself never attaches the view; a given parent still supplies
    // layout params, and the view is added to it manually only when requested, before bind checks
    // the tree.
    View root = inflater.inflate(R.layout.dialog_double_verification_chang, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDoubleVerificationChangBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block; id then names the missing view.
    int id;
    // id is reassigned before every lookup, so after a break it names the lookup that failed;
    // checks stop at the first null in field order, so with et_old_passwd and tip_pass both absent
    // only et_old_passwd is reported.
    missingId: {
      id = R.id.bt_cancel;
      // The lookup covers views under rootView; a view whose class differs from the declared local
      // type causes a ClassCastException at this assignment.
      TextView btCancel = ViewBindings.findChildViewById(rootView, id);
      if (btCancel == null) {
        break missingId;
      }

      id = R.id.bt_confirm;
      TextView btConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btConfirm == null) {
        break missingId;
      }

      id = R.id.bt_passwd;
      TextView btPasswd = ViewBindings.findChildViewById(rootView, id);
      if (btPasswd == null) {
        break missingId;
      }

      id = R.id.bt_qa;
      TextView btQa = ViewBindings.findChildViewById(rootView, id);
      if (btQa == null) {
        break missingId;
      }

      id = R.id.et_context;
      EditText etContext = ViewBindings.findChildViewById(rootView, id);
      if (etContext == null) {
        break missingId;
      }

      id = R.id.et_new_passwd;
      EditText etNewPasswd = ViewBindings.findChildViewById(rootView, id);
      if (etNewPasswd == null) {
        break missingId;
      }

      id = R.id.et_new_repasswd;
      EditText etNewRepasswd = ViewBindings.findChildViewById(rootView, id);
      if (etNewRepasswd == null) {
        break missingId;
      }

      id = R.id.et_old_passwd;
      EditText etOldPasswd = ViewBindings.findChildViewById(rootView, id);
      if (etOldPasswd == null) {
        break missingId;
      }

      id = R.id.et_py_passwd;
      EditText etPyPasswd = ViewBindings.findChildViewById(rootView, id);
      if (etPyPasswd == null) {
        break missingId;
      }

      id = R.id.iv_loading;
      ImageView ivLoading = ViewBindings.findChildViewById(rootView, id);
      if (ivLoading == null) {
        break missingId;
      }

      // The root is the FrameLayout itself, so it is cast rather than looked up; a root of another
      // class fails here with ClassCastException, and only after the earlier lookups have
      // succeeded.
      FrameLayout layout2 = (FrameLayout) rootView;

      id = R.id.line_passwd;
      View linePasswd = ViewBindings.findChildViewById(rootView, id);
      if (linePasswd == null) {
        break missingId;
      }

      id = R.id.line_qa;
      View lineQa = ViewBindings.findChildViewById(rootView, id);
      if (lineQa == null) {
        break missingId;
      }

      id = R.id.ll_laoding;
      LinearLayout llLaoding = ViewBindings.findChildViewById(rootView, id);
      if (llLaoding == null) {
        break missingId;
      }

      id = R.id.ll_layout;
      LinearLayout llLayout = ViewBindings.findChildViewById(rootView, id);
      if (llLayout == null) {
        break missingId;
      }

      id = R.id.ll_passwd;
      LinearLayout llPasswd = ViewBindings.findChildViewById(rootView, id);
      if (llPasswd == null) {
        break missingId;
      }

      id = R.id.ll_py_password;
      LinearLayout llPyPassword = ViewBindings.findChildViewById(rootView, id);
      if (llPyPassword == null) {
        break missingId;
      }

      id = R.id.ll_qa;
      LinearLayout llQa = ViewBindings.findChildViewById(rootView, id);
      if (llQa == null) {
        break missingId;
      }

      id = R.id.sp_qa;
      Spinner spQa = ViewBindings.findChildViewById(rootView, id);
      if (spQa == null) {
        break missingId;
      }

      id = R.id.tip_pass;
      TextView tipPass = ViewBindings.findChildViewById(rootView, id);
      if (tipPass == null) {
        break missingId;
      }

      id = R.id.tv_context;
      AppCompatTextView tvContext = ViewBindings.findChildViewById(rootView, id);
      if (tvContext == null) {
        break missingId;
      }

      id = R.id.tv_laod_msg;
      AppCompatTextView tvLaodMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvLaodMsg == null) {
        break missingId;
      }

      id = R.id.tv_new_passwd;
      AppCompatTextView tvNewPasswd = ViewBindings.findChildViewById(rootView, id);
      if (tvNewPasswd == null) {
        break missingId;
      }

      id = R.id.tv_new_repassword;
      AppCompatTextView tvNewRepassword = ViewBindings.findChildViewById(rootView, id);
      if (tvNewRepassword == null) {
        break missingId;
      }

      id = R.id.tv_old_passwd;
      AppCompatTextView tvOldPasswd = ViewBindings.findChildViewById(rootView, id);
      if (tvOldPasswd == null) {
        break missingId;
      }

      id = R.id.tv_py_password;
      AppCompatTextView tvPyPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvPyPassword == null) {
        break missingId;
      }

      id = R.id.tv_py_sq;
      TextView tvPySq = ViewBindings.findChildViewById(rootView, id);
      if (tvPySq == null) {
        break missingId;
      }

      id = R.id.tv_reload;
      TextView tvReload = ViewBindings.findChildViewById(rootView, id);
      if (tvReload == null) {
        break missingId;
      }

      // Only runs after every lookup succeeded; rootView is cast again for the root field, so
      // getRoot() and layout_2 refer to the same view.
      return new DialogDoubleVerificationChangBinding((FrameLayout) rootView, btCancel, btConfirm,
          btPasswd, btQa, etContext, etNewPasswd, etNewRepasswd, etOldPasswd, etPyPasswd,
          ivLoading, layout2, linePasswd, lineQa, llLaoding, llLayout, llPasswd, llPyPassword, llQa,
          spQa, tipPass, tvContext, tvLaodMsg, tvNewPasswd, tvNewRepassword, tvOldPasswd,
          tvPyPassword, tvPySq, tvReload);
    }
    // Reached only after a break; getResourceName turns the stored id into a name in
    // "package:type/entry" form, so a missing tv_reload gives a name ending in ":id/tv_reload".
    String missingId = rootView.getResources().getResourceName(id);
    // Throws so that no half-filled binding ever reaches a caller; the exception passes straight
    // through bind or inflate.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
