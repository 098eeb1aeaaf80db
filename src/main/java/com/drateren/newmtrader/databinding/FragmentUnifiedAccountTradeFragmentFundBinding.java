/*
 * Binds the fund layout's views to typed, final fields so callers reach them without repeated
 * lookups. Either inflate overload builds the view tree and hands its root to bind. bind finds two
 * LinearLayouts, a RecyclerView and two line includes, wraps each include in a LineHBinding, and
 * only then calls the private constructor. A missing view ends bind with a NullPointerException
 * naming that resource, so an instance exists only when every field was found.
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

public final class FragmentUnifiedAccountTradeFragmentFundBinding implements ViewBinding {
  /**
   * Kept private and read through getRoot, which returns the RelativeLayout type rather than a
   * plain View.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llFund;

  @NonNull
  public final LinearLayout llTitleUnifiedFund;

  @NonNull
  public final RecyclerView rvFund;

  /**
   * Holds the binding for the included line, not the raw view; bind creates it with
   * LineHBinding.bind after the lookup succeeds.
   */
  @NonNull
  public final LineHBinding vFundLine1;

  @NonNull
  public final LineHBinding vFundLine2;

  private FragmentUnifiedAccountTradeFragmentFundBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llFund, @NonNull LinearLayout llTitleUnifiedFund,
      @NonNull RecyclerView rvFund, @NonNull LineHBinding vFundLine1,
      @NonNull LineHBinding vFundLine2) {
    this.rootView = rootView;
    this.llFund = llFund;
    this.llTitleUnifiedFund = llTitleUnifiedFund;
    this.rvFund = rvFund;
    this.vFundLine1 = vFundLine1;
    this.vFundLine2 = vFundLine2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUnifiedAccountTradeFragmentFundBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and stays detached until the caller
    // adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUnifiedAccountTradeFragmentFundBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params suited to that container, while false
    // keeps the inflater from attaching, so attaching is decided only by the flag below.
    View root = inflater.inflate(R.layout.fragment_unified_account_trade_fragment_fund, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent, because addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUnifiedAccountTradeFragmentFundBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step sets id before its lookup, so a null result that breaks out of this block leaves
    // id naming the missing view; e.g. if ll_fund is found but ll_title_unified_fund is not, the
    // message names ll_title_unified_fund.
    missingId: {
      id = R.id.ll_fund;
      // findChildViewById searches the root's descendants, not the root view itself.
      LinearLayout llFund = ViewBindings.findChildViewById(rootView, id);
      if (llFund == null) {
        break missingId;
      }

      id = R.id.ll_title_unified_fund;
      LinearLayout llTitleUnifiedFund = ViewBindings.findChildViewById(rootView, id);
      if (llTitleUnifiedFund == null) {
        break missingId;
      }

      id = R.id.rv_fund;
      RecyclerView rvFund = ViewBindings.findChildViewById(rootView, id);
      if (rvFund == null) {
        break missingId;
      }

      id = R.id.v_fund_line1;
      View vFundLine1 = ViewBindings.findChildViewById(rootView, id);
      if (vFundLine1 == null) {
        break missingId;
      }
      LineHBinding binding_vFundLine1 = LineHBinding.bind(vFundLine1);

      id = R.id.v_fund_line2;
      View vFundLine2 = ViewBindings.findChildViewById(rootView, id);
      if (vFundLine2 == null) {
        break missingId;
      }
      LineHBinding binding_vFundLine2 = LineHBinding.bind(vFundLine2);

      // The cast runs only after all five lookups succeed; a root that is not a RelativeLayout
      // fails here with ClassCastException.
      return new FragmentUnifiedAccountTradeFragmentFundBinding((RelativeLayout) rootView, llFund,
          llTitleUnifiedFund, rvFund, binding_vFundLine1, binding_vFundLine2);
    }
    // Reached only through a break; getResourceName turns the numeric id into its full
    // package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
