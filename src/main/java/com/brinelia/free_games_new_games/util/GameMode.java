package com.brinelia.free_games_new_games.util;

/*
Defines the two device modes Landscape, portrait
 */
public class GameMode {
    /**
     * Plain ints, so any int can be passed where a mode is expected. Only 0 and 1 are defined.
     */
    public static final int PORTRAIT = 0;
    public static final int LANDSCAPE = 1;
}
