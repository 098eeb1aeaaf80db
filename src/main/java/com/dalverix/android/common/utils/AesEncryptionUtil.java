/*
 * Encrypts and decrypts strings with AES in CBC mode with PKCS5 padding, passing ciphertext around
 * as Base64 text. The key and IV are kept as Base64 strings in static fields. setKeyAndIv sets and
 * persists them; otherwise each getter loads its field from shared preferences when it finds the
 * field empty. encrypt and decrypt read both values through those getters on every call and return
 * null instead of throwing when any step fails.
 */
package com.dalverix.android.common.utils;

import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import com.dalverix.android.common.base.GlobalBaseApp;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AesEncryptionUtil {
    private static String SECRET_KEY = "";
    private static String INIT_VECTOR = "";

    private static final String ALGORITHM = "AES/CBC/PKCS5Padding";
    private static final String CHARSET = "UTF-8";

    public static String getSecretKey() {
        if (TextUtils.isEmpty(SECRET_KEY)) {
            SECRET_KEY = SharePrefUtil.get(GlobalBaseApp.getInstance(), "sp_aes_secret_key");
        }
        return SECRET_KEY;
    }

    public static String getInitVector() {
        if (TextUtils.isEmpty(INIT_VECTOR)) {
            INIT_VECTOR = SharePrefUtil.get(GlobalBaseApp.getInstance(), "sp_aes_init_vector");
        }
        return INIT_VECTOR;
    }

    /**
     * The pair is rejected if either value is empty, so memory and preferences always have key and
     * IV replaced together.
     */
    public static void setKeyAndIv(String key, String iv) {
        if (TextUtils.isEmpty(key) || TextUtils.isEmpty(iv)) {
            return;
        }

        SECRET_KEY = key;
        INIT_VECTOR = iv;

        SharePrefUtil.put(GlobalBaseApp.getInstance(), "sp_aes_secret_key", SECRET_KEY);
        SharePrefUtil.put(GlobalBaseApp.getInstance(), "sp_aes_init_vector", INIT_VECTOR);
    }


    public static String encrypt(String content) {
        try {
            Cipher cipher = Cipher.getInstance(ALGORITHM);
            // The stored strings are Base64-decoded to raw bytes. Cipher init throws, and the
            // method returns null, unless the key decodes to 16, 24 or 32 bytes and the IV to 16
            // bytes.
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(decode(getSecretKey()), "AES"),
                    new IvParameterSpec(decode(getInitVector())));
            byte data[] = content.getBytes(CHARSET);
            byte[] encrypted = cipher.doFinal(data);
            // Base64.DEFAULT breaks longer output into lines; decrypt decodes with the same flag.
            return Base64.encodeToString(encrypted, Base64.DEFAULT);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static String decrypt(String data) {
        try {
            Cipher cipher = Cipher.getInstance(ALGORITHM);
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(decode(getSecretKey()), "AES"),
                    new IvParameterSpec(decode(getInitVector())));
            // A wrong key or IV, corrupt Base64 or bad padding all reach the catch block and give
            // null.
            byte[] decryptedBytes = cipher.doFinal(Base64.decode(data, Base64.DEFAULT));
            return new String(decryptedBytes, CHARSET);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static void test() {
        String encrypt = AesEncryptionUtil.encrypt("888888");
        String decrypt = AesEncryptionUtil.decrypt(encrypt);
        Log.e("TAG", "encrypt: " + encrypt);
        Log.e("TAG", "decrypt: " + decrypt);
    }

    private static byte[] decode(String text) {
        byte[] keyBytes = text.getBytes();
        return Base64.decode(keyBytes, Base64.DEFAULT);
    }


}
