/*
 * Shows a popup of eleven K-line cycle options, from 1 minute to 1 month. A click writes the
 * matching MarketConst value into three globals: Global.gKlineCycle, gTimeKlineCycle and
 * gMoreKlineCycle. It then calls showTimeKLine(false) on the host fragment when one was given, and
 * dismisses. setTextColor paints every label in the theme gray and highlights the one matching
 * gKlineCycle. It runs in the constructor, and because a click does not recolor, a caller reusing
 * the instance calls it again before showing the popup so the highlight matches the current cycle.
 * Dismissal restores the Activity background alpha to 1 after 200 ms.
 */
package com.drateren.newmtrader.customview;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dalverix.android.common.base.Global;
import com.dalverix.android.common.utils.CommonUtils;
import com.dalverix.android.common.utils.ThemeChangeUtil;
import com.drateren.beans.MarketConst;
import com.drateren.newmtrader.R;
import com.drateren.newmtrader.fragment.contractdetail.ContractDetailFragment2;

public class KlineCyclePopupWindow extends PopupWindow implements View.OnClickListener {

    /**
     * A fixed color for the selected option, used whatever the theme, while unselected labels take
     * their color from ThemeChangeUtil.
     */
    private static final int HIGHLIGHT_COLOR = Color.parseColor("#3599FF");

    private Context context;
    private ContractDetailFragment2 contractDetailFragment;
    /**
     * Each label pairs with exactly one MarketConst value in both setTextColor and onClick. Adding
     * an option means touching the layout, the constructor and both of those methods.
     */
    private TextView txt_1_minute, txt_3_minute, txt_5_minute, txt_10_minute, txt_15_minute, txt_30_minute, txt_1_hour, txt_2_hour, txt_3_hour, txt_4_hour, txt_1_month;
    /**
     * Created lazily on the first dismiss and reused afterwards.
     */
    private Handler handler;

    public KlineCyclePopupWindow(Context context, ContractDetailFragment2 contractDetailFragment) {
        super();
        this.context = context;
        this.contractDetailFragment = contractDetailFragment;
        // Inflated without a parent, so the window's width and height settings below govern its
        // size.
        View view = LayoutInflater.from(context).inflate(R.layout.popup_kline_cycle, null);

        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

        txt_1_minute = (TextView) view.findViewById(R.id.txt_1_minute);
        txt_3_minute = (TextView) view.findViewById(R.id.txt_3_minute);
        txt_5_minute = (TextView) view.findViewById(R.id.txt_5_minute);
        txt_10_minute = (TextView) view.findViewById(R.id.txt_10_minute);
        txt_15_minute = (TextView) view.findViewById(R.id.txt_15_minute);
        txt_30_minute = (TextView) view.findViewById(R.id.txt_30_minute);
        txt_1_hour = (TextView) view.findViewById(R.id.txt_1_hour);
        txt_2_hour = (TextView) view.findViewById(R.id.txt_2_hour);
        txt_3_hour = (TextView) view.findViewById(R.id.txt_3_hour);
        txt_4_hour = (TextView) view.findViewById(R.id.txt_4_hour);
        txt_1_month = (TextView) view.findViewById(R.id.txt_1_month);

        // All eleven labels share this listener, and onClick tells them apart by view id.
        txt_1_minute.setOnClickListener(this);
        txt_3_minute.setOnClickListener(this);
        txt_5_minute.setOnClickListener(this);
        txt_10_minute.setOnClickListener(this);
        txt_15_minute.setOnClickListener(this);
        txt_30_minute.setOnClickListener(this);
        txt_1_hour.setOnClickListener(this);
        txt_2_hour.setOnClickListener(this);
        txt_3_hour.setOnClickListener(this);
        txt_4_hour.setOnClickListener(this);
        txt_1_month.setOnClickListener(this);

        // Reflects gKlineCycle as it stands at construction time.
        setTextColor();

        setTouchable(true);
        setFocusable(false);
        setOutsideTouchable(true);
        // The background drawable plus outside-touchable lets a touch outside the popup dismiss
        // it.
        setBackgroundDrawable(new BitmapDrawable());

        // Only touches not consumed by a clickable label reach here, and any ACTION_UP among them
        // dismisses.
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    dismiss();
                }
                return true;
            }
        });
        // The background alpha returns to 1 after 200 ms, and only when the context is an
        // Activity.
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

    /**
     * It works in two passes: first every label is reset, then at most one is highlighted. Without
     * the reset, a reused popup would keep the earlier highlight as well as the new one.
     */
    public void setTextColor() {
        int color = ThemeChangeUtil.getColor("colorGray_333333", false);
        txt_1_minute.setTextColor(color);
        txt_3_minute.setTextColor(color);
        txt_5_minute.setTextColor(color);
        txt_10_minute.setTextColor(color);
        txt_15_minute.setTextColor(color);
        txt_30_minute.setTextColor(color);
        txt_1_hour.setTextColor(color);
        txt_2_hour.setTextColor(color);
        txt_3_hour.setTextColor(color);
        txt_4_hour.setTextColor(color);
        txt_1_month.setTextColor(color);

        // gKlineCycle is only the argument of equals here, never the receiver, so a value matching
        // no constant leaves every label gray. For example, MIN60 highlights txt_1_hour.
        if (MarketConst.MIN01.equals(Global.gKlineCycle)) {
            txt_1_minute.setTextColor(HIGHLIGHT_COLOR);
        } else if (MarketConst.MIN03.equals(Global.gKlineCycle)) {
            txt_3_minute.setTextColor(HIGHLIGHT_COLOR);
        } else if (MarketConst.MIN05.equals(Global.gKlineCycle)) {
            txt_5_minute.setTextColor(HIGHLIGHT_COLOR);
        } else if (MarketConst.MIN10.equals(Global.gKlineCycle)) {
            txt_10_minute.setTextColor(HIGHLIGHT_COLOR);
        } else if (MarketConst.MIN15.equals(Global.gKlineCycle)) {
            txt_15_minute.setTextColor(HIGHLIGHT_COLOR);
        } else if (MarketConst.MIN30.equals(Global.gKlineCycle)) {
            txt_30_minute.setTextColor(HIGHLIGHT_COLOR);
        } else if (MarketConst.MIN60.equals(Global.gKlineCycle)) {
            txt_1_hour.setTextColor(HIGHLIGHT_COLOR);
        } else if (MarketConst.MIN120.equals(Global.gKlineCycle)) {
            txt_2_hour.setTextColor(HIGHLIGHT_COLOR);
        } else if (MarketConst.MIN180.equals(Global.gKlineCycle)) {
            txt_3_hour.setTextColor(HIGHLIGHT_COLOR);
        } else if (MarketConst.MIN240.equals(Global.gKlineCycle)) {
            txt_4_hour.setTextColor(HIGHLIGHT_COLOR);
        } else if (MarketConst.MONTH.equals(Global.gKlineCycle)) {
            txt_1_month.setTextColor(HIGHLIGHT_COLOR);
        }
    }

    /**
     * All three globals receive the same value in each branch. They are written before
     * showTimeKLine runs, so the fragment finds the new cycle already in place. With no fragment
     * the click only updates the globals and dismisses.
     */
    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.txt_1_minute) {
            Global.gKlineCycle = MarketConst.MIN01;
            Global.gTimeKlineCycle = MarketConst.MIN01;
            Global.gMoreKlineCycle = MarketConst.MIN01;
        } else if (id == R.id.txt_3_minute) {
            Global.gKlineCycle = MarketConst.MIN03;
            Global.gTimeKlineCycle = MarketConst.MIN03;
            Global.gMoreKlineCycle = MarketConst.MIN03;
        } else if (id == R.id.txt_5_minute) {
            Global.gKlineCycle = MarketConst.MIN05;
            Global.gTimeKlineCycle = MarketConst.MIN05;
            Global.gMoreKlineCycle = MarketConst.MIN05;
        } else if (id == R.id.txt_10_minute) {
            Global.gKlineCycle = MarketConst.MIN10;
            Global.gTimeKlineCycle = MarketConst.MIN10;
            Global.gMoreKlineCycle = MarketConst.MIN10;
        } else if (id == R.id.txt_15_minute) {
            Global.gKlineCycle = MarketConst.MIN15;
            Global.gTimeKlineCycle = MarketConst.MIN15;
            Global.gMoreKlineCycle = MarketConst.MIN15;
        } else if (id == R.id.txt_30_minute) {
            Global.gKlineCycle = MarketConst.MIN30;
            Global.gTimeKlineCycle = MarketConst.MIN30;
            Global.gMoreKlineCycle = MarketConst.MIN30;
        } else if (id == R.id.txt_1_hour) {
            // The hour labels map to the minute-count constants: 1 hour to MIN60, 2 to MIN120, 3
            // to MIN180 and 4 to MIN240.
            Global.gKlineCycle = MarketConst.MIN60;
            Global.gTimeKlineCycle = MarketConst.MIN60;
            Global.gMoreKlineCycle = MarketConst.MIN60;
        } else if (id == R.id.txt_2_hour) {
            Global.gKlineCycle = MarketConst.MIN120;
            Global.gTimeKlineCycle = MarketConst.MIN120;
            Global.gMoreKlineCycle = MarketConst.MIN120;
        } else if (id == R.id.txt_3_hour) {
            Global.gKlineCycle = MarketConst.MIN180;
            Global.gTimeKlineCycle = MarketConst.MIN180;
            Global.gMoreKlineCycle = MarketConst.MIN180;
        } else if (id == R.id.txt_4_hour) {
            Global.gKlineCycle = MarketConst.MIN240;
            Global.gTimeKlineCycle = MarketConst.MIN240;
            Global.gMoreKlineCycle = MarketConst.MIN240;
        } else if (id == R.id.txt_1_month) {
            Global.gKlineCycle = MarketConst.MONTH;
            Global.gTimeKlineCycle = MarketConst.MONTH;
            Global.gMoreKlineCycle = MarketConst.MONTH;
        }
        // Runs after the branch chain whichever label was tapped.
        if (contractDetailFragment != null) {
            contractDetailFragment.showTimeKLine(false);
        }
        dismiss();
    }
}
