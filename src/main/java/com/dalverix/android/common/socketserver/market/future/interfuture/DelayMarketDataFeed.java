/*
 * Keeps one connection to a market-data server and turns its packets into quote objects that
 * observers receive. start() works out host and port from shared globals, opens a MarketClient
 * with this object as its connection listener, and starts a worker thread running run(). run()
 * blocks on the client's data queue, parses each packet in one of two wire formats, merges it into
 * the shared Global.contractDelayMarketMap and notifies observers. Once the link is up,
 * onConnectStateChange() sends subscription requests built from several global contract lists.
 * When a connection cannot be made, it picks another server address and restarts through stop()
 * and start(). The client and the connected flag are static, so every instance shares them.
 */
package com.dalverix.android.common.socketserver.market.future.interfuture;

import com.dalverix.android.common.base.Constant;
import com.dalverix.android.common.base.Global;
import com.dalverix.android.common.base.GlobalBaseApp;
import com.dalverix.android.common.business.market.MarketUtils;
import com.dalverix.android.common.businessmodel.beans.ContractInfo;
import com.dalverix.android.common.businessmodel.beans.DelayMarketInfo;
import com.dalverix.android.common.businessmodel.beans.MarketContract;
import com.dalverix.android.common.jumper.provider.IBackdoorService;
import com.dalverix.android.common.utils.CommonUtils;
import com.dalverix.android.common.utils.DataCastUtil;
import com.dalverix.android.common.utils.DateUtils;
import com.dalverix.android.common.utils.LogUtils;
import com.dalverix.android.common.utils.LogWriteFactory;
import com.dalverix.android.common.utils.SharePrefUtil;
import com.dalverix.android.common.utils.StringUtils;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.drateren.Utils;
import com.drateren.beans.MarketInfo;
import com.drateren.core.net.ConnectionStateListener;
import com.drateren.core.net.MarketClient;

import java.util.ArrayList;
import java.util.Observable;
import java.util.Timer;
import java.util.TimerTask;

import me.pqpo.librarylog4a.Log4a;

/**
 * <pre>
 * 描述:国际期货延时行情获取线程
 * </pre>
 */

public class DelayMarketDataFeed extends Observable implements Runnable, ConnectionStateListener {

    private static String TAG = "DelayMarketDataFeed-----";
    /**
     * Static, so every instance shares one client. start() treats a non-null value as already
     * running, and stop() sets it back to null so a later start() can build a new one.
     */
    private static MarketClient marketClient=null;
    /**
     * Static flag. It is set true only by the RECONNECTED callback and cleared on connection loss,
     * connect failure, start() and stop(). The public request methods return without sending while
     * it is false.
     */
    private static boolean isDelayMarketConnected=false;

    /**
     * 运行状态
     */
    private volatile boolean isStillRunning = false;
    /**
     * Worker thread that runs run(). stop() both lowers the volatile isStillRunning flag above and
     * interrupts this thread, so a blocking take() on the data queue ends from another thread.
     */
    private volatile Thread thread = null;

    /**
     * 启动线程,获取延时行情数据
     */
    public void start() {
        try {
            // A second call while a client exists does nothing, so repeated start() calls never
            // open parallel connections; stop() must run first before reconnecting.
            if(marketClient!=null){
                return;
            }

            // With no address in memory, the last saved one is read from shared preferences,
            // falling back to the built-in default when none was saved.
            if (CommonUtils.isEmpty(Global.gBestIpDelayFutureMarket)) {
                Global.gBestIpDelayFutureMarket = (String) SharePrefUtil.get(GlobalBaseApp.getInstance(), "sp_best_ip_key_delayfuturemarket", "203.0.113.10:7989");
            }
            if (!CommonUtils.isEmpty(Global.gBestIpDelayFutureMarket)) {
                // The address is split at the colon into host and port, e.g. "h:7989" gives host
                // "h" and port "7989". Without a colon, gDelayMarketIp and gDelayMarketPort keep
                // whatever they held before.
                if (Global.gBestIpDelayFutureMarket.contains(":")) {
                    Log4a.e(TAG,"Global.gBestIpDelayFutureMarket = " + Global.gBestIpDelayFutureMarket);
                    // Non-empty temp_gDelayMarketIp and temp_gDelayMarketPort win over the parsed
                    // address, so while they are set a reconnect that changes
                    // gBestIpDelayFutureMarket does not change host or port.
                    Global.gDelayMarketIp = StringUtils.isNotEmpty(Global.temp_gDelayMarketIp) ? Global.temp_gDelayMarketIp : Global.gBestIpDelayFutureMarket.split(":")[0].trim();
                    Global.gDelayMarketPort = StringUtils.isNotEmpty(Global.temp_gDelayMarketPort) ? Global.temp_gDelayMarketPort : Global.gBestIpDelayFutureMarket.split(":")[1].trim();
                }
            }
            LogUtils.e("DelayMarketDataFeed-----创建国际期货延时行情连接" +
                    " IP = " + Global.gDelayMarketIp +
                    " PORT = " + Global.gDelayMarketPort);
            Log4a.i(TAG,"DelayMarketDataFeed-----创建国际期货延时行情连接" +
                    " IP = " + Global.gDelayMarketIp +
                    " PORT = " + Global.gDelayMarketPort);

            // The log writer is passed only when Global.WriteLog is on; otherwise the client gets
            // null.
            marketClient=new MarketClient(Global.gDelayMarketIp, Global.gDelayMarketPort, Global.WriteLog ? LogWriteFactory.getInstances() : null);
            // The listener is set before start() so the first connection callback already reaches
            // onConnectStateChange().
            marketClient.setConnectionStateListener(this);
            marketClient.start();
            System.out.println("kkkkkk-----DelayMarketDataFeed-----start");

            // The running flag is raised before the thread starts so run() enters its loop. The
            // connected flag stays false until the server link reports RECONNECTED.
            isStillRunning = true;
            isDelayMarketConnected=false;
            thread = new Thread(this);
            thread.start();
        } catch (Exception e) {
            // Any exception while building or starting the client is logged to three sinks and not
            // rethrown, so callers get no signal that start() failed.
            LogUtils.e("DelayMarketDataFeed-----创建国际期货延时行情连接异常");
            Log4a.i(TAG,"DelayMarketDataFeed-----创建国际期货延时行情连接异常");
            addMessageToQueue("创建国际期货延时行情连接异常");
            e.printStackTrace();
        }
    }

    /**
     * 停止线程,断开行情服务器socket
     */
    public void stop() {
        try {
            // The connected flag is cleared first so the request methods stop sending at once,
            // before the client is torn down.
            isDelayMarketConnected=false;
            if (thread != null) {
                // Lowering the flag before the interrupt makes run() leave its loop instead of
                // going back to wait for another packet.
                isStillRunning = false;
                if (marketClient != null) {
                    LogUtils.e("DelayMarketDataFeed-----国际期货延时行情线程停止");
                    Log4a.i(TAG,"DelayMarketDataFeed-----国际期货延时行情线程停止");
                    addMessageToQueue("国际期货延时行情线程停止");
                    System.out.println("kkkkkk-----DelayMarketDataFeed-----stop");
                    marketClient.stop();
                    // Nulling the static client reopens the guard at the top of start().
                    // onConnectStateChange() relies on this when it calls stop() and then start()
                    // to switch servers.
                    marketClient=null;
                }
                // The interrupt wakes a worker blocked in dataQueue.take(); run() catches the
                // InterruptedException and breaks out of its loop.
                thread.interrupt();
                thread = null;
                System.gc();
            }
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.e("DelayMarketDataFeed-----国际期货延时行情线程停止异常:\n" + e.getMessage());
            Log4a.i(TAG,"DelayMarketDataFeed-----国际期货延时行情线程停止异常:\n" + e.getMessage());
            addMessageToQueue("国际期货延时行情线程停止异常:" + e.getMessage());
        }
    }

    /**
     * 行情数据读取线程运行
     */
    @Override
    public void run() {

        // Loops until stop() clears isStillRunning or the thread is interrupted; any other
        // exception only drops the current packet.
        while (isStillRunning) {
            try {
                //从行情连线中获得数据
                byte[] data = marketClient.dataQueue.take();
                // The whole raw packet, header bytes included, is decoded with the platform
                // charset and sent to the log service.
                addMessageToQueue("国际期货延迟行情数据：" + new String(data));
                //行情类型
                String type = new String(data, 8, 2);//X@ 新行情，MARKET01 老行情
                // Bytes 8 to 9 pick the new format and bytes 8 to 15 the old one. A packet
                // matching neither tag is skipped without effect.
                String type2=new String(data, 8, 8);
                if (type.equals("X@")){
                    MarketInfo market = new MarketContract();
                    // A new-format packet that fails parsing is dropped here, before it can touch
                    // the shared map or observers.
                    if (!readStringNewMarket(market, data)) continue;
                    handleNewMarket(market);
                    // Quotes for this exchange are published twice. They go out once under their
                    // own key and again, through a second object, with everything up to the first
                    // '-' removed, e.g. code "NY-i2005" becomes "i2005".
                    if (market.exchangeCode.equals(Constant.CF_NY_INE)) {
                        // A freshly parsed object is used instead of renaming market. market may
                        // now be the very instance stored in contractDelayMarketMap, and renaming
                        // it would leave that entry under a key that no longer matches its fields.
                        MarketInfo market_ine = new MarketContract();
                        readStringNewMarket(market_ine, data);
                        //拷贝
                        market_ine.exchangeCode = market.exchangeCode.substring(market.exchangeCode.indexOf("-") + 1);
                        market_ine.code = market.code.substring(market.code.indexOf("-") + 1);
                        handleNewMarket(market_ine);
                    }else if (market.exchangeCode.equals(Constant.CF_DCE)&&market.code.startsWith("DS-i")){
                        MarketInfo market_ine = new MarketContract();
                        readStringNewMarket(market_ine, data);
                        //拷贝
                        market_ine.exchangeCode = Constant.CF_DLDCE;
                        market_ine.code = market.code.replace("DS", "DL");
                        handleNewMarket(market_ine);
                    }
                }else if (type2.equals("MARKET01")){
                    //获得byte数组中解析得到的数据长度
                    int count = Utils.byteArrayToInt(data);
                    //将通讯数据转成文本
                    String market_message_str = new String(data, 8, count);
                    // In the old format the text body starts at byte 8, the same offset as the
                    // type tag, and spans the count bytes that Utils.byteArrayToInt reads from the
                    // header. A GETPRICE reply carries no quote; it only clears isTimeout and is
                    // not parsed.
                    if (market_message_str.contains("GETPRICE")) {
                        isTimeout = false;
                        continue;
                    }
                    //将二进制协议转成文本解析
                    MarketInfo market = new MarketContract();
                    // MarketContract parses the text itself. This path has no pass or fail result,
                    // so every old-format packet except GETPRICE that parses without an exception
                    // reaches handleMarket().
                    market.MyReadString(market_message_str);

                    handleMarket(market);

                /*
                    添加"NY-i2005,NY-i2009"合约类型的行情，
                    根据合约进行判断
                 */
                    if (market.exchangeCode.equals(Constant.CF_NY_INE)) {
                        // The same two republishing rules as the new format apply here. Each copy
                        // is re-read from the text and goes through handleMarket(), so it also
                        // gets the hidden-price merge.
                        MarketInfo market_ine = new MarketContract(); //链接返回的透传行情，此数据为原始数据；与本地生成数据区分
                        market_ine.MyReadString(market_message_str);
                        //拷贝
                        market_ine.exchangeCode = market.exchangeCode.substring(market.exchangeCode.indexOf("-") + 1);
                        market_ine.code = market.code.substring(market.code.indexOf("-") + 1);
                        handleMarket(market_ine);
                    }else if (market.exchangeCode.equals(Constant.CF_DCE)&&market.code.startsWith("DS-i")){
                        MarketInfo market_ine = new MarketContract(); //链接返回的透传行情，此数据为原始数据；与本地生成数据区分
                        market_ine.MyReadString(market_message_str);
                        //拷贝
                        market_ine.exchangeCode =Constant.CF_DLDCE;
                        market_ine.code = market.code.replace("DS", "DL");
                        handleMarket(market_ine);
                    }
                }
            } catch (InterruptedException e) {
                // The interrupt from stop() ends the thread here.
                LogUtils.e("dev----------DelayMarketDataFeed----------InterruptedException e = " +e.toString());
                e.printStackTrace();
                break;
            } catch (Exception e) {
                // Any other error, e.g. a packet shorter than the offsets read above, is logged,
                // and the loop goes on with the next packet.
                LogUtils.e("dev----------DelayMarketDataFeed----------Exception");
                e.printStackTrace();
            }
        }
    }


    /**
     * Parses a new-format ("X@") packet into market. The type letter sits at byte 11 and the text
     * body starts at byte 22. The body length is the header count minus 14 (8 + 6). For example,
     * count = 114 reads 100 characters from offset 22. If there are fewer than 3 '@' fields, fewer
     * than 3 price fields or a zero divisor, the method returns false with market only partly
     * filled, and run() drops the packet.
     */
    private boolean readStringNewMarket(MarketInfo market,byte[] data) {
        //解析行情数据基本数据
        market.marketType = new String(data, 11, 1);//市场类型 @A-期货(含外盘);C-银期行情;B-股票;
        //获得byte数组中解析得到的数据长度
        int count = Utils.byteArrayToInt(data);
        // The timestamp comes from CommonUtils.byteToLong over the same packet bytes and is
        // formatted by DateUtils.parseLongToDate.
        market.time = DateUtils.parseLongToDate(CommonUtils.byteToLong(data));
        //将通讯数据转成文本
        String message_str = new String(data, 22, count - (8 + 6));
        // Limit -1 keeps trailing empty fields, so a body ending in '@' still gives the expected
        // field count.
        String[] msgs = message_str.split("@", -1);
        // Only type A gets field-count checks. Types C and B are handed to MarketContract
        // unchecked, and any other letter leaves every field but type and time unset yet still
        // returns true.
        if (market.marketType.equals("A")) {//@A-期货(含外盘)
            if (msgs.length < 3) return false;
            market.exchangeCode = msgs[0];
            market.code = msgs[1];
            String[] prices = msgs[2].split(",", -1);
            if (prices.length < 3) return false;

            // prices[0] goes to every parser variant; prices[1] and prices[2] choose which one.
            // For example, "p,,2" takes the plain parse, "p,100,2" gives divisor 100 and scale 2,
            // and "p,X,2" selects the third variant with "2".
            String s = prices[0];
            if (CommonUtils.isEmpty(prices[1]) || CommonUtils.isEmpty(prices[2])) {
                market.MyReadStringNewMarket(msgs, s);
            } else if (!prices[1].equals("X")) {
                // DataCastUtil.stringToInt turns both text fields into ints. The zero check right
                // after means MyReadStringNewMarket2 never receives a divisor of 0.
                int divisor = DataCastUtil.stringToInt(prices[1]);
                int scale = DataCastUtil.stringToInt(prices[2]);

                if (divisor == 0) return false;
                market.MyReadStringNewMarket2(msgs, s, scale, divisor);
            } else if (prices[1].equals("X")) {
                market.MyReadStringNewMarket3(msgs, prices[2], s);
            }
            //判断是否是隐含行情合约
            if (Global.contractDelayMarketMap.containsKey(market.exchangeCode + market.code)) {
                // The lookup key is exchangeCode followed directly by code, the same concatenation
                // that handleMarket() and handleNewMarket() use.
                MarketInfo marketTmp = Global.contractDelayMarketMap.get((market.exchangeCode + market.code));
                // A stored quote's hidden bid and ask are carried over when either price is
                // non-empty, and checkHidePrice() then runs on the new packet. When both are
                // empty, nothing is copied.
                if (!CommonUtils.isCurrPriceEmpty(marketTmp.hideBuyPrice) || !CommonUtils.isCurrPriceEmpty(marketTmp.hideSalePrice)) {
                    market.hideBuyPrice = marketTmp.hideBuyPrice;
                    market.hideBuyNumber = marketTmp.hideBuyNumber;
                    market.hideSalePrice = marketTmp.hideSalePrice;
                    market.hideSaleNumber = marketTmp.hideSaleNumber;
                    market.checkHidePrice();
                }
            }
        } else if (market.marketType.equals("C")) {//@C-银期行情
            // For types C and B, the whole '@' field array goes to the matching MarketContract
            // parser, with no length check here.
            market.MyReadStringNewMarket4(msgs);

        } else if (market.marketType.equals("B")) {//@B-股票
            market.MyReadStringNewMarket5(msgs);
        }
        // true means the packet was parsed far enough to publish; it does not say which fields
        // were present.
        return true;
    }

    /**
     * Publishes an old-format quote. The first quote for a key becomes the stored entry itself,
     * and later quotes copy only their non-empty fields into it, so a partial update keeps earlier
     * values. Observers receive the incoming object, not the merged entry. For a known key they
     * therefore see only what this packet carried, plus a filled-in previous close.
     */
    private void handleMarket(MarketInfo market) {
        // A hidden bid or ask is folded into the visible prices by mergeHidePrice before anything
        // is stored or published.
        if (!market.hideBuyPrice.equals("") || !market.hideSalePrice.equals("")) {//如果有隐含价有委买价/委卖价
            market.mergeHidePrice("");//合并隐含价
        }
          /* --- 当前最新价、委买价、委卖价  差额推送 --- */
        if (Global.contractDelayMarketMap.containsKey(market.exchangeCode + market.code)) {
            MarketInfo marketTmp = Global.contractDelayMarketMap.get((market.exchangeCode + market.code));

            // A missing previous close is filled from Global.oldCloseMap, keyed by contract code
            // alone, before the merge, so both the stored entry and the published quote get it.
            // This fill runs only for keys already present.
            if (CommonUtils.isCurrPriceEmpty(market.oldClose)) {
                if (Global.oldCloseMap.containsKey(market.code)) {
                    market.oldClose = Global.oldCloseMap.get(market.code);
                }
            }

            // Each field overwrites the stored one only when isCurrPriceEmpty says this packet has
            // a value. For example, a delta holding only a new last price leaves bids, asks,
            // volumes and open interest in place.
            if (!CommonUtils.isCurrPriceEmpty(market.buyPrice))
                marketTmp.buyPrice = market.buyPrice;
            if (!CommonUtils.isCurrPriceEmpty(market.buyNumber))
                marketTmp.buyNumber = market.buyNumber;
            if (!CommonUtils.isCurrPriceEmpty(market.salePrice))
                marketTmp.salePrice = market.salePrice;
            if (!CommonUtils.isCurrPriceEmpty(market.saleNumber))
                marketTmp.saleNumber = market.saleNumber;
            if (!CommonUtils.isCurrPriceEmpty(market.currPrice))
                marketTmp.currPrice = market.currPrice;
            if (!CommonUtils.isCurrPriceEmpty(market.currNumber))
                marketTmp.currNumber = market.currNumber;
            if (!CommonUtils.isCurrPriceEmpty(market.high))
                marketTmp.high = market.high;
            if (!CommonUtils.isCurrPriceEmpty(market.low))
                marketTmp.low = market.low;
            if (!CommonUtils.isCurrPriceEmpty(market.open))
                marketTmp.open = market.open;
            if (!CommonUtils.isCurrPriceEmpty(market.oldClose))
                marketTmp.oldClose = market.oldClose;
            if (!CommonUtils.isCurrPriceEmpty(market.filledNum))
                marketTmp.filledNum = market.filledNum;
            if (!CommonUtils.isCurrPriceEmpty(market.holdNum))
                marketTmp.holdNum = market.holdNum;

            // Depth levels 2 to 10 follow the same rule as level 1, price and size separately, so
            // one side can update without the other.
            if (!CommonUtils.isCurrPriceEmpty(market.buyPrice2))
                marketTmp.buyPrice2 = market.buyPrice2;
            if (!CommonUtils.isCurrPriceEmpty(market.buyPrice3))
                marketTmp.buyPrice3 = market.buyPrice3;
            if (!CommonUtils.isCurrPriceEmpty(market.buyPrice4))
                marketTmp.buyPrice4 = market.buyPrice4;
            if (!CommonUtils.isCurrPriceEmpty(market.buyPrice5))
                marketTmp.buyPrice5 = market.buyPrice5;
            if (!CommonUtils.isCurrPriceEmpty(market.buyPrice6))
                marketTmp.buyPrice6 = market.buyPrice6;
            if (!CommonUtils.isCurrPriceEmpty(market.buyPrice7))
                marketTmp.buyPrice7 = market.buyPrice7;
            if (!CommonUtils.isCurrPriceEmpty(market.buyPrice8))
                marketTmp.buyPrice8 = market.buyPrice8;
            if (!CommonUtils.isCurrPriceEmpty(market.buyPrice9))
                marketTmp.buyPrice9 = market.buyPrice9;
            if (!CommonUtils.isCurrPriceEmpty(market.buyPrice10))
                marketTmp.buyPrice10 = market.buyPrice10;

            if (!CommonUtils.isCurrPriceEmpty(market.buyNumber2))
                marketTmp.buyNumber2 = market.buyNumber2;
            if (!CommonUtils.isCurrPriceEmpty(market.buyNumber3))
                marketTmp.buyNumber3 = market.buyNumber3;
            if (!CommonUtils.isCurrPriceEmpty(market.buyNumber4))
                marketTmp.buyNumber4 = market.buyNumber4;
            if (!CommonUtils.isCurrPriceEmpty(market.buyNumber5))
                marketTmp.buyNumber5 = market.buyNumber5;
            if (!CommonUtils.isCurrPriceEmpty(market.buyNumber6))
                marketTmp.buyNumber6 = market.buyNumber6;
            if (!CommonUtils.isCurrPriceEmpty(market.buyNumber7))
                marketTmp.buyNumber7 = market.buyNumber7;
            if (!CommonUtils.isCurrPriceEmpty(market.buyNumber8))
                marketTmp.buyNumber8 = market.buyNumber8;
            if (!CommonUtils.isCurrPriceEmpty(market.buyNumber9))
                marketTmp.buyNumber9 = market.buyNumber9;
            if (!CommonUtils.isCurrPriceEmpty(market.buyNumber10))
                marketTmp.buyNumber10 = market.buyNumber10;

            if (!CommonUtils.isCurrPriceEmpty(market.salePrice2))
                marketTmp.salePrice2 = market.salePrice2;
            if (!CommonUtils.isCurrPriceEmpty(market.salePrice3))
                marketTmp.salePrice3 = market.salePrice3;
            if (!CommonUtils.isCurrPriceEmpty(market.salePrice4))
                marketTmp.salePrice4 = market.salePrice4;
            if (!CommonUtils.isCurrPriceEmpty(market.salePrice5))
                marketTmp.salePrice5 = market.salePrice5;
            if (!CommonUtils.isCurrPriceEmpty(market.salePrice6))
                marketTmp.salePrice6 = market.salePrice6;
            if (!CommonUtils.isCurrPriceEmpty(market.salePrice7))
                marketTmp.salePrice7 = market.salePrice7;
            if (!CommonUtils.isCurrPriceEmpty(market.salePrice8))
                marketTmp.salePrice8 = market.salePrice8;
            if (!CommonUtils.isCurrPriceEmpty(market.salePrice9))
                marketTmp.salePrice9 = market.salePrice9;
            if (!CommonUtils.isCurrPriceEmpty(market.salePrice10))
                marketTmp.salePrice10 = market.salePrice10;

            if (!CommonUtils.isCurrPriceEmpty(market.saleNumber2))
                marketTmp.saleNumber2 = market.saleNumber2;
            if (!CommonUtils.isCurrPriceEmpty(market.saleNumber3))
                marketTmp.saleNumber3 = market.saleNumber3;
            if (!CommonUtils.isCurrPriceEmpty(market.saleNumber4))
                marketTmp.saleNumber4 = market.saleNumber4;
            if (!CommonUtils.isCurrPriceEmpty(market.saleNumber5))
                marketTmp.saleNumber5 = market.saleNumber5;
            if (!CommonUtils.isCurrPriceEmpty(market.saleNumber6))
                marketTmp.saleNumber6 = market.saleNumber6;
            if (!CommonUtils.isCurrPriceEmpty(market.saleNumber7))
                marketTmp.saleNumber7 = market.saleNumber7;
            if (!CommonUtils.isCurrPriceEmpty(market.saleNumber8))
                marketTmp.saleNumber8 = market.saleNumber8;
            if (!CommonUtils.isCurrPriceEmpty(market.saleNumber9))
                marketTmp.saleNumber9 = market.saleNumber9;
            if (!CommonUtils.isCurrPriceEmpty(market.saleNumber10))
                marketTmp.saleNumber10 = market.saleNumber10;

        } else {
            // The first quote for a key is stored by reference, so later merges change this very
            // object.
            Global.contractDelayMarketMap.put((market.exchangeCode + market.code), market);
        }

        DelayMarketInfo marketInfo = new DelayMarketInfo(market);
        // setChanged() must come before notifyObservers(), which java.util.Observable otherwise
        // skips. Observers then run one after another on the worker thread before the next packet
        // is taken.
        setChanged();
        notifyObservers(marketInfo);
    }

    /**
     * Runs the same merge and publish steps as handleMarket() for new-format quotes, but has no
     * mergeHidePrice step; hidden prices were already handled by readStringNewMarket().
     */
    private void handleNewMarket(MarketInfo market) {
        /* --- 当前最新价、委买价、委卖价  差额推送 --- */
        if (Global.contractDelayMarketMap.containsKey(market.exchangeCode + market.code)) {
            MarketInfo marketTmp = Global.contractDelayMarketMap.get((market.exchangeCode + market.code));

            // The previous close is taken from Global.oldCloseMap only when this packet has none
            // and the code has an entry there.
            if (CommonUtils.isCurrPriceEmpty(market.oldClose)&&Global.oldCloseMap.containsKey(market.code)) {
                market.oldClose = Global.oldCloseMap.get(market.code);
            }

            // The field-by-field copy matches handleMarket(): an empty value never overwrites a
            // stored one.
            if (!CommonUtils.isCurrPriceEmpty(market.buyPrice))
                marketTmp.buyPrice = market.buyPrice;
            if (!CommonUtils.isCurrPriceEmpty(market.buyNumber))
                marketTmp.buyNumber = market.buyNumber;
            if (!CommonUtils.isCurrPriceEmpty(market.salePrice))
                marketTmp.salePrice = market.salePrice;
            if (!CommonUtils.isCurrPriceEmpty(market.saleNumber))
                marketTmp.saleNumber = market.saleNumber;
            if (!CommonUtils.isCurrPriceEmpty(market.currPrice))
                marketTmp.currPrice = market.currPrice;
            if (!CommonUtils.isCurrPriceEmpty(market.currNumber))
                marketTmp.currNumber = market.currNumber;
            if (!CommonUtils.isCurrPriceEmpty(market.high))
                marketTmp.high = market.high;
            if (!CommonUtils.isCurrPriceEmpty(market.low))
                marketTmp.low = market.low;
            if (!CommonUtils.isCurrPriceEmpty(market.open))
                marketTmp.open = market.open;
            if (!CommonUtils.isCurrPriceEmpty(market.oldClose))
                marketTmp.oldClose = market.oldClose;
            if (!CommonUtils.isCurrPriceEmpty(market.filledNum))
                marketTmp.filledNum = market.filledNum;
            if (!CommonUtils.isCurrPriceEmpty(market.holdNum))
                marketTmp.holdNum = market.holdNum;

            if (!CommonUtils.isCurrPriceEmpty(market.buyPrice2))
                marketTmp.buyPrice2 = market.buyPrice2;
            if (!CommonUtils.isCurrPriceEmpty(market.buyPrice3))
                marketTmp.buyPrice3 = market.buyPrice3;
            if (!CommonUtils.isCurrPriceEmpty(market.buyPrice4))
                marketTmp.buyPrice4 = market.buyPrice4;
            if (!CommonUtils.isCurrPriceEmpty(market.buyPrice5))
                marketTmp.buyPrice5 = market.buyPrice5;
            if (!CommonUtils.isCurrPriceEmpty(market.buyPrice6))
                marketTmp.buyPrice6 = market.buyPrice6;
            if (!CommonUtils.isCurrPriceEmpty(market.buyPrice7))
                marketTmp.buyPrice7 = market.buyPrice7;
            if (!CommonUtils.isCurrPriceEmpty(market.buyPrice8))
                marketTmp.buyPrice8 = market.buyPrice8;
            if (!CommonUtils.isCurrPriceEmpty(market.buyPrice9))
                marketTmp.buyPrice9 = market.buyPrice9;
            if (!CommonUtils.isCurrPriceEmpty(market.buyPrice10))
                marketTmp.buyPrice10 = market.buyPrice10;

            if (!CommonUtils.isCurrPriceEmpty(market.buyNumber2))
                marketTmp.buyNumber2 = market.buyNumber2;
            if (!CommonUtils.isCurrPriceEmpty(market.buyNumber3))
                marketTmp.buyNumber3 = market.buyNumber3;
            if (!CommonUtils.isCurrPriceEmpty(market.buyNumber4))
                marketTmp.buyNumber4 = market.buyNumber4;
            if (!CommonUtils.isCurrPriceEmpty(market.buyNumber5))
                marketTmp.buyNumber5 = market.buyNumber5;
            if (!CommonUtils.isCurrPriceEmpty(market.buyNumber6))
                marketTmp.buyNumber6 = market.buyNumber6;
            if (!CommonUtils.isCurrPriceEmpty(market.buyNumber7))
                marketTmp.buyNumber7 = market.buyNumber7;
            if (!CommonUtils.isCurrPriceEmpty(market.buyNumber8))
                marketTmp.buyNumber8 = market.buyNumber8;
            if (!CommonUtils.isCurrPriceEmpty(market.buyNumber9))
                marketTmp.buyNumber9 = market.buyNumber9;
            if (!CommonUtils.isCurrPriceEmpty(market.buyNumber10))
                marketTmp.buyNumber10 = market.buyNumber10;

            if (!CommonUtils.isCurrPriceEmpty(market.salePrice2))
                marketTmp.salePrice2 = market.salePrice2;
            if (!CommonUtils.isCurrPriceEmpty(market.salePrice3))
                marketTmp.salePrice3 = market.salePrice3;
            if (!CommonUtils.isCurrPriceEmpty(market.salePrice4))
                marketTmp.salePrice4 = market.salePrice4;
            if (!CommonUtils.isCurrPriceEmpty(market.salePrice5))
                marketTmp.salePrice5 = market.salePrice5;
            if (!CommonUtils.isCurrPriceEmpty(market.salePrice6))
                marketTmp.salePrice6 = market.salePrice6;
            if (!CommonUtils.isCurrPriceEmpty(market.salePrice7))
                marketTmp.salePrice7 = market.salePrice7;
            if (!CommonUtils.isCurrPriceEmpty(market.salePrice8))
                marketTmp.salePrice8 = market.salePrice8;
            if (!CommonUtils.isCurrPriceEmpty(market.salePrice9))
                marketTmp.salePrice9 = market.salePrice9;
            if (!CommonUtils.isCurrPriceEmpty(market.salePrice10))
                marketTmp.salePrice10 = market.salePrice10;

            if (!CommonUtils.isCurrPriceEmpty(market.saleNumber2))
                marketTmp.saleNumber2 = market.saleNumber2;
            if (!CommonUtils.isCurrPriceEmpty(market.saleNumber3))
                marketTmp.saleNumber3 = market.saleNumber3;
            if (!CommonUtils.isCurrPriceEmpty(market.saleNumber4))
                marketTmp.saleNumber4 = market.saleNumber4;
            if (!CommonUtils.isCurrPriceEmpty(market.saleNumber5))
                marketTmp.saleNumber5 = market.saleNumber5;
            if (!CommonUtils.isCurrPriceEmpty(market.saleNumber6))
                marketTmp.saleNumber6 = market.saleNumber6;
            if (!CommonUtils.isCurrPriceEmpty(market.saleNumber7))
                marketTmp.saleNumber7 = market.saleNumber7;
            if (!CommonUtils.isCurrPriceEmpty(market.saleNumber8))
                marketTmp.saleNumber8 = market.saleNumber8;
            if (!CommonUtils.isCurrPriceEmpty(market.saleNumber9))
                marketTmp.saleNumber9 = market.saleNumber9;
            if (!CommonUtils.isCurrPriceEmpty(market.saleNumber10))
                marketTmp.saleNumber10 = market.saleNumber10;

        } else {
            // As in handleMarket(), a first quote is stored as it is. Its hidden-price fields then
            // feed readStringNewMarket() for later packets with this key.
            Global.contractDelayMarketMap.put((market.exchangeCode + market.code), market);

        }

        DelayMarketInfo marketInfo = new DelayMarketInfo(market);
        setChanged();
        notifyObservers(marketInfo);
    }

    /**
     * Starts true and is cleared when a GETPRICE reply arrives in run().
     */
    private boolean isTimeout = true;//请求延时行情数据是否超时

    private TimerTask task;

    private Timer timer = new Timer();


    /**
     * Time in ms of the last reconnect attempt after a connect failure. It is 0 at first and after
     * each successful connect, which lets the next failure retry at once.
     */
    public long endtime=0;

    private Gson gson=new Gson();
    /**
     * 连接改变后的回调函数
     *
     * @param state 1:断开连接,2:连接成功,3:连接创建失败
     */
    @Override
    public void onConnectStateChange(int state, String message) {

        // The connected flag goes up before any request, because every public request method
        // returns early while it is false.
        if (state == ConnectionStateListener.RECONNECTED) {
            Log4a.i(TAG,"DelayMarketDataFeed-----国际期货延时行情已连接");
            addMessageToQueue("国际期货延时行情已连接");

            isDelayMarketConnected=true;
            // Nothing is subscribed when the request list is null; each path below rebuilds that
            // list from the other global lists.
            if (Global.reqMarketContractList != null) {
                if(Global.userNewMarket){//新行情
                    // New-format servers get a one-level request for the whole list with type
                    // "+T". If gContractInfoIndex points inside gContractInfoList and that
                    // contract passes MarketUtils.isGlobalFuture, they also get a ten-level
                    // request for its main contract with type "+".
                    doreqMarketOneType(Global.MARKETTIMEINTERVAL,"+T");
                    if (Global.gContractInfoList.size() > Global.gContractInfoIndex) {
                        ContractInfo main = Global.gContractInfoList.get(Global.gContractInfoIndex);
                        if (MarketUtils.isGlobalFuture(main)) {
                            doreqMarketTenType(main, Global.MARKETTIMEINTERVAL,"+");
                        }
                    }
                }else {
                    // Old-format servers get the plain list request, which carries no type or
                    // depth.
                    doreqMarketConnected(Global.MARKETTIMEINTERVAL);
                }

            }

            // Reset so a failure right after this connect is retried at once instead of waiting
            // out the 30 s window.
            endtime = 0;
        } else if (state == ConnectionStateListener.CONNECTION_LOST) {
            Log4a.i(TAG,"DelayMarketDataFeed-----国际期货延时行情已断开");
            addMessageToQueue("国际期货延时行情已断开");
            isDelayMarketConnected=false;
        } else if(state == ConnectionStateListener.SCOKET_CONNECTIONFAIL){
            LogUtils.e("DelayMarketDataFeed-----国际期货延时行情连接创建失败！");
            addMessageToQueue("国际期货延时行情连接创建失败！");
            // Failures are acted on at most once per 30 s (30*1000 = 30000 ms). With endtime 0,
            // the first failure always passes; a second failure 10 s after that attempt only logs.
            if (System.currentTimeMillis() - endtime > 30*1000) {
                Log4a.e(TAG,"DelayMarketDataFeed-----国际期货延时行情连接创建失败,尝试重连" +
                        "Global.gReconnectCountDelayFutureMarket = " + Global.gReconnectCountDelayFutureMarket);
                addMessageToQueue("国际期货延时行情连接创建失败,尝试重连 = " + Global.gReconnectCountDelayFutureMarket);
                // The counter picks the candidate address for this server type. An empty result
                // resets the counter to 1 and repeats the lookup once.
                String delayFutureMarketReconnect = CommonUtils.getReconnectIPByTypeAndCount("DelayFutureMarket", Global.gReconnectCountDelayFutureMarket);
                if (CommonUtils.isEmpty(delayFutureMarketReconnect)) {
                    Global.gReconnectCountDelayFutureMarket = 1;
                    delayFutureMarketReconnect = CommonUtils.getReconnectIPByTypeAndCount("DelayFutureMarket", Global.gReconnectCountDelayFutureMarket);
                }
                if (!CommonUtils.isEmpty(delayFutureMarketReconnect)) {
                    // The feed restarts only when the candidate differs from the current address.
                    // With the same address nothing restarts, though the counter still advances.
                    if (!delayFutureMarketReconnect.equals(Global.gBestIpDelayFutureMarket)) {
                        Global.gBestIpDelayFutureMarket = delayFutureMarketReconnect;
                        Log4a.e(TAG,"国际期货延时行情连接创建失败,开始重连");
                        addMessageToQueue("国际期货延时行情连接创建失败,开始重连");
                        // stop() nulls the static client, so start() passes its guard and connects
                        // with the new address unless temp host or port overrides are set.
                        stop();
                        start();
                    }
                }
                // Advances after every attempt that passes the 30 s check, e.g. count 2 fails and
                // the next window tries count 3.
                Global.gReconnectCountDelayFutureMarket++;
                endtime = System.currentTimeMillis();
            }
            isDelayMarketConnected=false;
        }

    }

    /**
     * Builds and sends the full subscription list like doreqMarket() but skips the connected
     * check. It is private and called only from the RECONNECTED branch, after the flag is set.
     */
    private void doreqMarketConnected(int MarketTimeInterval) {
        try {
            // Global.reqMarketContractList is rebuilt in place on each call. The scroll list goes
            // in first with any duplicates it holds; the other lists add only entries not yet
            // present.
            Global.reqMarketContractList.clear();
            Global.reqMarketContractList.addAll(Global.reqMarketMyScollList);
            addReqContractList(Global.reqMarketRemindList);//新建提醒,移动止损,条件委托等
            addReqContractList(Global.reqholdContractList);//银期平盘界面
            addReqContractList(Global.reqholdContractList_cf);//持仓查询界面展示行情
            addReqContractList(Global.reqTraderMarketDataList);//下单界面行情,走马灯隐藏
            // The transfer contract is appended without a duplicate check whenever it is not the
            // empty string.
            if (!Global.reqO2FContract.equals("")) {//银期转国际
                Global.reqMarketContractList.add(Global.reqO2FContract);
            }
            // Entries look like "exchange,code"; entries without a comma are sent unchanged. The
            // rewrite runs after deduplication, so the lists are compared in their original form.
            for (int i = 0; i < Global.reqMarketContractList.size(); i++) {
                String s = Global.reqMarketContractList.get(i);
                if (s.contains(",")) {
                    String exchangeno = s.split(",")[0];
                    // For CF_INE both parts get the "NY-" prefix, e.g. "E,C" becomes "NY-E,NY-C";
                    // run() strips up to the first '-' again when republishing.
                    if (exchangeno.equals(Constant.CF_INE)) {//如果是能源中心加NY-固定格式
                        String code1 = "NY-" + s.split(",")[0];
                        String code2 = "NY-" + s.split(",")[1];
                        String temp = code1 + "," + code2;
                        Global.reqMarketContractList.set(i, temp);
                    }else if(exchangeno.equals(Constant.CF_DLDCE)){//如果是大连商品交易所,期权替换DL为DS
                        String code1 = s.split(",")[0];
                        String code2 = s.split(",")[1];
                        // For CF_DLDCE every "DL" in the code becomes "DS", e.g. "DL-i2005"
                        // becomes "DS-i2005", the reverse of the renaming in run().
                        code2 = code2.replace("DL", "DS");
                        String temp = code1 + "," + code2;
                        Global.reqMarketContractList.set(i, temp);
                    }
                }
            }
            // An empty list sends nothing and leaves the current subscription and queue as they
            // are.
            if (Global.reqMarketContractList.size() > 0) {
                LogUtils.e("DelayMarketDataFeed  国际期货延时行情请求列表 > " + Global.reqMarketContractList.toString());
                // Packets still queued from the previous subscription are thrown away before the
                // new request goes out, so run() does not publish them afterwards.
                marketClient.dataQueue.clear();
                marketClient.reqMarket(Global.reqMarketContractList, MarketTimeInterval);
                Log4a.i(TAG,"DelayMarketDataFeed  国际期货延时行情请求列表 > " + Global.reqMarketContractList.toString());
                addMessageToQueue("国际期货延时行情请求列表 > " + Global.reqMarketContractList.toString());
            }
        } catch (Exception e) {
            LogUtils.e("doreqMarketConnected-----DelayMarketDataFeed 国际期货延时行情请求失败 > " + e.toString());
            Log4a.i(TAG,"doreqMarketConnected-----DelayMarketDataFeed 国际期货延时行情请求失败 > " + e.toString());
            LogWriteFactory.getInstances().log(1,"DelayMarketDataFeed","doreqMarket","国际期货延时行情请求失败 > " + e.toString());
            addMessageToQueue("国际期货延时行情请求失败 > " + e.toString());
            e.printStackTrace();
        }
    }

    /**
     * 请求延时行情列表
     *
     * @param MarketTimeInterval
     */
    public void doreqMarket(int MarketTimeInterval){
        //加上是否正在连接判断
        if (!isDelayMarketConnected) {
            // Without a live connection nothing is built or sent; the next RECONNECTED callback
            // rebuilds and sends the list anyway.
            return;
        }
        try {
            // Builds and rewrites the list exactly as doreqMarketConnected() does.
            Global.reqMarketContractList.clear();
            Global.reqMarketContractList.addAll(Global.reqMarketMyScollList);
            addReqContractList(Global.reqMarketRemindList);//新建提醒,移动止损,条件委托等
            addReqContractList(Global.reqholdContractList);//银期平盘界面
            addReqContractList(Global.reqholdContractList_cf);//持仓查询界面展示行情
            addReqContractList(Global.reqTraderMarketDataList);//下单界面行情,走马灯隐藏
            if (!Global.reqO2FContract.equals("")) {//银期转国际
                Global.reqMarketContractList.add(Global.reqO2FContract);
            }
            for (int i = 0; i < Global.reqMarketContractList.size(); i++) {
                String s = Global.reqMarketContractList.get(i);
                if (s.contains(",")) {
                    String exchangeno = s.split(",")[0];
                    if (exchangeno.equals(Constant.CF_INE)) {//如果是能源中心加NY-固定格式
                        String code1 = "NY-" + s.split(",")[0];
                        String code2 = "NY-" + s.split(",")[1];
                        String temp = code1 + "," + code2;
                        Global.reqMarketContractList.set(i, temp);
                    }else if(exchangeno.equals(Constant.CF_DLDCE)){//如果是大连商品交易所,期权替换DL为DS
                        String code1 = s.split(",")[0];
                        String code2 = s.split(",")[1];
                        code2 = code2.replace("DL", "DS");
                        String temp = code1 + "," + code2;
                        Global.reqMarketContractList.set(i, temp);
                    }
                }
            }
            if (Global.reqMarketContractList.size() > 0) {
                LogUtils.e("DelayMarketDataFeed 国际期货延时行情请求列表 > " + Global.reqMarketContractList.toString());
                marketClient.dataQueue.clear();
                // The two-argument reqMarket sends no type or depth, unlike the one-level and
                // ten-level variants below.
                marketClient.reqMarket(Global.reqMarketContractList, MarketTimeInterval);
                Log4a.i(TAG,"DelayMarketDataFeed 国际期货延时行情请求列表 > " + Global.reqMarketContractList.toString());
                addMessageToQueue("国际期货延时行情请求列表 > " + Global.reqMarketContractList.toString());
            }
        } catch (Exception e){
            LogUtils.e("doreqMarket-----DelayMarketDataFeed 国际期货延时行情请求失败 > " + e.toString());
            Log4a.i(TAG,"doreqMarket-----DelayMarketDataFeed 国际期货延时行情请求失败 > " + e.toString());
            LogWriteFactory.getInstances().log(1,"DelayMarketDataFeed","doreqMarket","国际期货延时行情请求失败 > " + e.toString());
            addMessageToQueue("国际期货延时行情请求失败 > " + e.toString());
            e.printStackTrace();
        }
    }

    /**
     * Builds the same list as doreqMarket(), but the request carries the given type and a depth of
     * "1" for every entry.
     */
    public void doreqMarketOneType(int MarketTimeInterval,String type){
        //加上是否正在连接判断
        if (!isDelayMarketConnected) {
            return;
        }
        try {
            Global.reqMarketContractList.clear();
            Global.reqMarketContractList.addAll(Global.reqMarketMyScollList);
            addReqContractList(Global.reqMarketRemindList);//新建提醒,移动止损,条件委托等
            addReqContractList(Global.reqholdContractList);//银期平盘界面
            addReqContractList(Global.reqholdContractList_cf);//持仓查询界面展示行情
            addReqContractList(Global.reqTraderMarketDataList);//下单界面行情,走马灯隐藏
            if (!Global.reqO2FContract.equals("")) {//银期转国际
                Global.reqMarketContractList.add(Global.reqO2FContract);
            }
            for (int i = 0; i < Global.reqMarketContractList.size(); i++) {
                String s = Global.reqMarketContractList.get(i);
                if (s.contains(",")) {
                    String exchangeno = s.split(",")[0];
                    if (exchangeno.equals(Constant.CF_INE)) {//如果是能源中心加NY-固定格式
                        String code1 = "NY-" + s.split(",")[0];
                        String code2 = "NY-" + s.split(",")[1];
                        String temp = code1 + "," + code2;
                        Global.reqMarketContractList.set(i, temp);
                    }else if(exchangeno.equals(Constant.CF_DLDCE)){//如果是大连商品交易所,期权替换DL为DS
                        String code1 = s.split(",")[0];
                        String code2 = s.split(",")[1];
                        code2 = code2.replace("DL", "DS");
                        String temp = code1 + "," + code2;
                        Global.reqMarketContractList.set(i, temp);
                    }
                }
            }
            if (Global.reqMarketContractList.size() > 0) {
                LogUtils.e("DelayMarketDataFeed 国际期货延时行情请求列表 一档行情> " + Global.reqMarketContractList.toString());
                // Clears queued packets for the same reason as the plain list request.
                marketClient.dataQueue.clear();
                marketClient.reqMarket(Global.reqMarketContractList,type,"1", MarketTimeInterval);
                Log4a.i(TAG,"DelayMarketDataFeed 国际期货延时行情请求列表 一档行情> " + Global.reqMarketContractList.toString());
                addMessageToQueue("国际期货延时行情请求列表 一档行情> " + Global.reqMarketContractList.toString());
            }
        } catch (Exception e){
            LogUtils.e("doreqMarketOneType-----DelayMarketDataFeed 国际期货延时行情请求失败 > " + e.toString());
            Log4a.i(TAG,"doreqMarketOneType-----DelayMarketDataFeed 国际期货延时行情请求失败 > " + e.toString());
            LogWriteFactory.getInstances().log(1,"DelayMarketDataFeed","doreqMarketOneType","国际期货延时行情请求失败 > " + e.toString());
            addMessageToQueue("国际期货延时行情请求失败 > " + e.toString());
            e.printStackTrace();
        }
    }


    /**
     * Requests depth "10" for a single contract. The code comes from
     * MarketUtils.getMainContractCode, is renamed by the same CF_INE and CF_DLDCE rules as the
     * list builders, and is sent as "exchange,code".
     */
    public void doreqMarketTenType(ContractInfo contract, int MarketTimeInterval,String type){
        //加上是否正在连接判断
        if (!isDelayMarketConnected) {
            return;
        }

        // A null contract is ignored; the caller in onConnectStateChange() checks the index but
        // not the element.
        if (contract==null){
            return;
        }

        try {
            String s;
            String exchangeno = contract.getExchangeNo();
            String code1 = MarketUtils.getMainContractCode(contract);
            // For CF_INE the exchange also gets "NY-", matching the list rewrite, where the first
            // part is the exchange.
            if (exchangeno.equals(Constant.CF_INE)) {//如果是能源中心加NY-固定格式
                exchangeno = "NY-" + exchangeno;
                code1 = "NY-" + code1;
            }else if (exchangeno.equals(Constant.CF_DLDCE)){
                code1 = code1.replace("DL", "DS");
            }
            s = exchangeno+","+code1;
            LogUtils.e("DelayMarketDataFeed 国际期货延时行情请求列表 十档行情> " + exchangeno+"  "+code1);
            // The queue is cleared here too. Right after a one-level request from
            // onConnectStateChange(), this also drops any packets that request has already queued.
            marketClient.dataQueue.clear();
            marketClient.reqMarket(s,type,"10", MarketTimeInterval);
            Log4a.i(TAG,"DelayMarketDataFeed 国际期货延时行情请求列表 十档行情> " + exchangeno+"  "+code1);
            addMessageToQueue("国际期货延时行情请求列表 十档行情> " + exchangeno+"  "+code1);
        } catch (Exception e){
            LogUtils.e("doreqMarketTenType-----DelayMarketDataFeed 国际期货延时行情请求失败 > " + e.toString());
            Log4a.i(TAG,"doreqMarketTenType-----DelayMarketDataFeed 国际期货延时行情请求失败 > " + e.toString());
            LogWriteFactory.getInstances().log(1,"DelayMarketDataFeed","doreqMarketTenType","国际期货延时行情请求失败 > " + e.toString());
            addMessageToQueue("国际期货延时行情请求失败 > " + e.toString());
            e.printStackTrace();
        }
    }




    /**
     * Appends each entry of list that is not yet in Global.reqMarketContractList. The check runs
     * after every add, so duplicates within list itself are skipped too.
     */
    private void addReqContractList(ArrayList<String> list) {
        for (int i = 0; i < list.size(); i++) {
            String exchangeContract = list.get(i);
            if (!Global.reqMarketContractList.contains(exchangeContract)) {
                Global.reqMarketContractList.add(exchangeContract);
            }
        }
    }

    /**
     * Every status line of this class goes to the backdoor service under the tag
     * "log_future_delay_market". ARouter resolves the service by path on each call, and no
     * reference is cached.
     */
    private void addMessageToQueue(String data){
        ((IBackdoorService) ARouter.getInstance().build("/backdoor/BackdoorImlService").navigation()).addMsg("log_future_delay_market",data);
    }

}
