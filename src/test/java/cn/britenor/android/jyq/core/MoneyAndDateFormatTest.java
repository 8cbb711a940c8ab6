/*
 * Checks the formatting helpers against fixed inputs: money strings and rounding, validation of
 * typed amounts, date patterns for one fixed moment, and relative-time texts computed from the
 * current clock. The clock tests offset each time from now by margins such as 20 s or 5 min, so
 * the expected text stays the same even if the call lands a moment after now was read.
 */
package cn.britenor.android.jyq.core;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Calendar;
import java.util.Map;

import cn.britenor.android.jyq.utils.DateUtil;
import cn.britenor.android.jyq.utils.MoneyUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** How prices and times are written on the screens (MoneyUtils, DateUtil). */
@RunWith(RobolectricTestRunner.class)
public class MoneyAndDateFormatTest {

    /**
     * Millisecond units for building offsets: MIN is 60 000, HOUR 3 600 000 and DAY 86 400 000.
     */
    private static final long MIN = 60 * 1000L;
    private static final long HOUR = 60 * MIN;
    private static final long DAY = 24 * HOUR;

    @Test
    public void pricesHaveTwoDecimalsRoundedHalfUp() {
        assertEquals("0.50", MoneyUtils.getMoneyToString(0.5));
        assertEquals("1234.57", MoneyUtils.getMoneyToString(1234.567));
        assertEquals("12.00", MoneyUtils.getMoneyToString(12));
        assertEquals("12.00", MoneyUtils.getMoneyToStringRemoveZeros2(12));
        // Half-up rounding: the string "2.675" gives 2.68, and 0.125, which a double holds
        // exactly, gives 0.13; a delta of 0 demands the exact double.
        assertEquals(2.68, MoneyUtils.getMoney("2.675"), 0);
        assertEquals(0.13, MoneyUtils.getMoney(0.125), 0);
        // 1.005 is stored just below the half cent and still rounds up
        assertEquals("1.01", MoneyUtils.getMoneyToString(1.005));
        // a whole amount drops ".00", others keep both decimals
        assertEquals("3", MoneyUtils.getMoneyToStringRemoveZeros(3.0));
        assertEquals("3.50", MoneyUtils.getMoneyToStringRemoveZeros(3.5));
        // Discounts keep a single decimal, so 8.5 stays "8.5".
        assertEquals("8.5", MoneyUtils.getDiscountToString(8.5));
        // Trailing zeros are stripped: 2.50 gives "2.5" and 12345.0 gives "12345", with no
        // grouping commas.
        assertEquals("2.5", MoneyUtils.getMoneyToStringClear0(2.50));
        assertEquals("12345", MoneyUtils.getMoneyToStringClear0(12345.0));
        // This form keeps seven decimals, so 0.00001 is written "0.0000100".
        assertEquals("0.0000100", MoneyUtils.getMoneyToOffset(0.00001));
    }

    @Test
    public void typedAmountsAreCheckedForTheMoneyFormat() {
        // The cases expect no leading zero on a whole part, commas only in groups of three, two
        // decimals when there are any, and no sign; "01", "1.5", "1,23" and "-3" each break one of
        // these.
        assertTrue(MoneyUtils.isValidMoney("12"));
        assertTrue(MoneyUtils.isValidMoney("0.05"));
        assertTrue(MoneyUtils.isValidMoney("1,234.50"));
        assertFalse(MoneyUtils.isValidMoney("01"));
        assertFalse(MoneyUtils.isValidMoney("1.5"));
        assertFalse(MoneyUtils.isValidMoney("1,23"));
        assertFalse(MoneyUtils.isValidMoney("-3"));
    }

    @Test
    public void datesAreWrittenInTheScreensPatterns() {
        Calendar c = Calendar.getInstance();
        // clear() empties every field first, so the milliseconds are 0 and the moment is exactly
        // 17:09:09 local time; t / 1000 then gives whole seconds for the X1000 call.
        c.clear();
        c.set(2015, Calendar.OCTOBER, 11, 17, 9, 9);
        long t = c.getTimeInMillis();
        assertEquals("2015-10-11 17:09", DateUtil.getFormatedDateTime(DateUtil.YYYY_MM_DD_HH_MM, t));
        assertEquals("2015-10-11 17:09", DateUtil.getFormatedDateTimeX1000(DateUtil.YYYY_MM_DD_HH_MM, t / 1000));
        assertEquals("2015-10-11", DateUtil.getDataToYYYY_MM_dd(t));
        assertEquals("20151011", DateUtil.getDataToYYYYMMdd(t));
        assertEquals("10-11 17:09", DateUtil.getDataToMM_DD_HH_MM(t));
        assertEquals("17:09", DateUtil.getDataTo_HH_mm(t));
        assertEquals("2015-10-11 17:09", DateUtil.getDataToYYYY_MM_dd_HH_mm(t));
        assertEquals("10月11日 17:09", DateUtil.getDateTimestr(DateUtil.MM_DD_HH_MM_CHINESE, c.getTime()));
        // server texts are normalised; empty or unreadable text gives ""
        assertEquals("2015-10-11", DateUtil.getDataToYYYY_MM_dd("2015-10-11 17:09"));
        // A one-digit hour and minute in a server text are padded: "7:9" becomes "07:09".
        assertEquals("07:09", DateUtil.getDataTo_HH_mm("7:9"));
        assertEquals("", DateUtil.getDataToYYYY_MM_dd(""));
        assertEquals("", DateUtil.getDataToYYYY_MM_dd_HH_mm("soon"));
    }

    @Test
    public void timesAgoAndTimeLeft() {
        long now = System.currentTimeMillis();
        assertEquals("刚刚", DateUtil.getTimeDetail(now - 20 * 1000));
        // A time an hour ahead gives the same text as one 20 s back, so future times never show a
        // negative age.
        assertEquals("刚刚", DateUtil.getTimeDetail(now + HOUR));
        // The extra 20 s keeps the difference inside the five-minute bucket even if some
        // milliseconds pass before the call.
        assertEquals("5分钟前", DateUtil.getTimeDetail(now - 5 * MIN - 20 * 1000));
        assertEquals("3小时前", DateUtil.getTimeDetail(now - 3 * HOUR - 5 * MIN));
        assertEquals("昨天", DateUtil.getTimeDetail(now - DAY - 5 * MIN));
        assertEquals("5天前", DateUtil.getTimeDetail(now - 5 * DAY - HOUR));
        long monthsAgo = now - 40 * DAY;
        // Forty days back is expected in the month-day pattern, and 800 days back in the full-date
        // form of getDataToYYYY_MM_dd.
        assertEquals(DateUtil.getFormatedDateTime(DateUtil.MM_DD, monthsAgo), DateUtil.getTimeDetail(monthsAgo));
        long yearsAgo = now - 800 * DAY;
        assertEquals(DateUtil.getDataToYYYY_MM_dd(yearsAgo), DateUtil.getTimeDetail(yearsAgo));

        // getTimeDes counts 30 min 20 s back as "30分钟前", the same whole-minute count as
        // getTimeDetail.
        assertEquals("30分钟前", DateUtil.getTimeDes(now - 30 * MIN - 20 * 1000));
        // a refund's or vote's time left of an hour and a half keeps its hour
        assertEquals("1小时", DateUtil.getTimeDetailForVote(HOUR + 30 * MIN));
        // Thirty-six hours back counts as one whole day.
        assertEquals(1, DateUtil.getTimeDiffInDays(now - 36 * HOUR));
        assertTrue(DateUtil.checkTimeWasPassed(now - 1000));
        // A time one minute ahead has not passed, while one a second back has.
        assertFalse(DateUtil.checkTimeWasPassed(now + MIN));

        // an order's or auction's time left: counting down only while the end lies ahead
        Map<String, Integer> left = DateUtil.getDateInfo2LastDate(now + 2 * DAY + 3 * HOUR + 30 * 1000);
        // The extra 30 s keeps the minutes at 0 while the test runs: 2 days 3 hours and 30 s ahead
        // splits into 2, 3 and 0, and the overdue key holds the KEY_VALUE_OVERDU_OK value.
        assertEquals(DateUtil.KEY_VALUE_OVERDU_OK, (int) left.get(DateUtil.KEY_IS_OVERDUE));
        assertEquals(2, (int) left.get(DateUtil.KEY_DAY));
        assertEquals(3, (int) left.get(DateUtil.KEY_HOUR));
        assertEquals(0, (int) left.get(DateUtil.KEY_MINUTE));
        Map<String, Integer> over = DateUtil.getDateInfo2LastDate(now - MIN);
        // An end already a minute past carries the other flag value, KEY_VALUE_OVERDU_NO.
        assertEquals(DateUtil.KEY_VALUE_OVERDU_NO, (int) over.get(DateUtil.KEY_IS_OVERDUE));
    }
}
