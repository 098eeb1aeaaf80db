/*
 * Lists the market kinds used to classify contracts and folds them into four broad groups through
 * generalType. The ContractInfo overload first resolves the kind with MarketUtils.getType.
 */
package com.dalverix.android.common.business.market;

import com.dalverix.android.common.businessmodel.beans.ContractInfo;

public enum MarketTpye {
    DEFAUTE,
    ALL,
    OPTION,
    FUTURE,
    CFUTURE,
    HK,
    US,
    KR,
    SG,
    AU,
    NEWHK,
    STOCK,
    STOCKOPTION,
    SH,SZ


    ;

    public enum GeneralType{
        FUTURE,
        STOCK,
        CFUTURE,
        UNIFIED
    }

    public static GeneralType generalType(ContractInfo c) {
        return generalType(MarketUtils.getType(c));

    }

    /**
     * FUTURE and OPTION give FUTURE; the exchange stock markets and STOCKOPTION give STOCK;
     * CFUTURE gives CFUTURE. NEWHK, STOCK, ALL and DEFAUTE reach the default and also give FUTURE,
     * and UNIFIED is never returned. A null m throws.
     */
    public static GeneralType generalType(MarketTpye m) {
        switch (m) {
            case FUTURE:
            case OPTION:
                return GeneralType.FUTURE;
            case HK:
            case US:
            case KR:
            case SG:
            case AU:
            case SH:
            case SZ:
            case STOCKOPTION:
                return GeneralType.STOCK;
            case CFUTURE:
                return GeneralType.CFUTURE;
            case ALL:
            case DEFAUTE:
            default:
                return GeneralType.FUTURE;
        }
    }


}
