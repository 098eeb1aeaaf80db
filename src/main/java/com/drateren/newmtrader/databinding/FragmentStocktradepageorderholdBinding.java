/*
 * Binds the fragment_stocktradepageorderhold layout, whose RelativeLayout root holds a
 * CustomScrollView, two LinearLayouts, a RecyclerView and two line views. inflate produces the
 * view tree and passes its root to bind, the single place where an instance is built. bind
 * resolves the six ids in a fixed order and stops at the first one it cannot find, throwing a
 * NullPointerException with that id's resource name. Each line view is stored as a LineHBinding
 * built from the found view.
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

public final class FragmentStocktradepageorderholdBinding implements ViewBinding {
  /**
   * Private root, handed out only through getRoot as the RelativeLayout that bind casts it to.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Declared as CustomScrollView, so the view found under this id must be of that class.
   */
  @NonNull
  public final CustomScrollView fragmentStockTradePageScrollview;

  @NonNull
  public final LinearLayout llHold;

  @NonNull
  public final LinearLayout llTitleStockHold;

  @NonNull
  public final RecyclerView rvHold;

  /**
   * Stores the LineHBinding built around the view with id v_hold_line1, not the raw view.
   */
  @NonNull
  public final LineHBinding vHoldLine1;

  @NonNull
  public final LineHBinding vHoldLine2;

  /**
   * Private, so only bind can create an instance, and only after every reference passed its null
   * check.
   */
  private FragmentStocktradepageorderholdBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomScrollView fragmentStockTradePageScrollview,
      @NonNull LinearLayout llHold, @NonNull LinearLayout llTitleStockHold,
      @NonNull RecyclerView rvHold, @NonNull LineHBinding vHoldLine1,
      @NonNull LineHBinding vHoldLine2) {
    this.rootView = rootView;
    this.fragmentStockTradePageScrollview = fragmentStockTradePageScrollview;
    this.llHold = llHold;
    this.llTitleStockHold = llTitleStockHold;
    this.rvHold = rvHold;
    this.vHoldLine1 = vHoldLine1;
    this.vHoldLine2 = vHoldLine2;
  }

  /**
   * The covariant RelativeLayout type saves callers a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with a null parent and false, so the root stays detached and gets no parent layout
   * params.
   */
  @NonNull
  public static FragmentStocktradepageorderholdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStocktradepageorderholdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, inflate returns the layout's own root, which bind must receive. A supplied
    // parent still provides layout params for it.
    View root = inflater.inflate(R.layout.fragment_stocktradepageorderhold, parent, false);
    // Attaching after inflation keeps one path into bind. This step dereferences parent, so a true
    // flag needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException for the first missing id, and ClassCastException at the end if
   * rootView is not a RelativeLayout.
   */
  @NonNull
  public static FragmentStocktradepageorderholdBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // Example: with fragment_stock_trade_page_scrollview and ll_hold present but
    // ll_title_stock_hold absent, the block exits with id equal to R.id.ll_title_stock_hold;
    // rv_hold and both line ids are never checked.
    missingId: {
      id = R.id.fragment_stock_trade_page_scrollview;
      CustomScrollView fragmentStockTradePageScrollview = ViewBindings.findChildViewById(rootView, id);
      if (fragmentStockTradePageScrollview == null) {
        break missingId;
      }

      id = R.id.ll_hold;
      LinearLayout llHold = ViewBindings.findChildViewById(rootView, id);
      if (llHold == null) {
        break missingId;
      }

      id = R.id.ll_title_stock_hold;
      LinearLayout llTitleStockHold = ViewBindings.findChildViewById(rootView, id);
      if (llTitleStockHold == null) {
        break missingId;
      }

      id = R.id.rv_hold;
      RecyclerView rvHold = ViewBindings.findChildViewById(rootView, id);
      if (rvHold == null) {
        break missingId;
      }

      id = R.id.v_hold_line1;
      View vHoldLine1 = ViewBindings.findChildViewById(rootView, id);
      if (vHoldLine1 == null) {
        break missingId;
      }
      // LineHBinding.bind is reached only after the null check, so it always gets a found view.
      LineHBinding binding_vHoldLine1 = LineHBinding.bind(vHoldLine1);

      id = R.id.v_hold_line2;
      View vHoldLine2 = ViewBindings.findChildViewById(rootView, id);
      if (vHoldLine2 == null) {
        break missingId;
      }
      LineHBinding binding_vHoldLine2 = LineHBinding.bind(vHoldLine2);

      // Only reachable when all six lookups succeeded, so no argument is null.
      return new FragmentStocktradepageorderholdBinding((RelativeLayout) rootView,
          fragmentStockTradePageScrollview, llHold, llTitleStockHold, rvHold, binding_vHoldLine1,
          binding_vHoldLine2);
    }
    // Converts the integer id into its qualified resource name so the exception message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
