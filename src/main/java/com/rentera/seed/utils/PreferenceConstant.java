/*
 * Stored language values; LanguageHelper compares the saved setting against MYANMAR.
 */
package com.rentera.seed.utils;

public class PreferenceConstant {
    public static final String MYANMAR = "MYANMAR";
    public static final String ENGLISH = "ENGLISH";
}
