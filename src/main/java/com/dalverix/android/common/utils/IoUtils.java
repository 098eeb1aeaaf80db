/*
 * Loads a bundled JSON asset and parses it with Gson into the global voice tips response.
 * readAsset turns the asset into one UTF-8 string or null, and inflateDataFromJSon replaces
 * Global.gVoiceTipsRsp only when both reading and parsing succeed.
 */
package com.dalverix.android.common.utils;

import android.content.Context;

import com.dalverix.android.common.base.Global;
import com.dalverix.android.common.businessmodel.http.jsonbean.VoiceTipsRsp;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * Reading bundled assets.
 */
public class IoUtils {

    private IoUtils() {
    }

    /**
     * Fills Global.gVoiceTipsRsp from the bundled JSON asset, the voice assistant's tips as the
     * server sends them. On a read or parse error the field is left as it was.
     */
    public static void inflateDataFromJSon(Context context, String assetName) {
        // An unreadable asset has already been logged in readAsset, so this only keeps the old
        // value.
        String json = readAsset(context, assetName);
        if (json == null) {
            return;
        }
        try {
            VoiceTipsRsp rsp = new Gson().fromJson(json, VoiceTipsRsp.class);
            // fromJson can return null for blank input, which would otherwise clear the field.
            if (rsp != null) {
                Global.gVoiceTipsRsp = rsp;
            }
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
    }

    /**
     * The asset's text, or null if it cannot be read.
     */
    private static String readAsset(Context context, String assetName) {
        try (InputStream in = context.getAssets().open(assetName);
             ByteArrayOutputStream out = new ByteArrayOutputStream()) {
            byte[] buffer = new byte[4096];
            int len;
            // Copies in 4096-byte chunks until read reports -1, so the asset size is never needed
            // up front.
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            LogUtils.e("IoUtils", "cannot read asset " + assetName + ": " + e.getMessage());
            return null;
        }
    }
}
