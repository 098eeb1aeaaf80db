/*
 * Binds the app_activity_child_webview layout: inflate builds the tree from the layout resource
 * and bind looks up each required child by id, failing on the first one absent. The root is a
 * ConstraintLayout and is exposed twice, as the private rootView returned by getRoot and as the
 * public llRootview. The finished binding only holds references that were fixed in the
 * constructor, so it can be kept for as long as the view tree is in use.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drateren.newmtrader.R;

public final class AppActivityChildWebviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flWebViewHolder;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final LinearLayout llContainer;

  /**
   * Same object as rootView; bind takes it from the cast root rather than searching, because
   * ViewBindings.findChildViewById skips the view it is given and looks only at its descendants.
   */
  @NonNull
  public final ConstraintLayout llRootview;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final TextView tvEx;

  @NonNull
  public final TextView tvName;

  /**
   * The lookup result is assigned to AppCompatTextView, so the element under R.id.tv_name_left
   * must be that class or a subclass; another TextView type throws ClassCastException, not the
   * missing-view exception.
   */
  @NonNull
  public final AppCompatTextView tvNameLeft;

  private AppActivityChildWebviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flWebViewHolder, @NonNull ImageView ivBack, @NonNull ImageView ivSearch,
      @NonNull ImageView ivShare, @NonNull LinearLayout llContainer,
      @NonNull ConstraintLayout llRootview, @NonNull RelativeLayout rlTitle, @NonNull TextView tvEx,
      @NonNull TextView tvName, @NonNull AppCompatTextView tvNameLeft) {
    this.rootView = rootView;
    this.flWebViewHolder = flWebViewHolder;
    this.ivBack = ivBack;
    this.ivSearch = ivSearch;
    this.ivShare = ivShare;
    this.llContainer = llContainer;
    this.llRootview = llRootview;
    this.rlTitle = rlTitle;
    this.tvEx = tvEx;
    this.tvName = tvName;
    this.tvNameLeft = tvNameLeft;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppActivityChildWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent false the parent may be null; with true it must be non-null because
   * addView is called on it after inflation.
   */
  @NonNull
  public static AppActivityChildWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.app_activity_child_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppActivityChildWebviewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in a fixed order and stop at the first failure, so when several ids are
      // missing only the earliest in this sequence is reported.
      id = R.id.flWebViewHolder;
      FrameLayout flWebViewHolder = ViewBindings.findChildViewById(rootView, id);
      if (flWebViewHolder == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.iv_share;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.ll_container;
      LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      // No null check is needed here because the root was passed in non-null; a root that is not a
      // ConstraintLayout fails this cast with ClassCastException.
      ConstraintLayout llRootview = (ConstraintLayout) rootView;

      id = R.id.rlTitle;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.tv_ex;
      TextView tvEx = ViewBindings.findChildViewById(rootView, id);
      if (tvEx == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_name_left;
      AppCompatTextView tvNameLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvNameLeft == null) {
        break missingId;
      }

      // rootView and llRootview both receive the same root object, so changes through either field
      // affect one view.
      return new AppActivityChildWebviewBinding((ConstraintLayout) rootView, flWebViewHolder, ivBack,
          ivSearch, ivShare, llContainer, llRootview, rlTitle, tvEx, tvName, tvNameLeft);
    }
    // getResourceName turns the numeric id left by the failed step into its full resource name for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
