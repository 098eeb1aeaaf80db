package com.dalverix.android.common.businessmodel.http.entity;

import java.io.Serializable;

/**
 * 找回密码 (live/sysAppUser/findPassword?type=phone): the new password twice, AES-encrypted. It travels to the
 * reset screen as an intent extra, hence Serializable.
 *
 * password : string
 * secondPassword : string
 */
public class PassWordValidateEntity implements Serializable {
    private String password;
    private String secondPassword;

    private static final long serialVersionUID = 1L;

    public void setPassword(String password) {
        this.password = password;
    }

    public void setSecondPassword(String secondPassword) {
        this.secondPassword = secondPassword;
    }
}
