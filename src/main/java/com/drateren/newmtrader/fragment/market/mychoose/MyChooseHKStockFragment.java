/*
 * Hong Kong stock tab of the watchlist. One shared instance builds, in onCreateView, a
 * MarketViewUtils over ChooseUtils.getHKStockChoose() with MarketTpye.HK. It starts binding on
 * onShow, stops it on onHide and reloads the HK list when a MyChooseEvent carries its TAG.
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
 * 我的自选 -> 港股
 */
public class MyChooseHKStockFragment extends BaseFragment {
    /**
     * newInstance returns this one instance every time, so all callers share its state.
     */
    private static MyChooseHKStockFragment fragment;
    MarketViewUtils marketViewUtils;

	public static MyChooseHKStockFragment newInstance() {
		if (fragment == null) { fragment = new MyChooseHKStockFragment(); }
		return fragment;
	}

    private MarketListView marketListView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);

        bindView(view);
        initData();
        return view;
    }

    /**
     * Builds the helper without binding it; quotes start to flow only at the next onShow.
     */
    private void initData() {
        marketViewUtils = new MarketViewUtils(getContext(),
                marketListView,
                ChooseUtils.getHKStockChoose(),
                MarketTpye.HK,
                false,
                false);
        marketViewUtils.setTAG(TAG);
    }

    @Subscribe(threadMode= ThreadMode.MAIN)
    public void onNeedUpEvent(MyChooseEvent event) {
        // Events with another tag are ignored, so only a change aimed at this fragment fetches the
        // HK watchlist again.
        if (TAG.equals(event.tag)) {
            marketViewUtils.updateData(ChooseUtils.getHKStockChoose());
        }
    }

	@Override
	public void onShow() {
		super.onShow();

        // The null check covers an onShow that arrives before onCreateView has created
        // marketViewUtils.
        if (marketViewUtils != null) marketViewUtils.startBind();
    }

	@Override
	public void onHide() {
		super.onHide();
        if (marketViewUtils != null) marketViewUtils.stopBind();
	}

    /**
     * Throws NullPointerException if called before onCreateView, because marketViewUtils is still
     * null.
     */
    public void updateClean() {
        marketViewUtils.updateClean();
    }

    private void bindView(View view){
        this.marketListView = (MarketListView)view.findViewById(R.id.marketListView);
    }

    @Override
    protected int layoutId() {
        return R.layout.fragment_my_choose_hk_stock;
    }
}
