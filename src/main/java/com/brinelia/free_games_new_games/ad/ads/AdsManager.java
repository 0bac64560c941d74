/*
 * Routes each ad request from one activity to a single network, chosen by strings stored in
 * AdsDataPrefs. The constructor builds one wrapper per network, and the banner, MREC and native
 * methods read a mode key and pass the container to the matching wrapper. Interstitials take a
 * longer path. createInterstitialAds preloads the inter_mode and inter_mix networks.
 * showInterstitialAds then shows the first loaded ad from inter_mode, then inter_mix, then the
 * default house interstitial, or waits through AdsLoader when the click gate asks for an ad that
 * is not ready. The callback passed to showInterstitialAds is kept in a field and reused by every
 * later step of that request.
 */
package com.brinelia.free_games_new_games.ad.ads;

import android.app.Activity;
import android.util.Log;
import android.widget.FrameLayout;

import com.brinelia.free_games_new_games.ad.ads.adnetwork.AdmobAd;
import com.brinelia.free_games_new_games.ad.ads.adnetwork.AppLovinAd;
import com.brinelia.free_games_new_games.ad.ads.adnetwork.BannerSize;
import com.brinelia.free_games_new_games.ad.ads.adnetwork.FacebookAd;
import com.brinelia.free_games_new_games.ad.ads.adnetwork.IronSourceAd;
import com.brinelia.free_games_new_games.ad.ads.adnetwork.UnityAd;
import com.brinelia.free_games_new_games.ad.ads.houseads.HouseAds;

/**
 * The owning activity should forward its pause, resume and destroy events to the three onActivity
 * methods, because only this class holds the network wrappers.
 */
public class AdsManager {

    private static final String TAG = "AdsProvider";

    private final Activity mActivity;

    /**
     * mTimeOut and mShowLoading are read only in dialogLoading, where they are handed to
     * AdsLoader.
     */
    private final int mTimeOut;
    private final boolean mShowLoading;

    private final AdmobAd mAdmobAd;
    private final FacebookAd mFacebookAd;
    private final AppLovinAd mAppLovinAd;
    private final UnityAd mUnityAd;
    private final IronSourceAd mIronSourceAd;
    private final HouseAds mHouseAds;

    /**
     * Null until showInterstitialAds first receives a non-null callback, and replaced on each
     * later request. dialogLoading, the loader result, showInterstitialMix and showDefaultInter
     * all call methods on whatever it holds.
     */
    private InterstitialCallback interstitialCallback;

    /**
     * The wrappers are built once, before any mode is read, and every create or show method
     * rereads its mode from prefs. A changed mode therefore takes effect on the next call without
     * a new manager.
     */
    public AdsManager(Activity activity, int timeOut, boolean showLoading) {
        this.mActivity = activity;
        this.mAdmobAd = new AdmobAd(activity);
        this.mFacebookAd = new FacebookAd(activity);
        this.mAppLovinAd = new AppLovinAd(activity);
        this.mUnityAd = new UnityAd(activity);
        this.mIronSourceAd = new IronSourceAd(activity);
        this.mHouseAds = new HouseAds(activity);
        this.mTimeOut = timeOut;
        this.mShowLoading = showLoading;
    }

    /**
     * Only house ads are asked to launch an app-open ad; no other network is called here.
     */
    public void launchAppOpenAdIfAvailable() {
        mHouseAds.launchAppOpenAd();
    }

    /**
     * Reads interstitialCallback without a null check, so showInterstitialAds must have stored a
     * callback before this runs.
     */
    public void dialogLoading() {
        interstitialCallback.setLoadingState(true);
        // The lambda receives AdsLoader's result, whether an interstitial became ready within
        // mTimeOut, and clears the loading state before acting on it.
        AdsLoader adsLoader =
                new AdsLoader(mActivity, mTimeOut, mAdmobAd, mFacebookAd, mAppLovinAd, mUnityAd, mIronSourceAd,
                        mHouseAds, loaded -> {
                    interstitialCallback.setLoadingState(false);
                    if (loaded) {
                        // Passing false skips the click gate, so the counter is not raised a
                        // second time for this request, and the ad goes through the mode, then
                        // mix, then default order.
                        showInterstitialAds(false, interstitialCallback);
                    } else {
                        // Starts fresh loads for later requests and lets the caller continue. Only
                        // after that is a house interstitial shown, if one happens to be loaded,
                        // so doAfterAd runs before that show call.
                        createInterstitialAds();
                        interstitialCallback.doAfterAd();
                        if (mHouseAds.isInterstitialAdLoaded()) {
                            mHouseAds.showInterstitialAd();
                        }
                    }
                }, mShowLoading);
        adsLoader.execute();
    }

    /**
     * The if blocks are not chained, but the network values are distinct strings, so at most one
     * runs. IronSource gets a rectangle banner and Unity a plain banner in place of a native
     * layout, and an unknown value adds nothing.
     */
    public void createNativeAds(FrameLayout frameLayoutAds, AdmobAd.NativeSize nativeSize) {
        String native_ad = AdsDataPrefs.getInstance(mActivity).getString(Constant.NATIVE_MODE);
        if (native_ad.equals(Constant.ADMOB)) {
            mAdmobAd.createNative(frameLayoutAds, nativeSize);
            mAdmobAd.showNativeAd(true);
        }
        if (native_ad.equals(Constant.FACEBOOK)) {
            mFacebookAd.createNative(frameLayoutAds);
            mFacebookAd.showNativeAd(true);
        }
        if (native_ad.equals(Constant.HOUSE_ADS)) {
            mHouseAds.loadNativeAd(frameLayoutAds);
        }
        if (native_ad.equals(Constant.APPLOVIN)) {
            mAppLovinAd.createNativeAd(frameLayoutAds);
            Log.d(TAG, "createNativeAds: &&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&& applovin is here !");
        }
        if (native_ad.equals(Constant.IRONSOURCE)) {
            mIronSourceAd.createBanner(frameLayoutAds, BannerSize.RECTANGLE);
        }
        if (native_ad.equals(Constant.UNITY)) {
            mUnityAd.createBanner(frameLayoutAds);
            mUnityAd.showBannerAd(true);
        }
    }

    /**
     * For Facebook, ENABLE_NATIVE_BANNER chooses between a native banner and a standard banner;
     * only the standard branch calls showBannerAd.
     */
    public void createBannerAds(FrameLayout frameLayoutAds) {
        String banner_ad = AdsDataPrefs.getInstance(mActivity).getString(Constant.BANNER_MODE);
        if (banner_ad.equals(Constant.ADMOB)) {
            mAdmobAd.createBanner(frameLayoutAds, BannerSize.BANNER);
            mAdmobAd.showBannerAd(true);
        }
        if (banner_ad.equals(Constant.FACEBOOK)) {
            if (AdsDataPrefs.getInstance(mActivity).getBoolean(Constant.ENABLE_NATIVE_BANNER)) {
                mFacebookAd.createNativeBanner(frameLayoutAds);
            } else {
                mFacebookAd.createBanner(frameLayoutAds, BannerSize.BANNER);
                mFacebookAd.showBannerAd(true);
            }
        }
        if (banner_ad.equals(Constant.APPLOVIN)) {
            mAppLovinAd.createBanner(frameLayoutAds);
        }
        if (banner_ad.equals(Constant.UNITY)) {
            mUnityAd.createBanner(frameLayoutAds);
            mUnityAd.showBannerAd(true);
        }
        if (banner_ad.equals(Constant.IRONSOURCE)) {
            mIronSourceAd.createBanner(frameLayoutAds, BannerSize.BANNER);
        }
        if (banner_ad.equals(Constant.HOUSE_ADS)) {
            mHouseAds.loadBannerAd(frameLayoutAds);
        }
    }

    /**
     * Only AdMob, Facebook and IronSource are handled, so any other MREC_MODE value makes no call
     * into the container.
     */
    public void createMediumRectangleAds(FrameLayout frameLayoutAds) {
        String mrec_ad = AdsDataPrefs.getInstance(mActivity).getString(Constant.MREC_MODE);
        if (mrec_ad.equals(Constant.ADMOB)) {
            mAdmobAd.createBanner(frameLayoutAds, BannerSize.RECTANGLE);
            mAdmobAd.showBannerAd(true);
        }
        if (mrec_ad.equals(Constant.FACEBOOK)) {
            mFacebookAd.createBanner(frameLayoutAds, BannerSize.RECTANGLE);
            mFacebookAd.showBannerAd(true);
        }
        if (mrec_ad.equals(Constant.IRONSOURCE)) {
            mIronSourceAd.createBanner(frameLayoutAds, BannerSize.RECTANGLE);
        }
    }

    /**
     * Loads both the primary and the mix network, so the fallback in showInterstitialMix can find
     * a ready ad. Example: inter_mode admob and inter_mix unity start loads on both wrappers, and
     * the rest are skipped.
     */
    public void createInterstitialAds() {
        String inter_ad = AdsDataPrefs.getInstance(mActivity).getString(Constant.INTER_MODE);
        String inter_mix = AdsDataPrefs.getInstance(mActivity).getString(Constant.INTER_MIX);
        if (inter_ad.equals(Constant.ADMOB) || inter_mix.equals(Constant.ADMOB)) {
            mAdmobAd.createInterstitial();
        }
        if (inter_ad.equals(Constant.FACEBOOK) || inter_mix.equals(Constant.FACEBOOK)) {
            mFacebookAd.createInterstitial();
        }
        if (inter_ad.equals(Constant.APPLOVIN) || inter_mix.equals(Constant.APPLOVIN)) {
            mAppLovinAd.createInterstitial();
        }
        if (inter_ad.equals(Constant.UNITY) || inter_mix.equals(Constant.UNITY)) {
            mUnityAd.createInterstitial();
        }
        if (inter_ad.equals(Constant.IRONSOURCE) || inter_mix.equals(Constant.IRONSOURCE)) {
            mIronSourceAd.createInterstitial();
        }
        // Keeps the house interstitial from being loaded twice. When neither key selects house
        // ads, it is loaded only if the default interstitial is enabled, which is the case
        // showDefaultInter checks for.
        boolean ads_loaded = false;
        if (inter_ad.equals(Constant.HOUSE_ADS) || inter_mix.equals(Constant.HOUSE_ADS)) {
            mHouseAds.loadInterstitialAd();
            ads_loaded = true;
        }
        if (!ads_loaded && AdsConfig.isDefaultInterEnabled(mActivity)) {
            mHouseAds.loadInterstitialAd();
        }
    }

    /**
     * With show_dialog true, the stored click counter is checked and a missing ad waits in
     * AdsLoader. With false, every call tries to show now and falls back without waiting. Each
     * branch that does not enter dialogLoading calls doAfterAd once.
     */
    public void showInterstitialAds(boolean show_dialog, InterstitialCallback callback) {
        // A null callback returns before the field is written, so the previous callback stays
        // stored.
        if (callback == null) return;

        interstitialCallback = callback;

        String inter_ad = AdsDataPrefs.getInstance(mActivity).getString(Constant.INTER_MODE);
        if (show_dialog) {
            AdsConfig.incrementClicksCounter(mActivity);
            AdsDataPrefs dataPrefs = AdsDataPrefs.getInstance(mActivity);
            // MAX_CLICKS must be nonzero because it is the divisor. Example: with max_clicks 3,
            // counter values 3, 6 and 9 pass the gate, and the others go straight to doAfterAd
            // without an ad.
            boolean show_inter_ad =
                    dataPrefs.getInt(Constant.CLICKS_COUNTER) % dataPrefs.getInt(Constant.MAX_CLICKS) == 0;
            // When the gate passes, an unloaded inter_mode ad triggers dialogLoading rather than
            // the mix fallback, and an inter_mode naming no network goes straight to
            // showDefaultInter.
            if (show_inter_ad) {
                if (inter_ad.equals(Constant.ADMOB)) {
                    if (mAdmobAd.isInterstitialAdLoaded()) {
                        interstitialCallback.doAfterAd();
                        mAdmobAd.showInterstitialAd();
                    } else dialogLoading();
                } else if (inter_ad.equals(Constant.FACEBOOK)) {
                    if (mFacebookAd.isInterstitialAdLoaded()) {
                        interstitialCallback.doAfterAd();
                        mFacebookAd.showInterstitialAd();
                    } else dialogLoading();
                } else if (inter_ad.equals(Constant.APPLOVIN)) {
                    if (mAppLovinAd.isInterstitialAdLoaded()) {
                        interstitialCallback.doAfterAd();
                        mAppLovinAd.showInterstitialAd();
                    } else dialogLoading();
                } else if (inter_ad.equals(Constant.UNITY)) {
                    if (mUnityAd.isInterstitialAdLoaded()) {
                        interstitialCallback.doAfterAd();
                        mUnityAd.showInterstitialAd();
                    } else dialogLoading();
                } else if (inter_ad.equals(Constant.IRONSOURCE)) {
                    if (mIronSourceAd.isInterstitialAdLoaded()) {
                        interstitialCallback.doAfterAd();
                        mIronSourceAd.showInterstitialAd();
                    } else dialogLoading();
                } else if (inter_ad.equals(Constant.HOUSE_ADS)) {
                    if (mHouseAds.isInterstitialAdLoaded()) {
                        interstitialCallback.doAfterAd();
                        mHouseAds.showInterstitialAd();
                    } else dialogLoading();
                } else showDefaultInter();
            } else interstitialCallback.doAfterAd();
        } else {
            // Without the click gate every call tries to show an ad. If inter_mode matches none of
            // these networks, the default interstitial path runs, as with the click gate.
            if (inter_ad.equals(Constant.ADMOB)) {
                // Each branch calls doAfterAd before the network's show call, the same order used
                // on the gated path.
                if (mAdmobAd.isInterstitialAdLoaded()) {
                    interstitialCallback.doAfterAd();
                    mAdmobAd.showInterstitialAd();
                } else showInterstitialMix();
            } else if (inter_ad.equals(Constant.FACEBOOK)) {
                if (mFacebookAd.isInterstitialAdLoaded()) {
                    interstitialCallback.doAfterAd();
                    mFacebookAd.showInterstitialAd();
                } else showInterstitialMix();
            } else if (inter_ad.equals(Constant.IRONSOURCE)) {
                if (mIronSourceAd.isInterstitialAdLoaded()) {
                    interstitialCallback.doAfterAd();
                    mIronSourceAd.showInterstitialAd();
                } else showInterstitialMix();
            } else if (inter_ad.equals(Constant.APPLOVIN)) {
                if (mAppLovinAd.isInterstitialAdLoaded()) {
                    interstitialCallback.doAfterAd();
                    mAppLovinAd.showInterstitialAd();
                } else showInterstitialMix();
            } else if (inter_ad.equals(Constant.UNITY)) {
                if (mUnityAd.isInterstitialAdLoaded()) {
                    interstitialCallback.doAfterAd();
                    mUnityAd.showInterstitialAd();
                } else showInterstitialMix();
            } else if (inter_ad.equals(Constant.HOUSE_ADS)) {
                if (mHouseAds.isInterstitialAdLoaded()) {
                    interstitialCallback.doAfterAd();
                    mHouseAds.showInterstitialAd();
                } else showInterstitialMix();
            } else showDefaultInter();
        }
    }

    /**
     * Tries only the inter_mix network. If inter_mix equals inter_mode, the same unloaded ad is
     * checked again and the call ends in showDefaultInter. Example: inter_mode admob not loaded
     * and inter_mix facebook loaded shows the Facebook ad.
     */
    private void showInterstitialMix() {
        String inter_mix = AdsDataPrefs.getInstance(mActivity).getString(Constant.INTER_MIX);
        if (inter_mix.equals(Constant.ADMOB) && mAdmobAd.isInterstitialAdLoaded()) {
            interstitialCallback.doAfterAd();
            mAdmobAd.showInterstitialAd();
        } else if (inter_mix.equals(Constant.FACEBOOK) && mFacebookAd.isInterstitialAdLoaded()) {
            interstitialCallback.doAfterAd();
            mFacebookAd.showInterstitialAd();
        } else if (inter_mix.equals(Constant.IRONSOURCE) && mIronSourceAd.isInterstitialAdLoaded()) {
            interstitialCallback.doAfterAd();
            mIronSourceAd.showInterstitialAd();
        } else if (inter_mix.equals(Constant.APPLOVIN) && mAppLovinAd.isInterstitialAdLoaded()) {
            interstitialCallback.doAfterAd();
            mAppLovinAd.showInterstitialAd();
        } else if (inter_mix.equals(Constant.UNITY) && mUnityAd.isInterstitialAdLoaded()) {
            interstitialCallback.doAfterAd();
            mUnityAd.showInterstitialAd();
        } else if (inter_mix.equals(Constant.HOUSE_ADS) && mHouseAds.isInterstitialAdLoaded()) {
            interstitialCallback.doAfterAd();
            mHouseAds.showInterstitialAd();
        } else showDefaultInter();
    }

    /**
     * Either branch calls doAfterAd exactly once, so the caller continues whether or not a house
     * ad appears.
     */
    private void showDefaultInter() {
        // Show HouseAds Inter as fallback ad when it is enabled and loaded
        if (AdsConfig.isDefaultInterEnabled(mActivity) && mHouseAds.isInterstitialAdLoaded()) {
            Log.d(TAG, "showDefaultInter: ###################################################");
            interstitialCallback.doAfterAd();
            mHouseAds.showInterstitialAd();
        } else {
            interstitialCallback.doAfterAd();
        }
    }

    /**
     * Only AdMob and IronSource receive pause and resume. Destroy also reaches Facebook and
     * AppLovin, while Unity and house ads get no lifecycle call from this class.
     */
    public void onActivityPaused() {
        mAdmobAd.onMainPause();
        mIronSourceAd.onActivityPaused();
    }

    public void onActivityResumed() {
        mAdmobAd.onMainResume();
        mIronSourceAd.onActivityResumed();
    }

    public void onActivityDestroyed() {
        mAdmobAd.onMainDestroy();
        mFacebookAd.onMainDestroy();
        mIronSourceAd.onActivityDestroyed();
        mAppLovinAd.onActivityDestroyed();
    }

    /**
     * setLoadingState is called with true before AdsLoader starts and with false once it reports a
     * result.
     */
    public interface InterstitialCallback {
        void setLoadingState(boolean state);

        /**
         * Called once per request that reaches a decision: just before a ready ad's show call,
         * when the click gate declines, or when no ad can be shown.
         */
        void doAfterAd();
    }
}
