/*
 * Wraps the app login layout so that its 27 child views and its LinearLayout root can be reached
 * as typed fields. inflate builds the tree from R.layout.activity_applogin, attaches it to a
 * parent only on request, and passes the root to bind. bind checks the ids one at a time in a
 * fixed order and, only when every view is present, builds the instance through the private
 * constructor. A missing id ends the binding with an exception that names that id. Field types
 * follow this layout alone, so a name shared with another binding class, such as tvPhone, can
 * carry a different type.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalverix.android.common.view.AccessLinkTextView;
import com.dalverix.android.me.R;

public final class ActivityApploginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as the project's AccessLinkTextView, so the view at this id must be that class or one
   * derived from it for the assignment in bind to succeed.
   */
  @NonNull
  public final AccessLinkTextView activityApploginAgreementContent;

  /**
   * Typed only as View, so any kind of view with this id passes the lookup. Callers get just the
   * View methods unless they cast the field themselves.
   */
  @NonNull
  public final View activityApploginCheck;

  @NonNull
  public final LinearLayout activityApploginCheckRoom;

  /**
   * Declared as TextView, so the layout may place any TextView subclass at this id and it will
   * still bind.
   */
  @NonNull
  public final TextView btnLogin;

  @NonNull
  public final EditText etAccount;

  @NonNull
  public final EditText etAuthcode;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final EditText etRandomcode;

  @NonNull
  public final ImageView ivCheckRandomcode;

  @NonNull
  public final AppCompatImageView ivFacebook;

  @NonNull
  public final ImageView ivFinish;

  @NonNull
  public final AppCompatImageView ivGoogleplus;

  @NonNull
  public final ImageView ivHideorshowPw;

  @NonNull
  public final AppCompatImageView ivOther;

  @NonNull
  public final AppCompatImageView ivQq;

  @NonNull
  public final ImageView ivRandomcode;

  @NonNull
  public final AppCompatImageView ivWebo;

  @NonNull
  public final AppCompatImageView ivWechat;

  @NonNull
  public final LinearLayout llCode;

  @NonNull
  public final LinearLayout llPassword;

  /**
   * Unlike the other ll fields in this class, which are plain LinearLayout, this one is a
   * LinearLayoutCompat, so the two kinds are not interchangeable when a caller assigns them.
   */
  @NonNull
  public final LinearLayoutCompat llPhone;

  @NonNull
  public final LinearLayout llRandomcode;

  @NonNull
  public final TextView tvCodeLogin;

  @NonNull
  public final TextView tvForgetpw;

  @NonNull
  public final TextView tvGetauthcode;

  /**
   * Here tvPhone is a read-only AppCompatTextView, unlike the editable tvPhone field in the
   * account security binding.
   */
  @NonNull
  public final AppCompatTextView tvPhone;

  @NonNull
  public final AppCompatTextView tvRegister;

  /**
   * Reached only from bind, after all 27 lookups have returned non-null views. The argument order
   * must match the field order it assigns.
   */
  private ActivityApploginBinding(@NonNull LinearLayout rootView,
      @NonNull AccessLinkTextView activityApploginAgreementContent,
      @NonNull View activityApploginCheck, @NonNull LinearLayout activityApploginCheckRoom,
      @NonNull TextView btnLogin, @NonNull EditText etAccount, @NonNull EditText etAuthcode,
      @NonNull EditText etPassword, @NonNull EditText etRandomcode,
      @NonNull ImageView ivCheckRandomcode, @NonNull AppCompatImageView ivFacebook,
      @NonNull ImageView ivFinish, @NonNull AppCompatImageView ivGoogleplus,
      @NonNull ImageView ivHideorshowPw, @NonNull AppCompatImageView ivOther,
      @NonNull AppCompatImageView ivQq, @NonNull ImageView ivRandomcode,
      @NonNull AppCompatImageView ivWebo, @NonNull AppCompatImageView ivWechat,
      @NonNull LinearLayout llCode, @NonNull LinearLayout llPassword,
      @NonNull LinearLayoutCompat llPhone, @NonNull LinearLayout llRandomcode,
      @NonNull TextView tvCodeLogin, @NonNull TextView tvForgetpw, @NonNull TextView tvGetauthcode,
      @NonNull AppCompatTextView tvPhone, @NonNull AppCompatTextView tvRegister) {
    this.rootView = rootView;
    this.activityApploginAgreementContent = activityApploginAgreementContent;
    this.activityApploginCheck = activityApploginCheck;
    this.activityApploginCheckRoom = activityApploginCheckRoom;
    this.btnLogin = btnLogin;
    this.etAccount = etAccount;
    this.etAuthcode = etAuthcode;
    this.etPassword = etPassword;
    this.etRandomcode = etRandomcode;
    this.ivCheckRandomcode = ivCheckRandomcode;
    this.ivFacebook = ivFacebook;
    this.ivFinish = ivFinish;
    this.ivGoogleplus = ivGoogleplus;
    this.ivHideorshowPw = ivHideorshowPw;
    this.ivOther = ivOther;
    this.ivQq = ivQq;
    this.ivRandomcode = ivRandomcode;
    this.ivWebo = ivWebo;
    this.ivWechat = ivWechat;
    this.llCode = llCode;
    this.llPassword = llPassword;
    this.llPhone = llPhone;
    this.llRandomcode = llRandomcode;
    this.tvCodeLogin = tvCodeLogin;
    this.tvForgetpw = tvForgetpw;
    this.tvGetauthcode = tvGetauthcode;
    this.tvPhone = tvPhone;
    this.tvRegister = tvRegister;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityApploginBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the caller decides where the returned root
    // goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityApploginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment through the inflater is always off. The parent only supplies layout params, which
    // keeps the returned root equal to the inflated layout top rather than the parent.
    View root = inflater.inflate(R.layout.activity_applogin, parent, false);
    // Requesting attachment with a null parent throws NullPointerException from addView before
    // bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after any attachment, so a missing view still throws even though the tree may already
    // sit inside the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityApploginBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Every lookup first overwrites id, so when a break happens, id holds the view that was not
    // found. For example, if the first five views exist but et_authcode does not, the break after
    // the sixth lookup leaves id equal to R.id.et_authcode, and no further ids are checked.
    missingId: {
      id = R.id.activity_applogin_agreement_content;
      // The unchecked generic return is cast on assignment, so a view of an unrelated class at
      // this id throws ClassCastException instead of taking the missing-id branch.
      AccessLinkTextView activityApploginAgreementContent = ViewBindings.findChildViewById(rootView, id);
      if (activityApploginAgreementContent == null) {
        break missingId;
      }

      id = R.id.activity_applogin_check;
      // Because the target type is View, this lookup can fail only when the id is absent, never
      // because of the view's class.
      View activityApploginCheck = ViewBindings.findChildViewById(rootView, id);
      if (activityApploginCheck == null) {
        break missingId;
      }

      id = R.id.activity_applogin_check_room;
      LinearLayout activityApploginCheckRoom = ViewBindings.findChildViewById(rootView, id);
      if (activityApploginCheckRoom == null) {
        break missingId;
      }

      id = R.id.btn_login;
      TextView btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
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

      id = R.id.et_password;
      EditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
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

      id = R.id.iv_facebook;
      AppCompatImageView ivFacebook = ViewBindings.findChildViewById(rootView, id);
      if (ivFacebook == null) {
        break missingId;
      }

      id = R.id.iv_finish;
      ImageView ivFinish = ViewBindings.findChildViewById(rootView, id);
      if (ivFinish == null) {
        break missingId;
      }

      id = R.id.iv_googleplus;
      AppCompatImageView ivGoogleplus = ViewBindings.findChildViewById(rootView, id);
      if (ivGoogleplus == null) {
        break missingId;
      }

      id = R.id.iv_hideorshow_pw;
      ImageView ivHideorshowPw = ViewBindings.findChildViewById(rootView, id);
      if (ivHideorshowPw == null) {
        break missingId;
      }

      id = R.id.iv_other;
      AppCompatImageView ivOther = ViewBindings.findChildViewById(rootView, id);
      if (ivOther == null) {
        break missingId;
      }

      id = R.id.iv_qq;
      AppCompatImageView ivQq = ViewBindings.findChildViewById(rootView, id);
      if (ivQq == null) {
        break missingId;
      }

      id = R.id.iv_randomcode;
      ImageView ivRandomcode = ViewBindings.findChildViewById(rootView, id);
      if (ivRandomcode == null) {
        break missingId;
      }

      id = R.id.iv_webo;
      AppCompatImageView ivWebo = ViewBindings.findChildViewById(rootView, id);
      if (ivWebo == null) {
        break missingId;
      }

      id = R.id.iv_wechat;
      AppCompatImageView ivWechat = ViewBindings.findChildViewById(rootView, id);
      if (ivWechat == null) {
        break missingId;
      }

      id = R.id.ll_code;
      LinearLayout llCode = ViewBindings.findChildViewById(rootView, id);
      if (llCode == null) {
        break missingId;
      }

      id = R.id.ll_password;
      LinearLayout llPassword = ViewBindings.findChildViewById(rootView, id);
      if (llPassword == null) {
        break missingId;
      }

      id = R.id.ll_phone;
      // The declared type must match the layout, since the cast to LinearLayoutCompat happens on
      // assignment here.
      LinearLayoutCompat llPhone = ViewBindings.findChildViewById(rootView, id);
      if (llPhone == null) {
        break missingId;
      }

      id = R.id.ll_randomcode;
      LinearLayout llRandomcode = ViewBindings.findChildViewById(rootView, id);
      if (llRandomcode == null) {
        break missingId;
      }

      id = R.id.tv_code_login;
      TextView tvCodeLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvCodeLogin == null) {
        break missingId;
      }

      id = R.id.tv_forgetpw;
      TextView tvForgetpw = ViewBindings.findChildViewById(rootView, id);
      if (tvForgetpw == null) {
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

      id = R.id.tv_register;
      AppCompatTextView tvRegister = ViewBindings.findChildViewById(rootView, id);
      if (tvRegister == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so the layout's top element must be a LinearLayout or
      // one of its subclasses. Otherwise this step throws even though all children were found.
      return new ActivityApploginBinding((LinearLayout) rootView, activityApploginAgreementContent,
          activityApploginCheck, activityApploginCheckRoom, btnLogin, etAccount, etAuthcode,
          etPassword, etRandomcode, ivCheckRandomcode, ivFacebook, ivFinish, ivGoogleplus,
          ivHideorshowPw, ivOther, ivQq, ivRandomcode, ivWebo, ivWechat, llCode, llPassword, llPhone,
          llRandomcode, tvCodeLogin, tvForgetpw, tvGetauthcode, tvPhone, tvRegister);
    }
    // Resolves the stored id to its full resource name so that the message identifies which
    // required view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as a NullPointerException carrying that name, so a layout and binding that disagree
    // fail as soon as bind is called rather than when a field is used later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
