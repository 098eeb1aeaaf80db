/*
 * Shows the stock account's fills in a RecyclerView under a header row built from the trade-list
 * settings table, and lets the user switch between the mingxi and heji views of the same fills.
 * onCreateView binds the views, registers the fragment as an observer on the shared
 * StockTraderDataFeed, builds the header, fills dealList and attaches the adapter. Feed
 * notifications about fills are turned into handler message 0, which reloads dealList and redraws.
 * The mode flag lives in Global.isShowMingXi_Stock and is also written to shared preferences; the
 * header query, the list query and the switch label all read it, so a toggle rebuilds all three.
 * onDestroyView removes the observer.
 */
package com.drateren.newmtrader.fragment.trade;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import com.dalverix.android.common.base.BaseFragment;
import com.dalverix.android.common.base.Global;
import com.dalverix.android.common.business.trade.AddViewUtil;
import com.dalverix.android.common.businessmodel.db.TradeListSetBean;
import com.dalverix.android.common.db.beandao.TradeListSetDao;
import com.dalverix.android.common.db.manager.AccessDbManager;
import com.dalverix.android.common.event.TradePageRefreshEvent;
import com.dalverix.android.common.listener.OnRecyclerViewItemClickListener;
import com.dalverix.android.common.listener.StockFilledItemClickListener;
import com.dalverix.android.common.socketserver.trader.stock.interstock.StockTraderDataFeed;
import com.dalverix.android.common.socketserver.trader.stock.interstock.StockTraderDataFeedFactory;
import com.dalverix.android.common.tag.TraderTag;
import com.dalverix.android.common.utils.LogUtils;
import com.dalverix.android.common.utils.SharePrefUtil;
import com.dalverix.android.common.view.MyDividerItemDecoration;
import com.dalverix.android.common.view.MyRecyclerLinearLayoutManager;
import com.drateren.beans.FilledResponseInfo;
import com.drateren.newmtrader.R;
import com.drateren.newmtrader.adapter.StockTradeOrderDealAdapter;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

import org.greenrobot.eventbus.EventBus;

/**
 * Acts as Observer so the data feed can push fill updates, and as OnRecyclerViewItemClickListener
 * so the adapter reports row taps back here.
 */
public class StockTraderPageOrderDealFragment extends BaseFragment implements Observer, OnRecyclerViewItemClickListener {

    private RecyclerView rvDeal;
    private TextView tvSwitch;
    private LinearLayout llFilled,llTitleStockFilled;
    private StockTraderDataFeed traderDataFeed;
    /**
     * Created once and never reassigned; loadDealList and afterSwitchMingXi only clear and refill
     * it, so the reference handed to the adapter in setAdapter remains the list being updated.
     */
    private ArrayList<FilledResponseInfo> dealList = new ArrayList<>();
    private StockTradeOrderDealAdapter dealAdapter;
    private StockFilledItemClickListener stockFilledItemClickListener;
    private View v_filled_line1,v_filled_line2;

    private View mTvSwitch;

    /**
     * Replaced on every addTitleView call, so setAdapter has to run afterwards to pass the new
     * column list to an existing adapter.
     */
    private List<TradeListSetBean> tradeListSetBeanList;

    public static StockTraderPageOrderDealFragment newInstance(StockTraderDataFeed traderDataFeed) {
        return new StockTraderPageOrderDealFragment();
    }

    /**
     * Must be set before a row can be tapped, because OnRvItemClickListener calls it without a
     * null check.
     */
    public void setStockFilledItemClickListener(StockFilledItemClickListener stockFilledItemClickListener) {
        this.stockFilledItemClickListener = stockFilledItemClickListener;
    }

    @Override
    protected int layoutId() {
        return R.layout.fragment_stocktradepageorderdeal;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);


        // bindView has to run first because initView and addTitleView use the bound views;
        // initView also fills tradeListSetBeanList, which setAdapter passes to the new adapter.
        bindView(view);
        initView();

        // Loading before setAdapter means the adapter starts with the fills the feed already
        // holds.
        initData();
        setAdapter();


        setViewsColor();
        viewListener();
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * Holds the fragment through a WeakReference so a queued message does not keep a destroyed
     * fragment alive; it is built with the no-argument constructor inside onCreateView, so
     * messages are handled on that thread's looper.
     */
    private static class StockDealHandler extends Handler {
        private WeakReference<StockTraderPageOrderDealFragment> weakReference;

        StockDealHandler(StockTraderPageOrderDealFragment fragment) {
            weakReference = new WeakReference<>(fragment);
        }

        @Override
        public void handleMessage(Message msg) {
            if (weakReference.get() == null) {
                return;
            }
            switch (msg.what) {
                default:

                    break;

                // Skipped until setAdapter has created the adapter; otherwise reloads dealList
                // from the feed and then redraws every row.
                case 0:// 刷新成交信息
                    if (weakReference.get().dealAdapter != null) {
                        weakReference.get().loadDealList();
                        weakReference.get().dealAdapter.notifyDataSetChanged();
                    }
                    break;
            }
        }
    }

    private void initView() {
        rvDeal.setLayoutManager(new MyRecyclerLinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        rvDeal.setHasFixedSize(true);
        rvDeal.setItemAnimator(new DefaultItemAnimator());
        rvDeal.addItemDecoration(new MyDividerItemDecoration(getActivity(), 1));

        // Assigned before the observer is registered, so update has a handler to post to as soon
        // as the feed starts notifying.
        baseHandler = new StockDealHandler(this);
        // Keeps a feed that is already held when the view is recreated; otherwise takes the
        // instance from the factory.
        if (traderDataFeed == null) {
            traderDataFeed = StockTraderDataFeedFactory.getInstances(getActivity());
        }
        // Paired with deleteObserver in onDestroyView.
        traderDataFeed.addObserver(this);

        addTitleView();
    }

    private void addTitleView(){
        llTitleStockFilled.removeAllViews();
        // Each mode has its own column set in the "stock" group: fill_mingxi when the flag is
        // true, fill_heji when it is false.
        if (Global.isShowMingXi_Stock){
            tradeListSetBeanList = AccessDbManager.create(TradeListSetDao.class).getListBean("stock","fill_mingxi",true,false);
        }else {
            tradeListSetBeanList = AccessDbManager.create(TradeListSetDao.class).getListBean("stock","fill_heji",true,false);
        }
        LogUtils.i("tradeListSetBeanList...stock...filled..."+tradeListSetBeanList.size());

        llTitleStockFilled.removeAllViews();
        // Adds one header view per settings row in list order; the adapter receives the same list,
        // so header columns and row columns follow the same order.
        for (int i = 0; i < tradeListSetBeanList.size(); i++) {
            TradeListSetBean tradeListSetBean = tradeListSetBeanList.get(i);
            llTitleStockFilled.addView(AddViewUtil.Companion.addTradeListTitleView(getActivity(),tradeListSetBean));
        }
    }

    /**
     * Rebuilds the header from the current mode, then hands the new column list to the existing
     * adapter rather than creating another.
     */
    public void updateTitleView(){
        addTitleView();
        setAdapter();
    }

    private void initData() {
        // 加载数据
        loadDealList();
    }

    /**
     * The first call creates the adapter, registers this fragment for clicks and attaches it;
     * later calls only swap in the new column list.
     */
    private void setAdapter() {
        if (dealAdapter == null){
            dealAdapter = new StockTradeOrderDealAdapter(getActivity(), R.layout.item_stocktradeorderdeal, dealList,tradeListSetBeanList);
            dealAdapter.setOnRecyclerViewItemClickListener(this);
            rvDeal.setAdapter(dealAdapter);
        }else {
            dealAdapter.setTradeListSetBeanList(tradeListSetBeanList);
        }

    }

    private void setViewsColor() {

    }

    private void viewListener() {
        // Posts TradePageRefreshEvent(false) when a touch starts and TradePageRefreshEvent(true)
        // when it ends or is cancelled; returning false leaves scrolling and row clicks to the
        // RecyclerView.
        rvDeal.addOnItemTouchListener(new RecyclerView.SimpleOnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
                //重置eventbus，rv不拦截eventbus的点击事件。
                switch (e.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        EventBus.getDefault().post(new TradePageRefreshEvent(false));
                        break;

                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        EventBus.getDefault().post(new TradePageRefreshEvent(true));
                        break;
                }
                return false;
            }
        });

        rvDeal.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });

    }

    /**
     * position comes from the adapter and indexes dealList, so it relies on the adapter showing
     * dealList in the same order.
     */
    @Override
    public void OnRvItemClickListener(int position) {
        stockFilledItemClickListener.onFilledItemClick(dealList.get(position));
    }

    @Override
    public void OnRvItemLongClickListener(int position) {
    }

    /**
     * Only the two fill types trigger a reload; any other TraderTag type and any non-TraderTag
     * argument are ignored. Exceptions are printed and swallowed, so a failure here does not
     * propagate into the feed's notifyObservers call and skip the observers after this one.
     */
    @Override
    public void update(Observable o, Object arg) {
        try {
            if (arg instanceof TraderTag) {
                TraderTag traderTag = (TraderTag) arg;
                if (traderTag == null) {
                    return;
                }

                switch (traderTag.mType) {
                    case TraderTag.STOCK_TRADER_TYPE_FILLEDCAST:
                    case TraderTag.STOCK_TRADER_TYPE_FILLEDSEARCH:
                        // The reload is handed to the handler so dealList and the adapter are only
                        // touched on the handler's thread, whatever thread the feed notifies from.
                        if (baseHandler != null){
                            baseHandler.sendEmptyMessage(0);
                        }
                        break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    private void bindView(View view) {
        rvDeal = view.findViewById(R.id.rv_deal);
        tvSwitch = view.findViewById(R.id.tv_switch);
        llFilled = view.findViewById(R.id.ll_filled);
        llTitleStockFilled = view.findViewById(R.id.ll_title_stock_filled);
        v_filled_line1 = view.findViewById(R.id.v_filled_line1);
        v_filled_line2 = view.findViewById(R.id.v_filled_line2);

        mTvSwitch = view.findViewById(R.id.tv_switch);
        // A tap on the switch label flips between mingxi and heji.
        mTvSwitch.setOnClickListener(v -> onViewClicked());

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (traderDataFeed != null) {
            traderDataFeed.deleteObserver(this);
        }
    }

    /**
     * 加载成交记录
     */
    private void loadDealList() {
        if (traderDataFeed == null) {
            return;
        }
        dealList.clear();
        if (Global.isShowMingXi_Stock){
            dealList.addAll(traderDataFeed.getChengjiaoInfoList(false));//明细
        }else {
            dealList.addAll(traderDataFeed.getChengjiaoInfoList(true));//合计
        }
    }

    /**
     * Flips the shared flag held in Global, not a field of this fragment.
     */
    private void onViewClicked() {
        if (Global.isShowMingXi_Stock) {
            Global.isShowMingXi_Stock = false;
        } else {
            Global.isShowMingXi_Stock = true;
        }
        afterSwitchMingXi();
    }

    /**
     * 切换明细合计之后处理
     */
    private void afterSwitchMingXi() {
        // Clears first so no rows from the previous mode remain if the reload below finds no feed.
        dealList.clear();
        if (Global.isShowMingXi_Stock) {
            tvSwitch.setText(getString(R.string.orderpage_deal_mingxi));
            // The new mode is written to shared preferences under isshow_mingxi_stock whenever the
            // user toggles.
            SharePrefUtil.put(getActivity(), "isshow_mingxi_stock", true);//点击记录重新存盘
        } else {
            tvSwitch.setText(getString(R.string.orderpage_deal_heji));
            SharePrefUtil.put(getActivity(), "isshow_mingxi_stock", false);//点击记录重新存盘
        }
        // Loads the rows before updateTitleView so the adapter already holds the new mode's rows
        // when its columns are swapped.
        loadDealList();
        updateTitleView();
    }

    /**
     * Redraws from whatever dealList currently holds; no reload from the feed happens here.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (dealAdapter != null) {
            dealAdapter.notifyDataSetChanged();
        }
    }


}
