/*
 * Holds the reply to an order submission: a last-reply flag, the request number and an error
 * record, with no data list unlike the funds and position replies; fields change only through the
 * setters.
 */
package com.dalverix.android.common.socketserver.trader.future.chinafuture.beans;

public class CfInputOrderInfo {


    private boolean IsLast;
    private int RequestID;
    private ResponseInfoBean ResponseInfo;

    public boolean isIsLast() {
        return IsLast;
    }

    public void setIsLast(boolean IsLast) {
        this.IsLast = IsLast;
    }

    public int getRequestID() {
        return RequestID;
    }

    public void setRequestID(int RequestID) {
        this.RequestID = RequestID;
    }

    public ResponseInfoBean getResponseInfo() {
        return ResponseInfo;
    }

    public void setResponseInfo(ResponseInfoBean ResponseInfo) {
        this.ResponseInfo = ResponseInfo;
    }

    /**
     * Its own nested type; it matches the other reply classes' error records field for field but
     * cannot stand in for them.
     */
    public static class ResponseInfoBean {

        private int ErrorID;
        private String Message;

        public int getErrorID() {
            return ErrorID;
        }

        public void setErrorID(int ErrorID) {
            this.ErrorID = ErrorID;
        }

        public String getMessage() {
            return Message;
        }

        public void setMessage(String Message) {
            this.Message = Message;
        }
    }
}
