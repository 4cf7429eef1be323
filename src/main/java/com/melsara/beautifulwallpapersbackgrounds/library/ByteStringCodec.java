/*
 * Converts between raw bytes and standard Base64 text using two lookup tables built once in the
 * static initializer: a 64-character alphabet for encoding and a 128-entry reverse table for
 * decoding. Encoding packs each group of up to three bytes into four characters and pads the last
 * group with '='. Decoding strips trailing '=', reverses the packing and throws
 * IllegalArgumentException when the length is not a multiple of four or a character is outside the
 * alphabet.
 */
package com.melsara.beautifulwallpapersbackgrounds.library;

public class ByteStringCodec {
	private static final char[] ALPHABET;
	/**
	 * Maps an ASCII code below 128 to its 6-bit value, or to -1 for any character outside the
	 * alphabet.
	 */
	private static final byte[] DECODE_TABLE;
	private static final String LINE_SEPARATOR;	
	public static char[] encode(byte[] decoded) {
		return encode(decoded, 0, decoded.length);
	}
	public static char[] encode(byte[] decoded, int offset, int len) {
		// encodedLength counts the real characters and cycleLength rounds the output up to whole
		// four-character groups; for example, len 4 gives encodedLength (16+2)/3 = 6 and
		// cycleLength 8, so the output ends in "==".
		int encodedLength = (4 * len + 2) / 3;
		int cycleLength = (len + 2) / 3 * 4;
		char[] result = new char[cycleLength];
		int decodedOffset = offset;
		int resultOffset = 0;
		int decodedLimit = offset + len;
		while(decodedOffset < decodedLimit) {
			int c1 = decoded[decodedOffset++] & 255;
			// Bytes missing from a final partial group count as zero, so the shifts below still
			// produce valid indexes.
			int c2 = 0;
			int c3 = 0;
			if(decodedOffset < decodedLimit) {
				c2 = decoded[decodedOffset++] & 255;
			}
			if(decodedOffset < decodedLimit) {
				c3 = decoded[decodedOffset++] & 255;
			}
			// Splits 24 bits into four 6-bit indexes: the top six bits of c1, then the low two of
			// c1 with the top four of c2, and so on.
			int t1 = c1 >>> 2;
			int t2 = (c1 & 3) << 4 | c2 >>> 4;
			int t3 = (c2 & 15) << 2 | c3 >>> 6;
			int t4 = c3 & 63;
			result[resultOffset++] = ALPHABET[t1];
			result[resultOffset++] = ALPHABET[t2];
			// Any position at or past encodedLength is padding, so it gets '=' instead of an
			// alphabet character.
			result[resultOffset] = resultOffset < encodedLength ? ALPHABET[t3] : '=';
			resultOffset++;
			result[resultOffset] = resultOffset < encodedLength ? ALPHABET[t4] : '=';
			resultOffset++;
		}
		return result;
	}
	public static byte[] decode(String encoded) {
		return decode(encoded.toCharArray());
	}
	public static byte[] decode(char[] encoded) {
		return decode(encoded, 0, encoded.length);
	}
	public static byte[] decode(char[] encoded, int offset, int len) {
		// The length is checked before padding is stripped, so unpadded input whose length is not
		// a multiple of four is rejected.
		if(len % 4 != 0) {
			throw new IllegalArgumentException("Length of Base64 encoded input string is not a multiple of 4.");
		}
		while(len > 0 && encoded[offset + len - 1] == '=') {
			--len;
		}
		// Each full group of four characters yields three bytes, and a trailing 2 or 3 characters
		// yield 1 or 2; for example, 8 characters ending in "==" strip to 6, giving 3 + 2*3/4 = 4
		// bytes.
		int resultLength = len / 4 * 3 + len % 4 * 3 / 4;
		byte[] result = new byte[resultLength];
		int resultOffset = 0;
		int encodedOffset = offset;
		int encodedLimit = offset + len;
		while(encodedOffset < encodedLimit) {
			char c1 = encoded[encodedOffset++];
			char c2 = encoded[encodedOffset++];
			// 'A' decodes to zero, so it fills absent characters of the final group without
			// changing the bits.
			char c3 = encodedOffset < encodedLimit ? encoded[encodedOffset++] : 'A';
			char c4 = encodedOffset < encodedLimit ? encoded[encodedOffset++] : 'A';
			// Characters above 127 are rejected before indexing because DECODE_TABLE has only 128
			// entries.
			if(c1 <= 127 && c2 <= 127 && c3 <= 127 && c4 <= 127) {
				byte b1 = DECODE_TABLE[c1];
				byte b2 = DECODE_TABLE[c2];
				byte b3 = DECODE_TABLE[c3];
				byte b4 = DECODE_TABLE[c4];
				if(b1 >= 0 && b2 >= 0 && b3 >= 0 && b4 >= 0) {
					byte t1 = (byte) (b1 << 2 | b2 >>> 4);
					byte t2 = (byte) ((b2 & 15) << 4 | b3 >>> 2);
					byte t3 = (byte) ((b3 & 3) << 6 | b4);
					result[resultOffset++] = t1;
					// Bytes beyond resultLength come only from the zero fill and are dropped.
					if(resultOffset < resultLength) {
						result[resultOffset++] = t2;
					}
					if(resultOffset < resultLength) {
						result[resultOffset++] = t3;
					}
				} else {
					throw new IllegalArgumentException("Illegal character in Base64 encoded data.");
				}
			} else {
				throw new IllegalArgumentException("Illegal character in Base64 encoded data.");
			}
		}
		return result;
	}
	static {
		LINE_SEPARATOR = System.getProperty("line.separator");
		// The alphabet order A-Z, a-z, 0-9, '+', '/' fixes the indexes 0 to 63, and DECODE_TABLE
		// is built as its inverse, with -1 for everything else.
		ALPHABET = new char[64];
		int i = 0;
		for(char c = 'A'; c <= 'Z'; ++c) {
			ALPHABET[i] = c;
			++i;
		}
		for(char c = 'a'; c <= 'z'; ++c) {
			ALPHABET[i] = c;
			++i;
		}
		for(char c = '0'; c <= '9'; ++c) {
			ALPHABET[i] = c;
			++i;
		}
		ALPHABET[i++] = '+';
		ALPHABET[i++] = '/';
		DECODE_TABLE = new byte[128];
		int k;
		for(k = 0; k < DECODE_TABLE.length; ++k) {
			DECODE_TABLE[k] = -1;
		}
		for(k = 0; k < 64; ++k) {
			DECODE_TABLE[ALPHABET[k]] = (byte) k;
		}
	}

}
