/*
 * Shows the unified account's fund entries in a RecyclerView under column headers built from the
 * "fund" settings in TradeListSetDao. onCreateView binds the views, then initView creates the
 * shared list, loads headers, attaches the adapter and fills it from the unified data feed.
 * setFundList is the public refresh path: it refills the list the adapter already holds, puts the
 * base currency entry from the feed first when there is one, and redraws all rows.
 */
package com.drateren.newmtrader.fragment.trade.unifiedaccount;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalverix.android.common.base.BaseFragment;
import com.dalverix.android.common.business.trade.AddViewUtil2;
import com.dalverix.android.common.businessmodel.db.TradeListSetBean;
import com.dalverix.android.common.db.beandao.TradeListSetDao;
import com.dalverix.android.common.db.manager.AccessDbManager;
import com.dalverix.android.common.socketserver.trader.unifiedaccount.UnifiedTraderDataFeed;
import com.dalverix.android.common.socketserver.trader.unifiedaccount.UnifiedTraderDataFeedFactory;
import com.dalverix.android.common.utils.ActivityUtils;
import com.dalverix.android.common.utils.LogUtils;
import com.dalverix.android.common.utils.SharePrefUtil;
import com.drateren.beans.AccountResponseInfo;
import com.drateren.newmtrader.R;
import com.drateren.newmtrader.adapter.UnifiedAccountTradeAdapterFund;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class UnifiedAccountTradeFragmentFund extends BaseFragment {

    private View rootView;
    private RecyclerView rvFund;
    private LinearLayout llFund;
    private LinearLayout llTitleUnifiedFund;
    private View v_fund_line1, v_fund_line2;
    private UnifiedAccountTradeAdapterFund adapterFund;
    private List<AccountResponseInfo> fundList;

    private List<TradeListSetBean> tradeListSetBeanList;

    private UnifiedTraderDataFeed unifiedTraderDataFeed;

    public static UnifiedAccountTradeFragmentFund newInstance() {
        return new UnifiedAccountTradeFragmentFund();
    }

    @Override
    protected int layoutId() {
        return R.layout.fragment_unified_account_trade_fragment_fund;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // bindView runs first because initView uses rvFund and the title layout it looks up.
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        bindView(rootView);
        initView();
        return rootView;
    }

    private void initView() {
        // Passed to the adapter when it is created and afterwards only cleared and refilled, so
        // the adapter sees the current contents.
        fundList = new ArrayList<>();
        ActivityUtils.setRecyclerViewVertical(getActivity(), rvFund);
        unifiedTraderDataFeed = UnifiedTraderDataFeedFactory.getInstances(getActivity());
        // Headers and the adapter are set up before setFundList, whose guard returns early while
        // adapterFund is null.
        setFundTitle();
        addTitleView();
        setAdapterFund();
        setFundList(unifiedTraderDataFeed.getUnifiedFloatingProfit().getFundList());
    }

    private void addTitleView(){
        // There is a single column set here, read with the same arguments on every call.
        tradeListSetBeanList = AccessDbManager.create(TradeListSetDao.class).getListBean("unified", "fund", true, false);
        LogUtils.i("tradeListSetBeanList...unified...fund..." + tradeListSetBeanList.size());
        // Removing old headers first lets updateTitleView rebuild them without duplicates.
        llTitleUnifiedFund.removeAllViews();
        for (int i = 0; i < tradeListSetBeanList.size(); i++) {
            TradeListSetBean bean = tradeListSetBeanList.get(i);
            llTitleUnifiedFund.addView(AddViewUtil2.Companion.addTradeListTitleView(getActivity(), bean));
        }
    }

    public void updateTitleView() {
        // Rebuilds headers, then gives the existing adapter the same column list so both match.
        addTitleView();
        setAdapterFund();
    }

    private void setAdapterFund() {
        // Created once; later calls only swap the column settings on the existing adapter.
        if (adapterFund == null) {
            adapterFund = new UnifiedAccountTradeAdapterFund(getActivity(), R.layout.item_adapter_unifiedaccount_fund, fundList, tradeListSetBeanList);
            rvFund.setAdapter(adapterFund);
        } else {
            adapterFund.setTradeListSetBeanList(tradeListSetBeanList);
        }
    }

    public void setFundList(List<AccountResponseInfo> lists) {
        // Returns without change if the view was not set up or no list is given; an empty list
        // still clears the rows and may leave only the base currency entry.
        if (fundList == null || lists == null || adapterFund == null) return;
        fundList.clear();
        if (!lists.isEmpty()) {
            fundList.addAll(lists);
        }
        // the base currency entry is always shown first
        AccountResponseInfo jibiInfo = unifiedTraderDataFeed.getUnifiedFloatingProfit().getJibiInfoUnified();
        // Without a base currency entry the list holds just the copied entries; with one, three
        // copied entries become four with it at index 0.
        if (jibiInfo != null)
            fundList.add(0, jibiInfo);
        // Any part of the list may have changed, so every row is redrawn rather than single items.
        adapterFund.notifyDataSetChanged();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    public void setFundTitle() {
    }

    private void setShow(TextView textView, String key, View view) {
        if (SharePrefUtil.getBoolean(getContext(), key)) {
            textView.setVisibility(View.VISIBLE);
            view.setVisibility(View.VISIBLE);
        } else {
            textView.setVisibility(View.GONE);
            view.setVisibility(View.GONE);
        }
    }

    private void bindView(View view) {
        llFund = (LinearLayout) view.findViewById(R.id.ll_fund);
        v_fund_line1 = view.findViewById(R.id.v_fund_line1);
        v_fund_line2 = view.findViewById(R.id.v_fund_line2);
        rvFund = (RecyclerView) view.findViewById(R.id.rv_fund);
        llTitleUnifiedFund = (LinearLayout) view.findViewById(R.id.ll_title_unified_fund);
        // Touching the list posts HIDE_SEARCH_POP on the default EventBus; returning false keeps
        // normal scrolling.
        rvFund.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                EventBus.getDefault().post("HIDE_SEARCH_POP");
                return false;
            }
        });
    }
}
