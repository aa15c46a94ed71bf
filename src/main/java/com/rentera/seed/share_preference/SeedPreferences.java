package com.rentera.seed.share_preference;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;

import com.google.gson.Gson;
import com.rentera.seed.data.vos.grower.DemandHeaderVO;

/**
 * The app's stored state: grower and farmer login, the chosen language, the grower's producer id
 * and the demand header being entered. Voice help and the first-run setting flag live in the
 * default preferences, the file the settings screen writes.
 */
public class SeedPreferences {

    private static final String PREF_NAME = "seed_preferences";
    private static final String KEY_LOGIN = "KEY_LOGIN";
    private static final String KEY_FARMER_LOGIN = "KEY_FARMER_LOGIN";
    private static final String KEY_LANGUAGE = "KEY_LANGUAGE";
    private static final String KEY_SEED_PRODUCER_ID = "KEY_SEED_PRODUCER_ID";
    private static final String KEY_DEMAND_HEADER = "KEY_DEMAND_HEADER";

    /**
     * The key SettingsFragment stores the voice help switch under.
     */
    private static final String KEY_ENABLE_VOICE = "KEY_ENABLE_VOICE";
    private static final String KEY_SETTING_PREF = "KEY_SETTING_PREF";

    private static SeedPreferences instance;
    private final Context mContext;
    private final SharedPreferences mPreferences;

    private SeedPreferences(Context context) {
        mContext = context;
        mPreferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    /**
     * One instance per application; a new application (a new process) gets a new one.
     */
    public static synchronized SeedPreferences getInstance(Context context) {
        Context appContext = context.getApplicationContext();
        if (instance == null || instance.mContext != appContext) {
            instance = new SeedPreferences(appContext);
        }
        return instance;
    }

    public void saveLogin(boolean isLogin) {
        mPreferences.edit().putBoolean(KEY_LOGIN, isLogin).apply();
    }

    public boolean isLogin() {
        return mPreferences.getBoolean(KEY_LOGIN, false);
    }

    public void saveFarmerLogin(boolean isLogin) {
        mPreferences.edit().putBoolean(KEY_FARMER_LOGIN, isLogin).apply();
    }

    public boolean isFarmerLogin() {
        return mPreferences.getBoolean(KEY_FARMER_LOGIN, false);
    }

    /**
     * language is PreferenceConstant.MYANMAR or PreferenceConstant.ENGLISH.
     */
    public void saveLanguageState(String language) {
        mPreferences.edit().putString(KEY_LANGUAGE, language).apply();
    }

    /**
     * The stored language, "" while none has been chosen.
     */
    public String getLanguage() {
        return mPreferences.getString(KEY_LANGUAGE, "");
    }

    public void saveSeedProducerId(String seedProducerId) {
        mPreferences.edit().putString(KEY_SEED_PRODUCER_ID, seedProducerId).apply();
    }

    public String retrieveSeedProducerId() {
        return mPreferences.getString(KEY_SEED_PRODUCER_ID, "");
    }

    public void saveDemandHeader(DemandHeaderVO demandHeaderVO) {
        mPreferences.edit().putString(KEY_DEMAND_HEADER, new Gson().toJson(demandHeaderVO)).apply();
    }

    /**
     * null while no header has been saved.
     */
    public DemandHeaderVO retrieveDemandHeader() {
        return new Gson().fromJson(mPreferences.getString(KEY_DEMAND_HEADER, null), DemandHeaderVO.class);
    }

    private static SharedPreferences getDefaultPreferences(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    public static void enabledVoiceHelp(Context context, boolean enable) {
        getDefaultPreferences(context).edit().putBoolean(KEY_ENABLE_VOICE, enable).apply();
    }

    public static boolean isEnabledVoiceHelp(Context context) {
        return getDefaultPreferences(context).getBoolean(KEY_ENABLE_VOICE, false);
    }

    /**
     * Whether the first-run settings have been written.
     */
    public static void saveSettingPref(Context context, boolean isSet) {
        getDefaultPreferences(context).edit().putBoolean(KEY_SETTING_PREF, isSet).apply();
    }

    public static boolean getSettingPref(Context context) {
        return getDefaultPreferences(context).getBoolean(KEY_SETTING_PREF, false);
    }
}
