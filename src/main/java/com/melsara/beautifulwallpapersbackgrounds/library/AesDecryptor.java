/*
 * Decrypts hex-encoded ciphertext with AES in CBC mode, using a key and IV built from the bytes of
 * the two string fields. decrypt parses the hex with hexToBytes and hands the bytes to the single
 * Cipher created in the constructor.
 */
package com.melsara.beautifulwallpapersbackgrounds.library;

import java.security.NoSuchAlgorithmException;

import javax.crypto.Cipher;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Clase para desencriptar cadenas hexadecimales cifradas con AES
 */

public class AesDecryptor {
	private String ivText = "AES_IV_PLACEHOLDER";
	private String keyText = "AES_KEY_PLACEHOLDER";
	private IvParameterSpec ivSpec = new IvParameterSpec(ivText.getBytes());
	private SecretKeySpec keySpec = new SecretKeySpec(keyText.getBytes(), "AES");
	private Cipher cipher;

	public AesDecryptor() {
		try {
			cipher = Cipher.getInstance("AES/CBC/NoPadding");
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		} catch (NoSuchPaddingException e) {
			e.printStackTrace();
		}
	}
	/**
	 * The cipher is re-initialised on every call, so each decryption starts again from the same
	 * IV. With NoPadding the decoded input must be a whole number of 16-byte blocks. Any failure,
	 * including a non-hex digit, is rethrown as a plain Exception prefixed with "[decrypt]".
	 */
	public byte[] decrypt(String code) throws Exception {
		if (code == null || code.length() == 0)
			throw new Exception("Empty string");
		try {
			cipher.init(Cipher.DECRYPT_MODE, keySpec, ivSpec);
			return cipher.doFinal(hexToBytes(code));
		} catch (Exception e) {
			throw new Exception("[decrypt] " + e.getMessage());
		}
	}

	// ==Utilidades para trabajar con la desencriptacion AES
	public static byte[] hexToBytes(String str) {
		if (str == null || str.length() < 2)
			return null;
		else {
			int len = str.length() / 2;
			byte[] buffer = new byte[len];
			for (int i = 0; i < len; i++)
				buffer[i] = (byte) Integer.parseInt(
						str.substring(i * 2, i * 2 + 2), 16);
			return buffer;
		}
	}
}
