/*
 * Sorts order status rows by contractNo in ascending string order. A thrown exception, such as one
 * from a null contractNo, yields 1.
 */
package com.dalverix.android.common.business.sortutils;

import com.drateren.beans.OrderStatusInfo;

import java.util.Comparator;

public class SortByOrderNoHold implements Comparator<OrderStatusInfo>
{

	@Override
	public int compare(OrderStatusInfo o1, OrderStatusInfo o2)
	{
		try
		{
			return o1.contractNo.compareTo(o2.contractNo);
		} catch (Exception e)
		{
			return 1;
		}

	}

}
