/*
 * Sorts CfHoldResponceInfo request rows by instrument ID in ascending string order. Any exception
 * during the comparison, such as one from a null ID, yields 1.
 */
package com.dalverix.android.common.business.sortutils;

import com.dalverix.android.common.socketserver.trader.future.chinafuture.beans.CfHoldResponceInfo;

import java.util.Comparator;

public class SortByCodeHold4CF implements Comparator<CfHoldResponceInfo.RequestDataBean>
{

	@Override
	public int compare(CfHoldResponceInfo.RequestDataBean o1, CfHoldResponceInfo.RequestDataBean o2)
	{
		try
		{
			return o1.getInstrumentID().compareTo(o2.getInstrumentID());
		} catch (Exception e)
		{
			return 1;
		}

	}

}
