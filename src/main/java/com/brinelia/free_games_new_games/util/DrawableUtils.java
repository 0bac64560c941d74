/*
 * Holds ten background drawable ids and picks one at random.
 */
package com.brinelia.free_games_new_games.util;

import com.brinelia.free_games_new_games.R;

import java.util.Random;

public class DrawableUtils {

    public static final int[] BACKGROUNDS = {
            R.drawable.game_bg_1,
            R.drawable.game_bg_2,
            R.drawable.game_bg_3,
            R.drawable.game_bg_4,
            R.drawable.game_bg_5,
            R.drawable.game_bg_6,
            R.drawable.game_bg_7,
            R.drawable.game_bg_8,
            R.drawable.game_bg_9,
            R.drawable.game_bg_10
    };

    /**
     * Makes a new Random on each call; nextInt(10) yields an index from 0 to 9, so a draw of 3
     * returns game_bg_4. The length is read at call time, so adding an entry widens the range.
     */
    public static int chooseRandomBackground() {
        Random random = new Random();
        return BACKGROUNDS[random.nextInt(BACKGROUNDS.length)];
    }
}
