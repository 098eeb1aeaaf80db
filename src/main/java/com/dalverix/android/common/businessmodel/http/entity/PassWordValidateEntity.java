/*
 * Recovery body used in two steps: first with mobile and code set, then the same object again with
 * password and secondPassword added. Fields are only written here, never read or compared, so
 * checking that the two passwords match happens elsewhere.
 */
package com.dalverix.android.common.businessmodel.http.entity;

import java.io.Serializable;

/**
 * 找回密码: the phone number and its SMS code, checked first (live/sysAppUser/findPassWordValidate?type=phone), then
 * sent again with the new password twice, AES-encrypted (live/sysAppUser/findPassword?type=phone). It travels from
 * the check screen to the reset screen as an intent extra, hence Serializable.
 *
 * mobile : string
 * code : string
 * password : string
 * secondPassword : string
 */
public class PassWordValidateEntity implements Serializable {
    private String mobile;
    private String code;
    private String password;
    private String secondPassword;

    /**
     * Declared so that reading the extra back does not rely on a computed version, which any field
     * change would alter.
     */
    private static final long serialVersionUID = 1L;

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setSecondPassword(String secondPassword) {
        this.secondPassword = secondPassword;
    }
}
