/*
 * Draws the cells of the trade calendar grid in day, week or month mode and reports taps to a
 * listener. Each bind sets the cell label and colour from the mode, the selected date, and the
 * bean's today and in-scope flags. The selected date is shared by all cells: a tap stores it,
 * calls the listener, then redraws every cell so the highlight moves. The mode and spread flag are
 * set by the caller and take effect on the next bind.
 */
package com.dalverix.android.service.mvvm.view.adapter;

import android.content.Context;
import android.view.View;

import com.dalverix.android.common.businessmodel.beans.TradeCalendarDateBean;
import com.dalverix.android.common.businessmodel.beans.enums.TradeCalendarModeEnum;
import com.dalverix.android.common.utils.CalendarUtils;
import com.dalverix.android.common.view.rvadapter.CommonAdapter;
import com.dalverix.android.common.view.rvadapter.base.ViewHolder;
import com.dalverix.android.service.R;

import java.util.List;

public class TradeCalendarCommonAdapter extends CommonAdapter<TradeCalendarDateBean> {

    /**
     * Date shown as selected. When it is null, no cell is highlighted and the today/scope colours
     * apply to all cells.
     */
    private TradeCalendarDateBean selectedDate;
    private Context context;
    private TradeCalendarModeEnum calendarMode = TradeCalendarModeEnum.DAY;
    /**
     * Only read in WEEK mode.
     */
    private boolean isCalendarSpread;
    public TradeCalendarCommonAdapter(Context context, int layoutId, List<TradeCalendarDateBean> datas) {
        super(context, layoutId, datas);

        this.context = context;
    }

    /**
     * ==============================================================
     *
     * Description: 事件处理
     */
    public interface IDateClickListener {
        /**
         * position is the adapter position captured when the tapped cell was bound.
         */
        void onDateClickListener(int position, TradeCalendarDateBean dateBean);
    }

    private IDateClickListener iDateClickListener;

    public void setiDateClickListener(IDateClickListener iDateClickListener) {
        this.iDateClickListener = iDateClickListener;
    }

    public void setCalendarMode(TradeCalendarModeEnum calendarMode) {
        this.calendarMode = calendarMode;
    }

    public void setCalendarSpread(boolean calendarSpread) {
        isCalendarSpread = calendarSpread;
    }
    /**
     * ==============================================================
     *
     * Description: ViewHolder的绑定
     */
    @Override
    protected void convert(ViewHolder holder, TradeCalendarDateBean date, int position, List<Object> list) {
        if (calendarMode == TradeCalendarModeEnum.MONTH) {
            // The code adds 1 to the month value, treating it as zero-based, e.g. a value of 2
            // shows as 3 followed by the tradecalendar_text2_2 string. Other modes show the day of
            // the month.
            holder.setText(R.id.tv_day, (date.getDate().getMonth() + 1) + context.getString(R.string.tradecalendar_text2_2));
        } else {
            holder.setText(R.id.tv_day, String.valueOf(date.getDate().getDate()));
        }
        if (calendarMode == TradeCalendarModeEnum.WEEK) {
            // In week mode the iv_day marker is hidden on every cell, so the selected week is
            // marked only by white text.
            holder.getView(R.id.iv_day).setVisibility(View.GONE);
            if (isCalendarSpread) {
                // Every cell in the same week as the selected date turns white. Otherwise the
                // colour is chosen in this order: today, then out-of-scope grey, then the normal
                // text colour.
                if (selectedDate != null && CalendarUtils.isSameWeek(date.getDate(), selectedDate.getDate())) {
                    holder.setTextColor(R.id.tv_day, context.getResources().getColor(R.color.colorWhite));
                } else {
                    if (date.isTodayDate()) {
                        holder.setTextColor(R.id.tv_day, context.getResources().getColor(R.color.colorBlue2));
                    }else if (!date.isThisScopeDate()) {
                        holder.setTextColor(R.id.tv_day, context.getResources().getColor(R.color.colorGray_999999));
                    } else {
                        holder.setTextColor(R.id.tv_day, context.getResources().getColor(R.color.new_base_text_color));
                    }
                }
            } else {
                if (selectedDate != null && CalendarUtils.isSameWeek(date.getDate(), selectedDate.getDate())) {
                    holder.setTextColor(R.id.tv_day, context.getResources().getColor(R.color.colorWhite));
                } else {
                    if (date.isTodayDate()) {
                        holder.setTextColor(R.id.tv_day, context.getResources().getColor(R.color.colorBlue2));
                    }else if (!date.isThisScopeDate()) {
                        holder.setTextColor(R.id.tv_day, context.getResources().getColor(R.color.colorGray_999999));
                    } else {
                        holder.setTextColor(R.id.tv_day, context.getResources().getColor(R.color.new_base_text_color));
                    }
                }
            }
        } else if(calendarMode == TradeCalendarModeEnum.MONTH){
            // Month cells have no out-of-scope grey. The selected month gets white text and the
            // visible iv_day marker; other months hide the marker.
            if (selectedDate != null && CalendarUtils.isSameMonth(date.getDate(), selectedDate.getDate())) {
                holder.setTextColor(R.id.tv_day, context.getResources().getColor(R.color.ffffff_ffffff));
                holder.getView(R.id.iv_day).setVisibility(View.VISIBLE);
            } else {
                if (date.isTodayDate()) {
                    holder.setTextColor(R.id.tv_day, context.getResources().getColor(R.color.colorBlue2));
                } else {
                    holder.setTextColor(R.id.tv_day, context.getResources().getColor(R.color.new_base_text_color));
                }
                holder.getView(R.id.iv_day).setVisibility(View.GONE);
            }
        }else {
            // Day mode: only the exact selected day gets white text and the marker. The rest use
            // the same today/scope/normal order as week mode.
            if (selectedDate != null && CalendarUtils.isSameDay(date.getDate(), selectedDate.getDate())) {
                holder.setTextColor(R.id.tv_day, context.getResources().getColor(R.color.ffffff_ffffff));
                holder.getView(R.id.iv_day).setVisibility(View.VISIBLE);
            } else {
                if (date.isTodayDate()) {
                    holder.setTextColor(R.id.tv_day, context.getResources().getColor(R.color.colorBlue2));
                }else if (!date.isThisScopeDate()) {
                    holder.setTextColor(R.id.tv_day, context.getResources().getColor(R.color.colorGray_999999));
                } else {
                    holder.setTextColor(R.id.tv_day, context.getResources().getColor(R.color.new_base_text_color));
                }
                holder.getView(R.id.iv_day).setVisibility(View.GONE);
            }
        }
        if (calendarMode == TradeCalendarModeEnum.WEEK) {
            holder.getConvertView().setClickable(false);
        }else{
            holder.getConvertView().setClickable(true);
        }
        // The lambda captures this bind's date and position, so a tap reports the bean shown in
        // this cell when it was bound.
        holder.getConvertView().setOnClickListener(view -> {
            selectedDate = date;
            if (iDateClickListener != null) {
                iDateClickListener.onDateClickListener(position, date);
            }
            // Redraws all cells so the previously selected cell loses its highlight and the new
            // one gains it.
            notifyDataSetChanged();
        });
    }

    public TradeCalendarDateBean getSelectedDate() {
        return selectedDate;
    }

    public void setSelectedDate(TradeCalendarDateBean selectedDate) {
        // Does not redraw; the caller must notify the adapter for the change to show.
        this.selectedDate = selectedDate;
    }

    /**
     * Gives the one-based week row of a zero-based cell index, i.e. (d + 1) / 7 rounded up. For
     * example, d = 6 gives 7 / 7 = 1 with no remainder, so row 1, and d = 7 gives 8 / 7 = 1 plus 1
     * for the remainder, so row 2.
     */
    public int getWeekOnMonth(int d) {
        int weekIndex = (d + 1) / 7;
        if ((d + 1) % 7 > 0) {
            weekIndex++;
        }
        return weekIndex;
    }
}
