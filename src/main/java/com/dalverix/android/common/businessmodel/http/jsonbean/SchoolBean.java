/*
 * Wraps one page of ClassesBean rows. records stays null if it is never set, so callers check it
 * before iterating.
 */
package com.dalverix.android.common.businessmodel.http.jsonbean;

import java.util.List;

/**
 * One page of investment-school courses.
 */
public class SchoolBean {
    private List<ClassesBean> records;

    public List<ClassesBean> getRecords() {
        return records;
    }
}
