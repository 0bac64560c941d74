/*
 * Tests the home screen: the game grid and its native ad rows, the network error view and retry,
 * the recently played row, and the toolbar's share, rate and more-apps actions. They also cover
 * saving the app config, the rate dialog by launch count, the two-press exit and the house
 * app-open link at start. adsConfig is chosen per test through the TestName rule, so only a test
 * whose method name starts with "appOpen" gets a house_app_open link. launch builds the screen
 * without serving games first, for tests that do not need the grid.
 */
package com.brinelia.free_games_new_games.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brinelia.free_games_new_games.AppTestBase;
import com.brinelia.free_games_new_games.R;
import com.brinelia.free_games_new_games.adapter.SuggestedGamesAdapter;
import com.brinelia.free_games_new_games.config.AppConfig;
import com.brinelia.free_games_new_games.db.DBViewModel;
import com.brinelia.free_games_new_games.db.GameStatus;
import com.brinelia.free_games_new_games.model.DBGame;
import com.brinelia.free_games_new_games.model.Game;
import com.brinelia.free_games_new_games.util.SharedPrefs;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestName;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import stubserver.StubServer;

public class MainActivityTest extends AppTestBase {
    /**
     * The store page that the share text and the rate intent must point to.
     */
    private static final String STORE = "https://play.google.com/store/apps/details?id=com.brinelia.free_games_new_games";
    private static final String APP_OPEN = "https://apps.example/open";
    /**
     * The toast text expected whenever the games request fails.
     */
    private static final String ERROR = "Check your connection and retry";

    /**
     * JUnit rule fields must be public; the rule supplies the running test's name to adsConfig.
     */
    @Rule
    public TestName mName = new TestName();

    @Override
    protected JSONObject adsConfig() throws JSONException {
        JSONObject config = super.adsConfig();
        // Only the app-open test has a house_app_open link; the others keep it empty.
        return mName.getMethodName().startsWith("appOpen") ? config.put("house_app_open", APP_OPEN) : config;
    }

    private static MainActivity launch() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void gamesFillGridWithNativeAdRows() throws Exception {
        serveGames(40);
        MainActivity main = startHome();
        RecyclerView grid = main.findViewById(R.id.allGamesRV);
        GridLayoutManager.SpanSizeLookup spans = ((GridLayoutManager) grid.getLayoutManager()).getSpanSizeLookup();
        // Forty games plus two native ad rows give 42 items.
        assertEquals(42, grid.getAdapter().getItemCount());
        for (int i = 0; i < 42; i++) {
            // Ads sit at positions 6 and 37. Positions 0 to 5 are Games 0 to 5, and 7 to 36 are
            // Games 6 to 35. Positions 38 to 41 are Games 36 to 39. Ad rows have view type -1 and
            // span all three columns; games have type 0 and span one column.
            boolean ad = i == 6 || i == 37;
            assertEquals("type at " + i, ad ? -1 : 0, grid.getAdapter().getItemViewType(i));
            assertEquals("span at " + i, ad ? 3 : 1, spans.getSpanSize(i));
        }
        // The ad row comes before game 6, not in its place.
        grid.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 480, 4000);
        assertEquals("Game 5", title(grid, 5));
        // Game 6 lands at position 7 because the ad row was put at position 6.
        assertEquals("Game 6", title(grid, 7));
    }

    private static String title(RecyclerView grid, int position) {
        // Returns the item only if it is bound; an unbound position gives null and the test fails
        // here.
        View item = grid.findViewHolderForAdapterPosition(position).itemView;
        return ((TextView) item.findViewById(R.id.trend_game_title_t_v)).getText().toString();
    }

    @Test
    public void unreachableOrFailingServerShowsErrorAndRetryLoadsAgain() throws Exception {
        // With the stub server stopped, the first games request cannot connect.
        mServer.stop();
        MainActivity main = launch();
        View error = main.findViewById(R.id.networkErrorLayout);
        View retry = main.findViewById(R.id.retryBtn);
        // The error view appears only after the failed request comes back, hence the wait.
        assertTrue(waitFor(error::isShown));
        assertTrue(retry.isShown());
        assertEquals(ERROR, ShadowToast.getTextOfLatestToast());

        // The server is back but has no games.json: 404.
        mServer = StubServer.start(mData.getRoot().toPath());
        // Clearing the toasts makes the next check prove that a new error toast was shown.
        ShadowToast.reset();
        retry.performClick();
        // Retry hides the error view at once, then the second failure shows it again.
        assertFalse(error.isShown());
        assertTrue(waitFor(error::isShown));
        assertEquals(ERROR, ShadowToast.getTextOfLatestToast());
        // The games container stays hidden while the games cannot be loaded.
        assertFalse(main.findViewById(R.id.allContainer).isShown());

        // Six games give no ad row.
        serveGames(6);
        retry.performClick();
        assertTrue(waitFor(() -> main.findViewById(R.id.allContainer).isShown()));
        assertFalse(error.isShown());
        RecyclerView.Adapter<?> games = ((RecyclerView) main.findViewById(R.id.allGamesRV)).getAdapter();
        assertEquals(6, games.getItemCount());
        // All six items are games (type 0), with no ad row among them.
        for (int i = 0; i < 6; i++) assertEquals(0, games.getItemViewType(i));
    }

    @Test
    public void playedGamesShowInRecentRowNewestFirst() throws Exception {
        serveGames(10);
        MainActivity main = startHome();
        // Lets start-up work run first; with nothing played, the recent row stays GONE rather than
        // empty.
        runFor(500);
        assertEquals(View.GONE, main.findViewById(R.id.recentContainer).getVisibility());

        // As GameActivity records a game; a played game again moves to the front, a game no
        // longer served is left out of the row.
        DBViewModel db = new ViewModelProvider(main).get(DBViewModel.class);
        for (String name : new String[]{"Game 2", "Game 5", "Gone game", "Game 2"}) {
            db.addToRecent(new DBGame(name, System.currentTimeMillis(), GameStatus.RECENT));
            // Waits up to 50 rounds of 100 ms for each insert to become the newest entry before
            // the next insert. This keeps the order fixed: newest first, the list reads Game 2,
            // Gone game, Game 5.
            for (int i = 0; i < 50 && !name.equals(newestRecent(db, main)); i++) runFor(100);
        }

        // A second home screen builds its recent row from the stored entries; "Gone game" is not
        // among the served games, so only Game 2 and Game 5 remain.
        MainActivity again = startHome();
        assertTrue(waitFor(() -> again.findViewById(R.id.recentContainer).isShown()));
        RecyclerView row = again.findViewById(R.id.recentGamesRV);
        List<String> names = new ArrayList<>();
        for (Game game : ((SuggestedGamesAdapter) row.getAdapter()).getSuggestedGames()) names.add(game.getName());
        assertEquals(Arrays.asList("Game 2", "Game 5"), names);
        // The adapter count agrees with its list, so nothing else is shown in the row.
        assertEquals(2, row.getAdapter().getItemCount());
    }

    private static String newestRecent(DBViewModel db, Activity activity) throws InterruptedException {
        LiveData<List<DBGame>> recent = db.getAllRecent(activity);
        // LiveData holds null until its first result arrives, so this waits for it; an empty list
        // returns null.
        waitFor(() -> recent.getValue() != null);
        return recent.getValue().isEmpty() ? null : recent.getValue().get(0).name;
    }

    @Test
    public void toolbarSharesRatesAndShowsMoreAppsError() throws Exception {
        serveGames(3);
        MainActivity main = startHome();
        // Gives start-up work time to run before checking that it opened nothing.
        runFor(500);
        // No house_app_open link and a first launch: nothing opened, no dialog.
        assertNull(shadowOf(main).getNextStartedActivity());
        assertNull(ShadowDialog.getLatestDialog());

        main.findViewById(R.id.toolbarShareBtn).performClick();
        Intent chooser = nextStarted(main);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // The share text ends with a newline and the store link.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("\n" + STORE));

        main.findViewById(R.id.toolbarRateBtn).performClick();
        Intent rate = nextStarted(main);
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals(Uri.parse(STORE), rate.getData());

        // No app config was served, so no link is saved.
        main.findViewById(R.id.toolbarMoreAppsBtn).performClick();
        Dialog more = ShadowDialog.getLatestDialog();
        more.findViewById(R.id.getBtn).performClick();
        assertEquals("Error when fetching apps !", ShadowToast.getTextOfLatestToast());
        // The error toast comes with the dialog closing and no activity being started.
        assertFalse(more.isShowing());
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void appConfigIsSavedAndMoreAppsOpensItsLink() throws Exception {
        String link = "https://play.google.com/store/apps/developer?id=Example";
        serve("s/placeholderappcfg/app-config 2.json", new JSONObject().put("more_apps_link", link)
                .put("first_script", "javascript:one()").put("second_script", "javascript:two()").toString());
        serveGames(3);
        MainActivity main = startHome();
        // The second script is used as the sign that the whole config has been saved; all three
        // values are then checked.
        assertTrue(waitFor(() -> SharedPrefs.getScript(main, AppConfig.SECOND_SCRIPT) != null));
        assertEquals(link, SharedPrefs.getMoreAppsLink(main));
        assertEquals("javascript:one()", SharedPrefs.getScript(main, AppConfig.FIRST_SCRIPT));
        assertEquals("javascript:two()", SharedPrefs.getScript(main, AppConfig.SECOND_SCRIPT));

        main.findViewById(R.id.toolbarMoreAppsBtn).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.getBtn).performClick();
        Intent open = nextStarted(main);
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals(Uri.parse(link), open.getData());
    }

    @Test
    public void rateDialogFromSecondLaunchUntilRated() throws Exception {
        launch();
        // The first launch shows no rate dialog.
        assertNull(ShadowDialog.getLatestDialog());

        MainActivity second = launch();
        Dialog rate = ShadowDialog.getLatestDialog();
        assertTrue(rate.isShowing());
        // "Later" closes the dialog without opening the store, and the dialog shows again on the
        // next launch.
        rate.findViewById(R.id.laterBtn).performClick();
        assertFalse(rate.isShowing());
        assertNull(shadowOf(second).getNextStartedActivity());

        MainActivity third = launch();
        Dialog again = ShadowDialog.getLatestDialog();
        assertNotSame(rate, again);
        // "Rate now" closes the dialog and opens the store page.
        again.findViewById(R.id.rateNowBtn).performClick();
        assertFalse(again.isShowing());
        assertEquals(Uri.parse(STORE), nextStarted(third).getData());

        launch();
        // After rating, a fourth launch makes no new dialog, so the latest one is still the third
        // launch's.
        assertSame(again, ShadowDialog.getLatestDialog());
    }

    @Test
    public void doubleBackOpensExitDialogWhoseConfirmCloses() throws Exception {
        MainActivity main = launch();
        main.onBackPressed();
        assertEquals("Tap again to exit", ShadowToast.getTextOfLatestToast());
        // One press only warns, with no dialog.
        assertNull(ShadowDialog.getLatestDialog());
        main.onBackPressed();
        Dialog exit = ShadowDialog.getLatestDialog();
        assertTrue(exit.isShowing());
        // The dialog's back button keeps the screen open.
        exit.findViewById(R.id.EBackBtn).performClick();
        assertFalse(exit.isShowing());
        assertFalse(main.isFinishing());

        // After 2 s (looper time) a press is a first press again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        main.onBackPressed();
        // No new dialog: the press after the window counted as a first press.
        assertSame(exit, ShadowDialog.getLatestDialog());
        main.onBackPressed();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertNotSame(exit, confirm);
        confirm.findViewById(R.id.EConfirmBtn).performClick();
        assertFalse(confirm.isShowing());
        // On this screen the confirm finishes the screen with no wait.
        assertTrue(main.isFinishing());
    }

    @Test
    public void appOpenAdOpensItsLinkAtStart() throws Exception {
        // This method's name starts with "appOpen", so its config has the house_app_open link,
        // which opens as a VIEW intent at start.
        Intent open = nextStarted(launch());
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals(Uri.parse(APP_OPEN), open.getData());
    }
}
