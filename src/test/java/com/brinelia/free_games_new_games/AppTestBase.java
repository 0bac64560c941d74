package com.brinelia.free_games_new_games;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import androidx.lifecycle.ViewModelProvider;

import com.brinelia.free_games_new_games.activity.MainActivity;
import com.brinelia.free_games_new_games.ad.ads.AdsDataPrefs;
import com.brinelia.free_games_new_games.db.AppDatabase;
import com.bumptech.glide.Glide;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.PicassoProvider;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

/**
 * Runs the app in Robolectric as Android starts it, against the server replacement serving files
 * that each test writes. The app's singletons are cleared after each test, as a new process would.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected static final String HOUSE = "https://ads-config.example/house/";

    @Rule
    public TemporaryFolder mData = new TemporaryFolder();
    protected StubServer mServer;
    protected App mApp;

    @Before
    public void startServer() throws Exception {
        JSONObject config = adsConfig();
        if (config != null) serve("ads-config.json", new JSONObject().put("ads_config", config).toString());
        mServer = StubServer.start(mData.getRoot().toPath());
        Robolectric.setupContentProvider(PicassoProvider.class,
                "com.brinelia.free_games_new_games.com.squareup.picasso");
        mApp = (App) RuntimeEnvironment.getApplication();
        if (config != null) assertTrue("ad config loaded", waitFor(mApp::isDataLoaded));
    }

    @After
    public void stopServer() throws Exception {
        mServer.stop();
        Glide.tearDown();
        for (String name : new String[]{"ad.ads.AdsDataPrefs", "ad.ads.houseads.core.SharedPrefs",
                "ad.ads.houseads.repo.Repository", "repository.Repository",
                "repository.RetrofitApiClient", "db.AppDatabase"}) {
            Field field = Class.forName("com.brinelia.free_games_new_games." + name).getDeclaredField("instance");
            field.setAccessible(true);
            if (field.get(null) instanceof AppDatabase) ((AppDatabase) field.get(null)).close();
            field.set(null, null);
        }
        Field picasso = Picasso.class.getDeclaredField("singleton");
        picasso.setAccessible(true);
        picasso.set(null, null);
        // ViewModelProvider keeps the first Application for DBViewModel, and with it its database.
        Field factory = ViewModelProvider.AndroidViewModelFactory.class.getDeclaredField("sInstance");
        factory.setAccessible(true);
        factory.set(null, null);
    }

    /**
     * The ad config the server holds when the app starts; null serves none. House ads everywhere,
     * an interstitial every third click.
     */
    protected JSONObject adsConfig() throws JSONException {
        JSONObject config = new JSONObject();
        for (String key : new String[]{"admob_app_id", "admob_app_open", "admob_inter", "admob_banner",
                "admob_native", "fan_inter", "fan_banner", "fan_native", "fan_mrec", "fan_native_banner",
                "applovin_inter", "applovin_banner", "applovin_native", "unity_game_id", "unity_inter",
                "unity_banner", "ironsource_app_key", "house_app_open"})
            config.put(key, key.equals("house_app_open") ? "" : "id-" + key);
        for (String kind : new String[]{"inter", "native", "banner"}) {
            config.put("house_" + kind + "_state", true);
            config.put("house_" + kind + "_repo", HOUSE + kind + "_repo.json");
        }
        config.put("max_clicks", 3).put("enable_mix_mode", false).put("enable_native_banner", false);
        for (String mode : new String[]{"inter_mode", "mrec_mode", "banner_mode", "native_mode"})
            config.put(mode, "house_ads");
        return config.put("inter_mix", "admob");
    }

    /** Writes a file that the server then serves at this path. */
    protected void serve(String path, String body) throws IOException {
        Path file = mData.getRoot().toPath().resolve(path);
        Files.createDirectories(file.getParent());
        Files.write(file, body.getBytes(StandardCharsets.UTF_8));
    }

    /** Serves a games list of count games, "Game 0" to "Game count-1"; every third is landscape. */
    protected void serveGames(int count) throws Exception {
        JSONArray games = new JSONArray();
        for (int i = 0; i < count; i++)
            games.put(new JSONObject().put("name", "Game " + i).put("icon", "https://data.example/icons/" + i + ".png")
                    .put("url", "https://data.example/play/" + i + ".html").put("landscape", i % 3 == 0));
        serve("games.json", games.toString());
    }

    protected static AdsDataPrefs prefs() {
        return AdsDataPrefs.getInstance(RuntimeEnvironment.getApplication());
    }

    /** Starts the home screen and waits for its games. */
    protected MainActivity startHome() throws InterruptedException {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        assertTrue("games listed", waitFor(() -> main.findViewById(R.id.allContainer).isShown()));
        return main;
    }

    /** The next activity that this one started, once it has started one. */
    protected static Intent nextStarted(Activity activity) throws InterruptedException {
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Runs the main looper, as a device would, until the condition holds or 10 s pass. */
    protected static boolean waitFor(BooleanSupplier condition) throws InterruptedException {
        return waitFor(condition, 10_000);
    }

    /** Runs the main looper for about this long: for what must not happen. */
    protected static void runFor(long millis) throws InterruptedException {
        waitFor(() -> false, millis);
    }

    protected static boolean waitFor(BooleanSupplier condition, long millis) throws InterruptedException {
        for (long i = 0; i < millis / 50; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (condition.getAsBoolean()) return true;
            Thread.sleep(50);
        }
        return false;
    }
}
