/*
 * Drives a combined futures-and-stock trading screen. A top container shows one of four
 * quote/order child fragments, picked from the market of the current contract, and a bottom
 * container shows one of five list tabs: hold, guadan, entrust, filled and fund. Updates from the
 * market and trader observables reach update(), which turns them into message codes 0 to 7 on
 * UnifiedTradeHandler. The handler then pushes lists from the shared UnifiedTraderFloatingProfit,
 * or quotes, into whichever child fragments exist. Contract changes from arguments, EventBus
 * events, hold-row clicks and lifecycle callbacks all run afterGetContractInfo, which picks
 * topIndex, writes the global order contracts and requests quotes.
 */
package com.drateren.newmtrader.fragment.trade.unifiedaccount;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.dalverix.android.common.base.BaseFragment;
import com.dalverix.android.common.base.Global;
import com.dalverix.android.common.business.market.MarketUtils;
import com.dalverix.android.common.business.trade.TradeUtil;
import com.dalverix.android.common.businessmodel.beans.ContractInfo;
import com.dalverix.android.common.businessmodel.beans.MarketContract;
import com.dalverix.android.common.db.beandao.FuturesDao;
import com.dalverix.android.common.db.beandao.OptionsDao;
import com.dalverix.android.common.db.beandao.StockDao;
import com.dalverix.android.common.db.beandao.StockOptionContractDao;
import com.dalverix.android.common.db.beandao.TurbineDao;
import com.dalverix.android.common.db.manager.AccessDbManager;
import com.dalverix.android.common.event.EventBusUtil;
import com.dalverix.android.common.socketserver.market.future.interfuture.MarketDataFeed;
import com.dalverix.android.common.socketserver.market.future.interfuture.MarketDataFeedFactory;
import com.dalverix.android.common.socketserver.market.stock.interstock.StockMarketDataFeed;
import com.dalverix.android.common.socketserver.market.stock.interstock.StockMarketDataFeedFactory;
import com.dalverix.android.common.socketserver.trader.future.interfuture.TraderDataFeedFactory;
import com.dalverix.android.common.socketserver.trader.stock.interstock.StockTraderDataFeedFactory;
import com.dalverix.android.common.socketserver.trader.unifiedaccount.UnifiedTraderDataFeed;
import com.dalverix.android.common.socketserver.trader.unifiedaccount.UnifiedTraderDataFeedFactory;
import com.dalverix.android.common.socketserver.trader.unifiedaccount.UnifiedTraderFloatingProfit;
import com.dalverix.android.common.tag.TraderTag;
import com.dalverix.android.common.utils.LogUtils;
import com.dalverix.android.common.utils.StringUtils;
import com.dalverix.android.common.utils.ToastUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.drateren.beans.AccountResponseInfo;
import com.drateren.beans.FilledResponseInfo;
import com.drateren.beans.MarketInfo;
import com.drateren.beans.OrderResponseInfo;
import com.drateren.beans.UnifiedResponseInfoHold;
import com.drateren.newmtrader.R;
import com.drateren.newmtrader.activity.TradeListSetActivity;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 统一账户交易
 */

public class UnifiedAccountTradeFragment extends BaseFragment implements Observer,OnUnifiedHoldItemClickListener {

    //region viewBinder
    private LinearLayout llUnifiedAccountTradeMiddleview;
    /**
     * Views found in bindView; the tab TextViews are restyled as a group by reSetMiddleTabSelected
     * and selectShowBottomHold, and their clickability is toggled by
     * afterClickOrderRiskWindowShow.
     */
    private FrameLayout flTop;
    private TextView tvHold;
    private TextView tvGuadan;
    private ImageView ivUnifiedPoint;
    private TextView tvEntrust;
    private TextView tvDeal;
    private TextView tvFund;
    /**
     * Small indicator views under each tab; exactly one is made VISIBLE for the selected tab and
     * the rest are GONE.
     */
    private View vHoldDot;
    private View vGuadanDot;
    private View vEntrustDot;
    private View vDealDot;
    private View vFundDot;
    private FrameLayout flBottom;
    /**
     * Second references to the same tab views as tvHold to tvFund, plus the settings row; bindView
     * looks them up by the same ids and uses them only to attach click listeners.
     */
    private View mTvHold;
    private View mTvGuadan;
    private View mTvEntrust;
    private View mTvDeal;
    private View mTvFund;
    private View mLlTitleSet;
    //endregion

    private FragmentManager fragmentManager;

    /**
     * Top-area fragments, each created lazily on first use, added to fl_top and then only shown or
     * hidden; topIndex 0, 1, 2 and 3 map to futures five-market, futures one-market, stock
     * five-market and stock one-market in that order.
     */
    private FuturesTradeFiveMarketFragment futuresTradeFiveMarketFragment;
    private FuturesTradeOneMarketFragment futuresTradeOneMarketFragment;
    private StockTradeFiveMarketFragment stockTradeFiveMarketFragment;
    private StockTradeOneMarketFragment stockTradeOneMarketFragment;

    /**
     * Bottom tab fragments, created lazily and added to fl_bottom; bottomIndex 0 to 4 maps to
     * hold, guadan, entrust, filled and fund. Each refreshXxxData method is a no-op until its
     * fragment exists.
     */
    private UnifiedAccountTradeFragmentHold unifiedAccountTradeFragmentHold;
    private UnifiedAccountTradeFragmentGuadan unifiedAccountTradeFragmentGuadan;
    private UnifiedAccountTradeFragmentEntrust unifiedAccountTradeFragmentEntrust;
    private UnifiedAccountTradeFragmentFilled unifiedAccountTradeFragmentFilled;
    private UnifiedAccountTradeFragmentFund unifiedAccountTradeFragmentFund;
    /**
     * Currently selected bottom tab; it starts at 0, so the first view shows the hold tab. It also
     * chooses what pull-to-refresh requests and whether the guadan red point may show.
     */
    private int bottomIndex;
    /**
     * Which top fragment receives quotes in the handler; it is assigned only inside
     * afterGetContractInfo, so it always matches the fragment that selectShowTopTradeOrder last
     * showed.
     */
    private int topIndex;
    private View rootView;
    /**
     * Contract the screen trades; null means none, and initView and afterGetContractInfo both
     * reset it to null for contracts they do not handle.
     */
    private ContractInfo contractInfo;

    /**
     * Shared store of the unified account lists, taken from unifiedTraderDataFeed in initView; it
     * is also observed, so its notifications arrive in update() as TraderTag arguments.
     */
    private UnifiedTraderFloatingProfit unifiedTraderFloatingProfit;
    private MarketDataFeed marketDataFeed;
    /**
     * Created in initView on the thread that builds the view, so messages posted from update() are
     * handled on that thread's Looper.
     */
    private UnifiedTradeHandler handler;
    private StockMarketDataFeed stockMarketDataFeed;

    /**
     * Set from outside; it must be set before onCreateView runs, because viewListener installs the
     * refresh listener only if this is non-null at that moment.
     */
    private SmartRefreshLayout smartRefreshLayout;

    public void setSmartRefreshLayout(SmartRefreshLayout smartRefreshLayout) {
        this.smartRefreshLayout = smartRefreshLayout;
    }

    /**
     * Unified trader feed used to request fresh lists on pull-to-refresh and when the fund tab is
     * opened.
     */
    private UnifiedTraderDataFeed unifiedTraderDataFeed;

    /**
     * Stores the contract in the arguments under the key "contractInfo", which initView reads
     * back; instances should be created here because initView reads getArguments() without a null
     * check.
     */
    public static UnifiedAccountTradeFragment newInstance(ContractInfo contractInfo) {
        UnifiedAccountTradeFragment fragment = new UnifiedAccountTradeFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("contractInfo", contractInfo);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int layoutId() {
        return R.layout.fragment_unified_account_trade;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Order matters: views must be bound before initView, whose selectShowBottomHold restyles
        // tvHold and its siblings, and listeners are attached last.
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        bindView(rootView);
        initView();
        setViewsColor();
        viewListener();
        return rootView;
    }

    /**
     * Sets up child fragments, the handler and the data feeds, then applies the contract from the
     * arguments.
     */
    private void initView() {

        // Child manager must exist before selectShowBottomHold begins its transaction.
        fragmentManager = getChildFragmentManager();
        // Runs before unifiedTraderFloatingProfit is assigned, so the red-point check inside it
        // sees a null store and hides the point; setViewsColor repeats the check once the store is
        // set.
        selectShowBottomHold(bottomIndex);
        handler = new UnifiedTradeHandler(this);

        unifiedTraderDataFeed = UnifiedTraderDataFeedFactory.getInstances(getActivity());
        unifiedTraderFloatingProfit = unifiedTraderDataFeed.getUnifiedFloatingProfit();
        marketDataFeed = MarketDataFeedFactory.getInstances();
        stockMarketDataFeed = StockMarketDataFeedFactory.getInstances();
        // Contract passed in through newInstance, read back under the same key.
        contractInfo = (ContractInfo) getArguments().get("contractInfo");
        LogUtils.i("UnifiedAccountTradeFragment....contractInfo::::", contractInfo);

        // A main contract is dropped here, so afterGetContractInfo falls to its default branch and
        // shows the futures five-market fragment with no contract.
        if (MarketUtils.isMainContract(contractInfo)) {
            contractInfo = null;
        }

        afterGetContractInfo();
    }

    /**
     * Handler messages only arrive between onStart and onStop, so on resume the current snapshots
     * are pushed into every bottom fragment that already exists.
     */
    @Override
    public void onResume() {
        super.onResume();
        //统一账户
        refreshHoldData(unifiedTraderFloatingProfit.getHoldList());
        refreshGuadanData(unifiedTraderFloatingProfit.getGuadanList());
        refreshEntrustData(unifiedTraderFloatingProfit.getEntrustList());
        // Filled tab shows either the detailed list or the total list depending on
        // Global.isShowMingXi_Unified; handler case 4 and pull-to-refresh apply the same choice.
        if (Global.isShowMingXi_Unified) {//统一账户 显示明细（true)，显示汇总(false)
            refreshFilledData(unifiedTraderFloatingProfit.getFilledList());
        } else {
            refreshFilledData(unifiedTraderFloatingProfit.getFilledTotalList());
        }
        refreshFundData(unifiedTraderFloatingProfit.getFundList());
        // Fund title is refreshed only when the fund fragment exists and reports itself visible to
        // the user.
        if (unifiedAccountTradeFragmentFund != null && unifiedAccountTradeFragmentFund.getUserVisibleHint()){
            unifiedAccountTradeFragmentFund.setFundTitle();
        }

        LogUtils.e("UnifiedAccountTradeFragment-----1-----onResume Global.gIsInOrderPager = " + Global.gIsInOrderPager);

        // Within this class only onHoldItemClick sets gClickChiCang; it is cleared again here, in
        // onHiddenChanged, in onPause and on the UPDATE_ORDER_NUM event.
        Global.gClickChiCang = "";  //把持仓点击的商品清空掉
        // Read by onPause; this class only ever sets it to true.
        Global.gIsInOrderPager = true;

        LogUtils.e("UnifiedAccountTradeFragment-----2-----onResume Global.gIsInOrderPager = " + Global.gIsInOrderPager);
    }

    /**
     * Clears the clicked-hold marker on every visibility change and, when hiding, reruns
     * afterGetContractInfo so the top fragment and quote requests match the current contract.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        LogUtils.e("UnifiedAccountTradeFragment----------onHiddenChanged hidden = " + hidden);

        Global.gClickChiCang = "";  //把持仓点击的商品清空掉

        if (hidden) {
            afterGetContractInfo();
        }

    }

    /**
     * The clear-and-refresh step runs only when Global.gIsInOrderPager is false at pause time;
     * onResume has set it to true, so another writer must reset it for this branch to run.
     */
    @Override
    public void onPause() {
        super.onPause();
        LogUtils.e("UnifiedAccountTradeFragment----------onPause Global.gIsInOrderPager = " + Global.gIsInOrderPager);

        if (!Global.gIsInOrderPager)
        {
            LogUtils.e("UnifiedAccountTradeFragment----------onPause Done");

            Global.gClickChiCang = "";  //把持仓点击的商品清空掉
            afterGetContractInfo();
        }
    }

    /**
     * Receives plain String events on the main thread; only "UPDATE_ORDER_NUM" is handled and any
     * other string is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNeedUpEvent(String message) {
        if ("UPDATE_ORDER_NUM".equals(message)) {
            LogUtils.e("UnifiedAccountTradeFragment----------UPDATE_ORDER_NUM");

            Global.gClickChiCang = "";  //把持仓点击的商品清空掉
            afterGetContractInfo();
        }
    }

    /**
     * Pull-to-refresh requests the list for the tab in bottomIndex at the time of the pull; case 3
     * follows the same detail-or-total choice as onResume.
     */
    private void viewListener() {
        if (smartRefreshLayout != null) {
            smartRefreshLayout.setOnRefreshListener(refreshLayout -> {
                switch (bottomIndex) {
                    case 0:
                        unifiedTraderDataFeed.refreshHoldTotalList();
                        break;
                    case 1:
                        unifiedTraderDataFeed.refreshQueueList();
                        break;
                    case 2:
                        unifiedTraderDataFeed.refreshOrderList();
                        break;
                    case 3:
                        if (Global.isShowMingXi_Unified) {
                            unifiedTraderDataFeed.refreshFilledList();
                        } else {
                            unifiedTraderDataFeed.refreshFilledTotalList();
                        }
                        break;
                    case 4:
                        unifiedTraderDataFeed.refreshAccountList();
                        break;
                }
                // Acts as a timeout: the refresh ends as failed after 5000 ms. Handler cases 1 to
                // 5 call finishRefresh(true) earlier if a list update arrives while it is still
                // refreshing.
                smartRefreshLayout.finishRefresh(5000, false);
            });
        }

    }


    /**
     * Hides every visible top fragment, then adds or shows the one for index in the same
     * transaction, so only one top fragment is visible after commit. A new fragment gets the
     * contract through newInstance and an existing one through setContractInfo. An index outside 0
     * to 3 falls to the futures five-market fragment.
     */
    private void selectShowTopTradeOrder(int index) {
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        hideTopOrderFragment(fragmentTransaction);
        switch (index) {
            case 3:{
                if (stockTradeOneMarketFragment == null) {
                    stockTradeOneMarketFragment = StockTradeOneMarketFragment.newInstance(contractInfo);
                    fragmentTransaction.add(R.id.fl_top, stockTradeOneMarketFragment);
                } else {
                    fragmentTransaction.show(stockTradeOneMarketFragment);
                    stockTradeOneMarketFragment.setContractInfo(contractInfo);
                }
                break;
            }
            case 2: {
                if (stockTradeFiveMarketFragment == null) {
                    stockTradeFiveMarketFragment = StockTradeFiveMarketFragment.newInstance(contractInfo);
                    fragmentTransaction.add(R.id.fl_top, stockTradeFiveMarketFragment);
                } else {
                    fragmentTransaction.show(stockTradeFiveMarketFragment);
                    stockTradeFiveMarketFragment.setContractInfo(contractInfo);
                }
                break;
            }
            case 1: {
                if (futuresTradeOneMarketFragment == null) {
                    futuresTradeOneMarketFragment = FuturesTradeOneMarketFragment.newInstance(contractInfo);
                    fragmentTransaction.add(R.id.fl_top, futuresTradeOneMarketFragment);
                } else {
                    fragmentTransaction.show(futuresTradeOneMarketFragment);
                    futuresTradeOneMarketFragment.setContractInfo(contractInfo);
                }
                break;
            }
            case 0:
            default: {
                if (futuresTradeFiveMarketFragment == null) {
                    futuresTradeFiveMarketFragment = FuturesTradeFiveMarketFragment.newInstance(contractInfo);
                    fragmentTransaction.add(R.id.fl_top, futuresTradeFiveMarketFragment);
                } else {
                    fragmentTransaction.show(futuresTradeFiveMarketFragment);
                    futuresTradeFiveMarketFragment.setContractInfo(contractInfo);
                }
                break;
            }
        }
        // commitAllowingStateLoss lets this run from onPause or event callbacks after state is
        // saved without throwing, at the cost of the change being lost if state is restored.
        fragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * Shows the bottom tab for index: it hides all tab fragments, resets all five tab styles to
     * 14sp unselected with dots GONE, then marks the chosen tab at 16sp with its dot VISIBLE.
     * Callers set bottomIndex first, because updateGuaDanRedPoint below reads it.
     */
    private void selectShowBottomHold(int index) {
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        hideBottomHoldFragment(fragmentTransaction);
        reSetMiddleTabSelected();
        switch (index) {
            case 4: {
                tvFund.setSelected(true);
                tvFund.setTextSize(16f);
                vFundDot.setVisibility(View.VISIBLE);
                if (unifiedAccountTradeFragmentFund == null) {
                    unifiedAccountTradeFragmentFund = UnifiedAccountTradeFragmentFund.newInstance();
                    fragmentTransaction.add(R.id.fl_bottom, unifiedAccountTradeFragmentFund);
                } else {
                    fragmentTransaction.show(unifiedAccountTradeFragmentFund);
                }
                break;
            }
            case 3: {
                tvDeal.setSelected(true);
                tvDeal.setTextSize(16f);
                vDealDot.setVisibility(View.VISIBLE);
                if (unifiedAccountTradeFragmentFilled == null) {
                    unifiedAccountTradeFragmentFilled = UnifiedAccountTradeFragmentFilled.newInstance();
                    fragmentTransaction.add(R.id.fl_bottom, unifiedAccountTradeFragmentFilled);
                } else {
                    fragmentTransaction.show(unifiedAccountTradeFragmentFilled);
                }
                break;
            }
            case 2: {
                tvEntrust.setSelected(true);
                tvEntrust.setTextSize(16f);
                vEntrustDot.setVisibility(View.VISIBLE);
                if (unifiedAccountTradeFragmentEntrust == null) {
                    unifiedAccountTradeFragmentEntrust = UnifiedAccountTradeFragmentEntrust.newInstance();
                    fragmentTransaction.add(R.id.fl_bottom, unifiedAccountTradeFragmentEntrust);
                } else {
                    fragmentTransaction.show(unifiedAccountTradeFragmentEntrust);
                }
                break;
            }
            case 1: {
                tvGuadan.setSelected(true);
                tvGuadan.setTextSize(16f);
                vGuadanDot.setVisibility(View.VISIBLE);
                if (unifiedAccountTradeFragmentGuadan == null) {
                    unifiedAccountTradeFragmentGuadan = UnifiedAccountTradeFragmentGuadan.newInstance();
                    fragmentTransaction.add(R.id.fl_bottom, unifiedAccountTradeFragmentGuadan);
                } else {
                    fragmentTransaction.show(unifiedAccountTradeFragmentGuadan);
                }
                break;
            }
            case 0:
            default: {
                tvHold.setSelected(true);
                tvHold.setTextSize(16f);
                vHoldDot.setVisibility(View.VISIBLE);
                if (unifiedAccountTradeFragmentHold == null) {
                    unifiedAccountTradeFragmentHold = UnifiedAccountTradeFragmentHold.newInstance();
                    // Hold-row clicks are routed to onHoldItemClick; the listener is set only when
                    // the hold fragment is first created.
                    unifiedAccountTradeFragmentHold.setOnFuturesHoldItemClickListener(this);
                    fragmentTransaction.add(R.id.fl_bottom, unifiedAccountTradeFragmentHold);
                } else {
                    fragmentTransaction.show(unifiedAccountTradeFragmentHold);
                }
                break;
            }
        }

        // Called after the tab switch so the guadan point is hidden while the guadan tab is
        // selected and shown again when leaving it.
        updateGuaDanRedPoint();
        fragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * Observers are attached here and removed in onStop, so update() only runs while the fragment
     * is started; the two trader feeds are looked up from their factories each time instead of
     * being kept in fields.
     */
    @Override
    public void onStart() {
        super.onStart();
        marketDataFeed.addObserver(this);
        stockMarketDataFeed.addObserver(this);
        unifiedTraderFloatingProfit.addObserver(this);
        TraderDataFeedFactory.getInstances(getActivity()).addObserver(this);
        StockTraderDataFeedFactory.getInstances(getActivity()).addObserver(this);
    }

    /**
     * Mirrors onStart, removing the same five observer registrations.
     */
    @Override
    public void onStop() {
        super.onStop();
        marketDataFeed.deleteObserver(this);
        stockMarketDataFeed.deleteObserver(this);
        unifiedTraderFloatingProfit.deleteObserver(this);
        TraderDataFeedFactory.getInstances(getActivity()).deleteObserver(this);
        StockTraderDataFeedFactory.getInstances(getActivity()).deleteObserver(this);
    }

    /**
     * Removes the market observers once more and drops the two market feed references.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (marketDataFeed != null) {
            marketDataFeed.deleteObserver(this);
            marketDataFeed = null;
        }

        if (stockMarketDataFeed != null) {
            stockMarketDataFeed.deleteObserver(this);
            stockMarketDataFeed = null;
        }
    }

    /**
     * Dispatches clicks from the five tabs and the settings row by view id; every click first
     * posts "HIDE_SEARCH_POP" on EventBus.
     */
    private void onViewClicked(View view) {
        //隐藏搜索界面
        EventBus.getDefault().post("HIDE_SEARCH_POP");

        switch (view.getId()) {
            case R.id.tv_hold: {//持仓
                // bottomIndex is set before selectShowBottomHold so the red point and
                // pull-to-refresh see the new tab.
                bottomIndex = 0;
                selectShowBottomHold(0);
                // selectShowBottomHold(0) has just created the hold fragment if it was missing, so
                // it is non-null here.
                unifiedAccountTradeFragmentHold.updateHoldSelected();
                break;
            }
            case R.id.tv_guadan: {//挂单
                bottomIndex = 1;
                selectShowBottomHold(1);
                break;
            }
            case R.id.tv_entrust: {//报单
                bottomIndex = 2;
                selectShowBottomHold(2);
                break;
            }
            case R.id.tv_deal: {//成交
                bottomIndex = 3;
                selectShowBottomHold(3);
                break;
            }
            case R.id.tv_fund: {//资金
                bottomIndex = 4;
                selectShowBottomHold(4);
                //请求资金列表
                unifiedTraderDataFeed.refreshAccountList();
                break;
            }
            case R.id.ll_title_set:
                // The settings page is not opened while Global.isTradeCheckWindowShow is true.
                if (Global.isTradeCheckWindowShow) {
                    return;
                }
                Intent intent = new Intent(getActivity(), TradeListSetActivity.class);
                // Passes 2 as the first extra and the current tab as the second; a RESULT_OK
                // return is handled in onActivityResult under REQUESTCODE_TRADELIST_SET.
                intent.putExtra(TradeListSetActivity.GETINTENT_FIRST, 2);
                intent.putExtra(TradeListSetActivity.GETINTENT_SECOND, bottomIndex);
                startActivityForResult(intent, REQUESTCODE_TRADELIST_SET);
                break;
        }
    }

    /**
     * Adds a hide for each top fragment that exists and is not already hidden; fragments never
     * created are skipped.
     */
    private void hideTopOrderFragment(FragmentTransaction fragmentTransaction) {
        if (futuresTradeFiveMarketFragment != null && !futuresTradeFiveMarketFragment.isHidden()) {
            fragmentTransaction.hide(futuresTradeFiveMarketFragment);
        }
        if (futuresTradeOneMarketFragment != null && !futuresTradeOneMarketFragment.isHidden()) {
            fragmentTransaction.hide(futuresTradeOneMarketFragment);
        }
        if (stockTradeFiveMarketFragment != null && !stockTradeFiveMarketFragment.isHidden()) {
            fragmentTransaction.hide(stockTradeFiveMarketFragment);
        }
        if (stockTradeOneMarketFragment != null && !stockTradeOneMarketFragment.isHidden()) {
            fragmentTransaction.hide(stockTradeOneMarketFragment);
        }
    }

    /**
     * Same rule as hideTopOrderFragment for the five bottom tab fragments.
     */
    private void hideBottomHoldFragment(FragmentTransaction fragmentTransaction) {
        if (unifiedAccountTradeFragmentHold != null && !unifiedAccountTradeFragmentHold.isHidden()) {
            fragmentTransaction.hide(unifiedAccountTradeFragmentHold);
        }
        if (unifiedAccountTradeFragmentGuadan != null && !unifiedAccountTradeFragmentGuadan.isHidden()) {
            fragmentTransaction.hide(unifiedAccountTradeFragmentGuadan);
        }
        if (unifiedAccountTradeFragmentEntrust != null && !unifiedAccountTradeFragmentEntrust.isHidden()) {
            fragmentTransaction.hide(unifiedAccountTradeFragmentEntrust);
        }
        if (unifiedAccountTradeFragmentFilled != null && !unifiedAccountTradeFragmentFilled.isHidden()) {
            fragmentTransaction.hide(unifiedAccountTradeFragmentFilled);
        }
        if (unifiedAccountTradeFragmentFund != null && !unifiedAccountTradeFragmentFund.isHidden()) {
            fragmentTransaction.hide(unifiedAccountTradeFragmentFund);
        }
    }

    /**
     * Returns every tab to the unselected style so selectShowBottomHold can highlight just one.
     */
    private void reSetMiddleTabSelected() {
        tvHold.setSelected(false);
        tvGuadan.setSelected(false);
        tvEntrust.setSelected(false);
        tvDeal.setSelected(false);
        tvFund.setSelected(false);
        tvHold.setTextSize(14f);
        tvGuadan.setTextSize(14f);
        tvEntrust.setTextSize(14f);
        tvDeal.setTextSize(14f);
        tvFund.setTextSize(14f);
        vHoldDot.setVisibility(View.GONE);
        vGuadanDot.setVisibility(View.GONE);
        vEntrustDot.setVisibility(View.GONE);
        vDealDot.setVisibility(View.GONE);
        vFundDot.setVisibility(View.GONE);
    }

    /**
     * Public entry for setting the contract; a null contract shows a toast and returns, leaving
     * the field null without reselecting the top fragment.
     */
    public void setContractInfo(ContractInfo contractInfo) {
        this.contractInfo = contractInfo;
        if (this.contractInfo == null) {
            ToastUtil.showShort(getString(R.string.orderpage_no_contractinfo));
            return;
        }
        afterGetContractInfo();
    }

    /**
     * Contract sent via EventBus: same null handling as setContractInfo; after the refresh, it
     * posts ClickOrderPageEvent with 1 and the contract.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventBusMainThread(EventBusUtil.UnifiedAccountSendInfo tag) {
        contractInfo = tag.getContractInfo();

        if (contractInfo == null) {
            ToastUtil.showShort(getString(R.string.orderpage_no_contractinfo));
            return;
        }

        afterGetContractInfo();

        EventBus.getDefault().post(new EventBusUtil.ClickOrderPageEvent(1, contractInfo));
    }

    /**
     * Finds the contract for an order or filled response and makes it current; the order response
     * is used when both are present.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventBusMainThread2(EventBusUtil.UnifiedAccountSendResponseInfo responseInfo) {
        if (responseInfo == null) {
            return;
        }

        ContractInfo contractInfo = null;

        if (responseInfo.getOrderResponseInfo() != null){
            OrderResponseInfo orderResponseBean = responseInfo.getOrderResponseInfo();
            // Lookup chain, first non-null wins: futures, then options by exchange code joined
            // with code, then stock and turbine by the same joined key, and finally stock options
            // with exchange and code passed separately. For example, exchange "AB" and code "123"
            // are looked up as "AB123".
            contractInfo = AccessDbManager.create(FuturesDao.class).getContractInfoByPrimaryKey(orderResponseBean.exchangeCode + orderResponseBean.code);
            if (contractInfo == null) {
                contractInfo = AccessDbManager.create(OptionsDao.class).getContractInfoByPrimaryKey(orderResponseBean.exchangeCode + orderResponseBean.code);
            }
            if (contractInfo == null) {
                contractInfo = AccessDbManager.create(StockDao.class).getContractInfoByStockNo(orderResponseBean.exchangeCode + orderResponseBean.code);
            }
            if (contractInfo == null) {
                contractInfo = AccessDbManager.create(TurbineDao.class).getContractInfoByStockNo(orderResponseBean.exchangeCode + orderResponseBean.code);
            }
            if (contractInfo == null) {
                contractInfo = AccessDbManager.create(StockOptionContractDao.class).getContractInfo(orderResponseBean.exchangeCode, orderResponseBean.code);
            }
        }
        else if (responseInfo.getFilledResponseInfo() != null){
            FilledResponseInfo filledResponseInfo = responseInfo.getFilledResponseInfo();
            contractInfo = AccessDbManager.create(FuturesDao.class).getContractInfoByPrimaryKey(filledResponseInfo.exchangeCode + filledResponseInfo.code);
            if (contractInfo == null) {
                contractInfo = AccessDbManager.create(OptionsDao.class).getContractInfoByPrimaryKey(filledResponseInfo.exchangeCode + filledResponseInfo.code);
            }
            if (contractInfo == null) {
                contractInfo = AccessDbManager.create(StockDao.class).getContractInfoByStockNo(filledResponseInfo.exchangeCode + filledResponseInfo.code);
            }
            if (contractInfo == null) {
                contractInfo = AccessDbManager.create(TurbineDao.class).getContractInfoByStockNo(filledResponseInfo.exchangeCode + filledResponseInfo.code);
            }
            if (contractInfo == null) {
                contractInfo = AccessDbManager.create(StockOptionContractDao.class).getContractInfo(filledResponseInfo.exchangeCode, filledResponseInfo.code);
            }
        }

        // When no table knows the contract, nothing changes, including the global contract list.
        if (contractInfo == null)
            return;

        this.contractInfo = contractInfo;
        // The global contract list is replaced by this single contract and its index set to 0.
        Global.gContractInfoList.clear();
        Global.gContractInfoList.add(this.contractInfo);
        Global.gContractInfoIndex = 0;
        afterGetContractInfo();
        EventBus.getDefault().post(new EventBusUtil.ClickOrderPageEvent(1, contractInfo));
    }

    /**
     * Central step after any contract change. It passes the contract to the hold fragment, picks
     * the top fragment by market, writes the global order contracts and requests quotes. Global
     * futures go to top 1 if TradeUtil.isEnergyInfo holds, else 0. US or SG stocks go to top 3,
     * other stocks to 2. Anything else clears the contract and shows top 0.
     */
    public void afterGetContractInfo() {

        if (unifiedAccountTradeFragmentHold != null) {
            // Hold fragment receives the contract before it may be cleared below, so it can
            // receive a contract that the rest of this method then drops.
            unifiedAccountTradeFragmentHold.setContraceInfo(contractInfo);
        }

        if (MarketUtils.isGlobalFuture(contractInfo)) {
            // Futures set the unified and futures order contracts; the stock branch sets the
            // unified and stock ones instead.
            Global.gContractInfoForOrder_unifie = this.contractInfo;
            Global.gContractInfoForOrder = this.contractInfo;
            if (TradeUtil.isEnergyInfo(this.contractInfo)) {
                topIndex = 1;
                selectShowTopTradeOrder(1);
            } else {
                topIndex = 0;
                selectShowTopTradeOrder(0);
            }
        } else if (MarketUtils.isStock(contractInfo)) {
            Global.gContractInfoForOrder_unifie = this.contractInfo;
            Global.gContractInfoForOrder_stock = this.contractInfo;
            if (MarketUtils.isUSStock(contractInfo) || MarketUtils.isSGStock(contractInfo)) {
                topIndex = 3;
                selectShowTopTradeOrder(3);
            } else {
                topIndex = 2;
                selectShowTopTradeOrder(2);
            }
        } else {
            // Clearing the contract here means the hold-selection update at the end is skipped.
            contractInfo = null;
            topIndex = 0;
            selectShowTopTradeOrder(0);
        }

        // Quote request uses isFuture and isStock on the contract as it stands after the branches
        // above, which may have cleared it.
        if (MarketUtils.isFuture(contractInfo)) {
            // With Global.userNewMarket, two typed requests are sent, the second for this
            // contract; otherwise one plain market request is sent.
            if (Global.userNewMarket) {
                marketDataFeed.doreqMarketOneType(Global.MARKETTIMEINTERVAL, "+T");

                marketDataFeed.doreqMarketTenType(this.contractInfo, Global.MARKETTIMEINTERVAL, "+");
            } else {
                marketDataFeed.doreqMarket(Global.MARKETTIMEINTERVAL);
            }
        } else if (MarketUtils.isStock(contractInfo)) {
            stockMarketDataFeed.doreqMarket(Global.MARKETTIMEINTERVAL);
        }

        if (contractInfo != null) {
            if (unifiedAccountTradeFragmentHold != null) {
                unifiedAccountTradeFragmentHold.updateHoldSelected();
            }
        }
    }

    /**
     * Runs on whichever thread the observable notifies from, so it only filters and posts to the
     * handler. Market data becomes message 0 with the object attached. Unified hold, guadan,
     * entrust, fill and fund tags become 1 to 5. A matching stock hold-status tag becomes 6, and
     * the stock order-related tags become 7. Other arguments are ignored.
     */
    @Override
    public void update(Observable o, Object arg) {
        if (arg instanceof MarketInfo) {
            MarketContract marketInfoBean = (MarketContract) arg;
            // Quotes are dropped when there is no contract or when either the contract number or
            // the exchange number differs, so only quotes for the current contract reach the
            // handler.
            if (contractInfo == null) {
                return;
            }
            if (!contractInfo.getContractNo().equals(marketInfoBean.code)) {
                return;
            }
            if (!contractInfo.getExchangeNo().equals(marketInfoBean.exchangeCode)) {
                return;
            }
            if (handler != null) {
                Message msg = handler.obtainMessage();
                msg.what = 0;
                msg.obj = arg;
                handler.sendMessage(msg);
            }
        } else if (arg instanceof TraderTag) {
            TraderTag tag = (TraderTag) arg;
            if (tag.mType == TraderTag.UNIFIED_TRADER_TYPE_HOLD) {//统一账户 读取持仓
                if (handler != null) {
                    handler.sendEmptyMessage(1);
                }
            } else if (tag.mType == TraderTag.UNIFIED_TRADER_TYPE_GUADAN) {//统一账户 读取挂单
                if (handler != null) {
                    handler.sendEmptyMessage(2);
                }
            } else if (tag.mType == TraderTag.UNIFIED_TRADER_TYPE_ENTRUST) {//统一账户 读取报单
                if (handler != null) {
                    handler.sendEmptyMessage(3);
                }
            } else if (tag.mType == TraderTag.UNIFIED_TRADER_TYPE_FILL) {//统一账户 读取成交
                if (handler != null) {
                    handler.sendEmptyMessage(4);
                }
            } else if (tag.mType == TraderTag.UNIFIED_TRADER_TYPE_FUND) {//统一账户 读取钱
                if (handler != null) {
                    handler.sendEmptyMessage(5);
                }
            } else if (tag.mType == TraderTag.STOCK_TRADER_TYPE_HOLDSTATUS) {
                // Hold status is forwarded only when TRADER_TYPE_ERROR_MSG equals the combined
                // exchange and contract numbers of the current contract.
                if (contractInfo == null) {
                    return;
                }
                if (tag.TRADER_TYPE_ERROR_MSG == null) {
                    return;
                }
                if (tag.TRADER_TYPE_ERROR_MSG.equals(StringUtils.combineString(contractInfo.getExchangeNo(), contractInfo.getContractNo()))) {
                    if (handler != null) {
                        handler.sendEmptyMessage(6);
                    }
                }
            } else if (tag.mType == TraderTag.STOCK_TRADER_TYPE_ORDERSEARCH
                    || tag.mType == TraderTag.STOCK_TRADER_TYPE_SYSTEMNOGET
                    || tag.mType == TraderTag.STOCK_TRADER_TYPE_ORDER
                    || tag.mType == TraderTag.STOCK_TRADER_TYPE_ORDERSTATUS
                    || tag.mType == TraderTag.STOCK_TRADER_TYPE_CANCLE
                    || tag.mType == TraderTag.STOCK_TRADER_TYPE_MODIFY) {
                if (handler != null) {
                    handler.sendEmptyMessage(7);
                }
            }
        }
    }

    /**
     * Makes the clicked hold row's contract current; clicks are ignored while either risk window
     * flag is set or when the row is null.
     */
    @Override
    public void onHoldItemClick(UnifiedResponseInfoHold unifiedResponseInfoHold) {
        if (Global.isRiskWindowShow || Global.isOrderRiskWindowShow) {
            return;
        }
        if (unifiedResponseInfoHold == null) {
            return;
        }

        ContractInfo contractInfo = null;
        // infoType "0" is looked up in futures then options by exchange joined with contract; "1"
        // goes to stock options if TradeUtil.isStockOptionInfo accepts the contract number, else
        // stock then turbine. Any other infoType finds nothing and returns.
        if (unifiedResponseInfoHold.infoType.equals("0")) {//期货交易
            //期货报单页
            contractInfo = AccessDbManager.create(FuturesDao.class)
                    .getContractInfoByPrimaryKey(unifiedResponseInfoHold.exchangeNo + unifiedResponseInfoHold.contractNo);
            if (contractInfo == null) {
                contractInfo = AccessDbManager.create(OptionsDao.class)
                        .getContractInfoByPrimaryKey(unifiedResponseInfoHold.exchangeNo + unifiedResponseInfoHold.contractNo);
            }
        } else if (unifiedResponseInfoHold.infoType.equals("1")) {//股票交易
            //股票报单页
            if (TradeUtil.isStockOptionInfo(unifiedResponseInfoHold.contractNo)) {
                contractInfo = AccessDbManager.create(StockOptionContractDao.class).getContractInfo(unifiedResponseInfoHold.exchangeNo, unifiedResponseInfoHold.contractNo);
            } else {
                contractInfo = AccessDbManager.create(StockDao.class).getContractInfoByStockNo(unifiedResponseInfoHold.exchangeNo + unifiedResponseInfoHold.contractNo);
                if (contractInfo == null) {
                    contractInfo = AccessDbManager.create(TurbineDao.class).getContractInfoByStockNo(unifiedResponseInfoHold.exchangeNo + unifiedResponseInfoHold.contractNo);
                }
            }
        }

        if (contractInfo == null)
            return;

        this.contractInfo = contractInfo;
        Global.gContractInfoList.clear();
        Global.gContractInfoList.add(this.contractInfo);
        Global.gContractInfoIndex = 0;
        // Marks the clicked contract; the lifecycle callbacks and the UPDATE_ORDER_NUM event clear
        // it again.
        Global.gClickChiCang = contractInfo.getExchange_Contract();//设置被点击的过来的
        // Same tail as EventBusMainThread2: refresh the screen, then post ClickOrderPageEvent with
        // 1 and the contract.
        afterGetContractInfo();
        EventBus.getDefault().post(new EventBusUtil.ClickOrderPageEvent(1, contractInfo));
    }

    /**
     * Static and holding only a WeakReference, so queued messages do not keep the fragment alive;
     * messages arriving after it is collected are dropped.
     */
    public static class UnifiedTradeHandler extends Handler {

        private WeakReference<UnifiedAccountTradeFragment> weakReference;

        UnifiedTradeHandler(UnifiedAccountTradeFragment fragment) {
            weakReference = new WeakReference<>(fragment);
        }

        @Override
        public void handleMessage(Message msg) {
            if (weakReference == null || weakReference.get() == null) {
                return;
            }
            UnifiedAccountTradeFragment fragment = weakReference.get();
            switch (msg.what) {
                // Quote goes to the top fragment chosen by topIndex and to the hold fragment; with
                // topIndex 2, the stock five-market fragment also reruns isShowSuigu,
                // isShowAvailable and isShowMargin.
                case 0: {
                    MarketInfo marketInfo = (MarketInfo) msg.obj;
                    if (fragment == null) {
                        return;
                    }
                    if (fragment.topIndex == 0) {
                        if (fragment.futuresTradeFiveMarketFragment != null) {
                            fragment.futuresTradeFiveMarketFragment.setMarketInfo(marketInfo);
                        }
                    } else if (fragment.topIndex == 1) {
                        if (fragment.futuresTradeOneMarketFragment != null) {
                            fragment.futuresTradeOneMarketFragment.setMarketInfo(marketInfo);
                        }
                    } else if (fragment.topIndex == 2) {
                        if (fragment.stockTradeFiveMarketFragment != null) {
                            fragment.stockTradeFiveMarketFragment.setMarketInfo(marketInfo);
                        }
                    } else if (fragment.topIndex == 3) {
                        if (fragment.stockTradeOneMarketFragment != null) {
                            fragment.stockTradeOneMarketFragment.setMarketInfo(marketInfo);
                        }
                    }

                    if (fragment.unifiedAccountTradeFragmentHold != null) {
                        fragment.unifiedAccountTradeFragmentHold.setMarketInfo(marketInfo);
                    }
                    if (fragment.topIndex != 2) {
                        return;
                    }
                    if (fragment.stockTradeFiveMarketFragment == null) {
                        return;
                    }
                    fragment.stockTradeFiveMarketFragment.isShowSuigu();
                    fragment.stockTradeFiveMarketFragment.isShowAvailable();
                    fragment.stockTradeFiveMarketFragment.isShowMargin();
                    break;
                }
                // Cases 1 to 5 share a pattern: refresh one bottom list from the shared store, end
                // a pull-to-refresh that is in progress as success, then, only when topIndex is 2,
                // rerun the three stock five-market checks.
                case 1: {//统一账户 持仓
                    if (fragment == null) {
                        return;
                    } else if (fragment.unifiedTraderFloatingProfit == null) {
                        return;
                    }
                    fragment.refreshHoldData(fragment.unifiedTraderFloatingProfit.getHoldList());
                    if (fragment.smartRefreshLayout != null && fragment.smartRefreshLayout.isRefreshing()) {
                        fragment.smartRefreshLayout.finishRefresh(true);
                    }
                    if (fragment.topIndex != 2) {
                        return;
                    }
                    if (fragment.stockTradeFiveMarketFragment == null) {
                        return;
                    }
                    fragment.stockTradeFiveMarketFragment.isShowSuigu();
                    fragment.stockTradeFiveMarketFragment.isShowAvailable();
                    fragment.stockTradeFiveMarketFragment.isShowMargin();
                    break;
                }
                case 2: {//挂单
                    if (fragment == null) {
                        return;
                    } else if (fragment.unifiedTraderFloatingProfit == null) {
                        return;
                    }
                    // Unlike the other list cases, this one nests its topIndex test instead of
                    // returning early, so updateGuaDanRedPoint below runs on every guadan update.
                    fragment.refreshGuadanData(fragment.unifiedTraderFloatingProfit.getGuadanList());
                    if (fragment.smartRefreshLayout != null && fragment.smartRefreshLayout.isRefreshing()) {
                        fragment.smartRefreshLayout.finishRefresh(true);
                    }
                    if (fragment.topIndex == 2) {
                        if (fragment.stockTradeFiveMarketFragment != null) {
                            fragment.stockTradeFiveMarketFragment.isShowSuigu();
                            fragment.stockTradeFiveMarketFragment.isShowAvailable();
                            fragment.stockTradeFiveMarketFragment.isShowMargin();
                        }
                    }
                    fragment.updateGuaDanRedPoint();
                    break;
                }
                case 3: {//报单
                    if (fragment == null) {
                        return;
                    } else if (fragment.unifiedTraderFloatingProfit == null) {
                        return;
                    }
                    fragment.refreshEntrustData(fragment.unifiedTraderFloatingProfit.getEntrustList());
                    if (fragment.smartRefreshLayout != null && fragment.smartRefreshLayout.isRefreshing()) {
                        fragment.smartRefreshLayout.finishRefresh(true);
                    }
                    if (fragment.topIndex != 2) {
                        return;
                    }
                    if (fragment.stockTradeFiveMarketFragment == null) {
                        return;
                    }
                    fragment.stockTradeFiveMarketFragment.isShowSuigu();
                    fragment.stockTradeFiveMarketFragment.isShowAvailable();
                    fragment.stockTradeFiveMarketFragment.isShowMargin();
                    break;
                }
                case 4: {//成交
                    if (fragment == null) {
                        return;
                    } else if (fragment.unifiedTraderFloatingProfit == null) {
                        return;
                    }
                    // Applies the same detail-or-total choice as onResume.
                    if (Global.isShowMingXi_Unified) {//统一账户 显示明细（true)，显示汇总(false)
                        fragment.refreshFilledData(fragment.unifiedTraderFloatingProfit.getFilledList());
                    } else {
                        fragment.refreshFilledData(fragment.unifiedTraderFloatingProfit.getFilledTotalList());
                    }
                    if (fragment.smartRefreshLayout != null && fragment.smartRefreshLayout.isRefreshing()) {
                        fragment.smartRefreshLayout.finishRefresh(true);
                    }
                    if (fragment.topIndex != 2) {
                        return;
                    }
                    if (fragment.stockTradeFiveMarketFragment == null) {
                        return;
                    }
                    fragment.stockTradeFiveMarketFragment.isShowSuigu();
                    fragment.stockTradeFiveMarketFragment.isShowAvailable();
                    fragment.stockTradeFiveMarketFragment.isShowMargin();
                    break;
                }
                case 5: {//钱
                    if (fragment == null) {
                        return;
                    } else if (fragment.unifiedTraderFloatingProfit == null) {
                        return;
                    }
                    fragment.refreshFundData(fragment.unifiedTraderFloatingProfit.getFundList());
                    if (fragment.smartRefreshLayout != null && fragment.smartRefreshLayout.isRefreshing()) {
                        fragment.smartRefreshLayout.finishRefresh(true);
                    }
                    if (fragment.topIndex != 2) {
                        return;
                    }
                    if (fragment.stockTradeFiveMarketFragment == null) {
                        return;
                    }
                    fragment.stockTradeFiveMarketFragment.isShowSuigu();
                    fragment.stockTradeFiveMarketFragment.isShowAvailable();
                    fragment.stockTradeFiveMarketFragment.isShowMargin();
                    break;
                }
                // Hold status for the current contract: topIndex 2 reruns the three five-market
                // checks, topIndex 3 reruns checkMaiKong, checkPanQianHou and setBuySaleText on
                // the one-market fragment, and other indexes do nothing.
                case 6: {
                    if (fragment.topIndex == 2) {
                        if (fragment.stockTradeFiveMarketFragment == null) {
                            return;
                        }
                        fragment.stockTradeFiveMarketFragment.isShowSuigu();
                        fragment.stockTradeFiveMarketFragment.isShowAvailable();
                        fragment.stockTradeFiveMarketFragment.isShowMargin();
                    } else if (fragment.topIndex == 3) {
                        if (fragment.stockTradeOneMarketFragment == null) {
                            return;
                        }
                        fragment.stockTradeOneMarketFragment.checkMaiKong();
                        fragment.stockTradeOneMarketFragment.checkPanQianHou();
                        fragment.stockTradeOneMarketFragment.setBuySaleText();
                    }
                    break;
                }
                // Stock order events only refresh the five-market checks, and only when topIndex
                // is 2.
                case 7: {//下单回报
                    if (fragment.topIndex == 2) {
                        if (fragment.stockTradeFiveMarketFragment == null) {
                            return;
                        }
                        fragment.stockTradeFiveMarketFragment.isShowSuigu();
                        fragment.stockTradeFiveMarketFragment.isShowAvailable();
                        fragment.stockTradeFiveMarketFragment.isShowMargin();
                    }
                    break;
                }
            }
        }
    }

    /**
     * Request code that links the settings activity started in onViewClicked to onActivityResult.
     */
    private final int REQUESTCODE_TRADELIST_SET = 1;

    /**
     * Any result other than RESULT_OK is ignored; on OK, every bottom fragment created so far
     * refreshes its titles, not only the visible one.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case REQUESTCODE_TRADELIST_SET:
                if (unifiedAccountTradeFragmentHold != null) {
                    unifiedAccountTradeFragmentHold.updateTitleView();
                }
                if (unifiedAccountTradeFragmentGuadan != null) {
                    unifiedAccountTradeFragmentGuadan.updateTitleView();
                }
                if (unifiedAccountTradeFragmentEntrust != null) {
                    unifiedAccountTradeFragmentEntrust.updateTitleView();
                }
                if (unifiedAccountTradeFragmentFilled != null) {
                    unifiedAccountTradeFragmentFilled.updateTitleView();
                }
                if (unifiedAccountTradeFragmentFund != null) {
                    unifiedAccountTradeFragmentFund.updateTitleView();
                }
                break;
        }
    }

    /**
     * Only refreshes the guadan red point; it runs after initView has assigned the floating profit
     * store.
     */
    private void setViewsColor() {
        updateGuaDanRedPoint();
    }

    /**
     * 刷新挂单的点点
     */
    private void updateGuaDanRedPoint() {
        // Point is hidden while the guadan tab is selected; otherwise it shows exactly when the
        // guadan list is non-empty, and a missing store or null list counts as empty.
        if (ivUnifiedPoint == null) {
            return;
        }
        if (bottomIndex == 1) {
            ivUnifiedPoint.setVisibility(View.GONE);
            return;
        }
        List<OrderResponseInfo> guadanList = null;
        if (unifiedTraderFloatingProfit != null) {
            guadanList = unifiedTraderFloatingProfit.getGuadanList();
        }
        if (guadanList == null || guadanList.isEmpty()) {
            ivUnifiedPoint.setVisibility(View.GONE);
        } else {
            ivUnifiedPoint.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Both risk-window events share one handler: open disables the five tabs, close enables them.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRiskEventMainThread(EventBusUtil.RiskWindowShow event) {
        afterClickOrderRiskWindowShow(event.getIsOpen());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRiskEventMainThread2(EventBusUtil.OrderRiskWindowShow event) {
        afterClickOrderRiskWindowShow(event.getIsOpen());
    }

    /**
     * Only the five tab views are toggled; the settings row keeps its click state.
     */
    private void afterClickOrderRiskWindowShow(boolean isStart) {
        if (isStart) {
            tvHold.setClickable(false);
            tvGuadan.setClickable(false);
            tvEntrust.setClickable(false);
            tvDeal.setClickable(false);
            tvFund.setClickable(false);

        } else {
            tvHold.setClickable(true);
            tvGuadan.setClickable(true);
            tvEntrust.setClickable(true);
            tvDeal.setClickable(true);
            tvFund.setClickable(true);
        }
    }

    /**
     * Looks up every view by id and attaches the click listeners; tv_hold and its siblings are
     * looked up twice, into tvXxx and mTvXxx.
     */
    private void bindView(View rootView) {
        llUnifiedAccountTradeMiddleview = rootView.findViewById(R.id.ll_unified_account_trade_middleview);
        flTop = rootView.findViewById(R.id.fl_top);
        tvHold = rootView.findViewById(R.id.tv_hold);
        tvGuadan = rootView.findViewById(R.id.tv_guadan);
        ivUnifiedPoint = rootView.findViewById(R.id.iv_unified_point);
        tvEntrust = rootView.findViewById(R.id.tv_entrust);
        tvDeal = rootView.findViewById(R.id.tv_deal);
        tvFund = rootView.findViewById(R.id.tv_fund);
        vHoldDot = rootView.findViewById(R.id.v_hold_dot_suspend);
        vGuadanDot = rootView.findViewById(R.id.v_guadan_dot_suspend);
        vEntrustDot = rootView.findViewById(R.id.v_entrust_dot_suspend);
        vDealDot = rootView.findViewById(R.id.v_deal_dot_suspend);
        vFundDot = rootView.findViewById(R.id.v_fund_dot_suspend);
        flBottom = rootView.findViewById(R.id.fl_bottom);
        mTvHold = rootView.findViewById(R.id.tv_hold);
        mTvGuadan = rootView.findViewById(R.id.tv_guadan);
        mTvEntrust = rootView.findViewById(R.id.tv_entrust);
        mTvDeal = rootView.findViewById(R.id.tv_deal);
        mTvFund = rootView.findViewById(R.id.tv_fund);
        mLlTitleSet = rootView.findViewById(R.id.ll_title_set);

        // All six listeners route to onViewClicked, which switches on the view id.
        mTvHold.setOnClickListener(view -> onViewClicked(view));
        mTvGuadan.setOnClickListener(view -> onViewClicked(view));
        mTvEntrust.setOnClickListener(view -> onViewClicked(view));
        mTvDeal.setOnClickListener(view -> onViewClicked(view));
        mTvFund.setOnClickListener(view -> onViewClicked(view));
        mLlTitleSet.setOnClickListener(view -> onViewClicked(view));
    }

    /**
     * Pushes hold rows into the hold tab; like the four refresh methods below, it does nothing
     * until that tab fragment has been created.
     */
    public void refreshHoldData(List<UnifiedResponseInfoHold> unifiedResponseInfoHolds) {
        if (unifiedAccountTradeFragmentHold != null) {
            unifiedAccountTradeFragmentHold.setHoldData(unifiedResponseInfoHolds);
        }
    }

    /**
     * Called from onResume and handler case 2.
     */
    public void refreshGuadanData(List<OrderResponseInfo> orderResponseInfos) {
        if (unifiedAccountTradeFragmentGuadan != null) {
            unifiedAccountTradeFragmentGuadan.setGuadanList(orderResponseInfos);
        }
    }

    /**
     * Called from onResume and handler case 3.
     */
    public void refreshEntrustData(List<OrderResponseInfo> orderResponseInfos) {
        if (unifiedAccountTradeFragmentEntrust != null) {
            unifiedAccountTradeFragmentEntrust.setEntrustList(orderResponseInfos);
        }
    }

    /**
     * Receives either the detailed or the total filled list, chosen by the caller.
     */
    public void refreshFilledData(List<FilledResponseInfo> filledResponseInfos) {
        if (unifiedAccountTradeFragmentFilled != null) {
            unifiedAccountTradeFragmentFilled.setFilledList(filledResponseInfos);
        }
    }

    /**
     * Called from onResume and handler case 5.
     */
    public void refreshFundData(List<AccountResponseInfo> accountResponseInfos) {
        if (unifiedAccountTradeFragmentFund != null) {
            unifiedAccountTradeFragmentFund.setFundList(accountResponseInfos);
        }
    }
}
