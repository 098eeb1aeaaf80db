/*
 * Sorts UnifiedResponseInfoHold rows by contractNo in ascending string order. A thrown exception,
 * such as one from a null contractNo, yields 1.
 */
package com.dalverix.android.common.business.sortutils;

import com.drateren.beans.UnifiedResponseInfoHold;

import java.util.Comparator;

public class SortByOrderNoHoldStock implements Comparator<UnifiedResponseInfoHold>
{

	@Override
	public int compare(UnifiedResponseInfoHold o1, UnifiedResponseInfoHold o2)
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
