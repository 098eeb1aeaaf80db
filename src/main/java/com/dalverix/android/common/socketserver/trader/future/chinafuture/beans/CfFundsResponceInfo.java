/*
 * Holds one reply to a funds query as plain mutable data: an envelope with a last-reply flag, a
 * request number and an error record, wrapping a list of per-account rows. Nothing here validates,
 * computes or links values; each field keeps whatever its setter last received, so primitives read
 * 0 or false and references read null until set. The nested ResponseInfoBean and RequestDataBean
 * are static, so a reader can build and fill them without an outer instance and then attach them
 * through setResponseInfo and setRequestData.
 */
package com.dalverix.android.common.socketserver.trader.future.chinafuture.beans;

import java.util.List;

/**
 * Fields keep the PascalCase spelling they are declared with; any mapper that binds by field name
 * reads keys spelled exactly the same, so renaming a field changes which key fills it.
 */
public class CfFundsResponceInfo {

    /**
     * A primitive boolean, so a reply that never sets it reads false and cannot be told apart from
     * an explicit false.
     */
    private boolean IsLast;
    /**
     * Reads 0 when unset, which is indistinguishable from a real request numbered 0.
     */
    private int RequestID;
    /**
     * Null until set; check it before calling getErrorID or getMessage on it.
     */
    private ResponseInfoBean ResponseInfo;
    /**
     * Null until set; once set it may hold zero or more rows, and an empty list stays an empty
     * list rather than becoming null.
     */
    private List<RequestDataBean> RequestData;

    /**
     * Named isIsLast because the field is IsLast and boolean getters take the is prefix; bean
     * introspection reads both this and setIsLast as the property isLast.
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
     * Returns the stored list itself, not a copy, so rows a caller adds or removes are seen by
     * every later caller.
     */
    public List<RequestDataBean> getRequestData() {
        return RequestData;
    }

    /**
     * Stores the caller's list reference, so later changes the caller makes to that list show
     * through getRequestData.
     */
    public void setRequestData(List<RequestDataBean> RequestData) {
        this.RequestData = RequestData;
    }

    /**
     * A distinct nested type from the same-named classes in the other reply classes, even though
     * its fields match, so one cannot be assigned to another; copy ErrorID and Message across
     * instead.
     */
    public static class ResponseInfoBean {

        /**
         * Defaults to 0; the class attaches no meaning to any value, so what counts as an error is
         * left to callers.
         */
        private int ErrorID;
        /**
         * Null until set, so callers that print or compare it must allow for null.
         */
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
     * One funds row. Amounts are doubles; BizType and SettlementID are ints; AccountID, BrokerID,
     * CurrencyID and TradingDay are Strings. No field is checked for sign, range or consistency
     * with any other.
     */
    public static class RequestDataBean {

        /**
         * Null until set; nothing ties it to BrokerID, so a row can carry either without the
         * other.
         */
        private String AccountID;
        /**
         * Set directly, not derived: changing Balance, FrozenCash or any margin field leaves this
         * value as it was.
         */
        private double Available;
        private double Balance;
        /**
         * A raw int code with no named values here, so callers compare numbers themselves, and 0
         * doubles as the unset value.
         */
        private int BizType;
        private String BrokerID;
        private double CashIn;
        private double CloseProfit;
        private double Commission;
        private double Credit;
        private double CurrMargin;
        /**
         * Free text, neither checked nor normalized here.
         */
        private String CurrencyID;
        private double DeliveryMargin;
        private double Deposit;
        private double ExchangeDeliveryMargin;
        private double ExchangeMargin;
        /**
         * FrozenCash, FrozenCommission, FrozenMargin and FrozenSwap are independent doubles; no
         * field holds their total.
         */
        private double FrozenCash;
        private double FrozenCommission;
        private double FrozenMargin;
        private double FrozenSwap;
        /**
         * The three FundMortgage fields are stored apart; FundMortgageAvailable is not recomputed
         * from FundMortgageIn and FundMortgageOut.
         */
        private double FundMortgageAvailable;
        private double FundMortgageIn;
        private double FundMortgageOut;
        private double Interest;
        private double InterestBase;
        private double Mortgage;
        private double MortgageableFund;
        private double PositionProfit;
        /**
         * Each Pre-prefixed field from here to PreMortgage is stored apart from the unprefixed
         * field with the same stem, such as Balance, Credit or Deposit; setting one never updates
         * the other.
         */
        private double PreBalance;
        private double PreCredit;
        private double PreDeposit;
        private double PreFundMortgageIn;
        private double PreFundMortgageOut;
        private double PreMargin;
        private double PreMortgage;
        private double RemainSwap;
        private double Reserve;
        private double ReserveBalance;
        /**
         * An int that reads 0 when unset.
         */
        private int SettlementID;
        /**
         * The SpecProduct fields share stems with general fields in this row, such as CloseProfit,
         * Commission and ExchangeMargin, yet hold separate values; nothing sums or compares the
         * two sets.
         */
        private double SpecProductCloseProfit;
        private double SpecProductCommission;
        private double SpecProductExchangeMargin;
        private double SpecProductFrozenCommission;
        private double SpecProductFrozenMargin;
        private double SpecProductMargin;
        private double SpecProductPositionProfit;
        /**
         * Stored separately from SpecProductPositionProfit; setting one leaves the other
         * untouched.
         */
        private double SpecProductPositionProfitByAlg;
        /**
         * Kept as a String with no parsing; compareTo on it is lexicographic, so it orders like
         * numbers only when all values share one fixed width, since for example "9" sorts after
         * "10".
         */
        private String TradingDay;
        /**
         * Withdraw and WithdrawQuota are set independently; neither bounds nor adjusts the other
         * here.
         */
        private double Withdraw;
        private double WithdrawQuota;
        /**
         * quanYi and canUse are lowercase, unlike the other fields; nothing in this class fills
         * them, so they read 0.0 until setQuanYi or setCanUse is called.
         */
        private double quanYi;
        private double canUse;

        /**
         * Returns only the stored value; it is not computed from Balance or any other field.
         */
        public double getQuanYi() {
            return quanYi;
        }

        public void setQuanYi(double quanYi) {
            this.quanYi = quanYi;
        }

        /**
         * Like getQuanYi, returns just what setCanUse last stored; Available is a separate field
         * and is not consulted.
         */
        public double getCanUse() {
            return canUse;
        }

        public void setCanUse(double canUse) {
            this.canUse = canUse;
        }

        public String getAccountID() {
            return AccountID;
        }

        public void setAccountID(String AccountID) {
            this.AccountID = AccountID;
        }

        public double getAvailable() {
            return Available;
        }

        public void setAvailable(double Available) {
            this.Available = Available;
        }

        /**
         * Returns the stored value; PreBalance, Deposit and Withdraw do not feed into it.
         */
        public double getBalance() {
            return Balance;
        }

        public void setBalance(double Balance) {
            this.Balance = Balance;
        }

        public int getBizType() {
            return BizType;
        }

        public void setBizType(int BizType) {
            this.BizType = BizType;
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

        public double getCloseProfit() {
            return CloseProfit;
        }

        public void setCloseProfit(double CloseProfit) {
            this.CloseProfit = CloseProfit;
        }

        public double getCommission() {
            return Commission;
        }

        public void setCommission(double Commission) {
            this.Commission = Commission;
        }

        public double getCredit() {
            return Credit;
        }

        public void setCredit(double Credit) {
            this.Credit = Credit;
        }

        /**
         * Returns only what setCurrMargin stored; ExchangeMargin and PreMargin are separate fields
         * and are not consulted.
         */
        public double getCurrMargin() {
            return CurrMargin;
        }

        public void setCurrMargin(double CurrMargin) {
            this.CurrMargin = CurrMargin;
        }

        public String getCurrencyID() {
            return CurrencyID;
        }

        public void setCurrencyID(String CurrencyID) {
            this.CurrencyID = CurrencyID;
        }

        public double getDeliveryMargin() {
            return DeliveryMargin;
        }

        public void setDeliveryMargin(double DeliveryMargin) {
            this.DeliveryMargin = DeliveryMargin;
        }

        public double getDeposit() {
            return Deposit;
        }

        public void setDeposit(double Deposit) {
            this.Deposit = Deposit;
        }

        public double getExchangeDeliveryMargin() {
            return ExchangeDeliveryMargin;
        }

        public void setExchangeDeliveryMargin(double ExchangeDeliveryMargin) {
            this.ExchangeDeliveryMargin = ExchangeDeliveryMargin;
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

        public double getFrozenSwap() {
            return FrozenSwap;
        }

        public void setFrozenSwap(double FrozenSwap) {
            this.FrozenSwap = FrozenSwap;
        }

        public double getFundMortgageAvailable() {
            return FundMortgageAvailable;
        }

        public void setFundMortgageAvailable(double FundMortgageAvailable) {
            this.FundMortgageAvailable = FundMortgageAvailable;
        }

        public double getFundMortgageIn() {
            return FundMortgageIn;
        }

        public void setFundMortgageIn(double FundMortgageIn) {
            this.FundMortgageIn = FundMortgageIn;
        }

        public double getFundMortgageOut() {
            return FundMortgageOut;
        }

        public void setFundMortgageOut(double FundMortgageOut) {
            this.FundMortgageOut = FundMortgageOut;
        }

        public double getInterest() {
            return Interest;
        }

        public void setInterest(double Interest) {
            this.Interest = Interest;
        }

        public double getInterestBase() {
            return InterestBase;
        }

        public void setInterestBase(double InterestBase) {
            this.InterestBase = InterestBase;
        }

        public double getMortgage() {
            return Mortgage;
        }

        public void setMortgage(double Mortgage) {
            this.Mortgage = Mortgage;
        }

        public double getMortgageableFund() {
            return MortgageableFund;
        }

        public void setMortgageableFund(double MortgageableFund) {
            this.MortgageableFund = MortgageableFund;
        }

        public double getPositionProfit() {
            return PositionProfit;
        }

        public void setPositionProfit(double PositionProfit) {
            this.PositionProfit = PositionProfit;
        }

        public double getPreBalance() {
            return PreBalance;
        }

        public void setPreBalance(double PreBalance) {
            this.PreBalance = PreBalance;
        }

        public double getPreCredit() {
            return PreCredit;
        }

        public void setPreCredit(double PreCredit) {
            this.PreCredit = PreCredit;
        }

        public double getPreDeposit() {
            return PreDeposit;
        }

        public void setPreDeposit(double PreDeposit) {
            this.PreDeposit = PreDeposit;
        }

        public double getPreFundMortgageIn() {
            return PreFundMortgageIn;
        }

        public void setPreFundMortgageIn(double PreFundMortgageIn) {
            this.PreFundMortgageIn = PreFundMortgageIn;
        }

        public double getPreFundMortgageOut() {
            return PreFundMortgageOut;
        }

        public void setPreFundMortgageOut(double PreFundMortgageOut) {
            this.PreFundMortgageOut = PreFundMortgageOut;
        }

        public double getPreMargin() {
            return PreMargin;
        }

        public void setPreMargin(double PreMargin) {
            this.PreMargin = PreMargin;
        }

        public double getPreMortgage() {
            return PreMortgage;
        }

        public void setPreMortgage(double PreMortgage) {
            this.PreMortgage = PreMortgage;
        }

        public double getRemainSwap() {
            return RemainSwap;
        }

        public void setRemainSwap(double RemainSwap) {
            this.RemainSwap = RemainSwap;
        }

        public double getReserve() {
            return Reserve;
        }

        public void setReserve(double Reserve) {
            this.Reserve = Reserve;
        }

        public double getReserveBalance() {
            return ReserveBalance;
        }

        public void setReserveBalance(double ReserveBalance) {
            this.ReserveBalance = ReserveBalance;
        }

        public int getSettlementID() {
            return SettlementID;
        }

        public void setSettlementID(int SettlementID) {
            this.SettlementID = SettlementID;
        }

        public double getSpecProductCloseProfit() {
            return SpecProductCloseProfit;
        }

        public void setSpecProductCloseProfit(double SpecProductCloseProfit) {
            this.SpecProductCloseProfit = SpecProductCloseProfit;
        }

        public double getSpecProductCommission() {
            return SpecProductCommission;
        }

        public void setSpecProductCommission(double SpecProductCommission) {
            this.SpecProductCommission = SpecProductCommission;
        }

        public double getSpecProductExchangeMargin() {
            return SpecProductExchangeMargin;
        }

        public void setSpecProductExchangeMargin(double SpecProductExchangeMargin) {
            this.SpecProductExchangeMargin = SpecProductExchangeMargin;
        }

        public double getSpecProductFrozenCommission() {
            return SpecProductFrozenCommission;
        }

        public void setSpecProductFrozenCommission(double SpecProductFrozenCommission) {
            this.SpecProductFrozenCommission = SpecProductFrozenCommission;
        }

        public double getSpecProductFrozenMargin() {
            return SpecProductFrozenMargin;
        }

        public void setSpecProductFrozenMargin(double SpecProductFrozenMargin) {
            this.SpecProductFrozenMargin = SpecProductFrozenMargin;
        }

        public double getSpecProductMargin() {
            return SpecProductMargin;
        }

        public void setSpecProductMargin(double SpecProductMargin) {
            this.SpecProductMargin = SpecProductMargin;
        }

        public double getSpecProductPositionProfit() {
            return SpecProductPositionProfit;
        }

        public void setSpecProductPositionProfit(double SpecProductPositionProfit) {
            this.SpecProductPositionProfit = SpecProductPositionProfit;
        }

        public double getSpecProductPositionProfitByAlg() {
            return SpecProductPositionProfitByAlg;
        }

        public void setSpecProductPositionProfitByAlg(double SpecProductPositionProfitByAlg) {
            this.SpecProductPositionProfitByAlg = SpecProductPositionProfitByAlg;
        }

        /**
         * May return null when the row was built without a trading day.
         */
        public String getTradingDay() {
            return TradingDay;
        }

        public void setTradingDay(String TradingDay) {
            this.TradingDay = TradingDay;
        }

        public double getWithdraw() {
            return Withdraw;
        }

        public void setWithdraw(double Withdraw) {
            this.Withdraw = Withdraw;
        }

        public double getWithdrawQuota() {
            return WithdrawQuota;
        }

        /**
         * Accepts any double, including negative values and NaN, with no check.
         */
        public void setWithdrawQuota(double WithdrawQuota) {
            this.WithdrawQuota = WithdrawQuota;
        }
    }
}
