/*
 * Presents the user's chosen instruments in a MarketListView through a ManagementUtils helper of
 * the Optional type, loaded from ChooseUtils.getAllChoose() when the view is created. deleteAll
 * forwards to that helper, and onStop calls an upload of the choose sort IDs while the app is
 * logged in.
 */
package com.drateren.newmtrader.fragment.management;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dalverix.android.common.base.BaseFragment;
import com.dalverix.android.common.base.Global;
import com.dalverix.android.common.business.mychoose.ChooseUtils;
import com.dalverix.android.common.utils.AppLoginUtil;
import com.dalverix.android.common.view.MarketListView;
import com.drateren.newmtrader.R;
import com.drateren.newmtrader.utils.management.ManagementUtils;

public class OptionalManagementFragment extends BaseFragment {

    private MarketListView marketListView;

    ManagementUtils mManagementUtils;


    public static OptionalManagementFragment newInstance() {
        return new OptionalManagementFragment();
    }

    @Override
    protected int layoutId() {
        return R.layout.fragment_optional_management;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        bindView(view);
        initData();
        return view;
    }

    private void initData() {
        // Requires marketListView to have been bound by bindView just before.
        mManagementUtils = ManagementUtils.getInstance(marketListView, ManagementUtils.ManagementType.Optional);
        mManagementUtils.updateData(ChooseUtils.getAllChoose());
    }

    public void deleteAll() {
        mManagementUtils.deleteAll();
    }


    @Override
    public void onStop() {
        super.onStop();
        // Runs on every stop, not only when the screen closes; when Global.APP_ISLOGIN is false
        // nothing is uploaded.
        if (Global.APP_ISLOGIN) {
            AppLoginUtil.upLoadMyChoooseSortID();
        }
    }


    private void bindView(View view) {
        marketListView = view.findViewById(R.id.marketListView);
    }
}
