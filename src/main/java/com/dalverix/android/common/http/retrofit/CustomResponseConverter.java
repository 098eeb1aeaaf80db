/*
 * Converts a response body into T in one of three ways: it returns the raw text, parses the whole
 * JSON, or parses only the value under a configured key. Errors the server signals inside the JSON
 * become RuntimeExceptions carrying the server's message, so callers see them as failures rather
 * than results. The body is read fully into a string first and is closed in the finally blocks of
 * both JSON paths.
 */
package com.dalverix.android.common.http.retrofit;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Converter;

/**
 * Json转换执行的规则，对返回的数据进行解析，用key字段取出需要的值。
 * 成功返回对应的实体类，失败时抛出带错误信息的异常
 */
public class CustomResponseConverter<T> implements Converter<ResponseBody, T> {
    /**
     * When true, the body text is returned unparsed as T, which only works when T is String.
     */
    private final boolean string;
    private final Gson gson;
    private final TypeAdapter<T> adapter;
    /**
     * An empty key means the whole document is parsed; any other value names the field that holds
     * the payload. It must not be null, since equals is called on it.
     */
    private final String key;

    public CustomResponseConverter(Gson gson, TypeAdapter<T> adapter, String key, boolean string) {
        this.gson = gson;
        this.adapter = adapter;
        this.key = key;
        this.string = string;
    }


    @Override
    public T convert(ResponseBody value) throws IOException {
        String response = value.string();
        if (string) return (T) response;
        if (key.equals("")) {
            //不需要取出key对应的值,直接解析整个json
            try {
                JSONObject response2Json = new JSONObject(response);
                // A missing "result" counts as success, and only an explicit false triggers the
                // error checks, with "resp" preferred over "message". When "result" is false but
                // neither field exists, parsing continues as normal.
                boolean result = response2Json.optBoolean("result", true);
                if(!result){
                    if (response2Json.has("resp")) {
                        String errMsg = response2Json.getString("resp");
                        throw new RuntimeException(errMsg);
                    }else if(response2Json.has("message")){
                        String errMsg = response2Json.getString("message");
                        throw new RuntimeException(errMsg);
                    }
                }
                return adapter.fromJson(response);
            } catch (JSONException e) {
                // Text that is not a JSON object is handed back as-is under an unchecked cast,
                // which only works when T is String.
                return (T) response;
            } finally {
                value.close();
            }
        } else {
            try {
                JSONObject jsonObject = new JSONObject(response);

                if (jsonObject.has(key)) {
                    // With key "data", for example, {"data":{"id":7}} leaves {"id":7} for the
                    // adapter to parse.
                    response = jsonObject.get(key).toString();
                    return adapter.fromJson(response);
                } else if (jsonObject.has("resp")) {
                    throw new RuntimeException(jsonObject.get("resp").toString());
                } else {
                    throw new RuntimeException("无法解析服务器数据");
                }

            } catch (JSONException e) {
                // Malformed JSON becomes a RuntimeException carrying the parser's message, unlike
                // the empty-key path, which returns the raw text.
                throw new RuntimeException(e.getMessage());
            } finally {
                value.close();
            }
        }
    }
}
