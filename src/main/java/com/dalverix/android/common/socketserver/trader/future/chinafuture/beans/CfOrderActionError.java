/*
 * Carries the reply to an order action request that ended in an error: a request number, an error
 * code with a message, untyped request data, and a value record that describes the action. Fields
 * are filled and read only through plain setters and getters, with no checks. Until they are set,
 * primitive fields read 0 and references read null. RequestID appears both here and inside the
 * value record; these are separate fields, and nothing keeps them equal.
 */
package com.dalverix.android.common.socketserver.trader.future.chinafuture.beans;

public class CfOrderActionError {
    /**
     * Typed as Object, so callers must check the type and cast before use. Whatever is stored
     * comes back unchanged, null included.
     */
    private Object RequestData;
    /**
     * The outer request number, independent of ValueBean.RequestID.
     */
    private int RequestID;
    private ResponseInfoBean ResponseInfo;
    private ValueBean Value;

    public Object getRequestData() {
        return RequestData;
    }

    public void setRequestData(Object RequestData) {
        this.RequestData = RequestData;
    }

    public ValueBean getValue() {
        return Value;
    }

    public void setValue(ValueBean Value) {
        this.Value = Value;
    }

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

    /**
     * ErrorID is an int that defaults to 0, and Message is null until it is set. This class is
     * distinct from the classes of the same name in the other response classes.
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
     * Describes one order action. The identifying fields mix types: OrderRef, OrderSysID,
     * OrderLocalID and ActionLocalID are Strings, while OrderActionRef, FrontID, SessionID,
     * InstallID and RequestID are ints. Code that compares them with fields of other classes must
     * keep to these types.
     */
    public static class ValueBean {
        private String BrokerID;
        private String InvestorID;
        /**
         * An int, unlike OrderRef below, which is a String. The two can't be compared without a
         * conversion.
         */
        private int OrderActionRef;
        private String OrderRef;
        private int RequestID;
        private int FrontID;
        private int SessionID;
        private String ExchangeID;
        private String OrderSysID;
        /**
         * A plain int with no range check; any value is stored as given.
         */
        private int ActionFlag;
        /**
         * A double, so prices carry binary floating-point rounding. For example, 0.1 + 0.2 gives
         * 0.30000000000000004, so equality checks on prices need a tolerance or a decimal
         * conversion.
         */
        private double LimitPrice;
        /**
         * An int that can hold any signed value, zero included; nothing here limits it.
         */
        private int VolumeChange;
        /**
         * Date and time are separate Strings with no parsing, so whatever format is received is
         * kept as is.
         */
        private String ActionDate;
        private String ActionTime;
        private String TraderID;
        private int InstallID;
        private String OrderLocalID;
        private String ActionLocalID;
        private String ParticipantID;
        private String ClientID;
        private String BusinessUnit;
        /**
         * Status is stored as a plain int, and unknown values are accepted without complaint.
         */
        private int OrderActionStatus;
        private String UserID;
        /**
         * Free text, null until it is set.
         */
        private String StatusMsg;
        private String InstrumentID;

        public String getBrokerID() {
            return BrokerID;
        }

        public void setBrokerID(String BrokerID) {
            this.BrokerID = BrokerID;
        }

        public String getInvestorID() {
            return InvestorID;
        }

        public void setInvestorID(String InvestorID) {
            this.InvestorID = InvestorID;
        }

        public int getOrderActionRef() {
            return OrderActionRef;
        }

        public void setOrderActionRef(int OrderActionRef) {
            this.OrderActionRef = OrderActionRef;
        }

        public String getOrderRef() {
            return OrderRef;
        }

        public void setOrderRef(String OrderRef) {
            this.OrderRef = OrderRef;
        }

        public int getRequestID() {
            return RequestID;
        }

        public void setRequestID(int RequestID) {
            this.RequestID = RequestID;
        }

        public int getFrontID() {
            return FrontID;
        }

        public void setFrontID(int FrontID) {
            this.FrontID = FrontID;
        }

        public int getSessionID() {
            return SessionID;
        }

        public void setSessionID(int SessionID) {
            this.SessionID = SessionID;
        }

        public String getExchangeID() {
            return ExchangeID;
        }

        public void setExchangeID(String ExchangeID) {
            this.ExchangeID = ExchangeID;
        }

        public String getOrderSysID() {
            return OrderSysID;
        }

        public void setOrderSysID(String OrderSysID) {
            this.OrderSysID = OrderSysID;
        }

        public int getActionFlag() {
            return ActionFlag;
        }

        public void setActionFlag(int ActionFlag) {
            this.ActionFlag = ActionFlag;
        }

        public double getLimitPrice() {
            return LimitPrice;
        }

        public void setLimitPrice(double LimitPrice) {
            this.LimitPrice = LimitPrice;
        }

        public int getVolumeChange() {
            return VolumeChange;
        }

        public void setVolumeChange(int VolumeChange) {
            this.VolumeChange = VolumeChange;
        }

        public String getActionDate() {
            return ActionDate;
        }

        public void setActionDate(String ActionDate) {
            this.ActionDate = ActionDate;
        }

        public String getActionTime() {
            return ActionTime;
        }

        public void setActionTime(String ActionTime) {
            this.ActionTime = ActionTime;
        }

        public String getTraderID() {
            return TraderID;
        }

        public void setTraderID(String TraderID) {
            this.TraderID = TraderID;
        }

        public int getInstallID() {
            return InstallID;
        }

        public void setInstallID(int InstallID) {
            this.InstallID = InstallID;
        }

        public String getOrderLocalID() {
            return OrderLocalID;
        }

        public void setOrderLocalID(String OrderLocalID) {
            this.OrderLocalID = OrderLocalID;
        }

        public String getActionLocalID() {
            return ActionLocalID;
        }

        public void setActionLocalID(String ActionLocalID) {
            this.ActionLocalID = ActionLocalID;
        }

        public String getParticipantID() {
            return ParticipantID;
        }

        public void setParticipantID(String ParticipantID) {
            this.ParticipantID = ParticipantID;
        }

        public String getClientID() {
            return ClientID;
        }

        public void setClientID(String ClientID) {
            this.ClientID = ClientID;
        }

        public String getBusinessUnit() {
            return BusinessUnit;
        }

        public void setBusinessUnit(String BusinessUnit) {
            this.BusinessUnit = BusinessUnit;
        }

        public int getOrderActionStatus() {
            return OrderActionStatus;
        }

        public void setOrderActionStatus(int OrderActionStatus) {
            this.OrderActionStatus = OrderActionStatus;
        }

        public String getUserID() {
            return UserID;
        }

        public void setUserID(String UserID) {
            this.UserID = UserID;
        }

        public String getStatusMsg() {
            return StatusMsg;
        }

        public void setStatusMsg(String StatusMsg) {
            this.StatusMsg = StatusMsg;
        }

        public String getInstrumentID() {
            return InstrumentID;
        }

        public void setInstrumentID(String InstrumentID) {
            this.InstrumentID = InstrumentID;
        }
    }
}
