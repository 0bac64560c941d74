/*
 * Retrofit interface whose GET calls each take the full request URL from the caller through @Url,
 * so no fixed path is declared here. Every call sends Cache-Control max-age=86400, so an HTTP
 * cache may reuse a response for up to one day. getAds returns a plain list of strings.
 */
package com.brinelia.free_games_new_games.ad.ads.houseads.repo;

import com.brinelia.free_games_new_games.ad.ads.houseads.banner.Banner;
import com.brinelia.free_games_new_games.ad.ads.houseads.interstitial.Interstitial;
import com.brinelia.free_games_new_games.ad.ads.houseads.nativead.Native;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Url;

public interface Service {

    @Headers("Cache-Control: max-age=86400")
    @GET
    Call<Banner> getBanner(@Url String url);

    @Headers("Cache-Control: max-age=86400")
    @GET
    Call<Interstitial> getInterstitial(@Url String url);

    @Headers("Cache-Control: max-age=86400")
    @GET
    Call<Native> getNative(@Url String url);

    //get ads data
    @Headers("Cache-Control: max-age=86400")
    @GET
    Call<List<String>> getAds(@Url String url);

}
