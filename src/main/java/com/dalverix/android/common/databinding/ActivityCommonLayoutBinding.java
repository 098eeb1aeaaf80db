/*
 * Binds the shared activity layout: a ConstraintLayout root with one FrameLayout content area,
 * into which screens can place their own views. inflate creates R.layout.activity_common_layout.
 * bind resolves the content area by id and throws with its resource name when it is absent.
 */
package com.dalverix.android.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalverix.android.common.R;

public final class ActivityCommonLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * 通用布局 内容区
   */
  @NonNull
  public final FrameLayout activityCommonLayoutContent;

  private ActivityCommonLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout activityCommonLayoutContent) {
    this.rootView = rootView;
    this.activityCommonLayoutContent = activityCommonLayoutContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCommonLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommonLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_common_layout, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, and then needs a non-null parent. Inflation already
      // used parent to build the root's layout params.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCommonLayoutBinding bind(@NonNull View rootView) {
    // Set before the lookup so that, after a break, the error path can name the missing view.
    int id;
    missingId: {
      id = R.id.activity_common_layout_content;
      FrameLayout activityCommonLayoutContent = ViewBindings.findChildViewById(rootView, id);
      if (activityCommonLayoutContent == null) {
        break missingId;
      }

      // The cast comes after the child check, so a missing content area is reported before a wrong
      // root type would be.
      return new ActivityCommonLayoutBinding((ConstraintLayout) rootView,
          activityCommonLayoutContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
