/*
 * Binds the app_activity_common_webview layout, whose root is a LinearLayout. bind finds each
 * required child by id in a fixed order and leaves the labelled block at the first one absent,
 * then reports that id by resource name. One child, found under R.id.line, is not kept as a plain
 * view but wrapped in its own LineHBinding, so callers reach it through a nested binding. inflate
 * only builds the tree and delegates to bind.
 */
package com.drateren.newmtrader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalverix.android.common.databinding.LineHBinding;
import com.drateren.newmtrader.R;

public final class AppActivityCommonWebviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flWebViewHolder;

  @NonNull
  public final ImageView ivActionbarLeft;

  @NonNull
  public final ImageView ivActionbarRight;

  @NonNull
  public final ImageView ivAddCollect;

  @NonNull
  public final ImageView ivClose;

  /**
   * Holds a binding for the view found under R.id.line, not the view itself; bind creates it after
   * the lookup succeeds.
   */
  @NonNull
  public final LineHBinding line;

  @NonNull
  public final LinearLayout llRootview;

  @NonNull
  public final RelativeLayout rlActionbar;

  @NonNull
  public final TextView tvActionbarTitle;

  private AppActivityCommonWebviewBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flWebViewHolder, @NonNull ImageView ivActionbarLeft,
      @NonNull ImageView ivActionbarRight, @NonNull ImageView ivAddCollect,
      @NonNull ImageView ivClose, @NonNull LineHBinding line, @NonNull LinearLayout llRootview,
      @NonNull RelativeLayout rlActionbar, @NonNull TextView tvActionbarTitle) {
    this.rootView = rootView;
    this.flWebViewHolder = flWebViewHolder;
    this.ivActionbarLeft = ivActionbarLeft;
    this.ivActionbarRight = ivActionbarRight;
    this.ivAddCollect = ivAddCollect;
    this.ivClose = ivClose;
    this.line = line;
    this.llRootview = llRootview;
    this.rlActionbar = rlActionbar;
    this.tvActionbarTitle = tvActionbarTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppActivityCommonWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching so layout parameters come from parent, then adds the view only when
   * attachToParent is true; that case needs a non-null parent.
   */
  @NonNull
  public static AppActivityCommonWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.app_activity_common_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppActivityCommonWebviewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.flWebViewHolder;
      FrameLayout flWebViewHolder = ViewBindings.findChildViewById(rootView, id);
      if (flWebViewHolder == null) {
        break missingId;
      }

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

      // The view found here is only checked for null; LineHBinding.bind below does its own work on
      // it before the remaining lookups continue.
      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }
      LineHBinding binding_line = LineHBinding.bind(line);

      // Taken from the root, since the lookup helper never matches the root itself; a root of
      // another type fails this cast.
      LinearLayout llRootview = (LinearLayout) rootView;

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

      // The same root object goes into both rootView and llRootview, and binding_line is passed
      // where the constructor expects the nested line binding.
      return new AppActivityCommonWebviewBinding((LinearLayout) rootView, flWebViewHolder, ivActionbarLeft,
          ivActionbarRight, ivAddCollect, ivClose, binding_line, llRootview, rlActionbar,
          tvActionbarTitle);
    }
    // Reached only by a break, with id holding the last id tried, which is the one that was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
