/*
 * Holds typed references to the views of the dialog_double_verification layout, so callers can
 * reach its buttons, text fields, check box, spinner and loading views without their own lookups.
 * Both inflate overloads build the view tree from that layout and pass its root to bind. bind
 * looks up each required id under the root and calls the private constructor only when every
 * lookup succeeds; the constructor stores the views in final fields. A caller therefore gets
 * either a fully populated binding or an exception naming the first absent id. getRoot returns the
 * top FrameLayout, which serves as the content of whatever hosts the dialog.
 */
package com.dalverix.android.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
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
import com.dalverix.android.common.view.AccessSelectorLayout;

/**
 * Instances come only from bind, so every public field is non-null and never changes for the life
 * of the binding; apart from these view references the class keeps no state.
 */
public final class DialogDoubleVerificationBinding implements ViewBinding {
  /**
   * Top of the inflated tree, returned by getRoot; the same object is also exposed through
   * layout_2.
   */
  private final FrameLayout rootView;

  public final AccessSelectorLayout accessDialogLayoutCancel;

  public final AccessSelectorLayout accessDialogLayoutConfirm;

  public final TextView accessDialogLayoutTvCancel;

  public final TextView accessDialogLayoutTvConfirm;

  public final TextView btMibao;

  public final Button btSendSMS;

  public final TextView btSetQA;

  public final TextView btSms;

  public final CheckBox cbRemember;

  public final EditText etContext;

  public final EditText etPhone;

  public final EditText etVerifyCode;

  public final ImageView ivLoading;

  /**
   * Refers to the same object as rootView, because bind takes it by casting the root rather than
   * by an id lookup.
   */
  public final FrameLayout layout_2;

  public final View lineMibao;

  public final View lineSms;

  public final LinearLayout llLaoding;

  public final LinearLayout llLayout;

  public final LinearLayout llMibao;

  public final LinearLayout llSms;

  public final Spinner spQa;

  public final TextView tvContext;

  public final AppCompatTextView tvLaodMsg;

  public final AppCompatTextView tvPhone;

  public final AppCompatTextView tvPySq;

  public final TextView tvReload;

  public final TextView tvRemember;

  public final TextView tvVerifyCode;

  /**
   * Private, so the only way to get a binding is through bind, after each of the 28 looked-up
   * views has passed its null check.
   */
  private DialogDoubleVerificationBinding(@NonNull FrameLayout rootView,
      @NonNull AccessSelectorLayout accessDialogLayoutCancel,
      @NonNull AccessSelectorLayout accessDialogLayoutConfirm,
      @NonNull TextView accessDialogLayoutTvCancel, @NonNull TextView accessDialogLayoutTvConfirm,
      @NonNull TextView btMibao, @NonNull Button btSendSMS, @NonNull TextView btSetQA,
      @NonNull TextView btSms, @NonNull CheckBox cbRemember, @NonNull EditText etContext,
      @NonNull EditText etPhone, @NonNull EditText etVerifyCode, @NonNull ImageView ivLoading,
      @NonNull FrameLayout layout2, @NonNull View lineMibao, @NonNull View lineSms,
      @NonNull LinearLayout llLaoding, @NonNull LinearLayout llLayout,
      @NonNull LinearLayout llMibao, @NonNull LinearLayout llSms, @NonNull Spinner spQa,
      @NonNull TextView tvContext, @NonNull AppCompatTextView tvLaodMsg,
      @NonNull AppCompatTextView tvPhone, @NonNull AppCompatTextView tvPySq,
      @NonNull TextView tvReload, @NonNull TextView tvRemember, @NonNull TextView tvVerifyCode) {
    this.rootView = rootView;
    this.accessDialogLayoutCancel = accessDialogLayoutCancel;
    this.accessDialogLayoutConfirm = accessDialogLayoutConfirm;
    this.accessDialogLayoutTvCancel = accessDialogLayoutTvCancel;
    this.accessDialogLayoutTvConfirm = accessDialogLayoutTvConfirm;
    this.btMibao = btMibao;
    this.btSendSMS = btSendSMS;
    this.btSetQA = btSetQA;
    this.btSms = btSms;
    this.cbRemember = cbRemember;
    this.etContext = etContext;
    this.etPhone = etPhone;
    this.etVerifyCode = etVerifyCode;
    this.ivLoading = ivLoading;
    this.layout_2 = layout2;
    this.lineMibao = lineMibao;
    this.lineSms = lineSms;
    this.llLaoding = llLaoding;
    this.llLayout = llLayout;
    this.llMibao = llMibao;
    this.llSms = llSms;
    this.spQa = spQa;
    this.tvContext = tvContext;
    this.tvLaodMsg = tvLaodMsg;
    this.tvPhone = tvPhone;
    this.tvPySq = tvPySq;
    this.tvReload = tvReload;
    this.tvRemember = tvRemember;
    this.tvVerifyCode = tvVerifyCode;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDoubleVerificationBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the returned tree is detached and gets no layout params
    // from any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDoubleVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; a non-null parent only supplies layout params,
    // and the view is added to it afterwards only when attachToParent is true, with bind running
    // in both cases.
    View root = inflater.inflate(R.layout.dialog_double_verification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDoubleVerificationBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block; id then names the missing view.
    int id;
    // Each step sets id before its lookup, so after a break id holds exactly the id whose lookup
    // returned null; lookups run in field order, so if both bt_sms and et_phone are absent, the
    // exception names bt_sms.
    missingId: {
      id = R.id.access_dialog_layout_cancel;
      // findChildViewById searches the views below rootView; the target type is inferred from the
      // local variable, so a view of an unexpected class fails with ClassCastException at this
      // assignment instead of yielding null.
      AccessSelectorLayout accessDialogLayoutCancel = ViewBindings.findChildViewById(rootView, id);
      if (accessDialogLayoutCancel == null) {
        break missingId;
      }

      id = R.id.access_dialog_layout_confirm;
      AccessSelectorLayout accessDialogLayoutConfirm = ViewBindings.findChildViewById(rootView, id);
      if (accessDialogLayoutConfirm == null) {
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

      id = R.id.bt_mibao;
      TextView btMibao = ViewBindings.findChildViewById(rootView, id);
      if (btMibao == null) {
        break missingId;
      }

      id = R.id.bt_sendSMS;
      Button btSendSMS = ViewBindings.findChildViewById(rootView, id);
      if (btSendSMS == null) {
        break missingId;
      }

      id = R.id.bt_setQA;
      TextView btSetQA = ViewBindings.findChildViewById(rootView, id);
      if (btSetQA == null) {
        break missingId;
      }

      id = R.id.bt_sms;
      TextView btSms = ViewBindings.findChildViewById(rootView, id);
      if (btSms == null) {
        break missingId;
      }

      id = R.id.cb_remember;
      CheckBox cbRemember = ViewBindings.findChildViewById(rootView, id);
      if (cbRemember == null) {
        break missingId;
      }

      id = R.id.et_context;
      EditText etContext = ViewBindings.findChildViewById(rootView, id);
      if (etContext == null) {
        break missingId;
      }

      id = R.id.et_phone;
      EditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.et_verify_code;
      EditText etVerifyCode = ViewBindings.findChildViewById(rootView, id);
      if (etVerifyCode == null) {
        break missingId;
      }

      id = R.id.iv_loading;
      ImageView ivLoading = ViewBindings.findChildViewById(rootView, id);
      if (ivLoading == null) {
        break missingId;
      }

      // layout_2 is the root itself, so it is taken by a cast rather than by an id lookup; a root
      // that is not a FrameLayout throws ClassCastException here, not the NullPointerException
      // below, and only if all earlier lookups succeeded.
      FrameLayout layout2 = (FrameLayout) rootView;

      id = R.id.line_mibao;
      View lineMibao = ViewBindings.findChildViewById(rootView, id);
      if (lineMibao == null) {
        break missingId;
      }

      id = R.id.line_sms;
      View lineSms = ViewBindings.findChildViewById(rootView, id);
      if (lineSms == null) {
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

      id = R.id.ll_mibao;
      LinearLayout llMibao = ViewBindings.findChildViewById(rootView, id);
      if (llMibao == null) {
        break missingId;
      }

      id = R.id.ll_sms;
      LinearLayout llSms = ViewBindings.findChildViewById(rootView, id);
      if (llSms == null) {
        break missingId;
      }

      id = R.id.sp_qa;
      Spinner spQa = ViewBindings.findChildViewById(rootView, id);
      if (spQa == null) {
        break missingId;
      }

      id = R.id.tv_context;
      TextView tvContext = ViewBindings.findChildViewById(rootView, id);
      if (tvContext == null) {
        break missingId;
      }

      id = R.id.tv_laod_msg;
      AppCompatTextView tvLaodMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvLaodMsg == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      AppCompatTextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_py_sq;
      AppCompatTextView tvPySq = ViewBindings.findChildViewById(rootView, id);
      if (tvPySq == null) {
        break missingId;
      }

      id = R.id.tv_reload;
      TextView tvReload = ViewBindings.findChildViewById(rootView, id);
      if (tvReload == null) {
        break missingId;
      }

      id = R.id.tv_remember;
      TextView tvRemember = ViewBindings.findChildViewById(rootView, id);
      if (tvRemember == null) {
        break missingId;
      }

      id = R.id.tv_verify_code;
      TextView tvVerifyCode = ViewBindings.findChildViewById(rootView, id);
      if (tvVerifyCode == null) {
        break missingId;
      }

      // Reached only when no lookup broke out; casting rootView again for the root field makes
      // getRoot() and layout_2 return the same object.
      return new DialogDoubleVerificationBinding((FrameLayout) rootView, accessDialogLayoutCancel,
          accessDialogLayoutConfirm, accessDialogLayoutTvCancel, accessDialogLayoutTvConfirm,
          btMibao, btSendSMS, btSetQA, btSms, cbRemember, etContext, etPhone, etVerifyCode,
          ivLoading, layout2, lineMibao, lineSms, llLaoding, llLayout, llMibao, llSms, spQa,
          tvContext, tvLaodMsg, tvPhone, tvPySq, tvReload, tvRemember, tvVerifyCode);
    }
    // Runs only after a break; it turns the numeric id into its "package:type/entry" resource
    // name, so a missing et_phone gives a name ending in ":id/et_phone".
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so a caller never holds a partial binding; nothing is
    // caught here, and the exception reaches whoever called bind or inflate.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
