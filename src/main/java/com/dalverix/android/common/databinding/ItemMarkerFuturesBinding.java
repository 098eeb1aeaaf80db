/*
 * Binds the item_marker_futures layout, whose LinearLayout root contains an ImageView, a
 * RelativeLayout, a RecyclerView and a name TextView. inflate produces the tree, and bind resolves
 * the four children by ID, then passes them with the root to the private constructor. No lookup
 * result is stored until all four succeed, so a partly resolved binding is never returned.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalverix.android.common.R;

public final class ItemMarkerFuturesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivExpand;

  @NonNull
  public final RelativeLayout rlTab;

  @NonNull
  public final RecyclerView rvView;

  @NonNull
  public final TextView tvName;

  private ItemMarkerFuturesBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivExpand,
      @NonNull RelativeLayout rlTab, @NonNull RecyclerView rvView, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivExpand = ivExpand;
    this.rlTab = rlTab;
    this.rvView = rvView;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMarkerFuturesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMarkerFuturesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_marker_futures, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMarkerFuturesBinding bind(@NonNull View rootView) {
    int id;
    // Children are checked in the order iv_expand, rl_tab, rv_view, tv_name; when two are absent,
    // the message names the earlier one, for example iv_expand when both it and tv_name are
    // missing.
    missingId: {
      id = R.id.iv_expand;
      ImageView ivExpand = ViewBindings.findChildViewById(rootView, id);
      if (ivExpand == null) {
        break missingId;
      }

      id = R.id.rl_tab;
      RelativeLayout rlTab = ViewBindings.findChildViewById(rootView, id);
      if (rlTab == null) {
        break missingId;
      }

      id = R.id.rv_view;
      // The generic lookup's result is cast to RecyclerView on assignment, so a view of another
      // class with this ID throws ClassCastException rather than being treated as missing.
      RecyclerView rvView = ViewBindings.findChildViewById(rootView, id);
      if (rvView == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new ItemMarkerFuturesBinding((LinearLayout) rootView, ivExpand, rlTab, rvView, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
