/*
 * Gives typed access to the views of the trader login layout, so callers can reach each input,
 * check box, spinner and container without searching the tree by hand. Both inflate methods
 * inflate the layout and then call bind, and callers can also call bind directly on a root they
 * already have. bind looks up each required child by id and throws as soon as one is missing. The
 * private constructor only runs after every lookup has succeeded, which is why all public fields
 * can be final and non-null. getRoot returns the outer LinearLayout, and the llLoginpager field
 * refers to that same object.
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
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drateren.newmtrader.R;

/**
 * Implements ViewBinding so that code written for any binding can ask for the root view. All state
 * is set once in the constructor and never reassigned, so an instance stays tied to the one view
 * tree it was built from.
 */
public final class FragmentMainTraderLoginContentBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. Its LinearLayout type is what lets getRoot
   * narrow the View return type of the interface.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView atvAccounttype;

  @NonNull
  public final AppCompatTextView atvIpTitle;

  @NonNull
  public final AppCompatTextView atvPassword;

  @NonNull
  public final AppCompatTextView atvTradetype;

  @NonNull
  public final AppCompatTextView atvUsername;

  @NonNull
  public final Button btnLogin;

  @NonNull
  public final CheckBox cbRemember;

  @NonNull
  public final CheckBox cbRememberAccount;

  /**
   * Holds the EditText objects themselves, not their contents, so text read through these fields
   * reflects what is in the field when it is read, not when bind ran.
   */
  @NonNull
  public final EditText etPassword;

  @NonNull
  public final EditText etUsername;

  @NonNull
  public final EditText etZhiwenPassword;

  @NonNull
  public final ImageView ivAccounttype;

  @NonNull
  public final ImageView ivIpType;

  @NonNull
  public final ImageView ivShowAccount;

  @NonNull
  public final ImageView ivShowPw;

  @NonNull
  public final ImageView ivTradetype;

  @NonNull
  public final LinearLayout llIpRoot;

  /**
   * Not found by id like the other fields: bind stores the root view here, so this field and
   * getRoot always refer to the same LinearLayout.
   */
  @NonNull
  public final LinearLayout llLoginpager;

  @NonNull
  public final LinearLayout llLoginview;

  @NonNull
  public final LinearLayout llPassword;

  @NonNull
  public final LinearLayout llRememberAccount;

  @NonNull
  public final LinearLayout llRememberPw;

  @NonNull
  public final LinearLayout llTradetypeRoot;

  @NonNull
  public final LinearLayout llUsername;

  @NonNull
  public final LinearLayout llZhiwenLogin;

  @NonNull
  public final RelativeLayout rlIpType;

  @NonNull
  public final RelativeLayout rlTradetype;

  @NonNull
  public final Spinner spAccounttype;

  @NonNull
  public final Spinner spIpType;

  @NonNull
  public final Spinner spTradetype;

  @NonNull
  public final TextView tvAccounttype;

  @NonNull
  public final TextView tvRememberAccount;

  @NonNull
  public final TextView tvSimulationAccount;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvZhiwenLogin;

  /**
   * Private, so bind is the only way to build an instance, and it calls this only after checking
   * every lookup for null. The parameter order matches the field order one to one, and bind's call
   * has to keep that order.
   */
  private FragmentMainTraderLoginContentBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView atvAccounttype, @NonNull AppCompatTextView atvIpTitle,
      @NonNull AppCompatTextView atvPassword, @NonNull AppCompatTextView atvTradetype,
      @NonNull AppCompatTextView atvUsername, @NonNull Button btnLogin,
      @NonNull CheckBox cbRemember, @NonNull CheckBox cbRememberAccount,
      @NonNull EditText etPassword, @NonNull EditText etUsername,
      @NonNull EditText etZhiwenPassword, @NonNull ImageView ivAccounttype,
      @NonNull ImageView ivIpType, @NonNull ImageView ivShowAccount, @NonNull ImageView ivShowPw,
      @NonNull ImageView ivTradetype, @NonNull LinearLayout llIpRoot,
      @NonNull LinearLayout llLoginpager, @NonNull LinearLayout llLoginview,
      @NonNull LinearLayout llPassword, @NonNull LinearLayout llRememberAccount,
      @NonNull LinearLayout llRememberPw, @NonNull LinearLayout llTradetypeRoot,
      @NonNull LinearLayout llUsername, @NonNull LinearLayout llZhiwenLogin,
      @NonNull RelativeLayout rlIpType, @NonNull RelativeLayout rlTradetype,
      @NonNull Spinner spAccounttype, @NonNull Spinner spIpType, @NonNull Spinner spTradetype,
      @NonNull TextView tvAccounttype, @NonNull TextView tvRememberAccount,
      @NonNull TextView tvSimulationAccount, @NonNull TextView tvTip,
      @NonNull TextView tvZhiwenLogin) {
    // Plain assignments with no null checks. The @NonNull guarantee on each field depends entirely
    // on bind having already rejected any missing view.
    this.rootView = rootView;
    this.atvAccounttype = atvAccounttype;
    this.atvIpTitle = atvIpTitle;
    this.atvPassword = atvPassword;
    this.atvTradetype = atvTradetype;
    this.atvUsername = atvUsername;
    this.btnLogin = btnLogin;
    this.cbRemember = cbRemember;
    this.cbRememberAccount = cbRememberAccount;
    this.etPassword = etPassword;
    this.etUsername = etUsername;
    this.etZhiwenPassword = etZhiwenPassword;
    this.ivAccounttype = ivAccounttype;
    this.ivIpType = ivIpType;
    this.ivShowAccount = ivShowAccount;
    this.ivShowPw = ivShowPw;
    this.ivTradetype = ivTradetype;
    this.llIpRoot = llIpRoot;
    this.llLoginpager = llLoginpager;
    this.llLoginview = llLoginview;
    this.llPassword = llPassword;
    this.llRememberAccount = llRememberAccount;
    this.llRememberPw = llRememberPw;
    this.llTradetypeRoot = llTradetypeRoot;
    this.llUsername = llUsername;
    this.llZhiwenLogin = llZhiwenLogin;
    this.rlIpType = rlIpType;
    this.rlTradetype = rlTradetype;
    this.spAccounttype = spAccounttype;
    this.spIpType = spIpType;
    this.spTradetype = spTradetype;
    this.tvAccounttype = tvAccounttype;
    this.tvRememberAccount = tvRememberAccount;
    this.tvSimulationAccount = tvSimulationAccount;
    this.tvTip = tvTip;
    this.tvZhiwenLogin = tvZhiwenLogin;
  }

  /**
   * Narrows the View return type of the interface to LinearLayout, so callers get the concrete
   * root type without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching. Without a parent, the root's layout_ attributes are
   * not turned into layout params, and the caller has to add the returned root to a hierarchy
   * itself.
   */
  @NonNull
  public static FragmentMainTraderLoginContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the root is added with
   * parent.addView. A null parent is accepted only when attachToParent is false.
   */
  @NonNull
  public static FragmentMainTraderLoginContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false as the attach flag. The parent only supplies layout params here, and
    // attaching is done separately below, so the view returned is the layout root itself and not
    // the parent.
    View root = inflater.inflate(R.layout.fragment_main_trader_login_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView. So if the layout lacks a required id, the root is already
    // attached to parent when bind throws.
    return bind(root);
  }

  /**
   * Also serves roots that were inflated elsewhere, such as a fragment's existing view. The root
   * must be a LinearLayout that contains each required id below it, or this throws.
   */
  @NonNull
  public static FragmentMainTraderLoginContentBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view; id then names it.
    int id;
    // Every failed lookup leaves this block with id still holding the id it was looking for, so
    // the single throw after the block serves all the lookups. The success path returns from
    // inside the block and never reaches that throw.
    missingId: {
      // Lookups run in field order, so when several views are missing only the first one is
      // reported. For example, if both et_password and tv_tip are absent, the message names
      // et_password and tv_tip is never checked.
      id = R.id.atv_accounttype;
      AppCompatTextView atvAccounttype = ViewBindings.findChildViewById(rootView, id);
      if (atvAccounttype == null) {
        break missingId;
      }

      id = R.id.atv_ip_title;
      AppCompatTextView atvIpTitle = ViewBindings.findChildViewById(rootView, id);
      if (atvIpTitle == null) {
        break missingId;
      }

      id = R.id.atv_password;
      AppCompatTextView atvPassword = ViewBindings.findChildViewById(rootView, id);
      if (atvPassword == null) {
        break missingId;
      }

      id = R.id.atv_tradetype;
      AppCompatTextView atvTradetype = ViewBindings.findChildViewById(rootView, id);
      if (atvTradetype == null) {
        break missingId;
      }

      id = R.id.atv_username;
      AppCompatTextView atvUsername = ViewBindings.findChildViewById(rootView, id);
      if (atvUsername == null) {
        break missingId;
      }

      id = R.id.btn_login;
      // findChildViewById is generic, so the cast happens on this assignment. If a view of another
      // class sits under this id, the result is a ClassCastException here, not null.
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

      id = R.id.iv_accounttype;
      ImageView ivAccounttype = ViewBindings.findChildViewById(rootView, id);
      if (ivAccounttype == null) {
        break missingId;
      }

      id = R.id.iv_ip_type;
      ImageView ivIpType = ViewBindings.findChildViewById(rootView, id);
      if (ivIpType == null) {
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

      id = R.id.iv_tradetype;
      ImageView ivTradetype = ViewBindings.findChildViewById(rootView, id);
      if (ivTradetype == null) {
        break missingId;
      }

      id = R.id.ll_ip_root;
      LinearLayout llIpRoot = ViewBindings.findChildViewById(rootView, id);
      if (llIpRoot == null) {
        break missingId;
      }

      // The root is cast rather than looked up because findChildViewById only searches below the
      // given view, never the view itself. If the root is not a LinearLayout, the cast throws
      // ClassCastException partway through the lookups, and the views after this point are never
      // checked.
      LinearLayout llLoginpager = (LinearLayout) rootView;

      id = R.id.ll_loginview;
      LinearLayout llLoginview = ViewBindings.findChildViewById(rootView, id);
      if (llLoginview == null) {
        break missingId;
      }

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

      id = R.id.ll_tradetype_root;
      LinearLayout llTradetypeRoot = ViewBindings.findChildViewById(rootView, id);
      if (llTradetypeRoot == null) {
        break missingId;
      }

      id = R.id.ll_username;
      LinearLayout llUsername = ViewBindings.findChildViewById(rootView, id);
      if (llUsername == null) {
        break missingId;
      }

      id = R.id.ll_zhiwen_login;
      LinearLayout llZhiwenLogin = ViewBindings.findChildViewById(rootView, id);
      if (llZhiwenLogin == null) {
        break missingId;
      }

      id = R.id.rl_ip_type;
      RelativeLayout rlIpType = ViewBindings.findChildViewById(rootView, id);
      if (rlIpType == null) {
        break missingId;
      }

      id = R.id.rl_tradetype;
      RelativeLayout rlTradetype = ViewBindings.findChildViewById(rootView, id);
      if (rlTradetype == null) {
        break missingId;
      }

      id = R.id.sp_accounttype;
      Spinner spAccounttype = ViewBindings.findChildViewById(rootView, id);
      if (spAccounttype == null) {
        break missingId;
      }

      id = R.id.sp_ip_type;
      Spinner spIpType = ViewBindings.findChildViewById(rootView, id);
      if (spIpType == null) {
        break missingId;
      }

      id = R.id.sp_tradetype;
      Spinner spTradetype = ViewBindings.findChildViewById(rootView, id);
      if (spTradetype == null) {
        break missingId;
      }

      id = R.id.tv_accounttype;
      TextView tvAccounttype = ViewBindings.findChildViewById(rootView, id);
      if (tvAccounttype == null) {
        break missingId;
      }

      id = R.id.tv_remember_account;
      TextView tvRememberAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvRememberAccount == null) {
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

      id = R.id.tv_zhiwen_login;
      TextView tvZhiwenLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvZhiwenLogin == null) {
        break missingId;
      }

      // Reached only when every lookup above found its view. The root is cast again for the
      // private root field, and it is the same object already held in llLoginpager.
      return new FragmentMainTraderLoginContentBinding((LinearLayout) rootView, atvAccounttype,
          atvIpTitle, atvPassword, atvTradetype, atvUsername, btnLogin, cbRemember,
          cbRememberAccount, etPassword, etUsername, etZhiwenPassword, ivAccounttype, ivIpType,
          ivShowAccount, ivShowPw, ivTradetype, llIpRoot, llLoginpager, llLoginview, llPassword,
          llRememberAccount, llRememberPw, llTradetypeRoot, llUsername, llZhiwenLogin, rlIpType,
          rlTradetype, spAccounttype, spIpType, spTradetype, tvAccounttype, tvRememberAccount,
          tvSimulationAccount, tvTip, tvZhiwenLogin);
    }
    // getResourceName returns the id's full name in package:type/entry form, such as one ending in
    // id/et_password, which is more useful in the message than the raw int. It throws
    // Resources.NotFoundException if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    // This NullPointerException reports a layout that lacks a required view, not a null argument.
    // The missing view's resource name is at the end of the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
