/*
 * A thin wrapper over the app's default SharedPreferences that reads strings and writes values by
 * their type.
 */
package com.github.catvod.utils;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import com.fongmi.android.tv.App;

public class Prefs {

    public static SharedPreferences get() {
        return PreferenceManager.getDefaultSharedPreferences(App.instance);
    }

    public static String getString(String key, String defaultValue) {
        return get().getString(key, defaultValue);
    }

    public static void put(Object value, String key) {
        SharedPreferences.Editor editor = get().edit();
        // The setter is chosen by runtime type: Boolean, then Integer, and anything else as
        // toString. A null value is written as a null string, which removes the key.
        if (value instanceof Boolean) editor.putBoolean(key, (Boolean) value);
        else if (value instanceof Integer) editor.putInt(key, (Integer) value);
        else editor.putString(key, value == null ? null : value.toString());
        // apply updates the in-memory values at once and writes to disk in the background.
        editor.apply();
    }
}
