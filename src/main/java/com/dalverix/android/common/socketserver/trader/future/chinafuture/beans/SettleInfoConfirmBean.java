/*
 * Holds one reply to a settlement-confirmation request: a last-part flag, a request number and an
 * error block in a static nested bean. Unlike the query beans, it carries no list of rows, and
 * every field starts at its Java default until its setter is called.
 */
package com.dalverix.android.common.socketserver.trader.future.chinafuture.beans;

public class SettleInfoConfirmBean {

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
     * A separate type from the same-named nested classes in QuerySettleInfoConfirmBean and
     * SettleInfoBean, even though the fields are identical.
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
