/*
 * Gives typed access to the views of the pop_maikong_riskwarn layout: a RelativeLayout root, an
 * ImageView, a LinearLayout and three TextViews. Both inflate overloads end in bind, which looks
 * up the five children in order. It returns a binding only when all are present; otherwise it
 * throws with the name of the first missing id.
 */
package com.dalverix.android.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalverix.android.common.R;

public final class PopMaikongRiskwarnBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final LinearLayout llRisk;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvPanqianRisk;

  @NonNull
  public final TextView tvRisk;

  private PopMaikongRiskwarnBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivCancel,
      @NonNull LinearLayout llRisk, @NonNull TextView tvConfirm, @NonNull TextView tvPanqianRisk,
      @NonNull TextView tvRisk) {
    this.rootView = rootView;
    this.ivCancel = ivCancel;
    this.llRisk = llRisk;
    this.tvConfirm = tvConfirm;
    this.tvPanqianRisk = tvPanqianRisk;
    this.tvRisk = tvRisk;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopMaikongRiskwarnBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopMaikongRiskwarnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, and parent, if given, only supplies layout params. Attaching
    // happens through addView, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.pop_maikong_riskwarn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopMaikongRiskwarnBinding bind(@NonNull View rootView) {
    // Updated before every lookup so the break path knows which id failed.
    int id;
    missingId: {
      id = R.id.iv_cancel;
      ImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.ll_risk;
      LinearLayout llRisk = ViewBindings.findChildViewById(rootView, id);
      if (llRisk == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_panqian_risk;
      TextView tvPanqianRisk = ViewBindings.findChildViewById(rootView, id);
      if (tvPanqianRisk == null) {
        break missingId;
      }

      id = R.id.tv_risk;
      TextView tvRisk = ViewBindings.findChildViewById(rootView, id);
      if (tvRisk == null) {
        break missingId;
      }

      // rootView is cast only after all lookups succeed, so a root that is not a RelativeLayout
      // gives ClassCastException, not the missing-view error.
      return new PopMaikongRiskwarnBinding((RelativeLayout) rootView, ivCancel, llRisk, tvConfirm,
          tvPanqianRisk, tvRisk);
    }
    // For example, when only tv_panqian_risk is absent, the three earlier lookups pass and this
    // names tv_panqian_risk.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
