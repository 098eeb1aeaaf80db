/*
 * Keeps unread-count badges on the "me" menu up to date. There are three counts: active condition
 * orders and active stop-profit/stop-loss orders, both read from the futures TraderDataFeed, and
 * notification rows, read from the database. startBind computes every count once, then listens for
 * Observable updates from the feed and for EventBus events, recounting as these arrive. Results
 * reach whichever outputs the chosen constructor supplied: a summed red point with a bad-network
 * label, three per-item labels, or a callback. stopBind must be called to detach from both
 * sources.
 */
package com.dalverix.android.common.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import com.dalverix.android.common.base.Global;
import com.dalverix.android.common.businessmodel.db.NotificationBean;
import com.dalverix.android.common.db.beandao.NotificationDao;
import com.dalverix.android.common.db.manager.AccessDbManager;
import com.dalverix.android.common.event.CheckTradeLoginEvent;
import com.dalverix.android.common.event.EventBusUtil;
import com.dalverix.android.common.socketserver.trader.future.interfuture.TraderDataFeed;
import com.dalverix.android.common.socketserver.trader.future.interfuture.TraderDataFeedFactory;
import com.dalverix.android.common.tag.TraderTag;
import com.drateren.beans.ConditionResponseInfo;
import com.drateren.beans.YingSunListResponseInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @Describe 主页“我”的模块中、菜单的红点显示
 */
public class MenuPointShowUtil implements Observer {

    /**
     * Which of these views are set depends on the constructor used. Each method skips any view
     * that is null.
     */
    private TextView tvRedPoint, tvBadNet, tvYingsun, tvCondition, tvNews;
    /**
     * The three counts are cached so the red point can show their sum whichever count changed
     * last.
     */
    private int yingsunCount, conditionCount, newsCount;    //止盈、止损单，条件单
    private MyHandler myHandler;

    private Context context;
    private TraderDataFeed traderDataFeed;

    public interface MenuPointCallback {
        void menuConditionCallback(String str);

        void menuYinsunCallback(String str);
    }

    private MenuPointCallback callback;

    /**
     * Red-point mode: shows the summed badge and the bad-network indicator.
     */
    public MenuPointShowUtil(Context context, TextView tvRedPoint, TextView tvBadNet) {
        this.context = context;
        this.tvRedPoint = tvRedPoint;
        this.tvBadNet = tvBadNet;
    }

    /**
     * Per-item mode: each count drives its own label.
     */
    public MenuPointShowUtil(Context context, TextView tvYingsun, TextView tvCondition, TextView tvNews) {
        this.context = context;
        this.tvYingsun = tvYingsun;
        this.tvCondition = tvCondition;
        this.tvNews = tvNews;
    }

    /**
     * Callback mode: the condition and stop-profit/stop-loss counts are delivered as strings
     * instead of being drawn.
     */
    public MenuPointShowUtil(Context context, MenuPointCallback callback) {
        this.context = context;
        this.callback = callback;
    }

    /**
     * Must be called before updates can arrive, because it creates the handler and registers with
     * both the feed and EventBus.
     */
    public void startBind() {
        init();
    }

    /**
     * Undoes both registrations from startBind. Clearing traderDataFeed also stops the two order
     * counts from reading the feed until startBind runs again.
     */
    public void stopBind() {
        EventBus.getDefault().unregister(this);
        if (traderDataFeed != null) {
            traderDataFeed.deleteObserver(this);
            traderDataFeed = null;
        }
    }

    /**
     * The handler is created before the feed observer is added, because update() posts to
     * myHandler. A Handler built with no argument binds to the looper of the calling thread, so
     * recounts triggered by the feed run on the thread that called startBind.
     */
    private void init() {
        myHandler = new MyHandler();
        traderDataFeed = TraderDataFeedFactory.getInstances(context);
        traderDataFeed.addObserver(this);
        getConditionCount();
        getZhiYingSunCount();
        getNewsCount();
        setbadNetShow();

        EventBus.getDefault().register(this);
    }

    /**
     * Sums the three cached counts. For example, 3 + 2 + 0 = 5 shows "5" at text size 8, while 60
     * + 30 + 15 = 105 shows "99+" at text size 6. A total of 0 hides the badge.
     */
    @SuppressLint("SetTextI18n")
    private void getMenuPointCount() {
        int showTotalCount = conditionCount + yingsunCount + newsCount;
        if (tvRedPoint == null) {
            return;
        }
        if (showTotalCount > 0) {
            tvRedPoint.setVisibility(View.VISIBLE);
            //限制：<=99
            if (showTotalCount <= 99) {
                tvRedPoint.setTextSize(8);
                tvRedPoint.setText("" + showTotalCount);
            } else {
                tvRedPoint.setTextSize(6);
                tvRedPoint.setText("99+");
            }
        } else {
            tvRedPoint.setVisibility(View.GONE);
        }
    }

    private void getConditionCount() {
        // Counts only while a futures or unified login is active. An entry is counted when its
        // tjStatus equals "1". The logged-out branch only zeroes the count and does not redraw the
        // red point here.
        if ((Global.isLogin || Global.isUnifiedLogin) && traderDataFeed != null) {
            List<ConditionResponseInfo> conditionResponseInfoList = traderDataFeed.getConditionResponseInfoList();
            int count = 0;
            for (int i = 0; i < conditionResponseInfoList.size(); i++) {
                if (conditionResponseInfoList.get(i).tjStatus.equals("1")) {
                    count++;
                }
            }
            conditionCount = count;
            getMenuPointCount();
        } else {
            conditionCount = 0;
        }

        //条件单：
        if (tvCondition != null) {
            if (conditionCount == 0) {
                tvCondition.setVisibility(View.GONE);
            } else {
                tvCondition.setVisibility(View.VISIBLE);
                tvCondition.setText("(" + String.valueOf(conditionCount) + ")");
            }
        } else {
            // The callback is used only when no condition label was supplied.
            if (callback != null) {
                callback.menuConditionCallback(String.valueOf(conditionCount));
            }
        }
    }

    /**
     * Mirrors getConditionCount for the stop-profit/stop-loss list, counting entries whose status
     * equals "1".
     */
    private void getZhiYingSunCount() {
        if ((Global.isLogin || Global.isUnifiedLogin) && traderDataFeed != null) {
            int count = 0;
            ArrayList<YingSunListResponseInfo> array = traderDataFeed.getYingSunInfoList();
            for (int i = 0; i < array.size(); i++) {
                if (array.get(i).status.equals("1")) {
                    count++;
                }
            }
            yingsunCount = count;
            getMenuPointCount();
        } else {
            yingsunCount = 0;
        }

        //止盈、止损：
        if (tvYingsun != null) {
            if (yingsunCount == 0) {
                tvYingsun.setVisibility(View.GONE);
            } else {
                tvYingsun.setVisibility(View.VISIBLE);
                tvYingsun.setText("(" + String.valueOf(yingsunCount) + ")");
            }
        } else {
            // As with condition orders, the callback fires only when tvYingsun is null.
            if (callback != null) {
                callback.menuYinsunCallback(String.valueOf(yingsunCount));
            }
        }

    }

    /**
     * Counts all notification rows through the DAO, with no filter argument, and needs no login.
     * Unlike the red point, this label switches to "99+" at 100: 99 shows "99" at size 12, while
     * 150 shows "99+" at size 8.
     */
    private void getNewsCount() {
        NotificationDao cusDao = AccessDbManager.create(NotificationDao.class);
        newsCount = cusDao.getDataCount(null);
        getMenuPointCount();

        //消息中心：
        if (tvNews != null) {
            if (newsCount == 0) {
                tvNews.setVisibility(View.GONE);
            } else {
                tvNews.setVisibility(View.VISIBLE);
                if (newsCount < 100) {
                    tvNews.setTextSize(12);
                    tvNews.setText(String.valueOf(newsCount));
                } else {
                    tvNews.setTextSize(8);
                    tvNews.setText("99+");
                }
            }
        }
    }

    /**
     * Network-state changes only affect the bad-network label.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateNetworkStateUI(EventBusUtil.NetworkMonitorEvent event) {
        setbadNetShow();    //弱网
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventNotificationBean(NotificationBean mNotificationBean) {
        getNewsCount();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventOnMainThread2(EventBusUtil.TradeQuitLogin tierInfos) {
        getConditionCount();
        getZhiYingSunCount();
        getNewsCount();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventOnMainThread(CheckTradeLoginEvent checkTradeLoginEvent) {
        // Recounts only when at least one of the futures, unified or stock logins is reported.
        if (checkTradeLoginEvent.isFuturesLogin() || checkTradeLoginEvent.isUnifiedLogin() || checkTradeLoginEvent.isStockLogin()) {
            getConditionCount();
            getZhiYingSunCount();
            getNewsCount();
        }
    }

    /**
     * Moves recounts from the feed's notifying thread onto the handler's thread. What 0 recounts
     * condition orders, what 1 recounts stop-profit/stop-loss orders, and any other value is
     * ignored.
     */
    private class MyHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0: //条件单：
                    getConditionCount();
                    break;
                case 1: //止损止盈单：
                    getZhiYingSunCount();
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * The label shows when any one of the listed flags reports a bad or disconnected network or a
     * dropped market, chart or trade data link. It hides only when all of them are healthy.
     */
    private void setbadNetShow() {
        if (tvBadNet == null) {
            return;
        }
        if (!(Global.gIsNetBad || Global.gIsNetDisconnect || !Global.isMarketDataConnect || !Global.isChartsDataConnect || !Global.isStockMarketDataConnect || !Global.isStockChartsDataConnect || !Global.isChinaFuturesTradeDataConnect || !Global.isTradeDataConnect || !Global.isStockTradeDataConnect)) {
            tvBadNet.setVisibility(View.GONE);
        } else {
            tvBadNet.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Arguments that are not a TraderTag are ignored. Condition-order tags (list loaded, set,
     * deleted) post what 0; stop-profit/stop-loss tags (load, set, delete, status change) post
     * what 1. The null check covers updates that arrive while myHandler has not yet been created.
     */
    @Override
    public void update(Observable o, Object arg) {

        if (!(arg instanceof TraderTag)) {
            return;
        }
        int tag = ((TraderTag) arg).mType;

        switch (tag) {
            case TraderTag.CONDITION_ORDER_GET_LIST_SUCCESS: {
                if (myHandler != null) {
                    myHandler.sendEmptyMessage(0);
                }
                break;
            }
            case TraderTag.CONDITION_ORDER_SET: {
                if (myHandler != null) {
                    myHandler.sendEmptyMessage(0);
                }
                break;
            }
            case TraderTag.TRADER_TYPE_YINGSUN_LOAD: {
                if (myHandler != null) {
                    myHandler.sendEmptyMessage(1);
                }
                break;
            }
            case TraderTag.TRADER_TYPE_YINGSUN_SET: {
                if (myHandler != null) {
                    myHandler.sendEmptyMessage(1);
                }
                break;
            }
            case TraderTag.TRADER_TYPE_YINGSUN_DEL: {
                if (myHandler != null) {
                    myHandler.sendEmptyMessage(1);
                }
                break;
            }
            case TraderTag.TRADER_TYPE_YINGSUN_STATUS_CHANGE: {
                if (myHandler != null) {
                    myHandler.sendEmptyMessage(1);
                }
                break;
            }
            case TraderTag.CONDITION_ORDER_DEL: {
                if (myHandler != null) {
                    myHandler.sendEmptyMessage(0);
                }
                break;
            }
        }
    }

}
