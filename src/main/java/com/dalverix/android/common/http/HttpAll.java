/*
 * Runs the app's HTTP calls through a Retrofit-generated HttpAPI and writes the results into
 * preferences and into static fields on Global and BaseUrl. A token refresh saves the new session
 * and then chains into the subscription fetch, which copies VIP flags into preferences and posts
 * EventBus string events. The best-server request compares each returned host with the value held
 * in Global, stores any change, and stops then starts the matching socket feed. The server list is
 * cached as JSON and keyed into Global.serverListMap; initServerListMap rebuilds it from that
 * cache or, when none is saved, from a bundled asset. Every request is enqueued; failures are
 * ignored, or retried after a delay for the two host lookups in release builds.
 */
package com.dalverix.android.common.http;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import com.dalverix.android.common.base.AccessConfig;
import com.dalverix.android.common.base.AccessJobManager;
import com.dalverix.android.common.base.AccessSingleJob;
import com.dalverix.android.common.base.Constant;
import com.dalverix.android.common.base.Global;
import com.dalverix.android.common.base.GlobalBaseApp;
import com.dalverix.android.common.business.market.MarketUtils;
import com.dalverix.android.common.businessmodel.http.entity.BestServerEntity;
import com.dalverix.android.common.businessmodel.http.entity.FinanceCycleEntity;
import com.dalverix.android.common.businessmodel.http.entity.ServerListEntity;
import com.dalverix.android.common.businessmodel.http.jsonbean.BaseBean;
import com.dalverix.android.common.businessmodel.http.jsonbean.UserBean;
import com.dalverix.android.common.businessmodel.http.jsonbean.UserSubscribeBean;
import com.dalverix.android.common.socketserver.chart.future.interfuture.ChartsDataFeedFactory;
import com.dalverix.android.common.socketserver.chart.stock.interstock.StockChartsDataFeedFactory;
import com.dalverix.android.common.socketserver.market.future.interfuture.DelayMarketDataFeedFactory;
import com.dalverix.android.common.socketserver.market.future.interfuture.MarketDataFeedFactory;
import com.dalverix.android.common.socketserver.market.stock.interstock.StockDelayMarketDataFeedFactory;
import com.dalverix.android.common.socketserver.market.stock.interstock.StockMarketDataFeedFactory;
import com.dalverix.android.common.socketserver.news.NewsDataFeedFactory;
import com.dalverix.android.common.utils.CommonUtils;
import com.dalverix.android.common.utils.PreferenceManager;
import com.dalverix.android.common.utils.SharePrefUtil;
import com.dalverix.android.common.utils.StringUtils;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.pqpo.librarylog4a.Log4a;

import org.greenrobot.eventbus.EventBus;

public class HttpAll {

    private static String TAG ="HttpAll-----";

    /**
     * 刷新token
     */
    public static void refreshToken(Context context, onRefreshToken refresh) {
        // No request is sent and refresh is never called when there is no stored refresh token or
        // no live host. The caller gets no signal in either case, nor on failure, so it must not
        // wait on the callback to continue.
        HttpAPI httpAPI = RetrofitGenerator.generator(HttpAPI.class);
        String refreshToken = PreferenceManager.getInstance().getRefreshToken();
        if (TextUtils.isEmpty(refreshToken)) {
            return;
        }
        if(TextUtils.isEmpty(BaseUrl.HTTP_HOST_LIVE)){
            return;
        }
        // The endpoint is the live host plus BaseUrl.TOKEN; the two fixed strings are sent as
        // parameters together with the stored refresh token.
        httpAPI.refreshToken(BaseUrl.HTTP_HOST_LIVE + BaseUrl.TOKEN, "refresh_token", "app_refresh_token", refreshToken)
                .enqueue(new BaseCallback<UserBean>() {
            // A failed refresh is dropped: the stored tokens stay as they were and refresh is not
            // called.
            @Override
            public void onFail(String msg) {
            }

            @Override
            public void onSuccess(UserBean userBean) {
                // save must run before the callback and before getUserSubscribeInfo, because that
                // method reads the current token from PreferenceManager; with the order reversed
                // it would send the old token.
                save(userBean);
                if (refresh != null) {
                    refresh.getToken(userBean.getAccess_token());
                }
                getUserSubscribeInfo(context);
            }
            // BaseCallback decides when this path fires; it wipes the stored user info and opens
            // the login screen with isLogin set to true, so the session must be rebuilt by a new
            // login.
            @Override
            public void onLogin() {
                super.onLogin();
                PreferenceManager.getInstance().removeCurrentUserInfo();
                ARouter.getInstance().build("/me/AppLoginActivity").withBoolean("isLogin", true).navigation();
            }
        });
    }

    /**
     * Receives the new access token after a successful refresh, at a point where it has already
     * been saved to PreferenceManager.
     */
    public interface onRefreshToken {
        void getToken(String token);
    }

    /**
     * 刷新用户VIP信息
     *
     */
    public static void getUserSubscribeInfo(Context context) {
        // With no current token the VIP state is cleared at once and no request is made; with a
        // token but no live host nothing changes at all, not even the VIP state.
        HttpAPI httpAPI = RetrofitGenerator.generator(HttpAPI.class);
       String token = PreferenceManager.getInstance().getCurrentToken();

        if (TextUtils.isEmpty(token)) {
            MarketUtils.removeVips();
            return;
        }
        if(TextUtils.isEmpty(BaseUrl.HTTP_HOST_LIVE)){
            return;
        }
        httpAPI.getUserSubscribeInfo("bearer " + token,BaseUrl.HTTP_HOST_LIVE + BaseUrl.USER_SUBSCRIBE_INFO).enqueue(new BaseCallback<BaseBean<UserSubscribeBean>>() {

            @Override
            public void onFail(String msg) {
            }

            @Override
            public void onSuccess(BaseBean<UserSubscribeBean> subscribeBeanBaseBean) {
                // The token is checked again on success because the user may have logged out while
                // the request was in flight; in that case the VIP state is cleared instead of
                // being written from the response.
                if (TextUtils.isEmpty(PreferenceManager.getInstance().getCurrentToken())) {
                    MarketUtils.removeVips();
                    return;
                }
                // Each map entry is stored as its own preference under the key the server sent, so
                // a key missing from a later response keeps its old value rather than being
                // removed. Example: a response with {a:"1"} followed by one with {b:"1"} leaves
                // both a and b set.
                Map<String, String> map = subscribeBeanBaseBean.getData().getUserSubscribeInfoMap();
                for (Map.Entry<String, String> entry : map.entrySet()) {
                    System.out.println(entry.getKey() + "：" + entry.getValue());
                    SharePrefUtil.put(context, entry.getKey(), entry.getValue());
                }
                //通知VIP变化了
                EventBus.getDefault().post("VIP");
                // A second string event follows the VIP one; both are posted only after every
                // entry is written, so subscribers that read preferences see the new values.
                EventBus.getDefault().post("my_option");
            }

            // Same handling as in refreshToken: the stored user info is removed and the login
            // screen is opened.
            @Override
            public void onLogin() {
                super.onLogin();
                PreferenceManager.getInstance().removeCurrentUserInfo();
                ARouter.getInstance().build("/me/AppLoginActivity").withBoolean("isLogin", true).navigation();
            }
        });
    }

    /**
     * Copies the session fields of a login or refresh response into PreferenceManager, overwriting
     * each stored value. The user id is stored in its string form through concatenation with an
     * empty string.
     */
    public static void save(UserBean userBean) {
        // 保存用户账号
        PreferenceManager.getInstance().setCurrentUserName(userBean.getUsername());
        // 保存用户昵称
        PreferenceManager.getInstance().setCurrentUserNick(userBean.getNickname());
        // 保存用户头像
        PreferenceManager.getInstance().setCurrentUserAvatar(userBean.getAvatar());
        // 保存token
        PreferenceManager.getInstance().setCurrentToken(userBean.getAccess_token());

        // 保存refresh token，用于刷新token
        PreferenceManager.getInstance().setRefreshToken(userBean.getRefresh_token());
        // 保存 用户ID
        PreferenceManager.getInstance().setCurrentUserId(userBean.getUser_id() + "");
    }


    /**
     * Fetches the preferred host for each service. For every host that changed, it updates Global
     * and the preferences, and for socket-backed services it also restarts the matching feed.
     */
    public static void requestBestIp() {

        HttpAPI httpAPI = RetrofitGenerator.generator(HttpAPI.class);

        // Outside a release build, unless isReleaseDebug is set, the lookup host is overwritten
        // with a fixed test host chosen by isUAT; release builds keep whatever
        // BaseUrl.HTTP_HOST_BEST_IP already holds.
        if (!"release".equals(Constant.BUILDCONFIG_TYPE_RELEASE) && !AccessConfig.isReleaseDebug) {
            if (AccessConfig.isUAT) {
                BaseUrl.HTTP_HOST_BEST_IP = "https://mobile-service.example:9018/";
            } else {
                BaseUrl.HTTP_HOST_BEST_IP = "http://192.168.20.142:8081/";
            }
        }

        // An empty lookup host ends the call here with no retry, unlike a failed request.
        if (TextUtils.isEmpty(BaseUrl.HTTP_HOST_BEST_IP)) {
            return;
        }

        Log4a.e(TAG, "requestBestIp BaseUrl.HTTP_HOST_BEST_IP = " + BaseUrl.HTTP_HOST_BEST_IP);

        httpAPI.requestBestServer(BaseUrl.HTTP_HOST_BEST_IP + BaseUrl.GET_BEST_SERVER).enqueue(new BaseCallback<BaseBean<BestServerEntity>>() {
            @Override
            public void onFail(String msg) {
                // Retries only in release builds, one second later, with no limit on attempts;
                // each retry reruns the whole method, including the host selection and the empty
                // check.
                if ("release".equals(Constant.BUILDCONFIG_TYPE_RELEASE)) {
                    Log4a.e(TAG, "180 requestBestIp onFail");
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            requestBestIp();
                        }
                    }, 1 * 1000);
                }
            }

            @Override
            public void onSuccess(BaseBean<BestServerEntity> bestServerEntityBaseBean) {

                if (bestServerEntityBaseBean != null) {
                    Gson gson = new Gson();
                    Context mContext = GlobalBaseApp.getInstance();
                    // Serialising the entity and parsing it back into a HashMap turns its fields
                    // into name/value pairs, so each service below is looked up by its JSON field
                    // name. The whole map is replaced on each success.
                    Global.bestServerMap = gson.fromJson(gson.toJson(bestServerEntityBaseBean.getData()), HashMap.class);
                    for (Map.Entry<String, String> entry : Global.bestServerMap.entrySet()) {
                        Log4a.e(TAG, "Global.bestServerMap key = " + entry.getKey() + " value = " + entry.getValue());
                    }
                    String synTrade = Global.bestServerMap.get("SynTrade");
                    Log4a.e(TAG, "synTrade = " + synTrade + " Global.gBestIpSynTrade = " + Global.gBestIpSynTrade);
                    // Each service follows the same rule: a missing or empty value leaves the old
                    // host in place, and a value equal to the current one after trimming causes no
                    // write. Example: " host1 " against a held "host1" changes nothing.
                    if (!CommonUtils.isEmpty(synTrade) && !synTrade.trim().equals(Global.gBestIpSynTrade)) {
                        Global.gBestIpSynTrade = synTrade.trim();
                        // Changing a preference key here strands the value already saved under the
                        // old key.
                        SharePrefUtil.put(mContext, "sp_best_ip_key_syntrade", Global.gBestIpSynTrade);
                    }

                    String message = Global.bestServerMap.get("Message");
                    Log4a.e(TAG, "message = " + message + " Global.gBestIpMessage = " + Global.gBestIpMessage);
                    if (!CommonUtils.isEmpty(message) && !message.trim().equals(Global.gBestIpMessage)) {
                        Global.gBestIpMessage = message.trim();
                        SharePrefUtil.put(mContext, "sp_best_ip_key_message", Global.gBestIpMessage);
                        Log4a.e(TAG, "reconnect NewsDataFeedFactory......");
                        // The new value is put in Global before the stop and start, in that order,
                        // so the feed restarts only after the host has actually changed.
                        NewsDataFeedFactory.getInstances().stop();
                        NewsDataFeedFactory.getInstances().start();
                    }

                    String delayFutureMarket = Global.bestServerMap.get("DelayFutureMarket");
                    Log4a.e(TAG, "delayFutureMarket = " + delayFutureMarket + " Global.gBestIpDelayFutureMarket = " + Global.gBestIpDelayFutureMarket);
                    if (!CommonUtils.isEmpty(delayFutureMarket) && !delayFutureMarket.trim().equals(Global.gBestIpDelayFutureMarket)) {
                        Global.gBestIpDelayFutureMarket = delayFutureMarket.trim();
                        SharePrefUtil.put(mContext, "sp_best_ip_key_delayfuturemarket", Global.gBestIpDelayFutureMarket);
                        Log4a.e(TAG, "reconnect DelayMarketDataFeedFactory......");
                        DelayMarketDataFeedFactory.getInstances().stop();
                        DelayMarketDataFeedFactory.getInstances().start();
                    }

                    String stockTrade = Global.bestServerMap.get("StockTrade");
                    Log4a.e(TAG, "stockTrade = " + stockTrade + " Global.gBestIpStockTrade = " + Global.gBestIpStockTrade);
                    // For trade hosts only the held and saved values change; nothing is restarted
                    // in this method.
                    if (!CommonUtils.isEmpty(stockTrade) && !stockTrade.trim().equals(Global.gBestIpStockTrade)) {
                        Global.gBestIpStockTrade = stockTrade.trim();
                        SharePrefUtil.put(mContext, "sp_best_ip_key_stocktrade", Global.gBestIpStockTrade);
                    }

                    String moniFutureTrade = Global.bestServerMap.get("MoniFutureTrade");
                    Log4a.e(TAG, "moniFutureTrade = " + moniFutureTrade + " Global.gBestIpMoniFutureTrade = " + Global.gBestIpMoniFutureTrade);
                    if (!CommonUtils.isEmpty(moniFutureTrade) && !moniFutureTrade.trim().equals(Global.gBestIpMoniFutureTrade)) {
                        Global.gBestIpMoniFutureTrade = moniFutureTrade.trim();
                        SharePrefUtil.put(mContext, "sp_best_ip_key_monifuturetrade", Global.gBestIpMoniFutureTrade);
                    }

                    String stockMarket = Global.bestServerMap.get("StockMarket");
                    Log4a.e(TAG, "stockMarket = " + stockMarket + " Global.gBestIpStockMarket = " + Global.gBestIpStockMarket);
                    if (!CommonUtils.isEmpty(stockMarket) && !stockMarket.trim().equals(Global.gBestIpStockMarket)) {
                        Global.gBestIpStockMarket = stockMarket.trim();
                        SharePrefUtil.put(mContext, "sp_best_ip_key_stockmarket", Global.gBestIpStockMarket);
                        Log4a.e(TAG, "reconnect StockMarketDataFeedFactory......");
                        StockMarketDataFeedFactory.getInstances().stop();
                        StockMarketDataFeedFactory.getInstances().start();
                    }

                    String futureMarket = Global.bestServerMap.get("FutureMarket");
                    Log4a.e(TAG, "futureMarket = " + futureMarket + " Global.gBestIpFutureMarket = " + Global.gBestIpFutureMarket);
                    if (!CommonUtils.isEmpty(futureMarket) && !futureMarket.trim().equals(Global.gBestIpFutureMarket)) {
                        Global.gBestIpFutureMarket = futureMarket.trim();
                        SharePrefUtil.put(mContext, "sp_best_ip_key_futuremarket", Global.gBestIpFutureMarket);
                        Log4a.e(TAG, "reconnect MarketDataFeedFactory......");
                        MarketDataFeedFactory.getInstances().stop();
                        MarketDataFeedFactory.getInstances().start();
                    }

                    String mobileBackgroundServer = Global.bestServerMap.get("MobileBackgroundServer");
                    if (!CommonUtils.isEmpty(mobileBackgroundServer)) {
                        // Unlike the other entries, the fixed suffix "zdtd/" is appended before
                        // comparing, so the held value is the suffixed form: "hostA/" becomes
                        // "hostA/zdtd/". The log line here is written only when the value is
                        // non-empty.
                        mobileBackgroundServer = mobileBackgroundServer.trim() + "zdtd/";
                        Log4a.e(TAG, "mobileBackgroundServer = " + mobileBackgroundServer + " Global.gBestIpMobileBackgroundServer = " + Global.gBestIpMobileBackgroundServer);
                        if (!mobileBackgroundServer.equals(Global.gBestIpMobileBackgroundServer)) {
                            Global.gBestIpMobileBackgroundServer = mobileBackgroundServer;
                            SharePrefUtil.put(mContext, "sp_best_ip_key_mobilebackgroundserver", Global.gBestIpMobileBackgroundServer);
                        }
                    }

                    String delayStockMarket = Global.bestServerMap.get("DelayStockMarket");
                    Log4a.e(TAG, "delayStockMarket = " + delayStockMarket + " Global.gBestIpDelayStockMarket = " + Global.gBestIpDelayStockMarket);
                    if (!CommonUtils.isEmpty(delayStockMarket) && !delayStockMarket.trim().equals(Global.gBestIpDelayStockMarket)) {
                        Global.gBestIpDelayStockMarket = delayStockMarket.trim();
                        SharePrefUtil.put(mContext, "sp_best_ip_key_delaystockmarket", Global.gBestIpDelayStockMarket);
                        Log4a.e(TAG, "reconnect StockDelayMarketDataFeedFactory......");
                        StockDelayMarketDataFeedFactory.getInstances().stop();
                        StockDelayMarketDataFeedFactory.getInstances().start();
                    }

                    String futureTrade = Global.bestServerMap.get("FutureTrade");
                    Log4a.e(TAG, "futureTrade = " + futureTrade + " Global.gBestIpFutureTrade = " + Global.gBestIpFutureTrade);
                    if (!CommonUtils.isEmpty(futureTrade) && !futureTrade.trim().equals(Global.gBestIpFutureTrade)) {
                        Global.gBestIpFutureTrade = futureTrade.trim();
                        SharePrefUtil.put(mContext, "sp_best_ip_key_futuretrade", Global.gBestIpFutureTrade);
                    }

                    String moniStockTrade = Global.bestServerMap.get("MoniStockTrade");
                    Log4a.e(TAG, "moniStockTrade = " + moniStockTrade + " Global.gBestIpMoniStockTrade = " + Global.gBestIpMoniStockTrade);
                    if (!CommonUtils.isEmpty(moniStockTrade) && !moniStockTrade.trim().equals(Global.gBestIpMoniStockTrade)) {
                        Global.gBestIpMoniStockTrade = moniStockTrade.trim();
                        SharePrefUtil.put(mContext, "sp_best_ip_key_monistocktrade", Global.gBestIpMoniStockTrade);
                    }

                    String stockBar = Global.bestServerMap.get("StockBar");
                    Log4a.e(TAG, "stockBar = " + stockBar + " Global.gBestIpStockBar = " + Global.gBestIpStockBar);
                    if (!CommonUtils.isEmpty(stockBar) && !stockBar.trim().equals(Global.gBestIpStockBar)) {
                        Global.gBestIpStockBar = stockBar.trim();
                        SharePrefUtil.put(mContext, "sp_best_ip_key_stockbar", Global.gBestIpStockBar);
                        Log4a.e(TAG, "reconnect StockChartsDataFeedFactory......");
                        StockChartsDataFeedFactory.getInstances().stop();
                        StockChartsDataFeedFactory.getInstances().start();
                    }


                    // Each key is read on its own, so a response that lacks some keys updates only
                    // the ones present.
                    String futureBar = Global.bestServerMap.get("FutureBar");
                    Log4a.e(TAG, "futureBar = " + futureBar + " Global.gBestIpFutureBar = " + Global.gBestIpFutureBar);
                    if (!CommonUtils.isEmpty(futureBar) && !futureBar.trim().equals(Global.gBestIpFutureBar)) {
                        Global.gBestIpFutureBar = futureBar.trim();
                        SharePrefUtil.put(mContext, "sp_best_ip_key_futurebar", Global.gBestIpFutureBar);
                        Log4a.e(TAG, "reconnect ChartsDataFeedFactory......");
                        ChartsDataFeedFactory.getInstances().stop();
                        ChartsDataFeedFactory.getInstances().start();
                    }
                }
            }
        });
    }

    /**
     * Fetches the full server list, caches its JSON under best_server_list and merges it into
     * Global.serverListMap. Host selection and the empty-host exit match requestBestIp; the
     * release-only retry waits five seconds instead of one.
     */
    public static void requestServerList() {
        HttpAPI httpAPI = RetrofitGenerator.generator(HttpAPI.class);
        Gson gson = new Gson();

        if (!"release".equals(Constant.BUILDCONFIG_TYPE_RELEASE) && !AccessConfig.isReleaseDebug) {
            if (AccessConfig.isUAT) {
                BaseUrl.HTTP_HOST_BEST_IP = "https://mobile-service.example:9018/";
            } else {
                BaseUrl.HTTP_HOST_BEST_IP = "http://192.168.20.142:8081/";
            }
        }

        if (TextUtils.isEmpty(BaseUrl.HTTP_HOST_BEST_IP)) {
            return;
        }

        Log4a.e(TAG, "requestServerList BaseUrl.HTTP_HOST_BEST_IP = " + BaseUrl.HTTP_HOST_BEST_IP);

        httpAPI.requestServerList(BaseUrl.HTTP_HOST_BEST_IP + BaseUrl.GET_SERVER_LIST).enqueue(new BaseCallback<BaseBean<List<ServerListEntity>>>() {
            @Override
            public void onFail(String msg) {
                if ("release".equals(Constant.BUILDCONFIG_TYPE_RELEASE)) {
                    Log4a.e(TAG, "180 requestServerList onFail");
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            requestServerList();
                        }
                    }, 5 * 1000);
                }
            }

            @Override
            public void onSuccess(BaseBean<List<ServerListEntity>> bestServerEntityBaseBean) {
                // A null, data-less or empty list is ignored, so the cached list and the map keep
                // their previous contents.
                if (bestServerEntityBaseBean == null || bestServerEntityBaseBean.getData() == null || bestServerEntityBaseBean.getData().isEmpty()) {
                    return;
                }
                List<ServerListEntity> listBean = bestServerEntityBaseBean.getData();
                Context mContext = GlobalBaseApp.getInstance();
                // The raw list is cached before parsing so that initServerListMap can rebuild the
                // map from this key without a request.
                SharePrefUtil.put(mContext, "best_server_list", gson.toJson(listBean));

                //解析数据为码表
                parseDataIntoMap(listBean);
            }
        });
    }

    /**
     * Loads the margin term lengths into Global.BorrowDays as strings and caches them under
     * borrow_day_list. No host check is made; the endpoint comes from HttpAPI, and a failure or
     * empty response leaves both the list and the cache untouched.
     */
    public static void requestFinanceCycle(){
        HttpAPI httpAPI = RetrofitGenerator.generator(HttpAPI.class);
        httpAPI.requestMarginTerms().enqueue(new BaseCallback<BaseBean<List<FinanceCycleEntity>>>() {
            @Override
            public void onFail(String msg) {
            }

            @Override
            public void onSuccess(BaseBean<List<FinanceCycleEntity>> financeCycleEntityList) {
                Gson gson = new Gson();
                if (financeCycleEntityList == null || financeCycleEntityList.getData() == null || financeCycleEntityList.getData().isEmpty()) {
                    return;
                }

                List<FinanceCycleEntity> listCycle = financeCycleEntityList.getData();

                if (!listCycle.isEmpty()){
                    // The list is cleared and refilled in response order, one string per entry, so
                    // an fdays value of 30 becomes "30".
                    Global.BorrowDays.clear();
                    for (int i = 0; i < listCycle.size(); i++) {
                        Global.BorrowDays.add(i, String.valueOf(listCycle.get(i).fdays));
                    }
                    if (Global.BorrowDays == null || Global.BorrowDays.isEmpty()) {
                        return;
                    }
                    Context mContext = GlobalBaseApp.getInstance();
                    // Saved as a JSON array of strings, for example ["7","14"] for two entries.
                    SharePrefUtil.put(mContext, "borrow_day_list", gson.toJson(Global.BorrowDays));
                }
            }
        });
    }

    /**
     * Reads the bundled local_server_ip.json asset as a job run by AccessJobManager; the returned
     * text goes to the second argument, which parses it as a server list and merges it into
     * Global.serverListMap.
     */
    private static void loadLocalData(){
       AccessJobManager.executeJob(new AccessSingleJob() {
            @Override
            public Object call() throws Exception {
                StringBuilder stringBuilder = new StringBuilder();
                InputStream inputStream = null;
                BufferedReader bufferedReader = null;
                try {
                    inputStream = GlobalBaseApp.getInstance().getAssets().open("local_server_ip.json");
                    bufferedReader = new BufferedReader(new InputStreamReader(inputStream));
                    String line;
                    while((line = bufferedReader.readLine())!=null) {
                        // Lines are joined without separators, which keeps the JSON valid because
                        // newlines there are only whitespace between tokens.
                        stringBuilder.append(line);
                    }
                } catch (IOException e) {
                    // A read failure is only printed; whatever text was read so far is still
                    // returned to the parser.
                    e.printStackTrace();
                } finally {
                    if(inputStream != null) {
                        inputStream.close();
                    }
                    if(bufferedReader != null){
                        bufferedReader.close();
                    }
                }
                return stringBuilder.toString();
            }
        }, json -> {
            // The job result arrives as an Object and is cast back to the String returned by call;
            // parseDataIntoMap returns at once if parsing yields null.
            List<ServerListEntity> listBean = new Gson().fromJson((String) json, new TypeToken<List<ServerListEntity>>() {}.getType());
            parseDataIntoMap(listBean);
        });
    }

    /**
     * Keys each entry by combining serverName with its nodeNo, so a later entry with the same pair
     * replaces an earlier one. The map is only added to, never cleared here, so entries from the
     * asset and from later lists can coexist.
     */
    private static void parseDataIntoMap(List<ServerListEntity> result){
        if(result == null){
            return;
        }
        for (int i = 0; i < result.size(); i++) {
            ServerListEntity mServerListEntity = result.get(i);
            String key = StringUtils.combineString(mServerListEntity.serverName, String.valueOf(mServerListEntity.nodeNo));
            Global.serverListMap.put(key, mServerListEntity);
        }
    }

    /**
     * Rebuilds the server map from the list that requestServerList cached; the bundled asset is
     * used only when nothing is saved under best_server_list.
     */
    public static void initServerListMap(){
        Gson gson = new Gson();
        String savedJson = SharePrefUtil.get(GlobalBaseApp.getInstance(),"best_server_list");
        if(StringUtils.isNotEmpty(savedJson)){
            List<ServerListEntity> list = gson.fromJson(savedJson, new TypeToken<List<ServerListEntity>>(){}.getType());
            parseDataIntoMap(list);
        } else {
            // 没有保存的数据时加载本地数据
            loadLocalData();
        }
    }
}
