/*
 * Holds one reply carrying settlement information. It has a last-part flag, a request number, an
 * error block and a list of rows, and each row holds its text in Content along with a sequence
 * number, dates and ids. The nested types are static, and every accessor stores or returns its
 * value as given, with no checks and no copying.
 */
package com.dalverix.android.common.socketserver.trader.future.chinafuture.beans;

import java.util.List;

public class SettleInfoBean {

    private boolean IsLast;
    private int RequestID;
    private ResponseInfoBean ResponseInfo;
    /**
     * The getter returns this same list reference, so edits through it change the bean. It is null
     * until set.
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
     * This type is distinct from the ResponseInfoBean nested in the other beans of this package,
     * even though the fields match.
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
     * Each row holds its Content as a single String alongside a SequenceNo. Nothing here orders
     * the rows or joins their Content, so any combining is left to the caller.
     */
    public static class RequestDataBean {

        private String AccountID;
        private String ConfirmDate;
        private String ConfirmTime;
        /**
         * Stored whole as given; no length limit or encoding step is applied here.
         */
        private String Content;
        private String CurrencyID;
        /**
         * Reads 0 until set, like the other int fields.
         */
        private int SequenceNo;
        private int SettlementID;
        /**
         * TradingDay is an unparsed String, independent of ConfirmDate.
         */
        private String TradingDay;

        public String getAccountID() {
            return AccountID;
        }

        public void setAccountID(String AccountID) {
            this.AccountID = AccountID;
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

        public String getContent() {
            return Content;
        }

        public void setContent(String Content) {
            this.Content = Content;
        }

        public String getCurrencyID() {
            return CurrencyID;
        }

        public void setCurrencyID(String CurrencyID) {
            this.CurrencyID = CurrencyID;
        }

        public int getSequenceNo() {
            return SequenceNo;
        }

        public void setSequenceNo(int SequenceNo) {
            this.SequenceNo = SequenceNo;
        }

        public int getSettlementID() {
            return SettlementID;
        }

        public void setSettlementID(int SettlementID) {
            this.SettlementID = SettlementID;
        }

        public String getTradingDay() {
            return TradingDay;
        }

        public void setTradingDay(String TradingDay) {
            this.TradingDay = TradingDay;
        }
    }
}
