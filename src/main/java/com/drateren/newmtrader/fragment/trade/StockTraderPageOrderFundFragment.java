/*
 * Shows the stock account's fund rows in a RecyclerView under a header row built from the "fund"
 * trade-list settings. Instead of the feed itself, the fragment observes the object returned by
 * traderDataFeed.getFloatingProfit() and reacts only to account updates. An update becomes handler
 * message 0, which clears fundList, refills it through initData and redraws. initData takes the
 * zijin list from the floating-profit object and puts the jibiInfo row, when present, at index 0;
 * onDestroyView removes the observer again.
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

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import com.dalverix.android.common.base.BaseFragment;
import com.dalverix.android.common.business.trade.AddViewUtil2;
import com.dalverix.android.common.businessmodel.db.TradeListSetBean;
import com.dalverix.android.common.db.beandao.TradeListSetDao;
import com.dalverix.android.common.db.manager.AccessDbManager;
import com.dalverix.android.common.event.TradePageRefreshEvent;
import com.dalverix.android.common.socketserver.trader.stock.interstock.StockTraderDataFeed;
import com.dalverix.android.common.socketserver.trader.stock.interstock.StockTraderDataFeedFactory;
import com.dalverix.android.common.tag.TraderTag;
import com.dalverix.android.common.utils.LogUtils;
import com.dalverix.android.common.view.MyDividerItemDecoration;
import com.dalverix.android.common.view.MyRecyclerLinearLayoutManager;
import com.drateren.beans.AccountResponseInfo;
import com.drateren.newmtrader.R;
import com.drateren.newmtrader.adapter.StockTraderOrderFundAdapter;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

import org.greenrobot.eventbus.EventBus;

public class StockTraderPageOrderFundFragment extends BaseFragment implements Observer {

    private RecyclerView rvFund;
    private LinearLayout llStockFund,llTitleStockFund;
    private StockTraderDataFeed traderDataFeed;
    private StockTraderOrderFundAdapter fundAdapter;
    /**
     * Assigned in initView, before initData and setAdapter use it, and never reassigned
     * afterwards; refreshes clear and refill it in place.
     */
    private ArrayList<AccountResponseInfo> fundList;
    /**
     * Updated as a side effect of loadZijinList and read by initData to decide the first row.
     */
    private AccountResponseInfo jibiInfo;

    private List<TradeListSetBean> tradeListSetBeanList;

    public static StockTraderPageOrderFundFragment newInstance(StockTraderDataFeed traderDataFeed) {
        return new StockTraderPageOrderFundFragment();
    }

    @Override
    protected int layoutId() {
        return R.layout.fragment_stocktraderpageorderfund;
    }

    /**
     * Holds the fragment weakly so a queued message cannot keep a destroyed fragment alive; built
     * in onCreateView, so messages are handled on that thread's looper.
     */
    private static class StockFundHandler extends Handler {
        private WeakReference<StockTraderPageOrderFundFragment> weakReference;

        StockFundHandler(StockTraderPageOrderFundFragment fragment) {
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

                case 0://刷新资金信息
                    // initData only appends, so without this clear each refresh would add the
                    // whole list again; for example two accounts plus the jibi row would grow from
                    // 3 to 6 rows.
                    weakReference.get().fundList.clear();
                    weakReference.get().initData();
                    weakReference.get().fundAdapter.notifyDataSetChanged();
                    break;
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);

        // bindView before initView, which uses rvFund and llTitleStockFund; initView creates
        // fundList and the column list before initData and setAdapter read them.
        bindView(view);
        initView();

        initData();

        setAdapter();

        viewListener();

        return view;
    }

    private void initView() {
        rvFund.setLayoutManager(new MyRecyclerLinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        rvFund.setHasFixedSize(true);
        rvFund.setItemAnimator(new DefaultItemAnimator());
        rvFund.addItemDecoration(new MyDividerItemDecoration(getActivity(), 1));

        if (traderDataFeed == null) {
            traderDataFeed = StockTraderDataFeedFactory.getInstances(getActivity());
        }
        // onDestroyView removes the observer from the object getFloatingProfit returns at that
        // time.
        traderDataFeed.getFloatingProfit().addObserver(this);

        // fundList is created after the observer registration; a 307 event arriving in between
        // is refilled by the handler, which runs after onCreateView has returned.
        baseHandler = new StockFundHandler(this);
        fundList = new ArrayList<>();
        addTitleView();
    }

    private void addTitleView(){
        // One fixed "fund" column set in the "stock" group; unlike fills, there is no mode switch
        // here.
        tradeListSetBeanList = AccessDbManager.create(TradeListSetDao.class).getListBean("stock","fund",true,false);
        LogUtils.i("tradeListSetBeanList...stock...fund..."+tradeListSetBeanList.size());
        llTitleStockFund.removeAllViews();
        // Adds one header view per settings row, in the same order the adapter receives the list.
        for (int i = 0; i < tradeListSetBeanList.size(); i++) {
            TradeListSetBean tradeListSetBean = tradeListSetBeanList.get(i);
            llTitleStockFund.addView(AddViewUtil2.Companion.addTradeListTitleView(getActivity(),tradeListSetBean));
        }
    }

    /**
     * Rebuilds the header and passes the new column list to the existing adapter.
     */
    public void updateTitleView(){
        addTitleView();
        setAdapter();
    }


    /**
     * Appends the zijin list, then inserts jibiInfo at index 0; with three accounts and a non-null
     * jibiInfo the list holds 4 rows with jibiInfo first. If the feed is missing, loadZijinList
     * returns before touching jibiInfo, so a jibiInfo read earlier is still inserted.
     */
    private void initData() {
        // 加载数据
        if (loadZijinList() != null)
            fundList.addAll(loadZijinList());
        if (jibiInfo != null)
            fundList.add(0, jibiInfo);
    }

    private void setAdapter() {

        // The first call creates and attaches the adapter; later calls only swap in the new column
        // list.
        if (fundAdapter == null){
            fundAdapter = new StockTraderOrderFundAdapter(getActivity(), R.layout.stocktrader_order_fund_content, fundList,tradeListSetBeanList);
            rvFund.setAdapter(fundAdapter);
        }else {
            fundAdapter.setTradeListSetBeanList(tradeListSetBeanList);
        }

    }

    private void viewListener() {
        // Posts TradePageRefreshEvent(false) when a touch starts and TradePageRefreshEvent(true)
        // when it ends or is cancelled; returning false keeps scrolling with the RecyclerView.
        rvFund.addOnItemTouchListener(new RecyclerView.SimpleOnItemTouchListener() {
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

        rvFund.addOnScrollListener(new RecyclerView.OnScrollListener() {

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
     * Only STOCK_TRADER_TYPE_ACCOUNT triggers a refresh. Exceptions are printed and swallowed, so
     * a failure here does not propagate into the notifying object's notifyObservers call.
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
                    case TraderTag.STOCK_TRADER_TYPE_ACCOUNT:
                        if (baseHandler != null) {
                            // The list is refilled and notified on the handler's thread.
                            baseHandler.sendEmptyMessage(0);
                        }
                        break;
                }
            }

        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (traderDataFeed != null) {
            traderDataFeed.getFloatingProfit().deleteObserver(this);
        }
    }

    private void bindView(View view) {
        rvFund = view.findViewById(R.id.rv_fund);
        llStockFund = view.findViewById(R.id.ll_stock_fund);
        llTitleStockFund = view.findViewById(R.id.ll_title_stock_fund);
    }


    /**
     * 加载资金信息
     */
    private ArrayList<AccountResponseInfo> loadZijinList() {
        try {
            if (traderDataFeed == null) {
                return null;
            }
            if (traderDataFeed.getFloatingProfit() == null) {
                return null;
            }
            jibiInfo = traderDataFeed.getFloatingProfit().getJibiInfo();
            return traderDataFeed.getFloatingProfit().getZijinList();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }
}
