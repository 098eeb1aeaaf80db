/*
 * Public fields for a fund flow cycle: a day count, a remark and an update time string.
 */
package com.dalverix.android.common.businessmodel.http.entity;

/**
 * Description: 获取资金流水周期实体类
 */
public class FinanceCycleEntity{
	public int fdays;
	public String fremark;
	public String fupdateDateTime;
}
