/*
 * Social-account request body used for two calls: registration with phone, code and an openid, or
 * binding to the logged-in member with boundSocialType. It holds one openid field and one profile
 * object for each of five platforms, and callers fill only the pair for the platform in use. The
 * five profile classes share the same three fields and setters but are separate types, each sent
 * under its own key.
 */
package com.dalverix.android.common.businessmodel.http.entity;

/**
 * 第三方账号绑定. Registering a social account with a phone number (live/sysAppUser/register: registerType,
 * phone, SMS code, the openid) or binding one to the logged-in member (live/sysAppUser/boundSocialAccount:
 * boundSocialType). The user info of the one social platform used is filled in.
 */
public class ThirdBindEntity {
    /**
     * registerType belongs to the registration call and boundSocialType to the bind call.
     */
    private String registerType;
    private String boundSocialType;
    private String clientType;
    /**
     * phone and code belong to the registration call; binding applies to the member already logged
     * in.
     */
    private String phone;
    private String code;
    /**
     * Each top-level openid repeats the openid inside the matching profile object. The two are set
     * separately, and nothing here keeps them equal.
     */
    private String wxOpenid;
    private String qqOpenid;
    private String wbOpenid;
    private String googleOpenid;
    private String faceBookOpenid;
    /**
     * One profile object per platform; those never set stay null.
     */
    private WechatUserInfoBean wechatUserInfo;
    private QqUserInfoBean qqUserInfo;
    private WeiBoUserInfoBean weiBoUserInfo;
    private GoogleUserInfoBean googleUserInfo;
    private FaceBookUserInfoBean faceBookUserInfo;

    public void setRegisterType(String registerType) {
        this.registerType = registerType;
    }

    public void setBoundSocialType(String boundSocialType) {
        this.boundSocialType = boundSocialType;
    }

    public void setClientType(String clientType) {
        this.clientType = clientType;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setWxOpenid(String wxOpenid) {
        this.wxOpenid = wxOpenid;
    }

    public void setQqOpenid(String qqOpenid) {
        this.qqOpenid = qqOpenid;
    }

    public void setWbOpenid(String wbOpenid) {
        this.wbOpenid = wbOpenid;
    }

    public void setGoogleOpenid(String googleOpenid) {
        this.googleOpenid = googleOpenid;
    }

    public void setFaceBookOpenid(String faceBookOpenid) {
        this.faceBookOpenid = faceBookOpenid;
    }

    /**
     * Stores the caller's object, not a copy, so later changes to it show up in this request. The
     * other profile setters work the same way.
     */
    public void setWechatUserInfo(WechatUserInfoBean wechatUserInfo) {
        this.wechatUserInfo = wechatUserInfo;
    }

    public void setQqUserInfo(QqUserInfoBean qqUserInfo) {
        this.qqUserInfo = qqUserInfo;
    }

    public void setWeiBoUserInfo(WeiBoUserInfoBean weiBoUserInfo) {
        this.weiBoUserInfo = weiBoUserInfo;
    }

    public void setGoogleUserInfo(GoogleUserInfoBean googleUserInfo) {
        this.googleUserInfo = googleUserInfo;
    }

    public void setFaceBookUserInfo(FaceBookUserInfoBean faceBookUserInfo) {
        this.faceBookUserInfo = faceBookUserInfo;
    }

    /**
     * WeChat profile.
     */
    public static class WechatUserInfoBean {
        /**
         * openid, nickname and headimgurl are the keys sent inside wechatUserInfo.
         */
        private String openid;
        private String nickname;
        private String headimgurl;

        public void setOpenid(String openid) {
            this.openid = openid;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public void setHeadimgurl(String headimgurl) {
            this.headimgurl = headimgurl;
        }
    }

    /**
     * QQ profile.
     */
    public static class QqUserInfoBean {
        /**
         * Same three keys as the WeChat profile, sent inside qqUserInfo.
         */
        private String openid;
        private String nickname;
        private String headimgurl;

        public void setOpenid(String openid) {
            this.openid = openid;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public void setHeadimgurl(String headimgurl) {
            this.headimgurl = headimgurl;
        }
    }

    /**
     * Weibo profile.
     */
    public static class WeiBoUserInfoBean {
        /**
         * Same three keys again, sent inside weiBoUserInfo.
         */
        private String openid;
        private String nickname;
        private String headimgurl;

        public void setOpenid(String openid) {
            this.openid = openid;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public void setHeadimgurl(String headimgurl) {
            this.headimgurl = headimgurl;
        }
    }

    /**
     * Google profile.
     */
    public static class GoogleUserInfoBean {
        /**
         * Same three keys again, sent inside googleUserInfo.
         */
        private String openid;
        private String nickname;
        private String headimgurl;

        public void setOpenid(String openid) {
            this.openid = openid;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public void setHeadimgurl(String headimgurl) {
            this.headimgurl = headimgurl;
        }
    }

    /**
     * Facebook profile.
     */
    public static class FaceBookUserInfoBean {
        /**
         * Same three keys again, sent inside faceBookUserInfo.
         */
        private String openid;
        private String nickname;
        private String headimgurl;

        public void setOpenid(String openid) {
            this.openid = openid;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public void setHeadimgurl(String headimgurl) {
            this.headimgurl = headimgurl;
        }
    }
}
