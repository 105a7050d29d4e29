/*
 * Encodes values before they are sent to the server. encrypt3DES encrypts with a fixed built-in
 * key and returns Base64 text. encryption returns the MD5 hex digest of two strings joined
 * together.
 */
package com.hj.education.util;

import android.util.Base64;

import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * 发给服务器的数据加密：账号、密码用 3DES，token 用 MD5
 */
public class DataEncryptionUtil {

	/** 3DES 密钥（24 字节） **/
	private static final String KEY_3DES = "MidenorMall3DesKey202612";

	/**
	 * 3DES（DESede/ECB/PKCS5Padding）加密，结果为 Base64（不换行）
	 */
	public static String encrypt3DES(String data) throws Exception {
		SecretKeySpec key = new SecretKeySpec(KEY_3DES.getBytes("UTF-8"), "DESede");
		Cipher cipher = Cipher.getInstance("DESede/ECB/PKCS5Padding");
		cipher.init(Cipher.ENCRYPT_MODE, key);
		// NO_WRAP keeps the output on one line so it travels as a single value. Reading it back
		// means Base64-decoding, decrypting, then reading the bytes as UTF-8.
		return Base64.encodeToString(cipher.doFinal(data.getBytes("UTF-8")), Base64.NO_WRAP);
	}

	/**
	 * a + b 的 MD5（32 位小写十六进制）
	 */
	public static String encryption(String a, String b) {
		try {
			MessageDigest md5 = MessageDigest.getInstance("MD5");
			// A null argument is joined as the text null instead of failing.
			byte[] digest = md5.digest((a + b).getBytes("UTF-8"));
			StringBuilder builder = new StringBuilder();
			for (byte d : digest) {
				// Masking gives an unsigned value and %02x pads it to two digits, so each of the
				// 16 digest bytes gives exactly two hex characters, 32 in all. For example, byte
				// -1 gives ff and byte 10 gives 0a.
				builder.append(String.format("%02x", d & 0xff));
			}
			return builder.toString();
		} catch (Exception e) {
			e.printStackTrace();
			return "";
		}
	}
}
