// Stand-in for the Facebook Audience Network SDK class NativeAd: never fills and never calls back.
package com.facebook.ads;

import android.content.Context;

public class NativeAd extends NativeAdBase {
    public NativeAd(Context context, String placementId) {
    }
}
