/*
 * Binds the contract-margin layout, a LinearLayout root with sixteen required descendants: three
 * RecyclerViews, two LinearLayouts, ten TextViews and one ImageView. Either inflate overload
 * builds the tree and passes it to bind. bind looks up each child by id in a fixed order and
 * breaks out of a labelled block on the first null. The break path converts the last assigned id
 * into a resource name and throws NullPointerException. A binding is built only after every lookup
 * succeeds, so callers never receive one with a missing field.
 */
package com.dalverix.android.common.databinding;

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

import com.dalverix.android.common.R;

public final class LayoutContractMarginBinding implements ViewBinding {
  /**
   * The root LinearLayout is reachable only through getRoot; unlike the sixteen named fields it is
   * never looked up by id.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * bind sets no adapter on this list or on the buy and sale market lists, so callers must attach
   * one before any rows appear.
   */
  @NonNull
  public final RecyclerView layoutContractMarginContractList;

  @NonNull
  public final LinearLayout layoutContractMarginListTitle;

  @NonNull
  public final TextView layoutContractMarginMarginableAmount;

  @NonNull
  public final TextView layoutContractMarginPlateinLatestRate;

  @NonNull
  public final TextView layoutContractMarginPlateinLatestRateValue;

  @NonNull
  public final TextView layoutContractMarginPlateoutGrade;

  @NonNull
  public final TextView layoutContractMarginPlateoutLatestdeal;

  @NonNull
  public final TextView layoutContractMarginPlateoutLatestdealValue;

  @NonNull
  public final TextView layoutContractMarginRateTabDay;

  @NonNull
  public final TextView layoutContractMarginRateTabYear;

  @NonNull
  public final TextView layoutContractMarginRatesortLabel;

  /**
   * This is the only ImageView among the bound children.
   */
  @NonNull
  public final ImageView layoutContractMarginRatesortTips;

  @NonNull
  public final RecyclerView layoutContractMarginRvBuymarket;

  @NonNull
  public final RecyclerView layoutContractMarginRvSalemarket;

  @NonNull
  public final TextView layoutContractMarginShellRate;

  @NonNull
  public final LinearLayout layoutContractMarginTenmarket;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   * The parameters follow the alphabetical order of the fields; adding a view means inserting it
   * at the matching position here, in the assignments and in the call at the end of bind.
   */
  private LayoutContractMarginBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView layoutContractMarginContractList,
      @NonNull LinearLayout layoutContractMarginListTitle,
      @NonNull TextView layoutContractMarginMarginableAmount,
      @NonNull TextView layoutContractMarginPlateinLatestRate,
      @NonNull TextView layoutContractMarginPlateinLatestRateValue,
      @NonNull TextView layoutContractMarginPlateoutGrade,
      @NonNull TextView layoutContractMarginPlateoutLatestdeal,
      @NonNull TextView layoutContractMarginPlateoutLatestdealValue,
      @NonNull TextView layoutContractMarginRateTabDay,
      @NonNull TextView layoutContractMarginRateTabYear,
      @NonNull TextView layoutContractMarginRatesortLabel,
      @NonNull ImageView layoutContractMarginRatesortTips,
      @NonNull RecyclerView layoutContractMarginRvBuymarket,
      @NonNull RecyclerView layoutContractMarginRvSalemarket,
      @NonNull TextView layoutContractMarginShellRate,
      @NonNull LinearLayout layoutContractMarginTenmarket) {
    this.rootView = rootView;
    this.layoutContractMarginContractList = layoutContractMarginContractList;
    this.layoutContractMarginListTitle = layoutContractMarginListTitle;
    this.layoutContractMarginMarginableAmount = layoutContractMarginMarginableAmount;
    this.layoutContractMarginPlateinLatestRate = layoutContractMarginPlateinLatestRate;
    this.layoutContractMarginPlateinLatestRateValue = layoutContractMarginPlateinLatestRateValue;
    this.layoutContractMarginPlateoutGrade = layoutContractMarginPlateoutGrade;
    this.layoutContractMarginPlateoutLatestdeal = layoutContractMarginPlateoutLatestdeal;
    this.layoutContractMarginPlateoutLatestdealValue = layoutContractMarginPlateoutLatestdealValue;
    this.layoutContractMarginRateTabDay = layoutContractMarginRateTabDay;
    this.layoutContractMarginRateTabYear = layoutContractMarginRateTabYear;
    this.layoutContractMarginRatesortLabel = layoutContractMarginRatesortLabel;
    this.layoutContractMarginRatesortTips = layoutContractMarginRatesortTips;
    this.layoutContractMarginRvBuymarket = layoutContractMarginRvBuymarket;
    this.layoutContractMarginRvSalemarket = layoutContractMarginRvSalemarket;
    this.layoutContractMarginShellRate = layoutContractMarginShellRate;
    this.layoutContractMarginTenmarket = layoutContractMarginTenmarket;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutContractMarginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutContractMarginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here; the view is added to it by hand below,
    // so a true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.layout_contract_margin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutContractMarginBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be named in the error.
    int id;
    // Lookups run in the same alphabetical order as the fields, so when several views are missing
    // the error names the earliest one in that order.
    missingId: {
      id = R.id.layout_contract_margin_contract_list;
      RecyclerView layoutContractMarginContractList = ViewBindings.findChildViewById(rootView, id);
      if (layoutContractMarginContractList == null) {
        break missingId;
      }

      id = R.id.layout_contract_margin_list_title;
      LinearLayout layoutContractMarginListTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutContractMarginListTitle == null) {
        break missingId;
      }

      id = R.id.layout_contract_margin_marginable_amount;
      TextView layoutContractMarginMarginableAmount = ViewBindings.findChildViewById(rootView, id);
      if (layoutContractMarginMarginableAmount == null) {
        break missingId;
      }

      // The resource id keeps its camel-case part while the field capitalises every segment:
      // layout_contract_margin_platein_latestRate maps to layoutContractMarginPlateinLatestRate.
      id = R.id.layout_contract_margin_platein_latestRate;
      TextView layoutContractMarginPlateinLatestRate = ViewBindings.findChildViewById(rootView, id);
      if (layoutContractMarginPlateinLatestRate == null) {
        break missingId;
      }

      id = R.id.layout_contract_margin_platein_latestRate_value;
      TextView layoutContractMarginPlateinLatestRateValue = ViewBindings.findChildViewById(rootView, id);
      if (layoutContractMarginPlateinLatestRateValue == null) {
        break missingId;
      }

      id = R.id.layout_contract_margin_plateout_grade;
      TextView layoutContractMarginPlateoutGrade = ViewBindings.findChildViewById(rootView, id);
      if (layoutContractMarginPlateoutGrade == null) {
        break missingId;
      }

      id = R.id.layout_contract_margin_plateout_latestdeal;
      TextView layoutContractMarginPlateoutLatestdeal = ViewBindings.findChildViewById(rootView, id);
      if (layoutContractMarginPlateoutLatestdeal == null) {
        break missingId;
      }

      id = R.id.layout_contract_margin_plateout_latestdeal_value;
      TextView layoutContractMarginPlateoutLatestdealValue = ViewBindings.findChildViewById(rootView, id);
      if (layoutContractMarginPlateoutLatestdealValue == null) {
        break missingId;
      }

      id = R.id.layout_contract_margin_rate_tab_day;
      TextView layoutContractMarginRateTabDay = ViewBindings.findChildViewById(rootView, id);
      if (layoutContractMarginRateTabDay == null) {
        break missingId;
      }

      id = R.id.layout_contract_margin_rate_tab_year;
      TextView layoutContractMarginRateTabYear = ViewBindings.findChildViewById(rootView, id);
      if (layoutContractMarginRateTabYear == null) {
        break missingId;
      }

      id = R.id.layout_contract_margin_ratesort_label;
      TextView layoutContractMarginRatesortLabel = ViewBindings.findChildViewById(rootView, id);
      if (layoutContractMarginRatesortLabel == null) {
        break missingId;
      }

      id = R.id.layout_contract_margin_ratesort_tips;
      // findChildViewById's return type is inferred from the assignment, so a view with this id
      // that is not an ImageView throws ClassCastException here instead of taking the missing-id
      // path.
      ImageView layoutContractMarginRatesortTips = ViewBindings.findChildViewById(rootView, id);
      if (layoutContractMarginRatesortTips == null) {
        break missingId;
      }

      id = R.id.layout_contract_margin_rv_buymarket;
      RecyclerView layoutContractMarginRvBuymarket = ViewBindings.findChildViewById(rootView, id);
      if (layoutContractMarginRvBuymarket == null) {
        break missingId;
      }

      id = R.id.layout_contract_margin_rv_salemarket;
      RecyclerView layoutContractMarginRvSalemarket = ViewBindings.findChildViewById(rootView, id);
      if (layoutContractMarginRvSalemarket == null) {
        break missingId;
      }

      id = R.id.layout_contract_margin_shell_rate;
      TextView layoutContractMarginShellRate = ViewBindings.findChildViewById(rootView, id);
      if (layoutContractMarginShellRate == null) {
        break missingId;
      }

      // This is the last lookup; the binding is built only after it succeeds, so a partly resolved
      // layout never yields an instance.
      id = R.id.layout_contract_margin_tenmarket;
      LinearLayout layoutContractMarginTenmarket = ViewBindings.findChildViewById(rootView, id);
      if (layoutContractMarginTenmarket == null) {
        break missingId;
      }

      // The root is cast rather than searched for; a root of another type throws
      // ClassCastException only after all sixteen lookups have passed.
      return new LayoutContractMarginBinding((LinearLayout) rootView,
          layoutContractMarginContractList, layoutContractMarginListTitle,
          layoutContractMarginMarginableAmount, layoutContractMarginPlateinLatestRate,
          layoutContractMarginPlateinLatestRateValue, layoutContractMarginPlateoutGrade,
          layoutContractMarginPlateoutLatestdeal, layoutContractMarginPlateoutLatestdealValue,
          layoutContractMarginRateTabDay, layoutContractMarginRateTabYear,
          layoutContractMarginRatesortLabel, layoutContractMarginRatesortTips,
          layoutContractMarginRvBuymarket, layoutContractMarginRvSalemarket,
          layoutContractMarginShellRate, layoutContractMarginTenmarket);
    }
    // Example: if only layout_contract_margin_rv_salemarket is absent, the first thirteen lookups
    // pass, id holds that view's value, and the message ends with its resource name in
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
