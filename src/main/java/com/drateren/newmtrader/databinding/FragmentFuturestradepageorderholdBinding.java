/*
 * Wraps the fragment_futurestradepageorderhold layout in an object whose final fields point at its
 * CustomScrollView, two LinearLayouts, RecyclerView and two LineHBinding line wrappers. inflate,
 * with or without a parent, inflates the layout and hands the root to bind, the single place where
 * fields are resolved. bind finds each child by id in turn and throws naming the first missing id,
 * so every returned instance is complete.
 */
package com.drateren.newmtrader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalverix.android.common.databinding.LineHBinding;
import com.drateren.newmtrader.R;
import com.drateren.newmtrader.customview.CustomScrollView;

public final class FragmentFuturestradepageorderholdBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Found as a child by id, so it is a separate view from the RelativeLayout root.
   */
  @NonNull
  public final CustomScrollView fragmentFutureTradeOldScrollview;

  @NonNull
  public final LinearLayout llHold;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final RecyclerView rvHold;

  @NonNull
  public final LineHBinding vHoldLine1;

  @NonNull
  public final LineHBinding vHoldLine2;

  private FragmentFuturestradepageorderholdBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomScrollView fragmentFutureTradeOldScrollview, @NonNull LinearLayout llHold,
      @NonNull LinearLayout llTitle, @NonNull RecyclerView rvHold,
      @NonNull LineHBinding vHoldLine1, @NonNull LineHBinding vHoldLine2) {
    this.rootView = rootView;
    this.fragmentFutureTradeOldScrollview = fragmentFutureTradeOldScrollview;
    this.llHold = llHold;
    this.llTitle = llTitle;
    this.rvHold = rvHold;
    this.vHoldLine1 = vHoldLine1;
    this.vHoldLine2 = vHoldLine2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with a null parent and no attach.
   */
  @NonNull
  public static FragmentFuturestradepageorderholdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing false to the inflater lets parent supply layout params without attaching.
   * attachToParent then decides whether addView attaches root, and a non-null parent is needed
   * when it is true.
   */
  @NonNull
  public static FragmentFuturestradepageorderholdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_futurestradepageorderhold, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFuturestradepageorderholdBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // Every null result breaks here before the constructor. The checks run scroll view, ll_hold,
    // ll_title, rv_hold, then the two lines, so a layout missing both ll_title and rv_hold reports
    // ll_title.
    missingId: {
      id = R.id.fragment_future_trade_old_scrollview;
      CustomScrollView fragmentFutureTradeOldScrollview = ViewBindings.findChildViewById(rootView, id);
      if (fragmentFutureTradeOldScrollview == null) {
        break missingId;
      }

      id = R.id.ll_hold;
      LinearLayout llHold = ViewBindings.findChildViewById(rootView, id);
      if (llHold == null) {
        break missingId;
      }

      id = R.id.ll_title;
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.rv_hold;
      RecyclerView rvHold = ViewBindings.findChildViewById(rootView, id);
      if (rvHold == null) {
        break missingId;
      }

      id = R.id.v_hold_line1;
      View vHoldLine1 = ViewBindings.findChildViewById(rootView, id);
      if (vHoldLine1 == null) {
        break missingId;
      }
      // The line binding is built only after its view passed the null check.
      LineHBinding binding_vHoldLine1 = LineHBinding.bind(vHoldLine1);

      id = R.id.v_hold_line2;
      View vHoldLine2 = ViewBindings.findChildViewById(rootView, id);
      if (vHoldLine2 == null) {
        break missingId;
      }
      LineHBinding binding_vHoldLine2 = LineHBinding.bind(vHoldLine2);

      return new FragmentFuturestradepageorderholdBinding((RelativeLayout) rootView,
          fragmentFutureTradeOldScrollview, llHold, llTitle, rvHold, binding_vHoldLine1,
          binding_vHoldLine2);
    }
    // Reached only through a break; id names the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
