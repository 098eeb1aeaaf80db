/*
 * One page of the trade calendar: a RecyclerView of date header rows, each followed by that date's
 * item rows, inside a NestedScrollView. The page type from the arguments picks the item row
 * layout, and the adapter is also given this fragment. The parent passes new data through
 * updateMsg, which replaces or extends sectionList and then redraws. share shows a screenshot
 * popup over the scroll view.
 */
package com.dalverix.android.service.mvvm.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.dalverix.android.common.base.BaseFragment;
import com.dalverix.android.common.businessmodel.http.jsonbean.TradeCalendarBean;
import com.dalverix.android.common.utils.ActivityUtils;
import com.dalverix.android.common.utils.DateUtils;
import com.dalverix.android.common.view.popup.ScreenShotPopup;
import com.dalverix.android.service.R;
import com.dalverix.android.service.mvvm.view.adapter.TradeCalendarSectionAdapter;
import com.dalverix.android.service.mvvm.view.adapter.TradeCalentarSection;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>Description: [交易周历页面]</p>
 *
 */
public class TradeCalendarMsgFragment extends BaseFragment {
    private static final String ARG_PARAM1 = "param1";
    private RecyclerView rvMsg;
    private NestedScrollView nsvView;
    private TradeCalendarSectionAdapter sectionAdapter;
    /**
     * Created in onCreate, before any view exists; the adapter is later built around this same
     * list object, so updateMsg only has to change the list and notify.
     */
    private List<TradeCalentarSection> sectionList;
    /**
     * Page type 1, 2 or 3 as set by newInstance, or 0 when there are no arguments.
     */
    private int fType;
    private ScreenShotPopup screenShotPopup;

    public NestedScrollView getNsvView() {
        return nsvView;
    }

    public List<TradeCalentarSection> getSectionList() {
        return sectionList;
    }

    public static TradeCalendarMsgFragment newInstance(int mType
    ) {
        TradeCalendarMsgFragment fragment = new TradeCalendarMsgFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_PARAM1, mType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int layoutId() {
        return R.layout.fragment_trade_calendar_msg;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            fType = getArguments().getInt(ARG_PARAM1);
        }
        sectionList = new ArrayList<TradeCalentarSection>();
    }

    @Override
    public void init(View view, Bundle savedInstanceState) {
        super.init(view, savedInstanceState);
        bindView(view);
        // Nested scrolling is off so the list moves with the outer NestedScrollView rather than
        // scrolling on its own.
        rvMsg.setNestedScrollingEnabled(false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Each type pairs its own content row layout with the shared head layout; only types 1 to
        // 3 create an adapter.
        switch (fType) {
            case 1:
                sectionAdapter = new TradeCalendarSectionAdapter(R.layout.item_adapter_tradecalendar_msg_content1,
                    R.layout.item_adapter_tradecalendar_msg_head, sectionList,
                    1, this);
                break;
            case 2:
                sectionAdapter = new TradeCalendarSectionAdapter(R.layout.item_adapter_tradecalendar_msg_content2,
                    R.layout.item_adapter_tradecalendar_msg_head, sectionList,
                    2, this);
                break;
            case 3:
                sectionAdapter = new TradeCalendarSectionAdapter(R.layout.item_adapter_tradecalendar_msg_content3,
                    R.layout.item_adapter_tradecalendar_msg_head, sectionList,
                    3, this);
                break;
        }
        // This uses rvMsg, which is assigned only in bindView, called from init.
        ActivityUtils.setRecyclerViewVertical2(getActivity(), rvMsg);
        rvMsg.setAdapter(sectionAdapter);
        // The empty layout is the adapter's empty view, for when sectionList has no rows.
        sectionAdapter.setEmptyView(LayoutInflater.from(getActivity()).inflate(R.layout.layout_adapter_empty, null));
    }

    public void updateMsg(boolean isRefresh, List<TradeCalendarBean.DataBean.Data2Bean> data2Bean) {
        // True replaces the current rows; false appends below them.
        if (isRefresh) {
            sectionList.clear();
        }
        // Flattens days into rows. For two days with 2 and 0 items, the list gains a head, an
        // item, an item and a head: four entries in all.
        for (int i = 0; i < data2Bean.size(); i++) {
            TradeCalendarBean.DataBean.Data2Bean bean = data2Bean.get(i);
            String date = bean.getDate();
            if (DateUtils.isDateEqualToday(date)) {
                date = String.format("%s%s", date, getString(R.string.tradecalendar_text17));
            }
            TradeCalentarSection section;
            if (i == 0) {
                section = new TradeCalentarSection(true, bean,
                    false);
            } else {
                section = new TradeCalentarSection(true, bean, false);
            }
            sectionList.add(section);
            List<TradeCalendarBean.DataBean.Data2Bean.Data3Bean> data3 = bean.getData3();
            // A day whose item list is null still gets its header row.
            if (data3 != null) {
                for (int i1 = 0; i1 < data3.size(); i1++) {
                    TradeCalentarSection sectionContent = new TradeCalentarSection(false, data3.get(i1), false);
                    sectionList.add(sectionContent);
                }
            }
        }
        // Redraws once, after all the rows are added.
        sectionAdapter.notifyDataSetChanged();
    }

    public void share() {
        // The popup is built on first use and reused afterwards, and it is shown over nsvView.
        if (screenShotPopup ==
            null) {
            screenShotPopup = new ScreenShotPopup(getActivity());
            screenShotPopup.setDownVisibility(true);
        }
        screenShotPopup.showPopup(nsvView, nsvView, true);
    }

    private void bindView(View view) {
        rvMsg = (RecyclerView) view.findViewById(R.id.rv_msg);
        nsvView = (NestedScrollView) view.findViewById(R.id.nsv_view);
    }
}
