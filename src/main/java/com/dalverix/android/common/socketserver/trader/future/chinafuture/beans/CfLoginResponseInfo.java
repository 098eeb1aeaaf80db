/*
 * Holds the reply to a request for the logged-in user's details: a request number, a last-part
 * flag, an error block with a code and a message, and a list of user records. An instance is
 * filled through its setters and read through its getters. No method checks or converts a value,
 * and nothing ties one field to another. Both nested classes are static, so each can be built and
 * used on its own, without an outer instance.
 */
package com.dalverix.android.common.socketserver.trader.future.chinafuture.beans;

import java.util.List;

/**
 * 登录后获取登录用户信息的返回结构
 */
public class CfLoginResponseInfo {
    /**
     * Starts as false until it is set. The accessor is named isIsLast, which is what the bean
     * naming rule gives for a boolean field called IsLast.
     */
    private boolean IsLast;
    /**
     * Defaults to 0, so an unset value can't be told apart from a real request number of 0.
     */
    private  int RequestID;
    private ResponseInfoBean ResponseInfo;
    /**
     * Null until it is set. The setter stores the given list reference itself, so later changes to
     * that list, or to the list the getter hands out, show up in this object. An empty list and
     * null are separate states, and callers must handle both.
     */
    private List<RequestDataBean> RequestData;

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

    public List<RequestDataBean> getRequestData() {
        return RequestData;
    }

    public void setRequestData(List<RequestDataBean> RequestData) {
        this.RequestData = RequestData;
    }

    /**
     * Holds an error code and a message. The other response classes declare a class with the same
     * name and the same fields, but each is a separate type, and an instance of one can't be
     * assigned to another.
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

    /**
     * Holds the record of one logged-in user. Every time field and the trading day are Strings,
     * stored as given with no parsing or format check. FrontID and SessionID are the only int
     * fields.
     */
    public static class RequestDataBean {
        private String BrokerID;
        private String CZCETime;
        private String DCETime;
        private String FFEXTime;
        private int FrontID;
        private String INETime;
        private String LoginTime;
        /**
         * Kept as a String, so any numeric use needs parsing first. Comparing two values as text
         * puts "9" after "10".
         */
        private String MaxOrderRef;
        private String SHFETime;
        private int SessionID;
        private String SystemName;
        private String TradingDay;
        private String UserID;

        public String getBrokerID() {
            return BrokerID;
        }

        public void setBrokerID(String BrokerID) {
            this.BrokerID = BrokerID;
        }

        public String getCZCETime() {
            return CZCETime;
        }

        public void setCZCETime(String CZCETime) {
            this.CZCETime = CZCETime;
        }

        public String getDCETime() {
            return DCETime;
        }

        public void setDCETime(String DCETime) {
            this.DCETime = DCETime;
        }

        public String getFFEXTime() {
            return FFEXTime;
        }

        public void setFFEXTime(String FFEXTime) {
            this.FFEXTime = FFEXTime;
        }

        public int getFrontID() {
            return FrontID;
        }

        public void setFrontID(int FrontID) {
            this.FrontID = FrontID;
        }

        public String getINETime() {
            return INETime;
        }

        public void setINETime(String INETime) {
            this.INETime = INETime;
        }

        public String getLoginTime() {
            return LoginTime;
        }

        public void setLoginTime(String LoginTime) {
            this.LoginTime = LoginTime;
        }

        public String getMaxOrderRef() {
            return MaxOrderRef;
        }

        public void setMaxOrderRef(String MaxOrderRef) {
            this.MaxOrderRef = MaxOrderRef;
        }

        public String getSHFETime() {
            return SHFETime;
        }

        public void setSHFETime(String SHFETime) {
            this.SHFETime = SHFETime;
        }

        public int getSessionID() {
            return SessionID;
        }

        public void setSessionID(int SessionID) {
            this.SessionID = SessionID;
        }

        public String getSystemName() {
            return SystemName;
        }

        public void setSystemName(String SystemName) {
            this.SystemName = SystemName;
        }

        public String getTradingDay() {
            return TradingDay;
        }

        public void setTradingDay(String TradingDay) {
            this.TradingDay = TradingDay;
        }

        public String getUserID() {
            return UserID;
        }

        public void setUserID(String UserID) {
            this.UserID = UserID;
        }
    }
}
