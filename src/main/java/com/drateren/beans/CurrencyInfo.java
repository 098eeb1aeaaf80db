/*
 * Holds a currency code, base flag and rate, written to and parsed from one '@'-separated record
 * in that same order.
 */
package com.drateren.beans;

public class CurrencyInfo implements NetParent
{
	public String currencyNo = "";
//	币币代码	string(5)
	public int isBase;
//	是否基币	int	0：不是，1：是
	public double rate;
//	汇率	double
	@Override
	public String MyToString()
	{
		return currencyNo + "@" + isBase + "@" + rate;
	}

	@Override
	public void MyReadString(String str)
	{
		String[] splits = str.split("@");
		currencyNo = splits[0];
		// A flag or rate that is not numeric throws NumberFormatException.
		isBase = Integer.parseInt(splits[1]);
		rate = Double.parseDouble(splits[2]);
	}

	@Override
	public String MyPropToString()
	{
		return "currencyNo@isBase@rate";
	}
}
