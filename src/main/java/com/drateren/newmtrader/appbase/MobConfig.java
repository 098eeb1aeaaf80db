/*
 * Wraps ShareSDK and MobSDK for three jobs: submitting the privacy-policy grant, sharing links or
 * local images, and third-party login. The show overloads fill missing arguments with null and all
 * end in the five-argument version, which builds a OnekeyShare and displays it with
 * MobSDK.getContext(). platLogin clears any existing authorization for the chosen platform, then
 * requests user info and turns it into a ThirdUserBean for the caller's PlatformListener.
 * platOutLogin removes only the WeChat authorization.
 */
package com.drateren.newmtrader.appbase;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.PlatformDb;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.google.GooglePlus;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.dalverix.android.common.businessmodel.beans.ThirdUserBean;
import com.dalverix.android.common.utils.LogUtils;
import com.mob.MobSDK;
import com.mob.OperationCallback;

import java.util.HashMap;

import me.pqpo.librarylog4a.Log4a;

public class MobConfig {

    /**
     * WEIBO is a literal string, while the other constants take the NAME field of the ShareSDK
     * platform classes; show compares the platform against SINA_WEIBO.
     */
    public static final String WEIBO = "SinaWeibo";
    public static final String WECHAT = Wechat.NAME;
    public static final String Q = QQ.NAME;
    public static final String WECHAT_MOMENTS = WechatMoments.NAME;
    public static final String SINA_WEIBO = SinaWeibo.NAME;
    public static final String GOOGLEPLUS = GooglePlus.NAME;

    /**
     * Reports the policy grant as accepted on every call; success or failure is only logged, and
     * callers get no result.
     */
    public static void init() {
        // 提交已授予隐私协议的结果
        MobSDK.submitPolicyGrantResult(true, new OperationCallback<Void>() {
            @Override
            public void onComplete(Void data) {
                LogUtils.e("隐私协议授权结果提交：成功");
            }
            @Override
            public void onFailure(Throwable throwable) {
                LogUtils.e("隐私协议授权结果提交：失败");
            }
        });
    }

    public static void show(String title, String url) {
        show(title, null, url);
    }

    public static void show(String title, String text, String url) {
        show(title, text, null, url);
    }

    public static void show(String title, String text, String imageUrl, String url) {
        show(title, text, imageUrl, url, null);
    }

    //platform:QQ/WechatMoments
    public static void show(String title, String text, String imageUrl, String url, String platform) {
        // The given url is used both as the title link and as the share link; exceptions while
        // building or showing the share are printed and swallowed.
        try {
            OnekeyShare oks = new OnekeyShare();
            oks.setTitle(title);
            oks.setTitleUrl(url);
            if (text != null) {
                // Text is converted from HTML to plain characters; for Sina Weibo the url is
                // appended right after it, other platforms get the text alone, and null text
                // leaves the text unset.
                if (TextUtils.equals(SINA_WEIBO, platform)) {
                    oks.setText(Html.fromHtml(text) + url);
                } else {
                    oks.setText(Html.fromHtml(text)+"");
                }
            }
            if (imageUrl != null) {
                oks.setImageUrl(imageUrl);
            }
            oks.setUrl(url);
            // With a platform given, sharing goes straight to it with dialog mode off; with null,
            // OnekeyShare presents its own platform choice.
            if (platform != null) {
                oks.setDialogMode(false);
                oks.setPlatform(platform);
            }
            // All three outcomes are only logged under the tag "onComplete"; nothing is reported
            // back to the caller.
            oks.setCallback(new PlatformActionListener() {
                @Override
                public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                    Log.e("onComplete", i + "");
                }

                @Override
                public void onError(Platform platform, int i, Throwable throwable) {
                    Log.e("onComplete", i + throwable.toString());

                }

                @Override
                public void onCancel(Platform platform, int i) {
                    Log.e("onComplete", i + "");
                }
            });
            oks.show(MobSDK.getContext());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Shares a local image file straight to the named platform with dialog mode off; only Sina
     * Weibo gets a fixed caption text.
     */
    public static void showBitmap(String imagePath, String platform) {
        OnekeyShare oks = new OnekeyShare();
        oks.setImagePath(imagePath);
        if(TextUtils.equals(SINA_WEIBO,platform)){
            oks.setText("分享图片");
        }
        oks.setDialogMode(false);
        oks.setPlatform(platform);
        oks.setCallback(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                Log.e("onComplete", i + "");
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                Log.e("onComplete", i + throwable.toString());

            }

            @Override
            public void onCancel(Platform platform, int i) {
                Log.e("onComplete", i + "");
            }
        });
        oks.show(MobSDK.getContext());
    }

    /**
     * 第三方登出
     */
    public static void platOutLogin() {
        // Only the WeChat authorization is removed, and only when it is still valid; other
        // platforms keep theirs.
        Platform platform = ShareSDK.getPlatform(Wechat.NAME);
        if (platform.isAuthValid()) {
            platform.removeAccount(true);
        }
    }

    /**
     * 第三方登录
     *
     * @param type 哪一类登录方式的平台你 如：Wechat.NAME
     */
    public static void platLogin(Context context, String type, final PlatformListener listener) {

        Platform platform = ShareSDK.getPlatform(type);
        // A still-valid authorization is removed first, so each login goes through authorization
        // again.
        if (platform.isAuthValid()) {
            platform.removeAccount(true);
        }
        platform.SSOSetting(false);  //设置false表示使用SSO授权方式

        platform.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int action, HashMap<String, Object> hashMap) {
                Log.e("onComplete", action + "");
                // 8: 获取用户信息
                if (action == 8) {
                    // Only action 8 builds a ThirdUserBean; openid comes from the "openid" DB key
                    // for WeChat and from the user id for QQ, Sina Weibo and Google+, and stays
                    // null for any other platform.
                    PlatformDb platDB = platform.getDb();//获取数平台数据DB
                    String openid = null;
                    ThirdUserBean thirdUserBean = new ThirdUserBean();
                    if (platform.getName().equals(Wechat.NAME)) {

                        openid = platDB.get("openid");

                    } else if (platform.getName().equals(QQ.NAME)) {

                        openid = platDB.getUserId();

                    } else if (platform.getName().equals(SinaWeibo.NAME)) {

                        openid = platDB.getUserId();

                    }else if (platform.getName().equals(GooglePlus.NAME)) {

                        openid = platDB.getUserId();

                    }

                    thirdUserBean.setType(platform.getName());
                    thirdUserBean.setOpenid(openid);
                    thirdUserBean.setIcon(platDB.getUserIcon());
                    thirdUserBean.setNickname(platDB.getUserName());

                    Log4a.e("MobConfig","sharesdklogin----------PlatformActionListener onComplete openid = " + openid+" platDB.getUserIcon() = "+platDB.getUserIcon()+" platDB.getUserName() = "+platDB.getUserName()+" platform.getName() = "+platform.getName());

                    // Called directly on the thread that delivered the ShareSDK callback, without
                    // posting to the main thread.
                    listener.onComplete(thirdUserBean);
                }
            }

            // Errors and cancellations are only logged; the PlatformListener is never called for
            // them, so a caller cannot wait on it to learn of a failure.
            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                // When the WeChat client is not installed, a toast is shown. The callback may come
                // on a thread with no Looper, so the toast is posted to the main thread.
                if(platform.getName().equals(Wechat.NAME)&&throwable.toString().equals("cn.sharesdk.wechat.utils.WechatClientNotExistException")){
                    new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(context, "尚未安装,请安装微信客户端", Toast.LENGTH_LONG).show());

                }



                Log4a.e("MobConfig","sharesdklogin----------PlatformActionListener onError platform.getName() = "+platform.getName()+" throwable.getMessage() = "+throwable.getMessage());
            }

            @Override
            public void onCancel(Platform platform, int i) {

                Log4a.e("MobConfig","sharesdklogin----------PlatformActionListener onCancel platform.getName() = "+platform.getName());
            }
        });
        //authorize 与 showUser 单独调用一个即可
        platform.showUser(null);//授权并获取用户信息

    }

    public static void loginOutFacebook() {

    }

    /**
     * Receives the user's platform name, openid, icon and nickname, and is invoked only after user
     * info has been fetched successfully.
     */
    public interface PlatformListener {
        //  第三方登录成功，返回用户信息
        void onComplete(ThirdUserBean thirdUserBean);
    }
}
