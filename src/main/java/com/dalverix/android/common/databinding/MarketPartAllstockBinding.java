/*
 * Binds the market_part_allstock layout under a FrameLayout root, exposing an ImageView, a plain
 * View, a RelativeLayout, a RecyclerView and two TextViews. inflate builds the tree and hands it
 * to bind, which checks the six ids in field order and throws NullPointerException naming the
 * first one missing.
 */
package com.dalverix.android.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalverix.android.common.R;

public final class MarketPartAllstockBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivInto;

  /**
   * Typed only as View, so any view class the layout uses for id line is accepted.
   */
  @NonNull
  public final View line;

  @NonNull
  public final RelativeLayout rlAllstock;

  @NonNull
  public final RecyclerView rvAllstock;

  @NonNull
  public final TextView tvDelay;

  @NonNull
  public final TextView tvTitle;

  private MarketPartAllstockBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivInto,
      @NonNull View line, @NonNull RelativeLayout rlAllstock, @NonNull RecyclerView rvAllstock,
      @NonNull TextView tvDelay, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivInto = ivInto;
    this.line = line;
    this.rlAllstock = rlAllstock;
    this.rvAllstock = rvAllstock;
    this.tvDelay = tvDelay;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketPartAllstockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketPartAllstockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params during inflation; addView attaches afterwards, and
    // fails on a null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.market_part_allstock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketPartAllstockBinding bind(@NonNull View rootView) {
    // Set before each lookup, so on failure it identifies the missing view; the labeled break
    // below skips straight to the throw.
    int id;
    missingId: {
      id = R.id.iv_into;
      ImageView ivInto = ViewBindings.findChildViewById(rootView, id);
      if (ivInto == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.rl_allstock;
      RelativeLayout rlAllstock = ViewBindings.findChildViewById(rootView, id);
      if (rlAllstock == null) {
        break missingId;
      }

      id = R.id.rv_allstock;
      RecyclerView rvAllstock = ViewBindings.findChildViewById(rootView, id);
      if (rvAllstock == null) {
        break missingId;
      }

      id = R.id.tv_delay;
      TextView tvDelay = ViewBindings.findChildViewById(rootView, id);
      if (tvDelay == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a FrameLayout, otherwise this cast throws ClassCastException.
      return new MarketPartAllstockBinding((FrameLayout) rootView, ivInto, line, rlAllstock,
          rvAllstock, tvDelay, tvTitle);
    }
    // For example, with tv_delay absent the loop of checks stops there, and the message names
    // tv_delay's full resource name while tv_title is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
