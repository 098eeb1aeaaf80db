/*
 * Shows the US-market stocks on the user's watchlist in a MarketListView through a MarketViewUtils
 * helper. onCreateView finds the list view and only then builds the helper from ChooseUtils' US
 * watchlist, tagging it with this fragment's TAG. onShow and onHide start and stop the helper's
 * binding. A main-thread EventBus handler reloads the list when a MyChooseEvent carries that tag.
 */
package com.drateren.newmtrader.fragment.market.mychoose;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dalverix.android.common.base.BaseFragment;
import com.dalverix.android.common.business.market.MarketTpye;
import com.dalverix.android.common.business.market.MarketViewUtils;
import com.dalverix.android.common.business.mychoose.ChooseUtils;
import com.dalverix.android.common.event.MyChooseEvent;
import com.dalverix.android.common.view.MarketListView;
import com.drateren.newmtrader.R;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 行情-自选-美股
 */
public class MyChooseUSStockFragment extends BaseFragment {

    /**
     * Holds the one instance newInstance hands out; it is created on the first call and returned
     * on every later call.
     */
    private static MyChooseUSStockFragment fragment = null;
    MarketViewUtils marketViewUtils;
    private MarketListView marketListView;

    public static MyChooseUSStockFragment newInstance() {
        if (fragment == null) {
            fragment = new MyChooseUSStockFragment();
        }
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        bindView(view);
        initData();
        return view;
    }

    private void initData() {
        // Needs marketListView already found by bindView, which is why onCreateView calls bindView
        // before initData.
        marketViewUtils = new MarketViewUtils(getContext(), marketListView, ChooseUtils.getUSStockChoose(), MarketTpye.US, false, false);
        marketViewUtils.setTAG(TAG);
    }

    /**
     * 订阅添加删除自选事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNeedUpEvent(MyChooseEvent event) {
        // Events with any other tag are ignored, so only posts carrying the tag given to
        // marketViewUtils reload the US watchlist.
        if (TAG.equals(event.tag)) {
            marketViewUtils.updateData(ChooseUtils.getUSStockChoose());
        }
    }

    @Override
    public void onShow() {
        super.onShow();
        // Skips the call when the view, and so the helper, has not been created yet.
        if (marketViewUtils != null) {
            marketViewUtils.startBind();
        }
    }

    @Override
    public void onHide() {
        super.onHide();
        if (marketViewUtils != null) {
            marketViewUtils.stopBind();
        }
    }

    public void updateClean() {
        marketViewUtils.updateClean();
    }

    private void bindView(View view) {
        marketListView = (MarketListView) view.findViewById(R.id.marketListView);
    }

    @Override
    protected int layoutId() {
        return R.layout.fragment_my_choose_us_stock;
    }
}
