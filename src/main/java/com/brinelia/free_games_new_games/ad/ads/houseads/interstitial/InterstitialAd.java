/*
 * Loads and shows house interstitial ads. init fetches the interstitial id list named by a stored
 * preference and saves it in AdsRepo. load takes the next id in the rotation, requests its content
 * from Repository and passes an InterstitialAd to the callback, fetching the list first if none is
 * stored. show starts AppAdActivity or PageAdActivity depending on the ad's type and passes the
 * content as the "ad_content" extra.
 */
package com.brinelia.free_games_new_games.ad.ads.houseads.interstitial;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.safedk.android.utils.Logger;
import com.brinelia.free_games_new_games.ad.ads.AdsDataPrefs;
import com.brinelia.free_games_new_games.ad.ads.houseads.core.AdsRepo;
import com.brinelia.free_games_new_games.ad.ads.houseads.core.OnInitializationComplete;
import com.brinelia.free_games_new_games.ad.ads.houseads.repo.Repository;

public class InterstitialAd
{
    /**
     * The loaded content, which show hands to the ad activity.
     */
    private final Interstitial interstitial;

    /**
     * Private, so instances come only from load's success path.
     */
    private InterstitialAd(Interstitial interstitial)
    {
        this.interstitial = interstitial;
    }

    public static void init(Context context)
    {
        init(context, null);
    }

    /**
     * Fetches the id list named by the "house_inter_repo" preference, stores it and restarts the
     * rotation at index 0. A failed fetch stores nothing.
     */
    public static void init(Context context, OnInitializationComplete listener)
    {
        AdsDataPrefs ads_pref = AdsDataPrefs.getInstance(context);
        // The lambda runs after the fetch. A null list means the fetch failed, so nothing is
        // saved, but the listener still runs.
        Repository.getInstance(context).getAds(ads_pref.getString("house_inter_repo"), ad_items ->
        {
            if (ad_items != null)
                AdsRepo.saveInterstitialAds(context, ad_items);
            if (listener != null)
                listener.onComplete();
        });
    }

    /**
     * With ids stored, requests the next interstitial; with none, fetches the list first and calls
     * load again once it is saved. A fetch that saved no ids fails the load.
     */
    public static void load(Context context, InterstitialAdLoadCallback callback)
    {
        // With an empty list this branch is skipped and the list is fetched first.
        if (AdsRepo.checkInterRepo(context))
        {
            Repository.getInstance(context).getInterstitial(AdsRepo.getNextInterstitial(context), new InterstitialResponse()
            {
                @Override
                public void onSuccess(Interstitial interstitial)
                {
                    InterstitialAd interstitialAd = new InterstitialAd(interstitial);
                    callback.onAdLoaded(interstitialAd);
                }

                @Override
                public void onFailure()
                {
                    callback.onAdFailedToLoad();
                }
            });
            // Advances the rotation right after the request is started rather than on its result,
            // so a failed request still moves on to the next id. Example with ids a and b at index
            // 0: a is requested and the index becomes 1.
            AdsRepo.incrementInterstitialIndex(context);
        }
        else
            InterstitialAd.init(context, () ->
            {
                // Rechecking prevents endless retries: a fetch that saved no ids reports failure
                // instead of calling load, which would call init again.
                if (AdsRepo.checkInterRepo(context))
                    InterstitialAd.load(context, callback);
                else
                    callback.onAdFailedToLoad();
            });
    }

    public void show(Activity activity)
    {
        try
        {
            Bundle bundle = new Bundle();
            // The activities read the content back under this same key.
            bundle.putParcelable("ad_content", interstitial);

            // A type other than app or page starts nothing, and any exception here, such as from a
            // null type, is swallowed, so show never throws.
            switch (interstitial.getType())
            {
                case InterstitialType.APP_AD:
                    Intent appAdIntent = new Intent(activity, AppAdActivity.class);
                    appAdIntent.putExtras(bundle);
                    startAdActivity(activity, appAdIntent);
                    break;
                case InterstitialType.PAGE_AD:
                    Intent pageAdIntent = new Intent(activity, PageAdActivity.class);
                    pageAdIntent.putExtras(bundle);
                    startAdActivity(activity, pageAdIntent);
                    break;
            }
        }
        catch (Exception ex) {}
    }

    public static void startAdActivity(Activity activity, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Activity;->startActivity(Landroid/content/Intent;)V");
        // A null intent starts nothing.
        if (intent == null) {
            return;
        }
        activity.startActivity(intent);
    }
}
