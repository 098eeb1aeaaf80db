/*
 * Shows the trade calendar: a calendar view on top and a ViewPager of three
 * TradeCalendarMsgFragment pages, types 1 to 3, chosen by three text tabs. TradeCalendarModel is
 * built from the calendar view and this fragment. It listens for date changes, holds the current
 * type and runs refreshReq. getDateList hands a result list to the page now shown. Setup runs in
 * init as bindView, then initView, then viewListener, because each step uses views or objects made
 * by the one before.
 */
package com.dalverix.android.service.mvvm.view.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.dalverix.android.common.base.BaseFragment;
import com.dalverix.android.common.businessmodel.http.jsonbean.TradeCalendarBean;
import com.dalverix.android.common.view.popup.ScreenShotPopup;
import com.dalverix.android.service.R;
import com.dalverix.android.service.mvvm.model.TradeCalendarModel;
import com.dalverix.android.service.mvvm.view.adapter.CommonViewPagerAdapter;
import com.dalverix.android.service.widget.view.TradeCalendarView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * <p>Description: [交易周历首页]</p>
 *
 */
public class TradeCalendarFragment extends BaseFragment {
    private TradeCalendarView tradecalendarview;
    private ViewPager vpMessage;
    private SmartRefreshLayout smartRefreshLayout;
    /**
     * Page order fixes the type: the page at index i was created with type i + 1.
     */
    private List<BaseFragment> fragmentList;
    private TradeCalendarModel tradeCalendarModel;
    private CommonViewPagerAdapter viewPagerAdapter;
    private ScreenShotPopup screenShotPopup;
    private AppCompatTextView tvShijian;
    private AppCompatTextView tvXingu;
    private AppCompatTextView tvXiushi;
    private View mTvShijian;
    private View mTvXingu;
    private View mTvXiushi;

    @Override
    protected int layoutId() {
        return R.layout.fragment_trade_calendar;
    }

    @Override
    public void init(View view, Bundle savedInstanceState) {
        super.init(view, savedInstanceState);
        bindView(view);
        initView();
        viewListener();
    }

    public static TradeCalendarFragment newInstance() {
        return new TradeCalendarFragment();
    }

    private void initView() {
        smartRefreshLayout.setEnableRefresh(true);
        // Only pull-to-refresh is turned on here; load-more is switched off.
        smartRefreshLayout.setEnableLoadmore(false);
        fragmentList = new ArrayList<BaseFragment>();
        TradeCalendarMsgFragment fragment1 = TradeCalendarMsgFragment.newInstance(1);
        TradeCalendarMsgFragment fragment2 = TradeCalendarMsgFragment.newInstance(2);
        TradeCalendarMsgFragment fragment3 = TradeCalendarMsgFragment.newInstance(3);
        fragmentList.add(fragment1);
        fragmentList.add(fragment2);
        fragmentList.add(fragment3);
        viewPagerAdapter = new CommonViewPagerAdapter(getChildFragmentManager(), fragmentList);
        vpMessage.setAdapter(viewPagerAdapter);
        // The model is then set as the calendar view's date change listener.
        tradeCalendarModel = new TradeCalendarModel(getContext(), tradecalendarview, this);
        tradecalendarview.setiAfterSelectDateChange(tradeCalendarModel);
        // Runs the date change handling once at start, before the user picks any date.
        tradeCalendarModel.onSelectDateChange();
        // The first request runs 500 ms later, as a fresh request with no refresh layout passed.
        Observable.timer(500, TimeUnit.MILLISECONDS)
            .subscribeOn(AndroidSchedulers.mainThread())
            .subscribe(new Consumer<Long>() {
                @Override
                public void accept(Long aLong) throws Exception {
                    tradeCalendarModel.refreshReq(true, null);
                }
            });
    }

    private void viewListener() {
        vpMessage.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float v, int i1) {
            }

            @Override
            public void onPageSelected(int position) {
                // The tabs are checked for null before restyling; the type change and request
                // below run either way.
                if (tvShijian != null
                    && tvXingu != null
                    && tvXiushi != null) {
                    AppCompatTextView[] texts = new AppCompatTextView[]{tvShijian,
                                                                        tvXingu, tvXiushi};
                    for (int i = 0; i < texts.length; i++) {
                        // Exactly one tab gets the selected style and the others get the
                        // unselected style.
                        if (i == position) {
                            texts[i].setBackgroundResource(R.drawable.shape_columu_trade_calender_true);
                            texts[i].setTextColor(ContextCompat.getColor(getContext(), R.color.ffffff_ffffff));
                        } else {
                            texts[i].setBackgroundResource(R.drawable.shape_columu_trade_calender_false2);
                            texts[i].setTextColor(ContextCompat.getColor(getContext(), R.color.color_333333_999999));
                        }
                    }
                }
                // Page positions start at 0 while types start at 1, so page 1 (tv_xingu) sets type
                // 2, and a fresh request for that type follows.
                tradeCalendarModel.setType(position + 1);
                tradeCalendarModel.refreshReq(true, null);
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
        smartRefreshLayout.setOnRefreshListener(refreshlay -> {
            // Passes the layout to the request, and also schedules finishRefresh after 5 seconds
            // so the indicator ends even if no result arrives.
            tradeCalendarModel.refreshReq(true, smartRefreshLayout);
            smartRefreshLayout.finishRefresh(5 * 1000, false);//传入false表示刷新失败
        });
        smartRefreshLayout.setOnLoadmoreListener(refreshlay -> {
            // Asks for more items rather than a fresh list.
            tradeCalendarModel.refreshReq(false, smartRefreshLayout);
            smartRefreshLayout.finishRefresh(5 * 1000, false);//传入false表示刷新失败
        });
    }

    private void onViewClicked(View view) {
        // Maps each tab id to its page; the styling and the request follow from onPageSelected.
        int id = view.getId();
        if (id == R.id.tv_shijian) {
            vpMessage.setCurrentItem(0);
        } else if (id == R.id.tv_xingu) {
            vpMessage.setCurrentItem(1);
        } else if (id == R.id.tv_xiushi) {
            vpMessage.setCurrentItem(2);
        }
    }

    private void show() {
        BaseFragment fragment = fragmentList.get(vpMessage.getCurrentItem());
        // The popup is created once and kept in the field for later calls.
        if (screenShotPopup ==
            null) {
            screenShotPopup = new ScreenShotPopup(getContext());
            screenShotPopup.setDownVisibility(true);
        }
    }

    /**
     * Hands results to the page shown now; the model drops a response that arrives after the user
     * switches tabs, as it was asked for the previous page's type.
     */
    public void getDateList(boolean isRefresh, List<TradeCalendarBean.DataBean.Data2Bean> data2Bean
    ) {
        ((TradeCalendarMsgFragment) viewPagerAdapter.getItem(vpMessage.getCurrentItem())).updateMsg(isRefresh, data2Bean);
    }

    private void bindView(View view) {
        tradecalendarview = (TradeCalendarView) view.findViewById(R.id.tradecalendarview);
        vpMessage = (ViewPager) view.findViewById(R.id.vp_message);
        smartRefreshLayout = (SmartRefreshLayout) view.findViewById(R.id.smartrefreshlayout);
        tvShijian = (AppCompatTextView) view.findViewById(R.id.tv_shijian);
        tvXingu = (AppCompatTextView) view.findViewById(R.id.tv_xingu);
        tvXiushi = (AppCompatTextView) view.findViewById(R.id.tv_xiushi);
        // These look up the same three views as the tv fields above, by the same ids, and carry
        // the click listeners.
        mTvShijian = view.findViewById(R.id.tv_shijian);
        mTvXingu = view.findViewById(R.id.tv_xingu);
        mTvXiushi = view.findViewById(R.id.tv_xiushi);
        mTvShijian.setOnClickListener(clickedView -> onViewClicked(clickedView));
        mTvXingu.setOnClickListener(clickedView -> onViewClicked(clickedView));
        mTvXiushi.setOnClickListener(clickedView -> onViewClicked(clickedView));
    }
}
