/*
 * Binds the web page screen that holds a ProgressWebView, an action bar RelativeLayout with its
 * images and title, three radio buttons, a second title text and divider views. inflate creates
 * R.layout.activity_mywebview and hands it to bind, which resolves fourteen children by id in a
 * fixed order. The view at R.id.line is not kept as a view; it is wrapped in a LineHBinding, so
 * callers reach it through that binding. Every lookup must succeed before the constructor runs;
 * otherwise bind throws, naming the first missing id.
 */
package com.dalverix.android.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalverix.android.common.R;
import com.dalverix.android.common.view.ProgressWebView;

public final class ActivityMywebviewBinding implements ViewBinding {
  /**
   * Returned by getRoot. It comes from casting the view given to bind, which happens only after
   * all fourteen lookups pass.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Has the same id, type and place in the lookup order as the matching field in
   * ActivityWebviewBinding.
   */
  @NonNull
  public final ImageView ivActionbarLeft;

  @NonNull
  public final ImageView ivActionbarRight;

  @NonNull
  public final ImageView ivAddCollect;

  /**
   * 关闭按钮
   */
  @NonNull
  public final ImageView ivClose;

  /**
   * 标题线
   */
  @NonNull
  public final LineHBinding line;

  @NonNull
  public final LinearLayoutCompat linearLayout;

  /**
   * webview
   */
  @NonNull
  public final ProgressWebView progresswebview;

  /**
   * The three AppCompatRadioButton fields are looked up in the order rb_feedback,
   * rb_online_customer, rb_service_hotline. That order decides which one is reported if several
   * are missing.
   */
  @NonNull
  public final AppCompatRadioButton rbFeedback;

  @NonNull
  public final AppCompatRadioButton rbOnlineCustomer;

  @NonNull
  public final AppCompatRadioButton rbServiceHotline;

  /**
   * 标题栏
   */
  @NonNull
  public final RelativeLayout rlActionbar;

  @NonNull
  public final TextView tvActionbarTitle;

  /**
   * tv_title must be an AppCompatTextView, while tv_actionbar_title only needs to be a TextView.
   * Each is checked against its declared type at lookup.
   */
  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Typed as a plain View, so any widget under R.id.v_line is accepted.
   */
  @NonNull
  public final View vLine;

  private ActivityMywebviewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivActionbarLeft, @NonNull ImageView ivActionbarRight,
      @NonNull ImageView ivAddCollect, @NonNull ImageView ivClose, @NonNull LineHBinding line,
      @NonNull LinearLayoutCompat linearLayout, @NonNull ProgressWebView progresswebview,
      @NonNull AppCompatRadioButton rbFeedback, @NonNull AppCompatRadioButton rbOnlineCustomer,
      @NonNull AppCompatRadioButton rbServiceHotline, @NonNull RelativeLayout rlActionbar,
      @NonNull TextView tvActionbarTitle, @NonNull AppCompatTextView tvTitle, @NonNull View vLine) {
    this.rootView = rootView;
    this.ivActionbarLeft = ivActionbarLeft;
    this.ivActionbarRight = ivActionbarRight;
    this.ivAddCollect = ivAddCollect;
    this.ivClose = ivClose;
    this.line = line;
    this.linearLayout = linearLayout;
    this.progresswebview = progresswebview;
    this.rbFeedback = rbFeedback;
    this.rbOnlineCustomer = rbOnlineCustomer;
    this.rbServiceHotline = rbServiceHotline;
    this.rlActionbar = rlActionbar;
    this.tvActionbarTitle = tvActionbarTitle;
    this.tvTitle = tvTitle;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMywebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMywebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_mywebview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMywebviewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view
    int id;
    missingId: {
      id = R.id.iv_actionbar_left;
      // findChildViewById returns a generic type. A view at this id of another class therefore
      // fails with a ClassCastException at this assignment, rather than being reported as missing.
      ImageView ivActionbarLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivActionbarLeft == null) {
        break missingId;
      }

      id = R.id.iv_actionbar_right;
      ImageView ivActionbarRight = ViewBindings.findChildViewById(rootView, id);
      if (ivActionbarRight == null) {
        break missingId;
      }

      id = R.id.iv_add_collect;
      ImageView ivAddCollect = ViewBindings.findChildViewById(rootView, id);
      if (ivAddCollect == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.line;
      // Fetched first as a plain View, so a missing id takes the usual break path before any
      // nested binding is tried.
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }
      // Wraps the found view in a LineHBinding. Anything that call throws leaves bind directly,
      // outside the missing-id reporting. The constructor stores this binding, not the raw view.
      LineHBinding binding_line = LineHBinding.bind(line);

      id = R.id.linearLayout;
      LinearLayoutCompat linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.progresswebview;
      ProgressWebView progresswebview = ViewBindings.findChildViewById(rootView, id);
      if (progresswebview == null) {
        break missingId;
      }

      id = R.id.rb_feedback;
      AppCompatRadioButton rbFeedback = ViewBindings.findChildViewById(rootView, id);
      if (rbFeedback == null) {
        break missingId;
      }

      id = R.id.rb_online_customer;
      AppCompatRadioButton rbOnlineCustomer = ViewBindings.findChildViewById(rootView, id);
      if (rbOnlineCustomer == null) {
        break missingId;
      }

      id = R.id.rb_service_hotline;
      AppCompatRadioButton rbServiceHotline = ViewBindings.findChildViewById(rootView, id);
      if (rbServiceHotline == null) {
        break missingId;
      }

      id = R.id.rl_actionbar;
      RelativeLayout rlActionbar = ViewBindings.findChildViewById(rootView, id);
      if (rlActionbar == null) {
        break missingId;
      }

      id = R.id.tv_actionbar_title;
      TextView tvActionbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvActionbarTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      return new ActivityMywebviewBinding((LinearLayout) rootView, ivActionbarLeft, ivActionbarRight,
          ivAddCollect, ivClose, binding_line, linearLayout, progresswebview, rbFeedback,
          rbOnlineCustomer, rbServiceHotline, rlActionbar, tvActionbarTitle, tvTitle, vLine);
    }
    // Only the first missing id in lookup order is reported. With iv_close absent, the message
    // ends in id/iv_close even if later views are missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
