/*
 * Binds the popup window layout. Its root LinearLayout is itself the only view exposed, so no
 * child lookup is needed. inflate creates R.layout.access_popwindow_layout and passes it to bind,
 * which checks for null and then casts.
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

/**
 * 统一弹窗
 */
public final class AccessPopwindowLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * 统一弹窗 根布局
   */
  @NonNull
  public final LinearLayout accessPopwindowLayoutRootview;

  private AccessPopwindowLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout accessPopwindowLayoutRootview) {
    this.rootView = rootView;
    this.accessPopwindowLayoutRootview = accessPopwindowLayoutRootview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccessPopwindowLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccessPopwindowLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.access_popwindow_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccessPopwindowLayoutBinding bind(@NonNull View rootView) {
    // Casting null succeeds in Java, so without this check a null root would be stored in both
    // fields instead of failing here with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root and accessPopwindowLayoutRootview are the same object, so getRoot() and this field
    // can be used in place of each other.
    LinearLayout accessPopwindowLayoutRootview = (LinearLayout) rootView;

    return new AccessPopwindowLayoutBinding((LinearLayout) rootView, accessPopwindowLayoutRootview);
  }
}
