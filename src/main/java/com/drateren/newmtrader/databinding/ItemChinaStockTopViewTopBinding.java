/*
 * Binds the item_china_stock_top_view_top layout, a ConstraintLayout root with two text views,
 * tvSubmit and tvTitle. The inflate overloads build the views and pass the root to bind. Bind
 * looks up both ids in order and either returns the binding or throws a NullPointerException
 * naming the id it could not find.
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

/**
 * ViewBinding implementation for item_china_stock_top_view_top.xml
 *
 * <p>Not intended to be instantiated directly by application code. To get a direct reference to
 * item_china_stock_top_view_top.xml, either use {@code
 * ItemChinaStockTopViewTopBinding.bind(view)} to bind an already inflated view or {@code
 * ItemChinaStockTopViewTopBinding.inflate(...)} to inflate a new hierarchy.
 */
@SuppressWarnings("PMD")
public final class ItemChinaStockTopViewTopBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final TextView tvTitle;

  private ItemChinaStockTopViewTopBinding(@NonNull ConstraintLayout rootView,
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
  public static ItemChinaStockTopViewTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only provides layout params during inflation. Attachment is done afterwards so that
   * bind always gets the new root. A true attachToParent with a null parent throws at addView.
   */
  @NonNull
  public static ItemChinaStockTopViewTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_china_stock_top_view_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChinaStockTopViewTopBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // R.id.tvSubmit and R.id.tvTitle are the same id constants that ItemChinaFundTopBinding
      // looks up. Bind checks only ids and types, so it cannot tell a root from either layout
      // apart.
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

      // Both children were found by this point. The root must still be a ConstraintLayout, or this
      // cast throws a ClassCastException.
      return new ItemChinaStockTopViewTopBinding((ConstraintLayout) rootView, tvSubmit, tvTitle);
    }
    // Reached only through a break. The id left by the failed lookup becomes a resource name in
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
