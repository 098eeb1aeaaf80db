/*
 * Sorts filled rows newest first by comparing trade date joined to trade time as one string, with
 * the ascending result negated. This follows time order only while both fields keep a fixed width;
 * exceptions return 1.
 */
package com.dalverix.android.common.business.sortutils;

import com.dalverix.android.common.socketserver.trader.future.chinafuture.beans.CfFilledResponceInfo;

import java.util.Comparator;

public class SortByFillTime4CF implements Comparator<CfFilledResponceInfo.RequestDataBean>
{

	@Override
	public int compare(CfFilledResponceInfo.RequestDataBean o1, CfFilledResponceInfo.RequestDataBean o2)
	{
		try
		{
			return -(o1.getTradeDate() + o1.getTradeTime()).compareTo(o2.getTradeDate() + o2.getTradeTime());
		} catch (Exception e)
		{
			return 1;
		}
	}

}
