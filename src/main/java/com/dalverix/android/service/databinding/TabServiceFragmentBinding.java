/*
 * Gives typed references to the views of the tab_service_fragment layout, whose root must be a
 * LinearLayout. inflate() inflates the layout and passes the root to bind(). bind() looks up
 * eleven required child views by id, one after another, and builds the binding only when every one
 * is found. The first id it can't find ends the lookup with a NullPointerException naming that
 * id's resource name. The fields are final and set once by the private constructor, so a binding
 * can only be made through bind() or inflate().
 */
package com.dalverix.android.service.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalverix.android.common.view.MyViewPager;
import com.dalverix.android.common.view.tablayout.TabLayout;
import com.dalverix.android.service.R;
import com.dalverix.android.service.widget.banner.MZBannerView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class TabServiceFragmentBinding implements ViewBinding {
  /**
   * The view passed to bind(), cast to LinearLayout, and returned by getRoot().
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MZBannerView tabServiceFragmentBanner;

  @NonNull
  public final LinearLayout tabServiceFragmentBannerRoom;

  @NonNull
  public final GridLayout tabServiceFragmentGrid;

  @NonNull
  public final ImageView tabServiceFragmentIvNews;

  @NonNull
  public final ImageView tabServiceFragmentIvNewsCount;

  @NonNull
  public final ImageView tabServiceFragmentIvSearch;

  @NonNull
  public final ImageView tabServiceFragmentIvVoice;

  @NonNull
  public final SimpleDraweeView tabServiceFragmentPlaceholder;

  @NonNull
  public final SmartRefreshLayout tabServiceFragmentRefresh;

  @NonNull
  public final TabLayout tabServiceFragmentTlView;

  @NonNull
  public final MyViewPager tabServiceFragmentVpView;

  /**
   * Private, so callers must go through bind() or inflate(), which check every view first; the
   * arguments are stored unchanged.
   */
  private TabServiceFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull MZBannerView tabServiceFragmentBanner,
      @NonNull LinearLayout tabServiceFragmentBannerRoom, @NonNull GridLayout tabServiceFragmentGrid,
      @NonNull ImageView tabServiceFragmentIvNews, @NonNull ImageView tabServiceFragmentIvNewsCount,
      @NonNull ImageView tabServiceFragmentIvSearch, @NonNull ImageView tabServiceFragmentIvVoice,
      @NonNull SimpleDraweeView tabServiceFragmentPlaceholder,
      @NonNull SmartRefreshLayout tabServiceFragmentRefresh, @NonNull TabLayout tabServiceFragmentTlView,
      @NonNull MyViewPager tabServiceFragmentVpView) {
    this.rootView = rootView;
    this.tabServiceFragmentBanner = tabServiceFragmentBanner;
    this.tabServiceFragmentBannerRoom = tabServiceFragmentBannerRoom;
    this.tabServiceFragmentGrid = tabServiceFragmentGrid;
    this.tabServiceFragmentIvNews = tabServiceFragmentIvNews;
    this.tabServiceFragmentIvNewsCount = tabServiceFragmentIvNewsCount;
    this.tabServiceFragmentIvSearch = tabServiceFragmentIvSearch;
    this.tabServiceFragmentIvVoice = tabServiceFragmentIvVoice;
    this.tabServiceFragmentPlaceholder = tabServiceFragmentPlaceholder;
    this.tabServiceFragmentRefresh = tabServiceFragmentRefresh;
    this.tabServiceFragmentTlView = tabServiceFragmentTlView;
    this.tabServiceFragmentVpView = tabServiceFragmentVpView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabServiceFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater has nothing to build LayoutParams from, so the root's layout_
    // attributes are not applied until the caller adds the view somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabServiceFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached. The parent is still passed so that its
    // LayoutParams are used for the root, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.tab_service_fragment, parent, false);
    // If attachToParent is true, parent must be non-null, or addView is called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabServiceFragmentBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so that after a break it names the view that was not found.
    int id;
    // Any break leaves this labeled block, skips the constructor and falls through to the
    // exception below. Only a full run of all eleven lookups reaches the return.
    missingId: {
      id = R.id.tab_service_fragment_banner;
      // Looks up the view with this id under rootView. A null result means the layout has no such
      // view, and that view's id is then reported.
      MZBannerView tabServiceFragmentBanner = ViewBindings.findChildViewById(rootView, id);
      if (tabServiceFragmentBanner == null) {
        break missingId;
      }

      id = R.id.tab_service_fragment_banner_room;
      LinearLayout tabServiceFragmentBannerRoom = ViewBindings.findChildViewById(rootView, id);
      if (tabServiceFragmentBannerRoom == null) {
        break missingId;
      }

      id = R.id.tab_service_fragment_grid;
      GridLayout tabServiceFragmentGrid = ViewBindings.findChildViewById(rootView, id);
      if (tabServiceFragmentGrid == null) {
        break missingId;
      }

      id = R.id.tab_service_fragment_iv_news;
      ImageView tabServiceFragmentIvNews = ViewBindings.findChildViewById(rootView, id);
      if (tabServiceFragmentIvNews == null) {
        break missingId;
      }

      id = R.id.tab_service_fragment_iv_news_count;
      ImageView tabServiceFragmentIvNewsCount = ViewBindings.findChildViewById(rootView, id);
      if (tabServiceFragmentIvNewsCount == null) {
        break missingId;
      }

      id = R.id.tab_service_fragment_iv_search;
      ImageView tabServiceFragmentIvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tabServiceFragmentIvSearch == null) {
        break missingId;
      }

      id = R.id.tab_service_fragment_iv_voice;
      ImageView tabServiceFragmentIvVoice = ViewBindings.findChildViewById(rootView, id);
      if (tabServiceFragmentIvVoice == null) {
        break missingId;
      }

      id = R.id.tab_service_fragment_placeholder;
      SimpleDraweeView tabServiceFragmentPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (tabServiceFragmentPlaceholder == null) {
        break missingId;
      }

      id = R.id.tab_service_fragment_refresh;
      SmartRefreshLayout tabServiceFragmentRefresh = ViewBindings.findChildViewById(rootView, id);
      if (tabServiceFragmentRefresh == null) {
        break missingId;
      }

      id = R.id.tab_service_fragment_tl_view;
      TabLayout tabServiceFragmentTlView = ViewBindings.findChildViewById(rootView, id);
      if (tabServiceFragmentTlView == null) {
        break missingId;
      }

      id = R.id.tab_service_fragment_vp_view;
      MyViewPager tabServiceFragmentVpView = ViewBindings.findChildViewById(rootView, id);
      if (tabServiceFragmentVpView == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, or this cast throws ClassCastException.
      return new TabServiceFragmentBinding((LinearLayout) rootView, tabServiceFragmentBanner,
          tabServiceFragmentBannerRoom, tabServiceFragmentGrid, tabServiceFragmentIvNews,
          tabServiceFragmentIvNewsCount, tabServiceFragmentIvSearch, tabServiceFragmentIvVoice,
          tabServiceFragmentPlaceholder, tabServiceFragmentRefresh, tabServiceFragmentTlView,
          tabServiceFragmentVpView);
    }
    // getResourceName turns the numeric id into its resource name, so the message names the layout
    // view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
