/*
 * Draws the background frame for a time-share chart. On each onDraw it picks colours from the
 * global theme flag, then sizes text and progress-bar constants from the smaller of the static
 * screen dimensions. It then splits its own height into twelve rows and draws two vertical borders
 * and two horizontal dividers. The layout results go into public static fields such as
 * LOWER_CHART_TOP and UPER_CHART_BOTTOM, and into instance fields with getters. Readers therefore
 * see the values from the latest draw of any instance.
 */
package com.dalverix.android.common.view.ktimesview.time;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.PathEffect;
import android.util.AttributeSet;
import android.view.View;

import com.dalverix.android.common.base.Global;
import com.drateren.beans.MarketConst;

/**
 * 分时网格背景
 */
public class PanTimesGridChart extends View {
    /**
     * Refreshed from getHeight and getWidth on every onDraw; both stay 0 until the first draw.
     */
    protected int viewWidth = 0;
    protected int viewHeight = 0;
    /**
     * 默认的背景颜色
     */
    public static final int DEFAULT_BACKGROUD = 0;
    /**
     * Colour int passed to setBackgroundColor on each draw; the default 0 is a fully transparent
     * colour.
     */
    private int mBackGround;
    /**
     * 默认线条颜色
     */
    private static final int DEFAULT_AXIS_COLOR = 0xFFE5F185;
    private static final int DEFAULT_AXIS_COLOR_LIGHT = 0xFFB4B4B4;
    private int mAxisColor;
    /**
     * 虚线条的颜色
     */
    private static final int DEFAULT_LONGI_LAITUDE_COLOR = 0x7FE5F185;
    private static final int DEFAULT_LONGI_LAITUDE_COLOR_LIGHT = 0xFFB4B4B4;
    private int mLongiLatitudeColor;
    /**
     * 默认的虚线效果
     */
    private static final PathEffect DEFAULT_DASH_EFFECT = new DashPathEffect(new float[]{8, 4, 8, 4}, 1);
    private PathEffect mDashEffect;
    /**
     * 网格边框颜色
     */
    public static final int DEFAULT_BORDER_COLOR = 0x7FE5F185;
    public static final int  DEFAULT_BORDER_COLOR_LIGHT= 0xFFB4B4B4;
    private int mBorderColor;
    /**
     * 屏幕的长，宽
     */
    public static int SCREEN_HEIGHT = 1280;
    public static int SCREEN_WIDTH = 720;

    /**
     * Static, so these are shared by every instance; each onDraw overwrites them with the drawing
     * instance's geometry.
     */
    public static float LOWER_CHART_TOP;//副图顶部坐标
    public static float UPER_CHART_BOTTOM;//主图底部坐标
    public static final int DEFAULT_LOGITUDE_NUM = 4; //总的经度等分数

    public static final int DEFAULT_UPER_LATITUDE_NUM = 7; //上部曲线的纬线等分

    private static final int DEFAULT_LOWER_LATITUDE_NUM = 3; //下部曲线的纬线等分数
    /**
     * 每条经纬线的间距
     */
    private float mUperChartHeight;
    private float mLowerChartHeight;
    private float longitudeSpacing;
    private float latitudeSpacing;

    /**
     * Mutable statics that onDraw rewrites from the screen-size bucket. DEFAULT_AXIS_TITLE_SIZE
     * also shrinks the gridded height, reserving a strip of that size at the bottom.
     */
    public static int DEFAULT_AXIS_TITLE_SIZE = 26;
    public static int DEFAULT_DETAILS_SIZE = 30;
    public static int PROGRESS_RADIUS = 40;//分时界面progressbar的半径
    public static int PROGRESS_STROKE_WIDTH = 15;//分时界面progressbar的宽度


    public PanTimesGridChart(Context context) {
        super(context);
        init();
    }

    public PanTimesGridChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PanTimesGridChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Fills the colour and dash fields with defaults; setViewColor later replaces the three
     * colours on every draw.
     */
    private void init() {

        mBackGround = DEFAULT_BACKGROUD;
        mAxisColor = DEFAULT_AXIS_COLOR;
        mLongiLatitudeColor = DEFAULT_LONGI_LAITUDE_COLOR;
        mDashEffect = DEFAULT_DASH_EFFECT;
        mBorderColor = DEFAULT_BORDER_COLOR;

    }
    //时间坐标的字体 分时界面文字大小
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Theme colours are reapplied on every draw, so values passed to setAxisColor,
        // setLongiLatitudeColor or setBorderColor are replaced before the grid is painted.
        setViewColor();
        setBackgroundColor(mBackGround);
        viewHeight = getHeight();
        viewWidth = getWidth();
        int screenHeight = Math.min(SCREEN_HEIGHT, SCREEN_WIDTH);
        // Must run before latitudeSpacing is computed, because that formula subtracts
        // DEFAULT_AXIS_TITLE_SIZE.
        setAxisTitleTextSize(screenHeight);
        setDetailsTextSize(screenHeight);
        setProgressRadius(screenHeight);
        //设置经线间隔
        longitudeSpacing = viewWidth/(DEFAULT_LOGITUDE_NUM + 1);
        //设置纬线间隔
        latitudeSpacing = (viewHeight-4- DEFAULT_AXIS_TITLE_SIZE)/12;
        // Both spacings use integer division before becoming floats. With viewHeight 600 and title
        // size 22, latitudeSpacing is (600-4-22)/12 = 47. The lower chart therefore starts at
        // 600-1-4*47 = 411 and the upper chart ends at 47*8+1 = 377. A width of 1080 gives a
        // longitudeSpacing of 1080/5 = 216.
        LOWER_CHART_TOP = viewHeight - 1 - 4 * latitudeSpacing;//副图顶部坐标
        UPER_CHART_BOTTOM = latitudeSpacing * 8 + 1;

        // The upper chart spans eight rows, 376 in the example above. The lower height is what
        // remains above a 2 px bottom margin: 600-2-411 = 187.
        mUperChartHeight = latitudeSpacing * 8;
        mLowerChartHeight = viewHeight - 2- LOWER_CHART_TOP;

        MarketConst.DAYS_TIME.equals(Global.gTimeCycle);
        //画图
        drawRegions(canvas,viewHeight,viewWidth);
    }

    /**
     * canvas画出边框以及分隔线
     */
    private void drawRegions(Canvas canvas,int viewHeight,int viewWidth) {
        // A new Paint is created on each draw. setAlpha(150) overrides the alpha channel of the
        // chosen colour, so every line is drawn partly transparent.
        Paint mPaint = new Paint();
        mPaint.setColor(mAxisColor);//网格颜色和刻度的颜色
        mPaint.setAlpha(150);
        //防止出现比刻度大的白色线条
        canvas.drawLine(0, 0, 0, viewHeight-2-DEFAULT_AXIS_TITLE_SIZE, mPaint);
        // Uses getWidth()-1 rather than the passed viewWidth; both give the same value here
        // because onDraw has just read getWidth.
        canvas.drawLine(getWidth()-1, 0, getWidth()-1, viewHeight-2-DEFAULT_AXIS_TITLE_SIZE, mPaint);
        //曲线图X轴
        canvas.drawLine(1, UPER_CHART_BOTTOM, viewWidth-1,UPER_CHART_BOTTOM,mPaint);

        // The bottom divider sits at the same y where the borders end. Horizontal lines run from
        // x=1 to viewWidth-1, so they lie between the two vertical borders.
        canvas.drawLine(1, viewHeight-2-DEFAULT_AXIS_TITLE_SIZE,viewWidth-1,viewHeight-2-DEFAULT_AXIS_TITLE_SIZE,mPaint);
    }

    public int getBackGround() {
        return mBackGround;
    }

    public void setBackGround(int mBackGround) {
        this.mBackGround = mBackGround;
    }

    public int getAxisColor() {
        return mAxisColor;
    }

    public void setAxisColor(int mAxisColor) {
        this.mAxisColor = mAxisColor;
    }

    public int getLongiLatitudeColor() {
        return mLongiLatitudeColor;
    }

    public void setLongiLatitudeColor(int mLongiLatitudeColor) {
        this.mLongiLatitudeColor = mLongiLatitudeColor;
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

    /**
     * These setters hold a value only until the next onDraw recomputes the field from the view
     * size.
     */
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

    public void setLongitudeSpacing(float longitudeSpacing) {
        this.longitudeSpacing = longitudeSpacing;
    }



    public float getLatitudeSpacing() {
        return latitudeSpacing;
    }

    public void setLatitudeSpacing(float latitudeSpacing) {
        this.latitudeSpacing = latitudeSpacing;
    }


    /**
     * 根据屏幕短边长度
     * <p/>
     * 设置新TextSize
     */
    private void setDetailsTextSize(int screenHeight) {
        // Buckets by the short screen side: below 720 gives 22, 720 to 1079 gives 28, and 1080 or
        // more gives 38; for example 1080 yields 38.
        if (screenHeight < 720) {
            DEFAULT_DETAILS_SIZE = 22;
        } else if (screenHeight >= 720 && screenHeight < 1080) {
            DEFAULT_DETAILS_SIZE = 28;
        } else {
            DEFAULT_DETAILS_SIZE = 38;
        }
    }

    /**
     * 根据屏幕短边长度
     * <p/>
     * 设置新TextSize
     */
    private void setAxisTitleTextSize(int screenHeight) {
        // Same three buckets, giving 16, 22 and 32. The chosen size also reduces the grid height
        // computed in onDraw.
        if (screenHeight < 720) {
            DEFAULT_AXIS_TITLE_SIZE = 16;
        } else if (screenHeight >= 720 && screenHeight < 1080) {
            DEFAULT_AXIS_TITLE_SIZE = 22;
        } else {
            DEFAULT_AXIS_TITLE_SIZE = 32;
        }
    }

    /**
     * 根据屏幕短边长度
     * <p/>
     * 设置新两个半径
     */
    private void setProgressRadius(int screenHeight) {
        // Radius and stroke width change together across the three short-side buckets: 30 and 10,
        // 40 and 15, then 50 and 20.
        if (screenHeight < 720) {
            PROGRESS_RADIUS = 30;
            PROGRESS_STROKE_WIDTH = 10;
        } else if (screenHeight >= 720 && screenHeight < 1080) {
            PROGRESS_RADIUS = 40;
            PROGRESS_STROKE_WIDTH = 15;
        } else {
            PROGRESS_RADIUS = 50;
            PROGRESS_STROKE_WIDTH = 20;
        }
    }

    private void setViewColor() {
        // A theme value of exactly 1 selects the non-LIGHT constants. Any other value selects the
        // LIGHT set, where all three colours are the same opaque value.
        if (Global.gThemeSelectValue==1){
            mAxisColor=DEFAULT_AXIS_COLOR;
            mLongiLatitudeColor=DEFAULT_LONGI_LAITUDE_COLOR;
            mBorderColor=DEFAULT_BORDER_COLOR;
        }else {
            mAxisColor=DEFAULT_AXIS_COLOR_LIGHT;
            mLongiLatitudeColor=DEFAULT_LONGI_LAITUDE_COLOR_LIGHT;
            mBorderColor=DEFAULT_BORDER_COLOR_LIGHT;
        }
    }
}
