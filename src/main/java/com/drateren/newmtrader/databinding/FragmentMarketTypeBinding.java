/*
 * Gives typed access to the views of the fragment_market_type layout, whose root is a
 * LinearLayoutCompat rather than a scroll view. Each inflate method inflates the layout and
 * delegates to bind. bind looks up eleven children by id in a fixed order and constructs the
 * binding only when all of them are present; otherwise it throws, naming the first missing id.
 * getRoot returns the root with its concrete type, so callers need no cast.
 */
package com.drateren.newmtrader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drateren.newmtrader.R;

public final class FragmentMarketTypeBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the bind argument itself, not a view found by id.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final FrameLayout flView;

  @NonNull
  public final ImageView ivNews;

  @NonNull
  public final ImageView ivNewsCount;

  @NonNull
  public final ImageView ivSearch;

  /**
   * Found by id like the other children, unlike rootView, which is the object passed to bind.
   */
  @NonNull
  public final LinearLayoutCompat llTop;

  @NonNull
  public final TextView tvFutures;

  @NonNull
  public final TextView tvInformation;

  @NonNull
  public final TextView tvStock;

  /**
   * Typed only as View, like vInformation and vStock, so bind accepts any view type under this id.
   */
  @NonNull
  public final View vFutures;

  @NonNull
  public final View vInformation;

  @NonNull
  public final View vStock;

  /**
   * Private, so the only way to obtain an instance is through bind or inflate.
   */
  private FragmentMarketTypeBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull FrameLayout flView, @NonNull ImageView ivNews, @NonNull ImageView ivNewsCount,
      @NonNull ImageView ivSearch, @NonNull LinearLayoutCompat llTop, @NonNull TextView tvFutures,
      @NonNull TextView tvInformation, @NonNull TextView tvStock, @NonNull View vFutures,
      @NonNull View vInformation, @NonNull View vStock) {
    this.rootView = rootView;
    this.flView = flView;
    this.ivNews = ivNews;
    this.ivNewsCount = ivNewsCount;
    this.ivSearch = ivSearch;
    this.llTop = llTop;
    this.tvFutures = tvFutures;
    this.tvInformation = tvInformation;
    this.tvStock = tvStock;
    this.vFutures = vFutures;
    this.vInformation = vInformation;
    this.vStock = vStock;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMarketTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so no container layout params are applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMarketTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params here; attaching happens separately below.
    View root = inflater.inflate(R.layout.fragment_market_type, parent, false);
    // A true flag with a null parent fails at addView, so callers pass a parent whenever they ask
    // to attach.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMarketTypeBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // The order decides which id is reported. If fl_view, iv_news and iv_search all exist but
    // iv_news_count does not, the message names iv_news_count, even when later ids are also
    // absent.
    missingId: {
      id = R.id.fl_view;
      FrameLayout flView = ViewBindings.findChildViewById(rootView, id);
      if (flView == null) {
        break missingId;
      }

      id = R.id.iv_news;
      ImageView ivNews = ViewBindings.findChildViewById(rootView, id);
      if (ivNews == null) {
        break missingId;
      }

      id = R.id.iv_news_count;
      ImageView ivNewsCount = ViewBindings.findChildViewById(rootView, id);
      if (ivNewsCount == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.ll_top;
      LinearLayoutCompat llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.tv_futures;
      TextView tvFutures = ViewBindings.findChildViewById(rootView, id);
      if (tvFutures == null) {
        break missingId;
      }

      id = R.id.tv_information;
      TextView tvInformation = ViewBindings.findChildViewById(rootView, id);
      if (tvInformation == null) {
        break missingId;
      }

      id = R.id.tv_stock;
      TextView tvStock = ViewBindings.findChildViewById(rootView, id);
      if (tvStock == null) {
        break missingId;
      }

      id = R.id.v_futures;
      View vFutures = ViewBindings.findChildViewById(rootView, id);
      if (vFutures == null) {
        break missingId;
      }

      id = R.id.v_information;
      View vInformation = ViewBindings.findChildViewById(rootView, id);
      if (vInformation == null) {
        break missingId;
      }

      id = R.id.v_stock;
      View vStock = ViewBindings.findChildViewById(rootView, id);
      if (vStock == null) {
        break missingId;
      }

      // Assumes the layout root is a LinearLayoutCompat; any other root type throws
      // ClassCastException rather than the missing-view error.
      return new FragmentMarketTypeBinding((LinearLayoutCompat) rootView, flView, ivNews, ivNewsCount,
          ivSearch, llTop, tvFutures, tvInformation, tvStock, vFutures, vInformation, vStock);
    }
    // Reached only after a break, with id still holding the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
