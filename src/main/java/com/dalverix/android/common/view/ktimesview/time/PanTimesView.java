/*
 * Draws an intraday minute chart over a grid that the parent class paints: a price line with a
 * light fill beneath it, an average-price line, and one volume bar per minute. setTimesList keeps
 * the newest day and computes the baseline price, the largest price deviation and the largest
 * volume. It also finds how many minute columns the first point sits after the session start,
 * using getMinuteIntervalOffSet, the session bounds and the rest periods. onDraw turns those
 * values into pixel scales, draws the axis labels straight onto the canvas, and redraws the lines
 * into an off-screen bitmap only when hasNewData is set. Session bounds and rest times must be set
 * before data arrives, and setTimesDataLoadStatus(true) must be called before any line appears.
 */
package com.dalverix.android.common.view.ktimesview.time;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathEffect;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.Log;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;

import com.dalverix.android.common.R;
import com.dalverix.android.common.base.Global;
import com.dalverix.android.common.business.market.MarketUtils;
import com.dalverix.android.common.businessmodel.beans.ChiChangLineBean;
import com.dalverix.android.common.listener.TimeKlineViewUpFlingListener;
import com.dalverix.android.common.utils.ArithDecimal;
import com.dalverix.android.common.utils.CommonUtils;
import com.dalverix.android.common.utils.DataCastUtil;
import com.dalverix.android.common.utils.DateUtils;
import com.dalverix.android.common.utils.LogUtils;
import com.dalverix.android.common.view.ktimesview.entity.TimesEntity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

/**
 * The upper part of the view holds prices centred on a baseline, and the lower part holds volume
 * bars. Their sizes come from UPER_CHART_BOTTOM, getUperChartHeight and getLowerChartHeight, which
 * the parent grid class provides.
 */
public class PanTimesView extends PanTimesGridChart {
    private static final PathEffect CHICANG_DASH_EFFECT = new DashPathEffect(new float[]{16, 4, 16, 4}, 1);

    private static final int DEFAULT_DETAIL_BACKGROUND_COLOR = 0xFF292421;
    private static final int DEFAULT_DETAIL_BACKGROUND_COLOR_LIGHT = 0xFFF3FAFF;
    private static final int DEFAULT_DETAIL_BACKGROUND_BORDER_COLOR = 0xFFFFFFFF;
    private static final int DEFAULT_DETAIL_BACKGROUND_BORDER_COLOR_LIGHT = 0xFFF7F7F7;

    private static final int DEFAULT_DETAIL_TITLE_COLOR = 0xFF808080;
    private static final int DEFAULT_DETAIL_TITLE_COLOR_LIGHT = 0xFF808080;
    private static final int DEFAULT_DETAIL_CROSS_LINE_COLOR = 0xFF2072CF;
    private static final int DEFAULT_DETAIL_CROSS_LINE_COLOR_LIGHT = 0xFF2072CF;

    // 分时图专用颜色
    private static final int DEFAULT_FENSHI_YELLOW_COLOR = 0xFFF39C1D;
    private static final int DEFAULT_FENSHI_YELLOW_COLOR_LIGHT = 0xFFF39C1D;
    private static final int DEFAULT_FENSHI_WHITE_COLOR = 0xFFFFFFFF;
    private static final int DEFAULT_FENSHI_WHITE_COLOR_LIGHT = 0xFF000000;
    private static final int DEFAULT_FENSHI_WHITE_LINE_COLOR = 0xFF2072CF;
    private static final int DEFAULT_FENSHI_WHITE_LINE_COLOR_LIGHT = 0xFF2072CF;
    private static final int DEFAULT_FENSHI_GARY_COLOR = 0xFF8B8B8B;

    private static final int DEFAULT_CHICANG_GREEN_COLOR = 0xFF00C3C2;
    private static final int DEFAULT_CHICANG_RED_COLOR = 0xFFFF3C3C;
    private static final int DEFAULT_CHICANG_TEXT_BACKGROUND_COLOR = 0x7F292421;

    /**
     * Number of minute columns across the full width; setMaxCount can change it. It sets
     * dataSpacing, and it caps both the scan in setTimesList and the drawing loop in drawLines, so
     * points past this count are ignored.
     */
    private int DATA_MAX_COUNT = 420;// 分时数据列数

    private static final float FLING_TOUCHED_DIST = 200; //分时图Fling事件响应距离

    // 当手指在屏幕上触摸时，触摸点的X坐标
    private float touchX;

    // 当手指在屏幕上触摸时，触摸点的Y坐标
    private float touchY;

    // 当手指在屏幕上按下时，按下点的X坐标
    private float downX;

    // 当手指在屏幕上按下时，按下点的Y坐标
    private float downY;

    // 当手指在屏幕上抬起时，抬起点的X坐标
    private float upX;

    // 当手指在屏幕上抬起时，抬起点的Y坐标
    private float upY;

    // 上下数据背景（边框）的偏移x位置
    private float offsetX;

    // 上下数据背景（边框）的偏移y位置
    private float offsetY;

    // 上部图表的bottom
    private float uperBottom;

    // 上部图表的height
    private float uperHeight;

    // 下部图表的bottom
    private float lowerBottom;

    // 下部图表的height
    private float lowerHeight;

    // 每个数据点的横向间距
    private float dataSpacing;

    // 基准价（昨收或首个收盘价）
    private float initialWeightedIndex;

    // 上部图表相对基准价的最大偏移量
    private float uperHalfHigh;

    // 下部图表的最大成交量
    private float lowerHigh;

    // 上面的比例
    private float uperRate;

    // 下面的比例
    private float lowerRate;

    // 首个有成交量的数据下标
    private int mStartIndex;
    // 品种类型
    private String mType = "";
    // 精灵线颜色值
    private int mDetailCrossLineColor = DEFAULT_DETAIL_CROSS_LINE_COLOR;
    // 详情区背景颜色
    private int mDetailBgColor = DEFAULT_DETAIL_BACKGROUND_COLOR;
    // 详情区背景边框颜色
    private int mDetailBgBorderColor = DEFAULT_DETAIL_BACKGROUND_BORDER_COLOR;
    // 详情区标题颜色
    private int mDetailTitleColor = DEFAULT_DETAIL_TITLE_COLOR;
    // 分时白颜色值
    private int mWhiteLineColor = DEFAULT_FENSHI_WHITE_COLOR;
    // 分时背景颜色值
    private int mFenShiLineColor = DEFAULT_FENSHI_WHITE_LINE_COLOR;

    // 小数点位数
    private int mFDotNum = 2;
    // 最小价格变动
    private double mFLowerTick = 0;
    // 单位
    private double mUnit = 1.0;
    // 最大涨跌价格
    private double mUpperTick = 0;

    // 当日交易开始时间
    private Calendar timestodayFrom = null;
    // 当日交易结束时间
    private Calendar timestodayTo = null;
    // 是否显示详情区
    private boolean showDetails;
    // 长按处理
    Handler mTimesHandler;
    /**
     * Read only by setTimesList; while false, incoming data is dropped and the chart keeps its
     * current values.
     */
    private boolean mTimesAllowUpdate = true;

    /**
     * While false, and while the list is empty, the animator is running and the view is in the
     * time page, onDraw draws the rotating loading image.
     */
    private boolean isTimesReceiveBaseData = false;
    /**
     * Key 1 maps to the start times of the rest periods and key 2 to their end times, in parallel
     * lists, so index i of each list describes the same rest.
     */
    private HashMap<Integer, ArrayList<Calendar>> mDicRestTime;
    /**
     * Rotation in degrees, from 0 to 360, written by the animator and read by drawTimesProgress.
     */
    private int mTimesCurrentAngle = 0;
    /**
     * Baseline price. When this is 0, setTimesList uses the first close instead and stores it
     * here, so later updates keep that baseline until setOldClosePrice changes it.
     */
    private float mOldClosePrice = 0;
    /**
     * Number of minute columns between the session start and the first data point; -1 means no
     * shift. setRestTime sets it to -1, and setTimesList computes it again.
     */
    private int mTimesMinuteInterval = -1;
    private List<Integer> mDaysTimeMinuteInterval = new ArrayList<>();
    /**
     * onDraw draws nothing beyond the grid until setTimesDataLoadStatus sets this to true, and
     * timesViewReset clears it again.
     */
    private boolean misTimesDataHasLoad = false;
    private boolean mHavaChiCang = false;
    private boolean isIndex = false;

    private Paint linesPaint = null;
    private Path linesPath = null;
    //缓存bitmap
    private Bitmap bufferBitmap = null;
    //缓存bitmap画布
    private Canvas bufferCanvas = null;
    //是否有新数据,优化分时图绘图流程
    public boolean hasNewData = true;//true表示已经有了新的数据需要绘制
    //持仓信息
    private List<ChiChangLineBean> chiChangLineBeanList = null;

    /**
     * Height that bufferBitmap was created for. A different viewHeight causes the bitmap to be
     * created again in drawLines or setTimesList.
     */
    protected int viewHeightOn = 0;

    private boolean isParent = false;//是否是父布局的itemview

    public void setParent(boolean isParent) {
        this.isParent = isParent;
    }

    public boolean isHasNewData() {
        return hasNewData;
    }

    public void setHasNewData(boolean hasNewData) {
        this.hasNewData = hasNewData;
    }

    /**
     * This field is static and not final, so every instance of the view shares one touch mode. The
     * long-press runnable and timesViewResetTouchMode switch it.
     */
    private static int TIMES_TOUCH_MODE = 0x00;// 普通状态
    private static final int TIMES_LONGPRESS = 0x01;// 长按
    private static final int TIMES_NONE = 0x00;// 普通状态
    // 上下拉刷新
    private SmartRefreshLayout refreshLayout;
    private TimeKlineViewUpFlingListener timeKlineViewUpFlingListener;
    /**
     * Holds the days handed to setTimesList. onDraw replaces its contents with only mTimesList
     * before drawing, so only one day is drawn.
     */
    private List<List<TimesEntity>> mDaysTimeList;
    /**
     * The last day in the list given to setTimesList, and the source of every value that is drawn.
     */
    private List<TimesEntity> mTimesList;
    private ViewGroup viewGroup;
    private int pointAtDays = 0;
    private Context mTimesContext;
    private Matrix mTimesMatrix;
    private Bitmap mTimesLoading;// 分时加载进度条图片
    private ValueAnimator mTimesAnimator;

    public PanTimesView(Context context) {
        super(context);
        this.mTimesContext = context;
        init();
    }

    public PanTimesView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mTimesContext = context;
        init();
    }

    public PanTimesView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mTimesContext = context;
        init();
    }

    public void setTimeKlineViewUpFlingListener(TimeKlineViewUpFlingListener timeKlineViewUpFlingListener) {
        this.timeKlineViewUpFlingListener = timeKlineViewUpFlingListener;
    }

    /**
     * 初始化
     */
    private void init() {
        mTimesList = new ArrayList<>();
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
        mDicRestTime = new HashMap<Integer, ArrayList<Calendar>>();
        linesPath = new Path();
        linesPaint = new Paint();
        // The loading image is decoded here. It is recycled in onDetachedFromWindow, and
        // drawTimesProgress decodes it again if it has been set to null.
        mTimesLoading = BitmapFactory.decodeResource(mTimesContext.getResources(), R.mipmap.wait_loading);
        mTimesMatrix = new Matrix();
        initTimesAnimatior();
    }

    private void initTimesAnimatior() {
        // One pass rotates from 0 to 360 degrees over 4000 ms. With three repeats the image turns
        // four times, for 16 s in all, after the 2000 ms start delay that startTimesProgressAnim
        // sets.
        mTimesAnimator = ValueAnimator.ofInt(0, 360);
        mTimesAnimator.setDuration(4000);
        mTimesAnimator.setRepeatCount(3);
        mTimesAnimator.setRepeatMode(ValueAnimator.RESTART);

        mTimesAnimator.setInterpolator(new LinearInterpolator());
        mTimesAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Each frame stores the angle and calls invalidate, so onDraw runs again and
                // drawTimesProgress can rotate the image to the new angle.
                mTimesCurrentAngle = (Integer) animation.getAnimatedValue();
                invalidate();
            }
        });
    }

    /**
     * 绘图
     */
    @Override
    protected void onDraw(Canvas canvas) {
        // Theme colours are chosen again on every frame, so a change to Global.gThemeSelectValue
        // shows up on the next draw.
        setViewColor();
        if ((mTimesList == null || mTimesList.size() <= 0) && !isTimesReceiveBaseData
                && Global.isInTimeFragment && mTimesAnimator.isRunning()) {
            // The spinner is drawn before super.onDraw, so the grid is painted on top of it.
            drawTimesProgress(canvas);
        }
        // 先画格子
        super.onDraw(canvas);
        // Each of these early returns leaves only the grid, and possibly the spinner, on screen.
        // After the first full pass, the spinner is cancelled below.
        if (mTimesList == null || mTimesList.size() <= 0 || mDaysTimeList == null || mDaysTimeList.size() <= 0)
            return;
        // 详情区绘图时必须需要基准点，没有基准点，不绘制线条
        if (!misTimesDataHasLoad)
            return;
        if (!Global.isInTimeFragment)
            return;
        LogUtils.e("PanTimesView----------onDraw-----1");
        stopTimesProgressAnim();
        // 计算上下图表区域
        uperBottom = UPER_CHART_BOTTOM - 2;

        uperHeight = getUperChartHeight() - 4;
        lowerBottom = getHeight() - 2;
        lowerHeight = getLowerChartHeight() - 2;

        // Width minus a 4 px margin, split evenly across the columns. For example, a width of 844
        // with 420 columns gives (844 - 4) / 420 = 2.0 px per minute.
        dataSpacing = (getWidth() - 4) * 10.0f / 10.0f / DATA_MAX_COUNT;

        // Both rates stay 0 when the range is 0, for example on a flat day or with no volume. That
        // avoids dividing by zero, and drawLines then places flat prices at the middle height.
        uperRate = 0;
        lowerRate = 0;
        if (uperHalfHigh > 0) {
            // The full height covers the baseline ± uperHalfHigh. For example, a height of 400 and
            // uperHalfHigh of 2 give 400 / 2 / 2 = 100 px per price unit, so the baseline falls at
            // mid-height.
            uperRate = uperHeight / uperHalfHigh / 2;
        }
        if (lowerHigh > 0) {
            lowerRate = lowerHeight / lowerHigh;
        }
        // 绘制坐标标题
        drawTitles(canvas);

        // setTimesList stores the caller's list object itself, so this clear also empties that
        // object. Only the latest day is drawn, and it is the entry at index 0.
        mDaysTimeList.clear();
        mDaysTimeList.add(mTimesList);

        // Lines are drawn into bufferBitmap only when new data has arrived. Other frames reuse the
        // cached bitmap, so touch-driven redraws do not repeat the per-point loop.
        if (hasNewData) {
            drawLines(mDaysTimeList);
        }
        if (bufferBitmap != null && !bufferBitmap.isRecycled()) {
            canvas.drawBitmap(bufferBitmap, 0, 0, null);
        }
        // This flag is cleared even when drawLines returned early. setTimesList or
        // setHasNewData(true) must set it again before the lines are rebuilt.
        hasNewData = false;
    }

    /**
     * 绘制title 
     *
     * @param canvas canvas
     */
    private void drawTitles(Canvas canvas) {
        float viewWidth = getWidth();
        Paint tmpPaint = new Paint();
        tmpPaint.setAntiAlias(true);
        tmpPaint.setTextSize(DEFAULT_AXIS_TITLE_SIZE);


        // 上半部分 Y轴 起点为fPrevClose - fUpperHalfHigh， 终点为fPrevClose + fUpperHalfHigh
        // 上部图 最低价
        tmpPaint.setColor(MarketUtils.getColorByPrice(mTimesContext, -1));
        // The bottom label is the lowest price, baseline - uperHalfHigh. CommonUtils turns it into
        // display units using the tick and unit given in setFDotNumAndFLowerTick, and floatFormat
        // fixes the number of decimals.
        canvas.drawText(floatFormat(mFDotNum, mFDotNum,
                        CommonUtils.getChartDisplayPrice(initialWeightedIndex - uperHalfHigh, mFLowerTick, mUnit)), 2, uperBottom, tmpPaint);
        // 上部图 最大跌幅
        String topMinus = new DecimalFormat("0.00%").format(-uperHalfHigh / initialWeightedIndex);
        // The label is roughly right-aligned by estimating its width as half the text size per
        // character. For example, "-5.00%" at size 20 starts 20 + 6 × 10 = 80 px from the right
        // edge.
        canvas.drawText(topMinus, viewWidth - 20 - topMinus.length() * DEFAULT_AXIS_TITLE_SIZE / 2, uperBottom, tmpPaint);
        // 上部图 最高价
        tmpPaint.setColor(MarketUtils.getColorByPrice(mTimesContext, 1));
        canvas.drawText(floatFormat(mFDotNum, mFDotNum,
                        CommonUtils.getChartDisplayPrice(initialWeightedIndex + uperHalfHigh, mFLowerTick, mUnit)), 2,
                DEFAULT_AXIS_TITLE_SIZE, tmpPaint);
        // 上部图 最大涨幅
        String topPositive = new DecimalFormat("0.00%").format(uperHalfHigh / initialWeightedIndex);
        canvas.drawText(topPositive, viewWidth - 20 - topPositive.length() * DEFAULT_AXIS_TITLE_SIZE / 2,
                DEFAULT_AXIS_TITLE_SIZE, tmpPaint);
        // 下部图 最大成交量
        tmpPaint.setColor(DEFAULT_FENSHI_GARY_COLOR);
        // For type "S", a peak volume above 10000 is passed to ArithDecimal.changeUnitStock with
        // the context. All other volumes are printed as plain whole numbers.
        if ("S".equals(mType) && lowerHigh > 10000) {
            canvas.drawText(ArithDecimal.changeUnitStock(new DecimalFormat("#").format(lowerHigh),mTimesContext), 2, uperBottom
                    + 6 + 26, tmpPaint);
        } else {
            canvas.drawText(new DecimalFormat("#").format(lowerHigh), 2, uperBottom
                    + 6 + 26, tmpPaint);
        }

        // 横坐标 开始与结束时间
        tmpPaint.setColor(DEFAULT_FENSHI_GARY_COLOR);
        if (timestodayFrom != null && timestodayTo != null) {
            canvas.drawText(DateUtils.parseCalendarToString(timestodayFrom, "HH:mm"), 2, lowerBottom, tmpPaint);
            // The end time is placed 12 px plus 2.5 text sizes from the right edge, which leaves
            // room for a five-character "HH:mm" string.
            canvas.drawText(DateUtils.parseCalendarToString(timestodayTo, "HH:mm"), viewWidth - 2 - 10 - (DEFAULT_AXIS_TITLE_SIZE) * 2.5f, lowerBottom, tmpPaint);
        }

    }

    private void drawLines(List<List<TimesEntity>> list_) {
        if (list_ == null || list_.isEmpty()) {
            return;
        }

        // When viewWidth is less than SCREEN_HEIGHT - 10, the bitmap is made SCREEN_HEIGHT - 2
        // wide; otherwise it matches viewWidth. For example, a width of 1080 and a SCREEN_HEIGHT
        // of 1920 give a bitmap 1918 px wide.
        if (bufferBitmap == null || viewHeightOn != viewHeight) {
            if (viewHeight <= 0 || viewWidth <= 0) return;
            bufferBitmap = Bitmap.createBitmap(viewWidth < SCREEN_HEIGHT - 10 ? SCREEN_HEIGHT - 2 : viewWidth, viewHeight, Bitmap.Config.ARGB_8888);
            bufferCanvas = new Canvas(bufferBitmap);
            viewHeightOn = viewHeight;
        }

        int len = list_.size();
        System.currentTimeMillis();
        // The cached bitmap is wiped to transparent before each rebuild, so earlier data does not
        // show through the new lines.
        bufferCanvas.drawColor(0, PorterDuff.Mode.CLEAR);
        for (int j = 0; j < len; j++) {
            List<TimesEntity> list = list_.get(j);
            linesPaint.setAntiAlias(true);
            linesPaint.setStrokeWidth(2);

            float fOldTimesY1 = 0;
            float fOldTimesY2 = 0;
            float fOldTimesX = 0;

            float curTimesY1Temp = 0;
            float curTimesY2Temp = 0;

            boolean isFirst = true;

            float longCandleWidth = getLongitudeSpacing();
            // Each day would be shifted right by one longitude spacing per index. Because onDraw
            // passes a single day, candleX is 0.
            float candleX = j * longCandleWidth;

            float movePointNum = 0;
            float startMovePx = 0;

            // With no price range, every point gets the middle height, because the scaling block
            // in the loop is skipped.
            if (uperRate == 0) {
                curTimesY1Temp = uperBottom - uperHeight / 2;
                curTimesY2Temp = uperBottom - uperHeight / 2;
            }

            if (mTimesMinuteInterval > 0) {
                movePointNum = mTimesMinuteInterval;
                // The whole series is shifted right by the minute offset. For example, an offset
                // of 30 with 2 px spacing makes the first point start 60 px further in.
                startMovePx = movePointNum * dataSpacing;
            }
            if (list == null || list.size() == 0) {
                return;
            }
            int dataLenth = list.size();

            TimesEntity firstEntity = list.get(0);
            // Index series, and series whose first minute traded, start drawing at once. Otherwise
            // isFirst stays true, and drawing begins at the first entry with volume.
            if (firstEntity.getTradeVol() != 0 || isIndex) {
                mStartIndex = 0;
                isFirst = false;
            }
            int lenth = 0;
            if (!isIndex) {
                // 跳过末尾没有成交量的数据
                lenth = dataLenth - 1;
                while (!(lenth == -1 || list.get(lenth).getTradeVol() != 0)) {
                    lenth = lenth - 1;
                }
                if (lenth == -1) {
                    return;
                }
            } else {
                lenth = dataLenth - 1;
            }
            try {
                // The fill path starts on the bottom edge of the upper area at the series' first
                // x. The closing lineTo below brings it back to that edge, so the filled shape
                // sits under the price line.
                linesPath.moveTo(startMovePx + candleX + 3, uperBottom);
                for (int i = 0; i <= lenth; ++i) {
                    if (i >= DATA_MAX_COUNT) {
                        break;
                    }
                    TimesEntity timesEntity = list.get(i);
                    // At i == 0 the previous entry is the entry itself. The first volume bar
                    // therefore always takes the rising colour.
                    TimesEntity BtimesEntity = list.get(i);
                    float x = startMovePx + (3 + i * dataSpacing) + candleX;

                    if (i > 0) {
                        BtimesEntity = list.get(i - 1);
                    }

                    if (timesEntity == null)
                        return;
                    // 上部图形的价格数据绘制
                    if (uperRate != 0) {
                        float fCurTimes1 = timesEntity.getClose();
                        float fCurTimes2 = timesEntity.getAvgPrice();
                        // Price becomes height as uperBottom - (price - baseline + uperHalfHigh) ×
                        // uperRate. For example, with a baseline of 10, uperHalfHigh 2, rate 100
                        // and uperBottom 400, a price of 11 maps to 400 - 3 × 100 = 100.
                        curTimesY1Temp = uperBottom - (fCurTimes1 + uperHalfHigh - initialWeightedIndex) * uperRate;
                        curTimesY2Temp = uperBottom - (fCurTimes2 + uperHalfHigh - initialWeightedIndex) * uperRate;
                    }

                    if (i == 0) {
                        // The first point only records its position. Segments start from the next
                        // point.
                        fOldTimesX = x;
                        fOldTimesY1 = curTimesY1Temp;
                        fOldTimesY2 = curTimesY2Temp;
                    } else if (isFirst) {
                        // 如果是第一次绘图，以首个有成交量的数据为起点，开始作图
                        if (timesEntity.getTradeVol() != 0) {
                            isFirst = false;
                            mStartIndex = i;
                            // The fill path jumps to the first traded minute and rises from the
                            // bottom edge. A single point is drawn there because no segment exists
                            // yet.
                            linesPath.moveTo(x, uperBottom);
                            linesPath.lineTo(x, curTimesY1Temp);
                            linesPaint.setColor(mFenShiLineColor);
                            bufferCanvas.drawPoint(x, curTimesY1Temp, linesPaint);
                        }
                        fOldTimesX = x;
                        fOldTimesY1 = curTimesY1Temp;
                        fOldTimesY2 = curTimesY2Temp;
                    } else {
                        linesPath.lineTo(x, curTimesY1Temp);
                        linesPaint.setColor(mFenShiLineColor);
                        bufferCanvas.drawLine(fOldTimesX, fOldTimesY1, x, curTimesY1Temp, linesPaint);
                        // The average-price line is skipped for index series.
                        if (!isIndex) {
                            linesPaint.setColor(mYellowLineColor);
                            bufferCanvas.drawLine(fOldTimesX, fOldTimesY2, x, curTimesY2Temp, linesPaint);
                        }
                        fOldTimesX = x;
                        fOldTimesY1 = curTimesY1Temp;
                        fOldTimesY2 = curTimesY2Temp;
                    }

                    float timesData = timesEntity.getTradeVol();
                    // 成交量
                    if (timesEntity.getClose() < BtimesEntity.getClose()) {
                        // 下跌
                        linesPaint.setColor(MarketUtils.getColorByPrice(mTimesContext, -1));
                    } else {
                        // 上涨 平
                        linesPaint.setColor(MarketUtils.getColorByPrice(mTimesContext, 1));
                    }


                    // Bars stand on a baseline one title height above lowerBottom. Because
                    // lowerRate is lowerHeight / lowerHigh, the minute with the most volume fills
                    // exactly lowerHeight.
                    bufferCanvas.drawLine(x, lowerBottom - DEFAULT_AXIS_TITLE_SIZE,
                            x, lowerBottom - DEFAULT_AXIS_TITLE_SIZE - timesData * lowerRate, linesPaint);
                }
                // The closing x uses the last drawn index, capped at DATA_MAX_COUNT, to match the
                // cap on the loop above.
                linesPath.lineTo(startMovePx + (3 + (lenth > DATA_MAX_COUNT ? DATA_MAX_COUNT : lenth) * dataSpacing) + candleX, uperBottom);
                linesPath.close();
                linesPaint.setColor(mFenShiLineColor);
                // setColor has already set the path colour, and setAlpha then lowers it to 20 of
                // 255, so the area under the price line is only lightly tinted.
                linesPaint.setAlpha(20);
                bufferCanvas.drawPath(linesPath, linesPaint);
            } catch (Exception e) {
                Log.e("sky----------TimesView", "drawLines > eeeeeeeeeeee2");
            }
            // Resetting also clears anti-aliasing and stroke width. Both are set again at the top
            // of each pass, and the path is emptied so the next rebuild starts fresh.
            linesPaint.reset();
            linesPath.rewind();
        }

    }


    /**
     * 重置当前指向的日序号
     */
    private void getPointAtDays() {
        pointAtDays = 0;
    }

    /**
     * 更新时间进度条
     */
    private void drawTimesProgress(Canvas canvas) {
        Paint p = new Paint();
        int draw_xPos = getWidth() / 2;
        int draw_yPos = getHeight() / 2;
        mTimesMatrix.reset();
        if (mTimesLoading == null) {
            mTimesLoading = BitmapFactory.decodeResource(mTimesContext.getResources(),
                    R.mipmap.wait_loading);
        }
        // The half sizes act as the pivot. The translate centres the image in the view, and
        // preRotate turns it about its own centre.
        int imgWidthPivot = mTimesLoading.getWidth() / 2;
        int imgHeightPivot = mTimesLoading.getHeight() / 2;

        mTimesMatrix.setTranslate(draw_xPos - imgWidthPivot, draw_yPos - imgHeightPivot);
        mTimesMatrix.preRotate(mTimesCurrentAngle, imgWidthPivot, imgHeightPivot);
        canvas.drawBitmap(mTimesLoading, mTimesMatrix, p);
    }

    /**
     * 更新分钟数据
     */
    public void setTimesList(List<List<TimesEntity>> list) {
        if (list == null || list.size() <= 0)
            return;
        // When the list passes the checks, the bitmap is created here if the view already has a
        // size. Otherwise drawLines creates it on the first draw.
        if (!mTimesAllowUpdate)
            return;
        LogUtils.e("times", "setTimesList Bitmap: " + viewWidth + "   --   " + viewHeight);
        if (bufferBitmap == null || viewHeightOn != viewHeight) {
            if (viewHeight > 0 && viewWidth > 0) {
                LogUtils.d("TimesView", "viewWidth2->=" + viewWidth);
                bufferBitmap = Bitmap.createBitmap(viewWidth < SCREEN_HEIGHT - 10 ? SCREEN_HEIGHT - 2 : viewWidth, viewHeight, Bitmap.Config.ARGB_8888);
                bufferCanvas = new Canvas(bufferBitmap);
                viewHeightOn = viewHeight;
            }
        }

        // These values are zeroed before parsing. If an exception is thrown later, for example
        // because the last day is empty and get(0) fails, the titles show a zero range.
        initialWeightedIndex = 0;
        uperHalfHigh = 0;
        lowerHigh = 0;
        try {
            // 记录新数据到来
            hasNewData = true;
            mDaysTimeList = list;
            // Only the last day feeds the scales. Earlier days in the list are kept but play no
            // part in the scales.
            mTimesList = list.get(list.size() - 1);
            // 只取第一个值
            TimesEntity timesEntity1 = mTimesList.get(0);
            float value = timesEntity1.getClose();
            timesEntity1.getAvgPrice();
            float size = timesEntity1.getTradeVol();

            // 设置相关信息
            if (mOldClosePrice > 0) {// 判断是否有昨收
                initialWeightedIndex = mOldClosePrice;
            } else {
                initialWeightedIndex = value;
                mOldClosePrice = value;
            }
            lowerHigh = size;

            /**
             * 遍历列表 找出最大值
             */
            int tempTimesListSize = mTimesList.size();
            // The list argument is null, so the column cap inside getMinuteIntervalOffSet is not
            // applied to this offset.
            mTimesMinuteInterval = getMinuteIntervalOffSet(mTimesList.get(0), null);

            for (int i = 0; i < tempTimesListSize; i++) {
                if (i >= DATA_MAX_COUNT) {
                    break;
                }
                TimesEntity timesEntity = mTimesList.get(i);
                float curTimesValue = timesEntity.getClose();
                float curTimesAverage = timesEntity.getAvgPrice();
                float curTimesSize = timesEntity.getTradeVol();

                // uperHalfHigh ends up as the largest distance from the baseline across both
                // closes and averages. For example, with a baseline of 10, closes 10.2 and 9.7 and
                // an average of 10.1, it becomes 0.3.
                float absAverage = Math.abs(curTimesAverage - initialWeightedIndex);
                if (uperHalfHigh > absAverage) {
                    absAverage = uperHalfHigh;
                }
                uperHalfHigh = absAverage;

                float absValue = Math.abs(curTimesValue - initialWeightedIndex);
                if (uperHalfHigh > absValue) {
                    absValue = uperHalfHigh;
                }
                uperHalfHigh = absValue;

                // lowerHigh starts at the first volume and ends as the highest volume among the
                // first DATA_MAX_COUNT entries.
                float absSize = curTimesSize;
                if (lowerHigh > absSize) {
                    absSize = lowerHigh;
                }
                lowerHigh = absSize;
            }
            LogUtils.i("sky----------TimesView", "uperHalfHigh2222222:" + uperHalfHigh + "    tempTimesListSize:"
                    + tempTimesListSize + "   DATA_MAX_COUNT:" + DATA_MAX_COUNT);
            // postInvalidate allows this method to be called from a thread other than the UI
            // thread. onDraw then rebuilds the lines because hasNewData is set.
            postInvalidate();
        } catch (Exception e) {
            Log.e("sky----------TimesView", "drawDetails > eeeeeeeeeeee1");
        }
    }

    /**
     * Returns how many trading minutes lie between the session start and the entry's time, leaving
     * out rest periods that come before it, or -1 when no case matches. For example, with a start
     * of 09:00, no rests and a point at 09:30, getBetweenMinutes gives 30. timestodayFrom must be
     * set before this is called.
     */
    private int getMinuteIntervalOffSet(TimesEntity tEntity, List<TimesEntity> list) {
        int minInterval = -1; // 默认的中断点
        ArrayList<Calendar> times1List = new ArrayList<Calendar>();
        ArrayList<Calendar> times2List = new ArrayList<Calendar>();
        int times1ListSize = 0;

        if (mDicRestTime == null || mDicRestTime.isEmpty()) {
            // 没有休市时间
            if (tEntity.getDate().after(timestodayFrom)) {
                minInterval = DateUtils.getBetweenMinutes(timestodayFrom, tEntity.getDate());
            } else {
                minInterval = -1;
            }
        } else {
            times1List = mDicRestTime.get(1);// 获取休市开始时间
            times2List = mDicRestTime.get(2);// 获取休市结束时间
            times1ListSize = times1List.size(); // 有几段休市
            Calendar todayFrom = null;
            String sdf = null;
            // The entry's date is combined with the time-of-day of timestodayFrom by splitting the
            // formatted strings on the space. If the entry comes before that moment, the start
            // moves back one day, so sessions that cross midnight are measured from the previous
            // evening.
            sdf = DateUtils.parseLongToDate(tEntity.getDate().getTimeInMillis());

            String startTime = DateUtils.parseLongToDate(timestodayFrom.getTimeInMillis());
            String currTime = sdf.split(" ")[0] + " " + startTime.split(" ")[1];
            todayFrom = DateUtils.parseStringToCalendar(currTime);
            if (tEntity.getDate().before(todayFrom)) {
                todayFrom.add(Calendar.DAY_OF_MONTH, -1);
            }// 当前交易日的开始时间

            if (times1ListSize != 0) {
                // 存放对应的时间
                ArrayList<Calendar> startTimesList = new ArrayList<Calendar>();
                ArrayList<Calendar> endTimesList = new ArrayList<Calendar>();
                for (int i = 0; i < times1ListSize; i++) {
                    Calendar calendar1 = times1List.get(i);
                    Calendar calendar2 = times2List.get(i);
                    // 判断日期 获取当前对应的时间点
                    Calendar calendartemp1 = Calendar.getInstance();
                    Calendar calendartemp2 = Calendar.getInstance();
                    // Each rest start and end is moved onto the start's date in the same way, and
                    // pushed forward one day if that places it before the start. That keeps every
                    // boundary after the session start.
                    String currDate = DateUtils.parseLongToDate(calendar1.getTimeInMillis());
                    String todayDate = DateUtils.parseCalendarToString(todayFrom);
                    currTime = todayDate.split(" ")[0] + " " + currDate.split(" ")[1];

                    calendartemp1 = DateUtils.parseStringToCalendar(currTime);
                    if (calendartemp1.before(todayFrom)) {
                        calendartemp1.add(Calendar.DAY_OF_MONTH, 1);
                    }// 中段点开始时间
                    startTimesList.add(i, calendartemp1);

                    currDate = DateUtils.parseLongToDate(calendar2.getTimeInMillis());
                    todayDate = DateUtils.parseCalendarToString(todayFrom);
                    currTime = todayDate.split(" ")[0] + " " + currDate.split(" ")[1];

                    calendartemp2 = DateUtils.parseStringToCalendar(currTime);
                    if (calendartemp2.before(todayFrom)) {
                        calendartemp2.add(Calendar.DAY_OF_MONTH, 1);
                    }
                    endTimesList.add(i, calendartemp2);
                }
                // 在第一段休市之前
                if (tEntity.getDate().getTimeInMillis() > todayFrom.getTimeInMillis() && tEntity.getDate().getTimeInMillis() < startTimesList.get(0).getTimeInMillis()) {
                    minInterval = DateUtils.getBetweenMinutes(todayFrom, tEntity.getDate());
                } else if (times1ListSize == 1 && tEntity.getDate().getTimeInMillis() > endTimesList.get(0).getTimeInMillis()) { // 只有一段休息
                    minInterval = DateUtils.getBetweenMinutes(todayFrom, tEntity.getDate())
                            - DateUtils.getBetweenMinutes(endTimesList.get(0), startTimesList.get(0));
                } else if (times1ListSize > 1 && tEntity.getDate().getTimeInMillis() > endTimesList.get(0).getTimeInMillis()
                        && tEntity.getDate().getTimeInMillis() < startTimesList.get(1).getTimeInMillis()) { // 在第一段与第二段休市之间
                    minInterval = DateUtils.getBetweenMinutes(todayFrom, tEntity.getDate())
                            - DateUtils.getBetweenMinutes(endTimesList.get(0), startTimesList.get(0));

                } else if (times1ListSize > 1 && tEntity.getDate().getTimeInMillis() > endTimesList.get(1).getTimeInMillis()
                        && tEntity.getDate().getTimeInMillis() < timestodayTo.getTimeInMillis()) { // 在第二段休市之后
                    minInterval = DateUtils.getBetweenMinutes(todayFrom, tEntity.getDate())
                            - DateUtils.getBetweenMinutes(endTimesList.get(0), startTimesList.get(0))
                            - DateUtils.getBetweenMinutes(endTimesList.get(1), startTimesList.get(1));

                }
            } else {
                if (tEntity.getDate().after(todayFrom)) {
                    minInterval = DateUtils.getBetweenMinutes(todayFrom, tEntity.getDate());
                } else {
                    minInterval = -1;
                }
            }
        }

        // When a list is passed, the offset is shrunk so that offset plus points fits. For
        // example, with 420 columns, 400 points and an offset of 30, the offset becomes 20.
        if (list != null && ((minInterval + list.size()) > DATA_MAX_COUNT)) {
            minInterval = DATA_MAX_COUNT - list.size();
        }
        return minInterval;

    }

    /**
     * 设置显示格式参数
     */
    public void setFDotNumAndFLowerTick(int dotNum, double lowerTick, double unit, double upperTick) {
        // These values feed CommonUtils price conversion in the titles and in setOldClosePrice, so
        // they should be set before the previous close.
        mFDotNum = dotNum;
        mFLowerTick = lowerTick;
        mUnit = unit;
        mUpperTick = upperTick;

    }

    /**
     * 设置各种尺寸信息
     */
    public void setScreenHeight(int screenHeight) {
        SCREEN_HEIGHT = screenHeight;
    }

    public void setScreenWidth(int screenWidth) {
        SCREEN_WIDTH = screenWidth;
    }

    public void setMaxCount(int maxCount) {
        // A new count changes dataSpacing and the loop caps only on the next setTimesList and
        // draw. It does not rescale values already computed.
        DATA_MAX_COUNT = maxCount;
    }

    /**
     * 设置临时变量，将在真正绘图的时候用到
     */
    public void setTimesTodayFrom(Calendar todayFrom) {
        timestodayFrom = todayFrom;
    }

    public void setTimesTodayTo(Calendar todayTo) {
        timestodayTo = todayTo;
    }

    public void setTimesIsReceiveBaseData(boolean isReceiveBaseData) {
        isTimesReceiveBaseData = isReceiveBaseData;
    }

    public void setOldClosePrice(String lastClose) {
        if (!CommonUtils.isEmpty(lastClose)) {
            // The string is parsed to a float and then converted with the current tick and unit.
            // An empty string sets 0, so the next update falls back to the first close.
            mOldClosePrice = CommonUtils.getChartRealPrice(DataCastUtil.stringToFloat(lastClose), mFLowerTick, mUnit);
        } else {
            mOldClosePrice = 0;
        }
    }

    /**
     * 设置用于计算休息时间的重要数据
     */
    public void setRestTime(HashMap<Integer, ArrayList<Calendar>> value) {
        mDicRestTime = value;
        // The offset is cleared so that a stale value cannot shift the chart before setTimesList
        // computes it again with the new rests.
        mTimesMinuteInterval = -1;
    }

    /**
     * 小数格式化
     */
    private String floatFormat(int minimumFractionDigits, int maximumFractionDigits,
                               float value) {
        // 格式化小数
        NumberFormat nf = NumberFormat.getNumberInstance();
        nf.setMaximumFractionDigits(maximumFractionDigits);
        nf.setMinimumFractionDigits(minimumFractionDigits);
        nf.setGroupingUsed(false);// 不使用分组分隔符
        return nf.format(value);
    }

    /**
     * 小数保留 不进位
     */
    @SuppressWarnings("unused")
    private String floatFormatRoundDown(int minimumFractionDigits,
                                        int maximumFractionDigits, float value, double floatNum, double unit) {
        NumberFormat nf = NumberFormat.getNumberInstance();
        nf.setMaximumFractionDigits(maximumFractionDigits);
        nf.setMinimumFractionDigits(minimumFractionDigits);
        nf.setGroupingUsed(false);// 不使用分组分隔符
        // Truncation applies only for a non-unit scale with a non-zero tick. For example, 3.149 at
        // 2 digits gives "3.14" instead of "3.15".
        if (unit != 1 && floatNum != 0) {
            nf.setRoundingMode(RoundingMode.DOWN);
        }
        return nf.format(value);
    }

    /**
     * 填充canvas画布
     */
    @SuppressWarnings("unused")
    private void clearCanvas(Canvas canvas) {
        // 清屏：setXfermode 会清除canvas画布上面的所有图形
        Paint tempPaint = new Paint();
        // CLEAR mode turns every pixel fully transparent, whatever colour the paint has.
        tempPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        canvas.drawPaint(tempPaint);
        // 填充完毕之后，重新设置为原有模式，后面如果需要重新在上面画图形，颜色会生效
        tempPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC));
    }

    /**
     * 分时图复位
     */
    public void timesViewReset() {
        // Clearing the flags and both lists makes onDraw stop after the grid, and the spinner
        // conditions can be met again.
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
     * 重置触摸事件标记
     */
    public void timesViewResetTouchMode() {
        // This undoes the long-press runnable: the parent may intercept touches again,
        // pull-to-refresh is restored, and the details area is hidden.
        if (viewGroup != null) {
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
     * 设置分时图数据载入状态
     */
    public void setTimesDataLoadStatus(boolean value) {
        misTimesDataHasLoad = value;
    }

    public void startTimesProgressAnim() {
        // isStarted is already true during the start delay, so repeated calls do not restart or
        // push back the animation.
        if (mTimesAnimator != null && !mTimesAnimator.isStarted()) {
            mTimesAnimator.setStartDelay(2000);
            mTimesAnimator.start();
        }
    }

    public void stopTimesProgressAnim() {
        if (mTimesAnimator != null) {
            mTimesAnimator.cancel();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // The image is recycled and set to null so that drawTimesProgress can decode it again if
        // the view is attached and drawn later.
        if (mTimesLoading != null && !mTimesLoading.isRecycled()) {
            mTimesLoading.recycle();
            mTimesLoading = null;
        }
        super.onDetachedFromWindow();
    }

    public void setChiCangInfo(boolean hasChiCang, List<ChiChangLineBean> basesEntities) {
        mHavaChiCang = hasChiCang;
        chiChangLineBeanList = basesEntities;
    }

    private int mYellowLineColor = DEFAULT_FENSHI_YELLOW_COLOR;

    /**
     * Theme value 1 selects the darker set of colours, and any other value selects the light set.
     */
    private void setViewColor() {

        if (Global.gThemeSelectValue == 1) {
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
     * 设置父layout
     *
     * @param viewGroup
     */
    public void setViewGroup(ViewGroup viewGroup) {
        this.viewGroup = viewGroup;
    }

    public void setRefreshLayout(SmartRefreshLayout refreshLayout) {
        this.refreshLayout = refreshLayout;
    }

    public void setIsIndex(boolean isIndex) {
        this.isIndex = isIndex;
    }

    public void setType(String type) {
        this.mType = type;
    }

    /**
     * Switches to long-press mode: the parent ViewGroup stops intercepting touches, refresh is
     * disabled, and details are shown only if touchX lies more than 2 px inside either edge. The
     * runnable then removes any of its own pending posts from mTimesHandler.
     */
    Runnable timeslongpressrunnable = new Runnable() {
        @Override
        public void run() {
            TIMES_TOUCH_MODE = TIMES_LONGPRESS;
            if (viewGroup != null) {
                viewGroup.requestDisallowInterceptTouchEvent(true);
            }
            if (refreshLayout != null) {
                refreshLayout.setEnableRefresh(false);
            }
            if (touchX > 2 && touchX < getWidth() - 2) {
                showDetails = true;
                postInvalidate();
                offsetX = 0;
                offsetY = 0;
            }
            mTimesHandler.removeCallbacks(timeslongpressrunnable);
        }
    };


}
