/*
 * Reports the outcome of a house native ad load: the loaded ad, or failure.
 */
package com.brinelia.free_games_new_games.ad.ads.houseads.nativead;

public interface NativeAdLoadCallback {

    void onAdLoaded(NativeAd nativeAd);
    void onAdFailedToLoad();

}
