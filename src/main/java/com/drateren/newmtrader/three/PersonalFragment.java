/*
 * Builds the personal tab: binds the layout's views, wires each row or button to an activity
 * launch, and greys out trade-only rows until a matching trading session is logged in. Four
 * account kinds, indexed 0 to 3, are tracked through Global login flags. Inline login and logout
 * panels are toggled in place, and afterClickLogin, loginOut and doLogoutThing decide which
 * sessions to close before a login screen opens. EventBus callbacks refresh the
 * unread-notification dot and the clickable state, while a handler keyed on message codes 0 and 1
 * drives notification popups that putKnow shows one at a time, each dismissal pulling the next.
 */
package com.drateren.newmtrader.three;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;

import com.dalverix.android.common.activity.MyWebViewActivity;
import com.dalverix.android.common.base.AccessJobManager;
import com.dalverix.android.common.base.AccessSingleJob;
import com.dalverix.android.common.base.AppManager;
import com.dalverix.android.common.base.BaseFragment;
import com.dalverix.android.common.base.Global;
import com.dalverix.android.common.businessmodel.beans.ContractInfo;
import com.dalverix.android.common.businessmodel.db.NotificationBean;
import com.dalverix.android.common.businessmodel.db.OptionalGroupBean;
import com.dalverix.android.common.db.beandao.NotificationDao;
import com.dalverix.android.common.db.beandao.OptionalGroupDao;
import com.dalverix.android.common.db.beandao.SysDictDao;
import com.dalverix.android.common.db.manager.AccessDbManager;
import com.dalverix.android.common.event.CheckTradeLoginEvent;
import com.dalverix.android.common.event.EventBusUtil;
import com.dalverix.android.common.http.BaseUrl;
import com.dalverix.android.common.socketserver.news.NewsDataFeedFactory;
import com.dalverix.android.common.socketserver.trader.future.chinafuture.ChinaFuturesTradeDataFeedFactory;
import com.dalverix.android.common.socketserver.trader.future.interfuture.TraderDataFeedFactory;
import com.dalverix.android.common.socketserver.trader.stock.interstock.StockTraderDataFeedFactory;
import com.dalverix.android.common.socketserver.trader.unifiedaccount.UnifiedTraderDataFeed;
import com.dalverix.android.common.socketserver.trader.unifiedaccount.UnifiedTraderDataFeedFactory;
import com.dalverix.android.common.utils.ActivityUtils;
import com.dalverix.android.common.utils.FloatWindowUtils;
import com.dalverix.android.common.utils.MenuPointShowUtil;
import com.dalverix.android.common.utils.SharePrefUtil;
import com.dalverix.android.common.utils.ToastUtil;
import com.dalverix.android.common.view.LoadingDialogUtils;
import com.dalverix.android.common.view.dialog.AccessDialog;
import com.dalverix.android.common.view.dialog.CashTreasureAccountCheckDialog;
import com.dalverix.android.common.view.dialog.FilledMailDialog;
import com.dalverix.android.common.view.dialog.RiskAssessmentDialog;
import com.dalverix.android.common.view.popup.KnowPopupWindow;
import com.dalverix.android.common.view.popup.LoginPopupWindow;
import com.dalverix.android.common.view.popup.NewsPopupWindow;
import com.dalverix.android.me.mvvm.view.activity.VipActivity;
import com.drateren.newmtrader.R;
import com.drateren.newmtrader.activity.AboutUsActivity;
import com.drateren.newmtrader.activity.MainActivity;
import com.drateren.newmtrader.activity.ManagementActivity;
import com.drateren.newmtrader.activity.NewsActivity;
import com.drateren.newmtrader.activity.OnlineBusinessActivity;
import com.drateren.newmtrader.activity.SystemSetGeneralActivity;
import com.drateren.newmtrader.activity.SystemSetMessageActivity;
import com.drateren.newmtrader.activity.SystemSetTradeActivity;
import com.drateren.newmtrader.activity.TradeLoginCFActivity;
import com.drateren.newmtrader.activity.TraderLoginActivity;
import com.drateren.newmtrader.activity.UpdateTraderPasswordActivity;
import com.drateren.newmtrader.activity.ZhiYingSunSetActivity;
import com.drateren.newmtrader.activity.my.FeedbackActivity;
import com.drateren.newmtrader.fragment.news.NewsFragment;
import com.drateren.newmtrader.three.optional.set.OptionalSetActivity;

import java.lang.ref.WeakReference;
import java.util.LinkedList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import razerdp.basepopup.BasePopupWindow;

/**
 * Personal Fragment
 */
public class PersonalFragment extends BaseFragment implements Observer {

    private ImageView ivSet;
    private ImageView ivDarkly;
    private ImageView ivNewsCount;
    private ImageView ivNews;
    private TextView tvCloudorderCount;
    private LinearLayout llCloudorder;
    private TextView tvYingsun;
    private TextView tvYingsunCount;
    private LinearLayout llYingsun;
    private TextView tvCloudorder;
    private TextView tvModifypw;
    private TextView tvAbout;
    private TextView tvfeedback;
    private LinearLayout llCommon;
    private LinearLayout llMarketSet;
    private LinearLayout llNewsWarn;
    private TextView tvQuitapp;
    private TextView tvOnlinebusinessFuture;
    private TextView tvOnlinebusinessStock;
    /**
     * llLoginPop and llLoginPopOut are inline panels in the layout, shown and hidden by
     * showLoginPop and showLogoutPop; each of those methods hides the other panel first, so at
     * most one is open.
     */
    private LinearLayout llOnlineFutures, llLoginPop, llLoginPopOut;
    private LinearLayout llOnlineStock;
    private LinearLayout llQuitapp;
    private LinearLayout llAbout;
    private LinearLayout llFeedback;
    private LinearLayout llLogin;
    private LinearLayout llLoginOut;
    /**
     * Buttons of the login panel, mapped to account indexes 0 to 3 in this order when passed to
     * afterClickLogin.
     */
    private TextView tvGlobalFutures, tvGlobalStock, tvChinaFutures, tvUnifiedAccount;
    /**
     * Buttons of the logout panel, mapped to the same indexes 0 to 3; only buttons for accounts
     * that are logged in are made visible.
     */
    private TextView tvGlobalFuturesOut, tvGlobalStockOut, tvChinaFuturesOut, tvUnifiedAccountOut;
    private LinearLayout layoutMyChoose, layoutWarn ;
    /**
     * Fills the count badges tvYingsunCount and tvCloudorderCount once startBind is called in
     * initView.
     */
    private MenuPointShowUtil menuPointShowUtil;
    /**
     * Recreated for every notification shown by showKnowNews and set back to null by putKnow when
     * the queue runs out.
     */
    private KnowPopupWindow knowPopupWindow;
    /**
     * Rebuilt by handler message 1 from the contents of beanList.
     */
    private NewsPopupWindow mNewsPopupWindow;
    private CashTreasureAccountCheckDialog checkDialog;

    private UnifiedTraderDataFeed unifiedTraderDataFeed;
    private RiskAssessmentDialog riskAssessmentDialog;
    /**
     * Notifications consumed by handler message 1, which clears the list after reading it.
     */
    private List<NotificationBean> beanList = new LinkedList<>();
    /**
     * Queue of notifications walked by putKnow, with count as the cursor into it.
     */
    private List<NotificationBean> knowList = new LinkedList<>();

    private List<OptionalGroupBean> groupBeanList;
    private OptionalGroupDao dao;
    private LoginPopupWindow loginPopupWindow;
    private LoadingDialogUtils changeThemeDialog;

    /**
     * Index of the next item in knowList to show; putKnow resets it to 0 once it equals the list
     * size.
     */
    private int count = 0;
    /**
     * True while a notification walk is running, so handler message 0 does not start a second
     * walk; putKnow sets it back to false at the end of the queue.
     */
    private boolean isKonw = false;
    private CheckTradeLoginEvent event;
    private ContractInfo contractInfo;
    private boolean isCashTreasure;

    public static PersonalFragment newInstance() {
        return new PersonalFragment();
    }

    @Override
    protected int layoutId() {
        return R.layout.fragment_personal;
    }

    @Override
    public void init(View view, Bundle savedInstanceState) {
        // The base init runs first, then initView binds every view field before initListener
        // attaches listeners to those fields; swapping the two calls would leave the listeners
        // reading null views.
        super.init(view, savedInstanceState);
        initView(view);
        initListener();
    }

    private void initListener() {
        // The news icon opens the notification list, and the settings icon opens VipActivity.
        ivNews.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getContext(), NewsActivity.class));
            }
        });
        ivSet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getContext(), VipActivity.class));
            }
        });
        // Toggles between day and night themes: a loading dialog is shown, and after a delay of
        // 1000 ms the job flips the theme, saves it and restarts MainActivity.
        ivDarkly.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A new dialog object is made on every tap and kept in the field so the delayed
                // job can dismiss it.
                changeThemeDialog = new LoadingDialogUtils(getActivity());
                changeThemeDialog.showLoadingDialog("", getString(R.string.loading));
                AccessJobManager.executeDelayedJob(new AccessSingleJob() {
                    @Override
                    public Object call() throws Exception {
                        // Global.gThemeSelectValue 0 means day; a tap at 0 sets it to 1 with night
                        // mode on, and any other value goes back to 0 with night mode off.
                        if (Global.gThemeSelectValue == 0) {
                            Global.gThemeSelectValue = 1;
                            // gMarketPriceBlack is set to -1 for night mode and back to its day
                            // colour for day mode.
                            Global.gMarketPriceBlack = -1;
                            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
                        } else {
                            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
                            Global.gThemeSelectValue = 0;
                            Global.gMarketPriceBlack = 0xFF294058;
                        }

                        // The saved integer is the same 0 or 1 held in Global.gThemeSelectValue,
                        // stored under the key theme_select_value.
                        SharePrefUtil.put(getActivity().getApplicationContext(), "theme_select_value", Global.gThemeSelectValue);
                        // Keeps the floating window in step with the mode the app has just
                        // switched to.
                        FloatWindowUtils.switchDayNightMode();

                        if (changeThemeDialog != null) {
                            if (changeThemeDialog.isShowing()) {
                                changeThemeDialog.disMissDialog();
                            }
                        }
                        // Starting MainActivity again after the mode change puts the user back on
                        // screens that are built with the new theme.
                        Intent intent = new Intent(getActivity(), MainActivity.class);
                        startActivity(intent);

                        return super.call();
                    }
                }, null, 1000);
            }
        });

        // Opens the optional-group settings screen.
        layoutMyChoose.setOnClickListener(view -> {
            ActivityUtils.navigateTo(OptionalSetActivity.class);
        });

        // Opens ManagementActivity with the showYuJin extra set to true.
        layoutWarn.setOnClickListener(view -> {
            Intent intent = new Intent(getActivity(), ManagementActivity.class);
            intent.putExtra("showYuJin", true);
            startActivity(intent);
        });

        // Opens ZhiYingSunSetActivity; setCanClick enables this row only when a futures session is
        // active.
        llYingsun.setOnClickListener(view -> {
            ActivityUtils.navigateTo(ZhiYingSunSetActivity.class);
        });

        // Each of these rows toggles its own inline panel instead of opening a new screen.
        llLogin.setOnClickListener(view -> {
            showLoginPop();
        });

        // Shows the logout panel, or a toast if no account is logged in.
        llLoginOut.setOnClickListener(view -> {
            showLogoutPop();
        });

        // The three settings rows each open their own system settings activity.
        llCommon.setOnClickListener(view -> {
            startActivity(new Intent(getActivity(), SystemSetGeneralActivity.class));
        });

        llMarketSet.setOnClickListener(view -> {
            startActivity(new Intent(getActivity(), SystemSetTradeActivity.class));
        });

        llNewsWarn.setOnClickListener(view -> {
            startActivity(new Intent(getActivity(), SystemSetMessageActivity.class));
        });

        // Feedback needs storage read and write permission; without it only a toast appears and no
        // screen opens.
        llFeedback.setOnClickListener(view -> {
            if (!ActivityUtils.checkWriteReadPermission(getActivity())) {
                ToastUtil.showShort(getString(R.string.mainsetactivity_nowrite_permission));
            } else {
                startActivity(new Intent(getActivity(), FeedbackActivity.class));
            }
        });

        // Both online-business entries share OnlineBusinessActivity and differ only in the type
        // extra, "futures" or "stock".
        tvOnlinebusinessFuture.setOnClickListener(view -> {
            Intent intent = new Intent(getActivity(), OnlineBusinessActivity.class);
            intent.putExtra("type", "futures");
            startActivity(intent);
        });

        tvOnlinebusinessStock.setOnClickListener(view -> {
            Intent intent = new Intent(getActivity(), OnlineBusinessActivity.class);
            intent.putExtra("type", "stock");
            startActivity(intent);
        });

        // The target screen and its from extra are chosen by afterClickModifyPw.
        tvModifypw.setOnClickListener(view -> {
            afterClickModifyPw();
        });

        // Quitting asks for confirmation first; on confirm AppManager pops every activity it
        // holds.
        tvQuitapp.setOnClickListener(view -> {
            AccessDialog.getInstance().build(getActivity()).message(getString(R.string.mainactivity_quitapp_confirm))
                    .setConfirmBtnListener(() -> AppManager.getInstance().popAllActivity()).show();
        });

        tvAbout.setOnClickListener(view -> {
            ActivityUtils.navigateTo(AboutUsActivity.class);
        });

        // Buttons in both panels go through afterClickLogin, which checks the current login state
        // itself; from the logout panel, an account that is already logged in is logged out and
        // its login screen is opened again.
        tvGlobalFutures.setOnClickListener(view -> {
            afterClickLogin(0);
        });

        tvGlobalFuturesOut.setOnClickListener(view -> {
            afterClickLogin(0);
        });

        tvGlobalStock.setOnClickListener(view -> {
            afterClickLogin(1);
        });

        tvGlobalStockOut.setOnClickListener(view -> {
            afterClickLogin(1);
        });

        tvChinaFutures.setOnClickListener(view -> {
            afterClickLogin(2);
        });

        tvChinaFuturesOut.setOnClickListener(view -> {
            afterClickLogin(2);
        });

        tvUnifiedAccount.setOnClickListener(view -> {
            afterClickLogin(3);
        });

        tvUnifiedAccountOut.setOnClickListener(view -> {
            afterClickLogin(3);
        });

        // The help page address is read from the system dictionary under type common_question_addr
        // and category COMMON, then passed to the web view as the url extra.
        llFaq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String addr = AccessDbManager.create(SysDictDao.class).getDescriptionByType("common_question_addr", "COMMON");
                Intent intent = new Intent(getActivity(), MyWebViewActivity.class);
                intent.putExtra("url", addr);
                startActivity(intent);
            }
        });

        // The online service address is read from the dictionary entry online_service_addr and
        // handed to BaseUrl.kefu, which opens it.
        llonLineService.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String onlinkAddress = AccessDbManager.create(SysDictDao.class).getDescriptionByType("online_service_addr");
                BaseUrl.kefu(getContext(), onlinkAddress);
            }
        });
    }

    /**
     * Binding must come first because every later step here reads the view fields that bindView
     * sets.
     */
    private void initView(View view) {

        bindView(view);

        // Sets the unread dot from the stored notification count before any event arrives.
        getNewsCount();
        // The third badge argument is null, so only the two badges bound in bindView are filled.
        menuPointShowUtil = new MenuPointShowUtil(getActivity(), tvYingsunCount, tvCloudorderCount, null);
        menuPointShowUtil.startBind();

        // Applies the initial enabled or grey state of the trade-only rows from the current login
        // flags.
        setCanClick();
        // The handler keeps only a weak reference, so messages still queued do not keep a
        // destroyed fragment in memory.
        baseHandler = new MainSetHandler(this);
        // Registers this fragment with the news data feed, whose callback is update.
        NewsDataFeedFactory.getInstances().addObserver(this);

        unifiedTraderDataFeed = UnifiedTraderDataFeedFactory.getInstances(getActivity());
    }

    /**
     * 显示登录账号选择pop弹窗
     */
    private void showLoginPop() {
        // Closing the logout panel first keeps the two panels from being open at once.
        llLoginPopOut.setVisibility(View.GONE);
        if (llLoginPop.getVisibility() == View.GONE) {
            llLoginPop.setVisibility(View.VISIBLE);
        } else {
            llLoginPop.setVisibility(View.GONE);
        }

        // An account that is already logged in gets the "true" background and text colour and is
        // made unclickable, so this panel only starts logins; for example, when Global.isLogin is
        // true, tvGlobalFutures cannot be tapped here.
        tvGlobalFutures.setBackgroundResource(Global.isLogin ? R.drawable.shape_columu_true_v2 : R.drawable.shape_columu_false_v2);
        tvGlobalFutures.setClickable(!Global.isLogin);
        tvGlobalFutures.setTextColor(Global.isLogin ? getResources().getColor(R.color.new_text_optional) : getResources().getColor(R.color.new_market_futures_item_text));

        tvGlobalStock.setBackgroundResource(Global.isStockLogin ? R.drawable.shape_columu_true_v2 : R.drawable.shape_columu_false_v2);
        tvGlobalStock.setClickable(!Global.isStockLogin);
        tvGlobalStock.setTextColor(Global.isStockLogin ? getResources().getColor(R.color.new_text_optional) : getResources().getColor(R.color.new_market_futures_item_text));

        tvChinaFutures.setBackgroundResource(Global.isChinaFuturesLogin ? R.drawable.shape_columu_true_v2 : R.drawable.shape_columu_false_v2);
        tvChinaFutures.setClickable(!Global.isChinaFuturesLogin);
        tvChinaFutures.setTextColor(Global.isChinaFuturesLogin ? getResources().getColor(R.color.new_text_optional) : getResources().getColor(R.color.new_market_futures_item_text));

        // The condition is written negated, but the mapping is the same as for the other three
        // accounts: logged in gives the true shape.
        tvUnifiedAccount.setBackgroundResource(!Global.isUnifiedLogin ? R.drawable.shape_columu_false_v2 : R.drawable.shape_columu_true_v2);
        tvUnifiedAccount.setClickable(!Global.isUnifiedLogin);
        tvUnifiedAccount.setTextColor(Global.isUnifiedLogin ? getResources().getColor(R.color.new_text_optional) : getResources().getColor(R.color.new_market_futures_item_text));
    }

    /**
     * 显示退出登录选择pop弹窗
     */
    private void showLogoutPop() {
        // Closes the login panel; when none of the four login flags is set, a toast is shown and
        // the panel does not open.
        llLoginPop.setVisibility(View.GONE);
        if (!Global.isLogin && !Global.isStockLogin && !Global.isChinaFuturesLogin && !Global.isUnifiedLogin) {
            ToastUtil.showShort(getString(R.string.tab2fragment_toast_login_alert1));
            return;
        }
        // A tap on the row while the panel is open closes it again.
        if (llLoginPopOut.getVisibility() == View.GONE) {
            llLoginPopOut.setVisibility(View.VISIBLE);
        } else {
            llLoginPopOut.setVisibility(View.GONE);
        }

        // Only logged-in accounts get a visible button, and clickability mirrors the same flag, so
        // each button here acts on a live session.
        tvGlobalFuturesOut.setVisibility(Global.isLogin ? View.VISIBLE : View.GONE);
        tvGlobalStockOut.setVisibility(Global.isStockLogin ? View.VISIBLE : View.GONE);
        tvChinaFuturesOut.setVisibility(Global.isChinaFuturesLogin ? View.VISIBLE : View.GONE);
        tvUnifiedAccountOut.setVisibility(Global.isUnifiedLogin ? View.VISIBLE : View.GONE);

        tvGlobalFuturesOut.setClickable(Global.isLogin);
        tvGlobalStockOut.setClickable(Global.isStockLogin);
        tvChinaFuturesOut.setClickable(Global.isChinaFuturesLogin);
        tvUnifiedAccountOut.setClickable(Global.isUnifiedLogin);
    }

    /**
     * 设置元素能否点击
     */
    private void setCanClick() {
        // Every row is first reset to unclickable and grey, then re-enabled from the login flags,
        // so calling this again after a logout brings disabled rows back correctly.
        llCloudorder.setClickable(false);
        llYingsun.setClickable(false);
        tvModifypw.setClickable(false);
        tvOnlinebusinessFuture.setClickable(false);
        tvOnlinebusinessStock.setClickable(false);
        tvCloudorder.setTextColor(getActivity().getResources().getColor(R.color.colorGray_999999));
        tvYingsun.setTextColor(getActivity().getResources().getColor(R.color.colorGray_999999));
        tvModifypw.setTextColor(getActivity().getResources().getColor(R.color.colorGray_999999));
        tvOnlinebusinessFuture.setTextColor(getActivity().getResources().getColor(R.color.colorGray_999999));
        tvOnlinebusinessStock.setTextColor(getActivity().getResources().getColor(R.color.colorGray_999999));

        // Futures rows are enabled when the global futures flag is set, or when the unified
        // account is logged in and its futures side reports success.
        if (Global.isLogin ||
                (Global.isUnifiedLogin && UnifiedTraderDataFeedFactory.getInstances(getActivity()).getFuturesLoginSuccess())) {
            llCloudorder.setClickable(true);
            llYingsun.setClickable(true);
            tvModifypw.setClickable(true);
            tvCloudorder.setTextColor(getActivity().getResources().getColor(R.color.new_base_text_color));
            tvYingsun.setTextColor(getActivity().getResources().getColor(R.color.new_base_text_color));
            tvModifypw.setTextColor(getActivity().getResources().getColor(R.color.new_base_text_color));
            // Online futures business needs, on top of that, isMoniAccount false and a
            // subClientType other than "1".
            if (!Global.isMoniAccount && !Global.subClientType.equals("1")) {
                tvOnlinebusinessFuture.setClickable(true);
                tvOnlinebusinessFuture.setTextColor(getActivity().getResources().getColor(R.color.new_base_text_color));
            }
        }

        // A stock session enables only the password row plus, when isMoniAccount_stock is false,
        // online stock business; the cloud-order and profit/loss rows stay tied to futures.
        if (Global.isStockLogin || (Global.isUnifiedLogin && UnifiedTraderDataFeedFactory.getInstances(getActivity()).getStockLoginSuccess())) {
            tvModifypw.setClickable(true);
            tvModifypw.setTextColor(getActivity().getResources().getColor(R.color.new_base_text_color));

            if (!Global.isMoniAccount_stock) {
                tvOnlinebusinessStock.setClickable(true);
                tvOnlinebusinessStock.setTextColor(getActivity().getResources().getColor(R.color.new_base_text_color));
            }
        }
    }

    /**
     * Shows the item at count and advances the cursor; the next call comes from that item's
     * dismiss callback. For example, with two items the first call shows item 0 and sets count to
     * 1, the first dismissal shows item 1 and sets count to 2, and the second dismissal finds 2
     * equal to the size and resets.
     */
    private void putKnow() {
        if (count < knowList.size()) {
            NotificationBean bean = knowList.get(count);
            showKnow(bean);
            count++;
        } else {
            // End of the queue, also reached at once on an empty list: the list, popup, cursor and
            // running flag are all reset so a new walk can start.
            knowList.clear();
            knowPopupWindow = null;
            count = 0;
            isKonw = false;
        }
    }

    /**
     * 按消息类型显示通知弹框
     */
    private void showKnow(NotificationBean bean) {
        // Only the KNOW and FILLED_MAIL message types are shown; any other type shows nothing.
        if (bean.getMsgType().equals(NewsFragment.KNOW)) {
            showKnowNews(bean);
        } else if (bean.getMsgType().equals(NewsFragment.FILLED_MAIL)) {
            showFilledMailNews(bean);
        }
    }

    /**
     * The dialog is attached to AppManager's current activity, and closing it in any way continues
     * the queue through putKnow.
     */
    private void showFilledMailNews(NotificationBean bean) {
        FilledMailDialog dialog = new FilledMailDialog(AppManager.getInstance().currentActivity(), bean);
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                putKnow();
            }
        });
        dialog.show();
    }

    /**
     * A fresh popup is built for every notification, so no state carries over from the previous
     * one.
     */
    private void showKnowNews(NotificationBean bean) {
        if (knowPopupWindow == null) {
            knowPopupWindow = new KnowPopupWindow(getActivity());
        } else {
            knowPopupWindow = null;
            knowPopupWindow = new KnowPopupWindow(getActivity());
        }
        knowPopupWindow.setChecked();

        knowPopupWindow.setNotificationBean(bean);
        // The close button appears only when getConfirmed returns "2"; otherwise it is hidden.
        if (bean.getConfirmed().equals("2")) {
            knowPopupWindow.getCloseButton().setVisibility(View.VISIBLE);
        } else {
            knowPopupWindow.getCloseButton().setVisibility(View.GONE);
        }

        // Taps outside are ignored, and the back key is disabled just before showing, so the popup
        // closes only through its own controls.
        knowPopupWindow.setDismissWhenTouchOutside(false);

        knowPopupWindow.setOnBeforeShowCallback(new BasePopupWindow.OnBeforeShowCallback() {
            @Override
            public boolean onBeforeShow(View popupContentView, View popupAnchorView, boolean showing) {
                knowPopupWindow.setBackPressEnable(false);
                return true;
            }
        });

        // The popup's Dismiss callback moves the queue on to the next item.
        knowPopupWindow.setCall(new KnowPopupWindow.Call() {
            @Override
            public void Dismiss() {
                putKnow();
            }
        });
        knowPopupWindow.showPopupWindow();
    }

    /**
     * Every id lookup must succeed for the listeners in initListener, which dereference these
     * fields without null checks.
     */
    private void bindView(View view) {
        ivSet = view.findViewById(R.id.iv_set);
        ivDarkly = view.findViewById(R.id.iv_darkly);
        ivNewsCount = view.findViewById(R.id.iv_news_count);
        ivNews = view.findViewById(R.id.iv_news);
        layoutMyChoose = view.findViewById(R.id.fragment_personal_ll_mychoose);
        layoutWarn = view.findViewById(R.id.fragment_personal_ll_warn);
        tvYingsun = view.findViewById(R.id.tv_yingsun);
        tvYingsunCount = view.findViewById(R.id.tv_yingsun_count);
        llYingsun = view.findViewById(R.id.fragment_personal_ll_yingsun);
        tvCloudorder = view.findViewById(R.id.tv_cloudorder);
        tvModifypw = view.findViewById(R.id.tv_modifypw);
        tvAbout = view.findViewById(R.id.tv_about);
        tvfeedback = view.findViewById(R.id.tv_feedback);
        llCommon = view.findViewById(R.id.fragment_personal_ll_common);
        llMarketSet = view.findViewById(R.id.fragment_personal_ll_marketTrade_set);
        llNewsWarn = view.findViewById(R.id.fragment_personal_ll_newsWarn);
        tvCloudorderCount = view.findViewById(R.id.tv_cloudorder_count);
        llCloudorder = view.findViewById(R.id.fragment_personal_ll_cloudorder);
        tvQuitapp = view.findViewById(R.id.tv_quitapp);
        tvOnlinebusinessFuture = view.findViewById(R.id.tv_onlinebusiness_future);
        tvOnlinebusinessStock = view.findViewById(R.id.tv_onlinebusiness_stock);
        llOnlineFutures = view.findViewById(R.id.fragment_personal_ll_onlinebusiness_future);
        llOnlineStock = view.findViewById(R.id.fragment_personal_ll_onlinebusiness_stock);
        llQuitapp = view.findViewById(R.id.fragment_personal_ll_quitapp);
        llAbout = view.findViewById(R.id.fragment_personal_ll_about);
        llFeedback = view.findViewById(R.id.fragment_personal_ll_feedback);

        llLogin = view.findViewById(R.id.fragment_personal_ll_login);
        llLoginOut = view.findViewById(R.id.fragment_personal_ll_loginout);
        llLoginPop = view.findViewById(R.id.fragment_personal_ll_loginPop);
        tvGlobalFutures = view.findViewById(R.id.tv_globalFutures);
        tvGlobalStock = view.findViewById(R.id.tv_globalStock);
        tvChinaFutures = view.findViewById(R.id.tv_chinaFutures);
        tvUnifiedAccount = view.findViewById(R.id.tv_unifiedAccount);

        llLoginPopOut = view.findViewById(R.id.fragment_personal_ll_loginPop_out);
        tvGlobalFuturesOut = view.findViewById(R.id.tv_globalFutures_out);
        tvGlobalStockOut = view.findViewById(R.id.tv_globalStock_out);
        tvChinaFuturesOut = view.findViewById(R.id.tv_chinaFutures_out);
        tvUnifiedAccountOut = view.findViewById(R.id.tv_unifiedAccount_out);

        llFaq = view.findViewById(R.id.fragment_personal_ll_faq);
        llonLineService = view.findViewById(R.id.fragment_personal_ll_onlineservice);
    }

    /**
     * Bound at the end of bindView like the other views, although declared down here.
     */
    private LinearLayout llFaq, llonLineService;

    /**
     * Any posted NotificationBean, including the empty ones posted by the handler, makes the
     * unread dot re-check the database.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventNotificationBean(NotificationBean bean) {
        getNewsCount();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventOnMainThread2(EventBusUtil.TradeQuitLogin event) {
        getNewsCount();
    }

    /**
     * Refreshes only when the event reports a futures, unified or stock login; no other field of
     * the event is read.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventOnMainThread(CheckTradeLoginEvent event) {

        if (event.isFuturesLogin() || event.isUnifiedLogin() || event.isStockLogin()) {
            getNewsCount();
            setCanClick();
        }
    }

    /**
     * Message 0 starts the notification walk, and message 1 builds the news popup from beanList.
     */
    private static class MainSetHandler extends Handler {

        private WeakReference<PersonalFragment> weakReference;

        MainSetHandler(PersonalFragment activity) {
            weakReference = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {

            // When the fragment has been collected, the message is dropped.
            if (weakReference.get() == null)
                return;

            PersonalFragment activity = weakReference.get();

            // Message 0 is ignored while a walk is already running.
            if (msg.what == 0) {
                if (!activity.isKonw) {
                    activity.isKonw = true;
                    // An empty NotificationBean is the event type onEventNotificationBean listens
                    // for, which refreshes the unread dot.
                    EventBus.getDefault().post(new NotificationBean());
                    // The first notification is shown one second later through putKnow.
                    postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            activity.putKnow();
                        }
                    }, 1000);
                }
            } else if (msg.what == 1) {
                // With no beans there is nothing to show, and no event is posted.
                if (activity.beanList.size() == 0) {
                    return;
                }
                if (activity.mNewsPopupWindow == null) {
                    activity.mNewsPopupWindow = new NewsPopupWindow(activity.getActivity());
                } else {
                    activity.mNewsPopupWindow = null;
                    activity.mNewsPopupWindow = new NewsPopupWindow(activity.getActivity());
                }

                // A single bean is passed to the popup itself; with more, only their count is
                // passed, for example three beans give setView(true, 3, null).
                if (activity.beanList.size() == 1) {
                    activity.mNewsPopupWindow.setView(false, 0, activity.beanList.get(0));
                } else {
                    activity.mNewsPopupWindow.setView(true, activity.beanList.size(), null);
                }
                // The list is cleared after use, so the same beans are not counted again on the
                // next message 1.
                EventBus.getDefault().post(new NotificationBean());
                activity.beanList.clear();
            }
        }
    }

    private void getNewsCount() {
        // getDataCount with a null argument returns the count that decides the dot: zero hides it,
        // anything else shows it.
        if (AccessDbManager.create(NotificationDao.class).getDataCount(null) == 0) {
            ivNewsCount.setVisibility(View.GONE);
        } else {
            ivNewsCount.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 点击登录账号
     *
     * @param from 账号类型
     */
    private void afterClickLogin(int from) {
        // Account indexes: 0 global futures, 1 global stock, 2 China futures, 3 unified. Indexes
        // 0, 1 and 3 open TraderLoginActivity with loginType 1, 2 and 4; index 2 opens
        // TradeLoginCFActivity with loginType 3.
        if (from == 0) {
            if (!Global.isLogin) {
                // Global futures or stock cannot be opened while the unified account is logged in,
                // so the user is asked first. For example, index 1 with a unified session shows
                // mainset_unified_loginout2, and on confirm the unified session is closed and
                // login type 2 opens.
                if (Global.isUnifiedLogin) {
                    loginOut(from, getString(R.string.mainset_unified_loginout2));
                } else {
                    loginIn(1);
                }
            } else {
                // Tapping an account that is already logged in logs it out, then reopens its login
                // screen.
                doLogoutThing(0);
                loginIn(1);
            }
        } else if (from == 1) {
            if (!Global.isStockLogin) {
                if (Global.isUnifiedLogin) {
                    loginOut(from, getString(R.string.mainset_unified_loginout2));
                } else {
                    loginIn(2);
                }
            } else {
                doLogoutThing(1);
                loginIn(2);
            }
        } else if (from == 2) {
            // China futures does not conflict with the other accounts here; it either opens its
            // login directly or logs out first.
            if (!Global.isChinaFuturesLogin) {
                Intent intent = new Intent(getActivity(), TradeLoginCFActivity.class);
                intent.putExtra("loginType", 3);
                startActivity(intent);
            } else {
                doLogoutThing(2);
                Intent intent = new Intent(getActivity(), TradeLoginCFActivity.class);
                intent.putExtra("loginType", 3);
                startActivity(intent);
            }
        } else if (from == 3) {
            // A unified login needs the global futures and stock sessions closed, so the user is
            // asked with mainset_unified_loginout3 when either is active.
            if (!Global.isUnifiedLogin) {
                if (Global.isLogin || Global.isStockLogin) {
                    loginOut(from, getString(R.string.mainset_unified_loginout3));
                } else {
                    loginIn(4);
                }
            } else {
                doLogoutThing(3);
                loginIn(4);
            }
        }
    }

    /**
     * 跳转登录页面
     *
     * @param loginType 登录类型
     */
    private void loginIn(int loginType) {
        // Every login screen opened from here gets the same from and showType extras; only
        // loginType varies.
        Intent intent = new Intent(getActivity(), TraderLoginActivity.class);
        intent.putExtra("from", "MainSetActivity");
        intent.putExtra("showType", 1);
        intent.putExtra("loginType", loginType);
        startActivity(intent);
    }

    /**
     * 跳转登录页面前退出登录
     *
     * @param from 账号类型
     * @param message 确认提示
     */
    private void loginOut(int from, String message) {
        // Conflicting sessions are closed only when the user confirms; otherwise all sessions stay
        // as they were.
        AccessDialog.getInstance().build(getActivity()).message(message)
                .setConfirmBtnListener(() -> {
                    // Indexes 0 and 1 close the unified session if it is still active, then open
                    // their own login.
                    if (from == 0) {
                        if (Global.isUnifiedLogin) {
                            doLogoutThing(3);
                        }
                        loginIn(1);
                    } else if (from == 1) {
                        if (Global.isUnifiedLogin) {
                            doLogoutThing(3);
                        }
                        loginIn(2);
                    } else if (from == 3) {
                        // Index 3 closes whichever of global futures and stock is active, then
                        // opens the unified login with type 4.
                        if (Global.isLogin) {
                            doLogoutThing(0);
                        }
                        if (Global.isStockLogin) {
                            doLogoutThing(1);
                        }
                        loginIn(4);
                    }
                }).show();
    }

    /**
     * 点击修改交易密码后的逻辑
     */
    private void afterClickModifyPw() {
        // The from extra is picked by priority: both futures and stock give futureOrderFrag, then
        // futures alone, stock alone, and unified only when neither global flag is set; with no
        // flag set, no extra is added.
        Intent intent = new Intent(getActivity(), UpdateTraderPasswordActivity.class);
        if (Global.isLogin && Global.isStockLogin) {
            intent.putExtra("from", "futureOrderFrag");
        } else if (Global.isLogin) {
            intent.putExtra("from", "futureOrder");
        } else if (Global.isStockLogin) {
            intent.putExtra("from", "stockOrder");
        } else if (Global.isUnifiedLogin) {
            intent.putExtra("from", "unifiedOrder");
        }
        ActivityUtils.navigateTo(intent);

    }

    /**
     * 账号退出登录后的操作
     *
     * @param from 账号类型
     */
    private void doLogoutThing(int from) {
        // Hides the logout panel and posts an OutLoginEvent for the index before calling loginOut
        // on the matching data feed.
        llLoginPopOut.setVisibility(View.GONE);
        EventBusUtil.OutLoginEvent event = new EventBusUtil.OutLoginEvent(from, false);
        EventBus.getDefault().post(event);
        // Indexes 0 to 3 each close one feed; any other value only posts the event.
        switch (from) {
            case 0:
                TraderDataFeedFactory.getInstances(getActivity()).loginOut();
                break;
            case 1:
                StockTraderDataFeedFactory.getInstances(getActivity()).loginOut();
                break;
            case 2:
                ChinaFuturesTradeDataFeedFactory.getInstances(getActivity()).loginOut();
                break;
            case 3:
                UnifiedTraderDataFeedFactory.getInstances(getActivity()).loginOut();
                break;
        }
    }

    @Override
    public void update(Observable o, Object arg) {

    }


}
