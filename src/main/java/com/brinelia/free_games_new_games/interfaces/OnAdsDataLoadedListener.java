/*
 * Callback with no arguments, signalled once ad data has loaded.
 */
package com.brinelia.free_games_new_games.interfaces;

public interface OnAdsDataLoadedListener {
    void onDataLoaded();
}
