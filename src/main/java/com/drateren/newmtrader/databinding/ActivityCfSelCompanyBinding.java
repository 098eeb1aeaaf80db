/*
 * Holds typed references to the views of the layout it inflates, so callers can reach them without
 * repeated lookups. Either inflate overload builds the view tree and passes its root to bind; bind
 * can also be called directly on a view tree that already exists. bind finds each required child
 * by id and then calls the private constructor. If any child is absent, bind throws a
 * NullPointerException naming it, so an instance exists only when every field is set.
 */
package com.drateren.newmtrader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalverix.android.common.view.index.IndexBar.widget.IndexBar;
import com.google.android.material.tabs.TabLayout;
import com.drateren.newmtrader.R;

public final class ActivityCfSelCompanyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IndexBar indexBar;

  @NonNull
  public final LinearLayout llCompanyview;

  @NonNull
  public final RecyclerView rvCompany;

  @NonNull
  public final TabLayout tablayout;

  @NonNull
  public final TextView tvSideBarHint;

  private ActivityCfSelCompanyBinding(@NonNull LinearLayout rootView, @NonNull IndexBar indexBar,
      @NonNull LinearLayout llCompanyview, @NonNull RecyclerView rvCompany,
      @NonNull TabLayout tablayout, @NonNull TextView tvSideBarHint) {
    this.rootView = rootView;
    this.indexBar = indexBar;
    this.llCompanyview = llCompanyview;
    this.rvCompany = rvCompany;
    this.tablayout = tablayout;
    this.tvSideBarHint = tvSideBarHint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCfSelCompanyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCfSelCompanyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent with attachToRoot false lets the inflater take layout params from it
    // without adding the view; the view is added on the next line instead, so parent must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_cf_sel_company, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCfSelCompanyBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so a break leaves id holding the first view not found
    // in the order listed, and the code after the block reports that one.
    missingId: {
      id = R.id.indexBar;
      IndexBar indexBar = ViewBindings.findChildViewById(rootView, id);
      if (indexBar == null) {
        break missingId;
      }

      // llCompanyview is the root itself rather than a child, so it and getRoot() return the same
      // object; the cast throws ClassCastException if the root is not a LinearLayout.
      LinearLayout llCompanyview = (LinearLayout) rootView;

      id = R.id.rv_company;
      RecyclerView rvCompany = ViewBindings.findChildViewById(rootView, id);
      if (rvCompany == null) {
        break missingId;
      }

      id = R.id.tablayout;
      TabLayout tablayout = ViewBindings.findChildViewById(rootView, id);
      if (tablayout == null) {
        break missingId;
      }

      id = R.id.tvSideBarHint;
      TextView tvSideBarHint = ViewBindings.findChildViewById(rootView, id);
      if (tvSideBarHint == null) {
        break missingId;
      }

      return new ActivityCfSelCompanyBinding((LinearLayout) rootView, indexBar, llCompanyview,
          rvCompany, tablayout, tvSideBarHint);
    }
    // getResourceName turns the integer id into its resource name, so a missing rv_company is
    // reported by that name rather than by a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
