/*
 * Shows a popup for lending out shares of a held stock position. The user picks a borrowing
 * period, a validity type, a quantity and an annual rate, and the dialog sends them as a borrow
 * order through StockTraderOrder. alertMarginOutDialog is the entry point: it checks the lendable
 * volume, builds the form with generateMarginOutView and validates the inputs when confirm is
 * pressed. The form's listeners write the user's choices into shared fields, which the confirm
 * check, the optional second confirmation (createConfirmDialog with alertLendConfirmDialog) and
 * the order parameters read later. setContractInfo should be called before the user taps the
 * quantity or rate fields, because their key pads open only when contractInfo is set.
 */
package com.dalverix.android.common.business.proxyview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalverix.android.common.R;
import com.dalverix.android.common.base.Global;
import com.dalverix.android.common.businessmodel.beans.ContractInfo;
import com.dalverix.android.common.businessmodel.beans.MarketContract;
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
import com.dalverix.android.common.view.dialog.AccessDialog;
import com.dalverix.android.common.view.popup.AccessPopupWindow;
import com.drateren.beans.HoldResponseInfoStock;
import com.drateren.beans.MarketInfo;
import com.drateren.beans.UnifiedResponseInfoHold;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * @Description: 融出dialog
 */
public class MarginOutDialog extends BaseMargin {
    /**
     * Set to the position's canLoanVol as text when lending is possible, or to "" when it is not.
     */
    public String marginableAmount;
    private Context mContext;
    // 融出年利率
    public double yearRate;
    //计算的每天的利率
    public double dayRate;
    //选中的时间段
    public String marginPeriod;
    //计算的利息
    public String dayInterest;
    /**
     * Shared key pad popup that edits the quantity and rate fields, since both fields have their
     * system keyboard turned off.
     */
    private KeyContentPopupWindow keyContentPopupWindow;
    //当前合约信息
    private ContractInfo contractInfo;
    //当前输入的借出数量
    public int marginInput = 0;
    //每手股数
    public int lotSize;
    //选中的时间段的参数
    public String borrowPeriodOut = "0";
    //当前的借贷天数选中的position
    public int currentPeriodIndex = 0;
    //所选时间段对应的借贷市场行情
    private MarketInfo marginOutMarketInfo;
    //当前的workdate
    public String workablePeriod;
    public int currentWorkAbleIndex = 0;
    /**
     * Becomes "1" when the current-validity row is chosen and "2" for the permanent row; it is
     * sent as "validateType".
     */
    public String borrowValidateType = "1";
    /**
     * Price used for the daily interest; "--" or empty means no price, and then no interest is
     * computed.
     */
    private String mCurrPrice;
    /**
     * Created lazily on the first order and reused after that by both the direct path and the
     * confirm-dialog path.
     */
    private StockTraderOrder stockTraderOrder;

    public MarginOutDialog(Context context) {
        mContext = context;
        // The key pad comes from KeyContentPopupWindow.getInstances and is not built fresh here;
        // its null second argument is passed as it stands.
        keyContentPopupWindow = KeyContentPopupWindow.getInstances(mContext, null);
    }


    public void setContractInfo(ContractInfo contractInfo) {
        this.contractInfo = contractInfo;
    }

    /**
     * Entry point. The position must really be a HoldResponseInfoStock, since it is cast without a
     * check. A missing currPrice is replaced by the cached market price for the same exchange and
     * contract, when there is one.
     */
    public void alertMarginOutDialog(UnifiedResponseInfoHold responseInfoStock, String currPrice) {
        mCurrPrice = currPrice;
        HoldResponseInfoStock stockBean = (HoldResponseInfoStock) responseInfoStock;
        if (CommonUtils.isCurrPriceEmpty(currPrice)) {
            // The price lookup uses exchangeNo and contractNo, while the order itself is built
            // from FExchangeNo and FCommodityNo.
            MarketContract marketContract = (MarketContract) Global.contractMarketMap.get(StringUtils.combineString(stockBean.exchangeNo, stockBean.contractNo));
            if (marketContract != null) {
                mCurrPrice = marketContract.currPrice;
            }
        }

        // Captured once, so the confirm check compares against the volume that was lendable when
        // the popup opened.
        int canLoanVol = stockBean.canLoanVol;
        // With nothing to lend, no popup is built; a toast is shown instead.
        if (canLoanVol > 0) {
            marginableAmount = String.valueOf(canLoanVol);
            // The popup is the window width minus 30dp wide.
            AccessPopupWindow popupWindow = new AccessPopupWindow(mContext, DensityUtil.getWindowWidth(mContext) - DensityUtil.dp2px(mContext, 30));
            View allView = generateMarginOutView(stockBean, new AccessPopupWindow.BtnClickCallback() {
                @Override
                public void onCancelClick() {
                    // The keyboard is hidden through the rate field's window token, looked up in
                    // the popup's content view, before dismissing.
                    InputMethodManager inputMethodManager = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                    EditText tvRate = popupWindow.getPopupWindow().getContentView().findViewById(R.id.dialog_margin_out_year_rate_edit);
                    if (inputMethodManager != null && tvRate != null) {
                        inputMethodManager.hideSoftInputFromWindow(tvRate.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    }
                    popupWindow.dismiss();
                }

                @Override
                public void onConfirmClick() {
                    // Checks run in order and stop at the first failure: the rate must be nonzero,
                    // the quantity nonzero, a whole number of lots, and no more than canLoanVol.
                    // For example, with lotSize 100, 250 fails the lot check and 300 with
                    // canLoanVol 200 fails the limit check.
                    if (yearRate == 0) {
                        //利息不能为0
                        ToastUtil.showShort(mContext.getString(R.string.app_order_check_tips_empty_lending_rate));
                        return;
                    }

                    if (marginInput == 0) {
                        ToastUtil.showShort(mContext.getString(R.string.app_order_check_tips_empty_lending_quantity));
                        return;
                    }

                    if (marginInput % lotSize != 0) {
                        // 借出数量必须为整手,股数 * 一手大小
                        ToastUtil.showShort(mContext.getString(R.string.app_order_check_tips_lend_not_lot_number));
                        return;
                    }

                    if (marginInput > canLoanVol) {
                        //借出数量不可大于限额
                        ToastUtil.showShort(mContext.getString(R.string.app_order_hold_margin_out_marginable_out_of_range));
                        return;
                    }

                    // The popup closes before the order goes out, whichever path is taken.
                    popupWindow.dismiss();
                    // When Global.gNeedOrderComfirm is set, a second dialog lists the values and
                    // only its confirm sends the order; otherwise the order is sent at once with
                    // the same parameters.
                    if (Global.gNeedOrderComfirm) {
                        createConfirmDialog(stockBean);
                    } else {
                        if (stockTraderOrder == null) {
                            stockTraderOrder = new StockTraderOrder(mContext);
                        }
                        HashMap<String, String> submitParams = new HashMap<>();
                        submitParams.put("exchangeNo", stockBean.FExchangeNo);
                        submitParams.put("contractNo", stockBean.FCommodityNo);
                        submitParams.put("day", borrowPeriodOut);
                        submitParams.put("rate", String.valueOf(yearRate));
                        submitParams.put("number", String.valueOf(marginInput));
                        submitParams.put("validateType", borrowValidateType);
                        stockTraderOrder.sendBorrowOrder(submitParams);
                    }
                }
            });

            popupWindow.addData(allView);
            popupWindow.showPopupWindow();

        } else {
            marginableAmount = "";
            ToastUtil.showShort(mContext.getString(R.string.app_order_hold_margin_out_no_marginable));
        }
    }

    /**
     * Inflates the lending form and wires all its listeners to the shared fields. It also sets
     * lotSize, the default period, the validity type and yearRate, so it must run before the
     * confirm callback can be used.
     */
    @SuppressLint("SetTextI18n")
    public View generateMarginOutView(HoldResponseInfoStock holdResponseInfoStock, AccessPopupWindow.BtnClickCallback btnClickCallback) {
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.dialog_margin_out, null);

        // 可借出股票数量
        TextView tvMarginMaxAmount = contentView.findViewById(R.id.dialog_margin_out_amount);
        tvMarginMaxAmount.setText(String.valueOf(holdResponseInfoStock.canLoanVol));
        //设置标题字段加粗  dialog_margin_out_title
        TextView tvDialogTitle = contentView.findViewById(R.id.dialog_margin_out_title);
        tvDialogTitle.getPaint().setFakeBoldText(true);

        //时间段prod
        LinearLayout periodWrapper = contentView.findViewById(R.id.dialog_margin_out_period_wrapper);
        // 可借时间段选择
        RelativeLayout periodSelector = contentView.findViewById(R.id.dialog_margin_out_period_root);
        TextView tvMarginPeriod = contentView.findViewById(R.id.dialog_margin_out_period);
        TextView tvMarginRateUpperTips = contentView.findViewById(R.id.dialog_margin_out_year_rate_tips);
        View periodSelectHolder = contentView.findViewById(R.id.dialog_margin_out_period_scroll_holder);

        // The dropdown area is capped at 140dp when there are more than five periods so it
        // scrolls; otherwise it wraps its content.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) periodSelectHolder.getLayoutParams();
        if (Global.BorrowDays.size() > 5) {
            layoutParams.height = DensityUtil.dp2px(mContext, 140);
        } else {
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        }
        periodSelectHolder.setLayoutParams(layoutParams);

        // The stored period for this account picks the starting index. If no entry of
        // Global.BorrowDays matches, currentPeriodIndex keeps its previous value, which is 0 on a
        // new instance. Global.BorrowDays must not be empty, because the entry at that index is
        // read without a check.
        String marginDuration = getSelectedMarginOutRecord();
        //确定时间段的 postion 1.默认为存的 2.没有就是0
        for (int i = 0; i < Global.BorrowDays.size(); i++) {
            if (TextUtils.equals(marginDuration, Global.BorrowDays.get(i))) {
                currentPeriodIndex = i;
                break;
            }
        }

        marginPeriod = transform(Global.BorrowDays.get(currentPeriodIndex));
        borrowPeriodOut = Global.BorrowDays.get(currentPeriodIndex);

        // Market quotes for this stock and period are looked up by joining exchange, commodity and
        // the period parameter. They drive the rate range tips, and stay null when no entry
        // exists.
        marginOutMarketInfo = Global.gSecuritiesMarketMap.get(StringUtils.combineString(
                Arrays.asList(holdResponseInfoStock.FExchangeNo, holdResponseInfoStock.FCommodityNo,
                        transformIntoPeriodParams(Global.BorrowDays.get(currentPeriodIndex))), ""));

        //借贷时间段
        tvMarginPeriod.setText(marginPeriod);

        // 下拉框
        periodSelector.setOnClickListener(v -> {
            // Toggles the dropdown: when hidden, it shows it and builds one row per period; when
            // visible, it clears the rows and hides it, so rows never pile up across openings.
            if (periodSelectHolder.getVisibility() == View.GONE) {
                periodSelectHolder.setVisibility(View.VISIBLE);
                // With fewer than five periods the height is rebuilt from zero at 30dp per row, so
                // three periods give 90dp.
                if (Global.BorrowDays.size() < 5) {
                    layoutParams.height = 0;
                }
                for (int i = 0; i < Global.BorrowDays.size(); i++) {
                    // A final copy of the index for the row callback, which runs after the loop
                    // has ended.
                    int pos = i;
                    View itemView = createSelectItem(periodSelector, transform(Global.BorrowDays.get(i)), pos, currentPeriodIndex, new AccessPopupWindow.ItemClickCallback() {
                        @Override
                        public void onPopItemClick() {
                            // Picking a row updates the label, index, period value and saved
                            // preference, closes the dropdown and reloads the market quotes for
                            // the new period, so later rate tips use that period's prices.
                            tvMarginPeriod.setText(transform(Global.BorrowDays.get(pos)));
                            currentPeriodIndex = pos;
                            borrowPeriodOut = Global.BorrowDays.get(pos);
                            recordSelectedMarginOutPeriod(borrowPeriodOut);
                            marginPeriod = transform(Global.BorrowDays.get(currentPeriodIndex));
                            periodWrapper.removeAllViews();
                            periodSelectHolder.setVisibility(View.GONE);
                            marginOutMarketInfo = Global.gSecuritiesMarketMap.get(StringUtils.combineString(
                                    Arrays.asList(holdResponseInfoStock.FExchangeNo, holdResponseInfoStock.FCommodityNo,
                                            transformIntoPeriodParams(Global.BorrowDays.get(currentPeriodIndex))), ""));
                        }
                    });
                    periodWrapper.addView(itemView);
                    if (Global.BorrowDays.size() < 5) {
                        layoutParams.height = layoutParams.height + DensityUtil.dp2px(mContext, 30);
                    }
                }
            } else {
                periodWrapper.removeAllViews();
                periodSelectHolder.setVisibility(View.GONE);
            }
        });
        // 可用单位
        LinearLayout currentRoom = contentView.findViewById(R.id.dialog_margin_out_workable_date_current_room);
        LinearLayout foreverRoom = contentView.findViewById(R.id.dialog_margin_out_workable_date_forever_room);
        AccessSelectorLayout currentCheckDot = contentView.findViewById(R.id.dialog_margin_out_workable_date_current_check_selector);
        AccessSelectorLayout foreverCheckDot = contentView.findViewById(R.id.dialog_margin_out_workable_date_forever_check_selector);

        // The lot size comes from the stock table by exchange plus commodity key and is used for
        // the +/- steps, the key pad and the whole-lot check.
        lotSize = UpperTickUtil.getStockCountUpperTick(AccessDbManager.create(StockDao.class),
                StringUtils.combineString(holdResponseInfoStock.FExchangeNo, holdResponseInfoStock.FCommodityNo));
        if (lotSize == 0) {
            lotSize = 100;
        }

        String[] workDates = {mContext.getString(R.string.app_margin_period_workable_date_current), mContext.getString(R.string.app_margin_period_workable_date_permenent)};

        // Each build starts on the current-validity option ("1"). The two rows switch both the
        // check dots and the text shown later in the confirmation.
        currentCheckDot.setVisibility(View.VISIBLE);
        workablePeriod = workDates[0];
        borrowValidateType = "1";
        currentRoom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                currentCheckDot.setVisibility(View.VISIBLE);
                foreverCheckDot.setVisibility(View.GONE);
                workablePeriod = workDates[0];
                borrowValidateType = "1";
            }
        });
        foreverRoom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                currentCheckDot.setVisibility(View.GONE);
                foreverCheckDot.setVisibility(View.VISIBLE);
                workablePeriod = workDates[1];
                borrowValidateType = "2";
            }
        });

        //当整个弹窗被点击时候 隐藏下拉框
        contentView.setOnClickListener(v -> {
            if (periodSelectHolder.getVisibility() == View.VISIBLE) {
                periodWrapper.removeAllViews();
                periodSelectHolder.setVisibility(View.GONE);
            }
        });

        //借出数量
        EditText etMarginNum = contentView.findViewById(R.id.dialog_margin_out_et_num);

        // 让输入框失去焦点
        SoftKeyboardUtils.hideSystemKeyboard(etMarginNum);
        etMarginNum.setInputType(InputType.TYPE_NULL);
        LinearLayout etInnerRoot = contentView.findViewById(R.id.dialog_margin_out_et_root);
        etMarginNum.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning true consumes every touch, so ACTION_UP calls performClick itself to
                // reach the click listener. ACTION_DOWN sets the global highlight flags and tints
                // the field when it already has text.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    //交易下单输入框选中状态的高亮
                    Global.isTradeOrderHighLight = true;
                    //交易数量输入框选中状态
                    Global.isTradeOrderCountHighLight = true;
                    String newNum = etMarginNum.getText().toString();
                    if (!CommonUtils.isEmpty(newNum)) {
                        etMarginNum.setBackgroundColor(ThemeChangeUtil.getColor("base_theme_color_25", true));
                    }
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    v.performClick();
                }
                return true;
            }
        });

        TextView tvBorrowInterest = contentView.findViewById(R.id.dialog_margin_out_interest_value);
        etMarginNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Empty text leaves marginInput unchanged here; afterTextChanged then writes "0",
                // which comes back through this method and sets marginInput to 0.
                String marginNum = charSequence.toString();
                if (StringUtils.isNotEmpty(marginNum)) {
                    marginInput = Integer.parseInt(marginNum);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Negative or empty input is rewritten to "0". That setText re-enters this
                // watcher, and the recursion stops because "0" is neither empty nor negative. The
                // daily interest is recomputed after every change.
                String inputNum = editable.toString();
                if (StringUtils.isNotEmpty(inputNum)) {
                    if (Integer.parseInt(inputNum) < 0) {
                        etMarginNum.setText(String.valueOf(0));
                        etMarginNum.setSelection(etMarginNum.getText().length());
                    }
                } else {
                    etMarginNum.setText("0");
                }

                EditText etRate = contentView.findViewById(R.id.dialog_margin_out_year_rate_edit);
                updateDayMarginOutHKD(tvBorrowInterest, etRate);

            }
        });
        // Starts with the full lendable volume, which fires the watcher so marginInput begins
        // equal to canLoanVol.
        etMarginNum.setText(String.valueOf(holdResponseInfoStock.canLoanVol));
        //-
        TextView tvMarginNumMinus = contentView.findViewById(R.id.dialog_margin_out_tv_num_minus);
        //+
        TextView tvMarginNumAdd = contentView.findViewById(R.id.dialog_margin_out_tv_num_add);
        tvMarginNumMinus.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onClick(View v) {
                // 加减，是对数量
                int finalNumber = Integer.parseInt(etMarginNum.getText().toString()) - lotSize;
                if (finalNumber < 0) {
                    finalNumber = 0;
                }
                etMarginNum.setText(String.valueOf(finalNumber));
            }
        });
        tvMarginNumAdd.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onClick(View v) {
                // Steps up by one lot with no cap here; going over canLoanVol is caught only on
                // confirm.
                int finalNumber = Integer.parseInt(etMarginNum.getText().toString()) + lotSize;
                etMarginNum.setText(String.valueOf(finalNumber));
            }
        });

        //拆入利息
        EditText etMarginInterest = contentView.findViewById(R.id.dialog_margin_out_year_rate_edit);
        SoftKeyboardUtils.hideSystemKeyboard(etMarginInterest);
        etMarginInterest.setInputType(InputType.TYPE_NULL);
        etMarginInterest.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onClick(View v) {
                if (contractInfo != null) {
                    // Opens the key pad for the rate field, only when contractInfo has been set.
                    keyContentPopupWindow.setStockKeyProperty(contractInfo, 2, 0, null, 2, 0.0d,
                            mContext.getString(R.string.app_order_hold_margin_out_dialog_year_rate), etMarginInterest, null, null, false);
                }
            }
        });

        TextView tvDayrate = contentView.findViewById(R.id.dialog_margin_out_rate_value);
        // Reset on each build so a rate from an earlier use of this instance cannot pass the
        // nonzero check on confirm.
        yearRate = 0;
        etMarginInterest.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @SuppressLint("SetTextI18n")
            @Override
            public void onTextChanged(CharSequence changeText, int i, int i1, int i2) {
                //利率保留2位小数
                inputLogicOfRate(etMarginInterest, changeText);
                String stockRate = etMarginInterest.getText().toString();
                if (StringUtils.isNotEmpty(stockRate)) {
                    if (!stockRate.endsWith(".")) {
                        yearRate = Double.parseDouble(stockRate);

                        dayRate = yearRate / 3.65;
                        tvDayrate.setText(ArithDecimal.formatDouNum(dayRate, 3));
                        updateDayMarginOutHKD(tvBorrowInterest, etMarginInterest);
                    }
                } else {
                    etMarginInterest.setHint("0.00");
                    tvBorrowInterest.setText("0.00" + mContext.getString(R.string.bizhong_gangbi));
                    tvDayrate.setText("0.000");

                    yearRate = 0;

                }
            }

            @SuppressLint("SetTextI18n")
            @Override
            public void afterTextChanged(Editable editable) {
                // The range tip is hidden first, then shown again only when a bound is crossed.
                // Bounds are the largest and smallest of the ten salePrice levels for the chosen
                // period, and no tip appears when both are 0 or there are no quotes. For example,
                // with levels between 2.5 and 6.0, an input of 7 shows the higher tip with 6.00.
                String currentInputRate = editable.toString();
                tvMarginRateUpperTips.setVisibility(View.GONE);
                if (StringUtils.isNotEmpty(currentInputRate) && marginOutMarketInfo != null) {
                    String highestRate = StringUtils.pickBigOrSmallOne(true, marginOutMarketInfo.salePrice, marginOutMarketInfo.salePrice2, marginOutMarketInfo.salePrice3,
                            marginOutMarketInfo.salePrice4, marginOutMarketInfo.salePrice5, marginOutMarketInfo.salePrice6,
                            marginOutMarketInfo.salePrice7, marginOutMarketInfo.salePrice8, marginOutMarketInfo.salePrice9,
                            marginOutMarketInfo.salePrice10);
                    //借贷市场的卖一档  取最小值
                    String lowestRate = StringUtils.pickBigOrSmallOne(false, marginOutMarketInfo.salePrice, marginOutMarketInfo.salePrice2, marginOutMarketInfo.salePrice3,
                            marginOutMarketInfo.salePrice4, marginOutMarketInfo.salePrice5, marginOutMarketInfo.salePrice6,
                            marginOutMarketInfo.salePrice7, marginOutMarketInfo.salePrice8, marginOutMarketInfo.salePrice9,
                            marginOutMarketInfo.salePrice10);
                    double inputValue = Double.parseDouble(currentInputRate);
                    double highestRateValue = 0d;
                    double lowestRateValue = 0d;
                    if (StringUtils.isNotEmpty(highestRate)) {
                        highestRateValue = Double.parseDouble(highestRate);
                    }
                    if (StringUtils.isNotEmpty(lowestRate)) {
                        lowestRateValue = Double.parseDouble(lowestRate);
                    }
                    if (highestRateValue == 0d && lowestRateValue == 0d) {
                        return;
                    }
                    if (inputValue > highestRateValue) {
                        tvMarginRateUpperTips.setVisibility(View.VISIBLE);
                        StringBuilder stockTips = new StringBuilder(mContext.getString(R.string.app_order_hold_margin_out_dialog_year_rate_higher_tips_before));
                        stockTips.append(ArithDecimal.formatDouNum(highestRate, 2));
                        stockTips.append(mContext.getString(R.string.app_order_hold_margin_out_dialog_year_rate_higher_tips_after));
                        tvMarginRateUpperTips.setText(stockTips.toString());
                    }
                    if (inputValue < lowestRateValue) {
                        tvMarginRateUpperTips.setVisibility(View.VISIBLE);
                        StringBuilder stockTips = new StringBuilder(mContext.getString(R.string.app_order_hold_margin_out_dialog_year_rate_lower_tips_before));
                        stockTips.append(ArithDecimal.formatDouNum(lowestRate, 2));
                        stockTips.append(mContext.getString(R.string.app_order_hold_margin_out_dialog_year_rate_lower_tips_after));
                        tvMarginRateUpperTips.setText(stockTips.toString());
                    }
                }
            }
        });
        //点击弹出合约数量的view
        etMarginNum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the key pad for the quantity field with lotSize as its step, only when
                // contractInfo has been set.
                if (contractInfo != null) {
                    keyContentPopupWindow.setStockKeyProperty(contractInfo, 1, lotSize, null, 0,
                            0.0d, mContext.getString(R.string.app_order_hold_margin_out_dialog_marginout_number), etMarginNum, etInnerRoot, null, false);
                }
            }
        });

        FrameLayout btnCancel = contentView.findViewById(R.id.dialog_margin_out_cancel);
        AccessSelectorLayout btnConfirm = contentView.findViewById(R.id.dialog_margin_out_confirm);
        // Both buttons pass straight to the callback from alertMarginOutDialog, which does the
        // dismiss and the validation.
        btnCancel.setOnClickListener(v -> {
            if (btnClickCallback != null) {
                btnClickCallback.onCancelClick();
            }
        });
        btnConfirm.setOnClickListener(v -> {
            if (btnClickCallback != null) {
                btnClickCallback.onConfirmClick();
            }
        });
        TextView tvDayPercentageValue = contentView.findViewById(R.id.dialog_margin_out_day_percentage_value);
        // The platform share is shown as a percentage without rounding, so 0.1 shows as "10.0%";
        // the confirmation dialog rounds the same value to "10.00%".
        String platformPercentage = StringUtils.combineString(String.valueOf(Global.gBorrowPlatformProportion * 100.0), "%");
        tvDayPercentageValue.setText(platformPercentage);

        TextView tvDayPercentageTips = contentView.findViewById(R.id.dialog_margin_out_day_percentage_tips);
        // The tip is joined from the two tip strings and the minimum limit, in that order.
        tvDayPercentageTips.setText(StringUtils.combineString(mContext.getString(R.string.app_trade_check_margin_dialog_percentage_tips_before),
                mContext.getString(R.string.app_trade_check_margin_dialog_percentage_tips_after), String.valueOf(Global.gBorrowMinLimit)));
        return contentView;
    }

    /**
     * 根据借出数量和年利率计算每天的利息并显示
     */
    private void updateDayMarginOutHKD(TextView tvBorrowInterest, EditText etMarginInterest) {
        String newRate = etMarginInterest.getText().toString();
        if (StringUtils.isNotEmpty(newRate) && !TextUtils.equals(mCurrPrice, "--") && StringUtils.isNotEmpty(mCurrPrice)) {
            BigDecimal price = new BigDecimal(mCurrPrice);
            // BigDecimal is built from the double result, so the raw product can carry many
            // digits; only the two-decimal display rounds it.
            BigDecimal allMoneyPerYear = new BigDecimal(marginInput * yearRate / 36500.0);

            dayInterest = String.valueOf(price.multiply(allMoneyPerYear));
            tvBorrowInterest.setText(ArithDecimal.formatDouNum(this.dayInterest, 2) + mContext.getString(R.string.bizhong_gangbi));
        }
    }

    private String getSelectedMarginOutRecord() {
        // Saved period for this stock account, defaulting to "0" when none has been saved.
        return (String) SharePrefUtil.get(mContext, StringUtils.combineString("period_margin_out_", Global.stockUserAccount), "0");
    }

    private void recordSelectedMarginOutPeriod(String period) {
        SharePrefUtil.put(mContext, StringUtils.combineString("period_margin_out_", Global.stockUserAccount), period);
    }


    /**
     * A second confirmation. Its confirm builds the same parameters as the direct path, reading
     * the shared fields at the moment the user confirms.
     */
    private void createConfirmDialog(HoldResponseInfoStock holdResponseInfoStock) {
        AccessDialog.getInstance().build(mContext)
                .title(mContext.getString(R.string.app_order_hold_margin_out_confirm_dialog_title))
                .titleBold()
                .setCustomView(alertLendConfirmDialog(holdResponseInfoStock))
                .setConfirmBtnListener(new AccessDialog.ConfirmBtnListener() {
                    @Override
                    public void onConfirm() {
                        if (stockTraderOrder == null) {
                            stockTraderOrder = new StockTraderOrder(mContext);
                        }
                        HashMap<String, String> submitParams = new HashMap<>();
                        submitParams.put("exchangeNo", holdResponseInfoStock.FExchangeNo);
                        submitParams.put("contractNo", holdResponseInfoStock.FCommodityNo);
                        submitParams.put("day", borrowPeriodOut);
                        submitParams.put("rate", String.valueOf(yearRate));
                        submitParams.put("number", String.valueOf(marginInput));
                        submitParams.put("validateType", borrowValidateType);
                        stockTraderOrder.sendBorrowOrder(submitParams);
                    }

                }).show();
    }


    @SuppressLint("SetTextI18n")
    private View alertLendConfirmDialog(HoldResponseInfoStock holdResponseInfoStock) {
        // Builds the confirmation body from the current field values. The LinkedHashMap keeps the
        // rows in insertion order, and each key is a string resource name resolved through
        // StringUtils.getString.
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.dialog_margin_confirm, null);

        // 拆入弹出框的 根容器
        LinearLayout labelWrapper = contentView.findViewById(R.id.dialog_margin_confirm_wrapper);
        //折叠布局 的根容器
        LinearLayout tipsRoom = contentView.findViewById(R.id.dialog_margin_confirm_tipsroom);
        tipsRoom.setVisibility(View.VISIBLE);
        LinkedHashMap<String, String> labelMap = new LinkedHashMap();

        // 1.股票名称 2.股票代码 3.时间段 4.借贷数量 5.可借单位 6.借贷年利率 7.每天利率 8.每天利息
        labelMap.put("app_system_set_margin_contract_name", holdResponseInfoStock.FCommodityName);
        labelMap.put("app_order_margin_contract_code", holdResponseInfoStock.contractNo);
        labelMap.put("app_order_hold_margin_out_dialog_period", marginPeriod);
        labelMap.put("app_order_hold_margin_out_dialog_marginout_number", String.valueOf(marginInput));
        labelMap.put("app_order_hold_margin_out_dialog_workable_date", workablePeriod);
        labelMap.put("app_order_hold_margin_out_dialog_year_rate", ArithDecimal.formatDouNum(String.valueOf(yearRate), 2));
        labelMap.put("app_order_hold_margin_out_dialog_day_rate", ArithDecimal.formatDouNum(String.valueOf(dayRate), 3));
        // dayInterest stays empty when no interest was ever computed, for example with no price or
        // rate, and then "0.00" is shown.
        labelMap.put("app_order_hold_margin_out_dialog_day_interest", StringUtils.isNotEmpty(dayInterest) ? ArithDecimal.formatDouNum(this.dayInterest, 2) : "0.00");


        for (Map.Entry<String, String> entry : labelMap.entrySet()) {
            View labelItemView = LayoutInflater.from(mContext).inflate(R.layout.layout_margin_confirm_item, null);
            TextView tvLabel = labelItemView.findViewById(R.id.layout_margin_confirm_item_label);
            TextView tvValue = labelItemView.findViewById(R.id.layout_margin_confirm_item_value);
            tvLabel.setText(StringUtils.getString(mContext, entry.getKey()));
            tvValue.setText(entry.getValue());
            labelWrapper.addView(labelItemView);
        }
        TextView tvDayPercentageValue = contentView.findViewById(R.id.dialog_margin_confirm_tipsroom_propotion_value);
        // Unlike the form, the platform share is rounded to two decimals here before the percent
        // sign is added.
        String platformPercentage = StringUtils.combineString(ArithDecimal.formatDouNum(String.valueOf(Global.gBorrowPlatformProportion * 100.0), 2), "%");
        tvDayPercentageValue.setText(platformPercentage);
        TextView tvDayPercentageTips = contentView.findViewById(R.id.dialog_margin_confirm_tipsroom_tips);
        tvDayPercentageTips.setText(StringUtils.combineString(mContext.getString(R.string.app_trade_check_margin_dialog_percentage_tips_before),
                mContext.getString(R.string.app_trade_check_margin_dialog_percentage_tips_after), String.valueOf(Global.gBorrowMinLimit)));
        return contentView;
    }
}
