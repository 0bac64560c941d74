/*
 * Tests interstitial timing and the ad frames on the home and pre-game screens. adsConfig turns on
 * enable_mix_mode only for tests whose name contains "MixMode". The first test taps the grid six
 * times and checks that each third tap starts a house interstitial over the game, and how the
 * saved network modes swap. The second test, for each of five networks, saves a new config through
 * AdsDataLoader and checks the banner and native frames. It also checks the third tap's wait
 * behind the loading overlay. The third calls AdsManager directly, and houseInterLoaded reads
 * AdsManager's private house-ad field by reflection.
 */
package com.brinelia.free_games_new_games.ad.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.brinelia.free_games_new_games.AppTestBase;
import com.brinelia.free_games_new_games.R;
import com.brinelia.free_games_new_games.activity.GameplayActivity;
import com.brinelia.free_games_new_games.activity.MainActivity;
import com.brinelia.free_games_new_games.ad.AdViewModel;
import com.brinelia.free_games_new_games.ad.ads.houseads.HouseAds;
import com.brinelia.free_games_new_games.ad.ads.houseads.interstitial.AppAdActivity;
import com.brinelia.free_games_new_games.ad.ads.houseads.interstitial.PageAdActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestName;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.util.ArrayList;

public class AdsManagerTest extends AppTestBase {
    @Rule
    public TestName mName = new TestName();

    @Override
    protected JSONObject adsConfig() throws JSONException {
        return super.adsConfig().put("enable_mix_mode", mName.getMethodName().contains("MixMode"));
    }

    @Test
    public void everyThirdTapGoesThroughTheInterstitialAndMixModeSwapsNetworks() throws Exception {
        serveGames(3);
        serveInter("app");
        MainActivity main = startHome();
        // The house interstitial must be loaded before tapping, or the third tap would have no ad
        // to show.
        assertTrue(waitFor(() -> houseInterLoaded(main)));

        for (int tap = 1; tap <= 6; tap++) {
            tapGame(main);
            // Started activities come back latest first: the ad, then the game under it.
            Intent last = nextStarted(main);
            Intent before = shadowOf(main).getNextStartedActivity();
            // Taps 1, 2, 4 and 5 start only the pre-game screen; taps 3 and 6 also start the ad.
            if (tap % 3 != 0) {
                assertEquals(GameplayActivity.class.getName(), last.getComponent().getClassName());
                assertNull("tap " + tap, before);
                continue;
            }
            assertEquals(AppAdActivity.class.getName(), last.getComponent().getClassName());
            assertEquals(GameplayActivity.class.getName(), before.getComponent().getClassName());
            // Tap 3 shows house_ads and swaps to admob; tap 6 finds no admob ad, waits, then falls
            // back on the mix network (house_ads) and swaps back.
            assertEquals(tap == 3 ? "admob/house_ads" : "house_ads/admob",
                    prefs().getString("inter_mode") + "/" + prefs().getString("inter_mix"));
        }
    }

    @Test
    public void eachNetworkFillsItsFramesAndWaitsInTheLoadingOverlayBeforeTheGame() throws Exception {
        serveGames(3);
        serveInter("page");
        // Each pair holds a network name and the package prefix that its ad view classes must
        // start with.
        String[][] networks = {{"admob", "com.google."}, {"facebook", "com.facebook."},
                {"applovin", "com.applovin."}, {"unity", "com.unity3d."}, {"ironsource", "com.ironsource."}};
        for (String[] network : networks) {
            String name = network[0];
            JSONObject config = super.adsConfig();
            // All three ad slots use the same network in this round.
            for (String mode : new String[]{"inter_mode", "banner_mode", "native_mode"}) config.put(mode, name);
            serve("ads-config.json", new JSONObject().put("ads_config", config).toString());
            boolean[] saved = {false};
            // The listener fires once the new config is saved; a one-element array lets the lambda
            // set the flag.
            AdsDataLoader.create(mApp).setListener(() -> saved[0] = true).start();
            assertTrue(waitFor(() -> saved[0]));

            ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup();
            MainActivity main = home.get();
            assertTrue(name, waitFor(() -> main.findViewById(R.id.allContainer).isShown() && houseInterLoaded(main)));
            // The banner frame holds exactly one view, from the network's package.
            assertFramedBy(network, main.findViewById(R.id.bannerFL), 1);

            tapGame(main);
            tapGame(main);
            // The first two taps open the game at once; clearing them leaves only the third tap's
            // starts to check.
            shadowOf(main).clearNextStartedActivities();
            tapGame(main);
            AdViewModel ads = new ViewModelProvider(main).get(AdViewModel.class);
            assertTrue(name, ads.isLoading().getValue());
            assertTrue(name, loadingOverlayShown(main));
            // During the wait the overlay shows and nothing has been started yet.
            assertNull(shadowOf(main).peekNextStartedActivity());

            // The network never fills: after the wait the game opens, then the house interstitial
            // over it (started activities come back latest first).
            assertEquals(PageAdActivity.class.getName(), nextStarted(main).getComponent().getClassName());
            Intent game = shadowOf(main).getNextStartedActivity();
            assertEquals(GameplayActivity.class.getName(), game.getComponent().getClassName());
            assertFalse(name, ads.isLoading().getValue());
            assertFalse(name, loadingOverlayShown(main));
            // Without mix mode, the saved inter_mode stays on this network.
            assertEquals("no swap without mix mode", name, prefs().getString("inter_mode"));

            // Builds the pre-game screen from the intent that was started, to check its native ad
            // frame.
            ActivityController<GameplayActivity> play = Robolectric.buildActivity(GameplayActivity.class, game).setup();
            // AppLovin's native view joins its frame only once an ad arrives.
            assertFramedBy(network, play.get().findViewById(R.id.adContainer), name.equals("applovin") ? 0 : 1);
            // Both screens are torn down before the next network's round.
            play.pause().stop().destroy();
            home.pause().stop().destroy();
        }
    }

    @Test
    public void anInterstitialModeNamingNoNetworkStillContinuesAfterALoadedAd() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // "none" names no ad network.
        prefs().saveString("inter_mode", "none");
        boolean[] continued = {false};
        // As once an ad has loaded behind the loading overlay: no click count.
        new AdsManager(host, 1000, false).showInterstitialAds(false, new AdsManager.InterstitialCallback() {
            public void setLoadingState(boolean state) {}
            public void doAfterAd() { continued[0] = true; }
        });
        // Checked right after the call, so doAfterAd must have run during it.
        assertTrue(continued[0]);
    }

    private static void assertFramedBy(String[] network, FrameLayout frame, int count) {
        // The network name is the failure message.
        assertEquals(network[0], count, frame.getChildCount());
        for (int i = 0; i < count; i++)
            assertTrue(frame.getChildAt(i).getClass().getName(), frame.getChildAt(i).getClass().getName().startsWith(network[1]));
    }

    /** Serves a house interstitial list with one ad of this type. */
    private void serveInter(String type) throws Exception {
        // The repo list names one ad file, and that file's type picks the interstitial screen:
        // "app" starts AppAdActivity and "page" starts PageAdActivity in the tests above.
        serve("house/inter_repo.json", new JSONArray().put(HOUSE + "inter/1.json").toString());
        serve("house/inter/1.json", new JSONObject().put("type", type).put("title", "Chess Pro")
                .put("description", "Play chess").put("rating", 4).put("action", "Install")
                .put("link", "https://store.example/chess").put("screenshots", new JSONArray())
                .put("image", HOUSE + "page.png").toString());
    }

    private static void tapGame(MainActivity main) throws InterruptedException {
        RecyclerView grid = main.findViewById(R.id.allGamesRV);
        assertTrue(waitFor(() -> grid.findViewHolderForAdapterPosition(0) != null));
        // Clicks the whole item view, unlike GameplayActivityTest's helper, which clicks a child
        // view.
        grid.findViewHolderForAdapterPosition(0).itemView.performClick();
    }

    private static boolean loadingOverlayShown(Activity activity) {
        ArrayList<View> found = new ArrayList<>();
        // Finds the overlay by its loading_ad text anywhere in the window, not by a view id.
        activity.getWindow().getDecorView().findViewsWithText(found, activity.getString(R.string.loading_ad),
                View.FIND_VIEWS_WITH_TEXT);
        return !found.isEmpty();
    }

    /** Whether the screen's AdsManager holds a loaded house interstitial. */
    private static boolean houseInterLoaded(MainActivity main) {
        try {
            // The manager is the one held in the screen's AdViewModel LiveData.
            AdsManager manager = new ViewModelProvider(main).get(AdViewModel.class).getAdsManagerLD().getValue();
            Field houseAds = AdsManager.class.getDeclaredField("mHouseAds");
            houseAds.setAccessible(true);
            return ((HouseAds) houseAds.get(manager)).isInterstitialAdLoaded();
        } catch (ReflectiveOperationException e) {
            // A renamed or missing field fails the test instead of returning false.
            throw new AssertionError(e);
        }
    }
}
