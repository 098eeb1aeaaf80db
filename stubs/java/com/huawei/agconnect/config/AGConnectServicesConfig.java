// Stand-in for Huawei AppGallery Connect (com.huawei.agconnect), which no registry serves. Here:
// reads the app's agconnect-services.json from its assets; a path such as "client/app_id" names
// nested JSON keys. Without the file, or without the key, the value is null.
package com.huawei.agconnect.config;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public final class AGConnectServicesConfig {

    private static final String FILE_NAME = "agconnect-services.json";

    private final JSONObject config;

    private AGConnectServicesConfig(JSONObject config) {
        this.config = config;
    }

    public static AGConnectServicesConfig fromContext(Context context) {
        return new AGConnectServicesConfig(read(context));
    }

    public String getString(String path) {
        if (config == null || path == null) {
            return null;
        }
        String[] keys = path.split("/");
        JSONObject node = config;
        for (int i = 0; i < keys.length - 1; i++) {
            node = node.optJSONObject(keys[i]);
            if (node == null) {
                return null;
            }
        }
        Object value = node.opt(keys[keys.length - 1]);
        return value == null || value == JSONObject.NULL ? null : String.valueOf(value);
    }

    private static JSONObject read(Context context) {
        try (InputStream in = context.getAssets().open(FILE_NAME)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return new JSONObject(out.toString("UTF-8"));
        } catch (IOException | JSONException e) {
            return null;
        }
    }
}
