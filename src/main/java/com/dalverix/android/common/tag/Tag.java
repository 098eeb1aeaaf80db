/*
 * Base type for every tag: holds one int code, set once in the constructor and final afterwards.
 */
package com.dalverix.android.common.tag;

public class Tag {
	
	public final int mType;
	
	public Tag(int type){
		mType = type ;
	}
	
}
