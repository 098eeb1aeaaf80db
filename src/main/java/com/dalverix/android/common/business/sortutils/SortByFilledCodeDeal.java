/*
 * Sorts FilledResponseInfo entries by code in ascending string order. A thrown exception, such as
 * one from a null code, yields 1.
 */
package com.dalverix.android.common.business.sortutils;

import com.drateren.beans.FilledResponseInfo;

import java.util.Comparator;

public class SortByFilledCodeDeal implements Comparator<FilledResponseInfo>
{

	@Override
	public int compare(FilledResponseInfo o1, FilledResponseInfo o2)
	{
		try
		{
			return o1.code.compareTo(o2.code);
		} catch (Exception e)
		{
			return 1;
		}

	}

}
