/*
 * Binds the fragment_stocktradepageorderguadan layout, whose RelativeLayout root holds a
 * CustomScrollView, two LinearLayouts, a RecyclerView and two line views. Callers go through
 * inflate, which builds the tree, or straight to bind with an existing root. bind checks each
 * required id in a fixed order and either passes every result to the private constructor or throws
 * a NullPointerException naming the first missing id. The two line views are stored as
 * LineHBinding objects, so the public fields mix plain views and nested bindings.
 */
package com.drateren.newmtrader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalverix.android.common.databinding.LineHBinding;
import com.drateren.newmtrader.R;
import com.drateren.newmtrader.customview.CustomScrollView;

public final class FragmentStocktradepageorderguadanBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as the project's CustomScrollView, so the view with this id must be that class for the
   * field to be usable.
   */
  @NonNull
  public final CustomScrollView itemStocktraderSuspendScrollview;

  @NonNull
  public final LinearLayout llGuadan;

  @NonNull
  public final LinearLayout llTitleStockGuadan;

  @NonNull
  public final RecyclerView rvGuadan;

  /**
   * A nested binding built in bind from the view with id v_guadan_line1, not the view itself.
   */
  @NonNull
  public final LineHBinding vGuadanLine1;

  @NonNull
  public final LineHBinding vGuadanLine2;

  /**
   * Private, so every instance comes from bind with all six references already checked for null.
   */
  private FragmentStocktradepageorderguadanBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomScrollView itemStocktraderSuspendScrollview,
      @NonNull LinearLayout llGuadan, @NonNull LinearLayout llTitleStockGuadan,
      @NonNull RecyclerView rvGuadan, @NonNull LineHBinding vGuadanLine1,
      @NonNull LineHBinding vGuadanLine2) {
    this.rootView = rootView;
    this.itemStocktraderSuspendScrollview = itemStocktraderSuspendScrollview;
    this.llGuadan = llGuadan;
    this.llTitleStockGuadan = llTitleStockGuadan;
    this.rvGuadan = rvGuadan;
    this.vGuadanLine1 = vGuadanLine1;
    this.vGuadanLine2 = vGuadanLine2;
  }

  /**
   * Returns the root typed as RelativeLayout, matching the cast done in bind.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Gives a detached root with no parent layout params, because it passes a null parent and false.
   */
  @NonNull
  public static FragmentStocktradepageorderguadanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent needs a non-null parent, because parent.addView is called on it.
   */
  @NonNull
  public static FragmentStocktradepageorderguadanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the layout root rather than parent, so bind searches the right
    // tree. Any given parent still shapes the root's layout params.
    View root = inflater.inflate(R.layout.fragment_stocktradepageorderguadan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The final cast throws ClassCastException when rootView is not a RelativeLayout, even if every
   * id was found.
   */
  @NonNull
  public static FragmentStocktradepageorderguadanBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // Example: if item_stocktrader_suspend_scrollview is absent, the block exits at once with id
    // equal to R.id.item_stocktrader_suspend_scrollview, and none of the other five ids are looked
    // up.
    missingId: {
      id = R.id.item_stocktrader_suspend_scrollview;
      CustomScrollView itemStocktraderSuspendScrollview = ViewBindings.findChildViewById(rootView, id);
      if (itemStocktraderSuspendScrollview == null) {
        break missingId;
      }

      id = R.id.ll_guadan;
      LinearLayout llGuadan = ViewBindings.findChildViewById(rootView, id);
      if (llGuadan == null) {
        break missingId;
      }

      id = R.id.ll_title_stock_guadan;
      LinearLayout llTitleStockGuadan = ViewBindings.findChildViewById(rootView, id);
      if (llTitleStockGuadan == null) {
        break missingId;
      }

      id = R.id.rv_guadan;
      RecyclerView rvGuadan = ViewBindings.findChildViewById(rootView, id);
      if (rvGuadan == null) {
        break missingId;
      }

      id = R.id.v_guadan_line1;
      View vGuadanLine1 = ViewBindings.findChildViewById(rootView, id);
      if (vGuadanLine1 == null) {
        break missingId;
      }
      // LineHBinding.bind runs only after the null check, so it always receives a found view.
      LineHBinding binding_vGuadanLine1 = LineHBinding.bind(vGuadanLine1);

      id = R.id.v_guadan_line2;
      View vGuadanLine2 = ViewBindings.findChildViewById(rootView, id);
      if (vGuadanLine2 == null) {
        break missingId;
      }
      LineHBinding binding_vGuadanLine2 = LineHBinding.bind(vGuadanLine2);

      // Reached only when all six lookups have succeeded, so every argument is non-null.
      return new FragmentStocktradepageorderguadanBinding((RelativeLayout) rootView,
          itemStocktraderSuspendScrollview, llGuadan, llTitleStockGuadan, rvGuadan,
          binding_vGuadanLine1, binding_vGuadanLine2);
    }
    // The qualified resource name gives a readable message instead of the bare integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
