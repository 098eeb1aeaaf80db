/*
 * Holds the reply to an order-entry request: a last-in-series flag, a request number, an error
 * code with message in its own ResponseInfoBean, and a list of CfOrderResponceValue entries. Unset
 * fields read false, 0 or null, so a reply with no list set returns null from getRequestData, not
 * an empty list.
 */
package com.dalverix.android.common.socketserver.trader.future.chinafuture.beans;

import java.util.List;

public class CfEntrustResponceInfo {


    private boolean IsLast;
    private int RequestID;
    private ResponseInfoBean ResponseInfo;
    private List<CfOrderResponceValue>RequestData;

    public boolean isIsLast() {
        return IsLast;
    }

    public void setIsLast(boolean isLast) {
        IsLast = isLast;
    }

    public int getRequestID() {
        return RequestID;
    }

    public void setRequestID(int requestID) {
        RequestID = requestID;
    }

    public ResponseInfoBean getResponseInfo() {
        return ResponseInfo;
    }

    public void setResponseInfo(ResponseInfoBean responseInfo) {
        ResponseInfo = responseInfo;
    }

    public List<CfOrderResponceValue> getRequestData() {
        return RequestData;
    }

    /**
     * Stores the caller's list itself, so later changes to that list show through getRequestData.
     */
    public void setRequestData(List<CfOrderResponceValue> requestData) {
        RequestData = requestData;
    }

    public static class ResponseInfoBean {

        private int ErrorID;
        private String Message;

        public int getErrorID() {
            return ErrorID;
        }

        public void setErrorID(int errorID) {
            ErrorID = errorID;
        }

        public String getMessage() {
            return Message;
        }

        public void setMessage(String message) {
            Message = message;
        }
    }

}
