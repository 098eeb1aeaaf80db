/*
 * Symmetric session cipher for the trade socket. getInstance creates the singleton, and its
 * constructor fills the static key and IV through initData. encrypt and decrypt build a new Cipher
 * from those static fields on every call. If sKey or ivParameter changes between one side's
 * encrypt and the other side's decrypt, the data cannot be read. initData therefore replaces the
 * IV only when a new session starts.
 */
package com.dalverix.android.common.business.encrypt.socketencrypt;

import com.dalverix.android.common.business.encrypt.Base64;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.UUID;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * 交易通讯AES加解密类
 * The session cipher of the international-futures trade connection: AES/CBC/PKCS5Padding with the
 * bytes of sKey as the key (the feed sets a 32-character hex text, so AES-256) and the bytes of
 * ivParameter as the IV (16 characters). The feed sends both to the server, RSA-encrypted, in
 * SEND_KEY; initData() draws a new ivParameter for each session. Both are read at each call, so
 * the cipher always matches the values last sent.
 *
 * encrypt gives the cipher text as Base64 text in US-ASCII bytes; decrypt reads the same form
 * from a received frame, also when it is wrapped as "{len=(N)...}" like the client's own sends.
 */
public class SocketAESOperator {
    /**
     * AES密钥（明文字符）
     */
    public static String sKey = "";
    /**
     * AES偏移向量（16个字符）
     */
    public static String ivParameter = "";

    /**
     * The transformation passed to Cipher.getInstance. PKCS5 pads the data to 16-byte blocks, so
     * the cipher text length is always a multiple of 16 before Base64.
     */
    private static final String ALGORITHM = "AES/CBC/PKCS5Padding";
    /**
     * The alphabet has 62 letters and digits, so every IV character is one printable ASCII byte.
     */
    private static final String IV_CHARS = "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz";
    /**
     * A received frame is unwrapped only when its trimmed text starts with this prefix and ends
     * with a closing brace.
     */
    private static final String WRAP_START = "{len=(";

    /**
     * Created on the first getInstance call under the class lock and never reset afterwards.
     */
    private static SocketAESOperator instance = null;

    private final SecureRandom random = new SecureRandom();

    private SocketAESOperator() {
        // The constructor already draws an IV, so the fields are usable as soon as getInstance
        // returns.
        initData();
    }

    public static synchronized SocketAESOperator getInstance() {
        if (instance == null) {
            instance = new SocketAESOperator();
        }
        return instance;
    }

    /**
     * Starts a new session: keeps the sKey the feed has just set (draws one if none is set) and
     * draws a new random ivParameter.
     */
    public synchronized void initData() {
        if (sKey == null || sKey.isEmpty()) {
            // A random UUID without its dashes is 32 hex characters, which is 32 ASCII bytes, so
            // the fallback key is 256 bits.
            sKey = UUID.randomUUID().toString().replaceAll("-", "");
        }
        StringBuilder iv = new StringBuilder(16);
        for (int i = 0; i < 16; i++) {
            // Each of the 16 characters is picked uniformly from IV_CHARS. This gives exactly the
            // 16-byte block size that IvParameterSpec needs for CBC.
            iv.append(IV_CHARS.charAt(random.nextInt(IV_CHARS.length())));
        }
        ivParameter = iv.toString();
    }

    private static Cipher getCipher(int mode) throws Exception {
        Cipher cipher = Cipher.getInstance(ALGORITHM);
        // The key bytes must number 16, 24 or 32 and the IV bytes 16, otherwise init throws and
        // the exception reaches the caller of encrypt or decrypt.
        cipher.init(mode, new SecretKeySpec(sKey.getBytes(StandardCharsets.US_ASCII), "AES"),
                new IvParameterSpec(ivParameter.getBytes(StandardCharsets.US_ASCII)));
        return cipher;
    }

    /**
     * 加密
     *
     * @param sSrc 明文
     * @return Base64编码的密文（US-ASCII字节）
     */
    public byte[] encrypt(String sSrc) throws Exception {
        Cipher cipher = getCipher(Cipher.ENCRYPT_MODE);
        // The plain text is encoded as UTF-8 here and decoded as UTF-8 in decrypt, so non-ASCII
        // text survives the round trip.
        byte[] encrypted = cipher.doFinal(sSrc.getBytes(StandardCharsets.UTF_8));
        return Base64.encode(encrypted).getBytes(StandardCharsets.US_ASCII);
    }

    /**
     * 解密
     *
     * @param data   收到的数据
     * @param offset 密文起始位置
     * @param len    密文长度
     * @return 明文
     */
    public String decrypt(byte[] data, int offset, int len) throws Exception {
        // Trimming drops spaces and line ends around the Base64 text before the wrap check.
        String text = new String(data, offset, len, StandardCharsets.US_ASCII).trim();
        if (text.startsWith(WRAP_START) && text.endsWith("}")) {
            // Example: for "{len=(24)QUJD}", the text after the first ')' up to the final '}' is
            // kept, which is "QUJD".
            int start = text.indexOf(')') + 1;
            text = text.substring(start, text.length() - 1);
        }
        Cipher cipher = getCipher(Cipher.DECRYPT_MODE);
        // A key or IV that differs from the encrypting side usually shows up here as a padding
        // failure thrown from doFinal.
        byte[] original = cipher.doFinal(Base64.decode(text));
        return new String(original, StandardCharsets.UTF_8);
    }
}
