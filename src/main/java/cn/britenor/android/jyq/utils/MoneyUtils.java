/*
 * Formats and validates money amounts. Several formatters first round to two decimals half-up
 * through getMoney and then print with a fixed DecimalFormat pattern. The NumberFormat-based ones
 * drop trailing zeros, and the validator checks typed text against a regex.
 */
package cn.britenor.android.jyq.utils;

import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.Log;
import android.widget.TextView;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.regex.Pattern;

public class MoneyUtils {
 public static double getMoney(Double money){
    	// Rounds half-up to two decimals. BigDecimal.valueOf reads the shortest decimal text of the
    	// double, so 2.675 gives 2.68. A null argument throws on unboxing.
    	return  BigDecimal.valueOf(money.doubleValue()).setScale(2,BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    /**
     * Parses the text exactly, so "2.675" becomes 2.68 after half-up rounding; non-numeric text
     * throws NumberFormatException.
     */
    public static double getMoney(String money){
        return  new BigDecimal(money).setScale(2,BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    public static String getDiscountToString(double money){
    	// The two-decimal rounding happens first, then the one-decimal pattern rounds again with
    	// DecimalFormat's default HALF_EVEN mode, so 3.25 prints as "3.2" and 0.5 as "0.5".
    	money = getMoney(money);
    	DecimalFormat format = new DecimalFormat("######0.0");

    	return format.format(money);
    }

    /**
     * 金额保留两位小数
     */
	public static String getMoneyToString(double money){
		money = getMoney(money);
		DecimalFormat format = new DecimalFormat("######0.00");
		return format.format(money);
	}

	/**
	 * 金额保留两位小数, 去除".00"
	 */
	public static String getMoneyToStringRemoveZeros(double money){
		money = getMoney(money);
		DecimalFormat format = new DecimalFormat("######0.00");
		String originValue = format.format(money);

		// The pattern always prints exactly two decimals, so ".00" can only be the tail: 12.0
		// gives "12" while 12.5 stays "12.50".
		if (originValue.contains(".00")) {
			originValue = originValue.replace(".00" , "");
		}

		return originValue;
	}

	/**
	 * 金额保留两位小数
	 */
	public static String getMoneyToStringRemoveZeros2(double money){
		money = getMoney(money);
		DecimalFormat format = new DecimalFormat("######0.00");
		return format.format(money);
	}

	/**
	 * 修复金额 去掉0
	 */
	public static String getMoneyToStringClear0(Double value){
		// Uses the default locale's separators and its default limit of three fraction digits,
		// dropping trailing zeros: 2.0 gives "2" and 1.23456 gives "1.235". Grouping is off, so
		// 12345 stays "12345".
		NumberFormat formatter = NumberFormat.getInstance();
		formatter.setGroupingUsed(false);
		Log.v("tag" , "getMoneyToStringClear0:" + formatter.format(value));
		return formatter.format(value);
	}

	/**
	 * 修复金额 去掉0
	 */
	public static String getMoneyToStringRemoveZero(Double value){
		NumberFormat formatter = NumberFormat.getInstance();
		formatter.setGroupingUsed(false);
		Log.v("tag" , "getMoneyToStringRemoveZero:" + formatter.format(value));
		return formatter.format(value);
	}

	/**
	 * 保留七位小数
	 */
	public static String getMoneyToOffset(double money){
		// No two-decimal rounding here; the value is padded or rounded to seven places, so 1.5
		// gives "1.5000000".
		DecimalFormat format = new DecimalFormat("######0.0000000");
		return format.format(money);
	}

	/**
	 * 金额加大样式
	 */
	public static void setMoneyStyle(double money, TextView tv) {
		String balanceDueString = MoneyUtils.getMoneyToString(money);
		if (!TextUtils.isEmpty(balanceDueString)) {
			SpannableStringBuilder ssb = new SpannableStringBuilder();
			// Only the numeric text goes through TextCustomUtils.formatPrice with 18; the yuan
			// sign is appended as plain text.
			ssb.append("￥").
					append(TextCustomUtils.formatPrice(balanceDueString, 18));
			tv.setText(ssb);
		} else {
			tv.setText("");
		}
	}

	/**
	 * 验证数字是否合法
     */
	public static boolean isValidMoney(String str) {
		// Accepts a whole part that is either grouped by commas in threes with a nonzero first
		// digit, like "1,234,567", or ungrouped with no leading zero, like "0" or "1234", then
		// optionally exactly two decimals; "01", "1.5", "1234,567" and "" all fail.
		Pattern regex = Pattern.compile("^(([1-9]\\d{0,2}(,\\d{3})*)|(([1-9]\\d*)?\\d))(\\.\\d\\d)?$");
		return regex.matcher(str).matches();
	}
}
