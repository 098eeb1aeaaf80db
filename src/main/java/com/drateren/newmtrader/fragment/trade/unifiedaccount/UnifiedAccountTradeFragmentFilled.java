/*
 * Shows the unified account's filled trade records in a RecyclerView under a row of column headers
 * read from the TradeListSetDao settings. A persisted flag, Global.isShowMingXi_Unified, picks
 * between the detailed list and the total list from the unified data feed, and also picks the
 * column set and the switch label. Tapping tvSwitch flips the flag, reloads the list and saves the
 * choice. onCreateView binds the views, then builds the list, headers and adapter in that order.
 * On start it runs an option data check on the futures filled records once, refreshing the trader
 * feed lists on success or offering a retry dialog on failure.
 */
package com.drateren.newmtrader.fragment.trade.unifiedaccount;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.dalverix.android.common.base.BaseFragment;
import com.dalverix.android.common.base.Global;
import com.dalverix.android.common.business.option.OptionAUtils;
import com.dalverix.android.common.business.option.OptionUtils;
import com.dalverix.android.common.business.trade.AddViewUtil;
import com.dalverix.android.common.businessmodel.db.TradeListSetBean;
import com.dalverix.android.common.db.beandao.TradeListSetDao;
import com.dalverix.android.common.db.manager.AccessDbManager;
import com.dalverix.android.common.socketserver.trader.future.interfuture.TraderDataFeedFactory;
import com.dalverix.android.common.socketserver.trader.unifiedaccount.UnifiedTraderDataFeed;
import com.dalverix.android.common.socketserver.trader.unifiedaccount.UnifiedTraderDataFeedFactory;
import com.dalverix.android.common.utils.ActivityUtils;
import com.dalverix.android.common.utils.LogUtils;
import com.dalverix.android.common.utils.SharePrefUtil;
import com.drateren.beans.FilledResponseInfo;
import com.drateren.newmtrader.R;
import com.drateren.newmtrader.adapter.UnifiedAccountTradeAdapterFilled;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class UnifiedAccountTradeFragmentFilled extends BaseFragment {

    private View rootView;
    private RecyclerView rvFilled;
    private LinearLayout llTitleUnifiedFilled, llHold;
    private TextView tvSwitch;
    private View v_filled_line1, v_filled_line2;
    /**
     * Created once by setAdapterFilled and holds the same filledList instance, so filling that
     * list in place feeds the adapter; nulled in onDestroyView.
     */
    private UnifiedAccountTradeAdapterFilled adapterFilled;
    private List<FilledResponseInfo> filledList;

    /**
     * Current column settings, replaced on each addTitleView and passed to the adapter so rows
     * match the header columns.
     */
    private List<TradeListSetBean> tradeListSetBeanList;

    private UnifiedTraderDataFeed unifiedTraderDataFeed;

    boolean isFirstCheckOption = true;

    public static UnifiedAccountTradeFragmentFilled newInstance() {
        return new UnifiedAccountTradeFragmentFilled();
    }

    @Override
    protected int layoutId() {
        return R.layout.fragment_unified_account_trade_fragment_filled;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class inflates layoutId(); bindView must run before initView because initView
        // reads rvFilled, tvSwitch and the title layout.
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        bindView(rootView);
        initView();
        setViewsColor();
        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        handleOptions();
    }

    private void initView() {
        // This list object is handed to the adapter and afterwards only cleared and refilled, not
        // replaced, while the view exists.
        filledList = new ArrayList<>();

        ActivityUtils.setRecyclerViewVertical(getActivity(),rvFilled);

        unifiedTraderDataFeed = UnifiedTraderDataFeedFactory.getInstances(getActivity());

        // The saved choice is loaded before addTitleView because the header column set depends on
        // it; the default false selects the total view.
        Global.isShowMingXi_Unified = (boolean) SharePrefUtil.get(getActivity(), "isshow_mingxi_unified", false);

        addTitleView();
        setAdapterFilled();

        // setAdapterFilled must already have run here, since setFilledList returns early while
        // adapterFilled is null.
        setFilledList(getFilledList());

        tvSwitch.setOnClickListener(v -> {
            // Flip first, then reload, so getFilledList reads the new mode and updates the label
            // before the choice is written back to preferences.
            Global.isShowMingXi_Unified = !Global.isShowMingXi_Unified;
            setFilledList(getFilledList());
            SharePrefUtil.put(getActivity(), "isshow_mingxi_unified", Global.isShowMingXi_Unified);
        });
    }

    private void addTitleView(){
        // column settings differ between the detail (mingxi) and total (heji) views
        if (Global.isShowMingXi_Unified)
            tradeListSetBeanList = AccessDbManager.create(TradeListSetDao.class).getListBean("unified", "fill_mingxi", true, false);
        else
            tradeListSetBeanList = AccessDbManager.create(TradeListSetDao.class).getListBean("unified", "fill_heji", true, false);
        LogUtils.i("tradeListSetBeanList...unified...hold..." + tradeListSetBeanList.size());
        // Clearing first keeps repeated calls, such as the one from every setFilledList, from
        // stacking duplicate header views.
        llTitleUnifiedFilled.removeAllViews();
        for (int i = 0; i < tradeListSetBeanList.size(); i++) {
            TradeListSetBean bean = tradeListSetBeanList.get(i);
            llTitleUnifiedFilled.addView(AddViewUtil.Companion.addTradeListTitleView(getActivity(), bean));
        }
    }

    public void updateTitleView() {
        addTitleView();
        setAdapterFilled();
    }

    private void setAdapterFilled() {
        // The first call creates and attaches the adapter; later calls only hand it the new
        // columns, keeping the same adapter on the RecyclerView.
        if (adapterFilled == null) {
            adapterFilled = new UnifiedAccountTradeAdapterFilled(getActivity(), R.layout.item_adapter_unifiedaccount_filled, filledList, tradeListSetBeanList);
            rvFilled.setAdapter(adapterFilled);
        } else {
            adapterFilled.setTradeListSetBeanList(tradeListSetBeanList);
        }
    }

    /**
     * Besides choosing the detailed or total list, this sets tvSwitch's text, so calling it also
     * updates the label for the current mode.
     */
    private List<FilledResponseInfo> getFilledList() {
        List<FilledResponseInfo> filledList;
        if (Global.isShowMingXi_Unified) {
            filledList = unifiedTraderDataFeed.getUnifiedFloatingProfit().getFilledList();
            tvSwitch.setText(getString(R.string.orderpage_deal_mingxi));
        } else {
            filledList = unifiedTraderDataFeed.getUnifiedFloatingProfit().getFilledTotalList();
            tvSwitch.setText(getString(R.string.orderpage_deal_heji));
        }
        return filledList;
    }

    public void setFilledList(List<FilledResponseInfo> lists) {
        // All three must exist: after onDestroyView nulls filledList and adapterFilled a late
        // update is ignored, and a null list leaves the shown data unchanged.
        if (filledList == null || lists == null || adapterFilled == null) return;
        filledList.clear();
        if (!lists.isEmpty()) {
            filledList.addAll(lists);
        }
        // Ends by rebuilding headers and re-sending the column list to the adapter for the current
        // mode, even when the new list is empty.
        updateTitleView();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // With these cleared, setFilledList's guard stops later updates from reaching a destroyed
        // view.
        filledList = null;
        adapterFilled = null;
        unifiedTraderDataFeed = null;
    }

    /**
     * 处理期权
     */
    private void handleOptions() {
        // Shared static flag so the option check runs once across fragment restarts; it is set
        // after the empty-list return, so an empty list leaves the check for a later start.
        if (OptionAUtils.isFilledDownLoad) return;
        List<FilledResponseInfo> futuresFilledList = unifiedTraderDataFeed.getUnifiedFloatingProfit().getFuturesFilledList();

        if (futuresFilledList == null || futuresFilledList.isEmpty())
            return;
        OptionAUtils.isFilledDownLoad = true;

        // checkList answers through one of two callbacks, downloaded or downFail.
        OptionAUtils.checkList(futuresFilledList, getActivity(), new OptionUtils.DownOptionsCall() {
            @Override
            public void downloaded() {
                // After a download, the futures trader feed reloads its account, filled, filled
                // total, hold total, order and queue lists so they pick up the option data.
                TraderDataFeedFactory.getInstances(getActivity()).refreshAccountList();
                TraderDataFeedFactory.getInstances(getActivity()).refreshFilledList();
                TraderDataFeedFactory.getInstances(getActivity()).refreshFilledTotalList();
                TraderDataFeedFactory.getInstances(getActivity()).refreshHoldTotalList();
                TraderDataFeedFactory.getInstances(getActivity()).refreshOrderList();
                TraderDataFeedFactory.getInstances(getActivity()).refreshQueueList();
            }

            @Override
            public void downFail(String errorMsg) {
                // A failure whose message equals "no1" shows no dialog and leaves isFilledDownLoad
                // set, so later starts do not retry.
                if (errorMsg.equals("no1")) return;
                // The callback can arrive after the fragment is detached; without an activity
                // there is nowhere to show the dialog.
                if (getActivity() == null) return;
                // Theme value 0 selects dialog_style and any other value dialog_style_black; the
                // dialog cannot be dismissed by tapping outside it.
                new AlertDialog.Builder(getActivity(), Global.gThemeSelectValue == 0 ? R.style.dialog_style : R.style.dialog_style_black)
                        .setCancelable(false)
                        .setTitle(getString(R.string.dialog_title_optionfailed))
                        .setMessage(getString(R.string.dialog_message_reload_option))
                        .setNegativeButton(getString(R.string.dialog_button_confirm), (dialog, which) -> {
                            // Resetting the flag lets the recursive handleOptions call pass its
                            // guard and run the check again; this is the negative button, labelled
                            // confirm.
                            OptionAUtils.isFilledDownLoad = false;
                            dialog.dismiss();
                            handleOptions();
                        })
                        .setPositiveButton(getString(R.string.dialog_button_cancel), (dialog, which) -> {
                            dialog.dismiss();
                            // Cancel leaves isFilledDownLoad true, so the check is not retried,
                            // and clears Global.isNeedOptionDialog.
                            Global.isNeedOptionDialog = false;
                        })
                        .show();
            }
        });
    }

    private void bindView(View view) {
        rvFilled = (RecyclerView) view.findViewById(R.id.rv_filled);
        llHold = (LinearLayout) view.findViewById(R.id.ll_hold);
        tvSwitch = (TextView) view.findViewById(R.id.tv_switch);
        llTitleUnifiedFilled = (LinearLayout) view.findViewById(R.id.ll_title_unified_filled);
        v_filled_line1 = view.findViewById(R.id.v_filled_line1);
        v_filled_line2 = view.findViewById(R.id.v_filled_line2);
        // Any touch on the list posts HIDE_SEARCH_POP on the default EventBus; returning false
        // lets the RecyclerView still handle scrolling.
        rvFilled.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                EventBus.getDefault().post("HIDE_SEARCH_POP");
                return false;
            }
        });
    }

    private void setViewsColor() {
    }
}
