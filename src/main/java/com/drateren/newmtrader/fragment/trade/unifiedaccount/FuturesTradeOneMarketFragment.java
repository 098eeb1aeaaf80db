package com.drateren.newmtrader.fragment.trade.unifiedaccount;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.dalverix.android.common.base.BaseFragment;
import com.dalverix.android.common.base.Global;
import com.dalverix.android.common.business.market.MarketUtils;
import com.dalverix.android.common.business.trade.TradeUtil;
import com.dalverix.android.common.businessmodel.beans.ContractInfo;
import com.dalverix.android.common.businessmodel.beans.MarketContract;
import com.dalverix.android.common.db.beandao.FuturesDao;
import com.dalverix.android.common.db.beandao.MyChooseDao;
import com.dalverix.android.common.db.beandao.OptionsDao;
import com.dalverix.android.common.db.beandao.StockDao;
import com.dalverix.android.common.db.beandao.TurbineDao;
import com.dalverix.android.common.db.manager.AccessDbManager;
import com.dalverix.android.common.event.EventBusUtil;
import com.dalverix.android.common.listener.OnRecyclerViewItemClickListener;
import com.dalverix.android.common.socketserver.trader.EnergyExchangeTraderOrder;
import com.dalverix.android.common.socketserver.trader.future.chinafuture.ChinaFuturesTradeDataFeedFactory;
import com.dalverix.android.common.socketserver.trader.future.chinafuture.beans.CfHoldResponceInfo;
import com.dalverix.android.common.socketserver.trader.future.interfuture.TraderDataFeed;
import com.dalverix.android.common.socketserver.trader.future.interfuture.TraderDataFeedFactory;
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
import com.dalverix.android.common.view.KeyContentPopupWindow;
import com.dalverix.android.common.view.dialog.TradeSearchPopup;
import com.drateren.beans.MarketInfo;
import com.drateren.beans.OrderStatusInfo;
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
 * Acts as the item listener for search results, the touch handler for the input fields, and the
 * receiver of price-type picks from the key popup, so all three paths write the same contractInfo,
 * orderType and field state.
 */
public class FuturesTradeOneMarketFragment extends BaseFragment implements OnRecyclerViewItemClickListener, View.OnTouchListener, KeyContentPopupWindow.PriceTypeClickListener {

    /**
     * 期货交易页面，一键交易页面
     */
    private EditText etSearchOnemarket;
    private LinearLayout llSearchparentOnemarket;
    private Spinner spPricetypeOnemarket;
    private ImageView ivSelectPricetypeOnemarket;
    private LinearLayout llPricetypeparentOnemarket;
    private Spinner spOrdertypeOnemarket;
    private ImageView ivSelectOrdertypeOnemarket;
    private RelativeLayout llOrdertypeparentOnemarket;
    private TextView tvCountMinusOnemarket;
    private EditText etCountOnemarket;
    private ImageView ivClearCountOnemarket;
    private TextView tvCountAddOnemarket;
    private LinearLayout llCountparentOnemarket;
    private TextView tvEntruspriceMinusOnemarket;
    private EditText etPriceOnemarket;
    private ImageView ivClearEntruspriceOnemarket;
    private TextView tvEntruspriceAddOnemarket;
    private LinearLayout llPriceparentOnemarket;
    private EditText etTouchpriceOnemarket;
    private LinearLayout llTriggerpriceparentOnemarket;
    private TextView tvValidtimeOnemarket;
    private ImageView ivSelectValidtimeOnemarket;
    private LinearLayout llValidtimeparentOnemarket;
    private TextView tvBuypriceOnemarket;
    private LinearLayout llBuyOnemarket;
    private TextView tvSalepriceOnemarket;
    private LinearLayout llSaleOnemarket;
    private TextView tvCurrpriceOnemarket;
    private TextView tvSaleonePriceOnemarketName;
    private AppCompatTextView tvSaleonePriceOnemarket;
    private TextView tvSaleoneNumOnemarket;
    private TextView tvBuyonePriceOnemarketName;
    private AppCompatTextView tvBuyonePriceOnemarket;
    private TextView tvBuyoneNumOnemarket;
    /**
     * Root view returned by the base class; touches on it close the search popup and clear field
     * highlights, and it is handed to the key popup in setKeyProperty.
     */
    private View rootView;

    private LinearLayout layoutOnemarket;

    private TextView tvCurrencyTitle;

    private TextView tvTouchpriceOnemarket;

    private View line1;

    private View line2;
    private View line3;
    private View line4;
    /**
     * The m-prefixed views look up the same ids as the typed fields above and exist only so
     * bindView can route their clicks to onViewClicked.
     */
    private View mLlSearchparentOnemarket;
    private View mLlPricetypeparentOnemarket;
    private View mLlOrdertypeparentOnemarket;
    private View mTvCountMinusOnemarket;
    private View mIvClearCountOnemarket;
    private View mTvCountAddOnemarket;
    private View mTvEntruspriceMinusOnemarket;
    private View mIvClearEntruspriceOnemarket;
    private View mTvEntruspriceAddOnemarket;
    private View mLlBuyOnemarket;
    private View mLlSaleOnemarket;
    /**
     * Current contract; most actions return early or show "--" while it is null, and setMarketInfo
     * reads its exchange number without a null check, so a contract must be set before a quote.
     */
    private ContractInfo contractInfo;
    /**
     * Backs the search popup adapter, which gets this same list in initView;
     * afterSearchTextChanged clears and refills it in place so notifyDataSetChanged shows the new
     * rows.
     */
    private List<ContractInfo> searchPopList;
    private TradeSearchPopup searchPop;
    private KeyContentPopupWindow keyContentPopupWindow;
    private EnergyExchangeTraderOrder energyExchangeTraderOrder;
    private TraderDataFeed traderDataFeed;
    private int orderType = 1;//下单方式 1 对盘价 ，5 排队价，6 最新价，7 指定价
    /**
     * Passed unchanged to the order check on buy and sell; no method in this class assigns it.
     */
    private int validTimeType = 1;//有效时间
    /**
     * Positions handed to the order check, refilled by loadChicangList right before each buy or
     * sell.
     */
    private ArrayList<OrderStatusInfo> energyChicangList;
    /**
     * Count to restore when the key popup closes with the count field empty; afterTouchOrderCount
     * saves the field text here just before the popup opens.
     */
    private String orderDefaultNum = "1";// 保存的下单数量
    /**
     * Holds the selected position of the order-type spinner and is passed as is to the order
     * check.
     */
    private int kaiping;//开平标识
    /**
     * Latest quote for the contract; stays null when no quote is cached or when the exchange is
     * strict and the user lacks permission, and every reader falls back to "--" or "0".
     */
    private MarketContract mi;
    private ArrayAdapter<String> adapter;
    /**
     * Gates the delayed search, so text written by code (for example the contract number set in
     * resetSearchPop) does not open the search popup.
     */
    private boolean isClickSearch;//是否点击了搜索栏

    /**
     * 根据合约信息创建当前页面
     *
     * @param contractInfo 期货合约信息
     * @return
     */
    public static FuturesTradeOneMarketFragment newInstance(ContractInfo contractInfo) {
        FuturesTradeOneMarketFragment fragment = new FuturesTradeOneMarketFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("contractInfo", contractInfo);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        bindView(rootView);
        initView(rootView);
        setViewsColor();
        ViewListener();
        return rootView;
    }

    private void initView(View rootView) {
        tvSaleonePriceOnemarketName = rootView.findViewById(R.id.tv_saleone_price_onemarket_name);
        tvBuyonePriceOnemarketName = rootView.findViewById(R.id.tv_buyone_price_onemarket_name);
        // getColorByPrice with +1.0 and -1.0 picks the rising and falling drawables, so the buy
        // and sell buttons follow the app's up/down colour setting.
        llBuyOnemarket.setBackgroundResource(MarketUtils.getColorByPrice(getContext(), 1.0, R.drawable.bg_orderpage_buy, R.drawable.bg_orderpage_sale));
        llSaleOnemarket.setBackgroundResource(MarketUtils.getColorByPrice(getContext(), -1.0, R.drawable.bg_orderpage_buy, R.drawable.bg_orderpage_sale));
        // Trade connection checked by buy and sell, and the source of the position list in
        // loadChicangList.
        traderDataFeed = TraderDataFeedFactory.getInstances(getActivity());
        searchPopList = new ArrayList<ContractInfo>();
        keyContentPopupWindow = KeyContentPopupWindow.getInstances(getActivity(), this);
        energyExchangeTraderOrder = new EnergyExchangeTraderOrder(getActivity());
        energyChicangList = new ArrayList<OrderStatusInfo>();
        // TYPE_NULL stops the system keyboard from opening on these fields, leaving input to the
        // custom key popup opened in onTouch.
        etCountOnemarket.setInputType(InputType.TYPE_NULL);
        etPriceOnemarket.setInputType(InputType.TYPE_NULL);
        etTouchpriceOnemarket.setInputType(InputType.TYPE_NULL);
        // The popup gets the same searchPopList instance, so later in-place changes show through
        // its adapter.
        searchPop = new TradeSearchPopup(getActivity(), searchPopList);
        searchPop.getPopAdapter().setOnRecyclerViewItemClickListener(this);

        if (Global.gThemeSelectValue == 0) {//浅色模式
            adapter = new ArrayAdapter<String>(getActivity(), R.layout.sp_cloudorder_add_new, getResources().getStringArray(R.array.trader_ordertype_futures));
            adapter.setDropDownViewResource(R.layout.sp_tradelogin_item_new);
        } else {
            adapter = new ArrayAdapter<String>(getActivity(), R.layout.sp_cloudorder_add_black_new, getResources().getStringArray(R.array.trader_ordertype_futures));
            adapter.setDropDownViewResource(R.layout.sp_tradelogin_item_black_new);
        }
        spOrdertypeOnemarket.setAdapter(adapter);


        // Runs last, after the popups, adapters and spinner exist, because afterGetContractInfo
        // writes to the fields, resets the spinner and may call resetSearchPop.
        contractInfo = (ContractInfo) getArguments().get("contractInfo");
        afterGetContractInfo();
    }

    private void ViewListener() {
        etPriceOnemarket.setOnTouchListener(this);
        etCountOnemarket.setOnTouchListener(this);
        etSearchOnemarket.setOnTouchListener(this);
        llSearchparentOnemarket.setOnTouchListener(this);
        // Returns false so the touch still reaches the root's normal handling after the popup and
        // highlights are reset.
        rootView.setOnTouchListener((View v, MotionEvent event) -> {
            resetSearchPop();
            resetFrameSelected();
            return false;
        });
        etSearchOnemarket.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                final String filter = s.toString().trim();
                // Each change starts its own 500 ms timer on the main thread and none is cancelled
                // here, so every keystroke's captured text is searched in turn once the flag is
                // set, the last one with the final text.
                Disposable disposable = Observable.timer(500, TimeUnit.MILLISECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(aLong -> {
                            if (isClickSearch) {//只有点击了搜索栏才执行搜索
                                afterSearchTextChanged(filter);
                            }
                        });
                // Registers the timer with the base class's disposable collection.
                addDisposable(disposable);
            }
        });

        // Closes the search popup and returns false so the spinner still opens its dropdown.
        spOrdertypeOnemarket.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                resetSearchPop();
                return false;
            }
        });
        spOrdertypeOnemarket.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long parentId) {
                kaiping = position;
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // For keyboard type 1, a count left empty when the popup closes is refilled with
        // orderDefaultNum, the text the field held when the popup opened.
        keyContentPopupWindow.setOnDismissListener(() -> {
            if (keyContentPopupWindow.getKeyboardType() == 1 && keyContentPopupWindow.getKeyboardType() == 1) {
                if (CommonUtils.isEmpty(etCountOnemarket.getText().toString())) {
                    etCountOnemarket.setText(orderDefaultNum);
                }
            }
        });

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        //销毁
        if (searchPopList != null) {
            searchPopList = null;
        }
        //键盘实例销毁
        if (keyContentPopupWindow != null) {
            keyContentPopupWindow = null;
        }
        //盈亏下单窗口销毁
        if (energyExchangeTraderOrder != null) {
            energyExchangeTraderOrder = null;
        }
    }


    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            //取消原来获取焦点的框的选中
            resetFrameSelected();
            //隐藏键盘
            CommonUtils.hideInputMethod(getActivity());

            //搜索弹窗显示时优先关闭搜索弹窗
            if (searchPop != null && searchPop.isShowing()) {
                resetSearchPop();
                return true;
            } else if (energyExchangeTraderOrder.getTradeCheckWindow() != null && energyExchangeTraderOrder.getTradeCheckWindow().getIsShow()) {
                //下单确认窗口显示时不处理
                return true;
            }
            // Only the search box, count and price fields react here; the trigger price field has
            // no touch listener.
            switch (v.getId()) {
                case R.id.et_search_onemarket:
                case R.id.ll_searchparent_onemarket:
                    //搜索框
                    isClickSearch = true;
                    etSearchOnemarket.requestFocus();
                    llSearchparentOnemarket.setSelected(true);
                    etSearchOnemarket.setCursorVisible(true);
                    // Places the cursor after the trimmed text, for example at 6 for "CL2412".
                    etSearchOnemarket.setSelection(etSearchOnemarket.getText().toString().trim().length());
                    CommonUtils.showInputMethod(getActivity());
                    break;
                case R.id.et_count_onemarket:
                    //数量
                    afterTouchOrderCount(etCountOnemarket, llCountparentOnemarket);
                    break;
                case R.id.et_price_onemarket:
                    //委托价
                    afterTouchPrice(etPriceOnemarket, llPriceparentOnemarket);
                    break;
                default:
                    break;
            }
            v.performClick();
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            switch (v.getId()) {
                case R.id.et_search_onemarket:
                case R.id.ll_searchparent_onemarket:
                    //搜索框
                    llSearchparentOnemarket.setSelected(true);
                    etSearchOnemarket.setHighlightColor(ThemeChangeUtil.getColor("base_theme_color_25", true));
                    etSearchOnemarket.setSelectAllOnFocus(true);
                    etSearchOnemarket.selectAll();
                    break;

            }
        }
        return true;
    }

    private void onViewClicked(View view) {
        // Any click first closes the key popup; if the search popup was open, the click only
        // closes it and the action is skipped.
        if (keyContentPopupWindow != null && keyContentPopupWindow.isShowing()) {//弹出框如果存在，则移除
            keyContentPopupWindow.dismiss();
        }
        if (searchPop != null && searchPop.isShowing()) {//弹出框如果存在，则移除
            resetSearchPop();
        } else {
            resetFrameSelected();
            switch (view.getId()) {
                case R.id.ll_searchparent_onemarket:

                    break;
                case R.id.ll_pricetypeparent_onemarket:
                    //委托价格类型
                    break;
                case R.id.ll_ordertypeparent_onemarket:
                    //下单类型
                    break;
                // Steps the count by one; the confirmation window, if showing, is re-checked
                // inside.
                case R.id.tv_count_minus_onemarket:
                    //委托数量-
                    setCountAddMinus(false, etCountOnemarket);

                    break;
                case R.id.iv_clear_count_onemarket:
                    //委托数量x
                    etCountOnemarket.setText(null);
                    break;
                case R.id.tv_count_add_onemarket:
                    //委托数量+
                    setCountAddMinus(true, etCountOnemarket);
                    break;
                case R.id.tv_entrusprice_minus_onemarket:
                    //委托价-
                    setEntrusPriceAddMinus(false, etPriceOnemarket);
                    break;
                case R.id.iv_clear_entrusprice_onemarket:
                    // Clearing the price switches to the specified-price mode, and the "--" labels
                    // match what setSaleBuyPriceByPriceType shows for mode 7 with an empty price.
                    orderType = 7;
                    etPriceOnemarket.setText(null);
                    tvBuypriceOnemarket.setText("--");
                    tvSalepriceOnemarket.setText("--");
                    //委托价x
                    break;
                case R.id.tv_entrusprice_add_onemarket:
                    //委托价+
                    setEntrusPriceAddMinus(true, etPriceOnemarket);
                    break;
                case R.id.ll_buy_onemarket:
                    //买入
                    afterClickBuy(etPriceOnemarket, etCountOnemarket, tvBuypriceOnemarket, etTouchpriceOnemarket);
                    break;
                case R.id.ll_sale_onemarket:
                    //卖出
                    afterClickSale(etPriceOnemarket, etCountOnemarket, tvSalepriceOnemarket, etTouchpriceOnemarket);
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void priceTypeClicked(int position) {
        switch (position) {
            case 0:
                orderType = 1;//对盘价
                etPriceOnemarket.setText(getString(R.string.orderpage_duipanjia2));
                break;
            case 1:
                orderType = 5;//排队价
                etPriceOnemarket.setText(getString(R.string.orderpage_paiduijia2));
                break;
            case 2:
                orderType = 6;
                //最新价
                break;
            case 3:
                orderType = 7;
                //指定价
                break;
            default:
                break;

        }
        // Runs for every position, so the labels always match the newly chosen mode.
        setSaleBuyPriceByPriceType(orderType, tvBuypriceOnemarket, tvSalepriceOnemarket);
    }

    @Override
    public void OnRvItemClickListener(int position) {
        contractInfo = searchPopList.get(position);
        if (MarketUtils.isMainContract(contractInfo)) {
            contractInfo = MarketUtils.getMainContractInfo(contractInfo);
        }
        // When resolution gives null, the global list is left alone, but the null contract is
        // still stored and posted.
        if (contractInfo != null) {
            Global.gContractInfoList.clear();
            Global.gContractInfoList.add(contractInfo);
            Global.gContractInfoIndex = 0;
        }
        searchPop.dismiss();
        CommonUtils.hideInputMethod(getActivity());
        etSearchOnemarket.setCursorVisible(false);
        // Only contractInfo is assigned here; count, price and quote are not refreshed by this
        // method itself.
        EventBus.getDefault().post(new EventBusUtil.UnifiedAccountSendInfo(contractInfo));

    }

    @Override
    public void OnRvItemLongClickListener(int position) {

    }

    private void setViewsColor() {
    }

    /**
     * Closes the popup, hides the keyboard and shows the current contract number (or empty) in the
     * search box.
     */
    private void resetSearchPop() {
        if (searchPop != null && searchPop.isShowing()) {
            searchPop.dismiss();
        }
        // Cleared before setText below, so the delayed search started by that text change sees
        // false and does nothing.
        isClickSearch = false;
        //搜索框显示当前合约
        if (contractInfo != null) {
            etSearchOnemarket.setText(contractInfo.getContractNo());
        } else {
            etSearchOnemarket.setText("");
        }
        etSearchOnemarket.setCursorVisible(false);
        CommonUtils.hideInputMethod(getActivity());
    }

    //输入相关的框切换到未选中状态
    private void resetFrameSelected() {
        llSearchparentOnemarket.setSelected(false);
        llCountparentOnemarket.setSelected(false);
        llPriceparentOnemarket.setSelected(false);
    }

    /**
     * An empty query lists the user's own saved contracts; otherwise futures, options, stock and
     * turbine matches are appended in that order, with no de-duplication across the sources.
     */
    private void afterSearchTextChanged(String result) {
        searchPopList.clear();
        if (CommonUtils.isEmpty(result)) {
            List<ContractInfo> infoList = AccessDbManager.create(MyChooseDao.class).getListBycommodityType("00");
            if (infoList != null) {
                searchPopList.addAll(infoList);
            }
        } else {
            List<ContractInfo> futureinfoList = AccessDbManager.create(FuturesDao.class).getSearchGlobalFuturesList(result, true, "00");
            List<ContractInfo> optioninfoList = AccessDbManager.create(OptionsDao.class).getSearchGlobalFuturesList(result, true);
            List<ContractInfo> stockList = AccessDbManager.create(StockDao.class).getInfoListBySearch(result, null, null);
            List<ContractInfo> turbineList = AccessDbManager.create(TurbineDao.class).getInfoListBySearch(result);
            if (futureinfoList != null) {
                searchPopList.addAll(futureinfoList);
            }
            if (optioninfoList != null) {
                searchPopList.addAll(optioninfoList);
            }
            if (stockList != null) {
                searchPopList.addAll(stockList);
            }
            if (turbineList != null) {
                searchPopList.addAll(turbineList);
            }
        }
        // The adapter holds searchPopList itself, so a notify is enough to show the new rows.
        if (searchPop.getPopAdapter() != null) {
            searchPop.getPopAdapter().notifyDataSetChanged();
        }
        // With no results, an open popup is closed.
        if (searchPopList.size() == 0) {
            if (searchPop != null && searchPop.isShowing()) {
                searchPop.dismiss();
            }
        }

        // Height is 40 dp per row, capped at 200 dp once there are more than five rows: 3 results
        // give 120 dp, 8 give 200 dp. An open popup is resized in place; a closed one is sized and
        // then shown below the search frame.
        if (searchPop.isShowing()) {
            if (searchPopList.size() > 5) {
                searchPop.update(searchPop.getPopWidth(), DensityUtil.dip2px(getActivity(), 200));
            } else {
                searchPop.update(searchPop.getPopWidth(), DensityUtil.dip2px(getActivity(), 40 * searchPopList.size()));
            }
        } else {
            if (searchPopList.size() > 5) {
                searchPop.setHeight(DensityUtil.dip2px(getActivity(), 200));
            } else {
                searchPop.setHeight(DensityUtil.dip2px(getActivity(), 40 * searchPopList.size()));
            }
            searchPop.showAsDropDown(llSearchparentOnemarket);
        }

    }

    /**
     * Needs a contract and a live key popup. The current count is saved to orderDefaultNum before
     * the popup opens so the dismiss listener can restore it, and the global highlight flags mark
     * the count field as the one being edited.
     */
    private void afterTouchOrderCount(EditText et_count_onemarket, LinearLayout ll_countparent_onemarket) {
        if (contractInfo == null) {
            ToastUtil.showLong(getString(R.string.orderpage_no_contractinfo));
            return;
        }
        if (keyContentPopupWindow == null) {
            return;
        }
        ll_countparent_onemarket.setSelected(true);
        orderDefaultNum = et_count_onemarket.getText().toString();
        resetSearchPop();
        Global.isTradeOrderHighLight = true;
        Global.isTradeOrderCountHighLight = true;
        // The highlight background is applied only when there is text to highlight.
        if (!CommonUtils.isEmpty(et_count_onemarket.getText().toString())) {
            et_count_onemarket.setBackgroundColor(ThemeChangeUtil.getColor("base_theme_color_25", true));
        }
        keyContentPopupWindow.setKeyProperty(getString(R.string.orderpage_entrustcount), et_count_onemarket, ll_countparent_onemarket, rootView);
    }

    /**
     * Gives the key popup a reference price: the last price; if that is empty, the previous close
     * from the quote; if that is empty too, the close stored in Global.oldCloseMap under the
     * contract number; and "0" when there is no quote.
     */
    private void afterTouchPrice(EditText et_price_onemarket, LinearLayout ll_priceparent_onemarket) {
        if (contractInfo == null) {
            ToastUtil.showLong(getString(R.string.orderpage_no_contractinfo));
            return;
        }
        if (keyContentPopupWindow == null) {
            return;
        }
        //键盘的参考价：最新价，为空时取昨收价
        if (mi != null) {
            if (CommonUtils.isCurrPriceEmpty(mi.currPrice)) {
                if (CommonUtils.isCurrPriceEmpty(mi.oldClose) && contractInfo != null) {
                    keyContentPopupWindow.getCurrprice(Global.oldCloseMap.get(contractInfo.getContractNo()));
                } else {
                    keyContentPopupWindow.getCurrprice(mi.oldClose);
                }
            } else {
                keyContentPopupWindow.getCurrprice(mi.currPrice);
            }
        } else {
            keyContentPopupWindow.getCurrprice("0");
        }

        resetSearchPop();
        Global.isTradeOrderHighLight = true;
        Global.isTradeOrderPriceHighLight = true;
        if (!CommonUtils.isEmpty(et_price_onemarket.getText().toString())) {
            et_price_onemarket.setBackgroundColor(ThemeChangeUtil.getColor("base_theme_color_25", true));
        }
        ll_priceparent_onemarket.setSelected(true);
        // Unlike the count keyboard, this call also gets the contract and a final true.
        keyContentPopupWindow.setKeyProperty(contractInfo, getString(R.string.orderpage_entrustprice), et_price_onemarket, ll_priceparent_onemarket, rootView, true);
    }

    //设置委托数量加减
    private void setCountAddMinus(boolean add, EditText et_count_onemarket) {
        int count;
        String num = et_count_onemarket.getText().toString();
        if (add) {
            count = DataCastUtil.stringToInt(num) + 1;
        } else {
            count = DataCastUtil.stringToInt(num);
            if (count <= 1) {
                return;
            }
            count -= 1;
        }
        et_count_onemarket.setText(String.valueOf(count));
        if (energyExchangeTraderOrder.getTradeCheckWindow() != null && energyExchangeTraderOrder.getTradeCheckWindow().getIsShow()) {
            energyExchangeTraderOrder.setmOrderNum(et_count_onemarket.getText().toString());
            energyExchangeTraderOrder.traderOrderingCheck();
        }

    }

    //设置委托价格加减
    private void setEntrusPriceAddMinus(boolean add, EditText entrusPriceEdit) {
        if (contractInfo == null) {
            return;
        }
        double upperTick;
        double entrustPrice;
        String price = entrusPriceEdit.getText().toString().trim();
        if (!CommonUtils.isEmpty(price)
        && RegexUtils.checkNuber(price)) {
            entrustPrice = DataCastUtil.stringToDouble(price);
            if (add) {
                upperTick = TradeUtil.getFuturesUpperTick(contractInfo, mi, 1, price);
                entrustPrice = TradeUtil.getRealPrice(entrustPrice, contractInfo.getFLowerTick(), contractInfo.getFDotNum(), upperTick, 1);
            } else {//减
                upperTick = TradeUtil.getFuturesUpperTick(contractInfo, mi, 0, price);
                entrustPrice = TradeUtil.getRealPrice(entrustPrice, contractInfo.getFLowerTick(), contractInfo.getFDotNum(), upperTick, 0);
            }
            entrusPriceEdit.setText(ArithDecimal.formatDouNum(String.valueOf(entrustPrice), contractInfo.getFDotNum()));
            // Any stepped price is a specified price, so the mode becomes 7 and both labels copy
            // the new field value.
            orderType = 7;
            setSaleBuyPriceByPriceType(orderType, tvBuypriceOnemarket, tvSalepriceOnemarket);
            // Keeps an open confirmation window in step with the new price.
            if (energyExchangeTraderOrder.getTradeCheckWindow() != null && energyExchangeTraderOrder.getTradeCheckWindow().getIsShow()) {
                energyExchangeTraderOrder.setmPriceBuySell(entrusPriceEdit.getText().toString());
                energyExchangeTraderOrder.traderOrderingCheck();
            }
        } else {
            if (mi != null) {
                if (CommonUtils.isCurrPriceEmpty(mi.currPrice)) {
                    entrusPriceEdit.setText(!mi.oldClose.equals("") ? mi.oldClose : "");
                } else {
                    entrusPriceEdit.setText(!mi.currPrice.equals("") ? mi.currPrice : "");
                }
            } else {
                entrusPriceEdit.setText("0");
            }
            // Seeding the field from the quote also counts as a specified price.
            orderType = 7;
            setSaleBuyPriceByPriceType(orderType, tvBuypriceOnemarket, tvSalepriceOnemarket);
            if (energyExchangeTraderOrder.getTradeCheckWindow() != null && energyExchangeTraderOrder.getTradeCheckWindow().getIsShow()) {
                energyExchangeTraderOrder.setmPriceBuySell(entrusPriceEdit.getText().toString());
                energyExchangeTraderOrder.traderOrderingCheck();
            }
        }
    }


    /**
     * 根据下单价格类型,设置买入卖出的价格
     *
     * @param orderType 下单参考价格类型
     *                  1 对盘， 5 排队， 6 最新价， 7 指定价
     * @param tvBuy     买价
     * @param tvSale    卖价
     */
    public void setSaleBuyPriceByPriceType(int orderType, final TextView tvBuy, final TextView tvSale) {
        if (tvBuy == null || tvSale == null) {
            return;
        }
        // With no contract there is no decimal count to format with, so both labels show "--".
        if (contractInfo == null) {
            tvBuy.setText("--");
            tvSale.setText("--");
            return;
        }
        switch (orderType) {
            case 1://对盘价
            case 3:
                if (mi != null) {
                    tvSale.setText(ArithDecimal.getShowString(mi.buyPrice, contractInfo.getFDotNum()));
                    tvBuy.setText(ArithDecimal.getShowString(mi.salePrice, contractInfo.getFDotNum()));
                } else {
                    tvSale.setText("--");
                    tvBuy.setText("--");
                }
                break;
            case 5://排队价
                if (mi != null) {
                    tvSale.setText(ArithDecimal.getShowString(mi.salePrice, contractInfo.getFDotNum()));
                    tvBuy.setText(ArithDecimal.getShowString(mi.buyPrice, contractInfo.getFDotNum()));
                } else {
                    tvSale.setText("--");
                    tvBuy.setText("--");
                }
                break;
            case 6://最新价
                if (mi != null) {
                    if (CommonUtils.isCurrPriceEmpty(mi.currPrice)) {
                        // Mode 6 also overwrites the price field, so choosing latest price shows
                        // the number the order will use.
                        etPriceOnemarket.setText(ArithDecimal.getShowString(mi.oldClose, contractInfo.getFDotNum()));
                    } else {
                        etPriceOnemarket.setText(ArithDecimal.getShowString(mi.currPrice, contractInfo.getFDotNum()));
                    }

                } else {
                    etPriceOnemarket.setText("");
                }
                if (mi != null) {
                    if (CommonUtils.isCurrPriceEmpty(mi.currPrice)) {
                        tvSale.setText(ArithDecimal.getShowString(mi.oldClose, contractInfo.getFDotNum()));
                        tvBuy.setText(ArithDecimal.getShowString(mi.oldClose, contractInfo.getFDotNum()));
                    } else {
                        tvSale.setText(ArithDecimal.getShowString(mi.currPrice, contractInfo.getFDotNum()));
                        tvBuy.setText(ArithDecimal.getShowString(mi.currPrice, contractInfo.getFDotNum()));
                    }
                } else {
                    tvSale.setText("--");
                    tvBuy.setText("--");
                }
                break;
            case 7:
                // Reads the shared price field rather than a parameter, so the labels follow
                // whatever was last typed or stepped.
                String price = etPriceOnemarket.getText().toString().trim();
                if (CommonUtils.isEmpty(price)) {
                    tvBuy.setText("--");
                    tvSale.setText("--");
                } else {
                    if (RegexUtils.checkNuber(price)) {
                        tvSale.setText(price);
                        tvBuy.setText(price);
                    } else {
                        tvBuy.setText("--");
                        tvSale.setText("--");
                    }
                }
                break;
            default:
                tvBuy.setText("--");
                tvSale.setText("--");
                break;
        }
    }

    /**
     * Gives up with a toast when the trade feed is missing or disconnected, or when there is no
     * contract. The permission branch returns only when all three hold: no permission for the
     * contract, a strict exchange, and checkIsPermissionToOrder returning true; otherwise the
     * positions are refreshed and the order check runs with direction "1", the buy label price and
     * the spinner's kaiping.
     */
    private void afterClickBuy(EditText et_price_onemarket, EditText et_count_onemarket, final TextView tvBuy, EditText etTouchpriceOnemarket) {
        resetSearchPop();
        if (traderDataFeed == null || !traderDataFeed.isConnrcted()) {
            ToastUtil.showShort(getString(R.string.orderpage_tradorder_tradebreak));
            return;
        }
        // Uses a different message string from the one the field touch handlers show.
        if (contractInfo == null) {
            ToastUtil.showShort(getString(R.string.orderpage_no_contractinfo2));
            return;
        }
        String entrusCount = et_count_onemarket.getText().toString();
        String price = et_price_onemarket.getText().toString().trim();
        if (!(PermissionUtils.havePermission(contractInfo, true)) &&
                PermissionUtils.isStrictPermission(contractInfo.getExchangeNo())
                && TradeUtil.checkIsPermissionToOrder(getActivity(), price)) {
            return;
        } else {
            // Refreshed right before the check so it gets the current positions.
            loadChicangList();
            energyExchangeTraderOrder.traderOrderingCheck(getActivity(), tvBuy.getText().toString(), 1, "1", entrusCount, validTimeType, kaiping, energyChicangList, Global.gNeedOrderComfirm);
        }
    }


    /**
     * Same flow as afterClickBuy, but it sends the sell label price with direction "2".
     */
    private void afterClickSale(EditText et_price_onemarket, EditText et_count_onemarket, final TextView tvSale, EditText etTouchpriceOnemarket) {
        resetSearchPop();
        if (traderDataFeed == null || !traderDataFeed.isConnrcted()) {
            ToastUtil.showShort(getString(R.string.orderpage_tradorder_tradebreak));
            return;
        }
        if (contractInfo == null) {
            ToastUtil.showShort(getString(R.string.orderpage_no_contractinfo2));
            return;
        }
        String entrusCount = et_count_onemarket.getText().toString();
        String price = et_price_onemarket.getText().toString().trim();
        if (!(PermissionUtils.havePermission(contractInfo, true)) &&
                PermissionUtils.isStrictPermission(contractInfo.getExchangeNo())
                && TradeUtil.checkIsPermissionToOrder(getActivity(), price)) {
            return;
        } else {
            loadChicangList();
            energyExchangeTraderOrder.traderOrderingCheck(getActivity(), tvSale.getText().toString(), 1, "2", entrusCount, validTimeType, kaiping, energyChicangList, Global.gNeedOrderComfirm);
        }
    }

    /**
     * Rebuilds energyChicangList from the trade feed's positions, keeping only entries on a China
     * exchange, and keeps them only while Global.canShowShanghaiEnergy is true; if that flag is
     * false the list ends up empty. An early return happens before the clear, so earlier entries
     * stay, and any exception is printed and swallowed.
     */
    private void loadChicangList() {
        try {
            if (traderDataFeed == null || energyChicangList == null) {
                return;
            }
            if (traderDataFeed.getFloatingProfit()==null) {
                return;
            }
            ArrayList<OrderStatusInfo> chicangLists = traderDataFeed.getFloatingProfit().getChicangList();
            energyChicangList.clear();
            if (chicangLists != null && chicangLists.size() > 0 && Global.canShowShanghaiEnergy) {
                for (int i = 0; i < chicangLists.size(); i++) {
                    if (TradeUtil.isChinaExchangeNo(chicangLists.get(i).exchangeNo)) {
                        energyChicangList.add(chicangLists.get(i));
                    }
                }
            }
        } catch (Exception pE) {
            pE.printStackTrace();
        }
    }

    /**
     * 设置合约信息
     *
     * @param contractInfo 合约信息
     */
    public void setContractInfo(ContractInfo contractInfo) {
        this.contractInfo = contractInfo;
        afterGetContractInfo();
    }

    /**
     * 设置行情信息
     *
     * @param marketContracte 行情信息对象
     */
    public void setMarketInfo(MarketInfo marketContracte) {
        this.mi = (MarketContract) marketContracte;
        if ((PermissionUtils.isStrictPermission(contractInfo.getExchangeNo()) &&
                !PermissionUtils.havePermission(contractInfo, true))) {
            this.mi = null;
        }
        afterGetMarketInfo();
    }

    /**
     * Works out the default count. It starts as the quantity of the first position with the same
     * contract number, or "". Unless the contract was opened by clicking that position
     * (Global.gClickChiCang matches its exchange-contract key), a count saved in
     * Global.gOrderNumSaveMap takes priority. Example: a saved "5" and a held 3 give "5", while a
     * click from the position gives "3".
     */
    private void afterGetContractInfo() {
        if (contractInfo == null) {
            return;
        }
        orderDefaultNum = "";
        //尝试获取持仓记录作为下单参考数量
        ArrayList<CfHoldResponceInfo.RequestDataBean> requestDataBeans = ChinaFuturesTradeDataFeedFactory.getInstances(getActivity()).getFloatingProfit().getChicangList();
        if (contractInfo != null && requestDataBeans != null && !requestDataBeans.isEmpty()) {
            for (int i = 0; i < requestDataBeans.size(); i++) {
                if (contractInfo.getContractNo().equals(requestDataBeans.get(i).getInstrumentID())) {
                    orderDefaultNum = String.valueOf(requestDataBeans.get(i).getPosition());
                    break;
                }
            }
        }
        String tempNum = orderDefaultNum;
        if (contractInfo != null&&!Global.gClickChiCang.equals(contractInfo.getExchange_Contract())) {//非持仓点击切换的合约，取保存的下单数量
            orderDefaultNum = Global.gOrderNumSaveMap.get(contractInfo.getExchange_Contract());
            if (CommonUtils.isEmpty(orderDefaultNum)) {//查看下单数量是否为空
                orderDefaultNum = tempNum;
            }
        }
        etCountOnemarket.setText(orderDefaultNum);
        // Every contract switch resets the price field to the opposing-price label with mode 1 and
        // the order-type spinner to its first entry.
        etPriceOnemarket.setText(getString(R.string.orderpage_duipanjia2));
        orderType = 1;
        spOrdertypeOnemarket.setSelection(0);
        resetSearchPop();
        // Quotes are cached under the exchange number joined to the contract number; with no
        // entry, setMarketInfo(null) clears the panel.
        if (Global.contractMarketMap.containsKey(StringUtils.combineString(contractInfo.getExchangeNo(), contractInfo.getContractNo()))) {
            setMarketInfo(Global.contractMarketMap.get(StringUtils.combineString(contractInfo.getExchangeNo(), contractInfo.getContractNo())));
        } else {
            setMarketInfo(null);
        }
    }

    /**
     * Refreshes the quote panel first and then the buy/sell labels, both from mi.
     */
    private void afterGetMarketInfo() {
        setOneMarketMsg();
        setSaleBuyPriceByPriceType(orderType, tvBuypriceOnemarket, tvSalepriceOnemarket);
    }

    private void setOneMarketMsg() {
        // Returns when a quote arrives before bindView has found the views.
        if (tvCurrpriceOnemarket == null) {//还没初始化
            return;
        }
        if (contractInfo != null && mi != null) {//刷新合约行情信息
            // The panel formats with -1 instead of the contract's decimal count used for the
            // buy/sell labels.
            tvCurrpriceOnemarket.setText(ArithDecimal.getShowString(mi.currPrice, -1));
            tvBuyonePriceOnemarket.setText(ArithDecimal.getShowString(mi.buyPrice, -1));
            tvBuyoneNumOnemarket.setText(CommonUtils.isEmpty(mi.buyNumber) ? "--" : mi.buyNumber);
            tvSaleonePriceOnemarket.setText(ArithDecimal.getShowString(mi.salePrice, -1));
            tvSaleoneNumOnemarket.setText(CommonUtils.isEmpty(mi.saleNumber) ? "--" : mi.saleNumber);
            // Bid and ask prices take the rising and falling colours, matching the button
            // backgrounds set in initView.
            tvBuyonePriceOnemarket.setTextColor(MarketUtils.getColorByPrice(getContext(), 1.0));
            tvSaleonePriceOnemarket.setTextColor(MarketUtils.getColorByPrice(getContext(), -1.0));
        } else {//不存在数据
            tvCurrpriceOnemarket.setText("--");
            tvBuyonePriceOnemarket.setText("--");
            tvBuyoneNumOnemarket.setText("--");
            tvSaleonePriceOnemarket.setText("--");
            tvSaleoneNumOnemarket.setText("--");
            // Without data both prices fall back to the neutral colour.
            tvSaleonePriceOnemarket.setTextColor(Global.gMarketPriceBlack);
            tvBuyonePriceOnemarket.setTextColor(Global.gMarketPriceBlack);
        }
    }


    /**
     * 重新设置下单信息
     */
    public void resetOrderPrice() {
        orderType = 1;

        etPriceOnemarket.setText(getString(R.string.orderpage_duipanjia2));
        setSaleBuyPriceByPriceType(orderType, tvBuypriceOnemarket, tvSalepriceOnemarket);
    }

    /**
     * Finds every widget by id and routes the clicks of the m-prefixed views to onViewClicked; the
     * count and price fields get their touch handling in ViewListener.
     */
    private void bindView(View v) {
        etSearchOnemarket = (EditText) v.findViewById(R.id.et_search_onemarket);
        llSearchparentOnemarket = (LinearLayout) v.findViewById(R.id.ll_searchparent_onemarket);
        spPricetypeOnemarket = (Spinner) v.findViewById(R.id.sp_pricetype_onemarket);
        ivSelectPricetypeOnemarket = (ImageView) v.findViewById(R.id.iv_select_pricetype_onemarket);
        llPricetypeparentOnemarket = (LinearLayout) v.findViewById(R.id.ll_pricetypeparent_onemarket);
        spOrdertypeOnemarket = (Spinner) v.findViewById(R.id.sp_ordertype_onemarket);
        ivSelectOrdertypeOnemarket = (ImageView) v.findViewById(R.id.iv_select_ordertype_onemarket);
        llOrdertypeparentOnemarket = (RelativeLayout) v.findViewById(R.id.ll_ordertypeparent_onemarket);
        tvCountMinusOnemarket = (TextView) v.findViewById(R.id.tv_count_minus_onemarket);
        etCountOnemarket = (EditText) v.findViewById(R.id.et_count_onemarket);
        ivClearCountOnemarket = (ImageView) v.findViewById(R.id.iv_clear_count_onemarket);
        tvCountAddOnemarket = (TextView) v.findViewById(R.id.tv_count_add_onemarket);
        llCountparentOnemarket = (LinearLayout) v.findViewById(R.id.ll_countparent_onemarket);
        tvEntruspriceMinusOnemarket = (TextView) v.findViewById(R.id.tv_entrusprice_minus_onemarket);
        etPriceOnemarket = (EditText) v.findViewById(R.id.et_price_onemarket);
        ivClearEntruspriceOnemarket = (ImageView) v.findViewById(R.id.iv_clear_entrusprice_onemarket);
        tvEntruspriceAddOnemarket = (TextView) v.findViewById(R.id.tv_entrusprice_add_onemarket);
        llPriceparentOnemarket = (LinearLayout) v.findViewById(R.id.ll_priceparent_onemarket);
        etTouchpriceOnemarket = (EditText) v.findViewById(R.id.et_touchprice_onemarket);
        llTriggerpriceparentOnemarket = (LinearLayout) v.findViewById(R.id.ll_triggerpriceparent_onemarket);
        tvValidtimeOnemarket = (TextView) v.findViewById(R.id.tv_validtime_onemarket);
        ivSelectValidtimeOnemarket = (ImageView) v.findViewById(R.id.iv_select_validtime_onemarket);
        llValidtimeparentOnemarket = (LinearLayout) v.findViewById(R.id.ll_validtimeparent_onemarket);
        tvBuypriceOnemarket = (TextView) v.findViewById(R.id.tv_buyprice_onemarket);
        llBuyOnemarket = (LinearLayout) v.findViewById(R.id.ll_buy_onemarket);
        tvSalepriceOnemarket = (TextView) v.findViewById(R.id.tv_saleprice_onemarket);
        llSaleOnemarket = (LinearLayout) v.findViewById(R.id.ll_sale_onemarket);
        tvCurrpriceOnemarket = (TextView) v.findViewById(R.id.tv_currprice_onemarket);
        tvSaleonePriceOnemarket = (AppCompatTextView) v.findViewById(R.id.tv_saleone_price_onemarket);
        tvSaleoneNumOnemarket = (TextView) v.findViewById(R.id.tv_saleone_num_onemarket);
        tvBuyonePriceOnemarket = (AppCompatTextView) v.findViewById(R.id.tv_buyone_price_onemarket);
        tvBuyoneNumOnemarket = (TextView) v.findViewById(R.id.tv_buyone_num_onemarket);
        layoutOnemarket = (LinearLayout) v.findViewById(R.id.layout_onemarket);
        tvCurrencyTitle = (TextView) v.findViewById(R.id.tv_currency_title);
        tvTouchpriceOnemarket = (TextView) v.findViewById(R.id.tv_touchprice_onemarket);
        line1 = v.findViewById(R.id.futures_trade_one_market_line1);
        line2 = v.findViewById(R.id.futures_trade_one_market_line2);
        line3 = v.findViewById(R.id.futures_trade_one_market_line3);
        line4 = v.findViewById(R.id.futures_trade_one_market_line4);
        mLlSearchparentOnemarket = v.findViewById(R.id.ll_searchparent_onemarket);
        mLlSearchparentOnemarket.setOnClickListener(view -> {
            onViewClicked(view);
        });
        mLlPricetypeparentOnemarket = v.findViewById(R.id.ll_pricetypeparent_onemarket);
        mLlPricetypeparentOnemarket.setOnClickListener(view -> {
            onViewClicked(view);
        });
        mLlOrdertypeparentOnemarket = v.findViewById(R.id.ll_ordertypeparent_onemarket);
        mLlOrdertypeparentOnemarket.setOnClickListener(view -> {
            onViewClicked(view);
        });
        mTvCountMinusOnemarket = v.findViewById(R.id.tv_count_minus_onemarket);
        mTvCountMinusOnemarket.setOnClickListener(view -> {
            onViewClicked(view);
        });
        mIvClearCountOnemarket = v.findViewById(R.id.iv_clear_count_onemarket);
        mIvClearCountOnemarket.setOnClickListener(view -> {
            onViewClicked(view);
        });
        mTvCountAddOnemarket = v.findViewById(R.id.tv_count_add_onemarket);
        mTvCountAddOnemarket.setOnClickListener(view -> {
            onViewClicked(view);
        });
        mTvEntruspriceMinusOnemarket = v.findViewById(R.id.tv_entrusprice_minus_onemarket);
        mTvEntruspriceMinusOnemarket.setOnClickListener(view -> {
            onViewClicked(view);
        });
        mIvClearEntruspriceOnemarket = v.findViewById(R.id.iv_clear_entrusprice_onemarket);
        mIvClearEntruspriceOnemarket.setOnClickListener(view -> {
            onViewClicked(view);
        });
        mTvEntruspriceAddOnemarket = v.findViewById(R.id.tv_entrusprice_add_onemarket);
        mTvEntruspriceAddOnemarket.setOnClickListener(view -> {
            onViewClicked(view);
        });
        mLlBuyOnemarket = v.findViewById(R.id.ll_buy_onemarket);
        mLlBuyOnemarket.setOnClickListener(view -> {
            onViewClicked(view);
        });
        mLlSaleOnemarket = v.findViewById(R.id.ll_sale_onemarket);
        mLlSaleOnemarket.setOnClickListener(view -> {
            onViewClicked(view);
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventBusMainThread(EventBusUtil.OrderMsgUpdate orderMsgUpdate) {
        switch (orderMsgUpdate.getInfoType()) {
            case 0:
                switch (orderMsgUpdate.getClickType()) {
                    case 0://价格
                        etPriceOnemarket.setText(orderMsgUpdate.getUpdatedData());

                        if (orderMsgUpdate.getUpdatedData().equals(getString(R.string.orderpage_duipanjia2))) {
                            orderType = 1;
                        } else if (orderMsgUpdate.getUpdatedData().equals(getString(R.string.orderpage_paiduijia2))) {
                            orderType = 5;
                        } else if (orderMsgUpdate.getUpdatedData().equals(getString(R.string.orderpage_zuixinjia2))) {
                            orderType = 6;
                        } else {
                            orderType = 7;
                        }
                        setSaleBuyPriceByPriceType(orderType, tvBuypriceOnemarket, tvSalepriceOnemarket);
                        break;
                    case 1://触发价
                        etTouchpriceOnemarket.setText(orderMsgUpdate.getUpdatedData());
                        break;
                    case 2://数量
                        etCountOnemarket.setText(orderMsgUpdate.getUpdatedData());
                        break;
                    default:
                        break;
                }
                break;
            default:

                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventBusMainThread(EventBusUtil.CheckOrderWindowsShow checkOrderWindowsShow) {
        int type = checkOrderWindowsShow.getType();
        switch (type) {
            case 0://二次下单窗口显示控件的可用性
                afterCheckOrderWindowShow(checkOrderWindowsShow.getisWindowsShow());
                break;
            default:
                break;
        }
    }

    /**
     * Disables the price-type spinner, both clear buttons and the valid-time row while the window
     * shows, and restores them when it hides.
     */
    private void afterCheckOrderWindowShow(boolean isWindowsShow) {
        spPricetypeOnemarket.setEnabled(!isWindowsShow);

        ivClearCountOnemarket.setEnabled(!isWindowsShow);
        ivClearEntruspriceOnemarket.setEnabled(!isWindowsShow);

        tvValidtimeOnemarket.setClickable(!isWindowsShow);
        llValidtimeparentOnemarket.setClickable(!isWindowsShow);
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNeedUpEvent(String info) {
        if ("IN_KLINE_OR_TIMES".equals(info)) {
            LogUtils.e("FuturesTradeOneMarketFragment----------IN_KLINE_OR_TIMES");
            resetSearchPop();
        } else if ("HIDE_SEARCH_POP".equals(info)) {
            resetSearchPop();
        }
    }

    @Override
    protected int layoutId() {
        return R.layout.fragment_futures_trade_one_market;
    }

}
