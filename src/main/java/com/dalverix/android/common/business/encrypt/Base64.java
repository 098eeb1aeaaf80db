/*
 * Wraps android.util.Base64 with null handling. encode writes without line breaks (NO_WRAP), and
 * decode uses the DEFAULT alphabet, skipping line breaks.
 */
package com.dalverix.android.common.business.encrypt;

/**
 * 描述: Base64编码类
 * Standard Base64 (RFC 4648) on one line, without line breaks, so an encoded value can be sent
 * as one field of a NetInfo text.
 */
public class Base64 {

	/**
	 * 编码
	 *
	 * @param data 字节数组
	 * @return Base64字符串，data为null时返回""
	 */
	public static String encode(byte[] data) {
		if (data == null) {
			return "";
		}
		return android.util.Base64.encodeToString(data, android.util.Base64.NO_WRAP);
	}

	/**
	 * 解码，忽略换行与空白
	 *
	 * @param str Base64字符串
	 * @return 字节数组
	 * @throws IllegalArgumentException 不是Base64字符串时
	 */
	public static byte[] decode(String str) {
		// Null decodes to an empty array instead of throwing.
		if (str == null) {
			return new byte[0];
		}
		return android.util.Base64.decode(str, android.util.Base64.DEFAULT);
	}
}
