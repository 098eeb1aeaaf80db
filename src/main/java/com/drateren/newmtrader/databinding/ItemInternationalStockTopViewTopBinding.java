/*
 * Binds the views of the item_international_stock_top_view_top layout to typed fields, so callers
 * can reach them without their own findViewById calls. Either inflate overload turns the layout
 * resource into a view tree and hands its root to bind. bind looks up 19 child views by id in a
 * fixed order and only then builds the object through the private constructor. Every field is
 * final and set once, so a binding stays tied to the tree it was bound to. A tree lacking any
 * required id yields no binding, only an exception naming the first such id.
 */
package com.drateren.newmtrader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drateren.newmtrader.R;

public final class ItemInternationalStockTopViewTopBinding implements ViewBinding {
  /**
   * Root of the bound tree and the value getRoot returns. bind casts the view it is given to
   * LinearLayout, so the layout's top-level element must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCurrencyType;

  @NonNull
  public final LinearLayout llAccountType;

  @NonNull
  public final LinearLayout llCurrencyType;

  /**
   * Declared as RelativeLayout despite its ll prefix. The type must match the element carrying
   * ll_pager_title in the layout, or the typed lookup in bind fails with ClassCastException at the
   * assignment.
   */
  @NonNull
  public final RelativeLayout llPagerTitle;

  @NonNull
  public final LinearLayout llPagerTitleAccount;

  @NonNull
  public final LinearLayout llPan;

  /**
   * Some text fields are AppCompatTextView and others plain TextView. Each declared type must
   * match its layout element, because the generic lookup result is cast when it is assigned in
   * bind.
   */
  @NonNull
  public final AppCompatTextView tvAccountType;

  @NonNull
  public final AppCompatTextView tvCanuseText;

  @NonNull
  public final TextView tvCanuseTitle;

  @NonNull
  public final TextView tvCurrencyType;

  @NonNull
  public final TextView tvDetail;

  @NonNull
  public final AppCompatTextView tvFloatProfitText;

  @NonNull
  public final TextView tvFloatProfitTitle;

  @NonNull
  public final TextView tvPaperfundTitle;

  @NonNull
  public final TextView tvPaperzijinText;

  @NonNull
  public final AppCompatTextView tvUserTypeTitle;

  @NonNull
  public final TextView tvUserTypeTitle2;

  @NonNull
  public final TextView tvZongquanyi;

  @NonNull
  public final AppCompatTextView tvZongquanyiTitle;

  /**
   * Private, so bind is the only way to build an instance, and it passes only views it has already
   * checked are non-null.
   */
  private ItemInternationalStockTopViewTopBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivCurrencyType, @NonNull LinearLayout llAccountType,
      @NonNull LinearLayout llCurrencyType, @NonNull RelativeLayout llPagerTitle,
      @NonNull LinearLayout llPagerTitleAccount, @NonNull LinearLayout llPan,
      @NonNull AppCompatTextView tvAccountType, @NonNull AppCompatTextView tvCanuseText,
      @NonNull TextView tvCanuseTitle, @NonNull TextView tvCurrencyType, @NonNull TextView tvDetail,
      @NonNull AppCompatTextView tvFloatProfitText, @NonNull TextView tvFloatProfitTitle,
      @NonNull TextView tvPaperfundTitle, @NonNull TextView tvPaperzijinText,
      @NonNull AppCompatTextView tvUserTypeTitle, @NonNull TextView tvUserTypeTitle2,
      @NonNull TextView tvZongquanyi, @NonNull AppCompatTextView tvZongquanyiTitle) {
    this.rootView = rootView;
    this.ivCurrencyType = ivCurrencyType;
    this.llAccountType = llAccountType;
    this.llCurrencyType = llCurrencyType;
    this.llPagerTitle = llPagerTitle;
    this.llPagerTitleAccount = llPagerTitleAccount;
    this.llPan = llPan;
    this.tvAccountType = tvAccountType;
    this.tvCanuseText = tvCanuseText;
    this.tvCanuseTitle = tvCanuseTitle;
    this.tvCurrencyType = tvCurrencyType;
    this.tvDetail = tvDetail;
    this.tvFloatProfitText = tvFloatProfitText;
    this.tvFloatProfitTitle = tvFloatProfitTitle;
    this.tvPaperfundTitle = tvPaperfundTitle;
    this.tvPaperzijinText = tvPaperzijinText;
    this.tvUserTypeTitle = tvUserTypeTitle;
    this.tvUserTypeTitle2 = tvUserTypeTitle2;
    this.tvZongquanyi = tvZongquanyi;
    this.tvZongquanyiTitle = tvZongquanyiTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInternationalStockTopViewTopBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInternationalStockTopViewTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent so the inflater can build layout params suited to it, but always with
    // attachToRoot false. That way the call returns the layout's own root rather than the parent,
    // which is the view bind expects.
    View root = inflater.inflate(R.layout.item_international_stock_top_view_top, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInternationalStockTopViewTopBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each step writes id before its lookup, so when a lookup returns null and breaks out, id
    // still names that view. For example, if ll_pan is absent, the first five lookups succeed and
    // id holds R.id.ll_pan at the throw.
    missingId: {
      id = R.id.iv_currency_type;
      ImageView ivCurrencyType = ViewBindings.findChildViewById(rootView, id);
      if (ivCurrencyType == null) {
        break missingId;
      }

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

      id = R.id.ll_pager_title;
      RelativeLayout llPagerTitle = ViewBindings.findChildViewById(rootView, id);
      if (llPagerTitle == null) {
        break missingId;
      }

      id = R.id.ll_pager_title_account;
      LinearLayout llPagerTitleAccount = ViewBindings.findChildViewById(rootView, id);
      if (llPagerTitleAccount == null) {
        break missingId;
      }

      id = R.id.ll_pan;
      LinearLayout llPan = ViewBindings.findChildViewById(rootView, id);
      if (llPan == null) {
        break missingId;
      }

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

      id = R.id.tv_canuse_title;
      TextView tvCanuseTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCanuseTitle == null) {
        break missingId;
      }

      id = R.id.tv_currency_type;
      TextView tvCurrencyType = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrencyType == null) {
        break missingId;
      }

      // This id is camel case, unlike its snake-case neighbours. The R.id name must match the
      // layout's id exactly for the lookup to find it.
      id = R.id.tvDetail;
      TextView tvDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvDetail == null) {
        break missingId;
      }

      id = R.id.tv_float_profit_text;
      AppCompatTextView tvFloatProfitText = ViewBindings.findChildViewById(rootView, id);
      if (tvFloatProfitText == null) {
        break missingId;
      }

      id = R.id.tv_float_profit_title;
      TextView tvFloatProfitTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFloatProfitTitle == null) {
        break missingId;
      }

      id = R.id.tv_paperfund_title;
      TextView tvPaperfundTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPaperfundTitle == null) {
        break missingId;
      }

      id = R.id.tv_paperzijin_text;
      TextView tvPaperzijinText = ViewBindings.findChildViewById(rootView, id);
      if (tvPaperzijinText == null) {
        break missingId;
      }

      id = R.id.tv_user_type_title;
      AppCompatTextView tvUserTypeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvUserTypeTitle == null) {
        break missingId;
      }

      id = R.id.tv_user_type_title2;
      TextView tvUserTypeTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvUserTypeTitle2 == null) {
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

      // Reached only when all 19 lookups succeeded. The cast to LinearLayout runs last, so a root
      // of another type fails here with ClassCastException rather than with a missing-view error.
      return new ItemInternationalStockTopViewTopBinding((LinearLayout) rootView, ivCurrencyType,
          llAccountType, llCurrencyType, llPagerTitle, llPagerTitleAccount, llPan, tvAccountType,
          tvCanuseText, tvCanuseTitle, tvCurrencyType, tvDetail, tvFloatProfitText,
          tvFloatProfitTitle, tvPaperfundTitle, tvPaperzijinText, tvUserTypeTitle, tvUserTypeTitle2,
          tvZongquanyi, tvZongquanyiTitle);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message.
    // The exception type is NullPointerException even though nothing null was dereferenced.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
