/*
 * Holds typed references to the views of the app_fragment_margin_standalone layout, whose root is
 * a ConstraintLayout. The inflate overloads inflate that layout and pass its root to bind. bind
 * resolves twenty-seven child ids one at a time in a fixed order, and only when all resolve does
 * it call the private constructor with them plus the root. The root appears twice in the result:
 * as the private rootView that getRoot returns, and as the public llRootview field, which bind
 * fills by a cast instead of a lookup. A missing view stops the checks at once and raises a
 * NullPointerException naming that id.
 */
package com.drateren.newmtrader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drateren.newmtrader.R;
import com.drateren.newmtrader.module.contractdetail.view.FixHorizontalScrollSwipeToRefresh;
import com.drateren.newmtrader.module.contractdetail.view.InViewPagerHorizontalScrollView;
import com.drateren.newmtrader.module.contractdetail.view.PankouHeaderViewGroup;

public final class AppFragmentMarginStandaloneBinding implements ViewBinding {
  /**
   * The layout root. getRoot returns it, and the same object is also exposed through llRootview.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Like every public field here, this is assigned once in the constructor from a successful
   * lookup in bind, so it stays non-null for the life of the binding.
   */
  @NonNull
  public final PankouHeaderViewGroup headerView;

  /**
   * One of three RecyclerView fields. Each is bound from its own id, so they are always distinct
   * views even though their types match.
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
  public final TextView layoutContractMarginPlateinMarginIn;

  @NonNull
  public final TextView layoutContractMarginPlateoutGrade;

  @NonNull
  public final TextView layoutContractMarginPlateoutLatestdeal;

  @NonNull
  public final TextView layoutContractMarginPlateoutLatestdealValue;

  @NonNull
  public final TextView layoutContractMarginPlateoutMarginOut;

  @NonNull
  public final TextView layoutContractMarginRateTabDay;

  @NonNull
  public final TextView layoutContractMarginRateTabYear;

  @NonNull
  public final TextView layoutContractMarginRatesortLabel;

  @NonNull
  public final ImageView layoutContractMarginRatesortTips;

  @NonNull
  public final RecyclerView layoutContractMarginRvBuymarket;

  @NonNull
  public final RecyclerView layoutContractMarginRvSalemarket;

  /**
   * Typed as AppCompatTextView rather than TextView, so the view behind this id must be at least
   * that class for the cast in bind to succeed.
   */
  @NonNull
  public final AppCompatTextView layoutContractMarginShellRate;

  @NonNull
  public final LinearLayout layoutContractMarginTenmarket;

  @NonNull
  public final InViewPagerHorizontalScrollView layoutMarginHangqingListHolder;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llContent;

  /**
   * Same object as rootView. bind assigns it by casting the root with no id lookup, so it can
   * never be the cause of a missing-view error.
   */
  @NonNull
  public final ConstraintLayout llRootview;

  @NonNull
  public final LinearLayout llTop;

  /**
   * A FixHorizontalScrollSwipeToRefresh. This differs from the SmartRefreshLayout that other
   * bindings in this package keep under the same field name, so code written against one binding's
   * refreshLayout does not carry over.
   */
  @NonNull
  public final FixHorizontalScrollSwipeToRefresh refreshLayout;

  @NonNull
  public final TextView tvRongChu;

  @NonNull
  public final TextView tvRongRu;

  @NonNull
  public final TextView yearLabel;

  /**
   * Arguments are positional, and many share the TextView type, so a swapped pair still compiles.
   * The order here must match the call at the end of bind.
   */
  private AppFragmentMarginStandaloneBinding(@NonNull ConstraintLayout rootView,
      @NonNull PankouHeaderViewGroup headerView,
      @NonNull RecyclerView layoutContractMarginContractList,
      @NonNull LinearLayout layoutContractMarginListTitle,
      @NonNull TextView layoutContractMarginMarginableAmount,
      @NonNull TextView layoutContractMarginPlateinLatestRate,
      @NonNull TextView layoutContractMarginPlateinLatestRateValue,
      @NonNull TextView layoutContractMarginPlateinMarginIn,
      @NonNull TextView layoutContractMarginPlateoutGrade,
      @NonNull TextView layoutContractMarginPlateoutLatestdeal,
      @NonNull TextView layoutContractMarginPlateoutLatestdealValue,
      @NonNull TextView layoutContractMarginPlateoutMarginOut,
      @NonNull TextView layoutContractMarginRateTabDay,
      @NonNull TextView layoutContractMarginRateTabYear,
      @NonNull TextView layoutContractMarginRatesortLabel,
      @NonNull ImageView layoutContractMarginRatesortTips,
      @NonNull RecyclerView layoutContractMarginRvBuymarket,
      @NonNull RecyclerView layoutContractMarginRvSalemarket,
      @NonNull AppCompatTextView layoutContractMarginShellRate,
      @NonNull LinearLayout layoutContractMarginTenmarket,
      @NonNull InViewPagerHorizontalScrollView layoutMarginHangqingListHolder,
      @NonNull LinearLayout llBottom, @NonNull LinearLayout llContent,
      @NonNull ConstraintLayout llRootview, @NonNull LinearLayout llTop,
      @NonNull FixHorizontalScrollSwipeToRefresh refreshLayout, @NonNull TextView tvRongChu,
      @NonNull TextView tvRongRu, @NonNull TextView yearLabel) {
    this.rootView = rootView;
    this.headerView = headerView;
    this.layoutContractMarginContractList = layoutContractMarginContractList;
    this.layoutContractMarginListTitle = layoutContractMarginListTitle;
    this.layoutContractMarginMarginableAmount = layoutContractMarginMarginableAmount;
    this.layoutContractMarginPlateinLatestRate = layoutContractMarginPlateinLatestRate;
    this.layoutContractMarginPlateinLatestRateValue = layoutContractMarginPlateinLatestRateValue;
    this.layoutContractMarginPlateinMarginIn = layoutContractMarginPlateinMarginIn;
    this.layoutContractMarginPlateoutGrade = layoutContractMarginPlateoutGrade;
    this.layoutContractMarginPlateoutLatestdeal = layoutContractMarginPlateoutLatestdeal;
    this.layoutContractMarginPlateoutLatestdealValue = layoutContractMarginPlateoutLatestdealValue;
    this.layoutContractMarginPlateoutMarginOut = layoutContractMarginPlateoutMarginOut;
    this.layoutContractMarginRateTabDay = layoutContractMarginRateTabDay;
    this.layoutContractMarginRateTabYear = layoutContractMarginRateTabYear;
    this.layoutContractMarginRatesortLabel = layoutContractMarginRatesortLabel;
    this.layoutContractMarginRatesortTips = layoutContractMarginRatesortTips;
    this.layoutContractMarginRvBuymarket = layoutContractMarginRvBuymarket;
    this.layoutContractMarginRvSalemarket = layoutContractMarginRvSalemarket;
    this.layoutContractMarginShellRate = layoutContractMarginShellRate;
    this.layoutContractMarginTenmarket = layoutContractMarginTenmarket;
    this.layoutMarginHangqingListHolder = layoutMarginHangqingListHolder;
    this.llBottom = llBottom;
    this.llContent = llContent;
    this.llRootview = llRootview;
    this.llTop = llTop;
    this.refreshLayout = refreshLayout;
    this.tvRongChu = tvRongChu;
    this.tvRongRu = tvRongRu;
    this.yearLabel = yearLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppFragmentMarginStandaloneBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root without parent-generated layout params, and the false flag
    // means the parent is never used.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppFragmentMarginStandaloneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never delegated to the inflater, so addView below is the only attach path. The
    // parent is still passed so layout params fit it. With attachToParent true, parent must be
    // non-null because it is dereferenced.
    View root = inflater.inflate(R.layout.app_fragment_margin_standalone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppFragmentMarginStandaloneBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with id set to the first missing view.
    int id;
    missingId: {
      // findChildViewById searches the views under rootView, not rootView itself. Its generic
      // result is cast to the declared type at this assignment, so a view with this id but of
      // another class throws ClassCastException instead of reaching the null branch.
      id = R.id.headerView;
      PankouHeaderViewGroup headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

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

      id = R.id.layout_contract_margin_platein_margin_in;
      TextView layoutContractMarginPlateinMarginIn = ViewBindings.findChildViewById(rootView, id);
      if (layoutContractMarginPlateinMarginIn == null) {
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

      id = R.id.layout_contract_margin_plateout_margin_out;
      TextView layoutContractMarginPlateoutMarginOut = ViewBindings.findChildViewById(rootView, id);
      if (layoutContractMarginPlateoutMarginOut == null) {
        break missingId;
      }

      // Example: if rate_tab_day is absent, the eleven earlier lookups pass and the break leaves
      // id equal to R.id.layout_contract_margin_rate_tab_day. Only that id is reported, and later
      // ids are never checked, even if they are missing too.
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
      ImageView layoutContractMarginRatesortTips = ViewBindings.findChildViewById(rootView, id);
      if (layoutContractMarginRatesortTips == null) {
        break missingId;
      }

      // The buy and sale lists are looked up independently. If both are absent, only rv_buymarket
      // is reported, because it is checked first.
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

      // The declared AppCompatTextView type makes this the strictest cast among the text fields. A
      // plain TextView with this id fails with ClassCastException here.
      id = R.id.layout_contract_margin_shell_rate;
      AppCompatTextView layoutContractMarginShellRate = ViewBindings.findChildViewById(rootView, id);
      if (layoutContractMarginShellRate == null) {
        break missingId;
      }

      id = R.id.layout_contract_margin_tenmarket;
      LinearLayout layoutContractMarginTenmarket = ViewBindings.findChildViewById(rootView, id);
      if (layoutContractMarginTenmarket == null) {
        break missingId;
      }

      // The holder is a project class, so the cast succeeds only if the layout declares that exact
      // class or a subclass at this id.
      id = R.id.layout_margin_hangqing_list_holder;
      InViewPagerHorizontalScrollView layoutMarginHangqingListHolder = ViewBindings.findChildViewById(rootView, id);
      if (layoutMarginHangqingListHolder == null) {
        break missingId;
      }

      id = R.id.llBottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.llContent;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      // No lookup happens here: the root itself fills llRootview. id still holds R.id.llContent,
      // which is harmless because no break can occur before id is reassigned on the next step.
      ConstraintLayout llRootview = (ConstraintLayout) rootView;

      id = R.id.llTop;
      LinearLayout llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      FixHorizontalScrollSwipeToRefresh refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.tvRongChu;
      TextView tvRongChu = ViewBindings.findChildViewById(rootView, id);
      if (tvRongChu == null) {
        break missingId;
      }

      id = R.id.tvRongRu;
      TextView tvRongRu = ViewBindings.findChildViewById(rootView, id);
      if (tvRongRu == null) {
        break missingId;
      }

      // The snake_case id year_label becomes the camelCase field yearLabel. Renaming the id in the
      // layout means changing both this constant and the field.
      id = R.id.year_label;
      TextView yearLabel = ViewBindings.findChildViewById(rootView, id);
      if (yearLabel == null) {
        break missingId;
      }

      // Reaching this line means all twenty-seven lookups succeeded. The cast for llRootview has
      // already required a ConstraintLayout root, so this second cast of the same object cannot
      // fail.
      return new AppFragmentMarginStandaloneBinding((ConstraintLayout) rootView, headerView,
          layoutContractMarginContractList, layoutContractMarginListTitle,
          layoutContractMarginMarginableAmount, layoutContractMarginPlateinLatestRate,
          layoutContractMarginPlateinLatestRateValue, layoutContractMarginPlateinMarginIn,
          layoutContractMarginPlateoutGrade, layoutContractMarginPlateoutLatestdeal,
          layoutContractMarginPlateoutLatestdealValue, layoutContractMarginPlateoutMarginOut,
          layoutContractMarginRateTabDay, layoutContractMarginRateTabYear,
          layoutContractMarginRatesortLabel, layoutContractMarginRatesortTips,
          layoutContractMarginRvBuymarket, layoutContractMarginRvSalemarket,
          layoutContractMarginShellRate, layoutContractMarginTenmarket,
          layoutMarginHangqingListHolder, llBottom, llContent, llRootview, llTop, refreshLayout,
          tvRongChu, tvRongRu, yearLabel);
    }
    // getResourceName yields the package:type/entry form. For example, a missing year_label gives
    // a message ending in :id/year_label, prefixed by the app package.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
