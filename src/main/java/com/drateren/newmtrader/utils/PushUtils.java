/*
 * Wraps the Huawei HMS push SDK: fetching the push token, turning push on, subscribing to a topic
 * and deleting the token. Token fetch and delete block, so each runs on its own new thread, while
 * turning push on and subscribing report back through Task completion listeners. A fetched token
 * is stored in Global.gHWPushToken, and an AfterGetToken event is posted on EventBus only when it
 * differs from the stored one. Every failure is only logged; nothing is thrown to the caller.
 */
package com.drateren.newmtrader.utils;

import android.content.Context;

import com.dalverix.android.common.base.Global;
import com.dalverix.android.common.event.EventBusUtil;
import com.dalverix.android.common.utils.LogUtils;
import com.dalverix.android.common.utils.StringUtils;
import com.huawei.agconnect.config.AGConnectServicesConfig;
import com.huawei.hmf.tasks.OnCompleteListener;
import com.huawei.hmf.tasks.Task;
import com.huawei.hms.aaid.HmsInstanceId;
import com.huawei.hms.common.ApiException;
import com.huawei.hms.push.HmsMessaging;

import org.greenrobot.eventbus.EventBus;

public class PushUtils {
    private static final String HWPushAppid = "YOUR_HW_PUSH_APP_ID";

    /**
     * 获取华为推送的token
     */
    public static void HWPushGetToken(Context context) {
        LogUtils.e("HWPushGetToken get token: begin");
        new Thread() {
            @Override
            public void run() {
                try {
                    // Blocking call, which is why it runs on a background thread; the second
                    // argument is the HCM scope.
                    String token = HmsInstanceId.getInstance(context).getToken(HWPushAppid, "HCM");
                    LogUtils.e("HWPushGetToken token received");
                    if (StringUtils.isNotEmpty(token)) {
                        // Guards against duplicate events: calling again and getting the same
                        // token updates nothing and posts nothing.
                        if (!token.equals(Global.gHWPushToken)) {
                            // 进这个判断，表示token有变
                            Global.gHWPushToken = token;
                            // token有变，发送事件通知
                            EventBus.getDefault().post(new EventBusUtil.AfterGetToken("huawei"));
                        }
                    }
                } catch (Exception e) {
                    // Any exception ends the attempt silently apart from this log; the stored
                    // token is left unchanged.
                    LogUtils.e("HWPushGetToken getToken failed\n" + e);
                }
            }
        }.start();
    }

    // 允许推送
    public void allowPush(Context context) {
        // The call returns at once; success or failure is only known inside the listener.
        HmsMessaging.getInstance(context).turnOnPush().addOnCompleteListener(new OnCompleteListener<Void>() {
            @Override
            public void onComplete(Task<Void> task) {
                if (task.isSuccessful()) {
                    LogUtils.i("PushUtils...", "turnOnPush Complete");
                } else {
                    LogUtils.e("PushUtils...", "turnOnPush failed: cause=" + task.getException().getMessage());
                }
            }
        });
    }

    /**
     * 华为推送，订阅主题
     */
    public static void HWPushSubscribe(String topic, Context context) {
        // The try covers only exceptions thrown while starting the subscription; failures of the
        // subscription itself are reported through the listener.
        try {
            //订阅
            HmsMessaging.getInstance(context).subscribe(topic).addOnCompleteListener(new OnCompleteListener<Void>() {
                @Override
                public void onComplete(Task<Void> task) {
                    if (task.isSuccessful()) {
                        //订阅成功。你可以从log中查看。
                        LogUtils.e("HWPushGetToken subscribe Complete");
                    } else {
                        LogUtils.e("subscribe failed: ret=" + task.getException().getMessage());
                    }
                }
            });
        } catch (Exception e) {
            LogUtils.e("subscribe failed: exception=" + e.getMessage());
        }
    }

    /**
     * 删除Token, 这个接口需要单独线程来做，不能放到主线程
     */
    private void deleteToken(Context context) {
        new Thread() {
            @Override
            public void run() {
                try {
                    //读取client/app_id
                    String appId = AGConnectServicesConfig.fromContext(context).getString("client/app_id");
                    HmsInstanceId.getInstance(context).deleteToken(appId, "HCM");
                    LogUtils.i("deleteToken success.");
                } catch (ApiException e) {
                    LogUtils.e("deleteToken failed." + e);
                }
            }
        }.start();
    }
}
