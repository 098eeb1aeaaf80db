/*
 * Decides whether the logged-in user may see market data for a contract or exchange. A
 * ContractInfo is reduced to an exchange code: the secondary exchange number is preferred when
 * present, and stock options are mapped to "STOCKOPTION". The string overload then grants access
 * through VIP flags, a debug switch, or per-exchange market flags read from Global. Stock-side
 * flags count only while a stock or unified login is active. It also holds small lookups for
 * strict-permission exchanges, Hong Kong margin eligibility and the short-selling (borrowed stock)
 * flag.
 */
package com.dalverix.android.common.utils;

import com.dalverix.android.common.base.AccessConfig;
import com.dalverix.android.common.base.Global;
import com.dalverix.android.common.business.market.MarketUtils;
import com.dalverix.android.common.business.trade.TradeUtil;
import com.dalverix.android.common.businessmodel.beans.ContractInfo;
import com.dalverix.android.common.db.beandao.StockDao;
import com.dalverix.android.common.db.manager.AccessDbManager;

public class PermissionUtils {

    private PermissionUtils() {
    }

    /**
     * Des:  是否严格权限检测:港股、美股、韩股、新加坡、澳股
     */
    public static boolean isStrictPermission(String ct1) {
        // A missing exchange code is treated as strict. Otherwise only the five listed exchanges
        // are strict.
        if (ct1 == null) {
            return true;
        }
        if (ct1.equals("HKEX") || ct1.equals("NASD") || ct1.equals("KRX") || ct1.equals("SGXQ") || ct1.equals("ASX")) {//港股、美股、韩股、新加坡、澳股
            return true;
        } else {
            return false;
        }
    }

    /**
     * Des:  市场权限判断
     */
    public static boolean havePermission(ContractInfo info) {
        // A null contract is denied. A Hong Kong dark-market contract is allowed before any
        // exchange check is made.
        if (info == null) {
            return false;
        } else {
            if (isDarkMarketInfo(info)) {//暗盘
                return true;
            }
            // A non-empty secondary exchange number overrides the primary one for the permission
            // lookup.
            String ct1 = info.getExchangeNo();
            if (!CommonUtils.isEmpty(info.getExchangeNo2())) {
                ct1 = info.getExchangeNo2();
            }
            //股票期权
            if (MarketUtils.isStock(info)) {
                // In this overload the stock-option mapping applies only to stock contracts. The
                // futures/stock side is taken from MarketUtils.isFuture.
                if (TradeUtil.isStockOptionInfo(info.getContractNo())) {
                    ct1 = "STOCKOPTION";
                }
            }
            return havePermission(ct1, MarketUtils.isFuture(info));
        }
    }

    /**
     * Same as the overload above, except the caller supplies the futures/stock side, and the
     * stock-option mapping applies whatever the contract's market.
     */
    public static boolean havePermission(ContractInfo info, boolean isFuture) {
        if (info == null) {
            return false;
        } else {
            if (isDarkMarketInfo(info)) {//暗盘
                return true;
            }
            String ct1 = info.getExchangeNo();
            if (!CommonUtils.isEmpty(info.getExchangeNo2())) {
                ct1 = info.getExchangeNo2();
            }
            //股票期权
            if (TradeUtil.isStockOptionInfo(info.getContractNo())) {
                ct1 = "STOCKOPTION";
            }
            return havePermission(ct1, isFuture);
        }
    }

    //true:期货；false:股票
    public static boolean havePermission(String exchangeNO, boolean isFuture) {
        // Checks run in this order: an empty code is denied, then a VIP flag for the matching side
        // allows, then marketDebug allows, and only then are per-exchange flags consulted.
        if (CommonUtils.isEmpty(exchangeNO)) {
            return false;
        }
        //登录-VIP判断
        if (Global.isVipPermission("futureVipFlag") && isFuture) {//期货VIP
            return true;
        }

        if (Global.isVipPermission("stockVipFlag") && !isFuture) {//股票VIP
            return true;
        }

        boolean result = false;
        if (AccessConfig.marketDebug) {
            return true;
        }
        switch (exchangeNO) {
            // For ASX, KRX, NASD and SGXQ the futures side is always allowed; only the stock side
            // needs a market flag. ASX has no VIP key fallback.
            case "ASX": {//澳股
                result = isFuture || haveAUStockPermission();
                break;
            }
            case "CME": {//美洲
                result = Global.isCMEMarket || Global.isVipPermission("future CME");
                break;
            }
            case "CME_CBT": {
                result = Global.isCMECBTMarket || Global.isVipPermission("future CBT");
                break;
            }
            case "XEurex": {//欧洲
                result = Global.isEurexMarket || Global.isVipPermission("future XEUREX");
                break;
            }
            case "eCBOT": {//eCBOT
                result = Global.isICEUSMarket || Global.isVipPermission("future eCBOT");
                break;
            }
            case "CME_COMEX": {//COMEX
                result = Global.isCMECOMEXMarket || Global.isVipPermission("future COMEX");
                break;
            }
            case "CME_NYMEX": {//NYMEX
                result = Global.isCMENYMEXMarket || Global.isVipPermission("future NYMEX");
                break;
            }
            case "Liffe": {//欧洲
                result = Global.isICEEFMarket || Global.isVipPermission("future Liffe");
                break;
            }
            case "ICE": {//美欧
                result = Global.isICEECMarket || Global.isVipPermission("future ICE");
                break;
            }
            case "NYBOT": {//美欧
                result = Global.isICEUSMarket || Global.isVipPermission("future NYBOT");
                break;
            }
            case "KRX": {//韩股
                result = isFuture || haveKRStockPermission() || Global.isVipPermission("stock KRX");
                break;
            }
            // HKEX is the one exchange whose check differs by side: futures use the HK futures
            // market flag or its VIP key, while stocks use the logged-in HK stock flag or "stock
            // HKEX". For example, ("HKEX", false) with no stock or unified login and no VIP key
            // gives false.
            case "HKEX": {//港股 and 港期
                result = isFuture ? (Global.isHKEXMarket || Global.isVipPermission("future HKEX")) :
                        (haveHKStockPermission() || Global.isVipPermission("stock HKEX"));
                break;
            }
            case "NASD": {//美股
                result = isFuture || haveUSStockPermission() || Global.isVipPermission("stock US");
                break;
            }
            case "SGXQ": {//新加坡
                result = isFuture || haveSGStockPermission() || Global.isVipPermission("stock SGXQ");
                break;
            }
            // The two A-share codes return their market flag directly, whatever isFuture says.
            case "XSEC":
                //深圳A股
                return Global.isStockXSECMarket;
            case "XSSC":
                //上海A股
                return Global.isStockXSSCMarket;
            case "STOCKOPTION":
                // 期权
                result = haveStockOptionPermission() || Global.isVipPermission("stock_option HKEX");
                break;
            // Exchanges without a case are always allowed.
            default:
                //其他交易所不做限制
                return true;
        }
        return result;
    }

    /**
     * Each stock helper returns false unless a stock or unified login is active, and then returns
     * that market's flag from Global.
     */
    private static boolean haveHKStockPermission() {
        return (Global.isStockLogin || Global.isUnifiedLogin) ? Global.isStockHKMarket : false;
    }

    private static boolean haveUSStockPermission() {
        return (Global.isStockLogin || Global.isUnifiedLogin) ? Global.isStockUSMarket : false;
    }

    private static boolean haveKRStockPermission() {
        return (Global.isStockLogin || Global.isUnifiedLogin) ? Global.isStockKRXMarket : false;
    }

    private static boolean haveSGStockPermission() {
        return (Global.isStockLogin || Global.isUnifiedLogin) ? Global.isStockSGXQMarket : false;
    }

    private static boolean haveAUStockPermission() {
        return (Global.isStockLogin || Global.isUnifiedLogin) ? Global.isStockASXMarket : false;
    }

    private static boolean haveStockOptionPermission() {
        return (Global.isStockLogin || Global.isUnifiedLogin) ? Global.isStockOptionMarket : false;
    }

    /**
     * Des:  是否是暗盘:yyyyMMdd
     */
    private static boolean isDarkMarketInfo(ContractInfo info) {
        // Only Hong Kong stocks with a non-empty share date can qualify; the date is compared
        // through DateUtils.isEqualDate.
        if (MarketUtils.isHKStock(info) && !CommonUtils.isEmpty(info.getShareDate())) {
            return DateUtils.isEqualDate(info.getShareDate());
        }
        return false;
    }

    /**
     * Des:  港股保证金判断
     */
    public static boolean isMarginAbleByHK(ContractInfo info) {
        // True only for an HKEX contract that is marked margin-able. Any other exchange, or a null
        // contract, gives false.
        boolean result = false;
        if (info == null) {
            result = false;
        } else {
            if (info != null) {
                if (info.getExchangeNo().equals("HKEX") && info.isMarginAble()) {
                    result = true;
                }
            }
        }
        return result;
    }

    /**美股、港股实时借券信息**/
    public static boolean canShowRong(ContractInfo contractInfo) {
        // Only NASD and HKEX contracts are looked up. The StockDao key is the exchange number
        // joined with the contract number, and the stored value must equal "1" for this to return
        // true.
        if (contractInfo.getExchangeNo().equals("NASD") || contractInfo.getExchangeNo().equals("HKEX")) {
            String rongqServer = AccessDbManager.create(StockDao.class).getCanSellByKey(StringUtils.combineString(contractInfo.getExchangeNo(), contractInfo.getContractNo()));
            if (rongqServer.equals("1")) {
                return true;
            }
            return false;
        }
        return false;
    }
}
