/*
 * Voice-assistant question request holding the device number, the question text in content and the
 * language, all set through setters and never read here. A language other than cn or en passes
 * through unchecked.
 */
package com.dalverix.android.common.businessmodel.http.entity;

/**
 * A question to the voice assistant (broadcast/questionParsingGpt); language "cn" or "en" picks the answer
 * language.
 *
 * deviceNo : string
 * content : string
 * language : cn
 */
public class VoiceQuestionEntity {
    private String deviceNo;
    private String content;
    private String language;

    public void setDeviceNo(String deviceNo) {
        this.deviceNo = deviceNo;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setLanguage(String language) {
        this.language = language;
    }
}
