/*
 * Receives Xiaomi push callbacks. Pass-through and notification-bar messages of type "2" are
 * handled as in HWPushService: they are stored as notification records when the
 * "newstock_show_news" preference allows it, and their content goes to dealNewStock when the
 * message's date is today. Only pass-through messages are also wrapped in an
 * HwPushNotificationBean and shown through NotificationUtil. Command results update instance
 * fields for the registration id, alias, account, topic and accepted time window. A successful
 * register with a new, non-empty id is copied into Global.gMIPushToken and announced with an
 * AfterGetToken("xiaomi") event on the default EventBus.
 */
package com.drateren.newmtrader.services;

import android.content.Context;

import com.dalverix.android.common.base.Global;
import com.dalverix.android.common.businessmodel.db.NotificationBean;
import com.dalverix.android.common.businessmodel.http.jsonbean.HwPushNotificationBean;
import com.dalverix.android.common.db.beandao.NotificationDao;
import com.dalverix.android.common.db.manager.AccessDbManager;
import com.dalverix.android.common.event.EventBusUtil;
import com.dalverix.android.common.utils.CommonUtils;
import com.dalverix.android.common.utils.DateUtils;
import com.dalverix.android.common.utils.LogUtils;
import com.dalverix.android.common.utils.SharePrefUtil;
import com.dalverix.android.common.utils.StringUtils;
import com.drateren.newmtrader.fragment.news.NewsFragment;
import com.drateren.newmtrader.utils.NotificationUtil;
import com.xiaomi.mipush.sdk.MiPushCommandMessage;
import com.xiaomi.mipush.sdk.MiPushMessage;
import com.xiaomi.mipush.sdk.PushMessageReceiver;

import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class MIMessageReceiver extends PushMessageReceiver {

    /**
     * Holds the first argument of the last successful register result.
     */
    private String mRegId;
    private String mTopic;
    /**
     * Holds an alias from a click or from a successful set-alias or unset-alias result.
     */
    private String mAlias;
    private String mAccount;
    /**
     * Holds the start and end arguments of a successful accept-time result.
     */
    private String mStartTime;
    private String mEndTime;


    //透传
    @Override
    public void onReceivePassThroughMessage(Context context, MiPushMessage message) {
        // Both default to "" so the equals and indexOf calls below still work when the extras lack
        // these keys.
        String type = "";
        String time = "";
        if (message != null) {
            LogUtils.e("MIMessageReceiver", "onReceivePassThroughMessage is called. " + message.toString());
            Map<String, String> map = message.getExtra();
            if (map.containsKey("type")) {
                type = map.get("type");
            }
            // Only type "2" messages are stored and checked against today's date.
            if (type.equals("2")) {
                boolean isShowNoticeOfNewStock = SharePrefUtil.getBoolean(context,"newstock_show_news",true);
                if (map.containsKey("time")) {
                    time = map.get("time");
                }
                if (isShowNoticeOfNewStock) {
                    NotificationBean bean = new NotificationBean();
                    bean.setMsgType(NewsFragment.STOCK_SUBSCRIBE);
                    bean.setMsgTitle(message.getTitle());
                    bean.setMsgDetail(message.getContent());
                    bean.setInsertTime(time);
                    AccessDbManager.create(NotificationDao.class).add(bean);
                }
                // keep only the date part; it is also what the notification below gets
                if (time.indexOf(" ") >= 0) {
                    time = time.substring(0,time.indexOf(" "));
                }
                // dealNewStock runs only when the date part equals DateUtils.getCurrentDate1().
                if (DateUtils.getCurrentDate1().equals(time)) {
                    CommonUtils.dealNewStock(message.getContent());
                }
            }

            // Built for every non-null pass-through message of any type. For type "2", time holds
            // only the date part; for other types it stays "".
            HwPushNotificationBean messageBean = new HwPushNotificationBean();
            messageBean.setTime(time);
            messageBean.setType(type);
            messageBean.setTitle(message.getTitle());
            messageBean.setBody(message.getContent());
            NotificationUtil.hwPushNotification(context, messageBean);
        }
    }

    //通知栏
    @Override
    public void onNotificationMessageArrived(Context context, MiPushMessage message) {
        // Handles type "2" like the pass-through path but builds no local notification.
        if (message != null) {
            LogUtils.e("MIMessageReceiver", "onNotificationMessageArrived is called. " + message.toString());
            Map<String, String> map = message.getExtra();
            String type = "";
            if (map.containsKey("type")) {
                type = map.get("type");
            }
            if (type.equals("2")) {
                boolean isShowNoticeOfNewStock = SharePrefUtil.getBoolean(context,"newstock_show_news",true);
                String time = "";
                if (map.containsKey("time")) {
                    time = map.get("time");
                }
                if (isShowNoticeOfNewStock) {
                    NotificationBean bean = new NotificationBean();
                    bean.setMsgType(NewsFragment.STOCK_SUBSCRIBE);
                    bean.setMsgTitle(message.getTitle());
                    bean.setMsgDetail(message.getContent());
                    bean.setInsertTime(time);
                    AccessDbManager.create(NotificationDao.class).add(bean);
                }
                // As above, a time without a space is used as it is.
                String newsDate = time.indexOf(" ") >= 0 ? time.substring(0,time.indexOf(" ")) : time;
                // The stored record keeps the full time; only this comparison uses the date part.
                if (DateUtils.getCurrentDate1().equals(newsDate)) {
                    CommonUtils.dealNewStock(message.getContent());
                }
            }
        }
    }


    @Override
    public void onNotificationMessageClicked(Context context, MiPushMessage message) {
        // A topic takes precedence over an alias, so each click records at most one of them.
        LogUtils.i("MIMessageReceiver", "onNotificationMessageClicked is called. " + message.toString());
        if (!CommonUtils.isEmpty(message.getTopic())) {
            mTopic = message.getTopic();
            LogUtils.i("MIMessageReceiver", "getTopic: " + mTopic);
        } else if (!CommonUtils.isEmpty(message.getAlias())) {
            mAlias = message.getAlias();
            LogUtils.i("MIMessageReceiver", "getAlias: " + mAlias);
        }
    }

    @Override
    public void onCommandResult(Context context, MiPushCommandMessage message) {
        LogUtils.e("MIMessageReceiver onCommandResult is called. " + message.toString());
        String command = message.getCommand();
        List<String> arguments = message.getCommandArguments();
        // Missing or short argument lists give null. For example, arguments ["x"] give cmdArg1 "x"
        // and cmdArg2 null.
        String cmdArg1 = ((arguments != null && arguments.size() > 0) ? arguments.get(0) : null);
        String cmdArg2 = ((arguments != null && arguments.size() > 1) ? arguments.get(1) : null);
        if ("register".equals(command)) {
            // Only a result code of 0 updates a field; other codes leave all fields unchanged.
            if (message.getResultCode() == 0L) {
                mRegId = cmdArg1;
                LogUtils.e("MIMessageReceiver onCommandResult mRegId = " + mRegId);
                if (StringUtils.isNotEmpty(mRegId)) {
                    // The equality check makes a repeated id, such as the same id from
                    // onReceiveRegisterResult, post no second event.
                    if (!mRegId.equals(Global.gMIPushToken)) {
                        Global.gMIPushToken = mRegId;
                        EventBus.getDefault().post(new EventBusUtil.AfterGetToken("xiaomi"));
                    }
                }
            }
        } else if ("set-alias".equals(command)) {
            if (message.getResultCode() == 0L) {
                mAlias = cmdArg1;
            }
        } else if ("unset-alias".equals(command)) {
            if (message.getResultCode() == 0L) {
                mAlias = cmdArg1;
            }
        } else if ("set-account".equals(command)) {
            if (message.getResultCode() == 0L) {
                mAccount = cmdArg1;
            }
        } else if ("unset-account".equals(command)) {
            if (message.getResultCode() == 0L) {
                mAccount = cmdArg1;
            }
        } else if ("subscribe-topic".equals(command)) {
            if (message.getResultCode() == 0L) {
                mTopic = cmdArg1;
            }
        } else if ("unsubscibe-topic".equals(command)) {
            if (message.getResultCode() == 0L) {
                mTopic = cmdArg1;
            }
        } else if ("accept-time".equals(command)) {
            // accept-time is the only command here that uses both arguments.
            if (message.getResultCode() == 0L) {
                mStartTime = cmdArg1;
                mEndTime = cmdArg2;
            }
        }
    }

    /**
     * Repeats the register branch of onCommandResult. Whichever callback runs first sets the
     * token; the other finds it equal and posts nothing.
     */
    @Override
    public void onReceiveRegisterResult(Context context, MiPushCommandMessage message) {
        LogUtils.e("MIMessageReceiver onReceiveRegisterResult is called. " + message.toString());
        String command = message.getCommand();
        List<String> arguments = message.getCommandArguments();
        String cmdArg1 = ((arguments != null && arguments.size() > 0) ? arguments.get(0) : null);
        if ("register".equals(command)) {
            if (message.getResultCode() == 0L) {
                mRegId = cmdArg1;
                LogUtils.e("MIMessageReceiver onReceiveRegisterResult mRegId = " + mRegId);
                if (StringUtils.isNotEmpty(mRegId)) {
                    if (!mRegId.equals(Global.gMIPushToken)) {
                        Global.gMIPushToken = mRegId;
                        EventBus.getDefault().post(new EventBusUtil.AfterGetToken("xiaomi"));
                    }
                }
            }
        }
    }
}
