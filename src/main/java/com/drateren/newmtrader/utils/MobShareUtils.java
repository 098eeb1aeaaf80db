/*
 * Shows a full-screen share dialog whose radio options route a link or an image to a social
 * platform through MobConfig, WhatsApp or a caller-supplied poster handler. The link variants
 * register one checked-change listener. It closes the dialog first, dispatches on the checked id,
 * and then reads courseId, sectionId and userId from the shared URL to report a share count to the
 * server, logging the result. The image-file variant offers the same platforms except WhatsApp and
 * reports nothing. The poster option is shown only when isShowPicShare is true.
 */
package com.drateren.newmtrader.utils;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.appcompat.widget.AppCompatTextView;

import com.dalverix.android.common.businessmodel.http.jsonbean.BaseBean;
import com.dalverix.android.common.http.BaseCallback;
import com.dalverix.android.common.http.BaseUrl;
import com.dalverix.android.common.http.HttpAPI;
import com.dalverix.android.common.http.RetrofitGenerator;
import com.dalverix.android.common.utils.CommonUtils;
import com.dalverix.android.common.utils.LogUtils;
import com.dalverix.android.common.utils.WhatsAppShareUtils;
import com.dalverix.android.common.view.dialog.BaseDialog;
import com.drateren.newmtrader.R;
import com.drateren.newmtrader.appbase.MobConfig;

public class MobShareUtils {

    //mob分享方法
    public static void showPic(Context context,
                               String title,
                               String content,
                               String imageUrl,
                               String url) {
        // Link share without the poster option: the option is hidden and no listener is attached.
        showPic(context, title, content, imageUrl, url, false, null);
    }

    public static void showPic(Context context,
                               String title,
                               String content,
                               String imageUrl,
                               String url,
                               boolean isShowPicShare,
                               View.OnClickListener listener) {
        // Each call builds a new dialog from the dialog_show_pic layout, so its listeners and
        // captured arguments belong to that one dialog.
        BaseDialog baseDialog = new BaseDialog(context);
        View view = baseDialog.setView(R.layout.dialog_show_pic);
        RadioGroup radioGroup = (RadioGroup) view.findViewById(R.id.rg_group);
        RadioButton rb_share_poster = (RadioButton) view.findViewById(R.id.iv_pic);
        // GONE hides the option and also removes its space when poster sharing is off, so the
        // poster branch below cannot be reached through it.
        rb_share_poster.setVisibility(isShowPicShare ? View.VISIBLE : View.GONE);
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Every choice cancels the dialog first, whichever option was picked.
                baseDialog.cancel();

                if (checkedId == R.id.iv_wechat) {
                    //微信
                    MobConfig.show(title, content, imageUrl, url, MobConfig.WECHAT);

                } else if (checkedId == R.id.iv_wechatmonents) {
                    //微信朋友圈
                    MobConfig.show(title, content, imageUrl, url, MobConfig.WECHAT_MOMENTS);

                } else if (checkedId == R.id.iv_qq) {
                    //qq
                    MobConfig.show(title, content, imageUrl, url, MobConfig.Q);

                } else if (checkedId == R.id.iv_sinaweibo) {

                    //微博
                    MobConfig.show(title, content, imageUrl, url, MobConfig.SINA_WEIBO);

                } else if (checkedId == R.id.iv_whatsapp) {

                    //whatsapp
                    WhatsAppShareUtils.getInstance(context).shareWhatsApp(title, content, url);

                } else if (checkedId == R.id.iv_pic) {
                    // The poster option only hands the dialog's view to the caller, and a null
                    // listener makes it do nothing.
                    if (listener != null) {
                        listener.onClick(view);
                    }

                }

                // This runs after every option, including the poster one, so the count is reported
                // whichever target was picked.
                Uri uri = Uri.parse(url);
                String courseId = uri.getQueryParameter("courseId");
                String sectionId = uri.getQueryParameter("sectionId");

                String userId = uri.getQueryParameter("userId");
                // A missing userId, or the literal text "null", becomes 0. Any other value must be
                // a decimal integer, because parseInt throws on anything else.
                int id = CommonUtils.isEmpty(userId) || "null".equals(userId) ? 0 : Integer.parseInt(userId);

                // The section takes priority. ?courseId=5&sectionId=12&userId=7 reports section 12
                // for user 7, while ?courseId=5 alone reports course 5 for user 0. With no
                // courseId nothing is sent, even if sectionId is present.
                if (!CommonUtils.isEmpty(courseId) && !CommonUtils.isEmpty(sectionId)) {
                    //课程和章节的时候
                    int sectionid = Integer.parseInt(sectionId);
                    // The call is enqueued and its outcome is only logged, so a failure never
                    // reaches the user or the dialog.
                    RetrofitGenerator.generator(HttpAPI.class)
                            .sectionShareTimes(BaseUrl.HTTP_HOST_LIVE + BaseUrl.SECTION_SHARE_TIMES, sectionid, id)
                            .enqueue(new BaseCallback<BaseBean>() {
                                @Override
                                public void onSuccess(BaseBean baseBean) {
                                    LogUtils.e("sharetimes" + "----------sectionShareTimes success");
                                }

                                @Override
                                public void onFail(String errMessage) {
                                    LogUtils.e("sharetimes" + "----------sectionShareTimes fail message = " + errMessage);
                                }
                            });
                } else if (!CommonUtils.isEmpty(courseId)) {
                    int cid = Integer.parseInt(courseId);

                    RetrofitGenerator.generator(HttpAPI.class)
                            .courseShareTimes(BaseUrl.HTTP_HOST_LIVE + BaseUrl.COURSE_SHARE_TIMES, cid, id)
                            .enqueue(new BaseCallback<BaseBean>() {
                                @Override
                                public void onSuccess(BaseBean baseBean) {
                                    LogUtils.e("sharetimes" + "----------courseShareTimes success");
                                }

                                @Override
                                public void onFail(String errMessage) {
                                    LogUtils.e("sharetimes" + "----------courseShareTimes fail message = " + errMessage);
                                }
                            });
                }
            }
        });

        // The close icon cancels the dialog without sharing or reporting anything.
        ImageView dialog_show_pic_close = (ImageView) view.findViewById(R.id.dialog_show_pic_close);
        dialog_show_pic_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                baseDialog.cancel();
            }
        });
        // The dialog is shown first and then sized to MATCH_PARENT in both directions.
        baseDialog.setCancelable(true).show();
        baseDialog.setWidthHeight(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
    }

    //纯图片分享
    public static void showPic(Context context, String filePath, boolean isShowPicShare, View.OnClickListener listener) {
        // Image-only share of a local file path. Unlike the link variants, it has no WhatsApp
        // branch and sends no share count.
        BaseDialog baseDialog = new BaseDialog(context);
        View view = baseDialog.setView(R.layout.dialog_show_pic);
        RadioGroup radioGroup = (RadioGroup) view.findViewById(R.id.rg_group);
        RadioButton rb_share_poster = (RadioButton) view.findViewById(R.id.iv_pic);
        rb_share_poster.setVisibility(isShowPicShare ? View.VISIBLE : View.GONE);
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                baseDialog.cancel();

                // Each platform receives only the file path and its MobConfig constant.
                if (checkedId == R.id.iv_wechat) {
                    //微信
                    MobConfig.showBitmap(filePath, MobConfig.WECHAT);

                } else if (checkedId == R.id.iv_wechatmonents) {
                    //微信朋友圈
                    MobConfig.showBitmap(filePath, MobConfig.WECHAT_MOMENTS);

                } else if (checkedId == R.id.iv_qq) {
                    //qq
                    MobConfig.showBitmap(filePath, MobConfig.Q);

                } else if (checkedId == R.id.iv_sinaweibo) {

                    //微博
                    MobConfig.showBitmap(filePath, MobConfig.SINA_WEIBO);

                } else if (checkedId == R.id.iv_pic) {
                    if (listener != null) {
                        listener.onClick(view);
                    }

                }
            }
        });

        // Here a cancel text closes the dialog, instead of the close icon used by the link
        // variant.
        AppCompatTextView tv_cancel = (AppCompatTextView) view.findViewById(R.id.tv_cancel);
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                baseDialog.cancel();
            }
        });
        baseDialog.setCancelable(true).show();
        baseDialog.setWidthHeight(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
    }

}
