/*
 * Carries one voice message in both directions: JSON replies of sendVoiceQuestion and
 * getVoiceHistory fill the public fields, and sendVoiceAnswer posts the same object back. The
 * fields are public and mutable, so any holder can change a message in place.
 */
package com.dalverix.android.common.businessmodel.http.jsonbean;

/**
 * One message of the voice assistant conversation, as the voice server returns it for a question
 * (broadcast/questionParsingGpt) and keeps it in the history (broadcast/saveChat,
 * broadcast/getChatList). The screen also builds its own messages with these fields.
 */
public class VoiceCommInfoBean {

    /**
     * "P" a question the user asked, "A" an answer of the assistant.
     */
    public String type;
    public String content;
    /**
     * Part of content shown highlighted, and the page it opens (a zdgj:// link) when tapped.
     */
    public String highlightContent;
    public String jumpFunction;
    /**
     * content with HTML colour tags, for quotes whose change is shown in the rise/fall colour.
     */
    public String richContent;
    /**
     * What the server recognised: "M" a contract, "N" nothing.
     */
    public String classification;
    /**
     * For classification "M": the contract, and what was asked: marketType "M" quote, "T"
     * time-share, "K" K-line; marketTypeSub the quote field (A, C, H, L, O, Z, P, M) or the chart
     * cycle.
     */
    public String exchangeNo;
    /**
     * exchangeNo and code together name the contract; with classification "N" they carry nothing
     * to look up.
     */
    public String code;
    public String marketType;
    public String marketTypeSub;
    /**
     * Client-side only, not sent: a placeholder shown while the answer is on its way, and how many
     * times the quote has been looked for before answering.
     */
    public transient boolean isLoading;
    /**
     * Both start at their defaults, false and 0, on every new object, so a message built on the
     * client begins neither loading nor counted until set.
     */
    public transient int checkMarketInfoCount;
}
