// Part of the stand-in for the broker's trade servers: the cloud conditional orders (TJ*) and the
// stop-loss/take-profit orders (YS*) one international futures account keeps on the server, fired
// against the shared prices of standin.market.
package standin.trade;

import standin.market.Contract;
import standin.market.MarketData;
import standin.market.Quote;

import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * One account's conditions and stops, kept while the stand-in runs.
 * <p>
 * Conditions (TJSETREQ, a ConditionResponseInfo record): tjTriggerCondition 1 fires on a price,
 * 2 at a time (tjTriggerTime in the device's zone: the app sends "yyyy-MM-dd HH:mm:ss", the server
 * answers with its own form "yyyyMMdd HH:mm:ss", which the app's edit screen reads back; the
 * accept and trigger times are stamped in that form too), 3 at a time and then on a price. The price is the last (tjTriggerMethod 1), the best bid (2) or the best ask (3),
 * compared with tjTriggerPrice by tjTriggerCompare (1 at or over, 2 at or under). When it fires,
 * the order (tjOrderDirect 1 buy, 2 sell; tjOrderType 1 limit at tjOrderPrice, 2 market;
 * tjOrderQuentity lots) is placed through the account's {@link Ledger} under the local number
 * tjLocalNo. A condition that carries a stop-loss or take-profit price gets, once its order has
 * filled, a stop for the lots it bought or sold. tjStatus as the app shows it: 1 not triggered,
 * 2 triggered, 3 trigger failed (the ledger refused the order), 4 deleted, 5 expired (a day
 * condition from an earlier trading day). A set with a known tjSequence changes that condition
 * and arms it again.
 * <p>
 * Stops (YSSET001, a YingSunRequestInfo record): buySale is the side of the closing order ("2"
 * sells a long position, "1" buys back a short one). A sell fires when the last price falls to
 * stopLossPrice or rises to stopProfitPrice, a buy when it rises to stopLossPrice or falls to
 * stopProfitPrice; the closing order (orderType 1 limit at the leg's order price, 2 market,
 * orderQuantity lots) goes through the ledger with the local number "YS" + yingsunNo, the prefix
 * the app follows a stop's order by. status: 1 not triggered, 7 deleted; once fired it follows the
 * order: 8 working, 4 partly filled, 5 filled, 3 cancelled, 9 refused.
 */
final class ConditionBook {

    /** A condition: TJSETREQ request and reply, TJLIST01 entries (ConditionResponseInfo's order). */
    static final String CONDITION = "yingsunNo@userId@status@localNo@exchangeNo@contractNo@buySale@stopLossPrice@stopProfitPrice@triggerType@stopLossDot@stopProfitDot@orderQuantity@frontId@accountNo@isPermanent@orderType@stopLossOrderPrice@stopProfitOrderPrice@closeFlag@tjSequence@tjLocalNo@tjStatus@tjTriggerMethod@tjTriggerCompare@tjTriggerPrice@tjOrderDirect@tjOrderType@tjOrderPrice@tjOrderQuentity@tjOrderValidate@traceFlag@openPrice@tracePriceDiff@tjTriggerCondition@tjTriggerTime@tjAcceptTime@tjRealTriggerTime@subClientNo@Area";
    /** TJDELREQ request body. */
    static final String CONDITION_DEL = "conditionNo@frontId";
    /** TJDELREQ reply body. */
    static final String CONDITION_DEL_REPLY = "conditionNo@status";
    /** A stop: YSSET001 request and reply, YSLIST01 entries (YingSunRequestInfo's order). */
    static final String STOP = "yingsunNo@userId@status@localNo@exchangeNo@contractNo@buySale@stopLossPrice@stopProfitPrice@triggerType@stopLossDot@stopProfitDot@orderQuantity@accountNo@isPermanent@orderType@stopLossOrderPrice@stopProfitOrderPrice@closeFlag@traceFlag@openPrice@tracePriceDiff@activeDateTime@triggerCondition";
    /** YSDEL001 reply body (the request carries the yingsunNo alone). */
    static final String STOP_DEL_REPLY = "yingsunNo@status";

    static final String NOT_TRIGGERED = "1";
    static final String TRIGGERED = "2";
    static final String TRIGGER_FAILED = "3";
    static final String DELETED = "4";
    static final String EXPIRED = "5";

    static final String STOP_ACTIVE = "1";
    static final String STOP_DELETED = "7";

    /** The server's times. */
    private static final DateTimeFormatter STAMP = DateTimeFormatter.ofPattern("yyyyMMdd HH:mm:ss");
    /** Trigger times as the app's time page sends them. */
    private static final DateTimeFormatter SENT = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    /** What a fired condition or stop tells the account's terminals. */
    interface Sink {
        /** An order was placed for a condition or stop; answer it like ORDER001 before the ledger announces it. */
        void placed(Ledger.Order order);

        /** A message for the account's terminals. */
        void push(Wire.Msg message);
    }

    private static final class Condition {
        final Wire.Rec rec;
        Contract contract;
        String acceptDay;
        Ledger.Order order;
        boolean stopMade;

        Condition(Wire.Rec rec) {
            this.rec = rec;
        }
    }

    private static final class Stop {
        final Wire.Rec rec;
        Contract contract;
        Ledger.Order order;

        Stop(Wire.Rec rec) {
            this.rec = rec;
        }
    }

    private final Accounts.Account account;
    private final Map<String, Condition> conditions = new LinkedHashMap<>();
    private final Map<String, Stop> stops = new LinkedHashMap<>();
    private int numbers;

    ConditionBook(Accounts.Account account) {
        this.account = account;
    }

    // ---- conditions ----

    /** TJSETREQ: keeps a new condition or changes a known one; returns its record. */
    synchronized Wire.Rec setCondition(String text, long now) throws Ledger.Refused {
        Wire.Rec req = Wire.Rec.parse(CONDITION, text);
        Contract c = contract(req.get("exchangeNo"), req.get("contractNo"));
        checkCondition(c, req);
        String seq = req.get("tjSequence");
        Condition known = seq.isEmpty() ? null : conditions.get(seq);
        if (!seq.isEmpty() && known == null) {
            throw new Ledger.Refused(Ledger.ERR_NO_ORDER, "no condition " + seq);
        }
        if (known != null && (known.order != null || DELETED.equals(known.rec.get("tjStatus")))) {
            throw new Ledger.Refused(Ledger.ERR_ORDER_DONE, "condition " + seq + " is " + known.rec.get("tjStatus"));
        }
        if (seq.isEmpty()) {
            seq = nextNumber();
        }
        Condition k = new Condition(req);
        k.contract = c;
        k.acceptDay = MarketData.tradingDay(now).toString();
        if (!"1".equals(req.get("tjTriggerCondition"))) {
            req.set("tjTriggerTime", stamp(triggerTime(req.get("tjTriggerTime"))));
        }
        req.set("tjSequence", seq).set("tjStatus", NOT_TRIGGERED).set("tjRealTriggerTime", "")
                .set("accountNo", account.accountNo(c.currency)).set("userId", account.client)
                .set("tjAcceptTime", stamp(now));
        conditions.put(seq, k);
        return req;
    }

    private static void checkCondition(Contract c, Wire.Rec req) throws Ledger.Refused {
        String kind = req.get("tjTriggerCondition");
        if (!"1".equals(kind) && !"2".equals(kind) && !"3".equals(kind)) {
            throw new Ledger.Refused(Ledger.ERR_PRICE, "trigger condition " + kind);
        }
        if (!"2".equals(kind)) {
            String method = req.get("tjTriggerMethod");
            if (!"1".equals(method) && !"2".equals(method) && !"3".equals(method)) {
                throw new Ledger.Refused(Ledger.ERR_PRICE, "trigger method " + method);
            }
            String compare = req.get("tjTriggerCompare");
            if (!"1".equals(compare) && !"2".equals(compare)) {
                throw new Ledger.Refused(Ledger.ERR_PRICE, "trigger compare " + compare);
            }
            Ledger.parsePrice(c, req.get("tjTriggerPrice"));
        }
        if (!"1".equals(kind)) {
            triggerTime(req.get("tjTriggerTime"));
        }
        String side = req.get("tjOrderDirect");
        if (!"1".equals(side) && !"2".equals(side)) {
            throw new Ledger.Refused(Ledger.ERR_QUANTITY, "side " + side);
        }
        String type = req.get("tjOrderType");
        if ("1".equals(type)) {
            Ledger.parsePrice(c, req.get("tjOrderPrice"));
        } else if (!"2".equals(type)) {
            throw new Ledger.Refused(Ledger.ERR_PRICE, "order type " + type);
        }
        try {
            if (Integer.parseInt(req.get("tjOrderQuentity")) <= 0) {
                throw new NumberFormatException();
            }
        } catch (NumberFormatException e) {
            throw new Ledger.Refused(Ledger.ERR_QUANTITY, "quantity '" + req.get("tjOrderQuentity") + "'");
        }
    }

    /** TJDELREQ: deletes a condition not yet fired; returns the reply record. */
    synchronized Wire.Rec deleteCondition(String text) throws Ledger.Refused {
        String no = Wire.Rec.parse(CONDITION_DEL, text).get("conditionNo");
        Condition k = conditions.get(no);
        if (k == null) {
            throw new Ledger.Refused(Ledger.ERR_NO_ORDER, "no condition " + no);
        }
        if (!NOT_TRIGGERED.equals(k.rec.get("tjStatus"))) {
            throw new Ledger.Refused(Ledger.ERR_ORDER_DONE, "condition " + no + " is " + k.rec.get("tjStatus"));
        }
        k.rec.set("tjStatus", DELETED);
        return new Wire.Rec(CONDITION_DEL_REPLY).set("conditionNo", no).set("status", DELETED);
    }

    /** TJLIST01 entries. */
    synchronized List<Wire.Rec> conditions(long now) {
        expire(now);
        List<Wire.Rec> list = new ArrayList<>();
        for (Condition k : conditions.values()) {
            list.add(k.rec);
        }
        return list;
    }

    // ---- stops ----

    /** YSSET001: keeps a new stop or changes a known, not yet fired one; returns its record. */
    synchronized Wire.Rec setStop(String text) throws Ledger.Refused {
        Wire.Rec req = Wire.Rec.parse(STOP, text);
        Contract c = contract(req.get("exchangeNo"), req.get("contractNo"));
        checkStop(c, req);
        String no = req.get("yingsunNo");
        Stop known = no.isEmpty() ? null : stops.get(no);
        if (!no.isEmpty() && (known == null || !STOP_ACTIVE.equals(known.rec.get("status")))) {
            throw new Ledger.Refused(known == null ? Ledger.ERR_NO_ORDER : Ledger.ERR_ORDER_DONE, "stop " + no);
        }
        if (no.isEmpty()) {
            no = nextNumber();
        }
        Stop s = new Stop(req);
        s.contract = c;
        req.set("yingsunNo", no).set("status", STOP_ACTIVE).set("userId", account.client)
                .set("accountNo", account.accountNo(c.currency));
        if (req.get("triggerCondition").isEmpty()) {
            req.set("triggerCondition", "1");
        }
        stops.put(no, s);
        return req;
    }

    private static void checkStop(Contract c, Wire.Rec req) throws Ledger.Refused {
        String side = req.get("buySale");
        if (!"1".equals(side) && !"2".equals(side)) {
            throw new Ledger.Refused(Ledger.ERR_QUANTITY, "side " + side);
        }
        boolean loss = !req.get("stopLossPrice").isEmpty();
        boolean profit = !req.get("stopProfitPrice").isEmpty();
        if (!loss && !profit) {
            throw new Ledger.Refused(Ledger.ERR_PRICE, "neither a stop-loss nor a take-profit price");
        }
        String type = req.get("orderType");
        if (!"1".equals(type) && !"2".equals(type)) {
            throw new Ledger.Refused(Ledger.ERR_PRICE, "order type " + type);
        }
        if (loss) {
            Ledger.parsePrice(c, req.get("stopLossPrice"));
            if ("1".equals(type)) {
                Ledger.parsePrice(c, req.get("stopLossOrderPrice"));
            }
        }
        if (profit) {
            double p = Ledger.parsePrice(c, req.get("stopProfitPrice"));
            if ("1".equals(type)) {
                Ledger.parsePrice(c, req.get("stopProfitOrderPrice"));
            }
            if (loss) {
                double l = Ledger.parsePrice(c, req.get("stopLossPrice"));
                // a sell takes profit over its stop-loss, a buy under it
                if ("2".equals(side) ? p <= l : p >= l) {
                    throw new Ledger.Refused(Ledger.ERR_PRICE, "take-profit " + p + " on the wrong side of stop-loss " + l);
                }
            }
        }
        try {
            if (Integer.parseInt(req.get("orderQuantity")) <= 0) {
                throw new NumberFormatException();
            }
        } catch (NumberFormatException e) {
            throw new Ledger.Refused(Ledger.ERR_QUANTITY, "quantity '" + req.get("orderQuantity") + "'");
        }
    }

    /** YSDEL001: deletes a stop not yet fired; returns the reply record. */
    synchronized Wire.Rec deleteStop(String text) throws Ledger.Refused {
        String no = text.split("@", -1)[0].trim();
        Stop s = stops.get(no);
        if (s == null) {
            throw new Ledger.Refused(Ledger.ERR_NO_ORDER, "no stop " + no);
        }
        if (!STOP_ACTIVE.equals(s.rec.get("status"))) {
            throw new Ledger.Refused(Ledger.ERR_ORDER_DONE, "stop " + no + " is " + s.rec.get("status"));
        }
        s.rec.set("status", STOP_DELETED);
        return new Wire.Rec(STOP_DEL_REPLY).set("yingsunNo", no).set("status", STOP_DELETED);
    }

    /** YSLIST01 entries. */
    synchronized List<Wire.Rec> stops() {
        List<Wire.Rec> list = new ArrayList<>();
        for (Stop s : stops.values()) {
            follow(s);
            list.add(s.rec);
        }
        return list;
    }

    /** A fired stop's status follows its order. */
    private static void follow(Stop s) {
        Ledger.Order o = s.order;
        if (o == null) {
            return;
        }
        switch (o.state) {
            case Ledger.PARTIAL:
                s.rec.set("status", "4");
                break;
            case Ledger.FILLED:
                s.rec.set("status", "5");
                break;
            case Ledger.CANCELLED:
            case Ledger.CANCELLED_REST:
                s.rec.set("status", "3");
                break;
            default:
                s.rec.set("status", "8");
                break;
        }
    }

    // ---- firing ----

    /** Fires the conditions and stops the prices and the clock of the moment reach. */
    synchronized void check(long now, Sink sink) {
        expire(now);
        for (Condition k : conditions.values()) {
            if (NOT_TRIGGERED.equals(k.rec.get("tjStatus")) && reached(k, now)) {
                fire(k, now, sink);
            }
            if (k.order != null && !k.stopMade && Ledger.FILLED.equals(k.order.state)) {
                k.stopMade = true;
                stopFor(k, sink);
            }
        }
        for (Stop s : new ArrayList<>(stops.values())) {
            if (STOP_ACTIVE.equals(s.rec.get("status"))) {
                String leg = reached(s, now);
                if (leg != null) {
                    fire(s, leg, sink);
                }
            }
        }
    }

    private static boolean reached(Condition k, long now) {
        Wire.Rec r = k.rec;
        String kind = r.get("tjTriggerCondition");
        if (!"1".equals(kind)) {
            try {
                if (now < triggerTime(r.get("tjTriggerTime"))) {
                    return false;
                }
            } catch (Ledger.Refused e) {
                return false;
            }
            if ("2".equals(kind)) {
                return true;
            }
        }
        Quote q = MarketData.get().quote(k.contract, now);
        double price;
        switch (r.get("tjTriggerMethod")) {
            case "2":
                price = q.bid[0];
                break;
            case "3":
                price = q.ask[0];
                break;
            default:
                price = q.last;
                break;
        }
        if (price <= 0) {
            return false;
        }
        double trigger = Double.parseDouble(r.get("tjTriggerPrice"));
        return "1".equals(r.get("tjTriggerCompare")) ? price >= trigger - 1e-9 : price <= trigger + 1e-9;
    }

    private void fire(Condition k, long now, Sink sink) {
        Wire.Rec r = k.rec;
        r.set("tjRealTriggerTime", stamp(now));
        boolean market = "2".equals(r.get("tjOrderType"));
        try {
            Ledger.Order o = account.ledger.place(k.contract.exchange, k.contract.code, r.get("tjLocalNo"), account.client,
                    r.get("tjOrderDirect"), "1", market ? 2 : 1, r.get("tjOrderPrice"), "",
                    r.get("tjOrderQuentity"), validity(r.get("tjOrderValidate")));
            k.order = o;
            r.set("tjStatus", TRIGGERED);
            sink.placed(o);
            account.ledger.announce(o);
        } catch (Ledger.Refused e) {
            System.out.println("[trade] condition " + r.get("tjSequence") + " refused: " + e.getMessage());
            r.set("tjStatus", TRIGGER_FAILED);
            Wire.Msg m = new Wire.Msg("ORDER004").error(e.code);
            m.localSystemCode = r.get("tjLocalNo");
            m.accountNo = r.get("accountNo");
            sink.push(m);
        }
    }

    /** The stop a filled condition asked for, over the lots its order filled. */
    private void stopFor(Condition k, Sink sink) {
        Wire.Rec r = k.rec;
        if (r.get("stopLossPrice").isEmpty() && r.get("stopProfitPrice").isEmpty()) {
            return;
        }
        Wire.Rec s = new Wire.Rec(STOP);
        for (String f : new String[]{"localNo", "exchangeNo", "contractNo", "stopLossPrice", "stopProfitPrice",
                "stopLossDot", "stopProfitDot", "isPermanent", "orderType", "stopLossOrderPrice", "stopProfitOrderPrice"}) {
            s.set(f, r.get(f));
        }
        // the stop closes what the condition's order opened
        s.set("buySale", "1".equals(k.order.side) ? "2" : "1").set("orderQuantity", k.order.filled)
                .set("triggerType", "1").set("closeFlag", "1").set("traceFlag", "0")
                .set("openPrice", k.contract.format(k.order.filledPrice)).set("triggerCondition", "1");
        try {
            Wire.Rec set = setStop(s.text());
            Wire.Msg m = new Wire.Msg("YSSET001").ok().body(set.text());
            m.accountNo = set.get("accountNo");
            sink.push(m);
        } catch (Ledger.Refused e) {
            System.out.println("[trade] stop for condition " + r.get("tjSequence") + " refused: " + e.getMessage());
        }
    }

    /** The leg a stop's price reaches ("loss" or "profit"), or null. */
    private static String reached(Stop s, long now) {
        Wire.Rec r = s.rec;
        double last = MarketData.get().quote(s.contract, now).last;
        if (last <= 0) {
            return null;
        }
        boolean sell = "2".equals(r.get("buySale"));
        String loss = r.get("stopLossPrice");
        String profit = r.get("stopProfitPrice");
        if (!loss.isEmpty()) {
            double p = Double.parseDouble(loss);
            if (sell ? last <= p + 1e-9 : last >= p - 1e-9) {
                return "loss";
            }
        }
        if (!profit.isEmpty()) {
            double p = Double.parseDouble(profit);
            if (sell ? last >= p - 1e-9 : last <= p + 1e-9) {
                return "profit";
            }
        }
        return null;
    }

    private void fire(Stop s, String leg, Sink sink) {
        Wire.Rec r = s.rec;
        boolean market = "2".equals(r.get("orderType"));
        String price = "loss".equals(leg) ? r.get("stopLossOrderPrice") : r.get("stopProfitOrderPrice");
        try {
            Ledger.Order o = account.ledger.place(s.contract.exchange, s.contract.code, "YS" + r.get("yingsunNo"),
                    account.client, r.get("buySale"), "2", market ? 2 : 1, price, "", r.get("orderQuantity"),
                    "1".equals(r.get("isPermanent")) ? "1" : "0");
            s.order = o;
            r.set("status", "8");
            sink.placed(o);
            account.ledger.announce(o);
        } catch (Ledger.Refused e) {
            System.out.println("[trade] stop " + r.get("yingsunNo") + " refused: " + e.getMessage());
            r.set("status", "9");
            Wire.Msg m = new Wire.Msg("YSSET001").ok().body(r.text());
            m.accountNo = r.get("accountNo");
            sink.push(m);
        }
    }

    // ---- helpers ----

    /** Day conditions accepted on an earlier trading day expire. */
    private void expire(long now) {
        String today = MarketData.tradingDay(now).toString();
        for (Condition k : conditions.values()) {
            if (NOT_TRIGGERED.equals(k.rec.get("tjStatus")) && "1".equals(k.rec.get("tjOrderValidate"))
                    && !today.equals(k.acceptDay)) {
                k.rec.set("tjStatus", EXPIRED);
            }
        }
    }

    /** The order's validity: tjOrderValidate 1 day, 2 good till cancelled, 4 immediate or cancel. */
    private static String validity(String tjValidate) {
        switch (tjValidate) {
            case "2":
                return "1";
            case "4":
                return "2";
            default:
                return "0";
        }
    }

    private static Contract contract(String exchange, String code) throws Ledger.Refused {
        Contract c = MarketData.get().find(exchange, code);
        if (c == null || c.isChina()) {
            throw new Ledger.Refused(Ledger.ERR_CONTRACT, "no contract " + exchange + "," + code + " here");
        }
        return c;
    }

    /** A trigger time in the server's form or as the app sends it. */
    private static long triggerTime(String text) throws Ledger.Refused {
        for (DateTimeFormatter f : new DateTimeFormatter[]{STAMP, SENT}) {
            try {
                return LocalDateTime.parse(text.trim(), f).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
            } catch (DateTimeParseException e) {
                // the other form
            }
        }
        throw new Ledger.Refused(Ledger.ERR_PRICE, "trigger time '" + text + "'");
    }

    private static String stamp(long now) {
        return LocalDateTime.ofInstant(java.time.Instant.ofEpochMilli(now), ZoneId.systemDefault()).format(STAMP);
    }

    private String nextNumber() {
        numbers++;
        return String.valueOf(numbers);
    }
}
