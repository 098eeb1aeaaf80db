/*
 * Holds the four TextView entries of the activity_system_set_account_manage layout along with its
 * LinearLayout root. Instances come only from bind, called either directly on an existing tree or
 * through inflate. bind refuses to build an instance unless every entry is found beneath the root.
 * Callers reach the entries through the public final fields and the root through getRoot.
 */
package com.drateren.newmtrader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drateren.newmtrader.R;

public final class ActivitySystemSetAccountManageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvModifypw;

  @NonNull
  public final TextView tvRiskassessment;

  @NonNull
  public final TextView tvTradeMarketSet;

  @NonNull
  public final TextView tvUnsubscribeAccount;

  private ActivitySystemSetAccountManageBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvModifypw, @NonNull TextView tvRiskassessment,
      @NonNull TextView tvTradeMarketSet, @NonNull TextView tvUnsubscribeAccount) {
    this.rootView = rootView;
    this.tvModifypw = tvModifypw;
    this.tvRiskassessment = tvRiskassessment;
    this.tvTradeMarketSet = tvTradeMarketSet;
    this.tvUnsubscribeAccount = tvUnsubscribeAccount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySystemSetAccountManageBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, leaving the root detached and its layout
    // parameters unresolved.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySystemSetAccountManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent serves only for layout parameters during inflation. Attaching is done afterwards by
    // addView, which requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_system_set_account_manage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySystemSetAccountManageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before each lookup, so the break leaves it on the failing one. If
    // tv_trade_market_set is absent, the message names it, and tv_unsubscribe_account is never
    // searched.
    missingId: {
      id = R.id.tv_modifypw;
      // The search covers only views below rootView, so an id carried by rootView itself would not
      // satisfy this lookup.
      TextView tvModifypw = ViewBindings.findChildViewById(rootView, id);
      if (tvModifypw == null) {
        break missingId;
      }

      id = R.id.tv_riskassessment;
      TextView tvRiskassessment = ViewBindings.findChildViewById(rootView, id);
      if (tvRiskassessment == null) {
        break missingId;
      }

      id = R.id.tv_trade_market_set;
      TextView tvTradeMarketSet = ViewBindings.findChildViewById(rootView, id);
      if (tvTradeMarketSet == null) {
        break missingId;
      }

      id = R.id.tv_unsubscribe_account;
      TextView tvUnsubscribeAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvUnsubscribeAccount == null) {
        break missingId;
      }

      // The root is cast only after all four entries are found. A root that is not a LinearLayout
      // throws a ClassCastException here.
      return new ActivitySystemSetAccountManageBinding((LinearLayout) rootView, tvModifypw,
          tvRiskassessment, tvTradeMarketSet, tvUnsubscribeAccount);
    }
    // The id left by the failed lookup is turned into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
