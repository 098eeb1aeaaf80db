/*
 * Holds direct references to the thirteen named child views of the activity_intelligent_expin
 * layout, so callers can use them without repeated lookups. Both inflate overloads build the view
 * tree and pass its root to bind. bind finds every required child by ID and throws a
 * NullPointerException naming the first one it cannot find. When all are found, bind passes them
 * to the private constructor, so every final field is set once and is never null.
 */
package com.drateren.newmtrader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drateren.newmtrader.R;

public final class ActivityIntelligentExpinBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView bottomList;

  @NonNull
  public final ImageView imageView6;

  @NonNull
  public final ImageView ivActionbarLeft;

  @NonNull
  public final ImageView ivActionbarRight;

  @NonNull
  public final ImageView ivActionbarRight2;

  @NonNull
  public final ConstraintLayout linearLayout4;

  @NonNull
  public final RecyclerView reBottom;

  @NonNull
  public final RelativeLayout rlActionbar;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView tvActionbarClose;

  @NonNull
  public final TextView tvActionbarTitle;

  private ActivityIntelligentExpinBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView bottomList, @NonNull ImageView imageView6,
      @NonNull ImageView ivActionbarLeft, @NonNull ImageView ivActionbarRight,
      @NonNull ImageView ivActionbarRight2, @NonNull ConstraintLayout linearLayout4,
      @NonNull RecyclerView reBottom, @NonNull RelativeLayout rlActionbar,
      @NonNull TextView textView3, @NonNull TextView textView4, @NonNull TextView textView5,
      @NonNull TextView tvActionbarClose, @NonNull TextView tvActionbarTitle) {
    this.rootView = rootView;
    this.bottomList = bottomList;
    this.imageView6 = imageView6;
    this.ivActionbarLeft = ivActionbarLeft;
    this.ivActionbarRight = ivActionbarRight;
    this.ivActionbarRight2 = ivActionbarRight2;
    this.linearLayout4 = linearLayout4;
    this.reBottom = reBottom;
    this.rlActionbar = rlActionbar;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.tvActionbarClose = tvActionbarClose;
    this.tvActionbarTitle = tvActionbarTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // The return type is narrowed from View to ConstraintLayout, so callers get the concrete root
    // type without casting.
    return rootView;
  }

  @NonNull
  public static ActivityIntelligentExpinBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIntelligentExpinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false. The parent, if given, only supplies layout params
    // for the root, and the inflater returns the layout root rather than the parent. Attaching is
    // done by hand below.
    View root = inflater.inflate(R.layout.activity_intelligent_expin, parent, false);
    if (attachToParent) {
      // Passing attachToParent true requires a non-null parent, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIntelligentExpinBinding bind(@NonNull View rootView) {
    // Assigned before each lookup, so when a lookup fails and control breaks out of the block it
    // still holds the ID that was not found.
    int id;
    // Any break skips the return at the end of the block and falls through to the error path.
    // Checks run in the listed order, so only the first missing view is reported. Example: if only
    // re_bottom is absent, the six lookups before it succeed, id is R.id.re_bottom at the break,
    // and the message ends in a name of the form package:id/re_bottom.
    missingId: {
      id = R.id.bottom_list;
      RecyclerView bottomList = ViewBindings.findChildViewById(rootView, id);
      if (bottomList == null) {
        break missingId;
      }

      id = R.id.imageView6;
      ImageView imageView6 = ViewBindings.findChildViewById(rootView, id);
      if (imageView6 == null) {
        break missingId;
      }

      id = R.id.iv_actionbar_left;
      ImageView ivActionbarLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivActionbarLeft == null) {
        break missingId;
      }

      id = R.id.iv_actionbar_right;
      ImageView ivActionbarRight = ViewBindings.findChildViewById(rootView, id);
      if (ivActionbarRight == null) {
        break missingId;
      }

      id = R.id.iv_actionbar_right2;
      ImageView ivActionbarRight2 = ViewBindings.findChildViewById(rootView, id);
      if (ivActionbarRight2 == null) {
        break missingId;
      }

      id = R.id.linearLayout4;
      ConstraintLayout linearLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout4 == null) {
        break missingId;
      }

      id = R.id.re_bottom;
      RecyclerView reBottom = ViewBindings.findChildViewById(rootView, id);
      if (reBottom == null) {
        break missingId;
      }

      id = R.id.rl_actionbar;
      RelativeLayout rlActionbar = ViewBindings.findChildViewById(rootView, id);
      if (rlActionbar == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.tv_actionbar_close;
      TextView tvActionbarClose = ViewBindings.findChildViewById(rootView, id);
      if (tvActionbarClose == null) {
        break missingId;
      }

      id = R.id.tv_actionbar_title;
      TextView tvActionbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvActionbarTitle == null) {
        break missingId;
      }

      // Assumes rootView is the top of this layout. A root of any other type throws
      // ClassCastException here even when every child was found.
      return new ActivityIntelligentExpinBinding((ConstraintLayout) rootView, bottomList,
          imageView6, ivActionbarLeft, ivActionbarRight, ivActionbarRight2, linearLayout4,
          reBottom, rlActionbar, textView3, textView4, textView5, tvActionbarClose,
          tvActionbarTitle);
    }
    // Turns the numeric ID into its readable package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
