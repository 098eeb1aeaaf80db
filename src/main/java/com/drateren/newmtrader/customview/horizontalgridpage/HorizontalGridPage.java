/*
 * Pairs a horizontally scrolling RecyclerView grid with a row of indicator dots and snaps the grid
 * to whole pages by hand. init applies the builder, setAdapter attaches a PageGridAdapter whose
 * changes rebuild the dots, and onSizeChanged passes the cell width on. Whenever scrolling goes
 * idle, settleOnPage uses the offset, currentPage and lastDx to pick a page and scrolls there.
 */
package com.drateren.newmtrader.customview.horizontalgridpage;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 横向分页网格: a grid of cells laid out in pages of rows x columns that are swiped sideways,
 * with a row of indicator dots under it. A swipe turns the page once it has gone the builder's
 * swipe percentage of a page; otherwise the grid springs back.
 * <p>
 * Set it up with init(PageBuilder), then setAdapter(PageGridAdapter) with an adapter made from the
 * same builder.
 */
public class HorizontalGridPage extends LinearLayout {

    private final RecyclerView recyclerView;
    private final LinearLayout indicatorLayout;
    private final List<ImageView> indicators = new ArrayList<>();
    private PageBuilder pageBuilder;
    private PageGridAdapter<?> adapter;
    private int currentPage = 0;
    /**
     * Direction of the last drag: positive towards later pages.
     */
    private int lastDx = 0;
    private int pageMarginPx = 0;

    /**
     * Only onChanged is handled, because PageGridAdapter reports both data and width changes
     * through notifyDataSetChanged.
     */
    private final RecyclerView.AdapterDataObserver dataObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            updateIndicators();
        }
    };

    public HorizontalGridPage(Context context) {
        this(context, null);
    }

    public HorizontalGridPage(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        recyclerView = new RecyclerView(context);
        recyclerView.setOverScrollMode(OVER_SCROLL_NEVER);
        addView(recyclerView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        indicatorLayout = new LinearLayout(context);
        indicatorLayout.setOrientation(HORIZONTAL);
        addView(indicatorLayout, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView rv, int dx, int dy) {
                if (dx != 0) {
                    // Steps of zero are skipped, so lastDx keeps the direction of the last real
                    // movement.
                    lastDx = dx;
                }
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView rv, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // The smooth scroll that settleOnPage starts ends in another idle state. That
                    // second call finds the offset already on currentPage and does nothing.
                    settleOnPage();
                }
            }
        });
    }

    private int dp(int value) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics()));
    }

    public void init(PageBuilder pageBuilder) {
        this.pageBuilder = pageBuilder;
        pageMarginPx = dp(pageBuilder.getPageMargin());
        // The same margin pads both sides of the list. With clipToPadding off, cells scroll
        // through the padding instead of being cut at it.
        recyclerView.setPadding(pageMarginPx, 0, pageMarginPx, 0);
        recyclerView.setClipToPadding(false);
        indicatorLayout.setGravity(pageBuilder.getIndicatorGravity());
        indicatorLayout.setVisibility(pageBuilder.isShowIndicator() ? VISIBLE : GONE);
        // rows is the span count. In a horizontal grid the spans stack vertically, so cells fill
        // each column top to bottom, and PageGridAdapter reorders them to match.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), pageBuilder.getGrid()[0],
                GridLayoutManager.HORIZONTAL, false));
    }

    public void setAdapter(PageGridAdapter<?> adapter) {
        if (this.adapter != null) {
            this.adapter.unregisterAdapterDataObserver(dataObserver);
        }
        this.adapter = adapter;
        adapter.registerAdapterDataObserver(dataObserver);
        if (recyclerView.getLayoutManager() == null) {
            recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1, GridLayoutManager.HORIZONTAL, false));
        }
        // Before the first layout the width is 0 and this does nothing; onSizeChanged supplies the
        // width later.
        updateItemWidth(getWidth());
        recyclerView.setAdapter(adapter);
        currentPage = 0;
        updateIndicators();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w != oldw) {
            // Cell widths depend on the page width, which is known only now.
            post(() -> {
                updateItemWidth(w);
                recyclerView.scrollToPosition(0);
                currentPage = 0;
                updateIndicators();
            });
        }
    }

    private int getPageWidth() {
        return recyclerView.getWidth() - pageMarginPx * 2;
    }

    private void updateItemWidth(int width) {
        if (adapter != null && width > 0) {
            // For example, 1080 px wide with 20 px margins and 4 columns gives cells of (1080 -
            // 40) / 4 = 260 px.
            adapter.setItemWidth((width - pageMarginPx * 2) / adapter.getColumns());
        }
    }

    /**
     * After a swipe stops, scrolls to the page it belongs to: the next (or previous) page when
     * the swipe went far enough in that direction, else back to where it started.
     */
    private void settleOnPage() {
        int pageWidth = getPageWidth();
        if (adapter == null || pageWidth <= 0) {
            return;
        }
        int offset = recyclerView.computeHorizontalScrollOffset();
        int pageStart = currentPage * pageWidth;
        int moved = offset - pageStart;
        float threshold = pageWidth * (pageBuilder != null ? pageBuilder.getSwipePercent() : 50) / 100f;
        int target = currentPage;
        // The page turns only when the offset and the last drag direction agree. With a 1000 px
        // page at 50%, an offset of 620 from page 0 with lastDx positive goes to page 1 and
        // scrolls by 380. An offset of 300 scrolls back by -300 to page 0.
        if (moved > 0 && lastDx > 0 && moved >= threshold) {
            target = currentPage + 1;
        } else if (moved < 0 && lastDx < 0 && -moved >= threshold) {
            target = currentPage - 1;
        }
        // The clamp keeps the target within the pages; with no data the page count is 0 and the
        // result is 0.
        target = Math.max(0, Math.min(adapter.getPageCount() - 1, target));
        int distance = target * pageWidth - offset;
        currentPage = target;
        updateIndicators();
        if (distance != 0) {
            recyclerView.smoothScrollBy(distance, 0);
        }
    }

    private void updateIndicators() {
        int pageCount = adapter != null ? adapter.getPageCount() : 0;
        // The dots are rebuilt only when the page count changes; otherwise the existing views are
        // just redrawn.
        if (indicators.size() != pageCount) {
            indicatorLayout.removeAllViews();
            indicators.clear();
            int[] margins = pageBuilder != null ? pageBuilder.getIndicatorMargins() : new int[]{5, 5, 5, 5};
            for (int i = 0; i < pageCount; i++) {
                ImageView dot = new ImageView(getContext());
                LayoutParams lp = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                lp.setMargins(dp(margins[0]), dp(margins[1]), dp(margins[2]), dp(margins[3]));
                indicatorLayout.addView(dot, lp);
                indicators.add(dot);
            }
        }
        // This keeps currentPage in range after data shrinks, so going from 3 pages to 2 moves
        // page 2 to page 1.
        if (currentPage >= pageCount) {
            currentPage = Math.max(0, pageCount - 1);
        }
        int[] res = pageBuilder != null ? pageBuilder.getIndicatorRes() : new int[]{0, 0};
        for (int i = 0; i < indicators.size(); i++) {
            int drawable = i == currentPage ? res[1] : res[0];
            if (drawable != 0) {
                indicators.get(i).setImageResource(drawable);
            } else {
                indicators.get(i).setImageDrawable(null);
            }
        }
    }
}
