/*
 * Serializable holder of one position's direction code, held quantity, open price and market
 * category. A fresh instance has zeros for the numbers and the STOCK category.
 */
package com.dalverix.android.common.businessmodel.beans;

import com.dalverix.android.common.business.market.MarketTpye;

import java.io.Serializable;

public class ChiChangLineBean implements Serializable {
    /**
     * Direction is stored as an int code, and this class does not check its value.
     */
    private int mBuyOrSale = 0;
    private int mHoldNum = 0;
    private float mOpenPrice = 0f;
    /**
     * Because the category defaults to STOCK, getGeneralType returns null only after
     * setGeneralType(null).
     */
    private MarketTpye.GeneralType generalType= MarketTpye.GeneralType.STOCK;

    public int getmBuyOrSale() {
        return mBuyOrSale;
    }

    public void setmBuyOrSale(int mBuyOrSale) {
        this.mBuyOrSale = mBuyOrSale;
    }

    public MarketTpye.GeneralType getGeneralType() {
        return generalType;
    }

    public void setGeneralType(MarketTpye.GeneralType generalType) {
        this.generalType = generalType;
    }

    public int getmHoldNum() {
        return mHoldNum;
    }

    public void setmHoldNum(int mHoldNum) {
        this.mHoldNum = mHoldNum;
    }

    public float getmOpenPrice() {
        return mOpenPrice;
    }

    public void setmOpenPrice(float mOpenPrice) {
        this.mOpenPrice = mOpenPrice;
    }


}
