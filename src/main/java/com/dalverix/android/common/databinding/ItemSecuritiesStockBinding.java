/*
 * Binds the item_securities_stock layout to twenty typed view fields. inflate builds the view tree
 * and passes the root to bind. bind looks up nineteen children by id and hands them, with the
 * root, to the private constructor. The root itself fills two fields: rootView, returned by
 * getRoot, and rlItemTrubine. A scroll view is held as a ListenedHorizontalScrollView, so the
 * layout must provide that type under osv_trubine.
 */
package com.dalverix.android.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalverix.android.common.R;
import com.dalverix.android.common.view.ListenedHorizontalScrollView;

/**
 * Instances exist only after bind has found every child, so the public fields are set once and
 * never null.
 */
public final class ItemSecuritiesStockBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llCode;

  @NonNull
  public final LinearLayout llSecurities;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final LinearLayout llTrubine;

  /**
   * Because the field has this exact type, the lookup in bind throws ClassCastException if the
   * view under osv_trubine is of another type.
   */
  @NonNull
  public final ListenedHorizontalScrollView osvTrubine;

  /**
   * This is the same object as getRoot's result; bind takes it from rootView itself, not from an
   * id lookup.
   */
  @NonNull
  public final LinearLayout rlItemTrubine;

  @NonNull
  public final TextView tvAmplitude;

  @NonNull
  public final TextView tvApplies;

  @NonNull
  public final TextView tvAppoint;

  @NonNull
  public final TextView tvChangeAmount;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvFlag;

  @NonNull
  public final TextView tvFlag2;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvRate;

  @NonNull
  public final TextView tvTableContentItemLeft;

  @NonNull
  public final TextView tvThan;

  @NonNull
  public final TextView tvTurnover;

  @NonNull
  public final TextView tvVolume;

  /**
   * The root arrives twice, as rootView and as rlItemTrubine, so both fields end up holding one
   * reference.
   */
  private ItemSecuritiesStockBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llCode,
      @NonNull LinearLayout llSecurities, @NonNull LinearLayout llTitle,
      @NonNull LinearLayout llTrubine, @NonNull ListenedHorizontalScrollView osvTrubine,
      @NonNull LinearLayout rlItemTrubine, @NonNull TextView tvAmplitude,
      @NonNull TextView tvApplies, @NonNull TextView tvAppoint, @NonNull TextView tvChangeAmount,
      @NonNull TextView tvCode, @NonNull TextView tvFlag, @NonNull TextView tvFlag2,
      @NonNull TextView tvNum, @NonNull TextView tvPrice, @NonNull TextView tvRate,
      @NonNull TextView tvTableContentItemLeft, @NonNull TextView tvThan,
      @NonNull TextView tvTurnover, @NonNull TextView tvVolume) {
    this.rootView = rootView;
    this.llCode = llCode;
    this.llSecurities = llSecurities;
    this.llTitle = llTitle;
    this.llTrubine = llTrubine;
    this.osvTrubine = osvTrubine;
    this.rlItemTrubine = rlItemTrubine;
    this.tvAmplitude = tvAmplitude;
    this.tvApplies = tvApplies;
    this.tvAppoint = tvAppoint;
    this.tvChangeAmount = tvChangeAmount;
    this.tvCode = tvCode;
    this.tvFlag = tvFlag;
    this.tvFlag2 = tvFlag2;
    this.tvNum = tvNum;
    this.tvPrice = tvPrice;
    this.tvRate = tvRate;
    this.tvTableContentItemLeft = tvTableContentItemLeft;
    this.tvThan = tvThan;
    this.tvTurnover = tvTurnover;
    this.tvVolume = tvVolume;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSecuritiesStockBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes have no container to be turned into
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSecuritiesStockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for LayoutParams here. Attaching is left to the step below so that bind
    // gets this layout's root and not parent.
    View root = inflater.inflate(R.layout.item_securities_stock, parent, false);
    // A true attachToParent with a null parent makes the addView call throw.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSecuritiesStockBinding bind(@NonNull View rootView) {
    // The first missing child breaks out with its id kept for the error message.
    int id;
    // Nineteen lookups run in the order shown. When several ids are absent, the error names the
    // earliest, for example ll_code before tv_volume.
    missingId: {
      id = R.id.ll_code;
      LinearLayout llCode = ViewBindings.findChildViewById(rootView, id);
      if (llCode == null) {
        break missingId;
      }

      id = R.id.ll_securities;
      LinearLayout llSecurities = ViewBindings.findChildViewById(rootView, id);
      if (llSecurities == null) {
        break missingId;
      }

      id = R.id.ll_title;
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.ll_trubine;
      LinearLayout llTrubine = ViewBindings.findChildViewById(rootView, id);
      if (llTrubine == null) {
        break missingId;
      }

      id = R.id.osv_trubine;
      ListenedHorizontalScrollView osvTrubine = ViewBindings.findChildViewById(rootView, id);
      if (osvTrubine == null) {
        break missingId;
      }

      // No lookup happens here, so id keeps osv_trubine's value. If rootView is not a
      // LinearLayout, this cast throws ClassCastException before any TextView is searched.
      LinearLayout rlItemTrubine = (LinearLayout) rootView;

      id = R.id.tv_amplitude;
      TextView tvAmplitude = ViewBindings.findChildViewById(rootView, id);
      if (tvAmplitude == null) {
        break missingId;
      }

      id = R.id.tv_applies;
      TextView tvApplies = ViewBindings.findChildViewById(rootView, id);
      if (tvApplies == null) {
        break missingId;
      }

      id = R.id.tv_appoint;
      TextView tvAppoint = ViewBindings.findChildViewById(rootView, id);
      if (tvAppoint == null) {
        break missingId;
      }

      id = R.id.tv_change_amount;
      TextView tvChangeAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeAmount == null) {
        break missingId;
      }

      id = R.id.tv_code;
      TextView tvCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCode == null) {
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

      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_rate;
      TextView tvRate = ViewBindings.findChildViewById(rootView, id);
      if (tvRate == null) {
        break missingId;
      }

      id = R.id.tv_table_content_item_left;
      TextView tvTableContentItemLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvTableContentItemLeft == null) {
        break missingId;
      }

      id = R.id.tv_than;
      TextView tvThan = ViewBindings.findChildViewById(rootView, id);
      if (tvThan == null) {
        break missingId;
      }

      id = R.id.tv_turnover;
      TextView tvTurnover = ViewBindings.findChildViewById(rootView, id);
      if (tvTurnover == null) {
        break missingId;
      }

      id = R.id.tv_volume;
      TextView tvVolume = ViewBindings.findChildViewById(rootView, id);
      if (tvVolume == null) {
        break missingId;
      }

      // The root is cast again for rootView; the same cast for rlItemTrubine has already succeeded
      // by this point.
      return new ItemSecuritiesStockBinding((LinearLayout) rootView, llCode, llSecurities, llTitle,
          llTrubine, osvTrubine, rlItemTrubine, tvAmplitude, tvApplies, tvAppoint, tvChangeAmount,
          tvCode, tvFlag, tvFlag2, tvNum, tvPrice, tvRate, tvTableContentItemLeft, tvThan,
          tvTurnover, tvVolume);
    }
    // id names the first child not found. For example, a layout lacking only tv_flag2 fails at
    // that lookup, and the message carries tv_flag2's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
