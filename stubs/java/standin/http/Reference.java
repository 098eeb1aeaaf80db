// Part of the stand-in for the broker's HTTP servers (standin.http.HttpStandIn): the reference
// data the app syncs into its database at launch (operate/* of the old gateway).
package standin.http;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import standin.StandIns;
import standin.market.Contract;
import standin.market.Exchange;
import standin.market.MarketData;

/**
 * The synced tables: sysdict (from sysdict.json, the exchanges of the shared contract list and
 * the China futures lines), futures (the shared contract list of standin.market), stocks and
 * warrants (stocks.json), plates (plates.json), price steps (upperticks.json), trade-server
 * lines (tradelines.json, at the addresses the trade stand-in registered), main contracts (the
 * main contract of each commodity in the shared list) and capital adjustments (none). Each
 * answers the app's paged "changed since" requests from its versions.
 */
final class Reference {
    final SyncTable sysdict;
    final SyncTable futures;
    final SyncTable stocks;
    final SyncTable plates;
    final SyncTable upperTicks;
    final SyncTable tradeLines;
    final SyncTable mainContracts;
    final SyncTable capitalAdjustments;
    /** The stand-in's stocks (stocks.json "stocks"), for the stock market pages. */
    final List<JsonObject> stockList = new ArrayList<>();
    final List<JsonObject> stockPlateList = new ArrayList<>();

    private final Clock clock;

    Reference(Clock clock, String root, StandIns registry) {
        this.clock = clock;
        sysdict = new SyncTable(clock);
        futures = new SyncTable(clock);
        stocks = new SyncTable(clock);
        plates = new SyncTable(clock);
        upperTicks = new SyncTable(clock);
        tradeLines = new SyncTable(clock);
        mainContracts = new SyncTable(clock);
        capitalAdjustments = new SyncTable(clock);
        String start = clock.start;

        int sort = 0;
        for (JsonElement e : Data.read("sysdict.json").getAsJsonArray("rows")) {
            JsonObject r = e.getAsJsonObject();
            String description = Data.str(r, "description").replace("${http}", root);
            putDict(Data.str(r, "type"), Data.str(r, "value"), Data.str(r, "label"), description, ++sort, start);
        }
        for (Exchange x : MarketData.get().exchanges()) {
            putDict("exchange_no", x.code, x.nameZh, x.nameEn, x.sort, start);
        }

        loadFutures(start);
        JsonObject stockData = Data.read("stocks.json");
        for (JsonElement e : stockData.getAsJsonArray("stocks")) {
            JsonObject s = e.getAsJsonObject();
            stockList.add(s);
            stocks.put(key(s, "exchangeNo", "stockNo"), stockRow(s, "0"), start);
        }
        for (JsonElement e : stockData.getAsJsonArray("warrants")) {
            JsonObject s = e.getAsJsonObject();
            stocks.put(key(s, "exchangeNo", "stockNo"), stockRow(s, "1"), start);
        }
        loadPlates(start);
        for (JsonElement e : Data.read("upperticks.json").getAsJsonArray("rows")) {
            JsonObject t = e.getAsJsonObject();
            int dot = t.get("dotNum").getAsInt();
            JsonObject row = new JsonObject();
            row.addProperty("upperTickCode", Data.str(t, "upperTickCode"));
            row.addProperty("priceFrom", Data.str(t, "priceFrom"));
            row.addProperty("upperTick", t.get("upperTick").getAsDouble());
            row.addProperty("lowerTick", (int) Math.pow(10, dot));
            row.addProperty("productDot", 1.0);
            row.addProperty("dotNum", dot);
            upperTicks.put(key(t, "upperTickCode", "priceFrom"), row, start);
        }
        loadTradeLines(registry, start);
    }

    private void putDict(String type, String value, String label, String description, int sort, String stamp) {
        JsonObject row = new JsonObject();
        String id = type + ":" + value;
        row.addProperty("id", id);
        row.addProperty("type", type);
        row.addProperty("value", value);
        row.addProperty("label", label);
        row.addProperty("description", description);
        row.addProperty("sort", sort);
        row.addProperty("parentId", "0");
        row.addProperty("remarks", "");
        sysdict.put(id, row, stamp);
    }

    /** Changes (or adds) the dictionary row of type and value, stamped now. */
    void setDict(String type, String value, String description) {
        String id = type + ":" + value;
        JsonObject row = sysdict.get(id);
        if (row == null) {
            row = new JsonObject();
            row.addProperty("id", id);
            row.addProperty("type", type);
            row.addProperty("value", value);
            row.addProperty("label", type);
            row.addProperty("sort", 999);
            row.addProperty("parentId", "0");
            row.addProperty("remarks", "");
        }
        row.addProperty("description", description);
        row.addProperty("delFlag", "0");
        sysdict.put(id, row);
    }

    private void loadFutures(String start) {
        Map<String, Integer> commodityOrder = new LinkedHashMap<>();
        Map<String, Integer> contractOrder = new LinkedHashMap<>();
        for (Contract c : MarketData.get().contracts()) {
            String commodity = c.exchange + "," + c.commodity;
            commodityOrder.putIfAbsent(commodity, commodityOrder.size() + 1);
            int order = contractOrder.merge(commodity, 1, Integer::sum);
            JsonObject row = contractRow(c, c.commodity, c.month);
            row.addProperty("optionCommodityNo", "");
            row.addProperty("optionType", "");
            row.addProperty("optionStyle", "");
            row.addProperty("futuresCode", c.commodity);
            row.addProperty("isSfuture", c.isStockFuture() ? "1" : "0");
            row.addProperty("commdityOrder", String.valueOf(commodityOrder.get(commodity)));
            row.addProperty("contractOrder", String.valueOf(order));
            futures.put(c.exchange + "," + c.code, row, start);
            if (c.main) {
                JsonObject m = new JsonObject();
                m.addProperty("exchangeNo", c.exchange);
                m.addProperty("commodityNo", c.commodity);
                m.addProperty("contractNo", c.code);
                m.addProperty("beginTime", "");
                m.addProperty("endTime", c.lastTradeDay);
                m.addProperty("createBy", "standin");
                m.addProperty("createDate", start);
                m.addProperty("updateBy", "standin");
                mainContracts.put(commodity, m, start);
            }
        }
    }

    /**
     * The fields a futures or options table row shares (the contract's own); an option lists under
     * its option commodity and its month-and-strike contract number.
     */
    static JsonObject contractRow(Contract c, String commodityNo, String contractNo) {
        JsonObject row = new JsonObject();
        row.addProperty("exchangeNo", c.exchange);
        row.addProperty("exchangeNo2", c.exchange);
        row.addProperty("code", c.code);
        row.addProperty("commodityNo", commodityNo);
        row.addProperty("commodityName", c.commodityZh);
        row.addProperty("commodityNameEn", c.commodityEn);
        row.addProperty("commodityType", c.type);
        row.addProperty("contractNo", contractNo);
        row.addProperty("contractName", c.nameZh());
        row.addProperty("contractNameEn", c.nameEn());
        row.addProperty("currencyNo", c.currency);
        row.addProperty("currencyName", c.currency);
        row.addProperty("futuresType", "F");
        row.addProperty("deposit", c.margin);
        row.addProperty("depositPercent", 0.0);
        row.addProperty("dotNum", c.decimals);
        row.addProperty("lowerTick", c.lowerTick());
        row.addProperty("upperTick", c.tick);
        row.addProperty("upperTick2", 0.0);
        // The app reads productDot as the value of one price step (upperTick): a point is worth
        // productDot / upperTick.
        row.addProperty("productDot", BigDecimal.valueOf(c.multiplier).multiply(BigDecimal.valueOf(c.tick)).doubleValue());
        row.addProperty("tickPrice", 0.0);
        row.addProperty("strickPrice", c.strike);
        row.addProperty("firstNoticeDay", "");
        row.addProperty("lastTradeDay", c.lastTradeDay);
        row.addProperty("expiryDate", c.lastTradeDay);
        row.addProperty("regDate", "");
        row.addProperty("pyName", c.py);
        return row;
    }

    private static JsonObject stockRow(JsonObject s, String stockType) {
        JsonObject row = new JsonObject();
        row.addProperty("exchangeNo", Data.str(s, "exchangeNo"));
        row.addProperty("stockNo", Data.str(s, "stockNo"));
        row.addProperty("stockName", Data.str(s, "stockName"));
        row.addProperty("stockNameEn", Data.str(s, "stockNameEn"));
        row.addProperty("stockType", stockType);
        row.addProperty("commodityType", "10");
        row.addProperty("stockCommodityNo", Data.str(s, "stockCommodityNo"));
        row.addProperty("currencyNo", Data.str(s, "currencyNo"));
        row.addProperty("currencyName", Data.str(s, "currencyNo"));
        row.addProperty("lotSize", s.get("lotSize").getAsInt());
        row.addProperty("mortgagePercent", "0");
        row.addProperty("upperTickCode", Data.str(s, "upperTickCode"));
        row.addProperty("regDate", Data.str(s, "listed").replace("-", ""));
        row.addProperty("pyName", Data.str(s, "pyName"));
        row.addProperty("settleType", "0");
        row.addProperty("canSell", s.has("canSell") ? Data.str(s, "canSell") : "0");
        row.addProperty("sellMax", 0.0);
        row.addProperty("sellRate", s.has("sellRate") ? s.get("sellRate").getAsDouble() : 0.0);
        row.addProperty("isStockOption", "0");
        row.addProperty("shareDate", "");
        row.addProperty("isPinkSheet", "0");
        row.addProperty("publisher", Data.str(s, "publisher"));
        row.addProperty("callPrice", s.has("callPrice") ? s.get("callPrice").getAsDouble() : 0.0);
        row.addProperty("callPutFlag", Data.str(s, "callPutFlag"));
        row.addProperty("conversionRatio", s.has("conversionRatio") ? s.get("conversionRatio").getAsDouble() : 0.0);
        row.addProperty("maturityDate", Data.str(s, "maturityDate"));
        row.addProperty("strickPrice", s.has("strickPrice") ? s.get("strickPrice").getAsDouble() : 0.0);
        row.addProperty("lastTradingDate", Data.str(s, "lastTradingDate"));
        return row;
    }

    private void loadPlates(String start) {
        JsonObject data = Data.read("plates.json");
        Map<String, JsonObject> byKey = new LinkedHashMap<>();
        for (JsonElement e : data.getAsJsonArray("stockPlates")) {
            JsonObject p = e.getAsJsonObject();
            byKey.put(Data.str(p, "key"), p);
            stockPlateList.add(p);
        }
        for (JsonObject s : stockList) {
            for (JsonElement k : s.getAsJsonArray("plates")) {
                JsonObject p = byKey.get(k.getAsString());
                JsonObject row = plateRow(p, Data.str(s, "exchangeNo"), Data.str(s, "stockNo"), "10");
                row.addProperty("plateGroupId", "stock");
                row.addProperty("plateGroupName", "行业");
                row.addProperty("plateGroupNameEn", "Industries");
                row.addProperty("groupSortId", 2);
                plates.put(Data.str(p, "plateId") + "," + Data.str(s, "stockNo"), row, start);
            }
        }
        Set<String> done = new HashSet<>();
        for (JsonElement e : data.getAsJsonArray("futuresPlates")) {
            JsonObject p = e.getAsJsonObject();
            for (Contract c : MarketData.get().contracts()) {
                if (!c.sector.equals(Data.str(p, "sector")) || !done.add(c.exchange + "," + c.commodity)) {
                    continue;
                }
                JsonObject row = plateRow(p, c.exchange, c.commodity, c.type);
                row.addProperty("plateGroupId", "futures");
                row.addProperty("plateGroupName", "期货");
                row.addProperty("plateGroupNameEn", "Futures");
                row.addProperty("groupSortId", 1);
                plates.put(Data.str(p, "plateId") + "," + c.exchange + "," + c.commodity, row, start);
            }
        }
    }

    private static JsonObject plateRow(JsonObject p, String exchange, String commodity, String type) {
        JsonObject row = new JsonObject();
        row.addProperty("plateId", Data.str(p, "plateId"));
        row.addProperty("plateName", Data.str(p, "plateName"));
        row.addProperty("plateNameEn", Data.str(p, "plateNameEn"));
        row.addProperty("sortId", p.get("sortId").getAsInt());
        row.addProperty("exchangeNo", exchange);
        row.addProperty("commodityNo", commodity);
        row.addProperty("commodityType", type);
        return row;
    }

    private void loadTradeLines(StandIns registry, String start) {
        for (JsonElement e : Data.read("tradelines.json").getAsJsonArray("lines")) {
            JsonObject l = e.getAsJsonObject();
            String address = registry == null ? null : registry.address(Data.str(l, "server"));
            if (address == null || !address.contains(":")) {
                continue;
            }
            String host = address.substring(0, address.lastIndexOf(':'));
            String port = address.substring(address.lastIndexOf(':') + 1);
            JsonObject row = new JsonObject();
            row.addProperty("id", Data.str(l, "id"));
            row.addProperty("brokerId", Data.str(l, "brokerId"));
            row.addProperty("brokerName", Data.str(l, "brokerName"));
            row.addProperty("commodityType", Data.str(l, "commodityType"));
            row.addProperty("plateFormId", Data.str(l, "plateFormId"));
            row.addProperty("tradeIp", host);
            row.addProperty("tradePort", port);
            row.addProperty("marketIp", "");
            row.addProperty("marketPort", "");
            row.addProperty("sort", l.get("sort").getAsInt());
            row.addProperty("isShow", "1");
            row.addProperty("createBy", "standin");
            row.addProperty("createDate", start);
            row.addProperty("updateBy", "standin");
            tradeLines.put(Data.str(l, "id"), row, start);
            if ("01".equals(Data.str(l, "commodityType"))) {
                String broker = Data.str(l, "brokerId");
                broker = broker.contains("-") ? broker.substring(0, broker.indexOf('-')) : broker;
                putDict("ctp_appid_authcode", broker, Data.str(l, "appId"), Data.str(l, "authCode"), 900, start);
                putDict("ctp_tradeIp", broker, "CTP front", address, 900, start);
            }
        }
    }

    private static String key(JsonObject o, String a, String b) {
        return Data.str(o, a) + "," + Data.str(o, b);
    }

    // ---- the old gateway's sync calls ----

    /** The page the app asks for: {"dateTime","pageno","size"}. */
    static List<JsonObject> page(SyncTable table, JsonObject request) {
        String since = Data.str(request, "dateTime");
        int pageNo = Data.integer(request, "pageno", 1);
        int size = Data.integer(request, "size", 1000);
        return table.page(since, pageNo, size);
    }

    /** The futures page, of the futures types asked for (dataType "F,S,LX"). */
    List<JsonObject> futuresPage(JsonObject request) {
        return filter(page(futures, request), "futuresType", Data.str(request, "dataType"));
    }

    /** The stocks or warrants page, of the stock types asked for (dataType "0,2,3,..." or "1"). */
    List<JsonObject> stocksPage(JsonObject request) {
        return filter(page(stocks, request), "stockType", Data.str(request, "dataType"));
    }

    /**
     * Leaves out the rows whose field is not among the comma-separated types. Paging happens
     * before the filter, so a page may come back short but never empty while pages remain, except
     * when a whole page is of other types; the app then stops early, as it would with the broker.
     */
    private static List<JsonObject> filter(List<JsonObject> rows, String field, String types) {
        if (types.isEmpty()) {
            return rows;
        }
        Set<String> wanted = new HashSet<>(Arrays.asList(types.split(",")));
        List<JsonObject> result = new ArrayList<>();
        for (JsonObject r : rows) {
            if (wanted.contains(Data.str(r, field))) {
                result.add(r);
            }
        }
        return result;
    }

    /**
     * The exchange menu (operate/scfutures/getBlockMenu): three headings, the international
     * exchanges, the futures plates and the main contracts.
     */
    JsonObject blockMenu() {
        JsonArray groups = new JsonArray();
        JsonObject exchanges = block("1", "交易所", "Exchanges", "0", "1", "1", "0", "");
        JsonArray exchangeList = new JsonArray();
        int weight = 0;
        for (Exchange x : MarketData.get().exchanges()) {
            boolean china = false;
            for (Contract c : MarketData.get().contracts()) {
                china |= c.exchange.equals(x.code) && c.isChina();
            }
            if (!china) {
                exchangeList.add(block("1." + x.code, x.nameZh, x.nameEn, "1", "0", String.valueOf(++weight), "0", x.code));
            }
        }
        groups.add(group(exchanges, exchangeList));

        JsonObject plateTitle = block("2", "板块", "Plates", "0", "1", "2", "1", "");
        JsonArray plateList = new JsonArray();
        weight = 0;
        Set<String> seen = new HashSet<>();
        for (JsonObject p : plates.live()) {
            if (Data.str(p, "commodityType").startsWith("0") && seen.add(Data.str(p, "plateId"))) {
                plateList.add(block("2." + Data.str(p, "plateId"), Data.str(p, "plateName"), Data.str(p, "plateNameEn"),
                        "2", "0", String.valueOf(++weight), "1", Data.str(p, "plateId")));
            }
        }
        groups.add(group(plateTitle, plateList));

        JsonObject mainTitle = block("3", "主力合约", "Main contracts", "0", "1", "3", "2", "");
        JsonArray mainList = new JsonArray();
        mainList.add(block("3.main", "主力合约", "Main contracts", "3", "0", "1", "2", "main"));
        groups.add(group(mainTitle, mainList));

        JsonObject menu = new JsonObject();
        menu.addProperty("result", true);
        menu.add("data", groups);
        return menu;
    }

    private static JsonObject group(JsonObject title, JsonArray list) {
        JsonObject g = new JsonObject();
        g.add("title", title);
        g.add("list", list);
        return g;
    }

    private static JsonObject block(String id, String name, String nameEn, String parent, String isTitle,
                                    String weightOrIndex, String type, String code) {
        JsonObject b = new JsonObject();
        b.addProperty("blockId", id);
        b.addProperty("blockName", name);
        b.addProperty("blockEnName", nameEn);
        b.addProperty("parentId", parent);
        b.addProperty("fullIdPath", "1".equals(isTitle) ? id : parent + "." + id);
        b.addProperty("weight", weightOrIndex);
        b.addProperty("isTitle", isTitle);
        b.addProperty("type", type);
        b.addProperty("titleIndex", "1".equals(isTitle) ? weightOrIndex : "");
        b.addProperty("code", code);
        return b;
    }
}
