/*
 * Joins clientNo, isConfirm and messageId with '@'; unset fields are null and appear as "null".
 */
package com.drateren.beans;

//用'@'分割
public class ConfirmMessageInfo {
    public String clientNo;  //用户号
    public String isConfirm; //是否确认
    public String messageId; //消息ID


    public String MyToString() {
        return clientNo+'@'+isConfirm+'@'+messageId;
    }
}
