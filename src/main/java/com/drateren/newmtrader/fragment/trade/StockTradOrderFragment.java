/*
 * Hosts the order ticket and a set of lists for the stock account. init gets the shared trader
 * feed and a StockTraderOrder first, because the list fragments receive them when they are
 * created. It then adds the ticket once and shows the positions list. Both kinds of contract
 * change, the event bus and a tap on a position, go through setContractInfo, which passes stocks
 * on to the ticket. Quotes from the market feed are filtered here and posted to the ticket on the
 * main thread. The quote observer is added in init and removed in onDestroyView.
 */
package com.drateren.newmtrader.fragment.trade;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.dalverix.android.common.base.BaseFragment;
import com.dalverix.android.common.base.Global;
import com.dalverix.android.common.business.market.MarketUtils;
import com.dalverix.android.common.businessmodel.beans.ContractInfo;
import com.dalverix.android.common.event.EventBusUtil;
import com.dalverix.android.common.socketserver.market.stock.interstock.StockMarketDataFeed;
import com.dalverix.android.common.socketserver.market.stock.interstock.StockMarketDataFeedFactory;
import com.dalverix.android.common.socketserver.trader.StockTraderOrder;
import com.dalverix.android.common.socketserver.trader.stock.interstock.StockTraderDataFeed;
import com.dalverix.android.common.socketserver.trader.stock.interstock.StockTraderDataFeedFactory;
import com.drateren.beans.MarketInfo;
import com.drateren.newmtrader.R;
import com.drateren.newmtrader.activity.TradeListSetActivity;
import com.drateren.newmtrader.databinding.FragmentStockTradorderBinding;
import com.drateren.newmtrader.fragment.trade.unifiedaccount.StockTradeOneMarketFragment;

import java.util.Observable;
import java.util.Observer;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 股票下单: the stock order ticket of the trade page, over the stock account's lists: positions,
 * working orders, orders, fills and funds. The contract is the last stock shown for ordering
 * (Global.gContractInfoForOrder_stock); another stock comes from the contract page or a tap on a
 * position. Quotes of the contract are passed on to the ticket.
 */
public class StockTradOrderFragment extends BaseFragment implements Observer {

    /**
     * Each tab constant is used as an index into listFragments and into the tab and dot arrays in
     * showTab. It is also sent as currentTab to the settings screen, so the values must stay 0 to
     * 4 and in this order.
     */
    private static final int TAB_HOLD = 0;
    private static final int TAB_GUADAN = 1;
    private static final int TAB_ENTRUST = 2;
    private static final int TAB_DEAL = 3;
    private static final int TAB_FUND = 4;

    private FragmentStockTradorderBinding binding;
    private ContractInfo contractInfo;
    private StockTradeOneMarketFragment ticketFragment;
    /**
     * One slot per tab, each null until that tab is first shown.
     */
    private final Fragment[] listFragments = new Fragment[5];
    /**
     * Sent to the list settings screen so that it opens at the list currently shown.
     */
    private int currentTab = TAB_HOLD;
    private StockTraderDataFeed traderDataFeed;
    private StockTraderOrder stockTraderOrder;
    private StockMarketDataFeed marketDataFeed;

    public static StockTradOrderFragment getInstance() {
        return new StockTradOrderFragment();
    }

    @Override
    protected int layoutId() {
        // Returns 0 because this fragment supplies its view through layoutView from the binding
        // instead of by layout id.
        return 0;
    }

    @Override
    protected View layoutView(ViewGroup container) {
        binding = FragmentStockTradorderBinding.inflate(getLayoutInflater(), container, false);
        return binding.getRoot();
    }

    @Override
    public void init(View view, Bundle savedInstanceState) {
        super.init(view, savedInstanceState);
        traderDataFeed = StockTraderDataFeedFactory.getInstances(getActivity());
        stockTraderOrder = new StockTraderOrder(getActivity());
        marketDataFeed = StockMarketDataFeedFactory.getInstances();
        // Can be null when nothing has been chosen yet; the ticket copes with a null contract by
        // clearing itself.
        contractInfo = Global.gContractInfoForOrder_stock;

        binding.ivStockPoint.setVisibility(View.GONE);
        ticketFragment = StockTradeOneMarketFragment.newInstance(contractInfo);
        // commitAllowingStateLoss does not throw if the activity state was already saved, at the
        // cost of losing the change on restore.
        getChildFragmentManager().beginTransaction()
                .add(R.id.ll_stock_trade_middleview, ticketFragment)
                .commitAllowingStateLoss();

        binding.tvHold.setOnClickListener(v -> showTab(TAB_HOLD));
        binding.tvGuadan.setOnClickListener(v -> showTab(TAB_GUADAN));
        binding.tvEntrust.setOnClickListener(v -> showTab(TAB_ENTRUST));
        binding.tvDeal.setOnClickListener(v -> showTab(TAB_DEAL));
        binding.tvFund.setOnClickListener(v -> showTab(TAB_FUND));
        // The list columns of the stock account (tab 1 of the settings) for the list shown.
        binding.llTitleSet.setOnClickListener(v -> {
            Intent intent = new Intent(getActivity(), TradeListSetActivity.class);
            intent.putExtra(TradeListSetActivity.GETINTENT_FIRST, 1);
            intent.putExtra(TradeListSetActivity.GETINTENT_SECOND, currentTab);
            startActivity(intent);
        });
        showTab(TAB_HOLD);
        // Registered only after ticketFragment exists, so every quote that reaches update has a
        // ticket to go to.
        marketDataFeed.addObserver(this);
    }

    public ContractInfo getContractInfo() {
        return contractInfo;
    }

    private void setContractInfo(ContractInfo info) {
        // A null or non-stock contract is ignored, so the ticket keeps the contract it already
        // had.
        if (info == null || !MarketUtils.isStock(info)) {
            return;
        }
        contractInfo = info;
        if (ticketFragment != null) {
            ticketFragment.setContractInfo(info);
        }
    }

    /**
     * Hides every list created so far and adds or shows the chosen one, all in one transaction. It
     * then marks the chosen tab as selected and shows only its dot. tab must be between 0 and 4.
     */
    private void showTab(int tab) {
        currentTab = tab;
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        for (Fragment fragment : listFragments) {
            if (fragment != null) {
                transaction.hide(fragment);
            }
        }
        Fragment fragment = listFragments[tab];
        if (fragment == null) {
            fragment = createListFragment(tab);
            listFragments[tab] = fragment;
            // A list is added only the first time its tab is shown; after that it is just hidden
            // and shown again, so it keeps its own state while the user switches tabs.
            transaction.add(R.id.fl_holdlist, fragment);
        } else {
            transaction.show(fragment);
        }
        transaction.commitAllowingStateLoss();

        // Both arrays follow the order of the tab constants, so index i covers the same tab in
        // each.
        TextView[] tabs = {binding.tvHold, binding.tvGuadan, binding.tvEntrust, binding.tvDeal, binding.tvFund};
        View[] dots = {binding.vHoldDotSuspend, binding.vGuadanDotSuspend, binding.vEntrustDotSuspend,
                binding.vDealDotSuspend, binding.vFundDotSuspend};
        for (int i = 0; i < tabs.length; i++) {
            tabs[i].setSelected(i == tab);
            dots[i].setVisibility(i == tab ? View.VISIBLE : View.INVISIBLE);
        }
    }

    private Fragment createListFragment(int tab) {
        switch (tab) {
            case TAB_GUADAN:
                return StockTraderPageOrderGuadanFragment.newInstance(traderDataFeed, stockTraderOrder);
            case TAB_ENTRUST:
                return StockTraderPageOrderEntrustFragment.newInstance(traderDataFeed, stockTraderOrder);
            case TAB_DEAL:
                return StockTraderPageOrderDealFragment.newInstance(traderDataFeed);
            case TAB_FUND:
                return StockTraderPageOrderFundFragment.newInstance(traderDataFeed);
            // Any value other than 1 to 4, including TAB_HOLD, produces the positions list.
            default:
                StockTradePageOrderHoldFragment holdFragment = StockTradePageOrderHoldFragment.newInstance(traderDataFeed, stockTraderOrder);
                // A tap on a position puts its stock into the ticket.
                holdFragment.setStockHoldItemClickListener(hold -> {
                    if (hold != null) {
                        // Looks up the contract by the holding's exchange and contract numbers; if
                        // the lookup finds nothing, setContractInfo ignores the null.
                        ContractInfo info = MarketUtils.getContractInfo("10", hold.exchangeNo, hold.contractNo);
                        setContractInfo(info);
                    }
                });
                return holdFragment;
        }
    }

    /**
     * Quotes of the stock in the ticket; they arrive off the main thread.
     */
    @Override
    public void update(Observable o, Object data) {
        // Only MarketInfo objects count, and only while a contract is set.
        if (!(data instanceof MarketInfo) || contractInfo == null) {
            return;
        }
        MarketInfo marketInfo = (MarketInfo) data;
        // Matched by contract number alone; the exchange is not compared.
        if (!contractInfo.getContractNo().equals(marketInfo.code)) {
            return;
        }
        // The binding can be gone once the view is destroyed. Posting to the root moves the ticket
        // update from the feed's thread to the main thread.
        View root = binding == null ? null : binding.getRoot();
        if (root != null && ticketFragment != null) {
            root.post(() -> ticketFragment.setMarketInfo(marketInfo));
        }
    }

    /**
     * The contract page announces the contract it shows; a stock becomes the ticket's contract.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventBusUtil.UpdateOrderPageShowInfo event) {
        setContractInfo(event.getContractInfo());
    }

    @Override
    public void onDestroyView() {
        // Removed before the view goes away, so update stops posting to views that no longer
        // exist.
        if (marketDataFeed != null) {
            marketDataFeed.deleteObserver(this);
        }
        super.onDestroyView();
    }
}
