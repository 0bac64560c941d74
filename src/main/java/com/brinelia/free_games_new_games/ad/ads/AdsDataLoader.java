/*
 * Downloads the ad configuration JSON with Volley and copies each field of its ads_config object
 * into AdsDataPrefs under the same key name, then resets the clicks counter and calls the
 * listener. Callers build it with create, optionally chain setListener, and call start; failures
 * reschedule start on the main looper. The stored keys are the ones AdsConfig and AdsLoader later
 * read, such as inter_mode, inter_mix, max_clicks and unity_game_id.
 */
package com.brinelia.free_games_new_games.ad.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;

import org.json.JSONException;
import org.json.JSONObject;

public class AdsDataLoader {
    private static final long RETRY_DELAY_MS = 3000;
    private final Context mContext;
    private final AdsDataPrefs mPrefs;
    /**
     * Optional; when it is null, a successful load completes without notifying anyone.
     */
    private ActionListener mListener;
    private RequestQueue mQueue;

    private AdsDataLoader(Context context) {
        mContext = context;
        mPrefs = AdsDataPrefs.getInstance(context);
    }

    public static AdsDataLoader create(Context context) {
        return new AdsDataLoader(context);
    }

    /**
     * Returns this so the call can be chained between create and start.
     */
    public AdsDataLoader setListener(ActionListener listener) {
        mListener = listener;
        return this;
    }

    /**
     * On a network error or bad JSON it calls itself again RETRY_DELAY_MS later, with no retry
     * limit, so it keeps requesting until a response parses.
     */
    public void start() {
        // Instantiate the RequestQueue once; retries reuse it.
        if (mQueue == null) mQueue = Volley.newRequestQueue(mContext);
        // Request a JsonObject response from the provided URL.
        JsonObjectRequest jsonRequest = new JsonObjectRequest(Request.Method.GET,
                "https://ads-config.example/ads-config.json",
                null,

                response -> {
                    // Fields are saved one by one, so if a later key is missing or has the wrong
                    // type, the getter throws JSONException after the earlier keys are already
                    // stored. The counter reset and the listener call are then skipped until a
                    // retry succeeds.
                    try {
                        // A response without an ads_config object fails here, before anything is
                        // saved.
                        JSONObject config = response.getJSONObject("ads_config");
                        mPrefs.saveString("admob_app_id", config.getString("admob_app_id"));

                        mPrefs.saveString("admob_app_open", config.getString("admob_app_open"));
                        mPrefs.saveString("admob_inter", config.getString("admob_inter"));
                        mPrefs.saveString("admob_banner", config.getString("admob_banner"));
                        mPrefs.saveString("admob_native", config.getString("admob_native"));

                        mPrefs.saveString("fan_inter", config.getString("fan_inter"));
                        mPrefs.saveString("fan_banner", config.getString("fan_banner"));
                        mPrefs.saveString("fan_native", config.getString("fan_native"));
                        mPrefs.saveString("fan_mrec", config.getString("fan_mrec"));
                        mPrefs.saveString("fan_native_banner", config.getString("fan_native_banner"));

                        mPrefs.saveString("applovin_inter", config.getString("applovin_inter"));
                        mPrefs.saveString("applovin_banner", config.getString("applovin_banner"));
                        mPrefs.saveString("applovin_native", config.getString("applovin_native"));

                        mPrefs.saveString("unity_game_id", config.getString("unity_game_id"));
                        mPrefs.saveString("unity_inter", config.getString("unity_inter"));
                        mPrefs.saveString("unity_banner", config.getString("unity_banner"));

                        mPrefs.saveString("ironsource_app_key", config.getString("ironsource_app_key"));

                        mPrefs.saveBoolean("house_inter_state", config.getBoolean("house_inter_state"));
                        mPrefs.saveString("house_inter_repo", config.getString("house_inter_repo"));
                        mPrefs.saveBoolean("house_native_state", config.getBoolean("house_native_state"));
                        mPrefs.saveString("house_native_repo", config.getString("house_native_repo"));
                        mPrefs.saveBoolean("house_banner_state", config.getBoolean("house_banner_state"));
                        mPrefs.saveString("house_banner_repo", config.getString("house_banner_repo"));
                        mPrefs.saveString("house_app_open", config.getString("house_app_open"));

                        // AdsConfig.updateClicksCounterToShowAds uses this value to set the
                        // counter to max_clicks - 1.
                        mPrefs.saveInt("max_clicks", config.getInt("max_clicks"));

                        mPrefs.saveBoolean("enable_mix_mode", config.getBoolean("enable_mix_mode"));
                        mPrefs.saveBoolean("enable_native_banner", config.getBoolean("enable_native_banner"));

                        // inter_mode and inter_mix hold the primary and fallback interstitial
                        // network names. AdsLoader matches them against strings such as admob,
                        // facebook and house_ads, and swapInterAdsMode exchanges them.
                        mPrefs.saveString("inter_mode", config.getString("inter_mode"));
                        mPrefs.saveString("inter_mix", config.getString("inter_mix"));
                        mPrefs.saveString("mrec_mode", config.getString("mrec_mode"));
                        mPrefs.saveString("banner_mode", config.getString("banner_mode"));
                        mPrefs.saveString("native_mode", config.getString("native_mode"));

                        // Runs only after every key was saved, so the counter restarts from zero
                        // on each successful load.
                        AdsConfig.initClicksCounter(mContext);

                        // Reached only when every field parsed. Volley delivers responses on the
                        // main thread, so onDone runs there.
                        if (mListener != null)
                            mListener.onDone();
                    } catch (JSONException e) {
                        e.printStackTrace();
                        new Handler(Looper.getMainLooper()).postDelayed(this::start, RETRY_DELAY_MS);
                        // The toast follows the retry call because that only schedules the request
                        // and returns.
                        Toast.makeText(mContext, "Please check your internet connection!", Toast.LENGTH_SHORT).show();
                    }
                },
                error -> {
                    // Network and HTTP errors retry after the same 3 second delay, but unlike the
                    // parse-failure path they show no toast and only log the message.
                    new Handler(Looper.getMainLooper()).postDelayed(this::start, RETRY_DELAY_MS);
                    Log.d("getAds", "error" + error.getMessage());
                }
        );

        // Add the request to the RequestQueue.
        mQueue.add(jsonRequest);
    }

}
