/*
 * Drives the login screen for a futures trading account, with a typed-password mode and a ZhiWen
 * mode that ZhiWenPresenter switches through the ZhiWenUtils.View callbacks. The broker
 * (tradeIpBean) is restored from the "cfuture_login_ip" preference or picked in
 * CfSelCompanyActivity, and the saved accounts for that broker fill in the form. A login click
 * checks the input, writes the connection details and credentials into Global fields, observes the
 * ChinaFuturesTradeDataFeed, starts a timeout countdown and restarts the feed. Feed notifications
 * go through MyHandler to the UI thread, which handles success, login errors and the
 * settlement-info dialog. Observers are added on login or on resume when already logged in, and
 * removed on pause.
 */
package com.drateren.newmtrader.fragment.trade;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalverix.android.common.adapter.SelTradeAccountPopAdapter;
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
import com.dalverix.android.common.tag.TraderTag;
import com.dalverix.android.common.utils.CommonUtils;
import com.dalverix.android.common.utils.ConnectionUtils;
import com.dalverix.android.common.utils.LogUtils;
import com.dalverix.android.common.utils.LoginOutCountdownUtil;
import com.dalverix.android.common.utils.SharePrefUtil;
import com.dalverix.android.common.utils.ToastUtil;
import com.dalverix.android.common.view.dialog.CfSettleInfoDialog;
import com.dalverix.android.common.view.dialog.PasswordInputDialog;
import com.dalverix.android.common.view.popup.SelTradeAccountPop;
import com.drateren.newmtrader.R;
import com.drateren.newmtrader.activity.CfSelCompanyActivity;
import com.drateren.newmtrader.activity.SystemSetActivity;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The fragment observes the trade data feed and its floating-profit object, serves as the view for
 * the ZhiWen presenter, and receives picks from the saved-account popup.
 */
public class CFutureTab2LoginFragment extends BaseFragment implements Observer, ZhiWenUtils.View,
        SelTradeAccountPopAdapter.IAccountPopClickedListener {
    private EditText etUsername;
    private EditText etPassword;
    private EditText etZhiwenPassword;
    private ImageView ivShowPw;
    private LinearLayout llPassword;
    private View vPassword;
    private CheckBox cbRemember;
    private LinearLayout llRememberPw;
    private CheckBox cbRememberAccount;
    private LinearLayout llRememberAccount;
    private Button btnLogin;
    private LinearLayout llZhiwenLogin;
    private TextView tvTip;
    private LinearLayout llLoginpager;
    private TextView tvAccountType;

    /**
     * These hold the same views as some typed fields above; bindView looks them up again only to
     * attach the shared click handler.
     */
    private View mTvAccounttype;
    private View mIvShowPw;
    private View mLlRememberPw;
    private View mBtnLogin;
    private View mIvShowAccount;
    private View mLlRememberAccount;
    private String cfMarketIp;
    private LoginOutCountdownUtil loginOutCountdownUtil;

    public static CFutureTab2LoginFragment newInstance() {
        return new CFutureTab2LoginFragment();
    }

    private static final int REQUESTCODE_SELECT_COMPANY = 0;
    /**
     * Passed through unchanged to TradeLoginUtil.saveToTradeAccount when a login succeeds.
     */
    private int ipIndex;
    /**
     * Saved accounts for the current broker; it feeds the account popup and its first entry
     * becomes the default account.
     */
    private List<TradeAccountBean> tradeAccountBeanList;
    private TradeAccountBean tradeAccountBean;
    /**
     * Tracks whether the password is currently shown as plain text; the eye icon flips it.
     */
    private boolean isShowPw;
    private ChinaFuturesTradeDataFeed traderDataFeed;
    private ZhiWenPresenter zhiWenPresenter;
    /**
     * The selected broker; login, ZhiWen verification and account saving all refuse or read from
     * it, so most paths check it for null first.
     */
    private TradeIpBean tradeIpBean;
    private SelTradeAccountPop accountPop;
    /**
     * True in typed-password mode and false in ZhiWen mode; afterClickLogin reads it to choose
     * which field supplies the password.
     */
    boolean showPasswordLogin = true;
    private boolean isPingFinished = true;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class inflates the layout returned by layoutId; the views must be bound before
        // initView and initIPData touch them.
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        bindView(rootView);
        initView();
        initIPData();
        viewListener();
        return rootView;
    }

    @Override
    protected boolean lazyLoad() {
        boolean lazyLoad = super.lazyLoad();
        // ZhiWen login is shown only when all three ZhiWenUtils checks pass, the same test that
        // onResume applies.
        if (ZhiWenUtils.isCanZhiWen() && ZhiWenUtils.isSetZhiWen() && ZhiWenUtils.getZhiWenSwitchStatus()) {
            if (zhiWenPresenter != null) {
                showZhiWenLogin();
            }
        }
        return lazyLoad;
    }

    private void initView() {
        if (traderDataFeed == null) {
            traderDataFeed = ChinaFuturesTradeDataFeedFactory.getInstances(getActivity());
        }
        // The handler keeps a weak reference to this fragment, and update() posts feed events to
        // it.
        baseHandler = new MyHandler(this);
        initZhiWen();
    }

    private void initZhiWen() {
        zhiWenPresenter = new ZhiWenPresenter(getContext(), this, new SharePrefModel(),
                MarketTpye.GeneralType.CFUTURE);
        zhiWenPresenter.init();
        LogUtils.d("-TAG++", "期货 " + zhiWenPresenter.hashCode());
    }

    private void initIPData() {
        // The stored value has the form "brokerName,brokerId", as written by afterLoginSuccess; it
        // is null until a login has succeeded at least once.
        String brokerIdName = SharePrefUtil.get(GlobalBaseApp.getInstance(), "cfuture_login_ip");
        LogUtils.i("initIPData...cf...", brokerIdName);
        if (brokerIdName != null) {
            // Splits at the first comma, so "BrokerA,1234" looks up the broker named "BrokerA"
            // with id "1234".
            tradeIpBean = AccessDbManager.create(TradeIpDao.class).getTradeIpBean(
                    brokerIdName.substring(0, brokerIdName.indexOf(",")),
                    brokerIdName.substring(brokerIdName.indexOf(",") + 1));
            getTradeAccountBean(tradeIpBean);
            setIpAndAccountData();
        }
    }

    private void viewListener() {
        // The ZhiWen button needs a chosen broker, because verification is tied to the broker name
        // and the typed username.
        llZhiwenLogin.setOnClickListener(v -> {
            if (tradeIpBean == null) {
                ToastUtil.showShort(getString(R.string.tab2fragment_toast_logincheck2));
                return;
            }
            zhiWenPresenter.startVerify(tradeIpBean.getBrokerName(),
                    etUsername.getText().toString(), cbRememberAccount.isChecked());
        });

    }

    private void getTradeAccountBean(TradeIpBean tradeIpBean) {
        if (tradeIpBean == null) {
            return;
        }
        // Loads the accounts stored under type "01" for this broker id; the first one becomes the
        // default, and an empty or null list clears the current account.
        tradeAccountBeanList = AccessDbManager.create(TradeAccountDao.class).getAccountListByType("01", tradeIpBean.getBrokerId(), false);
        if (tradeAccountBeanList != null && tradeAccountBeanList.size() > 0) {
            tradeAccountBean = tradeAccountBeanList.get(0);
        } else {
            tradeAccountBean = null;
        }
    }

    private void setIpAndAccountData() {
        // While a login is already active, the form is left as it is so that a broker or account
        // change does not overwrite it.
        if (Global.isChinaFuturesLogin) {
            return;
        }
        if (tradeIpBean != null) {
            tvAccountType.setText(tradeIpBean.getBrokerName());
        }
        if (tradeAccountBean != null) {
            cbRememberAccount.setChecked(true);
            String username = tradeAccountBean.getAccountName();
            String password = tradeAccountBean.getPassword();
            // Stored passwords are Des3-encoded; if decoding throws, the trace is printed and the
            // stored string is used as it is.
            if (!CommonUtils.isEmpty(password)) {
                try {
                    password = Des3Encrypt.decode(password);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            etUsername.setText(username);
            // Puts the cursor at the end of the restored text.
            etUsername.setSelection(username.length());
            // The username is always restored, but the password is filled in only when the account
            // was saved with remember-password set.
            if (tradeAccountBean.isRememberPw()) {
                etPassword.setText(password);
                etPassword.setSelection(password.length());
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
    }


    @Override
    public void onResume() {
        super.onResume();
        if (zhiWenPresenter != null) {
            // The presenter is re-initialised on every resume so that ZhiWen settings changed
            // elsewhere, for example in SystemSetActivity, take effect here.
            zhiWenPresenter.init();
            if (ZhiWenUtils.isCanZhiWen() && ZhiWenUtils.isSetZhiWen() && ZhiWenUtils.getZhiWenSwitchStatus()) {
                if (zhiWenPresenter != null) {
                    showZhiWenLogin();
                }
            }
        }

        if (traderDataFeed != null) {
            // When already logged in, the fragment re-registers the observers that onPause removed
            // and re-posts the login state to EventBus subscribers.
            if (Global.isChinaFuturesLogin) {
                traderDataFeed.addObserver(this);
                traderDataFeed.getFloatingProfit().addObserver(this);
                setLoginEventBus();
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    private void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_show_account:
                // Without saved accounts there is nothing to pick, so the dropdown is not opened.
                if (tradeAccountBeanList == null || tradeAccountBeanList.size() == 0) {
                    return;
                }
                // The popup is created once and then refreshed with the latest list, because the
                // broker and its accounts can change between clicks.
                if (accountPop == null) {
                    accountPop = new SelTradeAccountPop(getActivity(), tradeAccountBeanList, this);
                } else {
                    accountPop.setList(tradeAccountBeanList);
                }
                accountPop.showAsDropDown(etUsername);
                break;
            case R.id.ll_remember_account:
                if (cbRememberAccount.isChecked()) {
                    cbRememberAccount.setChecked(false);
                } else {
                    cbRememberAccount.setChecked(true);
                }
                break;
            case R.id.btn_login:
                afterClickLogin();
                break;
            case R.id.ll_remember_pw:
                if (cbRemember.isChecked()) {
                    cbRemember.setChecked(false);
                } else {
                    cbRemember.setChecked(true);
                }
                break;
            case R.id.iv_show_pw:
                if (isShowPw) {
                    // Going back to hidden text needs the text class together with the password
                    // variation; the icon and the flag follow the input type.
                    etPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    ivShowPw.setImageResource(R.mipmap.icon_close_eye);
                    isShowPw = false;
                } else {
                    etPassword.setInputType(
                            InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    ivShowPw.setImageResource(R.mipmap.icon_open_eye);
                    isShowPw = true;
                }
                break;
            case R.id.tv_accounttype:// 选择券商
                Intent intent = new Intent(getActivity(), CfSelCompanyActivity.class);
                startActivityForResult(intent, REQUESTCODE_SELECT_COMPANY);
                break;
            default:
                break;
        }
    }

    /**
     * Runs for a button click and for continueLogin. The checks run in order (feed present, broker
     * chosen, network up, dictionary entries found, non-empty fields), and the first one that
     * fails returns early, mostly with a toast.
     */
    private void afterClickLogin() {
        if (traderDataFeed == null) {
            return;
        }
        if (tradeIpBean == null) {
            ToastUtil.showShort(getString(R.string.tab2fragment_toast_logincheck2));
            return;
        }
        if (!ConnectionUtils.isNetworkAvailable(getActivity())) {
            ToastUtil.showShort(getString(R.string.app_netfail));// 网络连接失败
            return;
        }
        Global.CFTraderIp = tradeIpBean.getTradeIp();
        Global.CFTraderPort = tradeIpBean.getTradePort();
        String brokerId = tradeIpBean.getBrokerId();
        // Only the part before the first dash is used for the dictionary lookup, so "1234-2"
        // becomes "1234".
        if (brokerId.contains("-")) {
            brokerId = brokerId.substring(0, brokerId.indexOf("-"));
        }
        SysDictBean sysDictBean = AccessDbManager.create(SysDictDao.class).getCFLoginMsg(brokerId);
        SysDictBean sysDictBean2 = AccessDbManager.create(SysDictDao.class).getCFLoginMsg2(brokerId);
        // Both dictionary rows must exist; otherwise login stops before any credential is written
        // into Global.
        if (sysDictBean != null && sysDictBean2 != null) {
            Global.cfTradeIp = sysDictBean2.getDescription();//期货端
            Global.cfBorkerId = sysDictBean.getValue();
            Global.cfAppId = sysDictBean.getLabel();
            Global.cfAuthCode = sysDictBean.getDescription();
        } else {
            ToastUtil.showShort(getString(R.string.tab2fragment_toast_logincheck3));
            return;
        }
        String username = etUsername.getText().toString().trim();
        String password;
        // In ZhiWen mode the password comes from the hidden etZhiwenPassword field that
        // continueLogin fills in, not from the visible password box.
        if (showPasswordLogin) {
            password = etPassword.getText().toString().trim();
        } else {
            password = etZhiwenPassword.getText().toString().trim();
        }
        if (CommonUtils.isEmpty(tvAccountType.getText().toString())) {
            ToastUtil.showShort(getString(R.string.tab2fragment_toast_logincheck2));
            return;
        }
        if (CommonUtils.isEmpty(username) || CommonUtils.isEmpty(password)) {
            ToastUtil.showShort(getString(R.string.tab2fragment_toast_logincheck));
            return;
        }
        // Observers are registered before the feed restarts so that the login result notification
        // is not missed.
        traderDataFeed.addObserver(this);
        traderDataFeed.getFloatingProfit().addObserver(this);
        Global.cfUserAccount = username;
        Global.cfUserPassWd = password;
        Global.isCFNeedTradeTip = true;
        // The countdown starts before the connection restarts; MyHandler cancels it when any feed
        // message arrives.
        TimeOut();
        // Stopping first means a repeated click restarts the connection instead of starting a
        // second one next to the old one.
        traderDataFeed.stop();
        traderDataFeed.start();
        Global.gCFutureSerialOrderMap.clear();
    }

    /**
     * Each call makes a new countdown and replaces the reference, so MyHandler can cancel only the
     * most recent one.
     */
    public void TimeOut(){
        loginOutCountdownUtil=new LoginOutCountdownUtil(getContext(), MarketTpye.GeneralType.CFUTURE);
        loginOutCountdownUtil.start();
    }

    @Override
    public void showLoginSwitchButton() {
        LogUtils.d(TAG, "showLoginSwitchButton()");
        // Remember-password is hidden whenever the switch link is shown, in both modes.
        llRememberPw.setVisibility(View.GONE);
        tvTip.setVisibility(View.VISIBLE);
        if (showPasswordLogin) {
            tvTip.setText(getString(R.string.zhiwenlogin_alert12));
        } else {
            tvTip.setText(getString(R.string.zhiwenlogin_alert13));
        }
        // The tip becomes a mode toggle; the label set above names the mode that a click switches
        // to.
        tvTip.setOnClickListener((view) -> {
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
        // Entering ZhiWen mode clears the typed password and remember-password, so neither carries
        // into a ZhiWen login.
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
        LogUtils.d(TAG, "hideZhiWenLogin()");
        tvTip.setText(getString(R.string.zhiwenlogin_alert12));
        btnLogin.setVisibility(View.VISIBLE);
        llPassword.setVisibility(View.VISIBLE);
        vPassword.setVisibility(View.VISIBLE);
        llZhiwenLogin.setVisibility(View.GONE);
        showPasswordLogin = true;
        // Called last so that the tip link is wired to toggle again; this also hides the
        // remember-password row once more.
        showLoginSwitchButton();
    }

    @Override
    public void showGoToZhiWenSetting() {
        LogUtils.d(TAG, "showGoToZhiWenSetting()");
        // Returns to password mode first, then replaces the tip text and click action with a link
        // to the settings screen, opened with clickType "2".
        hideZhiWenLogin();
        tvTip.setVisibility(View.VISIBLE);
        tvTip.setText(getString(R.string.zhiwenlogin_alert14));
        tvTip.setOnClickListener((view) -> {
            Intent intent = new Intent(getContext(), SystemSetActivity.class);
            intent.putExtra("clickType", "2");
            startActivity(intent);
        });
    }

    @Override
    public void showPasswordInput() {
        LogUtils.d(TAG, "showPasswordInput()");
        PasswordInputDialog passwordInputDialog = PasswordInputDialog.getInstances(getContext());
        // Reads tradeIpBean without a null check, relying on startVerify having been reached only
        // after the broker check in the ZhiWen button listener.
        passwordInputDialog.tvType.setText(tradeIpBean.getBrokerName());
        passwordInputDialog.tvUsername.setText(etUsername.getText().toString());
        passwordInputDialog.tvCancel.setOnClickListener((view) -> {
            passwordInputDialog.dismiss();
        });
        passwordInputDialog.tvConfirm.setOnClickListener((view) -> {
            // The password typed in the dialog goes through continueLogin, so it fills
            // etZhiwenPassword and runs the usual login checks.
            continueLogin(passwordInputDialog.etPassword.getText().toString());
            passwordInputDialog.dismiss();
        });
        passwordInputDialog.show();
    }

    @Override
    public void zhiWenVerifyFail(String message) {
        ToastUtil.showShort(message);
    }

    @Override
    public boolean zhiWenVerifySuccess() {
        // Returning false stops the verification flow when no username has been entered, because
        // the ZhiWen credential is tied to a username.
        if (etUsername.getText().toString().length() == 0) {
            ToastUtil.showShort(getString(R.string.zhiwenlogin_alert15));
            return false;
        }
        return true;
    }

    @Override
    public void continueLogin(String password) {
        // Filling the hidden ZhiWen field and then calling afterClickLogin means ZhiWen mode
        // reuses the normal login path, which reads this field while showPasswordLogin is false.
        etZhiwenPassword.setText(password);
        afterClickLogin();
    }

    @Override
    public void update(Observable observable, Object o) {
        // Observer callbacks can arrive off the UI thread, so each case here only posts a message
        // to baseHandler: 1 for a login result, 2 for a login failure, 3 for settlement info.
        if (o instanceof TraderTag) {
            TraderTag traderTag = (TraderTag) o;
            if (traderTag.mType == TraderTag.CF_TRADER_TYPE_LOGIN) {
                if (baseHandler == null) {
                    return;
                }
                Message msg = baseHandler.obtainMessage();
                msg.what = 1;
                // The error text travels in msg.obj; afterLoginSuccess treats a null value as
                // success and does nothing otherwise.
                msg.obj = traderTag.CF_TRADER_TYPE_ERROR_MSG;
                baseHandler.sendMessage(msg);
            }

            // 登录失败
            if (traderTag.mType == TraderTag.CF_TRADER_TYPE_LOGIN_ERROR) {
                Message msg = new Message();
                msg.what = 2;
                msg.obj = traderTag.CF_TRADER_TYPE_ERROR_MSG;
                if (baseHandler != null) {
                    baseHandler.sendMessage(msg);
                }
            }

            if (traderTag.mType == TraderTag.CF_TRADER_TYPE_SETTLEINFOQUERY) {
                if (baseHandler != null) {
                    baseHandler.sendEmptyMessage(3);
                }
            }
        }
    }

    @Override
    public void onAccountPopClicked(TradeAccountBean tradeAccountBean) {
        // Replaces the current account with the popup pick and refills the form, unless a login is
        // already active.
        this.tradeAccountBean = tradeAccountBean;
        setIpAndAccountData();
    }

    /**
     * A non-static inner class, so besides the weak reference it also reaches the fragment's
     * fields directly, as cases 2 and 3 do.
     */
    private class MyHandler extends Handler {
        /**
         * 使用弱引用来持有外部类
         */
        private WeakReference<CFutureTab2LoginFragment> weakReference;

        MyHandler(CFutureTab2LoginFragment fragment) {
            weakReference = new WeakReference<>(fragment);
        }

        @Override
        public void handleMessage(Message msg) {
            // Returns when the fragment has been collected; on that early return the countdown
            // below is not cancelled.
            if (weakReference.get() == null) {
                return;
            }
            CFutureTab2LoginFragment fragment = weakReference.get();
            switch (msg.what) {
                case 1:
                    fragment.afterLoginSuccess(msg);
                    break;
                case 2:// 用户名或者密码错误
                    // On failure the typed password is cleared and the feed is stopped, so the
                    // next login attempt starts it again.
                    etPassword.setText("");
                    fragment.traderDataFeed.stop();
                    String errorMsg = (String) msg.obj;
                    // In ZhiWen mode, an error text equal to that exact string opens the password
                    // dialog, so the user can type the password and retry.
                    if (errorMsg != null && errorMsg.equals("登录密码错误") && !showPasswordLogin) {
                        showPasswordInput();
                    }
                    break;
                case 3: {
                    // 显示提示框
                    CfSettleInfoDialog cfSettleInfoDialog = new CfSettleInfoDialog(fragment.getActivity());
                    StringBuilder sb = new StringBuilder("");
                    // Joins the content of every settlement entry into one text with no
                    // separators; with no entries, a fixed message from resources is shown
                    // instead.
                    if (fragment.traderDataFeed.getSettleInfoList().size() > 0) {
                        for (int i = 0; i < fragment.traderDataFeed.getSettleInfoList().size(); i++) {
                            sb.append(fragment.traderDataFeed.getSettleInfoList().get(i).getContent());
                        }
                        cfSettleInfoDialog.getTextViewContent().setText(sb.toString());
                    } else {
                        cfSettleInfoDialog.getTextViewContent().setText(getString(R.string.orderpage_alert10));
                    }
                    cfSettleInfoDialog.show();
                }
                break;
                default:
                    break;
            }
            // Reached after any message type, so a success, failure or settlement notification
            // each stops the login timeout.
            if (loginOutCountdownUtil != null) {
                loginOutCountdownUtil.cancel();
            }
        }
    }

    private void afterLoginSuccess(Message message) {
        if (message.obj == null) {
            // A ZhiWen login made with remember-account checked hands broker, username and
            // password to the presenter to be stored for later ZhiWen use.
            if (!showPasswordLogin && cbRememberAccount.isChecked()) {
                zhiWenPresenter.loginSuccess(tradeIpBean.getBrokerName(), etUsername.getText().toString(),
                        etZhiwenPassword.getText().toString());
            }
            // A non-empty typed password replaces the one stored in Global at login; in ZhiWen
            // mode this field is empty, so the value from the ZhiWen field stays.
            if (!CommonUtils.isEmpty(etPassword.getText().toString())) {
                Global.cfUserPassWd = etPassword.getText().toString();
            }
            setLoginEventBus();// 将所在状态改为登录状态
            EventBusUtil.TradeLogin event = new EventBusUtil.TradeLogin(2);
            EventBus.getDefault().post(event);
            //保存账户
            if (cbRememberAccount.isChecked()) {
                TradeLoginUtil.saveToTradeAccount(getActivity(), true, "01", tradeIpBean, AccessDbManager.create(TradeAccountDao.class),
                        cbRemember, showPasswordLogin, etPassword.getText().toString().trim(), etZhiwenPassword.getText().toString().trim(), ipIndex);
            } else {
                TradeLoginUtil.saveToTradeAccount(getActivity(), false, "01", tradeIpBean, AccessDbManager.create(TradeAccountDao.class),
                        cbRemember, showPasswordLogin, etPassword.getText().toString().trim(), etZhiwenPassword.getText().toString().trim(), ipIndex);
            }

            if (tradeIpBean != null && tradeIpBean.getBrokerName() != null) {
                // Written as "name,id" so that initIPData can select the same broker on the next
                // launch.
                SharePrefUtil.put(GlobalBaseApp.getInstance(), "cfuture_login_ip", tradeIpBean.getBrokerName() + "," + tradeIpBean.getBrokerId());
            }

            TradeLoginUtil.checkMarketIp("01", tradeIpBean);//查询行情备用ip
            // The password box is cleared only after it has been saved above, because
            // saveToTradeAccount reads it.
            etPassword.setText(null);// 密码清空
        }
    }

    public void setLoginEventBus() {
        CheckTradeLoginEvent checkTradeLoginEvent = new CheckTradeLoginEvent();
        // Type 2 marks the event as coming from this login screen; the three flags copy the
        // current Global login states, so subscribers get the full picture in one event.
        checkTradeLoginEvent.setLoginType(2);
        if (Global.isChinaFuturesLogin) checkTradeLoginEvent.setChinaFuturesLogin(true);
        else checkTradeLoginEvent.setChinaFuturesLogin(false);

        if (Global.isStockLogin) checkTradeLoginEvent.setStockLogin(true);
        else checkTradeLoginEvent.setStockLogin(false);
        if (Global.isLogin) checkTradeLoginEvent.setFuturesLogin(true);
        else checkTradeLoginEvent.setFuturesLogin(false);
        EventBus.getDefault().post(checkTradeLoginEvent);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // afterClickLogin returns early once this is null, so no login can start after the
        // fragment is destroyed.
        traderDataFeed = null;
    }

    @Override
    public void onPause() {
        super.onPause();
        if (traderDataFeed != null) {
            // Pairs with the registrations in onResume and afterClickLogin, so the fragment is not
            // notified while it is not in the foreground.
            traderDataFeed.deleteObserver(this);
            traderDataFeed.getFloatingProfit().deleteObserver(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)//在ui线程执行
    public void onEventMainThread(EventBusUtil.SelectBastNetTradeIP netTradeIP) {
        // Shows the broker id from the event only while isPingFinished is false.
        if (!isPingFinished) {
            ToastUtil.showLong(netTradeIP.getBrokerId());
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled selection keeps the current broker and form as they are.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case REQUESTCODE_SELECT_COMPANY:// 接入券商
                // The picker returns a bundle extra named "tradeIpBean" that holds the serialized
                // broker under the same key; the account list and the form are then reloaded for
                // it.
                Bundle bundle = data.getBundleExtra("tradeIpBean");
                tradeIpBean = (TradeIpBean) bundle.getSerializable("tradeIpBean");
                LogUtils.i("onActivityResult...tradeIpBean:" + tradeIpBean);
                getTradeAccountBean(tradeIpBean);
                setIpAndAccountData();
                break;
            default:
                break;
        }
    }

    @Override
    protected int layoutId() {
        return R.layout.fragment_tab2_cfloginpage;
    }

    private void bindView(View rootView) {
        etUsername = rootView.findViewById(R.id.et_username);
        etPassword = rootView.findViewById(R.id.et_password);
        etZhiwenPassword = rootView.findViewById(R.id.et_zhiwen_password);
        ivShowPw = rootView.findViewById(R.id.iv_show_pw);
        llPassword = rootView.findViewById(R.id.ll_password);
        vPassword = rootView.findViewById(R.id.v_password);
        cbRemember = rootView.findViewById(R.id.cb_remember);
        llRememberPw = rootView.findViewById(R.id.ll_remember_pw);
        cbRememberAccount = rootView.findViewById(R.id.cb_remember_account);
        llRememberAccount = rootView.findViewById(R.id.ll_remember_account);
        btnLogin = rootView.findViewById(R.id.btn_login);
        llZhiwenLogin = rootView.findViewById(R.id.ll_zhiwen_login);
        tvTip = rootView.findViewById(R.id.tv_tip);
        llLoginpager = rootView.findViewById(R.id.ll_loginpager);
        tvAccountType = rootView.findViewById(R.id.tv_accounttype);

        mTvAccounttype = rootView.findViewById(R.id.tv_accounttype);
        mIvShowPw = rootView.findViewById(R.id.iv_show_pw);
        mLlRememberPw = rootView.findViewById(R.id.ll_remember_pw);
        mBtnLogin = rootView.findViewById(R.id.btn_login);
        mIvShowAccount = rootView.findViewById(R.id.iv_show_account);
        mLlRememberAccount = rootView.findViewById(R.id.ll_remember_account);

        // Every clickable control shares onViewClicked, which switches on the view id.
        mTvAccounttype.setOnClickListener(this::onViewClicked);
        mIvShowPw.setOnClickListener(this::onViewClicked);
        mLlRememberPw.setOnClickListener(this::onViewClicked);
        mBtnLogin.setOnClickListener(this::onViewClicked);
        mIvShowAccount.setOnClickListener(this::onViewClicked);
        mLlRememberAccount.setOnClickListener(this::onViewClicked);
    }
}
