/*
 * Holds error code constants and build info, and turns an error code into display text by looking
 * up the Android string resource named "errorcode_" plus the code.
 */
package com.drateren.beans;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;

public class ErrorCode
{
	public static String ERR_COMMON_0001 = "00001";// 数据库异常 error_common_0001
	public static String ERR_LOGIN_0001 = "10001";// 无法连接交易连接
	public static String ERR_ORDER_0001 = "20001";// 委托单异常 error_order_0001
	public static String SUCCESS = "00000";// 成功

	public static String build_type = "";
	public static String version_name = "";
	public static void setTypeAndName(String type, String name)
	{
		build_type = type;
		version_name = name;
	}

	public static String getErrorMsgByCode(Context context, String errorcode, String callback)
	{
		// A blank callback is replaced by the resource text for the code, while any other callback
		// is kept as given; a null callback throws on trim.
		if(TextUtils.isEmpty(callback.trim()))
			callback = getString(context, "errorcode_" + errorcode);
		else
		{
			// these codes use the given text as a format argument of their resource string
			if ("20097".equals(errorcode.trim()) || "20098".equals(errorcode.trim()))
				callback = String.format(getString(context, "errorcode_" + errorcode), callback);
		}
		return callback;
	}

	public static String getString(Context context, String key)
	{
		String result = "";
		// A missing context or empty key returns "" without a lookup.
		if (context == null || TextUtils.isEmpty(key))
			return result;
		Resources res = context.getResources();
		try
		{
			// An unknown key gives identifier 0, so getString throws NotFoundException and the
			// result stays "".
			result = res.getString(res.getIdentifier(key, "string", context.getPackageName()));
		}
		catch (Resources.NotFoundException e)
		{
			e.printStackTrace();
		}
		return result;
	}

}
