/*
 * Runs at app launch. It loads saved settings into global state, seeds first-install database
 * rows, asks the server for its time, starts the local data download and shows a splash image or
 * an image pager. A main-thread Handler carries the timed work: onResume posts a polling runnable
 * that applies server dictionary values as they arrive, plus a 3-second fallback that opens
 * MainActivity. The use button, the advert's return and a progress runnable can also open
 * MainActivity, and isMainStarted lets only the first of these through. When an existing task is
 * brought to the front, onCreate skips all of this and either restarts the app or finishes,
 * depending on process state and time spent in the background.
 */
package com.drateren.newmtrader.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.viewpager.widget.ViewPager;

import com.dalverix.android.common.activity.WebViewActivity;
import com.dalverix.android.common.base.AccessConfig;
import com.dalverix.android.common.base.AppManager;
import com.dalverix.android.common.base.BaseActivity;
import com.dalverix.android.common.base.Constant;
import com.dalverix.android.common.base.Global;
import com.dalverix.android.common.base.GlobalBaseApp;
import com.dalverix.android.common.base.StoreConstants;
import com.dalverix.android.common.business.password.RemeberPasswordUtils;
import com.dalverix.android.common.business.remind.RemindUtils;
import com.dalverix.android.common.business.spreadcontract.SpreadContractDataUtil;
import com.dalverix.android.common.business.zhiwen.ZhiWenUtils;
import com.dalverix.android.common.businessmodel.beans.ContractInfo;
import com.dalverix.android.common.businessmodel.db.NotificationBean;
import com.dalverix.android.common.businessmodel.db.OptionalGroupBean;
import com.dalverix.android.common.businessmodel.http.jsonbean.PersonalInformation;
import com.dalverix.android.common.db.ReqSqliteDataUtil;
import com.dalverix.android.common.db.beanHelp.TradeSetListHelp;
import com.dalverix.android.common.db.beandao.FilterDao;
import com.dalverix.android.common.db.beandao.FuturesDao;
import com.dalverix.android.common.db.beandao.MyChooseDao;
import com.dalverix.android.common.db.beandao.NotificationDao;
import com.dalverix.android.common.db.beandao.OptionalGroupDao;
import com.dalverix.android.common.db.beandao.SysDictDao;
import com.dalverix.android.common.db.beandao.TradeAccountDao;
import com.dalverix.android.common.db.beandao.TradeListSetDao;
import com.dalverix.android.common.db.manager.AccessDbManager;
import com.dalverix.android.common.http.BaseCallback;
import com.dalverix.android.common.http.BaseUrl;
import com.dalverix.android.common.http.HttpAPI;
import com.dalverix.android.common.http.RetrofitGenerator;
import com.dalverix.android.common.language.LanguagesManager;
import com.dalverix.android.common.utils.CommonUtils;
import com.dalverix.android.common.utils.ConnectionUtils;
import com.dalverix.android.common.utils.DateUtils;
import com.dalverix.android.common.utils.LogUtils;
import com.dalverix.android.common.utils.ScreenSizeUtil;
import com.dalverix.android.common.utils.SharePrefUtil;
import com.dalverix.android.common.utils.StringUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.drateren.beans.MarketConst;
import com.drateren.newmtrader.R;
import com.drateren.newmtrader.adapter.ViewPagerImageAdapter;
import com.drateren.newmtrader.utils.PingNetUtil;
import com.drateren.newmtrader.utils.ReadLogUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import me.pqpo.librarylog4a.Log4a;

import retrofit2.Call;

/**
 * 欢迎页面
 * <p>
 * ClassName: WelcomeActivity
 */

public class WelcomeActivity extends BaseActivity {

    /**
     * Set to the launch moment in onCreate; onDestroy logs the difference to the current time as
     * the activity's lifetime in milliseconds.
     */
    long time = 0;

    @Override
    protected int layoutId() {
        return  R.layout.activity_welcome;
    }

    private String TAG = "WelcomeActivity";

    @Override
    public String getActivityName() {
        return TAG;
    }

    private int partitionIndex;
    private String marketIp;

    private ViewPager vpView;
    private LinearLayout llView;
    private View mIvWelcomeBg;
    private TextView tvUse;
    private Runnable dataUpdateRunnable;//页面数据更新 线程
    /**
     * Shared singleton. Both polling runnables read its isReqFinished and isSysDictReqFinished
     * flags to decide when to stop or act.
     */
    private ReqSqliteDataUtil reqSqliteDataUtil;

    private SeekBar sbLoad;//进度条
    /**
     * Counts ticks of the progress runnable from 0 up to 100 in one pass; reaching 100 ends the
     * pass.
     */
    private int progress;//进度
    /**
     * Created with the no-argument constructor while the activity is built on the main thread, so
     * every runnable posted here runs on the main thread; onDestroy clears them all.
     */
    private Handler handler = new Handler();
    private Runnable progressRunnable;
    /**
     * Number of completed 0-to-100 passes of the progress runnable; onResume resets it to zero.
     */
    private int progressCount;

    private ImageView iv_welcome_bg;
    private RelativeLayout rl_welcome_bg;

    /**
     * Set once in initView from the two connectivity checks; when false no download is requested
     * and dataUpdateRunnable stops on its first run.
     */
    private boolean isNetAvailable = false;

    /**
     * The launch timestamp is taken before super.onCreate, so the logged lifetime includes the
     * base class setup. Either early-return branch skips every init step below, so views,
     * runnables and globals are only set up on a fresh launch.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        AppManager.getInstance().setAppInit(1);
        time = System.currentTimeMillis();
        super.onCreate(savedInstanceState);
        LogUtils.e("WelcomeActivity > onCreate");
        // Masking the intent flags isolates FLAG_ACTIVITY_BROUGHT_TO_FRONT, which Android sets
        // when an existing task is brought forward instead of a new one being started.
        int flag = getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT;
        if (flag != 0){//从后台重新启动该activity
            if (!Global.hasEnterApp){//应用进程被后台杀死，要重启应用
                LogUtils.e("WelcomeActivity > 应用进程被后台杀死，重启应用");
                Log4a.e("后台杀死监控", "WelcomeActivity > 应用进程被后台杀死，重启应用");
                restartApp(WelcomeActivity.this);
                return;
            }
            //判断是否超过时间，退至重登
            long currentDate = (long) SharePrefUtil.get(WelcomeActivity.this,"current_time",0L);//后台日期
            boolean flag1 = (boolean) SharePrefUtil.get(WelcomeActivity.this, "current_time_falg", false);
            long time = System.currentTimeMillis() - currentDate;
            // Example: with DIFFER at 1,800,000 ms (30 minutes), a background entry 40 minutes ago
            // gives 2,400,000 ms, which is greater, so the app is sent back to login. A false flag
            // always takes the else branch, whatever the elapsed time.
            if (flag1 && (time > StoreConstants.DIFFER)){//退至登录页面
                // Pops the activities tracked by AppManager down to WelcomeActivity before
                // restarting the app.
                AppManager.getInstance().popAllActivityUntillOne(WelcomeActivity.class);
                // The markers are cleared on every path so a later return to the foreground cannot
                // reuse an old background time.
                SharePrefUtil.put(WelcomeActivity.this,"current_time", 0L);
                SharePrefUtil.put(WelcomeActivity.this, "current_time_falg", false);
                Log4a.e("后台杀死监控", "WelcomeActivity > 应用进程超过时间，重启应用");
                restartApp(WelcomeActivity.this);
                return;
            }else{//保持原页面
                SharePrefUtil.put(WelcomeActivity.this,"current_time", 0L);
                SharePrefUtil.put(WelcomeActivity.this, "current_time_falg", false);

                // Finishing this new instance leaves the task's existing screens as they were,
                // with no re-initialisation.
                finish();
                return;
            }

        }
        // A normal launch also resets the background markers, so a stale timestamp from an earlier
        // session cannot trigger the check above.
        SharePrefUtil.put(WelcomeActivity.this,"current_time", 0L);
        SharePrefUtil.put(WelcomeActivity.this, "current_time_falg", false);

        // The address already saved under this preference key wins; the literal is only the
        // default when nothing has been stored yet.
        if ("release".equals(Constant.BUILDCONFIG_TYPE_RELEASE)){
            Global.gBestIpMobileBackgroundServer = (String) SharePrefUtil.get(getApplicationContext(),"sp_best_ip_key_mobilebackgroundserver", "https://mobile-server.example:45002/zdtd/");
        } else {
            Global.gBestIpMobileBackgroundServer = (String) SharePrefUtil.get(getApplicationContext(),"sp_best_ip_key_mobilebackgroundserver", "http://192.168.20.142:5001/zdtd/");
        }

        // initView must run first because it creates dataUpdateRunnable and progressRunnable,
        // which onResume and the Handler use later.
        initView();
        initData();
        initNet();
        initLocal();

        //删除旧的Log
        ReadLogUtils.deleteOldTraderLog2();

        //删除30天前的推送消息
        long startTime = System.currentTimeMillis()-2592000000L;
        LogUtils.e(2592000000L);
        String time = DateUtils.parseLongToDate(startTime,"yyyyMMdd HH:mm");

        List<NotificationBean> list = AccessDbManager.create(NotificationDao.class).getAllListTime(time);
        // Delete is only called when at least one old notification was found.
        if(list!=null&&list.size()>0){
            AccessDbManager.create(NotificationDao.class).delete(list);
        }

        pingNetUtil = new PingNetUtil(getApplicationContext());
        getWeb();
    }

    private void getWeb() {
        // Only set when the activity was opened from a URI. The query parameter is just logged.
        Uri data = getIntent().getData();
        if (data != null){
            String userName = data.getQueryParameter("userName");
            LogUtils.e("set",userName);
        }


    }

    /**
     * 初始化本地数据
     */
    private void initData() {
        // Sound flags use getBoolean's own default, while each vibrate flag defaults to true when
        // the key has never been saved.
        Global.EntrustSound = SharePrefUtil.getBoolean(getApplicationContext(),"remind_entrust_sound");
        Global.EntrustVibrator = (Boolean) SharePrefUtil.get(getApplicationContext(),"remind_entrust_vibrate", true);
        Global.DealSound = SharePrefUtil.getBoolean(getApplicationContext(),"remind_deal_sound");
        Global.DealVibrator = (Boolean) SharePrefUtil.get(getApplicationContext(),"remind_deal_vibrate", true);
        Global.CancleSound = SharePrefUtil.getBoolean(getApplicationContext(),"remind_cancel_sound");
        Global.CancleVibrator = (Boolean) SharePrefUtil.get(getApplicationContext(),"remind_cancel_vibrate", true);
        Global.isYujingSound = SharePrefUtil.getBoolean(getApplicationContext(),"remind_yujing_sound");
        Global.isYujingVibrator = (Boolean) SharePrefUtil.get(getApplicationContext(),"remind_yujing_vibrate", true);
        Global.isGuaDanSound = SharePrefUtil.getBoolean(getApplicationContext(),"remind_guadan_sound");
        Global.isGuaDanVibrator = (Boolean) SharePrefUtil.get(getApplicationContext(),"remind_guadan_vibrate", true);

        Global.isScreenBright = (Boolean) SharePrefUtil.get(getApplicationContext(), "systemset_screenbright", true);
        Global.gNeedOrderComfirm = (Boolean) SharePrefUtil.get(getApplicationContext(), "systemset_orderconfirm", true);
        Global.notice_openAccount = (Boolean) SharePrefUtil.get(getApplicationContext(),"notice_optionaccount", true);
        Global.gCanShowBitcoin = (Boolean) SharePrefUtil.get(getApplicationContext(),"flag_show_bitcoin", true);
        Global.isShowNotification = (Boolean) SharePrefUtil.get(getApplicationContext(), "systemset_notification", true);
        // Integer and string settings fall back to the literals given here; for example
        // pointOrderSubPrice is 5 on a fresh install.
        Global.backhand_selected = (Integer) SharePrefUtil.get(getApplicationContext(), "backhand_selected", 0);
        Global.gRedKlineShowStyle = (Integer) SharePrefUtil.get(getApplicationContext(), "systemset_klinetype", 0);
        Global.pointOrderSubPrice = (Integer) SharePrefUtil.get(getApplicationContext(), "pointorder_price_sub", 5);
        Global.chooseCurrency = (Integer) SharePrefUtil.get(getApplicationContext(), "CHOOSE_CURRENCY", 0);
        Global.gTimeCycle = (String) SharePrefUtil.get(getApplicationContext(), "record_time_type", MarketConst.TIME);
        // The time-chart cycle starts equal to the saved time cycle rather than having a
        // preference key of its own.
        Global.gTimeKlineCycle = Global.gTimeCycle;
        Global.gKlineCycle = (String) SharePrefUtil.get(getApplicationContext(), "record_kline_type", MarketConst.DAY);
        Global.gShowDealDetails = (Boolean) SharePrefUtil.get(getApplicationContext(),"record_is_show_details",false);
        Global.gBottomDetailTabIndex = (Integer) SharePrefUtil.get(getApplicationContext(), "record_show_details_time_kline", 0);

        //设置夜间模式
        if (Global.gThemeSelectValue == 0){//日间模式
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        }else{//夜间模式
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
        }

        initFirstTimeData();

        // The system language is copied into the app only on the very first start; after that the
        // stored app language is kept.
        if (!LanguagesManager.getIsStart(this)) {
            LanguagesManager.setIsStart(this);
            LanguagesManager.setSystemLanguage(this);
        }

        // True only when the app language matches Locale.US.
        Global.appUseUSLanguage = LanguagesManager.equalsLanguage(LanguagesManager.getAppLanguage(getApplicationContext()), Locale.US);

        // These stored addresses replace the defaults. afterSysDictUpdateFinish can later
        // overwrite HTTP_HOST_BEST_IP and save it under the same key.
        BaseUrl.HTTP_HOST_BEST_IP = (String) SharePrefUtil.get(getApplicationContext(),"sp_best_ip_key_server_address", "https://mobile-server.example:45002/");
        Global.gBestIpSynTrade = (String) SharePrefUtil.get(getApplicationContext(),"sp_best_ip_key_syntrade", "203.0.113.10:7008");
        Global.gBestIpStockTrade = (String) SharePrefUtil.get(getApplicationContext(),"sp_best_ip_key_stocktrade", "203.0.113.10:7008");
        Global.gBestIpMoniFutureTrade = (String) SharePrefUtil.get(getApplicationContext(),"sp_best_ip_key_monifuturetrade", "203.0.113.20:9011");
        Global.gBestIpFutureTrade = (String) SharePrefUtil.get(getApplicationContext(),"sp_best_ip_key_futuretrade", "203.0.113.30:7002");
        Global.gBestIpMoniStockTrade = (String) SharePrefUtil.get(getApplicationContext(),"sp_best_ip_key_monistocktrade", "203.0.113.10:7012");


        //Da助手语音服务地址
        String daVoiceIP = AccessDbManager.create(SysDictDao.class).getDaHelperVoiceIP();
        // A null dictionary value leaves BaseUrl's existing voice address in place.
        if (daVoiceIP != null) {
            BaseUrl.HTTP_DA_HELPER_VOICE_ADDR = daVoiceIP;
        }

        //折叠推荐合约个数
        String showNums = AccessDbManager.create(SysDictDao.class).getDescriptionByType("spread_contract_fold_show_count");

        // Applied here from the dictionary already on the device, then again in
        // afterSysDictUpdateFinish once the server copy has been downloaded.
        if(showNums != null && !CommonUtils.isEmpty(showNums)){
            SpreadContractDataUtil.setFoldShowContractNum(showNums);
        }

    }


    /**
     * 初始化一次性APP（用户首次安装时）数据
     */
    private void initFirstTimeData() {
        // Each block below is guarded by its own preference key and sets that key to false when
        // done, so each one runs once per install. A new one-off migration therefore needs a new
        // key.
        boolean isFirstInitApp = (boolean) SharePrefUtil.get(getApplicationContext(), "isFirstTimeEnterApp", true);
        if (isFirstInitApp) {
            /**
             * ①要把今日好价中的自选品种，插入到分组表中
             */
            List<ContractInfo> myChooseContractInfoList = AccessDbManager.create(MyChooseDao.class).getMyChooseContractInfoList(null, null);
            if (myChooseContractInfoList != null && !myChooseContractInfoList.isEmpty()) {
                List<String> addContractList = new ArrayList<>();
                for (ContractInfo contractInfo : myChooseContractInfoList) {
                    // Each favourite becomes one UID built from its exchange number and contract
                    // number.
                    String contractUID = StringUtils.combineString(contractInfo.getExchangeNo(), contractInfo.getContractNo());
                    addContractList.add(contractUID);
                }
                //处理自选合约分组
                if (!addContractList.isEmpty()) {
                    // The existing default group is reused. Otherwise a group named "自选" with
                    // defaultv 0 is added first, so the addOrUpdate below has a stored row to
                    // update.
                    OptionalGroupBean optionalGroupBean = AccessDbManager.create(OptionalGroupDao.class).getDefaultBean();
                    if (optionalGroupBean == null) {
                        optionalGroupBean = new OptionalGroupBean();
                        optionalGroupBean.setGroupName("自选");
                        optionalGroupBean.setDefaultv(0);
                        AccessDbManager.create(OptionalGroupDao.class).add(optionalGroupBean);
                    }
                    //自选分组的合约
                    String contracts = StringUtils.combineString(addContractList, ",");
                    // setContracts replaces the group's list rather than merging with it; for
                    // example, two favourites give their two UIDs joined by one comma.
                    optionalGroupBean.setContracts(contracts);
                    String date = DateUtils.parseLongToDate(System.currentTimeMillis()) + "";
                    optionalGroupBean.setUpdateDate(date);
                    AccessDbManager.create(OptionalGroupDao.class).addOrUpdate(optionalGroupBean);
                }
            }
            SharePrefUtil.put(null, "isFirstTimeEnterApp", false);
        }

        boolean isFirstInitApp2 = (boolean) SharePrefUtil.get(getApplicationContext(), "isFirstTimeEnterApp2", true);
        if (isFirstInitApp2) {
            // Seeds the default trade list settings once.
            AccessDbManager.create(TradeListSetDao.class).add(TradeSetListHelp.Companion.getTradeSetlist());
            SharePrefUtil.put(GlobalBaseApp.getInstance(), "isFirstTimeEnterApp2", false);
        }

        // Unlike the other blocks, this one uses no preference key: the default filters are added
        // whenever the table is empty, so an emptied table is seeded again on the next launch.
        long count = AccessDbManager.create(FilterDao.class).getListNumber();
        if(count<=0) {
            AccessDbManager.create(FilterDao.class).add(TradeSetListHelp.Companion.getFilterList());
        }


        boolean isFirstInitApp3 = (boolean) SharePrefUtil.get(getApplicationContext(), "sp_is_first_time_add_hs_margin", true);
        if(isFirstInitApp3){
            // The HS margin block adds margin list settings, adds or updates fund settings and
            // adds HS filters, then marks itself done.
            AccessDbManager.create(TradeListSetDao.class).add(TradeSetListHelp.Companion.getMarginTradeSetList());
            AccessDbManager.create(TradeListSetDao.class).addOrUpdate(TradeSetListHelp.Companion.addOrUpdateFundTradeSetList());
            AccessDbManager.create(FilterDao.class).add(TradeSetListHelp.Companion.getFilterListHS());
            SharePrefUtil.put(GlobalBaseApp.getInstance(), "sp_is_first_time_add_hs_margin", false);
        }


        boolean isFirstInitApp4 = (boolean) SharePrefUtil.get(getApplicationContext(), "sp_is_first_time_add_hs_margin2", true);
        if(isFirstInitApp4){
            // The second margin block updates the margin settings, then checks each saved login
            // record against the stored trade accounts.
            AccessDbManager.create(TradeListSetDao.class).addOrUpdate(TradeSetListHelp.Companion.updateMarginTradeSetList());
            SharePrefUtil.put(GlobalBaseApp.getInstance(), "sp_is_first_time_add_hs_margin2", false);

            List<String> accountList = AccessDbManager.create(TradeAccountDao.class).getAccountNameList();
            Gson gson = new Gson();
            //处理指纹的账号记住
            String trade_login_info_future = SharePrefUtil.get(GlobalBaseApp.getInstance(), "trade_login_info_future");
            // Gson returns null for a null string, so a missing preference skips its loop. Each
            // record's remember-name flag becomes true only if its user name appears in
            // accountList.
            List<ZhiWenUtils.LoginInfo> temp = gson.fromJson(trade_login_info_future,new TypeToken<List<ZhiWenUtils.LoginInfo>>(){}.getType());
            if(temp!=null && !temp.isEmpty()){
                for (ZhiWenUtils.LoginInfo bean : temp){
                    if(accountList.contains(bean.getUserName())){
                        bean.setIsRemeberName(true);
                    }else{
                        bean.setIsRemeberName(false);
                    }
                }
                SharePrefUtil.put(GlobalBaseApp.getInstance(), "trade_login_info_future", gson.toJson(temp));
            }
            String trade_login_info_stock = SharePrefUtil.get(GlobalBaseApp.getInstance(), "trade_login_info_stock");
            // Same check for the stock login records.
            temp = gson.fromJson(trade_login_info_stock,new TypeToken<List<ZhiWenUtils.LoginInfo>>(){}.getType());
            if(temp!=null && !temp.isEmpty()){
                for (ZhiWenUtils.LoginInfo bean : temp){
                    if(accountList.contains(bean.getUserName())){
                        bean.setIsRemeberName(true);
                    }else{
                        bean.setIsRemeberName(false);
                    }
                }
                SharePrefUtil.put(GlobalBaseApp.getInstance(), "trade_login_info_stock", gson.toJson(temp));
            }
            String trade_login_info_unified = SharePrefUtil.get(GlobalBaseApp.getInstance(), "trade_login_info_unified");
            // Same check for the unified login records.
            temp = gson.fromJson(trade_login_info_unified,new TypeToken<List<ZhiWenUtils.LoginInfo>>(){}.getType());
            if(temp!=null && !temp.isEmpty()){
                for (ZhiWenUtils.LoginInfo bean : temp){
                    if(accountList.contains(bean.getUserName())){
                        bean.setIsRemeberName(true);
                    }else{
                        bean.setIsRemeberName(false);
                    }
                }
                SharePrefUtil.put(GlobalBaseApp.getInstance(), "trade_login_info_unified", gson.toJson(temp));
            }


        }
    }

    /**
     * 初始化本地信息
     */
    private void initLocal() {
        // Builds the global reminder map used by the reminder settings.
        RemindUtils.initGlobalRemindMap();

    }

    private HttpAPI httpAPI;
    private Call<String> getServerTimeCall;
    private Call<PersonalInformation> appLoginCall;

    /**
     * 初始化网络
     */
    private void initNet() {
        // The request is queued asynchronously; onCreate continues without waiting for the reply.
        httpAPI = RetrofitGenerator.generator(HttpAPI.class);
        //获取当前服务器时间
        getServerTimeCall = httpAPI.getServiceCurrTime();
        getServerTimeCall.enqueue(new BaseCallback<String>() {
            @Override
            public void onSuccess(String res) {

                // Example: server 10:00:00 and device 08:30:00 give 5,400,000 ms, which is above
                // 3,600,000 ms (one hour), so isBeiJingTime becomes false and timeMinus is
                // +5,400,000, the server time minus the device time.
                long serverDate = DateUtils.parseStringToLong(res);
                long localDate = System.currentTimeMillis();

                long temp = serverDate - localDate;

                if (Math.abs(localDate - serverDate) > 1000 * 60 * 60){
                    Global.isBeiJingTime = false;
                    Global.timeMinus = temp;
                } else {
                    // Within an hour the device clock is accepted, and timeMinus keeps whatever
                    // value it had before.
                    Global.isBeiJingTime = true;
                }

            }

            // A failed request leaves isBeiJingTime and timeMinus unchanged.
            @Override
            public void onFail(String e) {

            }
        });
    }

    private PingNetUtil pingNetUtil;

    /**
     * Runs on every resume, including the return from the advert page. Each resume posts a fresh
     * polling run and a fresh fallback, and resets the pass counter.
     */
    @Override
    protected void onResume() {
        super.onResume();

        progressCount = 0;
        handler.post(dataUpdateRunnable);

        //遍历所有交易所
        AccessDbManager.create(FuturesDao.class).getExchangeNoList();
        //遍历所有列表页不显示的交易所
        AccessDbManager.create(FuturesDao.class).getCFuturesExchangeNoList();

        // A fallback that opens the main screen 3 s after every resume unless the advert was
        // clicked. It runs independently of the progress loop, so either one may open the screen
        // first; startAct ignores the later one.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!isClickedImg){
                    startAct();
                }
            }
        },3000L);

        // After one second, the dictionary-driven settings are read on the main thread. The new
        // DIFFER value only affects later background-time checks in onCreate.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                startMarketChartSocket();
                startFetchBackgroundPeriod(); // 获取后台重启时间
                startFetchPrivacyPolicyAddr();
            }
        },1000L);

    }

    /**
     * Each value overrides its global only when the dictionary entry is non-empty; otherwise the
     * built-in privacy URL and service phone stay.
     */
    private void startFetchPrivacyPolicyAddr(){
        String item = AccessDbManager.create(SysDictDao.class).getDescriptionByType("privacy_policy_addr");
        if(StringUtils.isNotEmpty(item)){
            LogUtils.i("testcoffee","后台隐私政策链接：" + item);
            Global.PRIVACY_POLICY_URL = item;
        }
        String hotlineNumber = AccessDbManager.create(SysDictDao.class).getDescriptionByType("yewu_hotline_number");
        if(StringUtils.isNotEmpty(hotlineNumber)){
            LogUtils.i("testcoffee","客服电话：" + hotlineNumber);
            Global.gCustomServicePhone = hotlineNumber;
        }
    }

    /**
     * The dictionary value is a count of minutes; for example "30" becomes 30 × 60 × 1000 =
     * 1,800,000 ms.
     */
    private void startFetchBackgroundPeriod(){
        String keepTimePeriod = AccessDbManager.create(SysDictDao.class).getDescriptionByType("background_restart_period");

        if (StringUtils.isNotEmpty(keepTimePeriod)){
            StoreConstants.DIFFER = Long.parseLong(keepTimePeriod)*60*1000L;
        }
    }

    private void startMarketChartSocket() {
    }

    private void restartMarketChartSocket() {
    }

    private void setMarketChartIp() {
    }

    /**
     * Wires the pager, buttons and splash image, starts the download when the device is online,
     * and builds the two self-reposting runnables that onResume and the Handler use.
     */
    private void initView() {
        tvUse = findViewById(R.id.tv_use);
        llView = findViewById(R.id.ll_view);
        vpView = findViewById(R.id.vp_view);
        sbLoad = findViewById(R.id.sb_load);
        iv_welcome_bg = findViewById(R.id.iv_welcome_bg);
        rl_welcome_bg = findViewById(R.id.rl_welcome_bg);

        // Looks up the same view id as iv_welcome_bg; clicks on it open the advert.
        mIvWelcomeBg = findViewById(R.id.iv_welcome_bg);
        mIvWelcomeBg.setOnClickListener(v -> onViewClicked());

        ViewPagerImageAdapter viewPagerImageAdapter = new ViewPagerImageAdapter(this);
        vpView.setAdapter(viewPagerImageAdapter);
        vpView.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The use button is shown only on the pager page at index 3 and hidden on every
                // other page.
                if (position == 3) {
                    tvUse.setVisibility(View.VISIBLE);
                } else {
                    tvUse.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        tvUse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startAct();
            }
        });

        //判断是否使用默认广告页
        String item = AccessDbManager.create(SysDictDao.class).getDescriptionByType("is_use_default_welcome_img");
        // gIsUseDefaultWelcomeImg is only ever set to false here, when the dictionary has a value
        // other than "1"; an empty value keeps its earlier setting.
        if (StringUtils.isNotEmpty(item)) {
            if (!"1".equals(item.trim())) {
                Global.gIsUseDefaultWelcomeImg = false;
            }
        }

        File welcomeImageFile = null;

        // When the default image is in use, nothing is set here and the layout's own image stays.
        // Otherwise the pad or phone path is chosen, and the bundled image is used when no file
        // exists at that path.
        if (!Global.gIsUseDefaultWelcomeImg) {
            String welcomeImageUrl = null;

            boolean isPad = ScreenSizeUtil.isPad(this);
            if (isPad) {
                welcomeImageUrl = SharePrefUtil.get(this, "welcome_image_pad_path");
            } else {
                welcomeImageUrl = SharePrefUtil.get(this, "welcome_image_path");
            }

            LogUtils.d(TAG, "welcomeImageUrl->=" + welcomeImageUrl);

            if (!CommonUtils.isEmpty(welcomeImageUrl)) {
                welcomeImageFile = new File(welcomeImageUrl);
            }
            if (welcomeImageFile != null && welcomeImageFile.exists()) {
                iv_welcome_bg.setImageURI(Uri.fromFile(welcomeImageFile));
            } else {
                // The bundled image depends on the flavor constant.
                if ("sg".equals(Constant.FLAVOR_JINSHANG)) {
                    iv_welcome_bg.setImageResource(R.mipmap.image_welcome_jinshang);
                }else{
                    iv_welcome_bg.setImageResource(R.mipmap.image_welcome);
                }
            }
        }


        reqSqliteDataUtil = ReqSqliteDataUtil.getInstance(getApplicationContext());
        reqSqliteDataUtil.initView();
        // Disabling the seek bar stops the user from dragging it; max 100 matches the ceiling the
        // progress runnable counts to.
        sbLoad.setEnabled(false);
        sbLoad.setMax(100);

        // Both checks must pass. Otherwise isNetAvailable stays false and the download is never
        // requested.
        if (ConnectionUtils.isNetworkConnected(getApplicationContext()) && ConnectionUtils.isNetworkAvailable(getApplicationContext())) {
            isNetAvailable = true;
            reqSqliteDataUtil.requestSqliteData();
        } else {
            isNetAvailable = false;
        }

        // Each tick adds 1 and reposts itself after 20 ms. Counting from zero, the first pass that
        // reaches 100 resets progress and starts again; the second sets progressCount to 2 and
        // stops. That is about 200 ticks, roughly 4 s. A finished download ends the loop earlier.
        progressRunnable = new Runnable() {
            @Override
            public void run() {
                progress++;
                if (progress >= 100) {
                    progressCount++;
                    if (progressCount == 2) {
                        handler.removeCallbacks(progressRunnable);
                        LogUtils.i("WelcomeActivity", " 5秒后++++progressCount:" + progressCount);
                        if (!isClickedImg) {
                            startAct();
                        }
                    } else {
                        //重新执行
                        progress = 0;
                        handler.postDelayed(progressRunnable, 20);
                    }
                } else {
                    // The download flag is checked only on ticks below 100.
                    if (reqSqliteDataUtil.isReqFinished) {//更新完成，停止循环
                        handler.removeCallbacks(progressRunnable);
                        LogUtils.i("WelcomeActivity", "更新完+++progressCount:" + progressCount + "  progress:" + progress);
                        if (!isClickedImg) {
                            startAct();
                        }

                    } else {
                        handler.postDelayed(progressRunnable, 20);
                    }
                }
            }
        };

        // Polls every 100 ms. Without network it stops on its first run. Otherwise it applies the
        // dictionary once its flag is raised, and stops when the whole download has finished.
        dataUpdateRunnable = new Runnable() {
            @Override
            public void run() {
                if (!isNetAvailable) {
                    restartMarketChartSocket();
                    handler.removeCallbacks(dataUpdateRunnable);
                    return;
                }

                if (reqSqliteDataUtil.isSysDictReqFinished) {//字典更新完成
                    // The flag is cleared before the call, so the next 100 ms tick does not apply
                    // the same dictionary again.
                    reqSqliteDataUtil.isSysDictReqFinished = false;
                    afterSysDictUpdateFinish();
                }

                if (reqSqliteDataUtil.isReqFinished) {//更新全部完成，停止循环
                    handler.removeCallbacks(dataUpdateRunnable);
                    LogUtils.i(TAG, "数据更新完。。。Thread:" + Thread.currentThread().getName());

                } else {
                    handler.postDelayed(dataUpdateRunnable, 100);
                }

            }
        };

    }

    /**
     * Copies values from the freshly downloaded dictionary into the static BaseUrl, Constant and
     * Global fields. The live, stock-pick, push and IPO addresses are assigned whatever the DAO
     * returns, but the cash-treasure address is only replaced when non-empty.
     */
    private void afterSysDictUpdateFinish() {
        //3、建立与服务器行情的socket连接
        restartMarketChartSocket();

        Global.openStockMarketPermission = AccessDbManager.create(SysDictDao.class).getOpenStockMarketFlag();

        //4、HTTP_HOST_LIVE地址
        BaseUrl.HTTP_HOST_LIVE = AccessDbManager.create(SysDictDao.class).getLiveUrl("COMMON");

        //5、获取个股机构分析服务器的基础URL http_host_stock_pick
        BaseUrl.httpHost_StockPick = AccessDbManager.create(SysDictDao.class).getStockPickIP("SH");

        //7、获取推送的后台服务基础URL http_host_tuisong
        BaseUrl.httpHost_TuiSong = AccessDbManager.create(SysDictDao.class).getTuiSongIP("SH");

        //8、获取IPO打新基础URL IpoBaseUrl
        Constant.IpoBaseUrl = AccessDbManager.create(SysDictDao.class).getIpoBaseUrl("SH");

        //9、现金宝基础URL
        String cashTreasureBaseUrl = AccessDbManager.create(SysDictDao.class).getCashTreasureBaseUrl();
        if (!CommonUtils.isEmpty(cashTreasureBaseUrl)) {
            Constant.CashTreasureUrl = cashTreasureBaseUrl;
        }

        // Only when cancelGateway is set, a trimmed best IP that differs from the current one
        // replaces it and is saved, so initData reads it on the next launch.
        if(AccessConfig.cancelGateway){
            //更新最优的Ip
            String ip = AccessDbManager.create(SysDictDao.class).getBestIPUrl("COMMON");
            if(!CommonUtils.isEmpty(ip) && !BaseUrl.HTTP_HOST_BEST_IP.equals(ip.trim())){
                BaseUrl.HTTP_HOST_BEST_IP = ip.trim();
                SharePrefUtil.put(GlobalBaseApp.getInstance(),"sp_best_ip_key_server_address", BaseUrl.HTTP_HOST_BEST_IP);
            }
        }

        //10、保活时间
        String maxkeeptime = AccessDbManager.create(SysDictDao.class).getMaxKeepTime("COMMON");
        if(!CommonUtils.isEmpty(maxkeeptime)){
            try{
                // The value is in minutes; for example "15" becomes 15 × 60 × 1000 = 900,000 ms. A
                // parse failure is swallowed and the earlier keepalive time stays.
                int time = Integer.valueOf(maxkeeptime);
                RemeberPasswordUtils.INSTANCE.setKeepaliveTime(time*60*1000);
            }catch (Exception e){

            }

        }

        //折叠推荐合约个数
        String showNums = AccessDbManager.create(SysDictDao.class).getDescriptionByType("spread_contract_fold_show_count");

        if(showNums != null && !CommonUtils.isEmpty(showNums)){
            SpreadContractDataUtil.setFoldShowContractNum(showNums);
        }

    }


    /**
     * Clearing every callback and message drops the pending fallback, delayed dictionary reads and
     * polling runs, so none of them runs after the activity is destroyed.
     */
    @Override
    protected void onDestroy() {
        LogUtils.d("耗时","time->="+(System.currentTimeMillis()-time));
        super.onDestroy();
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * Once true, neither the fallback nor the progress runnable opens the main screen; only
     * onActivityResult can.
     */
    private boolean isClickedImg;

    private void onViewClicked() {
        // A click does nothing unless an advert URL is configured. Request code 1 is the one
        // onActivityResult checks.
        String articleUrl = AccessDbManager.create(SysDictDao.class).getDescriptionByType("advertise_click_url");
        if (!CommonUtils.isEmpty(articleUrl)) {
            isClickedImg = true;
            Intent intent = new Intent(this, WebViewActivity.class);
            intent.putExtra("url", articleUrl);
            intent.putExtra("from", "WelcomeActivity");
            intent.putExtra("WebActivityTitle", getString(R.string.app_article_details));
            startActivityForResult(intent, 1);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode,resultCode,data);
        // Only RESULT_OK for request 1 opens the main screen; any other result leaves this screen
        // showing.
        if (resultCode != RESULT_OK){
            return;
        }
        if (requestCode == 1){
            startAct();
        }
    }

    /**
     * Never reset, so this instance opens MainActivity at most once.
     */
    private boolean isMainStarted;

    private void startAct() {
        // The fallback, the use button, the progress loop and the advert's return all call this;
        // only the first call opens the main screen.
        if (isMainStarted) {
            return;
        }
        isMainStarted = true;
        startActivity(new Intent(WelcomeActivity.this, MainActivity.class));
    }

}
