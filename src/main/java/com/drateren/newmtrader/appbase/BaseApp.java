/*
 * Acts as the Android Application object for the trading app. At process start it sets up routing,
 * server addresses, theme, WebView storage, crash reporting, push, logging and the push jump-page
 * table. It then counts started activities to detect switches between foreground and background.
 * On a switch to background it stops the market, chart, news and logged-in trading data feeds and
 * stores the time in SharePrefUtil. On the return it either restarts the app, when the stored gap
 * exceeds StoreConstants.DIFFER, or stops and restarts those same feeds. It also supplies the
 * dialog task list and helpers that restart, exit or switch the launcher icon.
 */
package com.drateren.newmtrader.appbase;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.multidex.MultiDex;

import cn.jpush.android.api.JPushInterface;

import com.dalverix.android.common.base.AccessConfig;
import com.dalverix.android.common.base.AppManager;
import com.dalverix.android.common.base.Constant;
import com.dalverix.android.common.base.CrashHandler;
import com.dalverix.android.common.base.Global;
import com.dalverix.android.common.base.GlobalBaseApp;
import com.dalverix.android.common.base.StoreConstants;
import com.dalverix.android.common.base.dialog.AccessDialogTask;
import com.dalverix.android.common.base.dialog.IDialogTaskList;
import com.dalverix.android.common.base.dialog.job.AnniversaryDialogTask;
import com.dalverix.android.common.base.dialog.job.DailyBuyDialogTask;
import com.dalverix.android.common.base.dialog.job.MarginPlanDialogTask;
import com.dalverix.android.common.base.dialog.job.PrivacyPolicyDialogTask;
import com.dalverix.android.common.base.dialog.job.TradeLoginDialogTask;
import com.dalverix.android.common.base.dialog.job.UpdateDialogTask;
import com.dalverix.android.common.event.FrontBackSwitchEvent;
import com.dalverix.android.common.http.HttpAll;
import com.dalverix.android.common.jumper.PushJumpPageReader;
import com.dalverix.android.common.jumper.page.CommonWebJumppage;
import com.dalverix.android.common.jumper.page.ContractDetail3Jumppage;
import com.dalverix.android.common.jumper.page.ContractListJumpPage;
import com.dalverix.android.common.jumper.page.DLCListJumpPage;
import com.dalverix.android.common.jumper.page.OptionJumpPage;
import com.dalverix.android.common.jumper.page.ScreenerJumpPage;
import com.dalverix.android.common.jumper.page.SecurityStockListJumpPage;
import com.dalverix.android.common.jumper.page.StockFutureJumpPage;
import com.dalverix.android.common.jumper.page.StockMarketRankListJunpPage;
import com.dalverix.android.common.jumper.page.StockOptionJumpPage;
import com.dalverix.android.common.jumper.page.TurbineJumpPage;
import com.dalverix.android.common.language.LanguagesManager;
import com.dalverix.android.common.socketserver.chart.future.interfuture.ChartsDataFeedFactory;
import com.dalverix.android.common.socketserver.chart.stock.interstock.StockChartsDataFeedFactory;
import com.dalverix.android.common.socketserver.market.future.interfuture.MarketDataFeedFactory;
import com.dalverix.android.common.socketserver.market.stock.interstock.StockMarketDataFeedFactory;
import com.dalverix.android.common.socketserver.news.NewsDataFeedFactory;
import com.dalverix.android.common.socketserver.trader.future.chinafuture.ChinaFuturesTradeDataFeedFactory;
import com.dalverix.android.common.socketserver.trader.future.interfuture.TraderDataFeedFactory;
import com.dalverix.android.common.socketserver.trader.stock.interstock.StockTraderDataFeedFactory;
import com.dalverix.android.common.socketserver.trader.unifiedaccount.UnifiedTraderDataFeedFactory;
import com.dalverix.android.common.utils.AndroidRomUtil;
import com.dalverix.android.common.utils.CommonUtils;
import com.dalverix.android.common.utils.FloatWindowUtils;
import com.dalverix.android.common.utils.FrescoUtils;
import com.dalverix.android.common.utils.Log4aInit;
import com.dalverix.android.common.utils.LogUtils;
import com.dalverix.android.common.utils.PreferenceManager;
import com.dalverix.android.common.utils.SharePrefUtil;
import com.dalverix.android.common.utils.UUIDUtils;
import com.dalverix.android.me.bridge.jumppage.AboutUsJumppage;
import com.dalverix.android.me.bridge.jumppage.CloudOrderJumpPage;
import com.dalverix.android.me.bridge.jumppage.CloudZhiSunJumpPage;
import com.dalverix.android.me.bridge.jumppage.CommonFaqJumpPage;
import com.dalverix.android.me.bridge.jumppage.DaVoiceHelperJumppage;
import com.dalverix.android.me.bridge.jumppage.FeedbackAdviceJumppage;
import com.dalverix.android.me.bridge.jumppage.FutureShopJumpPage;
import com.dalverix.android.me.bridge.jumppage.MyChooseJumpPage;
import com.dalverix.android.me.bridge.jumppage.PasswordModifiedJumpPage;
import com.dalverix.android.me.bridge.jumppage.PreAlarmJumpPage;
import com.dalverix.android.me.bridge.jumppage.QuitAppJumppage;
import com.dalverix.android.me.bridge.jumppage.RiskAssessmentJumpPage;
import com.dalverix.android.me.bridge.jumppage.ServiceOnlineJumppage;
import com.dalverix.android.me.bridge.jumppage.StockShopJumpPage;
import com.dalverix.android.me.bridge.jumppage.SystemSetAccountManageJumpPage;
import com.dalverix.android.me.bridge.jumppage.SystemSetJumpPage;
import com.dalverix.android.service.bridge.jumppage.CashInAndOutJumpPage;
import com.dalverix.android.service.bridge.jumppage.CashTreasureJumpPage;
import com.dalverix.android.service.bridge.jumppage.ContractDetailJumppage;
import com.dalverix.android.service.bridge.jumppage.IntegratedQueryJumppage;
import com.dalverix.android.service.bridge.jumppage.MarginCenterJumpPage;
import com.dalverix.android.service.bridge.jumppage.NewStockJumpPage;
import com.dalverix.android.service.bridge.jumppage.OpenAccountJumpPage;
import com.dalverix.android.service.bridge.jumppage.OptionSubscribeJumpPage;
import com.dalverix.android.service.bridge.jumppage.OverseaCardJumppage;
import com.dalverix.android.service.bridge.jumppage.PermissionApplyJumpPage;
import com.dalverix.android.service.bridge.jumppage.ProgressCheckJumppage;
import com.alibaba.android.arouter.launcher.ARouter;
import com.drateren.arouter.AppRoutes;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreater;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreater;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.drateren.beans.ErrorCode;
import com.drateren.newmtrader.R;
import com.drateren.newmtrader.activity.WelcomeActivity;
import com.tencent.bugly.crashreport.CrashReport;

import java.io.File;
import java.io.PrintWriter;
import java.io.RandomAccessFile;
import java.io.StringWriter;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.TimeZone;

import me.pqpo.librarylog4a.Log4a;

import org.greenrobot.eventbus.EventBus;

/**
 * Lifecycle callbacks registered in onCreate run on the main thread, so count and toBackTime are
 * read and written there without locking.
 */
public class BaseApp extends GlobalBaseApp implements IDialogTaskList {
    public static final String MIPUSH_TAG = "MIPUSH";
    private static final String MIPUSH_APP_ID = "YOUR_MIPUSH_APP_ID";
    private static final String MIPUSH_APP_KEY = "YOUR_MIPUSH_APP_KEY";
    /**
     * Wall-clock milliseconds of the last switch to background; setBaseMeg also sets it at
     * startup, so it is never left at zero once onCreate has run.
     */
    private long toBackTime = 0;
    /**
     * Incremented in onActivityStarted after the foreground check and decremented in
     * onActivityStopped. The foreground logic therefore runs only on the 0 to 1 step, and the
     * background logic only on the 1 to 0 step.
     */
    private int count;//已启动的Activity数，大于0 在前台，等于0在后台
    private static final long FORCE_RESTART_TIME = 7200000;
    private static final long FORCE_LOGINOUT_TIME = 14400000;

    static {
        /**
         * 刷新控件默认创建器
         *
         * @Param 布局上下文
         * @Param 布局
         */
        SmartRefreshLayout.setDefaultRefreshHeaderCreater(new DefaultRefreshHeaderCreater() {
            // Called for each SmartRefreshLayout that has no header of its own. Because it is set
            // in the static initializer, it is in place before any layout is created.
            @Override
            public RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
                //全局设置主题颜色
                layout.setPrimaryColorsId(R.color.new_base_bg_theme_color, R.color.new_base_text_color);

                // The primary colors are applied to the layout before the header is built, so the
                // header uses the theme colors from the first frame.
                return new ClassicsHeader(context).setSpinnerStyle(SpinnerStyle.Translate);
            }
        });

        // Mirrors the header creator: same color resources and same spinner style, so headers and
        // footers match.
        SmartRefreshLayout.setDefaultRefreshFooterCreater(new DefaultRefreshFooterCreater() {
            @Override
            public RefreshFooter createRefreshFooter(Context context, RefreshLayout layout) {
                layout.setPrimaryColorsId(R.color.new_base_bg_theme_color, R.color.new_base_text_color);
                return new ClassicsFooter(context).setSpinnerStyle(SpinnerStyle.Translate);
            }
        });
    }

    /**
     * Order matters throughout: context must be set before PreferenceManager and the SDKs read it,
     * WebView directories must be settled before the first WebView, and page registration and
     * lifecycle callbacks come last.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        // Stores the application context in the inherited context field; initSDK, setBaseMeg and
        // the lifecycle callbacks all read this field rather than the base context.
        context = getApplicationContext();

        // Logging and debug mode must be switched on before ARouter.init; the same constant check
        // gates them here and the saved server addresses below.
        if (!"release".equals(Constant.BUILDCONFIG_TYPE_RELEASE)) {
            ARouter.openLog();// 打印日志
            ARouter.openDebug();// 开启调试模式
        }
        // ARouter is initialised first and AppRoutes.register runs after it, so route registration
        // happens against an initialised router.
        ARouter.init(BaseApp.this);
        AppRoutes.register();

        GlobalBaseApp.initJob();
        //非正式版本读取临时保存的服务器地址
        if (!"release".equals(Constant.BUILDCONFIG_TYPE_RELEASE)) {
            // Each chained assignment puts the same saved preference value into both the temp_
            // field and the live field, so the two start out equal.
            Global.temp_gStockMarketIp = Global.gStockMarketIp = SharePrefUtil.get(this, "temp_gStockMarketIp");
            Global.temp_gStockMarketPort = Global.gStockMarketPort = SharePrefUtil.get(this, "temp_gStockMarketPort");
            Global.temp_gStockTraderIp = Global.gStockTraderIp = SharePrefUtil.get(this, "temp_gStockTraderIp");
            Global.temp_gStockTraderPort = Global.gStockTraderPort = SharePrefUtil.get(this, "temp_gStockTraderPort");

            Global.temp_gMarketIp = Global.gMarketIp = SharePrefUtil.get(this, "temp_gMarketIp");
            Global.temp_gMarketPort = Global.gMarketPort = SharePrefUtil.get(this, "temp_gMarketPort");
            Global.temp_gTraderIp = Global.gTraderIp = SharePrefUtil.get(this, "temp_gTraderIp");
            Global.temp_gTraderPort = Global.gTraderPort = SharePrefUtil.get(this, "temp_gTraderPort");

            Global.temp_gStockDelayMarketIp = Global.gStockDelayMarketIp = SharePrefUtil.get(this, "temp_gStockDelayMarketIp");
            Global.temp_gStockDelayMarketPort = Global.gStockDelayMarketPort = SharePrefUtil.get(this, "temp_gStockDelayMarketPort");
            Global.temp_gDelayMarketIp = Global.gDelayMarketIp = SharePrefUtil.get(this, "temp_gDelayMarketIp");
            Global.temp_gDelayMarketPort = Global.gDelayMarketPort = SharePrefUtil.get(this, "temp_gDelayMarketPort");

            Global.temp_gUnifiedTraderIp = Global.gUnifiedTraderIp = SharePrefUtil.get(this, "temp_gUnifiedTraderIp");
            Global.temp_gUnifiedTraderPort = Global.gUnifiedTraderPort = SharePrefUtil.get(this, "temp_gUnifiedTraderPort");
        }

        // The stored flag is inverted: a saved true leaves cancelGateway false, and a saved false
        // sets it true.
        AccessConfig.cancelGateway = !SharePrefUtil.getBoolean(getApplicationContext(), "gate_preference");

        // Theme value defaults to 0 when nothing is stored. 0 selects the day branch below; 1 or
        // any other stored value selects night.
        Global.gThemeSelectValue = ((int) SharePrefUtil.get(getApplicationContext(), "theme_select_value", 0));
        try {
            // WebView.setDataDirectorySuffix throws if WebView is already in use in the process,
            // so the directory handling must come before this first WebView is constructed. Any
            // failure is printed and startup continues.
            handleWebviewDir(this);
            new WebView(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Example: stored value 0 sets MODE_NIGHT_NO; stored value 2 sets MODE_NIGHT_YES and also
        // sets gMarketPriceBlack to -1.
        if (Global.gThemeSelectValue == 0) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        } else {
            // Only the night branch writes gMarketPriceBlack; the day branch leaves it at whatever
            // Global holds.
            Global.gMarketPriceBlack = -1;
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
        }

        // MobConfig and PreferenceManager are set up before initSDK, and the hidden-API flag is
        // set after it, keeping this fixed startup order.
        MobConfig.init();
        PreferenceManager.init(context);
        initSDK();
        closeAndroidPDialog();

        // Runs after initSDK, so the version name reaches ErrorCode only once logging and crash
        // reporting are in place.
        setBaseMeg();//初始化全局参数

        //app注册页面
        registerPages();

		// This anonymous callback is the only place in the file that changes count and the
		// background-time preferences; it is registered last, after all SDKs are initialised.
		registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

            }

            @Override
            public void onActivityStarted(Activity activity) {
                // The count is still 0 here because the increment happens at the end of this
                // method, so this block runs only when the first activity starts after none were
                // visible.
                if (count == 0) {
                    LogUtils.e("AppSwitch", ">>>>>>>>>>>>>>>>>>>切到前台  lifecycle");

                    Log4a.i("用户操作监控。。。", "用户把应用后台切回前台。。。。。BaseApp");


                    // Reads the pair written by onActivityStopped: current_time is the moment of
                    // the switch to background, and current_time_falg is true only if that switch
                    // was recorded. On a cold start both fall back to their defaults, 0 and false.
                    long currentTime = (Long) SharePrefUtil.get(context, "current_time", 0L);
                    Boolean isFront = (Boolean) SharePrefUtil.get(context, "current_time_falg", false);
                    long newTime = System.currentTimeMillis() - currentTime;
                    // Example: if the stop stored 1,000,000 and the app returns at 1,000,000 +
                    // DIFFER + 1, newTime exceeds DIFFER and the app restarts. At exactly DIFFER
                    // the strict test fails and the feeds reconnect instead. Both paths clear the
                    // stored pair first, so a later return is not judged against an old stop.
                    if (isFront && newTime > StoreConstants.DIFFER) {
                        SharePrefUtil.put(context, "current_time", 0L);
                        SharePrefUtil.put(context, "current_time_falg", false);
                        Log4a.e("后台杀死监控", "onActivityStarted 用户把应用后台切回前台超时 > restartApp");
                        // restartApp kills the process, so nothing after this call, including the
                        // count increment, runs on this path.
                        restartApp(context);
                    } else {
                        SharePrefUtil.put(context, "current_time", 0L);
                        SharePrefUtil.put(context, "current_time_falg", false);
                        // The server list is rebuilt only when it is empty, which avoids a fetch
                        // on every return while covering the case where it was never filled.
                        if (Global.serverListMap.isEmpty()) {
                            HttpAll.initServerListMap();
                        }
                        Global.gIsInBackGround = false;
                        // The default time zone is reset on each return, matching the value that
                        // setBaseMeg sets at startup.
                        TimeZone.setDefault(java.util.TimeZone.getTimeZone("GMT+8"));
                        // Each feed is stopped before it is started, so a connection half-closed
                        // in the background is replaced with a fresh one. The background path
                        // already stopped these feeds, so the extra stop also covers a feed that
                        // was reopened in between.
                        ChartsDataFeedFactory.getInstances().stop();
                        ChartsDataFeedFactory.getInstances().start();
                        StockChartsDataFeedFactory.getInstances().stop();
                        StockChartsDataFeedFactory.getInstances().start();
                        MarketDataFeedFactory.getInstances().stop();
                        MarketDataFeedFactory.getInstances().start();
                        StockMarketDataFeedFactory.getInstances().stop();
                        StockMarketDataFeedFactory.getInstances().start();
                        NewsDataFeedFactory.getInstances().stop();
                        NewsDataFeedFactory.getInstances().start();
                        // Trading feeds reconnect only for accounts whose login flag is set, and
                        // their trade-tip flags are cleared first. The futures, stock and unified
                        // feeds pass false to start; the China futures feed takes no argument.
                        if (Global.isLogin) {//账号已登录
                            Global.isNeedTradeTip = false;
                            TraderDataFeedFactory.getInstances(context).stop();
                            TraderDataFeedFactory.getInstances(context).start(false);
                            Log4a.i("用户操作监控。。。", "登录期货并从后台返回。。。。。BaseApp");

                        }
                        if (Global.isStockLogin) {//股票账号已登录
                            Global.isStockNeedTradeTip = false;
                            StockTraderDataFeedFactory.getInstances(context).stop();
                            StockTraderDataFeedFactory.getInstances(context).start(false);
                        }
                        if (Global.isChinaFuturesLogin) {//商品账号已登录
                            Global.isCFNeedTradeTip = false;
                            ChinaFuturesTradeDataFeedFactory.getInstances(context).stop();
                            ChinaFuturesTradeDataFeedFactory.getInstances(context).start();
                        }
                        if (Global.isUnifiedLogin) {
                            Global.isUnifiedNeedTradeTip = false;
                            UnifiedTraderDataFeedFactory.getInstances(context).stop();
                            UnifiedTraderDataFeedFactory.getInstances(context).start(false);
                        }
                        // Subscribers receive true for a switch to foreground; the background path
                        // posts false. The event is not posted on the restart path.
                        EventBus.getDefault().post(new FrontBackSwitchEvent(true));
                    }
                }

                // Counted even on the restart path is not reached, since the process is killed; on
                // the normal path this makes the next start skip the block above.
                count++;
            }

            @Override
            public void onActivityResumed(Activity activity) {

            }

            @Override
            public void onActivityPaused(Activity activity) {

            }

            @Override
            public void onActivityStopped(Activity activity) {
                // Decrements before testing, so the block below runs when the last started
                // activity stops.
                count--;
                if (count == 0) {//变为0就切换到后台，不为0还在前台
                    LogUtils.e("AppSwitch", ">>>>>>>>>>>>>>>>>>>切到后台  lifecycle");

                    Log4a.i("用户操作监控。。。", "用户把应用切到后台。。。。。BaseApp");
                    // Marks the app as background before stopping the feeds; the return path sets
                    // it back to false.
                    Global.gIsInBackGround = true;
                    MarketDataFeedFactory.getInstances().stop();//断开全球行情
                    StockMarketDataFeedFactory.getInstances().stop();//断开美股行情
                    ChartsDataFeedFactory.getInstances().stop();//断开期货k线图
                    StockChartsDataFeedFactory.getInstances().stop();//断开股票k线图
                    NewsDataFeedFactory.getInstances().stop();//断开新闻
                    // Only trading feeds with a logged-in account are stopped, the same set that
                    // onActivityStarted restarts.
                    if (Global.isLogin) {
                        TraderDataFeedFactory.getInstances(context).stop();
                    }
                    if (Global.isStockLogin) {
                        StockTraderDataFeedFactory.getInstances(context).stop();
                    }
                    if (Global.isChinaFuturesLogin) {
                        ChinaFuturesTradeDataFeedFactory.getInstances(context).stop();
                    }
                    if (Global.isUnifiedLogin) {
                        UnifiedTraderDataFeedFactory.getInstances(context).stop();
                    }
                    // The same moment is stored three ways: in toBackTime, in current_time, which
                    // onActivityStarted compares with DIFFER, and in stop_time. Setting
                    // current_time_falg to true is what lets the next return apply the timeout.
                    toBackTime = System.currentTimeMillis();
                    SharePrefUtil.put(context, "current_time", System.currentTimeMillis());
                    SharePrefUtil.put(context, "current_time_falg", true);
                    long currentTime = System.currentTimeMillis();
                    SharePrefUtil.put(context, "stop_time", currentTime);
                    // Posted after the feeds are stopped and the times are stored, so subscribers
                    // see the final background state.
                    EventBus.getDefault().post(new FrontBackSwitchEvent(false));
                }
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

            }

            @Override
            public void onActivityDestroyed(Activity activity) {

            }

        });
    }

    /**
     * Switches the launcher icon by enabling one activity component and disabling the other,
     * recording the choice under the app_icon preference. Nothing changes unless the stored value
     * differs from normal, and a missing value counts as normal.
     */
    public void switchAppIcon(Context ctx) {
        // Both branches disable one component before enabling the other, and DONT_KILL_APP keeps
        // the running process alive while the change takes effect.
        PackageManager pm = getPackageManager();
        // 未保存时默认是正常的Icon
        String currentIcon = (String) SharePrefUtil.get(ctx, "app_icon", "normal");
        TextUtils.isEmpty("0");
        LogUtils.e("switchIcon-----normal");
        //当前主题不是 普通 主题(可能是周年活动)，才动态切换Icon
        if (!currentIcon.equals("normal")) {
            // In this branch the welcome component is disabled and the anniversary component
            // enabled, and anniversary is saved so the next call sees the new state.
            if ("normal".equals("anniversary")) {
                LogUtils.e("switchIcon-----anniversary-----switch");
                //设置当前主题为 周年纪念
                SharePrefUtil.put(ctx, "app_icon", "anniversary");

                //1.将当前正常的Icon禁用
                pm.setComponentEnabledSetting(new ComponentName(ctx,
                                "com.drateren.newmtrader.activity.WelcomeActivity"),
                        PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
                //2.启用目标Icon,即 周年纪念 的Icon组建解禁
                pm.setComponentEnabledSetting(new ComponentName(ctx,
                                "com.drateren.newmtrader.activity.AnniversaryActivity"),
                        PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);
            } else if ("normal".equals("normal")) {
                // In this branch normal is saved, the anniversary component is disabled and the
                // welcome component re-enabled, so a later call with normal stored does nothing.
                LogUtils.e("switchIcon-----normal-----switch");
                //设置当前主题为 普通 状态
                SharePrefUtil.put(ctx, "app_icon", "normal");

                //1.将周年纪念的Icon禁用
                pm.setComponentEnabledSetting(new ComponentName(ctx,
                                "com.drateren.newmtrader.activity.AnniversaryActivity"),
                        PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
                //2.启用正常的Icon
                pm.setComponentEnabledSetting(new ComponentName(ctx,
                                "com.drateren.newmtrader.activity.WelcomeActivity"),
                        PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);
            }
        }
    }

    /**
     * 重启应用
     */
    public void restartApp(Context context) {
        // Starts a fresh WelcomeActivity in a new, cleared task, then kills the current process;
        // the activity start is what brings the app back in a new process.
        Log4a.e("后台杀死监控", "BaseApp > restartApp");
        Intent intent = new Intent(context, WelcomeActivity.class);
        //1.开启新的堆栈
        //2.关闭原有的界面
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // startActivity must be called before killProcess; in the reverse order nothing would be
        // launched.
        startActivity(intent);
        //杀死当前进程
        android.os.Process.killProcess(android.os.Process.myPid());
    }


    /**
     * 设置基础信息
     */
    private void setBaseMeg() {
        //设置时区默认为北京时间
        TimeZone.setDefault(java.util.TimeZone.getTimeZone("GMT+8"));
        // Gives toBackTime a starting value equal to launch time.
        toBackTime = System.currentTimeMillis();
        // 获取APK版本号
        // 获取versionCode
        try {
            PackageManager pm = context.getPackageManager();
            // 获取包信息
            LogUtils.i("context.getPackageName():" + context.getPackageName());
            // Reads this app's own package with flags 0, which is enough for versionCode and
            // versionName. On NameNotFoundException the Global version fields and ErrorCode are
            // left untouched.
            PackageInfo packageInfo = pm.getPackageInfo(context.getPackageName(), 0);
            // 获取版本号
            Global.VERSION_CODE = packageInfo.versionCode;
            Global.VERSION_NAME = packageInfo.versionName;
            // Passes release as the type with the version name, whatever the build type check
            // elsewhere decides.
            ErrorCode.setTypeAndName("release", Global.VERSION_NAME);
        } catch (PackageManager.NameNotFoundException e1) {
            // 异常
            e1.printStackTrace();
        }
    }

    /**
     * 初始化sdk信息
     */
    private void initSDK() {
        // Storage state is refreshed first; Bugly and the crash handler come next, before Fresco,
        // Log4a and JPush are set up.
        CommonUtils.updateExternalStorageState(context);

        // Bugly is configured before CrashHandler.init, so the crash handler is installed after
        // the Bugly crash report setup.
        setBugly();

        CrashHandler.getInstance().init(getApplicationContext());

        //初始化fresco
        FrescoUtils.initialize(context);

        // Log4a must be ready before the lifecycle callbacks call Log4a.i, which is why this step
        // comes before registration in onCreate.
        Log4aInit.init(context);

        // JPush debug output is off only for the release build type and on for every other type;
        // debug mode is set before JPushInterface.init.
        if ("release".equals(Constant.BUILDCONFIG_TYPE_RELEASE)) {
            //false表示禁用，true表示启用
            JPushInterface.setDebugMode(false);
        } else {
            JPushInterface.setDebugMode(true);
        }
        JPushInterface.init(this);//初始化极光推送

        // LanguagesManager.attach in attachBaseContext wraps the base context before this init
        // runs.
        LanguagesManager.init(this);

        //初始化悬浮窗
        FloatWindowUtils.init(this);
    }

    /**
     * Releases ARouter's resources after the superclass has handled termination.
     */
    @Override
    public void onTerminate() {
        super.onTerminate();
        ARouter.getInstance().destroy();
    }

    /**
     * bugly配置
     */
    private void setBugly() {
        // The strategy is built on the application context; its device ID and model are both set
        // to the unique ID, and only when that ID is not empty, so an empty ID leaves Bugly's own
        // defaults.
        CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(context);
        String uniqueID = UUIDUtils.getUniqueID();
        if (!CommonUtils.isEmpty(uniqueID)) {
            strategy.setDeviceID(uniqueID);
            strategy.setDeviceModel(uniqueID);
        }
        //AppChannel 标识应用的发行渠道
        strategy.setAppChannel("official");

        // Three cases: buglyDebug on adds ANR tracing, main-thread ANR stacks and all-thread
        // stacks with debug output; a release build turns debug output off; any other build keeps
        // debug output on without the ANR extras.
        if (AccessConfig.buglyDebug) {
            strategy.setEnableCatchAnrTrace(true); //开启ANR监控
            strategy.setEnableRecordAnrMainStack(true); //记录ANR主线程堆栈
            CrashReport.initCrashReport(context, "YOUR_BUGLY_APP_ID", true, strategy);
            // The all-thread stack setting is applied after initCrashReport, so it comes after
            // Bugly is initialised.
            CrashReport.setAllThreadStackEnable(context, true, true); //上报所有线程堆栈
        } else if ("release".equals(Constant.BUILDCONFIG_TYPE_RELEASE)) {
            CrashReport.initCrashReport(context, "YOUR_BUGLY_APP_ID", false, strategy);
        } else {
            CrashReport.initCrashReport(context, "YOUR_BUGLY_APP_ID", true, strategy);
        }
    }

    /**
     * Public wrapper so other code holding BaseApp can add lifecycle callbacks alongside the
     * foreground and background tracker.
     */
    public void registerActivityLifecycleCallback(ActivityLifecycleCallbacks cb) {
        this.registerActivityLifecycleCallbacks(cb);
    }


    /**
     * Renders a throwable's stack trace into a string and logs it under the crash tag at error
     * level.
     */
    private void crashLog(Throwable crash) {
        StringWriter stringWriter = new StringWriter();
        PrintWriter printWriter = new PrintWriter(stringWriter);
        crash.printStackTrace(printWriter);
        Throwable cause = crash.getCause();
        // Walks getCause until it returns null, writing each cause's trace to the same writer, so
        // the logged text covers the whole chain.
        while (cause != null) {
            cause.printStackTrace(printWriter);
            cause = cause.getCause();
        }
        printWriter.close();
        String result = stringWriter.toString();
        LogUtils.e("crash", result);
    }

    /**
     * Finishes every activity tracked by AppManager, then ends the VM with status 0.
     */
    public static void exitApp() {
        AppManager.getInstance().popAllActivity();
        System.exit(0);
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    /**
     * LanguagesManager.attach wraps the base context before the superclass stores it, so every
     * resource lookup in the app uses the chosen language.
     */
    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(LanguagesManager.attach(base));
        // MultiDex.install runs here because classes in secondary dex files cannot be loaded until
        // it has run, and onCreate comes later.
        MultiDex.install(this);
    }


    /**
     * Returns true only when a running process entry has this process's pid and a name equal to
     * the package name, meaning code is running in the main process rather than in a suffixed one.
     */
    private boolean shouldInit() {
        ActivityManager am = ((ActivityManager) getSystemService(Context.ACTIVITY_SERVICE));
        List<ActivityManager.RunningAppProcessInfo> processInfos = am.getRunningAppProcesses();
        String mainProcessName = getPackageName();
        int myPid = android.os.Process.myPid();
        for (ActivityManager.RunningAppProcessInfo info : processInfos) {
            // Both pid and name must match; a secondary process shares the pid test but its name
            // carries a suffix.
            if (info.pid == myPid && mainProcessName.equals(info.processName)) {
                return true;
            }
        }
        return false;
    }


    /**
     * Runs only on API level 28 or higher. Each reflective step sits in its own try, so a failure
     * in one is printed and the next still runs.
     */
    private static void closeAndroidPDialog() {
        if (Build.VERSION.SDK_INT >= 28) {
            try {
                // Looks up the internal PackageParser$Package class and makes its String
                // constructor accessible; the constructor is not invoked here.
                Class packageClass = Class.forName("android.content.pm.PackageParser$Package");
                Constructor declaredConstructor = packageClass.getDeclaredConstructor(String.class);
                declaredConstructor.setAccessible(true);
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                // Gets the current ActivityThread through its static currentActivityThread method,
                // with null as the receiver.
                Class cls = Class.forName("android.app.ActivityThread");
                Method declaredMethod = cls.getDeclaredMethod("currentActivityThread");
                declaredMethod.setAccessible(true);
                Object activityThread = declaredMethod.invoke(null);
                Field mHiddenApiWarningShown = cls.getDeclaredField("mHiddenApiWarningShown");
                mHiddenApiWarningShown.setAccessible(true);
                // Sets the mHiddenApiWarningShown field to true on that ActivityThread instance.
                mHiddenApiWarningShown.setBoolean(activityThread, true);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Maps each push key to the jump page class that PushJumpPageReader opens for it. The 38 keys
     * are distinct and match case exactly, for example contractlist in lower case and
     * contractDetail next to contractDetail3.
     */
    private void registerPages() {
        //注册推送公共跳转页面
        PushJumpPageReader.getInstance().registerJumpPage("openAccount", OpenAccountJumpPage.class);
        PushJumpPageReader.getInstance().registerJumpPage("cashInAndOut", CashInAndOutJumpPage.class);
        PushJumpPageReader.getInstance().registerJumpPage("newStock", NewStockJumpPage.class);
        PushJumpPageReader.getInstance().registerJumpPage("cashTreasure", CashTreasureJumpPage.class);
        PushJumpPageReader.getInstance().registerJumpPage("permissionApply", PermissionApplyJumpPage.class);
        PushJumpPageReader.getInstance().registerJumpPage("progressCheck", ProgressCheckJumppage.class);
        PushJumpPageReader.getInstance().registerJumpPage("integratedQuery", IntegratedQueryJumppage.class);
        PushJumpPageReader.getInstance().registerJumpPage("contractDetail", ContractDetailJumppage.class);
        PushJumpPageReader.getInstance().registerJumpPage("optionSubscribe", OptionSubscribeJumpPage.class);
        PushJumpPageReader.getInstance().registerJumpPage("overseaCard", OverseaCardJumppage.class);
        PushJumpPageReader.getInstance().registerJumpPage("commonWeb", CommonWebJumppage.class);
        PushJumpPageReader.getInstance().registerJumpPage("myChooseManage", MyChooseJumpPage.class);
        PushJumpPageReader.getInstance().registerJumpPage("preAlarmManage", PreAlarmJumpPage.class);
        PushJumpPageReader.getInstance().registerJumpPage("cloudZhiSun", CloudZhiSunJumpPage.class);
        PushJumpPageReader.getInstance().registerJumpPage("cloudOrder", CloudOrderJumpPage.class);
        PushJumpPageReader.getInstance().registerJumpPage("futureShop", FutureShopJumpPage.class);
        PushJumpPageReader.getInstance().registerJumpPage("stockShop", StockShopJumpPage.class);
        PushJumpPageReader.getInstance().registerJumpPage("riskAssessment", RiskAssessmentJumpPage.class);
        PushJumpPageReader.getInstance().registerJumpPage("passwordModified", PasswordModifiedJumpPage.class);
        PushJumpPageReader.getInstance().registerJumpPage("systemSet", SystemSetJumpPage.class);
        PushJumpPageReader.getInstance().registerJumpPage("commonFaq", CommonFaqJumpPage.class);
        PushJumpPageReader.getInstance().registerJumpPage("serviceOnline", ServiceOnlineJumppage.class);
        PushJumpPageReader.getInstance().registerJumpPage("feedbackAdvice", FeedbackAdviceJumppage.class);
        PushJumpPageReader.getInstance().registerJumpPage("aboutUs", AboutUsJumppage.class);
        PushJumpPageReader.getInstance().registerJumpPage("quit", QuitAppJumppage.class);
        PushJumpPageReader.getInstance().registerJumpPage("contractlist", ContractListJumpPage.class);
        PushJumpPageReader.getInstance().registerJumpPage("optionList", OptionJumpPage.class);
        PushJumpPageReader.getInstance().registerJumpPage("stockFutureList", StockFutureJumpPage.class);
        PushJumpPageReader.getInstance().registerJumpPage("screenerList", ScreenerJumpPage.class);
        PushJumpPageReader.getInstance().registerJumpPage("turbineList", TurbineJumpPage.class);
        PushJumpPageReader.getInstance().registerJumpPage("stockMarketRankList", StockMarketRankListJunpPage.class);
        PushJumpPageReader.getInstance().registerJumpPage("stockOptionList", StockOptionJumpPage.class);
        PushJumpPageReader.getInstance().registerJumpPage("dlcList", DLCListJumpPage.class);
        PushJumpPageReader.getInstance().registerJumpPage("securityStockList", SecurityStockListJumpPage.class);
        PushJumpPageReader.getInstance().registerJumpPage("marginCenter", MarginCenterJumpPage.class);
        PushJumpPageReader.getInstance().registerJumpPage("systemSetAccountManage", SystemSetAccountManageJumpPage.class);
        PushJumpPageReader.getInstance().registerJumpPage("contractDetail3", ContractDetail3Jumppage.class);
        PushJumpPageReader.getInstance().registerJumpPage("daVoiceHelper", DaVoiceHelperJumppage.class);
    }

    /**
     * 获取全部的弹窗
     */
    @Override
    public List<AccessDialogTask> getAllDialogTask() {
        // Builds new task instances on each call; the list order is the order callers receive the
        // tasks, privacy policy first and login last.
        List<AccessDialogTask> list = new ArrayList<>();
        //隐私协议
        list.add(new PrivacyPolicyDialogTask());
        //更新
        list.add(new UpdateDialogTask());
        //周年活动
        list.add(new AnniversaryDialogTask());
        // 加保
        list.add(new MarginPlanDialogTask());
        //每日购买
        list.add(new DailyBuyDialogTask());
        // 登录
        list.add(new TradeLoginDialogTask());
        return list;
    }

    /**
     * On API level 28 or higher, gives each non-main process its own WebView data directory and
     * checks one WebView lock file that may be left stuck. Lower API levels return at once. Any
     * exception is printed and ignored.
     */
    private static void handleWebviewDir(Context context) {
        if (Build.VERSION.SDK_INT < 28) {
            return;
        }

        try {
            // The candidate paths go into a HashSet, so the loop below visits them in the set's
            // iteration order, not in the order they are added.
            Set<String> set = new HashSet<>();
            String dataDir = context.getDataDir().getAbsolutePath();
            // Uses the static Application.getProcessName, which exists from API level 28; the
            // guard above ensures that.
            String processName = getProcessName();
            String pkgName = context.getPackageName();

            // 非主进程区分目录
            if (!TextUtils.equals(pkgName, processName)) {
                // A null or empty process name falls back to the package name, so the suffix is
                // never empty.
                if (TextUtils.isEmpty(processName)) {
                    processName = pkgName;
                }

                // Must be called before any WebView is used in this process; here it precedes the
                // WebView built in onCreate.
                WebView.setDataDirectorySuffix(processName);
                String suffix = "_" + processName;
                // Example: for process com.pkg:push under /data/app-dir the lock path is
                // /data/app-dir/app_webview_com.pkg:push/webview_data.lock; on EMUI the
                // app_hws_webview variant is added too.
                set.add(dataDir + "/app_webview" + suffix + "/webview_data.lock");
                if (AndroidRomUtil.isEmui()) {
                    set.add(dataDir + "/app_hws_webview" + suffix + "/webview_data.lock");
                }
            } else {
                // 主进程新旧目录锁文件清除
                String suffix = "_" + processName;

                // The main process checks both the unsuffixed directory and the directory suffixed
                // with its own name, plus the app_hws_webview pair on EMUI.
                set.add(dataDir + "/app_webview/webview_data.lock");
                set.add(dataDir + "/app_webview" + suffix + "/webview_data.lock");

                if (AndroidRomUtil.isEmui()) {
                    set.add(dataDir + "/app_hws_webview/webview_data.lock");
                    set.add(dataDir + "/app_hws_webview" + suffix + "/webview_data.lock");
                }
            }

            // 只处理第一个存在的锁文件
            for (String filePathStr : set) {
                // Only the first existing file in iteration order is handled; the break skips the
                // rest.
                File lockFile = new File(filePathStr);
                if (lockFile.exists()) {
                    tryLockOrRecreateFile(lockFile);
                    break;
                }
            }
        } catch (Exception e1) {
            e1.printStackTrace();
        }
    }

    /**
     * If an exclusive lock can be taken, no other process holds the file, so the lock is released
     * and the file kept. Otherwise the file is deleted and created again.
     */
    private static void tryLockOrRecreateFile(File lockFile) {
        try {
            RandomAccessFile randomFile = new RandomAccessFile(lockFile, "rw");
            FileChannel channel = randomFile.getChannel();
            // tryLock returns null without blocking when another process holds an overlapping
            // lock, which sends the code to the delete-and-recreate step.
            FileLock lockResult = channel.tryLock();
            // A non-null result means the lock was taken, and closing it releases the lock at
            // once.
            if (lockResult != null) {
                lockResult.close();
                return;
            }

            // 加锁失败时删除后重建锁文件
            createFile(lockFile, lockFile.delete());
        } catch (Exception e) {
            e.printStackTrace();
            // On an exception the file is deleted only if it still exists; a missing file passes
            // false, so createFile does nothing.
            createFile(lockFile, lockFile.exists() ? lockFile.delete() : false);
        }
    }

    /**
     * Creates the lock file again only when the caller's delete succeeded; any IO failure is
     * printed and ignored.
     */
    private static void createFile(File lockFile, boolean delete) {
        try {
            // Both conditions must hold: the delete reported success and the path is now absent. A
            // failed delete leaves the old file in place.
            if (delete && !lockFile.exists()) {
                lockFile.createNewFile();
            }
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }
}
