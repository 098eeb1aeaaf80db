/*
 * Listens to the market, trading and chart data feeds as one observer and turns their callbacks
 * into user feedback: toasts, sounds, status-bar notifications and EventBus NetworkMonitorEvent
 * posts. update sorts each payload by its runtime type, and most UI work is passed as numbered
 * messages to ServiceHandler, which runs on the looper of the thread that built the model. A Timer
 * task checks connectivity and ping latency every 3 seconds and reports through
 * networkMonitorHandler. Price and order-book alerts come from MarketInfo ticks checked against
 * Global.remindMap. Construction registers with every feed and starts the timer, so onStop must be
 * called to undo both.
 */
package com.drateren.newmtrader.services;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Message;

import androidx.core.app.NotificationCompat;

import com.dalverix.android.common.base.BaseActivity;
import com.dalverix.android.common.base.Global;
import com.dalverix.android.common.business.market.MarketTpye;
import com.dalverix.android.common.business.remind.RemindUtils;
import com.dalverix.android.common.businessmodel.db.RemindContractBean;
import com.dalverix.android.common.event.EventBusUtil;
import com.dalverix.android.common.listener.RemindPlay;
import com.dalverix.android.common.socketserver.chart.future.interfuture.ChartsDataFeedFactory;
import com.dalverix.android.common.socketserver.chart.future.interfuture.ChartsDateFeed;
import com.dalverix.android.common.socketserver.chart.stock.interstock.StockChartsDataFeedFactory;
import com.dalverix.android.common.socketserver.chart.stock.interstock.StockChartsDateFeed;
import com.dalverix.android.common.socketserver.market.future.interfuture.MarketDataFeedFactory;
import com.dalverix.android.common.socketserver.market.future.interfuture.OldClosePrice;
import com.dalverix.android.common.socketserver.market.stock.interstock.StockMarketDataFeedFactory;
import com.dalverix.android.common.socketserver.trader.future.chinafuture.ChinaFuturesTradeDataFeed;
import com.dalverix.android.common.socketserver.trader.future.chinafuture.ChinaFuturesTradeDataFeedFactory;
import com.dalverix.android.common.socketserver.trader.future.interfuture.TraderDataFeed;
import com.dalverix.android.common.socketserver.trader.future.interfuture.TraderDataFeedFactory;
import com.dalverix.android.common.socketserver.trader.stock.interstock.StockTraderDataFeed;
import com.dalverix.android.common.socketserver.trader.stock.interstock.StockTraderDataFeedFactory;
import com.dalverix.android.common.socketserver.trader.unifiedaccount.UnifiedTraderDataFeed;
import com.dalverix.android.common.socketserver.trader.unifiedaccount.UnifiedTraderDataFeedFactory;
import com.dalverix.android.common.tag.TraderTag;
import com.dalverix.android.common.utils.CommonUtils;
import com.dalverix.android.common.utils.ConnectionUtils;
import com.dalverix.android.common.utils.DataCastUtil;
import com.dalverix.android.common.utils.DateUtils;
import com.dalverix.android.common.utils.LogUtils;
import com.dalverix.android.common.utils.StringUtils;
import com.dalverix.android.common.utils.ToastUtil;
import com.dalverix.android.common.utils.tuisong.GuadanNumUtil;
import com.dalverix.android.common.view.dialog.AccessDialog;
import com.drateren.beans.ErrorCode;
import com.drateren.beans.MarketInfo;
import com.drateren.beans.YingSunSetStatusInfo;
import com.drateren.newmtrader.R;
import com.drateren.newmtrader.customview.TraderAlertDialog2;
import com.drateren.newmtrader.utils.PingNetUtil;

import java.lang.ref.WeakReference;
import java.util.Observable;
import java.util.Observer;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;

/**
 * Suppresses the HandlerLeak lint warning, which the anonymous networkMonitorHandler field below
 * would raise; ServiceHandler avoids the issue by being a static class that holds this model only
 * through a WeakReference.
 */
@SuppressLint("HandlerLeak")
public class MainActivityHelpModel implements Observer {

    /**
     * Used for string resources, the notification service, starting activities and building
     * notifications; only its application context is passed to the trading feed factories and to
     * RemindPlay.
     */
    private Context context;
    private TraderDataFeed traderDataFeed;//外盘期货交易
    private ChinaFuturesTradeDataFeed chinaFuturesTradeDataFeed;//国内期货交易
    private UnifiedTraderDataFeed unifiedTraderDataFeed;//统一账户
    private StockTraderDataFeed stockTraderDataFeed;//股票交易
    private ChartsDateFeed chartsDateFeed;//期货图表
    private StockChartsDateFeed stockChartsDateFeed;//股票图表

    private NotificationManager notificationManager;
    /**
     * Set to null by onStop. The String, Integer and TraderTag branches of update check it for
     * null before sending, so callbacks that arrive after stop are dropped there.
     */
    private ServiceHandler handler;
    private TraderAlertDialog2 traderAlertDialog;

    /**
     * Refreshed on a short-lived worker thread whenever update receives a String containing
     * "GETPRICE".
     */
    private OldClosePrice oldClosePrice;

    /**
     * Runs NetworkMonitorTask on the Timer's own background thread; it is cancelled and cleared in
     * onStop.
     */
    private Timer networkMonitorTimer;


    /**
     * With the 3-second timer period, one 30-tick cycle lasts 90 seconds, and pings happen only in
     * its first 10 ticks, that is, the first 30 seconds.
     */
    private static final int ONE_CYCLE_TIMES = 30;//每30次循环为一个周期
    private int cycletimes = 0;//记录一个周期内的循环次数
    private int failtimes = 0;//记录一个周期内ping超过3秒的次数
    private static final int ONE_CYCLE_PING_TIMES = 10;//一个周期内前10次循环各ping一次

    /**
     * Must run on a thread that has a Looper, because ServiceHandler and networkMonitorHandler
     * both use the no-argument Handler constructor, which binds to the current thread's looper.
     * The networkMonitorHandler field initializer runs before initModel.
     */
    public MainActivityHelpModel(Context context) {
        this.context = context;
        initModel();
    }

    /**
     * Registers this object with eight observables: two market-data singletons, four trading feeds
     * and two chart feeds. onStop removes the same eight, so a feed added here must also be
     * removed there.
     */
    private void initModel() {
        oldClosePrice = new OldClosePrice(context);
        notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        //外盘期货行情
        MarketDataFeedFactory.getInstances().addObserver(this);
        //股票行情
        StockMarketDataFeedFactory.getInstances().addObserver(this);
        //外盘期货交易
        traderDataFeed = TraderDataFeedFactory.getInstances(context.getApplicationContext());
        traderDataFeed.addObserver(this);
        //股票交易
        stockTraderDataFeed = StockTraderDataFeedFactory.getInstances(context.getApplicationContext());
        stockTraderDataFeed.addObserver(this);
        //国内期货交易
        chinaFuturesTradeDataFeed = ChinaFuturesTradeDataFeedFactory.getInstances(context.getApplicationContext());
        chinaFuturesTradeDataFeed.addObserver(this);
        //统一账户交易
        unifiedTraderDataFeed = UnifiedTraderDataFeedFactory.getInstances(context.getApplicationContext());
        unifiedTraderDataFeed.addObserver(this);
        // 获取image数据接口
        chartsDateFeed = ChartsDataFeedFactory.getInstances();
        chartsDateFeed.addObserver(this);
        // 股票获取image数据观察者实例
        stockChartsDateFeed = StockChartsDataFeedFactory.getInstances();
        stockChartsDateFeed.addObserver(this);
        // ServiceHandler gets only a weak reference to this model, so a queued message does not
        // keep the model alive.
        handler = new ServiceHandler(this);

        //网络监控，每3秒执行一次
        networkMonitorTimer = new Timer();
        // Timer.schedule uses fixed-delay execution, so a slow ping inside the task pushes back
        // the next run instead of overlapping with it. The first run starts immediately.
        networkMonitorTimer.schedule(new NetworkMonitorTask(), 0, 3 * 1000);

    }

    /**
     * Must be paired with the constructor. After this call the model stops receiving feed
     * callbacks, status-bar notifications posted by this manager are removed and the timer stops
     * scheduling new runs.
     */
    public void onStop() {
        // 退出程序，去除观察者
        MarketDataFeedFactory.getInstances().deleteObserver(this);

        StockMarketDataFeedFactory.getInstances().deleteObserver(this);

        traderDataFeed.deleteObserver(this);
        stockTraderDataFeed.deleteObserver(this);
        chinaFuturesTradeDataFeed.deleteObserver(this);
        unifiedTraderDataFeed.deleteObserver(this);
        chartsDateFeed.deleteObserver(this);
        stockChartsDateFeed.deleteObserver(this);

        // Clearing the field makes later update calls skip sending. Messages already queued on
        // ServiceHandler still reach it while the model is reachable.
        handler = null;

        if (notificationManager != null) {
            notificationManager.cancelAll();// 清除已发通知
        }

        // cancel stops future runs; a run already in progress finishes on the timer thread.
        if (networkMonitorTimer != null) {
            networkMonitorTimer.cancel();
        }
        networkMonitorTimer = null;

    }


    /**
     * Runs on whatever thread the observable notifies from. The payload type picks the route,
     * tested in the order MarketInfo, String, Integer, TraderTag; any other type is ignored.
     */
    @Override
    public void update(Observable observable, Object data) {

        if (data instanceof MarketInfo) {
            MarketInfo marketInfo = (MarketInfo) data;
            // Sends the tick as message 0 so that the reminder comparison in notifyRemind runs on
            // the handler's thread rather than on the feed's thread.
            Message message = handler.obtainMessage();
            message.what = 0;
            message.obj = marketInfo;
            handler.sendMessage(message);
        } else if (data instanceof String) {
            String getUpdateSate = (String) data;
            if (getUpdateSate.contains("GETPRICE")) {
                // The old-price update runs on a new thread, and handler is checked again after
                // the update finishes because onStop may have cleared it in the meantime.
                new Thread(() -> {
                    oldClosePrice.UpdateOldPrice(getUpdateSate);
                    if (handler != null) {
                        handler.sendEmptyMessage(4);
                    }
                }).start();
            }
        } else if (data instanceof Integer) {
            // Unlike the TraderTag branch, this early return also skips the EventBus post when the
            // model has been stopped.
            if (handler == null) {
                return;
            }
            Integer result = (Integer) data;
            // Each market connection code maps to a handler message and an event: 1 gives message
            // 1 and event 2, 0 gives 2 and 1, 2 gives 5 and 2, 4 gives 101 and 6, 3 gives 102 and
            // 5, 5 gives 103 and 6.
            if (result == 1) {
                handler.sendEmptyMessage(1);
                EventBus.getDefault().post(new EventBusUtil.NetworkMonitorEvent(2));
            } else if (result == 0) {
                handler.sendEmptyMessage(2);
                EventBus.getDefault().post(new EventBusUtil.NetworkMonitorEvent(1));
            } else if (result == 2) {
                handler.sendEmptyMessage(5);
                EventBus.getDefault().post(new EventBusUtil.NetworkMonitorEvent(2));
            } else if (result == 4) {
                handler.sendEmptyMessage(101);
                EventBus.getDefault().post(new EventBusUtil.NetworkMonitorEvent(6));
            } else if (result == 3) {
                handler.sendEmptyMessage(102);
                EventBus.getDefault().post(new EventBusUtil.NetworkMonitorEvent(5));
            } else if (result == 5) {
                handler.sendEmptyMessage(103);
                EventBus.getDefault().post(new EventBusUtil.NetworkMonitorEvent(6));
            } else if (result == 10) {
                // Codes 10 to 15 only post an event, with no handler message; 11 and 12 share
                // event 4, and 14 and 15 share event 8. Integers not listed here are ignored.
                EventBus.getDefault().post(new EventBusUtil.NetworkMonitorEvent(3));
            } else if (result == 11) {
                EventBus.getDefault().post(new EventBusUtil.NetworkMonitorEvent(4));
            } else if (result == 12) {
                EventBus.getDefault().post(new EventBusUtil.NetworkMonitorEvent(4));
            } else if (result == 13) {
                EventBus.getDefault().post(new EventBusUtil.NetworkMonitorEvent(7));
            } else if (result == 14) {
                EventBus.getDefault().post(new EventBusUtil.NetworkMonitorEvent(8));
            } else if (result == 15) {
                EventBus.getDefault().post(new EventBusUtil.NetworkMonitorEvent(8));
            }
        } else if (data instanceof TraderTag) {
            // Any exception raised while dispatching a tag is printed and swallowed, so one bad
            // tag cannot break the observable's notification loop.
            try {
                TraderTag tag = (TraderTag) data;
                //外盘期货
                if (tag.mType == TraderTag.TRADER_SOCKET_SUCCESS) {
                    // Socket-state tags for the four trading connections map to handler codes
                    // 224–226 (foreign futures), 324–326 (stock), 424–426 (domestic futures) and
                    // 427–429 (unified). Success and disconnect also post an event; connection
                    // failure posts none.
                    if (handler != null) {
                        handler.sendEmptyMessage(224);
                    }
                    EventBus.getDefault().post(new EventBusUtil.NetworkMonitorEvent(9));
                } else if (tag.mType == TraderTag.TRADER_SOCKET_DISCON) {
                    if (handler != null) {
                        handler.sendEmptyMessage(225);
                    }
                    EventBus.getDefault().post(new EventBusUtil.NetworkMonitorEvent(10));
                } else if (tag.mType == TraderTag.TRADER_SOCKET_CONNECTIONFAIL) {
                    if (handler != null) {
                        handler.sendEmptyMessage(226);
                    }
                }

                //股票
                else if (tag.mType == TraderTag.STOCK_TRADER_SOCKET_SUCCESS) {
                    if (handler != null) {
                        handler.sendEmptyMessage(324);
                    }
                    EventBus.getDefault().post(new EventBusUtil.NetworkMonitorEvent(13));
                } else if (tag.mType == TraderTag.STOCK_TRADER_SOCKET_DISCON) {
                    if (handler != null) {
                        handler.sendEmptyMessage(325);
                    }
                    EventBus.getDefault().post(new EventBusUtil.NetworkMonitorEvent(14));
                } else if (tag.mType == TraderTag.STOCK_TRADER_SOCKET_CONNECTIONFAIL) {
                    if (handler != null) {
                        handler.sendEmptyMessage(326);
                    }
                }

                //国内期货
                else if (tag.mType == TraderTag.CF_TRADER_SOCKET_SUCCESS) {
                    if (handler != null) {
                        handler.sendEmptyMessage(424);
                    }
                    EventBus.getDefault().post(new EventBusUtil.NetworkMonitorEvent(11));
                } else if (tag.mType == TraderTag.CF_TRADER_SOCKET_DISCON) {
                    if (handler != null) {
                        handler.sendEmptyMessage(425);
                    }
                    EventBus.getDefault().post(new EventBusUtil.NetworkMonitorEvent(12));
                } else if (tag.mType == TraderTag.CF_TRADER_SOCKET_CONNECTIONFAIL) {
                    if (handler != null) {
                        handler.sendEmptyMessage(426);
                    }
                }

                //统一账户
                else if (tag.mType == TraderTag.UNIFIED_TRADER_SOCKET_SUCCESS) {
                    if (handler != null) {
                        handler.sendEmptyMessage(427);
                    }
                    EventBus.getDefault().post(new EventBusUtil.NetworkMonitorEvent(15));
                } else if (tag.mType == TraderTag.UNIFIED_TRADER_SOCKET_DISCON) {
                    if (handler != null) {
                        handler.sendEmptyMessage(428);
                    }
                    EventBus.getDefault().post(new EventBusUtil.NetworkMonitorEvent(16));
                } else if (tag.mType == TraderTag.UNIFIED_TRADER_SOCKET_CONNECTIONFAIL) {
                    if (handler != null) {
                        handler.sendEmptyMessage(429);
                    }
                }

                //登陆成功

                //外盘期货
                else if (tag.mType == TraderTag.TRADER_TYPE_LOGIN) {
                    // Successful logins all use message 20, with the tag type in arg1 so that
                    // ServiceHandler can add the permission reminders for that market. If every
                    // error text is empty, obj stays null and the default success text is shown.
                    Message message = new Message();
                    message.what = 20;
                    message.arg1 = tag.mType;
                    // The first non-empty text wins, checked in the order stock, foreign futures,
                    // domestic futures, whichever market actually logged in.
                    if (!CommonUtils.isEmpty(tag.STOCK_TRADER_TYPE_ERROR_MSG)) {
                        message.obj = tag.STOCK_TRADER_TYPE_ERROR_MSG;
                    } else if (!CommonUtils.isEmpty(tag.TRADER_TYPE_ERROR_MSG)) {
                        message.obj = tag.TRADER_TYPE_ERROR_MSG;
                    } else if (!CommonUtils.isEmpty(tag.CF_TRADER_TYPE_ERROR_MSG)) {
                        message.obj = tag.CF_TRADER_TYPE_ERROR_MSG;
                    }
                    if (handler != null) {
                        handler.sendMessage(message);
                    }
                    EventBus.getDefault().post(new EventBusUtil.NetworkMonitorEvent(9));
                }

                //股票
                else if (tag.mType == TraderTag.STOCK_TRADER_TYPE_LOGIN) {
                    Message message = new Message();
                    message.what = 20;
                    message.arg1 = tag.mType;
                    if (!CommonUtils.isEmpty(tag.STOCK_TRADER_TYPE_ERROR_MSG)) {
                        message.obj = tag.STOCK_TRADER_TYPE_ERROR_MSG;
                    } else if (!CommonUtils.isEmpty(tag.TRADER_TYPE_ERROR_MSG)) {
                        message.obj = tag.TRADER_TYPE_ERROR_MSG;
                    } else if (!CommonUtils.isEmpty(tag.CF_TRADER_TYPE_ERROR_MSG)) {
                        message.obj = tag.CF_TRADER_TYPE_ERROR_MSG;
                    }
                    if (handler != null) {
                        handler.sendMessage(message);
                    }
                    EventBus.getDefault().post(new EventBusUtil.NetworkMonitorEvent(13));
                }

                //国内期货
                else if (tag.mType == TraderTag.CF_TRADER_TYPE_LOGIN) {
                    Message message = new Message();
                    message.what = 20;
                    message.arg1 = tag.mType;
                    if (!CommonUtils.isEmpty(tag.STOCK_TRADER_TYPE_ERROR_MSG)) {
                        message.obj = tag.STOCK_TRADER_TYPE_ERROR_MSG;
                    } else if (!CommonUtils.isEmpty(tag.TRADER_TYPE_ERROR_MSG)) {
                        message.obj = tag.TRADER_TYPE_ERROR_MSG;
                    } else if (!CommonUtils.isEmpty(tag.CF_TRADER_TYPE_ERROR_MSG)) {
                        message.obj = tag.CF_TRADER_TYPE_ERROR_MSG;
                    }
                    if (handler != null) {
                        handler.sendMessage(message);
                    }
                    EventBus.getDefault().post(new EventBusUtil.NetworkMonitorEvent(11));
                }

                //统一账户登录成功
                else if (tag.mType == TraderTag.UNIFIED_TRADER_TYPE_LOGIN) {
                    Message message = new Message();
                    message.what = 20;
                    message.arg1 = tag.mType;
                    if (!CommonUtils.isEmpty(tag.STOCK_TRADER_TYPE_ERROR_MSG)) {
                        message.obj = tag.STOCK_TRADER_TYPE_ERROR_MSG;
                    } else if (!CommonUtils.isEmpty(tag.TRADER_TYPE_ERROR_MSG)) {
                        message.obj = tag.TRADER_TYPE_ERROR_MSG;
                    } else if (!CommonUtils.isEmpty(tag.CF_TRADER_TYPE_ERROR_MSG)) {
                        message.obj = tag.CF_TRADER_TYPE_ERROR_MSG;
                    }
                    if (handler != null) {
                        handler.sendMessage(message);
                    }
                    // Unified login posts event 11, the same event as the domestic futures login.
                    EventBus.getDefault().post(new EventBusUtil.NetworkMonitorEvent(11));
                } else if (tag.mType == TraderTag.STOCK_TRADER_TYPE_LOGIN_ERROR
                        || tag.mType == TraderTag.TRADER_TYPE_LOGIN_ERROR
                        || tag.mType == TraderTag.CF_TRADER_TYPE_LOGIN_ERROR
                        || tag.mType == TraderTag.UNIFIED_TRADER_TYPE_LOGIN_ERROR) {
                    //登录失败
                    String error = null;
                    // Uses the same stock, foreign futures, domestic futures order as the
                    // login-success branches; error stays null when all three are empty, and case
                    // 19 then substitutes a default message.
                    if (!CommonUtils.isEmpty(tag.STOCK_TRADER_TYPE_ERROR_MSG)) {
                        error = tag.STOCK_TRADER_TYPE_ERROR_MSG;
                    } else if (!CommonUtils.isEmpty(tag.TRADER_TYPE_ERROR_MSG)) {
                        error = tag.TRADER_TYPE_ERROR_MSG;
                    } else if (!CommonUtils.isEmpty(tag.CF_TRADER_TYPE_ERROR_MSG)) {
                        error = tag.CF_TRADER_TYPE_ERROR_MSG;
                    }
                    // The four login-failure types all collapse into message 19, so the handler
                    // does not know which market failed.
                    if (handler != null) {
                        Message message = handler.obtainMessage();
                        message.what = 19;
                        message.obj = error;
                        handler.sendMessage(message);
                    }
                }

                //成交
                else if (tag.mType == TraderTag.TRADER_TYPE_FILLEDCAST || tag.mType == TraderTag.STOCK_TRADER_TYPE_FILLEDCAST || tag.mType == TraderTag.CF_TRADER_TYPE_FILLEDCAST) {
                    // The fill text is taken from the error-message field that matches the market
                    // of the tag; domestic futures falls into the final else. Case 10 only plays
                    // the deal sound and does not display this text.
                    if (handler != null) {
                        Message message = handler.obtainMessage();
                        message.what = 10;
                        if (tag.mType == TraderTag.TRADER_TYPE_FILLEDCAST) {
                            message.obj = tag.TRADER_TYPE_ERROR_MSG;
                        } else if (tag.mType == TraderTag.STOCK_TRADER_TYPE_FILLEDCAST) {
                            message.obj = tag.STOCK_TRADER_TYPE_ERROR_MSG;
                        } else {
                            message.obj = tag.CF_TRADER_TYPE_ERROR_MSG;
                        }
                        handler.sendMessage(message);
                    }
                } else if (tag.mType == TraderTag.TRADER_TYPE_ERROR || tag.mType == TraderTag.STOCK_TRADER_TYPE_ERROR || tag.mType == TraderTag.CF_TRADER_TYPE_ERROR) {
                    if (handler != null) {
                        Message message = handler.obtainMessage();
                        // Message 9 shows the order-error text only when it is non-empty.
                        message.what = 9;
                        if (tag.mType == TraderTag.TRADER_TYPE_ERROR) {
                            message.obj = tag.TRADER_TYPE_ERROR_MSG;
                        } else if (tag.mType == TraderTag.STOCK_TRADER_TYPE_ERROR) {
                            message.obj = tag.STOCK_TRADER_TYPE_ERROR_MSG;
                        } else {
                            message.obj = tag.CF_TRADER_TYPE_ERROR_MSG;
                        }
                        handler.sendMessage(message);
                    }
                } else if (tag.mType == TraderTag.TRADER_TYPE_MODIFY || tag.mType == TraderTag.STOCK_TRADER_TYPE_MODIFY || tag.mType == TraderTag.CF_TRADER_TYPE_MODIFY) {
                    //改单
                    if (handler != null) {
                        Message message = handler.obtainMessage();
                        // Message 8 shows the modify-success string when the text is empty and the
                        // text itself otherwise.
                        message.what = 8;
                        if (tag.mType == TraderTag.TRADER_TYPE_MODIFY) {
                            message.obj = tag.TRADER_TYPE_ERROR_MSG;
                        } else if (tag.mType == TraderTag.STOCK_TRADER_TYPE_MODIFY) {
                            message.obj = tag.STOCK_TRADER_TYPE_ERROR_MSG;
                        } else {
                            message.obj = tag.CF_TRADER_TYPE_ERROR_MSG;
                        }
                        handler.sendMessage(message);
                    }
                } else if (tag.mType == TraderTag.TRADER_TYPE_CANCLE || tag.mType == TraderTag.STOCK_TRADER_TYPE_CANCLE || tag.mType == TraderTag.CF_TRADER_TYPE_CANCLE) {
                    //撤单
                    if (handler != null) {
                        Message message = handler.obtainMessage();
                        // Message 7 plays the cancel sound, then shows either the cancel-success
                        // string or the returned text.
                        message.what = 7;
                        if (tag.mType == TraderTag.TRADER_TYPE_CANCLE) {
                            message.obj = tag.TRADER_TYPE_ERROR_MSG;
                        } else if (tag.mType == TraderTag.STOCK_TRADER_TYPE_CANCLE) {
                            message.obj = tag.STOCK_TRADER_TYPE_ERROR_MSG;
                        } else {
                            message.obj = tag.CF_TRADER_TYPE_ERROR_MSG;
                        }
                        handler.sendMessage(message);
                    }
                } else if (tag.mType == TraderTag.TRADER_TYPE_ORDER || tag.mType == TraderTag.STOCK_TRADER_TYPE_ORDER) {
                    //下单
                    if (handler != null) {
                        Message message = handler.obtainMessage();
                        message.what = 6;
                        if (tag.mType == TraderTag.TRADER_TYPE_ORDER) {
                            message.obj = tag.TRADER_TYPE_ERROR_MSG;
                        } else {
                            message.obj = tag.STOCK_TRADER_TYPE_ERROR_MSG;
                        }
                        handler.sendMessage(message);
                    }
                } else if (tag.mType == TraderTag.TRADER_TYPE_YINGSUN_DEL) {
                    if (handler != null) {
                        // Message 11 clears Global.gYingSunHasSet and reports the result of
                        // deleting a take-profit/stop-loss setting.
                        Message message = handler.obtainMessage();
                        message.what = 11;
                        message.obj = tag.TRADER_TYPE_ERROR_MSG;
                        handler.sendMessage(message);
                    }
                } else if (tag.mType == TraderTag.TRADER_TYPE_YINGSUN_SET) {
                    if (handler != null) {
                        // Message 12 also clears Global.gYingSunHasSet; its success text depends
                        // on Global.gWhereSetYingSun.
                        Message message = handler.obtainMessage();
                        message.what = 12;
                        message.obj = tag.TRADER_TYPE_ERROR_MSG;
                        handler.sendMessage(message);
                    }
                } else if (tag.mType == TraderTag.TRADER_TYPE_YINGSUN_STATUS_CHANGE) {
                    // The status object is required because case 13 reads its fields directly; a
                    // null status sends nothing.
                    if (handler != null && tag.TRADER_TYPE_YINGSUN_STATUS != null) {
                        Message message = handler.obtainMessage();
                        message.what = 13;
                        message.obj = tag.TRADER_TYPE_YINGSUN_STATUS;
                        handler.sendMessage(message);
                    }
                } else if (tag.mType == TraderTag.TRADER_TYPE_MODIFY_PWD
                        || tag.mType == TraderTag.STOCK_TRADER_TYPE_MODIFY_PWD
                        || tag.mType == TraderTag.CF_TRADER_TYPE_MODIFY_PWD) {

                    if (handler != null) {
                        // Reports a password-change result as message 14, picking the error text
                        // of the matching market.
                        Message message = handler.obtainMessage();
                        message.what = 14;
                        if (tag.mType == TraderTag.TRADER_TYPE_MODIFY_PWD) {
                            message.obj = tag.TRADER_TYPE_ERROR_MSG;
                        } else if (tag.mType == TraderTag.STOCK_TRADER_TYPE_MODIFY_PWD) {
                            message.obj = tag.STOCK_TRADER_TYPE_ERROR_MSG;
                        } else {
                            message.obj = tag.CF_TRADER_TYPE_ERROR_MSG;
                        }
                        handler.sendMessage(message);
                    }
                } else if (tag.mType == TraderTag.TRADER_TYPE_LOGON_IP_LAST
                        || tag.mType == TraderTag.STOCK_TRADER_TYPE_LOGON_IP_LAST
                        || tag.mType == TraderTag.CF_TRADER_TYPE_LOGON_IP_LAST) {

                    if (handler != null) {
                        Message message = new Message();
                        message.what = 15;
                        message.arg1 = tag.mType;
                        // handleMessage is called directly, so it runs synchronously on the
                        // notifying thread. For that reason showLoginLastIpDialog and
                        // showLoginSameIpDialog post their toast through handler onto its looper.
                        handler.handleMessage(message);
                    }
                } else if (tag.mType == TraderTag.TRADER_TYPE_LOGON_IP_SAME
                        || tag.mType == TraderTag.STOCK_TRADER_TYPE_LOGON_IP_SAME
                        || tag.mType == TraderTag.CF_TRADER_TYPE_LOGON_IP_SAME) {

                    if (handler != null) {
                        Message message = new Message();
                        message.what = 16;
                        message.arg1 = tag.mType;
                        handler.handleMessage(message);
                    }
                } else if (tag.mType == 334) {
                    // Tag types 334 and 335 are matched by literal value and become messages 17
                    // and 18, which show the koufei_success and koufei_failed strings.
                    if (handler != null) {
                        handler.sendEmptyMessage(17);
                    }
                } else if (tag.mType == 335) {
                    if (handler != null) {
                        handler.sendEmptyMessage(18);
                    }
                } else if (tag.mType == TraderTag.TRADER_TYPE_LOGINRID_OUT
                        || tag.mType == TraderTag.STOCK_TRADER_TYPE_LOGINRID_OUT
                        || tag.mType == TraderTag.CF_TRADER_TYPE_LOGINRID_OUT) {

                    if (handler != null) {
                        // Any of the three LOGINRID_OUT types sends the bare message 3.
                        handler.sendEmptyMessage(3);
                    }
                }

                //条件单设置
                else if (tag.mType == TraderTag.CONDITION_ORDER_SET) {

                    // Condition-order set and delete results carry their own message fields and
                    // become messages 21 and 22; their text is toasted as is.
                    Message message = new Message();
                    message.what = 21;
                    message.obj = tag.CONDITION_ORDER_SET_MSG;
                    if (handler != null) {
                        handler.sendMessage(message);
                    }
                }

                //条件单删除
                else if (tag.mType == TraderTag.CONDITION_ORDER_DEL) {

                    Message message = new Message();
                    message.what = 22;
                    message.obj = tag.CONDITION_ORDER_DEL_MSG;
                    if (handler != null) {
                        handler.sendMessage(message);
                    }
                }

                //国内期货交易回调
                else if (tag.mType == TraderTag.CF_TRADER_TYPE_ORDER) {
                    // Domestic futures order results become message 23, which plays the entrust
                    // sound and toasts only when the text is non-empty.
                    Message message = new Message();
                    message.what = 23;
                    message.obj = tag.CF_TRADER_TYPE_ERROR_MSG;
                    if (handler != null) {
                        handler.sendMessage(message);
                    }
                } else if (tag.mType == TraderTag.CF_TRADER_INPUTORDERINFO) {
                    // Message 24 toasts the domestic futures input-order text unconditionally.
                    Message message = new Message();
                    message.what = 24;
                    message.obj = tag.CF_TRADER_TYPE_ERROR_MSG;
                    if (handler != null) {
                        handler.sendMessage(message);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Runs on the looper of the thread that constructed the model. It turns message codes into
     * toasts, sounds, dialogs and notifications, and reaches model state through the weak
     * reference.
     */
    private static class ServiceHandler extends Handler {
        private WeakReference<MainActivityHelpModel> weakReference = null;

        ServiceHandler(MainActivityHelpModel mainActivityHelpModel) {
            weakReference = new WeakReference<>(mainActivityHelpModel);
        }

        @Override
        public void handleMessage(Message msg) {
            // When the model has already been garbage-collected, the message is silently dropped.
            if (weakReference == null || weakReference.get() == null) {
                return;
            }
            MainActivityHelpModel mainActivityHelpModel = weakReference.get();
            switch (msg.what) {
                // Message 0 carries a MarketInfo tick for the price and order-book reminder
                // checks.
                case 0:
                    mainActivityHelpModel.notifyRemind((MarketInfo) msg.obj);
                    break;

                case 1:
                    // Connection toasts appear only while the app is in the foreground; the
                    // reconnect handling in case 2 runs in either state.
                    if (!CommonUtils.isApplicationToBackground()) {
                        ToastUtil.showShort(mainActivityHelpModel.context.getString(R.string.service_marketbreak));
                    }
                    break;
                case 2:
                    if (!CommonUtils.isApplicationToBackground()) {
                        ToastUtil.showShort(mainActivityHelpModel.context.getString(R.string.service_marketconnect));
                    }
                    //判断是否请求前结算
                    if (Global.gIsNeedReloadOldClose) {
                        // When Global.gIsNeedReloadOldClose is set, a market reconnect also asks
                        // the market feed for the old close prices.
                        LogUtils.e("", "dev----------请求前结算");
                        MarketDataFeedFactory.getInstances().doreqMarketOldClose();
                    }
                    break;

                case 5:
                    if (!CommonUtils.isApplicationToBackground()) {
                        ToastUtil.showLong(mainActivityHelpModel.context.getString(R.string.service_market_reconnect_failed));
                    }
                    break;
                case 6:

                    // Order result: the entrust sound always plays first. Empty text means
                    // success; otherwise the text selects a contact dialog, the margin-in-progress
                    // string or a plain toast of the text itself.
                    try {
                        //提示声音震动
                        RemindPlay.play(mainActivityHelpModel.context.getApplicationContext(), Global.EntrustSound, Global.EntrustVibrator);
                        String msgStr = (String) msg.obj;
                        if (CommonUtils.isEmpty(msgStr)) {
                            ToastUtil.showShort(mainActivityHelpModel.context.getString(R.string.service_order_success));
                        } else {
                            // When the text contains this phrase, a dialog is built on
                            // BaseActivity.getBaseActivity(), with its message and button label
                            // taken from the model's context.
                            if (msgStr.contains("请联系客服开通")) {
                                AccessDialog.getInstance()
                                        .build(BaseActivity.getBaseActivity())
                                        .title(BaseActivity.getBaseActivity().getResources().getString(R.string.trader_alert))
                                        .message(mainActivityHelpModel.context.getResources().getString(R.string.trader_alert_message))
                                        .setConfirmBtnListener(mainActivityHelpModel.context.getResources().getString(R.string.trader_alert_call), new AccessDialog.ConfirmBtnListener() {
                                            @Override
                                            public void onConfirm() {
                                                // ACTION_DIAL only opens the dialer with the number
                                                // filled in; it does not place the call.
                                                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:5550123456"));
                                                mainActivityHelpModel.context.startActivity(intent);
                                            }
                                        })
                                        .show();
                            } else if (msgStr.contains("rongquanzhong")) {
                                // A server text containing "rongquanzhong" is replaced by the
                                // localized margin-in-progress string.
                                ToastUtil.showLong(mainActivityHelpModel.context.getString(R.string.app_order_state_margin_in_progress));
                            } else {
                                ToastUtil.showLong(msgStr);
                            }
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case 7:

                    try {
                        //提示声音震动
                        RemindPlay.play(mainActivityHelpModel.context.getApplicationContext(), Global.CancleSound, Global.CancleVibrator);
                        String msgStr = (String) msg.obj;
                        if (CommonUtils.isEmpty(msgStr)) {
                            ToastUtil.showShort(mainActivityHelpModel.context.getString(R.string.service_cancelorder_success));
                        } else {
                            ToastUtil.showLong((String) msg.obj);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case 8:

                    try {
                        String msgStr = (String) msg.obj;
                        if (CommonUtils.isEmpty(msgStr)) {
                            ToastUtil.showShort(mainActivityHelpModel.context.getString(R.string.service_modityorder_success));
                        } else {
                            ToastUtil.showLong((String) msg.obj);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case 9:

                    try {
                        String msgStr = (String) msg.obj;
                        if (!CommonUtils.isEmpty(msgStr)) {
                            ToastUtil.showShort((String) msg.obj);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case 10:

                    // Message 10 (fill) only plays the deal sound and vibration chosen in Global;
                    // the fill text is not shown.
                    try {
                        //提示声音震动
                        RemindPlay.play(mainActivityHelpModel.context.getApplicationContext(), Global.DealSound, Global.DealVibrator);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                // Clears Global.gYingSunHasSet before reporting the delete result, so the flag is
                // reset even when the server returned an error text.
                case 11:
                    //取消止盈止损
                    Global.gYingSunHasSet = false;
                    try {
                        String msgStr = (String) msg.obj;
                        if (CommonUtils.isEmpty(msgStr)) {
                            ToastUtil.showShort(mainActivityHelpModel.context.getString(R.string.service_cancel_zhiyinsun_success));
                        } else {
                            ToastUtil.showLong((String) msg.obj);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case 12:
                    //设置或修改止盈止损
                    Global.gYingSunHasSet = false;
                    try {
                        String msgStr = (String) msg.obj;
                        if (CommonUtils.isEmpty(msgStr)) {
                            // A Global.gWhereSetYingSun value of 0 reports a new setting; any
                            // other value reports a modification.
                            if (Global.gWhereSetYingSun == 0) {
                                ToastUtil.showShort(mainActivityHelpModel.context.getString(R.string.service_set_zhiyinsun_success));
                            } else {
                                ToastUtil.showShort(mainActivityHelpModel.context.getString(R.string.service_modity_zhiyinsun_success));
                            }
                        } else {
                            ToastUtil.showLong((String) msg.obj);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case 13:
                    //止盈止损状态
                    try {
                        // The title is the service_zhiyinsun string and the content is contract
                        // name + that string + statusCHS. The notification id comes from
                        // yingsunNo, so a later status for the same number replaces the earlier
                        // notification.
                        YingSunSetStatusInfo statusInfo = (YingSunSetStatusInfo) msg.obj;
                        mainActivityHelpModel.notifyYingsunStatus(statusInfo.status, mainActivityHelpModel.context.getString(R.string.service_zhiyinsun),
                                statusInfo.contractName + mainActivityHelpModel.context.getString(R.string.service_zhiyinsun) + statusInfo.statusCHS, statusInfo.yingsunNo);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    break;
                // Only the foreign futures and stock variants are matched here, so a domestic
                // futures LOGON_IP_LAST tag reaches this case but shows nothing.
                case 15:
                    //上次登录ip
                    if (msg.arg1 == TraderTag.TRADER_TYPE_LOGON_IP_LAST) {
                        mainActivityHelpModel.showLoginLastIpDialog(MarketTpye.GeneralType.FUTURE);
                    } else if (msg.arg1 == TraderTag.STOCK_TRADER_TYPE_LOGON_IP_LAST) {
                        mainActivityHelpModel.showLoginLastIpDialog(MarketTpye.GeneralType.STOCK);
                    }
                    break;
                // Same matching as case 15: the domestic futures variant falls through without
                // output.
                case 16:
                    //同时登录ip
                    if (msg.arg1 == TraderTag.TRADER_TYPE_LOGON_IP_SAME) {
                        mainActivityHelpModel.showLoginSameIpDialog(MarketTpye.GeneralType.FUTURE);
                    } else if (msg.arg1 == TraderTag.STOCK_TRADER_TYPE_LOGON_IP_SAME) {
                        mainActivityHelpModel.showLoginSameIpDialog(MarketTpye.GeneralType.STOCK);
                    }
                    break;
                case 17:
                    ToastUtil.showShort(mainActivityHelpModel.context.getString(R.string.koufei_success));
                    break;
                case 18:
                    ToastUtil.showShort(mainActivityHelpModel.context.getString(R.string.koufei_failed));
                    break;
                case 19:

                    // A null or empty login error becomes the generic login-error string, so the
                    // equals check below never sees null.
                    String msgStr = (String) msg.obj;
                    if (CommonUtils.isEmpty(msgStr)) {
                        msgStr = mainActivityHelpModel.context.getString(R.string.tab2fragment_toast_logining_error);
                    }

                    // An error equal to ErrorCode.ERR_LOGIN_0001 is not toasted.
                    if (!msgStr.equals(ErrorCode.ERR_LOGIN_0001)) {
                        ToastUtil.showShort(msgStr);
                    }
                    break;
                case 20:
                    // obj is null when the tag carried no text, and then the generic trade-login
                    // success string is shown.
                    if (msg.obj == null) {
                        ToastUtil.showShort(mainActivityHelpModel.context.getString(R.string.tradelogin_success));
                    } else {
                        ToastUtil.showShort((String) msg.obj);
                    }
                    try {
                        // arg1 holds the tag type. Foreign futures and stock logins add the
                        // market-permission reminders enabled by Global flags, and unified login
                        // reports which side still needs reconnecting.
                        if (msg.arg1 == TraderTag.TRADER_TYPE_LOGIN) {
                            if (Global.isNeedNotifyHKEXMarket) {
                                ToastUtil.showShort(mainActivityHelpModel.context.getString(R.string.service_permission_check1));
                            }
                            if (Global.isNeedNotifyEurexMarket) {
                                ToastUtil.showShort(mainActivityHelpModel.context.getString(R.string.service_permission_check4));
                            }
                        } else if (msg.arg1 == TraderTag.STOCK_TRADER_TYPE_LOGIN) {
                            if (Global.isNeedNotifyStockHKEXMarket) {
                                ToastUtil.showShort(mainActivityHelpModel.context.getString(R.string.service_permission_check2));
                            }
                            if (Global.isNeedNotifyStockSGXQMarket) {
                                ToastUtil.showShort(mainActivityHelpModel.context.getString(R.string.service_permission_check3));
                            }
                        } else if (msg.arg1 == TraderTag.UNIFIED_TRADER_TYPE_LOGIN) {
                            // When the unified feed still needs a reconnect, getIsStockReconnect
                            // picks between the stock and futures login-failure strings.
                            if (mainActivityHelpModel.unifiedTraderDataFeed.getIsNeedReconnect()) {
                                if (mainActivityHelpModel.unifiedTraderDataFeed.getIsStockReconnect()) {
                                    ToastUtil.showShort(mainActivityHelpModel.context.getString(R.string.service_globalunified_stock_login_fail));
                                } else {
                                    ToastUtil.showShort(mainActivityHelpModel.context.getString(R.string.service_globalunified_futures_login_fail));
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case 21:
                    //条件单设置结果
                    ToastUtil.showShort((String) msg.obj);
                    break;

                case 22:
                    //条件单删除结果
                    ToastUtil.showShort((String) msg.obj);
                    break;
                case 23:
                    try {
                        // An empty domestic futures order text produces no sound and no toast.
                        if (!CommonUtils.isEmpty((String) msg.obj)) {
                            //提示声音震动
                            RemindPlay.play(mainActivityHelpModel.context.getApplicationContext(), Global.EntrustSound, Global.EntrustVibrator);
                            ToastUtil.showShort((String) msg.obj);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case 24:
                    ToastUtil.showShort((String) msg.obj);
                    break;
                // The trading-socket status toasts are all long toasts shown only in the
                // foreground. Codes 424–426 sent by update have no case here.
                case 224:
                    if (!CommonUtils.isApplicationToBackground()) {
                        ToastUtil.showLong(mainActivityHelpModel.context.getString(R.string.service_globalfutures_tradeip_success));
                    }
                    break;
                case 225:
                    if (!CommonUtils.isApplicationToBackground()) {
                        ToastUtil.showLong(mainActivityHelpModel.context.getString(R.string.service_globalfutures_tradeip_break));
                    }
                    break;
                case 226:
                    if (!CommonUtils.isApplicationToBackground()) {
                        ToastUtil.showLong(mainActivityHelpModel.context.getString(R.string.service_globalfutures_tradeip_reconnect_fail));
                    }
                    break;
                case 324:
                    if (!CommonUtils.isApplicationToBackground()) {
                        ToastUtil.showLong(mainActivityHelpModel.context.getString(R.string.service_globalstock_tradeip_success));
                    }
                    break;
                case 325:
                    if (!CommonUtils.isApplicationToBackground()) {
                        ToastUtil.showLong(mainActivityHelpModel.context.getString(R.string.service_globalstock_tradeip_break));
                    }
                    break;
                case 326:
                    if (!CommonUtils.isApplicationToBackground()) {
                        ToastUtil.showLong(mainActivityHelpModel.context.getString(R.string.service_globalstock_tradeip_reconnect_fail));
                    }
                    break;
                case 427:
                    if (!CommonUtils.isApplicationToBackground()) {
                        ToastUtil.showLong(mainActivityHelpModel.context.getString(R.string.service_globalunified_tradeip_success));
                    }
                    break;
                case 428:
                    if (!CommonUtils.isApplicationToBackground()) {
                        ToastUtil.showLong(mainActivityHelpModel.context.getString(R.string.service_globalunified_tradeip_break));
                    }
                    break;
                case 429:
                    if (!CommonUtils.isApplicationToBackground()) {
                        ToastUtil.showLong(mainActivityHelpModel.context.getString(R.string.service_globalunified_tradeip_reconnect_fail));
                    }
                    break;
            }
        }
    }

    //获取上一次登录的ip
    private void showLoginLastIpDialog(MarketTpye.GeneralType type) {
        // Shows the last login info for the futures or stock account; nothing is shown when the
        // matching Global string is empty.
        StringBuffer sb = new StringBuffer();
        switch (type) {
            case FUTURE:
                if (!CommonUtils.isEmpty(Global.LastLoginInfo)) {
                    sb.append(context.getString(R.string.service_last_login_ip)).append(Global.LastLoginInfo);
                    // Posting through handler keeps the toast on the handler's looper, because
                    // case 15 reaches this method through a direct handleMessage call on the
                    // feed's thread.
                    handler.post(() -> ToastUtil.showLong(sb.toString()));
                }
                break;
            case STOCK:
                if (!CommonUtils.isEmpty(Global.stockLastLoginInfo)) {
                    sb.append(context.getString(R.string.service_last_login_ip)).append(Global.stockLastLoginInfo);
                    handler.post(() -> ToastUtil.showLong(sb.toString()));
                }
                break;
        }
    }


    //获取同时登录ip
    private void showLoginSameIpDialog(MarketTpye.GeneralType type) {
        StringBuffer sb = new StringBuffer();
        switch (type) {
            case FUTURE:
                // An empty Global.LoginSameIpList shows nothing. Otherwise the header is followed
                // by one IpPort per line, so two entries give header, newline, first IpPort,
                // newline, second IpPort.
                if (Global.LoginSameIpList.size() > 0) {

                    sb.append(context.getString(R.string.service_together_login_ip));
                    for (int i = 0; i < Global.LoginSameIpList.size(); i++) {
                        sb.append("\n").append(Global.LoginSameIpList.get(i).IpPort);
                    }
                    handler.post(() -> ToastUtil.showLong(sb.toString()));
                }
                break;
            case STOCK:
                if (Global.stockLoginSameIpList.size() > 0) {

                    sb.append(context.getString(R.string.service_together_login_ip));
                    for (int i = 0; i < Global.stockLoginSameIpList.size(); i++) {
                        sb.append("\n").append(Global.stockLoginSameIpList.get(i).IpPort);
                    }

                    handler.post(() -> ToastUtil.showLong(sb.toString()));
                }
                break;
        }
    }


    /**
     * 止盈止损状态通知栏
     */
    private void notifyYingsunStatus(String status, String title, String content, String yingsunNO) {
        // Status "4" returns before any sound or notification. Statuses other than those listed
        // play no sound but still post a notification. Any exception, including a non-numeric
        // yingsunNO or a missing launcher class, is printed and swallowed.
        try {
            if ("2".equals(status) || "8".equals(status)) {//提交
                RemindPlay.play(context.getApplicationContext(), Global.EntrustSound, Global.EntrustVibrator);
            }
            if ("3".equals(status)) {//取消
                RemindPlay.play(context.getApplicationContext(), Global.CancleSound, Global.CancleVibrator);
            }
            if ("4".equals(status)) {//修改，不通知
                return;
            }
            if ("5".equals(status)) {//成交
                RemindPlay.play(context.getApplicationContext(), Global.DealSound, Global.DealVibrator);
            }
            if ("9".equals(status)) {//设置
                RemindPlay.play(context.getApplicationContext(), Global.EntrustSound, Global.EntrustVibrator);
            }
            // From Android O on, the compat builder is given CHANNEL_ID_LOCATION as the channel
            // id; older versions use the platform builder without a channel. Both branches build
            // the same tap intent.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID_LOCATION)
                        .setSmallIcon(R.mipmap.ic_launcher_dingying)
                        .setContentTitle(title)
                        .setContentText(content)
                        .setAutoCancel(true);

                //使用PendingIntent
                Intent intent = new Intent(Intent.ACTION_MAIN);
                intent.addCategory(Intent.CATEGORY_LAUNCHER);
                // The launcher activity is loaded by class name at run time, so a
                // ClassNotFoundException ends in the catch below and no notification is posted.
                intent.setClass(context, Class.forName("com.drateren.zhida.start.MainActivity"));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                // Request code 0 with FLAG_ONE_SHOT, and autoCancel also removes the notification
                // once it is tapped.
                builder.setContentIntent(PendingIntent.getActivity(context.getApplicationContext(), 0, intent, PendingIntent.FLAG_ONE_SHOT));

                // Integer.parseInt throws on a null or non-numeric yingsunNO, which skips the
                // notify call.
                notificationManager.notify(Integer.parseInt(yingsunNO), builder.build());
            } else {
                Notification.Builder builder = new Notification.Builder(context)
                        .setSmallIcon(R.mipmap.ic_launcher_dingying)
                        .setContentTitle(title)
                        .setContentText(content)
                        .setAutoCancel(true);

                //使用PendingIntent
                Intent intent = new Intent(Intent.ACTION_MAIN);
                intent.addCategory(Intent.CATEGORY_LAUNCHER);
                intent.setClass(context, Class.forName("com.drateren.zhida.start.MainActivity"));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                builder.setContentIntent(PendingIntent.getActivity(context.getApplicationContext(), 0, intent, PendingIntent.FLAG_ONE_SHOT));

                notificationManager.notify(Integer.parseInt(yingsunNO), builder.build());
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * The reminder key is exchange code + contract code, so ticks for contracts without a reminder
     * return without any parsing.
     */
    private void notifyRemind(MarketInfo mInfo) {
            /*预警提醒*/
        if (Global.remindMap.containsKey(mInfo.getExchangeCode() + mInfo.getCode())) {
            compareRemindPrice(mInfo);
        }

    }

    /**
     * Checks one tick against the contract's low-price, high-price and order-book-count reminders.
     * A triggered reminder is made one-shot by stamping its trigger time and clearing its
     * threshold before it is stored.
     */
    private void compareRemindPrice(MarketInfo minfo) {


        if (CommonUtils.isCurrPriceEmpty(minfo.currPrice)) {
            return;
        }
        // Runs after the empty-price guard, so the value parsed here always comes from a non-empty
        // price string.
        double currPrice = DataCastUtil.stringToDouble(minfo.currPrice);

        // The map is looked up again here because notifyRemind only checked containsKey; a missing
        // entry ends the check.
        RemindContractBean remindContractBean = Global.remindMap.get(minfo.getExchangeCode() + minfo.code);
        if (remindContractBean == null) {
            return;
        }
        // Low is tested before high and only one of them can fire per tick. Example: lowPrice
        // "100" and currPrice 99.5 give 99.5 <= 100, so the low reminder fires and the high test
        // is skipped.
        if (!CommonUtils.isCurrPriceEmpty(remindContractBean.getLowPrice()) && currPrice <= DataCastUtil.stringToDouble(remindContractBean.getLowPrice())) {

            // An existing low trigger time means this reminder already fired; returning here also
            // skips the order-book check below for this tick.
            if (!CommonUtils.isEmpty(remindContractBean.getTriggerTimePriceLow())) {
                return;
            }

            if (!CommonUtils.isApplicationToBackground()) {
                ToastUtil.showLong(remindContractBean.getContractNameForLanguage() + String.format(context.getString(R.string.service_remind_alert),
                        String.valueOf(currPrice),
                        context.getString(R.string.service_xia), remindContractBean.getLowPrice()));
            }
            // Stamping the time and clearing the low price and its subscription id keep this
            // reminder from firing again on the next tick.
            remindContractBean.setTriggerTimePriceLow(DateUtils.getCurrentDate());
            remindContractBean.setLowPrice("");
            remindContractBean.setSubscribeIdPriceLow("");

            updateRemind(currPrice + "", remindContractBean, context.getString(R.string.service_xia));

        } else if (!CommonUtils.isCurrPriceEmpty(remindContractBean.getHighPrice()) && currPrice >= DataCastUtil.stringToDouble(remindContractBean.getHighPrice())) {

            // Mirrors the low branch with >=. Example: highPrice "120" and currPrice 120 fire the
            // reminder because the comparison is inclusive.
            if (!CommonUtils.isEmpty(remindContractBean.getTriggerTimePriceHeight())) {
                return;
            }

            if (!CommonUtils.isApplicationToBackground()) {
                ToastUtil.showLong(remindContractBean.getContractNameForLanguage() + String.format(context.getString(R.string.service_remind_alert),
                        String.valueOf(currPrice), context.getString(R.string.service_shang), remindContractBean.getHighPrice()));
            }
            remindContractBean.setTriggerTimePriceHeight(DateUtils.getCurrentDate());
            remindContractBean.setHighPrice("");
            remindContractBean.setSubscribeIdPriceHeight("");

            updateRemind(currPrice + "", remindContractBean, context.getString(R.string.service_shang));
        }

        // The order-book count reminder is checked even after a price reminder fired on this tick,
        // unless one of the earlier returns was taken.
        if (!CommonUtils.isCurrPriceEmpty(remindContractBean.getGuadanNum())) {

            if (!CommonUtils.isEmpty(remindContractBean.getTriggerTimeGuadanNum())) {
                return;
            }

            // The configured count is parsed to an int and passed to GuadanNumUtil.getMaxMarketNum
            // together with the tick; only a true result fires the reminder.
            if (GuadanNumUtil.getMaxMarketNum(minfo, DataCastUtil.stringToInt(remindContractBean.getGuadanNum()))) {
                if (!CommonUtils.isApplicationToBackground()) {
                    ToastUtil.showLong(remindContractBean.getContractName() + String.format(context.getString(R.string.service_remind_alert2),
                            remindContractBean.getGuadanNum()));
                }
                remindContractBean.setTriggerTimeGuadanNum(DateUtils.getCurrentDate());
                remindContractBean.setGuadanNum("");
                remindContractBean.setSubscribeIdGuadanNum("");

                updateRemind2(remindContractBean);
            }
        }
    }

    /**
     * Records the price and time of the trigger. When RemindUtils.checkWarningState returns true,
     * the contract leaves both the in-memory reminder map and the request list and is updated with
     * true; otherwise it is updated with false. The reminder sound plays in both cases.
     */
    private void updateRemind(String currentPrice, RemindContractBean remindContractBean, String loginSource) {
        remindContractBean.setTriggerPrice(currentPrice);
        remindContractBean.setTriggerTime(DateUtils.getCurrentDate());
        // The map key is built with StringUtils.combineString while the request list uses
        // "exchange,contract", so both formats must stay aligned with the code that fills these
        // collections.
        if (RemindUtils.checkWarningState(remindContractBean)) {
            Global.remindMap.remove(StringUtils.combineString(remindContractBean.getExchangeNo(), remindContractBean.getContractNo()));
            Global.reqMarketRemindList.remove(remindContractBean.getExchangeNo() + "," + remindContractBean.getContractNo());
            RemindUtils.update(remindContractBean, true);
        } else {
            RemindUtils.update(remindContractBean, false);
        }

        // Sound and vibration follow the reminder settings held in Global.isYujingSound and
        // Global.isYujingVibrator.
        RemindPlay.play(context.getApplicationContext(), Global.isYujingSound, Global.isYujingVibrator);
    }

    /**
     * Same bookkeeping as updateRemind without a trigger price, and it plays the order-book
     * reminder sound settings instead.
     */
    private void updateRemind2(RemindContractBean remindContractBean) {
        remindContractBean.setTriggerTime(DateUtils.getCurrentDate());
        if (RemindUtils.checkWarningState(remindContractBean)) {
            Global.remindMap.remove(StringUtils.combineString(remindContractBean.getExchangeNo(), remindContractBean.getContractNo()));
            Global.reqMarketRemindList.remove(remindContractBean.getExchangeNo() + "," + remindContractBean.getContractNo());
            RemindUtils.update(remindContractBean, true);
        } else {
            RemindUtils.update(remindContractBean, false);
        }

        RemindPlay.play(context.getApplicationContext(), Global.isGuaDanSound, Global.isGuaDanVibrator);
    }


    /**
     * Runs every 3 seconds on the Timer thread; cycletimes and failtimes are touched only here.
     * Results go to networkMonitorHandler as edge-triggered messages, sent only when
     * Global.gIsNetDisconnect or Global.gIsNetBad changes.
     */
    class NetworkMonitorTask extends TimerTask {

        //网络监控，监控网络状态，检查是否需要发送无网络或网络不好的通知
        @Override
        public void run() {
            // While the app is in the background the tick returns early without advancing
            // cycletimes, so the ping cycle resumes where it stopped once the app is back in the
            // foreground.
            if (CommonUtils.isApplicationToBackground()) {
                return;
            }

            //检测网络
            if (!ConnectionUtils.isNetworkAvailable(context.getApplicationContext())) {
                // Only the first tick after the connection is lost sends message 22; the later
                // offline ticks return before pinging and leave the counters unchanged.
                if (!Global.gIsNetDisconnect) {
                    Global.gIsNetDisconnect = true;
                    Message msg2 = new Message();
                    msg2.what = 22;
                    networkMonitorHandler.sendMessage(msg2);
                }
                return;
            } else {
                // Coming back online sends message 21, the same message used when a bad network
                // recovers.
                if (Global.gIsNetDisconnect) {
                    Global.gIsNetDisconnect = false;
                    Message msg2 = new Message();
                    msg2.what = 21;
                    networkMonitorHandler.sendMessage(msg2);
                }
            }

            //检测网络信号：每30次循环为一个周期，周期内前10次循环各ping一次
            if (cycletimes >= ONE_CYCLE_TIMES) {
                // Reset happens at the start of the 31st counted tick, when cycletimes has reached
                // 30, so failures never carry over from one cycle into the next.
                cycletimes = 0;
                failtimes = 0;//重新初始化
            }
            long ping_time = 0;
            if (cycletimes < ONE_CYCLE_PING_TIMES) {
                // Only ticks 0–9 of a cycle ping. The result is treated as milliseconds, matching
                // the 3 * 1000 threshold below.
                ping_time = PingNetUtil.pingSuccessTime("www.baidu.com");
            } else {
                // Outside the ping window the time stays 0, which can neither count as a failure
                // nor trigger the 10-second test.
                ping_time = 0;
            }
            // Each ping of 3000 ms or more adds one failure to the current cycle.
            if (ping_time >= 3 * 1000) {//ping的时间大于等于3s
                failtimes++;
            }

            //周期内至少4次ping超过3秒，或单次ping达到10秒（55554除外），判定网络不好
            if (failtimes >= 4 || (ping_time >= (10 * 1000) && ping_time != 55554)) {
                // Example: pings of 3200, 3500, 800, 4100 and 3000 ms bring failtimes to 4 on the
                // fifth ping and mark the network bad. A single 12000 ms ping does the same at
                // once.
                if (!Global.gIsNetBad) {
                    Global.gIsNetBad = true;
                    Message msg2 = new Message();
                    msg2.what = 20;
                    networkMonitorHandler.sendMessage(msg2);
                }
            } else {
                // Recovery is checked only after the ping window, from tick 10 on. If failtimes is
                // 4 or more the bad state holds until the cycle resets; a cycle with fewer than 4
                // slow pings clears it at its tick 10.
                if (cycletimes >= ONE_CYCLE_PING_TIMES && Global.gIsNetBad) {
                    Global.gIsNetBad = false;
                    Message msg2 = new Message();
                    msg2.what = 21;
                    networkMonitorHandler.sendMessage(msg2);
                }
            }
            // Counted only on ticks that reach this point, so offline ticks do not advance the
            // cycle.
            cycletimes++;

        }
    }

    /**
     * Used as the channel id for take-profit/stop-loss notifications on Android O and later.
     */
    private final String CHANNEL_ID_LOCATION = "drateren";


    /**
     * Anonymous Handler bound to the looper of the thread that constructed the model; it receives
     * the messages sent by the Timer thread in NetworkMonitorTask.
     */
    private Handler networkMonitorHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Bad network: toast only in the foreground, but always post event 20.
                case 20:
                    if (!CommonUtils.isApplicationToBackground()) {
                        ToastUtil.showLong(context.getString(R.string.network_bad));
                    }
                    EventBus.getDefault().post(new EventBusUtil.NetworkMonitorEvent(20));
                    break;
                // Message 21 covers both recovery from no network and recovery from a bad network,
                // so subscribers see the same event 21 for either.
                case 21:
                    EventBus.getDefault().post(new EventBusUtil.NetworkMonitorEvent(21));
                    break;
                // No network: toast only in the foreground, but always post event 22.
                case 22:
                    if (!CommonUtils.isApplicationToBackground()) {
                        ToastUtil.showLong(context.getString(R.string.network_fail));
                    }
                    EventBus.getDefault().post(new EventBusUtil.NetworkMonitorEvent(22));
                    break;
            }
        }
    };

    private int i = 0;

}
