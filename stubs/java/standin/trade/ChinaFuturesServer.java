// Part of the stand-in for the broker's trade servers: the China futures trade server (a gateway
// to a CTP front, key ChinaFutureTrade), speaking plain NetInfo texts with CTP-style JSON bodies.
package standin.trade;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import standin.market.Contract;
import standin.market.MarketData;
import standin.market.Quote;

import java.io.IOException;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * The China futures trade server. Requests and replies are NetInfo envelopes (see {@link Wire}),
 * not encrypted; a reply body is a JSON object whose braces are written "****" and "^^^^":
 * {@code {"ResponseInfo":{"ErrorID":0,"Message":""},"RequestData":...,"IsLast":true}}, field
 * names and codes as CTP has them (Direction 48 buy / 49 sell; CombOffsetFlag and OffsetFlag 48
 * open, 49 close, 51 close today, 52 close earlier; PosiDirection 50 long / 51 short; OrderStatus
 * 48 all filled, 49 part filled and queued, 51 queued, 53 cancelled; prices and amounts as
 * numbers).
 * <ul>
 * <li>LOGIN001 (body tradeIp@brokerId@userId@password@pushType@appId@authCode@sysInfo@, the
 * password, app id and auth code AES-encrypted as the app's AESOperator does): the broker's app
 * id and auth code and the account's password are checked; ErrorID 3 when they do not match.</li>
 * <li>QuerySettleInfoConfirm (RequestData the confirmation of the trading day, or none),
 * SettleInfo (the statement of the account as it stands), SettleInfoConfirm.</li>
 * <li>DEPOSTAT, SEARCHHT, ORDERLST, FILLLIST: the account's funds, positions (a record a contract
 * and direction), orders and fills.</li>
 * <li>ORDER001 (OrderInfo body; the contract by its CTP code): ORDERINFO with the queued order,
 * then as it fills ORDERINFO and ChinaFuturesFilledResponse; a refused order gets CFInputOrderInfo
 * with ErrorID 31 (funds), 30 (more than the position), 15 (bad quantity or price) or 16 (no such
 * contract).</li>
 * <li>CANCEL01 (CancelInfo body, orderNo the OrderSysID): ORDERINFO with OrderStatus 53; CANCEL01
 * with ErrorID 26 when the order is not working.</li>
 * </ul>
 */
final class ChinaFuturesServer extends TradeServer<ChinaFuturesServer.Session> {

    /**
     * The key and IV the app's com.dalverix.android.common.business.encrypt.AESOperator encrypts
     * the login secrets with (the gateway and the app share them).
     */
    private static final String LOGIN_KEY = "cfTradeLoginKey1";
    private static final String LOGIN_IV = "cfTradeLoginIv01";

    private final Gson gson = new GsonBuilder().serializeNulls().create();

    ChinaFuturesServer(String key, Accounts accounts) {
        super(key, "cf", accounts);
    }

    @Override
    Session session(Socket socket) throws IOException {
        return new Session(socket);
    }

    /**
     * The CTP code of a contract, as the app derives it from its own code: the part after the
     * last '-', and for CZCE without the fourth character from the end (SR2705 → SR705).
     */
    static String ctpCode(Contract c) {
        String code = c.code;
        String[] parts = code.split("-");
        if (parts.length > 1) {
            code = parts[parts.length - 1];
        }
        if ("CZCE".equals(c.exchange) && code.length() > 4) {
            code = code.substring(0, code.length() - 4) + code.substring(code.length() - 3);
        }
        return code;
    }

    /** The China futures contract of an exchange and CTP code, or null. */
    static Contract byCtpCode(String exchange, String ctpCode) {
        for (Contract c : MarketData.get().contracts()) {
            if (c.isChina() && c.exchange.equals(exchange) && ctpCode(c).equals(ctpCode)) {
                return c;
            }
        }
        return null;
    }

    /** Decrypts one of the AES login secrets (Base64 of AES/CBC/PKCS5Padding cipher text). */
    static String openSecret(String base64) throws GeneralSecurityException {
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(LOGIN_KEY.getBytes(StandardCharsets.US_ASCII), "AES"),
                new IvParameterSpec(LOGIN_IV.getBytes(StandardCharsets.US_ASCII)));
        return new String(cipher.doFinal(Base64.getMimeDecoder().decode(base64.trim())), StandardCharsets.UTF_8);
    }

    private interface Handler {
        void handle(Wire.Msg m) throws Exception;
    }

    /** One connection. */
    final class Session extends TradeServer.Session implements Ledger.Listener {
        private final Map<String, Handler> handlers = new LinkedHashMap<>();
        private volatile Accounts.Account account;
        private volatile Accounts.Broker broker;
        private int requestId;

        Session(Socket socket) throws IOException {
            super(ChinaFuturesServer.this, socket);
            handlers.put("LOGIN001", this::login);
            handlers.put("QuerySettleInfoConfirm", this::settlementConfirmation);
            handlers.put("SettleInfo", this::settlement);
            handlers.put("SettleInfoConfirm", this::confirmSettlement);
            handlers.put("DEPOSTAT", this::funds);
            handlers.put("SEARCHHT", this::positions);
            handlers.put("ORDERLST", this::orders);
            handlers.put("FILLLIST", this::fills);
            handlers.put("ORDER001", this::order);
            handlers.put("CANCEL01", this::cancel);
        }

        @Override
        void handle(byte[] body) throws Exception {
            Wire.Msg m = Wire.Msg.parse(new String(body, StandardCharsets.UTF_8));
            Handler h = handlers.get(m.code);
            if (h == null || (account == null && !"LOGIN001".equals(m.code))) {
                System.out.println("[trade] " + key + " not served: " + m.code);
                return;
            }
            h.handle(m);
        }

        @Override
        void ended() {
            Accounts.Account a = account;
            if (a != null) {
                a.ledger.removeListener(this);
            }
        }

        private void send(String code, Map<String, Object> json) {
            Wire.Msg m = new Wire.Msg(code).ok();
            Accounts.Account a = account;
            m.accountNo = a == null ? "" : a.client;
            m.body(gson.toJson(json).replace("{", "****").replace("}", "^^^^"));
            sendBody(m.text().getBytes(StandardCharsets.UTF_8));
        }

        private Map<String, Object> reply(int errorId, String message, Object data) {
            Map<String, Object> response = new LinkedHashMap<>();
            response.put("ErrorID", errorId);
            response.put("Message", message);
            Map<String, Object> json = new LinkedHashMap<>();
            json.put("RequestID", ++requestId);
            json.put("ResponseInfo", response);
            json.put("RequestData", data);
            json.put("IsLast", true);
            return json;
        }

        private Map<String, Object> ok(Object data) {
            return reply(0, "", data);
        }

        // ---- login and settlement ----

        private void login(Wire.Msg m) {
            Wire.Rec req = Wire.Rec.parse(Wire.CF_LOGIN, m.infoT);
            Accounts.Account a = accounts.find("cf", req.get("userId"));
            Accounts.Broker b = accounts.broker(req.get("borkerId"));
            boolean valid = false;
            try {
                valid = a != null && b != null && b.id.equals(a.broker)
                        && b.appId.equals(openSecret(req.get("appId")))
                        && b.authCode.equals(openSecret(req.get("authCode")))
                        && a.password.equals(openSecret(req.get("userPwd")));
            } catch (GeneralSecurityException | IllegalArgumentException e) {
                // not the app's encryption: refused below
            }
            if (!valid) {
                send("LOGIN001", reply(3, "CTP:不合法的登录", null));
                return;
            }
            Accounts.Account old = account;
            if (old != null) {
                old.ledger.removeListener(this);
            }
            account = a;
            broker = b;
            a.ledger.addListener(this);
            long now = System.currentTimeMillis();
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("BrokerID", b.id);
            data.put("UserID", a.client);
            data.put("TradingDay", day(now));
            data.put("LoginTime", Ledger.local(now).toLocalTime().withNano(0).toString());
            data.put("SystemName", "Stand-in CTP");
            data.put("FrontID", 1);
            // SessionID here is the client's socket port, and FrontID is a fixed 1; a CTP front
            // assigns both at login.
            data.put("SessionID", socket.getPort());
            data.put("MaxOrderRef", "1");
            List<Object> list = new ArrayList<>();
            list.add(data);
            send("LOGIN001", ok(list));
        }

        private void settlementConfirmation(Wire.Msg m) {
            long now = System.currentTimeMillis();
            Object data = null;
            if (day(now).equals(account.ledger.settlementConfirmed())) {
                Map<String, Object> c = new LinkedHashMap<>();
                c.put("BrokerID", broker.id);
                c.put("InvestorID", account.client);
                c.put("AccountID", account.client);
                c.put("ConfirmDate", day(now));
                // ConfirmTime is always 00:00:00 in this stub, while CTP records the time the
                // confirmation was actually made.
                c.put("ConfirmTime", "00:00:00");
                c.put("CurrencyID", "CNY");
                c.put("SettlementID", 1);
                List<Object> list = new ArrayList<>();
                list.add(c);
                data = list;
            }
            send("QuerySettleInfoConfirm", ok(data));
        }

        /** The statement: the account's funds and positions as they stand, in the statement's usual wording. */
        private void settlement(Wire.Msg m) {
            long now = System.currentTimeMillis();
            StringBuilder sb = new StringBuilder();
            sb.append("交易结算单 Settlement Statement\n");
            sb.append("客户号 Client: ").append(account.client).append("  客户名称 Name: ").append(account.name).append('\n');
            sb.append("日期 Date: ").append(day(now)).append('\n');
            for (Ledger.Fund f : account.ledger.funds()) {
                sb.append("期初结存 Balance b/f: ").append(Ledger.money(f.opening)).append('\n');
                sb.append("平仓盈亏 Realized P/L: ").append(Ledger.money(f.closeProfit)).append('\n');
                sb.append("手续费 Commission: ").append(Ledger.money(f.commission)).append('\n');
                sb.append("客户权益 Client equity: ").append(Ledger.money(f.equity())).append('\n');
                sb.append("保证金占用 Margin occupied: ").append(Ledger.money(f.margin())).append('\n');
                sb.append("可用资金 Fund available: ").append(Ledger.money(f.available())).append('\n');
            }
            for (Ledger.Position p : account.ledger.positions()) {
                Contract c = p.contract;
                if (p.longs.total() > 0) {
                    sb.append("持仓 Position: ").append(ctpCode(c)).append(" 买 Buy ").append(p.longs.total())
                            .append(" @ ").append(c.format(p.longs.average())).append('\n');
                }
                if (p.shorts.total() > 0) {
                    sb.append("持仓 Position: ").append(ctpCode(c)).append(" 卖 Sell ").append(p.shorts.total())
                            .append(" @ ").append(c.format(p.shorts.average())).append('\n');
                }
            }
            Map<String, Object> s = new LinkedHashMap<>();
            s.put("TradingDay", day(now));
            s.put("SettlementID", 1);
            s.put("AccountID", account.client);
            // The whole statement goes in one record with SequenceNo 1, whereas CTP splits a long
            // statement's Content over several replies in sequence.
            s.put("SequenceNo", 1);
            s.put("Content", sb.toString());
            s.put("CurrencyID", "CNY");
            List<Object> list = new ArrayList<>();
            list.add(s);
            send("SettleInfo", ok(list));
        }

        private void confirmSettlement(Wire.Msg m) {
            account.ledger.confirmSettlement(System.currentTimeMillis());
            send("SettleInfoConfirm", ok(null));
        }

        // ---- lists ----

        private void funds(Wire.Msg m) {
            List<Object> list = new ArrayList<>();
            for (Ledger.Fund f : account.ledger.funds()) {
                list.add(fundsRecord(f));
            }
            send("DEPOSTAT", ok(list));
        }

        private void positions(Wire.Msg m) {
            List<Object> list = new ArrayList<>();
            long now = System.currentTimeMillis();
            for (Ledger.Position p : account.ledger.positions()) {
                if (p.longs.total() > 0) {
                    list.add(positionRecord(p, p.longs, true, now));
                }
                if (p.shorts.total() > 0) {
                    list.add(positionRecord(p, p.shorts, false, now));
                }
            }
            send("SEARCHHT", ok(list));
        }

        private void orders(Wire.Msg m) {
            List<Object> list = new ArrayList<>();
            for (Ledger.Order o : account.ledger.orders()) {
                list.add(orderRecord(o));
            }
            send("ORDERLST", ok(list));
        }

        private void fills(Wire.Msg m) {
            List<Object> list = new ArrayList<>();
            for (Ledger.Fill f : account.ledger.fills()) {
                list.add(fillRecord(f));
            }
            send("FILLLIST", ok(list));
        }

        // ---- orders ----

        private void order(Wire.Msg m) {
            Wire.Rec req = Wire.Rec.parse(Wire.ORDER, m.infoT);
            Contract c = byCtpCode(req.get("exchangeCode"), req.get("code"));
            if (c == null) {
                send("CFInputOrderInfo", reply(16, "CTP:找不到合约", null));
                return;
            }
            try {
                Ledger.Order o = account.ledger.place(c.exchange, c.code, m.localSystemCode, account.client,
                        req.get("buySale"), req.get("addReduce"), 1, req.get("orderPrice"), "",
                        req.get("orderNumber"), "1");
                account.ledger.announce(o);
            } catch (Ledger.Refused e) {
                System.out.println("[trade] " + key + " order refused: " + e.getMessage());
                int id;
                String message;
                switch (e.code) {
                    case Ledger.ERR_FUNDS:
                        id = 31;
                        message = "CTP:资金不足";
                        break;
                    case Ledger.ERR_POSITION:
                        id = 30;
                        message = "CTP:平仓量超过持仓量";
                        break;
                    case Ledger.ERR_CONTRACT:
                        id = 16;
                        message = "CTP:找不到合约";
                        break;
                    default:
                        id = 15;
                        message = "CTP:报单字段有误";
                        break;
                }
                send("CFInputOrderInfo", reply(id, message, null));
            }
        }

        private void cancel(Wire.Msg m) {
            Wire.Rec req = Wire.Rec.parse(Wire.CANCEL, m.infoT);
            String systemNo = req.get("orderNo");
            try {
                account.ledger.cancel(systemNo);
            } catch (Ledger.Refused e) {
                Map<String, Object> data = new LinkedHashMap<>();
                data.put("OrderSysID", systemNo);
                send("CANCEL01", reply(26, "CTP:撤单找不到相应报单", data));
            }
        }

        // ---- records ----

        private Map<String, Object> fundsRecord(Ledger.Fund f) {
            long now = System.currentTimeMillis();
            Map<String, Object> r = new LinkedHashMap<>();
            r.put("BrokerID", broker.id);
            r.put("AccountID", account.client);
            r.put("PreBalance", f.opening);
            r.put("PreCredit", 0.0);
            r.put("PreMortgage", 0.0);
            r.put("Mortgage", 0.0);
            r.put("Deposit", f.deposit);
            r.put("Withdraw", f.withdraw);
            r.put("CloseProfit", round(f.closeProfit));
            r.put("PositionProfit", round(f.floating()));
            r.put("Commission", round(f.commission));
            r.put("CurrMargin", round(f.margin()));
            r.put("FrozenMargin", round(f.frozen()));
            r.put("FrozenCash", 0.0);
            r.put("FrozenCommission", 0.0);
            r.put("Available", round(f.available()));
            r.put("Balance", round(f.equity()));
            r.put("WithdrawQuota", round(Math.max(0, f.available())));
            r.put("CurrencyID", "CNY");
            r.put("TradingDay", day(now));
            return r;
        }

        private Map<String, Object> positionRecord(Ledger.Position p, Ledger.Lots lots, boolean longs, long now) {
            Contract c = p.contract;
            Quote q = MarketData.get().quote(c, now);
            double average = lots.average();
            double profit = (longs ? q.last - average : average - q.last) * lots.total() * c.multiplier;
            Map<String, Object> r = new LinkedHashMap<>();
            r.put("BrokerID", broker.id);
            r.put("InvestorID", account.client);
            r.put("InstrumentID", ctpCode(c));
            r.put("ExchangeID", c.exchange);
            r.put("PosiDirection", longs ? 50 : 51);
            r.put("HedgeFlag", 49);
            // One record covers both today's and earlier lots of a direction, whereas CTP reports
            // SHFE and INE positions as separate today and history records.
            r.put("PositionDate", lots.earlier > 0 && lots.today == 0 ? 50 : 49);
            r.put("Position", lots.total());
            r.put("TodayPosition", lots.today);
            r.put("YdPosition", lots.earlier);
            r.put("OpenVolume", lots.today);
            r.put("LongFrozen", 0);
            r.put("ShortFrozen", 0);
            r.put("OpenCost", round(lots.openValue * c.multiplier));
            r.put("PositionCost", round(lots.openValue * c.multiplier));
            r.put("PositionProfit", round(profit));
            r.put("UseMargin", round(lots.total() * c.margin));
            r.put("PreSettlementPrice", q.previousSettlement);
            r.put("SettlementPrice", q.last);
            r.put("TradingDay", day(now));
            return r;
        }

        private Map<String, Object> orderRecord(Ledger.Order o) {
            Contract c = o.contract;
            Map<String, Object> r = new LinkedHashMap<>();
            r.put("BrokerID", broker.id);
            r.put("InvestorID", account.client);
            r.put("AccountID", account.client);
            r.put("UserID", account.client);
            r.put("InstrumentID", ctpCode(c));
            r.put("ExchangeID", c.exchange);
            r.put("OrderRef", o.localNo);
            r.put("OrderSysID", o.systemNo);
            r.put("OrderLocalID", o.localNo);
            r.put("Direction", o.buy() ? 48 : 49);
            r.put("CombOffsetFlag", offsetFlag(o));
            r.put("CombHedgeFlag", 49);
            r.put("OrderPriceType", 50);
            r.put("LimitPrice", o.price);
            r.put("VolumeTotalOriginal", o.quantity);
            r.put("VolumeTraded", o.filled);
            r.put("VolumeTotal", o.working() ? o.remaining() : 0);
            r.put("OrderStatus", status(o));
            r.put("OrderSubmitStatus", 51);
            r.put("StatusMsg", statusText(o));
            r.put("InsertDate", o.date);
            r.put("InsertTime", o.time);
            r.put("CancelTime", o.cancelTime);
            r.put("UpdateTime", o.cancelTime.isEmpty() ? o.time : o.cancelTime);
            r.put("TradingDay", o.date);
            r.put("FrontID", 1);
            r.put("SessionID", socket.getPort());
            r.put("TimeCondition", 51);
            r.put("VolumeCondition", 49);
            r.put("ContingentCondition", 49);
            r.put("MinVolume", 1);
            r.put("CurrencyID", "CNY");
            return r;
        }

        private Map<String, Object> fillRecord(Ledger.Fill f) {
            Ledger.Order o = f.order;
            Map<String, Object> r = new LinkedHashMap<>();
            r.put("BrokerID", broker.id);
            r.put("InvestorID", account.client);
            r.put("UserID", account.client);
            r.put("InstrumentID", ctpCode(o.contract));
            r.put("ExchangeID", o.contract.exchange);
            r.put("TradeID", f.fillNo);
            r.put("OrderSysID", o.systemNo);
            r.put("OrderRef", o.localNo);
            r.put("OrderLocalID", o.localNo);
            r.put("Direction", o.buy() ? 48 : 49);
            r.put("OffsetFlag", offsetFlag(o));
            r.put("HedgeFlag", 49);
            r.put("Price", f.price);
            r.put("Volume", f.quantity);
            r.put("TradeDate", f.date);
            r.put("TradeTime", f.time);
            r.put("TradingDay", f.date);
            r.put("TradeType", 48);
            r.put("PriceSource", 48);
            return r;
        }

        /** CTP's open/close flag: '0' open, '1' close, '3' close today, '4' close earlier lots. */
        private int offsetFlag(Ledger.Order o) {
            switch (o.offset) {
                case "2":
                    return 49;
                case "3":
                    return 51;
                case "4":
                    return 52;
                default:
                    return 48;
            }
        }

        private int status(Ledger.Order o) {
            switch (o.state) {
                case Ledger.FILLED:
                    return 48;
                case Ledger.PARTIAL:
                    return 49;
                case Ledger.CANCELLED:
                case Ledger.CANCELLED_REST:
                    return 53;
                default:
                    return 51;
            }
        }

        private String statusText(Ledger.Order o) {
            switch (o.state) {
                case Ledger.FILLED:
                    return "全部成交";
                case Ledger.PARTIAL:
                    return "部分成交";
                case Ledger.CANCELLED:
                case Ledger.CANCELLED_REST:
                    return "已撤单";
                default:
                    return "未成交";
            }
        }

        // ---- pushes from the ledger ----

        @Override
        public void orderChanged(Ledger.Order o) {
            send("ORDERINFO", ok(orderRecord(o)));
        }

        @Override
        public void filled(Ledger.Fill f) {
            send("ChinaFuturesFilledResponse", ok(fillRecord(f)));
        }

        @Override
        public void positionChanged(Contract c) {
            // the app patches its positions from the fill itself
        }

        @Override
        public void fundsChanged(Ledger.Fund f) {
            // the app asks for the funds again after each order event
        }
    }

    private static String day(long time) {
        return MarketData.tradingDay(time).toString().replace("-", "");
    }

    private static double round(double v) {
        return Math.round(v * 100) / 100.0;
    }
}
