/*
 * Binds the fragment_stocktraderpageorderentrust layout: a RelativeLayout root with a
 * CustomScrollView, two LinearLayouts, a RecyclerView and two line views. The flow runs from
 * inflate, which builds the tree, through bind, which finds each required id in order, to the
 * private constructor, which only stores the results. When any id is missing, bind throws a
 * NullPointerException naming the first such id, so a returned binding always has every field set.
 * The two line views are held as LineHBinding objects built from the found views.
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

public final class FragmentStocktraderpageorderentrustBinding implements ViewBinding {
  /**
   * Private root, exposed only through getRoot and already cast to RelativeLayout by bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as CustomScrollView, so the view under this id must be that class.
   */
  @NonNull
  public final CustomScrollView fragmentStockEntrustScrollview;

  @NonNull
  public final LinearLayout llEntrust;

  @NonNull
  public final LinearLayout llTitleStockWeituo;

  @NonNull
  public final RecyclerView rvEntrust;

  /**
   * Holds the LineHBinding built from the view with id v_entrust_line1, so that line is used
   * through the nested binding's members.
   */
  @NonNull
  public final LineHBinding vEntrustLine1;

  @NonNull
  public final LineHBinding vEntrustLine2;

  /**
   * Private, so instances exist only via bind, after all six references have passed their null
   * checks.
   */
  private FragmentStocktraderpageorderentrustBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomScrollView fragmentStockEntrustScrollview,
      @NonNull LinearLayout llEntrust, @NonNull LinearLayout llTitleStockWeituo,
      @NonNull RecyclerView rvEntrust, @NonNull LineHBinding vEntrustLine1,
      @NonNull LineHBinding vEntrustLine2) {
    this.rootView = rootView;
    this.fragmentStockEntrustScrollview = fragmentStockEntrustScrollview;
    this.llEntrust = llEntrust;
    this.llTitleStockWeituo = llTitleStockWeituo;
    this.rvEntrust = rvEntrust;
    this.vEntrustLine1 = vEntrustLine1;
    this.vEntrustLine2 = vEntrustLine2;
  }

  /**
   * Returns RelativeLayout rather than View, so callers can use layout-specific methods directly.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for a detached root: a null parent and false mean no attachment and no parent layout
   * params.
   */
  @NonNull
  public static FragmentStocktraderpageorderentrustBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStocktraderpageorderentrustBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate hand back the layout's root instead of parent, which is what bind must
    // search. Any parent still supplies the root's layout params.
    View root = inflater.inflate(R.layout.fragment_stocktraderpageorderentrust, parent, false);
    // The root is added to parent only here, so a true attachToParent with a null parent fails on
    // this call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The closing cast throws ClassCastException if rootView is not a RelativeLayout, even when all
   * ids resolve.
   */
  @NonNull
  public static FragmentStocktraderpageorderentrustBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // Example: if only rv_entrust is missing, the first three lookups pass, the block exits with
    // id equal to R.id.rv_entrust, and neither line id is looked up.
    missingId: {
      id = R.id.fragment_stock_entrust_scrollview;
      CustomScrollView fragmentStockEntrustScrollview = ViewBindings.findChildViewById(rootView, id);
      if (fragmentStockEntrustScrollview == null) {
        break missingId;
      }

      id = R.id.ll_entrust;
      LinearLayout llEntrust = ViewBindings.findChildViewById(rootView, id);
      if (llEntrust == null) {
        break missingId;
      }

      id = R.id.ll_title_stock_weituo;
      LinearLayout llTitleStockWeituo = ViewBindings.findChildViewById(rootView, id);
      if (llTitleStockWeituo == null) {
        break missingId;
      }

      id = R.id.rv_entrust;
      RecyclerView rvEntrust = ViewBindings.findChildViewById(rootView, id);
      if (rvEntrust == null) {
        break missingId;
      }

      id = R.id.v_entrust_line1;
      View vEntrustLine1 = ViewBindings.findChildViewById(rootView, id);
      if (vEntrustLine1 == null) {
        break missingId;
      }
      // Wrapping comes after the null check, so LineHBinding.bind always receives a found view.
      LineHBinding binding_vEntrustLine1 = LineHBinding.bind(vEntrustLine1);

      id = R.id.v_entrust_line2;
      View vEntrustLine2 = ViewBindings.findChildViewById(rootView, id);
      if (vEntrustLine2 == null) {
        break missingId;
      }
      LineHBinding binding_vEntrustLine2 = LineHBinding.bind(vEntrustLine2);

      // Reached only when all six lookups succeeded, so every constructor argument is non-null.
      return new FragmentStocktraderpageorderentrustBinding((RelativeLayout) rootView,
          fragmentStockEntrustScrollview, llEntrust, llTitleStockWeituo, rvEntrust,
          binding_vEntrustLine1, binding_vEntrustLine2);
    }
    // The qualified resource name, rather than the bare integer, makes the exception message
    // identify the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
