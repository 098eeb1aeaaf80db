/*
 * Holds the result of an order-cancel request as a plain mutable bean. It carries a last-in-series
 * flag, the request number, the cancelled order's system ID nested in RequestDataBean, and an
 * error code with message nested in ResponseInfoBean. Every field reads false, 0 or null until its
 * setter runs. The setters store the reference they are given without copying it.
 */
package com.dalverix.android.common.socketserver.trader.future.chinafuture.beans;

public class CfCancelResponceInfo {

    private boolean IsLast;
    private RequestDataBean RequestData;
    private int RequestID;
    private ResponseInfoBean ResponseInfo;

    /**
     * Because the getter is named isIsLast, JavaBeans introspection reports this property as
     * "isLast", not "IsLast".
     */
    public boolean isIsLast() {
        return IsLast;
    }

    public void setIsLast(boolean isLast) {
        IsLast = isLast;
    }

    public RequestDataBean getRequestData() {
        return RequestData;
    }

    public void setRequestData(RequestDataBean requestData) {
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

    public static class RequestDataBean {

        private String OrderSysID;

        public String getOrderSysID() {
            return OrderSysID;
        }

        public void setOrderSysID(String orderSysID) {
            OrderSysID = orderSysID;
        }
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
