/*
 * Process-wide singleton that builds the ApiService from RetrofitApiClient once and runs the game
 * request asynchronously. Results go straight into the LiveData holders the caller passes in. A
 * response with a body sets the list and READY; a response without one, or a network failure, sets
 * ERROR.
 */
package com.brinelia.free_games_new_games.repository;

import android.content.Context;
import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import com.brinelia.free_games_new_games.Constant.DataState;
import com.brinelia.free_games_new_games.model.Game;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Repository {
    private static final String TAG = "Repository";
    private static Repository instance;
    private final ApiService mApiService;

    private Repository(Context context) {
        mApiService = RetrofitApiClient.getInstance(context).create(ApiService.class);
    }

    /**
     * Created on the first call; later calls return the same instance and ignore the context
     * passed.
     */
    public static Repository getInstance(Context context) {
        if (instance == null)
            instance = new Repository(context);
        return instance;
    }

    public void getGames(final MutableLiveData<List<Game>> games, final MutableLiveData<DataState> state) {

        Call<List<Game>> call = mApiService.getGames("https://data.example/games.json");
        // enqueue runs the call off the main thread, and on Android Retrofit delivers the
        // callbacks on the main thread, which setValue requires.
        call.enqueue(new Callback<List<Game>>() {
            @Override
            public void onResponse(Call<List<Game>> call, Response<List<Game>> response) {
                Log.d(TAG, "onResponse: %%%%%%%%%%%%%%%%%%%%%%%%%%%%%%% retrofit response is succeed!");
                // A non-2xx response also has a null body in Retrofit, so it ends in ERROR and
                // leaves the list unchanged.
                if (response.body() != null) {
                    Log.d(TAG, "onResponse: " + response);
                    for (Game g : response.body()) {
                        Log.d(TAG, "onResponse: " + g);
                    }
                    games.setValue(response.body());
                    state.setValue(DataState.READY);
                } else {
                    state.setValue(DataState.ERROR);
                }
            }

            @Override
            public void onFailure(Call<List<Game>> call, Throwable t) {
                Log.d(TAG, "onFailure: %%%%%%%%%%%%%%%%%%%%%%%%%%%%%%% retrofit response is failed! " + t.getMessage());
                state.setValue(DataState.ERROR);
            }
        });
    }
}
