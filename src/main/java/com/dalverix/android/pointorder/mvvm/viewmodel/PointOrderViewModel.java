/*
 * Holds two LiveData streams for the point-order screen: contract search results and the market
 * snapshot of the selected contract. search runs database queries in an AccessJobManager job and
 * publishes the list in the job's callback. startFetchMarketData schedules a repeating job under
 * TIMER_TAG that reads Global.contractMarketMap on each tick, and stop cancels it by that tag.
 * Both LiveData objects are created only by their getters, so the getters must be called before
 * the refresh methods or any search or fetch.
 */
package com.dalverix.android.pointorder.mvvm.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.dalverix.android.common.base.AccessJobManager;
import com.dalverix.android.common.base.AccessSingleJob;
import com.dalverix.android.common.base.Global;
import com.dalverix.android.common.businessmodel.beans.ContractInfo;
import com.dalverix.android.common.businessmodel.beans.MarketContract;
import com.dalverix.android.common.db.beandao.FuturesDao;
import com.dalverix.android.common.db.beandao.MyChooseDao;
import com.dalverix.android.common.db.beandao.OptionsDao;
import com.dalverix.android.common.db.manager.AccessDbManager;
import com.dalverix.android.common.utils.PermissionUtils;
import com.dalverix.android.common.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：行情下单ViewModel，负责数据的处理和更新
 */
public class PointOrderViewModel extends ViewModel {
    //行情定时器TAG
    private static final String TIMER_TAG = "future_point_order_market_timer";
    /**
     * Created lazily by its getter; null until then.
     */
    private MutableLiveData<List<ContractInfo>> searchResultLivedata = null;
    private MutableLiveData<MarketContract> marketContractLiveData = null;

    public MutableLiveData<List<ContractInfo>> getSearchResultLivedata() {
        if (searchResultLivedata == null) {
            searchResultLivedata = new MutableLiveData<>();
            // Starts with an empty list so observers never see null before the first search.
            searchResultLivedata.setValue(new ArrayList<>());
        }
        return searchResultLivedata;
    }

    public MutableLiveData<MarketContract> getMarketContractLiveData() {
        if (marketContractLiveData == null) {
            marketContractLiveData = new MutableLiveData<>();
            // postValue delivers null asynchronously on the main thread, so observers of a new
            // stream receive null first.
            marketContractLiveData.postValue(null);
        }
        return marketContractLiveData;
    }

    public void refreshMarketContractLivedata(MarketContract marketContract) {
        // Uses postValue, so it may be called from any thread.
        marketContractLiveData.postValue(marketContract);
    }

    public void refreshSearchResultLivedata(List<ContractInfo> contractInfos) {
        // Uses setValue, which LiveData requires to run on the main thread, so callers must
        // already be there.
        searchResultLivedata.setValue(contractInfos);
    }

    /**
     * 根据条件搜索可用合约列表
     */
    public void search(String contractName) {
        AccessJobManager.executeJob(new AccessSingleJob() {
            @Override
            public Object call() throws Exception {

                List<ContractInfo> resultList = new ArrayList<ContractInfo>();
                //获取自选分类，00 默认;
                String strType = "00";

                // An empty name returns the favorites of category "00". Otherwise, futures matches
                // come first and options matches follow, with null or empty results skipped and
                // duplicates not removed.
                if (StringUtils.isEmpty(contractName)) {
                    //防空处理
                    List<ContractInfo> myChooseData = AccessDbManager.create(MyChooseDao.class).getListBycommodityType(strType);
                    if (myChooseData != null) {
                        resultList.addAll(myChooseData);
                    }
                } else {
                    //取期货数据
                    List<ContractInfo> futuresListDelay = AccessDbManager.create(FuturesDao.class).getSearchGlobalFuturesList(contractName, true,strType);
                    //取期权数据
                    List<ContractInfo> optionsListDelay = AccessDbManager.create(OptionsDao.class).getSearchGlobalFuturesList(contractName, true);
                    if (futuresListDelay != null&&!futuresListDelay.isEmpty()){
                        resultList.addAll(futuresListDelay);
                    }
                    if (optionsListDelay!=null&&!optionsListDelay.isEmpty()){
                        resultList.addAll(optionsListDelay);
                    }
                }
                return resultList;

            }
        }, new AccessJobManager.JobExecuteCallback() {
            @Override
            public void onCallback(Object result) {
                // The job returns an ArrayList of ContractInfo, so this unchecked cast matches
                // what call produces.
                List<ContractInfo> resultList = (List<ContractInfo>) result;
                refreshSearchResultLivedata(resultList);
            }
        });
    }


    /**
     * 开始行情定时刷新
     */
    public void startFetchMarketData(ContractInfo contractInfo) {
        // The job body returns nothing; all the work is done in the callback. The two numeric
        // arguments go to executeScheduledJob as given.
        AccessJobManager.executeScheduledJob(TIMER_TAG, new AccessSingleJob() {
            @Override
            public Object call() throws Exception {
                return null;
            }
        }, new AccessJobManager.JobExecuteCallback() {
            @Override
            public void onCallback(Object result) {
                // With no contract, each tick publishes null.
                if (contractInfo == null) {
                    refreshMarketContractLivedata(null);
                    return;
                }
                // Snapshots are keyed by exchange number combined with contract number; a missing
                // key leaves marketContract null, which is then published.
                MarketContract marketContract = (MarketContract) Global.contractMarketMap.get(StringUtils.combineString(contractInfo.getExchangeNo(), contractInfo.getContractNo()));
                if (marketContract != null) {
                    // The permission check runs only when the snapshot's code equals the contract
                    // number. For a strict-permission exchange where the user lacks permission,
                    // null is published instead of the snapshot. A snapshot with a different code
                    // skips the check and is published unchanged.
                    if (contractInfo.getContractNo().equals(marketContract.code)) {
                        marketContract.exchangeCode = contractInfo.getExchangeNo();
                        marketContract.code = contractInfo.getContractNo();
                        if (PermissionUtils.isStrictPermission(contractInfo.getExchangeNo())) {
                            if (!PermissionUtils.havePermission(contractInfo, true)) {
                                //无权限时返回null
                                refreshMarketContractLivedata(null);
                                return;
                            }
                        }
                    }
                }
                refreshMarketContractLivedata(marketContract);
            }
        }, 300L, Global.gPointOrderRefreshRate);
    }

    /**
     * Cancels the timer by TIMER_TAG.
     */
    public void stop() {
        AccessJobManager.shutDownScheduled(TIMER_TAG);
    }
}
