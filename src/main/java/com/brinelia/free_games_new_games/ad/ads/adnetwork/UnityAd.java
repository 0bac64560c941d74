/*
 * Wraps Unity Ads for a single Activity. The constructor initializes the SDK with a game id from
 * AdsDataPrefs and with test mode off. The banner is a fixed 320x50 BannerView that is loaded and
 * added to a container, and showBannerAd toggles it on the UI thread. Interstitial readiness lives
 * in adInterstitialAdLoaded: the load listener sets it, and every show callback clears it. A
 * failed load, a failed show or a completed show each request a new ad, so after
 * createInterstitial the placement keeps refilling itself.
 */
package com.brinelia.free_games_new_games.ad.ads.adnetwork;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import com.brinelia.free_games_new_games.ad.ads.AdsConfig;
import com.brinelia.free_games_new_games.ad.ads.AdsDataPrefs;
import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;
import com.unity3d.ads.UnityAdsShowOptions;
import com.unity3d.services.banners.BannerErrorInfo;
import com.unity3d.services.banners.BannerView;
import com.unity3d.services.banners.UnityBannerSize;

public class UnityAd {

    private static final String TAG = "UnityAd";
    private final Activity activity;
    private BannerView bannerView;
    /**
     * The only readiness signal for interstitials: true from a successful load until a show
     * starts, is clicked, completes or fails, or until a load fails.
     */
    private boolean adInterstitialAdLoaded = false;
    private boolean adRewardedVideoAdLoaded = false;
    /**
     * Passed to initialize as false, so the SDK is not started in test mode.
     */
    private final boolean testMode = false;

    public UnityAd(Activity activity) {
        this.activity = activity;
        // The game id is read from AdsDataPrefs under "unity_game_id".
        String gameId = AdsDataPrefs.getInstance(activity).getString("unity_game_id");
        UnityAds.initialize(activity, gameId, testMode);
    }

    public interface Callback {
        void onAdLoaded();

        void onAdFailedToLoad();

        void onRewarded(Boolean success);
    }

    //------ BANNER ------------
    public void createBanner(final FrameLayout parentContainer) {
        // The banner placement id is read under "unity_banner".
        String adUnitId = AdsDataPrefs.getInstance(activity).getString("unity_banner");
        // The size is fixed at 320 by 50 regardless of the container's dimensions.
        bannerView = new BannerView(activity, adUnitId, new UnityBannerSize(320, 50));
        // Log banner load results.
        bannerView.setListener(new BannerView.IListener() {
            @Override
            public void onBannerLoaded(BannerView bannerView) {
                android.util.Log.d(TAG, "onBannerLoaded: !!!!!!!!!!!!!!!!!!!!!!!!!!!!!!! unity banner loaded");
            }

            @Override
            public void onBannerClick(BannerView bannerView) {

            }

            @Override
            public void onBannerFailedToLoad(BannerView bannerView, BannerErrorInfo bannerErrorInfo) {
                // A failed load is only logged, and the view stays in the container either way.
                android.util.Log.d(TAG, "onBannerLoaded: !!!!!!!!!!!!!!!!!!!!!!!!!!!!!!! unity banner failed");
            }

            @Override
            public void onBannerLeftApplication(BannerView bannerView) {

            }
        });

        // Start loading the banner ad, then add it to the container.
        bannerView.load();
        // The view is added right after load() without waiting for the result, so it sits in the
        // container while loading and after a failure.
        parentContainer.addView(bannerView);

    }

    /**
     * Does nothing until createBanner has set bannerView. The work is posted to the UI thread
     * because Android views may only be changed there. INVISIBLE keeps the banner's layout space,
     * and each check skips a setter whose state already matches.
     */
    public void showBannerAd(final boolean value) {
        if (bannerView != null) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (value) {
                        if (!bannerView.isEnabled())
                            bannerView.setEnabled(true);
                        if (bannerView.getVisibility() == View.INVISIBLE)
                            bannerView.setVisibility(View.VISIBLE);
                    } else {
                        if (bannerView.isEnabled())
                            bannerView.setEnabled(false);
                        if (bannerView.getVisibility() != View.INVISIBLE)
                            bannerView.setVisibility(View.INVISIBLE);
                    }
                }
            });
        }
    }


    //------ INTERSTITIAL ------------
    public void createInterstitial() {
        // Only the first load is started here, because both listeners are already field
        // initializers.
        requestNewInterstitial();

    }

    /**
     * A single listener instance is shared by every load request.
     */
    private final IUnityAdsLoadListener interstitialLoadListener = new IUnityAdsLoadListener() {
        @Override
        public void onUnityAdsAdLoaded(String placementId) {
            adInterstitialAdLoaded = true;
        }

        @Override
        public void onUnityAdsFailedToLoad(String placementId, UnityAds.UnityAdsLoadError error, String message) {
            Log.e("UnityAdsExample", "Unity Ads failed to load ad for " + placementId + " with error: [" + error + "] " + message);
            adInterstitialAdLoaded = false;
            // Each failed load immediately requests a new one.
            requestNewInterstitial();
        }
    };

    private void requestNewInterstitial() {
        // The placement id is read from "unity_inter" on every request.
        UnityAds.load(AdsDataPrefs.getInstance(activity).getString("unity_inter"), interstitialLoadListener);
    }

    public void showInterstitialAd() {
        // When no ad is loaded the call does nothing at all, and the AdsConfig swap is skipped as
        // well.
        if (isInterstitialAdLoaded()) {
            AdsConfig.swapInterAdsMode(activity);
            String adUnitId = AdsDataPrefs.getInstance(activity).getString("unity_inter");
            UnityAds.show(activity, adUnitId, new UnityAdsShowOptions(), interstitialShowListener);
        }
    }

    public boolean isInterstitialAdLoaded() {
        return adInterstitialAdLoaded;
    }


    /**
     * Shared by every show call. Only failure and completion request the next ad; start and click
     * just clear the flag.
     */
    private final IUnityAdsShowListener interstitialShowListener = new IUnityAdsShowListener() {
        @Override
        public void onUnityAdsShowFailure(String placementId, UnityAds.UnityAdsShowError error, String message) {
            Log.e("UnityAdsExample", "Unity Ads failed to show ad for " + placementId + " with error: [" + error + "] " + message);
            adInterstitialAdLoaded = false;
            requestNewInterstitial();
        }

        @Override
        public void onUnityAdsShowStart(String placementId) {
            Log.v("UnityAdsExample", "onUnityAdsShowStart: " + placementId);
            // Clearing the flag at show start makes another showInterstitialAd call during the ad
            // a no-op.
            adInterstitialAdLoaded = false;

        }

        @Override
        public void onUnityAdsShowClick(String placementId) {
            Log.v("UnityAdsExample", "onUnityAdsShowClick: " + placementId);
            adInterstitialAdLoaded = false;

        }

        @Override
        public void onUnityAdsShowComplete(String placementId, UnityAds.UnityAdsShowCompletionState state) {
            Log.v("UnityAdsExample", "onUnityAdsShowComplete: " + placementId);
            adInterstitialAdLoaded = false;
            // A new ad is requested after each completed show, whatever the completion state.
            requestNewInterstitial();
        }
    };


}
