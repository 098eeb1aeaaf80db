/*
 * Wraps a layout made of one TextView root and exposes it both as the root and as tvSpinnerItem.
 * The inflate overloads create the view and call bind, which null-checks it and casts it twice, so
 * both fields hold the same object.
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

public final class SpinnerlayoutCentergravityBlackBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * Refers to the same TextView as rootView, because bind uses the root for both arguments. There
   * is no separate child view behind this field.
   */
  @NonNull
  public final TextView tvSpinnerItem;

  private SpinnerlayoutCentergravityBlackBinding(@NonNull TextView rootView,
      @NonNull TextView tvSpinnerItem) {
    this.rootView = rootView;
    this.tvSpinnerItem = tvSpinnerItem;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static SpinnerlayoutCentergravityBlackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpinnerlayoutCentergravityBlackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached makes the call return the TextView root itself, with params from the
    // parent. The addView below attaches it, and that throws if attachToParent is true and parent
    // is null.
    View root = inflater.inflate(R.layout.spinnerlayout_centergravity_black, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpinnerlayoutCentergravityBlackBinding bind(@NonNull View rootView) {
    // Rejects a null root explicitly, because the NonNull annotation does not stop a null at
    // runtime.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is used directly as the item, so no child lookup can fail. A view that is not a
    // TextView throws ClassCastException at this cast.
    TextView tvSpinnerItem = (TextView) rootView;

    return new SpinnerlayoutCentergravityBlackBinding((TextView) rootView, tvSpinnerItem);
  }
}
