/*
 * Routes the user toward the risk assessment according to the login flags in Global. A simulated
 * stock or unified account gets an account check dialog whose button logs out and then may open
 * trader login. A real stock or unified login either opens the assessment screen directly or shows
 * the current level in a dialog. With neither, the user goes to trader login. Both dialogs are
 * built once and kept in fields, so later jumps on the same instance reuse them.
 */
package com.dalverix.android.me.bridge.jumppage;

import android.view.View;

import com.dalverix.android.common.R;
import com.dalverix.android.common.base.Global;
import com.dalverix.android.common.event.EventBusUtil;
import com.dalverix.android.common.jumper.bridge.BaseUrlJumper;
import com.dalverix.android.common.jumper.model.URLInfoModel;
import com.dalverix.android.common.language.LanguagesManager;
import com.dalverix.android.common.socketserver.trader.stock.interstock.StockTraderDataFeedFactory;
import com.dalverix.android.common.utils.CommonUtils;
import com.dalverix.android.common.view.dialog.CashTreasureAccountCheckDialog;
import com.dalverix.android.common.view.dialog.RiskAssessmentDialog;
import com.alibaba.android.arouter.launcher.ARouter;

import org.greenrobot.eventbus.EventBus;

public class RiskAssessmentJumpPage extends BaseUrlJumper {

    /**
     * Created on first use and reused; its confirm callback is set again on each jump that reaches
     * the level branch.
     */
    private RiskAssessmentDialog riskAssessmentDialog;
    /**
     * Built once together with its click listener, so later jumps only show it again.
     */
    private CashTreasureAccountCheckDialog checkDialog;

    @Override
    public void executeAction(URLInfoModel model) {
        // The simulated-account test comes first, so a simulated account that is also logged in
        // never reaches the assessment branch below.
        if ((Global.isUnifiedLogin && Global.isUnifiedMoniAccount) ||
                (Global.isStockLogin && Global.isMoniAccount_stock)) {
            //作为模拟账号登陆
            if (checkDialog == null) {
                checkDialog = new CashTreasureAccountCheckDialog(getContext());
                checkDialog.setListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The listener reads Global at click time; after loginOut and the posted
                        // event, login opens only if both flags are then false.
                        if (Global.isStockLogin || Global.isUnifiedLogin) {
                            StockTraderDataFeedFactory.getInstances(getContext()).loginOut();
                            EventBusUtil.OutLoginEvent event = new EventBusUtil.OutLoginEvent(1, false);
                            EventBus.getDefault().post(event);
                        }
                        // 跳转到登录页
                        if (!Global.isStockLogin && !Global.isUnifiedLogin) {
                            ARouter.getInstance()
                                    .build("/shell/TraderLoginActivity")
                                    .withString("from", "twoStock")
                                    .withInt("showType", 1)
                                    .withInt("loginType", 0)
                                    .navigation();
                        }
                    }
                });
            }
            checkDialog.show();

        } else if (Global.isUnifiedLogin || Global.isStockLogin) {
            // An empty level means no assessment is stored yet, so the assessment screen opens
            // without a dialog.
            if (CommonUtils.isEmpty(Global.RiskAssessmentLevel)) {
                ARouter.getInstance()
                        .build("/shell/RiskAssessmentActivity")
                        .navigation();
            } else {
                if (riskAssessmentDialog == null) {
                    riskAssessmentDialog = new RiskAssessmentDialog(getContext());
                }

                // Levels other than H, M or L leave this text empty.
                String text = "";
                switch (Global.RiskAssessmentLevel) {
                    case "H":
                        text = LanguagesManager.getLanguageString(getContext(), R.string.stockoption_alert7_3);
                        break;
                    case "M":
                        text = LanguagesManager.getLanguageString(getContext(), R.string.stockoption_alert7_2);
                        break;
                    case "L":
                        text = LanguagesManager.getLanguageString(getContext(), R.string.stockoption_alert7);
                        break;
                }

                // Confirm opens the assessment screen, then dismisses the dialog.
                riskAssessmentDialog.setContentShow(text, null, new RiskAssessmentDialog.AfterClickDialog() {
                    @Override
                    protected void onClickConfirm() {
                        ARouter.getInstance()
                                .build("/shell/RiskAssessmentActivity")
                                .navigation();
                        riskAssessmentDialog.dismiss();
                    }
                });
            }
        } else { // 其他账号登陆或者未登陆
            // loginType 2 is sent here and 0 below, and only the not-logged-in case also passes
            // from set to twoStock.
            if (Global.isLogin) { // 已登录但未登录证券/联合
                ARouter.getInstance()
                        .build("/shell/TraderLoginActivity")
                        .withInt("showType", 1)
                        .withInt("loginType", 2)
                        .navigation();
            } else { // 都未登陆
                ARouter.getInstance()
                        .build("/shell/TraderLoginActivity")
                        .withString("from", "twoStock")
                        .withInt("showType", 1)
                        .withInt("loginType", 0)
                        .navigation();
            }
        }
    }
}
