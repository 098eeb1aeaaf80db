/*
 * Gives typed access to the dialog_anniversary layout: a RelativeLayout root holding a CheckBox,
 * an ImageView, a FrameLayout and a SimpleDraweeView. inflate creates the view tree and hands its
 * root to bind. bind finds the four children by id in a fixed order and throws
 * NullPointerException naming the first one that is missing.
 */
package com.dalverix.android.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalverix.android.common.R;
import com.facebook.drawee.view.SimpleDraweeView;

public final class DialogAnniversaryBinding implements ViewBinding {
  private final RelativeLayout rootView;

  /**
   * All four view fields are non-null, because only bind calls the private constructor, and it
   * does so after every lookup succeeds.
   */
  public final CheckBox cbCheck;

  public final ImageView ivDismiss;

  public final FrameLayout llView;

  public final SimpleDraweeView sdvView;

  private DialogAnniversaryBinding(RelativeLayout rootView, CheckBox cbCheck, ImageView ivDismiss,
      FrameLayout llView, SimpleDraweeView sdvView) {
    this.rootView = rootView;
    this.cbCheck = cbCheck;
    this.ivDismiss = ivDismiss;
    this.llView = llView;
    this.sdvView = sdvView;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static DialogAnniversaryBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogAnniversaryBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The view is inflated unattached and added by hand when asked, so bind receives the layout
    // root rather than the parent.
    View root = inflater.inflate(R.layout.dialog_anniversary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogAnniversaryBinding bind(View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.cb_check;
      CheckBox cbCheck = ViewBindings.findChildViewById(rootView, id);
      if (cbCheck == null) {
        break missingId;
      }

      id = R.id.iv_dismiss;
      ImageView ivDismiss = ViewBindings.findChildViewById(rootView, id);
      if (ivDismiss == null) {
        break missingId;
      }

      id = R.id.ll_view;
      FrameLayout llView = ViewBindings.findChildViewById(rootView, id);
      if (llView == null) {
        break missingId;
      }

      id = R.id.sdv_view;
      // Lookups run in field order. For example, if both cb_check and sdv_view are absent, the
      // error names cb_check.
      SimpleDraweeView sdvView = ViewBindings.findChildViewById(rootView, id);
      if (sdvView == null) {
        break missingId;
      }

      // The root is cast after all lookups, so a root of another type fails with
      // ClassCastException only when every child was found.
      return new DialogAnniversaryBinding((RelativeLayout) rootView, cbCheck, ivDismiss, llView,
          sdvView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
