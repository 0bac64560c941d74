/*
 * Holds the launch screen until the App reports that ads data has loaded, then opens MainActivity
 * and finishes. It becomes the App's listener in onCreate and starts MainActivity at once if the
 * data is already loaded; otherwise onDataLoaded does it when loading completes. Back presses are
 * ignored while it waits, and a debug helper writes the stored ad settings to the log by key.
 */
package com.brinelia.free_games_new_games.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.brinelia.free_games_new_games.App;
import com.brinelia.free_games_new_games.ad.ads.AdsDataPrefs;
import com.brinelia.free_games_new_games.interfaces.OnAdsDataLoadedListener;

public class SplashActivity extends AppCompatActivity implements OnAdsDataLoadedListener {
    private static final String TAG = "SplashActivity";
    /**
     * The Application cast to App, which holds the loaded flag and the listener slot.
     */
    App mApp;

    Context context;
    SplashActivity activity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mApp = (App) getApplication();
        // Becomes the App's listener so onDataLoaded can start the main screen when loading
        // finishes after this point.
        mApp.setOnAdsDataLoadedListener(this);

        if (mApp.isDataLoaded()) startMain();

        activity = this;
        context = this;
    }

    /**
     * Clears the listener first so the App no longer points at this finishing activity, then opens
     * MainActivity with CLEAR_TOP and finishes so the splash is not left on the back stack.
     */
    private void startMain() {
        mApp.setOnAdsDataLoadedListener(null);

        startActivity(new Intent(this, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
        finish();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDataLoaded() {
        startMain();
    }

    /**
     * Empty body: back does nothing, so the splash cannot be left before the data loads.
     */
    @Override
    public void onBackPressed() {
    }

    /**
     * Logs each ad config value from AdsDataPrefs between start and finish markers, reading each
     * key with the string, boolean or int getter that matches it.
     */
    private void DEBUG_ADS() {
        AdsDataPrefs adsDataPrefs = AdsDataPrefs.getInstance(this);

        Log.d(TAG, "DEBUG_ADS: Ads Config Data **************************************** start");

        Log.d(TAG, "admob_app_id: " + adsDataPrefs.getString("admob_app_id"));
        Log.d(TAG, "admob_app_open: " + adsDataPrefs.getString("admob_app_open"));
        Log.d(TAG, "admob_inter: " + adsDataPrefs.getString("admob_inter"));
        Log.d(TAG, "admob_banner: " + adsDataPrefs.getString("admob_banner"));
        Log.d(TAG, "admob_native: " + adsDataPrefs.getString("admob_native"));
        Log.d(TAG, "fan_inter: " + adsDataPrefs.getString("fan_inter"));
        Log.d(TAG, "fan_banner: " + adsDataPrefs.getString("fan_banner"));
        Log.d(TAG, "fan_native: " + adsDataPrefs.getString("fan_native"));
        Log.d(TAG, "fan_mrec: " + adsDataPrefs.getString("fan_mrec"));
        Log.d(TAG, "fan_native_banner: " + adsDataPrefs.getString("fan_native_banner"));
        Log.d(TAG, "applovin_inter: " + adsDataPrefs.getString("applovin_inter"));
        Log.d(TAG, "applovin_banner: " + adsDataPrefs.getString("applovin_banner"));
        Log.d(TAG, "applovin_native: " + adsDataPrefs.getString("applovin_native"));
        Log.d(TAG, "ironsource_app_key: " + adsDataPrefs.getString("ironsource_app_key"));
        Log.d(TAG, "house_inter_state: " + adsDataPrefs.getBoolean("house_inter_state"));
        Log.d(TAG, "house_inter_repo: " + adsDataPrefs.getString("house_inter_repo"));
        Log.d(TAG, "house_native_state: " + adsDataPrefs.getBoolean("house_native_state"));
        Log.d(TAG, "house_native_repo: " + adsDataPrefs.getString("house_native_repo"));
        Log.d(TAG, "house_banner_state: " + adsDataPrefs.getBoolean("house_banner_state"));
        Log.d(TAG, "house_banner_repo: " + adsDataPrefs.getString("house_banner_repo"));
        Log.d(TAG, "max_clicks: " + adsDataPrefs.getInt("max_clicks"));
        Log.d(TAG, "enable_mix_mode: " + adsDataPrefs.getBoolean("enable_mix_mode"));
        Log.d(TAG, "enable_native_banner: " + adsDataPrefs.getBoolean("enable_native_banner"));
        Log.d(TAG, "inter_mode: " + adsDataPrefs.getString("inter_mode"));
        Log.d(TAG, "inter_mix: " + adsDataPrefs.getString("inter_mix"));
        Log.d(TAG, "mrec_mode: " + adsDataPrefs.getString("mrec_mode"));
        Log.d(TAG, "banner_mode: " + adsDataPrefs.getString("banner_mode"));
        Log.d(TAG, "native_mode: " + adsDataPrefs.getString("native_mode"));
        Log.d(TAG, "clicks_counter: " + adsDataPrefs.getInt("clicks_counter"));

        Log.d(TAG, "DEBUG_ADS: Ads Config Data **************************************** finish");
    }
}
