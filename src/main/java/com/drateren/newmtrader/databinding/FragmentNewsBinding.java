/*
 * Binds the fragment_news layout, whose root is a SmartRefreshLayout, exposing a LinearLayout, a
 * RecyclerView and the root itself as srlRefresh. The inflate overloads build the tree and hand it
 * to bind. bind looks up the two children in field order and throws a NullPointerException naming
 * the first ID it cannot find.
 */
package com.drateren.newmtrader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.drateren.newmtrader.R;

public final class FragmentNewsBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final LinearLayout ivEmptyLayout;

  @NonNull
  public final RecyclerView recycleerView;

  @NonNull
  public final SmartRefreshLayout srlRefresh;

  private FragmentNewsBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull LinearLayout ivEmptyLayout, @NonNull RecyclerView recycleerView,
      @NonNull SmartRefreshLayout srlRefresh) {
    this.rootView = rootView;
    this.ivEmptyLayout = ivEmptyLayout;
    this.recycleerView = recycleerView;
    this.srlRefresh = srlRefresh;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent while attachToRoot is false still yields layout params sized for that parent;
    // the view is only added when attachToParent asks for it.
    View root = inflater.inflate(R.layout.fragment_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewsBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id set to the ID just tried, so the message names exactly
    // that view and later lookups are skipped.
    missingId: {
      id = R.id.iv_empty_layout;
      LinearLayout ivEmptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (ivEmptyLayout == null) {
        break missingId;
      }

      id = R.id.recycleerView;
      RecyclerView recycleerView = ViewBindings.findChildViewById(rootView, id);
      if (recycleerView == null) {
        break missingId;
      }

      // findChildViewById searches only the root's descendants, so the root is reused for
      // srlRefresh rather than looked up; srlRefresh and getRoot() return the same object. A root
      // that is not a SmartRefreshLayout throws ClassCastException here.
      SmartRefreshLayout srlRefresh = (SmartRefreshLayout) rootView;

      return new FragmentNewsBinding((SmartRefreshLayout) rootView, ivEmptyLayout, recycleerView,
          srlRefresh);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its
    // package-qualified resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
