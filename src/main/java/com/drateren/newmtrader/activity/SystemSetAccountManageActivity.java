/*
 * Routes taps on the account settings rows and enables the password row only while some trade
 * login exists. The password change passes a "from" extra naming the logged-in account. Account
 * closing builds a web address and opens it through ARouter. setCanClick runs at creation and
 * again from the two @Subscribe handlers, so the row follows logins and logouts while the screen
 * is open.
 */
package com.drateren.newmtrader.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dalverix.android.common.base.AccessConfig;
import com.dalverix.android.common.base.BaseActivity;
import com.dalverix.android.common.base.Constant;
import com.dalverix.android.common.base.Global;
import com.dalverix.android.common.db.beandao.SysDictDao;
import com.dalverix.android.common.db.manager.AccessDbManager;
import com.dalverix.android.common.event.CheckTradeLoginEvent;
import com.dalverix.android.common.event.EventBusUtil;
import com.dalverix.android.common.socketserver.trader.unifiedaccount.UnifiedTraderDataFeedFactory;
import com.dalverix.android.common.utils.ActivityUtils;
import com.dalverix.android.common.utils.AesEncryptionUtil;
import com.dalverix.android.common.utils.CommonUtils;
import com.dalverix.android.common.utils.ThemeChangeUtil;
import com.dalverix.android.common.view.dialog.AccessDialog;
import com.drateren.newmtrader.R;
import com.drateren.newmtrader.databinding.ActivitySystemSetAccountManageBinding;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 账户管理: trade password change, risk assessment, the trade and quote settings, and closing the
 * trade account online.
 */
public class SystemSetAccountManageActivity extends BaseActivity {

    private ActivitySystemSetAccountManageBinding binding;

    @Override
    protected int layoutId() {
        return 0;
    }

    @Override
    protected View layoutView() {
        binding = ActivitySystemSetAccountManageBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImageView ivActionbarLeft = findViewById(R.id.iv_actionbar_left);
        TextView tvActionbarTitle = findViewById(R.id.tv_actionbar_title);
        ivActionbarLeft.setVisibility(View.VISIBLE);
        ivActionbarLeft.setOnClickListener(v -> finish());
        tvActionbarTitle.setText(R.string.mainset_set);

        // The risk assessment belongs to the stock account, which this build does not offer.
        binding.tvRiskassessment.setVisibility(AccessConfig.onlyFutureAccount ? View.GONE : View.VISIBLE);

        binding.tvModifypw.setOnClickListener(v -> afterClickModifyPw());
        binding.tvRiskassessment.setOnClickListener(v ->
                startActivity(new Intent(this, RiskAssessmentActivity.class)));
        binding.tvTradeMarketSet.setOnClickListener(v ->
                startActivity(new Intent(this, SystemSetTradeActivity.class)));
        binding.tvUnsubscribeAccount.setOnClickListener(v -> unsubscribeAccount());
        // Called after the listeners are set, because setOnClickListener makes a view clickable
        // and would undo a setClickable(false) made earlier.
        setCanClick();
    }

    /**
     * The password change needs a logged-in trade account; until then the row is greyed and not
     * clickable.
     */
    private void setCanClick() {
        // A unified login counts only if its futures or stock side reports success; a unified
        // login whose two sides both failed leaves the row disabled.
        boolean canModify = Global.isLogin || Global.isStockLogin
                || (Global.isUnifiedLogin && (UnifiedTraderDataFeedFactory.getInstances(this).getFuturesLoginSuccess()
                || UnifiedTraderDataFeedFactory.getInstances(this).getStockLoginSuccess()));
        binding.tvModifypw.setClickable(canModify);
        // The colour follows the clickable state, so a disabled row looks grey.
        binding.tvModifypw.setTextColor(canModify ? ThemeChangeUtil.getColor("base_text_color", true)
                : ThemeChangeUtil.getColor("colorGray_999999", false));
    }

    /**
     * The "from" extra names the logged-in account whose password is changed; futures wins when
     * futures and stock are both logged in.
     */
    private void afterClickModifyPw() {
        Intent intent = new Intent(this, UpdateTraderPasswordActivity.class);
        // The checks run in order, so having both futures and stock logged in gives
        // "futureOrderFrag"; with no login flag set, the intent carries no "from" extra.
        if (Global.isLogin && Global.isStockLogin) {
            intent.putExtra("from", "futureOrderFrag");
        } else if (Global.isLogin) {
            intent.putExtra("from", "futureOrder");
        } else if (Global.isStockLogin) {
            intent.putExtra("from", "stockOrder");
        } else if (Global.isUnifiedLogin) {
            intent.putExtra("from", "unifiedOrder");
        }
        ActivityUtils.navigateTo(intent);
    }

    /**
     * Opens the broker's account closing page for the logged-in futures account. Without a live
     * login there is no account to close and a notice is shown instead.
     */
    private void unsubscribeAccount() {
        String url = AccessDbManager.create(SysDictDao.class).getDescriptionByType(Constant.TRADING_ACCOUNT_UNSUBSCRIBE_ADDR);
        // Without a configured address the tap does nothing, not even the notice below.
        if (CommonUtils.isEmpty(url)) {
            return;
        }
        // A futures login alone is not enough: with Global.isMoniAccount set, the notice is shown
        // as well.
        if (!Global.isLogin || Global.isMoniAccount) {
            AccessDialog.getInstance().build(this)
                    .singleBtn(getString(R.string.notice_know))
                    .message(getString(R.string.notice_entry_shipan))
                    .show();
            return;
        }
        // Same query form as the futures online business page: the account number and the
        // AesEncryptionUtil output of the stored password.
        String params = "?fClientNo=" + Global.userAccount + "&fPassword=" + AesEncryptionUtil.encrypt(Global.userPassWd);
        // The target route receives the full address as its "url" string extra.
        ARouter.getInstance().build("/common/MyWebViewActivity")
                .withString("url", url + params)
                .navigation();
    }

    /**
     * Runs on the main thread because setCanClick changes views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CheckTradeLoginEvent event) {
        setCanClick();
    }

    /**
     * A trade logout reaches the same refresh, greying the row when no login remains.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread2(EventBusUtil.TradeQuitLogin event) {
        setCanClick();
    }
}
