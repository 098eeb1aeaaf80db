/*
 * Turns a push payload into a system notification whose tap opens a screen chosen by the payload's
 * type. The first call caches the NotificationManager in a static field and, on Android O and
 * above, registers the channel that every later notification is posted to. Each call increments a
 * shared counter and uses the new value as both the PendingIntent request code and the
 * notification id, so successive pushes show as separate notifications rather than replacing one
 * another.
 */
package com.drateren.newmtrader.utils;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.dalverix.android.common.businessmodel.http.jsonbean.HwPushNotificationBean;
import com.dalverix.android.common.utils.LogUtils;
import com.drateren.newmtrader.R;
import com.drateren.newmtrader.activity.IPOActivity;
import com.drateren.newmtrader.activity.ManagementActivity;

/**
 * 消息通知栏推送处理
 */
public class NotificationUtil {
    private static String channleId = "my_channel_01";
    private static String channleName = "HWPush";
    private static int NOTIFY_ID_HWPUSH = 0;

    private static NotificationManager manager;

    /**
     * 华为透传推送，自定义通知栏.
     */
    public static void hwPushNotification(Context context, HwPushNotificationBean data){
        LogUtils.e("hwPushNotification........");

        // Manager and channel are set up once per process; later calls reuse the cached manager
        // and skip channel creation.
        if (manager == null) {
            manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationChannel channel = new NotificationChannel(channleId, channleName, NotificationManager.IMPORTANCE_DEFAULT);
                manager.createNotificationChannel(channel);
            }
        }

        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, channleId);
        builder.setContentTitle(data.getTitle())//设置标题
                .setContentText(data.getBody())//内容
                .setSmallIcon(R.mipmap.ic_launcher_dingying)//设置小图标
                .setAutoCancel(true);
        Intent jumpIntent = null;
        // Type "1" opens ManagementActivity with the showYuJin extra; any other type opens
        // IPOActivity.
        if (data.getType().equals("1")) {
            jumpIntent = new Intent(context, ManagementActivity.class);
            jumpIntent.putExtra("showYuJin", true);
        } else {
            //新股
            jumpIntent = new Intent(context, IPOActivity.class);
        }
        // Pre-increment means the first push uses id 1 and the next uses 2; distinct request codes
        // keep FLAG_UPDATE_CURRENT from overwriting the extras of an earlier pending intent.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, ++NOTIFY_ID_HWPUSH, jumpIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        builder.setContentIntent(pendingIntent);

        manager.notify(NOTIFY_ID_HWPUSH, builder.build());
    }
}
