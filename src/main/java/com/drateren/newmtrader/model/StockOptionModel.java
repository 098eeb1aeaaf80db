/*
 * Drives a stock option screen for one underlying contract: getStockOptionList sends the option
 * HTTP request and starts market polling. When EventBus delivers the finished request on the main
 * thread, the month list is read from the local database and passed to the IStockOptionModel
 * listener, which then asks for contracts by month through getInfoList. Quotes from the live and
 * delayed feeds reach update and go to the handler as messages. onStart and onStop attach and
 * detach the feed observers, and onDestroy undoes the EventBus registration made in the
 * constructor.
 */
package com.drateren.newmtrader.model;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.dalverix.android.common.base.Global;
import com.dalverix.android.common.business.requestbean.StockOptionReqHttp;
import com.dalverix.android.common.businessmodel.beans.ContractInfo;
import com.dalverix.android.common.businessmodel.beans.DelayMarketInfo;
import com.dalverix.android.common.businessmodel.beans.MarketContract;
import com.dalverix.android.common.businessmodel.http.BaseModel;
import com.dalverix.android.common.db.beandao.StockOptionContractDao;
import com.dalverix.android.common.db.manager.AccessDbManager;
import com.dalverix.android.common.socketserver.market.stock.interstock.StockDelayMarketDataFeed;
import com.dalverix.android.common.socketserver.market.stock.interstock.StockDelayMarketDataFeedFactory;
import com.dalverix.android.common.socketserver.market.stock.interstock.StockMarketDataFeed;
import com.dalverix.android.common.socketserver.market.stock.interstock.StockMarketDataFeedFactory;
import com.dalverix.android.common.utils.CommonUtils;
import com.dalverix.android.common.utils.LogUtils;
import com.drateren.beans.MarketInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class StockOptionModel extends BaseModel implements Observer {

    private IStockOptionModel iStockOptionModel;
    private StockMarketDataFeed stockMarketDataFeed;
    private StockDelayMarketDataFeed stockDelayMarketDataFeed;
    private Context context;
    private StockOptionReqHttp stockOptionReqBean;

    private List<String> monthList;
    private List<ContractInfo> infoList;//月份对应的合约集

    private boolean isLookUp = true;
    private ContractInfo contractInfo;
    private String month;//月份

    /**
     * The listener must be set before a request completes or getInfoList runs, since those paths
     * call it without a null check.
     */
    public void setiStockOptionModel(IStockOptionModel iStockOptionModel) {
        this.iStockOptionModel = iStockOptionModel;
    }

    private Handler baseHandler;

    public StockOptionModel(Context context, Handler baseHandler) {
        this.context = context;
        this.baseHandler = baseHandler;
        init();
    }

    private void init() {
        stockMarketDataFeed = StockMarketDataFeedFactory.getInstances();
        stockDelayMarketDataFeed = StockDelayMarketDataFeedFactory.getInstances();
        stockOptionReqBean = new StockOptionReqHttp(context);

        monthList = new ArrayList<>();
        infoList = new ArrayList<>();

        // Registration lasts until onDestroy, so each instance must be destroyed or it stays
        // subscribed.
        EventBus.getDefault().register(this);
    }

    public void setIsLookUp(boolean isLookUp) {
        this.isLookUp = isLookUp;
    }

    /**
     * A null argument is ignored and keeps the previous contract; the stored contract is used
     * later by the event handler, the database queries and the quote filter.
     */
    public void getStockOptionList(ContractInfo info) {
        if (info == null) return;
        contractInfo = info;
        stockOptionReqBean.reqStockOption(contractInfo.getExchangeNo(), contractInfo.getContractNo());

        reqMarket();
    }

    public void reqMarket() {
        if (contractInfo == null) return;
        // Publishes the contract's exchange-contract key in the shared Global field before asking
        // the feed to poll at Global.MARKETTIMEINTERVAL; onDestroy clears the field again.
        Global.ReqStock_StockOption = contractInfo.getExchange_Contract();
        stockMarketDataFeed.doreqMarket(Global.MARKETTIMEINTERVAL);
    }

    @Override
    public void onStart() {
        stockMarketDataFeed.addObserver(this);
        stockDelayMarketDataFeed.addObserver(this);
    }

    @Override
    public void onStop() {
        stockMarketDataFeed.deleteObserver(this);
        stockDelayMarketDataFeed.deleteObserver(this);
    }

    @Override
    public void onDestroy() {
        // Nulling the feeds means onStart and onStop must not be called after this.
        if (stockOptionReqBean != null) stockOptionReqBean.dismiss();

        stockMarketDataFeed = null;
        stockDelayMarketDataFeed = null;
        stockOptionReqBean = null;

        EventBus.getDefault().unregister(this);

        Global.ReqStock_StockOption = null;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventBusMainThread(StockOptionReqHttp http) {
        if (http.isSuccess()) {
            monthList = AccessDbManager.create(StockOptionContractDao.class)
                    .getMonthList(contractInfo.getExchangeNo(), contractInfo.getContractNo());
            iStockOptionModel.afterGetMonth(monthList);

            // With no months there is nothing to pick, so the contract list is reported as null.
            if (monthList == null || monthList.isEmpty())
                iStockOptionModel.afterGetInfo(null);
        }
    }

    /**
     * Keeps the month so getInfoList(boolean) can repeat the query later with a different isLoop
     * value.
     */
    public void getInfoList(String month, boolean isLoop) {
        this.month = month;
        infoList = AccessDbManager.create(StockOptionContractDao.class)
                .getStockOptionList(contractInfo.getExchangeNo(), contractInfo.getContractNo(), month, isLoop);
        LogUtils.i("StockOptionModel....", "info::" + contractInfo.getExchangeNo() + contractInfo.getContractNo()+
        month+isLoop+"    infoList:"+infoList.size());
        iStockOptionModel.afterGetInfo(infoList);
    }

    public void getInfoList(boolean isLoop) {
        // No month chosen yet, for example before any month list arrived, so the listener gets
        // null instead of a database query.
        if (CommonUtils.isEmpty(month)) {
            iStockOptionModel.afterGetInfo(null);
            return;
        }
        infoList = AccessDbManager.create(StockOptionContractDao.class)
                .getStockOptionList(contractInfo.getExchangeNo(), contractInfo.getContractNo(), month, isLoop);
        LogUtils.i("StockOptionModel....", "info::" + contractInfo.getExchangeNo() + contractInfo.getContractNo()+
                month+isLoop+"    infoList:"+infoList.size());

        iStockOptionModel.afterGetInfo(infoList);
    }

    @Override
    public void update(Observable o, Object arg) {
        // Live quotes are forwarded only when their code equals the current contract number; the
        // message keeps what as 0, which separates it from delayed data sent with what 2.
        if (arg instanceof MarketContract) {
            MarketContract marketInfo = (MarketContract) arg;

            // Quotes that arrive before any contract is chosen are dropped.
            if (contractInfo == null) return;

            if (marketInfo.code.equals(contractInfo.getContractNo())) {
                Message msg = Message.obtain();
                msg.obj = marketInfo;
                baseHandler.sendMessage(msg);
            }
        } else if (arg instanceof DelayMarketInfo) {
            LogUtils.e("StockOptionModel----------DelayMarketInfo");
            // Delayed data is not filtered by contract and is only sent when a handler exists.
            if (baseHandler != null) {
                Message message = new Message();
                message.obj = arg;
                message.what = 2;
                baseHandler.sendMessage(message);
            }
        }
    }

    /**
     * afterGetMonth receives the months after a request succeeds; afterGetInfo receives the
     * contracts for a month, or null when there are no months or none is chosen.
     */
    public interface IStockOptionModel {
        void afterGetMonth(List<String> monthList);

        void afterGetInfo(List<ContractInfo> infoList);
    }

}
