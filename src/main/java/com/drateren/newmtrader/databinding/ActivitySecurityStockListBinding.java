/*
 * Binds the views of the activity_security_stock_list layout to typed final fields, so callers
 * reach them without repeated findViewById calls. Control flows from either inflate overload into
 * bind. bind looks up each required child by id in a fixed order and, only when every one is
 * found, passes them all to the private constructor. A missing view stops the lookups at the first
 * gap and raises a NullPointerException naming that id, so no binding is ever partly filled.
 * Instances hold no mutable state: the root and every child are assigned once and exposed as they
 * are.
 */
package com.drateren.newmtrader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalverix.android.common.view.ListenedHorizontalScrollView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.drateren.newmtrader.R;

public final class ActivitySecurityStockListBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is the same view object that was passed to
   * bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Like every public field below, this is set once by the constructor from a view that bind has
   * already checked for null, so callers can read it without null checks for as long as they hold
   * the binding.
   */
  @NonNull
  public final RecyclerView activitySecurityStockListContractList;

  @NonNull
  public final ImageView activitySecurityStockListSearchClear;

  /**
   * Typed as EditText, so the view under activity_security_stock_list_search_edit must be an
   * EditText or a subclass of it, or the assignment in bind fails.
   */
  @NonNull
  public final EditText activitySecurityStockListSearchEdit;

  @NonNull
  public final RecyclerView activitySecurityStockListSearchList;

  @NonNull
  public final LinearLayout activitySecurityStockListSearchListLayout;

  /**
   * The refresh container comes from the SmartRefreshLayout library; bind requires it to be
   * present like any other field here.
   */
  @NonNull
  public final SmartRefreshLayout activitySecurityStockListSrlRefresh;

  /**
   * The ten cl* rows are all LinearLayouts. findChildViewById returns a generic type that is cast
   * on assignment in bind, so a view of another type under one of these ids throws
   * ClassCastException there instead of the missing-view error.
   */
  @NonNull
  public final LinearLayout clCurrprice;

  @NonNull
  public final LinearLayout clFall;

  @NonNull
  public final LinearLayout clFillednum;

  @NonNull
  public final LinearLayout clFilledprice;

  @NonNull
  public final LinearLayout clLiangbi;

  @NonNull
  public final LinearLayout clMarketvalue;

  @NonNull
  public final LinearLayout clRose;

  @NonNull
  public final LinearLayout clTurnoverrate;

  @NonNull
  public final LinearLayout clWeibi;

  @NonNull
  public final LinearLayout clZhengfu;

  @NonNull
  public final ImageView ivAbout;

  /**
   * ivArrow1 to ivArrow10 are declared and looked up in the text order of their ids, which is why
   * ivArrow10 sits between ivArrow1 and ivArrow2 rather than after ivArrow9.
   */
  @NonNull
  public final ImageView ivArrow1;

  @NonNull
  public final ImageView ivArrow10;

  @NonNull
  public final ImageView ivArrow2;

  @NonNull
  public final ImageView ivArrow3;

  @NonNull
  public final ImageView ivArrow4;

  @NonNull
  public final ImageView ivArrow5;

  @NonNull
  public final ImageView ivArrow6;

  @NonNull
  public final ImageView ivArrow7;

  @NonNull
  public final ImageView ivArrow8;

  @NonNull
  public final ImageView ivArrow9;

  /**
   * This id and the one for llKeRongQuanZongLiang are written in camelCase in R
   * (R.id.ivArrowKeRongQuanZongLiang), while every other id here is snake_case; the field names
   * are the same either way.
   */
  @NonNull
  public final ImageView ivArrowKeRongQuanZongLiang;

  @NonNull
  public final LinearLayout llKeRongQuanZongLiang;

  /**
   * Although it shares the ll prefix with the LinearLayout fields, this is a TextView, found under
   * ll_rate_text, and the layout must declare it as one.
   */
  @NonNull
  public final TextView llRateText;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final LinearLayout llTitle1;

  /**
   * Typed as the library's ListenedHorizontalScrollView, so the view under osv_trubine must be
   * that class or a subclass of it.
   */
  @NonNull
  public final ListenedHorizontalScrollView osvTrubine;

  @NonNull
  public final TextView tvTitle;

  /**
   * The ten tvTitle* suffixes match the ten cl* rows one to one (currprice, fall, fillednum and so
   * on), while tvTitle itself has no cl* counterpart.
   */
  @NonNull
  public final TextView tvTitleCurrprice;

  @NonNull
  public final TextView tvTitleFall;

  @NonNull
  public final TextView tvTitleFillednum;

  @NonNull
  public final TextView tvTitleFilledprice;

  @NonNull
  public final TextView tvTitleLiangbi;

  @NonNull
  public final TextView tvTitleMarketvalue;

  @NonNull
  public final TextView tvTitleRose;

  @NonNull
  public final TextView tvTitleTurnoverrate;

  @NonNull
  public final TextView tvTitleWeibi;

  @NonNull
  public final TextView tvTitleZhengfu;

  /**
   * Private, so bind is the only way to build an instance, and bind calls this only after all 44
   * child lookups have returned non-null views.
   */
  private ActivitySecurityStockListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView activitySecurityStockListContractList,
      @NonNull ImageView activitySecurityStockListSearchClear,
      @NonNull EditText activitySecurityStockListSearchEdit,
      @NonNull RecyclerView activitySecurityStockListSearchList,
      @NonNull LinearLayout activitySecurityStockListSearchListLayout,
      @NonNull SmartRefreshLayout activitySecurityStockListSrlRefresh,
      @NonNull LinearLayout clCurrprice, @NonNull LinearLayout clFall,
      @NonNull LinearLayout clFillednum, @NonNull LinearLayout clFilledprice,
      @NonNull LinearLayout clLiangbi, @NonNull LinearLayout clMarketvalue,
      @NonNull LinearLayout clRose, @NonNull LinearLayout clTurnoverrate,
      @NonNull LinearLayout clWeibi, @NonNull LinearLayout clZhengfu, @NonNull ImageView ivAbout,
      @NonNull ImageView ivArrow1, @NonNull ImageView ivArrow10, @NonNull ImageView ivArrow2,
      @NonNull ImageView ivArrow3, @NonNull ImageView ivArrow4, @NonNull ImageView ivArrow5,
      @NonNull ImageView ivArrow6, @NonNull ImageView ivArrow7, @NonNull ImageView ivArrow8,
      @NonNull ImageView ivArrow9, @NonNull ImageView ivArrowKeRongQuanZongLiang,
      @NonNull LinearLayout llKeRongQuanZongLiang, @NonNull TextView llRateText,
      @NonNull LinearLayout llTitle, @NonNull LinearLayout llTitle1,
      @NonNull ListenedHorizontalScrollView osvTrubine, @NonNull TextView tvTitle,
      @NonNull TextView tvTitleCurrprice, @NonNull TextView tvTitleFall,
      @NonNull TextView tvTitleFillednum, @NonNull TextView tvTitleFilledprice,
      @NonNull TextView tvTitleLiangbi, @NonNull TextView tvTitleMarketvalue,
      @NonNull TextView tvTitleRose, @NonNull TextView tvTitleTurnoverrate,
      @NonNull TextView tvTitleWeibi, @NonNull TextView tvTitleZhengfu) {
    // Plain field assignments with no copying or further checks; the @NonNull annotations record
    // what bind already guaranteed and do not enforce it at run time.
    this.rootView = rootView;
    this.activitySecurityStockListContractList = activitySecurityStockListContractList;
    this.activitySecurityStockListSearchClear = activitySecurityStockListSearchClear;
    this.activitySecurityStockListSearchEdit = activitySecurityStockListSearchEdit;
    this.activitySecurityStockListSearchList = activitySecurityStockListSearchList;
    this.activitySecurityStockListSearchListLayout = activitySecurityStockListSearchListLayout;
    this.activitySecurityStockListSrlRefresh = activitySecurityStockListSrlRefresh;
    this.clCurrprice = clCurrprice;
    this.clFall = clFall;
    this.clFillednum = clFillednum;
    this.clFilledprice = clFilledprice;
    this.clLiangbi = clLiangbi;
    this.clMarketvalue = clMarketvalue;
    this.clRose = clRose;
    this.clTurnoverrate = clTurnoverrate;
    this.clWeibi = clWeibi;
    this.clZhengfu = clZhengfu;
    this.ivAbout = ivAbout;
    this.ivArrow1 = ivArrow1;
    this.ivArrow10 = ivArrow10;
    this.ivArrow2 = ivArrow2;
    this.ivArrow3 = ivArrow3;
    this.ivArrow4 = ivArrow4;
    this.ivArrow5 = ivArrow5;
    this.ivArrow6 = ivArrow6;
    this.ivArrow7 = ivArrow7;
    this.ivArrow8 = ivArrow8;
    this.ivArrow9 = ivArrow9;
    this.ivArrowKeRongQuanZongLiang = ivArrowKeRongQuanZongLiang;
    this.llKeRongQuanZongLiang = llKeRongQuanZongLiang;
    this.llRateText = llRateText;
    this.llTitle = llTitle;
    this.llTitle1 = llTitle1;
    this.osvTrubine = osvTrubine;
    this.tvTitle = tvTitle;
    this.tvTitleCurrprice = tvTitleCurrprice;
    this.tvTitleFall = tvTitleFall;
    this.tvTitleFillednum = tvTitleFillednum;
    this.tvTitleFilledprice = tvTitleFilledprice;
    this.tvTitleLiangbi = tvTitleLiangbi;
    this.tvTitleMarketvalue = tvTitleMarketvalue;
    this.tvTitleRose = tvTitleRose;
    this.tvTitleTurnoverrate = tvTitleTurnoverrate;
    this.tvTitleWeibi = tvTitleWeibi;
    this.tvTitleZhengfu = tvTitleZhengfu;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySecurityStockListBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching. Without a parent, LayoutInflater
    // cannot produce layout params for the new root, so the caller must supply them when adding it
    // to a container later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySecurityStockListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so LayoutInflater can generate layout params from it, but attaching is
    // always false here; attaching is then done by hand, so that root is always the layout's own
    // top view and never the parent, which is what bind expects.
    View root = inflater.inflate(R.layout.activity_security_stock_list, parent, false);
    if (attachToParent) {
      // Attaching happens before bind, so when bind throws for a missing view, root has already
      // been added to parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySecurityStockListBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    // The labeled block lets every failed lookup jump past the return to the shared error code
    // below with one break, and id still holds the id that failed.
    missingId: {
      // The lookup order fixes which id is reported when several views are missing. For example,
      // if both iv_arrow_2 and iv_arrow_10 are absent, iv_arrow_10 is checked first and so is the
      // one named.
      id = R.id.activity_security_stock_list_contract_list;
      // findChildViewById searches the views beneath rootView rather than rootView itself and
      // returns null when nothing below it carries the id.
      RecyclerView activitySecurityStockListContractList = ViewBindings.findChildViewById(rootView, id);
      if (activitySecurityStockListContractList == null) {
        break missingId;
      }

      id = R.id.activity_security_stock_list_search_clear;
      ImageView activitySecurityStockListSearchClear = ViewBindings.findChildViewById(rootView, id);
      if (activitySecurityStockListSearchClear == null) {
        break missingId;
      }

      id = R.id.activity_security_stock_list_search_edit;
      EditText activitySecurityStockListSearchEdit = ViewBindings.findChildViewById(rootView, id);
      if (activitySecurityStockListSearchEdit == null) {
        break missingId;
      }

      id = R.id.activity_security_stock_list_search_list;
      RecyclerView activitySecurityStockListSearchList = ViewBindings.findChildViewById(rootView, id);
      if (activitySecurityStockListSearchList == null) {
        break missingId;
      }

      id = R.id.activity_security_stock_list_search_list_layout;
      LinearLayout activitySecurityStockListSearchListLayout = ViewBindings.findChildViewById(rootView, id);
      if (activitySecurityStockListSearchListLayout == null) {
        break missingId;
      }

      id = R.id.activity_security_stock_list_srl_refresh;
      SmartRefreshLayout activitySecurityStockListSrlRefresh = ViewBindings.findChildViewById(rootView, id);
      if (activitySecurityStockListSrlRefresh == null) {
        break missingId;
      }

      id = R.id.cl_currprice;
      LinearLayout clCurrprice = ViewBindings.findChildViewById(rootView, id);
      if (clCurrprice == null) {
        break missingId;
      }

      id = R.id.cl_fall;
      LinearLayout clFall = ViewBindings.findChildViewById(rootView, id);
      if (clFall == null) {
        break missingId;
      }

      id = R.id.cl_fillednum;
      LinearLayout clFillednum = ViewBindings.findChildViewById(rootView, id);
      if (clFillednum == null) {
        break missingId;
      }

      id = R.id.cl_filledprice;
      LinearLayout clFilledprice = ViewBindings.findChildViewById(rootView, id);
      if (clFilledprice == null) {
        break missingId;
      }

      id = R.id.cl_liangbi;
      LinearLayout clLiangbi = ViewBindings.findChildViewById(rootView, id);
      if (clLiangbi == null) {
        break missingId;
      }

      id = R.id.cl_marketvalue;
      LinearLayout clMarketvalue = ViewBindings.findChildViewById(rootView, id);
      if (clMarketvalue == null) {
        break missingId;
      }

      id = R.id.cl_rose;
      LinearLayout clRose = ViewBindings.findChildViewById(rootView, id);
      if (clRose == null) {
        break missingId;
      }

      id = R.id.cl_turnoverrate;
      LinearLayout clTurnoverrate = ViewBindings.findChildViewById(rootView, id);
      if (clTurnoverrate == null) {
        break missingId;
      }

      id = R.id.cl_weibi;
      LinearLayout clWeibi = ViewBindings.findChildViewById(rootView, id);
      if (clWeibi == null) {
        break missingId;
      }

      id = R.id.cl_zhengfu;
      LinearLayout clZhengfu = ViewBindings.findChildViewById(rootView, id);
      if (clZhengfu == null) {
        break missingId;
      }

      id = R.id.iv_about;
      ImageView ivAbout = ViewBindings.findChildViewById(rootView, id);
      if (ivAbout == null) {
        break missingId;
      }

      id = R.id.iv_arrow_1;
      ImageView ivArrow1 = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow1 == null) {
        break missingId;
      }

      id = R.id.iv_arrow_10;
      ImageView ivArrow10 = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow10 == null) {
        break missingId;
      }

      id = R.id.iv_arrow_2;
      ImageView ivArrow2 = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow2 == null) {
        break missingId;
      }

      id = R.id.iv_arrow_3;
      ImageView ivArrow3 = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow3 == null) {
        break missingId;
      }

      id = R.id.iv_arrow_4;
      ImageView ivArrow4 = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow4 == null) {
        break missingId;
      }

      id = R.id.iv_arrow_5;
      ImageView ivArrow5 = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow5 == null) {
        break missingId;
      }

      id = R.id.iv_arrow_6;
      ImageView ivArrow6 = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow6 == null) {
        break missingId;
      }

      id = R.id.iv_arrow_7;
      ImageView ivArrow7 = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow7 == null) {
        break missingId;
      }

      id = R.id.iv_arrow_8;
      ImageView ivArrow8 = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow8 == null) {
        break missingId;
      }

      id = R.id.iv_arrow_9;
      ImageView ivArrow9 = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow9 == null) {
        break missingId;
      }

      // The camelCase id is looked up exactly like the snake_case ones; only the R constant
      // differs.
      id = R.id.ivArrowKeRongQuanZongLiang;
      ImageView ivArrowKeRongQuanZongLiang = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowKeRongQuanZongLiang == null) {
        break missingId;
      }

      id = R.id.llKeRongQuanZongLiang;
      LinearLayout llKeRongQuanZongLiang = ViewBindings.findChildViewById(rootView, id);
      if (llKeRongQuanZongLiang == null) {
        break missingId;
      }

      id = R.id.ll_rate_text;
      // The result is assigned to a TextView, so the layout's ll_rate_text view must be a TextView
      // even though the field name starts with ll.
      TextView llRateText = ViewBindings.findChildViewById(rootView, id);
      if (llRateText == null) {
        break missingId;
      }

      id = R.id.ll_title;
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.ll_title1;
      LinearLayout llTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (llTitle1 == null) {
        break missingId;
      }

      id = R.id.osv_trubine;
      // Assigned to the library scroll view type, so a plain HorizontalScrollView under
      // osv_trubine would fail this assignment with ClassCastException.
      ListenedHorizontalScrollView osvTrubine = ViewBindings.findChildViewById(rootView, id);
      if (osvTrubine == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_title_currprice;
      TextView tvTitleCurrprice = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleCurrprice == null) {
        break missingId;
      }

      id = R.id.tv_title_fall;
      TextView tvTitleFall = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleFall == null) {
        break missingId;
      }

      id = R.id.tv_title_fillednum;
      TextView tvTitleFillednum = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleFillednum == null) {
        break missingId;
      }

      id = R.id.tv_title_filledprice;
      TextView tvTitleFilledprice = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleFilledprice == null) {
        break missingId;
      }

      id = R.id.tv_title_liangbi;
      TextView tvTitleLiangbi = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleLiangbi == null) {
        break missingId;
      }

      id = R.id.tv_title_marketvalue;
      TextView tvTitleMarketvalue = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleMarketvalue == null) {
        break missingId;
      }

      id = R.id.tv_title_rose;
      TextView tvTitleRose = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleRose == null) {
        break missingId;
      }

      id = R.id.tv_title_turnoverrate;
      TextView tvTitleTurnoverrate = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleTurnoverrate == null) {
        break missingId;
      }

      id = R.id.tv_title_weibi;
      TextView tvTitleWeibi = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleWeibi == null) {
        break missingId;
      }

      id = R.id.tv_title_zhengfu;
      // This is the last lookup; reaching the return below means all 44 children were found, and
      // none were left out.
      TextView tvTitleZhengfu = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleZhengfu == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a LinearLayout; a root of any other type
      // throws ClassCastException here, after every lookup has already passed.
      return new ActivitySecurityStockListBinding((LinearLayout) rootView,
          activitySecurityStockListContractList, activitySecurityStockListSearchClear,
          activitySecurityStockListSearchEdit, activitySecurityStockListSearchList,
          activitySecurityStockListSearchListLayout, activitySecurityStockListSrlRefresh,
          clCurrprice, clFall, clFillednum, clFilledprice, clLiangbi, clMarketvalue, clRose,
          clTurnoverrate, clWeibi, clZhengfu, ivAbout, ivArrow1, ivArrow10, ivArrow2, ivArrow3,
          ivArrow4, ivArrow5, ivArrow6, ivArrow7, ivArrow8, ivArrow9, ivArrowKeRongQuanZongLiang,
          llKeRongQuanZongLiang, llRateText, llTitle, llTitle1, osvTrubine, tvTitle,
          tvTitleCurrprice, tvTitleFall, tvTitleFillednum, tvTitleFilledprice, tvTitleLiangbi,
          tvTitleMarketvalue, tvTitleRose, tvTitleTurnoverrate, tvTitleWeibi, tvTitleZhengfu);
    }
    // Reached only through a break, so id is the first required id that was not found. It is
    // turned back into its full resource name for the message, for example a name ending in
    // id/cl_fall.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is thrown on purpose rather than returning null, because callers use
    // the binding's fields directly and there is no partial binding to fall back on.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
