/*
 * Gives typed access to the views of the activity_select_back_hand layout. Either inflate method
 * builds the view tree and hands its root to bind. Bind looks up each required child by id and
 * passes all of them to the private constructor, so every public field is set once and is never
 * null. Four rows repeat one shape: a LinearLayout, an ImageView and a TextView that share a
 * suffix. Five LineHBinding wrappers sit alongside them. Lookups run in a fixed order, and the
 * first absent id ends the search with an exception naming that id.
 */
package com.drateren.newmtrader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalverix.android.common.databinding.LineHBinding;
import com.drateren.newmtrader.R;

/**
 * Instances come only from bind, because the constructor is private. The fields are final
 * references into one inflated tree, and the class keeps no other state.
 */
public final class ActivitySelectBackHandBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivDuipanjia;

  @NonNull
  public final ImageView ivGuapanjia;

  @NonNull
  public final ImageView ivShijia;

  @NonNull
  public final ImageView ivZuixinjia;

  /**
   * Each line field holds the LineHBinding that bind built around the found view, not the raw view
   * itself.
   */
  @NonNull
  public final LineHBinding line1;

  @NonNull
  public final LineHBinding line2;

  @NonNull
  public final LineHBinding line3;

  @NonNull
  public final LineHBinding line4;

  @NonNull
  public final LineHBinding line5;

  /**
   * This is the same object as rootView, because bind casts the root for both arguments, so any
   * change made through one is seen through the other.
   */
  @NonNull
  public final LinearLayout llBackhandSet;

  @NonNull
  public final LinearLayout llDuipanjia;

  @NonNull
  public final LinearLayout llGuapanjia;

  @NonNull
  public final LinearLayout llShijia;

  @NonNull
  public final LinearLayout llZuixinjia;

  @NonNull
  public final TextView tvDuipanjia;

  @NonNull
  public final TextView tvGuapanjia;

  @NonNull
  public final TextView tvShijia;

  @NonNull
  public final TextView tvZuixinjia;

  /**
   * The argument order in bind's single call must match this list exactly. Many parameters share a
   * type, so a swap would still compile but would silently wire the wrong views.
   */
  private ActivitySelectBackHandBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivDuipanjia, @NonNull ImageView ivGuapanjia, @NonNull ImageView ivShijia,
      @NonNull ImageView ivZuixinjia, @NonNull LineHBinding line1, @NonNull LineHBinding line2,
      @NonNull LineHBinding line3, @NonNull LineHBinding line4, @NonNull LineHBinding line5,
      @NonNull LinearLayout llBackhandSet, @NonNull LinearLayout llDuipanjia,
      @NonNull LinearLayout llGuapanjia, @NonNull LinearLayout llShijia,
      @NonNull LinearLayout llZuixinjia, @NonNull TextView tvDuipanjia,
      @NonNull TextView tvGuapanjia, @NonNull TextView tvShijia, @NonNull TextView tvZuixinjia) {
    this.rootView = rootView;
    this.ivDuipanjia = ivDuipanjia;
    this.ivGuapanjia = ivGuapanjia;
    this.ivShijia = ivShijia;
    this.ivZuixinjia = ivZuixinjia;
    this.line1 = line1;
    this.line2 = line2;
    this.line3 = line3;
    this.line4 = line4;
    this.line5 = line5;
    this.llBackhandSet = llBackhandSet;
    this.llDuipanjia = llDuipanjia;
    this.llGuapanjia = llGuapanjia;
    this.llShijia = llShijia;
    this.llZuixinjia = llZuixinjia;
    this.tvDuipanjia = tvDuipanjia;
    this.tvGuapanjia = tvGuapanjia;
    this.tvShijia = tvShijia;
    this.tvZuixinjia = tvZuixinjia;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectBackHandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation always passes attachToRoot false, so the call returns the new layout rather than
   * parent. A given parent still supplies layout params, and attaching is done by hand below.
   */
  @NonNull
  public static ActivitySelectBackHandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_select_back_hand, parent, false);
    // Passing attachToParent as true requires a non-null parent, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectBackHandBinding bind(@NonNull View rootView) {
    // The first missing view breaks out to the error below.
    int id;
    missingId: {
      id = R.id.iv_duipanjia;
      // The generic result is cast to the variable's type. A view that has this id but a different
      // class throws ClassCastException instead of reaching the missing-id error.
      ImageView ivDuipanjia = ViewBindings.findChildViewById(rootView, id);
      if (ivDuipanjia == null) {
        break missingId;
      }

      id = R.id.iv_guapanjia;
      ImageView ivGuapanjia = ViewBindings.findChildViewById(rootView, id);
      if (ivGuapanjia == null) {
        break missingId;
      }

      id = R.id.iv_shijia;
      ImageView ivShijia = ViewBindings.findChildViewById(rootView, id);
      if (ivShijia == null) {
        break missingId;
      }

      id = R.id.iv_zuixinjia;
      ImageView ivZuixinjia = ViewBindings.findChildViewById(rootView, id);
      if (ivZuixinjia == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }
      LineHBinding binding_line1 = LineHBinding.bind(line1);

      id = R.id.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }
      LineHBinding binding_line2 = LineHBinding.bind(line2);

      id = R.id.line3;
      View line3 = ViewBindings.findChildViewById(rootView, id);
      if (line3 == null) {
        break missingId;
      }
      LineHBinding binding_line3 = LineHBinding.bind(line3);

      id = R.id.line4;
      View line4 = ViewBindings.findChildViewById(rootView, id);
      if (line4 == null) {
        break missingId;
      }
      LineHBinding binding_line4 = LineHBinding.bind(line4);

      id = R.id.line5;
      View line5 = ViewBindings.findChildViewById(rootView, id);
      if (line5 == null) {
        break missingId;
      }
      LineHBinding binding_line5 = LineHBinding.bind(line5);

      // The root layout itself is ll_backhand_set.
      LinearLayout llBackhandSet = (LinearLayout) rootView;

      id = R.id.ll_duipanjia;
      LinearLayout llDuipanjia = ViewBindings.findChildViewById(rootView, id);
      if (llDuipanjia == null) {
        break missingId;
      }

      id = R.id.ll_guapanjia;
      LinearLayout llGuapanjia = ViewBindings.findChildViewById(rootView, id);
      if (llGuapanjia == null) {
        break missingId;
      }

      id = R.id.ll_shijia;
      LinearLayout llShijia = ViewBindings.findChildViewById(rootView, id);
      if (llShijia == null) {
        break missingId;
      }

      id = R.id.ll_zuixinjia;
      LinearLayout llZuixinjia = ViewBindings.findChildViewById(rootView, id);
      if (llZuixinjia == null) {
        break missingId;
      }

      id = R.id.tv_duipanjia;
      TextView tvDuipanjia = ViewBindings.findChildViewById(rootView, id);
      if (tvDuipanjia == null) {
        break missingId;
      }

      id = R.id.tv_guapanjia;
      TextView tvGuapanjia = ViewBindings.findChildViewById(rootView, id);
      if (tvGuapanjia == null) {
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

      // The root is cast again here for the rootView field. If the root is not a LinearLayout, the
      // cast for llBackhandSet has already failed earlier.
      return new ActivitySelectBackHandBinding((LinearLayout) rootView, ivDuipanjia, ivGuapanjia,
          ivShijia, ivZuixinjia, binding_line1, binding_line2, binding_line3, binding_line4,
          binding_line5, llBackhandSet, llDuipanjia, llGuapanjia, llShijia, llZuixinjia,
          tvDuipanjia, tvGuapanjia, tvShijia, tvZuixinjia);
    }
    // id still holds the last id tried, so the message names exactly the view that was absent. For
    // example, if iv_shijia is missing, the two image views found before it are dropped, and the
    // message ends with the full resource name that getResourceName returns for iv_shijia.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
