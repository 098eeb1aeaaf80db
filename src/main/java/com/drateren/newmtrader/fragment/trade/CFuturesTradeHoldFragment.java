/*
 * Shows the account's open futures positions in a list and turns a row's menu button into one or
 * more orders to close or reverse that position. The fragment observes both the trade data feed
 * and its floating-profit object; a hold-type update posts message 0 to a handler, which copies
 * the floating profit's position list into holdList and refreshes the adapter. A menu click passes
 * connection and contract checks, then pingcang picks a side and price from the cached market
 * quote and shows a confirmation dialog. Confirming sends the orders through CfTradeOrder.
 * Reverse-order prices and labels follow the stored "backhand_selected" setting.
 */
package com.drateren.newmtrader.fragment.trade;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalverix.android.common.base.BaseFragment;
import com.dalverix.android.common.base.Global;
import com.dalverix.android.common.db.beandao.FuturesDao;
import com.dalverix.android.common.db.manager.AccessDbManager;
import com.dalverix.android.common.listener.ICfHoldItemClickListener;
import com.dalverix.android.common.listener.OnRecyclerViewItemClickListener;
import com.dalverix.android.common.socketserver.trader.CfTradeOrder;
import com.dalverix.android.common.socketserver.trader.future.chinafuture.ChinaFuturesTradeDataFeed;
import com.dalverix.android.common.socketserver.trader.future.chinafuture.ChinaFuturesTradeDataFeedFactory;
import com.dalverix.android.common.socketserver.trader.future.chinafuture.beans.CfCommandCode;
import com.dalverix.android.common.socketserver.trader.future.chinafuture.beans.CfHoldResponceInfo;
import com.dalverix.android.common.tag.TraderTag;
import com.dalverix.android.common.utils.ActivityUtils;
import com.dalverix.android.common.utils.DensityUtil;
import com.dalverix.android.common.utils.SharePrefUtil;
import com.dalverix.android.common.utils.ToastUtil;
import com.dalverix.android.common.view.MyRecyclerLinearLayoutManager;
import com.dalverix.android.common.view.dialog.AccessDialog;
import com.drateren.beans.MarketInfo;
import com.drateren.newmtrader.R;
import com.drateren.newmtrader.adapter.CFuturesTradeHoldAdapter;
import com.drateren.newmtrader.customview.CustomScrollView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

/**
 * Fragment that listens to the trade feed as an Observer and to list rows as their click listener.
 */
public class CFuturesTradeHoldFragment extends BaseFragment implements Observer, OnRecyclerViewItemClickListener {

    /**
     * The adapter is built on this same list object, so it is cleared and refilled in place and
     * never replaced; it is also the lock the menu-click handler holds.
     */
    private List<CfHoldResponceInfo.RequestDataBean> holdList; //当前持仓的集合
    private CFuturesTradeHoldAdapter adapter;
    private Dialog alertDialog;
    /**
     * Created in initView and used only in the dialog's confirm action to send orders.
     */
    private CfTradeOrder cfTradeOrder;

    /**
     * Set in initView and nulled in onDestroyView; loadChicangList and menu clicks check it, so
     * they do nothing once the view is destroyed.
     */
    private ChinaFuturesTradeDataFeed chinaFuturesTradeDataFeed;

    private int selectedPosition;

    /**
     * Keyed by instrument ID joined with the position direction value, with false as the starting
     * value; the adapter receives it. Keys are added in loadChicangList and never removed here, so
     * an existing entry keeps its value across list refreshes.
     */
    private ArrayMap<String, Boolean> showMap = new ArrayMap<>();
    /**
     * Its touch listener is swapped in onMenuBtnShow to block or allow scrolling while a row menu
     * is shown.
     */
    private CustomScrollView customScrollView;

    public static CFuturesTradeHoldFragment newInstance() {
        return new CFuturesTradeHoldFragment();
    }

    private TextView rvTraderOrderHoldTitleContract;
    private TextView rvTraderOrderHoldTitleDuokong;
    private TextView rvTraderOrderHoldTitleProfit;
    private TextView rvTraderOrderHoldTitleOpenprice;
    private TextView rvTraderOrderHoldTitlePosition;
    private TextView rvTraderOrderHoldTitleClose;
    private RecyclerView rvHold;

    /**
     * Receives the tapped position's bean on both a row click and a menu-button click.
     */
    private ICfHoldItemClickListener iCfHoldItemClickListener;

    public void setiCfHoldItemClickListener(ICfHoldItemClickListener iCfHoldItemClickListener) {
        this.iCfHoldItemClickListener = iCfHoldItemClickListener;
    }

    @Override
    protected int layoutId() {
        return R.layout.fragment_cfutures_trade_hold;
    }

    private LinearLayout llHold;
    private LinearLayout llTitle;
    private View v_hold_line1;
    private View v_hold_line2;
    private View v_title_line1;
    private View v_title_line2;
    private View v_title_line3;
    private View v_title_line4;
    private View v_title_line5;
    private View v_title_line6;
    private View v_title_line7;

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        // bindView must come before initView, because initView reads rvHold and the header text
        // views that bindView finds.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        bindView(view);
        initView();
        // The positions the feed already holds are listed now, as the Working tab's are: under the
        // contract detail's trade panel (capped at STARTED) onResume never comes.
        loadChicangList();
        return view;
    }

    /**
     * Re-reads positions on each resume, because updates that arrived while paused may have
     * changed the feed's list.
     */
    @Override
    public void onResume() {
        super.onResume();
        loadChicangList();
        // Guards against a resume before the adapter has been built.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Sets up the handler, list, order sender and feed registration before the adapter, so the
     * adapter receives a ready list and update() can post messages from the start.
     */
    private void initView() {
        MyRecyclerLinearLayoutManager linearLayoutManager = ActivityUtils.setRecyclerViewVertical3(getActivity(), rvHold);
        // The handler is created on the thread running onCreateView, so update() calls arriving on
        // the feed's thread are moved to that thread before the list is touched.
        baseHandler = new CfHoldHandler(this);

        holdList = new ArrayList<>();
        cfTradeOrder = new CfTradeOrder(getActivity());

        chinaFuturesTradeDataFeed = ChinaFuturesTradeDataFeedFactory.getInstances(getActivity());
        // The fragment registers on both the feed and its floating-profit object; onDestroyView
        // removes both registrations.
        chinaFuturesTradeDataFeed.addObserver(this);
        chinaFuturesTradeDataFeed.getFloatingProfit().addObserver(this);

        // With the US language flag set, the position and close header columns are widened to 96
        // dp and 80 dp.
        if (Global.appUseUSLanguage) {
            ViewGroup.LayoutParams layoutParams1 = rvTraderOrderHoldTitlePosition.getLayoutParams();
            layoutParams1.width = DensityUtil.dip2px(getContext(), 96f);
            rvTraderOrderHoldTitlePosition.setLayoutParams(layoutParams1);

            ViewGroup.LayoutParams layoutParams2 = rvTraderOrderHoldTitleClose.getLayoutParams();
            layoutParams2.width = DensityUtil.dip2px(getContext(), 80f);
            rvTraderOrderHoldTitleClose.setLayoutParams(layoutParams2);
        }

        initAdapter(linearLayoutManager);
    }

    /**
     * Builds the adapter on holdList and wires the row-menu callbacks that lead into pingcang.
     */
    private void initAdapter(MyRecyclerLinearLayoutManager linearLayoutManager) {
        adapter = new CFuturesTradeHoldAdapter(getActivity(),
                R.layout.item_cfuturestradehold, holdList, this, linearLayoutManager);
        for (CfHoldResponceInfo.RequestDataBean bean : holdList) {
            showMap.put(bean.getInstrumentID() + bean.getPosiDirection(), false);
        }
        adapter.setShowMap(showMap);
        adapter.setOnMenuBtnListener(new CFuturesTradeHoldAdapter.OnMenuBtnShowListener() {
            @Override
            public void onMenuBtnShow(final boolean show) {
                // A touch listener that returns true consumes the scroll view's touch events, so
                // the scroll view does not scroll while a row menu is shown. Returning false lets
                // it handle touches as usual.
                customScrollView.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        return show;
                    }
                });
            }

            // Forwards the bean only when the position is inside the list. The order path then
            // needs a connected feed, contract info stored under exchange ID plus instrument ID,
            // and a non-zero close-out quantity.
            @Override
            public void onMenuBtnClick(final String type, final int position) {
                selectedPosition = position;
                if (iCfHoldItemClickListener != null && position >= 0 && position < holdList.size()) {
                    iCfHoldItemClickListener.onCfHoldItemClick(holdList.get(position));
                }

                // Held while the bean is read and the dialog is prepared. An out-of-range position
                // throws inside the try, and the catch prints it.
                synchronized (holdList) {
                    try {
                        if (holdList != null) {
                            if (chinaFuturesTradeDataFeed == null ||
                                    !chinaFuturesTradeDataFeed.isConnrcted()) {
                                ToastUtil.showShort(getString(R.string.orderpage_tradorder_tradebreak));
                                return;
                            }
                            final CfHoldResponceInfo.RequestDataBean bean = holdList.get(position);
                            if (AccessDbManager.create(FuturesDao.class).getContractInfoByPrimaryKey(
                                    bean.getExchangeID() + bean.getInstrumentID()) != null) {
                                if (TextUtils.equals("type_dui_jia_ping_cang", type)) {//对家平仓
                                    if (bean.getCanCloseOut() == 0) {
                                        ToastUtil.showShort(getString(R.string.orderpage_alert8));
                                        return;
                                    }
                                    if (alertDialog != null) {
                                        alertDialog.dismiss();
                                    }
                                    pingcang(bean, 0);
                                } else if (TextUtils.equals("type_shi_jia_ping_cang", type)) {
                                    if (bean.getCanCloseOut() == 0) {
                                        ToastUtil.showShort(getString(R.string.orderpage_alert8));
                                        return;
                                    }
                                    if (alertDialog != null) {
                                        alertDialog.dismiss();
                                    }
                                    pingcang(bean, 1);
                                } else {
                                    if (bean.getCanCloseOut() == 0) {
                                        ToastUtil.showShort(getString(R.string.orderpage_alert9));
                                        return;
                                    }
                                    if (alertDialog != null) {
                                        alertDialog.dismiss();
                                    }
                                    pingcang(bean, 2);
                                }
                            } else {
                                ToastUtil.showShort(getString(R.string.orderpage_no_contractinfo));
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
        rvHold.setAdapter(adapter);
    }

    /**
     * Static and holding only a weak reference, so a queued message does not keep a destroyed
     * fragment reachable. Messages are dropped once the fragment has been collected.
     */
    public static class CfHoldHandler extends Handler {
        private WeakReference<CFuturesTradeHoldFragment> weakReference;

        CfHoldHandler(CFuturesTradeHoldFragment cFuturesTradeHoldFragment) {
            this.weakReference = new WeakReference<>(cFuturesTradeHoldFragment);
        }

        @Override
        public void handleMessage(Message msg) {
            if (weakReference != null && weakReference.get() != null) {
                CFuturesTradeHoldFragment fragment = weakReference.get();
                // Message 0 is the only one sent, by update(); it reloads holdList and then
                // redraws the rows.
                if (msg.what == 0) {
                    fragment.loadChicangList();
                    fragment.adapter.notifyDataSetChanged();
                }
            }
        }
    }

    /**
     * After the feed reference is cleared, later reloads return early and leave holdList
     * unchanged.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (chinaFuturesTradeDataFeed != null) {
            chinaFuturesTradeDataFeed.deleteObserver(this);
            chinaFuturesTradeDataFeed.getFloatingProfit().deleteObserver(this);
            chinaFuturesTradeDataFeed = null;
        }
    }

    /**
     * Called by either observed object, possibly off the main thread; only TraderTag arguments of
     * the hold type trigger anything.
     */
    @Override
    public void update(Observable o, final Object arg) {
        if (arg instanceof TraderTag) {
            TraderTag traderTag = (TraderTag) arg;
            if (traderTag.mType == TraderTag.CF_TRADER_TYPE_HOLD) {//刷新持仓列表
                // Both checks fail before initView has run, so updates arriving that early are
                // ignored.
                if (baseHandler != null && holdList != null) {
                    baseHandler.sendEmptyMessage(0);
                }
            }
        }
    }

    /**
     * Unlike the menu path, there is no bounds check here before holdList.get.
     */
    @Override
    public void OnRvItemClickListener(int position) {
        selectedPosition = position;
        if (iCfHoldItemClickListener != null) {
            iCfHoldItemClickListener.onCfHoldItemClick(holdList.get(position));
        }
    }

    @Override
    public void OnRvItemLongClickListener(int position) {
    }

    /**
     * 平仓的弹框
     * 0 对家平仓  1 市价平仓  2 反手
     */
    private void pingcang(final CfHoldResponceInfo.RequestDataBean bean, final int priceType) {
        // The cached quote is looked up by exchange ID plus instrument ID. A missing key shows
        // alert4 as a long toast, and a key mapped to null shows a short toast.
        if (Global.contractMarketMap.containsKey(bean.getExchangeID() + bean.getInstrumentID())) {

            MarketInfo marketModel = Global.contractMarketMap.get(
                    bean.getExchangeID() + bean.getInstrumentID());

            if (marketModel == null) {
                ToastUtil.showShort(getString(R.string.orderpage_no_market_pincang));
                return;
            }

            // Defaults for a direction that is neither LONG nor SHORT: side "1", price "0" and an
            // empty title.
            String buysale = "1";
            String buysaleStr = "";
            String headStr = "";
            String price = "0";

            // Long position: type 0 takes buyPrice, type 1 takes limitDownPrice, and type 2 uses
            // the backhand setting with isSale false. The order side is "2".
            if (bean.getPosiDirection() == CfCommandCode.CTPPositionDirectionType_LONG) {//持买单
                if (priceType == 0) {
                    price = marketModel.buyPrice;
                    headStr = getString(R.string.orderpage_duijia_pingcang);
                } else if (priceType == 1) {
                    price = marketModel.limitDownPrice;
                    headStr = getString(R.string.orderpage_shijia_pingcang);
                } else if (priceType == 2) {
                    headStr = getString(R.string.orderpage_backhand);
                    price = getBackhandPrice(marketModel, false);
                }
                buysale = "2";
                buysaleStr = getString(R.string.orderpage_buy);
            } else if (bean.getPosiDirection() == CfCommandCode.CTPPositionDirectionType_SHORT) {//持卖单
                if (priceType == 0) {
                    price = marketModel.salePrice;
                    headStr = getString(R.string.orderpage_duijia_pingcang);
                } else if (priceType == 1) {
                    price = marketModel.limitUpPrice;
                    headStr = getString(R.string.orderpage_shijia_pingcang);
                } else if (priceType == 2) {
                    headStr = getString(R.string.orderpage_backhand);
                    price = getBackhandPrice(marketModel, true);
                }
                buysale = "1";
                buysaleStr = getString(R.string.orderpage_sale);
            }

            String headDesc;
            //反手
            if (priceType == 2) {
                if (buysale.equals("2")) {
                    headDesc = String.format(
                            getString(R.string.orderpage_alert1),
                            getBackhandPriceMsg(), bean.getCanCloseOut(), bean.getCanCloseOut());
                } else {
                    headDesc = String.format(
                            getString(R.string.orderpage_alert2),
                            getBackhandPriceMsg(), bean.getCanCloseOut(), bean.getCanCloseOut());
                }
            } else {
                headDesc = String.format(getString(R.string.orderpage_alert3),
                        bean.getCanCloseOut(), buysaleStr);
            }

            // Any dialog still showing is dismissed before a new one is built.
            if (alertDialog != null && alertDialog.isShowing()) {
                alertDialog.dismiss();
            }

            // Final copies are needed because buysale and price are reassigned above, and the
            // confirm lambda can capture only effectively final locals.
            final String finalBuysale = buysale;
            final String finalPrice = price;

            AccessDialog.getInstance().build(getActivity())
                    .title(headStr)
                    .message(headDesc)
                    .setConfirmBtnListener(() -> {

                        // For example, today 3 and yesterday 2 on SHFE sends two orders, quantity
                        // "3" with flag "3" and quantity "2" with flag "4". A part that is 0 is
                        // skipped. On any other exchange a single order for the whole close-out
                        // quantity goes out with flag "2".
                        if (bean.getExchangeID().equals("SHFE") || bean.getExchangeID().equals("INE")) {
                            //上期所和能源中心分今仓、昨仓平仓：3-平今仓，4-平昨仓
                            if (bean.getTodayPosition() != 0) {
                                cfTradeOrder.traderOrderSend(bean.getInstrumentID(), bean.getExchangeID(),
                                        finalBuysale, finalPrice, bean.getTodayPosition() + "", "3");
                            }

                            if (bean.getYdPosition() != 0) {
                                cfTradeOrder.traderOrderSend(bean.getInstrumentID(), bean.getExchangeID(),
                                        finalBuysale, finalPrice, bean.getYdPosition() + "", "4");
                            }
                        } else {
                            cfTradeOrder.traderOrderSend(bean.getInstrumentID(), bean.getExchangeID(),
                                    finalBuysale, finalPrice, bean.getCanCloseOut() + "", "2");
                        }

                        // Reverse only: after the orders above, one more order is sent with the
                        // same side, price and close-out quantity, but with flag "1".
                        if (priceType == 2) {
                            cfTradeOrder.traderOrderSend(bean.getInstrumentID(), bean.getExchangeID(),
                                    finalBuysale, finalPrice, bean.getCanCloseOut() + "", "1");
                        }
                    })
                    .show();
        } else {
            ToastUtil.showLong(getString(R.string.orderpage_alert4));
        }
    }

    /**
     * Finds every view this fragment keeps; it must run before initView reads them.
     */
    private void bindView(View view) {
        rvHold = (RecyclerView) view.findViewById(R.id.rv_hold);
        rvTraderOrderHoldTitlePosition = (TextView) view.findViewById(R.id.tv_trader_order_hold_title_position);
        rvTraderOrderHoldTitleClose = (TextView) view.findViewById(R.id.tv_trader_order_hold_title_close);
        llHold = (LinearLayout) view.findViewById(R.id.ll_hold);
        llTitle = (LinearLayout) view.findViewById(R.id.ll_title);
        rvTraderOrderHoldTitleContract = (TextView) view.findViewById(R.id.tv_trader_order_hold_title_contract);
        rvTraderOrderHoldTitleDuokong = (TextView) view.findViewById(R.id.tv_trader_order_hold_title_duokong);
        rvTraderOrderHoldTitleProfit = (TextView) view.findViewById(R.id.tv_trader_order_hold_title_profit);
        rvTraderOrderHoldTitleOpenprice = (TextView) view.findViewById(R.id.tv_trader_order_hold_title_openprice);
        v_hold_line1 = view.findViewById(R.id.v_hold_line1);
        v_hold_line2 = view.findViewById(R.id.v_hold_line2);
        v_title_line1 = view.findViewById(R.id.v_title_line1);
        v_title_line2 = view.findViewById(R.id.v_title_line2);
        v_title_line3 = view.findViewById(R.id.v_title_line3);
        v_title_line4 = view.findViewById(R.id.v_title_line4);
        v_title_line5 = view.findViewById(R.id.v_title_line5);
        v_title_line6 = view.findViewById(R.id.v_title_line6);
        v_title_line7 = view.findViewById(R.id.v_title_line7);
        customScrollView = (CustomScrollView) view.findViewById(R.id.fragment_cfuture_scrollview);
    }

    /**
     * Does nothing before initView, after onDestroyView, or when the feed has no floating-profit
     * object. Callers redraw the rows themselves afterwards.
     */
    private void loadChicangList() {
        try {
            if (chinaFuturesTradeDataFeed == null || holdList == null) {
                return;
            }
            if (chinaFuturesTradeDataFeed.getFloatingProfit() == null) {
                return;
            }
            ArrayList<CfHoldResponceInfo.RequestDataBean> holdResponceInfoArrayList =
                    chinaFuturesTradeDataFeed.getFloatingProfit().getChicangList();
            for (int i = 0; i < holdResponceInfoArrayList.size(); i++) {
                CfHoldResponceInfo.RequestDataBean bean = holdResponceInfoArrayList.get(i);
                // Only new instrument-direction keys get false, so a key already present keeps
                // whatever value the adapter has stored.
                if (showMap != null && !showMap.containsKey(bean.getInstrumentID() + bean.getPosiDirection())) {
                    showMap.put(bean.getInstrumentID() + bean.getPosiDirection(), false);
                }
            }

            // Refilled in place so the list the adapter was built on reflects the feed. An empty
            // feed list leaves holdList empty.
            holdList.clear();
            if (holdResponceInfoArrayList.size() > 0) {
                holdList.addAll(holdResponceInfoArrayList);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Public hook that lets other code ask the adapter to refresh its selection.
     */
    public void updateHoldSelected() {
        if (adapter != null) {
            adapter.updateSelect();
        }
    }

    /**
     * Reads the stored setting with 0 as the default. For example, a long position (isSale false)
     * with setting 1 gets salePrice, and with setting 2 gets limitDownPrice. A null market or an
     * unlisted setting returns "".
     */
    private String getBackhandPrice(MarketInfo market, boolean isSale) {
        int backhandType = (int) SharePrefUtil.get(getActivity(), "backhand_selected", 0);
        String price = "";
        if (market == null) {
            return price;
        }
        switch (backhandType) {
            case 0:
                price = isSale ? market.salePrice : market.buyPrice;
                break;
            case 1:
                price = isSale ? market.buyPrice : market.salePrice;
                break;
            case 2:
                price = isSale ? market.limitUpPrice : market.limitDownPrice;
                break;
            case 3:
                price = market.currPrice;
                break;
        }
        return price;
    }

    /**
     * Uses the same stored setting as getBackhandPrice so the dialog names the price it will use;
     * an unlisted setting keeps the case-0 label.
     */
    private String getBackhandPriceMsg() {
        int backhandType = (int) SharePrefUtil.get(getActivity(), "backhand_selected", 0);
        String msg = getString(R.string.orderpage_duipanjia);
        switch (backhandType) {
            case 0:
                msg = getString(R.string.orderpage_duipanjia);
                break;
            case 1:
                msg = getString(R.string.orderpage_guapanjia);
                break;
            case 2:
                msg = getString(R.string.orderpage_shijia);
                break;
            case 3:
                msg = getString(R.string.orderpage_zuixinjia);
                break;
        }
        return msg;
    }
}
