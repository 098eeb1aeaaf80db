// Part of the stand-in for the broker's HTTP servers (standin.http.HttpStandIn): one request as
// the app sent it, with the readers for the body forms the app uses.
package standin.http;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/** One HTTP request: method, path below the server root, query, headers and body. */
final class Call {
    final String method;
    /** The path without the leading '/', e.g. "zdtd/operate/sysdict/getSysDict". */
    final String path;
    final Map<String, String> query;
    final Map<String, List<String>> headers;
    final byte[] body;
    final String contentType;

    Call(String method, String path, String rawQuery, Map<String, List<String>> headers, byte[] body) {
        this.method = method;
        this.path = path;
        this.query = decodePairs(rawQuery);
        this.headers = headers;
        this.body = body;
        String type = header("Content-Type");
        this.contentType = type == null ? "" : type.toLowerCase(Locale.ROOT);
    }

    String header(String name) {
        for (Map.Entry<String, List<String>> e : headers.entrySet()) {
            if (e.getKey() != null && e.getKey().equalsIgnoreCase(name) && !e.getValue().isEmpty()) {
                return e.getValue().get(0);
            }
        }
        return null;
    }

    /** A query parameter, or "" when absent. */
    String q(String name) {
        String v = query.get(name);
        return v == null ? "" : v;
    }

    String text() {
        return new String(body, StandardCharsets.UTF_8);
    }

    /** The fields of an application/x-www-form-urlencoded body. */
    Map<String, String> form() {
        return decodePairs(text());
    }

    /**
     * The JSON of an old-gateway request: the form field jsonText, which the app sends as it is,
     * not URL-encoded, so it is the rest of the body after "jsonText=". An empty body is {}.
     */
    JsonObject oldJson() {
        String t = text();
        if (t.startsWith("jsonText=")) {
            t = t.substring("jsonText=".length());
        }
        return object(t);
    }

    /** The body as a JSON object ({} when empty or not an object). */
    JsonObject json() {
        return object(text());
    }

    /** The body as any JSON value (JsonNull when empty). */
    JsonElement jsonValue() {
        String t = text().trim();
        if (t.isEmpty()) {
            return JsonNull.INSTANCE;
        }
        return JsonParser.parseString(t);
    }

    /** The bearer token of the Authorization header, or null. */
    String bearer() {
        String auth = header("Authorization");
        if (auth == null) {
            return null;
        }
        auth = auth.trim();
        int space = auth.indexOf(' ');
        if (space < 0 || !auth.substring(0, space).equalsIgnoreCase("bearer")) {
            return null;
        }
        return auth.substring(space + 1).trim();
    }

    private static JsonObject object(String t) {
        t = t.trim();
        if (t.isEmpty()) {
            return new JsonObject();
        }
        JsonElement e = JsonParser.parseString(t);
        return e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
    }

    static Map<String, String> decodePairs(String raw) {
        Map<String, String> result = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) {
            return result;
        }
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            result.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return result;
    }

    @Override
    public String toString() {
        return method + " /" + path;
    }
}
