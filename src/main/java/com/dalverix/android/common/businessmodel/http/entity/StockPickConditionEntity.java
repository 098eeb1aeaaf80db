/*
 * Collects stock screening conditions for one request: paging and interval settings, and optional
 * min and max bounds for change rate, today's volume, price per lot, stock price, pending ratio
 * and volume ratio. It also holds plate and exchange filters, MA and EMA parameter lists, and
 * integer mode codes for several indicators. The bounds are boxed Double, so each can be left
 * null, which is distinct from zero. The class implements Serializable with a fixed
 * serialVersionUID so that instances can pass through Java serialization.
 */
package com.dalverix.android.common.businessmodel.http.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 选股条件
 */
public class StockPickConditionEntity implements Serializable {

    /**
     * Fixed explicitly, so serialized instances keep matching this class as long as its fields
     * stay compatible.
     */
    private static final long serialVersionUID = -1363840733685751665L;
    /**
     * Defaults to 1 rather than 0 until setPageNum changes it.
     */
    private int pageNum = 1;
    /**
     * Defaults to 1440 until setInterval changes it; no unit is given here.
     */
    private int interval = 1440;

    // 涨跌幅
    private Double maxUpDownRate;
    private Double minUpDownRate;

    // 当日成交量
    private Double maxVolumeToday;
    private Double minVolumeToday;

    // 每手报价
    private Double maxPriceOfEachHand;// 盘口用
    private Double minPriceOfEachHand;

    // 股票价格
    private Double maxStockPrice;// 盘口用
    private Double minStockPrice;

    // 委比
    private Double maxPendingPercent;// 盘口用
    private Double minPendingPercent;

    // 量比
    private Double maxSharePercent;// 盘口用
    private Double minSharePercent;

    /**
     * Stored and returned as the same list reference, with no copy.
     */
    private List<Integer> plateIds;

    private List<String> exchangeNos;

    private List<List<Integer>> param_MA;
    private List<List<Integer>> param_EMA;

    private int model_MA;// 参数，下标0固定，key为model_MA，value如下：0不启用，1单均线上穿下，2单均线下穿上，3多均线A到B上穿，4多均线A到B下穿，5多均线A到B发散（逐渐向上），6多均线A到B聚合（逐渐向下））
    /**
     * Like model_MA, this and the other mode codes below default to 0. The code list in the
     * comment above is documented only for model_MA.
     */
    private int model_EMA;
    private int model_KDJ;
    private int model_RSI;
    private int model_MACD;
    private int model_BOLL;
    /**
     * Plain int that defaults to 0.
     */
    private int duration;

    /**
     * Starts false. The class offers setDelayFlag but has no getter for it.
     */
    private boolean delayFlag = false;

    public void setDelayFlag(boolean delayFlag) {
        this.delayFlag = delayFlag;
    }

    public int getPageNum() {
        return pageNum;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public int getInterval() {
        return interval;
    }

    public void setInterval(int interval) {
        this.interval = interval;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public int getModel_MA() {
        return model_MA;
    }

    public void setModel_MA(int model_MA) {
        this.model_MA = model_MA;
    }

    public int getModel_EMA() {
        return model_EMA;
    }

    public void setModel_EMA(int model_EMA) {
        this.model_EMA = model_EMA;
    }

    public int getModel_KDJ() {
        return model_KDJ;
    }

    public void setModel_KDJ(int model_KDJ) {
        this.model_KDJ = model_KDJ;
    }

    public int getModel_RSI() {
        return model_RSI;
    }

    public void setModel_RSI(int model_RSI) {
        this.model_RSI = model_RSI;
    }

    public int getModel_MACD() {
        return model_MACD;
    }

    public void setModel_MACD(int model_MACD) {
        this.model_MACD = model_MACD;
    }

    public int getModel_BOLL() {
        return model_BOLL;
    }

    public void setModel_BOLL(int model_BOLL) {
        this.model_BOLL = model_BOLL;
    }

    public Double getMaxUpDownRate() {
        return maxUpDownRate;
    }

    public void setMaxUpDownRate(Double maxUpDownRate) {
        this.maxUpDownRate = maxUpDownRate;
    }

    public Double getMinUpDownRate() {
        return minUpDownRate;
    }

    public void setMinUpDownRate(Double minUpDownRate) {
        this.minUpDownRate = minUpDownRate;
    }

    public Double getMaxVolumeToday() {
        return maxVolumeToday;
    }

    public void setMaxVolumeToday(Double maxVolumeToday) {
        this.maxVolumeToday = maxVolumeToday;
    }

    public Double getMinVolumeToday() {
        return minVolumeToday;
    }

    public void setMinVolumeToday(Double minVolumeToday) {
        this.minVolumeToday = minVolumeToday;
    }

    public Double getMaxPriceOfEachHand() {
        return maxPriceOfEachHand;
    }

    public void setMaxPriceOfEachHand(Double maxPriceOfEachHand) {
        this.maxPriceOfEachHand = maxPriceOfEachHand;
    }

    public Double getMinPriceOfEachHand() {
        return minPriceOfEachHand;
    }

    public void setMinPriceOfEachHand(Double minPriceOfEachHand) {
        this.minPriceOfEachHand = minPriceOfEachHand;
    }

    public Double getMaxStockPrice() {
        return maxStockPrice;
    }

    public void setMaxStockPrice(Double maxStockPrice) {
        this.maxStockPrice = maxStockPrice;
    }

    public Double getMinStockPrice() {
        return minStockPrice;
    }

    public void setMinStockPrice(Double minStockPrice) {
        this.minStockPrice = minStockPrice;
    }

    public Double getMaxPendingPercent() {
        return maxPendingPercent;
    }

    public void setMaxPendingPercent(Double maxPendingPercent) {
        this.maxPendingPercent = maxPendingPercent;
    }

    public Double getMinPendingPercent() {
        return minPendingPercent;
    }

    public void setMinPendingPercent(Double minPendingPercent) {
        this.minPendingPercent = minPendingPercent;
    }

    public Double getMaxSharePercent() {
        return maxSharePercent;
    }

    public void setMaxSharePercent(Double maxSharePercent) {
        this.maxSharePercent = maxSharePercent;
    }

    public Double getMinSharePercent() {
        return minSharePercent;
    }

    public void setMinSharePercent(Double minSharePercent) {
        this.minSharePercent = minSharePercent;
    }

    /**
     * Returns the stored list itself, so changes made through it alter this condition object.
     */
    public List<Integer> getPlateIds() {
        return plateIds;
    }

    public void setPlateIds(List<Integer> plateIds) {
        this.plateIds = plateIds;
    }

    public List<String> getExchangeNos() {
        return exchangeNos;
    }

    public void setExchangeNos(List<String> exchangeNos) {
        this.exchangeNos = exchangeNos;
    }

    /**
     * Returns the nested lists as stored, with inner lists shared with the caller.
     */
    public List<List<Integer>> getParam_MA() {
        return param_MA;
    }

    public void setParam_MA(List<List<Integer>> param_MA) {
        this.param_MA = param_MA;
    }

    public List<List<Integer>> getParam_EMA() {
        return param_EMA;
    }

    public void setParam_EMA(List<List<Integer>> param_EMA) {
        this.param_EMA = param_EMA;
    }

}
