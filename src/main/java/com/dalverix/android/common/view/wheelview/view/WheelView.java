/*
 * Draws a wheel of adapter items and turns drags, flings and taps into one pixel offset,
 * totalScrollY, counted from initPosition. Dragging writes that offset on the UI thread, while
 * fling and settle animations run as repeating tasks on a one-thread daemon executor that also
 * write it and post messages to a main-looper handler to redraw, settle or report. Only one task
 * runs at a time, since every gesture and animation first calls cancelFuture. onDraw and
 * getCurrentItem both derive the visible items from totalScrollY and itemHeight. The executor is
 * shut down on detach and rebuilt on attach.
 */
package com.dalverix.android.common.view.wheelview.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.dalverix.android.common.view.wheelview.adapter.WheelAdapter;
import com.dalverix.android.common.view.wheelview.interfaces.IPickerViewData;
import com.dalverix.android.common.view.wheelview.listener.OnItemSelectedListener;
import com.dalverix.android.common.view.wheelview.timer.InertiaTimerTask;

import java.util.Locale;
import java.util.TimerTask;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * 滚轮控件: a vertical wheel of text items. The item between the two divider lines is the
 * selected one. It is dragged with a finger, flung (InertiaTimerTask slows the fling down tick by
 * tick) and then settles on the nearest item, after which OnItemSelectedListener is told.
 * <p>
 * Scrolling is tracked as totalScrollY, the pixel offset from initPosition (the item chosen with
 * setCurrentItem): the item shown in the middle is initPosition + totalScrollY / itemHeight. The
 * timer tasks run on a background executor and talk to the view through its handler: message 1000
 * redraws, 2000 ends a fling by settling on an item, 3000 reports the selection.
 */
public class WheelView extends View {

    /**
     * handleMessage switches on these codes and ignores any other.
     */
    private static final int MSG_INVALIDATE = 1000;
    private static final int MSG_SMOOTH_SCROLL_FLING = 2000;
    private static final int MSG_ITEM_SELECTED = 3000;
    /**
     * Items shown at once: the selected one and two on each side.
     */
    private static final int ITEMS_VISIBLE = 5;
    /**
     * Used as the fixed delay in milliseconds between runs of the fling task.
     */
    private static final int VELOCITY_FLING = 5;

    /**
     * Bound to the main looper so messages posted from the executor thread run their invalidate
     * and listener calls on the UI thread.
     */
    private final Handler handler;
    private final GestureDetector gestureDetector;
    private OnItemSelectedListener onItemSelectedListener;
    /**
     * Runs the fling and settle tasks; daemon threads so an idle wheel never keeps a process up.
     */
    private ScheduledExecutorService executor = newExecutor();
    /**
     * The one running fling or settle task; replaced on every schedule and cleared by
     * cancelFuture.
     */
    private ScheduledFuture<?> mFuture;

    /**
     * A single worker thread means a fling task and a settle task never run concurrently.
     */
    private static ScheduledExecutorService newExecutor() {
        return Executors.newSingleThreadScheduledExecutor(r -> {
            Thread thread = new Thread(r, "WheelView");
            thread.setDaemon(true);
            return thread;
        });
    }

    private final Paint paintOuterText;
    private final Paint paintCenterText;
    private final Paint paintIndicator;

    private WheelAdapter adapter;
    private String label;
    private boolean isCenterLabel = true;
    /**
     * Pixels, converted from sp; the paints and the default width use it directly.
     */
    private int textSize;
    private int maxTextHeight;
    private int textXOffset;
    /**
     * Pixel height of one row; every scroll bound and draw position is a multiple or fraction of
     * it, and zero or less turns off drawing, settling and tap handling.
     */
    private float itemHeight;

    private int textColorOut = 0xFFA8A8A8;
    private int textColorCenter = 0xFF2A2A2A;
    private int dividerColor = 0xFFD5D5D5;
    private float lineSpacingMultiplier = 1.6F;
    private boolean isLoop = true;

    /**
     * Set in onMeasure; the centre item is the one whose row centre falls strictly between the two
     * lines.
     */
    private float firstLineY;
    private float secondLineY;
    private float centerY;

    /**
     * Written on both the UI thread and the executor thread, hence volatile so each side reads the
     * other's latest value. Positive values move toward later items: with itemHeight 40 and
     * initPosition 3, a value of 80 centres item 5.
     */
    private volatile float totalScrollY;
    /**
     * Changes only through setCurrentItem and setAdapter, never while scrolling.
     */
    private int initPosition;
    private int measuredHeight;
    private int measuredWidth;
    /**
     * Raw screen Y of the last touch event, used to turn each move into a delta.
     */
    private float previousY = 0;
    /**
     * Time of the last down, used to tell a tap of 120 ms or less from a drag.
     */
    private long startTime = 0;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        // 16 sp in pixels, e.g. 48 at a scaledDensity of 3.
        textSize = (int) (16 * getResources().getDisplayMetrics().scaledDensity);
        handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case MSG_INVALIDATE:
                        invalidate();
                        break;
                    case MSG_SMOOTH_SCROLL_FLING:
                        smoothScroll();
                        break;
                    case MSG_ITEM_SELECTED:
                        onItemSelected();
                        break;
                    default:
                        break;
                }
            }
        };
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // The velocity goes straight to the inertia task; returning true makes the up
                // event count as consumed, so onTouchEvent skips its own settle and tap handling.
                scrollBy(velocityY);
                return true;
            }
        });
        gestureDetector.setIsLongpressEnabled(false);

        paintOuterText = new Paint();
        paintOuterText.setAntiAlias(true);
        paintOuterText.setTypeface(Typeface.MONOSPACE);

        paintCenterText = new Paint();
        paintCenterText.setAntiAlias(true);
        paintCenterText.setTypeface(Typeface.MONOSPACE);

        paintIndicator = new Paint();
        paintIndicator.setAntiAlias(true);
        // At least one pixel so the dividers stay visible where density is below 1.
        paintIndicator.setStrokeWidth(Math.max(1f, density));

        applyPaints();
        setLayerType(LAYER_TYPE_SOFTWARE, null);
    }

    /**
     * Every setter that changes size or spacing calls this and then requestLayout, because
     * onMeasure derives the view height and the divider positions from itemHeight.
     */
    private void applyPaints() {
        paintOuterText.setColor(textColorOut);
        paintOuterText.setTextSize(textSize);
        paintCenterText.setColor(textColorCenter);
        paintCenterText.setTextSize(textSize);
        paintIndicator.setColor(dividerColor);
        Paint.FontMetrics fm = paintCenterText.getFontMetrics();
        // Never less than the text size, should the font report no metrics.
        maxTextHeight = Math.max((int) Math.ceil(fm.descent - fm.ascent), textSize);
        // For example a 56 px text line with the default multiplier 1.6 gives rows of 89.6 px.
        itemHeight = lineSpacingMultiplier * maxTextHeight;
    }

    /* ---------------------------------------------------------------------------------------- */
    /* Configuration                                                                             */

    public final void setCyclic(boolean cyclic) {
        // Read by drawing, dragging and settling on their next run; nothing is redrawn here.
        isLoop = cyclic;
    }

    /**
     * @param size text size in sp
     */
    public final void setTextSize(float size) {
        // Non-positive sizes are ignored; 16 sp at a scaledDensity of 2 becomes 32 px.
        if (size > 0.0F) {
            textSize = (int) (getResources().getDisplayMetrics().scaledDensity * size);
            applyPaints();
            requestLayout();
            invalidate();
        }
    }

    /**
     * Kept in the field too, because applyPaints resets every paint colour from the fields.
     */
    public final void setTextColorOut(int textColorOut) {
        this.textColorOut = textColorOut;
        paintOuterText.setColor(textColorOut);
        invalidate();
    }

    public final void setTextColorCenter(int textColorCenter) {
        this.textColorCenter = textColorCenter;
        paintCenterText.setColor(textColorCenter);
        invalidate();
    }

    public final void setDividerColor(int dividerColor) {
        this.dividerColor = dividerColor;
        paintIndicator.setColor(dividerColor);
        invalidate();
    }

    /**
     * Row height as a multiple of the text height, kept between 1.0 and 4.0.
     */
    public final void setLineSpacingMultiplier(float lineSpacingMultiplier) {
        // Zero is ignored; other values are clamped, so 5 becomes 4.0 and 0.5 or any negative
        // value becomes 1.0.
        if (lineSpacingMultiplier != 0) {
            this.lineSpacingMultiplier = Math.max(1.0f, Math.min(4.0f, lineSpacingMultiplier));
            applyPaints();
            requestLayout();
            invalidate();
        }
    }

    /**
     * Horizontal shift of the item text in pixels; positive moves right.
     */
    public void setTextXOffset(int textXOffset) {
        this.textXOffset = textXOffset;
        invalidate();
    }

    /**
     * Unit shown with the items, e.g. "时". With a centre label it is drawn once to the right of
     * the selected item; otherwise it is appended to every item.
     */
    public void setLabel(String label) {
        this.label = label;
        invalidate();
    }

    public void isCenterLabel(boolean isCenterLabel) {
        this.isCenterLabel = isCenterLabel;
        invalidate();
    }

    public final void setOnItemSelectedListener(OnItemSelectedListener onItemSelectedListener) {
        this.onItemSelectedListener = onItemSelectedListener;
    }

    public final void setAdapter(WheelAdapter adapter) {
        this.adapter = adapter;
        // A new adapter starts with no offset; initPosition is pulled back to the last item, or 0
        // for an empty adapter, when the new list is shorter.
        totalScrollY = 0;
        if (adapter != null && initPosition >= adapter.getItemsCount()) {
            initPosition = Math.max(0, adapter.getItemsCount() - 1);
        }
        invalidate();
    }

    public final WheelAdapter getAdapter() {
        return adapter;
    }

    /**
     * Selects an item without animation; the wheel is redrawn around it.
     */
    public final void setCurrentItem(int currentItem) {
        // Stops a running fling or settle first, or its task would keep adding to the reset
        // offset.
        cancelFuture();
        int count = getItemsCount();
        if (count > 0) {
            // Out-of-range positions are clamped, so 9 on a 5-item wheel selects 4.
            currentItem = Math.max(0, Math.min(count - 1, currentItem));
        } else {
            currentItem = 0;
        }
        initPosition = currentItem;
        totalScrollY = 0;
        invalidate();
    }

    /**
     * The item at the centre of the wheel, or the nearest one while it is still moving.
     */
    public final int getCurrentItem() {
        int count = getItemsCount();
        if (count <= 0) {
            return 0;
        }
        // Rounds to the nearest row, so a moving wheel reports the item nearest the centre.
        int change = itemHeight > 0 ? Math.round(totalScrollY / itemHeight) : 0;
        int index = initPosition + change;
        // Cyclic example with 5 items: initPosition 2, itemHeight 40 and totalScrollY -130 give
        // change -3 and index -1, which wraps to 4; Java's % keeps the sign, hence the extra add.
        if (isLoop) {
            index = index % count;
            if (index < 0) {
                index += count;
            }
        } else {
            // Without looping the index is clamped, which also covers the quarter-row overscroll
            // allowed while dragging.
            index = Math.max(0, Math.min(count - 1, index));
        }
        return index;
    }

    /* ---------------------------------------------------------------------------------------- */
    /* State read and written by InertiaTimerTask                                                */

    @Override
    public Handler getHandler() {
        // Returns the main-looper handler built in the constructor, so posting to it works whether
        // or not the view is attached.
        return handler;
    }

    /**
     * Called on both threads, including from a running task to end itself; cancel(true) interrupts
     * a run in progress and no later run starts.
     */
    public void cancelFuture() {
        if (mFuture != null && !mFuture.isCancelled()) {
            mFuture.cancel(true);
            mFuture = null;
        }
    }

    public float getTotalScrollY() {
        return totalScrollY;
    }

    public void setTotalScrollY(float totalScrollY) {
        this.totalScrollY = totalScrollY;
    }

    public boolean isLoop() {
        return isLoop;
    }

    public float getItemHeight() {
        return itemHeight;
    }

    public int getInitPosition() {
        return initPosition;
    }

    /**
     * Zero without an adapter, which drawing, selection and the non-loop bounds all treat as an
     * empty wheel.
     */
    public int getItemsCount() {
        return adapter != null ? adapter.getItemsCount() : 0;
    }

    /* ---------------------------------------------------------------------------------------- */
    /* Scrolling                                                                                 */

    private void scrollBy(float velocityY) {
        // A new fling replaces whatever task was moving the wheel.
        cancelFuture();
        mFuture = executor.scheduleWithFixedDelay(new InertiaTimerTask(this, velocityY), 0, VELOCITY_FLING,
                TimeUnit.MILLISECONDS);
    }

    /**
     * Moves the wheel the rest of the way onto the nearest item.
     */
    private void smoothScroll() {
        cancelFuture();
        // With no row height the modulo below would yield NaN, so there is nothing to settle on.
        if (itemHeight <= 0) {
            return;
        }
        // Distance past the last row boundary, 0 up to itemHeight even for negative offsets: with
        // itemHeight 40, totalScrollY -50 gives -10 and then 30.
        int offset = (int) ((totalScrollY % itemHeight + itemHeight) % itemHeight);
        // Past half a row the wheel goes on to the next boundary, otherwise back: -50 moves +10 to
        // reach -40, while 15 moves -15 to reach 0.
        if (offset > itemHeight / 2.0F) {
            offset = (int) (itemHeight - offset);
        } else {
            offset = -offset;
        }
        smoothScrollBy(offset);
    }

    private void smoothScrollBy(int offset) {
        cancelFuture();
        // After onDetachedFromWindow the executor is shut down and would reject a new task.
        if (executor.isShutdown()) {
            return;
        }
        // Runs every 10 ms until the task cancels itself.
        mFuture = executor.scheduleWithFixedDelay(new SmoothScrollTask(offset), 0, 10, TimeUnit.MILLISECONDS);
    }

    /**
     * Covers offset pixels in steps of a tenth of what is left (at least one pixel), then reports
     * the selection. Without looping it stops at the first or last item.
     */
    private class SmoothScrollTask extends TimerTask {
        /**
         * Integer.MAX_VALUE marks a task that has not run yet; the first run copies offset in, and
         * from then on it holds the pixels still to cover.
         */
        private int realTotalOffset = Integer.MAX_VALUE;
        private final int offset;

        SmoothScrollTask(int offset) {
            this.offset = offset;
        }

        @Override
        public void run() {
            if (realTotalOffset == Integer.MAX_VALUE) {
                realTotalOffset = offset;
            }
            // A tenth of what is left, rounded toward zero, so the motion slows near the end: 30
            // px moves 3, then 2 of the remaining 27, and so on.
            int realOffset = (int) (realTotalOffset * 0.1F);
            // Below 10 px the tenth rounds to 0, so single-pixel steps keep the wheel moving.
            if (realOffset == 0) {
                realOffset = realTotalOffset < 0 ? -1 : 1;
            }
            // The last pixel, if any, is added and the task ends by cancelling its own future
            // before the selection and a redraw are posted.
            if (Math.abs(realTotalOffset) <= 1) {
                totalScrollY = totalScrollY + realTotalOffset;
                cancelFuture();
                handler.sendEmptyMessage(MSG_ITEM_SELECTED);
                handler.sendEmptyMessage(MSG_INVALIDATE);
                return;
            }
            totalScrollY = totalScrollY + realOffset;
            // Without looping a settle never carries the wheel past the first or last item, whose
            // offsets are -initPosition and count-1-initPosition rows; on reaching either it is
            // clamped and the task ends as above.
            if (!isLoop) {
                float top = (-initPosition) * itemHeight;
                float bottom = (getItemsCount() - 1 - initPosition) * itemHeight;
                if (totalScrollY <= top || totalScrollY >= bottom) {
                    totalScrollY = Math.max(top, Math.min(bottom, totalScrollY));
                    cancelFuture();
                    handler.sendEmptyMessage(MSG_ITEM_SELECTED);
                    handler.sendEmptyMessage(MSG_INVALIDATE);
                    return;
                }
            }
            handler.sendEmptyMessage(MSG_INVALIDATE);
            realTotalOffset = realTotalOffset - realOffset;
        }
    }

    /**
     * Runs on the UI thread through message 3000, so the listener is always called there with the
     * rounded centre item.
     */
    private void onItemSelected() {
        if (onItemSelectedListener != null) {
            onItemSelectedListener.onItemSelected(getCurrentItem());
        }
    }

    /**
     * The detector's other callbacks all return false, so eventConsumed is true only for the up
     * that ends a fling. The result is always true so the wheel keeps getting the whole gesture.
     */
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean eventConsumed = gestureDetector.onTouchEvent(event);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                startTime = System.currentTimeMillis();
                // Catches the wheel: a running fling or settle stops under the finger.
                cancelFuture();
                previousY = event.getRawY();
                // Keeps a scrolling parent from taking over the vertical drag until the gesture
                // ends.
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // Moving the finger up makes dy positive and brings later items to the centre.
                float dy = previousY - event.getRawY();
                previousY = event.getRawY();
                totalScrollY = totalScrollY + dy;
                if (!isLoop) {
                    // A quarter item of overscroll is allowed at either end, then the wheel stops.
                    float top = (-initPosition - 0.25f) * itemHeight;
                    // With initPosition 2, 5 items and itemHeight 40 the drag is held between -90
                    // and 90.
                    float bottom = (getItemsCount() - 1 - initPosition + 0.25f) * itemHeight;
                    totalScrollY = Math.max(top, Math.min(bottom, totalScrollY));
                }
                invalidate();
                break;
            // Any other action, such as a cancel, ends the gesture the same way as an up.
            case MotionEvent.ACTION_UP:
            default:
                // A fling already started the inertia task, so neither settling nor tap handling
                // runs then.
                if (!eventConsumed) {
                    if (System.currentTimeMillis() - startTime > 120 || itemHeight <= 0) {
                        // End of a drag: settle on the nearest item.
                        smoothScroll();
                    } else {
                        // A tap: bring the tapped row to the centre. The rows count from the
                        // item in the middle, the one nearest to the scroll position (a settled
                        // wheel may rest a fraction of a pixel short of it).
                        int rows = Math.round((event.getY() - centerY) / itemHeight);
                        // With itemHeight 40, a tap 85 px below the centre gives rows 2; with
                        // totalScrollY 118 the rest is -2, so the wheel moves 82 px to 200, two
                        // items on.
                        float rest = totalScrollY - Math.round(totalScrollY / itemHeight) * itemHeight;
                        smoothScrollBy(Math.round(rows * itemHeight - rest));
                    }
                }
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(false);
                }
                break;
        }
        return true;
    }

    /* ---------------------------------------------------------------------------------------- */
    /* Measuring and drawing                                                                     */

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Five rows of 89.6 px give 448; an exact height replaces it and an at-most limit can only
        // shrink it.
        measuredHeight = (int) (itemHeight * ITEMS_VISIBLE);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        if (heightMode == MeasureSpec.EXACTLY) {
            measuredHeight = MeasureSpec.getSize(heightMeasureSpec);
        } else if (heightMode == MeasureSpec.AT_MOST) {
            measuredHeight = Math.min(measuredHeight, MeasureSpec.getSize(heightMeasureSpec));
        }
        measuredWidth = MeasureSpec.getSize(widthMeasureSpec);
        // With no width limit the view asks for six times the text size.
        if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED) {
            measuredWidth = textSize * 6;
        }
        // The dividers sit half a row above and below the centre, so they frame exactly one row
        // whatever height the parent imposes.
        centerY = measuredHeight / 2.0F;
        firstLineY = centerY - itemHeight / 2.0F;
        secondLineY = centerY + itemHeight / 2.0F;
        setMeasuredDimension(measuredWidth, measuredHeight);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = getItemsCount();
        if (count == 0 || itemHeight <= 0) {
            return;
        }
        // Splits the offset into whole rows and a remainder from 0 up to itemHeight: 50 with
        // itemHeight 40 gives change 1 and remainder 10, and floor keeps the remainder positive
        // for -50 (change -2, remainder 30).
        int change = (int) Math.floor(totalScrollY / itemHeight);
        float itemHeightOffset = totalScrollY - change * itemHeight;
        int current = initPosition + change;

        canvas.drawLine(0.0F, firstLineY, measuredWidth, firstLineY, paintIndicator);
        canvas.drawLine(0.0F, secondLineY, measuredWidth, secondLineY, paintIndicator);

        // Three rows each side, one more than the two visible, so rows sliding in and out at the
        // edges are drawn while scrolling.
        int half = ITEMS_VISIBLE / 2 + 1;
        for (int k = -half; k <= half; k++) {
            int index = current + k;
            if (isLoop) {
                index = index % count;
                if (index < 0) {
                    index += count;
                }
            } else if (index < 0 || index > count - 1) {
                continue;
            }
            // Row k sits k rows from the centre, lifted by the remainder, so the column moves
            // smoothly between row boundaries.
            float itemCenter = centerY + k * itemHeight - itemHeightOffset;
            if (itemCenter < -itemHeight || itemCenter > measuredHeight + itemHeight) {
                continue;
            }
            String text = getContentText(adapter.getItem(index));
            if (!isCenterLabel && !TextUtils.isEmpty(label)) {
                text = text + label;
            }
            // Strict on both sides, so the centre colour applies to at most one row.
            boolean inCenter = itemCenter > firstLineY && itemCenter < secondLineY;
            Paint paint = inCenter ? paintCenterText : paintOuterText;
            // Centred on the measured width of this paint's text, then shifted by textXOffset.
            float x = (measuredWidth - paint.measureText(text)) / 2.0F + textXOffset;
            canvas.drawText(text, x, baseline(paint, itemCenter), paint);
        }

        if (isCenterLabel && !TextUtils.isEmpty(label)) {
            // The unit sits just right of the widest centre text, on the centre row.
            float labelX = measuredWidth - paintCenterText.measureText(label) - textSize / 2.0F;
            // The label's right edge stays half a text size from the view's right edge.
            canvas.drawText(label, labelX, baseline(paintCenterText, centerY), paintCenterText);
        }
    }

    /**
     * Centres digits on a row: the baseline goes half the height of a "0" glyph below the row
     * centre, 17 px for a glyph 34 px tall.
     */
    private float baseline(Paint paint, float rowCenter) {
        Rect bounds = new Rect();
        paint.getTextBounds("0", 0, 1, bounds);
        return rowCenter + bounds.height() / 2.0F;
    }

    /**
     * Text of an item: IPickerViewData gives its own, whole numbers below 100 are shown with two
     * digits (for hours, minutes and seconds), anything else with toString.
     */
    private String getContentText(Object item) {
        // A null item, as from an adapter asked past its end, shows as an empty row.
        if (item == null) {
            return "";
        } else if (item instanceof IPickerViewData) {
            return ((IPickerViewData) item).getPickerViewText();
        } else if (item instanceof Integer) {
            // At least two digits: 7 shows as 07, while 123 keeps all three.
            return String.format(Locale.getDefault(), "%02d", (int) item);
        }
        return item.toString();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // A view detached and attached again gets a fresh executor, since a shut-down one takes no
        // tasks.
        if (executor.isShutdown()) {
            executor = newExecutor();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Ends the running animation along with the view.
        cancelFuture();
        // Nothing new starts after this; smoothScrollBy checks for it before scheduling.
        executor.shutdown();
    }
}
