/*
 * Gives typed handles to the LinearLayout root and fifteen required child views of the
 * activity_appregister layout. Every instance comes from bind. The two inflate methods build the
 * view tree from the layout resource, may add it to a parent, and then call bind, or a caller can
 * run bind on a tree it already has. bind finds every id below the root before the private
 * constructor runs, so a built object holds no null view. If the tree lacks any of these views,
 * bind throws a NullPointerException instead. The references are final, so they never change after
 * construction.
 */
package com.dalverix.android.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalverix.android.common.view.AccessLinkTextView;
import com.dalverix.android.me.R;

public final class ActivityAppregisterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AccessLinkTextView activityAppregisterAgreementContent;

  @NonNull
  public final View activityAppregisterCheck;

  @NonNull
  public final LinearLayout activityAppregisterCheckRoom;

  @NonNull
  public final TextView btnRegister;

  @NonNull
  public final EditText etAccount;

  @NonNull
  public final EditText etAuthcode;

  @NonNull
  public final EditText etRandomcode;

  @NonNull
  public final ImageView ivCheckRandomcode;

  @NonNull
  public final ImageView ivFinish;

  @NonNull
  public final ImageView ivRandomcode;

  @NonNull
  public final LinearLayout llCode;

  @NonNull
  public final LinearLayoutCompat llPhone;

  @NonNull
  public final LinearLayout llRandomcode;

  @NonNull
  public final TextView tvGetauthcode;

  @NonNull
  public final AppCompatTextView tvPhone;

  /**
   * Private so that every instance passes bind's null checks first; the constructor itself only
   * stores its arguments.
   */
  private ActivityAppregisterBinding(@NonNull LinearLayout rootView,
      @NonNull AccessLinkTextView activityAppregisterAgreementContent,
      @NonNull View activityAppregisterCheck,
      @NonNull LinearLayout activityAppregisterCheckRoom, @NonNull TextView btnRegister,
      @NonNull EditText etAccount, @NonNull EditText etAuthcode, @NonNull EditText etRandomcode,
      @NonNull ImageView ivCheckRandomcode, @NonNull ImageView ivFinish,
      @NonNull ImageView ivRandomcode, @NonNull LinearLayout llCode,
      @NonNull LinearLayoutCompat llPhone, @NonNull LinearLayout llRandomcode,
      @NonNull TextView tvGetauthcode, @NonNull AppCompatTextView tvPhone) {
    this.rootView = rootView;
    this.activityAppregisterAgreementContent = activityAppregisterAgreementContent;
    this.activityAppregisterCheck = activityAppregisterCheck;
    this.activityAppregisterCheckRoom = activityAppregisterCheckRoom;
    this.btnRegister = btnRegister;
    this.etAccount = etAccount;
    this.etAuthcode = etAuthcode;
    this.etRandomcode = etRandomcode;
    this.ivCheckRandomcode = ivCheckRandomcode;
    this.ivFinish = ivFinish;
    this.ivRandomcode = ivRandomcode;
    this.llCode = llCode;
    this.llPhone = llPhone;
    this.llRandomcode = llRandomcode;
    this.tvGetauthcode = tvGetauthcode;
    this.tvPhone = tvPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAppregisterBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no ViewGroup to build layout params for the root, so the
    // root's layout_ attributes from the XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAppregisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater returns the layout's own root rather than the
    // parent, and bind needs that root. A given parent only shapes the root's layout params;
    // attaching happens separately below.
    View root = inflater.inflate(R.layout.activity_appregister, parent, false);
    if (attachToParent) {
      // The caller must supply a parent when attachToParent is true, because addView is called on
      // it without a check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAppregisterBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    // Each break jumps to the lines after this labeled block with id still holding the id just
    // tried. The success path returns from inside the block, so the throw below runs only when a
    // lookup fails.
    missingId: {
      id = R.id.activity_appregister_agreement_content;
      // findChildViewById returns a generic type that is cast on assignment. A view whose class
      // does not match the declared type fails here with a ClassCastException, not with the
      // absent-view error.
      AccessLinkTextView activityAppregisterAgreementContent = ViewBindings.findChildViewById(rootView, id);
      if (activityAppregisterAgreementContent == null) {
        break missingId;
      }

      id = R.id.activity_appregister_check;
      View activityAppregisterCheck = ViewBindings.findChildViewById(rootView, id);
      if (activityAppregisterCheck == null) {
        break missingId;
      }

      id = R.id.activity_appregister_check_room;
      LinearLayout activityAppregisterCheckRoom = ViewBindings.findChildViewById(rootView, id);
      if (activityAppregisterCheckRoom == null) {
        break missingId;
      }

      id = R.id.btn_register;
      TextView btnRegister = ViewBindings.findChildViewById(rootView, id);
      if (btnRegister == null) {
        break missingId;
      }

      id = R.id.et_account;
      EditText etAccount = ViewBindings.findChildViewById(rootView, id);
      if (etAccount == null) {
        break missingId;
      }

      id = R.id.et_authcode;
      EditText etAuthcode = ViewBindings.findChildViewById(rootView, id);
      if (etAuthcode == null) {
        break missingId;
      }

      id = R.id.et_randomcode;
      EditText etRandomcode = ViewBindings.findChildViewById(rootView, id);
      if (etRandomcode == null) {
        break missingId;
      }

      id = R.id.iv_check_randomcode;
      ImageView ivCheckRandomcode = ViewBindings.findChildViewById(rootView, id);
      if (ivCheckRandomcode == null) {
        break missingId;
      }

      id = R.id.iv_finish;
      ImageView ivFinish = ViewBindings.findChildViewById(rootView, id);
      if (ivFinish == null) {
        break missingId;
      }

      id = R.id.iv_randomcode;
      ImageView ivRandomcode = ViewBindings.findChildViewById(rootView, id);
      if (ivRandomcode == null) {
        break missingId;
      }

      id = R.id.ll_code;
      LinearLayout llCode = ViewBindings.findChildViewById(rootView, id);
      if (llCode == null) {
        break missingId;
      }

      id = R.id.ll_phone;
      LinearLayoutCompat llPhone = ViewBindings.findChildViewById(rootView, id);
      if (llPhone == null) {
        break missingId;
      }

      id = R.id.ll_randomcode;
      LinearLayout llRandomcode = ViewBindings.findChildViewById(rootView, id);
      if (llRandomcode == null) {
        break missingId;
      }

      id = R.id.tv_getauthcode;
      TextView tvGetauthcode = ViewBindings.findChildViewById(rootView, id);
      if (tvGetauthcode == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      AppCompatTextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      // Requires the root passed to bind to be a LinearLayout; any other root class fails this
      // cast even when all fifteen children were found.
      return new ActivityAppregisterBinding((LinearLayout) rootView,
          activityAppregisterAgreementContent, activityAppregisterCheck,
          activityAppregisterCheckRoom, btnRegister, etAccount, etAuthcode, etRandomcode,
          ivCheckRandomcode, ivFinish, ivRandomcode, llCode, llPhone, llRandomcode, tvGetauthcode,
          tvPhone);
    }
    // Example: if every view up to et_account is found but et_authcode is absent, id still equals
    // R.id.et_authcode. getResourceName turns it into a name of the form package:id/et_authcode,
    // which ends the exception message, and the later views are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
