/*
 * Gives typed access to the views of the activity_stock_tradeorder layout and to its LinearLayout
 * root. inflate builds the layout and hands it to bind, and bind can also be called on an existing
 * tree. bind checks each required child by id and throws if any is absent, so a returned instance
 * never holds a null reference. All fields are final and are set only by the private constructor.
 */
package com.drateren.newmtrader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.drateren.newmtrader.R;

public final class ActivityStockTradeorderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView activityStockTradeorderAvailable;

  @NonNull
  public final TextView activityStockTradeorderTotal;

  @NonNull
  public final FrameLayout framelayout;

  /**
   * This is the same object as rootView: bind casts the root into this slot instead of searching
   * for a child.
   */
  @NonNull
  public final LinearLayout llParentView;

  @NonNull
  public final RelativeLayout llQuanyi;

  @NonNull
  public final SmartRefreshLayout smartrefreshlayout;

  private ActivityStockTradeorderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView activityStockTradeorderAvailable,
      @NonNull TextView activityStockTradeorderTotal, @NonNull FrameLayout framelayout,
      @NonNull LinearLayout llParentView, @NonNull RelativeLayout llQuanyi,
      @NonNull SmartRefreshLayout smartrefreshlayout) {
    this.rootView = rootView;
    this.activityStockTradeorderAvailable = activityStockTradeorderAvailable;
    this.activityStockTradeorderTotal = activityStockTradeorderTotal;
    this.framelayout = framelayout;
    this.llParentView = llParentView;
    this.llQuanyi = llQuanyi;
    this.smartrefreshlayout = smartrefreshlayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStockTradeorderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the caller is responsible for placing the returned
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStockTradeorderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to build the root's layout parameters. Attaching happens separately
    // below and then requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_stock_tradeorder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStockTradeorderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id tracks the lookup in progress, so the break leaves it on the first missing view. If both
    // text views are found but framelayout is not, the exception names framelayout, and ll_quanyi
    // and smartrefreshlayout are never checked.
    missingId: {
      id = R.id.activity_stock_tradeorder_available;
      TextView activityStockTradeorderAvailable = ViewBindings.findChildViewById(rootView, id);
      if (activityStockTradeorderAvailable == null) {
        break missingId;
      }

      id = R.id.activity_stock_tradeorder_total;
      TextView activityStockTradeorderTotal = ViewBindings.findChildViewById(rootView, id);
      if (activityStockTradeorderTotal == null) {
        break missingId;
      }

      id = R.id.framelayout;
      FrameLayout framelayout = ViewBindings.findChildViewById(rootView, id);
      if (framelayout == null) {
        break missingId;
      }

      // The root is cast rather than looked up. A root of any other type throws a
      // ClassCastException before the remaining lookups run.
      LinearLayout llParentView = (LinearLayout) rootView;

      id = R.id.ll_quanyi;
      RelativeLayout llQuanyi = ViewBindings.findChildViewById(rootView, id);
      if (llQuanyi == null) {
        break missingId;
      }

      id = R.id.smartrefreshlayout;
      SmartRefreshLayout smartrefreshlayout = ViewBindings.findChildViewById(rootView, id);
      if (smartrefreshlayout == null) {
        break missingId;
      }

      return new ActivityStockTradeorderBinding((LinearLayout) rootView,
          activityStockTradeorderAvailable, activityStockTradeorderTotal, framelayout,
          llParentView, llQuanyi, smartrefreshlayout);
    }
    // The numeric id is converted to its resource name so the NullPointerException message
    // identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
