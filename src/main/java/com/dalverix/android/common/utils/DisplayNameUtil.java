/*
 * Picks the English or Chinese name of a contract or commodity according to
 * Global.appUseUSLanguage. When the chosen name is empty, it falls back to the contract or
 * commodity number. The key-based lookup checks the memory cache, then the futures table, then the
 * options table, and caches whatever it finds.
 */
package com.dalverix.android.common.utils;

import com.dalverix.android.common.base.Global;
import com.dalverix.android.common.businessmodel.beans.ContractInfo;
import com.dalverix.android.common.db.beandao.FuturesDao;
import com.dalverix.android.common.db.beandao.OptionsDao;
import com.dalverix.android.common.db.manager.AccessDbManager;

import java.util.HashMap;
import java.util.Map;

/**
 * 用于统一展示品种的中英文名称的方法
 */
public class DisplayNameUtil {
    /**
     * Static cache keyed by the concatenated codes. It stores ContractInfo rather than the name,
     * so a language switch still takes effect, and no code here removes entries.
     */
    private static Map<String, ContractInfo> mContractInfoMap = new HashMap<>();

    /**
     * 获取要显示的合约名称 (中文或英文名称)
     *
     * @param contractInfo contractInfo 对象
     * @return 合约名称
     */
    public static String getDisplayContractName(ContractInfo contractInfo) {
        String displayName;
        if (Global.appUseUSLanguage) {
            displayName = contractInfo.getContractNameEn();
        } else {
            displayName = contractInfo.getContractName();
        }

        if (CommonUtils.isEmpty(displayName)) {
            displayName = contractInfo.getContractNo();
        }

        return displayName;
    }

    /**
     * 通过缓存和数据库获取需要显示的期货/期权合约名称 (中文或英文名称)
     *
     * @param representCode     代表码
     * @param contractCodeDebug 合约代码
     * @return 合约名称 输出 空串说明查询为空
     */
    public static String getDisplayContractNameByKey(String representCode, String contractCodeDebug) {
        // The key is plain concatenation, so "X" and "2405" give "X2405".
        String contractCode = representCode + contractCodeDebug;

        ContractInfo future = mContractInfoMap.get(contractCode);

        if (future == null) {
            future = AccessDbManager.create(FuturesDao.class).getContractInfoByPrimaryKey(contractCode);
        }

        if (future == null) {
            future = AccessDbManager.create(OptionsDao.class).getContractInfoByPrimaryKey(contractCode);
        }

        // When neither the cache nor either table has the key, "" is returned and nothing is
        // cached, so each later call queries the database again.
        String name = "";

        if (future != null) {
            if (Global.appUseUSLanguage) {
                name = future.getContractNameEn();
            } else {
                name = future.getContractName();
            }

            if (CommonUtils.isEmpty(name)) {
                name = future.getContractNo();
            }

            // A hit that came from the cache is put again, which just overwrites the same entry.
            mContractInfoMap.put(contractCode, future);
        }

        return name;
    }

    /**
     * 获取要展示的商品名称（中文或英文名称）
     *
     * @param contractInfo contractInfo 对象
     * @return 商品名称
     */
    public static String getDisplayCommodityName (ContractInfo contractInfo) {
        String commodityName;
        if (Global.appUseUSLanguage) {
            commodityName = contractInfo.getCommodityNameEn();
        } else {
            commodityName = contractInfo.getCommodityName();
        }

        if (CommonUtils.isEmpty(commodityName)) {
            commodityName = contractInfo.getCommodityNo();
        }

        return commodityName;
    }
}
