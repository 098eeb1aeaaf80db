/*
 * Binds the international futures account header. bind looks up thirteen views, three LinearLayout
 * rows and ten text views (five typed AppCompatTextView and five plain TextView), and passes them
 * with the root to the private constructor. The binding exists only when all thirteen ids are
 * present under the LinearLayout root, and the first absent one in lookup order is named in the
 * thrown NullPointerException.
 */
package com.drateren.newmtrader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drateren.newmtrader.R;

/**
 * Holds the views of the item_international_fund_top_view_top layout, the international futures
 * account header.
 */
public final class ItemInternationalFundTopViewTopBinding implements ViewBinding {
  /**
   * Returned by getRoot. The root passed to bind is cast to LinearLayout after every lookup has
   * passed.
   */
  private final LinearLayout rootView;

  /**
   * The three LinearLayout rows are looked up first: llAccountType, then llCurrencyType, then
   * llPagerTitleAccount.
   */
  public final LinearLayout llAccountType;

  public final LinearLayout llCurrencyType;

  public final LinearLayout llPagerTitleAccount;

  /**
   * The text fields mix AppCompatTextView and TextView. Each must match the class used in the
   * layout, because the lookup result is cast to the field's type when assigned.
   */
  public final AppCompatTextView tvAccountType;

  public final AppCompatTextView tvCanuseText;

  /**
   * Declared as plain TextView, so the view under tv_currency_type may be a TextView or any
   * subclass.
   */
  public final TextView tvCurrencyType;

  public final TextView tvDetail;

  public final AppCompatTextView tvFloatProfitText;

  public final TextView tvPaperzijinText;

  public final TextView tvTotalBuyText;

  public final AppCompatTextView tvUserTypeTitle;

  public final TextView tvZongquanyi;

  public final AppCompatTextView tvZongquanyiTitle;

  /**
   * Parameters are positional, five of type TextView and five of AppCompatTextView, so bind must
   * pass them in this exact order. A swap between two arguments of the same type compiles but puts
   * views in the wrong fields.
   */
  private ItemInternationalFundTopViewTopBinding(LinearLayout rootView, LinearLayout llAccountType,
      LinearLayout llCurrencyType, LinearLayout llPagerTitleAccount,
      AppCompatTextView tvAccountType, AppCompatTextView tvCanuseText, TextView tvCurrencyType,
      TextView tvDetail, AppCompatTextView tvFloatProfitText, TextView tvPaperzijinText,
      TextView tvTotalBuyText, AppCompatTextView tvUserTypeTitle, TextView tvZongquanyi,
      AppCompatTextView tvZongquanyiTitle) {
    this.rootView = rootView;
    this.llAccountType = llAccountType;
    this.llCurrencyType = llCurrencyType;
    this.llPagerTitleAccount = llPagerTitleAccount;
    this.tvAccountType = tvAccountType;
    this.tvCanuseText = tvCanuseText;
    this.tvCurrencyType = tvCurrencyType;
    this.tvDetail = tvDetail;
    this.tvFloatProfitText = tvFloatProfitText;
    this.tvPaperzijinText = tvPaperzijinText;
    this.tvTotalBuyText = tvTotalBuyText;
    this.tvUserTypeTitle = tvUserTypeTitle;
    this.tvZongquanyi = tvZongquanyi;
    this.tvZongquanyiTitle = tvZongquanyiTitle;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ItemInternationalFundTopViewTopBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemInternationalFundTopViewTopBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater only reads layout params from parent. attachToParent
    // true adds the view here, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_international_fund_top_view_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemInternationalFundTopViewTopBinding bind(View rootView) {
    int id;
    // Lookups follow declaration order and set id before each search. For example, with tv_detail
    // and tv_zongquanyi both missing, the first six lookups succeed, tv_detail breaks out seventh,
    // and the message names tv_detail.
    missingId: {
      id = R.id.ll_account_type;
      LinearLayout llAccountType = ViewBindings.findChildViewById(rootView, id);
      if (llAccountType == null) {
        break missingId;
      }

      id = R.id.ll_currency_type;
      LinearLayout llCurrencyType = ViewBindings.findChildViewById(rootView, id);
      if (llCurrencyType == null) {
        break missingId;
      }

      id = R.id.ll_pager_title_account;
      LinearLayout llPagerTitleAccount = ViewBindings.findChildViewById(rootView, id);
      if (llPagerTitleAccount == null) {
        break missingId;
      }

      // From here the text views follow in the order their fields are declared, ending with
      // tv_zongquanyi_title.
      id = R.id.tv_account_type;
      AppCompatTextView tvAccountType = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountType == null) {
        break missingId;
      }

      id = R.id.tv_canuse_text;
      AppCompatTextView tvCanuseText = ViewBindings.findChildViewById(rootView, id);
      if (tvCanuseText == null) {
        break missingId;
      }

      id = R.id.tv_currency_type;
      TextView tvCurrencyType = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrencyType == null) {
        break missingId;
      }

      id = R.id.tv_detail;
      TextView tvDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvDetail == null) {
        break missingId;
      }

      id = R.id.tv_float_profit_text;
      AppCompatTextView tvFloatProfitText = ViewBindings.findChildViewById(rootView, id);
      if (tvFloatProfitText == null) {
        break missingId;
      }

      id = R.id.tv_paperzijin_text;
      TextView tvPaperzijinText = ViewBindings.findChildViewById(rootView, id);
      if (tvPaperzijinText == null) {
        break missingId;
      }

      id = R.id.tv_total_buy_text;
      TextView tvTotalBuyText = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalBuyText == null) {
        break missingId;
      }

      id = R.id.tv_user_type_title;
      AppCompatTextView tvUserTypeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvUserTypeTitle == null) {
        break missingId;
      }

      id = R.id.tv_zongquanyi;
      TextView tvZongquanyi = ViewBindings.findChildViewById(rootView, id);
      if (tvZongquanyi == null) {
        break missingId;
      }

      id = R.id.tv_zongquanyi_title;
      AppCompatTextView tvZongquanyiTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvZongquanyiTitle == null) {
        break missingId;
      }

      // Reached only when none of the thirteen lookups returned null.
      return new ItemInternationalFundTopViewTopBinding((LinearLayout) rootView, llAccountType,
          llCurrencyType, llPagerTitleAccount, tvAccountType, tvCanuseText, tvCurrencyType,
          tvDetail, tvFloatProfitText, tvPaperzijinText, tvTotalBuyText, tvUserTypeTitle,
          tvZongquanyi, tvZongquanyiTitle);
    }
    // id keeps the value of the failed step, and getResourceName turns it into the resource name
    // in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
