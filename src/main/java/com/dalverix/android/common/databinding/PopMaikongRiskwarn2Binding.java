/*
 * Gives typed access to the views of the pop_maikong_riskwarn2 layout: a ConstraintLayout root
 * holding a CheckBox, four TextViews, a plain View named line1, and an included view exposed
 * through LineVBinding. Both inflate overloads end in bind, which looks up the eight children in a
 * fixed order and throws on the first one missing. The binding is built only when every lookup
 * succeeds.
 */
package com.dalverix.android.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalverix.android.common.R;

public final class PopMaikongRiskwarn2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox cbNoprompt;

  /**
   * Kept as a plain View, unlike line2, so no nested binding is made for it.
   */
  @NonNull
  public final View line1;

  /**
   * Nested binding for the included view with id line2, built in bind from the child found under
   * that id.
   */
  @NonNull
  public final LineVBinding line2;

  @NonNull
  public final TextView popupBtnCancel;

  @NonNull
  public final TextView popupBtnConfirm;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvContent2;

  @NonNull
  public final TextView tvTitle;

  private PopMaikongRiskwarn2Binding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox cbNoprompt, @NonNull View line1, @NonNull LineVBinding line2,
      @NonNull TextView popupBtnCancel, @NonNull TextView popupBtnConfirm,
      @NonNull TextView tvContent, @NonNull TextView tvContent2, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cbNoprompt = cbNoprompt;
    this.line1 = line1;
    this.line2 = line2;
    this.popupBtnCancel = popupBtnCancel;
    this.popupBtnConfirm = popupBtnConfirm;
    this.tvContent = tvContent;
    this.tvContent2 = tvContent2;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopMaikongRiskwarn2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopMaikongRiskwarn2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false, so parent only supplies layout params. The addView call then
    // attaches the root and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.pop_maikong_riskwarn2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopMaikongRiskwarn2Binding bind(@NonNull View rootView) {
    // Holds the id being looked up, so a break out of the labeled block leaves the missing view's
    // id here for the error message.
    int id;
    missingId: {
      id = R.id.cb_noprompt;
      CheckBox cbNoprompt = ViewBindings.findChildViewById(rootView, id);
      if (cbNoprompt == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }
      // Runs after the null check, so the nested bind is handed a found view and never null.
      LineVBinding binding_line2 = LineVBinding.bind(line2);

      id = R.id.popup_btn_cancel;
      TextView popupBtnCancel = ViewBindings.findChildViewById(rootView, id);
      if (popupBtnCancel == null) {
        break missingId;
      }

      id = R.id.popup_btn_confirm;
      TextView popupBtnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (popupBtnConfirm == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_content2;
      TextView tvContent2 = ViewBindings.findChildViewById(rootView, id);
      if (tvContent2 == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups, so a root of another type fails with
      // ClassCastException instead of the missing-view message.
      return new PopMaikongRiskwarn2Binding((ConstraintLayout) rootView, cbNoprompt, line1,
          binding_line2, popupBtnCancel, popupBtnConfirm, tvContent, tvContent2, tvTitle);
    }
    // Names only the first missing view in lookup order; for example, with both tv_content and
    // tv_title absent, the message names tv_content.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
