/*
 * Banner choice read by the banner builders: RECTANGLE picks each network's rectangle size, and
 * BANNER picks the standard strip.
 */
package com.brinelia.free_games_new_games.ad.ads.adnetwork;

public enum BannerSize {
    BANNER,
    RECTANGLE
}
