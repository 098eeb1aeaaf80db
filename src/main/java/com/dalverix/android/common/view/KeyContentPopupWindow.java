/*
 * Shows a numeric keypad in a PopupWindow docked at the bottom of the screen and edits a caller's
 * EditText with digit, decimal point, backspace, sign and tick-step keys. A caller first picks a
 * mode with one of the setKeyProperty or setScreenerKeyProperty overloads (futures mode) or with
 * setStockKeyProperty (stock mode). Each setter stores the tick size, decimal count and listeners
 * in fields and then shows the window, and the show method records the mode in isFutures so
 * onClick sends every key to clickFuturesKeyboard or clickStockKeyboard. FUpperTick also acts as a
 * mode switch in the futures handler: -1 means an unsigned count, -2 a signed count, and other
 * values a price step. The static Global highlight flags make the first digit after highlighting
 * replace the text, dismiss resets them, and edits are reported through PriceTypeClickListener
 * codes, KeyValueChangeListen and, when one is set, a TextChange that receives the new text in
 * place of the EditText.
 */
package com.dalverix.android.common.view;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalverix.android.common.R;
import com.dalverix.android.common.base.Global;
import com.dalverix.android.common.base.GlobalBaseApp;
import com.dalverix.android.common.business.trade.TradeUtil;
import com.dalverix.android.common.businessmodel.beans.ContractInfo;
import com.dalverix.android.common.businessmodel.beans.ExcComUpperTick;
import com.dalverix.android.common.db.beandao.StockOptionContractDao;
import com.dalverix.android.common.db.beandao.UpperTickDao;
import com.dalverix.android.common.db.manager.AccessDbManager;
import com.dalverix.android.common.utils.ArithDecimal;
import com.dalverix.android.common.utils.CommonUtils;
import com.dalverix.android.common.utils.DataCastUtil;
import com.dalverix.android.common.utils.LogUtils;
import com.dalverix.android.common.utils.RegexUtils;
import com.dalverix.android.common.utils.UpperTickUtil;

import java.util.List;

/**
 * 数字键盘
 */
public class KeyContentPopupWindow extends PopupWindow implements View.OnClickListener {

    /**
     * Root of the inflated keypad layout, returned by getKeyContentView.
     */
    private View keyContentView;
    /**
     * Key views of the pad; the four tv_ views make up the price-type row, which sends fixed
     * listener codes.
     */
    private TextView txt_title, num1, num2, num3, num4, num5, num6, num7, num8, num9, num0, num_, txt_Up, txt_Down,
            txt_Sub, tv_duipanjia, tv_paiduijia, tv_zuixinjia,tv_shijia;
    private ImageView num_back, ivClose;
    private RelativeLayout rlTitle;
    private FrameLayout fl_close;
    private SimpleEditView editText;
    private LinearLayout layout_2, ll_priceType;
    /**
     * Step used by the up and down keys. In the futures handler -1 selects unsigned count entry
     * and -2 signed count entry, while in the stock handler 0 turns stepping off. minValue is a
     * floor checked only by the stock handler's down and sign keys; null means no floor.
     */
    private Double FUpperTick = -1D, minValue;
    /**
     * FDotNum is the number of decimal places the text may hold, used by isCheck, the decimal key
     * and price formatting. keyboardType is written only by setStockKeyProperty: 0 takes the step
     * from a price ladder, 2 blanks the arrow labels and makes the futures up and down keys return
     * early, and other values round to multiples of the step.
     */
    private int FDotNum = 0, keyboardType;
    private Context context;
    /**
     * txt holds the trimmed field text read at the start of each key press and is shared with
     * isCheck, which may blank it so the next digit replaces a lone zero or minus sign; finaltxt
     * is the candidate text tested before a futures digit 2 to 9 is appended.
     */
    private String title = "", txt, finaltxt;
    /**
     * canCancel is read only at show time to decide whether the window is focusable and closes on
     * outside touches; the TextChange overloads lower it just for the duration of their show call.
     */
    private boolean isStockPick = false, isShowPriceType, canCancel = true, canBack = true;
    private ContractInfo contractInfo;
    /**
     * Futures price parameters: FLowerTick with FDotNum sets the point where the fractional part
     * rolls over, used by checkIsCanInput and getRealPrice, and getUpperTick switches to
     * FUpperTick2 on the low side of FTickPrice.
     */
    private double FLowerTick, FTickPrice, FUpperTick2;
    private KeyValueChangeListen keyValueChangeListen;
    /**
     * Last parsed price and count of the futures handler. Because they are fields, a press on text
     * that does not parse keeps the value from an earlier press; the stock handler uses its own
     * local price.
     */
    private Double price = 0.0, Num = 0.0;
    /**
     * Current band of the stock price ladder. After each numeric edit with keyboardType 0, the
     * stock handler replaces it and reloads FUpperTick and FDotNum from it.
     */
    private ExcComUpperTick excComUpperTick;
    /**
     * currPrice is the last price passed to getCurrprice and is the starting point when the field
     * holds non-numeric text; it defaults to "0".
     */
    private String contractNo = "", currPrice = "0";
    private PriceTypeClickListener priceTypeClickListener;
    /**
     * Set by the two show methods; it decides which click handler onClick uses, so the mode
     * follows whichever setter ran last.
     */
    private boolean isFutures;

    /**
     * Receives price-related events: 0, 1, 2 and 5 from the four price-type buttons, 3 after the
     * text is edited, and 4 after the stock handler refreshes the step for a new price.
     */
    public interface PriceTypeClickListener {
        void priceTypeClicked(int keyType);
    }

    /**
     * Minimal text access used by both click handlers, so that writes can be sent to a TextChange.
     */
    private static interface EditView {
        CharSequence getText();

        void setText(CharSequence text);
    }

    /**
     * Binds every key view and registers this window as their click listener, so all presses
     * arrive at onClick. editText stays null until a setter runs, and a setter is also what shows
     * the window.
     */
    private KeyContentPopupWindow(Context context, View contentView, int w,
                                  int h, PriceTypeClickListener priceTypeClickListener) {
        super(contentView, w, h);

        this.context = context;
        this.keyContentView = contentView;
        this.priceTypeClickListener = priceTypeClickListener;
        rlTitle = (RelativeLayout) contentView.findViewById(R.id.rl_title);

        txt_title = (TextView) contentView.findViewById(R.id.title);
        ivClose = (ImageView) contentView.findViewById(R.id.iv_close);
        num1 = (TextView) contentView.findViewById(R.id.txt_num1);
        num2 = (TextView) contentView.findViewById(R.id.txt_num2);
        num3 = (TextView) contentView.findViewById(R.id.txt_num3);
        num4 = (TextView) contentView.findViewById(R.id.txt_num4);
        num5 = (TextView) contentView.findViewById(R.id.txt_num5);
        num6 = (TextView) contentView.findViewById(R.id.txt_num6);
        num7 = (TextView) contentView.findViewById(R.id.txt_num7);
        num8 = (TextView) contentView.findViewById(R.id.txt_num8);
        num9 = (TextView) contentView.findViewById(R.id.txt_num9);
        num0 = (TextView) contentView.findViewById(R.id.txt_num0);
        num_ = (TextView) contentView.findViewById(R.id.txt_num_);
        num_back = (ImageView) contentView.findViewById(R.id.txt_back);
        txt_Up = (TextView) contentView.findViewById(R.id.txt_up);
        txt_Down = (TextView) contentView.findViewById(R.id.txt_down);
        txt_Sub = (TextView) contentView.findViewById(R.id.txt_sub);
        fl_close = (FrameLayout) contentView.findViewById(R.id.fl_close);
        num1.setOnClickListener(this);
        num2.setOnClickListener(this);
        num3.setOnClickListener(this);
        num4.setOnClickListener(this);
        num5.setOnClickListener(this);
        num6.setOnClickListener(this);
        num7.setOnClickListener(this);
        num8.setOnClickListener(this);
        num9.setOnClickListener(this);
        num0.setOnClickListener(this);
        num_.setOnClickListener(this);
        num_back.setOnClickListener(this);
        txt_Up.setOnClickListener(this);
        txt_Down.setOnClickListener(this);
        txt_Sub.setOnClickListener(this);
        fl_close.setOnClickListener(this);
        // Price-type row, made visible only when isShowPriceType is true at show time.
        ll_priceType = (LinearLayout) contentView.findViewById(R.id.ll_pricetype);
        tv_duipanjia = (TextView) contentView.findViewById(R.id.tv_duipanjia);
        tv_paiduijia = (TextView) contentView.findViewById(R.id.tv_paiduijia);
        tv_zuixinjia = (TextView) contentView.findViewById(R.id.tv_zuixinjia);
        tv_shijia=(TextView) contentView.findViewById(R.id.tv_shijia);
        tv_shijia=(TextView) contentView.findViewById(R.id.tv_shijia);
        tv_duipanjia.setOnClickListener(this);
        tv_paiduijia.setOnClickListener(this);
        tv_zuixinjia.setOnClickListener(this);
        tv_shijia.setOnClickListener(this);
        setViewsColor();
        // Enter and exit animation applied to every show.
        setAnimationStyle(R.style.PopupAnimation);
    }

    /**
     * Each call inflates a fresh keypad layout with no parent and wraps it in a new window that
     * spans the screen width and is as tall as its content.
     */
    public static KeyContentPopupWindow getInstances(Context context, PriceTypeClickListener priceTypeClickListener) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.keycontent, null);
        KeyContentPopupWindow contentPopupWindow = new KeyContentPopupWindow(context, contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                priceTypeClickListener);
        return contentPopupWindow;
    }

    @Override
    public void onClick(View view) {
        // isFutures comes from the most recent show call, so a caller that alternates between
        // futures and stock setters also alternates handlers.
        if (isFutures) {
            clickFuturesKeyboard(view);
        } else {
            clickStockKeyboard(view);
        }
    }

    /**
     * 点击期货键盘
     *
     * @param view
     */
    private void clickFuturesKeyboard(View view) {
        // In this handler isEmptyPrice is true when the field holds text that does not parse as a
        // number; digits then replace the text, and up or down starts from currPrice.
        boolean isEmptyPrice = false;
        txt = editText.getText().toString().trim();
        // Empty text or a lone minus sign counts as zero for both price and count, and digits then
        // append normally.
        if (RegexUtils.isEmpty(txt) || txt.equals("-")) {
            isEmptyPrice = false;
            price = 0.00D;
            Num = 0.00D;
        } else if (!RegexUtils.checkNuber(txt)) {
            isEmptyPrice = true;
            if (currPrice != null && !currPrice.equals("") && !currPrice.equals("--")) {
                price = Double.parseDouble(currPrice);
            } else {
                price = 0.00D;
            }
        } else if (FUpperTick < 0) {
            Num = Double.parseDouble(txt);
        } else {
            price = Double.parseDouble(txt);
        }
        // Only one branch below runs per press, and the branch is chosen by the id of the pressed
        // view.
        int renID = view.getId();
        // Clears the selection on the caller's layout_2 before closing; dismiss then resets the
        // highlight flags.
        if (renID == R.id.fl_close) {
            if (layout_2 != null) {
                layout_2.setSelected(false);
            }
            dismiss();
        } else if (renID == R.id.txt_num0) {
            // Java binds && tighter than ||, so the digit replaces the text when the text is
            // non-numeric, or when any per-field highlight flag is set together with
            // isTradeOrderHighLight. Clearing the three flags makes the following digits append,
            // so a highlighted "12.5" becomes "0" and not "12.50".
            if (isEmptyPrice || (Global.isTradeOrderPriceHighLight || Global.isTradeOrderTriggerPriceHighLight || Global.isTradeOrderCountHighLight)
                    && Global.isTradeOrderHighLight) {
                editText.setText("0");
                editText.setBackGroundNull();
                Global.isTradeOrderPriceHighLight = false;
                Global.isTradeOrderTriggerPriceHighLight = false;
                Global.isTradeOrderCountHighLight = false;
            } else {
                // isCheck refuses a digit once FDotNum decimals are present and blanks a text of
                // "0", "-0" or "-", so pressing 0 on "0" gives "0" and not "00".
                if (isCheck()) {
                    if (!(txt.equals("-") && FUpperTick == -2)) {
                        editText.setText(txt + "0");
                    }
                }
            }
            // Each digit sends code 3 when the title is the entrust-price string, or calls
            // valuechange when it is one of the four orderpage_zhiyingsun strings; other titles
            // notify nobody.
            if (title != null && title.equals(getString(R.string.orderpage_entrustprice))) {
                if (priceTypeClickListener != null) {
                    priceTypeClickListener.priceTypeClicked(3);
                }
            } else if (title != null
                    && (title.equals(getString(R.string.orderpage_zhiyingsun_text1)) || title.equals(getString(R.string.orderpage_zhiyingsun_text2)) ||
                    title.equals(getString(R.string.orderpage_zhiyingsun_text3)) || title.equals(getString(R.string.orderpage_zhiyingsun_text4)))) {
                if (keyValueChangeListen != null) {
                    keyValueChangeListen.valuechange();
                }
            }
        } else if (renID == R.id.txt_num1) {
            if (isEmptyPrice || (Global.isTradeOrderPriceHighLight || Global.isTradeOrderTriggerPriceHighLight || Global.isTradeOrderCountHighLight)
                    && Global.isTradeOrderHighLight) {
                editText.setText("1");
                editText.setBackGroundNull();
                Global.isTradeOrderPriceHighLight = false;
                Global.isTradeOrderTriggerPriceHighLight = false;
                Global.isTradeOrderCountHighLight = false;

            } else {
                // Digits 0 and 1 append after isCheck alone, while 2 to 9 must also pass
                // checkIsCanInput, which limits the fractional part when prices are subdivided.
                if (isCheck())
                    editText.setText(txt + "1");
            }
            if (title != null && title.equals(getString(R.string.orderpage_entrustprice))) {
                if (priceTypeClickListener != null) {
                    priceTypeClickListener.priceTypeClicked(3);
                }
            } else if (title != null
                    && (title.equals(getString(R.string.orderpage_zhiyingsun_text1)) || title.equals(getString(R.string.orderpage_zhiyingsun_text2)) ||
                    title.equals(getString(R.string.orderpage_zhiyingsun_text3)) || title.equals(getString(R.string.orderpage_zhiyingsun_text4)))) {
                if (keyValueChangeListen != null) {
                    keyValueChangeListen.valuechange();
                }
            }
        } else if (renID == R.id.txt_num2) {
            if (isEmptyPrice || (Global.isTradeOrderPriceHighLight || Global.isTradeOrderTriggerPriceHighLight || Global.isTradeOrderCountHighLight)
                    && Global.isTradeOrderHighLight) {
                editText.setText("2");
                editText.setBackGroundNull();
                Global.isTradeOrderPriceHighLight = false;
                Global.isTradeOrderTriggerPriceHighLight = false;
                Global.isTradeOrderCountHighLight = false;

            } else {
                if (isCheck()) {
                    finaltxt = txt + "2";
                    // With FLowerTick 32 and FDotNum 2 the fraction must stay below 0.32: "1.2"
                    // plus 9 gives 1.29 and is accepted, while "1.3" plus 5 gives 1.35 and is
                    // refused. When FLowerTick is 0 or the ratio is 1 or 0.1, every digit passes.
                    boolean b = checkIsCanInput(finaltxt, FLowerTick, FDotNum);
                    if (b)
                        editText.setText(txt + "2");
                }
            }
            if (title != null && title.equals(getString(R.string.orderpage_entrustprice))) {
                if (priceTypeClickListener != null) {
                    priceTypeClickListener.priceTypeClicked(3);
                }
            } else if (title != null
                    && (title.equals(getString(R.string.orderpage_zhiyingsun_text1)) || title.equals(getString(R.string.orderpage_zhiyingsun_text2)) ||
                    title.equals(getString(R.string.orderpage_zhiyingsun_text3)) || title.equals(getString(R.string.orderpage_zhiyingsun_text4)))) {
                if (keyValueChangeListen != null) {
                    keyValueChangeListen.valuechange();
                }
            }
        } else if (renID == R.id.txt_num3) {
            if (isEmptyPrice || (Global.isTradeOrderPriceHighLight || Global.isTradeOrderTriggerPriceHighLight || Global.isTradeOrderCountHighLight)
                    && Global.isTradeOrderHighLight) {
                editText.setText("3");
                editText.setBackGroundNull();
                Global.isTradeOrderPriceHighLight = false;
                Global.isTradeOrderTriggerPriceHighLight = false;
                Global.isTradeOrderCountHighLight = false;

            } else {
                if (isCheck()) {
                    finaltxt = txt + "3";
                    boolean b = checkIsCanInput(finaltxt, FLowerTick, FDotNum);
                    if (b)
                        editText.setText(txt + "3");
                }
            }
            if (title != null && title.equals(getString(R.string.orderpage_entrustprice))) {
                if (priceTypeClickListener != null) {
                    priceTypeClickListener.priceTypeClicked(3);
                }
            } else if (title != null
                    && (title.equals(getString(R.string.orderpage_zhiyingsun_text1)) || title.equals(getString(R.string.orderpage_zhiyingsun_text2)) ||
                    title.equals(getString(R.string.orderpage_zhiyingsun_text3)) || title.equals(getString(R.string.orderpage_zhiyingsun_text4)))) {
                if (keyValueChangeListen != null) {
                    keyValueChangeListen.valuechange();
                }
            }

        } else if (renID == R.id.txt_num4) {
            if (isEmptyPrice || (Global.isTradeOrderPriceHighLight || Global.isTradeOrderTriggerPriceHighLight || Global.isTradeOrderCountHighLight)
                    && Global.isTradeOrderHighLight) {
                editText.setText("4");
                editText.setBackGroundNull();
                Global.isTradeOrderPriceHighLight = false;
                Global.isTradeOrderTriggerPriceHighLight = false;
                Global.isTradeOrderCountHighLight = false;

            } else {
                if (isCheck()) {
                    finaltxt = txt + "4";
                    boolean b = checkIsCanInput(finaltxt, FLowerTick, FDotNum);
                    if (b)
                        editText.setText(txt + "4");
                }
            }
            if (title != null && title.equals(getString(R.string.orderpage_entrustprice))) {
                if (priceTypeClickListener != null) {
                    priceTypeClickListener.priceTypeClicked(3);
                }
            } else if (title != null
                    && (title.equals(getString(R.string.orderpage_zhiyingsun_text1)) || title.equals(getString(R.string.orderpage_zhiyingsun_text2)) ||
                    title.equals(getString(R.string.orderpage_zhiyingsun_text3)) || title.equals(getString(R.string.orderpage_zhiyingsun_text4)))) {
                if (keyValueChangeListen != null) {
                    keyValueChangeListen.valuechange();
                }
            }
        } else if (renID == R.id.txt_num5) {
            if (isEmptyPrice || (Global.isTradeOrderPriceHighLight || Global.isTradeOrderTriggerPriceHighLight || Global.isTradeOrderCountHighLight)
                    && Global.isTradeOrderHighLight) {
                editText.setText("5");
                editText.setBackGroundNull();
                Global.isTradeOrderPriceHighLight = false;
                Global.isTradeOrderTriggerPriceHighLight = false;
                Global.isTradeOrderCountHighLight = false;

            } else {
                if (isCheck()) {
                    finaltxt = txt + "5";
                    boolean b = checkIsCanInput(finaltxt, FLowerTick, FDotNum);
                    if (b)
                        editText.setText(txt + "5");
                }
            }
            if (title != null && title.equals(getString(R.string.orderpage_entrustprice))) {
                if (priceTypeClickListener != null) {
                    priceTypeClickListener.priceTypeClicked(3);
                }
            } else if (title != null
                    && (title.equals(getString(R.string.orderpage_zhiyingsun_text1)) || title.equals(getString(R.string.orderpage_zhiyingsun_text2)) ||
                    title.equals(getString(R.string.orderpage_zhiyingsun_text3)) || title.equals(getString(R.string.orderpage_zhiyingsun_text4)))) {
                if (keyValueChangeListen != null) {
                    keyValueChangeListen.valuechange();
                }
            }
        } else if (renID == R.id.txt_num6) {
            if (isEmptyPrice || (Global.isTradeOrderPriceHighLight || Global.isTradeOrderTriggerPriceHighLight || Global.isTradeOrderCountHighLight)
                    && Global.isTradeOrderHighLight) {
                editText.setText("6");
                editText.setBackGroundNull();
                Global.isTradeOrderPriceHighLight = false;
                Global.isTradeOrderTriggerPriceHighLight = false;
                Global.isTradeOrderCountHighLight = false;

            } else {
                if (isCheck()) {
                    finaltxt = txt + "6";
                    boolean b = checkIsCanInput(finaltxt, FLowerTick, FDotNum);
                    if (b)
                        editText.setText(txt + "6");
                }
            }
            if (title != null && title.equals(getString(R.string.orderpage_entrustprice))) {
                if (priceTypeClickListener != null) {
                    priceTypeClickListener.priceTypeClicked(3);
                }
            } else if (title != null
                    && (title.equals(getString(R.string.orderpage_zhiyingsun_text1)) || title.equals(getString(R.string.orderpage_zhiyingsun_text2)) ||
                    title.equals(getString(R.string.orderpage_zhiyingsun_text3)) || title.equals(getString(R.string.orderpage_zhiyingsun_text4)))) {
                if (keyValueChangeListen != null) {
                    keyValueChangeListen.valuechange();
                }
            }
        } else if (renID == R.id.txt_num7) {
            if (isEmptyPrice || (Global.isTradeOrderPriceHighLight || Global.isTradeOrderTriggerPriceHighLight || Global.isTradeOrderCountHighLight)
                    && Global.isTradeOrderHighLight) {
                editText.setText("7");
                editText.setBackGroundNull();
                Global.isTradeOrderPriceHighLight = false;
                Global.isTradeOrderTriggerPriceHighLight = false;
                Global.isTradeOrderCountHighLight = false;
            } else {
                if (isCheck()) {
                    finaltxt = txt + "7";
                    boolean b = checkIsCanInput(finaltxt, FLowerTick, FDotNum);
                    if (b)
                        editText.setText(txt + "7");
                }
            }
            if (title != null && title.equals(getString(R.string.orderpage_entrustprice))) {
                if (priceTypeClickListener != null) {
                    priceTypeClickListener.priceTypeClicked(3);
                }
            } else if (title != null
                    && (title.equals(getString(R.string.orderpage_zhiyingsun_text1)) || title.equals(getString(R.string.orderpage_zhiyingsun_text2)) ||
                    title.equals(getString(R.string.orderpage_zhiyingsun_text3)) || title.equals(getString(R.string.orderpage_zhiyingsun_text4)))) {
                if (keyValueChangeListen != null) {
                    keyValueChangeListen.valuechange();
                }
            }

        } else if (renID == R.id.txt_num8) {
            if (isEmptyPrice || (Global.isTradeOrderPriceHighLight || Global.isTradeOrderTriggerPriceHighLight || Global.isTradeOrderCountHighLight)
                    && Global.isTradeOrderHighLight) {
                editText.setText("8");
                editText.setBackGroundNull();
                Global.isTradeOrderPriceHighLight = false;
                Global.isTradeOrderTriggerPriceHighLight = false;
                Global.isTradeOrderCountHighLight = false;

            } else {
                if (isCheck()) {
                    finaltxt = txt + "8";
                    boolean b = checkIsCanInput(finaltxt, FLowerTick, FDotNum);
                    if (b)
                        editText.setText(txt + "8");
                }
            }
            if (title != null && title.equals(getString(R.string.orderpage_entrustprice))) {
                if (priceTypeClickListener != null) {
                    priceTypeClickListener.priceTypeClicked(3);
                }
            } else if (title != null
                    && (title.equals(getString(R.string.orderpage_zhiyingsun_text1)) || title.equals(getString(R.string.orderpage_zhiyingsun_text2)) ||
                    title.equals(getString(R.string.orderpage_zhiyingsun_text3)) || title.equals(getString(R.string.orderpage_zhiyingsun_text4)))) {
                if (keyValueChangeListen != null) {
                    keyValueChangeListen.valuechange();
                }
            }
        } else if (renID == R.id.txt_num9) {
            if (isEmptyPrice || (Global.isTradeOrderPriceHighLight || Global.isTradeOrderTriggerPriceHighLight || Global.isTradeOrderCountHighLight)
                    && Global.isTradeOrderHighLight) {
                editText.setText("9");
                editText.setBackGroundNull();
                Global.isTradeOrderPriceHighLight = false;
                Global.isTradeOrderTriggerPriceHighLight = false;
                Global.isTradeOrderCountHighLight = false;

            } else {
                if (isCheck()) {
                    finaltxt = txt + "9";
                    boolean b = checkIsCanInput(finaltxt, FLowerTick, FDotNum);
                    if (b)
                        editText.setText(txt + "9");
                }
            }
            if (title != null && title.equals(getString(R.string.orderpage_entrustprice))) {
                if (priceTypeClickListener != null) {
                    priceTypeClickListener.priceTypeClicked(3);
                }
            } else if (title != null
                    && (title.equals(getString(R.string.orderpage_zhiyingsun_text1)) || title.equals(getString(R.string.orderpage_zhiyingsun_text2)) ||
                    title.equals(getString(R.string.orderpage_zhiyingsun_text3)) || title.equals(getString(R.string.orderpage_zhiyingsun_text4)))) {
                if (keyValueChangeListen != null) {
                    keyValueChangeListen.valuechange();
                }
            }

        } else if (renID == R.id.txt_num_) {
            // The point is added only to non-empty, numeric text that has none yet, and only when
            // FDotNum allows decimals; the count setters remove this key's listener, so the key
            // does nothing in those modes.
            if (!isEmptyPrice) {
                if (txt.length() != 0 && !txt.contains(".") && !txt.equals("-") && FDotNum > 0)
                    editText.setText(txt + ".");
                if (priceTypeClickListener != null && isShowPriceType) {
                    priceTypeClickListener.priceTypeClicked(3);
                }
            }
        } else if (renID == R.id.txt_up) {
            // keyboardType keeps the value from the last setStockKeyProperty call, so a 2 left
            // over from stock mode also disables stepping here.
            if (keyboardType == 2)
                return;
            // Stepping keeps the current value but drops the highlight, so the next digit appends
            // and does not replace.
            if ((Global.isTradeOrderPriceHighLight || Global.isTradeOrderTriggerPriceHighLight || Global.isTradeOrderCountHighLight)
                    && Global.isTradeOrderHighLight) {
                editText.setBackGroundNull();
                Global.isTradeOrderPriceHighLight = false;
                Global.isTradeOrderTriggerPriceHighLight = false;
                Global.isTradeOrderCountHighLight = false;
            }
            // Signed count steps Num by one with no lower bound, so an empty field goes to 1 up or
            // -1 down; only the second and fourth orderpage_zhiyingsun titles are notified.
            if (FUpperTick == -2) {
                editText.setText("" + (DataCastUtil.stringToInt(ArithDecimal.getCount(Num)) + 1));
                if (title != null && (title.equals(getString(R.string.orderpage_zhiyingsun_text2))
                        || title.equals(getString(R.string.orderpage_zhiyingsun_text4)))) {
                    if (keyValueChangeListen != null) {
                        keyValueChangeListen.valuechange();
                    }
                }
            } else if (FUpperTick < 0) {
                // Unsigned count steps by one without notifying any listener.
                editText.setText("" + (DataCastUtil.stringToInt(ArithDecimal.getCount(Num)) + 1));
            } else {
                // The local FUpperTick shadows the field with the step for the current value,
                // since getUpperTick(1) picks FUpperTick2 below FTickPrice. With FTickPrice 10,
                // FUpperTick 1 and FUpperTick2 0.5, 9.5 goes up to 10 and 10 goes up to 11.
                Double FUpperTick = getUpperTick(1);
                if (!isEmptyPrice) {
                    // getRealPrice steps across the subdivided fractional range, so with a
                    // rollover of 0.32 and a step of 0.01, 1.31 goes up to 2.00.
                    editText.setText(ArithDecimal.formatDouNum(
                            getRealPrice(price, FLowerTick, FDotNum, FUpperTick, 1), FDotNum));
                } else {
                    // Non-numeric text is replaced by the formatted currPrice without stepping,
                    // and the step is then recomputed from that new text so the title shows the
                    // step that applies to it.
                    editText.setText(ArithDecimal.formatDouNum(price, FDotNum));
                    FUpperTick = getUpperTick(1);
                }
                // Refreshing the title keeps the displayed step in line with the side of
                // FTickPrice the new value is on.
                txt_title.setText(String.format("%s(%s%s)", title, getString(R.string.orderpage_keyboard_text1),
                        ArithDecimal.formatDotZero(FUpperTick)));
                if (priceTypeClickListener != null && isShowPriceType) {
                    priceTypeClickListener.priceTypeClicked(3);
                }
                // Price stepping notifies only the first and third orderpage_zhiyingsun titles;
                // count stepping notifies the other two.
                if (title != null && (title.equals(getString(R.string.orderpage_zhiyingsun_text1))
                        || title.equals(getString(R.string.orderpage_zhiyingsun_text3)))) {
                    if (keyValueChangeListen != null) {
                        keyValueChangeListen.valuechange();
                    }
                }
            }
        } else if (renID == R.id.txt_down) {
            if (keyboardType == 2)
                return;
            if ((Global.isTradeOrderPriceHighLight || Global.isTradeOrderTriggerPriceHighLight || Global.isTradeOrderCountHighLight)
                    && Global.isTradeOrderHighLight) {
                editText.setBackGroundNull();
                Global.isTradeOrderPriceHighLight = false;
                Global.isTradeOrderTriggerPriceHighLight = false;
                Global.isTradeOrderCountHighLight = false;
            }
            if (FUpperTick == -2) {
                editText.setText("" + (DataCastUtil.stringToInt(ArithDecimal.getCount(Num)) - 1));
                if (title != null && (title.equals(getString(R.string.orderpage_zhiyingsun_text2))
                        || title.equals(getString(R.string.orderpage_zhiyingsun_text4)))) {
                    if (keyValueChangeListen != null) {
                        keyValueChangeListen.valuechange();
                    }
                }
            } else if (FUpperTick < 0) {
                // Unsigned count stops at 1: a count of 1 stays 1, and an empty field, read as 0,
                // stays unchanged.
                if (DataCastUtil.stringToInt(ArithDecimal.getCount(Num)) > 1) {
                    editText.setText("" + (DataCastUtil.stringToInt(ArithDecimal.getCount(Num)) - 1));
                }
            } else {
                // Down uses getUpperTick(0), whose test includes FTickPrice itself: with
                // FTickPrice 10, FUpperTick 1 and FUpperTick2 0.5, 10 steps down to 9.5 but up to
                // 11.
                Double FUpperTick = getUpperTick(0);
                if (!isEmptyPrice) {
                    editText.setText(ArithDecimal.formatDouNum(
                            getRealPrice(price, FLowerTick, FDotNum, FUpperTick, 0), FDotNum));
                } else {
                    editText.setText(ArithDecimal.formatDouNum(price, FDotNum));
                    FUpperTick = getUpperTick(0);
                }
                txt_title.setText(String.format("%s(%s%s)", title, getString(R.string.orderpage_keyboard_text1),
                        ArithDecimal.formatDotZero(FUpperTick)));
                if (priceTypeClickListener != null && isShowPriceType) {
                    priceTypeClickListener.priceTypeClicked(3);
                }
                if (title != null && (title.equals(getString(R.string.orderpage_zhiyingsun_text1))
                        || title.equals(getString(R.string.orderpage_zhiyingsun_text3)))) {
                    if (keyValueChangeListen != null) {
                        keyValueChangeListen.valuechange();
                    }
                }
            }
        } else if (renID == R.id.txt_back) {
            // A highlighted field is cleared outright, and txt is blanked too so the trim below
            // leaves it empty and does not delete one character of the old value.
            if ((Global.isTradeOrderPriceHighLight || Global.isTradeOrderTriggerPriceHighLight || Global.isTradeOrderCountHighLight)
                    && Global.isTradeOrderHighLight) {
                txt = "";
                editText.setText("");
                editText.setBackGroundNull();
                Global.isTradeOrderPriceHighLight = false;
                Global.isTradeOrderTriggerPriceHighLight = false;
                Global.isTradeOrderCountHighLight = false;
            }
            // Backspace leaves non-numeric text alone.
            if (!isEmptyPrice) {
                if (txt.length() != 0)
                    editText.setText(txt.substring(0, txt.length() - 1));
                if (title != null && title.equals(getString(R.string.orderpage_entrustprice))) {
                    if (priceTypeClickListener != null) {
                        priceTypeClickListener.priceTypeClicked(3);
                    }
                } else if (title != null && (title.equals(getString(R.string.orderpage_zhiyingsun_text1))
                        || title.equals(getString(R.string.orderpage_zhiyingsun_text2))
                        || title.equals(getString(R.string.orderpage_zhiyingsun_text3))
                        || title.equals(getString(R.string.orderpage_zhiyingsun_text4)))) {
                    if (keyValueChangeListen != null) {
                        keyValueChangeListen.valuechange();
                    }
                }
            }
        } else if (renID == R.id.txt_sub) {
            // Sign toggling exists only in price and signed-count modes; unsigned counts ignore
            // the key.
            if (FUpperTick >= 0 || FUpperTick == -2) {
                if (!txt.equals("") && !isEmptyPrice) {
                    // Text containing a minus has it removed, so a lone "-" becomes empty; "0" is
                    // left as it is, and other non-empty numeric text gets a leading minus.
                    if (txt.equals("0") || txt.contains("-")) {
                        if (txt.contains("-")) {
                            editText.setText(txt.replace("-", "").trim());
                            if (priceTypeClickListener != null && isShowPriceType) {
                                priceTypeClickListener.priceTypeClicked(3);
                            }
                            if (title != null && (title.equals(getString(R.string.orderpage_zhiyingsun_text1))
                                    || title.equals(getString(R.string.orderpage_zhiyingsun_text2))
                                    || title.equals(getString(R.string.orderpage_zhiyingsun_text3))
                                    || title.equals(getString(R.string.orderpage_zhiyingsun_text4)))) {
                                if (keyValueChangeListen != null) {
                                    keyValueChangeListen.valuechange();
                                }
                            }
                        }
                    } else {
                        editText.setText("-" + txt);
                        if (priceTypeClickListener != null && isShowPriceType) {
                            priceTypeClickListener.priceTypeClicked(3);
                        }
                        if (title != null && (title.equals(getString(R.string.orderpage_zhiyingsun_text1))
                                || title.equals(getString(R.string.orderpage_zhiyingsun_text2))
                                || title.equals(getString(R.string.orderpage_zhiyingsun_text3))
                                || title.equals(getString(R.string.orderpage_zhiyingsun_text4)))) {
                            if (keyValueChangeListen != null) {
                                keyValueChangeListen.valuechange();
                            }
                        }
                    }
                }
            }
        } else if (renID == R.id.tv_duipanjia) {
            // The price-type buttons report fixed codes 0, 1, 2 and 5 without changing the text.
            if (priceTypeClickListener != null) {
                priceTypeClickListener.priceTypeClicked(0);
            }
        } else if (renID == R.id.tv_paiduijia) {
            if (priceTypeClickListener != null) {
                priceTypeClickListener.priceTypeClicked(1);
            }
        } else if (renID == R.id.tv_zuixinjia) {
            if (priceTypeClickListener != null) {
                priceTypeClickListener.priceTypeClicked(2);
            }
        }else if (renID == R.id.tv_shijia) {
            if (priceTypeClickListener != null) {
                priceTypeClickListener.priceTypeClicked(5);
            }
        }
    }

    /**
     * 点击股票键盘
     *
     * @param view
     */
    private void clickStockKeyboard(View view) {
        // Every step of a stock press runs inside one try block. An exception, such as parseDouble
        // failing on a field emptied by backspace in the closing refresh, is printed and the
        // remaining steps of that press are skipped.
        try {
            // Here isEmptyPrice has the opposite sense: it is true for empty, "-" or numeric text
            // and false only for non-numeric text, and the local price shadows the field.
            boolean isEmptyPrice = true;
            double price = 0.0D;
            txt = editText.getText().toString().trim();
            if (RegexUtils.isEmpty(txt) || txt.equals("-")) {
                isEmptyPrice = true;
                price = 0.0D;
            } else if (!RegexUtils.checkNuber(txt)) {
                isEmptyPrice = false;
            } else {
                isEmptyPrice = true;
                price = Double.parseDouble(txt);
            }
            // In ladder mode the step and decimals are reloaded, before the key acts, from the
            // band stored by the previous press's refresh.
            if (keyboardType == 0) {
                if (excComUpperTick != null) {
                    if (isEmptyPrice) {
                        FUpperTick = excComUpperTick.getFUpperTick();
                        FDotNum = excComUpperTick.getFDotNum();
                    }
                }
            }
            int renID = view.getId();
            if (renID == R.id.fl_close) {
                if (layout_2 != null) {
                    layout_2.setSelected(false);
                }
                dismiss();
            } else if (renID == R.id.txt_num0) {
                // Non-numeric text or an active highlight is replaced by the digit, and
                // isEmptyPrice becomes true so the closing refresh looks up the band for the new
                // value.
                if (!isEmptyPrice || (Global.isTradeOrderPriceHighLight || Global.isTradeOrderTriggerPriceHighLight || Global.isTradeOrderCountHighLight)
                        && Global.isTradeOrderHighLight) {
                    editText.setText("0");
                    editText.setBackGroundNull();
                    Global.isTradeOrderPriceHighLight = false;
                    Global.isTradeOrderTriggerPriceHighLight = false;
                    Global.isTradeOrderCountHighLight = false;
                    isEmptyPrice = true;
                } else {
                    // Stock digits are limited only by isCheck, without the subdivision check the
                    // futures handler applies.
                    if (isCheck()) {
                        editText.setText(txt + "0");
                    }
                }
                if (keyboardType == 0) {
                    if (priceTypeClickListener != null) {
                        priceTypeClickListener.priceTypeClicked(3);
                    }
                }
            } else if (renID == R.id.txt_num1) {
                if (!isEmptyPrice || (Global.isTradeOrderPriceHighLight || Global.isTradeOrderTriggerPriceHighLight
                        || Global.isTradeOrderCountHighLight) && Global.isTradeOrderHighLight) {
                    editText.setText("1");
                    editText.setBackGroundNull();
                    Global.isTradeOrderPriceHighLight = false;
                    Global.isTradeOrderTriggerPriceHighLight = false;
                    Global.isTradeOrderCountHighLight = false;
                    isEmptyPrice = true;
                } else {
                    if (isCheck())
                        editText.setText(txt + "1");
                }
                if (keyboardType == 0) {
                    if (priceTypeClickListener != null) {
                        priceTypeClickListener.priceTypeClicked(3);
                    }
                }
            } else if (renID == R.id.txt_num2) {
                if (!isEmptyPrice || (Global.isTradeOrderPriceHighLight || Global.isTradeOrderTriggerPriceHighLight || Global.isTradeOrderCountHighLight)
                        && Global.isTradeOrderHighLight) {
                    editText.setText("2");
                    editText.setBackGroundNull();
                    Global.isTradeOrderPriceHighLight = false;
                    Global.isTradeOrderTriggerPriceHighLight = false;
                    Global.isTradeOrderCountHighLight = false;
                    isEmptyPrice = true;
                } else {
                    if (isCheck())
                        editText.setText(txt + "2");
                }
                if (keyboardType == 0) {
                    if (priceTypeClickListener != null) {
                        priceTypeClickListener.priceTypeClicked(3);
                    }
                }

            } else if (renID == R.id.txt_num3) {
                if (!isEmptyPrice || (Global.isTradeOrderPriceHighLight || Global.isTradeOrderTriggerPriceHighLight || Global.isTradeOrderCountHighLight)
                        && Global.isTradeOrderHighLight) {
                    editText.setText("3");
                    editText.setBackGroundNull();
                    Global.isTradeOrderPriceHighLight = false;
                    Global.isTradeOrderTriggerPriceHighLight = false;
                    Global.isTradeOrderCountHighLight = false;
                    isEmptyPrice = true;
                } else {
                    if (isCheck())
                        editText.setText(txt + "3");
                }
                if (keyboardType == 0) {
                    if (priceTypeClickListener != null) {
                        priceTypeClickListener.priceTypeClicked(3);
                    }
                }
            } else if (renID == R.id.txt_num4) {
                if (!isEmptyPrice || (Global.isTradeOrderPriceHighLight || Global.isTradeOrderTriggerPriceHighLight || Global.isTradeOrderCountHighLight)
                        && Global.isTradeOrderHighLight) {
                    editText.setText("4");
                    editText.setBackGroundNull();
                    Global.isTradeOrderPriceHighLight = false;
                    Global.isTradeOrderTriggerPriceHighLight = false;
                    Global.isTradeOrderCountHighLight = false;
                    isEmptyPrice = true;
                } else {
                    if (isCheck())
                        editText.setText(txt + "4");
                }
                if (keyboardType == 0) {
                    if (priceTypeClickListener != null) {
                        priceTypeClickListener.priceTypeClicked(3);
                    }
                }
            } else if (renID == R.id.txt_num5) {
                if (!isEmptyPrice || (Global.isTradeOrderPriceHighLight || Global.isTradeOrderTriggerPriceHighLight || Global.isTradeOrderCountHighLight)
                        && Global.isTradeOrderHighLight) {
                    editText.setText("5");
                    editText.setBackGroundNull();
                    Global.isTradeOrderPriceHighLight = false;
                    Global.isTradeOrderTriggerPriceHighLight = false;
                    Global.isTradeOrderCountHighLight = false;
                    isEmptyPrice = true;
                } else {
                    if (isCheck())
                        editText.setText(txt + "5");
                }
                if (keyboardType == 0) {
                    if (priceTypeClickListener != null) {
                        priceTypeClickListener.priceTypeClicked(3);
                    }
                }

            } else if (renID == R.id.txt_num6) {
                if (!isEmptyPrice || (Global.isTradeOrderPriceHighLight || Global.isTradeOrderTriggerPriceHighLight || Global.isTradeOrderCountHighLight)
                        && Global.isTradeOrderHighLight) {
                    editText.setText("6");
                    editText.setBackGroundNull();
                    Global.isTradeOrderPriceHighLight = false;
                    Global.isTradeOrderTriggerPriceHighLight = false;
                    Global.isTradeOrderCountHighLight = false;
                    isEmptyPrice = true;
                } else {
                    if (isCheck())
                        editText.setText(txt + "6");
                }
                if (keyboardType == 0) {
                    if (priceTypeClickListener != null) {
                        priceTypeClickListener.priceTypeClicked(3);
                    }
                }
            } else if (renID == R.id.txt_num7) {
                if (!isEmptyPrice || (Global.isTradeOrderPriceHighLight || Global.isTradeOrderTriggerPriceHighLight || Global.isTradeOrderCountHighLight)
                        && Global.isTradeOrderHighLight) {
                    editText.setText("7");
                    editText.setBackGroundNull();
                    Global.isTradeOrderPriceHighLight = false;
                    Global.isTradeOrderTriggerPriceHighLight = false;
                    Global.isTradeOrderCountHighLight = false;
                    isEmptyPrice = true;
                } else {
                    if (isCheck())
                        editText.setText(txt + "7");
                }
                if (keyboardType == 0) {
                    if (priceTypeClickListener != null) {
                        priceTypeClickListener.priceTypeClicked(3);
                    }
                }

            } else if (renID == R.id.txt_num8) {
                if (!isEmptyPrice || (Global.isTradeOrderPriceHighLight || Global.isTradeOrderTriggerPriceHighLight || Global.isTradeOrderCountHighLight)
                        && Global.isTradeOrderHighLight) {
                    editText.setText("8");
                    editText.setBackGroundNull();
                    Global.isTradeOrderPriceHighLight = false;
                    Global.isTradeOrderTriggerPriceHighLight = false;
                    Global.isTradeOrderCountHighLight = false;
                    isEmptyPrice = true;
                } else {
                    if (isCheck())
                        editText.setText(txt + "8");
                }
                if (keyboardType == 0) {
                    if (priceTypeClickListener != null) {
                        priceTypeClickListener.priceTypeClicked(3);
                    }
                }

            } else if (renID == R.id.txt_num9) {
                if (!isEmptyPrice || (Global.isTradeOrderPriceHighLight || Global.isTradeOrderTriggerPriceHighLight || Global.isTradeOrderCountHighLight)
                        && Global.isTradeOrderHighLight) {
                    editText.setText("9");
                    editText.setBackGroundNull();
                    Global.isTradeOrderPriceHighLight = false;
                    Global.isTradeOrderTriggerPriceHighLight = false;
                    Global.isTradeOrderCountHighLight = false;
                    isEmptyPrice = true;
                } else {
                    if (isCheck())
                        editText.setText(txt + "9");
                }

                if (keyboardType == 0) {
                    if (priceTypeClickListener != null) {
                        priceTypeClickListener.priceTypeClicked(3);
                    }
                }
            } else if (renID == R.id.txt_num_) {
                if (isEmptyPrice) {
                    if (txt.length() != 0 && !txt.contains(".") && !txt.equals("-") && FDotNum > 0)
                        editText.setText(txt + ".");
                    if (keyboardType == 0) {
                        if (priceTypeClickListener != null) {
                            priceTypeClickListener.priceTypeClicked(3);
                        }
                    }
                }
            } else if (renID == R.id.txt_up) {
                // A zero step, which the title shows as the orderpage_keyboard_text2 string, turns
                // both arrow keys off.
                if (FUpperTick == 0)
                    return;
                if ((Global.isTradeOrderPriceHighLight || Global.isTradeOrderTriggerPriceHighLight || Global.isTradeOrderCountHighLight)
                        && Global.isTradeOrderHighLight) {
                    editText.setBackGroundNull();
                    Global.isTradeOrderPriceHighLight = false;
                    Global.isTradeOrderTriggerPriceHighLight = false;
                    Global.isTradeOrderCountHighLight = false;
                }
                // Non-numeric text is reset to currPrice, formatted with the decimals of its band,
                // and no step is applied: stock options take the band from StockOptionContractDao,
                // other contracts take it from UpperTickUtil by their upper-tick code and
                // currPrice.
                if (!isEmptyPrice) {
                    if (contractInfo != null) {
                        if (TradeUtil.isStockOptionInfo(contractInfo.getContractNo())) {
                            excComUpperTick = AccessDbManager.create(StockOptionContractDao.class).getExcComUpperTick(contractInfo);
                        } else {
                            excComUpperTick = UpperTickUtil.getExcByPrice(contractInfo.getUpperTickCode(), DataCastUtil.stringToDouble(currPrice));
                        }
                    }
                    if (excComUpperTick != null) {
                        FDotNum = excComUpperTick.getFDotNum();
                    }
                    editText.setText(ArithDecimal.formatDouNum(currPrice, FDotNum));
                    // Marking the text numeric makes the closing refresh look up the band for the
                    // price just written.
                    isEmptyPrice = true;
                } else {
                    // Ladder mode adds the band step as it is. Other types round up to the next
                    // multiple of the step: with step 100, 250 becomes 300 and 300 becomes 400.
                    if (keyboardType == 0) {
                        price = ArithDecimal.add(price, FUpperTick);
                    } else {
                        if (price % FUpperTick == 0) {
                            price = ArithDecimal.add(price, FUpperTick);
                        } else {
                            price = ArithDecimal.add(ArithDecimal.sub(price, price % FUpperTick), FUpperTick);
                        }
                    }
                    editText.setText(ArithDecimal.formatDouNum(price, FDotNum));
                }
                if (keyboardType == 0) {
                    if (priceTypeClickListener != null) {
                        priceTypeClickListener.priceTypeClicked(3);
                    }
                }
            } else if (renID == R.id.txt_down) {
                if (FUpperTick == 0)
                    return;
                if ((Global.isTradeOrderPriceHighLight || Global.isTradeOrderTriggerPriceHighLight || Global.isTradeOrderCountHighLight)
                        && Global.isTradeOrderHighLight) {
                    editText.setBackGroundNull();
                    Global.isTradeOrderPriceHighLight = false;
                    Global.isTradeOrderTriggerPriceHighLight = false;
                    Global.isTradeOrderCountHighLight = false;
                }

                if (!isEmptyPrice) {
                    if (contractInfo != null) {
                        if (TradeUtil.isStockOptionInfo(contractInfo.getContractNo())) {
                            excComUpperTick = AccessDbManager.create(StockOptionContractDao.class).getExcComUpperTick(contractInfo);
                        } else {
                            excComUpperTick = UpperTickUtil.getExcByPrice(contractInfo.getUpperTickCode(), DataCastUtil.stringToDouble(currPrice));
                        }
                    }
                    if (excComUpperTick != null) {
                        FDotNum = excComUpperTick.getFDotNum();
                    }
                    editText.setText(ArithDecimal.formatDouNum(currPrice, FDotNum));
                    isEmptyPrice = true;
                } else {
                    // With a floor set, a step that would go below minValue writes "0" and returns
                    // before the closing refresh: floor 0, step 1 and price 0.5 give "0".
                    if (minValue != null) {
                        if (price - FUpperTick < minValue) {
                            editText.setText("0");
                            return;
                        }
                    }
                    // getStockUpperTick swaps in the lower band's step when the price sits exactly
                    // on a band start, so the step down lands inside the lower band. With bands
                    // starting at 0 (step 0.01) and at 10 (step 0.05), 10 goes down to 9.99 and
                    // not 9.95. This branch reads contractInfo, so ladder mode needs one set.
                    if (keyboardType == 0) {
                        getStockUpperTick(contractInfo.getUpperTickCode(), price);
                        price = ArithDecimal.sub(price, FUpperTick);
                    } else {
                        if (price % FUpperTick == 0) {
                            price = ArithDecimal.sub(price, FUpperTick);
                        } else {
                            price = ArithDecimal.sub(price, price % FUpperTick);
                        }
                    }
                    editText.setText(ArithDecimal.formatDouNum(price, FDotNum));
                }

                if (keyboardType == 0) {
                    if (priceTypeClickListener != null) {
                        priceTypeClickListener.priceTypeClicked(3);
                    }
                }
            } else if (renID == R.id.txt_back) {
                // Same clearing as in the futures handler; the trimmed text is then written back,
                // even when it was already empty.
                if ((Global.isTradeOrderPriceHighLight || Global.isTradeOrderTriggerPriceHighLight || Global.isTradeOrderCountHighLight)
                        && Global.isTradeOrderHighLight) {
                    txt = "";
                    editText.setText("");
                    editText.setBackGroundNull();
                    Global.isTradeOrderPriceHighLight = false;
                    Global.isTradeOrderTriggerPriceHighLight = false;
                    Global.isTradeOrderCountHighLight = false;
                }
                // Backspace ignores non-numeric text here.
                if (isEmptyPrice) {
                    if (txt.length() > 0) {
                        txt = txt.substring(0, txt.length() - 1);
                    }
                    editText.setText(txt);
                    if (keyboardType == 0) {
                        if (priceTypeClickListener != null) {
                            priceTypeClickListener.priceTypeClicked(3);
                        }
                    }
                }
            } else if (renID == R.id.txt_sub) {
                // Sign toggling needs numeric or empty text and is blocked by a floor of zero or
                // more. Empty text then returns, and otherwise a leading minus is added or the
                // first character is removed.
                if (isEmptyPrice) {
                    if (minValue != null) {
                        if (minValue >= 0) {
                            //负数才能输入
                            return;
                        }
                    }
                } else {
                    return;
                }
                if (CommonUtils.isEmpty(txt)) return;
                if(!txt.contains("-")) {
                    txt = "-" + txt;
                } else {
                    txt = txt.substring(1);
                }
                editText.setText(txt);
                // Unlike the other stock keys, the sign key sends code 3 whatever keyboardType is.
                if (priceTypeClickListener != null) {
                    priceTypeClickListener.priceTypeClicked(3);
                }
            } else if (renID == R.id.tv_duipanjia) {
                if (priceTypeClickListener != null) {
                    priceTypeClickListener.priceTypeClicked(0);
                }
            } else if (renID == R.id.tv_paiduijia) {
                if (priceTypeClickListener != null) {
                    priceTypeClickListener.priceTypeClicked(1);
                }
            } else if (renID == R.id.tv_zuixinjia) {
                if (priceTypeClickListener != null) {
                    priceTypeClickListener.priceTypeClicked(2);
                }
            }else if (renID == R.id.tv_shijia) {
                if (priceTypeClickListener != null) {
                    priceTypeClickListener.priceTypeClicked(5);
                }
            }
            // In ladder mode, any press that leaves numeric text triggers a band lookup for the
            // new value. The band comes from the Global.excListMap cache when the contract's
            // upper-tick code is cached, and otherwise from the stock-option DAO or UpperTickUtil.
            // The step, decimals and title then follow the band and code 4 is sent; the price-type
            // buttons also reach this block when the field is numeric.
            if (keyboardType == 0) {
                if (isEmptyPrice) {
                    price = Double.parseDouble(editText.getText().toString().trim());
                    if (!CommonUtils.isEmpty(contractInfo.getUpperTickCode()) && Global.excListMap.containsKey(contractInfo.getUpperTickCode())) {
                        excComUpperTick = UpperTickUtil.getExcComUpperTickFromMap(contractInfo.getUpperTickCode(), price);
                    } else {
                        if (TradeUtil.isStockOptionInfo(contractInfo.getContractNo())) {
                            excComUpperTick = AccessDbManager.create(StockOptionContractDao.class).getExcComUpperTick(contractInfo);
                        } else {
                            excComUpperTick = UpperTickUtil.getExcByPrice(contractInfo.getUpperTickCode(), price);
                        }
                    }
                    if (excComUpperTick != null) {
                        FUpperTick = excComUpperTick.getFUpperTick();
                        FDotNum = excComUpperTick.getFDotNum();
                    }
                    // The stock title formats the step with the band's decimals through
                    // formatDouNum, while the futures titles use formatDotZero.
                    txt_title.setText(String.format("%s(%s%s)", title, getString(R.string.orderpage_keyboard_text1),
                            ArithDecimal.formatDouNum(FUpperTick, Integer.valueOf(FDotNum))));
                    if (priceTypeClickListener != null) {
                        priceTypeClickListener.priceTypeClicked(4);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Scans the band list for the first band above the lowest whose start price equals price
     * exactly, and copies the previous band's step and decimals into the fields; if no band
     * matches, the fields keep their values.
     */
    private void getStockUpperTick(String upperTickCode, double price) {
        List<ExcComUpperTick> excComUpperTicks;

        if (Global.excListMap.containsKey(upperTickCode)) {
            excComUpperTicks = Global.excListMap.get(upperTickCode);
        } else {
            // A list loaded from UpperTickDao is stored in Global.excListMap, so later lookups for
            // the same code skip the database.
            excComUpperTicks = AccessDbManager.create(UpperTickDao.class).getExcListByupperTickCode(contractInfo.getUpperTickCode());
            Global.excListMap.put(contractInfo.getUpperTickCode(), excComUpperTicks);
        }

        if (excComUpperTicks == null || excComUpperTicks.size() == 0)
            return;

        for (int i = 0; i < excComUpperTicks.size(); i++) {
            String tempFPriceFrom = excComUpperTicks.get(i).getFPriceFrom();
            // An empty start price counts as 0.
            double FPriceFrom = CommonUtils.isEmpty(tempFPriceFrom) ? 0 : Double.parseDouble(tempFPriceFrom);
            if (price == FPriceFrom && i > 0) {
                //当前价格为等级起始价格，调整为上一等级
                ExcComUpperTick previousTick = excComUpperTicks.get(i - 1);
                FUpperTick = previousTick.getFUpperTick();
                FDotNum = previousTick.getFDotNum();
                break;
            }
        }
    }

    /**
     * 判断数量小数
     *
     * @return
     */
    private Boolean isCheck() {
        // Counts the digits after the point: with FDotNum 2, "1.23" already has 2 and refuses
        // another digit; with FDotNum 0, "5." already counts as full.
        if (txt.contains(".")) {
            if (txt.length() - txt.indexOf(".") - 1 >= FDotNum) {
                return false;
            }
        }
        // Blanking these texts in the shared txt field makes the caller's append replace them: "0"
        // plus 7 gives "7", and so do "-" plus 7 and "-0" plus 7.
        if (txt.equals("0") || txt.equals("-0") || txt.equals("-")) {
            txt = "";
        }

        return true;
    }

    /**
     * 设置期货筛选条件页键盘属性
     *
     * @param text
     * @param layout_2
     */
    public void setScreenerKeyProperty(String title, EditText text, Double FUpperTick, Integer FDotNum, LinearLayout layout_2, View view, TextChange textChange, boolean isStocks) {
        // Futures-mode setup for a screener field. The caller's FUpperTick chooses between price
        // stepping and the -1 or -2 count modes, text goes to textChange when that is non-null,
        // and the decimal key stays active. With a null view, the window's own content view
        // becomes the anchor.
        this.title = title;
        txt_title.setText(title);
        this.FUpperTick = FUpperTick;
        this.FDotNum = FDotNum;
        this.editText = new SimpleEditView(text);
        this.editText.setTextChange(textChange);
        this.layout_2 = layout_2;
        this.isStockPick = isStocks;
        num_.setOnClickListener(this);
        this.isShowPriceType = false;
        if (view == null) {
            showFuturesKeyBoardView(getContentView());
        } else {
            showFuturesKeyBoardView(view);
        }
    }

    /**
     * 设置期货键盘属性
     *
     * @param text
     * @param layout_2
     */
    public void setKeyProperty(String title, EditText text, LinearLayout layout_2, View view) {
        // Unsigned-count setup: the title shows a step of "1", FUpperTick becomes -1, and the
        // decimal key loses its listener so no point can be typed. FDotNum, FTickPrice and the
        // other tick fields keep whatever an earlier setter left.
        this.title = title;
        txt_title.setText(String.format("%s(%s%s)", title, getString(R.string.orderpage_keyboard_text1), "1"));
        this.FUpperTick = -1D;
        this.editText = new SimpleEditView(text);
        this.layout_2 = layout_2;
        num_.setOnClickListener(null);
        this.isShowPriceType = false;
        if (view == null) {
            showFuturesKeyBoardView(getContentView());
        } else {
            showFuturesKeyBoardView(view);
        }
    }

    /**
     * 设置期货键盘属性
     *
     * @param text
     * @param layout_2
     */
    public void setKeyProperty(String title, EditText text, LinearLayout layout_2, View view, KeyContentPopupWindow.TextChange textChange) {
        // Same as the overload above, plus a TextChange. canCancel is lowered only around the show
        // call, so a window first shown here ignores outside touches, while a window that is
        // already showing keeps its earlier settings.
        this.title = title;
        txt_title.setText(String.format("%s(%s%s)", title, getString(R.string.orderpage_keyboard_text1), "1"));
        this.FUpperTick = -1D;
        this.editText = new SimpleEditView(text);
        this.editText.setTextChange(textChange);
        this.layout_2 = layout_2;
        num_.setOnClickListener(null);
        this.isShowPriceType = false;
        canCancel = false;
        if (view == null) {
            showFuturesKeyBoardView(getContentView());
        } else {
            showFuturesKeyBoardView(view);
        }
        canCancel = true;
    }

    /**
     * 设置期货交易键盘属性
     *
     * @param FUpperTick
     * @param text
     * @param layout_2
     */
    public void setKeyProperty(String title, Double FUpperTick, Integer FDotNum, EditText text, LinearLayout layout_2, View view,
                               String contractNo, Double FLowerTick, boolean isShowPriceType, Double FTickPrice, Double FUpperTick2) {

        // Full futures price setup from separate values. editText is assigned before getUpperTick,
        // which reads it to pick the step shown in the title.
        this.FUpperTick = FUpperTick;
        this.editText = new SimpleEditView(text);
        this.layout_2 = layout_2;
        num_.setOnClickListener(this);
        this.FDotNum = FDotNum;
        this.contractNo = contractNo;
        this.title = title;
        this.FLowerTick = FLowerTick;
        this.isShowPriceType = isShowPriceType;
        this.FTickPrice = FTickPrice;
        this.FUpperTick2 = FUpperTick2;
        Double upTick = getUpperTick(1);
        Double DUpperTick = upTick;
        txt_title.setText(String.format("%s(%s%s)", title, getString(R.string.orderpage_keyboard_text1),
                ArithDecimal.formatDotZero(DUpperTick)));
        if (view == null) {
            showFuturesKeyBoardView(getContentView());
        } else {
            showFuturesKeyBoardView(view);
        }

    }

    /**
     * 设置期货交易键盘属性
     *
     * @param contractInfo
     * @param title
     * @param text
     * @param layout_2
     * @param view
     * @param isShowPriceType
     */
    public void setKeyProperty(ContractInfo contractInfo, String title, EditText text, LinearLayout layout_2,
                               View view, boolean isShowPriceType) {
        // Same setup with every tick parameter taken from a ContractInfo, which must be non-null;
        // the contract is also kept for the stock handler's lookups.
        this.contractInfo = contractInfo;
        this.FUpperTick = contractInfo.getFUpperTick();
        this.FDotNum = contractInfo.getFDotNum();
        this.contractNo = contractInfo.getContractNo();
        this.FLowerTick = contractInfo.getFLowerTick();
        this.FTickPrice = contractInfo.getFTickPrice();
        this.FUpperTick2 = contractInfo.getFUpperTick2();
        this.editText = new SimpleEditView(text);
        this.layout_2 = layout_2;
        num_.setOnClickListener(this);
        this.title = title;
        this.isShowPriceType = isShowPriceType;
        Double upTick = getUpperTick(1);
        Double DUpperTick = upTick;
        txt_title.setText(String.format("%s(%s%s)", title, getString(R.string.orderpage_keyboard_text1),
                ArithDecimal.formatDotZero(DUpperTick)));
        if (view == null) {
            showFuturesKeyBoardView(getContentView());
        } else {
            showFuturesKeyBoardView(view);
        }
    }

    /**
     * 设置期货交易键盘属性
     *
     * @param FUpperTick
     * @param text
     * @param layout_2
     */
    public void setKeyProperty(String title, Double FUpperTick, Integer FDotNum, EditText text, LinearLayout layout_2,
                               View view, String contractNo, Double FLowerTick, boolean isShowPriceType,
                               KeyContentPopupWindow.TextChange textChange, Double FTickPrice, Double FUpperTick2) {

        // Futures price setup from separate values, with a TextChange redirect and a show that
        // ignores outside touches.
        this.FUpperTick = FUpperTick;
        this.editText = new SimpleEditView(text);
        this.editText.setTextChange(textChange);
        this.layout_2 = layout_2;
        num_.setOnClickListener(this);
        this.FDotNum = FDotNum;
        this.contractNo = contractNo;
        this.title = title;
        this.FLowerTick = FLowerTick;
        this.isShowPriceType = isShowPriceType;
        this.FTickPrice = FTickPrice;
        this.FUpperTick2 = FUpperTick2;
        Double upTick = getUpperTick(1);
        Double DUpperTick = upTick;
        txt_title.setText(String.format("%s(%s%s)", title, getString(R.string.orderpage_keyboard_text1),
                ArithDecimal.formatDotZero(DUpperTick)));
        canCancel = false;
        if (view == null) {
            showFuturesKeyBoardView(getContentView());
        } else {
            showFuturesKeyBoardView(view);
        }
        canCancel = true;
    }

    /**
     * 设置期货交易键盘属性
     *
     * @param contractInfo
     * @param title
     * @param text
     * @param layout_2
     * @param view
     * @param isShowPriceType
     */
    public void setKeyProperty(ContractInfo contractInfo, String title, EditText text, LinearLayout layout_2,
                               View view, boolean isShowPriceType, TextChange textChange) {
        // Futures price setup from a ContractInfo, with a TextChange redirect and a show that
        // ignores outside touches.
        this.contractInfo = contractInfo;
        this.FUpperTick = contractInfo.getFUpperTick();
        this.FDotNum = contractInfo.getFDotNum();
        this.contractNo = contractInfo.getContractNo();
        this.FLowerTick = contractInfo.getFLowerTick();
        this.FTickPrice = contractInfo.getFTickPrice();
        this.FUpperTick2 = contractInfo.getFUpperTick2();
        this.editText = new SimpleEditView(text);
        this.editText.setTextChange(textChange);
        this.layout_2 = layout_2;
        num_.setOnClickListener(this);
        this.title = title;
        this.isShowPriceType = isShowPriceType;
        Double upTick = getUpperTick(1);
        Double DUpperTick = upTick;
        txt_title.setText(String.format("%s(%s%s)", title, getString(R.string.orderpage_keyboard_text1),
                ArithDecimal.formatDotZero(DUpperTick)));
        canCancel = false;
        if (view == null) {
            showFuturesKeyBoardView(getContentView());
        } else {
            showFuturesKeyBoardView(view);
        }
        canCancel = true;
    }

    // 价格在FTickPrice以下时使用第二档跳点FUpperTick2
    private Double getUpperTick(int type) {
        // The value tested is the field text, or currPrice when the text is not numeric, and an
        // empty currPrice returns the base step. The second step applies only when FTickPrice and
        // FUpperTick2 are both positive: strictly below FTickPrice for type 1 (up), and at or
        // below it for type 0 (down).
        Double upTick = FUpperTick;
        Double FUpperTick = upTick;
        String value = editText.getText().toString().trim();
        if (!RegexUtils.checkNuber(value)) {
            if (CommonUtils.isCurrPriceEmpty(currPrice)) {
                return FUpperTick;
            }
            value = currPrice;
        }
        if (FTickPrice > 0 && FUpperTick2 > 0) {
            if (DataCastUtil.stringToDouble(value) < FTickPrice && type == 1) {
                FUpperTick = FUpperTick2;
            } else if (DataCastUtil.stringToDouble(value) <= FTickPrice && type == 0) {
                FUpperTick = FUpperTick2;
            }
        }
        return FUpperTick;
    }

    /**
     * Stores the price used as the fallback for non-numeric text; a value that
     * CommonUtils.isCurrPriceEmpty treats as empty becomes "0", so later parsing finds a number.
     */
    public void getCurrprice(String currPrice) {
        if (CommonUtils.isCurrPriceEmpty(currPrice)) {
            this.currPrice = "0";
        } else {
            this.currPrice = currPrice;
        }
        LogUtils.i("getCurrprice......" + this.currPrice);
    }

    /**
     * 根据细分价位判断是否可以输入
     */
    private boolean checkIsCanInput(String finaltxt, double FLowerTick, int FDotNum) {
        boolean b = false;
        // fenGe is FLowerTick shifted down by FDotNum decimal places, which is the point where the
        // fractional part rolls over: FLowerTick 32 with FDotNum 2 gives 0.32.
        double fenGe = ArithDecimal.div(FLowerTick, Math.pow(10, FDotNum));
        double remainder;

        try {
            if (CommonUtils.isEmpty(finaltxt))
                return b;

            // A ratio of 1 or 0.1, or an FLowerTick of 0, means ordinary decimal prices, so any
            // input passes.
            if (fenGe != 1.0 && FLowerTick != 0 && fenGe != 0.1) {
                double inputDouble = Double.parseDouble(finaltxt);
                remainder = (int) inputDouble;
                remainder = ArithDecimal.sub(inputDouble, remainder);
                // Only the fractional part is compared, so against 0.32 the value 5.29 passes and
                // 5.35 fails; text that does not parse returns false.
                if (remainder < fenGe) {
                    b = true;
                }
            } else {
                b = true;
            }
        } catch (Exception e) {
            b = false;
        }
        return b;
    }

    /**
     * 根据细分价位计算出正确的商品价格
     *
     * @param operation 操作:加或者减 {加 = 1, 减 = 0}
     */
    private double getRealPrice(double price, double FLowerTick, int FDotNum, double FUpperTick, int operation) {
        // Encodes a subdivided price as its integer part times fenGe plus its fraction, steps that
        // linear value, then decodes it. With fenGe 0.32 and step 0.01, 1.31 encodes to 0.63 and
        // goes up to 0.64, which decodes to 2 plus 0, giving 2.00; going down, 2.00 gives 0.63 and
        // decodes back to 1.31. Ordinary prices are stepped directly.
        double fenGe = ArithDecimal.div(FLowerTick, Math.pow(10, FDotNum));
        double remainder;
        if (fenGe != 1.0 && FLowerTick != 0 && fenGe != 0.1) {
            remainder = (int) price;
            double total = ArithDecimal.add(ArithDecimal.mul(remainder, fenGe), ArithDecimal.sub(price, remainder));
            if (operation == 1)
                total = ArithDecimal.add(total, FUpperTick);
            else if (operation == 0)
                total = ArithDecimal.sub(total, FUpperTick);
            remainder = (int) ArithDecimal.div(total, fenGe);
            price = ArithDecimal.add(remainder, ArithDecimal.sub(total, ArithDecimal.mul(remainder, fenGe)));
        } else {
            if (operation == 1)
                price = ArithDecimal.add(price, FUpperTick);
            else if (operation == 0)
                price = ArithDecimal.sub(price, FUpperTick);
        }
        return price;
    }

    /**
     * Count entry with a KeyValueChangeListen; the listener is stored before delegating, so it is
     * in place when the window shows.
     */
    public void setKeyProperty(String pscs, EditText text, LinearLayout layout_2, View view, KeyValueChangeListen keyValueChangeListen) {
        this.keyValueChangeListen = keyValueChangeListen;
        setKeyProperty(pscs, text, view);
    }

    /**
     * Price entry with a KeyValueChangeListen, stored before delegating to the tick overload.
     */
    public void setKeyProperty(String pbjggz, Double FUpperTick, Integer FDotNum, Double FLowerTick, EditText text, View view,
                               double FTickPrice, double FUpperTick2, boolean isShowPriceType, KeyValueChangeListen keyValueChangeListen) {
        this.keyValueChangeListen = keyValueChangeListen;
        setKeyProperty(pbjggz, FUpperTick, FDotNum, FLowerTick, text, view, FTickPrice, FUpperTick2, isShowPriceType);
    }

    /**
     * Count entry, signed when isLimit is true, with a KeyValueChangeListen stored first.
     */
    public void setKeyProperty(String jgyxx, EditText text, View view, boolean isLimit, KeyValueChangeListen keyValueChangeListen) {
        this.keyValueChangeListen = keyValueChangeListen;
        setKeyProperty(jgyxx, text, view, isLimit);
    }

    /**
     * Unsigned-count setup that anchors directly on the given view, without the null fallback used
     * by the other count setters.
     */
    public void setKeyProperty(String pscs, EditText text, View view) {
        this.title = pscs;
        txt_title.setText(pscs);
        this.FUpperTick = -1D;
        this.editText = new SimpleEditView(text);
        this.isShowPriceType = false;
        num_.setOnClickListener(null);
        showFuturesKeyBoardView(view);
    }

    /**
     * Price setup without a contract or TextChange; the title shows the step that getUpperTick(1)
     * picks for the current field text.
     */
    public void setKeyProperty(String pbjggz, Double FUpperTick, Integer FDotNum, Double FLowerTick, EditText text, View view,
                               double FTickPrice, double FUpperTick2, boolean isShowPriceType) {
        this.FUpperTick = FUpperTick;
        this.editText = new SimpleEditView(text);
        num_.setOnClickListener(this);
        this.FDotNum = FDotNum;
        this.FLowerTick = FLowerTick;
        this.FTickPrice = FTickPrice;
        this.FUpperTick2 = FUpperTick2;
        this.title = pbjggz;
        this.isShowPriceType = isShowPriceType;
        Double upTick = getUpperTick(1);
        Double DUpperTick = upTick;
        txt_title.setText(String.format("%s(%s%s)", pbjggz, getString(R.string.orderpage_keyboard_text1),
                ArithDecimal.formatDotZero(DUpperTick)));
        showFuturesKeyBoardView(view);
    }

    /**
     * isLimit selects signed counting (-2), which allows the sign key and stepping below 1;
     * otherwise counts are unsigned (-1).
     */
    public void setKeyProperty(String jgyxx, EditText text, View view, boolean isLimit) {
        this.title = jgyxx;
        txt_title.setText(jgyxx);
        if (isLimit) {
            this.FUpperTick = -2D;
        } else {
            this.FUpperTick = -1D;
        }
        this.editText = new SimpleEditView(text);
        this.isShowPriceType = false;
        num_.setOnClickListener(null);
        showFuturesKeyBoardView(view);
    }

    /**
     * 设置股票交易键盘属性
     *
     * @param FUpperTick
     * @param text
     * @param layout_2
     * @param isShowPriceType
     */
    public void setStockKeyProperty(ContractInfo contractInfo, int keyboardType, double FUpperTick,
                                    ExcComUpperTick excComUpperTick, int FDotNum, Double minValue, String title, EditText text, LinearLayout layout_2, View view
            , boolean isShowPriceType) {
        // Stock-mode setup. keyboardType, the step, the ladder band and the optional floor are
        // stored first, because the title below and every later press read them.
        this.keyboardType = keyboardType;
        this.FUpperTick = FUpperTick;
        this.excComUpperTick = excComUpperTick;
        this.FDotNum = FDotNum;
        this.minValue = minValue;
        this.title = title;
        this.editText = new SimpleEditView(text);
        this.layout_2 = layout_2;
        this.isShowPriceType = isShowPriceType;
        this.contractInfo = contractInfo;
        try {

            String txt = "";
            // For stock options with keyboardType 1, the title also shows a lot-size tip equal to
            // SOProductDot divided by the contract's FUpperTick and truncated to an int: 100 over
            // 0.5 gives 200.
            if (keyboardType == 1
                    && contractInfo != null && TradeUtil.isStockOptionInfo(contractInfo.getContractNo())) {
                double stockOptionLotsize = contractInfo.getSOProductDot() / contractInfo.getFUpperTick();
                Double minLotsize = Double.valueOf(stockOptionLotsize);
                int lotSize = minLotsize.intValue();
                txt = "; " + String.format(getString(R.string.stockoption_lotsize_tip), lotSize);
            }
            // A zero step replaces the step text with the orderpage_keyboard_text2 string and, in
            // the stock handler, turns the arrow keys off.
            if (FUpperTick == 0) {
                txt_title.setText(String.format("%s(%s)", title, getString(R.string.orderpage_keyboard_text2)));
            } else {
                txt_title.setText(String.format("%s(%s%s)", title, getString(R.string.orderpage_keyboard_text1),
                        ArithDecimal.formatDouNum(this.FUpperTick, Integer.valueOf(FDotNum)) + txt));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // keyboardType 2 blanks the arrow labels; other types restore them.
        if (this.keyboardType != 2) {
            txt_Down.setText("↓");
            txt_Up.setText("↑");
        } else {
            txt_Down.setText("");
            txt_Up.setText("");
        }
        if (view == null) {
            showStockKeyBoardView(getContentView());
        } else {
            showStockKeyBoardView(view);
        }
    }

    /**
     * 设置股票交易键盘属性
     *
     * @param text
     * @param layout_2
     * @param isShowPriceType
     */
    public void setStockKeyProperty(ContractInfo contractInfo, int keyboardType, double FUpperTick,
                                    ExcComUpperTick excComUpperTick, int FDotNum, Double minValue, String title, EditText text,
                                    LinearLayout layout_2, View view, boolean isShowPriceType, KeyContentPopupWindow.TextChange textChange) {
        // Same stock setup with a TextChange redirect and a show that ignores outside touches.
        this.keyboardType = keyboardType;
        this.FUpperTick = FUpperTick;
        this.excComUpperTick = excComUpperTick;
        this.FDotNum = FDotNum;
        this.minValue = minValue;
        this.title = title;
        this.editText = new SimpleEditView(text);
        this.editText.setTextChange(textChange);
        this.layout_2 = layout_2;
        this.isShowPriceType = isShowPriceType;
        this.contractInfo = contractInfo;
        try {

            String txt = "";
            if (keyboardType == 1
                    && contractInfo != null && TradeUtil.isStockOptionInfo(contractInfo.getContractNo())) {
                double stockOptionLotsize = contractInfo.getSOProductDot() / contractInfo.getFUpperTick();
                Double minLotsize = Double.valueOf(stockOptionLotsize);
                int lotSize = minLotsize.intValue();
                txt = "; " + String.format(getString(R.string.stockoption_lotsize_tip), lotSize);
            }
            if (FUpperTick == 0) {
                txt_title.setText(String.format("%s(%s)", title, getString(R.string.orderpage_keyboard_text2)));
            } else {
                txt_title.setText(String.format("%s(%s%s)", title, getString(R.string.orderpage_keyboard_text1),
                        ArithDecimal.formatDouNum(this.FUpperTick, Integer.valueOf(FDotNum)) + txt));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        canCancel = false;
        if (view == null) {
            showStockKeyBoardView(getContentView());
        } else {
            showStockKeyBoardView(view);
        }
        canCancel = true;
    }

    private void setViewsColor() {
    }

    /**
     * 显示期货键盘
     *
     * @param view
     */
    private void showFuturesKeyBoardView(View view) {
        // Window flags are applied only when the window is not yet showing, so a setter called
        // while it is visible changes only the price-type row and the mode. A cancelable window
        // gets an empty BitmapDrawable because PopupWindow ties outside-touch dismissal to having
        // a background.
        if (!isShowing()) {
            if (canCancel) {
                setOutsideTouchable(true);
                setBackgroundDrawable(new BitmapDrawable());
                setFocusable(true);
            } else {
                setOutsideTouchable(false);
                setBackgroundDrawable(null);
                setFocusable(false);
            }
            showAtLocation(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        }
        if (isShowPriceType) {
            ll_priceType.setVisibility(View.VISIBLE);
        } else {
            ll_priceType.setVisibility(View.GONE);
        }
        // Set after showing, so later presses go to the futures handler.
        isFutures = true;
    }

    /**
     * Stock counterpart of showFuturesKeyBoardView; the only difference is that it selects the
     * stock handler.
     */
    private void showStockKeyBoardView(View view) {
        if (!isShowing()) {
            if (canCancel) {
                setOutsideTouchable(true);
                setBackgroundDrawable(new BitmapDrawable());
                setFocusable(true);
            } else {
                setOutsideTouchable(false);
                setBackgroundDrawable(null);
                setFocusable(false);
            }
            showAtLocation(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        }
        if (isShowPriceType) {
            ll_priceType.setVisibility(View.VISIBLE);
        } else {
            ll_priceType.setVisibility(View.GONE);
        }
        isFutures = false;
    }

    /**
     * Returns the ladder band chosen by the last stock press or setter.
     */
    public ExcComUpperTick getExcComUpperTick() {
        return excComUpperTick;
    }

    /**
     * Strings come from the application instance and not from the stored context.
     */
    private String getString(int string) {
        return GlobalBaseApp.getInstance().getString(string);
    }

    /**
     * With false, the two buttons stop taking clicks and are drawn as selected; true restores
     * clicks and clears the selection.
     */
    public void setPriceIsCanClicked(boolean isAgainst) {
        if (isAgainst) {
            tv_duipanjia.setClickable(true);
            tv_paiduijia.setClickable(true);
            tv_duipanjia.setSelected(false);
            tv_paiduijia.setSelected(false);
        } else {
            tv_duipanjia.setClickable(false);
            tv_paiduijia.setClickable(false);
            tv_duipanjia.setSelected(true);
            tv_paiduijia.setSelected(true);
        }
    }

    public View getKeyContentView() {
        return keyContentView;
    }

    /**
     * Shows or hides the button that sends code 5.
     */
    public void setShijiaShow(boolean shijiaShow) {
        if (shijiaShow) {
            tv_shijia.setVisibility(View.VISIBLE);
        } else {
            tv_shijia.setVisibility(View.GONE);
        }
    }

    /**
     * Changes only clickability; visibility is set by setShijiaShow.
     */
    public void setShijiaClickable(boolean isAgainst) {
        if (isAgainst) {
            tv_shijia.setClickable(true);
        } else {
            tv_shijia.setClickable(false);
        }
    }

    public int getKeyboardType() {
        return keyboardType;
    }

    /**
     * Besides closing, this resets the shared highlight state. The field's background is cleared
     * only if highlighting was on; then the master flag goes off and the three per-field flags go
     * back on, so replacing on the next use depends on other code setting isTradeOrderHighLight
     * again.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        LogUtils.e("trace----------KeyContentPopupWindow dismiss");
        if (editText != null) {
            if (Global.isTradeOrderHighLight) {
                editText.setBackGroundNull();
            }
        }
        Global.isTradeOrderHighLight = false;
        Global.isTradeOrderPriceHighLight = true;
        Global.isTradeOrderTriggerPriceHighLight = true;
        Global.isTradeOrderCountHighLight = true;
    }


    public static interface TextChange {
        void onTextChange(CharSequence text);
    }

    /**
     * Wraps the caller's EditText. Reads always come from the EditText, but writes go to the
     * TextChange when one is set, so if that listener does not write the text back, the next press
     * reads the old value.
     */
    public static class SimpleEditView implements EditView {
        private EditText editText;
        private TextChange   textChange;

        SimpleEditView(EditText text) {
            this.editText = text;
        }

        /**
         * Passing null restores direct writes to the EditText.
         */
        void setTextChange(TextChange textChange) {
            this.textChange = textChange;
        }

        @Override
        public void setText(CharSequence text) {
            // Debug log of every text write.
            LogUtils.d("setText()", text + "");
            if (null != this.textChange) {
                this.textChange.onTextChange(text);
            } else {
                this.editText.setText(text);
            }
        }

        @Override
        public CharSequence getText() {
            return this.editText.getText();
        }

        /**
         * Called when the first key after highlighting is pressed, and by dismiss, to drop the
         * highlight background.
         */
        public void setBackGroundNull() {
            this.editText.setBackground(null);
        }
    }

    /**
     * Called by the futures handler after edits when the title is one of the orderpage_zhiyingsun
     * strings.
     */
    public interface KeyValueChangeListen {
        void valuechange();
    }
}
