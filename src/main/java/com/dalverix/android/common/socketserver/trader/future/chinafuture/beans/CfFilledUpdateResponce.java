/*
 * Wraps a single fill record: a request number, an error code with message, and one
 * CfFilledResponceInfo.RequestDataBean rather than a list, with no last-in-series flag. Its
 * ResponseInfoBean has the same fields as the one in CfFilledResponceInfo but is a separate type,
 * so the two are not interchangeable.
 */
package com.dalverix.android.common.socketserver.trader.future.chinafuture.beans;

public class CfFilledUpdateResponce {

    /**
     * This field stays null until setRequestData runs, and the getter returns that same object, so
     * edits to it are shared.
     */
    private CfFilledResponceInfo.RequestDataBean RequestData;
    private int RequestID;
    private ResponseInfoBean ResponseInfo;

    public CfFilledResponceInfo.RequestDataBean getRequestData() {
        return RequestData;
    }

    public void setRequestData(CfFilledResponceInfo.RequestDataBean requestData) {
        RequestData = requestData;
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
