/*
 * Binds the activity_quit_trade_login layout, a LinearLayout holding two buttons, btnFuture and
 * btnStock, to typed fields. The one-argument inflate uses no parent, while the three-argument one
 * may attach the new root. Both end in bind, which needs both button ids present under the root.
 */
package com.drateren.newmtrader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drateren.newmtrader.R;

public final class ActivityQuitTradeLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnFuture;

  @NonNull
  public final Button btnStock;

  private ActivityQuitTradeLoginBinding(@NonNull LinearLayout rootView, @NonNull Button btnFuture,
      @NonNull Button btnStock) {
    this.rootView = rootView;
    this.btnFuture = btnFuture;
    this.btnStock = btnStock;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQuitTradeLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQuitTradeLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_quit_trade_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQuitTradeLoginBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.btn_future;
      // If btn_future is absent, btn_stock is never looked up, so the exception names only the
      // first missing id.
      Button btnFuture = ViewBindings.findChildViewById(rootView, id);
      if (btnFuture == null) {
        break missingId;
      }

      id = R.id.btn_stock;
      Button btnStock = ViewBindings.findChildViewById(rootView, id);
      if (btnStock == null) {
        break missingId;
      }

      // The root is cast only after both buttons are found, so a root that is not a LinearLayout
      // but has both ids fails here with ClassCastException.
      return new ActivityQuitTradeLoginBinding((LinearLayout) rootView, btnFuture, btnStock);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
