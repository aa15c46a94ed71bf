/*
 * Returns text in the encoding the device can show: when MMFontUtils.isSupportUnicode() is true
 * the text passes through unchanged, otherwise MMFontConvert.uniToZawgyi converts it.
 */
package com.rentera.seed.utils;

import android.content.Context;
import android.text.Editable;
import android.text.Html;

import com.rentera.seed.components.mmfont.MMFontConvert;
import com.rentera.seed.components.mmfont.MMFontUtils;

public class FontConvertUtils {
    public static String convert(String contentMM) {
        if (MMFontUtils.isSupportUnicode()) {
            return contentMM;
        }
        return MMFontConvert.uniToZawgyi(contentMM).toString();
    }

    public static String convert(Editable s) {
        if (MMFontUtils.isSupportUnicode()) {
            return s.toString();
        }
        return MMFontConvert.uniToZawgyi(s).toString();
    }

    public static String convert(int id, Context context) {
        if (MMFontUtils.isSupportUnicode()) {
            // Html.fromHtml strips markup from the string resource in both branches, so only its
            // plain text is returned or converted.
            return Html.fromHtml(context.getString(id)).toString();
        }
        return MMFontConvert.uniToZawgyi(Html.fromHtml(context.getString(id))).toString();
    }

    /**
     * Converts whatever the device supports.
     */
    public static String convertToZawgyi(String text) {
        return MMFontConvert.uniToZawgyi(text).toString();
    }
}
