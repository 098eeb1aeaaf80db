/*
 * Sends asynchronous Retrofit requests to the voice helper service at
 * `BaseUrl.HTTP_DA_HELPER_VOICE_ADDR` and passes results to small abstract callback classes.
 * `getVoiceToken` stores the token in `Global.gVoiceToken` and in preferences under "VOICE_TOKEN".
 * Every other request reuses that token, first reloading it from preferences if memory is empty.
 * If no token exists anywhere, a request returns silently without any callback, so the token must
 * be fetched first. Tips responses are cached in `Global` and preferences, and history fills
 * `VoiceDataUtil`'s shared chat list; the `VoiceDataUtil` getters read both.
 */
package com.dalverix.android.common.business.voice;

import com.dalverix.android.common.base.Global;
import com.dalverix.android.common.base.GlobalBaseApp;
import com.dalverix.android.common.businessmodel.http.entity.VoiceQuestionEntity;
import com.dalverix.android.common.businessmodel.http.entity.VoiceTokenEntity;
import com.dalverix.android.common.businessmodel.http.jsonbean.BaseBean;
import com.dalverix.android.common.businessmodel.http.jsonbean.VoiceCommInfoBean;
import com.dalverix.android.common.businessmodel.http.jsonbean.VoiceTipsRsp;
import com.dalverix.android.common.http.BaseCallback;
import com.dalverix.android.common.http.BaseUrl;
import com.dalverix.android.common.http.HttpAPI;
import com.dalverix.android.common.http.RetrofitGenerator;
import com.dalverix.android.common.utils.CommonUtils;
import com.dalverix.android.common.utils.LogUtils;
import com.dalverix.android.common.utils.SharePrefUtil;
import com.dalverix.android.common.utils.UUIDUtils;
import com.google.gson.Gson;

import java.util.List;

/**
 * 聊哪个机器人http请求工具
 */
public class VoiceHttpUtil {

    /**
     * Posts the device id from `UUIDUtils` to `auth/token`. On code 200, the response data becomes
     * the token and is saved to memory and preferences before the success callback runs, so that
     * callback can start other requests at once. Any other code reports the server message through
     * the fail callback. A null response produces no callback at all.
     */
    public static void getVoiceToken(GetVoiceTokenResponse getVoiceTokenResponse) {
        String deviceId = UUIDUtils.getUniqueID();
        VoiceTokenEntity entity = new VoiceTokenEntity();
        entity.setDeviceNo(deviceId);
        HttpAPI httpAPI = RetrofitGenerator.generator(HttpAPI.class);
        httpAPI.getVoiceToken(BaseUrl.HTTP_DA_HELPER_VOICE_ADDR + "auth/token", entity).enqueue(new BaseCallback<BaseBean>() {
            @Override
            public void onSuccess(BaseBean rsp) {
                if (rsp != null) {
                    if (rsp.getCode() == 200) {
                        Global.gVoiceToken = (String) rsp.getData();
                        SharePrefUtil.put(GlobalBaseApp.getInstance(), "VOICE_TOKEN",Global.gVoiceToken);
                        if (getVoiceTokenResponse != null) {
                            getVoiceTokenResponse.getVoiceTokenSuccess(rsp);
                        }
                    } else {
                        if (getVoiceTokenResponse != null) {
                            getVoiceTokenResponse.getVoiceTokenFail(rsp.getMsg());
                        }
                    }
                }
            }

            @Override
            public void onFail(String error) {
                if (getVoiceTokenResponse != null) {
                    getVoiceTokenResponse.getVoiceTokenFail(error);
                }
            }
        });
    }

    public static void getVoiceTips(String flag, GetVoiceTipsResponse getVoiceTipsResponse) {
        // A process restart empties `Global.gVoiceToken`, so the token saved by `getVoiceToken` is
        // reloaded here.
        if (CommonUtils.isEmpty(Global.gVoiceToken)) {
            Global.gVoiceToken = (String) SharePrefUtil.get(GlobalBaseApp.getInstance(), "VOICE_TOKEN","");
        }

        // With no token, the method returns before any request and the callback is never called,
        // so callers must not wait on it.
        if (CommonUtils.isEmpty(Global.gVoiceToken)) {
            return;
        }

        HttpAPI httpAPI = RetrofitGenerator.generator(HttpAPI.class);
        // `flag` is appended to the URL without encoding. For example, "1" gives
        // `.../broadcast/getTips?flag=1`.
        httpAPI.getVoiceTips(BaseUrl.HTTP_DA_HELPER_VOICE_ADDR + "broadcast/getTips" + "?" + "flag=" + flag,Global.gVoiceToken).enqueue(new BaseCallback<BaseBean<VoiceTipsRsp>>() {
            @Override
            public void onSuccess(BaseBean<VoiceTipsRsp> rsp) {
                LogUtils.e(rsp);
                if (rsp != null) {
                    if (rsp.getCode() == 200) {
                        Gson gson = new Gson();
                        // `flag` "0" fills the general tips cache and "1" fills the help tips
                        // cache, which `VoiceDataUtil.getVoiceTips` and `getVoiceHelpTips` read.
                        // Any other flag still calls the success callback but caches nothing.
                        if ("0".equals(flag)) {
                            Global.gVoiceTipsRsp = rsp.getData();
                            // The data is stored as Gson JSON so that `VoiceDataUtil` can rebuild
                            // it with a `TypeToken` of `VoiceTipsRsp` after a restart.
                            String voiceTips = gson.toJson(Global.gVoiceTipsRsp);
                            if (!CommonUtils.isEmpty(voiceTips)) {
                                SharePrefUtil.put(GlobalBaseApp.getInstance(), "VOICE_TIPS", voiceTips);
                            }
                        } else if ("1".equals(flag)) {
                            Global.gVoiceHelpTipsRsp = rsp.getData();
                            String helpTips = gson.toJson(Global.gVoiceHelpTipsRsp);
                            if (!CommonUtils.isEmpty(helpTips)) {
                                SharePrefUtil.put(GlobalBaseApp.getInstance(), "VOICE_HELP_TIPS", helpTips);
                            }
                        }

                        if (getVoiceTipsResponse != null) {
                            getVoiceTipsResponse.getVoiceTipsSuccess(rsp);
                        }
                    } else {
                        if (getVoiceTipsResponse != null) {
                            getVoiceTipsResponse.getVoiceTipsFail(rsp.getMsg());
                        }
                    }
                }
            }

            @Override
            public void onFail(String error) {
                if (getVoiceTipsResponse != null) {
                    getVoiceTipsResponse.getVoiceTipsFail(error);
                }
            }
        });
    }

    //发起提问
    public static void sendVoiceQuestion(String question, SendVoiceQuestionResponse sendVoiceQuestionResponse) {
        // Uses the same token reload and silent early return as `getVoiceTips`.
        if (CommonUtils.isEmpty(Global.gVoiceToken)) {
            Global.gVoiceToken = (String) SharePrefUtil.get(GlobalBaseApp.getInstance(), "VOICE_TOKEN","");
        }

        if (CommonUtils.isEmpty(Global.gVoiceToken)) {
            return;
        }

        String deviceId = UUIDUtils.getUniqueID();
        VoiceQuestionEntity entity = new VoiceQuestionEntity();
        entity.setDeviceNo(deviceId);
        entity.setContent(question);
        // The language sent with the question follows the app's language setting: "en" when
        // `appUseUSLanguage` is set, otherwise "cn".
        if (Global.appUseUSLanguage) {
            entity.setLanguage("en");
        } else {
            entity.setLanguage("cn");
        }
        HttpAPI httpAPI = RetrofitGenerator.generator(HttpAPI.class);
        httpAPI.sendVoiceQuestion(BaseUrl.HTTP_DA_HELPER_VOICE_ADDR + "broadcast/questionParsingGpt", entity, Global.gVoiceToken).enqueue(new BaseCallback<BaseBean<VoiceCommInfoBean>>() {
            @Override
            public void onSuccess(BaseBean<VoiceCommInfoBean> rsp) {
                if (rsp != null) {
                    if (rsp.getCode() == 200) {
                        VoiceCommInfoBean bean = rsp.getData();
                        // A 200 response with null data calls neither callback. The answer is not
                        // added to `VoiceDataUtil`'s chat list here.
                        if (sendVoiceQuestionResponse != null && bean != null) {
                            sendVoiceQuestionResponse.sendVoiceQuestionSuccess(bean);
                        }
                    } else {
                        if (sendVoiceQuestionResponse != null) {
                            sendVoiceQuestionResponse.sendVoiceQuestionFail(rsp.getMsg());
                        }
                    }
                }
            }

            @Override
            public void onFail(String error) {
                if (sendVoiceQuestionResponse != null) {
                    sendVoiceQuestionResponse.sendVoiceQuestionFail(error);
                }
            }
        });
    }

    public static void getVoiceHistory(GetVoiceHistoryResponse getVoiceHistoryResponse) {
        // The shared chat list is cleared before the token check, so it stays empty even when the
        // method returns early without a request.
        VoiceDataUtil.getVoiceCommInfoList().clear();
        if (CommonUtils.isEmpty(Global.gVoiceToken)) {
            Global.gVoiceToken = (String) SharePrefUtil.get(GlobalBaseApp.getInstance(), "VOICE_TOKEN","");
        }

        if (CommonUtils.isEmpty(Global.gVoiceToken)) {
            return ;
        }
        String deviceId = UUIDUtils.getUniqueID();
        HttpAPI httpAPI = RetrofitGenerator.generator(HttpAPI.class);
        httpAPI.getVoiceHistory(BaseUrl.HTTP_DA_HELPER_VOICE_ADDR + "broadcast/getChatList", Global.gVoiceToken,deviceId).enqueue(new BaseCallback<BaseBean<List<VoiceCommInfoBean>>>() {
            @Override
            public void onSuccess(BaseBean<List<VoiceCommInfoBean>> rsp) {
                if (rsp != null) {
                    if (rsp.getCode() == 200) {
                        if (rsp.getData() != null) {
                            // Server records are appended to the list just cleared, and this
                            // happens before the callback runs, so the callback sees the filled
                            // list. The success callback receives the raw data, which may be null.
                            VoiceDataUtil.getVoiceCommInfoList().addAll(rsp.getData());
                        }
                        if (getVoiceHistoryResponse != null) {
                            getVoiceHistoryResponse.getVoiceHistorySuccess(rsp.getData());
                        }
                    } else {
                        if (getVoiceHistoryResponse != null) {
                            getVoiceHistoryResponse.getVoiceHistoryFail(rsp.getMsg());
                        }
                    }
                }
            }

            @Override
            public void onFail(String error) {
                if (getVoiceHistoryResponse != null) {
                    getVoiceHistoryResponse.getVoiceHistoryFail(error);
                }
            }
        });
    }

    /**
     * Posts one chat record to `broadcast/saveChat` without reporting back. Both callbacks ignore
     * the outcome, so failures are neither retried nor surfaced.
     */
    public static void uploadVoiceAnswerToServer(VoiceCommInfoBean commInfoBean) {
        if (CommonUtils.isEmpty(Global.gVoiceToken)) {
            Global.gVoiceToken = (String) SharePrefUtil.get(GlobalBaseApp.getInstance(), "VOICE_TOKEN","");
        }

        if (CommonUtils.isEmpty(Global.gVoiceToken)) {
            return ;
        }

        HttpAPI httpAPI = RetrofitGenerator.generator(HttpAPI.class);
        httpAPI.sendVoiceAnswer(BaseUrl.HTTP_DA_HELPER_VOICE_ADDR + "broadcast/saveChat", Global.gVoiceToken, commInfoBean).enqueue(new BaseCallback<BaseBean>() {
            @Override
            public void onSuccess(BaseBean rsp) {
                //do nothing
            }

            @Override
            public void onFail(String error) {
                //do nothing
            }
        });
    }

    /**
     * Callers subclass this to learn the token result. On success they receive the whole response
     * object, not just the token string.
     */
    public static abstract class GetVoiceTokenResponse {
        protected abstract void getVoiceTokenFail(String msg);
        protected abstract void getVoiceTokenSuccess(Object data);
    }

    /**
     * On success this receives the whole response wrapper. The cached data is in `Global` by the
     * time it is called.
     */
    public static abstract class GetVoiceTipsResponse {
        protected abstract void getVoiceTipsFail(String msg);
        protected abstract void getVoiceTipsSuccess(Object data);
    }

    /**
     * Success is delivered only with a non-null answer bean.
     */
    public static abstract class SendVoiceQuestionResponse {
        protected abstract void sendVoiceQuestionFail(String msg);
        protected abstract void sendVoiceQuestionSuccess(VoiceCommInfoBean data);
    }

    /**
     * Success receives only the data list, which may be null, while the shared list in
     * `VoiceDataUtil` already holds the records.
     */
    public static abstract class GetVoiceHistoryResponse {
        protected abstract void getVoiceHistoryFail(String msg);
        protected abstract void getVoiceHistorySuccess(Object data);
    }
}
