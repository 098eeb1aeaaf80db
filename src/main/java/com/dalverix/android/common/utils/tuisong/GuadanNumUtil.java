/*
 * Converts each of the twenty depth quantities of a quote, ten buy and ten sell, with
 * DataCastUtil.stringToInt and compares it with the threshold. The first match short-circuits the
 * chain to true.
 */
package com.dalverix.android.common.utils.tuisong;

import com.dalverix.android.common.utils.DataCastUtil;
import com.drateren.beans.MarketInfo;

/**
 * 判断行情买卖十档中是否有挂单量不小于给定数量
 */
public class GuadanNumUtil {

    public static boolean getMaxMarketNum(MarketInfo marketInfo, int notifyData) {
        boolean isBool = false;
        // A null quote or a zero threshold returns false, rather than letting every non-negative
        // quantity pass the >= test.
        if (marketInfo == null || notifyData == 0) {
            return isBool;
        }

        // Example: with notifyData 500 and buyNumber3 equal to "600", the third comparison passes
        // and the remaining ones are skipped.
        if (DataCastUtil.stringToInt(marketInfo.buyNumber) >= notifyData || DataCastUtil.stringToInt(marketInfo.buyNumber2) >= notifyData || DataCastUtil.stringToInt(marketInfo.buyNumber3) >= notifyData || DataCastUtil.stringToInt(marketInfo.buyNumber4) >= notifyData || DataCastUtil.stringToInt(marketInfo.buyNumber5) >= notifyData || DataCastUtil.stringToInt(marketInfo.buyNumber6) >= notifyData || DataCastUtil.stringToInt(marketInfo.buyNumber7) >= notifyData || DataCastUtil.stringToInt(marketInfo.buyNumber8) >= notifyData || DataCastUtil.stringToInt(marketInfo.buyNumber9) >= notifyData || DataCastUtil.stringToInt(marketInfo.buyNumber10) >= notifyData || DataCastUtil.stringToInt(marketInfo.saleNumber) >= notifyData || DataCastUtil.stringToInt(marketInfo.saleNumber2) >= notifyData || DataCastUtil.stringToInt(marketInfo.saleNumber3) >= notifyData || DataCastUtil.stringToInt(marketInfo.saleNumber4) >= notifyData || DataCastUtil.stringToInt(marketInfo.saleNumber5) >= notifyData || DataCastUtil.stringToInt(marketInfo.saleNumber6) >= notifyData || DataCastUtil.stringToInt(marketInfo.saleNumber7) >= notifyData || DataCastUtil.stringToInt(marketInfo.saleNumber8) >= notifyData || DataCastUtil.stringToInt(marketInfo.saleNumber9) >= notifyData || DataCastUtil.stringToInt(marketInfo.saleNumber10) >= notifyData) {

            isBool = true;
        }


        return isBool;
    }
}
