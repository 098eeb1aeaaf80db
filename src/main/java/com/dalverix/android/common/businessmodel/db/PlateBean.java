/*
 * Maps each row of the ORMLite table "plate" to one object holding a plate's identifiers, its
 * group, exchange and commodity codes, two sort orders, a delete flag and English names. Only
 * fields marked with @DatabaseField become columns, so the static plateBean reference is never
 * stored. Callers outside the class cannot use the private constructor. They receive one shared
 * object from getInstence, which creates it on the first call and returns that same object on
 * every later call. That object's fields change through the setters. toString renders every
 * persisted field as text for logging.
 */
package com.dalverix.android.common.businessmodel.db;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "plate")
public class PlateBean {

    /**
     * Private, so other classes must go through getInstence. ORMLite still reaches this
     * no-argument constructor reflectively when it builds objects from query results.
     */
    private PlateBean() {
    }

    /**
     * id = true makes primaryKey the table's identity column, so ORMLite's id-based lookups,
     * updates and deletes all match on this string.
     */
    @DatabaseField(columnName = "primaryKey", id = true)
    private String primaryKey;
    @DatabaseField(columnName = "updateDate")
    private String updateDate;
    @DatabaseField(columnName = "plateGroupId")
    private String plateGroupId;
    @DatabaseField(columnName = "plateGroupName")
    private String plateGroupName;
    @DatabaseField(columnName = "plateId")
    private String plateId;
    @DatabaseField(columnName = "plateName")
    private String plateName;
    @DatabaseField(columnName = "exchangeNo")
    private String exchangeNo;
    @DatabaseField(columnName = "commodityNo")
    private String commodityNo;
    @DatabaseField(columnName = "commodityType")
    private String commodityType;
    /**
     * A primitive int column, so it holds 0 on a freshly constructed object until a setter or a
     * database read assigns it. The same holds for sortId below.
     */
    @DatabaseField(columnName = "groupSortId")
    private int groupSortId;
    @DatabaseField(columnName = "sortId")
    private int sortId;
    @DatabaseField(columnName = "delFlag")
    private String delFlag;
    @DatabaseField(columnName = "plateGroupNameEn")
    private String plateGroupNameEn;
    @DatabaseField(columnName = "plateNameEn")
    private String plateNameEn;

    public String getPlateGroupNameEn() {
        return plateGroupNameEn;
    }

    public void setPlateGroupNameEn(String plateGroupNameEn) {
        this.plateGroupNameEn = plateGroupNameEn;
    }

    public String getPlateNameEn() {
        return plateNameEn;
    }

    public void setPlateNameEn(String plateNameEn) {
        this.plateNameEn = plateNameEn;
    }

    /**
     * Static and unannotated, so every caller shares it and ORMLite does not map it to a column.
     */
    private static PlateBean plateBean;


    /**
     * Lazily creates the shared instance: the first call sees null and constructs it, and each
     * later call returns that same object. Values set through one caller are therefore visible to
     * every other caller holding it.
     */
    public static PlateBean getInstence() {
        if (null == plateBean) {
            plateBean = new PlateBean();
        }
        return plateBean;
    }

    public String getPrimaryKey() {
        return primaryKey;
    }

    public void setPrimaryKey(String primaryKey) {
        this.primaryKey = primaryKey;
    }

    public String getUpdateDate() {
        return updateDate;
    }

    public void setUpdateDate(String updateDate) {
        this.updateDate = updateDate;
    }

    public String getPlateGroupId() {
        return plateGroupId;
    }

    public void setPlateGroupId(String plateGroupId) {
        this.plateGroupId = plateGroupId;
    }

    public String getPlateGroupName() {
        return plateGroupName;
    }

    public void setPlateGroupName(String plateGroupName) {
        this.plateGroupName = plateGroupName;
    }

    public String getPlateId() {
        return plateId;
    }

    public void setPlateId(String plateId) {
        this.plateId = plateId;
    }

    public String getPlateName() {
        return plateName;
    }

    public void setPlateName(String plateName) {
        this.plateName = plateName;
    }

    public String getExchangeNo() {
        return exchangeNo;
    }

    public void setExchangeNo(String exchangeNo) {
        this.exchangeNo = exchangeNo;
    }

    public String getCommodityNo() {
        return commodityNo;
    }

    public void setCommodityNo(String commodityNo) {
        this.commodityNo = commodityNo;
    }

    public String getCommodityType() {
        return commodityType;
    }

    public void setCommodityType(String commodityType) {
        this.commodityType = commodityType;
    }

    public int getGroupSortId() {
        return groupSortId;
    }

    public void setGroupSortId(int groupSortId) {
        this.groupSortId = groupSortId;
    }

    public int getSortId() {
        return sortId;
    }

    public void setSortId(int sortId) {
        this.sortId = sortId;
    }

    public String getDelFlag() {
        return delFlag;
    }

    public void setDelFlag(String delFlag) {
        this.delFlag = delFlag;
    }

    /**
     * Concatenates all fourteen persisted fields in declaration order. A null String field appears
     * as the word null, and the two int sort fields are printed without quotes.
     */
    @Override
    public String toString() {
        return "PlateBean{" +
                "primaryKey='" + primaryKey + '\'' +
                ", updateDate=" + updateDate +
                ", plateGroupId='" + plateGroupId + '\'' +
                ", plateGroupName='" + plateGroupName + '\'' +
                ", plateId='" + plateId + '\'' +
                ", plateName='" + plateName + '\'' +
                ", exchangeNo='" + exchangeNo + '\'' +
                ", commodityNo='" + commodityNo + '\'' +
                ", commodityType='" + commodityType + '\'' +
                ", groupSortId=" + groupSortId +
                ", sortId=" + sortId +
                ", delFlag='" + delFlag + '\'' +
                ", plateGroupNameEn='" + plateGroupNameEn + '\'' +
                ", plateNameEn='" + plateNameEn + '\'' +
                '}';
    }
}
