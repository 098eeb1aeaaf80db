/*
 * Shows a trade-account login dialog with real and simulated tabs, an account-type spinner that
 * decides which login rows are visible, and password or fingerprint login. The tab listener calls
 * select, which refills the account-type list and picks a row; the account-type listener then sets
 * row visibility, the fingerprint presenter's market type and the login model's login info.
 * TradeLoginModelUtil receives the dialog's spinner, inputs and checkboxes and runs the login
 * itself. ZhiWenPresenter calls back through the ZhiWenUtils.View methods to switch between
 * password and fingerprint login. init must run after the setters, because it reads fromType,
 * accountGeneralType and accountName, and it registers the EventBus subscriber that cancel
 * unregisters.
 */
package com.dalverix.android.common.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.InputType;
import android.text.TextUtils;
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

import com.dalverix.android.common.R;
import com.dalverix.android.common.adapter.ArrayAdapterMainLoginDialog;
import com.dalverix.android.common.base.AccessConfig;
import com.dalverix.android.common.base.Global;
import com.dalverix.android.common.base.GlobalBaseApp;
import com.dalverix.android.common.business.market.MarketTpye;
import com.dalverix.android.common.business.password.RemeberPasswordUtils;
import com.dalverix.android.common.business.zhiwen.SharePrefModel;
import com.dalverix.android.common.business.zhiwen.ZhiWenPresenter;
import com.dalverix.android.common.business.zhiwen.ZhiWenUtils;
import com.dalverix.android.common.businessmodel.beans.RemeberPasswordBean;
import com.dalverix.android.common.businessmodel.db.TradeIpBean;
import com.dalverix.android.common.event.RefreshFingerPrintEvent;
import com.dalverix.android.common.jumper.AccessJumper;
import com.dalverix.android.common.utils.CommonUtils;
import com.dalverix.android.common.utils.DensityUtil;
import com.dalverix.android.common.utils.LoginSelectIpUtil;
import com.dalverix.android.common.utils.SharePrefUtil;
import com.dalverix.android.common.utils.ToastUtil;
import com.dalverix.android.common.utils.TradeLoginModelUtil;
import com.dalverix.android.common.view.tablayout.TabLayout;
import com.alibaba.android.arouter.launcher.ARouter;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainTradeLoginDialog extends Dialog implements ZhiWenUtils.View {

    LinearLayout llTradelogin;

    TextView tvAccounttype;
    Spinner spAccounttype;
    ImageView ivAccounttriangle;

    TextView tvTradetype;
    Spinner spTradetype;
    ImageView ivTradetriangle;
    TextView tvCfuturesName;

    LinearLayout llUsername;
    TextView tvUsername;
    EditText etUsername;
    LinearLayout llEtUsername;
    LinearLayout llPassword;
    TextView tvPassword;
    EditText etPassword;
    ImageView ivShowPw;

    CheckBox cbRemember;
    LinearLayout llRememberAccount;
    CheckBox cbRememberAccount;
    TextView tvRememberAccount;

    LinearLayout llRememberPw;
    Button btnLogin;

    LinearLayout llZhiwenLogin;
    TextView tvZhiwenLogin;

    TextView tvSimulationAccount;
    View viewLine;
    TextView tvLoginSwitch;

    RelativeLayout rlDialog;

    ImageView ivShowAccount;
    LinearLayout llAccounttype;
    LinearLayout llTradetype;

    ImageView ivSearch;
    ImageView ivCancel;

    private TabLayout tabLayout;
    private TradeLoginModelUtil tradeLoginModelUtil;
    private List<String> accountTypeList;
    private List<String> tradeTypeList;

    private ArrayAdapter<String> accountTypeAdapter;
    private ArrayAdapter<String> tradeTypeAdapter;

    private ZhiWenPresenter zhiWenPresenter;

    private final int REQUESTCODE_TWO = 2;

    /**
     * shipanIndex is the remembered row on the real tab: 0 to 3 with the full list, 0 or 1 when
     * only futures accounts are offered. moniIndex is the simulated row offset by 4, so 4 means
     * futures and 5 means stock.
     */
    private int shipanIndex = 0;
    private int moniIndex = 0;

    private boolean isFuturesLogin;
    private boolean isShowPw;

    private LinearLayout llIpRoot;
    private Spinner spIpType;

    private Context context;
    private String fromType;
    private String accountGeneralType;
    private String accountType;
    private String accountName;

    /**
     * Set by the bean constructor or setPwdBean. autoLogin reads its password and login time to
     * decide whether to log in without showing the dialog.
     */
    private RemeberPasswordBean passwordBean;
    private String mPassword;
    private int index; // 0实盘 1模拟
    private List<TradeIpBean> tradeIpBeanList;

    /**
     * Does not call init, so a caller using this constructor must apply the setters and then call
     * init before showing the dialog. It also clears the global trade-dialog flag that the other
     * constructors set.
     */
    public MainTradeLoginDialog(Context context) {
        super(context);
        this.context = context;
        Global.gIsFromTradeDialog = false;
    }

    public MainTradeLoginDialog(Context context, String fromType, String generalType, String type, String username, String password) {
        super(context);
        this.context = context;
        this.fromType = fromType;
        this.accountGeneralType = generalType;
        this.accountType = type;
        this.accountName = username;
        mPassword = password;
        Global.gIsFromTradeDialog = true;
        init();
    }

    /**
     * A null bean leaves passwordBean and mPassword null. autoLogin then fails its first check and
     * simply shows the dialog.
     */
    public MainTradeLoginDialog(Context context, String fromType, String generalType, String type, String username, RemeberPasswordBean bean) {
        super(context);
        this.context = context;
        this.fromType = fromType;
        this.accountGeneralType = generalType;
        this.accountType = type;
        this.accountName = username;
        if (bean != null) {
            this.passwordBean = bean;
            this.mPassword = bean.getPassword();
        }

        Global.gIsFromTradeDialog = true;
        init();
    }

    public MainTradeLoginDialog setFromType(String fromType) {
        this.fromType = fromType;
        return this;
    }

    public MainTradeLoginDialog setGeneralType(String generalType) {
        this.accountGeneralType = generalType;
        return this;
    }

    public MainTradeLoginDialog setAccountType(String accountType) {
        this.accountType = accountType;
        return this;
    }

    public MainTradeLoginDialog setAccountName(String accountName) {
        this.accountName = accountName;
        return this;
    }

    /**
     * Writes the process-wide Global flag directly, so the value also affects any other reader of
     * gIsFromTradeDialog.
     */
    public MainTradeLoginDialog setIsFromTradeDialog(boolean isFromTradeDialog) {
        Global.gIsFromTradeDialog = isFromTradeDialog;
        return this;
    }

    public MainTradeLoginDialog setPwdBean(RemeberPasswordBean bean) {
        if (bean != null) {
            this.passwordBean = bean;
            this.mPassword = bean.getPassword();
        }
        return this;
    }

    /**
     * Order matters here: the views must be bound before TradeLoginModelUtil is given them.
     * initZhiwen must create zhiWenPresenter before select or autoCompleteGeneralType change the
     * spinner, because the account-type listener calls zhiWenPresenter.setType.
     */
    public MainTradeLoginDialog init() {
        setContentView(R.layout.dialog_tradelogin);
        bindView();
        EventBus.getDefault().register(this);
        setCanceledOnTouchOutside(false);

        if (getWindow() != null) {
            getWindow().setBackgroundDrawableResource(R.color.full_transparent);
        }
        // Sizes the dialog to 90% of the window width, so a 1080 px wide window gives 972 px.
        ViewGroup.LayoutParams rlDialogLayoutParams = rlDialog.getLayoutParams();
        rlDialogLayoutParams.width = (int) (DensityUtil.getWindowWidth(context) * 0.9);
        rlDialog.setLayoutParams(rlDialogLayoutParams);

        tabLayout = findViewById(R.id.tl_layout);
        tabLayout.addTab(tabLayout.newTab().setText(R.string.open_account_shi_pan));
        tabLayout.addTab(tabLayout.newTab().setText(R.string.open_account_moni));
        // Only a real tab change reaches select. Re-tapping the current tab goes to
        // onTabReselected, which does nothing.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                select(tabLayout.getSelectedTabPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        accountTypeList = new ArrayList<>();
        tradeTypeList = new ArrayList<>();

        accountTypeAdapter = new ArrayAdapterMainLoginDialog(context, R.layout.sp_cloudorder_add, accountTypeList);
        spAccounttype.setAdapter(accountTypeAdapter);

        tradeTypeList.clear();
        tradeTypeAdapter = new ArrayAdapterMainLoginDialog(context, R.layout.sp_cloudorder_add, tradeTypeList);
        spTradetype.setAdapter(tradeTypeAdapter);
        // The two zeros are the initial login info. The account-type listener replaces it through
        // updateLoginInfo once a row is selected.
        tradeLoginModelUtil = new TradeLoginModelUtil(context, 0, 0, spTradetype, etUsername, etPassword, cbRemember, cbRememberAccount);
        tradeLoginModelUtil.setDialog(this);
        tradeLoginModelUtil.setIsAutoLogin(false);
        // Maps the tab (index) and row to a login type for updateLoginInfo and the presenter: 0
        // futures, 1 stock, 2 cfutures, 3 unified. For example, real tab, full list, position 2
        // gives type 1 with STOCK. With onlyFutureAccount, position 1 gives type 2 with CFUTURE.
        spAccounttype.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (index == 0) {
                    switch (position) {
                        case 0:
                            shipanIndex = 0;
                            // With cancelGateway set, the trade-type row is hidden for the
                            // spinner-based types. For the cfutures types below, that same flag is
                            // the only case in which the row is explicitly made visible.
                            if (AccessConfig.cancelGateway) {
                                llTradetype.setVisibility(View.GONE);
                            } else {
                                llTradetype.setVisibility(View.VISIBLE);
                            }
                            tvTradetype.setText(context.getString(R.string.tab2fragment_loginpage_accounttype3));

                            ivTradetriangle.setVisibility(View.VISIBLE);
                            ivSearch.setVisibility(View.GONE);
                            spTradetype.setVisibility(View.VISIBLE);
                            tvCfuturesName.setVisibility(View.GONE);

                            tvSimulationAccount.setVisibility(View.GONE);
                            viewLine.setVisibility(View.GONE);
                            // With onlyFutureAccount the first real row is the plain futures
                            // account and shows the IP picker. Otherwise the first row is the
                            // unified account, which hides the IP picker.
                            if (AccessConfig.onlyFutureAccount) {
                                zhiWenPresenter.setType(MarketTpye.GeneralType.FUTURE);
                                tradeLoginModelUtil.updateLoginInfo(0, index);
                                llIpRoot.setVisibility(View.VISIBLE);
                            } else {
                                zhiWenPresenter.setType(MarketTpye.GeneralType.UNIFIED);
                                tradeLoginModelUtil.updateLoginInfo(3, index);
                                llIpRoot.setVisibility(View.GONE);
                            }
                            break;
                        case 1:
                            if (AccessConfig.onlyFutureAccount) {
                                shipanIndex = 1;
                                if (AccessConfig.cancelGateway) {
                                    llTradetype.setVisibility(View.VISIBLE);
                                }
                                tvTradetype.setText(context.getString(R.string.tab2fragment_loginpage_accounttype2));

                                ivTradetriangle.setVisibility(View.GONE);
                                ivSearch.setVisibility(View.VISIBLE);
                                spTradetype.setVisibility(View.GONE);
                                tvCfuturesName.setVisibility(View.VISIBLE);

                                tvSimulationAccount.setVisibility(View.GONE);
                                viewLine.setVisibility(View.GONE);
                                llIpRoot.setVisibility(View.GONE);
                                zhiWenPresenter.setType(MarketTpye.GeneralType.CFUTURE);
                                // The cfutures rows swap the trade-type spinner for a company-name
                                // label. ivSearch opens the company picker whose result comes back
                                // through onActivityResult.
                                tradeLoginModelUtil.getTvCfCompanyName(tvCfuturesName);
                                tradeLoginModelUtil.updateLoginInfo(2, index);
                            } else {
                                shipanIndex = 1;
                                if (AccessConfig.cancelGateway) {
                                    llTradetype.setVisibility(View.GONE);
                                } else {
                                    llTradetype.setVisibility(View.VISIBLE);
                                }
                                tvTradetype.setText(context.getString(R.string.tab2fragment_loginpage_accounttype3));

                                ivTradetriangle.setVisibility(View.VISIBLE);
                                ivSearch.setVisibility(View.GONE);
                                spTradetype.setVisibility(View.VISIBLE);
                                tvCfuturesName.setVisibility(View.GONE);

                                tvSimulationAccount.setVisibility(View.GONE);
                                viewLine.setVisibility(View.GONE);
                                llIpRoot.setVisibility(View.VISIBLE);

                                zhiWenPresenter.setType(MarketTpye.GeneralType.FUTURE);
                                tradeLoginModelUtil.updateLoginInfo(0, index);
                            }
                            break;
                        case 2:
                            //证券账户
                            shipanIndex = 2;
                            if (AccessConfig.cancelGateway) {
                                llTradetype.setVisibility(View.GONE);
                            } else {
                                llTradetype.setVisibility(View.VISIBLE);
                            }
                            llIpRoot.setVisibility(View.GONE);
                            tvTradetype.setText(context.getString(R.string.tab2fragment_loginpage_accounttype3));

                            ivTradetriangle.setVisibility(View.VISIBLE);
                            ivSearch.setVisibility(View.GONE);
                            spTradetype.setVisibility(View.VISIBLE);
                            tvCfuturesName.setVisibility(View.GONE);

                            tvSimulationAccount.setVisibility(View.GONE);
                            viewLine.setVisibility(View.GONE);

                            zhiWenPresenter.setType(MarketTpye.GeneralType.STOCK);
                            tradeLoginModelUtil.updateLoginInfo(1, index);
                            break;
                        case 3:
                            shipanIndex = 3;
                            if (AccessConfig.cancelGateway) {
                                llTradetype.setVisibility(View.VISIBLE);
                            }
                            tvTradetype.setText(context.getString(R.string.tab2fragment_loginpage_accounttype2));

                            llIpRoot.setVisibility(View.GONE);

                            ivTradetriangle.setVisibility(View.GONE);
                            ivSearch.setVisibility(View.VISIBLE);
                            spTradetype.setVisibility(View.GONE);
                            tvCfuturesName.setVisibility(View.VISIBLE);

                            tvSimulationAccount.setVisibility(View.GONE);
                            viewLine.setVisibility(View.GONE);
                            zhiWenPresenter.setType(MarketTpye.GeneralType.CFUTURE);
                            tradeLoginModelUtil.getTvCfCompanyName(tvCfuturesName);
                            tradeLoginModelUtil.updateLoginInfo(2, index);
                            break;
                    }
                } else {
                    // The simulated tab has only two rows, futures and stock. moniIndex records
                    // them as 4 and 5, so select can map them back to real-tab rows.
                    switch (position) {
                        case 0:
                            //模拟期货账户
                            moniIndex = 4;
                            if (AccessConfig.cancelGateway) {
                                llTradetype.setVisibility(View.GONE);
                            } else {
                                llTradetype.setVisibility(View.VISIBLE);
                            }
                            ivTradetriangle.setVisibility(View.VISIBLE);
                            ivSearch.setVisibility(View.GONE);
                            spTradetype.setVisibility(View.VISIBLE);
                            tvCfuturesName.setVisibility(View.GONE);

                            tvSimulationAccount.setVisibility(View.GONE);
                            viewLine.setVisibility(View.GONE);

                            zhiWenPresenter.setType(MarketTpye.GeneralType.FUTURE);
                            tradeLoginModelUtil.updateLoginInfo(0, index);
                            break;
                        case 1:
                            //模拟证券账户
                            moniIndex = 5;
                            if (AccessConfig.cancelGateway) {
                                llTradetype.setVisibility(View.GONE);
                            } else {
                                llTradetype.setVisibility(View.VISIBLE);
                            }
                            ivTradetriangle.setVisibility(View.VISIBLE);
                            ivSearch.setVisibility(View.GONE);
                            spTradetype.setVisibility(View.VISIBLE);
                            tvCfuturesName.setVisibility(View.GONE);

                            tvSimulationAccount.setVisibility(View.GONE);
                            viewLine.setVisibility(View.GONE);

                            zhiWenPresenter.setType(MarketTpye.GeneralType.STOCK);
                            tradeLoginModelUtil.updateLoginInfo(1, index);
                            break;
                    }
                }
                // Runs after every row change because the branches above can reset views that the
                // fingerprint switch shares.
                if (!ZhiWenUtils.isCanZhiWen()) {
                    hideLoginSwitchButton();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });


        spTradetype.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (view != null) {
                    TextView tv = (TextView) view;
                }

                // The selected trade-type position is handed to the login model unchanged.
                tradeLoginModelUtil.afterSpinnerItemSelected(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        initZhiwen();

        // Coming from "trade" fixes the account to the caller's values. Any other source restores
        // the last saved account type and opens the real tab.
        if (TextUtils.equals(fromType, "trade")) {
            tradeLoginModelUtil.setIsFromTrade(true);
            tradeLoginModelUtil.setAccountName(accountName);
            autoCompleteGeneralType();
        } else {
            tradeLoginModelUtil.setIsFromTrade(false);
            // The saved value uses full-list positions. With onlyFutureAccount it is folded onto
            // the two-row list: 3, cfutures, becomes 1, and any other value becomes 0, futures.
            shipanIndex = (int) SharePrefUtil.get(GlobalBaseApp.getInstance(), "login_account_type", 0);
            if (AccessConfig.onlyFutureAccount) {
                shipanIndex = shipanIndex == 3 ? 1 : 0;
            }
            select(0);
        }

        return this;
    }

    private void bindView() {
        llTradelogin = findViewById(R.id.ll_tradelogin);
        llAccounttype = findViewById(R.id.ll_accounttype);
        tvAccounttype = findViewById(R.id.tv_accounttype);
        spAccounttype = findViewById(R.id.sp_accounttype);
        ivAccounttriangle = findViewById(R.id.iv_accounttriangle);

        llTradetype = findViewById(R.id.ll_tradetype);
        tvTradetype = findViewById(R.id.tv_tradetype);
        spTradetype = findViewById(R.id.sp_tradetype);
        ivTradetriangle = findViewById(R.id.iv_tradetriangle);
        tvCfuturesName = findViewById(R.id.tv_cfutures_name);
        ivSearch = findViewById(R.id.iv_search);

        spIpType = findViewById(R.id.sp_ip_type);
        llIpRoot = findViewById(R.id.ll_ip_root);

        // The IP-type spinner is filled here once. Its row llIpRoot is only shown for plain
        // futures logins on the real tab.
        LoginSelectIpUtil.Companion.initSpinner(spIpType, getContext());

        ivSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the company selector for a result with request code 2. The context must be
                // an Activity, or the cast fails.
                ARouter.getInstance()
                        .build("/shell/CfSelCompanyActivity")
                        .navigation((Activity) context, REQUESTCODE_TWO);

            }
        });

        llUsername = findViewById(R.id.ll_username);
        tvUsername = findViewById(R.id.tv_username);
        llEtUsername = findViewById(R.id.ll_et_username);
        etUsername = findViewById(R.id.dialog_tradelogin_et_username);
        findViewById(R.id.iv_show_account).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Turns off the from-trade mode before showing the saved-account list. A later
                // login therefore no longer treats the account as fixed by the trade caller.
                if (tradeLoginModelUtil != null) {
                    tradeLoginModelUtil.setIsFromTrade(false);
                    tradeLoginModelUtil.showAccountList(llEtUsername);
                }
            }
        });
        llPassword = findViewById(R.id.ll_password);
        tvPassword = findViewById(R.id.tv_password);
        etPassword = findViewById(R.id.et_password);
        ivShowPw = findViewById(R.id.iv_show_pw);
        ivShowPw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // isShowPw starts false, so the first tap reveals the password and switches the
                // icon to the open eye. Each further tap toggles the input type back and forth.
                if (isShowPw) {
                    etPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    ivShowPw.setImageResource(R.mipmap.icon_close_eye);
                    isShowPw = false;
                } else {
                    etPassword.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    ivShowPw.setImageResource(R.mipmap.icon_open_eye);
                    isShowPw = true;
                }
            }
        });
        // The row listener reads cbRememberAccount only when clicked, so assigning the field a few
        // lines later is early enough. The same holds for cbRemember below.
        findViewById(R.id.ll_remember_account).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cbRememberAccount.isChecked()) {
                    cbRememberAccount.setChecked(false);
                } else {
                    cbRememberAccount.setChecked(true);
                }
            }
        });
        cbRememberAccount = findViewById(R.id.cb_remember_account);
        tvRememberAccount = findViewById(R.id.tv_remember_account);
        llRememberPw = findViewById(R.id.ll_remember_pw);
        llRememberPw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cbRemember.isChecked()) {
                    cbRemember.setChecked(false);
                } else {
                    cbRemember.setChecked(true);
                }
            }
        });
        cbRemember = findViewById(R.id.cb_remember);

        btnLogin = findViewById(R.id.btn_login);
        btnLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // All password-login checks and the request itself happen inside the login model,
                // which reads the bound inputs directly.
                tradeLoginModelUtil.afterClickLogin();
            }
        });

        llZhiwenLogin = findViewById(R.id.ll_zhiwen_login);
        tvZhiwenLogin = findViewById(R.id.tv_zhiwen_login);
        tvSimulationAccount = findViewById(R.id.tv_simulation_account);
        tvSimulationAccount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ARouter.getInstance().build("/shell/OpenAccountActivity").navigation();
            }
        });
        viewLine = findViewById(R.id.view_line);
        tvLoginSwitch = findViewById(R.id.tv_login_switch);
        // Closes through cancel rather than dismiss, so the EventBus unregistration and the login
        // model teardown in cancel also run.
        findViewById(R.id.iv_cancel).setOnClickListener(v -> {
            Global.gIsFromTradeDialog = false;
            cancel();
        });
        rlDialog = findViewById(R.id.rl_dialog);
    }

    /**
     * Used only for the "trade" entry path. It needs both the general type and the account type,
     * and otherwise leaves the tabs and spinner unchanged. It selects the matching tab and row,
     * makes the other tab's view unclickable and disables the spinner so the account cannot be
     * changed.
     */
    private void autoCompleteGeneralType() {
        if (StringUtils.isNotEmpty(accountGeneralType) && StringUtils.isNotEmpty(accountType)) {
            // An account type containing the simulated marker selects tab 1. The tab listener then
            // runs select(1) before the row below is applied.
            if (accountType.contains("模拟")) {
                tabLayout.getTabAt(1).select();

                LinearLayout ll0 = tabLayout.getTabAt(0).getmView();
                if (ll0 != null) {
                    ll0.setClickable(false);
                }
                if (TextUtils.equals("trade_login_info_future", accountGeneralType)) {
                    spAccounttype.setSelection(0);
                } else if (TextUtils.equals("trade_login_info_stock", accountGeneralType)) {
                    spAccounttype.setSelection(1);
                }
            } else {
                select(0);
                LinearLayout ll1 = tabLayout.getTabAt(1).getmView();
                if (ll1 != null) {
                    ll1.setClickable(false);
                }
                if (AccessConfig.onlyFutureAccount) {
                    if (TextUtils.equals("trade_login_info_cfuture", accountGeneralType)) {
                        spAccounttype.setSelection(1);
                    } else {
                        spAccounttype.setSelection(0);
                    }
                } else {
                    // Key to full-list position: cfuture 3, future 1, stock 2, and any other key
                    // 0, the unified account. For example, "trade_login_info_future" selects row
                    // 1.
                    if (TextUtils.equals("trade_login_info_cfuture", accountGeneralType)) {
                        spAccounttype.setSelection(3);
                    } else if (TextUtils.equals("trade_login_info_future", accountGeneralType)) {
                        spAccounttype.setSelection(1);
                    } else if (TextUtils.equals("trade_login_info_stock", accountGeneralType)) {
                        spAccounttype.setSelection(2);
                    } else {
                        spAccounttype.setSelection(0);
                    }

                }
            }
            spAccounttype.setEnabled(false);
            ivAccounttriangle.setVisibility(View.GONE);

        }
    }

    private void autoCompleteName() {
        if (StringUtils.isNotEmpty(accountName)) {
            etUsername.postDelayed(new Runnable() {
                @Override
                public void run() {
                    etUsername.setText(accountName);
                }
            }, 500);
        }
    }


    /**
     * Refills the account-type list for the tab and picks a row, carrying the account kind across
     * tabs. A row change reaches the account-type listener, which sets up the rest of the form.
     * The position is also stored in index, which that listener reads to decide between the real
     * and simulated branches.
     */
    private void select(int position) {
        this.index = position;
        if (position == 0) {
            accountTypeList.clear();
            if (AccessConfig.onlyFutureAccount) {
                accountTypeList.add(context.getString(R.string.tab1fragment_futures));
                accountTypeList.add(context.getString(R.string.tab1fragment_cfutures));
                llIpRoot.setVisibility(View.VISIBLE);
            } else {
                accountTypeList.add(context.getString(R.string.tab1fragment_omnibusaccount));
                accountTypeList.add(context.getString(R.string.tab1fragment_futures));
                accountTypeList.add(context.getString(R.string.tab1fragment_stock));
                accountTypeList.add(context.getString(R.string.tab1fragment_cfutures));
                llIpRoot.setVisibility(View.GONE);
            }
            accountTypeAdapter.notifyDataSetChanged();
            spAccounttype.setAdapter(accountTypeAdapter);
            // Carries a simulated choice back to the real tab: simulated futures (4) becomes row 0
            // with onlyFutureAccount or row 1 otherwise, and simulated stock (5) becomes row 2.
            // moniIndex stays 0 until the simulated tab has been used, and then shipanIndex keeps
            // its value.
            if (moniIndex == 4) {
                if (AccessConfig.onlyFutureAccount) {
                    shipanIndex = 0;
                } else {
                    shipanIndex = 1;
                }

            } else if (moniIndex == 5) {
                shipanIndex = 2;
            }
            spAccounttype.setSelection(shipanIndex);
            spAccounttype.setEnabled(true);
            ivAccounttriangle.setVisibility(View.VISIBLE);
        } else if (position == 1) {
            llIpRoot.setVisibility(View.GONE);
            accountTypeList.clear();
            accountTypeList.add(context.getString(R.string.tab1fragment_futures));
            accountTypeList.add(context.getString(R.string.tab1fragment_stock));
            accountTypeAdapter.notifyDataSetChanged();
            spAccounttype.setAdapter(accountTypeAdapter);
            // Real stock (2) becomes simulated stock, and every other real row becomes simulated
            // futures. For example, shipanIndex 3 gives moniIndex 4 and spinner row 0. The spinner
            // is then locked, because the simulated tab offers no choice.
            if (shipanIndex == 2) {
                moniIndex = 5;
            } else {
                moniIndex = 4;
            }
            spAccounttype.setSelection(moniIndex - 4);// 0期货账户 1证券账户
            spAccounttype.setEnabled(false);
            ivAccounttriangle.setVisibility(View.GONE);
        }
    }

    /**
     * Fingerprint login is shown at start only when the device supports it, a fingerprint is set
     * up and the app switch is on. The presenter starts on FUTURE until a row selection calls
     * setType.
     */
    private void initZhiwen() {
        if (!ZhiWenUtils.isCanZhiWen()) {
            hideLoginSwitchButton();
        }
        if (ZhiWenUtils.isCanZhiWen() && ZhiWenUtils.isSetZhiWen() && ZhiWenUtils.getZhiWenSwitchStatus()) {
            showZhiWenLogin();
        }
        SharePrefModel sharePrefModel = new SharePrefModel();
        zhiWenPresenter = new ZhiWenPresenter(context, this, sharePrefModel, MarketTpye.GeneralType.FUTURE);
        zhiWenPresenter.init();
        llZhiwenLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the login model's current account type, the typed username and the
                // remember-account choice to the fingerprint check.
                zhiWenPresenter.startVerify(tradeLoginModelUtil.getAccountType(), etUsername.getText().toString(), cbRememberAccount.isChecked());
            }
        });
    }

    /**
     * Reverses what init set up. After this the login model field is null, and its null checks
     * elsewhere turn later callbacks into no-ops.
     */
    @Override
    public void cancel() {
        super.cancel();
        EventBus.getDefault().unregister(this);
        if (tradeLoginModelUtil != null) {
            tradeLoginModelUtil.destroy();
            tradeLoginModelUtil = null;
        }
    }

    /**
     * Hides the remember-password row and labels the switch with the mode it leads to. While
     * password login is shown, tapping the switch goes to fingerprint login, and the reverse.
     */
    @Override
    public void showLoginSwitchButton() {
        llRememberPw.setVisibility(View.GONE);
        tvLoginSwitch.setVisibility(View.VISIBLE);
        if (tradeLoginModelUtil.getShowPasswordLogin()) {
            tvLoginSwitch.setText(context.getString(R.string.zhiwenlogin_alert12));
        } else {
            tvLoginSwitch.setText(context.getString(R.string.zhiwenlogin_alert13));
        }
        tvLoginSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (tradeLoginModelUtil.getShowPasswordLogin()) {
                    showZhiWenLogin();
                } else {
                    hideZhiWenLogin();
                }
            }
        });
    }

    @Override
    public void hideLoginSwitchButton() {
        viewLine.setVisibility(View.GONE);
        tvLoginSwitch.setVisibility(View.GONE);
    }

    /**
     * Entering fingerprint mode clears any typed password and unchecks remember-password, so no
     * password is kept or saved from that mode.
     */
    @Override
    public void showZhiWenLogin() {
        tvLoginSwitch.setText(context.getString(R.string.zhiwenlogin_alert13));
        etPassword.setText("");
        cbRemember.setChecked(false);
        btnLogin.setVisibility(View.GONE);
        llRememberPw.setVisibility(View.GONE);
        llPassword.setVisibility(View.GONE);
        llZhiwenLogin.setVisibility(View.VISIBLE);
        tradeLoginModelUtil.setShowPasswordLogin(false);
    }

    /**
     * Also calls showLoginSwitchButton, which re-binds the switch's click listener for toggling.
     */
    @Override
    public void hideZhiWenLogin() {
        tvLoginSwitch.setText(context.getString(R.string.zhiwenlogin_alert12));
        btnLogin.setVisibility(View.VISIBLE);
        llPassword.setVisibility(View.VISIBLE);
        llZhiwenLogin.setVisibility(View.GONE);
        tradeLoginModelUtil.setShowPasswordLogin(true);
        showLoginSwitchButton();
    }

    /**
     * hideZhiWenLogin installs the toggle listener first. This method then replaces both the label
     * and the listener, so the switch opens the trade system settings instead.
     */
    @Override
    public void showGoToZhiWenSetting() {
        hideZhiWenLogin();
        tvLoginSwitch.setVisibility(View.VISIBLE);
        tvLoginSwitch.setText(context.getString(R.string.zhiwenlogin_alert14));
        tvLoginSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AccessJumper.innerJumpBySchema((Activity) context, "zdgj://systemSet?type=trade");
            }
        });
    }

    /**
     * Asks for the password in a separate dialog showing the account type and username. Confirming
     * feeds it into continueLogin, the same path as a normal login tap.
     */
    @Override
    public void showPasswordInput() {
        PasswordInputDialog dialog = PasswordInputDialog.getInstances(context);
        dialog.tvType.setText(tradeLoginModelUtil.getAccountType());
        dialog.tvUsername.setText(etUsername.getText().toString());
        dialog.tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                continueLogin(dialog.etPassword.getText().toString());
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    @Override
    public void zhiWenVerifyFail(String msg) {
        ToastUtil.showShort(msg);
    }

    /**
     * Fingerprint login goes ahead only with a username entered. An empty field returns false and
     * shows a toast.
     */
    @Override
    public boolean zhiWenVerifySuccess() {
        boolean ret = true;
        if (etUsername.getText().toString().length() == 0) {
            ret = false;
            ToastUtil.showShort(context.getString(R.string.zhiwenlogin_alert15));
        }
        return ret;
    }

    /**
     * Writes the password into the password field because the login model reads its inputs from
     * the bound views, not from parameters.
     */
    @Override
    public void continueLogin(String password) {
        etPassword.setText(password);
        if (tradeLoginModelUtil != null) {
            tradeLoginModelUtil.afterClickLogin();
        }
    }

    public ZhiWenPresenter getZhiWenPresenter() {
        return zhiWenPresenter;
    }

    /**
     * Re-initialises the presenter and switches to fingerprint login if it has become available.
     * This does nothing before initZhiwen has created the presenter.
     */
    public void checkZhiwen() {
        if (zhiWenPresenter != null) {
            zhiWenPresenter.init();
            if (ZhiWenUtils.isCanZhiWen() && ZhiWenUtils.isSetZhiWen() && ZhiWenUtils.getZhiWenSwitchStatus()) {
                showZhiWenLogin();
            }
        }
    }

    /**
     * Expects a "tradeIpBean" bundle extra holding a serialised TradeIpBean, such as the company
     * picked in the selector. data and the bundle are dereferenced without checks.
     */
    public void onActivityResult(Intent data) {
        if (tradeLoginModelUtil != null) {
            TradeIpBean tradeIpBean = (TradeIpBean) data.getBundleExtra("tradeIpBean").getSerializable("tradeIpBean");
            tradeLoginModelUtil.updateCfLogin(tradeIpBean);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshFingerPrintEvent(RefreshFingerPrintEvent event) {
        // Flag 1 re-checks fingerprint availability and may switch to fingerprint login. Any other
        // flag switches to the prompt that leads to the settings screen.
        if (1 == event.flag) {
            if (zhiWenPresenter != null) {
                zhiWenPresenter.init();
                if (ZhiWenUtils.isCanZhiWen() && ZhiWenUtils.isSetZhiWen() && ZhiWenUtils.getZhiWenSwitchStatus()) {
                    showZhiWenLogin();
                }
            }
        } else {
            showGoToZhiWenSetting();
        }
    }

    /**
     * Logs in without showing the dialog when a saved password exists and its login time lies
     * within the keep-alive window of RemeberPasswordUtils. Otherwise the dialog is shown. After
     * the 300 ms delay it also needs accountName and mPassword to be non-empty, or nothing
     * happens.
     */
    public void autoLogin() {
        if (passwordBean != null && !CommonUtils.isEmpty(passwordBean.getPassword()) && System.currentTimeMillis() - passwordBean.getLoginTime() <= RemeberPasswordUtils.INSTANCE.getKeepaliveTime())
        {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (StringUtils.isNotEmpty(accountName) && StringUtils.isNotEmpty(mPassword)) {
                        etUsername.setText(accountName);
                        etPassword.setText(mPassword);
                        if (tradeLoginModelUtil != null) {
                            tradeLoginModelUtil.setIsAutoLogin(true);
                            // The local index is the login type passed to the model (0 futures, 1
                            // stock, 2 cfutures, 3 unified), while the field index is the tab. For
                            // example, a real "trade_login_info_cfuture" account sets the tab to 0
                            // and the type to 2. A stock key keeps the default of 1.
                            int index = 1;
                            if (accountType.contains("模拟")) {
                                MainTradeLoginDialog.this.index = 1;
                                if (TextUtils.equals("trade_login_info_future", accountGeneralType)) {
                                    zhiWenPresenter.setType(MarketTpye.GeneralType.FUTURE);
                                    index = 0;
                                } else if (TextUtils.equals("trade_login_info_stock", accountGeneralType)) {
                                    zhiWenPresenter.setType(MarketTpye.GeneralType.STOCK);
                                } else {
                                    index = 0;
                                }
                            } else {
                                MainTradeLoginDialog.this.index = 0;
                                if (TextUtils.equals("trade_login_info_cfuture", accountGeneralType)) {
                                    zhiWenPresenter.setType(MarketTpye.GeneralType.CFUTURE);
                                    index = 2;
                                } else if (TextUtils.equals("trade_login_info_future", accountGeneralType)) {
                                    zhiWenPresenter.setType(MarketTpye.GeneralType.FUTURE);
                                    index = 0;
                                } else if (TextUtils.equals("trade_login_info_stock", accountGeneralType)) {
                                    zhiWenPresenter.setType(MarketTpye.GeneralType.STOCK);
                                } else {
                                    index = 3;
                                    zhiWenPresenter.setType(MarketTpye.GeneralType.UNIFIED);
                                }
                            }
                            tradeLoginModelUtil.autoLoginUpdateLoginInfo(index, MainTradeLoginDialog.this.index);
                            tradeLoginModelUtil.afterClickLogin();
                        }
                    }
                }
            }, 300);
        } else {
            show();
        }
    }
}
