/*
 * Wraps the layout_adapter_empty layout, whose root is a LinearLayoutCompat with no children held
 * by id, so the binding exposes only getRoot. inflate builds the tree, and bind only checks and
 * casts the root.
 */
package com.dalverix.android.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.dalverix.android.common.R;

public final class LayoutAdapterEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  private LayoutAdapterEmptyBinding(@NonNull LinearLayoutCompat rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAdapterEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAdapterEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_adapter_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAdapterEmptyBinding bind(@NonNull View rootView) {
    // With no child lookups, this check is the only null guard. A null root fails here with the
    // message rootView rather than at the cast or later in getRoot.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LayoutAdapterEmptyBinding((LinearLayoutCompat) rootView);
  }
}
