/*
 * Gives typed access to the item_multi_cell_top layout: a nested ConstraintLayout cl1 and eight
 * TextViews, under a ConstraintLayout root. The inflate overloads inflate the layout and call
 * bind, which resolves the nine children by id in field order and passes them to the private
 * constructor. If a child is missing, bind throws a NullPointerException naming the first absent
 * id, so callers never receive a partly filled instance.
 */
package com.drateren.newmtrader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drateren.newmtrader.R;

public final class ItemMultiCellTopBinding implements ViewBinding {
  /**
   * rootView is the whole item, and cl1 below is a separate ConstraintLayout found inside it, not
   * the same view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout cl1;

  @NonNull
  public final TextView tvContractName;

  @NonNull
  public final TextView tvDaiTongYiHuanQuanLiang;

  @NonNull
  public final TextView tvDaoQiRi;

  @NonNull
  public final TextView tvDirection;

  @NonNull
  public final TextView tvNianlilve;

  @NonNull
  public final TextView tvQixian;

  @NonNull
  public final TextView tvZhuangtai;

  @NonNull
  public final TextView tvZuiWanHuanQuanShiJian;

  /**
   * The constructor is reached only from bind, after all nine lookups have returned non-null.
   */
  private ItemMultiCellTopBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cl1, @NonNull TextView tvContractName,
      @NonNull TextView tvDaiTongYiHuanQuanLiang, @NonNull TextView tvDaoQiRi,
      @NonNull TextView tvDirection, @NonNull TextView tvNianlilve, @NonNull TextView tvQixian,
      @NonNull TextView tvZhuangtai, @NonNull TextView tvZuiWanHuanQuanShiJian) {
    this.rootView = rootView;
    this.cl1 = cl1;
    this.tvContractName = tvContractName;
    this.tvDaiTongYiHuanQuanLiang = tvDaiTongYiHuanQuanLiang;
    this.tvDaoQiRi = tvDaoQiRi;
    this.tvDirection = tvDirection;
    this.tvNianlilve = tvNianlilve;
    this.tvQixian = tvQixian;
    this.tvZhuangtai = tvZhuangtai;
    this.tvZuiWanHuanQuanShiJian = tvZuiWanHuanQuanShiJian;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMultiCellTopBinding inflate(@NonNull LayoutInflater inflater) {
    // The result has no parent and default layout params until the caller adds getRoot() to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMultiCellTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the root's layout params are built for it, because the inflater
    // never attaches here. The addView below means attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_multi_cell_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMultiCellTopBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each step sets id first and then looks it up, so on a break id names the view that is
    // missing.
    missingId: {
      id = R.id.cl1;
      // findChildViewById looks through the children of rootView and their subtrees, and it never
      // returns rootView itself, so cl1 must be a descendant.
      ConstraintLayout cl1 = ViewBindings.findChildViewById(rootView, id);
      if (cl1 == null) {
        break missingId;
      }

      // tvContractName and tvDaoQiRi are part of this layout but absent from the seven-TextView
      // set of the item_margin_huan_quan_tong_zhi_top binding, so code moving between the two must
      // account for them.
      id = R.id.tvContractName;
      TextView tvContractName = ViewBindings.findChildViewById(rootView, id);
      if (tvContractName == null) {
        break missingId;
      }

      id = R.id.tvDaiTongYiHuanQuanLiang;
      TextView tvDaiTongYiHuanQuanLiang = ViewBindings.findChildViewById(rootView, id);
      if (tvDaiTongYiHuanQuanLiang == null) {
        break missingId;
      }

      id = R.id.tvDaoQiRi;
      TextView tvDaoQiRi = ViewBindings.findChildViewById(rootView, id);
      if (tvDaoQiRi == null) {
        break missingId;
      }

      id = R.id.tvDirection;
      TextView tvDirection = ViewBindings.findChildViewById(rootView, id);
      if (tvDirection == null) {
        break missingId;
      }

      id = R.id.tvNianlilve;
      TextView tvNianlilve = ViewBindings.findChildViewById(rootView, id);
      if (tvNianlilve == null) {
        break missingId;
      }

      id = R.id.tvQixian;
      TextView tvQixian = ViewBindings.findChildViewById(rootView, id);
      if (tvQixian == null) {
        break missingId;
      }

      id = R.id.tvZhuangtai;
      TextView tvZhuangtai = ViewBindings.findChildViewById(rootView, id);
      if (tvZhuangtai == null) {
        break missingId;
      }

      id = R.id.tvZuiWanHuanQuanShiJian;
      TextView tvZuiWanHuanQuanShiJian = ViewBindings.findChildViewById(rootView, id);
      if (tvZuiWanHuanQuanShiJian == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a ConstraintLayout, even
      // after all nine children were found.
      return new ItemMultiCellTopBinding((ConstraintLayout) rootView, cl1, tvContractName,
          tvDaiTongYiHuanQuanLiang, tvDaoQiRi, tvDirection, tvNianlilve, tvQixian, tvZhuangtai,
          tvZuiWanHuanQuanShiJian);
    }
    // For example, if cl1 through tvDirection are found but tvNianlilve is not, id is
    // R.id.tvNianlilve here, and the message ends with package:id/tvNianlilve.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
