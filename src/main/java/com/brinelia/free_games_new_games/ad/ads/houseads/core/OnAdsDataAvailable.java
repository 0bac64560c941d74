package com.brinelia.free_games_new_games.ad.ads.houseads.core;

import java.util.List;

/**
 * Receives the ad id list fetched for one repo, or null when the fetch failed.
 */
public interface OnAdsDataAvailable
{
    void perform(List<String> ad_items);
}
