/*
 * Holds typed references to the views of the activity_welcome layout, whose root is a
 * RelativeLayout. Its children are an ImageView, a LinearLayout, a SeekBar, a TextView and a
 * ViewPager. inflate builds the layout and passes its root to bind. bind finds each child by id
 * and throws, naming the first one absent. rlWelcomeBg is not looked up like the others: bind sets
 * it to the root view itself, so it refers to the same object getRoot returns.
 */
package com.drateren.newmtrader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.drateren.newmtrader.R;

public final class ActivityWelcomeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivWelcomeBg;

  @NonNull
  public final LinearLayout llView;

  /**
   * Same object as rootView; bind casts the root rather than searching for it.
   */
  @NonNull
  public final RelativeLayout rlWelcomeBg;

  @NonNull
  public final SeekBar sbLoad;

  @NonNull
  public final TextView tvUse;

  @NonNull
  public final ViewPager vpView;

  private ActivityWelcomeBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivWelcomeBg,
      @NonNull LinearLayout llView, @NonNull RelativeLayout rlWelcomeBg, @NonNull SeekBar sbLoad,
      @NonNull TextView tvUse, @NonNull ViewPager vpView) {
    this.rootView = rootView;
    this.ivWelcomeBg = ivWelcomeBg;
    this.llView = llView;
    this.rlWelcomeBg = rlWelcomeBg;
    this.sbLoad = sbLoad;
    this.tvUse = tvUse;
    this.vpView = vpView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout's own root for bind. The parent
    // only supplies LayoutParams.
    View root = inflater.inflate(R.layout.activity_welcome, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWelcomeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks to the error path with id still holding the id that was being
    // sought.
    missingId: {
      id = R.id.iv_welcome_bg;
      ImageView ivWelcomeBg = ViewBindings.findChildViewById(rootView, id);
      if (ivWelcomeBg == null) {
        break missingId;
      }

      id = R.id.ll_view;
      LinearLayout llView = ViewBindings.findChildViewById(rootView, id);
      if (llView == null) {
        break missingId;
      }

      // findChildViewById searches only below the root, so the root view is cast here instead of
      // being looked up. id is left unchanged because this step has no null case. A root that is
      // not a RelativeLayout throws ClassCastException before the remaining lookups run.
      RelativeLayout rlWelcomeBg = (RelativeLayout) rootView;

      id = R.id.sb_load;
      SeekBar sbLoad = ViewBindings.findChildViewById(rootView, id);
      if (sbLoad == null) {
        break missingId;
      }

      id = R.id.tv_use;
      TextView tvUse = ViewBindings.findChildViewById(rootView, id);
      if (tvUse == null) {
        break missingId;
      }

      id = R.id.vp_view;
      ViewPager vpView = ViewBindings.findChildViewById(rootView, id);
      if (vpView == null) {
        break missingId;
      }

      // rootView and rlWelcomeBg are the same view, passed once as the root and once as a field.
      return new ActivityWelcomeBinding((RelativeLayout) rootView, ivWelcomeBg, llView,
          rlWelcomeBg, sbLoad, tvUse, vpView);
    }
    // The reported name belongs to the first missing id in the order ll_view, sb_load, tv_use,
    // vp_view, or iv_welcome_bg if that lookup fails first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
