/*
 * Shows the futures fills of the trading page in a RecyclerView, either as single fills (mingxi)
 * or as totals (heji), chosen by the shared flag Global.isShowMingXi. The fragment registers as an
 * observer of a TraderDataFeed; when the feed reports a filled push or a filled search, update
 * posts message 0 to FuturesDealHandler, which copies the matching feed list into chengjiaoList
 * and redraws the adapter. Header columns and the adapter's columns both come from TradeListSetDao
 * rows picked by the current mode, so a mode switch rebuilds both. In detail mode a pull-up asks
 * the feed for the next 50 fills after the last row, and touches on the list post events that
 * pause and resume refresh of the trading page.
 */
package com.drateren.newmtrader.fragment.trade;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalverix.android.common.base.BaseFragment;
import com.dalverix.android.common.base.Global;
import com.dalverix.android.common.business.option.OptionAUtils;
import com.dalverix.android.common.business.option.OptionUtils;
import com.dalverix.android.common.business.trade.AddViewUtil;
import com.dalverix.android.common.businessmodel.db.TradeListSetBean;
import com.dalverix.android.common.db.beandao.TradeListSetDao;
import com.dalverix.android.common.db.manager.AccessDbManager;
import com.dalverix.android.common.event.EventBusUtil;
import com.dalverix.android.common.event.TradePageRefreshEvent;
import com.dalverix.android.common.listener.OnFuturesFilledItemClickListener;
import com.dalverix.android.common.listener.OnRecyclerViewItemClickListener;
import com.dalverix.android.common.socketserver.trader.future.interfuture.TraderDataFeed;
import com.dalverix.android.common.socketserver.trader.future.interfuture.TraderDataFeedFactory;
import com.dalverix.android.common.tag.TraderTag;
import com.dalverix.android.common.utils.ArithDecimal;
import com.dalverix.android.common.utils.ConnectionUtils;
import com.dalverix.android.common.utils.LogUtils;
import com.dalverix.android.common.utils.SharePrefUtil;
import com.dalverix.android.common.utils.ToastUtil;
import com.dalverix.android.common.view.MyDividerItemDecoration;
import com.dalverix.android.common.view.MyRecyclerLinearLayoutManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.drateren.beans.FilledResponseInfo;
import com.drateren.newmtrader.R;
import com.drateren.newmtrader.adapter.FuturesTradeOrderDealAdapter;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Observer;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the java.util.Observer of the trader feed and as the row click listener of the adapter.
 */
public class FuturesTradePageOrderDealFragment extends BaseFragment implements Observer, OnRecyclerViewItemClickListener {

    /**
     * Built once by setAdapter; later calls only hand it new columns, and the handler skips
     * reloads while it is still null.
     */
    private FuturesTradeOrderDealAdapter dealAdapter;

    /**
     * Handed to the adapter constructor and always refilled in place with clear and addAll, never
     * reassigned, so the adapter keeps the reference it was given.
     */
    private ArrayList<FilledResponseInfo> chengjiaoList = new ArrayList<>();

    /**
     * True from a load-more request until the next list reload or a 3 second timer, whichever
     * comes first; a reload that sees it true also closes the load-more footer as successful.
     */
    private boolean isLoadmore;

    /**
     * Filled in initView from TraderDataFeedFactory when still null, and unregistered in
     * onDestroyView.
     */
    private TraderDataFeed traderDataFeed;

    private RecyclerView rvDeal;
    private SmartRefreshLayout smartRefreshLayout;

    private TextView tvSwitch;

    private LinearLayout llFilled;
    private LinearLayout llTitleFuturesFilled;
    private View v_filled_line1;
    private View v_filled_line2;
    /**
     * Column settings for the current mode, read in addTitleView and passed to the adapter so
     * headers and row cells use the same columns.
     */
    private List<TradeListSetBean> tradeListSetBeanList;

    private OnFuturesFilledItemClickListener onFuturesFilledItemClickListener;


    /**
     * Set this before any row can be clicked, since OnRvItemClickListener calls it directly.
     */
    public void setOnFuturesFilledItemClickListener(OnFuturesFilledItemClickListener onFuturesFilledItemClickListener) {
        this.onFuturesFilledItemClickListener = onFuturesFilledItemClickListener;
    }


    /**
     * Returns a new fragment; the feed it uses is looked up in initView through
     * TraderDataFeedFactory.
     */
    public static FuturesTradePageOrderDealFragment newInstance(@NonNull TraderDataFeed traderDataFeed_) {
        return new FuturesTradePageOrderDealFragment();
    }


    @Override
    protected int layoutId() {
        return R.layout.fragment_futurestradepageorderdeal;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The order matters: views must be bound before initView uses them, initView gets the feed
        // and reads the columns before initData loads rows, and setAdapter needs both the rows and
        // the columns.
        bindView(view);
        initView();
        initData();
        setAdapter();
        setViewsColor();
        viewListener();
        return view;
    }


    private void initView() {

        // A vertical list that does not size itself to its content; rows are separated by a
        // divider decoration.
        rvDeal.setLayoutManager(new MyRecyclerLinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        rvDeal.setHasFixedSize(true);
        rvDeal.setItemAnimator(new DefaultItemAnimator());
        rvDeal.addItemDecoration(new MyDividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL));

        // Registering here means feed updates can arrive as soon as the view exists; onDestroyView
        // removes the registration again.
        if (this.traderDataFeed == null) {
            traderDataFeed = TraderDataFeedFactory.getInstances(getActivity());
        }
        traderDataFeed.addObserver(this);

        // Feed callbacks reach the list only through this handler, so the list is reloaded on the
        // thread that created it.
        baseHandler = new FuturesDealHandler(this);

        // The label and pull-up paging follow the saved mode; only detail mode pages, and
        // pull-down refresh is always off.
        if (Global.isShowMingXi) {
            tvSwitch.setText(getString(R.string.orderpage_deal_mingxi));
            smartRefreshLayout.setEnableLoadmore(true);
        } else {
            tvSwitch.setText(getString(R.string.orderpage_deal_heji));
            smartRefreshLayout.setEnableLoadmore(false);
        }
        smartRefreshLayout.setEnableRefresh(false);

        addTitleView();
    }

    //动态创建左右滑动的表头
    private void addTitleView() {

        // The settings table key is "fill" plus the mode, so detail mode reads "fill_mingxi" and
        // totals read "fill_heji".
        String tab = "fill";
        if (Global.isShowMingXi) {
            tab = tab + "_mingxi";
        } else {
            tab = tab + "_heji";
        }
        TradeListSetDao tradeListSetDao = AccessDbManager.create(TradeListSetDao.class);
        tradeListSetBeanList = tradeListSetDao.getListBean("futures", tab, true, false);
        LogUtils.i("holdSetBeanList..." + tradeListSetBeanList.size());

        // Old header cells are removed first so a mode switch does not add a second set of
        // columns.
        llTitleFuturesFilled.removeAllViews();
        for (int i = 0; i < tradeListSetBeanList.size(); i++) {
            TradeListSetBean bean = tradeListSetBeanList.get(i);
            llTitleFuturesFilled.addView(AddViewUtil.Companion.addTradeListTitleView(getActivity(), bean));
        }
    }

    /**
     * Called after the mode changes so that the headers and the adapter's columns are rebuilt from
     * the new mode's settings.
     */
    public void updateTitleView() {
        addTitleView();
        setAdapter();
    }

    private void initData() {
        loadChengjiaoList();
        handleOptions();
    }

    private void setAdapter() {
        // The first call builds and attaches the adapter; any later call only swaps in the current
        // column list.
        if (dealAdapter == null) {

            dealAdapter = new FuturesTradeOrderDealAdapter(getActivity(), R.layout.item_futurestradeorderdeal, chengjiaoList, tradeListSetBeanList);
            dealAdapter.setOnRecyclerViewItemClickListener(this);
            rvDeal.setAdapter(dealAdapter);

        } else {
            dealAdapter.setTradeListSetBeanList(tradeListSetBeanList);
        }
    }

    private void setViewsColor() {
    }

    /**
     * Checks the loaded fills against option data once, guarded by the shared flag
     * OptionAUtils.isFilledDownLoad; an empty list returns without setting the flag.
     */
    private void handleOptions() {
        //避免多次获取
        if (OptionAUtils.isFilledDownLoad || chengjiaoList == null || chengjiaoList.isEmpty()) {

            return;
        }
        OptionAUtils.isFilledDownLoad = true;
        // The flag is set only when there are rows to check, so a later open with fills still
        // checks.
        if (chengjiaoList != null && !chengjiaoList.isEmpty()) {
            OptionAUtils.checkList(chengjiaoList, getActivity(), new OptionUtils.DownOptionsCall() {
                @Override
                public void downloaded() {
                    // After the option data is in, every feed list the trade pages show is asked
                    // to refresh, not only the fills.
                    traderDataFeed.refreshAccountList();
                    traderDataFeed.refreshFilledList();
                    traderDataFeed.refreshFilledTotalList();
                    traderDataFeed.refreshHoldTotalList();
                    traderDataFeed.refreshOrderList();
                    traderDataFeed.refreshQueueList();
                }

                @Override
                public void downFail(String msg) {
                    // A failure message equal to "no1" returns quietly, and so does one that
                    // arrives after the fragment has lost its activity, since the dialog needs it.
                    if (msg.equals("no1"))
                        return;
                    if (getActivity() == null)
                        return;
                    // The dialog theme follows Global.gThemeSelectValue: 0 picks the light style,
                    // any other value the dark one; the dialog cannot be dismissed by tapping
                    // outside.
                    new AlertDialog.Builder(getActivity(), Global.gThemeSelectValue == 0 ? R.style.dialog_style : R.style.dialog_style_black)
                            .setCancelable(false)
                            .setTitle(getString(R.string.dialog_title_optionfailed))
                            .setMessage(getString(R.string.dialog_message_reload_option))
                            .setNegativeButton(getString(R.string.dialog_button_confirm), new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    // The flag is cleared before handleOptions runs again,
                                    // otherwise the retry would return at the first check.
                                    OptionAUtils.isFilledDownLoad = false;
                                    dialog.dismiss();
                                    handleOptions();
                                }
                            }).setPositiveButton(getString(R.string.dialog_button_cancel), new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).show();
                }
            });
        }
    }

    private void viewListener() {

        //触摸列表时通知交易页暂停/恢复刷新
        rvDeal.addOnItemTouchListener(new RecyclerView.SimpleOnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
                // ACTION_DOWN pauses refresh of the trading page, and ACTION_UP or ACTION_CANCEL
                // resumes it, so rows do not move while the finger is on the list.
                int action = e.getAction();
                switch (action) {
                    case MotionEvent.ACTION_DOWN:
                        EventBus.getDefault().post(new TradePageRefreshEvent(false));
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        EventBus.getDefault().post(new TradePageRefreshEvent(true));
                        break;
                }
                // Returning false lets the RecyclerView keep handling the touch, so scrolling and
                // row clicks still work.
                return false;
            }
        });

        rvDeal.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });

        smartRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // The footer is set to close after 3000 ms as unsuccessful up front, so every
                // early return below still ends the loading state.
                smartRefreshLayout.finishLoadmore(3000, false);
                if (traderDataFeed == null) {
                    return;
                }

                if (chengjiaoList == null) {
                    return;
                }

                if (chengjiaoList.size() == 0) {
                    return;
                }

                if (!ConnectionUtils.checkNet(getContext())) {
                    return;
                }

                // Only a list whose size divides evenly by the page size 50 can have a further
                // page; for example 73 rows give a remainder of 23, so a toast is shown and no
                // request is sent, while 100 rows give 0 and the next page is requested.
                if (ArithDecimal.remainder(chengjiaoList.size(), 50.0) != 0.0) {
                    smartRefreshLayout.finishLoadmore(1000);
                    ToastUtil.showShort(getString(R.string.order_deal_loadmore));
                    return;
                }
                isLoadmore = true;
                // Asks for 50 more fills for the current account, continuing from the filledNo of
                // the last row; the answer arrives through update as a filled search.
                traderDataFeed.sendFilledSearch(Global.userAccount, "50", chengjiaoList.get(chengjiaoList.size() - 1).filledNo);
                // Clears isLoadmore after 3 seconds in case no reply comes, so a later unrelated
                // reload does not close the footer as a success.
                Observable.timer(3, TimeUnit.SECONDS).subscribeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<Long>() {
                            @Override
                            public void accept(Long aLong) throws Exception {
                                isLoadmore = false;
                            }
                        });
            }
        });
    }

    /**
     * Holds the fragment only weakly, so a queued message cannot keep a destroyed fragment in
     * memory; each message returns early once the fragment is gone.
     */
    private static class FuturesDealHandler extends Handler {
        private WeakReference<FuturesTradePageOrderDealFragment> weakReference;

        FuturesDealHandler(FuturesTradePageOrderDealFragment futuresTradePageOrderDealFragment) {
            weakReference = new WeakReference<>(futuresTradePageOrderDealFragment);
        }

        @Override
        public void handleMessage(Message msg) {
            if (weakReference.get() == null) {
                return;
            }
            // Message 0 is the only one handled: it copies the feed's current list for the mode
            // and redraws all rows, and it is skipped until the adapter exists.
            if (msg.what == 0) {
                if (weakReference.get().dealAdapter == null) {
                    return;
                }
                weakReference.get().loadChengjiaoList();
                weakReference.get().dealAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void update(java.util.Observable o, Object arg) {
        try {
            // Only tags for pushed fills and filled search results trigger a reload; other feed
            // events are ignored here.
            if (arg instanceof TraderTag) {
                TraderTag traderTag = (TraderTag) arg;
                if (traderTag == null) {
                    return;
                }
                switch (traderTag.mType) {
                    case TraderTag.TRADER_TYPE_FILLEDCAST:
                    case TraderTag.TRADER_TYPE_FILLEDSEARCH:
                        if (baseHandler != null) {
                            baseHandler.sendEmptyMessage(0);
                        }
                        break;
                }
            }
        } catch (Exception ex) {
            // Any error from a feed callback is printed and swallowed, so it does not propagate
            // back into the feed.
            ex.printStackTrace();
        }


    }

    private void bindView(View view) {
        rvDeal = (RecyclerView) view.findViewById(R.id.rv_deal);
        smartRefreshLayout = (SmartRefreshLayout) view.findViewById(R.id.smartrefreshlayout);
        tvSwitch = (TextView) view.findViewById(R.id.tv_switch);
        llFilled = (LinearLayout) view.findViewById(R.id.ll_filled);
        llTitleFuturesFilled = (LinearLayout) view.findViewById(R.id.ll_title_futures_filled);
        v_filled_line1 = view.findViewById(R.id.v_filled_line1);
        v_filled_line2 = view.findViewById(R.id.v_filled_line2);
        // The same switch view as tvSwitch, looked up a second time to attach the mode toggle.
        mTvSwitch = view.findViewById(R.id.tv_switch);
        mTvSwitch.setOnClickListener(v -> onViewClicked());
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Without this the feed would keep calling update on a fragment whose views are gone.
        if (this.traderDataFeed != null) {
            traderDataFeed.deleteObserver(this);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Redraws the rows from the current list when the page comes back into view.
        if (dealAdapter != null) {
            dealAdapter.notifyDataSetChanged();
        }
    }

    private void onViewClicked() {
        // Flips the shared mode flag, which other code that reads Global.isShowMingXi also sees.
        if (Global.isShowMingXi) {
            Global.isShowMingXi = false;
        } else {
            Global.isShowMingXi = true;
        }
        afterSwitchMingXi();
    }

    private View mTvSwitch;

    private void afterSwitchMingXi() {
        // Rows of the old mode are dropped before the label, paging and saved setting change.
        chengjiaoList.clear();
        if (Global.isShowMingXi) {
            tvSwitch.setText(getString(R.string.orderpage_deal_mingxi));
            smartRefreshLayout.setEnableLoadmore(true);
            // The new mode is saved under "isshow_mingxi" so it can be restored later.
            SharePrefUtil.put(getActivity(), "isshow_mingxi", true);
        } else {
            tvSwitch.setText(getString(R.string.orderpage_deal_heji));
            smartRefreshLayout.setEnableLoadmore(false);
            SharePrefUtil.put(getActivity(), "isshow_mingxi", false);
        }
        // The list is loaded from the feed before updateTitleView rebuilds the columns for the new
        // mode.
        loadChengjiaoList();
        updateTitleView();
    }

    @Override
    public void OnRvItemClickListener(int position) {
        // Passes the tapped fill itself, not its position, to the outer listener.
        onFuturesFilledItemClickListener.onFilledItemClick(chengjiaoList.get(position));

    }

    @Override
    public void OnRvItemLongClickListener(int position) {

    }

    /**
     * Replaces the whole list with a fresh copy of the feed's detail or total list, so a reload
     * can never append duplicate rows; with no feed it does nothing.
     */
    private void loadChengjiaoList() {
        if (traderDataFeed == null) {
            return;
        }
        // A pending load-more is finished here as successful, because the reload means the feed
        // answered.
        if (isLoadmore) {
            isLoadmore = false;
            smartRefreshLayout.finishLoadmore(true);
        }
        chengjiaoList.clear();
        if (Global.isShowMingXi) {
            chengjiaoList.addAll(traderDataFeed.getChengjiaoInfoList());
        } else {
            chengjiaoList.addAll(traderDataFeed.getChengjiaoTotalInfoList());
        }
    }

    /**
     * Receives CanShowChinaFuture events on the main thread; the handler body is empty.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventBusMainThread(EventBusUtil.CanShowChinaFuture canShowChinaFuture) {
    }
}
