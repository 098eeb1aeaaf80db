/*
 * Reserves a title-height gap above each item that starts a group and paints the group tag into
 * that gap. It also paints the first visible item's tag over the top of the list, shifting that
 * title up as the next group's title nears the top. isGroupStart, which compares each item's tag
 * with the tag before it, drives both the offsets and the drawing. The data list must be the one
 * the adapter shows, in the same order, because it is indexed by layout position.
 */
package com.dalverix.android.common.view.index.suspension;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.TypedValue;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * 分组悬停标题: draws a title bar with the group tag above the first item of each group of a
 * vertical list, and keeps the current group's title pinned at the top while scrolling (pushed
 * up by the next group's title). Items whose isShowSuspension() is false get no title.
 */
public class SuspensionDecoration extends RecyclerView.ItemDecoration {

    private List<? extends ISuspensionInterface> mDatas;
    private final Paint mPaint;
    private final Rect mBounds;
    /**
     * 30 dp, used both as the gap above a group start and as the height of the pinned title.
     */
    private final int mTitleHeight;
    private final int mTitleLeftPadding;
    private int mColorTitleBg = 0xFFF2F2F2;
    private int mColorTitleFont = 0xFF999999;

    public SuspensionDecoration(Context context, List<? extends ISuspensionInterface> datas) {
        super();
        mDatas = datas;
        mPaint = new Paint();
        mBounds = new Rect();
        mTitleHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 30,
                context.getResources().getDisplayMetrics());
        mTitleLeftPadding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15,
                context.getResources().getDisplayMetrics());
        mPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14,
                context.getResources().getDisplayMetrics()));
        mPaint.setAntiAlias(true);
    }

    /**
     * The caller must set this to the list the adapter shows, so that positions index it
     * correctly.
     */
    public SuspensionDecoration setmDatas(List<? extends ISuspensionInterface> mDatas) {
        this.mDatas = mDatas;
        return this;
    }

    public SuspensionDecoration setColorTitleBg(int colorTitleBg) {
        mColorTitleBg = colorTitleBg;
        return this;
    }

    /**
     * Whether the item at position starts a new group (and so gets a title).
     */
    private boolean isGroupStart(int position) {
        if (mDatas == null || position < 0 || position >= mDatas.size()) {
            return false;
        }
        ISuspensionInterface item = mDatas.get(position);
        if (!item.isShowSuspension() || item.getSuspensionTag() == null) {
            return false;
        }
        // A previous item with a null tag never equals this one, so the item after it starts a new
        // group.
        return position == 0 || !item.getSuspensionTag().equals(mDatas.get(position - 1).getSuspensionTag());
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewLayoutPosition();
        // Non-start items get no offset, so their titles are drawn only by onDraw into the gaps
        // reserved here.
        outRect.set(0, isGroupStart(position) ? mTitleHeight : 0, 0, 0);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            int position = params.getViewLayoutPosition();
            if (isGroupStart(position)) {
                // The title ends where the child's top margin begins, so it fills exactly the gap
                // reserved by getItemOffsets.
                int bottom = child.getTop() - params.topMargin;
                drawTitle(c, left, right, bottom - mTitleHeight, mDatas.get(position).getSuspensionTag());
            }
        }
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (mDatas == null || mDatas.isEmpty() || !(parent.getLayoutManager() instanceof LinearLayoutManager)) {
            return;
        }
        int pos = ((LinearLayoutManager) parent.getLayoutManager()).findFirstVisibleItemPosition();
        if (pos < 0 || pos >= mDatas.size() || !mDatas.get(pos).isShowSuspension()) {
            return;
        }
        String tag = mDatas.get(pos).getSuspensionTag();
        if (tag == null) {
            return;
        }
        // This is null when the first visible position has no laid-out view yet, and nothing is
        // pinned for that frame.
        RecyclerView.ViewHolder holder = parent.findViewHolderForLayoutPosition(pos);
        if (holder == null) {
            return;
        }
        View child = holder.itemView;
        boolean translated = false;
        // The next group's title pushes the pinned one up as it arrives.
        if (pos + 1 < mDatas.size() && mDatas.get(pos + 1).getSuspensionTag() != null
                && !tag.equals(mDatas.get(pos + 1).getSuspensionTag())
                && child.getHeight() + child.getTop() < mTitleHeight) {
            // Saving and restoring keeps the translation from affecting anything drawn later on
            // this canvas.
            c.save();
            translated = true;
            c.translate(0, child.getHeight() + child.getTop() - mTitleHeight);
        }
        drawTitle(c, parent.getPaddingLeft(), parent.getWidth() - parent.getPaddingRight(), parent.getPaddingTop(), tag);
        if (translated) {
            c.restore();
        }
    }

    private void drawTitle(Canvas c, int left, int right, int top, String tag) {
        mPaint.setColor(mColorTitleBg);
        c.drawRect(left, top, right, top + mTitleHeight, mPaint);
        mPaint.setColor(mColorTitleFont);
        mPaint.getTextBounds(tag, 0, tag.length(), mBounds);
        // Half the text-bound height below the middle of the bar centres the glyphs vertically.
        c.drawText(tag, left + mTitleLeftPadding, top + mTitleHeight / 2f + mBounds.height() / 2f, mPaint);
    }
}
