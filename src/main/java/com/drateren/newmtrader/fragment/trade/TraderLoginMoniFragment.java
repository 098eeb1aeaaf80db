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
 * Implements three callback roles. It observes the four trade data feeds and their floating-profit
 * observables, acts as the view side of ZhiWenPresenter for fingerprint login, and listens for
 * clicks in the saved-account popup. These paths share the index and tradeIpBean fields.
 */
@SuppressWarnings("ALL")
public class TraderLoginMoniFragment extends BaseFragment implements Observer, ZhiWenUtils.View, SelTradeAccountPopAdapter.IAccountPopClickedListener {

    private TextView tvTip;
    /**
     * True while the password form is shown. showZhiWenLogin sets it false, and from then on
     * afterClickLogin takes the password from the hidden etZhiwenPassword instead of etPassword.
     * In this state afterLoginSuccess also reports a fingerprint login to the presenter.
     */
    boolean showPasswordLogin = true;
    private StockTraderDataFeed stockTraderDataFeed;
    private TraderDataFeed traderDataFeed;
    private ChinaFuturesTradeDataFeed chinaFuturesTradeDataFeed;
    private UnifiedTraderDataFeed unifiedTraderDataFeed;
    private DoubleVerificationDialog verificationDialog;
    /**
     * Selected trading channel: 0 unified, 1 futures, 2 stock, 3 CF futures. Every per-channel
     * branch switches on it, including the server list, account type code, Global fields, data
     * feed and events. It must therefore move together with tradeIpBeanList and generalType, which
     * init, stock(), futures() and the account spinner listener assign side by side.
     */
    private int index = 0;
    private List<TradeIpBean> tradeIpBeanList;
    private List<TradeAccountBean> tradeAccountBeanList;
    /**
     * Account whose name and password fill the form. getTradeAccountBean sets it to the first
     * stored account for the server, or to null, and the account popup can replace it.
     */
    private TradeAccountBean tradeAccountBean;
    private List<String> accountTypeList;
    private List<String> tradeTypeList;
    /**
     * Server chosen in the server spinner, in the company picker or from the saved CF entry. It
     * stays null until one of these supplies a bean, and afterClickLogin returns early while it is
     * null.
     */
    private TradeIpBean tradeIpBean;
    private ZhiWenPresenter zhiWenPresenter;
    /**
     * Market category handed to the fingerprint presenter, the verification dialog and the login
     * countdown; it is reassigned on each change of channel.
     */
    private MarketTpye.GeneralType generalType;
    private LinearLayout llRememberPw;
    private EditText etZhiwenPassword;
    /**
     * Position of the chosen server in tradeIpBeanList. It is restored from preferences under a
     * key per channel and passed to saveToTradeAccount after a successful login.
     */
    private int ipIndex;
    private LoginOutCountdownUtil loginOutCountdownUtil;
    /**
     * 0=综合，1=期货，2=股票，3=富控期货，4=综合；
     */
    private int loginType;
    /**
     * True while the password field shows plain text; it starts false, so the first tap on the eye
     * icon reveals the password.
     */
    private boolean isShowPw;
    private static final int REQUESTCODE_SELECT_COMPANY = 0;


    private LinearLayout llLoginpager;

    private LinearLayout llLoginview;
    private AppCompatTextView atvAccounttype;
    private AppCompatTextView atvTradetype;
    private AppCompatTextView atvUsername;
    private AppCompatTextView atvPassword;
    private ImageView ivShowPw;
    private ImageView ivTradetype;
    private ImageView ivShowAccount;
    private TextView tvRememberAccount;
    private TextView tvSimulationAccount;
    private Spinner spAccountType;
    private ImageView ivAccountType;
    private Spinner spTradeType;
    private RelativeLayout rlTradeType;
    private TextView tvAccountType;
    private LinearLayout llUsername;
    private EditText etUsername;
    private LinearLayout llPassword;
    private EditText etPassword;
    private Button btnLogin;
    private CheckBox cbRememberAccount;
    private CheckBox cbRemember;
    private LinearLayout llZhiwenLogin;
    private TextView tvZhiwenLogin;
    private ArrayAdapter<String> accountTypeAdapter;
    private ArrayAdapter<String> tradeTypeAdapter;
    private LinearLayout llIpRoot;
    private LinearLayout llTradeTypeRoot;
    /**
     * Argument tag set by the caller. The value "twoStock" narrows the screen to the stock
     * channel, both in init and in futures().
     */
    private String from;
    /**
     * Built on the first tap of the account arrow and reused after that with a fresh list.
     */
    private SelTradeAccountPop accountPop;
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
     * Current channel code; see the index field.
     */
    public int getIndex() {
        return index;
    }

    /**
     * Changes only the channel code. Server lists, adapters and form contents are not reloaded, so
     * later per-channel branches act on the new code with the old data.
     */
    public void setIndex(int index) {
        this.index = index;
    }

    /**
     * Creates the fragment without arguments. The caller must attach a Bundle holding the int
     * "loginType", and optionally the string "from", before onCreateView, because initView reads
     * getArguments() directly.
     */
    public static TraderLoginMoniFragment newInstance() {
        return new TraderLoginMoniFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The order matters. bindView fills the view fields every later step touches, and initView
        // reads the arguments and builds the adapters and tradeIpBeanList. initIPData needs that
        // list and index to pick a server and restore an account, and viewListener attaches the
        // spinner and fingerprint listeners last.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        bindView(view);
        initView();
        initIPData();
        setViewsColor();
        viewListener();
        return view;
    }

    private void initView() {
        accountTypeList = new ArrayList<>();
        tradeTypeList = new ArrayList<>();
        // MyHandler holds this fragment weakly and is created on the thread running onCreateView,
        // so observer results posted through it are handled on that thread's looper.
        baseHandler = new MyHandler(this);
        // All four feeds are fetched up front because the account spinner can switch channels at
        // any time; afterClickLogin and onResume use only the feed that matches index.
        traderDataFeed = TraderDataFeedFactory.getInstances(getActivity());
        stockTraderDataFeed = StockTraderDataFeedFactory.getInstances(getActivity());
        chinaFuturesTradeDataFeed = ChinaFuturesTradeDataFeedFactory.getInstances(getActivity());
        unifiedTraderDataFeed = UnifiedTraderDataFeedFactory.getInstances(getActivity());

        // 0：综合
        // 1：期货
        // 2：股票
        Bundle bundle = getArguments();
        // A missing loginType key reads as 0, the two-row futures/stock layout.
        loginType = bundle.getInt("loginType");
        from = bundle.getString("from");
        init(loginType);
        initZhiWen();
    }

    /**
     * Selects an account-type row, falling back to the first row when position is past the end of
     * the adapter. For example, with loginType 0 the adapter holds two rows, so select(3) picks
     * row 0. Call it only after init has created accountTypeAdapter.
     */
    public void select(int position) {
        if (accountTypeAdapter.getCount() > position) {
            spAccountType.setSelection(position);
        } else {
            spAccountType.setSelection(0);
        }
    }

    private void init(int loginType) {
        // Builds the account-type rows. For loginType 0 the list is [futures, stock]; for any
        // other value it is [unified, futures, stock, CF futures]. Spinner positions 0 to 3 equal
        // the index values 0 to 3 only in the four-row case.
        if (loginType != 0) {
            //全功能
            accountTypeList.add(getString(R.string.tab1fragment_omnibusaccount));
        }
        accountTypeList.add(getString(R.string.tab1fragment_futures));
        accountTypeList.add(getString(R.string.tab1fragment_stock));
        if (loginType != 0) {
            accountTypeList.add(getString(R.string.tab1fragment_cfutures));
        }
        // loginType 0 starts on the unified server list "23" with index left at 0. Once the
        // account spinner reports position 0, its listener replaces this with futures(1), because
        // row 0 of the two-row list is futures.
        if (loginType == 0) {//综合
            if (AccessConfig.cancelGateway) {
                llTradeTypeRoot.setVisibility(View.GONE);
            } else {
                llTradeTypeRoot.setVisibility(View.VISIBLE);
            }
            rlTradeType.setVisibility(View.VISIBLE);
            tvAccountType.setVisibility(View.GONE);
            generalType = MarketTpye.GeneralType.UNIFIED;
            tradeIpBeanList = AccessDbManager.create(TradeIpDao.class).getTradeIpBeanListMoni("23");

            // 只有期货账号时不显示账号类型选择
            if (AccessConfig.onlyFutureAccount) {
                ivAccountType.setVisibility(View.GONE);
                spAccountType.setEnabled(false);
            } else {
                ivAccountType.setVisibility(View.VISIBLE);
                spAccountType.setEnabled(true);
            }


            // With from "twoStock" the account list is cut to a single locked stock row. Row 0
            // then goes through futures(1), whose own twoStock check turns it into the stock
            // channel with index 2.
            if ("twoStock".equals(from)) {
                // 两融交易
                ivAccountType.setVisibility(View.GONE);
                rlTradeType.setVisibility(View.VISIBLE);
                tvAccountType.setVisibility(View.GONE);
                spAccountType.setEnabled(false);
                accountTypeList.clear();
                accountTypeList.add(getString(R.string.tab1fragment_stock));
            }


            // The server listener reads tradeIpBeanList.get(position), so the names appended here
            // must line up one to one with tradeIpBeanList.
            tradeTypeList.clear();
            for (int i = 0; i < tradeIpBeanList.size(); i++) {
                WordUtils.addTradeTypeList(getContext(), tradeTypeList, tradeIpBeanList.get(i).getBrokerName());
            }

            // A Global.gThemeSelectValue of 0 picks the light spinner layouts and any other value
            // picks the black ones; every adapter built in this class makes the same choice.
            if (Global.gThemeSelectValue == 0) {
                tradeTypeAdapter = new ArrayAdapter<String>(getActivity(), R.layout.sp_cloudorder_add_new, tradeTypeList.toArray(new String[tradeTypeList.size()]));
                tradeTypeAdapter.setDropDownViewResource(R.layout.sp_tradelogin_item_new);
            } else {
                tradeTypeAdapter = new ArrayAdapter<String>(getActivity(), R.layout.sp_cloudorder_add_black_new, tradeTypeList.toArray(new String[tradeTypeList.size()]));
                tradeTypeAdapter.setDropDownViewResource(R.layout.sp_tradelogin_item_black_new);
            }
            spTradeType.setAdapter(tradeTypeAdapter);
        } else if (loginType == 1 || loginType == 2) {
            ivAccountType.setVisibility(View.GONE);
            if (AccessConfig.cancelGateway) {
                llTradeTypeRoot.setVisibility(View.GONE);
            } else {
                llTradeTypeRoot.setVisibility(View.VISIBLE);
            }
            rlTradeType.setVisibility(View.VISIBLE);
            tvAccountType.setVisibility(View.GONE);
            spAccountType.setEnabled(false);
            // Futures and stock each restore their own saved server position, under "ipIndex" and
            // "stockIpIndex". index is set to the channel code so that setSelection(index) below
            // lands on the matching row of the four-row list.
            if (loginType == 1) {
                generalType = MarketTpye.GeneralType.FUTURE;
                tradeIpBeanList = AccessDbManager.create(TradeIpDao.class).getTradeIpBeanListMoni("21");
                ipIndex = (int) SharePrefUtil.get(getActivity(), "ipIndex", 0);
                index = 1;
            } else if (loginType == 2) {
                generalType = MarketTpye.GeneralType.STOCK;
                tradeIpBeanList = AccessDbManager.create(TradeIpDao.class).getTradeIpBeanListMoni("22");
                ipIndex = (int) SharePrefUtil.get(getActivity(), "stockIpIndex", 0);
                index = 2;
            }
            tradeTypeList.clear();
            for (int i = 0; i < tradeIpBeanList.size(); i++) {
                WordUtils.addTradeTypeList(getContext(), tradeTypeList, tradeIpBeanList.get(i).getBrokerName());
            }


            if (Global.gThemeSelectValue == 0) {
                tradeTypeAdapter = new ArrayAdapter<String>(getActivity(), R.layout.sp_cloudorder_add_new, tradeTypeList.toArray(new String[tradeTypeList.size()]));
                tradeTypeAdapter.setDropDownViewResource(R.layout.sp_tradelogin_item_new);
            } else {
                tradeTypeAdapter = new ArrayAdapter<String>(getActivity(), R.layout.sp_cloudorder_add_black_new, tradeTypeList.toArray(new String[tradeTypeList.size()]));
                tradeTypeAdapter.setDropDownViewResource(R.layout.sp_tradelogin_item_black_new);
            }
            spTradeType.setAdapter(tradeTypeAdapter);
        } else if (loginType == 3) {
            ivAccountType.setVisibility(View.GONE);
            if (AccessConfig.cancelGateway) {
                llTradeTypeRoot.setVisibility(View.VISIBLE);
            }
            rlTradeType.setVisibility(View.GONE);
            tvAccountType.setVisibility(View.VISIBLE);
            generalType = MarketTpye.GeneralType.CFUTURE;
            tradeIpBeanList = AccessDbManager.create(TradeIpDao.class).getTradeIpBeanListMoni("01");
            spAccountType.setEnabled(false);
            tradeTypeList.clear();
            index = 3;
        } else if (loginType == 4) {
            ivAccountType.setVisibility(View.GONE);
            if (AccessConfig.cancelGateway) {
                llTradeTypeRoot.setVisibility(View.GONE);
            } else {
                llTradeTypeRoot.setVisibility(View.VISIBLE);
            }
            rlTradeType.setVisibility(View.VISIBLE);
            tvAccountType.setVisibility(View.GONE);
            generalType = MarketTpye.GeneralType.UNIFIED;
            tradeIpBeanList = AccessDbManager.create(TradeIpDao.class).getTradeIpBeanListMoni("23");
            ipIndex = (int) SharePrefUtil.get(getActivity(), "unifiedIpIndex", 0);
            spAccountType.setEnabled(false);
            tradeTypeList.clear();
            for (int i = 0; i < tradeIpBeanList.size(); i++) {
                WordUtils.addTradeTypeList(getContext(), tradeTypeList, tradeIpBeanList.get(i).getBrokerName());
            }

            if (Global.gThemeSelectValue == 0) {
                tradeTypeAdapter = new ArrayAdapter<String>(getActivity(), R.layout.sp_cloudorder_add_new, tradeTypeList.toArray(new String[tradeTypeList.size()]));
                tradeTypeAdapter.setDropDownViewResource(R.layout.sp_tradelogin_item_new);
            } else {
                tradeTypeAdapter = new ArrayAdapter<String>(getActivity(), R.layout.sp_cloudorder_add_black_new, tradeTypeList.toArray(new String[tradeTypeList.size()]));
                tradeTypeAdapter.setDropDownViewResource(R.layout.sp_tradelogin_item_black_new);
            }
            spTradeType.setAdapter(tradeTypeAdapter);
            index = 0;
        }

        if (Global.gThemeSelectValue == 0) {
            accountTypeAdapter = new ArrayAdapter<String>(getActivity(), R.layout.sp_cloudorder_add_new, accountTypeList.toArray(new String[accountTypeList.size()]));
            accountTypeAdapter.setDropDownViewResource(R.layout.sp_tradelogin_item_new);
        } else {
            accountTypeAdapter = new ArrayAdapter<String>(getActivity(), R.layout.sp_cloudorder_add_black_new, accountTypeList.toArray(new String[accountTypeList.size()]));
            accountTypeAdapter.setDropDownViewResource(R.layout.sp_tradelogin_item_black_new);
        }
        spAccountType.setAdapter(accountTypeAdapter);
        // For example, loginType 2 sets index 2, which selects the stock row of [unified, futures,
        // stock, CF futures]. loginType 0 keeps index 0, which is the futures row of [futures,
        // stock].
        spAccountType.setSelection(index);
    }


    /**
     * Hides the login-mode tip when ZhiWenUtils.isCanZhiWen() is false and builds a new presenter
     * for the current generalType. It switches to fingerprint mode when isCanZhiWen(),
     * isSetZhiWen() and getZhiWenSwitchStatus() all return true. It runs again on every
     * account-type change, so the presenter follows generalType.
     */
    private void initZhiWen() {
        if (!ZhiWenUtils.isCanZhiWen()) {
            hideLoginSwitchButton();
        }
        zhiWenPresenter = new ZhiWenPresenter(getContext(), this, new SharePrefModel(), generalType);
        zhiWenPresenter.init();

        if (ZhiWenUtils.isCanZhiWen() && ZhiWenUtils.isSetZhiWen()) {
            if (ZhiWenUtils.getZhiWenSwitchStatus()) {
                if (zhiWenPresenter != null) {
                    showZhiWenLogin();
                }
            }
        }
    }

    /**
     * 初始化IP地址相关数据
     */
    private void initIPData() {
        // Channels 0 to 2 pick a server from the list by the saved ipIndex. Channel 3 rebuilds its
        // server from the entry afterLoginSuccess stores in "cfuture_login_ip". Both then load the
        // first stored account and fill the form with last-login handling requested.
        if (index == 0 || index == 1 || index == 2) {
            // Guards against a stale saved position: with three servers and a saved ipIndex of 5,
            // nothing is selected and tradeIpBean keeps its previous value.
            if (tradeIpBeanList != null && tradeIpBeanList.size() > ipIndex) {
                tradeIpBean = tradeIpBeanList.get(ipIndex);
                spTradeType.setSelection(ipIndex);
                getTradeAccountBean(tradeIpBean);
                setIpAndAccountData(true);
                // When no best-IP broker id has been recorded yet, isPingFinished is cleared, so
                // onEventMainThread will toast the broker id of incoming SelectBastNetTradeIP
                // events.
                if (Global.pingBastTradeIPBrokerId == null) {
                    isPingFinished = false;
                }
            }
        } else {
            //富控的IP返回数据
            String tradeIp_stock = SharePrefUtil.get(GlobalBaseApp.getInstance(), "cfuture_login_ip");
            LogUtils.i("initIPData...cf...", tradeIp_stock);
            if (tradeIp_stock != null) {
                // The stored value has the form "brokerName,brokerId" and is split at the first
                // comma; the two halves are looked up as name and id.
                tradeIpBean = AccessDbManager.create(TradeIpDao.class).getTradeIpBean(tradeIp_stock.substring(0, tradeIp_stock.indexOf(",")), tradeIp_stock.substring(tradeIp_stock.indexOf(",") + 1));
                getTradeAccountBean(tradeIpBean);
                setIpAndAccountData(true);
            }
        }
    }

    private void viewListener() {
        // Every selection reloads the channel, rebuilds the verification dialog and the presenter
        // for the new generalType, and reruns initIPData to pick a server and an account.
        spAccountType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Positions are rows of accountTypeList, and their meaning depends on loginType.
                // In the four-row list, 0 is unified, 1 futures, 2 stock and 3 CF. In the two-row
                // list of loginType 0, 0 goes to futures(1) and 1 to stock(2). The one-row
                // twoStock list sends 0 to futures(1), which ends in the stock channel.
                switch (position) {
                    case 0://综合
                        if (loginType != 0) {
                            if (AccessConfig.cancelGateway) {
                                llTradeTypeRoot.setVisibility(View.GONE);
                            } else {
                                llTradeTypeRoot.setVisibility(View.VISIBLE);
                            }
                            rlTradeType.setVisibility(View.VISIBLE);
                            tvAccountType.setVisibility(View.GONE);
                            generalType = MarketTpye.GeneralType.UNIFIED;
                            tradeIpBeanList = AccessDbManager.create(TradeIpDao.class).getTradeIpBeanListMoni("23");
                            tradeTypeList.clear();
                            for (int i = 0; i < tradeIpBeanList.size(); i++) {
                                WordUtils.addTradeTypeList(getContext(), tradeTypeList, tradeIpBeanList.get(i).getBrokerName());
                            }
                            if (Global.gThemeSelectValue == 0) {
                                tradeTypeAdapter = new ArrayAdapter<String>(getActivity(), R.layout.sp_cloudorder_add_new, tradeTypeList.toArray(new String[tradeTypeList.size()]));
                                tradeTypeAdapter.setDropDownViewResource(R.layout.sp_tradelogin_item_new);
                            } else {
                                tradeTypeAdapter = new ArrayAdapter<String>(getActivity(), R.layout.sp_cloudorder_add_black_new, tradeTypeList.toArray(new String[tradeTypeList.size()]));
                                tradeTypeAdapter.setDropDownViewResource(R.layout.sp_tradelogin_item_black_new);
                            }
                            spTradeType.setAdapter(tradeTypeAdapter);
                            // Position 0 of the four-row list keeps the unified channel, so index
                            // becomes 0.
                            index = position;
                        } else {
                            futures(1);
                        }
                        break;
                    case 1://期货
                        if (loginType != 0) {
                            futures(position);
                        } else {
                            stock(2);
                        }
                        break;
                    case 2://股票
                        stock(2);
                        break;
                    // Case 3 occurs only with the four-row list. The username is cleared because
                    // no CF server is chosen yet; initIPData below may restore one from the saved
                    // entry.
                    case 3://富控期货
                        if (AccessConfig.cancelGateway) {
                            llTradeTypeRoot.setVisibility(View.VISIBLE);
                        }
                        rlTradeType.setVisibility(View.GONE);
                        tvAccountType.setVisibility(View.VISIBLE);
                        etUsername.setText(null);
                        generalType = MarketTpye.GeneralType.CFUTURE;
                        tradeIpBeanList = AccessDbManager.create(TradeIpDao.class).getTradeIpBeanListMoni("01");
                        tradeTypeList.clear();
                        index = position;
                        break;
                    default:
                        break;
                }
                // MyHandler cases 2 and 3 use verificationDialog, which is assigned only here,
                // after a selection event.
                verificationDialog = DoubleVerificationDialog.getInstances(getContext(), generalType);
                initZhiWen();
                initIPData();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        // A server change loads that server's first stored account and refills the form without
        // the last-login override; the event is ignored while the server list is empty.
        spTradeType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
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
            // tradeIpBean can be null here if no server list or saved cfuture IP was found; the
            // user is then asked to pick a server first.
            if (tradeIpBean == null) {
                ToastUtil.showShort(getString(R.string.tab2fragment_toast_logincheck2));
                return;
            }
            // Verification starts against the selected server's broker name, the typed username
            // and the state of the remember-account box.
            zhiWenPresenter.startVerify(tradeIpBean.getBrokerName(), etUsername.getText().toString(), cbRememberAccount.isChecked());
        });
    }

    /**
     * Switches to the stock channel: stock servers "22", the saved position from
     * "moniStockIpIndex", and index set to position (callers pass 2). The server adapter is
     * rebuilt here; the account is loaded afterwards by the listener's initIPData call.
     */
    private void stock(int position) {
        //选择股票的下拉
        if (AccessConfig.cancelGateway) {
            llTradeTypeRoot.setVisibility(View.GONE);
        } else {
            llTradeTypeRoot.setVisibility(View.VISIBLE);
        }
        rlTradeType.setVisibility(View.VISIBLE);
        tvAccountType.setVisibility(View.GONE);
        generalType = MarketTpye.GeneralType.STOCK;
        tradeIpBeanList = AccessDbManager.create(TradeIpDao.class).getTradeIpBeanListMoni("22");
        ipIndex = (int) SharePrefUtil.get(getActivity(), "moniStockIpIndex", 0);
        tradeTypeList.clear();
        for (int i = 0; i < tradeIpBeanList.size(); i++) {
            WordUtils.addTradeTypeList(getContext(), tradeTypeList, tradeIpBeanList.get(i).getBrokerName());
        }
        if (Global.gThemeSelectValue == 0) {
            tradeTypeAdapter = new ArrayAdapter<String>(getActivity(), R.layout.sp_cloudorder_add_new, tradeTypeList.toArray(new String[tradeTypeList.size()]));
            tradeTypeAdapter.setDropDownViewResource(R.layout.sp_tradelogin_item_new);
        } else {
            tradeTypeAdapter = new ArrayAdapter<String>(getActivity(), R.layout.sp_cloudorder_add_black_new, tradeTypeList.toArray(new String[tradeTypeList.size()]));
            tradeTypeAdapter.setDropDownViewResource(R.layout.sp_tradelogin_item_black_new);
        }
        spTradeType.setAdapter(tradeTypeAdapter);
        index = position;
    }

    /**
     * Switches to the futures channel, with servers "21" and the position saved under
     * "moniIpIndex". If the screen was opened with from "twoStock", the same call gives the stock
     * channel with index 2 instead.
     */
    private void futures(int position) {
        if (AccessConfig.cancelGateway) {
            llTradeTypeRoot.setVisibility(View.GONE);
        } else {
            llTradeTypeRoot.setVisibility(View.VISIBLE);
        }
        rlTradeType.setVisibility(View.VISIBLE);
        tvAccountType.setVisibility(View.GONE);
        generalType = MarketTpye.GeneralType.FUTURE;
        tradeIpBeanList = AccessDbManager.create(TradeIpDao.class).getTradeIpBeanListMoni("21");
        ipIndex = (int) SharePrefUtil.get(getActivity(), "moniIpIndex", 0);
        index = position;
        if ("twoStock".equals(from)) {
            generalType = MarketTpye.GeneralType.STOCK;
            tradeIpBeanList = AccessDbManager.create(TradeIpDao.class).getTradeIpBeanListMoni("22");
            ipIndex = (int) SharePrefUtil.get(getActivity(), "moniStockIpIndex", 0);
            index = 2;
        }
        tradeTypeList.clear();
        for (int i = 0; i < tradeIpBeanList.size(); i++) {
            WordUtils.addTradeTypeList(getContext(), tradeTypeList, tradeIpBeanList.get(i).getBrokerName());
        }
        if (Global.gThemeSelectValue == 0) {
            tradeTypeAdapter = new ArrayAdapter<String>(getActivity(), R.layout.sp_cloudorder_add_new, tradeTypeList.toArray(new String[tradeTypeList.size()]));
            tradeTypeAdapter.setDropDownViewResource(R.layout.sp_tradelogin_item_new);
        } else {
            tradeTypeAdapter = new ArrayAdapter<String>(getActivity(), R.layout.sp_cloudorder_add_black_new, tradeTypeList.toArray(new String[tradeTypeList.size()]));
            tradeTypeAdapter.setDropDownViewResource(R.layout.sp_tradelogin_item_black_new);
        }
        spTradeType.setAdapter(tradeTypeAdapter);
    }

    /**
     * Reloads tradeAccountBeanList for the server and the current index, then takes its first
     * entry as the default account, or null when there is none. A null server leaves both
     * untouched.
     */
    private void getTradeAccountBean(TradeIpBean tradeIpBean) {
        if (tradeIpBean == null) {
            return;
        }
        // The old list object is cleared before it is replaced. With index outside 0 to 3 no query
        // runs, so the cleared list stays and tradeAccountBean becomes null.
        if (tradeAccountBeanList != null && tradeAccountBeanList.size() != 0) {
            tradeAccountBeanList.clear();
        }
        // index = 1 期货；index = 2 股票；
        if (index == 0) {
            // Account type code per channel: index 0 "11", 1 "00", 2 "10", 3 "01".
            // afterLoginSuccess saves accounts under the same codes, so both places must change
            // together.
            tradeAccountBeanList = AccessDbManager.create(TradeAccountDao.class).getAccountListByType("11", tradeIpBean.getBrokerId(), true);
        } else if (index == 1) {
            tradeAccountBeanList = AccessDbManager.create(TradeAccountDao.class).getAccountListByType("00", tradeIpBean.getBrokerId(), true);
        } else if (index == 2) {
            tradeAccountBeanList = AccessDbManager.create(TradeAccountDao.class).getAccountListByType("10", tradeIpBean.getBrokerId(), true);
        } else if (index == 3) {
            tradeAccountBeanList = AccessDbManager.create(TradeAccountDao.class).getAccountListByType("01", tradeIpBean.getBrokerId(), true);
        }

        // The first stored account becomes the default shown in the form.
        if (tradeAccountBeanList != null && tradeAccountBeanList.size() > 0) {
            tradeAccountBean = tradeAccountBeanList.get(0);
        } else {
            tradeAccountBean = null;
        }
    }

    /**
     * 设置Ip地址相关的信息
     *
     * @param judgeTradeLogin
     */
    private void setIpAndAccountData(boolean judgeTradeLogin) {
        // Fills the form from tradeIpBean and tradeAccountBean. When judgeTradeLogin is true, the
        // futures and stock channels then let the last simulated login override the username.
        if (index == 3) {
            if (tradeIpBean != null) {
                tvAccountType.setText(tradeIpBean.getBrokerName());
            }
        }
        // A known account ticks remember-account and fills in the name. The password is filled
        // only when the fingerprint switch is off and the account was saved with
        // remember-password. With no account, every field and box is cleared.
        if (tradeAccountBean != null) {
            cbRememberAccount.setChecked(true);
            String account = tradeAccountBean.getAccountName();
            String pwd = tradeAccountBean.getPassword();
            // Stored passwords are decoded with Des3Encrypt; a decode exception is only printed,
            // and pwd keeps the stored text.
            if (!CommonUtils.isEmpty(pwd)) {
                try {
                    pwd = Des3Encrypt.decode(pwd);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            etUsername.setText(account);
            etUsername.setSelection(account.length());
            // 如果指纹登录开关被打开
            if (ZhiWenUtils.getZhiWenSwitchStatus()) {
                etPassword.setText(null);
            } else {
                // 如果记住密码
                if (tradeAccountBean.isRememberPw()) {
                    etPassword.setText(pwd);
                    etPassword.setSelection(pwd.length());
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
        // Only index 1 and 2 have a last-login record, each under its own preference key; other
        // channels stop here.
        if (judgeTradeLogin) {
            // 如果是从上次登录跳转的
            // index = 1，期货模拟交易登录；index = 2股票模拟交易登录；
            String tradeLoginMoniLastTimeLoginInfo = null;
            if (index == 1) {
                tradeLoginMoniLastTimeLoginInfo = SharePrefUtil.get(getActivity(), "trade_login_info_moni_future_last_time");
            } else if (index == 2) {
                tradeLoginMoniLastTimeLoginInfo = SharePrefUtil.get(getActivity(), "trade_login_info_moni_stock_last_time");
            } else {
                return;
            }
            // Gson returns null for a null preference string, and the null check below absorbs
            // that.
            ZhiWenUtils.LoginInfo loginInfo = new Gson().fromJson(tradeLoginMoniLastTimeLoginInfo, new TypeToken<ZhiWenUtils.LoginInfo>() {
            }.getType());
            if (loginInfo != null) {
                // The type matches the one afterLoginSuccess passes to saveLoginInfo.
                if (TextUtils.equals("login_type_emulate_offer", loginInfo.getLoginType())) {
                    String userName = loginInfo.getUserName();
                    etUsername.setText(userName);

                    // Remember-account stays ticked only if the restored name, trimmed, equals a
                    // trimmed stored account name for this server; for example " abc" matches
                    // "abc".
                    cbRememberAccount.setChecked(false);
                    for (TradeAccountBean accountBean : tradeAccountBeanList) {
                        if (TextUtils.equals(userName.trim(), accountBean.getAccountName().trim())) {
                            cbRememberAccount.setChecked(true);
                        }
                    }
                }
            }
        }
    }

    /**
     * Shared click handler for the views wired in bindView; taps on the account and server arrow
     * icons reach the default branch.
     */
    private void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_accounttype:
                // The picked company comes back through onActivityResult with
                // REQUESTCODE_SELECT_COMPANY.
                startActivityForResult(new Intent(getActivity(), CfSelCompanyActivity.class), REQUESTCODE_SELECT_COMPANY);
                break;
            case R.id.tv_simulation_account:
                ActivityUtils.navigateTo(new Intent(getActivity(), OpenAccountActivity.class));
                break;
            // The list is reloaded first so the popup shows the accounts of the current server;
            // with no stored accounts the tap does nothing.
            case R.id.iv_show_account:
                getTradeAccountBean(tradeIpBean);
                if (tradeAccountBeanList == null || tradeAccountBeanList.size() == 0) {
                    return;
                }
                if (accountPop == null) {
                    accountPop = new SelTradeAccountPop(getActivity(), tradeAccountBeanList, this, llUsername.getWidth());
                } else {
                    accountPop.setList(tradeAccountBeanList);
                }
                accountPop.showAsDropDown(llUsername);
                break;
            case R.id.iv_show_pw:
                // Toggles between a masked text input and a visible-password input, and updates
                // the eye icon and isShowPw to match.
                if (isShowPw) {
                    etPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    ivShowPw.setImageResource(R.mipmap.icon_close_eye);
                    isShowPw = false;
                } else {
                    etPassword.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    ivShowPw.setImageResource(R.mipmap.icon_open_eye);
                    isShowPw = true;
                }
                break;
            case R.id.btn_login:
                afterClickLogin(index);
                break;
            case R.id.ll_remember_account:
                if (cbRememberAccount.isChecked()) {
                    cbRememberAccount.setChecked(false);
                } else {
                    cbRememberAccount.setChecked(true);
                }
                break;
            case R.id.ll_remember_pw:
                if (cbRemember.isChecked()) {
                    cbRemember.setChecked(false);
                } else {
                    cbRemember.setChecked(true);
                }
                break;
            default:
                break;
        }
    }


    /**
     * Runs a login for the given channel. It checks that the feed and server exist, that the
     * network is up and that the channel is not already logged in. It then writes the server and
     * credentials into Global, registers observers, starts the timeout and restarts the feed. The
     * result comes back through update().
     */
    private void afterClickLogin(int index) {
        if (index == 0) {
            if (unifiedTraderDataFeed == null || tradeIpBean == null) {
                return;
            }
        } else if (index == 1) {
            if (traderDataFeed == null || tradeIpBean == null) {
                return;
            }
        } else if (index == 2) {
            if (stockTraderDataFeed == null || tradeIpBean == null) {
                return;
            }
        } else if (index == 3) {
            // Only the CF channel tells the user that a server is missing; the other channels
            // return silently.
            if (chinaFuturesTradeDataFeed == null) {
                return;
            }
            if (tradeIpBean == null) {
                ToastUtil.showShort(getString(R.string.tab2fragment_toast_logincheck2));
                return;
            }
        }

        if (ConnectionUtils.isNetworkAvailable(getActivity())) {

            if (index == 0) {
                // 如果当前综合交易已经登录
                if (Global.isUnifiedLogin) {
                    // If the channel is already logged in, the click does nothing and the running
                    // session is not restarted.
                    return;
                }
                Global.gUnifiedTraderIp = tradeIpBean.getTradeIp();
                Global.gUnifiedTraderPort = tradeIpBean.getTradePort();
            } else if (index == 1) {
                // 如果当前期货已经登录
                if (Global.isLogin) {
                    return;
                }
                Global.gTraderIp = tradeIpBean.getTradeIp();
                Global.gTraderPort = tradeIpBean.getTradePort();
            } else if (index == 2) {
                // 如果当前股票已经登录
                if (Global.isStockLogin) {
                    return;
                }
                Global.gStockTraderIp = tradeIpBean.getTradeIp();
                Global.gStockTraderPort = tradeIpBean.getTradePort();
            } else if (index == 3) {
                if (Global.isChinaFuturesLogin) {
                    return;
                }
                Global.CFTraderIp = tradeIpBean.getTradeIp();
                Global.CFTraderPort = tradeIpBean.getTradePort();

                // The CF broker id may carry a suffix after "-", and only the part before it keys
                // the dictionary; for example "8888-2" looks up "8888".
                String brokedId = tradeIpBean.getBrokerId();
                if (brokedId.contains("-")) {
                    brokedId = brokedId.substring(0, brokedId.indexOf("-"));
                }
                SysDictBean sysDictBean = AccessDbManager.create(SysDictDao.class).getCFLoginMsg(brokedId);
                SysDictBean sysDictBean2 = AccessDbManager.create(SysDictDao.class).getCFLoginMsg2(brokedId);
                // Both dictionary rows are required. Together they supply the internal trade IP,
                // broker id, app id and auth code for the CF login, and a missing row stops the
                // login with a toast.
                if (sysDictBean != null && sysDictBean2 != null) {
                    // 富控内网IP
                    Global.cfTradeIp = sysDictBean2.getDescription();
                    /**
                     * 派生需要交易帐号、交易密码、app授权编码、broker号。
                     登陆网关为broker获取到的网关
                     句柄中需要用到的值appId编码
                     */
                    Global.cfBorkerId = sysDictBean.getValue();
                    Global.cfAppId = sysDictBean.getLabel();
                    Global.cfAuthCode = sysDictBean.getDescription();
                } else {
                    ToastUtil.showShort(getString(R.string.tab2fragment_toast_logincheck3));
                    return;
                }
            }

            // 0：综合 1：期货  2：股票
            String userName = etUsername.getText().toString().trim();
            String userPwd;

            // In fingerprint mode the password comes from etZhiwenPassword, which continueLogin
            // fills.
            if (showPasswordLogin) {
                userPwd = etPassword.getText().toString().trim();
            } else {
                userPwd = etZhiwenPassword.getText().toString().trim();
            }
            // For CF, a company name must already be shown in tvAccountType.
            if (index == 3 && CommonUtils.isEmpty(tvAccountType.getText().toString())) {
                ToastUtil.showShort(getString(R.string.tab2fragment_toast_logincheck2));
                return;
            }
            if (CommonUtils.isEmpty(userName) || CommonUtils.isEmpty(userPwd)) {
                ToastUtil.showShort(getString(R.string.tab2fragment_toast_logincheck));
                return;
            }
            // RegexUtils.checkPassWord decides which passwords are accepted; a rejected one stops
            // the login with the errorcode_50008 text.
            if (!RegexUtils.checkPassWord(userPwd)) {
                ToastUtil.showShort(getString(R.string.errorcode_50008));
                return;
            }
            // Observers are registered before the feed restarts so the login result reaches
            // update(). Both the feed and its floating-profit observable are observed, which
            // matches the removals in onPause.
            if (index == 0) {
                unifiedTraderDataFeed.addObserver(this);
                unifiedTraderDataFeed.getUnifiedFloatingProfit().addObserver(this);

                Global.unifiedUserAccount = userName;
                Global.unifiedUserPassWd = userPwd;
                // 当前交易框是否需要交易提示
                Global.isUnifiedNeedTradeTip = true;

            } else if (index == 1) {
                traderDataFeed.addObserver(this);
                traderDataFeed.getFloatingProfit().addObserver(this);


                // Credentials go into Global fields. With cancelGateway set, every futures login
                // is treated as simulated; otherwise only brokers whose id ends in "MONI" are.
                Global.userAccount = userName;
                Global.userPassWd = userPwd;
                // 判断登陆的交易帐号是否是Global.isMoniAccount
                if (AccessConfig.cancelGateway) {
                    Global.isMoniAccount = true;
                } else {
                    Global.isMoniAccount = tradeIpBean.getBrokerId().endsWith("MONI");
                }
                // 当前交易框是否需要交易提示
                Global.isNeedTradeTip = true;
            } else if (index == 2) {
                stockTraderDataFeed.addObserver(this);
                stockTraderDataFeed.getFloatingProfit().addObserver(this);

                Global.stockUserAccount = userName;
                Global.stockUserPassWd = userPwd;
                // 判断登陆的交易帐号是否是Global.isMoniAccount_stock
                if (AccessConfig.cancelGateway) {
                    Global.isMoniAccount_stock = true;
                    Global.isShipanAccount_stock = false;
                } else {
                    Global.isMoniAccount_stock = tradeIpBean.getBrokerId().endsWith("MONI");
                }
                // 股票交易框是否需要交易提示
                Global.isStockNeedTradeTip = true;
            } else if (index == 3) {
                chinaFuturesTradeDataFeed.addObserver(this);
                chinaFuturesTradeDataFeed.getFloatingProfit().addObserver(this);

                Global.cfUserAccount = userName;
                Global.cfUserPassWd = userPwd;
                Global.isCFNeedTradeTip = true;
            }

            // The countdown starts before the feed, so a login that never answers still times out;
            // MyHandler, the socket-success branch of update() and onDestroy cancel it.
            TimeOut();
            if (index == 0) {
                // Each feed is stopped and then started again. The unified channel clears both the
                // futures and stock serial order maps, while the other channels clear only their
                // own map.
                unifiedTraderDataFeed.stop();
                unifiedTraderDataFeed.start(true);
                Global.gFutureSerialOrderMap.clear();
                Global.gStockSerialOrderMap.clear();
            } else if (index == 1) {
                traderDataFeed.stop();
                traderDataFeed.start(true);
                Global.gFutureSerialOrderMap.clear();
            } else if (index == 2) {
                stockTraderDataFeed.stop();
                stockTraderDataFeed.start(true);
                Global.gStockSerialOrderMap.clear();
            } else if (index == 3) {
                chinaFuturesTradeDataFeed.stop();
                // The CF feed is restarted with the no-argument start().
                chinaFuturesTradeDataFeed.start();
                Global.gCFutureSerialOrderMap.clear();
            }
        } else {
            ToastUtil.showShort(getString(R.string.app_netfail));
        }
    }

    /**
     * Only a channel that is already logged in gets its observers back after onPause removed them.
     * The early returns also skip setLoginEventBus.
     */
    @Override
    public void onResume() {
        super.onResume();
        // 如果当前已经登录
        if (index == 0) {
            if (unifiedTraderDataFeed == null || !Global.isUnifiedLogin) {
                return;
            }
            unifiedTraderDataFeed.addObserver(this);
            unifiedTraderDataFeed.getUnifiedFloatingProfit().addObserver(this);
        } else if (index == 1) {
            if (traderDataFeed == null || !Global.isLogin) {
                return;
            }
            traderDataFeed.addObserver(this);
            traderDataFeed.getFloatingProfit().addObserver(this);
        } else if (index == 2) {
            if (stockTraderDataFeed == null || !Global.isStockLogin) {
                return;
            }
            stockTraderDataFeed.addObserver(this);
            stockTraderDataFeed.getFloatingProfit().addObserver(this);
        } else if (index == 3) {
            if (chinaFuturesTradeDataFeed == null || !Global.isChinaFuturesLogin) {
                return;
            }
            chinaFuturesTradeDataFeed.addObserver(this);
            chinaFuturesTradeDataFeed.getFloatingProfit().addObserver(this);
        }
        setLoginEventBus();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Each call creates and starts a new countdown for the current generalType and keeps it in
     * loginOutCountdownUtil.
     */
    public void TimeOut() {
        // 开始登录超时倒计时
        loginOutCountdownUtil = new LoginOutCountdownUtil(getContext(), generalType);
        loginOutCountdownUtil.start();
    }

    /**
     * Shows the tip that switches login mode. Both its text and its click action depend on
     * showPasswordLogin, and showGoToZhiWenSetting replaces the click listener set here.
     */
    @Override
    public void showLoginSwitchButton() {
        LogUtils.d(TAG, "showLoginSwitchButton()");
        tvTip.setVisibility(View.VISIBLE);
        if (showPasswordLogin) {
            tvTip.setText(getString(R.string.zhiwenlogin_alert12));
        } else {
            tvTip.setText(getString(R.string.zhiwenlogin_alert13));
        }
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

    /**
     * Switches to fingerprint mode. The password field, remember-password row and login button are
     * hidden, and the typed password and remember-password box are cleared. showPasswordLogin goes
     * false, so afterClickLogin reads etZhiwenPassword.
     */
    @Override
    public void showZhiWenLogin() {
        LogUtils.d(TAG, "showZhiWenLogin()");

        tvTip.setText(getString(R.string.zhiwenlogin_alert13));
        etPassword.setText("");
        cbRemember.setChecked(false);
        btnLogin.setVisibility(View.GONE);
        llRememberPw.setVisibility(View.GONE);
        llPassword.setVisibility(View.GONE);
        llZhiwenLogin.setVisibility(View.VISIBLE);
        showPasswordLogin = false;
    }

    /**
     * Returns to password mode and calls showLoginSwitchButton to reset the tip text and its click
     * action.
     */
    @Override
    public void hideZhiWenLogin() {
        LogUtils.d(TAG, "hideZhiWenLogin()");

        tvTip.setText(getString(R.string.zhiwenlogin_alert12));
        btnLogin.setVisibility(View.VISIBLE);
        llPassword.setVisibility(View.VISIBLE);
        llZhiwenLogin.setVisibility(View.GONE);
        showPasswordLogin = true;
        showLoginSwitchButton();
    }

    /**
     * hideZhiWenLogin runs first because it resets the tip listener. The listener set afterwards
     * then opens SystemSetActivity with clickType "2" instead of switching modes.
     */
    @Override
    public void showGoToZhiWenSetting() {
        LogUtils.d(TAG, "showGoToZhiWenSetting()");

        hideZhiWenLogin();

        tvTip.setVisibility(View.VISIBLE);
        tvTip.setText(getString(R.string.zhiwenlogin_alert14));
        tvTip.setOnClickListener(v -> {
            Intent i = new Intent(getContext(), SystemSetActivity.class);
            i.putExtra("clickType", "2");
            startActivity(i);
        });
    }

    /**
     * Asks for the trading password in a dialog labelled with the server and the username, and
     * needs a non-null tradeIpBean. Confirming passes the text to continueLogin before the dialog
     * is dismissed.
     */
    @Override
    public void showPasswordInput() {
        LogUtils.d(TAG, "showPasswordInput()");

        PasswordInputDialog dialog = PasswordInputDialog.getInstances(getContext());
        dialog.tvType.setText(tradeIpBean.getBrokerName());
        dialog.tvUsername.setText(etUsername.getText().toString());
        dialog.tvCancel.setOnClickListener(v -> {
            dialog.dismiss();
        });
        dialog.tvConfirm.setOnClickListener(v -> {
            continueLogin(dialog.etPassword.getText().toString());
            dialog.dismiss();
        });
        dialog.show();
    }

    @Override
    public void zhiWenVerifyFail(String result) {
        ToastUtil.showShort(result);
    }

    /**
     * Lets fingerprint login go on only when a username has been typed; an empty name shows a
     * toast and returns false.
     */
    @Override
    public boolean zhiWenVerifySuccess() {
        if (etUsername.getText().toString().length() == 0) {
            ToastUtil.showShort(getString(R.string.zhiwenlogin_alert15));
            return false;
        }
        return true;
    }

    /**
     * Puts the password in the hidden fingerprint field, which afterClickLogin reads while
     * showPasswordLogin is false, then logs in on the current channel.
     */
    @Override
    public void continueLogin(String password) {
        etZhiwenPassword.setText(password);
        afterClickLogin(index);
    }

    /**
     * Receives TraderTag events from the observed feeds and floating-profit observables. Socket
     * success closes the activity here. Every other handled type becomes a MyHandler message code:
     * 1 login reply, 2 login error, 3 verification questions, 4 CF settlement info, 5 unified
     * login error. Any other data is ignored.
     */
    @Override
    public void update(Observable observable, Object data) {
        if (data instanceof TraderTag) {
            TraderTag traderTag = (TraderTag) data;

            // A login reply carries the channel's error text in msg.obj, and afterLoginSuccess
            // acts only when that text is null. Index 0 and index 1 both read
            // TRADER_TYPE_ERROR_MSG.
            if (traderTag.mType == TraderTag.TRADER_TYPE_LOGIN
                    || traderTag.mType == TraderTag.STOCK_TRADER_TYPE_LOGIN
                    || traderTag.mType == TraderTag.CF_TRADER_TYPE_LOGIN
                    || traderTag.mType == TraderTag.UNIFIED_TRADER_TYPE_LOGIN) {
                //登录成功
                if (baseHandler != null) {
                    Message msg = baseHandler.obtainMessage();
                    msg.what = 1;
                    if (index == 0) {
                        msg.obj = traderTag.TRADER_TYPE_ERROR_MSG;
                    } else if (index == 1) {
                        msg.obj = traderTag.TRADER_TYPE_ERROR_MSG;
                    } else if (index == 2) {
                        msg.obj = traderTag.STOCK_TRADER_TYPE_ERROR_MSG;
                    } else if (index == 3) {
                        msg.obj = traderTag.CF_TRADER_TYPE_ERROR_MSG;
                    }
                    baseHandler.sendMessage(msg);
                }
            } else if (traderTag.mType == TraderTag.TRADER_TYPE_LOGIN_ERROR
                    || traderTag.mType == TraderTag.STOCK_TRADER_TYPE_LOGIN_ERROR
                    || traderTag.mType == TraderTag.CF_TRADER_TYPE_LOGIN_ERROR) {
                // For index 0, msg.obj stays null; the unified channel reports its errors through
                // message 5 instead.
                Message msg = new Message();
                msg.what = 2;
                if (index == 1) {
                    msg.obj = traderTag.TRADER_TYPE_ERROR_MSG;
                } else if (index == 2) {
                    msg.obj = traderTag.STOCK_TRADER_TYPE_ERROR_MSG;
                } else if (index == 3) {
                    msg.obj = traderTag.CF_TRADER_TYPE_ERROR_MSG;
                }
                if (baseHandler != null) {
                    baseHandler.sendMessage(msg);
                }
            } else if (traderTag.mType == TraderTag.TRADER_SOCKET_VERIFY_QUESTIONLIST || traderTag.mType == TraderTag.STOCK_TRADER_SOCKET_VERIFY_QUESTIONLIST) {
                // Asks MyHandler to show the two-step verification dialog.
                baseHandler.sendEmptyMessage(3);
            } else if (traderTag.mType == TraderTag.CF_TRADER_TYPE_SETTLEINFOQUERY) {
                if (baseHandler != null) {
                    baseHandler.sendEmptyMessage(4);
                }
            } else if (traderTag.mType == TraderTag.UNIFIED_TRADER_TYPE_LOGIN_ERROR) {
                // The unified login error is handled by MyHandler case 5, which stops the unified
                // feed.
                Message msg = new Message();
                msg.what = 5;
                // 综合交易登录失败
                if (index == 0) {
                    msg.obj = traderTag.TRADER_TYPE_ERROR_MSG;
                }
                if (baseHandler != null) {
                    baseHandler.sendMessage(msg);
                }
            } else if (traderTag.mType == TraderTag.TRADER_SOCKET_SUCCESS
                    || traderTag.mType == TraderTag.STOCK_TRADER_SOCKET_SUCCESS
                    || traderTag.mType == TraderTag.CF_TRADER_SOCKET_SUCCESS
                    || traderTag.mType == TraderTag.UNIFIED_TRADER_SOCKET_SUCCESS) {
                // 登录成功，关闭页面
                if (loginOutCountdownUtil != null) {
                    loginOutCountdownUtil.cancel();
                }
                // Socket success cancels the timeout and closes the screen with RESULT_OK without
                // going through MyHandler.
                getActivity().setResult(Activity.RESULT_OK);
                getActivity().finish();
            }
        }
    }

    /**
     * Each clickable view is looked up twice: once into a typed field and once into a plain View
     * field that is used only to attach the click listener.
     */
    private void bindView(View view) {
        llLoginpager = view.findViewById(R.id.ll_loginpager);
        llLoginview = view.findViewById(R.id.ll_loginview);
        atvAccounttype = view.findViewById(R.id.atv_accounttype);
        atvTradetype = view.findViewById(R.id.atv_tradetype);
        atvUsername = view.findViewById(R.id.atv_username);
        atvPassword = view.findViewById(R.id.atv_password);
        ivTradetype = view.findViewById(R.id.iv_tradetype);
        ivShowAccount = view.findViewById(R.id.iv_show_account);
        tvRememberAccount = view.findViewById(R.id.tv_remember_account);
        tvSimulationAccount = view.findViewById(R.id.tv_simulation_account);
        spAccountType = view.findViewById(R.id.sp_accounttype);
        ivAccountType = view.findViewById(R.id.iv_accounttype);
        llTradeTypeRoot = view.findViewById(R.id.ll_tradetype_root);
        rlTradeType = view.findViewById(R.id.rl_tradetype);
        spTradeType = view.findViewById(R.id.sp_tradetype);
        tvAccountType = view.findViewById(R.id.tv_accounttype);
        llUsername = view.findViewById(R.id.ll_username);
        etUsername = view.findViewById(R.id.et_username);
        llPassword = view.findViewById(R.id.ll_password);
        etPassword = view.findViewById(R.id.et_password);
        etZhiwenPassword = view.findViewById(R.id.et_zhiwen_password);
        ivShowPw = view.findViewById(R.id.iv_show_pw);
        btnLogin = view.findViewById(R.id.btn_login);
        cbRememberAccount = view.findViewById(R.id.cb_remember_account);
        llRememberPw = view.findViewById(R.id.ll_remember_pw);
        cbRemember = view.findViewById(R.id.cb_remember);
        llZhiwenLogin = view.findViewById(R.id.ll_zhiwen_login);
        tvZhiwenLogin = view.findViewById(R.id.tv_zhiwen_login);
        tvTip = view.findViewById(R.id.tv_tip);
        mIvAccounttype = view.findViewById(R.id.iv_accounttype);
        mIvTradetype = view.findViewById(R.id.iv_tradetype);
        mTvAccounttype = view.findViewById(R.id.tv_accounttype);
        mIvShowAccount = view.findViewById(R.id.iv_show_account);
        mIvShowPw = view.findViewById(R.id.iv_show_pw);
        mBtnLogin = view.findViewById(R.id.btn_login);
        mLlRememberAccount = view.findViewById(R.id.ll_remember_account);
        mLlRememberPw = view.findViewById(R.id.ll_remember_pw);
        mTvSimulationAccount = view.findViewById(R.id.tv_simulation_account);

        // The IP row is hidden here and is not shown again anywhere in this class.
        llIpRoot = view.findViewById(R.id.ll_ip_root);
        llIpRoot.setVisibility(View.GONE);

        mIvAccounttype.setOnClickListener(this::onViewClicked);
        mIvTradetype.setOnClickListener(this::onViewClicked);
        mTvAccounttype.setOnClickListener(this::onViewClicked);
        mIvShowAccount.setOnClickListener(this::onViewClicked);
        mIvShowPw.setOnClickListener(this::onViewClicked);
        mBtnLogin.setOnClickListener(this::onViewClicked);
        mLlRememberAccount.setOnClickListener(this::onViewClicked);
        mLlRememberPw.setOnClickListener(this::onViewClicked);
        mTvSimulationAccount.setOnClickListener(this::onViewClicked);
    }

    private void setViewsColor() {
    }

    /**
     * Detaches this fragment from the futures feed and its floating-profit observable; MyHandler
     * calls it after a futures login error.
     */
    private void deleteObserverFuture() {
        // 期货交易服务
        if (traderDataFeed != null) {
            traderDataFeed.deleteObserver(this);
            traderDataFeed.getFloatingProfit().deleteObserver(this);
        }
    }

    /**
     * Detaches this fragment from the stock feed and its floating-profit observable; MyHandler
     * calls it after a stock login error.
     */
    private void deleteObserverStock() {
        // 股票交易服务
        if (stockTraderDataFeed != null) {
            stockTraderDataFeed.deleteObserver(this);
            stockTraderDataFeed.getFloatingProfit().deleteObserver(this);
        }
    }

    /**
     * Completes a successful login, but only when msg.obj is null. It saves the fingerprint and
     * last-login info, syncs the Global password and posts the login events. It then stores the
     * account, checks market state and closes the screen with RESULT_OK.
     */
    private void afterLoginSuccess(Message msg) {
        if (msg.obj == null) {
            // A fingerprint login with remember-account ticked is reported to the presenter along
            // with the password that logged in.
            if (!showPasswordLogin) {
                if (cbRememberAccount.isChecked()) {
                    zhiWenPresenter.loginSuccess(tradeIpBean.getBrokerName(), etUsername.getText().toString(), etZhiwenPassword.getText().toString());
                }
            }
            // Recorded with the type "login_type_emulate_offer", which setIpAndAccountData later
            // matches to restore the username.
            zhiWenPresenter.saveLoginInfo(tradeIpBean.getBrokerName(), etUsername.getText().toString(), etZhiwenPassword.getText().toString(), "login_type_emulate_offer", cbRememberAccount.isChecked());


            // 登录成功后更新内存中的密码
            if (!CommonUtils.isEmpty(etPassword.getText().toString())) {
                // showZhiWenLogin clears etPassword, so in fingerprint mode this step is skipped
                // and Global keeps the password set by afterClickLogin.
                if (index == 0) {//综合
                    Global.unifiedUserPassWd = etPassword.getText().toString();
                } else if (index == 1) {//期货
                    Global.userPassWd = etPassword.getText().toString();
                } else if (index == 2) {//股票
                    Global.stockUserPassWd = etPassword.getText().toString();
                } else if (index == 3) {//富控
                    Global.cfUserPassWd = etPassword.getText().toString();
                }
            }
            // Broadcasts the current Global login flags.
            setLoginEventBus();
            // type uses the same channel codes as getTradeAccountBean and is passed to
            // saveToTradeAccount and checkMarketIp. The TradeLogin event codes posted below are 3
            // for unified, 0 for futures, 1 for stock and 2 for CF.
            String type = "11";
            if (index == 0) {
                // 综合
                EventBusUtil.TradeLogin unifiedLoginEvent = new EventBusUtil.TradeLogin(3);
                EventBus.getDefault().post(unifiedLoginEvent);
                type = "11";
            } else if (index == 1) {
                // 期货
                if (tradeIpBean.getBrokerName().contains("实盘") && !Global.gCanShowBitcoin) {
                    // For a futures broker whose name contains "实盘", gCanShowBitcoin is turned on
                    // once and saved under "flag_show_bitcoin".
                    Global.gCanShowBitcoin = true;
                    SharePrefUtil.put(GlobalBaseApp.getInstance(), "flag_show_bitcoin", Global.gCanShowBitcoin);
                }
                EventBusUtil.TradeLogin futureLoginEvent = new EventBusUtil.TradeLogin(0);
                EventBus.getDefault().post(futureLoginEvent);
                type = "00";
            } else if (index == 2) {
                // 股票
                EventBusUtil.TradeLogin stockLoginEvent = new EventBusUtil.TradeLogin(1);
                EventBus.getDefault().post(stockLoginEvent);
                type = "10";
            } else if (index == 3) {
                // 富控
                EventBusUtil.TradeLogin futureLoginEvent = new EventBusUtil.TradeLogin(2);
                EventBus.getDefault().post(futureLoginEvent);
                type = "01";
            }

            // The account is saved with the remember flag taken from cbRememberAccount. When the
            // selected broker name starts with "实盘", it is saved under every server in the list
            // whose name starts the same way, which includes the selected one.
            if (cbRememberAccount.isChecked()) {
                //判断是不是实盘的BrokerName
                if (tradeIpBean != null && tradeIpBean.getBrokerName().startsWith("实盘")) {
                    if (tradeIpBeanList != null) {
                        for (int i = 0; i < tradeIpBeanList.size(); i++) {
                            // This local variable shadows the field, so each save targets the
                            // listed server.
                            TradeIpBean tradeIpBean = tradeIpBeanList.get(i);
                            if (tradeIpBean.getBrokerName().startsWith("实盘")) {
                                TradeLoginUtil.saveToTradeAccount(getActivity(), true, type, tradeIpBean,
                                        AccessDbManager.create(TradeAccountDao.class), cbRemember, showPasswordLogin
                                        , etPassword.getText().toString().trim(),
                                        etZhiwenPassword.getText().toString().trim(), ipIndex);
                            }
                        }
                    }
                } else {
                    TradeLoginUtil.saveToTradeAccount(getActivity(), true, type, tradeIpBean, AccessDbManager.create(TradeAccountDao.class), cbRemember, showPasswordLogin, etPassword.getText().toString().trim(), etZhiwenPassword.getText().toString().trim(), ipIndex);
                }

            } else {
                //判断是不是实盘的BrokerName
                if (tradeIpBean != null && tradeIpBean.getBrokerName().startsWith("实盘")) {
                    if (tradeIpBeanList != null) {
                        for (int i = 0; i < tradeIpBeanList.size(); i++) {
                            TradeIpBean tradeIpBean = tradeIpBeanList.get(i);
                            if (tradeIpBean.getBrokerName().startsWith("实盘")) {
                                TradeLoginUtil.saveToTradeAccount(getActivity(), false, type, tradeIpBean
                                        , AccessDbManager.create(TradeAccountDao.class), cbRemember, showPasswordLogin
                                        , etPassword.getText().toString().trim(),
                                        etZhiwenPassword.getText().toString().trim(), ipIndex);
                            }
                        }
                    }
                } else {
                    TradeLoginUtil.saveToTradeAccount(getActivity(), false, type, tradeIpBean, AccessDbManager.create(TradeAccountDao.class), cbRemember, showPasswordLogin, etPassword.getText().toString().trim(), etZhiwenPassword.getText().toString().trim(), ipIndex);
                    // 富控登陆记录IP地址
                    if (index == 3) {
                        //保存富控的IP数据，用于后续登陆。
                        if (tradeIpBean != null && tradeIpBean.getBrokerName() != null) {
                            // Writes "brokerName,brokerId", the format initIPData splits at the
                            // first comma to restore the CF server.
                            SharePrefUtil.put(GlobalBaseApp.getInstance(), "cfuture_login_ip", tradeIpBean.getBrokerName() + "," + tradeIpBean.getBrokerId());
                        }
                    }
                }
            }
            // 查询交易所状态
            TradeLoginUtil.checkMarketIp(type, tradeIpBean);

            // Channel code for OutLoginEvent, with the same mapping as the TradeLogin events
            // above: unified 3, futures 0, stock 1, CF 2.
            int loginTypeReturn = 0;
            if (index == 0) {
                loginTypeReturn = 3;
            } else if (index == 1) {
                loginTypeReturn = 0;
            } else if (index == 2) {
                loginTypeReturn = 1;
            } else if (index == 3) {
                loginTypeReturn = 2;
            }
            EventBusUtil.OutLoginEvent outLoginEvent = new EventBusUtil.OutLoginEvent(loginTypeReturn, true);
            EventBus.getDefault().post(outLoginEvent);

            getActivity().setResult(Activity.RESULT_OK);
            getActivity().finish();
        }
    }

    /**
     * 发送当前各交易的登录状态
     */
    public void setLoginEventBus() {
        // Posts a CheckTradeLoginEvent carrying the four Global login flags as they stand at the
        // moment of the call.
        CheckTradeLoginEvent checkTradeLoginEvent = new CheckTradeLoginEvent();
        if (Global.isUnifiedLogin) {
            checkTradeLoginEvent.setUnifiedLogin(true);
        } else {
            checkTradeLoginEvent.setUnifiedLogin(false);
        }
        if (Global.isLogin) {
            checkTradeLoginEvent.setFuturesLogin(true);
        } else {
            checkTradeLoginEvent.setFuturesLogin(false);
        }
        if (Global.isStockLogin) {
            checkTradeLoginEvent.setStockLogin(true);
        } else {
            checkTradeLoginEvent.setStockLogin(false);
        }
        if (Global.isChinaFuturesLogin) {
            checkTradeLoginEvent.setChinaFuturesLogin(true);
        } else {
            checkTradeLoginEvent.setChinaFuturesLogin(false);
        }
        EventBus.getDefault().post(checkTradeLoginEvent);
    }

    /**
     * Cleared by initIPData when no best-IP broker id is known; while it is false,
     * onEventMainThread toasts each broker id it receives.
     */
    private boolean isPingFinished = true;

    /**
     * Drops the feed references and cancels a running login countdown; onPause has already removed
     * the observers by this point.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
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

    /**
     * Removes this fragment from all four feeds, whatever index is, so no login callback reaches a
     * paused screen; onResume re-adds observers only for a logged-in channel.
     */
    @Override
    public void onPause() {
        super.onPause();

        if (traderDataFeed != null) {
            traderDataFeed.deleteObserver(this);
            traderDataFeed.getFloatingProfit().deleteObserver(this);
        }

        if (stockTraderDataFeed != null) {
            stockTraderDataFeed.deleteObserver(this);
            stockTraderDataFeed.getFloatingProfit().deleteObserver(this);
        }

        if (chinaFuturesTradeDataFeed != null) {
            chinaFuturesTradeDataFeed.deleteObserver(this);
            chinaFuturesTradeDataFeed.getFloatingProfit().deleteObserver(this);
        }

        if (unifiedTraderDataFeed != null) {
            unifiedTraderDataFeed.deleteObserver(this);
            unifiedTraderDataFeed.getUnifiedFloatingProfit().deleteObserver(this);
        }
    }

    //接收最优交易IP选择事件
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventBusUtil.SelectBastNetTradeIP ping) {
        if (!isPingFinished) {
            ToastUtil.showLong(ping.getBrokerId());
        }
    }

    //接收tradeaccountbean
    @Override
    public void onAccountPopClicked(TradeAccountBean tradeAccountBean) {
        // The account picked in the popup replaces the default one, and the form is refilled
        // without the last-login override.
        this.tradeAccountBean = tradeAccountBean;
        setIpAndAccountData(false);
    }

    //接收公司
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick changes nothing. The result Bundle sits under the "tradeIpBean" extra
        // and holds the Serializable server under the same key.
        if (resultCode != Activity.RESULT_OK) return;
        switch (requestCode) {
            case REQUESTCODE_SELECT_COMPANY:
                Bundle extras = data.getBundleExtra("tradeIpBean");
                tradeIpBean = (TradeIpBean) extras.getSerializable("tradeIpBean");
                LogUtils.i("onActivityResult...tradeIpBean:" + tradeIpBean);
                getTradeAccountBean(tradeIpBean);
                setIpAndAccountData(false);
                break;
        }
    }

    /**
     * Layout resource handed to BaseFragment.
     */
    @Override
    protected int layoutId() {
        return R.layout.fragment_synthesize_trade_login_fragment;
    }

    /**
     * Moves feed results onto the looper of the thread that created the handler and applies them
     * to the fragment. Because it holds the fragment weakly, the fragment can be collected while
     * messages are pending, and a message that arrives after that is dropped.
     */
    private static class MyHandler extends Handler {

        private WeakReference<TraderLoginMoniFragment> weakReference;

        MyHandler(TraderLoginMoniFragment activity) {
            super();
            weakReference = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            if (weakReference.get() == null) {
                return;
            }
            TraderLoginMoniFragment fragment = weakReference.get();
            switch (msg.what) {
                case 1://登录成功
                    fragment.afterLoginSuccess(msg);
                    break;
                // Login error: clears the password, stops the channel's feed and, for futures and
                // stock, detaches the observers. resId names the account kind shown in the hint
                // dialog.
                case 2: {
                    int resId = 0;
                    fragment.etPassword.setText("");
                    if (fragment.index == 1) {
                        //期货----------------------
                        if (fragment.traderDataFeed != null) {
                            fragment.traderDataFeed.stop();
                            // 期货交易服务
                            fragment.deleteObserverFuture();
                            resId = R.string.accounts_futures;
                        }
                    }
                    if (fragment.index == 2) {
                        //股票----------------------
                        if (fragment.stockTraderDataFeed != null) {
                            fragment.stockTraderDataFeed.stop();
                            // 股票交易服务
                            fragment.deleteObserverStock();
                            resId = R.string.accounts_stock;
                        }
                    }
                    if (fragment.index == 3) {
                        // 富控----------------------
                        if (fragment.chinaFuturesTradeDataFeed != null) {
                            // The CF feed is stopped, and its observers are left for onPause to
                            // remove.
                            fragment.chinaFuturesTradeDataFeed.stop();
                            resId = R.string.accounts_futures;
                        }
                    }
                    fragment.verificationDialog.dismiss();
                    String error = (String) msg.obj;
                    // During fingerprint login, the wrong-password reply "登录密码错误" asks for the
                    // password again through showPasswordInput instead of showing a hint.
                    // ERR_LOGIN_0001 shows the hint dialog naming the account kind.
                    if (error != null && error.equals("登录密码错误") && !fragment.showPasswordLogin) {
                        fragment.showPasswordInput();
                    } else {
                        if (error != null && error.equals(ErrorCode.ERR_LOGIN_0001)) {
                            // resId stays 0 when index is 0, or when the feed was null.
                            // getString(0) would then be asked for a resource that does not exist.
                            ViewDialog.hintPass(fragment.getActivity(), fragment.getString(R.string.errorcode_10001), Html.fromHtml(fragment.getString(resId)));
                        }
                    }
                    break;
                }

                // Triggered by the verification-question events of the futures and stock feeds.
                case 3:
                    // 显示二次验证框
                    fragment.verificationDialog.show();
                    break;
                // Joins the content of every CF settlement entry into one text; an empty list
                // shows the orderpage_alert10 text instead.
                case 4:
                    // 富控交易结算信息
                    CfSettleInfoDialog cfSettleInfoDialog = new CfSettleInfoDialog(fragment.getActivity());
                    StringBuilder builder = new StringBuilder("");
                    if (fragment.chinaFuturesTradeDataFeed.getSettleInfoList().size() > 0) {
                        for (int i = 0; i < fragment.chinaFuturesTradeDataFeed.getSettleInfoList().size(); i++) {
                            builder.append(fragment.chinaFuturesTradeDataFeed.getSettleInfoList().get(i).getContent());
                        }
                        cfSettleInfoDialog.getTextViewContent().setText(builder.toString());
                    } else {
                        cfSettleInfoDialog.getTextViewContent().setText(fragment.getString(R.string.orderpage_alert10));
                    }
                    cfSettleInfoDialog.show();
                    break;
                // Unified login error: clears the password and, while index is 0, stops the
                // unified feed.
                case 5:
                    fragment.etPassword.setText("");
                    if (fragment.index == 0) {
                        if (fragment.unifiedTraderDataFeed != null) {
                            fragment.unifiedTraderDataFeed.stop();
                        }
                    }
                    break;
                default:
                    break;
            }
            // Every handled message, including unknown ones, cancels the login timeout. This
            // skips the cancel when TimeOut() has not yet created loginOutCountdownUtil.
            if (fragment.loginOutCountdownUtil != null) {
                fragment.loginOutCountdownUtil.cancel();
            }
        }
    }

}
