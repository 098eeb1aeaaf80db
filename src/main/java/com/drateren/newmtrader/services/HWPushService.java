/*
 * Receives HMS push callbacks: it keeps the newest push token in Global.gHWPushToken and turns
 * each data message into a local notification. A non-empty payload is URL-decoded as UTF-8 and
 * parsed from JSON into an HwPushNotificationBean. For type "2", the message is stored as a
 * notification record when the "newstock_show_news" preference allows it, which it does when the
 * preference is unset. Its body also goes to dealNewStock when the message's date equals today's.
 * Every parsed message then goes to NotificationUtil.hwPushNotification.
 */
package com.drateren.newmtrader.services;

import com.dalverix.android.common.base.Global;
import com.dalverix.android.common.businessmodel.db.NotificationBean;
import com.dalverix.android.common.businessmodel.http.jsonbean.HwPushNotificationBean;
import com.dalverix.android.common.db.beandao.NotificationDao;
import com.dalverix.android.common.db.manager.AccessDbManager;
import com.dalverix.android.common.utils.CommonUtils;
import com.dalverix.android.common.utils.DateUtils;
import com.dalverix.android.common.utils.LogUtils;
import com.dalverix.android.common.utils.SharePrefUtil;
import com.dalverix.android.common.utils.StringUtils;
import com.google.gson.Gson;
import com.huawei.hms.push.HmsMessageService;
import com.huawei.hms.push.RemoteMessage;
import com.drateren.newmtrader.fragment.news.NewsFragment;
import com.drateren.newmtrader.utils.NotificationUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

public class HWPushService extends HmsMessageService {

    /**
     * Created on the first message and reused for later ones.
     */
    private Gson gson;

    @Override
    public void onNewToken(String token) {
        LogUtils.e("HWPushGetToken...HWPushService onNewToken token = " + token);
        // Empty tokens are ignored, and the global is written only when the token differs from the
        // stored one.
        if (StringUtils.isNotEmpty(token)) {
            if (!token.equals(Global.gHWPushToken)) {
                Global.gHWPushToken = token;
            }
        }
    }

    @Override
    public void onMessageReceived(RemoteMessage message) {
        String decode = message.getData();
        if (decode != null && decode.length() > 0) {
            try {
                // If decoding throws, the payload continues as the raw, undecoded string.
                decode = URLDecoder.decode(decode, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            LogUtils.i("onMessageReceived...222...", decode);

            if (gson == null) {
                gson = new Gson();
            }
            HwPushNotificationBean messageBean = gson.fromJson(decode, HwPushNotificationBean.class);
            if (messageBean.getType().equals("2")) {
                // The record is written only while this preference is true.
                boolean isShowNoticeOfNewStock = SharePrefUtil.getBoolean(null,"newstock_show_news",true);
                if (isShowNoticeOfNewStock) {
                    NotificationBean bean = new NotificationBean();
                    bean.setMsgType(NewsFragment.STOCK_SUBSCRIBE);
                    bean.setMsgTitle(messageBean.getTitle());
                    bean.setMsgDetail(messageBean.getBody());
                    bean.setInsertTime(messageBean.getTime());
                    AccessDbManager.create(NotificationDao.class).add(bean);
                }

                // Time is expected as "date time"; as in MIMessageReceiver, a time without a space
                // is used as it is, and no time gives no date.
                String newsTime = messageBean.getTime();
                // A null time gives -1, so newsDate stays null and does not equal today's date
                // string.
                int spaceIndex = newsTime == null ? -1 : newsTime.indexOf(" ");
                String newsDate = spaceIndex < 0 ? newsTime : newsTime.substring(0,spaceIndex);
                if (DateUtils.getCurrentDate1().equals(newsDate)) {
                    CommonUtils.dealNewStock(messageBean.getBody());
                }
            }
            // Runs for any message type, after the type "2" handling.
            NotificationUtil.hwPushNotification(this, messageBean);
        }
    }
}
