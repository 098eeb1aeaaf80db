/*
 * Shows the stored reminders in a MarketListView for management, handing display and deletion to a
 * ManagementUtils helper of the EarlyWarning type. onCreateView binds the list view, creates that
 * helper and loads it from RemindUtils.getAll(). A RemindEvent handler later reloads the same data
 * through the helper, which must exist before deleteAll or the handler can act.
 */
package com.drateren.newmtrader.fragment.management;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dalverix.android.common.base.BaseFragment;
import com.dalverix.android.common.business.remind.RemindUtils;
import com.dalverix.android.common.event.RemindEvent;
import com.dalverix.android.common.view.MarketListView;
import com.drateren.newmtrader.R;
import com.drateren.newmtrader.utils.management.ManagementUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class EarlyWarningManagementFragment extends BaseFragment {

    private MarketListView marketListView;

    ManagementUtils mManagementUtils;

    public static EarlyWarningManagementFragment newInstance() {
        return new EarlyWarningManagementFragment();
    }

    @Override
    protected int layoutId() {
        return R.layout.fragment_early_warning_management;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        bindView(view);

        initData();
        return view;
    }

    private void initData() {
        // marketListView must already be bound here, so bindView has to run before initData.
        mManagementUtils = ManagementUtils.getInstance(marketListView, ManagementUtils.ManagementType.EarlyWarning);
        mManagementUtils.updateData(RemindUtils.getAll());
    }

    public void deleteAll() {
        mManagementUtils.deleteAll();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void needUpdate(RemindEvent event) {
        // An event can arrive before onCreateView has created the helper; the reload is then
        // skipped, and the load in initData covers it.
        if (mManagementUtils != null) {
            mManagementUtils.updateData(RemindUtils.getAll());
        }
    }


    private void bindView(View view) {
        marketListView = view.findViewById(R.id.marketListView);
    }
}
