/*
 * Describes one configurable column of a trade list as a row of the ORMLite table
 * "trade_field_set": trade type, field type, name, id, width, show flag, sort order and
 * visibility. The public constructor fills most columns and derives the row id from three of its
 * arguments. The private no-argument constructor is reached only through getInstence, which hands
 * out one shared static instance that is created on the first call.
 */
package com.dalverix.android.common.businessmodel.db;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * 交易列表字段设置
 */
@DatabaseTable(tableName = "trade_field_set")
public class TradeListSetBean {
    /**
     * Holds the shared instance that getInstence returns. It is separate from every row built with
     * the public constructor.
     */
    private static TradeListSetBean tradeSetListBean;
    @DatabaseField(columnName = "primaryKey", id = true)
    private String primaryKey;
    @DatabaseField(columnName = "tradeType")
    private String tradeType;
    @DatabaseField(columnName = "fieldType")
    private String fieldType;
    @DatabaseField(columnName = "fieldName")
    private String fieldName;
    @DatabaseField(columnName = "fieldId")
    private String fieldId;
    @DatabaseField(columnName = "fieldWidth")
    private double fieldWidth;
    @DatabaseField(columnName = "isShow")
    private boolean isShow;
    @DatabaseField(columnName = "sort")
    private int sort;
    @DatabaseField(columnName = "isVisible")
    private boolean isVisible;

    /**
     * isVisible is not a parameter, so it starts false on beans made here until setVisible changes
     * it.
     */
    public TradeListSetBean(String tradeType, String fieldType, String fieldName, String fieldId, double fieldWidth, boolean isShow, int sort) {
        this.tradeType = tradeType;
        this.fieldType = fieldType;
        this.fieldName = fieldName;
        this.fieldId = fieldId;
        this.fieldWidth = fieldWidth;
        this.isShow = isShow;
        this.sort = sort;
        // The key is plain concatenation with no separator: tradeType "A", fieldType "B" and
        // fieldId "1" give "AB1", and so do "AB", "" and "1". A null argument appears in the key
        // as the text "null".
        primaryKey = tradeType + fieldType + fieldId;
    }

    /**
     * Creates the instance on the first call and returns the same object on every later call. Its
     * fields stay at Java defaults (null, 0, false) until setters fill them.
     */
    public static TradeListSetBean getInstence() {
        if (tradeSetListBean == null) {
            tradeSetListBean = new TradeListSetBean();
        }
        return tradeSetListBean;
    }

    /**
     * Private, so outside code can get a bean without arguments only through getInstence.
     */
    private TradeListSetBean() {
    }

    public String getPrimaryKey() {
        return primaryKey;
    }

    public void setPrimaryKey(String primaryKey) {
        this.primaryKey = primaryKey;
    }

    public String getTradeType() {
        return tradeType;
    }

    public void setTradeType(String tradeType) {
        this.tradeType = tradeType;
    }

    public String getFieldType() {
        return fieldType;
    }

    public void setFieldType(String fieldType) {
        this.fieldType = fieldType;
    }

    public String getFieldName() {
        return fieldName;
    }

    public void setFieldName(String fieldName) {
        this.fieldName = fieldName;
    }

    public String getFieldId() {
        return fieldId;
    }

    public void setFieldId(String fieldId) {
        this.fieldId = fieldId;
    }

    public double getFieldWidth() {
        return fieldWidth;
    }

    public void setFieldWidth(double fieldWidth) {
        this.fieldWidth = fieldWidth;
    }

    /**
     * This getter is named getIsShow, while the visibility pair is named isVisible and setVisible.
     */
    public boolean getIsShow() {
        return isShow;
    }

    public void setIsShow(boolean show) {
        isShow = show;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public boolean isVisible() {
        return isVisible;
    }

    public void setVisible(boolean visible) {
        isVisible = visible;
    }
}
