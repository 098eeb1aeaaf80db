/*
 * Holds the single named TextView of the item_margin_center_list layout together with its
 * RelativeLayout root. inflate creates the tree and delegates to bind. bind finds the text view
 * under the root and constructs the holder, or throws if the view is absent.
 */
package com.dalverix.android.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalverix.android.common.R;

public final class ItemMarginCenterListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView itemMarginCenterListName;

  private ItemMarginCenterListBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView itemMarginCenterListName) {
    this.rootView = rootView;
    this.itemMarginCenterListName = itemMarginCenterListName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMarginCenterListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is false, the caller must add getRoot() to a container itself; when it is
   * true, parent must be non-null and receives the view here.
   */
  @NonNull
  public static ItemMarginCenterListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_margin_center_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMarginCenterListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.item_margin_center_list_name;
      TextView itemMarginCenterListName = ViewBindings.findChildViewById(rootView, id);
      if (itemMarginCenterListName == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a RelativeLayout; any other root type makes it throw
      // ClassCastException instead of the missing-view error.
      return new ItemMarginCenterListBinding((RelativeLayout) rootView, itemMarginCenterListName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
