/*
 * Tests the pre-game screen that opens when a home grid game is tapped. They check which game and
 * which suggestions the home screen puts in the intent's "data" bundle, what the screen shows, how
 * tapping a suggestion rebuilds the list, and the share button. The static helpers are also used
 * by GameActivityTest. tap waits until a RecyclerView item at a given adapter position is bound,
 * clicks one of its child views and returns the intent that click started. game and suggestions
 * read the Parcelable Game objects back out of such an intent.
 */
package com.brinelia.free_games_new_games.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brinelia.free_games_new_games.AppTestBase;
import com.brinelia.free_games_new_games.R;
import com.brinelia.free_games_new_games.model.Game;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.imageio.ImageIO;

public class GameplayActivityTest extends AppTestBase {

    /** Taps the item at this adapter position of a list once it is laid out; returns what it started. */
    static Intent tap(Activity activity, int listId, int itemId, int position) throws InterruptedException {
        RecyclerView list = activity.findViewById(listId);
        // findViewHolderForAdapterPosition stays null until the list has laid out and bound that
        // position, so the click waits for it instead of failing at once.
        assertTrue(waitFor(() -> list.findViewHolderForAdapterPosition(position) != null));
        // The click goes to the child view with itemId inside the item, not to the item's root
        // view.
        list.findViewHolderForAdapterPosition(position).itemView.findViewById(itemId).performClick();
        return nextStarted(activity);
    }

    static Intent tapHomeGame(MainActivity main, int position) throws InterruptedException {
        return tap(main, R.id.allGamesRV, R.id.trend_game_container, position);
    }

    static String game(Intent intent) {
        // The game travels as a Parcelable under "game" inside the "data" bundle extra; a missing
        // bundle makes this throw and fail the test.
        Game game = intent.getBundleExtra("data").getParcelable("game");
        return game.getName();
    }

    static List<String> suggestions(Intent intent) {
        List<String> names = new ArrayList<>();
        // The list is read untyped, so each element is cast back to Game.
        for (Object game : intent.getBundleExtra("data").getParcelableArrayList("suggested_games"))
            names.add(((Game) game).getName());
        return names;
    }

    @Test
    public void tappedGameOpensPreGameScreenWithDistinctSuggestions() throws Exception {
        serveGames(25);
        Intent next = tapHomeGame(startHome(), 0);
        assertEquals(GameplayActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("Game 0", game(next));
        // Putting the names into a set drops duplicates, so a size of 20 proves 20 distinct games
        // out of the 25 served.
        assertEquals(20, new HashSet<>(suggestions(next)).size());

        // Fewer than 20 games: each game once, the last one included.
        serveGames(5);
        // A fresh home screen is needed to pick up the new five-game list.
        List<String> few = suggestions(tapHomeGame(startHome(), 0));
        assertEquals(5, few.size());
        assertEquals(Set.of("Game 0", "Game 1", "Game 2", "Game 3", "Game 4"), new HashSet<>(few));
    }

    @Test
    public void preGameScreenShowsGameAndOpensTappedSuggestion() throws Exception {
        serveGames(25);
        Intent intent = tapHomeGame(startHome(), 0);
        List<String> shown = suggestions(intent);
        Activity screen = Robolectric.buildActivity(GameplayActivity.class, intent).setup().get();
        assertEquals("Game 0", ((TextView) screen.findViewById(R.id.gpGameName)).getText().toString());
        String players = ((TextView) screen.findViewById(R.id.playersCountTV)).getText().toString();
        // Two or three digits, an optional single decimal, then "K players": for example "12.5K
        // players" or "150K players". The message shows the actual text on failure.
        assertTrue(players, players.matches("\\d{2,3}(\\.\\d)?K players"));
        // The list on screen holds the same 20 entries that the intent carried.
        assertEquals(20, ((RecyclerView) screen.findViewById(R.id.gpSuggestedGamesRV)).getAdapter().getItemCount());

        // Each tap (the second after coming back to this screen) opens the game shown there, with
        // the tapped one swapped for the current game in the suggestions.
        for (int position = 0; position < 2; position++) {
            // Both taps are made on the same screen, because the started activity is only recorded
            // and never shown.
            Intent next = tap(screen, R.id.gpSuggestedGamesRV, R.id.suggestedIconIV, position);
            assertEquals(GameplayActivity.class.getName(), next.getComponent().getClassName());
            assertEquals(shown.get(position), game(next));
            Set<String> expected = new HashSet<>(shown);
            expected.remove(shown.get(position));
            // Example: if position 0 showed "Game 7", the next screen's suggestions are the shown
            // ones without Game 7 but with Game 0.
            expected.add("Game 0");
            List<String> nextShown = suggestions(next);
            assertEquals(20, nextShown.size());
            assertEquals(expected, new HashSet<>(nextShown));
        }

        screen.findViewById(R.id.gpCloseBtn).performClick();
        // The close button finishes the screen at once, with no wait.
        assertTrue(screen.isFinishing());
    }

    @Test
    public void shareGameSendsNameLinkAndIcon() throws Exception {
        serveGames(25);
        // A 16x16 transparent PNG under icons/0.png in the data folder gives the icon view an
        // image to load.
        File icon = mData.newFolder("icons").toPath().resolve("0.png").toFile();
        ImageIO.write(new BufferedImage(16, 16, BufferedImage.TYPE_INT_ARGB), "png", icon);
        Activity screen = Robolectric.buildActivity(GameplayActivity.class, tapHomeGame(startHome(), 0)).setup().get();
        ImageView iconView = screen.findViewById(R.id.gpGameIcon);
        // The icon must be loaded before sharing; a tap before that would hit the error toast
        // named below.
        assertTrue("icon loaded", waitFor(() -> iconView.getDrawable() instanceof BitmapDrawable));

        screen.findViewById(R.id.gpShareGameBtn).performClick();
        assertEquals("Sharing Game...", ShadowToast.getTextOfLatestToast()); // not the error toast
        Intent chooser = nextStarted(screen);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the real ACTION_SEND intent in EXTRA_INTENT.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        String text = share.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text, text.contains("Game 0")
                && text.contains("https://play.google.com/store/apps/details?id=com.brinelia.free_games_new_games"));
        // The shared icon goes out as a Uri in EXTRA_STREAM.
        assertNotNull(share.<Uri>getParcelableExtra(Intent.EXTRA_STREAM));
    }
}
