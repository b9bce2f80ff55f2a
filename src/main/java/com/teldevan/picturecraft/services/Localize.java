package com.teldevan.picturecraft.services;

import android.content.Context;

/**
 * The drawer's language choice, kept and applied through LocaleHelper so both names use one
 * stored language.
 */
public class Localize {

    public static Context onAttach(Context context) {
        return LocaleHelper.onAttach(context);
    }

    public static void setLocale(Context context, String language) {
        LocaleHelper.setLocale(context, language);
    }
}
