/*
 * Keeps one shared preferences handle, opened from the application context under a fixed name, and
 * reads and writes single strings, booleans and ints by key. Each save goes through apply, so a
 * read right after it sees the new value in memory while the disk write finishes later.
 */
package com.brinelia.free_games_new_games.ad.ads;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Process-wide singleton over the "ads_data" preferences that hold the saved ad config.
 */
public class AdsDataPrefs {
    private static AdsDataPrefs instance;
    private final SharedPreferences mPref;
    private static final String PREF_NAME = "ads_data";

    private AdsDataPrefs(Context context) {
        // The application context is taken so the singleton does not hold on to the activity that
        // first asked for it.
        mPref = context.getApplicationContext().getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    public static AdsDataPrefs getInstance(Context context) {
        // The first caller's context creates the instance, and contexts passed later are ignored.
        if (instance == null)
            instance = new AdsDataPrefs(context);
        return instance;
    }

    public void saveString(String key, String value) {
        mPref.edit().putString(key, value).apply();
    }

    /**
     * A key that was never saved reads as null.
     */
    public String getString(String key) {
        return mPref.getString(key, null);
    }

    public void saveBoolean(String key, boolean value) {
        mPref.edit().putBoolean(key, value).apply();
    }

    public boolean getBoolean(String key) {
        // An unsaved key reads as false, the same as a saved false.
        return mPref.getBoolean(key, false);
    }

    public void saveInt(String key, int value) {
        mPref.edit().putInt(key, value).apply();
    }

    public int getInt(String key) {
        // An unsaved key reads as 0, so a stored 0 and a missing key look the same.
        return mPref.getInt(key, 0);
    }
}
