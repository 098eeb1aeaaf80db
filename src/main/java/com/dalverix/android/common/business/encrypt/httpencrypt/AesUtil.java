/*
 * Stateless static helper: each encryptAES call builds its own Cipher, so it can be used from any
 * thread. Any failure is printed and turned into an empty string instead of an exception.
 */
package com.dalverix.android.common.business.encrypt.httpencrypt;

import com.dalverix.android.common.business.encrypt.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * 描述: 接口参数AES加密工具类
 * Encrypts secrets sent to the member (HTTP) server, such as passwords and third-party open IDs,
 * with AES/CBC/PKCS5Padding under a key and IV shared with that server, and returns one-line
 * Base64. The server decrypts with the same KEY and IV.
 */
public class AesUtil {

    /**
     * 密钥，16个ASCII字符（AES-128）
     */
    private static final String KEY = "memberHttpAesKey";
    /**
     * 偏移向量，16个ASCII字符
     */
    private static final String IV = "memberHttpAesIv1";
    private static final String ALGORITHM = "AES/CBC/PKCS5Padding";

    /**
     * 加密
     *
     * @param content 明文
     * @return Base64编码的密文；content为null或加密失败时返回""
     */
    public static String encryptAES(String content) {
        // Null gives "" without trying to encrypt, just as a failed encryption does.
        if (content == null) {
            return "";
        }
        try {
            Cipher cipher = Cipher.getInstance(ALGORITHM);
            cipher.init(Cipher.ENCRYPT_MODE,
                    new SecretKeySpec(KEY.getBytes(StandardCharsets.US_ASCII), "AES"),
                    new IvParameterSpec(IV.getBytes(StandardCharsets.US_ASCII)));
            // Example: a 5-byte password pads to one 16-byte block, which Base64 turns into 24
            // characters.
            return Base64.encode(cipher.doFinal(content.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}
