/*
 * Drives a trading-account login form for four login types (0, 1, 2 and 3), each with its own data
 * feed and its own Global fields. updateLoginInfo, afterSpinnerItemSelected and updateCfLogin pick
 * a trade address and fill the account, password and remember boxes from saved accounts in the
 * database. afterClickLogin validates the input, writes the address and credentials into Global,
 * starts a countdown, restarts the feed for the type and registers this object as its observer.
 * update turns the feed's result tags into handler messages, and the handler runs the success,
 * error, double-verification or settlement-info step on the thread that built this object. The
 * instance registers with EventBus on construction, so destroy must be called to detach it from
 * the bus and the feeds.
 */
package com.dalverix.android.common.utils;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.dalverix.android.common.R;
import com.dalverix.android.common.adapter.ArrayAdapterMainLoginDialog;
import com.dalverix.android.common.adapter.SelTradeAccountPopAdapter;
import com.dalverix.android.common.base.AccessConfig;
import com.dalverix.android.common.base.Global;
import com.dalverix.android.common.base.GlobalBaseApp;
import com.dalverix.android.common.business.encrypt.Des3Encrypt;
import com.dalverix.android.common.business.market.MarketTpye;
import com.dalverix.android.common.business.trade.TradeLoginUtil;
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
import com.dalverix.android.common.view.dialog.CfSettleInfoDialog;
import com.dalverix.android.common.view.dialog.DoubleVerificationDialog;
import com.dalverix.android.common.view.dialog.MainTradeLoginDialog;
import com.dalverix.android.common.view.dialog.ViewDialog;
import com.dalverix.android.common.view.popup.SelTradeAccountPop;
import com.drateren.beans.ErrorCode;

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
 * Listens to the data feeds and their floating-profit objects through Observer, and takes an
 * account the user picks in the saved-account popup through the popup listener.
 */
public class TradeLoginModelUtil implements Observer, SelTradeAccountPopAdapter.IAccountPopClickedListener {
    /**
     * Used for database helpers, preferences, string resources and the dialogs and popups this
     * class creates.
     */
    private Context context;
    /**
     * Address list for the current loginType and typeIndex, loaded only by the branch of
     * updateLoginInfo that is not type 2. Spinner positions map one-to-one onto its indexes.
     */
    private List<TradeIpBean> tradeIpBeanList;
    /**
     * The address currently selected. While it is null, afterClickLogin returns at once and
     * TimeOut hands a null address to the countdown.
     */
    private TradeIpBean tradeIpBean;

    /**
     * Each of these four feeds comes from its factory in initData, and destroy sets each one to
     * null.
     */
    private TraderDataFeed traderDataFeed;
    private StockTraderDataFeed stockTraderDataFeed;
    private ChinaFuturesTradeDataFeed chinaFuturesTradeDataFeed;
    private UnifiedTraderDataFeed unifiedTraderDataFeed;
    /**
     * Spinner labels, rebuilt from each address's broker name whenever updateLoginInfo reloads
     * tradeIpBeanList.
     */
    private List<String> accountTypeList;

    /**
     * The dialog that hosts the form. Success cancels it, and steps specific to
     * MainTradeLoginDialog run only when it is that type.
     */
    private Dialog dialog;
    private TradeLoginUtilHandler handler;

    /**
     * 0, 1, 2 or 3. It selects the feed, the Global fields, the preference keys and the commodity
     * code ("00", "10", "01" and "11" respectively).
     */
    private int loginType;
    /**
     * Set in updateLoginInfo only for types 0 (FUTURE), 1 (STOCK) and 3 (UNIFIED), so for type 2
     * it keeps any earlier value or stays null.
     */
    private MarketTpye.GeneralType generalType;
    /**
     * When false, a password error asks MainTradeLoginDialog to show password input, and success
     * passes the credentials to the dialog's ZhiWen presenter.
     */
    private boolean showPasswordLogin = true;

    /**
     * When true, afterClickLogin returns if that type is already logged in, and it skips the
     * loginOut that normally comes before a restart. setLoginType resets it to false.
     */
    private boolean needToJudgeLoginState = false;
    /**
     * When true, setAccountData shows accountName instead of the stored account name.
     */
    private boolean isFromTrade = false;
    private String accountName;

    /**
     * 0 loads addresses through getTradeIpBeanListNoMoni, and any other value loads them through
     * getTradeIpBeanListMoni. When AccessConfig.cancelGateway is set, it also decides the moni
     * flags in afterClickLogin.
     */
    private int typeIndex;
    /**
     * Index into tradeIpBeanList. It is restored from preferences in updateLoginInfo and changed
     * by spinner selection.
     */
    private int loginIpIndex;

    /**
     * When true, the start calls for types 0, 1 and 3 receive false.
     */
    private boolean isAutoLogin = false;
    private int loginLocate;

    /**
     * 用于测试连接是否是有效的
     */
    private boolean isPingFinished;
    /**
     * 控件
     */
    private TextView tvCfName;
    /**
     * Required whenever loginType is not 2, because that branch of updateLoginInfo calls
     * spinner.setAdapter. Only the first constructor supplies it.
     */
    private Spinner spinner;
    private EditText etAccount;
    private EditText etPassword;
    private CheckBox cbRemember;
    private CheckBox cbRememberAccount;


    /**
     * 交易登录超时时间
     */
    private LoginOutCountdownUtil loginOutCountdownUtil;

    /**
     * Saved accounts for the current address and commodity code. The first entry becomes
     * tradeAccountBean, and the list feeds the account popup.
     */
    private List<TradeAccountBean> tradeAccountBeanList;
    private TradeAccountBean tradeAccountBean;

    /**
     * Created the first time showAccountList runs and reused after that.
     */
    private SelTradeAccountPop accountPop;

    /**
     * Fetched for the current generalType in updateLoginInfo, shown on handler message 3 and
     * dismissed on success or error.
     */
    private DoubleVerificationDialog doubleVerificationDialog;



    /**
     * Form variant with an address spinner, for login types 0, 1 and 3.
     */
    public TradeLoginModelUtil(Context context, int loginType, int loginLocate, Spinner spinner, EditText etAccount, EditText etPassword, CheckBox cbRemember, CheckBox cbRememberAccount) {
        this.context = context;
        this.loginType = loginType;
        this.loginLocate = loginLocate;
        this.spinner = spinner;
        this.etAccount = etAccount;
        this.etPassword = etPassword;
        this.cbRemember = cbRemember;
        this.cbRememberAccount = cbRememberAccount;

        // Has to run after the fields above are assigned, because updateLoginInfo writes straight
        // into the spinner, the edit texts and the check boxes.
        initData();
    }

    /**
     * Form variant with a broker-name label instead of a spinner, for login type 2.
     */
    public TradeLoginModelUtil(Context context, int loginType, int loginLocate, TextView tvCfName, EditText etAccount, EditText etPassword, CheckBox cbRemember, CheckBox cbRememberAccount) {
        this.context = context;
        this.loginType = loginType;
        this.loginLocate = loginLocate;
        this.tvCfName = tvCfName;
        this.etAccount = etAccount;
        this.etPassword = etPassword;
        this.cbRemember = cbRemember;
        this.cbRememberAccount = cbRememberAccount;

        initData();
    }

    /**
     * Assigns the label that setAccountData fills. It only takes effect on the next setAccountData
     * call.
     */
    public void getTvCfCompanyName(TextView tvCfName) {
        this.tvCfName = tvCfName;
    }

    /**
     * Must be called for success to close the form and for any of the MainTradeLoginDialog steps
     * to run.
     */
    public void setDialog(Dialog dialog) {
        this.dialog = dialog;
    }

    /**
     * 初始化参数
     */
    private void initData() {
        // Every feed is fetched up front, so later code can switch between types without checking
        // for null until destroy clears them.
        traderDataFeed = TraderDataFeedFactory.getInstances(context);
        stockTraderDataFeed = StockTraderDataFeedFactory.getInstances(context);
        chinaFuturesTradeDataFeed = ChinaFuturesTradeDataFeedFactory.getInstances(context);
        unifiedTraderDataFeed = UnifiedTraderDataFeedFactory.getInstances(context);

        accountTypeList = new ArrayList<>();
        // The handler binds to the Looper of the thread running this constructor, so the result
        // steps run there even when update is called from a feed's thread.
        handler = new TradeLoginUtilHandler(context, this);
        // Fills the form with typeIndex 0 before the object starts receiving bus events.
        updateLoginInfo(loginType, 0);
        // Paired with the unregister call in destroy. Until destroy runs, the default bus keeps a
        // reference to this object.
        EventBus.getDefault().register(this);
    }


    /**
     * Only changes the type and clears needToJudgeLoginState. Lists and fields are refreshed only
     * by a later call to updateLoginInfo.
     */
    public void setLoginType(int loginType) {
        this.loginType = loginType;
        needToJudgeLoginState = false;
    }


    public void setIsFromTrade(boolean isFromTrade) {
        this.isFromTrade = isFromTrade;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    public void setIsAutoLogin(boolean isAutoLogin) {
        this.isAutoLogin = isAutoLogin;
    }

    /**
     * 设置更新UI界面
     */
    public void updateLoginInfo(int loginType, int typeIndex) {
        // Reloads the addresses and saved account for a type and typeIndex. The previous selection
        // is cleared first, so when nothing matches, the fields end up empty rather than showing
        // the old account.
        this.loginType = loginType;
        this.typeIndex = typeIndex;
        tradeIpBean = null;
        if (2 == loginType) {
            // Type 2 takes its address from a preference string stored as name, a comma, then
            // broker id.
            String cfIpStr = SharePrefUtil.get(GlobalBaseApp.getInstance(), "cfuture_login_ip");
            if (cfIpStr != null) {
                // The value must contain a comma, because with none, indexOf gives -1 and
                // substring(0, -1) throws. For example, "BrokerA,B01" gives name "BrokerA" and id
                // "B01".
                String name = cfIpStr.substring(0, cfIpStr.indexOf(","));
                String id = cfIpStr.substring(cfIpStr.indexOf(",") + 1);
                tradeIpBean = AccessDbManager.create(TradeIpDao.class).getTradeIpBean(name, id);
            }
            // If no address was found, tradeIpBean is null, so the account is cleared and
            // setAccountData empties every field.
            getTradeAccountBean(tradeIpBean);
            setAccountData();
        } else {
            // Types 0, 1 and 3 map to DAO codes "21", "22" and "23". Any other type leaves
            // tradeIpBeanList unchanged.
            if (typeIndex == 0) {
                // 获取实盘地址
                if (0 == loginType) {
                    tradeIpBeanList = AccessDbManager.create(TradeIpDao.class).getTradeIpBeanListNoMoni("21");
                } else if (1 == loginType) {
                    tradeIpBeanList = AccessDbManager.create(TradeIpDao.class).getTradeIpBeanListNoMoni("22");
                } else if (3 == loginType) {
                    tradeIpBeanList = AccessDbManager.create(TradeIpDao.class).getTradeIpBeanListNoMoni("23");
                }
            } else {
                // 获取模拟地址
                if (0 == loginType) {
                    tradeIpBeanList = AccessDbManager.create(TradeIpDao.class).getTradeIpBeanListMoni("21");
                } else if (1 == loginType) {
                    tradeIpBeanList = AccessDbManager.create(TradeIpDao.class).getTradeIpBeanListMoni("22");
                } else if (3 == loginType) {
                    tradeIpBeanList = AccessDbManager.create(TradeIpDao.class).getTradeIpBeanListMoni("23");
                }
            }
            // Cleared before rebuilding so label positions stay aligned with list indexes after a
            // reload.
            accountTypeList.clear();
            if (tradeIpBeanList != null) {
                for (int i = 0; i < tradeIpBeanList.size(); i++) {
                    WordUtils.addTradeTypeList(context, accountTypeList, tradeIpBeanList.get(i).getBrokerName());
                }
            }
            // The spinner's positions equal the list indexes, which afterSpinnerItemSelected
            // depends on.
            ArrayAdapter<String> adapter = new ArrayAdapterMainLoginDialog(context, R.layout.sp_cloudorder_add, accountTypeList);
            adapter.setDropDownViewResource(R.layout.sp_tradelogin_item);
            spinner.setAdapter(adapter);

            // Chooses the preference key for the saved index, defaulting to 0. Types 0 and 1 have
            // separate keys for typeIndex 1, while type 3 always reads "unifiedIpIndex".
            if (this.loginType == 0) {
                if (typeIndex == 1) {
                    loginIpIndex = (Integer) SharePrefUtil.get(context, "moniIpIndex", 0);
                } else {
                    loginIpIndex = (Integer) SharePrefUtil.get(context, "ipIndex", 0);
                }
                generalType = MarketTpye.GeneralType.FUTURE;
            } else if (this.loginType == 1) {
                if (typeIndex == 1) {
                    loginIpIndex = (Integer) SharePrefUtil.get(context, "moniStockIpIndex", 0);
                } else {
                    loginIpIndex = (Integer) SharePrefUtil.get(context, "stockIpIndex", 0);
                }
                generalType = MarketTpye.GeneralType.STOCK;
            } else if (this.loginType == 3) {
                loginIpIndex = (Integer) SharePrefUtil.get(context, "unifiedIpIndex", 0);
                generalType = MarketTpye.GeneralType.UNIFIED;
            }
            // Fetched after generalType is set for the current type. For type 2 this line is not
            // reached.
            doubleVerificationDialog = DoubleVerificationDialog.getInstances(context, generalType);

            // A saved index past the end of the list is ignored. For example, index 3 with two
            // addresses leaves tradeIpBean null and leaves the fields untouched, so
            // afterClickLogin will return early.
            if (tradeIpBeanList != null && tradeIpBeanList.size() > loginIpIndex) {
                tradeIpBean = tradeIpBeanList.get(loginIpIndex);
                spinner.setSelection(loginIpIndex);
                getTradeAccountBean(tradeIpBean);
                setAccountData();
                //判断是否测试地址联通
                if (Global.pingBastTradeIPBrokerId == null) {
                    isPingFinished = false;
                }
            }
        }

    }

    /**
     * Clears the saved list and the chosen account, then reloads them for the address's broker id
     * and the commodity code of loginType. A null address returns with both still null.
     */
    private void getTradeAccountBean(TradeIpBean tradeIpBean) {
        if (tradeAccountBeanList != null) {
            tradeAccountBeanList = null;
        }
        if (tradeAccountBean != null) {
            tradeAccountBean = null;
        }
        if (tradeIpBean == null) {
            return;
        }
        // The address's broker id must be non-null. The third argument is true only for the exact
        // id "DA-MONI".
        if (tradeIpBean.getBrokerId().equals("DA-MONI")) {
            if (loginType == 0) {
                tradeAccountBeanList = AccessDbManager.create(TradeAccountDao.class).getAccountListByType("00", tradeIpBean.getBrokerId(), true);
            } else if (loginType == 1) {
                tradeAccountBeanList = AccessDbManager.create(TradeAccountDao.class).getAccountListByType("10", tradeIpBean.getBrokerId(), true);
            } else if (loginType == 2) {
                tradeAccountBeanList = AccessDbManager.create(TradeAccountDao.class).getAccountListByType("01", tradeIpBean.getBrokerId(), true);
            } else if (loginType == 3) {
                tradeAccountBeanList = AccessDbManager.create(TradeAccountDao.class).getAccountListByType("11", tradeIpBean.getBrokerId(), true);
            }
        } else {
            if (loginType == 0) {
                tradeAccountBeanList = AccessDbManager.create(TradeAccountDao.class).getAccountListByType("00", tradeIpBean.getBrokerId(), false);
            } else if (loginType == 1) {
                tradeAccountBeanList = AccessDbManager.create(TradeAccountDao.class).getAccountListByType("10", tradeIpBean.getBrokerId(), false);
            } else if (loginType == 2) {
                tradeAccountBeanList = AccessDbManager.create(TradeAccountDao.class).getAccountListByType("01", tradeIpBean.getBrokerId(), false);
            } else if (loginType == 3) {
                tradeAccountBeanList = AccessDbManager.create(TradeAccountDao.class).getAccountListByType("11", tradeIpBean.getBrokerId(), false);
            }
        }
        // The first row, in the DAO's order, becomes the prefilled account. An empty or null
        // result leaves no account.
        if (tradeAccountBeanList != null && tradeAccountBeanList.size() > 0) {
            tradeAccountBean = tradeAccountBeanList.get(0);
        } else {
            tradeAccountBean = null;
        }
    }

    /**
     * Copies the chosen saved account into the form, or clears the whole form when there is none.
     */
    private void setAccountData() {
        // The label shows the broker name only for type 2 with an address selected. Every other
        // case shows "--".
        if (tvCfName != null) {
            if (loginType == 2) {
                if (tradeIpBean != null) {
                    tvCfName.setText(tradeIpBean.getBrokerName());
                } else {
                    tvCfName.setText("--");
                }
            } else {
                tvCfName.setText("--");
            }
        }

        if (tradeAccountBean != null) {
            cbRememberAccount.setChecked(true);
            String account = tradeAccountBean.getAccountName();
            String password = tradeAccountBean.getPassword();
            // Stored passwords are DES3-encoded. If decoding throws, the exception is printed and
            // the stored text is used as it is.
            if (!CommonUtils.isEmpty(password)) {
                try {
                    password = Des3Encrypt.decode(password);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Overrides the stored name with accountName. The remember-account box then follows
            // whether that name is empty.
            if (isFromTrade) {
                account = accountName;
                if (!CommonUtils.isEmpty(account)) {
                    cbRememberAccount.setChecked(true);
                } else {
                    cbRememberAccount.setChecked(false);
                }
            }
            etAccount.setText(account);
            // Puts the cursor after the text, or at 0 for a null name.
            etAccount.setSelection(account == null ? 0 : account.length());
            // 如果打开指纹开关，密码输入框则为空
            if (ZhiWenUtils.getZhiWenSwitchStatus()) {
                etPassword.setText(null);
            } else {
                if (tradeAccountBean.isRememberPw()) {
                    etPassword.setText(password);
                    etPassword.setSelection(password.length());
                    cbRemember.setChecked(true);
                } else {
                    etPassword.setText(null);
                    cbRemember.setChecked(false);
                }
            }
        } else {
            // With no saved account, every field and box is reset, so values from the previous
            // address do not remain.
            cbRememberAccount.setChecked(false);
            etAccount.setText(null);
            etPassword.setText(null);
            cbRemember.setChecked(false);
        }
    }

    /**
     * Ignored when there is no address list. Otherwise the position must be a valid index. For
     * example, position 1 selects the second address and reloads its saved accounts.
     */
    public void afterSpinnerItemSelected(int position) {
        if (tradeIpBeanList == null || tradeIpBeanList.size() == 0) {
            return;
        }
        this.loginIpIndex = position;
        this.tradeIpBean = tradeIpBeanList.get(position);
        getTradeAccountBean(tradeIpBean);
        setAccountData();
    }

    /**
     * 点击登录
     */
    public void afterClickLogin() {

        // Exits without feedback when all feeds are null, as after destroy, or when no address is
        // selected.
        if ((traderDataFeed == null && stockTraderDataFeed == null && chinaFuturesTradeDataFeed == null && unifiedTraderDataFeed == null) || tradeIpBean == null) {
            return;
        }
        Log4a.i("用户操作监控。。。", "点击了登录。。。。TradeLoginModelUtil");
        if (!ConnectionUtils.isNetworkAvailable(context)) {
            ToastUtil.showShort(context.getString(R.string.app_netfail));
            return;
        }
        // Cleared before any check, so every early return below leaves it false. It is set to true
        // again only just before a feed restarts.
        Global.gIsNeedReLogin = false;
        if (0 == loginType) {
            // A repeated login for an already logged-in type is blocked only while
            // needToJudgeLoginState is true.
            if (Global.isLogin && needToJudgeLoginState) {
                return;
            }
            // The address is written into Global before the account and password are checked, so a
            // rejected attempt still updates these fields.
            Global.gTraderIp = tradeIpBean.getTradeIp();
            Global.gTraderPort = tradeIpBean.getTradePort();
        } else if (1 == loginType) {
            if (Global.isStockLogin && needToJudgeLoginState) {
                return;
            }
            Global.gStockTraderIp = tradeIpBean.getTradeIp();
            Global.gStockTraderPort = tradeIpBean.getTradePort();
        } else if (2 == loginType) {
            if (Global.isChinaFuturesLogin && needToJudgeLoginState) {
                return;
            }
            Global.CFTraderIp = tradeIpBean.getTradeIp();
            Global.CFTraderPort = tradeIpBean.getTradePort();
            String brokerName = tradeIpBean.getBrokerId();
            // Keeps the part of the broker id before the first dash, so "ABC-01" becomes "ABC" and
            // "ABC" stays "ABC".
            brokerName = brokerName.contains("-") ? brokerName.substring(0, brokerName.indexOf("-")) : brokerName;
            // Both dictionary entries are required for the broker. If either is missing, a toast
            // appears and no connection is attempted.
            SysDictBean sysDictBean = AccessDbManager.create(SysDictDao.class).getCFLoginMsg(brokerName);
            SysDictBean sysDictBean2 = AccessDbManager.create(SysDictDao.class).getCFLoginMsg2(brokerName);
            if (sysDictBean == null || sysDictBean2 == null) {
                ToastUtil.showShort(context.getString(R.string.tab2fragment_toast_logincheck3));
                return;
            }
            // The second entry supplies the trade address, and the first supplies the broker id
            // (value), app id (label) and auth code (description).
            Global.cfTradeIp = sysDictBean2.getDescription();
            Global.cfBorkerId = sysDictBean.getValue();
            Global.cfAppId = sysDictBean.getLabel();
            Global.cfAuthCode = sysDictBean.getDescription();
        } else if (3 == loginType) {
            if (Global.isUnifiedLogin && needToJudgeLoginState) {
                return;
            }
            Global.gUnifiedTraderIp = tradeIpBean.getTradeIp();
            Global.gUnifiedTraderPort = tradeIpBean.getTradePort();
        }

        // Both inputs are trimmed, so input made only of spaces counts as empty and is rejected.
        final String account = etAccount.getText().toString().trim();
        final String password = etPassword.getText().toString().trim();
        if (CommonUtils.isEmpty(account) || CommonUtils.isEmpty(password)) {
            ToastUtil.showShort(context.getString(R.string.tab2fragment_toast_logincheck));
            return;
        }
        // The trimmed password must also pass RegexUtils.checkPassWord. Otherwise error text
        // errorcode_50008 is shown.
        if (!RegexUtils.checkPassWord(password)) {
            ToastUtil.showShort(context.getString(R.string.errorcode_50008));
            return;
        }

        // The countdown starts before any feed restarts, so a connection that never reports back
        // still times out. TimeOut must run after an address is chosen.
        TimeOut();
        if (loginType == 0) {
            // The old session is logged out first. Types 0 and 1 also end a unified session that
            // is logged in, while type 3 ends only its own.
            if (!needToJudgeLoginState) {
                if (Global.isUnifiedLogin) {
                    unifiedTraderDataFeed.loginOut();
                }
                traderDataFeed.loginOut();
            }
            traderDataFeed.addObserver(this);
            traderDataFeed.getFloatingProfit().addObserver(this);
            Global.userAccount = account;
            Global.userPassWd = password;

            // With cancelGateway set, the moni flag follows typeIndex. Otherwise it is true when
            // the broker id ends with "MONI", for example "XY-MONI".
            if (AccessConfig.cancelGateway) {
                if (typeIndex == 0) {
                    Global.isMoniAccount = false;
                } else {
                    Global.isMoniAccount = true;
                }
            } else {
                Global.isMoniAccount = tradeIpBean.getBrokerId().endsWith("MONI");
            }

            Global.gIsNeedReLogin = true;
            Global.isNeedTradeTip = true;
            // stop comes before start so each attempt opens a fresh connection, and the order map
            // is cleared only after the restart.
            traderDataFeed.stop();
            traderDataFeed.start(!isAutoLogin);
            Global.gFutureSerialOrderMap.clear();
        } else if (loginType == 1) {
            if (!needToJudgeLoginState) {
                if (Global.isUnifiedLogin) {
                    unifiedTraderDataFeed.loginOut();
                }
                stockTraderDataFeed.loginOut();
            }
            stockTraderDataFeed.addObserver(this);
            stockTraderDataFeed.getFloatingProfit().addObserver(this);
            Global.stockUserAccount = account;
            Global.stockUserPassWd = password;

            if (AccessConfig.cancelGateway) {
                if (typeIndex == 0) {
                    Global.isMoniAccount_stock = false;
                    Global.isShipanAccount_stock = true;
                } else {
                    Global.isMoniAccount_stock = true;
                    Global.isShipanAccount_stock = false;
                }
            } else {
                Global.isMoniAccount_stock = tradeIpBean.getBrokerId().endsWith("MONI");
                // Without cancelGateway, the shipan flag is set from the "实盘-" prefix of the
                // broker name, separately from the moni flag.
                Global.isShipanAccount_stock = tradeIpBean.getBrokerName().startsWith("实盘-");
            }

            Global.gIsNeedReLogin = true;
            Global.isStockNeedTradeTip = true;
            stockTraderDataFeed.stop();
            stockTraderDataFeed.start(!isAutoLogin);
            Global.gStockSerialOrderMap.clear();
        } else if (loginType == 2) {
            if (!needToJudgeLoginState) {
                chinaFuturesTradeDataFeed.loginOut();
            }
            chinaFuturesTradeDataFeed.addObserver(this);
            chinaFuturesTradeDataFeed.getFloatingProfit().addObserver(this);
            Global.cfUserAccount = account;
            Global.cfUserPassWd = password;

            Global.gIsNeedReLogin = true;
            Global.isCFNeedTradeTip = true;
            chinaFuturesTradeDataFeed.stop();
            // The type 2 feed is started with no argument, so isAutoLogin has no effect on it.
            chinaFuturesTradeDataFeed.start();
            Global.gCFutureSerialOrderMap.clear();
        } else if (loginType == 3) {
            if (!needToJudgeLoginState) {
                unifiedTraderDataFeed.loginOut();
            }
            unifiedTraderDataFeed.addObserver(this);
            unifiedTraderDataFeed.getUnifiedFloatingProfit().addObserver(this);

            Global.unifiedUserAccount = account;
            Global.unifiedUserPassWd = password;

            Global.gIsNeedReLogin = true;
            Global.isUnifiedNeedTradeTip = true;
            unifiedTraderDataFeed.stop();
            unifiedTraderDataFeed.start(!isAutoLogin);
            // A unified login clears both the futures and the stock order maps.
            Global.gFutureSerialOrderMap.clear();
            Global.gStockSerialOrderMap.clear();
        }
    }

    /**
     * Converts feed tags into handler messages: 1 for a login result, 2 for a login error, 3 for a
     * verification question list and 4 for settlement info. Messages 1 and 2 also cancel the
     * countdown.
     */
    @Override
    public void update(Observable o, Object arg) {
        if (arg instanceof TraderTag) {
            TraderTag tag = (TraderTag) arg;

            // Any of the four login tags is accepted. The message carries the error-message field
            // chosen by the current loginType, and afterLoginSuccess acts only when that field is
            // null. Type 3 reads TRADER_TYPE_ERROR_MSG.
            if (tag.mType == TraderTag.TRADER_TYPE_LOGIN || tag.mType == TraderTag.STOCK_TRADER_TYPE_LOGIN || tag.mType == TraderTag.CF_TRADER_TYPE_LOGIN || tag.mType == TraderTag.UNIFIED_TRADER_TYPE_LOGIN) {
                if (handler != null) {
                    Message message = handler.obtainMessage();
                    message.what = 1;
                    if (loginType == 0) {
                        message.obj = tag.TRADER_TYPE_ERROR_MSG;
                    } else if (loginType == 1) {
                        message.obj = tag.STOCK_TRADER_TYPE_ERROR_MSG;
                    } else if (loginType == 2) {
                        message.obj = tag.CF_TRADER_TYPE_ERROR_MSG;
                    } else if (loginType == 3) {
                        message.obj = tag.TRADER_TYPE_ERROR_MSG;
                    }
                    // Sending through the handler moves the UI work off the feed's calling thread
                    // onto the thread that built this object.
                    handler.sendMessage(message);
                }
                if (loginOutCountdownUtil != null) {
                    loginOutCountdownUtil.cancel();
                }
            }

            if (tag.mType == TraderTag.TRADER_TYPE_LOGIN_ERROR || tag.mType == TraderTag.STOCK_TRADER_TYPE_LOGIN_ERROR
                    || tag.mType == TraderTag.CF_TRADER_TYPE_LOGIN_ERROR || tag.mType == TraderTag.UNIFIED_TRADER_TYPE_LOGIN_ERROR) {
                Message message = new Message();
                message.what = 2;
                if (loginType == 0) {
                    message.obj = tag.TRADER_TYPE_ERROR_MSG;
                } else if (loginType == 1) {
                    message.obj = tag.STOCK_TRADER_TYPE_ERROR_MSG;
                } else if (loginType == 2) {
                    message.obj = tag.CF_TRADER_TYPE_ERROR_MSG;
                } else if (loginType == 3) {
                    message.obj = tag.TRADER_TYPE_ERROR_MSG;
                }
                if (handler != null) {
                    handler.sendMessage(message);
                }
                if (loginOutCountdownUtil != null) {
                    loginOutCountdownUtil.cancel();
                }
            }

            // Only the futures and stock question-list tags lead to the double-verification
            // dialog.
            if (tag.mType == TraderTag.TRADER_SOCKET_VERIFY_QUESTIONLIST || tag.mType == TraderTag.STOCK_TRADER_SOCKET_VERIFY_QUESTIONLIST) {
                handler.sendEmptyMessage(3);
            }

            // The settlement query tag is produced by the type 2 flow. Its handler step builds and
            // shows the settlement dialog.
            if (tag.mType == TraderTag.CF_TRADER_TYPE_SETTLEINFOQUERY) {
                if (handler != null) {
                    handler.sendEmptyMessage(4);
                }
                loginOutCountdownUtil.cancel();
            }
        }
    }

    /**
     * 登录错误统一处理
     */
    private void afterLoginError(Message msg) {
        // The password is cleared and the feed for the current type is logged out, so the next
        // attempt starts from a closed session.
        etPassword.setText("");
        // Stays 0 if the feed for the type is null. Otherwise it names the string resource used in
        // the ERR_LOGIN_0001 hint.
        int accountId = 0;
        if (loginType == 0) {
            if (traderDataFeed != null) {
                traderDataFeed.loginOut();
                accountId = R.string.accounts_futures;
            }
        }
        if (loginType == 1) {
            if (stockTraderDataFeed != null) {
                stockTraderDataFeed.loginOut();
                accountId = R.string.accounts_stock;
            }
        }
        if (loginType == 2) {
            if (chinaFuturesTradeDataFeed != null) {
                chinaFuturesTradeDataFeed.loginOut();
                accountId = R.string.accounts_futures;
            }
        }
        if (loginType == 3) {
            if (unifiedTraderDataFeed != null) {
                unifiedTraderDataFeed.loginOut();
                accountId = R.string.accounts_integrated;
            }
        }
        if (doubleVerificationDialog != null) {
            doubleVerificationDialog.dismiss();
        }
        final String errMsg = (String) msg.obj;
        // 登录密码错误 , 并且 当前是指纹登录
        if (errMsg != null && errMsg.equals("登录密码错误") && !showPasswordLogin) {
            if (dialog instanceof MainTradeLoginDialog) {
                ((MainTradeLoginDialog) dialog).showPasswordInput();
            }
        } else if (errMsg != null && errMsg.equals(ErrorCode.ERR_LOGIN_0001)) {
            // For ERR_LOGIN_0001, a hint dialog shows errorcode_10001 together with the
            // account-type text, rendered as HTML.
            ViewDialog.hintPass(context, context.getString(R.string.errorcode_10001),
                    Html.fromHtml(context.getString(accountId)));
        }

        // When the form was opened from the trade dialog, an error also cancels it.
        if (Global.gIsFromTradeDialog) {
            if (dialog instanceof MainTradeLoginDialog) {
                ((MainTradeLoginDialog) dialog).cancel();
            }
        }
    }

    /**
     * 登录成功统一处理
     */
    private void afterLoginSuccess(Message msg) {
        // Runs only when the message object is null. A login message that carries an error text
        // changes nothing here.
        if (msg.obj == null) {
            // 保存登录信息
            if (!showPasswordLogin && dialog instanceof MainTradeLoginDialog && cbRememberAccount.isChecked()) {
                ((MainTradeLoginDialog) dialog).getZhiWenPresenter().loginSuccess(tradeIpBean.getBrokerName(),
                        etAccount.getText().toString(), etPassword.getText().toString());
            }
            // The login type string is chosen from the broker id's "MONI" suffix and saved
            // together with the remember-account state.
            if (dialog instanceof MainTradeLoginDialog) {
                ((MainTradeLoginDialog) dialog).getZhiWenPresenter().saveLoginInfo(tradeIpBean.getBrokerName(), etAccount.getText().toString(),
                        etPassword.getText().toString(), tradeIpBean.getBrokerId().endsWith("MONI") ? "login_type_emulate_offer" : "login_type_firm_offer",
                        cbRememberAccount.isChecked());
            }

            // Global is refreshed with the password from the field only when that field is not
            // empty.
            if (!CommonUtils.isEmpty(etPassword.getText().toString())) {
                if (loginType == 0) {
                    Global.userPassWd = etPassword.getText().toString();
                } else if (loginType == 1) {
                    Global.stockUserPassWd = etPassword.getText().toString();
                } else if (loginType == 2) {
                    Global.cfUserPassWd = etPassword.getText().toString();
                } else if (loginType == 3) {
                    Global.unifiedUserPassWd = etPassword.getText().toString();
                }
            }

            setTab2LoginShow();

            // Same commodity codes as getTradeAccountBean: 0 "00", 1 "10", 2 "01", 3 "11".
            String commodityType = "00";
            if (loginType == 1) {
                commodityType = "10";
            } else if (loginType == 2) {
                commodityType = "01";
            } else if (loginType == 3) {
                commodityType = "11";
            }
            // The remember-account box decides the boolean passed as the second argument. For an
            // address whose broker name starts with 实盘, each list entry with that prefix is saved;
            // for example, a list of [实盘-A, X, 实盘-C] makes two calls.
            if (cbRememberAccount.isChecked()) {  // 允许保存到账户
                if (tradeIpBean != null && tradeIpBean.getBrokerName().startsWith("实盘")) {
                    if (tradeIpBeanList != null) {
                        for (int i = 0; i < tradeIpBeanList.size(); i++) {
                            // This local hides the field of the same name, so in the loop each
                            // save uses the list entry rather than the selected address.
                            TradeIpBean tradeIpBean = tradeIpBeanList.get(i);
                            if (tradeIpBean.getBrokerName().startsWith("实盘")) {
                                TradeLoginUtil.saveToTradeAccount(context, true, commodityType, tradeIpBean,
                                        AccessDbManager.create(TradeAccountDao.class), cbRemember, showPasswordLogin,
                                        etPassword.getText().toString().trim(), etPassword.getText().toString().trim(), loginIpIndex);
                            }
                        }
                    }
                } else {
                    TradeLoginUtil.saveToTradeAccount(context, true, commodityType, tradeIpBean, AccessDbManager.create(TradeAccountDao.class), cbRemember,
                            showPasswordLogin, etPassword.getText().toString().trim(), etPassword.getText().toString().trim(), loginIpIndex);
                }

            } else {
                if (tradeIpBean != null && tradeIpBean.getBrokerName().startsWith("实盘")) {
                    if (tradeIpBeanList != null) {
                        for (int i = 0; i < tradeIpBeanList.size(); i++) {
                            TradeIpBean tradeIpBean = tradeIpBeanList.get(i);
                            if (tradeIpBean.getBrokerName().startsWith("实盘")) {
                                TradeLoginUtil.saveToTradeAccount(context, false, commodityType, tradeIpBean,
                                        AccessDbManager.create(TradeAccountDao.class), cbRemember, showPasswordLogin,
                                        etPassword.getText().toString().trim(), etPassword.getText().toString().trim(), loginIpIndex);
                            }
                        }
                    }
                } else {
                    TradeLoginUtil.saveToTradeAccount(context, false, commodityType, tradeIpBean, AccessDbManager.create(TradeAccountDao.class), cbRemember,
                            showPasswordLogin, etPassword.getText().toString().trim(), etPassword.getText().toString().trim(), loginIpIndex);
                }
            }

            // Called with the same commodity code and the selected address once the account has
            // been saved.
            TradeLoginUtil.checkMarketIp(commodityType, tradeIpBean);

            // OutLoginEvent is posted after setTab2LoginShow has broadcast the four login flags.
            EventBusUtil.OutLoginEvent event = new EventBusUtil.OutLoginEvent(loginType, true);
            EventBus.getDefault().post(event);


            // Both dialogs are closed last, after everything above that reads the form fields.
            if (doubleVerificationDialog != null) {
                doubleVerificationDialog.dismiss();
            }
            if (dialog != null) {
                dialog.cancel();
            }
        }
    }

    /**
     * Takes a snapshot of all four Global login flags into one CheckTradeLoginEvent, posts it, and
     * then posts TradeLogin for the current type.
     */
    private void setTab2LoginShow() {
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
        if (Global.isUnifiedLogin) {
            checkTradeLoginEvent.setUnifiedLogin(true);
        } else {
            checkTradeLoginEvent.setUnifiedLogin(false);
        }
        EventBus.getDefault().post(checkTradeLoginEvent);
        EventBusUtil.TradeLogin tradeLogin = new EventBusUtil.TradeLogin(loginType);
        EventBus.getDefault().post(tradeLogin);
    }


    private void saveToTradeAccount(boolean isVaild, TradeIpBean tradeIpBean) {
        if (tradeIpBean == null) {
            return;
        }
        TradeAccountBean tradeAccountBean = new TradeAccountBean();
        if (loginType == 0) {
            tradeAccountBean.setCommodityType("00");
        } else if (loginType == 1) {
            tradeAccountBean.setCommodityType("10");
        } else if (loginType == 2) {
            tradeAccountBean.setCommodityType("01");
        }
        tradeAccountBean.setAccountType(tradeIpBean.getBrokerId());
        tradeAccountBean.setAccountId(tradeIpBean.getId());
        if (loginType == 0) {
            tradeAccountBean.setAccountName(Global.userAccount);
        } else if (loginType == 1) {
            tradeAccountBean.setAccountName(Global.stockUserAccount);
        } else if (loginType == 2) {
            tradeAccountBean.setAccountName(Global.cfUserAccount);
        }
        String password = "";
        if (cbRemember.isChecked()) {
            tradeAccountBean.setRememberPw(true);
            try {
                password = Des3Encrypt.encode(etPassword.getText().toString().trim());
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            tradeAccountBean.setRememberPw(false);
        }
        tradeAccountBean.setPassword(password);
        tradeAccountBean.setPrimaryKey(tradeAccountBean.getCommodityType() + tradeAccountBean.getAccountType()
                + tradeAccountBean.getAccountName());
        tradeAccountBean.setUpDateDate(System.currentTimeMillis());
        // 是否验证成功
        if (isVaild) {
            AccessDbManager.create(TradeAccountDao.class).add(tradeAccountBean);
        } else {
            AccessDbManager.create(TradeAccountDao.class).deleteAccount(tradeAccountBean);
        }
        if (loginType == 0) {
            SharePrefUtil.put(context, "ipIndex", loginIpIndex);
        } else if (loginType == 1) {
            SharePrefUtil.put(context, "stockIpIndex", loginIpIndex);
        } else if (loginType == 2) {
            SharePrefUtil.put(context, "CFipIndex", loginIpIndex);
            SharePrefUtil.put(GlobalBaseApp.getInstance(), "cfuture_login_ip",
                    tradeIpBean.getBrokerName() + "," + tradeIpBean.getBrokerId());
        }
    }

    /**
     * Static, and holds the owner only weakly, so pending messages do not keep the form object
     * alive. If the owner has been collected, messages are dropped.
     */
    private static class TradeLoginUtilHandler extends Handler {
        private WeakReference<TradeLoginModelUtil> weakReference;
        private Context mContext;

        private TradeLoginUtilHandler(Context context, TradeLoginModelUtil tradeLoginModelUtil) {
            mContext = context;
            this.weakReference = new WeakReference<>(tradeLoginModelUtil);
        }

        @Override
        public void handleMessage(Message msg) {
            if (weakReference.get() == null) {
                return;
            }
            switch (msg.what) {
                case 1:
                    weakReference.get().afterLoginSuccess(msg);
                    break;
                case 2:
                    weakReference.get().afterLoginError(msg);
                    break;
                case 3:
                    // Shows the dialog fetched in updateLoginInfo for the current generalType.
                    weakReference.get().doubleVerificationDialog.show();
                    break;
                case 4:
                    // Joins the content of every settlement entry with no separator, so "A" and
                    // "B" become "AB". An empty list shows the trade_login_statements_null text
                    // instead.
                    CfSettleInfoDialog settleInfoDialog = new CfSettleInfoDialog(weakReference.get().context);
                    StringBuilder settleInfo = new StringBuilder("");
                    if (weakReference.get().chinaFuturesTradeDataFeed.getSettleInfoList().size() > 0) {
                        for (int i = 0; i < weakReference.get().chinaFuturesTradeDataFeed.getSettleInfoList().size(); i++) {
                            settleInfo.append(weakReference.get().chinaFuturesTradeDataFeed
                                    .getSettleInfoList().get(i).getContent());
                        }
                        settleInfoDialog.getTextViewContent().setText(settleInfo.toString());
                    } else {
                        settleInfoDialog.getTextViewContent().setText(mContext.getString(R.string.trade_login_statements_null));
                    }
                    settleInfoDialog.show();
                // Case 4 has no break, so it falls through to default, which only breaks.
                default:
                    break;
            }
        }
    }

    /**
     * 设置超时时间
     */
    public void TimeOut() {
        // The countdown is created only once, with the generalType current at that moment. Later
        // calls reuse it, update the address and start it again.
        if (loginOutCountdownUtil == null) {
            loginOutCountdownUtil = new LoginOutCountdownUtil(context, generalType);
        }
        loginOutCountdownUtil.setTradeIpBean(tradeIpBean);
        loginOutCountdownUtil.start();
    }

    /**
     * Cancels the countdown, detaches from each feed and its profit object, clears the feeds and
     * unregisters from the bus. After this, afterClickLogin returns immediately.
     */
    public void destroy() {
        if (loginOutCountdownUtil != null) {
            loginOutCountdownUtil.cancel();
            loginOutCountdownUtil = null;
        }
        if (traderDataFeed != null) {
            traderDataFeed.deleteObserver(this);
            traderDataFeed.getFloatingProfit().deleteObserver(this);
            traderDataFeed = null;
        }
        if (stockTraderDataFeed != null) {
            stockTraderDataFeed.deleteObserver(this);
            stockTraderDataFeed.getFloatingProfit().deleteObserver(this);
            stockTraderDataFeed = null;
        }
        if (chinaFuturesTradeDataFeed != null) {
            chinaFuturesTradeDataFeed.deleteObserver(this);
            chinaFuturesTradeDataFeed.getFloatingProfit().deleteObserver(this);
            chinaFuturesTradeDataFeed = null;
        }
        if (unifiedTraderDataFeed != null) {
            unifiedTraderDataFeed.deleteObserver(this);
            unifiedTraderDataFeed.getUnifiedFloatingProfit().deleteObserver(this);
            unifiedTraderDataFeed = null;
        }

        EventBus.getDefault().unregister(this);
    }

    /**
     * Returns the selected broker name, or null when there is no address.
     */
    public String getAccountType() {
        if (tradeIpBean == null) {
            return null;
        }
        return tradeIpBean.getBrokerName();
    }

    public boolean getShowPasswordLogin() {
        return showPasswordLogin;
    }

    /**
     * Read by afterLoginError and afterLoginSuccess to choose the password-input and ZhiWen steps.
     */
    public void setShowPasswordLogin(boolean showPasswordLogin) {
        this.showPasswordLogin = showPasswordLogin;
    }

    /**
     * Replaces the chosen account with the popup selection and refills the form. The saved list is
     * left unchanged.
     */
    @Override
    public void onAccountPopClicked(TradeAccountBean tradeAccountBean) {
        this.tradeAccountBean = tradeAccountBean;
        setAccountData();
    }

    public void showAccountList(LinearLayout root) {
        // Nothing is shown when there are no saved accounts.
        if (tradeAccountBeanList == null || tradeAccountBeanList.size() == 0) {
            return;
        }
        if (accountPop == null) {
            // The popup width is taken from the root when the popup is first created. Later calls
            // only replace its list.
            accountPop = new SelTradeAccountPop(context, tradeAccountBeanList, this, root.getWidth());
        } else {
            accountPop.setList(tradeAccountBeanList);
        }

        accountPop.showAsDropDown(root);
    }

    /**
     * 更新cf交易登录信息
     */
    public void updateCfLogin(TradeIpBean tradeIpBean) {
        // Type 2 entry point for an address chosen elsewhere. It reloads the saved accounts and
        // fields but does not write any preferences.
        this.tradeIpBean = tradeIpBean;
        getTradeAccountBean(tradeIpBean);
        setAccountData();
    }

    /**
     * 使用备用交易地址时停止计时并关闭登录框
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventBusUtil.UseSpareTradeIP star) {
        // Runs on the main thread. It clears the trade-dialog flag, stops the countdown and closes
        // MainTradeLoginDialog.
        Global.gIsFromTradeDialog = false;
        if (loginOutCountdownUtil != null) {
            loginOutCountdownUtil.cancel();
        }
        if (dialog instanceof MainTradeLoginDialog) {
            ((MainTradeLoginDialog) dialog).cancel();
        }
    }

    /**
     * 主界面登录处自动登录时
     */
    public void autoLoginUpdateLoginInfo(int loginType, int typeIndex) {
        // Stores the type and typeIndex and checks remember-account without reloading addresses or
        // fields, unlike updateLoginInfo.
        this.loginType = loginType;
        this.typeIndex = typeIndex;
        cbRememberAccount.setChecked(true);
    }

}
