/*
 * Binds the dialog_editor_group layout to one object with a final field per view. Its FrameLayout
 * root holds an image view, an add row, a RecyclerView, a confirm label and an inner FrameLayout.
 * The inflate overloads inflate the layout and hand the root to bind. bind resolves the five
 * children by id in a fixed order and throws if any of them is absent.
 */
package com.dalverix.android.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalverix.android.common.R;

public final class DialogEditorGroupBinding implements ViewBinding {
  /**
   * Private root returned by getRoot. bind fills it by casting the view it is given to
   * FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final LinearLayoutCompat llAdd;

  @NonNull
  public final RecyclerView rvView;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final FrameLayout vH;

  private DialogEditorGroupBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivClear,
      @NonNull LinearLayoutCompat llAdd, @NonNull RecyclerView rvView, @NonNull TextView tvConfirm,
      @NonNull FrameLayout vH) {
    this.rootView = rootView;
    this.ivClear = ivClear;
    this.llAdd = llAdd;
    this.rvView = rvView;
    this.tvConfirm = tvConfirm;
    this.vH = vH;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEditorGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no container layout params are applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEditorGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so that the layout root, not the parent, comes back for bind. The manual
    // addView below does the attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_editor_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEditorGroupBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    // A break from any of the null checks below leaves this block before the constructor runs, so
    // no partly filled binding is ever returned.
    missingId: {
      id = R.id.iv_clear;
      ImageView ivClear = ViewBindings.findChildViewById(rootView, id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.ll_add;
      LinearLayoutCompat llAdd = ViewBindings.findChildViewById(rootView, id);
      if (llAdd == null) {
        break missingId;
      }

      id = R.id.rv_view;
      RecyclerView rvView = ViewBindings.findChildViewById(rootView, id);
      if (rvView == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.v_h;
      FrameLayout vH = ViewBindings.findChildViewById(rootView, id);
      if (vH == null) {
        break missingId;
      }

      return new DialogEditorGroupBinding((FrameLayout) rootView, ivClear, llAdd, rvView, tvConfirm,
          vH);
    }
    // Reached only through a break, so id names the first of the five ids that was not found. For
    // example, it is rv_view when iv_clear and ll_add were both present.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
