/*
 * Sorts borrow order statuses newest first. It parses orderTime as yyyy-MM-dd HH:mm:ss with a
 * formatter built on each call and negates the date comparison. Any parse failure or null
 * orderTime returns 1.
 */
package com.dalverix.android.common.business.sortutils;

import android.annotation.SuppressLint;

import com.drateren.beans.BorrowOrderStatusInfo;

import java.text.SimpleDateFormat;
import java.util.Comparator;
import java.util.Date;

public class SortByOrderNoSecurities implements Comparator<BorrowOrderStatusInfo> {

    @SuppressLint("SimpleDateFormat")
    @Override
    public int compare(BorrowOrderStatusInfo o1, BorrowOrderStatusInfo o2) {
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date date = sdf.parse(o1.orderTime);
            Date date2 = sdf.parse(o2.orderTime);

            return -date.compareTo(date2);
        } catch (Exception e) {
            return 1;
        }

    }

}
