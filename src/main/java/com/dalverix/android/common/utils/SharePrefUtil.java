/*
 * Keeps app settings in one multi-process MMKV store whose id is FILE_NAME. init must run before
 * any other method, because each of them opens that store with MMKV.mmkvWithID. transfer moves the
 * entries of the SharedPreferences file with the same name into MMKV. put picks the typed MMKV
 * writer from the value's runtime type, and get picks the typed reader from the runtime type of
 * the default, so a value is only read back as stored when the default has the same type as the
 * value written.
 */
package com.dalverix.android.common.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.tencent.mmkv.MMKV;

/**
 * SharePreference 存储数据
 */
public class SharePrefUtil {
    /**
     * Serves as both the MMKV instance id and the SharedPreferences file name, which is what lets
     * transfer copy from one to the other.
     */
    public static final String FILE_NAME = "newmtrader_sharedata";

    public static void init(Context context) {
        MMKV.initialize(context);
    }

    public static void transfer(Context context) {
        MMKV mmkv = MMKV.mmkvWithID(SharePrefUtil.FILE_NAME, MMKV.MULTI_PROCESS_MODE);
        SharedPreferences preferences = context.getSharedPreferences(SharePrefUtil.FILE_NAME,Context.MODE_PRIVATE);
        // Copies every entry of the preferences file into the MMKV store.
        mmkv.importFromSharedPreferences(preferences);
        // Clearing the source after the import means a later transfer call finds nothing to
        // import, so it cannot overwrite values written to MMKV since the first call.
        preferences.edit().clear().apply();
    }

    /** * 存储 */
    public static void put(Context context, String key, Object object) {
        MMKV mmkv = MMKV.mmkvWithID(FILE_NAME, MMKV.MULTI_PROCESS_MODE);
        // A null value has no runtime type to dispatch on, so it goes through the string writer.
        if(object == null){
            mmkv.putString(key,null);
        }else if (object instanceof String) {
            mmkv.putString(key, (String) object);
        } else if (object instanceof Integer) {
            mmkv.putInt(key, (Integer) object);
        } else if (object instanceof Boolean) {
            mmkv.putBoolean(key, (Boolean) object);
        } else if (object instanceof Float) {
            mmkv.putFloat(key, (Float) object);
        } else if (object instanceof Long) {
            mmkv.putLong(key, (Long) object);
        }else {
            // Any other type, such as Double, is stored as its toString text: put(ctx, "k", 1.5d)
            // stores "1.5", which reads back only through a String default, as in get(ctx, "k",
            // "").
            mmkv.putString(key, object.toString());
        }
    }

    /** * 获取 */
    public static Object get(Context context, String key, Object defaultObject) {
        MMKV mmkv = MMKV.mmkvWithID(FILE_NAME, MMKV.MULTI_PROCESS_MODE);
        // The default's runtime type chooses the decoder, and the default is also what comes back
        // when the key is missing; a null default, or a type outside these five, falls through to
        // null.
        if (defaultObject instanceof String) {
            return mmkv.decodeString(key, (String) defaultObject);
        } else if (defaultObject instanceof Integer) {
            return mmkv.decodeInt(key, (Integer) defaultObject);
        } else if (defaultObject instanceof Boolean) {
            return mmkv.decodeBool(key, (Boolean) defaultObject);
        } else if (defaultObject instanceof Float) {
            return mmkv.decodeFloat(key, (Float) defaultObject);
        } else if (defaultObject instanceof Long) {
            return mmkv.decodeLong(key, (Long) defaultObject);
        }
        return null;
    }

    public static String get(Context context, String key) {
        MMKV mmkv = MMKV.mmkvWithID(FILE_NAME, MMKV.MULTI_PROCESS_MODE);
        return mmkv.decodeString(key);
    }

    public static Boolean getBoolean(Context context, String key) {
        MMKV mmkv = MMKV.mmkvWithID(FILE_NAME, MMKV.MULTI_PROCESS_MODE);
        // When the key is absent this falls back to MMKV's own default; use the overload below to
        // pick the fallback.
        return mmkv.decodeBool(key);
    }

    public static Boolean getBoolean(Context context, String key,boolean defValue) {
        MMKV mmkv = MMKV.mmkvWithID(FILE_NAME, MMKV.MULTI_PROCESS_MODE);
        return mmkv.decodeBool(key, defValue);
    }

    /** * 删除 */
    public static void remove(Context context, String key) {
        MMKV mmkv = MMKV.mmkvWithID(FILE_NAME, MMKV.MULTI_PROCESS_MODE);
        mmkv.remove(key);
    }
}
