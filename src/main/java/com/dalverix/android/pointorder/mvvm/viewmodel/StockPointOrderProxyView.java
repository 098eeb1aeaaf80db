/*
 * Drives the stock version of the point-order screen: a ladder of price rows around the current
 * price, where tapping a row's buy or sell area sends an order check and tapping a row's guadan
 * area sends a cancel check, all through StockTraderOrder. The selected contract lives in
 * contractInfo, and nearly every change of contract funnels into afterGetContractInfo. That method
 * re-subscribes market data, restarts the ViewModel fetch, refreshes the price type, plate and
 * margin views and the order totals, and rebuilds the ladder last. Trader feed notifications reach
 * update(), which only turns them into pointOrderHandler messages. LiveData from
 * StockPointOrderViewModel supplies search results and market updates to the same handler.
 * initDataSource must run before anything that touches chiCangList, selectInfoGuadanList,
 * traderOrder or pointOrderModel, because it creates them.
 */
package com.dalverix.android.pointorder.mvvm.viewmodel;

import android.content.Intent;
import android.text.InputType;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.dalverix.android.common.activity.WebViewActivity;
import com.dalverix.android.common.base.AccessConfig;
import com.dalverix.android.common.base.Global;
import com.dalverix.android.common.business.encrypt.DesEncrypt;
import com.dalverix.android.common.business.market.MarketUtils;
import com.dalverix.android.common.business.sortutils.PointOrderSortByPrice;
import com.dalverix.android.common.business.trade.TradeUtil;
import com.dalverix.android.common.businessmodel.beans.ContractInfo;
import com.dalverix.android.common.businessmodel.beans.ExcComUpperTick;
import com.dalverix.android.common.businessmodel.beans.MarketContract;
import com.dalverix.android.common.businessmodel.beans.PointDataBean;
import com.dalverix.android.common.businessmodel.db.NotificationBean;
import com.dalverix.android.common.businessmodel.db.UpperTickBean;
import com.dalverix.android.common.db.beandao.MainContractDao;
import com.dalverix.android.common.db.beandao.NotificationDao;
import com.dalverix.android.common.db.beandao.StockDao;
import com.dalverix.android.common.db.beandao.StockOptionContractDao;
import com.dalverix.android.common.db.beandao.SysDictDao;
import com.dalverix.android.common.db.beandao.TurbineDao;
import com.dalverix.android.common.db.beandao.UpperTickDao;
import com.dalverix.android.common.db.manager.AccessDbManager;
import com.dalverix.android.common.event.EventBusUtil;
import com.dalverix.android.common.socketserver.market.stock.interstock.StockMarketDataFeed;
import com.dalverix.android.common.socketserver.market.stock.interstock.StockMarketDataFeedFactory;
import com.dalverix.android.common.socketserver.trader.StockTraderOrder;
import com.dalverix.android.common.socketserver.trader.stock.interstock.StockTraderDataFeed;
import com.dalverix.android.common.socketserver.trader.stock.interstock.StockTraderDataFeedFactory;
import com.dalverix.android.common.tag.TraderTag;
import com.dalverix.android.common.utils.ArithDecimal;
import com.dalverix.android.common.utils.CommonUtils;
import com.dalverix.android.common.utils.DataCastUtil;
import com.dalverix.android.common.utils.DensityUtil;
import com.dalverix.android.common.utils.LogUtils;
import com.dalverix.android.common.utils.PermissionUtils;
import com.dalverix.android.common.utils.SharePrefUtil;
import com.dalverix.android.common.utils.StringUtils;
import com.dalverix.android.common.utils.ToastUtil;
import com.dalverix.android.common.utils.UpperTickUtil;
import com.dalverix.android.common.utils.languageUtil.ConstantLanguages;
import com.dalverix.android.common.view.dialog.AccessDialog;
import com.dalverix.android.common.view.popup.AccessPopupWindow;
import com.dalverix.android.pointorder.R;
import com.dalverix.android.pointorder.mvvm.model.PointOrderModel;
import com.dalverix.android.pointorder.mvvm.view.fragment.PointOrderFragment2;
import com.alibaba.android.arouter.launcher.ARouter;
import com.drateren.arouter.RouterKt;
import com.drateren.beans.AccountResponseInfo;
import com.drateren.beans.Constants;
import com.drateren.beans.HoldResponseInfoStock;
import com.drateren.beans.OrderResponseInfo;
import com.drateren.beans.OrderStatusInfo;
import com.drateren.beans.UnifiedResponseInfoHold;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

import org.greenrobot.eventbus.EventBus;

/**
 * Stock subclass of BasePointOrderProxyView, typed on UnifiedResponseInfoHold for hold entries; it
 * implements java.util.Observer so the trader feed and its floating-profit object can call
 * update() directly.
 */
public class StockPointOrderProxyView extends BasePointOrderProxyView<UnifiedResponseInfoHold> implements Observer {

    /**
     * Taken from StockMarketDataFeedFactory in initDataSource; afterGetContractInfo asks it to
     * request quotes for whatever is in Global.reqMarketMyScollList.
     */
    private StockMarketDataFeed marketDataFeed;
    /**
     * Created once and then reused; source of the guadan and chiCang lists, and its connection
     * state gates every order, close and market-price action below. This object is registered on
     * it and on its floating-profit object, and removed again in destroyView.
     */
    private StockTraderDataFeed traderDataFeed;
    /**
     * Performs every order, cancel and close check; created in initDataSource, so stopView and the
     * click handlers expect it to be non-null.
     */
    private StockTraderOrder traderOrder;
    /**
     * Tick bands for the contract's upper tick code; cached in Global.excListMap by
     * getExcComUpperTick and re-read from UpperTickDao just before each non-option order check.
     */
    private List<ExcComUpperTick> excList;
    /**
     * Tick settings picked from excList for mi; initPointListData takes the starting dotNum and
     * tick from it for non-option contracts.
     */
    private ExcComUpperTick excComUpperTick;
    /**
     * Quantity step: 100 when there is no contract, 1 for options, otherwise looked up per
     * contract by getExcComUpperTick; copied into mUnit for the keypad and passed to every order
     * check.
     */
    private int gLotSize = 100;//默认单位
    /**
     * Passed unchanged to every order check; initPriceType sets it to 4 when isStockOption() is
     * true.
     */
    private int orderType = 0;
    /**
     * Position of the chosen entry in the HK price type popup; createSelectItem uses it to mark
     * the current item, and initPriceType resets it to 0.
     */
    private int currentAccountIndex;
    private long systemCurrTime;
    //美股盘前盘后相关
    private View layoutPlate;
    /**
     * Checked state is kept in shared preferences under "stock_us_panqianhou" and only counts,
     * through isBeforePlate, while layoutPlate is visible.
     */
    private CheckBox cbPlate;
    private TextView tvPlate;
    /**
     * Read from StockDao in afterGetContractInfo; while false, checkSaleEmpty leaves maiKongMode
     * at 0.
     */
    private boolean isCanSell;//代沽相关
    /**
     * Net-position direction set by checkSaleEmpty: 1 when bought volume exceeds sold, -1 when
     * sold exceeds bought, 0 otherwise or when no matching hold is found; passed into every order
     * check.
     */
    private int maiKongMode;
    /**
     * Set by setContractInfo when an "LX" contract number ending in "0000" is resolved to a real
     * contract. afterClickSelectInfo posts mainContractInfo once instead of the resolved contract
     * and then clears isMainContract.
     */
    private ContractInfo mainContractInfo;
    private boolean isMainContract;

    // viewModel
    private StockPointOrderViewModel viewModel;
    /**
     * True when the last ladder build had no mi, no contract or no quote permission; refreshList
     * then rebuilds the whole ladder instead of updating the existing rows.
     */
    private boolean isInitFailed;
    /**
     * Owner of the ViewModel scope and lifecycle owner for both LiveData observers, and source of
     * the Activity handed to the base class.
     */
    private PointOrderFragment2 orderFragment2;


    public StockPointOrderProxyView(PointOrderFragment2 orderFragment2) {
        super(orderFragment2.getActivity());
        this.orderFragment2 = orderFragment2;

        // Scoped to the fragment, so ViewModelProvider returns the same StockPointOrderViewModel
        // instance for as long as that fragment's ViewModel store lives.
        viewModel = new ViewModelProvider(orderFragment2).get(StockPointOrderViewModel.class);
    }

    @Override
    public void initView(View windowView) {
        // The plate and margin views are looked up before the base setup so that refreshPlate and
        // refreshMargin below find them non-null.
        bindStockExtraView(windowView);
        super.initView(windowView);
        refreshPlate();
        refreshMargin();
    }

    @Override
    protected void observe() {
        // Both observers are tied to orderFragment2's lifecycle, so they stop delivering once that
        // owner is destroyed.
        if (viewModel == null) return;
        //搜索内容监听
        viewModel.getSearchResultLivedata().observe(orderFragment2, contractInfos -> {
            if (contractInfos != null) {
                // Results are appended to searchPopList rather than replacing it.
                searchPopList.addAll(contractInfos);
            }
            //修改popWindow大小时候，需要重新show才能生效
            if (searchPopup != null) {
                // Popup height is 40dp per row up to 5 rows and a fixed 200dp beyond that: 3
                // results give 120dp and 8 give 200dp. A showing popup has to be updated in place
                // for the new size to apply, while a hidden one only needs setHeight before it is
                // shown.
                if (searchPopList.size() == 0 && searchPopup.isShowing()) {
                    searchPopup.dismiss();
                }
                if (searchPopup.isShowing()) {
                    searchPopup.update(searchPopup.getPopWidth(), DensityUtil.dip2px(getActivity(),
                            searchPopList.size() > 5 ? 200 : searchPopList.size() * 40));
                } else {
                    searchPopup.setHeight(DensityUtil.dip2px(getActivity(), searchPopList.size() > 5 ? 200 : searchPopList.size() * 40));
                }
                if (!searchPopup.isShowing()) {
                    searchPopup.showAsDropDown(editRoot);
                }
                if (searchPopup.getPopAdapter() != null) {
                    searchPopup.getPopAdapter().notifyDataSetChanged();
                }
            }
        });

        viewModel.getMarketContractLiveData().observe(orderFragment2, marketContract -> {
            // Each non-null contract update replaces mi and posts message 0; a null value clears
            // mi without posting anything.
            mi = marketContract;
            if (mi != null) {
                pointOrderHandler.sendEmptyMessage(0);
            }
        });
    }

    @Override
    protected void initPriceType() {
        currentAccountIndex = 0;
        if (MarketUtils.isHKStock(contractInfo)) {
            priceType = 7;
            tvPricetype.setText(getActivity().getResources().getString(R.string.orderpage_ordercheck_ordertype_zengqiang2));
        } else {
            priceType = 1;
            tvPricetype.setText(getActivity().getResources().getString(R.string.orderpage_ordercheck_ordertype_xianjia2));
        }
        if (isStockOption()) {
            orderType = 4;
        }
    }

    @Override
    public void afterClickPriceType() {
        if (MarketUtils.isHKStock(contractInfo)) {
            List<String> accountList = new ArrayList<>();
            accountList.add(getActivity().getResources().getString(R.string.orderpage_ordercheck_ordertype_zengqiang2));
            accountList.add(getActivity().getResources().getString(R.string.orderpage_ordercheck_ordertype_jingjia2));
            accountList.add(getActivity().getResources().getString(R.string.orderpage_ordercheck_ordertype_jingjiashijia2));
            AccessPopupWindow popupWindow = new AccessPopupWindow(getActivity());
            for (int j = 0; j < accountList.size(); j++) {
                // Effectively-final copy of the loop index, captured by the selection callback.
                int index = j;
                popupWindow.addData(createSelectItem(tvPricetype, accountList.get(j), j, currentAccountIndex, () -> {
                    currentAccountIndex = index;
                    if (index == 0) {
                        priceType = 7;//增强限价单
                        setShiJiaEnable(false);
                    } else if (index == 1) {
                        priceType = 5;//竞价单
                        setShiJiaEnable(true);
                    } else if (index == 2) {
                        priceType = 6;//竞价市价单
                        setShiJiaEnable(true);
                    }
                    tvPricetype.setText(accountList.get(currentAccountIndex));
                    popupWindow.dismiss();
                }));
            }
            popupWindow.showPopupWindow(tvPricetype);
        }
    }

    /**
     * Keeps the background, text colour and enabled state of both market buttons in step with each
     * other.
     */
    void setShiJiaEnable(boolean enable) {
        tvShijiaBuy.setBackgroundResource(!enable ? R.drawable.bg_order_btn_disable : R.drawable.bg_order_btn_normal);
        tvShijiaBuy.setTextColor(getActivity().getResources().getColor(!enable ? R.color.color_999999_33FFFFFF : R.color.color_3599FF));
        tvShijiaSale.setBackgroundResource(!enable ? R.drawable.bg_order_btn_disable : R.drawable.bg_order_btn_normal);
        tvShijiaSale.setTextColor(getActivity().getResources().getColor(!enable ? R.color.color_999999_33FFFFFF : R.color.color_3599FF));
        tvShijiaBuy.setEnabled(enable);
        tvShijiaSale.setEnabled(enable);
    }

    private void refreshPlate() {
        // Tapping the plate label shows a one-button risk dialog with the text from
        // getPlateMessage; confirming posts RiskWindowShow(false) on the EventBus.
        tvPlate.setOnClickListener(v -> {
            AccessDialog.getInstance().build(getActivity()).title(getActivity().getString(R.string.popup_maikong_text1)).titleBold()
                    .message(getPlateMessage()).singleBtn().setConfirmBtnListener(new AccessDialog.ConfirmBtnListener() {
                        @Override
                        public void onConfirm() {
                            EventBus.getDefault().post(new EventBusUtil.RiskWindowShow(false));
                        }
                    }).show();
        });
        // The plate row and the market buttons depend on contractUS: market buttons start enabled
        // only for ".US" contracts, and for HK stocks only the price type popup can enable them.
        layoutPlate.setVisibility(contractUS() ? View.VISIBLE : View.GONE);
        tvShijiaBuy.setBackgroundResource(!contractUS() ? R.drawable.bg_order_btn_disable : R.drawable.bg_order_btn_normal);
        tvShijiaBuy.setTextColor(getActivity().getResources().getColor(!contractUS() ? R.color.color_999999_33FFFFFF : R.color.color_3599FF));
        tvShijiaSale.setBackgroundResource(!contractUS() ? R.drawable.bg_order_btn_disable : R.drawable.bg_order_btn_normal);
        tvShijiaSale.setTextColor(getActivity().getResources().getColor(!contractUS() ? R.color.color_999999_33FFFFFF : R.color.color_3599FF));
        tvShijiaBuy.setEnabled(contractUS());
        tvShijiaSale.setEnabled(contractUS());
        // The saved checkbox state is restored on every refresh, and each change is written back
        // under the same key, so the choice is shared by all US contracts.
        boolean isBeforePlate = (boolean) SharePrefUtil.get(getActivity(), "stock_us_panqianhou", false);
        cbPlate.setChecked(isBeforePlate);
        cbPlate.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                SharePrefUtil.put(getActivity(), "stock_us_panqianhou", b);
            }
        });
        // Only US contracts recompute maiKongMode here; for other contracts it keeps its last
        // value until refreshHoldState runs.
        if (contractUS()) {
            checkSaleEmpty();
        }
    }

    /**
     * Reloads the holds and returns with mode 0 when there are none, no contract is selected, the
     * contract type is "1", or isCanSell is false. Otherwise the first non-option hold whose
     * FCommodityNo equals the contract number decides the mode: 300 bought and 100 sold gives 200,
     * so the mode is 1.
     */
    private void checkSaleEmpty() {//判断是否要代沽
        maiKongMode = 0;
        loadChicangList();
        if (null == chiCangList || chiCangList.isEmpty() || null == contractInfo
                || contractInfo.getContractType().equals("1")) {
            return;
        }
        if (!isCanSell) {
            return;
        }
        for (int i = 0; i < chiCangList.size(); i++) {
            UnifiedResponseInfoHold holdResponseInfoStock = chiCangList.get(i);
            if (!TradeUtil.isStockOptionInfo(holdResponseInfoStock.contractNo)) {
                // The cast relies on every non-option hold entry being a HoldResponseInfoStock.
                HoldResponseInfoStock tmp = (HoldResponseInfoStock) chiCangList.get(i);
                if (contractInfo.getContractNo().equals(tmp.FCommodityNo)) {
                    int num = Integer.parseInt(tmp.FTotalBuyVol) - Integer.parseInt(tmp.FTotalSellVol);
                    if (num > 0) {
                        maiKongMode = 1;
                    } else if (num < 0) {
                        maiKongMode = -1;
                    } else {
                        maiKongMode = 0;
                    }
                    return;
                }
            }
        }
        maiKongMode = 0;
    }

    /**
     * The margin block shows only when PermissionUtils.isMarginAbleByHK accepts the contract. The
     * sell-usable quantity row appears only when Global.gIsTradeBorrow is "1" and is filled from
     * traderOrder.getSellCanUseNum when traderOrder exists.
     */
    private void refreshMargin() {
        if (contractInfo == null) {
            marginView.setVisibility(TextView.GONE);
            return;
        }
        if (PermissionUtils.isMarginAbleByHK(contractInfo)) {
            marginView.setVisibility(TextView.VISIBLE);
            if (TextUtils.equals("1", Global.gIsTradeBorrow)) {
                tvUseAvailableLabel.setVisibility(View.VISIBLE);
                tvUseAvailable.setVisibility(View.VISIBLE);
                if (traderOrder != null) {
                    tvUseAvailable.setText(String.valueOf(traderOrder.getSellCanUseNum(contractInfo.getContractNo())));
                }
            } else {
                tvUseAvailableLabel.setVisibility(View.GONE);
                tvUseAvailable.setVisibility(View.GONE);
            }
            tvToMargin.setOnClickListener(v -> {
                // The contract-detail route reads Global.gContractInfoList, so it is replaced by a
                // one-item list with this contract at index 0 before launching, with the no-login
                // and margin-list flags attached.
                Global.gContractInfoList.clear();
                Global.gContractInfoList.add(contractInfo);
                Global.gContractInfoIndex = 0;
                ArrayMap<String, Object> arrayMap = new ArrayMap<>();
                arrayMap.put("PARA_NO_LOGIN", true);
                RouterKt.launchActivity(this, "/shell/ContractDetail3Activity", arrayMap, postcard -> {
                    postcard.withBoolean("KEY_FROM_MARINABLE_LIST", true);
                    return null;
                });
            });
            tvToCheck.setOnClickListener(v -> {
                ARouter.getInstance().build("/shell/MarginCenterActivity").navigation();
            });
        } else {
            marginView.setVisibility(TextView.GONE);
        }
    }


    /**
     * Null-safe: false when no contract is selected; otherwise decided only by the ".US" suffix of
     * the contract number.
     */
    private boolean contractUS() {
        return contractInfo != null && contractInfo.getContractNo().endsWith(".US");
    }

    /**
     * Prefers the detail text of the notification from getPanQianRiskWarn("1") and falls back to
     * the bundled risk-warning string when none is stored.
     */
    private String getPlateMessage() {
        NotificationDao notDao = AccessDbManager.create(NotificationDao.class);
        NotificationBean notificationBean = notDao.getPanQianRiskWarn("1");
        if (notificationBean != null) {
            return notificationBean.getMsgDetail();
        }
        return getActivity().getString(R.string.risk_warning_riskwarn);
    }

    private void bindStockExtraView(View windowView) {
        layoutPlate = windowView.findViewById(R.id.fragment_pointorder_plate_room);
        tvPlate = windowView.findViewById(R.id.fragment_pointorder_plate_label);
        cbPlate = windowView.findViewById(R.id.fragment_pointorder_plate_check);
        marginView = windowView.findViewById(R.id.pointorder_select_contractinfo_marginview);
        tvUseAvailable = windowView.findViewById(R.id.pointorder_select_contractinfo_marginview_use_value);
        tvUseAvailableLabel = windowView.findViewById(R.id.pointorder_select_contractinfo_marginview_use_label);
        tvToMargin = windowView.findViewById(R.id.pointorder_select_contractinfo_marginview_tomargin);
        tvToCheck = windowView.findViewById(R.id.pointorder_select_contractinfo_marginview_tocheck);
    }

    @Override
    protected void initHoldList() {
        isHaveInHold = false;
        loadChicangList();
        if (chiCangList != null && chiCangList.size() > 0 && contractInfo != null) {
            for (int j = 0; j < chiCangList.size(); j++) {
                if (StringUtils.combineString(contractInfo.getExchangeNo(), contractInfo.getContractNo())
                        .equals(StringUtils.combineString(chiCangList.get(j).exchangeNo, chiCangList.get(j).contractNo))) {
                    isHaveInHold = true;
                    break;
                }
            }
        }
        afterGetContractInfo();
        getOrderStatusInfoInChiCangList();
    }

    /**
     * 初始化行情listView数据
     */

    public void initPointListData() {
        pointList.clear();
        if (mi != null && contractInfo != null && PermissionUtils.havePermission(contractInfo, false)) {
            // Sets gLotSize, excList and excComUpperTick for the current contract; it may also
            // fill mi from Global.contractMarketMap.
            getExcComUpperTick();
            isInitFailed = false;
            String currPrice = getPrice(mi);
            // Options take their decimal count and tick from ContractInfo, while other stocks take
            // them from excComUpperTick; when excComUpperTick is null the previous dotNum and
            // mLowerTick stay in place.
            if (isStockOption()) {
                dotNum = contractInfo.getFDotNum();
                mLowerTick = contractInfo.getFLowerTick();
            } else {
                if (excComUpperTick != null) {
                    dotNum = excComUpperTick.getFDotNum();
                    mLowerTick = excComUpperTick.getFUpperTick();
                }
            }
            mUnit = gLotSize;
            if (CommonUtils.isCurrPriceEmpty(currPrice) || mLowerTick == 0) {
                for (int i = 0; i < 120; i++) {
                    PointDataBean pointDataBean = new PointDataBean();
                    pointList.add(pointDataBean);
                }
                adapter.notifyDataSetChanged();
                tvTabCurrPrice.setVisibility(View.GONE);
                return;
            }
            PointDataBean pointDataBean = new PointDataBean();
            pointDataBean.setPrice(ArithDecimal.formatDouNum(currPrice, dotNum));
            // A row is marked as the current price only when the start price string equals
            // mi.currPrice exactly.
            pointDataBean.setCurrPrice(currPrice.equals(mi.currPrice));//初始化行情listView数据时，标记当前涨跌价格
            pointOrderModel.checkPrice(pointDataBean, mi, dotNum);
            pointOrderModel.checkGuadan(pointDataBean, selectInfoGuadanList);
            pointList.add(pointDataBean);
            // 向下依次递减60档
            double downPrice = DataCastUtil.stringToDouble(currPrice);
            for (int i = 1; i <= 60; i++) {
                PointDataBean dataBean = new PointDataBean();
                if (isStockOption()) {
                    // For options TradeUtil.getUpperTick gives the tick; direction 0 is used when
                    // stepping down and 1 when stepping up.
                    downPrice = ArithDecimal.sub(downPrice, TradeUtil.getUpperTick(contractInfo, downPrice, 0));
                } else {
                    UpperTickBean upperTickBean = getUptick(downPrice, false);
                    if (upperTickBean != null) {
                        downPrice = ArithDecimal.sub(downPrice, upperTickBean.getUpperTick());
                        dotNum = upperTickBean.getDotNum();
                    }
                }
                dataBean.setPrice(ArithDecimal.formatDouNum(String.valueOf(downPrice), dotNum));
                pointOrderModel.checkPrice(dataBean, mi, dotNum);
                pointOrderModel.checkGuadan(dataBean, selectInfoGuadanList);
                pointList.add(dataBean);
            }
            // 向上依次递增60档
            double upPrice = DataCastUtil.stringToDouble(currPrice);
            for (int i = 1; i <= 60; i++) {
                PointDataBean dataBean = new PointDataBean();
                if (isStockOption()) {
                    upPrice = ArithDecimal.add(upPrice, TradeUtil.getUpperTick(contractInfo, upPrice, 1));
                } else {
                    UpperTickBean upperTickBean = getUptick(upPrice, true);
                    if (upperTickBean != null) {
                        upPrice = ArithDecimal.add(upPrice, upperTickBean.getUpperTick());
                        dotNum = upperTickBean.getDotNum();
                    }
                }
                dataBean.setPrice(ArithDecimal.formatDouNum(String.valueOf(upPrice), dotNum));
                pointOrderModel.checkPrice(dataBean, mi, dotNum);
                pointOrderModel.checkGuadan(dataBean, selectInfoGuadanList);
                pointList.add(dataBean);
            }
            // Rows were added as start, lower, then higher prices, so this sort with
            // PointOrderSortByPrice sets the order the adapter shows.
            Collections.sort(pointList, new PointOrderSortByPrice());
            adapter.notifyDataSetChanged();
            priceMoveToCenterScreen();
        } else {
            isInitFailed = true;
            for (int i = 0; i < 120; i++) {
                PointDataBean pointDataBean = new PointDataBean();
                pointList.add(pointDataBean);
            }
            adapter.notifyDataSetChanged();
            tvTabCurrPrice.setVisibility(View.GONE);
        }
    }

    /**
     * @return 是否是期权
     */
    public boolean isStockOption() {
        if (null == contractInfo) return false;
        boolean isOption = false;
        if (null == orderStatusInfo) {
            isOption = TradeUtil.isStockOptionInfo(contractInfo.getContractNo());
        } else {
            isOption = orderStatusInfo.infoType.equals("1")
                    && TradeUtil.isStockOptionInfo(orderStatusInfo.contractNo);
        }
        return isOption;
    }

    @Override
    protected void initEtSaleNum() {
        // TYPE_NULL keeps the system keyboard away, and the listener always returns true so every
        // touch is consumed. On ACTION_DOWN, unless the check window is open, it clears the field
        // and opens the custom keypad with mUnit as the step, highlighting the sale box.
        etSalenum.setInputType(InputType.TYPE_NULL);
        etSalenum.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                if (isCheckWindowShow) return true;
                if (null != keyContentPopupWindow) {
                    resetSearchPop();
                    etSalenum.setText(null);
                    keyContentPopupWindow.setStockKeyProperty(contractInfo, 1, mUnit, null, 0,
                            Double.valueOf(0), getActivity().getString(R.string.orderpage_entrustcount), etSalenum, null, null,
                            false);
                    buyNumLayout.setBackgroundResource(R.drawable.bg_pointorder_et_normal);
                    saleNumLayout.setBackgroundResource(R.drawable.bg_pointorder_et_selected);
                    v.performClick();
                }
            }
            return true;
        });
    }

    @Override
    protected void initEtBuynum() {
        // Same keypad flow as the sale field, but bound to etBuynum and highlighting the buy box.
        etBuynum.setInputType(InputType.TYPE_NULL);
        etBuynum.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                if (isCheckWindowShow) return true;
                if (null != keyContentPopupWindow) {
                    resetSearchPop();
                    etBuynum.setText(null);
                    keyContentPopupWindow.setStockKeyProperty(contractInfo, 1, mUnit, null, 0,
                            Double.valueOf(0), getActivity().getString(R.string.orderpage_entrustcount), etBuynum, null, null,
                            false);
                    buyNumLayout.setBackgroundResource(R.drawable.bg_pointorder_et_selected);
                    saleNumLayout.setBackgroundResource(R.drawable.bg_pointorder_et_normal);
                    v.performClick();
                }
            }
            return true;
        });
    }

    @Override
    public void afterSearchEditInput(String charSequence) {
        super.afterSearchEditInput(charSequence);
        if (viewModel == null) return;
        // Results come back asynchronously through getSearchResultLivedata, which observe() feeds
        // into the popup.
        viewModel.search(charSequence);
    }

    @Override
    protected void initDataSource() {
        if (null == traderDataFeed) {
            traderDataFeed = StockTraderDataFeedFactory.getInstances(getActivity());
        }
        traderDataFeed.addObserver(this);
        traderDataFeed.getFloatingProfit().addObserver(this);
        marketDataFeed = StockMarketDataFeedFactory.getInstances();
        selectInfoGuadanList = new ArrayList<>();
        selectCancelInfoList = new ArrayList<>();
        searchPopList = new ArrayList<>();
        traderOrder = new StockTraderOrder(getActivity());
        chiCangList = new ArrayList<>();
        pointOrderModel = new PointOrderModel();
        contractInfo = Global.gContractInfoForOrder_stock;
    }

    @Override
    public void afterOnBuyGuadanClick(PointDataBean pointDataBean) {
        String pointPrice = pointDataBean
                .getPrice();// 此屏上指点价格
        selectCancelInfoList.clear();
        for (int i = 0; i < selectInfoGuadanList.size(); i++) {
            OrderResponseInfo guadanInfo = selectInfoGuadanList
                    .get(i);
            if (!CommonUtils.isCurrPriceEmpty(pointPrice)
                    && guadanInfo.buySale.equals("1")) {
                if (guadanInfo.priceType.equals("3") || guadanInfo.priceType.equals("4")) {// 条件单
                    if (DataCastUtil.stringToDouble(pointPrice) == DataCastUtil.stringToDouble(guadanInfo.triggerPrice)) {// guadanInfo.triggerPrice
                        // 触发价格
                        selectCancelInfoList.add(guadanInfo);
                    }
                } else {
                    if (DataCastUtil.stringToDouble(pointPrice) == DataCastUtil.stringToDouble(guadanInfo.orderPrice)) {// guadanInfo.orderPrice
                        // 委托价格
                        selectCancelInfoList.add(guadanInfo);
                    }
                }
            }
        }
        traderOrder.cancelOrderingCheck(selectCancelInfoList);
    }

    /* 点击点差列表中的 区域 */
    @Override
    public void afterOnBuyNumClick(PointDataBean pointDataBean) {
        afterOnBuyNumClickStock(pointDataBean);
    }

    /**
     * The checks run in order: connection, contract, strict-exchange permission, row price, buy
     * quantity, then priceType 6, which is rejected for taps on a price row. Any failure shows a
     * toast or returns before Global.gPankouOrDianjiaOrder is set.
     */
    private void afterOnBuyNumClickStock(PointDataBean pointDataBean) {
        if (traderDataFeed != null && traderDataFeed.isConnrcted()) {// 验证是否有连接
            if (contractInfo == null) {
                ToastUtil.showShort(getActivity().getString(R.string.orderpage_no_contractinfo2));
                return;
            }
            if (PermissionUtils.isStrictPermission(contractInfo.getExchangeNo())
                    && !PermissionUtils.havePermission(contractInfo)) {
                return;
            }
            String pointPrice = pointDataBean
                    .getPrice();// 此屏上指点价格
            String etnum = etBuynum.getText()
                    .toString();
            if (CommonUtils.isCurrPriceEmpty(pointPrice)) {
                ToastUtil.showShort(getActivity().getString(R.string.orderpage_no_marketprice));
                return;
            } else if (CommonUtils.isCurrPriceEmpty(etnum)) {
                ToastUtil.showShort(getActivity().getString(R.string.orderpage_entrustnum_null));
                return;
            }
            isInShijiaOrder = false;
            if (priceType == 6) {
                ToastUtil.showShort(getActivity().getString(R.string.jingjiashijia_only_support_click_market_buy_sale));
                return;
            }
            Global.gPankouOrDianjiaOrder = true;
            // Option orders go through traderOrderingCheck2; other stocks re-read excList from
            // UpperTickDao first so the check sees the current tick bands.
            if (isStockOption()) {
                traderOrder.traderOrderingCheck2("1", contractInfo,
                        etnum, gLotSize, pointPrice,
                        orderType, priceType, excList, mi, maiKongMode, isBeforePlate(), Global.gNeedOrderComfirm,
                        "1");
            } else {
                excList = AccessDbManager.create(UpperTickDao.class)
                        .getExcListByupperTickCode(contractInfo.getUpperTickCode());
                traderOrder.traderOrderingCheck(false, 0,
                        "1",
                        contractInfo, etnum, gLotSize, pointPrice,
                        orderType, priceType, excList, mi, maiKongMode, isBeforePlate(), Global.gNeedOrderComfirm);
            }
            // Set after any order check has been sent, whatever its outcome, so later handlers
            // know the last row action was a buy.
            isClickBuy = true;
        } else {
            ToastUtil.showShort(getActivity().getString(R.string.orderpage_tradorder_tradebreak));
        }
    }

    @Override
    public void afteronSaleNumClick(PointDataBean pointDataBean) {
        afteronSaleNumClickStock(pointDataBean);
    }

    /**
     * Same validation chain as the buy path, using the sale quantity. Options are detected from
     * the contract number alone, and non-option sells may go down the HK securities-borrowing
     * path.
     */
    private void afteronSaleNumClickStock(PointDataBean pointDataBean) {
        if (traderDataFeed != null && traderDataFeed.isConnrcted()) {// 验证是否有连接
            if (contractInfo == null) {
                ToastUtil.showShort(getActivity().getString(R.string.orderpage_no_contractinfo2));
                return;
            }
            if (PermissionUtils.isStrictPermission(contractInfo.getExchangeNo())
                    && !PermissionUtils.havePermission(contractInfo)) {
                return;
            }
            String pointPrice = pointDataBean
                    .getPrice();// 此屏上指点价格
            String etnum = etSalenum.getText()
                    .toString();
            if (CommonUtils.isCurrPriceEmpty(pointPrice)) {
                ToastUtil.showShort(getActivity().getString(R.string.orderpage_no_marketprice));
                return;
            } else if (CommonUtils.isCurrPriceEmpty(etnum)) {
                ToastUtil.showShort(getActivity().getString(R.string.orderpage_entrustnum_null));
                return;
            }
            isInShijiaOrder = false;
            if (priceType == 6) {
                ToastUtil.showShort(getActivity().getString(R.string.jingjiashijia_only_support_click_market_buy_sale));
                return;
            }
            Global.gPankouOrDianjiaOrder = true;
            if (TradeUtil.isStockOptionInfo(contractInfo.getContractNo())) {
                traderOrder.traderOrderingCheck2("2", contractInfo,
                        etnum, gLotSize, pointPrice,
                        orderType, priceType, excList, mi, maiKongMode, isBeforePlate(), Global.gNeedOrderComfirm,
                        "1");
            } else {
                excList = AccessDbManager.create(UpperTickDao.class)
                        .getExcListByupperTickCode(contractInfo.getUpperTickCode());
                // Borrowing is used only when the contract is HK margin-able, checkBorrowMaiKong
                // allows it and AccessConfig.securitiesLoan is on. Global.gIsTradeBorrow then
                // chooses the path: "1" sends a borrow order check, "2" shows an in-progress
                // toast, and anything else shows a dialog.
                if (PermissionUtils.isMarginAbleByHK(contractInfo) && checkBorrowMaiKong()
                        && AccessConfig.securitiesLoan) {
                    if (TextUtils.equals("1", Global.gIsTradeBorrow)) {//免密开通成功
                        traderOrder.borrowTraderOrderingCheck(false, 0,
                                "2",
                                contractInfo, etnum, gLotSize, pointPrice,
                                orderType, priceType, excList, mi, maiKongMode, isBeforePlate(), Global.gNeedOrderComfirm,
                                true, "", "", "", "1", "pointorder");
                    } else if (TextUtils.equals("2", Global.gIsTradeBorrow)) {
                        ToastUtil.showShort(getActivity().getString(R.string.app_trade_check_margin_in_borrowing));
                    } else {
                        if (getActivity() != null) {
                            // The dialog is built only while an Activity is attached; confirming
                            // opens WebViewActivity at the address stored under
                            // "short_permission_addr", and cancelling does nothing.
                            AccessDialog.getInstance().build(getActivity()).title(getActivity().getString(R.string.option_reminder))
                                    .message(getActivity().getString(R.string.app_trade_check_margin_in_no_borrow))
                                    .setConfirmBtnListener(new AccessDialog.ConfirmBtnListener() {
                                        @Override
                                        public void onConfirm() {
                                            // 跳转到免密借入界面
                                            String addr = AccessDbManager.create(SysDictDao.class).getIpByTypeAndValue("short_permission_addr", "COMMON");
                                            Intent intent = new Intent(getActivity(), WebViewActivity.class);
                                            intent.putExtra("url", addr + "?sClientNo=" + Global.stockUserAccount + "&sPassword=" + DesEncrypt.encrypt(Global.stockUserPassWd));
                                            getActivity().startActivity(intent);
                                        }
                                    }).setCancelBtnListener(new AccessDialog.CancelBtnListener() {
                                        @Override
                                        public void onCancel() {

                                        }
                                    }).show();
                        }
                    }
                } else {
                    traderOrder.traderOrderingCheck(false, 0,
                            "2",
                            contractInfo, etnum, gLotSize, pointPrice,
                            orderType, priceType, excList, mi, maiKongMode, isBeforePlate(), Global.gNeedOrderComfirm);
                }
            }
            // Cleared after any sell attempt past the validation chain, including the borrowing
            // toast and dialog paths.
            isClickBuy = false;
        } else {
            ToastUtil.showShort(getActivity().getString(R.string.orderpage_tradorder_tradebreak));
        }
    }

    /**
     * Returns false for any exchange other than "HKEX", after trimming. It returns true when there
     * are no holds, the contract type is "1", the contract is not margin-able, or no non-option
     * hold has the contract number. Otherwise it is true only when the net volume is zero or
     * short: 200 bought and 200 sold gives true, while 500 bought and 100 sold gives false and the
     * sell goes through the normal check.
     */
    private boolean checkBorrowMaiKong() {
        loadChicangList();
        if (null == contractInfo || !"HKEX".equals(contractInfo.getExchangeNo().trim())) {
            return false;
        }
        if (null == chiCangList || chiCangList.isEmpty() || contractInfo.getContractType().equals("1") || !contractInfo.isMarginAble()) {
            return true;
        }
        for (int i = 0; i < chiCangList.size(); i++) {
            UnifiedResponseInfoHold resultInfo = chiCangList.get(i);
            if (!TradeUtil.isStockOptionInfo(resultInfo.contractNo)) {
                HoldResponseInfoStock tmp = (HoldResponseInfoStock) resultInfo;
                if (contractInfo.getContractNo().equals(tmp.FCommodityNo)) {
                    int num = Integer.parseInt(tmp.FTotalBuyVol) - Integer.parseInt(tmp.FTotalSellVol);
                    return num <= 0;
                }
            }
        }
        return true;
    }

    @Override
    public void afteronSaleGuadanClick(PointDataBean pointDataBean) {
        String pointPrice = pointDataBean
                .getPrice();// 此屏上指点价格
        selectCancelInfoList.clear();
        for (int i = 0; i < selectInfoGuadanList.size(); i++) {
            OrderResponseInfo guadanInfo = selectInfoGuadanList
                    .get(i);
            if (!CommonUtils.isCurrPriceEmpty(pointPrice)
                    && guadanInfo.buySale.equals("2")) {
                if (guadanInfo.priceType.equals("3") || guadanInfo.priceType.equals("4")) {// 条件单
                    if (DataCastUtil.stringToDouble(pointPrice) == DataCastUtil.stringToDouble(guadanInfo.triggerPrice)) {// guadanInfo.triggerPrice
                        // 触发价格
                        selectCancelInfoList.add(guadanInfo);
                    }
                } else {
                    if (DataCastUtil.stringToDouble(pointPrice) == DataCastUtil.stringToDouble(guadanInfo.orderPrice)) {// guadanInfo.orderPrice
                        // 委托价格
                        selectCancelInfoList.add(guadanInfo);
                    }
                }
            }
        }
        traderOrder.cancelOrderingCheck(selectCancelInfoList);
    }

    /**
     * Rebuilt from scratch each time, so an empty or missing guadanList leaves the selection
     * empty; entries are kept only when their exchangeCode plus code equals the contract's key,
     * and null entries are skipped.
     */
    private void getSelectInfoGuodanList() {
        // 获取当前合约下的挂单集合
        selectInfoGuadanList.clear();
        if (guadanList == null || guadanList.size() == 0) {
            return;
        }
        for (int j = 0; j < guadanList.size(); j++) {
            OrderResponseInfo guadan = guadanList.get(j);
            if (contractInfo != null
                    && guadan != null
                    && StringUtils.combineString(contractInfo.getExchangeNo(),
                    contractInfo.getContractNo()).equals(
                    StringUtils.combineString(guadan.exchangeCode, guadan.code))) {
                selectInfoGuadanList.add(guadan);
            }
        }
    }

    /**
     * Does nothing without a trader feed, so the previous selection stays as it was.
     */
    private void loadGuadanList() {
        if (null == traderDataFeed) return;
        guadanList = traderDataFeed.getGuadanInfoList();
        getSelectInfoGuodanList();
    }

    @Override
    public void loadChicangList() {
        try {
            chiCangList.clear();
            if (null == traderDataFeed) return;
            if (traderDataFeed.getFloatingProfit() == null) {
                return;
            }
            chiCangList.addAll(traderDataFeed.getFloatingProfit().getChicangList2());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 底部显示信息
     */
    @Override
    public void setBottomUpdate() {
        if (llSelectinfoShowhold == null) return;
        if (orderStatusInfo != null && contractInfo != null) {
            if (TradeUtil.isStockOptionInfo(orderStatusInfo.contractNo)) {
                llSelectinfoShowhold.setVisibility(View.VISIBLE);
                llSelectinfoPlacehold.setVisibility(View.GONE);
                OrderStatusInfo orderStatusInfo2 = orderStatusInfo instanceof OrderStatusInfo
                        ? (OrderStatusInfo) orderStatusInfo : null;
                tvSelectinfoProfit.setText(ArithDecimal.formatDouNum(orderStatusInfo2.floatProfit,
                        2));
                CommonUtils.dataFormatPattern(
                        Global.tickLengthhashMap.get(orderStatusInfo.exchangeNo + orderStatusInfo.contractNo) != null
                                ? Global.tickLengthhashMap.get(orderStatusInfo.exchangeNo + orderStatusInfo.contractNo) : -1, 1);
                // The held side chooses which open price and quantity are shown; the side colour
                // comes from MarketUtils.getColorByPrice with +1 for buy and -1 for sale.
                if (Constants.TRADE_BUYSALE_BUY.equals(orderStatusInfo2.buySale)) {
                    tvSelectinfoPrice.setText(ArithDecimal.formatDouNum(orderStatusInfo2.buyHoldOpenPrice, 2));
                    tvSelectinfoNum.setText(orderStatusInfo2.buyHoldNumber);
                    tvSelectinfoBuysale.setText(R.string.orderpage_buy);
                    tvSelectinfoBuysale.setTextColor(MarketUtils.getColorByPrice(getActivity(), 1));
                } else if (Constants.TRADE_BUYSALE_SALE.equals(orderStatusInfo2.buySale)) {
                    tvSelectinfoPrice.setText(ArithDecimal.formatDouNum(orderStatusInfo2.saleHoldOpenPrice, 2));
                    tvSelectinfoNum.setText(orderStatusInfo2.saleHoldNumber);
                    tvSelectinfoBuysale.setText(R.string.orderpage_sale);
                    tvSelectinfoBuysale.setTextColor(MarketUtils.getColorByPrice(getActivity(), -1));
                }
                tvSelectinfoProfit.setTextColor(
                        MarketUtils.getColorByPrice(getActivity(), orderStatusInfo2.floatProfit));

            } else {
                HoldResponseInfoStock chiCangHK = (HoldResponseInfoStock)
                        orderStatusInfo;
                llSelectinfoShowhold.setVisibility(View.VISIBLE);
                llSelectinfoPlacehold.setVisibility(View.GONE);
                tvSelectinfoProfit.setText(ArithDecimal.formatDouNum(chiCangHK.floatProfit,
                        2));
                CommonUtils.dataFormatPattern(
                        Global.tickLengthhashMap.get(chiCangHK.exchangeNo + chiCangHK.contractNo) != null
                                ? Global.tickLengthhashMap.get(chiCangHK.exchangeNo + chiCangHK.contractNo) : -1,
                        1);
                // Net quantity is total bought minus total sold, so 300 bought and 100 sold shows
                // 200; DataCastUtil is used for the conversion.
                int totalHold = DataCastUtil.stringToInt(chiCangHK.FTotalBuyVol)
                        - DataCastUtil.stringToInt(chiCangHK.FTotalSellVol);
                // The direction label follows FDirect ("1" buy, "2" sale), and both sides show
                // FHoldPrice to 2 decimals.
                if (TextUtils.equals("1", chiCangHK.FDirect)) {// 买
                    tvSelectinfoPrice.setText(ArithDecimal.formatDouNum(chiCangHK.FHoldPrice, 2));
                    tvSelectinfoBuysale.setText(R.string.orderpage_buy);
                    tvSelectinfoBuysale.setTextColor(MarketUtils.getColorByPrice(getActivity(), 1));
                } else if (TextUtils.equals("2", chiCangHK.FDirect)) {// 卖
                    tvSelectinfoPrice.setText(ArithDecimal.formatDouNum(chiCangHK.FHoldPrice, 2));
                    tvSelectinfoBuysale.setText(R.string.orderpage_sale);
                    tvSelectinfoBuysale.setTextColor(MarketUtils.getColorByPrice(getActivity(), -1));
                }
                tvSelectinfoNum.setText(String.valueOf(totalHold));
                // When the net quantity is zero, the profit text and colour come from FFlatProfit
                // instead of floatProfit.
                if (totalHold == 0) {
                    tvSelectinfoProfit.setText(ArithDecimal.formatDouNum(chiCangHK.FFlatProfit, 2));
                    tvSelectinfoProfit.setTextColor(MarketUtils.getColorByPrice(getActivity(), DataCastUtil.stringToDouble(chiCangHK.FFlatProfit)));
                } else {
                    tvSelectinfoProfit.setText(ArithDecimal.formatDouNum(chiCangHK.floatProfit, 2));
                    tvSelectinfoProfit.setTextColor(MarketUtils.getColorByPrice(getActivity(), chiCangHK.floatProfit));
                }
            }
        } else {// 无持仓 无此选择合约
            if (isHaveInHold) {
                llSelectinfoShowhold.setVisibility(View.VISIBLE);
                llSelectinfoPlacehold.setVisibility(View.GONE);
                tvSelectinfoBuysale.setText("--");
                tvSelectinfoNum.setText("--");
                tvSelectinfoPrice.setText("--");
                tvSelectinfoProfit.setText("--");
                tvSelectinfoBuysale.setTextColor(-14073768);
                tvSelectinfoProfit.setTextColor(-14073768);
            } else {
                llSelectinfoShowhold.setVisibility(View.GONE);
                llSelectinfoPlacehold.setVisibility(View.VISIBLE);
            }
        }
        refreshMargin();
    }


    /**
     * 获取当前持仓中 选择合约的 holdResponseInfo
     */

    private void getOrderStatusInfoInChiCangList() {
        orderStatusInfo = null;
        if (chiCangList == null || chiCangList.size() == 0 || contractInfo == null) {
            orderStatusInfo = null;
        } else {
            for (int i = 0; i < chiCangList.size(); i++) {
                if (StringUtils.combineString(chiCangList.get(i).exchangeNo, chiCangList.get(i).contractNo)
                        .equals(StringUtils.combineString(contractInfo.getExchangeNo(), contractInfo.getContractNo()))) {
                    orderStatusInfo = chiCangList.get(i);
                    mIndex = i;
                    break;
                }
            }
            if (orderStatusInfo != null) {
                buySale = orderStatusInfo.buySale;
            }
        }
        // 下面信息显示部分
        setBottomUpdate();
    }

    /**
     * 新增点差列表
     *
     * @param isUp 是否从上面新加
     */
    @Override
    public void addPointList(boolean isUp) {
        if (isUp) {
            double topPrice = DataCastUtil.stringToDouble(pointList.get(0).getPrice());
            double currPriceMaijia = topPrice;
            for (int i = 1; i <= 60; i++) {
                PointDataBean dataBean = new PointDataBean();
                if (topPrice != 0) {
                    if (isStockOption()) {
                        currPriceMaijia = ArithDecimal.add(currPriceMaijia,
                                TradeUtil.getUpperTick(contractInfo, currPriceMaijia, 1));
                    } else {
                        UpperTickBean upperTickBean = getUptick(currPriceMaijia, true);
                        if (upperTickBean != null) {
                            currPriceMaijia = ArithDecimal.add(currPriceMaijia, upperTickBean.getUpperTick());
                            dotNum = upperTickBean.getDotNum();
                        }
                    }
                    dataBean.setPrice(ArithDecimal.formatDouNum(currPriceMaijia, dotNum));
                    pointOrderModel.checkGuadan(dataBean, selectInfoGuadanList);
                }
                pointList.add(0, dataBean);
            }
            // Every existing row moved down by 60, so the tracked visible range and the
            // current-price position move by the same amount; scrolling to 65 keeps the view near
            // the old top instead of jumping to the new rows.
            rvLastVisibleItem += 60;
            rvStartVisibleItem += 60;
            currPricePosi += 60;
            adapter.notifyDataSetChanged();
            //记录位置
            linearLayoutManager.scrollToPosition(65);
        } else {
            // Downward extension starts from the last row's price and appends 60 lower prices;
            // rows get a price and guadan marks only while mi is non-null, otherwise they are
            // blank.
            double currPrice = DataCastUtil.stringToDouble(pointList.get(pointList.size() - 1)
                    .getPrice());
            for (int i = 1; i <= 60; i++) {
                PointDataBean dataBean = new PointDataBean();
                if (isStockOption()) {
                    currPrice = ArithDecimal.sub(currPrice, TradeUtil.getUpperTick(contractInfo, currPrice, 0));
                } else {
                    UpperTickBean upperTickBean = getUptick(currPrice, false);
                    if (upperTickBean != null) {
                        currPrice = ArithDecimal.sub(currPrice, upperTickBean.getUpperTick());
                        dotNum = upperTickBean.getDotNum();
                    }
                }
                if (mi != null) {
                    dataBean.setPrice(ArithDecimal.formatDouNum(currPrice, dotNum));
                    pointOrderModel.checkGuadan(dataBean, selectInfoGuadanList);
                }
                pointList.add(dataBean);
            }
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Looks up the tick band for a price and direction by the contract's upper tick code, so
     * contractInfo must be non-null; a null result makes the ladder loops keep the same price.
     */
    private UpperTickBean getUptick(double upperTickNum, boolean isAdd) {
        return AccessDbManager.create(UpperTickDao.class)
                .getUpperTickByUpperTickCodeAndPrice(contractInfo.getUpperTickCode(), upperTickNum, isAdd);
    }

    @Override
    public void refreshList() {
        super.refreshList();
        if (isInitFailed) {
            initPointListData();
            return;
        }
        for (int i = 0; i < pointList.size(); i++) {
            PointDataBean dataBean = pointList.get(i);
            dataBean.clearPartData();// 清除数据，防止数据累计错误
            if (null == pointOrderModel) continue;
            pointOrderModel.setCurrPrice(dataBean, mi, dotNum);
            pointOrderModel.checkPrice(dataBean, mi, dotNum);//刷新当前涨跌显示
            if (dataBean.isCurrPrice()) {
                currPricePosi = i;
                checkCurrPriceIsVisible();
            }
        }
        adapter.notifyDataSetChanged();
        if (!hasMovePointList) {
            rvPointlist.postDelayed(moveCenterRunnable, 200);
        }
    }

    /**
     * 更新当前合约的挂单总计 股票采用此方法
     */
    @Override
    public void updateTotalGuadan() {
        loadGuadanList();
        int totalbuy = 0;
        int totalsale = 0;
        if (!selectInfoGuadanList.isEmpty()) {
            for (int i = 0; i < selectInfoGuadanList.size(); i++) {
                OrderResponseInfo guadan = selectInfoGuadanList.get(i);
                if (guadan != null) {
                    if (guadan.buySale.equals("1")) {
                        totalbuy = totalbuy
                                + DataCastUtil.stringToInt(guadan.orderNumber)
                                - DataCastUtil.stringToInt(guadan.filledNumber);
                    } else if (guadan.buySale.equals("2")) {
                        totalsale = totalsale
                                + DataCastUtil.stringToInt(guadan.orderNumber)
                                - DataCastUtil.stringToInt(guadan.filledNumber);
                    }
                }
            }
        }
        if (tvTotalBuyorder != null) {
            tvTotalBuyorder.setText(String.valueOf(totalbuy));
        }
        if (tvTotalSaleorder != null) {
            tvTotalSaleorder.setText(String.valueOf(totalsale));
        }
        refreshMargin();
    }

    /**
     * 搜索框搜索结果出来后执行
     */
    @Override
    public void afterGetContractInfo() {
        if (contractInfo != null) {
            Global.gContractInfoForOrder_stock = contractInfo;
            Global.reqMarketMyScollList.clear();
            Global.reqMarketMyScollList.add(contractInfo.getExchange_Contract());
            marketDataFeed.doreqMarket(Global.MARKETTIMEINTERVAL);
            mi = (MarketContract) Global.contractMarketMap.get(StringUtils.combineString(
                    contractInfo.getExchangeNo(), contractInfo.getContractNo()));
            //查询是否可代沽
            isCanSell = AccessDbManager.create(StockDao.class).getCanSellByKey(
                    StringUtils.combineString(contractInfo.getExchangeNo(), contractInfo.getContractNo())).equals("1");
            viewModel.stop();
            viewModel.startFetchMarketData(contractInfo);

            // 校验品种是否具有行情数据的操作权限，无权限时不使用行情数据
            if (PermissionUtils.isStrictPermission(contractInfo.getExchangeNo())
                    && !PermissionUtils.havePermission(contractInfo, false)) {
                mi = null;
            }

            // Quantities saved per contract under its key plus "1" (buy) or "2" (sale) are
            // restored, except when the contract was reached by a hold click, whose quantity
            // afterClickSelectInfo has already filled in.
            if (!Global.gClickChiCang.equals(contractInfo.getExchange_Contract())) {//非从持仓点击的
                String tmpBuyNum = Global.gPointOrderNumSaveMap.get(contractInfo
                        .getExchange_Contract() + "1");
                tmpBuyNum = CommonUtils.isEmpty(tmpBuyNum) ? "" : tmpBuyNum;
                etBuynum.setText(tmpBuyNum);
                String tmpSaleNum = Global.gPointOrderNumSaveMap.get(contractInfo
                        .getExchange_Contract() + "2");
                tmpSaleNum = CommonUtils.isEmpty(tmpSaleNum) ? "" : tmpSaleNum;
                etSalenum.setText(tmpSaleNum);
            }
        } else {
            mi = null;
        }
        // The ladder is built last because it depends on mi, the price type and the tick data set
        // by the steps before it; with no contract, mi is null and the ladder comes out blank.
        resetSearchPop();
        initPriceType();
        refreshPlate();
        refreshMargin();
        updateTotalNum();
        updateTotalGuadan();
        initPointListData();
    }

    /**
     * The lot size comes from TurbineDao for contract type "1", is 1 for options, and comes from
     * StockDao for everything else. The tick list is read from UpperTickDao once per upper tick
     * code and then served from Global.excListMap. For non-options it also fills a missing mi from
     * Global.contractMarketMap, when the user has quote permission, before choosing
     * excComUpperTick.
     */
    private void getExcComUpperTick() {
        if (contractInfo != null) {
            // 初始化默认单位
            if (contractInfo.getContractType().equals("1")) {
                gLotSize = UpperTickUtil.getStockCountUpperTick(AccessDbManager.create(TurbineDao.class),
                        StringUtils.combineString(contractInfo.getExchangeNo(),
                                contractInfo.getContractNo()));
            } else if (TradeUtil.isStockOptionInfo(contractInfo.getContractNo())) {
                gLotSize = 1;// 期权的默认单位为1
            } else {
                gLotSize = UpperTickUtil.getStockCountUpperTick(AccessDbManager.create(StockDao.class),
                        StringUtils.combineString(contractInfo.getExchangeNo(),
                                contractInfo.getContractNo()));
            }
        } else {
            gLotSize = 100;
        }

        if (contractInfo != null) {
            if (TradeUtil.isStockOptionInfo(contractInfo.getContractNo())) {
                excComUpperTick = AccessDbManager.create(StockOptionContractDao.class).
                        getExcComUpperTick(contractInfo);
            } else {
                // 获取对应合约的 upperTickBeanList
                if (Global.excListMap.containsKey(contractInfo.getUpperTickCode())) {
                    excList = Global.excListMap.get(contractInfo.getUpperTickCode());
                } else {
                    excList = AccessDbManager.create(UpperTickDao.class)
                            .getExcListByupperTickCode(contractInfo.getUpperTickCode());
                    Global.excListMap.put(contractInfo.getUpperTickCode(), excList);
                }
                // 如果行情为null
                if (mi == null && PermissionUtils.havePermission(contractInfo, false)) {
                    if (Global.contractMarketMap.containsKey(StringUtils.combineString(
                            contractInfo.getExchangeNo(), contractInfo.getContractNo()))) {
                        mi = (MarketContract) Global.contractMarketMap.get(StringUtils.combineString(
                                contractInfo.getExchangeNo(), contractInfo.getContractNo()));
                    }
                }
                excComUpperTick = UpperTickUtil.getExcComUpperTickByList(excList, mi);
            }
        } else {
            excComUpperTick = null;
        }
    }

    /**
     * 点击选择品种拿到合约详细信息
     *
     * @param isNext    是否点击下一个合约
     * @param isHoldClick false 表示点击的button就显示了信息 true 点击的持仓tab
     */
    @Override
    protected void afterClickSelectInfo(boolean isNext, boolean isHoldClick) {
        if (chiCangList == null || chiCangList.size() == 0) {
            return;
        }
        loadChicangList();
        orderStatusInfo = null;
        contractInfo = null;
        isHaveInHold = true;
        if (chiCangList != null && chiCangList.size() > 0) {
            if (!isHoldClick) {
                // Wraps around at both ends: with 3 holds, next from index 2 goes to 0 and
                // previous from 0 goes to 2; an index beyond the list resets to 0.
                if (chiCangList.size() >= (mIndex + 1)) {
                    if (isNext) {// 点击下一个
                        if ((mIndex + 1) == chiCangList.size()) {// 如果达到最后一个
                            mIndex = 0;
                        } else {
                            mIndex++;
                        }
                    } else {
                        if (mIndex > 0) {
                            mIndex--;
                        } else if (mIndex == 0) {
                            mIndex = chiCangList.size() - 1;
                        }
                    }
                } else {
                    mIndex = 0;
                }
            }
            orderStatusInfo = chiCangList.get(mIndex);
            if (orderStatusInfo == null) return;
            buySale = orderStatusInfo.buySale;
            contractInfo = AccessDbManager.create(StockDao.class)
                    .getContractInfoByStockNo(orderStatusInfo.exchangeNo
                            + orderStatusInfo.contractNo);
            if (contractInfo == null) {// 股票中查不到时再查询仓单类
                contractInfo = AccessDbManager.create(TurbineDao.class)
                        .getContractInfoByStockNo(orderStatusInfo.exchangeNo
                                + orderStatusInfo.contractNo);
            }
            if (contractInfo == null) {// 再查询期权
                contractInfo = AccessDbManager.create(StockOptionContractDao.class)
                        .getContractInfo(orderStatusInfo.exchangeNo, orderStatusInfo.contractNo);

            }
            if (contractInfo != null) {
                // A hold click fills the opposite side's quantity with the absolute net volume: a
                // buy hold ("1") of 300 bought and 100 sold puts 200 into the sale field.
                // gClickChiCang records the contract so afterGetContractInfo does not overwrite
                // that value.
                if (isHoldClick) {
                    Global.gClickChiCang = contractInfo.getExchange_Contract();
                    HoldResponseInfoStock holdInfo = (HoldResponseInfoStock) orderStatusInfo;
                    String FTotalBuyVol = holdInfo.FTotalBuyVol;
                    String FSellVol = holdInfo.FTotalSellVol;
                    int marketTotal = Math.abs(DataCastUtil.stringToInt(FTotalBuyVol)
                            - DataCastUtil.stringToInt(FSellVol));
                    if (TextUtils.equals("1", buySale)) {
                        etSalenum.setText(String.valueOf(marketTotal));
                    } else if (TextUtils.equals("2", buySale)) {
                        etBuynum.setText(String.valueOf(marketTotal));
                    }
                } else {
                    Global.gClickChiCang = "";
                }
                TradeUtil.setToContractInfoList(contractInfo);
                EventBus.getDefault().post(new EventBusUtil.ClickOrderPageEvent(0, null));
            }
            afterGetContractInfo();
            // For a main-continuous selection, the original main contract is posted once and the
            // flag is cleared, so later selections post the resolved contract.
            if (isMainContract) {
                isMainContract = false;
                EventBus.getDefault().post(new EventBusUtil.ClickOrderPageEvent(3, mainContractInfo));
            } else {
                EventBus.getDefault().post(new EventBusUtil.ClickOrderPageEvent(3, contractInfo));
            }
            setBottomUpdate();
        }
    }

    @Override
    public void afterClickCancelGuadan(boolean isAll, boolean isBuy) {
        super.afterClickCancelGuadan(isAll, isBuy);
        selectCancelInfoList.clear();
        if (isAll) {
            traderOrder.cancelOrderingCheck(selectInfoGuadanList);
        } else {
            for (int i = 0; i < selectInfoGuadanList.size(); i++) {
                if (isBuy) {
                    if (selectInfoGuadanList.get(i).buySale.equals("1")) {
                        selectCancelInfoList.add(selectInfoGuadanList.get(i));
                    }
                } else {
                    if (selectInfoGuadanList.get(i).buySale.equals("2")) {
                        selectCancelInfoList.add(selectInfoGuadanList.get(i));
                    }
                }
            }
            traderOrder.cancelOrderingCheck(selectCancelInfoList);
        }
    }

    @Override
    public void afterClickPingcangAll() {
        super.afterClickPingcangAll();
        if (traderDataFeed == null || !traderDataFeed.isConnrcted()) {// 验证是否有连接
            ToastUtil.showShort(getActivity().getString(R.string.orderpage_tradorder_tradebreak));
            return;
        }
        if (contractInfo == null) {
            ToastUtil.showShort(getActivity().getString(R.string.orderpage_no_contractinfo2));
            return;
        }
        if (orderStatusInfo != null) {
            if (!TradeUtil.isStockOptionInfo(orderStatusInfo.contractNo)) {// 非期权持仓
                traderOrder.pingCangOrderingCheck("duijiaValue",
                        (HoldResponseInfoStock) orderStatusInfo);
            } else {
                traderOrder.pingCangOrderingCheck2(
                        (OrderStatusInfo) orderStatusInfo,
                        true);
            }
        }
    }

    /* 点击了市价按钮操作 */
    @Override
    public void afterClickShijia(boolean isBuy) {
        super.afterClickShijia(isBuy);
        if (traderDataFeed == null || !traderDataFeed.isConnrcted()) {// 验证是否有连接
            ToastUtil.showShort(getActivity().getString(R.string.orderpage_tradorder_tradebreak));
            return;
        }
        if (contractInfo == null) {
            ToastUtil.showShort(getActivity().getString(R.string.orderpage_no_contractinfo2));
            return;
        }
        if (mi == null) {
            ToastUtil.showShort(getActivity().getString(R.string.orderpage_no_marketprice));
            return;
        }
        String etnum;
        if (isBuy) {
            etnum = etBuynum.getText().toString();
            if (CommonUtils.isCurrPriceEmpty(etnum)) {
                ToastUtil.showShort(getActivity().getString(R.string.orderpage_entrustnum_null));
                return;
            }
            this.isClickBuy = true;
        } else {
            etnum = etSalenum.getText().toString();
            if (CommonUtils.isCurrPriceEmpty(etnum)) {
                ToastUtil.showShort(getActivity().getString(R.string.orderpage_entrustnum_null));
                return;
            }
            this.isClickBuy = false;
        }
        isInShijiaOrder = true;
        Global.gPankouOrDianjiaOrder = true;
        excList = AccessDbManager.create(UpperTickDao.class)
                .getExcListByupperTickCode(contractInfo.getUpperTickCode());
        if (PermissionUtils.isMarginAbleByHK(contractInfo) && checkBorrowMaiKong()
                && AccessConfig.securitiesLoan && !isBuy) {
            if (TextUtils.equals("1", Global.gIsTradeBorrow)) {//免密开通成功
                traderOrder.borrowTraderOrderingCheck(false, 0,
                        "2",
                        contractInfo, etnum, gLotSize, mi.currPrice,
                        orderType, priceType, excList, mi, maiKongMode, isBeforePlate(), Global.gNeedOrderComfirm,
                        true, "", "", "", "1", "pointorder");
            } else if (TextUtils.equals("2", Global.gIsTradeBorrow)) {
                ToastUtil.showShort(getActivity().getString(R.string.app_trade_check_margin_in_borrowing));
            } else {
                if (getActivity() != null) {
                    // Same borrowing prompt as the row-sell path, built only while an Activity is
                    // attached; cancelling does nothing.
                    AccessDialog.getInstance().build(getActivity()).title(getActivity().getString(R.string.option_reminder))
                            .message(getActivity().getString(R.string.app_trade_check_margin_in_no_borrow))
                            .setConfirmBtnListener(new AccessDialog.ConfirmBtnListener() {
                                @Override
                                public void onConfirm() {
                                    // 跳转到免密借入界面
                                    String addr = AccessDbManager.create(SysDictDao.class).getIpByTypeAndValue("short_permission_addr", "COMMON");
                                    Intent intent = new Intent(getActivity(), WebViewActivity.class);
                                    intent.putExtra("url", addr + "?sClientNo=" + Global.stockUserAccount + "&sPassword=" + DesEncrypt.encrypt(Global.stockUserPassWd));
                                    getActivity().startActivity(intent);
                                }
                            }).setCancelBtnListener(new AccessDialog.CancelBtnListener() {
                                @Override
                                public void onCancel() {

                                }
                            }).show();
                }
            }
        } else {
            if (priceType == 6 || priceType == 5) {//竞价单
                traderOrder.traderOrderingCheck(false, 0,
                        isBuy ? "1" : "2",
                        contractInfo, etnum, gLotSize, mi.currPrice,
                        orderType, 6, excList,
                        mi, maiKongMode, isBeforePlate(), Global.gNeedOrderComfirm);
            } else {
                traderOrder.traderOrderingCheck(false, 0, isBuy ? "1"
                                : "2", contractInfo,
                        etnum, gLotSize, mi.currPrice,
                        orderType, 2, excList,
                        mi, maiKongMode, isBeforePlate(), Global.gNeedOrderComfirm);
            }
        }
    }

    @Override
    public void resume() {
        updateFundAtTopBar();
        etBuynum.setTextColor(MarketUtils.getColorByPrice(getActivity(), 1));// 更改颜色
        etSalenum.setTextColor(MarketUtils.getColorByPrice(getActivity(), -1));
        tvTotalFivemarketBuynum.setTextColor(MarketUtils.getColorByPrice(getActivity(), 1));
        tvTotalFivemarketSalenum.setTextColor(MarketUtils.getColorByPrice(getActivity(), -1));
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        if (orderStatusInfo != null && !TradeUtil.isStockOptionInfo(orderStatusInfo.contractNo)) {
            HoldResponseInfoStock holdInfo = (HoldResponseInfoStock) orderStatusInfo;
            if (Constants.TRADE_BUYSALE_BUY.equals(orderStatusInfo.buySale)) {
                tvSelectinfoBuysale.setTextColor(MarketUtils.getColorByPrice(getActivity(), 1));
            } else if (Constants.TRADE_BUYSALE_SALE.equals(orderStatusInfo.buySale)) {
                tvSelectinfoBuysale.setTextColor(MarketUtils.getColorByPrice(getActivity(), -1));
            }
            tvSelectinfoProfit.setTextColor(
                    MarketUtils.getColorByPrice(getActivity(), holdInfo.floatProfit));
        }
    }

    @Override
    public void start() {
        updateFundAtTopBar();
        initHoldList();
    }

    @Override
    public void destroyView() {
        super.destroyView();
        if (null != traderDataFeed) {
            traderDataFeed.deleteObserver(this);
            traderDataFeed.getFloatingProfit().deleteObserver(this);
        }
        if (viewModel != null) viewModel.stop();
    }

    @Override
    public void stopView() {
        if (traderOrder.getTradeCheckWindow() != null && traderOrder.getTradeCheckWindow().getIsShow()) {
            traderOrder.getTradeCheckWindow().hidePopupWindow();
        }
    }

    @Override
    public void update(Observable observable, Object data) {
        if (data instanceof TraderTag) {
            TraderTag tag = (TraderTag) data;
            if (tag.mType == TraderTag.STOCK_TRADER_TYPE_HOLD
                    && pointOrderHandler != null) {
                pointOrderHandler.sendEmptyMessage(1);
            }
            if ((tag.mType == TraderTag.STOCK_TRADER_TYPE_ORDERSEARCH
                    || tag.mType == TraderTag.STOCK_TRADER_TYPE_SYSTEMNOGET
                    || tag.mType == TraderTag.STOCK_TRADER_TYPE_ORDER
                    || tag.mType == TraderTag.STOCK_TRADER_TYPE_ORDERSTATUS
                    || tag.mType == TraderTag.STOCK_TRADER_TYPE_CANCLE
                    || tag.mType == TraderTag.STOCK_TRADER_TYPE_MODIFY) && pointOrderHandler != null) {
                LogUtils.i("update......", "tag.mType:" + tag.mType);
                pointOrderHandler.sendEmptyMessage(2);
            }
            if (tag.mType == TraderTag.STOCK_TRADER_TYPE_ACCOUNT
                    && pointOrderHandler != null) {
                pointOrderHandler.sendEmptyMessage(3);
            }
            if (tag.mType == TraderTag.STOCK_TRADER_TYPE_HOLDSTATUS
                    && contractInfo != null) {
                if (tag.TRADER_TYPE_ERROR_MSG != null
                        && tag.TRADER_TYPE_ERROR_MSG.equals(StringUtils.combineString(
                        contractInfo.getExchangeNo(), contractInfo.getContractNo()))
                        && pointOrderHandler != null) {
                    pointOrderHandler.sendEmptyMessage(4);
                }
            }
        }
    }

    @Override
    public void refreshHoldState() {
        checkSaleEmpty();
    }

    @Override
    public void setContractInfo(ContractInfo contractInfo) {
        if (contractInfo != null) {
            String contractNo = contractInfo.getContractNo();
            if (contractNo.endsWith("0000") && contractInfo.getContractType().equals("LX")) {
                //主连
                isMainContract = true;
                mainContractInfo = contractInfo;
                String tmp = AccessDbManager.create(MainContractDao.class)
                        .getContractNoByPrimaryKey(StringUtils.combineString(contractInfo.getExchangeNo(), contractNo.substring(0, contractNo.length() - 4)));
                contractInfo = AccessDbManager.create(StockDao.class).getContractInfoByStockNo(StringUtils.combineString(contractInfo.getExchangeNo(), tmp));
            }
        }

        this.contractInfo = contractInfo;
        initHoldList();
    }

    @Override
    public void setOrderStatusInfo() {
        super.setOrderStatusInfo();
        //更新持仓数据
        if (contractInfo == null || chiCangList == null) {
            orderStatusInfo = null;
        } else {
            orderStatusInfo = null;
            for (int i = 0; i < chiCangList.size(); i++) {
                if (StringUtils.combineString(contractInfo.getExchangeNo(), contractInfo.getContractNo())
                        .equals(StringUtils.combineString(chiCangList.get(i).exchangeNo, chiCangList.get(i).contractNo))) {
                    orderStatusInfo = chiCangList.get(i);
                    if (chiCangList.get(i).buySale.equals(buySale)) {//只获取买卖方向对应的持仓
                        orderStatusInfo = chiCangList.get(i);
                        break;
                    }
                }
            }
            isHaveInHold = orderStatusInfo != null;
        }
    }

    @Override
    public void updateFundAtTopBar() {
        super.updateFundAtTopBar();
        if (traderDataFeed == null) {
            return;
        }
        if (traderDataFeed.getFloatingProfit() == null) {
            return;
        }
        AccountResponseInfo accountinfo = traderDataFeed.getFloatingProfit()
                .getJibiInfo();
        if (accountinfo == null)
            return;
        // stock 转换
        tvTotal.setText(new StringBuilder(getActivity().getString(R.string.tab2fragment_tradepage_allmarket))
                .append(" ")
                .append(ArithDecimal.getProfitShow(ConstantLanguages.rateStockDiv(accountinfo.totleFund)))
                .append(" ").append(getUnit()));
        tvAvailable.setText(new StringBuilder(getActivity().getString(R.string.tab2fragment_tradepage_canuse1))
                .append(" ")
                .append(ArithDecimal.getProfitShow(ConstantLanguages.rateStockDiv(ConstantLanguages.getCanUse(accountinfo))))
                .append(" ").append(getUnit()));
    }

    /**
     * True only while the plate row is visible, which means a ".US" contract, and the box is
     * checked, so the saved preference has no effect on other markets.
     */
    private boolean isBeforePlate() {
        return layoutPlate.getVisibility() == View.VISIBLE && cbPlate.isChecked();
    }
}
