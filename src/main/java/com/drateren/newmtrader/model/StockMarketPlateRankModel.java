/*
 * Requests a plate list for a given plate type and sort order. The success bean or failure text
 * goes to the listener given at construction, and with a null listener the result is dropped.
 */
package com.drateren.newmtrader.model;

import com.dalverix.android.common.business.requestbean.StockMarketReqHttp;
import com.dalverix.android.common.businessmodel.http.BaseModel;
import com.dalverix.android.common.businessmodel.http.jsonbean.stockmarket.StockMarketGetPlateBean;

public class StockMarketPlateRankModel extends BaseModel{

    private AfterReqFinish afterReqFinish;

    /**
     * The listener is fixed for the model's life; no setter replaces it.
     */
    public StockMarketPlateRankModel(AfterReqFinish afterReqFinish){
        this.afterReqFinish = afterReqFinish;
    }

    public interface AfterReqFinish{
        void onReqSuccess(StockMarketGetPlateBean plateBean);
        void onReqFail(String failInfo);
    }

    /**
     * 请求板块
     * @param plateType     板块类型
     * @param sort 板块排序
     */
    public void reqPlateList(String plateType, int sort){
        // Nothing here switches threads, so each listener method runs on whatever thread the http
        // helper calls back on.
        StockMarketReqHttp.getStockMarketPlate(plateType, sort, new StockMarketReqHttp.AfterReqResult<StockMarketGetPlateBean>() {
            @Override
            public void reqSuccess(StockMarketGetPlateBean plateBean) {
                if (afterReqFinish != null){
                    afterReqFinish.onReqSuccess(plateBean);
                }
            }

            @Override
            public void reqFail(String failInfo) {
                if (afterReqFinish != null){
                    afterReqFinish.onReqFail(failInfo);
                }
            }
        });
    }
}
