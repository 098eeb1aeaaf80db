/*
 * Binds the activity_ipo layout, whose root is a LinearLayout, to its named children. One of them,
 * line, is an included layout held as its own LineHBinding rather than as a view. Either inflate
 * overload inflates and calls bind. bind looks up each ID in order, binds the nested layout as
 * soon as its root view is found, and throws on the first missing ID.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalverix.android.common.databinding.LineHBinding;
import com.dalverix.android.common.view.NoScrollViewPager;
import com.dalverix.android.common.view.tablayout.TabLayout;
import com.drateren.newmtrader.R;

public final class ActivityIpoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivActionbar1;

  @NonNull
  public final ImageView ivActionbar2;

  @NonNull
  public final ImageView ivActionbarLeft;

  @NonNull
  public final ImageView ivClose;

  /**
   * Holds the nested binding for the included layout, not a view. Reach the included root through
   * its own getRoot.
   */
  @NonNull
  public final LineHBinding line;

  @NonNull
  public final RelativeLayout rlActionbar;

  @NonNull
  public final TabLayout tlIpoType;

  @NonNull
  public final TextView tvActionbarTitle;

  @NonNull
  public final TextView tvOpen;

  @NonNull
  public final NoScrollViewPager vpIpo;

  /**
   * Only bind calls this, after every lookup, including the nested bind for line, has completed.
   */
  private ActivityIpoBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivActionbar1,
      @NonNull ImageView ivActionbar2, @NonNull ImageView ivActionbarLeft,
      @NonNull ImageView ivClose, @NonNull LineHBinding line, @NonNull RelativeLayout rlActionbar,
      @NonNull TabLayout tlIpoType, @NonNull TextView tvActionbarTitle, @NonNull TextView tvOpen,
      @NonNull NoScrollViewPager vpIpo) {
    this.rootView = rootView;
    this.ivActionbar1 = ivActionbar1;
    this.ivActionbar2 = ivActionbar2;
    this.ivActionbarLeft = ivActionbarLeft;
    this.ivClose = ivClose;
    this.line = line;
    this.rlActionbar = rlActionbar;
    this.tlIpoType = tlIpoType;
    this.tvActionbarTitle = tvActionbarTitle;
    this.tvOpen = tvOpen;
    this.vpIpo = vpIpo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIpoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the root's layout params are not derived from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIpoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching, so the returned view is the layout's own root and never
    // the parent.
    View root = inflater.inflate(R.layout.activity_ipo, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must be non-null, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIpoBinding bind(@NonNull View rootView) {
    // Records the ID of the current lookup so that the error path after a break can name it.
    int id;
    missingId: {
      id = R.id.iv_actionbar1;
      ImageView ivActionbar1 = ViewBindings.findChildViewById(rootView, id);
      if (ivActionbar1 == null) {
        break missingId;
      }

      id = R.id.iv_actionbar2;
      ImageView ivActionbar2 = ViewBindings.findChildViewById(rootView, id);
      if (ivActionbar2 == null) {
        break missingId;
      }

      id = R.id.iv_actionbar_left;
      ImageView ivActionbarLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivActionbarLeft == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.line;
      // Looked up as a plain View because what is stored is the nested binding made from it, not
      // this view.
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }
      // Runs only after the null check above, so the nested bind always receives the included
      // layout's root view.
      LineHBinding binding_line = LineHBinding.bind(line);

      id = R.id.rl_actionbar;
      RelativeLayout rlActionbar = ViewBindings.findChildViewById(rootView, id);
      if (rlActionbar == null) {
        break missingId;
      }

      id = R.id.tl_ipo_type;
      TabLayout tlIpoType = ViewBindings.findChildViewById(rootView, id);
      if (tlIpoType == null) {
        break missingId;
      }

      id = R.id.tv_actionbar_title;
      TextView tvActionbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvActionbarTitle == null) {
        break missingId;
      }

      id = R.id.tv_open;
      TextView tvOpen = ViewBindings.findChildViewById(rootView, id);
      if (tvOpen == null) {
        break missingId;
      }

      id = R.id.vp_ipo;
      NoScrollViewPager vpIpo = ViewBindings.findChildViewById(rootView, id);
      if (vpIpo == null) {
        break missingId;
      }

      // The cast requires rootView to be a LinearLayout, or ClassCastException is thrown.
      return new ActivityIpoBinding((LinearLayout) rootView, ivActionbar1, ivActionbar2,
          ivActionbarLeft, ivClose, binding_line, rlActionbar, tlIpoType, tvActionbarTitle, tvOpen,
          vpIpo);
    }
    // Example: if tl_ipo_type is absent, every lookup before it succeeds, including the nested
    // line binding. id is then R.id.tl_ipo_type, and the message ends in a name of the form
    // package:id/tl_ipo_type.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
