/*
 * Wraps the account security layout so its views can be reached as typed fields instead of
 * repeated id lookups. inflate builds the view tree from R.layout.activity_account_security and
 * then passes the root to bind. bind looks up each required child by id and, only when all sixteen
 * are present, hands them to the private constructor. As a result, any instance that exists holds
 * a non-null reference for every field. A layout that lacks one of these ids makes bind throw
 * instead of returning a partly filled object.
 */
package com.dalverix.android.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalverix.android.me.R;

public final class ActivityAccountSecurityBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView ivEye;

  @NonNull
  public final LinearLayoutCompat llFacebook;

  @NonNull
  public final LinearLayoutCompat llGoogleplus;

  @NonNull
  public final LinearLayoutCompat llPassword;

  @NonNull
  public final LinearLayoutCompat llQq;

  @NonNull
  public final LinearLayoutCompat llUnsubscribe;

  @NonNull
  public final LinearLayoutCompat llWechat;

  @NonNull
  public final LinearLayoutCompat llWeibo;

  @NonNull
  public final AppCompatTextView tvFacebook;

  @NonNull
  public final AppCompatTextView tvGoogleplus;

  @NonNull
  public final AppCompatTextView tvPassword;

  /**
   * The tv prefix is not a guide to the type here: this view is bound as an AppCompatEditText, so
   * callers can read and change its text as an editable field.
   */
  @NonNull
  public final AppCompatEditText tvPhone;

  @NonNull
  public final AppCompatTextView tvQq;

  @NonNull
  public final AppCompatTextView tvUnsubscribe;

  @NonNull
  public final AppCompatTextView tvWechat;

  @NonNull
  public final AppCompatTextView tvWeibo;

  /**
   * Private, so bind is the only way to obtain an instance, and it only gets here after every
   * lookup has succeeded.
   */
  private ActivityAccountSecurityBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView ivEye, @NonNull LinearLayoutCompat llFacebook,
      @NonNull LinearLayoutCompat llGoogleplus, @NonNull LinearLayoutCompat llPassword,
      @NonNull LinearLayoutCompat llQq, @NonNull LinearLayoutCompat llUnsubscribe,
      @NonNull LinearLayoutCompat llWechat, @NonNull LinearLayoutCompat llWeibo,
      @NonNull AppCompatTextView tvFacebook, @NonNull AppCompatTextView tvGoogleplus,
      @NonNull AppCompatTextView tvPassword, @NonNull AppCompatEditText tvPhone,
      @NonNull AppCompatTextView tvQq, @NonNull AppCompatTextView tvUnsubscribe,
      @NonNull AppCompatTextView tvWechat, @NonNull AppCompatTextView tvWeibo) {
    this.rootView = rootView;
    this.ivEye = ivEye;
    this.llFacebook = llFacebook;
    this.llGoogleplus = llGoogleplus;
    this.llPassword = llPassword;
    this.llQq = llQq;
    this.llUnsubscribe = llUnsubscribe;
    this.llWechat = llWechat;
    this.llWeibo = llWeibo;
    this.tvFacebook = tvFacebook;
    this.tvGoogleplus = tvGoogleplus;
    this.tvPassword = tvPassword;
    this.tvPhone = tvPhone;
    this.tvQq = tvQq;
    this.tvUnsubscribe = tvUnsubscribe;
    this.tvWechat = tvWechat;
    this.tvWeibo = tvWeibo;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountSecurityBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent and false gives a detached tree whose root gets no layout params from
    // any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountSecurityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater's own attach flag is always false, so the parent is used only to work out
    // layout params. Attaching is done separately below so that bind always receives the inflated
    // root rather than the parent.
    View root = inflater.inflate(R.layout.activity_account_security, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountSecurityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Each step stores the id before its lookup, so a break leaves id naming the view that failed.
    // For example, if iv_eye and ll_facebook are found but ll_googleplus is not, control leaves
    // after the third lookup with id equal to R.id.ll_googleplus, and later ids are never checked.
    missingId: {
      id = R.id.iv_eye;
      // The generic result is cast to the declared type on assignment, so a view with this id but
      // of another class fails with ClassCastException rather than taking the missing-view path.
      AppCompatImageView ivEye = ViewBindings.findChildViewById(rootView, id);
      if (ivEye == null) {
        break missingId;
      }

      id = R.id.ll_facebook;
      LinearLayoutCompat llFacebook = ViewBindings.findChildViewById(rootView, id);
      if (llFacebook == null) {
        break missingId;
      }

      id = R.id.ll_googleplus;
      LinearLayoutCompat llGoogleplus = ViewBindings.findChildViewById(rootView, id);
      if (llGoogleplus == null) {
        break missingId;
      }

      id = R.id.ll_password;
      LinearLayoutCompat llPassword = ViewBindings.findChildViewById(rootView, id);
      if (llPassword == null) {
        break missingId;
      }

      id = R.id.ll_qq;
      LinearLayoutCompat llQq = ViewBindings.findChildViewById(rootView, id);
      if (llQq == null) {
        break missingId;
      }

      id = R.id.ll_unsubscribe;
      LinearLayoutCompat llUnsubscribe = ViewBindings.findChildViewById(rootView, id);
      if (llUnsubscribe == null) {
        break missingId;
      }

      id = R.id.ll_wechat;
      LinearLayoutCompat llWechat = ViewBindings.findChildViewById(rootView, id);
      if (llWechat == null) {
        break missingId;
      }

      id = R.id.ll_weibo;
      LinearLayoutCompat llWeibo = ViewBindings.findChildViewById(rootView, id);
      if (llWeibo == null) {
        break missingId;
      }

      id = R.id.tv_facebook;
      AppCompatTextView tvFacebook = ViewBindings.findChildViewById(rootView, id);
      if (tvFacebook == null) {
        break missingId;
      }

      id = R.id.tv_googleplus;
      AppCompatTextView tvGoogleplus = ViewBindings.findChildViewById(rootView, id);
      if (tvGoogleplus == null) {
        break missingId;
      }

      id = R.id.tv_password;
      AppCompatTextView tvPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvPassword == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      AppCompatEditText tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_qq;
      AppCompatTextView tvQq = ViewBindings.findChildViewById(rootView, id);
      if (tvQq == null) {
        break missingId;
      }

      id = R.id.tv_unsubscribe;
      AppCompatTextView tvUnsubscribe = ViewBindings.findChildViewById(rootView, id);
      if (tvUnsubscribe == null) {
        break missingId;
      }

      id = R.id.tv_wechat;
      AppCompatTextView tvWechat = ViewBindings.findChildViewById(rootView, id);
      if (tvWechat == null) {
        break missingId;
      }

      id = R.id.tv_weibo;
      AppCompatTextView tvWeibo = ViewBindings.findChildViewById(rootView, id);
      if (tvWeibo == null) {
        break missingId;
      }

      // The root itself is cast, so the layout's top element must be a LinearLayoutCompat, or a
      // ClassCastException is raised here after all the children were found.
      return new ActivityAccountSecurityBinding((LinearLayoutCompat) rootView, ivEye, llFacebook,
          llGoogleplus, llPassword, llQq, llUnsubscribe, llWechat, llWeibo, tvFacebook, tvGoogleplus,
          tvPassword, tvPhone, tvQq, tvUnsubscribe, tvWechat, tvWeibo);
    }
    // Turns the numeric id into its resource name so that the message names the missing view, for
    // example one ending in id/tv_weibo rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
