/*
 * Carries the reply to an order request: untyped request data, a request number, an error block,
 * and a value record that holds the order's fields. In the value record, direction, offset, hedge,
 * price type, time condition and volume condition are plain ints, prices are doubles, and dates
 * are Strings. Every member is a plain field behind a getter and a setter, so nothing is
 * validated, derived or kept in step. Until set, ints read 0, booleans read false, and references
 * read null.
 */
package com.dalverix.android.common.socketserver.trader.future.chinafuture.beans;

/**
 * 가격은   LimitPrice
 * 주문번호는  OrderRef
 */
public class CfOrderResponceData {
    /**
     * Declared as Object, so a reader must test the type and cast before use. A stored null is
     * returned as null.
     */
    private Object RequestData;
    private ValueBean Value;
    private ResponseInfoBean ResponseInfo;
    /**
     * The outer request number. ValueBean has its own RequestID field, and nothing makes the two
     * match.
     */
    private int RequestID;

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
     * Holds the order fields. OffsetFlag through OffsetFlag5 and HedgeFlag through HedgeFlag5 give
     * five slots each. All of them are ints that default to 0, so an unused slot reads 0 unless it
     * is set.
     */
    public static class ValueBean {
        private String BrokerID;
        private String InvestorID;
        private String InstrumentID;
        /**
         * A String, so order numbers compare as text: "10" sorts before "9". A numeric check needs
         * Integer.parseInt, which throws on text that isn't digits.
         */
        private String OrderRef;
        private String UserID;
        /**
         * The direction, offset, hedge and condition codes are plain ints with no enum or range
         * check, so whatever value arrives is stored.
         */
        private int OrderPriceType;
        private int Direction;
        private int OffsetFlag;
        private int OffsetFlag2;
        private int OffsetFlag3;
        private int OffsetFlag4;
        private int OffsetFlag5;
        private int HedgeFlag;
        private int HedgeFlag2;
        private int HedgeFlag3;
        private int HedgeFlag4;
        private int HedgeFlag5;
        /**
         * A price such as 3500.2 is stored as the nearest double, so an exact == check against a
         * computed price can fail. Compare prices with a tolerance instead.
         */
        private double LimitPrice;
        /**
         * The original order quantity. Nothing checks that it is positive or that MinVolume stays
         * at or below it.
         */
        private int VolumeTotalOriginal;
        private int TimeCondition;
        /**
         * The date is kept as a String with no format check. Empty and null are both possible, and
         * they are distinct.
         */
        private String GTDDate;
        private int VolumeCondition;
        private int MinVolume;
        private int ContingentCondition;
        /**
         * A second price field. Like LimitPrice, it reads 0.0 until set, which can't be told apart
         * from a real zero price.
         */
        private double StopPrice;
        private int ForceCloseReason;
        /**
         * The boolean accessors follow the bean is-prefix rule. That gives isIsAutoSuspend and
         * isIsSwapOrder for fields whose names already start with Is, while UserForceClose gets
         * isUserForceClose.
         */
        private boolean IsAutoSuspend;
        private String BusinessUnit;
        /**
         * The inner request number, separate from the outer RequestID of CfOrderResponceData.
         */
        private int RequestID;
        private boolean UserForceClose;
        private boolean IsSwapOrder;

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

        public String getInstrumentID() {
            return InstrumentID;
        }

        public void setInstrumentID(String InstrumentID) {
            this.InstrumentID = InstrumentID;
        }

        public String getOrderRef() {
            return OrderRef;
        }

        public void setOrderRef(String OrderRef) {
            this.OrderRef = OrderRef;
        }

        public String getUserID() {
            return UserID;
        }

        public void setUserID(String UserID) {
            this.UserID = UserID;
        }

        public int getOrderPriceType() {
            return OrderPriceType;
        }

        public void setOrderPriceType(int OrderPriceType) {
            this.OrderPriceType = OrderPriceType;
        }

        public int getDirection() {
            return Direction;
        }

        public void setDirection(int Direction) {
            this.Direction = Direction;
        }

        public int getOffsetFlag() {
            return OffsetFlag;
        }

        public void setOffsetFlag(int OffsetFlag) {
            this.OffsetFlag = OffsetFlag;
        }

        public int getOffsetFlag2() {
            return OffsetFlag2;
        }

        public void setOffsetFlag2(int OffsetFlag2) {
            this.OffsetFlag2 = OffsetFlag2;
        }

        public int getOffsetFlag3() {
            return OffsetFlag3;
        }

        public void setOffsetFlag3(int OffsetFlag3) {
            this.OffsetFlag3 = OffsetFlag3;
        }

        public int getOffsetFlag4() {
            return OffsetFlag4;
        }

        public void setOffsetFlag4(int OffsetFlag4) {
            this.OffsetFlag4 = OffsetFlag4;
        }

        public int getOffsetFlag5() {
            return OffsetFlag5;
        }

        public void setOffsetFlag5(int OffsetFlag5) {
            this.OffsetFlag5 = OffsetFlag5;
        }

        public int getHedgeFlag() {
            return HedgeFlag;
        }

        public void setHedgeFlag(int HedgeFlag) {
            this.HedgeFlag = HedgeFlag;
        }

        public int getHedgeFlag2() {
            return HedgeFlag2;
        }

        public void setHedgeFlag2(int HedgeFlag2) {
            this.HedgeFlag2 = HedgeFlag2;
        }

        public int getHedgeFlag3() {
            return HedgeFlag3;
        }

        public void setHedgeFlag3(int HedgeFlag3) {
            this.HedgeFlag3 = HedgeFlag3;
        }

        public int getHedgeFlag4() {
            return HedgeFlag4;
        }

        public void setHedgeFlag4(int HedgeFlag4) {
            this.HedgeFlag4 = HedgeFlag4;
        }

        public int getHedgeFlag5() {
            return HedgeFlag5;
        }

        public void setHedgeFlag5(int HedgeFlag5) {
            this.HedgeFlag5 = HedgeFlag5;
        }

        public double getLimitPrice() {
            return LimitPrice;
        }

        public void setLimitPrice(double LimitPrice) {
            this.LimitPrice = LimitPrice;
        }

        public int getVolumeTotalOriginal() {
            return VolumeTotalOriginal;
        }

        public void setVolumeTotalOriginal(int VolumeTotalOriginal) {
            this.VolumeTotalOriginal = VolumeTotalOriginal;
        }

        public int getTimeCondition() {
            return TimeCondition;
        }

        public void setTimeCondition(int TimeCondition) {
            this.TimeCondition = TimeCondition;
        }

        public String getGTDDate() {
            return GTDDate;
        }

        public void setGTDDate(String GTDDate) {
            this.GTDDate = GTDDate;
        }

        public int getVolumeCondition() {
            return VolumeCondition;
        }

        public void setVolumeCondition(int VolumeCondition) {
            this.VolumeCondition = VolumeCondition;
        }

        public int getMinVolume() {
            return MinVolume;
        }

        public void setMinVolume(int MinVolume) {
            this.MinVolume = MinVolume;
        }

        public int getContingentCondition() {
            return ContingentCondition;
        }

        public void setContingentCondition(int ContingentCondition) {
            this.ContingentCondition = ContingentCondition;
        }

        public double getStopPrice() {
            return StopPrice;
        }

        public void setStopPrice(double StopPrice) {
            this.StopPrice = StopPrice;
        }

        public int getForceCloseReason() {
            return ForceCloseReason;
        }

        public void setForceCloseReason(int ForceCloseReason) {
            this.ForceCloseReason = ForceCloseReason;
        }

        public boolean isIsAutoSuspend() {
            return IsAutoSuspend;
        }

        public void setIsAutoSuspend(boolean IsAutoSuspend) {
            this.IsAutoSuspend = IsAutoSuspend;
        }

        public String getBusinessUnit() {
            return BusinessUnit;
        }

        public void setBusinessUnit(String BusinessUnit) {
            this.BusinessUnit = BusinessUnit;
        }

        public int getRequestID() {
            return RequestID;
        }

        public void setRequestID(int RequestID) {
            this.RequestID = RequestID;
        }



        public boolean isUserForceClose() {
            return UserForceClose;
        }

        public void setUserForceClose(boolean UserForceClose) {
            this.UserForceClose = UserForceClose;
        }

        public boolean isIsSwapOrder() {
            return IsSwapOrder;
        }

        public void setIsSwapOrder(boolean IsSwapOrder) {
            this.IsSwapOrder = IsSwapOrder;
        }
    }

    /**
     * The error block for this reply. It is a separate type from the same-named classes in the
     * other response classes, so instances can't be passed between them.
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
