/*
 * Binds the views of the activity_resetpw layout into final typed fields along the same path:
 * either inflate method builds the tree and passes its root to bind, which looks up seven required
 * children by id and constructs the binding only after all are found. A missing child stops bind
 * with a NullPointerException naming its resource id, and a root that is not a LinearLayout fails
 * the final cast.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalverix.android.me.R;

public final class ActivityResetpwBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnFindpw;

  @NonNull
  public final EditText etNewpw;

  @NonNull
  public final EditText etNewpw2;

  @NonNull
  public final ImageView ivEye;

  @NonNull
  public final ImageView ivFinish;

  @NonNull
  public final ImageView ivHideorshowPw;

  @NonNull
  public final LinearLayout llPassword;

  private ActivityResetpwBinding(@NonNull LinearLayout rootView, @NonNull TextView btnFindpw,
      @NonNull EditText etNewpw, @NonNull EditText etNewpw2, @NonNull ImageView ivEye,
      @NonNull ImageView ivFinish, @NonNull ImageView ivHideorshowPw,
      @NonNull LinearLayout llPassword) {
    this.rootView = rootView;
    this.btnFindpw = btnFindpw;
    this.etNewpw = etNewpw;
    this.etNewpw2 = etNewpw2;
    this.ivEye = ivEye;
    this.ivFinish = ivFinish;
    this.ivHideorshowPw = ivHideorshowPw;
    this.llPassword = llPassword;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityResetpwBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and no attachment leave the returned root detached and without container
    // layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityResetpwBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps root as the layout's own root view; attaching is done separately below so bind
    // receives that view and not the parent.
    View root = inflater.inflate(R.layout.activity_resetpw, parent, false);
    // attachToParent true with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityResetpwBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    // id is overwritten before each lookup, so at a break it names the view just found missing;
    // e.g. with btn_findpw, et_newpw and et_newpw2 present but iv_eye absent, the message reports
    // iv_eye.
    missingId: {
      id = R.id.btn_findpw;
      TextView btnFindpw = ViewBindings.findChildViewById(rootView, id);
      if (btnFindpw == null) {
        break missingId;
      }

      id = R.id.et_newpw;
      EditText etNewpw = ViewBindings.findChildViewById(rootView, id);
      if (etNewpw == null) {
        break missingId;
      }

      id = R.id.et_newpw2;
      EditText etNewpw2 = ViewBindings.findChildViewById(rootView, id);
      if (etNewpw2 == null) {
        break missingId;
      }

      id = R.id.iv_eye;
      ImageView ivEye = ViewBindings.findChildViewById(rootView, id);
      if (ivEye == null) {
        break missingId;
      }

      id = R.id.iv_finish;
      ImageView ivFinish = ViewBindings.findChildViewById(rootView, id);
      if (ivFinish == null) {
        break missingId;
      }

      id = R.id.iv_hideorshow_pw;
      ImageView ivHideorshowPw = ViewBindings.findChildViewById(rootView, id);
      if (ivHideorshowPw == null) {
        break missingId;
      }

      // Here ll_password must be a LinearLayout; a view of another class under this id makes the
      // assignment throw ClassCastException.
      id = R.id.ll_password;
      LinearLayout llPassword = ViewBindings.findChildViewById(rootView, id);
      if (llPassword == null) {
        break missingId;
      }

      return new ActivityResetpwBinding((LinearLayout) rootView, btnFindpw, etNewpw, etNewpw2, ivEye,
          ivFinish, ivHideorshowPw, llPassword);
    }
    // The numeric id becomes its package:type/entry name so the exception text identifies the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
