/*
 * Binds the cloudorder_touch_title layout, keeping only its LinearLayout root and no child
 * references. inflate creates the tree and delegates to bind, which rejects a null root and casts
 * it.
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

public final class CloudorderTouchTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private CloudorderTouchTitleBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CloudorderTouchTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached: no parent, so no parent layout params are used.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CloudorderTouchTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches itself. The manual addView afterwards requires parent to be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.cloudorder_touch_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CloudorderTouchTitleBinding bind(@NonNull View rootView) {
    // Fails fast with a named NullPointerException rather than letting the cast below pass a null
    // through.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new CloudorderTouchTitleBinding((LinearLayout) rootView);
  }
}
