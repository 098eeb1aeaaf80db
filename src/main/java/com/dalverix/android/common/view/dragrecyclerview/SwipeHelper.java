/*
 * One touch listener on the list and ItemTouchHelper's swipe callbacks share swipedPos, the
 * clickable buttons list, a per-position buttonsBuffer and a recoverQueue. While a row is dragged
 * left, onChildDraw builds its buttons once per position, caches them, scales the row's travel
 * down to their total width and paints them in the gap. When the swipe completes, onSwiped makes
 * that row's cached buttons the clickable ones and queues the previously open row to be rebound
 * closed. Later touches on the open row reach the GestureDetector for hit-testing, and touches
 * elsewhere close the row.
 */
package com.dalverix.android.common.view.dragrecyclerview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.dalverix.android.common.utils.DensityUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Queue;

/**
 * 左滑显示按钮: swiping a row to the left uncovers a strip of buttons drawn under it (for example
 * a red "delete"). The row stays open at the buttons' width until another row is swiped or the
 * list is touched outside it; tapping a button calls its listener with the row's adapter position
 * and closes the row. Subclasses say which buttons a row gets in instantiateUnderlayButton; the
 * owner attaches the helper with new ItemTouchHelper(helper).attachToRecyclerView(list).
 */
public abstract class SwipeHelper extends ItemTouchHelper.SimpleCallback {

    /**
     * Width of one button, 80 dp; a row with n buttons opens n times this far.
     */
    private final int buttonWidth;
    private final RecyclerView recyclerView;
    /**
     * Buttons of the open row that taps are tested against. onSwiped may swap in a list taken from
     * buttonsBuffer.
     */
    private List<UnderlayButton> buttons;
    private final GestureDetector gestureDetector;
    /**
     * Adapter position of the row that is open, -1 when none is.
     */
    private int swipedPos = -1;
    /**
     * Fraction of the row width that the raw drag must reach. Because the row is drawn scaled
     * down, the finger must cover half the row even though the row only moves half the buttons'
     * width.
     */
    private float swipeThreshold = 0.5f;
    /**
     * Buttons built during drawing, keyed by adapter position. The map is emptied on every
     * completed swipe, so later draws rebuild them through instantiateUnderlayButton.
     */
    private final Map<Integer, List<UnderlayButton>> buttonsBuffer;
    private final Queue<Integer> recoverQueue;
    private final int textSize;

    private final GestureDetector.SimpleOnGestureListener gestureListener = new GestureDetector.SimpleOnGestureListener() {
        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            if (buttons == null) {
                return false;
            }
            // The first button whose last drawn rectangle holds the tap wins. Event and rectangle
            // are both in the list's coordinates, because drawButtons uses itemView's bounds
            // within its parent.
            for (UnderlayButton button : buttons) {
                if (button.onClick(e.getX(), e.getY())) {
                    break;
                }
            }
            return true;
        }
    };

    @SuppressLint("ClickableViewAccessibility")
    private final View.OnTouchListener onTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View view, MotionEvent e) {
            if (swipedPos < 0) {
                return false;
            }
            RecyclerView.ViewHolder swipedHolder = recyclerView.findViewHolderForAdapterPosition(swipedPos);
            // An open row scrolled off screen has no holder, so touches pass without closing it
            // and swipedPos keeps its position.
            if (swipedHolder == null) {
                return false;
            }
            View swipedItem = swipedHolder.itemView;
            Rect rect = new Rect();
            swipedItem.getGlobalVisibleRect(rect);
            // getGlobalVisibleRect gives screen coordinates, so the raw Y is compared, not
            // e.getY().
            int rawY = (int) e.getRawY();

            if (e.getAction() == MotionEvent.ACTION_DOWN || e.getAction() == MotionEvent.ACTION_UP
                    || e.getAction() == MotionEvent.ACTION_MOVE) {
                // Only the vertical band is tested, with strict bounds, so a touch exactly on the
                // row's top or bottom edge closes it.
                if (rect.top < rawY && rect.bottom > rawY) {
                    // Inside the open row: taps go to the buttons.
                    gestureDetector.onTouchEvent(e);
                } else {
                    // Anywhere else closes the open row.
                    recoverQueue.add(swipedPos);
                    swipedPos = -1;
                    recoverSwipedItem();
                }
            }
            // Returning false lets the list and ItemTouchHelper still receive every event, so
            // scrolling and new swipes work alongside closing.
            return false;
        }
    };

    @SuppressLint("ClickableViewAccessibility")
    public SwipeHelper(Context context, RecyclerView recyclerView) {
        // No drag directions, and swipes only to the left.
        super(0, ItemTouchHelper.LEFT);
        this.recyclerView = recyclerView;
        this.buttons = new ArrayList<>();
        this.gestureDetector = new GestureDetector(context, gestureListener);
        // A View holds one touch listener, so this replaces any listener set on the list before.
        this.recyclerView.setOnTouchListener(onTouchListener);
        this.buttonsBuffer = new HashMap<>();
        this.recoverQueue = new LinkedList<Integer>() {
            @Override
            public boolean add(Integer o) {
                // A row is queued once, however often it is closed before it is redrawn.
                if (contains(o)) {
                    return false;
                }
                return super.add(o);
            }
        };
        this.buttonWidth = DensityUtil.dp2px(context, 80);
        this.textSize = DensityUtil.dp2px(context, 14);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        return false;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        int pos = viewHolder.getAdapterPosition();
        if (swipedPos != pos) {
            // The row open until now is queued to close. When none was open, -1 is queued and
            // recoverSwipedItem skips it.
            recoverQueue.add(swipedPos);
        }
        swipedPos = pos;

        // Clearing the map later leaves this list intact. Without a cache entry the list is
        // emptied, so taps on that row hit nothing.
        if (buttonsBuffer.containsKey(swipedPos)) {
            buttons = buttonsBuffer.get(swipedPos);
        } else {
            buttons.clear();
        }
        buttonsBuffer.clear();
        swipeThreshold = 0.5f;
        // The swiped row itself is not queued, so it stays drawn at its swiped offset while only
        // the previous row is rebound.
        recoverSwipedItem();
    }

    @Override
    public float getSwipeThreshold(RecyclerView.ViewHolder viewHolder) {
        return swipeThreshold;
    }

    @Override
    public float getSwipeEscapeVelocity(float defaultValue) {
        // A tenth of the default escape velocity, so a gentle fling left already completes the
        // swipe.
        return 0.1f * defaultValue;
    }

    @Override
    public float getSwipeVelocityThreshold(float defaultValue) {
        // Five times the default cap on the fling velocity that the helper takes into account.
        return 5.0f * defaultValue;
    }

    @Override
    public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder,
                            float dX, float dY, int actionState, boolean isCurrentlyActive) {
        int pos = viewHolder.getAdapterPosition();
        float translationX = dX;
        View itemView = viewHolder.itemView;

        if (pos < 0) {
            // A holder no longer bound reports NO_POSITION. It is recorded, and nothing is drawn
            // for it, not even by super.
            swipedPos = pos;
            return;
        }

        // Only leftward swipes get buttons; any other movement is drawn unscaled.
        if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE && dX < 0) {
            List<UnderlayButton> buffer = new ArrayList<>();
            if (!buttonsBuffer.containsKey(pos)) {
                instantiateUnderlayButton(viewHolder, buffer);
                buttonsBuffer.put(pos, buffer);
            } else {
                buffer = buttonsBuffer.get(pos);
            }
            // The row travels at most the buttons' total width, however far the finger goes.
            if (itemView.getWidth() > 0) {
                // Example: a 1000 px row with two 240 px buttons dragged to dX -500 gives
                // -500*2*240/1000 = -240, and a full -1000 drag gives -480, the buttons' total
                // width.
                translationX = dX * buffer.size() * buttonWidth / itemView.getWidth();
            }
            drawButtons(c, itemView, buffer, pos, translationX);
        }

        // super moves the row by the scaled offset, which uncovers exactly the painted buttons.
        super.onChildDraw(c, recyclerView, viewHolder, translationX, dY, actionState, isCurrentlyActive);
    }

    /**
     * Closes every queued row by letting the adapter rebind it.
     */
    private synchronized void recoverSwipedItem() {
        while (!recoverQueue.isEmpty()) {
            Integer pos = recoverQueue.poll();
            // Negative positions and a list without an adapter are dropped; notifyItemChanged
            // rebinds the row at rest.
            if (pos != null && pos > -1 && recyclerView.getAdapter() != null) {
                recyclerView.getAdapter().notifyItemChanged(pos);
            }
        }
    }

    private void drawButtons(Canvas c, View itemView, List<UnderlayButton> buffer, int pos, float dX) {
        float right = itemView.getRight();
        // Each button gets an equal share of the gap, with 0 for an empty list to avoid dividing
        // by zero. For example, -240 with two buttons gives 120 px each.
        float dButtonWidth = buffer.isEmpty() ? 0 : (-1) * dX / buffer.size();
        for (UnderlayButton button : buffer) {
            float left = right - dButtonWidth;
            button.onDraw(c, new RectF(left, itemView.getTop(), right, itemView.getBottom()), pos,
                    itemView.getResources(), textSize);
            // The next button sits to the left, so the first in the list touches the row's right
            // edge.
            right = left;
        }
    }

    /**
     * Adds the buttons that the row at viewHolder shows when swiped, rightmost first.
     */
    public abstract void instantiateUnderlayButton(RecyclerView.ViewHolder viewHolder, List<UnderlayButton> underlayButtons);

    /**
     * One button under a swiped row: a coloured block with centred text, or with an image when
     * imageResId is not 0.
     */
    public static class UnderlayButton {
        private final String text;
        private final int imageResId;
        private final int color;
        private int pos;
        /**
         * Null until the first draw, so a button never drawn never takes a click.
         */
        private RectF clickRegion;
        private final UnderlayButtonClickListener clickListener;

        public UnderlayButton(String text, int imageResId, int color, UnderlayButtonClickListener clickListener) {
            this.text = text;
            this.imageResId = imageResId;
            this.color = color;
            this.clickListener = clickListener;
        }

        /**
         * Calls the listener when (x, y) falls on this button as last drawn.
         */
        public boolean onClick(float x, float y) {
            if (clickRegion != null && clickRegion.contains(x, y)) {
                if (clickListener != null) {
                    clickListener.onClick(pos);
                }
                return true;
            }
            return false;
        }

        public void onDraw(Canvas c, RectF rect, int pos, Resources resources, int textSize) {
            Paint p = new Paint();
            p.setAntiAlias(true);
            p.setColor(color);
            c.drawRect(rect, p);

            if (imageResId != 0) {
                // Decoded on every frame. If decoding yields null, only the coloured block is
                // drawn.
                Bitmap bitmap = BitmapFactory.decodeResource(resources, imageResId);
                if (bitmap != null) {
                    // Centred in the block; a bitmap larger than the block spills past its edges.
                    float left = rect.left + (rect.width() - bitmap.getWidth()) / 2f;
                    float top = rect.top + (rect.height() - bitmap.getHeight()) / 2f;
                    c.drawBitmap(bitmap, left, top, p);
                }
            } else if (text != null) {
                p.setColor(Color.WHITE);
                p.setTextSize(textSize);
                Rect r = new Rect();
                float cHeight = rect.height();
                float cWidth = rect.width();
                p.setTextAlign(Paint.Align.LEFT);
                p.getTextBounds(text, 0, text.length(), r);
                // The bounds are relative to the baseline origin, so r.left and r.bottom are
                // subtracted to centre the glyphs themselves. For example, cWidth 240 with a 56 px
                // wide bound at left 2 gives x = 120 - 28 - 2 = 90.
                float x = cWidth / 2f - r.width() / 2f - r.left;
                float y = cHeight / 2f + r.height() / 2f - r.bottom;
                c.drawText(text, rect.left + x, rect.top + y, p);
            }

            // Hit-testing and the listener use the rectangle and position from the most recent
            // draw.
            clickRegion = rect;
            this.pos = pos;
        }
    }

    public interface UnderlayButtonClickListener {
        void onClick(int pos);
    }
}
