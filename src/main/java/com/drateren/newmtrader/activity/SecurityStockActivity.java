/*
 * Shows a sortable list of HKEX stocks whose market rows come from a ranking HTTP call, joined
 * with stock records from the local database, and lets the user search those stocks by text.
 * getCanSellRank fills the shared list and the adapter draws it. computeDisplay then works out the
 * visible range plus a buffer and asks StockMarketDataFeed for quotes on just those rows. A
 * repeating job registered in onStart sends message 0 to MyHandler, which refreshes the changed
 * rows in that range. onStop removes the feed observer and shuts the job down by the same name, so
 * the two lifecycle callbacks must stay paired.
 */
package com.drateren.newmtrader.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.ArrayMap;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalverix.android.common.adapter.SearchAdapter;
import com.dalverix.android.common.base.AccessJobManager;
import com.dalverix.android.common.base.AccessSingleJob;
import com.dalverix.android.common.base.BaseActivity;
import com.dalverix.android.common.base.Global;
import com.dalverix.android.common.business.market.DisplayMarketUtils;
import com.dalverix.android.common.business.market.MarketTpye;
import com.dalverix.android.common.business.market.MarketUtils;
import com.dalverix.android.common.businessmodel.beans.BorrowPeriodHQInfo;
import com.dalverix.android.common.businessmodel.beans.ContractInfo;
import com.dalverix.android.common.businessmodel.db.StockBean;
import com.dalverix.android.common.businessmodel.http.entity.SecuritiesMarketEntity;
import com.dalverix.android.common.businessmodel.http.jsonbean.BaseBean;
import com.dalverix.android.common.businessmodel.http.jsonbean.SecuritiesMarketBean;
import com.dalverix.android.common.db.beandao.StockDao;
import com.dalverix.android.common.db.manager.AccessDbManager;
import com.dalverix.android.common.http.BaseCallback;
import com.dalverix.android.common.http.BaseUrl;
import com.dalverix.android.common.http.HttpAPI;
import com.dalverix.android.common.http.RetrofitGenerator;
import com.dalverix.android.common.listener.OnRecyclerViewItemClickListener;
import com.dalverix.android.common.socketserver.market.stock.interstock.StockMarketDataFeed;
import com.dalverix.android.common.socketserver.market.stock.interstock.StockMarketDataFeedFactory;
import com.dalverix.android.common.utils.CommonUtils;
import com.dalverix.android.common.utils.SoftKeyboardUtils;
import com.dalverix.android.common.utils.ToastUtil;
import com.dalverix.android.common.view.ListenedHorizontalScrollView;
import com.dalverix.android.common.view.MyDividerItemDecoration;
import com.dalverix.android.common.view.dialog.AccessDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.drateren.arouter.RouterKt;
import com.drateren.beans.MarketInfo;
import com.drateren.newmtrader.R;
import com.drateren.newmtrader.adapter.SecuritiesStockAdapter;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 港股List
 */
public class SecurityStockActivity extends BaseActivity {
    /**
     * Number of extra rows kept on each side of the visible rows when the quote range is computed,
     * so rows near the screen edge already have data when scrolled in.
     */
    private static final int showOffset = 20; // 沿用逻辑：可见区间的缓冲
    private ImageView ivActionbarLeft;
    private TextView tvActionbarTitle;
    private EditText etSearch;
    private ImageView ivClear, ivAbout;
    /**
     * Only ever refilled with one null per loaded row, so its size follows the list after each
     * successful load.
     */
    private List<BorrowPeriodHQInfo> borrowInfoList = new ArrayList<>();
    /**
     * Rows from firstItemPosition up to, but not including, lastItemPosition, copied out of list;
     * these are the contracts whose quotes are requested and refreshed.
     */
    private List<ContractInfo> displayList = new ArrayList<>();
    /**
     * Set when the computed range moves, or forced after a reload, and cleared by
     * updateDisplayList once displayList is rebuilt; while false, no new quote request is made.
     */
    private boolean updateDisplay = false;
    /**
     * True while the list is being dragged or flung, which holds back per-row refreshes from the
     * timer.
     */
    private boolean isScroll = false;
    /**
     * Starts as a plain Handler so the search debounce works before onStart, then is replaced by
     * MyHandler in onStart so timer messages reach updateDisplayListData.
     */
    private Handler handler = new Handler();
    private String clickContext = "";
    /**
     * Delayed search task built once in sear(); each text change removes and reposts it on
     * handler.
     */
    private Runnable runnable;
    /**
     * Rows currently shown by the main adapter; it is cleared and refilled by each ranking
     * response, and the adapter holds the same instance.
     */
    private List<ContractInfo> list;
    /**
     * Sort header tabs in column order; tab i maps to orderBy i + 1 on the request.
     */
    private List<TitleBean> titleTabs;
    private View vPrice, vRose, vFall, vFilledNum, vFilledPrice, vTurnOverRate, vZhengfu, vMarketValue, vLiangBi, vWeiBi, llKeRongQuanZongLiang;
    private ListenedHorizontalScrollView horizontalScrollView;
    private RecyclerView rvView;
    private LinearLayoutManager manager;
    /**
     * Exclusive end of the quote range, read by updateDisplayList and isDisplay together with
     * firstItemPosition.
     */
    private int lastItemPosition;
    private int firstItemPosition;
    private SecuritiesStockAdapter adapter;
    private ImageView arrowPrice, arrowRose, arrowFall, arrowFilledNum, arrowFilledPrice, arrowTurnOverRate, arrowZhengFu, arrowMarketValue, arrowLiangBi, arrowWeiBi, ivArrowKeRongQuanZongLiang;
    /**
     * 0 means no tab has been picked yet; otherwise it is the tapped tab index plus one.
     */
    private int orderBy = 0;
    private SmartRefreshLayout srlRefresh;
    /**
     * Row count requested from the server; refresh and sort reset it to 100 and each load-more
     * adds 100, so the whole prefix is fetched again rather than one extra page.
     */
    private int num = 100;
    /**
     * Request body reused by every getCanSellRank call; its order, sequence and count are
     * overwritten before each send.
     */
    private SecuritiesMarketEntity entity;
    private LinearLayout llSecurities;
    private RecyclerView rvStock;
    private List<ContractInfo> searchList;
    private SearchAdapter searchAdapter;
    private String input;
    private StockMarketDataFeed stockMarketDataFeed;

    @Override
    protected int layoutId() {
        return R.layout.activity_security_stock_list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the keyboard hidden when the screen opens even though the search box is present.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        // bindViews must come first because init and initListener dereference the views; init must
        // precede initListener because the listeners are attached to the adapters and tabs that
        // init creates.
        bindViews();
        init();
        initListener();
    }

    private void initListener() {
        // Tapping a search result opens the detail screen for it unless its market type is
        // DEFAUTE, which only shows a toast.
        searchAdapter.SetRecyclerItemOnClickListener(new OnRecyclerViewItemClickListener() {
            @Override
            public void OnRvItemClickListener(int position) {
                if (MarketUtils.getType(searchList.get(position)) == MarketTpye.DEFAUTE) {
                    ToastUtil.showShort(R.string.error_shangpinweikaifang);
                    return;
                }
                Global.OUT_FUTURES = 2;
                // The detail screen reads its contracts from these globals; the search path copies
                // every non-null result and points the index at the tapped position.
                Global.gContractInfoList.clear();
                for (int i = 0; i < searchList.size(); i++) {
                    if (searchList.get(i) != null) {
                        Global.gContractInfoList.add(searchList.get(i));
                    }
                }
                Global.gContractInfoIndex = position;
                ArrayMap<String, Object> map = new ArrayMap<>();
                map.put("PARA_NO_LOGIN", true);
                RouterKt.launchActivity(this, "/shell/ContractDetail3Activity", map, postcard -> {
                    postcard.withBoolean("KEY_FROM_MARINABLE_LIST", true);
                    return null;
                });
            }

            @Override
            public void OnRvItemLongClickListener(int position) {
            }
        });
        ivClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Setting empty text fires afterTextChanged with empty input, which also reloads
                // the ranking.
                etSearch.setText(null);
                ivClear.setVisibility(View.GONE);
                llSecurities.setVisibility(View.GONE);
                SoftKeyboardUtils.hideSoftKeyboard( SecurityStockActivity.this);
            }
        });
        ivAbout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Information dialog with a single button whose confirm callback does nothing; it
                // only closes the dialog.
                AccessDialog.getInstance().build(SecurityStockActivity.this)
                        .title(getString(R.string.app_market_security_stock_shrtsellrefrate))
                        .message(getString(R.string.app_market_security_stock_reference_rate))
                        .singleBtn(getString(R.string.app_know))
                        .setConfirmBtnListener(new AccessDialog.ConfirmBtnListener() {

                            @Override
                            public void onConfirm() {
                            }
                        })
                        .show();
            }
        });

        adapter.setItemListener(new SecuritiesStockAdapter.onItemListener() {
            @Override
            public void onItemClickListener(int position) {
                // Tapping a ranked row goes through the same type check and detail route as
                // search, but it passes only that contract at index 0.
                ContractInfo contractInfo = list.get(position);
                // 不能点击未开放的品种
                if (MarketUtils.getType(contractInfo) == MarketTpye.DEFAUTE) {
                    ToastUtil.showShort(R.string.error_shangpinweikaifang);
                    return;
                }
                Global.OUT_FUTURES = 2;
                Global.gContractInfoList.clear();
                Global.gContractInfoList.add(contractInfo);
                Global.gContractInfoIndex = 0;
                ArrayMap<String, Object> map = new ArrayMap<>();
                map.put("PARA_NO_LOGIN", true);
                RouterKt.launchActivity(this, "/shell/ContractDetail3Activity", map, postcard -> {
                    postcard.withBoolean("KEY_FROM_MARINABLE_LIST", true);
                    return null;
                });
            }
        });
        rvView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Each row has its own horizontal scroller; on every vertical scroll they are all
                // set to the adapter's shared X offset, so the columns stay aligned with the
                // header.
                List<ListenedHorizontalScrollView> osvList = adapter.getOsvList();
                if (osvList != null) {
                    int size = osvList.size();
                    for (int i = 0; i < size; i++) {
                        osvList.get(i).scrollTo(adapter.getScrollX(), 0);
                    }
                }
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Once scrolling stops, the visible range is recomputed and, if it moved, quotes
                // are requested for the new rows.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    //recyclerView 不滚动状态
                    isScroll = false;
                    computeDisplay();
                } else if (newState == RecyclerView.SCROLL_STATE_SETTLING) {
                    //recyclerView 正在拖动中手指松开的状态（飞）
                    isScroll = true;
                } else if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    //recyclerView 正在被拖动
                    isScroll = true;
                }
            }
        });

        etSearch.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            // 重点，在这个方法里处理变化
            @Override
            public void afterTextChanged(Editable s) {
                // 因为input在sear(String input)方法使用，而且只有此处做修改
                input = s.toString().trim();
                // The clear icon follows whether the trimmed input is non-empty.
                if (input.length() > 0) {
                    ivClear.setVisibility(View.VISIBLE);
                } else {
                    ivClear.setVisibility(View.GONE);
                    llSecurities.setVisibility(View.GONE);
                    // Clearing the text hides the search results and reloads the ranking, so the
                    // full list comes back.
                    getCanSellRank();
                }
                if (handler != null) {
                    if (!TextUtils.equals(clickContext, input)) {
                        // 移除前一个，再发送新的，这样就变成每新增一个字符，就延长响应的时间
                        handler.removeCallbacks(runnable);
                        handler.postDelayed(runnable, 500);
                    }
                }
            }

        });

        srlRefresh.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // Load-more widens the request, for example 100 to 200 after one pull and 300
                // after two, and the whole list is replaced with the larger result.
                num = num + 100;
                getCanSellRank();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-to-refresh goes back to the first 100 rows with the current sort.
                num = 100;
                getCanSellRank();
            }
        });

        for (int i = 0; i < titleTabs.size(); i++) {
            final int finalI = i;
            titleTabs.get(i).viewlayout.setOnClickListener(v -> {
                // Tapping tab i sorts by i + 1 and starts over at 100 rows; for example, the third
                // tab gives orderBy 3.
                orderBy = finalI + 1;
                num = 100;
                // The tab's own state flips between 2 and 1, and the arrow image changes with it;
                // the new state is sent as the sequence in getCanSellRank.
                if (titleTabs.get(finalI).state == 1) {
                    titleTabs.get(finalI).state = 2;
                    titleTabs.get(finalI).arrow.setImageResource(R.mipmap.icon_arrow_stockmarket_todown);
                } else if (titleTabs.get(finalI).state == 2) {
                    titleTabs.get(finalI).state = 1;
                    titleTabs.get(finalI).arrow.setImageResource(R.mipmap.icon_arrow_stockmarket_totop);
                }
                // Other tabs go back to the neutral arrow, but their stored state is kept, so
                // returning to a tab continues its toggle from where it was.
                resetSortBar(finalI);
                getCanSellRank();
            });
        }
    }

    /**
     * Sets the neutral arrow on every tab except selectedIndex.
     */
    private void resetSortBar(int selectedIndex) {
        for (int i = 0; i < titleTabs.size(); i++) {
            if (selectedIndex == i)
                continue;
            titleTabs.get(i).arrow.setImageResource(R.mipmap.icon_arrow_stockmarket);
        }
    }

    /**
     * Looks up every view used by this screen; the sort header views come in pairs of a clickable
     * area and its arrow image.
     */
    private void bindViews() {
        rvStock = findViewById(R.id.activity_security_stock_list_search_list);
        llSecurities = findViewById(R.id.activity_security_stock_list_search_list_layout);
        etSearch = (EditText) findViewById(R.id.activity_security_stock_list_search_edit);
        ivClear = (ImageView) findViewById(R.id.activity_security_stock_list_search_clear);
        ivAbout = findViewById(R.id.iv_about);
        srlRefresh = findViewById(R.id.activity_security_stock_list_srl_refresh);
        rvView = findViewById(R.id.activity_security_stock_list_contract_list);
        ivActionbarLeft = findViewById(R.id.iv_actionbar_left);
        tvActionbarTitle = findViewById(R.id.tv_actionbar_title);
        horizontalScrollView = findViewById(R.id.osv_trubine);
        vPrice = findViewById(R.id.cl_currprice);
        arrowPrice = findViewById(R.id.iv_arrow_1);
        vRose = findViewById(R.id.cl_rose);
        arrowRose = findViewById(R.id.iv_arrow_2);
        vFall = findViewById(R.id.cl_fall);
        arrowFall = findViewById(R.id.iv_arrow_3);
        vFilledNum = findViewById(R.id.cl_fillednum);
        arrowFilledNum = findViewById(R.id.iv_arrow_4);
        vFilledPrice = findViewById(R.id.cl_filledprice);
        arrowFilledPrice = findViewById(R.id.iv_arrow_5);
        vTurnOverRate = findViewById(R.id.cl_turnoverrate);
        arrowTurnOverRate = findViewById(R.id.iv_arrow_6);
        vZhengfu = findViewById(R.id.cl_zhengfu);
        arrowZhengFu = findViewById(R.id.iv_arrow_7);
        vMarketValue = findViewById(R.id.cl_marketvalue);
        arrowMarketValue = findViewById(R.id.iv_arrow_8);
        vLiangBi = findViewById(R.id.cl_liangbi);
        arrowLiangBi = findViewById(R.id.iv_arrow_9);
        vWeiBi = findViewById(R.id.cl_weibi);
        arrowWeiBi = findViewById(R.id.iv_arrow_10);
        llKeRongQuanZongLiang = findViewById(R.id.llKeRongQuanZongLiang);
        ivArrowKeRongQuanZongLiang = findViewById(R.id.ivArrowKeRongQuanZongLiang);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Reloads the ranking only when no search text is present, so coming back to a search in
        // progress keeps its results.
        String trim = etSearch.getText().toString().trim();
        if (TextUtils.isEmpty(trim)) {
            getCanSellRank();
        }
        // Registers this screen as an observer of the shared quote feed; onStop removes it again.
        stockMarketDataFeed = StockMarketDataFeedFactory.getInstances();
        stockMarketDataFeed.addObserver(this);
        // From here on, delayed searches and timer messages go through MyHandler.
        handler = new MyHandler(this);
        tvActionbarTitle.setText(getString(R.string.app_market_security_stock_marginable));
        // The scheduled job runs only between onStart and onStop.
        startFetchMarginData();
    }

    /**
     * Creates the search list and the ranking list with their adapters, the sort tabs and the
     * first request body, then schedules the first range computation and builds the search task.
     */
    private void init() {
        rvStock.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        rvStock.setItemAnimator(new DefaultItemAnimator());
        rvStock.addItemDecoration(new MyDividerItemDecoration(this, 1));
        searchList = new ArrayList<>();
        searchAdapter = new SearchAdapter(
                this,
                R.layout.item_contractinfo_searchactivity,
                searchList);
        rvStock.setAdapter(searchAdapter);

        ivActionbarLeft.setVisibility(View.VISIBLE);
        ivActionbarLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SoftKeyboardUtils.closeKeybord(etSearch, getApplicationContext());
                finish();
            }
        });
        // This manager's visible positions drive computeDisplay.
        manager = new LinearLayoutManager(getBaseContext());
        rvView.setLayoutManager(manager);
        list = new ArrayList<>();
        titleTabs = new ArrayList<>();
        // Every tab starts in state 2, the sequence also used while orderBy is 0.
        titleTabs.add(0, new TitleBean(vPrice, arrowPrice, 2));
        titleTabs.add(1, new TitleBean(vRose, arrowRose, 2));
        titleTabs.add(2, new TitleBean(vFall, arrowFall, 2));
        titleTabs.add(3, new TitleBean(vFilledNum, arrowFilledNum, 2));
        titleTabs.add(4, new TitleBean(vFilledPrice, arrowFilledPrice, 2));
        titleTabs.add(5, new TitleBean(vTurnOverRate, arrowTurnOverRate, 2));
        titleTabs.add(6, new TitleBean(vZhengfu, arrowZhengFu, 2));
        titleTabs.add(7, new TitleBean(vMarketValue, arrowMarketValue, 2));
        titleTabs.add(8, new TitleBean(vLiangBi, arrowLiangBi, 2));
        titleTabs.add(9, new TitleBean(vWeiBi, arrowWeiBi, 2));
        titleTabs.add(10, new TitleBean(llKeRongQuanZongLiang, ivArrowKeRongQuanZongLiang, 2));
        // The adapter shares list and receives the header scroller, so updates to list show after
        // a notify call.
        adapter = new SecuritiesStockAdapter(getBaseContext(), list, horizontalScrollView);
        rvView.setAdapter(adapter);
        // First request: orderBy 0, sequence 2 and 100 rows.
        entity = new SecuritiesMarketEntity("HKEX", orderBy, 2, num);

        // Runs before onStart, when the feed is still null, so this first pass can move the range
        // but makes no quote request.
        delayComputeDisplay();
        sear();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Stops quote updates and the timer together, so no message reaches the handler while the
        // screen is stopped.
        stockMarketDataFeed.deleteObserver(this);
        AccessJobManager.shutDownScheduled("timer_margin_market");
    }

    @Override
    public void onBackPressed() {
        // The keyboard is closed after the default back handling has run.
        super.onBackPressed();
        SoftKeyboardUtils.closeKeybord(etSearch,
                getApplicationContext());
    }

    private void delayComputeDisplay() {
        // The 200 ms post gives the RecyclerView a chance to lay out, so the layout manager can
        // report visible positions.
        rvView.postDelayed(new Runnable() {
            @Override
            public void run() {
                // 延迟执行一次显示区间计算
                computeDisplay();
            }
        }, 200);
    }

    /**
     * 计算RecyclerView滚动时，显示的列表数据和首末序号
     */
    private void computeDisplay() {
        // Builds a range from 20 rows above the first visible row to 20 rows past the last one,
        // clamped to the list, and marks it dirty only when either end moves.
        int thisLast;
        if (list == null)
            return;
        // 计算末序号
        // 查现在RV终端在屏幕的位置，瞬间使用
        int findLastCompletelyVisibleItemPosition = manager.findLastVisibleItemPosition();
        // A last visible position of 0 takes the whole list as the range end.
        if (findLastCompletelyVisibleItemPosition == 0) {
            thisLast = list.size();
        } else {
            // Example with 300 rows and row 50 last visible: the offset is 250, which is more than
            // 20, so the end is 70. With 60 rows it is 10, giving 60, the list size. With an empty
            // list the position is -1, so the end works out to 0.
            int bottomOffset = list.size() - findLastCompletelyVisibleItemPosition;
            // 末端之后多显示最多showOffset条
            if (bottomOffset > showOffset) {
                thisLast = findLastCompletelyVisibleItemPosition + showOffset;
            } else {
                thisLast = findLastCompletelyVisibleItemPosition + bottomOffset;
            }
        }
        // 序号不相等，就需要更新
        if (thisLast != lastItemPosition) {
            // 纪录信号：改变了
            updateDisplay = true;
            // 更新显示终端序号
            lastItemPosition = thisLast;
        }
        int thisFirst;
        // 查现在RV终端在屏幕的位置，瞬间使用
        int firstCompletelyVisibleItemPosition = manager.findFirstVisibleItemPosition();
        // Example: first visible row 50 gives a start of 30; any first row up to 20 gives 0.
        if (firstCompletelyVisibleItemPosition > showOffset) {
            // 不是RV首端
            thisFirst = firstCompletelyVisibleItemPosition - showOffset;
        } else {
            thisFirst = 0;
        }
        // 序号不相等，就需要更新
        if (thisFirst != firstItemPosition) {
            // 记录变了
            updateDisplay = true;
            // 更新显示首序号
            firstItemPosition = thisFirst;
        }
        // Always called, but it only acts when one of the ends changed or a reload forced the
        // flag.
        updateDisplayList();
    }

    private void updateDisplayList() {
        // Rebuilds displayList from list over the half-open range and requests quotes for it, then
        // clears the flag so the next idle scroll only acts on a real range change.
        if (updateDisplay) {
            updateDisplay = false;
            displayList.clear();
            // The end index is exclusive, so 30 to 70 copies 40 rows.
            for (int i = firstItemPosition; i < lastItemPosition; i++) {
                // TODO： 考虑线程是否安全
                ContractInfo contractInfo = list.get(i);
                displayList.add(contractInfo);
            }
            sortOutReqParameter();
        }
    }

    // 请求显示区间内合约的行情
    public void sortOutReqParameter() {
        // Replaces the global subscription list with the "exchange,contract" keys of the displayed
        // rows and asks the feed for them; nothing is sent while the range is empty or the feed is
        // not yet set.
        if (displayList != null && displayList.size() > 0 && stockMarketDataFeed != null) {
            Global.reqStockMarketMyScollList.clear();
            for (int j = 0; j < displayList.size(); j++)
                Global.reqStockMarketMyScollList.add(displayList.get(j).getExchange_Contract());
            stockMarketDataFeed.reqSecuritiesListMarket(displayList);
        }
    }

    private void sear() {
        // The task reads the input field when it runs rather than when it is posted, so it
        // searches the latest text.
        runnable = new Runnable() {
            @Override
            public void run() {
                // 延迟做一次搜索
                if (input.length() > 0) {
                    sear(input);
                }
            }
        };
    }

    /**
     * 查找浮动列表中的
     *
     * @param input
     */
    public void sear(String input) {
        // Results are cleared first, so an empty query leaves no stale results; a non-empty one is
        // looked up in the local stock table for HKEX.
        searchList.clear();
        if (CommonUtils.isEmpty(input)) {
            ivClear.setVisibility(View.GONE);
            adapter.notifyDataSetChanged();
            return;
        }
        ivClear.setVisibility(View.VISIBLE);
        if (searchList == null || adapter == null)
            return;
        // Search uses only the local database, not the ranking service.
        StockDao stockDao = AccessDbManager.create(StockDao.class);
        List<ContractInfo> cantSells = stockDao.getSearCanSell(input, "HKEX");
        if (cantSells != null && cantSells.size() > 0) {
            searchList.addAll(cantSells);
        }
        searchAdapter.notifyDataSetChanged();
        // The results layout is shown even when nothing matched, with an empty list.
        llSecurities.setVisibility(View.VISIBLE);
    }

    public void getCanSellRank() {

        // With orderBy 0, orType is -1 and sequence 2 is sent; otherwise the chosen tab's state is
        // sent, for example tab 3 flipped once sends orderBy 3 and sequence 1.
        int orType = orderBy - 1;
        if (entity == null) {
            entity = new SecuritiesMarketEntity(
                    "HKEX",
                    orderBy,
                    orType < 0 ? 2 : titleTabs.get(orType).state,
                    num);
        }
        entity.setOrderBy(orderBy);
        entity.setSeq(orType < 0 ? 2 : titleTabs.get(orType).state);
        entity.setNum(num);
        // Asynchronous call; the callbacks below run later and touch list, the adapter and the
        // refresh layout.
        RetrofitGenerator.generator(HttpAPI.class)
                .canSellRank(BaseUrl.httpHost_StockPick + BaseUrl.CAN_SELL_RANK, entity)
                .enqueue(new BaseCallback<BaseBean<List<SecuritiesMarketBean>>>() {
                    @Override
                    public void onSuccess(BaseBean<List<SecuritiesMarketBean>> result) {
                        // The refresh and load-more spinners are stopped before any result checks,
                        // so they also stop when the response is rejected.
                        srlRefresh.finishRefresh();
                        srlRefresh.finishLoadmore();
                        if (result.getCode() != 200
                                || result == null
                                || result.getData() == null) {
                            return;
                        }

                        // The old rows are dropped only after a response arrives; on failure the
                        // previous list stays.
                        list.clear();
                        HashMap<String, String> kerongquanzonglinagMap = adapter.getmKeRongQuanZongLiangMap();
                        HashMap<String, String> rourucankaolvMap = adapter.getmRongRuCanKaoNianLilvMap();
                        for (int i = 0; i < result.getData().size(); i++) {
                            SecuritiesMarketBean securitiesMarketBean = result.getData().get(i);
                            if (securitiesMarketBean != null) {
                                // 联表数据取本地数据库中的
                                StockBean canSell = AccessDbManager.create(StockDao.class).getCanSell("HKEX", securitiesMarketBean.getExchangeNo() + securitiesMarketBean.getCommodityNo());
                                if (canSell != null) {
                                    ContractInfo contractinfo = new ContractInfo();
                                    contractinfo.setCommodityType(canSell.getCommodityType());
                                    contractinfo.setExchangeNo(canSell.getExchangeNo());
                                    contractinfo.setContractNo(canSell.getStockNo());
                                    contractinfo.setContractName(canSell.getStockName());
                                    contractinfo.setCurrencyNo(canSell.getCurrencyNo());
                                    // This comma-joined key identifies the row in the adapter
                                    // maps, the global subscription list and the quote request.
                                    contractinfo.setExchange_Contract(contractinfo.getExchangeNo() + "," + contractinfo.getContractNo());
                                    contractinfo.setContractType(canSell.getStockType());
                                    contractinfo.setUpperTickCode(canSell.getUpperTickCode());
                                    contractinfo.setStockCommodityNo(canSell.getStockCommodityNo());
                                    String isStockOption = canSell.getIsStockOption();
                                    // A stock option is present only when the flag is exactly "T";
                                    // null or any other value means false.
                                    contractinfo.setHaveStockOption(isStockOption != null && isStockOption.equals("T"));
                                    contractinfo.setShareDate(canSell.getShareDate());
                                    contractinfo.setPinkSheet(canSell.getIsPinkSheet());
                                    // 下面是行情数据
                                    contractinfo.setCurrPrice(String.valueOf(securitiesMarketBean.getCurrentPrice()));
                                    contractinfo.setRose(String.valueOf(securitiesMarketBean.getUpDownRate()));
                                    contractinfo.setFall(String.valueOf(securitiesMarketBean.getUpDown()));
                                    contractinfo.setFilledNum(String.valueOf(securitiesMarketBean.getFilledNum()));
                                    contractinfo.setFilledFund(String.valueOf(securitiesMarketBean.getHoldNum()));
                                    contractinfo.setTurnoverRate(String.valueOf(securitiesMarketBean.getTurnoverPercent()));
                                    contractinfo.setZhengFu(String.valueOf(securitiesMarketBean.getSharePercent()));
                                    contractinfo.setMarketValue(String.valueOf(securitiesMarketBean.getMarketValue()));
                                    contractinfo.setLiangbi(String.valueOf(securitiesMarketBean.getVolumeRate()));
                                    contractinfo.setWeibi(String.valueOf(securitiesMarketBean.getPendingPercent()));

                                    if (canSell.getCanSell() != null) {
                                        // Marginable only when the trimmed value is "1"; when the
                                        // value is null, the flag is not set at all.
                                        contractinfo.setMarginAble(TextUtils.equals(canSell.getCanSell().trim(), "1"));
                                    }
                                    // The two adapter maps are keyed by the comma-joined contract
                                    // key, so the adapter can look the values up for each row;
                                    // entries from earlier loads are not removed.
                                    Double canFinanceNum = securitiesMarketBean.getCanFinanceNum();
                                    if (canFinanceNum != null) {
                                        kerongquanzonglinagMap.put(contractinfo.getExchange_Contract(), String.valueOf(canFinanceNum)); // 纪录可融券总量数值
                                    }

                                    Double financeRate = securitiesMarketBean.getFinanceRate();
                                    if (financeRate != null) {
                                        rourucankaolvMap.put(contractinfo.getExchange_Contract(), String.valueOf(financeRate));// 纪录融入参考年利率数值
                                    }
                                    list.add(contractinfo);
                                }
                            }
                        }
                        adapter.notifyDataSetChanged();
                        // Also records each name in a global map keyed by exchange plus contract
                        // with no separator.
                        if (list != null && list.size() > 0) {
                            borrowInfoList.clear();
                            for (int i = 0; i < list.size(); i++) {
                                borrowInfoList.add(null);
                                Global.SECURITIES_STOCK.put(list.get(i).getExchangeNo() + list.get(i).getContractNo(), list.get(i).getContractName());
                            }
                        }
                        // The flag is forced because the rows behind the same positions have
                        // changed even if the range has not.
                        updateDisplay = true;
                        computeDisplay();
                        // Besides the range request made through computeDisplay, every loaded row
                        // is then subscribed, which replaces the range-only subscription list.
                        if (stockMarketDataFeed != null) {
                            Global.reqStockMarketMyScollList.clear();
                            for (int j = 0; j < list.size(); j++)
                                Global.reqStockMarketMyScollList.add(list.get(j).getExchange_Contract());
                            stockMarketDataFeed.reqSecuritiesListMarket(list);
                        }
                        // Refresh and load-more are switched on after each successful load.
                        enableRefreshLoadmore(true);
                    }

                    @Override
                    public void onFail(String errorMsg) {
                        srlRefresh.finishRefresh();
                        srlRefresh.finishLoadmore();
                    }

                });
    }

    /**
     * Turns pull-to-refresh and load-more on or off together.
     */
    private void enableRefreshLoadmore(boolean enable) {
        srlRefresh.setEnableRefresh(enable);
        srlRefresh.setEnableLoadmore(enable);
    }

    private void startFetchMarginData() {
        // 开启任务
        AccessJobManager.executeScheduledJob("timer_margin_market", new AccessSingleJob() {
            @Override
            public Object call() throws Exception {
                return null;
            }
        }, result -> {
            // Goes through the handler so the row refresh runs on the main thread.
            if (handler != null) {
                // 发送一个消息到主线程Handler，通知Activity更新UI等操作
                Message message = new Message();
                message.what = 0; // 自定义消息标识，根据需要设置不同的值
                handler.sendMessage(message);
            }
        }, 500, 500);
    }

    private void updateDisplayListData() {
        // Nothing to do before the first range has been computed.
        if (displayList == null || displayList.isEmpty()) {
            return;
        }
        for (ContractInfo contractInfo : displayList) {
            // Quote entries in both global maps are keyed by exchange plus contract plus "_TD".
            String exContractNo_Td = contractInfo.getExchangeNo() + contractInfo.getContractNo() + "_TD";
            MarketInfo mapMarketInfo = Global.gSecuritiesMarketMap.get(exContractNo_Td);
            MarketInfo displayMarketInfo = DisplayMarketUtils.GetDisplayMarketInfoFromMap(exContractNo_Td);
            // A row is skipped only when both maps have it and total volume and reference rate are
            // equal; if either entry is missing, the row is refreshed anyway.
            if (mapMarketInfo != null && displayMarketInfo != null) {
                if (mapMarketInfo.totalVol.equals(displayMarketInfo.totalVol)
                        && mapMarketInfo.productRefRate.equals(displayMarketInfo.productRefRate)) {
                    continue;
                }
            }
            int indexOf = list.indexOf(contractInfo);
            if (indexOf >= 0) {
                if (adapter != null) {
                    // Rows outside the range, or any row during a scroll, are not refreshed.
                    boolean display = isDisplay(indexOf);
                    if (display) {
                        // The non-null payload asks for a partial update of that row instead of a
                        // full rebind.
                        if (!isScroll)
                            adapter.notifyItemChanged(indexOf, new Object());
                    }
                }
            }
        }

    }

    public boolean isDisplay(int index) {
        // Both ends are inclusive here, so lastItemPosition itself counts as shown, unlike the
        // exclusive end in updateDisplayList.
        return firstItemPosition <= index && lastItemPosition >= index;
    }

    /**
     * A sort tab: its clickable area, its arrow image and its state, which alternates between 1
     * and 2 and is sent as the request sequence.
     */
    public static class TitleBean {
        public View viewlayout;
        public ImageView arrow;
        public int state;

        public TitleBean(View viewlayout, ImageView arrow, int state) {
            this.viewlayout = viewlayout;
            this.arrow = arrow;
            this.state = state;
        }
    }

    /**
     * Delivers timer messages to the screen through a weak reference, so pending messages do not
     * keep a finished screen in memory.
     */
    static class MyHandler extends Handler {

        private WeakReference<SecurityStockActivity> weakReference;

        MyHandler(SecurityStockActivity activity) {
            this.weakReference = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            SecurityStockActivity activity;
            if (weakReference == null) {

            } else {
                // If the screen has already been collected, the message is dropped.
                activity = weakReference.get();
                if (activity == null) {

                } else {
                    // 处理定时任务发来的消息
                    if (msg.what == 0) {
                        // 刷新显示区间内行情有变化的条目
                        activity.updateDisplayListData();
                    }
                }
            }
        }

    }
}
