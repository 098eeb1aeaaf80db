/*
 * Holds typed references to the views of the app_fragment_zonghe layout, whose root is a
 * ConstraintLayout. Both inflate overloads inflate that layout and hand the root to bind. bind
 * looks up four required child views by id in a fixed order and passes them to the private
 * constructor. Every field is therefore set and non-null once a binding exists. The first missing
 * id ends bind with a NullPointerException naming it.
 */
package com.drateren.newmtrader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.anwen.android.widget.magicindicator.MagicIndicator;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.drateren.newmtrader.R;
import com.drateren.newmtrader.module.accounttab.view.ZongheTopViewViewGroup;

public final class AppFragmentZongheBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final ZongheTopViewViewGroup topView;

  @NonNull
  public final ViewPager2 viewPager;

  private AppFragmentZongheBinding(@NonNull ConstraintLayout rootView,
      @NonNull MagicIndicator magicIndicator, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull ZongheTopViewViewGroup topView, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.magicIndicator = magicIndicator;
    this.refreshLayout = refreshLayout;
    this.topView = topView;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppFragmentZongheBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no parent-generated layout params, and with the false flag the parent is
    // never dereferenced.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppFragmentZongheBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater, so addView below is the only attach path. The
    // parent is still passed so the root's layout params are built for it. When attachToParent is
    // true, parent must be non-null.
    View root = inflater.inflate(R.layout.app_fragment_zonghe, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppFragmentZongheBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with id set to the first missing view.
    int id;
    missingId: {
      // The lookup order fixes which id is reported. If both magicIndicator and viewPager are
      // absent, the message names magicIndicator.
      id = R.id.magicIndicator;
      MagicIndicator magicIndicator = ViewBindings.findChildViewById(rootView, id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.topView;
      ZongheTopViewViewGroup topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; any other root class throws ClassCastException
      // here instead of the missing-view error.
      return new AppFragmentZongheBinding((ConstraintLayout) rootView, magicIndicator, refreshLayout,
          topView, viewPager);
    }
    // getResourceName converts the int id into its package:id/name form, so the message names the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
