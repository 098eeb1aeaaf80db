/*
 * Carries a user code with an old and a new password, joined by '@' in that order and read back by
 * index from the same three positions.
 */
package com.drateren.beans;

public class ModifyClientPWS implements NetParent {
	
	public String userCode="";
	
	public String oldPws="";
	public String newPws="";

	@Override
	public String MyToString() {
		return userCode + "@" + oldPws + "@" + newPws;
	}
	@Override
	public void MyReadString(String msg) {
		
		String[] strs = msg.split("@");		
		userCode = strs[0];
		oldPws = strs[1];
		newPws = strs[2];
	}

	@Override
	public String MyPropToString() {
		return "userCode@this.oldPws@this.newPws";
	}

}
