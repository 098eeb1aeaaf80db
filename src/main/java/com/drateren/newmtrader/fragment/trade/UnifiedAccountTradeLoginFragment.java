/*
 * Runs a trade login screen for four account kinds, tracked in index as 0 unified, 1 futures, 2
 * stock and 3 CFUTURE. init and initIPData fill the account-type and broker spinners from
 * TradeIpDao lists and pre-fill a saved account and password. A login click writes the broker
 * address and credentials into Global, registers this fragment as an Observer of the matching data
 * feed and restarts that feed under a countdown. Feed tags reaching update become MyHandler
 * messages 1 to 5; success saves the account, posts EventBus events and finishes the activity. A
 * ZhiWenPresenter path fills a hidden password field and reuses the same login method.
 */
package com.drateren.newmtrader.fragment.trade;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.dalverix.android.common.adapter.SelTradeAccountPopAdapter;
import com.dalverix.android.common.base.AccessConfig;
import com.dalverix.android.common.base.BaseFragment;
import com.dalverix.android.common.base.Global;
import com.dalverix.android.common.base.GlobalBaseApp;
import com.dalverix.android.common.business.encrypt.Des3Encrypt;
import com.dalverix.android.common.business.market.MarketTpye;
import com.dalverix.android.common.business.trade.TradeLoginUtil;
import com.dalverix.android.common.business.zhiwen.SharePrefModel;
import com.dalverix.android.common.business.zhiwen.ZhiWenPresenter;
import com.dalverix.android.common.business.zhiwen.ZhiWenUtils;
import com.dalverix.android.common.businessmodel.db.SysDictBean;
import com.dalverix.android.common.businessmodel.db.TradeAccountBean;
import com.dalverix.android.common.businessmodel.db.TradeIpBean;
import com.dalverix.android.common.db.beandao.SysDictDao;
import com.dalverix.android.common.db.beandao.TradeAccountDao;
import com.dalverix.android.common.db.beandao.TradeIpDao;
import com.dalverix.android.common.db.manager.AccessDbManager;
import com.dalverix.android.common.event.CheckTradeLoginEvent;
import com.dalverix.android.common.event.EventBusUtil;
import com.dalverix.android.common.event.RefreshFingerPrintEvent;
import com.dalverix.android.common.socketserver.trader.future.chinafuture.ChinaFuturesTradeDataFeed;
import com.dalverix.android.common.socketserver.trader.future.chinafuture.ChinaFuturesTradeDataFeedFactory;
import com.dalverix.android.common.socketserver.trader.future.interfuture.TraderDataFeed;
import com.dalverix.android.common.socketserver.trader.future.interfuture.TraderDataFeedFactory;
import com.dalverix.android.common.socketserver.trader.stock.interstock.StockTraderDataFeed;
import com.dalverix.android.common.socketserver.trader.stock.interstock.StockTraderDataFeedFactory;
import com.dalverix.android.common.socketserver.trader.unifiedaccount.UnifiedTraderDataFeed;
import com.dalverix.android.common.socketserver.trader.unifiedaccount.UnifiedTraderDataFeedFactory;
import com.dalverix.android.common.tag.TraderTag;
import com.dalverix.android.common.utils.ActivityUtils;
import com.dalverix.android.common.utils.CommonUtils;
import com.dalverix.android.common.utils.ConnectionUtils;
import com.dalverix.android.common.utils.LogUtils;
import com.dalverix.android.common.utils.LoginOutCountdownUtil;
import com.dalverix.android.common.utils.LoginSelectIpUtil;
import com.dalverix.android.common.utils.RegexUtils;
import com.dalverix.android.common.utils.SharePrefUtil;
import com.dalverix.android.common.utils.ToastUtil;
import com.dalverix.android.common.utils.WordUtils;
import com.dalverix.android.common.view.dialog.CfSettleInfoDialog;
import com.dalverix.android.common.view.dialog.DoubleVerificationDialog;
import com.dalverix.android.common.view.dialog.PasswordInputDialog;
import com.dalverix.android.common.view.dialog.ViewDialog;
import com.dalverix.android.common.view.popup.SelTradeAccountPop;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.drateren.beans.ErrorCode;
import com.drateren.newmtrader.R;
import com.drateren.newmtrader.activity.CfSelCompanyActivity;
import com.drateren.newmtrader.activity.OpenAccountActivity;
import com.drateren.newmtrader.activity.SystemSetActivity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 综合交易登录界面
 */
public class UnifiedAccountTradeLoginFragment extends BaseFragment implements
        Observer,
        ZhiWenUtils.View,
        SelTradeAccountPopAdapter.IAccountPopClickedListener {

    /**
     * Views found by id in bindView; init and the account-type listener switch their visibility
     * and text whenever the account kind changes, so each branch there must set the same group of
     * rows.
     */
    private LinearLayout llLoginpager;
    private LinearLayout llLoginview;
    private AppCompatTextView atvAccounttype;
    private AppCompatTextView atvTradetype;
    private AppCompatTextView atvUsername;
    private AppCompatTextView atvPassword;
    private ImageView ivTradetype;
    private ImageView ivShowAccount;
    private TextView tvRememberAccount;
    private TextView tvSimulationAccount;
    private Spinner spAccountType;
    private ImageView ivAccountType;
    private LinearLayout llTradeTypeRoot;
    private RelativeLayout rlTradeType;
    private Spinner spTradeType;
    private TextView tvAccountType;
    private LinearLayout llUsername;
    private EditText etUsername;
    private LinearLayout llPassword;
    private EditText etPassword;
    private EditText etZhiwenPassword;
    private ImageView ivShowPw;
    private Button btnLogin;
    private CheckBox cbRememberAccount;
    private LinearLayout llRememberPw;
    private CheckBox cbRemember;
    private LinearLayout llZhiwenLogin;
    private TextView tvZhiwenLogin;
    private TextView tvTip;

    /**
     * Second references to clickable views, used only in bindView to route their clicks into
     * onViewClicked; several point at the same ids as the typed fields above.
     */
    private View mIvAccounttype;
    private View mIvTradetype;
    private View mTvAccounttype;
    private View mIvShowAccount;
    private View mIvShowPw;
    private View mBtnLogin;
    private View mLlRememberAccount;
    private View mLlRememberPw;
    private View mTvSimulationAccount;


    /**
     * Request code for CfSelCompanyActivity; onActivityResult only acts on a RESULT_OK reply that
     * carries this code.
     */
    private static final int REQUESTCODE_SELECT_COMPANY = 0;

    /**
     * True while the plain password form is shown; showZhiWenLogin sets it false, which makes
     * afterClickLogin read etZhiwenPassword instead of etPassword and changes how MyHandler treats
     * a wrong-password reply.
     */
    boolean showPasswordLogin = true;
    private ZhiWenPresenter zhiWenPresenter;
    /**
     * Set false by initIPData when Global.pingBastTradeIPBrokerId is still null; while it is
     * false, a SelectBastNetTradeIP event shows its broker id as a toast.
     */
    private boolean isPingFinished = true;

    private Spinner spIpType;

    private LinearLayout llIpRoot;
    /**
     * Position in tradeIpBeanList of the chosen broker; seeded from the preference read by
     * getIpIndex and updated whenever spTradeType reports a selection. afterLoginSuccess passes it
     * on to saveToTradeAccount.
     */
    private int ipIndex;

    /**
     * Returns the account kind held in index, which after the account-type listener has run is a
     * kind code rather than a spinner position.
     */
    public int getIndex() {
        return index;
    }

    /**
     * Account kind that steers every later choice: 0 unified, 1 futures, 2 stock, 3 CFUTURE,
     * matching the DAO codes "11", "00", "10" and "01" in getTradeAccountBean. When
     * onlyFutureAccount is set the account spinner has two entries, so the selection listener maps
     * position 0 to index 1 and position 1 to index 3.
     */
    private int index;
    /**
     * The loginType argument read in initView; it selects the branch of init (0 to 4) and, in
     * pickType, the preference key of the last-login record.
     */
    private int loginType;

    /**
     * Creates the fragment without arguments; initView reads loginType, from and isMoni from
     * getArguments(), so a caller has to attach that bundle before the view is created.
     */
    public static UnifiedAccountTradeLoginFragment newInstance() {
        return new UnifiedAccountTradeLoginFragment();
    }

    /**
     * Whether the password is currently shown in clear; toggled by the iv_show_pw click together
     * with the eye icon.
     */
    private boolean isShowPw;
    private List<String> accountTypeList;
    private ArrayAdapter<String> accountTypeAdapter;
    private List<String> tradeTypeList;
    private ArrayAdapter<String> tradeTypeAdapter;

    /**
     * One feed per account kind, fetched from their factories in initView and dropped in
     * onDestroy; afterClickLogin, onResume and MyHandler pick the one matching index, while
     * onPause touches all four.
     */
    private TraderDataFeed traderDataFeed;
    private StockTraderDataFeed stockTraderDataFeed;
    private ChinaFuturesTradeDataFeed chinaFuturesTradeDataFeed;
    private UnifiedTraderDataFeed unifiedTraderDataFeed;
    /**
     * Brokers for the current kind, reloaded from TradeIpDao by init, the account-type listener
     * and initIPData2; its order must match the labels in tradeTypeList, because the broker
     * spinner position is used as an index into it.
     */
    private List<TradeIpBean> tradeIpBeanList;
    /**
     * The broker used for login; set from the broker spinner, from the saved cfuture_login_ip
     * preference or from CfSelCompanyActivity, and its ip and port can be overwritten in place by
     * a UseSpareTradeIP event.
     */
    private TradeIpBean tradeIpBean;
    /**
     * Saved accounts for the current broker and kind; getTradeAccountBean reloads it and takes its
     * first entry as tradeAccountBean, which setIpAndAccountData uses to pre-fill the form.
     */
    private List<TradeAccountBean> tradeAccountBeanList;
    private TradeAccountBean tradeAccountBean;
    /**
     * Market kind handed to the ZhiWen presenter, the verification dialog and the countdown; each
     * branch of init and of the account-type listener sets it together with the TradeIpDao code it
     * queries.
     */
    private MarketTpye.GeneralType generalType;

    /**
     * Assigned only in the account-type selection handler and used by MyHandler messages 2 and 3,
     * so a login reply is expected to arrive after that handler has run at least once.
     */
    private DoubleVerificationDialog verificationDialog;
    /**
     * Created lazily by TimeOut on the first login attempt; cancelled when MyHandler handles any
     * message, on a socket-success tag, when no spare ip is offered, and in onDestroy.
     */
    private LoginOutCountdownUtil loginOutCountdownUtil;
    /**
     * Saved-account popup, built once on first open and refreshed with setList on later opens.
     */
    private SelTradeAccountPop accountPop;

    /**
     * Order matters: bindView must fill the view fields before initView writes to them, and
     * initView sets index, ipIndex and tradeIpBeanList before initIPData reads them. The spinner
     * listeners are attached last, after the setSelection calls made inside init and initIPData.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);

        bindView(view);
        initView();
        initIPData();//初始化IP和用户名等信息
        setViewsColor();
        viewListener();
        return view;
    }

    /**
     * Prepares the lists, replaces the inherited baseHandler, obtains the four feeds and reads the
     * arguments before running init and then initZhiWen; initZhiWen has to follow init because the
     * presenter is built with the generalType that init selects.
     */
    private void initView() {
        accountTypeList = new ArrayList<>();
        tradeTypeList = new ArrayList<>();

        // update posts every login reply to baseHandler, so it must be this MyHandler before any
        // login starts; update checks it only for null.
        baseHandler = new MyHandler(this);

        // All four feeds are fetched regardless of loginType; later code chooses among them by
        // index.
        traderDataFeed = TraderDataFeedFactory.getInstances(getActivity());
        stockTraderDataFeed = StockTraderDataFeedFactory.getInstances(getActivity());
        chinaFuturesTradeDataFeed = ChinaFuturesTradeDataFeedFactory
                .getInstances(getActivity());
        unifiedTraderDataFeed = UnifiedTraderDataFeedFactory.getInstances(getActivity());
        Bundle bundle = getArguments();

        loginType = bundle
                .getInt("loginType");
        from = bundle
                .getString("from");
        // isMoni defaults to true when absent; a missing loginType reads as 0 and a missing from
        // as null, which sends init down its loginType 0 branch with the full account list.
        isMoni = bundle.getBoolean("isMoni", true);
        init(loginType);
        initZhiWen();
    }

    private boolean isMoni;
    private String from;

    /**
     * Lets a caller pick an account-type position; out-of-range positions fall back to 0. Example:
     * with onlyFutureAccount the adapter has two entries, so select(3) selects position 0. The
     * ZhiWen switch button is hidden again when isCanZhiWen is false.
     */
    public void select(int i) {
        if (!ZhiWenUtils.isCanZhiWen()) {
            hideLoginSwitchButton();
        }

        if (accountTypeAdapter.getCount() > i) {
            spAccountType.setSelection(i);
        } else {
            spAccountType.setSelection(0);
        }
    }

    /**
     * Sets up both spinners for one loginType: 0 offers the full account-type choice, 1 and 2 lock
     * it to futures or stock, 3 locks it to CFUTURE with a company picker in place of the broker
     * spinner, and 4 locks it to unified with the ip row hidden. Each branch queries TradeIpDao
     * with the code that goes with its generalType and fixes index and, where brokers are listed,
     * ipIndex.
     */
    private void init(int type) {
        // With onlyFutureAccount the account list holds two entries, futures then CFUTURE;
        // otherwise it holds four, unified first, which is the order the index codes follow.
        if (AccessConfig.onlyFutureAccount) {
            accountTypeList.clear();
            accountTypeList.add(getString(R.string.tab1fragment_futures));
            accountTypeList.add(getString(R.string.tab1fragment_cfutures));
        } else {
            accountTypeList.add(getString(R.string.tab1fragment_omnibusaccount));
            accountTypeList.add(getString(R.string.tab1fragment_futures));
            accountTypeList.add(getString(R.string.tab1fragment_stock));
            accountTypeList.add(getString(R.string.tab1fragment_cfutures));
        }
        // The broker row label starts as accounttype3; only the CFUTURE paths switch it to
        // accounttype2.
        atvTradetype.setText(getString(R.string.tab2fragment_loginpage_accounttype3));
        if (type == 0) {
            if (AccessConfig.cancelGateway) {
                llTradeTypeRoot.setVisibility(View.GONE);
            } else {
                llTradeTypeRoot.setVisibility(View.VISIBLE);
            }
            rlTradeType.setVisibility(View.VISIBLE);
            tvAccountType.setVisibility(View.GONE);
            generalType = MarketTpye.GeneralType.UNIFIED;
            // Kind 0 lists brokers from the query coded "23", the same one paired with UNIFIED in
            // the account-type listener.
            tradeIpBeanList = AccessDbManager.create(TradeIpDao.class)
                    .getTradeIpBeanListNoMoni("23");

            ivAccountType.setVisibility(View.VISIBLE);

            spAccountType.setEnabled(true);
            // Restores the last chosen account kind. In the two-entry layout a saved 3 becomes
            // position 1 and anything else position 0; the selection listener then turns those
            // positions into index 1 or 3.
            index = (int) SharePrefUtil
                    .get(getActivity(), "login_account_type", 0);
            if (AccessConfig.onlyFutureAccount) {
                if (index == 3) {
                    index = 1;
                } else {
                    index = 0;
                }
            } else {
                // Callers passing from "twoStock" or "PersonalActivity" get a shorter list and
                // start on its first entry, so the saved kind is ignored for them.
                if ("twoStock".equals(from)) {
                    accountTypeList.clear();
                    accountTypeList.add(getString(R.string.tab1fragment_omnibusaccount));
                    accountTypeList.add(getString(R.string.tab1fragment_stock));
                    index = 0;
                } else if ("PersonalActivity".equals(from)) {
                    accountTypeList.clear();
                    accountTypeList.add(getString(R.string.tab1fragment_omnibusaccount));
                    accountTypeList.add(getString(R.string.tab1fragment_futures));
                    accountTypeList.add(getString(R.string.tab1fragment_stock));
                    index = 0;
                }
            }
            tradeTypeList.clear();

            // spTradeType's listener maps a position straight back into tradeIpBeanList, so labels
            // are added one per bean and in list order.
            for (int j = 0; j < tradeIpBeanList.size(); j++) {// 交易前置类型
                WordUtils.addTradeTypeList(getContext(), tradeTypeList,
                        tradeIpBeanList.get(j)
                                .getBrokerName());
            }
            // A theme value of 0 selects the plain spinner layouts and any other value the _black_
            // ones; the same choice is repeated wherever an adapter is rebuilt in this class.
            if (Global.gThemeSelectValue == 0) {
                tradeTypeAdapter = new ArrayAdapter<>(getActivity(), R.layout.sp_cloudorder_add_new,
                        tradeTypeList
                                .toArray(new String[tradeTypeList.size()]));
                tradeTypeAdapter
                        .setDropDownViewResource(R.layout.sp_tradelogin_item_new);
            } else {
                tradeTypeAdapter = new ArrayAdapter<>(getActivity(),
                        R.layout.sp_cloudorder_add_black_new, tradeTypeList
                                .toArray(new String[tradeTypeList.size()]));
                tradeTypeAdapter
                        .setDropDownViewResource(R.layout.sp_tradelogin_item_black_new);
            }
            spTradeType.setAdapter(tradeTypeAdapter);
            // ipIndex is read here, before initIPData runs; if the saved position is beyond the
            // list length, initIPData skips pre-filling.
            ipIndex = getIpIndex(index);

            // The two-entry layout fills the ip spinner here; for loginType 1 it is filled
            // unconditionally further down.
            if (AccessConfig.onlyFutureAccount) {
                LoginSelectIpUtil.Companion.initSpinner(spIpType, getActivity());
            }
        } else if (type == 1 || type == 2) {
            ivAccountType.setVisibility(View.GONE);
            if (AccessConfig.cancelGateway) {
                llTradeTypeRoot.setVisibility(View.GONE);
            } else {
                llTradeTypeRoot.setVisibility(View.VISIBLE);
            }
            rlTradeType.setVisibility(View.VISIBLE);
            tvAccountType.setVisibility(View.GONE);
            // The kind is fixed by loginType, so the user cannot switch it from this screen.
            spAccountType.setEnabled(false);
            if (type == 1) {
                generalType = MarketTpye.GeneralType.FUTURE;
                tradeIpBeanList = AccessDbManager.create(TradeIpDao.class)
                        .getTradeIpBeanListNoMoni("21");
                // Futures sit at position 0 of the two-entry list and at position 1 of the
                // four-entry one, hence the two values.
                if (AccessConfig.onlyFutureAccount) {
                    index = 0;
                } else {
                    index = 1;
                }
                ipIndex = getIpIndex(index);
                LoginSelectIpUtil.Companion.initSpinner(spIpType, getActivity());
            } else {
                generalType = MarketTpye.GeneralType.STOCK;
                tradeIpBeanList = AccessDbManager.create(TradeIpDao.class)
                        .getTradeIpBeanListNoMoni("22");
                // Stock uses 2 both as spinner position and as the key for the saved ip index, and
                // hides the ip row.
                index = 2;
                ipIndex = getIpIndex(2);
                llIpRoot.setVisibility(View.GONE);
            }
            tradeTypeList.clear();
            for (int j = 0; j < tradeIpBeanList.size(); j++) {
                WordUtils.addTradeTypeList(getContext(), tradeTypeList,
                        tradeIpBeanList.get(j)
                                .getBrokerName());
            }
            if (Global.gThemeSelectValue == 0) {
                tradeTypeAdapter = new ArrayAdapter<>(getActivity(), R.layout.sp_cloudorder_add_new,
                        tradeTypeList
                                .toArray(new String[tradeTypeList.size()]));
                tradeTypeAdapter
                        .setDropDownViewResource(R.layout.sp_tradelogin_item_new);
            } else {
                tradeTypeAdapter = new ArrayAdapter<>(getActivity(),
                        R.layout.sp_cloudorder_add_black_new, tradeTypeList
                                .toArray(new String[tradeTypeList.size()]));
                tradeTypeAdapter
                        .setDropDownViewResource(R.layout.sp_tradelogin_item_black_new);
            }
            spTradeType.setAdapter(tradeTypeAdapter);
        } else if (type == 3) {
            atvTradetype.setText(getString(R.string.tab2fragment_loginpage_accounttype2));
            ivAccountType.setVisibility(View.GONE);
            if (AccessConfig.cancelGateway) {
                llTradeTypeRoot.setVisibility(View.VISIBLE);
            }
            rlTradeType.setVisibility(View.GONE);
            tvAccountType.setVisibility(View.VISIBLE);
            generalType = MarketTpye.GeneralType.CFUTURE;
            tradeIpBeanList = AccessDbManager.create(TradeIpDao.class)
                    .getTradeIpBeanListNoMoni("01");

            spAccountType.setEnabled(false);
            tradeTypeList.clear();
            llIpRoot.setVisibility(View.GONE);
            // index is the CFUTURE spinner position: 1 in the two-entry list, 3 in the four-entry
            // one.
            if (AccessConfig.onlyFutureAccount) {
                index = 1;
            } else {
                index = 3;
            }

        } else if (type == 4) {
            ivAccountType.setVisibility(View.GONE);
            llIpRoot.setVisibility(View.GONE);
            if (AccessConfig.cancelGateway) {
                llTradeTypeRoot.setVisibility(View.GONE);
            } else {
                llTradeTypeRoot.setVisibility(View.VISIBLE);
            }
            rlTradeType.setVisibility(View.VISIBLE);
            tvAccountType.setVisibility(View.GONE);
            generalType = MarketTpye.GeneralType.UNIFIED;
            tradeIpBeanList = AccessDbManager.create(TradeIpDao.class)
                    .getTradeIpBeanListNoMoni("23");
            spAccountType.setEnabled(false);
            tradeTypeList.clear();

            for (int j = 0; j < tradeIpBeanList.size(); j++) {
                WordUtils.addTradeTypeList(getContext(), tradeTypeList,
                        tradeIpBeanList.get(j)
                                .getBrokerName());
            }
            if (Global.gThemeSelectValue == 0) {
                tradeTypeAdapter = new ArrayAdapter<>(getActivity(), R.layout.sp_cloudorder_add_new,
                        tradeTypeList
                                .toArray(new String[tradeTypeList.size()]));
                tradeTypeAdapter
                        .setDropDownViewResource(R.layout.sp_tradelogin_item_new);
            } else {
                tradeTypeAdapter = new ArrayAdapter<>(getActivity(),
                        R.layout.sp_cloudorder_add_black_new, tradeTypeList
                                .toArray(new String[tradeTypeList.size()]));
                tradeTypeAdapter
                        .setDropDownViewResource(R.layout.sp_tradelogin_item_black_new);
            }
            spTradeType.setAdapter(tradeTypeAdapter);
            // index is set after the adapter, and getIpIndex(0) then reads "unifiedIpIndex".
            index = 0;
            ipIndex = getIpIndex(0);
        }

        // The account-type adapter is built once from the final accountTypeList, after any
        // shortening for from or onlyFutureAccount.
        if (Global.gThemeSelectValue == 0) {
            accountTypeAdapter = new ArrayAdapter<>(getActivity(), R.layout.sp_cloudorder_add_new,
                    accountTypeList
                            .toArray(new String[accountTypeList.size()]));
            accountTypeAdapter
                    .setDropDownViewResource(R.layout.sp_tradelogin_item_new);
        } else {
            accountTypeAdapter = new ArrayAdapter<>(getActivity(),
                    R.layout.sp_cloudorder_add_black_new, accountTypeList
                            .toArray(new String[accountTypeList.size()]));
            accountTypeAdapter
                    .setDropDownViewResource(R.layout.sp_tradelogin_item_black_new);
        }
        spAccountType.setAdapter(accountTypeAdapter);
        // index is applied as a spinner position here; the account-type listener later reports
        // that position and may rewrite index from it.
        spAccountType.setSelection(index);
    }

    /**
     * Builds a new presenter each time it runs, so the presenter always carries the current
     * generalType; the account-type listener calls this again after every kind change. ZhiWen
     * login is shown straight away only when isCanZhiWen, isSetZhiWen and the stored switch status
     * all hold.
     */
    private void initZhiWen() {
        if (!ZhiWenUtils.isCanZhiWen()) {
            hideLoginSwitchButton();
        }
        zhiWenPresenter = new ZhiWenPresenter(getContext(),
                this,
                new SharePrefModel(),
                generalType);
        zhiWenPresenter.init();

        if (ZhiWenUtils.isCanZhiWen() && ZhiWenUtils.isSetZhiWen() && ZhiWenUtils
                .getZhiWenSwitchStatus() && zhiWenPresenter != null) {
            showZhiWenLogin();
        }
    }

    /**
     * Flag 1 re-initialises the presenter and shows ZhiWen login if the three ZhiWen checks pass;
     * any other flag switches back to the password form and turns the tip into a link to the
     * settings screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshFingerPrintEvent(RefreshFingerPrintEvent event) {
        if (1 == event.flag) {
            if (zhiWenPresenter != null) {
                zhiWenPresenter.init();
                if (ZhiWenUtils.isCanZhiWen() && ZhiWenUtils.isSetZhiWen() &&
                        ZhiWenUtils.getZhiWenSwitchStatus()) {
                    showZhiWenLogin();
                }
            }
        } else {
            showGoToZhiWenSetting();
        }
    }

    /**
     * Pre-fills broker, account and password for the current index. Kinds 0 to 2 take the broker
     * at ipIndex from tradeIpBeanList and also select it in spTradeType; kind 3 looks the broker
     * up from the cfuture_login_ip preference instead. Passing true lets setIpAndAccountData also
     * restore the last-login username.
     */
    private void initIPData() {
        if (index == 0 || index == 1 || index == 2) {
            // Nothing is pre-filled when the list is empty or the saved position lies past its
            // end, for example ipIndex 2 with only one broker listed.
            if (tradeIpBeanList != null && tradeIpBeanList.size() > ipIndex) {
                tradeIpBean = tradeIpBeanList.get(ipIndex);
                spTradeType.setSelection(ipIndex);
                getTradeAccountBean(tradeIpBean);

                setIpAndAccountData(true);

                if (Global.pingBastTradeIPBrokerId == null) {
                    isPingFinished = false;
                }
            }
        } else {
            // The value is written by afterLoginSuccess as brokerName + "," + brokerId and is
            // split at the first comma to find the bean; a missing preference leaves the form
            // untouched.
            String s = SharePrefUtil
                    .get(GlobalBaseApp.getInstance(), "cfuture_login_ip");
            LogUtils.i("initIPData...cf...", s);
            if (s != null) {
                tradeIpBean = AccessDbManager.create(TradeIpDao.class)
                        .getTradeIpBean(s.substring(0, s.indexOf(",")),
                                s.substring(s.indexOf(",") + 1));
                getTradeAccountBean(tradeIpBean);

                setIpAndAccountData(true);
            }
        }
    }

    /**
     * Called from outside to reload the futures list (0) or the stock list (1). The saved position
     * is applied to the broker spinner here.
     */
    public void initIPData2(int type) {// type: 0:期货ip(主或备)，1:股票ip
        if (type == 0) {
            tradeIpBeanList.clear();
            tradeIpBeanList = AccessDbManager.create(TradeIpDao.class)
                    .getTradeIpBeanListNoMoni("21");
        } else if (type == 1) {
            tradeIpBeanList.clear();
            tradeIpBeanList = AccessDbManager.create(TradeIpDao.class)
                    .getTradeIpBeanListNoMoni("22");
        }

        // ipIndex is kept from the previous selection, so the same position is reused in the
        // reloaded list; nothing changes if that list has become shorter than the position.
        if (tradeIpBeanList != null && spAccountType != null && tradeIpBeanList.size() >
                ipIndex) {
            spTradeType.setSelection(ipIndex);
            tradeIpBean = tradeIpBeanList.get(ipIndex);
            getTradeAccountBean(tradeIpBean);

            setIpAndAccountData(true);
        }
    }

    private void viewListener() {
        // Handles a change of account-type position: each case sets labels and visibility,
        // generalType, tradeIpBeanList, the broker adapter and index, then the shared tail
        // rebuilds the verification dialog and the ZhiWen presenter and pre-fills the fields. A
        // position means different kinds depending on onlyFutureAccount and the from argument.
        spAccountType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                switch (position) {
                    case 0:// 统一账户 统一登录
                        atvTradetype.setText(getString(R.string.tab2fragment_loginpage_accounttype3));
                        if (AccessConfig.cancelGateway) {
                            llTradeTypeRoot.setVisibility(View.GONE);
                        } else {
                            llTradeTypeRoot.setVisibility(View.VISIBLE);
                        }
                        rlTradeType.setVisibility(View.VISIBLE);
                        tvAccountType.setVisibility(View.GONE);
                        llIpRoot.setVisibility(View.VISIBLE);
                        // In the two-entry layout position 0 is futures: the list uses the futures
                        // query and index becomes 1 further down.
                        if (AccessConfig.onlyFutureAccount) {
                            generalType = MarketTpye.GeneralType.FUTURE;
                            tradeIpBeanList = AccessDbManager.create(TradeIpDao.class)
                                    .getTradeIpBeanListNoMoni("21");
                        } else {
                            generalType = MarketTpye.GeneralType.UNIFIED;
                            tradeIpBeanList = AccessDbManager.create(TradeIpDao.class)
                                    .getTradeIpBeanListNoMoni("23");
                        }

                        // tradeTypeList is refilled and a new adapter set, so the broker spinner
                        // shows the list just queried.
                        tradeTypeList.clear();

                        for (int i = 0; i < tradeIpBeanList.size(); i++) {
                            WordUtils.addTradeTypeList(getContext(),
                                    tradeTypeList,
                                    tradeIpBeanList.get(i)
                                            .getBrokerName());
                        }
                        if (Global.gThemeSelectValue == 0) {
                            tradeTypeAdapter = new ArrayAdapter<>(getActivity(),
                                    R.layout.sp_cloudorder_add_new,
                                    tradeTypeList
                                            .toArray(new String[tradeTypeList.size()]));
                            tradeTypeAdapter
                                    .setDropDownViewResource(R.layout.sp_tradelogin_item_new);
                        } else {
                            tradeTypeAdapter = new ArrayAdapter<>(getActivity(),
                                    R.layout.sp_cloudorder_add_black_new, tradeTypeList
                                            .toArray(new String[tradeTypeList.size()]));
                            tradeTypeAdapter
                                    .setDropDownViewResource(R.layout.sp_tradelogin_item_black_new);
                        }
                        spTradeType.setAdapter(tradeTypeAdapter);
                        // Example: with onlyFutureAccount, position 0 ends with index 1 and
                        // getIpIndex reads the futures key "ipIndex"; otherwise index 0 reads
                        // "unifiedIpIndex".
                        index = position;
                        if (AccessConfig.onlyFutureAccount) {
                            index = 1;
                        }
                        ipIndex = getIpIndex(index);
                        break;
                    case 1:// 期货 普通登录

                        // In the two-entry layout position 1 is CFUTURE, so this mirrors case 3:
                        // it clears the username, queries the "01" list and sets index 3.
                        if (AccessConfig.onlyFutureAccount) {
                            atvTradetype.setText(getString(R.string.tab2fragment_loginpage_accounttype2));
                            if (AccessConfig.cancelGateway) {
                                llTradeTypeRoot.setVisibility(View.VISIBLE);
                            }
                            rlTradeType.setVisibility(View.GONE);
                            llIpRoot.setVisibility(View.GONE);
                            tvAccountType.setVisibility(View.VISIBLE);
                            etUsername.setText(null);
                            generalType = MarketTpye.GeneralType.CFUTURE;
                            tradeIpBeanList = AccessDbManager.create(TradeIpDao.class)
                                    .getTradeIpBeanListNoMoni("01");

                            tradeTypeList.clear();
                            index = 3;
                        } else {
                            atvTradetype.setText(getString(R.string.tab2fragment_loginpage_accounttype3));
                            if (AccessConfig.cancelGateway) {
                                llTradeTypeRoot.setVisibility(View.GONE);
                            } else {
                                llTradeTypeRoot.setVisibility(View.VISIBLE);
                            }
                            rlTradeType.setVisibility(View.VISIBLE);
                            tvAccountType.setVisibility(View.GONE);
                            generalType = MarketTpye.GeneralType.FUTURE;
                            tradeIpBeanList = AccessDbManager.create(TradeIpDao.class)
                                    .getTradeIpBeanListNoMoni("21");

                            index = position;
                            // With from "twoStock" the list is unified then stock, so position 1
                            // is stock and the case switches to the stock query with index 2.
                            if ("twoStock".equals(from)) {
                                generalType = MarketTpye.GeneralType.STOCK;
                                tradeIpBeanList = AccessDbManager.create(TradeIpDao.class)
                                        .getTradeIpBeanListNoMoni("22");
                                index = 2;
                            }
                            // ipIndex must be read after index is final, since getIpIndex picks
                            // its preference key from index.
                            ipIndex = getIpIndex(index);
                            tradeTypeList.clear();

                            for (int i = 0; i < tradeIpBeanList.size(); i++) {
                                WordUtils.addTradeTypeList(getContext(),
                                        tradeTypeList,
                                        tradeIpBeanList.get(i)
                                                .getBrokerName());
                            }
                            if (Global.gThemeSelectValue == 0) {
                                tradeTypeAdapter = new ArrayAdapter<>(getActivity(),
                                        R.layout.sp_cloudorder_add_new,
                                        tradeTypeList
                                                .toArray(new String[tradeTypeList.size()]));
                                tradeTypeAdapter
                                        .setDropDownViewResource(R.layout.sp_tradelogin_item_new);
                            } else {
                                tradeTypeAdapter = new ArrayAdapter<>(getActivity(),
                                        R.layout.sp_cloudorder_add_black_new, tradeTypeList
                                                .toArray(new String[tradeTypeList.size()]));
                                tradeTypeAdapter
                                        .setDropDownViewResource(R.layout.sp_tradelogin_item_black_new);
                            }
                            spTradeType.setAdapter(tradeTypeAdapter);
                        }

                        break;
                    case 2:// 股票 普通登录
                        atvTradetype.setText(getString(R.string.tab2fragment_loginpage_accounttype3));
                        if (AccessConfig.cancelGateway) {
                            llTradeTypeRoot.setVisibility(View.GONE);
                        } else {
                            llTradeTypeRoot.setVisibility(View.VISIBLE);
                        }
                        rlTradeType.setVisibility(View.VISIBLE);
                        tvAccountType.setVisibility(View.GONE);
                        generalType = MarketTpye.GeneralType.STOCK;
                        tradeIpBeanList = AccessDbManager.create(TradeIpDao.class)
                                .getTradeIpBeanListNoMoni("22");
                        tradeTypeList.clear();

                        for (int i = 0; i < tradeIpBeanList.size(); i++) {
                            WordUtils.addTradeTypeList(getContext(),
                                    tradeTypeList,
                                    tradeIpBeanList.get(i)
                                            .getBrokerName());
                        }
                        if (Global.gThemeSelectValue == 0) {
                            tradeTypeAdapter = new ArrayAdapter<>(getActivity(),
                                    R.layout.sp_cloudorder_add_new,
                                    tradeTypeList
                                            .toArray(new String[tradeTypeList.size()]));
                            tradeTypeAdapter
                                    .setDropDownViewResource(R.layout.sp_tradelogin_item_new);
                        } else {
                            tradeTypeAdapter = new ArrayAdapter<>(getActivity(),
                                    R.layout.sp_cloudorder_add_black_new, tradeTypeList
                                            .toArray(new String[tradeTypeList.size()]));
                            tradeTypeAdapter
                                    .setDropDownViewResource(R.layout.sp_tradelogin_item_black_new);
                        }
                        spTradeType.setAdapter(tradeTypeAdapter);
                        index = position;
                        ipIndex = getIpIndex(index);
                        break;
                    // CFUTURE shows the company text instead of a broker spinner; tradeTypeList is
                    // emptied but the broker adapter is not rebuilt.
                    case 3:// 财前 普通登录
                        atvTradetype.setText(getString(R.string.tab2fragment_loginpage_accounttype2));
                        if (AccessConfig.cancelGateway) {
                            llTradeTypeRoot.setVisibility(View.VISIBLE);
                        }
                        rlTradeType.setVisibility(View.GONE);
                        tvAccountType.setVisibility(View.VISIBLE);
                        etUsername.
                                setText(null);
                        generalType = MarketTpye.GeneralType.CFUTURE;
                        tradeIpBeanList = AccessDbManager.create(TradeIpDao.class)
                                .getTradeIpBeanListNoMoni("01");

                        tradeTypeList.clear();

                        // In the four-entry layout position 3 already equals the CFUTURE kind
                        // code.
                        index = position;
                        break;
                }
                // These three steps run after every case: the dialog and presenter are recreated
                // for the new generalType, and initIPData pre-fills from the new list and index.
                verificationDialog = DoubleVerificationDialog.getInstances(getContext(),
                        generalType);
                initZhiWen();
                initIPData();//初始化IP和用户名等信息
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        spTradeType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Positions map straight into tradeIpBeanList; an empty list leaves tradeIpBean as
                // it was. Passing false refreshes the saved account for this broker without
                // restoring the last-login username.
                if (tradeIpBeanList != null && tradeIpBeanList.size() != 0) {
                    tradeIpBean = tradeIpBeanList.get(position);
                    ipIndex = position;
                    getTradeAccountBean(tradeIpBean);

                    setIpAndAccountData(false);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        llZhiwenLogin.setOnClickListener(v -> {
            // With no broker selected, the user is asked to pick one first.
            if (tradeIpBean == null) {
                ToastUtil.showShort(getString(R.string.tab2fragment_toast_logincheck2));
                return;
            }
            // Hands the broker name, typed username and remember-account flag to the presenter,
            // which was given this fragment as its view in initZhiWen.
            zhiWenPresenter.startVerify(tradeIpBean.getBrokerName(),
                    etUsername.getText().toString(),
                    cbRememberAccount.isChecked());
        });
    }

    /**
     * 根据交易前置查找已保存的账号
     */
    private void getTradeAccountBean(TradeIpBean tradeIpBean) {
        if (tradeIpBean == null) return;
        if (tradeAccountBeanList != null && tradeAccountBeanList.size() != 0) {
            tradeAccountBeanList.clear();
        }
        // Kind codes per index: 0 gives "11", 1 gives "00", 2 gives "10" and 3 gives "01";
        // afterLoginSuccess saves with the same codes. An index outside 0 to 3 queries nothing, so
        // tradeAccountBean ends up null.
        if (index == 0) {
            tradeAccountBeanList = AccessDbManager.create(TradeAccountDao.class)
                    .getAccountListByType("11", tradeIpBean.getBrokerId(), false);
        } else if (index == 1) {
            tradeAccountBeanList = AccessDbManager.create(TradeAccountDao.class)
                    .getAccountListByType("00", tradeIpBean.getBrokerId(), false);
        } else if (index == 2) {
            tradeAccountBeanList = AccessDbManager.create(TradeAccountDao.class)
                    .getAccountListByType("10", tradeIpBean.getBrokerId(), false);
        } else if (index == 3) {
            tradeAccountBeanList = AccessDbManager.create(TradeAccountDao.class)
                    .getAccountListByType("01", tradeIpBean.getBrokerId(), false);
        }

        // The first saved account becomes the default; an empty result clears tradeAccountBean so
        // setIpAndAccountData blanks the form.
        if (tradeAccountBeanList != null && tradeAccountBeanList.size() > 0) {
            tradeAccountBean = tradeAccountBeanList.get(0);
        } else {
            tradeAccountBean = null;
        }
    }

    /**
     * 设置账号和密码数据
     */
    private void setIpAndAccountData(boolean includeIpAndType) {

        // Fills the form from tradeAccountBean and, when includeIpAndType is true, overrides the
        // username with the last-login record. initIPData and initIPData2 pass true; the broker
        // spinner, the saved-account popup and the company screen pass false.
        if (index == 3) {
            if (tradeIpBean != null) {
                tvAccountType.setText(tradeIpBean.getBrokerName());
            }
        }

        // A saved account ticks remember-account, fills the username and, depending on the ZhiWen
        // switch and isRememberPw, the password; no saved account blanks both fields and unticks
        // both boxes.
        if (tradeAccountBean != null) {
            cbRememberAccount.setChecked(true);
            String account = tradeAccountBean.getAccountName();
            String pw = tradeAccountBean.getPassword();
            // Saved passwords are stored Des3-encoded; if decoding throws, pw keeps the stored
            // text.
            if (!CommonUtils.isEmpty(pw)) {
                try {
                    pw = Des3Encrypt.decode(pw);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            etUsername.setText(account);
            // Puts the cursor after the text; the account name has to be non-null here since its
            // length is read.
            etUsername.setSelection(account.length());

            // With the ZhiWen switch on, the plain password is never pre-filled, whatever
            // isRememberPw says.
            if (ZhiWenUtils.getZhiWenSwitchStatus()) {
                etPassword.setText(null);
            } else {
                if (tradeAccountBean.isRememberPw()) {
                    etPassword.setText(pw);
                    etPassword.setSelection(pw.length());
                    cbRemember.setChecked(true);
                } else {
                    etPassword.setText(null);
                    cbRemember.setChecked(false);
                }
            }
        } else {
            cbRememberAccount.setChecked(false);
            etUsername.setText(null);
            etPassword.setText(null);
            cbRemember.setChecked(false);
        }

        // 带出上次登录的用户名
        if (includeIpAndType) {
            // The last-login record is JSON stored under the key from pickType; Gson returns null
            // for a missing value, which skips the block. Only records of type
            // "login_type_firm_offer", the type afterLoginSuccess passes to saveLoginInfo, are
            // used.
            String text = SharePrefUtil.get(getActivity(), pickType());
            Gson gson = new Gson();
            ZhiWenUtils.LoginInfo loginInfo = gson.fromJson(text,
                    new TypeToken<ZhiWenUtils.LoginInfo>() {
                    }.getType());
            if (loginInfo != null && TextUtils.equals("login_type_firm_offer",
                    loginInfo.getLoginType())) {
                String userName = loginInfo.getUserName();
                etUsername.setText(userName);

                cbRememberAccount.setChecked(false);
                // The remember-account box is ticked only if the restored name matches a saved
                // account after trimming, so " abc" matches "abc"; a name with no saved account
                // leaves it unticked.
                if (tradeAccountBeanList != null) {
                    for (TradeAccountBean i : tradeAccountBeanList) {
                        if (TextUtils.equals(userName.trim(), i.getAccountName().trim())) {
                            cbRememberAccount.setChecked(true);
                        }
                    }
                }
            }
        }
    }

    /**
     * Chooses the preference key of the last-login record. loginType 0 lets the user switch kinds,
     * so its key follows index; the other types are fixed. Example: loginType 0 with index 2 gives
     * "trade_login_info_stock_last_time", and loginType 4 always gives the unified key. Unknown
     * types fall back to "trade_login_info_last_time".
     */
    private String pickType() {
        String type = "trade_login_info_last_time";
        switch (loginType) {
            case 0:
                if (index == 0) {
                    type = "trade_login_info_unified_last_time";
                } else if (index == 1) {
                    type = "trade_login_info_future_last_time";
                } else if (index == 2) {
                    type = "trade_login_info_stock_last_time";
                } else if (index == 3) {
                    type = "trade_login_info_cfuture_last_time";
                }
                break;
            case 1:
                type = "trade_login_info_future_last_time";
                break;
            case 2:
                type = "trade_login_info_stock_last_time";
                break;
            case 3:
                type = "trade_login_info_cfuture_last_time";
                break;
            case 4:
                type = "trade_login_info_unified_last_time";
                break;
            default:
        }
        return type;
    }

    /**
     * Click dispatcher for the views wired in bindView; ids without a case, such as iv_accounttype
     * and iv_tradetype, do nothing.
     */
    private void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_accounttype:
                // The chosen company comes back through onActivityResult under
                // REQUESTCODE_SELECT_COMPANY.
                Intent intent = new Intent(getActivity(),
                        CfSelCompanyActivity.class);
                startActivityForResult(intent, REQUESTCODE_SELECT_COMPANY);
                break;
            case R.id.iv_show_account:// 弹出列表选择之前的登录账号
                // Reloads the saved accounts for the current broker before opening the popup; no
                // popup appears when none are saved. The popup is as wide as the username row and
                // drops below it.
                getTradeAccountBean(tradeIpBean);
                if (tradeAccountBeanList == null || tradeAccountBeanList.size() == 0) {
                    return;
                }
                if (accountPop == null) {
                    accountPop = new SelTradeAccountPop(getActivity(),
                            tradeAccountBeanList,
                            this,
                            llUsername.getWidth());
                } else {
                    accountPop.setList(tradeAccountBeanList);
                }
                accountPop.showAsDropDown(llUsername);
                break;
            case R.id.iv_show_pw:// 显示/隐藏密码
                // Hiding restores a text password input type; showing switches to the
                // visible-password variation.
                if (isShowPw) {// 隐藏
                    etPassword
                            .setInputType(
                                    InputType.TYPE_CLASS_TEXT
                                            | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    ivShowPw.setImageResource(R.mipmap.icon_close_eye);
                    isShowPw = false;
                } else {// 显示
                    etPassword
                            .setInputType(
                                    InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    ivShowPw.setImageResource(R.mipmap.icon_open_eye);
                    isShowPw = true;
                }
                break;
            case R.id.btn_login:// 登录
                // Logs in with index, the current account kind, not with loginType.
                afterClickLogin(index);
                break;
            // The two remember rows toggle their boxes by hand; afterLoginSuccess reads both boxes
            // when saving the account.
            case R.id.ll_remember_account:// 记住账号：打勾（在先前登录的账号中能看到）
                if (cbRememberAccount.isChecked()) {
                    cbRememberAccount.setChecked(false);
                } else {
                    cbRememberAccount.setChecked(true);
                }
                break;
            case R.id.ll_remember_pw:// 记住密码：打勾（下次进入该登陆页自动填入保存的密码）
                if (cbRemember.isChecked()) {
                    cbRemember.setChecked(false);
                } else {
                    cbRemember.setChecked(true);
                }
                break;
            case R.id.tv_simulation_account:// 模拟开户
                ActivityUtils.navigateTo(new Intent(getActivity(), OpenAccountActivity.class));
                break;
        }
    }

    /**
     * 点击登录
     */
    private void afterClickLogin(int type) {
        // Starts a login for kind type (callers pass index). In order it requires the feed and a
        // broker, requires network, skips a kind that is already logged in, publishes the broker
        // address to Global, validates the credentials, registers this fragment as observer,
        // starts the countdown and restarts the feed. Any early return leaves the feed untouched.
        if (type == 0) {
            if (unifiedTraderDataFeed == null) {
                return;
            }
            if (tradeIpBean == null) {
                return;
            }
        } else if (type == 1) {
            if (traderDataFeed == null) {
                return;
            }
            if (tradeIpBean == null) {
                return;
            }
        } else if (type == 2) {
            if (stockTraderDataFeed == null) {
                return;
            }
            if (tradeIpBean == null) {
                return;
            }
        } else if (type == 3) {
            if (chinaFuturesTradeDataFeed == null) {
                return;
            }
            if (tradeIpBean == null) {
                ToastUtil.showShort(getString(R.string.tab2fragment_toast_logincheck2));
                return;
            }
        }

        // Checked before the already-logged-in flags, so an offline attempt always shows the
        // network toast.
        if (!ConnectionUtils
                .isNetworkAvailable(getActivity())) {
            ToastUtil.showShort(getString(R.string.app_netfail));
            return;
        }

        // An already logged in kind returns silently; otherwise the broker address goes into that
        // kind's Global ip and port fields.
        if (type == 0) {
            if (Global.isUnifiedLogin) {
                return;
            }

            Global.gUnifiedTraderIp = tradeIpBean.getTradeIp();
            Global.gUnifiedTraderPort = tradeIpBean.getTradePort();
        } else if (type == 1) {
            if (Global.isLogin) {
                return;
            }

            Global.gTraderIp = tradeIpBean.getTradeIp();
            Global.gTraderPort = tradeIpBean.getTradePort();
        } else if (type == 2) {
            if (Global.isStockLogin) {
                return;
            }

            Global.gStockTraderIp = tradeIpBean.getTradeIp();
            Global.gStockTraderPort = tradeIpBean.getTradePort();
        } else if (type == 3) {
            if (Global.isChinaFuturesLogin) {
                return;
            }

            Global.CFTraderIp = tradeIpBean.getTradeIp();
            Global.CFTraderPort = tradeIpBean.getTradePort();

            // The dictionary lookups use the broker id up to its first "-", so "X-2" gives "X"; an
            // id without "-" is used whole. Both rows must exist or the login stops with a toast.
            String brokerId = tradeIpBean.getBrokerId();
            if (brokerId.contains("-")) {
                brokerId = brokerId.substring(0, brokerId.indexOf("-"));
            }

            SysDictBean sysDictBean1 = AccessDbManager.create(SysDictDao.class)
                    .getCFLoginMsg(brokerId);
            SysDictBean sysDictBean2 = AccessDbManager.create(SysDictDao.class)
                    .getCFLoginMsg2(brokerId);

            if (sysDictBean1 == null || sysDictBean2 == null) {
                ToastUtil.showShort(getString(R.string.tab2fragment_toast_logincheck3));
                return;
            }

            // Connection values for the CFUTURE login are copied from the two dictionary rows into
            // Global.
            Global.cfTradeIp = sysDictBean2.getDescription();
            Global.cfBorkerId = sysDictBean1.getValue();
            Global.cfAppId = sysDictBean1.getLabel();
            Global.cfAuthCode = sysDictBean1.getDescription();
        }

        String userName = etUsername.getText().toString();
        String passWord;
        // In ZhiWen mode the password comes from the hidden etZhiwenPassword, which continueLogin
        // fills before calling this method.
        if (showPasswordLogin) {
            passWord = etPassword.getText().toString();
        } else {
            passWord = etZhiwenPassword.getText().toString();
        }

        // For CFUTURE the company text must be set, since no broker spinner is shown for that
        // kind.
        if (type == 3 && CommonUtils.isEmpty(tvAccountType.getText().toString())) {
            ToastUtil.showShort(getString(R.string.tab2fragment_toast_logincheck2));
            return;
        }

        if (CommonUtils.isEmpty(userName) || CommonUtils.isEmpty(passWord)) {
            ToastUtil.showShort(getString(R.string.tab2fragment_toast_logincheck));
            return;
        }

        if (!RegexUtils.checkPassWord(passWord)) {
            ToastUtil.showShort(getString(R.string.errorcode_50008));
            return;
        }

        // Observers are added before the feed is restarted below, so update receives the tags the
        // feed reports after starting; credentials and a need-trade-tip flag are stored per kind.
        if (type == 0) {
            unifiedTraderDataFeed
                    .addObserver(this);
            unifiedTraderDataFeed.getUnifiedFloatingProfit()
                    .addObserver(this);

            // afterLoginSuccess may later overwrite this password with etPassword's text when that
            // field is not empty.
            Global.unifiedUserAccount = userName;
            Global.unifiedUserPassWd = passWord;
            Global.isUnifiedNeedTradeTip = true;

        } else if (type == 1) {
            traderDataFeed.addObserver(this);
            traderDataFeed.getFloatingProfit()
                    .addObserver(this);

            Global.userAccount = userName;
            Global.userPassWd = passWord;
            if (AccessConfig.cancelGateway) {
                Global.isMoniAccount = false;
            } else {
                // Unless cancelGateway is set, a broker id ending in "MONI" sets
                // Global.isMoniAccount.
                Global.isMoniAccount = tradeIpBean.getBrokerId()
                        .endsWith("MONI");
            }
            Global.isNeedTradeTip = true;
        } else if (type == 2) {
            stockTraderDataFeed.addObserver(this);
            stockTraderDataFeed.getFloatingProfit()
                    .addObserver(this);

            Global.stockUserAccount = userName;
            Global.stockUserPassWd = passWord;
            if (AccessConfig.cancelGateway) {
                Global.isMoniAccount_stock = false;
                Global.isShipanAccount_stock = true;
            } else {
                Global.isMoniAccount_stock = tradeIpBean.getBrokerId()
                        .endsWith("MONI");
                // For stock, the broker name prefix "实盘-" sets isShipanAccount_stock; with
                // cancelGateway it is always true and the Moni flag always false.
                Global.isShipanAccount_stock = tradeIpBean.getBrokerName().startsWith("实盘-");
            }
            Global.isStockNeedTradeTip = true;
        } else if (type == 3) {
            chinaFuturesTradeDataFeed.addObserver(this);
            chinaFuturesTradeDataFeed.getFloatingProfit()
                    .addObserver(this);

            Global.cfUserAccount = userName;
            Global.cfUserPassWd = passWord;
            Global.isCFNeedTradeTip = true;
        }

        // The countdown starts before the feed is restarted; MyHandler or a socket-success tag
        // cancels it once a reply arrives.
        TimeOut();

        // Each feed is stopped and then started, and the matching serial order maps are emptied;
        // unified empties both the futures and stock maps. CFUTURE calls start() with no argument.
        if (type == 0) {
            unifiedTraderDataFeed.stop();
            unifiedTraderDataFeed.start(true);

            Global.gFutureSerialOrderMap.clear();
            Global.gStockSerialOrderMap.clear();
        } else if (type == 1) {
            traderDataFeed.stop();
            traderDataFeed.start(true);

            Global.gFutureSerialOrderMap.clear();
        } else if (type == 2) {
            stockTraderDataFeed.stop();
            stockTraderDataFeed.start(true);

            Global.gStockSerialOrderMap.clear();
        } else if (type == 3) {
            chinaFuturesTradeDataFeed.stop();
            chinaFuturesTradeDataFeed.start();

            Global.gCFutureSerialOrderMap.clear();
        }
    }

    /**
     * Re-registers this fragment only on the feed of the current kind and only when that kind is
     * already logged in; onPause removes it from all four. When that check fails the method
     * returns before setLoginEventBus, so no status event is posted.
     */
    @Override
    public void onResume() {
        super.onResume();

        if (index == 0) {
            if (unifiedTraderDataFeed == null || !Global.isUnifiedLogin) {
                return;
            }
            unifiedTraderDataFeed
                    .addObserver(this);
            unifiedTraderDataFeed.getUnifiedFloatingProfit()
                    .addObserver(this);
        } else if (index == 1) {
            if (traderDataFeed == null || !Global.isLogin) {
                return;
            }
            traderDataFeed
                    .addObserver(this);
            traderDataFeed.getFloatingProfit()
                    .addObserver(this);
        } else if (index == 2) {
            if (stockTraderDataFeed == null || !Global.isStockLogin) {
                return;
            }
            stockTraderDataFeed.addObserver(this);
            stockTraderDataFeed.getFloatingProfit()
                    .addObserver(this);
        } else if (index == 3) {
            if (chinaFuturesTradeDataFeed == null || !Global.isChinaFuturesLogin) {
                return;
            }
            chinaFuturesTradeDataFeed
                    .addObserver(this);
            chinaFuturesTradeDataFeed.getFloatingProfit()
                    .addObserver(this);
        }
        setLoginEventBus();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Created once with the generalType of the first attempt; later attempts only pass the current
     * broker and start it again.
     */
    private void TimeOut() {
        if (loginOutCountdownUtil == null) {
            loginOutCountdownUtil = new LoginOutCountdownUtil(getContext(),
                    generalType);
        }

        loginOutCountdownUtil.setTradeIpBean(tradeIpBean);
        loginOutCountdownUtil.start();
    }

    /************************************
     * 志文登录相关
     *******************************************/
    @Override
    public void showLoginSwitchButton() {
        // Shows the tip as a toggle between the two login forms; its text is alert12 in password
        // mode and alert13 in ZhiWen mode, the same texts that hideZhiWenLogin and showZhiWenLogin
        // set.
        LogUtils.d(TAG, "showLoginSwitchButton()");
        tvTip.setVisibility(View.VISIBLE);
        if (showPasswordLogin) {
            tvTip.setText(getString(R.string.zhiwenlogin_alert12));
        } else {
            tvTip.setText(getString(R.string.zhiwenlogin_alert13));
        }
        // The listener reads showPasswordLogin at click time, so one listener serves both
        // directions.
        tvTip.setOnClickListener(v -> {
            if (showPasswordLogin) {
                showZhiWenLogin();
            } else {
                hideZhiWenLogin();
            }
        });
    }

    @Override
    public void hideLoginSwitchButton() {
        LogUtils.d(TAG, "hideLoginSwitchButton()");
        tvTip.setVisibility(View.GONE);
    }

    @Override
    public void showZhiWenLogin() {
        LogUtils.d(TAG, "showZhiWenLogin()");

        // Switches to the ZhiWen form: the password field and remember-password box are cleared
        // and hidden, the login button gives way to llZhiwenLogin, and showPasswordLogin becomes
        // false.
        tvTip.setText(getString(R.string.zhiwenlogin_alert13));
        etPassword.setText("");
        cbRemember.setChecked(false);
        btnLogin.setVisibility(View.GONE);
        llRememberPw.setVisibility(View.GONE);
        llPassword.setVisibility(View.GONE);
        llZhiwenLogin.setVisibility(View.VISIBLE);
        showPasswordLogin = false;
    }

    @Override
    public void hideZhiWenLogin() {
        LogUtils.d(TAG, "hideZhiWenLogin()");

        tvTip.setText(getString(R.string.zhiwenlogin_alert12));
        btnLogin.setVisibility(View.VISIBLE);
        llPassword.setVisibility(View.VISIBLE);
        llZhiwenLogin.setVisibility(View.GONE);
        showPasswordLogin = true;
        // Re-installs the toggle listener, which showGoToZhiWenSetting replaces with a settings
        // link.
        showLoginSwitchButton();
    }

    @Override
    public void showGoToZhiWenSetting() {
        LogUtils.d(TAG, "showGoToZhiWenSetting()");
        // Falls back to the password form, then repurposes the tip as a link to SystemSetActivity
        // with clickType "2".
        hideZhiWenLogin();
        tvTip.setVisibility(View.VISIBLE);
        tvTip.setText(getString(R.string.zhiwenlogin_alert14));
        tvTip.setOnClickListener(v -> {
            Intent intent1 = new Intent(getContext(), SystemSetActivity.class);
            intent1.putExtra("clickType", "2");
            startActivity(intent1);
        });
    }

    @Override
    public void showPasswordInput() {
        LogUtils.d(TAG, "showPasswordInput()");
        // Used when a ZhiWen login is refused with "登录密码错误": the user types the password again and
        // confirm runs continueLogin. tradeIpBean must be set, since its broker name is shown.
        PasswordInputDialog mPasswordInputDialog = PasswordInputDialog.getInstances(getContext());
        mPasswordInputDialog.tvType.setText(tradeIpBean.getBrokerName());
        mPasswordInputDialog.tvUsername.setText(etUsername.getText().toString());
        mPasswordInputDialog.tvCancel.setOnClickListener(v -> {
            mPasswordInputDialog.dismiss();
        });
        // Confirm passes the typed text to continueLogin before dismissing; cancel only dismisses.
        mPasswordInputDialog.tvConfirm.setOnClickListener(v -> {
            String pw = mPasswordInputDialog.etPassword.getText().toString();
            continueLogin(pw);
            mPasswordInputDialog.dismiss();
        });
        mPasswordInputDialog.show();
    }

    @Override
    public void zhiWenVerifyFail(String msg) {
        ToastUtil.showShort(msg);
    }

    @Override
    public boolean zhiWenVerifySuccess() {
        // Returns false with a toast when the username is empty, true otherwise.
        String username = etUsername.getText().toString();
        if (username.length() == 0) {
            ToastUtil.showShort(getString(R.string.zhiwenlogin_alert15));
            return false;
        }
        return true;
    }

    @Override
    public void continueLogin(String password) {
        // The password goes into the hidden field that afterClickLogin reads while
        // showPasswordLogin is false.
        etZhiwenPassword.setText(password);
        afterClickLogin(index);
    }

    @Override
    public void update(Observable obs, Object arg) {
        // Receives tags from the feeds and their floating-profit observables and forwards them to
        // baseHandler as message codes, so the views are changed on the handler's thread. Socket
        // success is the only tag acted on directly here.
        if (!(arg instanceof TraderTag)) {
            return;
        }

        TraderTag tag = (TraderTag) arg;
        // Code 1 carries the error text for the current kind; afterLoginSuccess treats a null text
        // as success and stops otherwise. Kinds 0 and 1 both read TRADER_TYPE_ERROR_MSG.
        if (tag.mType == TraderTag.TRADER_TYPE_LOGIN
                || tag.mType == TraderTag.STOCK_TRADER_TYPE_LOGIN
                || tag.mType == TraderTag.CF_TRADER_TYPE_LOGIN
                || tag.mType == TraderTag.UNIFIED_TRADER_TYPE_LOGIN) {
            if (baseHandler != null) {
                Message message = baseHandler.obtainMessage();
                message.what = 1;

                if (index == 0) {
                    message.obj = tag.TRADER_TYPE_ERROR_MSG;
                } else if (index == 1) {
                    message.obj = tag.TRADER_TYPE_ERROR_MSG;
                } else if (index == 2) {
                    message.obj = tag.STOCK_TRADER_TYPE_ERROR_MSG;
                } else if (index == 3) {
                    message.obj = tag.CF_TRADER_TYPE_ERROR_MSG;
                }
                baseHandler.sendMessage(message);
            }
        } else if (tag.mType == TraderTag.TRADER_TYPE_LOGIN_ERROR
                || tag.mType == TraderTag.STOCK_TRADER_TYPE_LOGIN_ERROR
                || tag.mType == TraderTag.CF_TRADER_TYPE_LOGIN_ERROR) {
            // Code 2 carries the tag type in arg1 and picks the message by index or error type;
            // for example index 3 with CF_TRADER_TYPE_LOGIN_ERROR gives CF_TRADER_TYPE_ERROR_MSG.
            Message message = new Message();
            message.what = 2;
            if (index == 1 || tag.mType == TraderTag.TRADER_TYPE_LOGIN_ERROR) {
                message.obj = tag.TRADER_TYPE_ERROR_MSG;
            } else if (index == 2 || tag.mType == TraderTag.STOCK_TRADER_TYPE_LOGIN_ERROR) {
                message.obj = tag.STOCK_TRADER_TYPE_ERROR_MSG;
            } else if (index == 3 || tag.mType == TraderTag.CF_TRADER_TYPE_LOGIN_ERROR) {
                message.obj = tag.CF_TRADER_TYPE_ERROR_MSG;
            }
            message.arg1 = tag.mType;
            if (baseHandler != null) {
                baseHandler.sendMessage(message);
            }
        } else if (tag.mType == TraderTag.TRADER_SOCKET_VERIFY_QUESTIONLIST
                || tag.mType == TraderTag.STOCK_TRADER_SOCKET_VERIFY_QUESTIONLIST) {// 需要双重验证
            // Codes 3 and 4 ask the handler to show the verification dialog or the settlement
            // statement.
            baseHandler.sendEmptyMessage(3);
        } else if (tag.mType == TraderTag.CF_TRADER_TYPE_SETTLEINFOQUERY) {// 期货 弹出对账单
            if (baseHandler != null) {
                baseHandler.sendEmptyMessage(4);
            }
        } else if (tag.mType == TraderTag.TRADER_SOCKET_SUCCESS
                || tag.mType == TraderTag.STOCK_TRADER_SOCKET_SUCCESS
                || tag.mType == TraderTag.CF_TRADER_SOCKET_SUCCESS
                || tag.mType == TraderTag.UNIFIED_TRADER_SOCKET_SUCCESS) {
            // On socket success the countdown is stopped and the activity finishes with RESULT_OK
            // straight from this callback.
            if (loginOutCountdownUtil != null) {
                loginOutCountdownUtil.cancel();
            }
            getActivity().setResult(Activity.RESULT_OK);
            getActivity().finish();
        } else if (tag.mType == TraderTag.UNIFIED_TRADER_TYPE_LOGIN_ERROR) {
            // Unified login errors use code 5; obj is set only when index is 0.
            Message message = new Message();
            message.what = 5;
            if (index == 0) {
                message.obj = tag.TRADER_TYPE_ERROR_MSG;

            }
            if (baseHandler != null) {
                baseHandler.sendMessage(message);
            }
        }
    }

    /**
     * Binds every view by id, then routes clicks of the m-prefixed references to onViewClicked.
     * Must run before initView, which writes to these views.
     */
    private void bindView(View view) {
        llLoginpager = (LinearLayout) view.findViewById(R.id.ll_loginpager);
        llLoginview = (LinearLayout) view.findViewById(R.id.ll_loginview);
        atvAccounttype = (AppCompatTextView) view.findViewById(R.id.atv_accounttype);
        atvTradetype = (AppCompatTextView) view.findViewById(R.id.atv_tradetype);
        atvUsername = (AppCompatTextView) view.findViewById(R.id.atv_username);
        atvPassword = (AppCompatTextView) view.findViewById(R.id.atv_password);
        ivTradetype = (ImageView) view.findViewById(R.id.iv_tradetype);
        ivShowAccount = (ImageView) view.findViewById(R.id.iv_show_account);
        tvRememberAccount = (TextView) view.findViewById(R.id.tv_remember_account);
        tvSimulationAccount = (TextView) view.findViewById(R.id.tv_simulation_account);
        spAccountType = (Spinner) view.findViewById(R.id.sp_accounttype);
        ivAccountType = (ImageView) view.findViewById(R.id.iv_accounttype);
        llTradeTypeRoot = (LinearLayout) view.findViewById(R.id.ll_tradetype_root);
        rlTradeType = (RelativeLayout) view.findViewById(R.id.rl_tradetype);
        spTradeType = (Spinner) view.findViewById(R.id.sp_tradetype);
        tvAccountType = (TextView) view.findViewById(R.id.tv_accounttype);
        llUsername = (LinearLayout) view.findViewById(R.id.ll_username);
        etUsername = (EditText) view.findViewById(R.id.et_username);
        llPassword = (LinearLayout) view.findViewById(R.id.ll_password);
        etPassword = (EditText) view.findViewById(R.id.et_password);
        etZhiwenPassword = (EditText) view.findViewById(R.id.et_zhiwen_password);
        ivShowPw = (ImageView) view.findViewById(R.id.iv_show_pw);
        btnLogin = (Button) view.findViewById(R.id.btn_login);
        cbRememberAccount = (CheckBox) view.findViewById(R.id.cb_remember_account);
        llRememberPw = (LinearLayout) view.findViewById(R.id.ll_remember_pw);
        cbRemember = (CheckBox) view.findViewById(R.id.cb_remember);
        llZhiwenLogin = (LinearLayout) view.findViewById(R.id.ll_zhiwen_login);
        tvZhiwenLogin = (TextView) view.findViewById(R.id.tv_zhiwen_login);
        tvTip = (TextView) view.findViewById(R.id.tv_tip);
        mIvAccounttype = view.findViewById(R.id.iv_accounttype);
        mIvTradetype = view.findViewById(R.id.iv_tradetype);
        mTvAccounttype = view.findViewById(R.id.tv_accounttype);
        mIvShowAccount = view.findViewById(R.id.iv_show_account);
        mIvShowPw = view.findViewById(R.id.iv_show_pw);
        mBtnLogin = view.findViewById(R.id.btn_login);
        mLlRememberAccount = view.findViewById(R.id.ll_remember_account);
        mLlRememberPw = view.findViewById(R.id.ll_remember_pw);
        mTvSimulationAccount = view.findViewById(R.id.tv_simulation_account);
        spIpType = (Spinner) view.findViewById(R.id.sp_ip_type);
        llIpRoot = (LinearLayout) view.findViewById(R.id.ll_ip_root);
        mIvAccounttype.setOnClickListener(v -> onViewClicked(v));
        mIvTradetype.setOnClickListener(v -> onViewClicked(v));
        mTvAccounttype.setOnClickListener(v -> onViewClicked(v));
        mIvShowAccount.setOnClickListener(v -> onViewClicked(v));
        mIvShowPw.setOnClickListener(v -> onViewClicked(v));
        mBtnLogin.setOnClickListener(v -> onViewClicked(v));
        mLlRememberAccount.setOnClickListener(v -> onViewClicked(v));
        mLlRememberPw.setOnClickListener(v -> onViewClicked(v));
        mTvSimulationAccount.setOnClickListener(v -> onViewClicked(v));
    }

    /**
     * Handles the codes sent by update: 1 success, 2 and 5 login errors, 3 verification dialog, 4
     * settlement statement. It holds the fragment through a WeakReference so queued messages do
     * not keep it alive, and drops a message once the fragment is gone.
     */
    private static class MyHandler extends Handler {
        private WeakReference<UnifiedAccountTradeLoginFragment> weakReference;

        MyHandler(UnifiedAccountTradeLoginFragment fragment) {
            weakReference = new WeakReference<>(fragment);
        }

        @Override
        public void handleMessage(Message msg) {
            if (weakReference.get() == null) {
                return;
            }
            UnifiedAccountTradeLoginFragment fragment = weakReference.get();
            switch (msg.what) {
                case 1:// 登录成功
                    fragment.afterLoginSuccess(msg);
                    break;
                case 2:// 密码错误
                    // Code 2: the password field is cleared and every feed matched by index or by
                    // the error type in arg1 is stopped and unregistered; typeRes keeps the label
                    // of the last match for the hint dialog.
                    fragment.etPassword.setText("");

                    int typeRes = 0;

                    // Example: index 2 with arg1 STOCK_TRADER_TYPE_LOGIN_ERROR matches only the
                    // stock check, stopping the stock feed and picking accounts_stock.
                    if ((fragment.index == 1 && fragment.traderDataFeed != null)
                            || msg.arg1 == TraderTag.TRADER_TYPE_LOGIN_ERROR) {
                        fragment.traderDataFeed.stop();
                        fragment.deleteObserverFuture();
                        typeRes = R.string.accounts_futures;
                    }
                    if ((fragment.index == 2 && fragment.stockTraderDataFeed != null)
                            || msg.arg1 == TraderTag.STOCK_TRADER_TYPE_LOGIN_ERROR) {
                        fragment.stockTraderDataFeed.stop();
                        fragment.deleteObserverStock();
                        typeRes = R.string.accounts_stock;
                    }
                    if ((fragment.index == 3 && fragment.chinaFuturesTradeDataFeed != null)
                            || msg.arg1 == TraderTag.CF_TRADER_TYPE_LOGIN_ERROR) {
                        fragment.chinaFuturesTradeDataFeed.stop();
                        fragment.deleteObserverChinaFuture();
                        typeRes = R.string.accounts_futures;
                    }

                    // Relies on verificationDialog having been created by the account-type
                    // listener.
                    fragment.verificationDialog.dismiss();

                    String errorCode = (String) msg.obj;
                    // In ZhiWen mode a "登录密码错误" reply asks for the password by hand;
                    // ERR_LOGIN_0001 shows the errorcode_10001 hint with the kind label. Other
                    // errors only clear the field and stop the feed.
                    if (errorCode != null && errorCode
                            .equals("登录密码错误") && !fragment.showPasswordLogin) {
                        fragment.showPasswordInput();
                    } else if (errorCode != null && errorCode
                            .equals(ErrorCode.ERR_LOGIN_0001)) {
                        ViewDialog
                                .hintPass(
                                        fragment.getActivity(), fragment.getString(
                                                R.string.errorcode_10001),
                                        Html
                                                .fromHtml(
                                                        fragment.getString(typeRes)));
                    }

                    break;

                case 3:// 需要双重验证
                    fragment.verificationDialog.show();
                    break;

                case 4:// 期货 弹出对账单
                    // Code 4: the settlement entries of the CFUTURE feed are joined with no
                    // separator; an empty list shows the orderpage_alert10 text instead.
                    CfSettleInfoDialog cfSettleInfoDialog = new CfSettleInfoDialog(fragment
                            .getActivity());

                    StringBuilder sb = new StringBuilder("");
                    if (fragment.chinaFuturesTradeDataFeed.getSettleInfoList()
                            .size() > 0) {
                        for (int i = 0; i < fragment.chinaFuturesTradeDataFeed.getSettleInfoList()
                                .size(); i++) {
                            sb.append(fragment.chinaFuturesTradeDataFeed
                                    .getSettleInfoList()
                                    .get(i)
                                    .getContent());
                        }
                        cfSettleInfoDialog.getTextViewContent()
                                .setText(sb.toString());
                    } else {
                        cfSettleInfoDialog.getTextViewContent()
                                .setText(fragment.getString(R.string.orderpage_alert10));
                    }
                    cfSettleInfoDialog.show();
                    break;
                case 5:
                    // Code 5 is the unified counterpart of code 2, using the accounts_integrated
                    // label.
                    fragment.etPassword.setText("");

                    // Only an index of 0 stops the unified feed; for other kinds the field is just
                    // cleared.
                    if ((fragment.index == 0 && fragment.unifiedTraderDataFeed != null)) {
                        fragment.unifiedTraderDataFeed.stop();
                        fragment.deleteObserverUnified();
                    }

                    errorCode = (String) msg.obj;
                    if (errorCode != null && errorCode
                            .equals(ErrorCode.ERR_LOGIN_0001)) {
                        ViewDialog.hintPass(fragment.getActivity(),
                                fragment
                                        .getString(
                                                R.string.errorcode_10001),
                                Html.fromHtml(fragment
                                        .getString(R.string.accounts_integrated)));
                    }
                    break;
            }

            // Every handled message cancels the login countdown, if TimeOut() has already
            // created loginOutCountdownUtil.
            if (fragment.loginOutCountdownUtil != null) {
                fragment.loginOutCountdownUtil.cancel();
            }
        }
    }

    /**
     * Each remover undoes what afterClickLogin and onResume add: the fragment is removed from the
     * feed and from its floating-profit observable.
     */
    private void deleteObserverFuture() {
        if (traderDataFeed != null) {
            traderDataFeed.deleteObserver(this);
            traderDataFeed.getFloatingProfit()
                    .deleteObserver(this);
        }
    }

    private void deleteObserverStock() {
        if (stockTraderDataFeed != null) {
            stockTraderDataFeed.deleteObserver(this);
            stockTraderDataFeed.getFloatingProfit()
                    .deleteObserver(this);
        }
    }

    private void deleteObserverChinaFuture() {
        if (chinaFuturesTradeDataFeed != null) {
            chinaFuturesTradeDataFeed.deleteObserver(this);
            chinaFuturesTradeDataFeed
                    .getFloatingProfit()
                    .deleteObserver(this);
        }
    }

    private void deleteObserverUnified() {
        if (unifiedTraderDataFeed != null) {
            unifiedTraderDataFeed.deleteObserver(this);
            unifiedTraderDataFeed.getUnifiedFloatingProfit()
                    .deleteObserver(this);
        }
    }

    /**
     * Runs for message code 1. A non-null obj is an error text and ends here. Otherwise it records
     * the login through the presenter, refreshes the Global password, posts login events, saves
     * the account to TradeAccountDao, checks the market ip and finishes the activity with
     * RESULT_OK.
     */
    private void afterLoginSuccess(Message msg) {
        if (msg.obj != null) {
            return;
        }

        // Only in ZhiWen mode with remember-account ticked is the presenter told of the success;
        // saveLoginInfo runs on every success and passes the "login_type_firm_offer" type that
        // setIpAndAccountData filters on.
        if (!showPasswordLogin && cbRememberAccount.isChecked()) {
            zhiWenPresenter.loginSuccess(tradeIpBean.getBrokerName(),
                    etUsername.getText()
                            .toString(),
                    etZhiwenPassword.getText()
                            .toString());
        }

        zhiWenPresenter.saveLoginInfo(tradeIpBean.getBrokerName(),
                etUsername.getText()
                        .toString(),
                etZhiwenPassword.getText()
                        .toString(),
                "login_type_firm_offer",
                cbRememberAccount.isChecked());

        // In ZhiWen mode etPassword was cleared, so the Global password set in afterClickLogin is
        // kept.
        if (!CommonUtils.isEmpty(etPassword.getText()
                .toString())) {
            if (index == 0) {
                Global.unifiedUserPassWd = etPassword.getText()
                        .toString();
            } else if (index == 1) {
                Global.userPassWd = etPassword.getText()
                        .toString();
            } else if (index == 2) {
                Global.stockUserPassWd = etPassword.getText()
                        .toString();
            } else if (index == 3) {
                Global.cfUserPassWd = etPassword.getText()
                        .toString();
            }
        }
        setLoginEventBus();
        // accountType follows the same index codes as getTradeAccountBean, and the TradeLogin
        // event codes are 3, 0, 1 and 2 for index 0 to 3.
        String accountType = "11";
        if (index == 0) {
            EventBusUtil.TradeLogin tradeLogin = new EventBusUtil.TradeLogin(3);
            EventBus.getDefault()
                    .post(tradeLogin);
            accountType = "11";
        } else if (index == 1) {
            // A futures login on a broker whose name contains "实盘" turns on Global.gCanShowBitcoin
            // and its flag_show_bitcoin preference once.
            if (tradeIpBean.getBrokerName()
                    .contains("实盘") &&
                    !Global.gCanShowBitcoin) {
                Global.gCanShowBitcoin = true;
                SharePrefUtil.put(GlobalBaseApp.getInstance(),
                        "flag_show_bitcoin", true);
            }
            EventBusUtil.TradeLogin tradeLogin = new EventBusUtil.TradeLogin(0);
            EventBus.getDefault()
                    .post(tradeLogin);
            accountType = "00";
        } else if (index == 2) {
            EventBusUtil.TradeLogin tradeLogin = new EventBusUtil.TradeLogin(1);
            EventBus.getDefault()
                    .post(tradeLogin);
            accountType = "10";
        } else if (index == 3) {
            EventBusUtil.TradeLogin tradeLogin = new EventBusUtil.TradeLogin(2);
            EventBus.getDefault()
                    .post(tradeLogin);
            accountType = "01";
        }

        // The remember flag goes to saveToTradeAccount as true. When the current broker's name
        // starts with "实盘", the account is saved under every listed broker with that prefix, so
        // three such brokers give three saves; otherwise only under the current broker.
        if (cbRememberAccount.isChecked()) {
            // 实盘前置的账号一次性保存到所有实盘前置
            if (tradeIpBean != null && tradeIpBean.getBrokerName()
                    .startsWith("实盘")) {
                if (tradeIpBeanList != null) {
                    for (int i = 0; i < tradeIpBeanList.size(); i++) {
                        TradeIpBean tdb = tradeIpBeanList.get(i);
                        if (tdb.getBrokerName()
                                .startsWith("实盘")) {
                            TradeLoginUtil
                                    .saveToTradeAccount(getActivity(),
                                            true,
                                            accountType,
                                            tdb,
                                            AccessDbManager.create(TradeAccountDao.class),
                                            cbRemember,
                                            showPasswordLogin,
                                            etPassword.getText()
                                                    .toString(),
                                            etZhiwenPassword.getText()
                                                    .toString(), ipIndex);
                        }
                    }
                }
            } else {
                TradeLoginUtil
                        .saveToTradeAccount(getActivity(),
                                true,
                                accountType,
                                tradeIpBean,
                                AccessDbManager.create(TradeAccountDao.class),
                                cbRemember,
                                showPasswordLogin,
                                etPassword.getText()
                                        .toString(),
                                etZhiwenPassword.getText()
                                        .toString(), ipIndex);
            }
        } else {
            // Same save with the remember flag false, again spread over all "实盘" brokers when the
            // current one has that prefix.
            if (tradeIpBean != null && tradeIpBean.getBrokerName()
                    .startsWith("实盘")) {
                if (tradeIpBeanList != null) {
                    for (int i = 0; i < tradeIpBeanList.size(); i++) {
                        TradeIpBean tdb = tradeIpBeanList.get(i);
                        if (tdb.getBrokerName()
                                .startsWith("实盘")) {
                            TradeLoginUtil
                                    .saveToTradeAccount(getActivity(),
                                            false,
                                            accountType,
                                            tdb,
                                            AccessDbManager.create(TradeAccountDao.class),
                                            cbRemember,
                                            showPasswordLogin,
                                            etPassword.getText()
                                                    .toString(),
                                            etZhiwenPassword.getText()
                                                    .toString(), ipIndex);
                        }
                    }
                }
            } else {
                TradeLoginUtil
                        .saveToTradeAccount(getActivity(),
                                false,
                                accountType,
                                tradeIpBean,
                                AccessDbManager.create(TradeAccountDao.class),
                                cbRemember,
                                showPasswordLogin,
                                etPassword.getText()
                                        .toString(),
                                etZhiwenPassword.getText()
                                        .toString(), ipIndex);

                // The cfuture_login_ip preference read by initIPData is written only on this path:
                // remember-account unticked, a broker without the "实盘" prefix, and index 3.
                if (index == 3) {
                    // 只保存期货的IP选项
                    if (tradeIpBean != null && tradeIpBean.getBrokerName() != null) {
                        SharePrefUtil.put(GlobalBaseApp.getInstance(),
                                "cfuture_login_ip",
                                tradeIpBean.getBrokerName() + "," + tradeIpBean
                                        .getBrokerId());
                    }
                }
            }
        }
        TradeLoginUtil.checkMarketIp(accountType, tradeIpBean);

        // OutLoginEvent uses the same kind codes as the TradeLogin event above.
        int type = 0;
        if (index == 0) {
            type = 3;
        } else if (index == 1) {
            type = 0;
        } else if (index == 2) {
            type = 1;
        } else if (index == 3) {
            type = 2;
        }
        EventBusUtil.OutLoginEvent oleEvent = new EventBusUtil.OutLoginEvent(type, true);
        EventBus.getDefault().post(oleEvent);

        // 结束后自动关闭登录交易界面
        getActivity().setResult(Activity.RESULT_OK);
        getActivity().finish();
    }

    /**
     * Posts a snapshot of the four Global login flags; called from onResume and after a successful
     * login.
     */
    public void setLoginEventBus(){
        // 发送各类交易账号的登录状态
        CheckTradeLoginEvent checkTradeLoginEvent = new CheckTradeLoginEvent();
        if (Global.isUnifiedLogin){
            checkTradeLoginEvent.setUnifiedLogin(true);
        }else {
            checkTradeLoginEvent.setUnifiedLogin(false);
        }
        if (Global.isLogin){
            checkTradeLoginEvent.setFuturesLogin(true);
        }else {
            checkTradeLoginEvent.setFuturesLogin(false);
        }
        if (Global.isStockLogin){
            checkTradeLoginEvent.setStockLogin(true);
        }else {
            checkTradeLoginEvent.setStockLogin(false);
        }
        if (Global.isChinaFuturesLogin){
            checkTradeLoginEvent.setChinaFuturesLogin(true);
        }else {
            checkTradeLoginEvent.setChinaFuturesLogin(false);
        }
        EventBus
                .getDefault()
                .post(checkTradeLoginEvent);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Only this fragment's references to the feeds are cleared; the feeds are not stopped
        // here, while the countdown is cancelled.
        if (traderDataFeed != null) {
            traderDataFeed = null;
        }
        if (stockTraderDataFeed != null) {
            stockTraderDataFeed = null;
        }
        if (chinaFuturesTradeDataFeed != null) {
            chinaFuturesTradeDataFeed = null;
        }
        if (unifiedTraderDataFeed != null) {
            unifiedTraderDataFeed = null;
        }

        if (loginOutCountdownUtil != null) {
            loginOutCountdownUtil.cancel();
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        // Unregisters from all four feeds regardless of index, so no update reaches a paused
        // fragment. onResume re-adds only an already logged in kind, so replies to a login still
        // pending at pause are not delivered here.
        if (traderDataFeed != null) {
            traderDataFeed.deleteObserver(this);
            traderDataFeed.getFloatingProfit()
                    .deleteObserver(this);
        }
        if (stockTraderDataFeed != null) {
            stockTraderDataFeed.deleteObserver(this);
            stockTraderDataFeed.getFloatingProfit()
                    .deleteObserver(this);
        }
        if (chinaFuturesTradeDataFeed != null) {
            chinaFuturesTradeDataFeed.deleteObserver(this);
            chinaFuturesTradeDataFeed.getFloatingProfit()
                    .deleteObserver(this);
        }
        if (unifiedTraderDataFeed != null) {
            unifiedTraderDataFeed.deleteObserver(this);
            unifiedTraderDataFeed.getUnifiedFloatingProfit()
                    .deleteObserver(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventBusUtil.SelectBastNetTradeIP selectBastNetTradeIP) {
        // Shows the reported broker id only while isPingFinished is false, the state initIPData
        // sets when no best-ping broker is known yet.
        if (!isPingFinished) {
            ToastUtil.showLong(selectBastNetTradeIP.getBrokerId());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventBusUtil.UseSpareTradeIP useSpareTradeIP) {
        // 用备ip，重新申请登录
        TradeIpBean tblb = useSpareTradeIP.getTradeIpBean();
        // A spare address is copied into the current bean and the login is retried through
        // afterClickLogin with the same index; a null spare cancels the countdown, which exists
        // only once TimeOut has run.
        if (tblb != null) {
            tradeIpBean.setTradeIp(tblb.getTradeIp());
            tradeIpBean.setTradePort(tblb.getTradePort());
            afterClickLogin(index);
        } else {
            loginOutCountdownUtil.cancel();
        }
    }

    @Override
    public void onAccountPopClicked(TradeAccountBean bean) {
        // 选择已保存账号，带出已保存密码
        tradeAccountBean = bean;
        // false keeps the picked account from being replaced by the last-login username.
        setIpAndAccountData(false);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK reply to the company request is used; the chosen bean arrives as a
        // Serializable inside the "tradeIpBean" bundle extra.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }

        if (requestCode == REQUESTCODE_SELECT_COMPANY) {
            Bundle bundle = data
                    .getBundleExtra("tradeIpBean");
            tradeIpBean = (TradeIpBean) bundle
                    .getSerializable("tradeIpBean");
            LogUtils.i("onActivityResult...tradeIpBean:" + tradeIpBean);

            // The company's saved account is looked up with the current index and shown; for index
            // 3 the company name also goes into tvAccountType.
            getTradeAccountBean(tradeIpBean);

            setIpAndAccountData(false);
        }
    }

    /**
     * Reads the saved broker position for a kind: "unifiedIpIndex", "ipIndex", "stockIpIndex" or
     * "CFipIndex" for 0 to 3, default 0. Example: index 2 with nothing saved returns 0, the first
     * broker. Any other index also returns 0.
     */
    private int getIpIndex(int index) {
        int ipInd = 0;
        if (index == 0) {
            ipInd = (int) SharePrefUtil.get(getActivity(), "unifiedIpIndex", 0);
        } else if (index == 1) {
            ipInd = (int) SharePrefUtil.get(getActivity(), "ipIndex", 0);
        } else if (index == 2) {
            ipInd = (int) SharePrefUtil.get(getActivity(), "stockIpIndex", 0);
        } else if (index == 3) {
            ipInd = (int) SharePrefUtil.get(getActivity(), "CFipIndex", 0);
        }
        return ipInd;
    }

    /**
     * Layout resource this fragment reports to BaseFragment.
     */
    @Override
    protected int layoutId() {
        return R.layout.fragment_synthesize_trade_login_fragment;
    }

    private void setViewsColor() {

    }
}
