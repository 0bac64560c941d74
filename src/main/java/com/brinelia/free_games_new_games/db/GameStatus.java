/*
 * Status codes for game rows; RECENT, 0, selects recent-games rows.
 */
package com.brinelia.free_games_new_games.db;

public abstract class GameStatus {
    public static final int RECENT = 0;
}
