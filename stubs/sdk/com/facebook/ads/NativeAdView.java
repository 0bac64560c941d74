// Stand-in for the Facebook Audience Network SDK class NativeAdView (native templates): renders an empty view.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

public class NativeAdView {
    public static View render(Context context, NativeAd nativeAd) {
        return new View(context);
    }
}
