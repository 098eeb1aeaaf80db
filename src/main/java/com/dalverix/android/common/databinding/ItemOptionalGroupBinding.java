/*
 * Binds the item_optional_group layout, a LinearLayout root with a FrameLayout, a CheckBox and a
 * TextView, and exposes each as a final field. inflate turns the layout into a view tree and hands
 * it to bind. bind finds the three children by id, in order, and builds the binding only if all
 * are present.
 */
package com.dalverix.android.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalverix.android.common.R;

public final class ItemOptionalGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flDrag;

  @NonNull
  public final CheckBox sbShow;

  @NonNull
  public final TextView tvTitle;

  private ItemOptionalGroupBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flDrag, @NonNull CheckBox sbShow, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.flDrag = flDrag;
    this.sbShow = sbShow;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOptionalGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is created detached and without parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOptionalGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by addView rather than by the inflater. A null parent is fine only
    // when attachToParent is false.
    View root = inflater.inflate(R.layout.item_optional_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOptionalGroupBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception.
    int id;
    missingId: {
      // The first absent view in this order ends the search, so later ids are not checked before
      // the exception.
      id = R.id.fl_drag;
      FrameLayout flDrag = ViewBindings.findChildViewById(rootView, id);
      if (flDrag == null) {
        break missingId;
      }

      id = R.id.sb_show;
      CheckBox sbShow = ViewBindings.findChildViewById(rootView, id);
      if (sbShow == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // A root that is not a LinearLayout makes this cast throw ClassCastException.
      return new ItemOptionalGroupBinding((LinearLayout) rootView, flDrag, sbShow, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
