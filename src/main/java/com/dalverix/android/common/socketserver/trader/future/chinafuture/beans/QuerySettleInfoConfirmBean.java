/*
 * Holds one reply to a settlement-confirmation query. It carries a last-part flag, a request
 * number, an error block in ResponseInfoBean and a list of confirmation rows in RequestDataBean.
 * Both nested types are static, so they can be created and filled without an outer instance, and
 * each field is reached through plain getters and setters with no checks.
 */
package com.dalverix.android.common.socketserver.trader.future.chinafuture.beans;

import java.util.List;

public class QuerySettleInfoConfirmBean {

    private boolean IsLast;
    private int RequestID;
    private ResponseInfoBean ResponseInfo;
    /**
     * Holds the list reference exactly as passed in, and the getter returns that same reference.
     * Changes made through either one show up in the bean. The list is null until it is set, so
     * callers must check before iterating.
     */
    private List<RequestDataBean> RequestData;

    /**
     * The boolean accessor is named with the is prefix followed by the field name, which gives
     * isIsLast.
     */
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
     * This is a separate type from the same-named nested classes in SettleInfoBean and
     * SettleInfoConfirmBean, so instances cannot be assigned across them; import it through this
     * outer class.
     */
    public static class ResponseInfoBean {

        /**
         * Reads 0 until set, so an unset error block looks the same as one holding a stored 0.
         */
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
     * Each element of RequestData is one of these rows; every field is independent and unchecked.
     */
    public static class RequestDataBean {

        private String AccountID;
        private String BrokerID;
        /**
         * ConfirmDate and ConfirmTime are kept as separate unparsed Strings; nothing joins or
         * validates them.
         */
        private String ConfirmDate;
        private String ConfirmTime;
        private String CurrencyID;
        private String InvestorID;
        private int SettlementID;

        public String getAccountID() {
            return AccountID;
        }

        public void setAccountID(String AccountID) {
            this.AccountID = AccountID;
        }

        public String getBrokerID() {
            return BrokerID;
        }

        public void setBrokerID(String BrokerID) {
            this.BrokerID = BrokerID;
        }

        public String getConfirmDate() {
            return ConfirmDate;
        }

        public void setConfirmDate(String ConfirmDate) {
            this.ConfirmDate = ConfirmDate;
        }

        public String getConfirmTime() {
            return ConfirmTime;
        }

        public void setConfirmTime(String ConfirmTime) {
            this.ConfirmTime = ConfirmTime;
        }

        public String getCurrencyID() {
            return CurrencyID;
        }

        public void setCurrencyID(String CurrencyID) {
            this.CurrencyID = CurrencyID;
        }

        public String getInvestorID() {
            return InvestorID;
        }

        public void setInvestorID(String InvestorID) {
            this.InvestorID = InvestorID;
        }

        public int getSettlementID() {
            return SettlementID;
        }

        public void setSettlementID(int SettlementID) {
            this.SettlementID = SettlementID;
        }
    }
}
