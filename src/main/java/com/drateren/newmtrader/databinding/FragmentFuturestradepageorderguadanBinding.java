/*
 * Gives typed access to the views of the fragment_futurestradepageorderguadan layout: a
 * CustomScrollView, two LinearLayouts, a RecyclerView and two LineHBinding wrappers under a
 * RelativeLayout root. The inflate overloads inflate the layout and pass the root to bind; bind
 * can also be used alone on a root inflated elsewhere. bind searches for each child by id in a set
 * order and stops at the first absent one, throwing with its resource name. As a result, the
 * private constructor only ever receives non-null views.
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

public final class FragmentFuturestradepageorderguadanBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Here the scroll view is a child found by its own id, not the root, so it is looked up and
   * null-checked like the other children.
   */
  @NonNull
  public final CustomScrollView fragmentFutureSuspendScrollview;

  @NonNull
  public final LinearLayout llGuadan;

  @NonNull
  public final LinearLayout llTitleFuturesGuadan;

  @NonNull
  public final RecyclerView rvGuadan;

  @NonNull
  public final LineHBinding vGuadanLine1;

  @NonNull
  public final LineHBinding vGuadanLine2;

  private FragmentFuturestradepageorderguadanBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomScrollView fragmentFutureSuspendScrollview, @NonNull LinearLayout llGuadan,
      @NonNull LinearLayout llTitleFuturesGuadan, @NonNull RecyclerView rvGuadan,
      @NonNull LineHBinding vGuadanLine1, @NonNull LineHBinding vGuadanLine2) {
    this.rootView = rootView;
    this.fragmentFutureSuspendScrollview = fragmentFutureSuspendScrollview;
    this.llGuadan = llGuadan;
    this.llTitleFuturesGuadan = llTitleFuturesGuadan;
    this.rvGuadan = rvGuadan;
    this.vGuadanLine1 = vGuadanLine1;
    this.vGuadanLine2 = vGuadanLine2;
  }

  /**
   * Narrows ViewBinding's View return type to RelativeLayout.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFuturestradepageorderguadanBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches on its own; parent only provides layout params. With attachToParent
   * true the root is added through addView, so a non-null parent is required in that case.
   */
  @NonNull
  public static FragmentFuturestradepageorderguadanBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_futurestradepageorderguadan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFuturestradepageorderguadanBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // Each failed check exits with break, so only one id, the first missing in lookup order,
    // reaches the message. If ll_guadan is absent, for instance, the id reported is R.id.ll_guadan
    // even when later views are missing too.
    missingId: {
      id = R.id.fragment_future_suspend_scrollview;
      CustomScrollView fragmentFutureSuspendScrollview = ViewBindings.findChildViewById(rootView, id);
      if (fragmentFutureSuspendScrollview == null) {
        break missingId;
      }

      id = R.id.ll_guadan;
      LinearLayout llGuadan = ViewBindings.findChildViewById(rootView, id);
      if (llGuadan == null) {
        break missingId;
      }

      id = R.id.ll_title_futures_guadan;
      LinearLayout llTitleFuturesGuadan = ViewBindings.findChildViewById(rootView, id);
      if (llTitleFuturesGuadan == null) {
        break missingId;
      }

      id = R.id.rv_guadan;
      RecyclerView rvGuadan = ViewBindings.findChildViewById(rootView, id);
      if (rvGuadan == null) {
        break missingId;
      }

      id = R.id.v_guadan_line1;
      View vGuadanLine1 = ViewBindings.findChildViewById(rootView, id);
      if (vGuadanLine1 == null) {
        break missingId;
      }
      LineHBinding binding_vGuadanLine1 = LineHBinding.bind(vGuadanLine1);

      id = R.id.v_guadan_line2;
      View vGuadanLine2 = ViewBindings.findChildViewById(rootView, id);
      if (vGuadanLine2 == null) {
        break missingId;
      }
      LineHBinding binding_vGuadanLine2 = LineHBinding.bind(vGuadanLine2);

      // The root is cast to RelativeLayout only here, after all lookups; a root of another type
      // throws ClassCastException instead of returning.
      return new FragmentFuturestradepageorderguadanBinding((RelativeLayout) rootView,
          fragmentFutureSuspendScrollview, llGuadan, llTitleFuturesGuadan, rvGuadan,
          binding_vGuadanLine1, binding_vGuadanLine2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
