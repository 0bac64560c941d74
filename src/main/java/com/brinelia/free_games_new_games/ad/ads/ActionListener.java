/*
 * A single no-argument callback signalling that an asynchronous step has finished.
 */
package com.brinelia.free_games_new_games.ad.ads;

public interface ActionListener{
    void onDone();
}
