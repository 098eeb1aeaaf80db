/*
 * Keeps one lazily created instance. encrypt builds a fresh Cipher on every call, so concurrent
 * calls never share cipher state.
 */
package com.dalverix.android.common.business.encrypt;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * 描述: AES加解密工具类（国内期货交易登录）
 * Encrypts the China-futures login secrets (password, app ID, auth code) with
 * AES/CBC/PKCS5Padding under a key and IV shared with the trade server, and returns the cipher
 * text as one-line Base64. The server decrypts with the same sKey and ivParameter.
 */
public class AESOperator {

	/**
	 * 密钥，16个ASCII字符（AES-128）
	 */
	private static final String sKey = "cfTradeLoginKey1";
	/**
	 * 偏移向量，16个ASCII字符
	 */
	private static final String ivParameter = "cfTradeLoginIv01";
	private static final String ALGORITHM = "AES/CBC/PKCS5Padding";

	private static AESOperator instance = null;

	private AESOperator() {
	}

	/**
	 * synchronized so concurrent first calls create only one instance.
	 */
	public static synchronized AESOperator getInstance() {
		if (instance == null) {
			instance = new AESOperator();
		}
		return instance;
	}

	/**
	 * 加密
	 *
	 * @param sSrc 明文
	 * @return Base64编码的密文
	 */
	public String encrypt(String sSrc) throws Exception {
		Cipher cipher = Cipher.getInstance(ALGORITHM);
		// The IV must be exactly 16 bytes and the key a valid AES length; otherwise init throws.
		SecretKeySpec skeySpec = new SecretKeySpec(sKey.getBytes(StandardCharsets.US_ASCII), "AES");
		IvParameterSpec iv = new IvParameterSpec(ivParameter.getBytes(StandardCharsets.US_ASCII));
		cipher.init(Cipher.ENCRYPT_MODE, skeySpec, iv);
		// Plain text is encoded as UTF-8, and PKCS5 padding lengthens it to the next multiple of
		// 16 bytes, e.g. 10 bytes become 16 and 16 become 32.
		byte[] encrypted = cipher.doFinal(sSrc.getBytes(StandardCharsets.UTF_8));
		return Base64.encode(encrypted);
	}
}
