// Part of the stand-in for the broker's HTTP servers (standin.http.HttpStandIn): the stock-pick
// server (stock market pages, rankings, plates, screener) and the IPO server, over the
// stand-in's own stocks.
package standin.http;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalTime;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Stock prices from a small model: each stock has a previous close per day (a walk from its base
 * price, one step a day, from a hash of stock and day) and moves through the day towards that
 * day's close; volume grows with the day. Every list and ranking is computed from those prices;
 * the stock server's own real-time quotes are switched off in this build, so these pages are all
 * the app shows of stocks.
 */
final class Stocks {
    /** One stock at one moment. */
    static final class Snapshot {
        final JsonObject stock;
        final double price;
        final double previousClose;
        final double high;
        final double low;
        final long volume;

        Snapshot(JsonObject stock, double price, double previousClose, double high, double low, long volume) {
            this.stock = stock;
            this.price = price;
            this.previousClose = previousClose;
            this.high = high;
            this.low = low;
            this.volume = volume;
        }

        String exchange() {
            return Data.str(stock, "exchangeNo");
        }

        String code() {
            return Data.str(stock, "stockNo");
        }

        double change() {
            return price - previousClose;
        }

        double rate() {
            return previousClose == 0 ? 0 : change() / previousClose;
        }

        double shares() {
            return Data.number(stock, "shares", 0) * 1_000_000;
        }

        double turnover() {
            return shares() == 0 ? 0 : volume / shares();
        }

        double amplitude() {
            return previousClose == 0 ? 0 : (high - low) / previousClose;
        }

        double marketValue() {
            return price * shares();
        }
    }

    private final Reference reference;
    private final Clock clock;
    private final List<JsonObject> ipos = new ArrayList<>();

    Stocks(Reference reference, Clock clock) {
        this.reference = reference;
        this.clock = clock;
        LocalDate today = clock.today();
        for (JsonElement e : Data.read("ipo.json").getAsJsonArray("ipos")) {
            JsonObject ipo = e.getAsJsonObject();
            ipos.add(dated(ipo, today.plusDays(Data.integer(ipo, "startOffset", 0)),
                    today.plusDays(Data.integer(ipo, "endOffset", 0)), today.plusDays(Data.integer(ipo, "listOffset", 0))));
        }
    }

    /** The IPO with its subscription window and listing day as the app reads them. */
    static JsonObject dated(JsonObject ipo, LocalDate start, LocalDate end, LocalDate list) {
        JsonObject o = ipo.deepCopy();
        o.addProperty("startTime", start.format(Clock.ISO_DAY) + " 09:00:00");
        o.addProperty("endTime", end.format(Clock.ISO_DAY) + " 12:00:00");
        o.addProperty("listDay", list.format(Clock.ISO_DAY));
        return o;
    }

    // ---- the price model ----

    private static double hash(String key, long n) {
        long h = 1125899906842597L;
        for (int i = 0; i < key.length(); i++) {
            h = 31 * h + key.charAt(i);
        }
        h ^= n * 0x9E3779B97F4A7C15L;
        h ^= (h >>> 33);
        h *= 0xff51afd7ed558ccdL;
        h ^= (h >>> 33);
        return (h >>> 11) / (double) (1L << 53);
    }

    private static final Map<String, Double> CLOSES = new java.util.concurrent.ConcurrentHashMap<>();

    /** The close of day (epoch day): a mean-reverting walk of ±4 % daily steps from the base price. */
    static double close(JsonObject stock, long day) {
        double base = Data.number(stock, "price", 1);
        String code = Data.str(stock, "stockNo");
        return CLOSES.computeIfAbsent(code + "@" + day + "@" + base, k -> {
            double x = 0;
            for (long d = day - 400; d <= day; d++) {
                x = 0.97 * x + (hash(code, d) - 0.5) * 0.08;
            }
            return round(base * Math.exp(x));
        });
    }

    private static double round(double price) {
        double step = price >= 1000 ? 1 : price >= 100 ? 0.1 : price >= 10 ? 0.02 : price >= 1 ? 0.01 : 0.001;
        return Math.round(price / step) * step;
    }

    Snapshot snapshot(JsonObject stock) {
        LocalDate today = clock.today();
        long day = today.toEpochDay();
        double previous = close(stock, day - 1);
        double target = close(stock, day);
        double progress = LocalTime.now(Clock.ZONE).toSecondOfDay() / 86_400.0;
        String code = Data.str(stock, "stockNo");
        long minute = LocalTime.now(Clock.ZONE).toSecondOfDay() / 60;
        double noise = (hash(code + "m", day * 1440 + minute) - 0.5) * 0.004;
        double price = round(previous + (target - previous) * progress + previous * noise);
        double high = Math.max(price, Math.max(previous, previous + (target - previous) * progress) * 1.004);
        double low = Math.min(price, Math.min(previous, previous + (target - previous) * progress) * 0.996);
        double shares = Data.number(stock, "shares", 0) * 1_000_000;
        long volume = (long) (shares * 0.004 * (0.5 + hash(code + "v", day)) * progress);
        int lot = Math.max(1, Data.integer(stock, "lotSize", 1));
        volume = volume / lot * lot;
        return new Snapshot(stock, price, previous, round(high), round(low), volume);
    }

    List<Snapshot> market(String exchange) {
        List<Snapshot> result = new ArrayList<>();
        for (JsonObject s : reference.stockList) {
            if (exchange == null || exchange.isEmpty() || exchange.equals(Data.str(s, "exchangeNo"))) {
                result.add(snapshot(s));
            }
        }
        return result;
    }

    private static JsonObject row(Snapshot s) {
        JsonObject o = new JsonObject();
        o.addProperty("exchangeNo", s.exchange());
        o.addProperty("commodityNo", s.code());
        o.addProperty("commodityName", Data.str(s.stock, "stockName"));
        o.addProperty("currentPrice", s.price);
        o.addProperty("upDown", round4(s.change()));
        o.addProperty("upDownRate", round4(s.rate()));
        o.addProperty("filledNum", s.volume);
        o.addProperty("holdNum", 0.0);
        o.addProperty("turnoverPercent", round4(s.turnover()));
        o.addProperty("sharePercent", round4(s.amplitude()));
        o.addProperty("marketValue", Math.round(s.marketValue()));
        o.addProperty("volumeRate", round4(0.5 + hash(s.code() + "r", LocalDate.now(Clock.ZONE).toEpochDay())));
        o.addProperty("pendingPercent", round4(hash(s.code() + "p", LocalDate.now(Clock.ZONE).toEpochDay()) - 0.5));
        return o;
    }

    private static double round4(double v) {
        return Math.round(v * 10_000) / 10_000.0;
    }

    /** Sorts by the column the app names (orderBy) in the direction it asks (seq 1 up, 2 down). */
    private static void sort(List<Snapshot> list, int orderBy, int seq) {
        Comparator<Snapshot> c;
        switch (orderBy) {
            case 1:
                c = Comparator.comparingDouble(s -> s.price);
                break;
            case 3:
                c = Comparator.comparingDouble(Snapshot::change);
                break;
            case 4:
                c = Comparator.comparingDouble(s -> s.volume);
                break;
            case 5:
                c = Comparator.comparingDouble(s -> s.volume * s.price);
                break;
            case 6:
                c = Comparator.comparingDouble(Snapshot::turnover);
                break;
            case 7:
                c = Comparator.comparingDouble(Snapshot::amplitude);
                break;
            default:
                c = Comparator.comparingDouble(Snapshot::rate);
        }
        list.sort(seq == 1 ? c : c.reversed());
    }

    // ---- market pages (stock-pick server, answers {"code":200,"message","data"}) ----

    /** market/getOutLine: the blocks of an exchange's home page. */
    Reply outline(Call c) {
        JsonObject b = c.json();
        String exchange = Data.str(b, "exchangeNo");
        List<Snapshot> all = market(exchange);
        JsonObject data = new JsonObject();
        Set<Integer> blocks = new HashSet<>();
        if (b.has("blocks") && b.get("blocks").isJsonArray()) {
            for (JsonElement e : b.getAsJsonArray("blocks")) {
                blocks.add(e.getAsInt());
            }
        }
        if (blocks.contains(1)) {
            JsonObject ipo = new JsonObject();
            ipo.addProperty("availableNum", ipoList("A", exchange).size());
            ipo.addProperty("toBePublishNum", ipoList("W", exchange).size());
            ipo.addProperty("alreadyListNum", ipoList("L", exchange).size());
            data.add("1", ipo);
        }
        if (blocks.contains(2)) {
            data.add("2", plates(exchange, 2));
        }
        if (blocks.contains(3)) {
            List<Snapshot> up = new ArrayList<>(all);
            sort(up, 2, 2);
            data.add("3", brief(up, 10, false));
        }
        if (blocks.contains(4)) {
            List<Snapshot> amp = new ArrayList<>(all);
            sort(amp, 7, 2);
            JsonArray a = brief(amp, 10, false);
            for (int i = 0; i < a.size(); i++) {
                a.get(i).getAsJsonObject().addProperty("sharePercent", round4(amp.get(i).amplitude()));
            }
            data.add("4", a);
        }
        if (blocks.contains(5)) {
            JsonArray a = new JsonArray();
            for (JsonObject ipo : ipoList("L", exchange)) {
                Snapshot s = findSnapshot(Data.str(ipo, "exchangeNo"), Data.str(ipo, "commodityNo"));
                if (s == null) {
                    continue;
                }
                JsonObject o = new JsonObject();
                o.addProperty("exchangeNo", s.exchange());
                o.addProperty("commodityNo", s.code());
                o.addProperty("currentPrice", s.price);
                o.addProperty("upDownRate", round4(s.rate()));
                double issue = Data.number(ipo, "priceMax", s.price);
                o.addProperty("price", issue);
                o.addProperty("totalUpDownRate", round4(issue == 0 ? 0 : (s.price - issue) / issue));
                a.add(o);
            }
            data.add("5", a);
        }
        if (blocks.contains(6)) {
            List<Snapshot> hot = new ArrayList<>(all);
            sort(hot, 5, 2);
            data.add("6", brief(hot, 10, false));
        }
        if (blocks.contains(7)) {
            List<Snapshot> down = new ArrayList<>(all);
            sort(down, 2, 1);
            data.add("7", brief(down, 10, false));
        }
        return Reply.stockPick(200, "ok", data);
    }

    private static JsonArray brief(List<Snapshot> list, int max, boolean full) {
        JsonArray a = new JsonArray();
        for (int i = 0; i < list.size() && i < max; i++) {
            Snapshot s = list.get(i);
            if (full) {
                a.add(row(s));
                continue;
            }
            JsonObject o = new JsonObject();
            o.addProperty("exchangeNo", s.exchange());
            o.addProperty("commodityNo", s.code());
            o.addProperty("currentPrice", s.price);
            o.addProperty("upDownRate", round4(s.rate()));
            o.addProperty("upDown", round4(s.change()));
            a.add(o);
        }
        return a;
    }

    private Snapshot findSnapshot(String exchange, String code) {
        for (JsonObject s : reference.stockList) {
            if (Data.str(s, "exchangeNo").equals(exchange) && Data.str(s, "stockNo").equals(code)) {
                return snapshot(s);
            }
        }
        return null;
    }

    /** The plates of an exchange with their average change and best member, by change (seq 1 up, 2 down). */
    private JsonArray plates(String exchange, int seq) {
        Map<String, List<Snapshot>> members = new LinkedHashMap<>();
        Map<String, JsonObject> plates = new LinkedHashMap<>();
        for (JsonObject p : reference.stockPlateList) {
            if (Data.str(p, "exchangeNo").equals(exchange)) {
                plates.put(Data.str(p, "key"), p);
                members.put(Data.str(p, "key"), new ArrayList<>());
            }
        }
        for (Snapshot s : market(exchange)) {
            for (JsonElement k : s.stock.getAsJsonArray("plates")) {
                List<Snapshot> list = members.get(k.getAsString());
                if (list != null) {
                    list.add(s);
                }
            }
        }
        List<JsonObject> rows = new ArrayList<>();
        for (Map.Entry<String, List<Snapshot>> e : members.entrySet()) {
            if (e.getValue().isEmpty()) {
                continue;
            }
            double sum = 0;
            Snapshot best = e.getValue().get(0);
            for (Snapshot s : e.getValue()) {
                sum += s.rate();
                if (s.rate() > best.rate()) {
                    best = s;
                }
            }
            JsonObject p = plates.get(e.getKey());
            JsonObject o = new JsonObject();
            o.addProperty("plateId", Integer.parseInt(Data.str(p, "plateId")));
            o.addProperty("plateName", Data.str(p, "plateName"));
            o.addProperty("upDownRate", round4(sum / e.getValue().size()));
            JsonObject top = new JsonObject();
            top.addProperty("commodityName", Data.str(best.stock, "stockName"));
            top.addProperty("upDown", round4(best.change()));
            top.addProperty("upDownRate", round4(best.rate()));
            o.add("maxUpDownContract", top);
            rows.add(o);
        }
        Comparator<JsonObject> c = Comparator.comparingDouble(o -> o.get("upDownRate").getAsDouble());
        rows.sort(seq == 1 ? c : c.reversed());
        JsonArray a = new JsonArray();
        rows.forEach(a::add);
        return a;
    }

    /** market/getPlateDetail: every plate of the exchange, by change. */
    Reply plateDetail(Call c) {
        JsonObject b = c.json();
        JsonObject o = new JsonObject();
        o.add("data", plates(Data.str(b, "exchangeNo"), Data.integer(b, "seq", 2)));
        return Reply.json(o);
    }

    /** market/getUpDownRank: the exchange's stocks by the column asked for. */
    Reply upDownRank(Call c) {
        JsonObject b = c.json();
        List<Snapshot> list = market(Data.str(b, "exchangeNo"));
        sort(list, Data.integer(b, "orderBy", 2), Data.integer(b, "seq", 2));
        JsonObject o = new JsonObject();
        o.add("data", brief(list, Data.integer(b, "num", 100), true));
        return Reply.json(o);
    }

    /** market/getPlateCompose: the stocks of one plate. */
    Reply plateCompose(Call c) {
        JsonObject b = c.json();
        String plateId = Data.str(b, "plateId");
        String key = null;
        for (JsonObject p : reference.stockPlateList) {
            if (Data.str(p, "plateId").equals(plateId.replace(".0", ""))) {
                key = Data.str(p, "key");
            }
        }
        List<Snapshot> list = new ArrayList<>();
        for (Snapshot s : market(Data.str(b, "exchangeNo"))) {
            for (JsonElement k : s.stock.getAsJsonArray("plates")) {
                if (k.getAsString().equals(key)) {
                    list.add(s);
                }
            }
        }
        sort(list, Data.integer(b, "orderBy", 2), Data.integer(b, "seq", 2));
        JsonObject o = new JsonObject();
        o.add("data", brief(list, Data.integer(b, "num", 100), true));
        return Reply.json(o);
    }

    /** market/getPeriodUpDownRank: the change over 5 minutes and 5 to 250 days. */
    Reply periodRank(Call c) {
        JsonObject b = c.json();
        long day = clock.today().toEpochDay();
        List<JsonObject> rows = new ArrayList<>();
        for (Snapshot s : market(Data.str(b, "exchangeNo"))) {
            JsonObject o = new JsonObject();
            o.addProperty("exchangeNo", s.exchange());
            o.addProperty("commodityNo", s.code());
            o.addProperty("commodityName", Data.str(s.stock, "stockName"));
            o.addProperty("currentPrice", s.price);
            o.addProperty("upDown", round4(s.change()));
            o.addProperty("upDownRate", round4(s.rate()));
            o.addProperty("marketValue", Math.round(s.marketValue()));
            o.addProperty("upDownRateIn5M", round4((hash(s.code() + "5m", System.currentTimeMillis() / 300_000) - 0.5) * 0.01));
            int[] days = {5, 10, 20, 60, 120, 250};
            String[] names = {"upDownRateIn5D", "upDownRateIn10D", "upDownRateIn20D", "upDownRateIn60D", "upDownRateIn120D", "upDownRateIn250D"};
            for (int i = 0; i < days.length; i++) {
                double then = close(s.stock, day - days[i]);
                o.addProperty(names[i], round4(then == 0 ? 0 : (s.price - then) / then));
            }
            double yearStart = close(s.stock, LocalDate.of(clock.today().getYear(), 1, 1).toEpochDay() - 1);
            o.addProperty("annualUpDownRate", round4(yearStart == 0 ? 0 : (s.price - yearStart) / yearStart));
            rows.add(o);
        }
        String[] keys = {"", "currentPrice", "upDownRate", "upDown", "upDownRateIn5M", "upDownRateIn5D", "upDownRateIn10D",
                "upDownRateIn20D", "upDownRateIn60D", "upDownRateIn120D", "upDownRateIn250D", "annualUpDownRate"};
        int orderBy = Data.integer(b, "orderBy", 2);
        String key = orderBy > 0 && orderBy < keys.length ? keys[orderBy] : "upDownRate";
        Comparator<JsonObject> cmp = Comparator.comparingDouble(o -> o.get(key).getAsDouble());
        rows.sort(Data.integer(b, "seq", 2) == 1 ? cmp : cmp.reversed());
        JsonArray a = new JsonArray();
        for (int i = 0; i < rows.size() && i < Data.integer(b, "num", 100); i++) {
            a.add(rows.get(i));
        }
        JsonObject o = new JsonObject();
        o.addProperty("code", 200);
        o.addProperty("message", "ok");
        o.add("data", a);
        return Reply.json(o);
    }

    /** market/getIPORank: stocks listed recently, with their issue price and listing day. */
    Reply ipoRank(Call c) {
        JsonObject b = c.json();
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject ipo : ipoList("L", Data.str(b, "exchangeNo"))) {
            Snapshot s = findSnapshot(Data.str(ipo, "exchangeNo"), Data.str(ipo, "commodityNo"));
            if (s == null) {
                continue;
            }
            JsonObject o = row(s);
            o.addProperty("price", Data.number(ipo, "priceMax", s.price));
            o.addProperty("listDay", Data.str(ipo, "listDay"));
            rows.add(o);
        }
        JsonArray a = new JsonArray();
        rows.forEach(a::add);
        JsonObject o = new JsonObject();
        o.add("data", a);
        return Reply.json(o);
    }

    /** market/getCanSellRank: the stocks that may be sold short, with the borrowing rate. */
    Reply canSellRank(Call c) {
        JsonObject b = c.json();
        List<Snapshot> list = new ArrayList<>();
        for (Snapshot s : market(Data.str(b, "exchangeNo"))) {
            if ("1".equals(Data.str(s.stock, "canSell"))) {
                list.add(s);
            }
        }
        sort(list, Data.integer(b, "orderBy", 2), Data.integer(b, "seq", 2));
        JsonArray a = new JsonArray();
        for (Snapshot s : list) {
            JsonObject o = row(s);
            o.addProperty("canFinanceNum", Math.round(s.shares() * 0.001));
            o.addProperty("financeRate", Data.number(s.stock, "sellRate", 0));
            a.add(o);
        }
        return Reply.baseBean(200, "ok", a);
    }

    // ---- screener ----

    /** stockPick/filtrateContractOnCondition: the stocks that meet every condition given. */
    Reply screen(Call c) {
        JsonObject b = c.json();
        Set<String> exchanges = new HashSet<>();
        if (b.has("exchangeNos") && b.get("exchangeNos").isJsonArray()) {
            for (JsonElement e : b.getAsJsonArray("exchangeNos")) {
                exchanges.add(e.getAsString());
            }
        }
        Set<String> plateKeys = new HashSet<>();
        if (b.has("plateIds") && b.get("plateIds").isJsonArray()) {
            for (JsonElement e : b.getAsJsonArray("plateIds")) {
                for (JsonObject p : reference.stockPlateList) {
                    if (Data.str(p, "plateId").equals(String.valueOf(e.getAsInt()))) {
                        plateKeys.add(Data.str(p, "key"));
                    }
                }
            }
        }
        JsonArray a = new JsonArray();
        for (Snapshot s : market(null)) {
            if (!exchanges.isEmpty() && !exchanges.contains(s.exchange())) {
                continue;
            }
            if (!plateKeys.isEmpty()) {
                boolean in = false;
                for (JsonElement k : s.stock.getAsJsonArray("plates")) {
                    in |= plateKeys.contains(k.getAsString());
                }
                if (!in) {
                    continue;
                }
            }
            double lotValue = s.price * Math.max(1, Data.integer(s.stock, "lotSize", 1));
            JsonObject r = row(s);
            if (!within(b, "UpDownRate", s.rate() * 100) || !within(b, "VolumeToday", s.volume)
                    || !within(b, "PriceOfEachHand", lotValue) || !within(b, "StockPrice", s.price)
                    || !within(b, "PendingPercent", r.get("pendingPercent").getAsDouble() * 100)
                    || !within(b, "SharePercent", s.amplitude() * 100)) {
                continue;
            }
            if (!technical(b, s)) {
                continue;
            }
            JsonObject o = new JsonObject();
            o.addProperty("exchangeNo", s.exchange());
            o.addProperty("commodityNo", s.code());
            a.add(o);
        }
        return Reply.stockPick(200, "ok", a);
    }

    /** minX <= value <= maxX for the bounds present. */
    private static boolean within(JsonObject b, String name, double value) {
        String min = Data.str(b, "min" + name);
        String max = Data.str(b, "max" + name);
        if (!min.isEmpty() && value < Double.parseDouble(min)) {
            return false;
        }
        return max.isEmpty() || value <= Double.parseDouble(max);
    }

    /** The technical conditions, on the daily closes of the model. */
    private boolean technical(JsonObject b, Snapshot s) {
        long day = clock.today().toEpochDay();
        double[] closes = new double[300];
        for (int i = 0; i < closes.length - 1; i++) {
            closes[i] = close(s.stock, day - (closes.length - 1 - i));
        }
        closes[closes.length - 1] = s.price;
        if (!averages(b, "MA", closes, false) || !averages(b, "EMA", closes, true)) {
            return false;
        }
        int kdj = Data.integer(b, "model_KDJ", 0);
        if (kdj != 0) {
            double[] kd = kd(closes);
            if ((kdj == 1) != (kd[0] > kd[1])) {
                return false;
            }
        }
        int rsi = Data.integer(b, "model_RSI", 0);
        if (rsi != 0 && (rsi == 1) != (rsi(closes, 6) > rsi(closes, 12))) {
            return false;
        }
        int macd = Data.integer(b, "model_MACD", 0);
        if (macd != 0) {
            double dif = ema(closes, 12, closes.length - 1) - ema(closes, 26, closes.length - 1);
            double dea = 0;
            for (int i = closes.length - 9; i < closes.length; i++) {
                dea += ema(closes, 12, i) - ema(closes, 26, i);
            }
            dea /= 9;
            if ((macd == 1) != (dif > dea)) {
                return false;
            }
        }
        int boll = Data.integer(b, "model_BOLL", 0);
        return boll == 0 || (boll == 1) == (s.price > ma(closes, 20, closes.length - 1));
    }

    /** MA or EMA conditions: 1 short above long (5 > 10 > 20), 2 the reverse, 3 the rows given. */
    private static boolean averages(JsonObject b, String kind, double[] closes, boolean exp) {
        int model = Data.integer(b, "model_" + kind, 0);
        int last = closes.length - 1;
        if (model == 1 || model == 2) {
            double a5 = avg(closes, 5, last, exp);
            double a10 = avg(closes, 10, last, exp);
            double a20 = avg(closes, 20, last, exp);
            boolean up = a5 > a10 && a10 > a20;
            boolean down = a5 < a10 && a10 < a20;
            return model == 1 ? up : down;
        }
        if (model == 3 && b.has("param_" + kind) && b.get("param_" + kind).isJsonArray()) {
            for (JsonElement e : b.getAsJsonArray("param_" + kind)) {
                JsonArray p = e.getAsJsonArray();
                int left = p.get(0).getAsInt();
                int relation = p.get(1).getAsInt();
                int right = p.get(2).getAsInt();
                double l = avg(closes, left, last, exp);
                double r = avg(closes, right, last, exp);
                double lp = avg(closes, left, last - 1, exp);
                double rp = avg(closes, right, last - 1, exp);
                boolean ok = relation == 1 ? l > r : relation == 2 ? l < r
                        : relation == 3 ? lp <= rp && l > r : relation == 4 ? lp >= rp && l < r : true;
                if (!ok) {
                    return false;
                }
            }
        }
        return true;
    }

    private static double avg(double[] c, int n, int at, boolean exp) {
        return exp ? ema(c, n, at) : ma(c, n, at);
    }

    private static double ma(double[] c, int n, int at) {
        if (n <= 0) {
            return c[at];
        }
        double sum = 0;
        for (int i = at - n + 1; i <= at; i++) {
            sum += c[Math.max(0, i)];
        }
        return sum / n;
    }

    private static double ema(double[] c, int n, int at) {
        if (n <= 0) {
            return c[at];
        }
        double k = 2.0 / (n + 1);
        double e = c[0];
        for (int i = 1; i <= at; i++) {
            e = c[i] * k + e * (1 - k);
        }
        return e;
    }

    private static double rsi(double[] c, int n) {
        double up = 0;
        double down = 0;
        for (int i = c.length - n; i < c.length; i++) {
            double d = c[i] - c[i - 1];
            if (d > 0) {
                up += d;
            } else {
                down -= d;
            }
        }
        return up + down == 0 ? 50 : 100 * up / (up + down);
    }

    private static double[] kd(double[] c) {
        double k = 50;
        double d = 50;
        for (int i = c.length - 30; i < c.length; i++) {
            double hi = c[i];
            double lo = c[i];
            for (int j = i - 8; j <= i; j++) {
                hi = Math.max(hi, c[j]);
                lo = Math.min(lo, c[j]);
            }
            double rsv = hi == lo ? 50 : (c[i] - lo) / (hi - lo) * 100;
            k = 2.0 / 3 * k + rsv / 3;
            d = 2.0 / 3 * d + k / 3;
        }
        return new double[]{k, d};
    }

    // ---- IPO server ----

    /**
     * The IPOs of an exchange (all when empty) in a state: A open for subscription today, W
     * closed and waiting to list, L listed in the last 90 days.
     */
    List<JsonObject> ipoList(String status, String exchange) {
        String today = clock.today().format(Clock.ISO_DAY);
        String since = clock.today().minusDays(90).format(Clock.ISO_DAY);
        List<JsonObject> result = new ArrayList<>();
        synchronized (ipos) {
            for (JsonObject ipo : ipos) {
                if (exchange != null && !exchange.isEmpty() && !exchange.equals(Data.str(ipo, "exchangeNo"))) {
                    continue;
                }
                String start = Data.str(ipo, "startTime").substring(0, 10);
                String end = Data.str(ipo, "endTime").substring(0, 10);
                String list = Data.str(ipo, "listDay");
                boolean open = start.compareTo(today) <= 0 && end.compareTo(today) >= 0;
                boolean waiting = end.compareTo(today) < 0 && list.compareTo(today) > 0;
                boolean listed = list.compareTo(today) <= 0 && list.compareTo(since) >= 0;
                if (("A".equals(status) && open) || ("W".equals(status) && waiting) || ("L".equals(status) && listed)) {
                    result.add(ipo.deepCopy());
                }
            }
        }
        return result;
    }

    /** Adds an IPO to the list (the data file's fields). */
    void addIpo(JsonObject ipo) {
        synchronized (ipos) {
            ipos.add(ipo.deepCopy());
        }
    }

    /** ipo/service/list_load_by_status: {"status"} in, the IPOs in that state out. */
    Reply ipoByStatus(Call c) {
        JsonObject b = c.json();
        JsonArray a = new JsonArray();
        for (JsonObject ipo : ipoList(Data.str(b, "status"), Data.str(b, "exchangeNo"))) {
            JsonObject o = new JsonObject();
            o.addProperty("exchangeNo", Data.str(ipo, "exchangeNo"));
            o.addProperty("commodityNo", Data.str(ipo, "commodityNo"));
            o.addProperty("name", Data.str(ipo, "name"));
            o.addProperty("currencyNo", Data.str(ipo, "currencyNo"));
            o.addProperty("priceMin", Data.number(ipo, "priceMin", 0));
            o.addProperty("priceMax", Data.number(ipo, "priceMax", 0));
            o.addProperty("startTime", Data.str(ipo, "startTime"));
            o.addProperty("endTime", Data.str(ipo, "endTime"));
            a.add(o);
        }
        return Reply.baseBean(200, "ok", a);
    }
}
