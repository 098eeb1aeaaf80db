/*
 * Public fields that describe one server: numeric server and node numbers, names, host, port as
 * text, access, location and remark.
 */
package com.dalverix.android.common.businessmodel.http.entity;

public class ServerListEntity {

	public long serverNo;
	public long nodeNo;
	public String serverName;
	public String serverNameZh;
	public String host;
	public String port;
	public String access;
	public String location;
	public String remark;

}
