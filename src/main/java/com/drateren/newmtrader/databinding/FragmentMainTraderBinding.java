/*
 * Gives typed access to the views of the fragment_main_trader layout. Both inflate methods inflate
 * that layout and hand the root to bind, which callers can also use on a root they inflated
 * themselves. bind checks seven views in a fixed order and creates the object only when all are
 * present. Otherwise it throws a NullPointerException that names the first missing id.
 */
package com.drateren.newmtrader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drateren.newmtrader.R;

public final class FragmentMainTraderBinding implements ViewBinding {
  /**
   * bind sets this by casting the given root to LinearLayout, so another root type fails with a
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flView;

  @NonNull
  public final ImageView ivNews;

  @NonNull
  public final ImageView ivNewsCount;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final ImageView ivVoice;

  /**
   * Declared as LinearLayoutCompat, so the view with id ll_top must be that type or the assignment
   * in bind throws a ClassCastException.
   */
  @NonNull
  public final LinearLayoutCompat llTop;

  @NonNull
  public final TextView tvStock;

  private FragmentMainTraderBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flView,
      @NonNull ImageView ivNews, @NonNull ImageView ivNewsCount, @NonNull ImageView ivSearch,
      @NonNull ImageView ivVoice, @NonNull LinearLayoutCompat llTop, @NonNull TextView tvStock) {
    this.rootView = rootView;
    this.flView = flView;
    this.ivNews = ivNews;
    this.ivNewsCount = ivNewsCount;
    this.ivSearch = ivSearch;
    this.ivVoice = ivVoice;
    this.llTop = llTop;
    this.tvStock = tvStock;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainTraderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainTraderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here. Attaching happens below when requested, and
    // a null parent with attachToParent true throws there.
    View root = inflater.inflate(R.layout.fragment_main_trader, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainTraderBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      // This id is spelled flView, unlike the underscored ids of the other lookups, so the layout
      // must use that exact name.
      id = R.id.flView;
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

      id = R.id.iv_voice;
      ImageView ivVoice = ViewBindings.findChildViewById(rootView, id);
      if (ivVoice == null) {
        break missingId;
      }

      id = R.id.ll_top;
      LinearLayoutCompat llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.tv_stock;
      TextView tvStock = ViewBindings.findChildViewById(rootView, id);
      if (tvStock == null) {
        break missingId;
      }

      // Reached only after all seven lookups found views.
      return new FragmentMainTraderBinding((LinearLayout) rootView, flView, ivNews, ivNewsCount,
          ivSearch, ivVoice, llTop, tvStock);
    }
    // id is the lookup that broke out, so with iv_search and tv_stock both absent the message
    // names iv_search.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
