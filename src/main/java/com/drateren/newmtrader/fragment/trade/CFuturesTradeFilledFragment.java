/*
 * Lists the futures fills that ChinaFuturesTradeDataFeed holds and keeps the list current. The
 * fragment observes the feed, and a fill broadcast or fill-search tag posts message 0 to a
 * handler. The handler reloads filledList and notifies the adapter on its own thread. The list is
 * also loaded at view creation and in onResume, always refilling the one list object the adapter
 * keeps. Taps and long presses both hand the chosen fill to the ICfFilledItemClickListener, if one
 * is set. onDestroyView unregisters the observer.
 */
package com.drateren.newmtrader.fragment.trade;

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
import com.dalverix.android.common.listener.ICfFilledItemClickListener;
import com.dalverix.android.common.listener.OnRecyclerViewItemClickListener;
import com.dalverix.android.common.socketserver.trader.future.chinafuture.ChinaFuturesTradeDataFeed;
import com.dalverix.android.common.socketserver.trader.future.chinafuture.ChinaFuturesTradeDataFeedFactory;
import com.dalverix.android.common.socketserver.trader.future.chinafuture.beans.CfFilledResponceInfo;
import com.dalverix.android.common.tag.TraderTag;
import com.dalverix.android.common.utils.ActivityUtils;
import com.dalverix.android.common.utils.LogUtils;
import com.drateren.newmtrader.R;
import com.drateren.newmtrader.adapter.CFuturesTradeFilledAdapter;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

/**
 * 成交列表Fragment
 */
public class CFuturesTradeFilledFragment extends BaseFragment implements Observer, OnRecyclerViewItemClickListener {
    private LinearLayout llFilled;
    private LinearLayout llTitle;
    private TextView traderOrderDealTitleContract;
    private TextView traderOrderDealTitleKaiping;
    private TextView traderOrderDealTitleFilledprice;
    private TextView traderOrderDealTitleFilledNum;
    private TextView traderOrderDealTitleCurrency;
    private RecyclerView rvFilled;

    private List<CfFilledResponceInfo.RequestDataBean> filledList;
    private CFuturesTradeFilledAdapter adapter;
    private ChinaFuturesTradeDataFeed chinaFuturesTradeDataFeed;
    /**
     * Receiver of item events; when it is null, taps and long presses do nothing.
     */
    private ICfFilledItemClickListener iCfFilledItemClickListener;
    private View v_title_line1;
    private View v_title_line2;
    private View v_title_line3;
    private View v_title_line4;
    private View v_title_line5;
    private View v_filled_line1;
    private View v_filled_line2;
    private View v_title_line6;


    public CFuturesTradeFilledFragment() {
    }

    public static CFuturesTradeFilledFragment newInstance() {
        return new CFuturesTradeFilledFragment();
    }

    public void setiCfFilledItemClickListener(ICfFilledItemClickListener iCfFilledItemClickListener) {
        this.iCfFilledItemClickListener = iCfFilledItemClickListener;
    }

    @Override
    protected int layoutId() {
        return R.layout.fragment_cfutures_trade_filled;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        bindView(view);
        initView();
        // The fills the feed already holds are listed now, as the Working tab's are: under the
        // contract detail's trade panel (capped at STARTED) onResume never comes.
        loadFilledList();
        // The adapter is built after the first load so it shows the existing fills at once.
        // initView must precede both steps, since it creates filledList and the feed.
        initAdapter();
        setViewsColor();
        return view;
    }

    @Override
    public void onResume() {
        // Reloads on every resume; the null check covers a call made before the adapter exists.
        super.onResume();
        loadFilledList();
        if (adapter != null){
            adapter.notifyDataSetChanged();
        }

    }

    /**
     * The handler and list exist before addObserver, so an update arriving right after
     * registration finds both. baseHandler is inherited from BaseFragment, and messages run on the
     * looper of the thread creating the view.
     */
    private void initView() {
        ActivityUtils.setRecyclerViewVertical(this.getActivity(), rvFilled);
        baseHandler = new CfFilledHandler(this);
        filledList = new ArrayList<>();
        chinaFuturesTradeDataFeed = ChinaFuturesTradeDataFeedFactory.getInstances(this.getActivity());
        chinaFuturesTradeDataFeed.addObserver(this);
    }


    private void initAdapter() {
        adapter = new CFuturesTradeFilledAdapter(getActivity(), R.layout.item_cfuturestradefilled, filledList, this);
        rvFilled.setAdapter(adapter);
    }

    @Override
    public void onDestroyView() {
        // Nulling the feed makes loadFilledList return early, so a message still queued only
        // renotifies the adapter.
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
                case TraderTag.CF_TRADER_TYPE_FILLEDCAST:
                case TraderTag.CF_TRADER_TYPE_FILLEDSEARCH:
                    if (baseHandler != null && filledList != null) {
                        baseHandler.sendEmptyMessage(0);
                    }
                    break;
            }
        }
    }

    @Override
    public void OnRvItemClickListener(int position) {
        if (iCfFilledItemClickListener != null) {
            iCfFilledItemClickListener.onCfFilledItemClick(filledList.get(position));
        }
    }

    @Override
    public void OnRvItemLongClickListener(int position) {
        // A long press is treated exactly like a tap and forwards the same item.
        if (iCfFilledItemClickListener != null) {
            iCfFilledItemClickListener.onCfFilledItemClick(filledList.get(position));
        }
    }

    /**
     * Holds the fragment weakly so pending messages do not keep it alive. Message 0 reloads the
     * fills and notifies the adapter, and other codes are ignored.
     */
    public static class CfFilledHandler extends Handler {

        private WeakReference<CFuturesTradeFilledFragment> weakReference;

        CfFilledHandler(CFuturesTradeFilledFragment cfFilledFragment) {
            weakReference = new WeakReference<>(cfFilledFragment);
        }

        @Override
        public void handleMessage(Message msg) {
            if (weakReference != null && weakReference.get() != null) {
                CFuturesTradeFilledFragment cfFilledFragment = weakReference.get();
                switch (msg.what) {
                    case 0:
                        cfFilledFragment.loadFilledList();
                        cfFilledFragment.adapter.notifyDataSetChanged();
                        break;
                    default:
                        break;
                }
            }
        }
    }

    private void bindView(View view) {
        rvFilled = (RecyclerView) view.findViewById(R.id.rv_filled);
        llFilled = (LinearLayout) view.findViewById(R.id.ll_filled);
        llTitle = (LinearLayout) view.findViewById(R.id.ll_title);
        traderOrderDealTitleContract = (TextView) view.findViewById(R.id.trader_order_filled_title_contract);
        traderOrderDealTitleKaiping = (TextView) view.findViewById(R.id.cftrader_order_filled_title_kaiping);
        traderOrderDealTitleFilledprice = (TextView) view.findViewById(R.id.trader_order_filled_title_filledprice);
        traderOrderDealTitleFilledNum = (TextView) view.findViewById(R.id.trader_order_filled_title_fillednum);
        traderOrderDealTitleCurrency = (TextView) view.findViewById(R.id.trader_order_filled_title_currency);
        v_filled_line1 = view.findViewById(R.id.v_filled_line1);
        v_filled_line2 = view.findViewById(R.id.v_filled_line2);
        v_title_line1 = view.findViewById(R.id.v_title_line1);
        v_title_line2 = view.findViewById(R.id.v_title_line2);
        v_title_line3 = view.findViewById(R.id.v_title_line3);
        v_title_line4 = view.findViewById(R.id.v_title_line4);
        v_title_line5 = view.findViewById(R.id.v_title_line5);
        v_title_line6 = view.findViewById(R.id.v_title_line6);
    }

    /**
     * Refills filledList in place so the adapter's reference stays valid. For example, five fills
     * in the feed give a list of size 5 and log "filledList...5". A null feed leaves the old rows.
     */
    private void loadFilledList() {
        if (chinaFuturesTradeDataFeed == null) return;
        filledList.clear();
        filledList.addAll(chinaFuturesTradeDataFeed.getFilledInfoList());
        LogUtils.i(TAG, "filledList..." + filledList.size());
    }

    private void setViewsColor() {
    }
}
