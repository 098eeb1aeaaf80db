/*
 * Draws the index letters in equal vertical slots, maps a touch's y position to a slot, and
 * scrolls the LinearLayoutManager to the first item with that tag. The list from setmSourceDatas
 * is sorted in place through IndexBarDataHelperImpl and shared with the adapter by position.
 * setNeedRealIndex must be called before setmSourceDatas, because it replaces the index list.
 * mGapHeight links sizing, drawing and touch, and it is recomputed whenever the data or the size
 * changes.
 */
package com.dalverix.android.common.view.index.IndexBar.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.dalverix.android.common.view.index.IndexBar.bean.BaseIndexPinyinBean;
import com.dalverix.android.common.view.index.IndexBar.helper.IIndexBarDataHelper;
import com.dalverix.android.common.view.index.IndexBar.helper.IndexBarDataHelperImpl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 索引栏: a column of index letters at the side of a list. Touching or sliding over a letter
 * scrolls the list to the first item of that group and shows the letter in the hint TextView
 * (hidden again when the finger lifts). setmSourceDatas gives it the list: the list is sorted by
 * pinyin in place, and with setNeedRealIndex(true) the column shows only the groups the list has
 * instead of A-Z and #.
 */
public class IndexBar extends View {

    /**
     * This matches the tags the helper can produce: A-Z and "#". I, U and V arise only from ASCII
     * letters.
     */
    public static final String[] INDEX_STRING = {"A", "B", "C", "D", "E", "F", "G", "H", "I",
            "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};

    private boolean isNeedRealIndex;
    private List<String> mIndexDatas;
    private int mWidth;
    private int mHeight;
    /**
     * The height of one letter slot. It stays 0 until a size is known, and touch handling is
     * skipped while it is 0.
     */
    private int mGapHeight;
    private final Paint mPaint;
    /**
     * Translucent black, painted behind the column while it is pressed.
     */
    private final int mPressedBackground = 0x39000000;
    private final IIndexBarDataHelper mDataHelper;
    private TextView mPressedShowTextView;
    /**
     * This is the caller's list object, sorted in place, so its positions match the adapter's only
     * if the adapter shows this same list.
     */
    private List<? extends BaseIndexPinyinBean> mSourceDatas;
    private LinearLayoutManager mLayoutManager;

    public IndexBar(Context context) {
        this(context, null);
    }

    public IndexBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IndexBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12,
                getResources().getDisplayMetrics()));
        mPaint.setColor(0xFF666666);
        mDataHelper = new IndexBarDataHelperImpl();
        // This is a mutable copy, because initSourceDatas clears it and the helper appends to it.
        mIndexDatas = new ArrayList<>(Arrays.asList(INDEX_STRING));
    }

    public IndexBar setmPressedShowTextView(TextView mPressedShowTextView) {
        this.mPressedShowTextView = mPressedShowTextView;
        return this;
    }

    /**
     * true: show only the groups present in the data; false: always A-Z and #.
     */
    public IndexBar setNeedRealIndex(boolean needRealIndex) {
        isNeedRealIndex = needRealIndex;
        if (isNeedRealIndex) {
            // Replacing the list drops any index already built, so the real index stays empty
            // until setmSourceDatas runs again.
            mIndexDatas = new ArrayList<>();
        } else {
            mIndexDatas = new ArrayList<>(Arrays.asList(INDEX_STRING));
        }
        return this;
    }

    public IndexBar setmLayoutManager(LinearLayoutManager mLayoutManager) {
        this.mLayoutManager = mLayoutManager;
        return this;
    }

    /**
     * Sorts the list in place and rebuilds the index from it.
     */
    public IndexBar setmSourceDatas(List<? extends BaseIndexPinyinBean> mSourceDatas) {
        this.mSourceDatas = mSourceDatas;
        initSourceDatas();
        return this;
    }

    private void initSourceDatas() {
        if (mSourceDatas == null || mSourceDatas.isEmpty()) {
            if (isNeedRealIndex) {
                // With no data, a real index shows no letters, while the fixed index keeps A-Z and
                // #.
                mIndexDatas.clear();
            }
            computeGapHeight();
            return;
        }
        mDataHelper.sortSourceDatas(mSourceDatas);
        if (isNeedRealIndex) {
            mIndexDatas.clear();
            // The list is refilled only after sorting, so the letters appear in the order of the
            // groups in the list.
            mDataHelper.getSortedIndexDatas(mSourceDatas, mIndexDatas);
        }
        computeGapHeight();
    }

    private void computeGapHeight() {
        if (mIndexDatas != null && !mIndexDatas.isEmpty()) {
            // Integer division, so leftover pixels stay unused at the bottom. For example, 545 px
            // with no padding and 27 letters gives 20 px slots and 5 spare pixels.
            mGapHeight = (mHeight - getPaddingTop() - getPaddingBottom()) / mIndexDatas.size();
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mWidth = w;
        mHeight = h;
        // Data often arrives before layout, so the slot height is computed again once the real
        // height is known.
        computeGapHeight();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int wSize = MeasureSpec.getSize(widthMeasureSpec);
        int wMode = MeasureSpec.getMode(widthMeasureSpec);
        int hSize = MeasureSpec.getSize(heightMeasureSpec);
        int hMode = MeasureSpec.getMode(heightMeasureSpec);
        int measureWidth = 0;
        int measureHeight = 0;
        Rect indexBounds = new Rect();
        // The wrap-content size is the widest glyph plus horizontal padding, by the tallest glyph
        // times the number of letters plus vertical padding.
        for (String index : mIndexDatas) {
            mPaint.getTextBounds(index, 0, index.length(), indexBounds);
            measureWidth = Math.max(indexBounds.width(), measureWidth);
            measureHeight = Math.max(indexBounds.height(), measureHeight);
        }
        measureHeight *= mIndexDatas.size();
        measureWidth += getPaddingLeft() + getPaddingRight();
        measureHeight += getPaddingTop() + getPaddingBottom();
        if (wMode == MeasureSpec.EXACTLY) {
            measureWidth = wSize;
        } else if (wMode == MeasureSpec.AT_MOST) {
            measureWidth = Math.min(measureWidth, wSize);
        }
        if (hMode == MeasureSpec.EXACTLY) {
            measureHeight = hSize;
        } else if (hMode == MeasureSpec.AT_MOST) {
            measureHeight = Math.min(measureHeight, hSize);
        }
        setMeasuredDimension(measureWidth, measureHeight);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int top = getPaddingTop();
        Paint.FontMetrics fontMetrics = mPaint.getFontMetrics();
        for (int i = 0; i < mIndexDatas.size(); i++) {
            String index = mIndexDatas.get(i);
            // Each letter is centred in its own slot.
            int baseline = (int) ((mGapHeight - fontMetrics.bottom - fontMetrics.top) / 2);
            canvas.drawText(index, mWidth / 2f - mPaint.measureText(index) / 2, top + mGapHeight * i + baseline, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                setBackgroundColor(mPressedBackground);
                // fall through: the touched letter is used at once
            case MotionEvent.ACTION_MOVE:
                if (mGapHeight > 0 && !mIndexDatas.isEmpty()) {
                    // For example, y 65, top padding 5 and a gap of 20 give slot 3, "D" in the
                    // fixed index. The clamp on the next line makes drags above or below the bar
                    // pick the first or last letter.
                    int pressI = (int) ((event.getY() - getPaddingTop()) / mGapHeight);
                    pressI = Math.max(0, Math.min(mIndexDatas.size() - 1, pressI));
                    onIndexPressed(mIndexDatas.get(pressI));
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
            default:
                // Any other action also clears the pressed state and hides the hint.
                setBackgroundResource(android.R.color.transparent);
                if (mPressedShowTextView != null) {
                    mPressedShowTextView.setVisibility(View.GONE);
                }
                break;
        }
        // Returning true for every event keeps the view receiving the MOVE and UP events of the
        // gesture.
        return true;
    }

    private void onIndexPressed(String text) {
        if (mPressedShowTextView != null) {
            mPressedShowTextView.setVisibility(View.VISIBLE);
            mPressedShowTextView.setText(text);
        }
        if (mLayoutManager != null) {
            int position = getPosByTag(text);
            if (position != -1) {
                // An offset of 0 puts the group's first item flush with the list's top, just under
                // any title that SuspensionDecoration pins there.
                mLayoutManager.scrollToPositionWithOffset(position, 0);
            }
        }
    }

    /**
     * This is a linear scan that returns the first match. On the sorted list that is the start of
     * the group, and it returns -1 when no item has the tag, for example "I" in the fixed index.
     */
    private int getPosByTag(String tag) {
        if (mSourceDatas == null || mSourceDatas.isEmpty() || tag == null) {
            return -1;
        }
        for (int i = 0; i < mSourceDatas.size(); i++) {
            if (tag.equals(mSourceDatas.get(i).getBaseIndexTag())) {
                return i;
            }
        }
        return -1;
    }
}
