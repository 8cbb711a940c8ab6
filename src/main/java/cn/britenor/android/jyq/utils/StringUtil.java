/*
 * Static string helpers for form and display text: character replacement, place names, trailing
 * zeros, and input checks built on regular expressions, Unicode blocks and Character tests. Each
 * method works on its own argument and keeps no state, and a null argument fails when its first
 * method is called.
 */
package cn.britenor.android.jyq.utils;

import android.text.TextUtils;

import java.lang.Character.UnicodeBlock;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StringUtil {

	/**
	 * Replaces every '@', '$' and '%' with '_', e.g. "a@b%" becomes "a_b_".
	 */
	public static String replaceBadChar(String str){
		return str.replace("@", "_").replace("$", "_").replace("%", "_");
	}

	public static String getProviceCtiy(String pro, String city) {
	    StringBuffer sb = new StringBuffer();
		String str = "";
		if(!TextUtils.isEmpty(pro)){
		    // If "省" appears anywhere the last character is dropped, so "广东省" gives "广东"; city is
		    // handled the same way with "市", and both parts are joined with no separator.
		    if(pro.contains("省")){
                sb.append(pro.substring(0, pro.length()-1));
            } else {
                sb.append(pro);
            }
        }
        if(!TextUtils.isEmpty(city)){
            if (city.contains("市")){
                sb.append(city.substring(0, city.length()-1));
            } else {
                sb.append(city);
            }
        }
		if(null != sb) {
			str =  sb.toString().trim();
		}

		return str;
	}

	/**
	 * 去除double类型的 末尾的0
	 * @param s
	 * @return
	 */
	public static String subZeroAndDot(String s){
		// Runs only when a '.' appears after position 0; "12.500" becomes "12.5" and "3.00"
		// becomes "3." then "3", while "100" and ".50" are returned as they are.
		if(s.indexOf(".") > 0){
			s = s.replaceAll("0+?$", "");//去掉多余的0
			s = s.replaceAll("[.]$", "");//如最后一位是.则去掉
		}
		return s;
	}

	/**
	 * 判断字符串中是否包含emoji字符
	 * @param source
	 * @return
	 */
	public static boolean containsEmoji(String source) {
		// Returns true as soon as any char falls outside the ranges isEmojiCharacter lists;
		// surrogate chars such as those in most emoji are outside them. An empty string gives
		// false.
		int len = source.length();
		for (int i = 0; i < len; i++) {
			char codePoint = source.charAt(i);
			if (!isEmojiCharacter(codePoint)) {
				return true;
			}
		}
		return false;
	}

	private static boolean isEmojiCharacter(char codePoint) {
		return (codePoint == 0x0) ||
				(codePoint == 0x9) ||
				(codePoint == 0xA) ||
				(codePoint == 0xD) ||
				((codePoint >= 0x20) && (codePoint <= 0xD7FF)) ||
				((codePoint >= 0xE000) && (codePoint <= 0xFFFD)) ||
				((codePoint >= 0x10000) && (codePoint <= 0x10FFFF));
	}

	/**
	 * 昵称只能为中文、英文、数字和下划线
	 * @param sequence
	 * @return 是否符合规则
	 */
	public static boolean isAvailableNickName(String sequence){
		// The whole string must be ASCII letters, digits and '_', or only CJK chars from U+4E00 to
		// U+9FA5; "abc" and "中文" pass, "abc中" and "" fail.
		String regStr = "[a-zA-Z0-9_]+"+"|"+"[\\u4e00-\\u9fa5]+";
		Pattern pattern = Pattern.compile(regStr);
		Matcher match = pattern.matcher(sequence);
		return match.matches();
	}

	/**
	 * 密码只能为字母、数字、下划线 分别表示：a-z A-Z 0-9 _ #@*.
	 * @param passwrod
	 * @return 是否符合规则
	 */
	public static boolean isAvailablePassword(String passwrod){
		// Whole string must come from letters, digits and _ # @ * .; an empty string fails because
		// '+' needs at least one char.
		String regStr = "[a-zA-Z0-9_#@*.]+";
		Pattern pattern = Pattern.compile(regStr);
		Matcher match = pattern.matcher(passwrod);
		return match.matches();
	}

	/**
	 * 判断是否为中文
	 * @param c
	 * @return
	 */
	public final static boolean isChinese(char c) {
		UnicodeBlock ub = UnicodeBlock.of(c);
		// Besides CJK ideographs this also accepts general punctuation, CJK symbols and full-width
		// forms, so "，" or "—" count as Chinese.
		if (ub == UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS
				|| ub == UnicodeBlock.CJK_COMPATIBILITY_IDEOGRAPHS
				|| ub == UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_A
				|| ub == UnicodeBlock.GENERAL_PUNCTUATION
				|| ub == UnicodeBlock.CJK_SYMBOLS_AND_PUNCTUATION
				|| ub == UnicodeBlock.HALFWIDTH_AND_FULLWIDTH_FORMS) {
			return true;
		}
		return false;
	}

	/**
	 * 判断是否包含中文
	 * @param str
	 * @return
	 */
	public final static boolean isChinese(String str) {
		boolean isChi = false;
		char[] ch = str.toCharArray();
		for (int i = 0; i < ch.length; i++) {
			if (isChinese(ch[i])) {
				isChi = true;
				break;
			}
		}
		return isChi;
	}

	/**
	 * 判断字符串是否全为数字
	 */
	public static boolean isNumeric(String s) {
		// Walks from the last char to the first; an empty string returns true, and so does the
		// same loop in isLetter and isLetterOrNumeric.
		for (int i = s.length(); --i>=0;){
			if (!Character.isDigit(s.charAt(i))){
				return false;
			}
		}
		return true;
	}

	/**
	 * 判断字符串是否全为字母
	 */
	public static boolean isLetter(String s) {
		for (int i = s.length(); --i>=0;){
			if (!Character.isLetter(s.charAt(i))) {
				return false;
			}
		}
		return true;
	}

	/**
	 * 判断字符串是否只含数字和字母
	 */
	public static boolean isLetterOrNumeric(String s) {
		for (int i = s.length(); --i>=0;){
			if (!Character.isLetterOrDigit(s.charAt(i))) {
				return false;
			}
		}
		return true;
	}

	/**
	 * 判断char是否为数字或字母
	 */
	public static boolean isLetterOrNumeric(char c) {
		return Character.isLetterOrDigit(c);
	}

	/**
	 * 判断char是否空格
	 */
	public static boolean isSpace(char c) {
		return Character.isSpaceChar(c);
	}

}
