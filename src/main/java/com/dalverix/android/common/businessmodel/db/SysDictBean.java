/*
 * Maps one row of the sysdict table through ORMLite, each field to the column of its name, with id
 * as the key. Reading uses the getters for type, value, label, description, sort and updateDate;
 * parentId, remarks and delFlag only get setters, used when writing rows through the shared object
 * from getInstence.
 */
package com.dalverix.android.common.businessmodel.db;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * 字典表 (prebuilt database, filled from operate/sysdict/getSysDict). type names a setting, value narrows it (a city
 * code such as "SH", "HK", "COMMON", or an exchange), description holds the setting, label a second value.
 */
@DatabaseTable(tableName = "sysdict")
public class SysDictBean {
    /**
     * Set through setId independently of type and value; the mapping declares no uniqueness on
     * those, so several rows may share a type and value pair as long as their ids differ.
     */
    @DatabaseField(columnName = "id", id = true)
    private String id;
    @DatabaseField(columnName = "type")
    private String type;
    @DatabaseField(columnName = "value")
    private String value;
    @DatabaseField(columnName = "label")
    private String label;
    @DatabaseField(columnName = "description")
    private String description;
    /**
     * Display order; for exchanges it also groups them (below 200, 200 to 600, ...).
     */
    @DatabaseField(columnName = "sort")
    private int sort;
    @DatabaseField(columnName = "parentId")
    private String parentId;
    @DatabaseField(columnName = "remarks")
    private String remarks;
    @DatabaseField(columnName = "updateDate")
    private String updateDate;
    @DatabaseField(columnName = "delFlag")
    private String delFlag;

    /**
     * The object getInstence hands out; it is created once and keeps whatever columns the last row
     * set.
     */
    private static SysDictBean sysDictBean;

    /**
     * Private, so rows are built by ORMLite reflection or through getInstence.
     */
    private SysDictBean() {
    }

    /**
     * One shared instance, filled and written row by row by the DAO; each write must set every column.
     */
    public static SysDictBean getInstence() {
        // A field left unset when filling the next row keeps the previous row's value, e.g.
        // remarks written for row A is saved again with row B.
        if (sysDictBean == null) {
            sysDictBean = new SysDictBean();
        }
        return sysDictBean;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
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
}
