/*
 * Gives typed, final references to the views of the activity_forgetpassword layout so callers use
 * fields instead of repeated id lookups. Either inflate method builds the tree from
 * R.layout.activity_forgetpassword and passes its root to bind, which also accepts a tree inflated
 * elsewhere. bind looks up each required child by id in a fixed order and calls the private
 * constructor only after every lookup succeeds, so no instance holds a null field. The first
 * absent child ends bind with a NullPointerException naming its resource id.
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

public final class ActivityForgetpasswordBinding implements ViewBinding {
  /**
   * Root of the bound tree, exposed through getRoot; bind casts the passed view to LinearLayout,
   * so a root of another type fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnFindpw;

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
   * Stores the views without checking them; they are non-null because bind reaches this call only
   * when no lookup broke out.
   */
  private ActivityForgetpasswordBinding(@NonNull LinearLayout rootView, @NonNull TextView btnFindpw,
      @NonNull EditText etAccount, @NonNull EditText etAuthcode, @NonNull EditText etRandomcode,
      @NonNull ImageView ivCheckRandomcode, @NonNull ImageView ivFinish,
      @NonNull ImageView ivRandomcode, @NonNull LinearLayout llCode,
      @NonNull LinearLayoutCompat llPhone, @NonNull LinearLayout llRandomcode,
      @NonNull TextView tvGetauthcode, @NonNull AppCompatTextView tvPhone) {
    this.rootView = rootView;
    this.btnFindpw = btnFindpw;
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
  public static ActivityForgetpasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root is neither attached nor given layout parameters from a
    // container, so placing it is left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForgetpasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, because with true the inflater would return
    // the parent rather than the layout root that bind expects; the parent here only supplies the
    // root's layout parameters.
    View root = inflater.inflate(R.layout.activity_forgetpassword, parent, false);
    // A true attachToParent needs a non-null parent, otherwise addView throws NullPointerException
    // before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForgetpasswordBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    // Lookups run in the order written, so with several views absent the reported id is the first
    // one checked; e.g. with btn_findpw present but et_account and et_authcode both absent, id
    // holds R.id.et_account at the break.
    missingId: {
      id = R.id.btn_findpw;
      // findChildViewById returns its match as the declared local type, so a view with this id but
      // of another class throws ClassCastException here instead of reaching the break.
      TextView btnFindpw = ViewBindings.findChildViewById(rootView, id);
      if (btnFindpw == null) {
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

      return new ActivityForgetpasswordBinding((LinearLayout) rootView, btnFindpw, etAccount,
          etAuthcode, etRandomcode, ivCheckRandomcode, ivFinish, ivRandomcode, llCode, llPhone,
          llRandomcode, tvGetauthcode, tvPhone);
    }
    // getResourceName turns the numeric id into a readable package:type/entry name, such as one
    // ending in id/et_account, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull result: a caller never gets a partly
    // bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
