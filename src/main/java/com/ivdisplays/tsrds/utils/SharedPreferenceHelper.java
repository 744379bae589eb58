package com.ivdisplays.tsrds.utils;

import android.content.Context;
import android.content.SharedPreferences;

import static com.dalroza.utils.PreferenceKeyKt.SHARED_PREF_NAME;

/**
 * The app's stored values (login, user, tokens, settings) in the preferences file SHARED_PREF_NAME.
 * A missing string reads as "", a missing flag as false.
 */
public class SharedPreferenceHelper {

    private static final String LANGUAGE = "language";

    private final SharedPreferences preferences;

    public SharedPreferenceHelper(Context context) {
        preferences = context.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE);
    }

    public String getString(String key) {
        return preferences.getString(key, "");
    }

    public boolean getBoolean(String key) {
        return preferences.getBoolean(key, false);
    }

    public void saveString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    public void saveBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    public void saveLang(String language) {
        saveString(LANGUAGE, language);
    }

    /**
     * The language code chosen from the options menu; English until one is chosen.
     */
    public String getLanguage() {
        return preferences.getString(LANGUAGE, "en");
    }

    /**
     * Forgets the user's session and data; the chosen language stays.
     */
    public void clear() {
        String language = getLanguage();
        preferences.edit().clear().putString(LANGUAGE, language).apply();
    }
}
