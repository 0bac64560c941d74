/*
 * Result of fetching one banner's content: the banner, or a failure.
 */
package com.brinelia.free_games_new_games.ad.ads.houseads.banner;

public interface BannerResponse
{
    void onSuccess(Banner banner);
    void onFailure();
}
