package cn.britenor.android.jyq.crypto;

import cn.britenor.android.jyq.security.AesUtil;

/**
 * Encodes a password before it is sent: AES with the app's key, as Base64 text.
 */
public class PasswordEncoder {

    public static String encode(String password) {
        try {
            return new String(AesUtil.encrypt(password, ""));
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}
