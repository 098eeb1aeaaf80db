/*
 * Gives typed access to the layout_trade_calendar layout: an ImageView, two LinearLayouts, five
 * TextViews and a ViewPager under a LinearLayout root. inflate creates the layout and passes its
 * root to bind, which also accepts a view inflated elsewhere. bind looks up all nine children in
 * the order declared and returns a binding only if every one exists; otherwise it throws with the
 * first missing id. The ViewPager is only referenced here; no adapter or page state is set.
 */
package com.dalverix.android.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.dalverix.android.common.R;

public final class LayoutTradeCalendarBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivSpread;

    @NonNull
    public final LinearLayout llSpread;

    @NonNull
    public final LinearLayout llTab;

    @NonNull
    public final TextView tvDate;

    @NonNull
    public final TextView tvDay;

    @NonNull
    public final TextView tvMonth;

    @NonNull
    public final TextView tvToday;

    @NonNull
    public final TextView tvWeek;

    /**
     * This is the AndroidX ViewPager, so the layout must use that class under this id, or the
     * assignment in bind fails with ClassCastException.
     */
    @NonNull
    public final ViewPager viewpager;

    private LayoutTradeCalendarBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivSpread,
            @NonNull LinearLayout llSpread, @NonNull LinearLayout llTab, @NonNull TextView tvDate,
            @NonNull TextView tvDay, @NonNull TextView tvMonth, @NonNull TextView tvToday,
            @NonNull TextView tvWeek, @NonNull ViewPager viewpager) {
        this.rootView = rootView;
        this.ivSpread = ivSpread;
        this.llSpread = llSpread;
        this.llTab = llTab;
        this.tvDate = tvDate;
        this.tvDay = tvDay;
        this.tvMonth = tvMonth;
        this.tvToday = tvToday;
        this.tvWeek = tvWeek;
        this.viewpager = viewpager;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutTradeCalendarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutTradeCalendarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attach is false so that the inflater returns the layout's own root rather than the
        // parent, which would not bind.
        View root = inflater.inflate(R.layout.layout_trade_calendar, parent, false);
        // parent must be non-null when attachToParent is true, since addView is called on it
        // unchecked.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutTradeCalendarBinding bind(@NonNull View view) {
        // id tracks the lookup in progress; its last value is what the error path reports.
        int id;
        missingId:
        {
            id = R.id.iv_spread;
            ImageView ivSpread = ViewBindings.findChildViewById(view, id);
            if (ivSpread == null) {
                break missingId;
            }

            id = R.id.ll_spread;
            LinearLayout llSpread = ViewBindings.findChildViewById(view, id);
            if (llSpread == null) {
                break missingId;
            }

            id = R.id.ll_tab;
            LinearLayout llTab = ViewBindings.findChildViewById(view, id);
            if (llTab == null) {
                break missingId;
            }

            id = R.id.tv_date;
            TextView tvDate = ViewBindings.findChildViewById(view, id);
            if (tvDate == null) {
                break missingId;
            }

            id = R.id.tv_day;
            TextView tvDay = ViewBindings.findChildViewById(view, id);
            if (tvDay == null) {
                break missingId;
            }

            id = R.id.tv_month;
            TextView tvMonth = ViewBindings.findChildViewById(view, id);
            if (tvMonth == null) {
                break missingId;
            }

            id = R.id.tv_today;
            TextView tvToday = ViewBindings.findChildViewById(view, id);
            if (tvToday == null) {
                break missingId;
            }

            id = R.id.tv_week;
            TextView tvWeek = ViewBindings.findChildViewById(view, id);
            if (tvWeek == null) {
                break missingId;
            }

            // This is the last lookup; once it passes, all nine children are known to be non-null,
            // matching the @NonNull fields.
            id = R.id.viewpager;
            ViewPager viewpager = ViewBindings.findChildViewById(view, id);
            if (viewpager == null) {
                break missingId;
            }

            // view is cast to LinearLayout here, so bind must be given this layout's root or
            // another LinearLayout holding these ids.
            return new LayoutTradeCalendarBinding((LinearLayout) view, ivSpread, llSpread, llTab,
                    tvDate, tvDay, tvMonth, tvToday, tvWeek, viewpager);
        }
        // Example: if tv_today is missing, the lookups from iv_spread through tv_month succeed, id
        // is R.id.tv_today, and the message ends with its full resource name.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
