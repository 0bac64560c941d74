/*
 * Result of fetching one interstitial's content: the ad content, or a failure.
 */
package com.brinelia.free_games_new_games.ad.ads.houseads.interstitial;

public interface InterstitialResponse
{
    void onSuccess(Interstitial interstitial);
    void onFailure();
}
