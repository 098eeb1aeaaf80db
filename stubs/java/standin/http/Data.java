// Part of the stand-in for the broker's HTTP servers (standin.http.HttpStandIn): reads its data
// files (stubs/resources/standin/http/*.json) and JSON fields.
package standin.http;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;

/** The data files and small JSON readers. */
final class Data {
    private Data() {
    }

    /** The data file standin/http/name as a JSON object. */
    static JsonObject read(String name) {
        try (InputStream in = Data.class.getResourceAsStream("/standin/http/" + name)) {
            if (in == null) {
                throw new IllegalStateException("missing data file standin/http/" + name);
            }
            return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** A field as text; "" when absent or null. */
    static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    /** A field as a whole number, given as a number or as text; dflt when absent or not a number. */
    static int integer(JsonObject o, String key, int dflt) {
        String s = str(o, key).trim();
        try {
            return s.isEmpty() ? dflt : (int) Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return dflt;
        }
    }

    static double number(JsonObject o, String key, double dflt) {
        String s = str(o, key).trim();
        try {
            return s.isEmpty() ? dflt : Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return dflt;
        }
    }

    static boolean bool(JsonObject o, String key) {
        return "true".equalsIgnoreCase(str(o, key)) || "1".equals(str(o, key));
    }
}
