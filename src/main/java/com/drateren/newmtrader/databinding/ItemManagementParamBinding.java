/*
 * Binds the item_management_param layout's LinearLayout root, with a CheckBox and a ManagerSeekbar
 * child, so callers reach them as fields. inflate builds the tree and hands its root to bind. bind
 * looks up checkbox, then seekM, and constructs the binding only if both exist; otherwise it
 * throws with the missing id's resource name.
 */
package com.drateren.newmtrader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalverix.android.common.view.ManagerSeekbar;
import com.drateren.newmtrader.R;

public final class ItemManagementParamBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final ManagerSeekbar seekM;

  private ItemManagementParamBinding(@NonNull LinearLayout rootView, @NonNull CheckBox checkbox,
      @NonNull ManagerSeekbar seekM) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.seekM = seekM;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemManagementParamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemManagementParamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the returned view is the layout root. Attaching, when
    // asked, is done by addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_management_param, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemManagementParamBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // If both views are absent, only checkbox is reported, since its lookup runs first.
    missingId: {
      id = R.id.checkbox;
      CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.seekM;
      ManagerSeekbar seekM = ViewBindings.findChildViewById(rootView, id);
      if (seekM == null) {
        break missingId;
      }

      // The LinearLayout cast runs after both lookups, so a wrongly typed root surfaces as
      // ClassCastException, not as a missing-view error.
      return new ItemManagementParamBinding((LinearLayout) rootView, checkbox, seekM);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
