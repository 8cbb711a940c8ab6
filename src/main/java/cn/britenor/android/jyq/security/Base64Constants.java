/*
 * Holds the 64-character Base64 alphabet and the padding character that both Base64 streams share.
 */
package cn.britenor.android.jyq.security;

public class Base64Constants {
	static String ALPHABET = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/";
	static char PAD = 61;
}
