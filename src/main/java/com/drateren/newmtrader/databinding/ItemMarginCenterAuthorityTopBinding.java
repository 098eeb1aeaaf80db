/*
 * Gives typed access to the views of the item_margin_center_authority_top layout: two CardViews,
 * two ImageViews and four TextViews, held as final fields next to the ConstraintLayout root. Both
 * inflate overloads end in bind. bind looks up every child by id and builds the instance through
 * the private constructor. bind can also be called on a view that was inflated elsewhere, and it
 * throws instead of returning when any child is absent.
 */
package com.drateren.newmtrader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drateren.newmtrader.R;

public final class ItemMarginCenterAuthorityTopBinding implements ViewBinding {
  /**
   * The root is stored from the cast of the view given to bind, and getRoot returns it with its
   * ConstraintLayout type kept.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cl1;

  @NonNull
  public final CardView cl2;

  @NonNull
  public final ImageView ivGangGuMaiKong;

  @NonNull
  public final ImageView ivShouyijihua;

  @NonNull
  public final TextView tvGangGuMaiKong;

  @NonNull
  public final TextView tvGangGuMaiKongBtn;

  @NonNull
  public final TextView tvShouyijihua;

  @NonNull
  public final TextView tvShouyijihuaBtn;

  private ItemMarginCenterAuthorityTopBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cl1, @NonNull CardView cl2, @NonNull ImageView ivGangGuMaiKong,
      @NonNull ImageView ivShouyijihua, @NonNull TextView tvGangGuMaiKong,
      @NonNull TextView tvGangGuMaiKongBtn, @NonNull TextView tvShouyijihua,
      @NonNull TextView tvShouyijihuaBtn) {
    this.rootView = rootView;
    this.cl1 = cl1;
    this.cl2 = cl2;
    this.ivGangGuMaiKong = ivGangGuMaiKong;
    this.ivShouyijihua = ivShouyijihua;
    this.tvGangGuMaiKong = tvGangGuMaiKong;
    this.tvGangGuMaiKongBtn = tvGangGuMaiKongBtn;
    this.tvShouyijihua = tvShouyijihua;
    this.tvShouyijihuaBtn = tvShouyijihuaBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMarginCenterAuthorityTopBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets default layout params and stays detached until the caller adds
    // it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMarginCenterAuthorityTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and parent is passed only so the root's layout
    // params are built for it. Attaching is done afterwards by addView, so passing true for
    // attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.item_margin_center_authority_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMarginCenterAuthorityTopBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // The lookups run in field order, and id is set before each one, so at a break it names the
    // view that failed.
    missingId: {
      id = R.id.cl1;
      // findChildViewById searches the children of rootView and their subtrees, so rootView itself
      // is never matched.
      CardView cl1 = ViewBindings.findChildViewById(rootView, id);
      if (cl1 == null) {
        break missingId;
      }

      id = R.id.cl2;
      CardView cl2 = ViewBindings.findChildViewById(rootView, id);
      if (cl2 == null) {
        break missingId;
      }

      id = R.id.ivGangGuMaiKong;
      ImageView ivGangGuMaiKong = ViewBindings.findChildViewById(rootView, id);
      if (ivGangGuMaiKong == null) {
        break missingId;
      }

      id = R.id.ivShouyijihua;
      ImageView ivShouyijihua = ViewBindings.findChildViewById(rootView, id);
      if (ivShouyijihua == null) {
        break missingId;
      }

      id = R.id.tvGangGuMaiKong;
      TextView tvGangGuMaiKong = ViewBindings.findChildViewById(rootView, id);
      if (tvGangGuMaiKong == null) {
        break missingId;
      }

      id = R.id.tvGangGuMaiKongBtn;
      TextView tvGangGuMaiKongBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvGangGuMaiKongBtn == null) {
        break missingId;
      }

      id = R.id.tvShouyijihua;
      TextView tvShouyijihua = ViewBindings.findChildViewById(rootView, id);
      if (tvShouyijihua == null) {
        break missingId;
      }

      id = R.id.tvShouyijihuaBtn;
      TextView tvShouyijihuaBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvShouyijihuaBtn == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout, and any other root type throws
      // ClassCastException here.
      return new ItemMarginCenterAuthorityTopBinding((ConstraintLayout) rootView, cl1, cl2,
          ivGangGuMaiKong, ivShouyijihua, tvGangGuMaiKong, tvGangGuMaiKongBtn, tvShouyijihua,
          tvShouyijihuaBtn);
    }
    // For example, if cl1 is found but cl2 is not, id still holds R.id.cl2, and the message ends
    // with that id's full resource name, of the form package:id/cl2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
