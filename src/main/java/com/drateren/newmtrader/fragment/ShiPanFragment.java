/*
 * Shows a static page whose one button opens the account opening address in the app's web
 * activity. init wires a single click handler. On each tap it builds an Intent for
 * AgentWebActivity, passes the dictionary address and two extra flags, and hands the Intent to
 * ActivityUtils to navigate.
 */
package com.drateren.newmtrader.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.dalverix.android.common.base.BaseFragment;
import com.dalverix.android.common.db.beandao.SysDictDao;
import com.dalverix.android.common.db.manager.AccessDbManager;
import com.dalverix.android.common.utils.ActivityUtils;
import com.drateren.newmtrader.R;
import com.drateren.newmtrader.activity.AgentWebActivity;

/**
 * 实盘开户: the live account opening page. Its button opens the broker's online account opening
 * address from the system dictionary.
 */
public class ShiPanFragment extends BaseFragment {

    public static ShiPanFragment newInstance() {
        // Returns a new instance with no arguments; the page needs none because every value is
        // read at tap time.
        return new ShiPanFragment();
    }

    @Override
    protected int layoutId() {
        return R.layout.fragment_shi_pan;
    }

    @Override
    public void init(View view, Bundle savedInstanceState) {
        super.init(view, savedInstanceState);
        view.findViewById(R.id.tv_open_account).setOnClickListener(v -> {
            // The address is read at click time, so a dictionary update applies on the next tap.
            Intent intent = new Intent(getActivity(), AgentWebActivity.class);
            intent.putExtra("url", AccessDbManager.create(SysDictDao.class).getOpenAccountAddress());
            // The two integer extras are read by AgentWebActivity under the keys "type" and
            // "hasbottom", so those keys must match what that activity expects.
            intent.putExtra("type", 0);
            intent.putExtra("hasbottom", 1);
            ActivityUtils.navigateTo(intent);
        });
    }
}
