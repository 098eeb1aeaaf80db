/*
 * Gives typed access to the views of a dialog layout whose root is a LinearLayout: a checkbox, two
 * action texts, a content view and a title. A caller either inflates the layout with inflate,
 * which then calls bind, or passes an already inflated root straight to bind. bind finds each
 * child by id and throws at the first one that is absent, so a returned instance has every field
 * set. The object only holds references; it adds no listeners and keeps no other state.
 */
package com.dalverix.android.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalverix.android.common.R;
import com.dalverix.android.common.view.AccessAlignTextView;

public final class DialogRiskIdentificationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatCheckBox ivCheck;

  @NonNull
  public final LinearLayout llRootview;

  @NonNull
  public final AppCompatTextView tvCancel;

  @NonNull
  public final AppCompatTextView tvConfirm;

  @NonNull
  public final AccessAlignTextView tvContent;

  @NonNull
  public final TextView tvTitle;

  private DialogRiskIdentificationBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatCheckBox ivCheck, @NonNull LinearLayout llRootview,
      @NonNull AppCompatTextView tvCancel, @NonNull AppCompatTextView tvConfirm,
      @NonNull AccessAlignTextView tvContent, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivCheck = ivCheck;
    this.llRootview = llRootview;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRiskIdentificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRiskIdentificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params that suit it, and attaching happens
    // in the next step. When attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.dialog_risk_identification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRiskIdentificationBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      // The lookups run in this fixed order. If several views are absent, only the first one in
      // this order is reported.
      id = R.id.iv_check;
      AppCompatCheckBox ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      // The root itself serves as llRootview, so llRootview and getRoot() return the same object.
      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      LinearLayout llRootview = (LinearLayout) rootView;

      id = R.id.tv_cancel;
      AppCompatTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      AppCompatTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_content;
      AccessAlignTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogRiskIdentificationBinding((LinearLayout) rootView, ivCheck, llRootview,
          tvCancel, tvConfirm, tvContent, tvTitle);
    }
    // This line is reached only through a break, and id still holds the lookup that failed. For
    // example, a missing tv_confirm gives "Missing required view with ID:
    // <package>:id/tv_confirm". getResourceName throws Resources.NotFoundException if id names no
    // resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
