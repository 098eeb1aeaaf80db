// Part of the stand-in for the broker's trade servers: the encrypted session of the international
// futures trade server (the key exchange com.drateren.core.net.TradingClient describes).
package standin.trade;

import java.io.ByteArrayOutputStream;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.interfaces.RSAPublicKey;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * The server's side of one connection's encryption.
 * <ol>
 * <li>The client asks with a plain REQ_PUBLIC_KEY; the server answers in plain text with its RSA
 * public key, the modulus in localSystemCode and the exponent in systemCode, both decimal.</li>
 * <li>The client sends SEND_KEY: the envelope text, RSA/ECB/PKCS1Padding-encrypted in blocks of
 * (key bytes - 11) bytes, the cipher blocks joined and Base64-encoded, wrapped as
 * "{len=(N)...}". Its localSystemCode is the Base64 of the AES key text, systemCode the Base64 of
 * the IV text.</li>
 * <li>From then on both ways are AES/CBC/PKCS5Padding with those key and IV bytes: the server sends
 * the Base64 cipher text as the body, the client sends it wrapped like the key.</li>
 * </ol>
 */
final class SessionCipher {

    private static final String RSA = "RSA/ECB/PKCS1Padding";
    private static final String AES = "AES/CBC/PKCS5Padding";
    private static final String WRAP = "{len=(";

    private final KeyPair keyPair;
    private byte[] aesKey;
    private byte[] aesIv;

    SessionCipher() {
        try {
            KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
            generator.initialize(1024);
            keyPair = generator.generateKeyPair();
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    String modulus() {
        return ((RSAPublicKey) keyPair.getPublic()).getModulus().toString();
    }

    String exponent() {
        return ((RSAPublicKey) keyPair.getPublic()).getPublicExponent().toString();
    }

    /** True once SEND_KEY has set the session key. */
    boolean keyed() {
        return aesKey != null;
    }

    /** Decrypts a SEND_KEY body into its envelope text. */
    String openKeyMessage(byte[] body) throws GeneralSecurityException {
        byte[] cipherText = Base64.getMimeDecoder().decode(unwrap(body));
        Cipher cipher = Cipher.getInstance(RSA);
        cipher.init(Cipher.DECRYPT_MODE, keyPair.getPrivate());
        int block = (((RSAPublicKey) keyPair.getPublic()).getModulus().bitLength() + 7) / 8;
        if (cipherText.length % block != 0) {
            throw new GeneralSecurityException("SEND_KEY is not a whole number of RSA blocks");
        }
        ByteArrayOutputStream plain = new ByteArrayOutputStream();
        for (int offset = 0; offset < cipherText.length; offset += block) {
            plain.writeBytes(cipher.doFinal(cipherText, offset, block));
        }
        return plain.toString(StandardCharsets.UTF_8);
    }

    /** Takes the AES key and IV from a SEND_KEY envelope (each the Base64 of its text). */
    void useKey(String base64Key, String base64Iv) throws GeneralSecurityException {
        byte[] key = Base64.getMimeDecoder().decode(base64Key.trim());
        byte[] iv = Base64.getMimeDecoder().decode(base64Iv.trim());
        if ((key.length != 16 && key.length != 24 && key.length != 32) || iv.length != 16) {
            throw new GeneralSecurityException("AES key of " + key.length + " bytes, IV of " + iv.length);
        }
        aesKey = key;
        aesIv = iv;
    }

    /** The text of a client body after SEND_KEY. */
    String decrypt(byte[] body) throws GeneralSecurityException {
        Cipher cipher = Cipher.getInstance(AES);
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(aesKey, "AES"), new IvParameterSpec(aesIv));
        return new String(cipher.doFinal(Base64.getMimeDecoder().decode(unwrap(body))), StandardCharsets.UTF_8);
    }

    /** A server body after SEND_KEY: the Base64 of the AES cipher text. */
    byte[] encrypt(String text) throws GeneralSecurityException {
        Cipher cipher = Cipher.getInstance(AES);
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(aesKey, "AES"), new IvParameterSpec(aesIv));
        byte[] cipherText = cipher.doFinal(text.getBytes(StandardCharsets.UTF_8));
        return Base64.getEncoder().encode(cipherText);
    }

    /**
     * The payload of a "{len=(N)payload}" body, N being the payload's length in bytes; a body
     * without the wrapper is taken whole.
     */
    static String unwrap(byte[] body) throws GeneralSecurityException {
        String text = new String(body, StandardCharsets.US_ASCII).trim();
        if (!text.startsWith(WRAP)) {
            return text;
        }
        int close = text.indexOf(')');
        if (close < 0 || !text.endsWith("}")) {
            throw new GeneralSecurityException("broken {len=(N)...} wrapper");
        }
        int n = new BigInteger(text.substring(WRAP.length(), close)).intValueExact();
        String payload = text.substring(close + 1, text.length() - 1);
        if (payload.length() != n) {
            throw new GeneralSecurityException("wrapper says " + n + " bytes, holds " + payload.length());
        }
        return payload;
    }
}
