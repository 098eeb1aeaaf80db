/*
 * Binds the app_activity_account_money_detail_table_item layout, whose root is a ConstraintLayout,
 * to a horizontal scroll view, an icon, a title text and their containers. inflate creates the
 * tree, and bind resolves the children by ID, throwing a NullPointerException that names the first
 * missing one.
 */
package com.drateren.newmtrader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalverix.android.common.view.ListenedHorizontalScrollView;
import com.drateren.newmtrader.R;

public final class AppActivityAccountMoneyDetailTableItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView: bind fills it by casting the root, not by an ID lookup.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ListenedHorizontalScrollView horizontalScrollView;

  @NonNull
  public final ImageView ivAbout;

  @NonNull
  public final LinearLayout llHorizontalTitleHolder;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final TextView tvTitle;

  private AppActivityAccountMoneyDetailTableItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRoot, @NonNull ListenedHorizontalScrollView horizontalScrollView,
      @NonNull ImageView ivAbout, @NonNull LinearLayout llHorizontalTitleHolder,
      @NonNull RelativeLayout rlTitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.horizontalScrollView = horizontalScrollView;
    this.ivAbout = ivAbout;
    this.llHorizontalTitleHolder = llHorizontalTitleHolder;
    this.rlTitle = rlTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppActivityAccountMoneyDetailTableItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppActivityAccountMoneyDetailTableItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater derive layout params for the root without
    // attaching it. Attaching, when requested, is the explicit addView below, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.app_activity_account_money_detail_table_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppActivityAccountMoneyDetailTableItemBinding bind(@NonNull View rootView) {
    // Holds the ID being searched for, so the code after the block can name whichever lookup
    // failed.
    int id;
    missingId: {
      // The root cast comes before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException before any missing-ID check is made.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      id = R.id.horizontalScrollView;
      // A view under this ID that is not a ListenedHorizontalScrollView fails with
      // ClassCastException at this assignment, since the lookup's return type is inferred from the
      // variable.
      ListenedHorizontalScrollView horizontalScrollView = ViewBindings.findChildViewById(rootView, id);
      if (horizontalScrollView == null) {
        break missingId;
      }

      id = R.id.ivAbout;
      ImageView ivAbout = ViewBindings.findChildViewById(rootView, id);
      if (ivAbout == null) {
        break missingId;
      }

      id = R.id.llHorizontalTitleHolder;
      LinearLayout llHorizontalTitleHolder = ViewBindings.findChildViewById(rootView, id);
      if (llHorizontalTitleHolder == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all five child lookups succeed, and clRoot and the root argument are
      // the same view.
      return new AppActivityAccountMoneyDetailTableItemBinding((ConstraintLayout) rootView, clRoot,
          horizontalScrollView, ivAbout, llHorizontalTitleHolder, rlTitle, tvTitle);
    }
    // The message names the ID held in id at the break. For example, a missing ivAbout gives a
    // name ending in ":id/ivAbout".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
