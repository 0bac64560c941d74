package com.brinelia.free_games_new_games.ad.ads.houseads.repo;

import android.content.Context;

import com.brinelia.free_games_new_games.repository.RetrofitApiClient;

import retrofit2.Retrofit;

/**
 * The house ads are read through the app's own Retrofit: every request names its whole URL, the
 * models are read with Gson, and callbacks come on the main thread.
 */
public class Client {

    public static Retrofit getInstance(Context context) {
        return RetrofitApiClient.getInstance(context);
    }
}
