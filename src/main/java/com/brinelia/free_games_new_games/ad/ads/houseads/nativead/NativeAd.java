package com.brinelia.free_games_new_games.ad.ads.houseads.nativead;

import android.content.Context;

import com.brinelia.free_games_new_games.ad.ads.AdsDataPrefs;
import com.brinelia.free_games_new_games.ad.ads.houseads.core.AdsRepo;
import com.brinelia.free_games_new_games.ad.ads.houseads.core.OnInitializationComplete;
import com.brinelia.free_games_new_games.ad.ads.houseads.repo.Repository;

/**
 * Wraps one fetched Native content. Instances are created only inside load, after a successful
 * fetch.
 */
public class NativeAd {

    private final Native mNative;

    private NativeAd(Native nativeContent) {
        mNative = nativeContent;
    }

    public static void init(Context context) {
        init(context, null);
    }

    /**
     * Fetches the list of native ad URLs from the URL stored under "house_native_repo" and saves
     * it in AdsRepo. The callback runs after that save, or after a failed fetch.
     */
    public static void init(Context context, OnInitializationComplete initializationComplete) {
        AdsDataPrefs adsDataPrefs = AdsDataPrefs.getInstance(context);
        Repository.getInstance(context)
                .getAds(adsDataPrefs.getString("house_native_repo"), adList -> {
                    //save repo
                    if (adList != null) AdsRepo.saveNativeAds(context, adList);
                    if (initializationComplete != null) {
                        initializationComplete.onComplete();
                    }
                });
    }

    /**
     * Asks for the next saved native ad and reports the result through loadCallback
     * asynchronously.
     */
    public static void load(Context context, NativeAdLoadCallback loadCallback) {
        // The index is advanced as soon as the request is queued, before its result arrives, so
        // the next call asks for the following ad.
        if (AdsRepo.checkNativeRepo(context)) {
            //get native response from server
            Repository.getInstance(context)
                    .getNative(AdsRepo.getNextNativeAd(context), new NativeResponse() {
                                @Override
                                public void onSuccess(Native nativeContent) {
                                    try {
                                        NativeAd nativeAd = new NativeAd(nativeContent);
                                        loadCallback.onAdLoaded(nativeAd);
                                    } catch (Exception e) {
                                    }
                                }

                                @Override
                                public void onFailure() {
                                    loadCallback.onAdFailedToLoad();
                                }
                            }
                    );
            //update native index
            AdsRepo.incrementNativeIndex(context);
        } else {
            // With no saved repo, initialise first and then run this load again. A fetch that
            // saved no ids fails the load.
            init(context, () -> {
                if (AdsRepo.checkNativeRepo(context)) load(context, loadCallback);
                else loadCallback.onAdFailedToLoad();
            });
        }
    }

    public Native getContent() {
        return mNative;
    }
}
