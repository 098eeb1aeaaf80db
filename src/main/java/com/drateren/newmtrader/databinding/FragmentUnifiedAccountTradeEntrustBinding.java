/*
 * Binds the fragment_unified_account_trade_entrust layout, whose root is a RelativeLayout, to
 * typed fields. The inflate overloads build the layout and pass its root to bind, which resolves
 * five required children in order and throws on the first one missing. Two of those children are
 * themselves bound with LineHBinding.bind, so callers reach them through nested bindings rather
 * than plain views.
 */
package com.drateren.newmtrader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalverix.android.common.databinding.LineHBinding;
import com.drateren.newmtrader.R;
import com.drateren.newmtrader.customview.CustomScrollView;

public final class FragmentUnifiedAccountTradeEntrustBinding implements ViewBinding {
  /**
   * Root passed to bind, cast to RelativeLayout; returned by getRoot.
   */
  private final RelativeLayout rootView;

  public final CustomScrollView fragmentUnifiedAccountEntrustScroll;

  public final LinearLayout llEntrust;

  public final LinearLayout llTitleUnifiedWeituo;

  public final RecyclerView rvEntrust;

  /**
   * Holds the LineHBinding built from the found view, not the view itself; its own root is reached
   * through that binding.
   */
  public final LineHBinding vEntrustLine1;

  public final LineHBinding vEntrustLine2;

  private FragmentUnifiedAccountTradeEntrustBinding(RelativeLayout rootView,
      CustomScrollView fragmentUnifiedAccountEntrustScroll, LinearLayout llEntrust,
      LinearLayout llTitleUnifiedWeituo, RecyclerView rvEntrust, LineHBinding vEntrustLine1,
      LineHBinding vEntrustLine2) {
    this.rootView = rootView;
    this.fragmentUnifiedAccountEntrustScroll = fragmentUnifiedAccountEntrustScroll;
    this.llEntrust = llEntrust;
    this.llTitleUnifiedWeituo = llTitleUnifiedWeituo;
    this.rvEntrust = rvEntrust;
    this.vEntrustLine1 = vEntrustLine1;
    this.vEntrustLine2 = vEntrustLine2;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static FragmentUnifiedAccountTradeEntrustBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated against parent without attaching, and added only when attachToParent is
   * true, which then requires a non-null parent.
   */
  public static FragmentUnifiedAccountTradeEntrustBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_unified_account_trade_entrust, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentUnifiedAccountTradeEntrustBinding bind(View rootView) {
    // Always holds the id of the lookup in progress, so a break leaves the failing id here for the
    // error message.
    int id;
    missingId: {
      id = R.id.fragment_unified_account_entrust_scroll;
      // Looked up and checked before the nested line bindings below, so a missing scroll view is
      // reported first even if later views are also absent.
      CustomScrollView fragmentUnifiedAccountEntrustScroll = ViewBindings.findChildViewById(rootView, id);
      if (fragmentUnifiedAccountEntrustScroll == null) {
        break missingId;
      }

      id = R.id.ll_entrust;
      LinearLayout llEntrust = ViewBindings.findChildViewById(rootView, id);
      if (llEntrust == null) {
        break missingId;
      }

      id = R.id.ll_title_unified_weituo;
      LinearLayout llTitleUnifiedWeituo = ViewBindings.findChildViewById(rootView, id);
      if (llTitleUnifiedWeituo == null) {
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
      // Runs only after the null check, so LineHBinding.bind always receives an existing view;
      // anything it rejects is reported by that class, not by the error path here.
      LineHBinding binding_vEntrustLine1 = LineHBinding.bind(vEntrustLine1);

      id = R.id.v_entrust_line2;
      View vEntrustLine2 = ViewBindings.findChildViewById(rootView, id);
      if (vEntrustLine2 == null) {
        break missingId;
      }
      LineHBinding binding_vEntrustLine2 = LineHBinding.bind(vEntrustLine2);

      // The cast to RelativeLayout throws ClassCastException if the root has another type.
      return new FragmentUnifiedAccountTradeEntrustBinding((RelativeLayout) rootView,
          fragmentUnifiedAccountEntrustScroll, llEntrust, llTitleUnifiedWeituo, rvEntrust,
          binding_vEntrustLine1, binding_vEntrustLine2);
    }
    // Example: if v_entrust_line2 is missing, the first four lookups and the first line binding
    // succeed, id is R.id.v_entrust_line2, and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
