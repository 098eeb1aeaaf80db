/*
 * Sends a stock-pick condition request and reports the outcome to a listener supplied by the
 * caller. The constructor stores the listener. reqStockPick obtains the shared HttpAPI service,
 * builds the full URL from two BaseUrl parts and enqueues the call. A reply whose code is 200 goes
 * to reqSuccess; any other code, and any failure reported by BaseCallback, goes to reqFail.
 */
package com.dalverix.android.common.http;

import com.dalverix.android.common.businessmodel.http.entity.StockPickConditionEntity;
import com.dalverix.android.common.businessmodel.http.jsonbean.StockPickConditionBean;

public class StockPickHttpReqModel {

    /**
     * May be null, in which case the outcome of the request is simply dropped.
     */
    private IAfterReqReturn iAfterReqReturn;

    public interface IAfterReqReturn {
        /**
         * 选股请求成功
         * @param sreObj：返回的数据
         */
        void reqSuccess(Object sreObj);

        /**
         * 选股请求失败
         * @param errMsg：错误信息
         */
        void reqFail(String errMsg);
    }

    public StockPickHttpReqModel(IAfterReqReturn iAfterReqReturn) {
        this.iAfterReqReturn = iAfterReqReturn;
    }

    public void reqStockPick(StockPickConditionEntity reqParam) {

        HttpAPI httpAPIService = RetrofitGenerator.generator(HttpAPI.class);

        // The full URL is passed to the service method as an argument, apart from the Retrofit
        // base URL.
        String url = BaseUrl.httpHost_StockPick + BaseUrl.STOCKPICK_CONDITION;
        httpAPIService.stockPickCondition(url, reqParam)
                .enqueue(new BaseCallback<StockPickConditionBean>() {
                    @Override
                    public void onSuccess(StockPickConditionBean entity) {
                        if (iAfterReqReturn != null) {
                            // Only code 200 counts as success. A reply with code 500, for example,
                            // sends its message text to reqFail even though the HTTP call itself
                            // completed.
                            if (entity.getCode() == 200) {
                                iAfterReqReturn.reqSuccess(entity);
                            } else {
                                iAfterReqReturn.reqFail(entity.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onFail(String error) {
                        if (iAfterReqReturn != null) {
                            iAfterReqReturn.reqFail(error);
                        }
                    }
                });
    }
}
