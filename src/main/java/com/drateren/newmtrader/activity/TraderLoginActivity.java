/*
 * Drives the trade login screen for futures and stock accounts. It loads broker trade-IP rows from
 * the database into a spinner, fills the username and password from the saved account for the
 * chosen broker, and starts the matching trader data feed when login is pressed. The feed reports
 * back through Observer.update, which turns login results into Handler messages that
 * TradeLoginHandler processes on the UI thread. On success the account row is saved or deleted,
 * login-state events are posted and the screen finishes with RESULT_OK. A ZhiWenPresenter swaps
 * between the password form and a ZhiWen panel through the ZhiWenUtils.View callbacks.
 */
package com.drateren.newmtrader.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.InputType;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentTransaction;

import com.dalverix.android.common.adapter.SelTradeAccountPopAdapter;
import com.dalverix.android.common.base.BaseActivity;
import com.dalverix.android.common.base.Global;
import com.dalverix.android.common.base.GlobalBaseApp;
import com.dalverix.android.common.business.encrypt.Des3Encrypt;
import com.dalverix.android.common.business.market.MarketTpye;
import com.dalverix.android.common.business.trade.TradeLoginUtil;
import com.dalverix.android.common.business.zhiwen.SharePrefModel;
import com.dalverix.android.common.business.zhiwen.ZhiWenPresenter;
import com.dalverix.android.common.business.zhiwen.ZhiWenUtils;
import com.dalverix.android.common.businessmodel.db.TradeAccountBean;
import com.dalverix.android.common.businessmodel.db.TradeIpBean;
import com.dalverix.android.common.db.beandao.TradeAccountDao;
import com.dalverix.android.common.db.beandao.TradeIpDao;
import com.dalverix.android.common.db.manager.AccessDbManager;
import com.dalverix.android.common.event.BackEvent;
import com.dalverix.android.common.event.CheckTradeLoginEvent;
import com.dalverix.android.common.event.EventBusUtil;
import com.dalverix.android.common.socketserver.trader.future.interfuture.TraderDataFeed;
import com.dalverix.android.common.socketserver.trader.future.interfuture.TraderDataFeedFactory;
import com.dalverix.android.common.socketserver.trader.stock.interstock.StockTraderDataFeed;
import com.dalverix.android.common.socketserver.trader.stock.interstock.StockTraderDataFeedFactory;
import com.dalverix.android.common.tag.TraderTag;
import com.dalverix.android.common.utils.ActivityUtils;
import com.dalverix.android.common.utils.CommonUtils;
import com.dalverix.android.common.utils.ConnectionUtils;
import com.dalverix.android.common.utils.LogUtils;
import com.dalverix.android.common.utils.LoginOutCountdownUtil;
import com.dalverix.android.common.utils.RegexUtils;
import com.dalverix.android.common.utils.SharePrefUtil;
import com.dalverix.android.common.utils.SoftKeyboardUtils;
import com.dalverix.android.common.utils.StringUtils;
import com.dalverix.android.common.utils.ToastUtil;
import com.dalverix.android.common.utils.WordUtils;
import com.dalverix.android.common.view.dialog.DoubleVerificationDialog;
import com.dalverix.android.common.view.dialog.PasswordInputDialog;
import com.dalverix.android.common.view.popup.SelTradeAccountPop;
import com.drateren.newmtrader.R;
import com.drateren.newmtrader.fragment.trade.TraderLoginFragment;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

import me.pqpo.librarylog4a.Log4a;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 交易登录界面
 */

public class TraderLoginActivity extends BaseActivity implements Observer, ZhiWenUtils.View, SelTradeAccountPopAdapter.IAccountPopClickedListener {

    /**
     * Doubles as the log tag and as the name returned by getActivityName.
     */
    private static final String TAG = "TraderLoginActivity";
    /**
     * Shown when the feed asks for a verification question list and dismissed on login failure;
     * created per market type in afterGetLoginType, so it is null until that has run.
     */
    private DoubleVerificationDialog doubleVerificationDialog;
    private TraderDataFeed traderDataFeed;
    /**
     * Intent extra that is handed on to TraderLoginFragment.
     */
    private String from = "";
    /**
     * True while the password is shown as visible text; the eye icon flips it.
     */
    private boolean isShowPw;
    private LinearLayout llLoginpager;
    private FrameLayout flCfLogin;
    private EditText etUsername;
    private EditText etPassword;
    private CheckBox cbRemember;
    private Button btnLogin;
    /**
     * Broker trade-IP rows for the current market; spinner positions and ipIndex index straight
     * into this list.
     */
    private List<TradeIpBean> tradeIpBeanList;
    /**
     * Position of the selected broker in tradeIpBeanList; written to shared preferences by
     * saveToTradeAccount and restored by initData.
     */
    private int ipIndex;
    private List<String> accountTypeNameList;
    private ImageView ivShowPw;
    /**
     * Set to false in initData when no best-IP broker id is known yet; while it is false, the
     * SelectBastNetTradeIP event shows its broker id as a toast.
     */
    private boolean isPingFinished = true;
    private LinearLayout llRememberPw;
    private View vPassword;
    private View llPassword;
    private View llZhiwenLogin;
    private TextView tvTip;
    private TextView tvSimulationAccount;
    /**
     * Saved accounts of the current market for the selected broker; feeds the account drop-down.
     */
    private List<TradeAccountBean> tradeAccountBeanList;
    private SelTradeAccountPop accountPop;
    private ImageView ivBack;
    private TradeIpBean tradeIpBean;
    /**
     * Account whose name and password fill the form: the first of tradeAccountBeanList or the one
     * picked in the drop-down, null when none is saved.
     */
    private TradeAccountBean tradeAccountBean;
    private boolean isFuturesLogin; //true:期货登录，false：股票登录
    private RadioButton rbFuturesLeft;
    private RadioButton rbStockRight;
    /**
     * True while the password form is shown and false while the ZhiWen panel is shown; it decides
     * the tip text, what a tap on the tip switches to, and whether a wrong-password failure opens
     * the password dialog.
     */
    private boolean showPasswordLogin = true;
    private StockTraderDataFeed stockTraderDataFeed;
    private Spinner spAccountType;
    private LinearLayout llRememberAccount;
    private CheckBox cbRememberAccount;
    /**
     * 0 selects futures and 1 stock in afterGetLoginType; 2 is set by the middle radio button and
     * only swaps to the fragment container.
     */
    private int loginType;
    /**
     * Market type handed to the verification dialog and the login timeout; assigned only for login
     * types 0 and 1.
     */
    MarketTpye.GeneralType generalType;
    private RelativeLayout rlActionbar;
    private RelativeLayout rlActionbar2;
    private ImageView ivActionbarLeft;
    private TextView tvActionbarTitle;
    private ImageView ivActionbarRight;
    private RadioButton rbCfuturesMiddle;
    private ZhiWenPresenter zhiWenPresenter;
    /**
     * Second references to the clickable views, used in bindView to attach the shared click
     * listener.
     */
    private View mIvActionbarLeft;
    private View mIvSwitcher;
    private View mBtnLogin;
    private View mTvAccounttype;
    private View mLlRememberPw;
    private View mTvSimulationAccount;
    private View mIvShowPw;
    private View mLlRememberAcoount;
    private View mIvShowAccount;
    private View mIvBack;
    private View mRbStockRight;
    private View mRbFuturesLeft;
    private View mRbCfuturesMiddle;


    @Override
    protected int layoutId() {
        return R.layout.activity_trader_login;
    }


    @Override
    public String getActivityName() {
        return TAG;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Order matters: initView and viewListener read the fields bindView fills, and initView
        // installs the spinner adapter before viewListener attaches the selection listener.
        bindView(this);
        initView();
        viewListener();
    }

    private void initView() {
        // Created here on the UI thread, so messages sent from update are handled on that thread's
        // looper.
        handler = new TradeLoginHandler(this);
        accountTypeNameList = new ArrayList<>();
        from = getIntent().getStringExtra("from");
        // showType 0 shows the built-in futures form; any other value hosts TraderLoginFragment
        // instead, with the login type taken from the intent.
        int showType = getIntent().getIntExtra("showType", 0);
        // Defaults to true when the extra is absent and is only passed on to the fragment.
        boolean isMoni = getIntent().getBooleanExtra("isMoni", true);
        if (showType == 0) {
            rlActionbar.setVisibility(View.VISIBLE);
            rlActionbar2.setVisibility(View.GONE);
            ivActionbarLeft.setVisibility(View.VISIBLE);
            loginType = 0;
            llLoginpager.setVisibility(View.VISIBLE);
            flCfLogin.setVisibility(View.GONE);
            // Loads brokers, accounts and the feed for futures, since loginType was just set to 0.
            afterGetLoginType();
        } else {
            rlActionbar.setVisibility(View.VISIBLE);
            rlActionbar2.setVisibility(View.GONE);
            ivActionbarLeft.setVisibility(View.VISIBLE);
            loginType = getIntent().getIntExtra("loginType", 0);//期货：0, 股票：1
            tvActionbarTitle.setText(getString(R.string.tab2fragment_loginpage_login));
            llLoginpager.setVisibility(View.GONE);
            flCfLogin.setVisibility(View.VISIBLE);
            // The tag check stops a second fragment from being added when the activity is
            // recreated and the fragment manager has already restored the first one.
            if (getSupportFragmentManager().findFragmentByTag("loginType") == null) {
                FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
                fragmentTransaction.add(R.id.fl_cflogin, TraderLoginFragment.newInstance(loginType, from, isMoni), "loginType");
                // commitAllowingStateLoss lets the add go through even after state has been saved,
                // at the cost of the transaction being lost on a later restore.
                fragmentTransaction.commitAllowingStateLoss();
            }
        }
    }

    private void afterGetLoginType() {
        // Runs from initView and again each time the futures or stock radio button is tapped, so
        // every step must tolerate repeating: the name list is cleared, and a fresh adapter and
        // presenter are built each time.
        if (loginType == 0) {
            generalType = MarketTpye.GeneralType.FUTURE;
            tvActionbarTitle.setText(getString(R.string.applogin_futurelogin));
            isFuturesLogin = true;
            // Only obtains the feed; afterClickLogin registers this activity as its observer when
            // login is pressed.
            traderDataFeed = TraderDataFeedFactory.getInstances(this);
        } else if (loginType == 1) {
            generalType = MarketTpye.GeneralType.STOCK;
            tvActionbarTitle.setText(getString(R.string.applogin_stocklogin));
            isFuturesLogin = false;
            stockTraderDataFeed = StockTraderDataFeedFactory.getInstances(this);
        }
        doubleVerificationDialog = DoubleVerificationDialog
                .getInstances(this, generalType);
        // The type code passed here picks the futures or the stock broker rows; spinner positions
        // map to the returned list in order.
        if (isFuturesLogin) {
            //期货类型为21的交易ip数据
            tradeIpBeanList = AccessDbManager.create(TradeIpDao.class).getTradeIpBeanList("21");
        } else {
            tradeIpBeanList = AccessDbManager.create(TradeIpDao.class).getTradeIpBeanList("22");
        }
        // Cleared first because this method runs again on every market switch; otherwise names
        // from both markets would pile up.
        accountTypeNameList.clear();
        if (tradeIpBeanList != null) {
            for (int i = 0; i < tradeIpBeanList.size(); i++) {
                // Later code reads accountTypeNameList.get(ipIndex), which relies on this call
                // adding one entry per broker in list order.
                WordUtils.addTradeTypeList(getBaseContext(), accountTypeNameList, tradeIpBeanList.get(i).getBrokerName());
            }
        }
        // With a null broker list the adapter is empty and the spinner listener returns early.
        ArrayAdapter arrayAdapter = new ArrayAdapter(this, R.layout.sp_cloudorder_add, accountTypeNameList.toArray(new String[0]));
        arrayAdapter.setDropDownViewResource(R.layout.sp_tradelogin_item);
        spAccountType.setAdapter(arrayAdapter);
        // The ZhiWen panel replaces the password form straight away only when all three checks
        // pass: it is supported, it has been set up, and its switch is on.
        if (ZhiWenUtils.isCanZhiWen() && ZhiWenUtils.isSetZhiWen() && ZhiWenUtils.getZhiWenSwitchStatus()) {
            showZhiWenLogin();
        }
        initData();
    }

    private void viewListener() {
        //spinner
        spAccountType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (tradeIpBeanList == null || tradeIpBeanList.size() == 0) {
                    return;
                }
                // The position comes from the adapter built in afterGetLoginType, so it indexes
                // tradeIpBeanList directly; the empty-list guard above keeps get from throwing.
                ipIndex = position;
                //选中获取ip
                tradeIpBean = tradeIpBeanList.get(ipIndex);
                //获取账号数据
                getTradeAccountBean(tradeIpBean);
                //设置ip和账号数据
                setIpAndAccountData();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        // Starts ZhiWen verification with the selected broker name, the typed username and whether
        // the account is to be remembered; the presenter answers through the View callbacks below.
        llZhiwenLogin.setOnClickListener(v -> zhiWenPresenter.startVerify(accountTypeNameList.get(ipIndex), etUsername.getText().toString(), cbRememberAccount.isChecked()));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The presenter stays null until initData has run, which happens for showType 0 or after a
        // futures or stock radio tap.
        if (zhiWenPresenter != null) {
            zhiWenPresenter.init();
            // Re-applied on each resume, so a ZhiWen switch turned on elsewhere takes effect when
            // this screen comes back.
            if (ZhiWenUtils.isCanZhiWen() && ZhiWenUtils.isSetZhiWen() && ZhiWenUtils.getZhiWenSwitchStatus()) {
                showZhiWenLogin();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops pending login messages so TradeLoginHandler does no work for a destroyed activity.
        handler.removeCallbacksAndMessages(null);
        if (traderDataFeed != null) {
            // Detaches from both the feed and its floating-profit observable, matching the two
            // addObserver calls in afterClickLogin.
            traderDataFeed.deleteObserver(this);
            traderDataFeed.getFloatingProfit().deleteObserver(this);
        }
        if (stockTraderDataFeed != null) {
            stockTraderDataFeed.deleteObserver(this);
            stockTraderDataFeed.getFloatingProfit().deleteObserver(this);
        }
        // The countdown is cancelled and released so it cannot fire after the screen is gone.
        if (loginOutCountdownUtil != null) {
            loginOutCountdownUtil.cancel();
        }
        loginOutCountdownUtil = null;
    }

    private void initData() {
        if (isFuturesLogin) {
            // Restores the broker position saved after the last successful login; futures and
            // stock keep separate keys.
            ipIndex = (int) SharePrefUtil.get(this, "ipIndex", 0);
        } else {
            ipIndex = (int) SharePrefUtil.get(this, "stockIpIndex", 0);
        }
        // A saved index past the end of the list, for example 5 when only 3 brokers remain, skips
        // preselection and leaves tradeIpBean as it was.
        if (tradeIpBeanList != null && tradeIpBeanList.size() > ipIndex) {
            LogUtils.i(TAG, tradeIpBeanList.size());
            tradeIpBean = tradeIpBeanList.get(ipIndex);
            // The ping utility may return a different index from the saved one, so the bean is
            // read again at the returned position to keep bean, spinner and ipIndex in step.
            ipIndex = TradeLoginUtil.getPingBastTradeIP(tradeIpBean, tradeIpBeanList, ipIndex);
            tradeIpBean = tradeIpBeanList.get(ipIndex);
            // Once viewListener has run, this selection can also reach onItemSelected, which
            // repeats the same loading for the same position.
            spAccountType.setSelection(ipIndex);
            //获取账号数据
            getTradeAccountBean(tradeIpBean);
            //设置ip和账号数据
            setIpAndAccountData();
            // No best-IP broker id yet, so the later SelectBastNetTradeIP event is allowed to show
            // its toast.
            if (Global.pingBastTradeIPBrokerId == null) {
                isPingFinished = false;
            }
        }

        // A new presenter is built on every market switch, bound to the market just chosen.
        zhiWenPresenter = new ZhiWenPresenter(this, this, new SharePrefModel(), isFuturesLogin ? MarketTpye.GeneralType.FUTURE : MarketTpye.GeneralType.STOCK);
        zhiWenPresenter.init();

        // Runs 200 ms later on the UI thread; if a saved username was filled in and the ZhiWen
        // switch is on, verification starts without a tap.
        etUsername.postDelayed(() -> {
            if (StringUtils.isEmpty(etUsername.getText().toString())) {
                return;
            }
            if (ZhiWenUtils.getZhiWenSwitchStatus()) {
                zhiWenPresenter.startVerify(accountTypeNameList.get(ipIndex), etUsername.getText().toString(), cbRememberAccount.isChecked());
            }
        }, 200);
    }

    @SuppressLint("NonConstantResourceId")
    private void onViewClicked(View view) {
        Intent intent;
        // Every clickable view wired in bindView ends up here.
        switch (view.getId()) {
            case R.id.iv_actionbar_left:
                onBackPressed();
                break;
            case R.id.rb_futures_left:
                loginType = 0;
                // Switching market reloads brokers, accounts, feed and presenter before the form
                // is shown.
                afterGetLoginType();
                llLoginpager.setVisibility(View.VISIBLE);
                flCfLogin.setVisibility(View.GONE);
                break;
            case R.id.rb_cfutures_middle:
                // Only swaps to the fragment container; no feed, broker list or presenter is set
                // up for this type here.
                loginType = 2;
                llLoginpager.setVisibility(View.GONE);
                flCfLogin.setVisibility(View.VISIBLE);
                break;
            case R.id.rb_stock_right:
                loginType = 1;
                afterGetLoginType();
                llLoginpager.setVisibility(View.VISIBLE);
                flCfLogin.setVisibility(View.GONE);
                break;
            case R.id.tv_simulation_account: //开模拟账户
                intent = new Intent(TraderLoginActivity.this, OpenAccountActivity.class);
                ActivityUtils.navigateTo(intent);
                break;
            case R.id.iv_back: //返回
                onBackPressed();
                break;
            //切换交易ip
            case R.id.iv_switcher:
                // The switcher icon and the account-type label both step to the next broker.
                afterClickSwitcher();
                break;
            case R.id.tv_accounttype:
                afterClickSwitcher();
                break;
            //登录
            case R.id.btn_login:
                afterClickLogin();
                break;
            // 密码可见开关
            case R.id.iv_show_pw:
                // Hidden uses text with the password variation and visible uses the
                // visible-password variation; the icon and flag follow the field.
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
            case R.id.ll_remember_pw:
                // Tapping anywhere on the row flips the checkbox, so the whole row acts as the
                // control.
                if (cbRemember.isChecked()) {
                    cbRemember.setChecked(false);
                } else {
                    cbRemember.setChecked(true);
                }
                break;
            case R.id.iv_show_account:
                // With no saved accounts the drop-down is not shown.
                if (tradeAccountBeanList == null || tradeAccountBeanList.size() == 0) {
                    return;
                }
                // The pop-up is built once; afterwards it only receives the current list, so it
                // always shows the accounts of the broker selected now.
                if (accountPop == null) {
                    accountPop = new SelTradeAccountPop(this, tradeAccountBeanList, this);
                } else {
                    accountPop.setList(tradeAccountBeanList);
                }
                accountPop.showAsDropDown(etUsername);
                break;
            case R.id.ll_remember_acoount:
                if (cbRememberAccount.isChecked()) {
                    cbRememberAccount.setChecked(false);
                } else {
                    cbRememberAccount.setChecked(true);
                }
                break;
            default:
                break;
        }
    }

    // 循环切换到下一个交易ip
    private void afterClickSwitcher() {
        // Steps to the next broker and wraps: with 3 brokers, index 2 goes back to 0.
        if (tradeIpBeanList == null || tradeIpBeanList.isEmpty()) {
            return;
        }
        if (ipIndex < tradeIpBeanList.size() - 1) {
            ipIndex++;
        } else {
            ipIndex = 0;
        }
        tradeIpBean = tradeIpBeanList.get(ipIndex);
        // Keeps the spinner in step with the new index before the account and form are refreshed.
        spAccountType.setSelection(ipIndex);
        getTradeAccountBean(tradeIpBean);
        setIpAndAccountData();
    }

    /**
     * just login
     */
    private void afterClickLogin() {
        // Nothing happens until afterGetLoginType has created a feed and a broker has been
        // selected.
        if (traderDataFeed == null && stockTraderDataFeed == null) {
            return;
        }
        if (tradeIpBean == null) {
            return;
        }
        Log4a.i("用户操作监控。。。", "点击了登录。。。。TradeLoginActivity");
        if (ConnectionUtils.isNetworkAvailable(this)) {
            if (isFuturesLogin) {
                // An existing futures session turns the tap into a no-op; the stock branch checks
                // its own flag.
                if (Global.isLogin) {
                    return;
                }
                // The chosen broker's IP and port are copied into Global, where the feed is
                // expected to read them on start.
                Global.gTraderIp = tradeIpBean.getTradeIp();
                Global.gTraderPort = tradeIpBean.getTradePort();
            } else {
                if (Global.isStockLogin) {
                    return;
                }
                Global.gStockTraderIp = tradeIpBean.getTradeIp();
                Global.gStockTraderPort = tradeIpBean.getTradePort();
            }

            String account = etUsername.getText().toString();
            String pw = etPassword.getText().toString();
            // Both fields must be filled; then the password must pass the shared regex rule before
            // anything connects.
            if (CommonUtils.isEmpty(account) || CommonUtils.isEmpty(pw)) {
                ToastUtil.showShort(getString(R.string.tab2fragment_toast_logincheck));
                return;
            }
            if (!RegexUtils.checkPassWord(pw)) {
                ToastUtil.showShort(getString(R.string.errorcode_50008));
                return;
            }
            // The timeout starts before the feed restarts; update cancels it on success or
            // failure.
            OpenTimeOut();
            if (isFuturesLogin) {
                // Observers are added before start so the login result is not missed;
                // java.util.Observable ignores an observer that is already registered, so repeated
                // taps do not duplicate callbacks.
                traderDataFeed.addObserver(this);
                traderDataFeed.getFloatingProfit().addObserver(this);
                Global.userAccount = account;
                Global.userPassWd = pw;
                Global.isNeedTradeTip = true;
                // stop followed by start(true) reconnects using the account and password just
                // stored in Global.
                traderDataFeed.stop();
                traderDataFeed.start(true);
                // Clears this market's serial order map so entries from an earlier session do not
                // carry over.
                Global.gFutureSerialOrderMap.clear();
            } else {
                stockTraderDataFeed.addObserver(this);
                stockTraderDataFeed.getFloatingProfit().addObserver(this);
                Global.stockUserAccount = account;
                Global.stockUserPassWd = pw;
                Global.isStockNeedTradeTip = true;
                stockTraderDataFeed.stop();
                stockTraderDataFeed.start(true);
                Global.gStockSerialOrderMap.clear();
            }
        } else {
            // Without a network the feed is left untouched and only a toast is shown.
            ToastUtil.showShort(getString(R.string.app_netfail));
        }
    }

    /**
     * Loads the saved accounts of the current market for the broker id and takes the first as the
     * default; a null or empty result sets tradeAccountBean to null so the form is blanked.
     */
    private void getTradeAccountBean(TradeIpBean tradeIpBean) {

        //获取账号数据
        if (isFuturesLogin) {
            // These commodity codes are the same ones saveToTradeAccount writes, so accounts saved
            // at login are found here again.
            tradeAccountBeanList = AccessDbManager.create(TradeAccountDao.class).getAccountListByType("00", tradeIpBean.getBrokerId(), false);
        } else {
            tradeAccountBeanList = AccessDbManager.create(TradeAccountDao.class).getAccountListByType("10", tradeIpBean.getBrokerId(), false);
        }
        if (tradeAccountBeanList != null && tradeAccountBeanList.size() > 0) {
            tradeAccountBean = tradeAccountBeanList.get(0);
        } else {
            tradeAccountBean = null;
        }
    }

    /**
     * Fills the form from tradeAccountBean, or clears every field and checkbox when it is null.
     */
    private void setIpAndAccountData() {
        if (tradeAccountBean != null) {
            cbRememberAccount.setChecked(true);
            String account = tradeAccountBean.getAccountName();
            String pw = tradeAccountBean.getPassword();
            // Stored passwords are encoded with Des3Encrypt by saveToTradeAccount and decoded here
            // before display.
            if (!CommonUtils.isEmpty(pw)) {
                try {
                    pw = Des3Encrypt.decode(pw);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            etUsername.setText(account);
            // Puts the cursor at the end of the filled name.
            etUsername.setSelection(account.length());

            // With the ZhiWen switch on, the password is never prefilled, even for an account
            // whose password was remembered.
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
            // No saved account: both remember boxes are cleared along with the fields.
            cbRememberAccount.setChecked(false);
            etUsername.setText(null);
            etPassword.setText(null);
            cbRemember.setChecked(false);
        }
    }

    @Override
    public void update(Observable o, Object arg) {

        if (arg instanceof TraderTag) {
            TraderTag traderTag = (TraderTag) arg;
            LogUtils.e(TAG, "TraderTagupdate：" + traderTag.mType);
            // Success sends message 1 with the market's error text attached; afterLoginSuccess
            // treats non-null text as not a success and stops there.
            if (traderTag.mType == TraderTag.TRADER_TYPE_LOGIN || traderTag.mType == TraderTag.STOCK_TRADER_TYPE_LOGIN) {
                if (handler != null) {
                    Message message = handler.obtainMessage();
                    message.what = TRADE_UI_PARAMS_NOTIFY_LOGIN_SUCCESS;
                    // The error field is chosen by market, so a stock login reads the stock error
                    // text.
                    message.obj = isFuturesLogin ? traderTag.TRADER_TYPE_ERROR_MSG : traderTag.STOCK_TRADER_TYPE_ERROR_MSG;
                    handler.sendMessage(message);
                }
                // Any login result ends the countdown started by OpenTimeOut.
                if (loginOutCountdownUtil != null) {
                    loginOutCountdownUtil.cancel();
                }
            }

            // Failure sends message 2; the handler then clears the password, stops both feeds and
            // closes the verification dialog.
            if (traderTag.mType == TraderTag.TRADER_TYPE_LOGIN_ERROR || traderTag.mType == TraderTag.STOCK_TRADER_TYPE_LOGIN_ERROR) {
                Message message = new Message();
                message.what = TRADE_UI_PARAMS_NOTIFY_LOGIN_FAILE;
                message.obj = isFuturesLogin ? traderTag.TRADER_TYPE_ERROR_MSG : traderTag.STOCK_TRADER_TYPE_ERROR_MSG;
                if (handler != null) {
                    handler.sendMessage(message);
                }
                if (loginOutCountdownUtil != null) {
                    loginOutCountdownUtil.cancel();
                }
            }
            // A verification question list means a second check is needed, so the handler shows
            // doubleVerificationDialog.
            if (traderTag.mType == TraderTag.TRADER_SOCKET_VERIFY_QUESTIONLIST || traderTag.mType == TraderTag.STOCK_TRADER_SOCKET_VERIFY_QUESTIONLIST) {
                handler.sendEmptyMessage(TRADE_UI_PARAMS_CHECK_EXP);
            }
        }
    }


    @Override
    public void showLoginSwitchButton() {
        // Hides the remember-password row and shows a tip naming the other mode; tapping it
        // switches between the password form and the ZhiWen panel.
        llRememberPw.setVisibility(View.GONE);
        tvTip.setVisibility(View.VISIBLE);
        if (showPasswordLogin) {
            tvTip.setText(getString(R.string.zhiwenlogin_alert12));
        } else {
            tvTip.setText(getString(R.string.zhiwenlogin_alert13));
        }
        // Reassigned on each call, replacing any settings link set by showGoToZhiWenSetting.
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
        tvTip.setVisibility(View.GONE);
    }

    @Override
    public void showZhiWenLogin() {
        tvTip.setText(getString(R.string.zhiwenlogin_alert13));
        // Clears the password and the remember box so no password stays in the hidden field.
        etPassword.setText("");
        cbRemember.setChecked(false);

        btnLogin.setVisibility(View.GONE);
        llRememberPw.setVisibility(View.GONE);
        llPassword.setVisibility(View.GONE);
        vPassword.setVisibility(View.GONE);
        llZhiwenLogin.setVisibility(View.VISIBLE);

        // Later failures with a wrong password will now open the password dialog.
        showPasswordLogin = false;
    }

    @Override
    public void hideZhiWenLogin() {
        // Restores the password form, then showLoginSwitchButton resets the tip text and its click
        // action.
        tvTip.setText(getString(R.string.zhiwenlogin_alert12));
        btnLogin.setVisibility(View.VISIBLE);
        llPassword.setVisibility(View.VISIBLE);
        vPassword.setVisibility(View.VISIBLE);
        llZhiwenLogin.setVisibility(View.GONE);

        showPasswordLogin = true;

        showLoginSwitchButton();
    }

    @Override
    public void showGoToZhiWenSetting() {
        // hideZhiWenLogin runs first because it installs the switch tip; the text and listener set
        // afterwards override it with a link to the settings screen.
        hideZhiWenLogin();

        tvTip.setVisibility(View.VISIBLE);
        tvTip.setText(getString(R.string.zhiwenlogin_alert14));

        tvTip.setOnClickListener(v -> {
            Intent intent = new Intent(this, SystemSetActivity.class);
            intent.putExtra("clickType", "2");
            startActivity(intent);
        });
    }

    @Override
    public void showPasswordInput() {
        // Shows the selected broker name and the typed username, so the user only has to enter the
        // password.
        PasswordInputDialog passwordDialog = PasswordInputDialog.getInstances(this);
        passwordDialog.tvType.setText(accountTypeNameList.get(ipIndex));
        passwordDialog.tvUsername.setText(etUsername.getText().toString());
        passwordDialog.tvCancel.setOnClickListener(v -> passwordDialog.dismiss());
        passwordDialog.tvConfirm.setOnClickListener(v -> {
            // The typed password goes through continueLogin, so it meets the same checks as the
            // login button.
            continueLogin(passwordDialog.etPassword.getText().toString());
            passwordDialog.dismiss();
        });
        passwordDialog.show();
    }

    @Override
    public void zhiWenVerifyFail(String message) {
        ToastUtil.showShort(message);
    }

    @Override
    public boolean zhiWenVerifySuccess() {
        // Verification counts as failed when no username was entered, with a toast asking for one.
        if (etUsername.getText().toString().length() == 0) {
            ToastUtil.showShort(getString(R.string.zhiwenlogin_alert15));
            return false;
        }
        return true;
    }

    @Override
    public void continueLogin(String password) {
        // Fills the field and then reuses the full button path, including validation and the
        // timeout.
        etPassword.setText(password);
        afterClickLogin();
    }

    @Override
    public void onAccountPopClicked(TradeAccountBean tradeAccountBean) {
        // ipIndex stays as it is; only the account and the form fields change.
        this.tradeAccountBean = tradeAccountBean;
        setIpAndAccountData();
    }

    @Override
    public void onBackPressed() {
        // The first back press only hides an open keyboard; the next one posts BackEvent and then
        // leaves.
        if (SoftKeyboardUtils.isSoftShowing(this)) {
            SoftKeyboardUtils.hideSoftKeyboard(this);
        } else {
            EventBus.getDefault().post(new BackEvent());
            super.onBackPressed();
        }
    }


    /**
     * Static, holding only a weak reference, so queued messages do not keep the activity alive; a
     * cleared reference makes every message a no-op.
     */
    private static class TradeLoginHandler extends Handler {
        private WeakReference<TraderLoginActivity> weakReference;

        TradeLoginHandler(TraderLoginActivity activity) {
            weakReference = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            if (weakReference.get() == null) {
                return;
            }
            switch (msg.what) {
                case TRADE_UI_PARAMS_CHECK_EXP:
                    // Second verification step requested by the feed.
                    weakReference.get().doubleVerificationDialog.show();
                    break;
                case TRADE_UI_PARAMS_NOTIFY_LOGIN_SUCCESS:
                    weakReference.get().afterLoginSuccess(msg);
                    break;
                case TRADE_UI_PARAMS_NOTIFY_LOGIN_FAILE:
                    // Failure path: clears the password, stops whichever feeds exist and closes
                    // the verification dialog.
                    weakReference.get().etPassword.setText("");
                    if (weakReference.get().stockTraderDataFeed != null) {
                        weakReference.get().stockTraderDataFeed.stop();
                    }
                    if (weakReference.get().traderDataFeed != null) {
                        weakReference.get().traderDataFeed.stop();
                    }
                    weakReference.get().doubleVerificationDialog.dismiss();
                    //zhiwen logic
                    String errorMsg = (String) msg.obj;
                    // Only that exact wrong-password text, while the ZhiWen panel is showing,
                    // opens the password dialog so the user can type the password.
                    if (errorMsg != null && errorMsg.equals("登录密码错误")) {
                        if (!weakReference.get().showPasswordLogin) {
                            weakReference.get().showPasswordInput();
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 登录成功后。跳转
     */
    private void afterLoginSuccess(Message msg) {
        // A non-null obj is the market's error text from update, so nothing is saved and the
        // screen stays open.
        if (msg.obj != null) {
            return;
        }

        //zhiwen logic
        if (!showPasswordLogin && cbRememberAccount.isChecked()) {
            zhiWenPresenter.loginSuccess(accountTypeNameList.get(ipIndex), etUsername.getText().toString(), etPassword.getText().toString());
        }

        // A futures login to a broker whose name contains 实盘 turns on gCanShowBitcoin once and
        // persists it under flag_show_bitcoin.
        if (isFuturesLogin && accountTypeNameList.get(ipIndex).contains("实盘")) {
            if (!Global.gCanShowBitcoin) {
                Global.gCanShowBitcoin = true;
                SharePrefUtil.put(GlobalBaseApp.getInstance(), "flag_show_bitcoin", true);
            }
        }
        // Copies the final password into Global only when it is non-empty, so an empty field never
        // overwrites the stored one.
        if (!CommonUtils.isEmpty(etPassword.getText().toString())) {
            if (isFuturesLogin) {
                Global.userPassWd = etPassword.getText().toString();
            } else {
                Global.stockUserPassWd = etPassword.getText().toString();
            }
        }
        // Tells other screens which markets are now logged in.
        setTab2LoginShow(isFuturesLogin);
        //保存数据
        if (cbRememberAccount.isChecked()) {
            if (tradeIpBean != null && tradeIpBean.getBrokerName().startsWith("实盘")) {
                if (tradeIpBeanList != null) {
                    for (int i = 0; i < tradeIpBeanList.size(); i++) {
                        // This local shadows the field, so each matching broker, not only the
                        // selected one, is passed to saveToTradeAccount.
                        TradeIpBean tradeIpBean = tradeIpBeanList.get(i);
                        if (tradeIpBean.getBrokerName().startsWith("实盘")) {
                            saveToTradeAccount(true, tradeIpBean);
                        }
                    }
                }
            } else {
                saveToTradeAccount(true, tradeIpBean);
            }
        } else {
            if (tradeIpBean != null && tradeIpBean.getBrokerName().startsWith("实盘")) {
                if (tradeIpBeanList != null) {
                    for (int i = 0; i < tradeIpBeanList.size(); i++) {
                        TradeIpBean tradeIpBean = tradeIpBeanList.get(i);
                        if (tradeIpBean.getBrokerName().startsWith("实盘")) {
                            saveToTradeAccount(false, tradeIpBean);
                        }
                    }
                }
            } else {
                saveToTradeAccount(false, tradeIpBean);
            }
        }
        // Passes the same commodity code used for saved accounts along with the selected broker.
        if (isFuturesLogin) {
            TradeLoginUtil.checkMarketIp("00", tradeIpBean);
        } else {
            TradeLoginUtil.checkMarketIp("10", tradeIpBean);
        }
        // The caller receives RESULT_OK only on this success path.
        setResult(RESULT_OK);
        finish();
    }

    /**
     * Posts one event holding the Global login flags of all three markets, then a TradeLogin event
     * with 0 for futures or 1 for stock, matching the loginType codes.
     */
    public void setTab2LoginShow(boolean isFuturesLogin) {
        CheckTradeLoginEvent checkTradeLoginEvent = new CheckTradeLoginEvent();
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

        EventBusUtil.TradeLogin login;
        if (isFuturesLogin) {
            login = new EventBusUtil.TradeLogin(0);
        } else {
            login = new EventBusUtil.TradeLogin(1);
        }
        EventBus.getDefault().post(login);
    }


    /**
     * Handler message codes; they only need to be distinct from each other.
     */
    private static final int TRADE_UI_PARAMS_CHECK_EXP = 3;
    private static final int TRADE_UI_PARAMS_NOTIFY_LOGIN_SUCCESS = 1;
    private static final int TRADE_UI_PARAMS_NOTIFY_LOGIN_FAILE = 2;
    private TradeLoginHandler handler;
    /**
     * Created lazily in OpenTimeOut; cancelled on login success, on failure and in onDestroy.
     */
    private LoginOutCountdownUtil loginOutCountdownUtil;


    /**
     * Builds a fresh account row from the broker and the Global account name, then adds it or
     * deletes the matching row.
     */
    private void saveToTradeAccount(boolean isAdd, TradeIpBean tradeIpBean) {
        if (tradeIpBean == null) {
            return;
        }
        LogUtils.i(TAG, "保存或更新到数据库。。。");
        TradeAccountBean tradeAccountBean = new TradeAccountBean();
        if (isFuturesLogin) {
            tradeAccountBean.setCommodityType("00");
        } else {
            tradeAccountBean.setCommodityType("10");
        }
        tradeAccountBean.setAccountType(tradeIpBean.getBrokerId());
        tradeAccountBean.setAccountId(tradeIpBean.getId());
        if (isFuturesLogin) {
            tradeAccountBean.setAccountName(Global.userAccount);
        } else {
            tradeAccountBean.setAccountName(Global.stockUserAccount);
        }
        String pw = "";
        // The password is encoded only when remember is checked; otherwise an empty string is
        // stored.
        if (cbRemember.isChecked()) {
            tradeAccountBean.setRememberPw(true);
            try {
                pw = Des3Encrypt.encode(etPassword.getText().toString());
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            tradeAccountBean.setRememberPw(false);
        }
        tradeAccountBean.setPassword(pw);
        // Key is commodity code plus broker id plus account name, for example "00" + "B1" + "abc"
        // gives "00B1abc"; deleteAccount relies on the same key to find a row added earlier.
        tradeAccountBean.setPrimaryKey(tradeAccountBean.getCommodityType() + tradeAccountBean.getAccountType() + tradeAccountBean.getAccountName());
        tradeAccountBean.setUpDateDate(System.currentTimeMillis());

        // isAdd comes from the remember-account checkbox in afterLoginSuccess.
        if (isAdd) {
            AccessDbManager.create(TradeAccountDao.class).add(tradeAccountBean);
        } else {
            AccessDbManager.create(TradeAccountDao.class).deleteAccount(tradeAccountBean);
        }


        //此处是保存起来账号角标，方便下次自动展示ip和账号
        if (isFuturesLogin) {
            // Runs for both add and delete, so initData restores this broker next time either way.
            SharePrefUtil.put(this, "ipIndex", ipIndex);
        } else {
            SharePrefUtil.put(this, "stockIpIndex", ipIndex);
        }
    }


    //开启登录超时
    public void OpenTimeOut() {
        // Built once per activity with generalType, then restarted on every login attempt.
        if (loginOutCountdownUtil == null) {
            loginOutCountdownUtil = new LoginOutCountdownUtil(this, generalType);
        }
        loginOutCountdownUtil.start();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventBusUtil.SelectBastNetTradeIP tradeIP) {
        // Runs on the main thread because of ThreadMode.MAIN; the toast appears only while
        // isPingFinished is false.
        if (!isPingFinished) {
            ToastUtil.showLong(tradeIP.getBrokerId());
        }
    }

    /**
     * Looks up every view the activity uses and routes all clickable ids to onViewClicked; it must
     * run before initView, which reads these fields.
     */
    private void bindView(AppCompatActivity activity) {
        ivActionbarLeft = activity.findViewById(R.id.iv_actionbar_left);
        tvActionbarTitle = activity.findViewById(R.id.tv_actionbar_title);
        ivActionbarRight = activity.findViewById(R.id.iv_actionbar_right);
        etUsername = activity.findViewById(R.id.et_username);
        etPassword = activity.findViewById(R.id.et_password);
        cbRememberAccount = activity.findViewById(R.id.cb_remember_account);
        llRememberAccount = activity.findViewById(R.id.ll_remember_acoount);
        cbRemember = activity.findViewById(R.id.cb_remember);
        btnLogin = activity.findViewById(R.id.btn_login);
        llLoginpager = activity.findViewById(R.id.ll_loginpager);
        llRememberPw = activity.findViewById(R.id.ll_remember_pw);
        llPassword = activity.findViewById(R.id.ll_password);
        vPassword = activity.findViewById(R.id.v_password);
        llZhiwenLogin = activity.findViewById(R.id.ll_zhiwen_login);
        tvTip = activity.findViewById(R.id.tv_tip);
        tvSimulationAccount = activity.findViewById(R.id.tv_simulation_account);
        ivShowPw = activity.findViewById(R.id.iv_show_pw);
        spAccountType = activity.findViewById(R.id.sp_accounttype);
        rlActionbar = activity.findViewById(R.id.rl_actionbar);
        rlActionbar2 = activity.findViewById(R.id.rl_actionbar2);
        ivBack = activity.findViewById(R.id.iv_back);
        rbFuturesLeft = activity.findViewById(R.id.rb_futures_left);
        rbStockRight = activity.findViewById(R.id.rb_stock_right);
        flCfLogin = activity.findViewById(R.id.fl_cflogin);
        rbCfuturesMiddle = activity.findViewById(R.id.rb_cfutures_middle);
        mIvActionbarLeft = activity.findViewById(R.id.iv_actionbar_left);
        mIvSwitcher = activity.findViewById(R.id.iv_switcher);
        mBtnLogin = activity.findViewById(R.id.btn_login);
        mTvAccounttype = activity.findViewById(R.id.tv_accounttype);
        mLlRememberPw = activity.findViewById(R.id.ll_remember_pw);
        mTvSimulationAccount = activity.findViewById(R.id.tv_simulation_account);
        mIvShowPw = activity.findViewById(R.id.iv_show_pw);
        mLlRememberAcoount = activity.findViewById(R.id.ll_remember_acoount);
        mIvShowAccount = activity.findViewById(R.id.iv_show_account);
        mIvBack = activity.findViewById(R.id.iv_back);
        mRbStockRight = activity.findViewById(R.id.rb_stock_right);
        mRbFuturesLeft = activity.findViewById(R.id.rb_futures_left);
        mRbCfuturesMiddle = activity.findViewById(R.id.rb_cfutures_middle);
        // Each listener forwards the tapped view so onViewClicked can switch on its id.
        mIvActionbarLeft.setOnClickListener(v -> TraderLoginActivity.this.onViewClicked(v));
        mIvSwitcher.setOnClickListener(v -> TraderLoginActivity.this.onViewClicked(v));
        mBtnLogin.setOnClickListener(v -> TraderLoginActivity.this.onViewClicked(v));
        mTvAccounttype.setOnClickListener(v -> TraderLoginActivity.this.onViewClicked(v));
        mLlRememberPw.setOnClickListener(v -> TraderLoginActivity.this.onViewClicked(v));
        mTvSimulationAccount.setOnClickListener(v -> TraderLoginActivity.this.onViewClicked(v));
        mIvShowPw.setOnClickListener(v -> TraderLoginActivity.this.onViewClicked(v));
        mLlRememberAcoount.setOnClickListener(v -> TraderLoginActivity.this.onViewClicked(v));
        mIvShowAccount.setOnClickListener(v -> TraderLoginActivity.this.onViewClicked(v));
        mIvBack.setOnClickListener(v -> TraderLoginActivity.this.onViewClicked(v));
        mRbStockRight.setOnClickListener(v -> TraderLoginActivity.this.onViewClicked(v));
        mRbFuturesLeft.setOnClickListener(v -> TraderLoginActivity.this.onViewClicked(v));
        mRbCfuturesMiddle.setOnClickListener(v -> TraderLoginActivity.this.onViewClicked(v));
    }

}
