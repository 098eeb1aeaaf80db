/*
 * Password request with no setters, built through one of two constructors, so its fields are fixed
 * once made. The two-argument form leaves oldPassword null for an account without a password, and
 * the three-argument form carries it for a change.
 */
package com.dalverix.android.common.businessmodel.http.entity;

/**
 * 设置/修改会员密码 (live/sysAppUser/setPassword, live/sysAppUser/changePassword). Every password is the
 * AES-encrypted text; secondPassword repeats the new one.
 *
 * oldPassword : string
 * password : string
 * secondPassword : string
 */
public class PasswordEntity {
    private String oldPassword;
    private String password;
    private String secondPassword;

    /**
     * First password of an account that has none: no old password.
     */
    public PasswordEntity(String password, String secondPassword) {
        this.password = password;
        this.secondPassword = secondPassword;
    }

    /**
     * The order is old, new, repeat. Swapping arguments still compiles, since all three are
     * strings.
     */
    public PasswordEntity(String oldPassword, String password, String secondPassword) {
        this.oldPassword = oldPassword;
        this.password = password;
        this.secondPassword = secondPassword;
    }
}
