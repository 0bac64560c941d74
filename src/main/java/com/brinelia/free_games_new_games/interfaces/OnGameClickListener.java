package com.brinelia.free_games_new_games.interfaces;

import com.brinelia.free_games_new_games.model.Game;

/*
Interface definition for a callback to be invoked when a game is clicked
 */
public interface OnGameClickListener {
    /**
     * Receives both the clicked game and its position so the handler can act on either.
     */
    void onGameClick(Game game, int position);
}
