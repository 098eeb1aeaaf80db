/*
 * Holds typed references to the views of the activity_set_alter layout, reached through inflate or
 * directly through bind on an existing tree. Each inflate method builds the tree from
 * R.layout.activity_set_alter without attaching it during inflation, optionally adds it to the
 * parent, then delegates to bind. bind resolves each required child by id in a fixed order and
 * creates the binding only when all are present, otherwise it throws a NullPointerException
 * carrying the first missing id.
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

import com.dalverix.android.me.R;

public final class ActivitySetAlterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnLogin;

  @NonNull
  public final EditText etNewPasswd;

  @NonNull
  public final EditText etNewPasswd2;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final ImageView ivNewPassEye2;

  @NonNull
  public final ImageView ivNewPasswdEye;

  @NonNull
  public final ImageView ivPassEye;

  @NonNull
  public final LinearLayoutCompat llPassword;

  @NonNull
  public final AppCompatTextView tvForgetpw;

  private ActivitySetAlterBinding(@NonNull LinearLayout rootView, @NonNull TextView btnLogin,
      @NonNull EditText etNewPasswd, @NonNull EditText etNewPasswd2, @NonNull EditText etPassword,
      @NonNull ImageView ivNewPassEye2, @NonNull ImageView ivNewPasswdEye,
      @NonNull ImageView ivPassEye, @NonNull LinearLayoutCompat llPassword,
      @NonNull AppCompatTextView tvForgetpw) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.etNewPasswd = etNewPasswd;
    this.etNewPasswd2 = etNewPasswd2;
    this.etPassword = etPassword;
    this.ivNewPassEye2 = ivNewPassEye2;
    this.ivNewPasswdEye = ivNewPasswdEye;
    this.ivPassEye = ivPassEye;
    this.llPassword = llPassword;
    this.tvForgetpw = tvForgetpw;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySetAlterBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attachment, so the caller places the returned
    // root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetAlterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the call return the layout root, which bind needs;
    // the parent only shapes the root's layout parameters.
    View root = inflater.inflate(R.layout.activity_set_alter, parent, false);
    // The root is added to the parent only after inflation, and a null parent here causes
    // NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySetAlterBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    // Order of the checks decides which id is reported when more than one view is absent: if
    // btn_login and et_new_passwd exist but et_new_passwd2 and et_password do not, the break fires
    // with id set to R.id.et_new_passwd2.
    missingId: {
      id = R.id.btn_login;
      TextView btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.et_new_passwd;
      EditText etNewPasswd = ViewBindings.findChildViewById(rootView, id);
      if (etNewPasswd == null) {
        break missingId;
      }

      id = R.id.et_new_passwd2;
      EditText etNewPasswd2 = ViewBindings.findChildViewById(rootView, id);
      if (etNewPasswd2 == null) {
        break missingId;
      }

      id = R.id.et_password;
      EditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.iv_new_pass_eye2;
      ImageView ivNewPassEye2 = ViewBindings.findChildViewById(rootView, id);
      if (ivNewPassEye2 == null) {
        break missingId;
      }

      id = R.id.iv_new_passwd_eye;
      ImageView ivNewPasswdEye = ViewBindings.findChildViewById(rootView, id);
      if (ivNewPasswdEye == null) {
        break missingId;
      }

      id = R.id.iv_pass_eye;
      ImageView ivPassEye = ViewBindings.findChildViewById(rootView, id);
      if (ivPassEye == null) {
        break missingId;
      }

      id = R.id.ll_password;
      // ll_password is typed LinearLayoutCompat in this layout, so a view of another class with
      // that id fails the assignment with ClassCastException rather than breaking out.
      LinearLayoutCompat llPassword = ViewBindings.findChildViewById(rootView, id);
      if (llPassword == null) {
        break missingId;
      }

      id = R.id.tv_forgetpw;
      AppCompatTextView tvForgetpw = ViewBindings.findChildViewById(rootView, id);
      if (tvForgetpw == null) {
        break missingId;
      }

      // Reached only when no lookup broke out, and the cast requires the layout root to be a
      // LinearLayout.
      return new ActivitySetAlterBinding((LinearLayout) rootView, btnLogin, etNewPasswd,
          etNewPasswd2, etPassword, ivNewPassEye2, ivNewPasswdEye, ivPassEye, llPassword,
          tvForgetpw);
    }
    // getResourceName gives the readable package:type/entry form of the id, so the message shows a
    // name rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
