/*
 * Shows futures fund (account) rows in a RecyclerView whose column headers come from
 * user-configured settings read from a local database. On view creation it binds the views, builds
 * the headers, loads rows from the trader data feed's floating-profit object and registers as an
 * observer of that object. When that object reports an account-type TraderTag, update() posts
 * message 0 to a handler that holds the fragment weakly; the handler reloads the rows and
 * refreshes the adapter. The adapter is given fundList itself, so every reload clears and refills
 * that list in place. Touches on the list post TradePageRefreshEvent to turn pull-to-refresh off
 * and back on.
 */
package com.drateren.newmtrader.fragment.trade;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import com.dalverix.android.common.base.BaseFragment;
import com.dalverix.android.common.base.Global;
import com.dalverix.android.common.business.trade.AddViewUtil2;
import com.dalverix.android.common.businessmodel.db.TradeListSetBean;
import com.dalverix.android.common.db.beandao.TradeListSetDao;
import com.dalverix.android.common.db.manager.AccessDbManager;
import com.dalverix.android.common.event.EventBusUtil;
import com.dalverix.android.common.event.TradePageRefreshEvent;
import com.dalverix.android.common.socketserver.trader.future.interfuture.TraderDataFeed;
import com.dalverix.android.common.socketserver.trader.future.interfuture.TraderDataFeedFactory;
import com.dalverix.android.common.tag.TraderTag;
import com.dalverix.android.common.utils.LogUtils;
import com.dalverix.android.common.utils.ThemeChangeUtil;
import com.dalverix.android.common.view.MyDividerItemDecoration;
import com.dalverix.android.common.view.MyRecyclerLinearLayoutManager;
import com.drateren.beans.AccountResponseInfo;
import com.drateren.newmtrader.R;
import com.drateren.newmtrader.adapter.FuturesTradeOrderFundAdapter;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

import org.greenrobot.eventbus.EventBus;

/**
 * @描述: 资金（期货）
 */
public class FuturesTradePageOrderFundFragment extends BaseFragment implements Observer {

    /**
     * Handed to the adapter in setAdapter, so loadZijinList must clear and refill this instance
     * rather than replace it, or the adapter would keep showing the old rows.
     */
    private List<AccountResponseInfo> fundList;
    private FuturesTradeOrderFundAdapter fundAdapter;
    private TraderDataFeed traderDataFeed;
    /**
     * Summary account entry from getJibiInfo; when non-null it is inserted at position 0 of
     * fundList on every load.
     */
    private AccountResponseInfo jibiInfo;
    private AccountResponseInfo jibiInfo_INE;

    private View mTvSwitch;

    private TextView tvSwitch;


    private LinearLayout llFuturesFund;
    private LinearLayout llTitleFuturesFund;
    private View v_futures_fund_line1;
    private View v_futures_fund_line2;
    private RecyclerView rvFund;

    //用户自定义的头部所有字段
    private List<TradeListSetBean> tradeListSetBeanList;

    public FuturesTradePageOrderFundFragment() {}

    public static FuturesTradePageOrderFundFragment newInstance(
            TraderDataFeed mTraderDataFeed) {
        return new FuturesTradePageOrderFundFragment();
    }

    @Override
    protected int layoutId() {
        return R.layout.fragment_futurestradepageorderfund;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Order matters: bindView must run first because initView uses rvFund and
        // llTitleFuturesFund, and initView creates fundList and the feed that initData and
        // setAdapter depend on.
        bindView(view);
        initView();
        initData();
        setAdapter();
        setViewsColor();
        viewListener();
        return view;
    }

    private void initView() {
        rvFund.setLayoutManager(new MyRecyclerLinearLayoutManager(getActivity(), RecyclerView
                .VERTICAL, false));
        rvFund.setHasFixedSize(true);
        rvFund.setItemAnimator(new DefaultItemAnimator());
        rvFund.addItemDecoration(new MyDividerItemDecoration(getActivity(), RecyclerView
                .VERTICAL));
        rvFund.setFocusableInTouchMode(false);
        rvFund.setFocusable(false);
        fundList = new ArrayList<>();

        // The feed comes from the factory for the host activity; the field starts null, so this
        // lookup runs on the first view creation.
        if (traderDataFeed == null) {
            traderDataFeed = TraderDataFeedFactory.getInstances(getActivity());
        }
        // Paired with deleteObserver in onDestroyView; until then every notification from the
        // floating-profit object reaches update().
        traderDataFeed.getFloatingProfit().addObserver(this);

        // baseHandler is inherited from BaseFragment; update() only posts to it once this
        // assignment has run.
        baseHandler = new FuturesFundHandler(this);
        addTitleView();
    }

    private void addTitleView() {
        TradeListSetDao accDao = AccessDbManager.create(TradeListSetDao.class);
        // Header definitions are reloaded from the database each time, and one title view is added
        // per bean in list order; removeAllViews first keeps repeated calls from duplicating
        // headers.
        tradeListSetBeanList = accDao.getListBean("futures", "fund", true, false);
        LogUtils.i("holdSetBeanList..." + tradeListSetBeanList.size());
        llTitleFuturesFund.removeAllViews();

        for(int i=0; i<tradeListSetBeanList.size(); i++){
            TradeListSetBean bean = tradeListSetBeanList.get(i);
            llTitleFuturesFund.addView(AddViewUtil2.Companion.addTradeListTitleView(getActivity(),bean));
        }
    }

    /**
     * 更新头部
     */
    public void updateTitleView() {
        // Rebuilds the header row, then gives the adapter the new column list, or creates the
        // adapter if none exists yet.
        addTitleView();
        setAdapter();
    }

    private void initData() {

        loadZijinList();
        changeTabName(Global.isShowGlobalFutures);
        // The switch is hidden here and again in afterShowFundPage, so its click handler only runs
        // if the view is made visible elsewhere.
        tvSwitch.setVisibility(View.GONE);
    }

    private void setAdapter() {
        // The adapter is created once; later calls only swap its column definitions.
        if (fundAdapter==null) {
            fundAdapter = new FuturesTradeOrderFundAdapter(
                    getActivity(), R.layout.item_futurestradeorderfund, fundList,tradeListSetBeanList);
            rvFund.setAdapter(fundAdapter);
        } else {
            fundAdapter.setTradeListSetBeanList(tradeListSetBeanList);
        }
    }

    private void viewListener() {
        rvFund.addOnItemTouchListener(new RecyclerView.SimpleOnItemTouchListener() {

            @Override
            public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent event) {

                // Returning false below means the list never takes the gesture; this only watches
                // DOWN versus UP/CANCEL to post the refresh-disable and refresh-enable events.
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        //down事件 禁用下拉刷新
                        EventBus.getDefault().post(new TradePageRefreshEvent(false));
                        break;

                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        //up和cacel事件 打开下拉刷新
                        EventBus.getDefault().post(new TradePageRefreshEvent(true));
                        break;
                }

                return false;
            }
        });

        rvFund.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Removes the observer so the floating-profit object stops calling update() after the
        // views are gone.
        if (traderDataFeed != null) {
            traderDataFeed.getFloatingProfit().deleteObserver(this);
        }
    }

    /**
     * Returns without touching the list when the feed, the list or the floating-profit object is
     * missing. Otherwise it clears the list, copies getZijinList in order, then puts jibiInfo
     * first; for example, rows [A, B] with summary J give [J, A, B]. An exception after the clear
     * leaves the list partly filled.
     */
    private void loadZijinList() {
        try {
            if (traderDataFeed == null || fundList == null)
                return;
            if (traderDataFeed.getFloatingProfit() == null)
                return;

            fundList.clear();

            ArrayList<AccountResponseInfo> td_account = traderDataFeed
                    .getFloatingProfit().getZijinList();

            for (int i = 0; i < td_account.size(); i++) {
                fundList.add(td_account.get(i));
            }
            jibiInfo = traderDataFeed.getFloatingProfit().getJibiInfo();


            if (jibiInfo != null) {
                fundList.add(0, jibiInfo);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void update(Observable observable, Object data) {
        try {
            // Only an account-type TraderTag triggers a reload; other notifications are ignored.
            // Posting to the handler moves the reload off the notifier's thread.
            if (data instanceof TraderTag) {
                if (((TraderTag) data).mType == TraderTag.TRADER_TYPE_ACCOUNT) {
                    if (baseHandler != null) {
                        baseHandler.sendEmptyMessage(0);
                    }
                }
            }
        } catch (
                Exception e) {
            e.printStackTrace();
        }
    }

    private void bindView(View view) {
        rvFund = (RecyclerView) view.findViewById(R.id.rv_fund);
        tvSwitch = (TextView) view.findViewById(R.id.tv_switch);//国际、A股

        llFuturesFund = (LinearLayout) view.findViewById(R.id.ll_futures_fund);
        llTitleFuturesFund = (LinearLayout) view.findViewById(R.id.ll_title_futures_fund);
        v_futures_fund_line1 = view.findViewById(R.id.v_futures_fund_line1);
        v_futures_fund_line2 = view.findViewById(R.id.v_futures_fund_line2);
        mTvSwitch = view.findViewById(R.id.tv_switch);
        // mTvSwitch and tvSwitch are the same R.id.tv_switch view.
        mTvSwitch.setOnClickListener(v -> {
            onViewClicked();
        });
    }

    private void onViewClicked(){
        // Flips the app-wide futures flag only when canShowShanghaiEnergy is set, then reloads the
        // rows, refreshes the adapter and posts ClickOrderPageEvent(0, null).
        if (Global.canShowShanghaiEnergy) {
            Global.isShowGlobalFutures = !Global.isShowGlobalFutures;
            changeTabName(Global.isShowGlobalFutures);
            loadZijinList();
            fundAdapter.notifyDataSetChanged();
            EventBus.getDefault().post(new EventBusUtil.ClickOrderPageEvent(0, null));
        }
    }

    /**
     * 在显示资金页时进行的方法
     */
    public void afterShowFundPage() {
        // Needs the view to exist, because fundAdapter and tvSwitch are only set in onCreateView.
        changeTabName(Global.isShowGlobalFutures);
        loadZijinList();
        fundAdapter.notifyDataSetChanged();
        tvSwitch.setVisibility(View.GONE);
    }

    /**
     * 文字颜色
     */
    private void setTextColor(TextView tv) {
        tv.setTextColor(ThemeChangeUtil.getColor("base_text2_color", true));
    }

    /**
     * 线条颜色
     */
    private void setLineColor(View v) {
        v.setBackgroundColor(ThemeChangeUtil.getColor("base_line_color", true));
    }
      /**
       * Holds the fragment weakly, so queued messages do not keep it alive; messages that arrive
       * after it is collected are dropped.
       */
      private static class FuturesFundHandler extends Handler {
          private WeakReference<FuturesTradePageOrderFundFragment> weakReference;

          FuturesFundHandler(FuturesTradePageOrderFundFragment fundFragment) {
              this.weakReference = new WeakReference<FuturesTradePageOrderFundFragment>(fundFragment);
          }

          @Override
          public void handleMessage(Message msg) {
              if (weakReference.get() == null) {
                  return;
              }

              if (msg.what == 0) {
                  // Message 0 is the refresh sent by update(); fundList is reloaded here on the main thread.
                  weakReference.get().loadZijinList();
                  weakReference.get().fundAdapter.notifyDataSetChanged();
              }
          }
      }

    private void changeTabName(boolean isShowGlobalFutures){
    }

    private void setViewsColor() {

    }

}
