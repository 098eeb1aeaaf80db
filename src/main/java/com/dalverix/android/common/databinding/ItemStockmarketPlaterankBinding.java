/*
 * Binds the item_stockmarket_platerank layout. inflate builds the view tree and passes the root to
 * bind. bind finds four TextViews by id and, with the root cast to LinearLayout, hands them to the
 * private constructor. The returned object keeps those references for the caller.
 */
package com.dalverix.android.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalverix.android.common.R;

public final class ItemStockmarketPlaterankBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvPlateName;

  @NonNull
  public final TextView tvPlateRose;

  @NonNull
  public final TextView tvPlateStock;

  @NonNull
  public final TextView tvPlateStockrose;

  /**
   * Called only from bind once all four views are found, so no field is null.
   */
  private ItemStockmarketPlaterankBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvPlateName, @NonNull TextView tvPlateRose, @NonNull TextView tvPlateStock,
      @NonNull TextView tvPlateStockrose) {
    this.rootView = rootView;
    this.tvPlateName = tvPlateName;
    this.tvPlateRose = tvPlateRose;
    this.tvPlateStock = tvPlateStock;
    this.tvPlateStockrose = tvPlateStockrose;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStockmarketPlaterankBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes get no container to build LayoutParams from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStockmarketPlaterankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is not attached here, so bind gets this layout's root. A true attachToParent
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.item_stockmarket_platerank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStockmarketPlaterankBinding bind(@NonNull View rootView) {
    // The first missing child breaks out with its id kept for the error message.
    int id;
    // The four lookups run in order and stop at the first view not found.
    missingId: {
      id = R.id.tv_plate_name;
      TextView tvPlateName = ViewBindings.findChildViewById(rootView, id);
      if (tvPlateName == null) {
        break missingId;
      }

      id = R.id.tv_plate_rose;
      TextView tvPlateRose = ViewBindings.findChildViewById(rootView, id);
      if (tvPlateRose == null) {
        break missingId;
      }

      id = R.id.tv_plate_stock;
      TextView tvPlateStock = ViewBindings.findChildViewById(rootView, id);
      if (tvPlateStock == null) {
        break missingId;
      }

      id = R.id.tv_plate_stockrose;
      TextView tvPlateStockrose = ViewBindings.findChildViewById(rootView, id);
      if (tvPlateStockrose == null) {
        break missingId;
      }

      // This throws ClassCastException if the root is not a LinearLayout.
      return new ItemStockmarketPlaterankBinding((LinearLayout) rootView, tvPlateName, tvPlateRose,
          tvPlateStock, tvPlateStockrose);
    }
    // id is the one that failed; for example, a missing tv_plate_stock is named by its full
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
