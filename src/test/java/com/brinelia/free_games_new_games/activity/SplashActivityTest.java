/*
 * Checks that the splash screen keeps asking for the ads config until a valid one arrives, then
 * opens home and finishes. adsConfig returns null here, and the test serves ads-config.json itself
 * in two stages: first missing a key, then complete. It also counts Volley NetworkDispatcher
 * threads before and after, to show that the retries reuse one request queue.
 */
package com.brinelia.free_games_new_games.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.android.volley.NetworkDispatcher;
import com.brinelia.free_games_new_games.AppTestBase;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

public class SplashActivityTest extends AppTestBase {

    @Override
    protected JSONObject adsConfig() {
        return null;
    }

    @Test
    public void waitsForTheAdConfigThenOpensHome() throws Exception {
        // Counted before the splash starts, for the check at the end.
        long dispatchers = volleyDispatchers();
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        runFor(1500);
        assertNull(shadowOf(splash).getNextStartedActivity());
        // With no config received, the app reports its data as not loaded.
        assertFalse(mApp.isDataLoaded());
        // A failed request is asked for again only after a pause.
        assertEquals(1, ShadowLog.getLogsForTag("getAds").size());

        // A config missing a key is refused and asked for again, after the same pause.
        JSONObject config = super.adsConfig();
        // Without native_mode the config is incomplete and must be refused.
        config.remove("native_mode");
        serve("ads-config.json", new JSONObject().put("ads_config", config).toString());
        runFor(4000);
        assertFalse(mApp.isDataLoaded());
        // One toast marks the refused config.
        assertEquals(1, ShadowToast.shownToastCount());

        serve("ads-config.json", new JSONObject().put("ads_config", super.adsConfig()).toString());
        Intent next = nextStarted(splash);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        // max_clicks is read from the prefs where the complete config was saved.
        assertEquals(3, prefs().getInt("max_clicks"));
        // Every retry went through the one request queue.
        assertEquals(dispatchers, volleyDispatchers());
    }

    private static long volleyDispatchers() {
        // Each Volley request queue runs its own NetworkDispatcher threads, so a new queue per
        // retry would raise this count.
        return Thread.getAllStackTraces().keySet().stream().filter(t -> t instanceof NetworkDispatcher).count();
    }
}
