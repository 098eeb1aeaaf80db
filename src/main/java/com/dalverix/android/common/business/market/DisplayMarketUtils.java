/*
 * Caches display data in two static maps shared across the process: quote snapshots keyed by
 * exchange code joined to contract code, and a stop flag per caller-supplied key. Readers must
 * build the same joined key to find an entry.
 */
package com.dalverix.android.common.business.market;

import com.drateren.beans.MarketInfo;

import java.util.HashMap;

import me.pqpo.librarylog4a.Log4a;

public class DisplayMarketUtils {

    private static String TAG = "DisplayMarketUtils";
    private static HashMap<String, MarketInfo> displayMarketMap = new HashMap<>();
    private static HashMap<String, Boolean> mcStopSignMap = new HashMap<>();

    /**
     * 推送行情时候保存到该Map当中.
     */
    public static void PutDisplayMarketInfoToMap(MarketInfo marketInfo) {
        try {
            // The key joins exchangeCode and code with no separator, so exchange HKEX and code
            // 00700 give HKEX00700. A later push for the same key replaces the earlier entry, and
            // the value stored is the deepCopy result, not the pushed object.
            displayMarketMap.put(marketInfo.exchangeCode + marketInfo.code, (MarketInfo) marketInfo.deepCopy());
        } catch (Exception exceptin) {
            // A null marketInfo or a failing deepCopy is only logged, and the map keeps its
            // previous entry.
            Log4a.e(TAG, "PutMarketInfoToMap ExcException = " + exceptin.getMessage());
        }
    }

    /**
     * 根据交易所和合约号获取行情信息.
     */
    public static MarketInfo GetDisplayMarketInfoFromMap(String marketMapKey) {
        return displayMarketMap.get(marketMapKey);
    }

    public static void PutStopSignInfoToMap(String marketMapKey, boolean isStop) {
        try {
            mcStopSignMap.put(marketMapKey, isStop);
        } catch (Exception exceptin) {
            Log4a.e(TAG, "PutStopSignInfoToMap ExcException = " + exceptin.getMessage());
        }
    }

    public static Boolean GetStopSignFromMap(String marketMapKey) {
        // Returns null, not false, for a key that was never stored.
        return mcStopSignMap.get(marketMapKey);
    }
}
