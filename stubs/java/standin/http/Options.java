// Part of the stand-in for the broker's HTTP servers (standin.http.HttpStandIn): the options on
// futures of the shared market data (standin.market.MarketData.options()), as the old gateway
// lists them (operate/scfutures/getOptionCommodity, getOptionCommodityOne).
package standin.http;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import standin.market.Contract;
import standin.market.MarketData;

/**
 * The option lists: one option commodity row per underlying futures contract that has options,
 * and the options of one underlying in the futures table's row form (options table).
 */
final class Options {
    private final Clock clock;

    Options(Clock clock) {
        this.clock = clock;
    }

    /** operate/scfutures/getOptionCommodity: one row per underlying, in the data file's order. */
    List<JsonObject> commodities() {
        Map<String, JsonObject> rows = new LinkedHashMap<>();
        for (Contract o : MarketData.get().options()) {
            Contract u = o.underlying;
            if (rows.containsKey(u.key())) {
                continue;
            }
            JsonObject row = new JsonObject();
            row.addProperty("code", o.optionCommodity);
            row.addProperty("commodityName", o.optionNameZh);
            row.addProperty("commodityNameEn", o.optionNameEn);
            row.addProperty("delFlag", "0");
            row.addProperty("exchangeNo", u.exchange);
            row.addProperty("futuresCode", u.code);
            row.addProperty("optionCommodityNo", o.optionCommodity);
            row.addProperty("updateTime", clock.start);
            rows.put(u.key(), row);
        }
        return new ArrayList<>(rows.values());
    }

    /**
     * operate/scfutures/getOptionCommodityOne: the options whose underlying has the code the
     * request names (its field exchangeNo carries the underlying's code, e.g. CL2702).
     */
    List<JsonObject> series(JsonObject request) {
        String underlying = Data.str(request, "exchangeNo");
        List<JsonObject> rows = new ArrayList<>();
        for (Contract o : MarketData.get().options()) {
            if (!o.underlying.code.equals(underlying)) {
                continue;
            }
            JsonObject row = Reference.contractRow(o, o.optionCommodity, o.optionContractNo());
            row.addProperty("optionCommodityNo", o.optionCommodity);
            // R a call, F a put (the options table's optionType)
            row.addProperty("optionType", o.callPut == 'C' ? "R" : "F");
            row.addProperty("optionStyle", "E");
            row.addProperty("futuresCode", o.underlying.code);
            row.addProperty("isSfuture", "0");
            row.addProperty("updateDate", clock.start);
            row.addProperty("delFlag", "0");
            rows.add(row);
        }
        return rows;
    }
}
