/*
 * Wraps the IronSource mediation SDK for a single Activity. The constructor sets the user id and
 * initializes the banner and interstitial units with an app key read from AdsDataPrefs, so it has
 * to run before any other method. createBanner builds a banner of the requested size, places it in
 * the given FrameLayout and makes that container visible once an ad loads. createInterstitial
 * registers an SDK-wide listener that reloads after every close, then starts the first load.
 * mBanner is the only per-instance state, and onActivityDestroyed releases it.
 */
package com.brinelia.free_games_new_games.ad.ads.adnetwork;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.ironsource.mediationsdk.ISBannerSize;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.IronSourceBannerLayout;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.BannerListener;
import com.ironsource.mediationsdk.sdk.InterstitialListener;
import com.brinelia.free_games_new_games.ad.ads.AdsConfig;
import com.brinelia.free_games_new_games.ad.ads.AdsDataPrefs;

public class IronSourceAd {
    private static final String TAG = "IronSourceAd";
    private final Activity mActivity;
    /**
     * Replaced on every createBanner call, so onActivityDestroyed only destroys the most recent
     * banner.
     */
    private IronSourceBannerLayout mBanner;

    public IronSourceAd(Activity activity) {
        mActivity = activity;
        // The user id is the device advertiser id and is set before the init calls below.
        IronSource.setUserId(IronSource.getAdvertiserId(mActivity));
        String appKey = AdsDataPrefs.getInstance(activity).getString("ironsource_app_key");
        // The banner and interstitial units are initialized by two separate calls that share the
        // same app key.
        IronSource.init(mActivity, appKey, IronSource.AD_UNIT.BANNER);
        IronSource.init(mActivity, appKey, IronSource.AD_UNIT.INTERSTITIAL);
        IronSource.getAdvertiserId(mActivity);
        IronSource.shouldTrackNetworkState(mActivity, true);
    }

    public void createBanner(final FrameLayout frameLayout, BannerSize bannerSize) {
        // Any BannerSize other than RECTANGLE falls back to the standard banner size.
        ISBannerSize size = bannerSize == BannerSize.RECTANGLE ? ISBannerSize.RECTANGLE : ISBannerSize.BANNER;
        mBanner = IronSource.createBanner(mActivity, size);

        // On a null banner a long Toast is shown instead, and nothing is added to the container or
        // loaded.
        if (mBanner != null) {
            // Index 0 places the banner beneath any existing children, and the MATCH_PARENT params
            // make it fill the container.
            frameLayout.addView(mBanner, 0, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            mBanner.setBannerListener(new BannerListener() {
                @Override
                public void onBannerAdLoaded() {
                    // Visibility changes only on a successful load, so after a failed load the
                    // container keeps whatever visibility the caller gave it.
                    frameLayout.setVisibility(View.VISIBLE);
                }

                @Override
                public void onBannerAdLoadFailed(IronSourceError error) {
                    android.util.Log.d(TAG, "ssssssssssssssssssssssssssssssssssss onBannerAdLoadFailed " + error);
                }

                @Override
                public void onBannerAdClicked() {
                    android.util.Log.d(TAG, "onBannerAdClicked");
                }

                @Override
                public void onBannerAdScreenPresented() {
                    android.util.Log.d(TAG, "onBannerAdScreenPresented");
                }

                @Override
                public void onBannerAdScreenDismissed() {
                    android.util.Log.d(TAG, "onBannerAdScreenDismissed");
                }

                @Override
                public void onBannerAdLeftApplication() {
                    android.util.Log.d(TAG, "onBannerAdLeftApplication");
                }
            });
            // Rectangles load under the "MediumRectangle" placement name, while standard banners
            // use the default placement.
            if (bannerSize == BannerSize.RECTANGLE) {
                IronSource.loadBanner(mBanner, "MediumRectangle");
            } else {
                IronSource.loadBanner(mBanner);
            }
        } else {
            Toast.makeText(mActivity, "IronSource.createBanner returned null", Toast.LENGTH_LONG).show();
        }
    }

    public void createInterstitial() {
        // The listener goes through the static IronSource API, so it applies to the SDK as a whole
        // rather than to this object.
        IronSource.setInterstitialListener(new InterstitialListener() {
            @Override
            public void onInterstitialAdReady() {
                android.util.Log.d(TAG, "onInterstitialAdReady: !!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!1");
            }

            @Override
            public void onInterstitialAdLoadFailed(IronSourceError ironSourceError) {
                android.util.Log.d(TAG, "onEroro: !!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!1");
            }

            @Override
            public void onInterstitialAdOpened() {

            }

            @Override
            public void onInterstitialAdClosed() {
                // Starting a new load on close lets isInterstitialAdLoaded become true again
                // before the next show.
                loadInterstitial();
            }

            @Override
            public void onInterstitialAdShowSucceeded() {

            }

            @Override
            public void onInterstitialAdShowFailed(IronSourceError ironSourceError) {

            }

            @Override
            public void onInterstitialAdClicked() {

            }
        });
        // The first load is requested only after the listener is in place, so its callbacks are
        // received.
        loadInterstitial();
    }

    private void loadInterstitial() {
        IronSource.loadInterstitial();
    }

    public void showInterstitialAd() {
        IronSource.showInterstitial();
        // The AdsConfig mode swap runs right after the show request is made.
        AdsConfig.swapInterAdsMode(mActivity);

    }

    public boolean isInterstitialAdLoaded() {
        // Readiness comes straight from the SDK, with no local flag kept here.
        return IronSource.isInterstitialReady();
    }

    public void onActivityPaused() {
    }

    public void onActivityResumed() {
    }

    public void onActivityDestroyed() {
        // Destroys the banner held in mBanner.
        IronSource.destroyBanner(mBanner);
    }
}
