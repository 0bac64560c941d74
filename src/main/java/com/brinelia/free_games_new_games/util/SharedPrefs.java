/*
 * Static helpers over two SharedPreferences files. rating_data holds the rating prompt value and
 * the done flag that RatingAppManager reads. app_config_data holds the more-apps link and scripts
 * stored under caller-chosen keys. Each call reopens its file by name, and writes use apply, which
 * updates memory at once and saves to disk asynchronously.
 */
package com.brinelia.free_games_new_games.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.brinelia.free_games_new_games.config.AppConfig;

public class SharedPrefs {

    public static void setTimeToRateOn(Context context, long date)  {
        SharedPreferences prefs = context.getSharedPreferences("rating_data", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putLong("rating_date", date);
        editor.apply();
    }

    /**
     * Returns 0 when nothing was stored, which RatingAppManager treats as not yet prompted.
     */
    public static long getTimeToRateOn(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("rating_data", Context.MODE_PRIVATE);
        return prefs.getLong("rating_date", 0);
    }

    public static void setRatingIsDone(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("rating_data", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("is_rating_done", true);
        editor.apply();
    }

    /**
     * False until setRatingIsDone is called; nothing here clears it.
     */
    public static boolean isRatingDone(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("rating_data", Context.MODE_PRIVATE);
        return prefs.getBoolean("is_rating_done", false);
    }

    public static void saveMoreAppsLink(Context context, String link) {
        SharedPreferences prefs = context.getSharedPreferences("app_config_data", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(AppConfig.MORE_APPS_LINK, link);
        editor.apply();
    }

    /**
     * Null when no link has been saved.
     */
    public static String getMoreAppsLink(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("app_config_data", Context.MODE_PRIVATE);
        return prefs.getString(AppConfig.MORE_APPS_LINK, null);
    }

    /**
     * Scripts share app_config_data with the more-apps link, so a key equal to
     * AppConfig.MORE_APPS_LINK replaces it.
     */
    public static void saveScript(Context context, String key, String script) {
        SharedPreferences prefs = context.getSharedPreferences("app_config_data", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(key, script);
        editor.apply();
    }

    /**
     * Null when nothing is stored under the key.
     */
    public static String getScript(Context context, String key) {
        SharedPreferences prefs = context.getSharedPreferences("app_config_data", Context.MODE_PRIVATE);
        return prefs.getString(key, null);
    }
}
