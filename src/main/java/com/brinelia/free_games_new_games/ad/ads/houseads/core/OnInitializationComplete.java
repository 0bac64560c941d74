package com.brinelia.free_games_new_games.ad.ads.houseads.core;

/**
 * Called after a fetched ad list has been saved, or after a failed fetch that saved nothing.
 */
public interface OnInitializationComplete
{
    void onComplete();
}
