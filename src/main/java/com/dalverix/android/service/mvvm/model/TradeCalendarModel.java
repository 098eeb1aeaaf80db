/*
 * Loads trade calendar entries page by page for a date range and passes each page to
 * TradeCalendarFragment. The constructor first reads the request host from the SysDictDao
 * dictionary into BaseUrl.HTTPHOST_TRADECALENDAR. A date change in TradeCalendarView, received
 * through IAfterSelectDateChange, goes back to page 1 and copies the start date, end date and date
 * type from the view. refreshReq either starts again at page 1 or moves on to the next page. Each
 * request sends type, range, dateType, page and size. A usable reply goes to getDateList, and the
 * pull-to-refresh spinner is ended either way.
 */
package com.dalverix.android.service.mvvm.model;

import android.content.Context;

import com.dalverix.android.common.base.Global;
import com.dalverix.android.common.business.requestbean.HttpReqResponse;
import com.dalverix.android.common.business.requestbean.TradeCalendarReqHttp;
import com.dalverix.android.common.businessmodel.http.BaseModel;
import com.dalverix.android.common.businessmodel.http.jsonbean.TradeCalendarBean;
import com.dalverix.android.common.db.beandao.SysDictDao;
import com.dalverix.android.common.db.manager.AccessDbManager;
import com.dalverix.android.common.http.BaseUrl;
import com.dalverix.android.common.utils.LogUtils;
import com.dalverix.android.service.mvvm.view.fragment.TradeCalendarFragment;
import com.dalverix.android.service.widget.view.TradeCalendarView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class TradeCalendarModel extends BaseModel implements TradeCalendarView.IAfterSelectDateChange {
    private Context context;

    private TradeCalendarFragment tradeCalendarFragment;
    private TradeCalendarView tradeCalendarView;
    /**
     * Category sent with each request. Replies whose type no longer matches this field are
     * dropped.
     */
    private int type = 1;
    private String startDate;
    private String endDate;
    private int dateType;
    /**
     * One-based page number. A date change or a refresh resets it to 1, and a load-more adds 1.
     */
    private int current = 1;
    /**
     * Page size sent with each request.
     */
    private int size = 100;
    /**
     * Read when a reply arrives, not when the request is sent, so it reflects the most recent
     * refreshReq call. It is passed to getDateList together with the list.
     */
    private boolean isRefresh = true;

    private SmartRefreshLayout smartRefreshLayout;


    public TradeCalendarModel(Context context, TradeCalendarView tradeCalendarView, TradeCalendarFragment tradeCalendarFragment) {
        this.context = context;
        this.tradeCalendarView = tradeCalendarView;
        this.tradeCalendarFragment = tradeCalendarFragment;

        // Runs before any request can be made, so the host is set by the time reqTradeCalendar
        // builds its first call.
        initDate();
    }

    private void initDate(){
        BaseUrl.HTTPHOST_TRADECALENDAR = AccessDbManager.create(SysDictDao.class).getTradeCalendarIP("COMMON");
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public void onSelectDateChange() {
        afterSelectDateChange();
    }

    private void afterSelectDateChange(){
        current = 1;
        startDate = tradeCalendarView.getStartDate();
        endDate = tradeCalendarView.getEndDate();
        // The date type is stored both in this model and in Global.gCalendarDateType, which
        // TradeCalendarSectionAdapter reads to decide whether to show its share icon.
        Global.gCalendarDateType = dateType = tradeCalendarView.getDateType();

        reqTradeCalendar();

    }

    public void refreshReq(boolean isRefresh, SmartRefreshLayout smartRefreshLayout){
        // Only the first non-null layout passed in is kept; later ones are ignored.
        if(this.smartRefreshLayout == null){
            if(smartRefreshLayout != null) this.smartRefreshLayout = smartRefreshLayout;
        }
        this.isRefresh = isRefresh;
        // A refresh restarts at page 1. Otherwise the next page is asked for, e.g. page 2 becomes
        // page 3.
        if(isRefresh){
            current = 1;
        }else{
            current++;
        }
        reqTradeCalendar();
    }

    private void reqTradeCalendar(){
        LogUtils.i("http.....", "startDate:"+startDate +"    endDate:"+endDate);
        // Captures the type at send time, so the check in the callback compares it with whatever
        // type is current when the reply comes back.
        int reqType = type;
        TradeCalendarReqHttp.reqTradeCalendar(type, startDate, endDate, dateType, current, size, new HttpReqResponse<TradeCalendarBean>() {
            @Override
            public void reqSuccess(TradeCalendarBean responseBean) {
                // The list goes to the page shown now, so an answer for a type the user has since
                // left is dropped; the page now shown has asked for its own type.
                if(reqType != type) return;
                // A null bean or a null getData2() list counts as a failed load: the spinner is
                // ended with false and the fragment is not called.
                if(responseBean != null && responseBean.getData().getData2() != null){
                    tradeCalendarFragment.getDateList(isRefresh, responseBean.getData().getData2());
                    // The spinner is ended only while the layout shows it as refreshing, so
                    // load-more requests do not touch it here.
                    if(smartRefreshLayout != null && smartRefreshLayout.isRefreshing()) smartRefreshLayout.finishRefresh(true);
                }else{
                    if(smartRefreshLayout != null && smartRefreshLayout.isRefreshing()) smartRefreshLayout.finishRefresh(false);
                }
            }
            @Override
            public void reqFail(String errorMsg) {
                if(smartRefreshLayout != null && smartRefreshLayout.isRefreshing()) smartRefreshLayout.finishRefresh(false);
            }
        });
    }







}
