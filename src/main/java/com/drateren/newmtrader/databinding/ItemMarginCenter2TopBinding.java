/*
 * Binds the item_margin_center2_top layout's ConstraintLayout root to ten typed children: two
 * ConstraintLayouts, two ImageViews, four TextViews and two plain Views. inflate builds the tree
 * and passes its root to bind. bind checks the children one by one in a fixed order and calls the
 * private constructor only when none is missing. Callers then read the public final fields or
 * getRoot, and no field is reassigned after construction.
 */
package com.drateren.newmtrader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drateren.newmtrader.R;

public final class ItemMarginCenter2TopBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the view it receives to ConstraintLayout, so the layout's
   * top-level element must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout cl1;

  @NonNull
  public final ConstraintLayout clHuanQuanTongZhi;

  @NonNull
  public final ImageView ivAd;

  @NonNull
  public final ImageView ivRecall;

  @NonNull
  public final TextView tvHuanQuanTongZhi;

  @NonNull
  public final TextView tvMyMargin;

  @NonNull
  public final TextView tvQuanXianKaiTong;

  @NonNull
  public final TextView tvRongRuRongChu;

  /**
   * viewRedRound and viewTopDivider are typed as plain View, so bind accepts any widget class that
   * carries those ids.
   */
  @NonNull
  public final View viewRedRound;

  @NonNull
  public final View viewTopDivider;

  /**
   * Private; bind is the only caller, and it passes the root plus ten views it has already checked
   * are non-null.
   */
  private ItemMarginCenter2TopBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cl1, @NonNull ConstraintLayout clHuanQuanTongZhi,
      @NonNull ImageView ivAd, @NonNull ImageView ivRecall, @NonNull TextView tvHuanQuanTongZhi,
      @NonNull TextView tvMyMargin, @NonNull TextView tvQuanXianKaiTong,
      @NonNull TextView tvRongRuRongChu, @NonNull View viewRedRound,
      @NonNull View viewTopDivider) {
    this.rootView = rootView;
    this.cl1 = cl1;
    this.clHuanQuanTongZhi = clHuanQuanTongZhi;
    this.ivAd = ivAd;
    this.ivRecall = ivRecall;
    this.tvHuanQuanTongZhi = tvHuanQuanTongZhi;
    this.tvMyMargin = tvMyMargin;
    this.tvQuanXianKaiTong = tvQuanXianKaiTong;
    this.tvRongRuRongChu = tvRongRuRongChu;
    this.viewRedRound = viewRedRound;
    this.viewTopDivider = viewTopDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMarginCenter2TopBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMarginCenter2TopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater derive layout params from it, while attachToRoot false
    // keeps the return value at the layout root. Attaching follows via addView, which requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_margin_center2_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMarginCenter2TopBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Lookups run in the order below and the first null stops them. For example, if both ivAd and
    // viewRedRound are absent, the error names ivAd, the earlier of the two.
    missingId: {
      id = R.id.cl1;
      ConstraintLayout cl1 = ViewBindings.findChildViewById(rootView, id);
      if (cl1 == null) {
        break missingId;
      }

      id = R.id.clHuanQuanTongZhi;
      ConstraintLayout clHuanQuanTongZhi = ViewBindings.findChildViewById(rootView, id);
      if (clHuanQuanTongZhi == null) {
        break missingId;
      }

      id = R.id.ivAd;
      ImageView ivAd = ViewBindings.findChildViewById(rootView, id);
      if (ivAd == null) {
        break missingId;
      }

      id = R.id.ivRecall;
      ImageView ivRecall = ViewBindings.findChildViewById(rootView, id);
      if (ivRecall == null) {
        break missingId;
      }

      id = R.id.tvHuanQuanTongZhi;
      TextView tvHuanQuanTongZhi = ViewBindings.findChildViewById(rootView, id);
      if (tvHuanQuanTongZhi == null) {
        break missingId;
      }

      id = R.id.tvMyMargin;
      TextView tvMyMargin = ViewBindings.findChildViewById(rootView, id);
      if (tvMyMargin == null) {
        break missingId;
      }

      id = R.id.tvQuanXianKaiTong;
      TextView tvQuanXianKaiTong = ViewBindings.findChildViewById(rootView, id);
      if (tvQuanXianKaiTong == null) {
        break missingId;
      }

      id = R.id.tvRongRuRongChu;
      TextView tvRongRuRongChu = ViewBindings.findChildViewById(rootView, id);
      if (tvRongRuRongChu == null) {
        break missingId;
      }

      id = R.id.viewRedRound;
      View viewRedRound = ViewBindings.findChildViewById(rootView, id);
      if (viewRedRound == null) {
        break missingId;
      }

      id = R.id.viewTopDivider;
      View viewTopDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewTopDivider == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeeded. The cast of rootView to ConstraintLayout
      // comes last, so a wrongly typed root fails here with ClassCastException.
      return new ItemMarginCenter2TopBinding((ConstraintLayout) rootView, cl1, clHuanQuanTongZhi,
          ivAd, ivRecall, tvHuanQuanTongZhi, tvMyMargin, tvQuanXianKaiTong, tvRongRuRongChu,
          viewRedRound, viewTopDivider);
    }
    // Converts the id left by the failing step into its package:type/entry name for the message.
    // The exception type is NullPointerException even though nothing null was dereferenced.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
