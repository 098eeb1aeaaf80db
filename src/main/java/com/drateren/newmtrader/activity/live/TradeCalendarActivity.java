/*
 * Shows a trade-calendar screen: a calendar view on top and three tabbed message pages below, with
 * pull-to-refresh and a share button that opens a screenshot popup of the current page. Tabs and
 * the ViewPager are linked both ways. Each page change sets the TradeCalendarModel type to the
 * page index plus one and requests fresh data. The model is created with this activity and the
 * calendar view and is registered as the calendar's date-change listener. getDateList hands a
 * result list to the fragment on screen.
 */
package com.drateren.newmtrader.activity.live;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.dalverix.android.common.base.BaseActivity;
import com.dalverix.android.common.businessmodel.http.jsonbean.TradeCalendarBean;
import com.dalverix.android.common.view.popup.ScreenShotPopup;
import com.dalverix.android.common.view.tablayout.TabLayout;
import com.dalverix.android.service.mvvm.model.TradeCalendarModel;
import com.dalverix.android.service.mvvm.view.fragment.TradeCalendarMsgFragment;
import com.dalverix.android.service.widget.view.TradeCalendarView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.drateren.newmtrader.R;
import com.drateren.newmtrader.adapter.viewpager.CommonViewPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class TradeCalendarActivity extends BaseActivity {
    private TextView tvActionbarTitle;
    private ImageView ivActionbarRight2;
    private RelativeLayout rlActionbar;
    private TradeCalendarView tradecalendarview;
    private TabLayout tablayout;
    private ViewPager vpMessage;
    /**
     * Fragments in tab order, created with types 1, 2 and 3 to match setType(position + 1).
     */
    private List<TradeCalendarMsgFragment> fragmentList;
    private CommonViewPagerAdapter viewPagerAdapter;
    /**
     * Created on the first share tap and reused afterwards.
     */
    private ScreenShotPopup screenShotPopup;
    private TradeCalendarModel tradeCalendarModel;
    private SmartRefreshLayout smartRefreshLayout;
    private ImageView ivActionbarRight;
    private ImageView ivActionbarLeft;
    private ImageView ivActionbarLeft2;
    private View mIvActionbarLeft;
    private View mIvActionbarRight;

    @Override
    protected int layoutId() {
        return R.layout.activity_trade_calendar;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Order matters: initView reads the fields bindView fills, and viewListener uses the model
        // that initView creates.
        bindView(this);
        initView();
        viewListener();

    }

    private void initView() {
        tvActionbarTitle.setText(getString(R.string.tradecalendar_text12));
        ivActionbarLeft.setVisibility(View.VISIBLE);
        ivActionbarRight.setVisibility(View.VISIBLE);
        ivActionbarRight.setImageResource(R.mipmap.icon_share);
        smartRefreshLayout.setEnableRefresh(true);
        smartRefreshLayout.setEnableLoadmore(false);
        // Three tabs, whose order must match the three fragments added below.
        tablayout.addTab(tablayout.newTab().setText(getString(R.string.tradecalendar_text13)));
        tablayout.addTab(tablayout.newTab().setText(getString(R.string.tradecalendar_text14)));
        tablayout.addTab(tablayout.newTab().setText(getString(R.string.tradecalendar_text15)));
        tablayout.setIndicatorWidthWrapContent(true);
        // Two-way link: a tab tap moves the pager, and a page swipe moves the tab indicator.
        tablayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(vpMessage));
        vpMessage.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tablayout));
        fragmentList = new ArrayList<>();
        // The argument is the type each page shows: 1, 2 and 3 for pages 0, 1 and 2.
        TradeCalendarMsgFragment tradeCalendarMsgFragment1 = TradeCalendarMsgFragment.newInstance(1);
        TradeCalendarMsgFragment tradeCalendarMsgFragment2 = TradeCalendarMsgFragment.newInstance(2);
        TradeCalendarMsgFragment tradeCalendarMsgFragment3 = TradeCalendarMsgFragment.newInstance(3);
        fragmentList.add(tradeCalendarMsgFragment1);
        fragmentList.add(tradeCalendarMsgFragment2);
        fragmentList.add(tradeCalendarMsgFragment3);
        viewPagerAdapter = new CommonViewPagerAdapter(getSupportFragmentManager(), fragmentList);
        vpMessage.setAdapter(viewPagerAdapter);
        // The null third argument is left as given; refresh calls pass their own layout instead.
        tradeCalendarModel = new TradeCalendarModel(this, tradecalendarview, null);
        tradecalendarview.setiAfterSelectDateChange(tradeCalendarModel);
        // Runs the date-change handler once directly, so the model acts on the calendar's current
        // date before any user selection.
        tradeCalendarModel.onSelectDateChange();
    }

    private void viewListener() {
        vpMessage.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Page 0 becomes type 1, matching the fragment made with newInstance(1); true
                // marks a fresh request with no refresh layout passed.
                tradeCalendarModel.setType(position + 1);
                tradeCalendarModel.refreshReq(true, null);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        smartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            tradeCalendarModel.refreshReq(true, smartRefreshLayout);
            // finishRefresh(5000, false) schedules the header to close after 5000 ms marked
            // unsuccessful, so it closes even if nothing else finishes it.
            smartRefreshLayout.finishRefresh(5000, false);
        });
        // Load-more is disabled in initView, so this listener only runs if that setting changes;
        // it passes false to refreshReq.
        smartRefreshLayout.setOnLoadmoreListener(refreshLayout -> {
            tradeCalendarModel.refreshReq(false, smartRefreshLayout);
            smartRefreshLayout.finishRefresh(5000, false);
        });
    }

    /**
     * Left icon closes the screen; right icon opens the share popup.
     */
    private void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.iv_actionbar_left) {
            finish();
        } else if (id == R.id.iv_actionbar_right) {
            show();
        }
    }

    private void show(){
        // The page on screen supplies the content shown in the popup.
        TradeCalendarMsgFragment tradeCalendarMsgFragment = fragmentList.get(vpMessage.getCurrentItem());
        if(screenShotPopup == null){
            screenShotPopup = new ScreenShotPopup(this);
            screenShotPopup.setDownVisibility(true);
        }
        // Anchored at the left action-bar icon, with the current page's getNsvView passed as the
        // popup content.
        screenShotPopup.showPopup(ivActionbarLeft, tradeCalendarMsgFragment.getNsvView(), true);
    }


    /**
     * Picks the target through the adapter by the pager's current index, not through fragmentList,
     * and forwards isFresh unchanged.
     */
    public void getDateList(boolean isFresh,List<TradeCalendarBean.DataBean.Data2Bean> tradeCalendarBeanList){
        // Results go to the page currently shown; the model drops a response that arrives after a
        // tab switch, as it was asked for the previous tab's type.
        TradeCalendarMsgFragment tradeCalendarMsgFragment = (TradeCalendarMsgFragment) viewPagerAdapter.getItem(vpMessage.getCurrentItem());
        tradeCalendarMsgFragment.updateMsg(isFresh,tradeCalendarBeanList);
    }


    private void bindView(AppCompatActivity activity) {

        // iv_actionbar_left and iv_actionbar_right are each looked up twice; the m-prefixed copies
        // carry the click handlers below.
        ivActionbarLeft = activity.findViewById(R.id.iv_actionbar_left);
        ivActionbarLeft2= activity.findViewById(R.id.iv_actionbar_left2);
        tvActionbarTitle= activity.findViewById(R.id.tv_actionbar_title);
        ivActionbarRight2= activity.findViewById(R.id.iv_actionbar_right2);
        ivActionbarRight= activity.findViewById(R.id.iv_actionbar_right);
        rlActionbar= activity.findViewById(R.id.rl_actionbar);
        tradecalendarview= activity.findViewById(R.id.tradecalendarview);
        tablayout= activity.findViewById(R.id.tablayout);
        vpMessage= activity.findViewById(R.id.vp_message);
        smartRefreshLayout= activity.findViewById(R.id.smartrefreshlayout);
        mIvActionbarLeft = activity.findViewById(R.id.iv_actionbar_left);
        mIvActionbarRight = activity.findViewById(R.id.iv_actionbar_right);
        // Both handlers route to onViewClicked, which branches on the view id.
        mIvActionbarLeft.setOnClickListener(view -> onViewClicked(view));
        mIvActionbarRight.setOnClickListener(view -> onViewClicked(view));

    }
}
