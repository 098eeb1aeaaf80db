/*
 * Binds the views of the fragment_tab2_cfloginpage layout into typed final fields. inflate builds
 * the tree from that layout and passes its root to bind. bind finds sixteen children by id in a
 * fixed order, uses the root itself as llLoginpager, and throws naming the first id it cannot
 * find. It uses the same lookup and failure scheme as FragmentTab2Binding but shares no state with
 * it. Each call returns a new object holding references to the live views.
 */
package com.drateren.newmtrader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drateren.newmtrader.R;

/**
 * The fields are public and final, so callers read the views directly; every one is non-null
 * because bind checks each before construction.
 */
public final class FragmentTab2CfloginpageBinding implements ViewBinding {
  /**
   * This is the same object as llLoginpager, since bind passes the root for both.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnLogin;

  @NonNull
  public final CheckBox cbRemember;

  @NonNull
  public final CheckBox cbRememberAccount;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final EditText etUsername;

  @NonNull
  public final EditText etZhiwenPassword;

  @NonNull
  public final ImageView ivShowAccount;

  @NonNull
  public final ImageView ivShowPw;

  @NonNull
  public final LinearLayout llLoginpager;

  @NonNull
  public final LinearLayout llPassword;

  @NonNull
  public final LinearLayout llRememberAccount;

  @NonNull
  public final LinearLayout llRememberPw;

  @NonNull
  public final LinearLayout llZhiwenLogin;

  @NonNull
  public final TextView tvAccounttype;

  @NonNull
  public final TextView tvOpenaccount;

  @NonNull
  public final TextView tvTip;

  /**
   * Typed as plain View, so any kind of widget under R.id.v_password satisfies the lookup, and
   * callers get only View methods.
   */
  @NonNull
  public final View vPassword;

  /**
   * Private; only bind creates instances, and the constructor stores each argument as given.
   */
  private FragmentTab2CfloginpageBinding(@NonNull LinearLayout rootView, @NonNull Button btnLogin,
      @NonNull CheckBox cbRemember, @NonNull CheckBox cbRememberAccount,
      @NonNull EditText etPassword, @NonNull EditText etUsername,
      @NonNull EditText etZhiwenPassword, @NonNull ImageView ivShowAccount,
      @NonNull ImageView ivShowPw, @NonNull LinearLayout llLoginpager,
      @NonNull LinearLayout llPassword, @NonNull LinearLayout llRememberAccount,
      @NonNull LinearLayout llRememberPw, @NonNull LinearLayout llZhiwenLogin,
      @NonNull TextView tvAccounttype, @NonNull TextView tvOpenaccount, @NonNull TextView tvTip,
      @NonNull View vPassword) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.cbRemember = cbRemember;
    this.cbRememberAccount = cbRememberAccount;
    this.etPassword = etPassword;
    this.etUsername = etUsername;
    this.etZhiwenPassword = etZhiwenPassword;
    this.ivShowAccount = ivShowAccount;
    this.ivShowPw = ivShowPw;
    this.llLoginpager = llLoginpager;
    this.llPassword = llPassword;
    this.llRememberAccount = llRememberAccount;
    this.llRememberPw = llRememberPw;
    this.llZhiwenLogin = llZhiwenLogin;
    this.tvAccounttype = tvAccounttype;
    this.tvOpenaccount = tvOpenaccount;
    this.tvTip = tvTip;
    this.vPassword = vPassword;
  }

  /**
   * Returns the top view of the tree, the same LinearLayout that llLoginpager holds.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's XML layout parameters are not applied to any container and nothing
   * is attached.
   */
  @NonNull
  public static FragmentTab2CfloginpageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true and parent is null, the call fails with a NullPointerException at
   * addView.
   */
  @NonNull
  public static FragmentTab2CfloginpageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false here so the flag below alone decides attaching, while the root
    // still gets layout parameters for the parent's type.
    View root = inflater.inflate(R.layout.fragment_tab2_cfloginpage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The passed view must be a LinearLayout with every required id below it; otherwise this throws
   * ClassCastException or NullPointerException.
   */
  @NonNull
  public static FragmentTab2CfloginpageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break leaves this block with id still set to the lookup that returned null, so control
    // reaches the throw instead of the return.
    missingId: {
      id = R.id.btn_login;
      Button btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.cb_remember;
      CheckBox cbRemember = ViewBindings.findChildViewById(rootView, id);
      if (cbRemember == null) {
        break missingId;
      }

      id = R.id.cb_remember_account;
      CheckBox cbRememberAccount = ViewBindings.findChildViewById(rootView, id);
      if (cbRememberAccount == null) {
        break missingId;
      }

      id = R.id.et_password;
      EditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.et_username;
      EditText etUsername = ViewBindings.findChildViewById(rootView, id);
      if (etUsername == null) {
        break missingId;
      }

      id = R.id.et_zhiwen_password;
      EditText etZhiwenPassword = ViewBindings.findChildViewById(rootView, id);
      if (etZhiwenPassword == null) {
        break missingId;
      }

      id = R.id.iv_show_account;
      ImageView ivShowAccount = ViewBindings.findChildViewById(rootView, id);
      if (ivShowAccount == null) {
        break missingId;
      }

      id = R.id.iv_show_pw;
      ImageView ivShowPw = ViewBindings.findChildViewById(rootView, id);
      if (ivShowPw == null) {
        break missingId;
      }

      // This is the root itself, taken without a lookup, so it can never be the missing view and
      // id stays unchanged here. A root that is not a LinearLayout first fails at this cast, with
      // ClassCastException.
      LinearLayout llLoginpager = (LinearLayout) rootView;

      id = R.id.ll_password;
      LinearLayout llPassword = ViewBindings.findChildViewById(rootView, id);
      if (llPassword == null) {
        break missingId;
      }

      id = R.id.ll_remember_account;
      LinearLayout llRememberAccount = ViewBindings.findChildViewById(rootView, id);
      if (llRememberAccount == null) {
        break missingId;
      }

      id = R.id.ll_remember_pw;
      LinearLayout llRememberPw = ViewBindings.findChildViewById(rootView, id);
      if (llRememberPw == null) {
        break missingId;
      }

      id = R.id.ll_zhiwen_login;
      LinearLayout llZhiwenLogin = ViewBindings.findChildViewById(rootView, id);
      if (llZhiwenLogin == null) {
        break missingId;
      }

      id = R.id.tv_accounttype;
      TextView tvAccounttype = ViewBindings.findChildViewById(rootView, id);
      if (tvAccounttype == null) {
        break missingId;
      }

      id = R.id.tv_openaccount;
      TextView tvOpenaccount = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenaccount == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // This is the last lookup; if it passes, all sixteen children exist.
      id = R.id.v_password;
      View vPassword = ViewBindings.findChildViewById(rootView, id);
      if (vPassword == null) {
        break missingId;
      }

      // The arguments must follow the constructor's order, which has same-typed neighbours such as
      // the three EditTexts and five LinearLayouts, so a swap would compile without error.
      return new FragmentTab2CfloginpageBinding((LinearLayout) rootView, btnLogin, cbRemember,
          cbRememberAccount, etPassword, etUsername, etZhiwenPassword, ivShowAccount, ivShowPw,
          llLoginpager, llPassword, llRememberAccount, llRememberPw, llZhiwenLogin, tvAccounttype,
          tvOpenaccount, tvTip, vPassword);
    }
    // For example, if R.id.tv_tip were absent, id holds that id and the message ends with
    // ":id/tv_tip" after the package name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
