/*
 * Request body for asking for a verification code, made up of a mobile number and a code type
 * string. The allowed code type values are listed in the field comment. Access is through plain
 * getter and setter pairs.
 */
package com.dalverix.android.common.businessmodel.http.entity;

/**
 * Description: 获取验证码实体类
 */
public class GetAuthcodeEntity {
	/**
     * 手机号
     */
	private String mobile;
	/**
	 * REGISTER-注册   RESET_TRADE_PWD-重置交易密码  RESET_FUND_PWD-重置资金密码
	 */
	private String validCodeType;
	public String getMobile() {
		return mobile;
	}
	public void setMobile(String mobile) {
		this.mobile = mobile;
	}
	public String getValidCodeType() {
		return validCodeType;
	}
	public void setValidCodeType(String validCodeType) {
		this.validCodeType = validCodeType;
	}

}
