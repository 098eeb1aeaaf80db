/*
 * Holds typed references to the views of the dialog_load layout: an image, a tips text, a cancel
 * image, and the RelativeLayout root, which is exposed both by getRoot and as dialogLoadView.
 * inflate builds the layout and passes its root to bind. bind throws a NullPointerException naming
 * the first required id it cannot find, so a returned binding has every field set.
 */
package com.dalverix.android.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalverix.android.common.R;

public final class DialogLoadBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView dialogLoadImg;

  @NonNull
  public final TextView dialogLoadTips;

  /**
   * Same object as the root; bind takes it by casting rather than by id lookup.
   */
  @NonNull
  public final RelativeLayout dialogLoadView;

  @NonNull
  public final ImageView ivLoadCancel;

  private DialogLoadBinding(@NonNull RelativeLayout rootView, @NonNull ImageView dialogLoadImg,
      @NonNull TextView dialogLoadTips, @NonNull RelativeLayout dialogLoadView,
      @NonNull ImageView ivLoadCancel) {
    this.rootView = rootView;
    this.dialogLoadImg = dialogLoadImg;
    this.dialogLoadTips = dialogLoadTips;
    this.dialogLoadView = dialogLoadView;
    this.ivLoadCancel = ivLoadCancel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLoadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLoadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching is done below. When attachToParent is
    // true, parent must be non-null, or addView throws.
    View root = inflater.inflate(R.layout.dialog_load, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLoadBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so that a break leaves it naming the missing view. If
    // dialog_load_img is present but dialog_load_tips is absent, the error names dialog_load_tips
    // and iv_load_cancel is never looked up.
    missingId: {
      id = R.id.dialog_load_img;
      ImageView dialogLoadImg = ViewBindings.findChildViewById(rootView, id);
      if (dialogLoadImg == null) {
        break missingId;
      }

      id = R.id.dialog_load_tips;
      TextView dialogLoadTips = ViewBindings.findChildViewById(rootView, id);
      if (dialogLoadTips == null) {
        break missingId;
      }

      // Throws a ClassCastException if the root is not a RelativeLayout.
      RelativeLayout dialogLoadView = (RelativeLayout) rootView;

      id = R.id.iv_load_cancel;
      ImageView ivLoadCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivLoadCancel == null) {
        break missingId;
      }

      return new DialogLoadBinding((RelativeLayout) rootView, dialogLoadImg, dialogLoadTips,
          dialogLoadView, ivLoadCancel);
    }
    // Only reached via a break; it converts the int id to a resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
