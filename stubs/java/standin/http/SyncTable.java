// Part of the stand-in for the broker's HTTP servers (standin.http.HttpStandIn): one reference
// table of the launch sync, with the versions the app pages through.
package standin.http;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Rows of one synced table (sysdict, futures, stocks ...), each stamped with the time it last
 * changed (updateDate, yyyy-MM-dd HH:mm:ss, compared as text like the app does). The app asks for
 * the rows changed after the latest stamp it holds, page by page; a deleted row stays with
 * delFlag "1" so that the app learns of the deletion.
 */
final class SyncTable {
    private final Map<String, JsonObject> rows = new LinkedHashMap<>();
    private final Clock clock;

    SyncTable(Clock clock) {
        this.clock = clock;
    }

    /** Adds or replaces the row known by key, stamped now. */
    void put(String key, JsonObject row) {
        put(key, row, clock.stamp());
    }

    /** Adds or replaces the row known by key with the given stamp (the data the server starts with). */
    synchronized void put(String key, JsonObject row, String stamp) {
        JsonObject copy = row.deepCopy();
        copy.addProperty("updateDate", stamp);
        if (!copy.has("delFlag")) {
            copy.addProperty("delFlag", "0");
        }
        rows.put(key, copy);
    }

    /** Marks the row known by key deleted (delFlag "1"), stamped now; false if there is none. */
    synchronized boolean delete(String key) {
        JsonObject row = rows.get(key);
        if (row == null) {
            return false;
        }
        row.addProperty("delFlag", "1");
        row.addProperty("updateDate", clock.stamp());
        return true;
    }

    synchronized JsonObject get(String key) {
        JsonObject row = rows.get(key);
        return row == null ? null : row.deepCopy();
    }

    /** Every live row (delFlag not "1"), in the order they were added. */
    synchronized List<JsonObject> live() {
        List<JsonObject> result = new ArrayList<>();
        for (JsonObject row : rows.values()) {
            if (!"1".equals(row.get("delFlag").getAsString())) {
                result.add(row.deepCopy());
            }
        }
        return result;
    }

    /**
     * Page pageNo (from 1) of size rows among those changed after since (all rows when since is
     * empty), oldest change first; an empty list once the pages are used up.
     */
    synchronized List<JsonObject> page(String since, int pageNo, int size) {
        List<JsonObject> changed = new ArrayList<>();
        for (JsonObject row : rows.values()) {
            if (since == null || since.isEmpty() || row.get("updateDate").getAsString().compareTo(since) > 0) {
                changed.add(row);
            }
        }
        changed.sort((a, b) -> a.get("updateDate").getAsString().compareTo(b.get("updateDate").getAsString()));
        List<JsonObject> result = new ArrayList<>();
        if (pageNo < 1 || size < 1) {
            return result;
        }
        int from = (pageNo - 1) * size;
        for (int i = from; i < changed.size() && i < from + size; i++) {
            result.add(changed.get(i).deepCopy());
        }
        return result;
    }
}
