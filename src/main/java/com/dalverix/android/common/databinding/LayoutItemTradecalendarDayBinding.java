/*
 * Gives typed access to the layout_item_tradecalendar_day views: a FrameLayout root with one
 * ImageView and one TextView. inflate builds the view tree and delegates to bind. bind finds both
 * children by id before it calls the private constructor, so an instance never holds a null child
 * field.
 */
package com.dalverix.android.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalverix.android.common.R;

public final class LayoutItemTradecalendarDayBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivDay;

  @NonNull
  public final TextView tvDay;

  private LayoutItemTradecalendarDayBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivDay, @NonNull TextView tvDay) {
    this.rootView = rootView;
    this.ivDay = ivDay;
    this.tvDay = tvDay;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemTradecalendarDayBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the returned root is detached and has no container-derived layout params
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemTradecalendarDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the branch below so that inflate returns the inflated root rather than
    // parent, which is what bind expects.
    View root = inflater.inflate(R.layout.layout_item_tradecalendar_day, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemTradecalendarDayBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.iv_day;
      ImageView ivDay = ViewBindings.findChildViewById(rootView, id);
      if (ivDay == null) {
        break missingId;
      }

      // Reached only once iv_day was found, so a missing tv_day is reported under its own id.
      id = R.id.tv_day;
      TextView tvDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDay == null) {
        break missingId;
      }

      // ClassCastException if the root is not a FrameLayout, raised only after both lookups
      // succeed.
      return new LayoutItemTradecalendarDayBinding((FrameLayout) rootView, ivDay, tvDay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
