/*
 * Wraps the inflated activity_trade_list_set layout, exposing three tab TextViews, a top bar
 * LinearLayout, a ViewPager, the root LinearLayout and a nested Commonactionbar3Binding for the
 * included top section. inflate builds the view tree and passes it to bind. bind checks each child
 * in a fixed order, binds the top view through Commonactionbar3Binding.bind, and throws
 * NullPointerException naming the first missing view. The nested binding is built before
 * vp_tradelistset is checked, so it has already been created when the pager lookup runs.
 */
package com.drateren.newmtrader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.drateren.newmtrader.R;

public final class ActivityTradeListSetBinding implements ViewBinding {
    public final TextView activityTradeListSetCommonTab;
    public final TextView activityTradeListSetFuturesTab;
    public final TextView activityTradeListSetStockTab;
    public final LinearLayout activityTradeListSetTopBar;
    private final LinearLayout rootView;
    /**
     * Holds a binding for the subtree under R.id.top rather than a single view; its own fields
     * give access to the views inside that section.
     */
    public final Commonactionbar3Binding top;
    public final ViewPager vpTradelistset;

    private ActivityTradeListSetBinding(LinearLayout rootView, TextView activityTradeListSetCommonTab, TextView activityTradeListSetFuturesTab, TextView activityTradeListSetStockTab, LinearLayout activityTradeListSetTopBar, Commonactionbar3Binding top, ViewPager vpTradelistset) {
        this.rootView = rootView;
        this.activityTradeListSetCommonTab = activityTradeListSetCommonTab;
        this.activityTradeListSetFuturesTab = activityTradeListSetFuturesTab;
        this.activityTradeListSetStockTab = activityTradeListSetStockTab;
        this.activityTradeListSetTopBar = activityTradeListSetTopBar;
        this.top = top;
        this.vpTradelistset = vpTradelistset;
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static ActivityTradeListSetBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static ActivityTradeListSetBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // attachToRoot is false so viewGroup only provides layout parameters; the view is attached
        // separately when z is true.
        View inflate = layoutInflater.inflate(R.layout.activity_trade_list_set, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static ActivityTradeListSetBinding bind(View view) {
        // i holds the ID being searched; if the futures tab is missing, i was just set to
        // activity_trade_list_set_futures_tab and the exception names it.
        int i = R.id.activity_trade_list_set_common_tab;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.activity_trade_list_set_common_tab);
        if (textView != null) {
            i = R.id.activity_trade_list_set_futures_tab;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.activity_trade_list_set_futures_tab);
            if (textView2 != null) {
                i = R.id.activity_trade_list_set_stock_tab;
                TextView textView3 = (TextView) ViewBindings.findChildViewById(view, R.id.activity_trade_list_set_stock_tab);
                if (textView3 != null) {
                    i = R.id.activity_trade_list_set_top_bar;
                    LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.activity_trade_list_set_top_bar);
                    if (linearLayout != null) {
                        i = R.id.top;
                        // The top view is kept as a plain View because its contents are bound by
                        // another class rather than cast here.
                        View findChildViewById = ViewBindings.findChildViewById(view, R.id.top);
                        if (findChildViewById != null) {
                            // Runs only after the top view was found; if this call throws, the
                            // exception propagates unchanged and the throw at the end of this
                            // method is not reached.
                            Commonactionbar3Binding bind = Commonactionbar3Binding.bind(findChildViewById);
                            // i changes to vp_tradelistset only after the nested bind returns, so
                            // a missing pager is reported under its own ID and not under top.
                            i = R.id.vp_tradelistset;
                            ViewPager viewPager = (ViewPager) ViewBindings.findChildViewById(view, R.id.vp_tradelistset);
                            if (viewPager != null) {
                                // Passes the nested binding rather than the raw top view; the root
                                // is cast to LinearLayout only after every lookup succeeded.
                                return new ActivityTradeListSetBinding((LinearLayout) view, textView, textView2, textView3, linearLayout, bind, viewPager);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
