/*
 * Binds the keycontent layout, a LinearLayout root with 24 child views: a FrameLayout, a
 * RelativeLayout, a LinearLayout, two ImageViews and nineteen TextViews, among them txtNum0
 * through txtNum9. Either inflate overload produces the tree and calls bind. bind looks up each id
 * in the order the fields are declared and stops at the first null. Only when all 24 lookups
 * succeed is the private constructor called, so every public field of a returned binding is
 * non-null. Otherwise a NullPointerException carries the full resource name of the id that failed.
 */
package com.dalverix.android.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalverix.android.common.R;

public final class KeycontentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flClose;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llPricetype;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvDuipanjia;

  @NonNull
  public final TextView tvPaiduijia;

  @NonNull
  public final TextView tvShijia;

  @NonNull
  public final TextView tvZuixinjia;

  /**
   * Declared as ImageView, although the other fields prefixed txt are TextViews.
   */
  @NonNull
  public final ImageView txtBack;

  @NonNull
  public final TextView txtDown;

  @NonNull
  public final TextView txtNum;

  @NonNull
  public final TextView txtNum0;

  @NonNull
  public final TextView txtNum1;

  @NonNull
  public final TextView txtNum2;

  @NonNull
  public final TextView txtNum3;

  @NonNull
  public final TextView txtNum4;

  @NonNull
  public final TextView txtNum5;

  @NonNull
  public final TextView txtNum6;

  @NonNull
  public final TextView txtNum7;

  @NonNull
  public final TextView txtNum8;

  @NonNull
  public final TextView txtNum9;

  @NonNull
  public final TextView txtSub;

  @NonNull
  public final TextView txtUp;

  /**
   * Takes the 24 views in declaration order. Only bind calls it, and only after every lookup has
   * returned non-null.
   */
  private KeycontentBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flClose,
      @NonNull ImageView ivClose, @NonNull LinearLayout llPricetype,
      @NonNull RelativeLayout rlTitle, @NonNull TextView title, @NonNull TextView tvDuipanjia,
      @NonNull TextView tvPaiduijia, @NonNull TextView tvShijia, @NonNull TextView tvZuixinjia,
      @NonNull ImageView txtBack, @NonNull TextView txtDown, @NonNull TextView txtNum,
      @NonNull TextView txtNum0, @NonNull TextView txtNum1, @NonNull TextView txtNum2,
      @NonNull TextView txtNum3, @NonNull TextView txtNum4, @NonNull TextView txtNum5,
      @NonNull TextView txtNum6, @NonNull TextView txtNum7, @NonNull TextView txtNum8,
      @NonNull TextView txtNum9, @NonNull TextView txtSub, @NonNull TextView txtUp) {
    this.rootView = rootView;
    this.flClose = flClose;
    this.ivClose = ivClose;
    this.llPricetype = llPricetype;
    this.rlTitle = rlTitle;
    this.title = title;
    this.tvDuipanjia = tvDuipanjia;
    this.tvPaiduijia = tvPaiduijia;
    this.tvShijia = tvShijia;
    this.tvZuixinjia = tvZuixinjia;
    this.txtBack = txtBack;
    this.txtDown = txtDown;
    this.txtNum = txtNum;
    this.txtNum0 = txtNum0;
    this.txtNum1 = txtNum1;
    this.txtNum2 = txtNum2;
    this.txtNum3 = txtNum3;
    this.txtNum4 = txtNum4;
    this.txtNum5 = txtNum5;
    this.txtNum6 = txtNum6;
    this.txtNum7 = txtNum7;
    this.txtNum8 = txtNum8;
    this.txtNum9 = txtNum9;
    this.txtSub = txtSub;
    this.txtUp = txtUp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout root, the single view a caller attaches when inflate was called
    // with attachToParent false.
    return rootView;
  }

  @NonNull
  public static KeycontentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KeycontentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root takes its layout params from parent but is not attached by the inflater. The
    // addView below attaches it only on request and needs parent to be non-null then.
    View root = inflater.inflate(R.layout.keycontent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KeycontentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // With 24 lookups in sequence, the reported id is the earliest absent one. A layout lacking
    // both tv_shijia and txt_num3 reports tv_shijia, the eighth check, and txt_num3 is never
    // looked up.
    missingId: {
      id = R.id.fl_close;
      FrameLayout flClose = ViewBindings.findChildViewById(rootView, id);
      if (flClose == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ll_pricetype;
      LinearLayout llPricetype = ViewBindings.findChildViewById(rootView, id);
      if (llPricetype == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_duipanjia;
      TextView tvDuipanjia = ViewBindings.findChildViewById(rootView, id);
      if (tvDuipanjia == null) {
        break missingId;
      }

      id = R.id.tv_paiduijia;
      TextView tvPaiduijia = ViewBindings.findChildViewById(rootView, id);
      if (tvPaiduijia == null) {
        break missingId;
      }

      id = R.id.tv_shijia;
      TextView tvShijia = ViewBindings.findChildViewById(rootView, id);
      if (tvShijia == null) {
        break missingId;
      }

      id = R.id.tv_zuixinjia;
      TextView tvZuixinjia = ViewBindings.findChildViewById(rootView, id);
      if (tvZuixinjia == null) {
        break missingId;
      }

      id = R.id.txt_back;
      // The generic lookup result is cast to ImageView on assignment. A TextView with id txt_back
      // therefore throws ClassCastException here rather than taking the missing-view path.
      ImageView txtBack = ViewBindings.findChildViewById(rootView, id);
      if (txtBack == null) {
        break missingId;
      }

      id = R.id.txt_down;
      TextView txtDown = ViewBindings.findChildViewById(rootView, id);
      if (txtDown == null) {
        break missingId;
      }

      // The id txt_num_ ends in an underscore that the field name txtNum drops; it is a separate
      // id from the numbered ones that follow.
      id = R.id.txt_num_;
      TextView txtNum = ViewBindings.findChildViewById(rootView, id);
      if (txtNum == null) {
        break missingId;
      }

      // Ten lookups follow for txt_num0 to txt_num9, each with its own null check. A layout
      // missing only txt_num7 passes the seven earlier digit checks and stops there.
      id = R.id.txt_num0;
      TextView txtNum0 = ViewBindings.findChildViewById(rootView, id);
      if (txtNum0 == null) {
        break missingId;
      }

      id = R.id.txt_num1;
      TextView txtNum1 = ViewBindings.findChildViewById(rootView, id);
      if (txtNum1 == null) {
        break missingId;
      }

      id = R.id.txt_num2;
      TextView txtNum2 = ViewBindings.findChildViewById(rootView, id);
      if (txtNum2 == null) {
        break missingId;
      }

      id = R.id.txt_num3;
      TextView txtNum3 = ViewBindings.findChildViewById(rootView, id);
      if (txtNum3 == null) {
        break missingId;
      }

      id = R.id.txt_num4;
      TextView txtNum4 = ViewBindings.findChildViewById(rootView, id);
      if (txtNum4 == null) {
        break missingId;
      }

      id = R.id.txt_num5;
      TextView txtNum5 = ViewBindings.findChildViewById(rootView, id);
      if (txtNum5 == null) {
        break missingId;
      }

      id = R.id.txt_num6;
      TextView txtNum6 = ViewBindings.findChildViewById(rootView, id);
      if (txtNum6 == null) {
        break missingId;
      }

      id = R.id.txt_num7;
      TextView txtNum7 = ViewBindings.findChildViewById(rootView, id);
      if (txtNum7 == null) {
        break missingId;
      }

      id = R.id.txt_num8;
      TextView txtNum8 = ViewBindings.findChildViewById(rootView, id);
      if (txtNum8 == null) {
        break missingId;
      }

      id = R.id.txt_num9;
      TextView txtNum9 = ViewBindings.findChildViewById(rootView, id);
      if (txtNum9 == null) {
        break missingId;
      }

      id = R.id.txt_sub;
      TextView txtSub = ViewBindings.findChildViewById(rootView, id);
      if (txtSub == null) {
        break missingId;
      }

      id = R.id.txt_up;
      TextView txtUp = ViewBindings.findChildViewById(rootView, id);
      if (txtUp == null) {
        break missingId;
      }

      // The LinearLayout cast requires the root of keycontent to be a LinearLayout. Arguments must
      // follow constructor order exactly; swapping two TextViews would still compile but would
      // bind the wrong views to the fields.
      return new KeycontentBinding((LinearLayout) rootView, flClose, ivClose, llPricetype, rlTitle,
          title, tvDuipanjia, tvPaiduijia, tvShijia, tvZuixinjia, txtBack, txtDown, txtNum, txtNum0,
          txtNum1, txtNum2, txtNum3, txtNum4, txtNum5, txtNum6, txtNum7, txtNum8, txtNum9, txtSub,
          txtUp);
    }
    // Turns the id held when the block was left into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
