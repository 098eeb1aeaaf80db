/*
 * Holds typed references to the views of the view_switcher_layout resource so callers can reach
 * them without repeated id lookups. Both inflate overloads build the view tree and hand its root
 * to bind. bind finds ten required children by id in a fixed order and calls the private
 * constructor only once every one is found. A missing child aborts with an exception that names
 * its id. All fields are final and set once, so an instance keeps pointing at the tree it was
 * bound to.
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

public final class ViewSwitcherLayoutBinding implements ViewBinding {
  /**
   * Root of the bound tree, exposed through getRoot; bind casts the supplied view to LinearLayout,
   * so the layout's top element must be one.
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
   * The right section holds two ImageView arrows, while the left and three sections hold one each.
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
   * Private so instances come only from bind, after every view has been found non-null; the
   * constructor itself stores the references without checking them.
   */
  private ViewSwitcherLayoutBinding(@NonNull LinearLayout rootView,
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
  public static ViewSwitcherLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes from the XML are not resolved against any
    // container and nothing is attached, so the caller must add getRoot() to a parent itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSwitcherLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here and the view is added by hand afterwards, so bind receives the
    // layout's own root rather than the parent that LayoutInflater returns when it attaches;
    // parent is still passed so layout params are generated for it. attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.view_switcher_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSwitcherLayoutBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so that after a break it still holds the id of the
    // lookup that failed, which the error message then names.
    int id;
    missingId: {
      // Lookups run in this order and the first absent view ends the search; if
      // view_switcher_left_layout_tv and view_switcher_three_layout were both missing, only the
      // former would be reported.
      id = R.id.view_switcher_left_layout;
      // The generic result is assigned to RelativeLayout, so a view with this id but of another
      // type fails with ClassCastException instead of the missing-view error.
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

      // Reached only when all ten lookups returned a view; the cast throws ClassCastException if
      // the root passed in is not a LinearLayout.
      return new ViewSwitcherLayoutBinding((LinearLayout) rootView, viewSwitcherLeftLayout,
          viewSwitcherLeftLayoutArrow, viewSwitcherLeftLayoutTv, viewSwitcherRightLayout,
          viewSwitcherRightLayoutArrow, viewSwitcherRightLayoutArrowRight, viewSwitcherRightLayoutTv,
          viewSwitcherThreeLayout, viewSwitcherThreeLayoutArrow, viewSwitcherThreeLayoutTv);
    }
    // Only the failure path gets here; getResourceName turns the numeric id into a package:id/name
    // string so the exception shows which view is absent, and callers never receive a partly
    // filled binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
