/*
 * Shows two clickable rows that each open WebViewActivity with a URL read from the system
 * dictionary table. onCreateView lets the base class inflate the layout named by layoutId, then
 * binds the views and attaches one click handler to both rows. The handler picks which stored URL
 * to open from the id of the clicked view.
 */
package com.drateren.newmtrader.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalverix.android.common.activity.WebViewActivity;
import com.dalverix.android.common.base.BaseFragment;
import com.dalverix.android.common.db.beandao.SysDictDao;
import com.dalverix.android.common.db.manager.AccessDbManager;
import com.dalverix.android.common.utils.ActivityUtils;
import com.drateren.newmtrader.R;

public class SimulationAccountOpenFragment extends BaseFragment {
    private View mLlSimulation;
    private View mLlFetchPwd;
    private View view;
    private LinearLayout llSimulationTop;
    private LinearLayout llSimulation;
    private LinearLayout llFetchPwd;
    private TextView tvSimulation;
    private ImageView ivSimulation;
    private TextView tvFetchPwd;



    private ImageView ivFetchPwd;

    @Override
    protected int layoutId() {
        return R.layout.fragment_simulation_account_open;
    }

    /**
     * Takes no arguments, so every instance is set up the same way.
     */
    public static SimulationAccountOpenFragment newInstance() {
        return new SimulationAccountOpenFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = super.onCreateView(inflater, container, savedInstanceState);
        bindView(view);
        setViewsColor();

        return view;
    }

    /**
     * Ids other than the two rows fall through with no action. The URL is read from the database
     * on each click, so a changed stored entry is used without recreating the fragment.
     */
    private void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.ll_simulation:
                intent = new Intent(getActivity(), WebViewActivity.class);
                // WebViewActivity receives the page to load under the extra key "url".
                intent.putExtra("url", AccessDbManager.create(SysDictDao.class).getMoniRegistreAddress());
                ActivityUtils.navigateTo(intent);
                break;
            case R.id.ll_fetch_pwd:
                intent = new Intent(getActivity(), WebViewActivity.class);
                intent.putExtra("url", AccessDbManager.create(SysDictDao.class).getFoundMoniRegistreAddress());
                ActivityUtils.navigateTo(intent);
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    private void bindView(View v) {
        llSimulationTop = (LinearLayout) v.findViewById(R.id.ll_simulation_top);
        llSimulation = (LinearLayout) v.findViewById(R.id.ll_simulation);
        llFetchPwd = (LinearLayout) v.findViewById(R.id.ll_fetch_pwd);
        tvSimulation = (TextView) v.findViewById(R.id.tv_simulation);
        ivSimulation = (ImageView) v.findViewById(R.id.iv_simulation);
        tvFetchPwd = (TextView) v.findViewById(R.id.tv_fetch_pwd);
        ivFetchPwd = (ImageView) v.findViewById(R.id.iv_fetch_pwd);
        // These hold the same views as llSimulation and llFetchPwd, found again by the same ids.
        mLlSimulation = v.findViewById(R.id.ll_simulation);
        mLlFetchPwd = v.findViewById(R.id.ll_fetch_pwd);
        // Both rows share onClick, which tells them apart by view id.
        mLlSimulation.setOnClickListener(clicked -> onClick(clicked));
        mLlFetchPwd.setOnClickListener(clicked -> onClick(clicked));
    }

    private void setViewsColor() {
    }
}
