/*
 * Builds two order-entry panels for a held stock and sends the margin-out order from them. The
 * margin-out panel is shown in a popup by alertMarginOutDialog, which stores the price and then
 * calls generateMarginOutView; the margin-in panel is returned by createMarginInView for the
 * caller to place. Text watchers, option lists and buttons write the chosen period, type, rate and
 * quantity into this object's fields, and the confirm handlers, the confirmation dialog and the
 * refresh helpers read them back, so the fields carry state from one dialog to the next. Period
 * choices come from Global.BorrowDays, the last choice per account is kept in shared preferences,
 * and rate ranges come from Global.gSecuritiesMarketMap, keyed by exchange, commodity and a period
 * suffix. setContractInfo must be called first, or taps on the rate and quantity fields open no
 * keypad.
 */
package com.dalverix.android.common.business.proxyview;

import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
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
import com.dalverix.android.common.view.dialog.BaseDialog;
import com.dalverix.android.common.view.popup.AccessPopupWindow;
import com.drateren.beans.HoldResponseInfoStock;
import com.drateren.beans.MarketInfo;
import com.drateren.beans.UnifiedResponseInfoHold;

import java.math.BigDecimal;
import java.util.Arrays;

public class StockTab2TradeProxyView {

    /**
     * Annual rate typed in the margin-out rate field; 0 means nothing usable was entered, and the
     * confirm handler refuses to send while it is 0.
     */
    public double yearRate;

    /**
     * Margin-out daily rate, always yearRate / 3.60, so a rate of 7.2 gives 2.0; it is not reset
     * when the field is cleared.
     */
    public double dayRate;

    /**
     * Margin-out interest as the text of a BigDecimal product; written only by
     * updateDayMarginOutHKD and read by the confirmation dialog, which shows "0.00" while it is
     * still empty.
     */
    public String dayInterest;

    /**
     * Step used by the +/- buttons and passed to the keypad; comes from the stock table and falls
     * back to 100 when the lookup gives 0.
     */
    public int lotSize;

    /**
     * Margin-in daily rate, kept as marginInYearRate / 3.60 by calculate and the margin-in rate
     * watcher.
     */
    public double marginInDayRate;

    /**
     * Margin-in annual rate, taken either from market data (market type) or from the typed field
     * (limit type), depending on currentMarginInTypeIndex.
     */
    public double marginInYearRate;

    /**
     * Margin-in interest: price × num × marginInYearRate / 36000, parsed back to a double after
     * the BigDecimal product.
     */
    public double marginInDayInterest;

    /**
     * Lendable volume of the held stock as text, shown as the amount in the confirmation dialog;
     * set to an empty string when nothing can be lent.
     */
    public String marginableAmount;

    /**
     * Label of the validity option currently checked; always changed together with
     * borrowValidateType.
     */
    public String workablePeriod;

    public String marginPeriod;

    public String marginInPeriod;

    public String marginInType;

    public String stockName;

    /**
     * Last quantity parsed from the margin-out field; clearing the field leaves the old value
     * until afterTextChanged writes "0" and the watcher parses it again.
     */
    public int marginInput = 0;

    /**
     * Raw BorrowDays entry sent with the order; "0" is the entry that transform shows as the
     * no-limit label.
     */
    public String borrowPeriodOut = "0";

    public String borrowPeriodIn = "0";

    /**
     * Margin-in type code: "2" while the first type option is chosen, "1" for the second; changed
     * only together with currentMarginInTypeIndex, so the two stay in step.
     */
    public String borrowOrderType = "2";

    /**
     * "1" for the current-validity option, "2" for the permanent one; reset to "1" each time the
     * margin-out view is built.
     */
    public String borrowValidateType = "1";

    /**
     * The four index fields below outlive a single dialog, so a new view starts from the previous
     * choice unless a saved preference matches another entry.
     */
    public int currentPeriodIndex = 0;

    public int currentWorkAbleIndex = 0;

    public int currentMarginInPeriodIndex = 0;

    public int currentMarginInTypeIndex = 0;

    private Context mContext;

    private TextView rateTips;

    private TextView tvdayRate;

    private TextView tvdayInterest;

    private LinearLayout dayInterestLayout;

    private StockTraderOrder stockTraderOrder;

    private KeyContentPopupWindow keyContentPopupWindow;

    private ContractInfo contractInfo;

    /**
     * Market entry for the chosen margin-out period; when null the rate range check is skipped and
     * no tip is shown.
     */
    private MarketInfo marginOutMarketInfo;

    /**
     * Market entry for the chosen margin-in period, set by refreshMarketInfo and read by
     * refreshRateTips.
     */
    private MarketInfo marginInmarketInfo = null;

    /**
     * Assigned by createMarginInView; refreshMarketInfo, refreshRateTips, calculate and
     * refreshDayRateAndInterest use it, so they are only called after that method has built its
     * view.
     */
    private EditText rateEdit;

    /**
     * Current price set by alertMarginOutDialog; "--" or an empty value makes
     * updateDayMarginOutHKD leave the interest text as it is.
     */
    private String mCurrPrice;

    private String day;

    /**
     * The keypad popup is obtained once here and reused by every field that opens it.
     */
    public StockTab2TradeProxyView(Context context) {
        this.mContext = context;
        keyContentPopupWindow = KeyContentPopupWindow.getInstances(context, null);
    }

    /**
     * Without this, taps on the margin-out rate and quantity fields open nothing, because both
     * click handlers check contractInfo first.
     */
    public void setContractInfo(ContractInfo contractInfo) {
        this.contractInfo = contractInfo;
    }

    /**
     * Inflates the margin-out layout and wires its period list, validity options, quantity
     * stepper, rate field and buttons, leaving every choice in the object's fields for the confirm
     * handler in alertMarginOutDialog. Global.BorrowDays must hold at least one entry, since an
     * entry is read by index before any check. The quantity field starts at canLoanVol and the
     * rate field starts empty, so nothing can be sent until a rate is typed.
     */
    public View generateMarginOutView(HoldResponseInfoStock holdResponseInfoStock, String currentPrice,
                                      AccessPopupWindow.BtnClickCallback btnClickCallback) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.dialog_margin_out, null);
        stockName = holdResponseInfoStock.FCommodityName;

        final TextView tvStockName = v.findViewById(R.id.dialog_margin_out_name);

        tvStockName.setText(stockName);
        final TextView tvLoanAmount = v.findViewById(R.id.dialog_margin_out_amount);
        tvLoanAmount.setText(String.valueOf(holdResponseInfoStock.canLoanVol));

        final LinearLayout periodsWrapper = v.findViewById(R.id.dialog_margin_out_period_wrapper);
        final RelativeLayout periodsLayout = v.findViewById(R.id.dialog_margin_out_period_root);
        final TextView tvPeriods = v.findViewById(R.id.dialog_margin_out_period);
        final TextView yearRateTips = v.findViewById(R.id.dialog_margin_out_year_rate_tips);
        final View scrollerHolder = v.findViewById(R.id.dialog_margin_out_period_scroll_holder);
        // More than five periods caps the list area at 140dp and lets it scroll; otherwise it
        // wraps its content.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) scrollerHolder.getLayoutParams();
        if (Global.BorrowDays.size() > 5) {
            params.height = DensityUtil.dp2px(mContext, 140f);
        } else {
            params.height = LinearLayout.LayoutParams.WRAP_CONTENT;
        }
        scrollerHolder.setLayoutParams(params);
        // Restores the period last saved for this account; if no entry matches, currentPeriodIndex
        // keeps the value it had from an earlier dialog, 0 at first.
        String periodRecord = getSelectedMarginOutRecord();
        for (int i = 0; i < Global.BorrowDays.size(); i++) {
            if (TextUtils.equals(periodRecord, Global.BorrowDays.get(i))) {
                currentPeriodIndex = i;
                break;
            }
        }
        marginPeriod = transform(Global.BorrowDays.get(currentPeriodIndex));
        borrowPeriodOut = Global.BorrowDays.get(currentPeriodIndex);

        // The lookup key is built from the exchange and commodity numbers plus the suffix from
        // transformIntoPeriodParams, for example "_7_D" for a period entry of "7".
        marginOutMarketInfo = Global.gSecuritiesMarketMap.get(StringUtils.combineString(Arrays.asList(holdResponseInfoStock.FExchangeNo, holdResponseInfoStock.FCommodityNo,
                transformIntoPeriodParams(Global.BorrowDays.get(currentPeriodIndex)))
                , "")
        );
        tvPeriods.setText(marginPeriod);
        // Tapping the period row toggles the list; its items are built fresh on each opening and
        // removed on each closing, so reopening never shows duplicates.
        periodsLayout.setOnClickListener(view -> {
            if (scrollerHolder.getVisibility() == View.GONE) {
                scrollerHolder.setVisibility(View.VISIBLE);

                // With fewer than five periods the height is rebuilt from 0 and grows 30dp per
                // item, so three periods give 90dp; with exactly five it stays WRAP_CONTENT, as
                // neither branch applies.
                if (Global.BorrowDays.size() < 5) {
                    params.height = 0;
                }
                for (int i = 0; i < Global.BorrowDays.size(); i++) {
                    final int pos = i;
                    TextView textView = createSelectItem(periodsLayout, transform(Global.BorrowDays.get(i)),
                            i, currentPeriodIndex, new AccessPopupWindow.ItemClickCallback() {
                        @Override
                        public void onPopItemClick() {
                            // Picking an item updates the label, index and raw value, saves the
                            // choice for this account, closes the list and looks up the market
                            // entry again, so range tips follow the new period.
                            tvPeriods.setText(transform(Global.BorrowDays.get(pos)));
                            currentPeriodIndex = pos;
                            borrowPeriodOut = Global.BorrowDays.get(pos);
                            recordSelectedMarginOutPeriod(borrowPeriodOut);
                            marginPeriod = transform(Global.BorrowDays.get(currentPeriodIndex));
                            periodsWrapper.removeAllViews();
                            scrollerHolder.setVisibility(View.GONE);

                            marginOutMarketInfo = Global.gSecuritiesMarketMap.get(StringUtils.combineString(Arrays.asList(holdResponseInfoStock.FExchangeNo, holdResponseInfoStock.FCommodityNo,
                                    transformIntoPeriodParams(Global.BorrowDays.get(currentPeriodIndex)))
                                    , "")
                            );
                        }
                    });
                    periodsWrapper.addView(textView);
                    if (Global.BorrowDays.size() < 5) {
                        params.height += DensityUtil.dp2px(mContext, 30f);
                    }
                }
            } else {
                periodsWrapper.removeAllViews();
                scrollerHolder.setVisibility(View.GONE);
            }
        });

        // Each validity row shows its own check and hides the other one, writing the matching
        // label and code.
        final LinearLayout currentRoom = v.findViewById(R.id.dialog_margin_out_workable_date_current_room);
        final LinearLayout foreverRoom = v.findViewById(R.id.dialog_margin_out_workable_date_forever_room);
        final FrameLayout flCurrent = v.findViewById(R.id.dialog_margin_out_workable_date_current_check_fl);
        final FrameLayout flForever = v.findViewById(R.id.dialog_margin_out_workable_date_forever_check_fl);
        final AccessSelectorLayout currentCheck = v.findViewById(R.id.dialog_margin_out_workable_date_current_check_selector);
        final AccessSelectorLayout foreverCheck = v.findViewById(R.id.dialog_margin_out_workable_date_forever_check_selector);

        // The stock-table key joins exchange and commodity numbers; a result of 0 is replaced by a
        // step of 100.
        lotSize = UpperTickUtil.getStockCountUpperTick(AccessDbManager.create(StockDao.class), StringUtils.combineString(holdResponseInfoStock.FExchangeNo, holdResponseInfoStock.FCommodityNo));
        if (lotSize == 0) {
            lotSize = 100;
        }

        final String[] workableArray = {mContext.getString(R.string.app_margin_period_workable_date_current)
                , mContext.getString(R.string.app_margin_period_workable_date_permenent)};

        // The current-validity option is checked by default every time the view is built, whatever
        // was chosen last time.
        currentCheck.setVisibility(View.VISIBLE);
        workablePeriod = workableArray[0];
        borrowValidateType = "1";
        currentRoom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                currentCheck.setVisibility(View.VISIBLE);
                foreverCheck.setVisibility(View.GONE);
                workablePeriod = workableArray[0];
                borrowValidateType = "1";
            }
        });
        foreverRoom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                currentCheck.setVisibility(View.GONE);
                foreverCheck.setVisibility(View.VISIBLE);
                workablePeriod = workableArray[1];
                borrowValidateType = "2";
            }
        });

        // A tap on the panel outside the list closes an open period list.
        v.setOnClickListener(view -> {
            if (scrollerHolder.getVisibility() == View.VISIBLE) {
                periodsWrapper.removeAllViews();
                scrollerHolder.setVisibility(View.GONE);
            }
        });

        final EditText loanNumberEdit = v.findViewById(R.id.dialog_margin_out_et_num);
        // The system keyboard is suppressed and input type cleared so digits arrive only through
        // the keypad popup.
        SoftKeyboardUtils.hideSystemKeyboard(loanNumberEdit);

        loanNumberEdit.setInputType(InputType.TYPE_NULL);
        final LinearLayout numberRoot = v.findViewById(R.id.dialog_margin_out_et_root);
        // Consuming every touch stops the field from taking focus itself; the click, and so the
        // keypad, is delivered by performClick on ACTION_UP, while ACTION_DOWN sets the global
        // highlight flags and tints a non-empty field.
        loanNumberEdit.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    Global.isTradeOrderHighLight = true;
                    Global.isTradeOrderCountHighLight = true;
                    if (!CommonUtils.isEmpty(loanNumberEdit.getText().toString())) {
                        loanNumberEdit.setBackgroundColor(ThemeChangeUtil.getColor("base_theme_color_25", true));
                    }
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    v.performClick();
                }
                return true;
            }
        });

        final TextView interest = v.findViewById(R.id.dialog_margin_out_interest_value);
        loanNumberEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Only non-empty text is parsed, so marginInput keeps its previous value while the
                // field is briefly empty.
                String str = charSequence.toString();
                if (StringUtils.isNotEmpty(str)) {
                    marginInput = Integer.parseInt(str);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Empty text becomes "0" and a negative number becomes 0; the setText call runs
                // this watcher again, but the second pass sees non-empty text and stops.
                String str = editable.toString();
                if (StringUtils.isNotEmpty(str)) {
                    if (Integer.parseInt(str) < 0) {
                        loanNumberEdit.setText(String.valueOf(0));
                        loanNumberEdit.setSelection(loanNumberEdit.getText().length());
                    }
                } else {
                    loanNumberEdit.setText("0");
                }
                // The rate field is looked up on the inflated view so interest is recomputed with
                // the current rate after every quantity change.
                EditText yearRateEdit = v.findViewById(R.id.dialog_margin_out_year_rate_edit);
                updateDayMarginOutHKD(interest, yearRateEdit);
            }
        });
        // Prefilling with canLoanVol runs the watcher, so marginInput starts equal to the lendable
        // volume.
        loanNumberEdit.setText(String.valueOf(holdResponseInfoStock.canLoanVol));

        TextView minus = v.findViewById(R.id.dialog_margin_out_tv_num_minus);
        TextView add = v.findViewById(R.id.dialog_margin_out_tv_num_add);
        minus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Subtracting below zero stops at 0: with a step of 100, 150 becomes 50 and then
                // 0.
                int count = Integer.parseInt(loanNumberEdit.getText().toString()) - lotSize;
                if (count < 0) {
                    count = 0;
                }
                loanNumberEdit.setText(String.valueOf(count));
            }
        });
        add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Adding has no upper bound; the confirm handler rejects a quantity above the
                // lendable volume.
                int count = Integer.parseInt(loanNumberEdit.getText().toString()) + lotSize;
                loanNumberEdit.setText(String.valueOf(count));
            }
        });

        EditText yearRateEdit = v.findViewById(R.id.dialog_margin_out_year_rate_edit);
        SoftKeyboardUtils.hideSystemKeyboard(yearRateEdit);
        yearRateEdit.setInputType(InputType.TYPE_NULL);
        yearRateEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (contractInfo != null)
                    keyContentPopupWindow.setStockKeyProperty(contractInfo, 2, 0, null, 2, 0d, mContext.getString(R.string.app_order_hold_margin_out_dialog_year_rate), yearRateEdit, null, null, false);
            }
        });
        TextView tvDayrate = v.findViewById(R.id.dialog_margin_out_rate_value);
        //1.对年利率小数位控制
        yearRate = 0;
        yearRateEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // inputLogicOfRate may rewrite the text, so the value is read back from the field
                // rather than from charSequence.
                inputLogicOfRate(yearRateEdit, charSequence);

                //2.根据输入的年利率更新日利率
                String str = yearRateEdit.getText().toString();
                if (StringUtils.isNotEmpty(str)) {
                    // Text ending in "." is not parsed, so yearRate, dayRate and the labels keep
                    // their previous values until another digit is typed.
                    if (!str.endsWith(".")) {
                        yearRate = Double.parseDouble(str.toString());
                        dayRate = yearRate / 3.60;
                        tvDayrate.setText(ArithDecimal.formatDouNum(dayRate, 3));

                        updateDayMarginOutHKD(interest, yearRateEdit);
                    }
                } else {
                    yearRateEdit.setHint("0.00");
                    interest.setText("0.00" + mContext.getString(R.string.bizhong_gangbi));
                    tvDayrate.setText("0.000");
                    yearRate = 0;
                }

            }

            @Override
            public void afterTextChanged(Editable editable) {

                //3.年利率范围
                String str = editable.toString();
                // The tip is hidden first and shown again only when the rate falls outside the
                // range, so a corrected rate clears it.
                yearRateTips.setVisibility(View.GONE);
                if (StringUtils.isNotEmpty(str)) {
                    if (marginOutMarketInfo != null) {
                        // The range comes from the ten salePrice levels of the market entry: the
                        // first call's result is the upper bound, the second's the lower bound.
                        String max = StringUtils.pickBigOrSmallOne(true, marginOutMarketInfo.salePrice, marginOutMarketInfo.salePrice2,
                                marginOutMarketInfo.salePrice3, marginOutMarketInfo.salePrice4, marginOutMarketInfo.salePrice5,
                                marginOutMarketInfo.salePrice6, marginOutMarketInfo.salePrice7, marginOutMarketInfo.salePrice8,
                                marginOutMarketInfo.salePrice9, marginOutMarketInfo.salePrice10);
                        String min = StringUtils.pickBigOrSmallOne(false, marginOutMarketInfo.salePrice, marginOutMarketInfo.salePrice2,
                                marginOutMarketInfo.salePrice3, marginOutMarketInfo.salePrice4, marginOutMarketInfo.salePrice5,
                                marginOutMarketInfo.salePrice6, marginOutMarketInfo.salePrice7, marginOutMarketInfo.salePrice8,
                                marginOutMarketInfo.salePrice9, marginOutMarketInfo.salePrice10);

                        double cur = Double.parseDouble(str);
                        // An empty bound counts as 0, so with no upper bound any positive rate
                        // shows the higher tip; with bounds 2.0 and 5.0, a rate of 6 shows the
                        // higher tip quoting "5.00".
                        double ma = StringUtils.isNotEmpty(max) ? Double.parseDouble(max) : 0d;
                        double mi = StringUtils.isNotEmpty(min) ? Double.parseDouble(min) : 0d;

                        //高于最高值
                        if (cur > ma) {
                            yearRateTips.setVisibility(View.VISIBLE);
                            StringBuilder sb = new StringBuilder(mContext.getString(R.string.app_order_hold_margin_out_dialog_year_rate_higher_tips_before))
                                    .append(ArithDecimal.formatDouNum(max, 2))
                                    .append(mContext.getString(R.string.app_order_hold_margin_out_dialog_year_rate_higher_tips_after));
                            yearRateTips.setText(sb.toString());
                        }

                        //低于最低值
                        if (cur < mi) {
                            yearRateTips.setVisibility(View.VISIBLE);
                            StringBuilder sb = new StringBuilder(mContext.getString(R.string.app_order_hold_margin_out_dialog_year_rate_lower_tips_before))
                                    .append(ArithDecimal.formatDouNum(min, 2))
                                    .append(mContext.getString(R.string.app_order_hold_margin_out_dialog_year_rate_lower_tips_after));
                            yearRateTips.setText(sb.toString());
                        }
                    }
                }
            }
        });
        // The keypad for the quantity gets lotSize as its step and the field's root layout along
        // with the field.
        loanNumberEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (contractInfo != null)
                    keyContentPopupWindow.setStockKeyProperty(contractInfo, 1, lotSize, null, 0, 0d, mContext.getString(R.string.app_order_hold_margin_out_dialog_marginout_number), loanNumberEdit, numberRoot, null, false);
            }
        });

        final AccessSelectorLayout cancel = v.findViewById(R.id.dialog_margin_out_cancel);
        final AccessSelectorLayout confirm = v.findViewById(R.id.dialog_margin_out_confirm);
        // Both buttons only forward to the callback; hiding and sending are done by the caller.
        cancel.setOnClickListener(view -> {
            if (btnClickCallback != null) {
                btnClickCallback.onCancelClick();
            }


        });
        confirm.setOnClickListener(view -> {
            if (btnClickCallback != null) {
                btnClickCallback.onConfirmClick();
            }
        });
        return v;
    }

    /**
     * Interest is price × quantity × yearRate / 36000: price "10", quantity 1000 and rate 3.6 give
     * a factor of 0.1 and 1.00 shown; nothing changes while the rate field is empty or the price
     * is "--" or empty.
     */
    private void updateDayMarginOutHKD(TextView interest, EditText yearRateEdit) {
        if (StringUtils.isNotEmpty(yearRateEdit.getText().toString())) {
            if (!TextUtils.equals(mCurrPrice, "--") && StringUtils.isNotEmpty(mCurrPrice)) {
                BigDecimal cur = new BigDecimal(mCurrPrice);
                // new BigDecimal(double) keeps the full binary expansion of the factor, so the
                // product is long and is rounded to two places only for display.
                BigDecimal dr = new BigDecimal(marginInput * yearRate / 36000.0);
                dayInterest = String.valueOf(cur.multiply(dr));
                interest.setText(ArithDecimal.formatDouNum(dayInterest, 2) + mContext.getString(R.string.bizhong_gangbi));
            }
        }
    }

    /**
     * Saved periods are stored per account under a prefix plus Global.stockUserAccount, with "0"
     * returned when nothing was saved.
     */
    private String getSelectedMarginOutRecord() {
        return (String) SharePrefUtil.get(mContext, StringUtils.combineString("period_margin_out_", Global.stockUserAccount), "0");
    }

    private void recordSelectedMarginOutPeriod(String period) {
        SharePrefUtil.put(mContext, StringUtils.combineString("period_margin_out_", Global.stockUserAccount), period);
    }

    /**
     * The margin-in choice uses its own prefix, so the two panels remember periods independently.
     */
    private String getSelectedMarginInRecord() {
        return (String) SharePrefUtil.get(mContext, StringUtils.combineString("period_margin_in_", Global.stockUserAccount), "0");
    }

    private void recordSelectedMarginInPeriod(String period) {
        SharePrefUtil.put(mContext, StringUtils.combineString("period_margin_in_", Global.stockUserAccount), period);
    }

    /**
     * Builds one option row as wide as the measured width of the reference view, coloured
     * differently when index equals currentIndex, and forwards clicks to the callback; the
     * reference must already be laid out, or the width is 0.
     */
    private TextView createSelectItem(View reference, String content, int index
            ,int currentIndex, AccessPopupWindow.ItemClickCallback itemClickCallback) {
        TextView tvPeriod = new TextView(mContext);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(reference.getMeasuredWidth(),
                LinearLayout.LayoutParams.WRAP_CONTENT);
        tvPeriod.setLayoutParams(params);

        tvPeriod.setPadding(DensityUtil.dp2px(mContext, 10), DensityUtil.dp2px(mContext, 5), DensityUtil.dp2px(mContext, 10), DensityUtil.dp2px(mContext, 5));
        tvPeriod.setText(content);
        if (index == currentIndex) {
            tvPeriod.setTextColor(mContext.getResources().getColor(R.color.new_text_optional));
        } else {
            tvPeriod.setTextColor(mContext.getResources().getColor(R.color.colorGray_333333));
        }

        tvPeriod.setOnClickListener(view -> {
            if (itemClickCallback != null) {
                itemClickCallback.onPopItemClick();
            }
        });
        return tvPeriod;
    }

    /**
     * Entry point for the margin-out popup: the item must be a HoldResponseInfoStock, since it is
     * cast without a check, and the price is kept in mCurrPrice for interest. A lendable volume of
     * 0 or less shows a toast instead of a popup.
     */
    public void alertMarginOutDialog(UnifiedResponseInfoHold item, String price) {
        mCurrPrice = price;
        HoldResponseInfoStock holdResponseInfoStock = (HoldResponseInfoStock) item;
        int lendable = holdResponseInfoStock.canLoanVol;

        if (lendable > 0) {
            marginableAmount = String.valueOf(lendable);
            // The popup is 30dp narrower than the window.
            final AccessPopupWindow popupWindow = new AccessPopupWindow(mContext, DensityUtil.getWindowWidth(mContext)
                    - DensityUtil.dp2px(mContext, 30));
            popupWindow.addData(generateMarginOutView(holdResponseInfoStock, price, new AccessPopupWindow.BtnClickCallback() {
                @Override
                public void onCancelClick() {

                    // 隐藏软键盘
                    InputMethodManager mInputMethodManager = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);

                    EditText rate = popupWindow.getPopupWindow().getContentView().findViewById(R.id.dialog_margin_out_year_rate_edit);

                    if (mInputMethodManager != null && rate != null) {
                        mInputMethodManager.hideSoftInputFromWindow(rate.getWindowToken(),
                                InputMethodManager.HIDE_NOT_ALWAYS);
                    }

                    popupWindow.dismiss();
                }

                @Override
                public void onConfirmClick() {
                    // Checks run in a fixed order, rate then quantity then range, and the first
                    // failure shows its toast and keeps the popup open; with 500 lendable, a
                    // quantity of 600 gets the out-of-range toast.
                    if (yearRate == 0) {
                        ToastUtil.showShort(mContext.getString(R.string.app_order_check_tips_empty_lending_rate));
                        return;
                    }
                    if (marginInput == 0) {
                        ToastUtil.showShort(mContext.getString(R.string.app_order_check_tips_empty_lending_quantity));
                        return;
                    }

                    if (marginInput > lendable) {
                        ToastUtil.showShort(mContext.getString(R.string.app_order_hold_margin_out_marginable_out_of_range));
                        return;
                    }

                    popupWindow.dismiss();
                    // The global setting decides whether a confirmation dialog is shown first or
                    // the order is sent at once; both paths send the same fields.
                    if (Global.gNeedOrderComfirm) {
                        createConfirmDialog(holdResponseInfoStock);
                    } else {
                        // The order sender is created on first use and kept for later orders from
                        // this object.
                        if (stockTraderOrder == null) {
                            stockTraderOrder = new StockTraderOrder(mContext);
                        }
                        stockTraderOrder.sendBorrowOrder(holdResponseInfoStock.FExchangeNo
                                , holdResponseInfoStock.FCommodityNo
                                , borrowPeriodOut
                                , String.valueOf(yearRate)
                                , String.valueOf(marginInput)
                                , borrowValidateType
                        );
                    }
                }
            }));
            popupWindow.showPopupWindow();
        } else {
            marginableAmount = "";
            ToastUtil.showShort(mContext.getString(R.string.app_order_hold_margin_out_no_marginable));
        }
    }

    /**
     * Shows a summary built from the fields at the time of the call and sends the margin-out order
     * when confirmed; since the fields are read again when confirm is tapped, they must not change
     * in between.
     */
    private void createConfirmDialog(HoldResponseInfoStock holdResponseInfoStock) {
        final BaseDialog baseDialog = new BaseDialog(mContext);
        View dialogView = baseDialog.setView(R.layout.dialog_margin_out_confirm);

        final TextView title = dialogView.findViewById(R.id.access_dialog_layout_title);
        title.setText(mContext.getString(R.string.app_order_hold_margin_out_confirm_dialog_title));

        final TextView tvStockName = dialogView.findViewById(R.id.dialog_margin_out_confirm_name);
        final TextView tvLoanAmount = dialogView.findViewById(R.id.dialog_margin_out_confirm_amount);
        final TextView tvPeriods = dialogView.findViewById(R.id.dialog_margin_out_confirm_period);
        final TextView tvYearRate = dialogView.findViewById(R.id.dialog_margin_out_confirm_year_rate_value);
        final TextView tvMarginAmount = dialogView.findViewById(R.id.dialog_margin_out_confirm_margin_amount_value);
        final TextView tvWorkableDate = dialogView.findViewById(R.id.dialog_margin_out_confirm_workable_date);

        final TextView tvRateValue = dialogView.findViewById(R.id.dialog_margin_out_confirm_rate_value);
        final TextView tvInterestValue = dialogView.findViewById(R.id.dialog_margin_out_confirm_interest_value);

        tvStockName.setText(stockName);
        // The amount row shows the lendable volume, while the margin amount row shows the quantity
        // actually entered.
        tvLoanAmount.setText(marginableAmount);
        tvPeriods.setText(marginPeriod);
        day = getDay(mContext, marginPeriod);
        tvYearRate.setText(ArithDecimal.formatDouNum(String.valueOf(yearRate), 2));
        tvMarginAmount.setText(String.valueOf(marginInput));
        tvWorkableDate.setText(workablePeriod);
        tvRateValue.setText(ArithDecimal.formatDouNum(String.valueOf(dayRate), 3));
        tvInterestValue.setText(StringUtils.isNotEmpty(dayInterest) ? ArithDecimal.formatDouNum(dayInterest, 2) : "0.00");

        dialogView.findViewById(R.id.access_dialog_layout_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (stockTraderOrder == null) {
                    stockTraderOrder = new StockTraderOrder(mContext);
                }
                stockTraderOrder.sendBorrowOrder(holdResponseInfoStock.FExchangeNo
                        , holdResponseInfoStock.FCommodityNo
                        , borrowPeriodOut
                        , String.valueOf(yearRate)
                        , String.valueOf(marginInput)
                        , borrowValidateType
                );
                baseDialog.dismiss();
            }
        });
        dialogView.findViewById(R.id.access_dialog_layout_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                baseDialog.dismiss();
            }
        });

        // Not cancelable, so only the confirm or cancel button closes the dialog.
        baseDialog
                .setCancelable(false)
                .show();
        baseDialog.setBackgroundTransparent();

    }

    /**
     * Returns a fixed text starting with "0" in place of the no-limit period label; any other
     * text, null or empty, is returned unchanged.
     */
    private static final String getDay(Context context, String text) {
        if (!TextUtils.isEmpty(text)) {
            if (text.equals(context.getString(R.string.app_margin_period_no_limit))) {
                return "0\u5929";
            }
        }
        return text;
    }

    /**
     * Builds the margin-in panel; num and currPrice are fixed for the life of the view and feed
     * every interest calculation. A null contractInfo gives an empty TextView. The three margin-in
     * values are reset here because the fields outlive earlier dialogs.
     */
    public View createMarginInView(String num, String currPrice, ContractInfo contractInfo) {
        if (contractInfo == null) {
            return new TextView(mContext);
        }
        marginInDayInterest = 0;
        marginInDayRate = 0;
        marginInYearRate = 0;

        View v = LayoutInflater.from(mContext).inflate(R.layout.dialog_margin_in, null);

        final LinearLayout periodsWrapper = v.findViewById(R.id.dialog_margin_in_periods_wrapper);
        final LinearLayout typeWrapper = v.findViewById(R.id.dialog_margin_in_type_wrapper);

        final TextView tvPeriods = v.findViewById(R.id.dialog_margin_in_period);
        final View periodsLayout = v.findViewById(R.id.dialog_margin_in_period_root);

        final TextView tvType = v.findViewById(R.id.dialog_margin_in_type_value);
        final View typeRoot = v.findViewById(R.id.dialog_margin_in_type_root);

        final LinearLayout rateLayout = v.findViewById(R.id.dialog_margin_in_rate_layout);
        rateEdit = v.findViewById(R.id.dialog_margin_in_rate_layout_edit);
        rateTips = v.findViewById(R.id.dialog_margin_in_year_rate_tips);

        final LinearLayout dayRateLayout = v.findViewById(R.id.dialog_margin_in_day_rate_layout);
        dayInterestLayout = v.findViewById(R.id.dialog_margin_in_interest_room);

        tvdayRate = v.findViewById(R.id.dialog_margin_in_day_rate_value);
        tvdayInterest = v.findViewById(R.id.dialog_margin_in_day_interest_value);

        final ScrollView scrollView = v.findViewById(R.id.dialog_margin_in_period_scroll);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) scrollView.getLayoutParams();
        // Same height rule as the margin-out list, but without per-item growth for short lists.
        if (Global.BorrowDays.size() > 5) {
            params.height = DensityUtil.dp2px(mContext, 140f);
        } else {
            params.height = LinearLayout.LayoutParams.WRAP_CONTENT;
        }
        scrollView.setLayoutParams(params);

        // Restores this account's saved margin-in period; with no match the index from an earlier
        // dialog is kept.
        String periodRecord = getSelectedMarginInRecord();
        for (int i = 0; i < Global.BorrowDays.size(); i++) {
            if (TextUtils.equals(periodRecord, Global.BorrowDays.get(i))) {
                currentMarginInPeriodIndex = i;
                break;
            }
        }
        marginInPeriod = transform(Global.BorrowDays.get(currentMarginInPeriodIndex));
        borrowPeriodIn = Global.BorrowDays.get(currentMarginInPeriodIndex);
        tvPeriods.setText(marginInPeriod);
        periodsLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opening the period list first closes the type list, so at most one list is open.
                if (typeWrapper.getVisibility() == View.VISIBLE) {
                    typeWrapper.removeAllViews();
                    typeWrapper.setVisibility(View.GONE);
                }
                if (scrollView.getVisibility() == View.GONE) {
                    scrollView.setVisibility(View.VISIBLE);
                    for (int i = 0; i < Global.BorrowDays.size(); i++) {
                        final int pos = i;
                        TextView textView = createSelectItem(periodsLayout, transform(Global.BorrowDays.get(i)),
                                i, currentMarginInPeriodIndex, new AccessPopupWindow.ItemClickCallback() {
                            @Override
                            public void onPopItemClick() {
                                // A new period is saved, the list closed, and the labels and
                                // market-based rate refreshed, since the market entry depends on
                                // the period.
                                tvPeriods.setText(transform(Global.BorrowDays.get(pos)));
                                currentMarginInPeriodIndex = pos;
                                borrowPeriodIn = Global.BorrowDays.get(pos);

                                recordSelectedMarginInPeriod(borrowPeriodIn);
                                marginInPeriod = transform(Global.BorrowDays.get(currentMarginInPeriodIndex));
                                periodsWrapper.removeAllViews();
                                scrollView.setVisibility(View.GONE);

                                refreshDayRateAndInterest();
                                refreshMarketInfo(contractInfo, num, currPrice);
                            }
                        });
                        periodsWrapper.addView(textView);
                    }
                } else {
                    periodsWrapper.removeAllViews();
                    scrollView.setVisibility(View.GONE);
                }
            }
        });

        // The first type hides the rate and daily-rate rows and takes the rate from market data;
        // the second shows them and uses the typed rate.
        final String[] typeArray = {mContext.getString(R.string.orderpage_shijia)
                , mContext.getString(R.string.orderpage_xianjia)};

        tvType.setText(typeArray[currentMarginInTypeIndex]);
        marginInType = typeArray[currentMarginInTypeIndex];
        rateLayout.setVisibility(currentMarginInTypeIndex == 0 ? View.GONE : View.VISIBLE);
        dayRateLayout.setVisibility(currentMarginInTypeIndex == 0 ? View.GONE : View.VISIBLE);

        // The initial refresh fills the interest and rate labels before any user choice, using the
        // restored period and type.
        refreshDayRateAndInterest();
        refreshMarketInfo(contractInfo, num, currPrice);
        typeRoot.setOnClickListener(view -> {
            if (scrollView.getVisibility() == View.VISIBLE) {
                periodsWrapper.removeAllViews();
                scrollView.setVisibility(View.GONE);
            }
            if (typeWrapper.getVisibility() == View.GONE) {
                typeWrapper.setVisibility(View.VISIBLE);

                for (int i = 0; i < typeArray.length; i++) {
                    final int pos = i;
                    // Picking a type sets index, code and label together, switches the rows and
                    // recomputes; refreshMarketInfo runs before refreshDayRateAndInterest so the
                    // zero check sees the rate just chosen.
                    TextView textView = createSelectItem(typeRoot, typeArray[i], i, currentMarginInTypeIndex, () -> {
                        tvType.setText(typeArray[pos]);
                        currentMarginInTypeIndex = pos;
                        borrowOrderType = pos == 0 ? "2" : "1";
                        marginInType = typeArray[pos];

                        rateLayout.setVisibility(pos == 0 ? View.GONE : View.VISIBLE);
                        dayRateLayout.setVisibility(currentMarginInTypeIndex == 0 ? View.GONE : View.VISIBLE);

                        typeWrapper.removeAllViews();
                        typeWrapper.setVisibility(View.GONE);

                        refreshMarketInfo(contractInfo, num, currPrice);
                        refreshDayRateAndInterest();
                    });
                    typeWrapper.addView(textView);
                }
            } else {
                typeWrapper.removeAllViews();
                typeWrapper.setVisibility(View.GONE);
            }
        });

        //1.对年利率小数位控制
        rateEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Same decimal handling as the margin-out field; price "5", num "200" and rate 7.2
                // give 200 × 7.2 / 36000 = 0.04 and an interest of 0.20.
                inputLogicOfRate(rateEdit, charSequence);

                //2.根据输入的年利率更新日利率
                String str = rateEdit.getText().toString();
                if (StringUtils.isNotEmpty(str)) {
                    if (!str.endsWith(".")) {
                        marginInYearRate = Double.parseDouble(str.toString());
                        marginInDayRate = marginInYearRate / 3.60;
                        tvdayRate.setText(ArithDecimal.formatDouNum(marginInDayRate, 3));
                        // A missing num or price, or a price of "--", shows 0.00 instead of
                        // computing.
                        if (StringUtils.isNotEmpty(num) && StringUtils.isNotEmpty(currPrice) && !TextUtils.equals(currPrice, "--")) {
                            BigDecimal cur = new BigDecimal(currPrice);
                            BigDecimal dr = new BigDecimal(Double.parseDouble(num) * marginInYearRate / 36000.0);
                            marginInDayInterest = Double.parseDouble(String.valueOf(cur.multiply(dr)));
                            tvdayInterest.setText(ArithDecimal.formatDouNum(String.valueOf(marginInDayInterest), 2) + mContext.getString(R.string.bizhong_gangbi));
                        } else {
                            tvdayInterest.setText("0.00" + mContext.getString(R.string.bizhong_gangbi));
                        }
                    }
                } else {
                    rateEdit.setHint("0.00");
                    tvdayInterest.setText("0.00" + mContext.getString(R.string.bizhong_gangbi));
                    tvdayRate.setText("0.000");
                    marginInYearRate = 0;
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Range tips are checked after every edit of the margin-in rate.
                refreshRateTips();
            }
        });

        return v;
    }

    /**
     * Only for the limit type with no rate yet are the interest and daily-rate labels set to zero;
     * in every other case they keep their text.
     */
    private void refreshDayRateAndInterest() {
        if (currentMarginInTypeIndex != 0) {
            if (marginInYearRate == 0) {
                tvdayInterest.setText("0.00" + mContext.getString(R.string.bizhong_gangbi));
                tvdayRate.setText("0.000");
            }
        }
    }

    /**
     * Looks up the market entry for the chosen period, then sets marginInYearRate from it for the
     * market type, or from the field for the limit type, and refreshes interest and tips.
     */
    private void refreshMarketInfo(ContractInfo contractInfo, String num, String currPrice) {
        //根据参数查找行情
        marginInmarketInfo = Global.gSecuritiesMarketMap.get(StringUtils.combineString(Arrays.asList(contractInfo.getExchangeNo(), contractInfo.getContractNo(),
                transformIntoPeriodParams(Global.BorrowDays.get(currentMarginInPeriodIndex)))
                , "")
        );
        // For the market type the first non-empty value among salePrice, productRefRate and
        // buyPrice, in that order, becomes the rate; when none is usable, or the entry is missing,
        // the interest row is hidden.
        if (currentMarginInTypeIndex == 0) {
            if (marginInmarketInfo != null && (!CommonUtils.isCurrPriceEmpty(marginInmarketInfo.buyPrice)
                    || !CommonUtils.isCurrPriceEmpty(marginInmarketInfo.productRefRate)
                    || !CommonUtils.isCurrPriceEmpty(marginInmarketInfo.salePrice))) {
                if (!CommonUtils.isCurrPriceEmpty(marginInmarketInfo.salePrice)) {
                    marginInYearRate = Double.parseDouble(marginInmarketInfo.salePrice);
                    dayInterestLayout.setVisibility(View.VISIBLE);
                    calculate(num, currPrice);
                } else if (!CommonUtils.isCurrPriceEmpty(marginInmarketInfo.productRefRate)) {
                    marginInYearRate = Double.parseDouble(marginInmarketInfo.productRefRate);
                    dayInterestLayout.setVisibility(View.VISIBLE);
                    calculate(num, currPrice);
                } else if (!CommonUtils.isCurrPriceEmpty(marginInmarketInfo.buyPrice)) {
                    marginInYearRate = Double.parseDouble(marginInmarketInfo.buyPrice);
                    dayInterestLayout.setVisibility(View.VISIBLE);
                    calculate(num, currPrice);
                } else {
                    dayInterestLayout.setVisibility(View.GONE);
                }
            } else {
                dayInterestLayout.setVisibility(View.GONE);
            }
        } else {
            dayInterestLayout.setVisibility(View.VISIBLE);
            // The field may be empty while marginInYearRate still holds a value taken from market
            // data, so all the derived values are cleared here; otherwise they follow the field.
            if (StringUtils.isEmpty(rateEdit.getText().toString())) {
                marginInDayInterest = 0;
                marginInDayRate = 0;
                marginInYearRate = 0;
            } else {
                marginInYearRate = Double.parseDouble(rateEdit.getText().toString());
                calculate(num, currPrice);
            }
            refreshRateTips();
        }
    }

    /**
     * Recomputes the daily rate and interest from marginInYearRate; only the interest label is
     * updated, so tvdayRate keeps whatever text it had. Without usable num and price the interest
     * row is hidden.
     */
    private void calculate(String num, String currPrice) {
        marginInDayRate = marginInYearRate / 3.60;
        if (StringUtils.isNotEmpty(num) && StringUtils.isNotEmpty(currPrice) && !TextUtils.equals(currPrice, "--")) {
            BigDecimal cur = new BigDecimal(currPrice);
            BigDecimal dr = new BigDecimal(Double.parseDouble(num) * marginInYearRate / 36000.0);
            marginInDayInterest = Double.parseDouble(String.valueOf(cur.multiply(dr)));
            tvdayInterest.setText(ArithDecimal.formatDouNum(String.valueOf(marginInDayInterest), 2) + mContext.getString(R.string.bizhong_gangbi));
        } else {
            dayInterestLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Like the margin-out check, but the bounds come from the ten buyPrice levels, and a rate of 0
     * never shows a tip.
     */
    private void refreshRateTips() {
        rateTips.setVisibility(View.GONE);
        if (marginInYearRate != 0) {
            if (marginInmarketInfo != null) {
                String max = StringUtils.pickBigOrSmallOne(true, marginInmarketInfo.buyPrice, marginInmarketInfo.buyPrice2,
                        marginInmarketInfo.buyPrice3, marginInmarketInfo.buyPrice4, marginInmarketInfo.buyPrice5,
                        marginInmarketInfo.buyPrice6, marginInmarketInfo.buyPrice7, marginInmarketInfo.buyPrice8,
                        marginInmarketInfo.buyPrice9, marginInmarketInfo.buyPrice10);
                String min = StringUtils.pickBigOrSmallOne(false, marginInmarketInfo.buyPrice, marginInmarketInfo.buyPrice2,
                        marginInmarketInfo.buyPrice3, marginInmarketInfo.buyPrice4, marginInmarketInfo.buyPrice5,
                        marginInmarketInfo.buyPrice6, marginInmarketInfo.buyPrice7, marginInmarketInfo.buyPrice8,
                        marginInmarketInfo.buyPrice9, marginInmarketInfo.buyPrice10);

                // An empty bound counts as 0, so a missing upper bound shows the higher tip for
                // any positive rate.
                double ma = StringUtils.isNotEmpty(max) ? Double.parseDouble(max) : 0d;
                double mi = StringUtils.isNotEmpty(min) ? Double.parseDouble(min) : 0d;

                //高于最高值
                if (marginInYearRate > ma) {
                    rateTips.setVisibility(View.VISIBLE);
                    StringBuilder sb = new StringBuilder(mContext.getString(R.string.app_order_hold_margin_in_dialog_year_rate_higher_tips_before))
                            .append(ArithDecimal.formatDouNum(max, 2))
                            .append(mContext.getString(R.string.app_order_hold_margin_in_dialog_year_rate_higher_tips_after));
                    rateTips.setText(sb.toString());
                }

                //低于最低值
                if (marginInYearRate < mi) {
                    rateTips.setVisibility(View.VISIBLE);
                    StringBuilder sb = new StringBuilder(mContext.getString(R.string.app_order_hold_margin_in_dialog_year_rate_lower_tips_before))
                            .append(ArithDecimal.formatDouNum(min, 2))
                            .append(mContext.getString(R.string.app_order_hold_margin_in_dialog_year_rate_lower_tips_after));
                    rateTips.setText(sb.toString());
                }
            }
        }
    }

    /**
     * "0" becomes the no-limit label; any other entry gets the unit label appended, so "7" shows
     * as "7" followed by that unit.
     */
    private String transform(String originStr) {
        if (TextUtils.equals(originStr, "0")) {
            return mContext.getString(R.string.app_margin_period_no_limit);
        } else {
            StringBuilder sb = new StringBuilder(originStr).append(mContext.getString(R.string.app_margin_period_unit));
            return sb.toString();
        }
    }

    /**
     * Wraps a period entry into the market-key suffix: "7" becomes "_7_D" and "0" becomes "_0_D".
     */
    private String transformIntoPeriodParams(String originStr) {
        StringBuffer sb = new StringBuffer("_");
        sb.append(originStr).append("_D");
        return sb.toString();
    }

    /**
     * Keeps a rate entry in shape by rewriting the field, which runs the watcher again with the
     * new text: "3.456" becomes "3.45", an undotted entry longer than eight characters is cut to
     * eight, a lone "." becomes "0.", and "05" becomes "0".
     */
    private void inputLogicOfRate(EditText et, CharSequence charSequence) {
        if (charSequence.toString().contains(".")) {
            if (charSequence.length() - 1 - charSequence.toString().indexOf(".") > 2) {
                // charSequence is reassigned here, so the later checks work on the truncated text.
                charSequence = charSequence.toString().subSequence(0,
                        charSequence.toString().indexOf(".") + 3);
                et.setText(charSequence);
                et.setSelection(et.getText().length());
            }
        } else {
            if (charSequence.length() > 8) {
                et.setText(charSequence.subSequence(0, 8));
                // For a nine-character entry the cursor goes to index 8, the end of the trimmed
                // text.
                et.setSelection(charSequence.length() - 1);
            }
        }
        if (charSequence.toString().trim().substring(0).equals(".")) {
            et.setText("0.");
            et.setSelection(2);
        }

        // A leading zero may only be followed by "."; the length check guarantees a second
        // character exists for substring(1, 2).
        if (charSequence.toString().startsWith("0") && charSequence.toString().trim().length() > 1) {
            if (!charSequence.toString().substring(1, 2).equals(".")) {
                et.setText(charSequence.subSequence(0, 1));
                et.setSelection(1);
            }
        }
    }
}
