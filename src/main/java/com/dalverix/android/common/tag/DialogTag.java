/*
 * Names the int codes 0 to 17 that a DialogTag carries in the mType field it inherits from Tag.
 * The codes cover message-dialog button styles, the system update and uninstall checks, and the
 * trade order dialogs, and one public instance string rides along for callers to fill.
 */
package com.dalverix.android.common.tag;

public class DialogTag extends Tag {
	/** 讯息对话框按钮样式A */
	public static final int DIALOG_BUTTON_TYPE_A = 0;
	/** 讯息对话框按钮样式B */
	public static final int DIALOG_BUTTON_TYPE_B = 1;
	/** 讯息对话框按钮样式C */
	public static final int DIALOG_BUTTON_TYPE_C = 2;
	/** 讯息对话框按钮样式D */
	public static final int DIALOG_BUTTON_TYPE_D = 3;
	/** 讯息对话框按钮样式E */
	public static final int DIALOG_BUTTON_TYPE_E = 4;
	
	/** check system updating type */
	public static final int SYSTEM_UPDATE = 5;
	
	/** check system delete type */
	public static final int SYSTEM_UNINSTALL = 6;
	
	/** 交易确认买卖弹出框 type */
	public static final int TRADER_TYPE_CONFIRM_ORDER = 7;
	/**
	 * Unlike the constants, this is per instance, not final, and null until assigned; the
	 * constructor never touches it.
	 */
	public String TRADER_TYPE_CONFIRM_ORDER_BUYSELL;
	
	/** 持仓全部，自动弹出对应交易确认买卖的弹出框 type */
	public static final int TRADER_TYPE_ORDER_CHICANG = 8;
	
	/**  
	 * 持仓订单对价平仓
	 */
	public static final int TRADER_TYPE_ORDER_BUTTON_DUIJIAPINGCANG = 9;
	
	/**  
	 * 持仓订单市价平仓
	 */
	public static final int TRADER_TYPE_ORDER_BUTTON_SHIJIAPINGCANG = 10;
	
	/**  
	 * 持仓订单盈损设置
	 */
	public static final int TRADER_TYPE_ORDER_BUTTON_YINGSUN = 11;
	
	/**  
	 * 剩余挂单
	 */
	public static final int TRADER_TYPE_ORDER_BUTTON_GUADAN = 12;
	
	/**  
	 * 修改委托价格和手数
	 */
	public static final int TRADER_TYPE_ORDER_BUTTON_MODIFY = 13;
	
	/**  
	 * 取消委托
	 */
	public static final int TRADER_TYPE_ORDER_BUTTON_CANCEL = 14;
	
	/**  
	 * 盈损设置确定对话框
	 */
	public static final int TRADER_TYPE_ORDER_BUTTON_YINGSUN_CONFIRM = 15;
	
	/**  
	 * 盈损管理对话框
	 */
	public static final int TRADER_TYPE_YINGSUN_MANAGER = 16;
	
	/**  
	 * 盈损单删除
	 */
	public static final int TRADER_TYPE_YINGSUN_DEL = 17;

	/**
	 * Passes the code straight to Tag; no check ties it to the constants above, so any int is
	 * accepted.
	 */
	public DialogTag(int type) {
		super(type);
	}

}
