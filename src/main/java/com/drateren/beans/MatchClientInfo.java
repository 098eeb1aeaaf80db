/*
 * Carries a client number, state and type as three '@'-joined fields; reading splits with limit
 * -1, so empty fields, including trailing ones, still yield three tokens.
 */
package com.drateren.beans;

public class MatchClientInfo implements NetParent {
	
	public String clientNo="";
	public String state="";
	public String type="";

	@Override
	public String MyToString() {
		return clientNo + "@" + state + "@" + type;
	}
	@Override
	public void MyReadString(String msg) {
		
		String[] strs = msg.split("@",-1);		
		clientNo = strs[0];
		state = strs[1];
		type = strs[2];
	}

	@Override
	public String MyPropToString() {
		return "clientNo@state@type";
	}
}
