/*
 * Binds the new-stock dialog layout: a LinearLayout root, also exposed as llContent, with eight
 * required descendants. These are a dismiss image, an AccessSelectorLayout, a nested LinearLayout,
 * a RecyclerView and four text views. The inflate overloads build the tree and pass it to bind.
 * bind checks each child in a fixed order and throws on the first one absent, naming it by
 * resource name. The root is cast between lookups rather than found by id.
 */
package com.dalverix.android.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalverix.android.common.R;
import com.dalverix.android.common.view.AccessSelectorLayout;

public final class LayoutDialogNewstockRengouBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivDismiss;

  /**
   * Despite the rootview in its name, this field is a descendant found by id; the actual root is
   * rootView, the same object as llContent.
   */
  @NonNull
  public final AccessSelectorLayout layoutDialogNewstockRengouRootview;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llLayout;

  @NonNull
  public final RecyclerView rvNewstock;

  @NonNull
  public final TextView tvGoto;

  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final TextView tvNoreminder;

  @NonNull
  public final TextView tvTitle;

  private LayoutDialogNewstockRengouBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivDismiss,
      @NonNull AccessSelectorLayout layoutDialogNewstockRengouRootview,
      @NonNull LinearLayout llContent, @NonNull LinearLayout llLayout,
      @NonNull RecyclerView rvNewstock, @NonNull TextView tvGoto, @NonNull TextView tvMsg,
      @NonNull TextView tvNoreminder, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivDismiss = ivDismiss;
    this.layoutDialogNewstockRengouRootview = layoutDialogNewstockRengouRootview;
    this.llContent = llContent;
    this.llLayout = llLayout;
    this.rvNewstock = rvNewstock;
    this.tvGoto = tvGoto;
    this.tvMsg = tvMsg;
    this.tvNoreminder = tvNoreminder;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDialogNewstockRengouBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDialogNewstockRengouBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the view; adding happens only through the addView below, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_dialog_newstock_rengou, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDialogNewstockRengouBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.iv_dismiss;
      ImageView ivDismiss = ViewBindings.findChildViewById(rootView, id);
      if (ivDismiss == null) {
        break missingId;
      }

      id = R.id.layout_dialog_newstock_rengou_rootview;
      // The expected type is the custom AccessSelectorLayout; a view with this id of any other
      // class throws ClassCastException instead of reporting a missing view.
      AccessSelectorLayout layoutDialogNewstockRengouRootview = ViewBindings.findChildViewById(rootView, id);
      if (layoutDialogNewstockRengouRootview == null) {
        break missingId;
      }

      // llContent comes from casting the root, with no id involved; a root that is not a
      // LinearLayout throws ClassCastException, not the missing-id message.
      LinearLayout llContent = (LinearLayout) rootView;

      id = R.id.ll_layout;
      LinearLayout llLayout = ViewBindings.findChildViewById(rootView, id);
      if (llLayout == null) {
        break missingId;
      }

      id = R.id.rv_newstock;
      RecyclerView rvNewstock = ViewBindings.findChildViewById(rootView, id);
      if (rvNewstock == null) {
        break missingId;
      }

      id = R.id.tv_goto;
      TextView tvGoto = ViewBindings.findChildViewById(rootView, id);
      if (tvGoto == null) {
        break missingId;
      }

      id = R.id.tv_msg;
      TextView tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      id = R.id.tv_noreminder;
      TextView tvNoreminder = ViewBindings.findChildViewById(rootView, id);
      if (tvNoreminder == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new LayoutDialogNewstockRengouBinding((LinearLayout) rootView, ivDismiss,
          layoutDialogNewstockRengouRootview, llContent, llLayout, rvNewstock, tvGoto, tvMsg,
          tvNoreminder, tvTitle);
    }
    // Example: if ivDismiss, the selector layout, ll_layout, rv_newstock and tv_goto were found
    // but tv_msg is absent, id holds R.id.tv_msg and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
