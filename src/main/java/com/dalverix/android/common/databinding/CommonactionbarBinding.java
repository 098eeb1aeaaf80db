/*
 * Holds typed references to the views of the commonactionbar layout: a RelativeLayout root with
 * four ImageViews and two TextViews. Either inflate overload builds the view tree and passes its
 * root to bind, or a caller passes an existing view to bind directly. bind looks up each child by
 * id and returns a filled binding, or throws NullPointerException naming the first id it could not
 * find.
 */
package com.dalverix.android.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalverix.android.common.R;

public final class CommonactionbarBinding implements ViewBinding {
  /**
   * This is the same object as rlActionbar, because bind passes the root view for both.
   */
  private final RelativeLayout rootView;

  /**
   * Every view field is non-null, because the private constructor is only called from bind after
   * each lookup has succeeded.
   */
  public final ImageView ivActionbarLeft;

  public final ImageView ivActionbarLeft2;

  public final ImageView ivActionbarRight;

  public final ImageView ivActionbarRight2;

  public final RelativeLayout rlActionbar;

  public final TextView tvActionbarClose;

  public final TextView tvActionbarTitle;

  private CommonactionbarBinding(RelativeLayout rootView, ImageView ivActionbarLeft,
      ImageView ivActionbarLeft2, ImageView ivActionbarRight, ImageView ivActionbarRight2,
      RelativeLayout rlActionbar, TextView tvActionbarClose, TextView tvActionbarTitle) {
    this.rootView = rootView;
    this.ivActionbarLeft = ivActionbarLeft;
    this.ivActionbarLeft2 = ivActionbarLeft2;
    this.ivActionbarRight = ivActionbarRight;
    this.ivActionbarRight2 = ivActionbarRight2;
    this.rlActionbar = rlActionbar;
    this.tvActionbarClose = tvActionbarClose;
    this.tvActionbarTitle = tvActionbarTitle;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static CommonactionbarBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static CommonactionbarBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // This always inflates with attachToParent false and adds the view by hand below. The parent
    // still supplies layout params, and bind receives the layout's own root rather than the
    // parent. Passing true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.commonactionbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CommonactionbarBinding bind(View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.iv_actionbar_left;
      ImageView ivActionbarLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivActionbarLeft == null) {
        break missingId;
      }

      id = R.id.iv_actionbar_left2;
      ImageView ivActionbarLeft2 = ViewBindings.findChildViewById(rootView, id);
      if (ivActionbarLeft2 == null) {
        break missingId;
      }

      id = R.id.iv_actionbar_right;
      ImageView ivActionbarRight = ViewBindings.findChildViewById(rootView, id);
      if (ivActionbarRight == null) {
        break missingId;
      }

      id = R.id.iv_actionbar_right2;
      ImageView ivActionbarRight2 = ViewBindings.findChildViewById(rootView, id);
      if (ivActionbarRight2 == null) {
        break missingId;
      }

      // The root itself serves as rlActionbar. This cast comes after four lookups, so a root of
      // another type that also lacks one of those children reports the missing id instead of a
      // ClassCastException.
      RelativeLayout rlActionbar = (RelativeLayout) rootView;

      id = R.id.tv_actionbar_close;
      TextView tvActionbarClose = ViewBindings.findChildViewById(rootView, id);
      if (tvActionbarClose == null) {
        break missingId;
      }

      id = R.id.tv_actionbar_title;
      TextView tvActionbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvActionbarTitle == null) {
        break missingId;
      }

      return new CommonactionbarBinding((RelativeLayout) rootView, ivActionbarLeft,
          ivActionbarLeft2, ivActionbarRight, ivActionbarRight2, rlActionbar, tvActionbarClose,
          tvActionbarTitle);
    }
    // This is reached only through a break, and id then holds the first id whose lookup returned
    // null. For example, if iv_actionbar_right is absent, both left image views were found and the
    // message names iv_actionbar_right.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
