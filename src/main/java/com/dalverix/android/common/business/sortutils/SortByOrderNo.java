/*
 * Sorts orders newest first by the string formed from orderDate, orderTime and localNo. The
 * comparison is negated so larger strings come first, and exceptions return 1.
 */
package com.dalverix.android.common.business.sortutils;

import com.drateren.beans.OrderResponseInfo;

import java.util.Comparator;

public class SortByOrderNo implements Comparator<OrderResponseInfo>
{

	@Override
	public int compare(OrderResponseInfo o1, OrderResponseInfo o2)
	{
		try
		{
			return -((o1.orderDate + o1.orderTime + o1.localNo).compareTo(o2.orderDate + o2.orderTime + o2.localNo));
		} catch (Exception e)
		{
			return 1;
		}

	}

}
