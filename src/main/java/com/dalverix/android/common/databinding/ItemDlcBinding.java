/*
 * Binds the table-row layout, whose root is a RelativeLayout. It holds three LinearLayouts, an
 * ObservableScrollView and twelve TextViews: a left cell, nine numbered right cells and three
 * labels. The inflate overloads build the tree and hand it to bind, which calls the private
 * constructor. bind checks each id in order and throws on the first one missing. One field,
 * rlItemDlc, needs no lookup: it is the root view itself, so it and getRoot return the same
 * object. All fields are final and fixed once bind returns.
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

public final class ItemDlcBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llCode;

  @NonNull
  public final LinearLayout llLeft;

  @NonNull
  public final LinearLayout llTrubine;

  /**
   * Declared with the project's ObservableScrollView type, so the layout must use that class or a
   * subclass at R.id.osv_trubine.
   */
  @NonNull
  public final ObservableScrollView osvTrubine;

  /**
   * Holds the same object as rootView, since bind assigns it from the root rather than looking it
   * up by id.
   */
  @NonNull
  public final RelativeLayout rlItemDlc;

  @NonNull
  public final TextView tvDelay;

  @NonNull
  public final TextView tvFlag;

  @NonNull
  public final TextView tvInfoNumber;

  @NonNull
  public final TextView tvTableContentItemLeft;

  /**
   * The nine right cells are numbered 0 to 8 in the field names; bind checks them in ascending
   * order.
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

  /**
   * Private; bind is the only caller and passes the root twice, as rootView and as rlItemDlc.
   */
  private ItemDlcBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout llCode,
      @NonNull LinearLayout llLeft, @NonNull LinearLayout llTrubine,
      @NonNull ObservableScrollView osvTrubine, @NonNull RelativeLayout rlItemDlc,
      @NonNull TextView tvDelay, @NonNull TextView tvFlag, @NonNull TextView tvInfoNumber,
      @NonNull TextView tvTableContentItemLeft, @NonNull TextView tvTableContentRightItem0,
      @NonNull TextView tvTableContentRightItem1, @NonNull TextView tvTableContentRightItem2,
      @NonNull TextView tvTableContentRightItem3, @NonNull TextView tvTableContentRightItem4,
      @NonNull TextView tvTableContentRightItem5, @NonNull TextView tvTableContentRightItem6,
      @NonNull TextView tvTableContentRightItem7, @NonNull TextView tvTableContentRightItem8) {
    this.rootView = rootView;
    this.llCode = llCode;
    this.llLeft = llLeft;
    this.llTrubine = llTrubine;
    this.osvTrubine = osvTrubine;
    this.rlItemDlc = rlItemDlc;
    this.tvDelay = tvDelay;
    this.tvFlag = tvFlag;
    this.tvInfoNumber = tvInfoNumber;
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
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Same object as rlItemDlc.
    return rootView;
  }

  @NonNull
  public static ItemDlcBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDlcBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false so the inflated RelativeLayout is what bind receives; parent only
    // shapes layout params. If attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.item_dlc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, so a missing id still throws once the row is in parent.
    return bind(root);
  }

  @NonNull
  public static ItemDlcBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this block to the throw with id naming the failed view;
    // falling through to the return means all sixteen lookups found their views.
    missingId: {
      id = R.id.ll_code;
      LinearLayout llCode = ViewBindings.findChildViewById(rootView, id);
      if (llCode == null) {
        break missingId;
      }

      id = R.id.ll_left;
      LinearLayout llLeft = ViewBindings.findChildViewById(rootView, id);
      if (llLeft == null) {
        break missingId;
      }

      id = R.id.ll_trubine;
      LinearLayout llTrubine = ViewBindings.findChildViewById(rootView, id);
      if (llTrubine == null) {
        break missingId;
      }

      id = R.id.osv_trubine;
      ObservableScrollView osvTrubine = ViewBindings.findChildViewById(rootView, id);
      if (osvTrubine == null) {
        break missingId;
      }

      // The root is cast here, between lookups, and id is not changed. A root that is not a
      // RelativeLayout therefore throws ClassCastException after the first four lookups and before
      // tv_delay is checked.
      RelativeLayout rlItemDlc = (RelativeLayout) rootView;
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

      id = R.id.tv_info_number;
      TextView tvInfoNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoNumber == null) {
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

      // The root was already cast successfully for rlItemDlc, so this second cast cannot fail once
      // execution gets this far.
      return new ItemDlcBinding((RelativeLayout) rootView, llCode, llLeft, llTrubine, osvTrubine,
          rlItemDlc, tvDelay, tvFlag, tvInfoNumber, tvTableContentItemLeft, tvTableContentRightItem0,
          tvTableContentRightItem1, tvTableContentRightItem2, tvTableContentRightItem3, tvTableContentRightItem4,
          tvTableContentRightItem5, tvTableContentRightItem6, tvTableContentRightItem7,
          tvTableContentRightItem8);
    }
    // Worked case: if tv_delay is missing, ll_code through osv_trubine resolve, the root is cast,
    // id becomes R.id.tv_delay, and the lookup returns null. The break lands here, and the message
    // names tv_delay's resource name. The ids after it, including all nine right cells, are never
    // checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
