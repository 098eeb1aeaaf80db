/*
 * Handles JPush callbacks. Most callbacks only log what arrived, and two do real work.
 * getNotification builds the notification shown for each incoming push, first creating its
 * high-importance channel on Android 8 and later. onNotifyMessageOpened turns a tapped
 * notification's extras into an implicit activity launch and also stores them in shared
 * preferences. The notification-button callback only sorts the action extra it receives into one
 * of three known values or an undefined case.
 */
package com.drateren.newmtrader.services;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import cn.jpush.android.api.CmdMessage;
import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.NotificationMessage;
import cn.jpush.android.service.JPushMessageService;

import com.dalverix.android.common.utils.CommonUtils;
import com.dalverix.android.common.utils.SharePrefUtil;
import com.google.gson.Gson;
import com.drateren.newmtrader.R;

import java.util.Objects;

import me.pqpo.librarylog4a.Log4a;

/**
 * 极光推送消息接收广播
 */
public class MyJPushMessageReceiver extends JPushMessageService {

    private static final String TAG = "MyJPushMessageReceiver";

    private Gson gson;

    /**
     * 自定义消息
     */
    @Override
    public void onMessage(Context context, CustomMessage customMessage) {
        Log.e(TAG, "[onMessage] " + customMessage);
    }

    /**
     * sdk接收通知回调
     */
    @Override
    public void onNotifyMessageArrived(Context context,
                                       NotificationMessage notificationMessage) {
        Log4a.e(TAG, "[onNotifyMessageArrived] " + notificationMessage);
    }

    /**
     * sdk点击通知回调
     */
    @Override
    public void onNotifyMessageOpened(Context context,
                                      NotificationMessage notificationMessage) {
        Log4a.e(TAG, "[onNotifyMessageOpened] " + notificationMessage);
        // The extras are the only payload forwarded; when CommonUtils.isEmpty reports them empty,
        // nothing is stored or launched here.
        String notificationExtras = notificationMessage.notificationExtras;
        if (!CommonUtils.isEmpty(notificationExtras)) {
            Intent openIntent = new Intent();
            openIntent.putExtra("pushmessage", notificationExtras);

            Log4a.e("onNotifyMessageOpened put", notificationExtras);
            // The same extras are also written to preferences under tuisong_jg_turnto, giving a
            // second copy beside the pushmessage intent extra; the next line reads it back only to
            // log it.
            SharePrefUtil.put(context, "tuisong_jg_turnto", notificationExtras);
            Log4a.e("onNotifyMessageOpened get", SharePrefUtil.get(context, "tuisong_jg_turnto"));

            // The launch uses an implicit action, so some activity must declare this action with
            // the DEFAULT category in its intent filter, or startActivity throws
            // ActivityNotFoundException.
            openIntent.setAction("android.intent.action.ZDSGMyJPushReceiver");
            openIntent.addCategory("android.intent.category.DEFAULT");
            // NEW_TASK is required because the context here is not an Activity; CLEAR_TOP brings
            // an existing instance of the target to the front and finishes the activities above it
            // in that task.
            openIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            context.startActivity(openIntent);
        }

    }

    /**
     * richPush 跳转交互处理
     */
    @Override
    public void onMultiActionClicked(Context context, Intent intent) {
        Log.e(TAG, "[onMultiActionClicked] 用户点击了通知栏按钮");
        // requireNonNull throws NullPointerException when the intent carries no extras bundle; a
        // bundle without the action key instead yields null, which takes the early return below.
        String nActionExtra = Objects.requireNonNull(intent.getExtras())
                .getString("cn.jpush.android.NOTIFIACATION_ACTION_EXTRA");

        //这里可以根据不同按钮点击行为自定义自己的逻辑
        if (nActionExtra == null) {
            Log.d(TAG, "ACTION_NOTIFICATION_CLICK_ACTION nActionExtra is null");
            return;
        }
        // Each branch only logs; any value other than my_extra1, my_extra2 or my_extra3 falls to
        // the undefined case.
        if (nActionExtra.equals("my_extra1")) {
            Log.e(TAG, "[onMultiActionClicked] 用户点击通知栏按钮一");
        } else if (nActionExtra.equals("my_extra2")) {
            Log.e(TAG, "[onMultiActionClicked] 用户点击通知栏按钮二");
        } else if (nActionExtra.equals("my_extra3")) {
            Log.e(TAG, "[onMultiActionClicked] 用户点击通知栏按钮三");
        } else {
            Log.e(TAG, "[onMultiActionClicked] 用户点击通知栏按钮未定义");
        }
    }

    /**
     * 构建通知，并在需要时创建通知渠道
     */
    @Override
    public Notification getNotification(Context context, NotificationMessage notificationMessage) {
        Log4a.e(TAG, "[getNotification] " + notificationMessage);
        // The sound and priority set on the builder take effect only below Android 8; from Android
        // 8 on, the channel's importance and its default sound decide how the notification alerts.
        Uri soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context,
                "com.drateren.newmtrader.zdsg_message_channel")
                .setSmallIcon(R.mipmap.ic_launcher_dingying)
                .setContentTitle(notificationMessage.notificationTitle)
                .setContentText(notificationMessage.notificationContent)
                .setAutoCancel(true)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setSound(soundUri);
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // The channel id must match the one given to the builder. Creating a channel that already
        // exists is allowed, but only a few fields such as its name can change afterward, so
        // edited settings here may not reach installs where the channel already exists.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel("com.drateren.newmtrader.zdsg_message_channel",
                    "消息通知", NotificationManager.IMPORTANCE_HIGH);
            channel.enableVibration(true);
            notificationManager.createNotificationChannel(channel);
        }
        return builder.build();
    }

    /**
     * 通知被清除
     */
    @Override
    public void onNotifyMessageDismiss(Context context,
                                       NotificationMessage notificationMessage) {
        Log.e(TAG, "[onNotifyMessageDismiss] " + notificationMessage);
    }


    /**
     * 注册成功的时候返回registerId
     */
    @Override
    public void onRegister(Context context, String s) {
        Log.e(TAG, "[onRegister] " + s);
    }

    /**
     * tcp连接成功后的回调
     */
    @Override
    public void onConnected(Context context, boolean b) {
        Log.e(TAG, "[onConnected] " + b);
    }

    /**
     * 命令操作返回状态
     */
    @Override
    public void onCommandResult(Context context, CmdMessage cmdMessage) {
        Log.e(TAG, "[onCommandResult] " + cmdMessage);
    }

    /**
     * 通知栏设置状态回调
     */
    @Override
    public void onNotificationSettingsCheck(Context context, boolean isOn, int source) {
        // Calls super before logging, unlike the other callbacks, so the base JPushMessageService
        // handling of this check still runs.
        super.onNotificationSettingsCheck(context, isOn, source);
        Log.e(TAG, "[onNotificationSettingsCheck] isOn:" + isOn + ",source:" + source);
    }
}
