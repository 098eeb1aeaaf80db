/*
 * Shows the account's stock holdings in a RecyclerView under a configurable row of column titles,
 * and turns button taps on a row into closing orders. The fragment observes the trader data feed
 * and its floating-profit object. A hold-type TraderTag notification goes through a handler that
 * reloads the hold list from the floating profit and redraws the adapter. The chicangList and
 * showBtnMap objects are handed to the adapter once and afterwards only refilled in place.
 * onCreateView wires everything in a fixed order: views are bound, observers and the title row are
 * set up, the list is loaded, and only then is the adapter built.
 */
package com.drateren.newmtrader.fragment.trade;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalverix.android.common.base.BaseFragment;
import com.dalverix.android.common.base.Global;
import com.dalverix.android.common.business.trade.AddViewUtil;
import com.dalverix.android.common.business.trade.TradeUtil;
import com.dalverix.android.common.businessmodel.beans.ContractInfo;
import com.dalverix.android.common.businessmodel.db.TradeListSetBean;
import com.dalverix.android.common.db.beandao.StockDao;
import com.dalverix.android.common.db.beandao.StockOptionContractDao;
import com.dalverix.android.common.db.beandao.TradeListSetDao;
import com.dalverix.android.common.db.beandao.TurbineDao;
import com.dalverix.android.common.db.manager.AccessDbManager;
import com.dalverix.android.common.event.TradeChangedEvent;
import com.dalverix.android.common.event.TradePageRefreshEvent;
import com.dalverix.android.common.listener.OnRecyclerViewItemClickListener;
import com.dalverix.android.common.listener.StockHoldItemClickListener;
import com.dalverix.android.common.listener.StockMarginBtnClickListner;
import com.dalverix.android.common.socketserver.trader.StockTraderOrder;
import com.dalverix.android.common.socketserver.trader.stock.interstock.StockTraderDataFeed;
import com.dalverix.android.common.socketserver.trader.stock.interstock.StockTraderDataFeedFactory;
import com.dalverix.android.common.tag.TraderTag;
import com.dalverix.android.common.utils.ActivityUtils;
import com.dalverix.android.common.utils.DensityUtil;
import com.dalverix.android.common.utils.StringUtils;
import com.dalverix.android.common.utils.ToastUtil;
import com.dalverix.android.common.view.KeyContentPopupWindow;
import com.dalverix.android.common.view.MyRecyclerLinearLayoutManager;
import com.dalverix.android.common.view.popup.NearbyExpireDayPopupWindow;
import com.drateren.beans.HoldResponseInfoStock;
import com.drateren.beans.MarketInfo;
import com.drateren.beans.OrderStatusInfo;
import com.drateren.beans.UnifiedResponseInfoHold;
import com.drateren.newmtrader.R;
import com.drateren.newmtrader.activity.MainActivity;
import com.drateren.newmtrader.adapter.StockTradeOrderHolderAdapter;
import com.drateren.newmtrader.customview.CustomScrollView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

import org.greenrobot.eventbus.EventBus;

/**
 * Acts as the Observer of the data feed and as the row click listener given to the adapter. Row
 * taps and margin-button taps are forwarded to listeners set from outside, so those setters must
 * be called before the user can tap.
 */
public class StockTradePageOrderHoldFragment extends BaseFragment implements Observer, OnRecyclerViewItemClickListener {
    private View parentView;
    private MyRecyclerLinearLayoutManager myRecyclerLinearLayoutManager;
    private StockTradeOrderHolderAdapter holderAdapter;
    private RecyclerView rvHold;
    private LinearLayout llHold, ll_title_stock_hold;
    /**
     * Filled from StockTraderDataFeedFactory in initView when still null. It is used both to read
     * holdings and to check the connection before ordering.
     */
    private StockTraderDataFeed traderDataFeed;
    private StockTraderOrder stockTraderOrder;
    private KeyContentPopupWindow keyContentPopupWindow;
    /**
     * Holdings as shown. The list is created in initView and refilled in loadChicangList with
     * clear and addAll, so the object passed to the adapter constructor stays the one being
     * updated.
     */
    private List<UnifiedResponseInfoHold> chicangList;
    /**
     * The hold whose close button was tapped most recently.
     */
    private UnifiedResponseInfoHold selectedInfo;
    private StockHoldItemClickListener stockHoldItemClickListener;
    private StockMarginBtnClickListner stockMarginBtnClickListner;
    private CustomScrollView customScrollView;
    /**
     * Per-contract flag keyed by combineString(exchangeNo, contractNo) and shared with the
     * adapter. New contracts are added as false, and existing keys keep their value on reload.
     */
    private ArrayMap<String, Boolean> showBtnMap = new ArrayMap<>();
    /**
     * Column settings read from the database; they drive both the title row and the adapter's
     * columns.
     */
    private List<TradeListSetBean> tradeListSetBeanList;
    private Dialog alertDialog;
    private ContractInfo contractInfo;

    /**
     * Factory used by the host; it hands in the order helper used for closing positions.
     */
    public static StockTradePageOrderHoldFragment newInstance(StockTraderDataFeed traderDataFeed, StockTraderOrder stockTraderOrder) {
        final StockTradePageOrderHoldFragment holdFragment = new StockTradePageOrderHoldFragment();
        holdFragment.setTraderDataFeed(traderDataFeed, stockTraderOrder);
        return holdFragment;

    }

    /**
     * Keeps only the order helper; the data feed field is filled later in initView.
     */
    public void setTraderDataFeed(StockTraderDataFeed traderDataFeed, StockTraderOrder stockTraderOrder) {
        this.stockTraderOrder = stockTraderOrder;
    }

    public void setStockHoldItemClickListener(StockHoldItemClickListener StockHoldItemClickListener) {
        this.stockHoldItemClickListener = StockHoldItemClickListener;
    }

    public void setStockMarginBtnClickListemer(StockMarginBtnClickListner stockMarginBtnClickListner) {
        this.stockMarginBtnClickListner = stockMarginBtnClickListner;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class supplies the root view. bindView must come first because initView,
        // setAdapter and viewListener all use the views it looks up, and setAdapter needs the list
        // that initData fills.
        parentView = super.onCreateView(inflater, container, savedInstanceState);
        bindView(parentView);
        initView();
        initData();
        setAdapter();
        viewListener();
        return parentView;
    }

    @Override
    public void onStart() {
        super.onStart();

    }


    private void initView() {
        chicangList = new ArrayList<>();
        myRecyclerLinearLayoutManager = ActivityUtils.setRecyclerViewVertical3(getActivity(), rvHold);
        // The handler is created before the observers are registered, so notifications arriving
        // right after registration can be posted to it.
        baseHandler = new StockHoldHandler(this);
        if (null == traderDataFeed)
            traderDataFeed = StockTraderDataFeedFactory.getInstances(getActivity());

        // Both the feed and its floating-profit object are observed, and onDestroyView removes the
        // same two registrations.
        traderDataFeed.addObserver(this);
        traderDataFeed.getFloatingProfit().addObserver(this);
        keyContentPopupWindow = KeyContentPopupWindow.getInstances(getActivity(), null);
        addTitleView();

    }

    private void addTitleView() {
        // Loads the stock/hold column set. The title row is cleared first, so repeated calls from
        // updateTitleView rebuild it instead of appending to it.
        tradeListSetBeanList = AccessDbManager.create(TradeListSetDao.class).getListBean("stock", "hold", true, false);
        ll_title_stock_hold.removeAllViews();
        for (int i = 0; i < tradeListSetBeanList.size(); i++) {
            TradeListSetBean tradeListSetBean = tradeListSetBeanList.get(i);
            TextView textView = AddViewUtil.Companion.addTradeListTitleView(getActivity(), tradeListSetBean);
            // Each title view may be wrapped by getProperTitleView, so the row holds either the
            // plain TextView or a wrapper around it.
            View properTitleView = getProperTitleView(getContext(), textView, tradeListSetBean.getFieldName());
            ll_title_stock_hold.addView(properTitleView);
        }

    }

    /**
     * Returns view unchanged unless context is non-null and the column is the expiry-date one. In
     * that case it returns a RelativeLayout with a 15 by 15 dp hint icon at the top left (5 dp
     * margins) and view centred. view must already have layout params, because their width and
     * height are read.
     */
    public static View getProperTitleView(Context context, View view, String fieldName) {
        if (context != null && context.getString(R.string.app_system_set_stock_hold_expired_date).equals(fieldName)) {
            RelativeLayout relativeLayout = new RelativeLayout(context);
            relativeLayout.setBackgroundColor(context.getResources().getColor(R.color.new_bg_centent2));
            ImageView imageView = new ImageView(context);
            imageView.setImageResource(R.mipmap.nearby_expire_day_hint);
            imageView.setId(R.id.actionbarLayoutId);
            RelativeLayout.LayoutParams imageViewLayoutParams = new RelativeLayout.LayoutParams(DensityUtil.dip2px(context, 15), DensityUtil.dip2px(context, 15));
            imageViewLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            imageViewLayoutParams.leftMargin = DensityUtil.dip2px(context, 5);
            imageViewLayoutParams.topMargin = DensityUtil.dip2px(context, 5);
            relativeLayout.addView(imageView, imageViewLayoutParams);
            RelativeLayout.LayoutParams viewLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, view.getLayoutParams().height);
            viewLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
            // The wrapper takes the title's width so the column lines up with the rows, while its
            // height wraps its content.
            relativeLayout.setLayoutParams(new ViewGroup.LayoutParams(view.getLayoutParams().width, ViewGroup.LayoutParams.WRAP_CONTENT));
            relativeLayout.addView(view, viewLayoutParams);
            relativeLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The popup is 110 dp wide and as tall as its content, and it is anchored to
                    // the tapped header.
                    int per_px = DensityUtil.dip2px(context, 110);
                    NearbyExpireDayPopupWindow nearbyExpireDayPopupWindow = new NearbyExpireDayPopupWindow(context, per_px, LinearLayout.LayoutParams.WRAP_CONTENT);
                    nearbyExpireDayPopupWindow.show(v);
                }
            });
            return relativeLayout;
        }
        return view;
    }

    /**
     * Called after column settings change. It rebuilds the title row, then setAdapter passes the
     * new settings to the existing adapter.
     */
    public void updateTitleView() {
        addTitleView();
        setAdapter();
    }

    private void initData() {
        loadChicangList();
    }

    private void setAdapter() {
        // Does the full setup only on the first call; later calls just hand over the column
        // settings.
        if (holderAdapter == null) {

            // Seeds a false flag for each hold already loaded by initData.
            for (UnifiedResponseInfoHold bean : chicangList)
                showBtnMap.put(StringUtils.combineString(bean.exchangeNo, bean.contractNo), false);

            holderAdapter = new StockTradeOrderHolderAdapter(getActivity(), R.layout.item_stocktradeorderhold, chicangList, this.customScrollView);
            holderAdapter.setOnRecyclerViewItemClickListener(this);
            holderAdapter.setLinearLayoutManager(myRecyclerLinearLayoutManager);
            holderAdapter.setShowBtnMap(showBtnMap);
            holderAdapter.initTradeList(this.tradeListSetBeanList);
            holderAdapter.setOnMarginBtnShowListener(new StockTradeOrderHolderAdapter.OnMarginBtnShowListener() {
                @Override
                public void onClickMarginBtn(int position) {
                    // Forwards the hold at the tapped position to the margin listener, which must
                    // have been set.
                    stockMarginBtnClickListner.onMarginbtnClick(chicangList.get(position));
                }

                @Override
                public void onClickOtherBtn(String tag, int position) {
                    synchronized (chicangList) {
                        try {
                            if(null == chicangList)return;
                            // Without a live connection the user gets a toast and no order is
                            // attempted.
                            if (traderDataFeed == null || !traderDataFeed.isConnrcted()) {
                                ToastUtil.showShort(getString(R.string.orderpage_tradorder_tradebreak));
                                return;
                            }
                            // The tapped hold is remembered in selectedInfo. A stale position or a
                            // failed cast below throws and lands in the catch, so no order is
                            // sent.
                            selectedInfo = chicangList.get(position);
                            // Counter-price close: option contracts are treated as OrderStatusInfo
                            // and sent through pingCangOrderingCheck2. Every other contract is
                            // treated as a HoldResponseInfoStock.
                            if (TextUtils.equals("type_dui_jia_ping_cang", tag)) {
                                if (TradeUtil.isStockOptionInfo(selectedInfo.contractNo)) {
                                    OrderStatusInfo orderStatusInfo = (OrderStatusInfo) selectedInfo;
                                    contractInfo = AccessDbManager.create(StockOptionContractDao.class).getContractInfo(orderStatusInfo.exchangeNo, orderStatusInfo.contractNo);
                                    stockTraderOrder.pingCangOrderingCheck2(orderStatusInfo, true);
                                } else {
                                    HoldResponseInfoStock holdResponseInfoStordk = (HoldResponseInfoStock) selectedInfo;
                                    // Contract details are looked up by exchange plus commodity
                                    // number, first in the stock table and then, if nothing is
                                    // found, in the turbine table.
                                    contractInfo = AccessDbManager.create(StockDao.class).getContractInfoByStockNo(holdResponseInfoStordk.FExchangeNo + holdResponseInfoStordk.FCommodityNo);
                                    if (contractInfo == null) {
                                        contractInfo = AccessDbManager.create(TurbineDao.class).getContractInfoByStockNo(holdResponseInfoStordk.FExchangeNo + holdResponseInfoStordk.FCommodityNo);
                                    }
                                    // Both suffix groups issue the same "duijiaValue" call. A
                                    // commodity number with any other suffix sends nothing.
                                    if (holdResponseInfoStordk.FCommodityNo.endsWith(".HK") || holdResponseInfoStordk.FCommodityNo.endsWith(".KR") ||
                                            holdResponseInfoStordk.FCommodityNo.endsWith(".SG") || holdResponseInfoStordk.FCommodityNo.endsWith(".SH") ||
                                            holdResponseInfoStordk.FCommodityNo.endsWith(".SZ")) {
                                        stockTraderOrder.pingCangOrderingCheck("duijiaValue", holdResponseInfoStordk);
                                    } else if (holdResponseInfoStordk.FCommodityNo.endsWith(".US")) {
                                        stockTraderOrder.pingCangOrderingCheck("duijiaValue", (HoldResponseInfoStock) selectedInfo);
                                    }
                                }

                            } else if (TextUtils.equals("type_shi_jia_ping_cang", tag)) {
                                // Market-price close goes through the same check with
                                // "shijiaValue". It always casts to HoldResponseInfoStock, with no
                                // option branch.
                                stockTraderOrder.pingCangOrderingCheck("shijiaValue", (HoldResponseInfoStock) selectedInfo);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }


                }

                @Override
                public void onMarginbtnShow(boolean isShow) {

                }
            });
            // Attached only after all listeners and settings are on the adapter.
            rvHold.setAdapter(holderAdapter);
            holderAdapter.updateSelect();
        } else {
            holderAdapter.setTradeListSetBeanList(this.tradeListSetBeanList);
        }

    }

    private void viewListener() {
        rvHold.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // On each layout pass inside MainActivity, the list gets the height left under the
                // title row. For example, a 900 px hold area with a 60 px title gives the list 840
                // px.
                if (llHold != null && ll_title_stock_hold != null) {
                    if (getActivity() instanceof MainActivity) {
                        int availableHeight = llHold.getMeasuredHeight();
                        int titleStockHoldHeight = ll_title_stock_hold.getMeasuredHeight();
                        ViewGroup.LayoutParams layoutParams = rvHold.getLayoutParams();
                        layoutParams.height = availableHeight - titleStockHoldHeight;
                        rvHold.setLayoutParams(layoutParams);
                    }
                }

            }
        });

        rvHold.addOnItemTouchListener(new RecyclerView.SimpleOnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
                // Posts TradePageRefreshEvent(false) when a finger goes down on the list and
                // (true) when the gesture ends or is cancelled. Returning false leaves the touch
                // to the RecyclerView itself.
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
                return false;
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Undoes both registrations from initView, so the feed stops calling update once the views
        // are gone.
        if (null != traderDataFeed) {
            traderDataFeed.deleteObserver(this);
            traderDataFeed.getFloatingProfit().deleteObserver(this);
        }
    }


    @Override
    public void update(Observable observable, Object data) {
        try {
            // Only TraderTag notifications are acted on; anything else, including MarketInfo, is
            // ignored. The reload is also skipped while holderAdapter.isDown() returns true.
            if (!(data instanceof MarketInfo) && data instanceof TraderTag) {
                TraderTag traderTag = (TraderTag) data;
                if (traderTag == null)
                    return;
                // 305: hold list update
                if (traderTag.mType == TraderTag.STOCK_TRADER_TYPE_HOLD && baseHandler != null && !holderAdapter.isDown()) {
                    // update may be called off the main thread, so the list reload and adapter
                    // refresh are posted through the handler instead of being done here.
                    baseHandler.sendEmptyMessage(0);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void bindView(View view) {

        rvHold = (RecyclerView) view.findViewById(R.id.rv_hold);
        llHold = (LinearLayout) view.findViewById(R.id.ll_hold);
        ll_title_stock_hold = (LinearLayout) view.findViewById(R.id.ll_title_stock_hold);
        this.customScrollView = (CustomScrollView) view.findViewById(R.id.fragment_stock_trade_page_scrollview);
    }

    /**
     * Static, with a weak reference, so pending messages do not keep a destroyed fragment
     * reachable. Message 0 reloads the list and then redraws the adapter on the thread that
     * created the handler, which is the main thread here because initView runs in onCreateView.
     */
    private static class StockHoldHandler extends Handler {
        private WeakReference<StockTradePageOrderHoldFragment> weakReference;

        StockHoldHandler(StockTradePageOrderHoldFragment stockTradePageOrderHoldFragment) {
            weakReference = new WeakReference<>(stockTradePageOrderHoldFragment);
        }

        @Override
        public void handleMessage(Message msg) {
            // Does nothing once the fragment has been collected.
            if (weakReference.get() == null) return;
            if (msg.what == 0) {
                weakReference.get().loadChicangList();
                weakReference.get().holderAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Rebuilds chicangList from the floating profit's list. Nothing changes if the feed is null,
     * and the method returns early if the floating profit is null. An empty source list empties
     * chicangList, and any exception is printed and swallowed.
     */
    private void loadChicangList() {
        try {
            if (traderDataFeed != null) {
                if (traderDataFeed.getFloatingProfit() == null) return;
                ArrayList<UnifiedResponseInfoHold> waitingHoldList = new ArrayList<>(chicangList);
                List tempHoldList = traderDataFeed.getFloatingProfit().getChicangList2();
                if (!tempHoldList.isEmpty()) {
                    ArrayList<UnifiedResponseInfoHold> list = new ArrayList<>();
                    for (int position = 0; position < tempHoldList.size(); position++) {
                        UnifiedResponseInfoHold oldHoldTemp = (UnifiedResponseInfoHold) tempHoldList.get(position);
                        // Registers a false flag for contracts seen for the first time; contracts
                        // already in showBtnMap keep their current flag.
                        if (null != showBtnMap && !showBtnMap.containsKey(StringUtils.combineString(oldHoldTemp.exchangeNo, oldHoldTemp.contractNo))) {
                            showBtnMap.put(StringUtils.combineString(oldHoldTemp.exchangeNo, oldHoldTemp.contractNo), false);
                        }
                        //如果是港股的话就需要修改标收来决定是否显示维持率按钮
                        if (TextUtils.equals(oldHoldTemp.exchangeNo, "HKEX")) {
                            //先从HashMap中取值，如果没有再从数据库中取值
                            if (Global.gHoldMarginAbleMap != null && Global.gHoldMarginAbleMap.containsKey(oldHoldTemp.contractNo)) {
                                oldHoldTemp.isMarginAble = Global.gHoldMarginAbleMap.get(oldHoldTemp.contractNo);
                            } else {
                                // On a cache miss the stock table is queried by the combined
                                // exchange and contract key. The result is cached in
                                // Global.gHoldMarginAbleMap keyed by contract number only, and if
                                // no contract is found the hold's flag is left unchanged.
                                ContractInfo contractInfo = AccessDbManager.create(StockDao.class).getContractInfoByStockNo(StringUtils.combineString(oldHoldTemp.exchangeNo, oldHoldTemp.contractNo));
                                if (contractInfo != null) {
                                    oldHoldTemp.isMarginAble = contractInfo.isMarginAble();
                                    Global.gHoldMarginAbleMap.put(oldHoldTemp.contractNo, oldHoldTemp.isMarginAble);
                                }
                            }
                        }
                        list.add(oldHoldTemp);
                    }
                    // Cleared and refilled rather than replaced, so the adapter and setAdapter's
                    // listeners keep reading the same object.
                    chicangList.clear();
                    chicangList.addAll(list);
                } else {
                    chicangList.clear();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void OnRvItemClickListener(int pos) {
        // Passes the tapped hold to the item listener, which must have been set.
        stockHoldItemClickListener.onHoldItemClick(chicangList.get(pos));
    }

    @Override
    public void OnRvItemLongClickListener(int pos) {

    }

    @Override
    protected int layoutId() {
        // This layout must contain rv_hold, ll_hold, ll_title_stock_hold and the scroll view id
        // that bindView looks up.
        return R.layout.fragment_stocktradepageorderhold;
    }

    public void onEventMainThread(TradeChangedEvent event) {
        // On a TradeChangedEvent the adapter refreshes its selection state; holderAdapter must
        // already exist.
        holderAdapter.updateSelect();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Redraws the rows from the current list when the fragment resumes; the null check covers
        // the case where no adapter exists yet.
        if (holderAdapter != null) holderAdapter.notifyDataSetChanged();
    }
}
