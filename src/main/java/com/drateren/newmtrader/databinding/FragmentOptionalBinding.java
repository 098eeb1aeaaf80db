/*
 * Binds the fragment_optional layout, rooted in a LinearLayoutCompat, to sixteen required child
 * views: one FrameLayout, seven ImageViews, two LinearLayouts, a nested LinearLayoutCompat, a
 * TabLayout, three TextViews and a ViewPager. The inflate overloads build the tree and always
 * finish in bind. bind resolves each ID in field order and stops at the first missing one, so a
 * holder exists only when every view was found.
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
import androidx.viewpager.widget.ViewPager;

import com.dalverix.android.common.view.tablayout.TabLayout;
import com.drateren.newmtrader.R;

/**
 * Every public field is final and set once by the private constructor, so the references stay
 * fixed for the holder's life even if views are later removed from the tree.
 */
public final class FragmentOptionalBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final FrameLayout flView;

  @NonNull
  public final ImageView ivFastorder;

  @NonNull
  public final ImageView ivGroupAdd;

  @NonNull
  public final ImageView ivGroupTabmenu;

  @NonNull
  public final ImageView ivNews;

  @NonNull
  public final ImageView ivNewsCount;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final ImageView ivVoice;

  @NonNull
  public final LinearLayout llGroupView;

  @NonNull
  public final LinearLayout llSearchNews;

  @NonNull
  public final LinearLayoutCompat llTop;

  @NonNull
  public final TabLayout tlGroupView;

  @NonNull
  public final TextView tvBrowse;

  @NonNull
  public final TextView tvMarket;

  @NonNull
  public final TextView tvOptional;

  @NonNull
  public final ViewPager vpGroupView;

  /**
   * Private, so instances come only from bind, which reaches this call only after every lookup
   * returned a non-null view.
   */
  private FragmentOptionalBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull FrameLayout flView, @NonNull ImageView ivFastorder, @NonNull ImageView ivGroupAdd,
      @NonNull ImageView ivGroupTabmenu, @NonNull ImageView ivNews,
      @NonNull ImageView ivNewsCount, @NonNull ImageView ivSearch, @NonNull ImageView ivVoice,
      @NonNull LinearLayout llGroupView, @NonNull LinearLayout llSearchNews,
      @NonNull LinearLayoutCompat llTop, @NonNull TabLayout tlGroupView, @NonNull TextView tvBrowse,
      @NonNull TextView tvMarket, @NonNull TextView tvOptional, @NonNull ViewPager vpGroupView) {
    this.rootView = rootView;
    this.flView = flView;
    this.ivFastorder = ivFastorder;
    this.ivGroupAdd = ivGroupAdd;
    this.ivGroupTabmenu = ivGroupTabmenu;
    this.ivNews = ivNews;
    this.ivNewsCount = ivNewsCount;
    this.ivSearch = ivSearch;
    this.ivVoice = ivVoice;
    this.llGroupView = llGroupView;
    this.llSearchNews = llSearchNews;
    this.llTop = llTop;
    this.tlGroupView = tlGroupView;
    this.tvBrowse = tvBrowse;
    this.tvMarket = tvMarket;
    this.tvOptional = tvOptional;
    this.vpGroupView = vpGroupView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOptionalBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent gives the root no container layout params; the three-argument form
    // supplies them when a parent is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOptionalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attachToRoot stays false here and attaching is
    // done explicitly below.
    View root = inflater.inflate(R.layout.fragment_optional, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOptionalBinding bind(@NonNull View rootView) {
    int id;
    // Example: if iv_news is absent, the lookups for fl_view through iv_group_tabmenu succeed, the
    // iv_news lookup returns null, and the break leaves id equal to R.id.iv_news. The lookups from
    // iv_news_count onward never run.
    missingId: {
      id = R.id.fl_view;
      // The generic result is cast to the declared local type at assignment, so a view with the
      // right ID but another class throws ClassCastException instead of breaking out.
      FrameLayout flView = ViewBindings.findChildViewById(rootView, id);
      if (flView == null) {
        break missingId;
      }

      id = R.id.iv_fastorder;
      ImageView ivFastorder = ViewBindings.findChildViewById(rootView, id);
      if (ivFastorder == null) {
        break missingId;
      }

      id = R.id.iv_group_add;
      ImageView ivGroupAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivGroupAdd == null) {
        break missingId;
      }

      id = R.id.iv_group_tabmenu;
      ImageView ivGroupTabmenu = ViewBindings.findChildViewById(rootView, id);
      if (ivGroupTabmenu == null) {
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

      id = R.id.ll_group_view;
      LinearLayout llGroupView = ViewBindings.findChildViewById(rootView, id);
      if (llGroupView == null) {
        break missingId;
      }

      id = R.id.ll_search_news;
      LinearLayout llSearchNews = ViewBindings.findChildViewById(rootView, id);
      if (llSearchNews == null) {
        break missingId;
      }

      id = R.id.ll_top;
      // llTop is found below the root even though it shares the root's type, because
      // findChildViewById never matches the root view itself.
      LinearLayoutCompat llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.tl_group_view;
      TabLayout tlGroupView = ViewBindings.findChildViewById(rootView, id);
      if (tlGroupView == null) {
        break missingId;
      }

      id = R.id.tv_browse;
      TextView tvBrowse = ViewBindings.findChildViewById(rootView, id);
      if (tvBrowse == null) {
        break missingId;
      }

      id = R.id.tv_market;
      TextView tvMarket = ViewBindings.findChildViewById(rootView, id);
      if (tvMarket == null) {
        break missingId;
      }

      id = R.id.tv_optional;
      TextView tvOptional = ViewBindings.findChildViewById(rootView, id);
      if (tvOptional == null) {
        break missingId;
      }

      id = R.id.vp_group_view;
      ViewPager vpGroupView = ViewBindings.findChildViewById(rootView, id);
      if (vpGroupView == null) {
        break missingId;
      }

      // The root is cast to LinearLayoutCompat last, so a root of another type throws
      // ClassCastException only after all sixteen lookups succeed.
      return new FragmentOptionalBinding((LinearLayoutCompat) rootView, flView, ivFastorder,
          ivGroupAdd, ivGroupTabmenu, ivNews, ivNewsCount, ivSearch, ivVoice, llGroupView,
          llSearchNews, llTop, tlGroupView, tvBrowse, tvMarket, tvOptional, vpGroupView);
    }
    // id holds the first ID whose lookup failed; getResourceName converts it to a readable name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
