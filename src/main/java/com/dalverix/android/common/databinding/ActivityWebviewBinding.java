/*
 * Binds the simpler web page screen: four ImageViews, an action bar RelativeLayout, its title
 * TextView, the view at R.id.line and a ProgressWebView. inflate creates R.layout.activity_webview
 * and passes it to bind. bind resolves eight children by id and builds the binding only when all
 * of them exist. Unlike ActivityMywebviewBinding, the view at R.id.line is kept here as a plain
 * View, not wrapped in another binding.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalverix.android.common.R;
import com.dalverix.android.common.view.ProgressWebView;

public final class ActivityWebviewBinding implements ViewBinding {
  /**
   * Cast from the view given to bind and returned by getRoot. A root that is not a LinearLayout
   * fails with a ClassCastException after all lookups pass.
   */
  @NonNull
  private final LinearLayout rootView;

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
  public final View line;

  /**
   * webview
   */
  @NonNull
  public final ProgressWebView progresswebview;

  /**
   * 标题栏
   */
  @NonNull
  public final RelativeLayout rlActionbar;

  @NonNull
  public final TextView tvActionbarTitle;

  private ActivityWebviewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivActionbarLeft, @NonNull ImageView ivActionbarRight,
      @NonNull ImageView ivAddCollect, @NonNull ImageView ivClose, @NonNull View line,
      @NonNull ProgressWebView progresswebview, @NonNull RelativeLayout rlActionbar,
      @NonNull TextView tvActionbarTitle) {
    this.rootView = rootView;
    this.ivActionbarLeft = ivActionbarLeft;
    this.ivActionbarRight = ivActionbarRight;
    this.ivAddCollect = ivAddCollect;
    this.ivClose = ivClose;
    this.line = line;
    this.progresswebview = progresswebview;
    this.rlActionbar = rlActionbar;
    this.tvActionbarTitle = tvActionbarTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes are not turned into layout params, and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_webview, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true. parent must then be non-null, or this throws a
      // NullPointerException before bind is reached.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebviewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view
    int id;
    missingId: {
      id = R.id.iv_actionbar_left;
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
      // Only presence is checked here. Since the type is View, any widget under R.id.line is
      // accepted.
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.progresswebview;
      ProgressWebView progresswebview = ViewBindings.findChildViewById(rootView, id);
      if (progresswebview == null) {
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

      return new ActivityWebviewBinding((LinearLayout) rootView, ivActionbarLeft, ivActionbarRight,
          ivAddCollect, ivClose, line, progresswebview, rlActionbar, tvActionbarTitle);
    }
    // id still holds the last value assigned before break. For a layout that lacks rl_actionbar,
    // the message ends in id/rl_actionbar, and tv_actionbar_title is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
