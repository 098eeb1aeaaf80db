/*
 * 标签栏 is a scrollable tab row built on HorizontalScrollView. Its single child is a
 * SlidingTabIndicator that holds one TabView per Tab and draws the selection line. The tabs list,
 * each Tab.position and the child order of the indicator always agree. Selection flows through
 * selectTab, which moves the line, marks the TabView selected so its text colour follows, and
 * calls the listeners. A linked ViewPager feeds page scrolls into setScrollPosition and page
 * changes into selectTab, and the listener added by setupWithViewPager turns tab selection back
 * into setCurrentItem.
 */
package com.dalverix.android.common.view.tablayout;

import android.content.Context;
import android.content.res.ColorStateList;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.dalverix.android.common.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * 标签栏: a horizontal row of tabs with a line under the selected one.
 * <p>
 * Tabs are made with newTab(), given a text or a custom view, and added with addTab(); the first
 * tab added is selected. Selecting a tab (by tapping it, Tab.select() or a linked ViewPager) tells
 * every OnTabSelectedListener. When the tabs fit the width they share it equally, otherwise each
 * tab keeps its own width and the row scrolls, keeping the selected tab in view.
 * <p>
 * setupWithViewPager links the row to a ViewPager both ways: the tabs are rebuilt from the
 * adapter's page titles (and again whenever the adapter's data changes), a tap changes the page
 * and paging moves the line along with the finger.
 * <p>
 * The line spans the whole tab, or only the tab's text with setIndicatorWidthWrapContent(true),
 * or a fixed width centred under the tab with setSelectedTabIndicatorWidth.
 */
public class TabLayout extends HorizontalScrollView {

    /**
     * Sizes in dp and sp, converted to pixels once in the constructor using the display metrics.
     */
    private static final int DEFAULT_HEIGHT_DP = 44;
    private static final int TAB_PADDING_DP = 12;
    private static final int INDICATOR_HEIGHT_DP = 2;
    private static final int SCROLLABLE_TAB_MIN_WIDTH_DP = 72;
    private static final int TAB_TEXT_SIZE_SP = 15;

    /**
     * Called when tabs are selected, unselected, or tapped again while selected.
     */
    public interface OnTabSelectedListener {
        void onTabSelected(Tab tab);

        void onTabUnselected(Tab tab);

        void onTabReselected(Tab tab);
    }

    /**
     * The index in this list equals Tab.position and the TabView's child index in
     * slidingTabIndicator; addTab and removeAllTabs keep the three in step.
     */
    private final ArrayList<Tab> tabs = new ArrayList<>();
    @Nullable
    private Tab selectedTab;
    private final SlidingTabIndicator slidingTabIndicator;
    private final ArrayList<OnTabSelectedListener> selectedListeners = new ArrayList<>();

    private final ColorStateList tabTextColors;
    private final float tabTextSize;
    private final int tabPadding;
    private final int defaultHeight;
    /**
     * Not final because setScrollableTabMinWidth can set it to 0.
     */
    private int scrollableTabMinWidth;

    /**
     * Fixed width of the line in pixels; 0 means it follows the tab (or its text).
     */
    private int selectedTabIndicatorWidth = 0;
    private boolean indicatorWidthWrapContent = false;

    @Nullable
    private ViewPager viewPager;
    @Nullable
    private PagerAdapter pagerAdapter;
    /**
     * These are kept so setupWithViewPager and setPagerAdapter can unregister exactly the objects
     * they registered before they link a new pager or adapter.
     */
    private DataSetObserver pagerAdapterObserver;
    private TabLayoutOnPageChangeListener pageChangeListener;
    private OnTabSelectedListener currentVpSelectedListener;

    public TabLayout(Context context) {
        this(context, null);
    }

    public TabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setHorizontalScrollBarEnabled(false);
        // setFillViewport stretches the indicator row to the visible width when the tabs are
        // narrower, which is what lets weighted tabs share the width in onMeasure.
        setFillViewport(true);

        tabPadding = dp(TAB_PADDING_DP);
        defaultHeight = dp(DEFAULT_HEIGHT_DP);
        scrollableTabMinWidth = dp(SCROLLABLE_TAB_MIN_WIDTH_DP);
        tabTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, TAB_TEXT_SIZE_SP,
                getResources().getDisplayMetrics());
        int selectedColor = ContextCompat.getColor(context, R.color.new_tab_check);
        int normalColor = ContextCompat.getColor(context, R.color.new_tab_uncheck);
        // A ColorStateList uses the first entry that matches. A selected TabView's text gets
        // selectedColor, and every other state falls through to the empty set and normalColor.
        tabTextColors = new ColorStateList(
                new int[][]{new int[]{android.R.attr.state_selected}, new int[]{}},
                new int[]{selectedColor, normalColor});

        slidingTabIndicator = new SlidingTabIndicator(context, selectedColor, dp(INDICATOR_HEIGHT_DP));
        // Added with index 0 through super because HorizontalScrollView accepts only one child;
        // tab views always go into slidingTabIndicator.
        super.addView(slidingTabIndicator, 0, new HorizontalScrollView.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    private int dp(float value) {
        // Rounded to the nearest pixel, e.g. 44 dp at density 2.75 is 121 px.
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics()));
    }

    /* ---------------------------------------------------------------------------------------- */
    /* Tabs                                                                                      */

    @NonNull
    public Tab newTab() {
        // The tab and its TabView are linked both ways before the tab is added, so setText on a
        // fresh tab already updates its view.
        Tab tab = new Tab();
        tab.parent = this;
        tab.view = new TabView(getContext(), tab);
        return tab;
    }

    /**
     * Adds the tab at the end; it is selected if it is the first one.
     */
    public void addTab(@NonNull Tab tab) {
        // tabs.isEmpty() is read before the tab is added, so only the first tab is selected
        // automatically.
        addTab(tab, tabs.isEmpty());
    }

    public void addTab(@NonNull Tab tab, boolean setSelected) {
        // Only tabs made by this layout's newTab are accepted, since their TabView was built by
        // this layout.
        if (tab.parent != this) {
            throw new IllegalArgumentException("Tab belongs to a different TabLayout.");
        }
        // The position is assigned from the size before adding, so it equals the tab's index in
        // tabs.
        tab.position = tabs.size();
        tabs.add(tab);
        slidingTabIndicator.addView(tab.view, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (setSelected) {
            tab.select();
        }
    }

    public void removeAllTabs() {
        slidingTabIndicator.removeAllViews();
        // -1 hides the line, because draw finds no position once selectedTab is also cleared
        // below.
        slidingTabIndicator.setIndicatorPosition(-1, 0f);
        for (Tab tab : tabs) {
            // Removed tabs get INVALID_POSITION, so a kept reference no longer points at whatever
            // tab later takes its slot.
            tab.position = Tab.INVALID_POSITION;
        }
        tabs.clear();
        // No unselect callback is sent, so listeners are not told that the selection was cleared.
        selectedTab = null;
    }

    public int getTabCount() {
        return tabs.size();
    }

    @Nullable
    public Tab getTabAt(int index) {
        return (index < 0 || index >= getTabCount()) ? null : tabs.get(index);
    }

    /**
     * Position of the selected tab, or -1 when none is.
     */
    public int getSelectedTabPosition() {
        return selectedTab != null ? selectedTab.getPosition() : -1;
    }

    public void addOnTabSelectedListener(@NonNull OnTabSelectedListener listener) {
        // Duplicates are detected by equals, so each listener is called once per event.
        if (!selectedListeners.contains(listener)) {
            selectedListeners.add(listener);
        }
    }

    public void removeOnTabSelectedListener(@NonNull OnTabSelectedListener listener) {
        selectedListeners.remove(listener);
    }

    void selectTab(@Nullable Tab tab) {
        selectTab(tab, true);
    }

    void selectTab(@Nullable Tab tab, boolean updateIndicator) {
        // Selecting the current tab again only reports a reselect. Selecting null when nothing is
        // selected does nothing.
        Tab currentTab = selectedTab;
        if (currentTab == tab) {
            if (currentTab != null) {
                dispatchTabReselected(tab);
            }
            return;
        }
        int newPosition = tab != null ? tab.getPosition() : Tab.INVALID_POSITION;
        // With updateIndicator false, the line and scroll stay where a ViewPager drag put them. An
        // invalid position does not move them either.
        if (updateIndicator && newPosition != Tab.INVALID_POSITION) {
            setScrollPosition(newPosition, 0f);
        }
        // The TabView states are set before the listeners run, so a listener sees the new tab
        // already marked selected.
        setSelectedTabView(newPosition);
        if (currentTab != null) {
            dispatchTabUnselected(currentTab);
        }
        // selectedTab changes between the unselect and select calls, so getSelectedTabPosition
        // still returns the old tab during onTabUnselected.
        selectedTab = tab;
        if (tab != null) {
            dispatchTabSelected(tab);
        }
    }

    private void setSelectedTabView(int position) {
        // The indicator's children are indexed in the same order as tab positions, so i matches
        // position directly.
        int tabCount = slidingTabIndicator.getChildCount();
        for (int i = 0; i < tabCount; i++) {
            slidingTabIndicator.getChildAt(i).setSelected(i == position);
        }
    }

    // Listeners are called newest first, so a ViewPager link added last moves the page before
    // the caller's own listeners run.
    private void dispatchTabSelected(@NonNull Tab tab) {
        for (int i = selectedListeners.size() - 1; i >= 0; i--) {
            selectedListeners.get(i).onTabSelected(tab);
        }
    }

    private void dispatchTabUnselected(@NonNull Tab tab) {
        for (int i = selectedListeners.size() - 1; i >= 0; i--) {
            selectedListeners.get(i).onTabUnselected(tab);
        }
    }

    private void dispatchTabReselected(@NonNull Tab tab) {
        for (int i = selectedListeners.size() - 1; i >= 0; i--) {
            selectedListeners.get(i).onTabReselected(tab);
        }
    }

    /* ---------------------------------------------------------------------------------------- */
    /* Indicator                                                                                 */

    /**
     * The line spans only the text (or custom view) of the selected tab instead of the whole tab.
     */
    public void setIndicatorWidthWrapContent(boolean wrapContent) {
        indicatorWidthWrapContent = wrapContent;
        // Only the line is redrawn; tab sizes are not affected.
        slidingTabIndicator.invalidate();
    }

    /**
     * Gives the line a fixed width in pixels, centred under the selected tab.
     */
    public void setSelectedTabIndicatorWidth(int width) {
        // Negative widths are clamped to 0, which switches back to a width taken from the tab.
        selectedTabIndicatorWidth = Math.max(0, width);
        slidingTabIndicator.invalidate();
    }

    /**
     * Drops the minimum width that tabs get when the row scrolls, so each scrolling tab is only
     * as wide as its text plus padding.
     */
    public void setScrollableTabMinWidth() {
        scrollableTabMinWidth = 0;
        // requestLayout reruns onMeasure, where the new minimum is applied to the scrolling tabs.
        requestLayout();
    }

    /**
     * Places the line between tab position and the next one (offset 0 to 1) and scrolls the row
     * to match, as a ViewPager does while it is dragged.
     */
    public void setScrollPosition(int position, float positionOffset) {
        // Out-of-range positions are ignored, including -1 and any position before tabs exist.
        if (position < 0 || position >= slidingTabIndicator.getChildCount()) {
            return;
        }
        slidingTabIndicator.setIndicatorPosition(position, positionOffset);
        // Before the first layout the children have no widths yet, so the scroll is posted and
        // computed later, once layout has sized them.
        if (isLaidOut()) {
            scrollTo(calculateScrollXForTab(position, positionOffset), 0);
        } else {
            post(() -> scrollTo(calculateScrollXForTab(position, positionOffset), 0));
        }
    }

    private int calculateScrollXForTab(int position, float positionOffset) {
        View selectedChild = slidingTabIndicator.getChildAt(position);
        if (selectedChild == null) {
            return 0;
        }
        View nextChild = position + 1 < slidingTabIndicator.getChildCount()
                ? slidingTabIndicator.getChildAt(position + 1) : null;
        int selectedWidth = selectedChild.getWidth();
        int nextWidth = nextChild != null ? nextChild.getWidth() : 0;
        // Keeps the selected tab centred in the visible part of the row.
        int scrollBase = selectedChild.getLeft() + selectedWidth / 2 - getWidth() / 2;
        // Moving toward the next tab adds half of both widths times the offset, so offset 1
        // reaches the next tab's centre. Example: row width 300, tab at left 400 and 100 wide,
        // next tab 120 wide, offset 0.5. Then base = 400 + 50 - 150 = 300, the offset part = 220 *
        // 0.5 * 0.5 = 55, and the result is 355.
        int scrollOffset = (int) ((selectedWidth + nextWidth) * 0.5f * positionOffset);
        // Clamped at 0 so the first tabs never ask for a negative scroll;
        // HorizontalScrollView.scrollTo limits the right end itself.
        return Math.max(0, scrollBase + scrollOffset);
    }

    /* ---------------------------------------------------------------------------------------- */
    /* ViewPager                                                                                 */

    /**
     * Links the row to viewPager (null unlinks it). The tabs are replaced by one tab per page,
     * titled with the adapter's page titles, and the current page's tab is selected.
     */
    public void setupWithViewPager(@Nullable ViewPager viewPager) {
        // The old pager's page listener and the tab listener that drove it are removed first, so
        // only one pager is linked at a time.
        if (this.viewPager != null) {
            if (pageChangeListener != null) {
                this.viewPager.removeOnPageChangeListener(pageChangeListener);
            }
        }
        if (currentVpSelectedListener != null) {
            removeOnTabSelectedListener(currentVpSelectedListener);
            currentVpSelectedListener = null;
        }

        if (viewPager != null) {
            this.viewPager = viewPager;
            if (pageChangeListener == null) {
                // One page listener is reused across pagers; reset clears the scroll states left
                // over from the previous pager.
                pageChangeListener = new TabLayoutOnPageChangeListener(this);
            }
            pageChangeListener.reset();
            viewPager.addOnPageChangeListener(pageChangeListener);
            currentVpSelectedListener = new ViewPagerOnTabSelectedListener(viewPager);
            addOnTabSelectedListener(currentVpSelectedListener);
            // The adapter's current contents rebuild the tabs now. An adapter set on the pager
            // after this call is not picked up.
            setPagerAdapter(viewPager.getAdapter());
        } else {
            this.viewPager = null;
            setPagerAdapter(null);
        }
    }

    private void setPagerAdapter(@Nullable PagerAdapter adapter) {
        // The observer is unregistered from the old adapter, so that adapter's changes stop
        // rebuilding these tabs.
        if (pagerAdapter != null && pagerAdapterObserver != null) {
            pagerAdapter.unregisterDataSetObserver(pagerAdapterObserver);
        }
        pagerAdapter = adapter;
        if (adapter != null) {
            if (pagerAdapterObserver == null) {
                pagerAdapterObserver = new PagerAdapterObserver();
            }
            adapter.registerDataSetObserver(pagerAdapterObserver);
        }
        // Runs even for a null adapter, which leaves the row empty.
        populateFromPagerAdapter();
    }

    private void populateFromPagerAdapter() {
        // Rebuilding replaces every Tab object, so tags and custom views set on earlier tabs are
        // lost and old references get INVALID_POSITION.
        removeAllTabs();
        if (pagerAdapter != null) {
            int adapterCount = pagerAdapter.getCount();
            for (int i = 0; i < adapterCount; i++) {
                // Tabs are added unselected so that the pager's current item, not index 0, decides
                // the selection below.
                addTab(newTab().setText(pagerAdapter.getPageTitle(i)), false);
            }
            if (viewPager != null && adapterCount > 0) {
                int curItem = viewPager.getCurrentItem();
                // getSelectedTabPosition is -1 after removeAllTabs, so the first check always
                // passes here. The count check covers a pager whose current item lies past a
                // shrunk adapter. Selecting the tab also triggers the pager link, which sets the
                // same item again.
                if (curItem != getSelectedTabPosition() && curItem < getTabCount()) {
                    selectTab(getTabAt(curItem));
                }
            }
        }
    }

    private class PagerAdapterObserver extends DataSetObserver {
        @Override
        public void onChanged() {
            // PagerAdapter.notifyDataSetChanged reaches this observer, so the tab titles and count
            // follow the adapter.
            populateFromPagerAdapter();
        }

        @Override
        public void onInvalidated() {
            populateFromPagerAdapter();
        }
    }

    /**
     * Selecting a tab shows the ViewPager page at the same position.
     */
    public static class ViewPagerOnTabSelectedListener implements OnTabSelectedListener {
        private final ViewPager viewPager;

        public ViewPagerOnTabSelectedListener(ViewPager viewPager) {
            this.viewPager = viewPager;
        }

        @Override
        public void onTabSelected(Tab tab) {
            // The one-argument setCurrentItem animates once the pager has been laid out. The
            // SETTLING scroll this produces is the case TabLayoutOnPageChangeListener leaves the
            // line alone for.
            viewPager.setCurrentItem(tab.getPosition());
        }

        @Override
        public void onTabUnselected(Tab tab) {
        }

        @Override
        public void onTabReselected(Tab tab) {
        }
    }

    /**
     * Paging a ViewPager moves the line with it and selects the page's tab.
     */
    public static class TabLayoutOnPageChangeListener implements ViewPager.OnPageChangeListener {
        /**
         * Held weakly so a pager that outlives the tab row does not keep it alive; events are
         * ignored once it has been collected.
         */
        private final WeakReference<TabLayout> tabLayoutRef;
        /**
         * The last two scroll states tell a finger drag (DRAGGING then SETTLING) apart from a page
         * change from code (IDLE then SETTLING).
         */
        private int previousScrollState;
        private int scrollState;

        public TabLayoutOnPageChangeListener(TabLayout tabLayout) {
            tabLayoutRef = new WeakReference<>(tabLayout);
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            previousScrollState = scrollState;
            scrollState = state;
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            TabLayout tabLayout = tabLayoutRef.get();
            if (tabLayout != null) {
                // While the pager settles after setCurrentItem (not after a drag) the line is left
                // alone; selecting the tab moves it in one step.
                boolean updateIndicator = scrollState != ViewPager.SCROLL_STATE_SETTLING
                        || previousScrollState == ViewPager.SCROLL_STATE_DRAGGING;
                if (updateIndicator) {
                    tabLayout.setScrollPosition(position, positionOffset);
                }
            }
        }

        @Override
        public void onPageSelected(int position) {
            TabLayout tabLayout = tabLayoutRef.get();
            if (tabLayout != null && tabLayout.getSelectedTabPosition() != position
                    && position < tabLayout.getTabCount()) {
                // Example: after a drag the states are DRAGGING then SETTLING, so the line stays
                // where onPageScrolled left it. After setCurrentItem from code they are IDLE then
                // SETTLING, so the line jumps to the new tab at once.
                boolean updateIndicator = scrollState == ViewPager.SCROLL_STATE_IDLE
                        || (scrollState == ViewPager.SCROLL_STATE_SETTLING
                        && previousScrollState == ViewPager.SCROLL_STATE_IDLE);
                tabLayout.selectTab(tabLayout.getTabAt(position), updateIndicator);
            }
        }

        void reset() {
            // Starting from IDLE makes the first events from a newly linked pager count as changes
            // from code.
            previousScrollState = scrollState = ViewPager.SCROLL_STATE_IDLE;
        }
    }

    /* ---------------------------------------------------------------------------------------- */
    /* Measuring                                                                                 */

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // A wrap_content or unspecified height becomes the 44 dp default plus padding, capped by
        // an AT_MOST limit; an exact height is kept.
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            int wanted = defaultHeight + getPaddingTop() + getPaddingBottom();
            if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.AT_MOST) {
                wanted = Math.min(wanted, MeasureSpec.getSize(heightMeasureSpec));
            }
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(wanted, MeasureSpec.EXACTLY);
        }

        // Tabs share the width equally when they all fit at the widest tab's width, or split what
        // is left over their natural widths when only those fit; otherwise the
        // row scrolls and each tab keeps its natural width, at least scrollableTabMinWidth. Only
        // layout params are changed here, so measuring never asks for another layout.
        int available = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int count = slidingTabIndicator.getChildCount();
        int[] natural = new int[count];
        int total = 0;
        int widest = 0;
        int unspecified = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        for (int i = 0; i < count; i++) {
            View child = slidingTabIndicator.getChildAt(i);
            // Each tab is measured without constraints to get its natural width: its content plus
            // the tab padding on both sides.
            child.measure(unspecified, unspecified);
            natural[i] = child.getMeasuredWidth();
            total += natural[i];
            widest = Math.max(widest, natural[i]);
        }
        // An UNSPECIFIED width, as inside another horizontal scroller, always takes the scrolling
        // branch because available carries no limit there.
        boolean fixed = MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED && total <= available;
        for (int i = 0; i < count; i++) {
            View child = slidingTabIndicator.getChildAt(i);
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) child.getLayoutParams();
            if (fixed) {
                // Example with 360 px available and tabs of 80, 100 and 120: 120 * 3 = 360 fits,
                // so all get width 0 and weight 1 and end up 120 each. With 80, 100 and 150 (total
                // 330), 450 does not fit, so they keep their widths and weight 1 shares the spare
                // 30 as 10 each.
                lp.width = widest * count <= available ? 0 : natural[i];
                lp.weight = 1f;
            } else {
                // Short labels are widened to at least 72 dp unless setScrollableTabMinWidth has
                // set the minimum to 0.
                lp.width = Math.max(natural[i], scrollableTabMinWidth);
                lp.weight = 0f;
            }
        }
        // HorizontalScrollView now measures the indicator with the new params, and fillViewport
        // stretches it to the width in the shared-width case.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // Once the tabs have their final sizes, the selected one is brought into view.
        int selected = getSelectedTabPosition();
        // This runs only when the bounds changed, so ordinary relayouts keep any scroll the user
        // made by hand.
        if (changed && selected >= 0) {
            scrollTo(calculateScrollXForTab(selected, 0f), 0);
        }
    }

    /* ---------------------------------------------------------------------------------------- */
    /* Tab                                                                                       */

    /**
     * One tab: a text or a custom view, shown by its TabView.
     */
    public static final class Tab {
        public static final int INVALID_POSITION = -1;

        @Nullable
        private CharSequence text;
        @Nullable
        private View customView;
        /**
         * Set by addTab and reset by removeAllTabs; a tab that was never added keeps
         * INVALID_POSITION.
         */
        private int position = INVALID_POSITION;
        @Nullable
        private Object tag;
        /**
         * Set once by newTab and never cleared, so a removed tab still refers to this layout.
         */
        TabLayout parent;
        TabView view;

        Tab() {
        }

        @Nullable
        public CharSequence getText() {
            return text;
        }

        @NonNull
        public Tab setText(@Nullable CharSequence text) {
            this.text = text;
            updateView();
            return this;
        }

        @NonNull
        public Tab setText(int resId) {
            if (parent == null) {
                throw new IllegalArgumentException("Tab not attached to a TabLayout");
            }
            // parent is needed only to reach the resources for resId.
            return setText(parent.getResources().getText(resId));
        }

        @Nullable
        public View getCustomView() {
            return customView;
        }

        /**
         * Shows view in place of the tab's text.
         */
        @NonNull
        public Tab setCustomView(@Nullable View view) {
            customView = view;
            updateView();
            return this;
        }

        @Nullable
        public Object getTag() {
            return tag;
        }

        @NonNull
        public Tab setTag(@Nullable Object tag) {
            this.tag = tag;
            return this;
        }

        public int getPosition() {
            return position;
        }

        public void select() {
            if (parent == null) {
                throw new IllegalArgumentException("Tab not attached to a TabLayout");
            }
            parent.selectTab(this);
        }

        public boolean isSelected() {
            // The INVALID_POSITION check stops a removed tab (-1) from matching when nothing is
            // selected (also -1).
            return parent != null && parent.getSelectedTabPosition() == position && position != INVALID_POSITION;
        }

        /**
         * The tab's own view in the row, e.g. to make it unclickable.
         */
        @Nullable
        public LinearLayout getmView() {
            return view;
        }

        private void updateView() {
            if (view != null) {
                view.update();
            }
        }
    }

    /**
     * The view of one tab in the row: the tab's text, or its custom view. Tapping it selects the
     * tab unless it has been made unclickable.
     */
    final class TabView extends LinearLayout {
        private final Tab tab;
        private final TextView textView;
        @Nullable
        private View customView;

        TabView(Context context, Tab tab) {
            super(context);
            this.tab = tab;
            setGravity(Gravity.CENTER);
            setOrientation(VERTICAL);
            setPadding(tabPadding, 0, tabPadding, 0);
            textView = new TextView(context);
            textView.setSingleLine(true);
            textView.setEllipsize(TextUtils.TruncateAt.END);
            textView.setGravity(Gravity.CENTER);
            textView.setTextColor(tabTextColors);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, tabTextSize);
            addView(textView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            // Tapping the already selected tab goes through selectTab and reports a reselect.
            setOnClickListener(v -> this.tab.select());
        }

        void update() {
            View newCustomView = tab.getCustomView();
            // Views are compared by reference, so setting the same view again leaves it in place.
            if (customView != newCustomView) {
                if (customView != null) {
                    removeView(customView);
                }
                if (newCustomView != null) {
                    // A view can have only one parent, and addView throws if it already has one,
                    // so it is detached from any previous parent first.
                    ViewParent oldParent = newCustomView.getParent();
                    if (oldParent instanceof ViewGroup) {
                        ((ViewGroup) oldParent).removeView(newCustomView);
                    }
                    // Added below textView in this vertical layout; textView is hidden below, so
                    // only one of them shows.
                    addView(newCustomView);
                }
                customView = newCustomView;
            }
            if (customView != null) {
                textView.setVisibility(GONE);
            } else {
                textView.setVisibility(VISIBLE);
                textView.setText(tab.getText());
            }
            // The content size may have changed, so layout is requested; this also reruns
            // TabLayout.onMeasure and its width split.
            requestLayout();
        }

        /**
         * Left and right of the tab's content (text or custom view), relative to the row.
         */
        int contentLeft() {
            // content.getLeft is relative to this TabView and getLeft to the row, so the sum is in
            // the row's coordinates, where the line is drawn.
            View content = customView != null ? customView : textView;
            return getLeft() + content.getLeft();
        }

        int contentRight() {
            View content = customView != null ? customView : textView;
            return getLeft() + content.getRight();
        }
    }

    /**
     * The row that holds the tab views and draws the line under the selected one.
     */
    private class SlidingTabIndicator extends LinearLayout {
        private final Paint indicatorPaint;
        private final int indicatorHeight;
        /**
         * Stays -1 until setScrollPosition places the line; draw then falls back to selectedTab's
         * position.
         */
        private int selectedPosition = -1;
        /**
         * Between 0 and 1: how far the line has moved from selectedPosition toward the next tab.
         */
        private float selectionOffset;

        SlidingTabIndicator(Context context, int color, int indicatorHeight) {
            super(context);
            // A LinearLayout without a background skips its own drawing by default, so this is
            // needed for draw to paint the line.
            setWillNotDraw(false);
            setOrientation(HORIZONTAL);
            this.indicatorHeight = indicatorHeight;
            indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            indicatorPaint.setColor(color);
        }

        void setIndicatorPosition(int position, float positionOffset) {
            selectedPosition = position;
            selectionOffset = positionOffset;
            invalidate();
        }

        private float[] boundsOf(int position) {
            View child = getChildAt(position);
            if (child == null) {
                return null;
            }
            float left = child.getLeft();
            float right = child.getRight();
            // A fixed width takes precedence over wrap-content; when neither applies, the tab's
            // full bounds are used.
            if (selectedTabIndicatorWidth > 0) {
                float center = (left + right) / 2f;
                left = center - selectedTabIndicatorWidth / 2f;
                right = center + selectedTabIndicatorWidth / 2f;
            } else if (indicatorWidthWrapContent && child instanceof TabView) {
                left = ((TabView) child).contentLeft();
                right = ((TabView) child).contentRight();
            }
            return new float[]{left, right};
        }

        @Override
        public void draw(Canvas canvas) {
            // The line is drawn after the children, so it lies on top of them along the bottom
            // edge.
            super.draw(canvas);
            int position = selectedPosition;
            // When the line was never placed, for example after removeAllTabs and a selection made
            // without updating the indicator, it is drawn under selectedTab with no offset.
            if (position < 0 && selectedTab != null) {
                position = selectedTab.getPosition();
            }
            float[] bounds = position >= 0 ? boundsOf(position) : null;
            if (bounds == null) {
                return;
            }
            float left = bounds[0];
            float right = bounds[1];
            // No blending for the last tab, which has no next tab.
            if (selectionOffset > 0f && position < getChildCount() - 1) {
                float[] next = boundsOf(position + 1);
                if (next != null) {
                    // Both ends are blended linearly. Example: tab 0 spans 0 to 100, tab 1 spans
                    // 100 to 220, offset 0.25. Then left = 0.25*100 + 0.75*0 = 25 and right =
                    // 0.25*220 + 0.75*100 = 130.
                    left = selectionOffset * next[0] + (1f - selectionOffset) * left;
                    right = selectionOffset * next[1] + (1f - selectionOffset) * right;
                }
            }
            // indicatorHeight pixels along the bottom of the row, 2 dp by default.
            canvas.drawRect(left, getHeight() - indicatorHeight, right, getHeight(), indicatorPaint);
        }
    }
}
