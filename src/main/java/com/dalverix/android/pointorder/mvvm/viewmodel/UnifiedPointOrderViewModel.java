/*
 * Backs a point-order screen that searches futures, options, stocks, turbines and stock options,
 * and streams a live quote for the chosen contract. It works like StockPointOrderViewModel, with
 * two differences: search adds the futures and options tables, and the permission check passes
 * whether the contract is a future. search posts its merged list through the job callback.
 * startFetchMarketData runs a repeating job under its own tag that reads Global.contractMarketMap
 * and posts the quote or null, until stop cancels it. The getters create both LiveData fields, so
 * they must run before either refresh method.
 */
package com.dalverix.android.pointorder.mvvm.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.dalverix.android.common.base.AccessJobManager;
import com.dalverix.android.common.base.AccessSingleJob;
import com.dalverix.android.common.base.Global;
import com.dalverix.android.common.business.market.MarketUtils;
import com.dalverix.android.common.businessmodel.beans.ContractInfo;
import com.dalverix.android.common.businessmodel.beans.MarketContract;
import com.dalverix.android.common.db.beandao.FuturesDao;
import com.dalverix.android.common.db.beandao.MyChooseDao;
import com.dalverix.android.common.db.beandao.OptionsDao;
import com.dalverix.android.common.db.beandao.StockDao;
import com.dalverix.android.common.db.beandao.StockOptionContractDao;
import com.dalverix.android.common.db.beandao.TurbineDao;
import com.dalverix.android.common.db.manager.AccessDbManager;
import com.dalverix.android.common.utils.PermissionUtils;
import com.dalverix.android.common.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class UnifiedPointOrderViewModel extends ViewModel {

    /**
     * Used for both registering and cancelling the quote job; it differs from the stock view
     * model's tag, so the two jobs are registered under separate names.
     */
    private static final String TIMER_TAG = "unified_point_order_market_timer";
    private MutableLiveData<List<ContractInfo>> searchResultLivedata = null;
    private MutableLiveData<MarketContract> marketContractLiveData = null;

    public UnifiedPointOrderViewModel() {
    }

    public MutableLiveData<List<ContractInfo>> getSearchResultLivedata() {
        if (searchResultLivedata == null) {
            searchResultLivedata = new MutableLiveData<>();
            // Starts as an empty list, so observers never see null before the first search;
            // setValue requires the main thread.
            searchResultLivedata.setValue(new ArrayList<>());
        }
        return searchResultLivedata;
    }

    public MutableLiveData<MarketContract> getMarketContractLiveData() {
        if (marketContractLiveData == null) {
            marketContractLiveData = new MutableLiveData<>();
            // The first quote delivered is null, posted for the main thread.
            marketContractLiveData.postValue(null);
        }
        return marketContractLiveData;
    }

    public void refreshSearchResultLivedata(List<ContractInfo> contractInfoList) {
        // Unlike the stock variant, this uses setValue, which LiveData only allows on the main
        // thread, so the job callback that calls it must run there. It also needs the getter to
        // have created the field.
        searchResultLivedata.setValue(contractInfoList);
    }

    public void refreshMarketContractLivedata(MarketContract marketContract) {
        marketContractLiveData.postValue(marketContract);
    }

    public void search(String input) {
        AccessJobManager.executeJob(new AccessSingleJob() {
            @Override
            public Object call() throws Exception {
                List<ContractInfo> contractInfoList = new ArrayList<>();
                // With no input, the saved list filtered by commodity type "10" is shown instead
                // of search results.
                if (StringUtils.isEmpty(input)) {
                    MyChooseDao myChooseDao = AccessDbManager.create(MyChooseDao.class);
                    List<ContractInfo> usStocks = myChooseDao.getListBycommodityType("10");
                    if (usStocks != null) {
                        contractInfoList.addAll(usStocks);
                    }
                } else {
                    FuturesDao futuresDao = AccessDbManager.create(FuturesDao.class);
                    // The futures and options tables are queried first, but their results are
                    // appended after the stock-related lists below.
                    List<ContractInfo> searchFuturesList = futuresDao.getSearchGlobalFuturesList(input, true, "00");
                    OptionsDao optionsDao = AccessDbManager.create(OptionsDao.class);
                    List<ContractInfo> searchOptionsList = optionsDao.getSearchGlobalFuturesList(input, true);
                    StockDao stockDao = AccessDbManager.create(StockDao.class);
                    List<ContractInfo> searchUsStockList = stockDao.getInfoList(input);
                    TurbineDao turbineDao = AccessDbManager.create(TurbineDao.class);
                    List<ContractInfo> searchUsTurbineList = turbineDao.getInfoListBySearch(input);
                    StockOptionContractDao stockOptionContractDao = AccessDbManager.create(StockOptionContractDao.class);
                    List<ContractInfo> searchUsStockOptionList = stockOptionContractDao.getInfoListBySearch(input);
                    // Final order: stocks, turbines, stock options, futures, options. Null or
                    // empty lists are skipped and duplicates are kept; for example, 1 stock and 2
                    // futures give 3 items with the futures last.
                    if (searchUsStockList != null && !searchUsStockList.isEmpty()) {
                        contractInfoList.addAll(searchUsStockList);
                    }
                    if (searchUsTurbineList != null && !searchUsTurbineList.isEmpty()) {
                        contractInfoList.addAll(searchUsTurbineList);
                    }
                    if (searchUsStockOptionList != null && !searchUsStockOptionList.isEmpty()) {
                        contractInfoList.addAll(searchUsStockOptionList);
                    }
                    if (searchFuturesList != null && !searchFuturesList.isEmpty()) {
                        contractInfoList.addAll(searchFuturesList);
                    }
                    if (searchOptionsList != null && !searchOptionsList.isEmpty()) {
                        contractInfoList.addAll(searchOptionsList);
                    }
                }
                return contractInfoList;
            }
        }, new AccessJobManager.JobExecuteCallback() {
            @Override
            public void onCallback(Object o) {
                // The cast matches call() above, which returns a List<ContractInfo> on every path.
                List<ContractInfo> contractInfoList = (List<ContractInfo>) o;
                refreshSearchResultLivedata(contractInfoList);
            }
        });
    }

    /**
     * 开始实时行情请求
     */
    public void startFetchMarketData(final ContractInfo contractInfo) {
        // The job body returns null, so the repeating work happens only in the callback, which
        // re-reads the shared quote map on each tick.
        AccessJobManager.executeScheduledJob(
                TIMER_TAG,
                new AccessSingleJob() {
                    @Override
                    public Object call() throws Exception {
                        return null;
                    }
                },
                new AccessJobManager.JobExecuteCallback() {
                    @Override
                    public void onCallback(Object o) {
                        // A null contract posts null on every tick until the job is restarted with
                        // a contract.
                        if (contractInfo == null) {
                            refreshMarketContractLivedata(null);
                            return;
                        }

                        // The lookup key combines exchange number and contract number; a missing
                        // quote stays null and is posted as such.
                        MarketContract marketContract = (MarketContract) Global.contractMarketMap.get(
                                StringUtils.combineString(contractInfo.getExchangeNo(), contractInfo.getContractNo())
                        );

                        if (marketContract != null) {
                            // The stamping and permission check run only when the stored code
                            // equals the requested contract number; a mismatching quote is posted
                            // without them.
                            if (contractInfo.getContractNo().equals(marketContract.code)) {
                                marketContract.exchangeCode = contractInfo.getExchangeNo();
                                marketContract.code = contractInfo.getContractNo();

                                if (PermissionUtils.isStrictPermission(contractInfo.getExchangeNo())) {
                                    // Here the permission check receives whether the contract is a
                                    // future, so futures and non-futures on a strict exchange may
                                    // be judged differently; without permission, null is posted
                                    // instead of the quote.
                                    if (!PermissionUtils.havePermission(contractInfo,MarketUtils.isFuture(contractInfo))) {
                                        refreshMarketContractLivedata(null);
                                        return;
                                    }
                                }
                            }
                        }
                        refreshMarketContractLivedata(marketContract);
                    }
                },
                300,
                Global.gPointOrderRefreshRate);
    }

    /**
     * Cancels the repeating quote job; the LiveData keeps the last quote it was given.
     */
    public void stop() {
        AccessJobManager.shutDownScheduled(TIMER_TAG);
    }
}
