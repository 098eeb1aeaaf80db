/*
 * Shows the account figures for the current contract on a unified-account trade tab and hosts one
 * child trade fragment below them. onCreateView binds the views first, then initView registers
 * with the unified data feed, takes the contract from Global.gContractInfoForOrder_unifie,
 * resolves it to its main contract, fills the figures and adds the child. Fund notifications from
 * the feed and contract events from EventBus both end in afterGetJibi, which redraws the figures
 * from the feed's stored account info. onDestroyView unregisters from the feed and drops it, so
 * the feed must not be used after the view is gone.
 */
package com.drateren.newmtrader.fragment.trade.unifiedaccount;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.dalverix.android.common.base.BaseFragment;
import com.dalverix.android.common.base.Global;
import com.dalverix.android.common.business.market.MarketUtils;
import com.dalverix.android.common.business.trade.TradeUtil;
import com.dalverix.android.common.businessmodel.beans.ContractInfo;
import com.dalverix.android.common.event.EventBusUtil;
import com.dalverix.android.common.socketserver.trader.unifiedaccount.UnifiedTraderDataFeed;
import com.dalverix.android.common.socketserver.trader.unifiedaccount.UnifiedTraderDataFeedFactory;
import com.dalverix.android.common.tag.TraderTag;
import com.dalverix.android.common.utils.ArithDecimal;
import com.dalverix.android.common.utils.languageUtil.ConstantLanguages;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.drateren.beans.AccountResponseInfo;
import com.drateren.newmtrader.R;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.Observable;
import java.util.Observer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UnifiedAccountTradetabFragment extends BaseFragment implements Observer {

    private TextView tvQuanyiUnit, tvKeyongUnit;

    //权益
    private AppCompatTextView tvQuanyi;

    private LinearLayout llQuanyi;
    private AppCompatTextView tvCanuse;
    private ContractInfo contractInfo;
    private TextView tvQuanyiText;
    private SmartRefreshLayout smartrefreshlayout;
    private UnifiedTraderDataFeed unifiedTraderDataFeed;
    private UnifiedAccountTradeFragment unifiedAccountTradeFragment;
    private FragmentManager fragmentManager;
    private FrameLayout flAlertTradeError;
    private View viewGap;

    public static UnifiedAccountTradetabFragment newInstance() {
        return new UnifiedAccountTradetabFragment();
    }

    private View rootView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView= super.onCreateView(inflater, container, savedInstanceState);
        bindView(rootView);
        initView();
        return rootView;
    }

    @Override
    protected int layoutId() {
        return R.layout.fragment_unified_account_tradetab;
    }

    private void initView() {
        smartrefreshlayout.setEnableLoadmore(false);
        unifiedTraderDataFeed = UnifiedTraderDataFeedFactory.getInstances(getActivity());
        unifiedTraderDataFeed.getUnifiedFloatingProfit().addObserver(this);
        // The global is read here so that a recreated view starts on the contract last set by
        // onEventMainThread5.
        contractInfo = Global.gContractInfoForOrder_unifie;
        contractInfo = MarketUtils.getMainContractInfo(contractInfo);
        // Needs unifiedTraderDataFeed and the bound text views, so it must run after the feed
        // lookup above and after bindView.
        afterGetJibi();
        // The child manager is stored before selectShowFragment, which builds its transaction from
        // it.
        fragmentManager = getChildFragmentManager();
        selectShowFragment();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the addObserver in initView, so the feed no longer calls update on this
        // destroyed view.
        unifiedTraderDataFeed.getUnifiedFloatingProfit().deleteObserver(this);
        unifiedTraderDataFeed=null;
    }

    /**
     * Creates the child trade fragment once and later only shows it and passes it the new
     * contract and the current refresh layout, so its state survives contract switches.
     */
    private void selectShowFragment() {
        // With one child, the hide and the show in the else branch cancel out inside this single
        // transaction, so the child ends up visible on every path.
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        hideFragment(transaction);
        smartrefreshlayout.setEnableRefresh(true);
        if (unifiedAccountTradeFragment == null) {
            unifiedAccountTradeFragment = UnifiedAccountTradeFragment.newInstance(contractInfo);
            transaction.add(R.id.framelayout, unifiedAccountTradeFragment);
            unifiedAccountTradeFragment.setSmartRefreshLayout(smartrefreshlayout);
        } else {
            transaction.show(unifiedAccountTradeFragment);
            unifiedAccountTradeFragment.setContractInfo(contractInfo);
            // A recreated view has a new refresh layout; the child's recreated view listens to it.
            unifiedAccountTradeFragment.setSmartRefreshLayout(smartrefreshlayout);
        }

        // State-loss commit lets this run from EventBus events that arrive after the host state is
        // saved, without throwing IllegalStateException.
        transaction.commitAllowingStateLoss();
    }

    private void hideFragment(FragmentTransaction transaction) {

        if (unifiedAccountTradeFragment != null && !unifiedAccountTradeFragment.isHidden()) {
            transaction.hide(unifiedAccountTradeFragment);
        }

    }


    /**
     * The feed may notify on any thread, so this hops to the main thread before touching views.
     * Only fund-type TraderTag notifications cause a redraw.
     */
    @Override
    public void update(Observable observable, Object o) {
        if (o instanceof TraderTag) {
            if (((TraderTag) o).mType == TraderTag.UNIFIED_TRADER_TYPE_FUND) {
                // Emitting a single dummy value lets afterGetJibi run on the main thread, and
                // addDisposable hands the subscription to the base fragment.
                addDisposable(io.reactivex.Observable.just(1).observeOn(AndroidSchedulers.mainThread()).subscribe(integer -> {
                    afterGetJibi();
                }));

            }
        }
    }

    /**
     * Chooses one of three account sources by contract kind. Stock is tested first, so a contract
     * that matches both stock and energy uses the stock branch. Stock and futures amounts pass
     * through a rate conversion and take their unit from ConstantLanguages. The energy branch
     * shows raw values with a fixed unit string. If the chosen info is still null, the method
     * returns and the previous text stays on screen.
     */
    private void afterGetJibi() {
        if (MarketUtils.isStock(contractInfo)) {
            AccountResponseInfo info = unifiedTraderDataFeed.getUnifiedFloatingProfit().getJibiInfoStock();
            if (info == null) return;
            tvQuanyi.setText(ArithDecimal.getProfitShow(ConstantLanguages.rateStockDiv(info.totleFund)));
            // The available amount for stocks is computed by ConstantLanguages.getCanUse from the
            // whole info, not read from a field.
            tvCanuse.setText(ArithDecimal.getProfitShow(ConstantLanguages.rateStockDiv(ConstantLanguages.getCanUse(info))));
            tvQuanyiText.setText(getString(R.string.tab2fragment_tradepage_allmarket));
            ConstantLanguages.currencyType(getContext(), tvQuanyiUnit);
            ConstantLanguages.currencyType(getContext(), tvKeyongUnit);
        } else if (TradeUtil.isEnergyInfo(contractInfo)) {
            AccountResponseInfo info = unifiedTraderDataFeed.getUnifiedFloatingProfit().getJibiInfoINE();
            if (info == null) return;
            tvQuanyi.setText(ArithDecimal.getProfitShow(info.todayBalance));
            tvCanuse.setText(ArithDecimal.getProfitShow(info.todayCanUse));
            tvQuanyiText.setText(getString(R.string.trade_order_show4));
            tvQuanyiUnit.setText(getString(R.string.trade_order_show8));
            tvKeyongUnit.setText(getString(R.string.trade_order_show8));
        } else {
            AccountResponseInfo info = unifiedTraderDataFeed.getUnifiedFloatingProfit().getJibiInfoFutures();
            if (info == null) return;
            tvQuanyi.setText(ArithDecimal.getProfitShow(ConstantLanguages.rateDiv(info.todayBalance)));
            tvCanuse.setText(ArithDecimal.getProfitShow(ConstantLanguages.rateDiv(info.todayCanUse)));
            tvQuanyiText.setText(getString(R.string.trade_order_show4));
            ConstantLanguages.currencyType(getContext(), tvQuanyiUnit);
            ConstantLanguages.currencyType(getContext(), tvKeyongUnit);
        }
    }

    /**
     * eventbus
     *
     * @param clickOrderPageEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread3(EventBusUtil.ClickOrderPageEvent clickOrderPageEvent) {
        int clikType = clickOrderPageEvent.getClickType();
        switch (clikType) {
            case 1:

                contractInfo = clickOrderPageEvent.getContractInfo();

                afterGetJibi();
                break;
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread5(EventBusUtil.UpdateOrderPageShowInfo updateOrderPageShowInfo) {
        ContractInfo info = updateOrderPageShowInfo.getContractInfo();
        // Contracts that are neither global futures nor stocks are ignored. An accepted contract
        // is stored globally, resolved to its main contract, redrawn and passed on to the child.
        if (MarketUtils.isGlobalFuture(info) || MarketUtils.isStock(info)) {
            Global.gContractInfoForOrder_unifie = info;
            contractInfo = info;
            contractInfo = MarketUtils.getMainContractInfo(contractInfo);
            afterGetJibi();
            selectShowFragment();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(final EventBusUtil.IsTradeShowError event) {
        // flAlertTradeError stays null until bindView runs, so events that arrive earlier are
        // dropped.
        if(flAlertTradeError==null) return;
        // Only events with trade type "U" toggle the banner; other types leave it as it is.
        if (event.getTradeType().equals("U")) {
            if (event.isShowError()) {
                flAlertTradeError.setVisibility(View.VISIBLE);
            } else {
                flAlertTradeError.setVisibility(View.GONE);
            }
        }
    }


    private void bindView(View view) {
        tvQuanyi = (AppCompatTextView) view.findViewById(R.id.tv_quanyi);
        tvQuanyiUnit = (TextView) view.findViewById(R.id.tv_quanyi_unit);
        tvCanuse = (AppCompatTextView) view.findViewById(R.id.tv_canuse);
        tvKeyongUnit = (TextView) view.findViewById(R.id.tv_keyong_unit);
        smartrefreshlayout = (SmartRefreshLayout) view.findViewById(R.id.smartrefreshlayout);
        tvQuanyiText = (TextView) view.findViewById(R.id.tv_quanyi_text);
        flAlertTradeError = (FrameLayout) view.findViewById(R.id.fl_alert_trade_error);
        llQuanyi = (LinearLayout) view.findViewById(R.id.ll_quanyi);

        // Both touch listeners post the "HIDE_SEARCH_POP" string event and return false, so the
        // touch still reaches the view's normal handling.
        llQuanyi.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                EventBus.getDefault().post("HIDE_SEARCH_POP");
                return false;
            }
        });
        viewGap = view.findViewById(R.id.view_gap);

        viewGap.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                EventBus.getDefault().post("HIDE_SEARCH_POP");
                return false;
            }
        });
    }

    /**
     * Returns the main contract when the last change came from initView or onEventMainThread5, but
     * the raw event contract after a type-1 click.
     */
    public ContractInfo getContractInfo() {
        return contractInfo;
    }


}
