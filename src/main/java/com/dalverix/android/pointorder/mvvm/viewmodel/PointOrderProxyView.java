/*
 * Drives a tap-to-trade price ladder for one selected contract, on top of
 * BasePointOrderProxyView's widgets and shared fields. It registers itself as an Observer of the
 * trader data feed and its floating-profit object, and it watches two LiveData streams from a
 * fragment-scoped PointOrderViewModel (search results and market quotes). Both sources only post
 * codes to pointOrderHandler, so view work happens elsewhere. initDataSource must run first
 * because it creates the lists and order helpers that every other method uses.
 * afterGetContractInfo is the central refresh path: it resolves a main-contract code to a real
 * contract, subscribes to market data, and rebuilds the depth totals, pending-order totals and the
 * 121-row ladder, in that order. Buy, sell, cancel and close-all taps go to
 * EnergyExchangeTraderOrder for China exchanges and to TraderOrder for all others, and LME
 * contracts are refused.
 */
package com.dalverix.android.pointorder.mvvm.viewmodel;

import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.dalverix.android.common.base.Global;
import com.dalverix.android.common.business.market.MarketUtils;
import com.dalverix.android.common.business.sortutils.PointOrderSortByPrice;
import com.dalverix.android.common.business.trade.TradeUtil;
import com.dalverix.android.common.businessmodel.beans.ContractInfo;
import com.dalverix.android.common.businessmodel.beans.MarketContract;
import com.dalverix.android.common.businessmodel.beans.PointDataBean;
import com.dalverix.android.common.db.beandao.FuturesDao;
import com.dalverix.android.common.db.beandao.MainContractDao;
import com.dalverix.android.common.db.beandao.OptionsDao;
import com.dalverix.android.common.db.manager.AccessDbManager;
import com.dalverix.android.common.event.EventBusUtil;
import com.dalverix.android.common.socketserver.market.future.interfuture.MarketDataFeed;
import com.dalverix.android.common.socketserver.market.future.interfuture.MarketDataFeedFactory;
import com.dalverix.android.common.socketserver.trader.EnergyExchangeTraderOrder;
import com.dalverix.android.common.socketserver.trader.TraderOrder;
import com.dalverix.android.common.socketserver.trader.future.interfuture.TraderDataFeed;
import com.dalverix.android.common.socketserver.trader.future.interfuture.TraderDataFeedFactory;
import com.dalverix.android.common.tag.TraderTag;
import com.dalverix.android.common.utils.ArithDecimal;
import com.dalverix.android.common.utils.CommonUtils;
import com.dalverix.android.common.utils.DataCastUtil;
import com.dalverix.android.common.utils.DensityUtil;
import com.dalverix.android.common.utils.LogUtils;
import com.dalverix.android.common.utils.PermissionUtils;
import com.dalverix.android.common.utils.StringUtils;
import com.dalverix.android.common.utils.ToastUtil;
import com.dalverix.android.common.utils.languageUtil.ConstantLanguages;
import com.dalverix.android.common.view.popup.AccessPopupWindow;
import com.dalverix.android.pointorder.R;
import com.dalverix.android.pointorder.mvvm.model.PointOrderModel;
import com.dalverix.android.pointorder.mvvm.view.fragment.PointOrderFragment2;
import com.drateren.beans.AccountResponseInfo;
import com.drateren.beans.Constants;
import com.drateren.beans.OrderResponseInfo;
import com.drateren.beans.OrderStatusInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

import org.greenrobot.eventbus.EventBus;

/**
 * 点价下单代理类
 */
public class PointOrderProxyView extends BasePointOrderProxyView<OrderStatusInfo> implements Observer {

    /**
     * Owning fragment; it is the LifecycleOwner for both LiveData observers and the scope for the
     * ViewModel.
     */
    private PointOrderFragment2 orderFragment2;

    /**
     * Set true when a contract number ending in "0000" with type "LX" is resolved to a real
     * contract; afterGetContractInfo resets it before it returns.
     */
    private boolean isMainContract;
    /**
     * Keeps the unresolved main contract that was resolved, so that it can be sent in a
     * ClickOrderPageEvent.
     */
    private ContractInfo mainContractInfo;
    /**
     * Order helper for every non-China exchange; created in initDataSource.
     */
    private TraderOrder traderOrder;

    /**
     * True when the ladder was filled with blank rows because the quote, the contract or the
     * permission check failed; refreshList then rebuilds the whole ladder instead of refreshing
     * prices.
     */
    private boolean isInitFailed;

    private TraderDataFeed traderDataFeed;
    private MarketDataFeed marketDataFeed;

    private PointOrderViewModel viewModel;

    /**
     * Any contract whose exchange number equals this value is blocked from ordering, from
     * cancelling and from pending-order filtering.
     */
    private final String exchangeNo_LME = "LME";

    /**
     * Order helper used when isChinaInfo is true; destroyView sets it to null.
     */
    private EnergyExchangeTraderOrder energyExchangeTraderOrder;
    /**
     * Index of the last price-type row picked in afterClickPriceType, from 0 to 2, passed to
     * createSelectItem to mark the current choice.
     */
    private int currentAccountIndex;


    /**
     * The ViewModel comes from ViewModelProvider(fragment2), so anyone else who asks for it
     * through the same fragment gets the same instance and the same LiveData.
     */
    public PointOrderProxyView(PointOrderFragment2 fragment2) {
        super(fragment2.getActivity());
        this.orderFragment2 = fragment2;
        this.viewModel = new ViewModelProvider(fragment2).get(PointOrderViewModel.class);
    }

    @Override
    protected void observe() {
        if (viewModel == null) {
            return;
        }
        // Results are appended to searchPopList and the list is not cleared here. With more than 5
        // results the popup is 200dp tall; otherwise it is 40dp per row, so 3 results give 120dp.
        viewModel.getSearchResultLivedata().observe(orderFragment2, contractInfos -> {
            if (contractInfos != null) {
                searchPopList.addAll(contractInfos);
            }
            if (searchPopup != null) {
                if (searchPopup.getPopAdapter() != null) {
                    searchPopup.getPopAdapter().notifyDataSetChanged();
                }
                if (searchPopList.size() == 0) {
                    if (searchPopup.isShowing()) {
                        searchPopup.dismiss();
                    }
                }
                if (searchPopup.isShowing()) {
                    searchPopup.update(searchPopup.getPopWidth(),
                            DensityUtil.dip2px(getActivity(), searchPopList.size() > 5 ? 200 : searchPopList.size() * 40));
                } else {
                    searchPopup.setHeight(
                            DensityUtil.dip2px(getActivity(), searchPopList.size() > 5 ? 200 : searchPopList.size() * 40));
                }
                if (!searchPopup.isShowing()) {
                    searchPopup.showAsDropDown(editRoot);
                }
            }
        });

        // Each new quote replaces mi; only a non-null quote sends message 0, so a null emission
        // clears mi without triggering a redraw.
        viewModel.getMarketContractLiveData().observe(orderFragment2, marketContract -> {
            mi = marketContract;
            if (mi != null) {
                pointOrderHandler.sendEmptyMessage(0);
            }
        });
    }

    /**
     * isHaveInHold is computed against contractInfo before afterGetContractInfo runs, and that
     * call may swap a main contract for the resolved one. getOrderStatusInfoInChiCangList runs
     * afterwards, so the bottom panel is matched against the resolved contract.
     */
    @Override
    protected void initHoldList() {
        // 初始化合约没有
        isHaveInHold = false;
        // 持仓列表数据
        loadChicangList();

        if (chiCangList != null && chiCangList.size() > 0 && contractInfo != null) {
            for (int i = 0; i < chiCangList.size(); i++) {
                if (StringUtils.combineString(contractInfo.getExchangeNo(), contractInfo.getContractNo())
                        .equals(StringUtils.combineString(chiCangList.get(i).exchangeNo, chiCangList.get(i).contractNo))) {
                    isHaveInHold = true;
                    break;
                }
            }
        }
        afterGetContractInfo();
        getOrderStatusInfoInChiCangList();
    }

    /**
     * Builds the price ladder from the reference price: one row for that price, 60 rows stepping
     * down, 60 rows stepping up, 121 in all. The rows are then sorted with PointOrderSortByPrice
     * and the list scrolls to centre the price. Each row is marked by pointOrderModel with the
     * quote depth and with matching pending orders from selectInfoGuadanList, so that list must
     * already be filtered for the current contract.
     */
    public void initPointListData() {
        pointList.clear();
        PointDataBean pBean;
        // The short-circuit order matters: canShowMarket dereferences contractInfo, so it is
        // evaluated only after the null check. The ladder is built only when canShowMarket returns
        // false.
        if (mi != null && contractInfo != null && !canShowMarket()) {
            isInitFailed = false;
            String pirce = getPrice(mi);
            dotNum = contractInfo.getFDotNum();
            mLowerTick = contractInfo.getFLowerTick();
            // Price unit from the integer lower tick and the decimal count; for example, a lower
            // tick of 5 with dotNum 2 gives 5 / 100 = 0.05.
            mUnit = ArithDecimal.div(mLowerTick, Math.pow(10, dotNum));
            if (!CommonUtils.isCurrPriceEmpty(pirce)) {
                // 1
                pBean = new PointDataBean();
                pBean.setPrice(ArithDecimal.formatDouNum(pirce, dotNum));
                // The reference row is flagged as the current price only when the string from
                // getPrice equals mi.currPrice exactly.
                if (pirce.equals(mi.currPrice)) {
                    pBean.setCurrPrice(true);
                } else {
                    pBean.setCurrPrice(false);
                }
                pointOrderModel.checkPrice(pBean, mi, dotNum);// 检测到市价、买卖多档
                pointOrderModel.checkGuadan(pBean, selectInfoGuadanList);
                pointList.add(pBean);
                // 0-60
                double tickPrice = DataCastUtil.stringToDouble(pirce);
                // When the lower tick is a multiple of 32, the price is converted with
                // getChartRealPrice before stepping, and each stepped value is converted back with
                // getChartDisplayDoublePrice for display.
                if (mLowerTick % 32 == 0) {
                    tickPrice = CommonUtils.getChartRealPrice((float) tickPrice, mLowerTick, mUnit);
                }
                for (int i = 1; i <= 60; i++) {
                    pBean = new PointDataBean();
                    // The step size comes from TradeUtil.getUpperTick at the current price, with
                    // flag 0 in this descending loop and 1 in the ascending loop, so the step can
                    // differ from row to row.
                    tickPrice = ArithDecimal.sub(tickPrice, TradeUtil.getUpperTick(contractInfo, tickPrice, 0));
                    LogUtils.i(
                            "递减取值。。。",
                            tickPrice);
                    String decimalFormat = "0";
                    if (mLowerTick % 32 == 0) {
                        decimalFormat = CommonUtils.doubleFormat(dotNum, dotNum,
                                        CommonUtils.getChartDisplayDoublePrice(tickPrice, mLowerTick, mUnit))
                                .trim();
                        // Carries a fraction that reached 32 into the integer part: "99.32" splits
                        // into "99" and "32", and the result is "100.00". Only the first "32" in
                        // the fraction is replaced, and the carry is skipped when the integer part
                        // is not numeric.
                        if (decimalFormat.contains(".32")) {
                            String[] priceYiBuyKeyArray = decimalFormat.split("\\.");
                            String ys = "", xs = "";
                            ys = priceYiBuyKeyArray[0];
                            xs = priceYiBuyKeyArray[1];
                            if (CommonUtils.isNumeric(ys)) {
                                int yi = Integer.parseInt(ys);
                                yi++;
                                ys = "" + yi;
                                xs = xs.replaceFirst("32", "00");
                                decimalFormat = ys + "." + xs;
                            }
                        }
                        pBean.setPrice(decimalFormat);
                    } else {
                        pBean.setPrice(ArithDecimal.formatDouNum(String.valueOf(tickPrice), dotNum));
                    }
                    pointOrderModel.checkPrice(pBean, mi, dotNum);// 检测到市价、买卖多档
                    pointOrderModel.checkGuadan(pBean, selectInfoGuadanList);
                    pointList.add(pBean);
                }
                // 61-120
                tickPrice = DataCastUtil.stringToDouble(pirce);
                if (mLowerTick % 32 == 0) {
                    tickPrice = CommonUtils.getChartRealPrice((float) tickPrice, mLowerTick, mUnit);
                }
                for (int i = 1; i <= 60; i++) {
                    pBean = new PointDataBean();
                    tickPrice = ArithDecimal.add(tickPrice, TradeUtil.getUpperTick(contractInfo, tickPrice, 1));
                    String decimalFormat = "0";
                    if (mLowerTick % 32 == 0) {
                        decimalFormat = CommonUtils.doubleFormat(dotNum, dotNum,
                                        CommonUtils.getChartDisplayDoublePrice(tickPrice, mLowerTick, mUnit))
                                .trim();
                        if (decimalFormat.contains(".32")) {
                            String[] priceYiBuyKeyArray = decimalFormat.split("\\.");
                            String ys = "", xs = "";
                            ys = priceYiBuyKeyArray[0];
                            xs = priceYiBuyKeyArray[1];
                            if (CommonUtils.isNumeric(ys)) {
                                int yi = Integer.parseInt(ys);
                                yi++;
                                ys = "" + yi;
                                xs = xs.replaceFirst("32", "00");
                                decimalFormat = ys + "." + xs;
                            }
                        }
                        pBean.setPrice(decimalFormat);
                    } else {
                        pBean.setPrice(ArithDecimal.formatDouNum(String.valueOf(tickPrice), dotNum));
                    }
                    pointOrderModel.checkPrice(pBean, mi, dotNum);// 检测到市价、买卖多档
                    pointOrderModel.checkGuadan(pBean, selectInfoGuadanList);
                    pointList.add(pBean);
                }
                // The list was filled as reference row, then 60 down rows, then 60 up rows; this
                // sort puts them in price order before the adapter and the centring use positions.
                Collections.sort(pointList, new PointOrderSortByPrice());
                adapter.notifyDataSetChanged();
                priceMoveToCenterScreen();
            } else {
                for (int i = 0; i < 120; i++) {
                    pBean = new PointDataBean();
                    pointList.add(pBean);
                }
                adapter.notifyDataSetChanged();
                tvTabCurrPrice.setVisibility(View.GONE);
            }
        } else {
            // Missing quote, missing contract or canShowMarket true: the list is filled with blank
            // rows and the flag is set so the next refreshList calls this method again.
            isInitFailed = true;
            for (int i = 0; i < 120; i++) {
                pBean = new PointDataBean();
                pointList.add(pBean);
            }
            adapter.notifyDataSetChanged();
            tvTabCurrPrice.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initPriceType() {
        // Default code 1 is the one the first row of the price-type popup selects; buy and sell
        // taps place a plain priced order only for code 1.
        priceType = 1;
        tvPricetype.setText(getActivity().getResources().getString(R.string.orderpage_xianjia));
    }

    /**
     * Shows the three price-type choices; row 0 sets code 1, row 1 sets code 3 and row 2 sets code
     * 4. Any code other than 1 makes non-China buy and sell taps compute a trigger price, and
     * China contracts reject it.
     */
    @Override
    public void afterClickPriceType() {
        List<String> priceTypeList = new ArrayList<>();
        priceTypeList.add(getActivity().getResources().getString(R.string.orderpage_xianjia));
        priceTypeList.add(getActivity().getResources().getString(R.string.orderpage_ordercheck_ordertype_xianjia_zhisun2));
        priceTypeList.add(getActivity().getResources().getString(R.string.orderpage_ordercheck_ordertype_shijia_zhisun2));
        AccessPopupWindow priceTypePop = new AccessPopupWindow(getActivity());
        for (int i = 0; i < priceTypeList.size(); i++) {
            // A copy of the loop index is needed because the lambda can only capture an
            // effectively final local.
            int j = i;
            priceTypePop.addData(createSelectItem(tvPricetype, priceTypeList.get(i), i,
                    currentAccountIndex, () -> {
                        currentAccountIndex = j;
                        if (j == 0) {
                            priceType = 1;
                        } else if (j == 1) {
                            priceType = 3;
                        } else {
                            priceType = 4;
                        }
                        tvPricetype.setText(priceTypeList.get(j));
                        priceTypePop.dismiss();
                    }));
        }
        priceTypePop.showPopupWindow(tvPricetype);
    }

    @Override
    public void afterSearchEditInput(String s) {
        // The base handling runs first; results come back asynchronously through
        // getSearchResultLivedata in observe.
        super.afterSearchEditInput(s);
        if (viewModel == null) {
            return;
        }
        viewModel.search(s);
    }

    @Override
    protected void initDataSource() {
        // An existing feed is reused, but this object is registered on both the feed and its
        // floating-profit object each time; destroyView removes both registrations.
        if (traderDataFeed == null) {
            traderDataFeed = TraderDataFeedFactory.getInstances(getActivity());
        }
        traderDataFeed.addObserver(this);
        traderDataFeed.getFloatingProfit().addObserver(this);
        marketDataFeed = MarketDataFeedFactory.getInstances();
        selectInfoGuadanList = new ArrayList<>();
        selectCancelInfoList = new ArrayList<>();
        traderOrder = new TraderOrder(getActivity());
        energyExchangeTraderOrder = new EnergyExchangeTraderOrder(getActivity());
        chiCangList = new ArrayList<>();
        pointOrderModel = new PointOrderModel();
        // The starting contract is the one last stored globally by afterGetContractInfo.
        contractInfo = Global.gContractInfoForOrder;
        searchPopList = new ArrayList<>();
    }

    /**
     * Cancels the buy-side pending orders shown on the tapped row. Orders with priceType "3" or
     * "4" are matched on triggerPrice and others on orderPrice, both compared as doubles. An empty
     * row price skips every order, so an empty list is handed to the cancel check.
     */
    @Override
    public void afterOnBuyGuadanClick(PointDataBean bean ) {
        if (contractInfo.getExchangeNo().equals(exchangeNo_LME)) {
            ToastUtil.showShort(getActivity().getString(R.string.orderpage_pointcancelorder_forbid));
            return;
        }
        String price = bean.getPrice();
        // The shared cancel list is cleared first so that orders picked by an earlier tap are not
        // cancelled again.
        selectCancelInfoList.clear();
        OrderResponseInfo info;
        for (int i = 0; i < selectInfoGuadanList.size(); i++) {
            info = selectInfoGuadanList.get(i);
            if (CommonUtils.isCurrPriceEmpty(price)) {
                continue;
            }
            if (info.buySale.equals("1")) {
                if (info.priceType.equals("3")
                        || info.priceType.equals("4")) {
                    if (DataCastUtil.stringToDouble(price) == DataCastUtil.stringToDouble(info.triggerPrice)) {
                        selectCancelInfoList.add(info);
                    }
                } else {
                    if (DataCastUtil.stringToDouble(price) == DataCastUtil.stringToDouble(info.orderPrice)) {
                        selectCancelInfoList.add(info);
                    }
                }
            }
        }

        // China-exchange contracts go to the energy-exchange helper, which also takes the
        // activity; every other exchange goes through TraderOrder.
        if (isChinaInfo(contractInfo)){
            energyExchangeTraderOrder.cancelOrderingListCheck(getActivity(), selectCancelInfoList);
        }else {
            traderOrder.cancelOrderingListCheck(selectCancelInfoList);
        }
    }

    /**
     * Places a buy at the tapped row's price. The guards run in order: the trade link is
     * connected, a contract exists, strict-permission exchanges have permission (a silent return),
     * the exchange is not LME, the row has a price, and the buy quantity box is not empty. Each
     * failure except the permission one shows a toast.
     */
    @Override
    public void afterOnBuyNumClick(PointDataBean bean ) {
        if (traderDataFeed != null && traderDataFeed.isConnrcted()) {
            if (contractInfo == null) {
                ToastUtil.showShort(getActivity().getString(R.string.orderpage_no_contractinfo2));
                return;
            }
            if (PermissionUtils.isStrictPermission(contractInfo.getExchangeNo())
                    && !PermissionUtils.havePermission(contractInfo)) {
                return;
            }
            if (contractInfo.getExchangeNo().equals(exchangeNo_LME)) {
                ToastUtil.showShort(getActivity().getString(R.string.orderpage_pointorder_forbid));
                return;
            }
            String price = bean.getPrice();
            String num = etBuynum.getText().toString();
            if (CommonUtils.isCurrPriceEmpty(price)) {
                ToastUtil.showShort(getActivity().getString(R.string.orderpage_no_marketprice));
                return;
            }
            if (CommonUtils.isCurrPriceEmpty(num)) {
                ToastUtil.showShort(getActivity().getString(R.string.orderpage_entrustnum_null));
                return;
            }
            isInShijiaOrder = false;
            // Marks the order as coming from this page, and isInShijiaOrder false marks it as not
            // a market order; both are set before any branch, even when the China branch then
            // rejects the price type.
            Global.gPankouOrDianjiaOrder = true;

            if(isChinaInfo(contractInfo)){
                if (priceType == 1) {
                    energyExchangeTraderOrder.traderOrderingCheck(getActivity(), price, 1, "1", num,
                            1, 0, chiCangList,Global.gNeedOrderComfirm);
                }else {
                    ToastUtil.showShort(getActivity().getString(R.string.orderpage_alert12));
                }
            }else {
                if (priceType == 1) {
                    traderOrder.traderOrderingCheck(price, "0", 1,
                            "1", num, 1, Global.gNeedOrderComfirm);
                } else {
                    // Trigger for buy stop types is the row price plus pointOrderSubPrice times
                    // the contract's upper tick. For example, a row at 100.0 with a multiplier of
                    // 2 and a tick of 0.5 gives a trigger of 101.0, while the row price is passed
                    // second as the order price.
                    double sub = ArithDecimal.mul(Global.pointOrderSubPrice, contractInfo.getFUpperTick());
                    double triggerPrices = ArithDecimal.add(DataCastUtil.stringToDouble(bean.getPrice()), sub);
                    traderOrder.traderOrderingCheck(String.valueOf(triggerPrices), bean.getPrice(), priceType,
                            "1", num, 1, Global.gNeedOrderComfirm);
                }
            }
            // Remembered so that refreshEtView writes later quantity updates into the buy box; it
            // is set whenever the guards pass, including when the China branch showed a toast.
            isClickBuy = true;
        } else {
            ToastUtil.showShort(getActivity().getString(R.string.orderpage_tradorder_tradebreak));
        }
    }

    /**
     * Mirror of the buy tap using the sell quantity box and side "2"; the trigger for stop types
     * is placed below the row price instead of above it.
     */
    @Override
    public void afteronSaleNumClick(PointDataBean bean ) {
        if (traderDataFeed != null && traderDataFeed.isConnrcted()) {
            if (contractInfo == null) {
                ToastUtil.showShort(getActivity().getString(R.string.orderpage_no_contractinfo2));
                return;
            }
            if (PermissionUtils.isStrictPermission(contractInfo.getExchangeNo())
                    && !PermissionUtils.havePermission(contractInfo)) {
                return;
            }
            if (contractInfo.getExchangeNo().equals(exchangeNo_LME)) {
                ToastUtil.showShort(getActivity().getString(R.string.orderpage_pointorder_forbid));
                return;
            }
            String price = bean.getPrice();
            String num = etSalenum.getText().toString();
            if (CommonUtils.isCurrPriceEmpty(price)) {
                ToastUtil.showShort(getActivity().getString(R.string.orderpage_no_marketprice));
                return;
            }
            if (CommonUtils.isCurrPriceEmpty(num)) {
                ToastUtil.showShort(getActivity().getString(R.string.orderpage_entrustnum_null));
                return;
            }
            isInShijiaOrder = false;
            Global.gPankouOrDianjiaOrder = true;

            if(isChinaInfo(contractInfo)){
                if (priceType == 1) {
                    energyExchangeTraderOrder.traderOrderingCheck(getActivity(),price, 1, "2", num,
                            1, 0, chiCangList,Global.gNeedOrderComfirm);
                }else {
                    ToastUtil.showShort(getActivity().getString(R.string.orderpage_alert12));
                }

            }else {
                if (priceType == 1) {
                    traderOrder.traderOrderingCheck(price, "0", 1,
                            "2", num, 1, Global.gNeedOrderComfirm);
                } else {
                    double sub = ArithDecimal.mul(Global.pointOrderSubPrice, contractInfo.getFUpperTick());
                    // Subtracts the offset: the same row at 100.0 with a multiplier of 2 and a
                    // tick of 0.5 gives a trigger of 99.0.
                    double triggerPrices = ArithDecimal.sub(DataCastUtil.stringToDouble(bean.getPrice()), sub);
                    traderOrder.traderOrderingCheck(String.valueOf(triggerPrices), bean.getPrice(), priceType,
                            "2", num, 1, Global.gNeedOrderComfirm);
                }
            }
            isClickBuy = false;
        } else {
            ToastUtil.showShort(getActivity().getString(R.string.orderpage_tradorder_tradebreak));
        }
    }

    /**
     * Mirror of the buy-side cancel tap, matching only orders whose buySale is "2".
     */
    @Override
    public void afteronSaleGuadanClick(PointDataBean bean ) {
        if (contractInfo.getExchangeNo().equals(exchangeNo_LME)) {
            ToastUtil.showShort(getActivity().getString(R.string.orderpage_pointcancelorder_forbid));
            return;
        }
        String price = bean.getPrice();
        selectCancelInfoList.clear();
        OrderResponseInfo info;
        for (int i = 0; i < selectInfoGuadanList.size(); i++) {
            info = selectInfoGuadanList.get(i);
            if (CommonUtils.isCurrPriceEmpty(price)) {
                continue;
            }
            if (info.buySale.equals("2")) {
                if (info.priceType.equals("3")
                        || info.priceType.equals("4")) {
                    if (DataCastUtil.stringToDouble(price) == DataCastUtil.stringToDouble(info.triggerPrice)) {
                        selectCancelInfoList.add(info);
                    }
                } else {
                    if (DataCastUtil.stringToDouble(price) == DataCastUtil.stringToDouble(info.orderPrice)) {
                        selectCancelInfoList.add(info);
                    }
                }

            }
        }
        if (isChinaInfo(contractInfo)){
            energyExchangeTraderOrder.cancelOrderingListCheck(getActivity(), selectCancelInfoList);
        }else {
            traderOrder.cancelOrderingListCheck(selectCancelInfoList);
        }
    }

    private boolean isChinaInfo(ContractInfo info){
        // Classification is decided entirely by TradeUtil.isChinaExchangeNo on the exchange
        // number.
        if (TradeUtil.isChinaExchangeNo(info.getExchangeNo())){
            return true;
        }else {
            return false;
        }
    }

    // 选择的合约的挂单列表
    private void getSelectInfoGuodanList() {
        // Cleared before either early return, so a contract with no pending orders, or an LME
        // contract, never keeps the previous contract's orders. Orders are kept when their
        // exchangeCode plus code equals the contract's exchange plus contract number.
        selectInfoGuadanList.clear();
        if (guadanList == null || guadanList.size() == 0) {
            return;
        }

        if (contractInfo != null && contractInfo.getExchangeNo().equals(exchangeNo_LME)) {
            return;
        }

        OrderResponseInfo orderResponseInfo;
        for (int i = 0; i < guadanList.size(); i++) {
            orderResponseInfo = guadanList.get(i);
            if (contractInfo != null
                    && orderResponseInfo != null
                    && StringUtils
                    .combineString(contractInfo.getExchangeNo(), contractInfo.getContractNo())
                    .equals(StringUtils.combineString(orderResponseInfo.exchangeCode,
                            orderResponseInfo.code))) {
                selectInfoGuadanList.add(orderResponseInfo);
            }
        }
    }

    private void loadGuadanList() {
        // With no feed, both guadanList and the filtered list keep their previous contents.
        if (traderDataFeed == null) {
            return;
        }
        guadanList = traderDataFeed.getGuadanInfoList();
        getSelectInfoGuodanList();
    }

    @Override
    public void loadChicangList() {
        // The list is cleared first, so a missing feed or a missing floating-profit object leaves
        // it empty; any exception is printed and swallowed.
        try {
            chiCangList.clear();
            if (traderDataFeed == null) {
                return;
            }
            if (traderDataFeed.getFloatingProfit() == null) {
                return;
            }
            chiCangList.addAll(traderDataFeed.getFloatingProfit().getChicangList());
        }catch (Exception e){
            e.printStackTrace();
        }
    }


    @Override
    public void refreshList() {
        super.refreshList();
        // A ladder left blank by a failed build is rebuilt from scratch here once the quote or
        // contract becomes available.
        if (isInitFailed)// 初始化失败，重新初始化界面
        {
            initPointListData();
            return;
        }
        PointDataBean pBean;
        for (int i = 0; i < pointList.size(); i++) {
            pBean = pointList.get(i);
            pBean.clearPartData();// 清除
            if (pointOrderModel != null) {
                pointOrderModel.setCurrPrice(pBean, mi, dotNum);
                pointOrderModel.checkPrice(pBean, mi, dotNum);// 检测到市价、买卖多档
                if (pBean.isCurrPrice()) {
                    currPricePosi = i;
                    checkCurrPriceIsVisible();
                }
            }
        }
        adapter.notifyDataSetChanged();
        if (!hasMovePointList) {
            rvPointlist.postDelayed(moveCenterRunnable, 200);
        }
    }

    /**
     * Shows one of three bottom-panel states. A matching position shows its side, quantity, open
     * price and profit. A held contract with no matching status shows "--" in a fixed colour.
     * Anything else shows the placeholder layout.
     */
    @Override
    public void setBottomUpdate() {
        if (llSelectinfoShowhold == null) {
            return;
        }
        if (orderStatusInfo != null && contractInfo != null) {
            llSelectinfoShowhold.setVisibility(View.VISIBLE);
            llSelectinfoPlacehold.setVisibility(View.GONE);
            // Profit is formatted to 2 decimals and, like the open prices below, is not scaled to
            // the contract's decimal count.
            tvSelectinfoProfit.setText(ArithDecimal.formatDouNum(orderStatusInfo.floatProfit, 2));
            int pointDigit = Global.tickLengthhashMap.get(
                    orderStatusInfo.exchangeNo + orderStatusInfo.contractNo) == null
                    ? -1 : Global.tickLengthhashMap.get(
                    orderStatusInfo.exchangeNo + orderStatusInfo.contractNo);
            CommonUtils.dataFormatPattern(pointDigit, 1);
            // Only the matching side's open price and quantity are shown; a buySale that is
            // neither constant leaves the previous values in those views.
            if (Constants.TRADE_BUYSALE_BUY.equals(orderStatusInfo.buySale)) {
                tvSelectinfoPrice.setText(ArithDecimal.formatDouNum(orderStatusInfo.buyHoldOpenPrice, 2));
                tvSelectinfoNum.setText(orderStatusInfo.buyHoldNumber);
                tvSelectinfoBuysale.setText(R.string.orderpage_buy);
                tvSelectinfoBuysale.setTextColor(MarketUtils.getColorByPrice(getActivity(), 1));
            } else if (Constants.TRADE_BUYSALE_SALE.equals(orderStatusInfo.buySale)) {
                tvSelectinfoPrice.setText(ArithDecimal.formatDouNum(orderStatusInfo.saleHoldOpenPrice, 2));
                tvSelectinfoNum.setText(orderStatusInfo.saleHoldNumber);
                tvSelectinfoBuysale.setText(R.string.orderpage_sale);
                tvSelectinfoBuysale.setTextColor(MarketUtils.getColorByPrice(getActivity(), -1));
            }
            tvSelectinfoProfit.setTextColor(
                    MarketUtils.getColorByPrice(getActivity(), orderStatusInfo.floatProfit));
        } else {
            if (isHaveInHold) {
                llSelectinfoShowhold.setVisibility(View.VISIBLE);
                llSelectinfoPlacehold.setVisibility(View.GONE);
                tvSelectinfoBuysale.setText("--");
                tvSelectinfoNum.setText("--");
                tvSelectinfoPrice.setText("--");
                tvSelectinfoProfit.setText("--");
                tvSelectinfoBuysale.setTextColor(0xFF294058);
                tvSelectinfoProfit.setTextColor(0xFF294058);
            } else {
                llSelectinfoShowhold.setVisibility(View.GONE);
                llSelectinfoPlacehold.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Takes the first position for the current contract and records its list index in mIndex,
     * which afterClickSelectInfo uses for next and previous navigation. The bottom panel is
     * refreshed even when nothing matched.
     */
    private void getOrderStatusInfoInChiCangList() {
        orderStatusInfo = null;
        if (chiCangList != null && chiCangList.size() != 0 && contractInfo != null) {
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
        setBottomUpdate();
    }

    /**
     * Reloads and filters pending orders first, then sums the outstanding quantity, orderNumber
     * minus filledNumber, for each side. For example, an order of 10 with 3 filled adds 7. Orders
     * with a side other than "1" or "2" are ignored.
     */
    @Override
    public void updateTotalGuadan() {
        loadGuadanList();
        int totalBuyGudan = 0, totalSaleGudan = 0;
        if (!selectInfoGuadanList.isEmpty()) {
            for (int i = 0; i < selectInfoGuadanList.size(); i++) {
                OrderResponseInfo info = selectInfoGuadanList.get(i);
                if (info != null) {
                    if (info.buySale.equals("1")) {
                        totalBuyGudan += DataCastUtil.stringToInt(info.orderNumber)
                                - DataCastUtil.stringToInt(info.filledNumber);
                    } else if (info.buySale.equals("2")) {
                        totalSaleGudan += DataCastUtil.stringToInt(info.orderNumber)
                                - DataCastUtil.stringToInt(info.filledNumber);
                    }
                }
            }
        }
        if (tvTotalBuyorder != null) {
            tvTotalBuyorder.setText(String.valueOf(totalBuyGudan));
        }
        if (tvTotalSaleorder != null) {
            tvTotalSaleorder.setText(String.valueOf(totalSaleGudan));
        }
    }

    @Override
    public void afterGetContractInfo() {
        // Resolves a main contract, meaning commodity type "00", a number ending in "0000" and
        // type "LX". The last four characters are dropped to build a key, such as "XY0000" giving
        // exchange plus "XY". MainContractDao maps that key to a real contract number, which is
        // then looked up in FuturesDao.
        if (contractInfo != null) {
            ContractInfo xianhuoContractInfo = null;
            String contractNo = contractInfo.getContractNo();
            // 主力合约转换为实际合约
            if (contractInfo.getCommodityType().equals("00")) {
                if (contractNo.endsWith("0000") && contractInfo.getContractType().equals("LX")) {
                    isMainContract = true;
                    mainContractInfo = contractInfo;
                    String primaryKey = StringUtils.combineString(contractInfo.getExchangeNo(),
                            contractNo.substring(0, contractNo.length() - 4));

                    String mainContractNo = AccessDbManager.create(MainContractDao.class).getContractNoByPrimaryKey(primaryKey);
                    xianhuoContractInfo =
                            AccessDbManager.create(FuturesDao.class).getContractInfoByPrimaryKey(
                                    StringUtils.combineString(contractInfo.getExchangeNo(), mainContractNo));
                }
            }
            // The swap happens only when the resolved contract was found and is also commodity
            // type "00"; otherwise the main contract is kept.
            if (xianhuoContractInfo != null && xianhuoContractInfo.getCommodityType().equals("00")) {
                contractInfo = xianhuoContractInfo;
            }
            // Written back globally so that a later initDataSource starts from this contract.
            Global.gContractInfoForOrder = contractInfo;
            // Starts from the cached quote, which may be null until the ViewModel stream delivers
            // one.
            mi = (MarketContract) Global.contractMarketMap
                    .get(StringUtils.combineString(contractInfo.getExchangeNo(), contractInfo.getContractNo()));

            // 请求行情
            if (Global.userNewMarket) {
                marketDataFeed.doreqMarketOneType(Global.MARKETTIMEINTERVAL, "+T");
                marketDataFeed.doreqMarketTenType(contractInfo, Global.MARKETTIMEINTERVAL, "+");
            } else {
                Global.reqMarketMyScollList.clear();
                Global.reqMarketMyScollList.add(contractInfo.getExchange_Contract());
                marketDataFeed.doreqMarket(Global.MARKETTIMEINTERVAL);
            }

            // Stops any earlier fetch before starting one for this contract; quotes then arrive
            // through getMarketContractLiveData in observe.
            viewModel.stop();
            viewModel.startFetchMarketData(contractInfo);

            // Without permission on a strict exchange the quote is dropped, so the totals and the
            // ladder below show no market data.
            if (PermissionUtils.isStrictPermission(contractInfo.getExchangeNo())
                    && !PermissionUtils.havePermission(contractInfo,true)) {
                mi = null;
            }
            // When the contract was reached by tapping a position, gClickChiCang equals it and the
            // prefilled quantities are kept. Otherwise saved quantities keyed by the contract plus
            // "1" or "2" are restored, with an empty box when none is saved.
            if (!Global.gClickChiCang.equals(contractInfo.getExchange_Contract())) {
                String buyNum = null;
                buyNum = Global.gPointOrderNumSaveMap.get(contractInfo.getExchange_Contract() + "1");
                if (CommonUtils.isEmpty(buyNum)) {
                    buyNum = "";
                }
                etBuynum.setText(buyNum);
                String saleNum = null;
                saleNum = Global.gPointOrderNumSaveMap.get(contractInfo.getExchange_Contract() + "2");
                if (CommonUtils.isEmpty(saleNum)) {
                    saleNum = "";
                }
                etSalenum.setText(saleNum);
            }
        }else {
            mi = null;
        }
        if (isMainContract) {
            isMainContract = false;
        }
        // The ladder is built last because it depends on mi and on the pending-order list that
        // updateTotalGuadan has just refiltered.
        resetSearchPop();
        updateTotalNum();
        updateTotalGuadan();
        initPointListData();
    }

    @Override
    public void updateTotalNum() {
        // Sums the first five levels of bid and ask volume. Missing levels go through stringToInt,
        // and "--" is shown when there is no contract or canShowMarket is true.
        int totalMarketBuyNum = 0, totalMarketSaleNum = 0;
        if (mi != null) {
            totalMarketBuyNum = DataCastUtil.stringToInt(mi.buyNumber) + DataCastUtil.stringToInt(mi.buyNumber2)
                    + DataCastUtil.stringToInt(mi.buyNumber3) + DataCastUtil.stringToInt(mi.buyNumber4)
                    + DataCastUtil.stringToInt(mi.buyNumber5);
            totalMarketSaleNum = DataCastUtil.stringToInt(mi.saleNumber) + DataCastUtil.stringToInt(mi.saleNumber2)
                    + DataCastUtil.stringToInt(mi.saleNumber3) + DataCastUtil.stringToInt(mi.saleNumber4)
                    + DataCastUtil.stringToInt(mi.saleNumber5);
        }
        if (contractInfo == null) {
            tvTotalFivemarketBuynum.setText("--");
            tvTotalFivemarketSalenum.setText("--");
        } else {
            tvTotalFivemarketBuynum.setText(
                    !canShowMarket() ? ArithDecimal.changeUnitStock(String.valueOf(totalMarketBuyNum), getActivity()) : "--");
            tvTotalFivemarketSalenum.setText(
                    !canShowMarket() ? ArithDecimal.changeUnitStock(String.valueOf(totalMarketSaleNum), getActivity()) : "--");
        }
    }

    /**
     * Returns true when the exchange requires strict permission and the contract lacks it; callers
     * show market data only when it returns false. contractInfo must be non-null.
     */
    private boolean canShowMarket(){
        // 没有行情权限
        return PermissionUtils.isStrictPermission(contractInfo.getExchangeNo())
                && !PermissionUtils.havePermission(contractInfo);
    }

    /**
     * Moves between held positions. With isChiCang false the index wraps: with 3 positions, next
     * from 2 goes to 0 and previous from 0 goes to 2, and an index past the end resets to 0. With
     * isChiCang true the current mIndex is used as it is.
     */
    @Override
    protected void afterClickSelectInfo(boolean isNext, boolean isChiCang) {
        if (chiCangList == null || chiCangList.size() == 0) {
            loadChicangList();
        }
        // Both fields are cleared first; if the entry is null, or neither DAO knows the contract,
        // contractInfo stays null.
        orderStatusInfo = null;
        contractInfo = null;
        isHaveInHold = true;
        if (chiCangList != null && chiCangList.size() > 0) {
            if (!isChiCang) {
                if (chiCangList.size() >= mIndex + 1) {
                    if (isNext) {
                        if (mIndex + 1 == chiCangList.size()) {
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
            if (orderStatusInfo == null) {
                return;
            }
            buySale = orderStatusInfo.buySale;
            // The lookup key is exchangeNo directly followed by contractNo, tried in the futures
            // table first and then in the options table.
            contractInfo = AccessDbManager.create(FuturesDao.class).getContractInfoByPrimaryKey(
                    orderStatusInfo.exchangeNo + orderStatusInfo.contractNo);
            if (contractInfo == null) {
                contractInfo = AccessDbManager.create(OptionsDao.class).getContractInfoByPrimaryKey(
                        orderStatusInfo.exchangeNo + orderStatusInfo.contractNo);
            }
            if (contractInfo != null) {
                if (isChiCang) {
                    Global.gClickChiCang = contractInfo.getExchange_Contract();
                    String buyNum = orderStatusInfo.buyHoldNumber;
                    String saleNum = orderStatusInfo.saleHoldNumber;
                    // A tapped buy position prefills the sell box with the held buy quantity, and
                    // a sell position prefills the buy box with the held sell quantity.
                    if (Constants.TRADE_BUYSALE_BUY.equals(buySale)) {
                        etSalenum.setText(buyNum);
                    } else if (Constants.TRADE_BUYSALE_SALE.equals(buySale)) {
                        etBuynum.setText(saleNum);
                    }
                } else {
                    Global.gClickChiCang = "";
                }

                TradeUtil.setToContractInfoList(contractInfo);

                EventBus.getDefault().post(new EventBusUtil.ClickOrderPageEvent(0, null));
            }
            // Runs even when contractInfo is null; afterGetContractInfo then clears mi and the
            // ladder shows blank rows.
            afterGetContractInfo();
            if (isMainContract) {
                isMainContract = false;
                EventBus.getDefault().post(new EventBusUtil.ClickOrderPageEvent(1, mainContractInfo));
            } else {
                EventBus.getDefault().post(new EventBusUtil.ClickOrderPageEvent(1, contractInfo));
            }
            setBottomUpdate();
        }
    }

    @Override
    public void afterClickCancelGuadan(boolean isAll, boolean isBuy) {
        super.afterClickCancelGuadan(isAll, isBuy);
        if (contractInfo.getExchangeNo().equals(exchangeNo_LME)) {
            ToastUtil.showShort(getActivity().getString(R.string.orderpage_pointcancelorder_forbid));
            return;
        }
        selectCancelInfoList.clear();
        if (isAll) {
            if (isChinaInfo(contractInfo)){
                energyExchangeTraderOrder.cancelOrderingListCheck(getActivity(), selectInfoGuadanList);
            }else {
                traderOrder.cancelOrderingListCheck(selectInfoGuadanList);
            }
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
            if (isChinaInfo(contractInfo)){
                energyExchangeTraderOrder.cancelOrderingListCheck(getActivity(), selectCancelInfoList);
            }else {
                traderOrder.cancelOrderingListCheck(selectCancelInfoList);
            }
        }
    }

    @Override
    public void afterClickPingcangAll() {
        super.afterClickPingcangAll();
        if (traderDataFeed != null && traderDataFeed.isConnrcted()) {
            if (contractInfo == null) {
                ToastUtil.showShort(getActivity().getString(R.string.orderpage_no_contractinfo2));
                return;
            }

            if (contractInfo.getExchangeNo().equals(exchangeNo_LME)) {
                ToastUtil.showShort(getActivity().getString(R.string.orderpage_pointorder_forbid));
                return;
            }
            if (orderStatusInfo != null) {
                if (isChinaInfo(contractInfo)){
                    loadChicangList();
                    energyExchangeTraderOrder.pingCangOrderingCheck(getActivity(), orderStatusInfo, chiCangList, true, true);
                }else {
                    traderOrder.pingCangOrderingCheck(orderStatusInfo, true);
                }
            }
        } else {
            ToastUtil.showShort(getActivity().getString(R.string.orderpage_tradorder_tradebreak));
        }
    }

    @Override
    public void afterClickShijia(boolean isBuy) {
        super.afterClickShijia(isBuy);
        if (traderDataFeed != null && traderDataFeed.isConnrcted()) {
            if (contractInfo == null) {
                ToastUtil.showShort(getActivity().getString(R.string.orderpage_no_contractinfo2));
                return;
            }
            if (contractInfo.getExchangeNo().equals(exchangeNo_LME)) {
                ToastUtil.showShort(getActivity().getString(R.string.orderpage_pointorder_forbid));
                return;
            }
            String num = "";
            if (isBuy) {
                num = etBuynum.getText().toString();
            } else {
                num = etSalenum.getText().toString();
            }
            if (CommonUtils.isCurrPriceEmpty(num)) {
                ToastUtil.showShort(getActivity().getString(R.string.orderpage_entrustnum_null));
                return;
            }
            isClickBuy = isBuy;

            if (isChinaInfo(contractInfo)){
                ToastUtil.showShort(getActivity().getString(R.string.orderpage_alert11));
            }else {
                if (mi == null) {
                    ToastUtil.showShort(getActivity().getString(R.string.orderpage_no_marketprice));
                    return;
                }
                isInShijiaOrder = true;
                Global.gPankouOrDianjiaOrder = true;
                traderOrder.traderOrderingCheck(mi.currPrice, null, 2,
                        isBuy ? "1" : "2", num,
                        1, Global.gNeedOrderComfirm);
            }
        } else {
            ToastUtil.showShort(getActivity().getString(R.string.orderpage_tradorder_tradebreak));
        }
    }

    @Override
    public void resume() {
        updateFundAtTopBar();
        etBuynum.setTextColor(MarketUtils.getColorByPrice(getActivity(), 1));
        etSalenum.setTextColor(MarketUtils.getColorByPrice(getActivity(), -1));
        tvTotalFivemarketBuynum.setTextColor(MarketUtils.getColorByPrice(getActivity(), 1));
        tvTotalFivemarketSalenum.setTextColor(MarketUtils.getColorByPrice(getActivity(), -1));
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        if (orderStatusInfo != null) {
            if (Constants.TRADE_BUYSALE_BUY.equals(orderStatusInfo.buySale)) {
                tvSelectinfoBuysale.setTextColor(MarketUtils.getColorByPrice(getActivity(), 1));
            } else if (Constants.TRADE_BUYSALE_SALE.equals(orderStatusInfo.buySale)) {
                tvSelectinfoBuysale.setTextColor(MarketUtils.getColorByPrice(getActivity(), -1));
            }
            tvSelectinfoProfit.setTextColor(
                    MarketUtils.getColorByPrice(getActivity(), orderStatusInfo.floatProfit));
        }
    }

    @Override
    public void start() {
        // The top bar is refreshed before initHoldList rebuilds positions, the contract state and
        // the ladder.
        updateFundAtTopBar();
        initHoldList();// 持仓列表
    }

    @Override
    public void destroyView() {
        // Removes the two observer registrations made in initDataSource and stops the ViewModel's
        // market fetch.
        super.destroyView();
        if (traderDataFeed != null) {
            traderDataFeed.deleteObserver(this);
            traderDataFeed.getFloatingProfit().deleteObserver(this);
        }
        if (viewModel != null) {
            viewModel.stop();
        }
        if (energyExchangeTraderOrder != null) {
            energyExchangeTraderOrder = null;
        }
    }

    @Override
    public void stopView() {
        if (traderOrder.getTradeCheckWindow() != null) {
            if (traderOrder.getTradeCheckWindow().getIsShow()) {
                traderOrder.getTradeCheckWindow().hidePopupWindow();
            }
        }
    }

    @Override
    public void refreshEtView(EventBusUtil.OrderMsgUpdate orderMsgUpdate) {
        // The target box is whichever side the last buy, sell or market tap recorded in
        // isClickBuy.
        if(isClickBuy){
            etBuynum.setText(orderMsgUpdate.getUpdatedData());
        }else {
            etSalenum.setText(orderMsgUpdate.getUpdatedData());
        }
    }

    @Override
    public void update(Observable o, Object arg) {
        if (arg instanceof TraderTag) {
            TraderTag tag = (TraderTag) arg;
            if (tag.mType == TraderTag.TRADER_TYPE_HOLD && pointOrderHandler != null) {
                pointOrderHandler.sendEmptyMessage(1);
            }
            if ((tag.mType == TraderTag.TRADER_TYPE_QUEUESEARCH || tag.mType == TraderTag.TRADER_TYPE_SYSTEMNOGET || tag.mType == TraderTag.TRADER_TYPE_ORDER
                    || tag.mType == TraderTag.TRADER_TYPE_ORDERSTATUS || tag.mType == TraderTag.TRADER_TYPE_CANCLE
                    || tag.mType == TraderTag.TRADER_TYPE_MODIFY) && pointOrderHandler != null) {
                LogUtils.i("update......", "tag.mType:" + tag.mType);
                pointOrderHandler.sendEmptyMessage(2);
            }
            if (tag.mType == TraderTag.TRADER_TYPE_ACCOUNT && pointOrderHandler != null) {
                pointOrderHandler.sendEmptyMessage(3);
            }
        }
    }

    /**
     * Stores a new contract and optionally runs the full holding refresh. A main contract, meaning
     * a number ending in "0000" with type "LX", is resolved through MainContractDao and
     * FuturesDao; unlike afterGetContractInfo, commodity type is not checked here.
     */
    public void setContractInfo(ContractInfo info, boolean isInitHoldList){
        if(info != null){
            ContractInfo xianhuoContractInfo = null;
            String contractNo = info.getContractNo();
            // 主力合约转换为实际合约
            if(contractNo.endsWith("0000") && info.getContractType().equals("LX")){
                isMainContract = true;
                mainContractInfo = info;
                String primaryKey = StringUtils.combineString(info.getExchangeNo(),
                        contractNo.substring(0, contractNo.length() - 4));

                String mainContractNo = AccessDbManager.create(MainContractDao.class).getContractNoByPrimaryKey(primaryKey);
                xianhuoContractInfo =
                        AccessDbManager.create(FuturesDao.class).getContractInfoByPrimaryKey(
                                StringUtils.combineString(info.getExchangeNo(), mainContractNo));

                info = xianhuoContractInfo;
            }
        }
        contractInfo = info;
        if(isInitHoldList){
            initHoldList();// 持仓列表
        }
    }

    @Override
    public void setOrderStatusInfo() {
        super.setOrderStatusInfo();
        if (contractInfo == null || chiCangList == null) {
            orderStatusInfo = null;
        } else {
            orderStatusInfo = null;
            for (int i = 0; i < chiCangList.size(); i++) {
                if (StringUtils.combineString(contractInfo.getExchangeNo(), contractInfo.getContractNo())
                        .equals(StringUtils.combineString(chiCangList.get(i).exchangeNo, chiCangList.get(i).contractNo))) {
                    orderStatusInfo = chiCangList.get(i);
                    if (chiCangList.get(i).buySale.equals(buySale)) {
                        orderStatusInfo = chiCangList.get(i);
                        break;
                    }
                }
            }
            if (orderStatusInfo != null) {
                isHaveInHold = true;
            } else {
                isHaveInHold = false;
            }
        }
    }

    @Override
    public void updateFundAtTopBar() {
        super.updateFundAtTopBar();
        if(traderDataFeed == null) {
            return;
        }
        if(traderDataFeed.getFloatingProfit() == null){
            return;
        }
        AccountResponseInfo info = traderDataFeed.getFloatingProfit().getJibiInfo();
        if (info == null) {
            return;
        }
        tvTotal.setText(new StringBuilder(getActivity().getString(R.string.tab2fragment_tradepage_allquanyi)).append(" ")
                .append(ArithDecimal.getProfitShow(ConstantLanguages.rateStockDiv(info.todayBalance))).append(" ")
                .append(getUnit()));
        tvAvailable.setText(new StringBuilder(getActivity().getString(R.string.tab2fragment_tradepage_canuse1)).append(" ")
                .append(ArithDecimal.getProfitShow(ConstantLanguages.rateStockDiv(info.todayCanUse))).append(" ")
                .append(getUnit()));
    }
}
