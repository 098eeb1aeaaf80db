// Part of the stand-ins for the broker's servers (quotes, charts, trade, HTTP reference data):
// the shared futures contract list (standin/market/contracts.txt, exchanges.txt), the options on
// some of them (options.txt) and the price model every stand-in reads, so all of them agree on the
// contracts and on the price at any moment.
package standin.market;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The shared contracts and their moving prices.
 * <p>
 * API for the other stand-ins (all methods thread-safe; times are ms since the epoch):
 * <ul>
 * <li>{@link #get()}: the one instance; {@link #contracts()}, {@link #exchanges()}; {@link #options()}
 * (standin/market/options.txt, not in contracts(); find and quote know them too).</li>
 * <li>{@link #find(String, String)}: a contract by the app's names, the quote/chart servers'
 * names (NY-INE/NY-sc2703, DCE/DS-i2705, CZCE/ZS-SR705, DL-DCE/DS-i2705 ...) or a main-contract code
 * ("CL0000"); {@link #mainContract(String, String)}.</li>
 * <li>{@link #quote(Contract, long)}: last, ten-level book, open/high/low, volume, open interest,
 * previous settlement, limits at a moment; {@link #quote(Contract)} now, {@link #delayedQuote}
 * {@link #DELAY_MS} ago (what the delayed quote server serves).</li>
 * <li>{@link #settlement(Contract, LocalDate)}, {@link #previousSettlement(Contract, long)}.</li>
 * <li>{@link #minuteBars(Contract, LocalDate, long)}, {@link #dailyBar(Contract, LocalDate, long)}
 * for charts; {@link #tradingDay(long)}, {@link #dayStart(LocalDate)}.</li>
 * </ul>
 * <p>
 * The model: every contract trades around the clock, every day. A trading day is a calendar day
 * at UTC+8 (the app's time zone), cut into 86,400 one-second steps. Each day has a settlement
 * price S(d) = base * exp(x(d)), x a mean-reverting daily walk (AR(1), 0.97, about 1.2 % a day)
 * from 2024-01-01. Within day d the price goes from an open near S(d-1) to S(d) along a random
 * walk pinned at both ends (a Brownian bridge, about 0.6 % of the price over the day), plus a
 * one-tick bid/ask bounce, rounded to the tick and kept within the daily limits. Every step is a
 * hash of (contract, day, second), so any server computes the same price for the same second
 * without talking to the others. Each second has one trade of 1-20 lots; the book has one tick of
 * spread and ten levels a tick apart.
 */
public final class MarketData {
    /** The trading day's time zone: UTC+8. */
    public static final ZoneOffset ZONE = ZoneOffset.ofHours(8);
    /** Seconds in a trading day. */
    public static final int STEPS = 86_400;
    /** How far the delayed quote server lags behind: 15 minutes. */
    public static final long DELAY_MS = 15 * 60 * 1000L;
    /** Ten book levels. */
    public static final int LEVELS = 10;

    private static final long EPOCH_DAY = LocalDate.of(2024, 1, 1).toEpochDay();
    private static final double DAILY_REVERSION = 0.97;
    private static final double DAILY_STEP = 0.012;
    private static final double OPEN_GAP = 0.003;
    private static final double INTRADAY_RANGE = 0.006;

    private static MarketData instance;

    private final List<Contract> contracts;
    private final List<Exchange> exchanges;
    private final List<Contract> options;
    private final Map<Contract, Model> models = new HashMap<>();

    /** The shared list, loaded once from the data files. */
    public static synchronized MarketData get() {
        if (instance == null) {
            instance = new MarketData(
                    read("contracts.txt", 18, Contract::new),
                    read("exchanges.txt", 4, Exchange::new),
                    read("options.txt", 11, f -> f));
        }
        return instance;
    }

    private MarketData(List<Contract> contracts, List<Exchange> exchanges, List<String[]> series) {
        this.contracts = Collections.unmodifiableList(contracts);
        this.exchanges = Collections.unmodifiableList(exchanges);
        for (Contract c : contracts) {
            models.put(c, new Model(c));
        }
        List<Contract> list = new ArrayList<>();
        for (String[] f : series) {
            Contract u = exact(f[0].trim(), f[1].trim());
            if (u == null) {
                throw new IllegalStateException("options.txt: no underlying " + f[0] + "," + f[1]);
            }
            double from = Double.parseDouble(f[6].trim());
            double to = Double.parseDouble(f[7].trim());
            double step = Double.parseDouble(f[8].trim());
            double vol = Double.parseDouble(f[9].trim());
            double years = Math.max(1, LocalDate.parse(f[5].trim(), java.time.format.DateTimeFormatter.BASIC_ISO_DATE)
                    .toEpochDay() - tradingDay(System.currentTimeMillis()).toEpochDay()) / 365.0;
            for (char side : new char[]{'C', 'P'}) {
                for (int i = 0; from + i * step <= to + step / 1000; i++) {
                    double strike = from + i * step;
                    double value = black76(side == 'C', u.basePrice, strike, vol, years);
                    list.add(new Contract(u, f, side, strike, value));
                }
            }
        }
        this.options = Collections.unmodifiableList(list);
        for (Contract c : options) {
            models.put(c, new Model(c));
        }
    }

    /**
     * The value of a European option on a futures price (Black 1976, no discounting): what the
     * price model of an option swings around.
     */
    static double black76(boolean call, double futures, double strike, double vol, double years) {
        double sd = vol * Math.sqrt(years);
        double d1 = (Math.log(futures / strike) + sd * sd / 2) / sd;
        double d2 = d1 - sd;
        return call ? futures * normal(d1) - strike * normal(d2)
                : strike * normal(-d2) - futures * normal(-d1);
    }

    /** The standard normal distribution function (Abramowitz and Stegun 26.2.17). */
    private static double normal(double x) {
        double t = 1 / (1 + 0.2316419 * Math.abs(x));
        double poly = t * (0.319381530 + t * (-0.356563782 + t * (1.781477937 + t * (-1.821255978 + t * 1.330274429))));
        double tail = Math.exp(-x * x / 2) / Math.sqrt(2 * Math.PI) * poly;
        return x >= 0 ? 1 - tail : tail;
    }

    /**
     * The options of standin/market/options.txt: for each series (an underlying and expiry) a
     * call and a put at each strike, calls first, strikes ascending.
     */
    public List<Contract> options() {
        return options;
    }

    /** Every contract, in the order of the data file. */
    public List<Contract> contracts() {
        return contracts;
    }

    /** Every exchange of the contracts, in the order of the data file. */
    public List<Exchange> exchanges() {
        return exchanges;
    }

    /**
     * The contract known by exchange and code in the app's names or the quote/chart servers'
     * names; a code ending in "0000" means the main contract of that commodity. Null if none.
     */
    public Contract find(String exchange, String code) {
        if (exchange == null || code == null) {
            return null;
        }
        exchange = exchange.trim();
        code = code.trim();
        Contract c = exact(exchange, code);
        if (c != null) {
            return c;
        }
        // the servers' names of INE, DL-DCE and ZZ-CZCE
        if (exchange.startsWith("NY-") || code.startsWith("NY-")) {
            c = exact(strip(exchange), strip(code));
            if (c == null && code.endsWith("0000")) {
                c = mainContract(strip(exchange), strip(code).substring(0, strip(code).length() - 4));
            }
            if (c != null) {
                return c;
            }
        }
        if ((exchange.equals("DCE") || exchange.equals("DL-DCE")) && code.contains("DS")) {
            c = find("DL-DCE", code.replace("DS", "DL"));
            if (c != null) {
                return c;
            }
        }
        if ((exchange.equals("CZCE") || exchange.equals("ZZ-CZCE")) && code.contains("ZS")) {
            c = find("ZZ-CZCE", code.replace("ZS", "ZZ"));
            if (c != null) {
                return c;
            }
        }
        if (code.endsWith("0000")) {
            return mainContract(exchange, code.substring(0, code.length() - 4));
        }
        return null;
    }

    /** The main contract of a commodity on an exchange (app names), or null. */
    public Contract mainContract(String exchange, String commodity) {
        for (Contract c : contracts) {
            if (c.main && c.exchange.equals(exchange) && c.commodity.equals(commodity)) {
                return c;
            }
        }
        return null;
    }

    /** The quote of the second that holds time. */
    public Quote quote(Contract c, long time) {
        return model(c).quote(time);
    }

    /** The quote now. */
    public Quote quote(Contract c) {
        return quote(c, System.currentTimeMillis());
    }

    /** The quote of DELAY_MS ago. */
    public Quote delayedQuote(Contract c) {
        return quote(c, System.currentTimeMillis() - DELAY_MS);
    }

    /** Settlement price of a trading day (also of days to come: the model's end-of-day price). */
    public double settlement(Contract c, LocalDate day) {
        return model(c).settlement(day.toEpochDay());
    }

    /** Settlement price of the trading day before the one that holds time. */
    public double previousSettlement(Contract c, long time) {
        return model(c).settlement(tradingDay(time).toEpochDay() - 1);
    }

    /**
     * One bar a minute of a trading day, from its start up to (not including) the second that
     * holds until; the last bar may be partial. A day wholly before until gives 1,440 bars.
     */
    public List<Bar> minuteBars(Contract c, LocalDate day, long until) {
        return model(c).bars(day.toEpochDay(), until, 60);
    }

    /**
     * The trading day as one bar, up to (not including) the second that holds until; null when the
     * day starts after until.
     */
    public Bar dailyBar(Contract c, LocalDate day, long until) {
        return model(c).dailyBar(day.toEpochDay(), until);
    }

    /** The trading day (UTC+8 calendar day) that holds time. */
    public static LocalDate tradingDay(long time) {
        return Instant.ofEpochMilli(time).atOffset(ZONE).toLocalDate();
    }

    /** Start of a trading day, ms since the epoch. */
    public static long dayStart(LocalDate day) {
        return day.atStartOfDay().toInstant(ZONE).toEpochMilli();
    }

    private synchronized Model model(Contract c) {
        Model m = models.get(c);
        if (m == null) {
            throw new IllegalArgumentException("not in the list: " + c);
        }
        return m;
    }

    private Contract exact(String exchange, String code) {
        for (Contract c : contracts) {
            if (c.exchange.equals(exchange) && c.code.equals(code)) {
                return c;
            }
        }
        if (options != null) {
            for (Contract c : options) {
                if (c.exchange.equals(exchange) && c.code.equals(code)) {
                    return c;
                }
            }
        }
        return null;
    }

    private static String strip(String s) {
        return s.startsWith("NY-") ? s.substring(3) : s;
    }

    private interface Row<T> {
        T make(String[] fields);
    }

    private static <T> List<T> read(String name, int fields, Row<T> row) {
        List<T> list = new ArrayList<>();
        try (InputStream in = MarketData.class.getResourceAsStream("/standin/market/" + name)) {
            if (in == null) {
                throw new IllegalStateException("missing resource standin/market/" + name);
            }
            BufferedReader r = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8));
            String line;
            while ((line = r.readLine()) != null) {
                if (line.trim().isEmpty() || line.startsWith("#")) {
                    continue;
                }
                String[] f = line.split("\\|", -1);
                if (f.length < fields) {
                    throw new IllegalStateException(name + ": " + fields + " fields expected: " + line);
                }
                list.add(row.make(f));
            }
        } catch (IOException e) {
            throw new IllegalStateException(name, e);
        }
        return list;
    }

    // ------------------------------------------------------------------------------------------
    // The price model of one contract.

    private static final class Model {
        private final Contract c;
        private final long seed;
        /** Ticks per move and the chance of a move in one second, for the intraday walk. */
        private final int moveTicks;
        private final double moveChance;
        /** x(d) of the days from EPOCH_DAY on, computed as far as asked. */
        private final List<Double> dailyX = new ArrayList<>();
        /** Sum of the whole day's walk, by day. */
        private final Map<Long, Long> walkEnd = new HashMap<>();
        /** Whole finished days as bars, by day. */
        private final Map<Long, Bar> fullDays = new HashMap<>();
        /** The last two passes, reused when a later second of the same day is asked. */
        private Pass recent;
        private Pass older;

        Model(Contract c) {
            this.c = c;
            this.seed = fnv(c.exchange + "|" + c.code);
            double ticks = INTRADAY_RANGE * c.basePrice / c.tick;
            double perStep = ticks / Math.sqrt(STEPS);
            int m = Math.max(1, (int) Math.ceil(perStep));
            this.moveTicks = m;
            this.moveChance = Math.min(1.0, (ticks / m) * (ticks / m) / STEPS);
        }

        synchronized double settlement(long day) {
            if (day < EPOCH_DAY) {
                return c.roundToTick(c.basePrice);
            }
            int index = (int) (day - EPOCH_DAY);
            while (dailyX.size() <= index) {
                double prev = dailyX.isEmpty() ? 0 : dailyX.get(dailyX.size() - 1);
                long d = EPOCH_DAY + dailyX.size();
                double z = (unit(mix(seed, d, -1)) * 2 - 1) * Math.sqrt(3);
                dailyX.add(DAILY_REVERSION * prev + DAILY_STEP * z);
            }
            return c.roundToTick(c.basePrice * Math.exp(dailyX.get(index)));
        }

        double openAnchor(long day) {
            double z = (unit(mix(seed, day, -2)) * 2 - 1) * Math.sqrt(3);
            return c.roundToTick(settlement(day - 1) * (1 + OPEN_GAP * z));
        }

        synchronized Quote quote(long time) {
            long day = tradingDay(time).toEpochDay();
            long start = dayStart(LocalDate.ofEpochDay(day));
            int second = (int) ((time - start) / 1000);
            Pass p = pass(day, second);
            double last = p.price;
            double bid1 = (mix(seed, day, second, 7) & 1) == 0 ? last - c.tick : last;
            bid1 = Math.max(c.tick, bid1);
            double[] bid = new double[LEVELS];
            double[] ask = new double[LEVELS];
            long[] bidSize = new long[LEVELS];
            long[] askSize = new long[LEVELS];
            for (int i = 0; i < LEVELS; i++) {
                bid[i] = c.roundToTick(Math.max(c.tick, bid1 - i * c.tick));
                ask[i] = c.roundToTick(bid1 + (i + 1) * c.tick);
                long h = mix(seed, day, second, 100 + i);
                bidSize[i] = 1 + (h & 0x3f) % 60;
                askSize[i] = 1 + ((h >>> 8) & 0x3f) % 60;
            }
            double pre = settlement(day - 1);
            double up = 0;
            double down = 0;
            if (c.limitPct > 0) {
                up = limitUp(pre);
                down = limitDown(pre);
            }
            double average = p.volume == 0 ? last : c.roundToTick(p.turnover / p.volume);
            return new Quote(c, start + second * 1000L, last, p.lastSize, bid, bidSize, ask, askSize,
                    p.open, p.high, p.low, p.volume, p.openInterest, openInterest0(day), pre, up, down, average);
        }

        synchronized List<Bar> bars(long day, long until, int seconds) {
            long start = dayStart(LocalDate.ofEpochDay(day));
            int end = (int) Math.min(STEPS, Math.max(0, (until - start) / 1000));
            List<Bar> bars = new ArrayList<>();
            if (end <= 0) {
                return bars;
            }
            Pass p = new Pass(day);
            for (int from = 0; from < end; from += seconds) {
                int to = Math.min(end, from + seconds);
                long volumeBefore = p.volume;
                p.advance(from);
                double open = p.price;
                double high = open;
                double low = open;
                for (int s = from + 1; s < to; s++) {
                    p.advance(s);
                    high = Math.max(high, p.price);
                    low = Math.min(low, p.price);
                }
                bars.add(new Bar(start + from * 1000L, open, high, low, p.price,
                        p.volume - volumeBefore, p.openInterest));
            }
            return bars;
        }

        synchronized Bar dailyBar(long day, long until) {
            long start = dayStart(LocalDate.ofEpochDay(day));
            if (until <= start) {
                return null;
            }
            boolean whole = until >= start + STEPS * 1000L;
            if (whole && fullDays.containsKey(day)) {
                return fullDays.get(day);
            }
            int end = (int) Math.min(STEPS, (until - start) / 1000);
            Pass p = new Pass(day);
            p.advance(Math.max(0, end - 1));
            Bar bar = new Bar(start, p.open, p.high, p.low, p.price, p.volume, p.openInterest);
            if (whole) {
                fullDays.put(day, bar);
            }
            return bar;
        }

        private Pass pass(long day, int second) {
            Pass p = null;
            if (recent != null && recent.day == day && recent.second <= second) {
                p = recent;
            } else if (older != null && older.day == day && older.second <= second) {
                p = older;
                older = recent;
                recent = p;
            }
            if (p == null) {
                p = new Pass(day);
                older = recent;
                recent = p;
            }
            p.advance(second);
            return p;
        }

        long walkEnd(long day) {
            Long w = walkEnd.get(day);
            if (w == null) {
                long sum = 0;
                for (int k = 1; k < STEPS; k++) {
                    sum += move(hash(day, k));
                }
                w = sum;
                walkEnd.put(day, w);
            }
            return w;
        }

        /** The hash of one second: bits 11-63 decide a move, bit 9 its side, bits 0-5 the bounce, 6-8 and 12-14 the size, 10 the open interest change. */
        long hash(long day, int second) {
            return mix(seed, day, second);
        }

        long move(long h) {
            if (unit(h) >= moveChance) {
                return 0;
            }
            return (h & 0x200) == 0 ? moveTicks : -moveTicks;
        }

        long openInterest0(long day) {
            long base = 20_000 + Math.floorMod(seed, 180_000L);
            return base + Math.floorMod(mix(seed, day, -3), 5_000L);
        }

        double limitUp(double pre) {
            return c.roundToTick(pre * (1 + c.limitPct / 100));
        }

        double limitDown(double pre) {
            return c.roundToTick(pre * (1 - c.limitPct / 100));
        }

        /** Walks one day second by second, keeping the day's figures so far. */
        private final class Pass {
            final long day;
            final double open0;
            final double close0;
            final long wEnd;
            final double up;
            final double down;
            int second = -1;
            long walk;
            double price;
            long lastSize;
            double open;
            double high;
            double low;
            long volume;
            double turnover;
            long openInterest;

            Pass(long day) {
                this.day = day;
                this.open0 = openAnchor(day);
                this.close0 = settlement(day);
                this.wEnd = walkEnd(day);
                double pre = settlement(day - 1);
                this.up = c.limitPct > 0 ? limitUp(pre) : 0;
                this.down = c.limitPct > 0 ? limitDown(pre) : 0;
                this.openInterest = openInterest0(day);
            }

            void advance(int target) {
                target = Math.min(target, STEPS - 1);
                while (second < target) {
                    second++;
                    long h = hash(day, second);
                    if (second > 0) {
                        walk += move(h);
                    }
                    double t = (double) second / STEPS;
                    double bridge = open0 + (close0 - open0) * t + (walk - wEnd * t) * c.tick;
                    int bounce = (int) ((h & 0x3f) % 3) - 1;
                    double p = c.roundToTick(bridge + bounce * c.tick);
                    if (up > 0 && p > up) {
                        p = up;
                    }
                    if (down > 0 && p < down) {
                        p = down;
                    }
                    price = p;
                    lastSize = 1 + (((h >>> 6) & 0x7) | ((h >>> 9) & 0x38)) % 20;
                    volume += lastSize;
                    turnover += p * lastSize;
                    openInterest += (h & 0x400) == 0 ? lastSize / 2 : -(lastSize / 2);
                    if (second == 0) {
                        open = p;
                        high = p;
                        low = p;
                    } else {
                        high = Math.max(high, p);
                        low = Math.min(low, p);
                    }
                }
            }
        }
    }

    // ------------------------------------------------------------------------------------------
    // Hashing: splitmix64 over the inputs, so every server gets the same numbers.

    private static long fnv(String s) {
        long h = 0xcbf29ce484222325L;
        for (byte b : s.getBytes(StandardCharsets.UTF_8)) {
            h ^= b & 0xff;
            h *= 0x100000001b3L;
        }
        return h;
    }

    private static long mix(long a, long b, long c) {
        return splitmix(splitmix(splitmix(0x9E3779B97F4A7C15L ^ a) ^ b) ^ c);
    }

    private static long mix(long a, long b, long c, long d) {
        return splitmix(mix(a, b, c) ^ d);
    }

    private static long splitmix(long z) {
        z += 0x9E3779B97F4A7C15L;
        z = (z ^ (z >>> 30)) * 0xBF58476D1CE4E5B9L;
        z = (z ^ (z >>> 27)) * 0x94D049BB133111EBL;
        return z ^ (z >>> 31);
    }

    /** A hash as a number in [0, 1). */
    private static double unit(long h) {
        return (h >>> 11) * 0x1.0p-53;
    }
}
