/*
 * Holds typed references to the views of the app_fragment_market_quotations layout, whose root is
 * a RelativeLayout. The inflate overloads inflate it and call bind. bind checks four child ids in
 * order and wraps the view found at llBottomMenu in its own nested binding before building the
 * result. The root is exposed twice, as getRoot and as rlRootView. A missing id ends bind with a
 * NullPointerException naming that id.
 */
package com.drateren.newmtrader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drateren.newmtrader.R;
import com.drateren.newmtrader.module.contractdetail.view.ControlChildScrollRecyclerView;
import com.drateren.newmtrader.module.contractdetail.view.FixHorizontalScrollSwipeToRefresh;
import com.drateren.newmtrader.module.contractdetail.view.PankouHeaderViewGroup;

public final class AppFragmentMarketQuotationsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final PankouHeaderViewGroup headerView;

  /**
   * Holds a nested binding object rather than the raw View. The included layout's own views are
   * reached through it, not through fields of this class.
   */
  @NonNull
  public final AppContractDetailBottomLayoutBinding llBottomMenu;

  @NonNull
  public final ControlChildScrollRecyclerView recyclerView;

  @NonNull
  public final FixHorizontalScrollSwipeToRefresh refreshLayout;

  /**
   * The same object as rootView, assigned by a cast in bind with no id lookup.
   */
  @NonNull
  public final RelativeLayout rlRootView;

  private AppFragmentMarketQuotationsBinding(@NonNull RelativeLayout rootView,
      @NonNull PankouHeaderViewGroup headerView,
      @NonNull AppContractDetailBottomLayoutBinding llBottomMenu,
      @NonNull ControlChildScrollRecyclerView recyclerView,
      @NonNull FixHorizontalScrollSwipeToRefresh refreshLayout,
      @NonNull RelativeLayout rlRootView) {
    this.rootView = rootView;
    this.headerView = headerView;
    this.llBottomMenu = llBottomMenu;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.rlRootView = rlRootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppFragmentMarketQuotationsBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives the root no parent-generated layout params, and the false flag keeps the
    // parent unused.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppFragmentMarketQuotationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so addView below is the only attach path. The parent is passed
    // only so layout params fit it. With attachToParent true, parent must be non-null because it
    // is dereferenced.
    View root = inflater.inflate(R.layout.app_fragment_market_quotations, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppFragmentMarketQuotationsBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with id set to the first missing view.
    int id;
    missingId: {
      id = R.id.headerView;
      PankouHeaderViewGroup headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.llBottomMenu;
      // Looked up as a plain View because its type is settled by the nested bind on the next step,
      // not by a cast here.
      View llBottomMenu = ViewBindings.findChildViewById(rootView, id);
      if (llBottomMenu == null) {
        break missingId;
      }
      // Any exception thrown by the nested bind propagates out of this method unchanged. The
      // missing-id message below is only for ids checked in this method.
      AppContractDetailBottomLayoutBinding binding_llBottomMenu = AppContractDetailBottomLayoutBinding.bind(llBottomMenu);

      id = R.id.recyclerView;
      ControlChildScrollRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      FixHorizontalScrollSwipeToRefresh refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root; any other class throws ClassCastException before
      // the constructor runs.
      RelativeLayout rlRootView = (RelativeLayout) rootView;

      return new AppFragmentMarketQuotationsBinding((RelativeLayout) rootView, headerView,
          binding_llBottomMenu, recyclerView, refreshLayout, rlRootView);
    }
    // getResourceName gives the full package:id/name string, so the message identifies the view by
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
