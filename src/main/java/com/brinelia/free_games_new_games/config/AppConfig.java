package com.brinelia.free_games_new_games.config;

import android.content.Context;
import android.util.Log;

import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.brinelia.free_games_new_games.Constant.Constant;
import com.brinelia.free_games_new_games.util.SharedPrefs;

import org.json.JSONException;

/**
 * The app config: the more-apps link and the two scripts that GameActivity runs on poki.com games.
 * The keys are also the config's field names.
 */
public class AppConfig {
    private static final String TAG = "AppConfig";

    public static final String FIRST_SCRIPT = "first_script";
    public static final String SECOND_SCRIPT = "second_script";
    public static final String MORE_APPS_LINK = "more_apps_link";

    /**
     * Fetches the config and saves its values; on an error the values saved before stay.
     */
    public static void getConfigData(Context context) {
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, Constant.APP_CONFIG_URL, null,
                response -> {
                    try {
                        SharedPrefs.saveMoreAppsLink(context, response.getString(MORE_APPS_LINK));
                        SharedPrefs.saveScript(context, FIRST_SCRIPT, response.getString(FIRST_SCRIPT));
                        SharedPrefs.saveScript(context, SECOND_SCRIPT, response.getString(SECOND_SCRIPT));
                    } catch (JSONException e) {
                        Log.e(TAG, "getConfigData: bad app config", e);
                    }
                },
                error -> Log.d(TAG, "getConfigData: error " + error.getMessage()));
        Volley.newRequestQueue(context).add(request);
    }
}
