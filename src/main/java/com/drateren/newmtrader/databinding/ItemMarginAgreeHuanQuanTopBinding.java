/*
 * Binds the item_margin_agree_huan_quan_top layout to typed fields: three ConstraintLayout
 * containers and three value/label pairs of TextViews named tvCode, tvName and tvShuliang. inflate
 * turns the layout into a tree and gives its root to bind. bind looks up the nine children by id
 * in declaration order and builds the binding through the private constructor only when all are
 * found. A missing child aborts binding with an exception naming the first absent id.
 */
package com.drateren.newmtrader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drateren.newmtrader.R;

public final class ItemMarginAgreeHuanQuanTopBinding implements ViewBinding {
  /**
   * Kept private, so getRoot is its only access. It returns the ConstraintLayout that bind was
   * given, cast once at construction.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * cl1, cl2 and cl3 are found as descendants of the root by id, so they are containers separate
   * from rootView itself.
   */
  @NonNull
  public final ConstraintLayout cl1;

  @NonNull
  public final ConstraintLayout cl2;

  @NonNull
  public final ConstraintLayout cl3;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvCodeLabel;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNameLabel;

  @NonNull
  public final TextView tvShuliang;

  @NonNull
  public final TextView tvShuliangLabel;

  /**
   * Private; bind is the only caller and passes views it has already checked are non-null.
   */
  private ItemMarginAgreeHuanQuanTopBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cl1, @NonNull ConstraintLayout cl2, @NonNull ConstraintLayout cl3,
      @NonNull TextView tvCode, @NonNull TextView tvCodeLabel, @NonNull TextView tvName,
      @NonNull TextView tvNameLabel, @NonNull TextView tvShuliang, @NonNull TextView tvShuliangLabel) {
    this.rootView = rootView;
    this.cl1 = cl1;
    this.cl2 = cl2;
    this.cl3 = cl3;
    this.tvCode = tvCode;
    this.tvCodeLabel = tvCodeLabel;
    this.tvName = tvName;
    this.tvNameLabel = tvNameLabel;
    this.tvShuliang = tvShuliang;
    this.tvShuliangLabel = tvShuliangLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMarginAgreeHuanQuanTopBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached, so it carries no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMarginAgreeHuanQuanTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so the inflater returns the layout root for bind. A true
    // attachToParent then needs a non-null parent, because addView is called on it.
    View root = inflater.inflate(R.layout.item_margin_agree_huan_quan_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMarginAgreeHuanQuanTopBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // With tvName absent, cl1 through tvCodeLabel are found, the tvName lookup breaks out, and id
    // still holds R.id.tvName for the message.
    missingId: {
      id = R.id.cl1;
      ConstraintLayout cl1 = ViewBindings.findChildViewById(rootView, id);
      if (cl1 == null) {
        break missingId;
      }

      id = R.id.cl2;
      ConstraintLayout cl2 = ViewBindings.findChildViewById(rootView, id);
      if (cl2 == null) {
        break missingId;
      }

      id = R.id.cl3;
      ConstraintLayout cl3 = ViewBindings.findChildViewById(rootView, id);
      if (cl3 == null) {
        break missingId;
      }

      id = R.id.tvCode;
      TextView tvCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCode == null) {
        break missingId;
      }

      id = R.id.tvCodeLabel;
      TextView tvCodeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvCodeLabel == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvNameLabel;
      TextView tvNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvNameLabel == null) {
        break missingId;
      }

      id = R.id.tvShuliang;
      TextView tvShuliang = ViewBindings.findChildViewById(rootView, id);
      if (tvShuliang == null) {
        break missingId;
      }

      id = R.id.tvShuliangLabel;
      TextView tvShuliangLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvShuliangLabel == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs only after all nine lookups, so a root of another type
      // fails here with ClassCastException rather than as a missing view.
      return new ItemMarginAgreeHuanQuanTopBinding((ConstraintLayout) rootView, cl1, cl2, cl3,
          tvCode, tvCodeLabel, tvName, tvNameLabel, tvShuliang, tvShuliangLabel);
    }
    // Converts the failing id to its package:type/entry resource name, so the message identifies
    // the view by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
