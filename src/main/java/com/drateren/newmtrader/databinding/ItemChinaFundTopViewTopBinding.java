/*
 * Binds the item_china_fund_top_view_top hierarchy, rooted in a LinearLayout, to eighteen typed
 * child references: layout containers, an image view and text views. The two inflate overloads
 * create the hierarchy and hand the root to bind. Bind resolves the eighteen ids one after
 * another. A single absent id stops the process with a NullPointerException carrying that id's
 * resource name, and a type mismatch raises a ClassCastException. The finished binding is
 * immutable and exposes the root through getRoot.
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

/**
 * ViewBinding implementation for item_china_fund_top_view_top.xml
 *
 * <p>Not intended to be instantiated directly by application code. To get a direct reference to
 * item_china_fund_top_view_top.xml, either use {@code
 * ItemChinaFundTopViewTopBinding.bind(view)} to bind an already inflated view or {@code
 * ItemChinaFundTopViewTopBinding.inflate(...)} to inflate a new hierarchy.
 */
@SuppressWarnings("PMD")
public final class ItemChinaFundTopViewTopBinding implements ViewBinding {
  /**
   * The root passed to bind, cast to LinearLayout. It is kept private and returned by getRoot.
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
   * Typed as RelativeLayout, unlike the other fields starting with ll, which are LinearLayout. The
   * lookup in bind must find a RelativeLayout under R.id.ll_pager_title.
   */
  @NonNull
  public final RelativeLayout llPagerTitle;

  @NonNull
  public final LinearLayout llPagerTitleAccount;

  @NonNull
  public final LinearLayout llPan;

  /**
   * One of five fields declared as AppCompatTextView rather than TextView. The matching views in
   * the layout must have that runtime type, or bind fails with a ClassCastException.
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
  public final AppCompatTextView tvFloatProfitText;

  @NonNull
  public final TextView tvFloatProfitTitle;

  @NonNull
  public final TextView tvPaperfundTitle;

  @NonNull
  public final TextView tvPaperzijinText;

  @NonNull
  public final AppCompatTextView tvUserTypeTitle;

  /**
   * Separate from tvUserTypeTitle. It is resolved from its own id, R.id.tv_user_type_title2, and
   * typed as a plain TextView.
   */
  @NonNull
  public final TextView tvUserTypeTitle2;

  @NonNull
  public final TextView tvZongquanyi;

  @NonNull
  public final AppCompatTextView tvZongquanyiTitle;

  /**
   * Private and called only from bind, after every argument has passed a null check. Each public
   * field is therefore non-null for the life of the binding.
   */
  private ItemChinaFundTopViewTopBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivCurrencyType, @NonNull LinearLayout llAccountType,
      @NonNull LinearLayout llCurrencyType, @NonNull RelativeLayout llPagerTitle,
      @NonNull LinearLayout llPagerTitleAccount, @NonNull LinearLayout llPan,
      @NonNull AppCompatTextView tvAccountType, @NonNull AppCompatTextView tvCanuseText,
      @NonNull TextView tvCanuseTitle, @NonNull TextView tvCurrencyType,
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

  /**
   * Delegates with a null parent and no attachment, so the root has no parent-derived layout
   * params.
   */
  @NonNull
  public static ItemChinaFundTopViewTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes the parent to the inflater only for layout params and attaches by hand. This keeps the
   * inflated root, not the parent, as the value given to bind. A true attachToParent requires a
   * non-null parent, or addView throws.
   */
  @NonNull
  public static ItemChinaFundTopViewTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_china_fund_top_view_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Runs the eighteen lookups in a fixed order. The first failure wins, so when several views are
   * missing, only the earliest in this order is reported.
   */
  @NonNull
  public static ItemChinaFundTopViewTopBinding bind(@NonNull View rootView) {
    // Lives outside the labeled block so its last value survives a break and drives the error
    // message.
    int id;
    // A break from anywhere inside skips construction entirely. Falling off the end of this block
    // never happens, because the block ends in a return.
    missingId: {
      // Each step assigns id before looking it up. For example, if llPan is absent, id equals
      // R.id.ll_pan at the break, and the six earlier views were all found.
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

      // The assignment casts to RelativeLayout, so a view of another type under this id throws a
      // ClassCastException rather than a NullPointerException.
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
      // The expected type is AppCompatTextView. The lookup succeeds only if the layout provides
      // that class or a subclass of it.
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

      // The root is cast to LinearLayout only after all children are found, so a wrong root type
      // is detected last.
      return new ItemChinaFundTopViewTopBinding((LinearLayout) rootView, ivCurrencyType,
          llAccountType, llCurrencyType, llPagerTitle, llPagerTitleAccount, llPan, tvAccountType,
          tvCanuseText, tvCanuseTitle, tvCurrencyType, tvFloatProfitText, tvFloatProfitTitle,
          tvPaperfundTitle, tvPaperzijinText, tvUserTypeTitle, tvUserTypeTitle2, tvZongquanyi,
          tvZongquanyiTitle);
    }
    // Converts the id of the failed lookup into its resource name, so the exception names the
    // exact view entry that is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
