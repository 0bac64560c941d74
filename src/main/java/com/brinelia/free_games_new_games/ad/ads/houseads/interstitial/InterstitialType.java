/*
 * Type strings that InterstitialAd.show matches to choose which ad activity to start.
 */
package com.brinelia.free_games_new_games.ad.ads.houseads.interstitial;

public class InterstitialType
{
    public static final String APP_AD = "app";
    public static final String PAGE_AD = "page";
}
