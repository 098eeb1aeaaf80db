/*
 * Orders PointDataBean items by price, highest first, parsing each price string through
 * DataCastUtil.stringToDouble. Equal prices compare as 0.
 */
package com.dalverix.android.common.business.sortutils;

import com.dalverix.android.common.businessmodel.beans.PointDataBean;
import com.dalverix.android.common.utils.DataCastUtil;

import java.util.Comparator;

public class PointOrderSortByPrice implements Comparator<PointDataBean> {
    @Override
    public int compare(PointDataBean o1, PointDataBean o2) {
        double difference = DataCastUtil.stringToDouble(o1.getPrice()) - DataCastUtil.stringToDouble(o2.getPrice());
        // A positive difference means the first price is higher, so it sorts first: 12.5 against
        // 10 gives 2.5 and returns -1.
        if (difference > 0) {
            return -1;
        }

        if (difference < 0) {
            return 1;
        }

        return 0;
    }

}
