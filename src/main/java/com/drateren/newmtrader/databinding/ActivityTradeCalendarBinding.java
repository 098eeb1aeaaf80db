/*
 * Wraps the inflated activity_trade_calendar layout, exposing a SmartRefreshLayout, a TabLayout, a
 * TradeCalendarView, a ViewPager and the root LinearLayout as final fields. inflate builds the
 * view tree and passes it to bind. bind checks the four children in that order and throws
 * NullPointerException naming the first one it cannot find, so a returned binding holds only
 * non-null views.
 */
package com.drateren.newmtrader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.dalverix.android.common.view.tablayout.TabLayout;
import com.dalverix.android.service.widget.view.TradeCalendarView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.drateren.newmtrader.R;

public final class ActivityTradeCalendarBinding implements ViewBinding {
    public final SmartRefreshLayout smartrefreshlayout;
    public final TabLayout tablayout;
    public final TradeCalendarView tradecalendarview;
    /**
     * Returned by getRoot; bind gets it by casting the passed view, so a root that is not a
     * LinearLayout fails with ClassCastException.
     */
    private final LinearLayout rootView;
    public final ViewPager vpMessage;

    private ActivityTradeCalendarBinding(LinearLayout rootView, SmartRefreshLayout smartrefreshlayout, TabLayout tablayout, TradeCalendarView tradecalendarview, ViewPager vpMessage) {
        this.rootView = rootView;
        this.smartrefreshlayout = smartrefreshlayout;
        this.tablayout = tablayout;
        this.tradecalendarview = tradecalendarview;
        this.vpMessage = vpMessage;
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static ActivityTradeCalendarBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static ActivityTradeCalendarBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // attachToRoot is false so viewGroup only supplies layout parameters; attachment happens
        // on the next line when z is true, and a null viewGroup there throws NullPointerException.
        View inflate = layoutInflater.inflate(R.layout.activity_trade_calendar, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static ActivityTradeCalendarBinding bind(View view) {
        // i is reassigned before each lookup; if tablayout is found but tradecalendarview is
        // missing, i holds tradecalendarview when the throw runs.
        int i = R.id.smartrefreshlayout;
        SmartRefreshLayout smartRefreshLayout = (SmartRefreshLayout) ViewBindings.findChildViewById(view, R.id.smartrefreshlayout);
        if (smartRefreshLayout != null) {
            i = R.id.tablayout;
            TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(view, R.id.tablayout);
            if (tabLayout != null) {
                i = R.id.tradecalendarview;
                TradeCalendarView tradeCalendarView = (TradeCalendarView) ViewBindings.findChildViewById(view, R.id.tradecalendarview);
                if (tradeCalendarView != null) {
                    i = R.id.vp_message;
                    ViewPager viewPager = (ViewPager) ViewBindings.findChildViewById(view, R.id.vp_message);
                    if (viewPager != null) {
                        // Every field passed here has been null-checked; the root cast is the only
                        // step left that can fail.
                        return new ActivityTradeCalendarBinding((LinearLayout) view, smartRefreshLayout, tabLayout, tradeCalendarView, viewPager);
                    }
                }
            }
        }
        // Reached by falling out of the nested ifs after the first failed lookup; getResourceName
        // turns i into a readable resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
