/*
 * An ORMLite entity for the "notification" table that also acts as a NetParent message.
 * MyReadString fills the message fields from an '&'/'@'-delimited string, and the bean can then be
 * stored. MyToString builds a short '@'-joined reply from account, confirmed and MsgID. The
 * tradeType and confirmMessageType columns are declared near the bottom but are mapped like the
 * rest. Serializable lets the whole bean, including these columns, be passed as one object.
 */
package com.dalverix.android.common.businessmodel.db;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.drateren.beans.NetParent;

import java.io.Serializable;

@DatabaseTable(tableName = "notification")
public class NotificationBean implements NetParent,Serializable {
    /**
     * This is the id column, stored under the name msgId. MyReadString takes it from the third '@'
     * field, so two messages carrying the same value address the same row.
     */
    @DatabaseField(columnName = "msgId", id = true)
    private String MsgID;
    @DatabaseField(columnName = "msgType")
    private String msgType;
    @DatabaseField(columnName = "msgLength")
    private String msgLength;
    @DatabaseField(columnName = "msgTitle")
    private String msgTitle;
    @DatabaseField(columnName = "msgDetail")
    private String msgDetail;
    @DatabaseField(columnName = "insertTime")
    private String insertTime;
    /**
     * MyReadString never sets this field. It stays false unless setIsShow is called.
     */
    @DatabaseField(columnName = "isShow")
    private boolean isShow;
    /**
     * The incoming string never fills this field. It must be set before MyToString is called, or
     * the reply begins with "null".
     */
    @DatabaseField(columnName = "account")
    private String account;
    @DatabaseField(columnName = "confirmed")
    private String confirmed;

    /**
     * This static field is not a column. It backs getInstence, which creates the object on the
     * first call and returns the same one afterwards.
     */
    private static NotificationBean notificationBean;

    public static NotificationBean getInstence() {
        if (notificationBean == null) {
            notificationBean = new NotificationBean();
        }
        return notificationBean;
    }

    public String getMsgID() {
        return MsgID;
    }

    public void setMsgID(String msgID) {
        MsgID = msgID;
    }

    public String getMsgType() {
        return msgType;
    }

    public void setMsgType(String msgType) {
        this.msgType = msgType;
    }

    public String getMsgTitle() {
        return msgTitle;
    }

    public void setMsgTitle(String msgTitle) {
        this.msgTitle = msgTitle;
    }

    public String getMsgDetail() {
        return msgDetail;
    }

    public void setMsgDetail(String msgDetail) {
        this.msgDetail = msgDetail;
    }

    public String getInsertTime() {
        return insertTime;
    }

    public void setInsertTime(String insertTime) {
        this.insertTime = insertTime;
    }

    public String getMsgLength() {
        return msgLength;
    }

    public void setMsgLength(String msgLength) {
        this.msgLength = msgLength;
    }

    public boolean getIsShow() {
        return isShow;
    }

    public void setIsShow(boolean show) {
        isShow = show;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getConfirmed() {
        return confirmed;
    }

    public void setConfirmed(String confirmed) {
        this.confirmed = confirmed;
    }

    /**
     * Sets only msgType; every other field keeps its default of null or false.
     */
    public NotificationBean(String msgType) {
        this.msgType = msgType;
    }

    public String getTradeType() {
        return tradeType;
    }

    public void setTradeType(String tradeType) {
        this.tradeType = tradeType;
    }

    public String getConfirmMessageType() {
        return confirmMessageType;
    }

    public void setConfirmMessageType(String confirmMessageType) {
        this.confirmMessageType = confirmMessageType;
    }

    /**
     * These two fields are mapped even though they sit after the methods, because ORMLite reads
     * the annotations wherever the fields are declared.
     */
    @DatabaseField(columnName = "tradeType")
    private String tradeType;
    @DatabaseField(columnName = "confirmMessageType")
    private String confirmMessageType;

    /**
     * ORMLite builds beans from query results through a no-argument constructor, so this
     * constructor must remain.
     */
    public NotificationBean(){

    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("NotificationBean{");
        sb.append("MsgID='").append(MsgID).append('\'');
        sb.append(", msgType='").append(msgType).append('\'');
        sb.append(", msgTitle='").append(msgTitle).append('\'');
        sb.append(", msgDetail='").append(msgDetail).append('\'');
        sb.append(", insertTime='").append(insertTime).append('\'');
        sb.append(", msgLength='").append(msgLength).append('\'');
        sb.append(", confirmed=").append(confirmed);
        sb.append(", isShow=").append(isShow);
        sb.append(", account='").append(account).append('\'');
        sb.append(", tradeType='").append(tradeType).append('\'');
        sb.append(", confirmMessageType='").append(confirmMessageType).append('\'');
        sb.append('}');
        return sb.toString();
    }


    /**
     * Parsing keeps everything after the first '&'. If there is no '&', indexOf returns -1 and the
     * whole string is used. Take "H&T1@t@m5@hi@2@body@1": msgType=T1, insertTime=t, MsgID=m5,
     * msgTitle=hi, msgLength=2, msgDetail=body, confirmed=1. The split limit of -1 keeps trailing
     * empty fields. Fewer than six fields throws ArrayIndexOutOfBoundsException. When fields 7–9
     * are absent, confirmed, tradeType and confirmMessageType keep their previous values rather
     * than being cleared.
     */
    @Override
    public void MyReadString(String str) {
        // fields after '&' are separated by '@'
        String con = str.substring(str.indexOf("&") + 1);
        String arr[] = con.split("@", -1);
        msgType = arr[0];
        insertTime = arr[1];
        MsgID = arr[2];
        msgTitle = arr[3];
        msgLength = arr[4];
        msgDetail = arr[5];
        if (arr.length > 6) {
            confirmed = arr[6];
        }
        if (arr.length > 7) {
            tradeType = arr[7];
        }
        if (arr.length > 8) {
            confirmMessageType = arr[8];
        }
    }

    /**
     * Always returns null.
     */
    @Override
    public String MyPropToString() {
        return null;
    }

    /**
     * Joins three fields with '@'. For example, account "u1", confirmed "1" and MsgID "m5" give
     * "u1@1@m5". Unset fields appear as "null".
     */
    @Override
    public String MyToString() {
        return account + "@" + confirmed + "@" + MsgID;
    }
}
