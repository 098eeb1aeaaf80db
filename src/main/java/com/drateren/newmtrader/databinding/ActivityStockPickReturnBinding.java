/*
 * Holds typed references to the views of the activity_stock_pick_return layout, so callers can
 * reach them without repeated lookups. An instance comes from inflate, which builds the layout
 * from the resource and then delegates to bind, or from bind called directly on a view tree that
 * already exists. bind looks up every required child by id, wraps the two line views in their own
 * bindings, and hands all references to the private constructor. Every field is therefore set
 * once, never null and never reassigned. getRoot returns the outer LinearLayout.
 */
package com.drateren.newmtrader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalverix.android.common.databinding.LineHBinding;
import com.dalverix.android.common.databinding.LineVBinding;
import com.dalverix.android.common.view.MarketListView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.drateren.newmtrader.R;

public final class ActivityStockPickReturnBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivActionbarLeft;

  @NonNull
  public final LinearLayout llSelect;

  /**
   * Holds the same object as rootView, because bind assigns the cast root to both.
   */
  @NonNull
  public final LinearLayout llStockPickReturn;

  @NonNull
  public final MarketListView mlvStockpick;

  @NonNull
  public final RelativeLayout rlActionbar;

  @NonNull
  public final SmartRefreshLayout srlRefresh;

  /**
   * A nested binding, not a raw view: bind passes the child found under the stock_pick_line1 id to
   * LineHBinding.bind and stores the result here.
   */
  @NonNull
  public final LineHBinding stockPickLine1;

  @NonNull
  public final LineVBinding stockPickLine2;

  @NonNull
  public final TextView tvActionbarRight;

  @NonNull
  public final TextView tvActionbarTitle;

  @NonNull
  public final TextView tvAdd;

  @NonNull
  public final TextView tvAddmychoose;

  @NonNull
  public final TextView tvSelectall;

  /**
   * Private, so bind is the only way to create an instance, and it calls this only after every
   * lookup has succeeded.
   */
  private ActivityStockPickReturnBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivActionbarLeft, @NonNull LinearLayout llSelect,
      @NonNull LinearLayout llStockPickReturn, @NonNull MarketListView mlvStockpick,
      @NonNull RelativeLayout rlActionbar, @NonNull SmartRefreshLayout srlRefresh,
      @NonNull LineHBinding stockPickLine1, @NonNull LineVBinding stockPickLine2,
      @NonNull TextView tvActionbarRight, @NonNull TextView tvActionbarTitle,
      @NonNull TextView tvAdd, @NonNull TextView tvAddmychoose, @NonNull TextView tvSelectall) {
    this.rootView = rootView;
    this.ivActionbarLeft = ivActionbarLeft;
    this.llSelect = llSelect;
    this.llStockPickReturn = llStockPickReturn;
    this.mlvStockpick = mlvStockpick;
    this.rlActionbar = rlActionbar;
    this.srlRefresh = srlRefresh;
    this.stockPickLine1 = stockPickLine1;
    this.stockPickLine2 = stockPickLine2;
    this.tvActionbarRight = tvActionbarRight;
    this.tvActionbarTitle = tvActionbarTitle;
    this.tvAdd = tvAdd;
    this.tvAddmychoose = tvAddmychoose;
    this.tvSelectall = tvSelectall;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStockPickReturnBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater cannot resolve the root's layout parameters against a
    // container, and the caller must attach the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStockPickReturnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach. parent is passed only so the root's layout parameters
    // are created for that container, and the attach happens just below when requested. A true
    // attachToParent needs a non-null parent, since parent is dereferenced then.
    View root = inflater.inflate(R.layout.activity_stock_pick_return, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStockPickReturnBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so a break leaves it naming the view that was not found. For
    // example, if iv_actionbar_left is found but ll_select is not, the exception names ll_select,
    // and no later view is searched.
    missingId: {
      id = R.id.iv_actionbar_left;
      // findChildViewById searches the descendants of rootView but not rootView itself, and
      // returns null when nothing under it has the id.
      ImageView ivActionbarLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivActionbarLeft == null) {
        break missingId;
      }

      id = R.id.ll_select;
      LinearLayout llSelect = ViewBindings.findChildViewById(rootView, id);
      if (llSelect == null) {
        break missingId;
      }

      // No lookup is done here: the root itself fills this slot. A root that is not a LinearLayout
      // fails with a ClassCastException instead of the missing-view error.
      LinearLayout llStockPickReturn = (LinearLayout) rootView;

      id = R.id.mlv_stockpick;
      MarketListView mlvStockpick = ViewBindings.findChildViewById(rootView, id);
      if (mlvStockpick == null) {
        break missingId;
      }

      id = R.id.rl_actionbar;
      RelativeLayout rlActionbar = ViewBindings.findChildViewById(rootView, id);
      if (rlActionbar == null) {
        break missingId;
      }

      id = R.id.srl_refresh;
      SmartRefreshLayout srlRefresh = ViewBindings.findChildViewById(rootView, id);
      if (srlRefresh == null) {
        break missingId;
      }

      id = R.id.stock_pick_line1;
      View stockPickLine1 = ViewBindings.findChildViewById(rootView, id);
      if (stockPickLine1 == null) {
        break missingId;
      }
      // The included line is first found as a plain View, so its presence is checked, and only
      // then wrapped by LineHBinding.bind.
      LineHBinding binding_stockPickLine1 = LineHBinding.bind(stockPickLine1);

      id = R.id.stock_pick_line2;
      View stockPickLine2 = ViewBindings.findChildViewById(rootView, id);
      if (stockPickLine2 == null) {
        break missingId;
      }
      LineVBinding binding_stockPickLine2 = LineVBinding.bind(stockPickLine2);

      id = R.id.tv_actionbar_right;
      TextView tvActionbarRight = ViewBindings.findChildViewById(rootView, id);
      if (tvActionbarRight == null) {
        break missingId;
      }

      id = R.id.tv_actionbar_title;
      TextView tvActionbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvActionbarTitle == null) {
        break missingId;
      }

      id = R.id.tv_add;
      TextView tvAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvAdd == null) {
        break missingId;
      }

      id = R.id.tv_addmychoose;
      TextView tvAddmychoose = ViewBindings.findChildViewById(rootView, id);
      if (tvAddmychoose == null) {
        break missingId;
      }

      id = R.id.tv_selectall;
      TextView tvSelectall = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectall == null) {
        break missingId;
      }

      // This is reached only when all lookups succeeded. rootView is cast again for the private
      // root field.
      return new ActivityStockPickReturnBinding((LinearLayout) rootView, ivActionbarLeft, llSelect,
          llStockPickReturn, mlvStockpick, rlActionbar, srlRefresh, binding_stockPickLine1,
          binding_stockPickLine2, tvActionbarRight, tvActionbarTitle, tvAdd, tvAddmychoose,
          tvSelectall);
    }
    // getResourceName turns the numeric id left by the failed lookup into its resource name, so
    // the message says which layout entry is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
