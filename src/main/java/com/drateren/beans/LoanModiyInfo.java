/*
 * Carries five text fields of a loan change for one client and system, written and read as one
 * '@'-joined record in the same order.
 */
package com.drateren.beans;

public class LoanModiyInfo implements NetParent
{
	public String clientNo;// 客户号
	public String systemNo;// 系统号
	public String modifyVol;//修改放款总金额
	public String modifyInterestRate;//修改放款日利率
	public String modifyPeriod;//修改放款周期

	@Override
	public String MyToString()
	{
		return clientNo + "@" + systemNo + "@" + modifyVol + "@" + modifyInterestRate + "@" + modifyPeriod;
	}

	@Override
	public void MyReadString(String str)
	{
		// The -1 limit keeps trailing empty fields, so empty values read back as ""; fewer than
		// five fields throws.
		String[] splits = str.split("@", -1);
		clientNo = splits[0];
		systemNo = splits[1];
		modifyVol = splits[2];
		modifyInterestRate = splits[3];
		modifyPeriod = splits[4];
	}

	@Override
	public String MyPropToString()
	{
		return "clientNo@systemNo@modifyVol@modifyInterestRate@modifyPeriod";
	}
}
