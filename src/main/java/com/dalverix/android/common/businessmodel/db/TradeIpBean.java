/*
 * Maps one trading-line row of the tradeip table through ORMLite, each field to the column of its
 * name with id as the key, and doubles as an entry of the indexed broker list: getTarget feeds
 * brokerName to the pinyin base class. Rows are written through the shared object from
 * getInstence; objects read back or received as an intent extra are separate objects.
 */
package com.dalverix.android.common.businessmodel.db;

import com.dalverix.android.common.view.index.IndexBar.bean.BaseIndexPinyinBean;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

/**
 * 交易服务器地址 table (prebuilt database, filled from operate/sctradeplate/getScTradePlate): one broker line per row.
 * commodityType "00" international futures, "01" China futures, "10" stock, "11" unified account; a brokerId
 * ending in "MONI" is a simulated-trading line and one ending in "-2" the spare line of the broker without it.
 *
 * The China-futures broker picker indexes the rows by broker name, and hands the chosen row back as
 * a Serializable extra.
 */
@DatabaseTable(tableName = "tradeip")
public class TradeIpBean extends BaseIndexPinyinBean implements Serializable {
    /**
     * Set explicitly; brokerId and commodityType are ordinary columns, so several lines of one
     * broker can coexist under different ids.
     */
    @DatabaseField(columnName = "id", id = true)
    private String id;
    @DatabaseField(columnName = "brokerId")
    private String brokerId;
    @DatabaseField(columnName = "brokerName")
    private String brokerName;
    @DatabaseField(columnName = "commodityType")
    private String commodityType;
    @DatabaseField(columnName = "plateFormId")
    private String plateFormId;
    /**
     * Addresses and ports are Strings; this class does no parsing or range check, so any text set
     * is stored and returned unchanged.
     */
    @DatabaseField(columnName = "tradeIp")
    private String tradeIp;
    @DatabaseField(columnName = "tradePort")
    private String tradePort;
    @DatabaseField(columnName = "marketIp")
    private String marketIp;
    @DatabaseField(columnName = "marketPort")
    private String marketPort;
    /**
     * Display order of the lines.
     */
    @DatabaseField(columnName = "sort")
    private int sort;
    @DatabaseField(columnName = "isShow")
    private String isShow;
    @DatabaseField(columnName = "createBy")
    private String createBy;
    @DatabaseField(columnName = "createDate")
    private String createDate;
    @DatabaseField(columnName = "updateBy")
    private String updateBy;
    @DatabaseField(columnName = "updateDate")
    private String updateDate;
    @DatabaseField(columnName = "delFlag")
    private String delFlag;

    /**
     * Fixed at 1, so edits to the class do not change the stream id and an object written before
     * an edit can still be read.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Static, so Java serialization skips it; deserializing an extra creates a new TradeIpBean
     * without running the private constructor, never the shared one.
     */
    private static TradeIpBean tradeIpBean;

    /**
     * Private, so rows are built by ORMLite reflection or through getInstence.
     */
    private TradeIpBean() {
    }

    /**
     * One shared instance, filled and written row by row by the DAO; each write must set every column.
     */
    public static TradeIpBean getInstence() {
        // Lazy creation of the shared writer object; keeping the returned reference and then
        // filling another row overwrites the first row's values in it.
        if (tradeIpBean == null) {
            tradeIpBean = new TradeIpBean();
        }
        return tradeIpBean;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getBrokerId() {
        return brokerId;
    }

    public void setBrokerId(String brokerId) {
        this.brokerId = brokerId;
    }

    public String getBrokerName() {
        return brokerName;
    }

    public void setBrokerName(String brokerName) {
        this.brokerName = brokerName;
    }

    public String getCommodityType() {
        return commodityType;
    }

    public void setCommodityType(String commodityType) {
        this.commodityType = commodityType;
    }

    public String getPlateFormId() {
        return plateFormId;
    }

    public void setPlateFormId(String plateFormId) {
        this.plateFormId = plateFormId;
    }

    public String getTradeIp() {
        return tradeIp;
    }

    public void setTradeIp(String tradeIp) {
        this.tradeIp = tradeIp;
    }

    public String getTradePort() {
        return tradePort;
    }

    public void setTradePort(String tradePort) {
        this.tradePort = tradePort;
    }

    public String getMarketIp() {
        return marketIp;
    }

    public void setMarketIp(String marketIp) {
        this.marketIp = marketIp;
    }

    public String getMarketPort() {
        return marketPort;
    }

    public void setMarketPort(String marketPort) {
        this.marketPort = marketPort;
    }

    /**
     * sort can be written but not read through this class; ordering by it has to happen in a
     * query.
     */
    public void setSort(int sort) {
        this.sort = sort;
    }

    /**
     * isShow is a String set as given, with no getter here.
     */
    public void setIsShow(String isShow) {
        this.isShow = isShow;
    }

    public void setCreateBy(String createBy) {
        this.createBy = createBy;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public void setUpdateBy(String updateBy) {
        this.updateBy = updateBy;
    }

    public String getUpdateDate() {
        return updateDate;
    }

    public void setUpdateDate(String updateDate) {
        this.updateDate = updateDate;
    }

    public void setDelFlag(String delFlag) {
        this.delFlag = delFlag;
    }

    /**
     * The broker name, which the index bar turns into pinyin.
     */
    @Override
    public String getTarget() {
        // Null if the row never set brokerName; the base class receives it as it is.
        return brokerName;
    }
}
