/*
 * Converts between epoch milliseconds, Calendar, Date and the text forms exchanged with servers
 * and shown to users. Every format and parse goes through format(), which builds a new US-locale
 * SimpleDateFormat on each call. Text of unknown precision goes through parseLenient, which tries
 * the full, minute and date patterns strictly, one after another. Parse failures never throw to
 * the caller; depending on the method they become 0, null, the current time or the input text.
 */
package com.dalverix.android.common.utils;

import android.content.Context;
import android.text.TextUtils;

import com.dalverix.android.common.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * 日期工具。Formatting and parsing use the default time zone, which the application sets to
 * GMT+8. Unless a method names its pattern, date-times are "yyyy-MM-dd HH:mm:ss".
 */
public class DateUtils {

    public static final String PATTERN_DATE_TIME = "yyyy-MM-dd HH:mm:ss";
    public static final String PATTERN_DATE_MINUTE = "yyyy-MM-dd HH:mm";
    public static final String PATTERN_DATE = "yyyy-MM-dd";

    /**
     * Patterns tried, in order, when a string of unknown precision is parsed.
     */
    private static final String[] LENIENT_PATTERNS = {PATTERN_DATE_TIME, PATTERN_DATE_MINUTE, PATTERN_DATE};

    private DateUtils() {
    }

    private static SimpleDateFormat format(String pattern) {
        // SimpleDateFormat is not thread safe and the feeds call these methods from their own
        // threads, so each call gets its own instance.
        return new SimpleDateFormat(pattern, Locale.US);
    }

    /**
     * 时间戳转 "yyyy-MM-dd HH:mm:ss"
     */
    public static String parseLongToDate(long time) {
        return parseLongToDate(time, PATTERN_DATE_TIME);
    }

    public static String parseLongToDate(long time, String pattern) {
        return format(pattern).format(new Date(time));
    }

    public static Calendar parseLongToCalendar(long time) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        return calendar;
    }

    /**
     * Calendar 转 "yyyy-MM-dd HH:mm:ss"
     */
    public static String parseCalendarToString(Calendar calendar) {
        return parseCalendarToString(calendar, PATTERN_DATE_TIME);
    }

    public static String parseCalendarToString(Calendar calendar, String pattern) {
        if (calendar == null) {
            return "";
        }
        return format(pattern).format(calendar.getTime());
    }

    /**
     * Parses "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm" or "yyyy-MM-dd". A string that matches
     * none leaves the calendar at the current time.
     */
    public static Calendar parseStringToCalendar(String str) {
        Calendar calendar = Calendar.getInstance();
        // On failure the calendar keeps the current time from Calendar.getInstance(), so callers
        // cannot tell bad text from now.
        Date date = parseLenient(str);
        if (date != null) {
            calendar.setTime(date);
        }
        return calendar;
    }

    /**
     * Chart time strings: "yyyy-MM-dd HH:mm:ss" for second bars, "yyyy-MM-dd HH:mm" for minute
     * and day bars, "yyyy-MM-dd" for expiry dates. Unparsable text gives the current time.
     */
    public static Calendar parseStringToCalendarForChart(String str) {
        return parseStringToCalendar(str);
    }

    /**
     * Date-time text to milliseconds, with the patterns of parseStringToCalendar; text made only
     * of digits is taken as milliseconds already. 0 if it cannot be parsed.
     */
    public static long parseStringToLong(String str) {
        if (TextUtils.isEmpty(str)) {
            return 0;
        }
        String text = str.trim();
        // For example "1635911340000" is returned as that number; a run of digits too long for a
        // long throws and gives 0.
        if (TextUtils.isDigitsOnly(text)) {
            try {
                return Long.parseLong(text);
            } catch (NumberFormatException e) {
                return 0;
            }
        }
        Date date = parseLenient(text);
        return date == null ? 0 : date.getTime();
    }

    /**
     * 0 if str does not match pattern.
     */
    public static long parseStringToLong(String str, String pattern) {
        if (TextUtils.isEmpty(str)) {
            return 0;
        }
        try {
            // Leniency stays at SimpleDateFormat's default, so a month of 13 rolls into the next
            // year, and text after the matched pattern is ignored.
            return format(pattern).parse(str.trim()).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * Server update times "yyyy-MM-dd HH:mm:ss.SSS" (or without milliseconds) to milliseconds; 0
     * if unparsable.
     */
    public static long parseMsecStringToLong(String str) {
        if (TextUtils.isEmpty(str)) {
            return 0;
        }
        String text = str.trim();
        try {
            // Tried first so that the milliseconds count; text without them, such as "2021-11-03
            // 11:49:00", fails here and falls back to parseStringToLong, which also accepts plain
            // millisecond numbers.
            return format("yyyy-MM-dd HH:mm:ss.SSS").parse(text).getTime();
        } catch (ParseException e) {
            return parseStringToLong(text);
        }
    }

    private static Date parseLenient(String str) {
        if (TextUtils.isEmpty(str)) {
            return null;
        }
        String text = str.trim();
        // Longest pattern first, because parse(String) stops at the end of the pattern and ignores
        // the rest: "2021-11-03 11:49:00" tried against "yyyy-MM-dd" would lose its time.
        // "2021-11-03 11:49" fails the first pattern and matches the second.
        for (String pattern : LENIENT_PATTERNS) {
            try {
                SimpleDateFormat sdf = format(pattern);
                // Non-lenient, so out-of-range fields such as month 13 fail the pattern instead of
                // rolling over into another date.
                sdf.setLenient(false);
                return sdf.parse(text);
            } catch (ParseException e) {
                // try the next, shorter pattern
            }
        }
        // Reached only when all three patterns fail; callers turn the null into 0 or the current
        // time.
        LogUtils.e("DateUtils", "unparsable date: " + str);
        return null;
    }

    /**
     * Whole minutes between the two times, whichever comes first.
     */
    public static int getBetweenMinutes(Calendar calendar1, Calendar calendar2) {
        // Absolute difference cut down to whole minutes: times 90 s apart give 1, and 59 s apart
        // give 0.
        long diff = Math.abs(calendar2.getTimeInMillis() - calendar1.getTimeInMillis());
        return (int) (diff / (60 * 1000));
    }

    /**
     * 当前时间 "yyyy-MM-dd HH:mm:ss"
     */
    public static String getCurrentDate() {
        return parseLongToDate(System.currentTimeMillis(), PATTERN_DATE_TIME);
    }

    /**
     * 今天 "yyyyMMdd"; callers parse it as a number.
     */
    public static String getCurrentDate1() {
        return parseLongToDate(System.currentTimeMillis(), "yyyyMMdd");
    }

    /**
     * 今天 "yyyy-MM-dd"
     */
    public static String getCurrentDate2() {
        return parseLongToDate(System.currentTimeMillis(), PATTERN_DATE);
    }

    /**
     * Today moved by days, in pattern; e.g. ("yyyyMMdd", -1) is yesterday.
     */
    public static String getCurrentDateAddDays(String pattern, int days) {
        Calendar calendar = Calendar.getInstance();
        // Calendar.add carries across month and year ends, so -1 on 1 March gives the last day of
        // February.
        calendar.add(Calendar.DAY_OF_MONTH, days);
        return format(pattern).format(calendar.getTime());
    }

    /**
     * The date months from today, "yyyy-MM-dd".
     */
    public static String getFutureDate(int months) {
        Calendar calendar = Calendar.getInstance();
        // Adding months clamps to the length of the month, so one month after 31 January is 28 or
        // 29 February.
        calendar.add(Calendar.MONTH, months);
        return format(PATTERN_DATE).format(calendar.getTime());
    }

    /**
     * Now in Beijing time, whatever the default time zone.
     */
    public static Calendar getGMT8Calendar() {
        // Fields read from this calendar are Beijing wall-clock values even when the default zone
        // differs; the instant is the same as Calendar.getInstance().
        return Calendar.getInstance(TimeZone.getTimeZone("GMT+8"));
    }

    /**
     * 委托日期 "yyyy-MM-dd" of a locally created order.
     */
    public static String getOrderDate() {
        return parseLongToDate(System.currentTimeMillis(), PATTERN_DATE);
    }

    /**
     * 委托时间 "HH:mm:ss" of a locally created order.
     */
    public static String getOrderTime() {
        return parseLongToDate(System.currentTimeMillis(), "HH:mm:ss");
    }

    /**
     * "HH:mm" of a trade time such as "2021-11-03 11:49:00" or "11:49:00"; the text itself when it
     * has no time part.
     */
    public static String getHm(String dateTime) {
        if (TextUtils.isEmpty(dateTime)) {
            return "";
        }
        String text = dateTime.trim();
        // Takes the part after the last space, so both a full date-time and a bare time work.
        int space = text.lastIndexOf(' ');
        String time = space >= 0 ? text.substring(space + 1) : text;
        if (time.contains(":")) {
            String[] parts = time.split(":");
            // For example "2021-11-03 11:49:00" gives "11:49"; "11:" splits into one part only and
            // is returned unchanged.
            if (parts.length >= 2) {
                return parts[0] + ":" + parts[1];
            }
        } else if (time.length() >= 4 && TextUtils.isDigitsOnly(time) && space >= 0) {
            // "HHmmss" after a date
            return time.substring(0, 2) + ":" + time.substring(2, 4);
        }
        // Also reached for text such as "114900" with no date in front, which is returned as it
        // is.
        return time;
    }

    /**
     * "MM/dd" of a trading day given as "yyyyMMdd" or "yyyy-MM-dd"; the text itself otherwise.
     */
    public static String getMD(String day) {
        if (TextUtils.isEmpty(day)) {
            return "";
        }
        // Separators are removed first, so "2021-11-03", "2021/11/03" and "20211103" all give
        // "11/03".
        String digits = day.trim().replace("-", "").replace("/", "");
        // Only the first eight characters have to be digits, so "20211103 09:30" also gives
        // "11/03".
        if (digits.length() >= 8 && TextUtils.isDigitsOnly(digits.substring(0, 8))) {
            return digits.substring(4, 6) + "/" + digits.substring(6, 8);
        }
        return day;
    }

    /**
     * Dates stored as "yyyyMMdd" turned into "yyyy-MM-dd"; text in any other form is returned as
     * it is.
     */
    public static String changeStringPattern(String date) {
        if (TextUtils.isEmpty(date)) {
            return date;
        }
        String text = date.trim();
        // Exactly eight digits: "20211103" becomes "2021-11-03". Other text is returned trimmed,
        // while null or empty comes back untouched.
        if (text.length() == 8 && TextUtils.isDigitsOnly(text)) {
            return text.substring(0, 4) + "-" + text.substring(4, 6) + "-" + text.substring(6, 8);
        }
        return text;
    }

    /**
     * "yyyy-MM-dd" of a date.
     */
    public static String getStringDate(Date date) {
        if (date == null) {
            return null;
        }
        return format(PATTERN_DATE).format(date);
    }

    /**
     * Whether a "yyyyMMdd" date is today.
     */
    public static boolean isEqualDate(String date) {
        if (TextUtils.isEmpty(date)) {
            return false;
        }
        // Compared as text with today's "yyyyMMdd", so a value like "2021-11-03" never matches.
        return getCurrentDate1().equals(date.trim());
    }

    /**
     * Whether a "yyyy-MM-dd" date is today.
     */
    public static boolean isDateEqualToday(String date) {
        if (TextUtils.isEmpty(date)) {
            return false;
        }
        return getCurrentDate2().equals(date.trim());
    }

    /**
     * Same calendar day.
     */
    public static boolean isDateEqual(Date date1, Date date2) {
        if (date1 == null || date2 == null) {
            return false;
        }
        Calendar c1 = Calendar.getInstance();
        c1.setTime(date1);
        Calendar c2 = Calendar.getInstance();
        c2.setTime(date2);
        // Year plus day of year identifies a calendar day in the default zone, so 23:59 and 00:01
        // on consecutive days are not equal.
        return c1.get(Calendar.YEAR) == c2.get(Calendar.YEAR)
                && c1.get(Calendar.DAY_OF_YEAR) == c2.get(Calendar.DAY_OF_YEAR);
    }

    public static boolean isTodayDate(Date date) {
        return isDateEqual(date, new Date());
    }

    /**
     * Whether date is in the current month of the current year.
     */
    public static boolean isTodayMonth(Date date) {
        if (date == null) {
            return false;
        }
        Calendar c1 = Calendar.getInstance();
        c1.setTime(date);
        Calendar now = Calendar.getInstance();
        return c1.get(Calendar.YEAR) == now.get(Calendar.YEAR)
                && c1.get(Calendar.MONTH) == now.get(Calendar.MONTH);
    }

    /**
     * How long ago a message arrived, from its "yyyyMMdd HH:mm" insert time: "just now" within a
     * minute, minutes within an hour, "HH:mm" today, "yesterday HH:mm", "MM-dd HH:mm" this year,
     * "yyyy-MM-dd" before. Text that cannot be parsed is returned as it is.
     */
    public static String getTimeRange(Context context, String insertTime) {
        if (TextUtils.isEmpty(insertTime)) {
            return "";
        }
        // The message form "yyyyMMdd HH:mm" is tried first, then the general patterns; 0 from both
        // means the text cannot be parsed.
        long time = parseStringToLong(insertTime, "yyyyMMdd HH:mm");
        if (time == 0) {
            time = parseStringToLong(insertTime);
        }
        if (time == 0) {
            return insertTime;
        }
        long now = System.currentTimeMillis();
        long diff = now - time;
        Calendar then = parseLongToCalendar(time);
        Calendar today = Calendar.getInstance();
        // A negative diff, meaning a time in the future, skips the relative texts and is placed by
        // calendar day below.
        if (diff >= 0 && diff < 60 * 1000L) {
            return context.getString(R.string.date_range_just_now);
        }
        if (diff >= 0 && diff < 60 * 60 * 1000L) {
            // Whole minutes: 5 min 30 s ago gives 5.
            return context.getString(R.string.date_range_minutes_ago, (int) (diff / (60 * 1000L)));
        }
        // Covers a time on the same day that is an hour or more ago, or later today; it shows the
        // clock time.
        if (isDateEqual(then.getTime(), today.getTime())) {
            return format("HH:mm").format(then.getTime());
        }
        Calendar yesterday = Calendar.getInstance();
        // Yesterday is found by calendar day, so 23:50 yesterday seen at 00:10 today has already
        // been caught by the minutes branch.
        yesterday.add(Calendar.DAY_OF_MONTH, -1);
        if (isDateEqual(then.getTime(), yesterday.getTime())) {
            return context.getString(R.string.date_range_yesterday) + " " + format("HH:mm").format(then.getTime());
        }
        // Older than yesterday but in the same calendar year.
        if (then.get(Calendar.YEAR) == today.get(Calendar.YEAR)) {
            return format("MM-dd HH:mm").format(then.getTime());
        }
        return format(PATTERN_DATE).format(then.getTime());
    }
}
