// Part of the stand-in for the broker's chart server (standin.chart.ChartStandIn): the answers,
// computed from the shared contracts and price path of standin.market.MarketData.
package standin.chart;

import standin.market.Bar;
import standin.market.Contract;
import standin.market.MarketData;
import standin.market.Quote;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.time.DayOfWeek;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.time.temporal.TemporalAdjusters;
import java.time.zone.ZoneOffsetTransition;
import java.time.zone.ZoneRules;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * The chart server's answers (each is the msgDetail of the reply MessageInfo). Times are those of
 * the trading day's zone, UTC+8 ({@link MarketData#ZONE}), the app's zone too.
 * <ul>
 * <li>Bars: {@code time,open,close,high,low,volume,openInterest,tradeDay} joined by ';', oldest
 * first; time {@code yyyy-MM-dd HH:mm}, tradeDay {@code yyyyMMdd}; prices with the contract's
 * decimals. A bar of minutes is stamped with the end of its period (the bar of 10:00-10:05 is
 * "10:05"), the one still open with the end it will have. A bar of days is stamped with its last
 * trading day so far, at 00:00. Periods (the klineType of the request): X5 (time-share: minutes),
 * M{n} and H{n} (n minutes or hours, counted from the start of the trading day), D1 and D{n}
 * (n days, counted from the start of the history), D-WEEK (Monday to Sunday), D-MONTH, D-YEAR.</li>
 * <li>Deals ("T"): {@code yyyy-MM-dd HH:mm:ss,price,volume} joined by ';', oldest first; the price
 * model trades once a second.</li>
 * <li>Trading times (TRADETIME): {@code commodity,expireDate,crossday,stage,summerType,open,close,closeUncalc,isNextDay}
 * joined by ';', one row per commodity: the model trades through the whole trading day, so one
 * session "0000" to "2400", no daylight-saving variant (summerType 0), valid until expireDate
 * ({@code yyyy-MM-dd}).</li>
 * <li>Daylight saving (DSTINFO): {@code year,exchange,summerFrom,summerTo,winterFrom,winterTo}
 * ({@code MM-dd}) joined by ';', per year and exchange whose zone (standin/chart/dst-zones.txt)
 * changes its clocks.</li>
 * <li>Trading day (TRADEDAY): {@code yyyyMMdd}.</li>
 * </ul>
 */
final class ChartData {

    /** The first day the server keeps: the day the shared price model's walk begins. */
    static final LocalDate HISTORY_START = LocalDate.of(2024, 1, 1);
    /** Bars sent when a request names neither a start nor a count. */
    static final int DEFAULT_COUNT = 500;

    private static final DateTimeFormatter MINUTE = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");
    private static final DateTimeFormatter SECOND = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy-MM-dd");
    private static final DateTimeFormatter DAY_COMPACT = DateTimeFormatter.ofPattern("yyyyMMdd");
    private static final DateTimeFormatter MONTH_DAY = DateTimeFormatter.ofPattern("MM-dd");
    private static final DateTimeFormatter COMPACT = DateTimeFormatter.ofPattern("yyyyMMddHHmmss");

    private final MarketData market = MarketData.get();
    private final Map<String, ZoneId> dstZones = readZones();

    /** The answer to one request: its msgID, insertTime ("TT<start>,<end>" or "XX") and detail. */
    String answer(String msgID, String insertTime, String detail, long now) {
        switch (msgID) {
            case "DSTINFO":
                return dstTable(now);
            case "TRADETIME":
                return tradeTimeTable(now);
            case "TRADEDAY":
                return MarketData.tradingDay(now).format(DAY_COMPACT);
            case "TRADETIMENEW":
            case "DARKTIME":
                // stock sessions: the shared list has no stocks
                return "";
            default:
                break;
        }
        String[] d = detail.split(",", -1);
        if (d.length < 3) {
            return "";
        }
        Contract c = market.find(d[0], d[1]);
        if (c == null) {
            return "";
        }
        String type = d[2].trim();
        int count = d.length > 3 ? parseInt(d[3]) : 0;
        if ("T".equals(type) || "T".equals(msgID)) {
            return deals(c, count > 0 ? count : 50, now);
        }
        Period period = Period.of(type);
        if (period == null) {
            return "";
        }
        long[] range = range(insertTime);
        return join(c, bars(c, period, range[0], range[1], count, now), period.minutes);
    }

    // ---- bars ----------------------------------------------------------------------------------

    /** A bar as the server sends it. */
    static final class Row {
        /** The bar's stamp (see the class comment), ms. */
        long time;
        LocalDate tradeDay;
        final double open;
        double high;
        double low;
        double close;
        long volume;
        long openInterest;

        Row(long time, LocalDate tradeDay, Bar first) {
            this.time = time;
            this.tradeDay = tradeDay;
            open = first.open;
            high = first.high;
            low = first.low;
            close = first.close;
            volume = first.volume;
            openInterest = first.openInterest;
        }

        void add(Bar b) {
            high = Math.max(high, b.high);
            low = Math.min(low, b.low);
            close = b.close;
            volume += b.volume;
            openInterest = b.openInterest;
        }
    }

    /** The length of a bar: a number of minutes within the trading day, or a grouping of days. */
    static final class Period {
        /** Minutes of a bar of minutes; 0 for a bar of days. */
        final int minutes;
        /** Days of a bar of days counted from HISTORY_START (D1, D{n}); 0 otherwise. */
        final int days;
        /** 'W', 'M' or 'Y' for a calendar week, month or year; 0 otherwise. */
        final char calendar;

        private Period(int minutes, int days, char calendar) {
            this.minutes = minutes;
            this.days = days;
            this.calendar = calendar;
        }

        /** The period a klineType names, or null. */
        static Period of(String type) {
            switch (type) {
                case "X5":
                    return new Period(1, 0, (char) 0);
                case "D-WEEK":
                    return new Period(0, 0, 'W');
                case "D-MONTH":
                    return new Period(0, 0, 'M');
                case "D-YEAR":
                    return new Period(0, 0, 'Y');
                default:
                    break;
            }
            if (type.length() < 2) {
                return null;
            }
            int n = parseInt(type.substring(1));
            if (n <= 0) {
                return null;
            }
            switch (type.charAt(0)) {
                case 'M':
                    return n <= MarketData.STEPS / 60 ? new Period(n, 0, (char) 0) : null;
                case 'H':
                    return n * 60 <= MarketData.STEPS / 60 ? new Period(n * 60, 0, (char) 0) : null;
                case 'D':
                    return new Period(0, n, (char) 0);
                default:
                    return null;
            }
        }

        /** Days a bar spans at most, to know how far back count bars reach. */
        int spanDays() {
            switch (calendar) {
                case 'W':
                    return 7;
                case 'M':
                    return 31;
                case 'Y':
                    return 366;
                default:
                    return Math.max(1, days);
            }
        }
    }

    /**
     * The bars of c in period whose stamp lies within [from, to] (Long.MIN_VALUE / MAX_VALUE when
     * open), the last count of them when count is positive, as of now.
     */
    List<Row> bars(Contract c, Period period, long from, long to, int count, long now) {
        // the second that holds now is part of the data: the quote of now is the last price
        long until = (now / 1000 + 1) * 1000;
        if (from == Long.MIN_VALUE && count <= 0) {
            count = DEFAULT_COUNT;
        }
        LocalDate today = MarketData.tradingDay(now);
        LocalDate lastDay = to == Long.MAX_VALUE ? today : min(today, MarketData.tradingDay(to - 1));
        LocalDate firstDay;
        if (from != Long.MIN_VALUE) {
            // a bar stamped at from may have begun a period earlier
            firstDay = MarketData.tradingDay(from - (long) Math.max(1, period.minutes) * 60_000L);
            if (period.minutes == 0) {
                firstDay = groupStart(period, firstDay);
            }
        } else if (period.minutes > 0) {
            long perDay = Math.max(1, MarketData.STEPS / 60 / period.minutes);
            firstDay = lastDay.minusDays(count / perDay + 1);
        } else {
            firstDay = groupStart(period, lastDay.minusDays((long) count * period.spanDays()));
        }
        if (firstDay.isBefore(HISTORY_START)) {
            firstDay = HISTORY_START;
        }
        List<Row> rows = period.minutes > 0
                ? minuteRows(c, period.minutes, firstDay, lastDay, until)
                : dayRows(c, period, firstDay, lastDay, until);
        List<Row> picked = new ArrayList<>();
        for (Row r : rows) {
            if (r.time >= from && r.time <= to) {
                picked.add(r);
            }
        }
        if (count > 0 && picked.size() > count) {
            picked = new ArrayList<>(picked.subList(picked.size() - count, picked.size()));
        }
        return picked;
    }

    /** Bars of n minutes of the trading days firstDay..lastDay, counted from each day's start. */
    private List<Row> minuteRows(Contract c, int n, LocalDate firstDay, LocalDate lastDay, long until) {
        List<Row> rows = new ArrayList<>();
        for (LocalDate day = firstDay; !day.isAfter(lastDay); day = day.plusDays(1)) {
            long start = MarketData.dayStart(day);
            Row row = null;
            for (Bar b : market.minuteBars(c, day, until)) {
                long slot = (b.time - start) / 60_000L / n;
                long stamp = Math.min(start + (slot + 1) * n * 60_000L, start + MarketData.STEPS * 1000L);
                if (row == null || row.time != stamp) {
                    row = new Row(stamp, day, b);
                    rows.add(row);
                } else {
                    row.add(b);
                }
            }
        }
        return rows;
    }

    /** Bars of days (D{n}, week, month, year) of the trading days firstDay..lastDay. */
    private List<Row> dayRows(Contract c, Period period, LocalDate firstDay, LocalDate lastDay, long until) {
        List<Row> rows = new ArrayList<>();
        Row row = null;
        LocalDate group = null;
        for (LocalDate day = firstDay; !day.isAfter(lastDay); day = day.plusDays(1)) {
            Bar b = market.dailyBar(c, day, until);
            if (b == null) {
                break;
            }
            LocalDate g = groupStart(period, day);
            if (row == null || !g.equals(group)) {
                group = g;
                row = new Row(MarketData.dayStart(day), day, b);
                rows.add(row);
            } else {
                row.add(b);
                // stamped with its last day so far
                row.time = MarketData.dayStart(day);
                row.tradeDay = day;
            }
        }
        return rows;
    }

    /** The first day of the bar of days that holds day. */
    private static LocalDate groupStart(Period period, LocalDate day) {
        switch (period.calendar) {
            case 'W':
                return day.with(TemporalAdjusters.previousOrSame(DayOfWeek.MONDAY));
            case 'M':
                return day.withDayOfMonth(1);
            case 'Y':
                return day.withDayOfYear(1);
            default:
                long n = Math.max(1, period.days);
                long since = ChronoUnit.DAYS.between(HISTORY_START, day);
                return HISTORY_START.plusDays(Math.floorDiv(since, n) * n);
        }
    }

    private static String join(Contract c, List<Row> rows, int minutes) {
        StringBuilder sb = new StringBuilder(rows.size() * 64);
        for (Row r : rows) {
            if (sb.length() > 0) {
                sb.append(';');
            }
            sb.append(local(r.time).format(MINUTE)).append(',')
                    .append(c.format(r.open)).append(',')
                    .append(c.format(r.close)).append(',')
                    .append(c.format(r.high)).append(',')
                    .append(c.format(r.low)).append(',')
                    .append(r.volume).append(',')
                    .append(r.openInterest).append(',')
                    .append(r.tradeDay.format(DAY_COMPACT));
        }
        return sb.toString();
    }

    // ---- deals, tables -------------------------------------------------------------------------

    /** The last count deals up to now, one a second, oldest first. */
    String deals(Contract c, int count, long now) {
        long last = now / 1000 * 1000;
        StringBuilder sb = new StringBuilder();
        for (long t = last - (count - 1) * 1000L; t <= last; t += 1000) {
            Quote q = market.quote(c, t);
            if (sb.length() > 0) {
                sb.append(';');
            }
            sb.append(local(q.time).format(SECOND)).append(',')
                    .append(c.format(q.last)).append(',')
                    .append(q.lastSize);
        }
        return sb.toString();
    }

    /** One trading-time row per commodity of the shared list. */
    String tradeTimeTable(long now) {
        Map<String, LocalDate> expiry = new LinkedHashMap<>();
        LocalDate yearAhead = MarketData.tradingDay(now).plusYears(1);
        for (Contract c : market.contracts()) {
            LocalDate last = LocalDate.parse(c.lastTradeDay, DAY_COMPACT);
            LocalDate e = last.isAfter(yearAhead) ? last : yearAhead;
            LocalDate old = expiry.get(c.commodity);
            if (old == null || e.isAfter(old)) {
                expiry.put(c.commodity, e);
            }
        }
        String open = hhmm(0);
        String close = hhmm(MarketData.STEPS / 60);
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, LocalDate> e : expiry.entrySet()) {
            if (sb.length() > 0) {
                sb.append(';');
            }
            sb.append(e.getKey()).append(',').append(e.getValue().format(DAY))
                    .append(",0,a,0,").append(open).append(',').append(close).append(',').append(close).append(",0");
        }
        return sb.toString();
    }

    /** The clock changes of the exchanges' zones, from the first year of history to next year. */
    String dstTable(long now) {
        int lastYear = MarketData.tradingDay(now).getYear() + 1;
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, ZoneId> e : dstZones.entrySet()) {
            ZoneRules rules = e.getValue().getRules();
            for (int year = HISTORY_START.getYear(); year <= lastYear; year++) {
                LocalDate summer = change(rules, year, true);
                LocalDate winter = change(rules, year, false);
                LocalDate nextSummer = change(rules, year + 1, true);
                if (summer == null || winter == null || nextSummer == null) {
                    continue;
                }
                if (sb.length() > 0) {
                    sb.append(';');
                }
                sb.append(year).append(',').append(e.getKey()).append(',')
                        .append(summer.format(MONTH_DAY)).append(',')
                        .append(winter.minusDays(1).format(MONTH_DAY)).append(',')
                        .append(winter.format(MONTH_DAY)).append(',')
                        .append(nextSummer.minusDays(1).format(MONTH_DAY));
            }
        }
        return sb.toString();
    }

    /** The day of the year's change to summer time (or back to winter time) in a zone, or null. */
    private static LocalDate change(ZoneRules rules, int year, boolean toSummer) {
        Instant at = LocalDate.of(year, 1, 1).atStartOfDay().toInstant(ZoneOffset.UTC);
        Instant end = LocalDate.of(year + 1, 1, 1).atStartOfDay().toInstant(ZoneOffset.UTC);
        ZoneOffsetTransition t = rules.nextTransition(at);
        while (t != null && t.getInstant().isBefore(end)) {
            if (t.isGap() == toSummer) {
                return t.getDateTimeBefore().toLocalDate();
            }
            t = rules.nextTransition(t.getInstant());
        }
        return null;
    }

    /** The spread contracts (codes with '&') in order, per exchange and commodity. */
    String sortedSpreadContracts() {
        Map<String, List<String>> groups = new TreeMap<>();
        for (Contract c : market.contracts()) {
            if (c.code.contains("&")) {
                groups.computeIfAbsent(c.exchange + "^" + c.commodity, k -> new ArrayList<>()).add(c.code);
            }
        }
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, List<String>> e : groups.entrySet()) {
            List<String> codes = new ArrayList<>(e.getValue());
            codes.sort(null);
            if (sb.length() > 0) {
                sb.append(';');
            }
            sb.append(e.getKey()).append('^').append(String.join(",", codes));
        }
        return sb.toString();
    }

    // ---- helpers -------------------------------------------------------------------------------

    /** {start, end} of "TT<start>,<end>"; Long.MIN_VALUE / MAX_VALUE where empty. */
    static long[] range(String insertTime) {
        long[] r = {Long.MIN_VALUE, Long.MAX_VALUE};
        if (insertTime == null || !insertTime.startsWith("TT")) {
            return r;
        }
        String[] p = insertTime.substring(2).split(",", -1);
        if (p.length > 0 && !p[0].trim().isEmpty()) {
            r[0] = time(p[0].trim());
        }
        if (p.length > 1 && !p[1].trim().isEmpty()) {
            r[1] = time(p[1].trim());
        }
        return r;
    }

    /** "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd" or "yyyyMMddHHmmss" at UTC+8, ms. */
    static long time(String s) {
        LocalDateTime t;
        if (s.matches("\\d{14}")) {
            t = LocalDateTime.parse(s, COMPACT);
        } else if (s.length() == 10) {
            t = LocalDate.parse(s, DAY).atStartOfDay();
        } else if (s.length() == 16) {
            t = LocalDateTime.parse(s, MINUTE);
        } else {
            t = LocalDateTime.parse(s, SECOND);
        }
        return t.toInstant(MarketData.ZONE).toEpochMilli();
    }

    private static LocalDateTime local(long time) {
        return LocalDateTime.ofInstant(Instant.ofEpochMilli(time), MarketData.ZONE);
    }

    private static String hhmm(int minutes) {
        return String.format("%02d%02d", minutes / 60, minutes % 60);
    }

    private static LocalDate min(LocalDate a, LocalDate b) {
        return a.isBefore(b) ? a : b;
    }

    private static int parseInt(String s) {
        try {
            return Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** The exchanges whose zone changes its clocks: standin/chart/dst-zones.txt, "exchange|zone". */
    private static Map<String, ZoneId> readZones() {
        Map<String, ZoneId> zones = new LinkedHashMap<>();
        try (InputStream in = ChartData.class.getResourceAsStream("/standin/chart/dst-zones.txt")) {
            if (in == null) {
                throw new IllegalStateException("missing resource standin/chart/dst-zones.txt");
            }
            BufferedReader r = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8));
            for (String line = r.readLine(); line != null; line = r.readLine()) {
                if (line.trim().isEmpty() || line.startsWith("#")) {
                    continue;
                }
                String[] f = line.split("\\|");
                zones.put(f[0].trim(), ZoneId.of(f[1].trim()));
            }
        } catch (IOException e) {
            throw new IllegalStateException("dst-zones.txt", e);
        }
        return zones;
    }
}
