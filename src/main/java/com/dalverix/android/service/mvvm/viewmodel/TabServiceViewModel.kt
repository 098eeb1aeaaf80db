/*
 * Supplies the tab service screen with two LiveData streams: tab configuration parsed from the
 * bundled tab_service.json, and banners fetched over HTTP. inflateTab reads the asset through
 * AccessJobManager, and the job's callback parses the string with Gson. Reading bannerList
 * enqueues a Retrofit call whose callback publishes the result, or null on failure. Only the
 * getters create the holders, so each getter must run before its refresh method, or the !! there
 * throws.
 */
package com.dalverix.android.service.mvvm.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.dalverix.android.common.base.AccessJobManager
import com.dalverix.android.common.base.AccessSingleJob
import com.dalverix.android.common.base.GlobalBaseApp
import com.dalverix.android.common.businessmodel.http.jsonbean.BannerBean
import com.dalverix.android.common.businessmodel.http.jsonbean.BaseBean
import com.dalverix.android.common.http.BaseCallback
import com.dalverix.android.common.http.BaseUrl
import com.dalverix.android.common.http.HttpAPI
import com.dalverix.android.common.http.RetrofitGenerator
import com.dalverix.android.common.jumper.model.TabServiceConfigModel
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader

class TabServiceViewModel : ViewModel() {

    /**
     * Both holders stay null until their getter is first called; after that the same instance is
     * returned.
     */
    private var tabServiceTabLiveData: MutableLiveData<List<TabServiceConfigModel>>? = null
    private var bannerBeanLiveData: MutableLiveData<List<BannerBean>>? = null
    private val gson: Gson = Gson()

    fun getTabServiceTabLiveData(): MutableLiveData<List<TabServiceConfigModel>> {
        if (tabServiceTabLiveData == null) {
            tabServiceTabLiveData = MutableLiveData()
            tabServiceTabLiveData!!.value = null
        }
        return tabServiceTabLiveData!!
    }

    fun getBannerBeanLiveData(): MutableLiveData<List<BannerBean>> {
        if (bannerBeanLiveData == null) {
            bannerBeanLiveData = MutableLiveData()
            bannerBeanLiveData!!.value = null
        }
        return bannerBeanLiveData!!
    }

    /**
     * Replaces the whole list, including with null, and needs getTabServiceTabLiveData to have run
     * first.
     */
    fun refreshTabServiceLiveData(configModelList: List<TabServiceConfigModel>?) {
        tabServiceTabLiveData!!.value = configModelList
    }

    /**
     * Needs getBannerBeanLiveData to have run first; a null list is published as it is.
     */
    fun refreshBannerLiveData(bannerBeanList: List<BannerBean>?) {
        bannerBeanLiveData!!.value = bannerBeanList
    }

    /**
     * The anonymous TypeToken subclass keeps the generic element type, so Gson builds
     * TabServiceConfigModel objects rather than generic maps.
     */
    fun inflateTab() {
        AccessJobManager.executeJob(
            object : AccessSingleJob() {
                // Reads the bundled tab configuration from the assets
                public override fun call(): Any? {
                    var inputStream: InputStream? = null
                    var reader: BufferedReader? = null
                    val builder = StringBuilder()
                    try {
                        inputStream = GlobalBaseApp.getInstance().getAssets().open("tab_service.json")
                        reader = BufferedReader(InputStreamReader(inputStream))
                        var line: String?
                        while (reader.readLine().also { line = it } != null) {
                            builder.append(line)
                        }
                    } catch (e: IOException) {
                        // Errors are only printed; the job then returns the partial or empty text
                        // for parsing.
                        e.printStackTrace()
                    } finally {
                        if (inputStream != null) {
                            inputStream!!.close()
                        }
                        if (reader != null) {
                            reader!!.close()
                        }
                    }
                    return builder.toString()
                }
            },
            { o ->
                refreshTabServiceLiveData(
                    gson.fromJson(
                        o as String,
                        object : TypeToken<List<TabServiceConfigModel?>?>() {}.type
                    )
                )
            })
    }

    /**
     * A Unit property used as an action: every read enqueues a new banner request, and nothing is
     * returned.
     */
    val bannerList: Unit
        get() {
            val call = RetrofitGenerator.generator(HttpAPI::class.java)
                .getBannerList(BaseUrl.HTTP_HOST_LIVE + BaseUrl.BANNER_LIST)
            call.enqueue(object : BaseCallback<BaseBean<List<BannerBean>>>() {
                public override fun onSuccess(data: BaseBean<List<BannerBean>>?) {
                    // A missing response body yields null through the safe call, the same result
                    // as a failure.
                    refreshBannerLiveData(data?.data)
                }

                public override fun onFail(message: String) {
                    // Publishes null on failure, replacing any banners delivered earlier.
                    refreshBannerLiveData(null)
                }
            })
        }
}
