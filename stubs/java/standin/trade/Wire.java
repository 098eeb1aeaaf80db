// Part of the stand-in for the broker's trade servers: the framing and the text layouts the trade
// servers and the app exchange (com.drateren.core.net.SocketClient describes the framing).
package standin.trade;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Frames, envelopes and records.
 * <ul>
 * <li>Frame, both ways: bytes 0-3 the body length L (big-endian), bytes 4-7 zero, then L bytes of
 * body (read and written by standin.FrameServer).</li>
 * <li>Envelope ({@link Msg}), the text of a body: nine '@'-separated header fields, '&amp;', then the
 * message body: {@code code@errorCode@errorMsg@clientNo@accountNo@localSystemCode@systemCode@
 * exchangeCode@todayCanUse&infoT}. The header ends at the first '&amp;'.</li>
 * <li>Record ({@link Rec}): '@'-separated fields in the order of the message's layout (the
 * constants below); several records in one body are joined with '^'.</li>
 * </ul>
 */
final class Wire {

    private Wire() {
    }

    /** The envelope of every trade message. */
    static final class Msg {
        String code = "";
        String errorCode = "";
        String errorMsg = "";
        String clientNo = "";
        String accountNo = "";
        String localSystemCode = "";
        String systemCode = "";
        String exchangeCode = "";
        String todayCanUse = "";
        String infoT = "";

        Msg() {
        }

        Msg(String code) {
            this.code = code;
        }

        static Msg parse(String text) {
            Msg m = new Msg();
            int amp = text.indexOf('&');
            String head = amp >= 0 ? text.substring(0, amp) : text;
            m.infoT = amp >= 0 ? text.substring(amp + 1) : "";
            String[] f = head.split("@", -1);
            m.code = f[0].trim();
            m.errorCode = f.length > 1 ? f[1] : "";
            m.errorMsg = f.length > 2 ? f[2] : "";
            m.clientNo = f.length > 3 ? f[3] : "";
            m.accountNo = f.length > 4 ? f[4] : "";
            m.localSystemCode = f.length > 5 ? f[5] : "";
            m.systemCode = f.length > 6 ? f[6] : "";
            m.exchangeCode = f.length > 7 ? f[7] : "";
            m.todayCanUse = f.length > 8 ? f[8] : "";
            return m;
        }

        /** A reply of the same code with the request's numbers. */
        Msg reply() {
            Msg r = new Msg(code);
            r.clientNo = clientNo;
            r.accountNo = accountNo;
            r.localSystemCode = localSystemCode;
            r.systemCode = systemCode;
            r.exchangeCode = exchangeCode;
            return r;
        }

        Msg ok() {
            errorCode = SUCCESS;
            return this;
        }

        Msg error(String code) {
            errorCode = code;
            errorMsg = "";
            return this;
        }

        Msg body(String infoT) {
            this.infoT = infoT == null ? "" : infoT;
            return this;
        }

        String text() {
            return code + "@" + errorCode + "@" + errorMsg + "@" + clientNo + "@" + accountNo + "@"
                    + localSystemCode + "@" + systemCode + "@" + exchangeCode + "@" + todayCanUse + "&" + infoT;
        }

        @Override
        public String toString() {
            return text();
        }
    }

    /** Success in errorCode. */
    static final String SUCCESS = "00000";

    /** One '@'-separated record of a layout. */
    static final class Rec {
        private final List<String> names;
        private final String[] values;

        Rec(String layout) {
            names = Arrays.asList(layout.split("@"));
            values = new String[names.size()];
            Arrays.fill(values, "");
        }

        static Rec parse(String layout, String text) {
            Rec r = new Rec(layout);
            String[] f = text.split("@", -1);
            for (int i = 0; i < f.length && i < r.values.length; i++) {
                r.values[i] = f[i];
            }
            return r;
        }

        Rec set(String name, Object value) {
            int i = names.indexOf(name);
            if (i < 0) {
                throw new IllegalArgumentException("no field " + name + " in " + names);
            }
            values[i] = value == null ? "" : String.valueOf(value);
            return this;
        }

        String get(String name) {
            int i = names.indexOf(name);
            if (i < 0) {
                throw new IllegalArgumentException("no field " + name + " in " + names);
            }
            return values[i].trim();
        }

        String text() {
            return String.join("@", values);
        }

        static String join(List<Rec> records) {
            List<String> parts = new ArrayList<>();
            for (Rec r : records) {
                parts.add(r.text());
            }
            return String.join("^", parts);
        }
    }

    // ---- record layouts ----

    /** LOGIN001 request body; LOGIN002 (another terminal logged in) carries the same. */
    static final String LOGIN = "userId@userPwd@macAddress@computerName@userType";
    /** One record of a LOGIN001 reply, one per currency account. */
    static final String LOGIN_REPLY = "userId@userName@userType@loginPwd@accountNo@tradePwd@isSimulation@frontendIp@frontendPort@FCurrencyNo@FState@FSelAll@FStrategy@FInner@FYingSun@FChaoDan@FOption@FCMEMarket@FCMECOMEXMarket@FCMENYMEXMarket@FCMECBTMarket@ICEUSMarket@ICEECMarket@ICEEFMarket@FCanTradeStockHK@FCanTradeStockAM@FMultiLogin@FSellStockHK@FSellStockAM@FCanTradeStockKRX@FHKEXMarket@FIDNumber@FHKEXMarketFee@FISProfessional@FISOverSea@isFirstLogin@userMobile@hasSetQA@FCanTradeStockSGXQ@existMac@ratioINE@EurexMarket@HKEXIsOverMaxTerminal@HKEXOverMoney@FCanTradeStockAU@FNYFlag@isSubClient@FPreMarketRiskInfo@promptBindFg@FStockOptionMarket@FCanTradeStockOptionHK@FStockOptionMarketAM@FCanTradeStockOptionAM@FRiskLevel@FIdentityNo@FIsTradeOption@FIsTradeBorrow@FIsTradeLoan@FIsTradeDarkPool@FUseSpan@IsAutoSwap@IsAutoAllocate@FZHTFinancing@FIsPRO@FIsDeclaration@FSHStockMarket@FSZStockMarket@FPinkSheet@NASDIsOverMaxTerminal@NASDOverMoney";
    /** ORDER001 request body. */
    static final String ORDER = "userId@accountNo@tradePwd@userType@exchangeCode@code@buySale@addReduce@orderNumber@orderPrice@triggerPrice@priceType@tradeType@validDate@htsType@flID@strategyId@FIsRiskOrder@IsMemberAccount@Box1@borrowOrderType@borrowPeriod@borrowInteRate";
    /** An order: ORDER001 and MODIFY01 replies, ORDERLST and SEARCHGD entries. */
    static final String ORDER_REPLY = "userId@accountNo@systemNo@localNo@orderNo@exchangeCode@code@buySale@addReduce@orderNumber@orderPrice@triggerPrice@filledNumber@filledPrice@priceType@tradeType@validDate@orderState@orderDate@orderTime@cancelTime@htsType@strategyId@FIsRiskOrder@commodityType@origOrderNo@orderMethod@acceptType@errorCode@cancelUserId@MaxShow@MinQty";
    /** An order's progress (ORDERSTA) and a position (HOLDSTAT, SEARCHHT entries). */
    static final String STATUS = "status@accountNo@exchangeNo@contractNo@orderNo@orderNumber@filledNumber@filledAdvPrice@isCanceled@holdType@buySale@buyHoldNumber@buyHoldPrice@buyHoldOpenPrice@saleHoldNumber@saleHoldPrice@saleHoldOpenPrice@holdMarginBuy@holdMarginSale@currPrice@currencyNo@state";
    /** A fill: FILCST01, FILLLIST entries. */
    static final String FILL = "filledNo@systemNo@orderNo@accountNo@exchangeCode@code@buySale@addReduce@filledNumber@filledPrice@filledDate@filledTime@commsion@currencyNo@commodityType";
    /** A TFLLINFO entry: the fills of one contract, side and open/close flag together. */
    static final String FILL_TOTAL = "exchangeCode@code@buySale@addReduce@filledNumber@filledPrice@commsion@currencyNo";
    /** A currency account's funds: DEPOSTAT entries. */
    static final String FUNDS = "accountNo@currencyNo@currencyName@currencyRate@status@todayBalance@todayCanUse@margin@floatingProfit@inMoney@outMoney@riskRate@keepDeposit@oldCanUse@oldBalance@oldAmount@todayAmount@freezenMoney@profitRate@unexpiredProfit@unaccountProfit@royalty@netProfit@credit@commission";
    /** A change of a currency account's funds: ACNTLAST. */
    static final String FUNDS_CHANGE = "status@accountNo@available@frozenDeposit@inMoney@outMoney@fee@expiredProfit@deposit@money@keepDeposit@unaccountProfit@royalty@todayTotal";
    /** CANCEL01 request body. */
    static final String CANCEL = "userId@accountNo@systemNo@orderNo@exchangeCode@code@buySale@orderNumber@orderPrice@filledNumber@tradeType@priceType@htsType@FIsRiskOrder@Box1";
    /** CANCST01 reply body. */
    static final String CANCEL_REPLY = "systemNo@cancelTime@errorCode";
    /** MODIFY01 request body. */
    static final String MODIFY = "userId@accountNo@tradePwd@userType@exchangeCode@code@orderNo@buySale@orderNumber@orderPrice@filledNumber@modifyNumber@modifyPrice@triggerPrice@modifyTriggerPrice@tradeType@priceType@validDate@FIsRiskOrder@IsMemberAccount@Box1";
    /** A CRNYLIST entry. */
    static final String CURRENCY = "currencyNo@isBase@rate";
    /** MODIFYPW request and reply body. */
    static final String PASSWORD = "userCode@oldPws@newPws";
    /** A GetVerifyQuestionList entry. */
    static final String QUESTION = "type@id@question@question_en";
    /** ReqVerifyCode, SafeVerify and SetVerifyQA request body. */
    static final String VERIFY = "UserId@UserPwd@type@QA@answer@mobile@verifyCode@saveMac";
    /** A GetLoginHistoryList entry; LoginType 1 marks the latest login. */
    static final String LOGIN_HISTORY = "LoginType@IpPort";
    /** A GetFeeList entry. */
    static final String FEE = "commodityNo@bFee@dFee@currencyNo@modifyDate";
    /** China futures LOGIN001 request body (it ends with '@'). */
    static final String CF_LOGIN = "tradeIp@borkerId@userId@userPwd@pushType@appId@authCode@sysInfo";
}
