/*
 * Plain holder for a social sign-in user, filled through setters; all four fields are Strings,
 * null until set, and Java serialization carries them as they are.
 */
package com.dalverix.android.common.businessmodel.beans;

import java.io.Serializable;

/**
 * The user of a social sign-in (WeChat, QQ, Weibo, Google, Facebook): type is the platform name. It travels to the
 * bind-phone screen as an intent extra, hence Serializable.
 */
public class ThirdUserBean implements Serializable {
    private String type;
    private String openid;
    private String nickname;
    private String icon;

    /**
     * Fixed at 1, so edits to the class do not change the stream id Java would otherwise compute,
     * and an object written earlier can still be read.
     */
    private static final long serialVersionUID = 1L;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getOpenid() {
        return openid;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }
}
