/*
 * Sorts fills newest first. It parses filledDate and filledTime, joined by a space, as yyyy-MM-dd
 * HH:mm:ss, then negates the date comparison. Any parse failure or null field returns 1 instead of
 * a real ordering.
 */
package com.dalverix.android.common.business.sortutils;

import android.annotation.SuppressLint;

import com.drateren.beans.FilledResponseInfo;

import java.text.SimpleDateFormat;
import java.util.Comparator;
import java.util.Date;

public class SortByFilledNoDeal implements Comparator<FilledResponseInfo>
{

	@SuppressLint("SimpleDateFormat")
	@Override
	public int compare(FilledResponseInfo o1, FilledResponseInfo o2)
	{
		try
		{
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			Date date = sdf.parse(o1.filledDate + " " + o1.filledTime);
			Date date2 = sdf.parse(o2.filledDate + " " + o2.filledTime);
			return -date.compareTo(date2);
		} catch (Exception e)
		{
			return 1;
		}

	}

}
