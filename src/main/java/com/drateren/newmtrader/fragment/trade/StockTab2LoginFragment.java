/*
 * Runs the stock-trading login screen. It loads the trade-server list from the local database into
 * a spinner, fills the username and password from the first stored account for the chosen server,
 * and starts a login by restarting the stock trader data feed. Login results reach Observer.update
 * as TraderTag objects and are handed to MyHandler as message codes 1, 2 or 3, which then update
 * the views. The ZhiWen presenter drives the ZhiWenUtils.View callbacks that swap between the
 * password form and the ZhiWen form. ipIndex, tradeIpBean and tradeAccountBean are shared state
 * that each server-change path updates together before the form is refilled.
 */
package com.drateren.newmtrader.fragment.trade;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.InputType;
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
import android.widget.Spinner;
import android.widget.TextView;

import com.dalverix.android.common.adapter.SelTradeAccountPopAdapter;
import com.dalverix.android.common.base.BaseFragment;
import com.dalverix.android.common.base.Global;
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
import com.dalverix.android.common.event.CheckTradeLoginEvent;
import com.dalverix.android.common.event.EventBusUtil;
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
import com.dalverix.android.common.utils.ToastUtil;
import com.dalverix.android.common.utils.WordUtils;
import com.dalverix.android.common.view.dialog.DoubleVerificationDialog;
import com.dalverix.android.common.view.dialog.PasswordInputDialog;
import com.dalverix.android.common.view.popup.SelTradeAccountPop;
import com.drateren.newmtrader.R;
import com.drateren.newmtrader.activity.OpenAccountActivity;
import com.drateren.newmtrader.activity.SystemSetActivity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

import org.greenrobot.eventbus.EventBus;

/**
 * Serves as the ZhiWen view, as an Observer of the data feed and of its floating-profit object,
 * and as the listener for picks in the saved-account popup.
 */
public class StockTab2LoginFragment extends BaseFragment implements ZhiWenUtils.View, Observer, SelTradeAccountPopAdapter.IAccountPopClickedListener {
    private LoginOutCountdownUtil loginOutCountdownUtil;
    private StockTraderDataFeed stockTraderDataFeed;
    private DoubleVerificationDialog verificationDialog;
    /**
     * True while the password form is shown and false after showZhiWenLogin; afterClickLogin uses
     * it to choose which field supplies the password, and the tip text follows it.
     */
    boolean showPasswordLogin = true;
    private ZhiWenPresenter zhiWenPresenter;
    private TradeIpBean tradeIpBean;
    private List<TradeIpBean> tradeIpBeanList;
    private List<TradeAccountBean> tradeAccountBeanList;
    private TradeAccountBean tradeAccountBean;
    private SelTradeAccountPop accountPop;
    private List<String> accountTypeList;
    /**
     * Position shared by tradeIpBeanList, accountTypeList and the spinner, so all three must stay
     * in step; initIPData seeds it from the "stockIpIndex" preference.
     */
    private int ipIndex;
    /**
     * Tracks whether the password is currently shown in plain text; only the iv_show_pw click
     * flips it.
     */
    private boolean isShowPw = false;
    private EditText etUsername;
    private EditText etPassword;
    /**
     * Receives the password typed into PasswordInputDialog through continueLogin; it is read
     * instead of etPassword when showPasswordLogin is false.
     */
    private EditText etZhiwenPassword;
    private ImageView ivShowPw;
    private LinearLayout llPassword;
    private View vPassword;
    private TextView tvSimulationAccount;
    private CheckBox cbRememberAccount;
    private LinearLayout llRememberAccount;
    private CheckBox cbRemember;
    private LinearLayout llRememberPw;
    private Button btnLogin;
    private LinearLayout llZhiwenLogin;
    private TextView tvOpenaccount;
    private TextView tvTip;
    private Spinner spAccountType;
    private View mIvSwitcher;
    private View mIvShowAccount;
    private LinearLayout llLoginpager;
    private View mTvAccounttype;

    public static StockTab2LoginFragment newInstance() {
        StockTab2LoginFragment instance = new StockTab2LoginFragment();
        return instance;
    }


    @Override
    protected int layoutId() {
        return R.layout.fragment_tab2_loginpage;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Order matters: the views must be bound before initView sets the spinner adapter, and
        // initView must load tradeIpBeanList before initIPData indexes into it.
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        bindView(rootView);
        initView();
        initIPData();
        viewListener();
        return rootView;
    }

    //刷新界面回调
    @Override
    public void onResume() {
        super.onResume();
        // Re-initialises the presenter on every resume and switches to the ZhiWen form only when
        // the device can use it, it has been set up, and its switch is on.
        if (zhiWenPresenter != null) {
            zhiWenPresenter.init();
            if (ZhiWenUtils.isCanZhiWen() && ZhiWenUtils.isSetZhiWen() && ZhiWenUtils.getZhiWenSwitchStatus() && zhiWenPresenter != null) {
                showZhiWenLogin();
            }
        }
        // Observers removed in onPause are added back only while logged in; setLoginEventBus then
        // rebroadcasts the login state, and because isStockLogin is true it does not refill the
        // form.
        if (stockTraderDataFeed != null && Global.isStockLogin) {
            stockTraderDataFeed.addObserver(this);
            stockTraderDataFeed.getFloatingProfit().addObserver(this);
            setLoginEventBus();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Both observers are detached so feed updates stop reaching this fragment while it is
        // paused; afterClickLogin adds them again when a new login starts.
        if (stockTraderDataFeed != null) {
            stockTraderDataFeed.deleteObserver(this);
            stockTraderDataFeed.getFloatingProfit().deleteObserver(this);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The next onCreateView fetches the feed from the factory again through initView.
        stockTraderDataFeed = null;
    }

    private void initView() {
        if (stockTraderDataFeed == null) {
            stockTraderDataFeed = StockTraderDataFeedFactory.getInstances(getActivity());
        }
        // MyHandler is created here, on the thread running onCreateView, so messages sent from
        // update are handled on that thread.
        baseHandler = new MyHandler(this);
        verificationDialog = DoubleVerificationDialog.getInstances(getContext(), MarketTpye.GeneralType.STOCK);
        //获取交易IP列表
        tradeIpBeanList = AccessDbManager.create(TradeIpDao.class).getTradeIpBeanList("22");
        accountTypeList = new ArrayList<>();
        if (tradeIpBeanList != null) {
            for (int i = 0; i < tradeIpBeanList.size(); i++) {
                WordUtils.addTradeTypeList(getContext(), accountTypeList, tradeIpBeanList.get(i).getBrokerName());
            }
        }
        // When the server list is null the spinner gets an empty array and shows no entries.
        ArrayAdapter accountTypeAdapter = new ArrayAdapter(getActivity(), R.layout.sp_cloudorder_add, accountTypeList.toArray(new String[]{}));
        accountTypeAdapter.setDropDownViewResource(R.layout.sp_tradelogin_item);//不设置系统会自带默认布局刷出界面
        spAccountType.setAdapter(accountTypeAdapter);
        initZhiWen();
    }

    private void initZhiWen() {
        // The presenter receives this fragment as its view; onResume and lazyLoad check it for
        // null before using it.
        zhiWenPresenter = new ZhiWenPresenter(getContext(), this, new SharePrefModel(), MarketTpye.GeneralType.STOCK);
        zhiWenPresenter.init();
        LogUtils.d("-TAG++", "股票 " + zhiWenPresenter.hashCode());
    }

    @Override
    protected boolean lazyLoad() {
        // The superclass result is passed through unchanged; switching to the ZhiWen form is only
        // a side effect under the same three conditions as onResume.
        boolean shouldLoad = super.lazyLoad();
        if (ZhiWenUtils.isCanZhiWen() && ZhiWenUtils.isSetZhiWen() && ZhiWenUtils.getZhiWenSwitchStatus() && zhiWenPresenter != null) {
            showZhiWenLogin();
        }
        return shouldLoad;
    }

    private void initIPData() {
        //读取上次选择IP索引
        ipIndex = (int) SharePrefUtil.get(getActivity(), "stockIpIndex", 0);
        // A stored index that is not below the current list size skips all filling, so tradeIpBean
        // and the form keep their previous values.
        if (tradeIpBeanList != null && tradeIpBeanList.size() > ipIndex) {
            //获取交易IP类
            tradeIpBean = tradeIpBeanList.get(ipIndex);
            //ping激活服务器
            ipIndex = TradeLoginUtil.getPingBastTradeIP(tradeIpBean, tradeIpBeanList, ipIndex);
            tradeIpBean = tradeIpBeanList.get(ipIndex);
            spAccountType.setSelection(ipIndex);
            //获取账户类
            getTradeAccountBean(tradeIpBean);
            //设置IP和Account
            setIpAndAccountData();
        }
    }

    /**
     * Reloads the server list but keeps the current ipIndex, with no ping and no stored-index
     * read; accountTypeList and the spinner adapter are not rebuilt, and the spinner null check
     * lets it be called before the views are bound.
     */
    public void initIPData2() {
        //获取交易IP列表
        tradeIpBeanList = AccessDbManager.create(TradeIpDao.class).getTradeIpBeanList("22");
        if (tradeIpBeanList != null && spAccountType != null && tradeIpBeanList.size() > ipIndex) {
            spAccountType.setSelection(ipIndex);
            tradeIpBean = tradeIpBeanList.get(ipIndex);
            //获取账户类
            getTradeAccountBean(tradeIpBean);
            //设置IP和Account
            setIpAndAccountData();
        }
    }

    private void viewListener() {
        spAccountType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Ignores selections while there are no servers, so tradeIpBeanList.get cannot be
                // reached with an empty list.
                if (tradeIpBeanList == null || tradeIpBeanList.size() == 0) {
                    return;
                }
                // The spinner position is used directly as the server index, which relies on the
                // adapter being built from accountTypeList in server order.
                ipIndex = position;
                tradeIpBean = tradeIpBeanList.get(ipIndex);
                getTradeAccountBean(tradeIpBean);
                setIpAndAccountData();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        llZhiwenLogin.setOnClickListener(view -> {
            // Starts ZhiWen verification with the current server's label, the typed username, and
            // the remember-account choice.
            zhiWenPresenter.startVerify(accountTypeList.get(ipIndex), etUsername.getText().toString(), cbRememberAccount.isChecked());
        });
    }

    /**
     * 获取交易账号类
     *
     * @param tradeIpBean
     */
    private void getTradeAccountBean(TradeIpBean tradeIpBean) {
        // A null server leaves tradeAccountBeanList and tradeAccountBean as they were.
        if (tradeIpBean == null) {
            return;
        }
        // Looks up accounts stored under type code "10" for this server's broker id. The first
        // match becomes the prefill account; a null or empty result sets tradeAccountBean to null,
        // and setIpAndAccountData then blanks the form.
        tradeAccountBeanList = AccessDbManager.create(TradeAccountDao.class).getAccountListByType("10", tradeIpBean.getBrokerId(), false);
        if (tradeAccountBeanList != null && tradeAccountBeanList.size() > 0) {
            tradeAccountBean = tradeAccountBeanList.get(0);
        } else {
            tradeAccountBean = null;
        }
    }

    /**
     * 给账号和IP赋值
     */
    private void setIpAndAccountData() {
        // While logged in, the form is never overwritten, whatever server is selected.
        if (Global.isStockLogin) {
            return;
        }
        if (tradeAccountBean != null) {
            cbRememberAccount.setChecked(true);
            String account = tradeAccountBean.getAccountName();
            String password = tradeAccountBean.getPassword();
            // The stored password is Des3Encrypt-decoded; if decoding throws, the stored text is
            // kept and used as it is.
            if (!CommonUtils.isEmpty(password)) {
                try {
                    password = Des3Encrypt.decode(password);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            etUsername.setText(account);
            // Places the cursor after the last character of the username.
            etUsername.setSelection(account.length());
            // With the ZhiWen switch on, the password is never prefilled even if remembered, and
            // cbRemember is left unchanged.
            if (ZhiWenUtils.getZhiWenSwitchStatus()) {
                etPassword.setText(null);
            } else if (tradeAccountBean.isRememberPw()) {
                etPassword.setText(password);
                etPassword.setSelection(password.length());
                cbRemember.setChecked(true);
            } else {
                etPassword.setText(null);
                cbRemember.setChecked(false);
            }
        } else {
            // No stored account: both checkboxes are cleared and both fields emptied.
            cbRememberAccount.setChecked(false);
            etUsername.setText(null);
            etPassword.setText(null);
            cbRemember.setChecked(false);
        }
    }

    public void setLoginEventBus() {
        // The event carries login type 1 and three flags copied from Global.isStockLogin,
        // Global.isLogin and Global.isChinaFuturesLogin.
        CheckTradeLoginEvent checkTradeLoginEvent = new CheckTradeLoginEvent();
        checkTradeLoginEvent.setLoginType(1);
        if (Global.isStockLogin) {
            checkTradeLoginEvent.setStockLogin(true);
        } else {
            // When not logged in, the form is refilled through initIPData before posting, which
            // reads the stored index and pings the servers again.
            initIPData();
            checkTradeLoginEvent.setStockLogin(false);
        }
        if (Global.isLogin) {
            checkTradeLoginEvent.setFuturesLogin(true);
        } else {
            checkTradeLoginEvent.setFuturesLogin(false);
        }
        if (Global.isChinaFuturesLogin) {
            checkTradeLoginEvent.setChinaFuturesLogin(true);
        } else {
            checkTradeLoginEvent.setChinaFuturesLogin(false);
        }
        EventBus.getDefault().post(checkTradeLoginEvent);
    }

    private void onViewClicked(View view) {
        switch (view.getId()) {
            // Tapping the label or the switcher icon both move to the next server.
            case R.id.tv_accounttype:
            case R.id.iv_switcher: {
                afterSwitcher();
                break;
            }
            case R.id.tv_simulation_account:
                ActivityUtils.navigateTo(new Intent(getActivity(), OpenAccountActivity.class));
                break;

            case R.id.btn_login: {
                afterClickLogin();
                break;
            }
            case R.id.ll_remember_pw: {
                // Tapping the row toggles the checkbox, so the whole row acts as its hit area.
                if (cbRemember.isChecked()) {
                    cbRemember.setChecked(false);
                } else {
                    cbRemember.setChecked(true);
                }
                break;
            }
            case R.id.iv_show_pw: {
                // Hidden mode combines the text class with the password variation; visible mode
                // sets only the visible-password variation.
                if (isShowPw) {
                    //密码隐藏
                    etPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    ivShowPw.setImageResource(R.mipmap.icon_close_eye);
                    isShowPw = false;
                } else {
                    //密码可见
                    etPassword.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    ivShowPw.setImageResource(R.mipmap.icon_open_eye);
                    isShowPw = true;
                }
                break;
            }
            case R.id.ll_remember_acoount: {
                if (cbRememberAccount.isChecked()) {
                    cbRememberAccount.setChecked(false);
                } else {
                    cbRememberAccount.setChecked(true);
                }
                break;
            }
            case R.id.iv_show_account: {
                LogUtils.i("stockaccountPop............");
                // The popup opens only when the current server has stored accounts; it is created
                // once and then given the fresh list. A pick returns through onAccountPopClicked.
                if (tradeAccountBeanList == null || tradeAccountBeanList.size() == 0) {
                    return;
                }
                if (accountPop == null) {
                    accountPop = new SelTradeAccountPop(getActivity(), tradeAccountBeanList, StockTab2LoginFragment.this);
                } else {
                    accountPop.setList(tradeAccountBeanList);
                }
                accountPop.showAsDropDown(etUsername);
                break;
            }
        }

    }

    private void afterSwitcher() {
        if (tradeIpBeanList == null || tradeIpBeanList.size() == 0) {
            return;
        }
        // Steps to the next server and wraps around; with 3 servers, index 2 goes to 0 and index 0
        // goes to 1.
        if (ipIndex < tradeIpBeanList.size() - 1) {
            ++ipIndex;
        } else {
            ipIndex = 0;
        }
        tradeIpBean = tradeIpBeanList.get(ipIndex);
        // The spinner is moved to match, so its label shows the server now in use.
        spAccountType.setSelection(ipIndex);
        getTradeAccountBean(tradeIpBean);
        setIpAndAccountData();
    }

    @Override
    public void showLoginSwitchButton() {
        // The remember-password row is hidden, and the tip's text and tap action follow
        // showPasswordLogin: from the password form it offers the ZhiWen form, and from the ZhiWen
        // form it offers the password form.
        llRememberPw.setVisibility(View.GONE);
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
        tvTip.setVisibility(View.GONE);
    }

    @Override
    public void showZhiWenLogin() {
        // Clears the password and the remember-password choice, hides the password input and login
        // button, and shows the ZhiWen button; the flag change makes afterClickLogin read
        // etZhiwenPassword.
        tvTip.setText(getString(R.string.zhiwenlogin_alert13));
        etPassword.setText("");
        cbRemember.setChecked(false);
        btnLogin.setVisibility(View.GONE);
        llRememberPw.setVisibility(View.GONE);
        llPassword.setVisibility(View.GONE);
        vPassword.setVisibility(View.GONE);
        llZhiwenLogin.setVisibility(View.VISIBLE);
        showPasswordLogin = false;
    }

    @Override
    public void hideZhiWenLogin() {
        // Restores the password input and login button; llRememberPw stays hidden because
        // showLoginSwitchButton hides it again.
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
        // Reuses the password form, then replaces the tip text and its tap action with one that
        // opens SystemSetActivity with clickType "2".
        hideZhiWenLogin();
        tvTip.setVisibility(View.VISIBLE);
        tvTip.setText(getString(R.string.zhiwenlogin_alert14));
        tvTip.setOnClickListener(view -> {
            Intent i = new Intent(getActivity(), SystemSetActivity.class);
            i.putExtra("clickType", "2");
            startActivity(i);
        });
    }

    @Override
    public void showPasswordInput() {
        // Shows the current server label and username; Confirm hands the typed password to
        // continueLogin before dismissing, and Cancel only dismisses.
        PasswordInputDialog instance = PasswordInputDialog.getInstances(getContext());
        instance.tvType.setText(accountTypeList.get(ipIndex));
        instance.tvUsername.setText(etUsername.getText().toString());
        instance.tvCancel.setOnClickListener(view -> {
            instance.dismiss();
        });
        instance.tvConfirm.setOnClickListener(view -> {
            continueLogin(instance.etPassword.getText().toString());
            instance.dismiss();
        });
        instance.show();
    }

    @Override
    public void zhiWenVerifyFail(String errorMsg) {
        ToastUtil.showShort(errorMsg);
    }

    @Override
    public boolean zhiWenVerifySuccess() {
        // An empty username is rejected with a toast and false is returned.
        if (etUsername.getText().toString().length() == 0) {
            ToastUtil.showShort(getString(R.string.zhiwenlogin_alert15));
            return false;
        }
        return true;
    }

    @Override
    public void continueLogin(String password) {
        // The password goes into the hidden ZhiWen field, which afterClickLogin reads while
        // showPasswordLogin is false.
        etZhiwenPassword.setText(password);
        afterClickLogin();
    }

    private void afterClickLogin() {
        // Does nothing at all when the feed or the selected server is missing.
        if (stockTraderDataFeed != null && tradeIpBean != null) {
            if (ConnectionUtils.isNetworkAvailable(getActivity())) {
                // An existing stock login blocks a second attempt.
                if (Global.isStockLogin) {
                    return;
                }


                // The selected server's address and port are written to Global before the feed is
                // restarted.
                Global.gStockTraderIp = tradeIpBean.getTradeIp();
                Global.gStockTraderPort = tradeIpBean.getTradePort();

                String username = etUsername.getText().toString().trim();
                String password;
                if (showPasswordLogin) {
                    password = etPassword.getText().toString().trim();
                } else {
                    password = etZhiwenPassword.getText().toString().trim();
                }
                // Both trimmed values must be non-empty, or a toast is shown and no login starts.
                if (CommonUtils.isEmpty(username) || CommonUtils.isEmpty(password)) {
                    ToastUtil.showShort(getString(R.string.tab2fragment_toast_logincheck));
                    return;
                }
                // The password must also pass RegexUtils.checkPassWord before anything is sent.
                if (!RegexUtils.checkPassWord(password)) {
                    //密码规则验证
                    ToastUtil.showShort(getString(R.string.errorcode_50008));
                    return;
                }
                //注册控件Observer监听
                stockTraderDataFeed.addObserver(this);
                stockTraderDataFeed.getFloatingProfit().addObserver(this);

                // Credentials are kept in Global; afterLoginSuccess may overwrite the password
                // there with the etPassword value.
                Global.stockUserAccount = username;
                Global.stockUserPassWd = password;

                Global.isStockNeedTradeTip = true;

                // Starts a countdown that update cancels when a login-success or login-error tag
                // arrives.
                TimeOut();

                // Stops the feed and then starts it with true, so each attempt begins from a fresh
                // start call.
                stockTraderDataFeed.stop();
                stockTraderDataFeed.start(true);

                // The serial-order map is cleared only after the feed has been restarted.
                Global.gStockSerialOrderMap.clear();

            } else {
                ToastUtil.showShort(getString(R.string.app_netfail));
            }

        }
    }

    private void TimeOut() {
        // Each login creates a new countdown; an earlier instance is not cancelled here.
        loginOutCountdownUtil = new LoginOutCountdownUtil(getContext(), MarketTpye.GeneralType.STOCK);
        loginOutCountdownUtil.start();
    }

    /**
     * 监听数据返回
     */
    @Override
    public void update(Observable observable, Object o) {
        // Anything that is not a TraderTag is ignored.
        if (o instanceof TraderTag) {
            TraderTag tag = (TraderTag) o;
            LogUtils.e(TAG, "TraderTagupdate：" + tag.mType);
            // Both login outcomes pass the tag's error message as msg.obj; afterLoginSuccess acts
            // only when it is null.
            if (tag.mType == TraderTag.STOCK_TRADER_TYPE_LOGIN) {
                //登陆成功
                if (baseHandler != null) {
                    // update is handed over to MyHandler so the views are changed on the handler's
                    // thread.
                    Message message = baseHandler.obtainMessage();
                    message.what = 1;
                    message.obj = tag.STOCK_TRADER_TYPE_ERROR_MSG;
                    baseHandler.sendMessage(message);
                }
                // loginOutCountdownUtil is assigned only in TimeOut(), so it is still null when a
                // 301 or 302 tag arrives before a login was started from this fragment.
                if (loginOutCountdownUtil != null) {
                    loginOutCountdownUtil.cancel();
                }
            } else if (tag.mType == TraderTag.STOCK_TRADER_TYPE_LOGIN_ERROR) {
                //登陆失败
                if (baseHandler != null) {
                    Message message = baseHandler.obtainMessage();
                    message.what = 2;
                    message.obj = tag.STOCK_TRADER_TYPE_ERROR_MSG;
                    baseHandler.sendMessage(message);
                }
                if (loginOutCountdownUtil != null) {
                    loginOutCountdownUtil.cancel();
                }
            } else if (tag.mType == TraderTag.STOCK_TRADER_SOCKET_VERIFY_QUESTIONLIST) {
                //通知主线程dialog
                baseHandler.sendEmptyMessage(3);
            }
        }
    }

    /**
     * Holds the fragment weakly, so queued messages do not keep a destroyed fragment alive.
     */
    private static class MyHandler extends Handler {
        private WeakReference<StockTab2LoginFragment> weakReference;

        MyHandler(StockTab2LoginFragment fragment) {
            weakReference = new WeakReference<>(fragment);
        }

        @Override
        public void handleMessage(Message msg) {
            // Messages that arrive after the fragment is gone are dropped.
            if (weakReference.get() == null) return;
            StockTab2LoginFragment myFragment = weakReference.get();
            switch (msg.what) {
                case 1:
                    //登陆成功
                    myFragment.afterLoginSuccess(msg);
                    break;

                case 2:
                    //登陆失败
                    myFragment.etPassword.setText("");
                    myFragment.stockTraderDataFeed.stop();
                    myFragment.verificationDialog.dismiss();

                    String errorMsg = (String) msg.obj;
                    // In ZhiWen mode, an error text equal to this fixed message opens the password
                    // dialog so a new password can be entered and continueLogin can retry.
                    if (errorMsg != null && errorMsg.equals("登录密码错误") && !myFragment.showPasswordLogin) {
                        myFragment.showPasswordInput();
                    }
                    break;

                case 3:
                    //通知主线程dialog
                    myFragment.verificationDialog.show();
                    break;
            }
        }
    }

    private void bindView(View rootView) {
        etUsername = (EditText) rootView.findViewById(R.id.et_username);
        etPassword = (EditText) rootView.findViewById(R.id.et_password);
        etZhiwenPassword = (EditText) rootView.findViewById(R.id.et_zhiwen_password);
        ivShowPw = (ImageView) rootView.findViewById(R.id.iv_show_pw);
        llPassword = (LinearLayout) rootView.findViewById(R.id.ll_password);
        vPassword = rootView.findViewById(R.id.v_password);
        tvSimulationAccount = (TextView) rootView.findViewById(R.id.tv_simulation_account);
        cbRememberAccount = (CheckBox) rootView.findViewById(R.id.cb_remember_account);
        llRememberAccount = (LinearLayout) rootView.findViewById(R.id.ll_remember_acoount);
        cbRemember = (CheckBox) rootView.findViewById(R.id.cb_remember);
        llRememberPw = (LinearLayout) rootView.findViewById(R.id.ll_remember_pw);
        btnLogin = (Button) rootView.findViewById(R.id.btn_login);
        llZhiwenLogin = (LinearLayout) rootView.findViewById(R.id.ll_zhiwen_login);
        tvOpenaccount = (TextView) rootView.findViewById(R.id.tv_openaccount);
        tvTip = (TextView) rootView.findViewById(R.id.tv_tip);
        llLoginpager = (LinearLayout) rootView.findViewById(R.id.ll_loginpager);
        spAccountType = (Spinner) rootView.findViewById(R.id.sp_accounttype);
        mTvAccounttype = rootView.findViewById(R.id.tv_accounttype);
        mIvSwitcher = rootView.findViewById(R.id.iv_switcher);
        mIvShowAccount = rootView.findViewById(R.id.iv_show_account);
        // Every clickable view bound here routes to onViewClicked; the ZhiWen button is wired
        // separately in viewListener.
        mTvAccounttype.setOnClickListener((view) -> onViewClicked(view));
        mIvSwitcher.setOnClickListener((view) -> onViewClicked(view));
        //模拟开户
        tvSimulationAccount.setOnClickListener((view) -> onViewClicked(view));
        btnLogin.setOnClickListener((view) -> onViewClicked(view));

        llRememberPw.setOnClickListener((view) -> onViewClicked(view));
        ivShowPw.setOnClickListener((view) -> onViewClicked(view));

        llRememberAccount.setOnClickListener((view) -> onViewClicked(view));
        mIvShowAccount.setOnClickListener((view) -> onViewClicked(view));

    }

    private void afterLoginSuccess(Message msg) {
        // A null message means success; a non-null message sent with code 1 does nothing here.
        if (msg.obj == null) {
            // In ZhiWen mode with remember-account checked, the presenter receives the server
            // label, the username and the ZhiWen password.
            if (!showPasswordLogin && cbRememberAccount.isChecked()) {
                zhiWenPresenter.loginSuccess(accountTypeList.get(ipIndex),
                        etUsername.getText().toString(), etZhiwenPassword.getText().toString());
            }
            // In ZhiWen mode etPassword has been cleared, so Global keeps the password set in
            // afterClickLogin.
            if (!CommonUtils.isEmpty(etPassword.getText().toString())) {
                Global.stockUserPassWd = etPassword.getText().toString();
            }

            //处理EventBus调用
            setLoginEventBus();
            EventBusUtil.TradeLogin tradeLogin = new EventBusUtil.TradeLogin(1);
            EventBus.getDefault().post(tradeLogin);

            // The first argument to saveToTradeAccount follows the remember-account checkbox. When
            // the current broker name starts with the fixed prefix, the account is saved for every
            // server whose name has that prefix; otherwise it is saved only for the current
            // server.
            if (cbRememberAccount.isChecked()) {
                if (tradeIpBean != null && tradeIpBean.getBrokerName().startsWith("实盘")) {
                    if (tradeIpBeanList != null) {
                        for (int i = 0; i < tradeIpBeanList.size(); i++) {
                            // This local variable shadows the field, so each matching server is
                            // passed in turn while ipIndex stays at the current selection.
                            TradeIpBean tradeIpBean = tradeIpBeanList.get(i);
                            if (tradeIpBean.getBrokerName().startsWith("实盘")) {
                                TradeLoginUtil.saveToTradeAccount(getActivity(), true, "10", tradeIpBean, AccessDbManager.create(TradeAccountDao.class), cbRemember, showPasswordLogin, etPassword.getText().toString().trim(), etZhiwenPassword.getText().toString().trim(), ipIndex);
                            }
                        }
                    }
                } else {
                    TradeLoginUtil.saveToTradeAccount(getActivity(), true, "10", tradeIpBean, AccessDbManager.create(TradeAccountDao.class), cbRemember, showPasswordLogin, etPassword.getText().toString().trim(), etZhiwenPassword.getText().toString().trim(), ipIndex);
                }
            } else {
                if (tradeIpBean != null && tradeIpBean.getBrokerName().startsWith("实盘")) {
                    if (tradeIpBeanList != null) {
                        for (int i = 0; i < tradeIpBeanList.size(); i++) {
                            TradeIpBean tradeIpBean = tradeIpBeanList.get(i);
                            if (tradeIpBean.getBrokerName().startsWith("实盘")) {
                                TradeLoginUtil.saveToTradeAccount(getActivity(), false, "10", tradeIpBean, AccessDbManager.create(TradeAccountDao.class), cbRemember, showPasswordLogin, etPassword.getText().toString().trim(), etZhiwenPassword.getText().toString().trim(), ipIndex);
                            }
                        }
                    }
                } else {
                    TradeLoginUtil.saveToTradeAccount(getActivity(), false, "10", tradeIpBean, AccessDbManager.create(TradeAccountDao.class), cbRemember, showPasswordLogin, etPassword.getText().toString().trim(), etZhiwenPassword.getText().toString().trim(), ipIndex);
                }
            }

            // Runs once after saving, with type code "10" and the current server.
            TradeLoginUtil.checkMarketIp("10", tradeIpBean);

        }
    }

    @Override
    public void onAccountPopClicked(TradeAccountBean tradeAccountBean) {
        // A popup pick replaces the prefill account and refills the form; the server and
        // tradeAccountBeanList stay unchanged.
        this.tradeAccountBean = tradeAccountBean;
        setIpAndAccountData();
    }


}
