/*
 * Binds the common dialog layout, whose root is an AccessSelectorLayout, and exposes its title,
 * highlight tips, a two-button row with cancel and confirm, and a separate single-confirm row.
 * inflate creates R.layout.access_dialog_layout and passes the result to bind. bind resolves all
 * eleven child views by id in a fixed order before it calls the private constructor. So once an
 * instance exists, every field is non-null. A layout that lacks any of these ids yields no
 * instance, only a NullPointerException naming the first missing id.
 */
package com.dalverix.android.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalverix.android.common.R;
import com.dalverix.android.common.view.AccessSelectorLayout;
import com.dalverix.android.common.view.AccessTextView;

/**
 * 统一弹窗
 */
public final class AccessDialogLayoutBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. It is the view passed to bind, cast to
   * AccessSelectorLayout, so a root of a different type fails with a ClassCastException.
   */
  @NonNull
  private final AccessSelectorLayout rootView;

  /**
   * 统一弹窗 按钮布局
   */
  @NonNull
  public final LinearLayout accessDialogLayoutBtnlayout;
  /**
   * 统一弹窗 取消按钮布局
   */
  @NonNull
  public final FrameLayout accessDialogLayoutCancel;

  /**
   * 统一弹窗 确认按钮布局
   */
  @NonNull
  public final AccessSelectorLayout accessDialogLayoutConfirm;

  /**
   * Resolved from R.id.access_dialog_layout_highlight_tips. Like every field here, it is looked up
   * once in bind and never reassigned.
   */
  @NonNull
  public final TextView accessDialogLayoutHighlightTips;

  /**
   * 统一弹窗 单按钮布局
   */
  @NonNull
  public final LinearLayout accessDialogLayoutSinglebtnLayout;

  /**
   * 统一弹窗 标题
   */
  @NonNull
  public final AccessTextView accessDialogLayoutTitle;

  /**
   * 统一弹窗 取消按钮文本
   */
  @NonNull
  public final TextView accessDialogLayoutTvCancel;

  /**
   * 统一弹窗 确认按钮文本
   */
  @NonNull
  public final TextView accessDialogLayoutTvConfirm;

  /**
   * 统一弹窗 外层布局
   */
  @NonNull
  public final LinearLayout accessDialogLayoutWrapper;

  /**
   * 统一弹窗 单个确认按钮布局
   */
  @NonNull
  public final AccessSelectorLayout accessDialogSinglelayoutConfirm;

  /**
   * 统一弹窗 单个确认按钮文本
   */
  @NonNull
  public final TextView accessDialogSinglelayoutTvConfirm;

  /**
   * Only bind calls this, and only after it has checked each argument for null. That check is what
   * backs the NonNull annotations on the fields.
   */
  private AccessDialogLayoutBinding(@NonNull AccessSelectorLayout rootView,
      @NonNull LinearLayout accessDialogLayoutBtnlayout,
      @NonNull FrameLayout accessDialogLayoutCancel,
      @NonNull AccessSelectorLayout accessDialogLayoutConfirm,
      @NonNull TextView accessDialogLayoutHighlightTips,
      @NonNull LinearLayout accessDialogLayoutSinglebtnLayout,
      @NonNull AccessTextView accessDialogLayoutTitle, @NonNull TextView accessDialogLayoutTvCancel,
      @NonNull TextView accessDialogLayoutTvConfirm, @NonNull LinearLayout accessDialogLayoutWrapper,
      @NonNull AccessSelectorLayout accessDialogSinglelayoutConfirm,
      @NonNull TextView accessDialogSinglelayoutTvConfirm) {
    this.rootView = rootView;
    this.accessDialogLayoutBtnlayout = accessDialogLayoutBtnlayout;
    this.accessDialogLayoutCancel = accessDialogLayoutCancel;
    this.accessDialogLayoutConfirm = accessDialogLayoutConfirm;
    this.accessDialogLayoutHighlightTips = accessDialogLayoutHighlightTips;
    this.accessDialogLayoutSinglebtnLayout = accessDialogLayoutSinglebtnLayout;
    this.accessDialogLayoutTitle = accessDialogLayoutTitle;
    this.accessDialogLayoutTvCancel = accessDialogLayoutTvCancel;
    this.accessDialogLayoutTvConfirm = accessDialogLayoutTvConfirm;
    this.accessDialogLayoutWrapper = accessDialogLayoutWrapper;
    this.accessDialogSinglelayoutConfirm = accessDialogSinglelayoutConfirm;
    this.accessDialogSinglelayoutTvConfirm = accessDialogSinglelayoutTvConfirm;
  }

  @Override
  @NonNull
  public AccessSelectorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccessDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached. The caller adds getRoot() wherever the dialog is shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccessDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation. Attachment happens below, and it
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.access_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching. So when a view is missing, the root has already been added to
    // parent before the exception is thrown.
    return bind(root);
  }

  @NonNull
  public static AccessDialogLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view
    int id;
    // Each step records the id it is about to look up, then breaks out on null. The return at the
    // end is reached only when all eleven lookups have succeeded, so no partly filled binding is
    // ever built.
    missingId: {
      // findChildViewById searches below rootView, not rootView itself, so each of these ids must
      // belong to a descendant of the root.
      id = R.id.access_dialog_layout_btnlayout;
      LinearLayout accessDialogLayoutBtnlayout = ViewBindings.findChildViewById(rootView, id);
      if (accessDialogLayoutBtnlayout == null) {
        break missingId;
      }

      id = R.id.access_dialog_layout_cancel;
      FrameLayout accessDialogLayoutCancel = ViewBindings.findChildViewById(rootView, id);
      if (accessDialogLayoutCancel == null) {
        break missingId;
      }

      id = R.id.access_dialog_layout_confirm;
      AccessSelectorLayout accessDialogLayoutConfirm = ViewBindings.findChildViewById(rootView, id);
      if (accessDialogLayoutConfirm == null) {
        break missingId;
      }

      id = R.id.access_dialog_layout_highlight_tips;
      TextView accessDialogLayoutHighlightTips = ViewBindings.findChildViewById(rootView, id);
      if (accessDialogLayoutHighlightTips == null) {
        break missingId;
      }

      id = R.id.access_dialog_layout_singlebtn_layout;
      LinearLayout accessDialogLayoutSinglebtnLayout = ViewBindings.findChildViewById(rootView, id);
      if (accessDialogLayoutSinglebtnLayout == null) {
        break missingId;
      }

      id = R.id.access_dialog_layout_title;
      AccessTextView accessDialogLayoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (accessDialogLayoutTitle == null) {
        break missingId;
      }

      id = R.id.access_dialog_layout_tv_cancel;
      TextView accessDialogLayoutTvCancel = ViewBindings.findChildViewById(rootView, id);
      if (accessDialogLayoutTvCancel == null) {
        break missingId;
      }

      id = R.id.access_dialog_layout_tv_confirm;
      TextView accessDialogLayoutTvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (accessDialogLayoutTvConfirm == null) {
        break missingId;
      }

      id = R.id.access_dialog_layout_wrapper;
      LinearLayout accessDialogLayoutWrapper = ViewBindings.findChildViewById(rootView, id);
      if (accessDialogLayoutWrapper == null) {
        break missingId;
      }

      id = R.id.access_dialog_singlelayout_confirm;
      AccessSelectorLayout accessDialogSinglelayoutConfirm = ViewBindings.findChildViewById(rootView, id);
      if (accessDialogSinglelayoutConfirm == null) {
        break missingId;
      }

      id = R.id.access_dialog_singlelayout_tv_confirm;
      TextView accessDialogSinglelayoutTvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (accessDialogSinglelayoutTvConfirm == null) {
        break missingId;
      }

      return new AccessDialogLayoutBinding((AccessSelectorLayout) rootView,
          accessDialogLayoutBtnlayout, accessDialogLayoutCancel, accessDialogLayoutConfirm,
          accessDialogLayoutHighlightTips, accessDialogLayoutSinglebtnLayout,
          accessDialogLayoutTitle, accessDialogLayoutTvCancel, accessDialogLayoutTvConfirm,
          accessDialogLayoutWrapper, accessDialogSinglelayoutConfirm,
          accessDialogSinglelayoutTvConfirm);
    }
    // Suppose confirm is found but the highlight tips are not. Then id was last set to
    // R.id.access_dialog_layout_highlight_tips, so that name is reported and the later lookups
    // never run.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as a NullPointerException rather than a resource exception. Its message
    // carries the resolved resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
