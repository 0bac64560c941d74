/*
 * Callback that receives a loaded interstitial ready to show, or a failure.
 */
package com.brinelia.free_games_new_games.ad.ads.houseads.interstitial;

public interface InterstitialAdLoadCallback
{
    void onAdLoaded(InterstitialAd ad);
    void onAdFailedToLoad();
}
