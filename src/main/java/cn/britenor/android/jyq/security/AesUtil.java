/*
 * Encrypts and decrypts strings with AES through javax.crypto, carrying the ciphertext as Base64
 * via Base64Utils. encrypt and decrypt each stretch the secret with padTo and then call
 * buildTransformation. That call writes the static transformation and useIv fields, which the init
 * step right after reads, so it must run before useIv is checked. Both methods pass MODE_ECB, so
 * the IV built from ivString is created but not handed to the cipher.
 */
package cn.britenor.android.jyq.security;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AesUtil {
	public static final int MODE_ECB = 0; // 算法/模式/补码方式
	public static final int MODE_CBC = 1; // 算法/模式/补码方式
	public static final int MODE_CFB = 2; // 算法/模式/补码方式
	public static final int MODE_OFB = 3; // 算法/模式/补码方式

	private static String ivString = "1234567890123456"; // 向量，16字节
	private static String ALGORITHM = "AES";
	private static String transformation = "";
	private static boolean useIv = false;
	private static String PADDING = "PKCS5Padding";

	private static int reserved = 0; // 未使用
	private static int keyLength = 16; // 加密的key长度 ,若传入128位，请改为16，传入256位，则改为32
	private static String padString = ""; // 如果key小于keyLength，则用这个字符串在后面补够key长度

	/**
	 * 构建transformation，根据模式选择是否使用向量
	 * 
	 * @param mode
	 *            :见MODE_ECB, MODE_CBC, MODE_CFB, MODE_OFB
	 * @return transformation
	 */
	public static String buildTransformation(int mode) {

		// A mode outside the four constants falls to default, which leaves useIv and
		// transformation as the previous call set them and returns that older string.
		switch (mode) {
		case MODE_ECB:
			useIv = false;
			transformation = ALGORITHM + "/" + AESType.ECB.key() + "/"
					+ PADDING;
			break;
		case MODE_CBC:
			useIv = true;
			transformation = ALGORITHM + "/" + AESType.CBC.key() + "/"
					+ PADDING;

			break;
		case MODE_CFB:
			useIv = true;
			transformation = ALGORITHM + "/" + AESType.CFB.key() + "/"
					+ PADDING;

			break;
		case MODE_OFB:
			useIv = true;
			transformation = ALGORITHM + "/" + AESType.OFB.key() + "/"
					+ PADDING;

			break;
		default:
			break;
		}
		return transformation;
	}

	/**
	 * Encrypt.
	 * 
	 * @param plainText
	 *            待加密字符串，使用UTF-8,转byte[]进行加密，然后转为Base64存储
	 * @param secret
	 *            the secret
	 * @return the byte[]
	 * @throws Exception
	 *             the exception
	 */
	public static byte[] encrypt(String plainText, String secret)
			throws Exception {
		byte[] cipherText = null;
		// 第一步 固定key长度
		secret = padTo(secret, keyLength, padString);
		Cipher cipher = Cipher.getInstance(buildTransformation(MODE_ECB));
		byte[] keyOctets = secret.getBytes();
		// The key bytes are padTo's output unchanged, so a secret longer than keyLength yields a
		// longer key, and cipher.init throws for any size AES does not accept.
		SecretKeySpec key = new SecretKeySpec(keyOctets, ALGORITHM);
		IvParameterSpec iv = new IvParameterSpec(AesUtil.ivString.getBytes());
		if (!useIv) {
			cipher.init(Cipher.ENCRYPT_MODE, key);
		} else {
			cipher.init(Cipher.ENCRYPT_MODE, key, iv);
		}
		cipherText = cipher.doFinal(plainText.getBytes("utf-8"));
		// The result is Base64 text as ASCII bytes rather than raw ciphertext, which is the form
		// decrypt expects.
		cipherText = Base64Utils.encode(cipherText);
		return cipherText;
	}

	/**
	 * Decrypt.
	 * 
	 * @param cipherText
	 *            the Base64 encoded crypt string
	 * @param secret
	 *            the secret key
	 * @return the string, or null on failure
	 * @throws Exception
	 *             the exception
	 */

	public static String decrypt(String cipherText, String secret)
			throws Exception {
		String plainText = null;
		secret = padTo(secret, keyLength, padString);

		try {
			byte[] keyOctets = secret.getBytes("US-ASCII");
			SecretKeySpec key = new SecretKeySpec(keyOctets, ALGORITHM);

			Cipher cipher = Cipher.getInstance(buildTransformation(MODE_ECB));
			IvParameterSpec iv = new IvParameterSpec(AesUtil.ivString
					.getBytes());

			if (!useIv) {
				cipher.init(Cipher.DECRYPT_MODE, key);
			} else {
				cipher.init(Cipher.DECRYPT_MODE, key, iv);
			}

			// Base64 is undone before decryption. Malformed input makes Base64Utils throw a
			// RuntimeException, and like any cipher failure it is caught below, so the method
			// returns null instead of throwing.
			byte[] bs = cipher.doFinal(Base64Utils.decode(cipherText.getBytes()));

			plainText = new String(bs, "utf-8");

		} catch (Exception ex) {
			ex.printStackTrace();
		}

		return plainText;
	}

	/**
	 * Appends whole copies of padString until the length reaches at least size, so the result can
	 * overshoot. For example, padTo("abc", 5, "xy") gives "abcxy", while padTo("abc", 6, "xy")
	 * gives "abcxyxy". Input already at or over size is returned unchanged.
	 */
	public static String padTo(String str, int size, String padString) {
		int strLen = str.length();

		if (strLen < size) {
			for (; strLen < size; strLen = str.length())
				str = new StringBuffer().append(str).append(padString)
						.toString();
		}
		return str;
	}

}
