/*
 * Lists, in a RecyclerView, the CfOrderResponceValue entries that the shared
 * ChinaFuturesTradeDataFeed returns from getGuadanInfoList. onCreateView runs bindView, then
 * initView, then a first load, then builds the adapter, which receives guadanList and this
 * fragment as its click listener. Feed events of type 0x1F7 or 0x1FE become message 0 on the
 * handler, which reloads the list and refreshes the adapter. A tap passes the entry to the
 * optional ICfEntrustItemClickListener. A long press does the same and then, while the feed
 * reports a connection, passes the entry to cfTradeOrder.cancelOrderingCheck.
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
import com.dalverix.android.common.socketserver.trader.future.chinafuture.beans.CfOrderResponceValue;
import com.dalverix.android.common.tag.TraderTag;
import com.dalverix.android.common.utils.ActivityUtils;
import com.dalverix.android.common.utils.ToastUtil;
import com.drateren.newmtrader.R;
import com.drateren.newmtrader.adapter.CFuturesTradeGuadanAdapter;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

/**
 * 中国期货交易挂单界面
 */

public class CFuturesTradeGuadanFragment extends BaseFragment implements Observer, OnRecyclerViewItemClickListener {


    private LinearLayout llGuadan, llGuadanTitle;
    private View v_guadan_line1, v_guadan_line2, v_title_line1, v_title_line2, v_title_line3, v_title_line4, v_title_line5, v_title_line6;
    private RecyclerView rvGuadan;
    private TextView tvTraderOrderGuadanTitleContract, tvTraderOrderGuadanTitleKaiping, tvTraderOrderGuadanTitleEntrustprice, tvTraderOrderGuadanTitleEntrustnum, tvTraderOrderGuadanTitleGuadannum;

    private CFuturesTradeGuadanAdapter adapter;//挂单适配器

    /**
     * Created once in initView. loadGuadanList refills this same instance, and the long-press path
     * locks on it.
     */
    private List<CfOrderResponceValue> guadanList; //挂单列表

    private ChinaFuturesTradeDataFeed chinaFuturesTradeDataFeed; //中期期货数据源

    /**
     * Set from outside through setiCfEntrustItemClickListener and may stay null, so both click
     * handlers test it before use.
     */
    private ICfEntrustItemClickListener iCfEntrustItemClickListener;

    private Dialog alertDialog;//dialog

    /**
     * Created in initView from the activity and used only by the long-press path.
     */
    private CfTradeOrder cfTradeOrder;

    public static CFuturesTradeGuadanFragment newInstance() {
        return new CFuturesTradeGuadanFragment();
    }

    public void setiCfEntrustItemClickListener(ICfEntrustItemClickListener iCfEntrustItemClickListener) {
        this.iCfEntrustItemClickListener = iCfEntrustItemClickListener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        bindView(view);
        // Must come before the first load: initView creates guadanList before it sets the feed,
        // and loadGuadanList returns early while the feed is null.
        initView();
        // The orders the feed already holds are listed now: under a parent capped at STARTED (the
        // contract detail's trade panel) onResume never comes, and update waits for the next event.
        loadGuadanList();
        initAdapter();
        setViewsColor();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        loadGuadanList();
        // Guards against a resume that arrives before initAdapter has assigned the adapter.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * 初始化控件
     */
    private void initView() {
        //设置recycleview布局
        ActivityUtils.setRecyclerViewVertical(getActivity(), rvGuadan);

        //创建数据
        guadanList = new ArrayList<>();

        //创建handler
        baseHandler = new CfGuadanHandler(this);

        //创建下单类
        cfTradeOrder = new CfTradeOrder(getActivity());

        //创建本地数据
        chinaFuturesTradeDataFeed = ChinaFuturesTradeDataFeedFactory.getInstances(getActivity());
        chinaFuturesTradeDataFeed.addObserver(this);
    }

    /**
     * 初始化适配器
     */
    private void initAdapter() {
        adapter = new CFuturesTradeGuadanAdapter(getActivity(), R.layout.item_cfuturestradeguadan, guadanList, this);
        rvGuadan.setAdapter(adapter);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (chinaFuturesTradeDataFeed != null) {
            // Only the feed itself is observed here, so one deleteObserver is enough. With the
            // feed set to null, later loads do nothing, and a long press shows the disconnection
            // toast instead of calling cancelOrderingCheck.
            chinaFuturesTradeDataFeed.deleteObserver(this);
            chinaFuturesTradeDataFeed = null;
        }
    }

    @Override
    public void update(Observable o, Object arg) {
        if (arg instanceof TraderTag) {
            TraderTag traderTag = (TraderTag) arg;
            // Types 0x1F7 and 0x1FE trigger the same refresh; other types and non-TraderTag
            // arguments are ignored. The work goes through baseHandler because update runs on
            // whatever thread notifies the feed.
            switch (traderTag.mType) {
                case 0x1F7:
                    if (baseHandler != null && guadanList != null) {
                        baseHandler.sendEmptyMessage(0);
                    }
                    break;

                case 0x1FE:
                    if (baseHandler != null && guadanList != null) {
                        baseHandler.sendEmptyMessage(0);
                    }
                    break;
            }
        }
    }

    @Override
    public void OnRvItemClickListener(int position) {
        // The position must be below the list size. With two entries, for example, position 2 is
        // ignored.
        if (iCfEntrustItemClickListener != null
                && guadanList.size() > position) {
            iCfEntrustItemClickListener.onCfEntrustItemClick(guadanList.get(position));
        }
    }

    @Override
    public void OnRvItemLongClickListener(int position) {
        // Uses the same bounds rule as a tap. The listener is told first, so a long press also
        // does what a tap does before any cancel attempt.
        if (guadanList.size() <= position) {
            return;
        }
        if (iCfEntrustItemClickListener != null) {
            iCfEntrustItemClickListener.onCfEntrustItemClick(guadanList.get(position));
        }
        // Locks on guadanList while it reads the entry and calls cancelOrderingCheck. An exception
        // from either is only logged.
        synchronized (guadanList) {
            try {
                if (guadanList != null) {
                    // The order goes to cfTradeOrder only while isConnrcted returns true.
                    // Otherwise the orderpage_tradorder_tradebreak toast is shown and nothing is
                    // sent.
                    if (chinaFuturesTradeDataFeed != null && chinaFuturesTradeDataFeed.isConnrcted()) {
                        CfOrderResponceValue orderResponceValue = guadanList.get(position);
                        cfTradeOrder.cancelOrderingCheck(orderResponceValue);
                    } else {
                        ToastUtil.showShort(getString(R.string.orderpage_tradorder_tradebreak));
                    }
                }

            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * 控件实例化
     *
     * @param view
     */
    private void bindView(View view) {
        rvGuadan = view.findViewById(R.id.rv_guadan);
        llGuadan = view.findViewById(R.id.ll_guadan);
        llGuadanTitle = view.findViewById(R.id.ll_guadan_title);
        tvTraderOrderGuadanTitleContract = view.findViewById(R.id.trader_order_guadan_title_contract);
        tvTraderOrderGuadanTitleKaiping = view.findViewById(R.id.trader_order_guadan_title_kaiping);
        tvTraderOrderGuadanTitleEntrustprice = view.findViewById(R.id.trader_order_guadan_title_entrustprice);
        tvTraderOrderGuadanTitleEntrustnum = view.findViewById(R.id.trader_order_guadan_title_entrustnum);
        tvTraderOrderGuadanTitleGuadannum = view.findViewById(R.id.trader_order_guadan_title_guadannum);
        v_guadan_line1 = view.findViewById(R.id.v_guadan_line1);
        v_guadan_line2 = view.findViewById(R.id.v_guadan_line2);
        v_title_line1 = view.findViewById(R.id.v_title_line1);
        v_title_line2 = view.findViewById(R.id.v_title_line2);
        v_title_line3 = view.findViewById(R.id.v_title_line3);
        v_title_line4 = view.findViewById(R.id.v_title_line4);
        v_title_line5 = view.findViewById(R.id.v_title_line5);
        v_title_line6 = view.findViewById(R.id.v_title_line6);
    }

    /**
     * 数据
     */
    private void loadGuadanList() {
        if (chinaFuturesTradeDataFeed == null) {
            return;
        }
        // Replaces the contents of the list the adapter holds: a source of five entries yields
        // exactly those five, in source order.
        guadanList.clear();
        guadanList.addAll(chinaFuturesTradeDataFeed.getGuadanInfoList());
    }


    @Override
    protected int layoutId() {
        return R.layout.fragment_cfutures_trade_guadan;
    }

    /**
     * 防止内存泄漏的Handler
     */
    public static class CfGuadanHandler extends Handler {
        /**
         * Weak reference, so a pending message does not keep the fragment alive; a collected
         * fragment makes handleMessage return at once.
         */
        private WeakReference<CFuturesTradeGuadanFragment> weakReference;

        CfGuadanHandler(CFuturesTradeGuadanFragment fragment) {
            weakReference = new WeakReference<>(fragment);
        }

        @Override
        public void handleMessage(Message msg) {
            if (null == weakReference || weakReference.get() == null) {
                return;
            }
            CFuturesTradeGuadanFragment futuresTradeFragment = weakReference.get();
            // Only message 0, the one update sends, reloads the list and redraws the adapter.
            if (msg.what == 0) {
                futuresTradeFragment.loadGuadanList();
                futuresTradeFragment.adapter.notifyDataSetChanged();
            }
        }
    }

    private void setViewsColor() {
    }
}
