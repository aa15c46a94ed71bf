/*
 * Chooses language-dependent names and resources from the language stored in SeedPreferences. An
 * instance holds name strings with Myanmar defaults, and the Context constructor swaps them for
 * English counterparts when the stored language is not PreferenceConstant.MYANMAR. The static
 * helpers pick a raw help audio clip per language and change the locale of a Resources object.
 */
package com.rentera.seed.utils;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.util.DisplayMetrics;

import com.rentera.seed.R;
import com.rentera.seed.share_preference.SeedPreferences;

import java.util.Locale;

public class LanguageHelper {
    public String crop = "crop";
    public String seedClass = "seed_class_mm";
    public String season = "season";
    public String variety = "variety";
    public String language = "mm";
    public String village = "Village_mm";
    public String villageTract = "villagetract";
    public String township = "township";
    public String city = "city";

    public LanguageHelper() {
            // Reassigns the same values as the field initializers; village, villageTract, township
            // and city keep their initial values.
            seedClass = "seed_class_mm";
            crop = "crop";
            season = "season";
            variety = "variety";
            language = "mm";
    }

    public LanguageHelper(Context context) {
        // When Myanmar is stored nothing changes, so every field keeps its Myanmar default.
        if (!isMyanmarLanguage(context)) {
            crop = "crop_en";
            seedClass = "seed_class";
            season = "season_en";
            variety = "variety_en";
            village = "village";
            villageTract = "vtname_en";
            city = "cityen";
            township = "townshipen";
            language = "en";
        }
    }

    public static boolean isMyanmarLanguage(Context context) {
        // Any stored value other than MYANMAR, including ENGLISH, counts as not Myanmar.
        return SeedPreferences.getInstance(context).getLanguage().equals(PreferenceConstant.MYANMAR);
    }

    /**
     * Changes these Resources' locale in place. Views that are already inflated keep their old
     * text until they are recreated.
     */
    public static void setLocale(Resources resources, String language) {
        DisplayMetrics displayMetrics = resources.getDisplayMetrics();
        Configuration config = resources.getConfiguration();
        config.setLocale(new Locale(language));
        resources.updateConfiguration(config, displayMetrics);
    }

    public static int getHelpVoice(Context context) {
        // Myanmar gets the _mm clip and every other language the _eng clip; the two methods below
        // follow the same rule.
        if (isMyanmarLanguage(context)) {
            return R.raw.help_mm;
        } else {
            return R.raw.help_eng;
        }

    }

    public static int getHelpCropVoice(Context context) {
        if (isMyanmarLanguage(context)) {
            return R.raw.crop_mm;
        } else {
            return R.raw.crop_eng;
        }

    }

    public static int getHelpDialogVoice(Context context) {
        if (isMyanmarLanguage(context)) {
            return R.raw.dialog_mm;
        } else {
            return R.raw.dialog_eng;
        }
    }

}
