package com.rentera.seed.components.mmfont;

import android.graphics.Paint;

/**
 * Whether this device draws Unicode Myanmar, and the conversion for one that draws Zawgyi.
 */
public class MMFontUtils {

    private static Boolean supportUnicode;

    /**
     * A font that shapes Unicode Myanmar stacks "က္က" into one column, as wide as "က". A Zawgyi
     * font draws U+1039 as a mark of its own beside two full consonants, so the widths differ.
     * Measured once per process.
     */
    public static synchronized boolean isSupportUnicode() {
        if (supportUnicode == null) {
            Paint paint = new Paint();
            paint.setTextSize(24);
            supportUnicode = paint.measureText("\u1000\u1039\u1000") == paint.measureText("\u1000");
        }
        return supportUnicode;
    }

    public static String uni2zg(String input) {
        return input == null ? null : MMFontConvert.uniToZawgyi(input).toString();
    }

    /**
     * Text as this device must be given it: unchanged where Unicode is drawn, else in Zawgyi.
     */
    public static CharSequence mmText(CharSequence text) {
        return isSupportUnicode() ? text : MMFontConvert.uniToZawgyi(text);
    }
}
