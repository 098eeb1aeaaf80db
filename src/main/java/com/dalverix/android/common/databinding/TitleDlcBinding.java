/*
 * Binds the title_dlc layout: a LinearLayout root containing an ObservableScrollView, a tabName
 * TextView and nine tvTableTitle TextViews, all required. Either inflate overload inflates the
 * layout and passes the root to bind, which fetches the eleven children one by one by id and
 * builds the holder only if none is missing. A missing child stops the lookup at once and raises a
 * NullPointerException whose message carries that child's resource name, so later lookups never
 * run. The private constructor just stores the views it is given.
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

public final class TitleDlcBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * findChildViewById is generic, so its result is cast implicitly to ObservableScrollView at the
   * assignment in bind. A view of another class under this id throws ClassCastException there.
   */
  @NonNull
  public final ObservableScrollView osvTrubine;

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

  private TitleDlcBinding(@NonNull LinearLayout rootView,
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

  /**
   * Shortcut that inflates with no parent and no attachment.
   */
  @NonNull
  public static TitleDlcBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater's own attach flag is always false, so parent only lends layout params. addView
   * attaches the root afterwards when asked, which needs a non-null parent.
   */
  @NonNull
  public static TitleDlcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.title_dlc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TitleDlcBinding bind(@NonNull View rootView) {
    // The label missingId names the block, and the same word is later reused as a String variable;
    // Java keeps labels and variables in separate namespaces. id is written before every lookup so
    // that, after a break, it identifies the view that was absent.
    int id;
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

      // This is the last check: if every earlier child exists but this one does not, the exception
      // message names tv_table_title_strick_price.
      id = R.id.tv_table_title_strick_price;
      TextView tvTableTitleStrickPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvTableTitleStrickPrice == null) {
        break missingId;
      }

      // Reached only with all eleven children non-null; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new TitleDlcBinding((LinearLayout) rootView, osvTrubine, tabName,
          tvTableTitleCallPrice, tvTableTitleConversionRatio, tvTableTitleCurrprice,
          tvTableTitleFillcount, tvTableTitleFillmoney, tvTableTitleFillrose,
          tvTableTitleMaturityDate, tvTableTitleRosemoney, tvTableTitleStrickPrice);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message. That
    // call itself throws if the id cannot be resolved in the root's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
