/*
 * Wraps the activity_mine layout, whose root is a single FrameLayout, in a binding object. Both
 * inflate overloads end in bind, which only checks for null and casts the root. No child lookups
 * happen, so binding cannot fail on a missing id. getRoot() and flMine return the same view.
 */
package com.drateren.newmtrader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.drateren.newmtrader.R;

public final class ActivityMineBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flMine;

  private ActivityMineBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flMine) {
    this.rootView = rootView;
    this.flMine = flMine;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so it can supply layout params, but attaching is forced off and done by
    // hand below. A true attachToParent therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMineBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // flMine is the root itself, not a child; a root that is not a FrameLayout fails here with
    // ClassCastException.
    FrameLayout flMine = (FrameLayout) rootView;

    return new ActivityMineBinding((FrameLayout) rootView, flMine);
  }
}
