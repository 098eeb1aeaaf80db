/*
 * Hosts the app's main screen and starts app-wide services when it is created. onCreate builds a
 * single HomeFragment tab and restores saved order maps from preferences into Global. It also
 * requests IP lists and margin terms, starts the news feed, schedules an hourly main-contract
 * refresh and fetches the voice token. Runtime permissions are requested only once the
 * privacy-policy flag is stored. Each onResume registers the push token once, syncs the warning
 * list with the server and opens any page named by a stored push payload. State is shared with the
 * rest of the app through Global statics and SharePrefUtil keys, and onDestroy stops every data
 * feed and ends the process.
 */
package com.drateren.newmtrader.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebStorage;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import cn.jpush.android.api.JPushInterface;

import com.dalverix.android.common.base.AccessConfig;
import com.dalverix.android.common.base.AppManager;
import com.dalverix.android.common.base.BaseActivity;
import com.dalverix.android.common.base.Global;
import com.dalverix.android.common.base.GlobalBaseApp;
import com.dalverix.android.common.base.dialog.AccessDialogJob;
import com.dalverix.android.common.base.dialog.job.NotificationEnableDialogTask;
import com.dalverix.android.common.business.remind.RemindUtils;
import com.dalverix.android.common.business.voice.VoiceHttpUtil;
import com.dalverix.android.common.businessmodel.db.NotificationBean;
import com.dalverix.android.common.businessmodel.db.OptionalGroupBean;
import com.dalverix.android.common.businessmodel.db.RemindContractBean;
import com.dalverix.android.common.businessmodel.http.jsonbean.TuiSongGetWarnList;
import com.dalverix.android.common.db.ReqSqliteDataUtil;
import com.dalverix.android.common.db.beandao.OptionalGroupDao;
import com.dalverix.android.common.db.beandao.SysDictDao;
import com.dalverix.android.common.db.manager.AccessDbManager;
import com.dalverix.android.common.event.BaseEvent;
import com.dalverix.android.common.event.EventBusUtil;
import com.dalverix.android.common.event.FrontBackSwitchEvent;
import com.dalverix.android.common.http.BaseUrl;
import com.dalverix.android.common.http.HttpAPI;
import com.dalverix.android.common.http.HttpAll;
import com.dalverix.android.common.http.RetrofitGenerator;
import com.dalverix.android.common.socketserver.chart.future.interfuture.ChartsDataFeedFactory;
import com.dalverix.android.common.socketserver.chart.stock.interstock.StockChartsDataFeedFactory;
import com.dalverix.android.common.socketserver.market.future.interfuture.MarketDataFeedFactory;
import com.dalverix.android.common.socketserver.market.stock.interstock.StockMarketDataFeedFactory;
import com.dalverix.android.common.socketserver.news.NewsDataFeedFactory;
import com.dalverix.android.common.utils.CommonUtils;
import com.dalverix.android.common.utils.FrescoUtils;
import com.dalverix.android.common.utils.Log4aInit;
import com.dalverix.android.common.utils.LogUtils;
import com.dalverix.android.common.utils.SharePrefUtil;
import com.dalverix.android.common.utils.StarrySkyUtils;
import com.dalverix.android.common.utils.ToastUtil;
import com.dalverix.android.common.utils.tuisong.TuiSongHttpUtil;
import com.dalverix.android.common.view.DataCleanManagerUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.drateren.newmtrader.R;
import com.drateren.newmtrader.activity.voice.VoiceTTSManager;
import com.drateren.newmtrader.activity.voice.VoiceWakeManager;
import com.drateren.newmtrader.fragment.market.markets.MarketHKStockFragment;
import com.drateren.newmtrader.fragment.market.markets.MarketUSStockFragment;
import com.drateren.newmtrader.fragment.market.mychoose.MyChooseAllFragment;
import com.drateren.newmtrader.fragment.market.mychoose.MyChooseFuturesFragment;
import com.drateren.newmtrader.fragment.market.mychoose.MyChooseHKStockFragment;
import com.drateren.newmtrader.fragment.market.mychoose.MyChooseUSStockFragment;
import com.drateren.newmtrader.services.MainActivityHelpModel;
import com.drateren.newmtrader.services.MainActivityHelpModelFactory;
import com.drateren.newmtrader.services.bean.JPushBean;
import com.drateren.newmtrader.three.HomeFragment;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import me.pqpo.librarylog4a.Log4a;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Relies on the inherited addDisposable, mAppManager, exit and onBaseEvent members of
 * BaseActivity; layoutId names the content layout.
 */
public class MainActivity extends BaseActivity {
    /**
     * Returned by getActivityName and used as the log tag in the welcome-image code.
     */
    private String TAG = "MainActivity";
    private int CLICK_COUNT;

    /**
     * The same code is passed to requestPermissions and checked in onRequestPermissionsResult, so
     * results for any other request are ignored there.
     */
    private static final int PERMISSION_REQUESTCODE = 1;
    /**
     * Created lazily in initView; onDestroy calls onStop on it and then drops it.
     */
    private MainActivityHelpModel helpModel;
    private FragmentManager mFragmentManager;
    /**
     * Looked up by the tag "tag_tab0" in initView so that a fragment the FragmentManager restored
     * after recreation is reused instead of a second copy being added.
     */
    private HomeFragment homeFragment;   //交易
    private int position;
    private int oldPosition;
    /**
     * Also acts as a one-shot flag: LoginTuiSong returns at once when it is set, so push-token
     * registration runs only on the first onResume of this instance.
     */
    private HttpAPI httpAPI;
    /**
     * The only value written to the saved-state Bundle; only tab 0 exists, so it is 0 in practice.
     */
    private int mIndex = 0;

    @Override
    public String getActivityName() {
        return TAG;
    }

    @Override
    protected int layoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView must run before onTabSelected, because onTabSelected uses mFragmentManager and
        // the looked-up homeFragment.
        initView();
        onTabSelected(0);

        // Without the stored agreement flag, initPermissions is skipped entirely, so log4a, the
        // welcome-image download, the WebView cache check and the voice-wake init do not run on
        // this launch.
        if (SharePrefUtil.getBoolean(GlobalBaseApp.getInstance(), "privacy_policy_agreed", false)) {
            initPermissions();
        }

        // The stored value is read with a Boolean default and cast, so a missing key gives false.
        Global.isShowLoginDialog = (Boolean) SharePrefUtil.get(GlobalBaseApp.getInstance(), "show_dialog_login", false);
        AccessDialogJob accessDialogJob = new AccessDialogJob();
        accessDialogJob.execute(this);

        initMaincontractSet();
        // Text-to-speech is initialised unless the user turned the preference off, because an
        // absent key defaults to true.
        if (SharePrefUtil.getBoolean(this, "VOICE_SPEECH", true)) {
            VoiceTTSManager.INSTANCE.init(this);
        }
        // The registration ID is only logged here; the token upload happens later in LoginTuiSong.
        String rid = JPushInterface.getRegistrationID(getApplicationContext());
        if (!CommonUtils.isEmpty(rid)) {
            LogUtils.e("sky----------JPush getRegistrationID = " + rid);
        } else {
            LogUtils.e("sky----------JPush getRegistrationID is null");
        }
        // Reads dictionary values into BaseUrl and Global before the network requests below are
        // started.
        initData();

        //访问刷新token的接口
        HttpAll.refreshToken(getApplicationContext(), null);

        //开始资讯推送
        NewsDataFeedFactory.getInstances().start();

        Gson gson = new Gson();
        // One HashMap<String, String> type serves both saved maps, since both are stored as JSON
        // objects of string pairs.
        Type type = new TypeToken<HashMap<String, String>>() {
        }.getType();
        //恢复本地保存的报单和点价map
        String saveStr = SharePrefUtil.get(GlobalBaseApp.getInstance(), "order_num_save");
        // An empty preference leaves Global.gOrderNumSaveMap as it already is; otherwise the JSON
        // replaces the whole map.
        if (!CommonUtils.isEmpty(saveStr)) {
            LogUtils.e("sky----------orderNumMapStr = " + saveStr);
            Global.gOrderNumSaveMap = gson.fromJson(saveStr, type);
        }
        String savePointOrderStr = SharePrefUtil.get(GlobalBaseApp.getInstance(), "point_order_num_save");
        if (!CommonUtils.isEmpty(savePointOrderStr)) {
            LogUtils.e("sky----------pointOrderNumMapStr = " + savePointOrderStr);
            Global.gPointOrderNumSaveMap = gson.fromJson(savePointOrderStr, type);
        }
        requestIPs();
        requestMarginTerms();

        // In market-debug builds this starts the endless toggle chain of marketReplay1 and
        // marketReplay2.
        if (AccessConfig.marketDebug) {
            marketReplay1();
        }

        //获取语音token后拉取语音历史
        VoiceHttpUtil.getVoiceToken(new VoiceHttpUtil.GetVoiceTokenResponse() {
            @Override
            protected void getVoiceTokenSuccess(Object o) {
                // Voice history is fetched only after a token arrives; a token failure is ignored
                // and nothing is retried.
                VoiceHttpUtil.getVoiceHistory(null);
            }

            @Override
            protected void getVoiceTokenFail(String e) {

            }
        });
    }

    /**
     * Second half of a two-step cycle with marketReplay1: every 2 * 60 * 1000 = 120000 ms the
     * market feed is stopped if connected or started if not, and the other method is scheduled, so
     * the feed flips state every two minutes.
     */
    private void marketReplay2() {
        //模拟重连
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (MarketDataFeedFactory.getInstances().isConnected()) {
                    MarketDataFeedFactory.getInstances().stop();
                } else {
                    MarketDataFeedFactory.getInstances().start();
                }
                marketReplay1();
            }
        }, 2 * 60 * 1000);
    }

    /**
     * Scheduled on a Handler bound to the creating thread's looper, which is the main thread when
     * called from onCreate; see marketReplay2 for the cycle.
     */
    private void marketReplay1() {
        //模拟重连
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (MarketDataFeedFactory.getInstances().isConnected()) {
                    MarketDataFeedFactory.getInstances().stop();
                } else {
                    MarketDataFeedFactory.getInstances().start();
                }
                marketReplay2();
            }
        }, 2 * 60 * 1000);
    }

    /**
     * A saved JSON list replaces Global.BorrowDays outright; with no saved list, add(i, ...)
     * inserts the resource defaults in order at the front of whatever list Global.BorrowDays
     * already holds. The finance-cycle request and hasEnterApp follow in both cases.
     */
    private void requestMarginTerms() {
        //加载保证金天数
        String saveDays = SharePrefUtil.get(GlobalBaseApp.getInstance(), "borrow_day_list");
        if (!CommonUtils.isEmpty(saveDays)) {
            Gson gson = new Gson();
            Type type = new TypeToken<List<String>>() {
            }.getType();
            Global.BorrowDays = gson.fromJson(saveDays, type);
        } else {
            String[] days = getResources().getStringArray(R.array.margin_default_terms);
            for (int i = 0; i < days.length; i++) {
                Global.BorrowDays.add(i, days[i]);
            }
        }
        HttpAll.requestFinanceCycle();
        Global.hasEnterApp = true;
    }

    /**
     * Asks for the best IP at once and for the full server list 5 * 1000 = 5000 ms later, so the
     * two requests do not start together.
     */
    private void requestIPs() {
        //拉取最优ip
        HttpAll.requestBestIp();
        //拉取服务器端ip列表
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                HttpAll.requestServerList();
            }
        }, 5 * 1000);
    }

    /**
     * Each dictionary value overrides a global only when it is non-empty, so missing rows keep the
     * built-in defaults.
     */
    private void initData() {

        String member_buy_market_addr = AccessDbManager.create(SysDictDao.class).getDescriptionByType("member_buy_market_addr", "COMMON");
        if (!CommonUtils.isEmpty(member_buy_market_addr)) {
            BaseUrl.HTTPHOST_SUBSCRIBE = member_buy_market_addr;
        }

        String tradecalendar_ip = AccessDbManager.create(SysDictDao.class).getTradeCalendarIP("COMMON");
        if (!CommonUtils.isEmpty(tradecalendar_ip)) {
            BaseUrl.HTTPHOST_TRADECALENDAR = tradecalendar_ip;
        }

        String pointOrder_refresh_rate = AccessDbManager.create(SysDictDao.class).getDescriptionByType("pointorder_market_refresh_rate", "COMMON");
        if (!CommonUtils.isEmpty(pointOrder_refresh_rate)) {
            // The value is trimmed before parsing, so " 3 " gives 3; a value such as "abc" throws,
            // the exception is swallowed and the previous refresh rate stays.
            try {
                Global.gPointOrderRefreshRate = Integer.parseInt(pointOrder_refresh_rate.trim());
            } catch (Exception e) {
            }
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Reset on every onStart, including when the user returns from another screen.
        Global.OUT_FUTURES = 0;
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Removes WelcomeActivity from the AppManager stack once this screen is no longer visible,
        // after checking it is still there.
        AppManager tempManager = AppManager.getInstance();
        if (tempManager.isContains(WelcomeActivity.class)) {
            tempManager.popActivity(WelcomeActivity.class);
        }
    }

    private void initView() {
        mFragmentManager = getSupportFragmentManager();
        homeFragment = (HomeFragment) mFragmentManager.findFragmentByTag("tag_tab0");
        if (helpModel == null) {
            helpModel = MainActivityHelpModelFactory.getInstances(MainActivity.this);
        }
        // Computed once per creation from the dictionary table and shared through Global.
        Global.isFuturesNoPermission = AccessDbManager.create(SysDictDao.class).checkFuturesPermisssion();

        // Ensures there is always at least one watch-list group: when the table is empty, a group
        // named by R.string.text_zixuan is inserted.
        if (AccessDbManager.create(OptionalGroupDao.class).getListNumber() <= 0) {
            AccessDbManager.create(OptionalGroupDao.class).add(new OptionalGroupBean(GlobalBaseApp.getInstance().getString(R.string.text_zixuan)));
        }
    }

    /**
     * Only index 0 has a fragment; any other index would hide the home fragment and show nothing.
     */
    private void onTabSelected(int index) {
        oldPosition = position;
        position = index;
        FragmentTransaction transaction = mFragmentManager.beginTransaction();
        //先隐藏其他页Fragment
        hideFragments(transaction);
        if (index == 0) {   //交易
            if (homeFragment == null) {
                homeFragment = HomeFragment.newInstance();
                transaction.add(R.id.fl_view, homeFragment, "tag_tab0");
            } else {
                transaction.show(homeFragment);
            }
        }
        mIndex = index;
        // commitAllowingStateLoss lets the commit succeed even after state is saved, as can happen
        // when onNewIntent arrives, where a plain commit would throw an IllegalStateException.
        transaction.commitAllowingStateLoss();
    }

    private void hideFragments(FragmentTransaction transaction) {
        if (homeFragment != null) {
            transaction.hide(homeFragment);
        }
    }

    /**
     * 保存fragment的状态 mIndex为当前操作的tag（底部导航的index）
     * 恢复Fragment是通过FragmentManager的状态重新创建的
     *
     * @param outState
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("index", mIndex);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        // This runs after onCreate, so it overwrites the 0 that onTabSelected(0) stored in mIndex
        // with the saved value.
        mIndex = savedInstanceState.getInt("index");
    }

    @Override
    protected void onDestroy() {
        // All five socket feeds are stopped before the help model is released and the activity
        // stack is cleared.
        MarketDataFeedFactory.getInstances().stop();
        StockMarketDataFeedFactory.getInstances().stop();
        ChartsDataFeedFactory.getInstances().stop();
        StockChartsDataFeedFactory.getInstances().stop();
        NewsDataFeedFactory.getInstances().stop();
        if (helpModel != null) {
            helpModel.onStop();
            helpModel = null;
        }
        super.onDestroy();
        if (mAppManager != null) {
            mAppManager.popAllActivity();
        }
        // Ends the whole process, so destroying this activity closes the app, not just this
        // screen.
        System.exit(0);
    }

    @Override
    public void onBackPressed() {
        // Delegates to the inherited exit() instead of the default back handling.
        exit();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Dropping the reference makes onTabSelected add a fresh HomeFragment; the old one is
        // removed from the FragmentManager first.
        if (homeFragment != null) {
            mFragmentManager.beginTransaction().remove(homeFragment).commitAllowingStateLoss();
            homeFragment = null;
        }
        onTabSelected(0);
    }

    /**
     * Reads the stored target, clears it, then opens the matching screen; "5" reuses the IPO
     * action with the extra "from" = "daishangshi". Any exception during the launch is printed and
     * swallowed.
     */
    private void afterClickHWPush() {
        try {
            //通过推送点击进入此页面
            String turnTo = (String) SharePrefUtil.get(GlobalBaseApp.getInstance(), "tuisong_hw_turnto", "");
            LogUtils.e("MainActivity...afterClickHWPush...", "oncreate...action:::" + turnTo);
            if (!CommonUtils.isEmpty(turnTo)) {
                //进入跳转后，清空该key,以便下次正常进入
                SharePrefUtil.put(GlobalBaseApp.getInstance(), "tuisong_hw_turnto", "");

                Intent intent = new Intent();
                if (turnTo.equals("1")) {
                    //预警页面
                    intent.setAction("android.intent.action.ZDSGTriggeredEarlyWarningActivity");
                    intent.addCategory(Intent.CATEGORY_DEFAULT);
                } else if (turnTo.equals("2")) {
                    //IPO申购页面
                    intent.setAction("android.intent.action.ZDSGIPOActivity");
                    intent.addCategory(Intent.CATEGORY_DEFAULT);
                } else if (turnTo.equals("3") || turnTo.equals("4")) {
                    //资讯页面
                    intent.putExtra("showPage", 1);
                    intent.setAction("android.intent.action.ZDSGNewsActivity");
                    intent.addCategory(Intent.CATEGORY_DEFAULT);
                } else if (turnTo.equals("5")) {
                    intent.putExtra("from", "daishangshi");
                    intent.setAction("android.intent.action.ZDSGIPOActivity");
                    intent.addCategory(Intent.CATEGORY_DEFAULT);
                }
                startActivity(intent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Called on every onResume, so the preference works as a one-shot mailbox: it holds a JSON
     * payload, is cleared before the launch, and the next resume finds it empty.
     */
    private void afterClickJPush() {
        try {
            //通过predefineaction进入此页面
            String turnToJG = (String) SharePrefUtil.get(GlobalBaseApp.getInstance(), "tuisong_jg_turnto", "");
            LogUtils.e("MainActivity", "afterClickJPush onCreate pushmessage = " + turnToJG);
            Log4a.e("MainActivity", "afterClickJPush onCreate pushmessage = " + turnToJG);
            if (!CommonUtils.isEmpty(turnToJG)) {
                //进入跳转后，清空该key,以便下次正常进入
                SharePrefUtil.put(GlobalBaseApp.getInstance(), "tuisong_jg_turnto", "");

                Gson gson = new Gson();
                // The JSON is parsed into JPushBean, and its classify field picks the screen; "5"
                // opens the IPO screen with "selection" = 2.
                JPushBean jPushBean = gson.fromJson(turnToJG, JPushBean.class);

                Intent intent = new Intent();
                String action = jPushBean.getClassify();
                if (action.equals("1")) {
                    //预警页面
                    intent.setAction("android.intent.action.ZDSGTriggeredEarlyWarningActivity");
                    intent.addCategory(Intent.CATEGORY_DEFAULT);
                } else if (action.equals("2")) {
                    //IPO申购页面
                    intent.setAction("android.intent.action.ZDSGIPOActivity");
                    intent.addCategory(Intent.CATEGORY_DEFAULT);
                } else if (action.equals("3") || action.equals("4")) {
                    //资讯页面
                    intent.putExtra("showPage", 1);
                    intent.setAction("android.intent.action.ZDSGNewsActivity");
                    intent.addCategory(Intent.CATEGORY_DEFAULT);
                } else if (action.equals("5")) {
                    intent.putExtra("selection", 2);
                    intent.setAction("android.intent.action.ZDSGIPOActivity");
                    intent.addCategory(Intent.CATEGORY_DEFAULT);
                }
                // An unrecognised classify, for example "9", leaves the intent without an action,
                // so nothing is started and only the stored payload is cleared.
                if (!CommonUtils.isEmpty(intent.getAction())) {
                    startActivity(intent);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /***********************************************************************************************************************************************************
     * *******************************************************   监听事件开(接收消息/通知的地方)   *****************************************************************
     ************************************************************************************************************************************************************/

    @Override
    public void onBaseEvent(BaseEvent baseEvent) {
        // Every event resets the all-symbols watch list; an event object of "10" also resets four
        // stock lists and "00" resets the futures list.
        super.onBaseEvent(baseEvent);
        MyChooseAllFragment.newInstance().updateClean();
        if (baseEvent.getObject().equals("10")) {
            MyChooseHKStockFragment.newInstance().updateClean();
            MyChooseUSStockFragment.newInstance().updateClean();
            MarketHKStockFragment.newInstance().updateClean();
            MarketUSStockFragment.newInstance().updateClean();
        } else if (baseEvent.getObject().equals("00")) {
            MyChooseFuturesFragment.newInstance().updateClean();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventbusMainThread(EventBusUtil.AfterGetToken aftergeturl) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventNotificationBean(NotificationBean notificationBean) {

    }

    public void openDrawerLayout() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // This condition has an empty body, so the login flags have no effect here.
        if (Global.isLogin || Global.isChinaFuturesLogin || Global.isStockLogin) {
        }
        CommonUtils.hideInputMethod(this);
        // Passes "jiguang", which LoginTuiSong stores in Global.phoneType before the token upload.
        LoginTuiSong("jiguang");

        // Refreshes the home fragment before any stored push payload opens another screen.
        checkRefrash();

        afterClickJPush();


    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    /**
     * 初始化：主力合约 名称 翻译   1小时更新一次
     */
    private void initMaincontractSet() {
        ReqSqliteDataUtil reqSqliteDataUtil = ReqSqliteDataUtil.getInstance(this);
        // interval(1, 1, HOURS) emits its first tick one hour after subscription, not at once;
        // foreground switches in updateForeBackSwitch cover the refresh in between. The
        // subscription is handed to addDisposable.
        addDisposable(Observable.interval(1, 1, TimeUnit.HOURS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(tick -> {
                    Log4a.i("更新主力合约", "定时开始更新主力合约");
                    reqSqliteDataUtil.reqMainContractData();
                }));
    }

    /**
     * Runs once for the phone image and once for the pad image, each with its own URL key and path
     * key in preferences.
     */
    private void getWelcomeImage() {
        //启动页图片获取，如果本地文件路径不存在，或者数据库地址与本地存储的地址不相同，都需要重新获取
        String welcomeImageUrl = AccessDbManager.create(SysDictDao.class).getWelcomeImageTime("launch_image_1124*2436");
        String welcomeImageTime = SharePrefUtil.get(this, "launch_image_1124*2436");
        String welcomeImagePath = SharePrefUtil.get(this, "welcome_image_path");
        // Because && binds tighter than ||, a download starts when the saved path is empty, or
        // when both URLs are known and differ. For example, URL "A" against a saved "B" downloads,
        // and an empty saved path downloads even if the URL is empty.
        if (!CommonUtils.isEmpty(welcomeImageUrl) && !CommonUtils.isEmpty(welcomeImageTime) && !welcomeImageUrl.equals(welcomeImageTime)
                || CommonUtils.isEmpty(welcomeImagePath)) {
            startDownload(welcomeImageUrl, false);
            LogUtils.d(TAG, "welcomeImageUrl->=" + welcomeImageUrl);
        }

        //启动页图片获取，如果本地文件路径不存在，或者数据库地址与本地存储的地址不相同，都需要重新获取
        welcomeImageUrl = AccessDbManager.create(SysDictDao.class).getWelcomeImageTime("launch_image_2224*2496");
        welcomeImageTime = SharePrefUtil.get(this, "launch_image_2224*2496");
        welcomeImagePath = SharePrefUtil.get(this, "welcome_image_pad_path");
        if (!CommonUtils.isEmpty(welcomeImageUrl) && !CommonUtils.isEmpty(welcomeImageTime) && !welcomeImageUrl.equals(welcomeImageTime)
                || CommonUtils.isEmpty(welcomeImagePath)) {
            startDownload(welcomeImageUrl, true);
            LogUtils.d(TAG, "welcomeImageUrl pad->=" + welcomeImageUrl);
        }
    }

    /**
     * The file goes under getFilesDir()/welcome with a fixed name for each size, so a new download
     * replaces the old one.
     */
    private void startDownload(String welcomeImageUrl,boolean padFlag) {
        String filePath;
        if (padFlag){
            filePath = getFilesDir().getAbsolutePath() + "/welcome/launch_image_2224*2496.png";
        } else {
            filePath = getFilesDir().getAbsolutePath() + "/welcome/launch_image_1124*2436.png";
        }
        LogUtils.d(TAG, "welcomeImageUrl->=frescoDownloadImg filePath = " + filePath);
        FrescoUtils.frescoDownloadImg(this, welcomeImageUrl, filePath, new FrescoUtils.OnGetFrescoImgListener() {
            @Override
            public void getFrescoImgByteSuccess(File thumb) {
                // The path and URL are saved only after a non-null file arrives, so a failed
                // download leaves the old keys and is retried on the next permission-granted
                // launch.
                if (thumb != null) {
                    LogUtils.d(TAG, "welcomeImageUrl->=frescoDownloadImg getFrescoImgByteSuccess filePath = " + filePath + " imageUrl = " + welcomeImageUrl);
                    //到这里说明已经拿到了图片数据，此处将存本地路径以及图片地址存放到SP中
                    if (padFlag){
                        SharePrefUtil.put(MainActivity.this, "welcome_image_pad_path", filePath);
                        SharePrefUtil.put(MainActivity.this, "launch_image_2224*2496", welcomeImageUrl);
                    } else {
                        SharePrefUtil.put(MainActivity.this, "welcome_image_path", filePath);
                        SharePrefUtil.put(MainActivity.this, "launch_image_1124*2436", welcomeImageUrl);
                    }
                }

            }

            @Override
            public void getFrescoImgByteFail() {
                LogUtils.d(TAG, "welcomeImageUrl->=frescoDownloadImg getFrescoImgByteFail");
                //文件存储失败，有可能原因是MainActivity没有文件存储权限
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK are dropped; request code 1 is forwarded to the fragment
        // tagged "tag_tab1".
        if (resultCode != RESULT_OK) {
            return;
        }

        if (requestCode == 1) {
            mFragmentManager.findFragmentByTag("tag_tab1").onActivityResult(requestCode, resultCode, data);
        }
    }

    private void LoginTuiSong(String phoneType) {
        if (httpAPI != null) {
            return;
        }
        httpAPI = RetrofitGenerator.generator(HttpAPI.class);
        Global.phoneType = phoneType;
        TuiSongHttpUtil.tuiSongSendToken(this, phoneType, new TuiSongHttpUtil.AfterTuiSongLogin() {
            @Override
            protected void tuisongOnSuccess(Object object) {
                // Defaults to true, so a fresh install takes the first-run upload path in
                // getTuiSongWarnList.
                Boolean is_first = SharePrefUtil.getBoolean(MainActivity.this, "tuisong_is_first", true);
                LogUtils.i("http..........111...", is_first);
                getTuiSongWarnList(is_first);
            }

            @Override
            protected void tuisongOnFail(String err) {

            }
        });
    }

    /**
     * On first run, local reminders are uploaded, and the flag is cleared only if the upload
     * succeeds, so a failed upload is retried on a later launch. On a first run with no reminders,
     * the flag is cleared and the server list is fetched. On later runs, the list is just fetched.
     */
    public void getTuiSongWarnList(boolean isFirst) {
        if (isFirst) {
            List<RemindContractBean> remindContractBeans = RemindUtils.getAll();
            if (null != remindContractBeans && !remindContractBeans.isEmpty()) {
                SendCollectionData(remindContractBeans);
            } else {
                SharePrefUtil.put(GlobalBaseApp.getInstance(), "tuisong_is_first", false);
                sendGetWarnList();
            }
        } else {
            sendGetWarnList();
        }
    }

    private void SendCollectionData(List<RemindContractBean> remindContractBeans) {
        TuiSongHttpUtil.putWarnListFromLocal(remindContractBeans, new TuiSongHttpUtil.AfterTuiSongLogin() {
            @Override
            protected void tuisongOnSuccess(Object object) {
                // The list in the response is added to the local store, and the first-run flag is
                // cleared even if the response is not a TuiSongGetWarnList.
                if (object instanceof TuiSongGetWarnList) {
                    TuiSongGetWarnList jsonBean = (TuiSongGetWarnList) object;
                    RemindUtils.addWarnList(jsonBean.getData());
                }
                SharePrefUtil.put(MainActivity.this, "tuisong_is_first", false);
            }

            @Override
            protected void tuisongOnFail(String err) {
                ToastUtil.showShort(err);
            }
        });
    }

    private void sendGetWarnList() {
        TuiSongHttpUtil.getWarnList("0", new TuiSongHttpUtil.AfterTuiSongLogin() {
            @Override
            protected void tuisongOnSuccess(Object object) {
                if (object instanceof TuiSongGetWarnList) {
                    TuiSongGetWarnList jsonBean = (TuiSongGetWarnList) object;
                    //删除本地数据
                    RemindUtils.deleteAllLocale();
                    RemindUtils.addWarnList(jsonBean.getData());
                }
            }

            @Override
            protected void tuisongOnFail(String err) {
                ToastUtil.showShort("预警列表拉取失败:" + err);
            }
        });
    }

    private void initPermissions() {
        List<String> permissions = new ArrayList<>();
        // Storage permission is requested only below Android 11 (API 30) when it is not yet
        // granted. Otherwise the storage-dependent setup runs at once. On a grant it runs again
        // from onRequestPermissionsResult.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                && Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        } else {
            Global.LOGFILEPATH = "/NewMtrader_sg/commonLog";
            CommonUtils.updateExternalStorageState(MainActivity.this);
            Log4aInit.init(MainActivity.this.getApplicationContext());// 初始化log4a，以便将程序中的日志写入落地文件
            getWelcomeImage();
            webviewClearCache();
        }
        Boolean VOICE_DICTATE = SharePrefUtil.getBoolean(MainActivity.this, "VOICE_DICTATE", true);
        Boolean VOICE_DICTATE_FIRST = SharePrefUtil.getBoolean(MainActivity.this, "VOICE_DICTATE_FIRST", false);
        // Audio permission is handled in three cases. If it is granted and dictation is enabled,
        // wake-up starts. If it is missing on the first check, it is requested. If it is still
        // missing on a later check, dictation is switched off.
        if (ContextCompat.checkSelfPermission(GlobalBaseApp.getInstance(), Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED && VOICE_DICTATE) {
            VoiceWakeManager.INSTANCE.autoInit(this);
        } else if (ContextCompat.checkSelfPermission(GlobalBaseApp.getInstance(), Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED && !VOICE_DICTATE_FIRST) {
            permissions.add(Manifest.permission.RECORD_AUDIO);
        } else if (ContextCompat.checkSelfPermission(GlobalBaseApp.getInstance(), Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            SharePrefUtil.put(MainActivity.this, "VOICE_DICTATE", false);
        }
        // Set after the check, so the audio permission is asked for at most once: on the next
        // launch, a missing grant goes to the third branch above.
        SharePrefUtil.put(MainActivity.this, "VOICE_DICTATE_FIRST", true);

        // 适配android 13的运行时权限
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(MainActivity.this, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.POST_NOTIFICATIONS);
            }
        }

        // A single request covers every missing permission; with none missing, no dialog is shown
        // and onRequestPermissionsResult is not called.
        if (!permissions.isEmpty()) {
            ActivityCompat.requestPermissions(this, permissions.toArray(new String[0]), PERMISSION_REQUESTCODE);
        }
        // Runs whatever the permission outcome, as does the notification-enable dialog task after
        // it.
        StarrySkyUtils.init(this.getApplication());
        AccessDialogJob accessDialogJob = new AccessDialogJob();
        accessDialogJob.executeTask(this, new NotificationEnableDialogTask());
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Other request codes are ignored, and so is an empty result array, which is what a
        // cancelled request delivers.
        if (requestCode != PERMISSION_REQUESTCODE || grantResults.length <= 0) {
            return;
        }

        // Each permission is matched by name, so the order of the returned array does not matter.
        for (int i = 0; i < permissions.length; i++) {
            int grantResult = grantResults[i];
            String permission = permissions[i];
            switch (permission) {
                case Manifest.permission.WRITE_EXTERNAL_STORAGE:
                    if (grantResult != PackageManager.PERMISSION_GRANTED) {
                        ToastUtil.showShort(getString(R.string.permission_error_storage));
                    } else {
                        Global.LOGFILEPATH = "/NewMtrader_sg/commonLog";
                        CommonUtils.updateExternalStorageState(MainActivity.this);
                        Log4aInit.init(MainActivity.this.getApplicationContext());// 初始化log4a，以便将程序中的日志写入落地文件
                        getWelcomeImage();
                        webviewClearCache();
                    }
                    break;
                case Manifest.permission.RECORD_AUDIO:
                    Boolean VOICE_DICTATE = SharePrefUtil.getBoolean(MainActivity.this, "VOICE_DICTATE", true);
                    // Dictation is re-read here because the user may have disabled it in
                    // preferences since the request.
                    if (grantResult == PackageManager.PERMISSION_GRANTED && VOICE_DICTATE) {
                        VoiceWakeManager.INSTANCE.autoInit(this);
                    }
                    break;
                case Manifest.permission.POST_NOTIFICATIONS:
                    if (grantResult != PackageManager.PERMISSION_GRANTED) {
                        ToastUtil.showShort("通知权限未获取");
                    }
                    break;
            }
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateForeBackSwitch(FrontBackSwitchEvent event) {
        // Coming back to the foreground forces an immediate main-contract refresh, in addition to
        // the hourly timer.
        if (event.isFront()) {
            ReqSqliteDataUtil reqSqliteDataUtil = ReqSqliteDataUtil.getInstance(this);
            Log4a.i("更新主力合约", "从后台返回前台更新主力合约");
            reqSqliteDataUtil.reqMainContractData();
        }
    }

    /**
     * The cache is cleared only when the dictionary number is higher than the stored one. For
     * example, a stored 0 (the default) against a server value of 1 clears everything and stores
     * 1, and the next check, 1 > 1, does nothing.
     */
    void webviewClearCache() {
        //数据库中的清除标记大于sp存储的标记时，清除webview缓存并更新sp存储的标记
        int webViewClearServerNumber;
        int webViewClearNumber = (int) SharePrefUtil.get(GlobalBaseApp.getInstance(), "webview_clear_cache", 0);
        webViewClearServerNumber = AccessDbManager.create(SysDictDao.class).getWebviewClearCache();
        Log4a.e("webviewClearCache", "webviewClearCache-----clearFlag = " + webViewClearNumber + " serverFlag = " + webViewClearServerNumber);
        if (webViewClearServerNumber > webViewClearNumber) {
            Log4a.e("webviewClearCache", "webviewClearCache-----clear");
            // Removes session and persistent cookies, flushes the cookie store and then deletes
            // all WebStorage data, before clearing the app cache files.
            CookieSyncManager.createInstance(this.getApplicationContext());
            CookieManager cookieManager = CookieManager.getInstance();
            cookieManager.removeSessionCookies(null);
            cookieManager.removeAllCookie();
            cookieManager.flush();
            WebStorage.getInstance().deleteAllData();
            Log4a.e("webviewClearCache", "webviewClearCache-----getTotalCacheSize = " + DataCleanManagerUtils.getTotalCacheSize(this));
            DataCleanManagerUtils.clearAllCache(this);
            SharePrefUtil.put(GlobalBaseApp.getInstance(), "webview_clear_cache", webViewClearServerNumber);
        }
    }

    /**
     * Returns 0 while no home fragment exists, for example before the first onTabSelected or right
     * after onNewIntent drops it.
     */
    public int getOgId() {
        if (homeFragment != null) {
            return homeFragment.getOgId();
        } else {
            return 0;
        }
    }

    /**
     * Does nothing when no home fragment exists.
     */
    public void checkRefrash() {
        if (homeFragment != null) {
            homeFragment.checkRefrash();
        }
    }

}
