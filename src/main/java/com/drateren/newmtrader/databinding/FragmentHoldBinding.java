/*
 * Binds the views of the fragment_hold layout resource to typed, final fields, so callers reach
 * each widget without repeated findViewById lookups. Control enters through one of the two inflate
 * methods, which inflate R.layout.fragment_hold and hand its root to bind, or directly through
 * bind when the view tree already exists. bind looks up every required id under the root in a
 * fixed order and wraps five of the found views in their own binding classes. It then either
 * builds one instance through the private constructor or throws as soon as one id is absent. The
 * resulting object holds only references and changes nothing in the views.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalverix.android.common.databinding.LineHBinding;
import com.dalverix.android.common.databinding.TraderOrderFundTitleCfBinding;
import com.dalverix.android.common.view.tablayout.TabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.drateren.newmtrader.R;
import com.drateren.newmtrader.customview.CustomScrollView;
import com.drateren.newmtrader.customview.StateScrollView;

/**
 * Implements ViewBinding, so getRoot is the contract other code relies on; every field is final
 * and assigned once in the constructor, so one instance describes the same view tree for its whole
 * life.
 */
public final class FragmentHoldBinding implements ViewBinding {
  /**
   * Root of the bound tree, kept private and exposed through getRoot; it is the very object passed
   * to bind, cast to LinearLayout there.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The fragmentHoldIsUnifiedLogin fields and the other plain widget fields below each hold the
   * view found under the id of the matching snake_case name, for example
   * R.id.fragment_hold_isUnifiedLogin_account_type for this one.
   */
  @NonNull
  public final LinearLayout fragmentHoldIsUnifiedLoginAccountType;

  @NonNull
  public final LinearLayout fragmentHoldIsUnifiedLoginCurrencyType;

  @NonNull
  public final TextView fragmentHoldIsUnifiedLoginCurrencyValue;

  @NonNull
  public final RelativeLayout fragmentHoldIsUnifiedLoginTitleLayout;

  @NonNull
  public final TextView fragmentHoldIsUnifiedLoginTvAccountType;

  @NonNull
  public final TextView fragmentHoldIsUnifiedLoginTvAccountValue;

  @NonNull
  public final TextView fragmentHoldIsUnifiedLoginTvCurrencyType;

  @NonNull
  public final ImageView ivCurrencyType;

  /**
   * Unlike line4 to line7, line3 is held as a bare View: bind stores whatever view carries that id
   * without wrapping it in a nested binding.
   */
  @NonNull
  public final View line3;

  /**
   * Holds a LineHBinding rather than a view, because bind wraps the view found under id line4 in
   * that class; that view is reached through the nested binding's getRoot and anything inside it
   * through its fields.
   */
  @NonNull
  public final LineHBinding line4;

  @NonNull
  public final LineHBinding line5;

  @NonNull
  public final LineHBinding line6;

  @NonNull
  public final LineHBinding line7;

  @NonNull
  public final LinearLayout llAccountType;

  @NonNull
  public final LinearLayout llCurrencyType;

  @NonNull
  public final LinearLayout llListTitleTopname;

  @NonNull
  public final RelativeLayout llPagerTitle;

  @NonNull
  public final LinearLayout llPagerTitleAccount;

  @NonNull
  public final LinearLayout llPan;

  @NonNull
  public final LinearLayout llTabChiCang;

  @NonNull
  public final LinearLayout llTitleFund;

  @NonNull
  public final LinearLayout llZonghe;

  @NonNull
  public final LinearLayout llZonghe2;

  /**
   * Declared as the project's StateScrollView; bind assigns the generic lookup result to this
   * type, so if the element with id nsv_hold were another class, the implicit cast on that
   * assignment would throw ClassCastException inside bind.
   */
  @NonNull
  public final StateScrollView nsvHold;

  @NonNull
  public final CustomScrollView nsvView;

  @NonNull
  public final RelativeLayout rlZijin;

  /**
   * The four RecyclerView fields are only references; nothing in this class sets adapters or
   * layout managers on them, so that setup is left to whoever holds the binding.
   */
  @NonNull
  public final RecyclerView rvFund;

  @NonNull
  public final RecyclerView rvHoldFuture;

  @NonNull
  public final RecyclerView rvHoldStock;

  @NonNull
  public final RecyclerView rvTextHold;

  /**
   * SmartRefreshLayout comes from the com.scwang.smartrefresh library; like every field here it is
   * non-null once an instance exists, since bind throws before construction if its id is absent.
   */
  @NonNull
  public final SmartRefreshLayout smartrefreshlayout;

  /**
   * This TabLayout is the class imported from com.dalverix.android.common.view.tablayout, so its
   * API is the one of that package.
   */
  @NonNull
  public final TabLayout tlTabChiCang;

  /**
   * Another nested binding, wrapping the view found under trader_order_fund_cfutures_title in
   * TraderOrderFundTitleCfBinding from the common module's databinding package.
   */
  @NonNull
  public final TraderOrderFundTitleCfBinding traderOrderFundCfuturesTitle;

  /**
   * Fields typed AppCompatTextView and TextView are interleaved to match each element's class;
   * changing an element from one kind to the other in the layout without changing the field type
   * here makes the implicit cast in bind fail.
   */
  @NonNull
  public final AppCompatTextView tvAccountType;

  @NonNull
  public final AppCompatTextView tvBeforeMaturity;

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
  public final AppCompatTextView tvFuturesAvailable;

  @NonNull
  public final AppCompatTextView tvFuturesDesirable;

  @NonNull
  public final TextView tvFuturesTypeSwitch;

  @NonNull
  public final TextView tvMarket;

  @NonNull
  public final TextView tvPaperfundTitle;

  @NonNull
  public final TextView tvPaperzijinText;

  @NonNull
  public final AppCompatTextView tvPositionProfit;

  @NonNull
  public final AppCompatTextView tvStockAvailable;

  @NonNull
  public final AppCompatTextView tvStockDesirable;

  @NonNull
  public final TextView tvTitleCurrprice;

  @NonNull
  public final TextView tvTitleDeposit;

  @NonNull
  public final TextView tvTitleName;

  @NonNull
  public final TextView tvTitleProfit;

  @NonNull
  public final AppCompatTextView tvTotalMoney;

  @NonNull
  public final AppCompatTextView tvUnwindProfit;

  @NonNull
  public final AppCompatTextView tvUserTypeTitle;

  @NonNull
  public final TextView tvUserTypeTitle2;

  @NonNull
  public final TextView tvZongquanyi;

  @NonNull
  public final AppCompatTextView tvZongquanyiTitle;

  /**
   * Private so that bind is the only way to build an instance, which is what makes the NonNull
   * annotations hold: bind calls this only after every lookup succeeded. Parameter order must
   * match the argument order in bind exactly; many neighbouring parameters share a type, so a swap
   * would still compile while wiring the wrong view to a field.
   */
  private FragmentHoldBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout fragmentHoldIsUnifiedLoginAccountType,
      @NonNull LinearLayout fragmentHoldIsUnifiedLoginCurrencyType,
      @NonNull TextView fragmentHoldIsUnifiedLoginCurrencyValue,
      @NonNull RelativeLayout fragmentHoldIsUnifiedLoginTitleLayout,
      @NonNull TextView fragmentHoldIsUnifiedLoginTvAccountType,
      @NonNull TextView fragmentHoldIsUnifiedLoginTvAccountValue,
      @NonNull TextView fragmentHoldIsUnifiedLoginTvCurrencyType, @NonNull ImageView ivCurrencyType,
      @NonNull View line3, @NonNull LineHBinding line4, @NonNull LineHBinding line5,
      @NonNull LineHBinding line6, @NonNull LineHBinding line7,
      @NonNull LinearLayout llAccountType, @NonNull LinearLayout llCurrencyType,
      @NonNull LinearLayout llListTitleTopname, @NonNull RelativeLayout llPagerTitle,
      @NonNull LinearLayout llPagerTitleAccount, @NonNull LinearLayout llPan,
      @NonNull LinearLayout llTabChiCang, @NonNull LinearLayout llTitleFund,
      @NonNull LinearLayout llZonghe, @NonNull LinearLayout llZonghe2,
      @NonNull StateScrollView nsvHold, @NonNull CustomScrollView nsvView,
      @NonNull RelativeLayout rlZijin, @NonNull RecyclerView rvFund,
      @NonNull RecyclerView rvHoldFuture, @NonNull RecyclerView rvHoldStock,
      @NonNull RecyclerView rvTextHold, @NonNull SmartRefreshLayout smartrefreshlayout,
      @NonNull TabLayout tlTabChiCang,
      @NonNull TraderOrderFundTitleCfBinding traderOrderFundCfuturesTitle,
      @NonNull AppCompatTextView tvAccountType, @NonNull AppCompatTextView tvBeforeMaturity,
      @NonNull AppCompatTextView tvCanuseText, @NonNull TextView tvCanuseTitle,
      @NonNull TextView tvCurrencyType, @NonNull AppCompatTextView tvFloatProfitText,
      @NonNull TextView tvFloatProfitTitle, @NonNull AppCompatTextView tvFuturesAvailable,
      @NonNull AppCompatTextView tvFuturesDesirable, @NonNull TextView tvFuturesTypeSwitch,
      @NonNull TextView tvMarket, @NonNull TextView tvPaperfundTitle,
      @NonNull TextView tvPaperzijinText, @NonNull AppCompatTextView tvPositionProfit,
      @NonNull AppCompatTextView tvStockAvailable, @NonNull AppCompatTextView tvStockDesirable,
      @NonNull TextView tvTitleCurrprice, @NonNull TextView tvTitleDeposit,
      @NonNull TextView tvTitleName, @NonNull TextView tvTitleProfit,
      @NonNull AppCompatTextView tvTotalMoney, @NonNull AppCompatTextView tvUnwindProfit,
      @NonNull AppCompatTextView tvUserTypeTitle, @NonNull TextView tvUserTypeTitle2,
      @NonNull TextView tvZongquanyi, @NonNull AppCompatTextView tvZongquanyiTitle) {
    // Plain reference copies; the constructor performs no lookups, casts or view changes of its
    // own.
    this.rootView = rootView;
    this.fragmentHoldIsUnifiedLoginAccountType = fragmentHoldIsUnifiedLoginAccountType;
    this.fragmentHoldIsUnifiedLoginCurrencyType = fragmentHoldIsUnifiedLoginCurrencyType;
    this.fragmentHoldIsUnifiedLoginCurrencyValue = fragmentHoldIsUnifiedLoginCurrencyValue;
    this.fragmentHoldIsUnifiedLoginTitleLayout = fragmentHoldIsUnifiedLoginTitleLayout;
    this.fragmentHoldIsUnifiedLoginTvAccountType = fragmentHoldIsUnifiedLoginTvAccountType;
    this.fragmentHoldIsUnifiedLoginTvAccountValue = fragmentHoldIsUnifiedLoginTvAccountValue;
    this.fragmentHoldIsUnifiedLoginTvCurrencyType = fragmentHoldIsUnifiedLoginTvCurrencyType;
    this.ivCurrencyType = ivCurrencyType;
    this.line3 = line3;
    this.line4 = line4;
    this.line5 = line5;
    this.line6 = line6;
    this.line7 = line7;
    this.llAccountType = llAccountType;
    this.llCurrencyType = llCurrencyType;
    this.llListTitleTopname = llListTitleTopname;
    this.llPagerTitle = llPagerTitle;
    this.llPagerTitleAccount = llPagerTitleAccount;
    this.llPan = llPan;
    this.llTabChiCang = llTabChiCang;
    this.llTitleFund = llTitleFund;
    this.llZonghe = llZonghe;
    this.llZonghe2 = llZonghe2;
    this.nsvHold = nsvHold;
    this.nsvView = nsvView;
    this.rlZijin = rlZijin;
    this.rvFund = rvFund;
    this.rvHoldFuture = rvHoldFuture;
    this.rvHoldStock = rvHoldStock;
    this.rvTextHold = rvTextHold;
    this.smartrefreshlayout = smartrefreshlayout;
    this.tlTabChiCang = tlTabChiCang;
    this.traderOrderFundCfuturesTitle = traderOrderFundCfuturesTitle;
    this.tvAccountType = tvAccountType;
    this.tvBeforeMaturity = tvBeforeMaturity;
    this.tvCanuseText = tvCanuseText;
    this.tvCanuseTitle = tvCanuseTitle;
    this.tvCurrencyType = tvCurrencyType;
    this.tvFloatProfitText = tvFloatProfitText;
    this.tvFloatProfitTitle = tvFloatProfitTitle;
    this.tvFuturesAvailable = tvFuturesAvailable;
    this.tvFuturesDesirable = tvFuturesDesirable;
    this.tvFuturesTypeSwitch = tvFuturesTypeSwitch;
    this.tvMarket = tvMarket;
    this.tvPaperfundTitle = tvPaperfundTitle;
    this.tvPaperzijinText = tvPaperzijinText;
    this.tvPositionProfit = tvPositionProfit;
    this.tvStockAvailable = tvStockAvailable;
    this.tvStockDesirable = tvStockDesirable;
    this.tvTitleCurrprice = tvTitleCurrprice;
    this.tvTitleDeposit = tvTitleDeposit;
    this.tvTitleName = tvTitleName;
    this.tvTitleProfit = tvTitleProfit;
    this.tvTotalMoney = tvTotalMoney;
    this.tvUnwindProfit = tvUnwindProfit;
    this.tvUserTypeTitle = tvUserTypeTitle;
    this.tvUserTypeTitle2 = tvUserTypeTitle2;
    this.tvZongquanyi = tvZongquanyi;
    this.tvZongquanyiTitle = tvZongquanyiTitle;
  }

  /**
   * Returns the LinearLayout that bind received, typed more narrowly than the View the interface
   * asks for; this is the view to place in a container or return as a fragment's content.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent and no attaching; with a null parent, LayoutInflater builds no
   * LayoutParams for the root, so the layout_ attributes on the root element are ignored.
   */
  @NonNull
  public static FragmentHoldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and binds it; parent may be null only when attachToParent is false.
   */
  @NonNull
  public static FragmentHoldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to LayoutInflater even when attaching: giving the parent still lets the
    // inflater build LayoutParams for the root from it, and the explicit addView below does the
    // attaching, so root is the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_hold, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly; a null parent here ends in a NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so a missing id throws with the root already added to parent.
    return bind(root);
  }

  /**
   * Works on an existing view tree, for example one inflated elsewhere; rootView must be a
   * LinearLayout and must contain every id below, or the method throws instead of returning a
   * partial binding.
   */
  @NonNull
  public static FragmentHoldBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so the id of the lookup that failed is still readable
    // after a break leaves the block.
    int id;
    // Each lookup stores its id before searching and breaks out of this block on null; the block
    // ends in a return, so the code after it runs only for a missing view.
    missingId: {
      // Lookups run in this fixed order and stop at the first failure, so when several ids are
      // absent the error names only the earliest of them in this sequence. For example, if ll_pan
      // and tv_market are both absent, the break after ll_pan leaves id equal to R.id.ll_pan, and
      // tv_market is never searched.
      id = R.id.fragment_hold_isUnifiedLogin_account_type;
      LinearLayout fragmentHoldIsUnifiedLoginAccountType = ViewBindings.findChildViewById(rootView, id);
      if (fragmentHoldIsUnifiedLoginAccountType == null) {
        break missingId;
      }

      id = R.id.fragment_hold_isUnifiedLogin_currency_type;
      LinearLayout fragmentHoldIsUnifiedLoginCurrencyType = ViewBindings.findChildViewById(rootView, id);
      if (fragmentHoldIsUnifiedLoginCurrencyType == null) {
        break missingId;
      }

      id = R.id.fragment_hold_isUnifiedLogin_currency_value;
      TextView fragmentHoldIsUnifiedLoginCurrencyValue = ViewBindings.findChildViewById(rootView, id);
      if (fragmentHoldIsUnifiedLoginCurrencyValue == null) {
        break missingId;
      }

      id = R.id.fragment_hold_isUnifiedLogin_title_layout;
      RelativeLayout fragmentHoldIsUnifiedLoginTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (fragmentHoldIsUnifiedLoginTitleLayout == null) {
        break missingId;
      }

      id = R.id.fragment_hold_isUnifiedLogin_tv_account_type;
      TextView fragmentHoldIsUnifiedLoginTvAccountType = ViewBindings.findChildViewById(rootView, id);
      if (fragmentHoldIsUnifiedLoginTvAccountType == null) {
        break missingId;
      }

      id = R.id.fragment_hold_isUnifiedLogin_tv_account_value;
      TextView fragmentHoldIsUnifiedLoginTvAccountValue = ViewBindings.findChildViewById(rootView, id);
      if (fragmentHoldIsUnifiedLoginTvAccountValue == null) {
        break missingId;
      }

      id = R.id.fragment_hold_isUnifiedLogin_tv_currency_type;
      TextView fragmentHoldIsUnifiedLoginTvCurrencyType = ViewBindings.findChildViewById(rootView, id);
      if (fragmentHoldIsUnifiedLoginTvCurrencyType == null) {
        break missingId;
      }

      id = R.id.iv_currency_type;
      ImageView ivCurrencyType = ViewBindings.findChildViewById(rootView, id);
      if (ivCurrencyType == null) {
        break missingId;
      }

      // line3 is stored as found; compare line4 to line7 below, where the found view is passed on
      // to a nested binding.
      id = R.id.line3;
      View line3 = ViewBindings.findChildViewById(rootView, id);
      if (line3 == null) {
        break missingId;
      }

      // The view found under line4 is not stored itself: after the null check, LineHBinding.bind
      // is applied to it, and any exception from that nested bind passes straight out of this
      // method rather than reaching the missingId handling.
      id = R.id.line4;
      View line4 = ViewBindings.findChildViewById(rootView, id);
      if (line4 == null) {
        break missingId;
      }
      LineHBinding binding_line4 = LineHBinding.bind(line4);

      id = R.id.line5;
      View line5 = ViewBindings.findChildViewById(rootView, id);
      if (line5 == null) {
        break missingId;
      }
      LineHBinding binding_line5 = LineHBinding.bind(line5);

      id = R.id.line6;
      View line6 = ViewBindings.findChildViewById(rootView, id);
      if (line6 == null) {
        break missingId;
      }
      LineHBinding binding_line6 = LineHBinding.bind(line6);

      id = R.id.line7;
      View line7 = ViewBindings.findChildViewById(rootView, id);
      if (line7 == null) {
        break missingId;
      }
      LineHBinding binding_line7 = LineHBinding.bind(line7);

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

      id = R.id.ll_list_title_topname;
      LinearLayout llListTitleTopname = ViewBindings.findChildViewById(rootView, id);
      if (llListTitleTopname == null) {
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

      id = R.id.ll_tab_chiCang;
      LinearLayout llTabChiCang = ViewBindings.findChildViewById(rootView, id);
      if (llTabChiCang == null) {
        break missingId;
      }

      id = R.id.ll_title_fund;
      LinearLayout llTitleFund = ViewBindings.findChildViewById(rootView, id);
      if (llTitleFund == null) {
        break missingId;
      }

      id = R.id.ll_zonghe;
      LinearLayout llZonghe = ViewBindings.findChildViewById(rootView, id);
      if (llZonghe == null) {
        break missingId;
      }

      id = R.id.ll_zonghe2;
      LinearLayout llZonghe2 = ViewBindings.findChildViewById(rootView, id);
      if (llZonghe2 == null) {
        break missingId;
      }

      // The found view is assigned to StateScrollView here, and the type check happens on this
      // assignment, so a view of a different class under nsv_hold throws ClassCastException rather
      // than breaking to the missing-id error.
      id = R.id.nsv_hold;
      StateScrollView nsvHold = ViewBindings.findChildViewById(rootView, id);
      if (nsvHold == null) {
        break missingId;
      }

      id = R.id.nsv_view;
      CustomScrollView nsvView = ViewBindings.findChildViewById(rootView, id);
      if (nsvView == null) {
        break missingId;
      }

      id = R.id.rl_zijin;
      RelativeLayout rlZijin = ViewBindings.findChildViewById(rootView, id);
      if (rlZijin == null) {
        break missingId;
      }

      id = R.id.rv_fund;
      RecyclerView rvFund = ViewBindings.findChildViewById(rootView, id);
      if (rvFund == null) {
        break missingId;
      }

      id = R.id.rv_hold_future;
      RecyclerView rvHoldFuture = ViewBindings.findChildViewById(rootView, id);
      if (rvHoldFuture == null) {
        break missingId;
      }

      id = R.id.rv_hold_stock;
      RecyclerView rvHoldStock = ViewBindings.findChildViewById(rootView, id);
      if (rvHoldStock == null) {
        break missingId;
      }

      id = R.id.rv_text_hold;
      RecyclerView rvTextHold = ViewBindings.findChildViewById(rootView, id);
      if (rvTextHold == null) {
        break missingId;
      }

      id = R.id.smartrefreshlayout;
      SmartRefreshLayout smartrefreshlayout = ViewBindings.findChildViewById(rootView, id);
      if (smartrefreshlayout == null) {
        break missingId;
      }

      id = R.id.tl_tab_chiCang;
      TabLayout tlTabChiCang = ViewBindings.findChildViewById(rootView, id);
      if (tlTabChiCang == null) {
        break missingId;
      }

      // Same two-step handling as line4 to line7: the plain View is null-checked under its id,
      // then handed to TraderOrderFundTitleCfBinding.bind.
      id = R.id.trader_order_fund_cfutures_title;
      View traderOrderFundCfuturesTitle = ViewBindings.findChildViewById(rootView, id);
      if (traderOrderFundCfuturesTitle == null) {
        break missingId;
      }
      TraderOrderFundTitleCfBinding binding_traderOrderFundCfuturesTitle = TraderOrderFundTitleCfBinding.bind(traderOrderFundCfuturesTitle);

      // From here on the text views are looked up; each variable's declared type,
      // AppCompatTextView or TextView, sets the class the found view must be an instance of.
      id = R.id.tv_account_type;
      AppCompatTextView tvAccountType = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountType == null) {
        break missingId;
      }

      id = R.id.tv_before_maturity;
      AppCompatTextView tvBeforeMaturity = ViewBindings.findChildViewById(rootView, id);
      if (tvBeforeMaturity == null) {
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

      id = R.id.tv_futures_available;
      AppCompatTextView tvFuturesAvailable = ViewBindings.findChildViewById(rootView, id);
      if (tvFuturesAvailable == null) {
        break missingId;
      }

      id = R.id.tv_futures_desirable;
      AppCompatTextView tvFuturesDesirable = ViewBindings.findChildViewById(rootView, id);
      if (tvFuturesDesirable == null) {
        break missingId;
      }

      id = R.id.tv_futures_type_switch;
      TextView tvFuturesTypeSwitch = ViewBindings.findChildViewById(rootView, id);
      if (tvFuturesTypeSwitch == null) {
        break missingId;
      }

      id = R.id.tv_market;
      TextView tvMarket = ViewBindings.findChildViewById(rootView, id);
      if (tvMarket == null) {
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

      id = R.id.tv_position_profit;
      AppCompatTextView tvPositionProfit = ViewBindings.findChildViewById(rootView, id);
      if (tvPositionProfit == null) {
        break missingId;
      }

      id = R.id.tv_stock_available;
      AppCompatTextView tvStockAvailable = ViewBindings.findChildViewById(rootView, id);
      if (tvStockAvailable == null) {
        break missingId;
      }

      id = R.id.tv_stock_desirable;
      AppCompatTextView tvStockDesirable = ViewBindings.findChildViewById(rootView, id);
      if (tvStockDesirable == null) {
        break missingId;
      }

      id = R.id.tv_title_currprice;
      TextView tvTitleCurrprice = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleCurrprice == null) {
        break missingId;
      }

      id = R.id.tv_title_deposit;
      TextView tvTitleDeposit = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleDeposit == null) {
        break missingId;
      }

      id = R.id.tv_title_name;
      TextView tvTitleName = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleName == null) {
        break missingId;
      }

      id = R.id.tv_title_profit;
      TextView tvTitleProfit = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleProfit == null) {
        break missingId;
      }

      id = R.id.tv_total_money;
      AppCompatTextView tvTotalMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalMoney == null) {
        break missingId;
      }

      id = R.id.tv_unwind_profit;
      AppCompatTextView tvUnwindProfit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnwindProfit == null) {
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

      // Last lookup; reaching the return below means every lookup in the block found a view.
      id = R.id.tv_zongquanyi_title;
      AppCompatTextView tvZongquanyiTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvZongquanyiTitle == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout only here, after every child was found; a root of another
      // class therefore fails with ClassCastException only once all ids are present, and never
      // with the missing-id message.
      return new FragmentHoldBinding((LinearLayout) rootView, fragmentHoldIsUnifiedLoginAccountType,
          fragmentHoldIsUnifiedLoginCurrencyType, fragmentHoldIsUnifiedLoginCurrencyValue,
          fragmentHoldIsUnifiedLoginTitleLayout, fragmentHoldIsUnifiedLoginTvAccountType,
          fragmentHoldIsUnifiedLoginTvAccountValue, fragmentHoldIsUnifiedLoginTvCurrencyType,
          ivCurrencyType, line3, binding_line4, binding_line5, binding_line6, binding_line7,
          llAccountType, llCurrencyType, llListTitleTopname, llPagerTitle, llPagerTitleAccount,
          llPan, llTabChiCang, llTitleFund, llZonghe, llZonghe2, nsvHold, nsvView, rlZijin, rvFund,
          rvHoldFuture, rvHoldStock, rvTextHold, smartrefreshlayout, tlTabChiCang,
          binding_traderOrderFundCfuturesTitle, tvAccountType, tvBeforeMaturity, tvCanuseText,
          tvCanuseTitle, tvCurrencyType, tvFloatProfitText, tvFloatProfitTitle, tvFuturesAvailable,
          tvFuturesDesirable, tvFuturesTypeSwitch, tvMarket, tvPaperfundTitle, tvPaperzijinText,
          tvPositionProfit, tvStockAvailable, tvStockDesirable, tvTitleCurrprice, tvTitleDeposit,
          tvTitleName, tvTitleProfit, tvTotalMoney, tvUnwindProfit, tvUserTypeTitle, tvUserTypeTitle2,
          tvZongquanyi, tvZongquanyiTitle);
    }
    // Reached only through a break, with id still holding the failing lookup; getResourceName
    // turns it into the full name in package:type/entry form, for example one ending in id/ll_pan
    // for the case above.
    String missingId = rootView.getResources().getResourceName(id);
    // The message joins the fixed prefix to that resource name, so a log shows which view the
    // layout lacks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
