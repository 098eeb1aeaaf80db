/*
 * Bridges the app's share-service interface to MobShareUtils and MobConfig. Short type strings
 * such as "wechat" or "qq" are translated to and from MobConfig platform names. Third-party login
 * results are relayed to the caller's callback, and picture, screenshot and logout requests are
 * passed straight through. No state is read or written between calls.
 */
package com.drateren.newmtrader.impl;

import android.content.Context;
import android.text.TextUtils;

import com.dalverix.android.common.base.GlobalBaseApp;
import com.dalverix.android.common.businessmodel.beans.ThirdUserBean;
import com.dalverix.android.common.businessmodel.http.jsonbean.NewsBean;
import com.dalverix.android.common.jumper.provider.IShareService;
import com.dalverix.android.common.jumper.provider.callback.IThirdCallback;
import com.drateren.newmtrader.appbase.MobConfig;
import com.drateren.newmtrader.utils.MobShareUtils;

public class ShareImplService implements IShareService {
    ThirdUserBean userBean = null;
    @Override
    public void init(Context context) {
    }

    @Override
    public void showPic(Context context, NewsBean info, String title) {
        // Takes the title, content and cover image URL from the news bean, so info must be
        // non-null.
        MobShareUtils.showPic(context,info.getTitle(),info.getContent(),info.getCoverImgUrl(),title);
    }

    @Override
    public void showPic(Context context, String title, String content, String imgUrl, String shareText) {
        MobShareUtils.showPic(context,title,content,imgUrl,shareText);
    }

    /**
     * Reverse of the mapping in bindAccount: gives the short type for the four known platform
     * names and null for any other name.
     */
    @Override
    public String getShareType(String name) {
        if (TextUtils.equals(name, MobConfig.WECHAT)){
            return "wechat";
        }else if (TextUtils.equals(name, MobConfig.Q)) {
            return "qq";
        }else if (TextUtils.equals(name, "SinaWeibo")){
            return "weibo";
        }else if (TextUtils.equals(name,MobConfig.GOOGLEPLUS)){
            return "google";
        }
        return null;
    }

    @Override
    public void bindAccount(String shareType, final IThirdCallback callback) {
        // Any type other than "wechat", "qq" or "google" falls through to "SinaWeibo", so an
        // unknown or null type still starts a Weibo login.
        String plat = TextUtils.equals("wechat", shareType) ? MobConfig.WECHAT : TextUtils.equals("qq", shareType) ? MobConfig.Q
                : TextUtils.equals("google", shareType) ? MobConfig.GOOGLEPLUS : "SinaWeibo";
        // Login runs against the application instance, and the result is passed on only when a
        // callback was given.
        MobConfig.platLogin(GlobalBaseApp.getInstance(),plat, new MobConfig.PlatformListener() {
            @Override
            public void onComplete(ThirdUserBean bean) {
                if (callback != null){
                    callback.onGetThirdUserBean(bean);
                }
            }
        });
    }

    @Override
    public void logout() {
        MobConfig.platOutLogin();
    }

    @Override
    public void logoutFacebook() {
        // 退出facebook
        MobConfig.loginOutFacebook();
    }

    @Override
    public void shareScreenShot(String shareText, String type) {
        // Same fallback as bindAccount, but "moments" selects the moments platform and "google" is
        // not mapped, so "google" ends at "SinaWeibo".
        MobConfig.showBitmap(shareText, TextUtils.equals("wechat", type) ? MobConfig.WECHAT : TextUtils.equals("moments", type) ? MobConfig.WECHAT_MOMENTS
                : TextUtils.equals("qq", type) ?  MobConfig.Q : "SinaWeibo" );

    }
}
