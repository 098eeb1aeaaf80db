/*
 * Registration request body filled field by field through setters and never read back here. Each
 * field name is the key the server receives, so renaming a field changes the request.
 */
package com.dalverix.android.common.businessmodel.http.entity;

/**
 * 会员注册 (live/sysAppUser/register) with the phone number as user name and the SMS code.
 *
 * phone : string
 * username : string
 * code : 123456
 * registerType : phone
 * clientType : app
 */
public class AppRegisterEntity {
    private String phone;
    private String username;
    private String code;
    private String registerType;
    private String clientType;

    public void setPhone(String phone) {
        this.phone = phone;
    }

    /**
     * Receives the same phone number as phone, because the phone number doubles as the user name.
     */
    public void setUsername(String username) {
        this.username = username;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setRegisterType(String registerType) {
        this.registerType = registerType;
    }

    public void setClientType(String clientType) {
        this.clientType = clientType;
    }
}
