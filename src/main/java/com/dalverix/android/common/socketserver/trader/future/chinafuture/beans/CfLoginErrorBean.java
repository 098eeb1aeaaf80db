/*
 * Holds an error reply to a login: the request number and an error record, without the last-reply
 * flag the other reply classes carry. Both fields change only through the setters.
 */
package com.dalverix.android.common.socketserver.trader.future.chinafuture.beans;

public class CfLoginErrorBean {


    private ResponseInfoBean ResponseInfo;
    /**
     * Reads 0 when unset, like a real request numbered 0.
     */
    private int RequestID;

    public ResponseInfoBean getResponseInfo() {
        return ResponseInfo;
    }

    public void setResponseInfo(ResponseInfoBean ResponseInfo) {
        this.ResponseInfo = ResponseInfo;
    }

    public int getRequestID() {
        return RequestID;
    }

    public void setRequestID(int RequestID) {
        this.RequestID = RequestID;
    }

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
