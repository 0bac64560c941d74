/*
 * Type strings that BannerAd.load matches to choose which banner view to build.
 */
package com.brinelia.free_games_new_games.ad.ads.houseads.banner;

public class BannerType
{
    public static final String NATIVE_BANNER = "native_banner";
    public static final String BANNER = "banner";
}
