/*
 * Draws a scrollable, zoomable candlestick chart from a newest-first OHLC list, with index 0 at
 * the right edge. setOHLCData builds the MA, EMA or BOLL overlay and the MACD, KDJ, RSI and WR
 * entities. setCurrentData fixes the visible window and its price range, and onDraw paints
 * candles, overlays, lower indicator panels, holding and present-price lines, then the long-press
 * detail box on top. Touch moves mDataStartIndext, pinching changes mShowDataNum, flings step
 * through computeScroll, and dragging past the oldest candle enters a pull state that asks for
 * more data. Indicator choice, cycle and theme come from shared Global fields.
 */
package com.dalverix.android.common.view.ktimesview.kline;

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
import android.graphics.RectF;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.Scroller;

import com.dalverix.android.common.R;
import com.dalverix.android.common.base.Global;
import com.dalverix.android.common.business.market.MarketTpye;
import com.dalverix.android.common.business.market.MarketUtils;
import com.dalverix.android.common.businessmodel.beans.ChiChangLineBean;
import com.dalverix.android.common.businessmodel.beans.ContractInfo;
import com.dalverix.android.common.listener.TimeKlineViewUpFlingListener;
import com.dalverix.android.common.utils.ArithDecimal;
import com.dalverix.android.common.utils.CommonUtils;
import com.dalverix.android.common.utils.DateUtils;
import com.dalverix.android.common.utils.LogUtils;
import com.dalverix.android.common.utils.PermissionUtils;
import com.dalverix.android.common.view.ktimesview.entity.KDJEntity;
import com.dalverix.android.common.view.ktimesview.entity.MACDEntity;
import com.dalverix.android.common.view.ktimesview.entity.MALineEntity;
import com.dalverix.android.common.view.ktimesview.entity.OHLCEntity;
import com.dalverix.android.common.view.ktimesview.entity.RSIEntity;
import com.dalverix.android.common.view.ktimesview.entity.WREntity;
import com.dalverix.android.common.view.ktimesview.manager.IndexManager;
import com.dalverix.android.common.view.ktimesview.params.BOLLParamsEntity;
import com.dalverix.android.common.view.ktimesview.params.EMAParamsEntity;
import com.dalverix.android.common.view.ktimesview.params.MAParamsEntity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

/**
 * Vertical layout, top to bottom: title rows with overlay values, the upper price region ending at
 * UPER_CHART_BOTTOM, the date axis labels, then one or two indicator panels starting at
 * LOWER_CHART_TOP (and at LOWER_CHART_BOTTOM_INDEX_TOP when two are shown). Horizontal positions
 * are counted from the right: slot n spans from chartWidth minus (n + 1) candle widths to
 * chartWidth minus n widths, all shifted right by horizontalSpacing.
 */
public class KChartsView extends GridChart {

    /**
     * Width in pixels of the left strip opened while the user drags past the oldest candle.
     * setCurrentData copies it into horizontalSpacing, which is added to every candle and line x,
     * and drawProgress centres the pull spinner at x 75, half of this width.
     */
    private static final float LEFT_EMPTY_SPACE = 150.0f;
    /**
     * Minimum vertical travel in pixels between press and release for ACTION_UP to report a
     * vertical swipe to timeKlineViewUpFlingListener.
     */
    private static final float FLING_TOUCHED_DIST = 100.0f;
    /**
     * Dash pattern of 16 px drawn and 4 px gap, shared by the holding-cost lines and the
     * present-price line.
     */
    private static final PathEffect CHICANG_DASH_EFFECT = new DashPathEffect(new float[]{16, 4, 16, 4}, 1);
    /**
     * Values held in TOUCH_MODE: DOWN after a press, MOVE once a horizontal drag is recognised,
     * plus NONE, ZOOM and LONGPRESS declared further down.
     */
    private static final int MOVE = 2;
    private static final int DOWN = 1;
    /**
     * Values of horizontalPullMode; PULL_STATE means the window has been dragged past the oldest
     * candle and the left strip is showing.
     */
    private static final int PULL_STATE = 1;
    private static final int NORMAL_STATE = 0;

    /**
     * Line and detail-box colours. setViewColor overwrites all six at the start of every onDraw
     * from Global.gThemeSelectValue, so these initial values matter only before the first draw.
     */
    private int mYellowLineColor = 0xffffea01;
    private int mWhiteLineColor = 0xffffffff;
    private int mDetailCrossLineColor = 0xffffffff;
    private int mDetailBgColor = 0xff313455;
    private int mDetailBgBorderColor = 0xffffffff;
    private int mDetailTitleColor = 0xff808080;

    private static final int DEFAULT_MALINE_120_COLOR = 0xFF7F5CFF;
    private static final int DEFAULT_MALINE_40_COLOR = 0xFF0FC351;
    private static final int DEFAULT_MALINE_20_COLOR = 0xFFFF00FF;
    private static final int DEFAULT_MALINE_10_COLOR = 0xFFFFEA01;
    private static final int DEFAULT_XIANJIA_LINE_COLOR = 0xFFFA8200;
    private static final int DEFAULT_CHICANG_TEXT_BACKGROUND_COLOR = 0x7F3599FF;

    private static final int DEFAULT_MALINE_1_COLOR = 0xff32ade6;
    private static final int DEFAULT_MALINE_5_COLOR = 0xffffffff;
    private static final int DEFAULT_MALINE_60_COLOR = 0xff4064ff;
    private static final int DEFAULT_MALINE_240_COLOR = 0xff37dde7;
    private static final int DEFAULT_MALINE_360_COLOR = 0xffff453a;
    private static final int DEFAULT_MALINE_480_COLOR = 0xffb0aeff;
    private static final int DEFAULT_MALINE_600_COLOR = 0xffff9dd2;
    private static final int DEFAULT_MALINE_720_COLOR = 0xff00c7be;

    //浅色主题颜色
    private static final int DEFAULT_MALINE_5_COLOR_LIGHT = 0xff000000;
    private static final int DEFAULT_MALINE_10_COLOR_LIGHT = 0xfff37b11;
    private static final int DEFAULT_DETAIL_CROSS_LINE_COLOR_LIGHT = 0xff2072cf;
    private static final int DEFAULT_DETAIL_BACKGROUND_COLOR_LIGHT = 0xfff3faff;
    private static final int DEFAULT_DETAIL_BACKGROUND_BORDER_COLOR_LIGHT = 0xfff7f7f7;
    private static final int DEFAULT_DETAIL_TITLE_COLOR_LIGHT = 0xff808080;

    private static final int DEFAULT_AXIS_X_TITLE_COLOR = 0xff8b8b8b;
    private static final int DEFAULT_AXIS_Y_TITLE_COLOR = 0xff8b8b8b;
    /**
     * Initial number of visible candle slots set by init; zoomIn and zoomOut change mShowDataNum
     * from this starting point.
     */
    private static final int DEFAULT_CANDLE_NUM = 60;
    private static final int DEFAULT_CHICANG_TEXT_COLOR = 0xFFFFFFFF;
    private static final int DEFAULT_DETAIL_BACKGROUND_COLOR = 0xff313455;
    private static final int DEFAULT_DETAIL_BACKGROUND_BORDER_COLOR = 0xffffffff;
    private static final int DEFAULT_DETAIL_TITLE_COLOR = 0xff808080;
    private static final int DEFAULT_DETAIL_CROSS_LINE_COLOR = 0xffffffff;
    private static final int DEFAULT_INDICATOR_MAGENTA_COLOR = 0xFFFF00FF;

    /**
     * Order matters: Global.gKlineIndicator and Global.gKlineSecondIndicator index this array,
     * drawIndicator dispatches on the entry's text, and the tap runnables cycle through its
     * length. Index 0 is the volume panel.
     */
    private String[] mTabTitle = {"CJL", "MACD", "KDJ", "RSI", "WR"};
    /**
     * Cycled by mainpressrunnable; its position matches Global.gKlineMainIndicator, which
     * setOHLCData maps as 0 to MA, 1 to EMA and 2 to BOLL.
     */
    private String[] mMainTabTitle = {"MA","EMA","BOLL"};

    private Context mContext;
    /**
     * Candles newest first: index 0 is the latest bar, drawn rightmost and used as the present
     * price. setOHLCData keeps the caller's list itself, so ViewReset clearing it empties the
     * caller's list as well.
     */
    private List<OHLCEntity> mOHLCData;
    /**
     * Main-chart overlay lines, each holding one value per candle at the same index as mOHLCData;
     * 0 marks positions without enough history, which drawing and range scanning skip.
     */
    private List<MALineEntity> MALineData;
    /**
     * Indicator entities rebuilt from mOHLCData by setOHLCData; init gives each a placeholder
     * constructed from null until data arrives.
     */
    MACDEntity mMACDData;
    KDJEntity mKDJData;
    RSIEntity mRSIData;
    WREntity mWRData;

    /**
     * Index in mOHLCData of the rightmost visible candle. Larger values go further into history;
     * setCurrentData clamps it so the window start .. start + mShowDataNum - 1 fits inside the
     * data.
     */
    private int mDataStartIndext;
    /**
     * Index in mOHLCData of the candle under the cross-hair, derived from mStartX while details
     * are shown.
     */
    private int mSelectIndext;
    /**
     * Price range of the visible window, widened by nonzero overlay values. Upper-region y for a
     * price p is proportional to mMaxPrice - p over mMaxPrice - mMinPrice.
     */
    private double mMaxPrice;
    private double mMinPrice;
    /**
     * Largest volume in the visible window; the volume panel scales bars so this value fills the
     * panel height.
     */
    private double mMaxTradeVol;
    /**
     * Extremes of candle highs, lows and closes only, captured before overlay values widen
     * mMaxPrice and mMinPrice; drawUpperRegion matches candles against them to place the highest
     * and lowest price labels.
     */
    private double mMaxDataPrice;
    private double mMinDataPrice;
    //K柱宽度
    private double mCandleWidth;
    /**
     * Lower bound for mShowDataNum; zoomOut never goes below it and zoomIn falls back to it when
     * there are fewer candles than this.
     */
    private static final int MIN_CANDLE_NUM = 30;
    /**
     * Number of candle slots across the chart; drawUpperRegion divides the drawable width by it to
     * get mCandleWidth.
     */
    private int mShowDataNum;

    /**
     * Formatting parameters set by setKlineFDotNumAndFLowerTick: mFDotNum is the fraction-digit
     * count, while mFLowerTick and mUnit go to CommonUtils.getChartDisplayDoublePrice before a
     * price is shown and also decide whether doubleFormatRoundDown truncates.
     */
    private int mFDotNum = 2;
    private double mFLowerTick = 0;
    private double mUnit = 1;
    private double mUpperTick = 0;

    private static final int TOP_TITLE_ROW_SHOW_NUM = 4;
    /**
     * Cleared while a finger or pinch is active so setOHLCData drops incoming data mid-gesture;
     * set again on release, ACTION_CANCEL of a pinch, or when a pull starts.
     */
    private boolean mKlineAllowUpdate = true;
    private static final int ZOOM = 3;
    private static final int NONE = 0;
    private static final int LONGPRESS = 4;
    /**
     * Static, so one touch mode is shared by every KChartsView in the process; ViewReset and
     * ViewResetTouchMode return it to NONE.
     */
    private static int TOUCH_MODE = NONE;
    /**
     * Pixel threshold used both for each pinch step and as the minimum horizontal drag before the
     * chart scrolls.
     */
    private static final int MIN_MOVE_DISTANCE = 50;
    /**
     * True while the cross-hair and detail box are shown; set by longpressrunnable and cleared by
     * ViewResetTouchMode or ViewReset.
     */
    private boolean showDetails;
    /**
     * Last touch position: X is the raw screen X, Y is view-relative. While details are shown
     * these are the cross-hair position, which may differ from the finger by offsetX and offsetY.
     */
    private float mStartX;
    private float mStartY;
    /**
     * Finger distance at the last pinch step; reset whenever a step passes MIN_MOVE_DISTANCE, so
     * every further step needs another 50 px of change.
     */
    private float mStartDistance;
    /**
     * Set from outside; while false and there is no data, onDraw draws the centred loading spinner
     * as long as the animator runs.
     */
    private boolean isReceiveBaseData = false;

    /**
     * Spinner rotation in degrees, written by the animator or by progressrunnable and read by
     * drawProgress.
     */
    private int mCurrentAngle = 0;
    /**
     * Set when a second pointer lifts, so the following single-finger ACTION_UP does not report a
     * vertical swipe; that ACTION_UP clears it.
     */
    private boolean actionPointerUp;

    /**
     * Press and release positions in view coordinates, compared to detect vertical swipes and taps
     * on the bottom indicator panel.
     */
    private double downX;
    private double downY;
    private double upX;
    private double upY;

    /**
     * mTouchTime marks any press and decides whether a release ends detail mode; mTouchBottomTime
     * marks a press on the bottom indicator panel and is used to detect a tap of under 300 ms.
     */
    private long mTouchTime;
    private long mTouchMainTime;
    private long mTouchBottomTime;
    private long mTouchSecondBottomTime;

    /**
     * Obtained or cleared on ACTION_DOWN outside pull state and recycled on release; its X
     * velocity decides whether a fling starts.
     */
    private VelocityTracker mVelocityTracker = null;
    /**
     * Signed X velocity of the last fling in px/s; computeScroll uses the sign for direction and
     * the magnitude for the step size.
     */
    private int mInitialVelocityX = 0;

    //水平拉取状态：NORMAL_STATE / PULL_STATE
    private int horizontalPullMode = NORMAL_STATE;
    /**
     * Extra x offset added to all drawing: 0 normally and LEFT_EMPTY_SPACE in pull state, so the
     * oldest candles slide right to reveal the strip.
     */
    float horizontalSpacing;
    /**
     * Horizontal drag distance of the current move step. setCurrentData enters pull state when it
     * exceeds 50 while the window already ends at the oldest candle; setHRefreshNormalMode zeroes
     * it.
     */
    float horizontalTempSpacing;

    /**
     * 十字线获取坐标偏移量
     */
    private float offsetX, offsetY;

    /**
     * Each constructor stores the context before init, which needs mContext for the Scroller and
     * the loading bitmap.
     */
    public KChartsView(Context context) {
        super(context);
        mContext = context;
        init();
    }

    public KChartsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init();
    }

    public KChartsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        init();
    }

    /**
     * Called once when a drag first enters pull state while Global.gHaveMoreKLine is set; expected
     * to load older candles.
     */
    private HorizontalRefreshCallBack horizontalRefreshCallBack;

    /**
     * Leaving landscape with two indicator panels moves the bottom panel off index 0 (volume) to 1
     * and reports it to IndexManager, the same rule setOHLCData applies. The flag also makes every
     * touch block parent interception and stops vertical drags or reaching the newest edge from
     * handing the gesture back.
     */
    public void setViewInHorizontal(boolean horizontal) {
        if (this.horizontal!=horizontal){
            if (!horizontal){
                if (getShowTwoIndex()&&Global.gKlineIndicator==0){
                    Global.gKlineIndicator=1;
                    IndexManager.INSTANCE.setChangeMap2(Global.gKlineIndicator);
                }
            }
        }

        this.horizontal = horizontal;
    }
    private boolean horizontal;
    public void setHorizontalRefreshCallBack(HorizontalRefreshCallBack horizontalRefreshCallBack) {
        this.horizontalRefreshCallBack = horizontalRefreshCallBack;
    }

    public interface HorizontalRefreshCallBack {
        void onPullHorizontolRefresh();
    }

    /**
     * Receives vertical swipe reports from ACTION_UP: onViewFling(false, true) for an upward swipe
     * and onViewFling(false, false) for a downward one.
     */
    public void setTimeKlineViewUpFlingListener(TimeKlineViewUpFlingListener timeKlineViewUpFlingListener){
        this.timeKlineViewUpFlingListener = timeKlineViewUpFlingListener;
    }
    private TimeKlineViewUpFlingListener timeKlineViewUpFlingListener;


    /**
     * 缓慢漂移
     */
    private Scroller mScroller;

    /**
     * Sets default window, placeholder entities, handler, scroller and loading bitmap. The Handler
     * binds to the looper of the thread constructing the view, and every runnable below is posted
     * to it.
     */
    private void init() {
        super.setShowTopTitles(true);
        chiChangLineBeanList = new ArrayList<>();
        mShowDataNum = DEFAULT_CANDLE_NUM;//60
        mDataStartIndext = 0;
        showDetails = false;
        mMaxPrice = 0;
        mMinPrice = 0;
        mOHLCData = new ArrayList<>();
        mMACDData = new MACDEntity(null);
        mKDJData = new KDJEntity(null);
        mRSIData = new RSIEntity(null);
        mWRData = new WREntity(null);
        mHandler = new Handler();
        isReceiveBaseData = false;
        mScroller = new Scroller(mContext);
        mKlineLoading = BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.wait_loading);
        mMatrix = new Matrix();
        initAnimatior();
    }

    private ValueAnimator mAnimator;

    /**
     * Spinner animation: a linear 0 to 360 sweep every 4 s, repeated forever, each frame storing
     * the angle and invalidating. startProgressAnim starts it and onDraw cancels it once chart
     * content is drawn.
     */
    private void initAnimatior() {
        mAnimator = ValueAnimator.ofInt(0,360);
        mAnimator.setDuration(4000);
        mAnimator.setRepeatCount(ValueAnimator.INFINITE);
        mAnimator.setRepeatMode(ValueAnimator.RESTART);
        mAnimator.setInterpolator(new LinearInterpolator());
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                mCurrentAngle = (int) animation.getAnimatedValue();
                invalidate();
                LogUtils.e("sky-----KChartsView", "initAnimatior----------onAnimationUpdate mCurrentAngle = "
                        +mCurrentAngle);
            }
        });
    }

    /**
     * Each frame applies theme colours, draws any spinner, lets the superclass draw the grid, then
     * stops unless data is loaded and the K-line screen is active. The drawing order puts the
     * detail box last so it covers candles and lines.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        // Runs every frame, so a theme change takes effect at the next redraw.
        setViewColor();

        // 无数据且动画运行时绘制加载进度
        if ((mOHLCData == null || mOHLCData.size() <= 0) && !isReceiveBaseData && Global.isInKlineFragment) {
            // The centred spinner appears only while the animator runs, which requires an earlier
            // startProgressAnim.
            if (mAnimator.isRunning()){
                drawProgress(canvas);
            }
        }

        // Pull state with more history pending: draw the spinner in the left strip and schedule
        // progressrunnable, which advances it 15 degrees and redraws, giving a redraw loop about
        // every 100 ms until setHRefreshNormalMode removes it.
        if (PULL_STATE == horizontalPullMode) {
            if (Global.gHaveMoreKLine){
                drawProgress(canvas);
                mHandler.postDelayed(progressrunnable,100);
            }
            // A pull state older than 5 s is abandoned; progressStartTime is reset so the next
            // pull is timed afresh.
            if ((System.currentTimeMillis() - progressStartTime) > 5000){
                setHRefreshNormalMode(true);
                progressStartTime = System.currentTimeMillis();
            }
        }

        super.onDraw(canvas);
        // Until setKlineDataLoadStatus(true), only the grid and any spinner appear.
        if (!misKlineDataHasLoad) {
            return;
        }
        if (!Global.isInKlineFragment){
            return;
        }
        // Once real content is drawn, the loading animation is cancelled on every frame.
        stopProgressAnim();

        drawTitles(canvas);

        drawUpperRegion(canvas);

        drawLowerRegion(canvas);
        drawChiCangLine(canvas);
        drawXianJiaLine(canvas);
        drawCandleDetails(canvas);
        // No more history: draw the end strip and leave pull state after 150 ms (250 * 3 / 5).
        // Removing first keeps a single pending callback even though each frame reschedules it.
        if (horizontalPullMode==PULL_STATE&&!Global.gHaveMoreKLine){
            drawHorizontalEmptyView(canvas);
            mHandler.removeCallbacks(pullendrunnable);
            mHandler.postDelayed(pullendrunnable,250*3/5);
        }
    }
    /**
     * Translucent gray strip over the full height on the left with a vertically stacked end
     * message. Both branches centre against a block of four rows, so the two English words start
     * at the same height as the four characters.
     */
    private void drawHorizontalEmptyView(Canvas canvas) {
        float emptyHeight = getHeight();
        RectF rectFLeft = new RectF();
        Paint paintLeft = new Paint();
        paintLeft.setColor(Color.GRAY);
        paintLeft.setAlpha(80);
        paintLeft.setAntiAlias(true);
        rectFLeft.set(0, 0, LEFT_EMPTY_SPACE, emptyHeight);
        canvas.drawRect(rectFLeft, paintLeft);

        Paint textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setColor(Color.BLACK);
        textPaint.setTextSize(DEFAULT_DETAILS_SIZE + 10);

        boolean appUseUSLanguage = Global.appUseUSLanguage;
        if (!appUseUSLanguage){
            // [已 到 最 后]四个字竖排显示
            String[] str = new String[]{"已","到","最","后"};
            // Horizontal start that roughly centres one glyph of size DEFAULT_DETAILS_SIZE + 10
            // inside the 150 px strip; rows are DEFAULT_DETAILS_SIZE + 20 apart.
            float offset = (LEFT_EMPTY_SPACE - DEFAULT_DETAILS_SIZE - 10) / 2;
            for (int i = 0; i < 4; i++) {
                float off = (emptyHeight - (DEFAULT_DETAILS_SIZE + 10) * 4 - 30) / 2;
                canvas.drawText(str[i], offset, off + (DEFAULT_DETAILS_SIZE + 20) * i, textPaint);
            }
        }else {
            // The End
            String[] str = new String[]{"The","End"};
            float offset = (LEFT_EMPTY_SPACE - DEFAULT_DETAILS_SIZE - 10) / 2;
            for (int i = 0; i < 2; i++) {
                float off = (emptyHeight - (DEFAULT_DETAILS_SIZE + 10) * 4 - 30) / 2;
                canvas.drawText(str[i], offset, off + (DEFAULT_DETAILS_SIZE + 20) * i, textPaint);
            }
        }
    }

    /**
     * Posted from onDraw after the end strip is shown; returns to normal mode and recomputes the
     * window.
     */
    Runnable pullendrunnable = new Runnable() {
        @Override
        public void run() {
            setHRefreshNormalMode(true);
        }
    };

    /**
     * Angle for the pull spinner, advanced 15 degrees per run, so one turn takes 24 runs, about
     * 2.4 s at the 100 ms scheduling in onDraw.
     */
    int mProgress = 0;
    boolean isNext = true;
    Runnable progressrunnable = new Runnable() {
        @Override
        public void run() {
            mProgress += 15;
            if (mProgress >= 360) {
                mProgress = 0;
                isNext = !isNext;
            }
            mCurrentAngle = mProgress;
            postInvalidate();
        }
    };

    /**
     * 关闭水平下拉刷新
     * @param isToRefresh 是否刷新界面
     */
    public void setHRefreshNormalMode(boolean isToRefresh) {
        // Zeroing horizontalTempSpacing keeps the next setCurrentData from re-entering pull state
        // at once; Global.gGettingMoreKLine is cleared here as well.
        horizontalPullMode = NORMAL_STATE;
        mHandler.removeCallbacks(progressrunnable);
        horizontalTempSpacing = 0;
        Global.gGettingMoreKLine = false;
        if (isToRefresh){
            // Recompute with horizontalSpacing back at 0 so the candles return from the strip.
            setCurrentData();
            postInvalidate();
        }
    }

    /**
     * 绘制K线价格基准线
     * @param canvas
     */
    private void drawXianJiaLine(Canvas canvas) {
        // Dashed line at the latest close across the upper region, drawn only with a contract that
        // passes the permission check, the present-price option on and the price inside the
        // visible range. Example: range 100 to 110, close 105 and region height 400 place it 200
        // px below the region top.
        try {

            if (mContractInfo == null || !PermissionUtils.havePermission(mContractInfo)){
                return;
            }

            if (!Global.gKlinePresentPriceIndicator){
                return;
            }
            if (mOHLCData == null || mOHLCData.isEmpty() ) {
                return;
            }
            // The close passes through a float cast, so the comparisons below use float precision.
            double closeXianJia = (float) mOHLCData.get(0).getClose();
            if (closeXianJia < mMinPrice || closeXianJia > mMaxPrice){
                return;
            }
            Paint paint = new Paint();
            paint.setColor(DEFAULT_XIANJIA_LINE_COLOR);
            paint.setAntiAlias(true);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(2);
            paint.setPathEffect(CHICANG_DASH_EFFECT);
            double yCoordinate = 0;
            float chartWidth = getWidth();
            yCoordinate = (getTopTitleHeight()+1) + getUperChartHeight() * ((mMaxPrice - closeXianJia) / (mMaxPrice - mMinPrice));
            Path path = new Path();

            path.moveTo(1, (float) yCoordinate);
            path.lineTo(chartWidth - 1, (float) yCoordinate);
            canvas.drawPath(path, paint);

        } catch (Exception e) {
        }

    }

    /**
     * Set by setKlineFDotNumAndFLowerTick; while null the present-price line is not drawn.
     */
    private ContractInfo mContractInfo;

    /**
     * Both this flag and a non-empty list are needed to draw holding lines; setChiCangInfo sets
     * them together.
     */
    private boolean mHavaChiCang = false;

    private List<ChiChangLineBean> chiChangLineBeanList = null;

    /**
     * One dashed line per holding at its open price with a text label; direction 1 puts the label
     * above the line, any other nonzero direction below it, and direction 0 is skipped. Stock
     * holdings use the title_chicang_buy or sale and share strings, FUTURE and CFUTURE use
     * title_chicang_more or empty and size strings, and any other type gets an empty label.
     */
    private void drawChiCangLine(Canvas canvas) {
        if (!mHavaChiCang) {
            return;
        }
        if (chiChangLineBeanList == null || chiChangLineBeanList.isEmpty()) {
            return;
        }
        if (!Global.gKlineHoldingCostIndicator){
            return;
        }

        for (ChiChangLineBean lineBean : chiChangLineBeanList) {
            if (lineBean.getmBuyOrSale() == 0) {
                continue;
            }
            int mBuyOrSale = lineBean.getmBuyOrSale();
            int mHoldNum = lineBean.getmHoldNum();
            float mOpenPrice = lineBean.getmOpenPrice();

            Paint paint = new Paint();
            float chartWidth = getWidth();
            String holdStr = "";
            if (lineBean.getGeneralType() == MarketTpye.GeneralType.STOCK) {
                if (mBuyOrSale == 1) {
                    holdStr = mContext.getString(R.string.title_chicang_buy) + mHoldNum + mContext.getString(R.string.title_chicang_share);
                } else {
                    holdStr = mContext.getString(R.string.title_chicang_sale) + mHoldNum + mContext.getString(R.string.title_chicang_share);
                }
            } else if (lineBean.getGeneralType()== MarketTpye.GeneralType.FUTURE){
                if (mBuyOrSale == 1) {
                    holdStr = mContext.getString(R.string.title_chicang_more) + mHoldNum + mContext.getString(R.string.title_chicang_size);
                } else {
                    holdStr = mContext.getString(R.string.title_chicang_empty) + mHoldNum + mContext.getString(R.string.title_chicang_size);
                }
            } else if (lineBean.getGeneralType() == MarketTpye.GeneralType.CFUTURE){
                if (mBuyOrSale == 1) {
                    holdStr = mContext.getString(R.string.title_chicang_more) + mHoldNum + mContext.getString(R.string.title_chicang_size);
                } else {
                    holdStr = mContext.getString(R.string.title_chicang_empty) + mHoldNum + mContext.getString(R.string.title_chicang_size);
                }
            }
            paint.setColor(DEFAULT_CHICANG_TEXT_BACKGROUND_COLOR);
            paint.setAntiAlias(true);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(2);
            paint.setPathEffect(CHICANG_DASH_EFFECT);
            double yCoordinate = 0;
            Path path = new Path();
            // A holding outside the visible price range gets neither line nor label.
            if (mOpenPrice < mMinPrice || mOpenPrice > mMaxPrice) {
                continue;
            }
            yCoordinate = (getTopTitleHeight()+1) + getUperChartHeight() * ((mMaxPrice - mOpenPrice) / (mMaxPrice - mMinPrice));

            path.moveTo(1, (float) yCoordinate);
            path.lineTo(chartWidth - 1, (float) yCoordinate);
            canvas.drawPath(path, paint);
            // Reset drops the stroke and dash settings so the label background draws as a filled
            // rectangle.
            paint.reset();
            paint.setColor(DEFAULT_CHICANG_TEXT_BACKGROUND_COLOR);
            paint.setTextSize(DEFAULT_DETAILS_SIZE);
            Rect backgroundRect = new Rect();
            if (mBuyOrSale == 1) {//买
                paint.getTextBounds(holdStr, 0, holdStr.length(), backgroundRect);
                // Box rises DEFAULT_DETAILS_SIZE + 10 above the line and is the text width plus 40
                // wide; text starts at x 20 with its baseline 8 px above the line.
                canvas.drawRect(1, (float) yCoordinate - 1 - DEFAULT_DETAILS_SIZE - 10, backgroundRect.width() + 40, (float) yCoordinate - 1, paint);
                paint.setAntiAlias(true);
                paint.setColor(Color.WHITE);
                canvas.drawText(holdStr, 20, (float) yCoordinate - 8, paint);
            } else {
                paint.getTextBounds(holdStr, 0, holdStr.length(), backgroundRect);
                canvas.drawRect(1, (float) yCoordinate + 1, backgroundRect.width() + 40, (float) yCoordinate + 1 + backgroundRect.height() + 10, paint);
                paint.setAntiAlias(true);
                paint.setColor(Color.WHITE);
                canvas.drawText(holdStr, 20, (float) yCoordinate + 1 + DEFAULT_DETAILS_SIZE, paint);
            }
        }

    }

    /**
     * Cross-hair and detail box for mSelectIndext, shown only while showDetails is set. Any
     * exception is caught and printed, so a failure skips the rest of the box for that frame.
     */
    private void drawCandleDetails(Canvas canvas) {
        try {
            if (!showDetails) {
                return;
            }
            if (mOHLCData == null || mOHLCData.size() <= 0) {
                return;
            }
            // Clamp keeps the selection valid when the finger is left of the oldest candle.
            if (mSelectIndext >= mOHLCData.size()) {
                mSelectIndext = mOHLCData.size() - 1;
            }
            OHLCEntity ohlcEntity = mOHLCData.get(mSelectIndext);
            int ohlcHightValueLength = 0;
            if (ohlcEntity != null) {

                // Box width comes from the longer of the formatted close and the volume text, at
                // least 5 characters, plus one, times 0.55 of the text size. Example: close
                // 12345.67 (8 characters) and volume 1234 (4) give 9, so width is 4.95 times
                // DEFAULT_DETAILS_SIZE.
                String variableDouble = doubleFormat(mFDotNum, mFDotNum,
                        CommonUtils.getChartDisplayDoublePrice(ohlcEntity.getClose(), mFLowerTick, mUnit));
                if (!CommonUtils.isEmpty(variableDouble)) {
                    ohlcHightValueLength = variableDouble.length();
                }
                String vol = new DecimalFormat("#.##").format(ohlcEntity.getTradeVol());
                if (!CommonUtils.isEmpty(vol)) {
                    int volLength = vol.length();
                    if (volLength > ohlcHightValueLength) {
                        ohlcHightValueLength = volLength;
                    }
                }
            }
            if (ohlcHightValueLength < 5) {
                ohlcHightValueLength = 5;
            }
            ohlcHightValueLength = ohlcHightValueLength + 1;
            float detailLineLength = ohlcHightValueLength * 0.55f;
            // Global.gKlineCycle is parsed as an integer code: up to 13 adds a time row, over 13
            // shows a date only, and over 14 also caps the date at Global.tradeDay.
            int gKlineCycle = Integer.parseInt(Global.gKlineCycle);
            int detailsCountNum = 17;
            float chartWidth = getWidth();
            float detailDescHeightStart = getTopTitleLinesNum() * DEFAULT_AXIS_TITLE_SIZE + 8;

            // 17 text rows plus 40 px of padding; each later row also adds 2 px more spacing than
            // the one before.
            float detailDescHeightStop = (detailsCountNum) * DEFAULT_DETAILS_SIZE + 24 + 16;

            float detailDescWidthStart = mDetailLeftPadding;
            float detailDescWidthStop = DEFAULT_DETAILS_SIZE * (detailLineLength) + mDetailLeftPadding;

            // A cross-hair in the left half moves the box to the right edge, away from the
            // selected candle.
            if (mStartX < chartWidth / 2) {
                detailDescWidthStart = chartWidth - DEFAULT_DETAILS_SIZE * detailLineLength;
                detailDescWidthStop = chartWidth;
            }
            if (gKlineCycle <= 13) {//分钟周期多显示一行时间
                detailsCountNum = 18;
                detailDescHeightStop = (detailsCountNum) * DEFAULT_DETAILS_SIZE + 24 + 16;
            }
            if (getLandscape()) {//横屏
                detailDescHeightStart = DEFAULT_AXIS_TITLE_SIZE + 6;
                detailDescHeightStop -= DEFAULT_DETAILS_SIZE;
            }
            Paint paint = new Paint();
            paint.setColor(mDetailCrossLineColor);
            paint.setStrokeWidth(2);
            // Vertical cross-hair through the upper region and again through the lower panels,
            // skipping the date axis; horizontalSpacing keeps it aligned with shifted candles.
            canvas.drawLine(mStartX + horizontalSpacing, detailDescHeightStart, mStartX + horizontalSpacing, UPER_CHART_BOTTOM, paint);
            canvas.drawLine(mStartX + horizontalSpacing, getHeight() - 2, mStartX + horizontalSpacing, LOWER_CHART_TOP, paint);
            // The horizontal line is drawn only while the touch Y lies inside the upper price
            // region.
            if (mStartY >= (getTopTitleHeight() + 1) && mStartY <= UPER_CHART_BOTTOM) {
                canvas.drawLine(1, mStartY, chartWidth - 1, mStartY, paint);
            }
            paint.setColor(mDetailBgColor);
            canvas.drawRect(detailDescWidthStart, detailDescHeightStart, detailDescWidthStop, detailDescHeightStop, paint);
            Paint linePaint = new Paint();
            linePaint.setColor(mDetailBgBorderColor);
            linePaint.setStrokeWidth(2);
            canvas.drawLine(detailDescWidthStart, detailDescHeightStart, detailDescWidthStart, detailDescHeightStop, linePaint);
            canvas.drawLine(detailDescWidthStart, detailDescHeightStart, detailDescWidthStop, detailDescHeightStart, linePaint);
            canvas.drawLine(detailDescWidthStop, detailDescHeightStop, detailDescWidthStop, detailDescHeightStart, linePaint);
            canvas.drawLine(detailDescWidthStop, detailDescHeightStop, detailDescWidthStart, detailDescHeightStop, linePaint);
            Paint perPaint = new Paint();
            perPaint.setTextSize(DEFAULT_DETAILS_SIZE);
            perPaint.setAntiAlias(true);
            perPaint.setColor(mDetailCrossLineColor);
            // Price at the cross-hair y: max minus (max - min) times (y - top - 1) over the region
            // height, written as a division by height / (y - top - 1). Example: range 100 to 110,
            // height 500, y 125 px below the top gives 107.5. Clamped to the range when the finger
            // is outside the region.
            double value = mMaxPrice - (mMaxPrice - mMinPrice) / (getUperChartHeight() / (mStartY - getTopTitleHeight() - 1));
            if (value < mMinPrice) {
                value = mMinPrice;
            } else if (value > mMaxPrice) {
                value = mMaxPrice;
            }

            String valString = doubleFormatRoundDown(mFDotNum, mFDotNum,
                    CommonUtils.getChartDisplayDoublePrice(value, mFLowerTick, mUnit),mFLowerTick,mUnit);
            canvas.drawText(valString, detailDescWidthStart + 4, detailDescHeightStart + DEFAULT_DETAILS_SIZE + 2, perPaint);
            Calendar date = mOHLCData.get(mSelectIndext).getDate();
            // For cycle codes over 14, a candle dated after Global.tradeDay shows tradeDay
            // instead.
            if (gKlineCycle > 14 && date.compareTo(Global.tradeDay) > 0) {
                date =Global.tradeDay;
            }
            int index = 2;
            if (gKlineCycle > 13) {
                String dateStr = DateUtils.parseCalendarToString(date, "yyyy/MM/dd");
                // Drops the leading year and slash, leaving MM/dd.
                dateStr = dateStr.substring(5);// 去掉年份
                canvas.drawText(dateStr, detailDescWidthStart + 4, detailDescHeightStart + DEFAULT_DETAILS_SIZE * index + 4, perPaint);
            } else {
                // Shorter cycles split date and time at the dash onto two rows; index counts rows
                // and gains one for the time row.
                String dateStr = DateUtils.parseCalendarToString(date, "MM/dd-HH:mm");
                String[] substring = dateStr.split("-");
                canvas.drawText(substring[0], detailDescWidthStart + 4, detailDescHeightStart + DEFAULT_DETAILS_SIZE * index + 4, perPaint);
                if (substring.length > 1){
                    index++;
                    canvas.drawText(substring[1], detailDescWidthStart + 4, detailDescHeightStart + DEFAULT_DETAILS_SIZE * index + 4, perPaint);
                }
            }
            perPaint.setColor(mDetailTitleColor);
            index++;
            canvas.drawText(mContext.getString(R.string.text_kaipan),
                    detailDescWidthStart + 4, detailDescHeightStart + DEFAULT_DETAILS_SIZE * index + 6, perPaint);
            // Colours compare against closValue, the previous (older) candle's close at index + 1,
            // or the candle's own close for the oldest one. Higher values use getColorByPrice with
            // +1.0, lower ones -1.0, equal ones the white line colour.
            double opValue = mOHLCData.get(mSelectIndext).getOpen();
            double closValue = mOHLCData.get(mSelectIndext).getClose();
            double prevOpValue = mOHLCData.get(mSelectIndext).getOpen();
            if (mSelectIndext < mOHLCData.size() - 1) {//所选K线不是最早一根时取前一根收盘
                closValue = mOHLCData.get(mSelectIndext + 1).getClose();
                prevOpValue = mOHLCData.get(mSelectIndext + 1).getOpen();
            }
            if (opValue > closValue) {
                perPaint.setColor(MarketUtils.getColorByPrice(mContext,1.0));
            } else if (opValue == closValue) {
                perPaint.setColor(mWhiteLineColor);
            } else {
                perPaint.setColor(MarketUtils.getColorByPrice(mContext,-1.0));
            }
            index++;
            String valOpenString = doubleFormat(mFDotNum, mFDotNum,
                    CommonUtils.getChartDisplayDoublePrice(opValue, mFLowerTick, mUnit));


            canvas.drawText(valOpenString, detailDescWidthStart + 4, detailDescHeightStart + DEFAULT_DETAILS_SIZE * index + 8, perPaint);//开盘价
            perPaint.setColor(mDetailTitleColor);
            index++;
            canvas.drawText(mContext.getString(R.string.pankou_high), detailDescWidthStart + 4, detailDescHeightStart + DEFAULT_DETAILS_SIZE * index + 10, perPaint);//最高
            double hightValue = mOHLCData.get(mSelectIndext).getHigh();
            if (hightValue > closValue) {
                perPaint.setColor(MarketUtils.getColorByPrice(mContext,1.0));
            } else if (hightValue == closValue) {
                perPaint.setColor(mWhiteLineColor);
            } else {
                perPaint.setColor(MarketUtils.getColorByPrice(mContext,-1.0));
            }
            index++;
            canvas.drawText(doubleFormat(mFDotNum, mFDotNum,
                    CommonUtils.getChartDisplayDoublePrice(hightValue, mFLowerTick, mUnit)), detailDescWidthStart + 4, detailDescHeightStart + DEFAULT_DETAILS_SIZE * index + 12, perPaint);//最高
            perPaint.setColor(mDetailTitleColor);
            index++;
            canvas.drawText(mContext.getString(R.string.pankou_low), detailDescWidthStart + 4, detailDescHeightStart + DEFAULT_DETAILS_SIZE * index + 14, perPaint);//最低
            double lowValue = mOHLCData.get(mSelectIndext).getLow();
            // For the low row the colour is the +1.0 one when closValue is below the low and the
            // -1.0 one when it is above.
            if (closValue < lowValue) {
                perPaint.setColor(MarketUtils.getColorByPrice(mContext,1.0));
            } else if (closValue == lowValue) {
                perPaint.setColor(mWhiteLineColor);
            } else {
                perPaint.setColor(MarketUtils.getColorByPrice(mContext,-1.0));
            }
            index++;

            canvas.drawText(doubleFormat(mFDotNum, mFDotNum,
                    CommonUtils.getChartDisplayDoublePrice(lowValue, mFLowerTick, mUnit)), detailDescWidthStart + 4, detailDescHeightStart + DEFAULT_DETAILS_SIZE * index + 16, perPaint);//最低
            perPaint.setColor(mDetailTitleColor);
            index++;
            canvas.drawText(mContext.getString(R.string.fenshi_shoupan), detailDescWidthStart + 4, detailDescHeightStart + DEFAULT_DETAILS_SIZE * index + 18, perPaint);//收盘
            double nowDayClosValue = mOHLCData.get(mSelectIndext).getClose();
            if (closValue < nowDayClosValue) {
                perPaint.setColor(MarketUtils.getColorByPrice(mContext,1.0));
            } else if (closValue == nowDayClosValue) {
                perPaint.setColor(mWhiteLineColor);
            } else {
                perPaint.setColor(MarketUtils.getColorByPrice(mContext,-1.0));
            }
            index++;
            canvas.drawText(doubleFormat(mFDotNum, mFDotNum,
                    CommonUtils.getChartDisplayDoublePrice(nowDayClosValue, mFLowerTick, mUnit)), detailDescWidthStart + 4, detailDescHeightStart + DEFAULT_DETAILS_SIZE * index + 20, perPaint);//收盘
            perPaint.setColor(mDetailTitleColor);
            index++;
            canvas.drawText(mContext.getString(R.string.fenshi_zhangdiefu), detailDescWidthStart + 4, detailDescHeightStart + DEFAULT_DETAILS_SIZE * index + 22, perPaint);//涨跌幅
            // Change is close minus previous close, percentage is change over previous close.
            // Example: 100 to 102 prints 2 and 2%. For the oldest candle both are 0.
            double zhangdiee = nowDayClosValue - closValue;
            double zhangdiefu = zhangdiee / closValue;
            if (zhangdiefu > 0) {
                perPaint.setColor(MarketUtils.getColorByPrice(mContext,1.0));
            } else if (zhangdiefu == 0) {
                perPaint.setColor(mWhiteLineColor);
            } else {
                perPaint.setColor(MarketUtils.getColorByPrice(mContext,-1.0));
            }
            index++;
            canvas.drawText(doubleFormat(mFDotNum, mFDotNum,
                    zhangdiee), detailDescWidthStart + 4, detailDescHeightStart + DEFAULT_DETAILS_SIZE * index + 24, perPaint);
            index++;
            canvas.drawText(new DecimalFormat("#.##%").format(zhangdiefu),
                    detailDescWidthStart + 4, detailDescHeightStart + DEFAULT_DETAILS_SIZE * index + 26, perPaint);//涨跌
            perPaint.setColor(mDetailTitleColor);
            index++;
            canvas.drawText(mContext.getString(R.string.pankou_fillnum), detailDescWidthStart + 4, detailDescHeightStart + DEFAULT_DETAILS_SIZE * index + 28, perPaint);
            double vol = mOHLCData.get(mSelectIndext).getTradeVol();
            // Volume row takes its colour from the candle's own direction: close below open gives
            // -1.0, above gives +1.0.
            if (nowDayClosValue < opValue) {
                perPaint.setColor(MarketUtils.getColorByPrice(mContext,-1.0));
            } else if (nowDayClosValue == opValue) {
                perPaint.setColor(mWhiteLineColor);
            } else {

                perPaint.setColor(MarketUtils.getColorByPrice(mContext,1.0));
            }
            index++;
            // Instruments flagged by setIsIndex show -- instead of a volume.
            if (isIndex) {
                canvas.drawText("--", detailDescWidthStart + 4, detailDescHeightStart + DEFAULT_DETAILS_SIZE * index + 30, perPaint);
            } else {
                canvas.drawText(new DecimalFormat("#.##").format(vol),
                        detailDescWidthStart + 4, detailDescHeightStart + DEFAULT_DETAILS_SIZE * index + 30, perPaint);//量
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Left margin of the detail box, set by drawTitles from the width of the max-price label so
     * the box starts right of the Y-axis text; 0 until titles are first drawn.
     */
    private float mDetailLeftPadding = 0;

    /**
     * 绘制上表名称
     *
     * @param canvas
     */
    private void drawTitles(Canvas canvas) {

        // Y labels sit at five evenly spaced prices from mMinPrice at the region bottom to
        // mMaxPrice at the top, one getLatitudeSpacing apart. Example: range 100 to 120 labels
        // 100, 105, 110, 115, 120. Inner labels use round-down formatting, the two ends normal
        // rounding.
        Paint paint = new Paint();
        paint.setColor(DEFAULT_AXIS_X_TITLE_COLOR);
        paint.setTextSize(DEFAULT_AXIS_TITLE_SIZE);
        paint.setAntiAlias(true);

        //显示最低价Y轴文本
        String yY0RootCoordirate = doubleFormat(mFDotNum, mFDotNum,
                CommonUtils.getChartDisplayDoublePrice(mMinPrice, mFLowerTick, mUnit));
        canvas.drawText(getYCoordirate(yY0RootCoordirate), 1, UPER_CHART_BOTTOM - 1, paint);

        //Y轴第一根线文本
        double firstLine = (mMaxPrice - mMinPrice) / 4 + mMinPrice;
        String yFirsetCoordinate = doubleFormatRoundDown(mFDotNum, mFDotNum,
                CommonUtils.getChartDisplayDoublePrice(firstLine, mFLowerTick, mUnit),mFLowerTick,mUnit);
        canvas.drawText(getYCoordirate(yFirsetCoordinate), 1, UPER_CHART_BOTTOM - getLatitudeSpacing() - 1, paint);

        //Y轴第二根线文本
        double secondLine = (mMaxPrice - mMinPrice) / 4 * 2 + mMinPrice;
        String ySecondsetCoordinate = doubleFormatRoundDown(mFDotNum, mFDotNum,
                CommonUtils.getChartDisplayDoublePrice(secondLine, mFLowerTick, mUnit),mFLowerTick,mUnit);
        canvas.drawText(getYCoordirate(ySecondsetCoordinate), 1, UPER_CHART_BOTTOM - getLatitudeSpacing() * 2 - 1, paint);

        //Y轴第三根线文本
        double thridLine = (mMaxPrice - mMinPrice) / 4 * 3 + mMinPrice;
        String yThridCoordinate = doubleFormatRoundDown(mFDotNum, mFDotNum,
                CommonUtils.getChartDisplayDoublePrice(thridLine, mFLowerTick, mUnit),mFLowerTick,mUnit);
        canvas.drawText(getYCoordirate(yThridCoordinate), 1, UPER_CHART_BOTTOM - getLatitudeSpacing() * 3 - 1, paint);

        //显示最高价Y轴文本
        String yYX5RootCoordirate = getYCoordirate(doubleFormat(mFDotNum, mFDotNum,
                CommonUtils.getChartDisplayDoublePrice(mMaxPrice, mFLowerTick, mUnit)));
        // In landscape the top label sits two title sizes down; otherwise it sits one row below
        // the title rows.
        if (getLandscape()) {
            canvas.drawText(yYX5RootCoordirate, 1, DEFAULT_AXIS_TITLE_SIZE * 2, paint);
        } else {
            canvas.drawText(yYX5RootCoordirate, 1, (getTopTitleLinesNum() + 1) * DEFAULT_AXIS_TITLE_SIZE, paint);
        }

        // Length + 1 characters at half the text size each approximates the label width.
        mDetailLeftPadding = (yYX5RootCoordirate.length() + 1) * DEFAULT_AXIS_TITLE_SIZE / 2f;

        // Date pattern by cycle code: up to 4 shows time of day, up to 14 month and day, longer
        // cycles year and month with a wider offset from the right.
        int period = Integer.parseInt(Global.gKlineCycle);
        float xAxisTitleCoordinateNum = 1.25f;
        String format;
        if (period <= 4) {
            format = "HH:mm";
        } else if (period <= 14) {
            format = "MM/dd";
        } else {
            format = "yyyy/MM";
            xAxisTitleCoordinateNum = 1.75f;
        }
        //计算X轴文本
        paint.setColor(DEFAULT_AXIS_X_TITLE_COLOR);
        // Date labels at four candles: the rightmost (start index), one third and two thirds of
        // the way left, and the leftmost slot. Example: 60 visible from start 0 label indices 0,
        // 20, 40 and 59. A label is skipped when the data ends before its slot.
        if (mOHLCData != null && !mOHLCData.isEmpty()) {
            try {
                if (mOHLCData.size() > mDataStartIndext) {
                    canvas.drawText(DateUtils.parseCalendarToString(mOHLCData.get(mDataStartIndext).getDate(), format),
                            getWidth() - 8 - DEFAULT_AXIS_TITLE_SIZE * xAxisTitleCoordinateNum * 2,
                            UPER_CHART_BOTTOM + DEFAULT_AXIS_TITLE_SIZE, paint);
                }
                if (mOHLCData.size() > mDataStartIndext + mShowDataNum / 3) {
                    canvas.drawText(String.valueOf(DateUtils.parseCalendarToString(mOHLCData.get(mDataStartIndext + mShowDataNum / 3).getDate(), format)),
                            getWidth() / 3f * 2 - DEFAULT_AXIS_TITLE_SIZE * xAxisTitleCoordinateNum,
                            UPER_CHART_BOTTOM + DEFAULT_AXIS_TITLE_SIZE, paint);
                }
                if (mOHLCData.size() > mDataStartIndext + mShowDataNum / 3 * 2) {
                    canvas.drawText(String.valueOf(DateUtils.parseCalendarToString(mOHLCData.get(mDataStartIndext + mShowDataNum / 3 * 2).getDate(), format)),
                            getWidth() / 3f - DEFAULT_AXIS_TITLE_SIZE * xAxisTitleCoordinateNum,
                            UPER_CHART_BOTTOM + DEFAULT_AXIS_TITLE_SIZE, paint);
                }

                if (mOHLCData.size() > mDataStartIndext + mShowDataNum - 1) {
                    canvas.drawText(String.valueOf(DateUtils.parseCalendarToString(mOHLCData.get(mDataStartIndext + mShowDataNum - 1).getDate(), format)),
                            2,
                            UPER_CHART_BOTTOM + DEFAULT_AXIS_TITLE_SIZE, paint);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * 绘制上半部分
     *
     * @param canvas
     */
    private void drawUpperRegion(Canvas canvas) {
        // Draws candles, the highest and lowest price labels, then the main overlay. Rising
        // candles use mGreenPaint with the +1.0 colour, hollow when Global.gRedKlineShowStyle is
        // nonzero; falling ones use mRedPaint with the -1.0 colour; unchanged ones use the white
        // line colour.
        LogUtils.i("ccccccccccccccccc....000....");

        //K线画笔
        Paint mGreenPaint = new Paint();
        mGreenPaint.setColor(MarketUtils.getColorByPrice(mContext,1.0));
        mGreenPaint.setAntiAlias(true);
        // 判断是否是空心
        if (Global.gRedKlineShowStyle == 0) {
            mGreenPaint.setStyle(Paint.Style.FILL);
        } else {
            mGreenPaint.setStyle(Paint.Style.STROKE);
        }
        mGreenPaint.setStrokeWidth(2.5f);

        Paint mRedPaint = new Paint();
        mRedPaint.setColor(MarketUtils.getColorByPrice(mContext,-1.0));
        mRedPaint.setAntiAlias(true);
        mRedPaint.setStyle(Paint.Style.FILL);
        mRedPaint.setStrokeWidth(1.5f);

        Paint mWhitePaint = new Paint();
        mWhitePaint.setColor(mWhiteLineColor);
        mWhitePaint.setAntiAlias(true);
        mWhitePaint.setStrokeWidth(1.5f);

        Paint perPaint = new Paint();
        perPaint.setAntiAlias(true);
        perPaint.setStrokeWidth(2);
        perPaint.setStyle(Paint.Style.FILL);
        perPaint.setTextSize(24);
        int chartWidth = getWidth() - CHART_RIGHT_GAP;
        // Candle slot width from the drawable width. Example: chartWidth 1084 with 60 candles
        // gives 1080 / 60 = 18 px.
        mCandleWidth = (chartWidth - 4) / 10.0 * 10.0 / mShowDataNum;
        // Pixels per price unit over the region height less 2 px, shared with drawMainIndicator.
        double perValueHeight = (getUperChartHeight() - 2) / (mMaxPrice - mMinPrice);

        try {
            if (mOHLCData != null && !mOHLCData.isEmpty()) {
                int isShowHightLabel = 1, isShowLoweLabel = 1;
                for (int i = 0; i < mShowDataNum; i++) {
                    if (mDataStartIndext + i < mOHLCData.size()) {
                        OHLCEntity ohlcEntity = mOHLCData.get(mDataStartIndext + i);
                        if (ohlcEntity == null) {
                            continue;
                        }
                        // Y offset below the title rows: one title row in landscape,
                        // getTopTitleLinesNum rows otherwise, plus the 6 px added to each point.
                        float offset = 0;
                        if (getLandscape()) {//横屏
                            offset = DEFAULT_AXIS_TITLE_SIZE;
                        }else {
                            offset = DEFAULT_AXIS_TITLE_SIZE * getTopTitleLinesNum();
                        }
                        float openPoint = (float) ((mMaxPrice - ohlcEntity.getOpen()) * perValueHeight + offset + 6);
                        float closePoint = (float) ((mMaxPrice - ohlcEntity.getClose()) * perValueHeight + offset + 6);
                        float highPoint = (float) ((mMaxPrice - ohlcEntity.getHigh()) * perValueHeight + offset + 6);
                        float lowPoint = (float) ((mMaxPrice - ohlcEntity.getLow()) * perValueHeight + offset + 6);
                        // Slot i (0 at the start index) is counted from the right edge; the body
                        // leaves 10% of the slot empty on each side, and horizontalSpacing shifts
                        // it right in pull state.
                        float k_left = (float) (chartWidth - 2 - mCandleWidth * (i + 1) + mCandleWidth * 0.1f) + horizontalSpacing;
                        float k_right = horizontalSpacing + (float) (chartWidth - 3 - mCandleWidth * i - 0.1f * mCandleWidth);
                        float k_center = horizontalSpacing + (float) (chartWidth - 3 - mCandleWidth * i - (mCandleWidth - 1) / 2f);
                        RectF rectDown = new RectF(k_left, openPoint, k_right, closePoint);
                        RectF rectUp = new RectF(k_left, closePoint, k_right, openPoint);
                        // Screen y grows downward, so an open above the close on screen means the
                        // close is lower: a falling candle. Bodies thinner than 1 px are drawn as
                        // a horizontal line.
                        if (openPoint < closePoint) {
                            if (closePoint - openPoint < 1.0f) {
                                canvas.drawLine(k_left, openPoint, k_right, openPoint, mRedPaint);
                            } else {
                                canvas.drawRect(rectDown, mRedPaint);
                            }
                            canvas.drawLine(k_center, highPoint, k_center, lowPoint, mRedPaint);
                        } else if (openPoint == closePoint) {
                            canvas.drawLine(k_left, openPoint, k_right, openPoint, mWhitePaint);
                            canvas.drawLine(k_center, highPoint, k_center, lowPoint, mWhitePaint);
                        } else {
                            if (openPoint - closePoint < 1.0f) {
                                canvas.drawLine(k_left, openPoint, k_right, openPoint, mGreenPaint);
                            } else {
                                canvas.drawRect(rectUp, mGreenPaint);
                            }
                            // Rising candles draw the wick in two pieces, above and below the
                            // body, so a hollow body stays empty inside.
                            canvas.drawLine(k_center, highPoint, k_center, closePoint, mGreenPaint);
                            canvas.drawLine(k_center, openPoint, k_center, lowPoint, mGreenPaint);
                        }

                        // The first visible candle from the right whose max of high and close
                        // equals mMaxDataPrice gets the high label, and likewise for the low; the
                        // flags stop a second label when several candles tie.
                        double maxPrice = ohlcEntity.getHigh() > ohlcEntity.getClose() ? ohlcEntity.getHigh() : ohlcEntity.getClose();
                        double minPrice = ohlcEntity.getLow() < ohlcEntity.getClose() ? ohlcEntity.getLow() : ohlcEntity.getClose();
                        if (mMaxDataPrice == maxPrice && isShowHightLabel == 1) {//展示最高价label

                            perPaint.setColor(MarketUtils.getColorByPrice(mContext,1.0));

                            // Candles in the left half get the arrow and text to their right,
                            // others to their left, keeping the label inside the chart. The arrow
                            // bitmap depends on MarketUtils.isColor and is decoded on each draw.
                            if (k_center < chartWidth / 2) {//显示在右边
                                Bitmap mHightBitmap;
                                if (MarketUtils.isColor(mContext)){
                                    mHightBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.greenarrow);
                                }else {
                                    mHightBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.redarrow);
                                }
                                canvas.drawBitmap(mHightBitmap, k_center + 2, 5 + highPoint, perPaint);
                                canvas.drawText(ArithDecimal.formatDouNum(CommonUtils.getChartDisplayDoublePrice(mMaxDataPrice, mFLowerTick, mUnit), mFDotNum), k_center + 4 + mHightBitmap.getWidth() + 2, 18 + highPoint, perPaint);
                            } else {
                                Bitmap mHightBitmap;
                                if (MarketUtils.isColor(mContext)){
                                    mHightBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.greenleftarrow);
                                }else {
                                    mHightBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.redleftarrow);
                                }

                                canvas.drawBitmap(mHightBitmap, k_center - 2 - mHightBitmap.getWidth(), 5 + highPoint, perPaint);
                                canvas.drawText(ArithDecimal.formatDouNum(CommonUtils.getChartDisplayDoublePrice(mMaxDataPrice, mFLowerTick, mUnit), mFDotNum), k_center - 4 - mHightBitmap.getWidth() - perPaint.measureText(ArithDecimal.formatDouNum(CommonUtils.getChartDisplayDoublePrice(mMaxDataPrice, mFLowerTick, mUnit), mFDotNum)) - 2, 18 + highPoint, perPaint);
                            }
                            isShowHightLabel = 0;
                        }

                        if (mMinDataPrice == minPrice && isShowLoweLabel == 1) {//展示最低价label

                            perPaint.setColor(MarketUtils.getColorByPrice(mContext,-1.0));


                            if (k_center < chartWidth / 2) {//显示在右边


                                Bitmap mLowBitmap;
                                if (MarketUtils.isColor(mContext)){
                                    mLowBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.redarrow);
                                }else {
                                    mLowBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.greenarrow);
                                }


                                canvas.drawBitmap(mLowBitmap, k_center + 2, lowPoint - 12, perPaint);
                                canvas.drawText(ArithDecimal.formatDouNum(CommonUtils.getChartDisplayDoublePrice(mMinDataPrice, mFLowerTick, mUnit), mFDotNum), k_center + 4 + mLowBitmap.getWidth() + 2, lowPoint, perPaint);
                            } else {
                                Bitmap mLowBitmap;
                                if (MarketUtils.isColor(mContext)){
                                    mLowBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.redleftarrow);
                                }else {
                                    mLowBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.greenleftarrow);
                                }

                                canvas.drawBitmap(mLowBitmap, k_center - 2 - mLowBitmap.getWidth(), lowPoint - 12, perPaint);
                                canvas.drawText(ArithDecimal.formatDouNum(CommonUtils.getChartDisplayDoublePrice(mMinDataPrice, mFLowerTick, mUnit), mFDotNum), k_center - 4 - mLowBitmap.getWidth() - perPaint.measureText(ArithDecimal.formatDouNum(CommonUtils.getChartDisplayDoublePrice(mMinDataPrice, mFLowerTick, mUnit), mFDotNum)) - 2, lowPoint, perPaint);
                            }


                            isShowLoweLabel = 0;
                        }
                    }
                }
            }

            // Overlay lines are drawn after the candles so they lie on top.
            drawMainIndicator(canvas,Global.gKlineMainIndicator,chartWidth,perValueHeight);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 计算移动平均
     *
     * @param
     * @param numDay     几日均价
     * @return
     */
    private List<Float> calMA(List<OHLCEntity>  data, int numDay) {
        // Simple moving average of closes aligned with the newest-first data: entry i averages
        // closes i to i + numDay - 1, the candle and the older ones after it. The oldest numDay -
        // 1 entries lack history and are 0. Example: 5 closes and numDay 3 give averages at 0, 1
        // and 2 and zeros at 3 and 4. Returns null for empty data or numDay below 1.
        if (data == null || data.size() <= 0 || numDay < 1) {
            return null;
        }

        List<Float> mList = new ArrayList<>();
        try {
            // Walks from oldest to newest, so mList comes out reversed; the copy below restores
            // data order.
            for (int i = data.size() - 1; i >= 0; i--) {
                float count = 0;
                if (i > data.size() - numDay) {
                    count = 0;
                } else {
                    for (int start = i; start < i + numDay; start++) {
                        count += (float) data.get(start).getClose();
                    }
                    count = count / numDay;
                }
                mList.add(count);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        List<Float> mListM = new ArrayList<>();
        for (int i = mList.size() - 1; i >= 0; i--) {
            mListM.add(mList.get(i));
        }

        return mListM;
    }

    /**
     * Rebuilds MALineData in place with one line per nonzero period from IndexManager's MA
     * parameters, each slot with its fixed colour. A period of 0 switches that line off, so the
     * list holds up to seven lines and later titles move into earlier columns.
     */
    private void initMALineData(List<OHLCEntity> klineData){
        if (MALineData==null){
            MALineData = new ArrayList<>();
        }else {
            MALineData.clear();
        }

        MAParamsEntity mMAManager = IndexManager.INSTANCE.getMaParamsEntity();

        // Each getter's value is both the number shown in the title and the averaging period.
        int ma5 = mMAManager.getMa5Days();
        if (ma5!=0){
            MALineEntity mALine1Entity = new MALineEntity();
            mALine1Entity.setTitle("MA"+ma5);
            mALine1Entity.setLineColor(mWhiteLineColor);
            mALine1Entity.setLineData(calMA(klineData,ma5));
            MALineData.add(mALine1Entity);
        }

        int ma10 = mMAManager.getMa10Days();
        if (ma10!=0){
            MALineEntity mALine2Entity = new MALineEntity();
            mALine2Entity.setTitle("MA"+ma10);
            mALine2Entity.setLineColor(mYellowLineColor);
            mALine2Entity.setLineData(calMA(klineData,ma10));
            MALineData.add(mALine2Entity);
        }

        int ma20 = mMAManager.getMa20Days();
        if (ma20!=0){
            MALineEntity mALine3Entity = new MALineEntity();
            mALine3Entity.setTitle("MA"+ma20);
            mALine3Entity.setLineColor(DEFAULT_MALINE_20_COLOR);
            mALine3Entity.setLineData(calMA(klineData,ma20));
            MALineData.add(mALine3Entity);
        }

        int ma40 = mMAManager.getMa40Days();
        if (ma40!=0){
            MALineEntity mALine4Entity = new MALineEntity();
            mALine4Entity.setTitle("MA"+ma40);
            mALine4Entity.setLineColor(DEFAULT_MALINE_40_COLOR);
            mALine4Entity.setLineData(calMA(klineData,ma40));
            MALineData.add(mALine4Entity);
        }

        int ma60 = mMAManager.getMa60Days();
        if (ma60!=0){
            MALineEntity mALine6Entity = new MALineEntity();
            mALine6Entity.setTitle("MA"+ma60);
            mALine6Entity.setLineColor(DEFAULT_MALINE_60_COLOR);
            mALine6Entity.setLineData(calMA(klineData,ma60));
            MALineData.add(mALine6Entity);
        }

        int ma120 = mMAManager.getMa120Days();
        if (ma120!=0){
            MALineEntity mALine12Entity = new MALineEntity();
            mALine12Entity.setTitle("MA"+ma120);
            mALine12Entity.setLineColor(DEFAULT_MALINE_120_COLOR);
            mALine12Entity.setLineData(calMA(klineData,ma120));
            MALineData.add(mALine12Entity);
        }

        int ma240 = mMAManager.getMa240Days();
        if (ma240!=0){
            MALineEntity mALine24Entity = new MALineEntity();
            mALine24Entity.setTitle("MA"+ma240);
            mALine24Entity.setLineColor(DEFAULT_MALINE_240_COLOR);
            mALine24Entity.setLineData(calMA(klineData,ma240));
            MALineData.add(mALine24Entity);
        }

    }

    /**
     * 计算指数移动平均
     *
     * @param
     * @param numDay     几日均价
     * @return
     */
    private List<Float> calEMA(List<OHLCEntity>  data, int numDay) {
        // Exponential average of closes: reversed to oldest first, seeded with the oldest close,
        // each step computes k * close + (1 - k) * previous with k = 2 / (numDay + 1), then
        // reversed back to newest first. Example: numDay 9 gives k 0.2, and closes 10 then 15 give
        // 10 then 11. Unlike calMA, entries are not zeroed for short history.
        if (data == null || data.size() <= 0) {
            return null;
        }
        List<OHLCEntity> mRawData = new ArrayList<>();
        for (int i = data.size() - 1; i >= 0; i--) {
            mRawData.add(data.get(i));
        }

        int length = mRawData.size();
        List<Float> mEMAValue = new ArrayList<Float>();
        float emaToday = (float) mRawData.get(0).getClose(), emaYestoday = (float) mRawData.get(0).getClose();
        float para = 2.0f / (numDay + 1);
        for (int i = 0; i < length; i++) {
            emaToday = (para * (float) mRawData.get(i).getClose() + (1 - para) * emaYestoday);
            emaYestoday = emaToday;
            mEMAValue.add(emaToday);
        }
        Collections.reverse(mEMAValue);
        return mEMAValue;
    }

    /**
     * Same pattern as initMALineData with up to twelve EMA periods; portrait titles take four per
     * row, so twelve fill three rows.
     */
    private void initEMALineData(List<OHLCEntity> klineData){
        if (MALineData==null){
            MALineData = new ArrayList<>();
        }else {
            MALineData.clear();
        }
        EMAParamsEntity mMAManager = IndexManager.INSTANCE.getEmaParamsEntity();

        int ma1 = mMAManager.getEma1Days();
        if (ma1!=0){
            MALineEntity mALine1Entity = new MALineEntity();
            mALine1Entity.setTitle("EMA"+ma1);
            mALine1Entity.setLineColor(DEFAULT_MALINE_1_COLOR);
            mALine1Entity.setLineData(calEMA(klineData,ma1));
            MALineData.add(mALine1Entity);
        }

        int ma5 = mMAManager.getEma5Days();
        if (ma5!=0){
            MALineEntity mALine2Entity = new MALineEntity();
            mALine2Entity.setTitle("EMA"+ma5);
            mALine2Entity.setLineColor(mWhiteLineColor);
            mALine2Entity.setLineData(calEMA(klineData,ma5));
            MALineData.add(mALine2Entity);
        }

        int ma10 = mMAManager.getEma10Days();
        if (ma10!=0){
            MALineEntity mALine3Entity = new MALineEntity();
            mALine3Entity.setTitle("EMA"+ma10);
            mALine3Entity.setLineColor(mYellowLineColor);
            mALine3Entity.setLineData(calEMA(klineData,ma10));
            MALineData.add(mALine3Entity);
        }

        int ma20 = mMAManager.getEma20Days();
        if (ma20!=0){
            MALineEntity mALine4Entity = new MALineEntity();
            mALine4Entity.setTitle("EMA"+ma20);
            mALine4Entity.setLineColor(DEFAULT_MALINE_20_COLOR);
            mALine4Entity.setLineData(calEMA(klineData,ma20));
            MALineData.add(mALine4Entity);
        }

        int ma30 = mMAManager.getEma30Days();
        if (ma30!=0){
            MALineEntity mALine5Entity = new MALineEntity();
            mALine5Entity.setTitle("EMA"+ma30);
            mALine5Entity.setLineColor(DEFAULT_MALINE_40_COLOR);
            mALine5Entity.setLineData(calEMA(klineData,ma30));
            MALineData.add(mALine5Entity);
        }

        int ma60 = mMAManager.getEma60Days();
        if (ma60!=0){
            MALineEntity mALine6Entity = new MALineEntity();
            mALine6Entity.setTitle("EMA"+ma60);
            mALine6Entity.setLineColor(DEFAULT_MALINE_60_COLOR);
            mALine6Entity.setLineData(calEMA(klineData,ma60));
            MALineData.add(mALine6Entity);
        }

        int ma120 = mMAManager.getEma120Days();
        if (ma120!=0){
            MALineEntity mALine12Entity = new MALineEntity();
            mALine12Entity.setTitle("EMA"+ma120);
            mALine12Entity.setLineColor(DEFAULT_MALINE_120_COLOR);
            mALine12Entity.setLineData(calEMA(klineData,ma120));
            MALineData.add(mALine12Entity);
        }

        int ma240 = mMAManager.getEma240Days();
        if (ma240!=0) {
            MALineEntity mALine24Entity = new MALineEntity();
            mALine24Entity.setTitle("EMA" + ma240);
            mALine24Entity.setLineColor(DEFAULT_MALINE_240_COLOR);
            mALine24Entity.setLineData(calEMA(klineData, ma240));
            MALineData.add(mALine24Entity);
        }

        int ma360 = mMAManager.getEma360Days();
        if (ma360!=0) {
            MALineEntity mALine360Entity = new MALineEntity();
            mALine360Entity.setTitle("EMA" + ma360);
            mALine360Entity.setLineColor(DEFAULT_MALINE_360_COLOR);
            mALine360Entity.setLineData(calEMA(klineData, ma360));
            MALineData.add(mALine360Entity);
        }


        int ma480 = mMAManager.getEma480Days();
        if (ma480!=0) {
            MALineEntity mALine480Entity = new MALineEntity();
            mALine480Entity.setTitle("EMA" + ma480);
            mALine480Entity.setLineColor(DEFAULT_MALINE_480_COLOR);
            mALine480Entity.setLineData(calEMA(klineData, ma480));
            MALineData.add(mALine480Entity);
        }

        int ma600 = mMAManager.getEma600Days();
        if (ma600!=0) {
            MALineEntity mALine600Entity = new MALineEntity();
            mALine600Entity.setTitle("EMA" + ma600);
            mALine600Entity.setLineColor(DEFAULT_MALINE_600_COLOR);
            mALine600Entity.setLineData(calEMA(klineData, ma600));
            MALineData.add(mALine600Entity);
        }

        int ma720 = mMAManager.getEma720Days();
        if (ma720!=0) {
            MALineEntity mALine720Entity = new MALineEntity();
            mALine720Entity.setTitle("EMA" + ma720);
            mALine720Entity.setLineColor(DEFAULT_MALINE_720_COLOR);
            mALine720Entity.setLineData(calEMA(klineData, ma720));
            MALineData.add(mALine720Entity);
        }


    }

    /**
     * 计算布林带
     *
     * @param
     * @param numDay     几日均价
     * @return
     */
    private void calBOLL(List<OHLCEntity>  data, int numDay, float times, List<Float> MID, List<Float> UP, List<Float> LOW) {
        // Bollinger bands: MID is calMA of closes, UP and LOW are MID plus or minus times the
        // population standard deviation of the same numDay closes. Work runs oldest first, where
        // index i pairs the reversed MA at i with closes i, i - 1, down to i - numDay + 1; UP and
        // LOW are then reversed to newest first. The oldest numDay entries of UP and LOW are 0,
        // and results are appended to the caller's lists.
        List<Float> MaValue = calMA(data, numDay);
        if (MaValue != null) {
            MID.addAll(MaValue);
        }

        List<Float> calculateMaList = new ArrayList<>();


        for (int i = MID.size() - 1; i >= 0; i--) {
            calculateMaList.add(MID.get(i));
        }


        List<OHLCEntity> calculateClossList = new ArrayList<>();
        for (int i = data.size() - 1; i >= 0; i--) {
            calculateClossList.add(data.get(i));
        }

        for (int i = 0; i < calculateClossList.size(); i++) {
            float z = 0;
            if (i < numDay) {
                UP.add(0f);
                LOW.add(0f);
            } else {
                // Example: closes 1, 2 and 3 with MID 2 give squared deviations summing to 2, a
                // standard deviation of sqrt(2 / 3) ≈ 0.816, and with times 2 bands at 3.63 and
                // 0.37.
                for (int j = 0; j < numDay; j++) {
                    z = z + (float) (calculateClossList.get(i - j).getClose() - calculateMaList.get(i)) * (float) (calculateClossList.get(i - j).getClose() - calculateMaList.get(i));
                }
                z = z / numDay;
                z = (float) Math.sqrt(z);
                float tempUp = calculateMaList.get(i) + times * z;
                float tempLow = calculateMaList.get(i) - times * z;
                UP.add(tempUp);
                LOW.add(tempLow);
            }
        }
        Collections.reverse(UP);
        Collections.reverse(LOW);
    }


    /**
     * MALineData becomes four entries: a header whose title starts with Title: and has no data,
     * then UP, MID and LOW. drawMainIndicator prints only the text after the prefix for the
     * header, such as BOLL(20,2.0), since std is concatenated as a float.
     */
    private void initBOLLLineData(List<OHLCEntity> klineData){
        List<Float> mMidBOLL = new ArrayList<Float>();
        List<Float> mUpBOLL = new ArrayList<Float>();
        List<Float> mLowBOLL = new ArrayList<Float>();

        BOLLParamsEntity mBOLLManager = IndexManager.INSTANCE.getBollLive();
        int maDays = mBOLLManager.getMaDays();
        float std = (float) mBOLLManager.getStd();
        if (klineData != null) {
            calBOLL(klineData, maDays,std, mMidBOLL, mUpBOLL, mLowBOLL);
        }

        //标题数据
        MALineEntity mALineTitleEntity = new MALineEntity();
        mALineTitleEntity.setTitle("Title:"+"BOLL("+ maDays+","+std +")");
        mALineTitleEntity.setLineColor(mYellowLineColor);
        mALineTitleEntity.setLineData(null);

        MALineEntity mALineLine1Entity = new MALineEntity();
        mALineLine1Entity.setTitle("UP");
        mALineLine1Entity.setLineColor(mWhiteLineColor);
        mALineLine1Entity.setLineData(mUpBOLL);

        MALineEntity mALineLine2Entity = new MALineEntity();
        mALineLine2Entity.setTitle("MID");
        mALineLine2Entity.setLineColor(mYellowLineColor);
        mALineLine2Entity.setLineData(mMidBOLL);

        MALineEntity mALineLine3Entity = new MALineEntity();
        mALineLine3Entity.setTitle("LOW");
        mALineLine3Entity.setLineColor(DEFAULT_MALINE_20_COLOR);
        mALineLine3Entity.setLineData(mLowBOLL);


        // The list is cleared only after the bands are computed, so MALineData is replaced in one
        // step.
        if (MALineData==null){
            MALineData = new ArrayList<>();
        }else {
            MALineData.clear();
        }
        MALineData.add(mALineTitleEntity);
        MALineData.add(mALineLine1Entity);
        MALineData.add(mALineLine2Entity);
        MALineData.add(mALineLine3Entity);

    }

    /**
     * Prints each overlay's title and value in the title rows, then draws its polyline over the
     * visible candles. Portrait titles use columns of chartWidth / 4, wrapping to a second and
     * third row after every four entries; landscape uses chartWidth / 5 on one row. The value is
     * taken at the selected candle in detail mode, otherwise at the start index.
     */
    private void drawMainIndicator(Canvas canvas, int index, int chartWidth,double perValueHeight) {
        if (MALineData==null||MALineData.size()<=0){
            return;
        }
        //计算等分
        float xAixWidth;
        if (getLandscape()) {
            xAixWidth = chartWidth / 10f * 10f;
            xAixWidth = xAixWidth / 5f;
        }else {
            xAixWidth = chartWidth / 10f * 10f;
            xAixWidth = xAixWidth / 4f;
        }

        boolean isSmallMALineText = false;
        // Seven or more price digits shrink the overlay text by 2 so the values fit their columns.
        if (mFDotNum >= 7) {
            isSmallMALineText = true;
        }


        for (int i = 0; i < MALineData.size(); i++) {
            MALineEntity subData = MALineData.get(i);
            float offSetX = horizontalSpacing;
            Paint paint = new Paint();
            paint.setColor(subData.getLineColor());
            paint.setAntiAlias(true);
            if (isSmallMALineText) {
                paint.setTextSize(DEFAULT_AXIS_TITLE_SIZE -2);
            } else {
                paint.setTextSize(DEFAULT_AXIS_TITLE_SIZE );
            }

            String title = subData.getTitle();

            if (showDetails) {
                int selectIndext = mSelectIndext;
                // Without data the title prints with =0.00, except the Title: header, which prints
                // its text alone.
                if (subData.getLineData() == null || subData.getLineData().size() <= 0) {//没数据了
                    if (getLandscape()) {
                        String str = title;
                        if (title.contains("Title:")){
                            str = title.split("Title:")[1];
                        }else {
                            str += "=0.00";
                        }
                        canvas.drawText(str, i * xAixWidth + 2, DEFAULT_AXIS_TITLE_SIZE , paint);
                    } else {
                        if (i < 4) {
                            String str = title;
                            if (title.contains("Title:")){
                                str = title.split("Title:")[1];
                            }else {
                                str += "=0.00";
                            }
                            canvas.drawText(str, i * xAixWidth + 2, DEFAULT_AXIS_TITLE_SIZE , paint);
                        } else if (i < 8) {
                            String str = title;
                            if (title.contains("Title:")){
                                str = title.split("Title:")[1];
                            }else {
                                str += "=0.00";
                            }
                            canvas.drawText(str, (i - 4) * xAixWidth + 2, DEFAULT_AXIS_TITLE_SIZE * 2 + 1, paint);
                        } else {
                            String str = title;
                            if (title.contains("Title:")){
                                str = title.split("Title:")[1];
                            }else {
                                str += "=0.00";
                            }
                            canvas.drawText(str, (i - 8) * xAixWidth + 2, DEFAULT_AXIS_TITLE_SIZE * 3 + 1, paint);
                        }
                    }
                }else {
                    // Clamp keeps the selected index inside this line's data.
                    if (selectIndext >= subData.getLineData().size()) {
                        selectIndext = subData.getLineData().size() - 1;
                    }
                    if (getLandscape()) {
                        canvas.drawText(subData.getTitle() + "=" + doubleFormatRoundDown(2, mFDotNum,
                                CommonUtils.getChartDisplayDoublePrice(subData.getLineData().get(selectIndext), mFLowerTick, mUnit),mFLowerTick,mUnit), i * xAixWidth + 2, DEFAULT_AXIS_TITLE_SIZE , paint);
                    } else {
                        if (i < 4) {
                            canvas.drawText(subData.getTitle() + "=" + doubleFormatRoundDown(2, mFDotNum,
                                    CommonUtils.getChartDisplayDoublePrice(subData.getLineData().get(selectIndext), mFLowerTick, mUnit),mFLowerTick,mUnit), i * xAixWidth + 2, DEFAULT_AXIS_TITLE_SIZE , paint);
                        } else if (i < 8) {
                            canvas.drawText(subData.getTitle() + "=" + doubleFormatRoundDown(2, mFDotNum,
                                    CommonUtils.getChartDisplayDoublePrice(subData.getLineData().get(selectIndext), mFLowerTick, mUnit),mFLowerTick,mUnit), (i - 4) * xAixWidth + 2, DEFAULT_AXIS_TITLE_SIZE * 2 + 1, paint);
                        } else {
                            canvas.drawText(subData.getTitle() + "=" + doubleFormatRoundDown(2, mFDotNum,
                                    CommonUtils.getChartDisplayDoublePrice(subData.getLineData().get(selectIndext), mFLowerTick, mUnit),mFLowerTick,mUnit), (i - 8) * xAixWidth + 2, DEFAULT_AXIS_TITLE_SIZE * 3 + 1, paint);
                        }
                    }

                }
            } else {
                // Value at the rightmost visible candle; 0 means no history there and falls
                // through to the =0.00 text.
                float value = 0;
                if (subData.getLineData() != null && !subData.getLineData().isEmpty()) {
                    value = subData.getLineData().get(mDataStartIndext);
                }
                if (value != 0) {
                    if (getLandscape()) {
                        canvas.drawText(subData.getTitle() + "=" + doubleFormatRoundDown(2, mFDotNum,
                                CommonUtils.getChartDisplayDoublePrice(value, mFLowerTick, mUnit),mFLowerTick,mUnit), i * xAixWidth + 2, DEFAULT_AXIS_TITLE_SIZE, paint);
                    } else {
                        if (i < 4) {
                            canvas.drawText(subData.getTitle() + "=" + doubleFormatRoundDown(2, mFDotNum,
                                    CommonUtils.getChartDisplayDoublePrice(value, mFLowerTick, mUnit),mFLowerTick,mUnit), i * xAixWidth + 2, DEFAULT_AXIS_TITLE_SIZE , paint);
                        } else if (i < 8) {
                            canvas.drawText(subData.getTitle() + "=" + doubleFormatRoundDown(2, mFDotNum,
                                    CommonUtils.getChartDisplayDoublePrice(value, mFLowerTick, mUnit),mFLowerTick,mUnit), (i - 4) * xAixWidth + 2, DEFAULT_AXIS_TITLE_SIZE * 2 + 1, paint);
                        } else {
                            canvas.drawText(subData.getTitle() + "=" + doubleFormatRoundDown(2, mFDotNum,
                                    CommonUtils.getChartDisplayDoublePrice(value, mFLowerTick, mUnit),mFLowerTick,mUnit), (i - 8) * xAixWidth + 2, DEFAULT_AXIS_TITLE_SIZE * 3 + 1, paint);
                        }
                    }
                } else {
                    if (getLandscape()) {
                        String str = title;
                        if (title.contains("Title:")){
                            str = title.split("Title:")[1];
                        }else {
                            str += "=0.00";
                        }
                        canvas.drawText(str, i * xAixWidth + 2, DEFAULT_AXIS_TITLE_SIZE , paint);
                    } else {
                        if (i < 4) {
                            String str = title;
                            if (title.contains("Title:")){
                                str = title.split("Title:")[1];
                            }else {
                                str += "=0.00";
                            }
                            canvas.drawText(str, i * xAixWidth + 2, DEFAULT_AXIS_TITLE_SIZE , paint);
                        } else if (i < 8) {
                            String str = title;
                            if (title.contains("Title:")){
                                str = title.split("Title:")[1];
                            }else {
                                str += "=0.00";
                            }
                            canvas.drawText(str, (i - 4) * xAixWidth + 2, DEFAULT_AXIS_TITLE_SIZE * 2 + 1, paint);
                        } else {
                            String str = title;
                            if (title.contains("Title:")){
                                str = title.split("Title:")[1];
                            }else {
                                str += "=0.00";
                            }
                            canvas.drawText(str, (i - 8) * xAixWidth + 2, DEFAULT_AXIS_TITLE_SIZE * 3 + 1, paint);
                        }
                    }
                }
            }

            // Each point joins the previous one at slot centres; the loop stops at the first 0
            // value, so lines end where history runs out. The vertical offset is one title row
            // plus 6 px in landscape and two rows plus 6 px in portrait.
            if (subData.getLineData() != null && !subData.getLineData().isEmpty()) {
                paint.setStrokeWidth(2.0f);//线的粗细
                float before = 0;
                //遇到值为0的点停止绘制
                for (int j = 0; j < mShowDataNum && mDataStartIndext + j < subData.getLineData().size()
                        && subData.getLineData().get(mDataStartIndext + j) != 0; j++) {
                    if (j != 0) {
                        if (getLandscape()){
                            canvas.drawLine(offSetX, before + DEFAULT_AXIS_TITLE_SIZE+ 6, horizontalSpacing + (float) (chartWidth - 2 - j * mCandleWidth - mCandleWidth * 0.5), (float) ((mMaxPrice - subData.getLineData().get(mDataStartIndext + j)) * perValueHeight + DEFAULT_AXIS_TITLE_SIZE+ 6), paint);
                        }else {
                            canvas.drawLine(offSetX, before + DEFAULT_AXIS_TITLE_SIZE * 2 + 6, horizontalSpacing + (float) (chartWidth - 2 - j * mCandleWidth - mCandleWidth * 0.5), (float) ((mMaxPrice - subData.getLineData().get(mDataStartIndext + j)) * perValueHeight + DEFAULT_AXIS_TITLE_SIZE * 2 + 6), paint);
                        }
                    }
                    offSetX = horizontalSpacing + (float) (chartWidth - 2 - j * mCandleWidth - mCandleWidth * 0.5);
                    before = (float) ((mMaxPrice - subData.getLineData().get(mDataStartIndext + j)) * perValueHeight);
                }

            }
        }
    }

    /**
     * With two panels the upper one shows Global.gKlineSecondIndicator and the lower one
     * Global.gKlineIndicator; otherwise one panel shows gKlineIndicator. Each plot area starts one
     * title line plus 2 px below its panel top and is one latitude spacing tall.
     */
    private void drawLowerRegion(Canvas canvas) {
        if (getShowTwoIndex()) {
            float top = LOWER_CHART_TOP + 1 + DEFAULT_AXIS_TITLE_SIZE + 1;
            float bottom = getLatitudeSpacing();
            drawIndicator(canvas, Global.gKlineSecondIndicator, top, bottom);

            float top2 = LOWER_CHART_BOTTOM_INDEX_TOP + 1 + DEFAULT_AXIS_TITLE_SIZE + 1;
            float bottom2 = getLatitudeSpacing();
            drawIndicator(canvas, Global.gKlineIndicator, top2, bottom2);
        } else {
            float top = LOWER_CHART_TOP + 1 + DEFAULT_AXIS_TITLE_SIZE + 1;
            float bottom = getLatitudeSpacing();
            drawIndicator(canvas, Global.gKlineIndicator, top, bottom);

        }
    }


    /**
     * Draws the indicator named by mTabTitle[index] in a plot area starting at indiChartTop and
     * indiLatHeight tall: header text just above it, values in quarter-width columns, lines
     * joining slot centres, and max and min labels at the left. Any exception is caught and
     * logged, leaving the panel partly drawn.
     */
    private void drawIndicator(Canvas canvas, int index, float indiChartTop, float indiLatHeight) {
        try {
            Paint perPaint = new Paint();
            perPaint.setTextSize(DEFAULT_AXIS_TITLE_SIZE - 4);//字体大小
            perPaint.setColor(mYellowLineColor);
            perPaint.setAntiAlias(true);
            Paint paint1 = new Paint();
            paint1.setColor(mWhiteLineColor);
            paint1.setAntiAlias(true);
            paint1.setStrokeWidth(2);
            Paint paint2 = new Paint();
            paint2.setColor(mYellowLineColor);
            paint2.setAntiAlias(true);
            paint2.setStrokeWidth(2);
            Paint paint3 = new Paint();
            paint3.setColor(DEFAULT_INDICATOR_MAGENTA_COLOR);
            paint3.setAntiAlias(true);
            paint3.setStrokeWidth(2);

            float chartWidth = getWidth() - CHART_RIGHT_GAP;
            double perValueHeight;
            //上一个点的纵坐标
            float before = 0;
            // Volume bars rise from the panel bottom, scaled so mMaxTradeVol fills the height,
            // with a volume average whose day count comes from IndexManager; a count of 0 or less
            // hides the average.
            if (mTabTitle[index].trim().equalsIgnoreCase("CJL")) {//量
                List<OHLCEntity> ohlcData = mOHLCData;
                if (ohlcData == null || ohlcData.size() <= 0) {
                    return;
                }

                int parmInt=IndexManager.INSTANCE.getCjlLiveData().getVOLParamDays();
                // calVOLMA returns null for a count below 1, and every read of this list below
                // sits behind parmInt > 0.
                List<Float> vol_ma5List = calVOLMA(mOHLCData, parmInt);
                perValueHeight = (indiLatHeight) / mMaxTradeVol;
                float text_h = indiChartTop - 6;
                canvas.drawText("VOL", 2, text_h, perPaint);
                if (parmInt>0){
                    if (parmInt >= 10) {
                        Integer.toString(parmInt).length();
                    }
                    perPaint.setColor(mWhiteLineColor);
                    canvas.drawText("VOL" + parmInt + ":", chartWidth / 4 - 10, text_h, perPaint);
                    float right = perPaint.measureText("VOL" + parmInt + ":");
                    if (showDetails) {
                        int selectIndext = mSelectIndext;
                        canvas.drawText(selectIndext < vol_ma5List.size() ? new DecimalFormat("#.##").format(vol_ma5List.get(selectIndext)) : "--", chartWidth / 4 - 10 + right, text_h, perPaint);
                    } else {
                        String ma5 = new DecimalFormat("#.##").format(vol_ma5List.get(mDataStartIndext));
                        canvas.drawText(ma5, chartWidth / 4 - 10 + right, text_h, perPaint);
                    }
                }


                Paint mGreenRectPaint = new Paint();
                mGreenRectPaint.setAntiAlias(true);
                //绘制柱状量线

                for (int i = mDataStartIndext; i < mDataStartIndext + mShowDataNum && i < mOHLCData.size(); i++) {
                    OHLCEntity entity = mOHLCData.get(i);
                    if (entity == null) {
                        return;
                    }
                    // Bar colour follows candle direction, with the same hollow-style rule for
                    // rising bars as the candles.
                    if (entity.getClose() < entity.getOpen()) {
                        mGreenRectPaint.setColor(MarketUtils.getColorByPrice(mContext,-1.0));
                        mGreenRectPaint.setStyle(Paint.Style.FILL);
                    } else {
                        mGreenRectPaint.setColor(MarketUtils.getColorByPrice(mContext,1.0));
                        // 判断是否是空心
                        if (Global.gRedKlineShowStyle == 0) {
                            mGreenRectPaint.setStyle(Paint.Style.FILL);
                        } else {
                            mGreenRectPaint.setStyle(Paint.Style.STROKE);
                        }
                        mGreenRectPaint.setStrokeWidth(2.5f);
                    }
                    // The bar spans slot i - start less 10% margins on each side, its top vol *
                    // scale above the panel bottom.
                    canvas.drawRect(chartWidth - 1 - (float) mCandleWidth * (i + 1 - mDataStartIndext) + (float) mCandleWidth * 0.1f + horizontalSpacing,
                            indiChartTop + indiLatHeight - (float) (entity.getTradeVol() * perValueHeight),
                            chartWidth - 2 - (float) mCandleWidth * (i - mDataStartIndext) + horizontalSpacing - (float) mCandleWidth * 0.1f,
                            indiChartTop + indiLatHeight,
                            mGreenRectPaint);

                    if (parmInt > 0){
                        float stopX = (float) (chartWidth - 2 - (i - mDataStartIndext) * mCandleWidth + mCandleWidth * 0.5) + horizontalSpacing;
                        float startX = (float) (chartWidth - 2 - (i + 1 - mDataStartIndext) * mCandleWidth + mCandleWidth * 0.5) + horizontalSpacing;
                        // Lines run from this point back to the previous one, so the first visible
                        // candle only records its y.
                        if (i != mDataStartIndext) {
                            canvas.drawLine(startX, (float) (indiLatHeight - vol_ma5List.get(i) * perValueHeight) + indiChartTop, stopX, before, paint1);
                        }
                        before = (float) (indiLatHeight - vol_ma5List.get(i) * perValueHeight) + indiChartTop;
                    }
                }
                perPaint.setColor(DEFAULT_AXIS_X_TITLE_COLOR);
                canvas.drawText(new DecimalFormat("#").format(mMaxTradeVol), 2, indiChartTop + DEFAULT_AXIS_TITLE_SIZE - 14, perPaint);
            } else if (mTabTitle[index].trim().equalsIgnoreCase("MACD")) {
                // The MACD scale covers all visible MACD, DEA and DIF values, seeded from DEA at
                // the start index.
                List<Double> MACDList = mMACDData.getMACD();
                List<Double> DEAList = mMACDData.getDEA();
                List<Double> DIFList = mMACDData.getDIF();
                // Values show at least two decimals even for low-precision instruments.
                int decimalNum = mFDotNum;
                if (decimalNum < 2) {
                    decimalNum = 2;
                }
                perPaint.setColor(mYellowLineColor);
                canvas.drawText("MACD" + "(" + MACDEntity.mEma12Param + "," + MACDEntity.mEma26Param + "," + MACDEntity.mDeaParam + ")", 2, indiChartTop - 6, perPaint);
                perPaint.setColor(DEFAULT_INDICATOR_MAGENTA_COLOR);
                canvas.drawText("MACD:", 3 * (chartWidth / 4) - 10, indiChartTop - 6, perPaint);
                float right = perPaint.measureText("MACD:");
                perPaint.setColor(mYellowLineColor);
                canvas.drawText("DEA:", 2 * (chartWidth / 4) - 10, indiChartTop - 6, perPaint);
                perPaint.setColor(mWhiteLineColor);
                canvas.drawText("DIFF:", chartWidth / 4 - 10, indiChartTop - 6, perPaint);

                // Header labels are drawn before this check, so an empty series still shows its
                // names.
                if (MACDList == null || MACDList.size() <= 0 || DEAList == null || DEAList.size() <= 0 || DIFList == null || DIFList.size() <= 0) {
                    return;
                }
                //计算最大最小值
                double maxPrice = DEAList.get(mDataStartIndext);
                double minPrice = maxPrice;
                for (int i = mDataStartIndext; i < mDataStartIndext + mShowDataNum && i < MACDList.size(); i++) {
                    if (maxPrice < MACDList.get(i)) {
                        maxPrice = MACDList.get(i);
                    }
                    if (maxPrice < DEAList.get(i)) {
                        maxPrice = DEAList.get(i);
                    }
                    if (maxPrice < DIFList.get(i)) {
                        maxPrice = DIFList.get(i);
                    }
                    if (minPrice > MACDList.get(i)) {
                        minPrice = MACDList.get(i);
                    }
                    if (minPrice > DEAList.get(i)) {
                        minPrice = DEAList.get(i);
                    }
                    if (minPrice > DIFList.get(i)) {
                        minPrice = DIFList.get(i);
                    }
                }
                perValueHeight = (indiLatHeight) / (maxPrice - minPrice);

                if (!showDetails) {
                    //MACD数值
                    perPaint.setColor(DEFAULT_INDICATOR_MAGENTA_COLOR);
                    canvas.drawText(doubleFormat(decimalNum, decimalNum,
                            MACDList.get(mDataStartIndext)), 3 * (chartWidth / 4) - 10 + right, indiChartTop - 6, perPaint);
                    //DEA
                    perPaint.setColor(mYellowLineColor);
                    canvas.drawText(doubleFormat(decimalNum, decimalNum,
                            DEAList.get(mDataStartIndext)), 2 * (chartWidth / 4) - 10 + perPaint.measureText("DEA:"), indiChartTop - 6, perPaint);
                    //DIF
                    perPaint.setColor(mWhiteLineColor);
                    canvas.drawText(doubleFormat(decimalNum, decimalNum,
                            DIFList.get(mDataStartIndext)), chartWidth / 4 - 10 + perPaint.measureText("DIFF:"), indiChartTop - 6, perPaint);
                } else {//展示详情
                    int selectIndext = mSelectIndext;
                    if (selectIndext >= MACDList.size()) {
                        selectIndext = MACDList.size() - 1;
                    }

                    //MACD数值
                    perPaint.setColor(DEFAULT_INDICATOR_MAGENTA_COLOR);
                    canvas.drawText(doubleFormat(decimalNum, decimalNum,
                            MACDList.get(selectIndext)), 3 * (chartWidth / 4) - 10 + right, indiChartTop - 6, perPaint);
                    //DEA
                    perPaint.setColor(mYellowLineColor);
                    canvas.drawText(doubleFormat(decimalNum, decimalNum,
                            DEAList.get(selectIndext)), 2 * (chartWidth / 4) - 10 + perPaint.measureText("DEA:"), indiChartTop - 6, perPaint);
                    //DIF
                    perPaint.setColor(mWhiteLineColor);
                    canvas.drawText(doubleFormat(decimalNum, decimalNum,
                            DIFList.get(selectIndext)), chartWidth / 4 - 10 + perPaint.measureText("DIFF:"), indiChartTop - 6, perPaint);
                }

                Paint linePaint = new Paint();
                linePaint.setStrokeWidth(2);
                // Y of value 0: top + max * scale, since a value v maps to top + (max - v) *
                // scale. When every value is negative max is below 0 and the baseline is clamped
                // to the top. Bars grow up from it for MACD >= 0 and down for negatives.
                double yValue = maxPrice * perValueHeight;
                float showBottom = indiChartTop + (float) yValue;

                if (showBottom < indiChartTop) {
                    showBottom = indiChartTop;
                }
                // An inset of half the slot minus 2 px on each side leaves bars 3 px wide at every
                // zoom level.
                float radius = (float) mCandleWidth / 2 - 2;
                float before3 = 0;
                for (int i = mDataStartIndext; i < mDataStartIndext + mShowDataNum && i < MACDList.size(); i++) {
                    if (MACDList.get(i) >= 0) {
                        linePaint.setColor(MarketUtils.getColorByPrice(mContext,1.0));
                        float stop = indiChartTop + (float) ((maxPrice - MACDList.get(i)) * perValueHeight);
                        // Bars shorter than 0.55 px are drawn as a line on the baseline.
                        if (showBottom - stop < 0.55f) {//高度不足一个像素时画线
                            canvas.drawLine(chartWidth - 1 - (float) mCandleWidth * (i + 1 - mDataStartIndext) + radius + horizontalSpacing, showBottom,
                                    chartWidth - 2 - (float) mCandleWidth * (i - mDataStartIndext) - radius + horizontalSpacing, showBottom, linePaint);
                        } else {
                            canvas.drawRect(chartWidth - 1 - (float) mCandleWidth * (i + 1 - mDataStartIndext) + radius + horizontalSpacing, stop,
                                    chartWidth - 2 - (float) mCandleWidth * (i - mDataStartIndext) - radius + horizontalSpacing, showBottom, linePaint);
                        }

                    } else {
                        linePaint.setColor(MarketUtils.getColorByPrice(mContext,-1.0));

                        float stop = indiChartTop + (float) ((maxPrice - MACDList.get(i)) * perValueHeight);

                        if (stop - showBottom < 0.55f) {//高度不足一个像素时画线
                            canvas.drawLine(chartWidth - 1 - (float) mCandleWidth * (i + 1 - mDataStartIndext) + radius + horizontalSpacing, showBottom,
                                    chartWidth - 2 - (float) mCandleWidth * (i - mDataStartIndext) - radius + horizontalSpacing, showBottom, linePaint);
                        } else {
                            canvas.drawRect(chartWidth - 1 - (float) mCandleWidth * (i + 1 - mDataStartIndext) + radius + horizontalSpacing, showBottom,
                                    chartWidth - 2 - (float) mCandleWidth * (i - mDataStartIndext) - radius + horizontalSpacing, stop,
                                    linePaint);
                        }

                    }

                    //Start Dea
                    float stopXDEA = (float) (chartWidth - 2 - (i - mDataStartIndext) * mCandleWidth + mCandleWidth * 0.5) + horizontalSpacing;
                    float startXDEA = (float) (chartWidth - 2 - (i + 1 - mDataStartIndext) * mCandleWidth + mCandleWidth * 0.5) + horizontalSpacing;
                    if (i != mDataStartIndext) {
                        canvas.drawLine(startXDEA, indiChartTop + (float) ((maxPrice - DEAList.get(i)) * perValueHeight), stopXDEA, before, paint2);
                        canvas.drawLine(startXDEA, indiChartTop + (float) ((maxPrice - DIFList.get(i)) * perValueHeight), stopXDEA, before3, paint1);
                    }
                    before = (float) ((maxPrice - DEAList.get(i)) * perValueHeight) + indiChartTop;
                    before3 = (float) ((maxPrice - DIFList.get(i)) * perValueHeight) + indiChartTop;
                    //End Dea
                }
                perPaint.setColor(DEFAULT_AXIS_X_TITLE_COLOR);
                canvas.drawText(new DecimalFormat("#.##").format(maxPrice), 2, indiChartTop + DEFAULT_AXIS_TITLE_SIZE - 14, perPaint);
                canvas.drawText(new DecimalFormat("#.##").format(minPrice), 2, indiChartTop + indiLatHeight, perPaint);
            } else if (mTabTitle[index].trim().equalsIgnoreCase("KDJ")) {
                // K draws white, D yellow, J magenta.
                List<Double> KList = mKDJData.getK();
                List<Double> DList = mKDJData.getD();
                List<Double> JList = mKDJData.getJ();
                perPaint.setColor(mYellowLineColor);
                canvas.drawText("KDJ" + "(" + KDJEntity.KParam + "," + KDJEntity.DParam + "," + KDJEntity.JParam + ")", 2, indiChartTop - 6, perPaint);
                perPaint.setColor(DEFAULT_INDICATOR_MAGENTA_COLOR);
                canvas.drawText("J:", 3 * (chartWidth / 4) - 10, indiChartTop - 6, perPaint);
                perPaint.setColor(mYellowLineColor);
                canvas.drawText("D:", 2 * (chartWidth / 4) - 10, indiChartTop - 6, perPaint);
                perPaint.setColor(mWhiteLineColor);
                canvas.drawText("K:", chartWidth / 4 - 10, indiChartTop - 6, perPaint);

                if (KList == null || KList.size() <= 0 || DList == null || DList.size() <= 0 || JList == null || JList.size() <= 0) {
                    return;
                }
                //计算最大最小值
                double maxPrice = 0;
                double minPrice = 0;
                for (int i = mDataStartIndext; i < mDataStartIndext + mShowDataNum && i < KList.size(); i++) {
                    if (minPrice > KList.get(i)) {
                        minPrice = KList.get(i);
                    }
                    if (minPrice > DList.get(i)) {
                        minPrice = DList.get(i);
                    }
                    if (minPrice > JList.get(i)) {
                        minPrice = JList.get(i);
                    }
                    if (maxPrice < KList.get(i)) {
                        maxPrice = KList.get(i);
                    }
                    if (maxPrice < DList.get(i)) {
                        maxPrice = DList.get(i);
                    }
                    if (maxPrice < JList.get(i)) {
                        maxPrice = JList.get(i);
                    }
                }

                perValueHeight = (indiLatHeight) / (maxPrice - minPrice);

                if (!showDetails) {//无详情时绘制起始K柱的KDJ数值
                    perPaint.setColor(DEFAULT_INDICATOR_MAGENTA_COLOR);
                    // Values sit one title size right of their labels, whereas MACD measures its
                    // label text.
                    canvas.drawText(new DecimalFormat("#.##").format(JList.get(mDataStartIndext)), 3 * (chartWidth / 4) - 10 + DEFAULT_AXIS_TITLE_SIZE, indiChartTop - 6, perPaint);
                    perPaint.setColor(mYellowLineColor);
                    canvas.drawText(new DecimalFormat("#.##").format(DList.get(mDataStartIndext)), 2 * (chartWidth / 4) - 10 + DEFAULT_AXIS_TITLE_SIZE, indiChartTop - 6, perPaint);
                    perPaint.setColor(mWhiteLineColor);
                    canvas.drawText(new DecimalFormat("#.##").format(KList.get(mDataStartIndext)), chartWidth / 4 - 10 + DEFAULT_AXIS_TITLE_SIZE, indiChartTop - 6, perPaint);
                } else {//绘制K柱详情
                    int selectIndext = mSelectIndext;
                    String valueJ = "--";
                    String valueD = "--";
                    String valueK = "--";
                    if (selectIndext < KList.size()) {
                        valueJ = new DecimalFormat("#.##").format(JList.get(selectIndext));
                        valueD = new DecimalFormat("#.##").format(DList.get(selectIndext));
                        valueK = new DecimalFormat("#.##").format(KList.get(selectIndext));
                    }
                    perPaint.setColor(DEFAULT_INDICATOR_MAGENTA_COLOR);
                    canvas.drawText(valueJ, 3 * (chartWidth / 4) - 10 + DEFAULT_AXIS_TITLE_SIZE, indiChartTop - 6, perPaint);
                    perPaint.setColor(mYellowLineColor);
                    canvas.drawText(valueD, 2 * (chartWidth / 4) - 10 + DEFAULT_AXIS_TITLE_SIZE, indiChartTop - 6, perPaint);
                    perPaint.setColor(mWhiteLineColor);
                    canvas.drawText(valueK, chartWidth / 4 - 10 + DEFAULT_AXIS_TITLE_SIZE, indiChartTop - 6, perPaint);

                }


                float before1 = 0;
                float before2 = 0;
                for (int i = mDataStartIndext; i < mDataStartIndext + mShowDataNum && i < KList.size(); i++) {
                    //Start KJD
                    float stopXK = (float) (chartWidth - 2 - (i - mDataStartIndext) * mCandleWidth + mCandleWidth * 0.5) + horizontalSpacing;
                    float startXK = (float) (chartWidth - 2 - (i + 1 - mDataStartIndext) * mCandleWidth + mCandleWidth * 0.5) + horizontalSpacing;
                    if (i != mDataStartIndext) {
                        canvas.drawLine(startXK, indiChartTop + (float) ((maxPrice - KList.get(i)) * perValueHeight), stopXK, before, paint1);
                        canvas.drawLine(startXK, indiChartTop + (float) ((maxPrice - DList.get(i)) * perValueHeight), stopXK, before1, paint2);
                        canvas.drawLine(startXK, indiChartTop + (float) ((maxPrice - JList.get(i)) * perValueHeight), stopXK, before2, paint3);
                    }
                    before = (float) ((maxPrice - KList.get(i)) * perValueHeight) + indiChartTop;
                    before1 = (float) ((maxPrice - DList.get(i)) * perValueHeight) + indiChartTop;
                    before2 = (float) ((maxPrice - JList.get(i)) * perValueHeight) + indiChartTop;
                }

                perPaint.setColor(DEFAULT_AXIS_X_TITLE_COLOR);
                canvas.drawText(new DecimalFormat("#.##").format(maxPrice), 2, indiChartTop + DEFAULT_AXIS_TITLE_SIZE - 14, perPaint);
                canvas.drawText(new DecimalFormat("#.##").format(minPrice), 2, indiChartTop + indiLatHeight, perPaint);
            } else if (mTabTitle[index].trim().equalsIgnoreCase("RSI")) {
                List<Double> RSI1List = mRSIData.getRSI1();
                List<Double> RSI2List = mRSIData.getRSI2();
                List<Double> RSI3List = mRSIData.getRSI3();
                perPaint.setColor(mYellowLineColor);
                canvas.drawText("RSI" + "(" + RSIEntity.RSI1Param + "," + RSIEntity.RSI2Param + "," + RSIEntity.RSI3Param + ")", 2, indiChartTop - 6, perPaint);
                perPaint.setColor(DEFAULT_INDICATOR_MAGENTA_COLOR);
                canvas.drawText("RSI3:", 3 * (chartWidth / 4) - 10, indiChartTop - 6, perPaint);
                perPaint.setColor(mYellowLineColor);
                canvas.drawText("RSI2:", 2 * (chartWidth / 4) - 10, indiChartTop - 6, perPaint);
                perPaint.setColor(mWhiteLineColor);
                canvas.drawText("RSI1:", chartWidth / 4 - 10, indiChartTop - 6, perPaint);

                if (RSI1List == null || RSI1List.size() <= 0 || RSI2List == null || RSI2List.size() <= 0 || RSI3List == null || RSI3List.size() <= 0) {
                    return;
                }
                // Fixed 0 to 100 scale, independent of the visible values.
                double maxPrice = 100;
                double minPrice = 0;
                perValueHeight = (indiLatHeight) / (maxPrice - minPrice);
                if (!showDetails) {
                    perPaint.setColor(DEFAULT_INDICATOR_MAGENTA_COLOR);
                    canvas.drawText(new DecimalFormat("#.##").format(RSI3List.get(mDataStartIndext)), 3 * (chartWidth / 4) - 10 + DEFAULT_AXIS_TITLE_SIZE * 2 + 4, indiChartTop - 6, perPaint);
                    perPaint.setColor(mYellowLineColor);
                    canvas.drawText(new DecimalFormat("#.##").format(RSI2List.get(mDataStartIndext)), 2 * (chartWidth / 4) - 10 + DEFAULT_AXIS_TITLE_SIZE * 2 + 4, indiChartTop - 6, perPaint);
                    perPaint.setColor(mWhiteLineColor);
                    canvas.drawText(new DecimalFormat("#.##").format(RSI1List.get(mDataStartIndext)), chartWidth / 4 - 10 + DEFAULT_AXIS_TITLE_SIZE * 2 + 4, indiChartTop - 6, perPaint);
                } else {//展示详情
                    int selectIndext = mSelectIndext;
                    perPaint.setColor(DEFAULT_INDICATOR_MAGENTA_COLOR);
                    canvas.drawText(selectIndext < RSI3List.size() ? new DecimalFormat("#.##").format(RSI3List.get(selectIndext)) : "--",
                            3 * (chartWidth / 4) - 10 + DEFAULT_AXIS_TITLE_SIZE * 2 + 4, indiChartTop - 6, perPaint);
                    perPaint.setColor(mYellowLineColor);
                    canvas.drawText(selectIndext < RSI2List.size() ? new DecimalFormat("#.##").format(RSI2List.get(selectIndext)) : "--",
                            2 * (chartWidth / 4) - 10 + DEFAULT_AXIS_TITLE_SIZE * 2 + 4, indiChartTop - 6, perPaint);
                    perPaint.setColor(mWhiteLineColor);
                    canvas.drawText(selectIndext < RSI1List.size() ? new DecimalFormat("#.##").format(RSI1List.get(selectIndext)) : "--",
                            chartWidth / 4 - 10 + DEFAULT_AXIS_TITLE_SIZE * 2 + 4, indiChartTop - 6, perPaint);
                }
                //取最大值
                int countNum = RSI1List.size() > RSI2List.size() ? RSI1List.size() : RSI2List.size();
                countNum = countNum > RSI3List.size() ? countNum : RSI3List.size();
                float before1 = 0;
                float before2 = 0;
                for (int i = mDataStartIndext; i < mDataStartIndext + mShowDataNum && i < countNum; i++) {
                    float stopXY1 = (float) (chartWidth - 2 - (i - mDataStartIndext) * mCandleWidth + mCandleWidth * 0.5) + horizontalSpacing;
                    float startXY1 = (float) (chartWidth - 2 - (i + 1 - mDataStartIndext) * mCandleWidth + mCandleWidth * 0.5) + horizontalSpacing;
                    if (i != mDataStartIndext) {
                        if (i < RSI1List.size()) {
                            canvas.drawLine(startXY1, indiChartTop + (float) ((100 - RSI1List.get(i)) * perValueHeight), stopXY1, before, paint1);
                        }

                        if (i < RSI2List.size()) {
                            canvas.drawLine(startXY1, indiChartTop + (float) ((100 - RSI2List.get(i)) * perValueHeight), stopXY1, before1, paint2);
                        }

                        if (i < RSI3List.size()) {
                            canvas.drawLine(startXY1, indiChartTop + (float) ((100 - RSI3List.get(i)) * perValueHeight), stopXY1, before2, paint3);
                        }
                    }

                    if (i < RSI1List.size()) {
                        before = (float) ((100 - RSI1List.get(i)) * perValueHeight) + indiChartTop;
                    }

                    if (i < RSI2List.size()) {
                        before1 = (float) ((100 - RSI2List.get(i)) * perValueHeight) + indiChartTop;
                    }

                    if (i < RSI3List.size()) {
                        before2 = (float) ((100 - RSI3List.get(i)) * perValueHeight) + indiChartTop;
                    }

                }
                perPaint.setColor(DEFAULT_AXIS_X_TITLE_COLOR);
                canvas.drawText(new DecimalFormat("#.##").format(100), 2, indiChartTop + DEFAULT_AXIS_TITLE_SIZE - 14, perPaint);
                canvas.drawText(new DecimalFormat("#.##").format(0), 2, indiChartTop + indiLatHeight, perPaint);
            } else if (mTabTitle[index].trim().equalsIgnoreCase("WR")) {
                // Fixed 0 to 100 scale; drawWRLine prints each series in column 1 or 2 and draws
                // its line.
                ArrayList<Double> WR1List = mWRData.getWR1();
                ArrayList<Double> WR2List = mWRData.getWR2();
                perPaint.setColor(mYellowLineColor);
                canvas.drawText("WR" + "(" + WREntity.WR1Param + "," + WREntity.WR2Param + ")", 2, indiChartTop - 6, perPaint);
                perPaint.setColor(mWhiteLineColor);
                canvas.drawText("WR1:", chartWidth / 4 - 10, indiChartTop - 6, perPaint);
                perPaint.setColor(mYellowLineColor);
                canvas.drawText("WR2:", 2 * (chartWidth / 4) - 10, indiChartTop - 6, perPaint);

                double maxPrice = 100;
                double minPrice = 0;
                perValueHeight = (indiLatHeight) / (maxPrice - minPrice);
                drawWRLine(WR1List, canvas, perPaint, mWhiteLineColor, 1, paint1, chartWidth, indiChartTop, maxPrice, perValueHeight, perPaint.measureText("WR1:"));
                drawWRLine(WR2List, canvas, perPaint, mYellowLineColor, 2, paint2, chartWidth, indiChartTop, maxPrice, perValueHeight, perPaint.measureText("WR2:"));
                perPaint.setColor(DEFAULT_AXIS_X_TITLE_COLOR);
                canvas.drawText(new DecimalFormat("#.##").format(100), 2, indiChartTop + DEFAULT_AXIS_TITLE_SIZE - 14, perPaint);
                canvas.drawText(new DecimalFormat("#.##").format(0), 2, indiChartTop + indiLatHeight, perPaint);
            }

        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.e("sky----------KChartsView","drawIndicator----------eeeeeeeeee");
        }
    }

    /**
     * Prints one WR value in column index, at x chartWidth / 4 * index - 10 plus the label width,
     * and draws its polyline with maxPrice at the panel top. A null or empty list draws nothing
     * beyond the label already printed.
     */
    private void drawWRLine(List<Double> array, Canvas canvas, Paint perPaint, int textColor, int index, Paint lineColor, float chartWidth, float indiChartTop, double maxPrice, double perValueHeight, float right) {
        if (array == null || array.size() <= 0) {
            return;
        }
        float before = 0;
        if (!showDetails) {//无详情时绘制起始柱的WR数值
            perPaint.setColor(textColor);
            canvas.drawText(new DecimalFormat("#.##").format(array.get(mDataStartIndext)), chartWidth / 4 * index - 10 + right, indiChartTop - 6, perPaint);
        } else {//绘制当前详情
            int selectIndext = mSelectIndext;
            String value = "--";
            // Past the end of this list, -- is shown instead of a value.
            if (selectIndext < array.size()) {
                value = new DecimalFormat("#.##").format(array.get(mSelectIndext));
            }
            perPaint.setColor(textColor);
            canvas.drawText(value, chartWidth / 4 * index - 10 + right, indiChartTop - 6, perPaint);
        }
        for (int i = mDataStartIndext; i < mDataStartIndext + mShowDataNum && i < array.size(); i++) {
            float stopXWR1 = (float) (chartWidth - 2 - (i - mDataStartIndext) * mCandleWidth + mCandleWidth * 0.5) + horizontalSpacing;
            float startXWR1 = (float) (chartWidth - 2 - (i + 1 - mDataStartIndext) * mCandleWidth + mCandleWidth * 0.5) + horizontalSpacing;
            if (i != mDataStartIndext) {
                canvas.drawLine(startXWR1, (float) ((maxPrice - array.get(i)) * perValueHeight) + indiChartTop, stopXWR1, before, lineColor);
            }
            before = (float) ((maxPrice - array.get(i)) * perValueHeight) + indiChartTop;
        }

    }

    /**
     * Same windowing as calMA over volume: entry i averages volumes i to i + numDay - 1, the
     * oldest numDay - 1 entries are 0, and null is returned for no data or numDay below 1.
     */
    private List<Float> calVOLMA(List<OHLCEntity> ohlc, int numDay) {
        if (ohlc == null || ohlc.size() <= 0 || numDay < 1) {
            return null;
        }
        List<Float> mList = new ArrayList<>();
        try {
            for (int i = ohlc.size() - 1; i >= 0; i--) {
                float count = 0;
                if (i > ohlc.size() - numDay) {
                    count = 0;
                } else {
                    for (int start = i; start < i + numDay; start++) {
                        count += (float) ohlc.get(start).getTradeVol();
                    }
                    count = count / numDay;
                }
                mList.add(count);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        List<Float> mListM = new ArrayList<>();
        for (int i = mList.size() - 1; i >= 0; i--) {
            mListM.add(mList.get(i));
        }

        return mListM;
    }

    /**
     * Two or more pointers handle pinch zoom only; one pointer handles press, long-press details,
     * horizontal scroll, vertical swipe, taps on the bottom panel and fling. It always returns
     * true so the view keeps the gesture; parent interception is blocked on press and released by
     * vertical drags, reaching the newest edge, or the end of the gesture.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int pointerCount = event.getPointerCount();
        boolean actionSuccess = true;

        LogUtils.e("sky-----1-----mKlineAllowUpdate = false"+event.getAction());

        // In landscape the parent is kept from intercepting on every event.
        if (horizontal){
            if (viewGroup!=null){
                viewGroup.requestDisallowInterceptTouchEvent(true);
            }
        }

        if (pointerCount >= 2) {
            int pointerAction = event.getAction() & MotionEvent.ACTION_MASK;
            switch (pointerAction) {
                // Second finger down: record the starting finger distance and block data updates
                // until a pinch cancel or a single-pointer release.
                case MotionEvent.ACTION_POINTER_DOWN:
                    if (viewGroup!=null){
                        viewGroup.requestDisallowInterceptTouchEvent(true);
                    }
                    if (refreshLayout!=null){
                        refreshLayout.setEnableRefresh(false);
                    }
                    float x1 = event.getX(0);
                    float x2 = event.getX(1);

                    float y1 = event.getY(0);
                    float y2 = event.getY(1);

                    float dx = x2 - x1;
                    float dy = y2 - y1;
                    mStartDistance = (float) Math.sqrt(dx * dx + dy * dy);
                    LogUtils.e("sky-----1-----mKlineAllowUpdate = false");
                    mKlineAllowUpdate = false;
                    break;
                case MotionEvent.ACTION_DOWN:
                case MotionEvent.ACTION_MOVE:
                    // No zoom while details are shown or during pull state.
                    if ((showDetails) || horizontalPullMode == PULL_STATE) {//展示详情不能缩放
                        return true;
                    }
                    float x3 = event.getX(0);
                    float x4 = event.getX(1);

                    float y3 = event.getY(0);
                    float y4 = event.getY(1);

                    float offsetx = x4 - x3;
                    float offsety = y4 - y3;
                    float updistance = (float) Math.sqrt(offsetx * offsetx + offsety * offsety);
                    float starchange = mStartDistance - updistance;

                    // Example: fingers 300 px apart move to 340, a change of -40, which is
                    // ignored; at 360 the change of -60 calls zoomOut, showing fewer and wider
                    // candles, and 360 becomes the new reference.
                    if (Math.abs(starchange) < MIN_MOVE_DISTANCE) {//最小缩放触发动作阈值
                        return true;
                    }

                    // Above 300 visible candles pinching in is ignored, capping further zoomIn.
                    if (mShowDataNum>300 &&starchange>0){
                        return true;
                    }

                    mStartDistance = updistance;
                    if (horizontalPullMode != PULL_STATE){
                        //未处于PULL_STATE阶段时缩放k线
                        if (starchange < 0) {//手指方向向外
                            zoomOut();
                        } else {//手指方向向内
                            zoomIn();
                        }
                    }
                    // A zoom step cancels any pending long press.
                    mHandler.removeCallbacks(longpressrunnable);
                    setCurrentData();
                    postInvalidate();
                    break;
                case MotionEvent.ACTION_CANCEL:
                    LogUtils.e("sky-----1-----mKlineAllowUpdate = true");
                    mKlineAllowUpdate = true;
                    break;
                case MotionEvent.ACTION_POINTER_UP:
                    actionPointerUp = true;
                    break;
                default:
                    break;
            }
        } else {//1个键位按下
            int action = event.getAction() & MotionEvent.ACTION_MASK;
            switch (action) {
                case MotionEvent.ACTION_DOWN:
                    if (viewGroup!=null){
                        viewGroup.requestDisallowInterceptTouchEvent(true);
                    }
                    if (refreshLayout!=null){
                        refreshLayout.setEnableRefresh(false);
                    }
                    //点击手势
                    if (showDetails) {
                        offsetX = mStartX - event.getRawX();
                        offsetY = mStartY - event.getY();
                    } else {
                        offsetX = 0;
                        offsetY = 0;
                    }
                    mStartX = event.getRawX();
                    mStartY = event.getY();
                    downY = event.getY();
                    downX = event.getX();
                    // Only a fresh gesture schedules the 500 ms long press, in the upper region
                    // only, and records which region was pressed; in two-panel mode the lowest
                    // panel sets mTouchBottomTime and the one above it mTouchSecondBottomTime.
                    if (TOUCH_MODE == NONE) {
                        if ((mStartY < UPER_CHART_BOTTOM)) {//主图区域按下，延时触发长按
                            mHandler.postDelayed(longpressrunnable, 500);
                            //上半部分
                            mTouchMainTime = System.currentTimeMillis();
                        }

                        if (getShowTwoIndex()) {
                            if (mStartY > LOWER_CHART_TOP && mStartY < LOWER_CHART_BOTTOM_INDEX_TOP) {
                                //第二指标
                                mTouchSecondBottomTime = System.currentTimeMillis();
                            }else if (mStartY >LOWER_CHART_BOTTOM_INDEX_TOP){
                                //第一指标
                                mTouchBottomTime = System.currentTimeMillis();
                            }
                        } else {
                            if (mStartY > LOWER_CHART_TOP ) {
                                //第一指标
                                mTouchBottomTime = System.currentTimeMillis();
                            }
                        }


                    } else if (TOUCH_MODE == LONGPRESS && showDetails) {//展示详情再次触发长按
                        // Already in detail mode: the long press is scheduled again and the mode
                        // stays LONGPRESS.
                        mHandler.postDelayed(longpressrunnable, 500);
                    }
                    // A press never downgrades LONGPRESS, so detail mode survives a new touch.
                    if (TOUCH_MODE != LONGPRESS) {
                        TOUCH_MODE = DOWN;
                    }
                    mTouchTime = System.currentTimeMillis();
                    LogUtils.e("Kxian", "sky-----2-----mKlineAllowUpdate = false             " + horizontalPullMode);
                    // Outside pull state: block data updates, stop any running fling and start
                    // tracking velocity.
                    if (horizontalPullMode != PULL_STATE) {
                        LogUtils.e("Kxian", "mKlineAllowUpdate = false ");
                        mKlineAllowUpdate = false;
                        if (!mScroller.isFinished()) {
                            mScroller.abortAnimation();
                        }
                        if (mVelocityTracker == null)
                            mVelocityTracker = VelocityTracker.obtain();
                        else
                            mVelocityTracker.clear();
                        mVelocityTracker.addMovement(event);
                    }

                    break;
                case MotionEvent.ACTION_MOVE:
                    if (mOHLCData == null || mOHLCData.size() <= 0) {//当前无数据，不支持滑动
                        return true;
                    }
                    LogUtils.e("sky-----2-----ACTION_MOVE ");
                    // Horizontal scroll moves by whole candles once the drag exceeds both 50 px
                    // and one candle width plus 1. Example: 18 px candles and a 65 px drag right
                    // shift 3 candles toward history; the start point resets, so the remainder is
                    // dropped.
                    if (TOUCH_MODE == MOVE) {
                        //横向移动
                        horizontalTempSpacing = event.getRawX() - mStartX;
                        if (Math.abs(horizontalTempSpacing) < MIN_MOVE_DISTANCE) {
                            return true;
                        }
                        if (Math.abs(horizontalTempSpacing) < mCandleWidth + 1) {
                            return true;
                        }
                        mStartX = event.getRawX();
                        mStartY = event.getY();
                        int moveenum = (int) (Math.abs(horizontalTempSpacing) / mCandleWidth);
                        // Dragging left moves toward the newest candle; at index 0 the parent may
                        // take over the gesture unless in landscape.
                        if (horizontalTempSpacing < 0) {//向左移动
                            mDataStartIndext = mDataStartIndext - moveenum;
                            if (mDataStartIndext < 0) {
                                mDataStartIndext = 0;
                                if (!horizontal){
                                    if (viewGroup!=null){
                                        viewGroup.requestDisallowInterceptTouchEvent(false);
                                    }
                                }
                            }
                        } else if (horizontalTempSpacing > 0) {
                            mDataStartIndext = mDataStartIndext + moveenum;
                        }
                        mHandler.removeCallbacks(longpressrunnable);
                        // setCurrentData clamps the start at the history end and may enter pull
                        // state after a rightward drag.
                        setCurrentData();
                        postInvalidate();
                    } else if (TOUCH_MODE == LONGPRESS) {
                        if (showDetails) {
                            if (event.getRawX() + offsetX < 1) {
                                mStartX = 1;
                            } else if (event.getRawX() + offsetX > getWidth()) {
                                mStartX = getWidth();
                            } else {
                                mStartX = event.getRawX() + offsetX;
                            }
                            mStartY = event.getY() + offsetY;
                            mHandler.removeCallbacks(longpressrunnable);
                        } else {
                            mStartX = event.getRawX();
                            mStartY = event.getY();
                        }
                        float chartWidth = getWidth() - CHART_RIGHT_GAP;

                        if (mStartX > 2 && mStartX < chartWidth - 2) {
                            mSelectIndext = (int) ((chartWidth - 2 - mStartX) / mCandleWidth + mDataStartIndext);
                        } else if (mStartX <= 2) {
                            // At the left edge the result is one less than the formula; at the
                            // right edge it is the start candle.
                            mSelectIndext = (int) ((chartWidth - 2 - mStartX) / mCandleWidth + mDataStartIndext) - 1;
                        } else if (mStartX >= chartWidth - 2) {
                            mSelectIndext = mDataStartIndext;
                        }
                        postInvalidate();
                    } else if (TOUCH_MODE == DOWN) {
                        // The first movement of more than 50 px decides between MOVE and ZOOM.
                        setTouchMode(event);
                    }

                    if (mVelocityTracker != null) {
                        mVelocityTracker.addMovement(event);
                    }

                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_POINTER_UP:
                case MotionEvent.ACTION_CANCEL:
                    if (action != MotionEvent.ACTION_CANCEL) {
                        if (action == MotionEvent.ACTION_UP) {
                            if (!showDetails) {
                                upY = event.getY();
                                upX = event.getX();
                                //滑动屏幕结束如果大于阈值则进入下一个周期
                                if (timeKlineViewUpFlingListener != null) {
                                    // Vertical swipe outside detail mode: under 50 px of
                                    // horizontal travel, over 100 px vertically, and no second
                                    // finger lifted during the gesture.
                                    if (Math.abs(downX-upX) < 50 && !actionPointerUp) {
                                        if ((downY - upY) > FLING_TOUCHED_DIST) {//down大于up，手指向上,进入下一周期
                                            timeKlineViewUpFlingListener.onViewFling(false, true);
                                        } else if (upY - downY > FLING_TOUCHED_DIST) {//up大于down，手指向下，上一周期
                                            timeKlineViewUpFlingListener.onViewFling(false, false);
                                        }
                                    }
                                }
                            }
                            actionPointerUp = false;
                        }

                        // Tap on the bottom indicator panel: released within 300 ms of
                        // mTouchBottomTime and within touch slop of the press point, it cycles
                        // that panel via bottomlongpressrunnable. mTouchBottomTime keeps its last
                        // value, so a press elsewhere passes only if a panel press came under 300
                        // ms before.
                        if (System.currentTimeMillis() - mTouchBottomTime < 300) {//点击副图切换指标
                            float y = event.getY();
                            float x = event.getX();
                            ViewConfiguration vc = ViewConfiguration.get(getContext());
                            int touchSlop = vc.getScaledTouchSlop();
                            if (Math.abs(x - downX) < touchSlop
                                    && Math.abs(y - downY) < touchSlop) {
                                mHandler.post(bottomlongpressrunnable);
                            }
                        }
                        System.currentTimeMillis();
                    }
                    mHandler.removeCallbacks(longpressrunnable);
                    // Horizontal speed over 1000 px/s outside long press starts a fling; the
                    // Scroller only signals that a fling is running, and computeScroll moves the
                    // data. The tracker is recycled and dropped on every release.
                    if (mVelocityTracker != null && TOUCH_MODE != LONGPRESS) {
                        mVelocityTracker.addMovement(event);
                        mVelocityTracker.computeCurrentVelocity(1000);
                        float mXV = mVelocityTracker.getXVelocity();
                        if (Math.abs(mXV) > 1000 && TOUCH_MODE != LONGPRESS) {//缓慢漂移启用(长按状态阻止漂移)
                            mInitialVelocityX = (int) mXV;
                            mScroller.fling((int) mStartX, 0, mInitialVelocityX, 0, 0, 88888888, 0, 0);
                        }
                        mVelocityTracker.recycle();
                        mVelocityTracker = null;
                    }

                    // Short taps and non-long-press gestures end detail mode; releasing after a
                    // held long press keeps the cross-hair shown.
                    if (System.currentTimeMillis() - mTouchTime < 300 || TOUCH_MODE != LONGPRESS) {//快速触发离开，长摁状态继续保持显示详情
                        ViewResetTouchMode();

                    }
                    LogUtils.e("sky-----2-----mKlineAllowUpdate = true");
                    // Incoming data is accepted again once the finger lifts.
                    mKlineAllowUpdate = true;
                    break;

                case MotionEvent.ACTION_POINTER_DOWN:

                    break;
                default:
                    break;
            }
        }
        return actionSuccess;
    }


    /**
     * While the Scroller runs, each step shifts the window a fixed number of candles in the fling
     * direction: 10 below 6000 px/s, 20 below 10000, 30 otherwise, plus 30 when over 200 candles
     * are shown. Example: -7000 px/s with 60 shown moves 20 candles toward the newest per step,
     * stopping at 0; the other way setCurrentData clamps at the oldest.
     */
    @Override
    public void computeScroll() {
        if (mScroller.computeScrollOffset()) {
            int scrollDataCount;
            if (Math.abs(mInitialVelocityX) < 6000) {
                scrollDataCount = 10;
            } else if (Math.abs(mInitialVelocityX) >= 6000 && Math.abs(mInitialVelocityX) < 10000) {
                scrollDataCount = 20;
            } else {
                scrollDataCount = 30;
            }

            if (mShowDataNum > 200) {
                scrollDataCount += 30;
            }

            if (mInitialVelocityX < 0) {
                mDataStartIndext = mDataStartIndext - scrollDataCount;
                if (mDataStartIndext < 0) {
                    mDataStartIndext = 0;
                }
            } else if (mInitialVelocityX > 0) {
                mDataStartIndext = mDataStartIndext + scrollDataCount;
            }
            setCurrentData();
            postInvalidate();
        }
    }

    /**
     * Recomputes the visible window and its ranges after any data, scroll or zoom change, and is
     * where pull state is entered. Min and max reset to 0 first, so with no data the range stays
     * at zero.
     */
    private void setCurrentData() {

        if (horizontalPullMode != PULL_STATE) {
            horizontalSpacing = 0;
        } else {
            horizontalSpacing = LEFT_EMPTY_SPACE;
        }
        mMinPrice = 0;
        mMaxPrice = 0;
        if (mOHLCData == null || mOHLCData.isEmpty()) {
            return;
        } else {
            try {
                // Fewer candles than slots: show from the newest.
                if (mShowDataNum > mOHLCData.size()) {
                    mDataStartIndext = 0;
                    LogUtils.d("setCurrentData", "mDataStartIndext->=" + mDataStartIndext);
                    LogUtils.d("setCurrentData...444...", "mDataStartIndext->" + mDataStartIndext);
                } else if ((mDataStartIndext + mShowDataNum) > mOHLCData.size()) {
                    if (horizontalTempSpacing > 50) {
                        if (horizontalPullMode == NORMAL_STATE) {
                            LogUtils.d("setCurrentData", "horizontalPullMode->=" + horizontalPullMode);
                            horizontalPullMode = PULL_STATE;
                            progressStartTime = System.currentTimeMillis();
                            if (Global.gHaveMoreKLine) {
                                horizontalRefreshCallBack.onPullHorizontolRefresh();
                                LogUtils.d("setCurrentData", "gHaveMoreKLine->=");
                            }
                            mKlineAllowUpdate = true;
                        }
                        LogUtils.d("setCurrentData", "horizontalSpacing->" + horizontalSpacing);
                        horizontalSpacing = LEFT_EMPTY_SPACE;
                    }
                    mDataStartIndext = mOHLCData.size() - mShowDataNum;
                }
                // Ranges are seeded from the start candle before scanning the window.
                mMinPrice = mOHLCData.get(mDataStartIndext).getLow();
                mMaxPrice = mOHLCData.get(mDataStartIndext).getHigh();
                mMaxTradeVol = mOHLCData.get(mDataStartIndext).getTradeVol();
                for (int i = mDataStartIndext; i < mOHLCData.size() && i < mShowDataNum + mDataStartIndext; i++) {
                    OHLCEntity ohlc_ = mOHLCData.get(i);
                    mMinPrice = mMinPrice < ohlc_.getLow() ? mMinPrice : ohlc_.getLow();
                    mMaxPrice = mMaxPrice > ohlc_.getHigh() ? mMaxPrice : ohlc_.getHigh();

                    mMinPrice = mMinPrice < ohlc_.getClose() ? mMinPrice : ohlc_.getClose();
                    mMaxPrice = mMaxPrice > ohlc_.getClose() ? mMaxPrice : ohlc_.getClose();

                    mMaxTradeVol = mMaxTradeVol > ohlc_.getTradeVol() ? mMaxTradeVol : ohlc_.getTradeVol();
                    // Candle-only extremes are captured here, before overlay values widen the
                    // range below.
                    mMaxDataPrice = mMaxPrice;
                    mMinDataPrice = mMinPrice;
                }

                // Overlay values extend the range so their lines stay inside the region; zeros,
                // meaning no history, are skipped.
                for (MALineEntity mALineEntity : MALineData) {
                    if (mALineEntity.getLineData() == null || mALineEntity.getLineData().isEmpty()) {
                        continue;
                    }
                    for (int i = mDataStartIndext; i < mALineEntity.getLineData().size() && i < mShowDataNum + mDataStartIndext; i++) {
                        double mValus = mALineEntity.getLineData().get(i);
                        if (mValus == 0) {
                            continue;
                        }
                        mMinPrice = mMinPrice < mValus ? mMinPrice : mValus;
                        mMaxPrice = mMaxPrice > mValus ? mMaxPrice : mValus;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private Matrix mMatrix;
    /**
     * Rotates the loading bitmap about its own centre by mCurrentAngle and draws it centred at x
     * 75 and half of LOWER_CHART_TOP in pull state, or at the view centre otherwise.
     */
    private void drawProgress(Canvas canvas) {
        Paint paint = new Paint();
        int posX;
        int posY;
        if (PULL_STATE == horizontalPullMode) {
            posX = 75;
            posY = (int) (LOWER_CHART_TOP / 2);
        } else {
            posX = getWidth() / 2;
            posY = getHeight() / 2;
        }
        if (mKlineLoading != null){
            mMatrix.reset();
            int mKlineLoadingHalfWidth = mKlineLoading.getWidth() / 2;
            int mKlineLoadingHalfHeigth = mKlineLoading.getHeight() / 2;
            // Translate then preRotate about the bitmap centre, so the bitmap spins in place
            // before being moved to the target point.
            mMatrix.setTranslate(posX - mKlineLoadingHalfWidth, posY - mKlineLoadingHalfHeigth);
            mMatrix.preRotate(mCurrentAngle,mKlineLoadingHalfWidth, mKlineLoadingHalfHeigth);
            canvas.drawBitmap(mKlineLoading, mMatrix, paint);
        }
    }

    /**
     * Static, so the 5 s pull timeout is shared by every instance.
     */
    private static long progressStartTime = 0;
    Handler mHandler;
    /**
     * Fires 500 ms after a press in the upper region unless cancelled by movement, zoom or
     * release. Enters detail mode only when x lies inside the chart, selecting the candle under
     * it, and does nothing in pull state.
     */
    Runnable longpressrunnable = new Runnable() {
        @Override
        public void run() {

            if (horizontalPullMode == PULL_STATE) {//水平拉取状态下不响应长按
                return;
            }

            if (viewGroup!=null){
                viewGroup.requestDisallowInterceptTouchEvent(true);
            }

            if (refreshLayout!=null){
                refreshLayout.setEnableRefresh(false);
            }

            float chartWidth = getWidth() - CHART_RIGHT_GAP;
            if (mStartX > 2 && mStartX < chartWidth - 2) {
                TOUCH_MODE = LONGPRESS;
                showDetails = true;
                mSelectIndext = (int) ((chartWidth - 2 - mStartX) / mCandleWidth + mDataStartIndext);
                offsetX = 0;
                offsetY = 0;
            }
            postInvalidate();
            mHandler.removeCallbacks(longpressrunnable);
        }
    };

    /**
     * Cycles Global.gKlineMainIndicator through MA, EMA and BOLL and rebuilds overlays by
     * resubmitting the current list, which setOHLCData drops while a gesture blocks updates.
     */
    Runnable mainpressrunnable = new Runnable() {
        @Override
        public void run() {
            if (Global.gKlineMainIndicator < (mMainTabTitle.length - 1)) {
                Global.gKlineMainIndicator++;
            } else {
                Global.gKlineMainIndicator = 0;
            }
            List<OHLCEntity> data = mOHLCData;
            if (data != null && !data.isEmpty()) {
                setOHLCData(mOHLCData);
            }
            mHandler.removeCallbacks(mainpressrunnable);
        }
    };

    /**
     * Advances the bottom panel through mTabTitle; after the last entry it wraps to 0 with one
     * panel, or to 1 with two so the bottom panel skips volume. Nonzero choices are reported to
     * IndexManager.
     */
    Runnable bottomlongpressrunnable = new Runnable() {
        @Override
        public void run() {
            if (Global.gKlineIndicator < (mTabTitle.length-1)) {
                Global.gKlineIndicator++;
            } else {
                if (!getShowTwoIndex()){
                    Global.gKlineIndicator = 0;
                }else {
                    Global.gKlineIndicator = 1;
                }
            }
            if (Global.gKlineIndicator!=0){
                IndexManager.INSTANCE.setChangeMap2(Global.gKlineIndicator);
            }
            postInvalidate();
            mHandler.removeCallbacks(bottomlongpressrunnable);
        }
    };

    /**
     * Cycles Global.gKlineSecondIndicator through every entry, wrapping to 0, and redraws.
     */
    Runnable secondbottomlongpressrunnable = new Runnable() {
        @Override
        public void run() {
            if (Global.gKlineSecondIndicator < (mTabTitle.length - 1)) {
                Global.gKlineSecondIndicator++;
            } else {
                Global.gKlineSecondIndicator = 0;
            }
            postInvalidate();
            mHandler.removeCallbacks(secondbottomlongpressrunnable);
        }
    };

    /**
     * Shows more candles, stepping by 10 * (count / 100 + 1) below 300 and 10 * (count / 100 + 5)
     * from 300. Example: 60 becomes 70 and 320 becomes 400. Exceeding the data size sets the count
     * to that size, or to 30 when there are fewer than 30 candles.
     */
    private void zoomIn() {
        LogUtils.i("zoom......", "zoomin");
        int fDIFloat = mShowDataNum < 300 ? (mShowDataNum/100 + 1) : (mShowDataNum/100 + 5);

        mShowDataNum = mShowDataNum + fDIFloat * 10;
        if (mOHLCData != null) {
            if (mShowDataNum > mOHLCData.size()) {
                mShowDataNum = (MIN_CANDLE_NUM <= mOHLCData.size() ? mOHLCData.size() : MIN_CANDLE_NUM);
            }
        }
    }

    /**
     * Shows fewer candles with the same step as zoomIn, never below 30. Example: 150 becomes 130
     * and 35 becomes 30.
     */
    private void zoomOut() {
        LogUtils.i("zoom......", "zoomout");
        int fDIFloat = mShowDataNum < 300 ? (mShowDataNum/100 + 1) : (mShowDataNum/100 + 5);


        mShowDataNum = mShowDataNum - fDIFloat * 10;
        if (mShowDataNum < MIN_CANDLE_NUM) {
            mShowDataNum = MIN_CANDLE_NUM;
        }
    }

    /**
     * After more than 50 px of travel, a mostly vertical move sets ZOOM and, unless in landscape,
     * lets the parent and refresh layout take the gesture; a mostly horizontal one sets MOVE. The
     * start point resets so scrolling measures from here.
     */
    private void setTouchMode(MotionEvent event) {
        float offsetX = event.getRawX() - mStartX;
        float offsetY = event.getY() - mStartY;
        offsetX = Math.abs(offsetX);
        offsetY = Math.abs(offsetY);
        double dist = Math.sqrt(offsetX * offsetX + offsetY * offsetY);
        if (dist > 50) {
            if (offsetX < offsetY) {
                TOUCH_MODE = ZOOM;
                if (viewGroup!=null){
                    if (!horizontal){
                        viewGroup.requestDisallowInterceptTouchEvent(false);

                    }
                }
                if (refreshLayout!=null){
                    refreshLayout.setEnableRefresh(true);
                }
            } else {
                TOUCH_MODE = MOVE;
            }
            mStartX = event.getRawX();
            mStartY = event.getY();
        }
    }

    private Bitmap mKlineLoading;

    public List<OHLCEntity>  getOHLCData() {
        return mOHLCData;
    }

    /**
     * Stores the list itself, rebuilds the selected main overlay and all four indicator entities,
     * moves the bottom panel off volume in two-panel mode, recomputes the window and redraws. The
     * whole call is dropped while mKlineAllowUpdate is false, that is during touch.
     */
    public void setOHLCData(List<OHLCEntity>  data) {
        LogUtils.e("Kxian","size: "+mKlineAllowUpdate);
        if (!mKlineAllowUpdate){
            return;
        }
        LogUtils.e("Kxian","size: shuaxin");
        mOHLCData = data;
        if (Global.gKlineMainIndicator == 0){
            initMALineData(mOHLCData);
        }else if (Global.gKlineMainIndicator == 1){
            initEMALineData(mOHLCData);
        }else if (Global.gKlineMainIndicator == 2){
            initBOLLLineData(mOHLCData);
        }
        mMACDData = new MACDEntity(mOHLCData);
        mKDJData = new KDJEntity(mOHLCData);
        mRSIData = new RSIEntity(mOHLCData);
        mWRData = new WREntity(mOHLCData);
        if (getShowTwoIndex()&&Global.gKlineIndicator==0){
            Global.gKlineIndicator=1;
            IndexManager.INSTANCE.setChangeMap2(Global.gKlineIndicator);
        }
        setCurrentData();
        postInvalidate();
    }

    /**
     * These values feed every price label through getChartDisplayDoublePrice and the formatters,
     * and the contract gates the present-price line.
     */
    public void setKlineFDotNumAndFLowerTick(int fDotNum, double fLowerTick, double unit, double upperTick, ContractInfo mContractInfo) {
        mFDotNum = fDotNum;
        mFLowerTick = fLowerTick;
        mUnit = unit;
        mUpperTick = upperTick;
        this.mContractInfo = mContractInfo;
    }

    public void setScreenHeight(int screenHeight) {
        SCREEN_HEIGHT = screenHeight;
    }

    public void setScreenWidth(int i) {
        SCREEN_WIDTH = i;
    }

    public void setIsReceiveBaseData(boolean isReceiveBaseData) {
        this.isReceiveBaseData = isReceiveBaseData;
    }

    /**
     * Formats with at least fDotNum and at most fLowerTick fraction digits, no grouping, in the
     * default locale with NumberFormat's default half-even rounding. Example: (2, 2, 3.14159)
     * gives 3.14.
     */
    private String doubleFormat(int fDotNum, int fLowerTick, double avg_price) {
        NumberFormat nf = NumberFormat.getNumberInstance();
        nf.setMaximumFractionDigits(fLowerTick);
        nf.setMinimumFractionDigits(fDotNum);
        nf.setGroupingUsed(false);
        return nf.format(avg_price);
    }

    /**
     * Same as doubleFormat but truncates extra digits when upperUnit is not 1 and fLowerUnit is
     * not 0; callers pass mFLowerTick and mUnit. Example with truncation: 3.149 at two digits
     * gives 3.14 instead of 3.15.
     */
    private String doubleFormatRoundDown(int fDotNum, int fLowerTick, double avg_price,double fLowerUnit, double upperUnit) {
        NumberFormat nf = NumberFormat.getNumberInstance();
        nf.setMaximumFractionDigits(fLowerTick);
        nf.setMinimumFractionDigits(fDotNum);
        nf.setGroupingUsed(false);
        if (upperUnit != 1 && fLowerUnit != 0){
            nf.setRoundingMode(RoundingMode.DOWN);
        }
        return nf.format(avg_price);
    }


    /**
     * Erases the whole canvas to transparent with the PorterDuff CLEAR mode.
     */
    public void clear(Canvas mCanvas) {
        Paint mPaint = new Paint();
        //设置Xfermode
        mPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        mCanvas.drawPaint(mPaint);
        //将Xfermode清除
        mPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC));
    }

    /**
     * Resets scroll, detail and load state and empties the current data list in place; the static
     * TOUCH_MODE is reset for all instances. Pull state and mShowDataNum keep their values.
     */
    public void ViewReset() {
        mDataStartIndext = 0;
        isReceiveBaseData = false;
        misKlineDataHasLoad = false;
        TOUCH_MODE = NONE;
        showDetails = false;
        if (mOHLCData != null && mOHLCData.size() > 0) {
            mOHLCData.clear();
        }
    }

    /**
     * Ends detail mode and hands touch back to the parent and refresh layout.
     */
    public void ViewResetTouchMode() {
        if (viewGroup!=null){
            viewGroup.requestDisallowInterceptTouchEvent(false);
        }
        if (refreshLayout!=null){
            refreshLayout.setEnableRefresh(true);
        }
        LogUtils.e("结束", "长按模式");
        TOUCH_MODE = NONE;
        showDetails = false;
        postInvalidate();
    }


    /**
     * K线数据是否已加载
     */
    private boolean misKlineDataHasLoad = false;

    //设置K线数据加载状态
    public void setKlineDataLoadStatus(boolean klineDataLoadStatus) {
        // onDraw draws no chart content until this is true.
        misKlineDataHasLoad = klineDataLoadStatus;
    }

    /**
     * Starts only when not already started, so repeated calls do not restart the sweep.
     */
    public void startProgressAnim(){
        if (mAnimator != null && !mAnimator.isStarted() ){
            mAnimator.start();
        }
    }

    public void stopProgressAnim(){
        if (mAnimator != null){
            mAnimator.cancel();
        }
    }



    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Resumes a spinner paused by onDetachedFromWindow.
        if (mAnimator != null && mAnimator.isPaused()) {
            mAnimator.resume();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Pausing keeps the animator's position for reattachment, and removing all handler
        // callbacks stops pending long-press, spinner and pull-end runnables from acting on a
        // detached view.
        if (mAnimator != null && mAnimator.isRunning()) {
            mAnimator.pause();
        }
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * Stores the list reference without copying and redraws.
     */
    public void setChiCangInfo(boolean hasChiCang, List<ChiChangLineBean> chiChangLineBeans) {
        mHavaChiCang = hasChiCang;
        chiChangLineBeanList = chiChangLineBeans;
        if (chiChangLineBeans != null) {
            int size = chiChangLineBeans.size();
        }
        invalidate();
    }

    private void setViewColor() {
        // Theme value 1 selects the dark palette, any other value the light one.
        if (Global.gThemeSelectValue == 1) {//暗黑主题
            mYellowLineColor = DEFAULT_MALINE_10_COLOR;
            mWhiteLineColor = DEFAULT_MALINE_5_COLOR;
            mDetailCrossLineColor = DEFAULT_DETAIL_CROSS_LINE_COLOR;
            mDetailBgColor = DEFAULT_DETAIL_BACKGROUND_COLOR;
            mDetailBgBorderColor = DEFAULT_DETAIL_BACKGROUND_BORDER_COLOR;
            mDetailTitleColor = DEFAULT_DETAIL_TITLE_COLOR;
        } else {
            //浅色主题
            mYellowLineColor = DEFAULT_MALINE_10_COLOR_LIGHT;
            mWhiteLineColor = DEFAULT_MALINE_5_COLOR_LIGHT;
            mDetailCrossLineColor = DEFAULT_DETAIL_CROSS_LINE_COLOR_LIGHT;
            mDetailBgColor = DEFAULT_DETAIL_BACKGROUND_COLOR_LIGHT;
            mDetailBgBorderColor = DEFAULT_DETAIL_BACKGROUND_BORDER_COLOR_LIGHT;
            mDetailTitleColor = DEFAULT_DETAIL_TITLE_COLOR_LIGHT;
        }
    }

    /**
     * Parent whose touch interception is toggled during gestures; every use checks for null.
     */
    private ViewGroup viewGroup;//父容器
    public void setViewGroup(ViewGroup viewGroup) {
        this.viewGroup = viewGroup;
    }
    /**
     * Pull-to-refresh container whose refresh is disabled while this view owns a gesture and
     * enabled again when it lets go.
     */
    private SmartRefreshLayout refreshLayout;
    public void setRefreshLayout(SmartRefreshLayout refreshLayout) {
        this.refreshLayout = refreshLayout;
    }

    /**
     * When set, the detail box shows -- for volume.
     */
    private boolean isIndex = false;
    public void setIsIndex(boolean is) {
        this.isIndex = is;
    }

    /**
     * Substitutes 0.00 for an empty label or the text NaN.
     */
    private String getYCoordirate(String coordinate){
        if (CommonUtils.isEmpty(coordinate) || coordinate.equals("NaN")){
            coordinate = "0.00";
        }
        return coordinate;
    }


}
