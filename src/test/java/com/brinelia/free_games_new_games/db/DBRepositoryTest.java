/*
 * Checks the recent-games list kept by DBRepository: it holds at most twenty games, newest first,
 * drops the oldest when a new one arrives, and moves an existing name to the front instead of
 * adding it again.
 */
package com.brinelia.free_games_new_games.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.lifecycle.LiveData;

import com.brinelia.free_games_new_games.AppTestBase;
import com.brinelia.free_games_new_games.activity.GameActivityTest;
import com.brinelia.free_games_new_games.model.DBGame;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

public class DBRepositoryTest extends AppTestBase {

    @Override
    protected JSONObject adsConfig() {
        return null;
    }

    @Test
    public void recentListKeepsTwentyNewestWithoutDuplicates() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        DBRepository repository = new DBRepository(activity.getApplication());
        for (int i = 0; i < 20; i++) {
            int count = i + 1;
            // Timestamps 1000 to 1019 make G19 the newest and G0 the oldest; waiting for the size
            // after each add keeps the inserts in order.
            repository.addToRecent(new DBGame("G" + i, 1000 + i, GameStatus.RECENT));
            assertTrue(waitFor(() -> GameActivityTest.recent().size() == count));
        }
        // A 21st game takes the place of the oldest (G0).
        repository.addToRecent(new DBGame("G20", System.currentTimeMillis(), GameStatus.RECENT));
        assertTrue(waitFor(() -> GameActivityTest.recent().get(0).equals("G20")));
        // G20 and G5 both take the current time, and the pause makes G5's stamp later so it sorts
        // first.
        Thread.sleep(5);
        // A known name only moves to the front.
        repository.addToRecent(new DBGame("G5", System.currentTimeMillis(), GameStatus.RECENT));
        assertTrue(waitFor(() -> GameActivityTest.recent().get(0).equals("G5")));

        List<String> expected = new ArrayList<>(List.of("G5", "G20"));
        // Expected: G5, G20, then G19 down to G1 without G5, which is twenty names in all.
        for (int i = 19; i >= 1; i--) if (i != 5) expected.add("G" + i);
        LiveData<List<DBGame>> recent = repository.getRecentDBGames(activity);
        assertTrue(waitFor(() -> recent.getValue() != null));
        List<String> names = new ArrayList<>();
        for (DBGame game : recent.getValue()) names.add(game.name);
        assertEquals(expected, names);
        LiveData<List<DBGame>> all = repository.getAllDBGames(activity);
        assertTrue(waitFor(() -> all.getValue() != null));
        // All games also hold twenty rows, so G0 is gone and G5 was not stored twice.
        assertEquals(20, all.getValue().size());
    }
}
