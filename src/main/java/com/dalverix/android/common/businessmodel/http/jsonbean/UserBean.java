/*
 * Read-only token reply shared by login, passLogin, thirdLogin and refreshToken in HttpAPI; the
 * JSON fills the private fields by their exact snake_case keys, and only getters expose them.
 */
package com.dalverix.android.common.businessmodel.http.jsonbean;

/**
 * 登录令牌. Reply of the member login and refresh calls (auth/oauth/token). code 0 is a login; any other code
 * carries a message in msg (-3: the social account is not bound to a phone yet).
 */
public class UserBean {
    private int code;
    private String msg;
    /**
     * access_token goes into the member calls' Authorization header after "bearer "; refresh_token
     * is what refreshToken later sends as its refresh_token form field.
     */
    private String access_token;
    private String refresh_token;
    private int user_id;
    private String username;
    private String nickname;
    private String avatar;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getAccess_token() {
        return access_token;
    }

    public String getRefresh_token() {
        return refresh_token;
    }

    public int getUser_id() {
        return user_id;
    }

    public String getUsername() {
        return username;
    }

    public String getNickname() {
        return nickname;
    }

    public String getAvatar() {
        return avatar;
    }
}
