/*
 * Holds one order record as a flat, mutable value object. There are 64 private fields, each with
 * its own public getter and setter, and no constructor logic, validation or cross-field checks.
 * Every setter overwrites its field without conditions, so whoever fills the object decides which
 * fields get set. A field left untouched keeps the Java default: null for Strings, 0 for ints and
 * 0.0 for the two double prices. Dates, times and identifiers stay unparsed Strings, and status,
 * flag and condition codes stay plain ints whose allowed values this class does not constrain.
 */
package com.dalverix.android.common.socketserver.trader.future.chinafuture.beans;

/**
 * The class has no synchronization, so if one thread fills an instance and another reads it, the
 * caller must order that hand-off.
 */
public class CfOrderResponceValue {

    /**
     * Fields are sorted by name in character-code order, so upper case sorts before lower case:
     * IPAddress comes before InsertDate, and InvestUnitID before InvestorID. Keeping new fields in
     * this order makes them easy to find.
     */
    private String AccountID;
    private String ActiveTime;
    private String ActiveTraderID;
    private String ActiveUserID;
    private String BranchID;
    private String BrokerID;
    /**
     * This is an int, so it cannot represent a sequence value above 2,147,483,647.
     */
    private int BrokerOrderSeq;
    private String BusinessUnit;
    private String CancelTime;
    private String ClearingPartID;
    private String ClientID;
    /**
     * CombHedgeFlag and CombOffsetFlag are each one int, so whatever they carry must fit in a
     * single int value; nothing here checks it.
     */
    private int CombHedgeFlag;
    private int CombOffsetFlag;
    private int ContingentCondition;
    private String CurrencyID;
    /**
     * Like every int code in this class, a never-set Direction reads as 0, which looks the same as
     * an explicitly stored 0.
     */
    private int Direction;
    private String ExchangeID;
    private String ExchangeInstID;
    private int ForceCloseReason;
    private int FrontID;
    /**
     * GTDDate and the other date and time fields are stored as given, with no format check or
     * parsing.
     */
    private String GTDDate;
    private String IPAddress;
    private String InsertDate;
    private String InsertTime;
    private int InstallID;
    private String InstrumentID;
    private String InstrumentName;
    private String InvestUnitID;
    private String InvestorID;
    private int IsAutoSuspend;
    private int IsSwapOrder;
    /**
     * LimitPrice and StopPrice are binary doubles, so a price such as 0.1 is not held exactly;
     * compare prices with a tolerance rather than ==.
     */
    private double LimitPrice;
    private String MacAddress;
    private int MinVolume;
    private int NotifySequence;
    private String OrderLocalID;
    private int OrderPriceType;
    private String OrderRef;
    private int OrderSource;
    private int OrderStatus;
    private int OrderSubmitStatus;
    private String OrderSysID;
    private int OrderType;
    private String ParticipantID;
    private String RelativeOrderSysID;
    private int RequestID;
    private int SequenceNo;
    private int SessionID;
    private int SettlementID;
    /**
     * StatusMsg stays null until its setter is called, so code that displays it must handle null.
     */
    private String StatusMsg;
    private double StopPrice;
    private String SuspendTime;
    private int TimeCondition;
    private String TraderID;
    private String TradingDay;
    private String UpdateTime;
    private int UserForceClose;
    private String UserID;
    private String UserProductInfo;
    private int VolumeCondition;
    /**
     * VolumeTotal, VolumeTotalOriginal and VolumeTraded are set independently, and no relation
     * between them is kept here. For example, calling setVolumeTraded(3) leaves VolumeTotal at
     * whatever it held before.
     */
    private int VolumeTotal;
    private int VolumeTotalOriginal;
    private int VolumeTraded;
    /**
     * This count is stored apart from VolumeTraded, and no code here links the two values.
     */
    private int ZCETotalTradedVolume;

    /**
     * This accessor pair sits ahead of the others instead of at its field's place in the sorted
     * order.
     */
    public String getInstrumentName() {
        return InstrumentName;
    }

    /**
     * The parameter name differs from the field only in case, so the bare name on the left
     * resolves to the field. Renaming the parameter to InstrumentName would make this line assign
     * the parameter to itself and leave the field unchanged.
     */
    public void setInstrumentName(String instrumentName) {
        InstrumentName = instrumentName;
    }

    public String getAccountID() {
        return AccountID;
    }

    /**
     * The parameter has exactly the field's name, so `this.` is what selects the field; without it
     * the parameter would be assigned to itself.
     */
    public void setAccountID(String AccountID) {
        this.AccountID = AccountID;
    }

    /**
     * Returns the stored String reference; since Strings are immutable, the caller cannot alter
     * the field through it.
     */
    public String getActiveTime() {
        return ActiveTime;
    }

    public void setActiveTime(String ActiveTime) {
        this.ActiveTime = ActiveTime;
    }

    public String getActiveTraderID() {
        return ActiveTraderID;
    }

    public void setActiveTraderID(String ActiveTraderID) {
        this.ActiveTraderID = ActiveTraderID;
    }

    public String getActiveUserID() {
        return ActiveUserID;
    }

    public void setActiveUserID(String ActiveUserID) {
        this.ActiveUserID = ActiveUserID;
    }

    public String getBranchID() {
        return BranchID;
    }

    public void setBranchID(String BranchID) {
        this.BranchID = BranchID;
    }

    public String getBrokerID() {
        return BrokerID;
    }

    public void setBrokerID(String BrokerID) {
        this.BrokerID = BrokerID;
    }

    public int getBrokerOrderSeq() {
        return BrokerOrderSeq;
    }

    public void setBrokerOrderSeq(int BrokerOrderSeq) {
        this.BrokerOrderSeq = BrokerOrderSeq;
    }

    public String getBusinessUnit() {
        return BusinessUnit;
    }

    public void setBusinessUnit(String BusinessUnit) {
        this.BusinessUnit = BusinessUnit;
    }

    public String getCancelTime() {
        return CancelTime;
    }

    public void setCancelTime(String CancelTime) {
        this.CancelTime = CancelTime;
    }

    public String getClearingPartID() {
        return ClearingPartID;
    }

    public void setClearingPartID(String ClearingPartID) {
        this.ClearingPartID = ClearingPartID;
    }

    public String getClientID() {
        return ClientID;
    }

    public void setClientID(String ClientID) {
        this.ClientID = ClientID;
    }

    public int getCombHedgeFlag() {
        return CombHedgeFlag;
    }

    public void setCombHedgeFlag(int CombHedgeFlag) {
        this.CombHedgeFlag = CombHedgeFlag;
    }

    public int getCombOffsetFlag() {
        return CombOffsetFlag;
    }

    public void setCombOffsetFlag(int CombOffsetFlag) {
        this.CombOffsetFlag = CombOffsetFlag;
    }

    public int getContingentCondition() {
        return ContingentCondition;
    }

    public void setContingentCondition(int ContingentCondition) {
        this.ContingentCondition = ContingentCondition;
    }

    public String getCurrencyID() {
        return CurrencyID;
    }

    public void setCurrencyID(String CurrencyID) {
        this.CurrencyID = CurrencyID;
    }

    public int getDirection() {
        return Direction;
    }

    public void setDirection(int Direction) {
        this.Direction = Direction;
    }

    public String getExchangeID() {
        return ExchangeID;
    }

    public void setExchangeID(String ExchangeID) {
        this.ExchangeID = ExchangeID;
    }

    public String getExchangeInstID() {
        return ExchangeInstID;
    }

    public void setExchangeInstID(String ExchangeInstID) {
        this.ExchangeInstID = ExchangeInstID;
    }

    public int getForceCloseReason() {
        return ForceCloseReason;
    }

    public void setForceCloseReason(int ForceCloseReason) {
        this.ForceCloseReason = ForceCloseReason;
    }

    public int getFrontID() {
        return FrontID;
    }

    /**
     * Accepts any int, including negatives, and stores it unchanged.
     */
    public void setFrontID(int FrontID) {
        this.FrontID = FrontID;
    }

    public String getGTDDate() {
        return GTDDate;
    }

    public void setGTDDate(String GTDDate) {
        this.GTDDate = GTDDate;
    }

    public String getIPAddress() {
        return IPAddress;
    }

    public void setIPAddress(String IPAddress) {
        this.IPAddress = IPAddress;
    }

    public String getInsertDate() {
        return InsertDate;
    }

    public void setInsertDate(String InsertDate) {
        this.InsertDate = InsertDate;
    }

    public String getInsertTime() {
        return InsertTime;
    }

    public void setInsertTime(String InsertTime) {
        this.InsertTime = InsertTime;
    }

    public int getInstallID() {
        return InstallID;
    }

    public void setInstallID(int InstallID) {
        this.InstallID = InstallID;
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

    public int getIsAutoSuspend() {
        return IsAutoSuspend;
    }

    public void setIsAutoSuspend(int IsAutoSuspend) {
        this.IsAutoSuspend = IsAutoSuspend;
    }

    public int getIsSwapOrder() {
        return IsSwapOrder;
    }

    public void setIsSwapOrder(int IsSwapOrder) {
        this.IsSwapOrder = IsSwapOrder;
    }

    public double getLimitPrice() {
        return LimitPrice;
    }

    /**
     * Stores any double as given, including negative values and NaN; no price rule is applied.
     */
    public void setLimitPrice(double LimitPrice) {
        this.LimitPrice = LimitPrice;
    }

    public String getMacAddress() {
        return MacAddress;
    }

    public void setMacAddress(String MacAddress) {
        this.MacAddress = MacAddress;
    }

    public int getMinVolume() {
        return MinVolume;
    }

    public void setMinVolume(int MinVolume) {
        this.MinVolume = MinVolume;
    }

    public int getNotifySequence() {
        return NotifySequence;
    }

    /**
     * There is no ordering check, so a lower notify number can overwrite a higher one that was
     * stored earlier.
     */
    public void setNotifySequence(int NotifySequence) {
        this.NotifySequence = NotifySequence;
    }

    public String getOrderLocalID() {
        return OrderLocalID;
    }

    public void setOrderLocalID(String OrderLocalID) {
        this.OrderLocalID = OrderLocalID;
    }

    public int getOrderPriceType() {
        return OrderPriceType;
    }

    public void setOrderPriceType(int OrderPriceType) {
        this.OrderPriceType = OrderPriceType;
    }

    public String getOrderRef() {
        return OrderRef;
    }

    public void setOrderRef(String OrderRef) {
        this.OrderRef = OrderRef;
    }

    public int getOrderSource() {
        return OrderSource;
    }

    public void setOrderSource(int OrderSource) {
        this.OrderSource = OrderSource;
    }

    public int getOrderStatus() {
        return OrderStatus;
    }

    /**
     * Overwrites the previous status, and the object keeps no history of earlier values.
     */
    public void setOrderStatus(int OrderStatus) {
        this.OrderStatus = OrderStatus;
    }

    public int getOrderSubmitStatus() {
        return OrderSubmitStatus;
    }

    public void setOrderSubmitStatus(int OrderSubmitStatus) {
        this.OrderSubmitStatus = OrderSubmitStatus;
    }

    public String getOrderSysID() {
        return OrderSysID;
    }

    public void setOrderSysID(String OrderSysID) {
        this.OrderSysID = OrderSysID;
    }

    public int getOrderType() {
        return OrderType;
    }

    public void setOrderType(int OrderType) {
        this.OrderType = OrderType;
    }

    public String getParticipantID() {
        return ParticipantID;
    }

    public void setParticipantID(String ParticipantID) {
        this.ParticipantID = ParticipantID;
    }

    public String getRelativeOrderSysID() {
        return RelativeOrderSysID;
    }

    public void setRelativeOrderSysID(String RelativeOrderSysID) {
        this.RelativeOrderSysID = RelativeOrderSysID;
    }

    public int getRequestID() {
        return RequestID;
    }

    /**
     * The request number is stored as given; matching replies to requests is left to the caller.
     */
    public void setRequestID(int RequestID) {
        this.RequestID = RequestID;
    }

    public int getSequenceNo() {
        return SequenceNo;
    }

    /**
     * Like NotifySequence, this is overwritten without comparison to the value it replaces.
     */
    public void setSequenceNo(int SequenceNo) {
        this.SequenceNo = SequenceNo;
    }

    public int getSessionID() {
        return SessionID;
    }

    public void setSessionID(int SessionID) {
        this.SessionID = SessionID;
    }

    public int getSettlementID() {
        return SettlementID;
    }

    public void setSettlementID(int SettlementID) {
        this.SettlementID = SettlementID;
    }

    public String getStatusMsg() {
        return StatusMsg;
    }

    public void setStatusMsg(String StatusMsg) {
        this.StatusMsg = StatusMsg;
    }

    public double getStopPrice() {
        return StopPrice;
    }

    /**
     * Behaves exactly like setLimitPrice: no range check, and the default reads as 0.0 if it is
     * never called.
     */
    public void setStopPrice(double StopPrice) {
        this.StopPrice = StopPrice;
    }

    public String getSuspendTime() {
        return SuspendTime;
    }

    public void setSuspendTime(String SuspendTime) {
        this.SuspendTime = SuspendTime;
    }

    public int getTimeCondition() {
        return TimeCondition;
    }

    public void setTimeCondition(int TimeCondition) {
        this.TimeCondition = TimeCondition;
    }

    public String getTraderID() {
        return TraderID;
    }

    public void setTraderID(String TraderID) {
        this.TraderID = TraderID;
    }

    public String getTradingDay() {
        return TradingDay;
    }

    public void setTradingDay(String TradingDay) {
        this.TradingDay = TradingDay;
    }

    public String getUpdateTime() {
        return UpdateTime;
    }

    public void setUpdateTime(String UpdateTime) {
        this.UpdateTime = UpdateTime;
    }

    public int getUserForceClose() {
        return UserForceClose;
    }

    public void setUserForceClose(int UserForceClose) {
        this.UserForceClose = UserForceClose;
    }

    public String getUserID() {
        return UserID;
    }

    public void setUserID(String UserID) {
        this.UserID = UserID;
    }

    public String getUserProductInfo() {
        return UserProductInfo;
    }

    public void setUserProductInfo(String UserProductInfo) {
        this.UserProductInfo = UserProductInfo;
    }

    public int getVolumeCondition() {
        return VolumeCondition;
    }

    public void setVolumeCondition(int VolumeCondition) {
        this.VolumeCondition = VolumeCondition;
    }

    public int getVolumeTotal() {
        return VolumeTotal;
    }

    public void setVolumeTotal(int VolumeTotal) {
        this.VolumeTotal = VolumeTotal;
    }

    public int getVolumeTotalOriginal() {
        return VolumeTotalOriginal;
    }

    /**
     * Nothing ties this original count to VolumeTotal or VolumeTraded set elsewhere.
     */
    public void setVolumeTotalOriginal(int VolumeTotalOriginal) {
        this.VolumeTotalOriginal = VolumeTotalOriginal;
    }

    public int getVolumeTraded() {
        return VolumeTraded;
    }

    /**
     * There is no check against VolumeTotalOriginal, so for example a traded count of 7 is stored
     * even if the original count is 5.
     */
    public void setVolumeTraded(int VolumeTraded) {
        this.VolumeTraded = VolumeTraded;
    }

    public int getZCETotalTradedVolume() {
        return ZCETotalTradedVolume;
    }

    /**
     * Overwrites the stored count; it stays independent of the other volume fields.
     */
    public void setZCETotalTradedVolume(int ZCETotalTradedVolume) {
        this.ZCETotalTradedVolume = ZCETotalTradedVolume;
    }
}
