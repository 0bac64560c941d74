package com.brinelia.free_games_new_games.ad.ads.houseads.repo;

import android.content.Context;
import android.util.Log;

import com.brinelia.free_games_new_games.ad.ads.houseads.banner.Banner;
import com.brinelia.free_games_new_games.ad.ads.houseads.banner.BannerResponse;
import com.brinelia.free_games_new_games.ad.ads.houseads.core.OnAdsDataAvailable;
import com.brinelia.free_games_new_games.ad.ads.houseads.interstitial.Interstitial;
import com.brinelia.free_games_new_games.ad.ads.houseads.interstitial.InterstitialResponse;
import com.brinelia.free_games_new_games.ad.ads.houseads.nativead.Native;
import com.brinelia.free_games_new_games.ad.ads.houseads.nativead.NativeResponse;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * responsible for network requests
 */
public class Repository {

    public static final String TAG = "House Ads Repository";

    public static Repository instance;

    private final Service mService;

    /**
     * Lazily creates one shared instance. Later calls ignore their context.
     */
    public static Repository getInstance(Context context) {
        if(instance == null) {
            instance = new Repository(context);
        }
        return instance;
    }

    /**
     * Builds the Retrofit Service on the client from Client.
     */
    private Repository(Context context) {
        this.mService = Client.getInstance(context).create(Service.class);
    }

    /**
     * get response from server for the url param and set it on the banner response
     * @param url to fetch the banner from
     * @param listener used to set the banner object with the response of the server when completed
     */
    public void getBanner(String url, BannerResponse listener) {
        // enqueue runs the request off the caller's thread. On Android, Retrofit delivers the
        // callbacks on the main thread.
        mService.getBanner(url).enqueue(new Callback<Banner>() {
            @Override
            public void onResponse(Call<Banner> call, Response<Banner> response) {
                Log.d(TAG, "onResponse: %%%%%%%%%%%%%%%%%%%%%%%%%%%%%%% retrofit response is succeed!");
                // A completed call can still have a null body, for example on a non-2xx status.
                // That case is reported as a failure, not a success.
                if(response.body() != null) {
                    Log.d(TAG, "onResponse: " + response);
                    listener.onSuccess(response.body());
                } else {
                    listener.onFailure();
                }
            }

            @Override
            public void onFailure(Call<Banner> call, Throwable t) {
                Log.d(TAG, "onFailure: %%%%%%%%%%%%%%%%%%%%%%%%%%%%%%% retrofit response is failed! " + t.getMessage());
                listener.onFailure();
            }
        });
    }
    /**
     * get response from server for the url param and set it on the native response
     * @param url to fetch the native ad from
     * @param response used to set the native object with the response of the server when completed
     */
    public void getNative(String url, NativeResponse response) {
        // Same pattern as getBanner: non-null body means success, anything else means failure.
        mService.getNative(url).enqueue(new Callback<Native>() {
            @Override
            public void onResponse(Call<Native> call, Response<Native> res) {
                Log.d(TAG, "onResponse: %%%%%%%%%%%%%%%%%%%%%%%%%%%%%%% retrofit response is succeed!");
                if(res.body() != null) {
                    Log.d(TAG, "onResponse: " + res);
                    response.onSuccess(res.body());
                } else {
                    response.onFailure();
                }
            }

            @Override
            public void onFailure(Call<Native> call, Throwable t) {
                Log.d(TAG, "onFailure: %%%%%%%%%%%%%%%%%%%%%%%%%%%%%%% retrofit response is failed! " + t.getMessage());
                response.onFailure();
            }
        });
    }
    /**
     * get response from server for the url param and set it on the interstitial response
     * @param url to fetch the interstitial from
     * @param response used to set the interstitial object with the response of the server when completed
     */
    public void getInterstitial(String url, InterstitialResponse response) {
        // Same success and failure rules as getNative.
        mService.getInterstitial(url).enqueue(new Callback<Interstitial>() {
            @Override
            public void onResponse(Call<Interstitial> call, Response<Interstitial> res) {
                Log.d(TAG, "onResponse: %%%%%%%%%%%%%%%%%%%%%%%%%%%%%%% retrofit response is succeed!");
                if(res.body() != null) {
                    Log.d(TAG, "onResponse: " + res);
                    response.onSuccess(res.body());
                } else {
                    response.onFailure();
                }
            }

            @Override
            public void onFailure(Call<Interstitial> call, Throwable t) {
                Log.d(TAG, "onFailure: %%%%%%%%%%%%%%%%%%%%%%%%%%%%%%% retrofit response is failed! " + t.getMessage());
                response.onFailure();
            }
        });
    }
    /**
     * set the response of all ads from the url param after server response
     * @param url to load all general ads
     * @param listener to set ad repo list with the response
     */
    public void getAds(String url, OnAdsDataAvailable listener) {
        // The listener gets the list, or null when the body is null or the request fails.
        mService.getAds(url).enqueue(new Callback<List<String>>() {
            @Override
            public void onResponse(Call<List<String>> call, Response<List<String>> res) {
                Log.d(TAG, "onResponse: %%%%%%%%%%%%%%%%%%%%%%%%%%%%%%% retrofit response is succeed!");
                if(res.body() != null) {
                    Log.d(TAG, "onResponse: " + res);
                    listener.perform(res.body());
                } else {
                    listener.perform(null);
                }
            }

            @Override
            public void onFailure(Call<List<String>> call, Throwable t) {
                Log.d(TAG, "onFailure: %%%%%%%%%%%%%%%%%%%%%%%%%%%%%%% retrofit response is failed! " + t.getMessage());
                listener.perform(null);
            }
        });
    }

}
