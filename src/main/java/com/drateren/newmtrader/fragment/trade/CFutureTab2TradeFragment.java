/*
 * Drives a futures order-entry screen: the user picks a contract from a search popup or by tapping
 * rows in child list fragments, sees its last price and best bid and ask, sets a count and a
 * price, and sends buy, sell or close orders through CfTradeOrder. Quotes and account updates
 * arrive through the Observer update callback from MarketDataFeed and ChinaFuturesTradeDataFeed,
 * which posts message codes to MyHandler so the redraw of quotes, equity or close state runs on
 * the handler's thread. The current contract (contractInfo), its quote snapshot (mi), the selected
 * holding (cfHoldSelectBean) and the price mode (orderType) are shared by most methods, and
 * afterGetContractInfo is the common refresh that runs after each contract change. Several Global
 * static fields are read and written here, so other screens share the selected contract and click
 * state. onCreateView must bind views before initView creates the feeds, and initView must run
 * before initData, which already uses traderDataFeed.
 */
package com.drateren.newmtrader.fragment.trade;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.dalverix.android.common.base.BaseFragment;
import com.dalverix.android.common.base.Global;
import com.dalverix.android.common.business.market.MarketUtils;
import com.dalverix.android.common.business.trade.TradeUtil;
import com.dalverix.android.common.businessmodel.beans.ContractInfo;
import com.dalverix.android.common.businessmodel.beans.MarketContract;
import com.dalverix.android.common.db.beandao.FuturesDao;
import com.dalverix.android.common.db.beandao.MyChooseDao;
import com.dalverix.android.common.db.manager.AccessDbManager;
import com.dalverix.android.common.event.EventBusUtil;
import com.dalverix.android.common.event.TradePageRefreshEvent;
import com.dalverix.android.common.listener.ICfEntrustItemClickListener;
import com.dalverix.android.common.listener.ICfFilledItemClickListener;
import com.dalverix.android.common.listener.ICfHoldItemClickListener;
import com.dalverix.android.common.listener.OnRecyclerViewItemClickListener;
import com.dalverix.android.common.socketserver.market.future.interfuture.MarketDataFeed;
import com.dalverix.android.common.socketserver.market.future.interfuture.MarketDataFeedFactory;
import com.dalverix.android.common.socketserver.trader.CfTradeOrder;
import com.dalverix.android.common.socketserver.trader.future.chinafuture.ChinaFuturesTradeDataFeed;
import com.dalverix.android.common.socketserver.trader.future.chinafuture.ChinaFuturesTradeDataFeedFactory;
import com.dalverix.android.common.socketserver.trader.future.chinafuture.beans.CfCommandCode;
import com.dalverix.android.common.socketserver.trader.future.chinafuture.beans.CfFilledResponceInfo;
import com.dalverix.android.common.socketserver.trader.future.chinafuture.beans.CfFundsResponceInfo;
import com.dalverix.android.common.socketserver.trader.future.chinafuture.beans.CfHoldResponceInfo;
import com.dalverix.android.common.socketserver.trader.future.chinafuture.beans.CfOrderResponceValue;
import com.dalverix.android.common.tag.TraderTag;
import com.dalverix.android.common.utils.ArithDecimal;
import com.dalverix.android.common.utils.CommonUtils;
import com.dalverix.android.common.utils.DataCastUtil;
import com.dalverix.android.common.utils.DensityUtil;
import com.dalverix.android.common.utils.LogUtils;
import com.dalverix.android.common.utils.PermissionUtils;
import com.dalverix.android.common.utils.RegexUtils;
import com.dalverix.android.common.utils.StringUtils;
import com.dalverix.android.common.utils.ThemeChangeUtil;
import com.dalverix.android.common.utils.ToastUtil;
import com.dalverix.android.common.view.KeyContentPopupWindow;
import com.dalverix.android.common.view.dialog.TradeSearchPopup;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.drateren.beans.MarketInfo;
import com.drateren.newmtrader.R;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Observer;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link CFutureTab2TradeFragment#newInstance} factory method to
 * create an instance of this fragment.
 *
 */
public class CFutureTab2TradeFragment extends BaseFragment implements Observer, OnRecyclerViewItemClickListener, View.OnTouchListener,
        KeyContentPopupWindow.PriceTypeClickListener, ICfHoldItemClickListener,
        ICfEntrustItemClickListener, ICfFilledItemClickListener {


    /**
     * Bundle keys under which newInstance stores its two string arguments; onCreate reads them
     * back with the same keys, so both places must change together.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;

    /**
     * Contract search dropdown. initView creates it over searchPopList, afterSearchTextChanged
     * sizes and shows it, and resetSearchPop closes it; onDestroyView clears this reference only
     * when the popup was showing at that moment.
     */
    private TradeSearchPopup searchPop;
    /**
     * Order keypad popup, opened by afterTouchOrderCount and afterTouchPrice. This fragment
     * registers itself as its PriceTypeClickListener, so picking a price type calls
     * priceTypeClicked.
     */
    private KeyContentPopupWindow keyContentPopupWindow;

    /**
     * Rows shown in the search popup. afterSearchTextChanged clears and refills this same list and
     * then notifies the popup's adapter, and OnRvItemClickListener indexes into it by the clicked
     * position.
     */
    private List<ContractInfo> searchPopList;
    /**
     * Contract being traded; it may be null. Every path that changes it ends in
     * afterGetContractInfo, so mi, the quote views, the order count and the close-position state
     * follow the new contract.
     */
    private ContractInfo contractInfo;
    /**
     * Price mode, as the later comments name it: 0 counter price, 1 queue price, 2 latest price, 3
     * a price typed or stepped into etPrice, 5 market price. afterGetContractInfo resets it to 0,
     * and setSaleBuyPriceByOrderType turns it into the texts on the buy, sell and close buttons.
     */
    private int orderType;
    /**
     * isClickSearch is true only after the user touched the search box, and it gates the delayed
     * search in the text watcher. isBuyPingInfo is true when the holding to close is long, so the
     * close order sells; setHoldPingCang sets it.
     */
    private boolean isClickSearch, isBuyPingInfo;
    /**
     * Close-button state set by setHoldPingCang: 1 means one holding can be closed, 2 means two
     * holdings match the contract but none is selected, and 0 means nothing to close.
     */
    private int isHavePingInfo;

    //行情
    private MarketDataFeed marketDataFeed;
    //期货交易
    private ChinaFuturesTradeDataFeed traderDataFeed;
    /**
     * Quote snapshot for contractInfo. It stays null when no quote is cached or received, or when
     * the exchange has strict permission and the user lacks it; the display methods then show
     * "--". It is assigned only while contractInfo is non-null, which the code that reads both
     * relies on.
     */
    private MarketContract mi;

    //持仓单对象
    private CfHoldResponceInfo.RequestDataBean cfHoldSelectBean;
    //期货下单
    private CfTradeOrder cfTradeOrder;

    /**
     * Routes feed callbacks to the fragment on the thread whose Looper it was built on. The
     * WeakReference keeps queued messages from holding a destroyed fragment; if the fragment has
     * been collected, the message is dropped.
     */
    public static class MyHandler extends Handler {
        private WeakReference<CFutureTab2TradeFragment> fragmentWeakReference;

        MyHandler(CFutureTab2TradeFragment fragment) {
            fragmentWeakReference = new WeakReference<>(fragment);
        }

        @Override
        public void handleMessage(Message msg) {
            CFutureTab2TradeFragment fragment = fragmentWeakReference.get();
            if (fragment == null) {
                return;
            }
            // Message codes come from update: 0 means a new quote for the current contract, 1
            // means an account change, and 3 means the holding status changed. Codes with no case
            // are ignored.
            switch (msg.what) {
                case 0:
                    fragment.setMarketPrice(fragment.tvCurrprice, fragment.tvCurrnum, fragment.tvBuyonePrice,
                            fragment.tvBuyoneNum, fragment.tvSaleonePrice, fragment.tvSaleoneNum);
                    break;
                case 1:
                    fragment.updateZijinAtTopBar();
                    break;
                case 3:
                    LogUtils.i("CFuturesTab2TradeFragment...setHoldPingCang...", "update...");
                    // The holding is reselected before setHoldPingCang runs, because with two
                    // matching holdings that method decides the close side from cfHoldSelectBean.
                    fragment.setHoldSelectBean();
                    fragment.setHoldPingCang();
                    break;
                default:
                    break;
            }
        }
    }

    public CFutureTab2TradeFragment() {
        // Required empty public constructor
    }

    /**
     * Standard fragment factory. It passes both strings through setArguments so they survive the
     * fragment being recreated, rather than through constructor fields.
     */
    public static CFutureTab2TradeFragment newInstance(String param1, String param2) {
        CFutureTab2TradeFragment fragment = new CFutureTab2TradeFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // While hidden, the fragment stops observing all three sources, so no quote or account
        // update reaches it. On being shown again it re-registers and reruns initData, because the
        // contract in Global.gContractInfoForOrder_cf may have changed while it was hidden.
        if (!isHidden()) {
            if (traderDataFeed != null) {
                traderDataFeed.addObserver(this);
                traderDataFeed.getFloatingProfit().addObserver(this);
            }
            if (marketDataFeed != null) {
                marketDataFeed.addObserver(this);
            }
            initData();
        } else {
            if (traderDataFeed != null) {
                traderDataFeed.deleteObserver(this);
                traderDataFeed.getFloatingProfit().deleteObserver(this);
            }
            if (marketDataFeed != null) {
                marketDataFeed.deleteObserver(this);
            }
        }
        LogUtils.e("CFutureTab2TradeFragment----------onHiddenChanged hidden = " + hidden);
        // Clearing the clicked-holding key makes the next afterGetContractInfo take the order
        // count from the saved map instead of a holding's position size.
        Global.gClickChiCang = "";
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtils.e("CFutureTab2TradeFragment-----1-----onResume Global.gIsInOrderPager = " + Global.gIsInOrderPager);
        Global.gClickChiCang = "";
        // Marks the order page as in front. onPause only resets its state if something clears this
        // flag between onResume and onPause.
        Global.gIsInOrderPager = true;
        LogUtils.e("CFutureTab2TradeFragment-----2-----onResume Global.gIsInOrderPager = " + Global.gIsInOrderPager);
    }

    @Override
    public void onPause() {
        super.onPause();
        LogUtils.e("CFutureTab2TradeFragment----------onPause Global.gIsInOrderPager = " + Global.gIsInOrderPager);
        // Runs only when Global.gIsInOrderPager was cleared after onResume. It then drops the
        // clicked-holding key and refreshes the screen for the current contract.
        if (!Global.gIsInOrderPager) {
            LogUtils.e("CFutureTab2TradeFragment----------onPause Done");
            Global.gClickChiCang = "";
            afterGetContractInfo();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNeedUpEvent(String str) {
        // String events on EventBus: UPDATE_ORDER_NUM reloads the count and quotes for the current
        // contract, IN_KLINE_OR_TIMES closes the search popup, and any other string is ignored.
        if ("UPDATE_ORDER_NUM".equals(str)) {
            LogUtils.e("CFutureTab2TradeFragment----------UPDATE_ORDER_NUM");
            Global.gClickChiCang = "";
            afterGetContractInfo();
        } else if ("IN_KLINE_OR_TIMES".equals(str)) {
            LogUtils.e("CFutureTab2TradeFragment----------IN_KLINE_OR_TIMES");
            if (searchPop != null && searchPop.isShowing()) {
                searchPop.dismiss();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The order is required: the views must exist before initView and viewListener use them,
        // and initView must create the feeds and the handler before initData calls
        // afterGetContractInfo, which reads traderDataFeed.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        bindView(view);
        initView();
        initData();
        setViewsColor();
        viewListener();
        return view;
    }

    @Override
    public void onStop() {
        super.onStop();
        // A confirm window left open while the fragment is stopped is hidden, so no stale order
        // confirmation stays on screen.
        if (cfTradeOrder != null && cfTradeOrder.getTradeCheckWindow() != null &&
                cfTradeOrder.getTradeCheckWindow().getIsShow()) {
            cfTradeOrder.getTradeCheckWindow().hidePopupWindow();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Observers are removed and the feeds nulled here, so an update arriving after the views
        // are gone does not reach this fragment through these feeds.
        if (marketDataFeed != null) {
            marketDataFeed.deleteObserver(this);
            marketDataFeed = null;
        }
        if (traderDataFeed != null) {
            traderDataFeed.deleteObserver(this);
            traderDataFeed.getFloatingProfit().deleteObserver(this);
            traderDataFeed = null;
        }
        if (searchPop != null && searchPop.isShowing()) {
            searchPop.dismiss();
            searchPop = null;
            CommonUtils.hideInputMethod(getActivity());
        }
        if (keyContentPopupWindow != null && keyContentPopupWindow.isShowing()) {
            keyContentPopupWindow.dismiss();
            keyContentPopupWindow = null;
        }
    }


    //**************************** Init View ****************************//

    private void initView() {
        // Child fragment manager for the list area. setFragmentShow uses it straight away to show
        // the tab named by showFragmentIndex, 0 (holdings) on first creation.
        fragmentManager = getChildFragmentManager();
        setFragmentShow(showFragmentIndex);


        // A Handler made without a Looper argument binds to the current thread's Looper. Here that
        // is the main thread, since onCreateView runs there, so quote and account redraws posted
        // by update run on the UI thread.
        baseHandler = new MyHandler(this);
        searchPopList = new ArrayList<>();
        searchPop = new TradeSearchPopup(getActivity(), searchPopList);
        //设置监听事件
        searchPop.getPopAdapter().setOnRecyclerViewItemClickListener(this);
        // The keypad popup comes from a factory call. setShijiaShow(true) enables the market-price
        // option, which leads to orderType 5 through priceTypeClicked.
        keyContentPopupWindow = KeyContentPopupWindow.getInstances(getContext(), this);
        keyContentPopupWindow.setShijiaShow(true);

        // Both feeds come from factory methods. This fragment observes the market feed, the trade
        // feed and the trade feed's floating-profit object; update handles all three.
        marketDataFeed = MarketDataFeedFactory.getInstances();
        marketDataFeed.addObserver(this);
        traderDataFeed = ChinaFuturesTradeDataFeedFactory.getInstances(getActivity());
        traderDataFeed.addObserver(this);
        traderDataFeed.getFloatingProfit().addObserver(this);

        cfTradeOrder = new CfTradeOrder(getActivity());
        // Only pull-down refresh is enabled. onEventMainThread(TradePageRefreshEvent) can switch
        // it later.
        smartrefreshlayout.setEnableLoadmore(false);
        smartrefreshlayout.setEnableRefresh(true);
    }

    private void viewListener() {
        etSearch.setOnTouchListener(this);
        etCount.setOnTouchListener(this);
        etPrice.setOnTouchListener(this);
        llSearchparent.setOnTouchListener(this);


        // The search box only acts after text changes. The other two callbacks are required by
        // TextWatcher and do nothing.
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                final String str = s.toString().trim();
                // Each change starts its own 500 ms timer on the main thread, and earlier timers
                // are not cancelled. Typing three letters quickly therefore runs the search three
                // times, each with the text as it was at that change.
                Disposable disposable = Observable.timer(500, TimeUnit.MILLISECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(aLong -> {
                            // isClickSearch is checked when the timer fires, not when the text
                            // changes. resetSearchPop clears it before writing the contract code
                            // into the box, so that programmatic text never opens the popup.
                            if (!isClickSearch) {
                                return;
                            }
                            afterSearchTextChanged(str);
                        });
                addDisposable(disposable);
            }
        });
        mTvHold.setOnClickListener(this::onViewClicked);
        mTvGuadan.setOnClickListener(this::onViewClicked);
        mTvEntrust.setOnClickListener(this::onViewClicked);
        mTvDeal.setOnClickListener(this::onViewClicked);
        mTvFund.setOnClickListener(this::onViewClicked);

        mTvCountMinus.setOnClickListener(this::onViewClicked);
        mTvCountAdd.setOnClickListener(this::onViewClicked);
        mTvEntruspriceMinus.setOnClickListener(this::onViewClicked);
        mTvEntruspriceAdd.setOnClickListener(this::onViewClicked);
        mIvClearCount.setOnClickListener(this::onViewClicked);
        mIvClearEntrusprice.setOnClickListener(this::onViewClicked);
        mLlBuy.setOnClickListener(this::onViewClicked);
        mLlSale.setOnClickListener(this::onViewClicked);
        mLlPingcang.setOnClickListener(this::onViewClicked);


        //下拉刷新,使用 smartrefreshlayout
        smartrefreshlayout.setOnRefreshListener(refreshLayout -> {
            // The refresh asks the trade feed to reload the list of the visible tab: 0 holdings, 1
            // and 2 orders, 3 fills, 4 account. The spinner is stopped after a fixed 2000 ms,
            // marked successful if a feed exists, whether or not data has come back.
            if (traderDataFeed != null) {
                switch (showFragmentIndex) {
                    case 0:
                        traderDataFeed.refreshHoldTotalList();
                        break;
                    case 1:
                    case 2:
                        traderDataFeed.refreshOrderList();
                        break;
                    case 3:
                        traderDataFeed.refreshFilledList();
                        break;
                    case 4:
                        traderDataFeed.refreshAccountList();
                        break;
                    default:
                        break;
                }
                //刷新结束
                smartrefreshlayout.finishRefresh(2000, true);
            } else {
                smartrefreshlayout.finishRefresh(2000, false);
            }
        });
    }

    private void initData() {
        // The shared order contract is taken only if MarketUtils.isCFuture accepts it; otherwise
        // it is dropped before TradeUtil.CheckMainContractInfo picks the contract to trade.
        contractInfo = Global.gContractInfoForOrder_cf;
        if (!MarketUtils.isCFuture(contractInfo)) {
            contractInfo = null;
        }
        contractInfo = TradeUtil.CheckMainContractInfo(getActivity().getApplicationContext(), contractInfo);


        // The count set here is replaced by afterGetContractInfo, which always writes etCount,
        // either from the saved count or from a holding's position size.
        etCount.setText("1");
        setHoldSelectBean();
        afterGetContractInfo();
        updateZijinAtTopBar();
    }


    /**
     * function:获取持仓单选中持仓对象
     */
    private void setHoldSelectBean() {
        // Picks the holding whose exchange plus instrument matches contractInfo, or leaves
        // cfHoldSelectBean null. It is cleared first, so a contract with no holding never keeps
        // the previous contract's holding.
        if (traderDataFeed == null) {
            return;
        }
        cfHoldSelectBean = null;
        HashMap<String, CfHoldResponceInfo.RequestDataBean> chicangInfoMap = traderDataFeed.getChicangInfoMap();
        if (contractInfo == null || chicangInfoMap == null || chicangInfoMap.isEmpty()) {
            return;
        }
        // The first match is taken. With two matching holdings, the one chosen depends on HashMap
        // iteration order; the two-holding case in setHoldPingCang handles the ambiguity.
        for (CfHoldResponceInfo.RequestDataBean chiCangBean : chicangInfoMap.values()) {
            if (StringUtils.combineString(contractInfo.getExchangeNo(), contractInfo.getContractNo()).equals
                    (StringUtils.combineString(chiCangBean.getExchangeID(), chiCangBean.getInstrumentID()))) {
                cfHoldSelectBean = chiCangBean;
                return;
            }
        }

    }

    /**
     * function:合约变化后刷新行情及下单界面
     */
    private void afterGetContractInfo() {
        // mi is cleared before lookup, so a contract with no cached quote shows "--" rather than
        // the last contract's prices.
        mi = null;
        if (contractInfo != null) {
            Global.gContractInfoForOrder_cf = contractInfo;
            // Cached quotes are keyed by StringUtils.combineString of exchange and contract, the
            // same key that setHoldSelectBean and setHoldPingCang use to match holdings.
            if (Global.contractMarketMap.containsKey(StringUtils.combineString(contractInfo.getExchangeNo(), contractInfo.getContractNo()))) {
                mi = (MarketContract) Global.contractMarketMap.get(StringUtils.combineString(contractInfo.getExchangeNo(), contractInfo.getContractNo()));
            }
            //是否交易所权限控制
            if (PermissionUtils.isStrictPermission(contractInfo.getExchangeNo())) {
                //无权限访问该交易所
                if (!PermissionUtils.havePermission(contractInfo, true)) {
                    //行情报价置为空
                    mi = null;
                }
            }
        }
        //显示行情报价数据
        setMarketPrice(tvCurrprice, tvCurrnum, tvBuyonePrice, tvBuyoneNum, tvSaleonePrice, tvSaleoneNum);

        //获取实时行情
        if (contractInfo != null && Global.isChinaFuturesLogin) {
            // Live quotes are requested only when a contract is set and the futures account is
            // logged in. The old-style request first replaces the subscription list with this one
            // contract.
            if (Global.userNewMarket) {
                marketDataFeed.doreqMarketOneType(Global.MARKETTIMEINTERVAL, "+T");
            } else {
                Global.reqMarketMyScollList.clear();
                Global.reqMarketMyScollList.add(contractInfo.getExchange_Contract());
                marketDataFeed.doreqMarket(Global.MARKETTIMEINTERVAL);
            }
        }

        //设置交易类型为 对手价
        orderType = 0;

        // Every contract change returns the price mode to counter price (0) and shows its label in
        // the price box, so a price typed for the previous contract is never reused.
        etPrice.setText(R.string.orderpage_duipanjia2);
        // Fallback count used when a holding was clicked. It becomes the position of the first
        // floating-profit entry whose instrument matches; this match checks the instrument only,
        // not the exchange.
        int position = 1;//默认数量为1
        ArrayList<CfHoldResponceInfo.RequestDataBean> chicangList = traderDataFeed.getFloatingProfit().getChicangList();
        if (contractInfo != null && (chicangList != null && !chicangList.isEmpty())) {
            for (int i = 0; i < chicangList.size(); i++) {
                if (contractInfo.getContractNo().equals(chicangList.get(i).getInstrumentID())) {
                    position = chicangList.get(i).getPosition();
                    break;
                }
            }
        }
        // If the last clicked holding is not this contract, the count comes from
        // Global.gOrderNumSaveMap, or empty if none is saved. If it is this contract, the count is
        // that holding's position; for example, tapping a 3-lot holding fills the count with 3.
        if (contractInfo != null && !Global.gClickChiCang.equals(contractInfo.getExchange_Contract())) {
            String orderNum = Global.gOrderNumSaveMap.get(contractInfo.getExchange_Contract());
            if (CommonUtils.isEmpty(orderNum)) {
                orderNum = "";
            }
            etCount.setText(orderNum);
        } else {
            etCount.setText(String.valueOf(position));
        }
        //关闭搜索列表
        resetSearchPop();
        // setHoldPingCang runs after mi and contractInfo are final for this change, because it
        // shows the close price from mi.
        setHoldPingCang();

        // The holdings list is told to refresh its highlighted row so it matches the new contract.
        if (holdFragment != null) {
            holdFragment.updateHoldSelected();
        }

    }


    //**************************** onClick function and Call back interface****************************//

    private int showFragmentIndex = 0;
    private FragmentManager fragmentManager;
    private CFuturesTradeHoldFragment holdFragment;
    private CFuturesTradeGuadanFragment guadanFragment;
    private CFuturesTradeEntrustFragment entrustFragment;
    private CFuturesTradeFilledFragment filledFragment;
    private CFuturesTradeFundFragment fundFragment;

    /**
     * Shows the list tab for index 0 to 4 in fl_holdlist and marks its header as selected, with
     * larger text and a visible dot. An unknown index hides every tab.
     */
    private void setFragmentShow(int index) {
        FragmentTransaction ft = fragmentManager.beginTransaction();

        // Everything is hidden and reset first, so only one child fragment and one header are
        // marked at a time.
        hideFragment(ft);

        switch (index) {
            case 0:
                // Child fragments are created on first use and then reused. The click listener is
                // set only at creation, so each list reports row taps back to this fragment
                // exactly once.
                if (holdFragment == null) {
                    holdFragment = CFuturesTradeHoldFragment.newInstance();
                    ft.add(R.id.fl_holdlist, holdFragment);
                    holdFragment.setiCfHoldItemClickListener(this);
                }
                ft.show(holdFragment);

                tvHold.setSelected(true);
                tvHold.setTextSize(16);
                vHoldDot.setVisibility(View.VISIBLE);
                break;
            case 1:
                if (guadanFragment == null) {
                    guadanFragment = CFuturesTradeGuadanFragment.newInstance();
                    ft.add(R.id.fl_holdlist, guadanFragment);
                    guadanFragment.setiCfEntrustItemClickListener(this);
                }
                ft.show(guadanFragment);

                tvGuadan.setSelected(true);
                tvGuadan.setTextSize(16);
                vGuadanDot.setVisibility(View.VISIBLE);
                break;
            case 2:
                if (entrustFragment == null) {
                    entrustFragment = CFuturesTradeEntrustFragment.newInstance();
                    ft.add(R.id.fl_holdlist, entrustFragment);
                    entrustFragment.setiCfEntrustItemClickListener(this);
                }
                ft.show(entrustFragment);

                tvEntrust.setSelected(true);
                tvEntrust.setTextSize(16);
                vEntrustDot.setVisibility(View.VISIBLE);
                break;
            case 3:
                if (filledFragment == null) {
                    filledFragment = CFuturesTradeFilledFragment.newInstance();
                    ft.add(R.id.fl_holdlist, filledFragment);
                    filledFragment.setiCfFilledItemClickListener(this);
                }
                ft.show(filledFragment);

                tvDeal.setSelected(true);
                tvDeal.setTextSize(16);
                vDealDot.setVisibility(View.VISIBLE);
                break;
            case 4:
                // The fund tab gets no item listener; tapping its rows does not change the
                // contract here.
                if (fundFragment == null) {
                    fundFragment = CFuturesTradeFundFragment.newInstance();
                    ft.add(R.id.fl_holdlist, fundFragment);
                }
                ft.show(fundFragment);


                tvFund.setSelected(true);
                tvFund.setTextSize(16);
                vFundDot.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
        // commitAllowingStateLoss lets the switch go through even after the state has been saved;
        // in that case the change may not be restored with the saved state.
        ft.commitAllowingStateLoss();
    }

    /**
     * Adds a hide for every child fragment that exists and returns all five headers to unselected,
     * 14-size text and no dot, for setFragmentShow to override.
     */
    private void hideFragment(FragmentTransaction ft) {

        if (holdFragment != null) {
            ft.hide(holdFragment);

        }
        if (guadanFragment != null) {
            ft.hide(guadanFragment);

        }
        if (entrustFragment != null) {
            ft.hide(entrustFragment);
        }
        if (filledFragment != null) {
            ft.hide(filledFragment);
        }
        if (fundFragment != null) {
            ft.hide(fundFragment);
        }

        tvHold.setSelected(false);
        tvGuadan.setSelected(false);
        tvEntrust.setSelected(false);
        tvDeal.setSelected(false);
        tvFund.setSelected(false);

        tvHold.setTextSize(14);
        tvGuadan.setTextSize(14);
        tvEntrust.setTextSize(14);
        tvDeal.setTextSize(14);
        tvFund.setTextSize(14);

        vHoldDot.setVisibility(View.GONE);
        vGuadanDot.setVisibility(View.GONE);
        vEntrustDot.setVisibility(View.GONE);
        vDealDot.setVisibility(View.GONE);
        vFundDot.setVisibility(View.GONE);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {

        // On press, focus markers and the soft keyboard are cleared first. An open search popup or
        // order confirm window then swallows the press, so the first tap outside only closes the
        // popup.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            //按下事件

            resetFrameSelected();

            CommonUtils.hideInputMethod(getActivity());
            if (searchPop != null && searchPop.isShowing()) {
                resetSearchPop();
                return true;
            }
            if (cfTradeOrder != null && cfTradeOrder.getTradeCheckWindow() != null &&
                    cfTradeOrder.getTradeCheckWindow().getIsShow()) {
                return true;
            }
            switch (v.getId()) {
                case R.id.et_search:
                case R.id.ll_searchparent:
                    // Touching the search area enables the delayed search, places the cursor at
                    // the end of the trimmed text and opens the keyboard.
                    isClickSearch = true;
                    etSearch.requestFocus();
                    llSearchparent.setSelected(true);
                    etSearch.setCursorVisible(true);
                    etSearch.setSelection(etSearch.getText().toString().trim().length());
                    CommonUtils.showInputMethod(getActivity());
                    break;
                case R.id.et_count:
                    afterTouchOrderCount(etCount, llCountparent);
                    break;
                case R.id.et_price:
                    afterTouchPrice(etPrice, llPriceparent);
                    break;
                default:
                    break;
            }
            // performClick is called because the touch is consumed here, so click accessibility
            // events still fire.
            v.performClick();
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            //抬起事件
            switch (v.getId()) {
                case R.id.et_search:
                case R.id.ll_searchparent:
                    llSearchparent.setSelected(true);
                    etSearch.setHighlightColor(ThemeChangeUtil.getColor("base_theme_color_25", true));
                    etSearch.setSelectAllOnFocus(true);
                    etSearch.selectAll();
                    break;
                default:
                    break;
            }
        }
        // Returning true consumes every event on these views, so their default EditText touch
        // handling never runs and the keypad popup replaces the soft keyboard for count and price.
        return true;
    }

    /**
     * Second references to the clickable views, used only to attach onViewClicked; bindView looks
     * them up with the same ids as the typed fields below.
     */
    private View mTvHold, mTvGuadan, mTvEntrust, mTvDeal, mTvFund;
    private View mTvCountMinus, mTvCountAdd, mTvEntruspriceMinus, mTvEntruspriceAdd;
    private View mIvClearCount, mIvClearEntrusprice;
    private View mLlBuy, mLlSale, mLlPingcang;

    private void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_hold:
                // showFragmentIndex must be updated together with the visible tab, because
                // pull-to-refresh picks the list to reload from it.
                showFragmentIndex = 0;
                setFragmentShow(0);
                break;
            case R.id.tv_guadan:
                showFragmentIndex = 1;
                setFragmentShow(1);
                break;
            case R.id.tv_entrust:
                showFragmentIndex = 2;
                setFragmentShow(2);
                break;
            case R.id.tv_deal:
                showFragmentIndex = 3;
                setFragmentShow(3);
                break;
            case R.id.tv_fund:
                showFragmentIndex = 4;
                setFragmentShow(4);
                break;
            case R.id.tv_count_minus:
                setCountAddMinus(false, etCount);
                break;
            case R.id.tv_count_add:
                setCountAddMinus(true, etCount);
                break;
            case R.id.tv_entrusprice_minus:
                // In market mode (5) the price box holds a label, not a number, so the price step
                // and clear buttons do nothing.
                if (orderType == 5) {
                    return;
                }
                setPriceAddMinus(false, etPrice);
                break;
            case R.id.tv_entrusprice_add:
                if (orderType == 5) {
                    return;
                }
                setPriceAddMinus(true, etPrice);
                break;
            case R.id.iv_clear_count:
                etCount.setText(null);
                break;
            case R.id.iv_clear_entrusprice:
                if (orderType == 5) {
                    return;
                }
                etPrice.setText(null);
                // Clearing the price switches to typed-price mode (3) with "--" on all three
                // buttons until a price is entered.
                orderType = 3;
                tvBuyprice.setText("--");
                tvSaleprice.setText("--");
                tvPingprice.setText("--");
                break;
            case R.id.ll_buy:
                afterClickBuysale("1");
                break;
            case R.id.ll_sale:
                afterClickBuysale("2");
                break;
            case R.id.ll_pingcang:
                // Close orders need a connected trade feed; otherwise only a toast is shown.
                if (traderDataFeed == null || !traderDataFeed.isConnrcted()) {
                    ToastUtil.showShort(getString(R.string.orderpage_tradorder_tradebreak));
                    return;
                }
                // Only isHavePingInfo 1 sends an order. Value 2, two holdings with none selected,
                // shows a prompt to pick one, and value 0 shows a no-holding prompt.
                if (isHavePingInfo == 1) {
                    //单个平仓
                    String mPriceBuySell = tvPingprice.getText().toString();
                    // When the close button shows the market label, the order uses the limit price
                    // instead: limitDownPrice when closing a long and limitUpPrice when closing a
                    // short. Without a quote the order is refused.
                    if (mPriceBuySell.equals(getString(R.string.orderpage_shijia))) {
                        //市价下单
                        if (mi == null) {
                            ToastUtil.showShort(R.string.error_no_market_by_shijiaxiadan);
                            return;
                        }
                        if (isBuyPingInfo) {
                            mPriceBuySell = mi.limitDownPrice;
                        } else {
                            mPriceBuySell = mi.limitUpPrice;
                        }
                    }
                    // Closing a long sends side "2" and closing a short sends side "1", the same
                    // codes the sell and buy buttons use. The last string argument is "2" here and
                    // "1" in afterClickBuysale.
                    if (isBuyPingInfo) {
                        cfTradeOrder.traderOrderingCheck(cfHoldSelectBean, "2", orderType,
                                mPriceBuySell, etCount.getText().toString(), Global.gNeedOrderComfirm, "2", false);
                    } else {
                        cfTradeOrder.traderOrderingCheck(cfHoldSelectBean, "1", orderType,
                                mPriceBuySell, etCount.getText().toString(), Global.gNeedOrderComfirm, "2", false);
                    }
                } else if (isHavePingInfo == 2) {
                    //多个平仓
                    ToastUtil.showShort(getString(R.string.orderpage_alert5));
                } else {
                    ToastUtil.showShort(getString(R.string.orderpage_alert6));
                }
                break;
            default:
                break;
        }
    }

    /**
     * function:买入、卖出按钮点击下单
     */
    private void afterClickBuysale(String buySale) {
        // Sends a buy ("1") or sell ("2") order for contractInfo using the count text and a price
        // chosen by orderType. It stops with a toast when the trade feed is not connected or no
        // contract is set.
        if (traderDataFeed == null || !traderDataFeed.isConnrcted()) {
            ToastUtil.showShort(getString(R.string.orderpage_tradorder_tradebreak));
            return;
        }
        if (contractInfo == null) {
            ToastUtil.showShort(getString(R.string.orderpage_no_contractinfo2));
            return;
        }
        String orderNum = etCount.getText().toString();
        String price = etPrice.getText().toString().trim();
        // The order is stopped when the user lacks permission, the exchange is strict and
        // TradeUtil.checkIsPermissionToOrder returns true for the price text. All three must hold.
        if (!PermissionUtils.havePermission(contractInfo, true)
                && PermissionUtils.isStrictPermission(contractInfo.getExchangeNo())
                && TradeUtil.checkIsPermissionToOrder(getActivity(), price)) {
            return;
        }
        // Market mode uses the limit prices, limitUpPrice to buy and limitDownPrice to sell, and
        // needs a quote. Every other mode sends the text already shown on the buy or sell button,
        // which setSaleBuyPriceByOrderType derived from orderType.
        if (orderType == 5) {
            //市价下单，使用涨跌停价
            if (mi == null) {
                ToastUtil.showShort(R.string.error_no_market_by_shijiaxiadan);
                return;
            }
            if (buySale.equals("1")) {
                price = mi.limitUpPrice;
            } else if (buySale.equals("2")) {
                price = mi.limitDownPrice;
            }
        } else if (buySale.equals("1")) {
            price = tvBuyprice.getText().toString().trim();
        } else {
            price = tvSaleprice.getText().toString().trim();
        }
        // cfHoldSelectBean is passed even for opening orders. traderOrderingCheck receives
        // Global.gNeedOrderComfirm to decide on confirmation.
        cfTradeOrder.traderOrderingCheck(cfHoldSelectBean, buySale, orderType, price, orderNum,
                Global.gNeedOrderComfirm, "1", false);
    }


    /**
     * function:委托单点击
     */
    @Override
    public void onCfEntrustItemClick(CfOrderResponceValue value) {
        // Tapping a working-order row switches to that contract, unless the order confirm window
        // is open, in which case the tap is ignored.
        if (value == null) {
            return;
        }
        if (cfTradeOrder != null && cfTradeOrder.getTradeCheckWindow() != null &&
                cfTradeOrder.getTradeCheckWindow().getIsShow()) {
            return;
        }
        afterGetRequestDataBean(value.getExchangeID(), value.getInstrumentID(), false);
    }

    /**
     * function:成交单条目点击事件
     */
    @Override
    public void onCfFilledItemClick(CfFilledResponceInfo.RequestDataBean requestDataBean) {
        // Tapping a filled-order row switches to that contract, with the same rule about the
        // confirm window.
        if (requestDataBean == null) {
            return;
        }
        if (cfTradeOrder != null && cfTradeOrder.getTradeCheckWindow() != null &&
                cfTradeOrder.getTradeCheckWindow().getIsShow()) {
            return;
        }
        afterGetRequestDataBean(requestDataBean.getExchangeID(), requestDataBean.getInstrumentID(), false);
    }

    /**
     * function:持仓条目点击事件
     */
    @Override
    public void onCfHoldItemClick(CfHoldResponceInfo.RequestDataBean requestDataBean) {
        if (requestDataBean == null) {
            return;
        }
        if (cfTradeOrder != null && cfTradeOrder.getTradeCheckWindow() != null &&
                cfTradeOrder.getTradeCheckWindow().getIsShow()) {
            return;
        }
        // The tapped holding is stored before the switch, and isHold true stops setHoldSelectBean
        // from replacing it. This way the chosen side stays selected when a contract has both a
        // long and a short.
        this.cfHoldSelectBean = requestDataBean;

        // The key is "exchange,instrument". afterGetContractInfo compares it with
        // contractInfo.getExchange_Contract() to decide whether the count comes from this
        // holding's position.
        Global.gClickChiCang = requestDataBean.getExchangeID() + "," + requestDataBean.getInstrumentID();
        afterGetRequestDataBean(requestDataBean.getExchangeID(), requestDataBean.getInstrumentID(), true);

    }

    private void afterGetRequestDataBean(String exchangeID, String instrumentID, boolean isHold) {
        // Common handler for row taps. It closes the keypad, and if the search popup was open the
        // tap only closes the popup and leaves the contract unchanged.
        if (keyContentPopupWindow != null && keyContentPopupWindow.isShowing()) {
            keyContentPopupWindow.dismiss();
        }
        if (searchPop != null && searchPop.isShowing()) {
            resetSearchPop();
            return;
        }
        // The contract is loaded by the concatenated exchange and instrument as primary key. If no
        // row matches, contractInfo becomes null and afterGetContractInfo blanks the screen.
        contractInfo = AccessDbManager.create(FuturesDao.class).getContractInfoByPrimaryKey(exchangeID + instrumentID);
        if (contractInfo != null) {
            // The shared contract list is narrowed to this single contract at index 0 so other
            // screens agree on the selection.
            Global.gContractInfoList.clear();
            Global.gContractInfoList.add(contractInfo);
            Global.gContractInfoIndex = 0;
        }

        if (!isHold) {
            //如果不是持仓单点击来的，则更新持仓单对象
            setHoldSelectBean();
        }

        afterGetContractInfo();
    }

    /**
     * fucntion:监听合约搜索框条目点击事件
     */
    @Override
    public void OnRvItemClickListener(int position) {
        // position indexes searchPopList, which holds the rows currently shown in the popup.
        contractInfo = searchPopList.get(position);
        //确认主力合约
        contractInfo = TradeUtil.CheckMainContractInfo(getActivity(), contractInfo);
        if (contractInfo != null) {
            Global.gContractInfoList.clear();
            Global.gContractInfoList.add(contractInfo);
            Global.gContractInfoIndex = 0;
        }
        // The holding is found again before the refresh, because afterGetContractInfo's
        // close-price logic reads cfHoldSelectBean.
        setHoldSelectBean();
        afterGetContractInfo();
        searchPop.dismiss();
        CommonUtils.hideInputMethod(getActivity());
        etSearch.setCursorVisible(false);
    }

    @Override
    public void OnRvItemLongClickListener(int mPosition) {

    }

    /**
     * function:复原搜索框默认状态
     */
    private void resetSearchPop() {
        // Puts the search box back to its resting state: popup closed, delayed search disabled,
        // and the text showing the current contract code or empty.
        if (searchPop != null && searchPop.isShowing()) {
            searchPop.dismiss();
        }
        // Cleared before setText so the text watcher's timer, when it fires, sees false and does
        // not search for the code written here.
        isClickSearch = false;
        if (contractInfo != null) {
            etSearch.setText(contractInfo.getContractNo());
        } else {
            etSearch.setText("");
        }
        etSearch.setCursorVisible(false);
        CommonUtils.hideInputMethod(getActivity());
    }

    /**
     * function:搜索框输入改变后重新查询数据库
     **/
    private void afterSearchTextChanged(String str) {
        //清除之前数据
        searchPopList.clear();
        //为空，查询自选合约
        if (CommonUtils.isEmpty(str)) {

            // An empty query lists the user's saved contracts of commodity type "01" from
            // MyChooseDao; any other text runs a fuzzy FuturesDao search with the same type. A
            // null result leaves the list empty.
            List<ContractInfo> contractsList = AccessDbManager.create(MyChooseDao.class).getListBycommodityType("01");
            if (contractsList != null) {
                searchPopList.addAll(contractsList);
            }
        } else {
            //不为空，走模糊搜索
            List<ContractInfo> newContractsList = AccessDbManager.create(FuturesDao.class).getSearchGlobalFuturesList(str, true, "01");
            if (newContractsList != null) {
                searchPopList.addAll(newContractsList);
            }
        }
        if (searchPop.getPopAdapter() != null) {
            searchPop.getPopAdapter().notifyDataSetChanged();
        }

        // When the search finds nothing, a popup already showing is dismissed.
        if (searchPopList.size() == 0) {
            if (searchPop != null && searchPop.isShowing()) {
                searchPop.dismiss();
            }
        }

        // Height is 40 dp per row, capped at 200 dp once there are more than 5 rows. For example,
        // 3 rows give 120 dp and 8 rows give 200 dp. A popup already showing is resized in place;
        // otherwise it gets the height and drops down under the search box.
        if (searchPop.isShowing()) {
            if (searchPopList.size() > 5) {
                searchPop.update(searchPop.getPopWidth(), DensityUtil.dip2px(getActivity(), 200));
            } else {
                searchPop.update(searchPop.getPopWidth(), DensityUtil.dip2px(getActivity(), searchPopList.size() * 40));
            }
        } else {
            if (searchPopList.size() > 5) {
                searchPop.setHeight(DensityUtil.dip2px(getActivity(), 200));
            } else {
                searchPop.setHeight(DensityUtil.dip2px(getActivity(), searchPopList.size() * 40));
            }
            searchPop.showAsDropDown(llSearchparent);
        }
    }

    /**
     * function:对手价、排队价监听点击
     */
    @Override
    public void priceTypeClicked(int type) {
        // The order is required: the button prices are computed first, then the label is written
        // into the price box, for types 0, 1 and 5. Any other type keeps the current price text.
        orderType = type;
        setSaleBuyPriceByOrderType(orderType, tvBuyprice, tvSaleprice, tvPingprice);
        switch (type) {
            case 0:
                etPrice.setText(R.string.orderpage_duipanjia2);
                break;
            case 1:
                etPrice.setText(R.string.orderpage_paiduijia2);
                break;
            case 5:
                etPrice.setText(R.string.orderpage_shijia);
                break;
            default:
                break;
        }
    }

    //**************************** Data handle function ****************************//

    /**
     * function:根据下单类型变化获取对应买卖价格
     */
    private void setSaleBuyPriceByOrderType(int orderType, TextView tvBuyprice, TextView tvSaleprice, TextView tvPingPrice) {
        // Writes the buy, sell and close button prices for the given mode from mi and etPrice;
        // with no contract, all three show "--". Mode 2 also writes the latest price into etPrice,
        // and mode 3 also refreshes an open confirm window.
        if (contractInfo == null) {
            tvBuyprice.setText("--");
            tvSaleprice.setText("--");
            tvPingPrice.setText("--");
            return;
        }
        if (tvBuyprice != null && tvSaleprice != null) {
            if (mi != null) {
                // The close price is set here only when a holding is selected and the mode is not
                // 3; mode 3 sets it further down from the typed price.
                if (cfHoldSelectBean != null && orderType != 3) {
                    if (orderType == 5) {
                        tvPingPrice.setText(getString(R.string.orderpage_shijia));
                    } else {
                        //多仓
                        if (cfHoldSelectBean.getPosiDirection() == CfCommandCode.CTPPositionDirectionType_LONG) {
                            //对手价
                            if (orderType == 0) {
                                // Closing a long sells, so counter price shows the bid
                                // (mi.buyPrice) and queue price shows the ask; a short is the
                                // reverse. For example, with bid 100 and ask 101, counter mode
                                // shows 100 to close a long and 101 to close a short.
                                tvPingPrice.setText(CommonUtils.isCurrPriceEmpty(mi.buyPrice) ? "--" : mi.buyPrice);
                                //排队价
                            } else if (orderType == 1) {
                                tvPingPrice.setText(CommonUtils.isCurrPriceEmpty(mi.salePrice) ? "--" : mi.salePrice);
                                //最新价
                            } else if (orderType == 2) {
                                tvPingPrice.setText(CommonUtils.isCurrPriceEmpty(mi.currPrice) ? "--" : mi.currPrice);
                            }

                        } else if (cfHoldSelectBean.getPosiDirection() == CfCommandCode.CTPPositionDirectionType_SHORT) {
                            //对手价
                            if (orderType == 0) {
                                tvPingPrice.setText(CommonUtils.isCurrPriceEmpty(mi.salePrice) ? "--" : mi.salePrice);
                                //排队价
                            } else if (orderType == 1) {
                                tvPingPrice.setText(CommonUtils.isCurrPriceEmpty(mi.buyPrice) ? "--" : mi.buyPrice);
                                //最新价
                            } else if (orderType == 2) {
                                tvPingPrice.setText(CommonUtils.isCurrPriceEmpty(mi.currPrice) ? "--" : mi.currPrice);
                            }
                        } else {
                            //不区分多空持仓
                            tvPingPrice.setText("--");
                        }
                    }
                } else if (cfHoldSelectBean == null) {
                    if (orderType == 5) {
                        tvPingPrice.setText("--");
                    }
                }
            } else {
                tvPingPrice.setText("--");
            }


            // Open prices: in counter mode the buy button shows the ask and the sell button shows
            // the bid. With bid 100 and ask 101, buy shows 101 and sell shows 100; queue mode
            // swaps them to 100 and 101.
            if (orderType == 0) {
                //对手价
                if (mi != null) {
                    tvSaleprice.setText(mi.buyPrice.equals("") ? "--" : mi.buyPrice);
                    tvBuyprice.setText(mi.salePrice.equals("") ? "--" : mi.salePrice);
                } else {
                    tvSaleprice.setText("--");
                    tvBuyprice.setText("--");
                }
            } else if (orderType == 1) {
                //排队价
                if (mi != null) {
                    tvSaleprice.setText(mi.salePrice.equals("") ? "--" : mi.salePrice);
                    tvBuyprice.setText(mi.buyPrice.equals("") ? "--" : mi.buyPrice);
                } else {
                    tvSaleprice.setText("--");
                    tvBuyprice.setText("--");
                }
            } else if (orderType == 2) {
                //最新价
                if (mi != null) {
                    // Latest-price mode also fills the price box: the last trade, or the previous
                    // close when there is no last trade yet.
                    if (CommonUtils.isCurrPriceEmpty(mi.currPrice)) {
                        etPrice.setText(mi.oldClose.equals("") ? "--" : mi.oldClose);
                    } else {
                        etPrice.setText(mi.currPrice.equals("") ? "" : mi.currPrice);
                    }
                } else {
                    etPrice.setText("--");
                }
                if (mi != null) {
                    if (CommonUtils.isCurrPriceEmpty(mi.currPrice)) {
                        tvSaleprice.setText(mi.oldClose.equals("") ? "--" : mi.oldClose);
                        tvBuyprice.setText(mi.oldClose.equals("") ? "--" : mi.oldClose);
                    } else {
                        tvSaleprice.setText(mi.currPrice.equals("") ? "--" : mi.currPrice);
                        tvBuyprice.setText(mi.currPrice.equals("") ? "--" : mi.currPrice);
                    }
                } else {
                    tvSaleprice.setText("--");
                    tvBuyprice.setText("--");
                }
            } else if (orderType == 3) {
                //板块报价
                String price = etPrice.getText().toString().trim();
                // Typed-price mode copies the number in etPrice to the buy and sell buttons, and
                // to the close button only when a holding is selected. Non-numeric text, such as a
                // leftover mode label, shows "--".
                if (RegexUtils.checkNuber(price)) {
                    tvSaleprice.setText(price.equals("") ? "--" : price);
                    tvBuyprice.setText(price.equals("") ? "--" : price);
                    if (cfHoldSelectBean == null) {
                        tvPingPrice.setText("--");
                    } else {
                        tvPingPrice.setText(price.equals("") ? "--" : price);
                    }
                } else {
                    tvBuyprice.setText("--");
                    tvSaleprice.setText("--");
                    tvPingPrice.setText("--");
                }
                //需要实时更新交易窗口价格
                if (cfTradeOrder != null && cfTradeOrder.getTradeCheckWindow() != null &&
                        cfTradeOrder.getTradeCheckWindow().getIsShow()) {
                    // An open confirm window is refreshed with the new price, so stepping the
                    // price while confirming changes the pending order.
                    cfTradeOrder.setmPriceBuySell(tvBuyprice.getText().toString());
                    cfTradeOrder.traderOrderingCheck();
                }
            } else if (orderType == 5) {
                //市价
                if (mi != null) {
                    // Market mode shows the market label on both buttons, but only when a quote
                    // exists, because placing the order needs the limit prices from mi.
                    tvSaleprice.setText(getString(R.string.orderpage_shijia));
                    tvBuyprice.setText(getString(R.string.orderpage_shijia));
                } else {
                    tvSaleprice.setText("--");
                    tvBuyprice.setText("--");
                }
            } else {
                //默认
                tvBuyprice.setText("--");
                tvSaleprice.setText("--");
                tvPingPrice.setText("--");
            }
        }
    }

    /**
     * function:显示行情数据
     */
    private void setMarketPrice(TextView tvCurrprice, TextView tvCurrnum, TextView tvBuyoneprice, TextView tvBuyonenum,
                                TextView tvSaleoneprice, TextView tvSaleonenum) {
        // Draws the last price and quantity and the best bid and ask with their sizes, then
        // recomputes the order buttons for the current mode. With no quote, all six fields show
        // "--".
        if (mi == null) {
            tvCurrprice.setText("--");
            tvCurrnum.setText("--");
            tvSaleonenum.setText("--");
            tvSaleoneprice.setText("--");
            tvBuyonenum.setText("--");
            tvBuyoneprice.setText("--");
        } else {
            // The last price is shown even when the exchange is strict and the user lacks
            // permission; only the quantities and the bid and ask are blanked in that case.
            if (CommonUtils.isCurrPriceEmpty(mi.currPrice)) {
                tvCurrprice.setText("--");
            } else {
                tvCurrprice.setText(mi.currPrice);
            }
            //是否交易所权限控制，且无权限访问该交易所
            if (PermissionUtils.isStrictPermission(contractInfo.getExchangeNo())
                    && !PermissionUtils.havePermission(contractInfo, true)) {
                tvCurrnum.setText("--");
                tvSaleonenum.setText("--");
                tvSaleoneprice.setText("--");
                tvBuyonenum.setText("--");
                tvBuyoneprice.setText("--");
            } else {
                tvCurrnum.setText(CommonUtils.isEmpty(mi.currNumber) ? "--" : mi.currNumber);
                tvSaleoneprice.setText(CommonUtils.isCurrPriceEmpty(mi.salePrice) ? "--" : mi.salePrice);
                tvSaleonenum.setText(CommonUtils.isEmpty(mi.saleNumber) ? "--" : mi.saleNumber);
                tvBuyoneprice.setText(CommonUtils.isCurrPriceEmpty(mi.buyPrice) ? "--" : mi.buyPrice);
                tvBuyonenum.setText(CommonUtils.isEmpty(mi.buyNumber) ? "--" : mi.buyNumber);
            }
        }

        //更新下单数据
        setSaleBuyPriceByOrderType(orderType, tvBuyprice, tvSaleprice, tvPingprice);
    }

    /**
     * function:置灰不相关的选择框按钮
     */
    private void resetFrameSelected() {
        // Clears the focus marker on the search, price and count boxes before a touch selects one
        // of them.
        llSearchparent.setSelected(false);
        llPriceparent.setSelected(false);
        llCountparent.setSelected(false);
    }

    /**
     * function:点击下单数量输入区域，弹出下单键盘
     **/
    private void afterTouchOrderCount(EditText lastClick, LinearLayout edittextparent) {
        // Opens the keypad for the order count. Without a contract it only shows a toast. The
        // search popup is closed so the two popups never show together.
        if (contractInfo == null) {
            ToastUtil.showLong(getString(R.string.orderpage_no_contractinfo));
            return;
        }
        if (keyContentPopupWindow == null) {
            return;
        }
        edittextparent.setSelected(true);
        //关闭搜索列表
        resetSearchPop();

        //清除掉提示语言
        Global.isTradeOrderHighLight = true;
        Global.isTradeOrderCountHighLight = true;
        if (!CommonUtils.isEmpty(lastClick.getText().toString())) {
            lastClick.setBackgroundColor(ThemeChangeUtil.getColor("base_theme_color_25", true));
        }
        // The keypad writes into the given EditText and marks its parent; the count keypad gets no
        // contract, unlike the price keypad.
        keyContentPopupWindow.setKeyProperty(getString(R.string.orderpage_entrustcount), lastClick, edittextparent, null);
    }

    /**
     * function:点击下单价格输入区域，弹出下单键盘
     **/
    private void afterTouchPrice(EditText lastClick, LinearLayout edittextparent) {
        // Opens the keypad for the price, first giving it a reference price so the keypad can
        // start from the market.
        if (contractInfo == null) {
            ToastUtil.showLong(getString(R.string.orderpage_no_contractinfo));
            return;
        }
        if (keyContentPopupWindow == null) {
            return;
        }

        // Reference price order: the last trade, then the quote's previous close, then
        // Global.oldCloseMap for the contract code when the quote has no previous close; "0" is
        // used when there is no quote at all.
        if (mi != null) {
            if (CommonUtils.isCurrPriceEmpty(mi.currPrice)) {
                if (CommonUtils.isCurrPriceEmpty(mi.oldClose) && contractInfo != null) {
                    keyContentPopupWindow.getCurrprice(Global.oldCloseMap.get(contractInfo.getContractNo()));
                } else {
                    keyContentPopupWindow.getCurrprice(mi.oldClose);
                }
            } else {
                keyContentPopupWindow.getCurrprice(mi.currPrice);
            }
        } else {
            keyContentPopupWindow.getCurrprice("0");
        }
        //关闭搜索列表
        resetSearchPop();
        //清除掉提示语言
        Global.isTradeOrderHighLight = true;
        Global.isTradeOrderPriceHighLight = true;
        if (!CommonUtils.isEmpty(lastClick.getText().toString())) {
            lastClick.setBackgroundColor(ThemeChangeUtil.getColor("base_theme_color_25", true));
        }
        edittextparent.setSelected(true);

        keyContentPopupWindow.setKeyProperty(contractInfo, getString(R.string.orderpage_entrustprice), lastClick, edittextparent, null, true);
    }

    /**
     * function:量加减触发
     *
     * @param isAdd 是否加减
     **/
    private void setCountAddMinus(boolean isAdd, EditText etCount) {
        // Steps the order count by 1. Subtracting stops at 1, so a count of 1, 0 or less is left
        // as it is.
        String mOrderNumStr = etCount.getText().toString();
        int mOrderNum = 0;
        //量加/减
        if (isAdd) {
            mOrderNum = DataCastUtil.stringToInt(mOrderNumStr);
            mOrderNum++;
        } else {
            mOrderNum = DataCastUtil.stringToInt(mOrderNumStr);
            if (mOrderNum > 1) {
                mOrderNum--;
            } else {
                return;
            }
        }
        etCount.setText(String.valueOf(mOrderNum));
        //需要实时更新交易窗口
        if (cfTradeOrder != null && cfTradeOrder.getTradeCheckWindow() != null &&
                cfTradeOrder.getTradeCheckWindow().getIsShow()) {
            // An open confirm window gets the new count at once and recomputes the pending order.
            cfTradeOrder.setmOrderNum(etCount.getText().toString());
            cfTradeOrder.traderOrderingCheck();
        }
    }

    /**
     * function:价格加减触发
     *
     * @param isAdd 是否加减
     **/
    private void setPriceAddMinus(boolean isAdd, EditText etPrice) {
        // Steps the price up or down by one tick for contractInfo, then switches to typed-price
        // mode (3) so the buttons show the new price.
        if (contractInfo == null) {
            return;
        }

        //价加/减
        String price = etPrice.getText().toString().trim();
        // If the box holds no number, such as a mode label, the first press only loads the latest
        // price, or the previous close, and switches to mode 3. No step is applied on that press.
        if (CommonUtils.isEmpty(price) || !RegexUtils.checkNuber(price)) {
            //如果先点击的+-按钮，则自动根据最新价，更改输入金额
            if (mi != null) {
                if (CommonUtils.isCurrPriceEmpty(mi.currPrice)) {
                    etPrice.setText(mi.oldClose.equals("") ? "" : mi.oldClose);
                } else {
                    etPrice.setText(mi.currPrice.equals("") ? "" : mi.currPrice);
                }
            }
            orderType = 3;
            setSaleBuyPriceByOrderType(orderType, tvBuyprice, tvSaleprice, tvPingprice);
            return;
        }
        double dPrice = DataCastUtil.stringToDouble(price);
        // Subtracting uses the down-step tick; adding asks getUpperTick separately with type 1,
        // because the two directions switch tick sizes at slightly different prices.
        double upperTick = getUpperTick(0, price);
        if (isAdd) {
            double upperTickAdd = getUpperTick(1, price);
            dPrice = getRealPrice(dPrice, contractInfo.getFLowerTick(), contractInfo.getFDotNum(), upperTickAdd, 1);
        } else {
            // A price at or below one tick is not lowered, so stepping down can never reach zero
            // or a negative price.
            if (dPrice <= upperTick) {
                return;
            }
            dPrice = getRealPrice(dPrice, contractInfo.getFLowerTick(), contractInfo.getFDotNum(), upperTick, 0);
        }

        String resultPrice = String.valueOf(dPrice);
        // The result is formatted to the contract's decimal count to remove floating-point noise;
        // for example, two decimals show 5.11 rather than a long fraction.
        etPrice.setText(ArithDecimal.formatDouNum(resultPrice, contractInfo.getFDotNum()));
        // 板块报价
        orderType = 3;
        //切换到板块报价时，更新买卖主面更新
        setSaleBuyPriceByOrderType(3, tvBuyprice, tvSaleprice, tvPingprice);
    }

    /**
     * function:计算加减价格时的最小变动价位
     */
    private Double getUpperTick(int type, String strPrice) {
        // Returns the tick size for a price step: FUpperTick normally, or FUpperTick2 below a
        // threshold price. type 1 means adding and type 0 means subtracting; with no contract it
        // returns 0.
        if (contractInfo == null) {
            return 0.0;
        }
        double upperTick = contractInfo.getFUpperTick();

        // A byte length that differs from the char length under the default charset means the text
        // holds multibyte characters and is not a number. The last trade price is used instead, or
        // the plain tick when there is none.
        if (strPrice.getBytes().length != strPrice.length()) {
            if (mi == null || CommonUtils.isCurrPriceEmpty(mi.currPrice)) {
                return upperTick;
            } else {
                strPrice = mi.currPrice;
            }
        }
        // The finer tick applies only when both the threshold and FUpperTick2 are positive. With
        // threshold 10, tick 0.5 and FUpperTick2 0.1: adding from 9.9 gives 10.0, adding from 10
        // gives 10.5, and subtracting from 10 gives 9.9, because the down check includes the
        // threshold.
        if (contractInfo.getFTickPrice() > 0 && contractInfo.getFUpperTick2() > 0) {
            if (!CommonUtils.isEmpty(strPrice) && DataCastUtil.stringToDouble(strPrice) < contractInfo.getFTickPrice() && type == 1) {
                upperTick = contractInfo.getFUpperTick2();
            } else if (!CommonUtils.isEmpty(strPrice) && DataCastUtil.stringToDouble(strPrice) <= contractInfo.getFTickPrice() && type == 0) {
                //减价
                upperTick = contractInfo.getFUpperTick2();
            }
        }

        return upperTick;
    }

    /***
     * 计算实际的价格显示
     */
    private double getRealPrice(double dPrice, double dTick, int dDecimal, double dUpperTick, int isAdd) {
        // The tick divided by 10 to the power of the decimal count gives the base of the
        // fractional part. When that base is 1 or 0.1, or the tick is 0, the price is plain
        // decimal and the tick is just added or subtracted.
        double dBaseValue = ArithDecimal.div(dTick, Math.pow(10, dDecimal));
        if (dBaseValue == 1 || dTick == 0 || dBaseValue == 0.1) {
            if (isAdd == 1) {
                dPrice = ArithDecimal.add(dPrice, dUpperTick);
            } else if (isAdd == 0) {
                dPrice = ArithDecimal.sub(dPrice, dUpperTick);
            }
            return dPrice;
        }
        //获取整数部分
        double dIntegerPart = (int) dPrice;
        // Other bases treat the fraction digits as a count in that base. With tick 32, 2 decimals
        // (base 0.32) and price 5.10, the working value is 5*0.32+0.10 = 1.70; adding 0.01 gives
        // 1.71, which maps back to 5.11.
        double dRPrice = ArithDecimal.add(ArithDecimal.mul(dIntegerPart, dBaseValue), ArithDecimal.sub(dPrice, dIntegerPart));
        if (isAdd == 1) {
            dRPrice = ArithDecimal.add(dRPrice, dUpperTick);
        } else if (isAdd == 0) {
            dRPrice = ArithDecimal.sub(dRPrice, dUpperTick);
        }

        //计算之后，要重新将价格还原成对应的价格
        double dMinusForInt = ArithDecimal.div(dRPrice, dBaseValue);
        // Mapping back splits the working value into whole units of the base plus the remainder,
        // which handles carry. From 5.31 plus 0.01 the working value is 1.92; 1.92/0.32 = 6,
        // remainder 0, so the result is 6.0.
        int iMinusForInt = (int) dMinusForInt;
        double dRealPrice = ArithDecimal.add(iMinusForInt, ArithDecimal.sub(dRPrice, ArithDecimal.mul(iMinusForInt, dBaseValue)));
        return dRealPrice;
    }

    //**************************** 接收行情及交易回调数据 ****************************//

    @Override
    public void update(java.util.Observable o, Object arg) {
        // Any exception here is caught and printed, so a bad quote or tag only skips that one
        // update.
        try {
            //行情
            if (arg instanceof MarketInfo) {
                //添加合约代码detail判断，如果不等于当前的储存值代码，直接return
                if (mi == null) {
                    // A quote is kept only if its code equals the current contract number. On
                    // first receipt the stored quote takes the contract's exchange and code, and
                    // the redraw is posted to the handler rather than done on the caller's thread.
                    if (contractInfo != null && contractInfo.getContractNo().equals(((MarketContract) arg).code)) {
                        //是否交易所权限控制
                        if (PermissionUtils.isStrictPermission(contractInfo.getExchangeNo())) {
                            //无权限访问该交易所
                            if (!PermissionUtils.havePermission(contractInfo, true)) {
                                mi = null;
                            } else {
                                mi = (MarketContract) arg;
                                mi.exchangeCode = contractInfo.getExchangeNo();
                                mi.code = contractInfo.getContractNo();
                            }
                        } else {
                            mi = (MarketContract) arg;
                            mi.exchangeCode = contractInfo.getExchangeNo();
                            mi.code = contractInfo.getContractNo();
                        }
                        if (baseHandler != null) {
                            baseHandler.sendEmptyMessage(0);
                        }
                    } else {
                        return;
                    }
                } else {
                    // Once a quote is held, quotes for other codes are ignored. A matching quote
                    // replaces mi, or clears it if permission is now missing, and then triggers a
                    // redraw.
                    if (!contractInfo.getContractNo().equals(((MarketContract) arg).code)) {
                        return;
                    } else {
                        //是否交易所权限控制
                        if (PermissionUtils.isStrictPermission(contractInfo.getExchangeNo())) {
                            //无权限访问该交易所
                            if (!PermissionUtils.havePermission(contractInfo, true)) {
                                mi = null;
                            } else {
                                mi = (MarketContract) arg;
                            }
                        } else {
                            mi = (MarketContract) arg;
                        }
                        if (baseHandler != null) {
                            baseHandler.sendEmptyMessage(0);
                        }
                    }
                }
            } else if (arg instanceof TraderTag) {
                // Trade feed tags: an account change redraws the equity bar (message 1) and a
                // holding-status change redoes the holding selection and close state (message 3).
                // Other tags are ignored.
                TraderTag tTag = (TraderTag) arg;
                if (tTag.mType == TraderTag.CF_TRADER_TYPE_ACCOUNT) {
                    if (baseHandler != null) {
                        baseHandler.sendEmptyMessage(1);
                    }
                } else if (tTag.mType == TraderTag.CF_TRADER_TYPE_HOLDSTATUS && baseHandler != null) {
                    baseHandler.sendEmptyMessage(3);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Looks up every view in the inflated layout. It must run before any other setup, because
     * initView, viewListener and the display methods all write to these fields.
     */
    private void bindView(View view) {
        llQuanyi = view.findViewById(R.id.ll_quanyi);
        tvQuanyiTitle = view.findViewById(R.id.tv_quanyi_title);
        tvCanuseTitle = view.findViewById(R.id.tv_canuse_title);
        llCfuturesTradeMiddleview = view.findViewById(R.id.ll_cfutures_trade_middleview);
        line1 = view.findViewById(R.id.cfutures_trade_onemarket_line1);
        line2 = view.findViewById(R.id.cfutures_trade_onemarket_line2);
        line3 = view.findViewById(R.id.cfutures_trade_onemarket_line3);
        line4 = view.findViewById(R.id.cfutures_trade_onemarket_line4);
        tvCurrencyTitle = view.findViewById(R.id.tv_currency_title);
        tvSaleonePriceTitle = view.findViewById(R.id.tv_saleone_price_title);
        tvBuyonePriceTitle = view.findViewById(R.id.tv_buyone_price_title);
        tvQuanyi = view.findViewById(R.id.tv_quanyi);
        tvQuanyiUnit = view.findViewById(R.id.tv_quanyi_unit);
        tvCanuse = view.findViewById(R.id.tv_canuse);
        tvKeyongUnit = view.findViewById(R.id.tv_keyong_unit);
        etSearch = view.findViewById(R.id.et_search);
        llSearchparent = view.findViewById(R.id.ll_searchparent);
        tvCountMinus = view.findViewById(R.id.tv_count_minus);
        etCount = view.findViewById(R.id.et_count);
        ivClearCount = view.findViewById(R.id.iv_clear_count);
        tvCountAdd = view.findViewById(R.id.tv_count_add);
        llCountparent = view.findViewById(R.id.ll_countparent);
        tvEntruspriceMinus = view.findViewById(R.id.tv_entrusprice_minus);
        etPrice = view.findViewById(R.id.et_price);
        ivClearEntrusprice = view.findViewById(R.id.iv_clear_entrusprice);
        tvEntruspriceAdd = view.findViewById(R.id.tv_entrusprice_add);
        llPriceparent = view.findViewById(R.id.ll_priceparent);
        tvCurrprice = view.findViewById(R.id.tv_currprice);
        tvCurrnum = view.findViewById(R.id.tv_currnum);
        tvBuyonePrice = view.findViewById(R.id.tv_buyone_price);
        tvBuyoneNum = view.findViewById(R.id.tv_buyone_num);
        tvSaleonePrice = view.findViewById(R.id.tv_saleone_price);
        tvSaleoneNum = view.findViewById(R.id.tv_saleone_num);
        tvBuyprice = view.findViewById(R.id.tv_buyprice);
        tvBuytype = view.findViewById(R.id.tv_buytype);
        llBuy = view.findViewById(R.id.ll_buy);
        tvSaleprice = view.findViewById(R.id.tv_saleprice);
        tvSaletype = view.findViewById(R.id.tv_saletype);
        llSale = view.findViewById(R.id.ll_sale);
        tvPingprice = view.findViewById(R.id.tv_pingprice);
        tvPingtype = view.findViewById(R.id.tv_pingtype);
        llPingcang = view.findViewById(R.id.ll_pingcang);
        tvHold = view.findViewById(R.id.tv_hold);
        tvGuadan = view.findViewById(R.id.tv_guadan);
        tvEntrust = view.findViewById(R.id.tv_entrust);
        tvDeal = view.findViewById(R.id.tv_deal);
        tvFund = view.findViewById(R.id.tv_fund);
        vHoldDot = view.findViewById(R.id.v_hold_dot_suspend);
        vGuadanDot = view.findViewById(R.id.v_guadan_dot_suspend);
        vEntrustDot = view.findViewById(R.id.v_entrust_dot_suspend);
        vDealDot = view.findViewById(R.id.v_deal_dot_suspend);
        vFundDot = view.findViewById(R.id.v_fund_dot_suspend);
        flHoldlist = view.findViewById(R.id.fl_holdlist);
        llShowlistparent = view.findViewById(R.id.ll_showlistparent);
        llRefreshparent = view.findViewById(R.id.ll_refreshparent);
        smartrefreshlayout = view.findViewById(R.id.smartrefreshlayout);
        flAlertTradeError = view.findViewById(R.id.fl_alert_trade_error);

        // These look up the same ids as the typed fields above, so both references point to the
        // same views.
        mTvHold = view.findViewById(R.id.tv_hold);
        mTvGuadan = view.findViewById(R.id.tv_guadan);
        mTvEntrust = view.findViewById(R.id.tv_entrust);
        mTvDeal = view.findViewById(R.id.tv_deal);
        mTvFund = view.findViewById(R.id.tv_fund);
        mTvCountMinus = view.findViewById(R.id.tv_count_minus);
        mTvCountAdd = view.findViewById(R.id.tv_count_add);
        mTvEntruspriceMinus = view.findViewById(R.id.tv_entrusprice_minus);
        mTvEntruspriceAdd = view.findViewById(R.id.tv_entrusprice_add);
        mIvClearCount = view.findViewById(R.id.iv_clear_count);
        mIvClearEntrusprice = view.findViewById(R.id.iv_clear_entrusprice);
        mLlBuy = view.findViewById(R.id.ll_buy);
        mLlSale = view.findViewById(R.id.ll_sale);
        mLlPingcang = view.findViewById(R.id.ll_pingcang);
    }

    /**
     * View references filled by bindView from the layout.
     */
    private LinearLayout llQuanyi;
    private TextView tvQuanyiTitle;
    private TextView tvCanuseTitle;
    private LinearLayout llCfuturesTradeMiddleview;
    private View line1;
    private View line2;
    private View line3;
    private View line4;
    private TextView tvCurrencyTitle;
    private TextView tvSaleonePriceTitle;
    private TextView tvBuyonePriceTitle;
    private AppCompatTextView tvQuanyi;
    private TextView tvQuanyiUnit;
    private AppCompatTextView tvCanuse;
    private TextView tvKeyongUnit;
    private EditText etSearch;
    private LinearLayout llSearchparent;
    private TextView tvCountMinus;
    private EditText etCount;
    private ImageView ivClearCount;
    private TextView tvCountAdd;
    private LinearLayout llCountparent;
    private TextView tvEntruspriceMinus;
    private EditText etPrice;
    private ImageView ivClearEntrusprice;
    private TextView tvEntruspriceAdd;
    private LinearLayout llPriceparent;
    private TextView tvCurrprice;
    private TextView tvCurrnum;
    private AppCompatTextView tvBuyonePrice;
    private TextView tvBuyoneNum;
    private AppCompatTextView tvSaleonePrice;
    private TextView tvSaleoneNum;
    private TextView tvBuyprice;
    private TextView tvBuytype;
    private LinearLayout llBuy;
    private TextView tvSaleprice;
    private TextView tvSaletype;
    private LinearLayout llSale;
    private TextView tvPingprice;
    private TextView tvPingtype;
    private LinearLayout llPingcang;
    private TextView tvHold;
    private TextView tvGuadan;
    private TextView tvEntrust;
    private TextView tvDeal;
    private TextView tvFund;
    private View vHoldDot;
    private View vGuadanDot;
    private View vEntrustDot;
    private View vDealDot;
    private View vFundDot;
    private FrameLayout flAlertTradeError;
    private FrameLayout flHoldlist;
    private LinearLayout llShowlistparent;
    private LinearLayout llRefreshparent;
    private SmartRefreshLayout smartrefreshlayout;


    /**
     * Returns the contract currently traded, which may be null when none is chosen or the lookup
     * failed.
     */
    public ContractInfo getContractInfo() {
        return contractInfo;
    }

    /**
     * Layout resource of this fragment; bindView expects every id it looks up to be present in it.
     */
    @Override
    protected int layoutId() {
        return R.layout.fragment_cfuture_tab2_trade;
    }


    /**
     * function:如果顶部报价栏权益字段变了，则更新顶部栏权益字段
     */
    public void updateZijinAtTopBar() {
        // Writes equity and available funds from the trade feed's floating-profit funds value, or
        // "--" when there is none. It returns early when the fragment is not attached, because
        // getString needs a Context.
        if (traderDataFeed == null || !isAdded()) {
            return;
        }
        if (traderDataFeed.getFloatingProfit() == null) {
            return;
        }

        if (tvQuanyiUnit != null) {
            tvQuanyiUnit.setText(getString(R.string.trade_order_show8));
        }
        if (tvKeyongUnit != null) {
            tvKeyongUnit.setText(getString(R.string.trade_order_show8));
        }

        CfFundsResponceInfo.RequestDataBean value = traderDataFeed.getFloatingProfit().getZijinValue();
        if (tvQuanyi != null) {
            tvQuanyi.setText(value == null ? "--" : ArithDecimal.getProfitShow(value.getQuanYi()));
        }
        if (tvCanuse != null) {
            tvCanuse.setText(value == null ? "--" : ArithDecimal.getProfitShow(value.getCanUse()));
        }
    }

    /**
     * function:设置是否是平仓按钮
     */
    private void setHoldPingCang() {
        // Counts the holdings that match contractInfo and sets isHavePingInfo, isBuyPingInfo and
        // the close price from that count, then updates the button labels. It expects
        // traderDataFeed to be set; with no contract or no holding map it leaves the state as it
        // was.
        HashMap<String, CfHoldResponceInfo.RequestDataBean> chicangInfoMap = traderDataFeed.getChicangInfoMap();
        if (contractInfo == null || chicangInfoMap == null) {
            return;
        }
        CfHoldResponceInfo.RequestDataBean infoBean = null;
        //同合同类型持仓数量
        int size = 0;
        //是否有持仓，根据持仓id判断
        for (CfHoldResponceInfo.RequestDataBean chiCangBean : chicangInfoMap.values()) {
            // Holdings match on the combined exchange and instrument key, the same key used for
            // the quote cache.
            if (StringUtils.combineString(contractInfo.getExchangeNo(), contractInfo.getContractNo()).equals(
                    StringUtils.combineString(chiCangBean.getExchangeID(), chiCangBean.getInstrumentID()))) {
                size++;
                infoBean = chiCangBean;
            }
        }

        if (cfHoldSelectBean != null) {
            LogUtils.i("setHoldPingCang...", cfHoldSelectBean.getPosiDirection());
        }
        // With exactly one holding, that holding decides the side: a long closes at the bid and a
        // short closes at the ask. Without a quote, setClosePrice shows a label instead of a
        // price.
        if (size == 1) {
            isHavePingInfo = 1;
            //单个平仓
            if (infoBean.getPosiDirection() == CfCommandCode.CTPPositionDirectionType_LONG) {
                isBuyPingInfo = true;
                if (mi != null) {
                    String scPriceBuy = CommonUtils.isCurrPriceEmpty(mi.buyPrice) ? "--" : mi.buyPrice;
                    tvPingprice.setText(scPriceBuy);
                } else {
                    setClosePrice();
                }
            } else if (infoBean.getPosiDirection() == CfCommandCode.CTPPositionDirectionType_SHORT) {
                isBuyPingInfo = false;
                if (mi != null) {
                    String scPriceSale = CommonUtils.isCurrPriceEmpty(mi.salePrice) ? "--" : mi.salePrice;
                    tvPingprice.setText(scPriceSale);
                } else {
                    setClosePrice();
                }
            }
        } else if (size == 2) {
            // With two holdings, the side comes from the selected holding, so tapping the short
            // row of a contract with both sides makes the close button sell-side false. With no
            // selection the button is left in state 2.
            if (cfHoldSelectBean != null) {
                LogUtils.i("setHoldPingCang...222", cfHoldSelectBean.getPosiDirection());
                isHavePingInfo = 1;
                if (cfHoldSelectBean.getPosiDirection() == CfCommandCode.CTPPositionDirectionType_LONG) {
                    isBuyPingInfo = true;
                    if (mi != null) {
                        String scPriceBuy = CommonUtils.isCurrPriceEmpty(mi.buyPrice) ? "--" : mi.buyPrice;
                        tvPingprice.setText(scPriceBuy);
                    } else {
                        setClosePrice();
                    }
                } else if (cfHoldSelectBean.getPosiDirection() == CfCommandCode.CTPPositionDirectionType_SHORT) {
                    isBuyPingInfo = false;
                    if (mi != null) {
                        String scPriceSale = CommonUtils.isCurrPriceEmpty(mi.salePrice) ? "--" : mi.salePrice;
                        tvPingprice.setText(scPriceSale);
                    } else {
                        setClosePrice();
                    }
                }
            } else {
                isHavePingInfo = 2;
            }
        } else {
            // Zero holdings, or more than two, leave nothing to close and the close price shows
            // "--".
            isHavePingInfo = 0;
            setClosePrice();
        }
        //更新买卖开平仓提示语句
        setCloseType(size);
    }

    /**
     * Fallback close-price text for when no quote number is used. With a holding and a quote it
     * shows one of two labels chosen by the exchange code; otherwise it shows "--".
     */
    private void setClosePrice() {
        if (isHavePingInfo == 0) {
            tvPingprice.setText("--");
        } else {
            if (contractInfo == null || mi == null) {
                tvPingprice.setText("--");
            } else if (contractInfo.getExchangeNo().equals("SHFE")) {
                // Contracts on the SHFE exchange get the priority_today label; all other exchanges
                // get open_first.
                tvPingprice.setText(getString(R.string.priority_today));
            } else {
                tvPingprice.setText(getString(R.string.open_first));
            }

        }
    }

    /**
     * Sets the three button captions from the holding count. It must run after isHavePingInfo and
     * isBuyPingInfo have been updated. Contracts whose commodity type is not "01" always get the
     * default buy, sell and open-close captions.
     */
    private void setCloseType(int size) {
        if (contractInfo != null && contractInfo.getCommodityType().equals("01")) {
            //单个持仓平仓
            if (size == 1 && isHavePingInfo == 1) {
                if (isBuyPingInfo) {
                    //买单平仓，则买为加多、卖为锁仓、平为平多仓
                    tvBuytype.setText(getString(R.string.cf_order_jiaduo));
                    tvSaletype.setText(getString(R.string.cf_order_suocang));
                    tvPingtype.setText(getString(R.string.cf_order_pingduocang));
                } else {
                    //卖单平仓，则买为锁仓、卖为加空、平为平空仓
                    tvBuytype.setText(getString(R.string.cf_order_suocang));
                    tvSaletype.setText(getString(R.string.cf_order_jiakong));
                    tvPingtype.setText(getString(R.string.cf_order_pingkongcang));
                }
                //多个持仓平仓
            } else if (size == 2 && isHavePingInfo == 1) {
                //买为加多、卖为加空，平仓按持仓方向区分
                tvBuytype.setText(getString(R.string.cf_order_jiaduo));
                tvSaletype.setText(getString(R.string.cf_order_jiakong));
                if (isBuyPingInfo) {
                    tvPingtype.setText(getString(R.string.cf_order_pingduocang));
                } else {
                    tvPingtype.setText(getString(R.string.cf_order_pingkongcang));
                }

            } else {
                //默认还是开平仓
                tvBuytype.setText(getString(R.string.orderpage_maijin));
                tvSaletype.setText(getString(R.string.orderpage_maichu));
                tvPingtype.setText(getString(R.string.orderpage_kaiping_close));
            }
        } else {
            //默认还是开平仓
            tvBuytype.setText(getString(R.string.orderpage_maijin));
            tvSaletype.setText(getString(R.string.orderpage_maichu));
            tvPingtype.setText(getString(R.string.orderpage_kaiping_close));
        }
    }


    private void setViewsColor() {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(TradePageRefreshEvent event) {
        // Other screens turn pull-to-refresh on or off through this event.
        smartrefreshlayout.setEnableRefresh(event.isCanRefresh);
    }

    /**
     * function:下单确认窗口展示状态变化
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventBusMainThread(EventBusUtil.CheckOrderWindowsShow data) {
        // Only window events of type 2 apply to this screen; others are ignored.
        if (data.getType() == 2) {
            afterCheckOrderWindowShow(data.getisWindowsShow());
        }
    }

    /**
     * function:输入框监听下单事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventBusMainThread2(EventBusUtil.OrderMsgUpdate data) {
        // Keypad results of info type 2 fill this screen. Click type 0 is a price and click type 2
        // is a count.
        if (data.getInfoType() == 2) {
            if (data.getClickType() == 0) {
                etPrice.setText(data.getUpdatedData());
                if (data.getUpdatedData().equals(getString(R.string.orderpage_duipanjia2))) {
                    orderType = 0;
                } else if (data.getUpdatedData().equals(getString(R.string.orderpage_paiduijia2))) {
                    orderType = 1;
                } else if (data.getUpdatedData().equals(getString(R.string.orderpage_zuixinjia2))) {
                    orderType = 2;
                } else {
                    // Any text that is not one of the three mode labels, including a typed number,
                    // puts the screen in typed-price mode (3).
                    orderType = 3;
                }
                setSaleBuyPriceByOrderType(orderType, tvBuyprice, tvSaleprice, tvPingprice);
            } else if (data.getClickType() == 2) {
                etCount.setText(data.getUpdatedData());
            }
        }
    }

    /**
     * function:收到窗口消息后，监听交易窗口展示状态
     *
     * @param isWindowsShow 是否展示交易窗口
     **/
    private void afterCheckOrderWindowShow(boolean isWindowsShow) {
        // While the order confirm window is shown, the tabs, clear buttons and order buttons stop
        // taking clicks, so no second order or contract change starts; they are re-enabled when it
        // closes.
        if (isWindowsShow) {
            ivClearCount.setClickable(false);
            ivClearEntrusprice.setClickable(false);
            tvHold.setClickable(false);
            tvGuadan.setClickable(false);
            tvEntrust.setClickable(false);
            tvDeal.setClickable(false);
            tvFund.setClickable(false);
            llBuy.setClickable(false);
            llSale.setClickable(false);
            llPingcang.setClickable(false);
        } else {
            ivClearCount.setClickable(true);
            ivClearEntrusprice.setClickable(true);
            tvHold.setClickable(true);
            tvGuadan.setClickable(true);
            tvEntrust.setClickable(true);
            tvDeal.setClickable(true);
            tvFund.setClickable(true);
            llBuy.setClickable(true);
            llSale.setClickable(true);
            llPingcang.setClickable(true);
        }
    }

    /***** 交易错误提示显示事件回调 **/
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventBusUtil.IsTradeShowError e) {
        // Only errors tagged "CF" apply; the error banner is shown or hidden to match.
        if (e.getTradeType().equals("CF")) {
            if (flAlertTradeError == null) {
                return;
            }
            if (e.isShowError()) {
                flAlertTradeError.setVisibility(View.VISIBLE);
            } else {
                flAlertTradeError.setVisibility(View.GONE);
            }
        }
    }
}
