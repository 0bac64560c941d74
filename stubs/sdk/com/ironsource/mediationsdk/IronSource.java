// Stand-in for the IronSource SDK class IronSource: init does nothing, banners stay empty views, nothing
// ever fills or calls back and the interstitial is never ready.
package com.ironsource.mediationsdk;

import android.app.Activity;
import android.content.Context;

import com.ironsource.mediationsdk.sdk.InterstitialListener;

public class IronSource {
    public enum AD_UNIT {
        BANNER,
        INTERSTITIAL
    }

    public static void setUserId(String userId) {
    }

    public static String getAdvertiserId(Context context) {
        return null;
    }

    public static void init(Activity activity, String appKey, AD_UNIT... adUnits) {
    }

    public static void shouldTrackNetworkState(Context context, boolean track) {
    }

    public static IronSourceBannerLayout createBanner(Activity activity, ISBannerSize size) {
        return new IronSourceBannerLayout(activity, size);
    }

    public static void loadBanner(IronSourceBannerLayout banner) {
    }

    public static void loadBanner(IronSourceBannerLayout banner, String placementName) {
    }

    public static void destroyBanner(IronSourceBannerLayout banner) {
    }

    public static void setInterstitialListener(InterstitialListener listener) {
    }

    public static void loadInterstitial() {
    }

    public static void showInterstitial() {
    }

    public static boolean isInterstitialReady() {
        return false;
    }
}
