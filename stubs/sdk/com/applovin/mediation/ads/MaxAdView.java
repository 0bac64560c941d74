// Stand-in for the AppLovin MAX class MaxAdView: an empty view whose banner never fills.
package com.applovin.mediation.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class MaxAdView extends FrameLayout {
    public MaxAdView(String adUnitId, Context context) {
        super(context);
    }

    public void loadAd() {
    }

    public void destroy() {
    }
}
