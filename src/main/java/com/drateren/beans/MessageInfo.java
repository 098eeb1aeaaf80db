/*
 * Carries one message body as six '@'-joined text fields. MyToString first fills in msgLength from
 * msgDetail and then writes the text. MyReadString splits the text back into the same fields, and
 * MyPropToString names them in that order.
 */
package com.drateren.beans;

import java.io.Serializable;

/**
 * Body of an SNDMSG01 message (chart requests and replies, server messages):
 * <pre>
 * msgType@insertTime@msgID@msgTitle@msgLength@msgDetail
 * </pre>
 * msgLength is the length of msgDetail and is written by MyToString. msgDetail is the last field
 * and is read to the end of the text, so it may contain '@' itself (the same layout
 * NotificationBean reads).
 */
public class MessageInfo implements NetParent, Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * 消息类型，图表请求为 "M"
     */
    public String msgType = "";
    /**
     * 插入时间；图表请求为 MarketConst.SEND_MESSAGE_TT + "开始时间,结束时间"
     */
    public String insertTime = "";
    /**
     * 消息ID，图表应答按此分发
     */
    public String msgID = "";
    /**
     * 消息标题
     */
    public String msgTitle = "";
    /**
     * 消息长度
     */
    public String msgLength = "";
    /**
     * 消息内容
     */
    public String msgDetail = "";

    @Override
    public String MyToString() {
        // Recomputed on every write, so a msgLength set by hand is replaced. The count is Java
        // chars: for example, msgDetail "abc" gives "3".
        msgLength = String.valueOf(msgDetail == null ? 0 : msgDetail.length());
        return msgType + "@" + insertTime + "@" + msgID + "@" + msgTitle + "@" + msgLength + "@" + msgDetail;
    }

    @Override
    public void MyReadString(String str) {
        // At most six parts, so '@' inside the detail stays in msgDetail.
        String[] strs = str.split("@", 6);
        // split always returns at least one element, so index 0 exists even for an empty string,
        // while a null str throws NullPointerException. Fields the text does not reach keep their
        // earlier values.
        msgType = strs[0];
        if (strs.length > 1)
            insertTime = strs[1];
        if (strs.length > 2)
            msgID = strs[2];
        if (strs.length > 3)
            msgTitle = strs[3];
        if (strs.length > 4)
            msgLength = strs[4];
        if (strs.length > 5)
            msgDetail = strs[5];
    }

    @Override
    public String MyPropToString() {
        return "msgType@insertTime@msgID@msgTitle@msgLength@msgDetail";
    }
}
