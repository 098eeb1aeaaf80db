/*
 * Binds the cloudorder_not_touch_title layout. The binding keeps no child views, only its
 * LinearLayout root. The inflate overloads build the tree and pass its root to bind, which only
 * checks for null and casts.
 */
package com.dalverix.android.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalverix.android.common.R;

public final class CloudorderNotTouchTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private CloudorderNotTouchTitleBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CloudorderNotTouchTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CloudorderNotTouchTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used for layout params only. Attaching happens afterwards and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.cloudorder_not_touch_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CloudorderNotTouchTitleBinding bind(@NonNull View rootView) {
    // The annotation alone does not stop a null at run time, so this check does; its message names
    // the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a LinearLayout.
    return new CloudorderNotTouchTitleBinding((LinearLayout) rootView);
  }
}
