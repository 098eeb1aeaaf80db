/*
 * Binds the activity_group_management layout. The inflate methods create the tree, and bind
 * resolves five plain views plus the view at id top, which is passed to
 * Commonactionbar3Binding.bind so that top holds a nested holder rather than a view. Lookups run
 * in a fixed order and stop at the first missing id, whose name becomes the exception message.
 */
package com.drateren.newmtrader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drateren.newmtrader.R;

public final class ActivityGroupManagementBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout flDelete;

  @NonNull
  public final ImageView ivAll;

  @NonNull
  public final LinearLayout llAll;

  @NonNull
  public final LinearLayout llEditor;

  @NonNull
  public final RecyclerView rvView;

  /**
   * A nested binding built from the view with id top, not that view itself.
   */
  @NonNull
  public final Commonactionbar3Binding top;

  private ActivityGroupManagementBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout flDelete, @NonNull ImageView ivAll, @NonNull LinearLayout llAll,
      @NonNull LinearLayout llEditor, @NonNull RecyclerView rvView,
      @NonNull Commonactionbar3Binding top) {
    this.rootView = rootView;
    this.flDelete = flDelete;
    this.ivAll = ivAll;
    this.llAll = llAll;
    this.llEditor = llEditor;
    this.rvView = rvView;
    this.top = top;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGroupManagementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGroupManagementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; the view is added to it below only when
    // attachToParent is true, and that case requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_group_management, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks fl_delete first and top last; the first null ends the search and skips all later
   * lookups.
   */
  @NonNull
  public static ActivityGroupManagementBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.fl_delete;
      LinearLayout flDelete = ViewBindings.findChildViewById(rootView, id);
      if (flDelete == null) {
        break missingId;
      }

      id = R.id.iv_all;
      ImageView ivAll = ViewBindings.findChildViewById(rootView, id);
      if (ivAll == null) {
        break missingId;
      }

      id = R.id.ll_all;
      LinearLayout llAll = ViewBindings.findChildViewById(rootView, id);
      if (llAll == null) {
        break missingId;
      }

      id = R.id.ll_editor;
      LinearLayout llEditor = ViewBindings.findChildViewById(rootView, id);
      if (llEditor == null) {
        break missingId;
      }

      id = R.id.rv_view;
      RecyclerView rvView = ViewBindings.findChildViewById(rootView, id);
      if (rvView == null) {
        break missingId;
      }

      id = R.id.top;
      // Fetched as a plain View because it is only handed to Commonactionbar3Binding.bind, never
      // stored directly.
      View top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }
      // Reached only after the null check above, so the nested bind never gets a null. Anything it
      // reports does not pass through missingId, which only handles nulls found in this method.
      Commonactionbar3Binding binding_top = Commonactionbar3Binding.bind(top);

      return new ActivityGroupManagementBinding((LinearLayout) rootView, flDelete, ivAll, llAll,
          llEditor, rvView, binding_top);
    }
    // For example, if every view up to rv_view is found but top is absent, id is R.id.top and the
    // message ends in id/top.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
