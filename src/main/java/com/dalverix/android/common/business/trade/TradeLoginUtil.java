/*
 * Static helpers for the trading login flow, all working through shared fields on Global and
 * through preferences. The market-address check splits an "ip:port" string, stores it in Global
 * and restarts the market feed when it changes. Saving an account builds a TradeAccountBean for
 * the chosen trade type, then adds or deletes it and records the selected address index in
 * preferences. The dialog helpers read Global flags to decide whether to prompt, and set flags or
 * call the data feeds from their buttons. The address picker and the web-page launcher also work
 * only from Global state.
 */
package com.dalverix.android.common.business.trade;

import android.content.Context;
import android.content.Intent;
import android.widget.CheckBox;

import com.dalverix.android.common.R;
import com.dalverix.android.common.activity.MyWebViewActivity;
import com.dalverix.android.common.base.Global;
import com.dalverix.android.common.base.GlobalBaseApp;
import com.dalverix.android.common.business.encrypt.Des3Encrypt;
import com.dalverix.android.common.business.encrypt.DesEncrypt;
import com.dalverix.android.common.business.market.MarketTpye;
import com.dalverix.android.common.business.password.PasswordUtils;
import com.dalverix.android.common.businessmodel.db.TradeAccountBean;
import com.dalverix.android.common.businessmodel.db.TradeIpBean;
import com.dalverix.android.common.db.beandao.SysDictDao;
import com.dalverix.android.common.db.beandao.TradeAccountDao;
import com.dalverix.android.common.db.manager.AccessDbManager;
import com.dalverix.android.common.socketserver.market.future.interfuture.MarketDataFeedFactory;
import com.dalverix.android.common.socketserver.trader.future.interfuture.TraderDataFeed;
import com.dalverix.android.common.socketserver.trader.stock.interstock.StockTraderDataFeed;
import com.dalverix.android.common.utils.CommonUtils;
import com.dalverix.android.common.utils.LogUtils;
import com.dalverix.android.common.utils.SharePrefUtil;
import com.dalverix.android.common.utils.ToastUtil;
import com.dalverix.android.common.view.dialog.AccessDialog;
import com.alibaba.android.arouter.launcher.ARouter;

import java.util.List;

public class TradeLoginUtil {


    /**
     * 当前不做任何处理
     */
    public static void checkMarketIp(String marketIP, TradeIpBean ipBean) {
    }


    /**
     * 更新获取到的ip信息
     *
     * @param cfMarketIp
     */
    public static void checkCfMarketIp(String cfMarketIp) {
        LogUtils.i("checkCfMarketIp..." + cfMarketIp);

        if (cfMarketIp != null && cfMarketIp.contains(":")) {
            int index = cfMarketIp.indexOf(":");
            String ip = cfMarketIp.substring(0, index);
            String port = cfMarketIp.substring(index + 1);
            // A reconnect happens only when the host or the port differs from the stored value, so
            // repeating the same address leaves the running feed alone.
            if (!Global.gMarketIp.equals(ip) || !Global.gMarketPort.equals(port)) {
                Global.gMarketIp = ip;
                Global.gMarketPort = port;
                //行情重连
                MarketDataFeedFactory.getInstances().stop();
                // The feed is stopped before it is started so that it reconnects with the new
                // Global.gMarketIp and Global.gMarketPort.
                MarketDataFeedFactory.getInstances().start();
            }
        }

    }

    /**
     * 保存到数据库 或者从数据库删除
     *
     * @param isAdd 是否新增登录
     */
    public static void saveToTradeAccount(Context context, boolean isAdd, String tradetype, TradeIpBean ipBean, TradeAccountDao tradeAccountDao, CheckBox checkbox,
                                          Boolean isFullPassword, String fullPaswword, String accessPassword, int potion) {
        // A missing address bean or DAO makes the whole call a no-op, and nothing is stored in
        // preferences either.
        if (ipBean == null || tradeAccountDao == null) {
            return;
        }
        LogUtils.i("保存或更新到数据库。。。");
        TradeAccountBean tradeAccountBean = new TradeAccountBean();
        // tradetype must not be null. Each accepted code copies itself into the commodity type and
        // takes the account name from its own Global field: "00" uses userAccount, "10"
        // stockUserAccount, "01" cfUserAccount and "11" unifiedUserAccount.
        if (tradetype.equals("00")) {
            tradeAccountBean.setCommodityType("00");
            tradeAccountBean.setAccountName(Global.userAccount);
        }
        else if (tradetype.equals("10")) {
            tradeAccountBean.setCommodityType("10");
            tradeAccountBean.setAccountName(Global.stockUserAccount);
        } else if (tradetype.equals("01")) {
            tradeAccountBean.setCommodityType("01");
            tradeAccountBean.setAccountName(Global.cfUserAccount);
        } else if (tradetype.equals("11")) {
            tradeAccountBean.setCommodityType("11");
            tradeAccountBean.setAccountName(Global.unifiedUserAccount);
        } else {
            // Any other code shows a failure toast and returns before any database or preference
            // write.
            ToastUtil.showShort(context.getString(R.string.account_save_fail));
            return;
        }
        tradeAccountBean.setAccountType(ipBean.getBrokerId());
        tradeAccountBean.setAccountId(ipBean.getId());
        String password = "";
        // checkbox must not be null. When it is unchecked, the stored password stays the empty
        // string.
        if (checkbox.isChecked()) {
            tradeAccountBean.setRememberPw(true);
            try {
                // isFullPassword is a Boolean that is unboxed here, so a null value throws. The
                // flag picks which of the two passwords is encoded.
                if (isFullPassword) {
                    password = Des3Encrypt.encode(fullPaswword);
                } else {
                    password = Des3Encrypt.encode(accessPassword);
                }
            } catch (Exception e) {
                // If encoding fails, the exception is only printed, and the bean is saved with an
                // empty password while rememberPw is still true.
                e.printStackTrace();
            }
        } else {
            tradeAccountBean.setRememberPw(false);
        }
        tradeAccountBean.setPassword(password);
        // The key joins the commodity type, broker id and account name with no separator. For
        // example, "01", "B1" and "123" give "01B1123".
        tradeAccountBean.setPrimaryKey(tradeAccountBean.getCommodityType() +
                tradeAccountBean.getAccountType() +
                tradeAccountBean.getAccountName());
        tradeAccountBean.setUpDateDate(System.currentTimeMillis());
        // The same bean fields and derived key are built for both branches. isAdd only decides
        // whether the DAO adds it or deletes it.
        if (isAdd) {
            tradeAccountDao.add(tradeAccountBean);
        } else {
            tradeAccountDao.deleteAccount(tradeAccountBean);
        }

        // potion is stored even when the account was just deleted. The preference key depends on
        // the trade type and, for "00" and "10", on whether the broker id is "DA-MONI".
        if (tradetype.equals("00")) {
            if (ipBean.getBrokerId().equals("DA-MONI")) {
                SharePrefUtil.put(GlobalBaseApp.getInstance(), "moniIpIndex", potion);
            } else {
                SharePrefUtil.put(GlobalBaseApp.getInstance(), "ipIndex", potion);
            }
        } else if (tradetype.equals("10")) {

            if (ipBean.getBrokerId().equals("DA-MONI")) {
                SharePrefUtil.put(GlobalBaseApp.getInstance(), "moniStockIpIndex", potion);
            } else {

                SharePrefUtil.put(GlobalBaseApp.getInstance(), "stockIpIndex", potion);
            }


        } else if (tradetype.equals("01")) {
            // For "01", the broker name and id are also saved as one "name,id" string, but only
            // when the broker name is present.
            SharePrefUtil.put(GlobalBaseApp.getInstance(), "CFipIndex", potion);
            if (ipBean.getBrokerName() != null) {
                SharePrefUtil.put(GlobalBaseApp.getInstance(), "cfuture_login_ip", ipBean.getBrokerName() + "," + ipBean.getBrokerId());
            }
        } else {
            // Only "11" reaches this branch, because every unknown code already returned above.
            SharePrefUtil.put(GlobalBaseApp.getInstance(), "unifiedIpIndex", potion);
        }


    }

    /**
     * 修改交易密码弹窗
     *
     * @param context
     * @param isFuture
     */
    public static void showPwOverdurAlert(Context context, boolean isFuture) {
        // Confirm opens the trader-password route and marks the source as "futureOrder" or
        // "stockOrder". Delay instead calls PasswordUtils.updateRemindTime for the matching market
        // type.
        AccessDialog.getInstance().build(context).message(context.getString(R.string.orderpage_modifypassword_notify))
                .setConfirmBtnListener(() -> ARouter.getInstance().build("/shell/UpdateTraderPasswordActivity")
                        .withString("from", (isFuture ? "futureOrder" : "stockOrder")).navigation())
                .setCancelBtnListener(context.getResources().getString(R.string.dialog_button_delay), () -> {
                    if (isFuture) {
                        PasswordUtils.updateRemindTime(MarketTpye.GeneralType.FUTURE);
                    } else {
                        PasswordUtils.updateRemindTime(MarketTpye.GeneralType.STOCK);
                    }
                }).show();
    }

    /**
     * 期货登录 多终端同时登录弹窗
     *
     * @param context
     * @param traderDataFeed
     */
    public static void showHKEXMutilLoginAlert(Context context, TraderDataFeed traderDataFeed) {
        // The dialog appears only while Global.isHKEXIsOverMaxTerminal is set, and the amount
        // shown comes from Global.HKEXOverMoney.
        if (Global.isHKEXIsOverMaxTerminal) {
            String dlText = String.format(context.getString(R.string.dialog_market_check1), Global.HKEXOverMoney);
            AccessDialog.getInstance().build(context).message(dlText)
                    .setConfirmBtnListener(context.getString(R.string.dialog_market_check2), new AccessDialog.ConfirmBtnListener() {
                        @Override
                        public void onConfirm() {
                            // The feed may be null. In that case, confirming just closes the
                            // dialog without sending the charge request.
                            if (traderDataFeed != null) {
                                traderDataFeed.sendHKEXMarketCharge();
                            }
                        }
                    }).setCancelBtnListener(context.getString(R.string.dialog_market_check3), new AccessDialog.CancelBtnListener() {
                        @Override
                        public void onCancel() {
                            // Declining clears Global.isHKEXMarket.
                            Global.isHKEXMarket = false;
                        }
                    }).show();
        }
    }

    /**
     * 证券登录 多终端同时登录弹窗 - 美股
     *
     * @param context
     * @param stockTraderDataFeed
     */
    public static void showNASDMutilLoginAlert(Context context, StockTraderDataFeed stockTraderDataFeed) {
        if (Global.isNASDIsOverMaxTerminal) {
            boolean isOverMoney = !CommonUtils.isEmpty(Global.NASDOverMoney);
            // The value -1 marks "no usable amount". It stays -1 when NASDOverMoney is empty or
            // fails to parse, and then neither branch below runs, so no dialog appears and
            // isStockUSMarket is left unchanged.
            float money = -1;
            if (isOverMoney) {
                try {
                    money = Float.parseFloat(Global.NASDOverMoney);
                } catch (Exception e) {

                }
            }
            // A positive amount, such as "12.5" with currency "USD", shows "12.5 USD" in the
            // prompt. Confirming asks the stock feed to charge, and declining clears
            // isStockUSMarket.
            if (money > 0) {
                String dlText = String.format(context.getString(R.string.dialog_nasd_market_check), Global.NASDOverMoney + " " + Global.NASDOverCurrency);
                AccessDialog.getInstance().build(context).message(dlText)
                        .setConfirmBtnListener(context.getString(R.string.dialog_market_check2), new AccessDialog.ConfirmBtnListener() {
                            @Override
                            public void onConfirm() {
                                if (stockTraderDataFeed != null) {
                                    stockTraderDataFeed.sendNASDMarketCharge();
                                }
                            }
                        }).setCancelBtnListener(context.getString(R.string.dialog_market_check3), new AccessDialog.CancelBtnListener() {
                            @Override
                            public void onCancel() {
                                Global.isStockUSMarket = false;
                            }
                        }).show();

            } else if (money >= -0.00001 && money <= 0.00001) {
                //如果可以免费认证，则直接使用实时行情
                Global.isStockUSMarket = true;
            }
        }
    }

    /**
     * 选择到合适的TradeId
     *
     * @param ipBean
     * @param traderIdList
     * @param checkPos
     * @return
     */
    public static int getPingBastTradeIP(TradeIpBean ipBean, List<TradeIpBean> traderIdList, int checkPos) {
        //如果pingBastTradeIP不为空之前好使的IP跟当前ip的不一样 则已最快为主
        if (Global.pingBastTradeIPBrokerId != null) {
            // This step runs only when a best broker id is known. ipBean must then be non-null,
            // and every list entry needs a non-null broker id.
            if (!Global.pingBastTradeIPBrokerId.equals(ipBean.getBrokerId())) {
                //如果ip不为空，则重新设置好的IP
                for (int i = 0; i < traderIdList.size(); i++) {
                    // The first entry whose broker id matches wins. For example, with list ids [A,
                    // B, C], best id "B" and current "A", the result is 1.
                    if (traderIdList.get(i).getBrokerId().equals(Global.pingBastTradeIPBrokerId)) {
                        checkPos = i;
                        break;
                    }
                }
            }
        }

        // If there is no best id, the current bean already matches it, or no list entry matches,
        // the caller's checkPos is returned unchanged.
        return checkPos;
    }

    /**
     * 从数据库删除
     */
    public static void deleteFromTradeAccount(TradeAccountDao tradeAccountDao, TradeAccountBean tradeAccountBean) {

        // There is no null check here, so both arguments must be present.
        tradeAccountDao.deleteAccount(tradeAccountBean);
    }

    /**
     * TraderId 跳转
     *
     * @param context
     */
    public static void showTraderIdWebActivity(Context context) {
        // Nothing happens unless Global.isNeedShowTraderId is set. The page address is read from
        // the system dictionary under type "COMMON".
        if (Global.isNeedShowTraderId) {
            String website = AccessDbManager.create(SysDictDao.class).getDescriptionByType("hk_stock_id_gather_web_url", "COMMON");
            LogUtils.e("gggggg----------showTraderIdWebActivity website = " + website);
            if (website != null && !CommonUtils.isEmpty(website)) {
                StringBuilder urlBuilder = new StringBuilder(website);
                String params = null;
                // Query parameters start with "?" the first time and use "&" after that. Futures
                // login adds the fClientNo pair, and stock login adds or appends the sClientNo
                // pair.
                if (Global.isLogin) {
                    params = "?fClientNo=" + Global.userAccount + "&fPassword=" + DesEncrypt.encrypt(Global.userPassWd);
                }
                if (Global.isStockLogin) {
                    if (params == null) {
                        params = "?sClientNo=" + Global.stockUserAccount + "&sPassword=" + DesEncrypt.encrypt(Global.stockUserPassWd);
                    } else {
                        params += "&sClientNo=" + Global.stockUserAccount + "&sPassword=" + DesEncrypt.encrypt(Global.stockUserPassWd);
                    }
                }
                // In unified login the futures pair is assigned rather than appended, replacing
                // anything built above, and it is added only when both account and password are
                // non-empty. The stock pair then follows the same "?" or "&" rule.
                if (Global.isUnifiedLogin) {
                    if (!CommonUtils.isEmpty(Global.userAccount) && !CommonUtils.isEmpty(Global.userPassWd)) {
                        params = "?fClientNo=" + Global.userAccount + "&fPassword=" + DesEncrypt.encrypt(Global.userPassWd);
                    }
                    if (!CommonUtils.isEmpty(Global.stockUserAccount) && !CommonUtils.isEmpty(Global.stockUserPassWd)) {
                        if (params == null) {
                            params = "?sClientNo=" + Global.stockUserAccount + "&sPassword=" + DesEncrypt.encrypt(Global.stockUserPassWd);
                        } else {
                            params += "&sClientNo=" + Global.stockUserAccount + "&sPassword=" + DesEncrypt.encrypt(Global.stockUserPassWd);
                        }
                    }
                }

                // If no login flag produced any parameters, no page opens and no message is shown.
                if (params != null) {
                    Intent intent = new Intent(context, MyWebViewActivity.class);
                    intent.putExtra("url", urlBuilder.append(params).toString());
                    intent.putExtra("from", "traderid");
                    intent.putExtra("showbottomlayout", "1");
                    context.startActivity(intent);
                }
            } else {
                // The toast appears only when the dictionary has no address or an empty one.
                ToastUtil.showShort("一户一码开通网址没有获取到，请退出应用重试");
            }
        }
    }
}
