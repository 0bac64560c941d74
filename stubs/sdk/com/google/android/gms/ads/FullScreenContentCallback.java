// Stand-in for the Google Mobile Ads SDK class FullScreenContentCallback: never called.
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {
    public void onAdDismissedFullScreenContent() {
    }
}
