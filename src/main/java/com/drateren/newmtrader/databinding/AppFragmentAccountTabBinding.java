/*
 * Binds the account tab layout by finding the MagicIndicator and the ViewPager2 under a
 * LinearLayout root. inflate delegates to bind, so the same checks run whether the caller inflates
 * the view or already holds it.
 */
package com.drateren.newmtrader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.anwen.android.widget.magicindicator.MagicIndicator;
import com.drateren.newmtrader.R;

/**
 * Holds the views of the app_fragment_account_tab layout: the account type indicator over its
 * pages.
 */
public final class AppFragmentAccountTabBinding implements ViewBinding {
  private final LinearLayout rootView;

  /**
   * Found before viewPager, so when both are missing the error names magicIndicator.
   */
  public final MagicIndicator magicIndicator;

  public final ViewPager2 viewPager;

  private AppFragmentAccountTabBinding(LinearLayout rootView, MagicIndicator magicIndicator,
      ViewPager2 viewPager) {
    this.rootView = rootView;
    this.magicIndicator = magicIndicator;
    this.viewPager = viewPager;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static AppFragmentAccountTabBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static AppFragmentAccountTabBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot false keeps the inflater from adding the view. The attachToParent branch adds
    // it to parent itself, so passing true with a null parent is not allowed.
    View root = inflater.inflate(R.layout.app_fragment_account_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AppFragmentAccountTabBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.magicIndicator;
      MagicIndicator magicIndicator = ViewBindings.findChildViewById(rootView, id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new AppFragmentAccountTabBinding((LinearLayout) rootView, magicIndicator, viewPager);
    }
    // The labelled block skips this step only when every lookup succeeds. Otherwise
    // getResourceName turns the last id tried into a readable name for the NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
