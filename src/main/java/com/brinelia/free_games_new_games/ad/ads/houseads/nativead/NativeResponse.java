/*
 * Receives a native ad request's result: the parsed content, or failure.
 */
package com.brinelia.free_games_new_games.ad.ads.houseads.nativead;

public interface NativeResponse {

    void onSuccess(Native mNative);
    void onFailure();

}
