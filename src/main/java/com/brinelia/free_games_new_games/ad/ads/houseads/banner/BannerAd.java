package com.brinelia.free_games_new_games.ad.ads.houseads.banner;

import android.content.Context;

import com.brinelia.free_games_new_games.ad.ads.AdsDataPrefs;
import com.brinelia.free_games_new_games.ad.ads.houseads.core.AdsRepo;
import com.brinelia.free_games_new_games.ad.ads.houseads.core.OnInitializationComplete;
import com.brinelia.free_games_new_games.ad.ads.houseads.repo.Repository;

public class BannerAd
{
    public static void init(Context context)
    {
        init(context, null);
    }

    /**
     * Fetches the banner id list from the repo named by the "house_banner_repo" preference, stores
     * it and restarts the rotation at index 0. A failed fetch stores nothing.
     */
    public static void init(Context context, OnInitializationComplete listener)
    {
        AdsDataPrefs ads_pref = AdsDataPrefs.getInstance(context);
        Repository.getInstance(context).getAds(ads_pref.getString("house_banner_repo"), ad_items ->
        {
            if (ad_items != null)
                AdsRepo.saveBannerAds(context, ad_items);
            if (listener != null)
                listener.onComplete();
        });
    }

    /**
     * With ids stored, requests the next banner; with none, fetches the list first and calls load
     * again once it is saved. A fetch that saved no ids fails the load.
     */
    public static void load(Context context, BannerAdLoadCallback callback)
    {
        if (AdsRepo.checkBannerRepo(context))
        {
            Repository.getInstance(context).getBanner(AdsRepo.getNextBannerAd(context), new BannerResponse()
            {
                @Override
                public void onSuccess(Banner banner)
                {
                    try
                    {
                        // A type other than these two triggers neither callback.
                        switch (banner.getType())
                        {
                            case BannerType.BANNER :
                                BannerAdView bannerAdView = new BannerAdView(context, banner);
                                callback.onAdLoaded(bannerAdView);
                                break;
                            case BannerType.NATIVE_BANNER :
                                NativeBannerAdView nativeBannerAdView = new NativeBannerAdView(context, banner);
                                callback.onAdLoaded(nativeBannerAdView);
                                break;
                        }
                    }
                    catch (Exception ex)
                    {
                        callback.onAdFailedToLoad();
                    }
                }

                @Override
                public void onFailure()
                {
                    callback.onAdFailedToLoad();
                }
            });
            // Runs whatever the request's outcome, so the next load asks for the following id.
            AdsRepo.incrementBannerIndex(context);
        }
        else
            BannerAd.init(context, () ->
            {
                if (AdsRepo.checkBannerRepo(context))
                    BannerAd.load(context, callback);
                else
                    callback.onAdFailedToLoad();
            });
    }
}
