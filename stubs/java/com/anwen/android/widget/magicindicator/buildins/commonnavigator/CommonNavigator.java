// Stand-in for the app's copy of MagicIndicator (com.anwen.android.widget.magicindicator), which
// no registry serves. Here: a row of title views built from its adapter, with the adapter's
// indicator in a row of its own. It inflates the copy's own navigator layouts: in adjust mode
// pager_navigator_layout_no_scroll, where the titles share the width equally and which holds the
// red point (getNavPoint); otherwise pager_navigator_layout, where the titles keep their own width
// and the row scrolls to show the selected one. Pager events from the MagicIndicator select,
// deselect and blend the titles and move the indicator.
package com.anwen.android.widget.magicindicator.buildins.commonnavigator;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.anwen.android.widget.magicindicator.abs.IPagerNavigator;
import com.anwen.android.widget.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import com.anwen.android.widget.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import com.anwen.android.widget.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import com.dalverix.android.common.databinding.PagerNavigatorLayoutBinding;
import com.dalverix.android.common.databinding.PagerNavigatorLayoutNoScrollBinding;

import java.util.ArrayList;
import java.util.List;

public class CommonNavigator extends FrameLayout implements IPagerNavigator {

    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            build();
        }
    };

    private boolean adjustMode;
    private CommonNavigatorAdapter adapter;

    private LinearLayout titleContainer;
    private HorizontalScrollView scrollView;
    private View navPoint;
    private final List<View> titleViews = new ArrayList<>();
    private IPagerIndicator indicator;
    private int currentIndex;

    public CommonNavigator(Context context) {
        this(context, null);
    }

    public CommonNavigator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public View getNavigatorView() {
        return this;
    }

    public boolean isAdjustMode() {
        return adjustMode;
    }

    /** Same as isAdjustMode; Kotlin callers read the setting under both property names. */
    public boolean getAdjustMode() {
        return adjustMode;
    }

    public void setAdjustMode(boolean adjustMode) {
        if (this.adjustMode != adjustMode) {
            this.adjustMode = adjustMode;
            if (adapter != null) {
                build();
            }
        }
    }

    public CommonNavigatorAdapter getAdapter() {
        return adapter;
    }

    public void setAdapter(CommonNavigatorAdapter adapter) {
        if (this.adapter == adapter) {
            return;
        }
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(observer);
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(observer);
        }
        build();
    }

    /** The red point of the adjust-mode layout; null before an adapter is set or when not in adjust mode. */
    public View getNavPoint() {
        return navPoint;
    }

    private void build() {
        removeAllViews();
        titleViews.clear();
        indicator = null;
        scrollView = null;
        navPoint = null;
        titleContainer = null;
        if (adapter == null) {
            return;
        }

        LinearLayout indicatorContainer;
        LayoutInflater inflater = LayoutInflater.from(getContext());
        if (adjustMode) {
            PagerNavigatorLayoutNoScrollBinding binding = PagerNavigatorLayoutNoScrollBinding.inflate(inflater, this, true);
            titleContainer = binding.titleContainer;
            indicatorContainer = binding.indicatorContainer;
            navPoint = binding.ivNavPoint;
        } else {
            PagerNavigatorLayoutBinding binding = PagerNavigatorLayoutBinding.inflate(inflater, this, true);
            titleContainer = binding.titleContainer;
            indicatorContainer = binding.indicatorContainer;
            scrollView = binding.scrollView;
        }

        int count = adapter.getCount();
        for (int i = 0; i < count; i++) {
            IPagerTitleView title = adapter.getTitleView(getContext(), i);
            if (title instanceof View) {
                View view = (View) title;
                LinearLayout.LayoutParams params = adjustMode
                        ? new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1f)
                        : new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.MATCH_PARENT);
                titleContainer.addView(view, params);
                titleViews.add(view);
            }
        }

        IPagerIndicator newIndicator = adapter.getIndicator(getContext());
        if (newIndicator instanceof View) {
            indicator = newIndicator;
            final View indicatorView = (View) newIndicator;
            indicatorContainer.addView(indicatorView, new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            indicator.onTitleViews(titleViews);
            // The line follows the titles' positions, so it is redrawn whenever they move.
            titleContainer.addOnLayoutChangeListener(new OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(View v, int left, int top, int right, int bottom,
                                           int oldLeft, int oldTop, int oldRight, int oldBottom) {
                    indicatorView.invalidate();
                }
            });
        }

        if (!titleViews.isEmpty()) {
            currentIndex = Math.max(0, Math.min(currentIndex, titleViews.size() - 1));
            onPageSelected(currentIndex);
            onPageScrolled(currentIndex, 0f, 0);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        int count = titleViews.size();
        if (count > 0 && position >= 0 && position < count) {
            if (positionOffset == 0f) {
                // Settled on a page: that title is fully entered, every other fully left.
                for (int i = 0; i < count; i++) {
                    if (i == position) {
                        title(i).onEnter(i, count, 1f, false);
                    } else {
                        title(i).onLeave(i, count, 1f, false);
                    }
                }
            } else if (position + 1 < count) {
                boolean leftToRight = position < currentIndex;
                title(position).onLeave(position, count, positionOffset, leftToRight);
                title(position + 1).onEnter(position + 1, count, positionOffset, leftToRight);
            }
        }
        if (indicator != null) {
            indicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }

    @Override
    public void onPageSelected(int position) {
        currentIndex = position;
        int count = titleViews.size();
        for (int i = 0; i < count; i++) {
            if (i == position) {
                title(i).onSelected(i, count);
            } else {
                title(i).onDeselected(i, count);
            }
        }
        if (indicator != null) {
            indicator.onPageSelected(position);
        }
        if (scrollView != null && position >= 0 && position < count) {
            View selected = titleViews.get(position);
            int center = (selected.getLeft() + selected.getRight()) / 2;
            scrollView.smoothScrollTo(Math.max(0, center - scrollView.getWidth() / 2), 0);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (indicator != null) {
            indicator.onPageScrollStateChanged(state);
        }
    }

    private IPagerTitleView title(int index) {
        return (IPagerTitleView) titleViews.get(index);
    }
}
