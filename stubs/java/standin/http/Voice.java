// Part of the stand-in for the broker's HTTP servers (standin.http.HttpStandIn): the voice
// assistant server (device token, tips, question parsing, chat history).
package standin.http;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

import standin.market.Contract;
import standin.market.MarketData;

/**
 * A token per device (sent back in the "token" header), the tips of voice.json, and questions
 * parsed into what the app should show: the contract they name (by Chinese or English commodity
 * name or code, the main contract of that commodity), and whether a quote (M), a time-share chart
 * (T) or a K-line (K) is asked for.
 */
final class Voice {
    private final Map<String, String> tokens = new LinkedHashMap<>();
    private final Map<String, List<JsonObject>> chats = new LinkedHashMap<>();
    private final JsonObject tips = Data.read("voice.json");

    synchronized Reply token(Call c) {
        String device = Data.str(c.json(), "deviceNo");
        if (device.isEmpty()) {
            return Reply.baseBean(1, "No device", null);
        }
        String token = UUID.randomUUID().toString();
        tokens.put(token, device);
        return Reply.baseBean(200, "ok", token);
    }

    private String device(Call c) {
        String token = c.header("token");
        return token == null ? null : tokens.get(token);
    }

    private static Reply refused() {
        return Reply.baseBean(401, "Invalid token", null);
    }

    /** broadcast/getTips?flag: 0 suggested questions, 1 help. */
    synchronized Reply tips(Call c) {
        if (device(c) == null) {
            return refused();
        }
        JsonObject set = tips.getAsJsonObject("0".equals(c.q("flag")) ? "questions" : "help");
        List<Contract> mains = new ArrayList<>();
        for (Contract k : MarketData.get().contracts()) {
            if (k.main) {
                mains.add(k);
            }
        }
        JsonObject d = new JsonObject();
        d.add("tipsList", fill(set.getAsJsonArray("zh"), mains, false));
        d.add("tipsEnList", fill(set.getAsJsonArray("en"), mains, true));
        return Reply.baseBean(200, "ok", d);
    }

    private static JsonArray fill(JsonArray groups, List<Contract> mains, boolean en) {
        JsonArray out = groups.deepCopy();
        int n = 0;
        for (JsonElement g : out) {
            for (JsonElement item : g.getAsJsonObject().getAsJsonArray("content")) {
                JsonArray filled = new JsonArray();
                for (JsonElement tip : item.getAsJsonObject().getAsJsonArray("tips")) {
                    Contract k = mains.get(n++ % mains.size());
                    filled.add(tip.getAsString().replace("{contract}", en ? k.commodityEn : k.commodityZh));
                }
                item.getAsJsonObject().add("tips", filled);
            }
        }
        return out;
    }

    /** broadcast/questionParsingGpt {"deviceNo","content","language"}. */
    synchronized Reply question(Call c) {
        if (device(c) == null) {
            return refused();
        }
        JsonObject b = c.json();
        String text = Data.str(b, "content");
        String lower = text.toLowerCase(Locale.ROOT);
        Contract found = null;
        int foundLength = 0;
        for (Contract k : MarketData.get().contracts()) {
            for (String name : new String[]{k.commodityZh.toLowerCase(Locale.ROOT), k.commodityEn.toLowerCase(Locale.ROOT), k.code.toLowerCase(Locale.ROOT)}) {
                if (!name.isEmpty() && lower.contains(name) && name.length() > foundLength) {
                    Contract main = MarketData.get().mainContract(k.exchange, k.commodity);
                    found = name.equals(k.code.toLowerCase(Locale.ROOT)) || main == null ? k : main;
                    foundLength = name.length();
                }
            }
        }
        JsonObject d = new JsonObject();
        d.addProperty("type", "A");
        d.addProperty("content", text);
        if (found == null) {
            d.addProperty("classification", "N");
            return Reply.baseBean(200, "ok", d);
        }
        d.addProperty("classification", "M");
        d.addProperty("exchangeNo", found.exchange);
        d.addProperty("code", found.code);
        if (lower.contains("k线") || lower.contains("k-line") || lower.contains("kline") || lower.contains("candle")) {
            d.addProperty("marketType", "K");
            d.addProperty("marketTypeSub", lower.contains("周") || lower.contains("week") ? "L"
                    : lower.contains("月") || lower.contains("month") ? "M" : "K");
        } else if (lower.contains("分时") || lower.contains("time-share") || lower.contains("intraday")) {
            d.addProperty("marketType", "T");
            d.addProperty("marketTypeSub", lower.contains("五日") || lower.contains("5-day") || lower.contains("five") ? "B" : "A");
        } else {
            d.addProperty("marketType", "M");
            d.addProperty("marketTypeSub", lower.contains("最高") || lower.contains("high") ? "H"
                    : lower.contains("最低") || lower.contains("low") ? "L"
                    : lower.contains("开盘") || lower.contains("open") ? "O"
                    : lower.contains("涨跌") || lower.contains("涨了") || lower.contains("跌了") || lower.contains(" up ") || lower.contains("change") ? "Z"
                    : lower.contains("主力") || lower.contains("main") ? "M" : "A");
        }
        return Reply.baseBean(200, "ok", d);
    }

    /** broadcast/getChatList?deviceNo: the chats saved from that device. */
    synchronized Reply history(Call c) {
        if (device(c) == null) {
            return refused();
        }
        JsonArray a = new JsonArray();
        for (JsonObject o : chats.getOrDefault(c.q("deviceNo"), new ArrayList<>())) {
            a.add(o.deepCopy());
        }
        return Reply.baseBean(200, "ok", a);
    }

    /** broadcast/saveChat: one line of the conversation. */
    synchronized Reply save(Call c) {
        String device = device(c);
        if (device == null) {
            return refused();
        }
        chats.computeIfAbsent(device, k -> new ArrayList<>()).add(c.json());
        return Reply.baseBean(200, "ok", null);
    }
}
