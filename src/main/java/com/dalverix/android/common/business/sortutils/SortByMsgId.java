/*
 * Sorts notifications by message ID in descending numeric order, converting each ID string with
 * DataCastUtil.stringToInt.
 */
package com.dalverix.android.common.business.sortutils;

import com.dalverix.android.common.businessmodel.db.NotificationBean;
import com.dalverix.android.common.utils.DataCastUtil;

import java.util.Comparator;

public class SortByMsgId implements Comparator<NotificationBean>
{

	@Override
	public int compare(NotificationBean o1, NotificationBean o2)
	{
		try
		{
			int id1 = DataCastUtil.stringToInt(o1.getMsgID());
			int id2 = DataCastUtil.stringToInt(o2.getMsgID());
			
			// Negating id1 - id2 puts larger IDs first: IDs 9 and 4 give -(5) = -5, so 9 precedes
			// 4.
			return -(id1 - id2);
		} catch (Exception e)
		{
			return 1;
		}

	}

}
