/*
 * Binds the views of the fragment_futurestradepageorderentrust layout to typed final fields: two
 * LinearLayouts, a RecyclerView and two LineHBinding wrappers for line views. Both inflate
 * overloads end in bind, and bind can also be called on a root that was inflated elsewhere. bind
 * looks the children up by id in a fixed order. It either returns a fully populated instance or
 * throws naming the first id it could not find, so no instance ever holds a missing view.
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

import com.dalverix.android.common.databinding.LineHBinding;
import com.drateren.newmtrader.R;
import com.drateren.newmtrader.customview.CustomScrollView;

public final class FragmentFuturestradepageorderentrustBinding implements ViewBinding {
  /**
   * Held privately and exposed through getRoot; bind passes the same root object both here and to
   * fragmentFutureEntrustScrollview.
   */
  @NonNull
  private final CustomScrollView rootView;

  /**
   * Not found by id: it is the root itself cast to CustomScrollView, so a root of another type
   * fails with ClassCastException before any child lookup runs.
   */
  @NonNull
  public final CustomScrollView fragmentFutureEntrustScrollview;

  @NonNull
  public final LinearLayout llEntrust;

  @NonNull
  public final LinearLayout llTitleFuturesWeituo;

  @NonNull
  public final RecyclerView rvEntrust;

  @NonNull
  public final LineHBinding vEntrustLine1;

  @NonNull
  public final LineHBinding vEntrustLine2;

  private FragmentFuturestradepageorderentrustBinding(@NonNull CustomScrollView rootView,
      @NonNull CustomScrollView fragmentFutureEntrustScrollview, @NonNull LinearLayout llEntrust,
      @NonNull LinearLayout llTitleFuturesWeituo, @NonNull RecyclerView rvEntrust,
      @NonNull LineHBinding vEntrustLine1, @NonNull LineHBinding vEntrustLine2) {
    this.rootView = rootView;
    this.fragmentFutureEntrustScrollview = fragmentFutureEntrustScrollview;
    this.llEntrust = llEntrust;
    this.llTitleFuturesWeituo = llTitleFuturesWeituo;
    this.rvEntrust = rvEntrust;
    this.vEntrustLine1 = vEntrustLine1;
    this.vEntrustLine2 = vEntrustLine2;
  }

  /**
   * Returns CustomScrollView instead of View, so callers get scroll-view methods on the root
   * without casting.
   */
  @Override
  @NonNull
  public CustomScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFuturestradepageorderentrustBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach, so parent only supplies layout params for root.
   * Attaching is done by addView, which means parent must be non-null when attachToParent is true.
   */
  @NonNull
  public static FragmentFuturestradepageorderentrustBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_futurestradepageorderentrust, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFuturestradepageorderentrustBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // A null lookup breaks out of this block with id still set to the failing id; for example, if
    // ll_title_futures_weituo is absent, rv_entrust and the line views are never searched.
    missingId: {
      CustomScrollView fragmentFutureEntrustScrollview = (CustomScrollView) rootView;

      id = R.id.ll_entrust;
      LinearLayout llEntrust = ViewBindings.findChildViewById(rootView, id);
      if (llEntrust == null) {
        break missingId;
      }

      id = R.id.ll_title_futures_weituo;
      LinearLayout llTitleFuturesWeituo = ViewBindings.findChildViewById(rootView, id);
      if (llTitleFuturesWeituo == null) {
        break missingId;
      }

      id = R.id.rv_entrust;
      RecyclerView rvEntrust = ViewBindings.findChildViewById(rootView, id);
      if (rvEntrust == null) {
        break missingId;
      }

      id = R.id.v_entrust_line1;
      View vEntrustLine1 = ViewBindings.findChildViewById(rootView, id);
      if (vEntrustLine1 == null) {
        break missingId;
      }
      // Wrapping happens only after the null check, so LineHBinding.bind is never handed null.
      LineHBinding binding_vEntrustLine1 = LineHBinding.bind(vEntrustLine1);

      id = R.id.v_entrust_line2;
      View vEntrustLine2 = ViewBindings.findChildViewById(rootView, id);
      if (vEntrustLine2 == null) {
        break missingId;
      }
      LineHBinding binding_vEntrustLine2 = LineHBinding.bind(vEntrustLine2);

      return new FragmentFuturestradepageorderentrustBinding((CustomScrollView) rootView,
          fragmentFutureEntrustScrollview, llEntrust, llTitleFuturesWeituo, rvEntrust,
          binding_vEntrustLine1, binding_vEntrustLine2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
