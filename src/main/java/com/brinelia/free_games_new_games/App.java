package com.brinelia.free_games_new_games;

import android.app.Application;

import com.brinelia.free_games_new_games.ad.ads.AdsConfig;
import com.brinelia.free_games_new_games.ad.ads.AdsDataLoader;
import com.brinelia.free_games_new_games.ad.ads.houseads.HouseAds;
import com.brinelia.free_games_new_games.interfaces.OnAdsDataLoadedListener;

/**
 * Loads the ad config at start, then sets up the ad networks and house ads and tells the splash.
 */
public class App extends Application {
    private static final String TAG = "App";

    private OnAdsDataLoadedListener mOnAdsDataLoadedListener;
    private boolean mIsDataLoaded;

    @Override
    public void onCreate() {
        super.onCreate();

        AdsDataLoader.create(this).setListener(() -> {
            // The networks read the saved config, so they start only once it is saved.
            AdsConfig.initAdNetworks(this);
            HouseAds.init(this, AdsConfig.isDefaultInterEnabled(this),
                    AdsConfig.isDefaultNativeEnabled(this), AdsConfig.isDefaultBannerEnabled(this));

            mIsDataLoaded = true;
            if (mOnAdsDataLoadedListener != null) mOnAdsDataLoadedListener.onDataLoaded();
        }).start();
    }

    public void setOnAdsDataLoadedListener(OnAdsDataLoadedListener listener) {
        mOnAdsDataLoadedListener = listener;
    }

    public boolean isDataLoaded() {
        return mIsDataLoaded;
    }
}
