/*
 * Binds layout_option_connectedlist into typed fields: a LinearLayout root with twenty-one
 * required children. These are two SyncHorizontalScrollView instances, four ImageViews, five
 * LinearLayouts, three RecyclerViews, two TextViews and five included layouts held as LineHBinding
 * or LineVBinding. Callers get an instance from inflate, which creates the view tree and passes
 * its root to bind, or by calling bind on a root they already have. bind resolves the ids one
 * after another in a fixed order and builds each nested line binding right after its view is
 * found. It stops at the first missing id by throwing a NullPointerException that carries that
 * id's resource name. The private constructor only stores what bind found, so every public field
 * of an instance is non-null.
 */
package com.dalverix.android.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalverix.android.common.R;
import com.dalverix.android.common.view.SyncHorizontalScrollView;

public final class LayoutOptionConnectedlistBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as the project's SyncHorizontalScrollView, so the views under hsv_content_middle and
   * hsv_title_middle must be of that class or bind throws ClassCastException.
   */
  @NonNull
  public final SyncHorizontalScrollView hsvContentMiddle;

  @NonNull
  public final SyncHorizontalScrollView hsvTitleMiddle;

  @NonNull
  public final ImageView ivAlertLeft;

  @NonNull
  public final ImageView ivAlertRight;

  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final ImageView ivRight;

  /**
   * Each of the five LinearLayout fields is found by its own id; none of them is the root itself.
   */
  @NonNull
  public final LinearLayout llLeft;

  @NonNull
  public final LinearLayout llRight;

  @NonNull
  public final LinearLayout llTitleLeft;

  @NonNull
  public final LinearLayout llTitleMiddle;

  @NonNull
  public final LinearLayout llTitleRight;

  /**
   * The five line fields mix types: optionLeftLine1, optionMiddleLine and optionRightLine2 are
   * LineHBinding, while optionLeftLine2 and optionRightLine1 are LineVBinding. Changing one needs
   * matching edits in the constructor and in bind.
   */
  @NonNull
  public final LineHBinding optionLeftLine1;

  @NonNull
  public final LineVBinding optionLeftLine2;

  @NonNull
  public final LineHBinding optionMiddleLine;

  @NonNull
  public final LineVBinding optionRightLine1;

  @NonNull
  public final LineHBinding optionRightLine2;

  /**
   * The binding only stores these three RecyclerViews; any adapter or layout manager has to be set
   * by the caller.
   */
  @NonNull
  public final RecyclerView rvContentLeft;

  @NonNull
  public final RecyclerView rvContentMiddle;

  @NonNull
  public final RecyclerView rvContentRight;

  @NonNull
  public final TextView tvTitleLeft;

  @NonNull
  public final TextView tvTitleRight;

  /**
   * Parameters follow field order. Many share a type, for example five LinearLayouts and three
   * RecyclerViews, so swapping two arguments in bind would still compile but assign the wrong
   * views.
   */
  private LayoutOptionConnectedlistBinding(@NonNull LinearLayout rootView,
      @NonNull SyncHorizontalScrollView hsvContentMiddle,
      @NonNull SyncHorizontalScrollView hsvTitleMiddle, @NonNull ImageView ivAlertLeft,
      @NonNull ImageView ivAlertRight, @NonNull ImageView ivLeft, @NonNull ImageView ivRight,
      @NonNull LinearLayout llLeft, @NonNull LinearLayout llRight,
      @NonNull LinearLayout llTitleLeft, @NonNull LinearLayout llTitleMiddle,
      @NonNull LinearLayout llTitleRight, @NonNull LineHBinding optionLeftLine1,
      @NonNull LineVBinding optionLeftLine2, @NonNull LineHBinding optionMiddleLine,
      @NonNull LineVBinding optionRightLine1, @NonNull LineHBinding optionRightLine2,
      @NonNull RecyclerView rvContentLeft, @NonNull RecyclerView rvContentMiddle,
      @NonNull RecyclerView rvContentRight, @NonNull TextView tvTitleLeft,
      @NonNull TextView tvTitleRight) {
    this.rootView = rootView;
    this.hsvContentMiddle = hsvContentMiddle;
    this.hsvTitleMiddle = hsvTitleMiddle;
    this.ivAlertLeft = ivAlertLeft;
    this.ivAlertRight = ivAlertRight;
    this.ivLeft = ivLeft;
    this.ivRight = ivRight;
    this.llLeft = llLeft;
    this.llRight = llRight;
    this.llTitleLeft = llTitleLeft;
    this.llTitleMiddle = llTitleMiddle;
    this.llTitleRight = llTitleRight;
    this.optionLeftLine1 = optionLeftLine1;
    this.optionLeftLine2 = optionLeftLine2;
    this.optionMiddleLine = optionMiddleLine;
    this.optionRightLine1 = optionRightLine1;
    this.optionRightLine2 = optionRightLine2;
    this.rvContentLeft = rvContentLeft;
    this.rvContentMiddle = rvContentMiddle;
    this.rvContentRight = rvContentRight;
    this.tvTitleLeft = tvTitleLeft;
    this.tvTitleRight = tvTitleRight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout that was passed to bind, cast to its concrete type.
    return rootView;
  }

  @NonNull
  public static LayoutOptionConnectedlistBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is returned detached, with no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOptionConnectedlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params. With attach false the inflater returns the inflated
    // root, which bind needs, and attaching happens in the branch below.
    View root = inflater.inflate(R.layout.layout_option_connectedlist, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOptionConnectedlistBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.hsv_content_middle;
      // findChildViewById returns a generic type, so this assignment performs a cast. It throws
      // ClassCastException if the view under this id is of another class; the same holds for every
      // typed lookup below.
      SyncHorizontalScrollView hsvContentMiddle = ViewBindings.findChildViewById(rootView, id);
      if (hsvContentMiddle == null) {
        break missingId;
      }

      id = R.id.hsv_title_middle;
      SyncHorizontalScrollView hsvTitleMiddle = ViewBindings.findChildViewById(rootView, id);
      if (hsvTitleMiddle == null) {
        break missingId;
      }

      id = R.id.iv_alert_left;
      ImageView ivAlertLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivAlertLeft == null) {
        break missingId;
      }

      id = R.id.iv_alert_right;
      ImageView ivAlertRight = ViewBindings.findChildViewById(rootView, id);
      if (ivAlertRight == null) {
        break missingId;
      }

      id = R.id.iv_left;
      ImageView ivLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivLeft == null) {
        break missingId;
      }

      id = R.id.iv_right;
      ImageView ivRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.ll_left;
      LinearLayout llLeft = ViewBindings.findChildViewById(rootView, id);
      if (llLeft == null) {
        break missingId;
      }

      id = R.id.ll_right;
      LinearLayout llRight = ViewBindings.findChildViewById(rootView, id);
      if (llRight == null) {
        break missingId;
      }

      id = R.id.ll_title_left;
      LinearLayout llTitleLeft = ViewBindings.findChildViewById(rootView, id);
      if (llTitleLeft == null) {
        break missingId;
      }

      id = R.id.ll_title_middle;
      LinearLayout llTitleMiddle = ViewBindings.findChildViewById(rootView, id);
      if (llTitleMiddle == null) {
        break missingId;
      }

      id = R.id.ll_title_right;
      LinearLayout llTitleRight = ViewBindings.findChildViewById(rootView, id);
      if (llTitleRight == null) {
        break missingId;
      }

      // Included layouts are looked up as plain View and then handed to the nested binding's bind.
      id = R.id.option_left_line1;
      View optionLeftLine1 = ViewBindings.findChildViewById(rootView, id);
      if (optionLeftLine1 == null) {
        break missingId;
      }
      // The nested binding is created before the next id is looked up, so lookup order and binding
      // order stay the same.
      LineHBinding binding_optionLeftLine1 = LineHBinding.bind(optionLeftLine1);

      id = R.id.option_left_line2;
      View optionLeftLine2 = ViewBindings.findChildViewById(rootView, id);
      if (optionLeftLine2 == null) {
        break missingId;
      }
      // optionLeftLine2 uses LineVBinding, unlike optionLeftLine1 just above.
      LineVBinding binding_optionLeftLine2 = LineVBinding.bind(optionLeftLine2);

      id = R.id.option_middle_line;
      View optionMiddleLine = ViewBindings.findChildViewById(rootView, id);
      if (optionMiddleLine == null) {
        break missingId;
      }
      LineHBinding binding_optionMiddleLine = LineHBinding.bind(optionMiddleLine);

      id = R.id.option_right_line1;
      View optionRightLine1 = ViewBindings.findChildViewById(rootView, id);
      if (optionRightLine1 == null) {
        break missingId;
      }
      LineVBinding binding_optionRightLine1 = LineVBinding.bind(optionRightLine1);

      id = R.id.option_right_line2;
      View optionRightLine2 = ViewBindings.findChildViewById(rootView, id);
      if (optionRightLine2 == null) {
        break missingId;
      }
      LineHBinding binding_optionRightLine2 = LineHBinding.bind(optionRightLine2);

      // The three RecyclerViews are checked last but one group, after all five included layouts
      // have already been bound.
      id = R.id.rv_content_left;
      RecyclerView rvContentLeft = ViewBindings.findChildViewById(rootView, id);
      if (rvContentLeft == null) {
        break missingId;
      }

      id = R.id.rv_content_middle;
      RecyclerView rvContentMiddle = ViewBindings.findChildViewById(rootView, id);
      if (rvContentMiddle == null) {
        break missingId;
      }

      id = R.id.rv_content_right;
      RecyclerView rvContentRight = ViewBindings.findChildViewById(rootView, id);
      if (rvContentRight == null) {
        break missingId;
      }

      id = R.id.tv_title_left;
      TextView tvTitleLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleLeft == null) {
        break missingId;
      }

      id = R.id.tv_title_right;
      TextView tvTitleRight = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleRight == null) {
        break missingId;
      }

      // The root cast runs only after all twenty-one lookups succeed. A root of the wrong type
      // that also lacks a child therefore reports the missing id, not a ClassCastException.
      return new LayoutOptionConnectedlistBinding((LinearLayout) rootView, hsvContentMiddle,
          hsvTitleMiddle, ivAlertLeft, ivAlertRight, ivLeft, ivRight, llLeft, llRight, llTitleLeft,
          llTitleMiddle, llTitleRight, binding_optionLeftLine1, binding_optionLeftLine2,
          binding_optionMiddleLine, binding_optionRightLine1, binding_optionRightLine2,
          rvContentLeft, rvContentMiddle, rvContentRight, tvTitleLeft, tvTitleRight);
    }
    // Lookups run from hsv_content_middle to tv_title_right. For example, if ll_title_middle and
    // rv_content_left are both missing, the message names only ll_title_middle, because the block
    // is left at the first failure and later ids are never tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
