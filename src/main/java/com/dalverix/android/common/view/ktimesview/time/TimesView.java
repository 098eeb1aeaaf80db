/*
 * Draws an intraday price chart for one trading day, or for several days side by side, on top of
 * the grid that TimesGridChart draws: a price area on top, a volume area below, dashed reference
 * lines and a long-press detail box. Callers first set price precision, open and close times, rest
 * periods, the previous close and any holdings. They then push data through setTimesList, which
 * copies it, picks the base price and finds the vertical half-range and the largest volume. onDraw
 * turns those values into pixel scales and draws the axis labels. It repaints the price and volume
 * lines into an offscreen bitmap only when hasNewData is set, and draws the cost line,
 * current-price line and detail box on top every frame. Touch events move the crosshair and switch
 * the long-press mode, and Global.gTimeCycle chooses the single-day or multi-day layout at every
 * step.
 */
package com.dalverix.android.common.view.ktimesview.time;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathEffect;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;

import com.dalverix.android.common.R;
import com.dalverix.android.common.base.Global;
import com.dalverix.android.common.business.market.MarketTpye;
import com.dalverix.android.common.business.market.MarketUtils;
import com.dalverix.android.common.businessmodel.beans.ChiChangLineBean;
import com.dalverix.android.common.businessmodel.beans.ContractInfo;
import com.dalverix.android.common.listener.TimeKlineViewUpFlingListener;
import com.dalverix.android.common.utils.ArithDecimal;
import com.dalverix.android.common.utils.CommonUtils;
import com.dalverix.android.common.utils.DataCastUtil;
import com.dalverix.android.common.utils.DateUtils;
import com.dalverix.android.common.utils.PermissionUtils;
import com.dalverix.android.common.view.ktimesview.entity.TimesEntity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.drateren.beans.MarketConst;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

/**
 * 分时页面
 */
public class TimesView extends TimesGridChart {
    private static final int DEFAULT_CHICANG_TEXT_COLOR = 0xffffffff;
    private static final int DEFAULT_CHICANG_TEXT_BACKGROUND_COLOR = 0x7f3599ff;
    private static final int DEFAULT_FENSHI_GARY_COLOR = 0xff8b8b8b;
    private static final int DEFAULT_FENSHI_WHITE_COLOR = 0xffffffff;
    private static final int DEFAULT_FENSHI_WHITE_COLOR_LIGHT = 0xff000000;
    private static final int DEFAULT_FENSHI_WHITE_LINE_COLOR_LIGHT = 0xff2072cf; // 白线
    private static final int DEFAULT_FENSHI_YELLOW_COLOR_LIGHT = 0xfff39c1d;
    private static final int DEFAULT_FENSHI_WHITE_LINE_COLOR = 0xff2072cf; // 白线
    private static final int DEFAULT_FENSHI_YELLOW_COLOR = 0xfff39c1d; // 黄线
    private static final int DEFAULT_XIANJIA_LINE_COLOR = 0xFFFA8200;

    private static final int DEFAULT_DETAIL_BACKGROUND_COLOR = 0xff313455;
    private static final int DEFAULT_DETAIL_BACKGROUND_BORDER_COLOR = 0xffffffff;
    private static final int DEFAULT_DETAIL_BACKGROUND_COLOR_LIGHT = 0xfff3faff;
    private static final int DEFAULT_DETAIL_BACKGROUND_BORDER_COLOR_LIGHT = 0xfff7f7f7;
    private static final int DEFAULT_DETAIL_CROSS_LINE_COLOR = 0xffffffff;
    private static final int DEFAULT_DETAIL_CROSS_LINE_COLOR_LIGHT = 0xff2072cf;
    private static final int DEFAULT_DETAIL_TITLE_COLOR = 0xff808080;
    private static final int DEFAULT_DETAIL_TITLE_COLOR_LIGHT = 0xff808080;

    /**
     * One dash pattern, 16 px on and 4 px off, shared by the holding-cost lines and the
     * current-price line.
     */
    private static final PathEffect CHICANG_DASH_EFFECT = new DashPathEffect(new float[]{16, 4, 16, 4}, 1);

    /**
     * Smallest vertical distance in pixels between ACTION_DOWN and ACTION_UP, outside detail mode,
     * for the gesture to be reported as a fling up or down to timeKlineViewUpFlingListener.
     */
    private static final float FLING_TOUCHED_DIST = 200;

    /**
     * Horizontal pixels per minute slot. onDraw recomputes it every frame from the width and
     * DATA_MAX_COUNT, and in multi-day mode divides it by the number of days.
     */
    private float dataSpacing;
    private float initialWeightedIndex; // 当下加权的基点
    /**
     * Largest distance of any close or average price from initialWeightedIndex, found by
     * setTimesList. The price area spans initialWeightedIndex plus or minus this value, so a base
     * of 100 and a largest swing of 5 give a scale from 95 to 105.
     */
    private float uperHalfHigh;
    private float uperBottom;
    private float uperHeight;
    /**
     * Pixels per price unit: uperHeight divided by the full range of 2 * uperHalfHigh. It stays 0
     * when uperHalfHigh is 0, and drawLines then puts every price at mid-height.
     */
    private float uperRate;
    private float lowerBottom;
    private float lowerHeight;
    private float lowerHigh;
    /**
     * Pixels per volume unit, lowerHeight / lowerHigh, so the largest volume bar fills the whole
     * lower area. It is 0 when lowerHigh is 0, which makes every bar flat.
     */
    private float lowerRate;
    /**
     * Crosshair position. It is set from getRawX, which is relative to the screen, while
     * drawDetails and getPointAtDays use it as an X inside the view; the two agree when the view's
     * left edge is at screen x 0.
     */
    private float touchX;
    private float touchY;

    private float downY;
    private float downX;
    private float upY;
    private float upX;

    /**
     * Number of minute slots the width is divided into, and also the cap on entries scanned per
     * day. setMaxCount can replace it, and the new value takes effect at the next setTimesList and
     * onDraw.
     */
    private int DATA_MAX_COUNT = 420;
    /**
     * setTimesList sets this and the end of onDraw clears it. onDraw repaints the offscreen line
     * bitmap only while it is true; otherwise it reuses the previous bitmap.
     */
    public boolean hasNewData = true;
    private int mYellowLineColor = DEFAULT_FENSHI_YELLOW_COLOR;
    private int mWhiteLineColor = DEFAULT_FENSHI_WHITE_COLOR;
    private int mFenShiLineColor = DEFAULT_FENSHI_WHITE_LINE_COLOR;
    private int mDetailCrossLineColor = DEFAULT_DETAIL_CROSS_LINE_COLOR;
    private int mDetailBgColor = DEFAULT_DETAIL_BACKGROUND_COLOR;
    private int mDetailBgBorderColor = DEFAULT_DETAIL_BACKGROUND_BORDER_COLOR;
    private int mDetailTitleColor = DEFAULT_DETAIL_TITLE_COLOR;
    private int mFDotNum = 2;
    private double mFLowerTick = 0;
    private double mUnit = 1.0d;
    private double mUpperTick = 0;
    /**
     * Index of the first entry with non-zero volume. drawLines writes it while painting and
     * drawDetails reads it to decide whether to draw the hover dot; with several days it holds the
     * value from the last day that set it.
     */
    private int mStartIndex;

    /**
     * Most recent list passed to setTimesList. It is kept even when the update is refused during a
     * touch, so onSizeChanged can apply it again.
     */
    List<List<TimesEntity>> lastDaysTimeList;
    /**
     * One inner list per day, in the order received. In single-day mode onDraw replaces its
     * contents with mTimesList alone.
     */
    private List<List<TimesEntity>> mDaysTimeList;
    private List<TimesEntity> mTimesList; // 分时列表
    private ValueAnimator mTimesAnimator;
    private Matrix mTimesMatrix;
    private Bitmap mTimesLoading;

    /**
     * Rest periods: key 1 holds the start times and key 2 the end times, and equal indices pair a
     * start with its end. An empty map means there is no rest.
     */
    private HashMap<Integer, ArrayList<Calendar>> mDicRestTime;
    /**
     * Session open and close. getMinuteIntervalOffSet reads the open, and drawTitles draws time
     * labels only when both values are set.
     */
    private Calendar timestodayFrom = null;
    private Calendar timestodayTo = null;

    Handler mTimesHandler;
    private Context mTimesContext;
    private long mTimesTouchTime; // touch时的时间戳

    private ContractInfo mContractInfo; // 当前合约
    /**
     * False from ACTION_DOWN until the gesture ends. While it is false, setTimesList only keeps a
     * reference to incoming data and leaves the chart under the finger unchanged.
     */
    private boolean mTimesAllowUpdate = true;
    private boolean isTimesReceiveBaseData = false;

    private int mTimesCurrentAngle = 0;
    /**
     * Static, so every TimesView instance shares the long-press mode. timeslongpressrunnable
     * switches it to TIMES_LONGPRESS and timesViewResetTouchMode switches it back to TIMES_NONE.
     */
    private static int TIMES_TOUCH_MODE = 0;
    private static final int TIMES_NONE = 0;
    private static final int TIMES_LONGPRESS = 1;
    /**
     * Previous close, used as the base price and as the reference for change and change percent.
     * When it is 0, setTimesList stores the first entry's close here, and later updates keep that
     * base until setOldClosePrice changes it.
     */
    private float mOldClosePrice = 0;

    private int mTimesMinuteInterval = -1; // 当日分时首条数据相对开市时间的分钟偏移
    /**
     * Minute offset of each day in multi-day mode. setTimesList appends one per day in day order
     * and only setRestTime clears the list; drawLines and drawDetails read it by day index.
     */
    private List<Integer> mDaysTimeMinuteInterval = new ArrayList<>();

    private boolean misTimesDataHasLoad = false;
    private boolean mHavaChiCang = false; // 是否有持仓

    private boolean isIndex = false;

    private String mType = "";

    /**
     * linesPaint and linesPath are reused for every day in drawLines and reset after each day.
     */
    private Paint linesPaint = null;
    private Path linesPath = null;
    /**
     * Offscreen layer holding the price lines, the fill and the volume bars. onDraw copies it to
     * the screen every frame, and it is repainted only when hasNewData is set.
     */
    private Bitmap bufferBitmap = null;
    private Canvas bufferCanvas = null;

    private List<ChiChangLineBean> chiChangLineBeanList = null; // 持仓成本数据

    /**
     * Height for which bufferCanvas was last built. A mismatch with viewHeight makes drawLines and
     * setTimesList build a new canvas.
     */
    protected int viewHeightOn = 0;

    private boolean isParent = false; // 触摸时是否禁止父控件拦截事件

    private TimeKlineViewUpFlingListener timeKlineViewUpFlingListener; // 手指滑动放下的抬起监听器

    private ViewGroup viewGroup;
    private SmartRefreshLayout refreshLayout;
    private boolean showDetails;  // 是否显示详情

    // 详情left与宽的padding
    private float mDetailLeftPadding = 0;
    private float mDetailRightPadding = 0;
    /**
     * Bottom price label text captured by drawTitles; its length sets the width of the detail box.
     */
    private String mDetailPriceStr = "";

    private float offsetY; // detail 弹起时原始点击时候Y轴位置 与放手后实际位置的差距
    private float offsetX; // detail 弹起时原始点击时候X轴位置 与放手后实际位置的差距

    private int pointAtDays = 0; //点在 几日分时上面

    public TimesView(Context context) {
        super(context);
        // The context has to be stored before init(), which decodes the loading image through it.
        mTimesContext = context;

        init();
    }

    public TimesView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTimesContext = context;

        init();
    }

    public TimesView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mTimesContext = context;

        init();
    }

    /**
     * When true, every touch event tells the direct parent to stop intercepting, before the action
     * itself is handled.
     */
    public void setParent(boolean isParent) {
        this.isParent = isParent;
    }

    /**
     * 设置手指滑动放下的抬起监听器
     *
     * @param timeKlineViewUpFlingListener 手指滑动放下的抬起监听器
     */
    public void setTimeKlineViewUpFlingListener(TimeKlineViewUpFlingListener timeKlineViewUpFlingListener) {
        this.timeKlineViewUpFlingListener = timeKlineViewUpFlingListener;
    }

    /**
     * 是否有新数据
     *
     * @return hasNewData
     */
    public boolean isHasNewData() {
        return hasNewData;
    }

    /**
     * 设置 是否是新数据
     *
     * @param hasNewData hasNewData
     */
    public void setHasNewData(boolean hasNewData) {
        this.hasNewData = hasNewData;
    }

    /**
     * Creates the empty data lists, zeroes the scale values, loads the loading image and builds
     * the spinner animator. Every constructor calls it once.
     */
    private void init() {

        mTimesList = new ArrayList<TimesEntity>();
        mDaysTimeList = new ArrayList<>();

        chiChangLineBeanList = new ArrayList<>();

        uperBottom = 0;
        uperHeight = 0;
        lowerBottom = 0;
        lowerHeight = 0;
        dataSpacing = 0;
        initialWeightedIndex = 0;
        uperHalfHigh = 0;
        lowerHigh = 0;
        uperRate = 0;
        lowerRate = 0;
        showDetails = false;

        touchX = 0;
        touchY = 0;

        mTimesHandler = new Handler();

        isTimesReceiveBaseData = false;
        mDicRestTime = new HashMap<>();

        linesPath = new Path();
        linesPaint = new Paint();

        // 加载中图片
        mTimesLoading = BitmapFactory.decodeResource(mTimesContext.getResources(), R.mipmap.wait_loading);
        mTimesMatrix = new Matrix();

        initTimesAnimatior();
    }

    private void initTimesAnimatior() {
        // The angle runs from 0 to 360 over 4000 ms, linearly and with endless repeats, so the
        // loading image turns once every four seconds. Each update asks for a redraw, and onDraw
        // uses the angle only while there is no data.
        mTimesAnimator = ValueAnimator.ofInt(0, 360);
        mTimesAnimator.setDuration(4000);
        mTimesAnimator.setRepeatCount(-1);
        mTimesAnimator.setRepeatMode(ValueAnimator.RESTART);
        mTimesAnimator.setInterpolator(new LinearInterpolator());
        mTimesAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                mTimesCurrentAngle = (int) animation.getAnimatedValue();
                invalidate();
            }

        });
    }

    @Override
    protected void onDraw(Canvas canvas) {

        // Theme colours are refreshed every frame, so a change of Global.gThemeSelectValue shows
        // at the next redraw.
        setViewColor();

        // 如果无数据，则显示loading
        if (mTimesList == null || (mTimesList != null && mTimesList.size() <= 0)) {
            // The spinner shows only when all of these hold: the list is empty,
            // setTimesIsReceiveBaseData has not reported base data, the time page is active, and
            // startTimesProgressAnim has the animator running.
            if (!isTimesReceiveBaseData && Global.isInTimeFragment) {
                if (mTimesAnimator.isRunning()) {
                    drawTimesProgress(canvas);
                }
            }
        }

        // The grid from TimesGridChart is drawn before the guards below, so it appears even when
        // there is no data.
        super.onDraw(canvas);

        if (!misTimesDataHasLoad) { // 未获取到数据时直接返回
            return;
        }

        if (!Global.isInTimeFragment) {
            return;
        }

        if (mTimesList != null && mTimesList.size() > 0) {
            DateUtils.parseCalendarToString(mTimesList.get(mTimesList.size() - 1).getDate());
        }

        // Once data exists the spinner stops. Each day column is the width divided by the day
        // count, e.g. 1000 px and 5 days give 200 px columns.
        stopTimesProgressAnim();

        setLongitudeSpacing(ArithDecimal.div(getWidth(), mDaysTimeList.size()));

        longitudes(canvas);

        // 数据绘制区的Y坐标范围[1,uperBottom]
        uperBottom = UPER_CHART_BOTTOM - 2;
        uperHeight = getUperChartHeight() - 4;
        lowerBottom = getHeight() - 2;
        lowerHeight = getLowerChartHeight() - 2;

        // 数据绘制区的X坐标范围均为[1,getWidth()-1]
        dataSpacing = ((float) (getWidth() - 4)) * 10.0f / 10 / DATA_MAX_COUNT;

        // 1.变量初始化
        uperRate = 0;
        lowerRate = 0;
        // Example: uperHeight 200 and uperHalfHigh 5 give uperRate 20 px per unit. A price 5 above
        // the base then lands at the top, and one 5 below lands at uperBottom.
        if (uperHalfHigh > 0) { // 非零判断
            uperRate = uperHeight / uperHalfHigh / 2;
        }
        if (lowerHigh > 0) { // 非零判断
            lowerRate = lowerHeight / lowerHigh;
        }
        // 价格-日期-成交量
        drawTitles(canvas);

        // dataSpacing is (width - 4) / DATA_MAX_COUNT: 844 px and 420 slots give 2 px, because the
        // * 10.0f / 10 pair cancels out. In multi-day mode each day gets 1/days of that, so all
        // days share the width. In single-day mode the day list is rebuilt from mTimesList, so
        // drawLines can treat both modes alike.
        if (MarketConst.DAYS_TIME.equals(Global.gTimeCycle)) {
            dataSpacing /= mDaysTimeList.size();
        } else if (MarketConst.TIME.equals(Global.gTimeCycle)) {
            mDaysTimeList.clear();
            mDaysTimeList.add(mTimesList);
        }

        // 先绘制分时线
        if (hasNewData) {
            // Lines are painted into the bitmap only after new data arrives. Plain redraws, such
            // as a crosshair move, just copy the bitmap back instead of repainting every point.
            drawLines(mDaysTimeList);
        }
        // The bitmap goes down first; the cost line, current-price line and detail box follow each
        // frame so they stay on top of the chart.
        if (bufferBitmap != null && !(bufferBitmap.isRecycled())) {
            canvas.drawBitmap(bufferBitmap, 0, 0, null);
        }

        // 持仓成本线
        drawChiCangLine(canvas);

        // 现价线
        drawXianJiaLine(canvas);

        drawDetails(canvas);

        // Cleared last, so the bitmap is not repainted again until setTimesList sets the flag.
        hasNewData = false;
    }

    /**
     * 绘制现价线
     *
     * @param canvas canvas
     */
    private void drawXianJiaLine(Canvas canvas) {
        // Draws a dashed horizontal line at the last close of the latest day. It needs a contract,
        // a grant from PermissionUtils and the global indicator switch to be on. Prices outside
        // the current scale are skipped, and any exception ends the drawing without output.
        try {
            if (mContractInfo == null) {
                return;
            }
            // 获取不到权限
            if (!PermissionUtils.havePermission(mContractInfo)) {
                return;
            }
            if (!Global.gKlinePresentPriceIndicator) {
                return;
            }
            List<TimesEntity> aParseList = new ArrayList<>();
            if (MarketConst.DAYS_TIME.equals(Global.gTimeCycle)) {
                aParseList = mDaysTimeList.get(mDaysTimeList.size() - 1);
            } else if (MarketConst.TIME.equals(Global.gTimeCycle)) {
                aParseList = mTimesList;
            }
            if (aParseList == null || aParseList.isEmpty()) {
                return;
            }
            float price = 0f;
            int length = aParseList.size();
            TimesEntity aTimesEntity = aParseList.get(length - 1);
            price = aTimesEntity.getClose();
            float Y_MAX_D = initialWeightedIndex + uperHalfHigh;
            float Y_MIN_D = initialWeightedIndex - uperHalfHigh;
            if (price < Y_MIN_D) {
                return;
            }
            if (price > Y_MAX_D) {
                return;
            }
            Paint mPaint = new Paint();
            mPaint.setColor(DEFAULT_XIANJIA_LINE_COLOR);
            mPaint.setAntiAlias(true);
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setStrokeWidth(2);
            mPaint.setPathEffect(CHICANG_DASH_EFFECT);

            float x = getWidth();
            // Maps the price over the full upper chart height, with Y_MAX_D at the top. With a
            // range of 95 to 105, height 200 and price 100, y = 200 * 0.5 + 1 = 101.
            float y = getUperChartHeight() * ((Y_MAX_D - price) / (Y_MAX_D - Y_MIN_D)) + 1;
            Path aPath = new Path();
            aPath.moveTo(1, y);
            aPath.lineTo(x - 1, y);

            canvas.drawPath(aPath, mPaint);
        } catch (Exception e) {

        }
    }

    // 绘制持仓成本线
    private void drawChiCangLine(Canvas canvas) {
        // Draws one dashed line per holding at its average open price, with a label built from
        // string resources and the quantity. Entries with buyOrSale 0 are skipped. A general type
        // other than stock, future or CFUTURE leaves the label text empty, but the line and its
        // label box are still drawn.
        if (!mHavaChiCang) {
            return;
        }

        if (chiChangLineBeanList == null || chiChangLineBeanList.isEmpty()) {
            return;
        }
        if (!Global.gKlineHoldingCostIndicator) {
            return;
        }
        for (ChiChangLineBean aBean : chiChangLineBeanList) {
            if (aBean.getmBuyOrSale() == 0) {
                continue;
            }

            int buyOrSale = aBean.getmBuyOrSale();  // 买还是卖
            int holdNum = aBean.getmHoldNum();   // 持仓数量
            float openPrice = aBean.getmOpenPrice();   // 开仓均价
            Paint mPaint = new Paint();
            float x = getWidth();
            float Y_MAX_D = initialWeightedIndex + uperHalfHigh;
            float Y_MIN_D = initialWeightedIndex - uperHalfHigh;

            String co = "";
            if (aBean.getGeneralType() == MarketTpye.GeneralType.STOCK) {
                if (buyOrSale == 1) {
                    co = mTimesContext.getString(R.string.title_chicang_buy) + holdNum + mTimesContext.getString(R.string.title_chicang_share);
                } else {
                    co = mTimesContext.getString(R.string.title_chicang_sale) + holdNum + mTimesContext.getString(R.string.title_chicang_share);
                }
            } else if (aBean.getGeneralType() == MarketTpye.GeneralType.FUTURE) {
                if (buyOrSale == 1) {
                    co = mTimesContext.getString(R.string.title_chicang_more) + holdNum + mTimesContext.getString(R.string.title_chicang_size);
                } else {
                    co = mTimesContext.getString(R.string.title_chicang_empty) + holdNum + mTimesContext.getString(R.string.title_chicang_size);
                }
            } else if (aBean.getGeneralType() == MarketTpye.GeneralType.CFUTURE) {
                if (buyOrSale == 1) {
                    co = mTimesContext.getString(R.string.title_chicang_more) + holdNum + mTimesContext.getString(R.string.title_chicang_size);
                } else {
                    co = mTimesContext.getString(R.string.title_chicang_empty) + holdNum + mTimesContext.getString(R.string.title_chicang_size);
                }
            }

            mPaint.setColor(DEFAULT_CHICANG_TEXT_BACKGROUND_COLOR);
            mPaint.setAntiAlias(true);
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setStrokeWidth(2);
            mPaint.setPathEffect(CHICANG_DASH_EFFECT);

            Path aPath = new Path();
            // Only prices inside the displayed range produce a line, using the same mapping as
            // drawXianJiaLine.
            if (openPrice >= Y_MIN_D && openPrice <= Y_MAX_D) {
                float y = getUperChartHeight() * ((Y_MAX_D - openPrice) / (Y_MAX_D - Y_MIN_D)) + 1;
                aPath.moveTo(1, y);
                aPath.lineTo(x - 1, y);

                canvas.drawPath(aPath, mPaint);

                mPaint.reset();
                mPaint.setColor(DEFAULT_CHICANG_TEXT_BACKGROUND_COLOR);
                mPaint.setTextSize(DEFAULT_DETAILS_SIZE);

                Rect bounds = new Rect();
                // For buyOrSale 1 the label box sits just above the line; for any other non-zero
                // value it sits just below, so the text never covers the line.
                if (buyOrSale == 1) {  // 买
                    mPaint.getTextBounds(co, 0, co.length(), bounds);
                    canvas.drawRect(1, y - 1 - DEFAULT_DETAILS_SIZE - 10, bounds.width() + 40, y - 1, mPaint); // 背景色

                    mPaint.setAntiAlias(true);
                    mPaint.setColor(DEFAULT_CHICANG_TEXT_COLOR);
                    canvas.drawText(co, 20, y - 1 - 7, mPaint);
                } else {
                    mPaint.getTextBounds(co, 0, co.length(), bounds);
                    canvas.drawRect(1, y + 1, bounds.width() + 40, y + 1 + bounds.height() + 10, mPaint); // 背景色

                    mPaint.setAntiAlias(true);
                    mPaint.setColor(DEFAULT_CHICANG_TEXT_COLOR);
                    canvas.drawText(co, 20, y + 1 + DEFAULT_DETAILS_SIZE, mPaint);
                }
            }
        }
    }

    // 绘制详情
    private void drawDetails(Canvas canvas) {

        // Draws the long-press crosshair and a box with the price at the touch height, then the
        // date, time, close, average, change, change percent and volume of the entry under the
        // finger. Nothing is drawn unless showDetails is true.
        if (!showDetails) {
            return;
        }

        float dotsOrPrice = 0;
        // 绘制点击后的详情
        float screemWidth = getWidth();
        // Box width grows with the bottom axis label length plus one, with a minimum of 6
        // characters, each counted as 0.55 of the text size. Example: the label 3512.00 has 7
        // characters, giving 8 * 0.55 = 4.4 text sizes of width.
        dotsOrPrice = mDetailPriceStr.length() + 1; // 加一个涨跌幅的长度
        if (dotsOrPrice < 6) {
            dotsOrPrice = 6;
        }
        dotsOrPrice *= 0.55f;

        float leftPadding = mDetailLeftPadding;
        float rightPadding = mDetailRightPadding;
        float recLeft = leftPadding;
        // 背景区域
        float recTop = 4;
        float medium = (dotsOrPrice * DEFAULT_DETAILS_SIZE);
        float recRight = medium + leftPadding;
        float recBottom = DEFAULT_DETAILS_SIZE * 12 + 40;

        // When the finger is on the left half, the box moves against the right edge, inset by the
        // right axis label padding. Otherwise it sits just after the left axis labels.
        if (touchX < (screemWidth / 2f)) { // 右移
            recRight = screemWidth - rightPadding;
            recLeft = screemWidth - medium - rightPadding;
        }
        List<TimesEntity> dataList = new ArrayList<>();
        int idx = 0;

        // 数据相对开市时间的分钟偏移
        int accrossMinutes = 0;

        // 多日分时需减去所在那一天之前的宽度
        if (MarketConst.DAYS_TIME.equals(Global.gTimeCycle)) {
            if (mDaysTimeMinuteInterval != null && mDaysTimeMinuteInterval.size() > 0) {
                if (pointAtDays > mDaysTimeMinuteInterval.size()) {
                    accrossMinutes = mDaysTimeMinuteInterval.get(mDaysTimeMinuteInterval.size() - 1);
                } else {
                    accrossMinutes = mDaysTimeMinuteInterval.get(pointAtDays);
                }
            }
            // The index comes from removing the columns of earlier days and this day's minute
            // offset, then dividing by dataSpacing. Example: column 200 px, dataSpacing 0.4,
            // pointAtDays 1, offset 30 and touchX 262 give (262 - 2 - 12 - 200) / 0.4 = 120.
            float touchXMinuteX = touchX - 2; // 计算起始位置在touchx位置上
            if (mDaysTimeList.isEmpty()) {
                dataList = new ArrayList<>();
            } else {
                if (pointAtDays > mDaysTimeList.size()) {
                    dataList = mDaysTimeList.get(mDaysTimeList.size() - 1);
                } else {
                    dataList = mDaysTimeList.get(pointAtDays);
                }
            }
            touchXMinuteX -= pointAtDays * getLongitudeSpacing();
            idx = (int) (touchXMinuteX / dataSpacing);

            // An offset of 0 or -1 (time not placed) leaves the index based only on the column
            // start.
            if (accrossMinutes > 0) {
                touchXMinuteX = touchX - 2 - accrossMinutes * dataSpacing - pointAtDays * getLongitudeSpacing();
                idx = (int) (touchXMinuteX / dataSpacing);
            }
        } else if (MarketConst.TIME.equals(Global.gTimeCycle)) {// 当日分时
            accrossMinutes = mTimesMinuteInterval;
            dataList = mTimesList;
            idx = (int) ((touchX - 2) / dataSpacing);

            // Example: dataSpacing 2, offset 30 and touchX 202 give (202 - 2 - 60) / 2 = 70.
            if (accrossMinutes > 0) {
                idx = (int) ((touchX - 2 - accrossMinutes * dataSpacing) / dataSpacing);
            }
        }

        // Clamps the index into the list. An empty list with a non-negative raw index ends at -1,
        // which selects the placeholder branch below.
        if (idx >= dataList.size()) {
            idx = dataList.size() - 1;
        } else if (idx <= 0) {
            idx = 0;
        }

        Paint aPaint = new Paint();
        aPaint.setColor(mDetailCrossLineColor);
        aPaint.setStrokeWidth(2);
        // The vertical crosshair spans both chart areas. The horizontal one is drawn only while
        // the finger is inside the price area.
        canvas.drawLine(touchX, 2, touchX, UPER_CHART_BOTTOM, aPaint); // 纵向
        canvas.drawLine(touchX, lowerBottom - lowerHeight, touchX, lowerBottom, aPaint);
        if (touchY >= 1 && touchY <= UPER_CHART_BOTTOM) {
            canvas.drawLine(1, touchY, screemWidth - 1, touchY, aPaint); // 横向
        }

        aPaint.setColor(mDetailBgColor);

        canvas.drawRect(recLeft, recTop, recRight, recBottom, aPaint); // 背景色

        // 画背景边框
        Paint rectPaint = new Paint();
        rectPaint.setColor(mDetailBgBorderColor);
        rectPaint.setStrokeWidth(2);
        canvas.drawLine(recLeft, recTop, recLeft, recBottom, rectPaint);
        canvas.drawLine(recLeft, recTop, recRight, recTop, rectPaint);
        canvas.drawLine(recRight, recBottom, recRight, recTop, rectPaint);
        canvas.drawLine(recRight, recBottom, recLeft, recBottom, rectPaint);

        Paint valuePaint = new Paint();
        valuePaint.setTextSize(DEFAULT_DETAILS_SIZE);
        valuePaint.setAntiAlias(true);
        valuePaint.setColor(mFenShiLineColor);


        try {

            // 空 画空白点
            if ((dataList.size() <= 0) && !(idx >= 0) && misTimesDataHasLoad) {
                canvas.drawText("--", 0 + recLeft + DEFAULT_DETAILS_SIZE,
                        DEFAULT_DETAILS_SIZE + recTop + 2, valuePaint);  // 1

                canvas.drawText("--", 0 + recLeft + DEFAULT_DETAILS_SIZE,
                        DEFAULT_DETAILS_SIZE * 2 + recTop + 4, valuePaint);  // 2

                valuePaint.setColor(mDetailTitleColor);
                String strPrice = mTimesContext.getString(R.string.fenshi_price);
                canvas.drawText(strPrice, recLeft + 4, DEFAULT_DETAILS_SIZE * 3 + recTop + 6, valuePaint);

                canvas.drawText("--", 0 + recLeft + DEFAULT_DETAILS_SIZE,
                        DEFAULT_DETAILS_SIZE * 4 + recTop + 8, valuePaint);

                String strJunjia = mTimesContext.getString(R.string.fenshi_avgprice);
                canvas.drawText(strJunjia, recLeft + 4, DEFAULT_DETAILS_SIZE * 5 + recTop + 10, valuePaint);

                canvas.drawText("--", 0 + recLeft + DEFAULT_DETAILS_SIZE,
                        DEFAULT_DETAILS_SIZE * 6 + recTop + 12, valuePaint);

                String strzdf = mTimesContext.getString(R.string.fenshi_zhangdiefu);
                canvas.drawText(strzdf, recLeft + 4, DEFAULT_DETAILS_SIZE * 7 + recTop + 14, valuePaint);

                canvas.drawText("--", 0 + recLeft + DEFAULT_DETAILS_SIZE,
                        DEFAULT_DETAILS_SIZE * 8 + recTop + 16, valuePaint);

                canvas.drawText("--", 0 + recLeft + DEFAULT_DETAILS_SIZE,
                        DEFAULT_DETAILS_SIZE * 9 + recTop + 18, valuePaint);

                String strCJL = mTimesContext.getString(R.string.pankou_fillnum);
                canvas.drawText(strCJL, recLeft + 4, DEFAULT_DETAILS_SIZE * 10 + recTop + 20, valuePaint);

                canvas.drawText("--", 0 + recLeft + DEFAULT_DETAILS_SIZE,
                        DEFAULT_DETAILS_SIZE * 11 + recTop + 22, valuePaint);

                return;
            }

            // 在单点位置画出圆点

            TimesEntity aTimesEntity = dataList.get(idx);

            // The dot is skipped for the last entry and for leading zero-volume entries before
            // mStartIndex. Its X repeats the formula from drawLines, so it lands on the drawn
            // line.
            if (idx < dataList.size() - 1 && idx >= mStartIndex) {
                aPaint.setStyle(Paint.Style.FILL);
                aPaint.setStrokeCap(Paint.Cap.ROUND);
                aPaint.setStrokeWidth(10);

                aPaint.setColor(mFenShiLineColor); // 白线
                float cpItemValue = aTimesEntity.getClose();
                float avgPriceItemValue = aTimesEntity.getAvgPrice();

                float startX = (accrossMinutes > 0 ? accrossMinutes * dataSpacing : 0) + 3 + dataSpacing * idx;
                // 价位值与坐标转换公式: y = uperBottom - ((value + uperHalfHigh - initialWeightedIndex) * uperRate);
                float ycpItemValue = uperBottom - (((cpItemValue + uperHalfHigh - initialWeightedIndex) * uperRate));
                float yavgPriceItemValue = uperBottom - ((avgPriceItemValue + uperHalfHigh - initialWeightedIndex) * uperRate);

                canvas.drawPoint(pointAtDays * getLongitudeSpacing() + startX, ycpItemValue, aPaint);
                if (!isIndex) { // 如果不是指数则绘制均价线
                    aPaint.setColor(mYellowLineColor); // 黄线
                    canvas.drawPoint(startX + pointAtDays * getLongitudeSpacing(), yavgPriceItemValue, aPaint);
                }
            }

            float Y_MAX_D = initialWeightedIndex + uperHalfHigh;
            float Y_MIN_D = initialWeightedIndex - uperHalfHigh;
            // Converts touchY back to a price: Y_MAX_D - range * (touchY - 1) / height. Example:
            // range 95 to 105, height 200 and touchY 101 give 105 - 10 * 100 / 200 = 100. Results
            // beyond the range are clamped to its ends.
            float Y_NUM = Y_MAX_D - (Y_MAX_D - Y_MIN_D) / (getUperChartHeight() / (touchY - 1));

            if (Y_NUM < Y_MIN_D) {
                Y_NUM = Y_MIN_D;

            } else if (Y_NUM > Y_MAX_D) {
                Y_NUM = Y_MAX_D;
            }

            String float1 = floatFormatRoundDown(mFDotNum, mFDotNum,
                    CommonUtils.getChartDisplayPrice(Y_NUM, mFLowerTick, mUnit),
                    mFLowerTick, mUnit);

            // 价格
            canvas.drawText(float1, 0 + recLeft + 4,
                    recTop + DEFAULT_DETAILS_SIZE + 2, valuePaint);  // 1

            // The date is formatted as month/day and hour:minute joined by a dash, then split so
            // date and time go on separate lines. A missing time part falls back to 00:00.
            String dateStr = DateUtils.parseCalendarToString(aTimesEntity.getDate(), "MM/dd-HH:mm");
            String[] dateT = dateStr.split("-");
            canvas.drawText(dateT[0], 0 + recLeft + 4, recTop + DEFAULT_DETAILS_SIZE * 2 + 4, valuePaint);

            if (dateT.length > 1) {
                canvas.drawText(dateT[1], 0 + recLeft + 4, recTop + DEFAULT_DETAILS_SIZE * 3 + 4,
                        valuePaint); // 2
            } else {
                canvas.drawText("00:00",
                        0 + recLeft + 4, recTop + DEFAULT_DETAILS_SIZE * 3 + 4, valuePaint); // 2
            }
            valuePaint.setColor(mDetailTitleColor);
            String strPrice = mTimesContext.getString(R.string.fenshi_price);
            canvas.drawText(
                    strPrice,
                    recLeft + 4,
                    DEFAULT_DETAILS_SIZE * 4 + recTop + 6, valuePaint);

            valuePaint.setColor(mWhiteLineColor);

            canvas.drawText(
                    floatFormat(
                            mFDotNum,
                            mFDotNum,
                            CommonUtils.getChartDisplayPrice(aTimesEntity.getClose(),
                                    mFLowerTick, mUnit)),

                    0 + recLeft + 4, DEFAULT_DETAILS_SIZE * 5 + recTop + 8, valuePaint);

            valuePaint.setColor(mDetailTitleColor);
            String strJunjia = mTimesContext.getString(R.string.fenshi_avgprice);
            canvas.drawText(
                    strJunjia,
                    recLeft + 4,
                    DEFAULT_DETAILS_SIZE * 6 + recTop + 10,
                    valuePaint);

            valuePaint.setColor(mWhiteLineColor);
            canvas.drawText(
                    floatFormatRoundDown(
                            mFDotNum,
                            mFDotNum,
                            CommonUtils.getChartDisplayPrice(aTimesEntity.getAvgPrice(),
                                    mFLowerTick, mUnit), mFLowerTick, mUnit),
                    0 + recLeft + 4,
                    DEFAULT_DETAILS_SIZE * 7 + recTop + 12,
                    valuePaint);

            valuePaint.setColor(mDetailTitleColor);
            String strzdf = mTimesContext.getString(R.string.fenshi_zhangdiefu);
            canvas.drawText(strzdf, recLeft + 4,
                    DEFAULT_DETAILS_SIZE * 8 + recTop + 14, valuePaint);
            DecimalFormat df = new DecimalFormat("#.##%");

            // Change is measured from mOldClosePrice: a close of 102 against 100 gives 2 and 0.02,
            // shown as 2% by the #.##% pattern. MarketUtils picks the colour from the sign.
            float subtract = aTimesEntity.getClose()
                    - mOldClosePrice;
            float zhangDieFu = subtract / mOldClosePrice;
            if (zhangDieFu >= 0) {
                valuePaint.setColor(MarketUtils.getColorByPrice(mTimesContext, 1));
            } else {
                valuePaint.setColor(MarketUtils.getColorByPrice(mTimesContext, -1));
            }

            canvas.drawText(floatFormat(mFDotNum, mFDotNum, subtract),
                    0 + recLeft + 4,
                    DEFAULT_DETAILS_SIZE * 9 + recTop + 16,
                    valuePaint);

            canvas.drawText(df.format(zhangDieFu),
                    0 + recLeft + 4,
                    DEFAULT_DETAILS_SIZE * 10 + recTop + 18,
                    valuePaint);

            valuePaint.setColor(mDetailTitleColor);
            String strCJL = mTimesContext.getString(R.string.pankou_fillnum);
            canvas.drawText(strCJL, recLeft + 4,
                    DEFAULT_DETAILS_SIZE * 11 + recTop + 20, valuePaint);

            float vol = aTimesEntity.getTradeVol();

            // Volume colour follows the close against the previous close. Index charts show --
            // instead of a volume.
            if (aTimesEntity.getClose() < mOldClosePrice) {
                valuePaint.setColor(MarketUtils.getColorByPrice(mTimesContext, -1));
            } else {
                valuePaint.setColor(MarketUtils.getColorByPrice(mTimesContext, 1));
            }
            if (isIndex) {
                canvas.drawText("--",
                        0 + recLeft + 4,
                        DEFAULT_DETAILS_SIZE * 12 + recTop + 22, valuePaint);
            } else {
                DecimalFormat dformat = new DecimalFormat("#");
                canvas.drawText(dformat.format(vol),
                        0 + recLeft + 4,
                        DEFAULT_DETAILS_SIZE * 12 + recTop + 22, valuePaint);
            }

        } catch (Exception e) {
            Log.e("sky----------TimesView", "drawDetails > eeeeeeeeeeee3");
        }
    }

    /**
     * Draws five price labels on the left (bottom, 2, 4 and 6 latitude spacings up, and top) with
     * matching percentages on the right, then the largest volume and the time or date labels. It
     * also records the label sizes that position the detail box.
     */
    private void drawTitles(Canvas canvas) {
        float width = getWidth();
        // 绘制标题
        Paint mPaint = new Paint();
        mPaint.setAntiAlias(true);


        mPaint.setTextSize(DEFAULT_AXIS_TITLE_SIZE);

        mPaint.setColor(MarketUtils.getColorByPrice(mTimesContext, -1));
        String Y_MIN_Z = floatFormat(mFDotNum, mFDotNum,
                CommonUtils.getChartDisplayPrice(initialWeightedIndex - uperHalfHigh,
                        mFLowerTick, mUnit));
        Y_MIN_Z = setYCoordirate(Y_MIN_Z, true);
        if (!CommonUtils.isEmpty(Y_MIN_Z)) {
            mDetailPriceStr = Y_MIN_Z;
        }
        canvas.drawText(Y_MIN_Z, 2, uperBottom, mPaint); //  最下面一个

        DecimalFormat df = new DecimalFormat("0.00%");

        // Percent labels are offsets from the base: uperHalfHigh 5 and base 100 give -5.00% at the
        // bottom and -2.50% one step up. setYCoordirate replaces empty or NaN text.
        double bxq1 = -uperHalfHigh / initialWeightedIndex;
        String Y_MIN_B = df.format(bxq1);

        Y_MIN_B = setYCoordirate(Y_MIN_B, false);
        canvas.drawText(Y_MIN_B, width - 20 - Y_MIN_B.length() * DEFAULT_AXIS_TITLE_SIZE / 2f, uperBottom, mPaint);

        String Y_MIN_1 = floatFormatRoundDown(mFDotNum, mFDotNum,
                CommonUtils.getChartDisplayPrice(initialWeightedIndex - uperHalfHigh * 0.5f, mFLowerTick, mUnit), mFLowerTick, mUnit);
        Y_MIN_1 = setYCoordirate(Y_MIN_1, true);
        canvas.drawText(Y_MIN_1, 2, uperBottom - getLatitudeSpacing() * 2, mPaint); //    1/2以下

        double bxq2 = -uperHalfHigh * 0.5f / initialWeightedIndex;
        String Y_MIN_B_1 = df.format(bxq2);

        Y_MIN_B_1 = setYCoordirate(Y_MIN_B_1, false);
        canvas.drawText(Y_MIN_B_1, width - 20 - Y_MIN_B_1.length()
                * DEFAULT_AXIS_TITLE_SIZE / 2f, uperBottom
                - getLatitudeSpacing() * 2, mPaint);

        mPaint.setColor(mWhiteLineColor); // 白色
        String BASE = floatFormat(mFDotNum, mFDotNum,
                CommonUtils.getChartDisplayPrice(initialWeightedIndex, mFLowerTick, mUnit));
        BASE = setYCoordirate(BASE, true);
        canvas.drawText(BASE, 2, uperBottom - getLatitudeSpacing() * 4,
                mPaint); //   4 基线

        String BASE_D = df.format(0);
        canvas.drawText(BASE_D, width - 20 - DEFAULT_AXIS_TITLE_SIZE * 5 / 2f,
                uperBottom - getLatitudeSpacing() * 4, mPaint);

        mPaint.setColor(MarketUtils.getColorByPrice(mTimesContext, 1));
        String YY_NUM = floatFormatRoundDown(mFDotNum, mFDotNum,
                CommonUtils.getChartDisplayPrice(initialWeightedIndex + uperHalfHigh * 0.5f,
                        mFLowerTick, mUnit), mFLowerTick, mUnit);
        YY_NUM = setYCoordirate(YY_NUM, true);
        canvas.drawText(YY_NUM, 2, uperBottom - getLatitudeSpacing() * 6,
                mPaint); //   6

        double shq1 = uperHalfHigh * 0.5f / initialWeightedIndex;
        String YY_NUM_S = df.format(shq1);

        YY_NUM_S = setYCoordirate(YY_NUM_S, false);
        canvas.drawText(YY_NUM_S, width - 20 - YY_NUM_S.length()
                * DEFAULT_AXIS_TITLE_SIZE / 2f, uperBottom
                - getLatitudeSpacing() * 6, mPaint);

        String Y_NUM_HIGH = floatFormat(mFDotNum, mFDotNum,
                CommonUtils.getChartDisplayPrice(initialWeightedIndex + uperHalfHigh,
                        mFLowerTick, mUnit));
        Y_NUM_HIGH = setYCoordirate(Y_NUM_HIGH, true);
        canvas.drawText(Y_NUM_HIGH, 2, DEFAULT_AXIS_TITLE_SIZE, mPaint);
        // 最上面一个

        double shq2 = uperHalfHigh / initialWeightedIndex;
        String Y_NUM_HIGH_S = df.format(shq2);

        Y_NUM_HIGH_S = setYCoordirate(Y_NUM_HIGH_S, false);
        canvas.drawText(Y_NUM_HIGH_S, width - 20 - Y_NUM_HIGH_S.length()
                * DEFAULT_AXIS_TITLE_SIZE / 2f, DEFAULT_AXIS_TITLE_SIZE,
                mPaint);

        // 记录点击的起始padding值
        mDetailLeftPadding = (Y_NUM_HIGH.length() + 1) * DEFAULT_AXIS_TITLE_SIZE / 2f;
        // Paddings are half a title size per character of the top labels, plus one character; e.g.
        // a 7-character price label gives 8 * size / 2. drawDetails uses them so the box does not
        // cover the axis labels.
        mDetailRightPadding = (Y_NUM_HIGH_S.length() + 1) * DEFAULT_AXIS_TITLE_SIZE / 2f;

        // 成交量
        mPaint.setColor(DEFAULT_FENSHI_GARY_COLOR);
        float cjylcawzx = LOWER_CHART_TOP + DEFAULT_AXIS_TITLE_SIZE;
        float cjylaxzcx = width - 2 - DEFAULT_AXIS_TITLE_SIZE * 2.5f;

        // 股票成交量超过一万时换算单位显示
        if ("S".equals(mType) && lowerHigh > 10000) {
            // For type S, volumes above 10000 are converted to a larger unit by
            // ArithDecimal.changeUnitStock; every other case shows a whole number.
            DecimalFormat dformat = new DecimalFormat("#");
            String vol = dformat.format(lowerHigh);
            vol = ArithDecimal.changeUnitStock(vol, mTimesContext);
            canvas.drawText(vol, 2, cjylcawzx, mPaint);
        } else {
            DecimalFormat dformat = new DecimalFormat("#");
            canvas.drawText(dformat.format(lowerHigh), 2, cjylcawzx, mPaint);
        }

        // 时间
        mPaint.setColor(DEFAULT_FENSHI_GARY_COLOR);
        float fsbottomTop = uperBottom + DEFAULT_AXIS_TITLE_SIZE;
        if (timestodayFrom != null && timestodayTo != null) {
            // In multi-day mode each non-empty day shows its trade day at the left of its column.
            // In single-day mode the open and close times go at the two ends.
            if (MarketConst.DAYS_TIME.equals(Global.gTimeCycle)) {
                String strFullRange = "12-31";

                Rect bound = new Rect();
                mPaint.getTextBounds(strFullRange, 0, strFullRange.length(), bound);

                int widthCounts = mDaysTimeList.size();
                for (int i = 0; i < widthCounts; i++) {

                    if (mDaysTimeList.get(i) == null || mDaysTimeList.get(i).isEmpty()) {
                        continue;
                    }
                    String time = DateUtils.getMD(mDaysTimeList.get(i).get(0).getTradeDay());
                    // The column X uses integer division of the width, e.g. 1003 px over 5 days
                    // places labels at 0, 200, 400, 600 and 800.
                    canvas.drawText(time, getWidth() / widthCounts * i, fsbottomTop, mPaint);
                }
            } else if (MarketConst.TIME.equals(Global.gTimeCycle)) {
                canvas.drawText(DateUtils.parseCalendarToString(timestodayFrom, "HH:mm"), 2, fsbottomTop, mPaint);
                canvas.drawText(DateUtils.parseCalendarToString(timestodayTo, "HH:mm"),
                        cjylaxzcx, fsbottomTop, mPaint);
            }
        }
    }

    // 绘制分时
    private void drawLines(List<List<TimesEntity>> list) {

        // Paints each day's price line, average line, area fill and volume bars into bufferBitmap.
        // The bitmap is created only once; when the height changes, only a new canvas is made over
        // the same bitmap.
        if (bufferBitmap == null || viewHeightOn != viewHeight) {

            // 防止没有获取到大小就初始化
            if (viewHeight <= 0 || viewWidth <= 0) {
                return;
            }

            // Width is at least SCREEN_HEIGHT - 2 when the view is narrower than SCREEN_HEIGHT -
            // 10, so the buffer also covers a later layout up to that width.
            if (bufferBitmap == null) {
                bufferBitmap = Bitmap.createBitmap(
                        viewWidth < SCREEN_HEIGHT - 10 ? SCREEN_HEIGHT - 2 : viewWidth,
                        viewHeight,
                        Bitmap.Config.ARGB_8888);
            }

            bufferCanvas = new Canvas(bufferBitmap);
            viewHeightOn = viewHeight;
        }
        // An empty list only clears the buffer, so the chart area goes blank.
        if (list == null || list.isEmpty()) {
            bufferCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);

            return;
        }
        int multipleListSize = list.size();

        long timeTemp = System.currentTimeMillis();

        bufferCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);  // 清空缓存画布

        boolean isColor = MarketUtils.isColor(mTimesContext);
        for (int multipleT = 0; multipleT < multipleListSize; multipleT++) {
            List<TimesEntity> mTimesList = list.get(multipleT);

            linesPaint.setAntiAlias(true);
            linesPaint.setStrokeWidth(2);

            // Each day starts at its column's left edge: the day index times the longitude
            // spacing.
            float spaceing = multipleT * getLongitudeSpacing();

            // 数据绘制区的Y坐标范围[1,uperBottom]
            float lineCloseY = 0;
            float avgLineY = 0;
            // Without a price scale, every point sits at mid-height of the price area.
            if (uperRate == 0) {
                lineCloseY = uperBottom - (uperHeight / 2);
                avgLineY = uperBottom - (uperHeight / 2);
            }
            int mMinuteOffSet = -1;
            if (Global.gTimeCycle.equals(MarketConst.DAYS_TIME)) {
                if (mDaysTimeMinuteInterval.size() > 0) {
                    int dayOffset = multipleT;
                    if (dayOffset >= mDaysTimeMinuteInterval.size()) {
                        dayOffset = 0;
                    }
                    int offset = mDaysTimeMinuteInterval.get(dayOffset);
                    mMinuteOffSet = offset;
                }
            } else if (Global.gTimeCycle.equals(MarketConst.TIME)) {
                mMinuteOffSet = mTimesMinuteInterval;
            }
            float addOffset = 0;
            if (mMinuteOffSet > 0) {
                addOffset = mMinuteOffSet * dataSpacing;
            }

            // 如果当天数据不存在，则停止绘制
            if (mTimesList == null || mTimesList.isEmpty()) {
                // Breaking here also skips every later day.
                break;
            }
            int sizeCount = mTimesList.size();

            boolean isFirstOut = false;

            // 开头成交量为0的数据不绘制
            if (mTimesList.get(0).getTradeVol() == 0 && !isIndex) {
                // A leading zero-volume entry, outside index mode, delays the start of the line
                // until the first entry that has volume.
                isFirstOut = true;
            } else {
                mStartIndex = 0;
            }

            // 去除成交量 为0.0 的  不填充
            while (true) {
                // For non-index data, trailing zero-volume entries are left out: sizeCount walks
                // back from the last index to the last entry with volume, so volumes 5, 3, 0, 0
                // give sizeCount 1. For indices sizeCount is simply the last index.
                if (!isIndex) {
                    sizeCount--;
                    if (sizeCount >= 0) {
                        if (mTimesList.get(sizeCount).getTradeVol() == 0f) {
                            continue;
                        } else {
                            break;
                        }
                    } else {
                        sizeCount = -1;
                        break;
                    }
                } else {
                    sizeCount--;
                }
                break;
            }

            // All-zero volumes give -1, which stops drawing for this day and every later one.
            if (sizeCount == -1) {
                break;
            }

            try {
                // The fill path starts at the bottom of the price area under the first slot. After
                // the close points it returns to the bottom under the closing X, then closes.
                linesPath.moveTo(spaceing + addOffset + 3, uperBottom);

                float preXPrePrice = 0f;
                float preXavgClose = 0f;
                float dataPrePrice = 0f;
                float dataPreAvgPrice = 0f;

                for (int m = 0; m <= sizeCount; m++) {

                    // Entries beyond DATA_MAX_COUNT have no slot and are not drawn.
                    if (m >= DATA_MAX_COUNT) {   // 超过最大值直接break

                        break;
                    }

                    TimesEntity aTimesEntity = mTimesList.get(m);

                    TimesEntity preTimesItem = mTimesList.get(m);

                    // 生成初始点
                    float startX = addOffset + 3 + (dataSpacing * m + spaceing);

                    if (m > 0) {

                        preTimesItem = mTimesList.get(m - 1);
                    }
                    // A null entry ends the whole method, leaving later days unpainted and the
                    // paint and path not reset.
                    if (aTimesEntity == null) {
                        return;
                    }

                    if (uperRate != 0) {
                        lineCloseY = uperBottom - (((aTimesEntity.getClose() + uperHalfHigh) - initialWeightedIndex) * uperRate);
                        avgLineY = uperBottom - (((aTimesEntity.getAvgPrice() + uperHalfHigh) - initialWeightedIndex) * uperRate);
                    }

                    // The first entry only sets the starting point; from the second entry on,
                    // segments join the previous close and average points. When the start is
                    // delayed, no segment is drawn until the first entry with volume, which
                    // records mStartIndex and begins a new contour at its slot.
                    if (m != 0) {
                        if (isFirstOut) {
                            if (aTimesEntity.getTradeVol() != 0) {
                                mStartIndex = m;
                                linesPath.moveTo(startX, uperBottom);
                                linesPath.lineTo(startX, lineCloseY);
                                linesPaint.setColor(mFenShiLineColor);
                                bufferCanvas.drawPoint(startX, lineCloseY, linesPaint);
                                isFirstOut = false;
                            }
                        } else {
                            linesPath.lineTo(startX, lineCloseY);
                            linesPaint.setColor(mFenShiLineColor);
                            bufferCanvas.drawLine(preXPrePrice, dataPrePrice, startX, lineCloseY, linesPaint);

                            if (!isIndex) { // 指数不画黄线
                                linesPaint.setColor(mYellowLineColor); // 黄线

                                bufferCanvas.drawLine(preXavgClose, dataPreAvgPrice, startX, avgLineY, linesPaint);
                            }
                        }
                    }

                    float cpItemValue = aTimesEntity.getTradeVol();   // 成交量

                    // A close lower than the previous entry's takes one market colour, anything
                    // else takes the other, and MarketUtils.isColor swaps the pair. The first
                    // entry compares with itself, so it takes the not-falling colour.
                    if (aTimesEntity.getClose() < preTimesItem.getClose()) {
                        linesPaint.setColor(isColor ? Global.gMarketPriceRed : Global.gMarketPriceGreen
                        );
                    } else {
                        linesPaint.setColor(isColor ? Global.gMarketPriceGreen : Global.gMarketPriceRed
                        );
                    }

                    // 价位值与坐标转换公式: y = lowerBottom - (lowerRate * value);
                    float ycpItemValue = lowerBottom - (lowerRate * cpItemValue);
                    // Example: a 100 px lower area and a largest volume of 500 give lowerRate 0.2,
                    // so a volume of 250 draws a 50 px bar up from lowerBottom.
                    bufferCanvas.drawLine(startX, lowerBottom, startX, ycpItemValue, linesPaint);

                    preXPrePrice = startX;
                    preXavgClose = startX;
                    dataPrePrice = lineCloseY;
                    dataPreAvgPrice = avgLineY;
                }

                // The closing X uses sizeCount, capped at DATA_MAX_COUNT.
                linesPath.lineTo(addOffset + 3 + dataSpacing * (sizeCount > DATA_MAX_COUNT ? DATA_MAX_COUNT : sizeCount) + spaceing, uperBottom);

                // 闭合路径并以半透明填充
                linesPath.close();
                linesPaint.setColor(mFenShiLineColor);
                // Alpha 20 out of 255 keeps the fill faint, so the lines stay visible through it.
                linesPaint.setAlpha(20);

                bufferCanvas.drawPath(linesPath, linesPaint);
            } catch (Exception e) {
                Log.e("sky----------TimesView", "drawLines > eeeeeeeeeeee2");
            }

            // 清空笔刷
            linesPaint.reset();
            // rewind empties the path but keeps its storage for the next day.
            linesPath.rewind();
        }

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Every event is consumed; before data has loaded, events are swallowed without any
        // effect.
        if (!misTimesDataHasLoad) {
            return true;
        }
        // 禁止父控件拦截
        if (isParent) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:

                if (TIMES_TOUCH_MODE == TIMES_LONGPRESS) {
                    if (viewGroup != null) {
                        viewGroup.requestDisallowInterceptTouchEvent(true);
                    }
                    if (refreshLayout != null) {
                        refreshLayout.setEnableRefresh(false);
                    }
                }

                // While the box is showing, the gap between the crosshair and the finger is kept.
                // Dragging then moves the crosshair from where it was instead of making it jump to
                // the finger.
                if (showDetails) {
                    offsetX = touchX - event.getRawX();
                    offsetY = touchY - event.getY();
                } else {
                    offsetX = 0;
                    offsetY = 0;
                }

                touchX = event.getRawX();
                touchY = event.getY();

                downY = event.getY();
                downX = event.getX();
                // A long press is scheduled 500 ms out when not in long-press mode or when the box
                // is showing. ACTION_MOVE cancels it only while the box shows; the end of the
                // gesture always cancels it.
                if (TIMES_TOUCH_MODE == TIMES_NONE || showDetails) {
                    getPointAtDays();

                    mTimesHandler.postDelayed(timeslongpressrunnable, 500);
                }

                mTimesTouchTime = System.currentTimeMillis();
                // Blocks setTimesList from changing the chart until the gesture ends.
                mTimesAllowUpdate = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (showDetails) {
                    // Crosshair X is clamped to the range 1 to width; Y is not clamped here.
                    if (event.getRawX() + offsetX < 1) {
                        touchX = 1;
                    } else if (event.getRawX() + offsetX > getWidth()) {
                        touchX = getWidth();
                    } else {
                        touchX = event.getRawX() + offsetX;
                    }
                    touchY = event.getY() + offsetY;
                    mTimesHandler.removeCallbacks(timeslongpressrunnable);
                } else {
                    touchX = event.getRawX();
                    touchY = event.getY();
                }
                // In long-press mode every move shows the box and recomputes which day is under
                // the finger.
                if (TIMES_TOUCH_MODE == TIMES_LONGPRESS) {
                    showDetails = true;
                    getPointAtDays();
                    postInvalidate();
                }
                break;
            case MotionEvent.ACTION_UP:
                // Without the box, a vertical swipe longer than FLING_TOUCHED_DIST is reported as
                // a fling; e.g. down at 500 and up at 250 reports an upward fling.
                if (!showDetails) {
                    upY = event.getY();
                    upX = event.getX();
                    if (timeKlineViewUpFlingListener != null) {
                        if (downY - upY > FLING_TOUCHED_DIST) { // fling up
                            timeKlineViewUpFlingListener.onViewFling(true, true);
                        } else if (upY - downY > FLING_TOUCHED_DIST) { // fling down
                            timeKlineViewUpFlingListener.onViewFling(true, false);
                        }
                    }
                }
            // ACTION_UP falls through to here. A tap shorter than 300 ms while the box shows
            // closes it and leaves long-press mode. Every end of gesture cancels a pending long
            // press and allows updates again.
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_POINTER_UP:
                if (System.currentTimeMillis() - mTimesTouchTime < 300 && showDetails) {
                    timesViewResetTouchMode();
                }
                mTimesHandler.removeCallbacks(timeslongpressrunnable);
                mTimesAllowUpdate = true;
                break;
        }
        return true;
    }

    /**
     * Finds which day column touchX is in, for up to five columns of getLongitudeSpacing width;
     * e.g. spacing 200 and touchX 450 give 2. Past the fifth column the previous value stays, and
     * the result is then capped to the last day. Single-day mode always uses 0.
     */
    private void getPointAtDays() {

        // 多日分时 点在 几日分时上面
        if (MarketConst.DAYS_TIME.equals(Global.gTimeCycle)) {
            if (touchX < getLongitudeSpacing()) { // first
                pointAtDays = 0;
            } else if (getLongitudeSpacing() <= touchX
                    && touchX < getLongitudeSpacing() * 2) { // second
                pointAtDays = 1;
            } else if (getLongitudeSpacing() * 2 <= touchX
                    && touchX < getLongitudeSpacing() * 3) { // third
                pointAtDays = 2;
            } else if (getLongitudeSpacing() * 3 <= touchX
                    && touchX < getLongitudeSpacing() * 4) { // fourth
                pointAtDays = 3;
            } else if (getLongitudeSpacing() * 4 <= touchX
                    && touchX < getLongitudeSpacing() * 5) { // fifth
                pointAtDays = 4;
            }
            if (pointAtDays >= mDaysTimeList.size()) {
                pointAtDays = mDaysTimeList.size() - 1;
            }
        } else {
            pointAtDays = 0;
        }
    }

    /**
     * Centres the loading image in the view and rotates it about its own centre by
     * mTimesCurrentAngle.
     */
    private void drawTimesProgress(Canvas canvas) {
        Paint paint = new Paint();

        int startX = getWidth() / 2;
        int startY = getHeight() / 2;

        if (mTimesLoading != null) {
            mTimesMatrix.reset();
            int transX = mTimesLoading.getWidth() / 2;
            int transY = mTimesLoading.getHeight() / 2;
            mTimesMatrix.setTranslate(startX - transX, startY - transY);
            mTimesMatrix.preRotate(mTimesCurrentAngle, transX, transY);
            canvas.drawBitmap(mTimesLoading, mTimesMatrix, paint);
        }

    }

    /*
     * 长按后进入详情模式
     */

    Runnable timeslongpressrunnable = new Runnable() {

        @Override
        public void run() {
            // Runs 500 ms after ACTION_DOWN unless cancelled. It enters long-press mode, stops the
            // given ancestor and the refresh layout from taking the gesture, and shows the box
            // only when touchX is more than 2 px inside both edges.
            TIMES_TOUCH_MODE = TIMES_LONGPRESS; // 长按模式

            if (viewGroup != null) { // 禁止父控件拦截子控件
                viewGroup.requestDisallowInterceptTouchEvent(true);
            }
            if (refreshLayout != null) { // 禁止下拉刷新
                refreshLayout.setEnableRefresh(false);
            }
            //保证长按在View中间的时候才显示
            if (touchX > 2 && touchX < getWidth() - 2) {
                showDetails = true;
                postInvalidate(); // 长按之后就展示一下
                offsetX = 0;
                offsetY = 0;
            }
            mTimesHandler.removeCallbacks(timeslongpressrunnable);
        }
    };

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Applies the last data again, so the buffer canvas follows a new view height and the
        // scales are rebuilt.
        super.onSizeChanged(w, h, oldw, oldh);
        if (lastDaysTimeList != null) {
            setTimesList(lastDaysTimeList);
        }
    }

    /**
     * Entry point for new data. It stores the list and, unless a touch is in progress, copies it,
     * picks the base price, records minute offsets, and computes uperHalfHigh and lowerHigh over
     * at most DATA_MAX_COUNT entries per day before asking for a redraw. A null or empty list
     * clears the chart.
     */
    public void setTimesList(List<List<TimesEntity>> daysTimeList) {
        lastDaysTimeList = daysTimeList;
        if (!mTimesAllowUpdate) {
            return;
        }

        // 防止没有获取到大小就初始化
        if ((bufferBitmap == null || viewHeightOn != viewHeight)
                && viewHeight > 0 && viewWidth > 0) {
            bufferBitmap = Bitmap.createBitmap(
                    viewWidth < SCREEN_HEIGHT - 10 ? SCREEN_HEIGHT - 2 : viewWidth,
                    viewHeight,
                    Bitmap.Config.ARGB_8888);
            bufferCanvas = new Canvas(bufferBitmap);
            viewHeightOn = viewHeight;
        }

        // 清空原有数据信息
        initialWeightedIndex = 0;
        // The scale is rebuilt from zero on every update, so it reflects only the new data.
        uperHalfHigh = 0;
        lowerHigh = 0;

        if (daysTimeList == null || daysTimeList.size() <= 0) {
            mDaysTimeList.clear();
            mTimesList.clear();

            hasNewData = true;

            postInvalidate();

            return;
        }

        try {
            hasNewData = true;

            mDaysTimeList.clear();
            mDaysTimeList.addAll(daysTimeList);
            TimesEntity timesEntity = null;
            if (MarketConst.TIME.equals(Global.gTimeCycle)) {
                mTimesList.clear();
                if (mDaysTimeList.get(mDaysTimeList.size() - 1) != null) {
                    mTimesList.addAll(mDaysTimeList.get(mDaysTimeList.size() - 1));
                }

                if (!mTimesList.isEmpty()) {
                    timesEntity = mTimesList.get(0);
                }

            } else if (MarketConst.DAYS_TIME.equals(Global.gTimeCycle)) {
                if (!mDaysTimeList.isEmpty() && !mDaysTimeList.get(0).isEmpty()) {
                    timesEntity = mDaysTimeList.get(0).get(0);
                }
            }
            // The base comes from the first entry of the last day in single-day mode, or of the
            // first day in multi-day mode. If none was found, timesEntity is null here, and the
            // exception lands in the catch below after the lists have already been replaced.
            float close = timesEntity.getClose(); // 以第一个数据作为加权基点

            float avgPrice = timesEntity.getAvgPrice();
            float tradeVol = timesEntity.getTradeVol();

            // 设置加权基点
            if (mOldClosePrice > 0) {
                // Example: a previous close of 100 keeps the base at 100. With no previous close
                // and a first close of 98, both the base and mOldClosePrice become 98.
                initialWeightedIndex = mOldClosePrice;
            } else {
                initialWeightedIndex = close;
                mOldClosePrice = close;
            }

            lowerHigh = tradeVol;

            if (MarketConst.DAYS_TIME.equals(Global.gTimeCycle)) {
                int multipleListSize = 0;
                long timeTemp = System.currentTimeMillis();
                if ((multipleListSize = mDaysTimeList.size()) > 0) {
                    for (int multipleT = 0; multipleT < multipleListSize; multipleT++) {
                        List<TimesEntity> daysList = mDaysTimeList.get(multipleT);
                        // Offsets are appended, one per day in order, without clearing first; only
                        // setRestTime, in multi-day mode, empties the list.
                        mDaysTimeMinuteInterval.add(getMinuteIntervalOffSet(daysList.get(0), daysList));

                        int size = daysList.size();
                        if (size > 0) {
                            // 遍历数据，计算价格与成交量的上下范围
                            // 注意：当数据超过DATA_MAX_COUNT个时，只取前面DATA_MAX_COUNT个数据
                            for (int m = 0; m < size; m++) {
                                if (m >= DATA_MAX_COUNT) {
                                    break;
                                }
                                timesEntity = daysList.get(m);

                                float closeItem = timesEntity.getClose();
                                float avgPriceItem = timesEntity.getAvgPrice();
                                float tradeVolItem = timesEntity.getTradeVol();

                                // 查找当前显示界面的上下边界（最低点/最高点）
                                float ySRange = Math.abs(avgPriceItem - initialWeightedIndex);
                                // uperHalfHigh ends as the largest absolute gap of any close or
                                // average from the base. Base 100, closes from 98 to 103 and
                                // averages up to 101 give 3, so the scale runs from 97 to 103.
                                uperHalfHigh = uperHalfHigh > ySRange ? uperHalfHigh : ySRange;
                                float yRange = Math.abs(closeItem - initialWeightedIndex);
                                uperHalfHigh = uperHalfHigh > yRange ? uperHalfHigh : yRange;

                                lowerHigh = lowerHigh > tradeVolItem ? lowerHigh
                                        : tradeVolItem;
                            }
                        }
                    }
                }
            } else if (MarketConst.TIME.equals(Global.gTimeCycle)) {
                // The single-day offset is computed from the first entry without a day list, so it
                // is not capped against DATA_MAX_COUNT.
                int size = mTimesList.size();
                // 获取分钟偏移
                mTimesMinuteInterval = getMinuteIntervalOffSet(mTimesList.get(0), null);

                // 遍历数据，计算价格与成交量的上下范围
                // 注意：当数据超过DATA_MAX_COUNT个时，只取前面DATA_MAX_COUNT个数据
                for (int m = 0; m < size; m++) {
                    if (m >= DATA_MAX_COUNT) {
                        break;
                    }
                    timesEntity = mTimesList.get(m);

                    float closeItem = timesEntity.getClose();
                    float avgPriceItem = timesEntity.getAvgPrice();
                    float tradeVolItem = timesEntity.getTradeVol();

                    // 查找当前显示界面的上下边界（最低点/最高点）
                    float ySRange = Math.abs(avgPriceItem - initialWeightedIndex);
                    uperHalfHigh = uperHalfHigh > ySRange ? uperHalfHigh : ySRange;
                    float yRange = Math.abs(closeItem - initialWeightedIndex);
                    uperHalfHigh = uperHalfHigh > yRange ? uperHalfHigh : yRange;

                    lowerHigh = lowerHigh > tradeVolItem ? lowerHigh
                            : tradeVolItem;
                }
            }

            postInvalidate();
        } catch (Exception ex) {
            Log.e("sky----------TimesView", "drawDetails > eeeeeeeeeeee1");
        }
    }

    // 获取数据相对开市时间的分钟偏移（扣除休息时间）
    private int getMinuteIntervalOffSet(TimesEntity itemTimesEntity, List<TimesEntity> itemDayList) {
        // Returns how many session minutes lie between the open and the entry's time, with passed
        // rest periods removed, or -1 when the time cannot be placed. Example without rest
        // periods: open 09:00 and entry 09:30 give 30.
        Calendar dateCal = itemTimesEntity.getDate();  // 当前数据

        int mMinuteOffSet = -1;
        // 无休息时间
        if (mDicRestTime == null || mDicRestTime.isEmpty()) {

            // Without rest periods the full open timestamp, date included, is compared, and an
            // entry at or before it keeps -1.
            if (dateCal.after(timestodayFrom)) {
                mMinuteOffSet = DateUtils.getBetweenMinutes(timestodayFrom, dateCal);
            }
        } else {
            ArrayList<Calendar> morningRestFrom = mDicRestTime.get(1);
            ArrayList<Calendar> morningRestTo = mDicRestTime.get(2);

            Calendar nowtimestodayFrom = null;

            int restSize = morningRestFrom.size();

            String originDate = DateUtils.parseLongToDate(itemTimesEntity.getDate().getTimeInMillis());
            String sixDate = DateUtils.parseLongToDate(timestodayFrom.getTimeInMillis());

            String[] davs = originDate.split(" ");
            String[] sixDays = sixDate.split(" ");

            // 当前数据的日期 + 开市时间
            nowtimestodayFrom = DateUtils.parseStringToCalendar(davs[0] + " " + sixDays[1]);

            // 如果早于开市时间，则起始时间取前一天
            if (itemTimesEntity.getDate().before(nowtimestodayFrom)) {
                // Example: an entry at 01:00 with an open at 21:00 is measured from 21:00 on the
                // previous day.
                nowtimestodayFrom.add(Calendar.DATE, -1);
            }

            if (restSize == 0) {//不存在休息时间
                if (!dateCal.after(nowtimestodayFrom)) { // 未超过开市时间，无偏移
                    // 无偏移
                } else {
                    mMinuteOffSet = DateUtils.getBetweenMinutes(nowtimestodayFrom, dateCal);
                    if (mMinuteOffSet > (1440 - 60)) { // 超过二十三小时视为数据异常
                        // 数据有问题  拿不到偏移
                        mMinuteOffSet = -1;
                    }
                }
            } else {
                // 存在休息时间
                // 当日真实休息时间节点，实际开始 实际结束
                ArrayList<Calendar> morningMinute = new ArrayList<>();
                ArrayList<Calendar> afterSetMinute = new ArrayList<>();
                // 计算每段休息的开始与结束时间
                for (int i = 0; i < restSize; i++) {

                    // Each rest start and end is moved onto the session date, and pushed a day
                    // forward when it falls before the open, so rests after midnight sort after
                    // the open.
                    Calendar fromTmpCa = morningRestFrom.get(i);
                    Calendar toTmpCa = morningRestTo.get(i);

                    Calendar fromTmp = Calendar.getInstance();
                    Calendar toTmp = Calendar.getInstance();

                    String timeFrom = DateUtils.parseLongToDate(fromTmpCa.getTimeInMillis());
                    String fromDate = DateUtils.parseCalendarToString(nowtimestodayFrom);
                    davs = fromDate.split(" ");
                    sixDays = timeFrom.split(" ");
                    fromTmp = (DateUtils.parseStringToCalendar(davs[0] + " " + sixDays[1]));

                    // 早于起始时间则视为第二天
                    if (fromTmp.before(nowtimestodayFrom)) {
                        fromTmp.add(Calendar.DATE, +1);
                    }
                    morningMinute.add(i, fromTmp);

                    String toDate = DateUtils.parseLongToDate(toTmpCa.getTimeInMillis());
                    davs = fromDate.split(" ");
                    sixDays = toDate.split(" ");

                    // 早于起始时间则视为第二天
                    toTmp = DateUtils.parseStringToCalendar(davs[0] + " " + sixDays[1]);
                    if (toTmp.before(nowtimestodayFrom)) {
                        toTmp.add(Calendar.DATE, +1);
                    }

                    afterSetMinute.add(i, toTmp);
                }

                // The entry counts only when it lies strictly inside a working span: before the
                // first rest, after the only rest, between the first and second rests, or after
                // the second rest and before the close. Every other time, including one inside a
                // rest, keeps -1. The getBetweenMinutes value of each passed rest is subtracted.
                if (itemTimesEntity.getDate().getTimeInMillis() > nowtimestodayFrom.getTimeInMillis() && itemTimesEntity.getDate().getTimeInMillis() < morningMinute.get(0).getTimeInMillis()) {
                    mMinuteOffSet = DateUtils.getBetweenMinutes(nowtimestodayFrom, itemTimesEntity.getDate());

                } else if (restSize == 1 && itemTimesEntity.getDate().getTimeInMillis() > afterSetMinute.get(0).getTimeInMillis()) {
                    mMinuteOffSet = DateUtils.getBetweenMinutes(nowtimestodayFrom, itemTimesEntity.getDate()) - DateUtils.getBetweenMinutes(afterSetMinute.get(0), morningMinute.get(0));

                } else if (restSize > 1 && itemTimesEntity.getDate().getTimeInMillis() > afterSetMinute.get(0).getTimeInMillis() && itemTimesEntity.getDate().getTimeInMillis() < morningMinute.get(1).getTimeInMillis()) {
                    mMinuteOffSet = DateUtils.getBetweenMinutes(nowtimestodayFrom, itemTimesEntity.getDate()) - DateUtils.getBetweenMinutes(afterSetMinute.get(0), morningMinute.get(0));

                } else if (restSize > 1 && itemTimesEntity.getDate().getTimeInMillis() > afterSetMinute.get(1).getTimeInMillis() && itemTimesEntity.getDate().getTimeInMillis() < timestodayTo.getTimeInMillis()) {
                    mMinuteOffSet = DateUtils.getBetweenMinutes(nowtimestodayFrom, itemTimesEntity.getDate()) - DateUtils.getBetweenMinutes(afterSetMinute.get(0), morningMinute.get(0)) - DateUtils.getBetweenMinutes(afterSetMinute.get(1), morningMinute.get(1));
                }
            }
        }

        // Example: offset 30 with 400 entries and DATA_MAX_COUNT 420 becomes 20, so the day's last
        // entry still falls in the last slot.
        if (itemDayList != null) {
            if (mMinuteOffSet + itemDayList.size() > DATA_MAX_COUNT) {
                mMinuteOffSet = DATA_MAX_COUNT - itemDayList.size();
            }
        }

        return mMinuteOffSet;
    }

    /**
     * 设置
     *
     * @param fDotNum      fDotNum
     * @param fLowerTick   fLowerTick
     * @param unit         unit
     * @param mUpperTick   mUpperTick
     * @param mContractInfo 当前合约
     */
    public void setFDotNumAndFLowerTick(int fDotNum, double fLowerTick, double unit, double mUpperTick, ContractInfo mContractInfo) {
        // Tick and unit feed the CommonUtils price conversions, and setOldClosePrice reads them,
        // so they have to be in place before it is called.
        mFDotNum = fDotNum;
        mFLowerTick = fLowerTick;
        mUnit = unit;
        this.mUpperTick = mUpperTick;
        this.mContractInfo = mContractInfo;
    }

    /**
     * 设置屏幕高
     *
     * @param screenHeight 屏幕高
     */
    public void setScreenHeight(int screenHeight) {
        // SCREEN_HEIGHT sets the smallest width of the line buffer the next time it is created.
        SCREEN_HEIGHT = screenHeight;
    }

    /**
     * 设置屏幕宽
     *
     * @param screenWidth 屏幕宽
     */
    public void setScreenWidth(int screenWidth) {
        SCREEN_WIDTH = screenWidth;
    }

    /**
     * 设置总数据数
     *
     * @param maxCount 最大数
     */
    public void setMaxCount(int maxCount) {
        // The new slot count applies at the next setTimesList and onDraw.
        this.DATA_MAX_COUNT = maxCount;
    }

    /**
     * 设置开市时间
     *
     * @param timestodayFrom 开市时间
     */
    public void setTimesTodayFrom(Calendar timestodayFrom) {
        // getMinuteIntervalOffSet reads this value, so it has to be set before data arrives.
        this.timestodayFrom = timestodayFrom;
    }

    /**
     * 设置闭市时间
     *
     * @param timestodayTo 闭市时间
     */
    public void setTimesTodayTo(Calendar timestodayTo) {
        this.timestodayTo = timestodayTo;
    }

    /**
     * 是否已经接收初始化数据
     *
     * @param isTimesReceiveBaseData 是否已经接收初始化数据
     */
    public void setTimesIsReceiveBaseData(boolean isTimesReceiveBaseData) {
        // While this is false and the time page is active, onDraw shows the spinner if the list is
        // empty and the animator is running.
        this.isTimesReceiveBaseData = isTimesReceiveBaseData;
    }

    /**
     * 设置昨结价
     *
     * @param mYesterSetPrice 昨结价
     */
    public void setOldClosePrice(String mYesterSetPrice) {
        // Converts the text to a chart price with the current tick and unit. An empty string sets
        // 0, which makes setTimesList take the first close as the base.
        if (!CommonUtils.isEmpty(mYesterSetPrice)) {
            mOldClosePrice = CommonUtils.getChartRealPrice(DataCastUtil.stringToFloat(mYesterSetPrice), mFLowerTick, mUnit); // 昨结
        } else {
            mOldClosePrice = 0;
        }
    }

    /**
     * 设置休息时间
     *
     * @param dicRestTime 休息时间
     */
    public void setRestTime(HashMap<Integer, ArrayList<Calendar>> dicRestTime) {
        // New rest periods clear the stored offsets for the current cycle mode only; the other
        // mode keeps its values.
        mDicRestTime = dicRestTime;

        // 重置分钟偏移
        if (Global.gTimeCycle.equals(MarketConst.TIME)) {
            mTimesMinuteInterval = -1;
        } else if (Global.gTimeCycle.equals(MarketConst.DAYS_TIME)) {
            mDaysTimeMinuteInterval.clear();
        }
    }

    /**
     * 数据格式化
     *
     * @param min   保留几位小数
     * @param max   保留几位小数
     * @param value 数值
     * @return str
     */
    private String floatFormat(int min, int max, float value) {
        // Formats with the default locale, exactly the given number of decimals and no grouping.
        // NumberFormat rounds half-even by default, e.g. 3.456 with 2 decimals gives 3.46.
        NumberFormat nf;
        nf = NumberFormat.getNumberInstance();
        nf.setMaximumFractionDigits(max);
        nf.setMinimumFractionDigits(min);
        nf.setGroupingUsed(false);
        // 这里会根据精度进行舍入
        return nf.format(value);
    }

    private String floatFormatRoundDown(int min, int max, float value, double flowTick,
                                        double contraceMultiplier) {
        NumberFormat nf;
        nf = NumberFormat.getNumberInstance();
        nf.setMaximumFractionDigits(max);
        nf.setMinimumFractionDigits(min);
        nf.setGroupingUsed(false);
        // 单位不为1且最小变动价位不为0时向下舍去
        if (contraceMultiplier != 1.0d && flowTick != 0) {
            // Truncates toward zero instead of rounding when a unit other than 1 and a non-zero
            // tick are set, e.g. 3.456 becomes 3.45.
            nf.setRoundingMode(RoundingMode.DOWN);
        }

        return nf.format(value);
    }

    // 清空画板
    private void clearCanvas(Canvas canvas) {
        // Erases every pixel of the given canvas using the CLEAR transfer mode.
        Paint paint = new Paint();
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        canvas.drawPaint(paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC));
    }

    /**
     * 清空view
     */
    public void timesViewReset() {
        // Returns the view to the not-loaded state: onDraw stops after the grid until
        // setTimesDataLoadStatus(true), and the spinner can show again. The buffer bitmap is left
        // as it is.
        isTimesReceiveBaseData = false;
        misTimesDataHasLoad = false;
        if (mTimesList != null && mTimesList.size() > 0) {
            mTimesList.clear();
        }
        if (mDaysTimeList != null && mDaysTimeList.size() > 0) {
            mDaysTimeList.clear();
        }
    }

    /**
     * 未点击状态
     */
    public void timesViewResetTouchMode() {
        // Undoes what the long press set up: the ancestor may intercept again, pull-to-refresh is
        // re-enabled, the mode goes back to none and the box is hidden.
        if (viewGroup != null) { // 恢复父控件拦截子控件
            viewGroup.requestDisallowInterceptTouchEvent(false);
        }
        if (refreshLayout != null) {
            refreshLayout.setEnableRefresh(true);
        }
        TIMES_TOUCH_MODE = TIMES_NONE;
        showDetails = false;

        postInvalidate();

    }

    /**
     * 设置是否加载了数据
     *
     * @param misLoad 是否加载了数据
     */
    public void setTimesDataLoadStatus(boolean misLoad) {
        // Until this is set to true, onDraw stops after the grid and touch events have no effect.
        misTimesDataHasLoad = misLoad;
    }

    /**
     * 开始loading动画
     */
    public void startTimesProgressAnim() {
        // The isStarted check keeps a second call from restarting the rotation.
        if (mTimesAnimator != null) {
            if (!mTimesAnimator.isStarted()) {
                mTimesAnimator.start();
            }
        }
    }

    /**
     * 停止loading动画
     */
    public void stopTimesProgressAnim() {
        if (mTimesAnimator != null) {
            mTimesAnimator.cancel();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    /**
     * 设置持仓线信息
     *
     * @param hasChiCang        是否有持仓
     * @param chiChangLineBeans 持仓线的信息
     */
    public void setChiCangInfo(boolean hasChiCang, List<ChiChangLineBean> chiChangLineBeans) {
        // Replaces the holding list and redraws. Lines appear only when hasChiCang is true and the
        // global holding-cost switch is on.
        mHavaChiCang = hasChiCang;
        chiChangLineBeanList = chiChangLineBeans;
        if (chiChangLineBeans != null) {
            int size = chiChangLineBeans.size();
        }
        invalidate();
    }

    private void setViewColor() {
        // Value 1 selects the dark palette; any other value selects the light one.
        if (Global.gThemeSelectValue == 1) { // 深色主题
            mYellowLineColor = DEFAULT_FENSHI_YELLOW_COLOR;
            mWhiteLineColor = DEFAULT_FENSHI_WHITE_COLOR;

            mDetailCrossLineColor = DEFAULT_DETAIL_CROSS_LINE_COLOR;

            mDetailBgColor = DEFAULT_DETAIL_BACKGROUND_COLOR;
            mDetailBgBorderColor = DEFAULT_DETAIL_BACKGROUND_BORDER_COLOR;

            mDetailTitleColor = DEFAULT_DETAIL_TITLE_COLOR;
            mFenShiLineColor = DEFAULT_FENSHI_WHITE_LINE_COLOR;
        } else {
            mYellowLineColor = DEFAULT_FENSHI_YELLOW_COLOR_LIGHT;
            mWhiteLineColor = DEFAULT_FENSHI_WHITE_COLOR_LIGHT;

            mDetailCrossLineColor = DEFAULT_DETAIL_CROSS_LINE_COLOR_LIGHT;

            mDetailBgColor = DEFAULT_DETAIL_BACKGROUND_COLOR_LIGHT;
            mDetailBgBorderColor = DEFAULT_DETAIL_BACKGROUND_BORDER_COLOR_LIGHT;

            mDetailTitleColor = DEFAULT_DETAIL_TITLE_COLOR_LIGHT;
            mFenShiLineColor = DEFAULT_FENSHI_WHITE_LINE_COLOR_LIGHT;
        }
    }

    /**
     * 设置viewgroup 防止多层拦截
     *
     * @param viewGroup viewGroup
     */
    public void setViewGroup(ViewGroup viewGroup) {
        // This ancestor is told to stop intercepting in long-press mode and released in
        // timesViewResetTouchMode.
        this.viewGroup = viewGroup;
    }

    /**
     * 设置刷新view
     *
     * @param smartRefreshLayout 刷新view
     */
    public void setRefreshLayout(SmartRefreshLayout smartRefreshLayout) {
        refreshLayout = smartRefreshLayout;
    }

    /**
     * 设置是否是指数
     *
     * @param isIndex 是否是指数
     */
    public void setIsIndex(boolean isIndex) {
        // For indices, the average line, the average dot and the volume text are skipped, and
        // zero-volume entries are not trimmed.
        this.isIndex = isIndex;
    }

    /**
     * 设置类型
     *
     * @param type 类型
     */
    public void setType(String type) {
        // Only the value S changes behaviour: it enables the unit conversion of large volumes in
        // drawTitles.
        this.mType = type;
    }

    /**
     * 处理y轴的坐标数据
     *
     * @param coordirate 坐标文字
     * @param isPrice    是否为价格
     * @return 处理后的坐标文字
     */
    private String setYCoordirate(String coordirate, boolean isPrice) {
        // Empty or NaN text falls back to the previous close for prices and to 0.00% for
        // percentages. A price that parses to 0 also shows the previous close.
        if (CommonUtils.isEmpty(coordirate) || (coordirate.contains("NaN"))) {
            if (isPrice) {
                coordirate = String.valueOf(mOldClosePrice);
            } else {
                coordirate = "0.00%";
            }
        } else {
            // 处理昨结为0的情况;coordirate表示价格，类似"14.22"
            if (isPrice) {
                if (DataCastUtil.stringToDouble(coordirate) == 0) {
                    coordirate = String.valueOf(mOldClosePrice);
                }
            }
        }
        return coordirate;
    }
}
