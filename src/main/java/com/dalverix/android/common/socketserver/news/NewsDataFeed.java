/*
 * Receives push notifications from a message server through a NewsClient, stores them, and passes
 * them on to listeners. start() builds the client from the host:port in Global.gBestIpMessage and
 * launches a thread running run(). That thread takes raw frames from the client's dataQueue,
 * parses SNDMSG01 text into a NotificationBean, and filters it by age and type. It then checks
 * NotificationDao for an existing message ID before storing it, notifying Observable observers and
 * posting on EventBus. onConnectStateChange keeps isConnected, which the login, logout and confirm
 * senders check first, logs both accounts in on reconnect, and on connection failure switches
 * server by calling stop() then start().
 */
package com.dalverix.android.common.socketserver.news;

import android.text.TextUtils;

import com.dalverix.android.common.base.Constant;
import com.dalverix.android.common.base.Global;
import com.dalverix.android.common.base.GlobalBaseApp;
import com.dalverix.android.common.businessmodel.db.NotificationBean;
import com.dalverix.android.common.db.beandao.NotificationDao;
import com.dalverix.android.common.db.manager.AccessDbManager;
import com.dalverix.android.common.utils.CommonUtils;
import com.dalverix.android.common.utils.DateUtils;
import com.dalverix.android.common.utils.LogUtils;
import com.dalverix.android.common.utils.LogWriteFactory;
import com.dalverix.android.common.utils.SharePrefUtil;
import com.dalverix.android.common.utils.UUIDUtils;
import com.drateren.Utils;
import com.drateren.beans.CommandCode;
import com.drateren.beans.ConfirmMessageInfo;
import com.drateren.beans.NetInfo;
import com.drateren.core.net.ConnectionStateListener;
import com.drateren.core.net.NewsClient;

import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Observable;
import java.util.Timer;

import me.pqpo.librarylog4a.Log4a;

import org.greenrobot.eventbus.EventBus;

/**
 * 消息推送
 */
public class NewsDataFeed extends Observable implements Runnable, ConnectionStateListener {

    /**
     * Receive thread running run(). It is null before start() and after stop(), so resume() then
     * only sets the flag.
     */
    private Thread thread;
    /**
     * Owns the socket and the dataQueue read by run(). While it is non-null, start() returns at
     * once; stop() clears it so the next start() rebuilds it.
     */
    private NewsClient newsClient;
    /**
     * Written by caller threads and read by the receive thread on each pass, hence volatile.
     */
    private volatile boolean isStillRunning = false;
    /**
     * Set only by onConnectStateChange and stop(); the send methods drop their message while it is
     * false.
     */
    private boolean isConnected = false;
    /**
     * Time in ms of the last failover attempt. Zero means none, so the first connection failure
     * always retries, because now minus 0 exceeds 30000. A reconnect resets it to 0.
     */
    public long endtime = 0;
    private String TAG = "NewsDataFeed---------";

    private final Timer timer = new Timer();

    public void resume() {
        isStillRunning = true;
        // A receive thread that ended while paused is started again.
        if (thread != null && !thread.isAlive()) {
            thread = new Thread(this);
            thread.start();
        }
    }

    /**
     * The loop only sees this after its blocking take() returns, so one more frame is still
     * processed; the client stays connected.
     */
    public void pause() {
        isStillRunning = false;
    }

    public void start() {
        try {
            // Repeated calls do nothing while a client exists.
            if (newsClient != null) {
                return;
            }
            // When the global is empty, the saved preference is used, with a built-in default if
            // nothing is saved.
            if (CommonUtils.isEmpty(Global.gBestIpMessage)) {
                Global.gBestIpMessage = (String) SharePrefUtil.get(GlobalBaseApp.getInstance(), "sp_best_ip_key_message", "203.0.113.10:46001");
            }

            if (!CommonUtils.isEmpty(Global.gBestIpMessage)) {
                // Without a colon, the previous Global.gNewsIp and gNewsPotr are kept. For
                // "host:port", index 0 becomes the IP and index 1 the port.
                if (Global.gBestIpMessage.contains(":")) {
                    Log4a.e(TAG, "Global.gBestIpMessage = " + Global.gBestIpMessage);
                    Global.gNewsIp = Global.gBestIpMessage.split(":")[0].trim();
                    Global.gNewsPotr = Global.gBestIpMessage.split(":")[1].trim();
                }
            }

            Log4a.e(TAG, "创建消息连接 Global.gNewsIp = " + Global.gNewsIp + " Global.gNewsPotr = " + Global.gNewsPotr);
            // A log writer is passed only when Global.WriteLog is set.
            newsClient = new NewsClient(Global.gNewsIp, Global.gNewsPotr, Global.WriteLog ? LogWriteFactory.getInstances() : null);
            newsClient.setConnectionStateListener(this);
            // Cleared before the client starts: its thread may report "connected" at once.
            isConnected = false;
            newsClient.start();
            System.out.println("kkkkkk-----NewsDataFeed-----start");
            // Set before the thread starts, so run() does not see false and exit at once.
            isStillRunning = true;

            // 接收线程
            thread = new Thread(this);
            thread.start();
        } catch (Exception e) {
            LogUtils.e("创建消息连接异常错误: " + e.toString());
            e.printStackTrace();
        }
    }

    public void stop() {

        try {
            // Does nothing if no receive thread exists.
            if (thread != null) {
                isStillRunning = false;
                isConnected = false;
                // 关闭接收通道
                if (newsClient != null) {
                    LogUtils.e("消息线程停止");
                    System.out.println("kkkkkk-----NewsDataFeed-----stop");
                    newsClient.stop();
                    newsClient = null;
                }
                // Wakes a take() blocked in run(), which throws InterruptedException and ends the
                // loop.
                thread.interrupt();
                thread = null;
                System.gc();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void run() {
        // Each pass handles exactly one queued frame.
        while (isStillRunning) {
            try {
                // Blocks until the client queues a frame.
                byte[] rawMsg = newsClient.dataQueue.take();
                int i = 8;
                // The text length comes from Utils.byteArrayToInt on the raw frame, and the text
                // is decoded as UTF-8 starting at byte 8. If the length runs past the array, the
                // exception is caught below and only this frame is lost.
                int msgLength = Utils.byteArrayToInt(rawMsg);
                String temp = new String(rawMsg, i, msgLength, StandardCharsets.UTF_8);
                System.out.println("newsDataFeed temp->=" + temp);
                // Frames that do not begin with SNDMSG01 are dropped.
                if (temp.startsWith("SNDMSG01")) {
                    NotificationBean notificationBean = new NotificationBean();
                    notificationBean.MyReadString(temp);
                    LogUtils.e("newsDataFeed notificationBean111:" + notificationBean.getMsgType());
                    // 只处理30天内的消息
                    long time = System.currentTimeMillis() - 30L * 24 * 60 * 60 * 1000;
                    // The 30L keeps the product in long: 30*24*60*60*1000 is 2,592,000,000, which
                    // exceeds int range. The insert time, parsed as "yyyyMMdd HH:mm", must be
                    // newer than now minus that amount.
                    if (DateUtils.parseStringToLong(notificationBean.getInsertTime(), "yyyyMMdd HH:mm") > time) {
                        LogUtils.e("newsDataFeed notificationBean222:" + notificationBean.getMsgType());
                        // These three types share one path: skip on duplicate ID, otherwise store,
                        // notify and post.
                        if (notificationBean.getMsgType().equals(Constant.PERSONAGE)
                                || notificationBean.getMsgType().equals(Constant.SYSTEM)
                                || notificationBean.getMsgType().equals(Constant.FORTHWITH)) {
                            LogUtils.e("接收消息：" + notificationBean.toString());

                            // 已有相同消息ID则跳过，防止接收到重复的消息
                            List<NotificationBean> mList = AccessDbManager.create(NotificationDao.class).getSelectList(notificationBean.getMsgID());
                            // A known message ID means the message is ignored entirely, with no
                            // store, notify or EventBus post.
                            if (mList != null && mList.size() != 0) {

                            } else {
                                // Personal messages also get the account number, parsed from the
                                // same text through NetInfo, before storing.
                                if (notificationBean.getMsgType().equals(Constant.PERSONAGE)) {
                                    System.out.println("newsDataFeed sky----------temp->=" + temp);
                                    NetInfo netInfo = new NetInfo();
                                    netInfo.MyReadString(temp);
                                    notificationBean.setAccount(netInfo.accountNo);
                                }

                                AccessDbManager.create(NotificationDao.class).add(notificationBean);
                                if (Global.isShowNotification) {
                                    // setChanged() must come first, or Observable skips
                                    // notifyObservers. Observers are only told when
                                    // Global.isShowNotification is set.
                                    setChanged();
                                    notifyObservers(notificationBean);
                                }

                                // Posts a new empty NotificationBean, not the received one, for
                                // every newly stored message.
                                EventBus.getDefault().post(new NotificationBean());

                            }
                        }

                        else if (notificationBean.getMsgType().equals(Constant.KNOW)) {
                            // 先查询数据库是否有相同消息ID的信息，如果没有则直接插入，如果有，则根据委托状态，未确认则不处理, 已确认或拒绝，则更新确认状态与确认结果
                            List<NotificationBean> mList = AccessDbManager.create(NotificationDao.class).getSelectList(notificationBean.getMsgID());
                            // A new ID is stored whatever its confirm state.
                            if (mList == null || mList.size() == 0) {
                                // 直接插入数据库
                                AccessDbManager.create(NotificationDao.class).add(notificationBean);
                            } else {
                                // An unconfirmed ("0") duplicate ends this pass with no add,
                                // notify or post. Duplicates with any other value are passed to
                                // add() again.
                                if (notificationBean.getConfirmed().equals("0"))
                                    continue;
                                AccessDbManager.create(NotificationDao.class).add(notificationBean);
                            }
                            // Only trade type "0" reaches observers or EventBus. Observers need
                            // confirmed "1" or "2", and this path ignores
                            // Global.isShowNotification.
                            if (notificationBean.getTradeType().equals("0")) {
                                if (notificationBean.getConfirmed().equals("1") || notificationBean.getConfirmed().equals("2")) {
                                    setChanged();
                                    notifyObservers(notificationBean);
                                }
                                EventBus.getDefault().post(new NotificationBean());
                            }
                        }

                        else if (notificationBean.getMsgType().equals(Constant.FILLED_MAIL)) {
                            // 先查询数据库是否有相同消息ID的信息，如果没有则直接插入，如果有，则根据委托状态，未确认则不处理, 已确认或拒绝，则更新确认状态与确认结果
                            List<NotificationBean> mList = AccessDbManager.create(NotificationDao.class).getSelectList(notificationBean.getMsgID());
                            // Same storing rule as the KNOW branch above.
                            if (mList == null || mList.size() == 0) {
                                // 直接插入数据库
                                AccessDbManager.create(NotificationDao.class).add(notificationBean);
                            } else {
                                if (notificationBean.getConfirmed().equals("0"))
                                    continue;
                                AccessDbManager.create(NotificationDao.class).add(notificationBean);
                            }
                            // Unlike KNOW, there is no trade-type check, and only "1" notifies
                            // observers; the EventBus post happens for every stored message.
                            if (notificationBean.getConfirmed().equals("1")) {
                                setChanged();
                                notifyObservers(notificationBean);
                            }
                            EventBus.getDefault().post(new NotificationBean());
                        } else if (notificationBean.getMsgType().equals(Constant.STOCK_SUBSCRIBE)) {
                            // 暂不处理
                        }
                    }
                }


            } catch (InterruptedException e) {
                // An interrupt from stop() ends the loop; any other exception skips only the
                // current frame.
                LogUtils.e("sky----------MarketDataFeed----------InterruptedException");
                break;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onConnectStateChange(int status, String msg) {
        LogUtils.e(status + "----" + msg);
        // On reconnect, both accounts log in again and the failover timer is cleared.
        if (status == ConnectionStateListener.RECONNECTED) {
            // 已连接
            Log4a.i(TAG, "newsDataFeed 消息服务器已连接");
            // Must come before the two logins, which return early while it is false.
            isConnected = true;
            endtime = 0;
            // 登陆
            sendLogin(Global.notificationAccount);
            sendStockLogin(Global.stockNotificationAccount);
        } else if (status == ConnectionStateListener.CONNECTION_LOST) {
            // 已断开
            Log4a.i(TAG, "newsDataFeed 消息服务器已断开");
            isConnected = false;
        } else if (status == ConnectionStateListener.SCOKET_CONNECTIONFAIL) {
            // 连接失败
            Log4a.i(TAG, "newsDataFeed 消息服务器连接失败");
            isConnected = false;

            // Throttles failover. With endtime 100000, a failure at 120000 gives 20000 and is
            // ignored, while one at 131000 gives 31000 and retries.
            long times = System.currentTimeMillis() - endtime;
            if (times > 30000) {   // 30秒执行一次
                Log4a.e(TAG, "消息服务器连接失败,尝试重连Global.gReconnectCountMessage = " + Global.gReconnectCountMessage);
                // The reconnect count selects a server address. When none exists for that count,
                // it wraps back to 1.
                String ip = CommonUtils.getReconnectIPByTypeAndCount("Message", Global.gReconnectCountMessage);
                if (CommonUtils.isEmpty(ip)) {
                    Global.gReconnectCountMessage = 1;
                    ip = CommonUtils.getReconnectIPByTypeAndCount("Message", Global.gReconnectCountMessage);
                }
                if (!CommonUtils.isEmpty(ip)) {
                    // Only a different address triggers stop() then start(); the same address just
                    // advances the counter.
                    if (!ip.equals(Global.gBestIpMessage)) {
                        Global.gBestIpMessage = ip;
                        Log4a.e(TAG, "消息服务器连接失败,开始重连");
                        // stop() nulls newsClient, so the following start() does not return early.
                        stop();
                        start();
                    }
                }
                // Advances after every attempt that passes the 30-second check, even without a
                // server switch.
                Global.gReconnectCountMessage += 1;
                endtime = System.currentTimeMillis();
            }
        }
    }

    /**
     * 发送登录消息
     *
     * @param accountNo 帐号号码
     */
    public void sendLogin(String accountNo) {
        // Nothing is queued while disconnected; the next RECONNECTED logs in with the current
        // Global account.
        if (!isConnected) return;
        try {
            NetInfo netInfo = new NetInfo();
            netInfo.code = "LOGIN001";
            netInfo.accountNo = accountNo;
            netInfo.clientNo = UUIDUtils.getHostIP();
            // Client identity: "android_", the app version, "_", then the ID from UUIDUtils.
            netInfo.systemCode = "android_" + UUIDUtils.getLocalVersion(GlobalBaseApp.getInstance()) + "_" + UUIDUtils.getUniquePsuedoID();
            if (newsClient != null) {
                LogUtils.e("newsDataFeed 发送消息：" + netInfo.MyToString());
                newsClient.sendAsciiMsg(netInfo.MyToString());
            }
            // The EventBus event is posted only for a non-empty account, even if no client existed
            // to send.
            if (!TextUtils.isEmpty(accountNo)) {
                EventBus.getDefault().post(new NotificationBean(Constant.PERSONAGE));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void sendStockLogin(String accountNo) {
        // Same login frame as sendLogin plus localSystemCode "1", and no EventBus post.
        if (!isConnected) return;
        try {
            NetInfo netInfo = new NetInfo();
            netInfo.code = "LOGIN001";
            netInfo.accountNo = accountNo;
            netInfo.clientNo = UUIDUtils.getHostIP();
            netInfo.systemCode = "android_" + UUIDUtils.getLocalVersion(GlobalBaseApp.getInstance()) + "_" + UUIDUtils.getUniquePsuedoID();
            netInfo.localSystemCode = "1";
            if (newsClient != null) {
                LogUtils.e("newsDataFeed 发送消息：" + netInfo.MyToString());
                newsClient.sendAsciiMsg(netInfo.MyToString());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 发送退出登录消息
     *
     * @param accountNo 帐号号码
     */
    public void sendLoginOut(String accountNo) {
        // Cleared before the connection check, so even an offline logout stops the next reconnect
        // from logging this account back in.
        Global.notificationAccount = "";
        if (!isConnected) return;
        try {
            // An empty account sends nothing and posts no event.
            if (TextUtils.isEmpty(accountNo)) return;

            NetInfo netInfo = new NetInfo();
            netInfo.code = "UNLOGIN1";
            netInfo.accountNo = accountNo;
            netInfo.clientNo = UUIDUtils.getHostIP();
            netInfo.systemCode = "android_" + UUIDUtils.getLocalVersion(GlobalBaseApp.getInstance()) + "_" + UUIDUtils.getUniquePsuedoID();
            if (newsClient != null) {
                LogUtils.e("newsDataFeed 退出消息：" + netInfo.MyToString());
                newsClient.sendAsciiMsg(netInfo.MyToString());
            }

            EventBus.getDefault().post(new NotificationBean(Constant.PERSONAGE));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void sendStockLoginOut(String accountNo) {
        // Stock counterpart of sendLoginOut: it marks localSystemCode "1" and posts no event.
        Global.stockNotificationAccount = "";
        if (!isConnected) return;
        try {
            if (TextUtils.isEmpty(accountNo)) return;

            NetInfo netInfo = new NetInfo();
            netInfo.code = "UNLOGIN1";
            netInfo.accountNo = accountNo;
            netInfo.clientNo = UUIDUtils.getHostIP();
            netInfo.systemCode = "android_" + UUIDUtils.getLocalVersion(GlobalBaseApp.getInstance()) + "_" + UUIDUtils.getUniquePsuedoID();
            netInfo.localSystemCode = "1";
            if (newsClient != null) {
                LogUtils.e("newsDataFeed 退出消息：" + netInfo.MyToString());
                newsClient.sendAsciiMsg(netInfo.MyToString());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 发送确认消息
     *
     * @param clientNo 帐号号码
     * @param infoT    消息内容
     */
    public void sendConMesge(String clientNo, String infoT) {
        // The frame carries only the code, clientNo and infoT, with no systemCode.
        if (!isConnected) return;
        try {
            NetInfo netInfo = new NetInfo();
            netInfo.code = CommandCode.CONMESGE;
            netInfo.clientNo = clientNo;
            netInfo.infoT = infoT;
            if (newsClient != null) {
                LogUtils.e("newsDataFeed 发送消息：" + netInfo.MyToString());
                newsClient.sendAsciiMsg(netInfo.MyToString());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 发送美股通风险确认消息
     *
     * @param messageId 消息id
     */
    public void sendUSPanQianRiskChecked(String messageId) {

        // No isConnected check here; the frame is sent whenever a client exists. The client number
        // comes from Global.stockUserAccount, and the confirmation is always "1".
        ConfirmMessageInfo info = new ConfirmMessageInfo();
        info.clientNo = Global.stockUserAccount;
        info.isConfirm = "1";
        info.messageId = messageId;

        NetInfo netInfo = new NetInfo();
        netInfo.systemCode = "android_" + UUIDUtils.getLocalVersion(GlobalBaseApp.getInstance()) + "_" + UUIDUtils.getUniquePsuedoID();
        netInfo.localSystemCode = "1";
        netInfo.code = CommandCode.CONMESGE;
        netInfo.infoT = info.MyToString();
        // A local copy keeps the null check and the send on the same reference even if stop()
        // clears the field meanwhile.
        NewsClient client = newsClient;
        if (client != null) client.sendAsciiMsg(netInfo.MyToString());

        // Logged even when no client existed and nothing was sent.
        LogUtils.e("newsDataFeed 发送消息：" + netInfo.MyToString());
    }


}
