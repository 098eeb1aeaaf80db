/*
 * Holds typed references to the views of the dialog_tradelogin layout so callers reach them
 * without repeated id lookups. An instance comes either from inflate, which inflates
 * R.layout.dialog_tradelogin and passes the result to bind, or from calling bind on a tree that is
 * already inflated. bind looks up 39 child views by id in a fixed order, and the private
 * constructor only stores them. The root itself fills both rootView and rlDialog. If any lookup
 * fails, no instance is created and a NullPointerException names the first absent id.
 */
package com.dalverix.android.common.databinding;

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

import com.dalverix.android.common.R;
import com.dalverix.android.common.view.tablayout.TabLayout;

/**
 * Every field is final and set once by the private constructor, so an instance always reflects the
 * single tree passed to bind. A fresh inflation needs a new instance rather than reusing this one.
 */
public final class DialogTradeloginBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. bind passes the root view for both this field and
   * rlDialog, so they are the same object.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView atvIpTitle;

  @NonNull
  public final Button btnLogin;

  @NonNull
  public final CheckBox cbRemember;

  @NonNull
  public final CheckBox cbRememberAccount;

  @NonNull
  public final EditText dialogTradeloginEtUsername;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final ImageView ivAccounttriangle;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final ImageView ivIpType;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final ImageView ivShowAccount;

  @NonNull
  public final ImageView ivShowPw;

  @NonNull
  public final ImageView ivTradetriangle;

  @NonNull
  public final LinearLayout llAccounttype;

  @NonNull
  public final LinearLayout llEtUsername;

  @NonNull
  public final LinearLayout llIpRoot;

  @NonNull
  public final LinearLayout llPassword;

  @NonNull
  public final LinearLayout llRememberAccount;

  @NonNull
  public final LinearLayout llRememberPw;

  @NonNull
  public final LinearLayout llTradelogin;

  @NonNull
  public final LinearLayout llTradetype;

  @NonNull
  public final LinearLayout llUsername;

  @NonNull
  public final LinearLayout llZhiwenLogin;

  /**
   * Not found by an id lookup: bind casts the root view itself, so this is the whole dialog rather
   * than one of its children.
   */
  @NonNull
  public final RelativeLayout rlDialog;

  @NonNull
  public final RelativeLayout rlIpType;

  @NonNull
  public final Spinner spAccounttype;

  @NonNull
  public final Spinner spIpType;

  @NonNull
  public final Spinner spTradetype;

  /**
   * Typed as the project's own TabLayout from the view.tablayout package, not a platform widget.
   * The view at tl_layout must be that class, or the assignment in bind fails with
   * ClassCastException.
   */
  @NonNull
  public final TabLayout tlLayout;

  @NonNull
  public final AppCompatTextView tvAccounttype;

  @NonNull
  public final TextView tvCfuturesName;

  @NonNull
  public final AppCompatTextView tvLoginSwitch;

  @NonNull
  public final AppCompatTextView tvPassword;

  @NonNull
  public final TextView tvRememberAccount;

  @NonNull
  public final TextView tvSimulationAccount;

  @NonNull
  public final AppCompatTextView tvTradetype;

  @NonNull
  public final AppCompatTextView tvUsername;

  @NonNull
  public final TextView tvZhiwenLogin;

  @NonNull
  public final View viewLine;

  /**
   * Private, so instances come only from bind, which has already checked that each view is
   * non-null. The constructor does no validation of its own.
   */
  private DialogTradeloginBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView atvIpTitle, @NonNull Button btnLogin, @NonNull CheckBox cbRemember,
      @NonNull CheckBox cbRememberAccount, @NonNull EditText dialogTradeloginEtUsername,
      @NonNull EditText etPassword, @NonNull ImageView ivAccounttriangle,
      @NonNull ImageView ivCancel, @NonNull ImageView ivIpType, @NonNull ImageView ivSearch,
      @NonNull ImageView ivShowAccount, @NonNull ImageView ivShowPw,
      @NonNull ImageView ivTradetriangle, @NonNull LinearLayout llAccounttype,
      @NonNull LinearLayout llEtUsername, @NonNull LinearLayout llIpRoot,
      @NonNull LinearLayout llPassword, @NonNull LinearLayout llRememberAccount,
      @NonNull LinearLayout llRememberPw, @NonNull LinearLayout llTradelogin,
      @NonNull LinearLayout llTradetype, @NonNull LinearLayout llUsername,
      @NonNull LinearLayout llZhiwenLogin, @NonNull RelativeLayout rlDialog,
      @NonNull RelativeLayout rlIpType, @NonNull Spinner spAccounttype, @NonNull Spinner spIpType,
      @NonNull Spinner spTradetype, @NonNull TabLayout tlLayout,
      @NonNull AppCompatTextView tvAccounttype, @NonNull TextView tvCfuturesName,
      @NonNull AppCompatTextView tvLoginSwitch, @NonNull AppCompatTextView tvPassword,
      @NonNull TextView tvRememberAccount, @NonNull TextView tvSimulationAccount,
      @NonNull AppCompatTextView tvTradetype, @NonNull AppCompatTextView tvUsername,
      @NonNull TextView tvZhiwenLogin, @NonNull View viewLine) {
    this.rootView = rootView;
    this.atvIpTitle = atvIpTitle;
    this.btnLogin = btnLogin;
    this.cbRemember = cbRemember;
    this.cbRememberAccount = cbRememberAccount;
    this.dialogTradeloginEtUsername = dialogTradeloginEtUsername;
    this.etPassword = etPassword;
    this.ivAccounttriangle = ivAccounttriangle;
    this.ivCancel = ivCancel;
    this.ivIpType = ivIpType;
    this.ivSearch = ivSearch;
    this.ivShowAccount = ivShowAccount;
    this.ivShowPw = ivShowPw;
    this.ivTradetriangle = ivTradetriangle;
    this.llAccounttype = llAccounttype;
    this.llEtUsername = llEtUsername;
    this.llIpRoot = llIpRoot;
    this.llPassword = llPassword;
    this.llRememberAccount = llRememberAccount;
    this.llRememberPw = llRememberPw;
    this.llTradelogin = llTradelogin;
    this.llTradetype = llTradetype;
    this.llUsername = llUsername;
    this.llZhiwenLogin = llZhiwenLogin;
    this.rlDialog = rlDialog;
    this.rlIpType = rlIpType;
    this.spAccounttype = spAccounttype;
    this.spIpType = spIpType;
    this.spTradetype = spTradetype;
    this.tlLayout = tlLayout;
    this.tvAccounttype = tvAccounttype;
    this.tvCfuturesName = tvCfuturesName;
    this.tvLoginSwitch = tvLoginSwitch;
    this.tvPassword = tvPassword;
    this.tvRememberAccount = tvRememberAccount;
    this.tvSimulationAccount = tvSimulationAccount;
    this.tvTradetype = tvTradetype;
    this.tvUsername = tvUsername;
    this.tvZhiwenLogin = tvZhiwenLogin;
    this.viewLine = viewLine;
  }

  /**
   * Overrides ViewBinding with the covariant RelativeLayout return type, so callers get the root
   * as a RelativeLayout without casting.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root's layout_* attributes get no parent to resolve against and the
   * caller decides where to add the view.
   */
  @NonNull
  public static DialogTradeloginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTradeloginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so that parent can still supply layout params, while the
    // call returns the inflated root rather than parent. Attaching is then done by hand below.
    View root = inflater.inflate(R.layout.dialog_tradelogin, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attach, so a missing view is reported only after the root has already
    // been added to parent.
    return bind(root);
  }

  /**
   * Works on any inflated tree. Each child is found with ViewBindings.findChildViewById, which
   * searches beneath rootView, and is assigned to its declared type. A view of the wrong class at
   * an id therefore fails with ClassCastException instead of the missing-view error.
   */
  @NonNull
  public static DialogTradeloginBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported after the block.
    int id;
    // Any failed lookup breaks out to the error path below, with id still holding the failing
    // resource id. The block ends in a return, so control reaches the code after it only through a
    // break. For example, if cb_remember is absent, id equals R.id.cb_remember when control
    // leaves, and the message names that id even if later views are also absent.
    missingId: {
      id = R.id.atv_ip_title;
      AppCompatTextView atvIpTitle = ViewBindings.findChildViewById(rootView, id);
      if (atvIpTitle == null) {
        break missingId;
      }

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

      id = R.id.dialog_tradelogin_et_username;
      EditText dialogTradeloginEtUsername = ViewBindings.findChildViewById(rootView, id);
      if (dialogTradeloginEtUsername == null) {
        break missingId;
      }

      id = R.id.et_password;
      EditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.iv_accounttriangle;
      ImageView ivAccounttriangle = ViewBindings.findChildViewById(rootView, id);
      if (ivAccounttriangle == null) {
        break missingId;
      }

      id = R.id.iv_cancel;
      ImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.iv_ip_type;
      ImageView ivIpType = ViewBindings.findChildViewById(rootView, id);
      if (ivIpType == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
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

      id = R.id.iv_tradetriangle;
      ImageView ivTradetriangle = ViewBindings.findChildViewById(rootView, id);
      if (ivTradetriangle == null) {
        break missingId;
      }

      id = R.id.ll_accounttype;
      LinearLayout llAccounttype = ViewBindings.findChildViewById(rootView, id);
      if (llAccounttype == null) {
        break missingId;
      }

      id = R.id.ll_et_username;
      LinearLayout llEtUsername = ViewBindings.findChildViewById(rootView, id);
      if (llEtUsername == null) {
        break missingId;
      }

      id = R.id.ll_ip_root;
      LinearLayout llIpRoot = ViewBindings.findChildViewById(rootView, id);
      if (llIpRoot == null) {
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

      id = R.id.ll_tradelogin;
      LinearLayout llTradelogin = ViewBindings.findChildViewById(rootView, id);
      if (llTradelogin == null) {
        break missingId;
      }

      id = R.id.ll_tradetype;
      LinearLayout llTradetype = ViewBindings.findChildViewById(rootView, id);
      if (llTradetype == null) {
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

      // The root itself is cast here, so a root that is not a RelativeLayout throws
      // ClassCastException at this point, after the earlier lookups have all succeeded.
      RelativeLayout rlDialog = (RelativeLayout) rootView;

      id = R.id.rl_ip_type;
      RelativeLayout rlIpType = ViewBindings.findChildViewById(rootView, id);
      if (rlIpType == null) {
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

      id = R.id.tl_layout;
      TabLayout tlLayout = ViewBindings.findChildViewById(rootView, id);
      if (tlLayout == null) {
        break missingId;
      }

      id = R.id.tv_accounttype;
      AppCompatTextView tvAccounttype = ViewBindings.findChildViewById(rootView, id);
      if (tvAccounttype == null) {
        break missingId;
      }

      id = R.id.tv_cfutures_name;
      TextView tvCfuturesName = ViewBindings.findChildViewById(rootView, id);
      if (tvCfuturesName == null) {
        break missingId;
      }

      id = R.id.tv_login_switch;
      AppCompatTextView tvLoginSwitch = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginSwitch == null) {
        break missingId;
      }

      id = R.id.tv_password;
      AppCompatTextView tvPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvPassword == null) {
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

      id = R.id.tv_tradetype;
      AppCompatTextView tvTradetype = ViewBindings.findChildViewById(rootView, id);
      if (tvTradetype == null) {
        break missingId;
      }

      id = R.id.tv_username;
      AppCompatTextView tvUsername = ViewBindings.findChildViewById(rootView, id);
      if (tvUsername == null) {
        break missingId;
      }

      id = R.id.tv_zhiwen_login;
      TextView tvZhiwenLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvZhiwenLogin == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The root is cast again for the private rootView field. It is the same object already held
      // in rlDialog.
      return new DialogTradeloginBinding((RelativeLayout) rootView, atvIpTitle, btnLogin,
          cbRemember, cbRememberAccount, dialogTradeloginEtUsername, etPassword, ivAccounttriangle,
          ivCancel, ivIpType, ivSearch, ivShowAccount, ivShowPw, ivTradetriangle, llAccounttype,
          llEtUsername, llIpRoot, llPassword, llRememberAccount, llRememberPw, llTradelogin,
          llTradetype, llUsername, llZhiwenLogin, rlDialog, rlIpType, spAccounttype, spIpType,
          spTradetype, tlLayout, tvAccounttype, tvCfuturesName, tvLoginSwitch, tvPassword,
          tvRememberAccount, tvSimulationAccount, tvTradetype, tvUsername, tvZhiwenLogin, viewLine);
    }
    // Turns the numeric id into its package:type/entry name for the message. getResourceName
    // itself throws Resources.NotFoundException if the id has no name in these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException matches the @NonNull contract on every field. Callers see it at bind
    // or inflate time rather than at first use of a view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
