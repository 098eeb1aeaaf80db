/*
 * Shows a popup offering 1, 5 or 10 as a depth setting for the current contract. A click on one
 * option stores the value in one of three global fields (Global.gBSGradeOne, gBSGradeFive or
 * gBSGradeTen), chosen from the contract's commodity type and exchange. It then passes the value
 * to the optional PlateRefreshListener, asks whichever host fragment was supplied to
 * switchPankouGrade, and dismisses the popup. Callers reusing one instance call setContractInfo
 * first, because the field choice reads the stored contract at click time. Dismissal restores the
 * Activity background alpha to 1 after a 200 ms delay.
 */
package com.drateren.newmtrader.customview;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dalverix.android.common.base.Global;
import com.dalverix.android.common.businessmodel.beans.ContractInfo;
import com.dalverix.android.common.utils.CommonUtils;
import com.drateren.newmtrader.R;
import com.drateren.newmtrader.fragment.contractdetail.ContractDetailFragment2;
import com.drateren.newmtrader.module.contractdetail.MarketQuotationsFragment;

public class GradePopupWindow extends PopupWindow implements View.OnClickListener {

    private Context context;
    private ContractDetailFragment2 contractDetailFragment;
    private MarketQuotationsFragment marketQuotationsFragment;
    private TextView txt_1_grade, txt_5_grade, txt_10_grade;
    private TextView txt_set_grade;
    /**
     * Created on the first dismiss and reused for every later dismiss of this popup.
     */
    private Handler handler;
    private ContractInfo contractInfo;
    /**
     * Only read for the HKEX branch of setBSGrade: 1 selects gBSGradeFive and any other value
     * selects gBSGradeTen.
     */
    private int stockType;
    private PlateRefreshListener listener;

    public GradePopupWindow(Context context, ContractDetailFragment2 contractDetailFragment, ContractInfo contractInfo, int cType) {
        super();
        this.context = context;
        this.contractDetailFragment = contractDetailFragment;
        this.contractInfo = contractInfo;
        this.stockType = cType;
        // Inflated without a parent, so the window's own width and height settings below decide
        // its size.
        View view = LayoutInflater.from(context).inflate(R.layout.popup_grade, null);

        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

        txt_1_grade = (TextView) view.findViewById(R.id.txt_1_grade);
        txt_5_grade = (TextView) view.findViewById(R.id.txt_5_grade);
        txt_10_grade = (TextView) view.findViewById(R.id.txt_10_grade);

        txt_set_grade = (TextView) view.findViewById(R.id.txt_set_grade);

        txt_1_grade.setOnClickListener(this);
        txt_5_grade.setOnClickListener(this);
        txt_10_grade.setOnClickListener(this);

        // The initial label comes from Global.gBSGrade, not from the per-market fields that a
        // click writes.
        setGradeText();

        setTouchable(true);
        setFocusable(false);
        setOutsideTouchable(true);
        setAnimationStyle(R.style.PopupAnimation3);
        // A background drawable together with outside-touchable lets a touch outside the window
        // dismiss it.
        setBackgroundDrawable(new BitmapDrawable());

        // Children get touches first, so this only sees touches the three clickable labels do not
        // take. Every ACTION_UP on the remaining area dismisses, and returning true consumes all
        // such events.
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    dismiss();
                }
                return true;
            }
        });
        // The alpha reset is posted 200 ms later on the lazily created handler, and it is skipped
        // when the context is not an Activity.
        setOnDismissListener(() -> {
            if (handler == null) {
                handler = new Handler();
            }
            handler.postDelayed(() -> {
                if (context instanceof Activity) {
                    CommonUtils.backgroundAlpha((Activity) context, 1f);
                }
            }, 200);
        });
    }

    public GradePopupWindow(MarketQuotationsFragment marketQuotationsFragment, Context context, ContractInfo contractInfo, int cType) {
        // Passes no ContractDetailFragment2, so a popup built this way only notifies
        // marketQuotationsFragment on click.
        this(context, null, contractInfo, cType);
        this.marketQuotationsFragment = marketQuotationsFragment;
    }

    public void setGradeText() {
        txt_set_grade.setText(String.valueOf(Global.gBSGrade));
    }

    public void setGradeText(String grade) {
        txt_set_grade.setText(grade);
    }

    /**
     * Replaces the contract and type used by the next click; nothing already stored in Global is
     * changed.
     */
    public void setContractInfo(ContractInfo contractInfo, int cType) {
        this.contractInfo = contractInfo;
        this.stockType = cType;
    }

    /**
     * The global is written before the listener and fragments run, so they observe the new value.
     * For example, tapping 5 for an HKEX contract with stockType 1 sets gBSGradeFive to 5, calls
     * onRefresh(5), and then calls switchPankouGrade and dismiss.
     */
    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.txt_1_grade) {
            setBSGrade(1);
            if (listener != null) {
                listener.onRefresh(1);
            }
        } else if (id == R.id.txt_5_grade) {
            setBSGrade(5);
            if (listener != null) {
                listener.onRefresh(5);
            }
        } else if (id == R.id.txt_10_grade) {
            setBSGrade(10);
            if (listener != null) {
                listener.onRefresh(10);
            }
        }
        if (contractDetailFragment != null) {
            contractDetailFragment.switchPankouGrade();
        }
        if (marketQuotationsFragment != null) {
            marketQuotationsFragment.switchPankouGrade();
        }
        dismiss();
    }

    /**
     * With no contract nothing is stored, but onClick still notifies the listener and the
     * fragments. Type "01", type "10" on NASD, SGXQ, XSSC or XSEC, and type "00" on NY-INE, DL-DCE
     * or ZZ-CZCE all write gBSGradeOne. Type "10" on HKEX depends on stockType, and every other
     * combination writes gBSGradeFive.
     */
    private void setBSGrade(int value) {
        if (contractInfo == null)
            return;
        String exchangeNo = contractInfo.getExchangeNo();
        String commodityType = contractInfo.getCommodityType();
        if (commodityType.equals("01") ||
                (commodityType.equals("10") && (exchangeNo.equals("NASD") || exchangeNo.equals("SGXQ") || exchangeNo.equals("XSSC") || exchangeNo.equals("XSEC"))) ||
                (commodityType.equals("00") && (exchangeNo.equals("NY-INE") || exchangeNo.equals("DL-DCE") || exchangeNo.equals("ZZ-CZCE")))) {
            Global.gBSGradeOne = value;
        } else if (commodityType.equals("10") && exchangeNo.equals("HKEX")) {
            if (this.stockType == 1) {
                Global.gBSGradeFive = value;
            } else {
                Global.gBSGradeTen = value;
            }
        } else {
            Global.gBSGradeFive = value;
        }
    }

    public void setRefreshListener(PlateRefreshListener listener) {
        this.listener = listener;
    }

    /**
     * onClick only ever passes 1, 5 or 10.
     */
    public interface PlateRefreshListener {
        void onRefresh(int value);
    }
}
