/*
 * Wraps activity_crash_log_list: a RelativeLayout root with the empty-hint text, the RecyclerView
 * and an included action bar. bind finds the three children in that order and wraps the included
 * bar in its own CommonactionbarBinding. It throws a NullPointerException naming the first absent
 * view. inflate inflates the layout and delegates to bind.
 */
package com.dalverix.android.backdoor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalverix.android.backdoor.R;
import com.dalverix.android.common.databinding.CommonactionbarBinding;

public final class ActivityCrashLogListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView activityCrashLogListEmpty;

  @NonNull
  public final RecyclerView activityCrashLogListRecycle;

  /**
   * This is a nested binding for the included action bar rather than a plain View; the bar's own
   * views are reached through this object.
   */
  @NonNull
  public final CommonactionbarBinding activityCrashLogListTitle;

  private ActivityCrashLogListBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView activityCrashLogListEmpty,
      @NonNull RecyclerView activityCrashLogListRecycle,
      @NonNull CommonactionbarBinding activityCrashLogListTitle) {
    this.rootView = rootView;
    this.activityCrashLogListEmpty = activityCrashLogListEmpty;
    this.activityCrashLogListRecycle = activityCrashLogListRecycle;
    this.activityCrashLogListTitle = activityCrashLogListTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCrashLogListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCrashLogListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached and added by hand, so the returned root is the layout
    // itself. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_crash_log_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCrashLogListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.activity_crash_log_list_empty;
      TextView activityCrashLogListEmpty = ViewBindings.findChildViewById(rootView, id);
      if (activityCrashLogListEmpty == null) {
        break missingId;
      }

      id = R.id.activity_crash_log_list_recycle;
      RecyclerView activityCrashLogListRecycle = ViewBindings.findChildViewById(rootView, id);
      if (activityCrashLogListRecycle == null) {
        break missingId;
      }

      id = R.id.activity_crash_log_list_title;
      // The bar is looked up as a plain View first, so a missing include reports this id. Only a
      // found view is handed to CommonactionbarBinding.bind.
      View activityCrashLogListTitle = ViewBindings.findChildViewById(rootView, id);
      if (activityCrashLogListTitle == null) {
        break missingId;
      }
      CommonactionbarBinding binding_activityCrashLogListTitle = CommonactionbarBinding.bind(activityCrashLogListTitle);

      // The root must be a RelativeLayout; any other root type fails this cast with
      // ClassCastException.
      return new ActivityCrashLogListBinding((RelativeLayout) rootView, activityCrashLogListEmpty,
          activityCrashLogListRecycle, binding_activityCrashLogListTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
