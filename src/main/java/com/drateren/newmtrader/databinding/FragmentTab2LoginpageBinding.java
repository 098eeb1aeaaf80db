/*
 * Binds the views of the fragment_tab2_loginpage layout into typed final fields. It follows the
 * same flow as FragmentTab2CfloginpageBinding: inflate builds the tree and bind wires it, with the
 * root also serving as llLoginpager. This layout additionally requires ivSwitcher, spAccounttype
 * and tvSimulationAccount. bind checks nineteen children in a fixed order and throws on the first
 * missing one, so code that switches between the two login page bindings cannot assume they have
 * the same fields.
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
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drateren.newmtrader.R;

/**
 * The fields are public and final, and all are non-null once built, because bind returns only
 * after every lookup succeeds.
 */
public final class FragmentTab2LoginpageBinding implements ViewBinding {
  /**
   * This is the same LinearLayout as llLoginpager; bind passes the root for both.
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
  public final ImageView ivSwitcher;

  @NonNull
  public final LinearLayout llLoginpager;

  @NonNull
  public final LinearLayout llPassword;

  @NonNull
  public final LinearLayout llRememberAcoount;

  @NonNull
  public final LinearLayout llRememberPw;

  @NonNull
  public final LinearLayout llZhiwenLogin;

  /**
   * A Spinner, so its entries come from whatever adapter the caller sets on it; bind only locates
   * it.
   */
  @NonNull
  public final Spinner spAccounttype;

  @NonNull
  public final TextView tvAccounttype;

  @NonNull
  public final TextView tvOpenaccount;

  @NonNull
  public final TextView tvSimulationAccount;

  @NonNull
  public final TextView tvTip;

  /**
   * Typed as plain View, so any widget with id v_password satisfies the lookup.
   */
  @NonNull
  public final View vPassword;

  /**
   * Private; bind is the only caller, and it passes views that have each been checked for null.
   */
  private FragmentTab2LoginpageBinding(@NonNull LinearLayout rootView, @NonNull Button btnLogin,
      @NonNull CheckBox cbRemember, @NonNull CheckBox cbRememberAccount,
      @NonNull EditText etPassword, @NonNull EditText etUsername,
      @NonNull EditText etZhiwenPassword, @NonNull ImageView ivShowAccount,
      @NonNull ImageView ivShowPw, @NonNull ImageView ivSwitcher,
      @NonNull LinearLayout llLoginpager, @NonNull LinearLayout llPassword,
      @NonNull LinearLayout llRememberAcoount, @NonNull LinearLayout llRememberPw,
      @NonNull LinearLayout llZhiwenLogin, @NonNull Spinner spAccounttype,
      @NonNull TextView tvAccounttype, @NonNull TextView tvOpenaccount,
      @NonNull TextView tvSimulationAccount, @NonNull TextView tvTip, @NonNull View vPassword) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.cbRemember = cbRemember;
    this.cbRememberAccount = cbRememberAccount;
    this.etPassword = etPassword;
    this.etUsername = etUsername;
    this.etZhiwenPassword = etZhiwenPassword;
    this.ivShowAccount = ivShowAccount;
    this.ivShowPw = ivShowPw;
    this.ivSwitcher = ivSwitcher;
    this.llLoginpager = llLoginpager;
    this.llPassword = llPassword;
    this.llRememberAcoount = llRememberAcoount;
    this.llRememberPw = llRememberPw;
    this.llZhiwenLogin = llZhiwenLogin;
    this.spAccounttype = spAccounttype;
    this.tvAccounttype = tvAccounttype;
    this.tvOpenaccount = tvOpenaccount;
    this.tvSimulationAccount = tvSimulationAccount;
    this.tvTip = tvTip;
    this.vPassword = vPassword;
  }

  /**
   * Returns the root LinearLayout, the same object as llLoginpager.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Without a parent, the root's XML layout parameters are not resolved and nothing is attached.
   */
  @NonNull
  public static FragmentTab2LoginpageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; otherwise addView fails with a
   * NullPointerException.
   */
  @NonNull
  public static FragmentTab2LoginpageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here and handled below, so the tree is added to parent at most once and
    // still gets that parent's layout parameters.
    View root = inflater.inflate(R.layout.fragment_tab2_loginpage, parent, false);
    // Attaching happens before bind, so if bind then throws, the inflated tree stays in parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires a LinearLayout root containing all nineteen ids; the id reported is the first missing
   * one in lookup order.
   */
  @NonNull
  public static FragmentTab2LoginpageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Breaking out skips the return below and leaves id at the failed lookup, which the message
    // then uses.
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

      id = R.id.iv_switcher;
      ImageView ivSwitcher = ViewBindings.findChildViewById(rootView, id);
      if (ivSwitcher == null) {
        break missingId;
      }

      // Takes the root directly with no id lookup, so it can never be reported missing. A root
      // that is not a LinearLayout fails here with ClassCastException, after the first nine
      // lookups pass.
      LinearLayout llLoginpager = (LinearLayout) rootView;

      id = R.id.ll_password;
      LinearLayout llPassword = ViewBindings.findChildViewById(rootView, id);
      if (llPassword == null) {
        break missingId;
      }

      id = R.id.ll_remember_acoount;
      LinearLayout llRememberAcoount = ViewBindings.findChildViewById(rootView, id);
      if (llRememberAcoount == null) {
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

      // If this Spinner is missing, binding stops even when the other views exist; with
      // R.id.sp_accounttype absent, the message ends with ":id/sp_accounttype".
      id = R.id.sp_accounttype;
      Spinner spAccounttype = ViewBindings.findChildViewById(rootView, id);
      if (spAccounttype == null) {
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

      id = R.id.tv_simulation_account;
      TextView tvSimulationAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvSimulationAccount == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // This is the last of the nineteen lookups; passing it leads straight to construction.
      id = R.id.v_password;
      View vPassword = ViewBindings.findChildViewById(rootView, id);
      if (vPassword == null) {
        break missingId;
      }

      // The arguments follow the constructor's order, and a swapped pair of same-typed views, such
      // as two of the three ImageViews, would still compile.
      return new FragmentTab2LoginpageBinding((LinearLayout) rootView, btnLogin, cbRemember,
          cbRememberAccount, etPassword, etUsername, etZhiwenPassword, ivShowAccount, ivShowPw,
          ivSwitcher, llLoginpager, llPassword, llRememberAcoount, llRememberPw, llZhiwenLogin,
          spAccounttype, tvAccounttype, tvOpenaccount, tvSimulationAccount, tvTip, vPassword);
    }
    // getResourceName yields the package:id/entry form, which the message appends after its fixed
    // prefix.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers see an unchecked NullPointerException, not a checked or custom exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
