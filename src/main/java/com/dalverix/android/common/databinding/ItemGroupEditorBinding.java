/*
 * Binds a LinearLayout-rooted row that holds a checkbox and a title text view. inflate produces
 * the root and hands it to bind, which checks the children in a fixed order, leaves the labelled
 * block at the first missing one and builds an instance only when every lookup succeeds.
 * itemGroupEditorRoot and rootView end up as the same object.
 */
package com.dalverix.android.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalverix.android.common.R;

public final class ItemGroupEditorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatCheckBox cbCheck;

  @NonNull
  public final LinearLayout itemGroupEditorRoot;

  @NonNull
  public final AppCompatTextView tvTitle;

  private ItemGroupEditorBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatCheckBox cbCheck, @NonNull LinearLayout itemGroupEditorRoot,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.cbCheck = cbCheck;
    this.itemGroupEditorRoot = itemGroupEditorRoot;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGroupEditorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGroupEditorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the parent's layout params still apply; attachment happens
    // separately below and needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_group_editor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGroupEditorBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.cb_check;
      AppCompatCheckBox cbCheck = ViewBindings.findChildViewById(rootView, id);
      if (cbCheck == null) {
        break missingId;
      }

      // findChildViewById only searches below the view it is given, so the root's own id could
      // never be found that way; the field is taken from a cast of the root instead, which throws
      // ClassCastException if the layout's root is not a LinearLayout.
      LinearLayout itemGroupEditorRoot = (LinearLayout) rootView;

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemGroupEditorBinding((LinearLayout) rootView, cbCheck, itemGroupEditorRoot,
          tvTitle);
    }
    // id holds the last id tried, so when cb_check is present but tv_title is absent the message
    // ends in id/tv_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
