/*
 * An ORMLite entity for the "optionalGroup" table, with an id that the database generates. Each
 * row stores a group name, a contracts string, a user id, two int group ids and int default, show
 * and sort values. isSelect is held only in memory. A static filterBean slot can be lazily filled
 * by getInstence, read without creation by getFilterBean, or replaced by setFilterBean; all three
 * share the same field.
 */
package com.dalverix.android.common.businessmodel.db;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "optionalGroup")
public class OptionalGroupBean {
    /**
     * Because the id is generated, the database assigns ogId when the row is created. Until then
     * it stays 0.
     */
    @DatabaseField(columnName = "ogId",generatedId = true)
    private int ogId;
    @DatabaseField(columnName = "groupName")
    private String groupName;
    @DatabaseField(columnName = "contracts")
    private String contracts;
    @DatabaseField(columnName = "userId")
    private String userId;
    /**
     * This id and sGroupId are plain int columns with no link enforced here; unset values are 0.
     */
    @DatabaseField(columnName = "cGroupId")
    private int cGroupId;
    @DatabaseField(columnName = "sGroupId")
    private int sGroupId;
    @DatabaseField(columnName = "defaultv")
    private int defaultv;
    @DatabaseField(columnName = "show")
    private int show;
    @DatabaseField(columnName = "sortNo")
    private int sortNo;
    /**
     * Stored as text, unlike the numeric update dates in the other tables. No parsing is done
     * here.
     */
    @DatabaseField(columnName = "updateDate")
    private String updateDate;
    /**
     * No annotation, so the field is never persisted. Every bean loaded from the table starts with
     * isSelect false.
     */
    private boolean isSelect = false;


    public int getSortNo() {
        return sortNo;
    }

    public void setSortNo(int sortNo) {
        this.sortNo = sortNo;
    }

    /**
     * Sets only groupName. ogId is left at 0 so that the database assigns it on create.
     */
    public OptionalGroupBean(String groupName) {
        this.groupName = groupName;
    }


    /**
     * This static field is not a column. getInstence, getFilterBean and setFilterBean all read or
     * replace it.
     */
    private static OptionalGroupBean filterBean;

    public OptionalGroupBean(){}
    /**
     * Creates a bean only when the slot is null. After setFilterBean(null), the next call
     * therefore creates a fresh bean.
     */
    public static OptionalGroupBean getInstence() {
        if (filterBean == null) {
            filterBean = new OptionalGroupBean();
        }
        return filterBean;
    }

    /**
     * Unlike getInstence, this never creates a bean, so it returns null until the slot has been
     * filled.
     */
    public static OptionalGroupBean getFilterBean() {
        return filterBean;
    }

    /**
     * Replaces the shared slot, so later getInstence and getFilterBean calls return the bean
     * passed in.
     */
    public static void setFilterBean(OptionalGroupBean filterBean) {
        OptionalGroupBean.filterBean = filterBean;
    }

    public int getOgId() {
        return ogId;
    }

    public void setOgId(int ogId) {
        this.ogId = ogId;
    }

    public String getUpdateDate() {
        return updateDate;
    }

    public void setUpdateDate(String updateDate) {
        this.updateDate = updateDate;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getContracts() {
        return contracts;
    }

    public void setContracts(String contracts) {
        this.contracts = contracts;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public int getcGroupId() {
        return cGroupId;
    }

    public void setcGroupId(int cGroupId) {
        this.cGroupId = cGroupId;
    }

    public int getsGroupId() {
        return sGroupId;
    }

    public void setsGroupId(int sGroupId) {
        this.sGroupId = sGroupId;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public int getDefaultv() {
        return defaultv;
    }

    public void setDefaultv(int defaultv) {
        this.defaultv = defaultv;
    }

    public int getShow() {
        return show;
    }

    public void setShow(int show) {
        this.show = show;
    }
}
