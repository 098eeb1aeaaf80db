/*
 * Sorts condition responses by tjSequence in descending numeric order, parsing each with
 * DataCastUtil.stringToInt.
 */
package com.dalverix.android.common.business.sortutils;

import com.dalverix.android.common.utils.DataCastUtil;
import com.drateren.beans.ConditionResponseInfo;

import java.util.Comparator;

public class SortByTjLocalNo implements Comparator<ConditionResponseInfo> {

    @Override
    public int compare(ConditionResponseInfo o1, ConditionResponseInfo o2) {
        int tjNo1 = DataCastUtil.stringToInt(o1.tjSequence);
        int tjNo2 = DataCastUtil.stringToInt(o2.tjSequence);
        // Subtracting in reverse puts larger values first: compare(8, 3) returns 3 - 8 = -5, so 8
        // precedes 3.
        return tjNo2 - tjNo1;
    }

}
