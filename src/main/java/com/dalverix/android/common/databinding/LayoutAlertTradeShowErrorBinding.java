/*
 * Wraps the inflated alert-trade error layout, whose root is also its only bound view, so getRoot
 * and flAlertTradeError return the same FrameLayout. Both inflate overloads end in bind, which can
 * also take an already inflated root.
 */
package com.dalverix.android.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalverix.android.common.R;

public final class LayoutAlertTradeShowErrorBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flAlertTradeError;

  private LayoutAlertTradeShowErrorBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flAlertTradeError) {
    this.rootView = rootView;
    this.flAlertTradeError = flAlertTradeError;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAlertTradeShowErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAlertTradeShowErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attaching
    // happens by hand below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_alert_trade_show_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAlertTradeShowErrorBinding bind(@NonNull View rootView) {
    // Without this check a null root would pass the cast below and yield a binding holding nulls.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    FrameLayout flAlertTradeError = (FrameLayout) rootView;

    return new LayoutAlertTradeShowErrorBinding((FrameLayout) rootView, flAlertTradeError);
  }
}
