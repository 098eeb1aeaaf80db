// Part of the stand-in for the broker's HTTP servers (standin.http.HttpStandIn): an answer and the
// envelopes the app's parsers read.
package standin.http;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;

/** One HTTP answer: status, content type and body. */
final class Reply {
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().serializeNulls().create();

    final int status;
    final String contentType;
    final byte[] body;

    Reply(int status, String contentType, byte[] body) {
        this.status = status;
        this.contentType = contentType;
        this.body = body;
    }

    static Reply text(String text) {
        return new Reply(200, "text/plain; charset=utf-8", text.getBytes(StandardCharsets.UTF_8));
    }

    static Reply html(String html) {
        return new Reply(200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }

    static Reply xml(String xml) {
        return new Reply(200, "text/xml; charset=utf-8", xml.getBytes(StandardCharsets.UTF_8));
    }

    static Reply json(Object value) {
        String s = value instanceof JsonElement ? GSON.toJson((JsonElement) value) : GSON.toJson(value);
        return new Reply(200, "application/json; charset=utf-8", s.getBytes(StandardCharsets.UTF_8));
    }

    static Reply status(int status, String text) {
        return new Reply(status, "text/plain; charset=utf-8", text.getBytes(StandardCharsets.UTF_8));
    }

    /** The old gateway's answer: {"result":true,"key":value}. */
    static Reply old(String key, Object value) {
        JsonObject o = new JsonObject();
        o.addProperty("result", true);
        o.add(key, GSON.toJsonTree(value));
        return json(o);
    }

    /** The old gateway's refusal: {"result":false,"resp":message}. */
    static Reply oldFail(String message) {
        JsonObject o = new JsonObject();
        o.addProperty("result", false);
        o.addProperty("resp", message);
        return json(o);
    }

    /** {"code":code,"msg":msg,"data":data} (the member, news, push, voice and IPO servers). */
    static Reply baseBean(int code, String msg, Object data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        o.add("data", GSON.toJsonTree(data));
        return json(o);
    }

    /** {"code":code,"message":message,"data":data} (the stock-pick server). */
    static Reply stockPick(int code, String message, Object data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("message", message);
        o.add("data", GSON.toJsonTree(data));
        return json(o);
    }
}
