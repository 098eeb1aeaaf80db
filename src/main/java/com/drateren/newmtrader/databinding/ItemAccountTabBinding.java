/*
 * Binds the item_account_tab layout, whose root is a ConstraintLayout, to the two TextViews
 * tvSubmit and tvTitle. inflate builds the tree and passes its root to bind. bind resolves
 * tvSubmit, then tvTitle, and stores them with the root in final fields. A missing id ends binding
 * with a NullPointerException that names it, so no binding is returned with a null field.
 */
package com.drateren.newmtrader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drateren.newmtrader.R;

public final class ItemAccountTabBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final TextView tvTitle;

  /**
   * Called only from bind with both views found. Since both are TextView, the argument order there
   * is all that pairs each field with the right view.
   */
  private ItemAccountTabBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvSubmit,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvSubmit = tvSubmit;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAccountTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating with attachToRoot false returns the tab's own root, which bind needs to search.
   * Passing a parent still supplies its layout params. Attaching then happens through addView,
   * which needs parent to be non-null.
   */
  @NonNull
  public static ItemAccountTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_account_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAccountTabBinding bind(@NonNull View rootView) {
    // Each failed lookup leaves the block with the id of the first missing view.
    int id;
    // Any null lookup breaks to the throw below, with id naming the first view that was not found.
    missingId: {
      id = R.id.tvSubmit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root. It runs only after both lookups succeed.
      return new ItemAccountTabBinding((ConstraintLayout) rootView, tvSubmit, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, a tree holding tvSubmit but no tvTitle gives a message ending in
    // com.drateren.newmtrader:id/tvTitle.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
