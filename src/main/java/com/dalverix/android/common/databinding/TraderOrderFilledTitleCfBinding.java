/*
 * Binds the trader_order_filled_title_cf layout, a LinearLayout root holding five TextView cells
 * and six divider views, into public final fields. Both inflate methods inflate the layout and
 * hand the root to bind. bind resolves every child by id before the private constructor runs, and
 * a missing child makes it throw instead of returning. The dividers are exposed as LineVBinding
 * objects, not raw views.
 */
package com.dalverix.android.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalverix.android.common.R;

public final class TraderOrderFilledTitleCfBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cftraderOrderFilledTitleKaiping;

  /**
   * llTitle is not looked up among the children: it is the root cast to LinearLayout, the same
   * object getRoot() returns.
   */
  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final TextView traderOrderFilledTitleContract;

  @NonNull
  public final TextView traderOrderFilledTitleCurrency;

  @NonNull
  public final TextView traderOrderFilledTitleFillednum;

  @NonNull
  public final TextView traderOrderFilledTitleFilledprice;

  /**
   * The six vTitleLine fields come from the ids v_title_line1 to v_title_line6. These are searched
   * only beneath this root, so the same ids in the entrust title layout do not interfere.
   */
  @NonNull
  public final LineVBinding vTitleLine1;

  @NonNull
  public final LineVBinding vTitleLine2;

  @NonNull
  public final LineVBinding vTitleLine3;

  @NonNull
  public final LineVBinding vTitleLine4;

  @NonNull
  public final LineVBinding vTitleLine5;

  @NonNull
  public final LineVBinding vTitleLine6;

  private TraderOrderFilledTitleCfBinding(@NonNull LinearLayout rootView,
      @NonNull TextView cftraderOrderFilledTitleKaiping, @NonNull LinearLayout llTitle,
      @NonNull TextView traderOrderFilledTitleContract,
      @NonNull TextView traderOrderFilledTitleCurrency,
      @NonNull TextView traderOrderFilledTitleFillednum,
      @NonNull TextView traderOrderFilledTitleFilledprice, @NonNull LineVBinding vTitleLine1,
      @NonNull LineVBinding vTitleLine2, @NonNull LineVBinding vTitleLine3,
      @NonNull LineVBinding vTitleLine4, @NonNull LineVBinding vTitleLine5,
      @NonNull LineVBinding vTitleLine6) {
    this.rootView = rootView;
    this.cftraderOrderFilledTitleKaiping = cftraderOrderFilledTitleKaiping;
    this.llTitle = llTitle;
    this.traderOrderFilledTitleContract = traderOrderFilledTitleContract;
    this.traderOrderFilledTitleCurrency = traderOrderFilledTitleCurrency;
    this.traderOrderFilledTitleFillednum = traderOrderFilledTitleFillednum;
    this.traderOrderFilledTitleFilledprice = traderOrderFilledTitleFilledprice;
    this.vTitleLine1 = vTitleLine1;
    this.vTitleLine2 = vTitleLine2;
    this.vTitleLine3 = vTitleLine3;
    this.vTitleLine4 = vTitleLine4;
    this.vTitleLine5 = vTitleLine5;
    this.vTitleLine6 = vTitleLine6;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root is neither attached nor given layout params from a
   * container.
   */
  @NonNull
  public static TraderOrderFilledTitleCfBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent needs a non-null parent, because parent.addView is called on it
   * unchecked.
   */
  @NonNull
  public static TraderOrderFilledTitleCfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and adding by hand returns the layout's own root rather than parent,
    // which bind requires.
    View root = inflater.inflate(R.layout.trader_order_filled_title_cf, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks run in this order: the kaiping TextView, the root cast, four more TextViews, then six
   * dividers. Only the first missing id is reported. For example, if the contract TextView and
   * v_title_line2 are both absent, the message names trader_order_filled_title_contract.
   */
  @NonNull
  public static TraderOrderFilledTitleCfBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.cftrader_order_filled_title_kaiping;
      TextView cftraderOrderFilledTitleKaiping = ViewBindings.findChildViewById(rootView, id);
      if (cftraderOrderFilledTitleKaiping == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails here with ClassCastException, after only the
      // kaiping lookup has run.
      LinearLayout llTitle = (LinearLayout) rootView;

      id = R.id.trader_order_filled_title_contract;
      TextView traderOrderFilledTitleContract = ViewBindings.findChildViewById(rootView, id);
      if (traderOrderFilledTitleContract == null) {
        break missingId;
      }

      id = R.id.trader_order_filled_title_currency;
      TextView traderOrderFilledTitleCurrency = ViewBindings.findChildViewById(rootView, id);
      if (traderOrderFilledTitleCurrency == null) {
        break missingId;
      }

      id = R.id.trader_order_filled_title_fillednum;
      TextView traderOrderFilledTitleFillednum = ViewBindings.findChildViewById(rootView, id);
      if (traderOrderFilledTitleFillednum == null) {
        break missingId;
      }

      id = R.id.trader_order_filled_title_filledprice;
      TextView traderOrderFilledTitleFilledprice = ViewBindings.findChildViewById(rootView, id);
      if (traderOrderFilledTitleFilledprice == null) {
        break missingId;
      }

      id = R.id.v_title_line1;
      View vTitleLine1 = ViewBindings.findChildViewById(rootView, id);
      if (vTitleLine1 == null) {
        break missingId;
      }
      // Only the LineVBinding built from the found view is kept; the raw View is not stored.
      LineVBinding binding_vTitleLine1 = LineVBinding.bind(vTitleLine1);

      id = R.id.v_title_line2;
      View vTitleLine2 = ViewBindings.findChildViewById(rootView, id);
      if (vTitleLine2 == null) {
        break missingId;
      }
      LineVBinding binding_vTitleLine2 = LineVBinding.bind(vTitleLine2);

      id = R.id.v_title_line3;
      View vTitleLine3 = ViewBindings.findChildViewById(rootView, id);
      if (vTitleLine3 == null) {
        break missingId;
      }
      LineVBinding binding_vTitleLine3 = LineVBinding.bind(vTitleLine3);

      id = R.id.v_title_line4;
      View vTitleLine4 = ViewBindings.findChildViewById(rootView, id);
      if (vTitleLine4 == null) {
        break missingId;
      }
      LineVBinding binding_vTitleLine4 = LineVBinding.bind(vTitleLine4);

      id = R.id.v_title_line5;
      View vTitleLine5 = ViewBindings.findChildViewById(rootView, id);
      if (vTitleLine5 == null) {
        break missingId;
      }
      LineVBinding binding_vTitleLine5 = LineVBinding.bind(vTitleLine5);

      id = R.id.v_title_line6;
      View vTitleLine6 = ViewBindings.findChildViewById(rootView, id);
      if (vTitleLine6 == null) {
        break missingId;
      }
      LineVBinding binding_vTitleLine6 = LineVBinding.bind(vTitleLine6);

      // The root is passed twice, once cast as rootView and once as llTitle.
      return new TraderOrderFilledTitleCfBinding((LinearLayout) rootView,
          cftraderOrderFilledTitleKaiping, llTitle, traderOrderFilledTitleContract,
          traderOrderFilledTitleCurrency, traderOrderFilledTitleFillednum,
          traderOrderFilledTitleFilledprice, binding_vTitleLine1, binding_vTitleLine2,
          binding_vTitleLine3, binding_vTitleLine4, binding_vTitleLine5, binding_vTitleLine6);
    }
    // Reached only by break, with id left at the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means every field of a returned binding is non-null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
