/*
 * Shows a candlestick chart for one contract beside a panel of live quote fields: buy and sell
 * price and size, last price, change and volume. init binds the views and attaches the shared
 * KLineViewUtils2 instance to the chart. onLoadData and un-hiding both call afterGetContractInfo,
 * which shows the chart when the network and data feed allow it. It then finds the contract's
 * quote in a Global market map and passes it to updateBottomUI. setContractInfo must be called
 * first, since nothing loads while the contract is null. Vertical flings on the chart step a
 * shared index through Global.gContractInfoList with wrap-around and pass the chosen contract to
 * the hosting activity.
 */
package com.drateren.newmtrader.fragment.contractdetail;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.dalverix.android.common.base.BaseFragment;
import com.dalverix.android.common.base.Global;
import com.dalverix.android.common.business.klinetime.KLineViewUtils2;
import com.dalverix.android.common.business.market.MarketUtils;
import com.dalverix.android.common.businessmodel.beans.ContractInfo;
import com.dalverix.android.common.businessmodel.beans.MarketContract;
import com.dalverix.android.common.event.EventBusUtil;
import com.dalverix.android.common.listener.TimeKlineViewUpFlingListener;
import com.dalverix.android.common.socketserver.chart.future.interfuture.ChartsDataFeedFactory;
import com.dalverix.android.common.socketserver.chart.stock.interstock.StockChartsDataFeedFactory;
import com.dalverix.android.common.utils.ArithDecimal;
import com.dalverix.android.common.utils.CommonUtils;
import com.dalverix.android.common.utils.LogUtils;
import com.dalverix.android.common.utils.PermissionUtils;
import com.dalverix.android.common.utils.StringUtils;
import com.dalverix.android.common.utils.ThemeChangeUtil;
import com.dalverix.android.common.view.ktimesview.kline.KChartsView;
import com.drateren.newmtrader.R;
import com.drateren.newmtrader.activity.ContractDetailActivity2;
import com.drateren.newmtrader.activity.ContractDetailActivity2Land;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements TimeKlineViewUpFlingListener so the chart view can report fling gestures to
 * onViewFling.
 */
public class KlineFragment extends BaseFragment implements TimeKlineViewUpFlingListener {

    /**
     * Bundle keys that newInstance writes and onCreate reads back into mParam1 and mParam2.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;

    /**
     * Both this and ivLandview are looked up by R.id.iv_landview, but only this reference gets the
     * click listener, while afterClickOrderRiskWindowShow toggles clickability through ivLandview.
     */
    private View mIvLandview;

    /**合约对象*/
    private ContractInfo contractInfo;
    /**实时行情对象*/
    private MarketContract mc;
    /**
     * Taken from KLineViewUtils2.getInstance() in initView and set to null in onDestroyView, so
     * every use checks for null first.
     */
    private KLineViewUtils2 kLineViewUtils;

    /**
     * Chart view; initView registers this fragment as its fling listener.
     */
    private KChartsView klineView;
    private ImageView ivLandview;
    private LinearLayout llBottom;
    private LinearLayout llRight;
    /**
     * Eight divider views that setViewsColor tints with the theme line color.
     */
    private View line1;
    private View line2;
    private View line3;
    private View line4;
    private View line5;
    private View line6;
    private View line7;
    private View line8;
    private TextView tvBuy;
    /**
     * Each quote value is shown in two views: the plain set is bound in bindView and the set
     * ending in 2 in initView, and updateBottomUI and clearBottomUI write both sets with the same
     * values.
     */
    private TextView tvBuy2;
    private TextView tvSale;
    private TextView tvSale2;
    private TextView tvCurrprice;
    private TextView tvCurrprice2;
    private TextView tvFallrose;
    private TextView tvFallrose2;
    private TextView tvFillnumTitle;
    private TextView tvFillnum2Title;
    private AppCompatTextView tvBuynum;
    private AppCompatTextView tvBuynum2;
    private AppCompatTextView tvBuyprice;
    private AppCompatTextView tvBuyprice2;
    private AppCompatTextView tvSalenum;
    private AppCompatTextView tvSalenum2;
    private AppCompatTextView tvSaleprice;
    private AppCompatTextView tvSaleprice2;
    private AppCompatTextView tvFillnum;
    private AppCompatTextView tvFillnum2;

    /**
     * Stores both strings in the arguments Bundle, so they survive the fragment being recreated
     * and are read again in onCreate.
     */
    public static KlineFragment newInstance(String param1, String param2) {
        KlineFragment fragment = new KlineFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        // Hiding stops the chart through hide(), while showing runs afterGetContractInfo again to
        // reattach the chart and refresh the quote panel for the current contract.
        if (hidden) {
            if(kLineViewUtils != null) {
                kLineViewUtils.hide();
            }
        } else {
            afterGetContractInfo();
        }

        LogUtils.e("KlineFragment----------onHiddenChanged hidden = " + hidden);

        // These Global resets run whether the fragment is hidden or shown, and onResume repeats
        // them.
        Global.gPankouOrDianjiaOrder = false;
        Global.gClickChiCang = "";

    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtils.e("KlineFragment----------onResume");
        Global.gPankouOrDianjiaOrder = false;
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
    public void init(View view, Bundle savedInstanceState) {
        // Order matters: bindView finds klineView, which initView needs, and setViewsColor comes
        // last because it colors views from both methods.
        super.init(view, savedInstanceState);
        bindView(view);
        initView(view);
        setViewsColor();
    }

    @Override
    public void onLoadData() {
        super.onLoadData();

        afterGetContractInfo();

    }

    private void initView(View view) {
        tvSale2 = view.findViewById(R.id.tv_sale2);
        tvBuy2 = view.findViewById(R.id.tv_buy2);
        tvSale = view.findViewById(R.id.tv_sale);
        tvBuy = view.findViewById(R.id.tv_buy);
        tvCurrprice2 = view.findViewById(R.id.tv_currprice2);
        tvFallrose2 = view.findViewById(R.id.tv_fallrose2);
        tvSaleprice2 = view.findViewById(R.id.tv_saleprice2);
        tvSalenum2 = view.findViewById(R.id.tv_salenum2);
        tvBuyprice2 = view.findViewById(R.id.tv_buyprice2);
        tvBuynum2 = view.findViewById(R.id.tv_buynum2);
        tvFillnum2 = view.findViewById(R.id.tv_fillnum2);
        tvFillnum2Title = view.findViewById(R.id.tv_fillnum2_title);

        // The helper is a shared instance, so this fragment's chart is attached here, and
        // afterGetContractInfo attaches it again before each show.
        kLineViewUtils = KLineViewUtils2.getInstance();
        kLineViewUtils.setKChartsView(klineView);
        klineView.setTimeKlineViewUpFlingListener(this);

        klineView.setShowTwoIndex(false);
    }

    /**
     * 获取到合约之后
     */
    public void afterGetContractInfo() {
        // Does nothing until setContractInfo has supplied a contract and while the helper is null
        // after onDestroyView.
        if (contractInfo != null) {
            if(kLineViewUtils != null) {
                kLineViewUtils.setKChartsView(klineView);
                kLineViewUtils.setContractInfo(contractInfo);
                // If Global marks the network as bad or disconnected, the chart is shown at once.
                // Otherwise it is shown only when the feed matching the contract type (futures or
                // stock) reports connected, so a closed feed leaves it unshown here.
                if (Global.gIsNetBad || Global.gIsNetDisconnect) {
                    kLineViewUtils.show(false);
                } else {
                    if ((MarketUtils.isFuture(contractInfo) && ChartsDataFeedFactory.getInstances().isConnected())
                            || (!MarketUtils.isFuture(contractInfo) && StockChartsDataFeedFactory.getInstances().isConnected())) {
                        kLineViewUtils.resetChartsViewTouchMode();
                        kLineViewUtils.show(false);
                    }
                }

                // Cleared first so a quote from the previous contract is never shown for the new
                // one.
                mc = null;
                // Without permission, the delayed-quote map is used, keyed by exchange number plus
                // contract number, with main contracts replaced by their main contract code. With
                // permission, the real-time map is used, keyed by combineString of the exchange
                // and the main contract code.
                if (!PermissionUtils.havePermission(contractInfo)) { //无权限
                    String exchange = contractInfo.getExchangeNo();
                    String contract = contractInfo.getContractNo();
                    if(MarketUtils.isMainContract(contractInfo)){
                        contract = MarketUtils.getMainContractCode(contractInfo);
                    }

                    // A missing key leaves mc null, which makes updateBottomUI fill the panel with
                    // dashes.
                    if (Global.contractDelayMarketMap.containsKey(exchange + contract)) {
                        mc = (MarketContract) Global.contractDelayMarketMap.get(exchange + contract);
                    } else {
                        mc = null;
                    }
                } else {
                    String key = StringUtils.combineString(contractInfo.getExchangeNo(), MarketUtils.getMainContractCode(contractInfo));
                    if (Global.contractMarketMap.containsKey(key)) {
                        mc = (MarketContract) Global.contractMarketMap.get(key);
                    }
                }

                updateBottomUI(mc);
            }
        }
    }

    @Override
    public void onDestroyView() {
        // Hides the chart and drops the helper, so later calls to onHiddenChanged or
        // afterGetContractInfo skip the chart.
        super.onDestroyView();
        if(kLineViewUtils != null) {
            kLineViewUtils.hide();
            kLineViewUtils = null;
        }
    }

    /**
     * In ContractDetailActivity2 it forces portrait and selects tab 0; the landscape
     * ContractDetailActivity2Land is left, as its back button does.
     */
    private void onViewClicked() {
        if (getActivity() instanceof ContractDetailActivity2) {
            ContractDetailActivity2 activity = ((ContractDetailActivity2)getActivity());
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            activity.tabSelected(0);
        } else if (getActivity() instanceof ContractDetailActivity2Land) {
            getActivity().finish();
        }
    }

    /**
     * 设置合约
     * @param contractInfo contractInfo
     */
    public void setContractInfo(ContractInfo contractInfo) {

        // Blanks the panel before the swap so the old contract's numbers vanish, but no data is
        // loaded until afterGetContractInfo runs.
        clearBottomUI();

        this.contractInfo = contractInfo;
    }

    /**
     * 更新底部ui内容
     * @param mc 实时行情
     */
    public void updateBottomUI(MarketContract mc) {
        if (tvFallrose == null) {//findviewbyid还没执行完，涨跌幅都等于空
            return;
        }
        // Buy views get the up color and sale views get the down color on every call, even when mc
        // is null.
        colors(tvBuy, tvSale);
        colors(tvBuyprice, tvSaleprice);
        colors(tvBuynum, tvSalenum);
        colors(tvBuy2, tvSale2);
        colors(tvBuyprice2, tvSaleprice2);
        colors(tvBuynum2, tvSalenum2);

        if (mc == null) {
            clearBottomUI();
            return;
        }

        // Stays -1 for non-futures and is passed to getShowString. For futures it becomes the
        // contract's decimal count, which is also written with the tick into the shared quote
        // object before its change fields are read.
        int fDotNum = -1;
        if (MarketUtils.isFuture(contractInfo)) {
            fDotNum = contractInfo.getFDotNum();
            mc.FDotNum = contractInfo.getFDotNum();
            mc.FLowerTick = contractInfo.getFLowerTick();
            tvFallrose.setText(mc.getFallrise() + "/" + mc.getRose());
            tvFallrose2.setText(mc.getFallrise() + "/" + mc.getRose());
        } else {
            tvFallrose.setText(mc.getStockFallrise() + "/" + mc.getStockRose());
            tvFallrose2.setText(mc.getStockFallrise() + "/" + mc.getStockRose());
        }

        // One color, taken from the quote for its current price, is used for both the last price
        // and the change views in each set.
        int color = mc.getColorByPrice(getContext(), mc.currPrice);

        // Sizes and volume go through changeUnit with the context, while prices go through
        // getShowString with fDotNum.
        tvBuynum.setText(ArithDecimal.changeUnit(mc.buyNumber, getContext()));
        tvBuyprice.setText(ArithDecimal.getShowString(mc.buyPrice, fDotNum));
        tvSalenum.setText(ArithDecimal.changeUnit(mc.saleNumber, getContext()));
        tvSaleprice.setText(ArithDecimal.getShowString(mc.salePrice, fDotNum));
        tvFillnum.setText(ArithDecimal.changeUnit(mc.filledNum, getContext()));
        tvCurrprice.setText(ArithDecimal.getShowString(mc.currPrice, fDotNum));
        tvCurrprice.setTextColor(color);
        tvFallrose.setTextColor(color);

        tvBuynum2.setText(ArithDecimal.changeUnit(mc.buyNumber, getContext()));
        tvBuyprice2.setText(ArithDecimal.getShowString(mc.buyPrice, fDotNum));
        tvSalenum2.setText(ArithDecimal.changeUnit(mc.saleNumber, getContext()));
        tvSaleprice2.setText(ArithDecimal.getShowString(mc.salePrice, fDotNum));
        tvFillnum2.setText(ArithDecimal.changeUnit(mc.filledNum, getContext()));
        tvCurrprice2.setText(ArithDecimal.getShowString(mc.currPrice, fDotNum));
        tvCurrprice2.setTextColor(color);
        tvFallrose2.setTextColor(color);
    }

    /**
     * Uses the sign of the price argument to get the colors: 1.0 gives the rising color for buy
     * and -1.0 the falling color for sale.
     */
    private void colors(TextView buy, TextView sale) {
        buy.setTextColor(MarketUtils.getColorByPrice(getContext(), 1.0));
        sale.setTextColor(MarketUtils.getColorByPrice(getContext(), -1.0));
    }

    private void clearBottomUI() {
        // tvFallrose stands in for all panel views: if it is bound, bindView and initView have
        // both run.
        if (tvFallrose != null) {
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

            // Resets the price and change colors to the theme's base text color, replacing any up
            // or down color from updateBottomUI.
            tvCurrprice.setTextColor(ThemeChangeUtil.getColor("base_text_color", true));
            tvFallrose.setTextColor(ThemeChangeUtil.getColor("base_text_color", true));
            tvCurrprice2.setTextColor(ThemeChangeUtil.getColor("base_text_color", true));
            tvFallrose2.setTextColor(ThemeChangeUtil.getColor("base_text_color", true));
        }
    }

    public KLineViewUtils2 getkLineViewUtils() {
        return kLineViewUtils;
    }

    public ImageView getIvLandview() {
        return ivLandview;
    }

    @Override
    protected int layoutId() {
        return R.layout.fragment_kline;
    }

    @Override
    public void onViewFling(boolean isTouching, boolean isUpFling) {
        // Ignored while a finger is still on the chart or while any trade-check or risk window
        // flag is set in Global.
        if(isTouching || Global.isTradeCheckWindowShow || Global.isRiskWindowShow || Global.isOrderRiskWindowShow
        ) {
            return;
        }

        // With zero or one contract there is nothing to switch to.
        if (Global.gContractInfoList.size() <= 1) {
            return;
        }

        Animation animationIn;
        Animation animationOut;
        // The index wraps around. With 3 contracts, an up fling at index 2 goes to 0, and a down
        // fling at index 0 goes to 2.
        if (isUpFling) {
            if (Global.gContractInfoIndex == Global.gContractInfoList.size() - 1) {
                Global.gContractInfoIndex = 0;
            } else {
                Global.gContractInfoIndex++;
            }

            animationIn = AnimationUtils.loadAnimation(getContext(), R.anim.kline_bottom_in);
            animationOut = AnimationUtils.loadAnimation(getContext(), R.anim.kline_top_out);
        } else {
            if (Global.gContractInfoIndex == 0) {
                Global.gContractInfoIndex = Global.gContractInfoList.size() - 1;
            } else {
                Global.gContractInfoIndex--;
            }
            animationIn = AnimationUtils.loadAnimation(getContext(), R.anim.kline_top_in);
            animationOut = AnimationUtils.loadAnimation(getContext(), R.anim.kline_bottom_out);
        }

        // The shared index and this fragment's contract are both changed before the check, so an
        // invalid entry returns with them already moved and no animation.
        contractInfo = Global.gContractInfoList.get(Global.gContractInfoIndex);
        if (contractInfo == null || CommonUtils.isEmpty(contractInfo.getContractNo()) || CommonUtils.isEmpty(contractInfo.getExchangeNo())) {
            return;
        }

        klineView.startAnimation(animationIn);

        LogUtils.i("onKlineFlingListener", " isUpFling:" + isUpFling
                + "  Global.gContractInfoList.size():" + Global.gContractInfoList.size());

        // The panel stays blank until afterGetContractInfo runs again for the new contract. The
        // hosting activity then gets the contract from whichever of the two activity types holds
        // this fragment.
        clearBottomUI();

        if (getActivity() instanceof ContractDetailActivity2) {
            ((ContractDetailActivity2) getActivity()).setContractInfo(contractInfo);
        } else if (getActivity() instanceof ContractDetailActivity2Land) {
            ((ContractDetailActivity2Land) getActivity()).setContractInfo(contractInfo);
            // Marks the landscape activity's result as RESULT_OK, which its caller receives when
            // it finishes.
            getActivity().setResult(Activity.RESULT_OK);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // Both orientations end with llBottom gone and llRight visible, and each view is
        // null-checked in case the layout lacks it.
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            if(llBottom != null) {
                llBottom.setVisibility(View.GONE);
            }
            if(llRight != null) {
                llRight.setVisibility(View.VISIBLE);
            }

        } else {
            if(llBottom != null) {
                llBottom.setVisibility(View.GONE);
            }
            if(llRight != null) {
                llRight.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * EventBus delivers this on the main thread, and both risk events call the same handler with
     * their open flag.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRiskEventMainThread(EventBusUtil.RiskWindowShow event) {
        afterClickOrderRiskWindowShow(event.getIsOpen());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRiskEventMainThread2(EventBusUtil.OrderRiskWindowShow event) {
        afterClickOrderRiskWindowShow(event.getIsOpen());
    }

    /**
     * Makes the landscape button unclickable while a risk window is open and clickable again once
     * it closes.
     */
    private void afterClickOrderRiskWindowShow(boolean show) {
        if(show) {
            ivLandview.setClickable(false);
        }else{
            ivLandview.setClickable(true);
        }
    }

    private void setViewsColor() {
        // Uses llRight as the sign that the themed views are in this layout before coloring them.
        if (llRight != null) {
            tvFillnumTitle.setTextColor(ThemeChangeUtil.getColor("base_text2_color", true));
            tvFillnum.setTextColor(ThemeChangeUtil.getColor("base_text_color", true));
            tvFillnum2Title.setTextColor(ThemeChangeUtil.getColor("base_text2_color", true));
            tvFillnum2.setTextColor(ThemeChangeUtil.getColor("base_text_color", true));
            tvCurrprice.setTextColor(ThemeChangeUtil.getColor("base_text_color", true));
            tvFallrose.setTextColor(ThemeChangeUtil.getColor("base_text_color", true));
            tvCurrprice2.setTextColor(ThemeChangeUtil.getColor("base_text_color", true));
            tvFallrose2.setTextColor(ThemeChangeUtil.getColor("base_text_color", true));
            line1.setBackgroundColor(ThemeChangeUtil.getColor("base_line_color", true));
            line2.setBackgroundColor(ThemeChangeUtil.getColor("base_line_color", true));
            line3.setBackgroundColor(ThemeChangeUtil.getColor("base_line_color", true));
            line4.setBackgroundColor(ThemeChangeUtil.getColor("base_line_color", true));
            line5.setBackgroundColor(ThemeChangeUtil.getColor("base_line_color", true));
            line6.setBackgroundColor(ThemeChangeUtil.getColor("base_line_color", true));
            line7.setBackgroundColor(ThemeChangeUtil.getColor("base_line_color", true));
            line8.setBackgroundColor(ThemeChangeUtil.getColor("base_line_color", true));
        }
    }

    /**
     * Binds the plain quote views, the two panels, the divider lines and the landscape button.
     * initView binds the views ending in 2.
     */
    private void bindView(View view) {
        klineView = view.findViewById(R.id.kline_view);
        ivLandview = view.findViewById(R.id.iv_landview);
        tvSaleprice = view.findViewById(R.id.tv_saleprice);
        tvSalenum = view.findViewById(R.id.tv_salenum);
        tvBuyprice = view.findViewById(R.id.tv_buyprice);
        tvBuynum = view.findViewById(R.id.tv_buynum);
        tvFillnum = view.findViewById(R.id.tv_fillnum);
        tvCurrprice = view.findViewById(R.id.tv_currprice);
        tvFallrose = view.findViewById(R.id.tv_fallrose);
        llBottom = view.findViewById(R.id.ll_bottom);
        llRight = view.findViewById(R.id.ll_right);
        tvFillnumTitle = view.findViewById(R.id.tv_fillnum_title);
        line1 = view.findViewById(R.id.kline_line1);
        line2 = view.findViewById(R.id.kline_line2);
        line3 = view.findViewById(R.id.kline_line3);
        line4 = view.findViewById(R.id.kline_line4);
        line5 = view.findViewById(R.id.kline_line5);
        line6 = view.findViewById(R.id.kline_line6);
        line7 = view.findViewById(R.id.kline_line7);
        line8 = view.findViewById(R.id.kline_line8);
        mIvLandview = view.findViewById(R.id.iv_landview);

        // Tapping the landscape icon runs onViewClicked, which either returns the portrait
        // activity to tab 0 or finishes the landscape one.
        mIvLandview.setOnClickListener(v -> onViewClicked());
    }
}
