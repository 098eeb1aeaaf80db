/*
 * Binds the activity_system_set_general layout and exposes its two row LinearLayouts and two
 * SwitchButtons as final fields next to the root. The inflate overloads build the tree and pass it
 * to bind. bind checks the four ids in field order and constructs the binding only if all are
 * found; otherwise it throws a NullPointerException that names the first missing id. The root view
 * must be a LinearLayout.
 */
package com.drateren.newmtrader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drateren.newmtrader.R;
import com.suke.widget.SwitchButton;

public final class ActivitySystemSetGeneralBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout activitySystemSetGeneralLlClearCache;

  @NonNull
  public final LinearLayout activitySystemSetGeneralLlSetLanguage;

  @NonNull
  public final SwitchButton activitySystemSetGeneralSbNightmodeSet;

  @NonNull
  public final SwitchButton activitySystemSetGeneralSbScreenSet;

  /**
   * Only bind calls this, after its null checks. The two LinearLayout parameters share a type, as
   * do the two SwitchButton parameters, so the argument order in bind must match this parameter
   * order.
   */
  private ActivitySystemSetGeneralBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout activitySystemSetGeneralLlClearCache,
      @NonNull LinearLayout activitySystemSetGeneralLlSetLanguage,
      @NonNull SwitchButton activitySystemSetGeneralSbNightmodeSet,
      @NonNull SwitchButton activitySystemSetGeneralSbScreenSet) {
    this.rootView = rootView;
    this.activitySystemSetGeneralLlClearCache = activitySystemSetGeneralLlClearCache;
    this.activitySystemSetGeneralLlSetLanguage = activitySystemSetGeneralLlSetLanguage;
    this.activitySystemSetGeneralSbNightmodeSet = activitySystemSetGeneralSbNightmodeSet;
    this.activitySystemSetGeneralSbScreenSet = activitySystemSetGeneralSbScreenSet;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySystemSetGeneralBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySystemSetGeneralBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so that it returns the layout root and not the parent.
    // When attachToParent is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.activity_system_set_general, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySystemSetGeneralBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that could not be found.
    int id;
    // id holds the failing R.id whenever this block is left by break. For example, if
    // sb_screen_set is missing, the block exits after three successful lookups with id set to
    // R.id.activity_system_set_general_sb_screen_set.
    missingId: {
      id = R.id.activity_system_set_general_ll_clear_cache;
      LinearLayout activitySystemSetGeneralLlClearCache = ViewBindings.findChildViewById(rootView, id);
      if (activitySystemSetGeneralLlClearCache == null) {
        break missingId;
      }

      id = R.id.activity_system_set_general_ll_set_language;
      LinearLayout activitySystemSetGeneralLlSetLanguage = ViewBindings.findChildViewById(rootView, id);
      if (activitySystemSetGeneralLlSetLanguage == null) {
        break missingId;
      }

      id = R.id.activity_system_set_general_sb_nightmode_set;
      SwitchButton activitySystemSetGeneralSbNightmodeSet = ViewBindings.findChildViewById(rootView, id);
      if (activitySystemSetGeneralSbNightmodeSet == null) {
        break missingId;
      }

      id = R.id.activity_system_set_general_sb_screen_set;
      SwitchButton activitySystemSetGeneralSbScreenSet = ViewBindings.findChildViewById(rootView, id);
      if (activitySystemSetGeneralSbScreenSet == null) {
        break missingId;
      }

      return new ActivitySystemSetGeneralBinding((LinearLayout) rootView,
          activitySystemSetGeneralLlClearCache, activitySystemSetGeneralLlSetLanguage,
          activitySystemSetGeneralSbNightmodeSet, activitySystemSetGeneralSbScreenSet);
    }
    // Resolves the failing id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
