/*
 * Carries the reply to a filled-trade query: a request number, a last-in-series flag, an error
 * code with message, and a list of RequestDataBean records. Each record holds identifiers, a
 * price, a volume, and trade date and time strings. CfFilledUpdateResponce reuses the same
 * RequestDataBean for a single record, so a change to its fields affects both messages. Code-like
 * fields such as Direction, OffsetFlag and HedgeFlag are stored as ints, to be read against
 * CfCommandCode.
 */
package com.dalverix.android.common.socketserver.trader.future.chinafuture.beans;

import java.util.List;

public class CfFilledResponceInfo {

    private boolean IsLast;
    private int RequestID;
    private ResponseInfoBean ResponseInfo;
    /**
     * This list is set by reference and stays null until setRequestData runs, so a reader must
     * check for null as well as for an empty list.
     */
    private List<RequestDataBean> RequestData;

    public boolean isIsLast() {
        return IsLast;
    }

    public void setIsLast(boolean isLast) {
        IsLast = isLast;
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

    public List<RequestDataBean> getRequestData() {
        return RequestData;
    }

    public void setRequestData(List<RequestDataBean> requestData) {
        RequestData = requestData;
    }

    /**
     * This ResponseInfoBean is its own type, so an instance of the same-named class in
     * CfEntrustResponceInfo or CfCancelResponceInfo cannot be passed to setResponseInfo here.
     */
    public static class ResponseInfoBean {

        /**
         * Defaults to 0 when nothing sets it, so an absent code and an explicit 0 look the same.
         */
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

    /**
     * Being a static nested class, it can exist without an outer CfFilledResponceInfo, which lets
     * CfFilledUpdateResponce hold one on its own.
     */
    public static class RequestDataBean {

        private String BrokerID;
        /**
         * BrokerOrderSeq and SequenceNo are ints, so they cannot hold values above 2147483647.
         */
        private int BrokerOrderSeq;
        private String BusinessUnit;
        private String ClearingPartID;
        private String ClientID;
        /**
         * Compare Direction with the int CTPDirectionType constants, where 48 is Buy and 49 is
         * Sell.
         */
        private int Direction;
        private String ExchangeID;
        private String ExchangeInstID;
        /**
         * HedgeFlag is an int while the CTPHedgeFlagType values are Strings, so compare
         * String.valueOf(HedgeFlag) with them: 49 becomes "49", which is Speculation.
         */
        private int HedgeFlag;
        private String InstrumentID;
        private String InvestUnitID;
        private String InvestorID;
        /**
         * OffsetFlag pairs with the int CTPOffsetFlagType codes; for example, 51 is CloseToday.
         */
        private int OffsetFlag;
        private String OrderLocalID;
        private String OrderRef;
        /**
         * OrderSysID is a String, like the one in CfCancelResponceInfo.RequestDataBean, so compare
         * such IDs with equals, because == checks object identity.
         */
        private String OrderSysID;
        private String ParticipantID;
        /**
         * Price is a double, so arithmetic on it uses binary rounding; for example, 0.1 + 0.2
         * gives 0.30000000000000004.
         */
        private double Price;
        /**
         * PriceSource, TradeSource and TradeType are ints, but their CfCommandCode groups are
         * Strings, so they need the same String.valueOf step before comparison.
         */
        private int PriceSource;
        private int SequenceNo;
        private int SettlementID;
        /**
         * TradeDate, TradeTime and TradingDay are kept as raw Strings, with no parsing or format
         * check here.
         */
        private String TradeDate;
        private String TradeID;
        private int TradeSource;
        private String TradeTime;
        private int TradeType;
        private String TraderID;
        private String TradingDay;
        /**
         * A TradingRole of 0 converts to "0", which matches CTPTradingRoleType_Default, while the
         * other roles start at 49.
         */
        private int TradingRole;
        private String UserID;
        /**
         * Volume is an int, and nothing here rejects zero or negative values.
         */
        private int Volume;
        private String InstrumentName;

        public String getInstrumentName() {
            return InstrumentName;
        }

        public void setInstrumentName(String instrumentName) {
            InstrumentName = instrumentName;
        }

        public String getBrokerID() {
            return BrokerID;
        }

        public void setBrokerID(String brokerID) {
            BrokerID = brokerID;
        }

        public int getBrokerOrderSeq() {
            return BrokerOrderSeq;
        }

        public void setBrokerOrderSeq(int brokerOrderSeq) {
            BrokerOrderSeq = brokerOrderSeq;
        }

        public String getBusinessUnit() {
            return BusinessUnit;
        }

        public void setBusinessUnit(String businessUnit) {
            BusinessUnit = businessUnit;
        }

        public String getClearingPartID() {
            return ClearingPartID;
        }

        public void setClearingPartID(String clearingPartID) {
            ClearingPartID = clearingPartID;
        }

        public String getClientID() {
            return ClientID;
        }

        public void setClientID(String clientID) {
            ClientID = clientID;
        }

        public int getDirection() {
            return Direction;
        }

        public void setDirection(int direction) {
            Direction = direction;
        }

        public String getExchangeID() {
            return ExchangeID;
        }

        public void setExchangeID(String exchangeID) {
            ExchangeID = exchangeID;
        }

        public String getExchangeInstID() {
            return ExchangeInstID;
        }

        public void setExchangeInstID(String exchangeInstID) {
            ExchangeInstID = exchangeInstID;
        }

        public int getHedgeFlag() {
            return HedgeFlag;
        }

        public void setHedgeFlag(int hedgeFlag) {
            HedgeFlag = hedgeFlag;
        }

        public String getInstrumentID() {
            return InstrumentID;
        }

        public void setInstrumentID(String instrumentID) {
            InstrumentID = instrumentID;
        }

        public String getInvestUnitID() {
            return InvestUnitID;
        }

        public void setInvestUnitID(String investUnitID) {
            InvestUnitID = investUnitID;
        }

        public String getInvestorID() {
            return InvestorID;
        }

        public void setInvestorID(String investorID) {
            InvestorID = investorID;
        }

        public int getOffsetFlag() {
            return OffsetFlag;
        }

        public void setOffsetFlag(int offsetFlag) {
            OffsetFlag = offsetFlag;
        }

        public String getOrderLocalID() {
            return OrderLocalID;
        }

        public void setOrderLocalID(String orderLocalID) {
            OrderLocalID = orderLocalID;
        }

        public String getOrderRef() {
            return OrderRef;
        }

        public void setOrderRef(String orderRef) {
            OrderRef = orderRef;
        }

        public String getOrderSysID() {
            return OrderSysID;
        }

        public void setOrderSysID(String orderSysID) {
            OrderSysID = orderSysID;
        }

        public String getParticipantID() {
            return ParticipantID;
        }

        public void setParticipantID(String participantID) {
            ParticipantID = participantID;
        }

        public double getPrice() {
            return Price;
        }

        public void setPrice(double price) {
            Price = price;
        }

        public int getPriceSource() {
            return PriceSource;
        }

        public void setPriceSource(int priceSource) {
            PriceSource = priceSource;
        }

        public int getSequenceNo() {
            return SequenceNo;
        }

        public void setSequenceNo(int sequenceNo) {
            SequenceNo = sequenceNo;
        }

        public int getSettlementID() {
            return SettlementID;
        }

        public void setSettlementID(int settlementID) {
            SettlementID = settlementID;
        }

        public String getTradeDate() {
            return TradeDate;
        }

        public void setTradeDate(String tradeDate) {
            TradeDate = tradeDate;
        }

        public String getTradeID() {
            return TradeID;
        }

        public void setTradeID(String tradeID) {
            TradeID = tradeID;
        }

        public int getTradeSource() {
            return TradeSource;
        }

        public void setTradeSource(int tradeSource) {
            TradeSource = tradeSource;
        }

        public String getTradeTime() {
            return TradeTime;
        }

        public void setTradeTime(String tradeTime) {
            TradeTime = tradeTime;
        }

        public int getTradeType() {
            return TradeType;
        }

        public void setTradeType(int tradeType) {
            TradeType = tradeType;
        }

        public String getTraderID() {
            return TraderID;
        }

        public void setTraderID(String traderID) {
            TraderID = traderID;
        }

        public String getTradingDay() {
            return TradingDay;
        }

        public void setTradingDay(String tradingDay) {
            TradingDay = tradingDay;
        }

        public int getTradingRole() {
            return TradingRole;
        }

        public void setTradingRole(int tradingRole) {
            TradingRole = tradingRole;
        }

        public String getUserID() {
            return UserID;
        }

        public void setUserID(String userID) {
            UserID = userID;
        }

        public int getVolume() {
            return Volume;
        }

        public void setVolume(int volume) {
            Volume = volume;
        }
    }
}
