/*
 * Static helpers that each send one asynchronous request for stock-market data and hand the parsed
 * result to a caller-supplied listener. Every method builds a fresh HttpAPI proxy from
 * RetrofitGenerator. Each one forms the full address from BaseUrl.httpHost_StockPick plus an
 * endpoint constant and enqueues the call. It then relays BaseCallback's onSuccess or onFail to
 * the AfterReqResult listener. The methods share no state, so they can be called in any order or
 * at the same time. Only getStockMarketPlate builds its JSON body by hand; the others pass an
 * entity object straight to HttpAPI.
 */
package com.dalverix.android.common.business.requestbean;

import com.dalverix.android.common.businessmodel.http.entity.stockmarket.GetMainTotalListEntity;
import com.dalverix.android.common.businessmodel.http.entity.stockmarket.GetPlateStockListEntity;
import com.dalverix.android.common.businessmodel.http.entity.stockmarket.GetScopeZhangfuListEntity;
import com.dalverix.android.common.businessmodel.http.entity.stockmarket.GetZhangfuListEntity;
import com.dalverix.android.common.businessmodel.http.jsonbean.stockmarket.GetMainTotalList;
import com.dalverix.android.common.businessmodel.http.jsonbean.stockmarket.GetNewStockListBean;
import com.dalverix.android.common.businessmodel.http.jsonbean.stockmarket.GetPlateStockListBean;
import com.dalverix.android.common.businessmodel.http.jsonbean.stockmarket.GetScopeZhangfuListBean;
import com.dalverix.android.common.businessmodel.http.jsonbean.stockmarket.GetZhangfuListBean;
import com.dalverix.android.common.businessmodel.http.jsonbean.stockmarket.StockMarketGetPlateBean;
import com.dalverix.android.common.http.BaseCallback;
import com.dalverix.android.common.http.BaseUrl;
import com.dalverix.android.common.http.HttpAPI;
import com.dalverix.android.common.http.RetrofitGenerator;
import com.dalverix.android.common.utils.WordUtils;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

/**
 * 股票大盘请求数据
 */
public class StockMarketReqHttp {

    /**
     * The body has three keys: exchangeNo takes type, delayFlag is worked out by
     * WordUtils.delayFlag from that same type, and seq takes heat.
     */
    public static void getStockMarketPlate(String type, int heat, AfterReqResult<StockMarketGetPlateBean> afterGetPlate){
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("exchangeNo", type);
            jsonObject.put("delayFlag", WordUtils.delayFlag(type));
            jsonObject.put("seq", heat);
        } catch (JSONException e) {
            // The catch only prints the trace, so the request still goes out with whatever keys
            // were added before the exception.
            e.printStackTrace();
        }
        // The JSON text is sent as a UTF-8 application/json body.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                jsonObject.toString());
        HttpAPI http = RetrofitGenerator.generator(HttpAPI.class);
        Call<StockMarketGetPlateBean> call = http.stockMarketPlate(BaseUrl.httpHost_StockPick+BaseUrl.STOCKMARKET_GET_PLATE, requestBody);
        // enqueue returns at once, so the method ends before any result arrives; the outcome
        // reaches the caller only through the listener.
        call.enqueue(new BaseCallback<StockMarketGetPlateBean>() {
            @Override
            public void onSuccess(StockMarketGetPlateBean stockMarketGetPlateBean) {
               // A null listener is allowed: the request is still sent and its result is dropped.
               if(afterGetPlate != null){
                   afterGetPlate.reqSuccess(stockMarketGetPlateBean);
               }
            }

            @Override
            public void onFail(String errMsg) {
                // errMsg is passed on exactly as BaseCallback produces it.
                if(afterGetPlate != null){
                    afterGetPlate.reqFail(errMsg);
                }
            }
        });

    }


    /**
     * The entity is handed to HttpAPI unchanged, so the HttpAPI method decides how it is
     * serialized.
     */
    public static void getMainList(GetMainTotalListEntity entity, AfterReqResult<GetMainTotalList> afterReqResult){
        HttpAPI http = RetrofitGenerator.generator(HttpAPI.class);
        Call<GetMainTotalList> call = http.GET_MAIN_TOTAL_LIST_CALL(BaseUrl.httpHost_StockPick+BaseUrl.STOCKMARKET_GET_OUTLINE, entity);
        call.enqueue(new BaseCallback<GetMainTotalList>() {
            @Override
            public void onSuccess(GetMainTotalList getMainTotalList) {
                if(afterReqResult != null){
                    afterReqResult.reqSuccess(getMainTotalList);
                }
            }

            @Override
            public void onFail(String errMsg) {
                if(afterReqResult != null){
                    afterReqResult.reqFail(errMsg);
                }
            }
        });
    }

    /**
     * Same relay pattern as getMainList, but against the STOCKMARKET_GET_ZHANGFU_LIST endpoint.
     */
    public static void getZhangfuList(GetZhangfuListEntity entity, AfterReqResult<GetZhangfuListBean> afterReqResult){
        HttpAPI http = RetrofitGenerator.generator(HttpAPI.class);
        Call<GetZhangfuListBean> call = http.GET_ZHANGFU_LIST_BEAN_CALL(BaseUrl.httpHost_StockPick+BaseUrl.STOCKMARKET_GET_ZHANGFU_LIST, entity);
        call.enqueue(new BaseCallback<GetZhangfuListBean>() {
            @Override
            public void onSuccess(GetZhangfuListBean getZhangfuListBean) {
                if(afterReqResult != null){
                    afterReqResult.reqSuccess(getZhangfuListBean);
                }

            }

            @Override
            public void onFail(String errMsg) {
                if(afterReqResult != null){
                    afterReqResult.reqFail(errMsg);
                }
            }
        });

    }


    /**
     * Same relay pattern, against the STOCKMARKET_GET_PLATESTOCK_LIST endpoint, with the result
     * parsed as GetPlateStockListBean.
     */
    public static void getPlateStockList(GetPlateStockListEntity entity, AfterReqResult<GetPlateStockListBean> afterReqResult){
        HttpAPI http = RetrofitGenerator.generator(HttpAPI.class);
        Call<GetPlateStockListBean> call = http.GET_PLATE_STOCK_LIST_BEAN_CALL(BaseUrl.httpHost_StockPick+BaseUrl.STOCKMARKET_GET_PLATESTOCK_LIST, entity);
        call.enqueue(new BaseCallback<GetPlateStockListBean>() {
            @Override
            public void onSuccess(GetPlateStockListBean getPlateStockListBean) {
                if(afterReqResult != null){
                    afterReqResult.reqSuccess(getPlateStockListBean);
                }
            }

            @Override
            public void onFail(String errMsg) {
                if(afterReqResult != null){
                    afterReqResult.reqFail(errMsg);
                }
            }
        });
    }

    /**
     * Same relay pattern, against STOCKMARKET_GET_ZHANGFU_SCOPE_LIST.
     */
    public static void getScopeZhangfuList(GetScopeZhangfuListEntity entity, AfterReqResult<GetScopeZhangfuListBean> afterReqResult){
        HttpAPI http = RetrofitGenerator.generator(HttpAPI.class);
        Call<GetScopeZhangfuListBean> call = http.GET_SCOPE_ZHANGFU_LIST_BEAN_CALL(BaseUrl.httpHost_StockPick + BaseUrl.STOCKMARKET_GET_ZHANGFU_SCOPE_LIST, entity);
        call.enqueue(new BaseCallback<GetScopeZhangfuListBean>() {
            @Override
            public void onSuccess(GetScopeZhangfuListBean getScopeZhangfuListBean) {
                if(afterReqResult != null){
                    afterReqResult.reqSuccess(getScopeZhangfuListBean);
                }
            }

            @Override
            public void onFail(String errMsg) {
                if(afterReqResult != null){
                    afterReqResult.reqFail(errMsg);
                }
            }
        });
    }

    /**
     * Takes the same GetScopeZhangfuListEntity request type as getScopeZhangfuList but calls the
     * new-stock endpoint and parses a GetNewStockListBean.
     */
    public static void getNewStockList(GetScopeZhangfuListEntity entity, AfterReqResult<GetNewStockListBean> afterReqResult){
        HttpAPI http = RetrofitGenerator.generator(HttpAPI.class);
        Call<GetNewStockListBean> call = http.GET_NEW_STOCK_LIST_BEAN_CALL(BaseUrl.httpHost_StockPick+BaseUrl.STOCKMARKET_GET_NEWSTOCK_LIST, entity);
        call.enqueue(new BaseCallback<GetNewStockListBean>() {
            @Override
            public void onSuccess(GetNewStockListBean getNewStockListBean) {
                if(afterReqResult != null){
                    afterReqResult.reqSuccess(getNewStockListBean);
                }
            }

            @Override
            public void onFail(String errMsg) {
                if(afterReqResult != null){
                    afterReqResult.reqFail(errMsg);
                }
            }
        });
    }


    /**
     * Has the same shape as HttpReqResponse but is a separate type, so an implementation of one
     * cannot be passed where the other is expected.
     */
    public interface AfterReqResult<T>{
        void reqSuccess(T t);
        void reqFail(String errMsg);
    }

}
