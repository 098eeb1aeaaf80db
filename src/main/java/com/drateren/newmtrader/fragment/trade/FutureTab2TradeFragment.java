/*
 * Hosts the futures trading tab of a contract screen. It swaps two child fragments in one frame, a
 * regular order page and a point-order page, and shows balance and available funds in a top bar.
 * It observes a TraderDataFeed and that feed's floating-profit object, and account updates go
 * through a weak-reference handler that re-reads the funds. EventBus subscribers change whether
 * pull-to-refresh is allowed, the sub-page it reloads, the contract shown, futures logout and an
 * error banner. The root view is built once and reused for later view creations.
 */
package com.drateren.newmtrader.fragment.trade;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.FragmentTransaction;

import com.dalverix.android.common.base.BaseFragment;
import com.dalverix.android.common.base.Global;
import com.dalverix.android.common.business.market.MarketUtils;
import com.dalverix.android.common.business.mychoose.ChooseUtils;
import com.dalverix.android.common.businessmodel.beans.ContractInfo;
import com.dalverix.android.common.event.EventBusUtil;
import com.dalverix.android.common.event.TradePageRefreshEvent;
import com.dalverix.android.common.socketserver.trader.future.interfuture.TraderDataFeed;
import com.dalverix.android.common.socketserver.trader.future.interfuture.TraderDataFeedFactory;
import com.dalverix.android.common.tag.TraderTag;
import com.dalverix.android.common.utils.ArithDecimal;
import com.dalverix.android.common.utils.languageUtil.ConstantLanguages;
import com.dalverix.android.pointorder.mvvm.view.fragment.PointOrderFragment2;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.drateren.beans.AccountResponseInfo;
import com.drateren.newmtrader.R;
import com.drateren.newmtrader.module.contractdetail.ContractDetail3Activity;

import java.lang.ref.WeakReference;
import java.util.Observable;
import java.util.Observer;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Registered as an Observer in both onStart and onResume; java.util.Observable ignores an observer
 * already in its set, so the double registration adds it only once, and the matching removals in
 * onPause and onStop are harmless when repeated.
 */
public class FutureTab2TradeFragment extends BaseFragment implements Observer {
    private TraderDataFeed traderDataFeed;
    private View rootView;
    private AppCompatTextView tvQuanyi, tvCanuse;
    private SmartRefreshLayout smartrefreshlayout;
    private TextView tvQuanyiUnit ,tvKeyongUnit;
    /**
     * Values 0 to 4 choose which lists pull-to-refresh reloads; only ClickOrderQueryEvent sets it,
     * and setShowFragment does not change it.
     */
    public int selectedPage = 0;//定义当前选中的tab页面

    private FuturesTradOrderFragment tradOrderFragment;
    private PointOrderFragment2 pointOrderFragment;
    private ContractInfo contractInfo;
    /**
     * Shown or hidden by IsTradeShowError events whose trade type is "F".
     */
    private FrameLayout flAlertTradeError;//异常告警
    @Override
    protected int layoutId() {
        return R.layout.activity_futures_tradeorder;
    }

    public static FutureTab2TradeFragment newInstance() {
        return new FutureTab2TradeFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A view can have only one parent, so a cached root is detached from its old container
        // before it is returned again. bindView must run before initView, which uses
        // smartrefreshlayout. refreshTabIndex runs last because it needs the feed and contract set
        // by initView.
        if (rootView == null) {
            View view = super.onCreateView(inflater, container, savedInstanceState);
            bindView(view);
            rootView = view;
            initView();
            viewListener();
            refreshTabIndex();
        } else {
            ViewGroup group = (ViewGroup) rootView.getParent();
            if (group != null) {
                group.removeView(rootView);
            }
        }
        return rootView;
    }
    private void refreshTabIndex(){
        int tabIndex=0;
        if(getActivity() instanceof ContractDetail3Activity){
            ContractDetail3Activity contractDetail3Activity=(ContractDetail3Activity)getActivity();
            tabIndex =contractDetail3Activity.getBottomTradeTabIndex();
        }
        // Host tab index 3 selects page 1, the point-order page; every other index, including the
        // default 0 when the host is not ContractDetail3Activity, selects page 0.
        int page=tabIndex==3?1:0;
        setShowFragment(page);
        updateZijinAtTopBar();//刷新本地数据
    }

    @Override
    public void onResume() {
        super.onResume();
        if (traderDataFeed != null) {
            traderDataFeed.addObserver(this);
            traderDataFeed.getFloatingProfit().addObserver(this);
        }
        // Re-reads the global order contract on each resume so a contract chosen while the
        // fragment was paused is passed to the child pages.
        contractInfo = Global.gContractInfoForOrder;
        refreshTabIndex();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (traderDataFeed != null) {
            traderDataFeed.deleteObserver(this);
            traderDataFeed.getFloatingProfit().deleteObserver(this);
        }
    }

    private void initView() {

        // The feed is fetched once per fragment instance and kept across view reuse.
        if (traderDataFeed == null) {
            traderDataFeed = TraderDataFeedFactory.getInstances(getBaseActvity());
        }
        contractInfo = Global.gContractInfoForOrder;
        // Fallback when no order contract is set: take the list entry at gContractInfoIndex only
        // if that index is in range, and publish it as the global order contract only if it is a
        // global future. contractInfo can still end up null.
        if (contractInfo == null) {
            if (Global.gContractInfoList.size() > Global.gContractInfoIndex) {
                contractInfo = Global.gContractInfoList.get(Global.gContractInfoIndex);
            }
            if (contractInfo != null) {
                if (MarketUtils.isGlobalFuture(contractInfo)) {
                    Global.gContractInfoForOrder = contractInfo;
                }
            }
        }
        // Created during onCreateView, so the handler's messages run on that thread; update()
        // posts to it.
        baseHandler = new MyHandler(this);
        // Refresh stays off until setShowFragment turns it on for page 0.
        smartrefreshlayout.setEnableLoadmore(false);
        smartrefreshlayout.setEnableRefresh(false);
    }

    private void viewListener() {

        smartrefreshlayout.setOnRefreshListener((refreshLayout) -> {
            if (traderDataFeed != null) {
                switch (selectedPage) {
                    case 0:
                        traderDataFeed.refreshHoldTotalList();
                        break;
                    case 1:
                        traderDataFeed.refreshQueueList();
                        traderDataFeed.refreshOrderList();
                        break;
                    case 2:
                        traderDataFeed.refreshOrderList();
                        break;
                    case 3:
                        traderDataFeed.refreshFilledList();
                        traderDataFeed.refreshFilledTotalList();
                        break;
                    case 4:
                        traderDataFeed.refreshAccountList();
                        break;
                }
                // Closes the refresh indicator after a 2000 ms delay; the flag reports success
                // only when the feed exists.
                smartrefreshlayout.finishRefresh(2000, true);
            } else {
                smartrefreshlayout.finishRefresh(2000, false);//传入false表示刷新失败
            }

        });
    }

    /**
     * 设置显示的Fragment
     */
    private void setShowFragment(int clickPosition) {
        FragmentTransaction beginTransaction = getChildFragmentManager().beginTransaction();
        // Both children are hidden first, so only the page chosen below stays visible in the
        // shared frame.
        hideFragment(beginTransaction);
        // This only stores the current contractInfo back into the same field.
        setActionbarShow(contractInfo);
        switch (clickPosition) {

            case 0:
                // Each child is created and added on first use; later switches show the existing
                // instance and push the current contract into it instead of recreating it.
                if (tradOrderFragment == null) {
                    tradOrderFragment = FuturesTradOrderFragment.newInstance(traderDataFeed, contractInfo, getActivity());
                    beginTransaction.add(R.id.framelayout, tradOrderFragment);
                } else {
                    beginTransaction.show(tradOrderFragment);
                    tradOrderFragment.setContractInfo(getBaseActvity(), contractInfo, true);
                    tradOrderFragment.setBottomMsgShow();
                }
                smartrefreshlayout.setEnableRefresh(true);
                break;


            case 1:
                if (pointOrderFragment == null) {
                    pointOrderFragment = PointOrderFragment2.newInstance(contractInfo, getActivity(), "future");
                    beginTransaction.add(R.id.framelayout, pointOrderFragment);
                } else {
                    beginTransaction.show(pointOrderFragment);
                    pointOrderFragment.setContractInfo(contractInfo, true, getActivity());
                }
                smartrefreshlayout.setEnableRefresh(false);
                break;
        }
        // commitAllowingStateLoss lets the switch go through even after the fragment's state has
        // been saved, such as when an event arrives in the background, at the cost of that change
        // not being restored.
        beginTransaction.commitAllowingStateLoss();
    }

    private void hideFragment(FragmentTransaction beginTransaction) {
        if (tradOrderFragment != null) {
            beginTransaction.hide(tradOrderFragment);
        }

        if (pointOrderFragment != null) {
            beginTransaction.hide(pointOrderFragment);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Unregisters from both sources, mirroring onPause; the floating-profit object is
        // null-checked here before use.
        if (traderDataFeed != null && traderDataFeed.getFloatingProfit() != null) {
            traderDataFeed.getFloatingProfit().deleteObserver(this);
        }
        if (traderDataFeed != null) {
            traderDataFeed.deleteObserver(this);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (traderDataFeed != null) {
            traderDataFeed.addObserver(this);
        }
        if (traderDataFeed != null && traderDataFeed.getFloatingProfit() != null) {
            traderDataFeed.getFloatingProfit().addObserver(this);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    public void updateZijinAtTopBar() {
        // Skips the update when no feed exists or the fragment is not attached, since getContext()
        // would not give a usable context then.
        if (traderDataFeed == null || !isAdded()) {
            return;
        }
        if (traderDataFeed.getFloatingProfit() == null) {
            return;
        }
        if (tvQuanyiUnit != null)  ConstantLanguages.currencyType(getContext(),tvQuanyiUnit);
        if(tvKeyongUnit!=null) ConstantLanguages.currencyType(getContext(),tvKeyongUnit);

        AccountResponseInfo jibiInfo = traderDataFeed.getFloatingProfit().getJibiInfo();
        if (tvQuanyi != null) {
            // Shows "--" when the feed has no account info yet; otherwise the balance goes through
            // rateDiv and is then formatted by getProfitShow.
            tvQuanyi.setText(jibiInfo == null ? "--" : ArithDecimal.getProfitShow(ConstantLanguages.rateDiv(jibiInfo.todayBalance)));
        }
        if (tvCanuse != null) {
            tvCanuse.setText(jibiInfo == null ? "--" : ArithDecimal.getProfitShow(ConstantLanguages.rateDiv(jibiInfo.todayCanUse)));

        }
    }


    /**
     * Static and holding only a weak reference, so queued messages do not keep a destroyed
     * fragment alive; a cleared reference makes the message a no-op.
     */
    private static class MyHandler extends Handler {
        private WeakReference<FutureTab2TradeFragment> weakReference;

        MyHandler(FutureTab2TradeFragment activity) {
            weakReference = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            if (weakReference.get() == null) {
                return;
            }
            // what 1 is the only message handled, and update() is the only code shown that sends
            // it.
            if (msg.what == 1) {// 更新资金信息
                weakReference.get().updateZijinAtTopBar();
            }
        }
    }


    public void setActionbarShow(final ContractInfo contractInfo) {
        this.contractInfo = contractInfo;
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(TradePageRefreshEvent event) {
        // Lets child pages switch pull-to-refresh on or off while they are shown.
        smartrefreshlayout.setEnableRefresh(event.isCanRefresh);
    }

    /**
     * 选中页面
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread2(final EventBusUtil.ClickOrderQueryEvent event) {
        selectedPage = event.getClickPage();
    }

    /**
     * 点击刷新topView
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread3(final EventBusUtil.ClickOrderPageEvent event) {
        // Type 0 redraws the funds; type 1 only stores the contract without refreshing the child
        // pages, which receive it on the next setShowFragment.
        if (event.getClickType() == 0) {
            updateZijinAtTopBar();
        }else if(event.getClickType() == 1) {
            setActionbarShow(event.getContractInfo());
        }
    }

    /**
     * 当账号退出登录的时候
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread4(final EventBusUtil.TradeQuitLogin event) {
        // Type 0 is a futures logout. Both observers are removed before loginOut, so the fragment
        // stops reacting to the feed. onStart or onResume will register it again later.
        if (event.getTradeType() == 0) {//期货退出登录
            if (traderDataFeed != null) {
                traderDataFeed.deleteObserver(this);
                traderDataFeed.getFloatingProfit().deleteObserver(this);
                traderDataFeed.loginOut();
            }
            ChooseUtils.noticeUpdate();
        }
    }

    /**
     * 通知更新顶部信息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread5(final EventBusUtil.UpdateOrderPageShowInfo event) {
        ContractInfo contractInfo2 = event.getContractInfo();
        // Contracts that are not global futures are ignored. Otherwise refreshTabIndex shows the
        // current page again with the new contract and redraws the funds.
        if (MarketUtils.isGlobalFuture(contractInfo2)) {
            contractInfo = contractInfo2;
            refreshTabIndex();
        }
    }

    /**
     * 当调用验证是否允许委托下单的时候，对异常进行提示
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread5(final EventBusUtil.CheckOrderWindowsShow event) {
        if(event.getisWindowsShow()){
            switch(event.getType()){
                case 0:

                    break;
                case 1:

                    break;
            }
        }else{
            switch(event.getType()){
                case 0:

                    break;
                case 1:

                    break;
            }
        }
    }

    /**
     * 当Trade交易服务器异常时候的
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(final EventBusUtil.IsTradeShowError event) {
        // Only events typed "F" toggle this banner; when the view has no such banner the event is
        // dropped.
        if(event.getTradeType().equals("F")){
            if(flAlertTradeError !=null){
                if(event.isShowError()){
                    flAlertTradeError.setVisibility(View.VISIBLE);
                }else{
                    flAlertTradeError.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public void update(Observable observable, Object data) {
        // Only account-type TraderTag notifications matter. They are sent to the handler, so the
        // top bar is redrawn on the handler's thread and not on the thread that notified.
        if (data instanceof TraderTag) {
            if (((TraderTag) data).mType == TraderTag.TRADER_TYPE_ACCOUNT && baseHandler != null) {//账户余额更新
                baseHandler.sendEmptyMessage(1);
            }
        }
    }

    /**
     * Some of these lookups are null-checked before use elsewhere, so the layout may omit those
     * views.
     */
    private void bindView(View view) {
        tvQuanyi = (AppCompatTextView) view.findViewById(R.id.tv_quanyi);
        tvCanuse = (AppCompatTextView) view.findViewById(R.id.tv_canuse);
        smartrefreshlayout = (SmartRefreshLayout) view.findViewById(R.id.smartrefreshlayout);
        tvQuanyiUnit =  view.findViewById(R.id.tv_quanyi_unit);
        tvKeyongUnit =  view.findViewById(R.id.tv_keyong_unit);
        flAlertTradeError = view.findViewById(R.id.fl_alert_trade_error);
    }
}
