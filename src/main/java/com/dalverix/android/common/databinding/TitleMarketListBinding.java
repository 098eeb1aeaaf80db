/*
 * Binds the views of the title_market_list layout to typed, final fields so callers reach them
 * without repeated lookups. Either inflate method builds the view tree and hands its root to bind.
 * bind can also be called on an already inflated view. It resolves every required child in a fixed
 * order, wraps the nested line view in its own LineHBinding, and builds the instance through the
 * private constructor. Fields are set once, so an instance reflects the tree as it was when bound.
 */
package com.dalverix.android.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalverix.android.common.R;

public final class TitleMarketListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivTitle1;

  @NonNull
  public final ImageView ivTitle3;

  @NonNull
  public final ImageView ivTitle4;

  /**
   * Holds a LineHBinding built from the child with id line, rather than a plain View reference.
   */
  @NonNull
  public final LineHBinding line;

  @NonNull
  public final LinearLayout llTitle1;

  @NonNull
  public final TextView tvTitle1;

  @NonNull
  public final TextView tvTitle2;

  @NonNull
  public final TextView tvTitle3;

  @NonNull
  public final TextView tvTitle4;

  private TitleMarketListBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivTitle1,
      @NonNull ImageView ivTitle3, @NonNull ImageView ivTitle4, @NonNull LineHBinding line,
      @NonNull LinearLayout llTitle1, @NonNull TextView tvTitle1, @NonNull TextView tvTitle2,
      @NonNull TextView tvTitle3, @NonNull TextView tvTitle4) {
    this.rootView = rootView;
    this.ivTitle1 = ivTitle1;
    this.ivTitle3 = ivTitle3;
    this.ivTitle4 = ivTitle4;
    this.line = line;
    this.llTitle1 = llTitle1;
    this.tvTitle1 = tvTitle1;
    this.tvTitle2 = tvTitle2;
    this.tvTitle3 = tvTitle3;
    this.tvTitle4 = tvTitle4;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TitleMarketListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TitleMarketListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout root itself rather than parent. parent
    // still supplies the root's layout params, and attaching is done separately below.
    View root = inflater.inflate(R.layout.title_market_list, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TitleMarketListBinding bind(@NonNull View rootView) {
    // Each lookup records its id; a missing view breaks out and is reported by that id.
    int id;
    missingId: {
      id = R.id.iv_title1;
      ImageView ivTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (ivTitle1 == null) {
        break missingId;
      }

      id = R.id.iv_title3;
      ImageView ivTitle3 = ViewBindings.findChildViewById(rootView, id);
      if (ivTitle3 == null) {
        break missingId;
      }

      id = R.id.iv_title4;
      ImageView ivTitle4 = ViewBindings.findChildViewById(rootView, id);
      if (ivTitle4 == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }
      // The line child is a bound layout of its own, so it is wrapped before the remaining lookups
      // continue.
      LineHBinding binding_line = LineHBinding.bind(line);

      id = R.id.ll_title1;
      LinearLayout llTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (llTitle1 == null) {
        break missingId;
      }

      id = R.id.tv_title1;
      TextView tvTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle1 == null) {
        break missingId;
      }

      id = R.id.tv_title2;
      TextView tvTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle2 == null) {
        break missingId;
      }

      id = R.id.tv_title3;
      TextView tvTitle3 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle3 == null) {
        break missingId;
      }

      id = R.id.tv_title4;
      TextView tvTitle4 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle4 == null) {
        break missingId;
      }

      // Lookups run in field order, so when several views are absent the exception names the
      // first. For example, missing both tv_title2 and tv_title4 reports tv_title2. The cast
      // requires the layout root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new TitleMarketListBinding((LinearLayout) rootView, ivTitle1, ivTitle3, ivTitle4,
          binding_line, llTitle1, tvTitle1, tvTitle2, tvTitle3, tvTitle4);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
