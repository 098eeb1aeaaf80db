/*
 * Keeps chart indicator settings in a process-wide singleton: each setting is cached in memory and
 * also stored as JSON in shared preferences under its own key. Each getter loads lazily. When its
 * cache is null, or an empty list, it reads the stored JSON, and if that is missing or fails to
 * parse, it builds fresh defaults. Each setter replaces the cache and writes the value back, and
 * the reSet methods send defaults through those setters. The general settings bean is also copied
 * into Global fields and published through a LiveData, and the object's init block replays the
 * stored bean through that same path. The MA and EMA lists are read by position, so their order
 * must match the index-based mapping that turns them into parameter entities.
 */
package com.dalverix.android.common.view.ktimesview.manager

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import com.dalverix.android.common.base.Global
import com.dalverix.android.common.base.GlobalBaseApp
import com.dalverix.android.common.utils.SharePrefUtil
import com.dalverix.android.common.view.ktimesview.manager.bean.IndexManagerBean
import com.dalverix.android.common.view.ktimesview.manager.bean.IndexManagerBeanMaAndEma
import com.dalverix.android.common.view.ktimesview.params.BOLLParamsEntity
import com.dalverix.android.common.view.ktimesview.params.EMAParamsEntity
import com.dalverix.android.common.view.ktimesview.params.KDJParamsEntity
import com.dalverix.android.common.view.ktimesview.params.MACDParamsEntity
import com.dalverix.android.common.view.ktimesview.params.MAParamsEntity
import com.dalverix.android.common.view.ktimesview.params.RSIParamsEntity
import com.dalverix.android.common.view.ktimesview.params.VOLParamsEntity
import com.dalverix.android.common.view.ktimesview.params.WRParamsEntity
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * @Description 指标管理器
 */
object IndexManager {

    /**
     * One Gson instance handles every read and write below. Serializing null produces the text
     * "null", and parsing that text gives back null, which each getter then replaces with a
     * default.
     */
    private val gson = Gson()

    /**
     * Null means not loaded yet; getIndexManagerLive treats null as the signal to read
     * preferences.
     */
    private var indexManagerLive: IndexManagerBean? = null
    /**
     * setIndexManagerLive feeds this with postValue, so it may be called from any thread; if
     * several values are posted quickly, observers may only see the last one.
     */
    private val indexManagerLiveData = MutableLiveData<IndexManagerBean?>()
    /**
     * An empty list counts as not loaded, so getMaLive reloads whenever it is empty, and a stored
     * empty list is replaced by defaults.
     */
    private var maLive = ArrayList<IndexManagerBeanMaAndEma>()
    private var emaLive = ArrayList<IndexManagerBeanMaAndEma>()
    /**
     * Each of these nullable caches is filled by its getter. After the default fallback, the
     * getter returns a non-null value, even though the type allows null.
     */
    private var bollLive: BOLLParamsEntity? = null
    private var cjlLive: IndexManagerBeanMaAndEma? = null
    private var macdLive: MACDParamsEntity? = null
    private var kdjLive: KDJParamsEntity? = null
    private var rsiLive: RSIParamsEntity? = null
    private var wrLive: WRParamsEntity? = null

    /**
     * This block must stay after the field declarations, because initkey reaches gson and
     * indexManagerLiveData through setIndexManagerLive. Kotlin runs initializers in source order,
     * so those fields would still be unset if this block came first.
     */
    init {
        initkey()
    }

    /**
     * Builds seven entries in the order of MAParamsEntity's ma5Days through ma240Days fields, with
     * the first five checked. getMaParamsEntity reads indexes 0 to 6 by position, so the order and
     * count must stay as they are.
     */
    private fun getIndexManagerBeanMa(): ArrayList<IndexManagerBeanMaAndEma> {
        val indexManagerBeans = arrayListOf<IndexManagerBeanMaAndEma>()
        val maParamsEntity = MAParamsEntity()
        indexManagerBeans.add(IndexManagerBeanMaAndEma(true, maParamsEntity.ma5Days))
        indexManagerBeans.add(IndexManagerBeanMaAndEma(true, maParamsEntity.ma10Days))
        indexManagerBeans.add(IndexManagerBeanMaAndEma(true, maParamsEntity.ma20Days))
        indexManagerBeans.add(IndexManagerBeanMaAndEma(true, maParamsEntity.ma40Days))
        indexManagerBeans.add(IndexManagerBeanMaAndEma(true, maParamsEntity.ma60Days))
        indexManagerBeans.add(IndexManagerBeanMaAndEma(false, maParamsEntity.ma120Days))
        indexManagerBeans.add(IndexManagerBeanMaAndEma(false, maParamsEntity.ma240Days))
        return indexManagerBeans
    }

    /**
     * Builds twelve entries in the order of EMAParamsEntity's ema1Days through ema720Days fields,
     * with only indexes 1 to 3 checked. getEmaParamsEntity reads indexes 0 to 11 by position.
     */
    private fun getIndexManagerBeanEmas(): ArrayList<IndexManagerBeanMaAndEma> {
        val indexManagerBeans = arrayListOf<IndexManagerBeanMaAndEma>()
        val emaParamsEntity = EMAParamsEntity()
        indexManagerBeans.add(IndexManagerBeanMaAndEma(false, emaParamsEntity.ema1Days))
        indexManagerBeans.add(IndexManagerBeanMaAndEma(true, emaParamsEntity.ema5Days))
        indexManagerBeans.add(IndexManagerBeanMaAndEma(true, emaParamsEntity.ema10Days))
        indexManagerBeans.add(IndexManagerBeanMaAndEma(true, emaParamsEntity.ema20Days))
        indexManagerBeans.add(IndexManagerBeanMaAndEma(false, emaParamsEntity.ema30Days))
        indexManagerBeans.add(IndexManagerBeanMaAndEma(false, emaParamsEntity.ema60Days))
        indexManagerBeans.add(IndexManagerBeanMaAndEma(false, emaParamsEntity.ema120Days))
        indexManagerBeans.add(IndexManagerBeanMaAndEma(false, emaParamsEntity.ema240Days))
        indexManagerBeans.add(IndexManagerBeanMaAndEma(false, emaParamsEntity.ema360Days))
        indexManagerBeans.add(IndexManagerBeanMaAndEma(false, emaParamsEntity.ema480Days))
        indexManagerBeans.add(IndexManagerBeanMaAndEma(false, emaParamsEntity.ema600Days))
        indexManagerBeans.add(IndexManagerBeanMaAndEma(false, emaParamsEntity.ema720Days))
        return indexManagerBeans
    }

    fun getIndexManagerLiveData(): MutableLiveData<IndexManagerBean?> {
        return indexManagerLiveData
    }

    /**
     * Stores the bean, copies its line and indicator selections into Global, posts it to
     * observers, and persists it. A null bean leaves Global unchanged, posts null, and stores
     * "null", which later loads fall back from to a new default bean.
     */
    fun setIndexManagerLive(indexManagerBean: IndexManagerBean?) {
        indexManagerLive = indexManagerBean

        if (indexManagerBean != null) {
            Global.gKlinePresentPriceIndicator = indexManagerBean.currentLine
            Global.gKlineHoldingCostIndicator = indexManagerBean.positionCostLine
            Global.gKlineMainIndicator = indexManagerBean.map
            Global.gKlineIndicator = indexManagerBean.map2
        }

        indexManagerLiveData.postValue(indexManagerLive)

        // The stored JSON is what initkey and getIndexManagerLive read back on the next cold
        // start.
        SharePrefUtil.put(
            GlobalBaseApp.getInstance(),
            "INDEX_MANAGER_KEY",
            gson.toJson(indexManagerBean)
        )
    }

    /**
     * Loads lazily. If nothing is stored, or the JSON fails to parse, it falls back to a new bean,
     * so the result is non-null. This fallback is not posted to the LiveData and not written back.
     */
    fun getIndexManagerLive(): IndexManagerBean? {
        if (indexManagerLive == null) {
            val str = SharePrefUtil.get(GlobalBaseApp.getInstance(), "INDEX_MANAGER_KEY")
            if (!TextUtils.isEmpty(str)) {
                try {
                    indexManagerLive = gson.fromJson(str, IndexManagerBean::class.java)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            if (indexManagerLive == null) {
                indexManagerLive = IndexManagerBean()
            }
        }
        return indexManagerLive
    }


    /**
     * Changes only map2 on the cached bean and persists it. Unlike setIndexManagerLive, it neither
     * copies the value to Global.gKlineIndicator nor posts to the LiveData.
     */
    fun setChangeMap2(select: Int) {
        val live = getIndexManagerLive()
        // live is never null here, because getIndexManagerLive always falls back to a new bean, so
        // this block always runs.
        live?.let {
            it.map2 = select
            SharePrefUtil.put(
                GlobalBaseApp.getInstance(),
                "INDEX_MANAGER_KEY",
                gson.toJson(live)
            )
        }

    }

    /**
     * Keeps the caller's list object itself. Later changes the caller makes to it show up in the
     * cache but are only persisted on the next set call.
     */
    fun setMaLive(maLive: ArrayList<IndexManagerBeanMaAndEma>) {
        IndexManager.maLive = maLive

        SharePrefUtil.put(
            GlobalBaseApp.getInstance(),
            "INDEX_MANAGER_MA",
            gson.toJson(maLive)
        )
    }

    /**
     * For example, stored text "[]" parses to an empty list, so the seven defaults are returned.
     * They are kept in memory but not written to preferences.
     */
    fun getMaLive(): ArrayList<IndexManagerBeanMaAndEma> {
        if (maLive.isEmpty()) {
            val str = SharePrefUtil.get(GlobalBaseApp.getInstance(), "INDEX_MANAGER_MA")
            if (!TextUtils.isEmpty(str)) {
                try {
                    maLive = gson.fromJson(str, object : TypeToken<ArrayList<IndexManagerBeanMaAndEma>>() {}.type)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            if (maLive.isEmpty()) {
                maLive = getIndexManagerBeanMa()
            }
        }
        return maLive
    }

    fun setEmaLive(emaLive: ArrayList<IndexManagerBeanMaAndEma>) {
        IndexManager.emaLive = emaLive

        SharePrefUtil.put(
            GlobalBaseApp.getInstance(),
            "INDEX_MANAGER_EMA",
            gson.toJson(emaLive)
        )
    }

    /**
     * Works like getMaLive, using the EMA key and the twelve-entry defaults.
     */
    fun getEmaLive(): ArrayList<IndexManagerBeanMaAndEma> {
        if (emaLive.isEmpty()) {
            val str = SharePrefUtil.get(GlobalBaseApp.getInstance(), "INDEX_MANAGER_EMA")
            if (!TextUtils.isEmpty(str)) {
                try {
                    emaLive = gson.fromJson(str, object : TypeToken<ArrayList<IndexManagerBeanMaAndEma>>() {}.type)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            if (emaLive.isEmpty()) {
                emaLive = getIndexManagerBeanEmas()
            }
        }
        return emaLive
    }

    /**
     * Lazy load with a fallback to a default BOLLParamsEntity.
     */
    fun getBollLive(): BOLLParamsEntity? {
        if (bollLive == null) {
            val str = SharePrefUtil.get(GlobalBaseApp.getInstance(), "INDEX_MANAGER_BOLL")
            if (!TextUtils.isEmpty(str)) {
                try {
                    bollLive = gson.fromJson(str, BOLLParamsEntity::class.java)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            if (bollLive == null) {
                bollLive = BOLLParamsEntity()
            }
        }
        return bollLive
    }
    /**
     * Passing null stores "null" and clears the cache. The next getBollLive call then reads
     * "null", parses it to null, and returns a new default entity.
     */
    fun setBollLive(bollLive: BOLLParamsEntity?) {
        IndexManager.bollLive = bollLive
        SharePrefUtil.put(
            GlobalBaseApp.getInstance(),
            "INDEX_MANAGER_BOLL",
            gson.toJson(bollLive)
        )
    }

    /**
     * Lazy load of the single volume entry, with the same null fallback as the other getters.
     */
    fun getCjlLive(): IndexManagerBeanMaAndEma? {
        if (cjlLive == null) {
            val str = SharePrefUtil.get(GlobalBaseApp.getInstance(), "INDEX_MANAGER_CJL")
            if (!TextUtils.isEmpty(str)) {
                try {
                    cjlLive = gson.fromJson(str, IndexManagerBeanMaAndEma::class.java)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            if (cjlLive == null){
                // The fallback entry is unchecked, so getCjlLiveData reports 0 days until a caller
                // stores a checked entry.
                cjlLive = IndexManagerBeanMaAndEma(false, VOLParamsEntity().volParamDays)
            }
        }
        return cjlLive
    }

    fun setCjlLive(cjlLive: IndexManagerBeanMaAndEma?) {
        IndexManager.cjlLive = cjlLive
        SharePrefUtil.put(
            GlobalBaseApp.getInstance(),
            "INDEX_MANAGER_CJL",
            gson.toJson(cjlLive)
        )
    }

    /**
     * The MACD, KDJ, RSI and WR pairs below follow the same pattern: the setter caches and
     * persists under its own key, and the getter reloads or rebuilds defaults when the cache is
     * null.
     */
    fun setMacdLive(macdLive: MACDParamsEntity?) {
        IndexManager.macdLive = macdLive
        SharePrefUtil.put(
            GlobalBaseApp.getInstance(),
            "INDEX_MANAGER_MACD",
            gson.toJson(macdLive)
        )
    }

    /**
     * Lazy load under the MACD key, falling back to a default MACDParamsEntity.
     */
    fun getMacdLive(): MACDParamsEntity? {
        if (macdLive == null) {
            val str = SharePrefUtil.get(GlobalBaseApp.getInstance(), "INDEX_MANAGER_MACD")
            if (!TextUtils.isEmpty(str)) {
                try {
                    macdLive = gson.fromJson(str, MACDParamsEntity::class.java)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            if (macdLive == null) {
                macdLive = MACDParamsEntity()
            }
        }
        return macdLive
    }

    fun setKdjLive(kdjLive: KDJParamsEntity?) {
        IndexManager.kdjLive = kdjLive
        SharePrefUtil.put(
            GlobalBaseApp.getInstance(),
            "INDEX_MANAGER_KDJ",
            gson.toJson(kdjLive)
        )
    }

    /**
     * Lazy load under the KDJ key, falling back to a default KDJParamsEntity.
     */
    fun getKdjLive(): KDJParamsEntity? {
        if (kdjLive == null) {
            val str = SharePrefUtil.get(GlobalBaseApp.getInstance(), "INDEX_MANAGER_KDJ")
            if (!TextUtils.isEmpty(str)) {
                try {
                    kdjLive = gson.fromJson(str, KDJParamsEntity::class.java)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            if (kdjLive == null) {
                kdjLive = KDJParamsEntity()
            }
        }
        return kdjLive
    }

    fun setRsiLive(rsiLive: RSIParamsEntity?) {
        IndexManager.rsiLive = rsiLive
        SharePrefUtil.put(
            GlobalBaseApp.getInstance(),
            "INDEX_MANAGER_RSI",
            gson.toJson(rsiLive)
        )
    }

    /**
     * Lazy load under the RSI key, falling back to a default RSIParamsEntity.
     */
    fun getRsiLive(): RSIParamsEntity? {
        if (rsiLive == null) {
            val str = SharePrefUtil.get(GlobalBaseApp.getInstance(), "INDEX_MANAGER_RSI")
            if (!TextUtils.isEmpty(str)) {
                try {
                    rsiLive = gson.fromJson(str, RSIParamsEntity::class.java)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            if (rsiLive == null) {
                rsiLive = RSIParamsEntity()
            }
        }
        return rsiLive
    }

    fun setWrLive(wrLive: WRParamsEntity?) {
        IndexManager.wrLive = wrLive
        SharePrefUtil.put(
            GlobalBaseApp.getInstance(),
            "INDEX_MANAGER_WR",
            gson.toJson(wrLive)
        )
    }

    /**
     * Lazy load under the WR key, falling back to a default WRParamsEntity.
     */
    fun getWrLive(): WRParamsEntity? {
        if (wrLive == null) {
            val str = SharePrefUtil.get(GlobalBaseApp.getInstance(), "INDEX_MANAGER_WR")
            if (!TextUtils.isEmpty(str)) {
                try {
                    wrLive = gson.fromJson(str, WRParamsEntity::class.java)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            if (wrLive == null) {
                wrLive = WRParamsEntity()
            }
        }
        return wrLive
    }

    /**
     * Replays the stored bean through setIndexManagerLive, which fills Global, posts to observers
     * and writes the same JSON back. If nothing is stored, Global is left unchanged and no value
     * is posted.
     */
    private fun initkey() {
        val str = SharePrefUtil.get(GlobalBaseApp.getInstance(), "INDEX_MANAGER_KEY")
        if (!TextUtils.isEmpty(str)) {
            try {
                setIndexManagerLive(gson.fromJson(str, IndexManagerBean::class.java))
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Starts from an entity built with the argument 0 and copies num into a field only where the
     * entry at that index is checked; every other field keeps what that constructor set. With the
     * default list, only ema5Days, ema10Days and ema20Days are copied. The list must hold at least
     * twelve entries, or indexing throws IndexOutOfBoundsException.
     */
    fun getEmaParamsEntity(): EMAParamsEntity {
        val emaParamsEntity = EMAParamsEntity(0)

        if (getEmaLive()[0].ischeck) {
            emaParamsEntity.ema1Days = getEmaLive()[0].num
        }
        if (getEmaLive()[1].ischeck) {
            emaParamsEntity.ema5Days = getEmaLive()[1].num
        }
        if (getEmaLive()[2].ischeck) {
            emaParamsEntity.ema10Days = getEmaLive()[2].num
        }
        if (getEmaLive()[3].ischeck) {
            emaParamsEntity.ema20Days = getEmaLive()[3].num
        }
        if (getEmaLive()[4].ischeck) {
            emaParamsEntity.ema30Days = getEmaLive()[4].num
        }
        if (getEmaLive()[5].ischeck) {
            emaParamsEntity.ema60Days = getEmaLive()[5].num
        }
        if (getEmaLive()[6].ischeck) {
            emaParamsEntity.ema120Days = getEmaLive()[6].num
        }
        if (getEmaLive()[7].ischeck) {
            emaParamsEntity.ema240Days = getEmaLive()[7].num
        }
        if (getEmaLive()[8].ischeck) {
            emaParamsEntity.ema360Days = getEmaLive()[8].num
        }
        if (getEmaLive()[9].ischeck) {
            emaParamsEntity.ema480Days = getEmaLive()[9].num
        }
        if (getEmaLive()[10].ischeck) {
            emaParamsEntity.ema600Days = getEmaLive()[10].num
        }
        if (getEmaLive()[11].ischeck) {
            emaParamsEntity.ema720Days = getEmaLive()[11].num
        }
        return emaParamsEntity
    }

    /**
     * Counts checked MA entries; the default list gives 5.
     */
    fun getMaParamsEntitySize(): Int {
        var count = 0
        for (m in getMaLive()) {
            if (m.ischeck) {
                count++
            }
        }
        return count
    }

    /**
     * Counts checked EMA entries; the default list gives 3.
     */
    fun getEmaParamsEntitySize(): Int {
        var count = 0
        for (m in getEmaLive()) {
            if (m.ischeck) {
                count++
            }
        }
        return count
    }

    /**
     * Same positional mapping as getEmaParamsEntity, over seven MA entries. With the default list,
     * indexes 0 to 4 copy their num and indexes 5 and 6 keep what the constructor set. The list
     * must hold at least seven entries.
     */
    fun getMaParamsEntity(): MAParamsEntity {
        val maParamsEntity = MAParamsEntity(0)
        if (getMaLive()[0].ischeck) {
            maParamsEntity.ma5Days = getMaLive()[0].num
        }
        if (getMaLive()[1].ischeck) {
            maParamsEntity.ma10Days = getMaLive()[1].num
        }
        if (getMaLive()[2].ischeck) {
            maParamsEntity.ma20Days = getMaLive()[2].num
        }
        if (getMaLive()[3].ischeck) {
            maParamsEntity.ma40Days = getMaLive()[3].num
        }
        if (getMaLive()[4].ischeck) {
            maParamsEntity.ma60Days = getMaLive()[4].num
        }
        if (getMaLive()[5].ischeck) {
            maParamsEntity.ma120Days = getMaLive()[5].num
        }
        if (getMaLive()[6].ischeck) {
            maParamsEntity.ma240Days = getMaLive()[6].num
        }
        return maParamsEntity
    }

    /**
     * These reset methods go through the setters, so both the cache and the stored preference
     * return to defaults.
     */
    fun reSetMaLive() {
        setMaLive(getIndexManagerBeanMa())
    }

    fun reSetEmaLive() {
        setEmaLive(getIndexManagerBeanEmas())
    }

    fun reSetBollLive() {
        setBollLive(BOLLParamsEntity())
    }

    fun reSetCjlLive() {
        setCjlLive(IndexManagerBeanMaAndEma(false, VOLParamsEntity().volParamDays))
    }

    /**
     * Maps the volume entry to a VOLParamsEntity. For example, an unchecked entry gives 0 days,
     * and a checked entry with num 20 gives 20. The !! holds because getCjlLive never returns null
     * after its fallback.
     */
    fun getCjlLiveData(): VOLParamsEntity {
        val volParamsEntity = VOLParamsEntity()
        if (getCjlLive()?.ischeck == true){
            volParamsEntity.volParamDays = getCjlLive()!!.num
        }else{
            volParamsEntity.volParamDays = 0
        }
        return volParamsEntity
    }

    fun reSetMacdLive() {
        setMacdLive(MACDParamsEntity())
    }

    fun reSetKdjLive() {
        setKdjLive(KDJParamsEntity())
    }

    fun reSetRsiLive() {
        setRsiLive(RSIParamsEntity())
    }

    fun reSetWrLive() {
        setWrLive(WRParamsEntity())
    }
}
