/*
 * Every public call first runs noHost, then gets an HttpAPI from RetrofitGenerator, builds the
 * full URL as BaseUrl.httpHost_TuiSong plus an endpoint constant, and enqueues the request.
 * Replies come back through a BaseCallback and reach the caller's AfterTuiSongLogin. Some go
 * straight through. Others pass the shared warnListCallback or resultCallback, which turn a null
 * bean or a non-zero code into tuisongOnFail. tuiSongSendToken also writes Global.gJPushToken and
 * Global.tuiSongUserId as a side effect. Apart from all needing the host, the calls do not depend
 * on each other's order.
 */
package com.dalverix.android.common.utils.tuisong;

import android.content.Context;
import android.text.TextUtils;

import com.dalverix.android.common.R;
import com.dalverix.android.common.base.Constant;
import com.dalverix.android.common.base.Global;
import com.dalverix.android.common.base.GlobalBaseApp;
import com.dalverix.android.common.businessmodel.db.RemindContractBean;
import com.dalverix.android.common.businessmodel.http.entity.TuiSongModifySwitchStateEntity;
import com.dalverix.android.common.businessmodel.http.entity.TuiSongSendTokenEntity;
import com.dalverix.android.common.businessmodel.http.jsonbean.BaseBean;
import com.dalverix.android.common.businessmodel.http.jsonbean.TuiSongGetSwitchStateBean;
import com.dalverix.android.common.businessmodel.http.jsonbean.TuiSongGetWarnList;
import com.dalverix.android.common.businessmodel.http.jsonbean.TuiSongModifySwitchStateBean;
import com.dalverix.android.common.http.BaseCallback;
import com.dalverix.android.common.http.BaseUrl;
import com.dalverix.android.common.http.HttpAPI;
import com.dalverix.android.common.http.RetrofitGenerator;
import com.dalverix.android.common.utils.CommonUtils;
import com.dalverix.android.common.utils.LogUtils;
import com.dalverix.android.common.utils.UUIDUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

import cn.jpush.android.api.JPushInterface;
import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Calls of the push server (BaseUrl.httpHost_TuiSong, from the dictionary): this device's push
 * registration, its price alerts (market-subscribe/*) and its notification switches. The server
 * knows the device by UUIDUtils.getUniqueID().
 *
 * Every call answers through an AfterTuiSongLogin: the reply bean on success, a message on failure.
 * For the alert calls a reply whose code is not 0 counts as a failure; the switch calls hand their
 * reply on as it is, and the screens check its code.
 */
public class TuiSongHttpUtil {

    /**
     * Log tag for LogUtils; in this class only the token registration logs.
     */
    private static final String TAG = "TuiSongHttpUtil";

    /**
     * Content type for the raw JSON text that putWarnListFromLocal builds by hand. The other calls
     * pass an entity object or a RequestBody made by the caller.
     */
    private static final MediaType MEDIA_TYPE_JSON = MediaType.parse("application/json; charset=utf-8");

    /**
     * Registers this device's push token (the JPush registration id for phoneType "jiguang") with the
     * push server. The reply's data is the push user id, kept in Global.tuiSongUserId.
     */
    public static void tuiSongSendToken(Context context, String phoneType, final AfterTuiSongLogin afterTuiSongLogin) {
        // With no host the callback gets failMessage() synchronously and nothing is sent. Callers
        // must therefore cope with tuisongOnFail arriving before this method returns.
        if (noHost(afterTuiSongLogin)) {
            return;
        }
        // The registration id is read anew on every call and is not cached here, so an id that
        // JPush has assigned since the last call is sent next time.
        String token = JPushInterface.getRegistrationID(context.getApplicationContext());
        // A null id is stored and sent as an empty string, never as null.
        Global.gJPushToken = token == null ? "" : token;
        TuiSongSendTokenEntity entity = new TuiSongSendTokenEntity(UUIDUtils.getUniqueID(), phoneType, Global.gJPushToken);
        api().tuiSongSendToken(BaseUrl.httpHost_TuiSong + BaseUrl.TUISONG_SEND_TOKEN, entity)
                .enqueue(new BaseCallback<BaseBean<Integer>>() {
                    @Override
                    public void onSuccess(BaseBean<Integer> bean) {
                        // A missing body or a non-zero code fails the call. The server's msg is
                        // passed on when there is a body; otherwise the generic network-error
                        // string is used.
                        if (bean == null || bean.getCode() != 0) {
                            afterTuiSongLogin.tuisongOnFail(bean == null ? failMessage() : bean.getMsg());
                            return;
                        }
                        // A success without data leaves any earlier tuiSongUserId in place.
                        if (bean.getData() != null) {
                            Global.tuiSongUserId = bean.getData();
                        }
                        LogUtils.i(TAG, "push token sent, userId " + Global.tuiSongUserId);
                        // The caller gets the whole BaseBean, not only the id.
                        afterTuiSongLogin.tuisongOnSuccess(bean);
                    }

                    @Override
                    public void onFail(String message) {
                        // Transport failures pass their message on unchanged.
                        afterTuiSongLogin.tuisongOnFail(message);
                    }
                });
    }

    /**
     * Sends the alerts kept on this device to the server in one go (the first time the device meets
     * the push server). Each threshold that is set becomes one alert: high price ("price-hight"),
     * low price ("price-low") and pending-order count ("ordernum"). The reply, a TuiSongGetWarnList,
     * holds them with their subscribeIds.
     */
    public static void putWarnListFromLocal(List<RemindContractBean> remindContractBeans, final AfterTuiSongLogin afterTuiSongLogin) {
        if (noHost(afterTuiSongLogin)) {
            return;
        }
        // Body shape: {"deviceNo": <device id>, "subscribes": [<one object per set threshold>]}.
        // An empty list still sends an empty subscribes array.
        JSONObject body = new JSONObject();
        try {
            JSONArray subscribes = new JSONArray();
            // remindContractBeans must not be null. Each bean adds zero to three entries. For
            // example, a contract with highPrice and guadanNum set but lowPrice empty adds two.
            for (RemindContractBean bean : remindContractBeans) {
                putWarn(subscribes, bean, Constant.TUISONG_PRICE_HIGHT, "highPrice", bean.getHighPrice());
                putWarn(subscribes, bean, Constant.TUISONG_PRICE_LOW, "lowPrice", bean.getLowPrice());
                putWarn(subscribes, bean, Constant.TUISONG_ORDERNUM, "guadanNum", bean.getGuadanNum());
            }
            body.put("deviceNo", UUIDUtils.getUniqueID());
            body.put("subscribes", subscribes);
        } catch (JSONException e) {
            // A JSON error fails the call through the callback, and nothing is sent.
            afterTuiSongLogin.tuisongOnFail(e.getMessage());
            return;
        }
        // The reply goes through warnListCallback, as in getWarnList, so both callers get a
        // TuiSongGetWarnList that has code 0.
        api().tuiSongPutWarnList(BaseUrl.httpHost_TuiSong + BaseUrl.TUISONG_PUT_WARNLIST,
                        RequestBody.create(MEDIA_TYPE_JSON, body.toString()))
                .enqueue(warnListCallback(afterTuiSongLogin));
    }

    /**
     * The alerts of this device: state "0" those still waiting, "1" those that have fired.
     */
    public static void getWarnList(String state, final AfterTuiSongLogin afterTuiSongLogin) {
        if (noHost(afterTuiSongLogin)) {
            return;
        }
        // The server picks the alerts by device id and state. Only a reply with code 0 reaches
        // tuisongOnSuccess.
        api().tuiSongGetWarnList(BaseUrl.httpHost_TuiSong + BaseUrl.TUISONG_GET_WARNLIST, UUIDUtils.getUniqueID(), state)
                .enqueue(warnListCallback(afterTuiSongLogin));
    }

    /**
     * Deletes every alert of this device in the given state ("0" waiting, "1" fired).
     */
    public static void deleteAllWarnList(String state, final AfterTuiSongLogin afterTuiSongLogin) {
        if (noHost(afterTuiSongLogin)) {
            return;
        }
        // Success is any reply with code 0, passed on as a BaseBean.
        api().tuiSongDeleteAllWarnList(BaseUrl.httpHost_TuiSong + BaseUrl.TUISONG_DELETE_ALL, UUIDUtils.getUniqueID(), state)
                .enqueue(resultCallback(afterTuiSongLogin));
    }

    /**
     * Deletes the alerts named in the body, {"subscribeIds":["id", ...]}.
     */
    public static void deleteWarnList(RequestBody requestBody, final AfterTuiSongLogin afterTuiSongLogin) {
        if (noHost(afterTuiSongLogin)) {
            return;
        }
        // The body is sent exactly as the caller built it. Nothing here adds deviceNo, so only the
        // ids in the body name the alerts.
        api().tuiSongDeleteWarnList(BaseUrl.httpHost_TuiSong + BaseUrl.TUISONG_DELETE_WARNLIST, requestBody)
                .enqueue(resultCallback(afterTuiSongLogin));
    }

    /**
     * The notification switches of this device, as a TuiSongGetSwitchStateBean.
     */
    public static void getSwitchState(final AfterTuiSongLogin afterTuiSongLogin) {
        if (noHost(afterTuiSongLogin)) {
            return;
        }
        api().tuiSongGetSwitchState(BaseUrl.httpHost_TuiSong + BaseUrl.TUISONG_GET_SWITCH_STATE, UUIDUtils.getUniqueID())
                .enqueue(new BaseCallback<TuiSongGetSwitchStateBean>() {
                    @Override
                    public void onSuccess(TuiSongGetSwitchStateBean bean) {
                        // There is no code or null check, so a null bean or an error reply still
                        // arrives here as success. The receiver must test both.
                        afterTuiSongLogin.tuisongOnSuccess(bean);
                    }

                    @Override
                    public void onFail(String message) {
                        afterTuiSongLogin.tuisongOnFail(message);
                    }
                });
    }

    /**
     * Sets both notification switches of this device (price alerts and order notices; IPO
     * reminders); the reply is a TuiSongModifySwitchStateBean.
     */
    public static void modifySwitchState(int userId, boolean priceAndOrderNumlFlag, boolean ipoStocksFlag,
                                         final AfterTuiSongLogin afterTuiSongLogin) {
        if (noHost(afterTuiSongLogin)) {
            return;
        }
        // The entity carries the device id and both flags. Both flags are always sent, so a caller
        // changing one switch has to pass the other's current value. userId goes to the API
        // separately from the entity.
        TuiSongModifySwitchStateEntity entity = new TuiSongModifySwitchStateEntity();
        entity.setDeviceNo(UUIDUtils.getUniqueID());
        entity.setPriceAndOrderNumlFlag(priceAndOrderNumlFlag);
        entity.setIpoStocksFlag(ipoStocksFlag);
        api().tuiSongModifySwitchState(BaseUrl.httpHost_TuiSong + BaseUrl.TUISONG_MODIFY_SWITCH_STATE, userId, entity)
                .enqueue(new BaseCallback<TuiSongModifySwitchStateBean>() {
                    @Override
                    public void onSuccess(TuiSongModifySwitchStateBean bean) {
                        // The bean is passed on unchecked, as in getSwitchState.
                        afterTuiSongLogin.tuisongOnSuccess(bean);
                    }

                    @Override
                    public void onFail(String message) {
                        afterTuiSongLogin.tuisongOnFail(message);
                    }
                });
    }

    /**
     * Result of a push-server call.
     */
    public static abstract class AfterTuiSongLogin {
        /**
         * object is the reply bean, and its type depends on the call: BaseBean for the token and
         * delete calls, TuiSongGetWarnList for the alert lists, and the switch beans for the
         * switch calls.
         */
        protected abstract void tuisongOnSuccess(Object object);

        /**
         * err may be the server's msg, a transport message, a JSONException message or the generic
         * network-error string.
         */
        protected abstract void tuisongOnFail(String err);
    }

    /**
     * Requests carry the full URL built by each caller, so the push host comes from
     * BaseUrl.httpHost_TuiSong at call time.
     */
    private static HttpAPI api() {
        return RetrofitGenerator.generator(HttpAPI.class);
    }

    /**
     * The push server's address comes from the dictionary; until it is known no call can be made.
     */
    private static boolean noHost(AfterTuiSongLogin afterTuiSongLogin) {
        // TextUtils.isEmpty treats null and "" alike, so both stop the call.
        if (TextUtils.isEmpty(BaseUrl.httpHost_TuiSong)) {
            afterTuiSongLogin.tuisongOnFail(failMessage());
            return true;
        }
        return false;
    }

    private static String failMessage() {
        // Reads the localized network-error text through the application instance, so no Context
        // has to be passed in.
        return GlobalBaseApp.getInstance().getString(R.string.error_wangluoyichang);
    }

    /**
     * Appends one alert object for a single threshold: key names the threshold field and value
     * holds its text. For example, TUISONG_PRICE_LOW with "lowPrice" and "3500" adds the contract
     * fields, triggerType and "lowPrice":"3500".
     */
    private static void putWarn(JSONArray subscribes, RemindContractBean bean, String triggerType, String key, String value)
            throws JSONException {
        // An unset threshold is skipped, so it never becomes an alert on the server.
        if (CommonUtils.isEmpty(value)) {
            return;
        }
        JSONObject warn = new JSONObject();
        warn.put("exchangeNo", bean.getExchangeNo());
        warn.put("contractNo", bean.getContractNo());
        warn.put("contractName", bean.getContractName());
        warn.put("commodityType", bean.getCommodityType());
        warn.put("triggerType", triggerType);
        warn.put(key, value);
        subscribes.put(warn);
    }

    /**
     * Shared by putWarnListFromLocal and getWarnList, which both receive a TuiSongGetWarnList. A
     * non-zero code goes to tuisongOnFail with the server's msg.
     */
    private static BaseCallback<TuiSongGetWarnList> warnListCallback(final AfterTuiSongLogin afterTuiSongLogin) {
        return new BaseCallback<TuiSongGetWarnList>() {
            @Override
            public void onSuccess(TuiSongGetWarnList bean) {
                if (bean == null || bean.getCode() != 0) {
                    afterTuiSongLogin.tuisongOnFail(bean == null ? failMessage() : bean.getMsg());
                    return;
                }
                afterTuiSongLogin.tuisongOnSuccess(bean);
            }

            @Override
            public void onFail(String message) {
                afterTuiSongLogin.tuisongOnFail(message);
            }
        };
    }

    /**
     * Used by both delete calls. Only the code of the raw BaseBean is checked; its data is not
     * read.
     */
    private static BaseCallback<BaseBean> resultCallback(final AfterTuiSongLogin afterTuiSongLogin) {
        return new BaseCallback<BaseBean>() {
            @Override
            public void onSuccess(BaseBean bean) {
                if (bean == null || bean.getCode() != 0) {
                    afterTuiSongLogin.tuisongOnFail(bean == null ? failMessage() : bean.getMsg());
                    return;
                }
                afterTuiSongLogin.tuisongOnSuccess(bean);
            }

            @Override
            public void onFail(String message) {
                afterTuiSongLogin.tuisongOnFail(message);
            }
        };
    }
}
