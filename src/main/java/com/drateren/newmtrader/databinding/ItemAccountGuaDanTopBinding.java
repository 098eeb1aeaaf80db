/*
 * Binds the item_account_gua_dan_top layout, whose root is a ConstraintLayout, to two TextViews,
 * tvSubmit and tvTitle. inflate creates the tree and delegates to bind, which checks tvSubmit
 * first, then tvTitle, before building the binding. A caller with an existing view can call bind
 * directly. The ids are the camelCase tvSubmit and tvTitle, distinct from the tv_title id used by
 * the chi_cang header.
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

public final class ItemAccountGuaDanTopBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final TextView tvTitle;

  /**
   * Both parameters are TextView, so swapping them at the call site would compile yet attach each
   * field to the other view.
   */
  private ItemAccountGuaDanTopBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvSubmit, @NonNull TextView tvTitle) {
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
  public static ItemAccountGuaDanTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot stays false inside the inflater so the returned view is the ConstraintLayout
   * root. A true attachToParent adds it to parent afterwards and then requires parent to be
   * non-null.
   */
  @NonNull
  public static ItemAccountGuaDanTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_account_gua_dan_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAccountGuaDanTopBinding bind(@NonNull View rootView) {
    // Each failed lookup leaves the block with the id of the first missing view.
    int id;
    // If both views are missing, only tvSubmit is reported, since it is looked up first.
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

      // Casting the root succeeds only for a ConstraintLayout. Any other root type throws
      // ClassCastException once both lookups have passed.
      return new ItemAccountGuaDanTopBinding((ConstraintLayout) rootView, tvSubmit, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
