/*
 * Process-wide singleton over the private "house_ads_data" preferences file. String lists are
 * stored as JSON with Gson, and ints are stored directly. A single editor is created once and
 * reused, and apply() writes each change in the background.
 */
package com.brinelia.free_games_new_games.ad.ads.houseads.core;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SharedPrefs
{
    private static SharedPrefs instance;
    private final SharedPreferences pref;
    private final SharedPreferences.Editor editor;
    private static final String PREF_NAME = "house_ads_data";

    private SharedPrefs(Context context)
    {
        pref = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        editor = pref.edit();
    }

    public static SharedPrefs getInstance(Context context)
    {
        // Only the first caller's context opens the preferences; contexts passed on later calls
        // are ignored.
        if( instance == null)
            instance = new SharedPrefs(context);
        return instance;
    }

    public void saveStringList(String key, List<String> stringList)
    {
        String json = new Gson().toJson(stringList);

        editor.putString(key, json);
        editor.apply();
    }

    public List<String> getStringList(String key)
    {
        String stringList = pref.getString(key, null);
        List<String> res = new ArrayList<>();
        if (stringList != null)
        {
            // Arrays.asList returns a fixed-size list, while a missing key returns an empty
            // ArrayList instead.
            res = Arrays.asList(new Gson().fromJson(stringList, String[].class));
        }
        return res;
    }

    public void saveInt(String key, int value)
    {
        editor.putInt(key, value);
        editor.apply();
    }

    public int getInt(String key)
    {
        // A missing key reads as 0, so a rotation index that was never saved starts at the first
        // id.
        return pref.getInt(key, 0);
    }
}
