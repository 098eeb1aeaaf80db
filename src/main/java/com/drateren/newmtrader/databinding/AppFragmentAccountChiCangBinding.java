/*
 * Turns the positions list layout into typed view references. Both inflate overloads build the
 * layout and end in bind, which finds the list, its FrameLayout container and the two title texts
 * by id and passes them to the private constructor. Each reference is resolved once up front, so
 * callers read the fields directly, and a layout lacking any of these ids fails during binding
 * rather than at first use.
 */
package com.drateren.newmtrader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drateren.newmtrader.R;

/**
 * Holds the views of the app_fragment_account_chi_cang layout, the positions list of the account
 * tab with its title row.
 */
public final class AppFragmentAccountChiCangBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the view it is given to LinearLayout, so a root of another
   * type throws ClassCastException once all lookups have succeeded.
   */
  private final LinearLayout rootView;

  public final RecyclerView recyclerView;

  public final FrameLayout recyclerViewL;

  public final TextView tvTitleDeposit;

  public final TextView tvTitleProfit;

  private AppFragmentAccountChiCangBinding(LinearLayout rootView, RecyclerView recyclerView,
      FrameLayout recyclerViewL, TextView tvTitleDeposit, TextView tvTitleProfit) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.recyclerViewL = recyclerViewL;
    this.tvTitleDeposit = tvTitleDeposit;
    this.tvTitleProfit = tvTitleProfit;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static AppFragmentAccountChiCangBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static AppFragmentAccountChiCangBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is always false, so the parent only supplies layout params. Attaching happens
    // by hand below, which means attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.app_fragment_account_chi_cang, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AppFragmentAccountChiCangBinding bind(View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it naming the first view not found. For
    // example, with recyclerView and recyclerViewL present but tv_title_deposit absent, the
    // exception names tv_title_deposit even if tv_title_profit is missing too.
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.recyclerViewL;
      FrameLayout recyclerViewL = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewL == null) {
        break missingId;
      }

      id = R.id.tv_title_deposit;
      TextView tvTitleDeposit = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleDeposit == null) {
        break missingId;
      }

      id = R.id.tv_title_profit;
      TextView tvTitleProfit = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleProfit == null) {
        break missingId;
      }

      return new AppFragmentAccountChiCangBinding((LinearLayout) rootView, recyclerView,
          recyclerViewL, tvTitleDeposit, tvTitleProfit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
