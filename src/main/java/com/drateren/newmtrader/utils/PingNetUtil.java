/*
 * Picks the server region that answers the system ping command fastest and points shared global
 * connection settings at it. Each public checking method reads candidate addresses from the local
 * dictionary databases and passes each one to ping, which fills a PingNetEntity with a trimmed
 * average reply time; the times are then compared, with ties going to the earlier region. The
 * trade check only records the winning broker id and posts an event. The market and chart checks
 * split the winning "host:port" entry and, when it differs from the stored globals, overwrite them
 * and stop then start the matching data feed. A separate static pair runs a one-probe reachability
 * test that can set mCanUseGoogle.
 */
package com.drateren.newmtrader.utils;

import android.content.Context;

import com.dalverix.android.common.base.Constant;
import com.dalverix.android.common.base.Global;
import com.dalverix.android.common.businessmodel.beans.PingNetEntity;
import com.dalverix.android.common.db.beandao.SysDictDao;
import com.dalverix.android.common.db.beandao.TradeIpDao;
import com.dalverix.android.common.db.manager.AccessDbManager;
import com.dalverix.android.common.event.EventBusUtil;
import com.dalverix.android.common.http.BaseUrl;
import com.dalverix.android.common.socketserver.chart.future.interfuture.ChartsDataFeedFactory;
import com.dalverix.android.common.socketserver.chart.stock.interstock.StockChartsDataFeedFactory;
import com.dalverix.android.common.socketserver.market.future.interfuture.MarketDataFeedFactory;
import com.dalverix.android.common.utils.ArithDecimal;
import com.dalverix.android.common.utils.DataCastUtil;
import com.dalverix.android.common.utils.LogUtils;
import com.drateren.newmtrader.R;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class PingNetUtil {

    /**
     * Static and shared by all instances; only pingGoogleSuccess writes it, and the shown code
     * sets it to true but never back to false.
     */
    public static boolean mCanUseGoogle;
    private static final String TAG = "PingNetUtil";

    /**
     * Used only to resolve the localized region labels that pingIPNet puts into its event.
     */
    private Context context;

    public PingNetUtil(Context context) {
        this.context = context;
    }

    //检测ip地址是否ping通
    public void pingIPNet() {
        // The initial nulls are replaced at once by the three database lookups; a region with no
        // stored address keeps a null ip and is still pinged.
        String hostIp_SH=null,hostIp_HK=null,hostIp_SG=null;
        hostIp_SH= AccessDbManager.create(TradeIpDao.class).getTradeIP("DA-SH");
        hostIp_HK= AccessDbManager.create(TradeIpDao.class).getTradeIP("DA-HK");
        hostIp_SG= AccessDbManager.create(TradeIpDao.class).getTradeIP("DA-SG");

        // Both numeric arguments are 5; ping reads them back through getPingCount and getPingWtime
        // to build the -c and -w options of the command.
        PingNetEntity pingNetEntity_SH = new PingNetEntity(hostIp_SH, 5, 5, new StringBuffer());
        PingNetEntity pingNetEntity_HK = new PingNetEntity(hostIp_HK, 5, 5, new StringBuffer());
        PingNetEntity pingNetEntity_SG = new PingNetEntity(hostIp_SG, 5, 5, new StringBuffer());

        //各服务器ping的结果
         pingNetEntity_SH = ping(pingNetEntity_SH,"tradeSH");
         // ping fills in and returns the same object it was given, so these reassignments keep the
         // same entity; the flag string only labels the summary log line.
         pingNetEntity_HK = ping(pingNetEntity_HK,"tradeHK");
         pingNetEntity_SG = ping(pingNetEntity_SG,"tradeSG");

        LogUtils.i("pingNetEntity_SH::::","  ip:"+pingNetEntity_SH.getIp()
                +"  time:"+pingNetEntity_SH.getDouPingTime()
                +"  result:"+pingNetEntity_SH.isResult()
                +"  buffer:"+pingNetEntity_SH.getResultBuffer().toString());

        LogUtils.i("pingNetEntity_HK::::","  ip:"+pingNetEntity_HK.getIp()
                +"  time:"+pingNetEntity_HK.getDouPingTime()
                +"  result:"+pingNetEntity_HK.isResult()
                +"  buffer:"+pingNetEntity_HK.getResultBuffer().toString());

        LogUtils.i("pingNetEntity_SG::::","  ip:"+pingNetEntity_SG.getIp()
                +"  time:"+pingNetEntity_SG.getDouPingTime()
                +"  result:"+pingNetEntity_SG.isResult()
                +"  buffer:"+pingNetEntity_SG.getResultBuffer().toString());

        // A region whose ping produced no timed reply line scores 99999, so any region with at
        // least one timed reply beats it.
        double PingBast_SH = pingNetEntity_SH.getDouPingTime();
        double PingBast_HK = pingNetEntity_HK.getDouPingTime();
        double PingBast_SG = pingNetEntity_SG.getDouPingTime();

        EventBusUtil.SelectBastNetTradeIP eventBean = new EventBusUtil.SelectBastNetTradeIP();
        // Three-way minimum with ties resolved toward SH, then HK: equal SH, HK and SG times
        // select SH, and SH=40, HK=30, SG=30 goes to the else branch and selects HK because 30 <=
        // 30.
        if (PingBast_SH <= PingBast_HK) {
            if (PingBast_SH <= PingBast_SG) {
                LogUtils.i("pingIPNet:::","上海的网络最好");
                // The global keeps the raw broker id, while the event carries a resource string
                // for display rather than the id, even though the setter is named setBrokerId.
                Global.pingBastTradeIPBrokerId = "DA-SH";
                eventBean.setBrokerId(context.getString(R.string.network_alert1));

            } else {
                LogUtils.i("pingIPNet:::","新加坡的网络最好");
                Global.pingBastTradeIPBrokerId = "DA-SG";
                eventBean.setBrokerId(context.getString(R.string.network_alert3));

            }
        } else {
            if (PingBast_HK <= PingBast_SG) {
                LogUtils.i("pingIPNet:::","香港的网络最好");
                Global.pingBastTradeIPBrokerId = "DA-HK";
                eventBean.setBrokerId(context.getString(R.string.network_alert2));

            } else {
                LogUtils.i("pingIPNet:::","新加坡的网络最好");
                Global.pingBastTradeIPBrokerId = "DA-SG";
                eventBean.setBrokerId(context.getString(R.string.network_alert3));

            }
        }

        // Posted only after the global has been assigned, so any subscriber that reads
        // Global.pingBastTradeIPBrokerId when the event arrives sees the new value.
        EventBus.getDefault().post(eventBean);
    }

    //检测期货行情Ip地址是否ping通
    public void pingMarketIPNet() {
        String hostIp_SH,hostIp_SG;
        String marketIpPort_SH=null,marketIpPort_SG=null;
        String marketIpPort = null;
        marketIpPort_SH = AccessDbManager.create(SysDictDao.class).getIpByTypeAndValue("global_futures_market_ip", "COMMON");
        marketIpPort_SG = AccessDbManager.create(SysDictDao.class).getIpByTypeAndValue("global_futures_market_ip", "COMMON");
        // Entries are "host:port" strings; the host is the text before the first colon, and a
        // missing entry or one without a colon yields a null host.
        hostIp_SH = (marketIpPort_SH != null && marketIpPort_SH.contains(":")) ? marketIpPort_SH.substring(0, marketIpPort_SH.indexOf(':')) : null;
        hostIp_SG = (marketIpPort_SG != null && marketIpPort_SG.contains(":")) ? marketIpPort_SG.substring(0, marketIpPort_SG.indexOf(':')) : null;

        // With no host to compare, the stored market address and the running feed are left
        // untouched.
        if (hostIp_SH == null && hostIp_SG == null) return;

        if (hostIp_SH != null && hostIp_SG != null) {
            PingNetEntity pingNetEntity_SH = new PingNetEntity(hostIp_SH, 5, 5, new StringBuffer());
            PingNetEntity pingNetEntity_SG = new PingNetEntity(hostIp_SG, 5, 5, new StringBuffer());

            //各服务器ping的结果
             pingNetEntity_SH = ping(pingNetEntity_SH,"matketSH");
             pingNetEntity_SG = ping(pingNetEntity_SG,"marketSG");

            double douPingTime_SH = pingNetEntity_SH.getDouPingTime();
            double douPingTime_SG = pingNetEntity_SG.getDouPingTime();
            // Equal times keep the SH entry.
            if (douPingTime_SH <= douPingTime_SG) {
                marketIpPort = marketIpPort_SH;

            } else {
                marketIpPort = marketIpPort_SG;
            }

        } else {
            // With only one usable host, its entry is taken without pinging.
            if (hostIp_SH != null) {//到上海的网络没问题
                marketIpPort = marketIpPort_SH;

            } else if (hostIp_SG != null) {//到新加坡的网络没问题
                marketIpPort = marketIpPort_SG;

            }
        }


        // marketIpPort is non-null here: reaching this point means at least one host was parsed
        // from a non-null entry, and every branch above picks an entry whose host was parsed.
        if (marketIpPort.contains(":")) {

            int pos = marketIpPort.indexOf(":");
            String ip = marketIpPort.substring(0, pos);
            String port = marketIpPort.substring((pos + 1));

            // Restarts the feed only when host or port changed, so a repeated check that picks the
            // same server leaves the running feed alone.
            if (!ip.equals(Global.gMarketIp) ||
                    !port.equals(Global.gMarketPort)) {

                LogUtils.e("pingChartIPNet----------重连期货行情服务器  marketIpPort:" + marketIpPort);
                // The globals are written before stop and start are called on the feed.
                Global.gMarketIp = ip;
                Global.gMarketPort = port;

                MarketDataFeedFactory.getInstances().stop();
                MarketDataFeedFactory.getInstances().start();
            }
        }
    }

    //检测期货和股票的图表行情Ip地址是否ping通
    public void pingChartIPNet(boolean isFuture) {
        String ip_SH, ip_HK,ip_SG;
        String chartIpPort_SH = null,chartIpPort_HK=null,chartIpPort_SG=null, chartIpPort = null;
        // Futures look up three regions under "bar_future_server"; stocks look up only SH and HK
        // under "bar_stock_server", so ip_SG stays null on the stock path.
        if(isFuture) {
            chartIpPort_SH = AccessDbManager.create(SysDictDao.class).getIpByTypeAndValue("bar_future_server", "SH");
            chartIpPort_HK = AccessDbManager.create(SysDictDao.class).getIpByTypeAndValue("bar_future_server", "HK");
            chartIpPort_SG = AccessDbManager.create(SysDictDao.class).getIpByTypeAndValue("bar_future_server", "SG");
        }else {
            chartIpPort_SH = AccessDbManager.create(SysDictDao.class).getIpByTypeAndValue("bar_stock_server", "SH");
            chartIpPort_HK = AccessDbManager.create(SysDictDao.class).getIpByTypeAndValue("bar_stock_server", "HK");
        }
        ip_SH = (chartIpPort_SH != null && chartIpPort_SH.contains(":")) ? chartIpPort_SH.substring(0, chartIpPort_SH.indexOf(':')) : null;
        ip_HK = (chartIpPort_HK != null && chartIpPort_HK.contains(":")) ? chartIpPort_HK.substring(0, chartIpPort_HK.indexOf(':')) : null;
        ip_SG = (chartIpPort_SG != null && chartIpPort_SG.contains(":")) ? chartIpPort_SG.substring(0, chartIpPort_SG.indexOf(':')) : null;

        if(isFuture){
            // An unreachable or missing server is still pinged, since its null ip becomes the host
            // "null". With no replies it gets the same high time as a failed ping, so it loses the
            // comparison.
            if (ip_SH == null && ip_HK == null && ip_SG == null){
                return;
            }else {
                PingNetEntity pingNetEntity_SH = new PingNetEntity(ip_SH, 5, 5, new StringBuffer());
                PingNetEntity pingNetEntity_HK = new PingNetEntity(ip_HK, 5, 5, new StringBuffer());
                PingNetEntity pingNetEntity_SG = new PingNetEntity(ip_SG, 5, 5, new StringBuffer());

                //各服务器ping的结果
                pingNetEntity_SH = ping(pingNetEntity_SH,"chartSH");
                pingNetEntity_HK = ping(pingNetEntity_HK,"chartHK");
                pingNetEntity_SG = ping(pingNetEntity_SG,"chartSG");

                double douPingTime_SH = pingNetEntity_SH.getDouPingTime();
                double douPingTime_HK = pingNetEntity_HK.getDouPingTime();
                double douPingTime_SG = pingNetEntity_SG.getDouPingTime();
                LogUtils.e("pingChartIPNet----------重连期货绘图服务器  "+isFuture+"  上海："+ip_SH+douPingTime_SH+" 香港："+ip_HK+douPingTime_HK+"  新加坡："+ip_SG+douPingTime_SG);
                // Minimum of three with ties going to SH, then HK, then SG. If none of the three
                // gets a timed reply, all score 99999 and SH wins even when its entry is null; the
                // null check further down then leaves the chart connection as it is.
                if (douPingTime_SH <= douPingTime_HK && douPingTime_SH<=douPingTime_SG) {
                    chartIpPort = chartIpPort_SH;
                    // Both labels are set on the futures path as well, so gStockChartsAddress also
                    // follows whichever futures region wins.
                    Global.gChartsAddress = "上海:";
                    Global.gStockChartsAddress = "上海:";

                } else if (douPingTime_HK <= douPingTime_SH && douPingTime_HK<=douPingTime_SG) {
                    chartIpPort = chartIpPort_HK;
                    Global.gChartsAddress = "香港:";
                    Global.gStockChartsAddress = "香港:";

                }else {
                    chartIpPort = chartIpPort_SG;
                    Global.gChartsAddress = "新加坡:";
                    Global.gStockChartsAddress = "新加坡:";

                }

            }
        }else {
            if(ip_SH == null && ip_HK == null)
                return;

            // When one stock host is missing, the other is taken without pinging, and in that case
            // neither the region labels nor the BaseUrl and Constant addresses are reloaded.
            if(ip_SH == null){
                //上海网络不可到达
                chartIpPort = chartIpPort_HK;
            }else if(ip_HK != null){
                //香港和上海网络都没有问题
                PingNetEntity pingNetEntity_SH = new PingNetEntity(ip_SH, 5, 5, new StringBuffer());
                PingNetEntity pingNetEntity_HK = new PingNetEntity(ip_HK, 5, 5, new StringBuffer());

                //各服务器ping的结果
                pingNetEntity_SH = ping(pingNetEntity_SH,"chartSH");
                pingNetEntity_HK = ping(pingNetEntity_HK,"chartHK");

                double douPingTime_SH = pingNetEntity_SH.getDouPingTime();
                double douPingTime_HK = pingNetEntity_HK.getDouPingTime();

                LogUtils.e("pingChartIPNet----------重连股票绘图服务器  "+isFuture+"  "+douPingTime_SH+"  "+douPingTime_HK);
                // SH wins ties. Besides the chart address, the winning region code decides which
                // httpHost_StockPick, httpHost_TuiSong, IpoBaseUrl and CashTreasureUrl values are
                // loaded from the dictionary, while the live URL is read with "COMMON" in both
                // branches.
                if (douPingTime_SH<=douPingTime_HK) {
                    chartIpPort = chartIpPort_SH;
                    Global.gChartsAddress = "上海:";
                    Global.gStockChartsAddress = "上海:";
                    BaseUrl.httpHost_StockPick = AccessDbManager.create(SysDictDao.class).getStockPickIP("SH");
                    BaseUrl.HTTP_HOST_LIVE = AccessDbManager.create(SysDictDao.class).getLiveUrl("COMMON");
                    BaseUrl.httpHost_TuiSong = AccessDbManager.create(SysDictDao.class).getTuiSongIP("SH");
                    Constant.IpoBaseUrl = AccessDbManager.create(SysDictDao.class).getIpoBaseUrl("SH");
                    Constant.CashTreasureUrl = AccessDbManager.create(SysDictDao.class).getCashTreasureBaseUrl("SH");

                } else {
                    chartIpPort = chartIpPort_HK;
                    Global.gChartsAddress = "香港:";
                    Global.gStockChartsAddress = "香港:";
                    BaseUrl.HTTP_HOST_LIVE = AccessDbManager.create(SysDictDao.class).getLiveUrl("COMMON");
                    BaseUrl.httpHost_StockPick = AccessDbManager.create(SysDictDao.class).getStockPickIP("HK");
                    BaseUrl.httpHost_TuiSong = AccessDbManager.create(SysDictDao.class).getTuiSongIP("HK");
                    Constant.IpoBaseUrl = AccessDbManager.create(SysDictDao.class).getIpoBaseUrl("HK");
                    Constant.CashTreasureUrl = AccessDbManager.create(SysDictDao.class).getCashTreasureBaseUrl("HK");

                }

            }else{
                //香港网络不能到达
                chartIpPort = chartIpPort_SH;
            }
        }

        // The null check covers a chosen entry that is absent, as in the futures case where every
        // region scores 99999; an entry without a colon is skipped the same way, leaving the feed
        // unchanged.
        if (null != chartIpPort && chartIpPort.contains(":")) {
            int pos = chartIpPort.indexOf(":");
            String ip = chartIpPort.substring(0, pos);
            String port = chartIpPort.substring((pos + 1));
            // Futures and stock charts keep separate ip and port globals and separate feeds, so a
            // change found on one path never restarts the other path's feed.
            if(isFuture) {
                if (!ip.equals(Global.gChartsIp) ||
                        !port.equals(Global.gChartsPort)) {
                    LogUtils.e("pingChartIPNet----------重连期货绘图服务器  chartIpPort:" + chartIpPort);
                    Global.gChartsIp = ip;
                    Global.gChartsPort = port;

                    ChartsDataFeedFactory.getInstances().stop();
                    ChartsDataFeedFactory.getInstances().start();
                }
            }else{
                if (!ip.equals(Global.gStockChartsIp) ||
                        !port.equals(Global.gStockChartsPort)) {
                    LogUtils.e("pingChartIPNet----------重连股票绘图服务器  chartIpPort:" + chartIpPort);
                    Global.gStockChartsIp = ip;
                    Global.gStockChartsPort = port;

                    StockChartsDataFeedFactory.getInstances().stop();
                    StockChartsDataFeedFactory.getInstances().start();
                }

            }

        }

    }

    /**
     * Runs the system ping for the entity's ip, appends each output line to its result buffer and
     * stores a trimmed average of the reply times in douPingTime, then returns the same entity it
     * was given.
     */
    public PingNetEntity ping(PingNetEntity pingNetEntity,String flag){

        String line = null;
        Process process = null;
        BufferedReader successReader = null;
        String command = "ping -c " + pingNetEntity.getPingCount() + " -w " + pingNetEntity.getPingWtime() + " " + pingNetEntity.getIp();
        // The lock is the class object, so calls to this method from any PingNetUtil instance run
        // one at a time; pingSuccessTime does not take this lock.
        synchronized (PingNetUtil.class) {
            try {
                process = Runtime.getRuntime().exec(command);
                if (process == null) {
                    append(pingNetEntity.getResultBuffer(), "ping fail:process is null.");
                    pingNetEntity.setPingTime(null);
                    // 99999 marks "no usable time"; callers compare it like any other time, so it
                    // loses to any real reply.
                    pingNetEntity.setDouPingTime(99999);
                    pingNetEntity.setResult(false);
                    return pingNetEntity;
                }
                successReader = new BufferedReader(new InputStreamReader(process.getInputStream()));
                double sumTime = 0;
                List<Double> ipPingTimeList = new ArrayList<>();
                // readLine blocks until the process writes a line or closes its output, so this
                // loop runs for about as long as the ping command itself.
                while ((line = successReader.readLine()) != null) {
                    append(pingNetEntity.getResultBuffer(), line);

                    // Only lines carrying "time=" give a sample; pingTime ends up holding the raw
                    // text of the last such line, unit suffix included.
                    String timeTemp = getTime(line);
                    if (timeTemp != null) {
                        pingNetEntity.setPingTime(timeTemp);

                        // The number is the text before the first space: a reply ending in
                        // "time=23.4 ms" gives "23.4 ms" from getTime and then "23.4" here.
                        String time = timeTemp.substring(0, timeTemp.indexOf(" "));
                        ipPingTimeList.add(DataCastUtil.stringToDouble(time));
                        LogUtils.i("ping出来的时间："+time);
                    }

                }
                double avg = 0;

                // With three or more samples, the two slowest are dropped before averaging: 20,
                // 22, 21, 80 and 25 sort to 20, 21, 22, 25, 80, the first three sum to 63, and the
                // average is 21.0.
                if (ipPingTimeList.size() > 2) {//至少有三组数值时，才进行优化选择
                    //对所得的ping时间进行排序
                    Collections.sort(ipPingTimeList);
                    //去掉最大的两个ping时间后参与计算
                    for (int i = 0; i < ipPingTimeList.size() - 2; i++) {
                        sumTime = ArithDecimal.add(sumTime, ipPingTimeList.get(i));
                    }

                    // Rounded to one decimal place; the divisor is the number of samples kept, not
                    // the number of replies.
                    avg =  ArithDecimal.round(ArithDecimal.div (sumTime, ipPingTimeList.size() - 2),1);
                    pingNetEntity.setDouPingTime(avg);

                } else if (ipPingTimeList.size() > 0){//若不足三组，则用平均值
                    // With one or two samples, all of them are averaged: 30 and 41 give 35.5.
                    for (int i = 0; i < ipPingTimeList.size(); i++) {
                        sumTime = ArithDecimal.add(sumTime, ipPingTimeList.get(i));
                    }
                    avg =  ArithDecimal.round(ArithDecimal.div (sumTime, ipPingTimeList.size()),1);
                    pingNetEntity.setDouPingTime(avg);

                } else {
                    // No timed line at all, such as from a host that never replies, gives the
                    // 99999 value.
                    pingNetEntity.setDouPingTime(99999);
                }
                LogUtils.i(flag+"ping出来的时间：" + "sumTime:" + sumTime + "  avg:" + avg);


                append(pingNetEntity.getResultBuffer(), "exec finished.");


            } catch (Exception e) {
                // On an exception, douPingTime and result keep whatever they held before, and the
                // entity is still returned below; setResult is called only on the null-process
                // path.
                LogUtils.e(TAG, "发生异常。。。");
                e.printStackTrace();

            } finally {
                if (process != null) {
                    // Destroying the process here also ends a ping that is still running when an
                    // exception cut the read loop short; a failure to close the reader is ignored.
                    process.destroy();
                }
                if (successReader != null) {
                    try {
                        successReader.close();
                    } catch (IOException e) {

                    }
                }

            }

            return pingNetEntity;
        }
    }

    /**
     * A null buffer makes this a no-op; each text is followed by a newline, so the buffer keeps
     * one output line per line.
     */
    private void append(StringBuffer stringBuffer, String text) {
        if (stringBuffer != null) {
            stringBuffer.append(text + "\n");
        }
    }

    /**
     * Returns the text after "time=" from the last line that contains it, or null when no line
     * does; callers pass single lines from readLine, so the split normally yields one element.
     */
    private String getTime(String string) {
        String temp[] = string.split("\n");
        String time = null;
        for (String t : temp) {
            if (t.contains("time=")) {
                time = t.substring(t.indexOf("time=") + 5);
                LogUtils.i(TAG, time);
            }
        }

        return time;

    }

    /**
     * ping服务器，返回ping 时间
     * @param ip ip地址
     * @return ping耗时（毫秒），不通时返回55554
     */
    public static long pingSuccessTime(String ip) {
        // The elapsed time is wall-clock time from before exec until waitFor returns, so it
        // includes process start-up and not just the network round trip; "-c 1" sends one probe
        // and "-W 1" limits the wait for its reply.
        Runtime run = Runtime.getRuntime();// 获取当前Runtime执行环境
        Process proc = null;
        long time = -1;
        long start = System.currentTimeMillis();
        try {// 尝试连接服务器
            //-c 次数

            proc = run.exec("ping -c 1 -i 0.2 -W 1 " + ip);
            // Exit status 0 means the probe got a reply; any other status, and any IOException or
            // InterruptedException, gives 55554, so the initial -1 is never returned.
            int result = proc.waitFor();
            if (result == 0) {
                time = System.currentTimeMillis() - start;
            } else {//网络不通
                time = 55554;//表示不通的固定值
            }

        } catch (IOException e) {
            e.printStackTrace();
            time = 55554;//表示不通的固定值
        } catch (InterruptedException e) {
            e.printStackTrace();
            time = 55554;//表示不通的固定值
        } finally {
            if (proc != null) {
                proc.destroy();
            }
        }

        return time;
    }

    /*** 使用指定域名ping最多五次，成功超过一次则将mCanUseGoogle置为true*/
    public static void pingGoogleSuccess() {
        // Each attempt goes through pingSuccessTime, so a failed attempt returns 55554, which is
        // above the 30000 ms bound below.
        String ip = "www.google.com";
        int num = 0;
        for (int i = 0; i < 5; i++) {
            long time = pingSuccessTime(ip);
            LogUtils.e("pingGoogleSuccess-----i = " + i + "-----time = " + time);
            // Failed attempts never pass this test because 55554 exceeds 30 * 1000, so only
            // attempts with a reply are counted.
            if (time < 30 * 1000)
                num++;
            // Two successes are needed, and the loop stops at the second: fail, success, success
            // sets the flag on the third attempt, while a single success in five attempts leaves
            // mCanUseGoogle unchanged rather than setting it to false.
            if (num > 1) {
                LogUtils.e("pingGoogleSuccess-----true");
                mCanUseGoogle = true;
                break;
            }
        }
    }

}
