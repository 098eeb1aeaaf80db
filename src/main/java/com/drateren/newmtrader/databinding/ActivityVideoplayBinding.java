/*
 * Holds typed references to the six child views of the activity_videoplay layout under its
 * LinearLayout root: an ImageView, a plain View, a nested LinearLayout, a ProgressBar, a
 * RelativeLayout and a VideoView. inflate builds the layout and passes its root to bind. bind
 * resolves each child by id and returns a new instance only when all six are found. Otherwise it
 * throws, naming the first absent id.
 */
package com.drateren.newmtrader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drateren.newmtrader.R;

public final class ActivityVideoplayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivVideoClose;

  @NonNull
  public final View lineBottom;

  @NonNull
  public final LinearLayout llVideoview;

  @NonNull
  public final ProgressBar progressbar;

  @NonNull
  public final RelativeLayout rlCover;

  @NonNull
  public final VideoView videoview;

  /**
   * Private, so every instance comes from bind with all fields already checked to be non-null.
   */
  private ActivityVideoplayBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivVideoClose,
      @NonNull View lineBottom, @NonNull LinearLayout llVideoview, @NonNull ProgressBar progressbar,
      @NonNull RelativeLayout rlCover, @NonNull VideoView videoview) {
    this.rootView = rootView;
    this.ivVideoClose = ivVideoClose;
    this.lineBottom = lineBottom;
    this.llVideoview = llVideoview;
    this.progressbar = progressbar;
    this.rlCover = rlCover;
    this.videoview = videoview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoplayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given, so the inflated root, not the parent,
    // comes back for bind. The parent still supplies LayoutParams for the root.
    View root = inflater.inflate(R.layout.activity_videoplay, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoplayBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order iv_video_close, line_bottom, ll_videoview, progressbar, rl_cover,
    // videoview. The first null breaks out of the block, with id left at that view's id.
    missingId: {
      id = R.id.iv_video_close;
      ImageView ivVideoClose = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoClose == null) {
        break missingId;
      }

      id = R.id.line_bottom;
      View lineBottom = ViewBindings.findChildViewById(rootView, id);
      if (lineBottom == null) {
        break missingId;
      }

      id = R.id.ll_videoview;
      LinearLayout llVideoview = ViewBindings.findChildViewById(rootView, id);
      if (llVideoview == null) {
        break missingId;
      }

      id = R.id.progressbar;
      ProgressBar progressbar = ViewBindings.findChildViewById(rootView, id);
      if (progressbar == null) {
        break missingId;
      }

      id = R.id.rl_cover;
      RelativeLayout rlCover = ViewBindings.findChildViewById(rootView, id);
      if (rlCover == null) {
        break missingId;
      }

      id = R.id.videoview;
      VideoView videoview = ViewBindings.findChildViewById(rootView, id);
      if (videoview == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after all six lookups have passed.
      return new ActivityVideoplayBinding((LinearLayout) rootView, ivVideoClose, lineBottom,
          llVideoview, progressbar, rlCover, videoview);
    }
    // If progressbar were absent, id would hold R.id.progressbar. The message would then end in
    // that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
