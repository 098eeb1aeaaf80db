/*
 * Binds item_futurestradeorderdeal, whose only exposed view is the LinearLayout root itself, so no
 * child lookup or missing-id path exists.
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

public final class ItemFuturestradeorderdealBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llItemFuturesFilled;

  private ItemFuturestradeorderdealBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llItemFuturesFilled) {
    this.rootView = rootView;
    this.llItemFuturesFilled = llItemFuturesFilled;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFuturestradeorderdealBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFuturestradeorderdealBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_futurestradeorderdeal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFuturestradeorderdealBinding bind(@NonNull View rootView) {
    // The @NonNull annotation is not enforced at run time, so a null argument is turned into an
    // exception naming the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The field and getRoot() end up as the same object, and a root that is not a LinearLayout
    // fails here with ClassCastException.
    LinearLayout llItemFuturesFilled = (LinearLayout) rootView;

    return new ItemFuturestradeorderdealBinding((LinearLayout) rootView, llItemFuturesFilled);
  }
}
