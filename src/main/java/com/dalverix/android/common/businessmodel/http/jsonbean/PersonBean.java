/*
 * Holds one member profile. Every field is read-only to callers except password, the only field
 * with a setter. That setter lets the empty-or-not state the class relies on be updated in place
 * without another fetch.
 */
package com.dalverix.android.common.businessmodel.http.jsonbean;

/**
 * 会员资料 (live/sysAppUser/getUserInfo). password is only tested for emptiness: empty means no password has been
 * set yet.
 */
public class PersonBean {
    private String userNo;
    private String nickname;
    private String phone;
    private String password;
    /**
     * Each Openid field pairs with the nickname field that follows it. The class does not check
     * that both members of a pair are set, or that neither is.
     */
    private String wxOpenid;
    private String wechatNickname;
    private String qqOpenid;
    private String qqNickname;
    private String wbOpenid;
    /**
     * The mixed capitals here differ from the other nickname fields. The getter follows the field
     * name exactly, so callers must use getWeiBoNickName as written.
     */
    private String weiBoNickName;
    private String googleOpenid;
    private String googleNickname;
    private String facebookOpenid;
    private String facebookNickname;

    public String getUserNo() {
        return userNo;
    }

    public String getNickname() {
        return nickname;
    }

    public String getPhone() {
        return phone;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getWxOpenid() {
        return wxOpenid;
    }

    public String getWechatNickname() {
        return wechatNickname;
    }

    public String getQqOpenid() {
        return qqOpenid;
    }

    public String getQqNickname() {
        return qqNickname;
    }

    public String getWbOpenid() {
        return wbOpenid;
    }

    public String getWeiBoNickName() {
        return weiBoNickName;
    }

    public String getGoogleOpenid() {
        return googleOpenid;
    }

    public String getGoogleNickname() {
        return googleNickname;
    }

    public String getFacebookOpenid() {
        return facebookOpenid;
    }

    public String getFacebookNickname() {
        return facebookNickname;
    }
}
