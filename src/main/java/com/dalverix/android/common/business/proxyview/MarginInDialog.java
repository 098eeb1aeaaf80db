/*
 * Drives a popup for entering a margin-in order. The user picks a period and an order type (market
 * or limit), enters a quantity through a custom keypad and, for limit orders, a yearly rate, and
 * the dialog shows the available quantity, daily rate and daily interest. Callers chain
 * getInstance, build, setContract, setCurrPrice and setBtnClickInterface, then call show, which
 * displays the popup and only then runs initView to bind views and listeners. Quantity, period,
 * type and rate handlers all lead into refreshMarketInfo, calculate or calculateLimit, which read
 * and write the shared rate and interest fields. Confirm validates the input and passes two maps
 * to the callback, and the chosen period and type are saved per stock account in shared
 * preferences.
 */
package com.dalverix.android.common.business.proxyview;

import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.dalverix.android.common.R;
import com.dalverix.android.common.base.Global;
import com.dalverix.android.common.businessmodel.beans.ContractInfo;
import com.dalverix.android.common.db.beandao.StockDao;
import com.dalverix.android.common.db.manager.AccessDbManager;
import com.dalverix.android.common.socketserver.trader.StockTraderOrder;
import com.dalverix.android.common.utils.ArithDecimal;
import com.dalverix.android.common.utils.CommonUtils;
import com.dalverix.android.common.utils.DensityUtil;
import com.dalverix.android.common.utils.SharePrefUtil;
import com.dalverix.android.common.utils.SoftKeyboardUtils;
import com.dalverix.android.common.utils.StringUtils;
import com.dalverix.android.common.utils.ThemeChangeUtil;
import com.dalverix.android.common.utils.ToastUtil;
import com.dalverix.android.common.utils.UpperTickUtil;
import com.dalverix.android.common.view.AccessSelectorLayout;
import com.dalverix.android.common.view.KeyContentPopupWindow;
import com.dalverix.android.common.view.popup.AccessPopupWindow;
import com.drateren.beans.HoldResponseInfoStock;
import com.drateren.beans.MarketInfo;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;

public class MarginInDialog extends BaseMargin {

    /**
     * Index into Global.BorrowDays; restored from preferences in initPeriod and changed by picks
     * in the period list.
     */
    public int currentMarginInPeriodIndex = 0; //当前所选的融资期限
    /**
     * 0 selects the first items entry (market) and 1 the second (limit); refreshMarketInfo,
     * refreshDayRateAndInterest and the quantity watcher branch on it.
     */
    public int currentMarginInTypeIndex = 0; //当前所选的委托类型
    /**
     * In market mode it is set from the quote's rate fields in refreshMarketInfo; in limit mode it
     * is parsed from rateEdit. It feeds each interest calculation and the "yearRate" request
     * parameter.
     */
    public double marginInYearRate;
    /**
     * Set as marginInYearRate / 3.65, e.g. a yearly rate of 7.3 gives 2.0.
     */
    public double marginInDayRate;
    /**
     * Computed as price × quantity × yearly rate / 36500 and kept so generateCallbackMap can
     * format it.
     */
    public double marginInDayInterest;
    public String marginInPeriod; //质押期限展示文本
    public String marginInType; //委托类型展示文本
    /**
     * Raw Global.BorrowDays entry for the current index, sent as the "borrowPeriodIn" request
     * parameter and saved as the remembered period.
     */
    public String borrowPeriodIn = "0"; //质押期限id
    /**
     * Kept in step with currentMarginInTypeIndex: index 0 maps to "2" and index 1 to "1". Confirm
     * and generateCallbackMap compare it with "1" to treat the order as limit.
     */
    public String borrowOrderType = "2";//委托类型 2:市价 1:限价
    /**
     * Last non-empty quantity text; reset to "" when the field is cleared, which confirm rejects
     * as an empty quantity.
     */
    public String borrowNumberInput; //融资数量
    private LinearLayout typeWrapper;
    private LinearLayout periodsWrapper;
    private TextView tvPeriods;
    private TextView tvType;
    private LinearLayout yearRateLayout;
    private LinearLayout dayrateLayout;
    private LinearLayout dayInterestLayout;
    private TextView tvdayRate;
    private TextView tvdayInterest;
    private TextView tvTitle;
    private AccessSelectorLayout confirmLayout;
    private FrameLayout cancelLayout;
    private View periodsLayout;
    private View typeLayout;
    private ScrollView scrollView;
    private EditText rateEdit;
    private TextView rateTips;
    private TextView amountAvailable;
    private EditText amountEdit;
    private TextView amountAdd;
    private TextView amountMinus;
    private TextView tvPropotion;
    private TextView tvLimit;
    private View tipsroom;
    /**
     * Quote for the current contract and period, looked up in refreshMarketInfo and read by
     * refreshRateTips; null before the first lookup or when the map has no entry for the key.
     */
    private MarketInfo marginInmarketInfo = null;

    /**
     * Step for the add and minus buttons, passed to the keypad, and the number confirm requires
     * the quantity to be a multiple of.
     */
    private int lotSize; //手数规模

    private KeyContentPopupWindow keyContentPopupWindow;
    private MarginInDialogInterface inDialogInterface;
    private Context context;
    private ContractInfo contractInfo;
    private String inputPrice;
    private StockTraderOrder stockTraderOrder;

    private AccessSelectorLayout marginInView;
    /**
     * Set to null when confirm or cancel dismisses it.
     */
    private AccessPopupWindow popupWindow;

    /**
     * Returns a fresh dialog on each call; instances share only Global state and preferences.
     */
    public static MarginInDialog getInstance() {
        return new MarginInDialog();
    }

    /**
     * Only inflates the layout, creates the popup sized to the window width less 30dp and fetches
     * the keypad popup; no views are bound here, so setContract and setCurrPrice can still be
     * called before show.
     */
    public MarginInDialog build(Context context) {
        this.context = context;
        marginInView = (AccessSelectorLayout) LayoutInflater.from(context).inflate(R.layout.dialog_margin_in_v2, null);
        popupWindow = new AccessPopupWindow(context, DensityUtil.getWindowWidth(context) - DensityUtil.dp2px(context, 30));
        popupWindow.addData(marginInView);
        keyContentPopupWindow = KeyContentPopupWindow.getInstances(context, null);
        return this;
    }

    /**
     * Order matters: bindView must run first because every later step uses its fields, and
     * initBorrowNumber clears the quantity field and sets lotSize before initOrderType runs the
     * first refreshMarketInfo with that empty text. contractInfo must already be set, as
     * initBorrowNumber and refreshMarketInfo dereference it.
     */
    private void initView() {
        bindView();
        initTitle();
        initPeriod();
        initBorrowNumber();
        initBorrowNumberAvailable();
        initOrderType();
        initRateEdit();
        initBottomTips();
        initCancelBtn();
        initConfirmBtn();
    }

    private void initBottomTips() {
        // The proportion is a fraction scaled by 100.0, so 0.25 is written as "25.0" before the
        // percent sign.
        tvPropotion.setText(StringUtils.combineString(String.valueOf(Global.gBorrowPlatformProportion * 100.0), "%"));
        tvLimit.setText(StringUtils.combineString(
                context.getString(R.string.app_trade_check_margin_dialog_percentage_tips_before),
                context.getString(R.string.app_trade_check_margin_dialog_percentage_tips_after),
                String.valueOf(Global.gBorrowMinLimit)));
    }

    private void bindView() {
        // Every lookup goes through marginInView, so build must have run before this.
        periodsWrapper = marginInView.findViewById(R.id.dialog_margin_in_periods_wrapper);
        typeWrapper = marginInView.findViewById(R.id.dialog_margin_in_type_wrapper);

        tvPeriods = marginInView.findViewById(R.id.dialog_margin_in_period);
        periodsLayout = marginInView.findViewById(R.id.dialog_margin_in_period_root);

        tvType = marginInView.findViewById(R.id.dialog_margin_in_type_value);
        typeLayout = marginInView.findViewById(R.id.dialog_margin_in_type_root);

        yearRateLayout = marginInView.findViewById(R.id.dialog_margin_in_rate_layout);
        rateEdit = marginInView.findViewById(R.id.dialog_margin_in_rate_layout_edit);

        amountEdit = marginInView.findViewById(R.id.dialog_margin_in_et_num);
        amountAdd = marginInView.findViewById(R.id.dialog_margin_in_tv_num_add);
        amountMinus = marginInView.findViewById(R.id.dialog_margin_in_tv_num_minus);
        amountAvailable = marginInView.findViewById(R.id.dialog_margin_in_tv_marginablevalue);
        rateTips = marginInView.findViewById(R.id.dialog_margin_in_year_rate_tips);

        dayrateLayout = marginInView.findViewById(R.id.dialog_margin_in_day_rate_layout);
        dayInterestLayout = marginInView.findViewById(R.id.dialog_margin_in_interest_room);
        tvdayRate = marginInView.findViewById(R.id.dialog_margin_in_day_rate_value);
        tvdayInterest = marginInView.findViewById(R.id.dialog_margin_in_day_interest_value);
        scrollView = marginInView.findViewById(R.id.dialog_margin_in_period_scroll);
        tvTitle = marginInView.findViewById(R.id.dialog_margin_in_title);

        cancelLayout = marginInView.findViewById(R.id.dialog_margin_in_cancel);
        confirmLayout = marginInView.findViewById(R.id.dialog_margin_in_confirm);
        tvPropotion = marginInView.findViewById(R.id.dialog_margin_in_day_percentage_value);
        tvLimit = marginInView.findViewById(R.id.dialog_margin_in_day_percentage_tips);
        tipsroom = marginInView.findViewById(R.id.dialog_margin_in_year_rate_tipsroom);
    }

    private void initTitle() {
        tvTitle.getPaint().setFakeBoldText(true);
    }

    private void initPeriod() {
        //string[] --> linearLayout
        RelativeLayout.LayoutParams contractListParams = (RelativeLayout.LayoutParams) scrollView.getLayoutParams();
        // More than five periods caps the list at 140dp so it scrolls; otherwise it wraps its
        // content.
        contractListParams.height = Global.BorrowDays.size() > 5 ? DensityUtil.dp2px(context, 140) : RelativeLayout.LayoutParams.WRAP_CONTENT;
        scrollView.setLayoutParams(contractListParams);


        String period = getSelectedMarginInRecord();
        // The saved period is matched by string; with no match the index stays at 0, so
        // Global.BorrowDays needs at least one entry for the get calls below.
        for (int i = 0; i < Global.BorrowDays.size(); i++) {
            if (TextUtils.equals(period, Global.BorrowDays.get(i))) {
                currentMarginInPeriodIndex = i;
                break;
            }
        }

        marginInPeriod = transform(Global.BorrowDays.get(currentMarginInPeriodIndex));
        borrowPeriodIn = Global.BorrowDays.get(currentMarginInPeriodIndex);
        tvPeriods.setText(marginInPeriod);

        // Opening this list first closes the type list, so only one dropdown is open at a time.
        // Rows are rebuilt on each open and removed on each close, which keeps them from piling up
        // in periodsWrapper.
        periodsLayout.setOnClickListener(v -> {

            if (typeWrapper.getVisibility() == View.VISIBLE) {
                typeWrapper.removeAllViews();
                typeWrapper.setVisibility(View.GONE);
            }

            if (scrollView.getVisibility() == View.GONE) {
                scrollView.setVisibility(View.VISIBLE);
                for (int i = 0; i < Global.BorrowDays.size(); i++) {
                    int finalI = i;
                    // A pick updates the label, index and period id, saves the id, closes the list
                    // and refreshes, because the quote lookup in refreshMarketInfo is keyed by
                    // period.
                    periodsWrapper.addView(createSelectItem(periodsLayout, transform(Global.BorrowDays.get(i)), i, currentMarginInPeriodIndex, () -> {
                        tvPeriods.setText(transform(Global.BorrowDays.get(finalI)));
                        currentMarginInPeriodIndex = finalI;

                        borrowPeriodIn = Global.BorrowDays.get(currentMarginInPeriodIndex);
                        recordSelectedMarginInPeriod(borrowPeriodIn);
                        marginInPeriod = transform(Global.BorrowDays.get(currentMarginInPeriodIndex));

                        periodsWrapper.removeAllViews();
                        scrollView.setVisibility(View.GONE);
                        refreshDayRateAndInterest();
                        refreshMarketInfo(contractInfo, amountEdit.getText().toString(), inputPrice);
                    }));
                }
            } else {
                periodsWrapper.removeAllViews();
                scrollView.setVisibility(View.GONE);
            }
        });

    }

    //融资数量、手数规模-处理
    private void initBorrowNumber() {
        StockDao dao = AccessDbManager.create(StockDao.class);

        // Lot size is looked up by exchange number joined with contract number.
        int count = UpperTickUtil.getStockCountUpperTick(dao, StringUtils.combineString(contractInfo.getExchangeNo(), contractInfo.getContractNo()));
        // A lookup result of 0 falls back to 100 per lot.
        lotSize = count == 0 ? 100 : count;

        amountEdit.setText("");
        SoftKeyboardUtils.hideSystemKeyboard(amountEdit);
        // TYPE_NULL plus hiding the system keyboard leaves input to the keypad popup opened on
        // touch-up.
        amountEdit.setInputType(InputType.TYPE_NULL);
        amountEdit.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Down events set the global highlight flags and tint a non-empty field; returning
                // true for every event keeps the EditText from handling touches itself.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    Global.isTradeOrderHighLight = true;
                    Global.isTradeOrderCountHighLight = true;
                    if (!CommonUtils.isEmpty(amountEdit.getText().toString())) {
                        amountEdit.setBackgroundColor(ThemeChangeUtil.getColor("base_theme_color_25", true));
                    }
                    return true;
                }
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    v.performClick();
                    if (contractInfo != null) {
                        // Opens the keypad with amountEdit and lotSize passed in; its edits reach
                        // the text watcher below.
                        keyContentPopupWindow.setStockKeyProperty(contractInfo, 1,
                                lotSize, null, 2, (double) 0,
                                context.getString(R.string.app_trade_check_margin_in_amount),
                                amountEdit, null,
                                null, false);
                    }
                }
                return true;
            }
        });

        amountEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only non-empty text is copied here; clearing is handled in afterTextChanged.
                String str = s.toString();
                if (StringUtils.isNotEmpty(str)) {
                    borrowNumberInput = str;
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                String str = s.toString();
                int defaultNum = 0;
                if (StringUtils.isNotEmpty(str)) { //不为空
                    defaultNum = Integer.parseInt(str);
                    //非负整数校验处理
                    if (defaultNum < 0) {
                        defaultNum = 0;
                        amountEdit.setText(String.valueOf(defaultNum));
                        amountEdit.setSelection(amountEdit.getText().length());
                    }
                    // Market orders re-read the quote rate for the new quantity; limit orders
                    // recompute from the typed rate.
                    if (currentMarginInTypeIndex == 0) { //市价--重新刷新：日息
                        refreshMarketInfo(contractInfo, String.valueOf(defaultNum), inputPrice);
                    } else { //限价--重新计算：日息
                        calculateLimit();
                    }
                } else { //为空，置为0
                    amountEdit.setText("0");
                    borrowNumberInput = "";
                    tvdayInterest.setText("0.00" + context.getString(R.string.bizhong_gangbi));
                }
            }
        });

        amountMinus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String str = amountEdit.getText().toString();
                //减手数规模\1手
                int defaultNum = Integer.parseInt(StringUtils.isEmpty(str) ? "0" : str) - lotSize;

                if (defaultNum < 0) {
                    defaultNum = 0;
                }
                //监听内也有相应逻辑处理，所以这里不必处理
                amountEdit.setText(String.valueOf(defaultNum));
            }
        });

        amountAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String str = amountEdit.getText().toString();
                //加手数规模\1手
                int defaultNum = Integer.parseInt(StringUtils.isEmpty(str) ? "0" : str) + lotSize;

                //监听内也有相应逻辑处理，所以这里不必处理
                amountEdit.setText(String.valueOf(defaultNum));
            }
        });


    }

    //可融数量处理
    private void initBorrowNumberAvailable() {
        // Available quantity is today's balance divided by price ×
        // getDefaultShortSellingDeposit(), e.g. balance 10000, price 5 and deposit 0.5 give 10000
        // / 2.5 = 4000.
        stockTraderOrder = new StockTraderOrder(context);

        double defaultShortSellingBalance = stockTraderOrder.getDefaultShortSellingDeposit(); //可用孖展
        double baseCurrencyTodayBalance = stockTraderOrder.getHKEXBaseTodayBalance(); //当日结余

        //现价为空时，可融数量显示为0
        if (StringUtils.isEmpty(inputPrice)) {
            amountAvailable.setText("0");
            return;
        }

        BigDecimal baseBigDecimal = new BigDecimal(baseCurrencyTodayBalance);
        double qualityDenominator = Double.parseDouble(inputPrice) * defaultShortSellingBalance;
        // A zero product would make BigDecimal.divide throw, so 0 is shown instead; this also
        // covers a price of 0.
        if (qualityDenominator == 0) {
            amountAvailable.setText("0");
            return;
        }

        BigDecimal qualityDenominatorBigDecimal = new BigDecimal(qualityDenominator);

        // divide with only a RoundingMode keeps the balance's scale and rounds half-up at it;
        // intValue then drops any remaining fraction.
        int marginableReal = baseBigDecimal.divide(qualityDenominatorBigDecimal, RoundingMode.HALF_UP).intValue();
        amountAvailable.setText(String.valueOf(marginableReal));
    }


    private void initConfirmBtn() {
        // Checks run in order, and the first failure shows a toast and keeps the dialog open:
        // empty quantity, a quantity that is not a multiple of lotSize (250 with lot 100 leaves
        // 50), and, for limit orders, an empty rate.
        confirmLayout.setOnClickListener(v -> {

            if (StringUtils.isEmpty(borrowNumberInput)) {
                ToastUtil.showShort(context.getString(R.string.app_order_check_tips_empty_borrowing_quantity));
                return;
            }

            int remainder = (int) (Double.parseDouble(borrowNumberInput) % lotSize);
            if (remainder != 0) {
                ToastUtil.showShort(context.getString(R.string.app_order_check_tips_borrow_not_lot_number));
                return;
            }

            if (TextUtils.equals(borrowOrderType, "1") && StringUtils.isEmpty(rateEdit.getText().toString())) {
                ToastUtil.showShort(context.getString(R.string.app_order_check_tips_empty_borrowing_rate));
                return;
            }

            if (inDialogInterface != null) {
                // Both maps are built before the popup is dismissed, while the fields still hold
                // the current input.
                inDialogInterface.onConfirmClick(generateCallbackMap(), generateParamMap());
            }
            if (popupWindow != null) {
                popupWindow.dismiss();
                popupWindow = null;
            }
        });
    }

    //融资数量(去处小数点)
    private HashMap<String, String> generateParamMap() {
        // The quantity keeps only the part before any decimal point, so "300.5" is sent as "300".
        HashMap<String, String> paramsMap = new HashMap<>();
        paramsMap.put("borrowPeriodIn", borrowPeriodIn);
        paramsMap.put("yearRate", String.valueOf(marginInYearRate));
        paramsMap.put("number", borrowNumberInput.contains(".") ? borrowNumberInput.split("\\.")[0] : borrowNumberInput);
        paramsMap.put("marginInType", borrowOrderType);
        return paramsMap;
    }

    //组装动能信息
    private LinkedHashMap<String, String> generateCallbackMap() {
        // LinkedHashMap keeps these display entries in insertion order. The yearly and daily rate
        // appear only for limit orders; the daily rate uses three decimals and the other numbers
        // two.
        LinkedHashMap<String, String> generateCallbackMap = new LinkedHashMap<>();
        generateCallbackMap.put("app_system_set_margin_contract_name", contractInfo.getContractName());
        generateCallbackMap.put("app_order_margin_contract_code", contractInfo.getContractNo());
        generateCallbackMap.put("app_trade_check_margin_in_period", marginInPeriod);
        generateCallbackMap.put("app_trade_check_margin_in_amount", borrowNumberInput);
        generateCallbackMap.put("app_trade_check_margin_in_type", marginInType);
        if (TextUtils.equals("1", borrowOrderType)) {
            generateCallbackMap.put("app_trade_check_margin_in_rate", ArithDecimal.formatDouNum(String.valueOf(marginInYearRate), 2));
            generateCallbackMap.put("app_trade_check_margin_in_day_rate", ArithDecimal.formatDouNum(String.valueOf(marginInDayRate), 3));
        }
        generateCallbackMap.put("app_trade_check_margin_in_day_interest", ArithDecimal.formatDouNum(String.valueOf(marginInDayInterest), 2) );
        return generateCallbackMap;
    }

    private void initCancelBtn() {
        // Cancel only dismisses; the callback is not called.
        cancelLayout.setOnClickListener(v -> {
            if (popupWindow != null) {
                popupWindow.dismiss();
                popupWindow = null;
            }

        });
    }

    private void initRateEdit() {

        // As with the quantity field, the system keyboard is suppressed and input comes from the
        // keypad popup opened on click.
        SoftKeyboardUtils.hideSystemKeyboard(rateEdit);
        rateEdit.setInputType(InputType.TYPE_NULL);
        rateEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (contractInfo != null) {
                    keyContentPopupWindow.setStockKeyProperty(contractInfo, 2,
                            (double) 0, null, 2, (double) 0,
                            context.getString(R.string.app_order_hold_margin_out_dialog_year_rate),
                            rateEdit, null,
                            null, false);
                }
            }
        });

        rateEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // inputLogicOfRate runs before the text is read back, so the parse below uses
                // whatever it leaves in the field.
                inputLogicOfRate(rateEdit, s);

                String inputStr = rateEdit.getText().toString();
                if (StringUtils.isNotEmpty(inputStr)) {
                    // Text ending in "." such as "3." is skipped until more digits arrive; "3.65"
                    // then gives a daily rate of 1.0.
                    if (!inputStr.endsWith(".")) {
                        marginInYearRate = Double.parseDouble(inputStr);
                        marginInDayRate = marginInYearRate / 3.65;
                        tvdayRate.setText(ArithDecimal.formatDouNum(marginInDayRate, 3));
                        calculateLimit();//更新日息
                    }
                } else {

                    // An empty rate zeroes the yearly rate and resets the displayed daily rate and
                    // interest.
                    rateEdit.setHint("0.00");
                    tvdayInterest.setText("0.00" + context.getString(R.string.bizhong_gangbi));
                    tvdayRate.setText("0.000");
                    marginInYearRate = 0;
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Re-checks the typed rate against the quote's bounds after each edit.
                refreshRateTips();

            }
        });
    }

    private void initOrderType() {
        // The order of items defines the type index: 0 is market, 1 is limit.
        String[] items = new String[]{context.getString(R.string.orderpage_shijia), context.getString(R.string.orderpage_xianjia)};//box内容
        currentMarginInTypeIndex = getSelectedMarginInOrderType();

        if (currentMarginInTypeIndex == 0) {
            borrowOrderType = "2";
        } else {
            borrowOrderType = "1";
        }
        tvType.setText(items[currentMarginInTypeIndex]);
        marginInType = items[currentMarginInTypeIndex];
        // Market orders hide the rate, daily rate and rate-tips rows.
        yearRateLayout.setVisibility(currentMarginInTypeIndex == 0 ? View.GONE : View.VISIBLE);
        dayrateLayout.setVisibility(currentMarginInTypeIndex == 0 ? View.GONE : View.VISIBLE);
        tipsroom.setVisibility(currentMarginInTypeIndex == 0 ? View.GONE : View.VISIBLE);
        //初始化刷新右侧数据
        refreshDayRateAndInterest();
        // Runs once at startup so the interest and rate tips match the restored period and type.
        refreshMarketInfo(contractInfo, amountEdit.getText().toString(), inputPrice);
        // Mirrors the period dropdown: it closes the period list first, rebuilds rows on each open
        // and clears them on close.
        typeLayout.setOnClickListener(v -> {

            if (scrollView.getVisibility() == View.VISIBLE) {
                periodsWrapper.removeAllViews();
                scrollView.setVisibility(View.GONE);
            }

            //点击展开或收起委托类型列表
            if (typeWrapper.getVisibility() == View.GONE) {
                typeWrapper.setVisibility(View.VISIBLE);
                for (int i = 0; i < items.length; i++) {
                    int finalI = i;
                    // A pick updates the label, index, order type, display text and row
                    // visibility, closes the list, refreshes, then saves the index.
                    typeWrapper.addView(createSelectItem(typeLayout, items[i], i, currentMarginInTypeIndex, () -> {
                        tvType.setText(items[finalI]);
                        currentMarginInTypeIndex = finalI;
                        if (finalI == 0) {
                            borrowOrderType = "2";
                        } else {
                            borrowOrderType = "1";
                        }
                        marginInType = items[finalI];
                        yearRateLayout.setVisibility(finalI == 0 ? View.GONE : View.VISIBLE);
                        dayrateLayout.setVisibility(currentMarginInTypeIndex == 0 ? View.GONE : View.VISIBLE);
                        tipsroom.setVisibility(currentMarginInTypeIndex == 0 ? View.GONE : View.VISIBLE);
                        typeWrapper.removeAllViews();
                        typeWrapper.setVisibility(View.GONE);
                        //类型切换时，刷新界面
                        refreshDayRateAndInterest();
                        refreshMarketInfo(contractInfo, amountEdit.getText().toString(), inputPrice);
                        recordMarginInOrderType(currentMarginInTypeIndex);
                    }));
                }
            } else {
                typeWrapper.removeAllViews();
                typeWrapper.setVisibility(View.GONE);
            }
        });
    }

    //业务参数与数据[合约]
    public MarginInDialog setContract(ContractInfo contractInfo) {
        // Required before show: the contract supplies the keys for the lot-size and quote lookups.
        this.contractInfo = contractInfo;
        return this;
    }

    //业务参数与数据[现价]
    public MarginInDialog setCurrPrice(String inputPrice) {
        // Price as text; it is parsed as a number for the available quantity and interest, and an
        // empty price shows an available quantity of 0 and skips the interest calculation.
        this.inputPrice = inputPrice;
        return this;
    }

    public MarginInDialog setHoldInfoStock(HoldResponseInfoStock mHoldResponseInfoStockBySelected) {
        return this;
    }


    public MarginInDialog setBtnClickInterface(MarginInDialogInterface inDialogInterface) {
        // Called from confirm with the display and parameter maps; if it is null, confirm only
        // dismisses.
        this.inDialogInterface = inDialogInterface;
        return this;
    }

    public void show() {
        // Does nothing while already showing. The width is set after showPopupWindow, when the
        // view's layout params can be read: 90% of the window width, centered.
        if (!popupWindow.isShowing()) {
            popupWindow.showPopupWindow();
            try {
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) marginInView.getLayoutParams();
                if (layoutParams != null) {
                    layoutParams.width = (int) (DensityUtil.getWindowWidth(context) * 0.9);
                    layoutParams.gravity = Gravity.CENTER;
                    marginInView.setLayoutParams(layoutParams);
                }
                // initView runs on each show; a NullPointerException during sizing or init is
                // printed and the remaining init steps are skipped.
                initView();
            } catch (NullPointerException e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * 融资期限
     * 给用户记录最后选中的融资期限 key = "period_margin_in_" + 股票账号;
     */

    private String getSelectedMarginInRecord() {
        // Key is "period_margin_in_" plus the stock account; "0" is returned when nothing is
        // stored, which matches a period only if Global.BorrowDays holds "0".
        return (String) SharePrefUtil.get(context,
                StringUtils.combineString("period_margin_in_", Global.stockUserAccount), "0");
    }

    private void recordSelectedMarginInPeriod(String period) {
        SharePrefUtil.put(context,
                StringUtils.combineString("period_margin_in_", Global.stockUserAccount), period);
    }


    /**
     * 委托类型
     * 给用户记录最后选中的委托类型 key = "order_type_by" + 股票账号;
     */

    private int getSelectedMarginInOrderType() {
        // Key is "order_type_by" plus the stock account; 0 (market) is returned when nothing is
        // stored.
        return (int) SharePrefUtil.get(context,
                StringUtils.combineString("order_type_by", Global.stockUserAccount), 0);
    }

    private void recordMarginInOrderType(int orderType) {
        SharePrefUtil.put(context,
                StringUtils.combineString("order_type_by", Global.stockUserAccount), orderType);
    }

    /**
     * @describe 日利率--年利率编辑框没内容时，重置显示为0
     */
    private void refreshDayRateAndInterest() {

        //当委托类型为市价时，不需要日利率/日息等计算参数
        if (currentMarginInTypeIndex == 0) {
            return;
        }

        // Limit orders only: resets the daily rate and interest displays when no rate is entered,
        // and otherwise leaves them as they are.
        if (marginInYearRate == 0 || StringUtils.isEmpty(rateEdit.getText().toString())) {
            tvdayInterest.setText("0.00" + context.getString(R.string.bizhong_gangbi));
            tvdayRate.setText("0.000");
        }

    }

    /**
     * @describe 年利率--超出行情利率范围时显示提示
     */
    private void refreshRateTips() {

        // Hidden first so a stale tip disappears once the rate is back in range, or when the rate
        // is 0 or no quote is loaded.
        rateTips.setVisibility(View.GONE);
        if (marginInYearRate != 0) { //当用户输入利率
            if (marginInmarketInfo != null) {

                double maxUp = 0;
                double maxDown = 0;

                // These are the largest and the smallest of the ten buyPrice levels. They are used
                // as the upper and lower bounds for the typed rate.
                String highestRate = StringUtils.pickBigOrSmallOne(true, marginInmarketInfo.buyPrice, marginInmarketInfo.buyPrice2, marginInmarketInfo.buyPrice3, marginInmarketInfo.buyPrice4,
                        marginInmarketInfo.buyPrice5, marginInmarketInfo.buyPrice6, marginInmarketInfo.buyPrice7, marginInmarketInfo.buyPrice8, marginInmarketInfo.buyPrice9, marginInmarketInfo.buyPrice10);
                String lowestRate = StringUtils.pickBigOrSmallOne(false, marginInmarketInfo.buyPrice, marginInmarketInfo.buyPrice2, marginInmarketInfo.buyPrice3, marginInmarketInfo.buyPrice4,
                        marginInmarketInfo.buyPrice5, marginInmarketInfo.buyPrice6, marginInmarketInfo.buyPrice7, marginInmarketInfo.buyPrice8, marginInmarketInfo.buyPrice9, marginInmarketInfo.buyPrice10);


                // Empty bounds count as 0.
                if (StringUtils.isNotEmpty(highestRate)) {
                    maxUp = Double.parseDouble(highestRate);
                }
                if (StringUtils.isNotEmpty(lowestRate)) {
                    maxDown = Double.parseDouble(lowestRate);
                }
                //两者都为零，默认不作校验
                if (maxUp == 0 && maxDown == 0) {
                    return;
                }
                // Example with bounds 2.5 to 4.0: a rate of 5 shows the higher tip with "4.00", 2
                // shows the lower tip with "2.50", and 3 shows nothing.
                if (marginInYearRate > maxUp) {
                    rateTips.setVisibility(View.VISIBLE);
                    StringBuilder rateTipsStr = new StringBuilder(context.getString(R.string.app_order_hold_margin_in_dialog_year_rate_higher_tips_before));
                    rateTipsStr.append(ArithDecimal.formatDouNum(highestRate, 2))
                            .append(context.getString(R.string.app_order_hold_margin_in_dialog_year_rate_higher_tips_after));
                    rateTips.setText(rateTipsStr.toString());
                }
                if (marginInYearRate < maxDown) {
                    rateTips.setVisibility(View.VISIBLE);
                    StringBuilder rateTipsStr = new StringBuilder(context.getString(R.string.app_order_hold_margin_in_dialog_year_rate_lower_tips_before));
                    rateTipsStr.append(ArithDecimal.formatDouNum(lowestRate, 2))
                            .append(context.getString(R.string.app_order_hold_margin_in_dialog_year_rate_lower_tips_after));
                    rateTips.setText(rateTipsStr.toString());
                }

            }
        }

    }

    /**
     * @describe 刷新融资界面要展示的数据[日息/日利率]
     */
    private void refreshMarketInfo(ContractInfo contractInfo, String number, String currPrice) {

        // Quotes are keyed by exchange number, contract number and the current period passed
        // through transformIntoPeriodParams, so switching period changes which quote is used.
        marginInmarketInfo = Global.gSecuritiesMarketMap.get(StringUtils.combineString(Arrays.asList(contractInfo.getExchangeNo(),
                contractInfo.getContractNo(), transformIntoPeriodParams(Global.BorrowDays.get(currentMarginInPeriodIndex))), ""));

        if (currentMarginInTypeIndex == 0) { //市价

            //日息
            if (marginInmarketInfo == null || (CommonUtils.isCurrPriceEmpty(marginInmarketInfo.buyPrice)
                    && CommonUtils.isCurrPriceEmpty(marginInmarketInfo.productRefRate)
                    && CommonUtils.isCurrPriceEmpty(marginInmarketInfo.salePrice))) {
                // With no quote, or all three rate fields empty, the interest row is hidden and
                // the rate fields keep their previous values.
                dayInterestLayout.setVisibility(View.GONE);
            } else {

                if (!CommonUtils.isCurrPriceEmpty(marginInmarketInfo.salePrice)) { //加权利率(优先级：最高)
                    marginInYearRate = Double.parseDouble(marginInmarketInfo.salePrice);
                    dayInterestLayout.setVisibility(View.VISIBLE);
                    calculate(number, currPrice);
                } else if (!CommonUtils.isCurrPriceEmpty(marginInmarketInfo.productRefRate)) { //产品参考利率(优先级：次高)
                    marginInYearRate = Double.parseDouble(marginInmarketInfo.productRefRate);
                    dayInterestLayout.setVisibility(View.VISIBLE);
                    calculate(number, currPrice);
                } else if (!CommonUtils.isCurrPriceEmpty(marginInmarketInfo.buyPrice)) {//平台利率(优先级：最低)
                    marginInYearRate = Double.parseDouble(marginInmarketInfo.buyPrice);
                    dayInterestLayout.setVisibility(View.VISIBLE);
                    calculate(number, currPrice);
                } else {
                    dayInterestLayout.setVisibility(View.GONE);
                }

            }
        } else { //限价--日息需要计算关系，年利率需要用户输入

            // Limit orders use the typed rate: "." alone counts as 0, and an empty field zeroes
            // all three rate values.
            dayInterestLayout.setVisibility(View.VISIBLE);

            //当切换时如果年利率为空--数据置0
            if (StringUtils.isEmpty(rateEdit.getText().toString())) {
                marginInYearRate = 0;
                marginInDayRate = 0;
                marginInDayInterest = 0;
            } else {
                String rateStr = rateEdit.getText().toString();
                marginInYearRate = TextUtils.equals(rateStr, ".") ? 0 : Double.parseDouble(rateStr);
                marginInDayRate = marginInYearRate / 3.65;
                tvdayRate.setText(ArithDecimal.formatDouNum(marginInDayRate, 3));
                calculateLimit();
            }

            // Rate tips are re-checked here because the quote may have changed with the period.
            refreshRateTips();
        }
    }


    private void calculate(String num, String price) {
        // Example: price 10, quantity 1000 and yearly rate 3.65 give 10 × 1000 × 3.65 / 36500 =
        // 1.00. A missing quantity or price hides the interest row rather than showing 0.
        marginInDayRate = marginInYearRate / 3.65;
        if (StringUtils.isNotEmpty(num) && StringUtils.isNotEmpty(price)) {
            BigDecimal priceDecimal = new BigDecimal(price);
            marginInDayInterest = priceDecimal.multiply(new BigDecimal(Double.parseDouble(num) * marginInYearRate / 36500.0)).doubleValue();
            tvdayInterest.setText(ArithDecimal.formatDouNum(String.valueOf(marginInDayInterest), 2) + context.getString(R.string.bizhong_gangbi));
        } else {
            dayInterestLayout.setVisibility(View.GONE);
        }

    }

    /**
     * 现价、日息
     *
     * @describe 限价--更新输入年利率时，实时更新日息
     */
    private void calculateLimit() {
        // Uses the field texts and marginInYearRate rather than parameters, so callers set the
        // rate first; the formula matches calculate. If quantity, rate or price is empty, 0.00 is
        // shown.
        if (StringUtils.isNotEmpty(amountEdit.getText().toString())
                && StringUtils.isNotEmpty(rateEdit.getText().toString()) && StringUtils.isNotEmpty(inputPrice)) {

            BigDecimal priceDecimal = new BigDecimal(inputPrice);
            marginInDayInterest = priceDecimal.multiply(new BigDecimal(Double.parseDouble(amountEdit.getText().toString()) * marginInYearRate / 36500.0)).doubleValue();
            tvdayInterest.setText(ArithDecimal.formatDouNum(String.valueOf(marginInDayInterest), 2) + context.getString(R.string.bizhong_gangbi));
        } else {
            tvdayInterest.setText("0.00" + context.getString(R.string.bizhong_gangbi));
        }

    }


    public interface MarginInDialogInterface {
        /**
         * map holds the ordered display entries from generateCallbackMap, parmasMap the request
         * parameters from generateParamMap.
         */
        void onConfirmClick(LinkedHashMap<String, String> map, HashMap<String, String> parmasMap);
    }

}
