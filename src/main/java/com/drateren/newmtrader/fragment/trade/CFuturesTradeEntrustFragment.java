/*
 * Lists the futures orders that ChinaFuturesTradeDataFeed holds and keeps the list current. The
 * fragment registers as an Observer of the feed. When the feed reports an order or order-search
 * tag, it posts message 0 to a handler, and the handler reloads the list and notifies the adapter.
 * Every reload replaces the contents of the single entrustList that the adapter holds, and it also
 * runs at view creation and in onResume. A tap on an order is passed to the registered
 * ICfEntrustItemClickListener. A long press is passed on the same way and then, for orders in one
 * of four status codes, asks CfTradeOrder for a cancel check while the feed is connected.
 * onDestroyView unregisters the observer and drops the feed.
 */
package com.drateren.newmtrader.fragment.trade;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalverix.android.common.base.BaseFragment;
import com.dalverix.android.common.listener.ICfEntrustItemClickListener;
import com.dalverix.android.common.listener.OnRecyclerViewItemClickListener;
import com.dalverix.android.common.socketserver.trader.CfTradeOrder;
import com.dalverix.android.common.socketserver.trader.future.chinafuture.ChinaFuturesTradeDataFeed;
import com.dalverix.android.common.socketserver.trader.future.chinafuture.ChinaFuturesTradeDataFeedFactory;
import com.dalverix.android.common.socketserver.trader.future.chinafuture.beans.CfCommandCode;
import com.dalverix.android.common.socketserver.trader.future.chinafuture.beans.CfOrderResponceValue;
import com.dalverix.android.common.tag.TraderTag;
import com.dalverix.android.common.utils.ActivityUtils;
import com.dalverix.android.common.utils.LogUtils;
import com.dalverix.android.common.utils.ToastUtil;
import com.drateren.newmtrader.R;
import com.drateren.newmtrader.adapter.CFuturesTradeEntrustAdapter;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

/**
 * 挂单列表Fragment
 */
public class CFuturesTradeEntrustFragment extends BaseFragment implements Observer, OnRecyclerViewItemClickListener {

    private LinearLayout llEntrust;
    private LinearLayout llTitle;
    private TextView cfTraderOrderEntrustTitleContractname;
    private TextView cfTraderOrderEntrustTitleStatus;
    private TextView cfTraderOrderEntrustTitleKaiping;
    private TextView cfTraderOrderEntrustTitleEntrustprice;
    private TextView cfTraderOrderEntrustTitleEntrustnum;
    private TextView cfTraderOrderEntrustTitleFilled;
    private TextView cfTraderOrderEntrustTitleEntrusttime;
    private RecyclerView rvEntrust;

    private List<CfOrderResponceValue> entrustList;
    private CFuturesTradeEntrustAdapter adapter;
    private ChinaFuturesTradeDataFeed chinaFuturesTradeDataFeed;
    /**
     * Optional receiver of both taps and long presses; when it is null, item events go only to the
     * cancel logic.
     */
    private ICfEntrustItemClickListener iCfEntrustItemClickListener;
    private View v_entrust_line1;
    private View v_title_line1;
    private View v_title_line2;
    private View v_title_line3;
    private View v_title_line4;
    private View v_title_line5;
    private View v_title_line6;
    private View v_title_line7;
    private View v_entrust_line2;
    /**
     * Built in initView and used only on long press to start a cancel check for the chosen order.
     */
    private CfTradeOrder cfTradeOrder;
    private View v_title_line8;
    private Dialog alertDialog;

    public CFuturesTradeEntrustFragment() {
    }

    public static CFuturesTradeEntrustFragment newInstance() {
        return new CFuturesTradeEntrustFragment();
    }

    /**
     * Can be set before or after the view exists; it is read only when an item event happens.
     */
    public void setiCfEntrustItemClickListener(ICfEntrustItemClickListener iCfEntrustItemClickListener) {
        this.iCfEntrustItemClickListener = iCfEntrustItemClickListener;
    }

    @Override
    protected int layoutId() {
        return R.layout.fragment_cfutures_trade_entrust;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        bindView(view);
        initView();
        // The orders the feed already holds are listed now, as the Working tab's are: under the
        // contract detail's trade panel (capped at STARTED) onResume never comes.
        loadWeituoList();
        // The adapter is created after the first load, so it starts with the rows the feed already
        // holds. initView has to come first because it creates entrustList and the feed.
        initAdapter();
        setViewsColor();
        return view;
    }

    @Override
    public void onResume() {
        // Reloads on every resume. The null check covers any call made before initAdapter has run.
        super.onResume();
        loadWeituoList();
        if (adapter != null){
            adapter.notifyDataSetChanged();
        }

    }

    /**
     * The handler and list are created before addObserver, because update() checks both and posts
     * to baseHandler, a field inherited from BaseFragment. The handler is built on the thread
     * running onCreateView and handles messages on that thread's looper.
     */
    private void initView() {
        ActivityUtils.setRecyclerViewVertical(this.getActivity(), rvEntrust);
        entrustList = new ArrayList<>();
        baseHandler = new CfEntrustHandler(this);
        chinaFuturesTradeDataFeed = ChinaFuturesTradeDataFeedFactory.getInstances(this.getActivity());
        chinaFuturesTradeDataFeed.addObserver(this);
        cfTradeOrder = new CfTradeOrder(this.getActivity());
    }


    private void initAdapter() {
        adapter = new CFuturesTradeEntrustAdapter(getActivity(), R.layout.item_cfuturestradeentrust, entrustList, this);
        rvEntrust.setAdapter(adapter);
    }

    @Override
    public void onDestroyView() {
        // After this, loadWeituoList returns early because the feed is null, so a message still
        // queued only renotifies the adapter with the old rows.
        super.onDestroyView();
        if (chinaFuturesTradeDataFeed != null) {
            chinaFuturesTradeDataFeed.deleteObserver(this);
            chinaFuturesTradeDataFeed = null;
        }
    }

    @Override
    public void update(Observable o, Object arg) {
        if (arg instanceof TraderTag) {
            TraderTag traderTag = (TraderTag) arg;
            switch (traderTag.mType) {
                case TraderTag.CF_TRADER_TYPE_ORDER:
                    if (baseHandler != null && entrustList != null) {
                        baseHandler.sendEmptyMessage(0);
                    }
                    break;
                case TraderTag.CF_TRADER_TYPE_ORDERSEARCH:
                    if (baseHandler != null && entrustList != null) {
                        baseHandler.sendEmptyMessage(0);
                    }
                    break;
            }
        }
    }

    /**
     * 点击挂单条目
     * @param position
     */
    @Override
    public void OnRvItemClickListener(int position) {
        // The position indexes entrustList, the list the adapter displays.
        if (iCfEntrustItemClickListener != null) {
            iCfEntrustItemClickListener.onCfEntrustItemClick(entrustList.get(position));
        }

    }

    /**
     * 长按挂单条目
     * @param position
     */
    @Override
    public void OnRvItemLongClickListener(int position) {
        // A long press first reports the order exactly as a tap does, then tries to cancel it.
        if (iCfEntrustItemClickListener != null) {
            iCfEntrustItemClickListener.onCfEntrustItemClick(entrustList.get(position));
        }
        // Locks the list while the row is read. Any exception, such as a position no longer in the
        // list after a reload, is caught and printed.
        synchronized (entrustList) {
            try {

                if (entrustList != null) {
                    CfOrderResponceValue info = entrustList.get(position);
                    // A cancel check is tried only for these four CTP status codes; an order in
                    // any other status is skipped without a message.
                    if (info.getOrderStatus() == CfCommandCode.CTPOrderStatusType_PartTradedQueueing || info.getOrderStatus() == CfCommandCode.CTPOrderStatusType_PartTradedNotQueueing ||
                            info.getOrderStatus() == CfCommandCode.CTPOrderStatusType_NoTradeQueueing || info.getOrderStatus() == CfCommandCode.CTPOrderStatusType_NoTradeNotQueueing) {
                        // If the feed is absent or not connected, no request is made and a short
                        // toast is shown instead.
                        if (chinaFuturesTradeDataFeed != null && chinaFuturesTradeDataFeed.isConnrcted()) {
                            CfOrderResponceValue value = entrustList.get(position);
                            cfTradeOrder.cancelOrderingCheck(value);
                        } else {
                            ToastUtil.showShort(getString(R.string.orderpage_tradorder_tradebreak));
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Static, with only a weak reference to the fragment, so queued messages do not keep it alive.
     * Messages that arrive after the fragment is collected are dropped. Message 0 reloads the list
     * and refreshes the adapter; any other code is ignored.
     */
    public static class CfEntrustHandler extends Handler {

        private WeakReference<CFuturesTradeEntrustFragment> weakReference;

        CfEntrustHandler(CFuturesTradeEntrustFragment cfFuturesTradeEntrustFragment) {
            weakReference = new WeakReference<>(cfFuturesTradeEntrustFragment);
        }

        @Override
        public void handleMessage(Message msg) {
            if (weakReference != null && weakReference.get() != null) {
                CFuturesTradeEntrustFragment cfFuturesTradeEntrustFragment = weakReference.get();
                switch (msg.what) {
                    case 0:
                        cfFuturesTradeEntrustFragment.loadWeituoList();
                        cfFuturesTradeEntrustFragment.adapter.notifyDataSetChanged();
                        break;
                    default:
                        break;
                }
            }
        }
    }

    private void bindView(View view) {
        llEntrust = (LinearLayout) view.findViewById(R.id.ll_entrust);
        llTitle = (LinearLayout) view.findViewById(R.id.ll_title);
        cfTraderOrderEntrustTitleContractname = (TextView) view.findViewById(R.id.cftrader_order_entrust_title_contractname);
        cfTraderOrderEntrustTitleStatus = (TextView) view.findViewById(R.id.cftrader_order_entrust_title_status);
        cfTraderOrderEntrustTitleKaiping = (TextView) view.findViewById(R.id.cftrader_order_entrust_title_kaiping);
        cfTraderOrderEntrustTitleEntrustprice = (TextView) view.findViewById(R.id.cftrader_order_entrust_title_entrustprice);
        cfTraderOrderEntrustTitleEntrustnum = (TextView) view.findViewById(R.id.cftrader_order_entrust_title_entrustnum);
        cfTraderOrderEntrustTitleFilled = (TextView) view.findViewById(R.id.cftrader_order_entrust_title_filled);
        cfTraderOrderEntrustTitleEntrusttime = (TextView) view.findViewById(R.id.cftrader_order_entrust_title_entrusttime);
        v_entrust_line1 = view.findViewById(R.id.v_entrust_line1);
        v_entrust_line2 = view.findViewById(R.id.v_entrust_line2);
        v_title_line1 = view.findViewById(R.id.v_title_line1);
        v_title_line2 = view.findViewById(R.id.v_title_line2);
        v_title_line3 = view.findViewById(R.id.v_title_line3);
        v_title_line4 = view.findViewById(R.id.v_title_line4);
        v_title_line5 = view.findViewById(R.id.v_title_line5);
        v_title_line6 = view.findViewById(R.id.v_title_line6);
        v_title_line7 = view.findViewById(R.id.v_title_line7);
        v_title_line8 = view.findViewById(R.id.v_title_line8);
        rvEntrust = (RecyclerView) view.findViewById(R.id.rv_entrust);
    }

    /**
     * Refills entrustList in place so the adapter's reference stays valid. For example, three
     * orders in the feed give a list of size 3 and log "entrustList...3". When the feed is null
     * the old contents are kept.
     */
    private void  loadWeituoList() {
        if (chinaFuturesTradeDataFeed == null) return;
        entrustList.clear();
        entrustList.addAll(chinaFuturesTradeDataFeed.getWeituoInfoList());
        LogUtils.i(TAG, "entrustList..." + entrustList.size());
    }

    private void setViewsColor() {

    }
}
