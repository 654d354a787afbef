package pritalor.msell.newcommon;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * Dates, times and time-based ids as the app stores and sends them: dates as yyyy-MM-dd, times as
 * HH:mm:ss, months as yyyy-MM.
 */
public class Validation {

    private static String format(String pattern, Date date) {
        return new SimpleDateFormat(pattern, Locale.US).format(date);
    }

    public static String getDate() {
        return format("yyyy-MM-dd", new Date());
    }

    /** Today as dd-MM-yyyy, the form date fields show. */
    public static String getDate1() {
        return format("dd-MM-yyyy", new Date());
    }

    public static String getTime() {
        return format("HH:mm:ss", new Date());
    }

    public static String getCurrentMonth() {
        return format("yyyy-MM", new Date());
    }

    public static String getYesterdayDateString() {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DATE, -1);
        return format("yyyy-MM-dd", calendar.getTime());
    }

    /** The first day of date's month, yyyy-MM-dd. */
    public static String getFirstDay(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        return format("yyyy-MM-dd", calendar.getTime());
    }

    /** The last day of date's month, yyyy-MM-dd. */
    public static String getLastDay(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
        return format("yyyy-MM-dd", calendar.getTime());
    }

    /** A date picker's values (zero-based month) as yyyy-MM-dd. */
    public static String dateFormat(int month, int day, int year) {
        return String.format(Locale.US, "%04d-%02d-%02d", year, month + 1, day);
    }

    /** Whole days from second to first: positive when first is later. */
    public static long getDays(Date first, Date second) {
        return TimeUnit.MILLISECONDS.toDays(first.getTime() - second.getTime());
    }

    /** Fourteen digits of local time to the second, yyyyMMddHHmmss. */
    public static String orderId() {
        return format("yyyyMMddHHmmss", new Date());
    }

    /** Local time of day to the millisecond, HHmmssSSS, for row ids made in a loop: its callers parse it as an int. */
    public static String timeUniqueId() {
        return format("HHmmssSSS", new Date());
    }

    /** The id of a dated record (attendance, daily report): yyyyMMddHHmmss. */
    public static String getDate_deleteRecord() {
        return format("yyyyMMddHHmmss", new Date());
    }

    /** Minutes from time1 to time2 (HH:mm:ss), or 0 when either is unreadable. */
    public static long getDiffernceMinute(String time1, String time2) {
        Date start = Constants.parseTime(time1);
        Date end = Constants.parseTime(time2);
        return start == null || end == null ? 0 : (end.getTime() - start.getTime()) / 60000;
    }

    /** Milliseconds worked from check-in to check-out, as text; "0" without both times. */
    public static String getWorkingHours(String checkIn, String checkOut) {
        Date in = Constants.parseTime(checkIn);
        Date out = Constants.parseTime(checkOut);
        return String.valueOf(in == null || out == null ? 0 : Math.max(0, out.getTime() - in.getTime()));
    }

    /** Time worked from check-in to check-out as HH:mm; "" without both times. */
    public static String todayWorkingHours(String checkIn, String checkOut) {
        Date in = Constants.parseTime(checkIn);
        Date out = Constants.parseTime(checkOut);
        if (in == null || out == null) {
            return "";
        }
        long minutes = Math.max(0, out.getTime() - in.getTime()) / 60000;
        return String.format(Locale.US, "%02d:%02d", minutes / 60, minutes % 60);
    }
}
