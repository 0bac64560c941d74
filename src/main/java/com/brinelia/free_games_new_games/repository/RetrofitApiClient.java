package com.brinelia.free_games_new_games.repository;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.brinelia.free_games_new_games.Constant.Constant;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * One shared Retrofit, reading JSON with Gson. Its callbacks run on the main thread, where the
 * repositories set their LiveData.
 */
public class RetrofitApiClient {
    private static Retrofit instance;

    public static Retrofit getInstance(Context context) {
        if (instance == null) {
            Handler mainHandler = new Handler(Looper.getMainLooper());
            instance = new Retrofit.Builder()
                    .baseUrl(Constant.BASE_URL)
                    .addConverterFactory(GsonConverterFactory.create())
                    .callbackExecutor(mainHandler::post)
                    .build();
        }
        return instance;
    }
}
