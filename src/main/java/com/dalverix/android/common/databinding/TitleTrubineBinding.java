/*
 * Gives typed access to the eleven required views of the title_trubine layout: one
 * ObservableScrollView and ten TextViews. The inflate overloads inflate that layout, optionally
 * add it to a parent, and pass the tree to bind. bind finds each view by id in a fixed order,
 * throws on the first one missing, and otherwise builds the binding through the private
 * constructor. getRoot then returns the LinearLayout root that bind received.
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
import com.dalverix.android.common.view.ObservableScrollView;

public final class TitleTrubineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ObservableScrollView osvTrubine;

  /**
   * tabName does not follow the tvTableTitle naming of the other nine TextViews, but it is bound
   * and checked in the same way.
   */
  @NonNull
  public final TextView tabName;

  @NonNull
  public final TextView tvTableTitleCallPrice;

  @NonNull
  public final TextView tvTableTitleConversionRatio;

  @NonNull
  public final TextView tvTableTitleCurrprice;

  @NonNull
  public final TextView tvTableTitleFillcount;

  @NonNull
  public final TextView tvTableTitleFillmoney;

  @NonNull
  public final TextView tvTableTitleFillrose;

  @NonNull
  public final TextView tvTableTitleMaturityDate;

  @NonNull
  public final TextView tvTableTitleRosemoney;

  @NonNull
  public final TextView tvTableTitleStrickPrice;

  /**
   * Private, so the views can only be supplied by bind once every lookup has succeeded.
   */
  private TitleTrubineBinding(@NonNull LinearLayout rootView,
      @NonNull ObservableScrollView osvTrubine, @NonNull TextView tabName,
      @NonNull TextView tvTableTitleCallPrice, @NonNull TextView tvTableTitleConversionRatio,
      @NonNull TextView tvTableTitleCurrprice, @NonNull TextView tvTableTitleFillcount,
      @NonNull TextView tvTableTitleFillmoney, @NonNull TextView tvTableTitleFillrose,
      @NonNull TextView tvTableTitleMaturityDate, @NonNull TextView tvTableTitleRosemoney,
      @NonNull TextView tvTableTitleStrickPrice) {
    this.rootView = rootView;
    this.osvTrubine = osvTrubine;
    this.tabName = tabName;
    this.tvTableTitleCallPrice = tvTableTitleCallPrice;
    this.tvTableTitleConversionRatio = tvTableTitleConversionRatio;
    this.tvTableTitleCurrprice = tvTableTitleCurrprice;
    this.tvTableTitleFillcount = tvTableTitleFillcount;
    this.tvTableTitleFillmoney = tvTableTitleFillmoney;
    this.tvTableTitleFillrose = tvTableTitleFillrose;
    this.tvTableTitleMaturityDate = tvTableTitleMaturityDate;
    this.tvTableTitleRosemoney = tvTableTitleRosemoney;
    this.tvTableTitleStrickPrice = tvTableTitleStrickPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TitleTrubineBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout_* attributes are ignored and the caller has
    // to place the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TitleTrubineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching is done by the check below, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.title_trubine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // A root attached just above stays attached even if bind then throws for a missing view.
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout. It is cast only in the return, after all eleven lookups have
   * passed.
   */
  @NonNull
  public static TitleTrubineBinding bind(@NonNull View rootView) {
    // On a missing child, leaves the block with id set to the missing view's id.
    int id;
    // osv_trubine is checked first, so when the tree lacks every expected view, the message names
    // osv_trubine.
    missingId: {
      id = R.id.osv_trubine;
      ObservableScrollView osvTrubine = ViewBindings.findChildViewById(rootView, id);
      if (osvTrubine == null) {
        break missingId;
      }

      id = R.id.tab_name;
      TextView tabName = ViewBindings.findChildViewById(rootView, id);
      if (tabName == null) {
        break missingId;
      }

      id = R.id.tv_table_title_call_price;
      TextView tvTableTitleCallPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvTableTitleCallPrice == null) {
        break missingId;
      }

      id = R.id.tv_table_title_conversion_ratio;
      TextView tvTableTitleConversionRatio = ViewBindings.findChildViewById(rootView, id);
      if (tvTableTitleConversionRatio == null) {
        break missingId;
      }

      id = R.id.tv_table_title_currprice;
      TextView tvTableTitleCurrprice = ViewBindings.findChildViewById(rootView, id);
      if (tvTableTitleCurrprice == null) {
        break missingId;
      }

      id = R.id.tv_table_title_fillcount;
      TextView tvTableTitleFillcount = ViewBindings.findChildViewById(rootView, id);
      if (tvTableTitleFillcount == null) {
        break missingId;
      }

      id = R.id.tv_table_title_fillmoney;
      TextView tvTableTitleFillmoney = ViewBindings.findChildViewById(rootView, id);
      if (tvTableTitleFillmoney == null) {
        break missingId;
      }

      id = R.id.tv_table_title_fillrose;
      TextView tvTableTitleFillrose = ViewBindings.findChildViewById(rootView, id);
      if (tvTableTitleFillrose == null) {
        break missingId;
      }

      id = R.id.tv_table_title_maturity_date;
      TextView tvTableTitleMaturityDate = ViewBindings.findChildViewById(rootView, id);
      if (tvTableTitleMaturityDate == null) {
        break missingId;
      }

      id = R.id.tv_table_title_rosemoney;
      TextView tvTableTitleRosemoney = ViewBindings.findChildViewById(rootView, id);
      if (tvTableTitleRosemoney == null) {
        break missingId;
      }

      id = R.id.tv_table_title_strick_price;
      TextView tvTableTitleStrickPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvTableTitleStrickPrice == null) {
        break missingId;
      }

      return new TitleTrubineBinding((LinearLayout) rootView, osvTrubine, tabName,
          tvTableTitleCallPrice, tvTableTitleConversionRatio, tvTableTitleCurrprice,
          tvTableTitleFillcount, tvTableTitleFillmoney, tvTableTitleFillrose,
          tvTableTitleMaturityDate, tvTableTitleRosemoney, tvTableTitleStrickPrice);
    }
    // id still holds the value assigned just before the break, which is the first missing view.
    // getResourceName renders it as package:type/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
