/*
 * Gives typed access to the views of the dialog_news layout, a RelativeLayout holding a confirm
 * button, an agree checkbox, a close icon, a divider view, two LinearLayouts and three TextViews.
 * Both inflate overloads build the view tree and pass its root to bind. bind looks up every child
 * by id and either returns a fully filled binding or throws. The constructor is private and is
 * called only from bind, so no instance can exist with an unresolved field, and the final fields
 * tie each binding to a single inflated tree.
 */
package com.dalverix.android.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalverix.android.common.R;

public final class DialogNewsBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot; it is typed RelativeLayout because bind casts
   * the view it receives to that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final AppCompatCheckBox cbAgree;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout llCheck;

  @NonNull
  public final LinearLayout llView;

  @NonNull
  public final TextView tvAgree;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  private DialogNewsBinding(@NonNull RelativeLayout rootView, @NonNull Button btnConfirm,
      @NonNull AppCompatCheckBox cbAgree, @NonNull ImageView ivClose, @NonNull View line,
      @NonNull LinearLayout llCheck, @NonNull LinearLayout llView, @NonNull TextView tvAgree,
      @NonNull TextView tvContent, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.cbAgree = cbAgree;
    this.ivClose = ivClose;
    this.line = line;
    this.llCheck = llCheck;
    this.llView = llView;
    this.tvAgree = tvAgree;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent, if given, supplies layout parameters during inflation. Attaching is left to
   * addView, so bind always gets the layout's own root and not the parent. Passing true requires a
   * non-null parent, because addView is called on it.
   */
  @NonNull
  public static DialogNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Children are resolved in field order. The view passed in must be a RelativeLayout, or the cast
   * in the constructor call throws ClassCastException even after every child was found.
   */
  @NonNull
  public static DialogNewsBinding bind(@NonNull View rootView) {
    // Each failed lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btn_confirm;
      // findChildViewById returns its result through a generic cast, so a view under btn_confirm
      // that is not a Button fails this assignment with ClassCastException rather than yielding
      // null.
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.cb_agree;
      AppCompatCheckBox cbAgree = ViewBindings.findChildViewById(rootView, id);
      if (cbAgree == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.ll_check;
      LinearLayout llCheck = ViewBindings.findChildViewById(rootView, id);
      if (llCheck == null) {
        break missingId;
      }

      id = R.id.ll_view;
      LinearLayout llView = ViewBindings.findChildViewById(rootView, id);
      if (llView == null) {
        break missingId;
      }

      id = R.id.tv_agree;
      TextView tvAgree = ViewBindings.findChildViewById(rootView, id);
      if (tvAgree == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogNewsBinding((RelativeLayout) rootView, btnConfirm, cbAgree, ivClose, line,
          llCheck, llView, tvAgree, tvContent, tvTitle);
    }
    // Turns the numeric id into its full resource name of the form package:id/cb_agree. If both
    // cb_agree and tv_title are absent, the message names only cb_agree, because the search
    // stopped at the first gap.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
