/*
 * setPages stores the data and holder creator, rebuilds the dots and installs a fresh
 * MZPagerAdapter at getStartPosition. Automatic turning is a Runnable on a main-thread Handler
 * that moves one page and reposts itself while mIsRunning is set. start and pause set that flag
 * and add or remove the posted callback. Every adapter position maps back to a data index by
 * taking it modulo the data size, which both instantiateItem and updateIndicators rely on. start
 * does nothing until setPages has installed an adapter.
 */
package com.dalverix.android.service.widget.banner;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.dalverix.android.service.R;
import com.dalverix.android.service.widget.banner.holder.MZHolderCreator;
import com.dalverix.android.service.widget.banner.holder.MZViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 轮播图: pages built by MZViewHolders from a data list, turned automatically every few
 * seconds while started, with a row of dots showing the current page. With looping on, paging
 * past the last page comes round to the first, either way. A finger on the banner holds the
 * turning until it lifts.
 */
public class MZBannerView<T> extends RelativeLayout {

    /**
     * With looping, the adapter repeats the pages this many times and starts in the middle, so
     * the user can page both ways for a long time.
     */
    private static final int LOOP_COUNT = 500;
    /**
     * The delay between automatic turns, in milliseconds.
     */
    private static final int DEFAULT_DELAYED_TIME = 3000;

    private final CustomViewPager mViewPager;
    private final LinearLayout mIndicatorContainer;
    private final List<ImageView> mIndicators = new ArrayList<>();
    /**
     * Using the main looper means the turning runnable always runs on the UI thread, where the
     * pager may be changed.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    /**
     * The list is held by reference, and the adapter and the dots read its size on every call.
     */
    private List<T> mDatas = new ArrayList<>();
    private MZHolderCreator mHolderCreator;
    private MZPagerAdapter mAdapter;
    private boolean mCanLoop = true;
    private boolean mIsRunning = false;
    /**
     * Whether turning was running when the finger went down, to resume it on lift.
     */
    private boolean mWasRunning = false;
    private final int mDelayedTime = DEFAULT_DELAYED_TIME;

    private final Runnable mLoopRunnable = new Runnable() {
        @Override
        public void run() {
            // Reposting stops when turning is paused, when there is no adapter, or when there is
            // one page or none; start must then be called again.
            if (!mIsRunning || mAdapter == null || mAdapter.getCount() <= 1) {
                return;
            }
            int next = mViewPager.getCurrentItem() + 1;
            // At the end of the repeated range the pager jumps back to the first page's middle
            // copy without animation. For example, 3 pages give 1500 positions, and position 1500
            // returns to 750.
            if (next >= mAdapter.getCount()) {
                mViewPager.setCurrentItem(getStartPosition(), false);
            } else {
                mViewPager.setCurrentItem(next, true);
            }
            // Reposting from inside run keeps the chain going, and pause removes the pending post.
            mHandler.postDelayed(this, mDelayedTime);
        }
    };

    public MZBannerView(@NonNull Context context) {
        this(context, null);
    }

    public MZBannerView(@NonNull Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MZBannerView(@NonNull Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View view = LayoutInflater.from(context).inflate(R.layout.mz_banner_normal_layout, this, true);
        mViewPager = view.findViewById(R.id.mzbanner_vp);
        mIndicatorContainer = view.findViewById(R.id.banner_indicator_container);
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // The dots follow every selection, whether it came from a swipe or from automatic
                // turning.
                updateIndicators(position);
            }
        });
    }

    /**
     * Shows these pages, each built by a holder from the creator, starting at the first.
     */
    public void setPages(List<T> datas, MZHolderCreator mzHolderCreator) {
        // A null data list or creator is ignored, and the current pages stay.
        if (datas == null || mzHolderCreator == null) {
            return;
        }
        mDatas = datas;
        mHolderCreator = mzHolderCreator;
        // Turning is paused because the old adapter is replaced; the caller must call start again
        // to resume.
        pause();
        // The dots are rebuilt before the adapter so that updateIndicators, called from
        // setupAdapter, finds one dot per page.
        initIndicators();
        setupAdapter();
    }

    /**
     * Whether paging past either end comes round to the other.
     */
    public void setCanLoop(boolean canLoop) {
        // An unchanged value returns early, so the current page is kept.
        if (mCanLoop == canLoop) {
            return;
        }
        mCanLoop = canLoop;
        // start refuses to run without looping, so turning is stopped as soon as looping is
        // switched off.
        if (!canLoop) {
            pause();
        }
        // getCount depends on mCanLoop, so a new adapter is installed for ViewPager to see the new
        // count; this also returns to the first page.
        if (mAdapter != null) {
            setupAdapter();
        }
    }

    public void setIndicatorVisible(boolean visible) {
        mIndicatorContainer.setVisibility(visible ? VISIBLE : GONE);
    }

    /**
     * Starts turning the pages; only with looping on and more than one page.
     */
    public void start() {
        if (mAdapter == null || !mCanLoop || mDatas.size() <= 1) {
            return;
        }
        // Any pending post is removed first, so repeated calls to start never run two chains at
        // once.
        pause();
        mIsRunning = true;
        mHandler.postDelayed(mLoopRunnable, mDelayedTime);
    }

    public void pause() {
        mIsRunning = false;
        mHandler.removeCallbacks(mLoopRunnable);
    }

    private void setupAdapter() {
        mAdapter = new MZPagerAdapter();
        mViewPager.setAdapter(mAdapter);
        // The move is made without animation, so the jump to the middle copy is not seen.
        mViewPager.setCurrentItem(getStartPosition(), false);
        updateIndicators(getStartPosition());
    }

    /**
     * Adapter position of the first page: 0, or with looping the first copy of it near the
     * middle.
     */
    private int getStartPosition() {
        int realCount = mDatas.size();
        if (!mCanLoop || realCount == 0) {
            return 0;
        }
        // half is always realCount × 250, a multiple of realCount, so the start shows data index
        // 0. For example, 3 pages give 750, and 750 % 3 = 0.
        int half = realCount * LOOP_COUNT / 2;
        return half - half % realCount;
    }

    private void initIndicators() {
        mIndicatorContainer.removeAllViews();
        mIndicators.clear();
        // Each dot is 6 dp with a 3 dp margin on every side; updateIndicators sets their color.
        int size = dp(6);
        int margin = dp(3);
        for (int i = 0; i < mDatas.size(); i++) {
            ImageView dot = new ImageView(getContext());
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(size, size);
            lp.setMargins(margin, margin, margin, margin);
            mIndicatorContainer.addView(dot, lp);
            mIndicators.add(dot);
        }
    }

    private void updateIndicators(int position) {
        if (mDatas.isEmpty()) {
            return;
        }
        // This maps an adapter position to a data index. For example, position 752 with 3 pages
        // lights dot 2.
        int current = position % mDatas.size();
        for (int i = 0; i < mIndicators.size(); i++) {
            // Every update builds a new oval for each dot: opaque white for the current page and
            // half-transparent white for the rest.
            GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            dot.setColor(i == current ? 0xFFFFFFFF : 0x80FFFFFF);
            mIndicators.get(i).setImageDrawable(dot);
        }
    }

    private int dp(float value) {
        // Converts dp to pixels for the screen's density, rounded to the nearest pixel.
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics()));
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // The state before pausing is remembered, so a touch on a banner that was already
                // paused does not start it on lift.
                mWasRunning = mIsRunning;
                pause();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mWasRunning) {
                    start();
                }
                break;
            default:
                break;
        }
        // The event is still passed on to the children, so swiping works; only the timer is
        // affected.
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The pending turn is dropped when the banner leaves the window, and start must be called
        // to resume.
        mHandler.removeCallbacks(mLoopRunnable);
    }

    private class MZPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            int realCount = mDatas.size();
            // With looping, every page appears LOOP_COUNT times; for example, 4 pages give 2000
            // positions.
            return mCanLoop ? realCount * LOOP_COUNT : realCount;
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        @SuppressWarnings("unchecked")
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // ViewPager calls this only while getCount is positive, so mDatas is non-empty here.
            int realPosition = position % mDatas.size();
            MZViewHolder<T> holder = mHolderCreator.createViewHolder();
            View view = holder.createView(container.getContext());
            // Every position gets a new holder and view, with nothing recycled, and onBind
            // receives the data index rather than the adapter position.
            holder.onBind(container.getContext(), realPosition, mDatas.get(realPosition));
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }
}
