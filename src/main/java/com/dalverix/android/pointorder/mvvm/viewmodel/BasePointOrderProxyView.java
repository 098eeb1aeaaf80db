/*
 * A base for a price-ladder order screen. It keeps a vertical list of price rows (pointList) in a
 * RecyclerView, a contract search box with a result popup, and two quantity fields filled through
 * a key popup, and it wires buttons whose actions subclasses finish through abstract or empty
 * hooks. initView runs initEntrance, which calls observe and initDataSource before the list and
 * views are set up, so every public view field must be assigned before initView. PointOrderHandler
 * turns message codes 0 to 4 into refresh hooks. The list grows by 60 rows at either end while
 * scrolling, and rvStartVisibleItem, rvLastVisibleItem and currPricePosi are kept in step so the
 * current-price shortcut shows only when that row is off screen.
 */
package com.dalverix.android.pointorder.mvvm.viewmodel;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalverix.android.common.base.Global;
import com.dalverix.android.common.base.IProxyView;
import com.dalverix.android.common.business.market.MarketUtils;
import com.dalverix.android.common.business.trade.TradeUtil;
import com.dalverix.android.common.businessmodel.beans.ContractInfo;
import com.dalverix.android.common.businessmodel.beans.MarketContract;
import com.dalverix.android.common.businessmodel.beans.PointDataBean;
import com.dalverix.android.common.event.EventBusUtil;
import com.dalverix.android.common.listener.OnRecyclerViewItemClickListener;
import com.dalverix.android.common.utils.ActivityUtils;
import com.dalverix.android.common.utils.ArithDecimal;
import com.dalverix.android.common.utils.CommonUtils;
import com.dalverix.android.common.utils.DataCastUtil;
import com.dalverix.android.common.utils.DensityUtil;
import com.dalverix.android.common.utils.LogUtils;
import com.dalverix.android.common.utils.PermissionUtils;
import com.dalverix.android.common.utils.SharePrefUtil;
import com.dalverix.android.common.utils.ToastUtil;
import com.dalverix.android.common.view.AccessTextView;
import com.dalverix.android.common.view.KeyContentPopupWindow;
import com.dalverix.android.common.view.dialog.TradeSearchPopup;
import com.dalverix.android.common.view.popup.AccessPopupWindow;
import com.dalverix.android.pointorder.R;
import com.dalverix.android.pointorder.mvvm.model.PointOrderModel;
import com.dalverix.android.pointorder.mvvm.view.adapter.FuturePointOrderAdapter;
import com.dalverix.android.pointorder.widget.ControlClickRecyclerView;
import com.drateren.beans.MarketInfo;
import com.drateren.beans.OrderResponseInfo;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

//报单基类
public abstract class BasePointOrderProxyView<T> implements IProxyView, FuturePointOrderAdapter.IPointOrderItemClick {
    /**
     * Reaches the view through a WeakReference, so a queued message does not keep the view
     * reachable, and any message that arrives after the view is collected is dropped. Codes: 0
     * redraws rows and depth totals, 1 reloads holds, order status and bottom bar, 2 recomputes
     * pending totals and re-marks rows, 3 updates the fund bar, 4 refreshes hold state. Any other
     * code is ignored.
     */
    public static class PointOrderHandler extends Handler {
        private WeakReference<BasePointOrderProxyView> weakReference;
        /**
         * Refilled from weakReference at the start of every handled message before any case reads
         * it.
         */
        private BasePointOrderProxyView pointOrderFragment;

        /**
         * The no-argument Handler constructor binds to the Looper of the constructing thread, so
         * this must be built on a thread that has one, such as the main thread.
         */
        PointOrderHandler(BasePointOrderProxyView pointOrderFragment) {
            weakReference = new WeakReference<>(pointOrderFragment);
        }

        @Override
        public void handleMessage(Message msg) {
            if (weakReference == null || weakReference.get() == null) {
                return;
            }
            pointOrderFragment = weakReference.get();
            switch (msg.what) {
                case 0:
                    LogUtils.e("ssssss-----pointOrderFragment.isClickDown = " + pointOrderFragment.isClickDown);
                    // isClickDown is true between ACTION_DOWN and ACTION_UP or ACTION_CANCEL on
                    // the list, so a periodic refresh is skipped while a finger is on a row and
                    // waits for the next message.
                    if (!pointOrderFragment.isClickDown) {
                        pointOrderFragment.refreshList();
                        pointOrderFragment.updateTotalNum();
                    }
                    break;
                case 1:
                    pointOrderFragment.loadChicangList();
                    pointOrderFragment.setOrderStatusInfo();
                    pointOrderFragment.setBottomUpdate();
                    break;
                case 2:
                    pointOrderFragment.updateTotalGuadan();
                    // Hands the rows and selectInfoGuadanList to the model, then
                    // notifyDataSetChanged redraws every row rather than only changed ones.
                    pointOrderFragment.pointOrderModel.updateGuadan(pointOrderFragment.pointList, pointOrderFragment.selectInfoGuadanList);
                    pointOrderFragment.adapter.notifyDataSetChanged();
                    break;
                case 3:
                    pointOrderFragment.updateFundAtTopBar();
                    break;
                case 4:
                    pointOrderFragment.refreshHoldState();
                    break;
            }
        }
    }

    /**
     * Drops every queued message and posted callback, moveCenterRunnable included if it was posted
     * here. The field is then null, so later senders must check it before use.
     */
    public void destroyView() {
        pointOrderHandler.removeCallbacksAndMessages(null);
        pointOrderHandler = null;
    }

    /**
     * Valid only when the context passed to the constructor is an Activity; any other Context
     * throws ClassCastException.
     */
    public Activity getActivity() {
        return (Activity) context;
    }

    /**
     * Only stores the context. Nothing here assigns the view fields, and initEntrance dereferences
     * them, so the owner sets them between construction and initView.
     */
    public BasePointOrderProxyView(Context context) {
        this.context = context;
    }

    private Context context;

    /**
     * Its measured width becomes the search popup's width, so it should already be laid out when
     * the first search runs.
     */
    public View editRoot;
    public View gap;
    public RelativeLayout layoutProfit;
    public LinearLayout llSelectinfoPlacehold;
    public LinearLayout llSelectinfoShowhold;
    public TextView tvTabCurrPrice;
    /**
     * A RecyclerView subclass whose setCanTouch is used by checkOrderWindowShow.
     */
    public ControlClickRecyclerView rvPointlist;
    public EditText searchEdit;
    public TradeSearchPopup searchPopup;
    public View vShijiaBuy;
    public View vShijiaSale;
    public LinearLayout saleNumLayout;
    public LinearLayout buyNumLayout;
    public AccessTextView tvToCheck;
    public AccessTextView tvToMargin;
    public View marginView;
    public TextView tvAvailable;
    public TextView tvTotal;
    public EditText etBuynum;
    public EditText etSalenum;
    public TextView tvPricetype;
    public LinearLayout llRoot;
    public LinearLayout llTab1;
    public LinearLayout llTab3;
    public LinearLayout llTab5;
    public TextView tvBuyPending;
    public TextView tvSalePending;
    public TextView tvUseAvailableLabel;
    public TextView tvUseAvailable;
    public TextView tvShijiaBuy;
    public TextView tvShijiaSale;
    public TextView tvTotalBuyorder;
    public TextView tvTotalSaleorder;
    public View mIvSelectinfoLastContractinfo;
    public View mIvSelectinfoNext;
    public TextView tvSelectinfoNum;
    public TextView tvSelectinfoPrice;
    public TextView tvSelectinfoBuysale;
    public TextView tvSelectinfoProfit;
    public TextView mTvCancelAll;
    public TextView mTvPingcangAll;
    public TextView tvCancelBuyorder;
    public TextView tvCancelSaleorder;
    public TextView tvTotalFivemarketBuynum;
    public TextView tvTotalFivemarketSalenum;
    public TextView tvHeji;
    /**
     * Shared key-entry popup taken from getInstances; both quantity fields are filled through it,
     * since their input type blocks the system keyboard.
     */
    public KeyContentPopupWindow keyContentPopupWindow;

    protected LinearLayoutManager linearLayoutManager;
    /**
     * Created at field initialisation, so it exists before initView and lasts until destroyView
     * sets it to null.
     */
    public PointOrderHandler pointOrderHandler = new PointOrderHandler(this);

    public ContractInfo contractInfo;

    /**
     * Rows ordered from highest price at index 0 down to lowest, because addPointList prepends
     * rising prices and appends falling ones.
     */
    public List<PointDataBean> pointList;
    protected FuturePointOrderAdapter adapter;

    protected ArrayList<T> chiCangList;
    protected ArrayList<OrderResponseInfo> guadanList;
    /**
     * Pending orders that checkGuadan matches against each newly built row.
     */
    protected ArrayList<OrderResponseInfo> selectInfoGuadanList;
    protected ArrayList<OrderResponseInfo> selectCancelInfoList;
    protected T orderStatusInfo;
    public List<ContractInfo> searchPopList;

    protected String buySale;
    protected int mIndex;

    public boolean isInShijiaOrder;//在市价报单
    public boolean isExpand;
    public boolean isCheckWindowShow;
    public boolean isHaveInHold;
    /**
     * dotNum is the decimal count used when formatting row prices; reHeight is filled once in
     * initRecycle.
     */
    protected int dotNum, reHeight;
    /**
     * Positions of the first and last visible rows. They start at 55 and 65 before any scroll, are
     * refreshed on every scroll, and are shifted by 60 when rows are prepended.
     */
    protected int rvStartVisibleItem = 55, rvLastVisibleItem = 65;
    /**
     * currPricePosi is the row index of the current price and moves with prepends;
     * pointListShowItem keeps the last visible-row count seen above 5.
     */
    protected int currPricePosi = 61, pointListShowItem = 10;
    protected MarketContract mi;

    /**
     * Set by the layout listener: true after the visible window height shrinks, false after it
     * grows.
     */
    private boolean isKeyBoardShow;//软键盘是否显示
    /**
     * Last visible window height seen by the layout listener; 0 until the first layout pass
     * records it.
     */
    private int screenHeight;//屏幕高度
    private Rect rect;
    /**
     * Button padding in dp, applied only when English text is in use.
     */
    private static final int BTN_INSIDE_PADDING_H = 10;
    private static final int BTN_INSIDE_PADDING_V = 4;

    /**
     * Chooses which quantity field refreshEtView writes to.
     */
    public boolean isClickBuy;
    protected PointOrderModel pointOrderModel;
    /**
     * Cycles 1, 3, 4 in afterClickPriceType, each value paired with its own label text.
     */
    protected int priceType = 1;
    /**
     * Passed to the chart price conversions whenever mLowerTick divides evenly by 32.
     */
    protected double mLowerTick = 0.0;
    protected double mUnit = 1;

    /**
     * Gates afterTextChanged. It is set false before any setText done to restore the box, so that
     * restore does not start a search, and set true when the user taps the box.
     */
    protected boolean isClickSearch = true;
    /**
     * Latches true the first time a drag starts and is never cleared here.
     */
    protected boolean hasMovePointList = false;
    /**
     * Read by the handler to hold off list refreshes while a finger is on the list.
     */
    private boolean isClickDown = false;

    /**
     * Wraps priceMoveToCenterScreen so it can be posted and later removed as one object.
     */
    public Runnable moveCenterRunnable = () -> priceMoveToCenterScreen();

    @Override
    public void initView(View view) {
        initEntrance();
    }

    protected abstract void initDataSource();

    protected abstract void initHoldList();

    protected abstract void initPriceType();

    protected abstract void observe();

    /**
     * The order matters: initRecycle creates pointList and adapter, which later steps and handler
     * messages use, and initKeyBoard sets the key popup that the quantity-field touch handlers
     * need.
     */
    protected void initEntrance() {
        observe();//监听
        initDataSource();//初始化数据

        initRecycle();//竖盘适配器
        initKeyBoard();
        initEtBuynum();
        initEtSaleNum();
        initFont();
        initHoldList();
        initExpand();
        initClick();
        initContractEdit();
        initPriceType();
    }

    protected void initContractEdit() {
        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // When isClickSearch is false the text change came from code restoring the
                // contract code, not from typing, so no search runs.
                if (isClickSearch) {
                    afterSearchEditInput(editable.toString());
                }
            }
        });
        // Always returns true, so the EditText's own touch handling never runs; focus, cursor,
        // selection and keyboard are all driven here instead.
        searchEdit.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // On lift, selects the whole code with the theme highlight so the next keystroke
                // replaces it.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    searchEdit.setHighlightColor(getActivity().getResources().getColor(R.color.base_theme_color_25));
                    searchEdit.setSelectAllOnFocus(true);
                    searchEdit.selectAll();
                } else if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    // A tap while results are open only closes them and restores the box; the next
                    // tap starts a new search.
                    if (searchPopup != null && searchPopup.isShowing()) {
                        resetSearchPop();
                        return true;
                    }
                    isClickSearch = true;
                    searchEdit.requestFocus();
                    searchEdit.setCursorVisible(true);
                    if (contractInfo != null) {
                        // This setText runs with isClickSearch already true, so it passes through
                        // afterTextChanged and afterSearchEditInput with the current code.
                        searchEdit.setText(contractInfo.getContractNo());
                        searchEdit.setSelection((contractInfo.getContractNo().length()));
                    }
                    CommonUtils.showInputMethod(getActivity());
                }
                return true;
            }
        });

        // 通过Window拿到其顶层View
        final View rootView = getActivity().getWindow().getDecorView();
        // One Rect is reused for every layout pass instead of allocating a new one each time.
        rect = new Rect();
        // Detects the soft keyboard from changes in the visible window height. Example: the first
        // pass records 2000; a pass at 1200 marks the keyboard shown; a pass back at 2000 marks it
        // hidden and calls resetSearchPop, which closes the results and restores the code.
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                //获取当前窗口实际的可见区域
                rootView.getWindowVisibleDisplayFrame(rect);
                int height = rect.height();
                if (screenHeight == 0) {
                    //一般情况下，这是原始的高度
                    screenHeight = height;
                } else {
                    if (screenHeight == height) {
                        //两次高度相等，不需要做什么处理
                        return;
                    } else {
                        if (screenHeight > height) {
                            isKeyBoardShow = true;
                            screenHeight = height;
                            return;
                        }
                        if (screenHeight < height) {
                            isKeyBoardShow = false;
                            screenHeight = height;
                            resetSearchPop();
                        }
                    }
                }
            }
        });
    }

    /**
     * Empty hook for subclasses.
     */
    public void afterGetContractInfo() {

    }

    public void setContractInfo(ContractInfo info) {
    }

    /**
     * Empties searchPopList and builds the popup on the first call only, sized to editRoot's
     * measured width; later calls reuse it with the same list object.
     */
    public void afterSearchEditInput(String input) {
        if (searchPopList != null) {
            searchPopList.clear();
        }
        if (searchPopup == null) {
            searchPopup = new TradeSearchPopup(context, searchPopList, editRoot.getMeasuredWidth());
            searchPopup.getPopAdapter().setOnRecyclerViewItemClickListener(new OnRecyclerViewItemClickListener() {
                @Override
                public void OnRvItemClickListener(int position) {
                    // Cleared first so the setText below does not start another search.
                    isClickSearch = false;
                    contractInfo = searchPopList.get(position);
                    searchEdit.setText(contractInfo.getContractNo());
                    if (contractInfo != null) {
                        // The global contract list is reduced to just the chosen contract, with
                        // its index set to 0.
                        Global.gContractInfoList.clear();
                        Global.gContractInfoList.add(contractInfo);
                        Global.gContractInfoIndex = 0;
                    }
                    // Reloads holds for the new contract before the popup closes and the event
                    // goes out.
                    initHoldList();
                    searchPopup.dismiss();
                    CommonUtils.hideInputMethod((Activity) context);
                    // Page type for the event: 1 under unified login; otherwise 5 for a China
                    // futures login, 3 when the contract is not a future, else 1. Example: not
                    // unified, not China futures, contract not a future, so type is 3.
                    int type = 1;
                    if (!Global.isUnifiedLogin) {
                        if (Global.isChinaFuturesLogin) {
                            type = 5;
                        } else if (!MarketUtils.isFuture(contractInfo)) {
                            type = 3;
                        }
                    }
                    EventBus.getDefault().post(new EventBusUtil.ClickOrderPageEvent(type, contractInfo));
                }

                @Override
                public void OnRvItemLongClickListener(int position) {

                }
            });
        }
    }

    /**
     * Builds the empty row list and adapter, then adds a scroll listener that extends the list at
     * its ends and tracks visible rows, and a touch listener that tracks the finger state.
     */
    public void initRecycle() {
        linearLayoutManager = ActivityUtils.setRecyclerViewVertical4(getActivity(), rvPointlist);
        pointList = new ArrayList<>();
        adapter = new FuturePointOrderAdapter(getActivity(), R.layout.item_adapter_pointoder, pointList);
        rvPointlist.setAdapter(adapter);
        rvPointlist.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Once a drag has been seen the flag stays true; later states do not clear it.
                if (!hasMovePointList) {
                    hasMovePointList = newState == RecyclerView.SCROLL_STATE_DRAGGING;
                }
                // Rechecks the visible range when scrolling settles, since the last onScrolled may
                // come before the fling ends.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && linearLayoutManager != null) {
                    rvStartVisibleItem = linearLayoutManager.findFirstVisibleItemPosition();
                    rvLastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (linearLayoutManager == null) {
                    return;
                }
                rvStartVisibleItem = linearLayoutManager.findFirstVisibleItemPosition();
                rvLastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();

                LogUtils.i("onScrolled....", rvPointlist.getMaxFlingVelocity() + "   " + rvPointlist.getMinFlingVelocity());
                // Negative dy means the view moved toward the top rows; reaching index 0 prepends
                // 60 higher prices. Positive dy with the last row visible appends 60 lower prices.
                if (dy < 0) {//向下滚动
                    if (rvStartVisibleItem == 0) {
                        addPointList(true);
                    }
                } else if (dy > 0) {//向上滚动
                    if (rvLastVisibleItem == pointList.size() - 1) {
                        addPointList(false);
                    }
                }

                //检查现价是否可见
                checkCurrPriceIsVisible();

            }
        });
        // Only watches the touch: returning false lets rows still get the gesture, and each
        // ACTION_DOWN also closes the search box.
        rvPointlist.addOnItemTouchListener(new RecyclerView.SimpleOnItemTouchListener() {

            @Override
            public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
                final int action = e.getAction();
                switch (action) {
                    case MotionEvent.ACTION_DOWN:
                        resetSearchPop();
                        isClickDown = true;
                        LogUtils.e("ssssss-----Item: ACTION_DOWN");
                        break;
                    case MotionEvent.ACTION_MOVE:
                        LogUtils.e("ssssss-----Item: ACTION_MOVE");
                        break;
                    case MotionEvent.ACTION_UP:
                        isClickDown = false;
                        LogUtils.e("ssssss-----Item: ACTION_UP");
                        break;
                    case MotionEvent.ACTION_CANCEL:
                        isClickDown = false;
                        LogUtils.e("ssssss-----Item: ACTION_CANCEL");
                        break;

                }
                return false;
            }
        });
        // Row taps come back through the on*Click methods of this class.
        adapter.setIPointOrderItemClick(this);

        Rect outRect = new Rect();
        rvPointlist.getGlobalVisibleRect(outRect);
        // reHeight is taken once here, as top minus bottom of the list's visible rectangle at init
        // time.
        reHeight = outRect.top - outRect.bottom;
    }

    protected void initKeyBoard() {
        // Clearing the highlight on dismiss keeps both quantity frames normal whichever way the
        // key popup closes.
        keyContentPopupWindow = KeyContentPopupWindow.getInstances(context, null);
        keyContentPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                saleNumLayout.setBackgroundResource(R.drawable.bg_pointorder_et_normal);
                buyNumLayout.setBackgroundResource(R.drawable.bg_pointorder_et_normal);
            }
        });
    }

    protected void initEtSaleNum() {
        // TYPE_NULL keeps the system keyboard away; digits come from the key popup instead.
        etSalenum.setInputType(InputType.TYPE_NULL);
        etSalenum.setOnTouchListener((view, motionEvent) -> {
            if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                // While the order check window is up, or before the key popup exists, the tap is
                // swallowed and the field is left unchanged.
                if (isCheckWindowShow) {
                    return true;
                }
                if (keyContentPopupWindow == null) {
                    return true;
                }
                resetSearchPop();

                // Clears the old quantity, points the key popup at this field, and marks the sale
                // frame selected and the buy frame normal.
                etSalenum.setText(null);
                keyContentPopupWindow.setKeyProperty(getActivity().getString(R.string.orderpage_entrustcount), etSalenum, null, null);
                buyNumLayout.setBackgroundResource(R.drawable.bg_pointorder_et_normal);
                saleNumLayout.setBackgroundResource(R.drawable.bg_pointorder_et_selected);
                // performClick keeps click and accessibility handling working even though the
                // touch is consumed.
                view.performClick();
            }
            return true;
        });
    }

    protected void initEtBuynum() {
        // Mirrors initEtSaleNum but targets etBuynum and highlights the buy frame instead.
        etBuynum.setInputType(InputType.TYPE_NULL);
        etBuynum.setOnTouchListener((view, motionEvent) -> {
            if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                if (isCheckWindowShow) {
                    return true;
                }
                if (keyContentPopupWindow == null) {
                    return true;
                }
                resetSearchPop();

                etBuynum.setText(null);
                keyContentPopupWindow.setKeyProperty(getActivity().getString(R.string.orderpage_entrustcount), etBuynum, null, null);
                buyNumLayout.setBackgroundResource(R.drawable.bg_pointorder_et_selected);
                saleNumLayout.setBackgroundResource(R.drawable.bg_pointorder_et_normal);
                view.performClick();
            }
            return true;
        });
    }

    protected void initFont() {
        // With English text, the listed buttons drop to 10dp text and get tighter padding so
        // longer labels fit.
        if (Global.appUseUSLanguage) {//英文适配文字
            tvBuyPending.setTextSize(TypedValue.COMPLEX_UNIT_PX, DensityUtil.dp2px(10));
            tvSalePending.setTextSize(TypedValue.COMPLEX_UNIT_PX, DensityUtil.dp2px(10));
            tvShijiaBuy.setTextSize(TypedValue.COMPLEX_UNIT_PX, DensityUtil.dp2px(10));
            tvShijiaSale.setTextSize(TypedValue.COMPLEX_UNIT_PX, DensityUtil.dp2px(10));
            mTvCancelAll.setTextSize(TypedValue.COMPLEX_UNIT_PX, DensityUtil.dp2px(10));
            mTvPingcangAll.setTextSize(TypedValue.COMPLEX_UNIT_PX, DensityUtil.dp2px(10));
            tvCancelBuyorder.setTextSize(TypedValue.COMPLEX_UNIT_PX, DensityUtil.dp2px(10));
            tvCancelSaleorder.setTextSize(TypedValue.COMPLEX_UNIT_PX, DensityUtil.dp2px(10));
            tvShijiaBuy.setPadding(DensityUtil.dp2px(BTN_INSIDE_PADDING_H), DensityUtil.dp2px(BTN_INSIDE_PADDING_V), DensityUtil.dp2px(BTN_INSIDE_PADDING_H), DensityUtil.dp2px(BTN_INSIDE_PADDING_V));
            tvShijiaSale.setPadding(DensityUtil.dp2px(BTN_INSIDE_PADDING_H), DensityUtil.dp2px(BTN_INSIDE_PADDING_V), DensityUtil.dp2px(BTN_INSIDE_PADDING_H), DensityUtil.dp2px(BTN_INSIDE_PADDING_V));
            mTvCancelAll.setPadding(DensityUtil.dp2px(BTN_INSIDE_PADDING_H), DensityUtil.dp2px(BTN_INSIDE_PADDING_V), DensityUtil.dp2px(BTN_INSIDE_PADDING_H), DensityUtil.dp2px(BTN_INSIDE_PADDING_V));
            mTvPingcangAll.setPadding(DensityUtil.dp2px(15), DensityUtil.dp2px(BTN_INSIDE_PADDING_V), DensityUtil.dp2px(15), DensityUtil.dp2px(BTN_INSIDE_PADDING_V));
            tvCancelBuyorder.setPadding(DensityUtil.dp2px(8), DensityUtil.dp2px(BTN_INSIDE_PADDING_V), DensityUtil.dp2px(8), DensityUtil.dp2px(BTN_INSIDE_PADDING_V));
            tvCancelSaleorder.setPadding(DensityUtil.dp2px(6), DensityUtil.dp2px(BTN_INSIDE_PADDING_V), DensityUtil.dp2px(6), DensityUtil.dp2px(BTN_INSIDE_PADDING_V));
        }
        // Fake bold is applied in every language.
        tvTotalBuyorder.getPaint().setFakeBoldText(true);
        tvTotalSaleorder.getPaint().setFakeBoldText(true);
        tvTotalFivemarketBuynum.getPaint().setFakeBoldText(true);
        tvTotalFivemarketSalenum.getPaint().setFakeBoldText(true);
        tvHeji.getPaint().setFakeBoldText(true);
    }

    protected void initExpand() {
        // Restores the last expand state, defaulting to collapsed when none is saved.
        isExpand = (boolean) SharePrefUtil.get(context, "pointorder_expand", false);
        setExpand();
    }

    /**
     * Expanded hides tabs 1, 3 and 5; collapsed shows them. Each call saves the new state so
     * initExpand restores it next time.
     */
    protected void setExpand() {
        Drawable rightDrawable;
        if (isExpand) {
            llTab1.setVisibility(View.GONE);
            llTab3.setVisibility(View.GONE);
            llTab5.setVisibility(View.GONE);
            rightDrawable = context.getResources().getDrawable(R.mipmap.pointorder_expand_arrow);
            SharePrefUtil.put(context, "pointorder_expand", true);
        } else {
            llTab1.setVisibility(View.VISIBLE);
            llTab3.setVisibility(View.VISIBLE);
            llTab5.setVisibility(View.VISIBLE);
            rightDrawable = context.getResources().getDrawable(R.mipmap.pointorder_expand_arrow);
            SharePrefUtil.put(context, "pointorder_expand", false);
        }
        // setCompoundDrawables does not size the drawable itself, so bounds are set to its minimum
        // size first; it is drawn below the text.
        rightDrawable.setBounds(0, 0, rightDrawable.getMinimumWidth(), rightDrawable.getMinimumHeight());
        tvHeji.setCompoundDrawables(null, null, null, rightDrawable);
    }

    protected void initClick() {
        mTvCancelAll.setOnClickListener(v -> {
            resetSearchPop();
            // Arguments map the buttons: cancel all is (true, true), cancel buy is (false, true),
            // cancel sale is (false, false).
            afterClickCancelGuadan(true, true);
        });
        mTvPingcangAll.setOnClickListener(v -> {
            resetSearchPop();
            afterClickPingcangAll();
        });
        tvCancelBuyorder.setOnClickListener(v -> {
            resetSearchPop();
            afterClickCancelGuadan(false, true);
        });
        tvCancelSaleorder.setOnClickListener(v -> {
            resetSearchPop();
            afterClickCancelGuadan(false, false);
        });
        mIvSelectinfoLastContractinfo.setOnClickListener(v -> {
            // Previous is (false, false), next is (true, false), and the hold row below is (true,
            // true).
            afterClickSelectInfo(false, false);
        });
        mIvSelectinfoNext.setOnClickListener(v -> {
            afterClickSelectInfo(true, false);
        });
        tvTabCurrPrice.setOnClickListener(v -> {
            priceMoveToCenterScreen();
        });
        tvShijiaBuy.setOnClickListener(v -> {
            afterClickShijia(true);
        });
        tvShijiaSale.setOnClickListener(v -> {
            afterClickShijia(false);
        });
        tvPricetype.setOnClickListener(v -> {
            resetSearchPop();
            afterClickPriceType();
        });
        tvHeji.setOnClickListener(v -> {
            resetSearchPop();
            isExpand = !isExpand;
            setExpand();
        });
        llSelectinfoShowhold.setOnClickListener(v -> {
            //持仓
            afterClickSelectInfo(true, true);
        });
        //拦截点击事件，点击以下的区域不隐藏软键盘
        gap.setOnClickListener(null);
        layoutProfit.setOnClickListener(null);
        //按下时重置搜索框
        llRoot.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    resetSearchPop();
                }
                return false;
            }
        });
        layoutProfit.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    resetSearchPop();
                }
                return false;
            }
        });
        gap.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    resetSearchPop();
                }
                return false;
            }
        });
        vShijiaBuy.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                LogUtils.e("vShijiaBuy----------event = " + motionEvent.getAction());
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    resetSearchPop();
                }
                return false;
            }
        });
        vShijiaSale.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                LogUtils.e("vShijiaSale----------event = " + motionEvent.getAction());
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    resetSearchPop();
                }
                return false;
            }
        });
    }

    //价格类型循环切换：1 -> 3 -> 4 -> 1
    public void afterClickPriceType() {
        // Any value other than 1, 3 or 4 leaves priceType and its label unchanged.
        if (priceType == 1) {
            priceType = 3;
            tvPricetype.setText(context.getString(R.string.orderpage_ordercheck_ordertype_xianjia_zhisun2));
        } else if (priceType == 3) {
            priceType = 4;
            tvPricetype.setText(context.getString(R.string.orderpage_ordercheck_ordertype_shijia_zhisun2));
        } else if (priceType == 4) {
            priceType = 1;
            tvPricetype.setText(context.getString(R.string.orderpage_xianjia));
        }
    }

    /**
     * Lifecycle and refresh hooks left empty here; the handler calls several of them, so
     * subclasses override them to do the work.
     */
    public void resume() {
    }

    public void start() {
    }

    public void refreshList() {
    }

    public void loadChicangList() {
    }

    public void updateTotalGuadan() {
    }

    public void updateFundAtTopBar() {
    }

    public void setOrderStatusInfo() {
    }

    public void refreshHoldState() {

    }

    public void stopView() {
    }

    /**
     * Returns the first non-empty of last price, buy price, sale price and previous close, or null
     * when all are empty. Example: last price empty and buy price "3501" returns "3501". currMi
     * must not be null.
     */
    public String getPrice(MarketInfo currMi) {
        if (!CommonUtils.isCurrPriceEmpty(currMi.currPrice)) {
            return currMi.currPrice;
        } else if (!CommonUtils.isCurrPriceEmpty(currMi.buyPrice)) {
            return currMi.buyPrice;
        } else if (!CommonUtils.isCurrPriceEmpty(currMi.salePrice)) {
            return currMi.salePrice;
        } else if (!CommonUtils.isCurrPriceEmpty(currMi.oldClose)) {
            return currMi.oldClose;
        }
        return null;
    }

    /**
     * Does nothing without market data, a contract or the shortcut view.
     */
    public void priceMoveToCenterScreen() {
        if (mi == null || contractInfo == null || tvTabCurrPrice == null) {
            return;
        }
        String currPrice = getPrice(mi);

        int firstVisible = linearLayoutManager.findFirstVisibleItemPosition();
        int lastVisible = linearLayoutManager.findLastVisibleItemPosition();
        // Example: first visible 55 and last 65 give 11 rows, which is more than 5 and is kept;
        // counts of 5 or fewer are not recorded.
        int currentListNum = (lastVisible - firstVisible + 1);
        if (currentListNum > 5) {//可视的item数大于5个时才记录
            pointListShowItem = currentListNum;
        }
        LogUtils.e("dddddd----------priceMoveToCenterScreen onGlobalLayout pointListShowItem = " + pointListShowItem);
        for (int mposition = 0; mposition < pointList.size(); mposition++) {
            // The loop matches only when currPricePosi lies within 0 and size-1; that row is
            // scrolled to 120dp below the list top and the shortcut hides. Out of range, nothing
            // moves.
            if (mposition == currPricePosi) {

                linearLayoutManager.scrollToPositionWithOffset(mposition, DensityUtil.dp2px(120));

                tvTabCurrPrice.setVisibility(View.GONE);

                return;
            }
        }
    }

    /**
     * Hides the shortcut with no market data or an empty last price. Otherwise it is shown only
     * when currPricePosi lies outside the visible range. Example: rows 55 to 65 with index 61
     * hides it; rows 10 to 20 shows it.
     */
    public void checkCurrPriceIsVisible() {
        LogUtils.i("checkCurrPriceIsVisible...", "currPricePosi:" + currPricePosi + "   rvStartVisibleItem:" + rvStartVisibleItem + "   rvLastVisibleItem:" + rvLastVisibleItem);
        if (tvTabCurrPrice == null) {
            return;
        }
        if (mi == null || CommonUtils.isEmpty(mi.currPrice)) {
            tvTabCurrPrice.setVisibility(View.GONE);
            return;
        }
        if (rvStartVisibleItem <= currPricePosi && currPricePosi <= rvLastVisibleItem) {
            tvTabCurrPrice.setVisibility(View.GONE);
        } else {
            tvTabCurrPrice.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Builds one popup entry at least as wide as the anchor view; the entry whose index equals
     * mindex gets the highlight color. Clicks reach the callback only when it is non-null.
     */
    public TextView createSelectItem(View view, String name, int index, int mindex, AccessPopupWindow.ItemClickCallback itemClickCallback) {
        TextView accessTextView = new TextView(getActivity());
        accessTextView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        accessTextView.setMinWidth(view.getMeasuredWidth());
        accessTextView.setPadding(DensityUtil.dp2px(getActivity(), 10), DensityUtil.dp2px(getActivity(), 5), DensityUtil.dp2px(getActivity(), 10), DensityUtil.dp2px(getActivity(), 5));
        accessTextView.setText(name);
        accessTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, DensityUtil.dp2px(12));
        if (index == mindex) {
            accessTextView.setTextColor(getActivity().getResources().getColor(R.color.new_text_optional));
        } else {
            accessTextView.setTextColor(getActivity().getResources().getColor(R.color.colorGray_333333));
        }
        accessTextView.setOnClickListener(view1 -> {
            if (itemClickCallback != null) {
                itemClickCallback.onPopItemClick();
            }
        });
        return accessTextView;
    }

    //滑动加载
    public void addPointList(boolean isReverse) {
        // Prepends 60 rows above the first row, each one upper tick above the last, from
        // TradeUtil.getUpperTick with 1.
        if (isReverse) {//向下滑动
            double currentPrice = 0;
            currentPrice = DataCastUtil.stringToDouble(pointList.get(0).getPrice());
            double lastPrice = currentPrice;
            // For these contracts the row text is a display price, so it is turned back into a
            // real price before stepping and each new price is converted to display form again.
            if (mLowerTick % 32 == 0) {
                lastPrice = CommonUtils.getChartRealPrice((float) currentPrice, mLowerTick, mUnit);
            }
            for (int i = 1; i <= 60; i++) {
                PointDataBean dataBean = new PointDataBean();
                // When the top row's price parses to 0, the 60 rows are still added but get no
                // price and no pending-order marks.
                if (currentPrice != 0) {
                    lastPrice = ArithDecimal.add(lastPrice, TradeUtil.getUpperTick(contractInfo, lastPrice, 1));
                    String goodsPriceStr = ArithDecimal.formatDouNum(lastPrice, dotNum);
                    if (mLowerTick % 32 == 0) {
                        double chartPrice = CommonUtils.getChartDisplayDoublePrice(lastPrice, mLowerTick, mUnit);
                        int xiaoshudian = dotNum;
                        goodsPriceStr = CommonUtils.doubleFormat(xiaoshudian, xiaoshudian, chartPrice).trim();
                        // A display price that rolls to .32 carries into the whole part. Example:
                        // "101.32" splits into "101" and "32", giving "102.00". A non-numeric
                        // whole part is left as it is.
                        if (goodsPriceStr.contains(".32")) {
                            String beforePointFormat = goodsPriceStr.split("\\.")[0];
                            String afterPointFormat = goodsPriceStr.split("\\.")[1];
                            if (CommonUtils.isNumeric(beforePointFormat)) {
                                beforePointFormat = "" + (Integer.parseInt(beforePointFormat) + 1);
                                goodsPriceStr = beforePointFormat + "." + afterPointFormat.replaceFirst("32", "00");
                            }
                        }
                        dataBean.setPrice(goodsPriceStr);
                    } else {
                        dataBean.setPrice(goodsPriceStr);
                    }
                    pointOrderModel.checkGuadan(dataBean, selectInfoGuadanList);
                }
                // Inserting at 0 every time puts the last and highest price at the top, which
                // keeps the list in descending order.
                pointList.add(0, dataBean);
            }

            //做以下的重叠保持原加载位置
            rvLastVisibleItem = rvLastVisibleItem + 60;
            rvStartVisibleItem = rvStartVisibleItem + 60;
            currPricePosi += 60;
            adapter.notifyDataSetChanged();
            // Jumps to row 65, just past the old top row, which is now at index 60, so the view
            // does not stay pinned at the new top.
            linearLayoutManager.scrollToPosition(65);//在add完后要主动去滑动到对应的位置
        } else {//向上滑动
            // Appends 60 rows below the last one, each one tick lower, from getUpperTick with 0.
            // Positions before them do not change, so no index shifts are needed.
            double currentPrice = 0;
            currentPrice = DataCastUtil.stringToDouble(pointList.get(pointList.size() - 1).getPrice());
            double lastPrice = currentPrice;
            if (mLowerTick % 32 == 0) {
                lastPrice = CommonUtils.getChartRealPrice((float) currentPrice, mLowerTick, mUnit);
            }
            TradeUtil.getUpperTick(contractInfo, lastPrice, 0);
            for (int i = 1; i <= 60; i++) {
                PointDataBean dataBean = new PointDataBean();
                lastPrice = ArithDecimal.sub(lastPrice, TradeUtil.getUpperTick(contractInfo, lastPrice, 0));
                // Rows are priced and marked only when market data exists; otherwise empty rows
                // are appended.
                if (mi != null) {
                    String goodsPriceStr = ArithDecimal.formatDouNum(lastPrice, dotNum);
                    if (mLowerTick % 32 == 0) {
                        double chartPrice = CommonUtils.getChartDisplayDoublePrice(lastPrice, mLowerTick, mUnit);
                        int xiaoshudian = dotNum;
                        goodsPriceStr = CommonUtils.doubleFormat(xiaoshudian, xiaoshudian, chartPrice).trim();
                        if (goodsPriceStr.contains(".32")) {
                            String beforePointFormat = goodsPriceStr.split("\\.")[0];
                            String afterPointFormat = goodsPriceStr.split("\\.")[1];
                            if (CommonUtils.isNumeric(beforePointFormat)) {
                                beforePointFormat = "" + (Integer.parseInt(beforePointFormat) + 1);
                                goodsPriceStr = beforePointFormat + "." + afterPointFormat.replaceFirst("32", "00");
                            }
                        }
                        dataBean.setPrice(goodsPriceStr);
                    } else {
                        dataBean.setPrice(goodsPriceStr);
                    }
                    pointOrderModel.checkGuadan(dataBean, selectInfoGuadanList);
                }
                pointList.add(dataBean);
            }
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Sums the five buy-depth and five sale-depth quantities from mi, where unparsable strings
     * count through DataCastUtil. Example: buy depths 3, 5, 0, 2 and 1 give 11.
     */
    public void updateTotalNum() {//更新总手数
        int totalBuy = 0;
        int totalSell = 0;
        if (mi != null) {
            totalBuy = DataCastUtil.stringToInt(mi.buyNumber) + DataCastUtil.stringToInt(mi.buyNumber2)
                    + DataCastUtil.stringToInt(mi.buyNumber3) + DataCastUtil.stringToInt(mi.buyNumber4)
                    + DataCastUtil.stringToInt(mi.buyNumber5);

            totalSell = DataCastUtil.stringToInt(mi.saleNumber) + DataCastUtil.stringToInt(mi.saleNumber2)
                    + DataCastUtil.stringToInt(mi.saleNumber3) + DataCastUtil.stringToInt(mi.saleNumber4)
                    + DataCastUtil.stringToInt(mi.saleNumber5);
        }
        // With no contract both totals show "--" whatever the depth data.
        if (contractInfo == null) {
            tvTotalFivemarketBuynum.setText("--");
            tvTotalFivemarketSalenum.setText("--");
            return;
        }
        //严格权限的交易所（非外盘期货）无权限时隐藏五档深度
        if (PermissionUtils.isStrictPermission(contractInfo.getExchangeNo()) && !MarketUtils.isGlobalFuture(contractInfo)) {
            tvTotalFivemarketBuynum.setText(PermissionUtils.havePermission(contractInfo, false) ? ArithDecimal.changeUnitStock(String.valueOf(totalBuy), getActivity()) : "--");
            tvTotalFivemarketSalenum.setText(PermissionUtils.havePermission(contractInfo, false) ? ArithDecimal.changeUnitStock(String.valueOf(totalSell), getActivity()) : "--");
        } else {
            tvTotalFivemarketBuynum.setText(ArithDecimal.changeUnitStock(String.valueOf(totalBuy), getActivity()));
            tvTotalFivemarketSalenum.setText(ArithDecimal.changeUnitStock(String.valueOf(totalSell), getActivity()));
        }
    }

    /**
     * Maps chooseCurrency 0 to 3 to a currency label; any other value returns null.
     */
    public String getUnit() {
        String unit = null;
        if (Global.chooseCurrency == 0) {
            unit = getActivity().getString(R.string.bizhong_meiyuan);
        } else if (Global.chooseCurrency == 1) {
            unit = getActivity().getString(R.string.bizhong_xinjiapoyuan);
        } else if (Global.chooseCurrency == 2) {
            unit = getActivity().getString(R.string.bizhong_gangbi);
        } else if (Global.chooseCurrency == 3) {
            unit = getActivity().getString(R.string.bizhong_renminbi);
        }
        return unit;
    }

    /**
     * Ignores empty rows and taps while the order check window is up, closes the key popup, and
     * needs a contract (showing a toast otherwise) before handing the row to the subclass.
     */
    @Override
    public void onBuyGuadanClick(PointDataBean bean) {
        if (bean == null || CommonUtils.isEmpty(bean.getBuyGuadan())) {
            return;
        }
        if (isCheckWindowShow) return;
        if (keyContentPopupWindow != null && keyContentPopupWindow.isShowing()) {
            keyContentPopupWindow.dismiss();
        }
        if (contractInfo == null) {
            ToastUtil.showShort(getActivity().getString(R.string.orderpage_no_contractinfo));
            return;
        }
        afterOnBuyGuadanClick(bean);
    }

    /**
     * Closes the key popup so it does not stay over the screen the subclass opens next.
     */
    @Override
    public void onBuyNumClick(PointDataBean bean) {
        if (bean == null) {
            return;
        }
        if (keyContentPopupWindow != null && keyContentPopupWindow.isShowing()) {
            keyContentPopupWindow.dismiss();
        }
        afterOnBuyNumClick(bean);
    }

    protected abstract void afterOnBuyGuadanClick(PointDataBean bean);

    protected abstract void afterOnBuyNumClick(PointDataBean bean);


    @Override
    public void onSaleGuadanClick(PointDataBean bean) {
        // bean must be non-null here; the empty-order check reads it directly.
        if (CommonUtils.isEmpty(bean.getSaleGuadan())) {
            return;
        }
        if (keyContentPopupWindow != null && keyContentPopupWindow.isShowing()) {
            keyContentPopupWindow.dismiss();
        }
        if (contractInfo == null) {
            ToastUtil.showShort(getActivity().getString(R.string.orderpage_no_contractinfo));
            return;
        }
        afteronSaleGuadanClick(bean);
    }

    protected abstract void afteronSaleGuadanClick(PointDataBean bean);

    /**
     * Same guard and popup handling as onBuyNumClick, for the sale side.
     */
    @Override
    public void onSaleNumClick(PointDataBean bean) {
        if (bean == null) {
            return;
        }
        if (keyContentPopupWindow != null && keyContentPopupWindow.isShowing()) {
            keyContentPopupWindow.dismiss();
        }
        afteronSaleNumClick(bean);
    }

    protected abstract void afteronSaleNumClick(PointDataBean bean);

    /**
     * The base only closes the key popup; subclasses add the order itself.
     */
    public void afterClickShijia(boolean isBuy) {
        if (keyContentPopupWindow != null && keyContentPopupWindow.isShowing()) {
            keyContentPopupWindow.dismiss();
        }
    }

    /**
     * The base only closes the key popup before subclass handling.
     */
    public void afterClickPingcangAll() {
        if (keyContentPopupWindow != null && keyContentPopupWindow.isShowing()) {
            keyContentPopupWindow.dismiss();
        }
    }


    /**
     * isAll cancels everything; otherwise isGuadan picks buy (true) or sale (false), as set in
     * initClick. The base closes the key popup and shows a toast when no contract is set.
     */
    public void afterClickCancelGuadan(boolean isAll, boolean isGuadan) {
        if (keyContentPopupWindow != null && keyContentPopupWindow.isShowing()) {
            keyContentPopupWindow.dismiss();
        }
        if (contractInfo == null) {
            ToastUtil.showShort(getActivity().getString(R.string.orderpage_no_contractinfo));
            return;
        }
    }

    public void setBottomUpdate() {

    }

    protected abstract void afterClickSelectInfo(boolean isNext, boolean isShowHold);

    /**
     * Only isCheckWindowShow follows the argument; the listed buttons and list touch are set
     * enabled for either value. The quantity-field touches and onBuyGuadanClick read
     * isCheckWindowShow.
     */
    public void checkOrderWindowShow(boolean isShow) {
        isCheckWindowShow = isShow;
        mTvCancelAll.setClickable(true);
        mTvPingcangAll.setClickable(true);
        tvCancelSaleorder.setClickable(true);
        tvCancelBuyorder.setClickable(true);
        mIvSelectinfoLastContractinfo.setClickable(true);
        mIvSelectinfoNext.setClickable(true);
        tvPricetype.setClickable(true);
        tvShijiaBuy.setClickable(true);
        tvShijiaSale.setClickable(true);
        rvPointlist.setCanTouch(true);
    }

    /**
     * Writes the updated data into the buy field when isClickBuy is set, otherwise into the sale
     * field.
     */
    public void refreshEtView(EventBusUtil.OrderMsgUpdate event) {
        if (isClickBuy) {
            etBuynum.setText(event.getUpdatedData());
        } else {
            etSalenum.setText(event.getUpdatedData());
        }
    }

    /**
     * Common reset used by most touch handlers and by the keyboard-hidden check: closes results,
     * clears isClickSearch before setText so the restore starts no search, shows the contract code
     * or empty text, and hides cursor and keyboard.
     */
    public void resetSearchPop() {
        if (searchPopup != null && searchPopup.isShowing()) {
            searchPopup.dismiss();
        }
        isClickSearch = false;
        if (contractInfo != null) {
            searchEdit.setText(contractInfo.getContractNo());
        } else {
            searchEdit.setText("");
        }
        searchEdit.setCursorVisible(false);
        CommonUtils.hideInputMethod(getActivity());
    }


}
