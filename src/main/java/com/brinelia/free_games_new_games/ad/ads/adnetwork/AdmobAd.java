/*
 * Builds AdMob banner, native and interstitial ads for one activity, each taking its ad unit id
 * from the saved config in AdsDataPrefs. Banner and native views go into the caller's frame at
 * once and fill when the SDK delivers an ad, and showBannerAd and showNativeAd only toggle the
 * visibility of the last one created. The interstitial keeps at most one loaded ad: showing it
 * hands the ad off and clears the field, and its dismissal starts the next load. The owning
 * activity forwards pause, resume and destroy so the banner and the tracked native ads are
 * released.
 */
package com.brinelia.free_games_new_games.ad.ads.adnetwork;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brinelia.free_games_new_games.ad.ads.AdsConfig;
import com.brinelia.free_games_new_games.ad.ads.AdsDataPrefs;
import com.brinelia.free_games_new_games.ad.ads.Constant;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

import java.util.ArrayList;
import java.util.List;

/**
 * Wraps AdMob banner, native and interstitial ads for one activity.
 */
public class AdmobAd {

    private static final String TAG = "AdmobAd";
    private final Activity mActivity;
    /**
     * Holds only the most recent banner, so pause, resume and destroy reach that one alone.
     */
    private AdView mAdView;
    /**
     * The last native view created, which showNativeAd toggles.
     */
    private NativeAdView mNativeAdView;
    /**
     * Every native ad that arrived while the activity was alive, kept so onMainDestroy can destroy
     * them.
     */
    private final List<NativeAd> mNativeAds = new ArrayList<>();
    /**
     * Non-null only while a loaded ad waits to be shown.
     */
    private InterstitialAd mInterstitialAd;

    public enum NativeSize {
        SMALL,
        MEDIUM
    }

    public AdmobAd(Activity activity) {
        mActivity = activity;
    }

    public void createBanner(FrameLayout frameLayout, BannerSize bannerSize) {
        mAdView = new AdView(mActivity);
        // RECTANGLE maps to the 300x250 medium rectangle, and any other value maps to the standard
        // banner.
        mAdView.setAdSize(bannerSize == BannerSize.RECTANGLE ? AdSize.MEDIUM_RECTANGLE : AdSize.BANNER);
        // A key never saved reads as null and is passed on to the SDK as it is.
        mAdView.setAdUnitId(AdsDataPrefs.getInstance(mActivity).getString(Constant.ADMOB_BANNER));
        frameLayout.addView(mAdView);
        mAdView.loadAd(new AdRequest.Builder().build());
    }

    public void showBannerAd(boolean value) {
        if (mAdView != null) mAdView.setVisibility(value ? View.VISIBLE : View.GONE);
    }

    public void createNative(FrameLayout frameLayout, final NativeSize nativeSize) {
        // The empty ad view sits in the frame from the start and is filled once an ad arrives.
        final NativeAdView nativeAdView = new NativeAdView(mActivity);
        frameLayout.addView(nativeAdView);
        mNativeAdView = nativeAdView;
        String adUnitId = AdsDataPrefs.getInstance(mActivity).getString(Constant.ADMOB_NATIVE);
        AdLoader adLoader = new AdLoader.Builder(mActivity, adUnitId)
                .forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
                    @Override
                    public void onNativeAdLoaded(NativeAd nativeAd) {
                        // The load can finish after the activity is gone; such an ad is destroyed
                        // at once instead of being bound to dead views.
                        if (mActivity.isDestroyed()) {
                            nativeAd.destroy();
                            return;
                        }
                        // Tracked before binding so onMainDestroy frees it.
                        mNativeAds.add(nativeAd);
                        populateNativeAdView(nativeAdView, nativeAd, nativeSize);
                    }
                })
                .build();
        adLoader.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Builds the layout in code: headline, a media view only for MEDIUM, then body and
     * call-to-action button, each registered with the ad view so the SDK knows which view shows
     * which asset.
     */
    private void populateNativeAdView(NativeAdView nativeAdView, NativeAd nativeAd, NativeSize nativeSize) {
        LinearLayout content = new LinearLayout(mActivity);
        content.setOrientation(LinearLayout.VERTICAL);

        TextView headline = new TextView(mActivity);
        headline.setText(nativeAd.getHeadline());
        content.addView(headline);
        nativeAdView.setHeadlineView(headline);

        if (nativeSize == NativeSize.MEDIUM) {
            MediaView mediaView = new MediaView(mActivity);
            content.addView(mediaView);
            nativeAdView.setMediaView(mediaView);
        }

        TextView body = new TextView(mActivity);
        body.setText(nativeAd.getBody());
        content.addView(body);
        nativeAdView.setBodyView(body);

        Button callToAction = new Button(mActivity);
        callToAction.setText(nativeAd.getCallToAction());
        content.addView(callToAction);
        nativeAdView.setCallToActionView(callToAction);

        // Clearing first means the new content replaces anything the view held instead of stacking
        // under it.
        nativeAdView.removeAllViews();
        nativeAdView.addView(content);
        // The ad is bound last, after every asset view has been registered.
        nativeAdView.setNativeAd(nativeAd);
    }

    public void showNativeAd(boolean value) {
        if (mNativeAdView != null) mNativeAdView.setVisibility(value ? View.VISIBLE : View.GONE);
    }

    public void createInterstitial() {
        // Skips only when a loaded ad is already waiting.
        if (mInterstitialAd != null) return;
        String adUnitId = AdsDataPrefs.getInstance(mActivity).getString(Constant.ADMOB_INTER);
        InterstitialAd.load(mActivity, adUnitId, new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd interstitialAd) {
                // Stores the ad and arms a callback so that dismissing it starts loading the next
                // one.
                mInterstitialAd = interstitialAd;
                mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        createInterstitial();
                    }
                });
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                Log.d(TAG, "onAdFailedToLoad: " + loadAdError);
                // With the field null, isInterstitialAdLoaded returns false and showInterstitialAd
                // does nothing.
                mInterstitialAd = null;
            }
        });
    }

    public boolean isInterstitialAdLoaded() {
        return mInterstitialAd != null;
    }

    public void showInterstitialAd() {
        if (mInterstitialAd != null) {
            // The mode swap happens only when an ad is actually shown, not when the call finds
            // nothing loaded.
            AdsConfig.swapInterAdsMode(mActivity);
            // An interstitial shows once, so the next one is loaded when this one is dismissed.
            InterstitialAd interstitialAd = mInterstitialAd;
            mInterstitialAd = null;
            interstitialAd.show(mActivity);
        }
    }

    /**
     * Forwarded from the activity's pause so the banner pauses with it.
     */
    public void onMainPause() {
        if (mAdView != null) mAdView.pause();
    }

    /**
     * Forwarded from the activity's resume to restart the paused banner.
     */
    public void onMainResume() {
        if (mAdView != null) mAdView.resume();
    }

    /**
     * Destroys the banner and every tracked native ad, then empties the list so those natives are
     * not destroyed again.
     */
    public void onMainDestroy() {
        if (mAdView != null) mAdView.destroy();
        for (NativeAd nativeAd : mNativeAds) nativeAd.destroy();
        mNativeAds.clear();
    }
}
