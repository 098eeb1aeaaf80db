/*
 * Empty request body. getInstance returns a fresh object on each call, so no instance is shared
 * between requests.
 */
package com.dalverix.android.common.businessmodel.http.entity;

/**
 * 期权品种请求 (operate/scfutures/getOptionCommodity): every option commodity, so the body carries no condition.
 */
public class OptionCommodityEntity {
    public static OptionCommodityEntity getInstance() {
        return new OptionCommodityEntity();
    }
}
