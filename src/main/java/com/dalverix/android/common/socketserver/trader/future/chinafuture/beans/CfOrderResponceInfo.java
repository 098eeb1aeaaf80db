/*
 * Holds an order reply made of a request number, an error block with a code and a message, and
 * request data typed as CfOrderResponceValue. All of it is set and read through plain accessors
 * with no checks.
 */
package com.dalverix.android.common.socketserver.trader.future.chinafuture.beans;

public class CfOrderResponceInfo {


    /**
     * Unlike the Object-typed RequestData in the order reply and action error classes, this field
     * is typed, so no cast is needed.
     */
    private CfOrderResponceValue RequestData;
    private ResponseInfoBean ResponseInfo;
    private int RequestID;

    public CfOrderResponceValue getRequestData() {
        return RequestData;
    }

    public void setRequestData(CfOrderResponceValue RequestData) {
        this.RequestData = RequestData;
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


    public static class ResponseInfoBean {
        private String Message;
        private int ErrorID;

        public String getMessage() {
            return Message;
        }

        public void setMessage(String Message) {
            this.Message = Message;
        }

        public int getErrorID() {
            return ErrorID;
        }

        public void setErrorID(int ErrorID) {
            this.ErrorID = ErrorID;
        }
    }
}
