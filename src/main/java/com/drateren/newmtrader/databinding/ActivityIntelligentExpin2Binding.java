/*
 * Binds the activity_intelligent_expin2 layout, rooted at a ConstraintLayout, to 25 typed
 * references: eleven ImageView, ten TextView, three Space and one RelativeLayout. The inflate
 * overloads build the tree and pass its root to bind. bind checks each id in string order of field
 * name and, at the first absent one, turns the id into its resource name for the exception
 * message. Every view, including the ones named with actionbar, is found by searching from the
 * root, so all of them appear here as flat fields rather than through a nested binding.
 */
package com.drateren.newmtrader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drateren.newmtrader.R;

public final class ActivityIntelligentExpin2Binding implements ViewBinding {
  /**
   * The root passed to bind and returned by getRoot; it is only cast, never looked up by id.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final ImageView imageView5;

  @NonNull
  public final ImageView imageView6;

  @NonNull
  public final ImageView imageView7;

  @NonNull
  public final ImageView ivActionbarLeft;

  @NonNull
  public final ImageView ivActionbarRight;

  @NonNull
  public final ImageView ivActionbarRight2;

  /**
   * Space draws nothing, so this field and the other Space fields are useful only for layout
   * changes such as size or visibility.
   */
  @NonNull
  public final Space marginSpacer;

  @NonNull
  public final Space marginSpacer1;

  @NonNull
  public final ImageView pic2;

  @NonNull
  public final ImageView pic3;

  @NonNull
  public final ImageView pic4;

  /**
   * Looked up from the root like every other field; the image and text fields named with actionbar
   * are not found through this one.
   */
  @NonNull
  public final RelativeLayout rlActionbar;

  @NonNull
  public final Space space;

  /**
   * Fields are declared in string order, so textView10 to textView13 come before textView6 to
   * textView9 here, in the constructor and in bind.
   */
  @NonNull
  public final TextView textView10;

  @NonNull
  public final TextView textView11;

  @NonNull
  public final TextView textView12;

  @NonNull
  public final TextView textView13;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final TextView textView9;

  @NonNull
  public final TextView tvActionbarClose;

  @NonNull
  public final TextView tvActionbarTitle;

  /**
   * Takes the root plus 25 views in field order. Several neighbouring parameters share a type, so
   * swapping two arguments would still compile and would store views under the wrong names.
   */
  private ActivityIntelligentExpin2Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageView3, @NonNull ImageView imageView4, @NonNull ImageView imageView5,
      @NonNull ImageView imageView6, @NonNull ImageView imageView7,
      @NonNull ImageView ivActionbarLeft, @NonNull ImageView ivActionbarRight,
      @NonNull ImageView ivActionbarRight2, @NonNull Space marginSpacer,
      @NonNull Space marginSpacer1, @NonNull ImageView pic2, @NonNull ImageView pic3,
      @NonNull ImageView pic4, @NonNull RelativeLayout rlActionbar, @NonNull Space space,
      @NonNull TextView textView10, @NonNull TextView textView11, @NonNull TextView textView12,
      @NonNull TextView textView13, @NonNull TextView textView6, @NonNull TextView textView7,
      @NonNull TextView textView8, @NonNull TextView textView9, @NonNull TextView tvActionbarClose,
      @NonNull TextView tvActionbarTitle) {
    this.rootView = rootView;
    this.imageView3 = imageView3;
    this.imageView4 = imageView4;
    this.imageView5 = imageView5;
    this.imageView6 = imageView6;
    this.imageView7 = imageView7;
    this.ivActionbarLeft = ivActionbarLeft;
    this.ivActionbarRight = ivActionbarRight;
    this.ivActionbarRight2 = ivActionbarRight2;
    this.marginSpacer = marginSpacer;
    this.marginSpacer1 = marginSpacer1;
    this.pic2 = pic2;
    this.pic3 = pic3;
    this.pic4 = pic4;
    this.rlActionbar = rlActionbar;
    this.space = space;
    this.textView10 = textView10;
    this.textView11 = textView11;
    this.textView12 = textView12;
    this.textView13 = textView13;
    this.textView6 = textView6;
    this.textView7 = textView7;
    this.textView8 = textView8;
    this.textView9 = textView9;
    this.tvActionbarClose = tvActionbarClose;
    this.tvActionbarTitle = tvActionbarTitle;
  }

  /**
   * Returns ConstraintLayout rather than View, so callers can use constraint-specific API without
   * a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIntelligentExpin2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent gives the root no container layout params and leaves it unattached
    // until the caller adds getRoot().
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIntelligentExpin2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attach, so the inflater only reads layout params from parent. The
    // add below runs only when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_intelligent_expin2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Runs 25 lookups in field order; each null ends the block at once, so later ids are never
   * looked up and only the first missing one is reported.
   */
  @NonNull
  public static ActivityIntelligentExpin2Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Setting id before each lookup is what lets the code after the block know which view was
      // absent.
      id = R.id.imageView3;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.imageView4;
      ImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
      if (imageView4 == null) {
        break missingId;
      }

      id = R.id.imageView5;
      ImageView imageView5 = ViewBindings.findChildViewById(rootView, id);
      if (imageView5 == null) {
        break missingId;
      }

      id = R.id.imageView6;
      ImageView imageView6 = ViewBindings.findChildViewById(rootView, id);
      if (imageView6 == null) {
        break missingId;
      }

      id = R.id.imageView7;
      ImageView imageView7 = ViewBindings.findChildViewById(rootView, id);
      if (imageView7 == null) {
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

      // Space fields are required like the others; a layout without marginSpacer fails bind even
      // though that view draws nothing.
      id = R.id.marginSpacer;
      Space marginSpacer = ViewBindings.findChildViewById(rootView, id);
      if (marginSpacer == null) {
        break missingId;
      }

      id = R.id.marginSpacer1;
      Space marginSpacer1 = ViewBindings.findChildViewById(rootView, id);
      if (marginSpacer1 == null) {
        break missingId;
      }

      id = R.id.pic2;
      ImageView pic2 = ViewBindings.findChildViewById(rootView, id);
      if (pic2 == null) {
        break missingId;
      }

      id = R.id.pic3;
      ImageView pic3 = ViewBindings.findChildViewById(rootView, id);
      if (pic3 == null) {
        break missingId;
      }

      id = R.id.pic4;
      ImageView pic4 = ViewBindings.findChildViewById(rootView, id);
      if (pic4 == null) {
        break missingId;
      }

      id = R.id.rl_actionbar;
      RelativeLayout rlActionbar = ViewBindings.findChildViewById(rootView, id);
      if (rlActionbar == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      // String order puts textView10 before textView6, so if both textView13 and textView6 are
      // missing, the message names textView13.
      id = R.id.textView10;
      TextView textView10 = ViewBindings.findChildViewById(rootView, id);
      if (textView10 == null) {
        break missingId;
      }

      id = R.id.textView11;
      TextView textView11 = ViewBindings.findChildViewById(rootView, id);
      if (textView11 == null) {
        break missingId;
      }

      id = R.id.textView12;
      TextView textView12 = ViewBindings.findChildViewById(rootView, id);
      if (textView12 == null) {
        break missingId;
      }

      id = R.id.textView13;
      TextView textView13 = ViewBindings.findChildViewById(rootView, id);
      if (textView13 == null) {
        break missingId;
      }

      id = R.id.textView6;
      TextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      id = R.id.textView7;
      TextView textView7 = ViewBindings.findChildViewById(rootView, id);
      if (textView7 == null) {
        break missingId;
      }

      id = R.id.textView8;
      TextView textView8 = ViewBindings.findChildViewById(rootView, id);
      if (textView8 == null) {
        break missingId;
      }

      id = R.id.textView9;
      TextView textView9 = ViewBindings.findChildViewById(rootView, id);
      if (textView9 == null) {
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

      // Reached only after all 25 views were found; the cast throws ClassCastException if the
      // layout root is not a ConstraintLayout.
      return new ActivityIntelligentExpin2Binding((ConstraintLayout) rootView, imageView3,
          imageView4, imageView5, imageView6, imageView7, ivActionbarLeft, ivActionbarRight,
          ivActionbarRight2, marginSpacer, marginSpacer1, pic2, pic3, pic4, rlActionbar, space,
          textView10, textView11, textView12, textView13, textView6, textView7, textView8, textView9,
          tvActionbarClose, tvActionbarTitle);
    }
    // getResourceName gives a name of the form package:id/entry. For example, if everything up to
    // tv_actionbar_close is found but tv_actionbar_title is absent, the message ends in
    // id/tv_actionbar_title.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so a layout missing any of these ids fails at bind time rather than
    // at the first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
