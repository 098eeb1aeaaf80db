package com.dalverix.android.common.business

import com.dalverix.android.common.business.jsonbean.BaseBean2
import com.dalverix.android.common.businessmodel.beans.ContractDetail3Model
import com.dalverix.android.common.businessmodel.beans.GetStopPaiModel
import com.dalverix.android.common.businessmodel.beans.MarginStandaloneModel
import com.dalverix.android.common.businessmodel.beans.MarketQuotationsModel

import io.reactivex.rxjava3.core.Observable

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.QueryMap
import retrofit2.http.Url

/**
 * Retrofit service; all calls return RxJava Observables that emit once the request finishes.
 * Parameter maps keep their exact types (Retrofit refuses wildcard parameter types).
 */
@JvmSuppressWildcards
interface RxJavaHttpApi {

    /**
     * 保证金
     */
    @POST("operate/servicetime/getServiceTime")
    fun marginStandalone(@Body param : Map<String, Any?>): Observable<MarginStandaloneModel>

    /**
     * 合约详情3
     */
    @POST("operate/servicetime/getServiceTime")
    fun contractDetail3(@Body param : Map<String, Any?>): Observable<ContractDetail3Model>

    /**
     * 行情列表
     */
    @GET
    fun marketQuotations(
        @Url url : String,
        @QueryMap param : Map<String, Any?>): Observable<BaseBean2<MarketQuotationsModel>?>

    /**
     * 获取股票停牌信息
     */
    @GET("operate/scstock/getSuspend")
    fun getStopPai(
        @QueryMap param : Map<String, Any?>): Observable<BaseBean2<GetStopPaiModel>>
}
