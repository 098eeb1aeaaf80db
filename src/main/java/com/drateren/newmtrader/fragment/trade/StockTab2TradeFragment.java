/*
 * Hosts the stock trade page: a top bar with total and available funds, a pull-to-refresh wrapper,
 * and one of two child fragments (the order form or the point-order view) in a frame. The child
 * that is shown follows the bottom trade tab of ContractDetail3Activity, where tab 3 selects point
 * order. The fragment observes the stock trader data feed and its floating-profit object while
 * started and resumed; account-type notifications go through a weak handler that redraws the top
 * bar. EventBus subscriber methods handle logout, enable or disable refreshing, react to contract
 * changes and toggle an error banner.
 */
package com.drateren.newmtrader.fragment.trade;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import com.dalverix.android.common.base.BaseFragment;
import com.dalverix.android.common.base.Global;
import com.dalverix.android.common.business.market.MarketUtils;
import com.dalverix.android.common.business.mychoose.ChooseUtils;
import com.dalverix.android.common.businessmodel.beans.ContractInfo;
import com.dalverix.android.common.event.EventBusUtil;
import com.dalverix.android.common.event.TradePageRefreshEvent;
import com.dalverix.android.common.socketserver.trader.stock.interstock.StockTraderDataFeed;
import com.dalverix.android.common.socketserver.trader.stock.interstock.StockTraderDataFeedFactory;
import com.dalverix.android.common.tag.TraderTag;
import com.dalverix.android.common.utils.ArithDecimal;
import com.dalverix.android.common.utils.languageUtil.ConstantLanguages;
import com.dalverix.android.pointorder.mvvm.view.fragment.PointOrderFragment2;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.drateren.beans.AccountResponseInfo;
import com.drateren.newmtrader.R;
import com.drateren.newmtrader.module.contractdetail.ContractDetail3Activity;

import java.lang.ref.WeakReference;
import java.util.Observable;
import java.util.Observer;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class StockTab2TradeFragment extends BaseFragment implements Observer {
    /**
     * Cached across onCreateView calls; a reused view is detached from its old parent before it is
     * returned, because a view can only have one parent.
     */
    private View rootView;
    private StockTraderDataFeed traderDataFeed;

    private TextView tvTotal;
    private TextView tvAvailable;


    private SmartRefreshLayout smartRefreshLayout;
    /**
     * The refresh listener uses this value to pick what to reload: 0 holdings, 1 and 2 orders, 3
     * filled trades, 4 accounts; other values reload nothing.
     */
    public int selectedPage;
    private StockTradOrderFragment stockTradOrderFragment;
    private PointOrderFragment2 stockPointOrderFragment;
    /**
     * Currency label set in initView from Global.chooseCurrency 0 to 3; for any other value it
     * stays null, and StringBuilder.append then writes "null" in the top bar.
     */
    private String unit;
    private ContractInfo contractInfo;
    private FrameLayout flAlertTradeError;

    public StockTab2TradeFragment() {
    }

    public static StockTab2TradeFragment newInstance() {
        StockTab2TradeFragment fragment = new StockTab2TradeFragment();
        return fragment;
    }

    @Override
    protected int layoutId() {
        return R.layout.activity_stock_tradeorder;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The first call builds and wires everything; later calls reuse the cached view without
        // running setup again.
        if (rootView == null) {
            rootView = super.onCreateView(inflater, container, savedInstanceState);
            bindView(rootView);
            initView(rootView);
            viewListener();
            refreshTabIndex();
        } else {
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
        }
        return rootView;
    }

    /**
     * Both children are hidden before one is shown, so at most one is visible.
     */
    private void hideFragment(FragmentTransaction ft) {
        if (stockTradOrderFragment != null) {
            ft.hide(stockTradOrderFragment);
        }
        if (stockPointOrderFragment != null) {
            ft.hide(stockPointOrderFragment);
        }
    }

    private void setShowFragment(int index) {
        FragmentTransaction ft = getChildFragmentManager().beginTransaction();
        hideFragment(ft);
        // Each child is created and added on first use and only shown afterwards. Index 0 allows
        // pull-to-refresh and index 1 does not. The point-order child receives contractInfo on
        // every show so it follows the current contract. commitAllowingStateLoss lets the switch
        // commit even after state is saved.
        switch (index) {
            case 0:
                if (stockTradOrderFragment == null) {
                    stockTradOrderFragment = StockTradOrderFragment.getInstance();
                    ft.add(R.id.framelayout, stockTradOrderFragment);
                } else {
                    ft.show(stockTradOrderFragment);
                }
                smartRefreshLayout.setEnableRefresh(true);
                break;
            case 1:
                if (stockPointOrderFragment == null) {
                    stockPointOrderFragment = PointOrderFragment2.newInstance(contractInfo, getActivity(), "stock");
                    ft.add(R.id.framelayout, stockPointOrderFragment);
                    stockPointOrderFragment.setContractInfo(contractInfo, true, getActivity());
                } else {
                    ft.show(stockPointOrderFragment);
                    stockPointOrderFragment.setContractInfo(contractInfo, true, getActivity());
                }
                smartRefreshLayout.setEnableRefresh(false);
                break;
        }
        ft.commitAllowingStateLoss();
    }

    @Override
    public void onResume() {
        super.onResume();
        // onStart registers the same observers; java.util.Observable ignores an observer that is
        // already registered, so doing both adds no duplicates.
        if (traderDataFeed != null) {
            traderDataFeed.addObserver(this);
            traderDataFeed.getFloatingProfit().addObserver(this);
        }
        // initData runs first so contractInfo is current before refreshTabIndex passes it to the
        // point-order child.
        initData();
        refreshTabIndex();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (traderDataFeed != null) {
            traderDataFeed.deleteObserver(this);
            traderDataFeed.getFloatingProfit().deleteObserver(this);
        }
    }

    private void refreshTabIndex() {
        // Stays 0 when the host is another activity. Tab 3 maps to child 1 and any other tab maps
        // to child 0; for example, tab 2 gives the order form.
        int tabIndex = 0;
        if (getActivity() instanceof ContractDetail3Activity) {
            tabIndex = ((ContractDetail3Activity) getActivity()).getBottomTradeTabIndex();
        }
        int index = tabIndex == 3 ? 1 : 0;
        setShowFragment(index);
        updateZijinAtTopBar();

    }


    private void viewListener() {
        // The header is closed after 2000 ms whether or not data came back; it is marked failed
        // only when there is no feed.
        smartRefreshLayout.setOnRefreshListener(refreshlayout -> {
            if (traderDataFeed != null) {
                switch (selectedPage) {
                    case 0:
                        // 持仓
                        traderDataFeed.refreshHoldTotalList();
                        break;
                    case 1:
                        traderDataFeed.refreshOrderList();
                        // 下单
                        break;
                    case 2:
                        // 挂单
                        traderDataFeed.refreshOrderList();
                        break;
                    case 3:
                        // 已成交
                        traderDataFeed.refreshFilledList();
                        break;
                    case 4:
                        // 资金
                        traderDataFeed.refreshAccountList();
                        break;
                }
                smartRefreshLayout.finishRefresh(2000, true);
            } else {
                smartRefreshLayout.finishRefresh(2000, false);
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        // Null-checks the floating-profit object, unlike onResume, before registering it.
        if (traderDataFeed != null) {
            traderDataFeed.addObserver(this);
            if (traderDataFeed.getFloatingProfit() != null) {
                traderDataFeed.getFloatingProfit().addObserver(this);
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (traderDataFeed != null) {
            traderDataFeed.deleteObserver(this);
            if (traderDataFeed.getFloatingProfit() != null) {
                traderDataFeed.getFloatingProfit().deleteObserver(this);
            }
        }
    }

    @Override
    public void update(Observable observable, Object data) {
        try {
            if (data instanceof TraderTag) {
                // Only the stock account type is forwarded, as message 1, the only message
                // MyHandler acts on.
                if (((TraderTag) data).mType == TraderTag.STOCK_TRADER_TYPE_ACCOUNT) {
                    if (baseHandler != null) {
                        baseHandler.sendEmptyMessage(1);
                    }
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void bindView(View rootView) {
        tvTotal = rootView.findViewById(R.id.activity_stock_tradeorder_total);
        tvAvailable = rootView.findViewById(R.id.activity_stock_tradeorder_available);
        smartRefreshLayout = rootView.findViewById(R.id.smartrefreshlayout);
        flAlertTradeError = rootView.findViewById(R.id.fl_alert_trade_error);

    }


    private void initView(View rootView) {
        // The feed is looked up per host activity, and the handler is created here so later posts
        // reach this fragment.
        traderDataFeed = StockTraderDataFeedFactory.getInstances(getActivity());
        baseHandler = new MyHandler(this);

        smartRefreshLayout.setEnableLoadmore(false);
        // Refresh starts disabled; setShowFragment enables it when child 0 is shown.
        smartRefreshLayout.setEnableRefresh(false);
        if (Global.chooseCurrency == 0) {
            unit = getString(R.string.bizhong_meiyuan);
        } else if (Global.chooseCurrency == 1) {
            unit = getString(R.string.bizhong_xinjiapoyuan);
        } else if (Global.chooseCurrency == 2) {
            unit = getString(R.string.bizhong_gangbi);
        } else if (Global.chooseCurrency == 3) {
            unit = getString(R.string.bizhong_renminbi);
        }
    }


    private void initData() {
        updateZijinAtTopBar();

        // Prefers the saved stock order contract. Otherwise it takes the current entry of
        // gContractInfoList when the index is in range, and saves it globally only if
        // MarketUtils.isStock accepts it. Any contract whose commodity type is not "10" is then
        // dropped to null.
        contractInfo = Global.gContractInfoForOrder_stock;

        if (contractInfo == null) {
            if (Global.gContractInfoList.size() > Global.gContractInfoIndex) {
                contractInfo = Global.gContractInfoList
                        .get(Global.gContractInfoIndex);
            }
            if (contractInfo != null && MarketUtils.isStock(contractInfo)) {
                Global.gContractInfoForOrder_stock = contractInfo;
            }
        }
        if (contractInfo != null) {
            if (!contractInfo.getCommodityType().equals("10")) {
                contractInfo = null;
            }
        }

    }


    private void updateZijinAtTopBar() {
        // An early return leaves the top bar text unchanged.
        if (traderDataFeed == null) {
            return;
        }
        if (traderDataFeed.getFloatingProfit() == null) {
            return;
        }
        AccountResponseInfo account = traderDataFeed.getFloatingProfit()
                .getJibiInfo();
        if (account == null) {
            return;
        }

        // Each line is built as label, space, value run through rateStockDiv then getProfitShow,
        // space, unit; the available figure comes from getCanUse(account).
        tvTotal.setText(new StringBuilder(getString(R.string.tab2fragment_tradepage_allmarket)).append(" ").append(ArithDecimal.getProfitShow(ConstantLanguages.rateStockDiv(account.totleFund))).append(" ").append(unit));
        tvAvailable.setText(new StringBuilder(getString(R.string.tab2fragment_tradepage_canuse1)).append(" ").append(ArithDecimal.getProfitShow(ConstantLanguages.rateStockDiv(ConstantLanguages.getCanUse(account)))).append(" ").append(unit));
    }

    /**
     * Weak reference, as in the futures fund handler, so pending top-bar refreshes do not keep a
     * destroyed fragment alive.
     */
    private static class MyHandler extends Handler {
        private final WeakReference<StockTab2TradeFragment> mFragment;

        private MyHandler(StockTab2TradeFragment fragment) {
            mFragment = new WeakReference<>(fragment);
        }

        @Override
        public void handleMessage(Message msg) {

            if (mFragment.get() == null)
                return;

            StockTab2TradeFragment fragment = mFragment.get();
            if (msg.what == 1) {
                fragment.updateZijinAtTopBar();
            }
        }
    }

    /**
     * 股票交易退出登录
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventBusUtil.TradeQuitLogin event) {
        // Only trade type 1 acts: both observers are removed before loginOut, and
        // ChooseUtils.noticeUpdate runs even when there is no feed. A later onStart or onResume
        // registers the observers again.
        if (event.getTradeType() == 1) {
            if (traderDataFeed != null) {
                traderDataFeed.deleteObserver(this);
                traderDataFeed.getFloatingProfit().deleteObserver(this);
                traderDataFeed.loginOut();
            }
            ChooseUtils.noticeUpdate();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(TradePageRefreshEvent event) {
        // The futures fund list posts these on touch down and up; each event overrides the refresh
        // setting chosen in setShowFragment, including the point-order tab.
        smartRefreshLayout.setEnableRefresh(event.isCanRefresh);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventBusUtil.UpdateOrderPageShowInfo event) {
        // Only stock contracts re-resolve contractInfo and re-select the visible child.
        if (MarketUtils.isStock(event.getContractInfo())){
            initData();
            refreshTabIndex();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventBusUtil.IsTradeShowError event) {
        // Only "S" events change the banner, and only after the view has been bound.
        if (event.getTradeType().equals("S")) {
            if (flAlertTradeError != null) {
                if (event.isShowError()) {
                    flAlertTradeError.setVisibility(View.VISIBLE);
                } else {
                    flAlertTradeError.setVisibility(View.GONE);
                }
            }
        }
    }
}
