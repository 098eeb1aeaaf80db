/*
 * Wraps the yingsun_has_trigger_title layout, whose LinearLayout root has no child views bound
 * here, so the binding carries only the root. The inflate methods inflate the layout and pass it
 * to bind, which wraps the view it is given.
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

public final class YingsunHasTriggerTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private YingsunHasTriggerTitleBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YingsunHasTriggerTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YingsunHasTriggerTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.yingsun_has_trigger_title, parent, false);
    // Attaching is done here, not by the inflater, so parent must be non-null when attachToParent
    // is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YingsunHasTriggerTitleBinding bind(@NonNull View rootView) {
    // There are no child views to look up, so the only checks are this null test and the cast
    // below, which throws ClassCastException for a root that is not a LinearLayout.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new YingsunHasTriggerTitleBinding((LinearLayout) rootView);
  }
}
