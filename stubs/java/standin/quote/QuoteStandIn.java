// Stand-in for the broker's futures quote servers: the real-time one (key FutureMarket) and the
// delayed one (key DelayFutureMarket, the same quotes standin.market.MarketData.DELAY_MS late).
// Each keeps, per connection, the contracts the app subscribed with MARKET01 requests and pushes
// their quotes from the shared price model (standin.market) as the prices move: "X@" frames for
// the new-format subscriptions, MARKET01 texts for the legacy ones; it answers GETPRICE with the
// previous settlement prices and LOGIN001 with a success.
package standin.quote;

import standin.FrameServer;
import standin.StandIns;
import standin.market.Contract;
import standin.market.MarketData;
import standin.market.Quote;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The two quote servers. Wire format, both ways: a frame is a 4-byte big-endian body length L,
 * 4 zero bytes, then the body (com.drateren.core.net.SocketClient).
 * <p>
 * Requests are NetInfo texts {@code code@errorCode@errorMsg@clientNo@accountNo@localSystemCode@
 * systemCode@exchangeCode@todayCanUse&infoT}:
 * <ul>
 * <li>MARKET01, localSystemCode "" : legacy subscription; infoT "exch,code^exch,code..." replaces
 * the connection's legacy list; todayCanUse is the least ms between two pushes of one contract.</li>
 * <li>MARKET01, localSystemCode "+T": the list replaces the connection's depth-1 subscriptions;
 * "+": it replaces the depth-10 ones (systemCode is the depth, "1" or "10").</li>
 * <li>MARKET01, accountNo GETPRICE: answered with {@code MARKET01@00000@@@GETPRICE@@@@&
 * code@settlement^code@settlement...}, the previous settlement of every contract under its app
 * code, its server code and, for a main contract, its "0000" code.</li>
 * <li>LOGIN001 (the market accounts): recorded and answered with errorCode 00000.</li>
 * </ul>
 * Contracts are named as the app sends them (NY-INE,NY-sc2703; DL-DCE,DS-i2705; ZZ-CZCE,ZS-SR705;
 * CME_NYMEX,CL0000 for a main contract ...); an unknown one is left out.
 * <p>
 * Pushes, for each subscribed contract, named in the server's way (exchange NY-INE, DCE or CZCE
 * for INE, DL-DCE and ZZ-CZCE; the code as requested):
 * <ul>
 * <li>New format: body "X@", '0', the type letter, "@@", the quote time in ms as 8 little-endian
 * bytes, then the text (so the type is frame byte 11, the time bytes 14-21, the text from byte 22,
 * L - 14 bytes). On subscribing: D (daily figures {@code exch@code:3:open@4:high@...}), B (five
 * days {@code exch@code@#1#c1;c2;c3;c4;c5;@#3#...}), C (intraday {@code exch@code:last,open,high,
 * lastSize,volume,volume,openInterest,previousOpenInterest,low,previousSettlement,,average,bidSize,
 * askSize,limitUp,limitDown}) and A; then A on every new price second, C every 10 s. A is
 * {@code exch@code@head@last@lastSize@volume@openInterest@open@high@low@@previousSettlement@
 * limitUp@limitDown@bids@bidSizes@asks@askSizes@volume}, the four book fields ','-joined, one
 * level or ten by the depth. The head tells how prices are written: the real-time server writes
 * international contracts as integers ("dot,10^dot,1": price * 10^dot), China futures as ticks
 * ("dot,X,tick": price / tick); the delayed server writes plain decimals ("dot,,").</li>
 * <li>Legacy: a MARKET01 NetInfo whose infoT is the MarketInfo text (exchange, code, bid, bidSize,
 * ask, askSize, last, lastSize, high, low, open, previousSettlement, close, time yyyy-MM-dd
 * HH:mm:ss at UTC+8, volume, openInterest, levels 2-5, ..., limits, levels 6-10, ..., volume).</li>
 * </ul>
 * Nothing here looks at market-data rights: both servers serve everyone, as the app decides what
 * a user may see.
 */
public final class QuoteStandIn implements StandIns.Server {

    private final List<Feed> feeds = new ArrayList<>();

    @Override
    public void start(StandIns registry) throws IOException {
        Feed live = new Feed("FutureMarket", 0);
        Feed delayed = new Feed("DelayFutureMarket", MarketData.DELAY_MS);
        feeds.add(live);
        feeds.add(delayed);
        live.open(registry);
        delayed.open(registry);
    }

    @Override
    public void close() {
        for (Feed feed : feeds) {
            feed.close();
        }
        feeds.clear();
    }

    /** One quote server: a listening socket and its connections. */
    static final class Feed {
        final String key;
        /** How far behind the clock its quotes are, ms. */
        final long lag;
        private FrameServer server;
        private final List<Session> sessions = new CopyOnWriteArrayList<>();

        Feed(String key, long lag) {
            this.key = key;
            this.lag = lag;
        }

        void open(StandIns registry) throws IOException {
            server = FrameServer.open("standin-" + key, socket -> {
                Session s = new Session(this, socket);
                sessions.add(s);
                s.start();
            });
            registry.register(key, server.address());
        }

        void close() {
            server.close();
            for (Session s : sessions) {
                s.close();
            }
            sessions.clear();
        }

        long now() {
            return System.currentTimeMillis() - lag;
        }
    }

    /** One subscribed contract of a connection. */
    static final class Sub {
        final Contract contract;
        /** Exchange and code the pushes carry. */
        final String exchange;
        final String code;
        long lastQuoteTime = Long.MIN_VALUE;
        long lastPush;
        long lastIntraday;

        Sub(Contract contract, String exchange, String code) {
            this.contract = contract;
            this.exchange = exchange;
            this.code = code;
        }
    }

    /** One connection: reads requests, pushes quotes. */
    static final class Session extends FrameServer.Connection {
        private static final long PUSH_PERIOD = 200;
        private static final long INTRADAY_PERIOD = 10_000;

        private final Feed feed;
        /** Subscriptions by kind: legacy MARKET01, depth 1, depth 10; each keyed by exchange,code. */
        private final Map<String, Sub> legacy = new LinkedHashMap<>();
        private final Map<String, Sub> level1 = new LinkedHashMap<>();
        private final Map<String, Sub> level10 = new LinkedHashMap<>();
        private volatile long interval;
        private volatile String account = "";

        Session(Feed feed, Socket socket) throws IOException {
            super(socket);
            this.feed = feed;
        }

        void start() {
            startReading("standin-" + feed.key + "-read");
            Thread pusher = new Thread(this::pushLoop, "standin-" + feed.key + "-push");
            pusher.setDaemon(true);
            pusher.start();
        }

        @Override
        protected void received(byte[] body) throws IOException {
            handle(new String(body, StandardCharsets.US_ASCII));
        }

        @Override
        protected void closed() {
            feed.sessions.remove(this);
        }

        /** Handles one NetInfo request. */
        void handle(String text) throws IOException {
            int amp = text.indexOf('&');
            String head = amp >= 0 ? text.substring(0, amp) : text;
            String infoT = amp >= 0 ? text.substring(amp + 1) : "";
            String[] h = head.split("@", -1);
            String code = field(h, 0).trim();
            if ("LOGIN001".equals(code)) {
                account = field(h, 4);
                send(ascii("LOGIN001@00000@@" + field(h, 3) + "@" + account + "@@@@&"));
                return;
            }
            if (!"MARKET01".equals(code)) {
                return;
            }
            if ("GETPRICE".equals(field(h, 4))) {
                send(ascii("MARKET01@00000@@@GETPRICE@@@@&" + settlements()));
                return;
            }
            String mode = field(h, 5);
            String depth = field(h, 6);
            long every = parseLong(field(h, 8));
            List<Sub> subs = parse(infoT);
            List<Sub> added;
            synchronized (this) {
                interval = every;
                Map<String, Sub> target;
                if (mode.isEmpty()) {
                    target = legacy;
                } else if ("+".equals(mode) || "10".equals(depth)) {
                    target = level10;
                } else {
                    target = level1;
                }
                added = replace(target, subs);
            }
            long now = feed.now();
            for (Sub s : added) {
                if (mode.isEmpty()) {
                    pushLegacy(s, now);
                } else {
                    pushFirst(s, now);
                }
            }
        }

        /** Replaces the subscriptions of one kind; returns the new ones (to be sent at once). */
        private List<Sub> replace(Map<String, Sub> target, List<Sub> subs) {
            Map<String, Sub> old = new LinkedHashMap<>(target);
            target.clear();
            List<Sub> added = new ArrayList<>();
            for (Sub s : subs) {
                String k = s.exchange + "," + s.code;
                Sub kept = old.get(k);
                if (kept != null) {
                    target.put(k, kept);
                } else if (!target.containsKey(k)) {
                    target.put(k, s);
                    added.add(s);
                }
            }
            return added;
        }

        /** "exch,code^exch,code..." into subscriptions of known contracts. */
        private static List<Sub> parse(String infoT) {
            List<Sub> subs = new ArrayList<>();
            for (String item : infoT.split("\\^")) {
                int comma = item.indexOf(',');
                if (comma < 0) {
                    continue;
                }
                String exchange = item.substring(0, comma).trim();
                String code = item.substring(comma + 1).trim();
                Contract c = MarketData.get().find(exchange, code);
                if (c == null) {
                    continue;
                }
                subs.add(new Sub(c, serverExchange(c), serverCode(c, code)));
            }
            return subs;
        }

        /** The exchange a push carries: the server's name of the contract's exchange. */
        static String serverExchange(Contract c) {
            return c.wireExchange();
        }

        /** The code a push carries: the requested code, in the server's naming. */
        static String serverCode(Contract c, String requested) {
            if (requested.equals(c.wireCode())) {
                return requested;
            }
            if (requested.endsWith("0000")) {
                switch (c.exchange) {
                    case "INE":
                        return requested.startsWith("NY-") ? requested : "NY-" + requested;
                    case "DL-DCE":
                        return requested.replace("DL", "DS");
                    case "ZZ-CZCE":
                        return requested.replace("ZZ", "ZS");
                    default:
                        return requested;
                }
            }
            return c.wireCode();
        }

        private void pushLoop() {
            while (isOpen()) {
                try {
                    Thread.sleep(PUSH_PERIOD);
                } catch (InterruptedException e) {
                    return;
                }
                long now = feed.now();
                List<Sub> l, one, ten;
                synchronized (this) {
                    l = new ArrayList<>(legacy.values());
                    one = new ArrayList<>(level1.values());
                    ten = new ArrayList<>(level10.values());
                }
                try {
                    for (Sub s : l) {
                        if (due(s, now)) {
                            pushLegacy(s, now);
                        }
                    }
                    for (Sub s : ten) {
                        pushUpdate(s, now, LEVELS_10);
                    }
                    for (Sub s : one) {
                        if (!covered(ten, s)) {
                            pushUpdate(s, now, 1);
                        }
                    }
                } catch (IOException e) {
                    close();
                    return;
                }
            }
        }

        private static final int LEVELS_10 = MarketData.LEVELS;

        private static boolean covered(List<Sub> ten, Sub s) {
            for (Sub t : ten) {
                if (t.contract == s.contract && t.code.equals(s.code)) {
                    return true;
                }
            }
            return false;
        }

        /** True when the price second moved on and the interval has passed since the last push. */
        private boolean due(Sub s, long now) {
            long second = now - Math.floorMod(now, 1000L);
            return second != s.lastQuoteTime && System.currentTimeMillis() - s.lastPush >= interval;
        }

        private void pushFirst(Sub s, long now) throws IOException {
            synchronized (s) {
                pushFirstOf(s, now);
            }
        }

        private void pushFirstOf(Sub s, long now) throws IOException {
            Quote q = MarketData.get().quote(s.contract, now);
            send(frame('D', q.time, daily(s, q)));
            send(frame('B', q.time, fiveDays(s, now)));
            send(frame('C', q.time, intraday(s, q)));
            boolean ten;
            synchronized (this) {
                ten = level10.containsValue(s);
            }
            send(frame('A', q.time, book(s, q, ten ? LEVELS_10 : 1)));
            s.lastQuoteTime = q.time;
            s.lastPush = System.currentTimeMillis();
            s.lastIntraday = s.lastPush;
        }

        private void pushUpdate(Sub s, long now, int depth) throws IOException {
            synchronized (s) {
                pushUpdateOf(s, now, depth);
            }
        }

        private void pushUpdateOf(Sub s, long now, int depth) throws IOException {
            if (!due(s, now)) {
                return;
            }
            Quote q = MarketData.get().quote(s.contract, now);
            send(frame('A', q.time, book(s, q, depth)));
            s.lastQuoteTime = q.time;
            s.lastPush = System.currentTimeMillis();
            if (s.lastPush - s.lastIntraday >= INTRADAY_PERIOD) {
                send(frame('C', q.time, intraday(s, q)));
                s.lastIntraday = s.lastPush;
            }
        }

        private void pushLegacy(Sub s, long now) throws IOException {
            synchronized (s) {
                Quote q = MarketData.get().quote(s.contract, now);
                send(ascii("MARKET01@00000@@@" + account + "@@@" + s.exchange + "@&" + legacyText(s, q)));
                s.lastQuoteTime = q.time;
                s.lastPush = System.currentTimeMillis();
            }
        }

        // ---- the texts ----

        /** Type A: the book. */
        String book(Sub s, Quote q, int depth) {
            Contract c = q.contract;
            Prices p = prices(c);
            StringBuilder sb = new StringBuilder();
            sb.append(s.exchange).append('@').append(s.code).append('@').append(p.head()).append('@');
            sb.append(p.write(q.last)).append('@').append(q.lastSize).append('@');
            sb.append(q.volume).append('@').append(q.openInterest).append('@');
            sb.append(p.write(q.open)).append('@').append(p.write(q.high)).append('@').append(p.write(q.low)).append('@');
            sb.append("").append('@');
            sb.append(p.write(q.previousSettlement)).append('@');
            sb.append(p.write(q.limitUp)).append('@').append(p.write(q.limitDown)).append('@');
            sb.append(levels(p, q.bid, depth)).append('@').append(sizes(q.bidSize, depth)).append('@');
            sb.append(levels(p, q.ask, depth)).append('@').append(sizes(q.askSize, depth)).append('@');
            sb.append(q.volume);
            return sb.toString();
        }

        /** Type C: intraday figures, plain decimals. */
        static String intraday(Sub s, Quote q) {
            Contract c = q.contract;
            return s.exchange + "@" + s.code + ":" + c.format(q.last) + "," + c.format(q.open) + ","
                    + c.format(q.high) + "," + q.lastSize + "," + q.volume + "," + q.volume + ","
                    + q.openInterest + "," + q.previousOpenInterest + "," + c.format(q.low) + ","
                    + c.format(q.previousSettlement) + ",," + c.format(q.average) + ","
                    + q.bidSize[0] + "," + q.askSize[0] + "," + c.format(q.limitUp) + "," + c.format(q.limitDown);
        }

        /** Type D: today's daily figures as tag:value. */
        static String daily(Sub s, Quote q) {
            Contract c = q.contract;
            StringBuilder sb = new StringBuilder(s.exchange).append('@').append(s.code);
            sb.append(":1:").append(c.format(q.last));
            sb.append("@2:").append(q.lastSize);
            sb.append("@3:").append(c.format(q.open));
            sb.append("@4:").append(c.format(q.high));
            sb.append("@5:").append(q.volume);
            sb.append("@6:").append(c.format(q.low));
            sb.append("@7:null");
            sb.append("@8:").append(c.format(q.previousSettlement));
            sb.append("@9:").append(q.openInterest);
            sb.append("@10:").append(q.limitUp == 0 ? "null" : c.format(q.limitUp));
            sb.append("@11:").append(q.limitDown == 0 ? "null" : c.format(q.limitDown));
            sb.append("@13:").append(q.volume);
            return sb.toString();
        }

        /** Type B: the last five trading days (today last) as #tag#v;v;...; lists. */
        static String fiveDays(Sub s, long now) {
            MarketData m = MarketData.get();
            Contract c = s.contract;
            LocalDate today = MarketData.tradingDay(now);
            StringBuilder close = new StringBuilder();
            StringBuilder open = new StringBuilder();
            StringBuilder high = new StringBuilder();
            StringBuilder low = new StringBuilder();
            StringBuilder volume = new StringBuilder();
            StringBuilder pre = new StringBuilder();
            for (int i = 4; i >= 0; i--) {
                LocalDate day = today.minusDays(i);
                standin.market.Bar bar = m.dailyBar(c, day, now);
                if (bar == null) {
                    continue;
                }
                close.append(c.format(bar.close)).append(';');
                open.append(c.format(bar.open)).append(';');
                high.append(c.format(bar.high)).append(';');
                low.append(c.format(bar.low)).append(';');
                volume.append(bar.volume).append(';');
                pre.append(c.format(m.settlement(c, day.minusDays(1)))).append(';');
            }
            return s.exchange + "@" + s.code + "@#1#" + close + "@#3#" + open + "@#4#" + high
                    + "@#6#" + low + "@#5#" + volume + "@#8#" + pre;
        }

        /** Legacy MARKET01 text, the MarketInfo field order. */
        static String legacyText(Sub s, Quote q) {
            Contract c = q.contract;
            String[] v = new String[69];
            java.util.Arrays.fill(v, "");
            v[0] = s.exchange;
            v[1] = s.code;
            v[2] = c.format(q.bid[0]);
            v[3] = String.valueOf(q.bidSize[0]);
            v[4] = c.format(q.ask[0]);
            v[5] = String.valueOf(q.askSize[0]);
            v[6] = c.format(q.last);
            v[7] = String.valueOf(q.lastSize);
            v[8] = c.format(q.high);
            v[9] = c.format(q.low);
            v[10] = c.format(q.open);
            v[11] = c.format(q.previousSettlement);
            v[13] = TIME.format(Instant.ofEpochMilli(q.time));
            v[14] = String.valueOf(q.volume);
            v[15] = String.valueOf(q.openInterest);
            for (int i = 1; i < 5; i++) {
                v[15 + i] = c.format(q.bid[i]);
                v[19 + i] = String.valueOf(q.bidSize[i]);
                v[23 + i] = c.format(q.ask[i]);
                v[27 + i] = String.valueOf(q.askSize[i]);
            }
            v[39] = c.format(q.limitDown);
            v[40] = c.format(q.limitUp);
            for (int i = 5; i < 10; i++) {
                v[38 + i] = c.format(q.bid[i]);
                v[43 + i] = String.valueOf(q.bidSize[i]);
                v[48 + i] = c.format(q.ask[i]);
                v[53 + i] = String.valueOf(q.askSize[i]);
            }
            v[67] = String.valueOf(q.volume);
            return String.join("@", v);
        }

        /** GETPRICE reply body: code@previousSettlement^... */
        String settlements() {
            MarketData m = MarketData.get();
            long now = feed.now();
            StringBuilder sb = new StringBuilder();
            for (Contract c : m.contracts()) {
                String price = c.format(m.previousSettlement(c, now));
                List<String> codes = new ArrayList<>();
                codes.add(c.code);
                if (!c.wireCode().equals(c.code)) {
                    codes.add(c.wireCode());
                }
                if (c.main) {
                    codes.add(c.mainCode());
                }
                for (String code : codes) {
                    if (sb.length() > 0) {
                        sb.append('^');
                    }
                    sb.append(code).append('@').append(price);
                }
            }
            return sb.toString();
        }

        static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")
                .withZone(MarketData.ZONE);

        private String levels(Prices p, double[] prices, int depth) {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < depth; i++) {
                if (i > 0) {
                    sb.append(',');
                }
                sb.append(p.write(prices[i]));
            }
            return sb.toString();
        }

        private static String sizes(long[] sizes, int depth) {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < depth; i++) {
                if (i > 0) {
                    sb.append(',');
                }
                sb.append(sizes[i]);
            }
            return sb.toString();
        }

        /** How a feed writes the prices of a contract in type A frames. */
        private Prices prices(Contract c) {
            if (feed.lag > 0) {
                return new Prices(c, Prices.PLAIN);
            }
            return new Prices(c, c.isChina() ? Prices.TICKS : Prices.SCALED);
        }

        // ---- framing ----

        /** An X@ frame body: "X@", '0', type, "@@", 8-byte little-endian time, text. */
        static byte[] frame(char type, long time, String text) {
            ByteArrayOutputStream b = new ByteArrayOutputStream();
            b.write('X');
            b.write('@');
            b.write('0');
            b.write(type);
            b.write('@');
            b.write('@');
            for (int i = 0; i < 8; i++) {
                b.write((int) (time >>> (8 * i)) & 0xff);
            }
            byte[] t = text.getBytes(StandardCharsets.UTF_8);
            b.write(t, 0, t.length);
            return b.toByteArray();
        }

        static byte[] ascii(String text) {
            return text.getBytes(StandardCharsets.UTF_8);
        }

        private static String field(String[] h, int i) {
            return i < h.length ? h[i] : "";
        }

        private static long parseLong(String s) {
            try {
                return Long.parseLong(s.trim());
            } catch (NumberFormatException e) {
                return 0;
            }
        }
    }

    /** Price writing of type A frames. */
    static final class Prices {
        static final int PLAIN = 0;
        static final int SCALED = 1;
        static final int TICKS = 2;
        final Contract c;
        final int mode;

        Prices(Contract c, int mode) {
            this.c = c;
            this.mode = mode;
        }

        /** "dot,divisor,scale", "dot,X,tick" or "dot,,". */
        String head() {
            switch (mode) {
                case SCALED:
                    return c.decimals + "," + c.lowerTick() + ",1";
                case TICKS:
                    return c.decimals + ",X," + c.format(c.tick);
                default:
                    return c.decimals + ",,";
            }
        }

        String write(double price) {
            if (price == 0) {
                return "";
            }
            switch (mode) {
                case SCALED:
                    return String.valueOf(Math.round(price * c.lowerTick()));
                case TICKS:
                    return String.valueOf(Math.round(price / c.tick));
                default:
                    return c.format(price);
            }
        }
    }
}
