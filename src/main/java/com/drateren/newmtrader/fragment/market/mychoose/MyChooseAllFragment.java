/*
 * Shows every watchlisted contract in a MarketListView through a MarketViewUtils built in init
 * from ChooseUtils.getAllChoose(), with a subscribe banner in ll_subscribe that the user can
 * close. Binding starts in init, starts again on each onShow and stops on onHide. MyChooseEvent
 * and TradeLogin events push a fresh watchlist into the same MarketViewUtils.
 */
package com.drateren.newmtrader.fragment.market.mychoose;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dalverix.android.common.base.BaseFragment;
import com.dalverix.android.common.business.market.MarketTpye;
import com.dalverix.android.common.business.market.MarketViewUtils;
import com.dalverix.android.common.business.mychoose.ChooseUtils;
import com.dalverix.android.common.event.EventBusUtil;
import com.dalverix.android.common.event.MyChooseEvent;
import com.dalverix.android.common.utils.LogUtils;
import com.dalverix.android.common.utils.WordUtils;
import com.dalverix.android.common.view.MarketListView;
import com.drateren.newmtrader.R;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的自选 -> 全部
 */
public class MyChooseAllFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Always true, so initData logs on every call.
     */
    private static final boolean DE_BUG = true;

    MarketViewUtils marketViewUtils;

    /**
     * Creates a new instance on every call, unlike the shared instances of the futures, HK and KR
     * tabs.
     */
    public static MyChooseAllFragment newInstance() {
        MyChooseAllFragment fragment = new MyChooseAllFragment();

        return fragment;
    }

    private MarketListView marketListView;
    private ImageView ivClose;
    private LinearLayout llSubscribe;

    @Override
    public void init(View view, Bundle savedInstanceState) {
        super.init(view, savedInstanceState);
        bindView(view);
        ivClose = view.findViewById(R.id.iv_close);
        llSubscribe = view.findViewById(R.id.ll_subscribe);
        ivClose.setOnClickListener(this);
        initData();
    }

    private void initData() {
        if (DE_BUG) LogUtils.d(TAG, "initData()");

        // Marked as the watchlist page and bound at once, so data flows before the first onShow,
        // which calls startBind again.
        marketViewUtils = new MarketViewUtils(getContext(),
                marketListView,
                ChooseUtils.getAllChoose(),
                MarketTpye.ALL,
                true,
                false);
        marketViewUtils.setTAG(TAG);
        marketViewUtils.isMyChoosePage(true);
        marketViewUtils.startBind();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNeedUpEvent(MyChooseEvent event) {
        // Only events that carry this fragment's TAG replace the list data, but the subscribe
        // banner is refreshed for every MyChooseEvent.
        if (TAG.equals(event.tag)) {
            marketViewUtils.updateData(ChooseUtils.getAllChoose());
        }
        WordUtils.isSubscribe(getContext(), ChooseUtils.getAllChoose(), llSubscribe, null);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNeedUpEvent(EventBusUtil.TradeLogin event) {
        // Refreshes after any trade login; marketViewUtils exists here only because init has
        // already run.
        marketViewUtils.updateData(ChooseUtils.getAllChoose());
    }

    @Override
    public void onShow() {
        super.onShow();

        // Rebinds, refreshes the banner from the current watchlist, then redraws the list through
        // notifyDiaplayDataSetChanged.
        if (marketViewUtils != null) {
            marketViewUtils.startBind();
        }
        WordUtils.isSubscribe(getContext(), ChooseUtils.getAllChoose(), llSubscribe, null);
        if (marketViewUtils != null) {
            marketViewUtils.notifyDiaplayDataSetChanged();
        }
    }

    @Override
    public void onHide() {
        super.onHide();
        if (marketViewUtils != null) {
            marketViewUtils.stopBind();
        }
    }

    /**
     * Needs init to have run first; before that marketViewUtils is null.
     */
    public void updateClean() {
        marketViewUtils.updateClean();
    }

    public MarketViewUtils getMarketViewUtils() {
        return marketViewUtils;
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.iv_close) {
            // Closing the banner hands ll_subscribe to WordUtils.setSubscribe.
            WordUtils.setSubscribe(getContext(), llSubscribe);
        }
    }

    private void bindView(View view) {
        marketListView = (MarketListView) view.findViewById(R.id.marketListView);
    }

    @Override
    protected int layoutId() {
        return R.layout.fragment_my_choose_all;
    }
}
