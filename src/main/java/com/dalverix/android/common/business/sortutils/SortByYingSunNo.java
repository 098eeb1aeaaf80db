/*
 * Sorts YingSunListResponseInfo entries by yingsunNo in ascending string order. A thrown
 * exception, such as one from a null yingsunNo, yields 1.
 */
package com.dalverix.android.common.business.sortutils;

import com.drateren.beans.YingSunListResponseInfo;

import java.util.Comparator;

public class SortByYingSunNo implements Comparator<YingSunListResponseInfo> {

    @Override
    public int compare(YingSunListResponseInfo o1, YingSunListResponseInfo o2) {
        try {
            return o1.yingsunNo.compareTo(o2.yingsunNo);
        } catch (Exception e) {
            return 1;
        }

    }

}
