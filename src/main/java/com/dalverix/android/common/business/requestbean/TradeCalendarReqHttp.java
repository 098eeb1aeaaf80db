/*
 * Sends one asynchronous request for news items filtered by time range, paging and flags. On
 * success it relays the result to an optional HttpReqResponse listener. onFail ignores the
 * message, so reqFail is never called here.
 */
package com.dalverix.android.common.business.requestbean;

import com.dalverix.android.common.businessmodel.http.jsonbean.TradeCalendarBean;
import com.dalverix.android.common.http.BaseCallback;
import com.dalverix.android.common.http.BaseUrl;
import com.dalverix.android.common.http.HttpAPI;
import com.dalverix.android.common.http.RetrofitGenerator;

import retrofit2.Call;

/**
 * 财经要闻
 */
public class TradeCalendarReqHttp {


    public static void reqTradeCalendar(int isAbyss, String starTime, String endTime, int pageNum, int pageSize,
                                        int flag, HttpReqResponse<TradeCalendarBean> httpReqResponse) {
        HttpAPI http = RetrofitGenerator.generator(HttpAPI.class);
        // The endpoint path is appended to BaseUrl.HTTPHOST_TRADECALENDAR. The remaining arguments
        // go to HttpAPI unchanged, in this order.
        Call<TradeCalendarBean> call = http.GET_TRADECALENDAR_NEWS(BaseUrl.HTTPHOST_TRADECALENDAR + "news/sysNews/getNewsByApp", isAbyss, starTime, endTime, pageNum, pageSize, flag);
        call.enqueue(new BaseCallback<TradeCalendarBean>() {
            @Override
            public void onSuccess(TradeCalendarBean tradeCalendarBean) {
                // A null listener is allowed; the result is then discarded.
                if (httpReqResponse != null) {
                    httpReqResponse.reqSuccess(tradeCalendarBean);
                }
            }

            @Override
            public void onFail(String errMsg) {
            }
        });

    }


}
