/*
 * Binds the commonactionbar2 layout: a ConstraintLayout root holding a left image view, a right
 * text view and a title text view. inflate builds the tree and passes its root to bind. bind looks
 * up the three children by id in order and throws a NullPointerException naming the first one
 * absent, so a returned binding has no null fields.
 */
package com.dalverix.android.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalverix.android.common.R;

public final class Commonactionbar2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the same object as the root: bind casts rootView to fill it rather than searching, so
   * it can never be the missing view.
   */
  @NonNull
  public final ConstraintLayout clActionbar;

  @NonNull
  public final ImageView ivActionbarLeft;

  @NonNull
  public final TextView tvActionbarRight;

  @NonNull
  public final TextView tvActionbarTitle;

  private Commonactionbar2Binding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clActionbar, @NonNull ImageView ivActionbarLeft,
      @NonNull TextView tvActionbarRight, @NonNull TextView tvActionbarTitle) {
    this.rootView = rootView;
    this.clActionbar = clActionbar;
    this.ivActionbarLeft = ivActionbarLeft;
    this.tvActionbarRight = tvActionbarRight;
    this.tvActionbarTitle = tvActionbarTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Commonactionbar2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Commonactionbar2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is false so that root is the layout's own root. It is added to parent afterwards
    // only when asked, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.commonactionbar2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Commonactionbar2Binding bind(@NonNull View rootView) {
    // A missing child breaks out with its id kept for the error message.
    int id;
    missingId: {
      // The root itself is used here; the cast throws ClassCastException if rootView is not a
      // ConstraintLayout.
      ConstraintLayout clActionbar = (ConstraintLayout) rootView;

      // Lookups run left image, right text, then title. If only the title is absent, id holds
      // tv_actionbar_title when the break happens, and that name is reported.
      id = R.id.iv_actionbar_left;
      ImageView ivActionbarLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivActionbarLeft == null) {
        break missingId;
      }

      id = R.id.tv_actionbar_right;
      TextView tvActionbarRight = ViewBindings.findChildViewById(rootView, id);
      if (tvActionbarRight == null) {
        break missingId;
      }

      id = R.id.tv_actionbar_title;
      TextView tvActionbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvActionbarTitle == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as clActionbar, so getRoot and
      // clActionbar return the same view.
      return new Commonactionbar2Binding((ConstraintLayout) rootView, clActionbar, ivActionbarLeft,
          tvActionbarRight, tvActionbarTitle);
    }
    // Only reached after a break, so id is the id of the first view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
