/*
 * Binds the item_recent_browse_market_list layout: a FrameLayout root plus eighteen required child
 * views, made up of several layouts and a set of text views, each found by ID. Both inflate
 * overloads pass the inflated root to bind, which looks the children up in a fixed order and
 * throws on the first one missing, so a returned instance never holds a null field. Callers read
 * the public final fields directly, and getRoot narrows the ViewBinding return type to
 * FrameLayout.
 */
package com.dalverix.android.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalverix.android.common.R;

public final class ItemRecentBrowseMarketListBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind passes the same view it searched, so this is an ancestor of every
   * view held in the other fields.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flJianbian;

  @NonNull
  public final LinearLayout ll1;

  @NonNull
  public final LinearLayout ll31;

  @NonNull
  public final LinearLayout llCode;

  /**
   * Declared and looked up as LinearLayout, and the field type decides the cast, so the view under
   * rl_1 must stay a LinearLayout in the layout or bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout rl1;

  @NonNull
  public final RelativeLayout rlOptionItemLeft;

  /**
   * The tv1 to tv41 fields are typed AppCompatTextView, unlike the TextView fields further down,
   * so those views must be that class or a subclass in the inflated layout.
   */
  @NonNull
  public final AppCompatTextView tv1;

  @NonNull
  public final AppCompatTextView tv2;

  @NonNull
  public final AppCompatTextView tv21;

  @NonNull
  public final AppCompatTextView tv3;

  @NonNull
  public final AppCompatTextView tv31;

  @NonNull
  public final AppCompatTextView tv4;

  @NonNull
  public final AppCompatTextView tv41;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvDelay;

  @NonNull
  public final TextView tvFlag;

  @NonNull
  public final TextView tvFlag2;

  @NonNull
  public final TextView tvFlag3;

  /**
   * Private, so instances come only from bind, which has already checked every argument against
   * null.
   */
  private ItemRecentBrowseMarketListBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flJianbian, @NonNull LinearLayout ll1, @NonNull LinearLayout ll31,
      @NonNull LinearLayout llCode, @NonNull LinearLayout rl1,
      @NonNull RelativeLayout rlOptionItemLeft, @NonNull AppCompatTextView tv1,
      @NonNull AppCompatTextView tv2, @NonNull AppCompatTextView tv21,
      @NonNull AppCompatTextView tv3, @NonNull AppCompatTextView tv31,
      @NonNull AppCompatTextView tv4, @NonNull AppCompatTextView tv41, @NonNull TextView tvCode,
      @NonNull TextView tvDelay, @NonNull TextView tvFlag, @NonNull TextView tvFlag2,
      @NonNull TextView tvFlag3) {
    this.rootView = rootView;
    this.flJianbian = flJianbian;
    this.ll1 = ll1;
    this.ll31 = ll31;
    this.llCode = llCode;
    this.rl1 = rl1;
    this.rlOptionItemLeft = rlOptionItemLeft;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv21 = tv21;
    this.tv3 = tv3;
    this.tv31 = tv31;
    this.tv4 = tv4;
    this.tv41 = tv41;
    this.tvCode = tvCode;
    this.tvDelay = tvDelay;
    this.tvFlag = tvFlag;
    this.tvFlag2 = tvFlag2;
    this.tvFlag3 = tvFlag3;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecentBrowseMarketListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecentBrowseMarketListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation is never asked to attach, so root is always the item's FrameLayout. parent only
    // supplies layout params, and addView below does the attaching when requested, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_recent_browse_market_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecentBrowseMarketListBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so the throw below can still read the ID that was
    // being looked up when a break happened.
    int id;
    missingId: {
      // Lookups run in the same order as the constructor parameters. If, for example, tv_21 is
      // absent, the first eight lookups succeed, id is left at R.id.tv_21, and the message names
      // that ID.
      id = R.id.fl_jianbian;
      FrameLayout flJianbian = ViewBindings.findChildViewById(rootView, id);
      if (flJianbian == null) {
        break missingId;
      }

      id = R.id.ll_1;
      LinearLayout ll1 = ViewBindings.findChildViewById(rootView, id);
      if (ll1 == null) {
        break missingId;
      }

      id = R.id.ll_31;
      LinearLayout ll31 = ViewBindings.findChildViewById(rootView, id);
      if (ll31 == null) {
        break missingId;
      }

      id = R.id.ll_code;
      LinearLayout llCode = ViewBindings.findChildViewById(rootView, id);
      if (llCode == null) {
        break missingId;
      }

      id = R.id.rl_1;
      LinearLayout rl1 = ViewBindings.findChildViewById(rootView, id);
      if (rl1 == null) {
        break missingId;
      }

      id = R.id.rl_option_item_left;
      RelativeLayout rlOptionItemLeft = ViewBindings.findChildViewById(rootView, id);
      if (rlOptionItemLeft == null) {
        break missingId;
      }

      id = R.id.tv_1;
      AppCompatTextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv_2;
      AppCompatTextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv_21;
      AppCompatTextView tv21 = ViewBindings.findChildViewById(rootView, id);
      if (tv21 == null) {
        break missingId;
      }

      id = R.id.tv_3;
      AppCompatTextView tv3 = ViewBindings.findChildViewById(rootView, id);
      if (tv3 == null) {
        break missingId;
      }

      id = R.id.tv_31;
      AppCompatTextView tv31 = ViewBindings.findChildViewById(rootView, id);
      if (tv31 == null) {
        break missingId;
      }

      id = R.id.tv_4;
      AppCompatTextView tv4 = ViewBindings.findChildViewById(rootView, id);
      if (tv4 == null) {
        break missingId;
      }

      id = R.id.tv_41;
      AppCompatTextView tv41 = ViewBindings.findChildViewById(rootView, id);
      if (tv41 == null) {
        break missingId;
      }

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

      id = R.id.tv_flag2;
      TextView tvFlag2 = ViewBindings.findChildViewById(rootView, id);
      if (tvFlag2 == null) {
        break missingId;
      }

      id = R.id.tv_flag3;
      TextView tvFlag3 = ViewBindings.findChildViewById(rootView, id);
      if (tvFlag3 == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups found a view. The root cast happens here, after the
      // children, so a root of the wrong class surfaces as ClassCastException rather than as the
      // missing-ID message.
      return new ItemRecentBrowseMarketListBinding((FrameLayout) rootView, flJianbian, ll1, ll31,
          llCode, rl1, rlOptionItemLeft, tv1, tv2, tv21, tv3, tv31, tv4, tv41, tvCode, tvDelay,
          tvFlag, tvFlag2, tvFlag3);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, so the message shows
    // the resource name rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
