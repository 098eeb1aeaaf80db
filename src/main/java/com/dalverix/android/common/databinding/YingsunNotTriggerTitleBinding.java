/*
 * Binding for the yingsun_not_trigger_title layout, which exposes only its LinearLayout root; the
 * inflate overloads inflate the resource and hand the root to bind.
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

public final class YingsunNotTriggerTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private YingsunNotTriggerTitleBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YingsunNotTriggerTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YingsunNotTriggerTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation; the parent only supplies layout params, and addView
    // attaches when requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.yingsun_not_trigger_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YingsunNotTriggerTitleBinding bind(@NonNull View rootView) {
    // With no child views to look up, this explicit check is the only guard against a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new YingsunNotTriggerTitleBinding((LinearLayout) rootView);
  }
}
