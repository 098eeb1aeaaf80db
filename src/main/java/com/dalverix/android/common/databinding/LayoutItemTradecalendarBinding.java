/*
 * Binds the layout_item_tradecalendar layout, a FrameLayout root holding an ImageView and a
 * RecyclerView, into typed fields. inflate creates the root and passes it to bind. bind resolves
 * both children by id in order and throws a NullPointerException naming the first one that is
 * absent.
 */
package com.dalverix.android.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalverix.android.common.R;

public final class LayoutItemTradecalendarBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivBgWeek;

  @NonNull
  public final RecyclerView rvWeekdate;

  private LayoutItemTradecalendarBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivBgWeek,
      @NonNull RecyclerView rvWeekdate) {
    this.rootView = rootView;
    this.ivBgWeek = ivBgWeek;
    this.rvWeekdate = rvWeekdate;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemTradecalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemTradecalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout params; with attach false it returns the inflated
    // root, which bind requires. The view is added to parent afterwards only on request.
    View root = inflater.inflate(R.layout.layout_item_tradecalendar, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemTradecalendarBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // iv_bg_week is checked first, so if both children are missing the error reports iv_bg_week
      // alone.
      id = R.id.iv_bg_week;
      ImageView ivBgWeek = ViewBindings.findChildViewById(rootView, id);
      if (ivBgWeek == null) {
        break missingId;
      }

      id = R.id.rv_weekdate;
      RecyclerView rvWeekdate = ViewBindings.findChildViewById(rootView, id);
      if (rvWeekdate == null) {
        break missingId;
      }

      // The root cast happens only after both lookups succeed. A root of the wrong type that also
      // lacks a child therefore fails with the missing-id error rather than a ClassCastException.
      return new LayoutItemTradecalendarBinding((FrameLayout) rootView, ivBgWeek, rvWeekdate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
