/*
 * Gives separate logout actions for the futures and stock trading sessions. Each button checks its
 * own login flag in Global and posts a TradeQuitLogin event on the default EventBus, with 0 for
 * futures or 1 for stock. It then tells the matching data-feed factory instance to log out and
 * closes the screen. When the chosen session is not logged in, the tap does nothing and the screen
 * stays open.
 */
package com.drateren.newmtrader.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalverix.android.common.base.BaseActivity;
import com.dalverix.android.common.base.Global;
import com.dalverix.android.common.event.EventBusUtil;
import com.dalverix.android.common.socketserver.trader.future.interfuture.TraderDataFeedFactory;
import com.dalverix.android.common.socketserver.trader.stock.interstock.StockTraderDataFeedFactory;
import com.drateren.newmtrader.R;

import org.greenrobot.eventbus.EventBus;

/**
 * 退出交易登录
 */
public class QuitTradeLoginActivity extends BaseActivity {

    private Button btnFuture;
    private Button btnStock;
    private ImageView ivActionbarLeft;
    private TextView tvActionbarTitle;
    private ImageView ivActionbarRight;
    private RelativeLayout rlActionbar;

    @Override
    protected int layoutId() {
        return R.layout.activity_quit_trade_login;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        bindView();
        tvActionbarTitle.setText(getString(R.string.tab2fragment_tradepage_quitlogin));
        ivActionbarLeft.setVisibility(View.VISIBLE);
        // Both buttons are put in the selected state up front, whichever sessions are logged in.
        btnFuture.setSelected(true);
        btnStock.setSelected(true);
    }

    private View mBtnFuture;
    private View mBtnStock;
    private View mIvActionbarLeft;

    private void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.btn_future) {
            if (Global.isLogin) {
                // The event is posted before loginOut is called on the futures feed, so that order
                // holds for subscribers.
                EventBus.getDefault().post(new EventBusUtil.TradeQuitLogin(0));
                TraderDataFeedFactory.getInstances(QuitTradeLoginActivity.this).loginOut();
                finish();
            }
        } else if (id == R.id.btn_stock) {
            // Mirrors the futures branch, using the stock login flag, event code 1 and the stock
            // feed factory.
            if (Global.isStockLogin) {
                EventBus.getDefault().post(new EventBusUtil.TradeQuitLogin(1));
                StockTraderDataFeedFactory.getInstances(QuitTradeLoginActivity.this).loginOut();
                finish();
            }
        } else if (id == R.id.iv_actionbar_left) {
            finish();
        }
    }

    private void bindView() {
        btnFuture = (Button) findViewById(R.id.btn_future);
        btnStock = (Button) findViewById(R.id.btn_stock);
        ivActionbarLeft = (ImageView) findViewById(R.id.iv_actionbar_left);
        tvActionbarTitle = (TextView) findViewById(R.id.tv_actionbar_title);
        ivActionbarRight = (ImageView) findViewById(R.id.iv_actionbar_right);
        rlActionbar = (RelativeLayout) findViewById(R.id.rl_actionbar);
        // Looks up the same views again by id to attach one shared click handler to the two
        // buttons and the back arrow.
        mBtnFuture = findViewById(R.id.btn_future);
        mBtnFuture.setOnClickListener(view -> onViewClicked(view));
        mBtnStock = findViewById(R.id.btn_stock);
        mBtnStock.setOnClickListener(view -> onViewClicked(view));
        mIvActionbarLeft = findViewById(R.id.iv_actionbar_left);
        mIvActionbarLeft.setOnClickListener(view -> onViewClicked(view));
    }
}
