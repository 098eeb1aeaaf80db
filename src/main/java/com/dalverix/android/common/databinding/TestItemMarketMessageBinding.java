/*
 * Wraps the test_item_market_message layout, which consists of a lone TextView. bind makes no
 * child lookup; it casts the root and stores it as both rootView and testItemMarketText, so text
 * set through the field changes the root itself.
 */
package com.dalverix.android.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalverix.android.common.R;

public final class TestItemMarketMessageBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView testItemMarketText;

  private TestItemMarketMessageBinding(@NonNull TextView rootView,
      @NonNull TextView testItemMarketText) {
    this.rootView = rootView;
    this.testItemMarketText = testItemMarketText;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static TestItemMarketMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TestItemMarketMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.test_item_market_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TestItemMarketMessageBinding bind(@NonNull View rootView) {
    // Without this check the cast would accept null and the holder would carry null views; instead
    // a null root fails here with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a TextView.
    TextView testItemMarketText = (TextView) rootView;

    return new TestItemMarketMessageBinding((TextView) rootView, testItemMarketText);
  }
}
