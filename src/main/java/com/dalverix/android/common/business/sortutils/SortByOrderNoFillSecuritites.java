/*
 * Sorts borrow fill records newest first. It parses matchTime as yyyy-MM-dd HH:mm:ss with a
 * formatter built on each call and negates the date comparison. Any parse failure or null
 * matchTime returns 1.
 */
package com.dalverix.android.common.business.sortutils;

import android.annotation.SuppressLint;

import com.drateren.beans.BorrowFillInfo;

import java.text.SimpleDateFormat;
import java.util.Comparator;
import java.util.Date;

public class SortByOrderNoFillSecuritites implements Comparator<BorrowFillInfo> {

    @SuppressLint("SimpleDateFormat")
    @Override
    public int compare(BorrowFillInfo o1, BorrowFillInfo o2) {
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date date = sdf.parse(o1.matchTime);
            Date date2 = sdf.parse(o2.matchTime);

            return -date.compareTo(date2);
        } catch (Exception e) {
            return 1;
        }

    }

}
