// Part of the stand-in for the broker's trade servers: one account's orders, fills, positions and
// funds, with orders resting or filling against the shared prices of standin.market.
package standin.trade;

import standin.market.Contract;
import standin.market.MarketData;
import standin.market.Quote;

import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The trading state of one account, shared by all its connections and kept while the stand-in
 * runs.
 * <p>
 * Orders: limit (price type 1), market (2), stop-limit (3) and stop-market (4). A market order
 * fills at the best opposite price of the moment; a limit buy fills when the best ask is at or
 * under its price, at the ask (a sell at the bid, when the bid is at or over its price); a stop
 * order waits until the last price reaches its trigger (at or over for a buy, at or under for a
 * sell) and then works as a market or limit order. An order fills whole. Resting orders are looked
 * at again on every {@link #match} (the servers call it twice a second) and after a modify.
 * <p>
 * Positions: international accounts hold one net position per contract (a buy first closes a
 * short); China futures accounts hold longs and shorts apart, opened and closed by the order's
 * open/close flag, each split into today's and earlier lots.
 * <p>
 * Funds, per currency: static balance = opening balance + deposits - withdrawals + closed profit
 * - commission; floating profit = what the positions gain at the last price; equity = static
 * balance + floating profit; margin = the contracts' margin per lot times the lots held; frozen =
 * the margin of the lots resting orders would open; available = equity - margin - frozen. An
 * order that opens lots needs their margin and its commission available, or it is refused.
 */
final class Ledger {

    /** Order states, as the servers number them. */
    static final String REQUESTED = "0";
    static final String QUEUED = "1";
    static final String PARTIAL = "2";
    static final String FILLED = "3";
    static final String CANCELLED_REST = "4";
    static final String CANCELLED = "5";

    /** Refusal codes (the app shows its text for each: errorcode_&lt;code&gt;). */
    static final String ERR_FUNDS = "20002";
    static final String ERR_QUANTITY = "20003";
    static final String ERR_PRICE = "20004";
    static final String ERR_CONTRACT = "20005";
    static final String ERR_NO_ORDER = "20006";
    static final String ERR_ORDER_DONE = "20007";
    static final String ERR_POSITION = "20038";

    private static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("yyyyMMdd");
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("HH:mm:ss");

    /** A refused request. */
    static final class Refused extends Exception {
        final String code;

        Refused(String code, String why) {
            super(why);
            this.code = code;
        }
    }

    /** Told of every change; called while the ledger is locked, in the order things happen. */
    interface Listener {
        void orderChanged(Order order);

        void filled(Fill fill);

        void positionChanged(Contract contract);

        void fundsChanged(Fund fund);
    }

    final class Order {
        final String systemNo;
        final String localNo;
        String orderNo = "";
        final Contract contract;
        final String accountNo;
        final String userId;
        /** "1" buy, "2" sell. */
        final String side;
        /** "1" open, "2" close, "3" close today, "4" close earlier lots; always "1" for net accounts. */
        final String offset;
        final int priceType;
        double price;
        double trigger;
        int quantity;
        int filled;
        double filledPrice;
        String state = QUEUED;
        boolean triggered;
        final String validDate;
        final String date;
        final String time;
        String cancelTime = "";
        /** Sequence of the order's latest change. */
        int seq;

        Order(String systemNo, String localNo, Contract contract, String userId, String side, String offset,
              int priceType, double price, double trigger, int quantity, String validDate, long now) {
            this.systemNo = systemNo;
            this.localNo = localNo;
            this.contract = contract;
            this.accountNo = account.accountNo(contract.currency);
            this.userId = userId;
            this.side = side;
            this.offset = offset;
            this.priceType = priceType;
            this.price = price;
            this.trigger = trigger;
            this.quantity = quantity;
            this.validDate = validDate;
            LocalDateTime t = local(now);
            this.date = t.format(DATE);
            this.time = t.format(TIME);
        }

        boolean working() {
            return QUEUED.equals(state) || PARTIAL.equals(state);
        }

        boolean buy() {
            return "1".equals(side);
        }

        boolean opens() {
            return "1".equals(offset);
        }

        int remaining() {
            return quantity - filled;
        }
    }

    final class Fill {
        final String fillNo;
        final Order order;
        final int quantity;
        final double price;
        final double fee;
        final String date;
        final String time;

        Fill(String fillNo, Order order, int quantity, double price, double fee, long now) {
            this.fillNo = fillNo;
            this.order = order;
            this.quantity = quantity;
            this.price = price;
            this.fee = fee;
            LocalDateTime t = local(now);
            this.date = t.format(DATE);
            this.time = t.format(TIME);
        }
    }

    /** One side of a contract's position (net accounts keep the net in one of them). */
    static final class Lots {
        int today;
        int earlier;
        /** Sum of open price * lots of the lots held. */
        double openValue;

        int total() {
            return today + earlier;
        }

        double average() {
            return total() == 0 ? 0 : openValue / total();
        }
    }

    /** A contract's position. */
    static final class Position {
        final Contract contract;
        final Lots longs = new Lots();
        final Lots shorts = new Lots();
        /** The trading day the split into today's and earlier lots belongs to. */
        LocalDate day;

        Position(Contract contract, LocalDate day) {
            this.contract = contract;
            this.day = day;
        }
    }

    /** One currency account's money. */
    final class Fund {
        final String currency;
        final String accountNo;
        final double opening;
        double deposit;
        double withdraw;
        double commission;
        double closeProfit;
        int seq;

        Fund(String currency, double opening) {
            this.currency = currency;
            this.accountNo = account.accountNo(currency);
            this.opening = opening;
        }

        double staticBalance() {
            return opening + deposit - withdraw + closeProfit - commission;
        }

        double floating() {
            return floatingProfit(currency, System.currentTimeMillis());
        }

        double margin() {
            return marginHeld(currency);
        }

        double frozen() {
            return marginFrozen(currency);
        }

        double equity() {
            return staticBalance() + floating();
        }

        double available() {
            return equity() - margin() - frozen();
        }

        double rate() {
            return accounts.rate(currency);
        }
    }

    private final Accounts.Account account;
    private final Accounts accounts;
    private final boolean net;
    private final Map<String, Fund> funds = new LinkedHashMap<>();
    private final List<Order> orders = new ArrayList<>();
    private final List<Fill> fills = new ArrayList<>();
    private final Map<Contract, Position> positions = new LinkedHashMap<>();
    private final List<Listener> listeners = new CopyOnWriteArrayList<>();
    private int seq = 1;
    private int numbers = 0;
    private String settlementConfirmed = "";

    Ledger(Accounts.Account account, Accounts accounts) {
        this.account = account;
        this.accounts = accounts;
        this.net = !"cf".equals(account.server);
        for (Map.Entry<String, Double> e : account.funds.entrySet()) {
            funds.put(e.getKey(), new Fund(e.getKey(), e.getValue()));
        }
    }

    void addListener(Listener l) {
        listeners.add(l);
    }

    void removeListener(Listener l) {
        listeners.remove(l);
    }

    /** The sequence number of the latest change. */
    synchronized int seq() {
        return seq;
    }

    synchronized List<Fund> funds() {
        return new ArrayList<>(funds.values());
    }

    synchronized Fund fund(String currency) {
        return funds.get(currency);
    }

    /** The orders, oldest first. */
    synchronized List<Order> orders() {
        return new ArrayList<>(orders);
    }

    synchronized List<Fill> fills() {
        return new ArrayList<>(fills);
    }

    /** The positions that hold lots, today's and earlier lots split as of now. */
    synchronized List<Position> positions() {
        List<Position> held = new ArrayList<>();
        for (Position p : positions.values()) {
            roll(p, System.currentTimeMillis());
            if (p.longs.total() > 0 || p.shorts.total() > 0) {
                held.add(p);
            }
        }
        return held;
    }

    synchronized Position position(Contract c) {
        Position p = positions.get(c);
        if (p != null) {
            roll(p, System.currentTimeMillis());
        }
        return p;
    }

    synchronized Order order(String systemNo) {
        for (Order o : orders) {
            if (o.systemNo.equals(systemNo)) {
                return o;
            }
        }
        return null;
    }

    /** The trading day whose settlement statement was confirmed ("" for none). */
    synchronized String settlementConfirmed() {
        return settlementConfirmed;
    }

    synchronized void confirmSettlement(long now) {
        settlementConfirmed = MarketData.tradingDay(now).format(DATE);
    }

    /**
     * Places an order: checks it, keeps it and fills it at once when the price allows.
     *
     * @param offset "1" open, "2" close, "3" close today, "4" close earlier lots; ignored (always
     *               open) for net accounts
     */
    synchronized Order place(String exchange, String code, String localNo, String userId, String side, String offset,
                             int priceType, String price, String trigger, String quantity, String validDate) throws Refused {
        Contract c = MarketData.get().find(exchange, code);
        if (c == null || c.isChina() == net) {
            throw new Refused(ERR_CONTRACT, "no contract " + exchange + "," + code + " here");
        }
        if (!funds.containsKey(c.currency)) {
            throw new Refused(ERR_CONTRACT, "no " + c.currency + " account for " + c);
        }
        int qty = parseQuantity(quantity);
        if (!"1".equals(side) && !"2".equals(side)) {
            throw new Refused(ERR_QUANTITY, "side " + side);
        }
        if (priceType < 1 || priceType > 4) {
            throw new Refused(ERR_PRICE, "price type " + priceType);
        }
        double limit = priceType == 1 || priceType == 3 ? parsePrice(c, price) : 0;
        double stop = priceType == 3 || priceType == 4 ? parsePrice(c, trigger) : 0;
        String flag = net ? "1" : offset;
        if (!"1".equals(flag) && !"2".equals(flag) && !"3".equals(flag) && !"4".equals(flag)) {
            throw new Refused(ERR_QUANTITY, "open/close flag " + offset);
        }
        long now = System.currentTimeMillis();
        Order o = new Order(nextNumber(), localNo, c, userId, side, flag, priceType, limit, stop, qty, validDate, now);
        if (!o.opens() && closable(o) < qty) {
            throw new Refused(ERR_POSITION, "closing " + qty + " of " + closable(o));
        }
        Fund fund = funds.get(c.currency);
        double need = opening(o) * c.margin + qty * accounts.fee(c.commodity);
        if (need > 0 && need > fund.available() + 1e-9) {
            throw new Refused(ERR_FUNDS, "needs " + need + ", available " + fund.available());
        }
        o.orderNo = "E" + o.systemNo;
        o.seq = ++seq;
        orders.add(o);
        return o;
    }

    /** Announces a placed order's state and the funds it freezes; call after the order was answered. */
    synchronized void announce(Order o) {
        for (Listener l : listeners) {
            l.orderChanged(o);
        }
        fundsChanged(funds.get(o.contract.currency));
        match(System.currentTimeMillis());
    }

    /** Cancels a working order. */
    synchronized Order cancel(String systemNo) throws Refused {
        Order o = order(systemNo);
        if (o == null) {
            throw new Refused(ERR_NO_ORDER, "no order " + systemNo);
        }
        if (!o.working()) {
            throw new Refused(ERR_ORDER_DONE, "order " + systemNo + " is " + o.state);
        }
        o.state = o.filled > 0 ? CANCELLED_REST : CANCELLED;
        o.cancelTime = local(System.currentTimeMillis()).format(TIME);
        o.seq = ++seq;
        for (Listener l : listeners) {
            l.orderChanged(o);
        }
        fundsChanged(funds.get(o.contract.currency));
        return o;
    }

    /** Changes a working order's quantity, price and trigger price, then matches it again. */
    synchronized Order modify(String systemNo, String quantity, String price, String trigger) throws Refused {
        Order o = order(systemNo);
        if (o == null) {
            throw new Refused(ERR_NO_ORDER, "no order " + systemNo);
        }
        if (!o.working()) {
            throw new Refused(ERR_ORDER_DONE, "order " + systemNo + " is " + o.state);
        }
        int qty = parseQuantity(quantity);
        if (qty <= o.filled) {
            throw new Refused(ERR_QUANTITY, "quantity " + qty + " not over the " + o.filled + " filled");
        }
        double limit = o.priceType == 1 || o.priceType == 3 ? parsePrice(o.contract, price) : 0;
        double stop = (o.priceType == 3 || o.priceType == 4) && !o.triggered ? parsePrice(o.contract, trigger) : o.trigger;
        int oldQty = o.quantity;
        o.quantity = qty;
        Fund fund = funds.get(o.contract.currency);
        if (qty > oldQty && fund.available() < 0) {
            o.quantity = oldQty;
            throw new Refused(ERR_FUNDS, "no margin for " + qty);
        }
        o.price = limit;
        o.trigger = stop;
        o.seq = ++seq;
        return o;
    }

    /** Announces a modified order and matches it again. */
    synchronized void announceModified(Order o) {
        fundsChanged(funds.get(o.contract.currency));
        match(System.currentTimeMillis());
    }

    /** Fills the resting orders the prices of the moment allow. */
    synchronized void match(long now) {
        for (Order o : new ArrayList<>(orders)) {
            if (!o.working()) {
                continue;
            }
            Quote q = MarketData.get().quote(o.contract, now);
            if (o.priceType >= 3 && !o.triggered) {
                boolean reached = o.buy() ? q.last >= o.trigger : q.last <= o.trigger;
                if (!reached) {
                    continue;
                }
                o.triggered = true;
            }
            double bid = q.bid[0];
            double ask = q.ask[0];
            double at;
            if (o.priceType == 2 || o.priceType == 4) {
                at = o.buy() ? ask : bid;
            } else if (o.buy() && ask > 0 && ask <= o.price + 1e-9) {
                at = ask;
            } else if (!o.buy() && bid > 0 && bid >= o.price - 1e-9) {
                at = bid;
            } else {
                continue;
            }
            if (at <= 0) {
                continue;
            }
            fill(o, o.remaining(), at, now);
        }
    }

    private void fill(Order o, int qty, double price, long now) {
        Contract c = o.contract;
        double fee = qty * accounts.fee(c.commodity);
        Fund fund = funds.get(c.currency);
        fund.commission += fee;
        fund.closeProfit += book(o, qty, price, now);
        o.filledPrice = (o.filledPrice * o.filled + price * qty) / (o.filled + qty);
        o.filled += qty;
        o.state = o.filled >= o.quantity ? FILLED : PARTIAL;
        o.seq = ++seq;
        Fill f = new Fill("F" + nextNumber(), o, qty, price, fee, now);
        fills.add(f);
        for (Listener l : listeners) {
            l.orderChanged(o);
            l.filled(f);
            l.positionChanged(c);
        }
        fundsChanged(fund);
    }

    /** Changes the position by a fill and returns the profit it closes. */
    private double book(Order o, int qty, double price, long now) {
        Contract c = o.contract;
        Position p = positions.get(c);
        if (p == null) {
            p = new Position(c, MarketData.tradingDay(now));
            positions.put(c, p);
        }
        roll(p, now);
        double profit = 0;
        if (net) {
            Lots against = o.buy() ? p.shorts : p.longs;
            Lots with = o.buy() ? p.longs : p.shorts;
            int closing = Math.min(qty, against.total());
            if (closing > 0) {
                profit = close(against, closing, price, !o.buy(), c, false, false);
            }
            if (qty > closing) {
                with.today += qty - closing;
                with.openValue += (qty - closing) * price;
            }
        } else if (o.opens()) {
            Lots with = o.buy() ? p.longs : p.shorts;
            with.today += qty;
            with.openValue += qty * price;
        } else {
            Lots against = o.buy() ? p.shorts : p.longs;
            profit = close(against, qty, price, !o.buy(), c, "3".equals(o.offset), "4".equals(o.offset));
        }
        return profit;
    }

    /** Takes lots off a side at price; longs=true when the side is long. */
    private static double close(Lots lots, int qty, double price, boolean longs, Contract c, boolean todayOnly, boolean earlierOnly) {
        double average = lots.average();
        int fromEarlier = todayOnly ? 0 : earlierOnly ? qty : Math.min(qty, lots.earlier);
        int fromToday = qty - fromEarlier;
        lots.earlier -= fromEarlier;
        lots.today -= fromToday;
        lots.openValue -= average * qty;
        if (lots.total() == 0) {
            lots.openValue = 0;
        }
        double perLot = (longs ? price - average : average - price) * c.multiplier;
        return perLot * qty;
    }

    /** Moves today's lots to the earlier ones when the trading day has changed. */
    private static void roll(Position p, long now) {
        LocalDate day = MarketData.tradingDay(now);
        if (!day.equals(p.day)) {
            p.longs.earlier += p.longs.today;
            p.longs.today = 0;
            p.shorts.earlier += p.shorts.today;
            p.shorts.today = 0;
            p.day = day;
        }
    }

    /**
     * Lots a closing order may still close: held on its side less what other closing orders hold;
     * a close of today's (or earlier) lots also less what other closes of today's (earlier) lots
     * hold, so a close split into the two can be placed while its first part rests.
     */
    private int closable(Order o) {
        Position p = positions.get(o.contract);
        if (p == null) {
            return 0;
        }
        roll(p, System.currentTimeMillis());
        Lots against = o.buy() ? p.shorts : p.longs;
        int held = against.total();
        int part = "3".equals(o.offset) ? against.today : "4".equals(o.offset) ? against.earlier : held;
        for (Order other : orders) {
            if (other.working() && !other.opens() && other.contract == o.contract && other.side.equals(o.side)) {
                held -= other.remaining();
                if (other.offset.equals(o.offset)) {
                    part -= other.remaining();
                }
            }
        }
        return Math.min(held, part);
    }

    /** Lots of an order's remainder that would open a position (net accounts: what exceeds the opposite lots). */
    private int opening(Order o) {
        if (!net) {
            return o.opens() ? o.remaining() : 0;
        }
        Position p = positions.get(o.contract);
        int against = p == null ? 0 : (o.buy() ? p.shorts : p.longs).total();
        return Math.max(0, o.remaining() - against);
    }

    private double marginHeld(String currency) {
        double m = 0;
        for (Position p : positions.values()) {
            if (p.contract.currency.equals(currency)) {
                m += (p.longs.total() + p.shorts.total()) * p.contract.margin;
            }
        }
        return m;
    }

    private double marginFrozen(String currency) {
        double m = 0;
        for (Order o : orders) {
            if (o.working() && o.contract.currency.equals(currency)) {
                m += opening(o) * o.contract.margin;
            }
        }
        return m;
    }

    /** What the positions of a currency gain at the last price. */
    synchronized double floatingProfit(String currency, long now) {
        double sum = 0;
        for (Position p : positions.values()) {
            if (p.contract.currency.equals(currency)) {
                sum += floatingProfit(p, now);
            }
        }
        return sum;
    }

    /** What a position gains at the last price: (last - average open) * lots * multiplier, per side. */
    static double floatingProfit(Position p, long now) {
        if (p.longs.total() == 0 && p.shorts.total() == 0) {
            return 0;
        }
        double last = MarketData.get().quote(p.contract, now).last;
        return ((last - p.longs.average()) * p.longs.total() + (p.shorts.average() - last) * p.shorts.total())
                * p.contract.multiplier;
    }

    private void fundsChanged(Fund fund) {
        fund.seq = ++seq;
        for (Listener l : listeners) {
            l.fundsChanged(fund);
        }
    }

    private String nextNumber() {
        numbers++;
        return account.client + String.format("%06d", numbers);
    }

    private static int parseQuantity(String text) throws Refused {
        try {
            int qty = Integer.parseInt(text == null ? "" : text.trim());
            if (qty > 0) {
                return qty;
            }
        } catch (NumberFormatException e) {
            // refused below
        }
        throw new Refused(ERR_QUANTITY, "quantity '" + text + "'");
    }

    /** A price over 0 that is a whole number of the contract's ticks. */
    static double parsePrice(Contract c, String text) throws Refused {
        double price;
        try {
            price = Double.parseDouble(text == null ? "" : text.trim());
        } catch (NumberFormatException e) {
            throw new Refused(ERR_PRICE, "price '" + text + "'");
        }
        double ticks = price / c.tick;
        if (price <= 0 || Math.abs(ticks - Math.rint(ticks)) > 1e-6) {
            throw new Refused(ERR_PRICE, "price " + text + " is not a multiple of " + c.tick);
        }
        return c.roundToTick(price);
    }

    static LocalDateTime local(long time) {
        return LocalDateTime.ofInstant(Instant.ofEpochMilli(time), MarketData.ZONE);
    }

    static String money(double v) {
        return String.format(java.util.Locale.ROOT, "%.2f", v);
    }
}
