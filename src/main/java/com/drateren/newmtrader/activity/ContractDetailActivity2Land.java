/*
 * Landscape contract detail screen that shows one chart fragment in the frame layout: the
 * time-sharing chart when the "from" extra is 1 (the default), or the K-line chart when it is 2.
 * The contract comes first from Global's contract list at Global's index, and later from
 * setContractInfo or an EventBus event. Each of these paths goes through afterGetContractInfo,
 * which updates the header, requests quotes and passes the contract to the fragment. The activity
 * observes both quote feeds, and update keeps only quotes for the shown contract, storing them in
 * mc. MyHandler then hands mc to the fragment on the main thread. Chart cycles and quote request
 * lists are shared through Global fields.
 */
package com.drateren.newmtrader.activity;

import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.dalverix.android.common.base.BaseActivity;
import com.dalverix.android.common.base.Global;
import com.dalverix.android.common.business.market.MarketUtils;
import com.dalverix.android.common.businessmodel.beans.ContractInfo;
import com.dalverix.android.common.businessmodel.beans.MarketContract;
import com.dalverix.android.common.db.beandao.MyChooseDao;
import com.dalverix.android.common.db.beandao.OptionCommodityDao;
import com.dalverix.android.common.db.beandao.TurbineDao;
import com.dalverix.android.common.db.manager.AccessDbManager;
import com.dalverix.android.common.event.EventBusUtil;
import com.dalverix.android.common.language.LanguagesManager;
import com.dalverix.android.common.socketserver.market.future.interfuture.MarketDataFeed;
import com.dalverix.android.common.socketserver.market.future.interfuture.MarketDataFeedFactory;
import com.dalverix.android.common.socketserver.market.stock.interstock.StockMarketDataFeed;
import com.dalverix.android.common.socketserver.market.stock.interstock.StockMarketDataFeedFactory;
import com.dalverix.android.common.utils.CommonUtils;
import com.dalverix.android.common.utils.LogUtils;
import com.dalverix.android.common.utils.PermissionUtils;
import com.dalverix.android.common.utils.StringUtils;
import com.dalverix.android.common.view.popup.LandKlineInfoSelPop;
import com.jakewharton.rxbinding2.view.RxView;
import com.drateren.beans.MarketConst;
import com.drateren.beans.MarketInfo;
import com.drateren.newmtrader.R;
import com.drateren.newmtrader.customview.CyclePopupWindow;
import com.drateren.newmtrader.fragment.contractdetail.KlineFragment;
import com.drateren.newmtrader.fragment.contractdetail.TimeFragment;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Locale;
import java.util.Observable;
import java.util.Observer;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Contract details K-line横屏
 */

public class ContractDetailActivity2Land extends BaseActivity implements Observer {
    private FrameLayout framelayout;
    private ImageView ivBack;
    private AppCompatTextView tvName;
    private TextView tvEx;
    private Spinner spTime;
    private RelativeLayout rlTime;
    private TextView tvKlineSwitch;
    private ImageView ivOption;
    private ImageView ivRefresh;
    private LinearLayout llActionbar;
    private TextView tvTimeSwitch;
    private View mIvBack;
    private View mTvKlineSwitch;
    private View mLlInfoname;
    //进入详情的标志,用来区分 分时 和 k线
    private int fromFlag;
    /**
     * At most one of these two fragments is created, by initView according to fromFlag. The other
     * stays null, which is why every caller checks for null first.
     */
    private TimeFragment timeFragment;
    private KlineFragment klineFragment;
    /**
     * Built on the first tap of the cycle switch and reused afterwards.
     */
    private CyclePopupWindow cyclePopupWindow;//K线切换周期弹窗
    private FragmentManager fragmentManager;
    private FragmentTransaction fragmentTransaction;
    private ContractInfo contractInfo;//合约实体类
    private LandKlineInfoSelPop infoSelPop;//横屏  信息改变弹窗
    private List<ContractInfo> infoList;//合约实体类集合
    private MarketDataFeed marketDataFeed;
    private StockMarketDataFeed stockMarketDataFeed;
    private Animation rotateAnimation;// 图片旋转的动画

    /**
     * Written by update and read by MyHandler when message 0 arrives. It is null when the contract
     * lacks quote permission and no delayed quote is cached for it.
     */
    private MarketContract mc;//底部行情实体类

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // bindView must run before initView, because initView writes to spTime, tvTimeSwitch and
        // tvKlineSwitch, which are null until they are found.
        super.onCreate(savedInstanceState);
        bindView();
        initView();
        viewListener();
    }

    @Override
    protected int layoutId() {
        return R.layout.activity_contract_detail_activity2_land;
    }

    private void initView() {
        //设置全屏
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // layoutInDisplayCutoutMode exists only from API 28, so older devices keep the default
        // cutout handling.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_NEVER;
        }
        getWindow().setAttributes(lp);

        // Requires Global.gContractInfoIndex to be a valid index into Global.gContractInfoList;
        // otherwise get throws IndexOutOfBoundsException.
        contractInfo = Global.gContractInfoList.get(Global.gContractInfoIndex);
        //刷新按钮  设置旋转动画
        rotateAnimation = AnimationUtils.loadAnimation(ContractDetailActivity2Land.this, R.anim.anim_refresh_rotate);

        marketDataFeed = MarketDataFeedFactory.getInstances();
        // Both registrations are undone in onDestroy so the feeds stop calling update on a
        // finished activity.
        marketDataFeed.addObserver(this);
        stockMarketDataFeed = StockMarketDataFeedFactory.getInstances();
        stockMarketDataFeed.addObserver(this);
        //添加到自选的合约集合
        infoList = AccessDbManager.create(MyChooseDao.class).getMyChooseContractInfoList(null, null);

        // The observers are registered above, before this assignment, so update checks baseHandler
        // for null. The Handler is created here on the main thread, so its messages are handled on
        // the main thread.
        baseHandler = new MyHandler(this);

        fragmentManager = getSupportFragmentManager();
        // One transaction adds or shows whichever fragment fromFlag selects and is committed once
        // below.
        fragmentTransaction = fragmentManager.beginTransaction();

        Intent newintent = getIntent();
        //判断进入详情的标志 1 分时  2 k 线
        fromFlag = newintent.getIntExtra("from", 1);

        // A missing extra gives 1, the time-sharing chart. Any value other than 1 or 2 adds no
        // fragment and leaves both switch labels hidden.
        if (fromFlag == 1) {// 分时
            if (timeFragment == null) {
                timeFragment = TimeFragment.newInstance(null, null);
                fragmentTransaction.add(R.id.framelayout, timeFragment);
            } else {
                fragmentTransaction.show(timeFragment);
            }
            tvTimeSwitch.setVisibility(View.VISIBLE);
            // Index 0 of the spinner matches MarketConst.TIME and index 1 matches DAYS_TIME. Any
            // other cycle value leaves the spinner selection and the label untouched.
            if (Global.gTimeCycle.equals(MarketConst.TIME)) {
                spTime.setSelection(0);
                tvTimeSwitch.setText(getString(R.string.fenshi_today));//分时
            } else if (Global.gTimeCycle.equals(MarketConst.DAYS_TIME)) {
                spTime.setSelection(1);
                tvTimeSwitch.setText(getString(R.string.fenshi_fiveday));//日内
            }
        } else if (fromFlag == 2) {// K线
            if (klineFragment == null) {
                klineFragment = KlineFragment.newInstance(null, null);
                fragmentTransaction.add(R.id.framelayout, klineFragment);
            } else {
                fragmentTransaction.show(klineFragment);
            }
            tvKlineSwitch.setVisibility(View.VISIBLE);
            setKlineSwitchText();
        }

        // commitAllowingStateLoss lets the commit go ahead even after state has been saved, at the
        // cost of the transaction possibly not being restored.
        fragmentTransaction.commitAllowingStateLoss();

        // Fills the header and requests quotes for the contract read above, then hands it to
        // whichever fragment was just added.
        afterGetContractInfo();
    }

    private void viewListener() {
        spTime.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int selectedIndex, long l) {
                // Only indices 0 and 1 change the global cycle, but the chart is redrawn for any
                // selection.
                switch (selectedIndex) {
                    case 0:
                        Global.gTimeCycle = MarketConst.TIME;
                        break;
                    case 1:
                        Global.gTimeCycle = MarketConst.DAYS_TIME;
                        break;
                }
                // The time chart reads Global.gTimeCycle, so it is redrawn after the global value
                // changes.
                if (timeFragment != null) {
                    timeFragment.getTimesViewUtils().show(false);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // throttleFirst passes the first tap and drops further taps for one second.
        addDisposable(RxView.clicks(tvTimeSwitch)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(ovoid -> {
                    // The label toggles between the two cycles. If gTimeCycle holds another value,
                    // nothing changes here, but the touch mode is still reset and the chart
                    // redrawn.
                    if (Global.gTimeCycle.equals(MarketConst.TIME)) {
                        Global.gTimeCycle = MarketConst.DAYS_TIME;
                        tvTimeSwitch.setText(getString(R.string.fenshi_fiveday));
                    } else if (Global.gTimeCycle.equals(MarketConst.DAYS_TIME)) {
                        Global.gTimeCycle = MarketConst.TIME;
                        tvTimeSwitch.setText(getString(R.string.fenshi_today));
                    }
                    if (timeFragment != null) {
                        timeFragment.getTimesViewUtils().resetTimesViewTouchMode();
                        timeFragment.getTimesViewUtils().show(false);
                    }
                }));

        // The two-second throttle roughly matches the 2000 ms delay below, so taps made while the
        // loading icon is spinning are ignored.
        addDisposable(RxView.clicks(ivRefresh)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(ovoid -> {
                    ivRefresh.setImageResource(R.mipmap.load);
                    ivRefresh.startAnimation(rotateAnimation);
                    //2S后刷新
                    baseHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            ivRefresh.setImageResource(R.mipmap.icon_refresh);
                        }
                    }, 2000);

                    // New quotes are requested before the visible chart is redrawn.
                    reqMarket();//刷新
                    if (fromFlag == 1) {// 分时
                        if (timeFragment != null) {
                            timeFragment.getTimesViewUtils().show(false);
                        }
                    } else if (fromFlag == 2) {//K线
                        if (klineFragment != null) {
                            klineFragment.getkLineViewUtils().show(false);
                        }
                    }
                }));
    }

    /**
     * A null argument is ignored and the current contract is kept.
     */
    public void setContractInfo(ContractInfo contractInfo) {
        if (contractInfo == null) {
            return;
        }
        this.contractInfo = contractInfo;
        afterGetContractInfo();
    }

    private void afterGetContractInfo() {
        if (contractInfo == null) {
            return;
        }

        tvName.setText(contractInfo.getContractName());
        // For non-futures, the text after the last dot of the contract number is shown. For
        // example, "0700.HK" gives "HK". With no dot, lastIndexOf returns -1 and substring(0)
        // shows the whole number.
        if (MarketUtils.isFuture(contractInfo)) {
            tvEx.setText(contractInfo.getExchangeNo());
        } else {
            int index = contractInfo.getContractNo().lastIndexOf(".");
            tvEx.setText(contractInfo.getContractNo().substring(index + 1));
        }

        reqMarket();

        // Only the fragment that exists receives the new contract and refreshes itself.
        if(timeFragment != null){
            timeFragment.setContractInfo(contractInfo);
            timeFragment.afterGetContractInfo();
        }

        if(klineFragment != null){
            klineFragment.setContractInfo(contractInfo);
            klineFragment.afterGetContractInfo();
        }
    }

    /**
     * Returns early once onDestroy has cleared the feeds. Otherwise it picks the futures or stock
     * feed from the contract type.
     */
    private void reqMarket() {
        if (MarketUtils.isFuture(contractInfo)) {//期货
            if (marketDataFeed == null) return;
            if (Global.userNewMarket) {
                // In the new-market mode the request is made by type with the "+T" argument, and
                // the scroll list is not used.
                marketDataFeed.doreqMarketOneType(Global.MARKETTIMEINTERVAL, "+T");
            } else {
                // The shared request list is emptied and refilled with this contract alone, so the
                // next request covers only the contract on screen.
                Global.reqMarketMyScollList.clear();
                Global.reqMarketMyScollList.add(MarketUtils.getReqContractCode(contractInfo));
                marketDataFeed.doreqMarket(Global.MARKETTIMEINTERVAL);
            }
        } else {//股票
            if (stockMarketDataFeed == null) return;
            // Same approach for stocks, keyed by the exchange-and-contract string.
            Global.reqStockMarketMyScollList.clear();
            Global.reqStockMarketMyScollList.add(contractInfo.getExchange_Contract());
            stockMarketDataFeed.doreqMarket(Global.MARKETTIMEINTERVAL);
        }
    }


    /**
     * Reached only through the click listeners set in bindView, and dispatched on the clicked
     * view's id.
     */
    private void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;

            case R.id.tv_kline_switch:
                if (cyclePopupWindow == null) {
                    // The popup keeps the klineFragment reference it had at its first creation.
                    cyclePopupWindow = new CyclePopupWindow(this, klineFragment, null, tvKlineSwitch, null);
                }
                // Each tap toggles the popup: it is dismissed if showing, otherwise shown at the
                // bottom with the window dimmed to 0.7 alpha.
                cyclePopupWindow.setFocusable(true);
                if (cyclePopupWindow.isShowing()) {
                    cyclePopupWindow.dismiss();
                } else {
                    cyclePopupWindow.showAtLocation(tvKlineSwitch, Gravity.BOTTOM, 0, 0);
                    CommonUtils.backgroundAlpha(this, 0.7f);
                }
                break;

            case R.id.ll_infoname:
                if (infoSelPop == null) {
                    // Built once with the list read from the database in initView, and then reused
                    // on later taps.
                    infoSelPop = new LandKlineInfoSelPop(this, infoList);
                }
                infoSelPop.showAtLocation(tvName, Gravity.BOTTOM | Gravity.LEFT, 0, 0);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing the fields also makes reqMarket return early after this point.
        if (null != marketDataFeed) {
            marketDataFeed.deleteObserver(this);
            marketDataFeed = null;
        }
        if (null != stockMarketDataFeed) {
            stockMarketDataFeed.deleteObserver(this);
            stockMarketDataFeed = null;
        }

    }

    @Override
    public void update(Observable observable, Object o) {
        // Only MarketInfo payloads are handled; other notifications from the feeds are ignored.
        if (o instanceof MarketInfo) {
            LogUtils.i("update......contractDetailActivity2.........");
            if (contractInfo == null)
                return;

            String mcode = MarketUtils.getMainContractCode(contractInfo);
            MarketContract marketContract = (MarketContract) o;
            // Both feeds notify for every quote they receive, so quotes for other contracts are
            // dropped here by comparing main-contract codes.
            if (!mcode.equals(marketContract.code)) {
                return;
            }
            // Without permission, mc comes from the delayed-quote map instead of the live quote.
            // The key combines the exchange number with the contract number, or with the
            // main-contract code when the contract is a main contract.
            if (!PermissionUtils.havePermission(contractInfo)) {//判断合约是否有权限看行情
                String exchangeNo = contractInfo.getExchangeNo();
                String contractNo = contractInfo.getContractNo();
                if (MarketUtils.isMainContract(contractInfo)) {//判断是否为主力合约
                    contractNo = MarketUtils.getMainContractCode(contractInfo);
                }
                if (Global.contractDelayMarketMap.containsKey(StringUtils.combineString(exchangeNo, contractNo))) {//判断延迟行情Map是否包含该合约
                    mc = (MarketContract) Global.contractDelayMarketMap.get(StringUtils.combineString(exchangeNo, contractNo));
                } else {
                    mc = null;
                }

            } else {
                mc = marketContract;
            }

            // Views are not touched here; message 0 asks MyHandler to apply mc to the fragments.
            if (baseHandler != null) {
                baseHandler.sendEmptyMessage(0);
            }
        }

    }


    /**
     * Holds the activity only weakly, so a queued message does not keep a finished activity in
     * memory. It handles message 0 only.
     */
    private static class MyHandler extends Handler {
        //对当前Activity的弱引用
        private WeakReference<ContractDetailActivity2Land> reference;

        public MyHandler(ContractDetailActivity2Land activity) {
            super();
            reference = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            // The reference is empty once the activity has been collected, and the message is then
            // dropped.
            final ContractDetailActivity2Land contractDetailActivity2Land = reference.get();
            if (contractDetailActivity2Land == null) {
                return;
            }

            switch (msg.what) {
                case 0:
                    if (contractDetailActivity2Land.timeFragment != null) {
                        contractDetailActivity2Land.timeFragment.updateBottomUI(contractDetailActivity2Land.mc);
                    }
                    if (contractDetailActivity2Land.klineFragment != null) {
                        contractDetailActivity2Land.klineFragment.updateBottomUI(contractDetailActivity2Land.mc);
                    }
                    break;
            }
        }
    }


    private void bindView() {
        framelayout = findViewById(R.id.framelayout);
        ivBack = findViewById(R.id.iv_back);
        tvName = findViewById(R.id.tv_name);
        tvEx = findViewById(R.id.tv_ex);
        spTime = findViewById(R.id.sp_time);
        rlTime = findViewById(R.id.rl_time);
        tvKlineSwitch = findViewById(R.id.tv_kline_switch);
        ivOption = findViewById(R.id.iv_option);
        ivRefresh = findViewById(R.id.iv_refresh);
        llActionbar = findViewById(R.id.ll_actionbar);
        tvTimeSwitch = findViewById(R.id.tv_time_switch);

        // These look up the same ids as ivBack and tvKlineSwitch, plus ll_infoname, and route
        // their clicks into onViewClicked.
        mIvBack = findViewById(R.id.iv_back);
        mTvKlineSwitch = findViewById(R.id.tv_kline_switch);
        mLlInfoname = findViewById(R.id.ll_infoname);

        mIvBack.setOnClickListener(v -> onViewClicked(v));
        mTvKlineSwitch.setOnClickListener(v -> onViewClicked(v));
        mLlInfoname.setOnClickListener(v -> onViewClicked(v));
    }


    /**
     * Shows the option icon for futures that have an option-commodity record. For stocks it is
     * shown only when the contract type is "0", the exchange is "HKEX" and the turbine table has
     * an entry. Every other commodity type hides it.
     */
    private void initOption() {
        if (contractInfo == null)
            return;
        if (contractInfo.getCommodityType().equals("00")) {//期货
            if (AccessDbManager.create(OptionCommodityDao.class).getOptionCommodityBean(contractInfo.getContractNo()) != null) {
                ivOption.setVisibility(View.VISIBLE);
                ivOption.setImageResource(R.mipmap.ic_about_future);
            } else {
                ivOption.setVisibility(View.GONE);
            }
        } else if (contractInfo.getCommodityType().equals("10")) {//股票
            if (contractInfo.getContractType().equals("0") &&
                    contractInfo.getExchangeNo().equals("HKEX") &&
                    AccessDbManager.create(TurbineDao.class).judgeStockHasTurbine(contractInfo.getContractNo())//判断是否含有牛熊证
            ) {
                ivOption.setVisibility(View.VISIBLE);
                ivOption.setImageResource(R.mipmap.relevant_turbine_gray);
            } else {
                ivOption.setVisibility(View.GONE);
            }
        } else {
            ivOption.setVisibility(View.GONE);
        }
    }

    /**
     * Maps Global.gKlineCycle to its label. Any value not listed falls back to the daily label.
     */
    private void setKlineSwitchText() {
        if (Global.gKlineCycle.equals(MarketConst.MIN01)) {
            tvKlineSwitch.setText(getString(R.string.cycle_1_minute));//1分钟
        } else if (Global.gKlineCycle.equals(MarketConst.MIN03)) {
            tvKlineSwitch.setText(getString(R.string.cycle_3_minute));//3分钟
        } else if (Global.gKlineCycle.equals(MarketConst.MIN05)) {
            tvKlineSwitch.setText(getString(R.string.cycle_5_minute));//5分钟
        } else if (Global.gKlineCycle.equals(MarketConst.MIN10)) {
            tvKlineSwitch.setText(getString(R.string.cycle_10_minute));//10分钟
        } else if (Global.gKlineCycle.equals(MarketConst.MIN15)) {
            tvKlineSwitch.setText(getString(R.string.cycle_15_minute));//15分钟
        } else if (Global.gKlineCycle.equals(MarketConst.MIN30)) {
            tvKlineSwitch.setText(getString(R.string.cycle_30_minute));//30分钟
        } else if (Global.gKlineCycle.equals(MarketConst.MIN60)) {
            tvKlineSwitch.setText(getString(R.string.cycle_1_hour));//1小时
        } else if (Global.gKlineCycle.equals(MarketConst.MIN120)) {
            tvKlineSwitch.setText(getString(R.string.cycle_2_hour));//2小时
        } else if (Global.gKlineCycle.equals(MarketConst.MIN180)) {
            tvKlineSwitch.setText(getString(R.string.cycle_3_hour));//3小时
        } else if (Global.gKlineCycle.equals(MarketConst.MIN240)) {
            tvKlineSwitch.setText(getString(R.string.cycle_4_hour));//4小时
        } else if (Global.gKlineCycle.equals(MarketConst.DAY)) {
            tvKlineSwitch.setText(getString(R.string.cycle_1_day));//日
        } else if (Global.gKlineCycle.equals(MarketConst.WEEK)) {
            tvKlineSwitch.setText(getString(R.string.cycle_1_week));//周
        } else if (Global.gKlineCycle.equals(MarketConst.MONTH)) {
            tvKlineSwitch.setText(getString(R.string.cycle_1_month));//月
        } else {
            tvKlineSwitch.setText(getString(R.string.cycle_1_day));//日
        }
    }


    //eventbus
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void GetInfoEvent(EventBusUtil.GetInfoInTimeKline event) {
        // A null contract in the event keeps the current one, but the info popup is still
        // dismissed.
        if (event.getContractInfo() != null) {
            contractInfo = event.getContractInfo();
            afterGetContractInfo();
        }
        if (infoSelPop != null) {//信息改变
            infoSelPop.dismiss();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // The configuration read here is the one just delivered, before the app language is
        // applied.
        Resources resources = this.getResources();
        Configuration config = resources.getConfiguration();
        String newLanage = config.locale.getLanguage();

        // The app's chosen language from LanguagesManager is put back into the resources and made
        // the JVM default, so a system locale change does not switch this screen's strings.
        Locale currentLocale = LanguagesManager.getAppLanguage(this);
        Resources res = getResources();
        Configuration conf = res.getConfiguration();
        conf.locale = currentLocale;
        Locale.setDefault(currentLocale);
        getBaseContext().getResources().updateConfiguration(conf,
                res.getDisplayMetrics());
    }
}
