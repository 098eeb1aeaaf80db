/*
 * Wraps the activity_news layout, whose root is a single FrameLayout. bind only checks for null
 * and casts that root, which is returned both by getRoot() and through flNews. There are no child
 * lookups to fail.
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

public final class ActivityNewsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flNews;

  private ActivityNewsBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flNews) {
    this.rootView = rootView;
    this.flNews = flNews;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly; the parent here only lends layout params.
    View root = inflater.inflate(R.layout.activity_news, parent, false);
    if (attachToParent) {
      // Manual attach; a true attachToParent with a null parent cannot succeed.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewsBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // flNews is the root view itself; a root of any other type throws ClassCastException.
    FrameLayout flNews = (FrameLayout) rootView;

    return new ActivityNewsBinding((FrameLayout) rootView, flNews);
  }
}
