/*
 * Builds AppLovin MAX banner, native and interstitial ads for one activity, taking each ad unit id
 * from AdsDataPrefs. Banners and natives are placed in the caller's frame, and each native slot
 * keeps its loader and loaded ad in a map until onActivityDestroyed releases them. One
 * MaxInterstitialAd is created on first use and reused: it reloads itself after it is hidden or
 * fails to display, and showInterstitialAd shows it only when it is ready.
 */
package com.brinelia.free_games_new_games.ad.ads.adnetwork;

import android.app.Activity;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.brinelia.free_games_new_games.ad.ads.AdsConfig;
import com.brinelia.free_games_new_games.ad.ads.AdsDataPrefs;
import com.brinelia.free_games_new_games.ad.ads.Constant;

import java.util.HashMap;
import java.util.Map;

/**
 * Wraps AppLovin MAX banner, native and interstitial ads for one activity. The SDK itself is
 * initialized in AdsConfig.initAdNetworks.
 */
public class AppLovinAd {

    private static final String TAG = "AppLovinAd";
    private final Activity mActivity;
    private MaxAdView mAdView;
    // Each native slot gets its own loader, mapped to the ad it loaded (null until then).
    private final Map<MaxNativeAdLoader, MaxAd> mNativeAds = new HashMap<>();
    private MaxInterstitialAd mInterstitialAd;

    public AppLovinAd(Activity activity) {
        mActivity = activity;
    }

    public void createBanner(FrameLayout frameLayout) {
        String adUnitId = AdsDataPrefs.getInstance(mActivity).getString(Constant.APPLOVIN_BANNER);
        mAdView = new MaxAdView(adUnitId, mActivity);
        // 50 dp in pixels, for example 50 × 2.0 density = 100 px, with any fraction dropped by the
        // int cast.
        int height = (int) (50 * mActivity.getResources().getDisplayMetrics().density);
        frameLayout.addView(mAdView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        mAdView.loadAd();
    }

    public void createNativeAd(final FrameLayout frameLayout) {
        String adUnitId = AdsDataPrefs.getInstance(mActivity).getString(Constant.APPLOVIN_NATIVE);
        final MaxNativeAdLoader nativeAdLoader = new MaxNativeAdLoader(adUnitId, mActivity);
        // Registered before loading, so the loader is destroyed even if no ad ever arrives.
        mNativeAds.put(nativeAdLoader, null);
        nativeAdLoader.setNativeAdListener(new MaxNativeAdListener() {
            @Override
            public void onNativeAdLoaded(MaxNativeAdView nativeAdView, MaxAd ad) {
                // Records the ad so it is destroyed together with its loader.
                mNativeAds.put(nativeAdLoader, ad);
                // Replaces whatever the frame held with the rendered native view.
                frameLayout.removeAllViews();
                frameLayout.addView(nativeAdView);
            }

            @Override
            public void onNativeAdLoadFailed(String adUnitId, MaxError error) {
                Log.d(TAG, "onNativeAdLoadFailed: " + error);
            }
        });
        nativeAdLoader.loadAd();
    }

    public void createInterstitial() {
        // The interstitial object and its listener are made once; later calls only reload it.
        if (mInterstitialAd == null) {
            String adUnitId = AdsDataPrefs.getInstance(mActivity).getString(Constant.APPLOVIN_INTER);
            mInterstitialAd = new MaxInterstitialAd(adUnitId, mActivity);
            mInterstitialAd.setListener(new MaxAdListener() {
                @Override
                public void onAdLoaded(MaxAd ad) {
                }

                @Override
                public void onAdDisplayed(MaxAd ad) {
                }

                @Override
                public void onAdHidden(MaxAd ad) {
                    // Hidden means shown and closed, so the same object loads the next ad.
                    mInterstitialAd.loadAd();
                }

                @Override
                public void onAdClicked(MaxAd ad) {
                }

                @Override
                public void onAdLoadFailed(String adUnitId, MaxError error) {
                    // A failed load is only logged; the next createInterstitial call tries again.
                    Log.d(TAG, "onAdLoadFailed: " + error);
                }

                @Override
                public void onAdDisplayFailed(MaxAd ad, MaxError error) {
                    // A failed display also reloads, so the object is not left spent.
                    mInterstitialAd.loadAd();
                }
            });
        }
        // Loads only when no ad is ready, so a repeat call keeps an ad that is already waiting.
        if (!mInterstitialAd.isReady()) mInterstitialAd.loadAd();
    }

    public boolean isInterstitialAdLoaded() {
        return mInterstitialAd != null && mInterstitialAd.isReady();
    }

    public void showInterstitialAd() {
        // Both the mode swap and the show happen only when an ad is ready.
        if (isInterstitialAdLoaded()) {
            AdsConfig.swapInterAdsMode(mActivity);
            mInterstitialAd.showAd();
        }
    }

    public void onActivityDestroyed() {
        if (mAdView != null) mAdView.destroy();
        // A loaded ad is destroyed through its loader before the loader itself; loaders with no ad
        // skip that step.
        for (Map.Entry<MaxNativeAdLoader, MaxAd> entry : mNativeAds.entrySet()) {
            if (entry.getValue() != null) entry.getKey().destroy(entry.getValue());
            entry.getKey().destroy();
        }
        mNativeAds.clear();
        if (mInterstitialAd != null) mInterstitialAd.destroy();
    }
}
