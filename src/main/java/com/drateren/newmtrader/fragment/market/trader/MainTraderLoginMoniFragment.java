/*
 * Runs the simulated-trading login form for the unified, futures, stock and domestic-futures
 * account kinds, and starts the matching trader data feed. onCreateView binds the views, fills the
 * account-type and broker spinners from the loginType argument and the server lists in the
 * database, and prefills saved accounts. The fields index, generalType, tradeIpBeanList, ipIndex,
 * tradeIpBean and tradeAccountBean are rewritten whenever a spinner or picker changes, and
 * afterClickLogin reads them to write server and credentials into Global and restart the feed.
 * Feed notifications reach update, which posts numbered Messages to MyHandler on the main looper;
 * a success saves the account and posts EventBus events. ZhiWenPresenter drives a second login
 * form through the ZhiWenUtils.View callbacks, and showPasswordLogin records which form is active.
 */
package com.drateren.newmtrader.fragment.market.trader;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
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
 * Acts as an Observer of the four data feeds and their floating-profit observables, as the view
 * that ZhiWenPresenter calls back, and as the click listener of the saved-account popup.
 */
public class MainTraderLoginMoniFragment extends BaseFragment implements Observer, ZhiWenUtils.View, SelTradeAccountPopAdapter.IAccountPopClickedListener {
    /**
     * Request code passed to startActivityForResult for the company picker; onActivityResult acts
     * only on results that carry this code.
     */
    private static final int REQUESTCODE_SELECT_COMPANY = 0;
    /**
     * Created on the first tap of the show-account icon and reused afterwards, with only its list
     * swapped through setList.
     */
    private SelTradeAccountPop accountPop;
    /**
     * True while the plain password form is shown and false while the ZhiWen form is shown.
     * afterClickLogin reads the password from etPassword when true and from etZhiwenPassword when
     * false.
     */
    boolean showPasswordLogin = true;
    private Button btnLogin;
    /**
     * These generic View references point at the same ids as some typed fields below; bindView
     * uses them only to route clicks to onViewClicked.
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

    /**
     * Returns the current account-kind index that afterClickLogin, getTradeAccountBean and update
     * branch on.
     */
    public int getIndex() {
        return index;
    }

    /**
     * Changes the account kind without reloading the spinners, server list or saved account, so
     * later logins use the new index with whatever server data is already loaded.
     */
    public void setIndex(int index) {
        this.index = index;
    }

    private Spinner spTradeType;
    private TextView tvAccountType;
    private LinearLayout llUsername;
    private EditText etUsername;
    private LinearLayout llPassword;
    private EditText etPassword,etZhiwenPassword;
    private ImageView ivShowPw;

    private CheckBox cbRememberAccount;
    private LinearLayout llRememberPw;
    private CheckBox cbRemember;
    private LinearLayout llZhiwenLogin;
    private TextView tvZhiwenLogin;
    private TextView tvTip;

    /**
     * Read from the arguments in initView. Value 0 builds a two-entry account list (futures,
     * stock); any other value builds four entries (unified, futures, stock, domestic futures), so
     * the spinner positions line up with index.
     */
    private int loginType;
    /**
     * Replaced by TimeOut before each feed restart. It is cancelled on a socket-success tag in
     * update, after each message MyHandler handles, and in onDestroy.
     */
    private LoginOutCountdownUtil loginOutCountdownUtil;
    private int index = 0;// 判断选择的账号类型 0:综合账号 1:期货账号 2:证券账号 3:国内期货
    /**
     * Backs the account-type spinner. ArrayAdapter is built from a copy array, so any change to
     * this list needs a new adapter, which init does after filling it.
     */
    private List<String> accountTypeList;
    /**
     * Holds one display name per server in tradeIpBeanList, in the same order, so a broker-spinner
     * position indexes both lists.
     */
    private List<String> tradeTypeList;
    /**
     * The four feeds come from their factories in initView and are set to null in onDestroy. The
     * null checks in afterClickLogin, onResume, onPause and MyHandler guard against use after that
     * point.
     */
    private TraderDataFeed traderDataFeed;
    private StockTraderDataFeed stockTraderDataFeed;
    private ChinaFuturesTradeDataFeed chinaFuturesTradeDataFeed;
    private UnifiedTraderDataFeed unifiedTraderDataFeed;
    private ArrayAdapter<String> accountTypeAdapter;
    private ArrayAdapter<String> tradeTypeAdapter;
    /**
     * Position of the chosen server in tradeIpBeanList. It is restored from a SharePrefUtil key
     * for each kind, updated by the broker spinner, and passed to
     * TradeLoginUtil.saveToTradeAccount.
     */
    private int ipIndex;
    private List<TradeIpBean> tradeIpBeanList;
    private List<TradeAccountBean> tradeAccountBeanList;
    /**
     * Saved account used to prefill the form. It is the first stored account for the current
     * broker and kind, or the one picked in the popup, and null when none is stored.
     */
    private TradeAccountBean tradeAccountBean;
    /**
     * Selected broker server. It is taken from tradeIpBeanList, rebuilt from the saved
     * cfuture_login_ip string, or returned by the company picker.
     */
    private TradeIpBean tradeIpBean;
    /**
     * Passed to ZhiWenPresenter, DoubleVerificationDialog and LoginOutCountdownUtil, so each of
     * them works for the kind shown at the time it is created.
     */
    private MarketTpye.GeneralType generalType;
    /**
     * Fetched again each time the account-type spinner reports a selection. MyHandler shows it for
     * a verification-question tag and dismisses it on a login error.
     */
    private DoubleVerificationDialog verificationDialog;
    /**
     * Caller-supplied origin. The value "twoStock" narrows the form to stock login only.
     */
    private String from;

    private ZhiWenPresenter zhiWenPresenter;
    private boolean isShowPw;//是否展示账号密码
    /**
     * Set false by initIPData when no best server has been found yet. While it stays false,
     * onEventMainThread shows the broker id delivered by the ping event.
     */
    private boolean isPingFinished = true;
    /**
     * Always hidden by init.
     */
    private LinearLayout llIpRoot;

    /**
     * Sets no arguments. The caller must attach a Bundle with "loginType" (and optionally "from")
     * before the view is created, because initView reads getArguments without a null check.
     */
    public static MainTraderLoginMoniFragment newInstance() {
        return new MainTraderLoginMoniFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The order matters: views are bound before init touches them, initIPData needs the index
        // and list that init sets, and the listeners are attached only after the initial values
        // are in place.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        bindView(view);
        initView();
        initIPData();
        setViewsColor();
        viewListener();
        return view;
    }

    private void initView() {

        // The lists are created before init fills them, and the handler exists before any feed is
        // started, so update always has a target for its messages.
        accountTypeList = new ArrayList<>();
        tradeTypeList = new ArrayList<>();

        // MyHandler is built on the main thread here, so it handles messages on the main looper
        // even when a feed notifies update from another thread.
        baseHandler = new MyHandler(this);

        traderDataFeed = TraderDataFeedFactory.getInstances(getActivity());
        stockTraderDataFeed = StockTraderDataFeedFactory.getInstances(getActivity());
        chinaFuturesTradeDataFeed = ChinaFuturesTradeDataFeedFactory.getInstances(getActivity());
        unifiedTraderDataFeed = UnifiedTraderDataFeedFactory.getInstances(getActivity());

        // loginType defaults to 0 when the key is absent, because Bundle.getInt returns 0 for a
        // missing key.
        Bundle arg = getArguments();
        loginType = arg.getInt("loginType");
        from = arg.getString("from");
        init(loginType);

        // Runs after init, because the presenter is built with the generalType that init has just
        // chosen.
        initZhiWen();

    }

    /**
     * Selects the given account-type position only when the adapter has that many entries, and
     * falls back to position 0 otherwise. For example, with loginType 0 the adapter holds 2
     * entries, so select(3) selects position 0.
     */
    public void select(int type) {
        if (accountTypeAdapter.getCount() > type) {
            spAccountType.setSelection(type);
        } else {
            spAccountType.setSelection(0);
        }
    }

    private void init(int loginType) {
        // Server address rows are not shown on this form for any login type.
        llIpRoot.setVisibility(View.GONE);
        //增加综合账号
        if (loginType != 0) {
            accountTypeList.add(getString(R.string.tab1fragment_omnibusaccount));
        }
        accountTypeList.add(getString(R.string.tab1fragment_futures));//期货账号
        accountTypeList.add(getString(R.string.tab1fragment_stock));
        if (loginType != 0) {
            accountTypeList.add(getString(R.string.tab1fragment_cfutures));//国内期货（股指期货）
        }

        // loginType 0 loads the same server list as loginType 4 and leaves index at 0, although
        // the spinner's first entry is futures. When the account spinner later reports position 0,
        // its listener switches to futures through futures(1).
        if (loginType == 0) {
            // With cancelGateway the whole broker row is hidden; without it the row is shown.
            if(AccessConfig.cancelGateway){
                llTradeTypeRoot.setVisibility(View.GONE);
            }else {
                llTradeTypeRoot.setVisibility(View.VISIBLE);
            }
            rlTradeType.setVisibility(View.VISIBLE);
            tvAccountType.setVisibility(View.GONE);
            generalType = MarketTpye.GeneralType.UNIFIED;
            tradeIpBeanList = AccessDbManager.create(TradeIpDao.class).getTradeIpBeanListMoni("23");
            // onlyFutureAccount locks the account spinner and hides its arrow, so the user cannot
            // leave the first entry.
            if(AccessConfig.onlyFutureAccount){
                ivAccountType.setVisibility(View.GONE);
                spAccountType.setEnabled(false);
            }else {
                ivAccountType.setVisibility(View.VISIBLE);
                spAccountType.setEnabled(true);
            }
            // In "twoStock" mode the account list is reduced to the single stock entry and locked.
            // Position 0 then reaches futures(1), which switches to stock because from is
            // "twoStock".
            if("twoStock".equals(from)){
                ivAccountType.setVisibility(View.GONE);
                rlTradeType.setVisibility(View.VISIBLE);
                tvAccountType.setVisibility(View.GONE);
                spAccountType.setEnabled(false);
                accountTypeList.clear();
                accountTypeList.add(getString(R.string.tab1fragment_stock));
            }
            // WordUtils.addTradeTypeList adds the display name of each server's broker name, one
            // call per server, keeping the two lists in step.
            tradeTypeList.clear();
            for (int i = 0; i < tradeIpBeanList.size(); i++) {
                WordUtils.addTradeTypeList(getContext(), tradeTypeList, tradeIpBeanList.get(i).getBrokerName());
            }
            // Theme value 0 selects the first pair of spinner layouts; any other theme value
            // selects the black pair. The same choice is repeated wherever an adapter is built.
            if (Global.gThemeSelectValue == 0) {
                tradeTypeAdapter = new ArrayAdapter<>(getActivity(), R.layout.sp_cloudorder_add_new, tradeTypeList.toArray(new String[0]));
                tradeTypeAdapter.setDropDownViewResource(R.layout.sp_tradelogin_item_new);
            } else {
                tradeTypeAdapter = new ArrayAdapter<>(getActivity(), R.layout.sp_cloudorder_add_black_new, tradeTypeList.toArray(new String[0]));
                tradeTypeAdapter.setDropDownViewResource(R.layout.sp_tradelogin_item_black_new);
            }
            spTradeType.setAdapter(tradeTypeAdapter);
        } else if (loginType == 1 || loginType == 2) {
            //  future index=1,stock index=2
            ivAccountType.setVisibility(View.GONE);
            if(AccessConfig.cancelGateway){
                llTradeTypeRoot.setVisibility(View.GONE);
            }else {
                llTradeTypeRoot.setVisibility(View.VISIBLE);
            }
            rlTradeType.setVisibility(View.VISIBLE);
            tvAccountType.setVisibility(View.GONE);
            spAccountType.setEnabled(false);

            if (loginType == 1) {
                generalType = MarketTpye.GeneralType.FUTURE;
                tradeIpBeanList = AccessDbManager.create(TradeIpDao.class).getTradeIpBeanListMoni("21");
                ipIndex = (int) SharePrefUtil.get(getActivity(), "ipIndex", 0);
                index = 1;
            } else {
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
                tradeTypeAdapter = new ArrayAdapter<>(getActivity(), R.layout.sp_cloudorder_add_new, tradeTypeList.toArray(new String[0]));
                tradeTypeAdapter.setDropDownViewResource(R.layout.sp_tradelogin_item_new);
            } else {
                tradeTypeAdapter = new ArrayAdapter<>(getActivity(), R.layout.sp_cloudorder_add_black_new, tradeTypeList.toArray(new String[0]));
                tradeTypeAdapter.setDropDownViewResource(R.layout.sp_tradelogin_item_black_new);
            }
            spTradeType.setAdapter(tradeTypeAdapter);
        } else if (loginType == 3) {
            ivAccountType.setVisibility(View.GONE);
            // Unlike the other branches, cancelGateway shows the row root here, and without
            // cancelGateway the root keeps its current visibility.
            if(AccessConfig.cancelGateway){
                llTradeTypeRoot.setVisibility(View.VISIBLE);
            }
            rlTradeType.setVisibility(View.GONE);
            tvAccountType.setVisibility(View.VISIBLE);
            generalType = MarketTpye.GeneralType.CFUTURE;
            tradeIpBeanList = AccessDbManager.create(TradeIpDao.class).getTradeIpBeanListMoni("01");
            spAccountType.setEnabled(false);

            tradeTypeList.clear();
            index = 3;
        }else if (loginType == 4) {
            ivAccountType.setVisibility(View.GONE);
            if(AccessConfig.cancelGateway){
                llTradeTypeRoot.setVisibility(View.GONE);
            }else {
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
                tradeTypeAdapter = new ArrayAdapter<>(getActivity(), R.layout.sp_cloudorder_add_new, tradeTypeList.toArray(new String[0]));
                tradeTypeAdapter.setDropDownViewResource(R.layout.sp_tradelogin_item_new);
            } else {
                tradeTypeAdapter = new ArrayAdapter<>(getActivity(), R.layout.sp_cloudorder_add_black_new, tradeTypeList.toArray(new String[0]));
                tradeTypeAdapter.setDropDownViewResource(R.layout.sp_tradelogin_item_black_new);
            }
            spTradeType.setAdapter(tradeTypeAdapter);
            index = 0;
        }

        // The account adapter is built after the branch has finished editing accountTypeList.
        // setSelection(index) then picks position 1 for loginType 1, 2 for loginType 2, 3 for
        // loginType 3, and 0 for loginTypes 0 and 4.
        if (Global.gThemeSelectValue == 0) {
            accountTypeAdapter = new ArrayAdapter<>(getActivity(), R.layout.sp_cloudorder_add_new, accountTypeList.toArray(new String[0]));
            accountTypeAdapter.setDropDownViewResource(R.layout.sp_tradelogin_item_new);
        } else {
            accountTypeAdapter = new ArrayAdapter<>(getActivity(), R.layout.sp_cloudorder_add_black_new, accountTypeList.toArray(new String[0]));
            accountTypeAdapter.setDropDownViewResource(R.layout.sp_tradelogin_item_black_new);
        }
        spAccountType.setAdapter(accountTypeAdapter);
        spAccountType.setSelection(index);

    }

    private void initZhiWen() {
        // A new presenter replaces the previous one on every call; this method runs from initView
        // and again after each account-type change.
        zhiWenPresenter = new ZhiWenPresenter(getContext(), this, new SharePrefModel(), generalType);
        zhiWenPresenter.init();
        // The ZhiWen form is shown only when the three ZhiWenUtils checks all pass. Otherwise the
        // form stays as it was, so a switch between kinds does not bring back the password form by
        // itself.
        if (ZhiWenUtils.isCanZhiWen() && ZhiWenUtils.isSetZhiWen() && ZhiWenUtils.getZhiWenSwitchStatus()) {
            if (zhiWenPresenter != null) {
                showZhiWenLogin();
            }
        }

    }

    /**
     * EventBus delivers this on the main thread. Only flag 1 acts: it re-initialises the presenter
     * and may show the ZhiWen form, or shows the settings tip when there is no presenter.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshFingerPrintEvent(RefreshFingerPrintEvent event) {
        if (1 == event.flag) {
            if (zhiWenPresenter != null) {
                zhiWenPresenter.init();
                if (ZhiWenUtils.isCanZhiWen() && ZhiWenUtils.isSetZhiWen() && ZhiWenUtils.getZhiWenSwitchStatus()) {
                    showZhiWenLogin();
                }
            } else {
                showGoToZhiWenSetting();
            }
        }
    }

    private void initIPData() {

        // Indexes 0, 1 and 2 take their server from the broker spinner's list; index 3 rebuilds it
        // from the string saved after a domestic-futures login.
        if (index == 0 || index == 1 || index == 2) {
            // ipIndex comes from preferences and can exceed the current list. For example, a saved
            // position 3 with a two-server list skips the prefill entirely and leaves tradeIpBean
            // as it was.
            if (tradeIpBeanList != null && tradeIpBeanList.size() > ipIndex) {
                tradeIpBean = tradeIpBeanList.get(ipIndex);
                // Moving the broker spinner also leads its listener to run getTradeAccountBean and
                // setIpAndAccountData(false) for the same server.
                spTradeType.setSelection(ipIndex);
                getTradeAccountBean(tradeIpBean);
                // Passing true lets the last successful login id overwrite the prefilled username
                // for futures and stock.
                setIpAndAccountData(true);

                // No best server chosen yet, so the later ping event is allowed to show its toast.
                if (Global.pingBastTradeIPBrokerId == null) {
                    isPingFinished = false;
                }
            }
        } else {
            // The value has the form brokerName,brokerId, as written by afterLoginSuccess. It is
            // split at the first comma, so "A,B-1" becomes name "A" and id "B-1".
            String tmpString = SharePrefUtil.get(GlobalBaseApp.getInstance(), "cfuture_login_ip");
            LogUtils.i("initIPData...cf...", tmpString);
            if (tmpString != null) {
                tradeIpBean = AccessDbManager.create(TradeIpDao.class).getTradeIpBean(tmpString.substring(0, tmpString.indexOf(",")),
                        tmpString.substring(tmpString.indexOf(",") + 1, tmpString.length()));
                getTradeAccountBean(tradeIpBean);
                setIpAndAccountData(true);
            }
        }
    }

    private void viewListener() {
        spAccountType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The meaning of a position depends on loginType. For loginType 0, position 0 is
                // futures and 1 is stock; for any other loginType, positions 0 to 3 are unified,
                // futures, stock and domestic futures.
                switch (position) {
                    case 0:
                        // Unified selection reloads the server list but keeps the current ipIndex
                        // instead of reading a saved one.
                        if (loginType != 0) {
                            if(AccessConfig.cancelGateway){
                                llTradeTypeRoot.setVisibility(View.GONE);
                            }else {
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
                                tradeTypeAdapter = new ArrayAdapter<>(getActivity(), R.layout.sp_cloudorder_add_new, tradeTypeList.toArray(new String[0]));
                                tradeTypeAdapter.setDropDownViewResource(R.layout.sp_tradelogin_item_new);
                            } else {
                                tradeTypeAdapter = new ArrayAdapter<>(getActivity(), R.layout.sp_cloudorder_add_black_new, tradeTypeList.toArray(new String[0]));
                                tradeTypeAdapter.setDropDownViewResource(R.layout.sp_tradelogin_item_black_new);
                            }
                            spTradeType.setAdapter(tradeTypeAdapter);
                            index = position;
                        } else {
                            // The two-entry list puts futures at position 0, so the futures index
                            // 1 is passed explicitly.
                            futures(1);
                        }
                        break;

                    case 1:
                        if (loginType != 0) {
                            futures(position);
                        } else {
                            // Position 1 of the two-entry list is stock, so stock index 2 is
                            // passed.
                            stock(2);
                        }
                        break;

                    case 2:
                        // Position 2 exists only in the four-entry list, where it already equals
                        // the stock index.
                        stock(position);
                        break;

                    // Domestic futures clears the username, because its broker comes from the
                    // picker. The broker spinner keeps its old adapter but is hidden.
                    case 3:
                        if(AccessConfig.cancelGateway){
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
                }
                // After any kind change, the verification dialog and ZhiWen presenter are rebuilt
                // for the new generalType. Then initIPData reloads the server and saved account
                // using the index and list just set.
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
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // A selection reported while the list is empty is ignored, so an empty server list
                // never reaches get(position).
                if(tradeIpBeanList == null || tradeIpBeanList.size() == 0){
                    return;
                }
                // The spinner position indexes tradeIpBeanList directly, which holds because
                // tradeTypeList was filled in the same order.
                tradeIpBean = tradeIpBeanList.get(position);
                ipIndex = position;
                getTradeAccountBean(tradeIpBean);
                setIpAndAccountData(false);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // If tradeIpBean is null here, the user is asked to pick a company first.
        llZhiwenLogin.setOnClickListener(v -> {
            if (tradeIpBean == null) {
                ToastUtil.showShort(getString(R.string.tab2fragment_toast_logincheck2));
                return;
            }
            // Starts ZhiWen verification with the broker name, the typed username and the
            // remember-account flag. The presenter holds this fragment as its view, so the outcome
            // comes back through the ZhiWenUtils.View methods.
            zhiWenPresenter.startVerify(tradeIpBean.getBrokerName(),
                    etUsername.getText().toString(), cbRememberAccount.isChecked());
        });
    }

    private void stock(int position) {
        // Sets up the stock kind from the spinner, restoring the server position from
        // "moniStockIpIndex". The caller's position becomes index, which is 2 on both paths that
        // call this method.
        if(AccessConfig.cancelGateway){
            llTradeTypeRoot.setVisibility(View.GONE);
        }else {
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
            tradeTypeAdapter = new ArrayAdapter<>(getActivity(), R.layout.sp_cloudorder_add_new, tradeTypeList.toArray(new String[0]));
            tradeTypeAdapter.setDropDownViewResource(R.layout.sp_tradelogin_item_new);
        } else {
            tradeTypeAdapter = new ArrayAdapter<>(getActivity(), R.layout.sp_cloudorder_add_black_new, tradeTypeList.toArray(new String[0]));
            tradeTypeAdapter.setDropDownViewResource(R.layout.sp_tradelogin_item_black_new);
        }
        spTradeType.setAdapter(tradeTypeAdapter);
        index = position;
    }

    private void futures(int position) {
        // Sets up the futures kind from the spinner, with the saved position under "moniIpIndex".
        if(AccessConfig.cancelGateway){
            llTradeTypeRoot.setVisibility(View.GONE);
        }else {
            llTradeTypeRoot.setVisibility(View.VISIBLE);
        }
        rlTradeType.setVisibility(View.VISIBLE);
        tvAccountType.setVisibility(View.GONE);
        generalType = MarketTpye.GeneralType.FUTURE;
        tradeIpBeanList = AccessDbManager.create(TradeIpDao.class).getTradeIpBeanListMoni("21");
        ipIndex = (int) SharePrefUtil.get(getActivity(), "moniIpIndex", 0);
        index = position;
        // In "twoStock" mode the futures setup is replaced by stock, so the only entry of the
        // reduced list logs in to stock with index 2.
        if("twoStock".equals(from)){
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
            tradeTypeAdapter = new ArrayAdapter<>(getActivity(), R.layout.sp_cloudorder_add_new, tradeTypeList.toArray(new String[0]));
            tradeTypeAdapter.setDropDownViewResource(R.layout.sp_tradelogin_item_new);
        } else {
            tradeTypeAdapter = new ArrayAdapter<>(getActivity(), R.layout.sp_cloudorder_add_black_new, tradeTypeList.toArray(new String[0]));
            tradeTypeAdapter.setDropDownViewResource(R.layout.sp_tradelogin_item_black_new);
        }
        spTradeType.setAdapter(tradeTypeAdapter);
    }

    private void getTradeAccountBean(TradeIpBean tradeIpBean) {

        // A null broker returns at once, leaving the previous account list and tradeAccountBean
        // unchanged.
        if (tradeIpBean == null) {
            return;
        }

        // The old list is emptied in place before the field is pointed at the new query result.
        if (tradeAccountBeanList != null && tradeAccountBeanList.size() != 0) {
            tradeAccountBeanList.clear();
        }
        // The type code sent to the DAO follows index: 0 uses "11", 1 uses "00", 2 uses "10" and 3
        // uses "01". afterLoginSuccess uses the same codes as accountType when saving, so saved
        // accounts are found again here.
        if (index == 0) {
            tradeAccountBeanList = AccessDbManager.create(TradeAccountDao.class).getAccountListByType("11",
                    tradeIpBean.getBrokerId(), true);
        } else if (index == 1) {
            tradeAccountBeanList = AccessDbManager.create(TradeAccountDao.class).getAccountListByType("00",
                    tradeIpBean.getBrokerId(), true);
        } else if (index == 2) {
            tradeAccountBeanList = AccessDbManager.create(TradeAccountDao.class).getAccountListByType("10",
                    tradeIpBean.getBrokerId(), true);
        } else if (index == 3) {
            tradeAccountBeanList = AccessDbManager.create(TradeAccountDao.class).getAccountListByType("01",
                    tradeIpBean.getBrokerId(), true);
        }

        // The first stored account becomes the default prefill; an empty or null result clears it
        // to null.
        if (tradeAccountBeanList != null && tradeAccountBeanList.size() > 0) {
            tradeAccountBean = tradeAccountBeanList.get(0);
        } else {
            tradeAccountBean = null;
        }
    }

    //是否需要填充上一次登录的账号
    private void setIpAndAccountData(boolean isNeedLast) {

        // For domestic futures the chosen broker's name fills the text view that opens the picker,
        // and afterClickLogin checks that this text is not empty.
        if (index == 3) {
            if (tradeIpBean != null) {
                tvAccountType.setText(tradeIpBean.getBrokerName());
            }
        }

        if (tradeAccountBean != null) {
            cbRememberAccount.setChecked(true);
            String username = tradeAccountBean.getAccountName();
            String pw = tradeAccountBean.getPassword();

            // Stored passwords are Des3-encoded. If decoding throws, pw keeps the stored encoded
            // text.
            if (!CommonUtils.isEmpty(pw)) {
                try {
                    pw = Des3Encrypt.decode(pw);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            etUsername.setText(username);
            // Moves the cursor to the end of the prefilled username.
            etUsername.setSelection(username.length());

            // When the ZhiWen switch is on, the password box is always left empty. A remembered
            // password is filled in only when the switch is off and the account has isRememberPw
            // set.
            if (ZhiWenUtils.getZhiWenSwitchStatus()) {
                //指纹已设置>空白
                etPassword.setText(null);
            } else if (tradeAccountBean.isRememberPw()) {
                //无开启指纹>账号密码
                etPassword.setText(pw);
                etPassword.setSelection(pw.length());
                cbRemember.setChecked(true);
            } else {
                etPassword.setText(null);
                cbRemember.setChecked(false);
            }
        } else {
            cbRememberAccount.setChecked(false);
            etUsername.setText(null);
            etPassword.setText(null);
            cbRemember.setChecked(false);
        }

        //填充上一次登录的账号
        if (isNeedLast) {
            String spKey;
            if (index == 1) {
                spKey = "trade_login_info_moni_future_last_time";
            } else if (index == 2) {
                spKey = "trade_login_info_moni_stock_last_time";
            } else {
                return;
            }
            String json = SharePrefUtil.get(getActivity(), spKey);
            // Gson returns null for a null JSON string, so a key that was never saved leaves
            // lastInfo null and skips the block.
            ZhiWenUtils.LoginInfo lastInfo = new Gson().fromJson(json, new TypeToken<ZhiWenUtils.LoginInfo>() {
            }.getType());
            // Only entries saved with "login_type_emulate_offer", the literal afterLoginSuccess
            // passes to saveLoginInfo, are used. Remember-account is checked only if the last id
            // matches a stored account name after trimming both, so " 8001" matches "8001".
            if (lastInfo != null && TextUtils.equals("login_type_emulate_offer", lastInfo.getLoginType())) {
                String lastId = lastInfo.getUserName();
                etUsername.setText(lastId);
                cbRememberAccount.setChecked(false);
                for (TradeAccountBean tradeAccountBean : tradeAccountBeanList) {
                    if (TextUtils.equals(lastId.trim(), tradeAccountBean.getAccountName().trim())) {
                        cbRememberAccount.setChecked(true);
                    }
                }

            }
        }

    }

    private void onViewClicked(View view) {
        // Every clickable view wired in bindView reaches this switch, which dispatches on the view
        // id.
        switch (view.getId()) {
            case R.id.iv_show_pw:
                //是否展示账号密码
                if (isShowPw) {
                    etPassword.setInputType(0x81);
                    ivShowPw.setImageResource(R.mipmap.icon_close_eye);
                    isShowPw = false;
                } else {
                    etPassword.setInputType(0x90);
                    ivShowPw.setImageResource(R.mipmap.icon_open_eye);
                    isShowPw = true;
                }
                break;

            case R.id.tv_accounttype:
                // Opens the company picker; the chosen broker returns through onActivityResult
                // with REQUESTCODE_SELECT_COMPANY.
                Intent intent = new Intent(getActivity(), CfSelCompanyActivity.class);
                startActivityForResult(intent, REQUESTCODE_SELECT_COMPANY);
                break;

            case R.id.tv_simulation_account:
                ActivityUtils.navigateTo(new Intent(getActivity(), OpenAccountActivity.class));//开通模拟账户
                break;

            case R.id.ll_remember_account:
                // A tap on the whole row flips its checkbox, so the row acts as a larger touch
                // target.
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

            case R.id.btn_login:
                // Logs in using whichever account kind is currently selected.
                afterClickLogin(index);
                break;

            case R.id.iv_show_account:
                // Reloads saved accounts from the database before showing them, which also resets
                // tradeAccountBean to the first entry. When nothing is stored, no popup appears.
                getTradeAccountBean(tradeIpBean);
                if (tradeAccountBeanList != null && tradeAccountBeanList.size() != 0) {
                    if (accountPop == null) {
                        // The popup width is fixed from the username row's width at the moment it
                        // is first created.
                        accountPop = new SelTradeAccountPop(getActivity(), tradeAccountBeanList, this,llUsername.getWidth());
                    } else {
                        accountPop.setList(tradeAccountBeanList);
                    }
                    accountPop.showAsDropDown(llUsername);
                }
                break;
        }
    }

    /**
     * 登录初始化数据
     */
    private void afterClickLogin(int index) {
        // Checks preconditions for each kind. A missing feed or broker returns silently, except
        // that domestic futures without a broker shows a toast. An index outside 0 to 3 passes
        // through these checks.
        if (index == 0) {
            if (unifiedTraderDataFeed == null || tradeIpBean == null)
                return;
        } else if (index == 1) {
            if (traderDataFeed == null || tradeIpBean == null)
                return;
        } else if (index == 2) {
            if (stockTraderDataFeed == null || tradeIpBean == null)
                return;
        } else if (index == 3) {
            if (chinaFuturesTradeDataFeed == null)
                return;

            if (tradeIpBean == null) {
                ToastUtil.showShort(this.getString(R.string.tab2fragment_toast_logincheck2));
                return;
            }
        }

        if (ConnectionUtils.isNetworkAvailable(getActivity())) {
            if (index == 0) {
                // A kind that is already logged in returns without any action. Otherwise that
                // kind's server ip and port are written into its own Global fields.
                if (Global.isUnifiedLogin)
                    return;
                Global.gUnifiedTraderIp = tradeIpBean.getTradeIp();
                Global.gUnifiedTraderPort = tradeIpBean.getTradePort();

            } else if (index == 1) {
                if (Global.isLogin)
                    return;
                Global.gTraderIp = tradeIpBean.getTradeIp();
                Global.gTraderPort = tradeIpBean.getTradePort();

            } else if (index == 2) {
                if (Global.isStockLogin)
                    return;
                Global.gStockTraderIp = tradeIpBean.getTradeIp();
                Global.gStockTraderPort = tradeIpBean.getTradePort();
            } else if (index == 3) {
                if (Global.isChinaFuturesLogin)
                    return;
                Global.CFTraderIp = tradeIpBean.getTradeIp();
                Global.CFTraderPort = tradeIpBean.getTradePort();

                // The broker id is cut at the first hyphen before the dictionary lookup, so
                // "1234-A" is looked up as "1234".
                String brokerId = tradeIpBean.getBrokerId();
                if (brokerId.contains("-"))
                    brokerId = brokerId.substring(0, brokerId.indexOf("-"));
                SysDictBean sysDictBean = AccessDbManager.create(SysDictDao.class).getCFLoginMsg(brokerId);
                SysDictBean sysDictBean2 = AccessDbManager.create(SysDictDao.class).getCFLoginMsg2(brokerId);
                // Both dictionary rows must exist. Without them the login stops with a toast, and
                // the ip and port already written stay in Global.
                if (sysDictBean == null || sysDictBean2 == null) {//空值判断
                    ToastUtil.showShort(getString(R.string.tab2fragment_toast_logincheck3));
                    return;
                }

                Global.cfTradeIp = sysDictBean2.getDescription();
                Global.cfBorkerId = sysDictBean.getValue();
                Global.cfAppId = sysDictBean.getLabel();
                Global.cfAuthCode = sysDictBean.getDescription();

            }

            // Both values are trimmed. The ZhiWen path gets its password from etZhiwenPassword,
            // which continueLogin fills in.
            String username = etUsername.getText().toString().trim();
            String password = "";
            if (showPasswordLogin) {
                password = etPassword.getText().toString().trim();
            }else{
                password = etZhiwenPassword.getText().toString().trim();
            }

            // Domestic futures also needs a broker name shown in the picker text.
            if (index == 3 && CommonUtils.isEmpty(tvAccountType.getText().toString())) {
                ToastUtil.showShort(getString(R.string.tab2fragment_toast_logincheck2));
                return;
            }

            if (CommonUtils.isEmpty(username)
                    || CommonUtils.isEmpty(password)) {
                ToastUtil.showShort(getString(R.string.tab2fragment_toast_logincheck));
                return;
            }

            // The format check runs after the empty check, so an empty password gets the
            // empty-field toast instead of the format error.
            if (!RegexUtils.checkPassWord(password)) {
                ToastUtil.showShort(getString(R.string.errorcode_50008));
                return;
            }

            // The fragment is registered on the feed and its floating-profit observable before the
            // feed restarts, so the login result reaches update. The credentials are stored in the
            // Global fields for that kind.
            if (index == 0) {
                unifiedTraderDataFeed.addObserver(this);
                unifiedTraderDataFeed.getUnifiedFloatingProfit().addObserver(this);
                Global.unifiedUserAccount = username;
                Global.unifiedUserPassWd = password;
                Global.isUnifiedNeedTradeTip = true;
            } else if (index == 1) {
                traderDataFeed.addObserver(this);
                traderDataFeed.getFloatingProfit().addObserver(this);
                Global.userAccount = username;
                Global.userPassWd = password;
                // Simulation status is forced true under cancelGateway; otherwise it depends on
                // whether the broker id ends in "MONI", so "X-MONI" is true and "X" is false.
                if(AccessConfig.cancelGateway){
                    Global.isMoniAccount = true;
                }else {
                    Global.isMoniAccount = tradeIpBean.getBrokerId().endsWith("MONI");
                }
                Global.isNeedTradeTip = true;
            } else if (index == 2) {
                stockTraderDataFeed.addObserver(this);
                stockTraderDataFeed.getFloatingProfit().addObserver(this);
                Global.stockUserAccount = username;
                Global.stockUserPassWd = password;
                if(AccessConfig.cancelGateway){
                    Global.isMoniAccount_stock = true;
                    Global.isShipanAccount_stock = false;
                }else {
                    Global.isMoniAccount_stock = tradeIpBean.getBrokerId().endsWith("MONI");
                }
                Global.isStockNeedTradeTip = true;
            } else if (index == 3) {
                chinaFuturesTradeDataFeed.addObserver(this);
                chinaFuturesTradeDataFeed.getFloatingProfit().addObserver(this);
                Global.cfUserAccount = username;
                Global.cfUserPassWd = password;
                Global.isCFNeedTradeTip = true;
            }

            // The countdown starts before the feed restarts. It is cancelled on a socket-success
            // tag or after MyHandler handles a message.
            TimeOut();

            // Each feed is stopped, then started again so the login uses a fresh connection.
            // Unified login clears both the futures and the stock serial order maps; the other
            // kinds clear only their own map.
            if (index == 0) {
                unifiedTraderDataFeed.stop();
                unifiedTraderDataFeed.start(true);
                Global.gFutureSerialOrderMap.clear();
                Global.gStockSerialOrderMap.clear();
            }else if (index == 1) {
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

        } else {
            ToastUtil.showShort(getString(R.string.app_netfail));
        }
    }

    @Override
    public void onResume() {
        // onPause removes every observer, so the current kind's feed is observed again here, but
        // only when that kind is already logged in. The early returns also skip setLoginEventBus.
        super.onResume();
        if (index == 0) {
            if (unifiedTraderDataFeed == null || !Global.isUnifiedLogin)
                return;
            unifiedTraderDataFeed.addObserver(this);
            unifiedTraderDataFeed.getUnifiedFloatingProfit().addObserver(this);
        } else if (index == 1) {
            if (traderDataFeed == null || !Global.isLogin)
                return;
            traderDataFeed.addObserver(this);
            traderDataFeed.getFloatingProfit().addObserver(this);
        } else if (index == 2) {
            if (stockTraderDataFeed == null || !Global.isStockLogin)
                return;
            stockTraderDataFeed.addObserver(this);
            stockTraderDataFeed.getFloatingProfit().addObserver(this);
        } else if (index == 3) {
            if (chinaFuturesTradeDataFeed == null || !Global.isChinaFuturesLogin)
                return;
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
     * Creates a new countdown for the current generalType and starts it; the field keeps only the
     * newest instance.
     */
    public void TimeOut() {
        loginOutCountdownUtil = new LoginOutCountdownUtil(getContext(), generalType);
        loginOutCountdownUtil.start();
    }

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
        tvTip.setOnClickListener(v -> {
            Intent intent = new Intent(getContext(), SystemSetActivity.class);
            intent.putExtra("clickType", "2");
            startActivity(intent);
        });
    }

    @Override
    public void showPasswordInput() {
        LogUtils.d(TAG, "showPasswordInput()");
        PasswordInputDialog dialog = PasswordInputDialog.getInstances(getContext());
        dialog.tvType.setText(tradeIpBean.getBrokerName());
        dialog.tvUsername.setText(etUsername.getText().toString());
        dialog.tvCancel.setOnClickListener(view1 -> dialog.dismiss());
        dialog.tvConfirm.setOnClickListener(view1 -> {
            continueLogin(dialog.etPassword.getText().toString());
            dialog.dismiss();
        });
        dialog.show();
    }

    @Override
    public void zhiWenVerifyFail(String errorMsg) {
        ToastUtil.showShort(errorMsg);
    }

    @Override
    public boolean zhiWenVerifySuccess() {
        boolean succes = true;

        if (etUsername.getText().toString().length() == 0) {
            ToastUtil.showShort(getString(R.string.zhiwenlogin_alert15));
            succes = false;
        }
        return succes;
    }

    @Override
    public void continueLogin(String pw) {
        etZhiwenPassword.setText(pw);
        afterClickLogin(index);
    }

    @Override
    public void update(Observable o, Object arg) {
        if (arg instanceof TraderTag) {

            TraderTag traderTag = (TraderTag) arg;
            if (traderTag.mType == TraderTag.TRADER_TYPE_LOGIN || traderTag.mType == TraderTag.STOCK_TRADER_TYPE_LOGIN
                    || traderTag.mType == TraderTag.CF_TRADER_TYPE_LOGIN
                    || traderTag.mType == TraderTag.UNIFIED_TRADER_TYPE_LOGIN) {

                if (baseHandler == null)
                    return;

                Message message = baseHandler.obtainMessage();
                message.what = 1;

                // The error-text field is chosen by index. afterLoginSuccess treats a null
                // message.obj as a successful login.
                if (index == 0) {
                    message.obj = traderTag.TRADER_TYPE_ERROR_MSG;
                } else if (index == 1) {
                    message.obj = traderTag.TRADER_TYPE_ERROR_MSG;
                } else if (index == 2) {
                    message.obj = traderTag.STOCK_TRADER_TYPE_ERROR_MSG;
                } else if (index == 3) {
                    message.obj = traderTag.CF_TRADER_TYPE_ERROR_MSG;
                }
                baseHandler.sendMessage(message);

            } else if (traderTag.mType == TraderTag.TRADER_TYPE_LOGIN_ERROR || traderTag.mType == TraderTag.STOCK_TRADER_TYPE_LOGIN_ERROR
                    || traderTag.mType == TraderTag.CF_TRADER_TYPE_LOGIN_ERROR) {

                Message message = new Message();
                message.what = 2;

                // For index 0 message.obj stays null, since unified errors come through message
                // code 5 instead.
                if (index == 1) {
                    message.obj = traderTag.TRADER_TYPE_ERROR_MSG;
                } else if (index == 2) {
                    message.obj = traderTag.STOCK_TRADER_TYPE_ERROR_MSG;
                } else if (index == 3) {
                    message.obj = traderTag.CF_TRADER_TYPE_ERROR_MSG;
                }

                if (baseHandler != null) {
                    baseHandler.sendMessage(message);
                }
            } else if (traderTag.mType == TraderTag.TRADER_SOCKET_VERIFY_QUESTIONLIST || traderTag.mType == TraderTag.STOCK_TRADER_SOCKET_VERIFY_QUESTIONLIST) {
                // Verification questions make MyHandler show the double-verification dialog.
                baseHandler.sendEmptyMessage(3);
            } else if (traderTag.mType == TraderTag.CF_TRADER_TYPE_SETTLEINFOQUERY) {
                if (baseHandler == null)
                    return;
                baseHandler.sendEmptyMessage(4);
            } else if (traderTag.mType == TraderTag.UNIFIED_TRADER_TYPE_LOGIN_ERROR) {
                if (baseHandler == null)
                    return;
                Message message = new Message();
                message.what = 5;
                // Only the unified kind copies an error text; message 5 clears the password and
                // stops the unified feed.
                if (index == 0) {
                    message.obj = traderTag.TRADER_TYPE_ERROR_MSG;
                }
                baseHandler.sendMessage(message);
            } else if (traderTag.mType == TraderTag.TRADER_SOCKET_SUCCESS || traderTag.mType == TraderTag.STOCK_TRADER_SOCKET_SUCCESS
                    || traderTag.mType == TraderTag.CF_TRADER_SOCKET_SUCCESS || traderTag.mType == TraderTag.UNIFIED_TRADER_SOCKET_SUCCESS) {
                // Socket success only stops the login countdown; the login result still arrives as
                // a separate tag.
                if (loginOutCountdownUtil != null) {
                    loginOutCountdownUtil.cancel();
                }
            }
        }
    }

    private void bindView(View rootView) {
        // The explicit casts must match the widget types in the layout, or a ClassCastException is
        // thrown here.
        llLoginpager = (LinearLayout) rootView.findViewById(R.id.ll_loginpager);
        llLoginview = (LinearLayout) rootView.findViewById(R.id.ll_loginview);
        atvAccounttype = (AppCompatTextView) rootView.findViewById(R.id.atv_accounttype);
        atvTradetype = (AppCompatTextView) rootView.findViewById(R.id.atv_tradetype);
        atvUsername = (AppCompatTextView) rootView.findViewById(R.id.atv_username);
        atvPassword = (AppCompatTextView) rootView.findViewById(R.id.atv_password);
        ivTradetype = (ImageView) rootView.findViewById(R.id.iv_tradetype);
        ivShowAccount = (ImageView) rootView.findViewById(R.id.iv_show_account);
        tvRememberAccount = (TextView) rootView.findViewById(R.id.tv_remember_account);
        tvSimulationAccount = (TextView) rootView.findViewById(R.id.tv_simulation_account);
        spAccountType = (Spinner) rootView.findViewById(R.id.sp_accounttype);
        ivAccountType = (ImageView) rootView.findViewById(R.id.iv_accounttype);
        llTradeTypeRoot = (LinearLayout) rootView.findViewById(R.id.ll_tradetype_root);
        rlTradeType = (RelativeLayout) rootView.findViewById(R.id.rl_tradetype);
        spTradeType = (Spinner) rootView.findViewById(R.id.sp_tradetype);
        tvAccountType = (TextView) rootView.findViewById(R.id.tv_accounttype);
        llUsername = (LinearLayout) rootView.findViewById(R.id.ll_username);
        etUsername = (EditText) rootView.findViewById(R.id.et_username);
        llPassword = (LinearLayout) rootView.findViewById(R.id.ll_password);
        etPassword = (EditText) rootView.findViewById(R.id.et_password);
        etZhiwenPassword = (EditText) rootView.findViewById(R.id.et_zhiwen_password);
        ivShowPw = (ImageView) rootView.findViewById(R.id.iv_show_pw);
        btnLogin = (Button) rootView.findViewById(R.id.btn_login);
        cbRememberAccount = (CheckBox) rootView.findViewById(R.id.cb_remember_account);
        llRememberPw = (LinearLayout) rootView.findViewById(R.id.ll_remember_pw);
        cbRemember = (CheckBox) rootView.findViewById(R.id.cb_remember);
        llZhiwenLogin = (LinearLayout) rootView.findViewById(R.id.ll_zhiwen_login);
        tvZhiwenLogin = (TextView) rootView.findViewById(R.id.tv_zhiwen_login);
        tvTip = (TextView) rootView.findViewById(R.id.tv_tip);

        mIvAccounttype = rootView.findViewById(R.id.iv_accounttype);
        mIvTradetype = rootView.findViewById(R.id.iv_tradetype);
        mTvAccounttype = rootView.findViewById(R.id.tv_accounttype);
        mIvShowAccount = rootView.findViewById(R.id.iv_show_account);
        mIvShowPw = rootView.findViewById(R.id.iv_show_pw);
        mBtnLogin = rootView.findViewById(R.id.btn_login);
        mLlRememberAccount = rootView.findViewById(R.id.ll_remember_account);
        mLlRememberPw = rootView.findViewById(R.id.ll_remember_pw);
        mTvSimulationAccount = rootView.findViewById(R.id.tv_simulation_account);
        llIpRoot = (LinearLayout) rootView.findViewById(R.id.ll_ip_root);

        // Every listener forwards to onViewClicked, which dispatches on the view id.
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

    //注销观察者
    private void deleteObserverFuture() {
        // Used by MyHandler after a futures login error to detach this fragment from the stopped
        // feed and its profit observable.
        if (traderDataFeed != null) {
            traderDataFeed.deleteObserver(this);
            traderDataFeed.getFloatingProfit().deleteObserver(this);
        }
    }

    //注销观察者
    private void deleteObserverStock() {
        // Used by MyHandler after a stock login error to detach this fragment from the stopped
        // feed and its profit observable.
        if (stockTraderDataFeed != null) {
            stockTraderDataFeed.deleteObserver(this);
            stockTraderDataFeed.getFloatingProfit().deleteObserver(this);
        }
    }

    private void afterLoginSuccess(Message msg) {
        // Only a message without error text counts as success. Any non-null obj leaves the form
        // and storage untouched.
        if (msg.obj == null) {
            // The ZhiWen credentials are handed to the presenter only when the ZhiWen form was
            // used and remember-account is checked.
            if (!showPasswordLogin) {
                if (cbRememberAccount.isChecked()) {
                    zhiWenPresenter.loginSuccess(tradeIpBean.getBrokerName(), etUsername.getText().toString(), etZhiwenPassword.getText().toString());
                }
            }
            // Runs on every success under "login_type_emulate_offer", which is the entry
            // setIpAndAccountData looks for to fill in the last id.
            zhiWenPresenter.saveLoginInfo(tradeIpBean.getBrokerName(), etUsername.getText().toString(), etZhiwenPassword.getText().toString(), "login_type_emulate_offer", cbRememberAccount.isChecked());

            // When the password form was used, the untrimmed box text replaces the trimmed
            // password afterClickLogin stored. For example, " abc" was stored as "abc" and becomes
            // " abc" here.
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

            // accountType uses the same codes as getTradeAccountBean. The TradeLogin event gets 3
            // for unified, 0 for futures, 1 for stock and 2 for domestic futures.
            String accountType = "11";

            if (index == 0) {
                accountType = "11";
                EventBusUtil.TradeLogin event = new EventBusUtil.TradeLogin(3);
                EventBus.getDefault().post(event);
            } else if (index == 1) {
                accountType = "00";

                // A futures broker whose name contains the 实盘 literal turns on gCanShowBitcoin
                // once and saves it under "flag_show_bitcoin".
                if (tradeIpBean.getBrokerName().contains("实盘") && !Global.gCanShowBitcoin) {
                    Global.gCanShowBitcoin = true;
                    SharePrefUtil.put(GlobalBaseApp.getInstance(), "flag_show_bitcoin", Global.gCanShowBitcoin);
                }
                EventBusUtil.TradeLogin event = new EventBusUtil.TradeLogin(0);
                EventBus.getDefault().post(event);
            } else if (index == 2) {
                accountType = "10";
                EventBusUtil.TradeLogin event = new EventBusUtil.TradeLogin(1);
                EventBus.getDefault().post(event);
            } else if (index == 3) {
                accountType = "01";
                EventBusUtil.TradeLogin event = new EventBusUtil.TradeLogin(2);
                EventBus.getDefault().post(event);
            }

            // Remember-account saves the account with true, otherwise with false. For a broker
            // whose name starts with 实盘, the call runs for every broker in the list with that
            // prefix. For example, list [实盘A, 实盘B, C] with 实盘A chosen makes two calls.
            if (cbRememberAccount.isChecked()) {
                //是实盘
                if(tradeIpBean!=null && tradeIpBean.getBrokerName().startsWith("实盘")){
                    if(tradeIpBeanList!=null) {
                        //记住所有实盘账户
                        for (int i=0; i<tradeIpBeanList.size(); i++){
                            TradeIpBean bean = tradeIpBeanList.get(i);
                            if(bean.getBrokerName().startsWith("实盘")){
                                TradeLoginUtil.saveToTradeAccount(getActivity(), true, accountType, bean,
                                        AccessDbManager.create(TradeAccountDao.class), cbRemember, showPasswordLogin,
                                        etPassword.getText().toString().trim(), etZhiwenPassword.getText().toString().trim(), ipIndex);
                            }
                        }
                    }
                }else {
                    TradeLoginUtil.saveToTradeAccount(getActivity(), true, accountType, tradeIpBean,
                            AccessDbManager.create(TradeAccountDao.class), cbRemember, showPasswordLogin,
                            etPassword.getText().toString().trim(), etZhiwenPassword.getText().toString().trim(), ipIndex);
                }
            } else {
                //是实盘
                if(tradeIpBean!=null && tradeIpBean.getBrokerName().startsWith("实盘")){
                    if(tradeIpBeanList!=null) {
                        //删除所有实盘账户
                        for (int i=0; i<tradeIpBeanList.size(); i++){
                            TradeIpBean bean = tradeIpBeanList.get(i);
                            if(bean.getBrokerName().startsWith("实盘")){
                                TradeLoginUtil.saveToTradeAccount(getActivity(), false, accountType, bean,
                                        AccessDbManager.create(TradeAccountDao.class), cbRemember, showPasswordLogin,
                                        etPassword.getText().toString().trim(), etZhiwenPassword.getText().toString().trim(), ipIndex);
                            }
                        }
                    }
                }else {
                    TradeLoginUtil.saveToTradeAccount(getActivity(), false, accountType, tradeIpBean,
                            AccessDbManager.create(TradeAccountDao.class), cbRemember, showPasswordLogin,
                            etPassword.getText().toString().trim(), etZhiwenPassword.getText().toString().trim(), ipIndex);

                    // The domestic-futures broker is saved as "brokerName,brokerId" for initIPData
                    // only on this branch, where remember-account is unchecked and the name lacks
                    // the prefix.
                    if (index == 3 && tradeIpBean != null && tradeIpBean.getBrokerName() != null) {
                        String str = tradeIpBean.getBrokerName() + "," + tradeIpBean.getBrokerId();
                        SharePrefUtil.put(GlobalBaseApp.getInstance(), "cfuture_login_ip", str);
                    }
                }

            }

            // Hands the kind and broker to TradeLoginUtil.checkMarketIp after the account has been
            // saved.
            TradeLoginUtil.checkMarketIp(accountType, tradeIpBean);

            // mainType uses the same kind mapping as the TradeLogin event above and goes out with
            // OutLoginEvent.
            int mainType = 0;

            if (index == 0) {
                mainType = 3;
            } else if (index == 1) {
                mainType = 0;
            } else if (index == 2) {
                mainType = 1;
            } else if (index == 3) {
                mainType = 2;
            }

            EventBusUtil.OutLoginEvent event = new EventBusUtil.OutLoginEvent(mainType, true);
            EventBus.getDefault().post(event);

            // The username is kept only when remember-account is checked; the password box is
            // always cleared after success.
            if (!cbRememberAccount.isChecked()) {
                etUsername.setText(null);
            }
            etPassword.setText(null);
        }
    }

    public void setLoginEventBus() {
        // Posts one event that mirrors all four Global login flags, whichever kind this fragment
        // shows.
        CheckTradeLoginEvent event = new CheckTradeLoginEvent();
        if (Global.isUnifiedLogin) {
            event.setUnifiedLogin(true);
        } else {
            event.setUnifiedLogin(false);
        }
        if (Global.isLogin) {
            event.setFuturesLogin(true);
        } else {
            event.setFuturesLogin(false);
        }
        if (Global.isStockLogin) {
            event.setStockLogin(true);
        } else {
            event.setStockLogin(false);
        }
        if (Global.isChinaFuturesLogin) {
            event.setChinaFuturesLogin(true);
        } else {
            event.setChinaFuturesLogin(false);
        }
        EventBus.getDefault().post(event);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing the feed fields makes the null checks in afterClickLogin, onResume, onPause and
        // MyHandler skip those feeds after destruction.
        if (traderDataFeed != null)
            traderDataFeed = null;
        if (stockTraderDataFeed != null)
            stockTraderDataFeed = null;
        if (chinaFuturesTradeDataFeed != null)
            chinaFuturesTradeDataFeed = null;
        if (unifiedTraderDataFeed != null)
            unifiedTraderDataFeed = null;
        // Stops a pending login countdown so it cannot run after the fragment is gone.
        if (loginOutCountdownUtil != null) {
            loginOutCountdownUtil.cancel();
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        // Detaches from all four feeds and their profit observables, whatever the index, so update
        // receives nothing while paused. onResume re-attaches only the current kind.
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
    public void onEventMainThread(EventBusUtil.SelectBastNetTradeIP tradeIP) {
        if (!isPingFinished){
            ToastUtil.showLong(tradeIP.getBrokerId());
        }
    }

    @Override
    public void onAccountPopClicked(TradeAccountBean bean) {
        // The account picked in the popup replaces the default prefill; last-login data is not
        // applied on top.
        tradeAccountBean = bean;
        setIpAndAccountData(false);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed picker result changes nothing.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        if (requestCode == REQUESTCODE_SELECT_COMPANY) {
            // The picker returns the broker as a Serializable under "tradeIpBean" inside a bundle
            // extra of the same name; the saved accounts for it are then prefilled.
            tradeIpBean = (TradeIpBean) data.getBundleExtra("tradeIpBean").getSerializable("tradeIpBean");
            LogUtils.i("onActivityResult...tradeIpBean:" + tradeIpBean);
            getTradeAccountBean(tradeIpBean);
            setIpAndAccountData(false);
        }
    }

    public void fillInAccountInfo() {
        // Refills the form for the current broker and account, including the last-login id for
        // futures and stock.
        setIpAndAccountData(true);
    }

    @Override
    protected int layoutId() {
        // Layout resource that BaseFragment inflates for this fragment.
        return R.layout.fragment_main_trader_login_content;
    }

    private void setViewsColor() {

    }

    private static class MyHandler extends Handler {
        /**
         * Holds the fragment weakly, so queued messages do not keep a destroyed fragment alive;
         * once it is collected, messages are dropped.
         */
        private WeakReference<MainTraderLoginMoniFragment> weakReference;

        MyHandler(MainTraderLoginMoniFragment loginContentFragment) {
            weakReference = new WeakReference<>(loginContentFragment);
        }

        @Override
        public void handleMessage(Message msg) {
            if (weakReference.get() == null) {
                return;
            }

            // 来自下单对话框时跳过本次消息
            if (Global.gIsFromTradeDialog) {
                // The flag is reset here, so only the first message after it was set is skipped,
                // and that skip also leaves the countdown running.
                Global.gIsFromTradeDialog = false;
                return;
            }

            MainTraderLoginMoniFragment loginContentFragment = weakReference.get();

            switch (msg.what) {
                // 登录成功
                case 1:
                    // afterLoginSuccess checks msg.obj itself, so a message with error text that
                    // reaches this case does nothing more there.
                    loginContentFragment.afterLoginSuccess(msg);
                    break;

                // 登录失败
                case 2:
                    // The futures and stock feeds are stopped and detached; domestic futures is
                    // only stopped. resId names the kind for the hint dialog.
                    loginContentFragment.etPassword.setText("");
                    int resId = 0;
                    if (loginContentFragment.index == 1 && loginContentFragment.traderDataFeed != null) {
                        loginContentFragment.traderDataFeed.stop();
                        loginContentFragment.deleteObserverFuture();
                        resId = R.string.accounts_futures;
                    }
                    if (loginContentFragment.index == 2 && loginContentFragment.stockTraderDataFeed != null) {
                        loginContentFragment.stockTraderDataFeed.stop();
                        loginContentFragment.deleteObserverStock();
                        resId = R.string.accounts_stock;
                    }
                    if (loginContentFragment.index == 3 && loginContentFragment.chinaFuturesTradeDataFeed != null) {
                        loginContentFragment.chinaFuturesTradeDataFeed.stop();
                        resId = R.string.accounts_futures;
                    }
                    // Closes any verification dialog still open from this attempt.
                    loginContentFragment.verificationDialog.dismiss();
                    String result = (String) msg.obj;
                    // On the ZhiWen form, an exact match with the 登录密码错误 literal asks for the
                    // password through a dialog. The ERR_LOGIN_0001 code shows a hint dialog
                    // instead.
                    if (result != null && result.equals("登录密码错误") && !loginContentFragment.showPasswordLogin) {
                        loginContentFragment.showPasswordInput();
                    } else if (result != null && result.equals(ErrorCode.ERR_LOGIN_0001)) {
                        // resId stays 0 for index 0 or a missing feed, so getString(0) would throw on
                        // this branch.
                        ViewDialog.hintPass(loginContentFragment.getActivity(), loginContentFragment.getString(R.string.errorcode_10001), Html.fromHtml(loginContentFragment.getString(resId)));
                    }
                    break;

                // 二次验证
                case 3:
                    // Shown when the feed reports a verification question list; the dialog was
                    // built for the generalType current at the last account-type change.
                    loginContentFragment.verificationDialog.show();
                    break;

                // 国内期货结算单
                case 4:
                    // All settlement entries are joined with no separator. An empty list shows the
                    // fallback text orderpage_alert10.
                    CfSettleInfoDialog dialog = new CfSettleInfoDialog(loginContentFragment.getActivity());
                    StringBuilder sb = new StringBuilder("");
                    if (loginContentFragment.chinaFuturesTradeDataFeed.getSettleInfoList().size() > 0) {
                        for (int i = 0; i < loginContentFragment.chinaFuturesTradeDataFeed.getSettleInfoList().size(); i++) {
                            sb.append(loginContentFragment.chinaFuturesTradeDataFeed.getSettleInfoList().get(i).getContent());
                        }
                        dialog.getTextViewContent().setText(sb.toString());
                    } else {
                        dialog.getTextViewContent().setText(loginContentFragment.getString(R.string.orderpage_alert10));
                    }
                    dialog.show();
                    break;

                // 综合账号登录错误
                case 5:
                    // Unified login errors clear the password and stop the unified feed; its
                    // observers stay registered until onPause.
                    loginContentFragment.etPassword.setText("");
                    if (loginContentFragment.index == 0 && loginContentFragment.unifiedTraderDataFeed != null) {
                        loginContentFragment.unifiedTraderDataFeed.stop();
                    }
                    break;
            }
            // Each message that reaches the switch stops the login countdown, whatever its code;
            // messages dropped by the early returns above do not.
            if (loginContentFragment.loginOutCountdownUtil != null) {
                loginContentFragment.loginOutCountdownUtil.cancel();
            }
        }
    }
}
