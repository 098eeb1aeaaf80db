/*
 * Keeps one socket connection for futures market data, turns the messages it delivers into quote
 * objects, and merges them into the shared Global.gNewFutureMarketInfoMap. The map is keyed by
 * exchange code followed by contract code. start() builds a MarketClient, registers this object as
 * its connection listener and starts a data thread. That thread's run() loop blocks on the
 * client's dataQueue and sends X@ messages through readStringNewMarket and handleNewMarket, and
 * MARKET01 messages through MarketInfo.MyReadString and handleMarket. onConnectStateChange marks
 * the link up or down, sends subscription requests once reconnected, and after a failed connection
 * may switch server address by calling stop() then start(). The client and the connected flag are
 * static, so all instances share one connection.
 */
package com.dalverix.android.common.socketserver.market.future.interfuture;

import com.dalverix.android.common.base.Constant;
import com.dalverix.android.common.base.Global;
import com.dalverix.android.common.business.market.MarketUtils;
import com.dalverix.android.common.businessmodel.beans.ContractInfo;
import com.dalverix.android.common.businessmodel.beans.MarketContract;
import com.dalverix.android.common.utils.CommonUtils;
import com.dalverix.android.common.utils.DataCastUtil;
import com.dalverix.android.common.utils.DateUtils;
import com.dalverix.android.common.utils.LogUtils;
import com.dalverix.android.common.utils.LogWriteFactory;
import com.drateren.Utils;
import com.drateren.beans.MarketInfo;
import com.drateren.core.net.ConnectionStateListener;
import com.drateren.core.net.MarketClient;

import java.util.ArrayList;
import java.util.Observable;

import me.pqpo.librarylog4a.Log4a;

/**
 * @Description 国际期货行情数据服务 (报文代码为X@或MARKET01)
 */
public class NewMarketDataFeed extends Observable implements Runnable, ConnectionStateListener {

    /**
     * Loop condition of run(). start() sets it true and stop() sets it false; it is volatile so
     * the data thread sees the change made from another thread.
     */
    private volatile boolean isNewStillRunning = false;// 新国际期货行情线程运行状态

    /**
     * Set in start() and cleared in stop(). stop() treats a non-null value as the sign that a
     * running service needs tearing down.
     */
    private volatile Thread newThread = null;// 新国际期货行情线程

    /**
     * Static, so one client is shared by every instance. start() returns at once while it is
     * non-null, so stop() must null it before a restart can build a new client.
     */
    private static MarketClient newMarketClient;

    /**
     * Static flag read by doreqMarket, doreqMarketOneType and doreqMarketTenType, which send
     * nothing while it is false. Connection callbacks set it, and start() and stop() clear it.
     */
    private static boolean isNewMarketConnected = false;// 新国际期货行情连接状态

    private static String NEWTAG = "NewMarketDataFeed-----";

    /**
     * Time in milliseconds of the last address-switch attempt after a failed connection. A
     * successful reconnect resets it to 0, so the next failure always passes the 30 second check.
     */
    private long newOverTime = 0;// 新国际期货行情连接建立超时

    /**
     * Does no work; nothing connects until start() is called.
     */
    public NewMarketDataFeed() {

    }

    /**
     * 启动数据服务
     */
    public void start() {
        try {
            // Returns without change while a client exists, so repeated start() calls never open a
            // second connection; a restart needs stop() first.
            if (newMarketClient != null) {
                return;
            }

            // A non-empty value with a colon overrides the stored address: the part before the
            // first colon becomes gMarketIp and the second part becomes gMarketPort. A value
            // without a colon leaves both unchanged. onConnectStateChange writes a new value here
            // before restarting, which is how an address switch takes effect.
            if (!CommonUtils.isEmpty(Global.gBestIpFutureMarket) && Global.gBestIpFutureMarket.contains(":")) {
                Log4a.e(NEWTAG, "Global.gBestIpFutureMarket = " + Global.gBestIpFutureMarket);
                Global.gMarketIp = Global.gBestIpFutureMarket.split(":")[0].trim();
                Global.gMarketPort = Global.gBestIpFutureMarket.split(":")[1].trim();
            }


            Log4a.e(NEWTAG, "NewMarketDataFeed-----创建新国际期货行情连接 IP = " + Global.gMarketIp + " PORT = " + Global.gMarketPort);
            // MarketClient通过一个队列向数据线程传输数据，实现方式类似生产者-消费者模式。
            newMarketClient = new MarketClient(Global.gMarketIp, Global.gMarketPort, Global.WriteLog ? LogWriteFactory.getInstances() : null);
            // State changes from the client arrive in onConnectStateChange, which sends the
            // subscriptions once the link reports RECONNECTED.
            newMarketClient.setConnectionStateListener(this);
            // Cleared before the client starts: its thread may report "connected" at once.
            isNewMarketConnected = false;
            // The client fills its dataQueue, which run() drains on the separate data thread built
            // below.
            newMarketClient.start();// 启动其子线程

            // Set before the data thread starts, so run() does not see false and return at once.
            isNewStillRunning = true;

            newThread = new Thread(this); // 构建数据线程
            newThread.start();

        } catch (Exception e) {
            // Failures while building or starting the client are only logged; the caller gets no
            // signal.
            Log4a.e(NEWTAG, "NewMarketDataFeed-----创建新国际期货行情连接异常");
            e.printStackTrace();
        }
    }

    /**
     * 终止数据服务
     */
    public void stop() {
        try {
            // Cleared first so the request methods send nothing from here on, even before the
            // teardown below finishes.
            isNewMarketConnected = false;

            // Teardown runs only when a data thread exists; with newThread null the method only
            // clears the connected flag.
            if (newThread != null) {
                // 关闭数据线程
                this.isNewStillRunning = false;
                if (newMarketClient != null) {
                    Log4a.e(NEWTAG, "NewMarketDataFeed-----新国际期货行情线程停止");
                    // Stopping the client and nulling the static field is what lets the next
                    // start() build a fresh client instead of returning early.
                    newMarketClient.stop();
                    newMarketClient = null;
                }

                // The interrupt wakes run() if it is blocked in dataQueue.take(); the resulting
                // InterruptedException ends its loop.
                newThread.interrupt();
                newThread = null;

                System.gc();
            }

        } catch (Exception e) {
            e.printStackTrace();
            Log4a.e(NEWTAG, "NewMarketDataFeed-----新国际期货行情线程停止异常:\n" + e.getMessage());
        }
    }

    @Override
    public void run() {// 数据线程

        //解析数据消息内容
        while (isNewStillRunning) {
            // Each pass blocks until the client queues one raw message. isNewStillRunning is only
            // checked between messages, so stop() relies on the interrupt to end a take() that is
            // waiting.
            try {
                // 新国际期货行情
                byte[] rawMsg = newMarketClient.dataQueue.take(); // 通过队列获取,Client对应的线程所获取的数据
                LogUtils.e("ffffff----------NewMarketDataFeed > run MarketInfo rawMsg = " + "begin-----" + new String(rawMsg) + "-----end");

                // Both message kinds are recognised at byte offset 8: two bytes for X@ and eight
                // for MARKET01, decoded with the platform default charset. A message shorter than
                // 16 bytes throws here and is skipped by the general catch below.
                String messageCode = new String(rawMsg, 8, 2);// 数据头部
                String messageHead = new String(rawMsg, 8, 8);// 数据头部的内容
                // X@ is tested first. Any message whose bytes at offset 8 are neither X@ nor
                // MARKET01 falls through both branches and is dropped without effect.
                if (messageCode.equals("X@")) {// 新国际期货行情
                    // X@ path: fields are read straight from the bytes by readStringNewMarket and
                    // merged by handleNewMarket.
                    MarketInfo mi = new MarketContract();
                    readStringNewMarket(mi, rawMsg);
                    LogUtils.e("ffffff-----X@-----mi.code = " + mi.code + " mi.type = " + mi.type + " mi.time = " + mi.time + " mi.currPrice = " + mi.currPrice + " mi.currNumber = " + mi.currNumber + " mi.marketType = " + mi.marketType);
                    handleNewMarket(mi);

                    // After the main entry, quotes from these two exchanges are stored a second
                    // time under a rewritten key.
                    if (mi.exchangeCode.equals(Constant.CF_NY_INE)) {
                        // 去掉交易所和代码的前缀,例：NY-NR
                        MarketInfo nmi = new MarketContract();
                        // The message is parsed again rather than reusing mi, because
                        // handleNewMarket may have put mi itself into the map; changing the keys
                        // on that shared object would corrupt the stored entry.
                        readStringNewMarket(nmi, rawMsg);
                        nmi.exchangeCode = mi.exchangeCode.substring(mi.exchangeCode.indexOf("-") + 1);
                        nmi.code = mi.code.substring(mi.code.indexOf("-") + 1);
                        handleNewMarket(nmi);
                    } else if (mi.exchangeCode.equals(Constant.CF_DCE)&&mi.code.startsWith("DS-i")) {
                        //兼容原有大连的铁矿石
                        MarketInfo nmi = new MarketContract();
                        readStringNewMarket(nmi, rawMsg);
                        // Every "DS" in the code becomes "DL" and the exchange becomes CF_DLDCE,
                        // so a code starting "DS-i" is also stored under one starting "DL-i".
                        nmi.exchangeCode=Constant.CF_DLDCE;
                        nmi.code = mi.code.replace("DS","DL");
                        handleNewMarket(nmi);
                    }

                } else if (messageHead.equals("MARKET01")) {// 新国际期货行情
                    // rawsize is the value Utils.byteArrayToInt reads from the start of the
                    // message; the text body is taken as rawsize bytes from offset 8.
                    int rawsize = Utils.byteArrayToInt(rawMsg);
                    String appContent = new String(rawMsg, 8, rawsize);

                    // 过滤掉GETPRICE消息
                    if (appContent.contains("GETPRICE")) {
                        // continue goes straight back to the next take(), so GETPRICE bodies never
                        // reach the parser or the map.
                        continue;
                    }
                    MarketInfo mi = new MarketContract();
                    // MARKET01 bodies are text parsed by MarketInfo.MyReadString. The only
                    // difference between handleMarket and handleNewMarket is the mergeHidePrice
                    // step that handleMarket runs first.
                    mi.MyReadString(appContent);
                    LogUtils.e("ffffff-----MARKET01-----mi.code = " + mi.code + " mi.type = " + mi.type + " mi.time = " + mi.time + " mi.currPrice = " + mi.currPrice + " mi.currNumber = " + mi.currNumber + " mi.marketType = " + mi.marketType);
                    handleMarket(mi);


                    if (mi.exchangeCode.equals(Constant.CF_NY_INE)) {
                        // 去掉交易所和代码的前缀,例：NY-NR
                        MarketInfo nmi = new MarketContract();
                        // Parsed again for the same reason as on the X@ path: the first object may
                        // now be the stored map entry.
                        nmi.MyReadString(appContent);
                        nmi.exchangeCode = mi.exchangeCode.substring(mi.exchangeCode.indexOf("-") + 1);
                        nmi.code = mi.code.substring(mi.code.indexOf("-") + 1);
                        handleMarket(nmi);
                    } else if (mi.exchangeCode.equals(Constant.CF_DCE)&&mi.code.startsWith("DS-i")) {
                        //兼容原有大连的铁矿石
                        MarketInfo nmi = new MarketContract();
                        nmi.MyReadString(appContent);
                        nmi.exchangeCode=Constant.CF_DLDCE;
                        nmi.code = mi.code.replace("DS","DL");
                        handleMarket(nmi);
                    }
                }
            } catch (InterruptedException e) {
                LogUtils.e("NewMarketDataFeed-----newThread run()-----InterruptedException e = " + e.toString());
                e.printStackTrace();
                // An interrupt, as sent by stop(), ends the data thread.
                break;
            } catch (Exception e) {
                // Any other exception, such as a malformed body or a failed split index, is logged
                // and the loop moves on to the next message, so one bad message does not stop the
                // feed.
                LogUtils.e("NewMarketDataFeed-----newThread run()-----Exception e = " + e.toString());
                e.printStackTrace();
            }
        }
    }

    /**
     * Fills mi from a raw X@ message: the type letter from the single byte at offset 11, the
     * timestamp via CommonUtils.byteToLong, then the @-separated text body. The body goes to the
     * MarketInfo parser for types A, B, C or D; any other letter leaves only type and time set.
     */
    private void readStringNewMarket(MarketInfo mi, byte[] rawMsg) {
        mi.marketType = new String(rawMsg, 11, 1);// A;B;C;D 四种
        // The body starts at offset 22 and runs rawsize - 14 bytes, so it ends at offset 8 +
        // rawsize, the same end as a MARKET01 body. Splitting with limit -1 keeps empty fields:
        // "a@@b@" gives four entries, the last one empty.
        int rawsize = Utils.byteArrayToInt(rawMsg);
        // time is set before any early return below, so even a type A message that is rejected
        // still carries it.
        mi.time = DateUtils.parseLongToDate(CommonUtils.byteToLong(rawMsg));// 解析时间

        // 将报文内容按@拆分为字符串数组
        String[] mcs = new String(rawMsg, 22, rawsize - 14).split("@", -1);// 报价信息

        //mcs[0] 是交易所，mcs[1] 是代码，mcs[2] 是价格数据
        if (mi.marketType.equals("A")) {
            // With fewer than three @-fields, the method returns before exchangeCode and code are
            // set.
            if (mcs.length < 3) {
                return;
            }
            mi.exchangeCode = mcs[0];// 交易所
            mi.code = mcs[1];// 代码

            // The third field is split on commas. Element 0 is the head passed to every parser
            // variant, and elements 1 and 2 choose the variant; fewer than three elements stops
            // parsing.
            String[] priceParts = mcs[2].split(",", -1);
            if (priceParts.length < 3) {
                return;
            }
            String priceHead = priceParts[0];
            // There are three cases. If elements 1 and 2 are both present and element 1 is not
            // "X", MyReadStringNewMarket2 gets both as integers. If element 1 is "X",
            // MyReadStringNewMarket3 gets element 2 as text. If either element is empty,
            // MyReadStringNewMarket gets only the head.
            if (!CommonUtils.isEmpty(priceParts[1]) && !CommonUtils.isEmpty(priceParts[2])) {
                if (!priceParts[1].equals("X")) {
                    int firstValue = DataCastUtil.stringToInt(priceParts[1]);
                    int secondValue = DataCastUtil.stringToInt(priceParts[2]);
                    // A first integer of 0 stops parsing and leaves the prices unset. The call
                    // below passes secondValue before firstValue.
                    if (firstValue == 0) {
                        return;
                    }
                    mi.MyReadStringNewMarket2(mcs, priceHead, secondValue, firstValue);
                } else {
                    mi.MyReadStringNewMarket3(mcs, priceParts[2], priceHead);
                }
            } else {
                mi.MyReadStringNewMarket(mcs, priceHead);
            }

            // 保留已有的隐藏价格
            if( Global.gNewFutureMarketInfoMap.containsKey(mi.exchangeCode + mi.code)){
                MarketInfo oldmi = Global.gNewFutureMarketInfoMap.get(mi.exchangeCode+ mi.code);
                if (!CommonUtils.isCurrPriceEmpty(oldmi.hideBuyPrice) || !CommonUtils.isCurrPriceEmpty(oldmi.hideSalePrice)) {
                    mi.hideBuyPrice=oldmi.hideBuyPrice;
                    mi.hideBuyNumber=oldmi.hideBuyNumber;
                    mi.hideSalePrice=oldmi.hideSalePrice;
                    mi.hideSaleNumber=oldmi.hideSaleNumber;
                    mi.checkHidePrice();
                }
            }
        } else if (mi.marketType.equals("C")) {
            // X@1634212768-16193297525947064320@C@PM@M0:44200,44200,44350,2,57481,57481,266981,270491,44000,44170,44240,44200,2,12,0,0@
            mi.MyReadStringNewMarket4(mcs);
        } else if (mi.marketType.equals("B")) {
            // X@1634212904-16193293574185349632@B@PM@M0@#PM#01:00:00.000;PM#04:00:00.000;PM#21:00:00.000;@#24#04:00-20:00;20:30-26:30;#28#01:00:00.000;04:00:00.000;@#26#BBG.PM;INTZ;#29#01:00:04.000;04:00:04.000;21:00:04.000;01:00:43.000;04:00:43.000;21:00:43.000;@#27#0;@#56#01:00:04.000;04:00:04.000;21:00:04.000;01:00:29.000;04:00:29.000;21:00:29.000;@#101#20000;@#100#01:00:15.000;04:00:15.000;21:01:15.000;01:00:35.000;04:00:35.000;21:00:35.000;@#111#01:00:13.000;04:01:43.000;21:00:43.000;01:00:33.000;04:00:33.000;21:00:33.000;@#49#0;@#48#0;@#50#0;@#25#07:10:48.000;10:05:14.000;09:27:00.000;07:28:38.000;10:46:54.000;07:51:18.000;@#33#0;@#50#0;@#46#0;@#14#04:00:04.000;01:00:04.000;04:00:24.000;01:00:24.000;@#46#0;@
            mi.MyReadStringNewMarket5(mcs);
        } else if (mi.marketType.equals("D")) {
            // X@1639043576-3595550254914314801@D@PM@M0:5:62259@6:1@37:1@38:null
            mi.MyReadStringNewMarket6(mcs);
        }
    }

    /**
     * Merges one parsed MARKET01 quote into the shared map. An existing entry is updated in place,
     * field by field, only where the new value is not empty per CommonUtils.isCurrPriceEmpty. For
     * example, an update carrying only currPrice 101 and currNumber 3 changes those two fields and
     * keeps the stored bid, ask, high, low and depth.
     */
    private void handleMarket(MarketInfo mi) {
        // Runs before the merge, so whatever mergeHidePrice changes on mi is what gets copied
        // below.
        if(!mi.hideBuyPrice.equals("")||!mi.hideSalePrice.equals("")){
            mi.mergeHidePrice("");
        }
        // The key is exchange code followed directly by contract code, with no separator, and the
        // same form is used by readStringNewMarket and handleNewMarket.
        if( Global.gNewFutureMarketInfoMap.containsKey(mi.exchangeCode + mi.code)){
            // Only the fields listed below are copied. time, marketType and the hidden prices on
            // the stored entry keep the values from the first quote stored for this key.
            MarketInfo oldmi = Global.gNewFutureMarketInfoMap.get(mi.exchangeCode+ mi.code);
            // 买盘（最新 买一 买一量）
            if (!CommonUtils.isCurrPriceEmpty(mi.buyPrice)) {
                oldmi.buyPrice = mi.buyPrice;
            }
            if (!CommonUtils.isCurrPriceEmpty(mi.buyNumber)) {
                oldmi.buyNumber = mi.buyNumber;
            }

            // 卖盘（最新 卖一 卖一量）
            if (!CommonUtils.isCurrPriceEmpty(mi.salePrice)) {
                oldmi.salePrice = mi.salePrice;
            }
            if (!CommonUtils.isCurrPriceEmpty(mi.saleNumber)) {
                oldmi.saleNumber = mi.saleNumber;
            }

            // 最新价格 最新数量
            if (!CommonUtils.isCurrPriceEmpty(mi.currPrice)) {
                oldmi.currPrice = mi.currPrice;
            }
            if (!CommonUtils.isCurrPriceEmpty(mi.currNumber)) {
                oldmi.currNumber = mi.currNumber;
            }

            // 最新最高
            if (!CommonUtils.isCurrPriceEmpty(mi.high)) {
                oldmi.high = mi.high;
            }
            // 最新最低
            if (!CommonUtils.isCurrPriceEmpty(mi.low)) {
                oldmi.low = mi.low;
            }
            // 今开盘
            if (!CommonUtils.isCurrPriceEmpty(mi.open)) {
                oldmi.open = mi.open;
            }

            // 昨收盘
            if (!CommonUtils.isCurrPriceEmpty(mi.oldClose)) {
                oldmi.oldClose = mi.oldClose;
            }

            // 成交量
            if (!CommonUtils.isCurrPriceEmpty(mi.filledNum)) {
                oldmi.filledNum = mi.filledNum;
            }
            // 持仓量
            if (!CommonUtils.isCurrPriceEmpty(mi.holdNum)) {
                oldmi.holdNum = mi.holdNum;
            }
            // buyprice2-10和buynumber2-10
            if (!CommonUtils.isCurrPriceEmpty(mi.buyPrice2)) {
                // Levels 2 to 10 on each side follow the same copy-if-present rule, so a one-level
                // update leaves deeper levels from an earlier ten-level update in place.
                oldmi.buyPrice2 = mi.buyPrice2;
            }
            if (!CommonUtils.isCurrPriceEmpty(mi.buyPrice3)) {
                oldmi.buyPrice3 = mi.buyPrice3;
            }
            if (!CommonUtils.isCurrPriceEmpty(mi.buyPrice4)) {
                oldmi.buyPrice4 = mi.buyPrice4;
            }
            if (!CommonUtils.isCurrPriceEmpty(mi.buyPrice5)) {
                oldmi.buyPrice5 = mi.buyPrice5;
            }
            if (!CommonUtils.isCurrPriceEmpty(mi.buyPrice6)) {
                oldmi.buyPrice6 = mi.buyPrice6;
            }
            if (!CommonUtils.isCurrPriceEmpty(mi.buyPrice7)) {
                oldmi.buyPrice7 = mi.buyPrice7;
            }
            if (!CommonUtils.isCurrPriceEmpty(mi.buyPrice8)) {
                oldmi.buyPrice8 = mi.buyPrice8;
            }
            if (!CommonUtils.isCurrPriceEmpty(mi.buyPrice9)) {
                oldmi.buyPrice9 = mi.buyPrice9;
            }
            if (!CommonUtils.isCurrPriceEmpty(mi.buyPrice10)) {
                oldmi.buyPrice10 = mi.buyPrice10;
            }
            if (!CommonUtils.isCurrPriceEmpty(mi.buyNumber2)) {
                oldmi.buyNumber2 = mi.buyNumber2;
            }
            if (!CommonUtils.isCurrPriceEmpty(mi.buyNumber3)) {
                oldmi.buyNumber3 = mi.buyNumber3;
            }
            if (!CommonUtils.isCurrPriceEmpty(mi.buyNumber4)) {
                oldmi.buyNumber4 = mi.buyNumber4;
            }
            if (!CommonUtils.isCurrPriceEmpty(mi.buyNumber5)) {
                oldmi.buyNumber5 = mi.buyNumber5;
            }
            if (!CommonUtils.isCurrPriceEmpty(mi.buyNumber6)) {
                oldmi.buyNumber6 = mi.buyNumber6;
            }
            if (!CommonUtils.isCurrPriceEmpty(mi.buyNumber7)) {
                oldmi.buyNumber7 = mi.buyNumber7;
            }
            if (!CommonUtils.isCurrPriceEmpty(mi.buyNumber8)) {
                oldmi.buyNumber8 = mi.buyNumber8;
            }
            if (!CommonUtils.isCurrPriceEmpty(mi.buyNumber9)) {
                oldmi.buyNumber9 = mi.buyNumber9;
            }
            if (!CommonUtils.isCurrPriceEmpty(mi.buyNumber10)) {
                oldmi.buyNumber10 = mi.buyNumber10;
            }
            //  sellprice2-10和sellnumber2-10
            if (!CommonUtils.isCurrPriceEmpty(mi.salePrice2)) {
                oldmi.salePrice2 = mi.salePrice2;
            }
            if (!CommonUtils.isCurrPriceEmpty(mi.salePrice3)) {
                oldmi.salePrice3 = mi.salePrice3;
            }
            if (!CommonUtils.isCurrPriceEmpty(mi.salePrice4)) {
                oldmi.salePrice4 = mi.salePrice4;
            }
            if (!CommonUtils.isCurrPriceEmpty(mi.salePrice5)) {
                oldmi.salePrice5 = mi.salePrice5;
            }
            if (!CommonUtils.isCurrPriceEmpty(mi.salePrice6)) {
                oldmi.salePrice6 = mi.salePrice6;
            }
            if (!CommonUtils.isCurrPriceEmpty(mi.salePrice7)) {
                oldmi.salePrice7 = mi.salePrice7;
            }
            if (!CommonUtils.isCurrPriceEmpty(mi.salePrice8)) {
                oldmi.salePrice8 = mi.salePrice8;
            }
            if (!CommonUtils.isCurrPriceEmpty(mi.salePrice9)) {
                oldmi.salePrice9 = mi.salePrice9;
            }
            if (!CommonUtils.isCurrPriceEmpty(mi.salePrice10)) {
                oldmi.salePrice10 = mi.salePrice10;
            }
            if (!CommonUtils.isCurrPriceEmpty(mi.saleNumber2)) {
                oldmi.saleNumber2 = mi.saleNumber2;
            }
            if (!CommonUtils.isCurrPriceEmpty(mi.saleNumber3)) {
                oldmi.saleNumber3 = mi.saleNumber3;
            }
            if (!CommonUtils.isCurrPriceEmpty(mi.saleNumber4)) {
                oldmi.saleNumber4 = mi.saleNumber4;
            }
            if (!CommonUtils.isCurrPriceEmpty(mi.saleNumber5)) {
                oldmi.saleNumber5 = mi.saleNumber5;
            }
            if (!CommonUtils.isCurrPriceEmpty(mi.saleNumber6)) {
                oldmi.saleNumber6 = mi.saleNumber6;
            }
            if (!CommonUtils.isCurrPriceEmpty(mi.saleNumber7)) {
                oldmi.saleNumber7 = mi.saleNumber7;
            }
            if (!CommonUtils.isCurrPriceEmpty(mi.saleNumber8)) {
                oldmi.saleNumber8 = mi.saleNumber8;
            }
            if (!CommonUtils.isCurrPriceEmpty(mi.saleNumber9)) {
                oldmi.saleNumber9 = mi.saleNumber9;
            }
            if (!CommonUtils.isCurrPriceEmpty(mi.saleNumber10)) {
                oldmi.saleNumber10 = mi.saleNumber10;
            }
            
        }else {
            // First quote for this key: the parsed object itself becomes the map entry, and later
            // quotes mutate it in place.
            Global.gNewFutureMarketInfoMap.put(mi.exchangeCode + mi.code, mi);
        }
        LogUtils.e("ffffff-----handleMarket-----MARKET01-----mi.code = " + mi.code + " mi.type = " + mi.type + " mi.time = " + mi.time + " mi.currPrice = " + mi.currPrice + " mi.currNumber = " + mi.currNumber + " mi.marketType = " + mi.marketType);
    }

    /**
     * Same merge as handleMarket, used for X@ quotes, without the mergeHidePrice step; for type A
     * quotes the hidden prices are instead carried over in readStringNewMarket before this runs.
     */
    private void handleNewMarket(MarketInfo mi) {
        // Existing entries are updated only where the new value is not empty; a new key stores mi
        // itself.
        if( Global.gNewFutureMarketInfoMap.containsKey(mi.exchangeCode + mi.code)){
            MarketInfo oldmi = Global.gNewFutureMarketInfoMap.get(mi.exchangeCode+ mi.code);
            // 买盘（最新 买一 买一量）
            if (!CommonUtils.isCurrPriceEmpty(mi.buyPrice)) {
                oldmi.buyPrice = mi.buyPrice;
            }
            if (!CommonUtils.isCurrPriceEmpty(mi.buyNumber)) {
                oldmi.buyNumber = mi.buyNumber;
            }

            // 卖盘（最新 卖一 卖一量）
            if (!CommonUtils.isCurrPriceEmpty(mi.salePrice)) {
                oldmi.salePrice = mi.salePrice;
            }
            if (!CommonUtils.isCurrPriceEmpty(mi.saleNumber)) {
                oldmi.saleNumber = mi.saleNumber;
            }

            // 最新价格 最新数量
            if (!CommonUtils.isCurrPriceEmpty(mi.currPrice)) {
                oldmi.currPrice = mi.currPrice;
            }
            if (!CommonUtils.isCurrPriceEmpty(mi.currNumber)) {
                oldmi.currNumber = mi.currNumber;
            }

            // 最新最高
            if (!CommonUtils.isCurrPriceEmpty(mi.high)) {
                oldmi.high = mi.high;
            }
            // 最新最低
            if (!CommonUtils.isCurrPriceEmpty(mi.low)) {
                oldmi.low = mi.low;
            }
            // 今开盘
            if (!CommonUtils.isCurrPriceEmpty(mi.open)) {
                oldmi.open = mi.open;
            }

            // 昨收盘
            if (!CommonUtils.isCurrPriceEmpty(mi.oldClose)) {
                oldmi.oldClose = mi.oldClose;
            }

            // 成交量
            if (!CommonUtils.isCurrPriceEmpty(mi.filledNum)) {
                oldmi.filledNum = mi.filledNum;
            }
            // 持仓量
            if (!CommonUtils.isCurrPriceEmpty(mi.holdNum)) {
                oldmi.holdNum = mi.holdNum;
            }
            // buyprice2-10和buynumber2-10
            if (!CommonUtils.isCurrPriceEmpty(mi.buyPrice2)) {
                // Depth levels 2 to 10 follow the same copy-if-present rule as in handleMarket.
                oldmi.buyPrice2 = mi.buyPrice2;
            }
            if (!CommonUtils.isCurrPriceEmpty(mi.buyPrice3)) {
                oldmi.buyPrice3 = mi.buyPrice3;
            }
            if (!CommonUtils.isCurrPriceEmpty(mi.buyPrice4)) {
                oldmi.buyPrice4 = mi.buyPrice4;
            }
            if (!CommonUtils.isCurrPriceEmpty(mi.buyPrice5)) {
                oldmi.buyPrice5 = mi.buyPrice5;
            }
            if (!CommonUtils.isCurrPriceEmpty(mi.buyPrice6)) {
                oldmi.buyPrice6 = mi.buyPrice6;
            }
            if (!CommonUtils.isCurrPriceEmpty(mi.buyPrice7)) {
                oldmi.buyPrice7 = mi.buyPrice7;
            }
            if (!CommonUtils.isCurrPriceEmpty(mi.buyPrice8)) {
                oldmi.buyPrice8 = mi.buyPrice8;
            }
            if (!CommonUtils.isCurrPriceEmpty(mi.buyPrice9)) {
                oldmi.buyPrice9 = mi.buyPrice9;
            }
            if (!CommonUtils.isCurrPriceEmpty(mi.buyPrice10)) {
                oldmi.buyPrice10 = mi.buyPrice10;
            }
            if (!CommonUtils.isCurrPriceEmpty(mi.buyNumber2)) {
                oldmi.buyNumber2 = mi.buyNumber2;
            }
            if (!CommonUtils.isCurrPriceEmpty(mi.buyNumber3)) {
                oldmi.buyNumber3 = mi.buyNumber3;
            }
            if (!CommonUtils.isCurrPriceEmpty(mi.buyNumber4)) {
                oldmi.buyNumber4 = mi.buyNumber4;
            }
            if (!CommonUtils.isCurrPriceEmpty(mi.buyNumber5)) {
                oldmi.buyNumber5 = mi.buyNumber5;
            }
            if (!CommonUtils.isCurrPriceEmpty(mi.buyNumber6)) {
                oldmi.buyNumber6 = mi.buyNumber6;
            }
            if (!CommonUtils.isCurrPriceEmpty(mi.buyNumber7)) {
                oldmi.buyNumber7 = mi.buyNumber7;
            }
            if (!CommonUtils.isCurrPriceEmpty(mi.buyNumber8)) {
                oldmi.buyNumber8 = mi.buyNumber8;
            }
            if (!CommonUtils.isCurrPriceEmpty(mi.buyNumber9)) {
                oldmi.buyNumber9 = mi.buyNumber9;
            }
            if (!CommonUtils.isCurrPriceEmpty(mi.buyNumber10)) {
                oldmi.buyNumber10 = mi.buyNumber10;
            }
            //  sellprice2-10和sellnumber2-10
            if (!CommonUtils.isCurrPriceEmpty(mi.salePrice2)) {
                oldmi.salePrice2 = mi.salePrice2;
            }
            if (!CommonUtils.isCurrPriceEmpty(mi.salePrice3)) {
                oldmi.salePrice3 = mi.salePrice3;
            }
            if (!CommonUtils.isCurrPriceEmpty(mi.salePrice4)) {
                oldmi.salePrice4 = mi.salePrice4;
            }
            if (!CommonUtils.isCurrPriceEmpty(mi.salePrice5)) {
                oldmi.salePrice5 = mi.salePrice5;
            }
            if (!CommonUtils.isCurrPriceEmpty(mi.salePrice6)) {
                oldmi.salePrice6 = mi.salePrice6;
            }
            if (!CommonUtils.isCurrPriceEmpty(mi.salePrice7)) {
                oldmi.salePrice7 = mi.salePrice7;
            }
            if (!CommonUtils.isCurrPriceEmpty(mi.salePrice8)) {
                oldmi.salePrice8 = mi.salePrice8;
            }
            if (!CommonUtils.isCurrPriceEmpty(mi.salePrice9)) {
                oldmi.salePrice9 = mi.salePrice9;
            }
            if (!CommonUtils.isCurrPriceEmpty(mi.salePrice10)) {
                oldmi.salePrice10 = mi.salePrice10;
            }
            if (!CommonUtils.isCurrPriceEmpty(mi.saleNumber2)) {
                oldmi.saleNumber2 = mi.saleNumber2;
            }
            if (!CommonUtils.isCurrPriceEmpty(mi.saleNumber3)) {
                oldmi.saleNumber3 = mi.saleNumber3;
            }
            if (!CommonUtils.isCurrPriceEmpty(mi.saleNumber4)) {
                oldmi.saleNumber4 = mi.saleNumber4;
            }
            if (!CommonUtils.isCurrPriceEmpty(mi.saleNumber5)) {
                oldmi.saleNumber5 = mi.saleNumber5;
            }
            if (!CommonUtils.isCurrPriceEmpty(mi.saleNumber6)) {
                oldmi.saleNumber6 = mi.saleNumber6;
            }
            if (!CommonUtils.isCurrPriceEmpty(mi.saleNumber7)) {
                oldmi.saleNumber7 = mi.saleNumber7;
            }
            if (!CommonUtils.isCurrPriceEmpty(mi.saleNumber8)) {
                oldmi.saleNumber8 = mi.saleNumber8;
            }
            if (!CommonUtils.isCurrPriceEmpty(mi.saleNumber9)) {
                oldmi.saleNumber9 = mi.saleNumber9;
            }
            if (!CommonUtils.isCurrPriceEmpty(mi.saleNumber10)) {
                oldmi.saleNumber10 = mi.saleNumber10;
            }
            
        }else {
            Global.gNewFutureMarketInfoMap.put(mi.exchangeCode + mi.code, mi);
        }
        LogUtils.e("ffffff-----handleNewMarket-----X@-----mi.code = " + mi.code + " mi.type = " + mi.type + " mi.time = " + mi.time + " mi.currPrice = " + mi.currPrice + " mi.currNumber = " + mi.currNumber + " mi.marketType = " + mi.marketType);
    }

    @Override
    public void onConnectStateChange(int connectState, String connectUrl) {
        // The flag is set before any request is sent, because doreqMarketOneType and
        // doreqMarketTenType return early while it is false.
        if (connectState == ConnectionStateListener.RECONNECTED) {// 已连接
            Log4a.e(NEWTAG, "NewMarketDataFeed-----新国际期货行情已连接");
            isNewMarketConnected = true;
            // Requests go out only when the shared request list exists. With userNewMarket, a
            // one-level "+T" request covers all listed contracts, plus a ten-level "+" request for
            // the selected contract when it is a global future. Otherwise doreqMarketConnected
            // sends the plain request.
            if (Global.reqMarketContractList != null) {//已连接，发送请求
                if (Global.userNewMarket) {
                    this.doreqMarketOneType(Global.MARKETTIMEINTERVAL, "+T");
                    // The size check means an index past the end of gContractInfoList sends no
                    // ten-level request.
                    if(Global.gContractInfoList.size() > Global.gContractInfoIndex){
                        //全球期货品种单独请求
                        final ContractInfo contractInfo = Global.gContractInfoList.get(Global.gContractInfoIndex);
                        if(MarketUtils.isGlobalFuture(contractInfo)){
                            this.doreqMarketTenType(contractInfo,Global.MARKETTIMEINTERVAL,"+");
                        }
                    }
                }else {
                    doreqMarketConnected(Global.MARKETTIMEINTERVAL);
                }
            }
            // Reset after success so that the next connection failure can switch address at once
            // rather than waiting 30 seconds.
            newOverTime = 0;
        } else if (connectState == ConnectionStateListener.CONNECTION_LOST) {// 已断开
            Log4a.e(NEWTAG, "NewMarketDataFeed-----新国际期货行情已断开");
            isNewMarketConnected = false;
        } else if (connectState == ConnectionStateListener.SCOKET_CONNECTIONFAIL) {// 连接创建失败
            // 距上次重连超过30s,切换IP重连并将重连次数+1
            if (System.currentTimeMillis()-newOverTime>30000){
                Log4a.e(NEWTAG, "NewMarketDataFeed-----新国际期货行情连接创建失败,尝试重连Global.gReconnectCountFutureMarket = " + Global.gReconnectCountFutureMarket);
                // Candidate addresses come from CommonUtils.getReconnectIPByTypeAndCount for the
                // current attempt count. An empty result resets the count to 1 and the lookup
                // starts over.
                String newip = CommonUtils.getReconnectIPByTypeAndCount("FutureMarket",Global.gReconnectCountFutureMarket);
                if(CommonUtils.isEmpty(newip)){
                    Global.gReconnectCountFutureMarket = 1;
                    newip = CommonUtils.getReconnectIPByTypeAndCount("FutureMarket",Global.gReconnectCountFutureMarket);
                }
                // A restart happens only for a non-empty address that differs from the current
                // one. stop() must come first because start() returns early while the static
                // client is set.
                if (!CommonUtils.isEmpty(newip) && !newip.equals(Global.gBestIpFutureMarket)){
                    Global.gBestIpFutureMarket = newip;
                    Log4a.e(NEWTAG, "新国际期货行情连接创建失败,开始重连");
                    this.stop();
                    this.start();
                }
                // The count advances and the time is recorded even when no restart happened.
                Global.gReconnectCountFutureMarket++;
                // Example: a switch attempt is recorded at 100000 ms. A failure at 120000 is
                // ignored because 20000 is not over 30000; one at 131000 tries the next address.
                newOverTime = System.currentTimeMillis();
            }
            // A failure always marks the link down, whether or not a switch was attempted.
            isNewMarketConnected = false;
        }
    }

    /**
     * 已连接，发送请求
     *
     * @param timeInterval 请求间隔
     */
    private void doreqMarketConnected(int timeInterval) {
        // Builds and sends the request list without checking isNewMarketConnected; its only caller
        // is the RECONNECTED branch, where the flag was just set.
        try {
            // The shared list is rebuilt from scratch each time, so a contract missing from every
            // source list is no longer requested.
            Global.reqMarketContractList.clear();

            // Scroll-list entries are added as they are, including duplicates among them. The
            // other lists pass through addReqContractList, which skips entries already present.
            Global.reqMarketContractList.addAll(Global.reqMarketMyScollList);
            addReqContractList(Global.reqMarketRemindList);

            addReqContractList(Global.reqholdContractList);
            addReqContractList(Global.reqholdContractList_cf);
            addReqContractList(Global.reqTraderMarketDataList);

            // The O2F contract is appended when it is not the empty string, without a duplicate
            // check.
            if (!Global.reqO2FContract.equals("")) {
                Global.reqMarketContractList.add(Global.reqO2FContract);
            }


            //更换请求的前缀：能源交易所和合约加NY-前缀，大连合约DL替换为DS
            for (int i = 0; i < Global.reqMarketContractList.size(); i++) {
                // Entries have the form exchange,code; entries without a comma are sent unchanged.
                // The list is rewritten in place, so after the call Global.reqMarketContractList
                // holds the rewritten names.
                String Contract = Global.reqMarketContractList.get(i);
                if (Contract.contains(",")){
                    // For CF_INE both parts get a "NY-" prefix. For CF_DLDCE every "DL" in the
                    // code becomes "DS" and the exchange stays as it is. An entry with nothing
                    // after the comma leaves split with one element, so s[1] throws and the catch
                    // drops the whole request.
                    String s[] = Contract.split(",");
                    if (s[0].equals(Constant.CF_INE)){
                        String S0="NY-"+s[0];
                        String S1="NY-"+s[1];
                        Global.reqMarketContractList.set(i,S0+","+S1);
                    } else if (s[0].equals(Constant.CF_DLDCE)) {
                        String S0=s[0];
                        String S1=s[1].replace("DL","DS");
                        Global.reqMarketContractList.set(i,S0+","+S1);
                    }
                }
            }


            if (Global.reqMarketContractList.size() > 0) {
                Log4a.e(NEWTAG, "doreqMarketConnected-----NewMarketDataFeed-----新国际期货行情请求列表 > " + Global.reqMarketContractList.toString());
                // Messages still queued are discarded before the new request, so run() does not
                // process data queued earlier. The request is sent only when the list has at least
                // one entry.
                newMarketClient.dataQueue.clear();
                newMarketClient.reqMarket(Global.reqMarketContractList, 0);
            }
        } catch (Exception e) {
            Log4a.e(NEWTAG, "doreqMarketConnected-----NewMarketDataFeed-----新国际期货行情请求失败 > " + e.toString());

            e.printStackTrace();
        }
    }

    /**
     * 发送行情数据请求
     *
     * @param timeInterval 请求间隔
     */
    public void doreqMarket(int timeInterval) {
        // Sends nothing while disconnected. Otherwise it builds, rewrites and sends the list
        // exactly as doreqMarketConnected does.
        if (!isNewMarketConnected) {
            return;
        }
        try {
            Global.reqMarketContractList.clear();

            Global.reqMarketContractList.addAll(Global.reqMarketMyScollList);
            addReqContractList(Global.reqMarketRemindList);

            addReqContractList(Global.reqholdContractList);
            addReqContractList(Global.reqholdContractList_cf);
            addReqContractList(Global.reqTraderMarketDataList);

            if (!Global.reqO2FContract.equals("")) {
                Global.reqMarketContractList.add(Global.reqO2FContract);
            }

            //更换请求的前缀：能源交易所和合约加NY-前缀，大连合约DL替换为DS
            for (int i = 0; i < Global.reqMarketContractList.size(); i++) {
                String Contract = Global.reqMarketContractList.get(i);
                if (Contract.contains(",")){
                    String s[] = Contract.split(",");
                    if (s[0].equals(Constant.CF_INE)){
                        String S0="NY-"+s[0];
                        String S1="NY-"+s[1];
                        Global.reqMarketContractList.set(i,S0+","+S1);
                    } else if (s[0].equals(Constant.CF_DLDCE)) {
                        String S0=s[0];
                        String S1=s[1].replace("DL","DS");
                        Global.reqMarketContractList.set(i,S0+","+S1);
                    }
                }
            }

            // Clearing the queue before sending discards messages that have not yet been
            // processed.
            if (Global.reqMarketContractList.size() > 0) {
                Log4a.e(NEWTAG, "doreqMarket-----NewMarketDataFeed-----新国际期货行情请求列表 > " + Global.reqMarketContractList.toString());
                newMarketClient.dataQueue.clear();
                newMarketClient.reqMarket(Global.reqMarketContractList, 0);
            }
        } catch (Exception e) {
            Log4a.e(NEWTAG, "doreqMarket-----NewMarketDataFeed-----新国际期货行情请求失败 > " + e.toString());

            e.printStackTrace();
        }
    }

    /**
     * 发送行情数据请求 --:一档行情
     *
     * @param timeInterval 请求间隔
     */
    public void doreqMarketOneType(int timeInterval,String type) {
        // Builds the same list as doreqMarket, but sends it as a one-level request with the
        // caller's type string (onConnectStateChange passes "+T") and depth "1".
        if (!isNewMarketConnected) {
            return;
        }
        try {
            Global.reqMarketContractList.clear();

            Global.reqMarketContractList.addAll(Global.reqMarketMyScollList);
            addReqContractList(Global.reqMarketRemindList);

            addReqContractList(Global.reqholdContractList);
            addReqContractList(Global.reqholdContractList_cf);
            addReqContractList(Global.reqTraderMarketDataList);

            if (!Global.reqO2FContract.equals("")) {
                Global.reqMarketContractList.add(Global.reqO2FContract);
            }

            //更换请求的前缀：能源交易所和合约加NY-前缀，大连合约DL替换为DS
            for (int i = 0; i < Global.reqMarketContractList.size(); i++) {
                String Contract = Global.reqMarketContractList.get(i);
                if (Contract.contains(",")){
                    String s[] = Contract.split(",");
                    if (s[0].equals(Constant.CF_INE)){
                        String S0="NY-"+s[0];
                        String S1="NY-"+s[1];
                        Global.reqMarketContractList.set(i,S0+","+S1);
                    } else if (s[0].equals(Constant.CF_DLDCE)) {
                        String S0=s[0];
                        String S1=s[1].replace("DL","DS");
                        Global.reqMarketContractList.set(i,S0+","+S1);
                    }
                }
            }

            if (Global.reqMarketContractList.size() > 0) {
                Log4a.e(NEWTAG, "doreqMarketOneType-----NewMarketDataFeed-----新国际期货行情请求列表 一档行情 > " + Global.reqMarketContractList.toString());
                newMarketClient.dataQueue.clear();
                // 请求一档行情
                newMarketClient.reqMarket(Global.reqMarketContractList, type, "1",0);
            }
        } catch (Exception e) {
            Log4a.e(NEWTAG, "doreqMarketOneType-----NewMarketDataFeed-----新国际期货行情请求失败 一档行情 > " + e.toString());

            e.printStackTrace();
        }
    }

    /**
     * 发送行情数据请求 --:十档行情
     *
     * @param timeInterval 请求间隔
     */
    public void doreqMarketTenType(ContractInfo mPositionInfo,int timeInterval,String type) {
        // Requests ten levels for a single contract. It returns when the link is down or no
        // contract is given.
        if (!isNewMarketConnected ||mPositionInfo == null) {
            return;
        }
        try {
            // The exchange number and main contract code from MarketUtils get the same rewrites as
            // list entries: CF_INE prefixes both with "NY-", and CF_DLDCE turns every "DL" in the
            // code into "DS".
            String reqholdContract = mPositionInfo.getExchangeNo();
            String productNo = MarketUtils.getMainContractCode(mPositionInfo);

            if (reqholdContract.equals(Constant.CF_INE)){
                reqholdContract = "NY-"+reqholdContract;
                productNo = "NY-"+productNo;
            } else if (reqholdContract.equals(Constant.CF_DLDCE)) {
                productNo = productNo.replace("DL","DS");
            }


            Log4a.e(NEWTAG, "doreqMarketTenType-----NewMarketDataFeed-----新国际期货行情请求列表 十档行情 > " + (reqholdContract+productNo));
            // Clearing the queue here also drops queued messages for other contracts from the
            // one-level subscription.
            newMarketClient.dataQueue.clear();
            // Sent as the single string exchange,code with depth "10" and the caller's type, "+"
            // from onConnectStateChange.
            newMarketClient.reqMarket(reqholdContract+","+productNo, type, "10", 0);
        } catch (Exception e) {
            Log4a.e(NEWTAG, "doreqMarketTenType-----NewMarketDataFeed-----新国际期货行情请求失败 十档行情 > " + e.toString());

            e.printStackTrace();
        }
    }

    /**
     * Appends each entry of subContractList that is not yet in Global.reqMarketContractList,
     * keeping their order. contains is a linear scan, so the cost grows with the product of the
     * two list sizes.
     */
    private void addReqContractList(ArrayList<String> subContractList) {
        for (int i = 0; i < subContractList.size(); i++) {
            String contractInfo = subContractList.get(i);
            if (!Global.reqMarketContractList.contains(contractInfo)) {
                Global.reqMarketContractList.add(contractInfo);
            }
        }
    }
}
