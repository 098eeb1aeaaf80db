/*
 * Holds typed references to the views of the title_stockmarket_rank layout, so callers can reach
 * them without doing their own id lookups. Both inflate overloads inflate that layout and pass the
 * new tree to bind. bind can also be called directly on a tree inflated elsewhere. bind looks up
 * all 42 required children by id in a fixed order and throws, naming the first id it cannot find.
 * Otherwise it passes every view to the private constructor, whose final fields are set once, so
 * each bound tree gets its own binding object.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalverix.android.common.R;
import com.dalverix.android.common.view.ObservableScrollView;

/**
 * Implements ViewBinding, so code that only knows that interface can still reach the root through
 * getRoot.
 */
public final class TitleStockmarketRankBinding implements ViewBinding {
  /**
   * The root of the bound tree. It is kept private and reached only through getRoot, whose return
   * type narrows ViewBinding's View to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The ten cl fields below are LinearLayout children found under the root by id. Like every
   * public field here, each is non-null once construction succeeds, because bind throws rather
   * than passing a missing view.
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

  /**
   * The ten ivArrow fields are declared and looked up in text order of their names, so ivArrow10
   * comes between ivArrow1 and ivArrow2.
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
   * The Add views come in three sets that share the numeric suffixes 1 to 3: an ImageView here, a
   * LinearLayout in llAdd1 to llAdd3, and a TextView in tvTitleAdd1 to tvTitleAdd3.
   */
  @NonNull
  public final ImageView ivArrowAdd1;

  @NonNull
  public final ImageView ivArrowAdd2;

  @NonNull
  public final ImageView ivArrowAdd3;

  @NonNull
  public final LinearLayout llAdd1;

  @NonNull
  public final LinearLayout llAdd2;

  @NonNull
  public final LinearLayout llAdd3;

  @NonNull
  public final LinearLayout llTitleLeft;

  /**
   * Declared as ObservableScrollView, so the lookup result in bind is cast to that type when it is
   * assigned.
   */
  @NonNull
  public final ObservableScrollView osvStockmarket;

  @NonNull
  public final TextView tvTitleAdd1;

  @NonNull
  public final TextView tvTitleAdd2;

  @NonNull
  public final TextView tvTitleAdd3;

  @NonNull
  public final TextView tvTitleCurrprice;

  @NonNull
  public final TextView tvTitleFall;

  @NonNull
  public final TextView tvTitleFillednum;

  @NonNull
  public final TextView tvTitleFilledprice;

  @NonNull
  public final TextView tvTitleLeft;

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
   * Private, so only bind can create instances, and only after every lookup has succeeded. The
   * parameters map one to one onto the fields, in the same order as bind's lookups.
   */
  private TitleStockmarketRankBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout clCurrprice, @NonNull LinearLayout clFall,
      @NonNull LinearLayout clFillednum, @NonNull LinearLayout clFilledprice,
      @NonNull LinearLayout clLiangbi, @NonNull LinearLayout clMarketvalue,
      @NonNull LinearLayout clRose, @NonNull LinearLayout clTurnoverrate,
      @NonNull LinearLayout clWeibi, @NonNull LinearLayout clZhengfu, @NonNull ImageView ivArrow1,
      @NonNull ImageView ivArrow10, @NonNull ImageView ivArrow2, @NonNull ImageView ivArrow3,
      @NonNull ImageView ivArrow4, @NonNull ImageView ivArrow5, @NonNull ImageView ivArrow6,
      @NonNull ImageView ivArrow7, @NonNull ImageView ivArrow8, @NonNull ImageView ivArrow9,
      @NonNull ImageView ivArrowAdd1, @NonNull ImageView ivArrowAdd2,
      @NonNull ImageView ivArrowAdd3, @NonNull LinearLayout llAdd1, @NonNull LinearLayout llAdd2,
      @NonNull LinearLayout llAdd3, @NonNull LinearLayout llTitleLeft,
      @NonNull ObservableScrollView osvStockmarket, @NonNull TextView tvTitleAdd1,
      @NonNull TextView tvTitleAdd2, @NonNull TextView tvTitleAdd3,
      @NonNull TextView tvTitleCurrprice, @NonNull TextView tvTitleFall,
      @NonNull TextView tvTitleFillednum, @NonNull TextView tvTitleFilledprice,
      @NonNull TextView tvTitleLeft, @NonNull TextView tvTitleLiangbi,
      @NonNull TextView tvTitleMarketvalue, @NonNull TextView tvTitleRose,
      @NonNull TextView tvTitleTurnoverrate, @NonNull TextView tvTitleWeibi,
      @NonNull TextView tvTitleZhengfu) {
    // Stores each argument by reference with no further checks, since bind has already rejected
    // any null.
    this.rootView = rootView;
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
    this.ivArrowAdd1 = ivArrowAdd1;
    this.ivArrowAdd2 = ivArrowAdd2;
    this.ivArrowAdd3 = ivArrowAdd3;
    this.llAdd1 = llAdd1;
    this.llAdd2 = llAdd2;
    this.llAdd3 = llAdd3;
    this.llTitleLeft = llTitleLeft;
    this.osvStockmarket = osvStockmarket;
    this.tvTitleAdd1 = tvTitleAdd1;
    this.tvTitleAdd2 = tvTitleAdd2;
    this.tvTitleAdd3 = tvTitleAdd3;
    this.tvTitleCurrprice = tvTitleCurrprice;
    this.tvTitleFall = tvTitleFall;
    this.tvTitleFillednum = tvTitleFillednum;
    this.tvTitleFilledprice = tvTitleFilledprice;
    this.tvTitleLeft = tvTitleLeft;
    this.tvTitleLiangbi = tvTitleLiangbi;
    this.tvTitleMarketvalue = tvTitleMarketvalue;
    this.tvTitleRose = tvTitleRose;
    this.tvTitleTurnoverrate = tvTitleTurnoverrate;
    this.tvTitleWeibi = tvTitleWeibi;
    this.tvTitleZhengfu = tvTitleZhengfu;
  }

  /**
   * Returns the root that bind was given. After inflate without a parent, that root has no parent
   * yet, so the caller has to place it.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TitleStockmarketRankBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's own layout_* attributes are ignored and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TitleStockmarketRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so a given parent only supplies layout params for the
    // root. Attaching, if requested, is done by the addView call below.
    View root = inflater.inflate(R.layout.title_stockmarket_rank, parent, false);
    // If attachToParent is true and parent is null, addView throws a NullPointerException, so
    // callers passing true must also pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a view is missing the exception is thrown while the root
    // is already inside parent.
    return bind(root);
  }

  /**
   * Works on any tree, not only one from inflate, but rootView must be a LinearLayout. That cast
   * happens only at the return, after all 42 lookups have passed, so a wrong root type fails there
   * with a ClassCastException.
   */
  @NonNull
  public static TitleStockmarketRankBinding bind(@NonNull View rootView) {
    // On a missing child, leaves the block with id set to the missing view's id.
    int id;
    // The lookup order decides which id is reported. If both tv_title_fall and tv_title_rose are
    // missing, the message names tv_title_fall, because it is checked first.
    missingId: {
      id = R.id.cl_currprice;
      // findChildViewById searches the views below rootView, not rootView itself. Its generic
      // result is cast to the declared local type at the assignment.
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

      // ivArrow10 is checked before ivArrow2, so if both are missing the error reports
      // iv_arrow_10.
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

      id = R.id.iv_arrow_add1;
      ImageView ivArrowAdd1 = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowAdd1 == null) {
        break missingId;
      }

      id = R.id.iv_arrow_add2;
      ImageView ivArrowAdd2 = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowAdd2 == null) {
        break missingId;
      }

      id = R.id.iv_arrow_add3;
      ImageView ivArrowAdd3 = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowAdd3 == null) {
        break missingId;
      }

      id = R.id.ll_add1;
      LinearLayout llAdd1 = ViewBindings.findChildViewById(rootView, id);
      if (llAdd1 == null) {
        break missingId;
      }

      id = R.id.ll_add2;
      LinearLayout llAdd2 = ViewBindings.findChildViewById(rootView, id);
      if (llAdd2 == null) {
        break missingId;
      }

      id = R.id.ll_add3;
      LinearLayout llAdd3 = ViewBindings.findChildViewById(rootView, id);
      if (llAdd3 == null) {
        break missingId;
      }

      id = R.id.ll_title_left;
      LinearLayout llTitleLeft = ViewBindings.findChildViewById(rootView, id);
      if (llTitleLeft == null) {
        break missingId;
      }

      id = R.id.osv_stockmarket;
      // A view with id osv_stockmarket that is not an ObservableScrollView throws a
      // ClassCastException at this assignment, not the missing-view exception.
      ObservableScrollView osvStockmarket = ViewBindings.findChildViewById(rootView, id);
      if (osvStockmarket == null) {
        break missingId;
      }

      id = R.id.tv_title_add1;
      TextView tvTitleAdd1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleAdd1 == null) {
        break missingId;
      }

      id = R.id.tv_title_add2;
      TextView tvTitleAdd2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleAdd2 == null) {
        break missingId;
      }

      id = R.id.tv_title_add3;
      TextView tvTitleAdd3 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleAdd3 == null) {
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

      id = R.id.tv_title_left;
      TextView tvTitleLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleLeft == null) {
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
      TextView tvTitleZhengfu = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleZhengfu == null) {
        break missingId;
      }

      // The views exist only as locals here and nothing is cached between calls. Binding the same
      // tree twice therefore gives two objects that share the same view instances.
      return new TitleStockmarketRankBinding((LinearLayout) rootView, clCurrprice, clFall,
          clFillednum, clFilledprice, clLiangbi, clMarketvalue, clRose, clTurnoverrate, clWeibi,
          clZhengfu, ivArrow1, ivArrow10, ivArrow2, ivArrow3, ivArrow4, ivArrow5, ivArrow6, ivArrow7,
          ivArrow8, ivArrow9, ivArrowAdd1, ivArrowAdd2, ivArrowAdd3, llAdd1, llAdd2, llAdd3,
          llTitleLeft, osvStockmarket, tvTitleAdd1, tvTitleAdd2, tvTitleAdd3, tvTitleCurrprice,
          tvTitleFall, tvTitleFillednum, tvTitleFilledprice, tvTitleLeft, tvTitleLiangbi,
          tvTitleMarketvalue, tvTitleRose, tvTitleTurnoverrate, tvTitleWeibi, tvTitleZhengfu);
    }
    // Reached only through a break, so id holds the first missing view's id. getResourceName
    // renders it in package:type/entry form, for example a name ending in id/cl_fall when cl_fall
    // is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here rather than returning null makes a layout mismatch fail at bind time instead
    // of at the first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
