/*
 * Binds the layout fragment_synthesize_trade_login_fragment under a LinearLayout root, exposing
 * thirty-six public final view fields. Thirty-five of them are found by id; the thirty-sixth is
 * the root itself. Both inflate overloads funnel into bind, which checks the ids one after another
 * in a fixed order. It constructs the binding only when every one is found, and otherwise throws a
 * NullPointerException naming the first missing id. Callers take the inflated tree from getRoot
 * and reach widgets through the fields, which are assigned once and never change.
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

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalverix.android.common.view.tablayout.TabLayout;
import com.drateren.newmtrader.R;

/**
 * A view binding class for the layout file {@code fragment_synthesize_trade_login_fragment.xml}.
 */
public final class FragmentSynthesizeTradeLoginFragmentBinding implements ViewBinding {
    /**
     * Same object as llLoginpager; kept private and exposed through getRoot with the LinearLayout
     * type.
     */
    private final LinearLayout rootView;

    /**
     * The five AppCompatTextView fields are typed to the AppCompat class. The view under each of
     * those ids must be that class or a subclass, or the typed assignment in bind throws
     * ClassCastException.
     */
    public final AppCompatTextView atvAccounttype;

    public final AppCompatTextView atvIpTitle;

    public final AppCompatTextView atvPassword;

    public final AppCompatTextView atvTradetype;

    public final AppCompatTextView atvUsername;

    public final Button btnLogin;

    public final CheckBox cbRemember;

    public final CheckBox cbRememberAccount;

    /**
     * bind checks only that each id exists in the tree, not whether the view is visible. A hidden
     * EditText such as the one under et_zhiwen_password still satisfies it and is still required.
     */
    public final EditText etPassword;

    public final EditText etUsername;

    public final EditText etZhiwenPassword;

    public final ImageView ivAccounttype;

    public final ImageView ivIpType;

    public final ImageView ivShowAccount;

    public final ImageView ivShowPw;

    public final ImageView ivTradetype;

    public final LinearLayout llIpRoot;

    /**
     * Not searched for by id: bind assigns the root view itself here, so this is the same object
     * getRoot returns.
     */
    public final LinearLayout llLoginpager;

    public final LinearLayout llLoginview;

    public final LinearLayout llPassword;

    public final LinearLayout llRememberAccount;

    public final LinearLayout llRememberPw;

    public final LinearLayout llTradetypeRoot;

    public final LinearLayout llUsername;

    public final LinearLayout llZhiwenLogin;

    /**
     * Both RelativeLayout fields must really be RelativeLayouts in the layout, since bind's typed
     * assignment checks the class.
     */
    public final RelativeLayout rlIpType;

    public final RelativeLayout rlTradetype;

    /**
     * This class sets no adapter, selection or listener on the three Spinner fields; it only hands
     * out the instances found in the tree.
     */
    public final Spinner spAccounttype;

    public final Spinner spIpType;

    public final Spinner spTradetype;

    /**
     * Typed to the TabLayout from com.dalverix.android.common.view.tablayout, not a platform
     * class. The view under tl_layout must be that class or a subclass.
     */
    public final TabLayout tlLayout;

    public final TextView tvAccounttype;

    public final TextView tvRememberAccount;

    public final TextView tvSimulationAccount;

    public final TextView tvTip;

    public final TextView tvZhiwenLogin;

    /**
     * Private; in this class its only caller is bind, after every argument has been found, which
     * is what keeps all public fields non-null.
     */
    private FragmentSynthesizeTradeLoginFragmentBinding(LinearLayout rootView,
            AppCompatTextView atvAccounttype, AppCompatTextView atvIpTitle,
            AppCompatTextView atvPassword, AppCompatTextView atvTradetype,
            AppCompatTextView atvUsername, Button btnLogin, CheckBox cbRemember,
            CheckBox cbRememberAccount, EditText etPassword, EditText etUsername,
            EditText etZhiwenPassword, ImageView ivAccounttype, ImageView ivIpType,
            ImageView ivShowAccount, ImageView ivShowPw, ImageView ivTradetype,
            LinearLayout llIpRoot, LinearLayout llLoginpager, LinearLayout llLoginview,
            LinearLayout llPassword, LinearLayout llRememberAccount, LinearLayout llRememberPw,
            LinearLayout llTradetypeRoot, LinearLayout llUsername, LinearLayout llZhiwenLogin,
            RelativeLayout rlIpType, RelativeLayout rlTradetype, Spinner spAccounttype,
            Spinner spIpType, Spinner spTradetype, TabLayout tlLayout, TextView tvAccounttype,
            TextView tvRememberAccount, TextView tvSimulationAccount, TextView tvTip,
            TextView tvZhiwenLogin) {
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
        this.tlLayout = tlLayout;
        this.tvAccounttype = tvAccounttype;
        this.tvRememberAccount = tvRememberAccount;
        this.tvSimulationAccount = tvSimulationAccount;
        this.tvTip = tvTip;
        this.tvZhiwenLogin = tvZhiwenLogin;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentSynthesizeTradeLoginFragmentBinding inflate(
            LayoutInflater inflater) {
        // With no parent, the root's layout_* attributes have nothing to resolve against, so a
        // caller adding the root later supplies its own layout parameters.
        return inflate(inflater, null, false);
    }

    public static FragmentSynthesizeTradeLoginFragmentBinding inflate(
            LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent is given to the inflater only so the root's layout parameters can be built
        // for it. Attachment is left to the step below.
        View root = inflater.inflate(R.layout.fragment_synthesize_trade_login_fragment, parent, false);
        if (attachToParent) {
            // parent must be non-null on this path, or addView throws NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Accepts any View but needs a LinearLayout holding all thirty-five ids. A root of another
     * type gets ClassCastException at the llLoginpager step if the first seventeen lookups pass.
     * If one of those seventeen is missing, it gets the missing-id error instead.
     */
    public static FragmentSynthesizeTradeLoginFragmentBinding bind(View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // The labeled block is the failure path. Any null breaks out with id still set to the id
        // just searched, and the code after the block turns that id into the error message.
        missingId: {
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

            // Lookups run in field order, so when several ids are missing the message names the
            // earliest. For example, if both btn_login and tv_tip are absent, it reports btn_login
            // and tv_tip is never searched.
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

            // No id is set or searched here; the root is cast directly. id still holds
            // R.id.ll_ip_root, and this step can never produce the missing-id error.
            LinearLayout llLoginpager = (LinearLayout) rootView;

            // Lookups resume after the root cast, and id again tracks the view being searched.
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

            id = R.id.tl_layout;
            // If a view of another class sits under tl_layout, this typed assignment throws
            // ClassCastException rather than the missing-id error.
            TabLayout tlLayout = ViewBindings.findChildViewById(rootView, id);
            if (tlLayout == null) {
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

            // Reached only when all thirty-five lookups succeeded. rootView is cast again and also
            // passed as llLoginpager, so both fields receive the same object.
            return new FragmentSynthesizeTradeLoginFragmentBinding((LinearLayout) rootView,
                    atvAccounttype, atvIpTitle, atvPassword, atvTradetype, atvUsername, btnLogin,
                    cbRemember, cbRememberAccount, etPassword, etUsername, etZhiwenPassword,
                    ivAccounttype, ivIpType, ivShowAccount, ivShowPw, ivTradetype, llIpRoot,
                    llLoginpager, llLoginview, llPassword, llRememberAccount, llRememberPw,
                    llTradetypeRoot, llUsername, llZhiwenLogin, rlIpType, rlTradetype,
                    spAccounttype, spIpType, spTradetype, tlLayout, tvAccounttype,
                    tvRememberAccount, tvSimulationAccount, tvTip, tvZhiwenLogin);
        }
        // getResourceName returns the package:type/entry form, so a missing tv_tip yields a
        // message ending in id/tv_tip. It throws Resources.NotFoundException if the id is not in
        // the resource table.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
