/*
 * Binds the views of the activity_contract_detail_activity2_land layout to typed public fields.
 * Both inflate methods inflate the layout and pass its root to bind, and a caller may also call
 * bind directly on a root it already has. bind looks up twelve child views by id in a fixed order
 * and stops at the first one that is absent, reporting it by resource name in a
 * NullPointerException. When bind succeeds it returns a holder whose fields and getRoot all point
 * into that one view tree.
 */
package com.drateren.newmtrader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drateren.newmtrader.R;

/**
 * A view binding class for the layout <code>activity_contract_detail_activity2_land.xml</code>.
 */
public final class ActivityContractDetailActivity2LandBinding implements ViewBinding {
    /**
     * The root of the layout. bind casts the view it receives to LinearLayout, so a root of any
     * other type fails there with a ClassCastException.
     */
    private final LinearLayout rootView;

    public final FrameLayout framelayout;

    public final ImageView ivBack;

    public final ImageView ivOption;

    public final ImageView ivRefresh;

    public final LinearLayout llActionbar;

    public final LinearLayout llInfoname;

    public final RelativeLayout rlTime;

    public final Spinner spTime;

    public final TextView tvEx;

    public final TextView tvKlineSwitch;

    public final AppCompatTextView tvName;

    public final TextView tvTimeSwitch;

    /**
     * Private, so bind is the only way to build an instance, which means every field is non-null
     * once construction succeeds.
     */
    private ActivityContractDetailActivity2LandBinding(LinearLayout rootView,
            FrameLayout framelayout, ImageView ivBack, ImageView ivOption, ImageView ivRefresh,
            LinearLayout llActionbar, LinearLayout llInfoname, RelativeLayout rlTime, Spinner spTime,
            TextView tvEx, TextView tvKlineSwitch, AppCompatTextView tvName,
            TextView tvTimeSwitch) {
        this.rootView = rootView;
        this.framelayout = framelayout;
        this.ivBack = ivBack;
        this.ivOption = ivOption;
        this.ivRefresh = ivRefresh;
        this.llActionbar = llActionbar;
        this.llInfoname = llInfoname;
        this.rlTime = rlTime;
        this.spTime = spTime;
        this.tvEx = tvEx;
        this.tvKlineSwitch = tvKlineSwitch;
        this.tvName = tvName;
        this.tvTimeSwitch = tvTimeSwitch;
    }

    /**
     * Returns the same view that was passed to bind, not a new one.
     */
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityContractDetailActivity2LandBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent, so nothing is attached and the root's XML layout params are not
        // resolved against any container.
        return inflate(inflater, null, false);
    }

    public static ActivityContractDetailActivity2LandBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach, so it returns the layout's own root for bind
        // rather than parent. When parent is non-null, it is still used to build the root's layout
        // params.
        View root = inflater.inflate(R.layout.activity_contract_detail_activity2_land, parent, false);
        if (attachToParent) {
            // This needs a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityContractDetailActivity2LandBinding bind(View rootView) {
        // id holds the last looked-up view id, reported if that view is missing.
        int id;
        // Labeled block: a missing view breaks out with id still holding its id and skips the
        // return. The code after the block therefore names the first absent view in lookup order.
        missingId: {
            id = R.id.framelayout;
            // findChildViewById searches below rootView. If several ids are absent, the order of
            // these lookups decides which one is reported.
            FrameLayout framelayout = ViewBindings.findChildViewById(rootView, id);
            if (framelayout == null) {
                break missingId;
            }

            id = R.id.iv_back;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.iv_option;
            ImageView ivOption = ViewBindings.findChildViewById(rootView, id);
            if (ivOption == null) {
                break missingId;
            }

            id = R.id.iv_refresh;
            ImageView ivRefresh = ViewBindings.findChildViewById(rootView, id);
            if (ivRefresh == null) {
                break missingId;
            }

            id = R.id.ll_actionbar;
            LinearLayout llActionbar = ViewBindings.findChildViewById(rootView, id);
            if (llActionbar == null) {
                break missingId;
            }

            id = R.id.ll_infoname;
            LinearLayout llInfoname = ViewBindings.findChildViewById(rootView, id);
            if (llInfoname == null) {
                break missingId;
            }

            id = R.id.rl_time;
            RelativeLayout rlTime = ViewBindings.findChildViewById(rootView, id);
            if (rlTime == null) {
                break missingId;
            }

            id = R.id.sp_time;
            Spinner spTime = ViewBindings.findChildViewById(rootView, id);
            if (spTime == null) {
                break missingId;
            }

            id = R.id.tv_ex;
            TextView tvEx = ViewBindings.findChildViewById(rootView, id);
            if (tvEx == null) {
                break missingId;
            }

            id = R.id.tv_kline_switch;
            TextView tvKlineSwitch = ViewBindings.findChildViewById(rootView, id);
            if (tvKlineSwitch == null) {
                break missingId;
            }

            id = R.id.tv_name;
            AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_time_switch;
            TextView tvTimeSwitch = ViewBindings.findChildViewById(rootView, id);
            if (tvTimeSwitch == null) {
                break missingId;
            }

            // All twelve lookups succeeded at this point, and only the root cast to LinearLayout
            // can still fail.
            return new ActivityContractDetailActivity2LandBinding((LinearLayout) rootView,
                    framelayout, ivBack, ivOption, ivRefresh, llActionbar, llInfoname, rlTime,
                    spTime, tvEx, tvKlineSwitch, tvName, tvTimeSwitch);
        }
        // getResourceName turns the numeric id into its package:type/entry name. For example, if
        // framelayout is found but iv_back is not, the message ends in id/iv_back.
        String missingId = rootView.getResources().getResourceName(id);
        // Failing here makes a layout that lacks a required id fail at bind time, not later when a
        // null field is first used.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
