/*
 * Shows, in a RecyclerView, the CfFundsResponceInfo rows held by the shared
 * ChinaFuturesTradeDataFeed's floating-profit object. onCreateView runs bindView, then initView,
 * then a first load, then builds the adapter. initView creates fundList and the handler, and
 * registers this fragment as an observer on both the feed and its floating-profit object. When
 * either one reports event type 0x1FB, update only posts message 0, and the handler then reloads
 * fundList and refreshes the adapter. onDestroyView removes the fragment from both observables and
 * drops the feed reference.
 */
package com.drateren.newmtrader.fragment.trade;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalverix.android.common.base.BaseFragment;
import com.dalverix.android.common.socketserver.trader.future.chinafuture.ChinaFuturesTradeDataFeed;
import com.dalverix.android.common.socketserver.trader.future.chinafuture.ChinaFuturesTradeDataFeedFactory;
import com.dalverix.android.common.socketserver.trader.future.chinafuture.beans.CfFundsResponceInfo;
import com.dalverix.android.common.tag.TraderTag;
import com.dalverix.android.common.utils.ActivityUtils;
import com.dalverix.android.common.utils.ThemeChangeUtil;
import com.drateren.newmtrader.R;
import com.drateren.newmtrader.adapter.CFuturesTradeFundAdapter;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

/**
 * 中国期货交易资金界面
 */

public class CFuturesTradeFundFragment extends BaseFragment implements Observer {
    private RecyclerView rvFund;
    private TextView traderOrderFundTitleCfCurrency, traderOrderFundTitleCfBalance, traderOrderFundTitleCfCanuse, traderOrderFundTitleCfMargin,
            traderOrderFundTitleCfPingying, traderOrderFundTitleCfProfit;
    private LinearLayout llCfuturesFund, llCfuturesTitle;
    private View v_cfutures_fund_line1, v_cfutures_fund_line2, v_cf_title_line1, v_cf_title_line2, v_cf_title_line3, v_cf_title_line4, v_cf_title_line5, v_cf_title_line6, v_cf_title_line7;


    private CFuturesTradeFundAdapter adapter;//资金适配器

    /**
     * Assigned only in initView. loadZijinList clears and refills this same instance, the one
     * handed to the adapter, so new rows appear after notifyDataSetChanged.
     */
    private List<CfFundsResponceInfo.RequestDataBean> fundList; //资金列表

    /**
     * Set in initView and cleared in onDestroyView. While it is null, loadZijinList returns at
     * once, so a handler message that arrives after the view is gone leaves fundList as it was.
     */
    private ChinaFuturesTradeDataFeed chinaFuturesTradeDataFeed; //中期期货数据源

    public static CFuturesTradeFundFragment newInstance() {
        return new CFuturesTradeFundFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        bindView(view);
        // initView must come before loadZijinList, because loadZijinList returns early while the
        // feed or fundList is still null.
        initView();
        // The funds the feed already holds are listed now, as the Working tab's are: under the
        // contract detail's trade panel (capped at STARTED) onResume never comes.
        loadZijinList();
        // The adapter is built after the first load, so its first layout already holds the rows
        // the feed had.
        initAdapter();
        setViewsColor();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rebuilds the list from the feed on every resume, whether or not an 0x1FB event has come
        // since the view was created.
        loadZijinList();
        adapter.notifyDataSetChanged();
    }

    /**
     * 初始化控件
     */
    private void initView() {
        //设置recycleview布局
        ActivityUtils.setRecyclerViewVertical(getActivity(), rvFund);

        //创建数据
        fundList = new ArrayList<>();

        //创建handler
        baseHandler = new CfFundHandler(this);

        //创建本地数据
        chinaFuturesTradeDataFeed = ChinaFuturesTradeDataFeedFactory.getInstances(getActivity());
        // Two separate observables are watched, so onDestroyView has to delete this fragment from
        // both, or the shared feed keeps a reference to it.
        chinaFuturesTradeDataFeed.addObserver(this);
        chinaFuturesTradeDataFeed.getFloatingProfit().addObserver(this);
    }

    /**
     * 初始化适配器
     */
    private void initAdapter() {
        adapter = new CFuturesTradeFundAdapter(getActivity(), R.layout.item_cfuturestradefund, fundList);
        rvFund.setAdapter(adapter);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (chinaFuturesTradeDataFeed != null) {
            chinaFuturesTradeDataFeed.deleteObserver(this);
            chinaFuturesTradeDataFeed.getFloatingProfit().deleteObserver(this);
            chinaFuturesTradeDataFeed = null;
        }
    }

    @Override
    public void update(Observable o, Object arg) {
        // Only a TraderTag with mType 0x1FB leads to work; any other tag or argument is ignored.
        // update runs on whatever thread notifies the observable, so it leaves the list and
        // adapter alone and only sends message 0 to baseHandler, whose handleMessage does the
        // reload.
        if (arg instanceof TraderTag) {
            TraderTag traderTag = (TraderTag) arg;
            switch (traderTag.mType) {
                case 0x1FB:
                    if (baseHandler != null && fundList != null) {
                        baseHandler.sendEmptyMessage(0);
                    }
                    break;
            }
        }
    }

    /**
     * 控件实例化
     *
     * @param view
     */
    private void bindView(View view) {
        rvFund = view.findViewById(R.id.rv_fund);
        traderOrderFundTitleCfCurrency = view.findViewById(R.id.trader_order_fund_title_cf_currency);
        traderOrderFundTitleCfBalance = view.findViewById(R.id.trader_order_fund_title_cf_balance);
        traderOrderFundTitleCfCanuse = view.findViewById(R.id.trader_order_fund_title_cf_canuse);
        traderOrderFundTitleCfMargin = view.findViewById(R.id.trader_order_fund_title_cf_margin);
        traderOrderFundTitleCfPingying = view.findViewById(R.id.trader_order_fund_title_cf_pingying);
        traderOrderFundTitleCfProfit = view.findViewById(R.id.trader_order_fund_title_cf_profit);
        llCfuturesFund = view.findViewById(R.id.ll_cfutures_fund);
        llCfuturesTitle = view.findViewById(R.id.ll_cfutures_title);
        v_cfutures_fund_line1 = view.findViewById(R.id.v_cfutures_fund_line1);
        v_cfutures_fund_line2 = view.findViewById(R.id.v_cfutures_fund_line2);
        v_cf_title_line1 = view.findViewById(R.id.v_cf_title_line1);
        v_cf_title_line2 = view.findViewById(R.id.v_cf_title_line2);
        v_cf_title_line3 = view.findViewById(R.id.v_cf_title_line3);
        v_cf_title_line4 = view.findViewById(R.id.v_cf_title_line4);
        v_cf_title_line5 = view.findViewById(R.id.v_cf_title_line5);
        v_cf_title_line6 = view.findViewById(R.id.v_cf_title_line6);
        v_cf_title_line7 = view.findViewById(R.id.v_cf_title_line7);


    }

    /**
     * 资金数据
     */
    private void loadZijinList() {
        try {
            if (chinaFuturesTradeDataFeed == null
                    || fundList == null) {
                return;
            }
            if (chinaFuturesTradeDataFeed.getFloatingProfit() == null) {
                return;
            }
            // The clear runs before the fetch. If the fetch throws, or returns null so that size
            // throws, the catch only logs it and fundList stays empty rather than keeping old
            // rows.
            fundList.clear();
            ArrayList<CfFundsResponceInfo.RequestDataBean> list = chinaFuturesTradeDataFeed.getFloatingProfit().getZijinList();
            // An empty source list leaves fundList empty. Three source rows give a fundList of
            // exactly those three rows, in the same order.
            if (list.size() > 0) {
                fundList.addAll(list);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }


    @Override
    protected int layoutId() {
        // bindView looks up its ids in the view returned by super.onCreateView, so rv_fund and the
        // title and line views must exist in this layout.
        return R.layout.fragment_cfutures_trade_fund;
    }

    /**
     * 防止内存泄漏的Handler
     */
    public static class CfFundHandler extends Handler {
        /**
         * Holds the fragment weakly, so a queued message does not keep it alive. Once the fragment
         * has been collected, handleMessage returns without doing anything.
         */
        private WeakReference<CFuturesTradeFundFragment> fragmentWeakReference;

        CfFundHandler(CFuturesTradeFundFragment fragment) {
            fragmentWeakReference = new WeakReference<>(fragment);
        }

        @Override
        public void handleMessage(Message msg) {
            if (null == fragmentWeakReference || fragmentWeakReference.get() == null) {
                return;
            }
            CFuturesTradeFundFragment cFuturesTradeFundFragment = fragmentWeakReference.get();
            // Only message 0, the one update sends, is handled; other codes are dropped.
            if (msg.what == 0) {
                cFuturesTradeFundFragment.loadZijinList();
                cFuturesTradeFundFragment.adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * 设置文字的颜色
     */
    private void setTextColor(TextView textView) {
        textView.setTextColor(ThemeChangeUtil.getColor("base_text2_color", true));
    }

    /**
     * 设置线条的颜色
     */
    private void setLineColor(View view) {
        view.setBackgroundColor(ThemeChangeUtil.getColor("base_line_color", true));
    }

    private void setViewsColor() {
    }
}
