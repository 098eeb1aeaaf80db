/*
 * Holds direct references to the views of the market list layout, so a screen can reach them
 * without looking each one up again. Callers either inflate the layout through one of the two
 * inflate methods or pass an existing root to bind, and both paths end in bind. bind finds every
 * required child by id and builds the object through the private constructor only when every
 * lookup succeeds. The root is a NestedScrollView exposed through getRoot, and the new-stock
 * center section is held as a nested binding rather than as a plain view. Each field is final and
 * set once, so a binding stays tied to the one view tree it was built from.
 */
package com.drateren.newmtrader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalverix.android.common.databinding.MarketNewStockLayoutBinding;
import com.dalverix.android.common.view.MarketAllStockView;
import com.drateren.newmtrader.R;
import com.drateren.newmtrader.customview.MarketStockPlateRankView;

public final class FragmentMarketListBinding implements ViewBinding {
  /**
   * Kept private; callers reach it through getRoot, which returns this same object.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LinearLayout fragmentMarketListButtonWrapper;

  @NonNull
  public final MarketAllStockView fragmentMarketListConceptstock;

  @NonNull
  public final LinearLayout fragmentMarketListDefaultLayout;

  @NonNull
  public final MarketAllStockView fragmentMarketListHotstock;

  /**
   * Unlike the other fields, this is a binding for an included layout, so that section's own views
   * are reached through it rather than from here.
   */
  @NonNull
  public final MarketNewStockLayoutBinding fragmentMarketListNewStockCenter;

  @NonNull
  public final MarketAllStockView fragmentMarketListNewstock;

  @NonNull
  public final MarketStockPlateRankView fragmentMarketListPlate;

  @NonNull
  public final MarketAllStockView fragmentMarketListZhangfu;

  @NonNull
  public final MarketAllStockView fragmentMarketListZhenfu;

  /**
   * Private so that instances come only from bind, which has already checked each view argument
   * for null.
   */
  private FragmentMarketListBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout fragmentMarketListButtonWrapper,
      @NonNull MarketAllStockView fragmentMarketListConceptstock,
      @NonNull LinearLayout fragmentMarketListDefaultLayout,
      @NonNull MarketAllStockView fragmentMarketListHotstock,
      @NonNull MarketNewStockLayoutBinding fragmentMarketListNewStockCenter,
      @NonNull MarketAllStockView fragmentMarketListNewstock,
      @NonNull MarketStockPlateRankView fragmentMarketListPlate,
      @NonNull MarketAllStockView fragmentMarketListZhangfu,
      @NonNull MarketAllStockView fragmentMarketListZhenfu) {
    this.rootView = rootView;
    this.fragmentMarketListButtonWrapper = fragmentMarketListButtonWrapper;
    this.fragmentMarketListConceptstock = fragmentMarketListConceptstock;
    this.fragmentMarketListDefaultLayout = fragmentMarketListDefaultLayout;
    this.fragmentMarketListHotstock = fragmentMarketListHotstock;
    this.fragmentMarketListNewStockCenter = fragmentMarketListNewStockCenter;
    this.fragmentMarketListNewstock = fragmentMarketListNewstock;
    this.fragmentMarketListPlate = fragmentMarketListPlate;
    this.fragmentMarketListZhangfu = fragmentMarketListZhangfu;
    this.fragmentMarketListZhenfu = fragmentMarketListZhenfu;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMarketListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMarketListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params that fit it; attaching is
    // left to the next step rather than to the inflater.
    View root = inflater.inflate(R.layout.fragment_market_list, parent, false);
    // When attachToParent is true, parent must be non-null, because it is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMarketListBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // The lookups run in a fixed order and the first null stops them, so only one id is reported
    // even if several are missing. For example, if the button wrapper is found but the
    // concept-stock view is not, id still holds fragment_market_list_conceptstock when the break
    // happens.
    missingId: {
      id = R.id.fragment_market_list_button_wrapper;
      LinearLayout fragmentMarketListButtonWrapper = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMarketListButtonWrapper == null) {
        break missingId;
      }

      id = R.id.fragment_market_list_conceptstock;
      MarketAllStockView fragmentMarketListConceptstock = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMarketListConceptstock == null) {
        break missingId;
      }

      id = R.id.fragment_market_list_default_layout;
      LinearLayout fragmentMarketListDefaultLayout = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMarketListDefaultLayout == null) {
        break missingId;
      }

      id = R.id.fragment_market_list_hotstock;
      MarketAllStockView fragmentMarketListHotstock = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMarketListHotstock == null) {
        break missingId;
      }

      id = R.id.fragment_market_list_new_stock_center;
      // Fetched as a plain View because only the included layout's root is needed to build its
      // nested binding.
      View fragmentMarketListNewStockCenter = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMarketListNewStockCenter == null) {
        break missingId;
      }
      // Runs only after the null check above, so the nested bind always receives a non-null view.
      MarketNewStockLayoutBinding binding_fragmentMarketListNewStockCenter = MarketNewStockLayoutBinding.bind(fragmentMarketListNewStockCenter);

      id = R.id.fragment_market_list_newstock;
      MarketAllStockView fragmentMarketListNewstock = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMarketListNewstock == null) {
        break missingId;
      }

      id = R.id.fragment_market_list_plate;
      MarketStockPlateRankView fragmentMarketListPlate = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMarketListPlate == null) {
        break missingId;
      }

      id = R.id.fragment_market_list_zhangfu;
      MarketAllStockView fragmentMarketListZhangfu = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMarketListZhangfu == null) {
        break missingId;
      }

      id = R.id.fragment_market_list_zhenfu;
      MarketAllStockView fragmentMarketListZhenfu = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMarketListZhenfu == null) {
        break missingId;
      }

      // The cast expects the layout root to be a NestedScrollView; any other root type fails here
      // with a ClassCastException rather than the missing-view error.
      return new FragmentMarketListBinding((NestedScrollView) rootView,
          fragmentMarketListButtonWrapper, fragmentMarketListConceptstock,
          fragmentMarketListDefaultLayout, fragmentMarketListHotstock,
          binding_fragmentMarketListNewStockCenter, fragmentMarketListNewstock,
          fragmentMarketListPlate, fragmentMarketListZhangfu, fragmentMarketListZhenfu);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package-qualified resource name, so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
