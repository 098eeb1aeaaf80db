/*
 * Sorts CfOrderResponceValue items newest first by comparing insert date joined to insert time as
 * one string, with the result negated. Exceptions return 1.
 */
package com.dalverix.android.common.business.sortutils;

import com.dalverix.android.common.socketserver.trader.future.chinafuture.beans.CfOrderResponceValue;

import java.util.Comparator;

public class SortByOrderTime4CF implements Comparator<CfOrderResponceValue>
{

	@Override
	public int compare(CfOrderResponceValue o1, CfOrderResponceValue o2)
	{
		try
		{
			return -(o1.getInsertDate() + o1.getInsertTime()).compareTo(o2.getInsertDate() + o2.getInsertTime());
		} catch (Exception e)
		{
			return 1;
		}
	}

}
