/*
 * ARouter provider interface for third-party sharing and account work. It covers sharing
 * screenshots or pictures, working out a share type from a path, binding an account whose result
 * comes back through an IThirdCallback, and logging out.
 */
package com.dalverix.android.common.jumper.provider;

import android.content.Context;

import com.dalverix.android.common.businessmodel.http.jsonbean.NewsBean;
import com.dalverix.android.common.jumper.provider.callback.IThirdCallback;
import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * class:第三方分享
 */
public interface IShareService extends IProvider {

    void logoutFacebook();

    void shareScreenShot(String path, String options);

    void showPic(Context context, NewsBean newsBean, String urlpath);

    void showPic(Context context, String title, String text, String imagePath, String url);

    String getShareType(String path);

    void bindAccount(String options, IThirdCallback thirdCallback);

    void logout();
}
