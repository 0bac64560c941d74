/*
 * Callback that receives a finished banner view, or a failure with no details.
 */
package com.brinelia.free_games_new_games.ad.ads.houseads.banner;

import android.view.View;

public interface BannerAdLoadCallback
{
    void onAdLoaded(View view);
    void onAdFailedToLoad();
}
