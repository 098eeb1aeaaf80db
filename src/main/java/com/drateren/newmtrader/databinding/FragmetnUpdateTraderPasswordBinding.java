/*
 * Binds the fragmetn_update_trader_password layout, whose root is a FrameLayout, to typed fields.
 * Either inflate overload builds the view tree and passes its root to bind. bind looks up 26
 * required children by id in a fixed order, then hands them and the root to the private
 * constructor. Callers that already hold the view can call bind directly. All fields are final and
 * set once, and a missing child stops binding with a NullPointerException naming the first absent
 * id.
 */
package com.drateren.newmtrader.databinding;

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

import com.drateren.newmtrader.R;

public final class FragmetnUpdateTraderPasswordBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned as is by getRoot; every other field except layout holds a
   * view found beneath it.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView btConfirm;

  @NonNull
  public final TextView btPasswd;

  @NonNull
  public final TextView btQa;

  @NonNull
  public final EditText etContext;

  @NonNull
  public final EditText etNewPasswd;

  @NonNull
  public final EditText etNewRepasswd;

  @NonNull
  public final EditText etOldPasswd;

  @NonNull
  public final EditText etPyPasswd;

  @NonNull
  public final LinearLayout fragmentUpdateTraderPasswordTabtitle;

  @NonNull
  public final ImageView ivLoading;

  /**
   * Refers to the same FrameLayout object as rootView, because bind takes it by casting the root
   * rather than by a child lookup.
   */
  @NonNull
  public final FrameLayout layout;

  @NonNull
  public final LinearLayout llLaoding;

  @NonNull
  public final LinearLayout llPasswd;

  @NonNull
  public final LinearLayout llPyPassword;

  @NonNull
  public final LinearLayout llQa;

  @NonNull
  public final Spinner spQa;

  @NonNull
  public final TextView tipPass;

  @NonNull
  public final AppCompatTextView tvContext;

  @NonNull
  public final TextView tvLaodMsg;

  @NonNull
  public final TextView tvLoginAccount;

  @NonNull
  public final AppCompatTextView tvNewPasswd;

  @NonNull
  public final AppCompatTextView tvNewRepassword;

  @NonNull
  public final AppCompatTextView tvOldPasswd;

  @NonNull
  public final AppCompatTextView tvPasswordAccount;

  @NonNull
  public final AppCompatTextView tvPyPassword;

  @NonNull
  public final AppCompatTextView tvPySq;

  @NonNull
  public final TextView tvReload;

  /**
   * Only bind calls this, and only after every lookup has returned a view, so no argument is null
   * here. It stores references and does not touch the views.
   */
  private FragmetnUpdateTraderPasswordBinding(@NonNull FrameLayout rootView,
      @NonNull TextView btConfirm, @NonNull TextView btPasswd, @NonNull TextView btQa,
      @NonNull EditText etContext, @NonNull EditText etNewPasswd, @NonNull EditText etNewRepasswd,
      @NonNull EditText etOldPasswd, @NonNull EditText etPyPasswd,
      @NonNull LinearLayout fragmentUpdateTraderPasswordTabtitle, @NonNull ImageView ivLoading,
      @NonNull FrameLayout layout, @NonNull LinearLayout llLaoding, @NonNull LinearLayout llPasswd,
      @NonNull LinearLayout llPyPassword, @NonNull LinearLayout llQa, @NonNull Spinner spQa,
      @NonNull TextView tipPass, @NonNull AppCompatTextView tvContext, @NonNull TextView tvLaodMsg,
      @NonNull TextView tvLoginAccount, @NonNull AppCompatTextView tvNewPasswd,
      @NonNull AppCompatTextView tvNewRepassword, @NonNull AppCompatTextView tvOldPasswd,
      @NonNull AppCompatTextView tvPasswordAccount, @NonNull AppCompatTextView tvPyPassword,
      @NonNull AppCompatTextView tvPySq, @NonNull TextView tvReload) {
    this.rootView = rootView;
    this.btConfirm = btConfirm;
    this.btPasswd = btPasswd;
    this.btQa = btQa;
    this.etContext = etContext;
    this.etNewPasswd = etNewPasswd;
    this.etNewRepasswd = etNewRepasswd;
    this.etOldPasswd = etOldPasswd;
    this.etPyPasswd = etPyPasswd;
    this.fragmentUpdateTraderPasswordTabtitle = fragmentUpdateTraderPasswordTabtitle;
    this.ivLoading = ivLoading;
    this.layout = layout;
    this.llLaoding = llLaoding;
    this.llPasswd = llPasswd;
    this.llPyPassword = llPyPassword;
    this.llQa = llQa;
    this.spQa = spQa;
    this.tipPass = tipPass;
    this.tvContext = tvContext;
    this.tvLaodMsg = tvLaodMsg;
    this.tvLoginAccount = tvLoginAccount;
    this.tvNewPasswd = tvNewPasswd;
    this.tvNewRepassword = tvNewRepassword;
    this.tvOldPasswd = tvOldPasswd;
    this.tvPasswordAccount = tvPasswordAccount;
    this.tvPyPassword = tvPyPassword;
    this.tvPySq = tvPySq;
    this.tvReload = tvReload;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's own layout attributes get no parent layout params to
   * resolve against, and nothing is attached.
   */
  @NonNull
  public static FragmetnUpdateTraderPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always given attachToRoot false, because with true it returns the parent
   * instead of the new root and bind would search the wrong view. Passing parent still lets the
   * root's layout params be built for that container. When attachToParent is true, the root is
   * added by hand, and parent must then be non-null because addView is called on it.
   */
  @NonNull
  public static FragmetnUpdateTraderPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragmetn_update_trader_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView may come from any source whose tree holds these ids, but it must be a FrameLayout,
   * since it is cast both for layout and for the stored root.
   */
  @NonNull
  public static FragmetnUpdateTraderPasswordBinding bind(@NonNull View rootView) {
    // Each failed lookup leaves the block with the id of the first missing view.
    int id;
    // The labeled block lets every failed check jump to the single throw after it. Falling through
    // to the return means all 26 lookups found a view.
    missingId: {
      id = R.id.bt_confirm;
      // findChildViewById searches below rootView, not rootView itself, and yields null when no
      // descendant has the id. A view of an incompatible class under the id fails with
      // ClassCastException at the assignment, not with null.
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

      id = R.id.fragment_update_trader_password_tabtitle;
      LinearLayout fragmentUpdateTraderPasswordTabtitle = ViewBindings.findChildViewById(rootView, id);
      if (fragmentUpdateTraderPasswordTabtitle == null) {
        break missingId;
      }

      id = R.id.iv_loading;
      ImageView ivLoading = ViewBindings.findChildViewById(rootView, id);
      if (ivLoading == null) {
        break missingId;
      }

      // The root serves as layout. A child lookup could not return it, since the search skips the
      // root. This cast runs after the ten earlier lookups, so a missing earlier child is reported
      // before a wrong root type.
      FrameLayout layout = (FrameLayout) rootView;

      id = R.id.ll_laoding;
      LinearLayout llLaoding = ViewBindings.findChildViewById(rootView, id);
      if (llLaoding == null) {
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
      TextView tvLaodMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvLaodMsg == null) {
        break missingId;
      }

      id = R.id.tv_login_account;
      TextView tvLoginAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginAccount == null) {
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

      id = R.id.tv_password_account;
      AppCompatTextView tvPasswordAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvPasswordAccount == null) {
        break missingId;
      }

      id = R.id.tv_py_password;
      AppCompatTextView tvPyPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvPyPassword == null) {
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

      // Arguments must follow the constructor's parameter order exactly. Many neighbours share a
      // type, such as the three button TextViews, so a swap would still compile but bind fields to
      // the wrong views.
      return new FragmetnUpdateTraderPasswordBinding((FrameLayout) rootView, btConfirm, btPasswd,
          btQa, etContext, etNewPasswd, etNewRepasswd, etOldPasswd, etPyPasswd,
          fragmentUpdateTraderPasswordTabtitle, ivLoading, layout, llLaoding, llPasswd, llPyPassword,
          llQa, spQa, tipPass, tvContext, tvLaodMsg, tvLoginAccount, tvNewPasswd, tvNewRepassword,
          tvOldPasswd, tvPasswordAccount, tvPyPassword, tvPySq, tvReload);
    }
    // Reached only by a break, with id still holding the resource that failed. For example, if
    // tv_reload alone is absent, the 25 earlier lookups pass and the name resolves to
    // com.drateren.newmtrader:id/tv_reload.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means a caller never receives a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
