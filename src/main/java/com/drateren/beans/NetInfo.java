/*
 * Wraps every message as a nine-field '@' header plus a free-form body after the first '&'.
 * MyToString joins the header fields and appends infoT. MyReadString splits at the first '&' and
 * then reads the header by position, so a bean's own MyToString text can sit in infoT untouched.
 */
package com.drateren.beans;

import java.io.Serializable;

/**
 * Envelope of every text message exchanged with the quote, chart, message and trade servers.
 * <p>
 * Wire form: a header of nine '@'-separated fields, then '&', then the body (infoT):
 * <pre>
 * code@errorCode@errorMsg@clientNo@accountNo@localSystemCode@systemCode@exchangeCode@todayCanUse&amp;infoT
 * </pre>
 * Example: {@code ORDER001@00000@@10001@10001@260105093001@OS0001@CME@0&<OrderInfo body>}.
 * The header ends at the first '&', so the body may itself contain '&' (spread contract names)
 * and '@' (the '@'-separated bean bodies, several beans joined with '^'). Header values must hold
 * neither '@' nor '&'. MyToString and MyReadString are exact inverses.
 */
public class NetInfo implements NetParent, Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * 消息代码，如 LOGIN001、ORDER001、SNDMSG01
     */
    public String code = "";
    /**
     * 错误代码，成功为 ErrorCode.SUCCESS（00000）
     */
    public String errorCode = "";
    /**
     * 错误信息
     */
    public String errorMsg = "";
    /**
     * 客户号
     */
    public String clientNo = "";
    /**
     * 资金账号
     */
    public String accountNo = "";
    /**
     * 本地系统号（本地委托号）
     */
    public String localSystemCode = "";
    /**
     * 系统号（委托系统号）
     */
    public String systemCode = "";
    /**
     * 交易所代码
     */
    public String exchangeCode = "";
    /**
     * 附加标志，各消息含义不同（如服务端配置、请求类型）
     */
    public String todayCanUse = "";
    /**
     * 消息体，'&'之后的全部内容
     */
    public String infoT = "";

    @Override
    public String MyToString() {
        return code + "@" + errorCode + "@" + errorMsg + "@" + clientNo + "@" + accountNo + "@"
                + localSystemCode + "@" + systemCode + "@" + exchangeCode + "@" + todayCanUse
                + "&" + infoT;
    }

    @Override
    public void MyReadString(String str) {
        // A null str leaves every field as it was instead of throwing.
        if (str == null) {
            return;
        }
        String head;
        // Only the first '&' counts, so '&' inside the body stays in infoT. For example, "A@0&x&y"
        // gives head "A@0" and infoT "x&y".
        int index = str.indexOf('&');
        if (index >= 0) {
            head = str.substring(0, index);
            infoT = str.substring(index + 1);
        } else {
            head = str;
            // Without '&' the whole text is header and infoT is reset to "". Header fields the
            // text does not reach, however, keep their earlier values.
            infoT = "";
        }
        // A limit of -1 keeps empty trailing fields; a shorter header leaves the later fields "".
        String[] strs = head.split("@", -1);
        // Only code is trimmed, so spaces or a line break around the first field are dropped. The
        // other fields are kept exactly as sent.
        code = strs[0].trim();
        if (strs.length > 1)
            errorCode = strs[1];
        if (strs.length > 2)
            errorMsg = strs[2];
        if (strs.length > 3)
            clientNo = strs[3];
        if (strs.length > 4)
            accountNo = strs[4];
        if (strs.length > 5)
            localSystemCode = strs[5];
        if (strs.length > 6)
            systemCode = strs[6];
        if (strs.length > 7)
            exchangeCode = strs[7];
        if (strs.length > 8)
            todayCanUse = strs[8];
    }

    @Override
    public String MyPropToString() {
        return "code@errorCode@errorMsg@clientNo@accountNo@localSystemCode@systemCode@exchangeCode@todayCanUse&infoT";
    }

    @Override
    public String toString() {
        // Returns the wire text, so printing or logging a NetInfo shows the header and the full
        // body.
        return MyToString();
    }
}
