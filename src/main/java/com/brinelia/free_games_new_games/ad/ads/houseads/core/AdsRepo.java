/*
 * Keeps three rotating lists of ad ids, for interstitial, native and banner ads, each stored in
 * SharedPrefs as a list with its own current index. Saving a list resets its index to 0. Callers
 * read the next id with a getNext method and then advance with an increment method; a read that
 * finds the index at or past the end of the list wraps it to 0. The check methods tell whether a
 * list holds any id, and callers must check before reading, because reading an empty list throws.
 */
package com.brinelia.free_games_new_games.ad.ads.houseads.core;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class AdsRepo
{
    /**
     * Each ad type has two keys, one for its JSON id list and one for its rotation index.
     */
    private static final String INTER_ADS = "inter_ads";
    private static final String INTER_INDEX = "inter_index";
    private static final String NATIVE_ADS = "native_ads";
    private static final String NATIVE_INDEX = "native_index";
    private static final String BANNER_ADS = "banner_ads";
    private static final String BANNER_INDEX = "banner_index";

    /**
     * Returns the id at the stored index without advancing it. Example with 3 ids and a stored
     * index of 3: 3 >= 3, so the index is saved as 0 and the first id is returned. An empty list
     * throws IndexOutOfBoundsException.
     */
    public static String getNextInterstitial(Context context)
    {
        SharedPrefs sharedPrefs = SharedPrefs.getInstance(context);
        int index = sharedPrefs.getInt(INTER_INDEX);
        List<String> ads = new ArrayList<>(sharedPrefs.getStringList(INTER_ADS));
        if (index >= ads.size())
        {
            sharedPrefs.saveInt(INTER_INDEX, 0);
            index = 0;
        }
        return ads.get(index);
    }

    public static void saveInterstitialAds(Context context, List<String> ads)
    {
        SharedPrefs.getInstance(context).saveStringList(INTER_ADS, ads);
        initInterstitialIndex(context);
    }

    /**
     * Adds 1 with no bound check; the index wraps on the next read, not here.
     */
    public static void incrementInterstitialIndex(Context context)
    {
        SharedPrefs sharedPrefs = SharedPrefs.getInstance(context);
        sharedPrefs.saveInt(INTER_INDEX, sharedPrefs.getInt(INTER_INDEX) + 1);
    }

    public static void initInterstitialIndex(Context context)
    {
        SharedPrefs.getInstance(context).saveInt(INTER_INDEX, 0);
    }


    public static void saveNativeAds(Context context, List<String> ads)
    {
        SharedPrefs.getInstance(context).saveStringList(NATIVE_ADS, ads);
        initNativeIndex(context);
    }

    public static String getNextNativeAd(Context context)
    {
        SharedPrefs sharedPrefs = SharedPrefs.getInstance(context);
        int index = sharedPrefs.getInt(NATIVE_INDEX);
        List<String> ads = new ArrayList<>(sharedPrefs.getStringList(NATIVE_ADS));
        if (index >= ads.size())
        {
            sharedPrefs.saveInt(NATIVE_INDEX, 0);
            index = 0;
        }
        return ads.get(index);
    }

    public static void incrementNativeIndex(Context context)
    {
        SharedPrefs sharedPrefs = SharedPrefs.getInstance(context);
        sharedPrefs.saveInt(NATIVE_INDEX, sharedPrefs.getInt(NATIVE_INDEX) + 1);
    }

    public static void initNativeIndex(Context context)
    {
        SharedPrefs.getInstance(context).saveInt(NATIVE_INDEX, 0);
    }


    /**
     * Overwriting the list and resetting the index makes the rotation start again at the first id
     * of the new list.
     */
    public static void saveBannerAds(Context context, List<String> ads)
    {
        SharedPrefs.getInstance(context).saveStringList(BANNER_ADS, ads);
        initBannerIndex(context);
    }

    /**
     * Same wrap rule as getNextInterstitial, applied to the banner index.
     */
    public static String getNextBannerAd(Context context)
    {
        SharedPrefs sharedPrefs = SharedPrefs.getInstance(context);
        int index = sharedPrefs.getInt(BANNER_INDEX);
        List<String> ads = new ArrayList<>(sharedPrefs.getStringList(BANNER_ADS));
        if (index >= ads.size())
        {
            sharedPrefs.saveInt(BANNER_INDEX, 0);
            index = 0;
        }
        return ads.get(index);
    }

    public static void incrementBannerIndex(Context context)
    {
        SharedPrefs sharedPrefs = SharedPrefs.getInstance(context);
        sharedPrefs.saveInt(BANNER_INDEX, sharedPrefs.getInt(BANNER_INDEX) + 1);
    }

    public static void initBannerIndex(Context context)
    {
        SharedPrefs.getInstance(context).saveInt(BANNER_INDEX, 0);
    }



    public static boolean checkInterRepo(Context context)
    {
        return SharedPrefs.getInstance(context).getStringList(INTER_ADS).size() > 0;
    }

    public static boolean checkNativeRepo(Context context)
    {
        return SharedPrefs.getInstance(context).getStringList(NATIVE_ADS).size() > 0;
    }

    /**
     * True when the banner list holds at least one id; when no list was ever saved, getStringList
     * returns an empty list, so this is false.
     */
    public static boolean checkBannerRepo(Context context)
    {
        return SharedPrefs.getInstance(context).getStringList(BANNER_ADS).size() > 0;
    }
}
