// Stand-in for the AppLovin MAX class MaxNativeAdLoader: never fills and never calls back.
package com.applovin.mediation.nativeAds;

import android.content.Context;

import com.applovin.mediation.MaxAd;

public class MaxNativeAdLoader {
    public MaxNativeAdLoader(String adUnitId, Context context) {
    }

    public void setNativeAdListener(MaxNativeAdListener listener) {
    }

    public void loadAd() {
    }

    public void destroy(MaxAd nativeAd) {
    }

    public void destroy() {
    }
}
