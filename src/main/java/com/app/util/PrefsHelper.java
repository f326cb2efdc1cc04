/*
 * Wraps one named, private SharedPreferences file for reading and writing strings, looking the
 * file up from the stored context on every call.
 */
package com.app.util;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefsHelper {
    private final String spName;
    private final Context context;

    public PrefsHelper(Context context, String spName) {
        this.context = context;
        this.spName = spName;
    }

    private SharedPreferences.Editor getEditor() {
        return getPrefs().edit();
    }

    private SharedPreferences getPrefs() {
        return context.getSharedPreferences(spName, Context.MODE_PRIVATE);
    }

    public String getString(String key, String defaultValue) {
        return getPrefs().getString(key, defaultValue);
    }

    public void putString(String key, String value) {
        // apply updates memory at once and writes to disk asynchronously, so a getString right
        // after this already sees the new value.
        getEditor().putString(key, value).apply();
    }

}
