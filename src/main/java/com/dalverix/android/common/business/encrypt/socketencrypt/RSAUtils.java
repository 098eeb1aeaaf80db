/*
 * The public key lives in two static strings filled by the feed. encryptByPublicKey must only run
 * after the REQ_PUBLIC_KEY reply has set them; before that getPublicKey throws. Each call rebuilds
 * the key from the decimal strings and creates a new Cipher.
 */
package com.dalverix.android.common.business.encrypt.socketencrypt;

import com.dalverix.android.common.business.encrypt.Base64;

import java.io.ByteArrayOutputStream;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.RSAPublicKeySpec;

import javax.crypto.Cipher;

/**
 * RSA公钥加密工具类（交易通讯密钥交换）
 * The trade server sends its public key in the REQ_PUBLIC_KEY reply as two decimal numbers, the
 * modulus and the public exponent; the feed stores them here. encryptByPublicKey then encrypts
 * with RSA/ECB/PKCS1Padding in blocks of (key bytes - 11) bytes, since one block cannot hold a
 * longer text, concatenates the cipher blocks (key bytes each) and returns them as Base64 text
 * in US-ASCII bytes. The server decodes the Base64, decrypts block by block and joins the parts.
 */
public class RSAUtils {
    /**
     * 公钥模数（十进制）
     */
    public static String PUBLIC_KEY_MODULUS = "";
    /**
     * 公钥指数（十进制）
     */
    public static String PUBLIC_KEY_EXPONENT = "";

    private static final String TRANSFORMATION = "RSA/ECB/PKCS1Padding";
    /**
     * PKCS#1 v1.5 padding takes 11 bytes of every block.
     */
    private static final int PADDING_LENGTH = 11;

    /**
     * 公钥加密
     *
     * @param data 明文（UTF-8）
     * @return Base64编码的密文（US-ASCII字节）
     * @throws Exception 公钥未设置或无效时
     */
    public static byte[] encryptByPublicKey(String data) throws Exception {
        RSAPublicKey publicKey = getPublicKey(PUBLIC_KEY_MODULUS, PUBLIC_KEY_EXPONENT);
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(Cipher.ENCRYPT_MODE, publicKey);

        // Key size in bytes, with bits rounded up: a 1024-bit modulus gives 128, so each block of
        // up to 117 plain bytes becomes 128 cipher bytes.
        int keyLength = (publicKey.getModulus().bitLength() + 7) / 8;
        int blockSize = keyLength - PADDING_LENGTH;
        byte[] plain = data.getBytes(StandardCharsets.UTF_8);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Example: 300 UTF-8 bytes under a 1024-bit key split into 117, 117 and 66 bytes, giving 3
        // × 128 = 384 cipher bytes. Empty data produces no block and an empty Base64 string.
        for (int offset = 0; offset < plain.length; offset += blockSize) {
            int length = Math.min(blockSize, plain.length - offset);
            // Each doFinal finishes one block, so every block is padded and encrypted on its own.
            out.write(cipher.doFinal(plain, offset, length));
        }
        return Base64.encode(out.toByteArray()).getBytes(StandardCharsets.US_ASCII);
    }

    private static RSAPublicKey getPublicKey(String modulus, String exponent) throws Exception {
        // Blank or missing strings mean the key has not arrived yet. A non-numeric string instead
        // makes the BigInteger constructor throw NumberFormatException.
        if (modulus == null || modulus.trim().isEmpty() || exponent == null || exponent.trim().isEmpty()) {
            throw new IllegalStateException("RSA public key not received");
        }
        RSAPublicKeySpec keySpec = new RSAPublicKeySpec(new BigInteger(modulus.trim()),
                new BigInteger(exponent.trim()));
        KeyFactory keyFactory = KeyFactory.getInstance("RSA");
        return (RSAPublicKey) keyFactory.generatePublic(keySpec);
    }
}
