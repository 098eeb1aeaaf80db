/*
 * Holds typed references to the views of the layout_filldetail layout: a LinearLayout root with a
 * RecyclerView and three title TextViews. Callers get an instance either from inflate, which
 * creates the view tree and passes its root to bind, or by calling bind on a root they already
 * have. bind looks up each required child by id in a fixed order and only then builds the
 * instance. If a child is absent it throws a NullPointerException naming the first id it could not
 * find.
 */
package com.dalverix.android.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalverix.android.common.R;

public final class LayoutFilldetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * bind does not look this field up by id; it sets it to the root itself, so llFilldetail and
   * getRoot() return the same LinearLayout.
   */
  @NonNull
  public final LinearLayout llFilldetail;

  @NonNull
  public final RecyclerView rvFilldetail;

  @NonNull
  public final TextView tvDetailNumTitle;

  @NonNull
  public final TextView tvDetailPriceTitle;

  @NonNull
  public final TextView tvDetailTimeTitle;

  private LayoutFilldetailBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llFilldetail,
      @NonNull RecyclerView rvFilldetail, @NonNull TextView tvDetailNumTitle,
      @NonNull TextView tvDetailPriceTitle, @NonNull TextView tvDetailTimeTitle) {
    this.rootView = rootView;
    this.llFilldetail = llFilldetail;
    this.rvFilldetail = rvFilldetail;
    this.tvDetailNumTitle = tvDetailNumTitle;
    this.tvDetailPriceTitle = tvDetailPriceTitle;
    this.tvDetailTimeTitle = tvDetailTimeTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFilldetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attach, the root is left detached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFilldetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed while attach is false, so the inflater can build the root's layout params
    // from parent and still return the inflated root. With attach true it would return parent
    // instead, and bind needs the root.
    View root = inflater.inflate(R.layout.layout_filldetail, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFilldetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The cast runs before any child lookup, so a root that is not a LinearLayout fails with
      // ClassCastException even if every child id is present.
      LinearLayout llFilldetail = (LinearLayout) rootView;

      id = R.id.rv_filldetail;
      RecyclerView rvFilldetail = ViewBindings.findChildViewById(rootView, id);
      if (rvFilldetail == null) {
        break missingId;
      }

      id = R.id.tv_detail_num_title;
      TextView tvDetailNumTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailNumTitle == null) {
        break missingId;
      }

      id = R.id.tv_detail_price_title;
      TextView tvDetailPriceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailPriceTitle == null) {
        break missingId;
      }

      id = R.id.tv_detail_time_title;
      TextView tvDetailTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailTimeTitle == null) {
        break missingId;
      }

      return new LayoutFilldetailBinding((LinearLayout) rootView, llFilldetail, rvFilldetail,
          tvDetailNumTitle, tvDetailPriceTitle, tvDetailTimeTitle);
    }
    // id still holds the value set just before the failed lookup. For example, if rv_filldetail is
    // found but tv_detail_num_title is not, the message names tv_detail_num_title and the last two
    // ids are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
