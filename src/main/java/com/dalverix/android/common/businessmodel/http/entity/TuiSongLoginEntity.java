/*
 * Login request for push. username and password come from the constructor, while grant_type,
 * scope, type and randomStr are fixed by initializers. There are no accessors, so the values are
 * set only at construction.
 */
package com.dalverix.android.common.businessmodel.http.entity;

/**
 * Description: 推送登录实体
 */

public class TuiSongLoginEntity {
    /**
     * grant_type : password
     * scope : server
     * type : form
     */

    private String username;
    private String password;
    private String grant_type = "password";
    private String scope = "server";
    private String type="form";
    /**
     * A fixed literal set at declaration; no method changes it.
     */
    private String randomStr="61131582191278219";




    public TuiSongLoginEntity(String username, String password) {
        this.username = username;
        this.password = password;

    }
}
