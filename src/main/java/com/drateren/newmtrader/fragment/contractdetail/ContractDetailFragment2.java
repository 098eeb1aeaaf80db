/*
 * Shows the detail screen for one contract: a price header, a grid of quote facts, buy and sell
 * depth ladders, a live trade-tick list, a time-share or K-line chart, and a strip of tags such as
 * exchange, membership, watchlist and alert. A contract arrives through setContractInfo or
 * onLoadData, and afterGetContractInfo drives the rest. It sorts the contract into infoType and
 * stockType, sets the depth grade, looks up the latest quote in Global's market maps, renders it,
 * requests tick data and points the chart helpers at the contract. Tick refreshes come in through
 * Observer.update from the chart feeds and are handed to the main thread by PankouHandler.
 * updateTransaction appends single ticks by comparing filled volume between quotes. Much state is
 * shared through static Global fields such as gBSGrade, gTimeKlineCycle and gShowDealDetails, and
 * init must bind views before anything renders.
 */
package com.drateren.newmtrader.fragment.contractdetail;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalverix.android.common.activity.MyWebViewActivity;
import com.dalverix.android.common.base.AccessConfig;
import com.dalverix.android.common.base.BaseFragment;
import com.dalverix.android.common.base.Global;
import com.dalverix.android.common.business.TransactionDetailAdapter2;
import com.dalverix.android.common.business.klinetime.KLineViewUtils2;
import com.dalverix.android.common.business.klinetime.PanTimesViewUtils2;
import com.dalverix.android.common.business.klinetime.TimesViewUtils2;
import com.dalverix.android.common.business.market.MarketUtils;
import com.dalverix.android.common.business.mychoose.OptionalHttpAll;
import com.dalverix.android.common.business.remind.RemindUtils;
import com.dalverix.android.common.businessmodel.beans.ContractInfo;
import com.dalverix.android.common.businessmodel.beans.MarketContract;
import com.dalverix.android.common.businessmodel.beans.PankouMsgBean;
import com.dalverix.android.common.businessmodel.db.OptionCommodityBean;
import com.dalverix.android.common.businessmodel.db.OptionalGroupBean;
import com.dalverix.android.common.db.beandao.OptionCommodityDao;
import com.dalverix.android.common.db.beandao.OptionalGroupDao;
import com.dalverix.android.common.db.beandao.StockDao;
import com.dalverix.android.common.db.beandao.SysDictDao;
import com.dalverix.android.common.db.beandao.TurbineDao;
import com.dalverix.android.common.db.manager.AccessDbManager;
import com.dalverix.android.common.event.EventBusUtil;
import com.dalverix.android.common.event.RemindEvent;
import com.dalverix.android.common.http.BaseUrl;
import com.dalverix.android.common.socketserver.chart.future.interfuture.ChartsDataFeedFactory;
import com.dalverix.android.common.socketserver.chart.future.interfuture.ChartsDateFeed;
import com.dalverix.android.common.socketserver.chart.future.interfuture.MarketMinute;
import com.dalverix.android.common.socketserver.chart.stock.interstock.StockChartsDataFeedFactory;
import com.dalverix.android.common.socketserver.chart.stock.interstock.StockChartsDateFeed;
import com.dalverix.android.common.socketserver.chart.stock.interstock.StockMarketMinute;
import com.dalverix.android.common.socketserver.market.future.interfuture.MarketDataFeed;
import com.dalverix.android.common.socketserver.market.stock.interstock.StockMarketDataFeed;
import com.dalverix.android.common.tag.LineTag;
import com.dalverix.android.common.utils.ActivityUtils;
import com.dalverix.android.common.utils.ArithDecimal;
import com.dalverix.android.common.utils.CommonUtils;
import com.dalverix.android.common.utils.DataCastUtil;
import com.dalverix.android.common.utils.DateUtils;
import com.dalverix.android.common.utils.DensityUtil;
import com.dalverix.android.common.utils.LogUtils;
import com.dalverix.android.common.utils.PermissionUtils;
import com.dalverix.android.common.utils.SharePrefUtil;
import com.dalverix.android.common.utils.StringUtils;
import com.dalverix.android.common.utils.ThemeChangeUtil;
import com.dalverix.android.common.utils.ToastUtil;
import com.dalverix.android.common.utils.WordUtils;
import com.dalverix.android.common.view.MyNestedScrollView;
import com.dalverix.android.common.view.dialog.BaseDialog;
import com.dalverix.android.common.view.ktimesview.kline.KChartsView;
import com.dalverix.android.common.view.ktimesview.time.PanTimesView;
import com.dalverix.android.common.view.ktimesview.time.TimesView;
import com.dalverix.android.common.view.popup.PanKouOrderPop;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.drateren.beans.MarketConst;
import com.drateren.beans.MarketInfo;
import com.drateren.beans.TransactionDetailInfo;
import com.drateren.newmtrader.R;
import com.drateren.newmtrader.activity.ContractDetailActivity2;
import com.drateren.newmtrader.activity.OptionActivity2;
import com.drateren.newmtrader.activity.StockOptionActivity;
import com.drateren.newmtrader.activity.TradeLoginCFActivity;
import com.drateren.newmtrader.activity.TraderLoginActivity;
import com.drateren.newmtrader.activity.Turbine2Activity;
import com.drateren.newmtrader.adapter.PankouMsgAdapter;
import com.drateren.newmtrader.adapter.PankoutenMarketAdapter;
import com.drateren.newmtrader.customview.GradePopupWindow;
import com.drateren.newmtrader.customview.KlineCyclePopupWindow;

import java.lang.ref.WeakReference;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements Observer so the two chart data feeds can push LineTag notifications into update().
 * Implements ITenMarketClickListener so a tap on a depth-ladder row reaches onTenMarketclicked
 * with the side and price of that row.
 */
public class ContractDetailFragment2 extends BaseFragment implements Observer, PankoutenMarketAdapter.ITenMarketClickListener {

    /**
     * Bundle keys shared by newInstance, which writes them, and onCreate, which reads them back
     * into mParam1 and mParam2.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    /**
     * Filled from the arguments bundle in onCreate. They stay null when the fragment is built with
     * the bare constructor instead of newInstance.
     */
    private String mParam1;
    private String mParam2;


    public ContractDetailFragment2() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment ContractDetailFragment2.
     */
    public static ContractDetailFragment2 newInstance(String param1, String param2) {
        // Keeps both strings in the arguments bundle rather than in fields, so they are still
        // there when the framework recreates the fragment through the empty constructor.
        ContractDetailFragment2 fragment = new ContractDetailFragment2();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() is null when no bundle was attached, and both params then stay null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);

        }

    }


    /**
     * Controls whether a newly appended tick auto-scrolls the list to its end. Touching the tick
     * list clears it. Releasing sets it again only when the last row is on screen, so a user
     * reading older ticks is not pulled back down. addTransaction reads it.
     */
    private boolean isCanSmooth = true;

    @Override
    public void init(View view, Bundle savedInstanceState) {
        // The order matters: bindView fills the view fields, initView builds adapters and lists
        // that use them, viewListener attaches to rvFilldetail, and setViewsColor styles views
        // that are already bound.
        super.init(view, savedInstanceState);

        bindView(view);
        initView();

        viewListener();

        setViewsColor();
    }


    private void viewListener() {
        rvFilldetail.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // getAction() keeps the pointer-index bits for multi-touch events.
                // Secondary-pointer actions therefore match none of these cases and fall through
                // to default without changing isCanSmooth.
                int action = event.getAction();

                switch (action) {
                    case MotionEvent.ACTION_DOWN:
                        isCanSmooth = false;
                        break;

                    case MotionEvent.ACTION_MOVE:
                        isCanSmooth = false;
                        break;

                    case MotionEvent.ACTION_UP:
                        // Only a LinearLayoutManager can report the last visible row. With another
                        // manager, isCanSmooth stays false after release.
                        RecyclerView.LayoutManager manager = rvFilldetail.getLayoutManager();
                        if (manager instanceof LinearLayoutManager) {
                            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) manager;
                            int lastVisibleItemPosition = linearLayoutManager.findLastVisibleItemPosition();
                            // Example: with 50 ticks, a last visible position of 49 turns
                            // auto-scroll back on. A last visible position of 45 leaves it off
                            // until the user scrolls to the end.
                            if (lastVisibleItemPosition == transactionDetailInfoList.size() -1) {
                                isCanSmooth = true;
                            }
                            LogUtils.i("rvFilldetail:::::" + isCanSmooth + "  " + lastVisibleItemPosition + "   " + transactionDetailInfoList.size());
                        }

                        break;

                    default:
                        break;
                }

                // Returning false leaves the event unconsumed, so the RecyclerView still scrolls
                // and flings as usual. The listener only watches the gesture.
                return false;
            }
        });
    }

    /**
     * Used only by updatePankouUIV2. gson serializes the current lists for comparison, and
     * typeToken lets Gson rebuild a typed List<PankouMsgBean> from a JSON array.
     */
    private Type typeToken;
    private Gson gson;
    private void initView() {
        // Must be true here. The false branch reads transactionDetailInfoList, which is only
        // created further down in this method.
        setTabSelected(true);

        // Built before the feeds register this fragment, so update() has a handler to post to as
        // soon as notifications arrive.
        baseHandler = new PankouHandler(this);

        // Both chart feeds come from factory singletons. This fragment registers as an observer on
        // each here and unregisters in onDestroyView, so a rebuilt view does not leave a stale
        // observer behind.
        chartsDateFeed = ChartsDataFeedFactory.getInstances();
        stockChartsDateFeed = StockChartsDataFeedFactory.getInstances();
        chartsDateFeed.addObserver(this);
        stockChartsDateFeed.addObserver(this);

        ActivityUtils.setRecyclerViewHorizontal3(getActivity(), rvInfomsg, 3);
        infoMsgList = new ArrayList<>();
        pankouMsgAdapter = new PankouMsgAdapter(getActivity(), R.layout.item_pankou_infomsg, infoMsgList);
        rvInfomsg.setAdapter(pankouMsgAdapter);

        ActivityUtils.setRecyclerViewVertical2(getActivity(), rvBuymarket);
        infoBuyTenMarketList = new ArrayList<>();
        // The boolean tells the adapter which side it renders: true for the buy ladder, false for
        // the sell ladder. Passing this routes row taps back to onTenMarketclicked.
        pankoutenBuyMarketAdapter = new PankoutenMarketAdapter(getActivity(), R.layout.item_pankou_tenmarket, infoBuyTenMarketList, true, this);
        rvBuymarket.setAdapter(pankoutenBuyMarketAdapter);

        ActivityUtils.setRecyclerViewVertical2(getActivity(), rvSalemarket);
        infoSaleTenMarketList = new ArrayList<>();
        pankoutenSaleMarketAdapter = new PankoutenMarketAdapter(getActivity(), R.layout.item_pankou_tenmarket, infoSaleTenMarketList, false, this);
        rvSalemarket.setAdapter(pankoutenSaleMarketAdapter);

        ActivityUtils.setRecyclerViewVertical2(getActivity(), rvFilldetail);
        transactionDetailInfoList = new ArrayList<>();
        transactionDetailAdapter2 = new TransactionDetailAdapter2(getActivity(), R.layout.item_transaction_detail3, transactionDetailInfoList);
        rvFilldetail.setAdapter(transactionDetailAdapter2);

        // Needs all three lists and adapters created above. It fills the grid and both ladders
        // with "--" placeholders, sized by Global.gBSGrade, before any quote has arrived.
        clearPankouUI();

        tvGrade.setText(String.valueOf(Global.gBSGrade));//设置挡位

        // Sets the row height of both ladders to 30dp, converted to pixels for the current screen
        // density, and then redraws them.
        pankoutenBuyMarketAdapter.getHeight(DensityUtil.dp2px(getActivity(), 30));
        pankoutenBuyMarketAdapter.notifyDataSetChanged();

        pankoutenSaleMarketAdapter.getHeight(DensityUtil.dp2px(getActivity(), 30));
        pankoutenSaleMarketAdapter.notifyDataSetChanged();

        // Both pull gestures are turned off, so the refresh layout only acts as a container.
        smartrefreshlayout.setEnableRefresh(false);
        smartrefreshlayout.setEnableLoadmore(false);

        //新建盘口的dialog
        if (panDialog == null) {
            // The dialog and its inner views are created only once per fragment instance. tvPrice,
            // tvRise, tvRisePercent and tvDialogName come from this dialog, which is why the quote
            // renderers null-check tvPrice and tvRise before writing to them.
            panDialog = new BaseDialog(getContext());
            View view = panDialog.setView(R.layout.dialog_pan);
            panDialog.setCancelable(true);
            panTimesView = view.findViewById(R.id.ptv_view);
            tvPrice = view.findViewById(R.id.tv_price);
            tvRise = view.findViewById(R.id.tv_rise);
            tvRisePercent = view.findViewById(R.id.tv_rise_percent);
            tvDialogName = view.findViewById(R.id.tv_dialog_name);
            tvAlert = view.findViewById(R.id.tv_alert);
            line = view.findViewById(R.id.line);
            // The iv_pan view inside the dialog closes it. panTimesViewUtils2 draws the time chart
            // shown inside this dialog.
            view.findViewById(R.id.iv_pan).setOnClickListener(view1 -> panDialog.dismiss());
            panTimesViewUtils2 = new PanTimesViewUtils2(getActivity(), panTimesView, false);

        }

        // A new time-chart helper is made for each init. The K-line helper comes from getInstance
        // and is re-pointed at this fragment's chart view and scroll view, here and again in
        // onHiddenChanged.
        timesViewUtils = new TimesViewUtils2(getActivity(), timesView, false);
        timesViewUtils.setViewGroup(scrollView);
        kLineViewUtils = KLineViewUtils2.getInstance();
        kLineViewUtils.setKChartsView(klineView);
        kLineViewUtils.setViewGroup(scrollView);
        gson = new Gson();
        // The anonymous TypeToken subclass keeps the generic element type that Java erases, so
        // Gson.fromJson returns PankouMsgBean objects rather than generic maps.
        typeToken = new TypeToken<List<PankouMsgBean>>(){}.getType();
    }

    @Override
    public void onLoadData() {
        super.onLoadData();
        // afterGetContractInfo returns at once when no contract has been set yet, so loading
        // before setContractInfo is harmless.
        afterGetContractInfo();
    }

    @Override
    public void onResume() {
        super.onResume();

        //更新行情的颜色
        if (mc != null && mc.type.equals("Z")) {
            // Only quotes of type "Z" have pre- and after-market prices. For those, PriceType "1"
            // colours the extra row from prePrice against todayClose, and "3" from afterPrice. An
            // empty price, or any other PriceType, keeps the default black colour.
            int colorBefore = Global.gMarketPriceBlack;
            if (mc.PriceType.equals("1")) {
                if (!CommonUtils.isCurrPriceEmpty(mc.prePrice)) {
                    colorBefore = mc.getColorByPrice(getContext(), mc.prePrice, mc.todayClose);
                }
            } else if (mc.PriceType.equals("3")) {
                if (!CommonUtils.isCurrPriceEmpty(mc.afterPrice)) {
                    colorBefore = mc.getColorByPrice(getContext(), mc.afterPrice, mc.todayClose);
                }
            }
            tvCurrpricePanqianhou.setTextColor(colorBefore);
            tvFillPanqianhou.setTextColor(colorBefore);
            tvRosePanqianhou.setTextColor(colorBefore);
            // The main price, change and percent take the colour of currPrice. updatePankouUI then
            // redraws the whole panel from the same quote.
            int color = mc.getColorByPrice(getActivity(), mc.currPrice);
            tvCurrprice.setTextColor(color);
            tvFill.setTextColor(color);
            tvRose.setTextColor(color);

            updatePankouUI(mc);
        }
        LogUtils.e("ContractDetailFragment2----------onResume");
        //key factor 1 每次进入行情详情tab 初始化全局变量
        Global.gPankouOrDianjiaOrder = false;
        // Resets the shared order-origin flags each time this tab resumes. The same reset runs in
        // onHiddenChanged and onPause, so no earlier tap state survives a visit.
        Global.gClickChiCang = "";
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        LogUtils.e("ContractDetailFragment2----------onHiddenChanged hidden = " + hidden);
        if (!hidden) {//显示
            // Bottom tab index 0 shows the chart through showTimeKLine with a height reset. Any
            // other index first re-binds the shared K-line helper to this fragment's views and
            // contract, because another holder of the same instance may have re-pointed it.
            if (Global.gBottomDetailTabIndex == 0) {
                showTimeKLine(true);

            } else {
                if (kLineViewUtils != null) {
                    kLineViewUtils.setKChartsView(klineView);
                    kLineViewUtils.setViewGroup(scrollView);
                    kLineViewUtils.setContractInfo(contractInfo);
                    // The touch mode is reset only when the feed matching the contract kind is
                    // connected: ChartsDataFeedFactory for futures, StockChartsDataFeedFactory for
                    // everything else.
                    if ((MarketUtils.isFuture(contractInfo) && ChartsDataFeedFactory.getInstances().isConnected())
                            || (!MarketUtils.isFuture(contractInfo) && StockChartsDataFeedFactory.getInstances().isConnected())) {
                        kLineViewUtils.resetChartsViewTouchMode();
                    }
                }

                showTimeKLine(false);

            }
        } else {//隐藏
            // While hidden, only the helper for the current bottom tab is paused. The other one
            // stays as it was.
            if (Global.gBottomDetailTabIndex == 0) {
                if (timesViewUtils != null) {
                    timesViewUtils.hide();
                }
            } else {
                if (kLineViewUtils != null) {
                    kLineViewUtils.hide();
                }
            }
        }

        //key factor 1 每次进入行情详情tab 初始化全局变量
        Global.gPankouOrDianjiaOrder = false;
        Global.gClickChiCang = "";
    }

    @Override
    public void onPause() {
        super.onPause();
        LogUtils.e("ContractDetailFragment2----------onPause");

        //key factor 1 每次进入行情详情tab 初始化全局变量
        Global.gPankouOrDianjiaOrder = false;
        Global.gClickChiCang = "";
    }

    public void showTimeKLine(boolean isResetMinHeight) {
        // Integer.parseInt needs gTimeKlineCycle to be a numeric string, or it throws
        // NumberFormatException. Cycle codes up to 2 are time-share views, and larger codes are
        // K-line periods.
        LogUtils.e(TAG, "当前界面显示是 ========= " + (Integer.parseInt(Global.gTimeKlineCycle) > 2 ? "K线" : "分时"));
        // tvMarketFenshi is null until bindView has run. In that case the tab styling and chart
        // switching are skipped, but the activity's bottom labels below are still refreshed.
        if (tvMarketFenshi != null) {
            // All five cycle tabs first get the normal colour, and then only the selected one gets
            // the hint colour. This way at most one tab looks selected.
            tvMarketFenshi.setTextColor(getResources().getColor(R.color.market_lab_text_color));
            tvMarketDaysFenshi.setTextColor(getResources().getColor(R.color.market_lab_text_color));
            tvMarketRik.setTextColor(getResources().getColor(R.color.market_lab_text_color));
            tvMarketZhouk.setTextColor(getResources().getColor(R.color.market_lab_text_color));
            tvMarketYuek.setTextColor(getResources().getColor(R.color.market_lab_text_color));

            setMoreTabText();

            // Time-share codes are stored in gTimeCycle and K-line codes in gKlineCycle, so each
            // chart remembers its own last choice. The final else branch catches every "more"
            // period, such as minute, hour or month bars, and stores the raw code.
            if (Global.gTimeKlineCycle.equals(MarketConst.TIME)) {
                tvMarketFenshi.setTextColor(getResources().getColor(R.color.market_lab_text_color_hint));
                Global.gTimeCycle = MarketConst.TIME;
            } else if (Global.gTimeKlineCycle.equals(MarketConst.DAYS_TIME)) {
                tvMarketDaysFenshi.setTextColor(getResources().getColor(R.color.market_lab_text_color_hint));
                Global.gTimeCycle = MarketConst.DAYS_TIME;
            } else if (Global.gTimeKlineCycle.equals(MarketConst.DAY)) {
                tvMarketRik.setTextColor(getResources().getColor(R.color.market_lab_text_color_hint));
                Global.gKlineCycle = MarketConst.DAY;
            } else if (Global.gTimeKlineCycle.equals(MarketConst.WEEK)) {
                tvMarketZhouk.setTextColor(getResources().getColor(R.color.market_lab_text_color_hint));
                Global.gKlineCycle = MarketConst.WEEK;
            } else {
                tvMarketYuek.setTextColor(getResources().getColor(R.color.market_lab_text_color_hint));
                Global.gKlineCycle = Global.gTimeKlineCycle;
            }

            //显示分时或k线
            if (Integer.parseInt(Global.gTimeKlineCycle) <= 2) {
                // Example: code 2 shows the time chart and the tick side panel, while code 3 hides
                // both and shows the K-line frame. The helper being hidden is stopped before the
                // other one is shown.
                flKline.setVisibility(View.GONE);
                kLineViewUtils.hide();
                flTime.setVisibility(View.VISIBLE);
                llFlowing.setVisibility(View.VISIBLE);
                timesViewUtils.show(isResetMinHeight);
            } else {
                flKline.setVisibility(View.VISIBLE);
                kLineViewUtils.show(isResetMinHeight);
                flTime.setVisibility(View.GONE);
                llFlowing.setVisibility(View.GONE);
                timesViewUtils.hide();
            }

        }
        // The cast assumes the host is ContractDetailActivity2. Any other host would throw
        // ClassCastException, while a detached fragment gets null and skips the call.
        ContractDetailActivity2 contractDetailActivity = (ContractDetailActivity2) getActivity();
        if (contractDetailActivity != null) {
            contractDetailActivity.setBottomTimeText();
            contractDetailActivity.setBottomKlineText();
        }
    }
    private void setMoreTabText() {
        // Sets the fifth tab's label to the period chosen under "more". A code that matches none
        // of these branches leaves the previous label in place.
        if (Global.gMoreKlineCycle.equals(MarketConst.MIN01)) {
            tvMarketYuek.setText(R.string.lab_market_info_1fen);
        } else if (Global.gMoreKlineCycle.equals(MarketConst.MIN03)) {
            tvMarketYuek.setText(R.string.lab_market_info_3fen);
        } else if (Global.gMoreKlineCycle.equals(MarketConst.MIN05)) {
            tvMarketYuek.setText(R.string.lab_market_info_5fen);
        } else if (Global.gMoreKlineCycle.equals(MarketConst.MIN10)) {
            tvMarketYuek.setText(R.string.lab_market_info_10fen);
        } else if (Global.gMoreKlineCycle.equals(MarketConst.MIN15)) {
            tvMarketYuek.setText(R.string.lab_market_info_15fen);
        }  else if (Global.gMoreKlineCycle.equals(MarketConst.MIN30)) {
            tvMarketYuek.setText(R.string.lab_market_info_30fen);
        } else if (Global.gMoreKlineCycle.equals(MarketConst.MIN60)) {
            tvMarketYuek.setText(R.string.lab_market_info_1_hour);
        } else if (Global.gMoreKlineCycle.equals(MarketConst.MIN120)) {
            tvMarketYuek.setText(R.string.lab_market_info_2_hour);
        } else if (Global.gMoreKlineCycle.equals(MarketConst.MIN180)) {
            tvMarketYuek.setText(R.string.lab_market_info_3_hour);
        } else if (Global.gMoreKlineCycle.equals(MarketConst.MIN240)) {
            tvMarketYuek.setText(R.string.lab_market_info_4_hour);
        } else if (Global.gMoreKlineCycle.equals(MarketConst.MONTH)) {
            tvMarketYuek.setText(R.string.lab_market_info_yuek);
        }
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Each feed is unregistered and its field cleared, so the singleton feeds no longer call
        // update() on a destroyed view.
        if (marketDataFeed != null) {
            marketDataFeed.deleteObserver(this);
            marketDataFeed = null;
        }

        if (stockMarketDataFeed != null) {
            stockMarketDataFeed.deleteObserver(this);
            stockMarketDataFeed = null;
        }

        if (chartsDateFeed != null) {
            chartsDateFeed.deleteObserver(this);
            chartsDateFeed = null;
        }

        if (stockChartsDateFeed != null) {
            stockChartsDateFeed.deleteObserver(this);
            stockChartsDateFeed = null;
        }

        // With the adapters cleared, the Runnables posted by updatePankouUI and clearPankouUI find
        // null and skip notifyDataSetChanged after the view is gone.
        pankouMsgAdapter = null;

        pankoutenBuyMarketAdapter = null;

        pankoutenSaleMarketAdapter = null;

        panKouOrderPop = null;//防泄漏
    }

    private void onViewClicked(View view) {
        // Receives every click registered in bindView and dispatches on the view id.
        switch (view.getId()) {
            case R.id.tv_pankou://盘口 Tab
                setTabSelected(true);
                break;
            case R.id.tv_filldetail://成交明细 Tab
                setTabSelected(false);
                break;
            case R.id.rv_pan://盘口
                // The dialog must be showing before showPan runs, because showPan does nothing
                // unless panDialog.isShowing() is true.
                panDialog.show();
                // -1 and -2 are the values of LayoutParams MATCH_PARENT and WRAP_CONTENT, so the
                // dialog spans the full width at its natural height, anchored to the bottom.
                panDialog.setWidthHeight(-1 , -2, Gravity.BOTTOM);
                showPan();
                break;
            case R.id.tv_market_fenshi://分时
                Global.gTimeKlineCycle = MarketConst.TIME;
                showTimeKLine(false);
                break;
            case R.id.tv_market_days_fenshi://n日分时
                Global.gTimeKlineCycle = MarketConst.DAYS_TIME;
                showTimeKLine(false);
                break;
            case R.id.tv_market_rik://日k
                Global.gTimeKlineCycle = MarketConst.DAY;
                showTimeKLine(false);
                break;
            case R.id.tv_market_zhouk://周k
                Global.gTimeKlineCycle = MarketConst.WEEK;
                showTimeKLine(false);
                break;
            case R.id.ll_market_more://更多
                //当前已选中更多周期时，弹出周期选择框
                if (Global.gTimeKlineCycle.equals(Global.gMoreKlineCycle)) {
                    //创建对象
                    if (klineCyclePopupWindow == null) {
                        // When the "more" period is already the active one, a tap toggles the
                        // period picker instead of switching cycles. The popup is created lazily
                        // and reused afterwards.
                        klineCyclePopupWindow = new KlineCyclePopupWindow(getActivity(), this);
                    }
                    klineCyclePopupWindow.setFocusable(true);
                    klineCyclePopupWindow.setTextColor();

                    if (klineCyclePopupWindow.isShowing()) {
                        klineCyclePopupWindow.dismiss();
                    } else {
                        klineCyclePopupWindow.showAsDropDown(llMarketMore, 0, 0);
                        // Dims the host window to half opacity while the picker is open.
                        CommonUtils.backgroundAlpha(getActivity(), 0.5f);
                    }
                } else { //切换到更多周期
                    // The first tap on "more" switches to the period stored in gMoreKlineCycle,
                    // without opening the picker.
                    Global.gTimeKlineCycle = Global.gMoreKlineCycle;
                    //显示分时或k线
                    showTimeKLine(false);
                }
                break;

            case R.id.iv_landscape_kline://横屏
            case R.id.iv_landscape_time:
                // Both landscape buttons go to the same handler. The bottom tab selected in the
                // activity is 1 for time-share codes up to 2 and 2 for K-line codes.
                ContractDetailActivity2 contractDetailActivity = (ContractDetailActivity2) getActivity();
                contractDetailActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                if (Integer.parseInt(Global.gTimeKlineCycle) <= 2) {
                    contractDetailActivity.tabSelected(1);
                    contractDetailActivity.hideMarginTab();
                } else {
                    contractDetailActivity.tabSelected(2);
                    contractDetailActivity.hideMarginTab();
                }

                break;

            case R.id.rl_detail_left://收起成交明细
                // Collapses the tick side panel with an animation. This also saves the hidden
                // state under "transaction_show".
                hideFlowing(true);
                break;

            case R.id.rl_detail_right://展开成交明细
                // Jumps to the newest tick before expanding, so the panel opens on the latest
                // trades.
                if (transactionDetailInfoList.size() > 0) {
                    rvFilldetail.scrollToPosition(transactionDetailInfoList.size() - 1);
                }
                showFlowing(true);
                break;

            case R.id.tv_grade://挡位
                //12345档模式弹窗初始化
                if (gradePopupWindow == null) {
                    // The grade picker is created once, but it is given the current contract and
                    // stockType on every tap, because the contract can change between taps.
                    gradePopupWindow = new GradePopupWindow(getActivity(), this, contractInfo, stockType);
                }
                gradePopupWindow.setContractInfo(contractInfo, stockType);
                gradePopupWindow.setFocusable(true);
                gradePopupWindow.setGradeText();

                if (gradePopupWindow.isShowing()) {
                    gradePopupWindow.dismiss();
                } else {

                    gradePopupWindow.showAsDropDown(lineMarket, 0, 0);
                    CommonUtils.backgroundAlpha(getActivity(), 0.5f);
                }

                break;

            case R.id.ll_flag_up:
            case R.id.ll_flag_down:
                showOrHideSpread();
                break;

            case R.id.ll_spread_wo://窝轮
                // Without a contract, return leaves onViewClicked at once.
                if (contractInfo == null) return;
                Intent intentWo = new Intent(getActivity(), Turbine2Activity.class);
                intentWo.putExtra("contractInfo", contractInfo);
                ActivityUtils.navigateTo(intentWo);
                break;

            case R.id.ll_spread_quan://期权
                if (contractInfo == null) return;
                // Contracts with stock options open the stock option screen, but only while
                // AccessConfig.stockOption is on. Other contracts open the option screen for the
                // futures code found in the option commodity table.
                if (contractInfo.isHaveStockOption() && AccessConfig.stockOption) {
                    Intent intent = new Intent(getActivity(), StockOptionActivity.class);
                    intent.putExtra("info", contractInfo);
                    ActivityUtils.navigateTo(intent);
                } else {
                    // updateFlag makes this tag visible for futures only when this same lookup
                    // returns a bean. For stocks it shows the tag only in the stock-option case
                    // above.
                    OptionCommodityBean optionCommodityBean = AccessDbManager.create(OptionCommodityDao.class).getOptionCommodityBean(contractInfo.getContractNo());
                    Intent intent = new Intent(getActivity(), OptionActivity2.class);
                    intent.putExtra("OPTION", optionCommodityBean.getFuturesCode());
                    ActivityUtils.navigateTo(intent);
                }
                break;

            case R.id.tv_add_detail1_spread_zixuan:
                // After the watchlist dialog reports back, updateFlag redraws the watchlist icon
                // and label.
                WordUtils.addGroupChoose(getActivity(), contractInfo, result -> updateFlag());
                break;

            case R.id.tv_add_detail2_spread_yujing:
                // Opens the alert editor for the contract. Without a contract, a toast is shown
                // instead.
                if (contractInfo != null) {
                    RemindUtils.showOrHide(getActivity(), contractInfo, null);
                } else {
                    ToastUtil.showShort(getString(R.string.error_no_info));
                }
                break;

            case R.id.tv_detail2_spread_member_upgrade:
            case R.id.ll_contract_detai_delay_tip://延时的浮在上面的提示
                // The upgrade link and the delayed-quote tip both open the same guide page, built
                // from the subscribe host in BaseUrl.
                Intent intent = new Intent(getActivity(), MyWebViewActivity.class);
                intent.putExtra("url", BaseUrl.HTTPHOST_SUBSCRIBE + "mobileGuide.html");
                startActivity(intent);
                break;

            default:
                break;
        }
    }

    public void showPan() {
        // Only acts while the dialog is open. On a poor or lost network, the chart is shown as is.
        // Otherwise its touch mode is reset and it is marked as first load, but only when the feed
        // for a futures or stock contract is connected. A contract that is neither gets no refresh
        // here.
        if (panDialog.isShowing()) {
            if (Global.gIsNetBad || Global.gIsNetDisconnect) {
                panTimesViewUtils2.show(false);
            } else {
                if ((MarketUtils.isFuture(contractInfo) && ChartsDataFeedFactory.getInstances().isConnected())
                        || (MarketUtils.isStock(contractInfo) && StockChartsDataFeedFactory.getInstances().isConnected())) {
                    panTimesViewUtils2.resetTimesViewTouchMode();
                    panTimesViewUtils2.setIsFirst(true);
                    panTimesViewUtils2.show(false);
                }
            }
        }
    }

    private void setTabSelected(boolean selected) {
        // true shows the depth panel and hides the tick list. false does the reverse and jumps to
        // the newest tick.
        if (selected) {
            tvPankou.setSelected(true);
            tvFilldetail.setSelected(false);
            clPankou.setVisibility(View.VISIBLE);
            llFilldetail.setVisibility(View.GONE);
        } else {
            tvPankou.setSelected(false);
            tvFilldetail.setSelected(true);
            clPankou.setVisibility(View.GONE);
            llFilldetail.setVisibility(View.VISIBLE);
            //成交明细有数据时滚动到最底部
            if (transactionDetailInfoList.size() > 0) {
                rvFilldetail.scrollToPosition(transactionDetailInfoList.size() - 1);
            }
        }
    }

    //盘口UI
    private ContractInfo contractInfo;
    private StockChartsDateFeed stockChartsDateFeed;

    private static class PankouHandler extends Handler {
        /**
         * The handler holds the fragment only weakly, so messages waiting in the queue do not keep
         * a destroyed fragment alive.
         */
        private WeakReference<ContractDetailFragment2> weakReference;

        PankouHandler(ContractDetailFragment2 fragment) {
            this.weakReference = new WeakReference<>(fragment);
        }

        @Override
        public void handleMessage(Message msg) {
            // The fragment has been collected, so the message is dropped.
            if (weakReference.get() == null) return;
            switch (msg.what) {
                // Only what == 1 is handled, as sent by update() for tick data. It re-reads
                // Global.transactionList, and the LineTag in msg.obj is not used.
                case 1:
                    weakReference.get().updateFillDetailUI();
                    break;
                default:
                    break;
            }


        }
    }

    //合约类型：0 商品类型"00"，1 股票"10"，2 商品类型"01"
    private int infoType;
    /**
     * Set in afterGetContractInfo. Only commodity type "10" can give 1 or 2: contractType "1" on
     * SGXQ gives 2, and contractType "1" elsewhere gives 1. It selects the label set in the grid
     * and is excluded from the ten-level HKEX grade.
     */
    private int stockType;//0 默认，1窝轮，2 SGXQ
    /**
     * Lot size read from the stock or warrant table for commodity type "10". It is shown in the
     * grid. Futures contracts leave it unchanged from the previous contract.
     */
    private int stockLotSize;

    /**
     * Returns the contract currently shown. It is null until setContractInfo is called.
     */
    public ContractInfo getContractInfo() {
        return contractInfo;
    }

    public void setContractInfo(ContractInfo info) {
        contractInfo = info;
        // Clearing the last quote makes the first quote for the new contract only set a baseline
        // in updateTransaction, so no tick is computed against the old contract's volume.
        lastMarketContract = null;

        afterGetContractInfo();
    }

    public void afterGetContractInfo() {
        // Every step below needs a contract. A call before setContractInfo does nothing.
        if (contractInfo == null) return;

        //更新合约的类型标记
        if (contractInfo.getCommodityType().equals("00")) {
            // Commodity type "00" gives infoType 0, "10" gives 1 and "01" gives 2. Any other type
            // leaves infoType and stockType as the previous contract set them.
            infoType = 0;
            stockType = 0;
        } else if (contractInfo.getCommodityType().equals("10")) {
            infoType = 1;
            if (contractInfo.getContractType().equals("1")) {
                // The lot-size key is the exchange and contract codes combined. SGXQ and ordinary
                // stocks read it from StockDao, and contractType "1" on other exchanges reads it
                // from TurbineDao.
                if (contractInfo.getExchangeNo().equals("SGXQ")) {
                    stockType = 2;
                    stockLotSize = AccessDbManager.create(StockDao.class).getLotSizeByKey(StringUtils.combineString(contractInfo.getExchangeNo(), contractInfo.getContractNo()));
                } else {
                    stockType = 1;
                    stockLotSize = AccessDbManager.create(TurbineDao.class).getLotSizeByKey(StringUtils.combineString(contractInfo.getExchangeNo(), contractInfo.getContractNo()));
                }
            } else {
                stockType = 0;
                stockLotSize = AccessDbManager.create(StockDao.class).getLotSizeByKey(StringUtils.combineString(contractInfo.getExchangeNo(), contractInfo.getContractNo()));
            }
        } else if (contractInfo.getCommodityType().equals("01")) {
            infoType = 2;
            stockType = 0;
        }

        //根据行情类型更新BS档数
        updateBSGradeByContract();

        //更新行情Map
        mc = null;
        // Without permission, the quote comes from the delayed map. For a main contract the key
        // uses the resolved main code. A missing key leaves mc null, and the tick list is swapped
        // for the delayed-quote tip.
        if (!PermissionUtils.havePermission(contractInfo)) {
            String exchangeNo = contractInfo.getExchangeNo();
            String contractNo = contractInfo.getContractNo();
            if (MarketUtils.isMainContract(contractInfo)) {
                contractNo = MarketUtils.getMainContractCode(contractInfo);
            }
            if (Global.contractDelayMarketMap.containsKey(StringUtils.combineString(exchangeNo, contractNo))) {
                mc = (MarketContract) Global.contractDelayMarketMap.get(StringUtils.combineString(exchangeNo, contractNo));
            } else {
                mc = null;
            }

            // These views exist only after bindView. An early call still updates mc, but the
            // visibility switch is skipped.
            if (rvFilldetail != null) {
                rvFilldetail.setVisibility(View.GONE);
                llContractDetailDelayTip.setVisibility(View.VISIBLE);
                tvDetails.setVisibility(View.GONE);
            }
        } else {
            // With permission, the live map is keyed by the exchange plus getMainContractCode. If
            // the key is absent, mc stays null and the panel shows placeholders.
            String key = StringUtils.combineString(contractInfo.getExchangeNo(), MarketUtils.getMainContractCode(contractInfo));
            //行情更新
            if (Global.contractMarketMap.containsKey(key)) {
                mc = (MarketContract) Global.contractMarketMap.get(key);
            }
            //成交明细更新
            if (rvFilldetail != null) {
                rvFilldetail.setVisibility(View.VISIBLE);
                llContractDetailDelayTip.setVisibility(View.GONE);
                tvDetails.setVisibility(View.VISIBLE);
            }
        }
        //更新盘口UI
        updatePankouUI(mc);

        //更新成交明细UI
        if (Global.gShowDealDetails && Global.gBottomDetailTabIndex == 0) {
            // Ticks are requested only while the side panel is on and the bottom tab is index 0.
            // Otherwise no tick request is sent for this contract.
            sendTransactDetail();
        }

        //更新盘口行情的分时的契约
        if (panTimesViewUtils2 != null) {
            // Both chart helpers are given the new contract before showTimeKLine runs. The
            // touch-mode reset below only happens when the matching feed is connected.
            panTimesViewUtils2.setContractInfo(contractInfo);
        }

        //更新分时详情的契约
        if(timesViewUtils != null) {
            timesViewUtils.setContractInfo(contractInfo);

            // For the time chart the stock check is MarketUtils.isStock. For the K-line below it
            // is !isFuture, so a contract that is neither future nor stock only resets the K-line.
            if ((MarketUtils.isFuture(contractInfo) && ChartsDataFeedFactory.getInstances().isConnected())
                    || (MarketUtils.isStock(contractInfo) && StockChartsDataFeedFactory.getInstances().isConnected())) {
                //key factor 2 stop time charts view 确保数据完全更新再show
                timesViewUtils.resetTimesViewTouchMode();
                timesViewUtils.setIsFirst(true);
            }
        }

        //更新K线详情的契约
        if (kLineViewUtils != null) {
            kLineViewUtils.setContractInfo(contractInfo);

            if ((MarketUtils.isFuture(contractInfo) && ChartsDataFeedFactory.getInstances().isConnected())
                    || (!MarketUtils.isFuture(contractInfo) && StockChartsDataFeedFactory.getInstances().isConnected())) {
                //key factor 2.5 stop k charts view
                kLineViewUtils.resetChartsViewTouchMode();
            }
        }

        //显示分时或k线
        showTimeKLine(false);
        //显示成交明细或者是行情动态
        if (Global.gShowDealDetails) {
            // Re-applies the saved panel state for each contract. Both paths write the flag to
            // preferences, and the animations return early if the panel is already in the
            // requested state.
            showDealDetails();
        } else {
            hideDealDetails();
        }
        // Runs last so the tags reflect the permission and watchlist state of the contract set
        // above.
        updateFlag();
    }
    /**
     * Latest quote for the current contract, looked up from Global's maps. It is reused by
     * onResume, the grade switch and the order popup, and it is null when no quote is cached.
     */
    private MarketContract mc; //更新的行情

    //拆分盘口布局
    private ConstraintLayout clPankou;
    private LinearLayout llPankou, llFilldetail;
    private TextView tvDetailTimeTitle, tvDetailPriceTitle, tvDetailNumTitle;
    private TextView tvPankou, tvFilldetail;

    //盘口信息
    private TextView tvCurrprice; //最新价格
    private TextView tvFill; //涨跌价格
    private TextView tvRose; //涨跌百分比

    //盘口消息列表
    private RecyclerView rvInfomsg;
    private PankouMsgAdapter pankouMsgAdapter;
    private List<PankouMsgBean> infoMsgList;

    //盘前盘后价格
    private LinearLayout llTenMarket;
    private RelativeLayout llPanqianhou;
    private TextView tvPanqianhou, tvCurrpricePanqianhou, tvFillPanqianhou, tvRosePanqianhou;

    //分买卖10档盘口布局
    private TextView tvBuyten, tvSaleten;
    //买十档表格
    private RecyclerView rvBuymarket;
    private PankoutenMarketAdapter pankoutenBuyMarketAdapter;
    private List<PankouMsgBean> infoBuyTenMarketList;
    //卖十档表格
    private RecyclerView rvSalemarket;
    private PankoutenMarketAdapter pankoutenSaleMarketAdapter;
    private List<PankouMsgBean> infoSaleTenMarketList;
    //单独成交明细表格
    private RecyclerView rvFilldetail;
    private TransactionDetailAdapter2 transactionDetailAdapter2;
    private List<TransactionDetailInfo> transactionDetailInfoList;

    //手机延时
    private TextView tvDetails;
    private LinearLayout llContractDetailDelayTip;

    //刷新控件
    private SmartRefreshLayout smartrefreshlayout;
    private RelativeLayout rvPan; //盘口
    //ScrollView
    private MyNestedScrollView scrollView;
    //K线
    private KChartsView klineView;

    //盘口分时图
    private PanTimesView panTimesView;
    //盘口弹框内的价格信息
    private TextView tvPrice, tvRise, tvRisePercent, tvDialogName;
    private View line;
    private AppCompatTextView tvAlert;

    //走势图
    private TimesView timesView;
    private View llTime, flTime, flKline;
    private ImageView ivLandscapeKline, ivLandscapeTime;
    private TextView tvMarketFenshi, tvMarketDaysFenshi, tvMarketRik, tvMarketZhouk, tvMarketYuek;
    private LinearLayout llMarketMore;
    //盘口弹框
    private BaseDialog panDialog;

    private PanKouOrderPop panKouOrderPop; //盘口下单弹框

    private TimesViewUtils2 timesViewUtils; //分时详情
    private KLineViewUtils2 kLineViewUtils; //K线详情
    private PanTimesViewUtils2 panTimesViewUtils2;//盘口分时详情

    //盘口数据
    private MarketDataFeed marketDataFeed;
    private StockMarketDataFeed stockMarketDataFeed;

    //分笔数据
    private ChartsDateFeed chartsDateFeed;

    //K线切换周期
    private KlineCyclePopupWindow klineCyclePopupWindow;

    //成交明细布局控件2
    private View llSpread, llFlowing, lineMarket;
    private LinearLayout llRootview, llFlagDown, llFlagUp, llSpreadWo, llSpreadRong, llSpreadHuo,
            llSpreadExchange, llSpreadQuan;
    private TextView tvGrade, tvAnpan, tvYan;
    private TextView tvFlag1UpExchange, tvFlag3UpWo, tvFlag4UpRong, tvFlag5UpHuo, tvFlag6UpQuan,
            tvFlag1DownExchange, tvFlag3DownWo, tvFlag4DownRong, tvFlag5DownHuo, tvFlag6DownQuan,
            tvFlag1SpreadExchange;
    private ImageView ivAddFlag1UpZiXuan, ivAddFlag2UpYuJing, ivFlag2UpMember, ivAddFlag1DownZiXuan,
            ivAddFlag2DownYuJing, ivFlag2DownMember;
    private View vCover;
    private RelativeLayout rlSpreadMember;
    private ImageView ivAddFlag1SpreadZiXuan, ivAddFlag2SpreadYuJing, ivFlag2SpreadMember;
    private TextView tvAddDetail1SpreadZiXuan, tvDetail2SpreadMember, tvDetail2SpreadMemberUpgrade,
            tvAddDetail2SpreadYuJing, tvDetail1SpreadExchange;
    private RelativeLayout rlDetailRight, rlDetailLeft;
    private GradePopupWindow gradePopupWindow;

    //最后一条行情，用于更新成交明细列表
    private MarketContract lastMarketContract;
    /**
     * True while the tick side panel is expanded. It guards showFlowing and hideFlowing so the
     * same slide does not run twice.
     */
    boolean isShowFlowing = false;

    /**
     * Toggled only by showSpread and hideSpread. showOrHideSpread uses it to choose which of the
     * two to run.
     */
    private boolean isOpenSpread = false; //盘口展开的状态，是否打开扩展标签列表

    /**
     * These untyped references point to the same views as the typed fields and exist only for
     * click registration in bindView.
     */
    private View mIvLandscapeKline;

    private View mIvLandscapeTime;

    private View mTvPankou;

    private View mTvFilldetail;

    private View mRvPan;

    private View mTvMarketFenshi;

    private View mTvMarketDaysFenshi;

    private View mTvMarketRik;

    private View mTvMarketZhouk;

    private View mLlMarketMore;

    private View mRlDetailRight;

    private View mRlDetailLeft;

    private View mTvGrade;

    private View mLlFlagUp;

    private View mLlFlagDown;

    private View mLlSpreadWo;

    private View mLlSpreadQuan;

    private View mLlContractDetaiDelayTip;

    private View mTvDetail2SpreadMemberUpgrade;

    private View mTvAddDetail1SpreadZixuan;

    private View mTvAddDetail2SpreadYujing;


    @Override
    public void update(Observable o, Object arg) {

        // Runs on whatever thread the feed notifies from. Nothing here touches views directly;
        // tick notifications are handed to the main thread through baseHandler.
        if (arg instanceof LineTag) {
            LineTag lineTag = (LineTag) arg;

            // Only transaction-detail lines are forwarded. Other line types are ignored, as is
            // every notification that arrives before initView has created baseHandler.
            if (lineTag.mType == LineTag.LINE_TYPE_TRANSACTION_DETAIL && baseHandler != null) { //分笔数据
                Message message = new Message();
                message.obj = lineTag;
                message.what = 1;
                baseHandler.sendMessage(message);
            }
        }
    }

    private void bindView(View view) {
        // Must run before initView and viewListener, since both read the fields assigned here.
        // Some ids are looked up twice: once into typed fields and once into the untyped click
        // targets below.
        llPankou = view.findViewById(R.id.ll_pankou);
        tvDetailTimeTitle = view.findViewById(R.id.tv_detail_time_title);
        tvDetailPriceTitle = view.findViewById(R.id.tv_detail_price_title);
        tvDetailNumTitle = view.findViewById(R.id.tv_detail_num_title);

        tvPankou = view.findViewById(R.id.tv_pankou);
        tvFilldetail = view.findViewById(R.id.tv_filldetail);

        tvCurrprice = view.findViewById(R.id.tv_currprice);
        tvFill = view.findViewById(R.id.tv_fill);
        tvRose = view.findViewById(R.id.tv_rose);
        rvInfomsg = view.findViewById(R.id.rv_infomsg);

        tvBuyten = view.findViewById(R.id.tv_buyten);
        tvSaleten = view.findViewById(R.id.tv_saleten);
        rvBuymarket = view.findViewById(R.id.rv_buymarket);
        rvSalemarket = view.findViewById(R.id.rv_salemarket);

        clPankou = view.findViewById(R.id.cl_pankou);

        rvFilldetail = view.findViewById(R.id.rv_contract_detai);

        tvDetails = view.findViewById(R.id.tv_details);
        llContractDetailDelayTip = view.findViewById(R.id.ll_contract_detai_delay_tip);

        llFilldetail = view.findViewById(R.id.ll_filldetail);

        llRootview = view.findViewById(R.id.ll_rootview);

        llTenMarket = view.findViewById(R.id.ll_tenmarket);
        llPanqianhou = view.findViewById(R.id.ll_panqianhou);
        tvPanqianhou = view.findViewById(R.id.tv_panqianhou);
        tvCurrpricePanqianhou = view.findViewById(R.id.tv_currprice_panqianhou);
        tvFillPanqianhou = view.findViewById(R.id.tv_fill_panqianhou);
        tvRosePanqianhou = view.findViewById(R.id.tv_rose_panqianhou);

        smartrefreshlayout = view.findViewById(R.id.smartrefreshlayout);
        rvPan = view.findViewById(R.id.rv_pan);
        scrollView = view.findViewById(R.id.scrollView);

        klineView = view.findViewById(R.id.k_charts_view);
        timesView = view.findViewById(R.id.time_view);
        llTime = view.findViewById(R.id.ll_time);
        flTime = view.findViewById(R.id.fl_time);
        flKline = view.findViewById(R.id.fl_kline);
        ivLandscapeKline = view.findViewById(R.id.iv_landscape_kline);
        ivLandscapeTime = view.findViewById(R.id.iv_landscape_time);
        tvMarketFenshi = view.findViewById(R.id.tv_market_fenshi);
        tvMarketDaysFenshi = view.findViewById(R.id.tv_market_days_fenshi);
        tvMarketRik = view.findViewById(R.id.tv_market_rik);
        tvMarketZhouk = view.findViewById(R.id.tv_market_zhouk);
        tvMarketYuek = view.findViewById(R.id.tv_market_yuek);
        llMarketMore = view.findViewById(R.id.ll_market_more);

        //成交明细布局优化
        llFlowing = view.findViewById(R.id.ll_flowing);
        rlDetailRight = view.findViewById(R.id.rl_detail_right);
        rlDetailLeft = view.findViewById(R.id.rl_detail_left);

        tvGrade = view.findViewById(R.id.tv_grade);
        lineMarket = view.findViewById(R.id.line_market);

        llFlagUp = view.findViewById(R.id.ll_flag_up);
        ivAddFlag1UpZiXuan = view.findViewById(R.id.iv_add_flag1_up_zixuan);
        ivAddFlag2UpYuJing = view.findViewById(R.id.iv_add_flag2_up_yujing);
        tvFlag1UpExchange = view.findViewById(R.id.tv_flag1_up_exchange);
        ivFlag2UpMember = view.findViewById(R.id.iv_flag2_up_member);
        tvFlag3UpWo = view.findViewById(R.id.tv_flag3_up_wo);
        tvFlag4UpRong = view.findViewById(R.id.tv_flag4_up_rong);
        tvFlag5UpHuo = view.findViewById(R.id.tv_flag5_up_huo);
        tvFlag6UpQuan = view.findViewById(R.id.tv_flag6_up_quan);
        tvAnpan = view.findViewById(R.id.tv_anpan);

        llFlagDown = view.findViewById(R.id.ll_flag_down);
        ivAddFlag1DownZiXuan = view.findViewById(R.id.iv_add_flag1_down_zixuan);
        ivAddFlag2DownYuJing = view.findViewById(R.id.iv_add_flag2_down_yujing);
        tvFlag1DownExchange = view.findViewById(R.id.tv_flag1_down_exchange);
        ivFlag2DownMember = view.findViewById(R.id.iv_flag2_down_member);
        tvFlag3DownWo = view.findViewById(R.id.tv_flag3_down_wo);
        tvFlag4DownRong = view.findViewById(R.id.tv_flag4_down_rong);
        tvFlag5DownHuo = view.findViewById(R.id.tv_flag5_down_huo);
        tvFlag6DownQuan = view.findViewById(R.id.tv_flag6_down_quan);

        llSpread = view.findViewById(R.id.ll_spread);
        vCover = view.findViewById(R.id.v_cover);
        llSpreadExchange = view.findViewById(R.id.ll_spread_exchange);
        tvFlag1SpreadExchange = view.findViewById(R.id.tv_flag1_spread_exchange);
        tvDetail1SpreadExchange = view.findViewById(R.id.tv_detail1_spread_exchange);
        rlSpreadMember = view.findViewById(R.id.rl_spread_member);
        ivFlag2SpreadMember = view.findViewById(R.id.iv_flag2_spread_member);
        tvDetail2SpreadMember = view.findViewById(R.id.tv_detail2_spread_member);
        tvDetail2SpreadMemberUpgrade = view.findViewById(R.id.tv_detail2_spread_member_upgrade);
        llSpreadWo = view.findViewById(R.id.ll_spread_wo);
        llSpreadRong = view.findViewById(R.id.ll_spread_rong);
        llSpreadHuo = view.findViewById(R.id.ll_spread_huo);
        llSpreadQuan = view.findViewById(R.id.ll_spread_quan);
        ivAddFlag1SpreadZiXuan = view.findViewById(R.id.iv_add_flag1_spread_zixuan);
        tvAddDetail1SpreadZiXuan = view.findViewById(R.id.tv_add_detail1_spread_zixuan);
        ivAddFlag2SpreadYuJing = view.findViewById(R.id.iv_add_flag2_spread_yujing);
        tvAddDetail2SpreadYuJing = view.findViewById(R.id.tv_add_detail2_spread_yujing);

        tvYan = view.findViewById(R.id.tv_yan);

        mTvPankou =  view.findViewById(R.id.tv_pankou);
        mTvFilldetail =  view.findViewById(R.id.tv_filldetail);
        mRvPan =  view.findViewById(R.id.rv_pan);
        mTvMarketFenshi =  view.findViewById(R.id.tv_market_fenshi);
        mTvMarketDaysFenshi =  view.findViewById(R.id.tv_market_days_fenshi);
        mTvMarketRik =  view.findViewById(R.id.tv_market_rik);
        mTvMarketZhouk =  view.findViewById(R.id.tv_market_zhouk);
        mLlMarketMore =  view.findViewById(R.id.ll_market_more);
        mIvLandscapeKline =  view.findViewById(R.id.iv_landscape_kline);
        mIvLandscapeTime =  view.findViewById(R.id.iv_landscape_time);
        mRlDetailRight =  view.findViewById(R.id.rl_detail_right);
        mRlDetailLeft =  view.findViewById(R.id.rl_detail_left);
        mTvGrade =  view.findViewById(R.id.tv_grade);
        mLlFlagUp =  view.findViewById(R.id.ll_flag_up);
        mLlFlagDown =  view.findViewById(R.id.ll_flag_down);
        mLlSpreadWo =  view.findViewById(R.id.ll_spread_wo);
        mLlSpreadQuan =  view.findViewById(R.id.ll_spread_quan);
        mTvDetail2SpreadMemberUpgrade =  view.findViewById(R.id.tv_detail2_spread_member_upgrade);
        mLlContractDetaiDelayTip =  view.findViewById(R.id.ll_contract_detai_delay_tip);

        mTvAddDetail1SpreadZixuan =  view.findViewById(R.id.tv_add_detail1_spread_zixuan);
        mTvAddDetail2SpreadYujing =  view.findViewById(R.id.tv_add_detail2_spread_yujing);

        // Every clickable control goes through onViewClicked, which dispatches on the view id.
        mTvPankou.setOnClickListener(v -> onViewClicked(v));
        mTvFilldetail.setOnClickListener(v -> onViewClicked(v));
        mRvPan.setOnClickListener(v -> onViewClicked(v));
        mTvMarketFenshi.setOnClickListener(v -> onViewClicked(v));
        mTvMarketDaysFenshi.setOnClickListener(v -> onViewClicked(v));
        mTvMarketRik.setOnClickListener(v -> onViewClicked(v));
        mTvMarketZhouk.setOnClickListener(v -> onViewClicked(v));
        mLlMarketMore.setOnClickListener(v -> onViewClicked(v));
        mIvLandscapeKline.setOnClickListener(v -> onViewClicked(v));
        mIvLandscapeTime.setOnClickListener(v -> onViewClicked(v));
        mRlDetailRight.setOnClickListener(v -> onViewClicked(v));
        mRlDetailLeft.setOnClickListener(v -> onViewClicked(v));
        mTvGrade.setOnClickListener(v -> onViewClicked(v));
        mLlFlagUp.setOnClickListener(v -> onViewClicked(v));
        mLlFlagDown.setOnClickListener(v -> onViewClicked(v));
        mLlSpreadWo.setOnClickListener(v -> onViewClicked(v));
        mLlSpreadQuan.setOnClickListener(v -> onViewClicked(v));
        mTvDetail2SpreadMemberUpgrade.setOnClickListener(v -> onViewClicked(v));
        mLlContractDetaiDelayTip.setOnClickListener(v -> onViewClicked(v));

        mTvAddDetail1SpreadZixuan.setOnClickListener(v -> onViewClicked(v));
        mTvAddDetail2SpreadYujing.setOnClickListener(v -> onViewClicked(v));

    }

    //更新盘口UI
    public void updatePankouUI(MarketContract marketContract) {
        // When the market timer is on, the diffing renderer takes over and this method does
        // nothing else. Otherwise the panel is cleared and fully rebuilt on every call.
        if (AccessConfig.isMarketTimerOn) {
            updatePankouUIV2(marketContract);
            return;
        }

        // A null ladder view means bindView has not run yet, so there is nothing to draw on.
        if (rvSalemarket == null) return;

        // Clearing first means a missing quote or contract leaves "--" placeholders on screen, not
        // stale values from the previous contract.
        clearPankouUI();

        //显示盘口UI
        if (marketContract == null || contractInfo == null) {
            // Without a quote or contract, the extended-hours row is hidden and the placeholders
            // stay.
            llPanqianhou.setVisibility(View.GONE);
            return;
        }

        // Futures use the contract's decimal places and copy them, with the tick size, into the
        // quote so that the quote's own formatting uses the same precision. Stocks pass -1, and
        // how that is formatted is left to ArithDecimal.
        int fDotNum;
        if (infoType == 0 || infoType == 2) {
            fDotNum = contractInfo.getFDotNum();

            marketContract.FDotNum = contractInfo.getFDotNum();
            marketContract.FLowerTick = contractInfo.getFLowerTick();
        } else {
            fDotNum = -1;
        }

        // The global stock minute object is created lazily, because the US-stock branch below
        // records the pre- or after-market state on it.
        if (Global.gStockMarketMinute == null) {
            Global.gStockMarketMinute = new StockMarketMinute();
        }

        //重置mc最新价的显示颜色
        int currColor = marketContract.getColorByPrice(getActivity(), marketContract.currPrice);
        // The price, change and percent share the colour of currPrice. The change text is set
        // further down, depending on the contract kind.
        tvCurrprice.setText(ArithDecimal.getShowString(marketContract.currPrice, fDotNum));
        tvCurrprice.setTextColor(currColor);
        tvFill.setTextColor(currColor);
        tvRose.setTextColor(currColor);

        //重置盘口description
        infoMsgList.clear();
        // Rows stay null unless a branch sets them. The first seven are always filled, and the
        // rest are added only when non-null, which gives each contract kind its own row count.
        PankouMsgBean todayOpenSp = null;
        PankouMsgBean highPriceSp = null;
        PankouMsgBean fillNumSp = null;
        PankouMsgBean zuoShouSp = null;
        PankouMsgBean lowPriceSp = null;
        PankouMsgBean fillFundSp = null;
        PankouMsgBean buyPriceSp = null; //添一行
        PankouMsgBean huanguSp = null;
        PankouMsgBean callPriceSp = null;
        PankouMsgBean meiShouSp = null;
        PankouMsgBean dueDateSp = null;
        PankouMsgBean lastTradeSp = null;

        //期货信息栏更新
        if (infoType == 0 || infoType == 2) {
            // Futures have no extended-hours session row.
            llPanqianhou.setVisibility(View.GONE);
            //更新行情的涨跌
            if (DataCastUtil.stringToDouble(marketContract.getFallrise()) > 0) {
                // A positive change gets an explicit plus sign, for example "1.25" becomes
                // "+1.25". Zero or negative values are shown as returned, such as "-0.50".
                String fill = String.format("+%s", marketContract.getFallrise());
                String rose = String.format("+%s", marketContract.getRose());
                tvFill.setText(fill);
                tvRose.setText(rose);
            } else {
                tvFill.setText(marketContract.getFallrise());
                tvRose.setText(marketContract.getRose());
            }
            //获取盘口下方说明的更新信息
            fillNumSp = new PankouMsgBean(getString(R.string.pankou_fillnum), ArithDecimal.changeUnit(marketContract.filledNum, getContext()));
            // Futures show seven rows. infoType 2 adds limit-up and limit-down rows, which makes
            // nine.
            fillFundSp = new PankouMsgBean(getString(R.string.title_contract_hold), ArithDecimal.changeUnit(marketContract.holdNum, getContext()));
            todayOpenSp = new PankouMsgBean(getString(R.string.pankou_todayopen),
                    ArithDecimal.getShowString(marketContract.open, fDotNum),
                    marketContract.getColorByPrice(getActivity(), marketContract.open));
            highPriceSp = new PankouMsgBean(getString(R.string.pankou_high),
                    ArithDecimal.getShowString(marketContract.high, fDotNum),
                    marketContract.getColorByPrice(getActivity(), marketContract.high));
            lowPriceSp = new PankouMsgBean(getString(R.string.pankou_low),
                    ArithDecimal.getShowString(marketContract.low, fDotNum),
                    marketContract.getColorByPrice(getActivity(), marketContract.low));
            zuoShouSp = new PankouMsgBean(getString(R.string.pankou_zuojie),
                    ArithDecimal.getShowString(marketContract.oldClose, fDotNum));

            buyPriceSp = new PankouMsgBean(getString(R.string.pankou_newvol),
                    ArithDecimal.getShowString(marketContract.currNumber, 0));
            if (infoType == 2) {
                huanguSp = new PankouMsgBean(getString(R.string.pankou_limitup),
                        ArithDecimal.getShowString(marketContract.limitUpPrice, fDotNum));
                callPriceSp = new PankouMsgBean(getString(R.string.pankou_limitdown),
                        ArithDecimal.getShowString(marketContract.limitDownPrice, fDotNum));
            }
        } else {
            // Stocks read the stock-specific change and percent getters. The sign rule is the same
            // as for futures.
            if (DataCastUtil.stringToDouble(marketContract.getStockFallrise()) > 0) {
                String fill = String.format("+%s", marketContract.getStockFallrise());
                String rose = String.format("+%s", marketContract.getStockRose());
                tvFill.setText(fill);
                tvRose.setText(rose);
            } else {
                tvFill.setText(marketContract.getStockFallrise());
                tvRose.setText(marketContract.getStockRose());
            }

            //美股盘前盘后
            if (MarketUtils.isUSStock(contractInfo)) {
                // The extended-hours row appears only for US stocks whose quote type is "Z".
                // PriceType "1" means pre-market and "3" after-hours. Any other PriceType hides
                // the row again, and non-US stocks never show it.
                if (marketContract.type.equals("Z")) {
                    llPanqianhou.setVisibility(View.VISIBLE);

                    String panqian;
                    String panhouFillRose;
                    String panhouRose;

                    //获取盘前盘后数据
                    int colorBefore = Global.gMarketPriceBlack;
                    if (marketContract.PriceType.equals("1")) { //盘前
                        panqian = getString(R.string.time_panqian);
                        // With no price yet, the row shows the session label followed by a hint,
                        // and the three value views are hidden.
                        if (CommonUtils.isCurrPriceEmpty(marketContract.prePrice)) {
                            tvPanqianhou.setText(String.format("%s\t\t%s", panqian, getString(R.string.time_hint)));
                            tvCurrpricePanqianhou.setVisibility(View.GONE);
                            tvFillPanqianhou.setVisibility(View.GONE);
                            tvRosePanqianhou.setVisibility(View.GONE);
                        } else {
                            //更新盘前盘后价格和收盘价的描述
                            tvPanqianhou.setText(panqian);
                            tvCurrpricePanqianhou.setVisibility(View.VISIBLE);
                            tvFillPanqianhou.setVisibility(View.VISIBLE);
                            tvRosePanqianhou.setVisibility(View.VISIBLE);

                            //更新盘前盘后价格和收盘价的值
                            tvCurrpricePanqianhou.setText(ArithDecimal.getShowString(marketContract.prePrice));
                            panhouFillRose = marketContract.getUSStockPanFillRose(true);
                            panhouRose = marketContract.getUSStockPanRose(true);
                            tvFillPanqianhou.setText(panhouFillRose);
                            tvRosePanqianhou.setText(panhouRose);
                            colorBefore = marketContract.getColorByPrice(getContext(), marketContract.prePrice, marketContract.todayClose);
                        }

                        //设置动态分时的盘前交易显示
                        tvDialogName.setText(getString(R.string.time_panqian_trade));

                        // The dialog views are checked before use. The dialog's title is set above
                        // without a check.
                        if ( tvPrice != null &&  tvRise != null) {
                            tvPrice.setText(ArithDecimal.getShowString(marketContract.prePrice, fDotNum));

                            panhouFillRose = marketContract.getUSStockPanFillRose(true);
                            tvRise.setText(panhouFillRose);

                            panhouRose = marketContract.getUSStockPanRose(true);
                            tvRisePercent.setText(panhouRose);
                            tvPrice.setTextColor(colorBefore);
                            tvRise.setTextColor(colorBefore);
                            tvRisePercent.setTextColor(colorBefore);
                        }
                        // Records the pre-market state on the shared minute object, so other users
                        // of Global.gStockMarketMinute can tell which session the quote belongs
                        // to.
                        Global.gStockMarketMinute.setPanType(MarketConst.DISC_BEFORE);
                    } else if (marketContract.PriceType.equals("3")) {  //盘后
                        panhouFillRose = getString(R.string.time_panhou);
                        // The after-hours branch reuses the same local strings as the pre-market
                        // branch with their roles swapped. Only the prices and the boolean passed
                        // to the getters differ.
                        if (CommonUtils.isCurrPriceEmpty(marketContract.afterPrice)) {
                            tvPanqianhou.setText(String.format("%s\t\t%s", panhouFillRose, getString(R.string.time_hint)));
                            tvCurrpricePanqianhou.setVisibility(View.GONE);
                            tvFillPanqianhou.setVisibility(View.GONE);
                            tvRosePanqianhou.setVisibility(View.GONE);
                        } else {
                            //更新盘前盘后价格和收盘价的描述
                            tvPanqianhou.setText(panhouFillRose);
                            tvCurrpricePanqianhou.setVisibility(View.VISIBLE);
                            tvFillPanqianhou.setVisibility(View.VISIBLE);
                            tvRosePanqianhou.setVisibility(View.VISIBLE);

                            //更新盘前盘后价格和收盘价的值
                            tvCurrpricePanqianhou.setText(ArithDecimal.getShowString(marketContract.afterPrice));
                            panqian = marketContract.getUSStockPanFillRose(false);
                            panhouRose = marketContract.getUSStockPanRose(false);
                            tvFillPanqianhou.setText(panqian);
                            tvRosePanqianhou.setText(panhouRose);
                            colorBefore = marketContract.getColorByPrice(getContext(), marketContract.afterPrice, marketContract.todayClose);
                        }

                        //设置动态分时的盘后交易显示
                        tvDialogName.setText(getString(R.string.time_panhou_trade));

                        if ( tvPrice != null &&  tvRise != null) {
                            tvPrice.setText(ArithDecimal.getShowString(marketContract.afterPrice, fDotNum));

                            panqian = marketContract.getUSStockPanFillRose(false);
                            tvRise.setText(panqian);

                            panhouRose = marketContract.getUSStockPanRose(false);
                            tvRisePercent.setText(panhouRose);
                            tvPrice.setTextColor(colorBefore);
                            tvRise.setTextColor(colorBefore);
                            tvRisePercent.setTextColor(colorBefore);
                        }
                        Global.gStockMarketMinute.setPanType(MarketConst.DISC_AFTER);
                    } else {
                        // A type "Z" quote outside pre- and after-hours hides the row again.
                        llPanqianhou.setVisibility(View.GONE);
                    }

                    //更新盘前盘后价格和收盘价的颜色
                    tvCurrpricePanqianhou.setTextColor(colorBefore);
                    tvFillPanqianhou.setTextColor(colorBefore);
                    tvRosePanqianhou.setTextColor(colorBefore);
                }
            } else {
                llPanqianhou.setVisibility(View.GONE);
            }

            //获取盘口下方说明的更新信息
            if (stockType == 1) { //窝轮
                // Warrants show twelve rows, including strike, conversion ratio, call price, lot
                // size, expiry and last trading day.
                todayOpenSp = new PankouMsgBean(getString(R.string.pankou_todayopen),
                        ArithDecimal.getShowString(marketContract.open, fDotNum),
                        marketContract.getColorByPrice(getActivity(), marketContract.open));
                highPriceSp = new PankouMsgBean(getString(R.string.pankou_highprice),
                        ArithDecimal.getShowString(marketContract.high, fDotNum),
                        marketContract.getColorByPrice(getActivity(), marketContract.high));
                fillNumSp = new PankouMsgBean(getString(R.string.pankou_fillnum),
                        ArithDecimal.changeUnit(marketContract.filledNum, getContext()));
                zuoShouSp = new PankouMsgBean(getString(R.string.pankou_zuoshou),
                        ArithDecimal.getShowString(marketContract.oldClose, fDotNum));
                lowPriceSp = new PankouMsgBean(getString(R.string.pankou_lowprice),
                        ArithDecimal.getShowString(marketContract.low, fDotNum),
                        marketContract.getColorByPrice(getActivity(), marketContract.low));
                fillFundSp = new PankouMsgBean(getString(R.string.pankou_fillfund),
                        ArithDecimal.changeUnit(marketContract.holdNum, getContext()));
                buyPriceSp = new PankouMsgBean(getString(R.string.pankou_xingshijia),
                        String.valueOf(contractInfo.getStockStrickPrice()));
                huanguSp = new PankouMsgBean(getString(R.string.pankou_huangu),
                        String.valueOf(contractInfo.getConversionRatio()));
                callPriceSp = new PankouMsgBean(getString(R.string.pankou_callprice),
                        String.valueOf(contractInfo.getCallPrice()));
                meiShouSp = new PankouMsgBean(getString(R.string.pankou_meishou), String.valueOf(stockLotSize));
                // split(" ")[0] keeps only the text before the first space, so a value "A B" shows
                // as "A". The date strings must not be null.
                dueDateSp = new PankouMsgBean(getString(R.string.pankou_duedate), contractInfo.getMaturityDate().split(" ")[0]);
                lastTradeSp = new PankouMsgBean(getString(R.string.pankou_lasttrade), contractInfo.getLastTradingDate().split(" ")[0]);
            } else {
                todayOpenSp = new PankouMsgBean(getString(R.string.pankou_open),
                        ArithDecimal.getShowString(marketContract.open, fDotNum),
                        marketContract.getColorByPrice(getActivity(), marketContract.open));
                highPriceSp = new PankouMsgBean(getString(R.string.pankou_highprice),
                        ArithDecimal.getShowString(marketContract.high, fDotNum),
                        marketContract.getColorByPrice(getActivity(), marketContract.high));
                fillNumSp = new PankouMsgBean(getString(R.string.pankou_fillnum),
                        ArithDecimal.changeUnit(marketContract.filledNum, getContext()));
                // SGXQ stocks (stockType 2) label the previous close row with a different string.
                // The value is the same oldClose.
                if (stockType ==2) {
                    zuoShouSp = new PankouMsgBean(getString(R.string.pankou_qianjie),
                            ArithDecimal.getShowString(marketContract.oldClose, fDotNum));
                } else {
                    zuoShouSp = new PankouMsgBean(getString(R.string.pankou_zuoshou),
                            ArithDecimal.getShowString(marketContract.oldClose, fDotNum));
                }
                lowPriceSp = new PankouMsgBean(getString(R.string.pankou_lowprice),
                        ArithDecimal.getShowString(marketContract.low, fDotNum),
                        marketContract.getColorByPrice(getActivity(), marketContract.low));
                fillFundSp = new PankouMsgBean(getString(R.string.pankou_fillfund),
                        ArithDecimal.changeUnit(marketContract.holdNum, getContext()));
                // Ordinary stocks put the lot size in the seventh slot, so they also show seven
                // rows.
                buyPriceSp = new PankouMsgBean(getString(R.string.pankou_meishou), String.valueOf(stockLotSize));
            }
        }

        //更新信息栏
        infoMsgList.add(todayOpenSp);
        // The first seven slots are added unconditionally, so every branch above must set all
        // seven.
        infoMsgList.add(highPriceSp);
        infoMsgList.add(fillNumSp);
        infoMsgList.add(zuoShouSp);
        infoMsgList.add(lowPriceSp);
        infoMsgList.add(fillFundSp);
        infoMsgList.add(buyPriceSp);
        // The optional rows are appended in this fixed order. For example, a warrant gets all
        // five, giving twelve rows, while an infoType 2 future gets only the first two, giving
        // nine.
        if (huanguSp != null) {
            infoMsgList.add(huanguSp);
        }
        if (callPriceSp != null) {
            infoMsgList.add(callPriceSp);
        }
        if (meiShouSp != null) {
            infoMsgList.add(meiShouSp);
        }
        if (dueDateSp != null) {
            infoMsgList.add(dueDateSp);
        }
        if (lastTradeSp != null) {
            infoMsgList.add(lastTradeSp);
        }

        // The notify is posted so it runs on the UI queue after this pass. The null check covers a
        // view destroyed in between, since onDestroyView clears the adapters.
        rvInfomsg.post(new Runnable() {
            @Override
            public void run() {
                if (pankouMsgAdapter != null){

                    pankouMsgAdapter.notifyDataSetChanged();
                }
            }
        });

        //更新买卖十档行情（最新生成）
        infoSaleTenMarketList.clear();
        // Both ladders are rebuilt from scratch. Level 1 is always shown, levels 2–5 when gBSGrade
        // is above 1, and levels 6–10 when it is above 5. For example, a grade of 5 gives five
        // rows per side and a grade of 10 gives ten.
        infoBuyTenMarketList.clear();
        infoBuyTenMarketList.add(new PankouMsgBean(ArithDecimal.getShowString(marketContract.buyPrice, fDotNum), marketContract.buyNumber));
        infoSaleTenMarketList.add(new PankouMsgBean(ArithDecimal.getShowString(marketContract.salePrice, fDotNum), marketContract.saleNumber));
        if (Global.gBSGrade > 1) {
            infoBuyTenMarketList.add(new PankouMsgBean(ArithDecimal.getShowString(marketContract.buyPrice2, fDotNum), marketContract.buyNumber2));
            infoBuyTenMarketList.add(new PankouMsgBean(ArithDecimal.getShowString(marketContract.buyPrice3, fDotNum), marketContract.buyNumber3));
            infoBuyTenMarketList.add(new PankouMsgBean(ArithDecimal.getShowString(marketContract.buyPrice4, fDotNum), marketContract.buyNumber4));
            infoBuyTenMarketList.add(new PankouMsgBean(ArithDecimal.getShowString(marketContract.buyPrice5, fDotNum), marketContract.buyNumber5));
            infoSaleTenMarketList.add(new PankouMsgBean(ArithDecimal.getShowString(marketContract.salePrice2, fDotNum), marketContract.saleNumber2));
            infoSaleTenMarketList.add(new PankouMsgBean(ArithDecimal.getShowString(marketContract.salePrice3, fDotNum), marketContract.saleNumber3));
            infoSaleTenMarketList.add(new PankouMsgBean(ArithDecimal.getShowString(marketContract.salePrice4, fDotNum), marketContract.saleNumber4));
            infoSaleTenMarketList.add(new PankouMsgBean(ArithDecimal.getShowString(marketContract.salePrice5, fDotNum), marketContract.saleNumber5));
        }
        if (Global.gBSGrade > 5) {
            infoBuyTenMarketList.add(new PankouMsgBean(ArithDecimal.getShowString(marketContract.buyPrice6, fDotNum), marketContract.buyNumber6));
            infoBuyTenMarketList.add(new PankouMsgBean(ArithDecimal.getShowString(marketContract.buyPrice7, fDotNum), marketContract.buyNumber7));
            infoBuyTenMarketList.add(new PankouMsgBean(ArithDecimal.getShowString(marketContract.buyPrice8, fDotNum), marketContract.buyNumber8));
            infoBuyTenMarketList.add(new PankouMsgBean(ArithDecimal.getShowString(marketContract.buyPrice9, fDotNum), marketContract.buyNumber9));
            infoBuyTenMarketList.add(new PankouMsgBean(ArithDecimal.getShowString(marketContract.buyPrice10, fDotNum), marketContract.buyNumber10));
            infoSaleTenMarketList.add(new PankouMsgBean(ArithDecimal.getShowString(marketContract.salePrice6, fDotNum), marketContract.saleNumber6));
            infoSaleTenMarketList.add(new PankouMsgBean(ArithDecimal.getShowString(marketContract.salePrice7, fDotNum), marketContract.saleNumber7));
            infoSaleTenMarketList.add(new PankouMsgBean(ArithDecimal.getShowString(marketContract.salePrice8, fDotNum), marketContract.saleNumber8));
            infoSaleTenMarketList.add(new PankouMsgBean(ArithDecimal.getShowString(marketContract.salePrice9, fDotNum), marketContract.saleNumber9));
            infoSaleTenMarketList.add(new PankouMsgBean(ArithDecimal.getShowString(marketContract.salePrice10, fDotNum), marketContract.saleNumber10));
        }

        // Each ladder is refreshed in its own posted Runnable, with the same null guard as the
        // info grid.
        rvBuymarket.post(new Runnable() {
            @Override
            public void run() {
                if (pankoutenBuyMarketAdapter != null){

                    pankoutenBuyMarketAdapter.notifyDataSetChanged();
                }
            }
        });

        rvSalemarket.post(new Runnable() {
            @Override
            public void run() {
                if (pankoutenSaleMarketAdapter != null){

                    pankoutenSaleMarketAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * Builds the same rows as updatePankouUI, but as JSON arrays. It swaps a list and calls
     * notifyDataSetChanged only when the new JSON differs from the Gson serialization of the
     * current list. The comparison treats the two as equal only when Gson writes PankouMsgBean
     * with the same keys, key order and values as generateJSONObject; otherwise every call
     * refreshes.
     */
    private void updatePankouUIV2(MarketContract marketContract) {
        if (rvSalemarket == null) return;

        //显示盘口UI
        if (marketContract == null || contractInfo == null) {
            // Unlike updatePankouUI, the panel is cleared only when the quote or contract is
            // missing. With data present, unchanged rows are left in place.
            clearPankouUI();
            llPanqianhou.setVisibility(View.GONE);
            return;
        }

        // Same precision rule as updatePankouUI: futures use the contract's decimal places and
        // write them into the quote, and stocks pass -1.
        int fDotNum;
        if (infoType == 0 || infoType == 2) {
            fDotNum = contractInfo.getFDotNum();

            marketContract.FDotNum = contractInfo.getFDotNum();
            marketContract.FLowerTick = contractInfo.getFLowerTick();

        } else {
            fDotNum = -1;
        }

        if (Global.gStockMarketMinute == null) {
            Global.gStockMarketMinute = new StockMarketMinute();
        }

        //重置mc最新价的显示颜色
        int currColor = marketContract.getColorByPrice(getActivity(), marketContract.currPrice);
        tvCurrprice.setText(ArithDecimal.getShowString(marketContract.currPrice, fDotNum));
        tvCurrprice.setTextColor(currColor);
        tvFill.setTextColor(currColor);
        tvRose.setTextColor(currColor);
        //期货信息栏更新
        JSONArray infoMsgListJsonArray = new JSONArray();
        // The futures and stock branches add rows in the same order and with the same conditions
        // as updatePankouUI, so both renderers produce the same row counts.
        if (infoType == 0 || infoType == 2) {
            llPanqianhou.setVisibility(View.GONE);
            //更新行情的涨跌
            if (DataCastUtil.stringToDouble(marketContract.getFallrise()) > 0) {
                String fill = String.format("+%s", marketContract.getFallrise());
                String rose = String.format("+%s", marketContract.getRose());
                tvFill.setText(fill);
                tvRose.setText(rose);
            } else {
                tvFill.setText(marketContract.getFallrise());
                tvRose.setText(marketContract.getRose());
            }
            //获取盘口下方说明的更新信息
            infoMsgListJsonArray.put(generateJSONObject(getString(R.string.pankou_todayopen), ArithDecimal.getShowString(marketContract.open, fDotNum), marketContract.getColorByPrice(getActivity(), marketContract.open)));
            // Rows built with three arguments keep their colour. Rows built with two get colour 0
            // from the overload.
            infoMsgListJsonArray.put(generateJSONObject(getString(R.string.pankou_high), ArithDecimal.getShowString(marketContract.high, fDotNum), marketContract.getColorByPrice(getActivity(), marketContract.high)));
            infoMsgListJsonArray.put(generateJSONObject(getString(R.string.pankou_fillnum), ArithDecimal.changeUnit(marketContract.filledNum, getContext())));
            infoMsgListJsonArray.put(generateJSONObject(getString(R.string.pankou_zuojie), ArithDecimal.getShowString(marketContract.oldClose, fDotNum)));
            infoMsgListJsonArray.put(generateJSONObject(getString(R.string.pankou_low), ArithDecimal.getShowString(marketContract.low, fDotNum), marketContract.getColorByPrice(getActivity(), marketContract.low)));
            infoMsgListJsonArray.put(generateJSONObject(getString(R.string.title_contract_hold), ArithDecimal.changeUnit(marketContract.holdNum, getContext())));
            infoMsgListJsonArray.put(generateJSONObject(getString(R.string.pankou_newvol), ArithDecimal.getShowString(marketContract.currNumber, 0)));
            if (infoType == 2) {
                //获取盘口下方说明的更新信息
                infoMsgListJsonArray.put(generateJSONObject(getString(R.string.pankou_limitup), ArithDecimal.getShowString(marketContract.limitUpPrice, fDotNum)));
                infoMsgListJsonArray.put(generateJSONObject(getString(R.string.pankou_limitdown), ArithDecimal.getShowString(marketContract.limitDownPrice, fDotNum)));
            }
        } else {
            if (DataCastUtil.stringToDouble(marketContract.getStockFallrise()) > 0) {
                String fill = String.format("+%s", marketContract.getStockFallrise());
                String rose = String.format("+%s", marketContract.getStockRose());
                tvFill.setText(fill);
                tvRose.setText(rose);
            } else {
                tvFill.setText(marketContract.getStockFallrise());
                tvRose.setText(marketContract.getStockRose());
            }

            //美股盘前盘后
            if (MarketUtils.isUSStock(contractInfo)) {
                if (marketContract.type.equals("Z")) {
                    llPanqianhou.setVisibility(View.VISIBLE);

                    String panqian;
                    String panhouFillRose;
                    String panhouRose;

                    //获取盘前盘后数据
                    int colorBefore = Global.gMarketPriceBlack;
                    if (marketContract.PriceType.equals("1")) { //盘前
                        panqian = getString(R.string.time_panqian);
                        if (CommonUtils.isCurrPriceEmpty(marketContract.prePrice)) {
                            tvPanqianhou.setText(String.format("%s\t\t%s", panqian, getString(R.string.time_hint)));
                            tvCurrpricePanqianhou.setVisibility(View.GONE);
                            tvFillPanqianhou.setVisibility(View.GONE);
                            tvRosePanqianhou.setVisibility(View.GONE);
                        } else {
                            //更新盘前盘后价格和收盘价的描述
                            tvPanqianhou.setText(panqian);
                            tvCurrpricePanqianhou.setVisibility(View.VISIBLE);
                            tvFillPanqianhou.setVisibility(View.VISIBLE);
                            tvRosePanqianhou.setVisibility(View.VISIBLE);

                            //更新盘前盘后价格和收盘价的值
                            tvCurrpricePanqianhou.setText(ArithDecimal.getShowString(marketContract.prePrice));
                            panhouFillRose = marketContract.getUSStockPanFillRose(true);
                            panhouRose = marketContract.getUSStockPanRose(true);
                            tvFillPanqianhou.setText(panhouFillRose);
                            tvRosePanqianhou.setText(panhouRose);
                            colorBefore = marketContract.getColorByPrice(getContext(), marketContract.prePrice, marketContract.todayClose);
                        }

                        //设置动态分时的盘前交易显示
                        tvDialogName.setText(getString(R.string.time_panqian_trade));

                        if ( tvPrice != null &&  tvRise != null) {
                            tvPrice.setText(ArithDecimal.getShowString(marketContract.prePrice, fDotNum));

                            panhouFillRose = marketContract.getUSStockPanFillRose(true);
                            tvRise.setText(panhouFillRose);

                            panhouRose = marketContract.getUSStockPanRose(true);
                            tvRisePercent.setText(panhouRose);
                            tvPrice.setTextColor(colorBefore);
                            tvRise.setTextColor(colorBefore);
                            tvRisePercent.setTextColor(colorBefore);
                        }
                        Global.gStockMarketMinute.setPanType(MarketConst.DISC_BEFORE);
                    } else if (marketContract.PriceType.equals("3")) {  //盘后
                        panhouFillRose = getString(R.string.time_panhou);
                        if (CommonUtils.isCurrPriceEmpty(marketContract.afterPrice)) {
                            tvPanqianhou.setText(String.format("%s\t\t%s", panhouFillRose, getString(R.string.time_hint)));
                            tvCurrpricePanqianhou.setVisibility(View.GONE);
                            tvFillPanqianhou.setVisibility(View.GONE);
                            tvRosePanqianhou.setVisibility(View.GONE);
                        } else {
                            //更新盘前盘后价格和收盘价的描述
                            tvPanqianhou.setText(panhouFillRose);
                            tvCurrpricePanqianhou.setVisibility(View.VISIBLE);
                            tvFillPanqianhou.setVisibility(View.VISIBLE);
                            tvRosePanqianhou.setVisibility(View.VISIBLE);

                            //更新盘前盘后价格和收盘价的值
                            tvCurrpricePanqianhou.setText(ArithDecimal.getShowString(marketContract.afterPrice));
                            panqian = marketContract.getUSStockPanFillRose(false);
                            panhouRose = marketContract.getUSStockPanRose(false);
                            tvFillPanqianhou.setText(panqian);
                            tvRosePanqianhou.setText(panhouRose);
                            colorBefore = marketContract.getColorByPrice(getContext(), marketContract.afterPrice, marketContract.todayClose);
                        }

                        //设置动态分时的盘后交易显示
                        tvDialogName.setText(getString(R.string.time_panhou_trade));

                        if ( tvPrice != null &&  tvRise != null) {
                            tvPrice.setText(ArithDecimal.getShowString(marketContract.afterPrice, fDotNum));

                            panqian = marketContract.getUSStockPanFillRose(false);
                            tvRise.setText(panqian);

                            panhouRose = marketContract.getUSStockPanRose(false);
                            tvRisePercent.setText(panhouRose);
                            tvPrice.setTextColor(colorBefore);
                            tvRise.setTextColor(colorBefore);
                            tvRisePercent.setTextColor(colorBefore);
                        }
                        Global.gStockMarketMinute.setPanType(MarketConst.DISC_AFTER);
                    } else {
                        llPanqianhou.setVisibility(View.GONE);
                    }

                    //更新盘前盘后价格和收盘价的颜色
                    tvCurrpricePanqianhou.setTextColor(colorBefore);
                    tvFillPanqianhou.setTextColor(colorBefore);
                    tvRosePanqianhou.setTextColor(colorBefore);
                }
            } else {
                llPanqianhou.setVisibility(View.GONE);
            }

            //获取盘口下方说明的更新信息
            if (stockType == 1) { //窝轮
                infoMsgListJsonArray.put(generateJSONObject(getString(R.string.pankou_todayopen), ArithDecimal.getShowString(marketContract.open, fDotNum), marketContract.getColorByPrice(getActivity(), marketContract.open)));
                infoMsgListJsonArray.put(generateJSONObject(getString(R.string.pankou_highprice), ArithDecimal.getShowString(marketContract.high, fDotNum), marketContract.getColorByPrice(getActivity(), marketContract.high)));
                infoMsgListJsonArray.put(generateJSONObject(getString(R.string.pankou_fillnum), ArithDecimal.changeUnit(marketContract.filledNum, getContext())));
                infoMsgListJsonArray.put(generateJSONObject(getString(R.string.pankou_zuoshou), ArithDecimal.getShowString(marketContract.oldClose, fDotNum)));
                infoMsgListJsonArray.put(generateJSONObject(getString(R.string.pankou_lowprice), ArithDecimal.getShowString(marketContract.low, fDotNum), marketContract.getColorByPrice(getActivity(), marketContract.low)));
                infoMsgListJsonArray.put(generateJSONObject(getString(R.string.pankou_fillfund), ArithDecimal.changeUnit(marketContract.holdNum, getContext())));
                infoMsgListJsonArray.put(generateJSONObject(getString(R.string.pankou_xingshijia), String.valueOf(contractInfo.getStockStrickPrice())));
                infoMsgListJsonArray.put(generateJSONObject(getString(R.string.pankou_huangu), String.valueOf(contractInfo.getConversionRatio())));
                infoMsgListJsonArray.put(generateJSONObject(getString(R.string.pankou_callprice), String.valueOf(contractInfo.getCallPrice())));
                infoMsgListJsonArray.put(generateJSONObject(getString(R.string.pankou_meishou), String.valueOf(stockLotSize)));
                infoMsgListJsonArray.put(generateJSONObject(getString(R.string.pankou_duedate), contractInfo.getMaturityDate().split(" ")[0]));
                infoMsgListJsonArray.put(generateJSONObject(getString(R.string.pankou_lasttrade), contractInfo.getLastTradingDate().split(" ")[0]));
            } else {
                infoMsgListJsonArray.put(generateJSONObject(getString(R.string.pankou_open), ArithDecimal.getShowString(marketContract.open, fDotNum), marketContract.getColorByPrice(getActivity(), marketContract.open)));
                infoMsgListJsonArray.put(generateJSONObject(getString(R.string.pankou_highprice), ArithDecimal.getShowString(marketContract.high, fDotNum), marketContract.getColorByPrice(getActivity(), marketContract.high)));
                infoMsgListJsonArray.put(generateJSONObject(getString(R.string.pankou_fillnum), ArithDecimal.changeUnit(marketContract.filledNum, getContext())));
                if (stockType ==2) {
                    infoMsgListJsonArray.put(generateJSONObject(getString(R.string.pankou_qianjie), ArithDecimal.getShowString(marketContract.oldClose, fDotNum)));
                } else {
                    infoMsgListJsonArray.put(generateJSONObject(getString(R.string.pankou_zuoshou), ArithDecimal.getShowString(marketContract.oldClose, fDotNum)));
                }
                infoMsgListJsonArray.put(generateJSONObject(getString(R.string.pankou_lowprice), ArithDecimal.getShowString(marketContract.low, fDotNum), marketContract.getColorByPrice(getActivity(), marketContract.low)));
                infoMsgListJsonArray.put(generateJSONObject(getString(R.string.pankou_fillfund), ArithDecimal.changeUnit(marketContract.holdNum, getContext())));
                infoMsgListJsonArray.put(generateJSONObject(getString(R.string.pankou_meishou), String.valueOf(stockLotSize)));
            }
        }

        //更新买卖十档行情（最新生成）
        JSONArray infoBuyTenMarketListJSONArray = new JSONArray();
        JSONArray infoSaleTenMarketListJSONArray = new JSONArray();
        // Ladder entries put the price under "name" and the volume under "value". This mirrors the
        // two-argument PankouMsgBean used by updatePankouUI and clearPankouUI.
        infoBuyTenMarketListJSONArray.put(generateJSONObject(ArithDecimal.getShowString(marketContract.buyPrice, fDotNum), marketContract.buyNumber));
        infoSaleTenMarketListJSONArray.put(generateJSONObject(ArithDecimal.getShowString(marketContract.salePrice, fDotNum), marketContract.saleNumber));
        if (Global.gBSGrade > 1) {
            infoBuyTenMarketListJSONArray.put(generateJSONObject(ArithDecimal.getShowString(marketContract.buyPrice2, fDotNum), marketContract.buyNumber2));
            infoBuyTenMarketListJSONArray.put(generateJSONObject(ArithDecimal.getShowString(marketContract.buyPrice3, fDotNum), marketContract.buyNumber3));
            infoBuyTenMarketListJSONArray.put(generateJSONObject(ArithDecimal.getShowString(marketContract.buyPrice4, fDotNum), marketContract.buyNumber4));
            infoBuyTenMarketListJSONArray.put(generateJSONObject(ArithDecimal.getShowString(marketContract.buyPrice5, fDotNum), marketContract.buyNumber5));
            infoSaleTenMarketListJSONArray.put(generateJSONObject(ArithDecimal.getShowString(marketContract.salePrice2, fDotNum), marketContract.saleNumber2));
            infoSaleTenMarketListJSONArray.put(generateJSONObject(ArithDecimal.getShowString(marketContract.salePrice3, fDotNum), marketContract.saleNumber3));
            infoSaleTenMarketListJSONArray.put(generateJSONObject(ArithDecimal.getShowString(marketContract.salePrice4, fDotNum), marketContract.saleNumber4));
            infoSaleTenMarketListJSONArray.put(generateJSONObject(ArithDecimal.getShowString(marketContract.salePrice5, fDotNum), marketContract.saleNumber5));
        }
        if (Global.gBSGrade > 5) {
            infoBuyTenMarketListJSONArray.put(generateJSONObject(ArithDecimal.getShowString(marketContract.buyPrice6, fDotNum), marketContract.buyNumber6));
            infoBuyTenMarketListJSONArray.put(generateJSONObject(ArithDecimal.getShowString(marketContract.buyPrice7, fDotNum), marketContract.buyNumber7));
            infoBuyTenMarketListJSONArray.put(generateJSONObject(ArithDecimal.getShowString(marketContract.buyPrice8, fDotNum), marketContract.buyNumber8));
            infoBuyTenMarketListJSONArray.put(generateJSONObject(ArithDecimal.getShowString(marketContract.buyPrice9, fDotNum), marketContract.buyNumber9));
            infoBuyTenMarketListJSONArray.put(generateJSONObject(ArithDecimal.getShowString(marketContract.buyPrice10, fDotNum), marketContract.buyNumber10));
            infoSaleTenMarketListJSONArray.put(generateJSONObject(ArithDecimal.getShowString(marketContract.salePrice6, fDotNum), marketContract.saleNumber6));
            infoSaleTenMarketListJSONArray.put(generateJSONObject(ArithDecimal.getShowString(marketContract.salePrice7, fDotNum), marketContract.saleNumber7));
            infoSaleTenMarketListJSONArray.put(generateJSONObject(ArithDecimal.getShowString(marketContract.salePrice8, fDotNum), marketContract.saleNumber8));
            infoSaleTenMarketListJSONArray.put(generateJSONObject(ArithDecimal.getShowString(marketContract.salePrice9, fDotNum), marketContract.saleNumber9));
            infoSaleTenMarketListJSONArray.put(generateJSONObject(ArithDecimal.getShowString(marketContract.salePrice10, fDotNum), marketContract.saleNumber10));
        }

        // 使用 Gson 将 List 转换为 JSON 字符串，内容有变化时才刷新
            if (!TextUtils.equals(gson.toJson(infoMsgList), infoMsgListJsonArray.toString())) {
                //更新信息栏
                if (infoMsgList != null) {
                    // The notify here runs synchronously, unlike the posted notifies in
                    // updatePankouUI, so this method must be called on the main thread.
                    infoMsgList.clear();
                }
                // The list is refilled with fresh bean objects parsed from the array. The adapter
                // keeps the same list instance.
                infoMsgList.addAll(gson.fromJson(infoMsgListJsonArray.toString(), typeToken));
                if (pankouMsgAdapter != null){
                    pankouMsgAdapter.notifyDataSetChanged();
                }
            }

            // Each ladder is compared and swapped separately, so a change on one side does not
            // redraw the other.
            if (!TextUtils.equals(gson.toJson(infoBuyTenMarketList), infoBuyTenMarketListJSONArray.toString())) {
                if (infoBuyTenMarketList != null) {
                    infoBuyTenMarketList.clear();
                }
                infoBuyTenMarketList.addAll(gson.fromJson(infoBuyTenMarketListJSONArray.toString(), typeToken));
                if (pankoutenBuyMarketAdapter != null){
                    pankoutenBuyMarketAdapter.notifyDataSetChanged();
                }
            }

            if (!TextUtils.equals(gson.toJson(infoSaleTenMarketList), infoSaleTenMarketListJSONArray.toString())) {
                if (infoSaleTenMarketList != null) {
                    infoSaleTenMarketList.clear();
                }
                infoSaleTenMarketList.addAll(gson.fromJson(infoSaleTenMarketListJSONArray.toString(), typeToken));
                if (pankoutenSaleMarketAdapter != null){
                    pankoutenSaleMarketAdapter.notifyDataSetChanged();
                }
            }
    }

    /**
     * Rows without a price colour get 0 in valueColor.
     */
    private JSONObject generateJSONObject(String name, String value) {
        return generateJSONObject(name, value, 0);
    }

    /**
     * The keys are fixed constants, so the JSONException branch is a formality. If it were hit, it
     * would print the trace and return a partly filled object.
     */
    private JSONObject generateJSONObject(String name, String value, int color) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("name", name);
            jsonObject.put("value", value);
            jsonObject.put("valueColor", color);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * Replaces the visible tick list with the entries in Global.transactionList and jumps to the
     * last one. It runs on the main thread through PankouHandler.
     */
    private void updateFillDetailUI() {
        LogUtils.i("updateFillDetailUI..555...");
        // The list check covers a call before initView has created it.
        if (contractInfo == null || transactionDetailInfoList == null) return;

        // Delayed-quote users keep their current list. The delayed-quote tip is shown in place of
        // the tick list for them.
        if (!PermissionUtils.havePermission(contractInfo)) {
            return;
        }
        List<TransactionDetailInfo> infos = Global.transactionList;

        // An empty or null global list leaves the visible list cleared, so the screen shows no
        // ticks rather than ticks from an earlier contract.
        transactionDetailInfoList.clear();
        if (infos != null && infos.size() > 0) {
            transactionDetailInfoList.addAll(infos);
            rvFilldetail.scrollToPosition(transactionDetailInfoList.size() - 1);
        }
        transactionDetailAdapter2.notifyDataSetChanged();
    }

    /**
     * 更新成交明细数据
     */
    public void sendTransactDetail() {
        // Both global minute objects are created lazily and re-attached to their chart feeds on
        // every call, so a request below always has a listener.
        if (Global.gMarketMinute == null) {
            Global.gMarketMinute = new MarketMinute();
        }
        if (Global.gStockMarketMinute == null) {
            Global.gStockMarketMinute = new StockMarketMinute();
        }

        Global.gMarketMinute.setChartsListener(ChartsDataFeedFactory.getInstances());
        Global.gStockMarketMinute.setChartsListener(StockChartsDataFeedFactory.getInstances());

        // Without a contract, only the listener wiring above happens and no request is sent.
        if (contractInfo != null) {
            //先清空
            clearTransaction();

            // The previous close is read from the live quote of the resolved main contract, keyed
            // by its exchange and contract codes.
            ContractInfo mainContractInfo = MarketUtils.getMainContractInfo(contractInfo);
            MarketInfo marketInfo = Global.contractMarketMap.get(StringUtils.combineString(mainContractInfo.getExchangeNo(), mainContractInfo.getContractNo()));
            // Commodity type "10" requests stock ticks and "00" or "01" request futures ticks. Any
            // other type sends no request. When a quote with a previous close is cached, that
            // close is also passed to the minute object and, if present, to the K-line object.
            if ("10".equals(contractInfo.getCommodityType()) && Global.gStockMarketMinute != null) {
                Global.gStockMarketMinute.sendStockTransactDetail(contractInfo.getExchangeNo(), contractInfo.getContractNo());
                if (marketInfo != null && marketInfo.oldClose != null) {
                    Global.gStockMarketMinute.setOldClose(marketInfo.oldClose);
                    if (Global.gStockMarketKLine != null) {
                        Global.gStockMarketKLine.setOldClose(marketInfo.oldClose);
                    }
                }
            } else if (("00".equals(contractInfo.getCommodityType()) || "01".equals(contractInfo.getCommodityType())) && Global.gMarketMinute != null) {
                // The same close-forwarding steps as the stock branch, applied to the futures
                // minute and K-line objects.
                Global.gMarketMinute.sendFutureTransactDetail(contractInfo.getExchangeNo(), contractInfo.getContractNo());
                if (marketInfo != null && marketInfo.oldClose != null) {
                    Global.gMarketMinute.setOldClose(marketInfo.oldClose);
                    if (Global.gMarketKLine != null) {
                        Global.gMarketKLine.setOldClose(marketInfo.oldClose);
                    }
                }
            }
        }
    }

    /**
     * 更新成交明细列表
     */
    public void updateTransaction(MarketContract marketContract) {
        //key factor 4 成交明细是否更新判断
        if (!PermissionUtils.havePermission(contractInfo)) {
            // A contract without permission gets an empty tick list instead of live ticks.
            clearTransaction();
            return;
        }

        // Appends one tick per quote whose cumulative filled volume has changed. Quotes for other
        // contracts are ignored by comparing the quote code with the main contract code.
        if (marketContract == null) return;
        if (!MarketUtils.getMainContractCode(contractInfo).equals(marketContract.code)) return;

        // Serializes callers on the fragment's monitor, so that comparing with and replacing
        // lastMarketContract happens as one step.
        synchronized (this) {
            //首次初始赋值
            if (lastMarketContract == null || CommonUtils.isEmpty(lastMarketContract.filledNum)) {
                // The first quote, or one after a previous quote with no filled volume, only sets
                // the baseline and adds no row.
                lastMarketContract = marketContract;
                return;
            }

            //当前的行情的fill不等于上一条行情的fill时，添加成交明细
            if (!lastMarketContract.filledNum.equals(marketContract.filledNum)) {
                //韩国交易所时间相同不更新
                if (marketContract.exchangeCode.equals("KRX") && lastMarketContract.time.equals(marketContract.time)) {
                    // For KRX, a changed volume with an unchanged time is skipped. The baseline is
                    // not advanced, so the next quote is compared with the older one.
                    return;
                }

                // Example: the previous filledNum is "1000" and the new one is "1005". A row is
                // added with the new quote's currPrice, time and currNumber. If the new filledNum
                // is also "1000", only the baseline is replaced.
                TransactionDetailInfo transactionDetailInfo = new TransactionDetailInfo();
                transactionDetailInfo.setOldClose(marketContract.oldClose);
                String price = marketContract.currPrice;
                // For NASD, the tick price follows the session: prePrice when PriceType is "1",
                // afterPrice when it is "3", and currPrice otherwise.
                if ("NASD".equals(marketContract.exchangeCode)) {
                    if ("1".equals(marketContract.PriceType)) {
                        price = marketContract.prePrice;
                    } else if ("3".equals(marketContract.PriceType)) {
                        price = marketContract.afterPrice;
                    }
                }
                transactionDetailInfo.setPrice(price);
                transactionDetailInfo.setTradeDate(marketContract.time);
                transactionDetailInfo.setTradeVol(marketContract.currNumber);

                // addTransaction may still drop the row, for example when the trade volume is not
                // positive. The baseline is advanced either way.
                addTransaction(transactionDetailInfo);

                //更新成交的表格数据
                lastMarketContract = marketContract;
            } else {
                // Quotes with unchanged volume still become the new baseline, so later comparisons
                // use the latest time and price fields.
                lastMarketContract = marketContract;
            }
        }

    }

    /**
     * 在向成交列表集合中add数据时进行数据的容错处理
     */
    private void addTransaction(TransactionDetailInfo info) {
        // A row is dropped when its volume parses to zero or less, for example "0", and also when
        // the list has not been created yet.
        if (info == null) return;
        if (DataCastUtil.stringToInt(info.getTradeVol()) <= 0) return;
        if (transactionDetailInfoList == null) return;
        transactionDetailInfoList.add(info);
        // This check always passes after the add above. Inserting at the end and then trimming the
        // head keeps the adapter positions in step with the list.
        if (transactionDetailInfoList.size() > 0) {
            transactionDetailAdapter2.notifyItemInserted(transactionDetailInfoList.size()-1);
            // Removes at most one head row per added tick, capping the list at
            // Global.gFillDetailNum.
            deleteTransaction(); //超出上限时删除最早的一条

            // Smooth auto-scroll happens only while the user is at the end of the list, as tracked
            // by isCanSmooth.
            if (isCanSmooth) {
                rvFilldetail.smoothScrollToPosition(transactionDetailInfoList.size() - 1);
            }
        }
    }

    /**
     * 删除成交明细最顶部的一条数据
     */
    public void deleteTransaction() {
        // Example: with a cap of 100, a 101st row removes index 0 and the list is back to 100.
        // Only one row is removed per call, so a list that is already longer shrinks by one per
        // added tick.
        if (transactionDetailInfoList != null && transactionDetailInfoList.size() > Global.gFillDetailNum) {
            transactionDetailInfoList.remove(0);
            transactionDetailAdapter2.notifyItemRemoved(0);
        }
    }

    /**
     * 清空成交明细数据
     */
    public void clearTransaction() {
        // The shared global tick list is cleared along with the visible one, so updateFillDetailUI
        // cannot copy the old contract's ticks back in.
        if (transactionDetailInfoList == null) return;
        Global.transactionList.clear();
        transactionDetailInfoList.clear();
        transactionDetailAdapter2.notifyDataSetChanged();
    }

    /**
     * 清空盘口详情
     */
    private void clearPankouUI() {
        // Shows "--" everywhere in the theme's base text colour. The grid labels follow the same
        // contract-kind branches as the renderers, so the number of placeholder rows matches the
        // number of real rows that will replace them.
        int currColor = ThemeChangeUtil.getColor("base_text_color", true);
        //重置mc最新价的显示颜色
        tvCurrprice.setText("--");
        tvCurrprice.setTextColor(currColor);
        tvFill.setText("--");
        tvFill.setTextColor(currColor);
        tvRose.setText("--");
        tvRose.setTextColor(currColor);

        //重置盘口description
        infoMsgList.clear();
        PankouMsgBean todayOpenSp = null;
        PankouMsgBean highPriceSp = null;
        PankouMsgBean fillNumSp = null;
        PankouMsgBean zuoShouSp = null;
        PankouMsgBean lowPriceSp = null;
        PankouMsgBean fillFundSp = null;
        PankouMsgBean buyPriceSp = null; //添一行
        PankouMsgBean huanguSp = null;
        PankouMsgBean callPriceSp = null;
        PankouMsgBean meiShouSp = null;
        PankouMsgBean dueDateSp = null;
        PankouMsgBean lastTradeSp = null;

        //期货信息栏更新
        if (infoType == 0 || infoType == 2) {
            //获取盘口下方说明的更新信息
            todayOpenSp = new PankouMsgBean(getString(R.string.pankou_todayopen), "--");
            // Futures get seven placeholder rows, or nine when infoType is 2, matching the rows
            // updatePankouUI builds.
            highPriceSp = new PankouMsgBean(getString(R.string.pankou_high), "--");
            fillNumSp = new PankouMsgBean(getString(R.string.pankou_fillnum), "--");
            zuoShouSp = new PankouMsgBean(getString(R.string.pankou_zuojie), "--");
            lowPriceSp = new PankouMsgBean(getString(R.string.pankou_low), "--");
            fillFundSp = new PankouMsgBean(getString(R.string.title_contract_hold), "--");
            buyPriceSp = new PankouMsgBean(getString(R.string.pankou_newvol), "--");
            if (infoType == 2) {
                huanguSp = new PankouMsgBean(getString(R.string.pankou_limitup), "--");
                callPriceSp = new PankouMsgBean(getString(R.string.pankou_limitdown), "--");
            }
        } else {
            // Warrants get twelve placeholder rows and other stocks seven, with SGXQ using the
            // alternate previous-close label.
            if (stockType == 1) {
                todayOpenSp = new PankouMsgBean(getString(R.string.pankou_todayopen), "--");
                highPriceSp = new PankouMsgBean(getString(R.string.pankou_highprice), "--");
                fillNumSp = new PankouMsgBean(getString(R.string.pankou_fillnum), "--");
                zuoShouSp = new PankouMsgBean(getString(R.string.pankou_zuoshou), "--");
                lowPriceSp = new PankouMsgBean(getString(R.string.pankou_lowprice), "--");
                fillFundSp = new PankouMsgBean(getString(R.string.pankou_fillfund), "--");
                buyPriceSp = new PankouMsgBean(getString(R.string.pankou_xingshijia), "--");
                huanguSp = new PankouMsgBean(getString(R.string.pankou_huangu), "--");
                callPriceSp = new PankouMsgBean(getString(R.string.pankou_callprice), "--");
                meiShouSp = new PankouMsgBean(getString(R.string.pankou_meishou), "--");
                dueDateSp = new PankouMsgBean(getString(R.string.pankou_duedate), "--");
                lastTradeSp = new PankouMsgBean(getString(R.string.pankou_lasttrade), "--");
            } else {
                todayOpenSp = new PankouMsgBean(getString(R.string.pankou_open), "--");
                highPriceSp = new PankouMsgBean(getString(R.string.pankou_highprice), "--");
                fillNumSp = new PankouMsgBean(getString(R.string.pankou_fillnum), "--");
                if (stockType == 2) {
                    zuoShouSp = new PankouMsgBean(getString(R.string.pankou_qianjie), "--");
                } else {
                    zuoShouSp = new PankouMsgBean(getString(R.string.pankou_zuoshou), "--");
                }
                lowPriceSp = new PankouMsgBean(getString(R.string.pankou_lowprice), "--");
                fillFundSp = new PankouMsgBean(getString(R.string.pankou_fillfund), "--");
                buyPriceSp = new PankouMsgBean(getString(R.string.pankou_meishou), "--");
            }
        }

        //更新信息栏
        infoMsgList.add(todayOpenSp);
        // The same fixed order and optional tail as updatePankouUI, so a later update replaces
        // rows in place.
        infoMsgList.add(highPriceSp);
        infoMsgList.add(fillNumSp);
        infoMsgList.add(zuoShouSp);
        infoMsgList.add(lowPriceSp);
        infoMsgList.add(fillFundSp);
        infoMsgList.add(buyPriceSp);
        if (huanguSp != null) {
            infoMsgList.add(huanguSp);
        }
        if (callPriceSp != null) {
            infoMsgList.add(callPriceSp);
        }
        if (meiShouSp != null) {
            infoMsgList.add(meiShouSp);
        }
        if (dueDateSp != null)  {
            infoMsgList.add(dueDateSp);
        }
        if (lastTradeSp != null) {
            infoMsgList.add(lastTradeSp);
        }
        // Posted for the same reason as in updatePankouUI. The null check covers a view destroyed
        // before the Runnable runs.
        rvInfomsg.post(() -> {
            if (pankouMsgAdapter != null){
                pankouMsgAdapter.notifyDataSetChanged();
            }
        });

        //更新买卖十档行情（最新生成）
        infoBuyTenMarketList.clear();
        // Example: with gBSGrade 5, each ladder gets five "--" rows. With a grade of 1, each gets
        // one.
        infoSaleTenMarketList.clear();
        for (int i = 0; i < Global.gBSGrade; i++) {
            infoBuyTenMarketList.add(new PankouMsgBean("--", "--"));
            infoSaleTenMarketList.add(new PankouMsgBean("--", "--"));
        }

        // Each ladder's notify is posted separately, with the same adapter null guard.
        rvBuymarket.post(new Runnable() {
            @Override
            public void run() {
                if (pankoutenBuyMarketAdapter != null){
                    pankoutenBuyMarketAdapter.notifyDataSetChanged();
                }
            }
        });

        rvSalemarket.post(new Runnable() {
            @Override
            public void run() {
                if (pankoutenSaleMarketAdapter != null){
                    pankoutenSaleMarketAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    public void onTenMarketclicked(boolean isBuy, String price) {
        //点击了买卖十档
        String operate = isBuy ? "1" : "2";
        // The side is encoded as "1" for buy and "2" for sell. The same code later selects the
        // saved order quantity.
        afterClickTenMarket(price, operate);

    }

    private void afterClickTenMarket(String marketPrice, String operate) {
        // Nothing happens without a contract, in fast-order mode, or when the host is not the
        // detail activity.
        if (contractInfo == null || Global.isFastOrderMode || !(getActivity() instanceof ContractDetailActivity2)) return;

        //跳转到登录界面
        if (!Global.isUnifiedLogin && !Global.isLogin && !Global.isStockLogin && !Global.isChinaFuturesLogin) {
            // Login gating runs in this order. With no session at all, the generic login opens
            // with loginType 0. Global futures need the futures login or unified login. China
            // futures need their own login, which unified login does not cover. Stocks need the
            // stock login or unified login. Every case uses request code 10 and returns before any
            // order is prepared.
            Intent intent = new Intent(getActivity(), TraderLoginActivity.class);
            intent.putExtra("showType", 1);
            intent.putExtra("loginType", 0);
            startActivityForResult(intent, 10);
            return;
        } else if (MarketUtils.isGlobalFuture(contractInfo) && !Global.isLogin && !Global.isUnifiedLogin) {
            // loginType 1 is sent for global futures contracts.
            Intent intent = new Intent(getActivity(), TraderLoginActivity.class);
            intent.putExtra("showType", 1);
            intent.putExtra("loginType", 1);
            startActivityForResult(intent, 10);
            return;
        } else if (MarketUtils.isCFuture(contractInfo) && !Global.isChinaFuturesLogin) { //中国期货等待登录
            // China futures open a separate login screen with loginType 3.
            Intent intent = new Intent(getActivity(), TradeLoginCFActivity.class);
            intent.putExtra("loginType", 3);
            startActivityForResult(intent, 10);
            return;
        } else if (MarketUtils.isStock(contractInfo) && !Global.isStockLogin && !Global.isUnifiedLogin) { //股票等待股票登录
            // loginType 2 is sent for stocks.
            Intent intent = new Intent(getActivity(), TraderLoginActivity.class);
            intent.putExtra("showType", 1);
            intent.putExtra("loginType", 2);
            startActivityForResult(intent, 10);
            return;
        }

        // A row without a price cannot seed an order, so a toast is shown and the popup is not
        // opened.
        if (CommonUtils.isCurrPriceEmpty(marketPrice)) {
            ToastUtil.showShort(getString(R.string.orderpage_no_marketprice));
            return;
        }

        //选择数量的记录
        if (panKouOrderPop == null) {
            // The order popup is created once and reused. onDestroyView clears it.
            panKouOrderPop = new PanKouOrderPop(getActivity());
        }
        panKouOrderPop.setFocusable(true);
        // A second tap while the popup is open closes it instead of reopening it.
        if (panKouOrderPop.isShowing()) {
            panKouOrderPop.dismiss();
        } else {
            // The saved quantity key is the exchange-contract string plus the side code, so buy
            // and sell remember separate quantities. A missing entry becomes an empty string.
            String orderChoosedNum = Global.gPointOrderNumSaveMap.get(contractInfo.getExchange_Contract() + operate);
            if (CommonUtils.isEmpty(orderChoosedNum)) {
                orderChoosedNum = "";
            }

            //key factor 1 每次弹框下单的时候  重置全局变量
            Global.gPankouOrDianjiaOrder = false;
            // The popup gets the contract, the tapped price, the saved quantity, the side and the
            // current quote mc.
            panKouOrderPop.setMsg(contractInfo, marketPrice, orderChoosedNum, operate);
            panKouOrderPop.setMarketContract(mc);
            // The popup is centred over the root layout and the window is dimmed to half opacity.
            panKouOrderPop.showAtLocation(llRootview, Gravity.CENTER, 0, 0);//居中弹出
            CommonUtils.backgroundAlpha(getActivity(), 0.5f);
        }

        // This event is posted on every pass that gets past the login and price checks, including
        // the one where the popup was closed.
        EventBus.getDefault().post(new EventBusUtil.CheckOrderWindowsShow(0, true));
    }

    /**
     * 风险提示窗口显示时禁用盘口和成交明细Tab
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRiskEventMainThread(EventBusUtil.RiskWindowShow riskWindowShow) {
        // Both risk-window events go to the same handler, so either one locks or unlocks the two
        // tabs.
        afterClickOrderRiskWindowShow(riskWindowShow.getIsOpen());
    }

    /**
     * 下单风险提示窗口显示时禁用盘口和成交明细Tab
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRiskEventMainThread2(EventBusUtil.OrderRiskWindowShow riskWindowShow) {
        afterClickOrderRiskWindowShow(riskWindowShow.getIsOpen());
    }

    private void afterClickOrderRiskWindowShow(boolean show) {
        //拆分盘口后按钮置灰
            if (show) {
                // While a risk window is open, the depth and tick tabs ignore taps. Closing the
                // window restores them.
                tvPankou.setClickable(false);
                tvFilldetail.setClickable(false);
            } else {
                tvPankou.setClickable(true);
                tvFilldetail.setClickable(true);
            }
    }

    private void setViewsColor() {
        //底部布局的颜色设置
        if (llPankou != null) {
            // Everything here is skipped when llPankou has not been bound.
            llPankou.setBackgroundColor(getActivity().getResources().getColor(R.color.bg_backhand_selected2));

            tvPankou.setBackground(getActivity().getResources().getDrawable(R.drawable.bg_pankou_tab));
            tvFilldetail.setBackground(getActivity().getResources().getDrawable(R.drawable.bg_pankou_tab));
            ColorStateList colorStateList;
            // Theme value 0 uses the light text selector for the tab labels; any other value uses
            // the dark one.
            if (Global.gThemeSelectValue == 0) {
                colorStateList = getResources().getColorStateList(R.drawable.textcolor_pankou);
            } else{
                colorStateList = getResources().getColorStateList(R.drawable.textcolor_pankou_black);
            }
            tvPankou.setTextColor(colorStateList);
            tvFilldetail.setTextColor(colorStateList);

            tvDetailTimeTitle.setTextColor(getActivity().getResources().getColor(R.color.new_base_text_color));
            tvDetailPriceTitle.setTextColor(getActivity().getResources().getColor(R.color.new_base_text_color));
            tvDetailNumTitle.setTextColor(getActivity().getResources().getColor(R.color.new_base_text_color));
        }
    }

    private void showFlowing(boolean isAnim) {
        // Returns early when the panel is already open, so repeated calls do not start a second
        // slide.
        if (isShowFlowing) return;
        // The panel slides in by animating its right margin from -120dp to 0.
        ValueAnimator valueAnimator = createDropAnimator(llFlowing, -DensityUtil.dip2px(getActivity(), 120), 0);
        // When the slide ends, the expand handle is hidden and the collapse handle is shown.
        valueAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                rlDetailRight.setVisibility(View.GONE);
                rlDetailLeft.setVisibility(View.VISIBLE);
            }
        });
        valueAnimator.setInterpolator(new AccelerateInterpolator());
            // Only the animated path records the open state and saves it under "transaction_show".
            // The other path just sets the margin without touching isShowFlowing, the preference
            // or the handles.
            if (isAnim) {
                SharePrefUtil.put(getActivity(), "transaction_show", true);
                isShowFlowing = true;
                valueAnimator.setDuration(350).start();
            } else {
                ((LinearLayout.LayoutParams) llFlowing.getLayoutParams()).rightMargin = 0;
                llFlowing.requestLayout();
            }
    }

    private void hideFlowing(boolean isAnim) {
        // Returns early when the panel is already closed.
        if (!isShowFlowing) return;
        // The reverse slide, from 0 to -120dp, with a decelerating curve instead of an
        // accelerating one.
        ValueAnimator valueAnimator = createDropAnimator(llFlowing, 0, -DensityUtil.dip2px(getActivity(), 120));
        valueAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                rlDetailRight.setVisibility(View.VISIBLE);
                rlDetailLeft.setVisibility(View.GONE);
            }
        });
        valueAnimator.setInterpolator(new DecelerateInterpolator());
            // As in showFlowing, only the animated path updates isShowFlowing and the saved
            // preference. The other path only moves the margin.
            if (isAnim) {
                SharePrefUtil.put(getActivity(), "transaction_show", false);
                isShowFlowing = false;
                valueAnimator.setDuration(350).start();
            } else {
                ((LinearLayout.LayoutParams) llFlowing.getLayoutParams()).rightMargin = -DensityUtil.dip2px(getActivity(), 120);
                llFlowing.requestLayout();
            }
    }

    private ValueAnimator createDropAnimator(View view, int start, int end) {
        // Animates the view's right margin between the two pixel values. The view's layout params
        // must be LinearLayout.LayoutParams, or the cast in the update listener throws
        // ClassCastException.
        ValueAnimator valueAnimator = ValueAnimator.ofInt(start, end); //创建对象，传入初始值和结束值
        // Each frame writes the margin and requests a layout, so the panel moves while the
        // animation runs.
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                ((LinearLayout.LayoutParams) view.getLayoutParams()).rightMargin = (int) animation.getAnimatedValue();
                view.requestLayout();
            }
        });
        // When the slide finishes, the time chart is flagged as having new data, since its
        // available width has changed.
        valueAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                if (timesView != null) {
                    timesView.setHasNewData(true);
                }
            }
        });
        return valueAnimator;
    }

    /**
     * 切换盘口档数
     */
    public void switchPankouGrade() {
        //根据行情类型更新BS档数，改变十档内容
        updateBSGradeByContract();
        //根据行情类型更新盘口的数据
        updatePankouUI(mc);
    }

    private void showOrHideSpread() {
        // Toggles the extension list based on isOpenSpread.
        if (isOpenSpread) {
            hideSpread();
        } else {
            showSpread();
        }
    }

    /**
     * 展开扩展标签列表
     */
    private void showSpread() {
        if (isOpenSpread) return;
        // The flag is set before the animation starts, so a second tap during the fade goes to
        // hideSpread.
        isOpenSpread = true;
        // The list is made visible before the fade-in, so the alpha animation has something to
        // draw.
        llSpread.setVisibility(View.VISIBLE);
        AlphaAnimation alphaAnimation = new AlphaAnimation(0f, 1f);
        alphaAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Only after the fade ends does the cover close the list on tap, and the page
                // scroll to the top and lock.
                vCover.setOnClickListener(v -> showOrHideSpread());
                scrollView.scrollTo(0, 0);
                scrollView.setScrollingEnabled(false);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        // Asks the activity to show its bottom overlay as well. The cast assumes the host is
        // ContractDetailActivity2.
        llSpread.startAnimation(alphaAnimation);
        ((ContractDetailActivity2) getActivity()).setBottomAlphaShow(true);
    }

    /**
     * 收起扩展标签列表
     */
    private void hideSpread() {
        if (!isOpenSpread) return;
        // The flag is cleared first, so a tap during the fade-out goes to showSpread.
        isOpenSpread = false;
        AlphaAnimation alphaAnimation = new AlphaAnimation(1f, 0f);
        alphaAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                // The list is hidden as soon as the fade-out starts, so the fade itself is not
                // visible.
                llSpread.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Removes the cover's tap handler and unlocks page scrolling.
                vCover.setOnClickListener(null);
                scrollView.setScrollingEnabled(true);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        llSpread.startAnimation(alphaAnimation);
        ((ContractDetailActivity2) getActivity()).setBottomAlphaShow(false);
    }

    /**
     * 更新合约的标签（交易所、会员、窝轮、融资、期权、自选、预警）
     */
    void updateFlag() {
        // Needs a contract and bound views. Every tag starts hidden, and only the branches below
        // show the ones that apply.
        if (contractInfo == null || llFlagDown == null) return;

        llFlagDown.setVisibility(View.GONE);
        tvFlag3DownWo.setVisibility(View.GONE);
        tvFlag4DownRong.setVisibility(View.GONE);
        tvFlag5DownHuo.setVisibility(View.GONE);
        tvFlag6DownQuan.setVisibility(View.GONE);

        llFlagUp.setVisibility(View.GONE);
        tvFlag3UpWo.setVisibility(View.GONE);
        tvFlag4UpRong.setVisibility(View.GONE);
        tvFlag5UpHuo.setVisibility(View.GONE);
        tvFlag6UpQuan.setVisibility(View.GONE);
        tvAnpan.setVisibility(View.GONE);

        llSpreadExchange.setVisibility(View.GONE);
        rlSpreadMember.setVisibility(View.GONE);
        llSpreadWo.setVisibility(View.GONE);
        llSpreadRong.setVisibility(View.GONE);
        llSpreadHuo.setVisibility(View.GONE);
        llSpreadQuan.setVisibility(View.GONE);

        // The exchange name map is loaded from the dictionary table only when it is missing or
        // empty, and is then kept in Global for later calls.
        if (Global.gExchangeNameMap == null || Global.gExchangeNameMap.isEmpty()) {
            Global.gExchangeNameMap = AccessDbManager.create(SysDictDao.class).getExchangeNameMap(); //主要用于获取交易所的名称
        }
        String exchangeNo = contractInfo.getExchangeNo(); //交易所代码
        String contractNo = contractInfo.getContractNo();
        //显示交易所的标签
        if (MarketUtils.isFuture(contractInfo)) { //期货隐藏有关股票的标签
            llFlagDown.setVisibility(View.VISIBLE);
            // Futures show the raw exchange code with the overseas-futures background, in the
            // lower tag row and in the extension list.
            tvFlag1DownExchange.setText(exchangeNo);
            tvFlag1DownExchange.setBackground(getActivity().getResources().getDrawable(R.drawable.bg_list_code_waipan));
            tvFlag1SpreadExchange.setText(exchangeNo);
            tvFlag1SpreadExchange.setBackground(getActivity().getResources().getDrawable(R.drawable.bg_list_code_waipan));

            //根据期货下是否在期权列表里面创建标签
            OptionCommodityBean optionCommodityBean = AccessDbManager.create(OptionCommodityDao.class).getOptionCommodityBean(contractNo);
            // The option tag appears only when the futures contract has an entry in the option
            // commodity table. This is the same lookup the option tap handler uses.
            if (optionCommodityBean != null) {
                tvFlag6DownQuan.setVisibility(View.VISIBLE);
                llSpreadQuan.setVisibility(View.VISIBLE);
            } else {
                tvFlag6DownQuan.setVisibility(View.GONE);
                llSpreadQuan.setVisibility(View.GONE);
            }
        } else {
            String anpan = null;
            // The dark-market label is checked only when shareDate matches the current date
            // according to DateUtils.isEqualDate. In that case the trading-time text comes from
            // the shared stock minute object.
            if (contractInfo.getShareDate() != null && DateUtils.isEqualDate(contractInfo.getShareDate())) {
                if (Global.gStockMarketMinute == null) {
                    Global.gStockMarketMinute = new StockMarketMinute();
                }
                anpan = Global.gStockMarketMinute.getTradeTimeScope();
            }
            // A non-empty dark-market time moves the tags to the upper row and adds the label.
            // Otherwise the lower row is used. The extension list gets the exchange badge in both
            // cases.
            if (!CommonUtils.isEmpty(anpan)) { //暗盘
                tvAnpan.setVisibility(View.VISIBLE);
                tvAnpan.setText(String.format("%s%s", getString(R.string.darkmarket_text1), anpan));

                llFlagUp.setVisibility(View.VISIBLE);
                renderExchange(tvFlag1UpExchange, contractNo, exchangeNo);
            } else {
                llFlagDown.setVisibility(View.VISIBLE);
                renderExchange(tvFlag1DownExchange, contractNo, exchangeNo);
            }
            renderExchange(tvFlag1SpreadExchange, contractNo, exchangeNo);

            //是否创建窝轮标签
            if (contractInfo.getContractType().equals("0") && contractInfo.getExchangeNo().equals("HKEX") &&
                    AccessDbManager.create(TurbineDao.class).judgeStockHasTurbine(contractInfo.getContractNo())) {
                // The warrant tag needs an ordinary stock (contractType "0") on HKEX with at least
                // one warrant in the warrant table.
                tvFlag3DownWo.setVisibility(View.VISIBLE);
                tvFlag3UpWo.setVisibility(View.VISIBLE);
                llSpreadWo.setVisibility(View.VISIBLE);
            } else {
                tvFlag3DownWo.setVisibility(View.GONE);
                tvFlag3UpWo.setVisibility(View.GONE);
                llSpreadWo.setVisibility(View.GONE);
            }

            //是否创建融资的标签
            if ((contractInfo.getExchangeNo().equals("NASD") || contractInfo.getExchangeNo().equals("HKEX")) &&
                    AccessDbManager.create(StockDao.class).getCanSellByKey(StringUtils.combineString(contractInfo.getExchangeNo(), contractInfo.getContractNo())).equals("1")) {
                // The financing tag needs a NASD or HKEX stock whose canSell flag in the stock
                // table is "1".
                tvFlag4DownRong.setVisibility(View.VISIBLE);
                tvFlag4UpRong.setVisibility(View.VISIBLE);
                llSpreadRong.setVisibility(View.VISIBLE);
            } else {
                tvFlag4DownRong.setVisibility(View.GONE);
                tvFlag4UpRong.setVisibility(View.GONE);
                llSpreadRong.setVisibility(View.GONE);
            }

            //是否创建期权标签
            if (contractInfo.isHaveStockOption() && AccessConfig.stockOption) {
                // The stock-option tag follows the same condition as the option tap handler: the
                // contract has stock options and AccessConfig.stockOption is on.
                tvFlag6DownQuan.setVisibility(View.VISIBLE);
                tvFlag6UpQuan.setVisibility(View.VISIBLE);
                llSpreadQuan.setVisibility(View.VISIBLE);
            } else {
                tvFlag6DownQuan.setVisibility(View.GONE);
                tvFlag6UpQuan.setVisibility(View.GONE);
                llSpreadQuan.setVisibility(View.GONE);
            }
        }

        //更新交易所名称
        if (Global.gExchangeNameMap != null && !Global.gExchangeNameMap.isEmpty()) {
            // The exchange name is looked up by exchange code. In English mode, an English name
            // replaces it when one exists. The row stays hidden when no name is found.
            String exchangeName = Global.gExchangeNameMap.get(exchangeNo);

            if (Global.appUseUSLanguage) {
                String enExchangeName = Global.gExchangeEnNameMap.get(exchangeNo);
                if (enExchangeName != null) {
                    exchangeName = enExchangeName;
                }
            }

            if (exchangeName != null) {
                llSpreadExchange.setVisibility(View.VISIBLE);
                tvDetail1SpreadExchange.setText(exchangeName);
            }
        }

        // The membership row is always shown. With permission, it shows the enabled icons and
        // hides the upgrade link and the delayed-data label. Without permission, it shows the
        // disabled icons, the upgrade link and the delayed-data label.
        rlSpreadMember.setVisibility(View.VISIBLE);
        if (PermissionUtils.havePermission(contractInfo)) {
            ivFlag2UpMember.setImageDrawable(getActivity().getDrawable(R.mipmap.ic_huiyuan_enable));
            ivFlag2DownMember.setImageDrawable(getActivity().getDrawable(R.mipmap.ic_huiyuan_enable));
            ivFlag2SpreadMember.setImageDrawable(getActivity().getDrawable(R.mipmap.ic_huiyuan_enable));
            tvDetail2SpreadMember.setText(getString(R.string.flag_detail_member));
            tvDetail2SpreadMemberUpgrade.setVisibility(View.GONE);
            tvYan.setVisibility(View.GONE);
        } else {
            ivFlag2UpMember.setImageDrawable(getActivity().getDrawable(R.mipmap.ic_huiyuan_disable));
            ivFlag2DownMember.setImageDrawable(getActivity().getDrawable(R.mipmap.ic_huiyuan_disable));
            ivFlag2SpreadMember.setImageDrawable(getActivity().getDrawable(R.mipmap.ic_huiyuan_disable));
            tvDetail2SpreadMember.setText(getString(R.string.flag_detail_not_member));
            tvDetail2SpreadMemberUpgrade.setVisibility(View.VISIBLE);
            tvYan.setVisibility(View.VISIBLE);
        }

        // The watchlist state comes from the number of groups that hold the contract. With 0, and
        // not in local VIP data, the label offers "add". With 1, or when in VIP data, it offers
        // "remove". With more than one, it offers "edit group". getZiXuanStatus queries the
        // database again for each branch it reaches.
        if (getZiXuanStatus() == 0 && !OptionalHttpAll.judgeIsLocalVipDataHasContract(contractInfo)) {
            ivAddFlag1UpZiXuan.setImageDrawable(getActivity().getDrawable(R.mipmap.ic_zixuan_enable));
            ivAddFlag1DownZiXuan.setImageDrawable(getActivity().getDrawable(R.mipmap.ic_zixuan_enable));
            ivAddFlag1SpreadZiXuan.setImageDrawable(getActivity().getDrawable(R.mipmap.ic_zixuan_enable));
            tvAddDetail1SpreadZiXuan.setText(getString(R.string.text_addmychoose));
        } else if (getZiXuanStatus() == 1 || OptionalHttpAll.judgeIsLocalVipDataHasContract(contractInfo)) {
            // Contracts found in local VIP data use this branch even when no group holds them.
            ivAddFlag1UpZiXuan.setImageDrawable(getActivity().getDrawable(R.mipmap.ic_zixuan_disable));
            ivAddFlag1DownZiXuan.setImageDrawable(getActivity().getDrawable(R.mipmap.ic_zixuan_disable));
            ivAddFlag1SpreadZiXuan.setImageDrawable(getActivity().getDrawable(R.mipmap.ic_zixuan_disable));
            tvAddDetail1SpreadZiXuan.setText(getString(R.string.marketviewutils_removetomychoose));
        } else if (getZiXuanStatus() > 1) {
            // A contract in two or more groups offers group editing instead of removal.
            ivAddFlag1UpZiXuan.setImageDrawable(getActivity().getDrawable(R.mipmap.ic_zixuan_disable));
            ivAddFlag1DownZiXuan.setImageDrawable(getActivity().getDrawable(R.mipmap.ic_zixuan_disable));
            ivAddFlag1SpreadZiXuan.setImageDrawable(getActivity().getDrawable(R.mipmap.ic_zixuan_disable));
            tvAddDetail1SpreadZiXuan.setText(getString(R.string.option_edit_group));
        }

        // An existing alert switches the icons to the disabled style and the label to "modify".
        if (RemindUtils.isHave(contractInfo)) {
            ivAddFlag2UpYuJing.setImageDrawable(getActivity().getDrawable(R.mipmap.ic_yujing_disable));
            ivAddFlag2DownYuJing.setImageDrawable(getActivity().getDrawable(R.mipmap.ic_yujing_disable));
            ivAddFlag2SpreadYuJing.setImageDrawable(getActivity().getDrawable(R.mipmap.ic_yujing_disable));
            tvAddDetail2SpreadYuJing.setText(getString(R.string.text_modifyyujin));
        } else {
            ivAddFlag2UpYuJing.setImageDrawable(getActivity().getDrawable(R.mipmap.ic_yujing_enable));
            ivAddFlag2DownYuJing.setImageDrawable(getActivity().getDrawable(R.mipmap.ic_yujing_enable));
            ivAddFlag2SpreadYuJing.setImageDrawable(getActivity().getDrawable(R.mipmap.ic_yujing_enable));
            tvAddDetail2SpreadYuJing.setText(getString(R.string.text_addyujin));
        }
    }

    private void renderExchange(TextView textView, String contractNo, String exchangeNo) {
        // The checks run in order, so a suffix or exchange that matches an earlier branch wins.
        // For example, "ABC.SZ" on a non-HKEX, non-NASD exchange gets the SZ badge. A contract
        // that matches nothing gets the fallback text with the SG background.
        if (contractNo.endsWith(".HK") || "HKEX".equals(exchangeNo)) {
            textView.setText(getString(R.string.flag_exchange_hk));
            textView.setBackground(getActivity().getResources().getDrawable(R.drawable.bg_list_code_hk));
        } else if (contractNo.endsWith(".US") || "NASD".equals(exchangeNo)) {
            textView.setText(getString(R.string.flag_exchange_us));
            textView.setBackground(getActivity().getResources().getDrawable(R.drawable.bg_list_code_us));
        } else if (contractNo.endsWith(".KR")) {
            textView.setText(getString(R.string.flag_exchange_kr));
            textView.setBackground(getActivity().getResources().getDrawable(R.drawable.bg_list_code_kr));
        } else if (contractNo.endsWith(".SG")) {
            textView.setText(getString(R.string.flag_exchange_sg));
            textView.setBackground(getActivity().getResources().getDrawable(R.drawable.bg_list_code_sg));
        } else if (contractNo.endsWith(".SH")) {
            textView.setText(getString(R.string.flag_exchange_sh));
            textView.setBackground(getActivity().getResources().getDrawable(R.drawable.bg_list_code_sh));
        } else if (contractNo.endsWith(".SZ")) {
            textView.setText(getString(R.string.flag_exchange_sz));
            textView.setBackground(getActivity().getResources().getDrawable(R.drawable.bg_list_code_sz));
        } else {
            // The fallback badge reuses the SG background drawable.
            textView.setText("其");
            textView.setBackground(getActivity().getResources().getDrawable(R.drawable.bg_list_code_sg));
        }
    }

    /**
     * 在选中合约或者切换档位后
     * 根据行情类型更新BS档数，改变十档字段长度
     */
    void updateBSGradeByContract() {
        // Sets Global.gBSGrade, which the renderers and clearPankouUI read to decide how many
        // ladder levels to show.
        if (contractInfo == null) return;
        String exchangeNo = contractInfo.getExchangeNo(); //交易所代码
        String commodityType = contractInfo.getCommodityType();
        // One level: commodity type "01"; stocks on NASD, SGXQ, XSSC or XSEC; and futures on
        // NY-INE, DL-DCE or ZZ-CZCE. Ten levels: HKEX stocks, except warrants (stockType 1). Five
        // levels: everything else. This check runs first, so its exchanges never reach the HKEX
        // branch.
        if (commodityType.equals("01") ||
                (commodityType.equals("10") && (exchangeNo.equals("NASD") || exchangeNo.equals("SGXQ")
                        || exchangeNo.equals("XSSC") || exchangeNo.equals("XSEC"))) ||
                (commodityType.equals("00") && (exchangeNo.equals("NY-INE") || exchangeNo.equals("DL-DCE") || exchangeNo.equals("ZZ-CZCE")))
        ) {
            //设置全局普通 BS 盘档数状态 - 一档
            Global.gBSGrade = Global.gBSGradeOne;
        } else if (commodityType.equals("10") && exchangeNo.equals("HKEX") && stockType != 1) { //港股十档
            //设置全局普通 BS 盘档数状态 - 十档
            Global.gBSGrade = Global.gBSGradeTen;
        } else { //其余默认五档
            //设置全局普通 BS 盘档数状态 - 五档
            Global.gBSGrade = Global.gBSGradeFive;
        }

        // Shows the chosen grade number next to the grade picker.
        if (tvGrade != null) { //显示当前档数
            tvGrade.setText(Global.gBSGrade + "");
        }
    }

    /**
     * 显示侧边框
     */
    public void showDealDetails() {
        // Does nothing before bindView. Otherwise it saves the choice, jumps to the newest tick
        // and slides the panel in.
        if (llFlowing != null) {
            Global.gShowDealDetails = true;
            // The panel choice is saved under "record_is_show_details" so it can be restored
            // later.
            SharePrefUtil.put(getActivity(), "record_is_show_details", Global.gShowDealDetails);

            if (transactionDetailInfoList != null && transactionDetailInfoList.size() > 0) {
                rvFilldetail.scrollToPosition(transactionDetailInfoList.size() - 1);
            }
            showFlowing(true);
        }
    }

    /**
     * 隐藏侧边框
     */
    public void hideDealDetails() {
        // Same guard as showDealDetails. It saves the hidden state and slides the panel out.
        if (llFlowing != null) {
            Global.gShowDealDetails = false;
            SharePrefUtil.put(getActivity(), "record_is_show_details", Global.gShowDealDetails);
            hideFlowing(true);
        }
    }

    /**
     * 获取自选的状态
     */
    private int getZiXuanStatus() {
        // Returns how many watchlist groups hold the contract, looked up by the combined exchange
        // and contract key, or 0 when there is no contract or no matching group.
        if (contractInfo == null) return 0;
        List<OptionalGroupBean> groups = AccessDbManager.create(OptionalGroupDao.class).selectBean(StringUtils.combineString(contractInfo.getExchangeNo(), contractInfo.getContractNo()));

        if (groups != null && groups.size() > 0) {
            return groups.size();
        }

        return 0;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)//在主线程执行
    public void needUpdate(RemindEvent event) {
        // Runs on the main thread for each RemindEvent and redraws the tags, so the alert icon
        // matches the latest alert state.
        updateFlag();
    }

    @Override
    protected int layoutId() {
        // Layout resource for this fragment's view. The ids looked up in bindView come from it.
        return R.layout.fragment_contract_detail2;
    }
}
