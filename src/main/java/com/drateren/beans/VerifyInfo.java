/*
 * Carries a user's credentials and verification answers as eight '@'-joined text positions.
 * MyToString writes them in the order MyReadString reads them and MyPropToString names them, so
 * the three must change together.
 */
package com.drateren.beans;

import java.io.Serializable;

/**
 * 安全验证信息 (body of ReqVerifyCode, SafeVerify and SetVerifyQA requests).
 * <p>
 * Wire form, '@'-separated in this order (a shorter text leaves the later fields at their
 * defaults):
 * <pre>
 * 0 UserId  1 UserPwd  2 type  3 QA  4 answer  5 mobile  6 verifyCode  7 saveMac
 * </pre>
 */
public class VerifyInfo implements NetParent, Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * 用户ID
     */
    public String UserId = "";
    /**
     * 密码
     */
    public String UserPwd = "";
    /**
     * 验证类型 1：密保问题，2：短信验证码
     */
    public String type = "";
    /**
     * 问题
     */
    public String QA = "";
    /**
     * 答案
     */
    public String answer = "";
    /**
     * 手机号
     */
    public String mobile = "";
    /**
     * 验证码
     */
    public String verifyCode = "";
    /**
     * 是否存储MAC 1：是
     */
    public String saveMac = "";

    //用'@'分割
    @Override
    public String MyToString() {
        // Every field is joined as it stands, so eight fields always give seven '@', even when
        // empty: a fresh object writes "@@@@@@@". A value containing '@' would shift every later
        // position when read back.
        return UserId + "@"
                + UserPwd + "@"
                + type + "@"
                + QA + "@"
                + answer + "@"
                + mobile + "@"
                + verifyCode + "@"
                + saveMac;
    }

    @Override
    public void MyReadString(String str) {
        // A limit of -1 keeps empty fields, so every position stays in place.
        String[] strs = str.split("@", -1);
        // Fields past the end of a short text are not reset but keep their current values: "u1@pw"
        // sets only UserId and UserPwd.
        if (strs.length > 0)
            UserId = strs[0];
        if (strs.length > 1)
            UserPwd = strs[1];
        if (strs.length > 2)
            type = strs[2];
        if (strs.length > 3)
            QA = strs[3];
        if (strs.length > 4)
            answer = strs[4];
        if (strs.length > 5)
            mobile = strs[5];
        if (strs.length > 6)
            verifyCode = strs[6];
        if (strs.length > 7)
            saveMac = strs[7];
    }

    @Override
    public String MyPropToString() {
        return "UserId@UserPwd@type@QA@answer@mobile@verifyCode@saveMac";
    }
}
