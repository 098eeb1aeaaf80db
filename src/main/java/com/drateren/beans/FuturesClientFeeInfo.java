package com.drateren.beans;

public class FuturesClientFeeInfo implements NetParent
{
	public String commodityNo;
//	商品号	string	
	public double bFee;
//	开仓手续费	double	每手收费
	public double dFee;
//	平仓手续费	double	每手收费
	public String currencyNo;
//	币币代码	string	
	public String modifyDate;
//	修改日期	string	格式：yyyyMMdd
	@Override
	public String MyToString()
	{
		return commodityNo + "@" + bFee + "@" + dFee + "@" + currencyNo + "@" + modifyDate;
	}

	@Override
	public void MyReadString(String str)
	{
		// A record with only a commodity number leaves fees at 0.0 and currencyNo and modifyDate
		// null.
		String[] splits = str.split("@");
		commodityNo = splits[0];
		if(splits.length > 1)
		{
			// Once a second field is present, both fees must be present; trailing empty
			// currency code or modify date fields are dropped by split and read back as "".
			bFee = Double.parseDouble(splits[1]);
			dFee = Double.parseDouble(splits[2]);
			currencyNo = splits.length > 3 ? splits[3] : "";
			modifyDate = splits.length > 4 ? splits[4] : "";
		}
	}

	@Override
	public String MyPropToString()
	{
		return "commodityNo@bFee@dFee@currencyNo@modifyDate";
	}
}
