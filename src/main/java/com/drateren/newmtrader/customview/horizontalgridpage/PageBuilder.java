/*
 * Holds the fixed layout settings that HorizontalGridPage and PageGridAdapter read. The builder
 * collects values over defaults, and build copies its fields into a PageBuilder. Each setter
 * stores a new array, so changing the builder after build never alters a PageBuilder already
 * built.
 */
package com.drateren.newmtrader.customview.horizontalgridpage;

import android.view.Gravity;

/**
 * Layout of a HorizontalGridPage and its page indicator, made with PageBuilder.Builder.
 */
public class PageBuilder {

    private final int[] grid;
    private final int pageMargin;
    private final int[] indicatorMargins;
    private final int[] indicatorRes;
    private final int indicatorGravity;
    private final int swipePercent;
    private final boolean showIndicator;

    private PageBuilder(Builder builder) {
        this.grid = builder.grid;
        this.pageMargin = builder.pageMargin;
        this.indicatorMargins = builder.indicatorMargins;
        this.indicatorRes = builder.indicatorRes;
        this.indicatorGravity = builder.indicatorGravity;
        this.swipePercent = builder.swipePercent;
        this.showIndicator = builder.showIndicator;
    }

    /**
     * Rows and columns of one page.
     */
    public int[] getGrid() {
        return grid;
    }

    /**
     * Horizontal margin of a page in dp, on both sides.
     */
    public int getPageMargin() {
        return pageMargin;
    }

    /**
     * Margins of each indicator dot in dp: left, top, right, bottom.
     */
    public int[] getIndicatorMargins() {
        return indicatorMargins;
    }

    /**
     * Drawable of an indicator dot: [0] for other pages, [1] for the current page; 0 means none.
     */
    public int[] getIndicatorRes() {
        return indicatorRes;
    }

    /**
     * Passed to LinearLayout.setGravity of the indicator row; the default is Gravity.CENTER.
     */
    public int getIndicatorGravity() {
        return indicatorGravity;
    }

    /**
     * How far (percent of a page) a swipe must go to turn the page.
     */
    public int getSwipePercent() {
        return swipePercent;
    }

    /**
     * When false the indicator row is hidden, but the dots are still created.
     */
    public boolean isShowIndicator() {
        return showIndicator;
    }

    public static class Builder {
        /**
         * The defaults give one row of four cells with no page margin, 5 dp around each dot, no
         * dot images, centred dots, a half-page swipe and a visible indicator.
         */
        private int[] grid = new int[]{1, 4};
        private int pageMargin = 0;
        private int[] indicatorMargins = new int[]{5, 5, 5, 5};
        private int[] indicatorRes = new int[]{0, 0};
        private int indicatorGravity = Gravity.CENTER;
        private int swipePercent = 50;
        private boolean showIndicator = true;

        public Builder setGrid(int rows, int columns) {
            // Rows and columns below 1 are raised to 1, so a page always holds a cell and the page
            // count never divides by zero.
            this.grid = new int[]{Math.max(1, rows), Math.max(1, columns)};
            return this;
        }

        public Builder setPageMargin(int pageMargin) {
            // This value is not clamped. HorizontalGridPage converts it to pixels and subtracts it
            // twice from the page width.
            this.pageMargin = pageMargin;
            return this;
        }

        public Builder setIndicatorMargins(int left, int top, int right, int bottom) {
            this.indicatorMargins = new int[]{left, top, right, bottom};
            return this;
        }

        public Builder setIndicatorRes(int normal, int selected) {
            this.indicatorRes = new int[]{normal, selected};
            return this;
        }

        public Builder setIndicatorGravity(int indicatorGravity) {
            this.indicatorGravity = indicatorGravity;
            return this;
        }

        /**
         * @param swipePercent 0 to 100; values outside are clamped
         */
        public Builder setSwipePercent(int swipePercent) {
            // For example, 150 becomes 100 and -5 becomes 0. With 0, any movement in the drag
            // direction turns the page.
            this.swipePercent = Math.max(0, Math.min(100, swipePercent));
            return this;
        }

        public Builder setShowIndicator(boolean showIndicator) {
            this.showIndicator = showIndicator;
            return this;
        }

        public PageBuilder build() {
            return new PageBuilder(this);
        }
    }
}
