/*
 * Binds a row whose LinearLayout root holds two FrameLayouts, an ImageView and two text views,
 * resolving each by id once so callers keep direct references. inflate creates the root and passes
 * it to bind. bind walks the ids in a fixed order and either returns a filled instance or throws
 * on the first absent one.
 */
package com.dalverix.android.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalverix.android.common.R;

public final class ItemGroupSetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flDelete;

  @NonNull
  public final FrameLayout flUpdate;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final TextView tvSynch;

  @NonNull
  public final TextView tvTitle;

  private ItemGroupSetBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flDelete,
      @NonNull FrameLayout flUpdate, @NonNull ImageView ivDelete, @NonNull TextView tvSynch,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.flDelete = flDelete;
    this.flUpdate = flUpdate;
    this.ivDelete = ivDelete;
    this.tvSynch = tvSynch;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGroupSetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGroupSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; the parent only supplies layout params, and a true flag
    // adds the view afterwards, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_group_set, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGroupSetBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before every lookup so that, after an early exit from this block, it
    // identifies the missing view; for example, with fl_delete and fl_update found but iv_delete
    // missing, id is left at R.id.iv_delete.
    missingId: {
      id = R.id.fl_delete;
      FrameLayout flDelete = ViewBindings.findChildViewById(rootView, id);
      if (flDelete == null) {
        break missingId;
      }

      id = R.id.fl_update;
      FrameLayout flUpdate = ViewBindings.findChildViewById(rootView, id);
      if (flUpdate == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.tv_synch;
      TextView tvSynch = ViewBindings.findChildViewById(rootView, id);
      if (tvSynch == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root is not a LinearLayout, even
      // though every child was found.
      return new ItemGroupSetBinding((LinearLayout) rootView, flDelete, flUpdate, ivDelete, tvSynch,
          tvTitle);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the exception text
    // names the view rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
