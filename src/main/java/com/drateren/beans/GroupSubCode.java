/*
 * Parses one '@'-separated code table record into group code, sub code, and optional name and
 * remark; both output methods return null.
 */
package com.drateren.beans;

public class GroupSubCode implements NetParent
{
	public String FGroupCode;
//	码表大类代码	string	
	public String FGroupSubCode;
//	码表小类代码	string	
	public String FGroupSubName;
//	码表小类名称	string	
	public String FRemark;
//	备注	string	
	@Override
	public String MyToString()
	{
		return null;
	}
	@Override
	public void MyReadString(String str)
	{
		String[] splits = str.split("@");
		FGroupCode = splits[0];
		FGroupSubCode = splits[1];
		// An absent name or remark leaves that field as it was.
		if(splits.length > 2)
			FGroupSubName = splits[2];
		if(splits.length > 3)
			FRemark = splits[3];
	}
	@Override
	public String MyPropToString()
	{
		return null;
	}
}
