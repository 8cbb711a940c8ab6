/*
 * Formats and compares millisecond timestamps for display: relative Chinese phrases such as
 * minutes ago, yesterday or days ago, countdown parts up to a target time, and fixed pattern
 * strings. Most relative methods subtract the timestamp from System.currentTimeMillis() and split
 * the difference into whole days, hours, minutes and seconds by truncating division, so future
 * timestamps give zero or negative parts. Calendar-day decisions compare the elapsed time with
 * getMillisSinceMidnight(). Every formatter builds a new SimpleDateFormat per call, in the
 * device's default time zone and locale.
 */
package cn.britenor.android.jyq.utils;

import android.text.TextUtils;

import com.apkfuns.logutils.LogUtils;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * 日期工具类
 */
public class DateUtil {

    public static final String YYYY_MM_DD_HH_MM_SS = "yyyy-MM-dd HH:mm:ss";//2015-10-11 17:09:09
    public static final String YYYY_MM_DD_HH_MM = "yyyy-MM-dd HH:mm";// 2015-10-11 17:09
    public static final String MM_DD_HH_MM = "MM-dd HH:mm"; // 10-11 17:09
    public static final String YYYY_MM_DD = "yyyy-MM-dd";  //2015-10-11
    public static final String MM_DD = "MM-dd";  //10-11
    public static final String HH_MM = "HH:mm";  //17:09

    /**
     * MM月dd日
     */
    public static final String MM_dd_CHINESE = "MM月dd日";
    /**
     * MM月dd日 HH:mm
     */
    public static final String MM_DD_HH_MM_CHINESE = "MM月dd日 HH:mm";
    /**
     * yyyy年MM月
     */
    public static final String YYYY_MM_CHINESE = "yyyy年MM月";
    /**
     * yyyy年MM月dd日 HH:mm
     */
    public static final String YYYY_MM_DD_HH_MM_CHINESE = "yyyy年MM月dd日 HH:mm";

    private final static String TAG = "DateUtil";

    /**
     * 计算两个时间差中除去整天和整小时后剩余的分钟数<br>
     * <strong>负数效果未知</strong>
     *
     * @param date1 时间1
     * @param date2 时间2
     * @return 不足一小时的分钟数
     */
    public static long get2TimeDiffInMins(long date1, long date2) {

        long hour = 0;
        long min = 0;

        // Minutes are what remains after whole days and hours: a difference of 90,061,000 ms is 1
        // day, 1 hour, 1 minute and 1 second, so this returns 1.
        long diff = date2 - date1;
        long day = diff / (24 * 60 * 60 * 1000);
        hour = (diff - day * 24 * 60 * 60 * 1000) / (60 * 60 * 1000);
        min = ((diff - day * 24 * 60 * 60 * 1000) - hour * 60 * 60 * 1000) / (60 * 1000);

        return min;
    }

    /**
     * 计算当前时间和参数时间之差中除去整天和整小时后剩余的分钟数<br>
     *
     * @param date1 时间1
     * @return 不足一小时的分钟数的绝对值
     */
    public static long getTimeDiffInMins(long date1) {

        long day = 0;
        long hour = 0;
        long min = 0;

        // Truncating division keeps the sign of the difference, so a future time gives negative
        // parts and the absolute value is returned: 90 minutes ahead gives hour -1 and minute -30,
        // returned as 30.
        long diff = System.currentTimeMillis() - date1;
        day = diff / (24 * 60 * 60 * 1000);
        hour = (diff - day * 24 * 60 * 60 * 1000) / (60 * 60 * 1000);
        min = ((diff - day * 24 * 60 * 60 * 1000) - hour * 60 * 60 * 1000) / (60 * 1000);

        return Math.abs(min);
    }

    /**
     * 计算当前时间和参数时间之间的时间差，返回描述文字<br>
     *
     * @param dateTime
     * @return x小时前、x分钟前、x秒前、刚刚，超过一天则为 yyyy-MM-dd HH:mm
     */
    public static String getTimeDes(long dateTime) {

        long day = 0, hour = 0, minute = 0, second = 0;
        long time = System.currentTimeMillis() - dateTime;

        day = time / (24 * 60 * 60 * 1000);
        hour = (time - day * 24 * 60 * 60 * 1000) / (60 * 60 * 1000);
        minute = (time - day * 24 * 60 * 60 * 1000 - hour * 60 * 60 * 1000) / (60 * 1000);
        second = (time - day * 24 * 60 * 60 * 1000 - hour * 60 * 60 * 1000 - minute * 60 * 1000) / (1000);

        StringBuilder builder = new StringBuilder();

        // One whole day or more is shown as the absolute date in YYYY_MM_DD_HH_MM. A future
        // timestamp makes every part zero or negative, so it falls through to 刚刚.
        if (day > 0) {
            if (day < 1) {
                builder.append(day).append("天前");
            } else {
                builder.append(getFormatedDateTime(DateUtil.YYYY_MM_DD_HH_MM, dateTime));
            }
        } else if (hour > 0) {
            builder.append(hour).append("小时前");
        } else if (minute > 0) {
            builder.append(minute).append("分钟前");
        } else if (second > 0) {
            builder.append(second).append("秒前");
        } else {
            builder.append("刚刚");
        }

        return builder.toString();
    }

    /**
     * 参见投票中时间显示
     */
    public static String getTimeDetailForVote(long time) {
        long year = time / (365 * 24 * 60 * 60 * 1000);
        long day = time / (24 * 60 * 60 * 1000);
        long hour = (time - day * 24 * 60 * 60 * 1000) / (60 * 60 * 1000);
        long minute = (time - day * 24 * 60 * 60 * 1000 - hour * 60 * 60 * 1000) / (60 * 1000);
        long second = (time - day * 24 * 60 * 60 * 1000 - hour * 60 * 60 * 1000 - minute * 60 * 1000) / (1000);

        StringBuilder builder = new StringBuilder();

        LogUtils.d("DateUtil, day:" + day);
        LogUtils.d("DateUtil, hour:" + hour);

        // time is a duration, not a timestamp, and seconds are never shown. A day or more gives
        // days and hours, e.g. 90,000,000 ms becomes 1天1小时; one to 24 hours gives hours only;
        // under an hour gives minutes, so under one minute gives 0分钟.
        if (day >= 1) { //超过一天
            builder.append(day);
            builder.append("天");
            builder.append(hour);
            builder.append("小时");
        } else if (day < 1 && hour < 24 && hour >= 1) { // 不足一天，但超过1小时
            builder.append(hour);
            builder.append("小时");
        } else {  //不足一小时
            builder.append(minute);
            builder.append("分钟");
        }

        return builder.toString();
    }

    /**
     * 将时间显示为
     * <p/>
     * 刚刚<br>
     * N分钟前<br>
     * N小时前<br>
     * 昨天<br>
     * 前天<br>
     * N天前<br>
     * MM-dd<br>
     * yyyy-MM-dd
     *
     * @param dateTime
     * @return
     */
    public static String getTimeDetail(long dateTime) {
        long year = 0, day = 0, hour = 0, minute = 0, second = 0;
        long time = System.currentTimeMillis() - dateTime;

        // The L suffix keeps the length of a year in long arithmetic, since as an int product it
        // would exceed the int range; year > 1 needs at least 730 days.
        year = time / (365L * 24 * 60 * 60 * 1000);
        day = time / (24 * 60 * 60 * 1000);
        hour = (time - day * 24 * 60 * 60 * 1000) / (60 * 60 * 1000);
        minute = (time - day * 24 * 60 * 60 * 1000 - hour * 60 * 60 * 1000) / (60 * 1000);
        second = (time - day * 24 * 60 * 60 * 1000 - hour * 60 * 60 * 1000 - minute * 60 * 1000) / (1000);

        StringBuilder builder = new StringBuilder();

        if (year > 1) {
            builder.append(getFormatedDateTime(DateUtil.YYYY_MM_DD, dateTime));
        } else if (day >= 31) {
            builder.append(getFormatedDateTime(DateUtil.MM_DD, dateTime));
        } else if (day >= 2) {
            builder.append(day).append("天前");
        } else if (day > 0 && time - 24 * 60 * 60 * 1000 > getMillisSinceMidnight()) {
            builder.append("前天");
        } else if (day > 0) {
            builder.append("昨天");
        } else if (hour > 0) {
            builder.append(hour).append("小时前");
        } else if (minute >= 1) {
            builder.append(minute).append("分钟前");
        } else {
            builder.append("刚刚");
        }

        return builder.toString();
    }

    /**
     * 按给定的格式，将毫秒表示的时间转换为指定格式的时间字符串
     *
     * @param timeFormat 时间的字符串表示格式
     * @param dateTime   要转换的毫秒时间
     * @return 转换后的时间
     */
    public static String getFormatedDateTime(String timeFormat, long dateTime) {
        SimpleDateFormat sDateFormat = new SimpleDateFormat(timeFormat);
        String dateTimeString = sDateFormat.format(new Date(dateTime));
        return dateTimeString;
    }

    /**
     * 按给定的格式，将秒表示的时间转换为指定格式的时间字符串
     *
     * @param timeFormat 时间的字符串表示格式
     * @param dateTime   要转换的秒时间
     * @return 转换后的时间
     */
    public static String getFormatedDateTimeX1000(String timeFormat, long dateTime) {
        // Takes seconds, e.g. 1,000 becomes 1,000,000 ms before formatting.
        return getFormatedDateTime(timeFormat, dateTime * 1000);
    }

    private static long getMillisSinceMidnight() {
        Calendar c = Calendar.getInstance();
        // Reads the current local time of day: at 03:20:15.500 this gives ((3 × 60 + 20) × 60 +
        // 15) × 1000 + 500 = 12,015,500 ms.
        return ((c.get(Calendar.HOUR_OF_DAY) * 60L + c.get(Calendar.MINUTE)) * 60 + c.get(Calendar.SECOND)) * 1000
                + c.get(Calendar.MILLISECOND);
    }

    /**
     * <p/>
     * <p/>
     * MM月dd日 HH:mm   10月11日 17:09<br>
     * 昨天 HH:mm   昨天 17:09<br>
     * HH:mm   17:09<br>
     *
     * @param dateTime 时间戳
     * @return 时间显示串
     */
    public static String getTimeInPattern(long dateTime) {
        long day = 0;
        long hour = 0;
        long minute = 0;
        long second = 0;
        // More than one whole day, that is 48 hours or more, shows month, day and time, and
        // exactly one whole day shows 昨天 with the time. A future timestamp less than a day ahead
        // gives day 0 and a negative time below the time since midnight, so it shows only HH:mm.
        long time = System.currentTimeMillis() - dateTime;

        day = time / (24 * 60 * 60 * 1000);
        hour = (time - day * 24 * 60 * 60 * 1000) / (60 * 60 * 1000);
        minute = (time - day * 24 * 60 * 60 * 1000 - hour * 60 * 60 * 1000) / (60 * 1000);
        second = (time - day * 24 * 60 * 60 * 1000 - hour * 60 * 60 * 1000 - minute * 60 * 1000) / (1000);

        StringBuilder builder = new StringBuilder();
        // Crossing midnight is judged by comparing the elapsed time with the time since midnight.
        // At 03:xx, a time 5 hours ago is shown as yesterday.

        if (day > 1) {
            builder.append(getFormatedDateTime(DateUtil.MM_DD_HH_MM_CHINESE, dateTime));
        } else if (day > 0) {  //一天前
            builder.append("昨天 ").append(getFormatedDateTime(HH_MM, dateTime));
        } else if (time > getMillisSinceMidnight()) {  // 不足一天但已跨过零点
            builder.append("昨天").append(getFormatedDateTime(HH_MM, dateTime));
        } else {   // 当天
            builder.append(getFormatedDateTime(HH_MM, dateTime));
        }
        return builder.toString();
    }

    /**
     * 获取最后一个时间到现在距离多久和是不是过期了的时间
     *
     * @param targetTime 目标时间戳 毫秒
     * @return
     */
    public static Map<String, Integer> getDateInfo2LastDate(long targetTime) {

        long day = 0;
        long hour = 0;
        long minute = 0;
        long second = 0;
        long year = 0;
        // time counts down to the target, so the parts are positive for a future target and zero
        // or negative once it has passed. For example, a target 1 day, 2 hours and 3 minutes ahead
        // stores day 1, hour 2 and minute 3. The long parts are cast to int when stored.
        long time = targetTime - System.currentTimeMillis();

        year = time / (365L * 24 * 60 * 60 * 1000);
        day = time / (24 * 60 * 60 * 1000);
        hour = (time - day * 24 * 60 * 60 * 1000) / (60 * 60 * 1000);
        minute = (time - day * 24 * 60 * 60 * 1000 - hour * 60 * 60 * 1000) / (60 * 1000);
        second = (time - day * 24 * 60 * 60 * 1000 - hour * 60 * 60 * 1000 - minute * 60 * 1000) / (1000);

        StringBuilder builder = new StringBuilder();

        if (year > 1) {
            builder.append(getFormatedDateTime(DateUtil.YYYY_MM_DD, targetTime));
        } else if (day >= 31) {
            builder.append(getFormatedDateTime(DateUtil.MM_DD, targetTime));
        } else if (day >= 2) {
            builder.append(day).append("天前");
        } else if (day > 0) {
            builder.append("昨天");
        } else if (hour > 0) {
            builder.append(hour).append("小时前");
        } else if (minute >= 3) {
            builder.append(minute).append("分钟前");
        } else {
            builder.append("刚刚");
        }

        Map<String, Integer> map = new HashMap<>();
        // A remaining time of zero or less stores KEY_VALUE_OVERDU_NO under KEY_IS_OVERDUE; a
        // target still in the future stores KEY_VALUE_OVERDU_OK.
        int isOverdu = time <= 0 ? KEY_VALUE_OVERDU_NO : KEY_VALUE_OVERDU_OK;
        map.put(KEY_IS_OVERDUE, isOverdu);
        map.put(KEY_YEAR, (int) year);
        map.put(KEY_DAY, (int) day);
        map.put(KEY_HOUR, (int) hour);
        map.put(KEY_MINUTE, (int) minute);
        map.put(KEY_SECOND, (int) second);
        LogUtils.w(map);

        return map;
    }

    /**
     * Keys and values of the map returned by getDateInfo2LastDate.
     */
    public final static String KEY_IS_OVERDUE = "时间是否过期";
    public final static int KEY_VALUE_OVERDU_NO = 0;
    public final static int KEY_VALUE_OVERDU_OK = 1;

    public final static String KEY_DAY = "key_day";
    public final static String KEY_SECOND = "key_second";
    public final static String KEY_MINUTE = "key_minute";
    public final static String KEY_HOUR = "key_hour";
    public final static String KEY_YEAR = "key_year";

    /**
     * 时间差几年
     */
    public static int getTimeDiffInYears(long dateTime) {
        Calendar todayCalendar = Calendar.getInstance();
        Calendar dateCalendar = Calendar.getInstance();
        todayCalendar.setTime(new Date(System.currentTimeMillis()));
        dateCalendar.setTime(new Date(dateTime));

        int todayYear = todayCalendar.get(Calendar.YEAR);
        // Compares calendar years only, target minus current: a timestamp in any month of next
        // year gives 1 and one from last year gives -1, whatever the month and day.
        int yearsDiff = dateCalendar.get(Calendar.YEAR) - todayYear;
        return yearsDiff;
    }

    /**
     * 比较时间是否过去
     */
    public static boolean checkTimeWasPassed(long dateTime) {
        Date todayDate = new Date(System.currentTimeMillis());
        Date dateDate = new Date(dateTime);
        // A timestamp equal to the current millisecond is not counted as passed.
        int time = dateDate.compareTo(todayDate);
        return time < 0;
    }

    /**
     * 时间差几天
     */
    public static int getTimeDiffInDays(long dateTime) {
        long diff = System.currentTimeMillis() - dateTime;
        // Whole days elapsed, truncated toward zero: 47 hours ago gives 1, and a future timestamp
        // gives zero or a negative count.
        int days = (int) (diff / (24 * 60 * 60 * 1000));
        return days;
    }

    /**
     * 转换成 yyyy-MM-dd HH:mm
     */
    public static String getDataToYYYY_MM_dd_HH_mm(long dateTime) {
        SimpleDateFormat formatter = new SimpleDateFormat(YYYY_MM_DD_HH_MM);
        String dateString = formatter.format(new Date(dateTime));
        return dateString;
    }

    public static String getDataToYYYY_MM_dd_HH_mm(String dateTime) {
        if (TextUtils.isEmpty(dateTime))
            return "";
        String dateString = "";
        SimpleDateFormat sdf = new SimpleDateFormat(YYYY_MM_DD_HH_MM);
        Date date = null;
        // Parsing and then formatting with the same pattern pads the fields to two digits. Parse
        // reads only the leading part that matches, so a string with trailing seconds comes back
        // without them. Text that cannot be parsed prints a stack trace and returns an empty
        // string.
        try {
            date = sdf.parse(dateTime);
            dateString = sdf.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return dateString;
    }


    /**
     * 转换成 MM-dd HH:mm
     */
    public static String getDataToMM_DD_HH_MM(long dateTime) {
        SimpleDateFormat formatter = new SimpleDateFormat(MM_DD_HH_MM);
        String dateString = formatter.format(new Date(dateTime));
        return dateString;
    }


    /**
     * 转换成 yyyy-MM-dd
     */
    public static String getDataToYYYY_MM_dd(long dateTime) {
        SimpleDateFormat formatter = new SimpleDateFormat(YYYY_MM_DD);
        String dateString = formatter.format(new Date(dateTime));
        return dateString;
    }

    public static String getDataToYYYYMMdd(long dateTime) {
        // Same as getDataToYYYY_MM_dd but with no separators, giving eight digits.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMdd");
        String dateString = formatter.format(new Date(dateTime));
        return dateString;
    }

    public static String getDataToYYYY_MM_dd(String dateTime) {
        if (TextUtils.isEmpty(dateTime))
            return "";
        String dateString = "";
        SimpleDateFormat sdf = new SimpleDateFormat(YYYY_MM_DD);
        Date date = null;
        // The same parse-and-format round trip with YYYY_MM_DD, so a full date-time string gives
        // only its date part.
        try {
            date = sdf.parse(dateTime);
            dateString = sdf.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return dateString;
    }


    /**
     * 转换成 HH:mm
     */
    public static String getDataTo_HH_mm(long dateTime) {
        SimpleDateFormat formatter = new SimpleDateFormat(HH_MM);
        String dateString = formatter.format(new Date(dateTime));
        return dateString;
    }

    public static String getDataTo_HH_mm(String dateTime) {
        if (TextUtils.isEmpty(dateTime))
            return "";
        String dateString = "";
        SimpleDateFormat sdf = new SimpleDateFormat(HH_MM);
        Date date = null;
        try {
            // The input must begin with hours and minutes; text that fails to parse leaves the
            // empty result.
            date = sdf.parse(dateTime);
            dateString = sdf.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return dateString;
    }


    /**
     * 获取指定天数的时间
     */
    public static long getDaysTimestamp(int day) {
        DateFormat format = new SimpleDateFormat(YYYY_MM_DD_HH_MM_SS);
        Calendar c = Calendar.getInstance();
        // Shifts today by day days (negative goes back, 0 stays on today). It returns the local
        // midnight that starts that day, found by formatting the date with 00:00:00 and parsing it
        // back; a parse failure returns 0.
        c.add(Calendar.DAY_OF_MONTH, day);

        String datetime = new SimpleDateFormat("yyyy-MM-dd").format(c.getTime()) + " 00:00:00";
        long time = 0;
        try {
            time = format.parse(datetime).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return time;
    }



    public static String getDateTimestr(String pattern, Date date) {
        try {
            // An invalid pattern throws here, and the date is then formatted with YYYY_MM_DD_HH_MM
            // instead.
            SimpleDateFormat sFormat = new SimpleDateFormat(pattern);
            return sFormat.format(date);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return new SimpleDateFormat(DateUtil.YYYY_MM_DD_HH_MM).format(date);
    }
}
