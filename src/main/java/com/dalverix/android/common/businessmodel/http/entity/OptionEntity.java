/*
 * Request for one exchange's options. exchangeNo has no setter and is fixed by getInstance, while
 * setDateTime can optionally narrow the reply to changes since a time.
 */
package com.dalverix.android.common.businessmodel.http.entity;

/**
 * 期权合约下载 (operate/scfutures/getOptionCommodityOne): the options of one exchange changed since dateTime
 * (unset: all).
 *
 * exchangeNo : string
 * dateTime : string
 */
public class OptionEntity {
    private String exchangeNo;
    private String dateTime;

    /**
     * A new request for the exchange on every call.
     */
    public static OptionEntity getInstance(String exchangeNo) {
        OptionEntity entity = new OptionEntity();
        // Written directly because the field has no setter. A null exchange is stored unchecked.
        entity.exchangeNo = exchangeNo;
        return entity;
    }

    public void setDateTime(String dateTime) {
        this.dateTime = dateTime;
    }
}
