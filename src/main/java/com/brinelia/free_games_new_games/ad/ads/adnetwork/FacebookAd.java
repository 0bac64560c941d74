/*
 * Builds Audience Network banners, native banners, natives and interstitials for one activity,
 * each from a placement id saved in AdsDataPrefs. A banner is added to the caller's frame and
 * loads in place, a native banner fills its frame with an inflated layout once loaded, and a
 * native is rendered by the SDK into a layout that is already in the frame. The interstitial keeps
 * one object at a time, rebuilding it whenever none is loaded and calling for a new one after each
 * dismissal. onMainDestroy releases the ads the fields and the native list still hold.
 */
package com.brinelia.free_games_new_games.ad.ads.adnetwork;

import android.app.Activity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.brinelia.free_games_new_games.ad.ads.AdsConfig;
import com.brinelia.free_games_new_games.ad.ads.AdsDataPrefs;
import com.brinelia.free_games_new_games.ad.ads.Constant;
import com.brinelia.free_games_new_games.databinding.FbNativeBannerAdLayoutBinding;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeAdView;
import com.facebook.ads.NativeBannerAd;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Wraps Audience Network banner, native banner, native and interstitial ads for one activity.
 */
public class FacebookAd {

    private static final String TAG = "FacebookAd";
    private final Activity mActivity;
    /**
     * Holds the last banner created.
     */
    private AdView mAdView;
    /**
     * The current native banner; its load callback compares against this field.
     */
    private NativeBannerAd mNativeBannerAd;
    /**
     * The last native layout created, which showNativeAd toggles.
     */
    private NativeAdLayout mNativeAdLayout;
    /**
     * Every native ad created, loaded or not, so onMainDestroy can destroy them.
     */
    private final List<NativeAd> mNativeAds = new ArrayList<>();
    /**
     * The current interstitial object, which may still be loading, loaded or already shown.
     */
    private InterstitialAd mInterstitialAd;

    public FacebookAd(Activity activity) {
        mActivity = activity;
    }

    public void createBanner(FrameLayout frameLayout, BannerSize bannerSize) {
        AdsDataPrefs prefs = AdsDataPrefs.getInstance(mActivity);
        if (bannerSize == BannerSize.RECTANGLE) {
            // RECTANGLE uses the rectangle placement at 250 dp high, and BANNER uses the banner
            // placement at 50 dp, so each size has its own placement id.
            mAdView = new AdView(mActivity, prefs.getString(Constant.FAN_MREC), AdSize.RECTANGLE_HEIGHT_250);
        } else {
            mAdView = new AdView(mActivity, prefs.getString(Constant.FAN_BANNER), AdSize.BANNER_HEIGHT_50);
        }
        frameLayout.addView(mAdView);
        mAdView.loadAd();
    }

    public void showBannerAd(boolean value) {
        if (mAdView != null) mAdView.setVisibility(value ? View.VISIBLE : View.GONE);
    }

    public void createNativeBanner(final FrameLayout frameLayout) {
        String placementId = AdsDataPrefs.getInstance(mActivity).getString(Constant.FAN_NATIVE_BANNER);
        // Only the newest native banner is kept here; an older one still loading is no longer
        // referenced.
        mNativeBannerAd = new NativeBannerAd(mActivity, placementId);
        mNativeBannerAd.loadAd(mNativeBannerAd.buildLoadAdConfig().withAdListener(new NativeAdListener() {
            @Override
            public void onMediaDownloaded(Ad ad) {
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                Log.d(TAG, "onError: native banner " + adError);
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Ignores a load event from any native banner other than the current one, so an
                // older ad never fills the frame.
                if (mNativeBannerAd != ad) return;
                inflateNativeBanner(frameLayout);
            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }
        }).build());
    }

    /**
     * Inflates the binding into a fresh NativeAdLayout, swaps that layout into the frame, then
     * fills the title, social context, sponsored label and call to action from mNativeBannerAd.
     */
    private void inflateNativeBanner(FrameLayout frameLayout) {
        NativeAdLayout nativeAdLayout = new NativeAdLayout(mActivity);
        FbNativeBannerAdLayoutBinding binding =
                FbNativeBannerAdLayoutBinding.inflate(LayoutInflater.from(mActivity), nativeAdLayout, true);
        frameLayout.removeAllViews();
        frameLayout.addView(nativeAdLayout);

        binding.adChoicesContainer.removeAllViews();
        // The options view takes both the ad and its layout, so it is added only after the layout
        // exists.
        binding.adChoicesContainer.addView(new AdOptionsView(mActivity, mNativeBannerAd, nativeAdLayout));
        binding.nativeAdTitle.setText(mNativeBannerAd.getAdvertiserName());
        binding.nativeAdSocialContext.setText(mNativeBannerAd.getAdSocialContext());
        binding.nativeAdSponsoredLabel.setText(mNativeBannerAd.getSponsoredTranslation());
        binding.nativeAdCallToAction.setText(mNativeBannerAd.getAdCallToAction());
        // INVISIBLE rather than GONE keeps the button's space, so the layout does not shift when
        // an ad has no call to action.
        binding.nativeAdCallToAction.setVisibility(mNativeBannerAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);

        // Registers the root with the icon view, and makes only the title and the button
        // clickable.
        mNativeBannerAd.registerViewForInteraction(binding.getRoot(), binding.nativeIconView,
                Arrays.asList(binding.nativeAdTitle, binding.nativeAdCallToAction));
    }

    public void createNative(FrameLayout frameLayout) {
        // The empty layout sits in the frame from the start and gets the rendered ad once loaded.
        final NativeAdLayout nativeAdLayout = new NativeAdLayout(mActivity);
        // Added before loading so showNativeAd can toggle it even while it is empty.
        frameLayout.addView(nativeAdLayout);
        mNativeAdLayout = nativeAdLayout;
        String placementId = AdsDataPrefs.getInstance(mActivity).getString(Constant.FAN_NATIVE);
        final NativeAd nativeAd = new NativeAd(mActivity, placementId);
        // Tracked at creation, loaded or not, so onMainDestroy frees it.
        mNativeAds.add(nativeAd);
        nativeAd.loadAd(nativeAd.buildLoadAdConfig().withAdListener(new NativeAdListener() {
            @Override
            public void onMediaDownloaded(Ad ad) {
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                Log.d(TAG, "onError: native " + adError);
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // NativeAdView.render builds the SDK's own template view, which replaces anything
                // already in the layout.
                nativeAdLayout.removeAllViews();
                nativeAdLayout.addView(NativeAdView.render(mActivity, nativeAd));
            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }
        }).build());
    }

    public void showNativeAd(boolean value) {
        if (mNativeAdLayout != null) mNativeAdLayout.setVisibility(value ? View.VISIBLE : View.GONE);
    }

    public void createInterstitial() {
        // A loaded ad that is waiting is kept; otherwise the old object, whether loading or spent,
        // is destroyed and a new one is built.
        if (isInterstitialAdLoaded()) return;
        if (mInterstitialAd != null) mInterstitialAd.destroy();
        String placementId = AdsDataPrefs.getInstance(mActivity).getString(Constant.FAN_INTER);
        mInterstitialAd = new InterstitialAd(mActivity, placementId);
        mInterstitialAd.loadAd(mInterstitialAd.buildLoadAdConfig().withAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                // Each dismissal calls createInterstitial, which keeps the old object only if it
                // still reports a loaded ad.
                createInterstitial();
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // Errors are only logged; a later createInterstitial call finds nothing loaded and
                // starts over.
                Log.d(TAG, "onError: interstitial " + adError);
            }

            @Override
            public void onAdLoaded(Ad ad) {
            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }
        }).build());
    }

    public boolean isInterstitialAdLoaded() {
        // Needs both an object and an ad the SDK reports as loaded.
        return mInterstitialAd != null && mInterstitialAd.isAdLoaded();
    }

    public void showInterstitialAd() {
        if (isInterstitialAdLoaded()) {
            // The mode swap happens only when an ad is actually shown.
            AdsConfig.swapInterAdsMode(mActivity);
            mInterstitialAd.show();
        }
    }

    /**
     * Destroys the banner, native banner and interstitial held now, plus every tracked native,
     * then clears the list.
     */
    public void onMainDestroy() {
        if (mAdView != null) mAdView.destroy();
        if (mNativeBannerAd != null) mNativeBannerAd.destroy();
        for (NativeAd nativeAd : mNativeAds) nativeAd.destroy();
        mNativeAds.clear();
        if (mInterstitialAd != null) mInterstitialAd.destroy();
    }
}
