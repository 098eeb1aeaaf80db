/*
 * Holds member account, password and state plus client number, type and password, round-tripped as
 * six '@'-joined fields. Reading splits with limit -1, so empty trailing fields still occupy their
 * positions.
 */
package com.drateren.beans;

public class MemberLoginResponseInfo implements NetParent {
	
	public String memberAccount = "";
	public String memberPwd = "";
	public String memberState="";
	public String clientNo = "";
	public String clientType="";
	public String clientPwd = "";
	

	@Override
	public String MyToString() {

		return memberAccount + "@" + memberPwd + "@" + memberState + "@"
				+ clientNo + "@" + clientType + "@" + clientPwd ;
	}
	
	@Override
	public void MyReadString(String msg) {
		String[] strs = msg.split("@",-1);		
		memberAccount = strs[0];
		memberPwd= strs[1];
		memberState = strs[2];
		clientNo = strs[3];
		clientType = strs[4];
		clientPwd = strs[5];
	}

	@Override
	public String MyPropToString() {
		// No field-name header is provided here; the method returns null instead of a name string.
		return null;
	}

}
