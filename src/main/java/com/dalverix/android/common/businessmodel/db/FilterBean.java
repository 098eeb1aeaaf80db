/*
 * Maps one row of the ORMLite table "filter": a named filter with an English name, a shown flag
 * and a sort position, keyed by an integer the database assigns. Rows are built with the
 * five-argument constructor. getInstence, getFilterBean and setFilterBean manage one static
 * instance made through the private no-argument constructor.
 */
package com.dalverix.android.common.businessmodel.db;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "filter")

public class FilterBean {

    @DatabaseField(columnName = "primaryKey", generatedId = true)
    private int primaryKey;  // id 字段 自增长
    @DatabaseField(columnName = "updateDate")
    private String updateDate;
    @DatabaseField(columnName = "filterName")
    private String filterName;
    @DatabaseField(columnName = "filterNameEn")
    private String filterNameEn;
    @DatabaseField(columnName = "show")
    private int show;//1是选中（展示）0没有选中
    @DatabaseField(columnName = "sort")
    private int sort;//排序

    private static FilterBean filterBean;
    public static FilterBean getInstence(){
        if(filterBean == null){
            filterBean =new FilterBean();
        }
       return filterBean;
    }
    private FilterBean(){

    }

    /**
     * The argument order differs from the field order, with updateDate fourth after show. So
     * FilterBean("Name", "NameEn", 1, date, 2) sets show to 1 and sort to 2.
     */
    public FilterBean(String filterName, String filterNameEn, int show, String updateDate, int sort) {
        this.updateDate = updateDate;
        this.filterName = filterName;
        this.filterNameEn = filterNameEn;
        this.show = show;
        this.sort = sort;
    }

    public int getPrimaryKey() {
        return primaryKey;
    }

    public void setPrimaryKey(int primaryKey) {
        this.primaryKey = primaryKey;
    }

    public String getUpdateDate() {
        return updateDate;
    }

    public void setUpdateDate(String updateDate) {
        this.updateDate = updateDate;
    }

    public String getFilterName() {
        return filterName;
    }

    public void setFilterName(String filterName) {
        this.filterName = filterName;
    }

    public int getShow() {
        return show;
    }

    public void setShow(int show) {
        this.show = show;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public static FilterBean getFilterBean() {
        return filterBean;
    }

    /**
     * Replaces the shared instance. Passing null makes the next getInstence call create a fresh
     * one.
     */
    public static void setFilterBean(FilterBean filterBean) {
        FilterBean.filterBean = filterBean;
    }

    public String getFilterNameEn() {
        return filterNameEn;
    }

    public void setFilterNameEn(String filterNameEn) {
        this.filterNameEn = filterNameEn;
    }
}
