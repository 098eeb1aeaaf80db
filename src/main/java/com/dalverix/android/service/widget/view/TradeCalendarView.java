/*
 * Renders a swipeable trading calendar in day, week or month mode, either collapsed to one row or
 * spread to a full block, and gives callers the date range of the chosen period. A ViewPager shows
 * a fixed list of 2001 page slots whose middle slot holds the period containing today. Only the
 * shown page and its two neighbours are built at first, and onPageSelected fills an empty
 * neighbour slot as the user swipes. viewList and adapterList are parallel lists indexed by slot.
 * SELECTED_DATE, SELECT_DATE_PAGER, calendarMode and CALENDAR_IS_SPREAD are shared state that
 * every rebuild, click and page change reads and updates. Each tab or spread click goes through
 * one of the two switchCalendarShowMode methods, which clear and refill both lists before setting
 * a new pager adapter.
 */
package com.dalverix.android.service.widget.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dalverix.android.common.businessmodel.beans.TradeCalendarDateBean;
import com.dalverix.android.common.businessmodel.beans.enums.TradeCalendarModeEnum;
import com.dalverix.android.common.utils.ActivityUtils;
import com.dalverix.android.common.utils.CalendarUtils;
import com.dalverix.android.common.utils.DateUtils;
import com.dalverix.android.common.utils.DensityUtil;
import com.dalverix.android.common.utils.LogUtils;
import com.dalverix.android.service.R;
import com.dalverix.android.service.mvvm.view.adapter.TradeCalendarCommonAdapter;
import com.dalverix.android.service.mvvm.view.adapter.TradeCalendarViewPagerAdapter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Acts as its own click listener for the tabs, the spread toggle and the today button, and as the
 * date-click listener of every page adapter it creates.
 */
public class TradeCalendarView extends FrameLayout implements View.OnClickListener, TradeCalendarCommonAdapter.IDateClickListener {

    private final String TAG = "TradeCalendarView...";

    /**
     * Index of the middle slot. The lists hold 2 * 1000 + 1 = 2001 slots, so slot p shows the
     * period p - 1000 steps away from the period that today's page holds.
     */
    private final int THIS_DATE_PAGER_ITEM = 1000;//今天所在的选择‘日历tab’对应的pager位置
    private TextView tvDate, tvToday, tvMonth, tvWeek, tvDay, tvSpread;
    private LinearLayout llTab, llSpread;
    private ImageView ivSpread;
    private ViewPager viewPager;
    /**
     * Page views by slot index; a null entry means that page is not built yet, which
     * onPageSelected checks before building a neighbour.
     */
    private List<View> viewList;
    /**
     * Adapter of each built page, at the same index as its view, kept so page changes can read the
     * page's dates and push the selected date into it.
     */
    private List<TradeCalendarCommonAdapter> adapterList;//用于选择
    private TradeCalendarViewPagerAdapter viewPagerAdapter;
    private Context context;
    private SimpleDateFormat sdf;
    /**
     * Slot index of the page last shown; onPageSelected compares the new position with it to tell
     * a right swipe from a left one, then overwrites it.
     */
    private int SELECT_DATE_PAGER = THIS_DATE_PAGER_ITEM;//用户当前选择页面
    private TradeCalendarModeEnum calendarMode = TradeCalendarModeEnum.DAY;
    /**
     * false shows one row (7 days or 6 months); true shows a whole month of days, or 12 months.
     */
    private boolean CALENDAR_IS_SPREAD;//初始为收起框
    /**
     * Date the user picked; getStartDate and getEndDate derive the range from it, and the
     * mode-switching rebuild resets it to now.
     */
    private TradeCalendarDateBean SELECTED_DATE = new TradeCalendarDateBean(new Date());//本交易日历框，选择好的日期
    /**
     * Current pager height in dp, compared in setCalendarViewHeight so layout params are replaced
     * only when the height changes; the starting 36 matches one collapsed row.
     */
    private int CALENDAR_VIEW_HEIGHT = 36;//收起时36dp，展开时需要更新

    private IAfterSelectDateChange iAfterSelectDateChange;

    /**
     * Notified after a page change, a cell tap or a return to today changes what is selected or
     * shown.
     */
    public interface IAfterSelectDateChange {
        void onSelectDateChange();
    }

    public void setiAfterSelectDateChange(IAfterSelectDateChange iAfterSelectDateChange) {
        this.iAfterSelectDateChange = iAfterSelectDateChange;
    }

    /**
     * initView must run first because the rebuild in initDate uses viewPager and the two lists it
     * creates; the page listener is attached only after that.
     */
    public TradeCalendarView(Context context) {
        super(context);
        this.context = context;
        initView();
        initDate();
        viewListener();
    }

    public TradeCalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;

        initView();
        initDate();
        viewListener();
    }

    /**
     * Inflates the layout into this FrameLayout and marks the day tab as active to match the
     * initial DAY mode. It shows the header for the initial selected date, and the today button
     * starts hidden because that date is now.
     */
    private void initView() {
        View inflate = LayoutInflater.from(context).inflate(R.layout.layout_trade_calendar, this);
        tvDate = inflate.findViewById(R.id.tv_date);
        tvToday = inflate.findViewById(R.id.tv_today);
        tvMonth = inflate.findViewById(R.id.tv_month);
        tvWeek = inflate.findViewById(R.id.tv_week);
        tvDay = inflate.findViewById(R.id.tv_day);
        llTab = inflate.findViewById(R.id.ll_tab);
        viewPager = inflate.findViewById(R.id.viewpager);
        llSpread = inflate.findViewById(R.id.ll_spread);
        ivSpread = inflate.findViewById(R.id.iv_spread);

        tvDay.setTextColor(context.getResources().getColor(R.color.new_base_text_color));
        tvToday.setVisibility(View.GONE);

        viewList = new ArrayList<>();
        adapterList = new ArrayList<>();
        setShowDate(SELECTED_DATE.getDate());
    }

    /**
     * Builds the first pages around today in the initial mode.
     */
    private void initDate() {
        switchCalendarShowMode(calendarMode);
    }

    private void viewListener() {
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                LogUtils.i(TAG, "onPageSelected...position::" + position);
                // Slots 0 and 2000 are the list ends: building their outer neighbour would index
                // -1 or 2001 and fail, so nothing is added there.
                if (position != 0 && position != THIS_DATE_PAGER_ITEM * 2) {//首尾页没有相邻页，不再加新页
                    // Moving right builds slot position + 1 if it is empty. For example, landing
                    // on 1003 builds 1004 with an offset of 1004 - 1000 = 4 from today's period.
                    if (position > SELECT_DATE_PAGER) {//向右滑动
                        if (viewList.get(position + 1) == null) {
                            LogUtils.i(TAG, "onPageSelected...nextView == null");
                            // Month pages get their start month from the first list month of now,
                            // shifted by the same offset.
                            if (calendarMode == TradeCalendarModeEnum.MONTH) {
                                Date month = CalendarUtils.getOtherFirstMonth(CalendarUtils.getFirstMonthOfList(CALENDAR_IS_SPREAD), position - THIS_DATE_PAGER_ITEM + 1, CALENDAR_IS_SPREAD);
                                addPagerItemView(calendarMode, month, position + 1);
                            } else {
                                Date date;
                                // Spread day and week pages each show a whole month, so the offset
                                // counts months from the current month; collapsed pages count
                                // weeks.
                                if (CALENDAR_IS_SPREAD) {//展开时取该月1号
                                    date = CalendarUtils.getMonthFirstDay(new Date(), position - THIS_DATE_PAGER_ITEM + 1);
                                } else {
                                    date = CalendarUtils.getFirstDayOfOtherWeek(position - THIS_DATE_PAGER_ITEM + 1);
                                }
                                addPagerItemView(calendarMode, date, position + 1);
                            }
                            // The pager adapter was built from viewList, so notifying it lets the
                            // pager pick up the newly filled slot.
                            viewPagerAdapter.notifyDataSetChanged();
                        }
                    } else {//向左滑动
                        // Moving left mirrors the right-swipe case for slot position - 1, with
                        // offset position - 1000 - 1.
                        if (viewList.get(position - 1) == null) {
                            LogUtils.i(TAG, "onPageSelected...lastView == null");
                            if (calendarMode == TradeCalendarModeEnum.MONTH) {
                                Date month = CalendarUtils.getOtherFirstMonth(CalendarUtils.getFirstMonthOfList(CALENDAR_IS_SPREAD), position - THIS_DATE_PAGER_ITEM - 1, CALENDAR_IS_SPREAD);
                                addPagerItemView(calendarMode, month, position - 1);
                            } else {
                                Date date;
                                if (CALENDAR_IS_SPREAD) {//展开时取该月1号
                                    date = CalendarUtils.getMonthFirstDay(new Date(), position - THIS_DATE_PAGER_ITEM - 1);
                                } else {
                                    date = CalendarUtils.getFirstDayOfOtherWeek(position - THIS_DATE_PAGER_ITEM - 1);
                                }
                                addPagerItemView(calendarMode, date, position - 1);
                            }
                            viewPagerAdapter.notifyDataSetChanged();
                        }
                    }
                }

                SELECT_DATE_PAGER = position;
                // Pushes the selected date into the page now shown, so its highlight matches a
                // date picked on another page.
                TradeCalendarCommonAdapter adapter = adapterList.get(position);
                if (adapter != null) {
                    adapter.setSelectedDate(SELECTED_DATE);
                    adapter.notifyDataSetChanged();

                    // In month mode the header shows the selected date when some month on this
                    // page matches it, checked only when the page's sixth item is in the selected
                    // year. Otherwise it shows the sixth item's date, which is the last month of a
                    // collapsed page.
                    if (calendarMode == TradeCalendarModeEnum.MONTH) {//判断选中的月是否在当前页的月里边，在就显示选中日期，不在就显示本页第6项
                        List<TradeCalendarDateBean> mList = adapter.getDatas();
                        Date lastDate2 = adapter.getDatas().get(5).getDate();

                        boolean cunzai = false;
                        if (CalendarUtils.isSameYear(lastDate2, SELECTED_DATE.getDate())) {
                            for (TradeCalendarDateBean tradeCalendarDateBean : mList) {
                                if (CalendarUtils.isSameMonth(tradeCalendarDateBean.getDate(), SELECTED_DATE.getDate())) {
                                    cunzai = true;
                                    setShowDate(SELECTED_DATE.getDate());
                                    break;
                                }
                            }
                            if (!cunzai) {
                                setShowDate(lastDate2);
                            }
                        } else {
                            setShowDate(lastDate2);
                        }
                    } else {//日周模式显示本页第7项的日期
                        // Index 6 is the last day of a collapsed week. On a spread page it is the
                        // Saturday of the first row, which always falls inside the shown month
                        // because leading padding never reaches index 6. The header therefore
                        // follows the page, not the selection.
                        Date lastDate1 = adapter.getDatas().get(6).getDate();
                        setShowDate(lastDate1);
                    }

                    // The today button reflects the selected date, not the page being shown.
                    setTvTodayShow(SELECTED_DATE.getDate());

                    if (calendarMode == TradeCalendarModeEnum.WEEK) {//周模式更新背景
                        // Finds the first item on this page in the selected week, or keeps -1 when
                        // there is none, which hides the week background.
                        int selected = -1;
                        for (int i = 0; i < adapter.getDatas().size(); i++) {
                            if (CalendarUtils.isSameWeek(adapter.getDatas().get(i).getDate(), SELECTED_DATE.getDate())) {
                                selected = i;
                                break;
                            }
                        }
                        setWeekBgShow(SELECT_DATE_PAGER, selected);
                    }
                    // Spread pages can have different row counts, so the height is recomputed for
                    // each page shown.
                    setCalendarViewHeight(adapter.getItemCount());
                }
                LogUtils.e("SELECTED_DATE...333..." + SELECTED_DATE);
                if (iAfterSelectDateChange != null) {
                    iAfterSelectDateChange.onSelectDateChange();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        tvToday.setOnClickListener(this);
        tvDay.setOnClickListener(this);
        tvWeek.setOnClickListener(this);
        tvMonth.setOnClickListener(this);
        llSpread.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.tv_today) {
            // Away from today's page, the whole pager is rebuilt around a new selected date of
            // now. On today's page only the selection, header and highlight are updated.
            if (SELECT_DATE_PAGER != THIS_DATE_PAGER_ITEM) {//如果选中的不是今天所在页，回归今天做复杂刷新
                SELECTED_DATE = new TradeCalendarDateBean(new Date());
                switchCalendarShowMode();
            } else {
                //否则只隐藏提示回到今天按钮，设置选中，刷新位置
                TradeCalendarCommonAdapter adapter = adapterList.get(THIS_DATE_PAGER_ITEM);
                afterClickToToday(adapter);
            }
        } else if (i == R.id.tv_day) {
            // Clicking the active tab again does nothing, so the selection is not reset to today.
            if (calendarMode == TradeCalendarModeEnum.DAY) {
                return;
            }
            resetTabColor();
            tvDay.setTextColor(context.getResources().getColor(R.color.new_base_text_color));
            calendarMode = TradeCalendarModeEnum.DAY;
            llTab.setVisibility(VISIBLE);
            switchCalendarShowMode(calendarMode);
        } else if (i == R.id.tv_week) {
            if (calendarMode == TradeCalendarModeEnum.WEEK) {
                return;
            }
            resetTabColor();
            tvWeek.setTextColor(context.getResources().getColor(R.color.new_base_text_color));
            calendarMode = TradeCalendarModeEnum.WEEK;
            llTab.setVisibility(VISIBLE);
            switchCalendarShowMode(calendarMode);
        } else if (i == R.id.tv_month) {
            if (calendarMode == TradeCalendarModeEnum.MONTH) {
                return;
            }
            resetTabColor();
            tvMonth.setTextColor(context.getResources().getColor(R.color.new_base_text_color));
            calendarMode = TradeCalendarModeEnum.MONTH;
            // llTab is hidden in month mode and made visible again when day or week is chosen.
            llTab.setVisibility(GONE);
            switchCalendarShowMode(calendarMode);
        } else if (i == R.id.ll_spread) {
            // Toggling spread keeps the mode and selected date and rebuilds around that date,
            // because each page's item count depends on the spread state.
            CALENDAR_IS_SPREAD = !CALENDAR_IS_SPREAD;
            if (CALENDAR_IS_SPREAD) {//展开，显示向上箭头
                ivSpread.setImageResource(R.mipmap.trade_calendar_up);
            } else {//收起，显示向下箭头
                ivSpread.setImageResource(R.mipmap.trade_calendar_down);
            }
            switchCalendarShowMode();
        }
    }

    //按当前选中日期重建页面，选择模式不变
    private void switchCalendarShowMode() {
        // Both lists are emptied and refilled with 2001 nulls so every slot index is valid before
        // pages are set into them.
        viewList.clear();
        adapterList.clear();

        for (int i = 0; i < THIS_DATE_PAGER_ITEM * 2 + 1; i++) {
            viewList.add(null);
            adapterList.add(null);
        }

        if (calendarMode == TradeCalendarModeEnum.MONTH) {
            if (CALENDAR_IS_SPREAD) {//展开
                // Spread month pages hold 12 months, so the selected slot is 1000 minus the years
                // between the selected date and now.
                SELECT_DATE_PAGER = THIS_DATE_PAGER_ITEM - CalendarUtils.yearsBetween(SELECTED_DATE.getDate(), new Date());
            } else {//收起
                Date thisShowDate = CalendarUtils.getFirstMonthOfList(CALENDAR_IS_SPREAD, SELECTED_DATE.getDate());
                // Collapsed month pages hold 6 months, so the month gap between the two first list
                // months is divided by 6. A gap of 12 gives slot 1002, and a gap of 7 gives 1001
                // because integer division truncates.
                int month = CalendarUtils.monthsBetween(CalendarUtils.getFirstMonthOfList(CALENDAR_IS_SPREAD, new Date()), thisShowDate) / 6;
                if (month == 0) {
                    SELECT_DATE_PAGER = THIS_DATE_PAGER_ITEM;
                } else {
                    SELECT_DATE_PAGER = month + THIS_DATE_PAGER_ITEM;
                }
            }
            Date dateString = CalendarUtils.getFirstMonthOfList(CALENDAR_IS_SPREAD, SELECTED_DATE.getDate());

            addPagerItemView(calendarMode, dateString, SELECT_DATE_PAGER);
            Date lastMonth = CalendarUtils.getOtherFirstMonth(dateString, -1, CALENDAR_IS_SPREAD);
            addPagerItemView(calendarMode, lastMonth, SELECT_DATE_PAGER - 1);
            Date nextMonth = CalendarUtils.getOtherFirstMonth(dateString, 1, CALENDAR_IS_SPREAD);
            addPagerItemView(calendarMode, nextMonth, SELECT_DATE_PAGER + 1);
        } else {
            if (CALENDAR_IS_SPREAD) {//展开
                // Spread day and week pages each show one month, so the slot is offset from 1000
                // by the months between the selected date and now.
                int date = CalendarUtils.monthsBetween(SELECTED_DATE.getDate(), new Date());

                SELECT_DATE_PAGER = THIS_DATE_PAGER_ITEM - date;
                Date dateString = CalendarUtils.getMonthFirstDay(SELECTED_DATE.getDate(), 0);
                addPagerItemView(calendarMode, dateString, SELECT_DATE_PAGER);

                Date lastMonth = CalendarUtils.getMonthFirstDay(SELECTED_DATE.getDate(), -1);
                addPagerItemView(calendarMode, lastMonth, THIS_DATE_PAGER_ITEM - date - 1);

                Date nextMonth = CalendarUtils.getMonthFirstDay(SELECTED_DATE.getDate(), 1);
                addPagerItemView(calendarMode, nextMonth, THIS_DATE_PAGER_ITEM - date + 1);
            } else {
                // Collapsed day and week pages each show one week, so the slot is offset by the
                // weeks between the selected date and now.
                int date = CalendarUtils.weeksBetween(SELECTED_DATE.getDate(), new Date());

                SELECT_DATE_PAGER = THIS_DATE_PAGER_ITEM - date;
                Date dateString = CalendarUtils.getFirstDayOfWeek(SELECTED_DATE.getDate());
                addPagerItemView(calendarMode, dateString, SELECT_DATE_PAGER);

                Date lastMonth = CalendarUtils.getFirstDayOfOtherWeek(SELECTED_DATE.getDate(), -1);
                addPagerItemView(calendarMode, lastMonth, THIS_DATE_PAGER_ITEM - date - 1);

                Date nextMonth = CalendarUtils.getFirstDayOfOtherWeek(SELECTED_DATE.getDate(), 1);
                addPagerItemView(calendarMode, nextMonth, THIS_DATE_PAGER_ITEM - date + 1);
            }
        }

        // A fresh pager adapter is set because viewList was refilled. The height is then sized
        // from the selected page, which was just built, so its adapter is present.
        viewPagerAdapter = new TradeCalendarViewPagerAdapter(viewList);
        viewPager.setAdapter(viewPagerAdapter);
        viewPager.setCurrentItem(SELECT_DATE_PAGER);
        setCalendarViewHeight(adapterList.get(SELECT_DATE_PAGER).getItemCount());
    }

    //自动切换日周月，回到今天
    private void switchCalendarShowMode(TradeCalendarModeEnum calendarMode) {
        viewList.clear();
        adapterList.clear();

        for (int i = 0; i < THIS_DATE_PAGER_ITEM * 2 + 1; i++) {
            viewList.add(null);
            adapterList.add(null);
        }

        if (calendarMode == TradeCalendarModeEnum.MONTH) {
            // Month mode resets the selection to now and centres on the block that holds the
            // current month.
            SELECTED_DATE = new TradeCalendarDateBean(new Date());

            Date dateString = CalendarUtils.getFirstMonthOfList(CALENDAR_IS_SPREAD);
            addPagerItemView(calendarMode, dateString, THIS_DATE_PAGER_ITEM);

            Date lastMonth = CalendarUtils.getOtherFirstMonth(dateString, -1, CALENDAR_IS_SPREAD);
            addPagerItemView(calendarMode, lastMonth, THIS_DATE_PAGER_ITEM - 1);

            Date nextMonth = CalendarUtils.getOtherFirstMonth(dateString, 1, CALENDAR_IS_SPREAD);
            addPagerItemView(calendarMode, nextMonth, THIS_DATE_PAGER_ITEM + 1);
        } else {
            if (CALENDAR_IS_SPREAD) {
                Date dateString = CalendarUtils.getMonthFirstDay(new Date(), 0);
                addPagerItemView(calendarMode, dateString, THIS_DATE_PAGER_ITEM);
                SELECTED_DATE = new TradeCalendarDateBean(new Date());
                Date lastMonth = CalendarUtils.getMonthFirstDay(new Date(), -1);
                addPagerItemView(calendarMode, lastMonth, THIS_DATE_PAGER_ITEM - 1);
                Date nextMonth = CalendarUtils.getMonthFirstDay(new Date(), 1);
                addPagerItemView(calendarMode, nextMonth, THIS_DATE_PAGER_ITEM + 1);
            } else {
                // Collapsed day and week mode centres on the current week, with the previous and
                // next weeks on either side.
                Date lastWeek = CalendarUtils.getFirstDayOfOtherWeek(-1);
                addPagerItemView(calendarMode, lastWeek, THIS_DATE_PAGER_ITEM - 1);

                Date dateString = CalendarUtils.getFirstDayOfWeek();
                SELECTED_DATE = new TradeCalendarDateBean(new Date());
                addPagerItemView(calendarMode, dateString, THIS_DATE_PAGER_ITEM);

                Date nextWeek = CalendarUtils.getFirstDayOfOtherWeek(1);
                addPagerItemView(calendarMode, nextWeek, THIS_DATE_PAGER_ITEM + 1);
            }
        }

        viewPagerAdapter = new TradeCalendarViewPagerAdapter(viewList);
        viewPager.setAdapter(viewPagerAdapter);
        // The pager always lands on the middle slot, so SELECT_DATE_PAGER is reset to match.
        viewPager.setCurrentItem(THIS_DATE_PAGER_ITEM);
        SELECT_DATE_PAGER = THIS_DATE_PAGER_ITEM;
        setCalendarViewHeight(adapterList.get(THIS_DATE_PAGER_ITEM).getItemCount());
    }

    /**
     * A null date leaves the header unchanged. Otherwise the date is split into year, month and
     * day parts. When the localized year string is the character 年, the header is year, that
     * string, month and tradecalendar_text2; otherwise a locale month-and-year format is used.
     */
    private void setShowDate(Date date) {
        if (date == null) return;
        if (sdf == null) {
            sdf = new SimpleDateFormat("yyyy-MM-dd");
        }
        String currentDate = sdf.format(date);
        String[] split = currentDate.split("-");
        if ("年".equals(context.getString(R.string.tradecalendar_text11))) {
            tvDate.setText(String.format("%s%s%s%s", split[0], context.getString(R.string.tradecalendar_text11), split[1], context.getString(R.string.tradecalendar_text2)));
        } else {
            SimpleDateFormat monthDateFormat = new SimpleDateFormat("MMM yyyy", Locale.getDefault());
            tvDate.setText(monthDateFormat.format(date));
        }
    }

    @Override
    public void onDateClickListener(int position, TradeCalendarDateBean calendarDateBean) {
        SELECTED_DATE = calendarDateBean;
        setTvTodayShow(calendarDateBean.getDate());
        setShowDate(SELECTED_DATE.getDate());

        setWeekBgShow(SELECT_DATE_PAGER, position);

        if (iAfterSelectDateChange != null) {
            iAfterSelectDateChange.onSelectDateChange();
        }
    }

    //动态创建好一页，并添加到viewList里
    private void addPagerItemView(TradeCalendarModeEnum monthMode, Date showDate, int pagerIndex) {
        // Month pages list 6 or 12 consecutive months starting at showDate, each flagged by
        // whether it is the current month.
        List<TradeCalendarDateBean> showDateList = new ArrayList<>();

        if (monthMode == TradeCalendarModeEnum.MONTH) {
            showDateList.add(new TradeCalendarDateBean(showDate, DateUtils.isTodayMonth(showDate), true));
            int itemCount = CALENDAR_IS_SPREAD ? 12 : 6;
            for (int i = 1; i < itemCount; i++) {
                Date date1 = CalendarUtils.getMonthOffset(showDate, i);
                showDateList.add(new TradeCalendarDateBean(date1, DateUtils.isTodayMonth(date1), true));
            }
        } else {
            if (CALENDAR_IS_SPREAD) {//先加好该月所有日期，再补满前面剩余最多6天(日第0 1 2 3 4 5 6)
                showDateList.add(new TradeCalendarDateBean(showDate, DateUtils.isTodayDate(showDate), true, true));
                int dateMonth = CalendarUtils.getDayCountOfMonth(showDate);
                for (int i = 1; i < dateMonth; i++) {
                    Date dateOffset = CalendarUtils.getDateOffset(showDate, i);
                    showDateList.add(new TradeCalendarDateBean(dateOffset, DateUtils.isTodayDate(dateOffset), true));
                }
                //补
                int day = showDate.getDay();
                // getDay is 0 for Sunday, so it equals the number of leading days to prepend. A
                // month starting on Wednesday (3) gets 3 padding days, each inserted at index 0
                // while walking backwards, so they stay in order.
                if (day != 0) {
                    for (int i = 1; i <= day; i++) {
                        Date dateOffset = CalendarUtils.getDateOffset(showDate, -i);
                        showDateList.add(0, new TradeCalendarDateBean(dateOffset, false, false));
                    }
                }

                //补满最后一周
                Date lastDate1 = showDateList.get(showDateList.size() - 1).getDate();
                // The last item is padded forward to Saturday (6). Continuing the example with 30
                // days, the last day falls on (3 + 29) % 7 = 4, so 2 days are added for 35 items,
                // exactly 5 rows of 7.
                int day1 = lastDate1.getDay();
                if (day1 != 6) {
                    for (int i = 1; i <= 6 - day1; i++) {
                        Date dateOffset = CalendarUtils.getDateOffset(lastDate1, i);
                        showDateList.add(new TradeCalendarDateBean(dateOffset, false, false));
                    }
                }
            } else {
                // Collapsed pages show 7 consecutive days starting at showDate.
                showDateList.add(new TradeCalendarDateBean(showDate, DateUtils.isTodayDate(showDate), true));
                for (int i = 1; i < 7; i++) {
                    Date date1 = CalendarUtils.getDateOffset(showDate, i);
                    showDateList.add(new TradeCalendarDateBean(date1, DateUtils.isTodayDate(date1), true));
                }
            }
        }

        View view1 = LayoutInflater.from(context).inflate(R.layout.layout_item_tradecalendar, null);
        RecyclerView rvWeek = view1.findViewById(R.id.rv_weekdate);
        // Month pages use 6 columns, so a spread month page of 12 items forms 2 rows; day and week
        // pages use 7 columns.
        if (monthMode == TradeCalendarModeEnum.MONTH) {
            ActivityUtils.setRecyclerViewHorizontal3(context, rvWeek, 6);
        } else {
            ActivityUtils.setRecyclerViewHorizontal3(context, rvWeek, 7);
        }
        TradeCalendarCommonAdapter adapter1 = new TradeCalendarCommonAdapter(context, R.layout.layout_item_tradecalendar_day, showDateList);
        // Each page adapter reports cell taps back to onDateClickListener.
        adapter1.setiDateClickListener(this);
        adapter1.setCalendarMode(monthMode);
        adapter1.setCalendarSpread(CALENDAR_IS_SPREAD);
        adapter1.setSelectedDate(SELECTED_DATE);
        rvWeek.setAdapter(adapter1);
        // Setting by index relies on both lists being pre-filled, so pagerIndex must lie within 0
        // to 2000.
        viewList.set(pagerIndex, view1);
        adapterList.set(pagerIndex, adapter1);//保存适配器，翻页时根据适配器获取数据
    }

    private void resetTabColor() {
        tvDay.setTextColor(context.getResources().getColor(R.color.colorGray_999999));
        tvWeek.setTextColor(context.getResources().getColor(R.color.colorGray_999999));
        tvMonth.setTextColor(context.getResources().getColor(R.color.colorGray_999999));
    }

    //Description: 根据日历模式，改变收缩状态动态设置日历高度
    private void setCalendarViewHeight(int itemCount) {
        // Collapsed pages are one 36dp row, and a spread month page is 72dp for its 2 rows of 6.
        // Spread day and week pages take 36dp per row of 7, so 35 items give 5 rows and 180dp.
        // itemCount there is a multiple of 7 because addPagerItemView pads to full weeks.
        int newCalendarViewHeight = 36;
        if (CALENDAR_IS_SPREAD) {//展开的
            if (calendarMode == TradeCalendarModeEnum.MONTH) {
                newCalendarViewHeight = 72;
            } else {
                int weekCount = itemCount / 7;
                LogUtils.i("setCalendarViewHeight...weekCount...", weekCount);
                newCalendarViewHeight = 36 * weekCount;
            }
        }

        if (newCalendarViewHeight != CALENDAR_VIEW_HEIGHT) {
            CALENDAR_VIEW_HEIGHT = newCalendarViewHeight;
            ViewGroup.LayoutParams layoutParams2 = viewPager.getLayoutParams();
            layoutParams2.height = DensityUtil.dp2px(context, CALENDAR_VIEW_HEIGHT);
            viewPager.setLayoutParams(layoutParams2);
        }
    }

    //Description: 周模式下显示选中周的背景
    private void setWeekBgShow(int pager, int selected) {
        // Acts only in week mode. selected is a cell index on the given page, or -1 for none.
        if (calendarMode == TradeCalendarModeEnum.WEEK) {
            View view1 = viewList.get(pager);
            ImageView ivWeekBg = view1.findViewById(R.id.iv_bg_week);
            if (CALENDAR_IS_SPREAD && selected >= 0) {//展开的
                //计算选中项所在的行
                int line = (selected + 1) / 7;
                int shift;
                if ((selected + 1) % 7 == 0) {
                    shift = line - 1;
                } else {
                    shift = line;
                }

                FrameLayout.LayoutParams layoutParams10 = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dp2px(context, 36.0F));
                layoutParams10.setMargins(0, DensityUtil.dp2px(context, shift * 36), 0, 0);
                ivWeekBg.setLayoutParams(layoutParams10);
                ivWeekBg.setVisibility(VISIBLE);
            } else if (CALENDAR_IS_SPREAD) {//展开的
                ivWeekBg.setVisibility(GONE);
            } else {//收缩的
                // A collapsed page is a single row, so the background is only shown or hidden.
                if (selected >= 0) {//是本周
                    ivWeekBg.setVisibility(VISIBLE);
                } else {//不是本周
                    ivWeekBg.setVisibility(GONE);
                }
            }
        }
    }

    public int getDateType() {
        // Maps the mode to a numeric type: day 3, week 2, month 1, and 0 for any other value.
        if (calendarMode == TradeCalendarModeEnum.DAY) {
            return 3;
        } else if (calendarMode == TradeCalendarModeEnum.WEEK) {
            return 2;
        } else if (calendarMode == TradeCalendarModeEnum.MONTH) {
            return 1;
        }
        return 0;
    }

    public String getStartDate() {
        // Start of the range for the selected date: the day itself, the first day of its week, or
        // the first day of its month.
        if (SELECTED_DATE == null) {
            return null;
        }

        Date currentDate = SELECTED_DATE.getDate();
        if (calendarMode == TradeCalendarModeEnum.DAY) {
            return DateUtils.getStringDate(currentDate);
        } else if (calendarMode == TradeCalendarModeEnum.WEEK) {
            Date firstDayOfWeek = CalendarUtils.getFirstDayOfWeek(currentDate);
            return DateUtils.getStringDate(firstDayOfWeek);
        } else if (calendarMode == TradeCalendarModeEnum.MONTH) {
            return DateUtils.getStringDate(CalendarUtils.getMonthFirstDay(currentDate, 0));
        }
        return DateUtils.getStringDate(currentDate);
    }

    public String getEndDate() {
        // End of the same range: the day itself, the last day of its week, or the last day of its
        // month.
        if (SELECTED_DATE == null) {
            return null;
        }

        Date currentDate = SELECTED_DATE.getDate();
        if (calendarMode == TradeCalendarModeEnum.DAY) {
            return DateUtils.getStringDate(currentDate);
        } else if (calendarMode == TradeCalendarModeEnum.WEEK) {
            Date lastDayOfWeek = CalendarUtils.getLastDayOfWeek(currentDate);
            return DateUtils.getStringDate(lastDayOfWeek);
        } else if (calendarMode == TradeCalendarModeEnum.MONTH) {
            return DateUtils.getStringDate(CalendarUtils.getMonthLastDay(currentDate));
        }
        return DateUtils.getStringDate(currentDate);
    }

    private void setTvTodayShow(Date showDate) {
        // Shows the back-to-today button unless showDate is in the current period. That means the
        // current month in month mode, today in day mode, or one of the 7 days from the current
        // week's first day in week mode.
        tvToday.setVisibility(VISIBLE);
        if (calendarMode == TradeCalendarModeEnum.MONTH) {
            if (DateUtils.isTodayMonth(showDate)) {
                tvToday.setVisibility(GONE);
            }
        } else if (calendarMode == TradeCalendarModeEnum.DAY) {
            if (DateUtils.isTodayDate(showDate)) {
                tvToday.setVisibility(GONE);
            }
        } else if (calendarMode == TradeCalendarModeEnum.WEEK) {
            Date firstDayOfWeek = CalendarUtils.getFirstDayOfWeek();
            if (DateUtils.isDateEqual(firstDayOfWeek, showDate)) {
                tvToday.setVisibility(GONE);
            } else {
                for (int i = 1; i < 7; i++) {
                    Date dateOffset = CalendarUtils.getDateOffset(firstDayOfWeek, i);
                    if (DateUtils.isDateEqual(dateOffset, showDate)) {
                        tvToday.setVisibility(GONE);
                        break;
                    }
                }
            }
        }
    }

    private void afterClickToToday(TradeCalendarCommonAdapter adapter) {
        // Handles the today button when today's page is already shown. It finds today's cell, or
        // the current month's cell, for the week background, and falls back to index 0 if none
        // matches. It then resets the selection to now and refreshes the page, header, button and
        // callback without rebuilding pages.
        if (adapter == null) return;
        List<TradeCalendarDateBean> mList = adapter.getDatas();

        int selected = 0;
        if (calendarMode == TradeCalendarModeEnum.DAY || calendarMode == TradeCalendarModeEnum.WEEK) {//日周模式找今天的选中位置
            for (int i = 0; i < mList.size(); i++) {
                Date date1 = mList.get(i).getDate();
                if (DateUtils.isTodayDate(date1)) {
                    selected = i;
                    break;
                }
            }
        } else if (calendarMode == TradeCalendarModeEnum.MONTH) {
            for (int i = 0; i < mList.size(); i++) {
                Date date1 = mList.get(i).getDate();
                if (DateUtils.isTodayMonth(date1)) {
                    selected = i;
                    break;
                }
            }
        }

        SELECTED_DATE = new TradeCalendarDateBean(new Date());
        adapter.setSelectedDate(SELECTED_DATE);
        adapter.notifyDataSetChanged();
        setTvTodayShow(SELECTED_DATE.getDate());
        setShowDate(SELECTED_DATE.getDate());
        setWeekBgShow(SELECT_DATE_PAGER, selected);

        if (iAfterSelectDateChange != null) {
            iAfterSelectDateChange.onSelectDateChange();
        }
    }
}
