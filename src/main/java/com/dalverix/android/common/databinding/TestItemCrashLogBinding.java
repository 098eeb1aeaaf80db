/*
 * Binds the test_item_crash_log layout, a RelativeLayout root holding one required TextView label.
 * inflate hands the new root to bind, which finds the label by id. If the label is absent, bind
 * throws a NullPointerException carrying the id's resource name, so a constructed holder always
 * has both fields set.
 */
package com.dalverix.android.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalverix.android.common.R;

public final class TestItemCrashLogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView testItemCrashLogLabel;

  private TestItemCrashLogBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView testItemCrashLogLabel) {
    this.rootView = rootView;
    this.testItemCrashLogLabel = testItemCrashLogLabel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TestItemCrashLogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TestItemCrashLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always passed false, so the parent only shapes layout params. Attaching is
    // done by addView when requested, which requires a non-null parent.
    View root = inflater.inflate(R.layout.test_item_crash_log, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TestItemCrashLogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.test_item_crash_log_label;
      TextView testItemCrashLogLabel = ViewBindings.findChildViewById(rootView, id);
      if (testItemCrashLogLabel == null) {
        break missingId;
      }

      // Reached only when the label was found; a root that is not a RelativeLayout throws
      // ClassCastException.
      return new TestItemCrashLogBinding((RelativeLayout) rootView, testItemCrashLogLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
