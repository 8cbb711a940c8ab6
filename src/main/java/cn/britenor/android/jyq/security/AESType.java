package cn.britenor.android.jyq.security;

/**
 * AES 的工作模式，key() 为 Cipher transformation 中的模式名。
 */
public enum AESType {

	ECB("ECB"), CBC("CBC"), CFB("CFB"), OFB("OFB");

	private final String key;

	AESType(String key) {
		this.key = key;
	}

	public String key() {
		return key;
	}
}
