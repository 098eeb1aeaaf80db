/*
 * Binds the activity_triggered_early_warning layout. inflate builds the tree, and bind collects
 * the root plus six required children into one object with public final fields. The children are a
 * title row, a RecyclerView, a SmartRefreshLayout and three TextViews. The root LinearLayout is
 * exposed twice, through getRoot and as llTriggerEarlyWarning, so both refer to the same view.
 * Binding fails with a NullPointerException that names the first child ID that cannot be found.
 */
package com.drateren.newmtrader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.drateren.newmtrader.R;

public final class ActivityTriggeredEarlyWarningBinding implements ViewBinding {
    private final LinearLayout rootView;

    /**
     * Same object as rootView. bind sets it by casting the root, not by an ID lookup.
     */
    public final LinearLayout llTriggerEarlyWarning;

    public final LinearLayout llTriggerEarlyWarningTitle;

    public final RecyclerView rvTriggeredwarning;

    public final SmartRefreshLayout srlRefresh;

    public final TextView tvTriggerEarlyWarningName;

    public final TextView tvTriggerEarlyWarningReason;

    public final TextView tvTriggerEarlyWarningTime;

    private ActivityTriggeredEarlyWarningBinding(LinearLayout rootView, LinearLayout llTriggerEarlyWarning, LinearLayout llTriggerEarlyWarningTitle, RecyclerView rvTriggeredwarning, SmartRefreshLayout srlRefresh, TextView tvTriggerEarlyWarningName, TextView tvTriggerEarlyWarningReason, TextView tvTriggerEarlyWarningTime) {
        this.rootView = rootView;
        this.llTriggerEarlyWarning = llTriggerEarlyWarning;
        this.llTriggerEarlyWarningTitle = llTriggerEarlyWarningTitle;
        this.rvTriggeredwarning = rvTriggeredwarning;
        this.srlRefresh = srlRefresh;
        this.tvTriggerEarlyWarningName = tvTriggerEarlyWarningName;
        this.tvTriggerEarlyWarningReason = tvTriggerEarlyWarningReason;
        this.tvTriggerEarlyWarningTime = tvTriggerEarlyWarningTime;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static ActivityTriggeredEarlyWarningBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityTriggeredEarlyWarningBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the inflated root, not the parent, as the value handed to bind. The
        // parent is used only for its layout params.
        View root = inflater.inflate(R.layout.activity_triggered_early_warning, parent, false);
        // parent must be non-null when attachToParent is true.
        if (attachToParent)
            parent.addView(root);
        return bind(root);
    }

    public static ActivityTriggeredEarlyWarningBinding bind(View rootView) {
        int viewId;
        // The root view doubles as ll_trigger_early_warning
        LinearLayout llTriggerEarlyWarning = (LinearLayout)rootView;
        // Because the root is taken by cast, the lookup chain starts with this title row. The ID
        // ll_trigger_early_warning therefore never appears in viewId.
        LinearLayout llTriggerEarlyWarningTitle = (LinearLayout)ViewBindings.findChildViewById(rootView, R.id.ll_trigger_early_warning_title);
        if (llTriggerEarlyWarningTitle != null) {
            RecyclerView rvTriggeredwarning = (RecyclerView)ViewBindings.findChildViewById(rootView, R.id.rv_triggeredwarning);
            if (rvTriggeredwarning != null) {
                SmartRefreshLayout srlRefresh = (SmartRefreshLayout)ViewBindings.findChildViewById(rootView, R.id.srl_refresh);
                if (srlRefresh != null) {
                    TextView tvTriggerEarlyWarningName = (TextView)ViewBindings.findChildViewById(rootView, R.id.tv_trigger_early_warning_name);
                    if (tvTriggerEarlyWarningName != null) {
                        TextView tvTriggerEarlyWarningReason = (TextView)ViewBindings.findChildViewById(rootView, R.id.tv_trigger_early_warning_reason);
                        if (tvTriggerEarlyWarningReason != null) {
                            TextView tvTriggerEarlyWarningTime = (TextView)ViewBindings.findChildViewById(rootView, R.id.tv_trigger_early_warning_time);
                            if (tvTriggerEarlyWarningTime != null)
                                return new ActivityTriggeredEarlyWarningBinding((LinearLayout)rootView, llTriggerEarlyWarning, llTriggerEarlyWarningTitle, rvTriggeredwarning, srlRefresh, tvTriggerEarlyWarningName, tvTriggerEarlyWarningReason, tvTriggerEarlyWarningTime);
                            viewId = R.id.tv_trigger_early_warning_time;
                        } else {
                            viewId = R.id.tv_trigger_early_warning_reason;
                        }
                    } else {
                        viewId = R.id.tv_trigger_early_warning_name;
                    }
                } else {
                    viewId = R.id.srl_refresh;
                }
            } else {
                viewId = R.id.rv_triggeredwarning;
            }
        } else {
            viewId = R.id.ll_trigger_early_warning_title;
        }
        // Reached only through an else branch or a failed final lookup, so viewId is always
        // assigned here. For example, if srl_refresh is absent, viewId becomes R.id.srl_refresh
        // and the three TextViews are never searched.
        String missingId = rootView.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
