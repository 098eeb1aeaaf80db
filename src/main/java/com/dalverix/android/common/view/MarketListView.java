/*
 * Builds a composite list widget: a vertical RecyclerView of content rows, plus an optional bottom
 * panel whose horizontal tab row can expand into a four-column grid. Callers pass data and binding
 * callbacks through setContentBind and setBottomDataAndBind. The view owns the adapters and
 * reports back through the bind, drag and reload interfaces. After scrolling stops or the data
 * changes, computeDisplay widens the visible range by showOffset and pushes that slice to
 * DisplayDataBind. The empty placeholder can first appear only after a 500 ms startup timer fires,
 * and the host context must be a LifecycleOwner.
 */
package com.dalverix.android.common.view;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.view.MotionEventCompat;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import autodispose2.AutoDispose;
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider;

import com.dalverix.android.common.R;
import com.dalverix.android.common.adapter.MarketButtonAdapter;
import com.dalverix.android.common.adapter.TextAdapter;
import com.dalverix.android.common.base.Global;
import com.dalverix.android.common.business.remind.RemindUtils;
import com.dalverix.android.common.businessmodel.db.RemindContractBean;
import com.dalverix.android.common.utils.DensityUtil;
import com.dalverix.android.common.utils.LogUtils;
import com.dalverix.android.common.utils.StringUtils;
import com.dalverix.android.common.utils.ThemeChangeUtil;
import com.dalverix.android.common.view.dragrecyclerview.CallbackItemTouch;
import com.dalverix.android.common.view.dragrecyclerview.MyItemTouchHelperCallback;
import com.dalverix.android.common.view.dragrecyclerview.SwipeHelper;
import com.dalverix.android.common.view.rvadapter.CommonAdapter;
import com.dalverix.android.common.view.rvadapter.MultiItemTypeAdapter;
import com.dalverix.android.common.view.rvadapter.base.ViewHolder;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Generic over D, the content row type, and B, the bottom item type; it implements
 * CallbackItemTouch so drag events from the touch callback come back here and act on
 * contentDataList.
 */
public class MarketListView<D, B> extends LinearLayout implements CallbackItemTouch {

    private String TAG = "MarketListView";
    private boolean DE_BUG = true;


    RecyclerView recyclerView;
    private List<D> contentDataList;
    LinearLayout llRootView;

    /**
     * Reused buffer holding the rows of the current display window; updateDisplayList clears and
     * refills it in place and hands this same instance to DisplayDataBind each time.
     */
    private List<D> displayList = new ArrayList<>();
    /**
     * Start of the widened visible window, computed in computeDisplay and included in the slice.
     */
    private int firstItemPosition;
    /**
     * End of the widened window: excluded when updateDisplayList slices the list, but included by
     * isDisplay.
     */
    private int lastItemPosition;
    /**
     * Set when either window bound moves or the data set is reported changed; updateDisplayList
     * rebuilds only while it is true and resets it.
     */
    private boolean updateDisplay = false;

    private LinearLayoutManager layoutManager;
    private CommonAdapter adapter;
    private DisplayDataBind<D> displayDataBind;
    /**
     * True while the content list is dragged or settling; notifyItemChanged skips row refreshes
     * while it is set.
     */
    private boolean isScroll = false;
    /**
     * Stays false until the 500 ms startup timer fires; until then empty() leaves visibility alone
     * for a null or empty list.
     */
    private boolean initCheckFinished;
    public LinearLayoutCompat llMarketList;
    public LinearLayoutCompat llMarketListBottom;
    View line1;
    View line2;
    public RecyclerView rvMarketListText;
    /**
     * Backing list of the grid adapter, refilled from bottomDataList by initBottomButton.
     */
    private List<String> sList;
    private TextAdapter textAdapter;
    public AppCompatImageView ivTop;
    private GridLayoutManager gridLayoutManager;
    private HorizontalScrollView hsvView;
    /**
     * Bottom bar height captured at its first global layout; it is the expanded end of both bar
     * height animations.
     */
    private int bottomHeight;
    /**
     * Bar height recorded the first time the grid is closed, read while it is still open; zero
     * until then, and while zero opening the grid does not animate the bar.
     */
    public int bottomMinHeight = 0;
    /**
     * Number of extra rows kept on each side of the visible range when computing the display
     * window.
     */
    private static final int showOffset = 6;
    private RecyclerView rvTab;
    private MarketButtonAdapter marketButtonAdapter;
    private List<B> bottomDataList;
    private BottomViewBind<B> bottomViewBind;
    /**
     * Layout manager of the horizontal tab row; it is only created in initBottomButton and is used
     * when the grid closes to scroll the tabs to buttonIndex.
     */
    private MyRecyclerLinearLayoutManager manager;


    public ClickEmptyReloadListener getClickEmptyReloadListener() {
        return clickEmptyReloadListener;
    }

    public void setClickEmptyReloadListener(ClickEmptyReloadListener clickEmptyReloadListener) {
        this.clickEmptyReloadListener = clickEmptyReloadListener;
    }

    /**
     * Called by both the reload and the add-product buttons of the empty placeholder; while null
     * those clicks do nothing.
     */
    private ClickEmptyReloadListener clickEmptyReloadListener=null;

    /**
     * Visibility switches for the three parts of the empty placeholder; empty() reads them each
     * time it shows the placeholder, so a change takes effect on the next call.
     */
    private boolean isShowEmptyText=true;
    private boolean isShowEmptyLoadButton=false;
    private boolean isShowEmptyAddProductButton=false;

    public boolean isShowEmptyText() {
        return isShowEmptyText;
    }

    public void setShowEmptyText(boolean showEmptyText) {
        isShowEmptyText = showEmptyText;
    }

    public boolean isShowEmptyAddProductButton() {
        return isShowEmptyAddProductButton;
    }

    public void setShowEmptyAddProductButton(boolean showEmptyAddProductButton) {
        isShowEmptyAddProductButton = showEmptyAddProductButton;
    }

    public boolean isShowEmptyLoadButton() {
        return isShowEmptyLoadButton;
    }

    public void setShowEmptyLoadButton(boolean showEmptyLoadButton) {
        isShowEmptyLoadButton = showEmptyLoadButton;
    }

    /**
     * Position that the grid and the tab row scroll to during the arrow animations; it is only
     * stored here and applied on the next open or close.
     */
    public void setButtonIndex(int index) {
        this.buttonIndex = index;
    }

    private int buttonIndex = 0;

    /**
     * Only the XML constructor exists; initViews casts the context to LifecycleOwner for the
     * startup timer, so the view must be created in a lifecycle-owning context.
     */
    public MarketListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    private LinearLayout llEmpty;
    private ViewStub vsEmpty;
    private TextView tvRegain,tvAddProduct,tvEmp;
    /**
     * Shows or hides the empty placeholder based on contentDataList, and returns at once if the
     * views are not bound yet. A null or empty list before initCheckFinished leaves visibility
     * unchanged. Null header or footer slots added by notifyDataSetChanged count as entries, so a
     * list holding only them is treated as non-empty.
     */
    public void empty() {
        if (recyclerView==null|| llEmpty==null||tvRegain==null)return;
        if (contentDataList ==null||contentDataList.size() <= 0){
            if (!initCheckFinished)return;
        }
        if (contentDataList ==null||contentDataList.size() <= 0) {
            // The list stays visible in both branches; the placeholder is overlaid on it, pinned
            // to the bottom of its FrameLayout parent.
            recyclerView.setVisibility(VISIBLE);
            llEmpty.setVisibility(VISIBLE);
            tvEmp.setVisibility(isShowEmptyText ? VISIBLE : GONE);
            tvRegain.setVisibility(isShowEmptyLoadButton ? VISIBLE : GONE);
            tvAddProduct.setVisibility(isShowEmptyAddProductButton ? VISIBLE : GONE);
            FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) llEmpty.getLayoutParams();
            lp.gravity = Gravity.BOTTOM;
            // Bottom margin is half of the window height left after 250 dp, minus 50 dp; if
            // dp2px(250) is 500 and dp2px(50) is 100, a 2000 px window gives (2000-500)/2-100 =
            // 650 px.
            lp.bottomMargin = (DensityUtil.getWindowHeight(getContext())-DensityUtil.dp2px(getContext(),250))/2-DensityUtil.dp2px(getContext(),50);
            llEmpty.setLayoutParams(lp);
        } else {
            recyclerView.setVisibility(VISIBLE);
            llEmpty.setVisibility(GONE);
        }
    }

    /**
     * Binds every child view of market_list_view, wires the empty-state, arrow and scroll
     * listeners, and applies the theme colors; the bottom panel starts GONE until
     * setBottomDataAndBind shows it.
     */
    private void initViews() {
        inflate(getContext(), R.layout.market_list_view, this);
        llEmpty=findViewById(R.id.ll_empty);
        tvRegain=findViewById(R.id.tv_regain);
        tvAddProduct=findViewById(R.id.tv_add_product);
        tvAddProduct.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (clickEmptyReloadListener!=null){
                    clickEmptyReloadListener.onClick();
                }
            }
        });
        tvRegain.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (clickEmptyReloadListener!=null){
                    clickEmptyReloadListener.onClick();
                }
            }
        });
        tvEmp=findViewById(R.id.tv_emp);
        llRootView = findViewById(R.id.ll_root_market_list);
        line1 = findViewById(R.id.line1);
        line2 = findViewById(R.id.line2);
        recyclerView = findViewById(R.id.rv_market_list);
        llMarketList = findViewById(R.id.ll_market_list);
        llMarketListBottom = findViewById(R.id.ll_market_list_bottom);
        llMarketList.setVisibility(GONE);
        rvMarketListText = findViewById(R.id.rv_market_list_text);
        rvTab = findViewById(R.id.rv_tab);
        // Four columns, matching the rows-per-four calculation in getHeightY and the quarter width
        // in itemWidth.
        gridLayoutManager = new GridLayoutManager(getContext(), 4);
        rvMarketListText.setLayoutManager(gridLayoutManager);
        sList = new ArrayList<>();
        textAdapter = new TextAdapter(getContext(), sList);
        rvMarketListText.addItemDecoration(new GridDividerItemDecoration());
        rvMarketListText.setAdapter(textAdapter);
        ivTop = findViewById(R.id.iv_top);
        layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        line1.setBackgroundColor(ThemeChangeUtil.getColor("base_line_color", true));
        line2.setBackgroundColor(ThemeChangeUtil.getColor("base_line_color", true));
        rvMarketListText.setBackgroundColor(ThemeChangeUtil.getColor("market_bottom_bg_color", true));
        llMarketListBottom.setBackgroundColor(ThemeChangeUtil.getColor("market_bottom_bg_color", true));
        ivTop.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.icon_arrow_up));
        ivTop.setBackground(getContext().getResources().getDrawable(R.drawable.bg_pankou_tab));

        // AutoDispose ends the timer subscription when the owner's lifecycle reaches its matching
        // end event; the cast throws ClassCastException if the context is not a LifecycleOwner.
        Observable.timer(500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(((LifecycleOwner) getContext()))))
                .subscribe(ignore -> {
                    initCheckFinished=true;
                    empty();
                });


        // All item animation durations are zeroed and change animations are turned off, so payload
        // updates from notifyItemChanged redraw rows in place without cross-fades.
        recyclerView.getItemAnimator().setAddDuration(0);
        recyclerView.getItemAnimator().setChangeDuration(0);
        recyclerView.getItemAnimator().setMoveDuration(0);
        recyclerView.getItemAnimator().setRemoveDuration(0);
        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        recyclerView.getItemAnimator().setChangeDuration(0);

        recyclerView.addItemDecoration(new
                RecycleViewDivider(getContext(), DividerItemDecoration.HORIZONTAL,
                DensityUtil.dip2px(getContext(), 0.5f), ThemeChangeUtil.getColor("base_line_color", true)));
        // Declares that adapter changes never alter the RecyclerView's own size, letting updates
        // skip a relayout of the view itself.
        recyclerView.setHasFixedSize(true);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                switch (newState) {
                    // The window is recomputed only when scrolling stops; DRAGGING and SETTLING
                    // just mark the list as scrolling.
                    case RecyclerView.SCROLL_STATE_IDLE:
                        isScroll = false;
                        computeDisplay();
                        break;
                    case RecyclerView.SCROLL_STATE_DRAGGING:
                    case RecyclerView.SCROLL_STATE_SETTLING:
                        isScroll = true;
                        break;
                }
            }
        });
        // Handler bound to the constructing thread's looper; it runs the drag-handle long-press
        // timer.
        mHandler=new Handler();
        ivTop.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Grid hidden, so open it: flip the arrow, grow the grid, and shrink the bar only
                // if a collapsed height has been recorded.
                if (rvMarketListText.getVisibility()!=View.VISIBLE){
                    ivTop.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.icon_arrow_down));
                    moveToViewLocation();
                    if (bottomMinHeight!=0){
                        moveToViewBottomText();
                    }
                }else {
                    // Grid shown, so close it; the first close stores the bar's current height as
                    // bottomMinHeight before the bar animates back up to bottomHeight.
                    if (bottomMinHeight==0){
                        bottomMinHeight=llMarketListBottom.getHeight();
                    }
                    moveToViewBottom();
                    moveToViewLocationText();
                    ivTop.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.icon_arrow_up));
                }
            }
        });


        // Grid item clicks and long clicks are consumed with no action and no long-click handling.
        textAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {

            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        // One-shot listener: it reads the bar height after the first layout and then unregisters,
        // so later animated heights never overwrite bottomHeight.
        llMarketListBottom.getViewTreeObserver().
                addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {

                        bottomHeight=llMarketListBottom.getHeight();
                        llMarketListBottom.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    }
                });

    }


    /**
     * Collapses the grid from getHeightY() to zero over 500 ms by rewriting its layout height on
     * each frame, then hides it and shows the tab row; bottomDataList must already be set.
     */
    public void moveToViewBottom() {

        ValueAnimator animator = ValueAnimator.ofFloat(getHeightY(), 0f);
        animator.setDuration(500);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                Float value = (Float) animation.getAnimatedValue();
                rvMarketListText.getLayoutParams().height = Math.round(value);
                rvMarketListText.requestLayout();
            }
        });
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                rvMarketListText.setVisibility(View.GONE);
                rvTab.setVisibility(View.VISIBLE);

            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });

        animator.start();
    }

    /**
     * Opens the grid: at the start the grid becomes visible and the tab row INVISIBLE, keeping its
     * space. The grid height then grows from zero to getHeightY() while each frame scrolls the
     * grid to buttonIndex.
     */
    public void moveToViewLocation() {

        ValueAnimator animator = ValueAnimator.ofFloat(0,  getHeightY());
        animator.setDuration(500);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                Float value = (Float) animation.getAnimatedValue();
                rvMarketListText.getLayoutParams().height = Math.round(value);
                rvMarketListText.requestLayout();
                if (gridLayoutManager!=null){
                    gridLayoutManager.scrollToPosition(buttonIndex);
                }
            }
        });

        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                rvMarketListText.setVisibility(View.VISIBLE);
                rvTab.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {

            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        animator.start();
    }

    private Handler mHandler;
    /**
     * Animates the bottom bar from bottomHeight down to bottomMinHeight over 500 ms and leaves
     * that fixed height in the layout params; there is no end action.
     */
    public void moveToViewBottomText() {

        LogUtils.e("testa",bottomMinHeight+"---"+bottomHeight);

        ValueAnimator animator = ValueAnimator.ofFloat(bottomHeight, bottomMinHeight);
        animator.setDuration(500);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                Float value = (Float) animation.getAnimatedValue();
                llMarketListBottom.getLayoutParams().height = Math.round(value);
                llMarketListBottom.requestLayout();


            }
        });

        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {

            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });

        animator.start();
    }

    /**
     * Reverse of moveToViewBottomText; at the end it shows the tab row and puts buttonIndex at its
     * leading edge, which needs the manager created by initBottomButton.
     */
    public void moveToViewLocationText() {

        LogUtils.e("testa",bottomMinHeight+"---"+bottomHeight);

        ValueAnimator animator = ValueAnimator.ofFloat(bottomMinHeight,bottomHeight);
        animator.setDuration(500);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                Float value = (Float) animation.getAnimatedValue();
                llMarketListBottom.getLayoutParams().height = Math.round(value);
                llMarketListBottom.requestLayout();

            }
        });

        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                rvTab.setVisibility(View.VISIBLE);
                manager.scrollToPositionWithOffset(buttonIndex, 0);

            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });

        animator.start();
    }


    /**
     * Grid height in pixels: one 41 dp row per four items, rounded up, with a cap of 205 dp (five
     * rows) above 20 items. Examples: 8 items give 2 rows (82 dp), 9 items give 9/4+1 = 3 rows
     * (123 dp), and 21 items take the 205 dp cap.
     */
    private int getHeightY() {
        int height;
        if (bottomDataList.size()>20){
            height=DensityUtil.dip2px(getContext(),205);
        }else {

                int rows;
                if (bottomDataList.size()%4==0){
                    rows=bottomDataList.size()/4;
                }else {
                    rows=bottomDataList.size()/4+1;
                }

                height=DensityUtil.dip2px(getContext(),rows*41);
        }
        return height;
    }


    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    /**
     * Waits 200 ms before recomputing, so the visible positions come from the layout that follows
     * the new data or scroll rather than from the previous pass.
     */
    private void delayComputeDisplay() {
        postDelayed(new Runnable() {
            @Override
            public void run() {
                computeDisplay();
            }
        }, 200);

    }

    // Visible range widened by showOffset items on each side
    private void computeDisplay() {
        if (contentDataList == null) {
            return;
        }
        int findLastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();
        int lp = 0;
        // When the last visible position is 0, the window end falls back to the whole list size.
        if (findLastVisibleItemPosition == 0) {
            lp = contentDataList.size();
        } else {
            // Otherwise the end is the last visible position plus showOffset, clipped to the list
            // size. Example: for size 50, last visible 20 leaves 30, giving end 26; last visible
            // 47 leaves 3, giving end 50.
            int lastItemIndex = contentDataList.size() - findLastVisibleItemPosition;
            if (lastItemIndex > showOffset) {
                lp = findLastVisibleItemPosition + showOffset;
            } else {
                lp = findLastVisibleItemPosition + lastItemIndex;
            }
        }
        // Only a changed bound marks the window dirty, so repeated idle events with the same range
        // publish nothing.
        if (lp != lastItemPosition) {
            updateDisplay = true;
            lastItemPosition = lp;
        }
        // The start moves back showOffset rows but not below 0: first visible 10 gives 4, and
        // first visible 5 gives 0.
        int fiv = layoutManager.findFirstVisibleItemPosition();
        if (fiv > showOffset) {
            fiv = fiv - showOffset;
        } else {
            fiv = 0;
        }
        if (fiv != firstItemPosition) {
            updateDisplay = true;
            firstItemPosition = fiv;
        }
        updateDisplayList();
    }

    /**
     * Rebuilds displayList only while updateDisplay is set, then hands it to displayDataBind. When
     * the adapter has a footer, lastItemPosition is lowered by one first, leaving out the trailing
     * null slot that notifyDataSetChanged appends. The adapter must exist, so setContentBind has
     * to run before any recompute.
     */
    private void updateDisplayList() {
        if (updateDisplay) {
            updateDisplay = false;
            if (DE_BUG) {
                LogUtils.d(TAG, "当前显示内容 第一个" + firstItemPosition + " 最后一个" + lastItemPosition + " 偏移量" + showOffset);
            }
            displayList.clear();
            if (adapter.isHasFooter()){
                lastItemPosition -= 1;
            }
            // Half-open range: firstItemPosition is included and lastItemPosition is not; a
            // leading null header slot can be among the items.
            for (int i = firstItemPosition; i < lastItemPosition; i++) {
                D item = contentDataList.get(i);
                displayList.add(item);
            }
            if (displayDataBind != null) {
                displayDataBind.onDisplayDataListChanged(displayList);
            }

        }
    }

    public boolean isScroll() {
        return isScroll;
    }

    /**
     * Checks both bounds inclusively, unlike the half-open slice in updateDisplayList.
     */
    public boolean isDisplay(int pos) {
        return firstItemPosition <= pos && lastItemPosition >= pos;
    }

    /**
     * Called by the drag callback as a row passes another. It swaps the entries in contentDataList
     * before notifying the adapter, so the data matches the shown order; the listener sees the
     * list after the swap.
     */
    @Override
    public void itemTouchOnMove(int fromPosition, int toPosition) {
        Collections.swap(contentDataList, fromPosition, toPosition);
        if (dragListener != null) {
            dragListener.onMove(fromPosition, toPosition);
        }
        adapter.notifyItemMoved(fromPosition, toPosition);
    }

    /**
     * Forwards the drag callback's clear-view event to the listener unchanged.
     */
    @Override
    public void itemOnClear(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        if (dragListener != null) {
            dragListener.onClearView(recyclerView, viewHolder);
        }
    }

    /**
     * Forwards the swap event to onMoved; unlike itemTouchOnMove, it leaves contentDataList and
     * the adapter untouched.
     */
    @Override
    public void itemSwap(int fromPosition, int toPosition) {
        if (dragListener != null) {
            dragListener.onMoved(fromPosition, toPosition);
        }
    }


    /**
     * Fills both bottom views from bottomDataList: the grid through textAdapter and sList, and the
     * tab row through a new MarketButtonAdapter. The unchecked cast changes only the static type;
     * the items are copied into sList as they are. It does nothing without a bottomViewBind.
     */
    private void initBottomButton() {
        if (bottomViewBind == null) {
            return;
        }
        textAdapter.setBottomViewBind(bottomViewBind);
        sList.clear();
        sList.addAll((Collection<? extends String>) bottomDataList);

        textAdapter.notifyDataSetChanged();

        // The arrow appears only with four or more items, one full grid row.
        if (bottomDataList.size() >= 4) {
            ivTop.setVisibility(VISIBLE);
        } else {
            ivTop.setVisibility(GONE);
        }

        // Each call makes a new layout manager and adapter, replacing any earlier tab row setup.
        manager = new MyRecyclerLinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        rvTab.setLayoutManager(manager);
        marketButtonAdapter = new MarketButtonAdapter(getContext(), bottomDataList);

        rvTab.setAdapter(marketButtonAdapter);

        // Each tab is bound by passing its TextView and the original B item at that position to
        // bottomViewBind, ignoring the string the adapter supplies.
        marketButtonAdapter.setOnBind(new MarketButtonAdapter.onBind() {
            @Override
            public void viewBind(TextView textView, String str, int position) {

                bottomViewBind.onViewBind(textView, bottomDataList.get(position),position);
            }
        });

    }
    /**
     * A quarter of the window width after 42 dp is removed; if 42 dp is 126 px, a 1080 px window
     * gives (1080-126)/4 = 238 px by integer division.
     */
    public int itemWidth(){

      return (DensityUtil.getWindowWidth(getContext())-DensityUtil.dip2px(getContext(),42))/4;
    }


    public void notifyDiaplayDataSetChanged() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Removes the row from contentDataList, notifies the removal, then refreshes from that
     * position so later rows rebind with their new positions; it does nothing before
     * setContentBind creates the adapter.
     */
    public void rmoeveItem(int position) {
        if (adapter != null) {
            contentDataList.remove(position);
            adapter.notifyItemRemoved(position);
            adapter.notifyItemRangeChanged(position, contentDataList.size());
        }
    }

    /**
     * Refreshes one row only if it lies in the display window and the list is idle; the non-empty
     * payload makes onViewBind receive isPayLoads true for a partial update.
     */
    public void notifyItemChanged(int pos) {
        if (adapter != null) {
            if (isDisplay(pos) && !isScroll()) {
                adapter.notifyItemChanged(pos, new Object());
            }
        }
    }

    /**
     * Call after changing the list given to setContentBind. It checks the empty state first, then,
     * unless Global.isOtherLogin is set, appends a null footer slot and inserts a null header slot
     * at index 0 when the adapter has them. A set isOtherLogin flag is reset here, so only one
     * call skips adding the slots.
     */
    public void notifyDataSetChanged(){
        empty();
        if (adapter != null) {
            if (adapter.isHasFooter()&&!Global.isOtherLogin){
                contentDataList.add(null);
                LogUtils.i("MarketListView...notifyDataSetChanged...");
            }
            if (adapter.isHasHeader()&&!Global.isOtherLogin){
                contentDataList.add(0,null);
            }
            if (Global.isOtherLogin){
                Global.isOtherLogin=false;
            }
            adapter.notifyDataSetChanged();
            // Forcing updateDisplay makes the delayed recompute publish a fresh displayList even
            // if the window bounds did not move, since the rows inside them may have changed.
            updateDisplay = true;
            delayComputeDisplay();
        }
    }

    /**
     * Puts pos at the top, then recomputes after the delay, because a programmatic jump does not
     * go through the scroll-idle path that normally triggers computeDisplay.
     */
    public void moveToPosition(int pos) {
        layoutManager.scrollToPositionWithOffset(pos, 0);
        delayComputeDisplay();
    }

    /**
     * computeDisplay and moveToPosition read positions from this field, so it must be the manager
     * the RecyclerView actually uses.
     */
    public void setLayoutManager(LinearLayoutManager manager) {
        layoutManager = manager;
        recyclerView.setLayoutManager(manager);
    }

    /**
     * Builds the content adapter over the caller's list. This view stores that same list object,
     * and removals, swaps and the header and footer slots act on it directly.
     */
    public void setContentBind(ContentViewBind<D> contentBind, List<D> datalist) {
        this.contentDataList = datalist;
        // Keeps up to 50 spare holders of view type 0 for reuse while scrolling instead of
        // inflating new rows.
        recyclerView.getRecycledViewPool().setMaxRecycledViews(0, 50);
        adapter = new CommonAdapter<D>(getContext(), contentBind.getContentLayoutId(), contentDataList) {
            @Override
            public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                ViewHolder viewHolder = super.onCreateViewHolder(parent, viewType);
                if (contentBind != null) {
                    contentBind.onCreateViewHolder(viewHolder);
                }
                return viewHolder;
            }

            @Override
            protected void convert(ViewHolder holder, D d, int position, List<Object> payloads) {
                if (contentBind != null) {
                    // With a drag handle set, each bind installs a touch listener on it. A press
                    // starts a 500 ms timer that begins dragging this holder, and any later event
                    // such as a move, up or cancel cancels it. Returning false lets the touch
                    // continue to the row.
                    if (dragViewId!=0){
                        holder.itemView.findViewById(dragViewId).setOnTouchListener(new OnTouchListener() {
                            @Override
                            public boolean onTouch(View v, MotionEvent event) {
                                if (MotionEventCompat.getActionMasked(event) == MotionEvent.ACTION_DOWN){
                                    mHolder=holder;
                                    mHandler.removeCallbacks(longpressrunnable);
                                    mHandler.postDelayed(longpressrunnable,500);
                                }else{
                                    mHandler.removeCallbacks(longpressrunnable);
                                }
                                return false;
                            }
                        });
                    }
                    // isPayLoads is true for partial refreshes such as those sent by
                    // notifyItemChanged.
                    contentBind.onViewBind(d, holder, position, !payloads.isEmpty());
                }
            }
        };
        recyclerView.setAdapter(adapter);
    }

    /**
     * Header and footer registration both delegate to the adapter, so setContentBind must run
     * first.
     */
    public void addHeaderView(Object obj, int position, CommonAdapter.Convert headerConvert) {
        adapter.addHeaderView(obj, position, headerConvert);
    }

    public void addFooterView(Object obj, int position, CommonAdapter.Convert footerConvert) {
        adapter.addFooterView(obj, position, footerConvert);
    }

    /**
     * Inserts the title view as the first child of the root layout; each call adds another view.
     */
    public void setTitleViewBind(TitleViewBind titleViewBind) {
        llRootView.addView(titleViewBind.getTitleView(), 0);
    }

    /**
     * Adds swipe-to-reveal delete buttons. The click handler casts rows to RemindContractBean, so
     * it suits only lists of that type. After confirmation, it removes the row from the list and
     * the adapter, then calls RemindUtils.delete with the exchange and contract numbers combined.
     */
    public void openSlideDelete() {
        SwipeHelper swipeHelper = new SwipeHelper(getContext(), recyclerView) {
            @Override
            public void instantiateUnderlayButton(RecyclerView.ViewHolder viewHolder,
                                                  List<SwipeHelper.UnderlayButton> underlayButtons) {
                underlayButtons.add(new SwipeHelper.UnderlayButton(MarketListView.this.getContext().getString(R.string.text_shanchu), 0,
                        Color.parseColor("#FF3C30"),
                        new SwipeHelper.UnderlayButtonClickListener() {
                            @Override
                            public void onClick(int position) {

                                RemindContractBean data = (RemindContractBean) contentDataList.get(position);
                                // The dialog theme follows Global.gThemeSelectValue: 0 selects
                                // dialog_style, and any other value selects the black style.
                                new AlertDialog.Builder(MarketListView.this.getContext(),
                                        Global.gThemeSelectValue == 0 ? R.style.dialog_style : R.style.dialog_style_black)
                                        .setTitle(R.string.text_shanchutixing)
                                        .setMessage(String.format(MarketListView.this.getContext().getString(R.string.text_shanchumessage),
                                                data.getContractName()))
                                        .setPositiveButton(R.string.text_queding, new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                contentDataList.remove(position);
                                                MarketListView.this.adapter.notifyItemRemoved(position);
                                                RemindUtils.delete(StringUtils.combineString(data.getExchangeNo(), data.getContractNo()));
                                            }
                                        }).setNegativeButton(R.string.text_quxiao, new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.dismiss();
                                            }
                                        }).show();

                            }
                        }));
            }

        };
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(swipeHelper);
        itemTouchHelper.attachToRecyclerView(recyclerView);
    }

    ItemTouchHelper itemTouchHelper;
    /**
     * Id of the drag handle inside each row; 0 means rows get no long-press listener.
     */
    private int dragViewId = 0;

    /**
     * Turns on long-press dragging by attaching an ItemTouchHelper whose callback reports back to
     * this view. Rows bound before this call have no handle listener until they rebind, and each
     * call attaches another helper.
     */
    public void setDragViewId(int id) {
        dragViewId = id;
        MyItemTouchHelperCallback myItemTouchHelperCallback = new MyItemTouchHelperCallback(this);
        itemTouchHelper = new ItemTouchHelper(myItemTouchHelperCallback);
        itemTouchHelper.attachToRecyclerView(recyclerView);
    }

    public void setDragListener(DragListener<D> dragListener) {
        this.dragListener = dragListener;
    }

    private DragListener<D> dragListener;

    /**
     * Holder last pressed on its drag handle; the long-press runnable starts dragging this holder.
     */
    private ViewHolder mHolder;
    // Starts dragging the held item after a long press on the drag handle
    Runnable longpressrunnable=new Runnable() {
        @Override
        public void run() {
            itemTouchHelper.startDrag(mHolder);
            mHandler.removeCallbacks(longpressrunnable);
        }
    };

    /**
     * Stores the bottom data and binder; only when isShow is true and the list is non-empty does
     * it show the bottom panel and build its views, otherwise the panel keeps its current
     * visibility.
     */
    public void setBottomDataAndBind(List<B> bottomDataList, BottomViewBind<B> bottomViewBind, boolean isShow) {
        this.bottomDataList = bottomDataList;
        this.bottomViewBind = bottomViewBind;
        if (isShow && bottomDataList != null && bottomDataList.size() > 0) {
            llMarketList.setVisibility(VISIBLE);
            initBottomButton();
        }
    }

    public interface ClickEmptyReloadListener{
        void onClick();
    }

    public interface TitleViewBind {
        View getTitleView();
    }

    /**
     * getContentLayoutId is read once in setContentBind; onCreateViewHolder runs for each new
     * holder and onViewBind on every bind.
     */
    public interface ContentViewBind<D> {
        int getContentLayoutId();

        void onCreateViewHolder(ViewHolder holder);

        void onViewBind(D d, ViewHolder holder, int position, boolean isPayLoads);
    }

    /**
     * Gets each tab TextView with its item and position; the grid adapter receives this binder
     * too.
     */
    public interface BottomViewBind<B> {
        void onViewBind(TextView textView, B b,int flag);
    }

    /**
     * Gets the same displayList instance after each window change; it is cleared and refilled in
     * place on the next change.
     */
    public interface DisplayDataBind<D> {
        void onDisplayDataListChanged(List<D> displayList);
    }

    /**
     * onMove fires after contentDataList has been swapped; onMoved and onClearView are passed on
     * from the drag callback without touching the list.
     */
    public interface DragListener<D> {
        void onMove(int fromPosition, int toPosition);

        void onClearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder);

        void onMoved(int fromPosition, int toPosition);
    }

    public void setDisplayDataBind(DisplayDataBind<D> displayDataBind) {
        this.displayDataBind = displayDataBind;
    }

    /**
     * Sets only the root layout's background from the current theme color; other colors are
     * applied once in initViews.
     */
    public void setBackGroundColor() {
        if (llRootView != null) {
            llRootView.setBackgroundColor(ThemeChangeUtil.getColor("base_bg_theme_color", true));
        }
    }
}
