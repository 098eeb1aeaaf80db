/*
 * Binds the dialog_associated layout, whose LinearLayoutCompat root holds twelve named children.
 * These form two matched groups whose ids carry stock and futures, each a check box, a
 * LinearLayoutCompat and three text views, plus cancel and confirm text views. Both inflate
 * overloads inflate and then call bind, so bind is the only path that constructs an instance. bind
 * finds the children by id in field order and stops at the first absent one, throwing
 * NullPointerException with its resource name. Otherwise it returns a binding that keeps every
 * view.
 */
package com.dalverix.android.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalverix.android.common.R;

public final class DialogAssociatedBinding implements ViewBinding {
  /**
   * This is returned by getRoot and typed as LinearLayoutCompat, so bind must receive a view of
   * that type.
   */
  private final LinearLayoutCompat rootView;

  /**
   * All twelve view fields are non-null once constructed, because the private constructor is
   * reached only after every lookup in bind has succeeded.
   */
  public final AppCompatCheckBox cbFutures;

  public final AppCompatCheckBox cbStock;

  public final LinearLayoutCompat llFutures;

  public final LinearLayoutCompat llStock;

  public final AppCompatTextView tvCancel;

  public final AppCompatTextView tvConfirm;

  public final AppCompatTextView tvFuturesAccount;

  public final AppCompatTextView tvFuturesName;

  public final AppCompatTextView tvFuturesTrade;

  public final AppCompatTextView tvStockAccount;

  public final AppCompatTextView tvStockName;

  public final AppCompatTextView tvStockTrade;

  /**
   * Only stores references and does no lookups or checks of its own; being private, it is
   * reachable only from bind.
   */
  private DialogAssociatedBinding(LinearLayoutCompat rootView, AppCompatCheckBox cbFutures,
      AppCompatCheckBox cbStock, LinearLayoutCompat llFutures, LinearLayoutCompat llStock,
      AppCompatTextView tvCancel, AppCompatTextView tvConfirm, AppCompatTextView tvFuturesAccount,
      AppCompatTextView tvFuturesName, AppCompatTextView tvFuturesTrade,
      AppCompatTextView tvStockAccount, AppCompatTextView tvStockName,
      AppCompatTextView tvStockTrade) {
    this.rootView = rootView;
    this.cbFutures = cbFutures;
    this.cbStock = cbStock;
    this.llFutures = llFutures;
    this.llStock = llStock;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvFuturesAccount = tvFuturesAccount;
    this.tvFuturesName = tvFuturesName;
    this.tvFuturesTrade = tvFuturesTrade;
    this.tvStockAccount = tvStockAccount;
    this.tvStockName = tvStockName;
    this.tvStockTrade = tvStockTrade;
  }

  @Override
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  public static DialogAssociatedBinding inflate(LayoutInflater inflater) {
    // With no parent, the view is not attached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  public static DialogAssociatedBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // This inflates unattached even when attachToParent is true, so bind always gets the layout
    // root. The parent is still used for layout params.
    View root = inflater.inflate(R.layout.dialog_associated, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException at this addView.
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogAssociatedBinding bind(View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Check boxes are looked up first. For example, if only tv_stock_trade is missing, the
      // eleven earlier lookups succeed and the error names tv_stock_trade.
      id = R.id.cb_futures;
      AppCompatCheckBox cbFutures = ViewBindings.findChildViewById(rootView, id);
      if (cbFutures == null) {
        break missingId;
      }

      id = R.id.cb_stock;
      AppCompatCheckBox cbStock = ViewBindings.findChildViewById(rootView, id);
      if (cbStock == null) {
        break missingId;
      }

      id = R.id.ll_futures;
      LinearLayoutCompat llFutures = ViewBindings.findChildViewById(rootView, id);
      if (llFutures == null) {
        break missingId;
      }

      id = R.id.ll_stock;
      LinearLayoutCompat llStock = ViewBindings.findChildViewById(rootView, id);
      if (llStock == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      AppCompatTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      AppCompatTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_futures_account;
      AppCompatTextView tvFuturesAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvFuturesAccount == null) {
        break missingId;
      }

      id = R.id.tv_futures_name;
      AppCompatTextView tvFuturesName = ViewBindings.findChildViewById(rootView, id);
      if (tvFuturesName == null) {
        break missingId;
      }

      id = R.id.tv_futures_trade;
      AppCompatTextView tvFuturesTrade = ViewBindings.findChildViewById(rootView, id);
      if (tvFuturesTrade == null) {
        break missingId;
      }

      id = R.id.tv_stock_account;
      AppCompatTextView tvStockAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvStockAccount == null) {
        break missingId;
      }

      id = R.id.tv_stock_name;
      AppCompatTextView tvStockName = ViewBindings.findChildViewById(rootView, id);
      if (tvStockName == null) {
        break missingId;
      }

      id = R.id.tv_stock_trade;
      AppCompatTextView tvStockTrade = ViewBindings.findChildViewById(rootView, id);
      if (tvStockTrade == null) {
        break missingId;
      }

      // The root is cast after all lookups. A complete tree under a root that is not a
      // LinearLayoutCompat fails here with ClassCastException.
      return new DialogAssociatedBinding((LinearLayoutCompat) rootView, cbFutures, cbStock,
          llFutures, llStock, tvCancel, tvConfirm, tvFuturesAccount, tvFuturesName, tvFuturesTrade,
          tvStockAccount, tvStockName, tvStockTrade);
    }
    // Here id holds the first id that was not found, and getResourceName turns it into a readable
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
