/*
 * Binds the item_market_list layout, whose FrameLayout root holds twenty-one named children:
 * layouts, a plain View, an ImageView, and both AppCompat and plain text views. Both inflate
 * overloads build the tree and pass its root to bind. bind resolves every child by ID in
 * declaration order and hands them all to the private constructor in one call. Nothing is kept if
 * any lookup fails: bind throws a NullPointerException naming the first ID that returned null, so
 * every field of a returned binding is non-null.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalverix.android.common.R;

public final class ItemMarketListBinding implements ViewBinding {
  /**
   * The FrameLayout returned by getRoot(); it is the view bind was given, not a child found by ID.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flJianbian;

  /**
   * Declared as a plain View, so any view class with the ID line satisfies the lookup.
   */
  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout ll1;

  @NonNull
  public final LinearLayout llCode;

  /**
   * Typed LinearLayout; the lookup at R.id.rl_1 casts to that class, so the layout must declare a
   * LinearLayout there.
   */
  @NonNull
  public final LinearLayout rl1;

  @NonNull
  public final RelativeLayout rlOptionItemLeft;

  @NonNull
  public final LinearLayout spreadL;

  @NonNull
  public final AppCompatTextView spreadName;

  @NonNull
  public final AppCompatTextView tv1;

  @NonNull
  public final AppCompatTextView tv2;

  @NonNull
  public final AppCompatTextView tv21;

  @NonNull
  public final AppCompatTextView tv3;

  @NonNull
  public final AppCompatTextView tv31;

  @NonNull
  public final AppCompatTextView tv4;

  @NonNull
  public final AppCompatTextView tv41;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvDelay;

  @NonNull
  public final TextView tvFlag;

  @NonNull
  public final TextView tvFlag2;

  @NonNull
  public final TextView tvFlag3;

  @NonNull
  public final ImageView zhedie;

  /**
   * Private: instances come only from bind, which supplies every argument after all lookups
   * succeed; the argument order must match the return statement in bind.
   */
  private ItemMarketListBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flJianbian,
      @NonNull View line, @NonNull LinearLayout ll1, @NonNull LinearLayout llCode,
      @NonNull LinearLayout rl1, @NonNull RelativeLayout rlOptionItemLeft,
      @NonNull LinearLayout spreadL, @NonNull AppCompatTextView spreadName,
      @NonNull AppCompatTextView tv1, @NonNull AppCompatTextView tv2,
      @NonNull AppCompatTextView tv21, @NonNull AppCompatTextView tv3,
      @NonNull AppCompatTextView tv31, @NonNull AppCompatTextView tv4,
      @NonNull AppCompatTextView tv41, @NonNull TextView tvCode, @NonNull TextView tvDelay,
      @NonNull TextView tvFlag, @NonNull TextView tvFlag2, @NonNull TextView tvFlag3,
      @NonNull ImageView zhedie) {
    this.rootView = rootView;
    this.flJianbian = flJianbian;
    this.line = line;
    this.ll1 = ll1;
    this.llCode = llCode;
    this.rl1 = rl1;
    this.rlOptionItemLeft = rlOptionItemLeft;
    this.spreadL = spreadL;
    this.spreadName = spreadName;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv21 = tv21;
    this.tv3 = tv3;
    this.tv31 = tv31;
    this.tv4 = tv4;
    this.tv41 = tv41;
    this.tvCode = tvCode;
    this.tvDelay = tvDelay;
    this.tvFlag = tvFlag;
    this.tvFlag2 = tvFlag2;
    this.tvFlag3 = tvFlag3;
    this.zhedie = zhedie;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMarketListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root's layout attributes unapplied until the caller
    // adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMarketListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater returns the item root itself; when attachToParent is
    // true the view is added here instead, and parent must then be non-null.
    View root = inflater.inflate(R.layout.item_market_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMarketListBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress; because each step overwrites it before searching, it
    // names the failing view after a break.
    int id;
    missingId: {
      // Lookups run in declaration order, fl_jianbian first and zhedie last; for example, if only
      // tv_delay and zhedie are absent, the message names tv_delay because the block stops at the
      // first null.
      id = R.id.fl_jianbian;
      FrameLayout flJianbian = ViewBindings.findChildViewById(rootView, id);
      if (flJianbian == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.ll_1;
      LinearLayout ll1 = ViewBindings.findChildViewById(rootView, id);
      if (ll1 == null) {
        break missingId;
      }

      id = R.id.ll_code;
      LinearLayout llCode = ViewBindings.findChildViewById(rootView, id);
      if (llCode == null) {
        break missingId;
      }

      id = R.id.rl_1;
      LinearLayout rl1 = ViewBindings.findChildViewById(rootView, id);
      if (rl1 == null) {
        break missingId;
      }

      id = R.id.rl_option_item_left;
      RelativeLayout rlOptionItemLeft = ViewBindings.findChildViewById(rootView, id);
      if (rlOptionItemLeft == null) {
        break missingId;
      }

      id = R.id.spreadL;
      LinearLayout spreadL = ViewBindings.findChildViewById(rootView, id);
      if (spreadL == null) {
        break missingId;
      }

      id = R.id.spreadName;
      // Each result is cast to the variable's type on assignment, so a view of the wrong class,
      // such as a plain TextView at spreadName, throws ClassCastException instead of reporting a
      // missing ID.
      AppCompatTextView spreadName = ViewBindings.findChildViewById(rootView, id);
      if (spreadName == null) {
        break missingId;
      }

      id = R.id.tv_1;
      AppCompatTextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv_2;
      AppCompatTextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv_21;
      AppCompatTextView tv21 = ViewBindings.findChildViewById(rootView, id);
      if (tv21 == null) {
        break missingId;
      }

      id = R.id.tv_3;
      AppCompatTextView tv3 = ViewBindings.findChildViewById(rootView, id);
      if (tv3 == null) {
        break missingId;
      }

      id = R.id.tv_31;
      AppCompatTextView tv31 = ViewBindings.findChildViewById(rootView, id);
      if (tv31 == null) {
        break missingId;
      }

      id = R.id.tv_4;
      AppCompatTextView tv4 = ViewBindings.findChildViewById(rootView, id);
      if (tv4 == null) {
        break missingId;
      }

      id = R.id.tv_41;
      AppCompatTextView tv41 = ViewBindings.findChildViewById(rootView, id);
      if (tv41 == null) {
        break missingId;
      }

      id = R.id.tv_code;
      TextView tvCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCode == null) {
        break missingId;
      }

      id = R.id.tv_delay;
      TextView tvDelay = ViewBindings.findChildViewById(rootView, id);
      if (tvDelay == null) {
        break missingId;
      }

      id = R.id.tv_flag;
      TextView tvFlag = ViewBindings.findChildViewById(rootView, id);
      if (tvFlag == null) {
        break missingId;
      }

      id = R.id.tv_flag2;
      TextView tvFlag2 = ViewBindings.findChildViewById(rootView, id);
      if (tvFlag2 == null) {
        break missingId;
      }

      id = R.id.tv_flag3;
      TextView tvFlag3 = ViewBindings.findChildViewById(rootView, id);
      if (tvFlag3 == null) {
        break missingId;
      }

      id = R.id.zhedie;
      ImageView zhedie = ViewBindings.findChildViewById(rootView, id);
      if (zhedie == null) {
        break missingId;
      }

      // Reached only when all twenty-one lookups succeeded; the cast requires the layout's root to
      // be a FrameLayout.
      return new ItemMarketListBinding((FrameLayout) rootView, flJianbian, line, ll1, llCode, rl1,
          rlOptionItemLeft, spreadL, spreadName, tv1, tv2, tv21, tv3, tv31, tv4, tv41, tvCode,
          tvDelay, tvFlag, tvFlag2, tvFlag3, zhedie);
    }
    // The numeric ID is turned into its full resource name so the message identifies the view;
    // getResourceName throws Resources.NotFoundException if the ID is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
