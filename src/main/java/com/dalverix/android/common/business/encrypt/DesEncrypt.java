/*
 * Encrypts and decrypts strings with DES in CBC mode with PKCS5 padding, using the ICrypto string
 * as the key and the Keys bytes as the vector, and carries ciphertext as Base64 text. encrypt
 * turns UTF-8 plaintext into Base64 and decrypt reverses it, so both sides must share the same
 * public, mutable ICrypto and Keys. Both return null instead of throwing.
 */
package com.dalverix.android.common.business.encrypt;

import java.security.spec.AlgorithmParameterSpec;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.IvParameterSpec;

/**
 * <p>
 * 描述: des加解密工具类
 */
public class DesEncrypt {

	/**
	 * 密钥
	 */
	public static String ICrypto = "PLACEHOLDER_KEY";


	/**
	 * 向量,一般结合CBC使用
	 */
	public static byte[] Keys = {0x33, 0x63, 0x37, 0x62, (byte) 0xA1, (byte) 0xA7, (byte) 0xA4, (byte) 0xBF};
	private static final String encoding = "utf-8";

	/**
	 * Round-trips a sample string and prints the plaintext, the ciphertext and the decrypted
	 * result.
	 */
	public static void main(String[] args) {
		String first = encrypt("888888");
		String last = decrypt(first);
		System.out.println("加密前：888888");
		System.out.println("加密后：" + first);
		System.out.println("解密后：" + last);
	}

	/**
	 * 加密
	 *
	 * @param data 明文
	 * @return Base64编码的密文
	 */
	public static String encrypt(String data) {
		try {
			// getBytes here uses the platform default charset; DESKeySpec takes the first 8 bytes
			// and fails if there are fewer, which comes back as null.
			DESKeySpec dks = new DESKeySpec(ICrypto.getBytes());
			SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");
			SecretKey key = keyFactory.generateSecret(dks);
			// using DES in CBC mode
			Cipher cipher = Cipher.getInstance("DES/CBC/PKCS5Padding");
			AlgorithmParameterSpec paramSpec = new IvParameterSpec(Keys);
			cipher.init(Cipher.ENCRYPT_MODE, key, paramSpec);
			byte[] encryptedData = cipher.doFinal(data.getBytes(encoding));
			return Base64.encode(encryptedData).toString();
		} catch (Throwable e) {
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * 解密
	 *
	 * @param data Base64编码的密文
	 * @return 明文
	 */
	public static String decrypt(String data) {
		try {

			DESKeySpec dks = new DESKeySpec(ICrypto.getBytes());
			SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");
			SecretKey key = keyFactory.generateSecret(dks);
			// using DES in CBC mode
			Cipher cipher = Cipher.getInstance("DES/CBC/PKCS5Padding");
			AlgorithmParameterSpec paramSpec = new IvParameterSpec(Keys);
			cipher.init(Cipher.DECRYPT_MODE, key, paramSpec);
			// Malformed Base64, a different key or bad padding all land in the catch and yield
			// null.
			byte[] decoder = cipher.doFinal(Base64.decode(data));
			return new String(decoder, encoding);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

}
