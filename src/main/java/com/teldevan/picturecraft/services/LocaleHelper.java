/*
 * Stores a chosen language code in private preferences and builds contexts set to it. onAttach
 * reads the stored code and calls setLocale only when one exists. setLocale saves the code and
 * then applies it.
 */
package com.teldevan.picturecraft.services;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;

import java.util.Locale;

/**
 * Keeps the user's chosen language in preferences and hands out contexts whose resources use it.
 * With no choice stored, the device language stays.
 */
public class LocaleHelper {

    private static final String PREFS = "Locale_Pref";
    private static final String LANGUAGE = "LANGUAGE";

    public static Context onAttach(Context context) {
        String language = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(LANGUAGE, null);
        return language == null ? context : setLocale(context, language);
    }

    public static Context setLocale(Context context, String language) {
        SharedPreferences.Editor editor = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit();
        editor.putString(LANGUAGE, language).apply();

        Locale locale = new Locale(language);
        // Changes the process-wide default locale, so locale-sensitive formatting elsewhere
        // follows the choice too, not only this context's resources.
        Locale.setDefault(locale);
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        configuration.setLocale(locale);
        configuration.setLayoutDirection(locale);
        // The given context is left as it was, so callers must use the returned context for the
        // language to take effect.
        return context.createConfigurationContext(configuration);
    }
}
