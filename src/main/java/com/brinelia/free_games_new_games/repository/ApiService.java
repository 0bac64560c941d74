/*
 * Retrofit interface that fetches a game list from any full URL the caller passes.
 */
package com.brinelia.free_games_new_games.repository;

import com.brinelia.free_games_new_games.model.Game;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Url;

public interface ApiService {

    /**
     * Asks caches to keep the response for one day.
     */
    @Headers("Cache-Control: max-age=86400")
    @GET
    Call<List<Game>> getGames(@Url String url);
}
