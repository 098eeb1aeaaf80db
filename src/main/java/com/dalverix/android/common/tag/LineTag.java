/*
 * Assigns the chart line codes 100 to 107, clear of DialogTag's 0 to 17, and gives each tag six
 * optional message strings.
 */
package com.dalverix.android.common.tag;

public class LineTag extends Tag {
    
	public static final int LINE_TYPE_BASE_KLINE = 100;
	public static final int LINE_TYPE_UPDATE_KLINE = 101;

	public static final int LINE_TYPE_UPDATE_BASE_KLINE = 102;
	public static final int LINE_TYPE_BASE_MINUTE = 103;

	public static final int LINE_TYPE_UPDATE_MINUTE = 104;
	public static final int LINE_TYPE_UPDATE_BASE_MINUTE = 105;
	
	/**成交明细*/
	public static final int LINE_TYPE_TRANSACTION_DETAIL = 106;
	/**多日分时*/
	public static final int LINE_TYPE_BASE_MORE_KLINE = 107;

	/**
	 * All six message fields start null and are public and writable; the constructor sets only the
	 * type, and codes 106 and 107 have no matching field.
	 */
	public String LINE_TYPE_BASE_KLINE_MSG;
	public String LINE_TYPE_UPDATE_KLINE_MSG;
	public String LINE_TYPE_UPDATE_BASE_KLINE_MSG;
	public String LINE_TYPE_BASE_MINUTE_MSG;
	public String LINE_TYPE_UPDATE_MINUTE_MSG;
	public String LINE_TYPE_UPDATE_BASE_MINUTE_MSG;


	public LineTag(int type) {
		super(type);
	}

}
