/*
 * Binds the item_optional_classify layout: a LinearLayout root holding a FrameLayout, a CheckBox
 * and a TextView, exposed as final fields once found. inflate builds the tree and delegates to
 * bind, which resolves each view by id in a fixed order. bind fails on the first one that is
 * absent, so a returned binding holds no null view.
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

public final class ItemOptionalClassifyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flDrag;

  @NonNull
  public final CheckBox sbShow;

  @NonNull
  public final TextView tvTitle;

  private ItemOptionalClassifyBinding(@NonNull LinearLayout rootView,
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
  public static ItemOptionalClassifyBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: with no parent, the root gets no layout params until the caller adds it
    // to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOptionalClassifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching lets the inflater build layout params of the
    // parent's type, and addView below decides attachment. A true attachToParent with a null
    // parent fails in addView.
    View root = inflater.inflate(R.layout.item_optional_classify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOptionalClassifyBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception.
    int id;
    missingId: {
      // Checked first, so if fl_drag and tv_title are both missing the exception names fl_drag.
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

      // The cast requires the layout root to be a LinearLayout, or ClassCastException is thrown
      // here.
      return new ItemOptionalClassifyBinding((LinearLayout) rootView, flDrag, sbShow, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
