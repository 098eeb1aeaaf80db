/*
 * Wraps the fragment_trade_calendar layout, rooted in a LinearLayout, exposing a
 * SmartRefreshLayout, a TradeCalendarView, three AppCompatTextViews and a ViewPager. Both inflate
 * overloads end in bind, which resolves six IDs in the order the fields are declared and throws on
 * the first one that is absent. A binding therefore exists only once all six views are found, and
 * its fields never change after construction.
 */
package com.dalverix.android.service.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.dalverix.android.service.R;
import com.dalverix.android.service.widget.view.TradeCalendarView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FragmentTradeCalendarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SmartRefreshLayout smartrefreshlayout;

  @NonNull
  public final TradeCalendarView tradecalendarview;

  @NonNull
  public final AppCompatTextView tvShijian;

  @NonNull
  public final AppCompatTextView tvXingu;

  @NonNull
  public final AppCompatTextView tvXiushi;

  @NonNull
  public final ViewPager vpMessage;

  /**
   * Arguments arrive in the same order bind looks them up. The constructor is private, so
   * instances come only from bind.
   */
  private FragmentTradeCalendarBinding(@NonNull LinearLayout rootView,
      @NonNull SmartRefreshLayout smartrefreshlayout,
      @NonNull TradeCalendarView tradecalendarview, @NonNull AppCompatTextView tvShijian,
      @NonNull AppCompatTextView tvXingu, @NonNull AppCompatTextView tvXiushi,
      @NonNull ViewPager vpMessage) {
    this.rootView = rootView;
    this.smartrefreshlayout = smartrefreshlayout;
    this.tradecalendarview = tradecalendarview;
    this.tvShijian = tvShijian;
    this.tvXingu = tvXingu;
    this.tvXiushi = tvXiushi;
    this.vpMessage = vpMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTradeCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no layout parameters from a parent and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTradeCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled below rather than by the inflater. Passing true with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.fragment_trade_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTradeCalendarBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view and reports its ID.
    int id;
    // id is overwritten before each lookup, so at the break it always holds the ID that was not
    // found. For example, it holds R.id.tv_xingu if the first three views exist but tv_xingu does
    // not.
    missingId: {
      id = R.id.smartrefreshlayout;
      SmartRefreshLayout smartrefreshlayout = ViewBindings.findChildViewById(rootView, id);
      if (smartrefreshlayout == null) {
        break missingId;
      }

      id = R.id.tradecalendarview;
      TradeCalendarView tradecalendarview = ViewBindings.findChildViewById(rootView, id);
      if (tradecalendarview == null) {
        break missingId;
      }

      id = R.id.tv_shijian;
      AppCompatTextView tvShijian = ViewBindings.findChildViewById(rootView, id);
      if (tvShijian == null) {
        break missingId;
      }

      id = R.id.tv_xingu;
      AppCompatTextView tvXingu = ViewBindings.findChildViewById(rootView, id);
      if (tvXingu == null) {
        break missingId;
      }

      id = R.id.tv_xiushi;
      AppCompatTextView tvXiushi = ViewBindings.findChildViewById(rootView, id);
      if (tvXiushi == null) {
        break missingId;
      }

      id = R.id.vp_message;
      ViewPager vpMessage = ViewBindings.findChildViewById(rootView, id);
      if (vpMessage == null) {
        break missingId;
      }

      // Reached only when all six lookups have succeeded. The root cast throws ClassCastException
      // if the layout's root is not a LinearLayout.
      return new FragmentTradeCalendarBinding((LinearLayout) rootView, smartrefreshlayout,
          tradecalendarview, tvShijian, tvXingu, tvXiushi, vpMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
