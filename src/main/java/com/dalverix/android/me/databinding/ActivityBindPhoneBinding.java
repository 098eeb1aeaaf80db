/*
 * Wraps the activity_bind_phone layout: a LinearLayout root plus twelve required children, namely
 * three EditText fields, three ImageViews, three layouts and three text views. Control always ends
 * in bind. The one-argument inflate calls the three-argument one, which inflates the layout and
 * calls bind, and bind either returns a fully populated instance or throws. Eleven of its ids are
 * the same R.id constants that ActivityAppregisterBinding looks up, with tv_bind added, but each
 * class searches only under the root it is given.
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

public final class ActivityBindPhoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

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
  public final TextView tvBind;

  @NonNull
  public final TextView tvGetauthcode;

  @NonNull
  public final AppCompatTextView tvPhone;

  /**
   * Reached only from bind, after all twelve lookups have returned non-null views; nothing here
   * rechecks them.
   */
  private ActivityBindPhoneBinding(@NonNull LinearLayout rootView, @NonNull EditText etAccount,
      @NonNull EditText etAuthcode, @NonNull EditText etRandomcode,
      @NonNull ImageView ivCheckRandomcode, @NonNull ImageView ivFinish,
      @NonNull ImageView ivRandomcode, @NonNull LinearLayout llCode,
      @NonNull LinearLayoutCompat llPhone, @NonNull LinearLayout llRandomcode,
      @NonNull TextView tvBind, @NonNull TextView tvGetauthcode, @NonNull AppCompatTextView tvPhone) {
    this.rootView = rootView;
    this.etAccount = etAccount;
    this.etAuthcode = etAuthcode;
    this.etRandomcode = etRandomcode;
    this.ivCheckRandomcode = ivCheckRandomcode;
    this.ivFinish = ivFinish;
    this.ivRandomcode = ivRandomcode;
    this.llCode = llCode;
    this.llPhone = llPhone;
    this.llRandomcode = llRandomcode;
    this.tvBind = tvBind;
    this.tvGetauthcode = tvGetauthcode;
    this.tvPhone = tvPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBindPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and does not attach, so the root's layout params from its XML attributes are
    // not generated.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBindPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the return value is the inflated root, not the parent, which is
    // what bind needs; the parent only helps build layout params.
    View root = inflater.inflate(R.layout.activity_bind_phone, parent, false);
    if (attachToParent) {
      // Callers must supply a parent when passing true, because addView is invoked on it without a
      // check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBindPhoneBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    // Each step sets id before searching, so on any break the variable holds the id of the view
    // that was not found.
    missingId: {
      id = R.id.et_account;
      // findChildViewById returns a generic type, so a layout view of an incompatible class fails
      // on this assignment with a ClassCastException, not through the labeled break.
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

      id = R.id.tv_bind;
      TextView tvBind = ViewBindings.findChildViewById(rootView, id);
      if (tvBind == null) {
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

      // The root passed to bind must be a LinearLayout; a different root class fails this cast
      // even when every child was found.
      return new ActivityBindPhoneBinding((LinearLayout) rootView, etAccount, etAuthcode,
          etRandomcode, ivCheckRandomcode, ivFinish, ivRandomcode, llCode, llPhone, llRandomcode,
          tvBind, tvGetauthcode, tvPhone);
    }
    // Example: if tv_bind is absent, the first nine lookups succeed and id is R.id.tv_bind. The
    // message ends with that id's full resource name, and tv_getauthcode and tv_phone are never
    // checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
