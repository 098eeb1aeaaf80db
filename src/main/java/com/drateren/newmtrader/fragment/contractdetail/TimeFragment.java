/*
 * Runs the chart screen for one contract: a TimesView chart, a bid/ask/volume/last-price panel
 * shown in two view sets, and a bottom-sheet dialog with a second chart for the pre/after phases.
 * init binds views, builds the chart helper and the dialog, and colours the views.
 * afterGetContractInfo runs on load and each time the fragment is shown again. It passes the
 * current contract to the chart and looks up its quote in Global.contractMarketMap or
 * Global.contractDelayMarketMap. updateBottomUI then fills the panel from that quote. Vertical
 * flings on the chart step through Global.gContractInfoList and hand the new contract to the host
 * activity, so most state here is shared through Global statics.
 */
package com.drateren.newmtrader.fragment.contractdetail;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.dalverix.android.common.base.BaseFragment;
import com.dalverix.android.common.base.Global;
import com.dalverix.android.common.business.klinetime.PanTimesViewUtils2;
import com.dalverix.android.common.business.klinetime.TimesViewUtils2;
import com.dalverix.android.common.business.market.MarketTpye;
import com.dalverix.android.common.business.market.MarketUtils;
import com.dalverix.android.common.businessmodel.beans.ContractInfo;
import com.dalverix.android.common.businessmodel.beans.MarketContract;
import com.dalverix.android.common.event.EventBusUtil;
import com.dalverix.android.common.listener.TimeKlineViewUpFlingListener;
import com.dalverix.android.common.socketserver.chart.future.interfuture.ChartsDataFeedFactory;
import com.dalverix.android.common.socketserver.chart.stock.interstock.StockChartsDataFeedFactory;
import com.dalverix.android.common.socketserver.chart.stock.interstock.StockMarketMinute;
import com.dalverix.android.common.utils.ArithDecimal;
import com.dalverix.android.common.utils.CommonUtils;
import com.dalverix.android.common.utils.DateUtils;
import com.dalverix.android.common.utils.LogUtils;
import com.dalverix.android.common.utils.PermissionUtils;
import com.dalverix.android.common.utils.StringUtils;
import com.dalverix.android.common.utils.ThemeChangeUtil;
import com.dalverix.android.common.view.dialog.BaseDialog;
import com.dalverix.android.common.view.ktimesview.time.PanTimesView;
import com.dalverix.android.common.view.ktimesview.time.TimesView;
import com.drateren.beans.MarketConst;
import com.drateren.newmtrader.R;
import com.drateren.newmtrader.activity.ContractDetailActivity2;
import com.drateren.newmtrader.activity.ContractDetailActivity2Land;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 分时
 */
public class TimeFragment extends BaseFragment implements TimeKlineViewUpFlingListener {

    private ImageView ivLandview;
    private AppCompatImageView ivPan;
    private TextView tvSale;
    private TextView tvBuy;
    private AppCompatTextView tvSaleprice;
    private AppCompatTextView tvSalenum;
    private AppCompatTextView tvBuyprice;
    private AppCompatTextView tvBuynum;
    private TextView tvCurrprice;
    private TextView tvFallrose;
    private LinearLayout llRight;
    private LinearLayout llBottom;
    private LinearLayout llJiaoyi;
    /**
     * Chart view from bindView. initView wraps it in timesViewUtils and registers this fragment as
     * its fling listener.
     */
    private TimesView timesView;
    /**
     * Set in initView and set to null in onDestroyView. afterGetContractInfo returns early while
     * it is null, so nothing reaches the chart between view teardown and the next init.
     */
    private TimesViewUtils2 timesViewUtils;
    /**
     * Current contract. It is replaced by setContractInfo and also by onViewFling, which takes the
     * entry at Global.gContractInfoIndex.
     */
    private ContractInfo contractInfo;
    /**
     * Quote last found by afterGetContractInfo. Null means no map entry matched and the panel was
     * cleared to "--".
     */
    private MarketContract mc = null;
    /**
     * The fields ending in 2 are a second copy of the quote panel. updateBottomUI and
     * clearBottomUI always write them together with the first set.
     */
    private TextView tvSale2;
    private TextView tvBuy2;
    private TextView tvCurrprice2;
    private TextView tvFallrose2;
    private AppCompatTextView tvSaleprice2;
    private AppCompatTextView tvSalenum2;
    private AppCompatTextView tvBuyprice2;
    private AppCompatTextView tvBuynum2;
    private AppCompatTextView tvFillnum2;
    private AppCompatTextView tvFillnum;
    private AppCompatTextView tvHint;
    private AppCompatTextView tvAmplitude;
    private AppCompatTextView tvNewprice;
    /**
     * Looked up with the same ids as ivLandview and ivPan. These two references only carry the
     * click listeners.
     */
    private View mIvLandview;
    private View mIvPan;
    private LinearLayout llFragment;
    private TextView tvFillnumTitle;
    private TextView tvFillnum2Title;
    private View vH;
    private View line1;
    private View line2;
    private View line3;
    private View line4;
    private View line5;
    private View line6;
    private View line7;
    private View line8;
    private View line9;
    /**
     * Label shown by checkDarkTradeTime only when the share-date check passes and a trade time
     * scope is known.
     */
    private AppCompatTextView atvDarktradeTime;
    /**
     * Created once in initView. tvPrice, tvRise, tvDialogName, tvAlert, line, panTimesView and
     * panTimesViewUtils2 all belong to this dialog's layout and stay null until it exists.
     */
    private BaseDialog panDialog;
    private TextView tvPrice;
    private TextView tvRise;
    private TextView tvDialogName;
    private AppCompatTextView tvAlert;
    private View line;
    private PanTimesView panTimesView;
    private PanTimesViewUtils2 panTimesViewUtils2;
    private AppCompatTextView tvPanName;

    /**
     * Returns null until initView has built the dialog.
     */
    public PanTimesViewUtils2 getPanTimesViewUtils2() {
        return panTimesViewUtils2;
    }

    @Override
    protected int layoutId() {
        return R.layout.fragment_time;
    }

    /**
     * Bundle keys shared by newInstance, which writes them, and onCreate, which reads them back.
     */
    private static final String ARG_PARAM1 = "param1";  //传值通道
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;


    public TimeFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment TimeFragment.
     */
    public static TimeFragment newInstance(String param1, String param2) {
        // The values go into the fragment arguments rather than fields, because the framework
        // keeps arguments when it recreates the fragment.
        TimeFragment fragment = new TimeFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Hiding stops both charts. Showing again reruns afterGetContractInfo, which reconnects the
     * chart and reloads the quote, because switching tabs does not pass through onPause and
     * onResume.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            //切换界面，走onHiddenChanged方法，不走onPause、onResume方法
            if (timesViewUtils != null) {
                //隐藏分时View
                timesViewUtils.hide();
            }
            if (panTimesViewUtils2 != null) {
                //隐藏分盘时View
                panTimesViewUtils2.hide();
            }
            LogUtils.i("onHiddenChanged    hidden");
        } else {
            afterGetContractInfo();
            LogUtils.i("onHiddenChanged    show");
        }
        LogUtils.e("TimeFragment----------onHiddenChanged hidden = " + hidden);
        //pankouOrOrder
        Global.gPankouOrDianjiaOrder = false;
        //本地记录 点击了哪个持仓
        Global.gClickChiCang = "";
    }

    @Override
    public void onResume() {
        // onHiddenChanged resets the same two Global values, so they end up cleared whichever
        // callback the host triggers.
        super.onResume();
        LogUtils.e("TimeFragment----------onResume");
        //pankouOrOrder
        Global.gPankouOrDianjiaOrder = false;
        //本地记录 点击了哪个持仓
        Global.gClickChiCang = "";
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public void init(View currentView, Bundle savedInstanceState) {
        super.init(currentView, savedInstanceState);
        bindView(currentView);
        initView(currentView);
        setViewsColor();
        isDelay();
    }

    @Override
    public void onLoadData() {
        super.onLoadData();
        // Same entry point as showing a hidden fragment.
        afterGetContractInfo();
    }

    /**
     * Needs both a contract and a live chart helper, and silently does nothing otherwise. The
     * chart is reset and shown only when the data feed for the contract's kind (futures or stock)
     * reports a connection. The quote lookup and panel refresh run even when there is no
     * connection.
     */
    public void afterGetContractInfo() {
        if (contractInfo == null) {
            return;
        }
        if (timesViewUtils == null) {
            return;
        }
        //对timesViewUtils设置参数
        timesViewUtils.setContractInfo(contractInfo);
        //只有连接上了，才去请求、展示datasource
        if ((MarketUtils.isFuture(contractInfo) &&
                ChartsDataFeedFactory.getInstances().isConnected()) ||
                (MarketUtils.isStock(contractInfo) &&
                        StockChartsDataFeedFactory.getInstances().isConnected())) {
            timesViewUtils.resetTimesViewTouchMode();
            //重置第一次请求数据
            timesViewUtils.setIsFirst(true);
            timesViewUtils.show(true);
        }
        // Cleared first so a miss in the lookup below leaves null. That makes updateBottomUI blank
        // the panel instead of showing the previous contract's quote.
        mc = null;

        // Without permission the delayed-quote map is used, keyed by plain concatenation of
        // exchange and contract number. For a main contract the main contract code replaces the
        // contract number. With permission the live map is keyed by combineString of exchange and
        // main contract code.
        if (!PermissionUtils.havePermission(contractInfo)) {
            String key = contractInfo.getExchangeNo() + contractInfo.getContractNo();
            if (MarketUtils.isMainContract(contractInfo)) {
                key = contractInfo.getExchangeNo() + MarketUtils.getMainContractCode(contractInfo);
            }
            if (Global.contractDelayMarketMap.containsKey(key)) {
                mc = (MarketContract) Global.contractDelayMarketMap.get(key);
            }
        } else {
            String key = StringUtils.combineString(contractInfo.getExchangeNo(), MarketUtils.getMainContractCode(contractInfo));
            if (Global.contractMarketMap.containsKey(key)) {
                mc = (MarketContract) Global.contractMarketMap.get(key);
            }
        }
        updateBottomUI(mc);
    }

    /**
     * Binds the second panel set, builds the chart helper, and builds the pre/after dialog on
     * first use only.
     */
    private void initView(View currView) {
        tvSale = currView.findViewById(R.id.tv_sale);
        tvBuy = currView.findViewById(R.id.tv_buy);

        tvSale2 = currView.findViewById(R.id.tv_sale2);
        tvBuy2 = currView.findViewById(R.id.tv_buy2);
        tvCurrprice2 = currView.findViewById(R.id.tv_currprice2);
        tvFallrose2 = currView.findViewById(R.id.tv_fallrose2);
        tvSaleprice2 = currView.findViewById(R.id.tv_saleprice2);
        tvSalenum2 = currView.findViewById(R.id.tv_salenum2);
        tvBuyprice2 = currView.findViewById(R.id.tv_buyprice2);
        tvBuynum2 = currView.findViewById(R.id.tv_buynum2);
        tvFillnum2 = currView.findViewById(R.id.tv_fillnum2);

        //曲线图
        timesViewUtils = new TimesViewUtils2(getActivity(), timesView, false);
        // Fling events from the chart arrive in onViewFling.
        timesView.setTimeKlineViewUpFlingListener(this);
        timesView.setParent(true);
        //盘口
        if (panDialog == null) {
            panDialog = new BaseDialog(getContext());
            final View view = panDialog.setView(R.layout.dialog_pan);
            panDialog.setCancelable(true);
            panTimesView = view.findViewById(R.id.ptv_view);
            tvPrice = view.findViewById(R.id.tv_price);
            tvRise = view.findViewById(R.id.tv_rise);
            tvDialogName = view.findViewById(R.id.tv_dialog_name);
            tvAlert = view.findViewById(R.id.tv_alert);
            line = view.findViewById(R.id.line);

            // Themed colours are applied once, when the dialog is built.
            view.setBackgroundColor(ThemeChangeUtil.getColor("colorWhite", true));
            tvDialogName.setTextColor(ThemeChangeUtil.getColor("colorBlack3", true));
            tvPrice.setTextColor(ThemeChangeUtil.getColor("colorBlack4", true));
            tvRise.setTextColor(ThemeChangeUtil.getColor("colorBlack4", true));
            tvAlert.setTextColor(ThemeChangeUtil.getColor("advice_hint", true));
            line.setBackgroundColor(ThemeChangeUtil.getColor("base_line_color", true));

            view.findViewById(R.id.iv_pan).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    panDialog.dismiss();
                }
            });
            // Second chart helper, driven by showPan and panTimesView rather than
            // afterGetContractInfo.
            panTimesViewUtils2 = new PanTimesViewUtils2(getActivity(), panTimesView, false);

        }
    }

    @Override
    public void onDestroyView() {
        // removeCallHandler and hide run before the reference is dropped, and onHiddenChanged and
        // afterGetContractInfo both check for null. A later call therefore does not touch a
        // released chart.
        super.onDestroyView();
        //页面销毁
        if (timesViewUtils != null) {
            timesViewUtils.removeCallHandler();
            timesViewUtils.hide();
            timesViewUtils = null;
        }
    }

    /**
     * Handles clicks on the two image buttons wired in bindView.
     */
    private void onViewClicked(View view) {
        switch (view.getId()) {
            // In ContractDetailActivity2 this forces portrait and selects the first tab; the
            // landscape ContractDetailActivity2Land is left, as its back button does.
            case R.id.iv_landview:
                if (getActivity() instanceof ContractDetailActivity2) {
                    ((ContractDetailActivity2) getActivity()).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    ((ContractDetailActivity2) getActivity()).tabSelected(0);
                } else if (getActivity() instanceof ContractDetailActivity2Land) {
                    getActivity().finish();
                }
                break;
            case R.id.iv_pan:
                // tvHint is visible when the current phase has no price, that is an empty price or
                // "0", so the dialog is not opened then.
                if (tvHint.getVisibility() == View.VISIBLE) {
                    return;
                }
                panDialog.show();

                // The arguments match the values of LayoutParams.MATCH_PARENT and WRAP_CONTENT,
                // with the dialog anchored to the bottom.
                panDialog.setWidthHeight(-1, -2, Gravity.BOTTOM);
                // Runs after show(), because showPan does nothing unless the dialog is already
                // showing.
                showPan();
                break;
        }
    }

    /**
     * Acts only while the dialog is visible. On a bad or lost network the chart is shown without
     * resetting its touch mode or first-request flag. Otherwise the reset and show happen only
     * when the matching feed is connected. If neither condition holds, nothing changes.
     */
    public void showPan() {
        //只有连接上了，才去请求、展示datasource
        if (panDialog.isShowing()) {
            if (Global.gIsNetBad || Global.gIsNetDisconnect) {
                panTimesViewUtils2.show(false);
            } else {
                if ((MarketUtils.isFuture(contractInfo) &&
                        ChartsDataFeedFactory.getInstances().isConnected()) ||
                        (MarketUtils.isStock(contractInfo) &&
                                StockChartsDataFeedFactory.getInstances().isConnected())) {
                    panTimesViewUtils2.resetTimesViewTouchMode();
                    //重置第一次请求数据
                    panTimesViewUtils2.setIsFirst(true);
                    panTimesViewUtils2.show(false);
                }
            }
        }
    }

    /**
     * Passes the contract to the dialog chart, then refreshes the visibility of the pre/after
     * panel. Returns early without a contract or before initView.
     */
    private void panTimesView() {
        if (contractInfo == null) {
            return;
        }
        if (panTimesViewUtils2 == null) {
            return;
        }
        //对panTimesViewUtils2设置参数
        panTimesViewUtils2.setContractInfo(contractInfo);

        //盘前盘后交易
        panJiaoyi();
    }

    /**
     * tvBuy is bound in initView and tvFallrose in bindView. Either being null means the views are
     * not ready, and the method returns before touching the remaining panel views.
     */
    public void updateBottomUI(MarketContract mc) {
        if (tvBuy == null) {
            return;
        }
        //买 绿    卖  红
        colors(tvBuy, tvSale);
        // The buy and sell colours are applied before the quote check, so the labels keep their
        // colours even when the panel shows "--".
        colors(tvBuyprice, tvSaleprice);
        colors(tvBuynum, tvSalenum);
        colors(tvBuy2, tvSale2);
        colors(tvBuyprice2, tvSaleprice2);
        colors(tvBuynum2, tvSalenum2);
        if (tvFallrose == null) {
            return;
        }

        // Created lazily because checkDarkTradeTime and the setPanType calls below read it.
        if (Global.gStockMarketMinute == null) {
            Global.gStockMarketMinute = new StockMarketMinute();
        }
        checkDarkTradeTime();
        panTimesView();

        int colors;
        // Stays -1 for non-futures contracts. For futures the contract's decimal count is used and
        // is also written into the quote together with its tick.
        int FDotNum = -1;
        String currPrice;
        // No quote blanks every field. The else branch fills the change text and the current price
        // colour from the quote.
        if (mc == null) {
            clearBottomUI();
            return;
        } else {

            if (MarketUtils.isFuture(contractInfo)) {
                FDotNum = contractInfo.getFDotNum();
                mc.FDotNum = contractInfo.getFDotNum();
                mc.FLowerTick = contractInfo.getFLowerTick();
                tvFallrose.setText(String.format("%s/%s", mc.getFallrise(), mc.getRose()));
                tvFallrose2.setText(String.format("%s/%s", mc.getFallrise(), mc.getRose()));
            } else {
                tvFallrose.setText(String.format("%s/%s", mc.getStockFallrise(), mc.getStockRose()));
                tvFallrose2.setText(String.format("%s/%s", mc.getStockFallrise(), mc.getStockRose()));
            }
            colors = mc.getColorByPrice(getContext(), mc.currPrice);
            currPrice = ArithDecimal.getShowString(mc.currPrice, FDotNum);
        }

        tvBuynum.setText(ArithDecimal.changeUnit(mc.buyNumber, getContext()));
        tvBuyprice.setText(ArithDecimal.getShowString(mc.buyPrice, FDotNum));
        tvSalenum.setText(ArithDecimal.changeUnit(mc.saleNumber, getContext()));
        tvSaleprice.setText(ArithDecimal.getShowString(mc.salePrice, FDotNum));

        tvFillnum.setText(ArithDecimal.changeUnit(mc.filledNum, getContext()));
        tvCurrprice.setText(currPrice);
        tvCurrprice.setTextColor(colors);
        tvFallrose.setTextColor(colors);


        //新交易界面
        tvBuynum2.setText(ArithDecimal.changeUnit(mc.buyNumber, getContext()));
        tvBuyprice2.setText(ArithDecimal.getShowString(mc.buyPrice, FDotNum));
        tvSalenum2.setText(ArithDecimal.changeUnit(mc.saleNumber, getContext()));
        tvSaleprice2.setText(ArithDecimal.getShowString(mc.salePrice, FDotNum));

        tvFillnum2.setText(ArithDecimal.changeUnit(mc.filledNum, getContext()));
        tvCurrprice2.setText(currPrice);
        tvCurrprice2.setTextColor(colors);
        tvFallrose2.setTextColor(colors);

        // Only quotes of type "Z" go on to the pre/after section. Any other type leaves tvHint,
        // tvNewprice and llJiaoyi as they were.
        if (!mc.type.equals("Z")) {
            return;
        }
        // PriceType "1" uses prePrice and the true flag. Its colour compares prePrice with
        // todayClose, not with currPrice. The dialog copies are written only once initView has
        // built them.
        if (mc.PriceType.equals("1")) {
            tvPanName.setText(getString(R.string.time_panqian));
            if (!TextUtils.isEmpty(mc.prePrice) && !mc.prePrice.equals("0")) {
                tvHint.setVisibility(View.GONE);
                tvNewprice.setVisibility(View.VISIBLE);
                tvAmplitude.setVisibility(View.VISIBLE);
                tvDialogName.setText(getString(R.string.time_panqian_trade));
                tvNewprice.setText(ArithDecimal.getShowString(mc.prePrice, FDotNum));
                tvAmplitude.setText(String.format("%s\t\t%s", mc.getUSStockPanFillRose(true), mc.getUSStockPanRose(true)));
                int priceColor2 = mc.getColorByPrice(getActivity(), mc.prePrice, mc.todayClose);
                tvNewprice.setTextColor(priceColor2);
                tvAmplitude.setTextColor(priceColor2);
                if (tvPrice != null && tvRise != null) {
                    tvPrice.setText(ArithDecimal.getShowString(mc.prePrice, FDotNum));
                    tvRise.setText(String.format("%s\t\t%s", mc.getUSStockPanFillRose(true), mc.getUSStockPanRose(true)));
                    tvPrice.setTextColor(priceColor2);
                    tvRise.setTextColor(priceColor2);
                }
            } else {
                tvHint.setVisibility(View.VISIBLE);
                tvNewprice.setVisibility(View.GONE);
                tvAmplitude.setVisibility(View.GONE);
                if (panDialog != null) {
                    panDialog.dismiss();
                }
            }
            Global.gStockMarketMinute.setPanType(MarketConst.DISC_BEFORE);
        } else if (mc.PriceType.equals("3")) {
            tvPanName.setText(getString(R.string.time_panhou));
            if (!TextUtils.isEmpty(mc.afterPrice) && !mc.afterPrice.equals("0")) {
                tvHint.setVisibility(View.GONE);
                tvNewprice.setVisibility(View.VISIBLE);
                tvAmplitude.setVisibility(View.VISIBLE);
                tvDialogName.setText(getString(R.string.time_panhou_trade));
                tvNewprice.setText(ArithDecimal.getShowString(mc.afterPrice, FDotNum));
                tvAmplitude.setText(String.format("%s\t\t%s", mc.getUSStockPanFillRose(false), mc.getUSStockPanRose(false)));
                int priceColor2 = mc.getColorByPrice(getActivity(), mc.afterPrice, mc.todayClose);
                tvNewprice.setTextColor(priceColor2);
                tvAmplitude.setTextColor(priceColor2);
                if (tvPrice != null && tvRise != null) {
                    tvPrice.setText(ArithDecimal.getShowString(mc.afterPrice, FDotNum));
                    tvRise.setText(String.format("%s\t\t%s", mc.getUSStockPanFillRose(false), mc.getUSStockPanRose(false)));
                    tvPrice.setTextColor(priceColor2);
                    tvRise.setTextColor(priceColor2);
                }
            } else {
                tvHint.setVisibility(View.VISIBLE);
                tvNewprice.setVisibility(View.GONE);
                tvAmplitude.setVisibility(View.GONE);
                if (panDialog != null) {
                    panDialog.dismiss();
                }
            }
            Global.gStockMarketMinute.setPanType(MarketConst.DISC_AFTER);
        } else {
            // Other price types hide the panel and close the dialog. Neither numbered branch sets
            // llJiaoyi visible; that is done by pan() and llJiaoyiVisibility.
            llJiaoyi.setVisibility(View.GONE);
            if (panDialog != null) {
                panDialog.dismiss();
            }
        }
    }

    /**
     * The fixed +1.0 and -1.0 give the buy view whatever colour MarketUtils assigns to a positive
     * change and the sell view the colour for a negative one.
     */
    private void colors(TextView buy, TextView sale) {
        buy.setTextColor(MarketUtils.getColorByPrice(getContext(), 1.0));
        sale.setTextColor(MarketUtils.getColorByPrice(getContext(), -1.0));
    }

    /**
     * Returns before binding, for example when setContractInfo runs before init. It writes the
     * dialog's tvPrice and tvRise without a null check, which relies on init running initView
     * right after bindView.
     */
    private void clearBottomUI() {
        if (tvFallrose == null) {
            return;
        }
        tvBuynum.setText("--");
        tvBuyprice.setText("--");
        tvSalenum.setText("--");
        tvSaleprice.setText("--");
        tvFillnum.setText("--");
        tvCurrprice.setText("--");
        tvFallrose.setText("--/--");

        tvBuynum2.setText("--");
        tvBuyprice2.setText("--");
        tvSalenum2.setText("--");
        tvSaleprice2.setText("--");
        tvFillnum2.setText("--");
        tvCurrprice2.setText("--");
        tvFallrose2.setText("--/--");

        //字体
        tvCurrprice.setTextColor(ThemeChangeUtil.getColor("base_text_color", true));
        tvFallrose.setTextColor(ThemeChangeUtil.getColor("base_text_color", true));

        tvCurrprice2.setTextColor(ThemeChangeUtil.getColor("base_text_color", true));
        tvFallrose2.setTextColor(ThemeChangeUtil.getColor("base_text_color", true));
        tvNewprice.setTextColor(ThemeChangeUtil.getColor("base_text_color", true));
        tvAmplitude.setTextColor(ThemeChangeUtil.getColor("base_text_color", true));
        tvNewprice.setText("--");
        // The double-dash placeholders match the two values that updateBottomUI writes with a tab
        // separator.
        tvAmplitude.setText("--  --");
        tvPrice.setTextColor(Global.gMarketPriceBlack);
        tvRise.setTextColor(Global.gMarketPriceBlack);
        tvPrice.setText("--");
        tvRise.setText("--  --");
        // After blanking, the panel's labels and visibility are rebuilt from the live map for the
        // current contract.
        pan();
    }

    /**
     * Unlike updateBottomUI, this always reads the live map with the combineString key, even
     * without permission. It makes llJiaoyi visible and sets the dialog title whether or not a
     * price is present. Only the hint, the price and the amplitude depend on the price.
     */
    private void pan() {
        if (contractInfo == null) {
            return;
        }
        String key = StringUtils.combineString(contractInfo.getExchangeNo(), MarketUtils.getMainContractCode(contractInfo));
        MarketContract mc = null;
        if (Global.contractMarketMap.containsKey(key)) {
            mc = (MarketContract) Global.contractMarketMap.get(key);
        }
        if (mc != null) {
            if (!mc.type.equals("Z")) {
                return;
            }
            if (mc.PriceType.equals("1")) {
                llJiaoyi.setVisibility(View.VISIBLE);
                tvPanName.setText(getString(R.string.time_panqian));
                tvDialogName.setText(getString(R.string.time_panqian_trade));
                if (!TextUtils.isEmpty(mc.prePrice) && !mc.prePrice.equals("0")) {
                    tvHint.setVisibility(View.GONE);
                    tvNewprice.setVisibility(View.VISIBLE);
                    tvAmplitude.setVisibility(View.VISIBLE);
                } else {
                    tvHint.setVisibility(View.VISIBLE);
                    tvNewprice.setVisibility(View.GONE);
                    tvAmplitude.setVisibility(View.GONE);
                }
                // Same phase codes as updateBottomUI: "1" sets DISC_BEFORE and "3" sets
                // DISC_AFTER.
                Global.gStockMarketMinute.setPanType(MarketConst.DISC_BEFORE);
            } else if (mc.PriceType.equals("3")) {
                llJiaoyi.setVisibility(View.VISIBLE);
                tvPanName.setText(getString(R.string.time_panhou));
                tvDialogName.setText(getString(R.string.time_panhou_trade));
                if (!TextUtils.isEmpty(mc.afterPrice) && !mc.afterPrice.equals("0")) {
                    tvHint.setVisibility(View.GONE);
                    tvNewprice.setVisibility(View.VISIBLE);
                    tvAmplitude.setVisibility(View.VISIBLE);
                } else {
                    tvHint.setVisibility(View.VISIBLE);
                    tvNewprice.setVisibility(View.GONE);
                    tvAmplitude.setVisibility(View.GONE);
                }
                Global.gStockMarketMinute.setPanType(MarketConst.DISC_AFTER);
            } else {
                llJiaoyi.setVisibility(View.GONE);
                if (panDialog != null) {
                    panDialog.dismiss();
                }
            }
        }
    }

    public void setContractInfo(ContractInfo contractInfo) {
        // The bottom views are cleared before the new contract is stored. pan() inside
        // clearBottomUI therefore still reads the previous contractInfo, and does nothing while
        // that is still null.
        clearBottomUI();
        this.contractInfo = contractInfo;
    }

    /**
     * Becomes null after onDestroyView.
     */
    public TimesViewUtils2 getTimesViewUtils() {
        return timesViewUtils;
    }

    public ImageView getIvLandview() {
        return ivLandview;
    }


    /**
     * Ignores non-fling gestures, any open trade-check or risk window, and lists with fewer than
     * two contracts. An up fling moves the index forward and a down fling moves it back, both
     * wrapping around. With 3 entries, index 2 plus an up fling gives 0, and index 0 plus a down
     * fling gives 2.
     */
    @Override
    public void onViewFling(boolean isFling, boolean isUpFling) {
        Animation bottomin = null;
        Animation topout = null;
        if (!isFling || Global.isTradeCheckWindowShow || Global.isRiskWindowShow || Global.isOrderRiskWindowShow) {
            return;
        } else {
            if (Global.gContractInfoList.size() <= 1) {
                return;
            }
            if (isUpFling) {
                if (Global.gContractInfoIndex == Global.gContractInfoList.size() - 1) {
                    Global.gContractInfoIndex = 0;
                } else {
                    Global.gContractInfoIndex = Global.gContractInfoIndex + 1;
                }
                bottomin = AnimationUtils.loadAnimation(getContext(), R.anim.kline_bottom_in);
                topout = AnimationUtils.loadAnimation(getContext(), R.anim.kline_top_out);
            } else {
                if (Global.gContractInfoIndex == 0) {
                    Global.gContractInfoIndex = Global.gContractInfoList.size() - 1;
                } else {
                    Global.gContractInfoIndex = Global.gContractInfoIndex - 1;
                }
                bottomin = AnimationUtils.loadAnimation(getContext(), R.anim.kline_top_in);
                topout = AnimationUtils.loadAnimation(getContext(), R.anim.kline_bottom_out);
            }
            // The global index and contractInfo are already replaced here. The validity check
            // below only decides whether the animation, the panel reset and the activity hand-off
            // run.
            contractInfo = Global.gContractInfoList.get(Global.gContractInfoIndex);

            if (contractInfo == null || CommonUtils.isEmpty(contractInfo.getContractNo()) || CommonUtils.isEmpty(contractInfo.getExchangeNo())) {
                return;
            }
            timesView.startAnimation(topout);
            timesView.startAnimation(bottomin);

            LogUtils.i("onTimeFlingListener", " isUpFling:" + isUpFling + "  Global.gContractInfoList.size():" + Global.gContractInfoList.size() + "  " + contractInfo);
        }
        //盘前盘后交易
        panJiaoyi();

        clearBottomUI();

        // The new contract goes to whichever host activity holds the fragment. The landscape host
        // also records RESULT_OK as its result.
        if (getActivity() instanceof ContractDetailActivity2) {
            ((ContractDetailActivity2) getActivity()).setContractInfo(contractInfo);
        } else if (getActivity() instanceof ContractDetailActivity2Land) {
            ((ContractDetailActivity2Land) getActivity()).setContractInfo(contractInfo);
            getActivity().setResult(Activity.RESULT_OK);
        }
    }

    /**
     * Both orientations keep llRight visible and llBottom gone. Portrait re-registers the fling
     * listener and recomputes the pre/after panel; landscape just hides it.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            //新交易界面
            //盘前盘后交易
            panJiaoyi();
            if (null != llRight) {
                llRight.setVisibility(View.VISIBLE);
            }
            if (null != llBottom) {
                llBottom.setVisibility(View.GONE);
            }
            timesView.setTimeKlineViewUpFlingListener(this);
            //盘前盘后交易
            llJiaoyiVisibility();
        } else {
            if (null != llRight) {
                llRight.setVisibility(View.VISIBLE);
            }
            if (null != llBottom) {
                llBottom.setVisibility(View.GONE);
            }
            if (null != llJiaoyi) {
                llJiaoyi.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Requires a non-null contractInfo. Only a US contract with the stock data connected and a
     * live type "Z" quote decides visibility: shown for PriceType "1" or "3", otherwise hidden.
     * Missing data leaves the visibility unchanged, and non-US contracts always hide the panel.
     */
    private void llJiaoyiVisibility() {
        String key = StringUtils.combineString(contractInfo.getExchangeNo(), MarketUtils.getMainContractCode(contractInfo));
        MarketContract mc = null;
        if (Global.contractMarketMap.containsKey(key)) {
            mc = (MarketContract) Global.contractMarketMap.get(key);
        }
        if (MarketUtils.getType(contractInfo).equals(MarketTpye.US)) {
            if (Global.isStockMarketDataConnect && mc != null) {
                if (mc.type.equals("Z")) {
                    if (mc.PriceType.equals("1") || mc.PriceType.equals("3")) {
                        if (null != llJiaoyi) {
                            llJiaoyi.setVisibility(View.VISIBLE);
                        }
                    } else {
                        if (null != llJiaoyi) {
                            llJiaoyi.setVisibility(View.GONE);
                        }
                    }
                }
            }
        } else {
            if (null != llJiaoyi) {
                llJiaoyi.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Reads the activity's requested orientation, not the current configuration, and requires the
     * fragment to be attached.
     */
    public void panJiaoyi() {
        if (getActivity().getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            if (null != llJiaoyi) {
                llJiaoyi.setVisibility(View.GONE);
            }
        } else {
            llJiaoyiVisibility();
        }
    }

    /**
     * Both risk-window events come in on the main thread and share one handler.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRiskEventMainThread(EventBusUtil.RiskWindowShow riskWindowShow) {
        afterClickOrderRiskWindowShow(riskWindowShow.getIsOpen());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRiskEventMainThread2(EventBusUtil.OrderRiskWindowShow orderRiskWindowShow) {
        afterClickOrderRiskWindowShow(orderRiskWindowShow.getIsOpen());
    }

    /**
     * Disables the landscape and dialog buttons while a risk window is open and enables them again
     * when it closes.
     */
    private void afterClickOrderRiskWindowShow(boolean isOpen) {
        if (isOpen) {
            //目前问题，因为风险提示框是对话框，因此下面的view无法滑动，也许没办法处理
            ivLandview.setClickable(false);
            ivPan.setClickable(false);
        } else {
            ivLandview.setClickable(true);
            ivPan.setClickable(true);
        }
    }

    private void checkDarkTradeTime() {
        // Hidden first so every early return leaves the label hidden.
        atvDarktradeTime.setVisibility(View.GONE);
        if (contractInfo == null) {
            return;
        }
        if (contractInfo.getShareDate() == null) {
            return;
        }
        // Shown only when DateUtils.isEqualDate accepts the share date and
        // Global.gStockMarketMinute has a time scope. The text is the darkmarket_text1 string
        // followed by that scope.
        if (DateUtils.isEqualDate(contractInfo.getShareDate())) {
            String timeScope = Global.gStockMarketMinute.getTradeTimeScope();
            if (timeScope != null) {
                atvDarktradeTime.setVisibility(View.VISIBLE);
                atvDarktradeTime.setText(String.format("%s%s", getString(R.string.darkmarket_text1), timeScope));
            }
        }
    }

    /**
     * Guarded only by llFragment. The other views are assumed present whenever it is, and
     * tvFillnum2, tvCurrprice2 and tvFallrose2 come from initView.
     */
    private void setViewsColor() {
        if (null != llFragment) {
            llJiaoyi.setBackgroundColor(ThemeChangeUtil.getColor("colorWhite", true));
            tvHint.setTextColor(ThemeChangeUtil.getColor("base_tabbar_text_color", true));
            tvFillnumTitle.setTextColor(ThemeChangeUtil.getColor("base_text2_color", true));
            tvFillnum.setTextColor(ThemeChangeUtil.getColor("base_text_color", true));
            tvFillnum2Title.setTextColor(ThemeChangeUtil.getColor("base_text2_color", true));
            tvFillnum2.setTextColor(ThemeChangeUtil.getColor("base_text_color", true));
            tvCurrprice.setTextColor(ThemeChangeUtil.getColor("base_text_color", true));
            tvFallrose.setTextColor(ThemeChangeUtil.getColor("base_text_color", true));
            tvCurrprice2.setTextColor(ThemeChangeUtil.getColor("base_text_color", true));
            tvFallrose2.setTextColor(ThemeChangeUtil.getColor("base_text_color", true));
            vH.setBackgroundColor(ThemeChangeUtil.getColor("base_line_color", true));

            line1.setBackgroundColor(ThemeChangeUtil.getColor("base_line_color", true));
            line2.setBackgroundColor(ThemeChangeUtil.getColor("base_line_color", true));
            line3.setBackgroundColor(ThemeChangeUtil.getColor("base_line_color", true));
            line4.setBackgroundColor(ThemeChangeUtil.getColor("base_line_color", true));
            line5.setBackgroundColor(ThemeChangeUtil.getColor("base_line_color", true));
            line6.setBackgroundColor(ThemeChangeUtil.getColor("base_line_color", true));
            line7.setBackgroundColor(ThemeChangeUtil.getColor("base_line_color", true));
            line8.setBackgroundColor(ThemeChangeUtil.getColor("base_line_color", true));
            line9.setBackgroundColor(ThemeChangeUtil.getColor("base_line_color", true));
        }
    }

    /**
     * Binds the views of the main panel, the pre/after panel and the separators, then routes both
     * image buttons to onViewClicked.
     */
    private void bindView(final View currView) {
        //首页 交易界面
        llFragment = currView.findViewById(R.id.ll_fragment);
        vH = currView.findViewById(R.id.v_h);
        timesView = currView.findViewById(R.id.times_view);
        ivLandview = currView.findViewById(R.id.iv_landview);
        tvSaleprice = currView.findViewById(R.id.tv_saleprice);
        tvSalenum = currView.findViewById(R.id.tv_salenum);
        tvBuyprice = currView.findViewById(R.id.tv_buyprice);
        tvBuynum = currView.findViewById(R.id.tv_buynum);
        tvFillnum = currView.findViewById(R.id.tv_fillnum);
        tvCurrprice = currView.findViewById(R.id.tv_currprice);
        tvFallrose = currView.findViewById(R.id.tv_fallrose);
        llRight = currView.findViewById(R.id.ll_right);
        llBottom = currView.findViewById(R.id.ll_bottom);
        tvHint = currView.findViewById(R.id.tv_hint);
        tvNewprice = currView.findViewById(R.id.tv_newprice);
        tvAmplitude = currView.findViewById(R.id.tv_amplitude);
        ivPan = currView.findViewById(R.id.iv_pan);

        //新交易界面
        llJiaoyi = currView.findViewById(R.id.ll_jiaoyi);
        tvPanName = currView.findViewById(R.id.tv_pan_name);
        tvFillnumTitle = currView.findViewById(R.id.tv_fillnum_title);
        tvFillnum2Title = currView.findViewById(R.id.tv_fillnum2_title);
        line1 = currView.findViewById(R.id.time_line1);
        line2 = currView.findViewById(R.id.time_line2);
        line3 = currView.findViewById(R.id.time_line3);
        line4 = currView.findViewById(R.id.time_line4);
        line5 = currView.findViewById(R.id.time_line5);
        line6 = currView.findViewById(R.id.time_line6);
        line7 = currView.findViewById(R.id.time_line7);
        line8 = currView.findViewById(R.id.time_line8);
        line9 = currView.findViewById(R.id.time_line9);
        atvDarktradeTime = currView.findViewById(R.id.atv_darktrade_time);

        mIvLandview = currView.findViewById(R.id.iv_landview);
        mIvPan = currView.findViewById(R.id.iv_pan);
        // Lambdas forward to onViewClicked, which switches on the clicked view's id.
        mIvLandview.setOnClickListener(v -> TimeFragment.this.onViewClicked(v));
        mIvPan.setOnClickListener(v -> TimeFragment.this.onViewClicked(v));
    }

    private void isDelay() {
    }
}
