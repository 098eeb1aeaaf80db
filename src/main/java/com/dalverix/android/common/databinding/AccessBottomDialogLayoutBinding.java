/*
 * Wraps the bottom dialog layout, whose LinearLayout root holds a cancel AccessSelectorLayout and
 * an inner wrapper, and hands those views out as fields. Either inflate
 * R.layout.access_bottom_dialog_layout with inflate, which then calls bind, or call bind on a view
 * inflated elsewhere. bind looks up both children by id and builds an instance only when both are
 * found; otherwise it throws.
 */
package com.dalverix.android.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalverix.android.common.R;
import com.dalverix.android.common.view.AccessSelectorLayout;

/**
 * 统一底部弹窗
 */
public final class AccessBottomDialogLayoutBinding implements ViewBinding {
  /**
   * 统一底部弹窗 取消按钮
   */
  @NonNull
  public final AccessSelectorLayout accessBottomDialogLayoutCancelview;

  /**
   * 统一底部弹窗 外层内容
   */
  @NonNull
  public final LinearLayout accessBottomDialogLayoutWrapper;

  /**
   * This is the object getRoot returns. bind fills it by casting the view it was given, so a root
   * of another type fails there with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  private AccessBottomDialogLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull AccessSelectorLayout accessBottomDialogLayoutCancelview,
      @NonNull LinearLayout accessBottomDialogLayoutWrapper) {
    this.rootView = rootView;
    this.accessBottomDialogLayoutCancelview = accessBottomDialogLayoutCancelview;
    this.accessBottomDialogLayoutWrapper = accessBottomDialogLayoutWrapper;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccessBottomDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccessBottomDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed here only so its layout params apply to the root. Attaching is done by
    // hand below, so attachToParent true with a null parent throws a NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.access_bottom_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccessBottomDialogLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view
    int id;
    missingId: {
      id = R.id.access_bottom_dialog_layout_cancelview;
      AccessSelectorLayout accessBottomDialogLayoutCancelview = ViewBindings.findChildViewById(rootView, id);
      if (accessBottomDialogLayoutCancelview == null) {
        break missingId;
      }

      id = R.id.access_bottom_dialog_layout_wrapper;
      LinearLayout accessBottomDialogLayoutWrapper = ViewBindings.findChildViewById(rootView, id);
      if (accessBottomDialogLayoutWrapper == null) {
        break missingId;
      }

      return new AccessBottomDialogLayoutBinding((LinearLayout) rootView,
          accessBottomDialogLayoutCancelview, accessBottomDialogLayoutWrapper);
    }
    // This line is reached only through break, so id still holds the lookup that failed first. If
    // the wrapper is missing, the message ends in id/access_bottom_dialog_layout_wrapper.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
