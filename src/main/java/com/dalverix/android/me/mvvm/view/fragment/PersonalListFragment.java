/*
 * Hosts the personal centre sub-list and keeps it in step with app events. init builds a
 * PersonalListProxyView around this fragment and a PersonalListBindView around that proxy, then
 * lets the bind view set up the inflated layout. After that, EventBus handlers on the main thread
 * ask the proxy to refresh the news count, and after trade login changes to update the clickable
 * state.
 */
package com.dalverix.android.me.mvvm.view.fragment;

import android.os.Bundle;
import android.view.View;

import com.dalverix.android.common.base.BaseFragment;
import com.dalverix.android.common.businessmodel.db.NotificationBean;
import com.dalverix.android.common.event.CheckTradeLoginEvent;
import com.dalverix.android.common.event.EventBusUtil;
import com.dalverix.android.me.R;
import com.dalverix.android.me.mvvm.viewmodel.PersonalListBindView;
import com.dalverix.android.me.mvvm.viewmodel.PersonalListProxyView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PersonalListFragment extends BaseFragment {

    private PersonalListProxyView personalListProxyView;
    private PersonalListBindView personalListBindView;

    @Override
    protected int layoutId() {
        return R.layout.fragment_personal_list;
    }

    /**
     * 创建个人中心子列表的fragment
     */
    public static PersonalListFragment newInstance() {

        return new PersonalListFragment();
    }

    @Override
    public void init(View view, Bundle savedInstanceState) {
        super.init(view, savedInstanceState);
        personalListProxyView = new PersonalListProxyView(this);
        // The proxy has to exist before the bind view, which is built on it; ensureUI then works
        // on the layout view handed to init.
        personalListBindView = new PersonalListBindView(personalListProxyView);

        personalListBindView.ensureUI(view);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventNotificationBean(NotificationBean bean) {
        // Any NotificationBean event, whatever its contents, triggers a news count reload.
        personalListProxyView.getNewsCount();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventOnMainThread2(EventBusUtil.TradeQuitLogin tradeQuitLogin) {
        // A trade logout refreshes both the count and which rows can be clicked.
        personalListProxyView.getNewsCount();
        personalListProxyView.setCanClick();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventOnMainThread(CheckTradeLoginEvent checkTradeLoginEvent) {
        // Only a check reporting a futures, unified or stock login triggers a refresh; with none
        // of these three true the list stays as it is.
        if (checkTradeLoginEvent.isFuturesLogin() || checkTradeLoginEvent.isUnifiedLogin() || checkTradeLoginEvent.isStockLogin()) {
            personalListProxyView.getNewsCount();
            personalListProxyView.setCanClick();
        }
    }
}
