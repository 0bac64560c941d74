// Stand-in for the Google Mobile Ads SDK class LoadAdError: never created, since loads never report back.
package com.google.android.gms.ads;

public final class LoadAdError {
    private LoadAdError() {
    }
}
