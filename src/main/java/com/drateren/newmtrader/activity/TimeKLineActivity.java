/*
 * Shows a quote page for one contract, picked by its index in Global.gContractInfoList. The page
 * has a header of price fields, a five-level bid/ask book or a trade list, and either a
 * time-sharing chart or a K-line chart. onCreate binds the views, loads the contract, builds the
 * TimesViewUtils and KLineViewUtils helpers and fills the header from the cached quote in
 * Global.contractMarketMap. onStart makes the activity an Observer of the futures and stock feeds
 * and requests quotes for this contract, while onStop or finish removes it; isBind keeps each step
 * from running twice. Feed updates pass through MyHandler, are filtered by contract code and
 * redrawn with setViewData, and while the trade list is open each change in filled volume becomes
 * a trade row. The chosen cycle lives in Global.gKlineCycle, which initViewStatus reads to restore
 * the highlight on the next visit.
 */
package com.drateren.newmtrader.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.dalverix.android.common.base.BaseActivity;
import com.dalverix.android.common.base.Global;
import com.dalverix.android.common.business.klinetime.KLineViewUtils;
import com.dalverix.android.common.business.klinetime.TimesViewUtils;
import com.dalverix.android.common.business.market.MarketTpye;
import com.dalverix.android.common.business.market.MarketUtils;
import com.dalverix.android.common.businessmodel.beans.ContractInfo;
import com.dalverix.android.common.businessmodel.beans.MarketContract;
import com.dalverix.android.common.db.beandao.StockDao;
import com.dalverix.android.common.db.beandao.TurbineDao;
import com.dalverix.android.common.db.manager.AccessDbManager;
import com.dalverix.android.common.socketserver.market.future.interfuture.MarketDataFeed;
import com.dalverix.android.common.socketserver.market.future.interfuture.MarketDataFeedFactory;
import com.dalverix.android.common.socketserver.market.stock.interstock.StockMarketDataFeed;
import com.dalverix.android.common.socketserver.market.stock.interstock.StockMarketDataFeedFactory;
import com.dalverix.android.common.tag.LineTag;
import com.dalverix.android.common.tag.TraderTag;
import com.dalverix.android.common.utils.ArithDecimal;
import com.dalverix.android.common.utils.CommonUtils;
import com.dalverix.android.common.utils.LogUtils;
import com.dalverix.android.common.utils.PermissionUtils;
import com.dalverix.android.common.utils.StringUtils;
import com.dalverix.android.common.view.dialog.KLineMoreDialog;
import com.dalverix.android.common.view.ktimesview.kline.KChartsView;
import com.dalverix.android.common.view.ktimesview.time.TimesView;
import com.drateren.beans.MarketConst;
import com.drateren.beans.MarketInfo;
import com.drateren.beans.TransactionDetailInfo;
import com.drateren.newmtrader.R;

import java.util.Observable;
import java.util.Observer;

/**
 * 分时K线
 */
public class TimeKLineActivity extends BaseActivity implements Observer {

    /**
     * Intent extra key holding the contract's index in Global.gContractInfoList. initDatas reads a
     * missing extra as -1 and then leaves the contract, the feeds and the helpers unset.
     */
    public static final String TIME_KLINE_POSITION = "time_kline_position";
    /**
     * Built with the no-argument Handler constructor, so it uses the looper of the thread that
     * creates the activity. Quote handling posted from update() runs there.
     */
    private MyHandler handler = new MyHandler();
    /**
     * True between a successful startBind and the next stopBind. It stops the activity from
     * registering twice on the feeds and controls whether MyHandler refreshes views.
     */
    private boolean isBind = false;

    /**
     * Taken from factory getInstances calls in initDatas only when a contract index was given.
     * startBind and stopBind read a null marketDataFeed as "no contract loaded" and do nothing.
     */
    private MarketDataFeed marketDataFeed;
    private StockMarketDataFeed stockMarketDataFeed;
    private LinearLayout llMarketInfoBack;
    private AppCompatTextView tvMarketName;
    private TextView tvMarketType;
    private TextView tvMarketCode;
    private TextView tvMarketNewPrice;
    private ImageView ivMarketUpDown;
    private TextView tvMarketZhangfu;
    private TextView tvMarketZhangdie;

    private TextView tvMarketMax;
    private TextView tvMarketMin;
    private TextView tvMarketToday;
    private AppCompatTextView tv_market_last_py;
    private TextView tvMarketYesteday;
    private TextView tvTitleMarketYesteday;
    private AppCompatTextView tv_market_eexpiry_date;
    private TextView tvMarketVolume;
    private TextView tvMarketTurnover;
    private TextView tvTitleVolumeTurnover;

    private TextView tvMarketFenshi;
    private TextView tvMarketDaysFenshi;
    private TextView tvMarketRik;
    private TextView tvMarketZhouk;
    private TextView tvMarketYuek;
    private TextView tvMarket1fen;
    private TextView tvMarket5fen;

    private TextView tvMarket15fen;
    private TextView tvMarket30fen;
    private TextView tvMarket60fen;
    private TextView tvMarketMore;
    private View rlMarketMore;
    /**
     * Switched to landscape mode with a single index pane in initViews, and redrawn whenever an
     * indicator tab is tapped.
     */
    private KChartsView kLineView;
    private LinearLayout llKline;

    private TimesView timeView;

    private TextView tvTimeFive;
    private TextView tvTimeInfo;

    private View indicatorFive;
    private View indicatorInfo;

    private AppCompatTextView tvTimeSellPrice5;
    private TextView tvTimeSellValue5;

    private AppCompatTextView tvTimeSellPrice4;
    private TextView tvTimeSellValue4;

    private AppCompatTextView tvTimeSellPrice3;
    private TextView tvTimeSellValue3;

    private AppCompatTextView tvTimeSellPrice2;
    private TextView tvTimeSellValue2;

    private AppCompatTextView tvTimeSellPrice1;
    private TextView tvTimeSellValue1;

    private AppCompatTextView tvTimeBuyPrice1;
    private TextView tvTimeBuyValue1;

    private AppCompatTextView tvTimeBuyPrice2;
    private TextView tvTimeBuyValue2;

    private AppCompatTextView tvTimeBuyPrice3;
    private TextView tvTimeBuyValue3;
    private AppCompatTextView tvTimeBuyPrice4;
    private TextView tvTimeBuyValue4;
    private AppCompatTextView tvTimeBuyPrice5;
    private TextView tvTimeBuyValue5;
    private RecyclerView rvContractDetai;
    private View llTimeFive;
    private LinearLayout llTimeInfo;
    private LinearLayout llTime;
    /**
     * The contract this page shows. Every formatting, permission and quote-filtering step reads
     * it, so it must be set before initViews runs.
     */
    private ContractInfo contractInfo;

    /**
     * Draws the time-sharing chart and owns the trade detail list in rvContractDetai.
     * showTimeKLine, hideTimeKLine, stopBind and the flowing toggles drive it.
     */
    private TimesViewUtils timesViewUtils;

    /**
     * Draws the K-line chart in kLineView for the current contract. It is shown or hidden together
     * with llKline.
     */
    private KLineViewUtils kLineViewUtils;
    private View lot_size;

    /**
     * Created on the first tap of the More control and reused afterwards, so its callback is
     * registered only once.
     */
    private KLineMoreDialog kLineMoreDialog;
    private int position;
    private View wulun1;
    private View wulun2;
    private View wulun3;
    private View wulun4;
    private View wulun5;
    private View wulun6;
    private TextView tv_market_recover_price;
    private TextView tv_market_stock_lot_size;
    private TextView tv_market_exchange_rate;
    private TextView tv_market_exercise_price;
    private TextView tv_market_exercise_ratio;
    private View mTvMarketRik;
    private View mTvPyValue;
    private View mTvMarketFenshi;
    private View mTvMarketDaysFenshi;
    private View mTvMarket5fen;
    private View mTvMarket15fen;
    private View mTvMarket30fen;
    private View mTvMarket60fen;
    private View mTvMarketYuek;
    private View mTvMarketZhouk;
    private View mTvMarket1fen;
    private View mRlMarketMore;
    private View mTvTimeInfo;
    private View mTvTimeFive;
    private View mTvMacd;
    private View mTvKdj;
    private View mTvRsi;
    private View mTvWr;

    /**
     * The order matters. bindView must come first, because initDatas hands timeView,
     * rvContractDetai and kLineView to the helpers and writes into the name and code views.
     * initViews needs the contractInfo that initDatas loads.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bindView(this);
        initDatas();
        initViews();
    }

    /**
     * Removes the observers right away instead of waiting for onStop. Setting isFinish makes the
     * later onStop skip its own stopBind call.
     */
    @Override
    public void finish() {
        super.finish();
        isFinish = true;
        stopBind();
    }

    private void initDatas() {
        // getIntExtra returns the default -1 when the extra is absent. The method then stops
        // before any helper or feed is created.
        position = getIntent().getIntExtra(TIME_KLINE_POSITION, -1);
        if (position == -1) {
            return;
        }
        // Indexes the shared contract list directly, so position must be within its bounds or
        // get() throws IndexOutOfBoundsException.
        contractInfo = Global.gContractInfoList.get(position);
        timesViewUtils = new TimesViewUtils(this, timeView, rvContractDetai, contractInfo, true);
        kLineViewUtils = new KLineViewUtils(kLineView, contractInfo);
        marketDataFeed = MarketDataFeedFactory.getInstances();
        stockMarketDataFeed = StockMarketDataFeedFactory.getInstances();

        tvMarketName.setText(contractInfo.getContractName());
        tvMarketCode.setText(contractInfo.getContractNo());

        // The market tag shows the exchange number for futures and a fixed code for each stock
        // market type. A type not listed leaves the text as the layout set it.
        MarketTpye type = MarketUtils.getType(contractInfo);

        switch (type) {
            case FUTURE:
                tvMarketType.setText(contractInfo.getExchangeNo());
                break;
            case US:
                tvMarketType.setText("US");
                break;
            case HK:
                tvMarketType.setText("HK");
                break;
            case KR:
                tvMarketType.setText("KR");
                break;
            case SG:
                tvMarketType.setText("SGXQ");
                break;
        }
    }

    private void initViews() {

        // The back control closes the page through finish(), which also detaches from both feeds.
        llMarketInfoBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });


        // Restores the highlighted cycle button from Global.gKlineCycle before any quote is drawn.
        initViewStatus();

        kLineView.setLandscape(true);
        kLineView.setShowTwoIndex(false);

        // Passing null makes setViewData use the last cached quote in Global.contractMarketMap
        // instead of waiting for the feed.
        setViewData(null);
        showWoLun();
        showLotSize();


    }

    private void showLotSize() {
        // The isFuture check and the contract type "1" check come first, so a type "1" contract
        // stays hidden even if isStock would also match. Other stocks show the lot size from
        // StockDao, keyed by the exchange number joined with the contract number. A contract that
        // is neither leaves the row as laid out.
        if (MarketUtils.isFuture(contractInfo) || contractInfo.getContractType().equals("1")) {
            lot_size.setVisibility(View.GONE);
        } else if (MarketUtils.isStock(contractInfo)) {
            lot_size.setVisibility(View.VISIBLE);
            tv_market_stock_lot_size.setText(AccessDbManager.create(StockDao.class).getLotSizeByKey(StringUtils.combineString(contractInfo.getExchangeNo(), contractInfo.getContractNo())) + "");
        }
    }

    private void showWoLun() {

        // Contract type "1" turns on the six extra rows and fills them. The two date fields keep
        // only the text before the first space ("A B" becomes "A"), which needs a non-null source
        // string. Any other type hides all six rows.
        if (contractInfo.getContractType().equals("1")) {

            //如果是涡轮
            wulun1.setVisibility(View.VISIBLE);
            wulun2.setVisibility(View.VISIBLE);
            wulun3.setVisibility(View.VISIBLE);
            wulun4.setVisibility(View.VISIBLE);
            wulun5.setVisibility(View.VISIBLE);
            wulun6.setVisibility(View.VISIBLE);

            //回收价
            tv_market_recover_price.setText(contractInfo.getCallPrice() + "");
            //汇率
            tv_market_exchange_rate.setText(AccessDbManager.create(TurbineDao.class).getLotSizeByKey(StringUtils.combineString(contractInfo.getExchangeNo(), contractInfo.getContractNo())) + "");
            //行使价
            tv_market_exercise_price.setText(contractInfo.getStockStrickPrice() + "");
            //到期日
            tv_market_eexpiry_date.setText(isNull(contractInfo.getMaturityDate().split(" ")[0]));
            //换股比率
            tv_market_exercise_ratio.setText(contractInfo.getConversionRatio() + "");

            //最后交易日
            tv_market_last_py.setText(isNull(contractInfo.getLastTradingDate().split(" ")[0]));

        } else {
            wulun1.setVisibility(View.GONE);
            wulun2.setVisibility(View.GONE);
            wulun3.setVisibility(View.GONE);
            wulun4.setVisibility(View.GONE);
            wulun5.setVisibility(View.GONE);
            wulun6.setVisibility(View.GONE);
        }
    }

    /**
     * Blanks the header and the order book first, so when the permission check fails or no cached
     * quote exists, "--" placeholders stay on screen. With data null it looks up the cache by
     * exchange number plus contract number and casts the result to MarketContract.
     */
    private void setViewData(MarketContract data) {
        clearAllView();
        if (!PermissionUtils.havePermission(contractInfo)) {
            return;
        }
        String query;
        if (MarketUtils.isMainContract(contractInfo)) {
            query = MarketUtils.getMainContractCode(contractInfo);
        } else {
            query = contractInfo.getContractNo();
        }

        // Only the initial draw passes null; feed updates arrive already filtered by MyHandler.
        if (data == null) {
            MarketInfo marketContract = Global.contractMarketMap.get(StringUtils.combineString(contractInfo.getExchangeNo(), contractInfo.getContractNo()));
            if (marketContract == null) {
                return;
            } else {
                data = (MarketContract) marketContract;
            }
        }

        // The latest price sets one color that is shared by the price and both change fields. A
        // red result shows the up arrow, a green result shows the down arrow, and any other color
        // leaves the arrow cleared by clearInfoView.
        String currPrice = data.getCurrPrice();
        tvMarketNewPrice.setText(isNull(currPrice));
        int color = data.getColorByPrice(getBaseContext(), currPrice);
        if (color == Global.gMarketPriceRed) {
            ivMarketUpDown.setImageResource(R.mipmap.ic_arrow_up_v);
        } else if (color == Global.gMarketPriceGreen) {
            ivMarketUpDown.setImageResource(R.mipmap.ic_arrow_down_v);
        }
        tvMarketNewPrice.setTextColor(color);
        tvMarketZhangfu.setTextColor(color);
        tvMarketZhangdie.setTextColor(color);
        // High, low and open are each colored by running getColorByPrice on their own value, so
        // they can differ in color from the latest price.
        tvMarketMax.setText(isNull(data.high));
        tvMarketMax.setTextColor(data.getColorByPrice(getBaseContext(), data.high));
        tvMarketMin.setText(isNull(data.low));
        tvMarketMin.setTextColor(data.getColorByPrice(getBaseContext(), data.low));
        tvMarketToday.setText(isNull(data.open));
        tvMarketToday.setTextColor(data.getColorByPrice(getBaseContext(), data.open));
        // The previous close goes through priceIsNull. Values that CommonUtils.isCurrPriceEmpty
        // rejects also become "--", not only null or empty strings.
        tvMarketYesteday.setText(priceIsNull(data.oldClose));
        // For futures, the contract's decimal places and tick size are copied onto the quote
        // first, because getFallrise and getRose are read right after. Volume is the raw
        // filledNum, and holdNum fills the second field under the hold title that clearInfoView
        // set.
        if (MarketUtils.isFuture(contractInfo)) {
            data.FDotNum = contractInfo.getFDotNum();
            data.FLowerTick = contractInfo.getFLowerTick();
            tvMarketZhangfu.setText(isNull(data.getFallrise()));
            tvMarketZhangdie.setText(isNull(data.getRose()));
            tvMarketVolume.setText(isNull(data.filledNum));
            tvMarketTurnover.setText(CommonUtils.isCurrPriceEmpty(data.holdNum) ? "--" : data.holdNum);
        } else {
            tvMarketTurnover.setText(isNull(data.filledNum));
            tvMarketZhangfu.setText(isNull(data.getStockFallrise()));
            tvMarketZhangdie.setText(isNull(data.getStockRose()));
            tvMarketVolume.setText(isNull(ArithDecimal.changeUnit(data.filledNum, getBaseContext())));
            tvMarketTurnover.setText(isNull(ArithDecimal.changeUnit(data.holdNum, getBaseContext())));
        }


        // Five bid levels and five ask levels, each with a price and a size. Any null or empty
        // level shows "--".
        tvTimeBuyPrice1.setText(isNull(data.buyPrice));
        tvTimeBuyPrice2.setText(isNull(data.buyPrice2));
        tvTimeBuyPrice3.setText(isNull(data.buyPrice3));
        tvTimeBuyPrice4.setText(isNull(data.buyPrice4));
        tvTimeBuyPrice5.setText(isNull(data.buyPrice5));

        tvTimeBuyValue1.setText(isNull(data.buyNumber));
        tvTimeBuyValue2.setText(isNull(data.buyNumber2));
        tvTimeBuyValue3.setText(isNull(data.buyNumber3));
        tvTimeBuyValue4.setText(isNull(data.buyNumber4));
        tvTimeBuyValue5.setText(isNull(data.buyNumber5));

        tvTimeSellPrice1.setText(isNull(data.salePrice));
        tvTimeSellPrice2.setText(isNull(data.salePrice2));
        tvTimeSellPrice3.setText(isNull(data.salePrice3));
        tvTimeSellPrice4.setText(isNull(data.salePrice4));
        tvTimeSellPrice5.setText(isNull(data.salePrice5));

        tvTimeSellValue1.setText(isNull(data.saleNumber));
        tvTimeSellValue2.setText(isNull(data.saleNumber2));
        tvTimeSellValue3.setText(isNull(data.saleNumber3));
        tvTimeSellValue4.setText(isNull(data.saleNumber4));
        tvTimeSellValue5.setText(isNull(data.saleNumber5));

    }

    /**
     * Runs each time the page becomes visible. startBind returns early when no contract was loaded
     * or when it is already bound.
     */
    @Override
    protected void onStart() {
        super.onStart();
        startBind();
    }

    /**
     * Detaches when the page is hidden but not closing. After finish() the detach has already
     * happened, and isFinish skips the repeat.
     */
    @Override
    protected void onStop() {
        super.onStop();
        if (!isFinish) {
            stopBind();
        }
    }


    /**
     * Observers are added before the quote request, so the feeds already know about this activity
     * when replies come in. isBind is set before reqMarketInfo, so MyHandler accepts the first
     * reply.
     */
    private void startBind() {
        LogUtils.d(TAG, "startBind()");
        if (marketDataFeed == null) {
            return;
        }
        if (isBind) {
            return;
        }
        marketDataFeed.addObserver(this);
        stockMarketDataFeed.addObserver(this);
        showTimeKLine();
        isBind = true;
        reqMarketInfo();


    }

    /**
     * Mirrors startBind: it removes both observers, clears isBind so MyHandler stops refreshing,
     * and hides both chart helpers.
     */
    private void stopBind() {
        LogUtils.d(TAG, "stopBind()");
        if (marketDataFeed == null) {
            return;
        }
        if (!isBind) {
            return;
        }
        marketDataFeed.deleteObserver(this);
        stockMarketDataFeed.deleteObserver(this);
        isBind = false;
        timesViewUtils.hide();
        kLineViewUtils.hide();
    }

    /**
     * Replaces the shared global request lists with this contract alone. Futures go in as
     * MarketUtils.getReqContractCode, and everything else goes in as getExchange_Contract. Exactly
     * one list ends up non-empty, so only that feed is asked. When Global.userNewMarket is set,
     * futures use doreqMarketOneType with "+T" instead of doreqMarket. Both calls pass
     * Global.MARKETTIMEINTERVAL.
     */
    private void reqMarketInfo() {

        //清理之前的
        Global.reqMarketMyScollList.clear();
        Global.reqStockMarketMyScollList.clear();
        if (MarketUtils.isFuture(contractInfo)) {
            Global.reqMarketMyScollList.add(MarketUtils.getReqContractCode(contractInfo));//当前对象的信息

        } else {
            Global.reqStockMarketMyScollList.add(contractInfo.getExchange_Contract());
        }

        if (marketDataFeed != null && !Global.reqMarketMyScollList.isEmpty()) {
            LogUtils.e(TAG, "更新期货行情求情");
            if (Global.userNewMarket) {
                marketDataFeed.doreqMarketOneType(Global.MARKETTIMEINTERVAL, "+T");
            } else {
                marketDataFeed.doreqMarket(Global.MARKETTIMEINTERVAL);
            }
        }

        if (stockMarketDataFeed != null && !Global.reqStockMarketMyScollList.isEmpty()) {
            LogUtils.e(TAG, "更新股票行情请求");
            stockMarketDataFeed.doreqMarket(Global.MARKETTIMEINTERVAL);
        }
    }

    /**
     * Each cycle button clears every highlight, stores its MarketConst cycle in
     * Global.gKlineCycle, highlights itself and redraws. The two time-sharing buttons go through
     * showTime and the rest through showKLine. The More control opens the extra-cycle dialog
     * instead.
     */
    private void onKLineTimeClicked(View v) {
        switch (v.getId()) {
            case R.id.tv_market_fenshi:
                clearViewStatus();
                Global.gKlineCycle = MarketConst.TIME;
                tvMarketFenshi.setBackgroundResource(R.drawable.bg_fillet_blue);
                tvMarketFenshi.setTextColor(getResources().getColor(R.color.tk_text_selected_color));
                showTime(Global.gKlineCycle);
                break;
            case R.id.tv_market_days_fenshi:
                clearViewStatus();
                Global.gKlineCycle = MarketConst.DAYS_TIME;
                tvMarketDaysFenshi.setBackgroundResource(R.drawable.bg_fillet_blue);
                tvMarketDaysFenshi.setTextColor(getResources().getColor(R.color.tk_text_selected_color));
                showTime(Global.gKlineCycle);
                break;
            case R.id.tv_market_rik:
                clearViewStatus();
                Global.gKlineCycle = MarketConst.DAY;
                tvMarketRik.setBackgroundResource(R.drawable.bg_fillet_blue);
                tvMarketRik.setTextColor(getResources().getColor(R.color.tk_text_selected_color));
                showKLine(Global.gKlineCycle);
                break;
            case R.id.tv_market_zhouk:
                clearViewStatus();
                Global.gKlineCycle = MarketConst.WEEK;
                tvMarketZhouk.setBackgroundResource(R.drawable.bg_fillet_blue);
                tvMarketZhouk.setTextColor(getResources().getColor(R.color.tk_text_selected_color));
                showKLine(Global.gKlineCycle);
                break;
            case R.id.tv_market_yuek:
                clearViewStatus();
                Global.gKlineCycle = MarketConst.MONTH;
                tvMarketYuek.setBackgroundResource(R.drawable.bg_fillet_blue);
                tvMarketYuek.setTextColor(getResources().getColor(R.color.tk_text_selected_color));
                showKLine(Global.gKlineCycle);
                break;
            case R.id.tv_market_1fen:
                clearViewStatus();
                Global.gKlineCycle = MarketConst.MIN01;
                tvMarket1fen.setBackgroundResource(R.drawable.bg_fillet_blue);
                tvMarket1fen.setTextColor(getResources().getColor(R.color.tk_text_selected_color));
                showKLine(Global.gKlineCycle);
                break;
            case R.id.tv_market_5fen:
                clearViewStatus();
                Global.gKlineCycle = MarketConst.MIN05;
                tvMarket5fen.setBackgroundResource(R.drawable.bg_fillet_blue);
                tvMarket5fen.setTextColor(getResources().getColor(R.color.tk_text_selected_color));
                showKLine(Global.gKlineCycle);
                break;
            case R.id.tv_market_15fen:
                clearViewStatus();
                Global.gKlineCycle = MarketConst.MIN15;
                tvMarket15fen.setBackgroundResource(R.drawable.bg_fillet_blue);
                tvMarket15fen.setTextColor(getResources().getColor(R.color.tk_text_selected_color));
                showKLine(Global.gKlineCycle);
                break;
            case R.id.tv_market_30fen:
                clearViewStatus();
                Global.gKlineCycle = MarketConst.MIN30;
                tvMarket30fen.setBackgroundResource(R.drawable.bg_fillet_blue);
                tvMarket30fen.setTextColor(getResources().getColor(R.color.tk_text_selected_color));
                showKLine(Global.gKlineCycle);
                break;
            case R.id.tv_market_60fen:
                clearViewStatus();
                Global.gKlineCycle = MarketConst.MIN60;
                tvMarket60fen.setBackgroundResource(R.drawable.bg_fillet_blue);
                tvMarket60fen.setTextColor(getResources().getColor(R.color.tk_text_selected_color));
                showKLine(Global.gKlineCycle);
                break;
            case R.id.rl_market_more:

                if (kLineMoreDialog == null) {
                    // In the callback, the cycle string is position plus the integer value of
                    // MarketConst.ANY_DAYS. Position 0 gives ANY_DAYS itself and position 2 gives
                    // the value two above it. The chosen label text replaces the More button text.
                    kLineMoreDialog = KLineMoreDialog.getInstances(this, new KLineMoreDialog.UpdateCall() {
                        @Override
                        public void neewUpdate(int position, String data) {
                            clearViewStatus();
                            tvMarketMore.setText(data);
                            rlMarketMore.setBackgroundResource(R.drawable.bg_fillet_blue);
                            tvMarketMore.setTextColor(getResources().getColor(R.color.tk_text_selected_color));
                            showKLine(position + Integer.parseInt(MarketConst.ANY_DAYS) + "");
                        }
                    }, true);
                }

                kLineMoreDialog.show();

        }

    }

    /**
     * Resets all ten cycle TextViews and the More container to no background and the normal text
     * color, then puts the default "more" label back. Every highlight path calls it first, so only
     * one button stays highlighted.
     */
    private void clearViewStatus() {
        tvMarketFenshi.setBackgroundDrawable(null);
        tvMarketDaysFenshi.setBackgroundDrawable(null);
        tvMarketRik.setBackgroundDrawable(null);
        tvMarketZhouk.setBackgroundDrawable(null);
        tvMarketYuek.setBackgroundDrawable(null);
        tvMarket1fen.setBackgroundDrawable(null);
        tvMarket5fen.setBackgroundDrawable(null);
        tvMarket15fen.setBackgroundDrawable(null);
        tvMarket30fen.setBackgroundDrawable(null);
        tvMarket60fen.setBackgroundDrawable(null);
        rlMarketMore.setBackgroundDrawable(null);
        tvMarketFenshi.setTextColor(getResources().getColor(R.color.tk_text_color));
        tvMarketDaysFenshi.setTextColor(getResources().getColor(R.color.tk_text_color));
        tvMarketRik.setTextColor(getResources().getColor(R.color.tk_text_color));
        tvMarketZhouk.setTextColor(getResources().getColor(R.color.tk_text_color));
        tvMarketYuek.setTextColor(getResources().getColor(R.color.tk_text_color));
        tvMarket1fen.setTextColor(getResources().getColor(R.color.tk_text_color));
        tvMarket5fen.setTextColor(getResources().getColor(R.color.tk_text_color));
        tvMarket15fen.setTextColor(getResources().getColor(R.color.tk_text_color));
        tvMarket30fen.setTextColor(getResources().getColor(R.color.tk_text_color));
        tvMarket60fen.setTextColor(getResources().getColor(R.color.tk_text_color));
        tvMarketMore.setTextColor(getResources().getColor(R.color.tk_text_color));
        tvMarketMore.setText(R.string.text_more);
    }

    /**
     * The null check skips the work when views were not bound. Each known cycle highlights its own
     * button. Cycles offered only through the More dialog highlight the More container and show
     * their label there. A cycle that matches none leaves every button cleared.
     */
    private void initViewStatus() {
        if (tvMarketFenshi != null) {
            clearViewStatus();
            if (Global.gKlineCycle.equals(MarketConst.TIME)) {
                tvMarketFenshi.setBackgroundResource(R.drawable.bg_fillet_blue);
                tvMarketFenshi.setTextColor(getResources().getColor(R.color.tk_text_selected_color));
                return;
            } else if (Global.gKlineCycle.equals(MarketConst.DAYS_TIME)) {
                tvMarketDaysFenshi.setBackgroundResource(R.drawable.bg_fillet_blue);
                tvMarketDaysFenshi.setTextColor(getResources().getColor(R.color.tk_text_selected_color));
                return;
            } else if (Global.gKlineCycle.equals(MarketConst.DAY)) {
                tvMarketRik.setBackgroundResource(R.drawable.bg_fillet_blue);
                tvMarketRik.setTextColor(getResources().getColor(R.color.tk_text_selected_color));
                return;
            } else if (Global.gKlineCycle.equals(MarketConst.WEEK)) {
                tvMarketZhouk.setBackgroundResource(R.drawable.bg_fillet_blue);
                tvMarketZhouk.setTextColor(getResources().getColor(R.color.tk_text_selected_color));
                return;
            } else if (Global.gKlineCycle.equals(MarketConst.MONTH)) {
                tvMarketYuek.setBackgroundResource(R.drawable.bg_fillet_blue);
                tvMarketYuek.setTextColor(getResources().getColor(R.color.tk_text_selected_color));
                return;
            } else if (Global.gKlineCycle.equals(MarketConst.MIN01)) {
                tvMarket1fen.setBackgroundResource(R.drawable.bg_fillet_blue);
                tvMarket1fen.setTextColor(getResources().getColor(R.color.tk_text_selected_color));
                return;
            } else if (Global.gKlineCycle.equals(MarketConst.MIN05)) {
                tvMarket5fen.setBackgroundResource(R.drawable.bg_fillet_blue);
                tvMarket5fen.setTextColor(getResources().getColor(R.color.tk_text_selected_color));
                return;
            } else if (Global.gKlineCycle.equals(MarketConst.MIN15)) {
                tvMarket15fen.setBackgroundResource(R.drawable.bg_fillet_blue);
                tvMarket15fen.setTextColor(getResources().getColor(R.color.tk_text_selected_color));
                return;
            } else if (Global.gKlineCycle.equals(MarketConst.MIN30)) {
                tvMarket30fen.setBackgroundResource(R.drawable.bg_fillet_blue);
                tvMarket30fen.setTextColor(getResources().getColor(R.color.tk_text_selected_color));
                return;
            } else if (Global.gKlineCycle.equals(MarketConst.MIN60)) {
                tvMarket60fen.setBackgroundResource(R.drawable.bg_fillet_blue);
                tvMarket60fen.setTextColor(getResources().getColor(R.color.tk_text_selected_color));
                return;
            } else if (Global.gKlineCycle.equals(MarketConst.MIN03)) {
                tvMarketMore.setText(R.string.text_3fen);
                rlMarketMore.setBackgroundResource(R.drawable.bg_fillet_blue);
                tvMarketMore.setTextColor(getResources().getColor(R.color.tk_text_selected_color));
                return;
            } else if (Global.gKlineCycle.equals(MarketConst.MIN10)) {
                tvMarketMore.setText(R.string.text_10fen);
                rlMarketMore.setBackgroundResource(R.drawable.bg_fillet_blue);
                tvMarketMore.setTextColor(getResources().getColor(R.color.tk_text_selected_color));
                return;
            } else if (Global.gKlineCycle.equals(MarketConst.MIN120)) {
                tvMarketMore.setText(R.string.text_120fen);
                rlMarketMore.setBackgroundResource(R.drawable.bg_fillet_blue);
                tvMarketMore.setTextColor(getResources().getColor(R.color.tk_text_selected_color));
                return;
            } else if (Global.gKlineCycle.equals(MarketConst.MIN180)) {
                tvMarketMore.setText(R.string.text_180fen);
                rlMarketMore.setBackgroundResource(R.drawable.bg_fillet_blue);
                tvMarketMore.setTextColor(getResources().getColor(R.color.tk_text_selected_color));
                return;
            } else if (Global.gKlineCycle.equals(MarketConst.MIN240)) {
                tvMarketMore.setText(R.string.text_240fen);
                rlMarketMore.setBackgroundResource(R.drawable.bg_fillet_blue);
                tvMarketMore.setTextColor(getResources().getColor(R.color.tk_text_selected_color));
                return;
            }
        }
    }

    /**
     * These hold the last two cycles handed to showTime or showKLine. Both start empty, so the
     * first selection goes through to showTimeKLine.
     */
    private String oldCycle = "";
    private String newCycle = "";

    /**
     * The parameter shadows the field, so the == check compares the previous field value with the
     * argument by reference. Tapping the same cycle button twice passes the same MarketConst
     * object and skips the redraw.
     */
    private void showTime(String newCycle) {
        oldCycle = this.newCycle;
        this.newCycle = newCycle;
        if (oldCycle == newCycle) {
            return;
        }
        showTimeKLine();
    }

    /**
     * Same bookkeeping as showTime, with the == reference check guarding showTimeKLine.
     */
    private void showKLine(String cycle) {
        oldCycle = newCycle;
        newCycle = cycle;
        if (oldCycle == newCycle) {
            return;
        }
        showTimeKLine();
    }

    /**
     * Hides both panels, then shows one of them based on Global.gKlineCycle parsed as an integer.
     * Above 2 picks the K-line panel and anything else picks the time-sharing panel, so "3" shows
     * K-line and "2" shows time-sharing. A non-numeric cycle makes parseInt throw
     * NumberFormatException.
     */
    private void showTimeKLine() {
        hideTimeKLine();
        LogUtils.e(TAG, "当前界面显示是 ========= " + (Integer.parseInt(Global.gKlineCycle) > 2 ? "K线" : "分时"));
        if (Integer.parseInt(Global.gKlineCycle) > 2) {
            llKline.setVisibility(View.VISIBLE);
            kLineViewUtils.show(false);
        } else {
            llTime.setVisibility(View.VISIBLE);
            timesViewUtils.show(false);
        }

    }

    /**
     * llKline being non-null is taken as the sign that the views are bound. The method then hides
     * both layouts and tells both helpers to hide.
     */
    private void hideTimeKLine() {
        if (llKline != null) {
            llTime.setVisibility(View.GONE);
            timesViewUtils.hide();
            llKline.setVisibility(View.GONE);
            kLineViewUtils.hide();
        }
    }

    /**
     * The five-level tab stops the trade flow and shows the order book. The info tab starts the
     * flow, which clears and reloads the trade list, shows the list and refreshes its count. The
     * indicator underline follows the chosen tab.
     */
    private void fiveInfoOnClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_time_five:
                hideFlowing();
                llTimeInfo.setVisibility(View.GONE);
                llTimeFive.setVisibility(View.VISIBLE);
                indicatorFive.setVisibility(View.VISIBLE);
                indicatorInfo.setVisibility(View.INVISIBLE);
                break;
            case R.id.tv_time_info:
                showFlowing();
                llTimeInfo.setVisibility(View.VISIBLE);
                llTimeFive.setVisibility(View.GONE);
                indicatorFive.setVisibility(View.INVISIBLE);
                indicatorInfo.setVisibility(View.VISIBLE);
                timesViewUtils.setCount();
                break;
        }
    }

    /**
     * Maps the five indicator tabs to indexes 0 to 4 in the global setting. Any other id leaves
     * the index unchanged but still triggers the redraw.
     */
    private void kLineIndicatorOnClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_py_value:
                Global.gKlineIndicator = 0;
                break;
            case R.id.tv_macd:
                Global.gKlineIndicator = 1;
                break;
            case R.id.tv_kdj:
                Global.gKlineIndicator = 2;
                break;
            case R.id.tv_rsi:
                Global.gKlineIndicator = 3;
                break;
            case R.id.tv_wr:
                Global.gKlineIndicator = 4;
                break;
        }
        // postInvalidate queues a redraw of the chart after the global indicator changes.
        kLineView.postInvalidate();
    }

    /**
     * Resets the header, the K-line and the order book before setViewData writes new values, so
     * stale numbers never remain when a write is skipped.
     */
    private void clearAllView() {
        clearInfoView();
        clearKLineView();
        clearTimeView();
    }

    /**
     * The two title labels depend on whether the contract is a future, and every value field goes
     * back to "--" with no arrow.
     */
    private void clearInfoView() {
        if (MarketUtils.isFuture(contractInfo)) {
            tvTitleMarketYesteday.setText(R.string.lab_market_h_info_future_yesteday);
            tvTitleVolumeTurnover.setText(R.string.title_contract_hold);
        } else {
            tvTitleMarketYesteday.setText(R.string.lab_market_h_info_yesteday);
            tvTitleVolumeTurnover.setText(R.string.title_contract_quota);
        }
        ivMarketUpDown.setImageDrawable(null);
        tvMarketNewPrice.setText(isNull(null));
        tvMarketZhangfu.setText(isNull(null));
        tvMarketZhangdie.setText(isNull(null));
        tvMarketMax.setText(isNull(null));
        tvMarketMin.setText(isNull(null));
        tvMarketToday.setText(isNull(null));
        tvMarketYesteday.setText(isNull(null));
        tvMarketVolume.setText(isNull(null));
        tvMarketTurnover.setText(isNull(null));

    }


    /**
     * Sets all twenty order-book cells (five levels times price and size on both sides) to "--".
     */
    private void clearTimeView() {
        tvTimeSellPrice5.setText(isNull(null));
        tvTimeSellPrice4.setText(isNull(null));
        tvTimeSellPrice3.setText(isNull(null));
        tvTimeSellPrice2.setText(isNull(null));
        tvTimeSellPrice1.setText(isNull(null));
        tvTimeSellValue5.setText(isNull(null));
        tvTimeSellValue4.setText(isNull(null));
        tvTimeSellValue3.setText(isNull(null));
        tvTimeSellValue2.setText(isNull(null));
        tvTimeSellValue1.setText(isNull(null));
        tvTimeBuyPrice5.setText(isNull(null));
        tvTimeBuyPrice4.setText(isNull(null));
        tvTimeBuyPrice3.setText(isNull(null));
        tvTimeBuyPrice2.setText(isNull(null));
        tvTimeBuyPrice1.setText(isNull(null));
        tvTimeBuyValue5.setText(isNull(null));
        tvTimeBuyValue4.setText(isNull(null));
        tvTimeBuyValue3.setText(isNull(null));
        tvTimeBuyValue2.setText(isNull(null));
        tvTimeBuyValue1.setText(isNull(null));
    }

    private void clearKLineView() {
    }

    /**
     * Maps null or "" to "--" and returns any other text unchanged, so "12.5" stays "12.5".
     */
    private String isNull(String data) {
        if (data == null || data.equals("")) {
            return "--";
        }

        return data;
    }

    /**
     * Like isNull, but the empty test is CommonUtils.isCurrPriceEmpty, used for the previous-close
     * price.
     */
    private String priceIsNull(String data) {
        if (CommonUtils.isCurrPriceEmpty(data)) {
            return "--";
        }

        return data;
    }


    /**
     * Called by both feeds. Only MarketInfo payloads lead to view work: they are wrapped in a
     * message with what = 1 and sent to handler, so the view updates run on the handler's looper.
     * Integer and TraderTag payloads change nothing.
     */
    @Override
    public void update(Observable observable, Object data) {

        if (data instanceof MarketInfo) {
            if (handler != null) {
                Message msg = new Message();
                msg.obj = data;
                msg.what = 1;
                handler.sendMessage(msg);
            } else {
                if (data instanceof LineTag) {

                }
            }
        } else if (data instanceof Integer) {
            int len = (int) data;

        }
        if (data instanceof TraderTag) {
            TraderTag tag = (TraderTag) data;
            switch (tag.mType) {

                case TraderTag.TRADER_TYPE_LOGINRID_OUT:
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Handles only message code 1, which update() uses for quotes.
     */
    class MyHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    // The MarketInfo object from update must also be a MarketContract, or this
                    // cast throws ClassCastException.
                    MarketContract data = (MarketContract) msg.obj;

                    if (data == null) {
                        return;
                    }
                    String query;
                    //过滤
                    if (MarketUtils.isMainContract(contractInfo)) {
                        query = MarketUtils.getMainContractCode(contractInfo);
                        if (!data.getCode().equals(query)) {
                            return;
                        }
                    } else {
                        if (!data.getCode().equals(contractInfo.getContractNo())) {
                            return;
                        }
                    }

                    // Refreshes the views only while bound and after bindView has filled the view
                    // fields.
                    if (isBind && tvTimeSellValue1 != null) {
                        setViewData(data);
                    }
                    if (isBind) {
                        // Trade rows are derived only while the trade list tab is open and the
                        // permission check passes.
                        if (isShowFlowing) {
                            if (!PermissionUtils.havePermission(contractInfo)) {
                                return;
                            }
                            // Synchronizes on the stored previous quote while reading and
                            // replacing it. A quote with an empty filledNum is skipped without
                            // touching the baseline.
                            synchronized (marketTransactionFormer) {
                                //步骤： 当前数据和上一次数据的差值 = 当前数据的交易
                                if (CommonUtils.isEmpty(data.filledNum)) {
                                    return;
                                }

                                // The first quote after showFlowing, an empty baseline, or an
                                // unchanged volume only stores the quote as the new baseline and
                                // sets isNew. No row is added.
                                if (!isNew || marketTransactionFormer == null || CommonUtils.isEmpty(marketTransactionFormer.filledNum) || marketTransactionFormer.filledNum.equals(data.filledNum)) {
                                    marketTransactionFormer = data;
                                    isNew = true;
                                    return;
                                }
                                TransactionDetailInfo transactionDetailInfo = new TransactionDetailInfo();
                                transactionDetailInfo.setOldClose(data.oldClose);
                                transactionDetailInfo.setPrice(data.currPrice);
                                transactionDetailInfo.setTradeDate(data.time);
                                // The trade volume is the difference between the two cumulative
                                // filled volumes. With a previous value of "1200" and a current
                                // value of "1250", the row gets volume "50", plus the current
                                // price, the previous close and the quote time. parseLong throws
                                // on non-numeric text.
                                long current = Long.parseLong(data.filledNum);
                                long old = Long.parseLong(marketTransactionFormer.filledNum);
                                transactionDetailInfo.setTradeVol((current - old) + "");

                                timesViewUtils.addTransaction(transactionDetailInfo);
                                marketTransactionFormer = data;
                            }
                        }

                    }

                    return;
            }
        }
    }

    /**
     * The previous quote, used both as the volume baseline and as the lock object. It starts as an
     * empty MarketContract, so the first use takes the baseline branch.
     */
    private MarketContract marketTransactionFormer = new MarketContract();
    /**
     * False until showFlowing has been followed by one baseline quote. Only after that can a
     * volume difference become a row.
     */
    private boolean isNew = false;

    /**
     * Layout resource for this page. bindView looks up views by these ids, so they must exist in
     * it.
     */
    @Override
    protected int layoutId() {
        return R.layout.activity_time_kline;
    }

    /**
     * Set by finish() so that onStop does not call stopBind a second time.
     */
    private boolean isFinish = false;

    /**
     * Looks up every view by id. The m-prefixed fields are second references to the same ids, used
     * only to attach click listeners.
     */
    private void bindView(AppCompatActivity activity) {
        llMarketInfoBack = activity.findViewById(R.id.ll_market_info_back);
        tvMarketName = activity.findViewById(R.id.tv_market_name);
        tvMarketType = activity.findViewById(R.id.tv_market_type);
        tvMarketCode = activity.findViewById(R.id.tv_market_code);
        tvMarketNewPrice = activity.findViewById(R.id.tv_market_new_price);
        ivMarketUpDown = activity.findViewById(R.id.iv_market_up_down);
        tvMarketZhangfu = activity.findViewById(R.id.tv_market_zhangfu);
        tvMarketZhangdie = activity.findViewById(R.id.tv_market_zhangdie);

        tvMarketMax = activity.findViewById(R.id.tv_market_max);
        tvMarketMin = activity.findViewById(R.id.tv_market_min);
        tvMarketToday = activity.findViewById(R.id.tv_market_today);
        tvMarketYesteday = activity.findViewById(R.id.tv_market_yesteday);
        tvTitleMarketYesteday = activity.findViewById(R.id.tv_title_market_yesteday);
        tvMarketVolume = activity.findViewById(R.id.tv_market_volume);
        tvMarketTurnover = activity.findViewById(R.id.tv_market_turnover);
        tvTitleVolumeTurnover = activity.findViewById(R.id.title_volume_turnover);

        tvMarketFenshi = activity.findViewById(R.id.tv_market_fenshi);
        tvMarketDaysFenshi = activity.findViewById(R.id.tv_market_days_fenshi);
        tvMarketRik = activity.findViewById(R.id.tv_market_rik);
        tvMarketZhouk = activity.findViewById(R.id.tv_market_zhouk);
        tvMarketYuek = activity.findViewById(R.id.tv_market_yuek);
        tvMarket1fen = activity.findViewById(R.id.tv_market_1fen);
        tvMarket5fen = activity.findViewById(R.id.tv_market_5fen);

        tvMarket15fen = activity.findViewById(R.id.tv_market_15fen);
        tvMarket30fen = activity.findViewById(R.id.tv_market_30fen);
        tvMarket60fen = activity.findViewById(R.id.tv_market_60fen);
        tvMarketMore = activity.findViewById(R.id.tv_market_more);
        rlMarketMore = activity.findViewById(R.id.rl_market_more);
        kLineView = activity.findViewById(R.id.k_charts_view);
        llKline = activity.findViewById(R.id.ll_kline);

        timeView = activity.findViewById(R.id.time_view);

        tvTimeFive = activity.findViewById(R.id.tv_time_five);
        tvTimeInfo = activity.findViewById(R.id.tv_time_info);
        indicatorFive = activity.findViewById(R.id.indicator_five);
        indicatorInfo = activity.findViewById(R.id.indicator_info);

        tvTimeSellPrice5 = activity.findViewById(R.id.tv_time_sell_price5);
        tvTimeSellValue5 = activity.findViewById(R.id.tv_time_sell_value5);

        tvTimeSellPrice4 = activity.findViewById(R.id.tv_time_sell_price4);
        tvTimeSellValue4 = activity.findViewById(R.id.tv_time_sell_value4);

        tvTimeSellPrice3 = activity.findViewById(R.id.tv_time_sell_price3);
        tvTimeSellValue3 = activity.findViewById(R.id.tv_time_sell_value3);

        tvTimeSellPrice2 = activity.findViewById(R.id.tv_time_sell_price2);
        tvTimeSellValue2 = activity.findViewById(R.id.tv_time_sell_value2);

        tvTimeSellPrice1 = activity.findViewById(R.id.tv_time_sell_price1);
        tvTimeSellValue1 = activity.findViewById(R.id.tv_time_sell_value1);

        tvTimeBuyPrice1 = activity.findViewById(R.id.tv_time_buy_price1);
        tvTimeBuyValue1 = activity.findViewById(R.id.tv_time_buy_value1);

        tvTimeBuyPrice2 = activity.findViewById(R.id.tv_time_buy_price2);
        tvTimeBuyValue2 = activity.findViewById(R.id.tv_time_buy_value2);

        tvTimeBuyPrice3 = activity.findViewById(R.id.tv_time_buy_price3);
        tvTimeBuyValue3 = activity.findViewById(R.id.tv_time_buy_value3);

        tvTimeBuyPrice4 = activity.findViewById(R.id.tv_time_buy_price4);
        tvTimeBuyValue4 = activity.findViewById(R.id.tv_time_buy_value4);

        tvTimeBuyPrice5 = activity.findViewById(R.id.tv_time_buy_price5);
        tvTimeBuyValue5 = activity.findViewById(R.id.tv_time_buy_value5);

        rvContractDetai = activity.findViewById(R.id.rv_contract_detai);

        llTimeFive = activity.findViewById(R.id.ll_time_five);
        llTimeInfo = activity.findViewById(R.id.ll_time_info);
        llTime = activity.findViewById(R.id.ll_time);
        lot_size = activity.findViewById(R.id.lot_size);
        wulun1 = activity.findViewById(R.id.wolun_1);
        wulun2 = activity.findViewById(R.id.wolun_2);
        wulun3 = activity.findViewById(R.id.wolun_3);
        wulun4 = activity.findViewById(R.id.wolun_4);
        wulun5 = activity.findViewById(R.id.wolun_5);
        wulun6 = activity.findViewById(R.id.wolun_6);
        tv_market_recover_price = activity.findViewById(R.id.tv_market_recover_price);
        tv_market_stock_lot_size = activity.findViewById(R.id.tv_market_stock_lot_size);
        tv_market_exchange_rate = activity.findViewById(R.id.tv_market_exchange_rate);
        tv_market_exercise_price = activity.findViewById(R.id.tv_market_exercise_price);
        tv_market_eexpiry_date = activity.findViewById(R.id.tv_market_eexpiry_date);
        tv_market_exercise_ratio = activity.findViewById(R.id.tv_market_exercise_ratio);
        tv_market_last_py = activity.findViewById(R.id.tv_market_last_py);

        mTvMarketFenshi = activity.findViewById(R.id.tv_market_fenshi);
        mTvMarketDaysFenshi = activity.findViewById(R.id.tv_market_days_fenshi);
        mTvMarketRik = activity.findViewById(R.id.tv_market_rik);
        mTvMarketZhouk = activity.findViewById(R.id.tv_market_zhouk);
        mTvMarketYuek = activity.findViewById(R.id.tv_market_yuek);
        mTvMarket1fen = activity.findViewById(R.id.tv_market_1fen);
        mTvMarket5fen = activity.findViewById(R.id.tv_market_5fen);
        mTvMarket15fen = activity.findViewById(R.id.tv_market_15fen);
        mTvMarket30fen = activity.findViewById(R.id.tv_market_30fen);
        mTvMarket60fen = activity.findViewById(R.id.tv_market_60fen);
        mRlMarketMore = activity.findViewById(R.id.rl_market_more);
        mTvTimeInfo = activity.findViewById(R.id.tv_time_info);
        mTvTimeFive = activity.findViewById(R.id.tv_time_five);
        mTvPyValue = activity.findViewById(R.id.tv_py_value);
        mTvMacd = activity.findViewById(R.id.tv_macd);
        mTvKdj = activity.findViewById(R.id.tv_kdj);
        mTvRsi = activity.findViewById(R.id.tv_rsi);
        mTvWr = activity.findViewById(R.id.tv_wr);

        // The lambdas send the cycle controls to onKLineTimeClicked, the two tabs to
        // fiveInfoOnClicked and the indicator tabs to kLineIndicatorOnClicked. Each handler then
        // switches on the view id.
        mTvMarketFenshi.setOnClickListener(view -> TimeKLineActivity.this.onKLineTimeClicked(view));
        mTvMarketDaysFenshi.setOnClickListener(view -> TimeKLineActivity.this.onKLineTimeClicked(view));
        mTvMarketRik.setOnClickListener(view -> TimeKLineActivity.this.onKLineTimeClicked(view));
        mTvMarketZhouk.setOnClickListener(view -> TimeKLineActivity.this.onKLineTimeClicked(view));
        mTvMarketYuek.setOnClickListener(view -> TimeKLineActivity.this.onKLineTimeClicked(view));
        mTvMarket1fen.setOnClickListener(view -> TimeKLineActivity.this.onKLineTimeClicked(view));
        mTvMarket5fen.setOnClickListener(view -> TimeKLineActivity.this.onKLineTimeClicked(view));
        mTvMarket15fen.setOnClickListener(view -> TimeKLineActivity.this.onKLineTimeClicked(view));
        mTvMarket30fen.setOnClickListener(view -> TimeKLineActivity.this.onKLineTimeClicked(view));
        mTvMarket60fen.setOnClickListener(view -> TimeKLineActivity.this.onKLineTimeClicked(view));
        mRlMarketMore.setOnClickListener(view -> TimeKLineActivity.this.onKLineTimeClicked(view));
        mTvTimeInfo.setOnClickListener(view -> TimeKLineActivity.this.fiveInfoOnClicked(view));
        mTvTimeFive.setOnClickListener(view -> TimeKLineActivity.this.fiveInfoOnClicked(view));
        mTvPyValue.setOnClickListener(view -> TimeKLineActivity.this.kLineIndicatorOnClicked(view));
        mTvMacd.setOnClickListener(view -> TimeKLineActivity.this.kLineIndicatorOnClicked(view));
        mTvKdj.setOnClickListener(view -> TimeKLineActivity.this.kLineIndicatorOnClicked(view));
        mTvRsi.setOnClickListener(view -> TimeKLineActivity.this.kLineIndicatorOnClicked(view));
        mTvWr.setOnClickListener(view -> TimeKLineActivity.this.kLineIndicatorOnClicked(view));
    }

    /**
     * True while the trade list tab is active. MyHandler builds trade rows only when it is set.
     */
    boolean isShowFlowing = false;

    /**
     * Returns early when the flow is already on. Otherwise it resets isNew, so the next quote only
     * sets the baseline, tells the helper to show the flow, clears old rows and calls
     * sendTransactDetail.
     */
    private void showFlowing() {
        if (isShowFlowing) {
            return;
        }
        isShowFlowing = true;
        isNew = false;
        timesViewUtils.setShowFlowing(true);
        timesViewUtils.clearTransaction();
        timesViewUtils.sendTransactDetail();
    }

    /**
     * Returns early when the flow is already off. Otherwise it clears the flag, so MyHandler stops
     * adding rows, and tells the helper to stop showing the flow.
     */
    private void hideFlowing() {
        if (!isShowFlowing) {
            return;
        }
        isShowFlowing = false;
        timesViewUtils.setShowFlowing(false);
    }

}
