/*
 * Wraps one inflated item_stockmarket_rank row whose root is a RelativeLayout, holding typed
 * references to three LinearLayouts, one ObservableScrollView and eighteen TextViews so callers
 * need no repeated findViewById calls. Both inflate overloads end in bind, which resolves every
 * child id in a fixed order and hands the results to the private constructor. A binding therefore
 * exists only when all of those views were found. The references are final and set once, and the
 * same RelativeLayout is reachable through both getRoot and rlItemDlc. If a layout change drops or
 * renames one of these ids, bind throws instead of returning a partly filled binding.
 */
package com.dalverix.android.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalverix.android.common.R;
import com.dalverix.android.common.view.ObservableScrollView;

public final class ItemStockmarketRankBinding implements ViewBinding {
  /**
   * Root of the inflated row and the value getRoot returns; rlItemDlc holds the same object.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llCode;

  @NonNull
  public final LinearLayout llLeft;

  @NonNull
  public final LinearLayout llStockmarket;

  /**
   * Typed as the project's ObservableScrollView rather than a plain ScrollView, so callers get
   * that class without casting.
   */
  @NonNull
  public final ObservableScrollView osvStockmarket;

  /**
   * Not looked up by id: bind casts the root itself, so this field and getRoot always return the
   * same view.
   */
  @NonNull
  public final RelativeLayout rlItemDlc;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvDelay;

  @NonNull
  public final TextView tvFlag;

  @NonNull
  public final TextView tvRong;

  @NonNull
  public final TextView tvTableContentItemLeft;

  /**
   * The right-hand cells come as ten numbered fields, 0 through 9, followed by three Add fields,
   * and bind resolves them in that order.
   */
  @NonNull
  public final TextView tvTableContentRightItem0;

  @NonNull
  public final TextView tvTableContentRightItem1;

  @NonNull
  public final TextView tvTableContentRightItem2;

  @NonNull
  public final TextView tvTableContentRightItem3;

  @NonNull
  public final TextView tvTableContentRightItem4;

  @NonNull
  public final TextView tvTableContentRightItem5;

  @NonNull
  public final TextView tvTableContentRightItem6;

  @NonNull
  public final TextView tvTableContentRightItem7;

  @NonNull
  public final TextView tvTableContentRightItem8;

  @NonNull
  public final TextView tvTableContentRightItem9;

  @NonNull
  public final TextView tvTableContentRightItemAdd1;

  @NonNull
  public final TextView tvTableContentRightItemAdd2;

  @NonNull
  public final TextView tvTableContentRightItemAdd3;

  /**
   * Private so that instances come only from bind, which has already checked every view; the
   * constructor just stores the references it is given.
   */
  private ItemStockmarketRankBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout llCode,
      @NonNull LinearLayout llLeft, @NonNull LinearLayout llStockmarket,
      @NonNull ObservableScrollView osvStockmarket, @NonNull RelativeLayout rlItemDlc,
      @NonNull TextView tvCode, @NonNull TextView tvDelay, @NonNull TextView tvFlag,
      @NonNull TextView tvRong, @NonNull TextView tvTableContentItemLeft,
      @NonNull TextView tvTableContentRightItem0, @NonNull TextView tvTableContentRightItem1,
      @NonNull TextView tvTableContentRightItem2, @NonNull TextView tvTableContentRightItem3,
      @NonNull TextView tvTableContentRightItem4, @NonNull TextView tvTableContentRightItem5,
      @NonNull TextView tvTableContentRightItem6, @NonNull TextView tvTableContentRightItem7,
      @NonNull TextView tvTableContentRightItem8, @NonNull TextView tvTableContentRightItem9,
      @NonNull TextView tvTableContentRightItemAdd1,
      @NonNull TextView tvTableContentRightItemAdd2,
      @NonNull TextView tvTableContentRightItemAdd3) {
    this.rootView = rootView;
    this.llCode = llCode;
    this.llLeft = llLeft;
    this.llStockmarket = llStockmarket;
    this.osvStockmarket = osvStockmarket;
    this.rlItemDlc = rlItemDlc;
    this.tvCode = tvCode;
    this.tvDelay = tvDelay;
    this.tvFlag = tvFlag;
    this.tvRong = tvRong;
    this.tvTableContentItemLeft = tvTableContentItemLeft;
    this.tvTableContentRightItem0 = tvTableContentRightItem0;
    this.tvTableContentRightItem1 = tvTableContentRightItem1;
    this.tvTableContentRightItem2 = tvTableContentRightItem2;
    this.tvTableContentRightItem3 = tvTableContentRightItem3;
    this.tvTableContentRightItem4 = tvTableContentRightItem4;
    this.tvTableContentRightItem5 = tvTableContentRightItem5;
    this.tvTableContentRightItem6 = tvTableContentRightItem6;
    this.tvTableContentRightItem7 = tvTableContentRightItem7;
    this.tvTableContentRightItem8 = tvTableContentRightItem8;
    this.tvTableContentRightItem9 = tvTableContentRightItem9;
    this.tvTableContentRightItemAdd1 = tvTableContentRightItemAdd1;
    this.tvTableContentRightItemAdd2 = tvTableContentRightItemAdd2;
    this.tvTableContentRightItemAdd3 = tvTableContentRightItemAdd3;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStockmarketRankBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, no container supplies LayoutParams, so the root's layout_ attributes
    // from the XML go unapplied until the view is added somewhere. Use the three-argument form
    // when the target container is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStockmarketRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attachToParent is true. The parent only
    // supplies matching LayoutParams, and the view is added by hand below, so inflate returns the
    // row root rather than the parent.
    View root = inflater.inflate(R.layout.item_stockmarket_rank, parent, false);
    if (attachToParent) {
      // The parent must be non-null whenever attachToParent is true, because it is dereferenced
      // here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStockmarketRankBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // The labeled block sends every failed lookup to the single error path after it with one
    // break. The block cannot fall through, because its last statement returns.
    missingId: {
      id = R.id.ll_code;
      // Returns null when no view under rootView carries the id, and that null is what triggers
      // the break.
      LinearLayout llCode = ViewBindings.findChildViewById(rootView, id);
      if (llCode == null) {
        break missingId;
      }

      id = R.id.ll_left;
      LinearLayout llLeft = ViewBindings.findChildViewById(rootView, id);
      if (llLeft == null) {
        break missingId;
      }

      id = R.id.ll_stockmarket;
      LinearLayout llStockmarket = ViewBindings.findChildViewById(rootView, id);
      if (llStockmarket == null) {
        break missingId;
      }

      id = R.id.osv_stockmarket;
      ObservableScrollView osvStockmarket = ViewBindings.findChildViewById(rootView, id);
      if (osvStockmarket == null) {
        break missingId;
      }

      // The root is itself the rlItemDlc view, so no lookup is needed. The cast throws
      // ClassCastException if bind receives a root that is not a RelativeLayout.
      RelativeLayout rlItemDlc = (RelativeLayout) rootView;

      id = R.id.tv_code;
      TextView tvCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCode == null) {
        break missingId;
      }

      id = R.id.tv_delay;
      TextView tvDelay = ViewBindings.findChildViewById(rootView, id);
      if (tvDelay == null) {
        break missingId;
      }

      id = R.id.tv_flag;
      TextView tvFlag = ViewBindings.findChildViewById(rootView, id);
      if (tvFlag == null) {
        break missingId;
      }

      id = R.id.tv_rong;
      TextView tvRong = ViewBindings.findChildViewById(rootView, id);
      if (tvRong == null) {
        break missingId;
      }

      id = R.id.tv_table_content_item_left;
      TextView tvTableContentItemLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvTableContentItemLeft == null) {
        break missingId;
      }

      id = R.id.tv_table_content_right_item0;
      TextView tvTableContentRightItem0 = ViewBindings.findChildViewById(rootView, id);
      if (tvTableContentRightItem0 == null) {
        break missingId;
      }

      id = R.id.tv_table_content_right_item1;
      TextView tvTableContentRightItem1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTableContentRightItem1 == null) {
        break missingId;
      }

      id = R.id.tv_table_content_right_item2;
      TextView tvTableContentRightItem2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTableContentRightItem2 == null) {
        break missingId;
      }

      id = R.id.tv_table_content_right_item3;
      TextView tvTableContentRightItem3 = ViewBindings.findChildViewById(rootView, id);
      if (tvTableContentRightItem3 == null) {
        break missingId;
      }

      id = R.id.tv_table_content_right_item4;
      TextView tvTableContentRightItem4 = ViewBindings.findChildViewById(rootView, id);
      if (tvTableContentRightItem4 == null) {
        break missingId;
      }

      id = R.id.tv_table_content_right_item5;
      TextView tvTableContentRightItem5 = ViewBindings.findChildViewById(rootView, id);
      if (tvTableContentRightItem5 == null) {
        break missingId;
      }

      id = R.id.tv_table_content_right_item6;
      TextView tvTableContentRightItem6 = ViewBindings.findChildViewById(rootView, id);
      if (tvTableContentRightItem6 == null) {
        break missingId;
      }

      id = R.id.tv_table_content_right_item7;
      TextView tvTableContentRightItem7 = ViewBindings.findChildViewById(rootView, id);
      if (tvTableContentRightItem7 == null) {
        break missingId;
      }

      id = R.id.tv_table_content_right_item8;
      TextView tvTableContentRightItem8 = ViewBindings.findChildViewById(rootView, id);
      if (tvTableContentRightItem8 == null) {
        break missingId;
      }

      id = R.id.tv_table_content_right_item9;
      TextView tvTableContentRightItem9 = ViewBindings.findChildViewById(rootView, id);
      if (tvTableContentRightItem9 == null) {
        break missingId;
      }

      id = R.id.tv_table_content_right_item_add1;
      TextView tvTableContentRightItemAdd1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTableContentRightItemAdd1 == null) {
        break missingId;
      }

      id = R.id.tv_table_content_right_item_add2;
      TextView tvTableContentRightItemAdd2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTableContentRightItemAdd2 == null) {
        break missingId;
      }

      id = R.id.tv_table_content_right_item_add3;
      TextView tvTableContentRightItemAdd3 = ViewBindings.findChildViewById(rootView, id);
      if (tvTableContentRightItemAdd3 == null) {
        break missingId;
      }

      // Reached only after every lookup has succeeded; the root is cast again for the private
      // rootView field.
      return new ItemStockmarketRankBinding((RelativeLayout) rootView, llCode, llLeft,
          llStockmarket, osvStockmarket, rlItemDlc, tvCode, tvDelay, tvFlag, tvRong,
          tvTableContentItemLeft, tvTableContentRightItem0, tvTableContentRightItem1,
          tvTableContentRightItem2, tvTableContentRightItem3, tvTableContentRightItem4,
          tvTableContentRightItem5, tvTableContentRightItem6, tvTableContentRightItem7,
          tvTableContentRightItem8, tvTableContentRightItem9, tvTableContentRightItemAdd1,
          tvTableContentRightItemAdd2, tvTableContentRightItemAdd3);
    }
    // Example: if ll_code, ll_left and ll_stockmarket are present but osv_stockmarket is absent,
    // id still holds R.id.osv_stockmarket. The later ids are never tried, and getResourceName
    // turns this id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first absent id in lookup order is reported, and it surfaces as a
    // NullPointerException rather than a dedicated exception type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
