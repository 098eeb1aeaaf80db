/*
 * Wraps activity_crash_log_detail, a LinearLayout root holding a single content TextView. bind
 * looks that view up by id and throws a NullPointerException naming it if it is absent. The
 * inflate overloads inflate the layout and delegate to bind.
 */
package com.dalverix.android.backdoor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalverix.android.backdoor.R;

public final class ActivityCrashLogDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView activityCrashLogDetailContent;

  private ActivityCrashLogDetailBinding(@NonNull LinearLayout rootView,
      @NonNull TextView activityCrashLogDetailContent) {
    this.rootView = rootView;
    this.activityCrashLogDetailContent = activityCrashLogDetailContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCrashLogDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCrashLogDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached and added by hand when attachToParent is true. The parent
    // must then be non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_crash_log_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCrashLogDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.activity_crash_log_detail_content;
      TextView activityCrashLogDetailContent = ViewBindings.findChildViewById(rootView, id);
      if (activityCrashLogDetailContent == null) {
        break missingId;
      }

      // This cast requires the layout root to be a LinearLayout.
      return new ActivityCrashLogDetailBinding((LinearLayout) rootView,
          activityCrashLogDetailContent);
    }
    // With only one lookup, id here is always the content view's id, so the message names
    // activity_crash_log_detail_content.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
