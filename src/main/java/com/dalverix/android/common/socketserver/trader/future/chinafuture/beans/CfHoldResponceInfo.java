/*
 * Holds one reply to a position query as plain mutable data: an envelope with a last-reply flag, a
 * request number and an error record, around a list of per-position rows. Rows mix PascalCase
 * fields with camelCase ones such as currPrice, floatProfit and openAveragePrice, but no code here
 * computes, updates or cross-checks any of them; each getter returns exactly what its setter
 * stored. The nested types are static, so they can be built alone and attached through
 * setResponseInfo and setRequestData.
 */
package com.dalverix.android.common.socketserver.trader.future.chinafuture.beans;

import java.util.List;

/**
 * PascalCase field names are kept as declared, and a mapper binding by field name reads keys
 * spelled the same, so renaming a field changes which key fills it.
 */
public class CfHoldResponceInfo {


    /**
     * Primitive boolean defaulting to false; an unset flag looks the same as an explicit false.
     */
    private boolean IsLast;
    /**
     * Reads 0 when unset, the same as a real request numbered 0.
     */
    private int RequestID;
    /**
     * Null until set; guard before reading its error fields.
     */
    private ResponseInfoBean ResponseInfo;
    /**
     * Null until set; an empty list and a missing list are different states a caller must handle
     * apart.
     */
    private List<RequestDataBean> RequestData;

    /**
     * The bean property behind isIsLast and setIsLast is isLast, since introspection drops the is
     * prefix and lowercases the first letter.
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

    /**
     * Hands back the stored list, not a copy; edits through it change this reply for every holder
     * of the reference.
     */
    public List<RequestDataBean> getRequestData() {
        return RequestData;
    }

    /**
     * Keeps the caller's reference instead of copying, so the caller and this object share one
     * list.
     */
    public void setRequestData(List<RequestDataBean> RequestData) {
        this.RequestData = RequestData;
    }

    /**
     * Same fields as the ResponseInfoBean in the funds and order replies but a different type, so
     * instances are not interchangeable.
     */
    public static class ResponseInfoBean {

        /**
         * 0 when unset; the class gives no value a meaning.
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
     * One position row. Counts such as Position and OpenVolume and codes such as HedgeFlag are
     * ints, other numbers are doubles, and identifiers and TradingDay are Strings; setters take
     * any value without checks.
     */
    public static class RequestDataBean {


        /**
         * The integer frozen counts (AbandonFrozen, LongFrozen, ShortFrozen, StrikeFrozen and
         * YdStrikeFrozen) are independent; none is summed into another field.
         */
        private int AbandonFrozen;
        private String BrokerID;
        private double CashIn;
        private double CloseAmount;
        private double CloseProfit;
        /**
         * CloseProfit, CloseProfitByDate and CloseProfitByTrade are three separate doubles;
         * CloseProfit is not derived from either of the other two.
         */
        private double CloseProfitByDate;
        private double CloseProfitByTrade;
        private int CloseVolume;
        /**
         * The Comb counts are stored apart from Position and its frozen counts; nothing here keeps
         * them consistent.
         */
        private int CombLongFrozen;
        private int CombPosition;
        private int CombShortFrozen;
        private double Commission;
        /**
         * ExchangeID and InstrumentID are separate Strings, and nothing checks that they belong
         * together.
         */
        private String ExchangeID;
        private double ExchangeMargin;
        private double FrozenCash;
        private double FrozenCommission;
        private double FrozenMargin;
        /**
         * HedgeFlag, PosiDirection and PositionDate are raw int codes with no named values in this
         * class; 0 also means unset.
         */
        private int HedgeFlag;
        private String InstrumentID;
        private String InvestUnitID;
        private String InvestorID;
        private int LongFrozen;
        /**
         * LongFrozenAmount pairs by name with the int LongFrozen but is a double stored
         * independently; the same holds for ShortFrozenAmount and StrikeFrozenAmount.
         */
        private double LongFrozenAmount;
        /**
         * Both margin rates are stored as given; no margin field in the row is computed from them.
         */
        private double MarginRateByMoney;
        private double MarginRateByVolume;
        /**
         * OpenAmount, OpenCost and OpenVolume are independent; none is recomputed when another
         * changes.
         */
        private double OpenAmount;
        private double OpenCost;
        private int OpenVolume;
        private int PosiDirection;
        /**
         * Position, TodayPosition and YdPosition are set one by one; no rule here ties Position to
         * the other two, so a caller needing one from the others must compute it.
         */
        private int Position;
        private double PositionCost;
        private int PositionDate;
        private double PositionProfit;
        private double PreMargin;
        /**
         * PreSettlementPrice and SettlementPrice are separate doubles; setting one leaves the
         * other unchanged.
         */
        private double PreSettlementPrice;
        private int SettlementID;
        private double SettlementPrice;
        private int ShortFrozen;
        private double ShortFrozenAmount;
        private int StrikeFrozen;
        private double StrikeFrozenAmount;
        private int TodayPosition;
        private String TradingDay;
        private double UseMargin;
        private int YdPosition;
        private int YdStrikeFrozen;
        /**
         * currPrice, floatProfit and holdProfit are camelCase fields that nothing in this class
         * fills; they stay 0.0 until their setters run and do not track SettlementPrice or
         * PositionProfit.
         */
        private double currPrice;
        private double floatProfit;
        private double holdProfit;
        /**
         * An int rather than a boolean, so any number can be stored; 0 when unset.
         */
        private int canCloseOut;
        /**
         * The only field with an initializer: it starts as an empty string, so getInstrumentName
         * returns non-null until setInstrumentName is given null.
         */
        private String InstrumentName="";
        /**
         * Not computed from OpenCost and OpenVolume: with OpenCost 1000.0 and OpenVolume 2 it
         * still reads 0.0 until setOpenAveragePrice is called.
         */
        private double openAveragePrice;
        /**
         * Stored as given; the class fixes no scale, so whether 5 means five percent or a fraction
         * is up to the code that sets it.
         */
        private double profitPercent;//持仓盈亏百分比

        public String getInstrumentName() {
            return InstrumentName;
        }

        /**
         * The parameter is spelled instrumentName, so the unqualified InstrumentName on the left
         * is the field; Java names are case-sensitive, so no this is needed.
         */
        public void setInstrumentName(String instrumentName) {
            InstrumentName = instrumentName;
        }

        public double getCurrPrice() {
            return currPrice;
        }

        public void setCurrPrice(double currPrice) {
            this.currPrice = currPrice;
        }

        public double getFloatProfit() {
            return floatProfit;
        }

        public void setFloatProfit(double floatProfit) {
            this.floatProfit = floatProfit;
        }

        public double getHoldProfit() {
            return holdProfit;
        }

        public void setHoldProfit(double holdProfit) {
            this.holdProfit = holdProfit;
        }

        public int getCanCloseOut() {
            return canCloseOut;
        }

        public void setCanCloseOut(int canCloseOut) {
            this.canCloseOut = canCloseOut;
        }

        public double getOpenAveragePrice() {
            return openAveragePrice;
        }

        public void setOpenAveragePrice(double openAveragePrice) {
            this.openAveragePrice = openAveragePrice;
        }

        public double getProfitPercent() {
            return profitPercent;
        }

        public void setProfitPercent(double profitPercent) {
            this.profitPercent = profitPercent;
        }

        public int getAbandonFrozen() {
            return AbandonFrozen;
        }

        public void setAbandonFrozen(int AbandonFrozen) {
            this.AbandonFrozen = AbandonFrozen;
        }

        public String getBrokerID() {
            return BrokerID;
        }

        public void setBrokerID(String BrokerID) {
            this.BrokerID = BrokerID;
        }

        public double getCashIn() {
            return CashIn;
        }

        public void setCashIn(double CashIn) {
            this.CashIn = CashIn;
        }

        public double getCloseAmount() {
            return CloseAmount;
        }

        public void setCloseAmount(double CloseAmount) {
            this.CloseAmount = CloseAmount;
        }

        public double getCloseProfit() {
            return CloseProfit;
        }

        public void setCloseProfit(double CloseProfit) {
            this.CloseProfit = CloseProfit;
        }

        public double getCloseProfitByDate() {
            return CloseProfitByDate;
        }

        public void setCloseProfitByDate(double CloseProfitByDate) {
            this.CloseProfitByDate = CloseProfitByDate;
        }

        public double getCloseProfitByTrade() {
            return CloseProfitByTrade;
        }

        public void setCloseProfitByTrade(double CloseProfitByTrade) {
            this.CloseProfitByTrade = CloseProfitByTrade;
        }

        public int getCloseVolume() {
            return CloseVolume;
        }

        public void setCloseVolume(int CloseVolume) {
            this.CloseVolume = CloseVolume;
        }

        public int getCombLongFrozen() {
            return CombLongFrozen;
        }

        public void setCombLongFrozen(int CombLongFrozen) {
            this.CombLongFrozen = CombLongFrozen;
        }

        public int getCombPosition() {
            return CombPosition;
        }

        public void setCombPosition(int CombPosition) {
            this.CombPosition = CombPosition;
        }

        public int getCombShortFrozen() {
            return CombShortFrozen;
        }

        public void setCombShortFrozen(int CombShortFrozen) {
            this.CombShortFrozen = CombShortFrozen;
        }

        public double getCommission() {
            return Commission;
        }

        public void setCommission(double Commission) {
            this.Commission = Commission;
        }

        public String getExchangeID() {
            return ExchangeID;
        }

        public void setExchangeID(String ExchangeID) {
            this.ExchangeID = ExchangeID;
        }

        public double getExchangeMargin() {
            return ExchangeMargin;
        }

        public void setExchangeMargin(double ExchangeMargin) {
            this.ExchangeMargin = ExchangeMargin;
        }

        public double getFrozenCash() {
            return FrozenCash;
        }

        public void setFrozenCash(double FrozenCash) {
            this.FrozenCash = FrozenCash;
        }

        public double getFrozenCommission() {
            return FrozenCommission;
        }

        public void setFrozenCommission(double FrozenCommission) {
            this.FrozenCommission = FrozenCommission;
        }

        public double getFrozenMargin() {
            return FrozenMargin;
        }

        public void setFrozenMargin(double FrozenMargin) {
            this.FrozenMargin = FrozenMargin;
        }

        public int getHedgeFlag() {
            return HedgeFlag;
        }

        public void setHedgeFlag(int HedgeFlag) {
            this.HedgeFlag = HedgeFlag;
        }

        public String getInstrumentID() {
            return InstrumentID;
        }

        public void setInstrumentID(String InstrumentID) {
            this.InstrumentID = InstrumentID;
        }

        public String getInvestUnitID() {
            return InvestUnitID;
        }

        public void setInvestUnitID(String InvestUnitID) {
            this.InvestUnitID = InvestUnitID;
        }

        public String getInvestorID() {
            return InvestorID;
        }

        public void setInvestorID(String InvestorID) {
            this.InvestorID = InvestorID;
        }

        public int getLongFrozen() {
            return LongFrozen;
        }

        public void setLongFrozen(int LongFrozen) {
            this.LongFrozen = LongFrozen;
        }

        public double getLongFrozenAmount() {
            return LongFrozenAmount;
        }

        public void setLongFrozenAmount(double LongFrozenAmount) {
            this.LongFrozenAmount = LongFrozenAmount;
        }

        public double getMarginRateByMoney() {
            return MarginRateByMoney;
        }

        public void setMarginRateByMoney(double MarginRateByMoney) {
            this.MarginRateByMoney = MarginRateByMoney;
        }

        public double getMarginRateByVolume() {
            return MarginRateByVolume;
        }

        public void setMarginRateByVolume(double MarginRateByVolume) {
            this.MarginRateByVolume = MarginRateByVolume;
        }

        public double getOpenAmount() {
            return OpenAmount;
        }

        public void setOpenAmount(double OpenAmount) {
            this.OpenAmount = OpenAmount;
        }

        public double getOpenCost() {
            return OpenCost;
        }

        public void setOpenCost(double OpenCost) {
            this.OpenCost = OpenCost;
        }

        public int getOpenVolume() {
            return OpenVolume;
        }

        public void setOpenVolume(int OpenVolume) {
            this.OpenVolume = OpenVolume;
        }

        public int getPosiDirection() {
            return PosiDirection;
        }

        public void setPosiDirection(int PosiDirection) {
            this.PosiDirection = PosiDirection;
        }

        public int getPosition() {
            return Position;
        }

        /**
         * Changes Position alone; TodayPosition and YdPosition keep their old values.
         */
        public void setPosition(int Position) {
            this.Position = Position;
        }

        public double getPositionCost() {
            return PositionCost;
        }

        public void setPositionCost(double PositionCost) {
            this.PositionCost = PositionCost;
        }

        public int getPositionDate() {
            return PositionDate;
        }

        public void setPositionDate(int PositionDate) {
            this.PositionDate = PositionDate;
        }

        public double getPositionProfit() {
            return PositionProfit;
        }

        public void setPositionProfit(double PositionProfit) {
            this.PositionProfit = PositionProfit;
        }

        public double getPreMargin() {
            return PreMargin;
        }

        public void setPreMargin(double PreMargin) {
            this.PreMargin = PreMargin;
        }

        public double getPreSettlementPrice() {
            return PreSettlementPrice;
        }

        public void setPreSettlementPrice(double PreSettlementPrice) {
            this.PreSettlementPrice = PreSettlementPrice;
        }

        public int getSettlementID() {
            return SettlementID;
        }

        public void setSettlementID(int SettlementID) {
            this.SettlementID = SettlementID;
        }

        public double getSettlementPrice() {
            return SettlementPrice;
        }

        public void setSettlementPrice(double SettlementPrice) {
            this.SettlementPrice = SettlementPrice;
        }

        public int getShortFrozen() {
            return ShortFrozen;
        }

        public void setShortFrozen(int ShortFrozen) {
            this.ShortFrozen = ShortFrozen;
        }

        public double getShortFrozenAmount() {
            return ShortFrozenAmount;
        }

        public void setShortFrozenAmount(double ShortFrozenAmount) {
            this.ShortFrozenAmount = ShortFrozenAmount;
        }

        public int getStrikeFrozen() {
            return StrikeFrozen;
        }

        public void setStrikeFrozen(int StrikeFrozen) {
            this.StrikeFrozen = StrikeFrozen;
        }

        public double getStrikeFrozenAmount() {
            return StrikeFrozenAmount;
        }

        public void setStrikeFrozenAmount(double StrikeFrozenAmount) {
            this.StrikeFrozenAmount = StrikeFrozenAmount;
        }

        public int getTodayPosition() {
            return TodayPosition;
        }

        public void setTodayPosition(int TodayPosition) {
            this.TodayPosition = TodayPosition;
        }

        /**
         * A String returned as stored, null if never set; no date parsing happens here.
         */
        public String getTradingDay() {
            return TradingDay;
        }

        public void setTradingDay(String TradingDay) {
            this.TradingDay = TradingDay;
        }

        public double getUseMargin() {
            return UseMargin;
        }

        public void setUseMargin(double UseMargin) {
            this.UseMargin = UseMargin;
        }

        public int getYdPosition() {
            return YdPosition;
        }

        public void setYdPosition(int YdPosition) {
            this.YdPosition = YdPosition;
        }

        public int getYdStrikeFrozen() {
            return YdStrikeFrozen;
        }

        /**
         * Accepts any int, negative included, without a check.
         */
        public void setYdStrikeFrozen(int YdStrikeFrozen) {
            this.YdStrikeFrozen = YdStrikeFrozen;
        }
    }
}
