/*
 * Reads ISO 8601 timestamps that carry milliseconds and a zone, and turns them into a display
 * date, a time or both; it also writes a Date back as a UTC ISO string. parse rewrites the zone
 * suffix into a GMT form that SimpleDateFormat's z letter accepts. getFormattedDate and
 * getFormattedTime both call parse and return an empty string when parsing fails.
 */
package com.rentera.seed.utils;

import android.content.Context;
import android.util.Log;

import com.rentera.seed.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.StringTokenizer;
import java.util.TimeZone;

public class ISO8601DateParser {

    public static Date parse(String input) throws ParseException
    {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSz");

        // a trailing Z means UTC, so spell the zone out in a form the parser accepts
        if ( input.endsWith( "Z" ) ) {
            input = input.substring(0, input.length() - 1)+ "GMT-00:00";
        } else {
            // Otherwise the last six characters are taken as a signed offset such as "+06:30",
            // which becomes "GMT+06:30".
            int inset = 6;
            String withoutOffset = input.substring(0, input.length() - inset);
            String offset = input.substring(input.length() - inset, input.length());
            input = withoutOffset + "GMT" + offset;
        }

        Log.i("Date Paser", input);
        return sdf.parse(input);

    }

    public static String getFormattedDate(String isoDate, Context context) {
        String date = "";
        try {
            Date dateTime = parse(isoDate);
            SimpleDateFormat format = new SimpleDateFormat("d M yyyy");
            StringTokenizer tk = new StringTokenizer(format.format(dateTime).toUpperCase());
            // The numeric month indexes R.array.month_array from zero, so month 3 picks entry 2;
            // the day and year tokens stay as printed.
            date = tk.nextToken() + " " + context.getResources().getStringArray(R.array.month_array)[Integer.parseInt(tk.nextToken()) - 1]  + " " +tk.nextToken();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }

    public static String getFormattedTime(String isoDate) {
        String time = "";
        try {
            Date dateTime = parse(isoDate);
            // The literal # lets the tokenizer split the clock part from the marker, so "3:07#PM"
            // becomes "3:07pm"; any marker other than PM is written as am.
            SimpleDateFormat format = new SimpleDateFormat("h:mm#a");
            time = format.format(dateTime).toUpperCase();
            StringTokenizer tk = new StringTokenizer(time, "#");
            time = tk.nextToken();
            String ampm = tk.nextToken();
            if (ampm.equalsIgnoreCase("PM")) {
                time += "pm";
            } else {
                time += "am";
            }

        } catch (ParseException e) {
            e.printStackTrace();
        }
        return time;
    }

    public static String toString(Date date) {
        // Prints whole seconds with no fraction, always in UTC.
        SimpleDateFormat isoFormat = new SimpleDateFormat(
                "yyyy-MM-dd'T'HH:mm:ssz");
        isoFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        String formattedDate = isoFormat.format(date);
        // Drops the "GMT" of a zone printed as "GMT+00:00", so it becomes "+00:00". A zone printed
        // as "UTC" is replaced with "+00:00".
        formattedDate = formattedDate.replace("GMT", "");
        return formattedDate.replaceAll("UTC", "+00:00");
    }

    public static String getFormattedDateAndTime(String isoDate, Context context) {
        // Parses the input once for each part; if parsing fails, that part is an empty string.
        return getFormattedDate(isoDate, context) + " at " + getFormattedTime(isoDate);
    }

}
