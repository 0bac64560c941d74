// Stand-in for the AppLovin MAX class MaxNativeAdView: never created, since MAX never fills.
package com.applovin.mediation.nativeAds;

import android.content.Context;
import android.widget.FrameLayout;

public class MaxNativeAdView extends FrameLayout {
    private MaxNativeAdView(Context context) {
        super(context);
    }
}
