/*
 * Binds item_futurestradeorderfund, whose single exposed LinearLayout is the inflated root itself,
 * so bind does no child search.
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

public final class ItemFuturestradeorderfundBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llItemFuturesFund;

  private ItemFuturestradeorderfundBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llItemFuturesFund) {
    this.rootView = rootView;
    this.llItemFuturesFund = llItemFuturesFund;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFuturestradeorderfundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFuturestradeorderfundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_futurestradeorderfund, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFuturestradeorderfundBinding bind(@NonNull View rootView) {
    // Kept as a run-time check because @NonNull alone does not stop a null call; the exception
    // message is the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Both constructor arguments are the same object, so llItemFuturesFund and getRoot() are
    // interchangeable, and a root of any other type fails here with ClassCastException.
    LinearLayout llItemFuturesFund = (LinearLayout) rootView;

    return new ItemFuturestradeorderfundBinding((LinearLayout) rootView, llItemFuturesFund);
  }
}
