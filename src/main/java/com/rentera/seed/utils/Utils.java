/*
 * Number formatting helpers built on DecimalFormat, plus small checks for numeric text and for the
 * spinner prompt item.
 */
package com.rentera.seed.utils;

import android.content.Context;

import com.rentera.seed.R;
import com.rentera.seed.adapters.SpinnerAdapter;

import java.text.DecimalFormat;

public class Utils {

    public static double format(double value) {
        // Keeps at most two decimals, so 3.14159 becomes "3.14" and then 3.14; trailing zeros
        // vanish.
        DecimalFormat format = new DecimalFormat(".##");
        return Double.parseDouble(format.format(value));
    }



    public static String getFormattedString(Context context, String s) {
        return context.getString(R.string.formatted_string, s);
    }


    public static double formatFigureTwoPlaces(double a) {
        DecimalFormat format = new DecimalFormat("##0.00");
        // The pattern pads to two decimals, but parsing back to double drops the padding again, so
        // 2.5 returns 2.5; formatString keeps it as "2.50".
        return Double.parseDouble(format.format(a));
    }

    public static String formatFigureOnePlace(float a) {
        DecimalFormat format = new DecimalFormat("##0.0");
        return format.format(a);
    }

    public static String formatString(double a) {
        DecimalFormat format = new DecimalFormat("##0.00");
        return format.format(a);
    }

    /**
     * True when Double.parseDouble reads the text: digits with at most one point, such as "12",
     * "1.5", "1." or ".5"; false for "" or a lone ".".
     */
    public static boolean isNumber(CharSequence text) {
        return text.toString().matches("\\d+\\.?\\d*|\\.\\d+");
    }

    public static boolean isNothingSelected(SpinnerAdapter.SpinnerItem item) {
        // The "-1" id marks the prompt entry that DateUtils.getNextYearsFromNow puts first.
        return item == null || item.getItemId().equals("-1");
    }
}
