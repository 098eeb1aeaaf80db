/*
 * Drives a stock order-entry screen that shows a five-level bid/ask book for one contract and lets
 * the user search contracts, pick a price type, enter price and quantity through a custom keypad,
 * and send buy or sell orders. A contract arrives through the arguments or setContractInfo, and
 * afterGetContractInfo then derives, in a fixed order, the market tag, the price-type list, the
 * quote snapshot, the tick and lot sizes, the odd-lot count and the default quantity. priceType
 * comes from the price-type spinner and orderType from the keypad and EventBus messages; together
 * they decide what setSaleBuyPriceByPriceType writes on the buy and sell buttons. Holdings come
 * from the trader data feed and quotes from Global.contractMarketMap or setMarketInfo. Order
 * checks and submission are handed to StockTraderOrder, and several flags in Global are shared
 * with other screens.
 */
package com.drateren.newmtrader.fragment.trade.unifiedaccount;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.ArrayMap;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;

import com.dalverix.android.common.activity.WebViewActivity;
import com.dalverix.android.common.base.AccessConfig;
import com.dalverix.android.common.base.BaseFragment;
import com.dalverix.android.common.base.Global;
import com.dalverix.android.common.business.encrypt.DesEncrypt;
import com.dalverix.android.common.business.market.MarketUtils;
import com.dalverix.android.common.business.proxyview.StockTab2TradeProxyView;
import com.dalverix.android.common.business.trade.TradeUtil;
import com.dalverix.android.common.businessmodel.beans.ContractInfo;
import com.dalverix.android.common.businessmodel.beans.ExcComUpperTick;
import com.dalverix.android.common.businessmodel.beans.MarketContract;
import com.dalverix.android.common.businessmodel.db.CapitalAdjustmentBean;
import com.dalverix.android.common.businessmodel.db.StockOptionContractBean;
import com.dalverix.android.common.db.beandao.CapitalAdjustmentDao;
import com.dalverix.android.common.db.beandao.FuturesDao;
import com.dalverix.android.common.db.beandao.MyChooseDao;
import com.dalverix.android.common.db.beandao.OptionsDao;
import com.dalverix.android.common.db.beandao.StockDao;
import com.dalverix.android.common.db.beandao.StockOptionContractDao;
import com.dalverix.android.common.db.beandao.SysDictDao;
import com.dalverix.android.common.db.beandao.TurbineDao;
import com.dalverix.android.common.db.beandao.UpperTickDao;
import com.dalverix.android.common.db.manager.AccessDbManager;
import com.dalverix.android.common.event.EventBusUtil;
import com.dalverix.android.common.listener.OnRecyclerViewItemClickListener;
import com.dalverix.android.common.socketserver.market.stock.interstock.StockMarketDataFeed;
import com.dalverix.android.common.socketserver.market.stock.interstock.StockMarketDataFeedFactory;
import com.dalverix.android.common.socketserver.trader.StockTraderOrder;
import com.dalverix.android.common.socketserver.trader.stock.interstock.StockTraderDataFeed;
import com.dalverix.android.common.socketserver.trader.stock.interstock.StockTraderDataFeedFactory;
import com.dalverix.android.common.utils.ArithDecimal;
import com.dalverix.android.common.utils.CommonUtils;
import com.dalverix.android.common.utils.DataCastUtil;
import com.dalverix.android.common.utils.DensityUtil;
import com.dalverix.android.common.utils.LogUtils;
import com.dalverix.android.common.utils.PermissionUtils;
import com.dalverix.android.common.utils.RegexUtils;
import com.dalverix.android.common.utils.StringUtils;
import com.dalverix.android.common.utils.ThemeChangeUtil;
import com.dalverix.android.common.utils.ToastUtil;
import com.dalverix.android.common.utils.UpperTickUtil;
import com.dalverix.android.common.view.AccessTextView;
import com.dalverix.android.common.view.KeyContentPopupWindow;
import com.dalverix.android.common.view.dialog.AccessDialog;
import com.dalverix.android.common.view.dialog.CapitalAdjustDialog;
import com.dalverix.android.common.view.dialog.TradeSearchPopup;
import com.dalverix.android.common.view.popup.TipsPopupWindow;
import com.alibaba.android.arouter.launcher.ARouter;
import com.drateren.arouter.RouterKt;
import com.drateren.beans.Constants;
import com.drateren.beans.HoldResponseInfoStock;
import com.drateren.beans.MarketInfo;
import com.drateren.beans.OrderStatusInfo;
import com.drateren.beans.UnifiedResponseInfoHold;
import com.drateren.newmtrader.R;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * des:证券交易五档报价fragment
 */

public class StockTradeFiveMarketFragment extends BaseFragment
        implements OnRecyclerViewItemClickListener, KeyContentPopupWindow.PriceTypeClickListener, View.OnTouchListener {

    private FragmentManager mFragmentManager;

    private LinearLayout llSearchparentFivemarket;
    private View mLlSearchparentFivemarket;
    private EditText etSearchFivemarket;
    private Spinner spPricetypeFivemarket;
    private ImageView ivSelectPricetypeFivemarket;
    private RelativeLayout llPricetypeparentFivemarket;
    private View mLlPricetypeparentFivemarket;
    private TextView tvCountMinusFivemarket;
    private EditText etCountFivemarket;
    private ImageView ivClearCountFivemarket;
    private TextView tvCountAddFivemarket;
    private LinearLayout llCountparentFivemarket;
    private TextView tvPriceMinusFivemarket;
    private EditText etPriceFivemarket;
    private ImageView ivClearPriceFivemarket;
    private TextView tvPriceAddFivemarket;
    private LinearLayout llPriceparentFivemarket;
    private CheckBox cbSuigu;
    private TextView tvSuiguNum;
    private ConstraintLayout constraintSuigu;
    private ImageView pieceStockIcon;
    private TextView tvBuypriceFivemarket;
    private TextView tvBuytextFivemarket;
    private LinearLayout llBuyFivemarket;
    private TextView tvSalepriceFivemarket;
    private TextView tvSaletextFivemarket;
    private LinearLayout llSaleFivemarket;
    private AppCompatTextView tvSalefivePriceFivemarket;
    private TextView tvSalefiveNumFivemarket;
    private AppCompatTextView tvSalefourPriceFivemarket;
    private TextView tvSalefourNumFivemarket;
    private AppCompatTextView tvSalethreePriceFivemarket;
    private TextView tvSalethreeNumFivemarket;
    private AppCompatTextView tvSaletwoPriceFivemarket;
    private TextView tvSaletwoNumFivemarket;
    private AppCompatTextView tvSaleonePriceFivemarket;
    private TextView tvSaleoneNumFivemarket;
    private AppCompatTextView tvBuyonePriceFivemarket;
    private TextView tvBuyoneNumFivemarket;
    private AppCompatTextView tvBuytwoPriceFivemarket;
    private TextView tvBuytwoNumFivemarket;
    private AppCompatTextView tvBuythreePriceFivemarket;
    private TextView tvBuythreeNumFivemarket;
    private AppCompatTextView tvBuyfourPriceFivemarket;
    private TextView tvBuyfourNumFivemarket;
    private AppCompatTextView tvBuyfivePriceFivemarket;
    private TextView tvBuyfiveNumFivemarket;
    private TextView tvCurrpriceFivemarket;
    private LinearLayout layoutFivemarket;
    private ImageView ivStockOptionAlert;

    private TextView tvCurrpriceFivemarketTitle;
    private RelativeLayout rlVaildtimeFivemarket;
    private Spinner spValidtimeFivemarket;
    private AppCompatTextView atvCapitalAdjust;
    private View mTvCountMinusFivemarket;
    private View mIvClearCountFivemarket;
    private View mTvCountAddFivemarket;
    private View mLlCountparentFivemarket;
    private View mTvPriceMinusFivemarket;
    private View mIvClearPriceFivemarket;
    private View mTvPriceAddFivemarket;
    private View mLlPriceparentFivemarket;
    private View mLlBuyFivemarket;
    private View mLlSaleFivemarket;
    private View mCbSuigu;
    private View mAtvCapitalAdjust;

    private ContractInfo contractInfo;

    private KeyContentPopupWindow keyContentPopupWindow;

    /**
     * Decimal places used when formatting prices. It starts at 2, but getExcComUpperTick and
     * keypad case 4 overwrite it, and both fall back to 4 when no tick row is found.
     */
    private int stockDotNum = 2;
    /**
     * Board lot used as the quantity step, as the default quantity and as the divisor for the
     * odd-lot count. It stays 100 until getExcComUpperTick reads it from TurbineDao (contract type
     * "1") or from StockDao.
     */
    private int gLotSize = 100;
    /**
     * Price step for the +/- buttons and the keypad. It is set together with stockDotNum and is
     * 0.0001 when no tick row exists.
     */
    private double upperTick = 0;
    /**
     * Price-type code chosen from the spinner per market (see onItemSelected). Codes 1, 5 and 7
     * share the default price handling, 6 forces orderType 1 and the orderpage_shijia label, and 2
     * stops the price keypad from opening.
     */
    private int priceType = 7;
    /**
     * Selects what the buy and sell buttons show: 0 and 2 take opposite sides of level one, 1
     * shows the orderpage_shijia label, 3 the latest price and 4 the typed price.
     */
    private int orderType = 0;
    /**
     * Holds an orderType that hideViewByPriceType should apply after a spinner change; -1 means
     * nothing is pending. It is needed because the spinner listener would otherwise reset
     * orderType to 0 when the keypad moves priceType from 6 to 5.
     */
    private int keypadOrderType = -1;

    /**
     * Market tag set in afterGetContractInfo: ".HK", ".KR", ".AU", "_C" or empty. It picks the
     * price-type array, the spinner mapping, odd-lot support and which StockTraderOrder call
     * places the order.
     */
    private String stockType = "";

    private String[] pricetTypeArray;

    private List<ExcComUpperTick> excList;
    private ExcComUpperTick excComUpperTick;
    private StockTab2TradeProxyView proxyView;

    private ArrayAdapter<String> validtimeAdapter;
    /**
     * Validity value sent only with "_C" orders: "1" for spinner position 0 and "2" for position
     * 1.
     */
    private String validTime = "1";
    private long systemCurrTime;

    /**
     * Latest quote snapshot for the contract. It is set to null whenever the user lacks market
     * permission, and every reader then shows "--" or, for ".AU", falls back to asxCurrPrice.
     */
    private MarketContract mi;
    /**
     * Current price kept for ".AU" contracts, so the latest-price mode still has a value when mi
     * is null.
     */
    private String asxCurrPrice;
    /**
     * Odd-lot quantity: net held volume modulo gLotSize, computed only for ".HK" contracts and 0
     * for all others.
     */
    private int suiguNum;
    /**
     * Quantity restored when the odd-lot box is unchecked: the lot-rounded part of the holding, or
     * gLotSize when there is no holding.
     */
    private int showOrderCount;
    private TextView availableUseLabel;
    private TextView availableUseValue;
    private View marginView;
    private AccessTextView marginViewToCheck;
    private AccessTextView marginViewToMargin;
    private View rootView;
    private TradeSearchPopup searchPopup;

    /**
     * Same list object as the search popup's adapter data, so it is cleared and refilled in place
     * and never replaced.
     */
    private List<ContractInfo> searchPopList;
    private String searchInputText;
    /**
     * Gate for the debounced search. resetSearchPop sets it false before its own setText so that
     * text change does not reopen the popup; it turns true again when the user touches the search
     * box.
     */
    private boolean isClickSearch = true;
    public boolean isMainContract;
    /**
     * Row for the current "_C" contract. isHaveCapitalUpdate loads it, or it is loaded on the
     * first alert click, and it is the key for the capital-adjustment lookup.
     */
    private StockOptionContractBean stockOptionContractBean;
    private CapitalAdjustDialog capitalAdjustDialog;
    private StockMarketDataFeed marketDataFeed;
    private StockTraderDataFeed traderDataFeed;
    private StockTraderOrder stockTraderOrder;

    /**
     * 创建fragment实例
     */
    public static StockTradeFiveMarketFragment newInstance(ContractInfo contractInfo) {
        // The contract is stored in the arguments as a Serializable under "contractInfo", and
        // initView reads it back only after all views are bound.
        StockTradeFiveMarketFragment fragment = new StockTradeFiveMarketFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("contractInfo", contractInfo);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int layoutId() {
        return R.layout.fragment_stock_trade_five_market;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // bindView must run before initView, because initView and afterGetContractInfo write to
        // the bound widgets; the touch and selection listeners are attached afterwards in
        // viewListener.
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        bindView(rootView);
        initView(rootView);
        viewListener();
        return rootView;
    }

    /**
     * 初始化控件
     */
    private void initView(View rootView) {
        // The buy and sell button backgrounds are chosen by MarketUtils.getColorByPrice from the
        // sign of the value passed: +1.0 for buy and -1.0 for sell.
        llBuyFivemarket.setBackgroundResource(MarketUtils.getColorByPrice(getContext(), 1.0, R.drawable.bg_orderpage_buy, R.drawable.bg_orderpage_sale));//一买
        llSaleFivemarket.setBackgroundResource(MarketUtils.getColorByPrice(getContext(), -1.0, R.drawable.bg_orderpage_buy, R.drawable.bg_orderpage_sale));//一卖
        traderDataFeed = StockTraderDataFeedFactory.getInstances(getActivity());
        marketDataFeed = StockMarketDataFeedFactory.getInstances();
        stockTraderOrder = new StockTraderOrder(getActivity());
        proxyView = new StockTab2TradeProxyView(getActivity());
        searchPopList = new ArrayList<>();

        // TYPE_NULL keeps the system keyboard away from price and quantity, so they change only
        // through KeyContentPopupWindow, the +/- buttons and EventBus results.
        etCountFivemarket.setInputType(InputType.TYPE_NULL);
        etPriceFivemarket.setInputType(InputType.TYPE_NULL);

        searchPopup = new TradeSearchPopup(getActivity(), searchPopList);
        searchPopup.getPopAdapter().setOnRecyclerViewItemClickListener(this);

        // The keypad comes from getInstances with this fragment as its price-type listener. Hiding
        // the orderpage_shijia option matches the default priceType 7.
        keyContentPopupWindow = KeyContentPopupWindow.getInstances(getActivity(), this);
        keyContentPopupWindow.setShijiaShow(false);

        //时效下拉框
        validtimeAdapter = new ArrayAdapter<>(getActivity(), R.layout.sp_cloudorder_add_new, getResources().getStringArray(R.array.trader_validtime_futures));
        validtimeAdapter.setDropDownViewResource(R.layout.sp_tradelogin_item_new);
        spValidtimeFivemarket.setAdapter(validtimeAdapter);
        // contractInfo is read last because afterGetContractInfo needs the trader feed, the order
        // helper, the keypad and both spinners to exist.
        contractInfo = (ContractInfo) getArguments().get("contractInfo");

        // 更新五档和其他信息
        afterGetContractInfo();
    }

    @Override
    public void onDestroyView() {
        // Each popup is dismissed and cleared only if it is currently showing. Pending baseHandler
        // work is dropped so none of it runs after the view is gone.
        super.onDestroyView();
        stockTraderOrder = null;
        if (searchPopup != null && searchPopup.isShowing()) {
            searchPopup.dismiss();
            searchPopup = null;
            CommonUtils.hideInputMethod(getActivity());
        }
        if (keyContentPopupWindow != null && keyContentPopupWindow.isShowing()) {
            keyContentPopupWindow.dismiss();
            keyContentPopupWindow = null;
        }
        if (baseHandler != null) {
            baseHandler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * 初始化页面事件
     */
    private void viewListener() {
        // These five views share this fragment's onTouch. The root listener below returns false,
        // so touches still reach child views.
        llPricetypeparentFivemarket.setOnTouchListener(this);
        etPriceFivemarket.setOnTouchListener(this);
        etCountFivemarket.setOnTouchListener(this);
        etSearchFivemarket.setOnTouchListener(this);
        llSearchparentFivemarket.setOnTouchListener(this);
        // A touch-down on empty root area closes the search popup, restores the contract code in
        // the search box and clears every highlighted frame.
        rootView.setOnTouchListener(((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                resetSearchPop();
                resetFrameSelected();
            }
            return false;
        }));

        //设置EditText文本变化监听
        etSearchFivemarket.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The text is stored in a field and every change starts its own 500 ms timer. Each
                // timer reads the field when it fires, so quickly typing "70" runs two searches,
                // both for "70". addDisposable collects the timers.
                searchInputText = editable.toString().trim();
                //增加延时处理
                Disposable disposable = Observable.timer(500, TimeUnit.MILLISECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(aLong -> {
                            if (isClickSearch) {
                                afterSearchTextChanged(searchInputText);
                            }
                        });
                addDisposable(disposable);
            }
        });

        //下拉框点击事件
        spPricetypeFivemarket.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                resetSearchPop();
                return false;
            }
        });

        //下拉框选中事件
        spPricetypeFivemarket.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Maps the spinner position to priceType per market tag. Unlisted positions, ".AU"
                // and the empty tag leave priceType unchanged. For ".HK" the keypad's
                // orderpage_shijia option is shown only at positions 1 and 2.
                if (contractInfo != null) {
                    switch (stockType) {
                        case "_C":
                            if (position == 0) {
                                priceType = 1;
                            }
                            break;
                        case ".HK":
                            if (position == 0) {
                                priceType = 7;
                                keyContentPopupWindow.setShijiaShow(false);
                            } else if (position == 1) {
                                priceType = 5;
                                keyContentPopupWindow.setShijiaShow(true);
                            } else if (position == 2) {
                                priceType = 6;
                                keyContentPopupWindow.setShijiaShow(true);
                            }
                            break;
                        case ".US":
                            if (position == 0) {
                                priceType = 1;
                            } else if (position == 1) {
                                priceType = 2;
                            }
                            break;
                        case ".KR":
                        case ".SG":
                            if (position == 0) {
                                priceType = 1;
                            }
                            break;
                    }
                }
                // Runs even when contractInfo is null, so the price box and buttons always follow
                // the current priceType.
                hideViewByPriceType(priceType);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        spValidtimeFivemarket.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (position == 0) {
                    validTime = "1";
                } else if (position == 1) {
                    validTime = "2";
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * Handles touches on the price, quantity, price-type and search frames and always consumes the
     * event. On touch-down it hides the keyboard and the highlights, then either swallows the
     * touch (search popup open or order check window showing) or opens the matching keypad or
     * focuses the search box. On touch-up it selects all search text and calls performClick, which
     * reaches onViewClicked for views that have click listeners.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            CommonUtils.hideInputMethod(getActivity());
            resetFrameSelected();
            // A touch that only closes the search popup does nothing else, so the keypad does not
            // open underneath it.
            if (searchPopup != null && searchPopup.isShowing()) {
                resetSearchPop();
                return true;
            }
            // While StockTraderOrder's check window is showing, touches do nothing, so price and
            // quantity cannot be reopened in the keypad during a confirmation.
            if (stockTraderOrder.getTradeCheckWindow() != null && stockTraderOrder.getTradeCheckWindow().getIsShow()) {
                return true;
            }

            switch (v.getId()) {
                case R.id.et_price_fivemarket:
                    afterTouchPrice(llPriceparentFivemarket, etPriceFivemarket);
                    break;
                case R.id.et_count_fivemarket:
                    afterTouchCount(llCountparentFivemarket, etCountFivemarket);
                    break;
                case R.id.ll_pricetypeparent_fivemarket:
                    llPricetypeparentFivemarket.setSelected(true);
                    break;
                case R.id.et_search_fivemarket:
                // Focuses the search box, puts the cursor after the trimmed text and shows the
                // system keyboard. The case then runs into default, which only breaks.
                case R.id.ll_searchparent_fivemarket:
                    isClickSearch = true;
                    etSearchFivemarket.requestFocus();
                    llSearchparentFivemarket.setSelected(true);
                    etSearchFivemarket.setCursorVisible(true);
                    etSearchFivemarket.setSelection(etSearchFivemarket.getText().toString().trim().length());
                    CommonUtils.showInputMethod(getActivity());
                default:
                    break;
            }
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            switch (v.getId()) {
                case R.id.ll_searchparent_fivemarket:
                case R.id.et_search_fivemarket:
                    llSearchparentFivemarket.setSelected(true);
                    // On touch-up the whole search text is selected with the theme highlight, so
                    // typing replaces the current contract code.
                    etSearchFivemarket.setHighlightColor(ThemeChangeUtil.getColor("base_theme_color_25", true));
                    etSearchFivemarket.setSelectAllOnFocus(true);
                    etSearchFivemarket.selectAll();
                    break;
                default:
                    break;
            }
            v.performClick();
        }

        return true;
    }

    /**
     * Central click handler for the buttons bound in bindView. It always dismisses the keypad
     * first; if the search popup is open, the click only closes it.
     */
    private void onViewClicked(View v) {
        if (keyContentPopupWindow != null && keyContentPopupWindow.isShowing()) {
            keyContentPopupWindow.dismiss();
        }

        if (searchPopup != null && searchPopup.isShowing()) {
            resetSearchPop();
            return;
        }

        switch (v.getId()) {
            case R.id.tv_price_minus_fivemarket:
                setPriceAddMinus(false, etPriceFivemarket);
                break;
            case R.id.iv_clear_price_fivemarket:
                etPriceFivemarket.setText(null);
                // Clearing the price switches to orderType 4 (typed price), and both buttons show
                // "--" until a new price is entered.
                orderType = 4;
                tvBuypriceFivemarket.setText("--");
                tvSalepriceFivemarket.setText("--");
                break;
            case R.id.tv_price_add_fivemarket:
                setPriceAddMinus(true, etPriceFivemarket);
                break;
            case R.id.tv_count_minus_fivemarket:
                setCountAddMinus(false, etCountFivemarket);
                break;
            case R.id.iv_clear_count_fivemarket:
                etCountFivemarket.setText(null);
                break;
            case R.id.tv_count_add_fivemarket:
                setCountAddMinus(true, etCountFivemarket);
                break;
            case R.id.ll_buy_fivemarket://买入
                // Buying is refused while the odd-lot box is checked; only a sell may use the
                // odd-lot quantity.
                if (cbSuigu.isChecked()) {
                    ToastUtil.showShort(getString(R.string.order_check1));
                    return;
                }
                afterClickBuy(etPriceFivemarket, etCountFivemarket, tvBuypriceFivemarket);
                break;
            case R.id.ll_sale_fivemarket://卖出
                afterClickSale(etPriceFivemarket, etCountFivemarket, tvSalepriceFivemarket);
                break;
            case R.id.cb_suigu:
                // Checking odd-lot fills the quantity with suiguNum, moves the price type to
                // position 0 and locks the spinner. Unchecking restores showOrderCount and unlocks
                // the spinner.
                if (cbSuigu.isChecked()) {
                    etCountFivemarket.setText(String.valueOf(suiguNum));
                    spPricetypeFivemarket.setSelection(0);
                    // hideViewByPriceType is called directly because setSelection(0) reports
                    // nothing when position 0 is already selected.
                    hideViewByPriceType(priceType);
                    spPricetypeFivemarket.setEnabled(false);
                    tvSuiguNum.setVisibility(View.VISIBLE);
                    tvSuiguNum.setText(String.valueOf(suiguNum));
                } else {
                    etCountFivemarket.setText(String.valueOf(showOrderCount));
                    spPricetypeFivemarket.setEnabled(true);
                    tvSuiguNum.setVisibility(View.GONE);
                }

                break;
            case R.id.atv_capital_adjust:
                // The capital-adjustment dialog is created once and reused. It shows the latest
                // CapitalAdjustmentDao row for stockOptionContractBean.
                CapitalAdjustmentBean capitalAdjustmentBean = AccessDbManager.create(CapitalAdjustmentDao.class).getLastCapitalData(stockOptionContractBean);
                if (capitalAdjustDialog == null) {
                    capitalAdjustDialog = new CapitalAdjustDialog(getActivity());
                }
                capitalAdjustDialog.setContentShow(capitalAdjustmentBean);
                break;
            case R.id.iv_stock_option_alert:
                if (stockOptionContractBean == null) {
                    stockOptionContractBean = AccessDbManager.create(StockOptionContractDao.class).getBean(contractInfo.getExchangeNo(), contractInfo.getContractNo());
                }
                if (stockOptionContractBean != null) {
                    double productDot = stockOptionContractBean.getProductDot();
                    double upperTick = stockOptionContractBean.getUpperTick();
                    // The lot tip number is productDot divided by upperTick, cut to an int: 5 /
                    // 0.5 gives 10 and 2.5 / 1 gives 2. It is formatted into
                    // stockoption_lotsize_tip and shown next to the alert icon.
                    int newUpperTick = (new Double(productDot / upperTick)).intValue();
                    String alertMsg = String.format(getString(R.string.stockoption_lotsize_tip), newUpperTick);
                    new TipsPopupWindow(getActivity(), alertMsg)
                            .showPopupWindow(ivStockOptionAlert, 5, 5);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void OnRvItemClickListener(int position) {
        // Makes the picked result the only entry of Global.gContractInfoList and posts
        // UnifiedAccountSendInfo. This method does not change the contractInfo field; the bus
        // event is posted even if the entry is null.
        ContractInfo contractInfo = searchPopList.get(position);
        if (contractInfo != null) {
            Global.gContractInfoList.clear();
            Global.gContractInfoList.add(contractInfo);
            Global.gContractInfoIndex = 0;
        }
        searchPopup.dismiss();
        CommonUtils.hideInputMethod(getActivity());
        etSearchFivemarket.setCursorVisible(false);
        EventBus.getDefault().post(new EventBusUtil.UnifiedAccountSendInfo(contractInfo));
    }

    @Override
    public void OnRvItemLongClickListener(int position) {
    }


    /**
     * 处理价格键盘中价格类型按键的点击
     */
    @Override
    public void priceTypeClicked(int priceType) {
        // Keypad price-type callback. Cases 0 to 3 set orderType 0, 2, 3 and 4. For ".HK" with
        // priceType 6 they switch to 5, park the orderType in keypadOrderType and move the spinner
        // to position 1 so hideViewByPriceType restores it; other tags force priceType 1. Case 4
        // only refreshes the tick settings, and case 5 moves ".HK" from 5 to 6 with orderType 1.
        // Every case ends by recomputing the button prices.
        switch (priceType) {
            case 0:
                if (stockType.equals(".HK")) {
                    if (this.priceType == 6) {
                        this.priceType = 5;
                        keypadOrderType = 0;
                        spPricetypeFivemarket.setSelection(1);
                    }
                } else {
                    this.priceType = 1;
                }
                orderType = 0;
                // Only cases 0 and 1 write a label into the price box. orderType 3 takes its price
                // from market data, and orderType 4 reads whatever is typed.
                etPriceFivemarket.setText(getString(R.string.orderpage_duipanjia2));
                break;
            case 1:
                if (stockType.equals(".HK")) {
                    if (this.priceType == 6) {
                        this.priceType = 5;
                        keypadOrderType = 2;
                        spPricetypeFivemarket.setSelection(1);
                    }
                } else {
                    this.priceType = 1;
                }
                orderType = 2;
                etPriceFivemarket.setText(getString(R.string.orderpage_paiduijia2));
                break;
            case 2:
                if (stockType.equals(".HK")) {
                    if (this.priceType == 6) {
                        this.priceType = 5;
                        keypadOrderType = 3;
                        spPricetypeFivemarket.setSelection(1);
                    }
                } else {
                    this.priceType = 1;
                }
                orderType = 3;
                break;
            case 3:
                if (stockType.equals(".HK")) {
                    if (this.priceType == 6) {
                        this.priceType = 5;
                        keypadOrderType = 4;
                        spPricetypeFivemarket.setSelection(1);
                    }
                } else {
                    this.priceType = 1;
                }
                orderType = 4;
                break;
            case 4:
                if (keyContentPopupWindow != null) {
                    // Takes the tick row the keypad currently holds. Without one it uses 4
                    // decimals and a 0.0001 step, the same fallback as getExcComUpperTick.
                    excComUpperTick = keyContentPopupWindow.getExcComUpperTick();
                    if (excComUpperTick == null) {
                        stockDotNum = 4;
                        upperTick = 0.0001;
                    } else {
                        stockDotNum = excComUpperTick.getFDotNum();
                        upperTick = excComUpperTick.getFUpperTick();
                    }
                }
                break;
            case 5:
                // Only priceType 5 is switched to 6 here, with the spinner at position 2. The
                // orderType 1 set below is applied for every market.
                if (this.priceType == 5) {
                    this.priceType = 6;
                    spPricetypeFivemarket.setSelection(2);
                }
                orderType = 1;
                break;
            default:
                break;
        }

        setSaleBuyPriceByPriceType(orderType, tvBuypriceFivemarket, tvSalepriceFivemarket, etPriceFivemarket);
    }

    /**
     * 重置搜索框
     */
    private void resetSearchPop() {
        // Closes the popup, then clears isClickSearch before setText so the text watcher's timer
        // skips the search. It shows the current contract code, or empty text when there is none,
        // and hides the cursor and keyboard.
        if (searchPopup != null && searchPopup.isShowing()) {
            searchPopup.dismiss();
        }
        isClickSearch = false;
        if (contractInfo != null) {
            etSearchFivemarket.setText(contractInfo.getContractNo());
        } else {
            etSearchFivemarket.setText("");
        }
        etSearchFivemarket.setCursorVisible(false);
        CommonUtils.hideInputMethod(getActivity());
    }

    private void resetFrameSelected() {
        llSearchparentFivemarket.setSelected(false);
        llPricetypeparentFivemarket.setSelected(false);
        llCountparentFivemarket.setSelected(false);
        llPriceparentFivemarket.setSelected(false);
    }

    private void afterSearchTextChanged(String text) {
        // Empty text lists the saved contracts of commodity type "10". Otherwise results are
        // joined in this order: StockDao, TurbineDao, StockOptionContractDao, FuturesDao,
        // OptionsDao. Null or empty sources are skipped, and duplicates across sources are kept.
        searchPopList.clear();
        if (text.equals("")) {
            List<ContractInfo> tempList = AccessDbManager.create(MyChooseDao.class).getListBycommodityType("10");
            if (tempList != null) {
                searchPopList.addAll(tempList);
            }
        } else {
            List<ContractInfo> contractInfos = AccessDbManager.create(StockDao.class).getInfoListBySearch(text, null, null);
            List<ContractInfo> stockOptionContracts = AccessDbManager.create(TurbineDao.class).getInfoListBySearch(text);
            // 海外期货
            List<ContractInfo> futuresInfoBySearch = AccessDbManager.create(FuturesDao.class).getSearchGlobalFuturesList(text, true, "00");
            // 海外期权
            List<ContractInfo> optionInfoListBySearch = AccessDbManager.create(OptionsDao.class).getSearchGlobalFuturesList(text, true);
            List<ContractInfo> hkInfoListBySearch = AccessDbManager.create(StockOptionContractDao.class).getInfoListBySearch(text);
            if (contractInfos != null && !contractInfos.isEmpty()) {
                searchPopList.addAll(contractInfos);
            }
            if (stockOptionContracts != null && !stockOptionContracts.isEmpty()) {
                searchPopList.addAll(stockOptionContracts);
            }
            if (hkInfoListBySearch != null && !hkInfoListBySearch.isEmpty()) {
                searchPopList.addAll(hkInfoListBySearch);
            }
            if (futuresInfoBySearch != null && !futuresInfoBySearch.isEmpty()) {
                searchPopList.addAll(futuresInfoBySearch);
            }
            if (optionInfoListBySearch != null && !optionInfoListBySearch.isEmpty()) {
                searchPopList.addAll(optionInfoListBySearch);
            }
        }

        // The adapter is only notified, because it shares searchPopList.
        if (searchPopup.getPopAdapter() != null) {
            searchPopup.getPopAdapter().notifyDataSetChanged();
        }

        if (searchPopList.size() == 0) {
            if (searchPopup != null && searchPopup.isShowing()) {
                searchPopup.dismiss();
            }
        }

        // More than 5 rows caps the height at 200 dp; otherwise each row takes 40 dp, so 3 results
        // give 120 dp and none give 0 dp. A hidden popup is shown under the search frame, while a
        // visible one is resized and keeps its width.
        if (searchPopup != null && !searchPopup.isShowing()) {
            if (searchPopList.size() > 5) {
                searchPopup.setHeight(DensityUtil.dip2px(getActivity(), 200));
            } else {
                searchPopup.setHeight(DensityUtil.dip2px(getActivity(), searchPopList.size() * 40));
            }
            searchPopup.showAsDropDown(llSearchparentFivemarket);
        } else {
            if (searchPopList.size() > 5) {
                searchPopup.update(searchPopup.getPopWidth(), DensityUtil.dip2px(getActivity(), 200));
            } else {
                searchPopup.update(searchPopup.getPopWidth(), DensityUtil.dip2px(getActivity(), searchPopList.size() * 40));
            }
        }
    }

    /**
     * 根据价格类型设置委托价格框和买卖价
     *
     * @param priceType 价格类型
     */
    private void hideViewByPriceType(int priceType) {
        // For priceType 1, 5 or 7, orderType goes back to 0 unless keypadOrderType holds a keypad
        // choice, which is used once and then cleared. The price box gets orderpage_duipanjia2
        // only for orderType 0. priceType 6 writes orderpage_shijia with orderType 1, and other
        // codes keep the current orderType. The button prices are refreshed in every case.
        switch (priceType) {
            case 1:
            case 5:
            case 7:
                etPriceFivemarket.setClickable(true);
                orderType = 0;
                if (keypadOrderType != -1) {
                    orderType = keypadOrderType;
                    keypadOrderType = -1;
                }
                if (orderType == 0) {
                    etPriceFivemarket.setText(getString(R.string.orderpage_duipanjia2));
                }
                break;
            case 6:
                etPriceFivemarket.setClickable(true);
                etPriceFivemarket.setText(getString(R.string.orderpage_shijia));
                orderType = 1;
                break;
            default:
                break;
        }
        setSaleBuyPriceByPriceType(orderType, tvBuypriceFivemarket, tvSalepriceFivemarket, etPriceFivemarket);
    }

    /**
     * 根据价格类型设置买卖价
     */
    private void setSaleBuyPriceByPriceType(int orderType, TextView buyPriceTv, TextView salePriceTv, EditText priceEt) {
        // Writes the prices on the buy and sell buttons for the given orderType, and for orderType
        // 3 the price box too; missing values show "--". When the order check window is open, it
        // also pushes the new price into stockTraderOrder and reruns traderOrderingCheck2 so the
        // confirmation follows the market.
        if (buyPriceTv == null || salePriceTv == null) {
            return;
        }
        if (contractInfo == null) {
            buyPriceTv.setText("--");
            salePriceTv.setText("--");
            return;
        }
        // Recreates the order helper if onDestroyView cleared it, because the check-window
        // branches below dereference it.
        if (stockTraderOrder == null) {
            stockTraderOrder = new StockTraderOrder(getActivity());
        }
        switch (orderType) {
            case 0:
                // orderType 0: the buy button takes the level-one sale price and the sell button
                // the level-one buy price, each formatted to stockDotNum decimals.
                if (mi != null) {
                    buyPriceTv.setText(mi.salePrice.equals("") ? "--" : ArithDecimal.formatDouNum(mi.salePrice, stockDotNum));
                    salePriceTv.setText(mi.buyPrice.equals("") ? "--" : ArithDecimal.formatDouNum(mi.buyPrice, stockDotNum));
                } else {
                    buyPriceTv.setText("--");
                    salePriceTv.setText("--");
                }

                if (stockTraderOrder.getTradeCheckWindow() != null && stockTraderOrder.getTradeCheckWindow().getIsShow()) {
                    // getmBuySale "1" is the buy side, the same "1" dealBuyOrder passes, so the
                    // open check window receives the price for the side it is confirming.
                    if (stockTraderOrder.getmBuySale().equals("1")) {
                        stockTraderOrder.setmPriceBuySell(buyPriceTv.getText().toString());
                    } else {
                        stockTraderOrder.setmPriceBuySell(salePriceTv.getText().toString());
                    }
                    stockTraderOrder.traderOrderingCheck2();
                }
                break;
            case 1:
                salePriceTv.setText(getString(R.string.orderpage_shijia));
                buyPriceTv.setText(getString(R.string.orderpage_shijia));
                break;
            case 2:
                // orderType 2 is the mirror of 0: buy shows the level-one buy price and sell the
                // level-one sale price.
                if (mi != null) {
                    salePriceTv.setText(mi.salePrice.equals("") ? "--" : ArithDecimal.formatDouNum(mi.salePrice, stockDotNum));
                    buyPriceTv.setText(mi.buyPrice.equals("") ? "--" : ArithDecimal.formatDouNum(mi.buyPrice, stockDotNum));
                } else {
                    buyPriceTv.setText("--");
                    salePriceTv.setText("--");
                }

                if (stockTraderOrder.getTradeCheckWindow() != null && stockTraderOrder.getTradeCheckWindow().getIsShow()) {
                    if (stockTraderOrder.getmBuySale().equals("1")) {
                        stockTraderOrder.setmPriceBuySell(buyPriceTv.getText().toString());
                    } else {
                        stockTraderOrder.setmPriceBuySell(salePriceTv.getText().toString());
                    }
                    stockTraderOrder.traderOrderingCheck2();
                }
                break;
            case 3:
                if (mi != null) {
                    // orderType 3 uses the latest price, or the previous close when
                    // isCurrPriceEmpty reports none. Without mi, only an ".AU" contract with a
                    // stored asxCurrPrice gets a price, which is also handed to the keypad.
                    if (CommonUtils.isCurrPriceEmpty(mi.currPrice)) {
                        priceEt.setText(mi.oldClose.equals("") ? "" : ArithDecimal.formatDouNum(mi.oldClose, stockDotNum));
                        buyPriceTv.setText(mi.oldClose.equals("") ? "--" : ArithDecimal.formatDouNum(mi.oldClose, stockDotNum));
                        salePriceTv.setText(mi.oldClose.equals("") ? "--" : ArithDecimal.formatDouNum(mi.oldClose, stockDotNum));
                    } else {
                        priceEt.setText(mi.currPrice.equals("") ? "" : ArithDecimal.formatDouNum(mi.currPrice, stockDotNum));
                        buyPriceTv.setText(mi.currPrice.equals("") ? "--" : ArithDecimal.formatDouNum(mi.currPrice, stockDotNum));
                        salePriceTv.setText(mi.currPrice.equals("") ? "--" : ArithDecimal.formatDouNum(mi.currPrice, stockDotNum));
                    }
                } else {
                    if (stockType.equals(".AU") && !CommonUtils.isCurrPriceEmpty(asxCurrPrice)) {//如果是澳洲市场
                        priceEt.setText(asxCurrPrice);
                        buyPriceTv.setText(asxCurrPrice);
                        salePriceTv.setText(asxCurrPrice);
                        keyContentPopupWindow.getCurrprice(asxCurrPrice);
                    } else {
                        priceEt.setText("");
                        buyPriceTv.setText("--");
                        salePriceTv.setText("--");
                    }
                }

                if (stockTraderOrder.getTradeCheckWindow() != null && stockTraderOrder.getTradeCheckWindow().getIsShow()) {
                    // Both buttons hold the same price in this mode, so the buy text serves
                    // whichever side is being confirmed.
                    stockTraderOrder.setmPriceBuySell(buyPriceTv.getText().toString());
                    stockTraderOrder.traderOrderingCheck2();
                }
                break;
            case 4:
                // orderType 4 copies a typed price to both buttons only if RegexUtils.checkNuber
                // accepts it. Labels such as orderpage_shijia show "--".
                String editTextPrice = priceEt.getText().toString();
                if (CommonUtils.isEmpty(editTextPrice)) {
                    buyPriceTv.setText("--");
                    salePriceTv.setText("--");
                } else if (RegexUtils.checkNuber(editTextPrice)) {
                    buyPriceTv.setText(editTextPrice);
                    salePriceTv.setText(editTextPrice);
                } else {
                    buyPriceTv.setText("--");
                    salePriceTv.setText("--");
                }
                break;
            default:
                buyPriceTv.setText("--");
                salePriceTv.setText("--");
                break;
        }

    }

    /**
     * 设置价格类型下拉框
     */
    private void setSpinnerBundle() {
        // Builds the price-type adapter from pricetTypeArray, using the light layouts when
        // Global.gThemeSelectValue is 0 and the dark ones otherwise. It also re-enables the
        // spinner, which the odd-lot box may have locked. pricetTypeArray must be set before this
        // call.
        ArrayAdapter<String> priceTypeAdapter;
        if (Global.gThemeSelectValue == 0) {
            priceTypeAdapter = new ArrayAdapter<>(getActivity(), R.layout.sp_cloudorder_add_new, pricetTypeArray);
            priceTypeAdapter.setDropDownViewResource(R.layout.sp_tradelogin_item_new);
        } else {
            priceTypeAdapter = new ArrayAdapter<>(getActivity(), R.layout.sp_cloudorder_add_black_new, pricetTypeArray);
            priceTypeAdapter.setDropDownViewResource(R.layout.sp_tradelogin_item_black_new);
        }
        spPricetypeFivemarket.setAdapter(priceTypeAdapter);
        spPricetypeFivemarket.setEnabled(true);
    }

    private void isCanShowMarket() {
        if (PermissionUtils.isStrictPermission(contractInfo.getExchangeNo())) {
            if (PermissionUtils.havePermission(contractInfo, false)) {
                return;
            } else {
                if (stockType.equals(".AU") && mi != null) {
                    asxCurrPrice = mi.currPrice;
                } else {
                    asxCurrPrice = "";
                }
                mi = null;
            }
        }
    }

    /**
     * 获取合约对应的最小变动价和价格小数位数
     *
     */
    private void getExcComUpperTick() {
        // Sets gLotSize, excList, excComUpperTick, stockDotNum and upperTick for the current
        // contract. Contracts that TradeUtil.isStockOptionInfo accepts read one tick row from
        // StockOptionContractDao. Others read the tick list for getUpperTickCode and pick the row
        // that UpperTickUtil matches to the snapshot mi.
        if (contractInfo != null) {
            if (contractInfo.getContractType().equals("1")) {
                gLotSize = UpperTickUtil.getStockCountUpperTick(AccessDbManager.create(TurbineDao.class), StringUtils.combineString(contractInfo.getExchangeNo(), contractInfo.getContractNo()));
            } else {//股票
                gLotSize = UpperTickUtil.getStockCountUpperTick(AccessDbManager.create(StockDao.class), StringUtils.combineString(contractInfo.getExchangeNo(), contractInfo.getContractNo()));
            }
        } else {
            gLotSize = 100;
        }

        if (contractInfo != null) {
            if (TradeUtil.isStockOptionInfo(contractInfo.getContractNo())) { //认股证
                excComUpperTick = AccessDbManager.create(StockOptionContractDao.class).getExcComUpperTick(contractInfo);
            } else {
                // Global.excListMap is filled on first use, so later contracts with the same tick
                // code skip the UpperTickDao query.
                if (Global.excListMap.containsKey(contractInfo.getUpperTickCode())) {
                    excList = Global.excListMap.get(contractInfo.getUpperTickCode());
                } else {
                    excList = AccessDbManager.create(UpperTickDao.class).getExcListByupperTickCode(contractInfo.getUpperTickCode());
                    Global.excListMap.put(contractInfo.getUpperTickCode(), excList);
                }

                // mi is filled from Global.contractMarketMap here only while it is still null and
                // the user has permission, so the tick row can be matched to a quote.
                if ((mi == null) && PermissionUtils.havePermission(contractInfo, false) && Global.contractMarketMap.containsKey(StringUtils.combineString(contractInfo.getExchangeNo(), contractInfo.getContractNo()))) {
                    mi = (MarketContract) Global.contractMarketMap.get(StringUtils.combineString(contractInfo.getExchangeNo(), contractInfo.getContractNo()));
                }
                excComUpperTick = UpperTickUtil.getExcComUpperTickByList(excList, mi);
            }
        } else {
            excComUpperTick = null;
        }

        // Without a tick row, prices use 4 decimals and a 0.0001 step.
        if (excComUpperTick == null) {
            stockDotNum = 4;
            upperTick = 0.0001;
        } else {
            stockDotNum = excComUpperTick.getFDotNum();
            upperTick = excComUpperTick.getFUpperTick();
        }
    }

    public void isShowSuigu() {
        // INVISIBLE keeps the odd-lot row's space in the layout. The row turns visible only when
        // getSuiguNum finds a positive odd lot, so gLotSize must already be set.
        constraintSuigu.setVisibility(View.INVISIBLE);
        getSuiguNum();
        if (suiguNum > 0) {
            constraintSuigu.setVisibility(View.VISIBLE);
            // The tip icon opens a single-button reminder dialog with the suigu_alert text.
            pieceStockIcon.setOnClickListener(v -> {
                AccessDialog.getInstance().build(getActivity())
                        .title(getActivity().getResources().getString(R.string.option_reminder))
                        .message(getActivity().getResources().getString(R.string.suigu_alert))
                        .singleBtn().show();
            });
        }
    }

    private void getSuiguNum() {
        // suiguNum is reset to 0 first, so non-".HK" contracts and contracts with no matching
        // holding report no odd lot. showOrderCount is changed only when a holding matches.
        suiguNum = 0;
        if (contractInfo == null || !stockType.equals(".HK")) {
            return;
        }
        synchronized (this) { //根据持仓获取碎股数
            ArrayList<UnifiedResponseInfoHold> chicangList = loadChicangList();
            if (chicangList == null || chicangList.isEmpty()) return;
            for (int i = 0; i < chicangList.size(); i++) {
                UnifiedResponseInfoHold item = chicangList.get(i);
                // Only stock holdings with the same exchange and commodity numbers count, and the
                // loop stops at the first match.
                if (item instanceof HoldResponseInfoStock) {
                    HoldResponseInfoStock futuresHoldBean = (HoldResponseInfoStock) item;
                    if (futuresHoldBean.FExchangeNo.equals(contractInfo.getExchangeNo()) && futuresHoldBean.FCommodityNo.equals(contractInfo.getContractNo())) {
                        // Net volume is total bought minus total sold. suiguNum is its remainder
                        // by gLotSize, as ArithDecimal.remainder computes it, and showOrderCount
                        // is the rest: 1250 bought, 200 sold and lots of 100 give 1050, then 50
                        // and 1000.
                        int currLot = DataCastUtil.stringToInt(futuresHoldBean.FTotalBuyVol) - DataCastUtil.stringToInt(futuresHoldBean.FTotalSellVol);
                        suiguNum = (int) ArithDecimal.remainder(currLot, gLotSize);
                        showOrderCount = currLot - suiguNum;
                        return;
                    }
                }
            }
        }
    }

    public void isShowAvailable() {
        // Shows the available-quantity label and value only for contracts that isMarginAbleByHK
        // accepts and when Global.gIsTradeBorrow is "1". The value is
        // stockTraderOrder.getSellCanUseNum for the contract code, or "0" without an order helper.
        if (contractInfo == null) {
            availableUseLabel.setVisibility(View.GONE);
            availableUseValue.setVisibility(View.GONE);
            return;
        }

        if (PermissionUtils.isMarginAbleByHK(contractInfo) && TextUtils.equals("1", Global.gIsTradeBorrow)) {
            availableUseLabel.setVisibility(View.VISIBLE);
            availableUseValue.setVisibility(View.VISIBLE);
            if (stockTraderOrder == null) {
                availableUseValue.setText("0");
            } else {
                availableUseValue.setText(String.valueOf(stockTraderOrder.getSellCanUseNum(contractInfo.getContractNo())));
            }
        } else {
            availableUseLabel.setVisibility(View.GONE);
            availableUseValue.setVisibility(View.GONE);
        }
    }

    public void isShowMargin() {
        // For contracts that isMarginAbleByHK accepts, shows the margin row and rewires its two
        // links on every contract change.
        if (contractInfo == null) {
            marginView.setVisibility(View.GONE);
            return;
        }
        if (PermissionUtils.isMarginAbleByHK(contractInfo)) {
            marginView.setVisibility(View.VISIBLE);
            marginViewToMargin.setOnClickListener(v -> {
                // Makes the contract the only entry of Global.gContractInfoList, then opens the
                // "/shell/ContractDetail3Activity" route with PARA_NO_LOGIN and
                // KEY_FROM_MARINABLE_LIST set.
                Global.gContractInfoList.clear();
                Global.gContractInfoList.add(contractInfo);
                Global.gContractInfoIndex = 0;
                ArrayMap<String, Object> arrayMap = new ArrayMap<>();
                arrayMap.put("PARA_NO_LOGIN", true);
                RouterKt.launchActivity(StockTradeFiveMarketFragment.this,
                        "/shell/ContractDetail3Activity", arrayMap, postcard -> {
                            postcard.withBoolean("KEY_FROM_MARINABLE_LIST", true);
                            return null;
                        });
            });
            marginViewToCheck.setOnClickListener(v -> {
                ARouter.getInstance().build("/shell/MarginCenterActivity").navigation();
            });
        } else {
            marginView.setVisibility(View.GONE);
        }
    }

    private ArrayList<UnifiedResponseInfoHold> loadChicangList() {
        // Returns a new list copied from the feed's getChicangList2, so callers can iterate it
        // without touching the feed's list. null means there is no feed, no floating-profit data,
        // or an exception was thrown; an empty list means no holdings.
        try {
            if (traderDataFeed == null) {
                return null;
            }
            if (traderDataFeed.getFloatingProfit() == null) {
                return null;
            }
            ArrayList<UnifiedResponseInfoHold> list = new ArrayList<>();
            ArrayList<UnifiedResponseInfoHold> tmpList = traderDataFeed.getFloatingProfit().getChicangList2();
            if (tmpList != null && !tmpList.isEmpty()) {
                list.addAll(tmpList);
            }
            return list;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return null;
    }

    /**
     * 选择合约后更新页面数据等
     */
    private void updateViewAfterSelectContract(EditText et, Spinner sp) {
        // Picks the default quantity for a newly selected contract, starting from one board lot.
        // The first holding with the same contractNo replaces it, and afterwards the search box,
        // the spinner position and the price display are reset.
        showOrderCount = gLotSize;
        ArrayList<UnifiedResponseInfoHold> chicangList = loadChicangList();
        if (contractInfo != null && chicangList != null && !chicangList.isEmpty()) {
            for (int i = 0; i < chicangList.size(); i++) {
                if (chicangList.get(i).contractNo.equals(contractInfo.getContractNo())) {
                    // For contracts TradeUtil.isStockOptionInfo accepts, the holding is read as
                    // OrderStatusInfo, and its buySale chooses between the buy and sell hold
                    // numbers.
                    if (TradeUtil.isStockOptionInfo(contractInfo.getContractNo())) { //认股证
                        OrderStatusInfo info = (OrderStatusInfo) chicangList.get(i);
                        if (Constants.TRADE_BUYSALE_BUY.equals(info.buySale)) {
                            showOrderCount = DataCastUtil.stringToInt(info.buyHoldNumber);
                        } else {
                            showOrderCount = DataCastUtil.stringToInt(info.saleHoldNumber);
                        }
                    } else {//股票
                        HoldResponseInfoStock info2 = (HoldResponseInfoStock) chicangList.get(i);
                        String tradeVol = info2.FCanTradeVol;
                        // For stocks, the absolute FCanTradeVol is used, so "-300" gives 300. When
                        // an odd lot exists it is replaced by net volume minus suiguNum, and a
                        // result of 0 or less falls back to gLotSize.
                        if (!CommonUtils.isCurrPriceEmpty(tradeVol)) {
                            showOrderCount = Math.abs(DataCastUtil.stringToInt(tradeVol));
                        }
                        if (suiguNum > 0) {//说明有碎股
                            showOrderCount = DataCastUtil.stringToInt(info2.FTotalBuyVol) - DataCastUtil.stringToInt(info2.FTotalSellVol) - suiguNum;
                        }
                        showOrderCount = showOrderCount <= 0 ? gLotSize : showOrderCount;
                    }
                    break;
                }
            }
        }
        LogUtils.i("sssssssssssss", showOrderCount + "  " + suiguNum);
        // Unless this contract was opened from the holdings list (Global.gClickChiCang), a
        // quantity saved for it in Global.gOrderNumSaveMap takes priority over the computed one.
        if ((contractInfo != null) && !Global.gClickChiCang.equals(contractInfo.getExchange_Contract())) {//不是点击持仓
            String countStr = Global.gOrderNumSaveMap.get(contractInfo.getExchange_Contract());
            et.setText(CommonUtils.isEmpty(countStr) ? String.valueOf(showOrderCount) : countStr);
        } else {
            et.setText(String.valueOf(showOrderCount));
        }

        resetSearchPop();
        // setSelection(0) is followed by a direct hideViewByPriceType call, because the spinner
        // listener does not fire when position 0 is already selected.
        sp.setSelection(0);
        hideViewByPriceType(priceType);
    }


    /**
     * 点击数量时对数量控件相关设置
     */
    private void afterTouchCount(LinearLayout countll, EditText countET) {
        // Requires a contract and the keypad. It highlights the quantity frame, sets the Global
        // highlight flags, tints a non-empty field and opens the keypad in mode 1 targeting
        // countET.
        if (contractInfo == null) {
            ToastUtil.showShort(getString(R.string.orderpage_no_contractinfo));
            return;
        }
        if (keyContentPopupWindow == null) return;
        countll.setSelected(true);
        resetSearchPop();
        Global.isTradeOrderHighLight = true;
        Global.isTradeOrderCountHighLight = true;
        if (!CommonUtils.isEmpty(countET.getText().toString())) {
            countET.setBackgroundColor(ThemeChangeUtil.getColor("base_theme_color_25", true));
        }
        // The keypad step is 1 while the odd-lot box is checked; otherwise it is a whole board
        // lot.
        int step = cbSuigu.isChecked() ? 1 : gLotSize;
        keyContentPopupWindow.setStockKeyProperty(contractInfo, 1, step, null, 0,
                Double.valueOf(0), getString(R.string.orderpage_entrustcount), countET, countll, rootView, false);
    }

    /**
     * 点击委托价格框
     */
    private void afterTouchPrice(LinearLayout pricell, EditText priceET) {
        // Does nothing for priceType 2. Otherwise it seeds the keypad with the latest price, the
        // previous close or "0", then opens it in mode 0 with the current tick step, tick row and
        // decimals targeting priceET.
        if (contractInfo == null) {
            ToastUtil.showLong(getString(R.string.orderpage_no_contractinfo));
            return;
        }
        if (keyContentPopupWindow == null) return;
        if (priceType == 2) {
            return;
        }
        if (mi != null) {
            if (CommonUtils.isCurrPriceEmpty(mi.currPrice)) {
                keyContentPopupWindow.getCurrprice(mi.oldClose);
            } else {
                keyContentPopupWindow.getCurrprice(mi.currPrice);
            }
        } else {
            keyContentPopupWindow.getCurrprice("0");
        }
        resetSearchPop();
        Global.isTradeOrderHighLight = true;
        Global.isTradeOrderPriceHighLight = true;
        if (!CommonUtils.isEmpty(priceET.getText().toString())) {
            priceET.setBackgroundColor(ThemeChangeUtil.getColor("base_theme_color_25", true));
        }
        pricell.setSelected(true);
        // ".AU" contracts get the keypad with its price buttons disabled.
        keyContentPopupWindow.setPriceIsCanClicked(!stockType.equals(".AU"));
        keyContentPopupWindow.setStockKeyProperty(contractInfo, 0, upperTick, excComUpperTick, stockDotNum,
                Double.valueOf(0), getString(R.string.orderpage_entrustprice), priceET, pricell, rootView, true);
    }

    /**
     * 点击买入
     */
    private void afterClickBuy(EditText priceET, EditText countET, TextView salebuyprice) {
        // Checks run in order: trader connection, then contract, then permission. The first
        // failure shows a toast and stops the order.
        resetSearchPop();
        if (traderDataFeed == null || !traderDataFeed.isConnrcted()) {
            ToastUtil.showShort(getString(R.string.orderpage_tradorder_tradebreak));
            return;
        }
        if (contractInfo == null) {
            ToastUtil.showShort(getString(R.string.orderpage_no_contractinfo2));
            return;
        }
        // Without market permission, checkIsPermissionToOrder judges the trimmed price text, and a
        // true result stops the order. ASX contracts in orderType 3 skip this check.
        if (!PermissionUtils.havePermission(contractInfo, false)) {
            if (contractInfo.getExchangeNo().equals("ASX") && orderType == 3) {
                //ASX市场，不做权限控制
            } else {
                boolean b = TradeUtil.checkIsPermissionToOrder(getActivity(), priceET.getText().toString().trim());
                if (b) {
                    return;
                }
            }
        }
        dealBuyOrder(countET, salebuyprice);
    }

    /**
     * 处理买入下单
     */
    private void dealBuyOrder(EditText countET, TextView salebuyprice) {
        // ASX orders carry asxCurrPrice, because mi may be null for them.
        if (contractInfo.getExchangeNo().equals("ASX")) {
            stockTraderOrder.setAsxCurrPrice(asxCurrPrice);
        }

        // Side "1" sends the quantity and the buy button's text as the price. "_C" contracts go
        // through traderOrderingCheck2 with validTime; all others go through traderOrderingCheck
        // with odd-lot off and a suigu count of 0.
        if (stockType.equals("_C")) {
            stockTraderOrder.traderOrderingCheck2("1", contractInfo, countET.getText().toString().trim(), gLotSize, salebuyprice.getText().toString().trim(),
                    orderType, priceType, excList, mi, 0, false, Global.gNeedOrderComfirm, validTime);
        } else {//非认股证
            stockTraderOrder.traderOrderingCheck(false, 0, "1", contractInfo, countET.getText().toString().trim(), gLotSize,
                    salebuyprice.getText().toString().trim(), orderType, priceType, excList, mi, 0, false, Global.gNeedOrderComfirm);
        }
    }

    private UnifiedResponseInfoHold getCurrentHold() {
        List<UnifiedResponseInfoHold> chicangList = loadChicangList();
        if (chicangList.isEmpty()) return null;
        for (UnifiedResponseInfoHold bean : chicangList) {
            if (TextUtils.equals(bean.contractNo, contractInfo.getContractNo())) {
                return bean;
            }
        }

        return null;
    }

    /**
     * 点击卖出
     */
    private void afterClickSale(EditText priceET, EditText countET, TextView salebuyprice) {
        // Same guard order as afterClickBuy, after which dealSaleOrder also receives the price box
        // for its empty-price check.
        resetSearchPop();
        if (traderDataFeed == null || !traderDataFeed.isConnrcted()) {
            ToastUtil.showShort(getString(R.string.orderpage_tradorder_tradebreak));
            return;
        }
        if (contractInfo == null) {
            ToastUtil.showShort(getString(R.string.orderpage_no_contractinfo2));
            return;
        }
        if (!PermissionUtils.havePermission(contractInfo, false)) {
            if (contractInfo.getExchangeNo().equals("ASX") && orderType == 3) {
                //ASX市场，不做权限控制
            } else {
                boolean b = TradeUtil.checkIsPermissionToOrder(getActivity(), priceET.getText().toString().trim());
                if (b) {
                    return;
                }
            }
        }
        dealSaleOrder(countET, priceET, salebuyprice);
    }

    /**
     * 处理卖出委托
     */
    private void dealSaleOrder(EditText countET, EditText priceET, TextView salebuyprice) {
        // suiguNum is recomputed when the odd-lot box is checked, so the sell uses the current
        // holding rather than the count from contract selection.
        if (cbSuigu.isChecked()) {
            getSuiguNum();
        }
        if (contractInfo.getExchangeNo().equals("ASX")) {
            stockTraderOrder.setAsxCurrPrice(asxCurrPrice);
        }
        if (stockType.equals("_C")) {//认股证
            stockTraderOrder.traderOrderingCheck2("2", contractInfo, countET.getText().toString().trim(),
                    gLotSize, salebuyprice.getText().toString().trim(), orderType, priceType, excList, mi, 0, false, Global.gNeedOrderComfirm, validTime);
        } else {//非认股证
            // Non-"_C" sells take the borrowing path only for HKEX margin-able contracts where
            // checkBorrowMaiKong holds and AccessConfig.securitiesLoan is on.
            // Global.gIsTradeBorrow then decides: "1" places a borrow sell, "2" only shows a
            // toast, and any other value shows a dialog.
            if (contractInfo.isMarginAble() && "HKEX".equals(contractInfo.getExchangeNo())
                    && checkBorrowMaiKong() && AccessConfig.securitiesLoan) {
                if (TextUtils.equals("1", Global.gIsTradeBorrow)) {
                    // The borrow sell is refused with a toast when either the quantity or the
                    // price box is empty.
                    if (StringUtils.isEmpty(countET.getText().toString())) {
                        ToastUtil.showShort(getString(R.string.app_order_check_tips_empty_selling_quantity));
                        return;
                    }
                    if (StringUtils.isEmpty(priceET.getText().toString())) {
                        ToastUtil.showShort(getString(R.string.app_order_check_tips_empty_order_price));
                        return;
                    }
                    stockTraderOrder.borrowTraderOrderingCheck(cbSuigu.isChecked(), suiguNum, "2", contractInfo,
                            countET.getText().toString().trim(), gLotSize, salebuyprice.getText().toString().trim(), orderType,
                            priceType, excList, mi, 0, false, Global.gNeedOrderComfirm, true, "", "", "", "1", "traditionorder");
                } else if (TextUtils.equals("2", Global.gIsTradeBorrow)) {
                    ToastUtil.showShort(getActivity().getString(R.string.app_trade_check_margin_in_borrowing));
                } else {
                    AccessDialog.getInstance()
                            .build(getActivity())
                            .title(getString(R.string.option_reminder))
                            .message(getString(R.string.app_trade_check_margin_in_no_borrow))
                            .setConfirmBtnListener(new AccessDialog.ConfirmBtnListener() {
                                @Override
                                public void onConfirm() {
                                    // On confirm, reads the address stored under
                                    // "short_permission_addr"/"COMMON" and does nothing if it is
                                    // empty. Otherwise it opens that address in WebViewActivity
                                    // with the stock account and the DesEncrypt output of the
                                    // password appended as query parameters.
                                    String shortPermission = AccessDbManager.create(SysDictDao.class).getIpByTypeAndValue("short_permission_addr", "COMMON");
                                    if (StringUtils.isEmpty(shortPermission)) {
                                        return;
                                    }
                                    Intent intent = new Intent(StockTradeFiveMarketFragment.this.getActivity(), WebViewActivity.class);
                                    intent.putExtra("url", shortPermission + "?sClientNo=" + Global.stockUserAccount + "&sPassword=" + DesEncrypt.encrypt(Global.stockUserPassWd));
                                    StockTradeFiveMarketFragment.this.getActivity().startActivity(intent);
                                }
                            })
                            .setCancelBtnListener(new AccessDialog.CancelBtnListener() {
                                @Override
                                public void onCancel() {

                                }
                            })
                            .show();
                }
            } else {
                // Ordinary sells pass the odd-lot state and suiguNum, so StockTraderOrder can
                // accept an odd-lot quantity.
                stockTraderOrder.traderOrderingCheck(cbSuigu.isChecked(), suiguNum, "2", contractInfo, countET.getText().toString().trim(),
                        gLotSize, salebuyprice.getText().toString().trim(), orderType, priceType, excList, mi, 0, false, Global.gNeedOrderComfirm);
            }
        }
    }

    /**
     * 点击数量加减
     */
    private void setCountAddMinus(boolean add, EditText countET) {
        // Steps the quantity to the next multiple of the step: gLotSize, or 1 for ".HK" with
        // odd-lot checked. Adding from an off-step value rounds down first and then adds one step;
        // subtracting removes the remainder, or a full step when there is none. With a step of
        // 100: 250+ gives 300, 250- gives 200, 300- gives 200, 0+ gives 100.
        double formatLotsize = DataCastUtil.stringToInt(countET.getText().toString());
        int mPrecision = gLotSize;
        if (stockType.equals(".HK") && cbSuigu.isChecked()) {
            mPrecision = 1;
        }
        if (add) {
            int mod = (int) formatLotsize % mPrecision;
            formatLotsize = mod == 0 ? ArithDecimal.add(formatLotsize, mPrecision)
                    : ArithDecimal.add(ArithDecimal.sub(formatLotsize, mod), mPrecision);
        } else {
            // Subtracting is ignored at or below one step, so 100- keeps 100 and the quantity
            // never drops under a lot.
            if (formatLotsize <= mPrecision) return;
            int mod = (int) formatLotsize % mPrecision;
            formatLotsize = mod == 0 ? ArithDecimal.sub(formatLotsize, mPrecision)
                    : ArithDecimal.sub(formatLotsize, mod);
        }
        countET.setText(String.valueOf((int) formatLotsize));

        // An open check window receives the new quantity and reruns its check.
        if (stockTraderOrder.getTradeCheckWindow() != null && stockTraderOrder.getTradeCheckWindow().getIsShow()) {
            stockTraderOrder.setmOrderNum(countET.getText().toString());
            stockTraderOrder.traderOrderingCheck();
        }
    }

    /**
     * 价格加减
     */
    private void setPriceAddMinus(boolean add, EditText priceET) {
        // An empty or non-numeric box is filled with the latest price, the previous close or "0"
        // instead of being stepped.
        String text = priceET.getText().toString();

        if (CommonUtils.isEmpty(text) || !RegexUtils.checkNuber(text)) {
            if (mi != null) {
                priceET.setText(ArithDecimal.formatDouNum(CommonUtils.isCurrPriceEmpty(mi.currPrice) ? DataCastUtil.stringToDouble(mi.oldClose) :
                        DataCastUtil.stringToDouble(mi.currPrice), stockDotNum));
            } else {
                priceET.setText("0");
            }
        } else {
            double formatPrice = DataCastUtil.stringToDouble(text);
            int mStockDotNum;
            double upper;

            ExcComUpperTick excComUpper;
            // The tick row is chosen for the typed price itself, so the step follows the price
            // band being entered; without a row it uses 4 decimals and 0.0001.
            if (TradeUtil.isStockOptionInfo(contractInfo.getContractNo())) {
                excComUpper = AccessDbManager.create(StockOptionContractDao.class).getExcComUpperTick(contractInfo);
            } else {
                excComUpper = UpperTickUtil.getExcComUpperTickByList(excList, formatPrice);
            }

            if (excComUpper != null) {
                mStockDotNum = excComUpper.getFDotNum();
                upper = excComUpper.getFUpperTick();
            } else {
                mStockDotNum = 4;
                upper = 0.0001;
            }

            if (add) {//点击价格+
                priceET.setText(ArithDecimal.formatDouNum(ArithDecimal.add(formatPrice, upper), mStockDotNum));
            } else {
                // Subtracting is ignored when the price is at or below one step. With a step of
                // 0.01 and 2 decimals, "10.00" becomes "10.01" on + and "9.99" on -.
                if (formatPrice <= upper) return;
                priceET.setText(ArithDecimal.formatDouNum(ArithDecimal.sub(formatPrice, upper),
                        mStockDotNum));
            }
        }
        // priceTypeClicked(3) switches to orderType 4, so both buttons copy the stepped price; for
        // ".HK" it also moves priceType 6 back to 5.
        priceTypeClicked(3);//设置买入卖出的价格
        if (stockTraderOrder.getTradeCheckWindow() != null && stockTraderOrder.getTradeCheckWindow().getIsShow()) {
            stockTraderOrder.setmPriceBuySell(priceET.getText().toString());
            stockTraderOrder.traderOrderingCheck();
        }
    }

    public void setContractInfo(ContractInfo contractInfo) {
        // Public entry for a new contract, which reruns the whole afterGetContractInfo chain.
        this.contractInfo = contractInfo;
        afterGetContractInfo();
    }

    public void setMarketInfo(MarketInfo marketInfo) {
        // The incoming quote is cast to MarketContract and dropped when the user lacks permission,
        // then the book and button prices are redrawn. A null quote clears the book to "--".
        this.mi = (MarketContract) marketInfo;
        if (!PermissionUtils.havePermission(contractInfo, false)) {
            mi = null;
        }
        afterGetMarketInfo();
    }

    /**
     * 得到合约详细信息之后做的逻辑操作
     *
     */
    private void afterGetContractInfo() {
        // Resets the screen for the current contract and does nothing when it is null. It
        // publishes the contract to Global.gContractInfoForOrder_stock, hides the validity,
        // capital-adjustment and alert views, and sets the tag, price-type array and default
        // priceType per market. The order matters: setMarketInfo runs before getExcComUpperTick so
        // the tick can use the quote, gLotSize is set before isShowSuigu, and suiguNum before
        // updateViewAfterSelectContract.
        if (contractInfo == null) {
            return;
        }
        Global.gContractInfoForOrder_stock = this.contractInfo;
        //时效布局隐藏
        rlVaildtimeFivemarket.setVisibility(View.GONE);
        atvCapitalAdjust.setVisibility(View.GONE);
        ivStockOptionAlert.setVisibility(View.GONE);
        if (MarketUtils.isHKStock(contractInfo)) {//港股
            stockType = ".HK";
            pricetTypeArray = getResources().getStringArray(R.array.trader_pricetype_hkstock);
            priceType = 7;
        } else if (MarketUtils.isKRStock(contractInfo)) {//韩股
            stockType = ".KR";
            pricetTypeArray = getResources().getStringArray(R.array.trader_pricetype_krstock);
            priceType = 1;
        } else if (MarketUtils.isAUStock(contractInfo)) {//澳洲股
            stockType = ".AU";
            pricetTypeArray = getResources().getStringArray(R.array.trader_pricetype_krstock);
            priceType = 1;
        } else if (TradeUtil.isStockOptionInfo(contractInfo.getContractNo())) {//认股证
            // Among the contracts TradeUtil.isStockOptionInfo accepts, only HKEX ones get the "_C"
            // tag, the validity spinner and the capital-adjustment check.
            if (contractInfo.getExchangeNo().equals("HKEX")) {
                stockType = "_C";
                rlVaildtimeFivemarket.setVisibility(View.VISIBLE);
                pricetTypeArray = getResources().getStringArray(R.array.trader_pricetype_stockoption);
                priceType = 1;
                isHaveCapitalUpdate();
            }
            ivStockOptionAlert.setVisibility(View.GONE);
        } else {
            pricetTypeArray = getResources().getStringArray(R.array.trader_pricetype_hkstock);
            stockType = "";
            priceType = 7;
        }
        // orderType returns to 0 before the spinner is rebuilt, so the buttons start from
        // level-one prices.
        orderType = 0;
        setSpinnerBundle();
        if (Global.contractMarketMap.containsKey(StringUtils.combineString(contractInfo.getExchangeNo(), contractInfo.getContractNo()))) {
            setMarketInfo(Global.contractMarketMap.get(StringUtils.combineString(contractInfo.getExchangeNo(), contractInfo.getContractNo())));
        } else {
            setMarketInfo(null);
        }
        spValidtimeFivemarket.setSelection(0);
        getExcComUpperTick();
        cbSuigu.setChecked(false);
        isShowSuigu();
        isShowAvailable();
        isShowMargin();
        updateViewAfterSelectContract(etCountFivemarket, spPricetypeFivemarket);
    }

    private void afterGetMarketInfo() {
        // The book must be drawn before the button prices, since both read the same mi.
        setFiveMarketMsg();
        setSaleBuyPriceByPriceType(orderType, tvBuypriceFivemarket, tvSalepriceFivemarket, etPriceFivemarket);
    }

    /**
     * 设置五档报价信息
     */
    private void setFiveMarketMsg() {
        // Does nothing before the views are bound. ASX contracts, a missing quote or a missing
        // contract show "--" on every level. Otherwise prices are shown as received and volumes go
        // through ArithDecimal.changeUnit, with blank values shown as "--".
        if (tvCurrpriceFivemarket == null) {
            return;
        }
        if (mi == null || contractInfo == null || contractInfo.getExchangeNo().equals("ASX")) {
            tvCurrpriceFivemarket.setText("--");
            tvBuyonePriceFivemarket.setText("--");
            tvBuyoneNumFivemarket.setText("--");
            tvSaleonePriceFivemarket.setText("--");
            tvSaleoneNumFivemarket.setText("--");
            tvBuytwoPriceFivemarket.setText("--");
            tvBuytwoNumFivemarket.setText("--");
            tvBuythreePriceFivemarket.setText("--");
            tvBuythreeNumFivemarket.setText("--");
            tvBuyfourPriceFivemarket.setText("--");
            tvBuyfourNumFivemarket.setText("--");
            tvBuyfivePriceFivemarket.setText("--");
            tvBuyfiveNumFivemarket.setText("--");
            tvSaletwoPriceFivemarket.setText("--");
            tvSaletwoNumFivemarket.setText("--");
            tvSalethreePriceFivemarket.setText("--");
            tvSalethreeNumFivemarket.setText("--");
            tvSalefourPriceFivemarket.setText("--");
            tvSalefourNumFivemarket.setText("--");
            tvSalefivePriceFivemarket.setText("--");
            tvSalefiveNumFivemarket.setText("--");
        } else {
            tvCurrpriceFivemarket.setText(CommonUtils.isCurrPriceEmpty(mi.currPrice) ? "--" : mi.currPrice);
            tvBuyonePriceFivemarket.setText(CommonUtils.isCurrPriceEmpty(mi.buyPrice) ? "--" : mi.buyPrice);
            tvBuyoneNumFivemarket.setText(CommonUtils.isEmpty(mi.buyNumber) ? "--" : ArithDecimal.changeUnit(mi.buyNumber, getContext()));
            tvSaleonePriceFivemarket.setText(CommonUtils.isCurrPriceEmpty(mi.salePrice) ? "--" : mi.salePrice);
            tvSaleoneNumFivemarket.setText(CommonUtils.isEmpty(mi.saleNumber) ? "--" : ArithDecimal.changeUnit(mi.saleNumber, getContext()));
            tvBuytwoPriceFivemarket.setText(CommonUtils.isCurrPriceEmpty(mi.buyPrice2) ? "--" : mi.buyPrice2);
            tvBuytwoNumFivemarket.setText(CommonUtils.isEmpty(mi.buyNumber2) ? "--" : ArithDecimal.changeUnit(mi.buyNumber2, getContext()));
            tvBuythreePriceFivemarket.setText(CommonUtils.isCurrPriceEmpty(mi.buyPrice3) ? "--" : mi.buyPrice3);
            tvBuythreeNumFivemarket.setText(CommonUtils.isEmpty(mi.buyNumber3) ? "--" : ArithDecimal.changeUnit(mi.buyNumber3, getContext()));
            tvBuyfourPriceFivemarket.setText(CommonUtils.isCurrPriceEmpty(mi.buyPrice4) ? "--" : mi.buyPrice4);
            tvBuyfourNumFivemarket.setText(CommonUtils.isEmpty(mi.buyNumber4) ? "--" : ArithDecimal.changeUnit(mi.buyNumber4, getContext()));
            tvBuyfivePriceFivemarket.setText(CommonUtils.isCurrPriceEmpty(mi.buyPrice5) ? "--" : mi.buyPrice5);
            tvBuyfiveNumFivemarket.setText(CommonUtils.isEmpty(mi.buyNumber5) ? "--" : ArithDecimal.changeUnit(mi.buyNumber5, getContext()));
            tvSaletwoPriceFivemarket.setText(CommonUtils.isCurrPriceEmpty(mi.salePrice2) ? "--" : mi.salePrice2);
            tvSaletwoNumFivemarket.setText(CommonUtils.isEmpty(mi.saleNumber2) ? "--" : ArithDecimal.changeUnit(mi.saleNumber2, getContext()));
            tvSalethreePriceFivemarket.setText(CommonUtils.isCurrPriceEmpty(mi.salePrice3) ? "--" : mi.salePrice3);
            tvSalethreeNumFivemarket.setText(CommonUtils.isEmpty(mi.saleNumber3) ? "--" : ArithDecimal.changeUnit(mi.saleNumber3, getContext()));
            tvSalefourPriceFivemarket.setText(CommonUtils.isCurrPriceEmpty(mi.salePrice4) ? "--" : mi.salePrice4);
            tvSalefourNumFivemarket.setText(CommonUtils.isEmpty(mi.saleNumber4) ? "--" : ArithDecimal.changeUnit(mi.saleNumber4, getContext()));
            tvSalefivePriceFivemarket.setText(CommonUtils.isCurrPriceEmpty(mi.salePrice5) ? "--" : mi.salePrice5);
            tvSalefiveNumFivemarket.setText(CommonUtils.isEmpty(mi.saleNumber5) ? "--" : ArithDecimal.changeUnit(mi.saleNumber5, getContext()));
        }
    }

    public void resetOrderPrice() {
        // Applies only to priceType 1, 5 and 7: it returns to orderType 0 with
        // orderpage_duipanjia2 in the box and refreshes the buttons. priceType 6 keeps its fixed
        // label.
        if (priceType == 1 || priceType == 5 || priceType == 7) {
            orderType = 0;
            etPriceFivemarket.setText(getString(R.string.orderpage_duipanjia2));
            setSaleBuyPriceByPriceType(orderType, tvBuypriceFivemarket, tvSalepriceFivemarket, etPriceFivemarket);
        }
    }

    /**
     * 先通过EventBus获取键盘弹出框传递回来的数据,进行相应的处理
     *
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventBusMainThread(EventBusUtil.OrderMsgUpdate info) {
        // Handles keypad results of infoType 1 only. clickType 0 writes the price text and derives
        // orderType by comparing it with resource labels and the literal "selectShijia"; any other
        // text counts as a typed price (orderType 4). clickType 2 writes only the quantity.
        if (info.getInfoType() == 1) {
            switch (info.getClickType()) {
                case 0:
                    etPriceFivemarket.setText(info.getUpdatedData());
                    if (info.getUpdatedData().equals(getString(R.string.orderpage_duipanjia2))) {//对盘价
                        orderType = 0;
                        // With priceType 6, the spinner moves to position 1 and keypadOrderType
                        // carries the choice to hideViewByPriceType; otherwise the buttons are
                        // refreshed directly. The other label branches below follow the same
                        // pattern.
                        if (priceType == 6) {
                            this.priceType = 5;
                            keypadOrderType = 0;
                            spPricetypeFivemarket.setSelection(1);
                        } else {
                            setSaleBuyPriceByPriceType(orderType, tvBuypriceFivemarket, tvSalepriceFivemarket, etPriceFivemarket);
                        }
                    } else if (info.getUpdatedData().equals(getString(R.string.orderpage_paiduijia2))) {//排队价
                        orderType = 2;
                        if (priceType == 6) {
                            this.priceType = 5;
                            keypadOrderType = 2;
                            spPricetypeFivemarket.setSelection(1);
                        } else {
                            setSaleBuyPriceByPriceType(orderType, tvBuypriceFivemarket, tvSalepriceFivemarket, etPriceFivemarket);
                        }
                    } else if (info.getUpdatedData().equals(getString(R.string.orderpage_zuixinjia2))) {//最新价
                        orderType = 3;
                        if (priceType == 6) {
                            this.priceType = 5;
                            keypadOrderType = 3;
                            spPricetypeFivemarket.setSelection(1);
                        } else {
                            setSaleBuyPriceByPriceType(orderType, tvBuypriceFivemarket, tvSalepriceFivemarket, etPriceFivemarket);
                        }
                    } else if (info.getUpdatedData().equals("selectShijia")) {//选择市价
                        orderType = 1;
                        // "selectShijia" moves priceType 5 to 6 through spinner position 2, where
                        // hideViewByPriceType then sets orderType 1.
                        if (priceType == 5) {
                            this.priceType = 6;
                            spPricetypeFivemarket.setSelection(2);
                        } else {
                            setSaleBuyPriceByPriceType(orderType, tvBuypriceFivemarket, tvSalepriceFivemarket, etPriceFivemarket);
                        }
                    } else if (info.getUpdatedData().equals(getString(R.string.orderpage_shijia))) {//市价
                        orderType = 4;
                        if (priceType == 6) {
                            this.priceType = 5;
                            keypadOrderType = 4;
                            spPricetypeFivemarket.setSelection(1);
                            // When leaving priceType 6 through the orderpage_shijia label, the box
                            // is refilled with the latest price or previous close, so it holds a
                            // number again.
                            if (mi != null) {
                                etPriceFivemarket.setText(CommonUtils.isCurrPriceEmpty(mi.currPrice) ? mi.oldClose : mi.currPrice);
                            }
                        } else {
                            setSaleBuyPriceByPriceType(orderType, tvBuypriceFivemarket, tvSalepriceFivemarket, etPriceFivemarket);
                        }
                    } else {
                        orderType = 4;
                        setSaleBuyPriceByPriceType(orderType, tvBuypriceFivemarket, tvSalepriceFivemarket, etPriceFivemarket);

                    }
                    break;
                case 2:
                    etCountFivemarket.setText(info.getUpdatedData());
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 检查认股证是否有资本调整更新
     */
    private void isHaveCapitalUpdate() {
        // Loads and keeps stockOptionContractBean. The capital-adjustment button is shown only
        // when CapitalAdjustmentDao reports an update for it.
        stockOptionContractBean = AccessDbManager.create(StockOptionContractDao.class).
                getBean(contractInfo.getExchangeNo(), contractInfo.getContractNo());
        if (stockOptionContractBean == null) {
            return;
        }
        if (AccessDbManager.create(CapitalAdjustmentDao.class).
                isHaveCapitalUpdate(stockOptionContractBean)) {
            atvCapitalAdjust.setVisibility(View.VISIBLE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventBusMainThread(EventBusUtil.CheckOrderWindowsShow info) {
        // Only events of type 1 are handled here.
        if (info.getType() == 1) {
            afterCheckOrderWindowShow(info.getisWindowsShow());
        }
    }

    private void afterCheckOrderWindowShow(boolean isShow) {
        // While the confirmation window is shown, the price-type spinner, both clear buttons, the
        // odd-lot box and the validity spinner are locked. On close, the price spinner stays
        // locked if odd-lot is checked, as onViewClicked requires.
        if (isShow) {
            spPricetypeFivemarket.setEnabled(false);
        } else {
            if (cbSuigu.isChecked()) {

            } else {
                spPricetypeFivemarket.setEnabled(true);
            }
        }
        ivClearCountFivemarket.setEnabled(!isShow);
        ivClearPriceFivemarket.setEnabled(!isShow);
        cbSuigu.setEnabled(!isShow);
        spValidtimeFivemarket.setClickable(!isShow);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNeedUpEvent(String event) {
        // Either event only closes the search popup and restores the contract code.
        if ("IN_KLINE_OR_TIMES".equals(event)) {
            LogUtils.e("StockTradeFiveMarketFragment----------IN_KLINE_OR_TIMES");
            resetSearchPop();
        } else if ("HIDE_SEARCH_POP".equals(event)) {
            resetSearchPop();
        }
    }

    private boolean checkBorrowMaiKong() {
        // Decides whether an HKEX sell takes the borrowing path. It returns false outside HKEX,
        // and true when there are no holdings, for contract type "1" or for non-margin-able
        // contracts.
        List<UnifiedResponseInfoHold> holds = loadChicangList();
        if (contractInfo == null || !"HKEX".equals(contractInfo.getExchangeNo().trim())) {
            return false;
        }
        // 港股持仓为空的情况下
        if (holds == null || holds.isEmpty()) {
            return true;
        }
        if (contractInfo.getContractType().equals("1")) {
            return true;
        }
        if (!contractInfo.isMarginAble()) {
            return true;
        }
        // Skips holdings that isStockOptionInfo accepts, and returns true when net volume for the
        // contract is 0 or less: 500 bought and 500 sold gives true, 500 bought and 200 sold gives
        // false. It also returns true when no holding matches.
        for (int i = 0; i < holds.size(); i++) {
            UnifiedResponseInfoHold chicangBean = holds.get(i);
            if (TradeUtil.isStockOptionInfo(chicangBean.contractNo)) {
                continue;
            }
            HoldResponseInfoStock stock = (HoldResponseInfoStock) chicangBean;
            if (contractInfo.getContractNo().equals(stock.FCommodityNo)) {
                return Integer.parseInt(stock.FTotalBuyVol) - Integer.parseInt(stock.FTotalSellVol) <= 0;
            }
        }
        return true;
    }

    private void bindView(View view) {
        // Looks up every widget, then routes clicks on the buttons, frames, odd-lot box and alert
        // icon to onViewClicked. The m-prefixed fields refer to the same views as the typed
        // fields.
        etSearchFivemarket = (EditText) view.findViewById(R.id.et_search_fivemarket);
        llSearchparentFivemarket = view.findViewById(R.id.ll_searchparent_fivemarket);
        spPricetypeFivemarket = view.findViewById(R.id.sp_pricetype_fivemarket);
        ivSelectPricetypeFivemarket = view.findViewById(R.id.iv_select_pricetype_fivemarket);
        llPricetypeparentFivemarket = view.findViewById(R.id.ll_pricetypeparent_fivemarket);
        tvCountMinusFivemarket = view.findViewById(R.id.tv_count_minus_fivemarket);
        etCountFivemarket = view.findViewById(R.id.et_count_fivemarket);
        ivClearCountFivemarket = view.findViewById(R.id.iv_clear_count_fivemarket);
        tvCountAddFivemarket = view.findViewById(R.id.tv_count_add_fivemarket);
        llCountparentFivemarket = view.findViewById(R.id.ll_countparent_fivemarket);
        tvPriceMinusFivemarket = view.findViewById(R.id.tv_price_minus_fivemarket);
        etPriceFivemarket = view.findViewById(R.id.et_price_fivemarket);
        ivClearPriceFivemarket = view.findViewById(R.id.iv_clear_price_fivemarket);
        tvPriceAddFivemarket = view.findViewById(R.id.tv_price_add_fivemarket);
        llPriceparentFivemarket = view.findViewById(R.id.ll_priceparent_fivemarket);
        cbSuigu = view.findViewById(R.id.cb_suigu);
        tvSuiguNum = view.findViewById(R.id.tv_suigu_num);
        constraintSuigu = view.findViewById(R.id.stock_order_fivemarket_ll_suigu);
        pieceStockIcon = view.findViewById(R.id.stock_order_fivemarket_tips_icon);
        availableUseLabel = view.findViewById(R.id.stock_order_fivemarket_spaceroom_topview_use_label);
        availableUseValue = view.findViewById(R.id.stock_order_fivemarket_spaceroom_topview_use_value);
        marginView = view.findViewById(R.id.stock_order_fivemarket_spaceroom_marginview);
        marginViewToCheck = view.findViewById(R.id.stock_order_fivemarket_spaceroom_marginview_tocheck);
        marginViewToMargin = view.findViewById(R.id.stock_order_fivemarket_spaceroom_marginview_tomargin);
        tvBuypriceFivemarket = view.findViewById(R.id.tv_buyprice_fivemarket);
        tvBuytextFivemarket = view.findViewById(R.id.tv_buytext_fivemarket);
        llBuyFivemarket = view.findViewById(R.id.ll_buy_fivemarket);
        tvSalepriceFivemarket = view.findViewById(R.id.tv_saleprice_fivemarket);
        tvSaletextFivemarket = view.findViewById(R.id.tv_saletext_fivemarket);
        llSaleFivemarket = view.findViewById(R.id.ll_sale_fivemarket);
        tvCurrpriceFivemarket = view.findViewById(R.id.tv_currprice_fivemarket);
        tvSalefivePriceFivemarket = view.findViewById(R.id.tv_salefive_price_fivemarket);
        tvSalefiveNumFivemarket = view.findViewById(R.id.tv_salefive_num_fivemarket);
        tvSalefourPriceFivemarket = view.findViewById(R.id.tv_salefour_price_fivemarket);
        tvSalefourNumFivemarket = view.findViewById(R.id.tv_salefour_num_fivemarket);
        tvSalethreePriceFivemarket = view.findViewById(R.id.tv_salethree_price_fivemarket);
        tvSalethreeNumFivemarket = view.findViewById(R.id.tv_salethree_num_fivemarket);
        tvSaletwoPriceFivemarket = view.findViewById(R.id.tv_saletwo_price_fivemarket);
        tvSaletwoNumFivemarket = view.findViewById(R.id.tv_saletwo_num_fivemarket);
        tvSaleonePriceFivemarket = view.findViewById(R.id.tv_saleone_price_fivemarket);
        tvSaleoneNumFivemarket = view.findViewById(R.id.tv_saleone_num_fivemarket);
        tvBuyonePriceFivemarket = view.findViewById(R.id.tv_buyone_price_fivemarket);
        tvBuyoneNumFivemarket = view.findViewById(R.id.tv_buyone_num_fivemarket);
        tvBuytwoPriceFivemarket = view.findViewById(R.id.tv_buytwo_price_fivemarket);
        tvBuytwoNumFivemarket = view.findViewById(R.id.tv_buytwo_num_fivemarket);
        tvBuythreePriceFivemarket = view.findViewById(R.id.tv_buythree_price_fivemarket);
        tvBuythreeNumFivemarket = view.findViewById(R.id.tv_buythree_num_fivemarket);
        tvBuyfourPriceFivemarket = view.findViewById(R.id.tv_buyfour_price_fivemarket);
        tvBuyfourNumFivemarket = view.findViewById(R.id.tv_buyfour_num_fivemarket);
        tvBuyfivePriceFivemarket = view.findViewById(R.id.tv_buyfive_price_fivemarket);
        tvBuyfiveNumFivemarket = view.findViewById(R.id.tv_buyfive_num_fivemarket);
        layoutFivemarket = view.findViewById(R.id.layout_fivemarket);
        tvCurrpriceFivemarketTitle = view.findViewById(R.id.tv_currprice_fivemarket_title);
        rlVaildtimeFivemarket = view.findViewById(R.id.rl_validtime_fivemarket);
        spValidtimeFivemarket = view.findViewById(R.id.sp_validtime_fivemarket);
        atvCapitalAdjust = view.findViewById(R.id.atv_capital_adjust);
        mLlSearchparentFivemarket = view.findViewById(R.id.ll_searchparent_fivemarket);
        mLlPricetypeparentFivemarket = view.findViewById(R.id.ll_pricetypeparent_fivemarket);
        mTvCountMinusFivemarket = view.findViewById(R.id.tv_count_minus_fivemarket);
        mIvClearCountFivemarket = view.findViewById(R.id.iv_clear_count_fivemarket);
        mTvCountAddFivemarket = view.findViewById(R.id.tv_count_add_fivemarket);
        mLlCountparentFivemarket = view.findViewById(R.id.ll_countparent_fivemarket);
        mTvPriceMinusFivemarket = view.findViewById(R.id.tv_price_minus_fivemarket);
        mIvClearPriceFivemarket = view.findViewById(R.id.iv_clear_price_fivemarket);
        mTvPriceAddFivemarket = view.findViewById(R.id.tv_price_add_fivemarket);
        mLlPriceparentFivemarket = view.findViewById(R.id.ll_priceparent_fivemarket);
        mLlBuyFivemarket = view.findViewById(R.id.ll_buy_fivemarket);
        mLlSaleFivemarket = view.findViewById(R.id.ll_sale_fivemarket);
        mCbSuigu = view.findViewById(R.id.cb_suigu);
        mAtvCapitalAdjust = view.findViewById(R.id.atv_capital_adjust);
        ivStockOptionAlert = view.findViewById(R.id.iv_stock_option_alert);

        mLlSearchparentFivemarket.setOnClickListener(v -> {
            onViewClicked(v);
        });
        mLlPricetypeparentFivemarket.setOnClickListener(v -> {
            onViewClicked(v);
        });
        mTvCountMinusFivemarket.setOnClickListener(v -> {
            onViewClicked(v);
        });
        mIvClearCountFivemarket.setOnClickListener(v -> {
            onViewClicked(v);
        });
        mTvCountAddFivemarket.setOnClickListener(v -> {
            onViewClicked(v);
        });
        mLlCountparentFivemarket.setOnClickListener(v -> {
            onViewClicked(v);
        });
        mTvPriceMinusFivemarket.setOnClickListener(v -> {
            onViewClicked(v);
        });
        mIvClearPriceFivemarket.setOnClickListener(v -> {
            onViewClicked(v);
        });
        mTvPriceAddFivemarket.setOnClickListener(v -> {
            onViewClicked(v);
        });
        mLlPriceparentFivemarket.setOnClickListener(v -> {
            onViewClicked(v);
        });
        mLlBuyFivemarket.setOnClickListener(v -> {
            onViewClicked(v);
        });
        mLlSaleFivemarket.setOnClickListener(v -> {
            onViewClicked(v);
        });
        mCbSuigu.setOnClickListener(v -> {
            onViewClicked(v);
        });
        mAtvCapitalAdjust.setOnClickListener(v -> {
            onViewClicked(v);
        });
        ivStockOptionAlert.setOnClickListener(v->{
            onViewClicked(v);
        });
    }

    private void setViewsColor() {

    }
}
