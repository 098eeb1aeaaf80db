/*
 * Binds the working orders layout. inflate builds it and hands the root to bind, which resolves
 * the title row, the list, tv_buy_or_sell_title and an included divider, then keeps them for the
 * caller. The root itself doubles as llGuadan, and the divider is wrapped in its own LineHBinding,
 * so the object is a small tree of bindings over one inflated view.
 */
package com.drateren.newmtrader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalverix.android.common.databinding.LineHBinding;
import com.drateren.newmtrader.R;

/**
 * Holds the views of the app_fragment_account_gua_dan layout, the working orders list of the
 * account tab. Its root is also the ll_guadan view.
 */
public final class AppFragmentAccountGuaDanBinding implements ViewBinding {
  private final LinearLayout rootView;

  /**
   * This is the same object as rootView and getRoot(). bind takes it from the root directly,
   * because the id search only covers views below the root.
   */
  public final LinearLayout llGuadan;

  public final LinearLayout llTitleUnifiedGuadan;

  public final RecyclerView recyclerView;

  public final TextView tvBuyOrSellTitle;

  /**
   * Holds a LineHBinding built from the v_guadan_line1 view, not the raw view.
   */
  public final LineHBinding vGuadanLine1;

  private AppFragmentAccountGuaDanBinding(LinearLayout rootView, LinearLayout llGuadan,
      LinearLayout llTitleUnifiedGuadan, RecyclerView recyclerView, TextView tvBuyOrSellTitle,
      LineHBinding vGuadanLine1) {
    this.rootView = rootView;
    this.llGuadan = llGuadan;
    this.llTitleUnifiedGuadan = llTitleUnifiedGuadan;
    this.recyclerView = recyclerView;
    this.tvBuyOrSellTitle = tvBuyOrSellTitle;
    this.vGuadanLine1 = vGuadanLine1;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static AppFragmentAccountGuaDanBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static AppFragmentAccountGuaDanBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent, if any, only supplies layout params here. attachToParent true calls addView on
    // it directly, so a non-null parent is needed.
    View root = inflater.inflate(R.layout.app_fragment_account_gua_dan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AppFragmentAccountGuaDanBinding bind(View rootView) {
    int id;
    missingId: {
      LinearLayout llGuadan = (LinearLayout) rootView;

      id = R.id.ll_title_unified_guadan;
      LinearLayout llTitleUnifiedGuadan = ViewBindings.findChildViewById(rootView, id);
      if (llTitleUnifiedGuadan == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_buy_or_sell_title;
      TextView tvBuyOrSellTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyOrSellTitle == null) {
        break missingId;
      }

      id = R.id.v_guadan_line1;
      View vGuadanLine1 = ViewBindings.findChildViewById(rootView, id);
      if (vGuadanLine1 == null) {
        break missingId;
      }
      // v_guadan_line1 is passed to LineHBinding.bind only after it is confirmed present. An
      // absent divider therefore gets this method's message naming v_guadan_line1.
      LineHBinding binding_vGuadanLine1 = LineHBinding.bind(vGuadanLine1);

      return new AppFragmentAccountGuaDanBinding((LinearLayout) rootView, llGuadan,
          llTitleUnifiedGuadan, recyclerView, tvBuyOrSellTitle, binding_vGuadanLine1);
    }
    // Reached only through a break. id then names the first view missing in lookup order,
    // converted to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
