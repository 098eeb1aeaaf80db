/*
 * Hosts the service tab screen. init builds a TabServiceProxyview around this fragment and a
 * TabServiceBindview over it, which then sets up the views. The fragment drives the proxy from
 * lifecycle and EventBus events. It starts and pauses the banner on resume and pause, and ends the
 * refresh and load-more of refreshLayout when the "tab_service_finish_refresh" string arrives. It
 * also asks for the news count again on notification and login events. Each handler checks the
 * proxy for null, so a call that comes before init does nothing.
 */
package com.dalverix.android.service.mvvm.view.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.dalverix.android.common.base.BaseFragment;
import com.dalverix.android.common.businessmodel.db.NotificationBean;
import com.dalverix.android.common.event.CheckTradeLoginEvent;
import com.dalverix.android.common.event.EventBusUtil;
import com.dalverix.android.service.R;
import com.dalverix.android.service.mvvm.viewmodel.TabServiceBindview;
import com.dalverix.android.service.mvvm.viewmodel.TabServiceProxyview;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TabServiceFragment extends BaseFragment {

    private TabServiceProxyview tabServiceProxyview;
    private TabServiceBindview tabServiceBindview;

    public static TabServiceFragment newInstance() {
        return new TabServiceFragment();
    }

    @Override
    protected int layoutId() {
        return R.layout.tab_service_fragment;
    }

    @Override
    public void init(View view, Bundle savedInstanceState) {
        super.init(view, savedInstanceState);
        tabServiceProxyview = new TabServiceProxyview(this);
        // The order matters: the bind view is built from the proxy it is given, and ensureUI then
        // works on the inflated view.
        tabServiceBindview = new TabServiceBindview(tabServiceProxyview);
        tabServiceBindview.ensureUI(view);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (tabServiceProxyview != null) {
            tabServiceProxyview.bannerView.start();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (tabServiceProxyview != null) {
            tabServiceProxyview.bannerView.pause();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventOnMainThread(String data) {
        // SchoolFragment posts this string after each of its requests. Both indicators are closed,
        // whichever one was running.
        if (TextUtils.equals(data, "tab_service_finish_refresh")) {
            if (tabServiceProxyview != null) {
                tabServiceProxyview.refreshLayout.finishLoadmore();
                tabServiceProxyview.refreshLayout.finishRefresh();
            }
        }

    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventNotificationBean(NotificationBean notificationBean) {
        if (tabServiceProxyview != null) {
            tabServiceProxyview.getNewsCount();

        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventOnMainThread2(EventBusUtil.TradeQuitLogin bean) {
        if (tabServiceProxyview != null) {
            tabServiceProxyview.getNewsCount();

        }
    }

    /**
     * EventBus picks between the two EventOnMainThread overloads by the type of the posted event,
     * String or CheckTradeLoginEvent.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventOnMainThread(CheckTradeLoginEvent bean) {
        // Counts are reloaded only when at least one of the three logins is active; an event with
        // all three flags false is ignored.
        if (bean.isFuturesLogin() || bean.isUnifiedLogin() || bean.isStockLogin()) {
            if (tabServiceProxyview != null) {
                tabServiceProxyview.getNewsCount();

            }
        }
    }

    public void refresh() {

    }
}
