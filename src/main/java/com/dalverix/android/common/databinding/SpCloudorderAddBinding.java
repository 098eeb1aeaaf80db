/*
 * Binds the sp_cloudorder_add layout, whose root is a single TextView with no children to look up,
 * so the binding holds only that root.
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

public final class SpCloudorderAddBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private SpCloudorderAddBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static SpCloudorderAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpCloudorderAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation, so the returned view is the TextView itself and not the
    // parent.
    View root = inflater.inflate(R.layout.sp_cloudorder_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpCloudorderAddBinding bind(@NonNull View rootView) {
    // Null is rejected explicitly with the message rootView; a root that is not a TextView fails
    // at the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new SpCloudorderAddBinding((TextView) rootView);
  }
}
