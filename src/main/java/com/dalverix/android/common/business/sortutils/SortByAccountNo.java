/*
 * Sorts account responses by accountNo in ascending string order. If the comparison throws, for
 * example on a null accountNo, it returns -1.
 */
package com.dalverix.android.common.business.sortutils;

import com.drateren.beans.AccountResponseInfo;

import java.util.Comparator;

public class SortByAccountNo implements Comparator<AccountResponseInfo>
{

	@Override
	public int compare(AccountResponseInfo o1, AccountResponseInfo o2)
	{
		try
		{
			return o1.accountNo.compareTo(o2.accountNo);
		} catch (Exception e)
		{
			return -1;
		}
	}

}
