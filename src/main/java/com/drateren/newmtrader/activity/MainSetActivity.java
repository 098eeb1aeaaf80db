/*
 * Settings screen of a trading app. It finds its views, greys out the trade-dependent rows unless
 * the `Global` login flags show a matching futures, stock or unified-account login, and sends each
 * row click to another screen, a dialog, or a login/logout flow. Logins and logouts for four
 * account kinds go through `afterClickLogin`, which posts EventBus logout events, calls the
 * matching data feed's `loginOut` and then opens a login screen. As an observer of the news feed
 * it queues KNOW and FILLED_MAIL notices in `knowList`, shown one after another through
 * `MainSetHandler` and `putKnow`, and batches other notices in `beanList` into one delayed popup.
 * EventBus subscribers refresh clickability, text colors and the network warning banners whenever
 * login or network state changes.
 */
package com.drateren.newmtrader.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalverix.android.common.base.AccessConfig;
import com.dalverix.android.common.base.AppManager;
import com.dalverix.android.common.base.BaseActivity;
import com.dalverix.android.common.base.Constant;
import com.dalverix.android.common.base.Global;
import com.dalverix.android.common.business.password.RemeberPasswordUtils;
import com.dalverix.android.common.business.remind.RemindUtils;
import com.dalverix.android.common.businessmodel.beans.ContractInfo;
import com.dalverix.android.common.businessmodel.db.NotificationBean;
import com.dalverix.android.common.db.beandao.SysDictDao;
import com.dalverix.android.common.db.manager.AccessDbManager;
import com.dalverix.android.common.event.CheckTradeLoginEvent;
import com.dalverix.android.common.event.EventBusUtil;
import com.dalverix.android.common.http.BaseUrl;
import com.dalverix.android.common.language.LanguagesManager;
import com.dalverix.android.common.socketserver.news.NewsDataFeedFactory;
import com.dalverix.android.common.socketserver.trader.future.chinafuture.ChinaFuturesTradeDataFeedFactory;
import com.dalverix.android.common.socketserver.trader.future.interfuture.TraderDataFeedFactory;
import com.dalverix.android.common.socketserver.trader.stock.interstock.StockTraderDataFeedFactory;
import com.dalverix.android.common.socketserver.trader.unifiedaccount.UnifiedTraderDataFeed;
import com.dalverix.android.common.socketserver.trader.unifiedaccount.UnifiedTraderDataFeedFactory;
import com.dalverix.android.common.utils.ActivityUtils;
import com.dalverix.android.common.utils.CommonUtils;
import com.dalverix.android.common.utils.LogUtils;
import com.dalverix.android.common.utils.MenuPointShowUtil;
import com.dalverix.android.common.utils.ThemeChangeUtil;
import com.dalverix.android.common.utils.ToastUtil;
import com.dalverix.android.common.view.dialog.AccessDialog;
import com.dalverix.android.common.view.dialog.CashTreasureAccountCheckDialog;
import com.dalverix.android.common.view.dialog.FilledMailDialog;
import com.dalverix.android.common.view.dialog.RiskAssessmentDialog;
import com.dalverix.android.common.view.popup.KnowPopupWindow;
import com.dalverix.android.common.view.popup.LoginPopupWindow;
import com.dalverix.android.common.view.popup.NewsPopupWindow;
import com.jakewharton.rxbinding2.view.RxView;
import com.drateren.newmtrader.R;
import com.drateren.newmtrader.activity.my.FeedbackActivity;
import com.drateren.newmtrader.fragment.news.NewsFragment;
import com.drateren.newmtrader.three.optional.set.OptionalSetActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.lang.ref.WeakReference;
import java.util.LinkedList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import razerdp.basepopup.BasePopupWindow;

/**
 * Implements `Observer` to receive notices from `NewsDataFeedFactory`, the login popup callbacks,
 * and `View.OnClickListener` for the eight login/logout panel entries that `initView` registers
 * with `this`. Most other rows are wired in `bindView` through lambdas that call `onViewClicked`.
 */
public class MainSetActivity extends BaseActivity implements Observer, LoginPopupWindow.ILoginPopupWindowClick, View.OnClickListener {

    /**
     * Ordinary notices collected since the last popup. `update` appends to it, and the handler's
     * message 1 shows the whole batch and then clears it.
     */
    private List<NotificationBean> beanList = new LinkedList<>();//存放新闻数据
    /**
     * KNOW and FILLED_MAIL notices waiting to be shown. `update` drops any entry whose detail or
     * ID matches one already queued, `putKnow` walks the list by `count`, and the list is cleared
     * once every entry has been shown.
     */
    private List<NotificationBean> knowList = new LinkedList<>();
    /**
     * Index of the next `knowList` entry that `putKnow` will show. It goes back to 0 when a
     * sequence finishes.
     */
    private int count = 0;
    /**
     * True while a sequence of KNOW/FILLED_MAIL prompts is running, so a later handler message 0
     * cannot start a second sequence. Entries added during a sequence are still shown, because
     * `putKnow` re-reads `knowList.size()` on every call.
     */
    private boolean isKonw = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // `bindView` must run first, because `initView`, `setCanClick` and `viewListener` all use
        // the fields it fills from the layout.
        bindView();
        initView();
        viewListener();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    //弹出选择栏
    private LinearLayout llLoginPop; //登陆
    /**
     * Entries of the login panel. `onClick` maps them to `afterClickLogin` types: global futures
     * 0, global stock 1, China futures 2, unified account 3.
     */
    private TextView tvGlobalFutures;
    private TextView tvGlobalStock;
    private TextView tvChinaFutures;
    private TextView tvUnifiedAccount;

    /**
     * Entries of the logout panel. Each `_out` entry maps to the same `afterClickLogin` type as
     * its login counterpart, and that method decides between login and logout from the `Global`
     * flags.
     */
    private LinearLayout llLoginPopOut; //退出登陆
    private TextView tvGlobalFuturesOut;
    private TextView tvGlobalStockOut;
    private TextView tvChinaFuturesOut;
    private TextView tvUnifiedAccountOut;

    /**
     * Taken from `UnifiedTraderDataFeedFactory` in `initView`. `updateViewUI` reads its reconnect
     * flags to fill the unified-account reconnect banner.
     */
    private UnifiedTraderDataFeed unifiedTraderDataFeed;
    /**
     * Drives the count badges on the take-profit/stop-loss and cloud-order rows. It is bound in
     * `initView` and unbound in `onDestroy`.
     */
    private MenuPointShowUtil menuPointShowUtil;

    private LoginPopupWindow loginPopupWindow;
    /**
     * Reset to false at the start of every `onViewClicked`. `loginIn` finishes this activity after
     * starting the login screen only while this is false.
     */
    private boolean isCashTreasure;

    /**
     * @Title: initView
     * @Description: 初始化布局、副标题
     */
    private void initView() {
        //通过id寻找到需要的控件
        llLoginPop = findViewById(R.id.ll_loginPop);
        // These ids belong to the two popup panels, which `onViewClicked` shows or hides for
        // `ll_login` and `ll_loginout`.
        tvGlobalFutures = findViewById(R.id.tv_globalFutures);
        tvGlobalStock = findViewById(R.id.tv_globalStock);
        tvChinaFutures = findViewById(R.id.tv_chinaFutures);
        tvUnifiedAccount = findViewById(R.id.tv_unifiedAccount);

        llLoginPopOut = findViewById(R.id.ll_loginPop_out);
        tvGlobalFuturesOut = findViewById(R.id.tv_globalFutures_out);
        tvGlobalStockOut = findViewById(R.id.tv_globalStock_out);
        tvChinaFuturesOut = findViewById(R.id.tv_chinaFutures_out);
        tvUnifiedAccountOut = findViewById(R.id.tv_unifiedAccount_out);

        // Both entries of one account kind reach the same `afterClickLogin` type through
        // `onClick`. Whether a tap logs in or out is decided there from the current `Global`
        // flags, not from which panel was used.
        tvGlobalFutures.setOnClickListener(this);
        tvGlobalStock.setOnClickListener(this);
        tvChinaFutures.setOnClickListener(this);
        tvUnifiedAccount.setOnClickListener(this);
        tvGlobalFuturesOut.setOnClickListener(this);
        tvGlobalStockOut.setOnClickListener(this);
        tvChinaFuturesOut.setOnClickListener(this);
        tvUnifiedAccountOut.setOnClickListener(this);

        // `ivActionbarLeft` was found in `bindView`. Its click reaches `onViewClicked`, which
        // finishes the activity.
        ivActionbarLeft.setVisibility(View.VISIBLE);
        tvActionbarTitle.setText(getString(R.string.mainset_set));

        // Read once here. The value "ContractDetail" makes the warning row open the contract's
        // remind dialog instead of `ManagementActivity`.
        pageFrom = getIntent().getStringExtra("pageFrom");

        tvMychoose.setText(getString(R.string.text_editmychoose));
        tvWarn.setText(getString(R.string.text_yujinlist));

        // Must run before `setViewsColor`, which colors several rows by the clickable state set
        // here.
        setCanClick();

        setViewsColor();

        // Created before the observer is registered on the next line, so every notice `update`
        // receives finds a handler to post to.
        baseHandler = new MainSetHandler(this);
        // Paired with `deleteObserver` in `onDestroy`, so the feed stops calling `update` on this
        // activity once it is destroyed.
        NewsDataFeedFactory.getInstances().addObserver(this);
        unifiedTraderDataFeed = UnifiedTraderDataFeedFactory.getInstances(this);
        // Sets the initial banner and action-bar state. Later changes arrive through
        // `updateNetworkStateUI`.
        updateViewUI();

        // The two badge `TextView`s come from `bindView`. `stopBind` in `onDestroy` ends the
        // binding started here.
        menuPointShowUtil = new MenuPointShowUtil(this, tvYingsunCount, tvCloudorderCount, null);
        menuPointShowUtil.startBind();

        // The constant is compared first, so the check cannot throw when the flavor value is null.
        // For this flavor both online-business rows are hidden.
        if ("sg".equals(Constant.FLAVOR_JINSHANG)) {
            llOnlineFutures.setVisibility(View.GONE);
            llOnlineStock.setVisibility(View.GONE);
        }

        // 风险评估暂时隐藏
        llRiskAssessment.setVisibility(View.GONE);
    }

    /**
     * Starts by making five trade-dependent controls unclickable and grey, then re-enables them
     * from the current login flags. Because of the reset, repeated calls from the EventBus
     * handlers also reflect logouts, not only logins.
     */
    private void setCanClick() {

        llCloudorder.setClickable(false);
        llYingsun.setClickable(false);
        tvModifypw.setClickable(false);
        tvOnlinebusinessFuture.setClickable(false);
        tvOnlinebusinessStock.setClickable(false);

        // Grey is used for disabled rows, and `setViewsColor` uses the same pair of colors when it
        // repaints from clickable state.
        tvCloudorder.setTextColor(ThemeChangeUtil.getColor("colorGray_999999", false));
        tvYingsun.setTextColor(ThemeChangeUtil.getColor("colorGray_999999", false));
        tvModifypw.setTextColor(ThemeChangeUtil.getColor("colorGray_999999", false));
        tvOnlinebusinessFuture.setTextColor(ThemeChangeUtil.getColor("colorGray_999999", false));
        tvOnlinebusinessStock.setTextColor(ThemeChangeUtil.getColor("colorGray_999999", false));

        //已经登录期货，或统一账号登陆且期货登陆成功
        if (Global.isLogin ||
                (Global.isUnifiedLogin && UnifiedTraderDataFeedFactory.getInstances(this).getFuturesLoginSuccess())) {
            // Reached on a direct global-futures login, or on a unified login whose futures side
            // reported success. Either one enables cloud order, take-profit/stop-loss and password
            // change.
            llCloudorder.setClickable(true);
            llYingsun.setClickable(true);
            tvModifypw.setClickable(true);

            tvCloudorder.setTextColor(ThemeChangeUtil.getColor("base_text_color", true));
            tvYingsun.setTextColor(ThemeChangeUtil.getColor("base_text_color", true));
            tvModifypw.setTextColor(ThemeChangeUtil.getColor("base_text_color", true));
            //期货在线交易
            if (!Global.isMoniAccount && !Global.subClientType.equals("1")) {
                // Online futures business also needs a non-simulated account and `subClientType`
                // other than "1". With `isMoniAccount` true the row stays grey even though futures
                // is logged in.
                tvOnlinebusinessFuture.setClickable(true);
                tvOnlinebusinessFuture.setTextColor(ThemeChangeUtil.getColor("base_text_color", true));
            }
        }
        // The stock check is independent of the futures one, so a stock-only login enables
        // password change while cloud order and take-profit/stop-loss stay grey.
        if (Global.isStockLogin
                || (Global.isUnifiedLogin && UnifiedTraderDataFeedFactory.getInstances(this).getStockLoginSuccess())) {
            tvModifypw.setClickable(true);
            tvModifypw.setTextColor(ThemeChangeUtil.getColor("base_text_color", true));

            //证券在线交易
            if (!Global.isMoniAccount_stock) {
                // Only a non-simulated stock account enables online stock business.
                tvOnlinebusinessStock.setClickable(true);
                tvOnlinebusinessStock.setTextColor(ThemeChangeUtil.getColor("base_text_color", true));
            }
        }
    }

    /**
     * @Title: viewListener
     * @Description: 自选、预警点击的监听
     */
    private void viewListener() {
        // `throttleFirst` lets through only the first tap in each one-second window, so a fast
        // double tap opens `OptionalSetActivity` once.
        addDisposable(RxView.clicks(tvMychoose)
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> {
                    //选择自选合约
                    ActivityUtils.navigateTo(OptionalSetActivity.class);
                }));

        // Same one-second throttle. The target depends on `pageFrom` and `contractInfo`, both
        // fields of this activity.
        addDisposable(RxView.clicks(tvWarn)
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> {
                    //判断页面来源
                    if (null != pageFrom && pageFrom.equals("ContractDetail") && null != contractInfo) {
                        // Both null checks run before `equals` and before the call. `showOrHide`
                        // toggles the remind dialog for this contract.
                        RemindUtils.showOrHide(this, contractInfo, null);
                        //关闭时 显示状态修改
                        RemindUtils.getRemindDialog().setOnDismissListener(new PopupWindow.OnDismissListener() {
                            // The dismiss listener is attached to the dialog `RemindUtils` returns
                            // after `showOrHide`. It relabels the row to match whether a remind
                            // now exists for the contract.
                            @Override
                            public void onDismiss() {
                                // A remind exists, so the row offers to modify it. Otherwise the
                                // row offers to add one.
                                if (RemindUtils.isHave(contractInfo)) {
                                    tvWarn.setText(getString(R.string.text_modifyyujin));
                                } else {
                                    tvWarn.setText(getString(R.string.text_addyujin));
                                }
                            }
                        });
                    } else {
                        // Any other entry point opens the management screen, with the `showYuJin`
                        // extra set to true.
                        Intent intent = new Intent(this, ManagementActivity.class);
                        intent.putExtra("showYuJin", true);
                        startActivity(intent);
                    }
                }));
    }

    /**
     * Handles every row `bindView` wires to it, dispatching on view id. Ids not listed fall to
     * `default` and do nothing.
     */
    private void onViewClicked(View view) {

        // Cleared before every dispatch, so any `loginIn` reached from a row click finishes this
        // activity after launching the login screen.
        isCashTreasure = false;
        switch (view.getId()) {
            case R.id.iv_actionbar_left:
                //回退页面
                finish();
                break;
            case R.id.ll_feedback:

                //意见反馈
                if (ActivityUtils.checkWriteReadPermission(this)) {
                    // Feedback opens only when `checkWriteReadPermission` returns true. Otherwise
                    // a toast explains that the write/read permission is missing.
                    Intent intent = new Intent(this, FeedbackActivity.class);
                    startActivity(intent);
                }else {
                    //没有写入/读取权限
                    ToastUtil.showShort(getString(R.string.mainsetactivity_nowrite_permission));
                }
                break;

            case R.id.ll_common:
                // `intent` is declared inside the switch, so it stays in scope in later cases. The
                // `ll_marketTrade_set` and `ll_newsWarn` cases assign it before use instead of
                // declaring it again.
                Intent intent = new Intent(MainSetActivity.this, SystemSetGeneralActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_modifypw:
                afterClickModifyPw();
                break;
            // The braces give `intent1` its own scope, so the stock case below can declare a
            // variable with the same name.
            case R.id.tv_onlinebusiness_future: {
                //期货在线交易
                Intent intent1 = new Intent(MainSetActivity.this, OnlineBusinessActivity.class);
                // The `type` extra is the only difference between the futures and stock entries to
                // `OnlineBusinessActivity`.
                intent1.putExtra("type", "futures");
                startActivity(intent1);
                break;
            }
            case R.id.tv_onlinebusiness_stock: {
                //证券在线交易
                Intent intent1 = new Intent(MainSetActivity.this, OnlineBusinessActivity.class);
                intent1.putExtra("type", "stock");
                startActivity(intent1);
                break;
            }
            case R.id.ll_marketTrade_set:
                //客户端设置
                intent = new Intent(MainSetActivity.this, SystemSetTradeActivity.class);
                // Reuses the switch-scoped `intent` variable declared in the `ll_common` case.
                startActivity(intent);
                break;
            case R.id.ll_cloudorder:
                //云下单
                ActivityUtils.navigateTo(CloudOrderActivity.class);

                break;
            case R.id.tv_da_voice_helper:
                //智能设置
                ActivityUtils.navigateTo(IntelligentSettingActivity.class);
                break;

            case R.id.tv_about:
                //关于我们
                ActivityUtils.navigateTo(AboutUsActivity.class);
                break;

            case R.id.tv_account_manage:
                //账户管理
                ActivityUtils.navigateTo(SystemSetAccountManageActivity.class);
                break;

            // Quitting needs confirmation. On confirm `AppManager` pops every activity it tracks.
            case R.id.tv_quitapp:
                AccessDialog.getInstance()
                        .build(this)
                        .message(getString(R.string.mainactivity_quitapp_confirm))
                        .setConfirmBtnListener(() -> AppManager.getInstance().popAllActivity())
                        .show();
                break;

            case R.id.ll_yingsun:
                //止盈止损设置
                ActivityUtils.navigateTo(ZhiYingSunSetActivity.class);

                break;
            case R.id.ll_newsWarn:
                //消息通知页面
                intent = new Intent(MainSetActivity.this, SystemSetMessageActivity.class);
                startActivity(intent);
                break;

            case R.id.tv_online_service:
                // The service address is read from the system dictionary table by the type key
                // "online_service_addr" and handed to `BaseUrl.kefu`.
                BaseUrl.kefu(this, AccessDbManager.create(SysDictDao.class).getDescriptionByType("online_service_addr"));
                break;

            case R.id.ll_login:
                // The logout panel is hidden first, so at most one of the two panels is open. The
                // login panel then toggles between shown and hidden.
                llLoginPopOut.setVisibility(View.GONE);
                if (llLoginPop.getVisibility() == View.GONE) {
                    llLoginPop.setVisibility(View.VISIBLE);
                } else {
                    llLoginPop.setVisibility(View.GONE);
                }
                // For each account kind, a logged-in entry gets the "true" shape and the selected
                // color and is made unclickable. For example, with `Global.isLogin` true the
                // global futures entry cannot be tapped, so this panel never reaches
                // `afterClickLogin(0)` for an account that is already in.
                tvGlobalFutures.setBackgroundResource(Global.isLogin ? R.drawable.shape_columu_true_v2 : R.drawable.shape_columu_false_v2);
                tvGlobalFutures.setClickable(!Global.isLogin);
                tvGlobalFutures.setTextColor(Global.isLogin ? getResources().getColor(R.color.new_text_optional) : getResources().getColor(R.color.new_market_futures_item_text));
                tvGlobalStock.setBackgroundResource(Global.isStockLogin ? R.drawable.shape_columu_true_v2 : R.drawable.shape_columu_false_v2);
                tvGlobalStock.setClickable(!Global.isStockLogin);
                tvGlobalStock.setTextColor(Global.isStockLogin ? getResources().getColor(R.color.new_text_optional) : getResources().getColor(R.color.new_market_futures_item_text));
                tvChinaFutures.setBackgroundResource(Global.isChinaFuturesLogin ? R.drawable.shape_columu_true_v2 : R.drawable.shape_columu_false_v2);
                tvChinaFutures.setClickable(!Global.isChinaFuturesLogin);
                tvChinaFutures.setTextColor(Global.isChinaFuturesLogin ? getResources().getColor(R.color.new_text_optional) : getResources().getColor(R.color.new_market_futures_item_text));
                // The condition is inverted compared with the lines above, but the mapping is the
                // same: logged in gives the "true" shape.
                tvUnifiedAccount.setBackgroundResource(!Global.isUnifiedLogin ? R.drawable.shape_columu_false_v2 : R.drawable.shape_columu_true_v2);
                tvUnifiedAccount.setClickable(!Global.isUnifiedLogin);
                tvUnifiedAccount.setTextColor(Global.isUnifiedLogin ? getResources().getColor(R.color.new_text_optional) : getResources().getColor(R.color.new_market_futures_item_text));

                // A futures-only configuration hides the stock and unified entries with INVISIBLE,
                // which keeps the space they take in the panel.
                if (AccessConfig.onlyFutureAccount) {
                    tvGlobalStock.setVisibility(View.INVISIBLE);
                    tvUnifiedAccount.setVisibility(View.INVISIBLE);
                }

                break;
            case R.id.ll_loginout:

                // The login panel is closed first so the two panels never show together.
                llLoginPop.setVisibility(View.GONE);

                // With no account logged in, the method shows a toast and returns before the
                // toggle, so the logout panel stays hidden.
                if (!Global.isLogin && !Global.isStockLogin && !Global.isChinaFuturesLogin && !Global.isUnifiedLogin) {
                    //还没登录
                    ToastUtil.showShort(getString(R.string.tab2fragment_toast_login_alert1));
                    return;
                }
                // Shows or hides the logout panel. Its entries are refreshed below in either case.
                if (llLoginPopOut.getVisibility() == View.GONE) {
                    llLoginPopOut.setVisibility(View.VISIBLE);
                } else {
                    llLoginPopOut.setVisibility(View.GONE);
                }
                // Only entries for accounts that are logged in are shown. Each is clickable
                // exactly when its flag is true.
                tvGlobalFuturesOut.setVisibility(Global.isLogin ? View.VISIBLE : View.GONE);
                tvGlobalStockOut.setVisibility(Global.isStockLogin ? View.VISIBLE : View.GONE);
                tvChinaFuturesOut.setVisibility(Global.isChinaFuturesLogin ? View.VISIBLE : View.GONE);
                tvUnifiedAccountOut.setVisibility(!Global.isUnifiedLogin ? View.GONE : View.VISIBLE);

                tvGlobalFuturesOut.setClickable(Global.isLogin);
                tvGlobalStockOut.setClickable(Global.isStockLogin);
                tvChinaFuturesOut.setClickable(Global.isChinaFuturesLogin);
                tvUnifiedAccountOut.setClickable(Global.isUnifiedLogin);
                break;
            case R.id.ll_riskassessment:
                getRisk();
                break;
            default:
                break;
        }
    }

    /**
     * 获取客户风险数据
     */
    private void getRisk() {
        // Chooses a path from the login state: a simulated stock or unified account gets a dialog
        // offering to switch accounts; a real stock or unified login gets the risk-level dialog,
        // or the assessment screen when no level is known; a futures-only login and no login at
        // all both open the login screen for a result. A result with request code 1 comes back
        // through `onActivityResult`, which calls this method again.
        if ((Global.isStockLogin && Global.isMoniAccount_stock) || (Global.isUnifiedLogin && Global.isUnifiedMoniAccount)) {//证券模拟账号
            // Built once and reused. The click listener is attached only when the dialog is
            // created.
            if (null == checkDialog) {
                checkDialog = new CashTreasureAccountCheckDialog(this);
                checkDialog.setListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        if (Global.isStockLogin || Global.isUnifiedLogin) {
                            //退出证券登录
                            StockTraderDataFeedFactory.getInstances(getBaseContext()).loginOut();
                            // Posts the stock logout event (type 1) after calling the stock feed's
                            // `loginOut`. This also happens when only the unified flag is set.
                            EventBusUtil.OutLoginEvent event = new EventBusUtil.OutLoginEvent(1, false);
                            EventBus.getDefault().post(event);
                        }

                        // Reads the flags again after the logout calls. The login screen opens
                        // only if both read false at this point.
                        if (!Global.isStockLogin && !Global.isUnifiedLogin) {
                            //进行证券账号登录
                            Intent intent = new Intent(getBaseContext(), TraderLoginActivity.class);
                            // Same extras as the no-login case at the end of this method, started
                            // for request code 1 so a successful login re-runs `getRisk`.
                            intent.putExtra("from", "twoStock");
                            intent.putExtra("showType", 1);
                            intent.putExtra("loginType", 0);
                            startActivityForResult(intent, 1);
                        }

                    }
                });
            }
            // Shown every time this branch is reached, whether the dialog was just created or
            // reused.
            checkDialog.show();
        } else if (Global.isUnifiedLogin || Global.isStockLogin) {
            // With no stored level, the method goes straight to the assessment screen and skips
            // the dialog.
            if (CommonUtils.isEmpty(Global.RiskAssessmentLevel)) {
                //进行跳转
                startActivity(new Intent(MainSetActivity.this, RiskAssessmentActivity.class));
                return;
            }
            // Created on first use and reused after that.
            if (null == riskAssessmentDialog) {
                riskAssessmentDialog = new RiskAssessmentDialog(this);
            }
            String contentShow = "";
            // Maps levels H, M and L to their alert strings. Any other value leaves `contentShow`
            // as "".
            switch (Global.RiskAssessmentLevel) {
                case "H":
                    contentShow = LanguagesManager.getLanguageString(this, R.string.stockoption_alert7_3);
                    break;
                case "M":
                    contentShow = LanguagesManager.getLanguageString(this, R.string.stockoption_alert7_2);
                    break;
                case "L":
                    contentShow = LanguagesManager.getLanguageString(this, R.string.stockoption_alert7);
                    break;
            }
            // The confirm callback opens the assessment screen and then dismisses this dialog.
            riskAssessmentDialog.setContentShow(contentShow, null, new RiskAssessmentDialog.AfterClickDialog() {
                @Override
                protected void onClickConfirm() {

                    //点击确认
                    startActivity(new Intent(MainSetActivity.this, RiskAssessmentActivity.class));
                    riskAssessmentDialog.dismiss();
                }
            });
        } else if (Global.isLogin) {
            //期货登录
            Intent intent = new Intent(this, TraderLoginActivity.class);
            // Futures is logged in but stock is not. `loginType` 2 matches what `afterClickLogin`
            // passes for the stock entry (type 1 + 1).
            intent.putExtra("showType", 1);
            intent.putExtra("loginType", 2);
            startActivityForResult(intent, 1);
        } else {
            //都未登陆
            //进行跳转
            Intent intent = new Intent(this, TraderLoginActivity.class);
            // No account at all: the same login request the simulated-account dialog makes, with
            // request code 1 so the result returns here.
            intent.putExtra("from", "twoStock");
            intent.putExtra("showType", 1);
            intent.putExtra("loginType", 0);
            startActivityForResult(intent, 1);
        }
    }

    /**
     * Handles a tap on one account kind, where `type` is 0 global futures, 1 global stock, 2 China
     * futures, 3 unified. For types 0, 1 and 3 a logged-in account is logged out and its login
     * screen opened right away, which switches accounts. A logged-out account opens its login
     * screen unless a conflicting login must first be confirmed away. Type 2 uses its own login
     * activity. Example: type 1 with stock out and unified in shows the confirmation; confirming
     * logs out unified and opens `TraderLoginActivity` with `loginType` 2.
     */
    private void afterClickLogin(int type) {

        // Global futures.
        if (type == 0) {
            if (!Global.isLogin) {
                // Global futures and unified login do not coexist here: unified must be logged out
                // through the confirmation in `loginOut` first.
                if (Global.isUnifiedLogin) {
                    loginOut(type, getString(R.string.mainset_unified_loginout2));
                } else {
                    loginIn(type + 1);
                }
            } else {
                // The remembered password is removed under key "F" before the logout event is
                // posted and the futures feed logs out.
                RemeberPasswordUtils.INSTANCE.removeRemeberPassword("F", Global.userAccount);
                EventBusUtil.OutLoginEvent event = new EventBusUtil.OutLoginEvent(type, false);
                EventBus.getDefault().post(event);
                TraderDataFeedFactory.getInstances(this).loginOut();
                // `loginIn` receives `type + 1`, so global futures logs in with `loginType` 1.
                loginIn(type + 1);
            }
        } else if (type == 1) {
            // Global stock follows the same pattern as futures, with key "S" and `loginType` 2.
            if (!Global.isStockLogin) {
                if (Global.isUnifiedLogin) {
                    loginOut(type, getString(R.string.mainset_unified_loginout2));
                } else {
                    loginIn(type + 1);
                }
            } else {
                RemeberPasswordUtils.INSTANCE.removeRemeberPassword("S", Global.stockUserAccount);
                EventBusUtil.OutLoginEvent event = new EventBusUtil.OutLoginEvent(type, false);
                EventBus.getDefault().post(event);
                StockTraderDataFeedFactory.getInstances(this).loginOut();
                loginIn(type + 1);
            }
        } else if (type == 2) {
            // China futures opens `TradeLoginCFActivity` with `loginType` 3. There is no
            // confirmation about other logins, and the activity always finishes afterward.
            if (!Global.isChinaFuturesLogin) {
                Intent intent = new Intent(this, TradeLoginCFActivity.class);
                intent.putExtra("loginType", 3);
                startActivity(intent);
                finish();
            } else {
                // Already logged in: the event is posted and the China futures feed logs out
                // before its login screen reopens.
                EventBusUtil.OutLoginEvent event = new EventBusUtil.OutLoginEvent(type, false);
                EventBus.getDefault().post(event);
                ChinaFuturesTradeDataFeedFactory.getInstances(this).loginOut();
                Intent intent = new Intent(this, TradeLoginCFActivity.class);
                intent.putExtra("loginType", 3);
                startActivity(intent);
                finish();
            }
        } else if (type == 3) {
            // Unified account: logging in requires both global futures and global stock to be
            // logged out.
            if (!Global.isUnifiedLogin) {
                // Neither separate account is in, so the unified login screen opens with
                // `loginType` 4.
                if (!Global.isLogin && !Global.isStockLogin) {
                    loginIn(type + 1);
                } else {
                    loginOut(type, getString(R.string.mainset_unified_loginout3));
                }
            } else {
                // Unified uses key "M" for the remembered password, then logs out and reopens the
                // unified login.
                RemeberPasswordUtils.INSTANCE.removeRemeberPassword("M", Global.unifiedUserAccount);
                EventBusUtil.OutLoginEvent event = new EventBusUtil.OutLoginEvent(type, false);
                EventBus.getDefault().post(event);
                UnifiedTraderDataFeedFactory.getInstances(this).loginOut();
                loginIn(type + 1);
            }
        }
    }

    /**
     * Opens `TraderLoginActivity` with `from` set to this screen, `showType` 1 and the given
     * `loginType`. `afterClickLogin` and `loginOut` compute that value as their account type plus
     * one.
     */
    private void loginIn(int loginType) {
        Intent intent = new Intent(this, TraderLoginActivity.class);
        intent.putExtra("from", "MainSetActivity");
        intent.putExtra("showType", 1);
        intent.putExtra("loginType", loginType);
        startActivity(intent);
        // Closes this screen behind the login screen while `isCashTreasure` is false.
        if (!isCashTreasure) {
            finish();
        }
    }

    /**
     * Shows a confirmation with `content`. Only on confirm does it log out the accounts that
     * conflict with `type` and open that type's login; cancelling changes nothing. Types 0 and 1
     * log out unified (event type 3). Type 3 logs out global futures (event 0) and stock (event
     * 1). Callers in this class pass only 0, 1 and 3.
     */
    private void loginOut(int type, String content) {
        AccessDialog.getInstance()
                .build(this)
                .message(content)
                .setConfirmBtnListener(() -> {
                    // The flags are re-checked inside the callback because they are read when the
                    // user confirms, not when the dialog opened.
                    if (type == 0) {
                        if (Global.isUnifiedLogin) {
                            UnifiedTraderDataFeedFactory.getInstances(this).loginOut();
                            EventBusUtil.OutLoginEvent event = new EventBusUtil.OutLoginEvent(3, false);
                            EventBus.getDefault().post(event);
                        }
                        loginIn(type + 1);
                    } else if (type == 1) {
                        if (Global.isUnifiedLogin) {
                            UnifiedTraderDataFeedFactory.getInstances(this).loginOut();
                            EventBusUtil.OutLoginEvent event = new EventBusUtil.OutLoginEvent(3, false);
                            EventBus.getDefault().post(event);
                        }
                        loginIn(type + 1);
                    }else if (type == 3) {
                        // For a unified login, each separate account still logged in is logged out
                        // with its own feed and event type.
                        if (Global.isLogin) {
                            TraderDataFeedFactory.getInstances(this).loginOut();
                            EventBusUtil.OutLoginEvent event = new EventBusUtil.OutLoginEvent(0, false);
                            EventBus.getDefault().post(event);
                        }

                        if (Global.isStockLogin) {
                            StockTraderDataFeedFactory.getInstances(this).loginOut();
                            EventBusUtil.OutLoginEvent event = new EventBusUtil.OutLoginEvent(1, false);
                            EventBus.getDefault().post(event);
                        }
                        // Runs after both checks, so the unified login opens even if one of the
                        // accounts was already out.
                        loginIn(type + 1);
                    }
                })
                .show();
    }

    /**
     * Chooses the `from` extra by the first matching login: both futures and stock give
     * "futureOrderFrag", then futures only, stock only, unified only. When futures and unified are
     * both set, "futureOrder" wins because unified is checked last. If no flag matches, the extra
     * is left out.
     */
    private void afterClickModifyPw() {
        Intent intent = new Intent(this, UpdateTraderPasswordActivity.class);
        if (Global.isLogin && Global.isStockLogin) {
            intent.putExtra("from", "futureOrderFrag");
        } else if (Global.isLogin) {
            intent.putExtra("from", "futureOrder");
        } else if (Global.isStockLogin) {
            intent.putExtra("from", "stockOrder");
        } else if (Global.isUnifiedLogin) {
            intent.putExtra("from", "unifiedOrder");
        }
        // Starts the screen through `ActivityUtils` rather than `startActivity`.
        ActivityUtils.navigateTo(intent);
    }

    //登录状态变化时刷新按钮状态
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventOnMainThread( CheckTradeLoginEvent event){
        // Runs on the main thread (`ThreadMode.MAIN`) after a login check event. It re-applies
        // clickability first, then colors, because colors depend on clickability.
        setCanClick();
        setViewsColor();
    }

    /**
     * Same refresh as above, triggered when a trade account quits its login.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventOnMainThread2(EventBusUtil.TradeQuitLogin t){
        setCanClick();
        setViewsColor();
    }

    @Override
    protected void onDestroy() {      //在Activity销毁时调用。
        super.onDestroy();
        // Balances `addObserver` in `initView`, so the news feed stops delivering to this
        // activity.
        NewsDataFeedFactory.getInstances().deleteObserver(this);

        // `menuPointShowUtil` is checked for null before `stopBind` is called on it.
        if (null != menuPointShowUtil)
        {
            menuPointShowUtil.stopBind();
        }

        if (null != loginPopupWindow) {
            loginPopupWindow = null;
        }
    }

    @Override
    protected int layoutId() {
        return R.layout.activity_main_set;
    }

    /**
     * 对接受到的消息进行分析，判断其属于哪种情况
     *
     * @param t 收到的通知
     */
    @Override
    public void update(Observable o, Object t) {

        // Only `NotificationBean` payloads are handled. Anything else passed to `update` is
        // ignored.
        if (t instanceof NotificationBean) {
            //解析出来的对象
            NotificationBean not = (NotificationBean) t;

            // KNOW and FILLED_MAIL notices go to the sequential prompt queue. Every other message
            // type goes to the batched popup.
            if (not.getMsgType().equals(NewsFragment.KNOW) || not.getMsgType().equals(NewsFragment.FILLED_MAIL)) {//消除重复add
                LogUtils.e("BaseActivity--------mainset" + not);

                // The lock on this activity covers the scan and the add on `knowList`, so a check
                // and its add happen together.
                synchronized (this) {
                    boolean isDuplicate = false;
                    for (int i = 0; i < knowList.size(); i++) {
                        // A notice counts as a duplicate if it matches any queued one by detail or
                        // by ID. For example, a new ID carrying the same detail as a queued notice
                        // is dropped.
                        if (knowList.get(i).getMsgDetail().equals(not.getMsgDetail()) || knowList.get(i).getMsgID().equals(not.getMsgID())) {
                            isDuplicate = true;
                            break;
                        }
                    }
                    // A new notice is appended. The message below is sent either way.
                    if (!isDuplicate) {
                        knowList.add(not);
                    }
                    // Message 0 is sent even for duplicates. The handler ignores it while a prompt
                    // sequence is running.
                    if (baseHandler != null) {
                        baseHandler.sendEmptyMessage(0);
                    }
                }
            } else {
                //将toast的消息在最后集中显示
                beanList.add(not);

                // Every ordinary notice schedules message 1 three seconds later. The first to fire
                // shows the whole batch and clears it, and later ones find the list empty and
                // return. Example: three notices within one second give one popup with count 3,
                // and the other two messages do nothing.
                if (baseHandler != null) {
                    baseHandler.sendEmptyMessageDelayed(1, 3000);
                }
            }
        }
    }

    /**
     * The `isLoginIn` argument is not read; `afterClickLogin` decides from the `Global` flags. The
     * same holds for the three callbacks below.
     */
    @Override
    public void onGlobalFuturesClick(boolean isLoginIn) {
        afterClickLogin(0);
    }

    @Override
    public void onGlobalStockClick(boolean isLoginIn) {
        afterClickLogin(1);
    }

    @Override
    public void onChinaFuturesClick(boolean isLoginIn) {
        afterClickLogin(2);
    }

    @Override
    public void onUnifiedAccountClick(boolean isLoginIn) {
        afterClickLogin(3);
    }

    /**
     * The login and logout entry of each account kind share a case and so the same
     * `afterClickLogin` type.
     */
    @Override
    public void onClick(View v) {
        // Ids not listed fall through the switch without action.
        switch (v.getId()) {
            case R.id.tv_globalFutures:
            case R.id.tv_globalFutures_out:
                afterClickLogin(0);
                break;
            case R.id.tv_globalStock:
            case R.id.tv_globalStock_out:
                afterClickLogin(1);
                break;
            case R.id.tv_chinaFutures:
            case R.id.tv_chinaFutures_out:
                afterClickLogin(2);
                break;
            case R.id.tv_unifiedAccount:
            case R.id.tv_unifiedAccount_out:
                afterClickLogin(3);
                break;
        }
    }

    //绑定控件并设置点击事件
    private void bindView() {
        // Fills the fields used by `initView`, `setCanClick`, `setViewsColor` and `updateViewUI`.
        // It must run before any of them.
        ivActionbarLeft = findViewById(R.id.iv_actionbar_left);
        tvActionbarTitle = findViewById(R.id.tv_actionbar_title);
        ivActionbarRight = findViewById(R.id.iv_actionbar_right);
        rlActionbar = findViewById(R.id.rl_actionbar);
        tvMychoose = findViewById(R.id.tv_mychoose);
        tvWarn = findViewById(R.id.tv_warn);
        tvYingsun = findViewById(R.id.tv_yingsun);
        tvCloudorder = findViewById(R.id.tv_cloudorder);
        tvModifypw = findViewById(R.id.tv_modifypw);
        tvAbout = findViewById(R.id.tv_about);
        tvfeedback = findViewById(R.id.tv_feedback);
        llRootView = findViewById(R.id.ll_rootview);
        tvYingsunCount = findViewById(R.id.tv_yingsun_count);
        llYingsun = findViewById(R.id.ll_yingsun);
        llCommon = findViewById(R.id.ll_common);
        llMarketSet = findViewById(R.id.ll_marketTrade_set);
        llNewsWarn = findViewById(R.id.ll_newsWarn);
        tvCloudorderCount = findViewById(R.id.tv_cloudorder_count);
        llCloudorder = findViewById(R.id.ll_cloudorder);
        tvQuitapp = findViewById(R.id.tv_quitapp);
        llUnconnectWarn = findViewById(R.id.ll_unconnect_warn);
        tvUnconnectWarn = findViewById(R.id.tv_unconnect_warn);
        llServerWarn = findViewById(R.id.ll_server_warn);
        tvServerWarn = findViewById(R.id.tv_server_warn);
        tvNetworkWarning1 = findViewById(R.id.tv_network_warning1);
        llNetworkWarn1 = findViewById(R.id.ll_network_warn1);
        tvNetworkWarning2 = findViewById(R.id.tv_network_warning2);
        llNetworkWarn2 = findViewById(R.id.ll_network_warn2);
        tvNetworkWarning3 = findViewById(R.id.tv_network_warning3);
        llNetworkWarn3 = findViewById(R.id.ll_network_warn3);
        tvOnlinebusinessFuture = findViewById(R.id.tv_onlinebusiness_future);
        tvOnlinebusinessStock = findViewById(R.id.tv_onlinebusiness_stock);
        llOnlineFutures = findViewById(R.id.ll_onlinebusiness_future);
        llOnlineStock = findViewById(R.id.ll_onlinebusiness_stock);
        llMychoose = findViewById(R.id.ll_mychoose);
        llWarn = findViewById(R.id.ll_warn);
        llQuitapp = findViewById(R.id.ll_quitapp);
        llAbout = findViewById(R.id.ll_about);
        llFeedback = findViewById(R.id.ll_feedback);
        llRiskAssessment = findViewById(R.id.ll_riskassessment);
        tvRiskAssessment = findViewById(R.id.tv_riskassessment);
        llLogin = findViewById(R.id.ll_login);
        llLoginOut = findViewById(R.id.ll_loginout);

        // Several ids are looked up again into separate `View` fields that serve only as click
        // targets for the listeners below.
        mIvActionbarLeft = findViewById(R.id.iv_actionbar_left);
        mTvDaVoiceHelper = findViewById(R.id.tv_da_voice_helper);
        mTvOnLineService = findViewById(R.id.tv_online_service);
        mTvAbout = findViewById(R.id.tv_about);
        mTvQuitapp = findViewById(R.id.tv_quitapp);
        mLlYingsun = findViewById(R.id.ll_yingsun);
        mLlCloudorder = findViewById(R.id.ll_cloudorder);
        mTvModifypw = findViewById(R.id.tv_modifypw);
        mTvAccountManage = findViewById(R.id.tv_account_manage);
        mTvOnlinebusinessFuture = findViewById(R.id.tv_onlinebusiness_future);
        mTvOnlinebusinessStock = findViewById(R.id.tv_onlinebusiness_stock);
        mLlRiskassessment = findViewById(R.id.ll_riskassessment);
        mLlLogin = findViewById(R.id.ll_login);
        mLlLoginout = findViewById(R.id.ll_loginout);
        mLlCommon = findViewById(R.id.ll_common);
        mLlMarkettradeSet = findViewById(R.id.ll_marketTrade_set);
        mLlNewswarn = findViewById(R.id.ll_newsWarn);
        mLlFeedback = findViewById(R.id.ll_feedback);

        // Every listener forwards to `onViewClicked`, which resets `isCashTreasure` before it
        // dispatches.
        mIvActionbarLeft.setOnClickListener(v -> onViewClicked(v));
        mTvDaVoiceHelper.setOnClickListener(v -> onViewClicked(v));
        mTvOnLineService.setOnClickListener(v -> onViewClicked(v));
        mTvAbout.setOnClickListener(v -> onViewClicked(v));
        mTvQuitapp.setOnClickListener(v -> onViewClicked(v));
        mLlYingsun.setOnClickListener(v -> onViewClicked(v));
        mLlCloudorder.setOnClickListener(v -> onViewClicked(v));
        mTvModifypw.setOnClickListener(v -> onViewClicked(v));
        mTvAccountManage.setOnClickListener(v -> onViewClicked(v));
        mTvOnlinebusinessFuture.setOnClickListener(v -> onViewClicked(v));
        mTvOnlinebusinessStock.setOnClickListener(v -> onViewClicked(v));
        mLlRiskassessment.setOnClickListener(v -> onViewClicked(v));
        mLlLogin.setOnClickListener(v -> onViewClicked(v));
        mLlLoginout.setOnClickListener(v -> onViewClicked(v));
        mLlCommon.setOnClickListener(v -> onViewClicked(v));
        mLlMarkettradeSet.setOnClickListener(v -> onViewClicked(v));
        mLlNewswarn.setOnClickListener(v -> onViewClicked(v));
        mLlFeedback.setOnClickListener(v -> onViewClicked(v));
    }

    private static class MainSetHandler extends Handler {

        /**
         * Set once in the constructor. The referent can become null after the activity is gone,
         * which is why `handleMessage` checks `get()` first.
         */
        private WeakReference<MainSetActivity> weakReference;

        MainSetHandler(MainSetActivity activity) {
            weakReference = new WeakReference<>(activity);
        }

        //处理各个线程发送过来的消息
        @Override
        public void handleMessage(Message msg) {

            // The activity is gone, so the message is discarded.
            if (weakReference.get() == null) return;
            MainSetActivity mainSetActivity = weakReference.get();

            // Message 0 starts a prompt sequence only if none is running, and sets `isKonw` so
            // later message 0s are ignored until `putKnow` resets it.
            if (msg.what == 0 && !mainSetActivity.isKonw) {
                mainSetActivity.isKonw = true;
                //发出EVENTBUS
                EventBus.getDefault().post(new NotificationBean());
                // The first prompt appears one second after the empty `NotificationBean` is posted
                // on EventBus.
                postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mainSetActivity.putKnow();
                    }
                }, 1000);

            } else if (msg.what == 1) {
                // Batch already shown by an earlier message 1, so there is nothing to do.
                if (mainSetActivity.beanList.size() == 0) return;
                // Each batch gets a new `NewsPopupWindow`. The previous reference is dropped and
                // not reused.
                if (null == mainSetActivity.mNewsPopupWindow) {
                    mainSetActivity.mNewsPopupWindow = new NewsPopupWindow(mainSetActivity);
                } else {
                    mainSetActivity.mNewsPopupWindow = null;
                    mainSetActivity.mNewsPopupWindow = new NewsPopupWindow(mainSetActivity);
                }

                // A single notice is passed in full. Several notices are shown only as a count,
                // for example `setView(true, 5, null)` for five.
                if (mainSetActivity.beanList.size() == 1) {
                    mainSetActivity.mNewsPopupWindow.setView(false, 0, mainSetActivity.beanList.get(0));
                } else {
                    mainSetActivity.mNewsPopupWindow.setView(true, mainSetActivity.beanList.size(), null);
                }
                //发出EVENTBUS
                EventBus.getDefault().post(new NotificationBean());
                // Cleared after showing, so the next notice starts a new batch and any pending
                // message 1 returns early.
                mainSetActivity.beanList.clear();
            }
        }
    }


    /**
     * Replaced by the handler for every batch of ordinary notices.
     */
    private NewsPopupWindow mNewsPopupWindow;
    /**
     * The popup of the current KNOW prompt. It is rebuilt for each prompt and set to null when a
     * sequence ends.
     */
    private KnowPopupWindow knowPopupWindow;


    /**
     * Steps through `knowList` one prompt at a time. The handler makes the first call, and each
     * shown dialog or popup calls this again when it is dismissed, so prompts chain. Example with
     * two entries: show entry 0 (`count` 1), dismiss, show entry 1 (`count` 2), dismiss, then
     * `count` equals size and everything resets.
     */
    private void putKnow() {

        // The size is read on every call, so entries added by `update` during a sequence are shown
        // in the same chain.
        if (count < knowList.size()) {
            showKnow(knowList.get(count));
            count++;

        } else {
            // End of the queue: list, popup, index and running flag are all reset, so the next
            // message 0 can start a new sequence.
            knowList.clear();
            knowPopupWindow = null;
            count = 0;
            isKonw = false;
        }
    }

    /**
     * Since `update` only queues KNOW and FILLED_MAIL notices, every entry taken from `knowList`
     * matches one of these branches. Each branch continues the chain through a dismiss callback.
     */
    private void showKnow(NotificationBean notificationBean) {

        if (notificationBean.getMsgType().equals(NewsFragment.KNOW)) {
            showKnowNews(notificationBean);
        } else if (notificationBean.getMsgType().equals(NewsFragment.FILLED_MAIL)) {
            showFilledMailNews(notificationBean);
        }
    }

    /**
     * Shows a FILLED_MAIL notice in a dialog. Its dismiss calls `putKnow` to continue the
     * sequence.
     */
    private void showFilledMailNews(NotificationBean notificationBean) {
        // The dialog is built on whatever `AppManager` reports as the current activity, not
        // necessarily this one.
        FilledMailDialog filledMailDialog = new FilledMailDialog(AppManager.getInstance().currentActivity(), notificationBean);
        filledMailDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                putKnow();
            }
        });
        filledMailDialog.show();
    }

    /**
     * Builds a new `KnowPopupWindow` for each KNOW notice. Outside touches and the back key cannot
     * close it, so it closes only through its own controls, whose `Dismiss` callback calls
     * `putKnow`.
     */
    private void showKnowNews(NotificationBean notificationBean) {
        if (null == knowPopupWindow) {
            knowPopupWindow = new KnowPopupWindow(this);
        } else {
            knowPopupWindow = null;
            knowPopupWindow = new KnowPopupWindow(this);
        }
        knowPopupWindow.setChecked();
        knowPopupWindow.setNotificationBean(notificationBean);
        //确认
        if (notificationBean.getConfirmed().equals("2")) {
            // The close button appears only when `getConfirmed()` equals "2". Otherwise it is
            // hidden.
            knowPopupWindow.getCloseButton().setVisibility(View.VISIBLE);
        } else {
            knowPopupWindow.getCloseButton().setVisibility(View.GONE);
        }

        // Touches outside the popup leave it open, so the prompt cannot be skipped by tapping
        // elsewhere.
        knowPopupWindow.setDismissWhenTouchOutside(false);

        // Back-press handling is turned off just before the popup shows.
        knowPopupWindow.setOnBeforeShowCallback(new BasePopupWindow.OnBeforeShowCallback() {
            @Override
            public boolean onBeforeShow(View popupView, View anchorView, boolean contentViewIsNull) {
                knowPopupWindow.setBackPressEnable(false);

                // Returning true lets the popup go on to show.
                return true;
            }
        });
        // The popup's `Dismiss` callback continues the chain with the next queued notice.
        knowPopupWindow.setCall(new KnowPopupWindow.Call() {
            @Override
            public void Dismiss() {
                putKnow();
            }
        });
        knowPopupWindow.showPopupWindow();
    }

    /**
     * Re-runs the banner logic on the main thread whenever a network monitor event arrives.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateNetworkStateUI(EventBusUtil.NetworkMonitorEvent event) {
        updateViewUI();
    }

    /**
     * Fills three banners (1 global futures, 2 China futures, 3 global stock), the server and
     * reconnect banners, and the action-bar color from the `Global` connection flags. For a
     * logged-in account, pairs of failures are checked before single ones, so the most specific
     * message wins. When the account is not logged in, its trade link is ignored.
     */
    private void updateViewUI() {
        //国际期货-行情
        if (Global.isLogin) {
            // Example: logged in with market down, charts up and trade down. The three-way and
            // market+charts tests fail, market+trade matches, and `fail3` is shown.
            if (!Global.isMarketDataConnect && !Global.isChartsDataConnect &&
                    !Global.isTradeDataConnect) {//行情、K线、交易接不通
                tvNetworkWarning1.setText(getString(R.string.network_interfutures_fail1));
                llNetworkWarn1.setVisibility(View.VISIBLE);
            } else if (!Global.isMarketDataConnect && !Global.isChartsDataConnect) {//行情、K线接不通
                tvNetworkWarning1.setText(getString(R.string.network_interfutures_fail2));
                llNetworkWarn1.setVisibility(View.VISIBLE);
            } else if (!Global.isMarketDataConnect && !Global.isTradeDataConnect) {
                //行情、交易接不通
                tvNetworkWarning1.setText(getString(R.string.network_interfutures_fail3));
                llNetworkWarn1.setVisibility(View.VISIBLE);
            } else if (!Global.isChartsDataConnect && !Global.isTradeDataConnect) {
                //K线、交易接不通
                tvNetworkWarning1.setText(getString(R.string.network_interfutures_fail4));
                llNetworkWarn1.setVisibility(View.VISIBLE);
            } else if (!Global.isMarketDataConnect) {//行情接不通
                tvNetworkWarning1.setText(getString(R.string.network_interfutures_fail5));
                llNetworkWarn1.setVisibility(View.VISIBLE);
            } else if (!Global.isChartsDataConnect) {//K线接不通
                tvNetworkWarning1.setText(getString(R.string.network_interfutures_fail6));
                llNetworkWarn1.setVisibility(View.VISIBLE);
            } else if (!Global.isTradeDataConnect) {//交易接不通
                tvNetworkWarning1.setText(getString(R.string.network_interfutures_fail7));
                llNetworkWarn1.setVisibility(View.VISIBLE);
            } else {
                llNetworkWarn1.setVisibility(View.GONE);
            }
        } else {
            // Not logged in: only the market and chart links are reported for global futures.
            if (!Global.isMarketDataConnect && !Global.isChartsDataConnect) {//行情、K线接不通
                tvNetworkWarning1.setText(getString(R.string.network_interfutures_fail2));
                llNetworkWarn1.setVisibility(View.VISIBLE);
            } else if (!Global.isMarketDataConnect) {//行情接不通
                tvNetworkWarning1.setText(getString(R.string.network_interfutures_fail5));
                llNetworkWarn1.setVisibility(View.VISIBLE);
            } else if (!Global.isChartsDataConnect) {//K线接不通
                tvNetworkWarning1.setText(getString(R.string.network_interfutures_fail6));
                llNetworkWarn1.setVisibility(View.VISIBLE);
            } else {
                llNetworkWarn1.setVisibility(View.GONE);
            }
        }
        //中国期货
        if (Global.isChinaFuturesLogin) {
            // China futures shares the market and chart flags with global futures but has its own
            // trade flag.
            if (!Global.isMarketDataConnect && !Global.isChartsDataConnect &&
                    !Global.isChinaFuturesTradeDataConnect) {//行情、K线、交易接不通
                tvNetworkWarning2.setText(getString(R.string.network_chinafutures_fail1));
                llNetworkWarn2.setVisibility(View.VISIBLE);
            } else if (!Global.isMarketDataConnect && !Global.isChartsDataConnect) {
                //行情、K线接不通
                tvNetworkWarning2.setText(getString(R.string.network_chinafutures_fail2));
                llNetworkWarn2.setVisibility(View.VISIBLE);
            } else if (!Global.isMarketDataConnect && !Global.isChinaFuturesTradeDataConnect) {
                //行情、交易接不通
                tvNetworkWarning2.setText(getString(R.string.network_chinafutures_fail3));
                llNetworkWarn2.setVisibility(View.VISIBLE);
            } else if (!Global.isChartsDataConnect && !Global.isChinaFuturesTradeDataConnect) {
                //K线、交易接不通
                tvNetworkWarning2.setText(getString(R.string.network_chinafutures_fail4));
                llNetworkWarn2.setVisibility(View.VISIBLE);
            } else if (!Global.isMarketDataConnect) {
                //行情接不通
                tvNetworkWarning2.setText(getString(R.string.network_chinafutures_fail5));
                llNetworkWarn2.setVisibility(View.VISIBLE);
            } else if (!Global.isChartsDataConnect) {
                //K线接不通
                tvNetworkWarning2.setText(getString(R.string.network_chinafutures_fail6));
                llNetworkWarn2.setVisibility(View.VISIBLE);
            } else if (!Global.isChinaFuturesTradeDataConnect) {
                //交易接不通
                tvNetworkWarning2.setText(getString(R.string.network_chinafutures_fail7));
                llNetworkWarn2.setVisibility(View.VISIBLE);
            } else {
                llNetworkWarn2.setVisibility(View.GONE);
            }
        } else {
            // Not logged in: the trade flag is ignored, as for global futures.
            if (!Global.isMarketDataConnect && !Global.isChartsDataConnect) {
                //行情、K线接不通
                tvNetworkWarning2.setText(getString(R.string.network_chinafutures_fail2));
                llNetworkWarn2.setVisibility(View.VISIBLE);
            } else if (!Global.isMarketDataConnect) {
                //行情接不通
                tvNetworkWarning2.setText(getString(R.string.network_chinafutures_fail5));
                llNetworkWarn2.setVisibility(View.VISIBLE);
            } else if (!Global.isChartsDataConnect) {
                //K线接不通
                tvNetworkWarning2.setText(getString(R.string.network_chinafutures_fail6));
                llNetworkWarn2.setVisibility(View.VISIBLE);
            } else {
                llNetworkWarn2.setVisibility(View.GONE);
            }
        }
        //国际证券
        if (Global.isStockLogin) {
            // The stock banner uses the separate stock market, chart and trade flags.
            if (!Global.isStockMarketDataConnect && !Global.isStockChartsDataConnect &&
                    !Global.isStockTradeDataConnect) {//行情、K线、交易接不通
                tvNetworkWarning3.setText(getString(R.string.network_interstock_fail1));
                llNetworkWarn3.setVisibility(View.VISIBLE);
            } else if (!Global.isStockMarketDataConnect && !Global.isStockChartsDataConnect) {
                //行情、K线接不通
                tvNetworkWarning3.setText(getString(R.string.network_interstock_fail2));
                llNetworkWarn3.setVisibility(View.VISIBLE);
            } else if (!Global.isStockMarketDataConnect && !Global.isStockTradeDataConnect) {
                //行情、交易接不通
                tvNetworkWarning3.setText(getString(R.string.network_interstock_fail3));
                llNetworkWarn3.setVisibility(View.VISIBLE);
            } else if (!Global.isStockChartsDataConnect && !Global.isStockTradeDataConnect) {
                //K线、交易接不通
                tvNetworkWarning3.setText(getString(R.string.network_interstock_fail4));
                llNetworkWarn3.setVisibility(View.VISIBLE);
            } else if (!Global.isStockMarketDataConnect) {//行情接不通
                tvNetworkWarning3.setText(getString(R.string.network_interstock_fail5));
                llNetworkWarn3.setVisibility(View.VISIBLE);
            } else if (!Global.isStockChartsDataConnect) {//K线接不通
                tvNetworkWarning3.setText(getString(R.string.network_interstock_fail6));
                llNetworkWarn3.setVisibility(View.VISIBLE);
            } else if (!Global.isStockTradeDataConnect) {//交易接不通
                tvNetworkWarning3.setText(getString(R.string.network_interstock_fail7));
                llNetworkWarn3.setVisibility(View.VISIBLE);
            } else {
                llNetworkWarn3.setVisibility(View.GONE);
            }
        } else {
            // Not logged in: only the stock market and chart links are reported.
            if (!Global.isStockMarketDataConnect && !Global.isStockChartsDataConnect) {
                //行情、K线接不通
                tvNetworkWarning3.setText(getString(R.string.network_interstock_fail2));
                llNetworkWarn3.setVisibility(View.VISIBLE);
            } else if (!Global.isStockMarketDataConnect) {//行情接不通
                tvNetworkWarning3.setText(getString(R.string.network_interstock_fail5));
                llNetworkWarn3.setVisibility(View.VISIBLE);
            } else if (!Global.isStockChartsDataConnect) {//K线接不通
                tvNetworkWarning3.setText(getString(R.string.network_interstock_fail6));
                llNetworkWarn3.setVisibility(View.VISIBLE);
            } else {
                llNetworkWarn3.setVisibility(View.GONE);
            }
        }

        //统一账户
        if (Global.isUnifiedLogin) {
            // The server banner is shown first and hidden only in the final else, when every
            // checked link is up.
            llServerWarn.setVisibility(View.VISIBLE);
            // Example: unified trade down and stock market plus charts down gives `unified1`. With
            // only the futures market down, the first four tests fail, and `!isMarketDataConnect`
            // gives `unified5`.
            if (!Global.isUnifiedTradeDataConnect && ((!Global.isMarketDataConnect && !Global.isChartsDataConnect) ||
                    (!Global.isStockMarketDataConnect && !Global.isStockChartsDataConnect))) {
                tvServerWarn.setText(getString(R.string.network_reconnect_unified1));
            } else if ((!Global.isMarketDataConnect && !Global.isChartsDataConnect)
                    || (!Global.isStockMarketDataConnect && !Global.isStockChartsDataConnect)) {//服务接不通
                tvServerWarn.setText(getString(R.string.network_reconnect_unified2));
            } else if (!Global.isUnifiedTradeDataConnect && !(Global.isMarketDataConnect &&
                    Global.isStockMarketDataConnect)) {
                tvServerWarn.setText(getString(R.string.network_reconnect_unified3));
            } else if (!Global.isUnifiedTradeDataConnect && !(Global.isChartsDataConnect &&
                    Global.isStockChartsDataConnect)) {
                tvServerWarn.setText(getString(R.string.network_reconnect_unified4));
            } else if (!Global.isMarketDataConnect || !Global.isStockMarketDataConnect) {
                tvServerWarn.setText(getString(R.string.network_reconnect_unified5));
            } else if (!Global.isChartsDataConnect || !Global.isStockChartsDataConnect) {
                tvServerWarn.setText(getString(R.string.network_reconnect_unified6));
            } else if (!Global.isUnifiedTradeDataConnect) {
                tvServerWarn.setText(getString(R.string.network_reconnect_unified7));
            } else {
                llServerWarn.setVisibility(View.GONE);
            }
            // With no unified feed the method returns here, which also skips the action-bar color
            // update at the end.
            if (unifiedTraderDataFeed == null) {
                return;
            }
            // The reconnect banner shows whichever side, stock or futures, the feed reports as
            // needing a reconnect.
            if (unifiedTraderDataFeed.getIsNeedReconnect()) {
                llUnconnectWarn.setVisibility(View.VISIBLE);
                if (unifiedTraderDataFeed.getIsStockReconnect()) {
                    tvUnconnectWarn.setText(getString(R.string.network_reconnect_stock));
                } else {
                    tvUnconnectWarn.setText(getString(R.string.network_reconnect_futures));
                }
            } else {
                llUnconnectWarn.setVisibility(View.GONE);
            }
        } else {
            // Without a unified login the server banner reflects only the market and chart links,
            // never the trade links.
            llServerWarn.setVisibility(View.GONE);

            if ((!Global.isMarketDataConnect && !Global.isChartsDataConnect)
                    || (!Global.isStockMarketDataConnect && !Global.isStockChartsDataConnect)) {
                //服务器连接失败
                tvServerWarn.setText(getString(R.string.network_reconnect_unified2));
                llServerWarn.setVisibility(View.VISIBLE);
            } else if (!Global.isMarketDataConnect || !Global.isStockMarketDataConnect) {
                tvServerWarn.setText(getString(R.string.network_reconnect_unified5));
                llServerWarn.setVisibility(View.VISIBLE);
            } else if (!Global.isChartsDataConnect || !Global.isStockChartsDataConnect) {
                tvServerWarn.setText(getString(R.string.network_reconnect_unified6));
                llServerWarn.setVisibility(View.VISIBLE);
            } else {
                llServerWarn.setVisibility(View.GONE);
            }
        }

        // The color check runs only when `rlActionbar` was found.
        if (rlActionbar != null) {  //（服务器、交易行情发生异常时显示红色）
            // A bad or lost network turns the action bar to the warning color, whatever the link
            // flags say.
            if (Global.gIsNetBad || Global.gIsNetDisconnect) {
                rlActionbar.setBackgroundColor(ThemeChangeUtil.getColor("network_warning_color", true));
            } else {
                // Otherwise any one of the eight link flags being false also gives the warning
                // color. These flags are read whichever accounts are logged in.
                if (!Global.isMarketDataConnect || !Global.isChartsDataConnect ||
                    !Global.isStockMarketDataConnect || !Global.isStockChartsDataConnect ||
                    !Global.isChinaFuturesTradeDataConnect || !Global.isTradeDataConnect ||
                    !Global.isStockTradeDataConnect || !Global.isUnifiedTradeDataConnect) {
                        rlActionbar.setBackgroundColor(ThemeChangeUtil.getColor("network_warning_color", true));
                } else {
                    rlActionbar.setBackgroundColor(ThemeChangeUtil.getColor("base_bg_theme_color", true));
                }
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtils.i("onActivityResult......11111");
        // Cancelled or failed results are ignored.
        if (resultCode != RESULT_OK) {
            return;
        }
        // Request code 1 comes from the login screens started in `getRisk`. After a successful
        // login, the risk flow runs again with the new state.
        if (requestCode == 1) {
            getRisk();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventBusUtil.UnifiedReConnectResult result) {
        // Only successes show a toast. Type 0 is the futures side, and every other type counts as
        // the stock side.
        if (result.getType() == 0) {
            if (result.isSuccess()) {
                ToastUtil.showShort(getString(R.string.network_reconnect_futures_success));
            }
        } else {
            if (result.isSuccess()) {
                ToastUtil.showShort(getString(R.string.network_reconnect_stock_success));
            }
        }
    }

    //按钮设置相应颜色
    private void setViewsColor() {
        // Nothing is colored while `llRootView` is null.
        if (llRootView == null) {
            return;
        }

        // The watchlist, warning, quit and about rows are always clickable. Only the rows handled
        // by `setCanClick` get their color from the clickable state that method set.
        tvMychoose.setClickable(true);
        setTextColor(tvMychoose);
        tvWarn.setClickable(true);
        setTextColor(tvWarn);

        //止盈止损
        setTextColor(llYingsun, tvYingsun);

        //云下单
        setTextColor(llCloudorder, tvCloudorder);

        //修改密码
        setTextColor(tvModifypw);

        tvQuitapp.setClickable(true);
        setTextColor(tvQuitapp);

        setTextColor(tvOnlinebusinessFuture);

        setTextColor(tvOnlinebusinessStock);

        tvAbout.setClickable(true);
        setTextColor(tvAbout);
    }

    //设置TextView的颜色
    private void setTextColor(TextView tv) {
        // Colors the text from the `TextView`'s own clickable flag: normal text when clickable,
        // grey otherwise.
        if (tv.isClickable()) {
            tv.setTextColor(ThemeChangeUtil.getColor("base_text_color", true));
        } else {
            tv.setTextColor(ThemeChangeUtil.getColor("colorGray_999999", false));
        }
    }

    //设置LinearLayout,TextView的颜色
    private void setTextColor(LinearLayout ll, TextView tv) {
        // Used where the containing `LinearLayout`, not the `TextView`, carries the clickable
        // state.
        if (ll.isClickable()) {
            tv.setTextColor(ThemeChangeUtil.getColor("base_text_color", true));
        } else {
            tv.setTextColor(ThemeChangeUtil.getColor("colorGray_999999", false));
        }
    }

    /*以下部分为声明部分*/
    private TextView tvQuitapp;
    private LinearLayout llCloudorder;
    private TextView tvCloudorder;
    private TextView tvYingsun;
    private LinearLayout llYingsun;
    private LinearLayout llOnlineFutures;
    private LinearLayout llOnlineStock;
    private TextView tvOnlinebusinessFuture;
    private TextView tvOnlinebusinessStock;
    /**
     * The same views as `tvOnlinebusinessFuture`/`tvOnlinebusinessStock`, found again in
     * `bindView`. Only `mTvOnlinebusinessFuture` and `mTvOnlinebusinessStock` receive the click
     * listeners.
     */
    private View mTvOnlinebusinessFuture;
    private View mTvOnlinebusinessStock;

    private LinearLayout llCommon;
    private TextView tvModifypw;
    private LinearLayout llMychoose;
    private TextView tvMychoose;
    private TextView tvWarn;
    private LinearLayout llWarn;
    private LinearLayout llQuitapp;
    private TextView tvAbout;
    private LinearLayout llAbout;
    private ImageView ivActionbarLeft;
    private TextView tvActionbarTitle;
    private ImageView ivActionbarRight;
    private RelativeLayout rlActionbar;

    private LinearLayout llRootView;
    private LinearLayout llMarketSet;
    private LinearLayout llLogin;
    private LinearLayout llLoginOut;

    private LinearLayout llNewsWarn;
    private TextView tvfeedback;
    private LinearLayout llFeedback;//意见反馈
    /**
     * These `View` fields exist only to receive click listeners in `bindView`. Several point at
     * the same views as the typed fields above.
     */
    private View mIvActionbarLeft;
    private View mTvDaVoiceHelper;
    private View mTvOnLineService;
    private View mTvAbout;
    private View mTvQuitapp;
    private View mLlYingsun;
    private View mLlCloudorder;
    private View mTvModifypw;
    private View mTvAccountManage;
    private View mLlRiskassessment;
    private View mLlLogin;
    private View mLlLoginout;
    private View mLlCommon;
    private View mLlMarkettradeSet;
    private View mLlNewswarn;
    private View mLlFeedback;

    private LinearLayout llNetworkWarn1;//网络（服务器、行情、交易）异常提示
    private LinearLayout llNetworkWarn2;
    private LinearLayout llNetworkWarn3;
    private TextView tvNetworkWarning1;//网络（服务器、行情、交易）提示文字
    private TextView tvNetworkWarning2;
    private TextView tvNetworkWarning3;

    private LinearLayout llServerWarn;  //服务器异常提示
    private TextView tvServerWarn;//服务器提示文字
    private LinearLayout llUnconnectWarn;   //统一账户重连提示
    private TextView tvUnconnectWarn;//重连提示文字

    private LinearLayout llRiskAssessment;
    private TextView tvRiskAssessment;

    /**
     * Created lazily by `getRisk` for a real stock or unified login and reused afterward.
     */
    private RiskAssessmentDialog riskAssessmentDialog;
    /**
     * Created lazily by `getRisk` for a simulated account. Its listener is fixed at creation.
     */
    private CashTreasureAccountCheckDialog checkDialog;

    private TextView tvYingsunCount, tvCloudorderCount;

    /**
     * Read from the starting intent in `initView`. It selects the warning row's behaviour.
     */
    private String pageFrom;
    /**
     * Must be non-null, with `pageFrom` equal to "ContractDetail", for the warning row to open the
     * remind dialog.
     */
    private ContractInfo contractInfo;

}
