/*
 * Binds the views of the activity_stock_market_platerank layout to typed final fields. The inflate
 * overloads produce the view tree and pass its root to bind. bind looks up seven required children
 * in a fixed order and builds the instance only if all are present. Otherwise it throws with the
 * name of the first absent id.
 */
package com.drateren.newmtrader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.drateren.newmtrader.R;

public final class ActivityStockMarketPlaterankBinding implements ViewBinding {
  /**
   * Returned by getRoot. None of the seven public fields refers to this root view.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivRose;

  @NonNull
  public final LinearLayout llRose;

  @NonNull
  public final LinearLayout llTab;

  @NonNull
  public final RecyclerView rvPlaterank;

  /**
   * Typed as the SmartRefreshLayout class from the com.scwang library. A view of another class
   * under srl_platerank fails with ClassCastException inside bind.
   */
  @NonNull
  public final SmartRefreshLayout srlPlaterank;

  @NonNull
  public final TextView tvContractname;

  @NonNull
  public final TextView tvRose;

  private ActivityStockMarketPlaterankBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivRose, @NonNull LinearLayout llRose, @NonNull LinearLayout llTab,
      @NonNull RecyclerView rvPlaterank, @NonNull SmartRefreshLayout srlPlaterank,
      @NonNull TextView tvContractname, @NonNull TextView tvRose) {
    this.rootView = rootView;
    this.ivRose = ivRose;
    this.llRose = llRose;
    this.llTab = llTab;
    this.rvPlaterank = rvPlaterank;
    this.srlPlaterank = srlPlaterank;
    this.tvContractname = tvContractname;
    this.tvRose = tvRose;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStockMarketPlaterankBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no LayoutParams are derived from a container, and the root is left for
    // the caller to attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStockMarketPlaterankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is given to the inflater only for LayoutParams, while attachment is done by addView
    // below. attachToParent true therefore requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_stock_market_platerank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStockMarketPlaterankBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup first stores its id, so a break leaves id set to the first view not found.
    // Example: if iv_rose and ll_rose exist but ll_tab does not, id is R.id.ll_tab at the throw,
    // and the remaining four ids are never checked.
    missingId: {
      id = R.id.iv_rose;
      ImageView ivRose = ViewBindings.findChildViewById(rootView, id);
      if (ivRose == null) {
        break missingId;
      }

      id = R.id.ll_rose;
      LinearLayout llRose = ViewBindings.findChildViewById(rootView, id);
      if (llRose == null) {
        break missingId;
      }

      id = R.id.ll_tab;
      LinearLayout llTab = ViewBindings.findChildViewById(rootView, id);
      if (llTab == null) {
        break missingId;
      }

      id = R.id.rv_platerank;
      RecyclerView rvPlaterank = ViewBindings.findChildViewById(rootView, id);
      if (rvPlaterank == null) {
        break missingId;
      }

      id = R.id.srl_platerank;
      SmartRefreshLayout srlPlaterank = ViewBindings.findChildViewById(rootView, id);
      if (srlPlaterank == null) {
        break missingId;
      }

      id = R.id.tv_contractname;
      TextView tvContractname = ViewBindings.findChildViewById(rootView, id);
      if (tvContractname == null) {
        break missingId;
      }

      id = R.id.tv_rose;
      TextView tvRose = ViewBindings.findChildViewById(rootView, id);
      if (tvRose == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all seven lookups succeed. A root of another
      // class throws ClassCastException here.
      return new ActivityStockMarketPlaterankBinding((LinearLayout) rootView, ivRose, llRose, llTab,
          rvPlaterank, srlPlaterank, tvContractname, tvRose);
    }
    // getResourceName maps the numeric id to a package:type/entry string so that the exception
    // names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
