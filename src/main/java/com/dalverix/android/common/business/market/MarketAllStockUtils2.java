/*
 * Binds a set of stock list views to one shared contract list and feeds them pushed quotes. The
 * constructor sets each view's stock type, list type and contracts, then registers with EventBus.
 * startReqMarket subscribes to the stock market data feed and requests quotes for every contract,
 * stopReqMarket unsubscribes, and onDestroy undoes both registrations. Quotes arrive through
 * Observer.update and are posted to a weakly held Handler, so they are handled on the thread whose
 * Looper the Handler was built with, the one that ran the constructor.
 */
package com.dalverix.android.common.business.market;

import android.os.Handler;
import android.os.Message;

import com.dalverix.android.common.base.Global;
import com.dalverix.android.common.businessmodel.beans.ContractInfo;
import com.dalverix.android.common.event.EventBusUtil;
import com.dalverix.android.common.socketserver.market.stock.interstock.StockMarketDataFeed;
import com.dalverix.android.common.socketserver.market.stock.interstock.StockMarketDataFeedFactory;
import com.dalverix.android.common.utils.LogUtils;
import com.dalverix.android.common.view.MarketAllStockView;
import com.drateren.beans.MarketInfo;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MarketAllStockUtils2 implements Observer {

    private String TAG = "MarketAllStockUtils2";
    private MarketAllStockView zhangfuListView;
    private MarketAllStockView zhenfuListView;
    private MarketAllStockView newStockListView;
    private MarketAllStockView hotStockListView;
    private MarketAllStockView conceptStockView;

    private String stockType;
    private String listType;
    private List<ContractInfo> infoList;
    private MyHandler handler;
    private StockMarketDataFeed stockMarketDataFeed;
    private List<String> contractCodeList;


    public MarketAllStockUtils2(MarketAllStockView zhangfuListView, MarketAllStockView zhenfuListView, MarketAllStockView newStockListView,
                                MarketAllStockView hotStockListView, List<ContractInfo> infoList, String stockType){

        this.stockType = stockType;
        this.infoList = infoList;
        this.zhangfuListView = zhangfuListView;
        this.zhenfuListView = zhenfuListView;
        // The third view argument is kept as newStockListView for HKEX and as conceptStockView for
        // NASD; for any other stockType it is dropped.
        if(stockType.equals("HKEX")){
            this.newStockListView = newStockListView;
        } else if (stockType.equals("NASD")){
            this.conceptStockView = newStockListView;
        }
        this.hotStockListView = hotStockListView;
        initData();
    }

    /**
     * This form leaves newStockListView and conceptStockView null, so it may only be used with a
     * stockType other than HKEX or NASD; otherwise initData dereferences a null view.
     */
    public MarketAllStockUtils2(MarketAllStockView zhangfuListView, MarketAllStockView zhenfuListView,
                                MarketAllStockView hotStockListView, List<ContractInfo> list, String stockType) {
        this.stockType = stockType;
        this.infoList = list;
        this.zhangfuListView = zhangfuListView;
        this.zhenfuListView = zhenfuListView;
        this.hotStockListView = hotStockListView;
        initData();
    }

    private void initData(){
        zhangfuListView.setStockType(stockType);
        zhenfuListView.setStockType(stockType);
        hotStockListView.setStockType(stockType);

        zhangfuListView.setListType("zhangfu");
        zhenfuListView.setListType("zhenfu");
        hotStockListView.setListType("hot");

        zhangfuListView.setInfoList(infoList);
        zhenfuListView.setInfoList(infoList);
        hotStockListView.setInfoList(infoList);

        //区分新股与概念
        if(stockType.equals("HKEX")){
            newStockListView.setStockType(stockType);
            newStockListView.setListType("yishangshi");
            newStockListView.setInfoList(infoList);

        } else if(stockType.equals("NASD")) {
            conceptStockView.setStockType(stockType);
            conceptStockView.setListType("chinaConcept");
            conceptStockView.setInfoList(infoList);
        }

        // The list, handler and feed are created here, so update and reqStockMarket depend on a
        // finished constructor.
        contractCodeList = new ArrayList<>();
        handler = new MyHandler(this);
        stockMarketDataFeed = StockMarketDataFeedFactory.getInstances();

        // Must be paired with onDestroy; EventBus throws if the same subscriber registers twice.
        EventBus.getDefault().register(this);
    }


    /**
     * The observer is added before the request is sent, so quotes pushed in reply are not missed.
     */
    public void startReqMarket(){
        LogUtils.d(TAG, "startBind()");
        if (stockMarketDataFeed != null) {
            stockMarketDataFeed.addObserver(this);
            reqStockMarket();
        }
    }

    /**
     * Only detaches from the feed; the EventBus registration stays until onDestroy.
     */
    public void stopReqMarket(){
        LogUtils.d(TAG, "stopBind()");
        if (stockMarketDataFeed != null) {
            stockMarketDataFeed.deleteObserver(this);
        }
    }


    private void reqStockMarket(){
        // Rebuilds the shared global request list from scratch, discarding whatever was there
        // before. Each contract adds its exchange-contract key to that list and its contract
        // number to contractCodeList in the same order, so index i names the same contract in
        // both.
        Global.reqStockMarketMyScollList.clear();
        contractCodeList.clear();
        // A null infoList leaves both lists empty, and no request is sent; an empty list also ends
        // with no request.
        if(infoList == null){
            return;
        }
        for(int i = 0; i < infoList.size(); i++){
            Global.reqStockMarketMyScollList.add(infoList.get(i).getExchange_Contract());
            contractCodeList.add(infoList.get(i).getContractNo());
        }
        if (stockMarketDataFeed != null && !Global.reqStockMarketMyScollList.isEmpty()) {
            stockMarketDataFeed.doreqMarket(Global.MARKETTIMEINTERVAL);
        }

    }




    /**
     * Static, holding its owner through a WeakReference, so queued messages do not keep the owner
     * alive.
     */
    static class MyHandler extends Handler {
        private WeakReference<MarketAllStockUtils2> weakReference;

        MyHandler(MarketAllStockUtils2 allStockUtils) {
            weakReference = new WeakReference<>(allStockUtils);
        }

        @Override
        public void handleMessage(Message msg) {
            // Messages that arrive after the owner was collected are dropped.
            if (weakReference != null && weakReference.get() != null) {
                switch (msg.what) {
                    // Only what = 1, carrying a MarketInfo, is handled; other codes are ignored.
                    case 1://行情
                        MarketInfo marketInfo = (MarketInfo) msg.obj;
                        if(marketInfo == null ){
                            return;
                        }
                        weakReference.get().updateItemMarket(marketInfo);
                        break;
                }
            }
        }
    }


    /**
     * Runs for every feed notification. Arguments that are not MarketInfo are ignored, and each
     * quote is posted with what = 1 so that processing moves onto the handler's thread.
     */
    @Override
    public void update(Observable o, Object arg) {

        if (arg instanceof MarketInfo) {
            if (handler != null) {
                Message message = new Message();
                message.what = 1;
                message.obj = arg;
                handler.sendMessage(message);
            }
        }

    }


    private void updateItemMarket(MarketInfo marketInfo) {
        contractCodeList.indexOf(marketInfo.code);
    }

    public void updateListMarket(){
    }


    /**
     * 用户退出登录
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getMainThreadEvent2(EventBusUtil.TradeQuitLogin event) {
        event.getTradeType();
    }


    /**
     * Should be the last call: after it no EventBus events or feed quotes reach this object.
     */
    public void onDestroy(){

        EventBus.getDefault().unregister(this);


        if (stockMarketDataFeed != null) {
            stockMarketDataFeed.deleteObserver(this);
        }


    }
}
