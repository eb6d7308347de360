/*
 * A singleton wrapper over one private SharedPreferences file named "gbs_app". init must run
 * before any other method, because until then the static field is null and every call throws
 * NullPointerException. Every write uses commit, which writes to disk synchronously on the calling
 * thread.
 */
package com.dalneren.gurdwarabanglasahib.util;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.Keep;

@Keep
public final class PrefeUtil {
    public static final PrefeUtil INSTANCE = new PrefeUtil();
    /**
     * Static and set only by init; calling init again replaces it for all callers.
     */
    private static SharedPreferences sharedPreferences;

    private PrefeUtil() {
    }

    public final void clearSharedPreference() {
        SharedPreferences.Editor edit = sharedPreferences.edit();
        edit.clear();
        // commit blocks until the data is written, and its success flag is ignored.
        edit.commit();
    }

    public final boolean getValueBoolean(String keyName, boolean defaultValue) {
        return sharedPreferences.getBoolean(keyName, defaultValue);
    }

    public final int getValueInt(String keyName) {
        // A missing key gives 0, which looks the same as a stored 0.
        return sharedPreferences.getInt(keyName, 0);
    }

    public final String getValueString(String keyName) {
        // A missing key gives null.
        return sharedPreferences.getString(keyName, null);
    }

    public final void init(Context context) {
        sharedPreferences = context.getSharedPreferences("gbs_app", Context.MODE_PRIVATE);
    }

    public final void removeValue(String keyName) {
        SharedPreferences.Editor edit = sharedPreferences.edit();
        edit.remove(keyName);
        edit.commit();
    }

    public final void save(String keyName, int value) {
        SharedPreferences.Editor edit = sharedPreferences.edit();
        edit.putInt(keyName, value);
        edit.commit();
    }

    public final void save(String keyName, String text) {
        SharedPreferences.Editor edit = sharedPreferences.edit();
        edit.putString(keyName, text);
        edit.commit();
    }

    public final void save(String keyName, boolean value) {
        SharedPreferences.Editor edit = sharedPreferences.edit();
        edit.putBoolean(keyName, value);
        edit.commit();
    }
}
