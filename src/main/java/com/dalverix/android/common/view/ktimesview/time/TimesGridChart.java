/*
 * Draws the dashed grid and two separator lines behind a times chart, splitting the view height
 * into an upper chart of eight rows and a lower chart of four rows. Each onDraw does the same
 * steps in order. It picks theme colours, derives a size tier from the static screen size, and
 * computes row and column spacing from the current view size. It then publishes the section edges
 * through static fields and draws the horizontal grid lines and separators. Vertical lines are
 * drawn only when a caller invokes longitudes, which reuses the spacing stored by the last onDraw,
 * so it gives correct positions only after at least one draw.
 */
package com.dalverix.android.common.view.ktimesview.time;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathEffect;
import android.util.AttributeSet;
import android.view.View;

import com.dalverix.android.common.base.Global;
import com.drateren.beans.MarketConst;

/**
 * 分时所使用的图表背景
 */
public class TimesGridChart extends View {
    /**
     * 界面宽高
     */
    public static int SCREEN_HEIGHT = 1280;
    /**
     * Only the smaller of SCREEN_HEIGHT and SCREEN_WIDTH is read, in onDraw, to pick a size tier.
     * Both are public, static and writable, and every instance shares them.
     */
    public static int SCREEN_WIDTH = 720;
    /**
     * PROGRESS_RADIUS and PROGRESS_STROKE_WIDTH are rewritten by setProgressRadius on every draw
     * of any instance; the initial values equal the middle tier.
     */
    public static int PROGRESS_RADIUS = 40;
    public static int PROGRESS_STROKE_WIDTH = 15;
    /**
     * 可变区域起始高度位置
     */
    public static float LOWER_CHART_TOP;
    /**
     * 上部图表底部位置
     */
    public static float UPER_CHART_BOTTOM;

    /**
     * Captured at the start of each onDraw; longitudes reuses viewHeight, which is 0 before the
     * first draw.
     */
    protected int viewWidth = 0;
    protected int viewHeight = 0;
    /**
     * 背景色
     */
    private int mBackGround;
    /**
     * 轴标题颜色
     */
    private int mAxisColor;
    /**
     * 经纬线颜色
     */
    private int mLongiLatitudeColor;
    /**
     * 虚线
     */
    private PathEffect mDashEffect;
    /**
     * 边框线颜色
     */
    private int mBorderColor;
    /**
     * 上部布局的高
     */
    private float mUperChartHeight;

    /**
     * 可变图表的高
     */
    private float mLowerChartHeight;
    public static final int DEFAULT_BACKGROUD = 0;

    public static final int DEFAULT_BORDER_COLOR = 0x7FE5F185;

    private static final int DEFAULT_AXIS_COLOR = 0xff717171;
    private static final int DEFAULT_AXIS_COLOR_LIGHT = 0xffB4B4B4;

    private static final int DEFAULT_LONGI_LAITUDE_COLOR = 0x7FE5F185;
    private static final int DEFAULT_LONGI_LAITUDE_COLOR_LIGHT = 0xffB4B4B4;

    /**
     * 8 px dashes separated by 4 px gaps with a phase of 1, shared by all instances as the default
     * grid effect.
     */
    private static final PathEffect DEFAULT_DASH_EFFECT = new DashPathEffect(new float[]{8, 4, 8, 4}, 1);
    public static final int DEFAULT_BORDER_COLOR_LIGHT = 0xffB4B4B4;

    /**
     * The width is split into one more column than this, so 4 vertical lines make 5 columns.
     */
    public static final int DEFAULT_LOGITUDE_NUM = 4;

    /**
     * drawLatitudes walks rows 1 to 7 of the upper chart but draws lines only on rows 2, 4 and 6.
     */
    public static final int DEFAULT_UPER_LATITUDE_NUM = 7;
    private static final int DEFAULT_LOWER_LATITUDE_NUM = 3;

    /**
     * 经度间距
     */
    private float longitudeSpacing;
    /**
     * Rewritten by setAxisTitleTextSize on every draw and subtracted from the height before rows
     * are computed, so it sets the gap between the upper and lower charts.
     */
    public static int DEFAULT_AXIS_TITLE_SIZE = 26;
    private float latitudeSpacing;
    /**
     * Rewritten by setDetailsTextSize on every draw; not read in this class.
     */
    public static int DEFAULT_DETAILS_SIZE = 26;

    public TimesGridChart(Context context) {
        super(context);
        init();
    }

    public TimesGridChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public TimesGridChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    /**
     * Colours set here are replaced by setViewColor at every draw, so only the background and dash
     * effect keep values from here or from their setters.
     */
    private void init() {
        mBackGround = DEFAULT_BACKGROUD;
        mAxisColor = DEFAULT_AXIS_COLOR;
        mLongiLatitudeColor = DEFAULT_LONGI_LAITUDE_COLOR;
        mDashEffect = DEFAULT_DASH_EFFECT;
        mBorderColor = DEFAULT_BORDER_COLOR;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Theme colours are re-read every draw, so values from setAxisColor, setLongiLatitudeColor
        // or setBorderColor last only until the next onDraw.
        setViewColor();

        setBackgroundColor(mBackGround);

        viewHeight = getHeight();
        viewWidth = getWidth();

        // Uses the shorter screen side; anything above 980 (1080 minus 100) snaps to 1080, so 1000
        // and 1440 both land in the top tier while 720 stays in the middle tier.
        int screenWidth = Math.min(SCREEN_HEIGHT, SCREEN_WIDTH);
        if (1080 - screenWidth < 100) {
            screenWidth = 1080;
        }
        // Must run before latitudeSpacing is computed, because that formula reads
        // DEFAULT_AXIS_TITLE_SIZE.
        setAxisTitleTextSize(screenWidth);
        setDetailsTextSize(screenWidth);
        setProgressRadius(screenWidth);
        // Integer division: a 720 px wide view gives 720 / 5 = 144 px per column.
        longitudeSpacing = (viewWidth) / (DEFAULT_LOGITUDE_NUM + 1);

        // Twelve rows share the height left after the axis title and 4 px, again with integer
        // division; height 800 with title 26 gives 770 / 12 = 64.
        latitudeSpacing = (viewHeight - DEFAULT_AXIS_TITLE_SIZE - 4) / 12;
        // The lower chart takes the last four rows and the upper chart the first eight from y 1.
        // With spacing 64 and height 800 that gives LOWER_CHART_TOP 543 and UPER_CHART_BOTTOM 513,
        // leaving a 30 px gap. These statics are read by drawLongitudes and drawRegions, and any
        // other reader sees the most recently drawn instance.
        LOWER_CHART_TOP = viewHeight - 1 - 4 * latitudeSpacing;
        UPER_CHART_BOTTOM = 1 + 8 * latitudeSpacing;

        mUperChartHeight = 8 * latitudeSpacing;
        // Stops 2 px above the view bottom; in the example 800 - 2 - 543 = 255.
        mLowerChartHeight = viewHeight - 2 - LOWER_CHART_TOP;

        // Vertical lines are not drawn here; they come only from longitudes.
        drawLatitudes(canvas, viewHeight, viewWidth, latitudeSpacing);
        drawRegions(canvas, viewHeight, viewWidth);

    }

    /**
     * 画背景经度
     */
    public void longitudes(Canvas canvas) {
        // Vertical lines appear only when the global time cycle equals MarketConst.DAYS_TIME,
        // using viewHeight and longitudeSpacing from the last onDraw.
        if (MarketConst.DAYS_TIME.equals(Global.gTimeCycle)) {
            drawLongitudes(canvas, viewHeight, longitudeSpacing);
        }
    }

    /**
     * 画经度
     *
     * @param canvas
     * @param height
     * @param spacing
     */
    private void drawLongitudes(Canvas canvas, int height, float spacing) {
        // A new Paint and Path are built on each call, giving 1 px dashed strokes in the grid
        // colour.
        Paint paint = new Paint();
        paint.setColor(mLongiLatitudeColor);
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(1);
        paint.setPathEffect(mDashEffect);
        Path path = new Path();

        float lineStartX = 0;
        for (int i = 1; i <= DEFAULT_LOGITUDE_NUM; i++) {
            // Line i sits i columns in plus 1 px, so spacing 144 gives x = 145, 289, 433 and 577.
            // Each line is drawn as two segments, leaving the gap between the charts empty.
            lineStartX = spacing * i + 1;
            //上半部分
            path.moveTo(lineStartX, 2);
            path.lineTo(lineStartX, UPER_CHART_BOTTOM);

            //下半部分
            path.moveTo(lineStartX, LOWER_CHART_TOP);
            path.lineTo(lineStartX, height - 1);
        }
        canvas.drawPath(path, paint);
    }

    /**
     * 画纬度
     *
     * @param canvas
     * @param height
     * @param spacing
     */
    private void drawLatitudes(Canvas canvas, int height, int width, float spacing) {
        Paint paint = new Paint();
        paint.setColor(mLongiLatitudeColor);
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(1);
        paint.setPathEffect(mDashEffect);
        Path path = new Path();

        //上半部分，只画第2、4、6根
        for (int i = 1; i <= DEFAULT_UPER_LATITUDE_NUM; i++) {
            // With spacing 64 these lines fall at y = 129, 257 and 385, all above
            // UPER_CHART_BOTTOM at 513.
            if (i == 2 || i == 4 || i == 6) {
                float middle = spacing * i + 1;
                path.moveTo(1, middle);
                path.lineTo(width - 1, middle);
            }
        }

        //下半部分不画
        for (int i = 1; i <= DEFAULT_LOWER_LATITUDE_NUM; i++) {
        }
        // All horizontal segments are stroked in one drawPath call.
        canvas.drawPath(path, paint);
    }

    /**
     * 画边界横线
     *
     * @param canvas Canvas
     * @param height 高
     * @param width  宽
     */
    private void drawRegions(Canvas canvas, int height, int width) {
        Paint paint = new Paint();
        paint.setColor(mAxisColor);
        // setAlpha after setColor replaces the colour's own alpha with 150 of 255, so the
        // separators are solid but partly transparent.
        paint.setAlpha(150);
        // The two lines sit exactly on the section edges computed in onDraw and span x 1 to width
        // - 1.
        canvas.drawLine(1, UPER_CHART_BOTTOM, width - 1, UPER_CHART_BOTTOM, paint);
        canvas.drawLine(1, LOWER_CHART_TOP, width - 1, LOWER_CHART_TOP, paint);
    }

    public int getBackGround() {
        return mBackGround;
    }

    public void setBackGround(int backGround) {
        this.mBackGround = backGround;
    }

    public int getAxisColor() {
        return mAxisColor;
    }

    /**
     * 轴标题颜色
     *
     * @param mAxisColor
     */
    public void setAxisColor(int mAxisColor) {
        this.mAxisColor = mAxisColor;
    }

    public int getLongiLatitudeColor() {
        return mLongiLatitudeColor;
    }

    public void setLongiLatitudeColor(int mLongitudeColor) {
        this.mLongiLatitudeColor = mLongitudeColor;
    }

    public PathEffect getDashEffect() {
        return mDashEffect;
    }

    public void setDashEffect(PathEffect mDashEffect) {
        this.mDashEffect = mDashEffect;
    }

    public int getBorderColor() {
        return mBorderColor;
    }

    public void setBorderColor(int mBorderColor) {
        this.mBorderColor = mBorderColor;
    }

    public float getUperChartHeight() {
        return mUperChartHeight;
    }

    public void setUperChartHeight(float mUperChartHeight) {
        this.mUperChartHeight = mUperChartHeight;
    }

    public float getLowerChartHeight() {
        return mLowerChartHeight;
    }

    public void setLowerChartHeight(float mLowerChartHeight) {
        this.mLowerChartHeight = mLowerChartHeight;
    }

    public float getLongitudeSpacing() {
        return longitudeSpacing;
    }

    /**
     * This value and the other spacing and height setters are overwritten by the next onDraw; a
     * value set here only affects a longitudes call made before that draw.
     */
    public void setLongitudeSpacing(float longitudeSpacing) {
        this.longitudeSpacing = longitudeSpacing;
    }

    public float getLatitudeSpacing() {
        return latitudeSpacing;
    }

    public void setLatitudeSpacing(float latitudeSpacing) {
        this.latitudeSpacing = latitudeSpacing;
    }

    private void setDetailsTextSize(int screenWidth) {
        // Tiers are below 720 giving 22, 720 to 1079 giving 28, and 1080 and above giving 38.
        // After the snap in onDraw, the top tier covers any screen side above 980.
        if (screenWidth < 720) {
            DEFAULT_DETAILS_SIZE = 22;
        } else if (screenWidth >= 720 && screenWidth < 1080) {
            DEFAULT_DETAILS_SIZE = 28;
        } else {
            DEFAULT_DETAILS_SIZE = 38;
        }
    }

    /**
     * 设置不同屏幕轴标题的文本字体大小
     */
    private void setAxisTitleTextSize(int screenWidth) {
        // Same three tiers as setDetailsTextSize, giving 20, 26 or 36.
        if (screenWidth < 720) {
            DEFAULT_AXIS_TITLE_SIZE = 20;
        } else if (screenWidth >= 720 && screenWidth < 1080) {
            DEFAULT_AXIS_TITLE_SIZE = 26;
        } else {
            DEFAULT_AXIS_TITLE_SIZE = 36;
        }
    }

    /**
     * 设置加载Progress半径
     */
    private void setProgressRadius(int screenWidth) {
        // Radius and stroke width change together across the tiers: 30/10, 40/15 and 50/20.
        if (screenWidth < 720) {
            PROGRESS_RADIUS = 30;
            PROGRESS_STROKE_WIDTH = 10;
        } else if (screenWidth >= 720 && screenWidth < 1080) {
            PROGRESS_RADIUS = 40;
            PROGRESS_STROKE_WIDTH = 15;
        } else {
            PROGRESS_RADIUS = 50;
            PROGRESS_STROKE_WIDTH = 20;
        }
    }

    /**
     * 设置界面颜色
     */
    private void setViewColor() {
        // Theme value 1 selects the first colour set; any other value selects the _LIGHT set.
        if (Global.gThemeSelectValue == 1) {
            mAxisColor = DEFAULT_AXIS_COLOR;
            mLongiLatitudeColor = DEFAULT_LONGI_LAITUDE_COLOR;
            mBorderColor = DEFAULT_BORDER_COLOR;
        } else {
            mAxisColor = DEFAULT_AXIS_COLOR_LIGHT;
            mLongiLatitudeColor = DEFAULT_LONGI_LAITUDE_COLOR_LIGHT;
            mBorderColor = DEFAULT_BORDER_COLOR_LIGHT;
        }
    }
}
