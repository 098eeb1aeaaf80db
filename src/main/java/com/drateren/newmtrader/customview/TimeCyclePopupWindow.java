/*
 * Popup for switching the intraday chart between the MarketConst.TIME and MarketConst.DAYS_TIME
 * cycles and for toggling deal details; the constructor builds and wires everything. Picking a
 * cycle writes it to Global.gTimeCycle and Global.gTimeKlineCycle and saves it under
 * record_time_type. It then re-highlights the labels, asks the fragment to redraw the time chart,
 * notifies mOnSelectOneListener and dismisses. The checkbox instead calls the fragment's show or
 * hide method and reports the new state. Dismissal makes ivSwitch visible and then calls
 * dismissListener.
 */
package com.drateren.newmtrader.customview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dalverix.android.common.base.Global;
import com.dalverix.android.common.utils.LogUtils;
import com.dalverix.android.common.utils.SharePrefUtil;
import com.dalverix.android.common.utils.ThemeChangeUtil;
import com.drateren.beans.MarketConst;
import com.drateren.newmtrader.R;
import com.drateren.newmtrader.fragment.contractdetail.ContractDetailFragment2;

/**
 * 全屏K线时间选择popwindow
 */
public class TimeCyclePopupWindow extends PopupWindow   implements View.OnClickListener {

    private Context context;
    private TextView txt_1_day;
    private TextView txt_5_day;
    private CheckBox cb_show_detail;
    // 高亮
    private static final int HIGHLIGHT_COLOR = Color.parseColor("#3599FF");
    private ImageView ivSwitch;
    /**
     * May be null; every call on it is guarded.
     */
    private ContractDetailFragment2 contractDetailFragment;

    //通知activity点击了具体项选择了
    private OnSelectOneListener mOnSelectOneListener;

    public TimeCyclePopupWindow(Context context, final ContractDetailFragment2 contractDetailFragment, final ImageView ivSwitch) {
        this.context = context;
        this.contractDetailFragment = contractDetailFragment;
        this.ivSwitch = ivSwitch;
        View view = LayoutInflater.from(context).inflate(R.layout.popup_time_dateselect, null);
        setContentView(view);

        setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
        setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);

        txt_1_day = (TextView) view.findViewById(R.id.txt_1_day);
        txt_5_day = (TextView) view.findViewById(R.id.txt_5_day);
        cb_show_detail = (CheckBox) view.findViewById(R.id.cb_show_detail);

        // The initial state comes from the global flag. Clicking the box does not write that flag
        // back in this class.
        if (Global.gShowDealDetails){
            cb_show_detail.setChecked(true);
        }else {
            cb_show_detail.setChecked(false);
        }

        txt_1_day.setOnClickListener(this);
        txt_5_day.setOnClickListener(this);
        cb_show_detail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // isChecked already holds the new state, because a CheckBox toggles itself before
                // its click listener runs.
                if (cb_show_detail.isChecked()) {
                    LogUtils.e("jjjjjjjjjjjjjjj----------checked");
                    if (contractDetailFragment != null) {
                        contractDetailFragment.showDealDetails();
                    }

                } else {
                    LogUtils.e("jjjjjjjjjjjjjjj----------unchecked");
                    if (contractDetailFragment != null) {
                        contractDetailFragment.hideDealDetails();
                    }


                }

                // Runs after the fragment call, whether or not a fragment was given.
                if (mOnSelectOneListener != null) {
                    mOnSelectOneListener.onJiaoyiMingxiChecked(cb_show_detail.isChecked());
                }

            }
        });

        setTextColor();

        setTouchable(true);
        setFocusable(false);
        setOutsideTouchable(true);
        setAnimationStyle(R.style.PopupAnimation);
        setBackgroundDrawable(new BitmapDrawable());
        view.setOnTouchListener(new View.OnTouchListener() {
            @SuppressLint("ClickableViewAccessibility")
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP){

                    dismiss();
                }
                return true;
            }
        });

        // Runs on every dismissal, whether after a cycle pick or after an outside touch. ivSwitch
        // is shown first, then the listener is called.
        this.setOnDismissListener(() -> {
            if (ivSwitch != null) {
                ivSwitch.setVisibility(View.VISIBLE);
            }

            if (dismissListener != null) {
                dismissListener.onWindowDismiss();
            }

        });

    }

    public void setDismissListener(DismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    /**
     * Read only when the popup is dismissed, so it may be set at any time before that.
     */
    private DismissListener dismissListener;

    /**
     * Resets both labels to the theme text color before highlighting, so an old highlight never
     * lingers. A cycle matching neither constant leaves no label highlighted.
     */
    public void setTextColor() {
        int textColor = ThemeChangeUtil.getColor("base_text_color", true);
        txt_1_day.setTextColor(textColor);
        txt_5_day.setTextColor(textColor);
        if (MarketConst.TIME.equals(Global.gTimeCycle)) {
            txt_1_day.setTextColor(HIGHLIGHT_COLOR);
        } else if (MarketConst.DAYS_TIME.equals(Global.gTimeCycle)) {
            txt_5_day.setTextColor(HIGHLIGHT_COLOR);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Both globals get the same value, and only gTimeCycle is persisted.
        if (id == R.id.txt_1_day) {
            Global.gTimeCycle = MarketConst.TIME;
            Global.gTimeKlineCycle = MarketConst.TIME;
            SharePrefUtil.put(context, "record_time_type", Global.gTimeCycle);
        } else if (id == R.id.txt_5_day) {
            Global.gTimeCycle = MarketConst.DAYS_TIME;
            Global.gTimeKlineCycle = MarketConst.DAYS_TIME;
            SharePrefUtil.put(context, "record_time_type", Global.gTimeCycle);
        }

        setTextColor();
        if(contractDetailFragment != null){
            // Called only after the globals and stored preference are updated.
            contractDetailFragment.showTimeKLine(false);
        }

        if (mOnSelectOneListener != null) {
            mOnSelectOneListener.onSelectOne();
        }

        dismiss();

    }

    public interface OnSelectOneListener {

        void onSelectOne();
        //切换具体的交易明细界面
        void onJiaoyiMingxiChecked(boolean isChecked);
    }

    public interface DismissListener {
        void onWindowDismiss();
    }

    public OnSelectOneListener getmOnSelectOneListener() {
        return mOnSelectOneListener;
    }

    public void setmOnSelectOneListener(OnSelectOneListener mOnSelectOneListener) {
        this.mOnSelectOneListener = mOnSelectOneListener;
    }
}
