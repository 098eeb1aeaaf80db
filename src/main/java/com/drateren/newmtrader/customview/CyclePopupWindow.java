/*
 * A full-width popup that lists chart cycles from one minute to one month, highlights the one
 * stored in Global.gKlineCycle, and makes a tapped cycle current. onClick writes the choice into
 * the Global cycle fields and shared preferences, relabels the optional tvSwitch text, recolors
 * the list through setTextColor, asks the optional chart fragments to redraw, calls the optional
 * select listener and dismisses. Any dismissal shows ivSwitch again and calls the optional dismiss
 * listener. setFragment can swap the fragments later.
 */
package com.drateren.newmtrader.customview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dalverix.android.common.base.Global;
import com.dalverix.android.common.utils.SharePrefUtil;
import com.dalverix.android.common.utils.ThemeChangeUtil;
import com.drateren.beans.MarketConst;
import com.drateren.newmtrader.R;
import com.drateren.newmtrader.fragment.contractdetail.ContractDetailFragment2;
import com.drateren.newmtrader.fragment.contractdetail.KlineFragment;

public class CyclePopupWindow extends PopupWindow implements View.OnClickListener{
    /**
     * Color for the entry matching the current cycle; all others use the theme's base text color.
     */
    private static final int HIGHLIGHT_COLOR = Color.parseColor("#3599FF");
    /**
     * Used in onClick to load label strings and to write the preference.
     */
    private Context context;
    private TextView tvSwitch;
    private ImageView ivSwitch;
    /**
     * Either fragment may be null; onClick skips whichever one is missing.
     */
    private KlineFragment klineFragment;
    private ContractDetailFragment2 contractDetailFragment;
    private TextView txt_5_minute,txt_3_minute,txt_1_minute,txt_10_minute,txt_15_minute,txt_30_minute,txt_1_hour,txt_2_hour,txt_3_hour,txt_4_hour,txt_1_day,txt_1_week,txt_1_month;

    public interface DismissListener {
        void onWindowDismiss();
    }

    private DismissListener dismissListener;
    /**
     * The listener is read at dismissal time, so setting it after the popup is shown still takes
     * effect.
     */
    public void setDismissListener(DismissListener dismissListener){
        this.dismissListener = dismissListener;
    }

    /**
     * tvSwitch and ivSwitch may be null; every use of them is guarded. The layout must contain all
     * thirteen txt_ ids, or the setOnClickListener calls below fail on a null view.
     */
    public CyclePopupWindow(final Context context,KlineFragment klineFragment,ContractDetailFragment2 contractDetailFragment,TextView tvSwitch,ImageView ivSwitch) {
        this.context = context;
        this.klineFragment = klineFragment;
        this.contractDetailFragment = contractDetailFragment;
        this.tvSwitch = tvSwitch;
        this.ivSwitch = ivSwitch;

        // Inflated with a null parent, so the window size comes only from setWidth and setHeight
        // below.
        View view = LayoutInflater.from(context).inflate(R.layout.popup_kline_dateselect, null);
        setContentView(view);// 设置View
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);// 设置宽高
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        txt_1_minute = view.findViewById(R.id.txt_1_minute);
        txt_3_minute = view.findViewById(R.id.txt_3_minute);
        txt_5_minute = view.findViewById(R.id.txt_5_minute);
        txt_10_minute = view.findViewById(R.id.txt_10_minute);
        txt_15_minute = view.findViewById(R.id.txt_15_minute);
        txt_30_minute = view.findViewById(R.id.txt_30_minute);
        txt_1_hour = view.findViewById(R.id.txt_1_hour);
        txt_2_hour = view.findViewById(R.id.txt_2_hour);
        txt_3_hour = view.findViewById(R.id.txt_3_hour);
        txt_4_hour = view.findViewById(R.id.txt_4_hour);
        txt_1_day = view.findViewById(R.id.txt_1_day);
        txt_1_week = view.findViewById(R.id.txt_1_week);
        txt_1_month = view.findViewById(R.id.txt_1_month);

        // Every cycle entry shares this instance as its listener, and onClick tells them apart by
        // view id.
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
        txt_1_day.setOnClickListener(this);
        txt_1_week.setOnClickListener(this);
        txt_1_month.setOnClickListener(this);

        // Run once here so the list opens with the stored cycle already highlighted.
        setTextColor();

        setTouchable(true); // 设置按钮可点击
        // Not focusable, so key input stays with the underlying window while the popup is shown.
        setFocusable(false);//弹出窗体不获取焦点
        // Together with the non-null background set below, this lets touches outside the window
        // dismiss it; older platform versions need a background for that.
        setOutsideTouchable(true);
        setAnimationStyle(R.style.PopupAnimation); //设置动画


        // 设置弹出窗体的背景
        setBackgroundDrawable(new BitmapDrawable());
        // 手指抬起时销毁弹出框
        view.setOnTouchListener(new View.OnTouchListener() {
            // Fires for touches the cycle entries do not consume, so lifting a finger over empty
            // space in the popup dismisses it; returning true consumes every event that reaches
            // here.
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_UP:
                        dismiss();
                        break;
                    default:
                        break;

                }
                return true;
            }
        });
        // Runs on every dismissal, whether from onClick, a content tap or an outside touch, so
        // ivSwitch is made visible again whatever closed the popup.
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                if(ivSwitch != null){
                    ivSwitch.setVisibility(View.VISIBLE);
                }
                if(dismissListener != null){
                    dismissListener.onWindowDismiss();
                }

            }
        });

    }

    /**
     * Resets all thirteen entries to the theme color, then highlights at most one: the first
     * MarketConst cycle equal to Global.gKlineCycle. A null or unknown cycle leaves none
     * highlighted, and calling equals on the constant keeps a null global from throwing.
     */
    public void setTextColor(){
        int normalColor = ThemeChangeUtil.getColor("base_text_color", true);
        txt_1_minute.setTextColor(normalColor);
        txt_3_minute.setTextColor(normalColor);
        txt_5_minute.setTextColor(normalColor);
        txt_10_minute.setTextColor(normalColor);
        txt_15_minute.setTextColor(normalColor);
        txt_30_minute.setTextColor(normalColor);
        txt_1_hour.setTextColor(normalColor);
        txt_2_hour.setTextColor(normalColor);
        txt_3_hour.setTextColor(normalColor);
        txt_4_hour.setTextColor(normalColor);
        txt_1_day.setTextColor(normalColor);
        txt_1_week.setTextColor(normalColor);
        txt_1_month.setTextColor(normalColor);
        if(MarketConst.MIN01.equals(Global.gKlineCycle)){
            txt_1_minute.setTextColor(HIGHLIGHT_COLOR);
        }else if(MarketConst.MIN03.equals(Global.gKlineCycle)){
            txt_3_minute.setTextColor(HIGHLIGHT_COLOR);
        }else if(MarketConst.MIN05.equals(Global.gKlineCycle)){
            txt_5_minute.setTextColor(HIGHLIGHT_COLOR);
        }else if(MarketConst.MIN10.equals(Global.gKlineCycle)){
            txt_10_minute.setTextColor(HIGHLIGHT_COLOR);
        }else if(MarketConst.MIN15.equals(Global.gKlineCycle)){
            txt_15_minute.setTextColor(HIGHLIGHT_COLOR);
        }else if(MarketConst.MIN30.equals(Global.gKlineCycle)){
            txt_30_minute.setTextColor(HIGHLIGHT_COLOR);
        }else if(MarketConst.MIN60.equals(Global.gKlineCycle)){
            txt_1_hour.setTextColor(HIGHLIGHT_COLOR);
        }else if(MarketConst.MIN120.equals(Global.gKlineCycle)){
            txt_2_hour.setTextColor(HIGHLIGHT_COLOR);
        }else if(MarketConst.MIN180.equals(Global.gKlineCycle)){
            txt_3_hour.setTextColor(HIGHLIGHT_COLOR);
        }else if(MarketConst.MIN240.equals(Global.gKlineCycle)){
            txt_4_hour.setTextColor(HIGHLIGHT_COLOR);
        }else if(MarketConst.DAY.equals(Global.gKlineCycle)){
            txt_1_day.setTextColor(HIGHLIGHT_COLOR);
        }else if(MarketConst.WEEK.equals(Global.gKlineCycle)){
            txt_1_week.setTextColor(HIGHLIGHT_COLOR);
        }else if(MarketConst.MONTH.equals(Global.gKlineCycle)){
            txt_1_month.setTextColor(HIGHLIGHT_COLOR);
        }
    }

    @Override
    public void onClick(View v) {

        // Each branch sets the Global cycles, updates the label and saves gKlineCycle under
        // record_kline_type, so a later read of that key returns the last choice.
        int id = v.getId();
        if(id == R.id.txt_1_minute){
            Global.gKlineCycle = MarketConst.MIN01;
            Global.gTimeKlineCycle = MarketConst.MIN01;
            Global.gMoreKlineCycle = MarketConst.MIN01;
            if(tvSwitch != null){
                tvSwitch.setText(context.getString(R.string.cycle_1_minute));
            }
            SharePrefUtil.put(context,"record_kline_type", Global.gKlineCycle);
        }else if(id == R.id.txt_3_minute){
            Global.gKlineCycle = MarketConst.MIN03;
            Global.gTimeKlineCycle = MarketConst.MIN03;
            Global.gMoreKlineCycle = MarketConst.MIN03;
            if(tvSwitch != null){
                tvSwitch.setText(context.getString(R.string.cycle_3_minute));
            }
            SharePrefUtil.put(context,"record_kline_type", Global.gKlineCycle);
        }else if(id == R.id.txt_5_minute){
            Global.gKlineCycle = MarketConst.MIN05;
            Global.gTimeKlineCycle = MarketConst.MIN05;
            Global.gMoreKlineCycle = MarketConst.MIN05;
            if(tvSwitch != null){
                tvSwitch.setText(context.getString(R.string.cycle_5_minute));
            }
            SharePrefUtil.put(context,"record_kline_type", Global.gKlineCycle);
        }else if(id == R.id.txt_10_minute){
            Global.gKlineCycle = MarketConst.MIN10;
            Global.gTimeKlineCycle = MarketConst.MIN10;
            Global.gMoreKlineCycle = MarketConst.MIN10;
            if(tvSwitch != null){
                tvSwitch.setText(context.getString(R.string.cycle_10_minute));
            }
            SharePrefUtil.put(context,"record_kline_type", Global.gKlineCycle);
        }else if(id == R.id.txt_15_minute){
            Global.gKlineCycle = MarketConst.MIN15;
            Global.gTimeKlineCycle = MarketConst.MIN15;
            Global.gMoreKlineCycle = MarketConst.MIN15;
            if(tvSwitch != null){
                tvSwitch.setText(context.getString(R.string.cycle_15_minute));
            }
            SharePrefUtil.put(context,"record_kline_type", Global.gKlineCycle);
        }else if(id == R.id.txt_30_minute){
            Global.gKlineCycle = MarketConst.MIN30;
            Global.gTimeKlineCycle = MarketConst.MIN30;
            Global.gMoreKlineCycle = MarketConst.MIN30;
            if(tvSwitch != null){
                tvSwitch.setText(context.getString(R.string.cycle_30_minute));
            }
            SharePrefUtil.put(context,"record_kline_type", Global.gKlineCycle);
        }else if(id == R.id.txt_1_hour){
            Global.gKlineCycle = MarketConst.MIN60;
            Global.gTimeKlineCycle = MarketConst.MIN60;
            Global.gMoreKlineCycle = MarketConst.MIN60;
            if(tvSwitch != null){
                tvSwitch.setText(context.getString(R.string.cycle_1_hour));
            }
            SharePrefUtil.put(context,"record_kline_type", Global.gKlineCycle);
        }else if(id == R.id.txt_2_hour){
            Global.gKlineCycle = MarketConst.MIN120;
            Global.gTimeKlineCycle = MarketConst.MIN120;
            Global.gMoreKlineCycle = MarketConst.MIN120;
            if(tvSwitch != null){
                tvSwitch.setText(context.getString(R.string.cycle_2_hour));
            }
            SharePrefUtil.put(context,"record_kline_type", Global.gKlineCycle);
        }else if(id == R.id.txt_3_hour){
            Global.gKlineCycle = MarketConst.MIN180;
            Global.gTimeKlineCycle = MarketConst.MIN180;
            Global.gMoreKlineCycle = MarketConst.MIN180;
            if(tvSwitch != null){
                tvSwitch.setText(context.getString(R.string.cycle_3_hour));
            }
            SharePrefUtil.put(context,"record_kline_type", Global.gKlineCycle);
        }else if(id == R.id.txt_4_hour){
            Global.gKlineCycle = MarketConst.MIN240;
            Global.gTimeKlineCycle = MarketConst.MIN240;
            Global.gMoreKlineCycle = MarketConst.MIN240;
            if(tvSwitch != null){
                tvSwitch.setText(context.getString(R.string.cycle_4_hour));
            }
            SharePrefUtil.put(context,"record_kline_type", Global.gKlineCycle);
        }else if(id == R.id.txt_1_day){
            // The day and week branches set only gKlineCycle and gTimeKlineCycle, leaving
            // gMoreKlineCycle at its previous value, while every other branch also sets it.
            Global.gKlineCycle = MarketConst.DAY;
            Global.gTimeKlineCycle = MarketConst.DAY;
            if(tvSwitch != null){
                tvSwitch.setText(context.getString(R.string.cycle_1_day));
            }
            SharePrefUtil.put(context,"record_kline_type", Global.gKlineCycle);
        }else if(id == R.id.txt_1_week){
            Global.gKlineCycle = MarketConst.WEEK;
            Global.gTimeKlineCycle = MarketConst.WEEK;
            if(tvSwitch != null){
                tvSwitch.setText(context.getString(R.string.cycle_1_week));
            }
            SharePrefUtil.put(context,"record_kline_type", Global.gKlineCycle);
        }else if(id == R.id.txt_1_month){
            Global.gKlineCycle = MarketConst.MONTH;
            Global.gTimeKlineCycle = MarketConst.MONTH;
            Global.gMoreKlineCycle = MarketConst.MONTH;
            if(tvSwitch != null){
                tvSwitch.setText(context.getString(R.string.cycle_1_month));
            }
            SharePrefUtil.put(context,"record_kline_type", Global.gKlineCycle);
        }else{//默认日线
            Global.gKlineCycle = MarketConst.DAY;
            Global.gTimeKlineCycle = MarketConst.DAY;
            if(tvSwitch != null){
                tvSwitch.setText(context.getString(R.string.cycle_1_day));
            }
            SharePrefUtil.put(context,"record_kline_type", Global.gKlineCycle);
        }

        // Recolors after the globals change so the highlight follows the new choice.
        setTextColor();
        if(klineFragment != null) {
            // The chart's touch mode is reset before it is redrawn through show(false).
            klineFragment.getkLineViewUtils().resetChartsViewTouchMode();//重置chartsView状态
            klineFragment.getkLineViewUtils().show(false);
        }
        if(contractDetailFragment != null) {
            contractDetailFragment.showTimeKLine(false);
        }
        // Called before dismiss() starts closing the window.
        if(mOnSelectOneListener != null){
            mOnSelectOneListener.onSelectOne();
        }
        dismiss();
    }

    /**
     * Replaces both fragments used by later clicks; passing null for one makes onClick skip it.
     */
    public void setFragment(KlineFragment klineFragment,ContractDetailFragment2 contractDetailFragment) {
        this.klineFragment = klineFragment;
        this.contractDetailFragment = contractDetailFragment;
    }

    public interface OnSelectOneListener {
        void onSelectOne();
    }

    /**
     * Optional hook called after each cycle selection, once the charts have been asked to redraw.
     */
    private OnSelectOneListener mOnSelectOneListener;

    public OnSelectOneListener getmOnSelectOneListener() {
        return mOnSelectOneListener;
    }

    public void setmOnSelectOneListener(OnSelectOneListener mOnSelectOneListener) {
        this.mOnSelectOneListener = mOnSelectOneListener;
    }
}
