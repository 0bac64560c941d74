/*
 * Tests the game screen by walking the app's real path to it: home, a tap on the first grid game,
 * then Play on the pre-game screen. The intent that Play starts is used to build GameActivity. The
 * tests check the URL the WebView loads and the fallback page after a load error. They also check
 * the switch-game dialog, the exit dialog and the two-press back rule. The recently played list is
 * read back from the Room database and polled with waitFor until the expected entries appear.
 */
package com.brinelia.free_games_new_games.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;

import com.brinelia.free_games_new_games.AppTestBase;
import com.brinelia.free_games_new_games.R;
import com.brinelia.free_games_new_games.db.AppDatabase;
import com.brinelia.free_games_new_games.model.DBGame;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

public class GameActivityTest extends AppTestBase {

    /** Home, tap Game 0, Play: the game screen as the pre-game screen starts it. */
    private Activity playGame0() throws Exception {
        // Twenty-five games give the pre-game screen enough games to fill its suggestion list.
        serveGames(25);
        Intent pregame = GameplayActivityTest.tapHomeGame(startHome(), 0);
        // setup() takes the screen through create, start and resume, so the Play button exists and
        // accepts clicks.
        Activity screen = Robolectric.buildActivity(GameplayActivity.class, pregame).setup().get();
        screen.findViewById(R.id.playBtn).performClick();
        Intent intent = nextStarted(screen);
        // Building GameActivity from this intent gives it the same extras the app would pass.
        assertEquals(GameActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(GameActivity.class, intent).setup().get();
    }

    /** Recent game names, newest first, read off the main thread as Room requires. */
    public static List<String> recent() {
        List<String> names = new ArrayList<>();
        Thread query = new Thread(() -> {
            for (DBGame game : AppDatabase.getInstance(RuntimeEnvironment.getApplication()).gameDao().getRecentGames())
                names.add(game.name);
        });
        // Joining before returning means the list holds the full query result, and the thread's
        // writes are visible to the caller.
        query.start();
        try {
            query.join();
        } catch (InterruptedException e) {
            // An interrupt fails the test instead of returning a partly filled list.
            throw new AssertionError(e);
        }
        return names;
    }

    @Test
    public void playLoadsGameRecordsItAndShowsAssetPageOnError() throws Exception {
        Activity game = playGame0();
        WebView webView = game.findViewById(R.id.webView);
        assertEquals("https://data.example/play/0.html", shadowOf(webView).getLastLoadedUrl());
        // Polls because the game is written to the database in the background; recent() then runs
        // a fresh query for the exact check.
        waitFor(() -> !recent().isEmpty());
        assertEquals(List.of("Game 0"), recent());

        // Simulates a failed load of the game page through the WebView's own client, which then
        // loads the bundled asset page.
        shadowOf(webView).getWebViewClient().onReceivedError(webView, -2, "offline", "https://data.example/play/0.html");
        assertEquals("file:///android_asset/index.html", shadowOf(webView).getLastLoadedUrl());
    }

    @Test
    public void switchDialogLoadsChosenGame() throws Exception {
        Activity game = playGame0();
        WebView webView = game.findViewById(R.id.webView);
        List<String> suggested = GameplayActivityTest.suggestions(game.getIntent());
        int position = suggested.get(0).equals("Game 0") ? 1 : 0; // Game 0 may suggest itself
        GameplayActivityTest.tap(game, R.id.suggestedGamesRV, R.id.suggestedIconIV, position);
        // The tap on a suggestion is expected to open this confirm dialog.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The confirm always goes through the ad path; with no house interstitial it goes on.
        dialog.findViewById(R.id.SConfirmBtn).performClick();
        String chosen = suggested.get(position);
        // The game number is taken from the name, so "Game 12".substring(5) gives "12" and the URL
        // ends in play/12.html.
        String url = "https://data.example/play/" + chosen.substring(5) + ".html";
        assertTrue(waitFor(() -> url.equals(shadowOf(webView).getLastLoadedUrl())));
        waitFor(() -> recent().size() == 2);
        // Newest first: the switched-to game comes before Game 0.
        assertEquals(List.of(chosen, "Game 0"), recent());
    }

    @Test
    public void exitDialogAndDoubleBackCloseGame() throws Exception {
        Activity game = playGame0();
        game.findViewById(R.id.homeBtnIV).performClick();
        Dialog exit = ShadowDialog.getLatestDialog();
        exit.findViewById(R.id.EBackBtn).performClick();
        // The back button in the dialog closes only the dialog; the game screen stays open.
        assertFalse(exit.isShowing() || game.isFinishing());

        // A second press after 2 s only warns again; one within 2 s opens the exit dialog.
        game.onBackPressed();
        // Moves the main looper clock past the 2 s window, so the next press counts as a first
        // press.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        game.onBackPressed();
        assertEquals("Tap again to exit", ShadowToast.getTextOfLatestToast());
        // The dialog is still the old one, so the late press opened no new dialog.
        assertEquals(exit, ShadowDialog.getLatestDialog());
        game.onBackPressed();
        Dialog second = ShadowDialog.getLatestDialog();
        assertNotSame(exit, second);
        assertTrue(second.isShowing());
        second.findViewById(R.id.EConfirmBtn).performClick();
        // Polled rather than checked once, since the confirm may finish the screen after queued
        // work.
        assertTrue("closed", waitFor(game::isFinishing));
    }
}
