/*
 * Turns the clock and date strings into the app's text forms: local or UTC timestamps, day-level
 * dates, year lists for pickers, and day or month counts until a deadline. Each method builds its
 * own SimpleDateFormat, so no formatter is shared between calls. The range and deadline checks
 * parse both the given date and today's formatted date with the same yyyy-MM-dd pattern. The time
 * of day therefore drops out, and comparisons are between midnights in the device's zone.
 */
package com.rentera.seed.utils;

import com.rentera.seed.adapters.SpinnerAdapter;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

public class DateUtils {

    public static String getFormattedCurrentTime() {
        // Uses the device's default time zone; getFormattedServerTime prints the same pattern in
        // UTC.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return sdf.format(System.currentTimeMillis());
    }

    public static String getFormattedServerTime() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
        return sdf.format(System.currentTimeMillis());
    }

    public static String getServerTimeByDate(Long time) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
        sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
        // SimpleDateFormat.format accepts a Number and reads it as milliseconds since the epoch.
        return sdf.format(time);
    }

    public static String getServerTimeByDate(Date date) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
        sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
        return sdf.format(date);
    }


    public static String getCurrentYearMonthDay() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        return sdf.format(new Date());
    }

    public static String getDayMonthYearByDate(Date date) {
        SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
        return sdf.format(date);
    }

    public static String getCurrentYear() {
        Calendar calendar = Calendar.getInstance();
        return String.valueOf(calendar.get(Calendar.YEAR));
    }

    public static int getCurrentMonth() {
        Calendar calendar = Calendar.getInstance();
        return  calendar.get(Calendar.MONTH) + 1;
    }

    /**
     * Years run downward from five years after the current one, count + 1 entries in all. With
     * count 3 that gives four entries, ending two years after the current one.
     */
    public static List<String> getPreviousYearsFromNow(int count) {
        List<String> data = new ArrayList<>();
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR) + 5;
        // A negative count puts previousYear above year, so the loop never runs and the list is
        // empty.
        int previousYear = year - count;
        while (year >= previousYear) {
            data.add("" + year);
            --year;
        }
        return data;
    }

    public static List<String> getNextYearsFromNow(int count) {
        List<String> years = new ArrayList<>();

        Calendar calendar = Calendar.getInstance();
        int currentYear = calendar.get(Calendar.YEAR);
        // Both ends are included, so count 0 yields just the current year and count 2 yields three
        // years.
        int nextYear = currentYear + count;
        while (currentYear <= nextYear) {
            years.add("" + currentYear);
            ++currentYear;
        }
        return years;
    }


    /**
     * The first item is the prompt with id "-1". Then come count + 1 years, both ends included.
     */
    public static List<SpinnerAdapter.SpinnerItem> getNextYearsFromNow(int count, String selectYear) {
        List<SpinnerAdapter.SpinnerItem> years = new ArrayList<>();

        Calendar calendar = Calendar.getInstance();
        int currentYear = calendar.get(Calendar.YEAR);
        int nextYear = currentYear + count;
        // Utils.isNothingSelected tests for this prompt's "-1" id.
        years.add(new SpinnerAdapter.SpinnerItem(selectYear, "-1"));
        while (currentYear <= nextYear) {
            years.add(new SpinnerAdapter.SpinnerItem(String.valueOf(currentYear), String.valueOf(currentYear)));
            ++currentYear;
        }
        return years;
    }

    public static boolean isCurrentDateBetweenDates(String start, String end) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        try {
            Date startDate = sdf.parse(start);
            // Today is formatted then parsed back so it sits at midnight like start and end; both
            // bounds count, so a range starting today returns true.
            Date currentDate = sdf.parse(getCurrentYearMonthDay());
            Date endDate = sdf.parse(end);
            return currentDate.compareTo(startDate) >= 0 && currentDate.compareTo(endDate) <= 0;
        } catch (ParseException e) {
            // An unparseable start or end makes the method return false.
            e.printStackTrace();
        }
        return false;
    }

    public static long getRemainDaysToUploadDemand(String end) {
        // 86,400,000 still fits in an int, so this product does not overflow before it widens to
        // long.
        final long DAY_IN_MS = 1000 * 60 * 60 * 24;
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            Date endDate = sdf.parse(end);
            Date currentDate = sdf.parse(getCurrentYearMonthDay());
            // Division truncates toward zero: an end date three days after today gives 3, one day
            // before today gives -1, which is clamped to 0.
            long remain =  ((endDate.getTime() - currentDate.getTime()) / (DAY_IN_MS));
            return remain >= 0 ? remain : 0;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return 0;
    }

    public static long getRemainMonth(String end) {
        // A month is taken as a flat 30 days; the L suffix keeps the product in long, since
        // 2,592,000,000 is beyond int range.
        final long MONTH_IN_MS = 1000L * 60 * 60 * 24 * 30;

            try {
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                Date endDate = sdf.parse(end);
                Date currentDate = sdf.parse(getCurrentYearMonthDay());
                // Unlike the day count, this result is not clamped, so a past end date gives zero
                // or a negative number; 45 days ahead gives 1.
                return ((endDate.getTime() - currentDate.getTime()) / (MONTH_IN_MS));
            } catch (ParseException e) {
                e.printStackTrace();
            }
            return 0;
    }

    public static String getDateTime(String dateTime) {
        // Keeps the text before the first "T"; with no "T" the whole string comes back.
        String[] data = dateTime.split("T");
        return data[0];
    }

    public static String getYearViaServerTime(String serverTime) {
        // Takes the first dash-separated field of the date part, which is the year field of a
        // yyyy-MM-dd prefix.
        return serverTime.split("T")[0].split("-")[0];
    }
}
