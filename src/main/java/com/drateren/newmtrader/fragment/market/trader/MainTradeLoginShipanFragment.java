/*
 * Drives the trading-account login screen: the user picks an account kind (index 0 to 3, paired
 * with generalType UNIFIED, FUTURE, STOCK or CFUTURE), a broker row from the trade IP table and a
 * saved account, then logs in through the data feed for that kind. onCreateView binds views,
 * init(loginType) builds the spinners, initIPData restores the saved broker position and account,
 * and viewListener re-runs that setup whenever the kind or broker changes. afterClickLogin
 * validates input, writes connection and credential fields into Global, registers this fragment as
 * an Observer, starts the timeout countdown and restarts the feed. The feed's update() calls
 * become MyHandler messages, which either finish the login in afterLoginSuccess (saving accounts
 * and posting EventBus events) or stop the feed and unregister. Fingerprint login runs through
 * ZhiWenPresenter callbacks and reuses afterClickLogin with the password held in etZhiwenPassword.
 */
package com.drateren.newmtrader.fragment.market.trader;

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
import com.dalverix.android.common.event.RefreshFingerPrintEvent;
import com.dalverix.android.common.jumper.AccessJumper;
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

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 交易登录
 */

public class MainTradeLoginShipanFragment extends BaseFragment implements Observer, ZhiWenUtils.View, SelTradeAccountPopAdapter.IAccountPopClickedListener {

    /**
     * Request code for the company picker started from tv_accounttype; onActivityResult matches on
     * it to read the chosen broker back.
     */
    private static final int REQUESTCODE_SELECT_COMPANY = 0;
    private ArrayAdapter<String> accountTypeAdapter, tradeTypeAdapter;
    /**
     * index is the selected account kind (0 to 3) and picks the feed, DAO type code, Global fields
     * and preference keys used everywhere below; ipIndex is the position of tradeIpBean in
     * tradeIpBeanList; loginType comes from the arguments and fixes the initial layout.
     */
    private int index, ipIndex, loginType;
    /**
     * isShowPw tracks whether the password field currently shows plain text; isMoni is read from
     * the "isMoni" argument with a default of true.
     */
    private boolean isShowPw,isMoni;
    /**
     * Caller tag from the arguments; "twoStock" and "PersonalActivity" narrow the account-kind
     * list in init and change what spinner position 1 means.
     */
    private String from;
    /**
     * Passed to the fingerprint presenter, the verification dialog and the countdown, so it must
     * be updated together with index whenever the kind changes.
     */
    private MarketTpye.GeneralType generalType;
    private ZhiWenPresenter zhiWenPresenter;
    private List<String> accountTypeList, tradeTypeList;
    /**
     * Broker rows for the current kind; spinner positions of spTradeType are used directly as
     * indexes into this list.
     */
    private List<TradeIpBean> tradeIpBeanList;
    /**
     * Rebuilt by getTradeAccountBean for the current broker and index; its first entry becomes the
     * default account.
     */
    private List<TradeAccountBean> tradeAccountBeanList; // 交易账户列表
    private DoubleVerificationDialog verificationDialog;
    private LoginOutCountdownUtil loginOutCountdownUtil;
    private ChinaFuturesTradeDataFeed chinaFuturesTradeDataFeed;
    private UnifiedTraderDataFeed unifiedTraderDataFeed;
    private TraderDataFeed traderDataFeed;
    private StockTraderDataFeed stockTraderDataFeed;
    private TradeIpBean tradeIpBean;//交易ip数据库对象
    private TradeAccountBean tradeAccountBean;//交易账户数据库对象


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
    private Spinner spIpType;
    private LinearLayout llIpRoot;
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
     * True while the password row is shown; false in fingerprint mode, where afterClickLogin reads
     * the password from etZhiwenPassword instead of etPassword.
     */
    boolean showPasswordLogin = true;

    /**
     * Runs login results on the handler's thread; it holds the fragment only weakly so pending
     * messages do not keep it alive. Codes: 1 success, 2 failure for futures, stock or CF, 3 show
     * the verification dialog, 4 show settlement info, 5 unified failure.
     */
    private static class MyHandler extends Handler {

        private WeakReference<MainTradeLoginShipanFragment> weakReference;

        MyHandler(MainTradeLoginShipanFragment fragment) {
            weakReference = new WeakReference<>(fragment);
        }

        @Override
        public void handleMessage(Message msg) {
            // The fragment may already be collected when a queued message arrives; nothing is done
            // in that case.
            if(weakReference.get()==null){
                return;
            }
            // One-shot flag: when set, exactly one message is swallowed and the flag cleared; this
            // return also skips the countdown cancel at the end.
            if (Global.gIsFromTradeDialog) {
                Global.gIsFromTradeDialog = false;
                return;
            }
            MainTradeLoginShipanFragment fragment = weakReference.get();
            switch (msg.what) {
                case 1://登录成功
                    // afterLoginSuccess only acts when msg.obj is null, that is when the feed
                    // reported no error text.
                    fragment.afterLoginSuccess(msg);
                    break;
                case 2://登录失败
                    // A failed attempt always clears the typed password before the kind-specific
                    // cleanup.
                    fragment.etPassword.setText("");
                    int errorCodeStringId = 0;
                    //期货登录失败
                    if ((fragment.index == 1 && fragment.traderDataFeed != null) || msg.arg1 == TraderTag.TRADER_TYPE_LOGIN_ERROR) {
                        fragment.traderDataFeed.stop();
                        fragment.deleteObserverFuture();
                        errorCodeStringId = R.string.accounts_futures;
                    }
                    //股票登录失败
                    if ((fragment.index == 2 && fragment.stockTraderDataFeed != null) || msg.arg1 == TraderTag.STOCK_TRADER_TYPE_LOGIN_ERROR) { // STOCK LOGIN FAIL
                        fragment.stockTraderDataFeed.stop();
                        fragment.deleteObserverStock();
                        errorCodeStringId = R.string.accounts_stock;
                    }
                    //中金登录失败
                    if ((fragment.index == 3 && fragment.chinaFuturesTradeDataFeed != null) || msg.arg1 == TraderTag.CF_TRADER_TYPE_LOGIN_ERROR) {
                        fragment.chinaFuturesTradeDataFeed.stop();
                        fragment.deleteObserverChinaFuture();
                        errorCodeStringId = R.string.accounts_futures;
                    }
                    if(fragment!=null) {
                        // Any open multi-factor dialog is closed on failure so the user can retry.
                        fragment.hideDoubleVerificationDialog();
                    }
                    String str = (String) msg.obj;
                    // In fingerprint mode a match on this fixed message opens a manual password
                    // dialog; the login error code instead opens a hint dialog built from
                    // errorCodeStringId.
                    if (str != null && str.equals("\u767b\u5f55\u5bc6\u7801\u9519\u8bef") && !fragment.showPasswordLogin) {
                        fragment.showPasswordInput();
                    } else if (str != null && str.equals(ErrorCode.ERR_LOGIN_0001)) {
                        ViewDialog.hintPass(fragment.getActivity(),
                                fragment.getString(R.string.errorcode_10001),
                                Html.fromHtml(fragment.getString(errorCodeStringId)));
                    }
                    break;
                case 3://多因验证对话框显示
                    if(fragment!=null) {
                        fragment.showDoubleVerificationDialog();
                    }
                    break;
                // Joins the content of every settlement entry from the CF feed into one text; an
                // empty list shows a fallback message instead.
                case 4:
                    CfSettleInfoDialog settleInfoDialog = new CfSettleInfoDialog(fragment.getActivity());
                    StringBuilder sb = new StringBuilder("");
                    if(fragment.chinaFuturesTradeDataFeed.getSettleInfoList().size()>0) {
                        for (int j = 0; j < fragment.chinaFuturesTradeDataFeed.getSettleInfoList().size(); j++) {
                            sb.append(fragment.chinaFuturesTradeDataFeed.getSettleInfoList().get(j).getContent());
                        }
                        settleInfoDialog.getTextViewContent().setText(sb.toString());
                    }else{
                        settleInfoDialog.getTextViewContent().setText(fragment.getString(R.string.orderpage_alert10));
                    }
                    settleInfoDialog.show();
                    break;
                // Unified login failure: the unified feed is stopped and unregistered only when
                // the unified kind is selected; this case has no break and falls into default,
                // which only breaks.
                case 5:
                    fragment.etPassword.setText("");
                if (fragment.index == 0 && fragment.unifiedTraderDataFeed != null) {
                    fragment.unifiedTraderDataFeed.stop();
                    fragment.deleteObserverUnified();
                }
                String errorCode = (String) msg.obj;
                if (errorCode != null && errorCode.equals(ErrorCode.ERR_LOGIN_0001)) {
                    ViewDialog.hintPass(fragment.getActivity(),
                            fragment.getString(R.string.errorcode_10001),
                            Html.fromHtml(fragment.getString(R.string.accounts_integrated)));
                }
                default:
                    break;
            }
            // Every message that reaches this point ends the login timeout countdown.
            if (fragment.loginOutCountdownUtil != null) {
                fragment.loginOutCountdownUtil.cancel();
            }
        }
    }

    /**
     * Callers must attach arguments before the fragment is shown, because initView reads
     * getArguments() without a null check.
     */
    public static MainTradeLoginShipanFragment newInstance() {
        return new MainTradeLoginShipanFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // bindView must run before init and listeners, since they use the bound views; init must
        // precede initIPData, which relies on index, ipIndex and tradeIpBeanList set there.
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

        // Replaces the base class handler so that update() and the callbacks post to MyHandler.
        baseHandler = new MyHandler(this);
        // One feed per account kind, taken from its factory; afterClickLogin and onResume pick
        // among them by index.
        traderDataFeed = TraderDataFeedFactory.getInstances(getActivity());
        stockTraderDataFeed = StockTraderDataFeedFactory.getInstances(getActivity());
        chinaFuturesTradeDataFeed = ChinaFuturesTradeDataFeedFactory.getInstances(getActivity());
        unifiedTraderDataFeed = UnifiedTraderDataFeedFactory.getInstances(getActivity());
        Bundle arguments = getArguments();
        // loginType 0 to 4 selects the branch in init; other values leave the lists at their
        // defaults.
        loginType = arguments.getInt("loginType");
        from = arguments.getString("from");
        isMoni = arguments.getBoolean("isMoni",true);

        // initZhiWen needs generalType, which init sets, so the order matters.
        init(loginType);
        //初始化指纹模块
        initZhiWen();
    }
    public int getIndex() {
        return index;
    }
    /**
     * Falls back to position 0 when the requested position is past the list; with the two-entry
     * list from onlyFutureAccount, select(3) selects position 0.
     */
    public void select(int position){
        if(accountTypeAdapter.getCount()>position){
            spAccountType.setSelection(position);
        }else{
            spAccountType.setSelection(0);
        }
    }
    /**
     * Builds the account-kind list and the broker list for the starting mode and sets index; the
     * account spinner is then selected at index, so index must be a valid position in
     * accountTypeList.
     */
    private void init(int loginType) {
        accountTypeList.add(getString(R.string.tab1fragment_omnibusaccount));
        accountTypeList.add(getString(R.string.tab1fragment_futures));
        accountTypeList.add(getString(R.string.tab1fragment_stock));
        accountTypeList.add(getString(R.string.tab1fragment_cfutures));
        atvTradetype.setText(getString(R.string.tab2fragment_loginpage_accounttype3));
        switch (loginType) {
            // Unified mode: the account spinner stays enabled and the last kind is restored from
            // the "login_account_type" preference.
            case 0://统一版
                //处于取消网关的状态
                if (AccessConfig.cancelGateway) {
                    llTradeTypeRoot.setVisibility(View.GONE);
                } else {
                    llTradeTypeRoot.setVisibility(View.VISIBLE);
                }
                rlTradeType.setVisibility(View.VISIBLE);
                tvAccountType.setVisibility(View.GONE);
                generalType = MarketTpye.GeneralType.UNIFIED;
                tradeIpBeanList = AccessDbManager.create(TradeIpDao.class).getTradeIpBeanListNoMoni("23");
                ivAccountType.setVisibility(View.VISIBLE);
                spAccountType.setEnabled(true);
                index=(int) SharePrefUtil.get(getActivity(),"login_account_type",0);
                // The list shrinks to futures and CF; a saved index of 3 maps to position 1 and
                // any other saved value to position 0, so saved 2 becomes 0.
                if (AccessConfig.onlyFutureAccount) {
                    accountTypeList.clear();
                    accountTypeList.add(getString(R.string.tab1fragment_futures));
                    accountTypeList.add(getString(R.string.tab1fragment_cfutures));
                    LoginSelectIpUtil.Companion.initSpinner(spIpType,getActivity());
                    if(index==3){
                        index=1;
                    }else{
                        index=0;
                    }
                }
                // These callers reset the list and start at position 0; for "twoStock" position 1
                // means stock, which the spinner listener handles.
                if ("twoStock".equals(from)) {
                    accountTypeList.clear();
                    accountTypeList.add(getString(R.string.tab1fragment_omnibusaccount));
                    accountTypeList.add(getString(R.string.tab1fragment_stock));
                    index=0;
                } else if ("PersonalActivity".equals(from)) {
                    accountTypeList.clear();
                    accountTypeList.add(getString(R.string.tab1fragment_omnibusaccount));
                    accountTypeList.add(getString(R.string.tab1fragment_futures));
                    accountTypeList.add(getString(R.string.tab1fragment_stock));
                    index=0;
                }
                tradeTypeList.clear();
                // Each broker row adds its name through WordUtils, giving the texts shown in
                // spTradeType.
                for (int i = 0; i < tradeIpBeanList.size(); i++) {
                    WordUtils.addTradeTypeList(getContext(),tradeTypeList,tradeIpBeanList.get(i).getBrokerName());
                }
                // Theme value 0 uses the light spinner layouts, any other value the black ones;
                // the same choice repeats for every adapter below.
                if (Global.gThemeSelectValue == 0) {
                    tradeTypeAdapter = new ArrayAdapter<>(getActivity(), R.layout.sp_cloudorder_add_new,
                            tradeTypeList.toArray(new String[]{}));
                    //加载 下拉框样式
                    tradeTypeAdapter.setDropDownViewResource(R.layout.sp_tradelogin_item_new);
                } else {
                    tradeTypeAdapter = new ArrayAdapter<>(getActivity(), R.layout.sp_cloudorder_add_black_new,
                            tradeTypeList.toArray(new String[]{}));
                    //加载 下拉框样式
                    tradeTypeAdapter.setDropDownViewResource(R.layout.sp_tradelogin_item_black_new);
                }
                spTradeType.setAdapter(tradeTypeAdapter);
                // The stored broker position for the restored kind; initIPData checks it against
                // the list size before use.
                ipIndex = getIpIndex(index);

                break;
            // Futures and stock modes lock the account spinner to one kind and hide the
            // account-type arrow and the IP row.
            case 1://期货
            case 2://股票
                //处于取消网关的状态
                ivAccountType.setVisibility(View.GONE);
                llIpRoot.setVisibility(View.GONE);
                if (AccessConfig.cancelGateway) {
                    llTradeTypeRoot.setVisibility(View.GONE);
                } else {
                    llTradeTypeRoot.setVisibility(View.VISIBLE);
                }
                rlTradeType.setVisibility(View.VISIBLE);
                tvAccountType.setVisibility(View.GONE);
                spAccountType.setEnabled(false);

                // loginType 1 uses the "21" broker list and index 1; loginType 2 uses "22" and
                // index 2, each with its own stored broker position.
                if (loginType == 1) {
                    generalType = MarketTpye.GeneralType.FUTURE;
                    tradeIpBeanList = AccessDbManager.create(TradeIpDao.class).getTradeIpBeanListNoMoni("21");
                    index = 1;
                    ipIndex = getIpIndex(1);
                    LoginSelectIpUtil.Companion.initSpinner(spIpType,getActivity());
                } else {
                    generalType = MarketTpye.GeneralType.STOCK;
                    tradeIpBeanList = AccessDbManager.create(TradeIpDao.class).getTradeIpBeanListNoMoni("22");
                    index = 2;
                    ipIndex = getIpIndex(2);
                }

                tradeTypeList.clear();
                for (int i = 0; i < tradeIpBeanList.size(); i++) {
                    WordUtils.addTradeTypeList(getContext(),tradeTypeList,tradeIpBeanList.get(i).getBrokerName());
                }
                if (Global.gThemeSelectValue == 0) {
                    tradeTypeAdapter = new ArrayAdapter<>(getActivity(), R.layout.sp_cloudorder_add_new,
                            tradeTypeList.toArray(new String[]{}));
                    //加载 下拉框样式
                    tradeTypeAdapter.setDropDownViewResource(R.layout.sp_tradelogin_item_new);
                } else {
                    tradeTypeAdapter = new ArrayAdapter<>(getActivity(), R.layout.sp_cloudorder_add_black_new,
                            tradeTypeList.toArray(new String[]{}));
                    //加载 下拉框样式
                    tradeTypeAdapter.setDropDownViewResource(R.layout.sp_tradelogin_item_black_new);
                }
                spTradeType.setAdapter(tradeTypeAdapter);

                break;
            // CF mode hides the broker spinner and shows tvAccountType, which opens the company
            // picker; with cancelGateway the trade-type root is shown here, unlike the other
            // modes, and ipIndex is not set.
            case 3://中金
                atvTradetype.setText(getString(R.string.tab2fragment_loginpage_accounttype2));
                ivAccountType.setVisibility(View.GONE);
                llIpRoot.setVisibility(View.GONE);
                if (AccessConfig.cancelGateway) {
                    llTradeTypeRoot.setVisibility(View.VISIBLE);
                }
                rlTradeType.setVisibility(View.GONE);
                tvAccountType.setVisibility(View.VISIBLE);
                generalType = MarketTpye.GeneralType.CFUTURE;

                tradeIpBeanList = AccessDbManager.create(TradeIpDao.class).getTradeIpBeanListNoMoni("01");
                spAccountType.setEnabled(false);
                tradeTypeList.clear();

                index = 3;
                break;
            // Unified mode with the account spinner disabled; it loads the same "23" list as mode
            // 0 but always starts at index 0.
            case 4: //统一版IP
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
                tradeIpBeanList = AccessDbManager.create(TradeIpDao.class).getTradeIpBeanListNoMoni("23");
                spAccountType.setEnabled(false);
                tradeTypeList.clear();
                for (int i = 0; i < tradeIpBeanList.size(); i++) {
                    WordUtils.addTradeTypeList(getContext(),tradeTypeList,tradeIpBeanList.get(i).getBrokerName());
                }
                if (Global.gThemeSelectValue == 0) {
                    tradeTypeAdapter = new ArrayAdapter<>(getActivity(), R.layout.sp_cloudorder_add_new,
                            tradeTypeList.toArray(new String[]{}));
                    //加载 下拉框样式
                    tradeTypeAdapter.setDropDownViewResource(R.layout.sp_tradelogin_item_new);
                } else {
                    tradeTypeAdapter = new ArrayAdapter<>(getActivity(), R.layout.sp_cloudorder_add_black_new,
                            tradeTypeList.toArray(new String[]{}));
                    //加载 下拉框样式
                    tradeTypeAdapter.setDropDownViewResource(R.layout.sp_tradelogin_item_black_new);
                }
                spTradeType.setAdapter(tradeTypeAdapter);
                index = 0;
                ipIndex= getIpIndex(0);
                break;
            default:
                break;
        }

        if (Global.gThemeSelectValue == 0) {
            accountTypeAdapter = new ArrayAdapter<>(getActivity(), R.layout.sp_cloudorder_add_new,
                    accountTypeList.toArray(new String[]{}));
            //加载 下拉框样式
            accountTypeAdapter.setDropDownViewResource(R.layout.sp_tradelogin_item_new);
        } else {
            accountTypeAdapter = new ArrayAdapter<>(getActivity(), R.layout.sp_cloudorder_add_black_new,
                    accountTypeList.toArray(new String[]{}));
            //加载 下拉框样式
            accountTypeAdapter.setDropDownViewResource(R.layout.sp_tradelogin_item_black_new);
        }
        spAccountType.setAdapter(accountTypeAdapter);

        // Selecting the spinner here sets its initial position; the listener is attached later in
        // viewListener.
        spAccountType.setSelection(index);
    }
    /**
     * Builds a new presenter for the current generalType each time it is called, which happens
     * again on every kind change; the fingerprint layout is shown only when the device supports
     * fingerprints, one is set and the switch is on.
     */
    private void initZhiWen(){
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

    //指纹设置回调方法
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshFingerPrintEvent(RefreshFingerPrintEvent event) {
        if (1 == event.flag) {
            if (zhiWenPresenter != null) {
                zhiWenPresenter.init();
                if (ZhiWenUtils.isCanZhiWen() && ZhiWenUtils.isSetZhiWen()) {
                    if (ZhiWenUtils.getZhiWenSwitchStatus()) {
                        showZhiWenLogin();
                    }
                }
            }
        } else {
            showGoToZhiWenSetting();
        }
    }
    //select ip
    private void initIPData() {
        if (index == 0 || index == 1 || index == 2) {
            if (tradeIpBeanList != null) {
                if (tradeIpBeanList.size() > ipIndex) {
                    tradeIpBean = tradeIpBeanList.get(ipIndex);
                    spTradeType.setSelection(ipIndex);
                    getTradeAccountBean(tradeIpBean);
                    setIpAndAccountData(true);
                    // No best-IP result yet, so later SelectBastNetTradeIP events will be shown as
                    // a toast.
                    if (Global.pingBastTradeIPBrokerId == null) {
                        isPingFinished = false;
                    }

                }
            }
        } else {
            //获取中金的IP
            String CFIp = SharePrefUtil.get(GlobalBaseApp.getInstance(), "cfuture_login_ip");
            LogUtils.i("initIPData...cf...", CFIp);
            if (CFIp != null) {
                // Splits on the first comma: a stored "X,Y" gives broker name "X" and broker id
                // "Y" for the DAO lookup.
                tradeIpBean = AccessDbManager.create(TradeIpDao.class).getTradeIpBean(CFIp.substring(0, CFIp.indexOf(",")), CFIp.substring(CFIp.indexOf(",") + 1));
                getTradeAccountBean(tradeIpBean);
                setIpAndAccountData(true);
            }

        }
    }

    /**
     * False while a best-IP selection is still pending; only
     * onEventMainThread(SelectBastNetTradeIP) reads it.
     */
    private boolean isPingFinished = true;

    private void viewListener() {
        // Spinner position i is not always the kind index: the branches below translate it using
        // onlyFutureAccount and from before setting index.
        spAccountType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                switch (i) {
                    // With onlyFutureAccount, position 0 is the futures entry, so the "21" list
                    // and index 1 are used; otherwise it is the unified kind with the "23" list
                    // and index 0.
                    case 0://统一版
                        atvTradetype.setText(getString(R.string.tab2fragment_loginpage_accounttype3));
                        //处于取消网关的状态
                        if (AccessConfig.cancelGateway) {
                            //处于取消网关功能
                            llTradeTypeRoot.setVisibility(View.GONE);
                        } else {
                            llTradeTypeRoot.setVisibility(View.VISIBLE);
                        }
                        rlTradeType.setVisibility(View.VISIBLE);
                        tvAccountType.setVisibility(View.GONE);
                        llIpRoot.setVisibility(View.VISIBLE);
                        if (AccessConfig.onlyFutureAccount) {
                            generalType = MarketTpye.GeneralType.FUTURE;
                            tradeIpBeanList = AccessDbManager.create(TradeIpDao.class).getTradeIpBeanListNoMoni("21");
                        } else {
                            generalType = MarketTpye.GeneralType.UNIFIED;
                            tradeIpBeanList = AccessDbManager.create(TradeIpDao.class).getTradeIpBeanListNoMoni("23");
                        }
                        tradeTypeList.clear();
                        for (int j = 0; j < tradeIpBeanList.size(); j++) {
                            WordUtils.addTradeTypeList(getContext(),tradeTypeList,tradeIpBeanList.get(j).getBrokerName());
                        }
                        if (Global.gThemeSelectValue == 0) {
                            tradeTypeAdapter = new ArrayAdapter<>(getActivity(), R.layout.sp_cloudorder_add_new,
                                    tradeTypeList.toArray(new String[]{}));
                            //加载 下拉框样式
                            tradeTypeAdapter.setDropDownViewResource(R.layout.sp_tradelogin_item_new);
                        } else {
                            tradeTypeAdapter = new ArrayAdapter<>(getActivity(), R.layout.sp_cloudorder_add_black_new,
                                    tradeTypeList.toArray(new String[]{}));
                            //加载 下拉框样式
                            tradeTypeAdapter.setDropDownViewResource(R.layout.sp_tradelogin_item_black_new);
                        }
                        spTradeType.setAdapter(tradeTypeAdapter);
                        index = i;
                        if (AccessConfig.onlyFutureAccount) {
                            index = 1;
                        }
                        ipIndex = getIpIndex(index);
                        break;
                    case 1:
                        // With onlyFutureAccount the list is [futures, CF], so position 1 means
                        // the CF kind and index becomes 3; the username is cleared because CF
                        // accounts are separate.
                        if (AccessConfig.onlyFutureAccount) {
                            atvTradetype.setText(getString(R.string.tab2fragment_loginpage_accounttype2));
                            //处于取消网关的状态
                            if (AccessConfig.cancelGateway) {
                                llTradeTypeRoot.setVisibility(View.VISIBLE);
                            }
                            rlTradeType.setVisibility(View.GONE);
                            llIpRoot.setVisibility(View.GONE);
                            tvAccountType.setVisibility(View.VISIBLE);
                            etUsername.setText(null);
                            generalType = MarketTpye.GeneralType.CFUTURE;
                            tradeIpBeanList = AccessDbManager.create(TradeIpDao.class).getTradeIpBeanListNoMoni("01");
                            tradeTypeList.clear();
                            index = 3;
                        } else {
                            //期货
                            atvTradetype.setText(getString(R.string.tab2fragment_loginpage_accounttype3));
                            //处于取消网关的状态
                            if (AccessConfig.cancelGateway) {
                                llTradeTypeRoot.setVisibility(View.GONE);
                            } else {
                                llTradeTypeRoot.setVisibility(View.VISIBLE);
                            }
                            rlTradeType.setVisibility(View.VISIBLE);
                            tvAccountType.setVisibility(View.GONE);
                            generalType = MarketTpye.GeneralType.FUTURE;
                            tradeIpBeanList = AccessDbManager.create(TradeIpDao.class).getTradeIpBeanListNoMoni("21");
                            index = i;
                            // With from "twoStock" the list is [unified, stock], so position 1 is
                            // switched to the stock list and index 2.
                            if ("twoStock".equals(from)) {
                                generalType = MarketTpye.GeneralType.STOCK;
                                tradeIpBeanList = AccessDbManager.create(TradeIpDao.class).getTradeIpBeanListNoMoni("22");
                                index = 2;
                            }

                            // ipIndex is read after the final index is known, so twoStock uses the
                            // stock preference key.
                            ipIndex = getIpIndex(index);

                            tradeTypeList.clear();
                            for (int j = 0; j < tradeIpBeanList.size(); j++) {
                                WordUtils.addTradeTypeList(getContext(),tradeTypeList,tradeIpBeanList.get(j).getBrokerName());
                            }
                            if (Global.gThemeSelectValue == 0) {
                                tradeTypeAdapter = new ArrayAdapter<>(getActivity(), R.layout.sp_cloudorder_add_new,
                                        tradeTypeList.toArray(new String[]{}));
                                //加载 下拉框样式
                                tradeTypeAdapter.setDropDownViewResource(R.layout.sp_tradelogin_item_new);
                            } else {
                                tradeTypeAdapter = new ArrayAdapter<>(getActivity(), R.layout.sp_cloudorder_add_black_new,
                                        tradeTypeList.toArray(new String[]{}));
                                //加载 下拉框样式
                                tradeTypeAdapter.setDropDownViewResource(R.layout.sp_tradelogin_item_black_new);
                            }
                            spTradeType.setAdapter(tradeTypeAdapter);
                        }
                        break;
                    // Stock kind: "22" list, index 2 and the stored stock broker position.
                    case 2:
                        atvTradetype.setText(getString(R.string.tab2fragment_loginpage_accounttype3));
                        if (AccessConfig.cancelGateway) {
                            llTradeTypeRoot.setVisibility(View.GONE);
                        } else{
                            llTradeTypeRoot.setVisibility(View.VISIBLE);
                        }
                        rlTradeType.setVisibility(View.VISIBLE);
                        tvAccountType.setVisibility(View.GONE);
                        generalType = MarketTpye.GeneralType.STOCK;
                        tradeIpBeanList = AccessDbManager.create(TradeIpDao.class).getTradeIpBeanListNoMoni("22");
                        tradeTypeList.clear();
                        for (int j = 0; j < tradeIpBeanList.size(); j++) {
                            WordUtils.addTradeTypeList(getContext(),tradeTypeList,tradeIpBeanList.get(j).getBrokerName());
                        }
                        if (Global.gThemeSelectValue == 0) {
                            tradeTypeAdapter = new ArrayAdapter<>(getActivity(), R.layout.sp_cloudorder_add_new,
                                    tradeTypeList.toArray(new String[]{}));
                            //加载 下拉框样式
                            tradeTypeAdapter.setDropDownViewResource(R.layout.sp_tradelogin_item_new);
                        } else {
                            tradeTypeAdapter = new ArrayAdapter<>(getActivity(), R.layout.sp_cloudorder_add_black_new,
                                    tradeTypeList.toArray(new String[]{}));
                            //加载 下拉框样式
                            tradeTypeAdapter.setDropDownViewResource(R.layout.sp_tradelogin_item_black_new);
                        }
                        spTradeType.setAdapter(tradeTypeAdapter);
                        index = i;
                        ipIndex = getIpIndex(index);
                        break;
                    // CF kind: no broker spinner, the username is cleared and the broker comes
                    // from the CF preference or the company picker; ipIndex is left unchanged.
                    case 3:
                        //中金
                        atvTradetype.setText(getString(R.string.tab2fragment_loginpage_accounttype2));
                        if (AccessConfig.cancelGateway) {
                            llTradeTypeRoot.setVisibility(View.VISIBLE);
                        }
                        rlTradeType.setVisibility(View.GONE);
                        tvAccountType.setVisibility(View.VISIBLE);
                        etUsername.setText(null);
                        generalType = MarketTpye.GeneralType.CFUTURE;
                        tradeIpBeanList = AccessDbManager.create(TradeIpDao.class).getTradeIpBeanListNoMoni("01");
                        tradeTypeList.clear();
                        index = i;
                        break;
                }
                // After any kind change the dialog, fingerprint state and account fields are
                // rebuilt for the new generalType and index; initIPData runs with isDefault true,
                // so the last-login name is applied again.
                verificationDialog = DoubleVerificationDialog.getInstances(getContext(), generalType);
                initZhiWen();
                initIPData();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        spTradeType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // An empty or missing broker list leaves the current broker as it is.
                if (tradeIpBeanList == null || tradeIpBeanList.size() == 0) {
                    return;
                }
                // Uses the spinner position directly as the list index and as ipIndex; isDefault
                // false keeps the last-login name from overriding the chosen broker's saved
                // account.
                tradeIpBean = tradeIpBeanList.get(i);
                ipIndex = i;

                getTradeAccountBean(tradeIpBean);
                setIpAndAccountData(false);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        llZhiwenLogin.setOnClickListener(view -> {
            // Fingerprint login needs a broker first; without one only a toast is shown.
            if (tradeIpBean == null) {
                ToastUtil.showShort(getString(R.string.tab2fragment_toast_logincheck2));
                return;
            }
            // Starts fingerprint verification with broker name, typed username and the remember
            // flag; the presenter later calls zhiWenVerifySuccess and continueLogin.
            zhiWenPresenter.startVerify(tradeIpBean.getBrokerName(), etUsername.getText().toString(), cbRememberAccount.isChecked());
        });
    }

    /**
     * 根据ip信息获取交易账号数据
     * @param tradeIpBean
     */
    private void getTradeAccountBean(TradeIpBean tradeIpBean) {
        // A null broker leaves tradeAccountBeanList and tradeAccountBean unchanged.
        if (tradeIpBean == null) {
            return;
        }
        if (tradeAccountBeanList != null && tradeAccountBeanList.size() != 0) {
            tradeAccountBeanList.clear();
        }
        // The account type code depends on index (0 "11", 1 "00", 2 "10", 3 "01"), so index must
        // already hold the new kind when this runs.
        if(index == 0){
            tradeAccountBeanList = AccessDbManager.create(TradeAccountDao.class).getAccountListByType("11",tradeIpBean.getBrokerId(),false);
        } else if (index == 1) {
            tradeAccountBeanList = AccessDbManager.create(TradeAccountDao.class).getAccountListByType("00",tradeIpBean.getBrokerId(),false);
        } else if (index == 2) {
            tradeAccountBeanList = AccessDbManager.create(TradeAccountDao.class).getAccountListByType("10",tradeIpBean.getBrokerId(),false);
        } else if (index == 3){
            tradeAccountBeanList = AccessDbManager.create(TradeAccountDao.class).getAccountListByType("01",tradeIpBean.getBrokerId(),false);
        }
        // The first saved account for this broker becomes the default; with none, the fields are
        // cleared later by setIpAndAccountData.
        if(tradeAccountBeanList != null && tradeAccountBeanList.size() > 0){
            tradeAccountBean = tradeAccountBeanList.get(0);
        }else{
            tradeAccountBean = null;
        }
    }

    /**
     * 设置ip和账号数据，isDefault为true时再读取上次登录的交易信息
     */
    private void setIpAndAccountData(boolean isDefault) {
        // For the CF kind the broker name is shown in tvAccountType, the text that afterClickLogin
        // checks for emptiness.
        if (index == 3 && tradeIpBean != null) {
            tvAccountType.setText(tradeIpBean.getBrokerName());
        }

        if (tradeAccountBean != null) {
            cbRememberAccount.setChecked(true);
            String userName = tradeAccountBean.getAccountName();
            String userPassWd = tradeAccountBean.getPassword();
            //进行解密
            if (!CommonUtils.isEmpty(userPassWd)) {
                try {
                    userPassWd = Des3Encrypt.decode(userPassWd);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            etUsername.setText(userName);
            etUsername.setSelection(userName.length());
            // With the fingerprint switch on, a saved password is never filled in, even when
            // remembered.
            if (ZhiWenUtils.getZhiWenSwitchStatus()) {
                etPassword.setText(null);
            } else if (tradeAccountBean.isRememberPw()) {
                etPassword.setText(userPassWd);
                etPassword.setSelection(userPassWd.length());
                cbRemember.setChecked(true);
            } else {
                etPassword.setText(null);
                cbRemember.setChecked(false);
            }
        }else{
            cbRememberAccount.setChecked(false);
            etUsername.setText(null);
            etPassword.setText(null);
            cbRemember.setChecked(false);
        }

        //读取上次登录交易信息
        if (isDefault) {
            String lastTimeLoginInfoName = "trade_login_info_last_time";
            switch (index) {
                case 0:
                    lastTimeLoginInfoName = "trade_login_info_unified_last_time";
                    break;
                case 1:
                    lastTimeLoginInfoName = "trade_login_info_future_last_time";
                    break;
                case 2:
                    lastTimeLoginInfoName = "trade_login_info_stock_last_time";
                    break;
                case 3:
                    lastTimeLoginInfoName = "trade_login_info_cfuture_last_time";
                    break;
                default:
                    break;
            }
            String result = SharePrefUtil.get(getActivity(), lastTimeLoginInfoName);
            Gson gson = new Gson();
            // Gson returns null for a missing preference, which the null check below handles.
            ZhiWenUtils.LoginInfo loginInfo = gson.fromJson(result, new TypeToken<ZhiWenUtils.LoginInfo>() {
            }.getType());
            if (loginInfo != null && TextUtils.equals("login_type_firm_offer", loginInfo.getLoginType())) {
                String lastLoginUserName = loginInfo.getUserName();
                etUsername.setText(lastLoginUserName);//显示上次登录用户名
                cbRememberAccount.setChecked(false);
                if (tradeAccountBeanList != null) {
                    for (TradeAccountBean tradeAccountBean : tradeAccountBeanList) {
                        // The remember-account box ends checked only if the last username matches
                        // a saved account after trimming both names.
                        if (TextUtils.equals(lastLoginUserName.trim(), tradeAccountBean.getAccountName().trim())) {
                            cbRememberAccount.setChecked(true);
                        }
                    }
                }
            }
        }
    }

    private SelTradeAccountPop accountPop;

    private void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_show_account:
                //false获取加密前的用户名、密码数据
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
                // Switches between masked and visible input and swaps the eye icon to match.
                if (isShowPw) { //变密文
                    etPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    ivShowPw.setImageResource(R.mipmap.icon_close_eye);
                    isShowPw = false;
                } else { //变明文
                    etPassword.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    ivShowPw.setImageResource(R.mipmap.icon_open_eye);
                    isShowPw = true;
                }
                break;

            case R.id.btn_login: // 页面上的点击登录按钮
                // Uses the current index, so the kind and broker chosen on screen decide which
                // feed logs in.
                afterClickLogin(index);
                break;
            case R.id.ll_remember_account:
                // The row click toggles the checkbox, giving the whole row one touch target.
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
            case R.id.tv_accounttype:
                // The picked broker comes back through onActivityResult with
                // REQUESTCODE_SELECT_COMPANY.
                Intent selCfIntent = new Intent(getActivity(), CfSelCompanyActivity.class);
                startActivityForResult(selCfIntent, REQUESTCODE_SELECT_COMPANY);
                break;
            case R.id.tv_simulation_account:
                Intent intent=new Intent(getActivity(),OpenAccountActivity.class);
                ActivityUtils.navigateTo(intent);
                break;
        }
    }

    /**
     * Login steps: check the feed and broker, check the network, skip if that kind is already
     * logged in, store IP and port in Global, validate input, register as observer, store
     * credentials, start the timeout countdown, then restart the feed.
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
            // Only the CF kind tells the user a broker is missing; for the others a missing broker
            // returns silently.
            if (chinaFuturesTradeDataFeed == null) {
                return;
            } else if(tradeIpBean == null){
                ToastUtil.showShort(getString(R.string.tab2fragment_toast_logincheck2));
                return;
            }
        }

        if (ConnectionUtils.isNetworkAvailable(getActivity())) {
            if (index == 0) {
                // The Global logged-in flag for the kind blocks a second login attempt while one
                // session is active.
                if (Global.isUnifiedLogin) {
                    return;
                }
                Global.gUnifiedTraderIp = tradeIpBean.getTradeIp();
                Global.gUnifiedTraderPort = tradeIpBean.getTradePort();
            } else if (index == 1) {
                if (Global.isLogin) {
                    return;
                }
                Global.gTraderIp = tradeIpBean.getTradeIp();
                Global.gTraderPort = tradeIpBean.getTradePort();
            } else if (index == 2) {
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
                String brokerId = tradeIpBean.getBrokerId();
                // Only the part before the first '-' is used for the dictionary lookup: "ABC-2"
                // becomes "ABC".
                if(brokerId.contains("-")){
                    brokerId = brokerId.substring(0,brokerId.indexOf("-"));
                }
                SysDictBean sysDictBean = AccessDbManager.create(SysDictDao.class).getCFLoginMsg(brokerId);
                SysDictBean sysDictBean2 = AccessDbManager.create(SysDictDao.class).getCFLoginMsg2(brokerId);
                // Both dictionary rows are needed for the CF session values set below; without
                // either, login stops with a toast.
                if(sysDictBean == null || sysDictBean2 == null){
                    ToastUtil.showShort(getString(R.string.tab2fragment_toast_logincheck3));
                    return;
                }
                Global.cfTradeIp = sysDictBean2.getDescription();
                Global.cfBorkerId = sysDictBean.getValue();
                Global.cfAppId = sysDictBean.getLabel();
                Global.cfAuthCode = sysDictBean.getDescription();
            }
            String userName = etUsername.getText().toString();
            String userPassWd = "";
            // Password mode reads the visible field; fingerprint mode reads the hidden field
            // filled by continueLogin.
            if (showPasswordLogin) {
                userPassWd = etPassword.getText().toString();
            } else {
                userPassWd = etZhiwenPassword.getText().toString();
            }

            if(index == 3 && CommonUtils.isEmpty(tvAccountType.getText().toString())){
                ToastUtil.showShort(getString(R.string.tab2fragment_toast_logincheck2));
                return;
            }

            // An empty username or password stops here with a toast, before any observer is
            // registered.
            if (CommonUtils.isEmpty(userName) || CommonUtils.isEmpty(userPassWd)) {
                ToastUtil.showShort(getString(R.string.tab2fragment_toast_logincheck));
                return;
            }

            //密码格式
            if (!RegexUtils.checkPassWord(userPassWd)) {
                ToastUtil.showShort(getString(R.string.errorcode_50008));
                return;
            }

            if (index == 0) {
                // The fragment observes both the feed and its floating-profit observable; onPause
                // and the failure path remove both.
                unifiedTraderDataFeed.addObserver(this);
                unifiedTraderDataFeed.getUnifiedFloatingProfit().addObserver(this);
                Global.unifiedUserAccount = userName;
                Global.unifiedUserPassWd = userPassWd;
                Global.isUnifiedNeedTradeTip = true;
            } else if (index == 1) {
                traderDataFeed.addObserver(this);
                traderDataFeed.getFloatingProfit().addObserver(this);
                Global.userAccount = userName;
                Global.userPassWd = userPassWd;
                // With cancelGateway the account is never simulated; otherwise a broker id ending
                // in "MONI" marks it simulated.
                if(AccessConfig.cancelGateway){
                    Global.isMoniAccount=false;
                }else{
                    Global.isMoniAccount = tradeIpBean.getBrokerId().endsWith("MONI");
                }

                Global.isNeedTradeTip = true;
            } else if (index == 2) {
                stockTraderDataFeed.addObserver(this);
                stockTraderDataFeed.getFloatingProfit().addObserver(this);
                Global.stockUserAccount = userName;
                Global.stockUserPassWd = userPassWd;
                if(AccessConfig.cancelGateway){
                    Global.isMoniAccount_stock=false;
                    Global.isShipanAccount_stock=true;
                }else {
                    Global.isMoniAccount_stock = tradeIpBean.getBrokerId().endsWith("MONI");
                    // Stock accounts are also flagged as real when the broker name starts with the
                    // 实盘- prefix.
                    Global.isShipanAccount_stock = tradeIpBean.getBrokerName().startsWith("实盘-");
                }

                Global.isStockNeedTradeTip = true;
            } else if (index == 3) {
                chinaFuturesTradeDataFeed.addObserver(this);
                chinaFuturesTradeDataFeed.getFloatingProfit().addObserver(this);
                Global.cfUserAccount = userName;
                Global.cfUserPassWd = userPassWd;
                Global.isCFNeedTradeTip = true;
            }

            // The countdown starts before the feed so it can run during the connection; socket
            // success or any handler message cancels it.
            TimeOut();

            // Each attempt stops the feed before starting it again, and clears the serial order
            // maps of the kinds that feed covers; the unified kind clears both futures and stock
            // maps.
            if (index == 0) {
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
                chinaFuturesTradeDataFeed.start();
                Global.gCFutureSerialOrderMap.clear();
            }
        }else {
            ToastUtil.showShort(getString(R.string.app_netfail));
        }
    }

    // 登录页面的交易ip连接之后的处理
    @Override
    public void onResume() {
        super.onResume();
        //登录成功;登陆有效
        if (index == 0) {
            if(unifiedTraderDataFeed == null){
                return;
            }
            if (Global.isUnifiedLogin) {
                unifiedTraderDataFeed.addObserver(this);
                unifiedTraderDataFeed.getUnifiedFloatingProfit().addObserver(this);
            } else {
                return;
            }
        } else if (index == 1) {
            if(traderDataFeed==null){
                return;
            }
            if (Global.isLogin) {
                traderDataFeed.addObserver(this);
                traderDataFeed.getFloatingProfit().addObserver(this);
            } else {
                return;
            }
        } else if (index == 2) {
            if(stockTraderDataFeed==null){
                return;
            }
            if (Global.isStockLogin) {
                stockTraderDataFeed.addObserver(this);
                stockTraderDataFeed.getFloatingProfit().addObserver(this);
            } else {
                return;
            }
        } else if (index == 3) {
            if(chinaFuturesTradeDataFeed==null){
                return;
            }
            if (Global.isChinaFuturesLogin) {
                chinaFuturesTradeDataFeed.addObserver(this);
                chinaFuturesTradeDataFeed.getFloatingProfit().addObserver(this);
            } else {
                return;
            }
        }

        setLoginEventBus();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * The countdown is created once with the generalType current at that moment; later calls only
     * update its broker and restart it.
     */
    private void TimeOut() {
        if (loginOutCountdownUtil == null) {
            loginOutCountdownUtil = new LoginOutCountdownUtil(getContext(), generalType);
        }
        loginOutCountdownUtil.setTradeIpBean(tradeIpBean);
        loginOutCountdownUtil.start();
    }

    //=======================指纹登录回调=======================
    @Override
    public void showLoginSwitchButton() {
        LogUtils.d(TAG, "showLoginSwitchButton()");
        tvTip.setVisibility(View.VISIBLE);
        if (showPasswordLogin) {
            tvTip.setText(getString(R.string.zhiwenlogin_alert12));
        } else {
            tvTip.setText(getString(R.string.zhiwenlogin_alert13));
        }
        tvTip.setOnClickListener(view -> {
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
     * Fingerprint layout: the password row, remember-password row and login button are hidden and
     * the password and remember flag cleared; login then goes through llZhiwenLogin.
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

    @Override
    public void showGoToZhiWenSetting() {
        LogUtils.d(TAG, "showGoToZhiWenSetting()");
        hideZhiWenLogin();
        tvTip.setVisibility(View.VISIBLE);
        tvTip.setText(getString(R.string.zhiwenlogin_alert14));
        tvTip.setOnClickListener(view -> {
            AccessJumper.innerJumpBySchema(getActivity(), "zdgj://systemSet?type=trade");
        });
    }

    @Override
    public void showPasswordInput() {
        LogUtils.d(TAG, "showPasswordInput()");
        PasswordInputDialog instances = PasswordInputDialog.getInstances(getContext());
        instances.tvType.setText(tradeIpBean.getBrokerName());
        instances.tvUsername.setText(etUsername.getText().toString());
        instances.tvCancel.setOnClickListener(view -> {
            instances.dismiss();
        });
        instances.tvConfirm.setOnClickListener(view -> {
            continueLogin(instances.etPassword.getText().toString());
            instances.dismiss();
        });
        instances.show();
    }

    @Override
    public void zhiWenVerifyFail(String errorMsg) {
        ToastUtil.showShort(errorMsg);
    }

    @Override
    public boolean zhiWenVerifySuccess() {
        if (etUsername.getText().toString().length() == 0) {
            ToastUtil.showShort(getString(R.string.zhiwenlogin_alert15));
            return false;
        }
        return true;
    }

    @Override
    public void continueLogin(String mobilePassword) {
        etZhiwenPassword.setText(mobilePassword);
        afterClickLogin(index);
    }
    //=======================指纹登录回调=======================

    @Override
    public void update(Observable observable, Object o) {
        if (o instanceof TraderTag) {
            TraderTag tag = (TraderTag) o;
            if (tag.mType == TraderTag.TRADER_TYPE_LOGIN || tag.mType == TraderTag.STOCK_TRADER_TYPE_LOGIN
                    || tag.mType == TraderTag.CF_TRADER_TYPE_LOGIN ||
                    tag.mType == TraderTag.UNIFIED_TRADER_TYPE_LOGIN) {
                if (baseHandler != null) {
                    Message msg = baseHandler.obtainMessage();
                    msg.what = 1;
                    // The unified and futures kinds both read TRADER_TYPE_ERROR_MSG from the tag.
                    if (index == 0) {
                        msg.obj = tag.TRADER_TYPE_ERROR_MSG;
                    } else if (index == 1) {
                        msg.obj = tag.TRADER_TYPE_ERROR_MSG;
                    } else if (index == 2) {
                        msg.obj = tag.STOCK_TRADER_TYPE_ERROR_MSG;
                    } else if (index == 3) {
                        msg.obj = tag.CF_TRADER_TYPE_ERROR_MSG;
                    }
                    baseHandler.sendMessage(msg);
                }
            } else if (tag.mType == TraderTag.TRADER_TYPE_LOGIN_ERROR ||
                    tag.mType == TraderTag.STOCK_TRADER_TYPE_LOGIN_ERROR ||
                    tag.mType == TraderTag.CF_TRADER_TYPE_LOGIN_ERROR) {
                Message msg = new Message();
                msg.what = 2;
                // The error text is chosen by index first and then by tag type, and arg1 carries
                // the type so the handler can stop the right feed.
                if (index == 1 || tag.mType == TraderTag.TRADER_TYPE_LOGIN_ERROR) {
                    msg.obj = tag.TRADER_TYPE_ERROR_MSG;
                } else if (index == 2 || tag.mType == TraderTag.STOCK_TRADER_TYPE_LOGIN_ERROR) {
                    msg.obj = tag.STOCK_TRADER_TYPE_ERROR_MSG;
                } else if (index == 3 || tag.mType == TraderTag.CF_TRADER_TYPE_LOGIN_ERROR) {
                    msg.obj = tag.CF_TRADER_TYPE_ERROR_MSG;
                }
                msg.arg1 = tag.mType;
                if (baseHandler != null) {
                    baseHandler.sendMessage(msg);
                }
            } else if (tag.mType == TraderTag.TRADER_SOCKET_VERIFY_QUESTIONLIST || tag.mType == TraderTag.STOCK_TRADER_SOCKET_VERIFY_QUESTIONLIST) {
                //登入成功之后，弹出窗口
                baseHandler.sendEmptyMessage(3);
            } else if (tag.mType == TraderTag.UNIFIED_TRADER_TYPE_LOGIN_ERROR){
                // Unified failures use code 5, whose handler stops only the unified feed; the
                // error text is attached only when the unified kind is selected.
                android.os.Message msg = new android.os.Message();
                msg.what = 5;
                if (index == 0) {
                    msg.obj = tag.TRADER_TYPE_ERROR_MSG;
                }
                if (baseHandler != null) {
                    baseHandler.sendMessage(msg);
                }
            } else if (tag.mType == TraderTag.CF_TRADER_TYPE_SETTLEINFOQUERY) {
                //接收结算单
                if (baseHandler != null) {
                    baseHandler.sendEmptyMessage(4);
                }
            } else if (tag.mType == TraderTag.TRADER_SOCKET_SUCCESS || tag.mType == TraderTag.STOCK_TRADER_SOCKET_SUCCESS ||
                    tag.mType == TraderTag.CF_TRADER_SOCKET_SUCCESS || tag.mType == TraderTag.UNIFIED_TRADER_SOCKET_SUCCESS) {
                if (loginOutCountdownUtil != null) {
                    loginOutCountdownUtil.cancel();
                }
            }
        }
    }

    /**
     * Looks up every view by id; the second set of references to the same ids exists only to
     * attach click listeners that all route to onViewClicked.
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
        spIpType=view.findViewById(R.id.sp_ip_type);
        llIpRoot=view.findViewById(R.id.ll_ip_root);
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

    private void setViewsColor() {
    }

    /**
     * Removes this fragment from the futures feed and its floating-profit observable, matching the
     * two addObserver calls made at login.
     */
    private void deleteObserverFuture() {
        if (traderDataFeed != null) {
            traderDataFeed.deleteObserver(this);
            traderDataFeed.getFloatingProfit().deleteObserver(this);
        }
    }

    /**
     * Stock counterpart of deleteObserverFuture, used on stock login failure.
     */
    private void deleteObserverStock() {
        if (stockTraderDataFeed != null) {
            stockTraderDataFeed.deleteObserver(this);
            stockTraderDataFeed.getFloatingProfit().deleteObserver(this);
        }
    }

    /**
     * CF counterpart, used on CF login failure.
     */
    private void deleteObserverChinaFuture() {
        if (chinaFuturesTradeDataFeed != null) {
            chinaFuturesTradeDataFeed.deleteObserver(this);
            chinaFuturesTradeDataFeed.getFloatingProfit().deleteObserver(this);
        }
    }

    /**
     * Unified counterpart, using the unified floating-profit observable; called from handler code
     * 5.
     */
    private void deleteObserverUnified() {
        if (unifiedTraderDataFeed != null) {
            unifiedTraderDataFeed.deleteObserver(this);
            unifiedTraderDataFeed.getUnifiedFloatingProfit().deleteObserver(this);
        }
    }

    /**
     * Runs only when the feed reported no error text: saves fingerprint and last-login info,
     * copies the typed password into Global, broadcasts the login, saves accounts and clears the
     * form.
     */
    private void afterLoginSuccess(Message msg) {
        if (msg.obj == null) {
            // Fingerprint credentials are stored only after a fingerprint-mode login with
            // remember-account checked.
            if (!showPasswordLogin && cbRememberAccount.isChecked()) {
                zhiWenPresenter.loginSuccess(this.tradeIpBean.getBrokerName(), etUsername.getText().toString(), etZhiwenPassword.getText().toString());
            }
            zhiWenPresenter.saveLoginInfo(this.tradeIpBean.getBrokerName(), etUsername.getText().toString(), etZhiwenPassword.getText().toString(), "login_type_firm_offer", cbRememberAccount.isChecked());

            // The typed password overrides Global only when present; in fingerprint mode Global
            // already holds the password set in afterClickLogin.
            if (!CommonUtils.isEmpty(etPassword.getText().toString())) {
                if (index == 0) {
                    Global.unifiedUserPassWd = etPassword.getText().toString();
                } else if (index == 1) {
                    Global.userPassWd = etPassword.getText().toString();
                } else if (index == 2) {
                    Global.stockUserPassWd = etPassword.getText().toString();
                } else if (index == 3) {
                    Global.cfUserPassWd = etPassword.getText().toString();
                }
            }
            setLoginEventBus();
            // brokerType pairs with index in the same way as in getTradeAccountBean; the
            // TradeLogin code is 3 for unified, 0 futures, 1 stock, 2 CF.
            String brokerType = "11";
            if (index == 0) {
                //统一版
                brokerType = "11";
                EventBusUtil.TradeLogin tradeLogin = new EventBusUtil.TradeLogin(3);
                EventBus.getDefault().post(tradeLogin);
            } else if (index == 1) {
                brokerType = "00";
                // A futures login on a broker whose name contains 实盘 turns the bitcoin flag on and
                // stores it in preferences.
                if(tradeIpBean.getBrokerName().contains("实盘")&& !Global.gCanShowBitcoin){
                    Global.gCanShowBitcoin=true;
                    SharePrefUtil.put(GlobalBaseApp.getInstance(),"flag_show_bitcoin",true);
                }
                EventBusUtil.TradeLogin tradeLogin = new EventBusUtil.TradeLogin(0);
                EventBus.getDefault().post(tradeLogin);
            } else if (index == 2) {
                brokerType = "10";
                EventBusUtil.TradeLogin tradeLogin = new EventBusUtil.TradeLogin(1);
                EventBus.getDefault().post(tradeLogin);
            } else if (index == 3) {
                brokerType = "01";
                EventBusUtil.TradeLogin tradeLogin = new EventBusUtil.TradeLogin(2);
                EventBus.getDefault().post(tradeLogin);
            }
            // 登录实盘账户时，为列表中所有实盘通道都保存该账户
            if (cbRememberAccount.isChecked()) {
                if(tradeIpBean!=null&&tradeIpBean.getBrokerName().startsWith("实盘")){
                    if (tradeIpBeanList != null) {
                        for (int i = 0; i < tradeIpBeanList.size(); i++) {
                            TradeIpBean tradeIpBean = tradeIpBeanList.get(i);
                            if(tradeIpBean.getBrokerName().startsWith("实盘")){
                                TradeLoginUtil.saveToTradeAccount(getActivity(), true, brokerType, tradeIpBean, AccessDbManager.create(TradeAccountDao.class), cbRemember, showPasswordLogin, etPassword.getText().toString(), etZhiwenPassword.getText().toString(), ipIndex);
                            }
                        }
                    }
                }else{
                    TradeLoginUtil.saveToTradeAccount(getActivity(), true, brokerType, tradeIpBean, AccessDbManager.create(TradeAccountDao.class), cbRemember, showPasswordLogin, etPassword.getText().toString(), etZhiwenPassword.getText().toString(), ipIndex);
                }
            } else {
                if(tradeIpBean!=null&&tradeIpBean.getBrokerName().startsWith("实盘")){
                    if (tradeIpBeanList != null) {
                        for (int i = 0; i < tradeIpBeanList.size(); i++) {
                            TradeIpBean tradeIpBean = tradeIpBeanList.get(i);
                            if(tradeIpBean.getBrokerName().startsWith("实盘")){
                                TradeLoginUtil.saveToTradeAccount(getActivity(), false, brokerType, tradeIpBean, AccessDbManager.create(TradeAccountDao.class), cbRemember, showPasswordLogin, etPassword.getText().toString(), etZhiwenPassword.getText().toString(), ipIndex);
                            }
                        }
                    }
                }else{
                    TradeLoginUtil.saveToTradeAccount(getActivity(), false, brokerType, tradeIpBean, AccessDbManager.create(TradeAccountDao.class), cbRemember, showPasswordLogin, etPassword.getText().toString(), etZhiwenPassword.getText().toString(), ipIndex);
                    //记录当前输入的中金期貨ip
                    if (index == 3) {
                        if (tradeIpBean != null && tradeIpBean.getBrokerName() != null) {
                            SharePrefUtil.put(GlobalBaseApp.getInstance(), "cfuture_login_ip", tradeIpBean.getBrokerName() + "," + tradeIpBean.getBrokerId());
                        }
                    }
                }
            }
            TradeLoginUtil.checkMarketIp(brokerType,tradeIpBean);

            // Same kind-to-code mapping as the TradeLogin event: unified 3, futures 0, stock 1, CF
            // 2.
            int currentIndex=0;
            if(index==0){
                currentIndex=3;
            }else if(index==1){
                currentIndex=0;
            }else if(index==2){
                currentIndex=1;
            }else if(index==3){
                currentIndex=2;
            }
            EventBusUtil.OutLoginEvent outLoginEvent = new EventBusUtil.OutLoginEvent(currentIndex, true);
            EventBus.getDefault().post(outLoginEvent);
            // The username stays only when remember-account is checked; the password field is
            // always cleared.
            if (!cbRememberAccount.isChecked()) {
                etUsername.setText(null);
            }
            etPassword.setText(null);
        }
    }

    /**
     * Posts a snapshot of all four Global login flags, so subscribers learn every kind's state,
     * not just the current one.
     */
    public void setLoginEventBus() {
        CheckTradeLoginEvent loginEvent = new CheckTradeLoginEvent();
        if (Global.isUnifiedLogin) {
            //统一版
            loginEvent.setUnifiedLogin(true);
        } else {
            loginEvent.setUnifiedLogin(false);
        }
        if (Global.isLogin) {
            //期货
            loginEvent.setFuturesLogin(true);
        } else {
            loginEvent.setFuturesLogin(false);
        }
        if (Global.isStockLogin) {
            //股票
            loginEvent.setStockLogin(true);
        } else {
            loginEvent.setStockLogin(false);
        }
        if (Global.isChinaFuturesLogin) {
            //中金
            loginEvent.setChinaFuturesLogin(true);
        } else {
            loginEvent.setChinaFuturesLogin(false);
        }
        EventBus.getDefault().post(loginEvent);
    }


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

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventBusUtil.SelectBastNetTradeIP event) {
        if (!isPingFinished) {
            ToastUtil.showLong(event.getBrokerId());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventBusUtil.UseSpareTradeIP event) {
        TradeIpBean tradeIpBean = event.getTradeIpBean();
        if(tradeIpBean==null){
            loginOutCountdownUtil.cancel();
            return;
        }
        this.tradeIpBean.setTradeIp(tradeIpBean.getTradeIp());
        this.tradeIpBean.setTradePort(tradeIpBean.getTradePort());
        afterClickLogin(index);
    }

    /*
     *   选择 交易账户
     * */
    @Override
    public void onAccountPopClicked(TradeAccountBean tradeAccountBean) {
        this.tradeAccountBean = tradeAccountBean;
        setIpAndAccountData(false);
    }

    //选择公司跳转
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case REQUESTCODE_SELECT_COMPANY:
                Bundle bundle = data.getBundleExtra("tradeIpBean");
                tradeIpBean = (TradeIpBean) bundle.getSerializable("tradeIpBean");
                LogUtils.i("onActivityResult...tradeIpBean:" +tradeIpBean);
                getTradeAccountBean(tradeIpBean);
                setIpAndAccountData(false);
                break;
        }
    }

    /**
     * Refills the fields and applies the last-login info for the current kind and broker.
     */
    public void fillInAccountInfo(){
        setIpAndAccountData(true);
    }

    /**
     * Reads the stored broker position per kind ("unifiedIpIndex", "ipIndex", "stockIpIndex",
     * "CFipIndex"), defaulting to 0; other values return 0, and the result may exceed the list
     * size.
     */
    private int getIpIndex(int index) {
        int returnIndex=0;
        if(index==0){
            //统一版
            Integer integer=(Integer) SharePrefUtil.get(getActivity(), "unifiedIpIndex", 0);
            returnIndex=integer;
        }else if(index==1){
            Integer integer=(Integer) SharePrefUtil.get(getActivity(), "ipIndex", 0);
            returnIndex=integer;
        }else if(index==2){
            Integer integer=(Integer) SharePrefUtil.get(getActivity(), "stockIpIndex", 0);
            returnIndex=integer;
        }else if(index==3){
            Integer integer=(Integer) SharePrefUtil.get(getActivity(), "CFipIndex", 0);
            returnIndex=integer;
        }
        return returnIndex;
    }

    //多因登录
    private void showDoubleVerificationDialog() {
        if (verificationDialog == null) {
            verificationDialog = DoubleVerificationDialog.getInstances(getActivity(), generalType);
        }
        verificationDialog.show();
    }

    private void hideDoubleVerificationDialog() {
        if (verificationDialog != null) {
            verificationDialog.dismiss();
        }
    }

    /**
     * Layout resource that the base class uses for this fragment's view.
     */
    @Override
    protected int layoutId() {
        return R.layout.fragment_main_trader_login_content;
    }
}
