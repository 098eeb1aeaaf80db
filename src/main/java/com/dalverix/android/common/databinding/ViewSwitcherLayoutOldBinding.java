/*
 * Binds the view_switcher_layout_old resource in the same way as ViewSwitcherLayoutBinding:
 * inflate builds the tree, bind looks up the same ten id constants and constructs the binding only
 * when all are present. Because the ids are shared, the two layouts must keep matching ids and
 * view types for both bindings to work. A missing or absent child ends binding with an exception
 * naming the id.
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

public final class ViewSwitcherLayoutOldBinding implements ViewBinding {
  /**
   * Private root, returned by getRoot; it must be a LinearLayout because bind casts to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout viewSwitcherLeftLayout;

  @NonNull
  public final ImageView viewSwitcherLeftLayoutArrow;

  @NonNull
  public final TextView viewSwitcherLeftLayoutTv;

  @NonNull
  public final RelativeLayout viewSwitcherRightLayout;

  @NonNull
  public final ImageView viewSwitcherRightLayoutArrow;

  /**
   * Extra arrow image that only the right section has; the left and three sections each carry one
   * arrow.
   */
  @NonNull
  public final ImageView viewSwitcherRightLayoutArrowRight;

  @NonNull
  public final TextView viewSwitcherRightLayoutTv;

  @NonNull
  public final RelativeLayout viewSwitcherThreeLayout;

  @NonNull
  public final ImageView viewSwitcherThreeLayoutArrow;

  @NonNull
  public final TextView viewSwitcherThreeLayoutTv;

  /**
   * Only bind calls this, after every view has been found non-null; nothing is validated here.
   */
  private ViewSwitcherLayoutOldBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout viewSwitcherLeftLayout,
      @NonNull ImageView viewSwitcherLeftLayoutArrow, @NonNull TextView viewSwitcherLeftLayoutTv,
      @NonNull RelativeLayout viewSwitcherRightLayout,
      @NonNull ImageView viewSwitcherRightLayoutArrow,
      @NonNull ImageView viewSwitcherRightLayoutArrowRight,
      @NonNull TextView viewSwitcherRightLayoutTv, @NonNull RelativeLayout viewSwitcherThreeLayout,
      @NonNull ImageView viewSwitcherThreeLayoutArrow,
      @NonNull TextView viewSwitcherThreeLayoutTv) {
    this.rootView = rootView;
    this.viewSwitcherLeftLayout = viewSwitcherLeftLayout;
    this.viewSwitcherLeftLayoutArrow = viewSwitcherLeftLayoutArrow;
    this.viewSwitcherLeftLayoutTv = viewSwitcherLeftLayoutTv;
    this.viewSwitcherRightLayout = viewSwitcherRightLayout;
    this.viewSwitcherRightLayoutArrow = viewSwitcherRightLayoutArrow;
    this.viewSwitcherRightLayoutArrowRight = viewSwitcherRightLayoutArrowRight;
    this.viewSwitcherRightLayoutTv = viewSwitcherRightLayoutTv;
    this.viewSwitcherThreeLayout = viewSwitcherThreeLayout;
    this.viewSwitcherThreeLayoutArrow = viewSwitcherThreeLayoutArrow;
    this.viewSwitcherThreeLayoutTv = viewSwitcherThreeLayoutTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSwitcherLayoutOldBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no layout params are generated for the root and nothing is attached; the
    // caller places getRoot() in a container later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSwitcherLayoutOldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding by hand keeps root equal to the layout's own top
    // view, which bind needs; a true attachToParent with a null parent cannot be added.
    View root = inflater.inflate(R.layout.view_switcher_layout_old, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSwitcherLayoutOldBinding bind(@NonNull View rootView) {
    // Kept outside the labelled block so the id of the failed lookup survives the break and
    // reaches the error message.
    int id;
    missingId: {
      // The search stops at the first absent view in this fixed order, so only that one id is ever
      // reported even if later ones are also missing.
      id = R.id.view_switcher_left_layout;
      RelativeLayout viewSwitcherLeftLayout = ViewBindings.findChildViewById(rootView, id);
      if (viewSwitcherLeftLayout == null) {
        break missingId;
      }

      id = R.id.view_switcher_left_layout_arrow;
      ImageView viewSwitcherLeftLayoutArrow = ViewBindings.findChildViewById(rootView, id);
      if (viewSwitcherLeftLayoutArrow == null) {
        break missingId;
      }

      id = R.id.view_switcher_left_layout_tv;
      TextView viewSwitcherLeftLayoutTv = ViewBindings.findChildViewById(rootView, id);
      if (viewSwitcherLeftLayoutTv == null) {
        break missingId;
      }

      id = R.id.view_switcher_right_layout;
      RelativeLayout viewSwitcherRightLayout = ViewBindings.findChildViewById(rootView, id);
      if (viewSwitcherRightLayout == null) {
        break missingId;
      }

      id = R.id.view_switcher_right_layout_arrow;
      ImageView viewSwitcherRightLayoutArrow = ViewBindings.findChildViewById(rootView, id);
      if (viewSwitcherRightLayoutArrow == null) {
        break missingId;
      }

      id = R.id.view_switcher_right_layout_arrow_right;
      // The declared type chooses the generic return type, so a view found under this id that is
      // not an ImageView causes ClassCastException rather than the missing-view exception.
      ImageView viewSwitcherRightLayoutArrowRight = ViewBindings.findChildViewById(rootView, id);
      if (viewSwitcherRightLayoutArrowRight == null) {
        break missingId;
      }

      id = R.id.view_switcher_right_layout_tv;
      TextView viewSwitcherRightLayoutTv = ViewBindings.findChildViewById(rootView, id);
      if (viewSwitcherRightLayoutTv == null) {
        break missingId;
      }

      id = R.id.view_switcher_three_layout;
      RelativeLayout viewSwitcherThreeLayout = ViewBindings.findChildViewById(rootView, id);
      if (viewSwitcherThreeLayout == null) {
        break missingId;
      }

      id = R.id.view_switcher_three_layout_arrow;
      ImageView viewSwitcherThreeLayoutArrow = ViewBindings.findChildViewById(rootView, id);
      if (viewSwitcherThreeLayoutArrow == null) {
        break missingId;
      }

      id = R.id.view_switcher_three_layout_tv;
      TextView viewSwitcherThreeLayoutTv = ViewBindings.findChildViewById(rootView, id);
      if (viewSwitcherThreeLayoutTv == null) {
        break missingId;
      }

      // Runs only after all ten lookups succeeded; the root cast fails with ClassCastException if
      // the view handed to bind is not a LinearLayout.
      return new ViewSwitcherLayoutOldBinding((LinearLayout) rootView, viewSwitcherLeftLayout,
          viewSwitcherLeftLayoutArrow, viewSwitcherLeftLayoutTv, viewSwitcherRightLayout,
          viewSwitcherRightLayoutArrow, viewSwitcherRightLayoutArrowRight, viewSwitcherRightLayoutTv,
          viewSwitcherThreeLayout, viewSwitcherThreeLayoutArrow, viewSwitcherThreeLayoutTv);
    }
    // Resolved only when a lookup failed, converting the numeric id into its package:id/name form
    // for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
