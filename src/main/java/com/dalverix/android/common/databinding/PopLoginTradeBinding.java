/*
 * Gives typed access to the views of the pop_login_trade layout: a LinearLayout root and four
 * TextViews. Both inflate overloads end in bind, which can also be called on a view that is
 * already inflated. bind looks up each child id in order and builds the object only when all four
 * are found; otherwise it throws. The root also fills llLoginPop.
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

public final class PopLoginTradeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the same object as the root, because bind casts rootView itself instead of searching
   * for a child, so this field and getRoot return one LinearLayout.
   */
  @NonNull
  public final LinearLayout llLoginPop;

  @NonNull
  public final TextView tvChinaFutures;

  @NonNull
  public final TextView tvGlobalFutures;

  @NonNull
  public final TextView tvGlobalStock;

  @NonNull
  public final TextView tvUnifiedAccount;

  private PopLoginTradeBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llLoginPop,
      @NonNull TextView tvChinaFutures, @NonNull TextView tvGlobalFutures,
      @NonNull TextView tvGlobalStock, @NonNull TextView tvUnifiedAccount) {
    this.rootView = rootView;
    this.llLoginPop = llLoginPop;
    this.tvChinaFutures = tvChinaFutures;
    this.tvGlobalFutures = tvGlobalFutures;
    this.tvGlobalStock = tvGlobalStock;
    this.tvUnifiedAccount = tvUnifiedAccount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopLoginTradeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopLoginTradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes attach as false, and parent is passed only so the root gets layout
    // params from it. Attaching is left to the addView call below, which needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.pop_login_trade, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopLoginTradeBinding bind(@NonNull View rootView) {
    LinearLayout llLoginPop = (LinearLayout) rootView;

    // id is set before each lookup, so after a break it still holds the id of the first view that
    // was not found.
    int id;
    missingId: {
      id = R.id.tv_chinaFutures;
      TextView tvChinaFutures = ViewBindings.findChildViewById(rootView, id);
      if (tvChinaFutures == null) {
        break missingId;
      }

      id = R.id.tv_globalFutures;
      TextView tvGlobalFutures = ViewBindings.findChildViewById(rootView, id);
      if (tvGlobalFutures == null) {
        break missingId;
      }

      id = R.id.tv_globalStock;
      TextView tvGlobalStock = ViewBindings.findChildViewById(rootView, id);
      if (tvGlobalStock == null) {
        break missingId;
      }

      id = R.id.tv_unifiedAccount;
      TextView tvUnifiedAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvUnifiedAccount == null) {
        break missingId;
      }

      return new PopLoginTradeBinding((LinearLayout) rootView, llLoginPop, tvChinaFutures,
          tvGlobalFutures, tvGlobalStock, tvUnifiedAccount);
    }
    // Reached only by a break; for example, a missing tv_globalStock puts its full resource name
    // in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
