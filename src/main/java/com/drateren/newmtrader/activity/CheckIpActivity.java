/*
 * Shows the server endpoints and connection state of three groups, called gfuture, stock and China
 * futures, each with a market, a chart and a trade line. Every value is read from static Global
 * fields. updateViewUI runs once from initView and again on each NetworkMonitorEvent delivered to
 * the subscriber. Each line reads ip, colon, port, two spaces, then the address text directly
 * followed by the connect or break string. A trade line shows the not-connected string instead
 * when its login flag is false. The action bar background turns to a warning colour unless every
 * network and connection flag is good.
 */
package com.drateren.newmtrader.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalverix.android.common.base.BaseActivity;
import com.dalverix.android.common.base.Global;
import com.dalverix.android.common.event.EventBusUtil;
import com.dalverix.android.common.utils.ThemeChangeUtil;
import com.drateren.newmtrader.R;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CheckIpActivity extends BaseActivity {
    private TextView tvStockMarketIp;
    private TextView tvStockChartIp;
    private TextView tvStockTradeIp;
    private TextView tvCfuturesMarketIp;
    private TextView tvCfuturesChartIp;
    private TextView tvCfuturesTradeIp;
    private TextView tvGfutureMarketIp;
    private TextView tvGfutureChartIp;
    private TextView tvGfutureTradeIp;
    private ImageView ivActionbarLeft;
    private ImageView ivActionbarRight;
    private TextView tvActionbarTitle;
    private RelativeLayout rlActionbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bindView();
        initView();

    }

    private void initView() {
        ivActionbarLeft.setVisibility(View.VISIBLE);
        tvActionbarTitle.setText(getString(R.string.mainset_server_ip));

        // First fill; later refreshes come only from network events.
        updateViewUI();
    }

    private void onViewClicked() {
        finish();
    }

    /**
     * MAIN thread mode delivers the event on the UI thread, so updateViewUI can set text directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateNetworkStateUI(EventBusUtil.NetworkMonitorEvent event) {
        updateViewUI();
    }

    private void updateViewUI() {
        String result;
        result = Global.isMarketDataConnect ? getString(R.string.checkip_server_connect) : getString(R.string.checkip_server_break);
        // The address is prefixed to the status string with no separator between them.
        result = Global.gMarketAddress + result;
        tvGfutureMarketIp.setText(Global.gMarketIp + ":" + Global.gMarketPort + "  " + result);

        result = Global.isChartsDataConnect ? getString(R.string.checkip_server_connect) : getString(R.string.checkip_server_break);
        result = Global.gChartsAddress + result;
        tvGfutureChartIp.setText(Global.gChartsIp + ":" + Global.gChartsPort + "  " + result);


        // The trade line depends on the login flag first; when logged in, it shows the endpoint
        // with its connect state.
        if (Global.isLogin) {
            result = Global.isTradeDataConnect ? getString(R.string.checkip_server_connect) : getString(R.string.checkip_server_break);
            result = Global.gTraderAddress + result;
            tvGfutureTradeIp.setText(Global.gTraderIp + ":" + Global.gTraderPort + "  " + result);
        } else {
            result = getString(R.string.checkip_server_not_connect);
            tvGfutureTradeIp.setText(result);
        }


        // StockMarket
        result = Global.isStockMarketDataConnect ? getString(R.string.checkip_server_connect) : getString(R.string.checkip_server_break);
        // Stock endpoints use their own Global fields, separate from the futures ones.
        result = Global.gStockMarketAddress + result;
        tvStockMarketIp.setText(Global.gStockMarketIp + ":" + Global.gStockMarketPort + "  " + result);

        result = Global.isStockChartsDataConnect ? getString(R.string.checkip_server_connect) : getString(R.string.checkip_server_break);
        result = Global.gStockChartsAddress + result;
        tvStockChartIp.setText(Global.gStockChartsIp + ":" + Global.gStockChartsPort + "  " + result);

        if (Global.isStockLogin) {
            result = Global.isStockTradeDataConnect ? getString(R.string.checkip_server_connect) : getString(R.string.checkip_server_break);
            result = Global.gStockTraderAddress + result;
            tvStockTradeIp.setText(Global.gStockTraderIp + ":" + Global.gStockTraderPort + "  " + result);
        } else {
            result = getString(R.string.checkip_server_not_connect);
            tvStockTradeIp.setText(result);
        }

        // China Futures
        result = Global.isMarketDataConnect ? getString(R.string.checkip_server_connect) : getString(R.string.checkip_server_break);
        // The China futures market and chart lines read the same Global fields as the gfuture
        // lines above, so both sections show identical values.
        result = Global.gMarketAddress + result;
        tvCfuturesMarketIp.setText(Global.gMarketIp + ":" + Global.gMarketPort + "  " + result);

        result = Global.isChartsDataConnect ? getString(R.string.checkip_server_connect) : getString(R.string.checkip_server_break);
        result = Global.gChartsAddress + result;
        tvCfuturesChartIp.setText(Global.gChartsIp + ":" + Global.gChartsPort + "  " + result);

        // Uses the China futures login and trade-connect flags, with the CFTrader ip and port.
        if (Global.isChinaFuturesLogin) {
            result = Global.isChinaFuturesTradeDataConnect ? getString(R.string.checkip_server_connect) : getString(R.string.checkip_server_break);
            result = Global.gTraderAddress + result;
            tvCfuturesTradeIp.setText(Global.CFTraderIp + ":" + Global.CFTraderPort + "  " + result);
        } else {
            result = getString(R.string.checkip_server_not_connect);
            tvCfuturesTradeIp.setText(result);
        }

        // Null check covers a layout without the action bar container.
        if (null != rlActionbar) {

            // White only when neither bad-network flag is set and all seven connect flags are
            // true; if any one fails, the bar shows network_warning_color.
            if (!Global.gIsNetBad && !Global.gIsNetDisconnect &&
                    Global.isMarketDataConnect && Global.isChartsDataConnect &&
                    Global.isStockMarketDataConnect && Global.isStockChartsDataConnect &&
                    Global.isChinaFuturesTradeDataConnect && Global.isTradeDataConnect &&
                    Global.isStockTradeDataConnect) {
                rlActionbar.setBackgroundColor(ThemeChangeUtil.getColor("colorWhite", true));
            } else {
                rlActionbar.setBackgroundColor(ThemeChangeUtil.getColor("network_warning_color", true));
            }
        }
    }

    private View mIvActionbarLeft;

    private void bindView() {
        ivActionbarLeft = findViewById(R.id.iv_actionbar_left);
        tvActionbarTitle = findViewById(R.id.tv_actionbar_title);
        ivActionbarRight = findViewById(R.id.iv_actionbar_right);
        rlActionbar = findViewById(R.id.rl_actionbar);
        tvStockMarketIp = findViewById(R.id.tv_stock_market_ip);
        tvStockChartIp = findViewById(R.id.tv_stock_chart_ip);
        tvStockTradeIp = findViewById(R.id.tv_stock_trade_ip);
        tvCfuturesMarketIp = findViewById(R.id.tv_cfutures_market_ip);
        tvCfuturesChartIp = findViewById(R.id.tv_cfutures_chart_ip);
        tvCfuturesTradeIp = findViewById(R.id.tv_cfutures_trade_ip);
        tvGfutureMarketIp = findViewById(R.id.tv_gfuture_market_ip);
        tvGfutureChartIp = findViewById(R.id.tv_gfuture_chart_ip);
        tvGfutureTradeIp = findViewById(R.id.tv_gfuture_trade_ip);

        mIvActionbarLeft = findViewById(R.id.iv_actionbar_left);
        // The back arrow closes the screen; the right action bar button gets no listener here.
        mIvActionbarLeft.setOnClickListener(view -> onViewClicked());
    }

    @Override
    protected int layoutId() {
        return R.layout.activity_check_ip;
    }
}
