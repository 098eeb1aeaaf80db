/*
 * Backs a stock point-order screen with two observable streams: the contract list for a search,
 * and a live quote for one chosen contract. search queries the local tables in a job and posts the
 * merged list through the job callback. startFetchMarketData registers a repeating job that reads
 * the contract's quote from Global.contractMarketMap, applies the exchange permission check, and
 * posts the quote or null. stop cancels that job by the same tag. Both LiveData fields are created
 * by their getters, which must run before the refresh methods.
 */
package com.dalverix.android.pointorder.mvvm.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.dalverix.android.common.base.AccessJobManager;
import com.dalverix.android.common.base.AccessSingleJob;
import com.dalverix.android.common.base.Global;
import com.dalverix.android.common.businessmodel.beans.ContractInfo;
import com.dalverix.android.common.businessmodel.beans.MarketContract;
import com.dalverix.android.common.db.beandao.MyChooseDao;
import com.dalverix.android.common.db.beandao.StockDao;
import com.dalverix.android.common.db.beandao.StockOptionContractDao;
import com.dalverix.android.common.db.beandao.TurbineDao;
import com.dalverix.android.common.db.manager.AccessDbManager;
import com.dalverix.android.common.utils.PermissionUtils;
import com.dalverix.android.common.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class StockPointOrderViewModel extends ViewModel {

    /**
     * The same tag must reach both executeScheduledJob and shutDownScheduled, or stop cannot
     * cancel the quote job.
     */
    private static final String TIMER_TAG = "stock_point_order_market_timer";
    private MutableLiveData<List<ContractInfo>> searchResultLivedata = null;
    private MutableLiveData<MarketContract> marketContractLiveData = null;

    public StockPointOrderViewModel() {
    }

    public MutableLiveData<List<ContractInfo>> getSearchResultLivedata() {
        if (searchResultLivedata == null) {
            searchResultLivedata = new MutableLiveData<>();
            // Seeded with an empty list, so an observer attached at once gets an empty list rather
            // than null; setValue requires the main thread.
            searchResultLivedata.setValue(new ArrayList<>());
        }
        return searchResultLivedata;
    }

    public MutableLiveData<MarketContract> getMarketContractLiveData() {
        if (marketContractLiveData == null) {
            marketContractLiveData = new MutableLiveData<>();
            // postValue queues the null for the main thread, so the first snapshot seen is "no
            // contract".
            marketContractLiveData.postValue(null);
        }
        return marketContractLiveData;
    }

    /**
     * Needs getSearchResultLivedata to have created the field first; postValue allows any calling
     * thread, and if several values are posted before the main thread runs, only the last is
     * delivered.
     */
    public void refreshSearchResultLivedata(List<ContractInfo> contractInfoList) {
        searchResultLivedata.postValue(contractInfoList);
    }

    public void refreshMarketContractLivedata(MarketContract marketContract) {
        marketContractLiveData.postValue(marketContract);
    }

    /**
     *  此处的 input 不需要转大写
     */
    public void search(String input) {
        AccessJobManager.executeJob(new AccessSingleJob() {
            @Override
            public Object call() throws Exception {
                List<ContractInfo> contractInfoList = new ArrayList<>();
                // Empty input shows the saved list filtered by commodity type "10" instead of
                // searching; a null result leaves the list empty.
                if (StringUtils.isEmpty(input)) {
                    MyChooseDao myChooseDao = AccessDbManager.create(MyChooseDao.class);
                    List<ContractInfo> usStocks = myChooseDao.getListBycommodityType("10");
                    if (usStocks != null) {
                        contractInfoList.addAll(usStocks);
                    }
                } else {
                    StockDao stockDao = AccessDbManager.create(StockDao.class);
                    List<ContractInfo> searchUsStockList = stockDao.getInfoList(input);
                    TurbineDao turbineDao = AccessDbManager.create(TurbineDao.class);
                    List<ContractInfo> searchUsTurbineList = turbineDao.getInfoListBySearch(input);
                    StockOptionContractDao stockOptionContractDao = AccessDbManager.create(StockOptionContractDao.class);
                    List<ContractInfo> searchUsStockOptionList = stockOptionContractDao.getInfoListBySearch(input);
                    // Results are joined in a fixed order (stocks, then turbines, then stock
                    // options), skipping null or empty lists and without removing duplicates. For
                    // example, 2 stocks, 0 turbines and 1 option give 3 items with the option
                    // last.
                    if (searchUsStockList != null && !searchUsStockList.isEmpty()) {
                        contractInfoList.addAll(searchUsStockList);
                    }
                    if (searchUsTurbineList != null && !searchUsTurbineList.isEmpty()) {
                        contractInfoList.addAll(searchUsTurbineList);
                    }
                    if (searchUsStockOptionList != null && !searchUsStockOptionList.isEmpty()) {
                        contractInfoList.addAll(searchUsStockOptionList);
                    }
                }
                return contractInfoList;
            }
        }, new AccessJobManager.JobExecuteCallback() {
            @Override
            public void onCallback(Object o) {
                List<ContractInfo> contractInfoList = (List<ContractInfo>) o;
                refreshSearchResultLivedata(contractInfoList);
            }
        });
    }

    /**
     * 开始实时行情请求
     */
    public void startFetchMarketData(final ContractInfo contractInfo) {
        // call() does nothing and returns null, so each tick amounts to the callback re-reading
        // the shared quote map.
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
                        // With no contract, every tick clears the quote until a new contract is
                        // started.
                        if (contractInfo == null) {
                            refreshMarketContractLivedata(null);
                            return;
                        }

                        // Quotes are keyed by exchange number combined with contract number; a
                        // missing key leaves marketContract null, which is posted as is.
                        MarketContract marketContract = (MarketContract) Global.contractMarketMap.get(
                                StringUtils.combineString(contractInfo.getExchangeNo(), contractInfo.getContractNo())
                        );

                        if (marketContract != null) {
                            // Only when the stored code matches is the quote stamped with the
                            // request's exchange and checked for permission; otherwise it is
                            // posted unchanged.
                            if (contractInfo.getContractNo().equals(marketContract.code)) {
                                marketContract.exchangeCode = contractInfo.getExchangeNo();
                                marketContract.code = contractInfo.getContractNo();

                                // On strictly permissioned exchanges, a user without permission
                                // gets null instead of the quote; the second havePermission
                                // argument is always false here.
                                if (PermissionUtils.isStrictPermission(contractInfo.getExchangeNo())) {
                                    if (!PermissionUtils.havePermission(contractInfo, false)) {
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

    public void stop() {
        AccessJobManager.shutDownScheduled(TIMER_TAG);
    }
}
