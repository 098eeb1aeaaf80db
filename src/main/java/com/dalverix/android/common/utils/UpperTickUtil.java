/*
 * Finds the price band that a price falls in for a tick code, and reads lot sizes from the stock
 * and turbine tables. Band lists come from UpperTickDao, either queried on every call or through
 * the Global.excListMap cache. The lists must be in ascending FPriceFrom order, because the lookup
 * stops at the first band starting above the price. The price is given directly or taken from a
 * MarketInfo: currPrice, or oldClose when currPrice is empty.
 */
package com.dalverix.android.common.utils;

import com.dalverix.android.common.base.Global;
import com.dalverix.android.common.businessmodel.beans.ExcComUpperTick;
import com.dalverix.android.common.db.beandao.BaseDao;
import com.dalverix.android.common.db.beandao.StockDao;
import com.dalverix.android.common.db.beandao.TurbineDao;
import com.dalverix.android.common.db.beandao.UpperTickDao;
import com.dalverix.android.common.db.manager.AccessDbManager;
import com.drateren.beans.MarketInfo;

import java.util.List;

/**
 * Price bands of the upper-tick tables (table uppertick, one row per tick code and band start):
 * the band of a price is the one with the largest FPriceFrom not above it.
 */
public class UpperTickUtil {

    /**
     * 根据升降单位代码获取价格区间列表（按区间起始价升序），读取一次后缓存在 Global.excListMap
     */
    public static List<ExcComUpperTick> getExcListByUpperTickCode(String upperTickCode) {
        if (CommonUtils.isEmpty(upperTickCode)) {
            return null;
        }
        // Only non-empty lists are cached, so a code with no rows is queried again on every call.
        List<ExcComUpperTick> list = Global.excListMap.get(upperTickCode);
        if (list == null) {
            list = AccessDbManager.create(UpperTickDao.class).getExcListByupperTickCode(upperTickCode);
            if (list != null && !list.isEmpty()) {
                Global.excListMap.put(upperTickCode, list);
            }
        }
        return list;
    }

    /**
     * 根据价格获取所在区间；价格低于第一个区间时取第一个区间，列表为空时返回 null
     */
    public static ExcComUpperTick getExcComUpperTickByList(List<ExcComUpperTick> list, double price) {
        if (list == null || list.isEmpty()) {
            return null;
        }
        // Starting with the first band means a price below every FPriceFrom still gets the lowest
        // band.
        ExcComUpperTick result = list.get(0);
        for (ExcComUpperTick tick : list) {
            // Example: bands starting at 0, 0.25 and 0.5 with price 0.3 select 0.25 and stop at
            // 0.5. The early break relies on the ascending order.
            if (DataCastUtil.stringToDouble(tick.getFPriceFrom()) <= price) {
                result = tick;
            } else {
                break;
            }
        }
        return result;
    }

    /**
     * 根据行情的最新价（无最新价时用昨结算）获取所在区间
     */
    public static ExcComUpperTick getExcComUpperTickByList(List<ExcComUpperTick> list, MarketInfo mi) {
        // A null MarketInfo looks up price 0, which gives the first band unless a band starts
        // below 0.
        double price = 0;
        if (mi != null) {
            price = CommonUtils.isCurrPriceEmpty(mi.currPrice) ? DataCastUtil.stringToDouble(mi.oldClose)
                    : DataCastUtil.stringToDouble(mi.currPrice);
        }
        return getExcComUpperTickByList(list, price);
    }

    /**
     * 根据升降单位代码和价格从数据库获取所在区间
     */
    public static ExcComUpperTick getExcByPrice(String upperTickCode, double price) {
        if (CommonUtils.isEmpty(upperTickCode)) {
            return null;
        }
        // Reads the database on every call and neither uses nor fills the cache.
        return getExcComUpperTickByList(AccessDbManager.create(UpperTickDao.class).getExcListByupperTickCode(upperTickCode), price);
    }

    /**
     * 根据升降单位代码和价格获取所在区间，区间列表取自 Global.excListMap 缓存
     */
    public static ExcComUpperTick getExcComUpperTickFromMap(String upperTickCode, double price) {
        return getExcComUpperTickByList(getExcListByUpperTickCode(upperTickCode), price);
    }

    /**
     * 股票（或涡轮）每手股数，key 为交易所代码+股票代码；未知时为 1
     */
    public static int getStockCountUpperTick(BaseDao dao, String key) {
        // Any other dao, including null, gives the default of 1.
        int count = 1;
        if (dao instanceof StockDao) {
            count = ((StockDao) dao).getLotSizeByKey(key);
        } else if (dao instanceof TurbineDao) {
            count = ((TurbineDao) dao).getLotSizeByKey(key);
        }
        return count;
    }
}
