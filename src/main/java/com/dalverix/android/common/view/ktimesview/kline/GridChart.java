/*
 * Measures and paints the grid behind the K-line chart on every draw. onDraw first picks the
 * palette from the theme, then the text sizes from the screen size; computeLayout then splits the
 * height, and only after that do the three draw methods paint from the positions it stored. The
 * order matters because the layout reads the axis text size and the drawing reads the layout. The
 * positions and text sizes are static, so every GridChart overwrites them on each draw and the
 * values of the last instance drawn are the ones left.
 */
package com.dalverix.android.common.view.ktimesview.kline;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathEffect;
import android.util.AttributeSet;
import android.view.View;

import com.dalverix.android.common.base.Global;

/**
 * K线所使用的图表背景: lays out the K-line chart and draws its grid. From the top:
 * <ul>
 * <li>the title rows (the MA legend): two rows in portrait, one in landscape, none when top
 * titles are off; getTopTitleHeight() in all;</li>
 * <li>the main chart, four latitude bands high (getUperChartHeight()), ending at
 * UPER_CHART_BOTTOM;</li>
 * <li>a row for the time axis labels;</li>
 * <li>one indicator chart starting at LOWER_CHART_TOP, or two when getShowTwoIndex() is on, the
 * second starting at LOWER_CHART_BOTTOM_INDEX_TOP. Each has a title row and a body one latitude
 * band high.</li>
 * </ul>
 * The positions are static, like those of the time charts, so the chart subclass and its touch
 * handling read the values of the latest draw.
 */
public class GridChart extends View {

    /**
     * 界面宽高, set by the chart from the window size.
     */
    public static int SCREEN_HEIGHT = 1280;
    /**
     * Only the smaller of SCREEN_HEIGHT and SCREEN_WIDTH is used, in onDraw, to pick the text size
     * bucket, so swapping the two on rotation leaves the sizes unchanged.
     */
    public static int SCREEN_WIDTH = 720;

    /**
     * 主图底部坐标
     */
    public static float UPER_CHART_BOTTOM;
    /**
     * 副图顶部坐标
     */
    public static float LOWER_CHART_TOP;
    /**
     * Top of the second indicator chart; equals the view height when only one is shown.
     */
    public static float LOWER_CHART_BOTTOM_INDEX_TOP;

    /**
     * Rewritten on every draw by setAxisTitleTextSize; it sets the height of each title row and of
     * the time-label row, so the layout follows it.
     */
    public static int DEFAULT_AXIS_TITLE_SIZE = 26;
    /**
     * Rewritten on every draw by setDetailsTextSize, from the same screen width as the axis title
     * size.
     */
    public static int DEFAULT_DETAILS_SIZE = 26;
    /**
     * Pixels kept free at the right edge of the bars.
     */
    public static final int CHART_RIGHT_GAP = 10;

    private static final int DEFAULT_AXIS_COLOR = 0xff717171;
    private static final int DEFAULT_AXIS_COLOR_LIGHT = 0xffB4B4B4;
    private static final int DEFAULT_LONGI_LAITUDE_COLOR = 0x7FE5F185;
    private static final int DEFAULT_LONGI_LAITUDE_COLOR_LIGHT = 0xffB4B4B4;
    /**
     * Dashes 8 px on and 4 px off, shared by the latitude and longitude lines.
     */
    private static final PathEffect DEFAULT_DASH_EFFECT = new DashPathEffect(new float[]{8, 4, 8, 4}, 1);
    /**
     * Latitude bands of the main chart.
     */
    private static final int UPER_LATITUDE_NUM = 4;
    /**
     * The vertical lines split the width into thirds, where the time labels sit.
     */
    private static final int LONGITUDE_NUM = 3;

    private int mAxisColor = DEFAULT_AXIS_COLOR;
    private int mLongiLatitudeColor = DEFAULT_LONGI_LAITUDE_COLOR;

    private boolean isShowTopTitles = false;
    private boolean isLandscape = false;
    private boolean isShowTwoIndex = false;

    /**
     * Height of one latitude band, set by computeLayout; the main chart takes four bands and each
     * indicator body one.
     */
    private float latitudeSpacing;
    private float uperChartHeight;

    public GridChart(Context context) {
        super(context);
    }

    public GridChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GridChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Unlike the other setters this does not request a redraw, so the change appears on the next
     * draw.
     */
    public void setShowTopTitles(boolean showTopTitles) {
        isShowTopTitles = showTopTitles;
    }

    /**
     * Landscape charts keep a single title row.
     */
    public void setLandscape(boolean landscape) {
        isLandscape = landscape;
        postInvalidate();
    }

    public boolean getLandscape() {
        return isLandscape;
    }

    /**
     * Shows a second indicator chart under the first.
     */
    public void setShowTwoIndex(boolean showTwoIndex) {
        isShowTwoIndex = showTwoIndex;
        postInvalidate();
    }

    public boolean getShowTwoIndex() {
        return isShowTwoIndex;
    }

    /**
     * Number of title rows above the main chart.
     */
    public int getTopTitleLinesNum() {
        if (!isShowTopTitles) {
            return 0;
        }
        return isLandscape ? 1 : 2;
    }

    /**
     * Height of the title rows; the main chart starts one pixel below it.
     */
    public float getTopTitleHeight() {
        // Example: 26 px titles in portrait give 26 × 2 + 5 = 57; with titles off the result is 5.
        return DEFAULT_AXIS_TITLE_SIZE * getTopTitleLinesNum() + 5;
    }

    public float getUperChartHeight() {
        return uperChartHeight;
    }

    public float getLatitudeSpacing() {
        return latitudeSpacing;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Colours are reassigned on every draw, so a theme change shows on the next redraw without
        // resetting the view.
        setViewColor();

        int viewHeight = getHeight();
        int viewWidth = getWidth();

        // The smaller of the two screen sizes is taken as the width; anything within 100 px below
        // 1080 (or above it) counts as 1080.
        int screenWidth = Math.min(SCREEN_HEIGHT, SCREEN_WIDTH);
        if (1080 - screenWidth < 100) {
            screenWidth = 1080;
        }
        // Example: a 720 × 1280 screen keeps 720 (1080 − 720 = 360) and gets sizes 26 and 28; a
        // 1000 px width becomes 1080 and gets 36 and 38. The sizes must be set before
        // computeLayout, which reads the axis title size.
        setAxisTitleTextSize(screenWidth);
        setDetailsTextSize(screenWidth);

        computeLayout(viewHeight);

        drawLatitudes(canvas, viewWidth);
        drawLongitudes(canvas, viewWidth, viewHeight);
        drawRegions(canvas, viewWidth);
    }

    /**
     * Splits the height: title rows, four bands of main chart, the time-label row, and for each
     * indicator chart a title row plus one band, leaving two pixels at the bottom.
     */
    private void computeLayout(int viewHeight) {
        // Example, 1000 px high, portrait titles, one index, 26 px text: titles 57, time row 30,
        // index title 28, free = 1000 − 2 − 58 − 30 − 28 = 882, spacing = 882 / 5 = 176.4, main
        // chart 705.6.
        int indexCount = isShowTwoIndex ? 2 : 1;
        float topTitleHeight = getTopTitleHeight();
        float timeRowHeight = DEFAULT_AXIS_TITLE_SIZE + 4;
        float indexTitleHeight = DEFAULT_AXIS_TITLE_SIZE + 2;
        float free = viewHeight - 2 - (topTitleHeight + 1) - timeRowHeight - indexCount * indexTitleHeight;
        // The clamp at zero keeps the bands from going negative when the view is too short for the
        // fixed rows.
        latitudeSpacing = Math.max(0, free / (UPER_LATITUDE_NUM + indexCount));
        uperChartHeight = latitudeSpacing * UPER_LATITUDE_NUM;

        // Continuing the example: UPER_CHART_BOTTOM = 58 + 705.6 = 763.6 and LOWER_CHART_TOP =
        // 793.6; the index title and body then end at 998, two pixels above the bottom.
        UPER_CHART_BOTTOM = topTitleHeight + 1 + uperChartHeight;
        LOWER_CHART_TOP = UPER_CHART_BOTTOM + timeRowHeight;
        if (isShowTwoIndex) {
            LOWER_CHART_BOTTOM_INDEX_TOP = LOWER_CHART_TOP + indexTitleHeight + latitudeSpacing;
        } else {
            // With one indicator there is no second chart, so its top is set to the view height,
            // past the first chart's body.
            LOWER_CHART_BOTTOM_INDEX_TOP = viewHeight;
        }
    }

    /**
     * Dashed lines between the bands of the main chart.
     */
    private void drawLatitudes(Canvas canvas, int width) {
        Paint paint = new Paint();
        paint.setColor(mLongiLatitudeColor);
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(1);
        paint.setPathEffect(DEFAULT_DASH_EFFECT);
        Path path = new Path();
        // i runs from 1 to 3, so only the three inner lines are drawn; the top and bottom edges
        // come as solid lines from drawRegions. All three go into one Path for a single draw call.
        for (int i = 1; i < UPER_LATITUDE_NUM; i++) {
            float y = UPER_CHART_BOTTOM - latitudeSpacing * i;
            path.moveTo(1, y);
            path.lineTo(width - 1, y);
        }
        canvas.drawPath(path, paint);
    }

    /**
     * Dashed vertical lines at a third and two thirds of the width, through the main chart and
     * the indicator charts (not the time-label row).
     */
    private void drawLongitudes(Canvas canvas, int width, int height) {
        Paint paint = new Paint();
        paint.setColor(mLongiLatitudeColor);
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(1);
        paint.setPathEffect(DEFAULT_DASH_EFFECT);
        Path path = new Path();
        float top = getTopTitleHeight() + 1;
        for (int i = 1; i < LONGITUDE_NUM; i++) {
            // Example: a 720 px wide view gets lines at x = 240 and 480. Each line is drawn as two
            // segments, and the second moveTo starts the lower segment at LOWER_CHART_TOP.
            float x = width / (float) LONGITUDE_NUM * i;
            path.moveTo(x, top);
            path.lineTo(x, UPER_CHART_BOTTOM);
            path.moveTo(x, LOWER_CHART_TOP);
            path.lineTo(x, height - 1);
        }
        canvas.drawPath(path, paint);
    }

    /**
     * Solid lines at the top and bottom of the main chart and at the top of each indicator chart.
     */
    private void drawRegions(Canvas canvas, int width) {
        Paint paint = new Paint();
        paint.setColor(mAxisColor);
        // setAlpha comes after setColor because setColor replaces the alpha as well; 150 of 255
        // fades the axis lines.
        paint.setAlpha(150);
        float top = getTopTitleHeight() + 1;
        canvas.drawLine(1, top, width - 1, top, paint);
        canvas.drawLine(1, UPER_CHART_BOTTOM, width - 1, UPER_CHART_BOTTOM, paint);
        canvas.drawLine(1, LOWER_CHART_TOP, width - 1, LOWER_CHART_TOP, paint);
        // The second chart's top line is drawn only when that chart exists; otherwise
        // LOWER_CHART_BOTTOM_INDEX_TOP lies at the view's bottom.
        if (isShowTwoIndex) {
            canvas.drawLine(1, LOWER_CHART_BOTTOM_INDEX_TOP, width - 1, LOWER_CHART_BOTTOM_INDEX_TOP, paint);
        }
    }

    /**
     * Sizes follow three screen width buckets: below 720, 720 to 1079, and 1080 or more.
     */
    private void setDetailsTextSize(int screenWidth) {
        if (screenWidth < 720) {
            DEFAULT_DETAILS_SIZE = 22;
        } else if (screenWidth < 1080) {
            DEFAULT_DETAILS_SIZE = 28;
        } else {
            DEFAULT_DETAILS_SIZE = 38;
        }
    }

    /**
     * Same three buckets as setDetailsTextSize; the result feeds getTopTitleHeight and
     * computeLayout within the same draw.
     */
    private void setAxisTitleTextSize(int screenWidth) {
        if (screenWidth < 720) {
            DEFAULT_AXIS_TITLE_SIZE = 20;
        } else if (screenWidth < 1080) {
            DEFAULT_AXIS_TITLE_SIZE = 26;
        } else {
            DEFAULT_AXIS_TITLE_SIZE = 36;
        }
    }

    /**
     * Theme value 1 selects the dark palette; every other value the light one.
     */
    private void setViewColor() {
        // Global.gThemeSelectValue is read fresh on each draw, not cached.
        if (Global.gThemeSelectValue == 1) {
            mAxisColor = DEFAULT_AXIS_COLOR;
            mLongiLatitudeColor = DEFAULT_LONGI_LAITUDE_COLOR;
        } else {
            mAxisColor = DEFAULT_AXIS_COLOR_LIGHT;
            mLongiLatitudeColor = DEFAULT_LONGI_LAITUDE_COLOR_LIGHT;
        }
    }
}
