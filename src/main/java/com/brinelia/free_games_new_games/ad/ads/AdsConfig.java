/*
 * Static helpers over AdsDataPrefs for the settings that AdsDataLoader stores: they alternate the
 * primary and mix interstitial networks, move the clicks counter, read the house-ad switches and
 * start the ad SDKs. initAdNetworks reads unity_game_id from prefs, so it gets the downloaded
 * value only after the loader has saved it.
 */
package com.brinelia.free_games_new_games.ad.ads;

import android.content.Context;

import com.applovin.sdk.AppLovinSdk;
import com.facebook.ads.AudienceNetworkAds;
import com.google.android.gms.ads.MobileAds;
import com.google.firebase.FirebaseApp;
import com.unity3d.ads.IUnityAdsInitializationListener;
import com.unity3d.ads.UnityAds;

public class AdsConfig {

    private static final String TAG = "AdsConfig";


    public static void swapInterAdsMode(Context context) {
        AdsDataPrefs prefs = AdsDataPrefs.getInstance(context);
        // Exchanges the two keys. With inter_mode admob and inter_mix facebook, one call yields
        // facebook/admob and the next call restores admob/facebook; with mix mode off nothing
        // changes.
        if (prefs.getBoolean("enable_mix_mode")){
            String interMode = prefs.getString("inter_mode");
            String interMixMode = prefs.getString("inter_mix");
            prefs.saveString("inter_mix", interMode);
            prefs.saveString("inter_mode", interMixMode);
        }
    }

    public static void incrementClicksCounter(Context context) {
        AdsDataPrefs prefs = AdsDataPrefs.getInstance(context);
        int counter = prefs.getInt("clicks_counter");
        prefs.saveInt("clicks_counter", (counter + 1));
    }

    public static void initClicksCounter(Context context) {
        AdsDataPrefs.getInstance(context).saveInt("clicks_counter", 0);
    }

    /**
     * Leaves the counter one incrementClicksCounter call short of max_clicks; for example,
     * max_clicks 5 stores 4 and the next increment reaches 5.
     */
    public static void updateClicksCounterToShowAds(Context context) {
        AdsDataPrefs prefs = AdsDataPrefs.getInstance(context);
        int maxClicks = prefs.getInt("max_clicks");
        prefs.saveInt("clicks_counter", maxClicks - 1);
    }

    public static boolean isDefaultInterEnabled(Context context) {
        return AdsDataPrefs.getInstance(context).getBoolean("house_inter_state");
    }

    public static boolean isDefaultBannerEnabled(Context context) {
        return AdsDataPrefs.getInstance(context).getBoolean("house_banner_state");
    }

    public static boolean isDefaultNativeEnabled(Context context) {
        return AdsDataPrefs.getInstance(context).getBoolean("house_native_state");
    }

    public static void initAdNetworks(Context context) {
        AudienceNetworkAds.initialize(context);
        MobileAds.initialize(context);
        // The mediation provider is set on the instance before initializeSdk, and the completion
        // callback ignores the configuration.
        AppLovinSdk.getInstance( context ).setMediationProvider( "max" );
        AppLovinSdk.initializeSdk( context, configuration -> {

        } );
        FirebaseApp.initializeApp(context);
        IUnityAdsInitializationListener unityAdsListener = new IUnityAdsInitializationListener() {
            @Override
            public void onInitializationComplete() {

            }

            @Override
            public void onInitializationFailed(UnityAds.UnityAdsInitializationError unityAdsInitializationError, String s) {

            }
        };
        // The third argument is the Unity test-mode flag, passed as false; both listener callbacks
        // are empty, so the initialization outcome is not acted on.
        UnityAds.initialize(context, AdsDataPrefs.getInstance(context).getString("unity_game_id"), false, unityAdsListener);
    }
}
