/*
 * Captcha reply read through its two getters. With no setters, both fields are filled only by
 * parsing the server's reply.
 */
package com.dalverix.android.common.businessmodel.http.jsonbean;

/**
 * 图形验证码. img is the picture as Base64 text; verifyCode is the expected answer, DES-encrypted, which the
 * screen decrypts to check the user's input before it asks for the SMS code.
 */
public class CaptchaImageBean {
    private String img;
    private String verifyCode;

    public String getImg() {
        return img;
    }

    public String getVerifyCode() {
        return verifyCode;
    }
}
