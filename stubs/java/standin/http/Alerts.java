// Part of the stand-in for the broker's HTTP servers (standin.http.HttpStandIn): the push server
// (device registration, price alerts, notice switches).
package standin.http;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import standin.market.Contract;
import standin.market.MarketData;
import standin.market.Quote;

/**
 * Per device: its push registration, its price alerts and its notice switches. An alert waits
 * (state 0) until the contract's price reaches it: price-hight when the last price is at or above
 * highPrice, price-low at or below lowPrice, ordernum when a best bid or ask size reaches
 * guadanNum; it is then triggered (state 1) with the price and time.
 */
final class Alerts {
    private final Map<String, List<JsonObject>> alerts = new LinkedHashMap<>();
    private final Map<String, JsonObject> switches = new LinkedHashMap<>();
    private final Map<String, Integer> pushUsers = new LinkedHashMap<>();
    private final Clock clock;
    private int nextId = 1;
    private int nextUser = 1;

    Alerts(Clock clock) {
        this.clock = clock;
    }

    /** notification/sysNotify/addNotifyUserConfig: data is the device's push user id. */
    synchronized Reply register(Call c) {
        JsonObject b = c.json();
        String device = Data.str(b, "deviceNo");
        if (device.isEmpty()) {
            return Reply.baseBean(1, "No device", null);
        }
        Integer id = pushUsers.get(device);
        if (id == null) {
            id = nextUser++;
            pushUsers.put(device, id);
        }
        return Reply.baseBean(0, "ok", id);
    }

    /** Checks the device's waiting alerts against the prices now. */
    private void check(String device) {
        for (JsonObject a : alerts.getOrDefault(device, new ArrayList<>())) {
            if (!"0".equals(Data.str(a, "state"))) {
                continue;
            }
            Contract k = MarketData.get().find(Data.str(a, "exchangeNo"), Data.str(a, "contractNo"));
            if (k == null) {
                continue;
            }
            Quote q = MarketData.get().quote(k);
            String type = Data.str(a, "triggerType");
            boolean hit = false;
            double price = q.last;
            if ("price-hight".equals(type) && !Data.str(a, "highPrice").isEmpty()) {
                hit = q.last >= Data.number(a, "highPrice", Double.MAX_VALUE);
            } else if ("price-low".equals(type) && !Data.str(a, "lowPrice").isEmpty()) {
                hit = q.last <= Data.number(a, "lowPrice", -Double.MAX_VALUE);
            } else if ("ordernum".equals(type) && !Data.str(a, "guadanNum").isEmpty()) {
                double n = Data.number(a, "guadanNum", Double.MAX_VALUE);
                hit = q.bidSize[0] >= n || q.askSize[0] >= n;
            }
            if (hit) {
                a.addProperty("state", "1");
                a.addProperty("triggerPrice", k.format(price));
                a.addProperty("triggerTime", clock.now());
            }
        }
    }

    private static JsonObject view(JsonObject a) {
        JsonObject o = new JsonObject();
        for (String k : new String[]{"subscribeId", "exchangeNo", "contractNo", "contractName", "commodityType", "triggerType",
                "highPrice", "lowPrice", "guadanNum", "triggerPrice", "triggerTime"}) {
            o.addProperty(k, Data.str(a, k));
        }
        return o;
    }

    private Reply list(String device, String state) {
        check(device);
        JsonArray data = new JsonArray();
        for (JsonObject a : alerts.getOrDefault(device, new ArrayList<>())) {
            if (state.isEmpty() || state.equals(Data.str(a, "state"))) {
                data.add(view(a));
            }
        }
        return Reply.baseBean(0, "ok", data);
    }

    /** market-subscribe/subscribe/getSubscribeInfoByDeviceNo?deviceNo&state. */
    synchronized Reply get(Call c) {
        return list(c.q("deviceNo"), c.q("state"));
    }

    /**
     * market-subscribe/subscribe/batchAdd {"deviceNo","subscribes":[...]}: sets the alerts given
     * (one per contract and trigger type, replacing a waiting one) and answers the waiting alerts.
     */
    synchronized Reply batchAdd(Call c) {
        JsonObject b = c.json();
        String device = Data.str(b, "deviceNo");
        List<JsonObject> mine = alerts.computeIfAbsent(device, k -> new ArrayList<>());
        if (b.has("subscribes") && b.get("subscribes").isJsonArray()) {
            for (JsonElement e : b.getAsJsonArray("subscribes")) {
                JsonObject s = e.getAsJsonObject();
                mine.removeIf(a -> "0".equals(Data.str(a, "state"))
                        && Data.str(a, "exchangeNo").equals(Data.str(s, "exchangeNo"))
                        && Data.str(a, "contractNo").equals(Data.str(s, "contractNo"))
                        && Data.str(a, "triggerType").equals(Data.str(s, "triggerType")));
                JsonObject a = new JsonObject();
                a.addProperty("subscribeId", String.valueOf(nextId++));
                for (String k : new String[]{"exchangeNo", "contractNo", "contractName", "commodityType", "triggerType",
                        "highPrice", "lowPrice", "guadanNum"}) {
                    a.addProperty(k, Data.str(s, k));
                }
                a.addProperty("triggerPrice", "");
                a.addProperty("triggerTime", "");
                a.addProperty("state", "0");
                mine.add(a);
            }
        }
        return list(device, "0");
    }

    /** market-subscribe/subscribe/batchDeleteBySubscribeIds {"subscribeIds":[...]}. */
    synchronized Reply batchDelete(Call c) {
        JsonObject b = c.json();
        List<String> ids = new ArrayList<>();
        if (b.has("subscribeIds") && b.get("subscribeIds").isJsonArray()) {
            for (JsonElement e : b.getAsJsonArray("subscribeIds")) {
                ids.add(e.getAsString());
            }
        }
        for (List<JsonObject> mine : alerts.values()) {
            mine.removeIf(a -> ids.contains(Data.str(a, "subscribeId")));
        }
        return Reply.baseBean(0, "ok", null);
    }

    /** market-subscribe/subscribe/deleteAllMarketSubscribeByDeviceNo?deviceNo&state. */
    synchronized Reply deleteAll(Call c) {
        String state = c.q("state");
        List<JsonObject> mine = alerts.get(c.q("deviceNo"));
        if (mine != null) {
            mine.removeIf(a -> state.isEmpty() || state.equals(Data.str(a, "state")));
        }
        return Reply.baseBean(0, "ok", null);
    }

    /** notification/sysNotify/getUserNotifySwitchByDeviceNo?deviceNo: both switches, on at first. */
    synchronized Reply getSwitches(Call c) {
        JsonObject s = switches.computeIfAbsent(c.q("deviceNo"), k -> {
            JsonObject o = new JsonObject();
            o.addProperty("priceAndOrderNumlFlag", true);
            o.addProperty("ipoStocksFlag", true);
            return o;
        });
        JsonObject o = new JsonObject();
        o.addProperty("code", 0);
        o.add("data", s.deepCopy());
        return Reply.json(o);
    }

    /** notification/sysNotify/updateUserNotifySwitchByDeviceNo?userId {"deviceNo",flags}. */
    synchronized Reply setSwitches(Call c) {
        JsonObject b = c.json();
        String device = Data.str(b, "deviceNo");
        if (device.isEmpty()) {
            JsonObject o = new JsonObject();
            o.addProperty("code", 1);
            o.addProperty("msg", "No device");
            return Reply.json(o);
        }
        JsonObject s = new JsonObject();
        s.addProperty("priceAndOrderNumlFlag", Data.bool(b, "priceAndOrderNumlFlag"));
        s.addProperty("ipoStocksFlag", Data.bool(b, "ipoStocksFlag"));
        switches.put(device, s);
        JsonObject o = new JsonObject();
        o.addProperty("code", 0);
        o.addProperty("msg", "ok");
        return Reply.json(o);
    }
}
