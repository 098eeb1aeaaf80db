/*
 * Sorts borrow holdings by commodityNo ascending, then by period ascending within the same
 * commodity. Any exception, such as one from a null commodityNo, returns 1.
 */
package com.dalverix.android.common.business.sortutils;

import com.drateren.beans.BorrowHoldInfo;

import java.util.Comparator;

public class SortByOrderNoHoldSecurities implements Comparator<BorrowHoldInfo> {

    @Override
    public int compare(BorrowHoldInfo o1, BorrowHoldInfo o2) {
        try {
            // Equal commodity codes fall back to period: periods 7 and 14 return -1, so 7 comes
            // first.
            if (o1.commodityNo.compareTo(o2.commodityNo) == 0) {
                if (o1.period < o2.period)
                    return -1;
                else if (o1.period > o2.period)
                    return 1;
                else
                    return 0;
            } else
                return o1.commodityNo.compareTo(o2.commodityNo);
        } catch (Exception e) {
            return 1;
        }

    }

}
