/*
 * Wraps a layout whose root is a single TextView and gives typed access to it. Both inflate
 * overloads lead into bind, which only checks the root and casts it, so a binding can also be
 * built around a view that was inflated elsewhere.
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

public final class SpCloudorderAddBlackNewBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private SpCloudorderAddBlackNewBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static SpCloudorderAddBlackNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpCloudorderAddBlackNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root, with layout params taken
    // from the parent. The explicit addView then attaches it. Passing true with a null parent
    // throws at addView.
    View root = inflater.inflate(R.layout.sp_cloudorder_add_black_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpCloudorderAddBlackNewBinding bind(@NonNull View rootView) {
    // NonNull is not enforced at runtime, so a null root is rejected here with an exception that
    // names the argument.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a TextView fails this cast with ClassCastException.
    return new SpCloudorderAddBlackNewBinding((TextView) rootView);
  }
}
