/*
 * Drives the house ad formats end to end against files served per test: banner and native banner
 * in the home banner frame, native and mrec ads in the game grid and pre-game screen, app and page
 * interstitials, and the order in which loads take ads from each kind's list. Each test first
 * serves a kind's list with serveRepo, then starts screens or calls the load methods. Because
 * loads answer through callbacks, it then waits on the main looper with waitFor or await. Clicks
 * are checked by assertOpensLink, which consumes the next activity the screen started, so expected
 * intents must be read in the order they were started.
 */
package com.brinelia.free_games_new_games.ad.ads.houseads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brinelia.free_games_new_games.AppTestBase;
import com.brinelia.free_games_new_games.R;
import com.brinelia.free_games_new_games.activity.GameplayActivity;
import com.brinelia.free_games_new_games.activity.MainActivity;
import com.brinelia.free_games_new_games.ad.ads.houseads.banner.BannerAd;
import com.brinelia.free_games_new_games.ad.ads.houseads.banner.BannerAdLoadCallback;
import com.brinelia.free_games_new_games.ad.ads.houseads.banner.BannerAdView;
import com.brinelia.free_games_new_games.ad.ads.houseads.banner.NativeBannerAdView;
import com.brinelia.free_games_new_games.ad.ads.houseads.core.AdsRepo;
import com.brinelia.free_games_new_games.ad.ads.houseads.interstitial.AppAdActivity;
import com.brinelia.free_games_new_games.ad.ads.houseads.interstitial.Interstitial;
import com.brinelia.free_games_new_games.ad.ads.houseads.interstitial.InterstitialAd;
import com.brinelia.free_games_new_games.ad.ads.houseads.interstitial.InterstitialAdLoadCallback;
import com.brinelia.free_games_new_games.ad.ads.houseads.interstitial.PageAdActivity;
import com.brinelia.free_games_new_games.ad.ads.houseads.nativead.NativeAd;
import com.brinelia.free_games_new_games.ad.ads.houseads.nativead.NativeAdLoadCallback;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Consumer;

public class HouseAdsTest extends AppTestBase {
    /**
     * Every ad built by ad() points here, and assertOpensLink expects the started VIEW intent to
     * carry exactly this URL.
     */
    private static final String LINK = "https://store.example/ad";

    /**
     * House states off: the app fetches no list at start (a fetch racing with the files each test
     * serves), so each kind's first load fetches its list.
     */
    @Override
    protected JSONObject adsConfig() throws JSONException {
        return super.adsConfig().put("house_inter_state", false).put("house_native_state", false)
                .put("house_banner_state", false);
    }

    @Test
    public void bannerAndNativeBannerFillTheHomeBannerFrame() throws Exception {
        serveGames(3);
        // Each home start loads one banner in list order: the first start gets the banner-type ad,
        // shown as BannerAdView, the second the native_banner ad, shown as NativeBannerAdView.
        serveRepo("banner", ad("banner", "Big Sale"), ad("native_banner", "Chess Pro"));

        MainActivity first = startHome();
        FrameLayout frame = first.findViewById(R.id.bannerFL);
        assertTrue(waitFor(() -> frame.getChildCount() == 1));
        assertTrue(frame.getChildAt(0) instanceof BannerAdView);
        assertTrue(frame.getChildAt(0).isShown());
        frame.getChildAt(0).performClick();
        assertOpensLink(first);

        // A second home screen takes the list's next ad; its title, action text and 4.5 rating
        // come from the fields ad() sets.
        MainActivity second = startHome();
        FrameLayout frame2 = second.findViewById(R.id.bannerFL);
        assertTrue(waitFor(() -> frame2.getChildCount() == 1));
        assertTrue(frame2.getChildAt(0) instanceof NativeBannerAdView);
        assertTrue(frame2.getChildAt(0).isShown());
        assertEquals("Chess Pro", text(frame2, R.id.banner_title_tv));
        assertEquals("Get it", text(frame2, R.id.banner_call_to_action_btn));
        // Zero tolerance works because 4.5 is exact in float.
        assertEquals(4.5f, ((RatingBar) frame2.findViewById(R.id.banner_rating_bar)).getRating(), 0);
    }

    @Test
    public void nativeAndMrecAdsFillTheGridAdRowAndThePreGameScreen() throws Exception {
        // Seven games make the grid long enough to hold the ad row at position 6.
        serveGames(7);
        serveRepo("native", ad("native", "Space Wars"), ad("mrec", "Puzzle"));

        // The 7th game is preceded by an ad row, which gets the list's first ad.
        MainActivity main = startHome();
        RecyclerView grid = main.findViewById(R.id.allGamesRV);
        // Scrolling first makes the RecyclerView lay out position 6, since
        // findViewHolderForAdapterPosition gives null for a position with no bound view.
        grid.scrollToPosition(6);
        // The row may be bound before its ad arrives, so the wait also requires the headline view
        // to exist.
        assertTrue(waitFor(() -> grid.findViewHolderForAdapterPosition(6) != null
                && grid.findViewHolderForAdapterPosition(6).itemView.findViewById(R.id.ad_headline) != null));
        View row = grid.findViewHolderForAdapterPosition(6).itemView;
        assertTrue(row.findViewById(R.id.ad_headline).isShown());
        assertEquals("Space Wars", text(row, R.id.ad_headline));
        assertEquals("About Space Wars", text(row, R.id.ad_body));
        assertEquals("Brinelia", text(row, R.id.ad_advertiser));
        // The row shows the ad's action "Get it" upper-cased.
        assertEquals("GET IT", text(row, R.id.ad_call_to_action));
        row.findViewById(R.id.ad_call_to_action).performClick();
        assertOpensLink(main);

        // Position 0 is the first game; clicking it starts GameplayActivity, which is then built
        // from the intent the home screen started.
        grid.scrollToPosition(0);
        assertTrue(waitFor(() -> grid.findViewHolderForAdapterPosition(0) != null));
        grid.findViewHolderForAdapterPosition(0).itemView.performClick();
        Activity play = Robolectric.buildActivity(GameplayActivity.class,
                nextStarted(main)).setup().get();
        FrameLayout container = play.findViewById(R.id.adContainer);
        // The next native load takes the list's second ad, the mrec one, so the pre-game container
        // must come to hold the mrec image.
        assertTrue(waitFor(() -> container.findViewById(R.id.mrec_content_iv) != null));
        assertTrue(container.findViewById(R.id.mrec_content_iv).isShown());
        container.findViewById(R.id.mrec_content_iv).performClick();
        assertOpensLink(play);
    }

    @Test
    public void interstitialsShowTheirAdCloseAfterTheCountdownOrOpenTheLink() throws Exception {
        serveRepo("inter", ad("app", "Chess Pro"), ad("page", "Big Sale"));
        // No home screen is used here: a bare Activity is the host, and the screen each ad opens
        // is read from the intent it starts.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // Order matters: the first load takes the app ad and starts AppAdActivity, the second the
        // page ad and starts PageAdActivity.
        Intent appIntent = loadAndShowInter(host), pageIntent = loadAndShowInter(host);
        assertEquals(AppAdActivity.class.getName(), appIntent.getComponent().getClassName());
        assertEquals(PageAdActivity.class.getName(), pageIntent.getComponent().getClassName());

        // Two screens per intent, one for the countdown and close button and one for the
        // click-through, since either path finishes its screen.
        AppAdActivity app = Robolectric.buildActivity(AppAdActivity.class, appIntent).setup().get();
        AppAdActivity app2 = Robolectric.buildActivity(AppAdActivity.class, appIntent).setup().get();
        PageAdActivity page = Robolectric.buildActivity(PageAdActivity.class, pageIntent).setup().get();
        PageAdActivity page2 = Robolectric.buildActivity(PageAdActivity.class, pageIntent).setup().get();
        assertEquals("Chess Pro", text(app.findViewById(R.id.container_main), R.id.appName));
        assertEquals("About Chess Pro", text(app.findViewById(R.id.container_main), R.id.appDescription));
        assertNotNull(((ImageView) app.findViewById(R.id.appIcon)).getDrawable());
        // Two items, matching the two screenshot URLs that ad() lists.
        assertEquals(2, ((RecyclerView) app.findViewById(R.id.recyclerView)).getAdapter().getItemCount());

        // Neither back nor a close button before the 5 s countdown ends.
        View appClose = app.findViewById(R.id.closeAdBtn), pageClose = page.findViewById(R.id.closeAdBtn);
        app.onBackPressed();
        page.onBackPressed();
        assertFalse(app.isFinishing() || page.isFinishing());
        assertNotEquals(View.VISIBLE, appClose.getVisibility());
        assertNotEquals(View.VISIBLE, pageClose.getVisibility());
        // waitFor keeps running the main looper, which lets the countdown end and both close
        // buttons appear.
        assertTrue(waitFor(() -> appClose.getVisibility() == View.VISIBLE && pageClose.getVisibility() == View.VISIBLE));
        appClose.performClick();
        pageClose.performClick();
        assertTrue(app.isFinishing() && page.isFinishing());

        // Clicking the action button or the page image opens the link and finishes the screen
        // without waiting for the countdown.
        app2.findViewById(R.id.actionBtn).performClick();
        assertOpensLink(app2);
        page2.findViewById(R.id.page_content_iv).performClick();
        assertOpensLink(page2);
        assertTrue(app2.isFinishing() && page2.isFinishing());
    }

    @Test
    public void loadsFetchTheListFirstThenTakeItsAdsInTurnAndWrap() throws Exception {
        // The banner and inter lists are served before any load, so unlike the native list they
        // are found on the first try.
        serveRepo("banner", ad("banner", "B1"), ad("native_banner", "B2"));
        serveRepo("inter", ad("app", "I1"), ad("page", "I2"));
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // With house states off in adsConfig no list is known yet; the || fails the test if even
        // one kind already has one.
        assertFalse(AdsRepo.checkNativeRepo(host) || AdsRepo.checkBannerRepo(host) || AdsRepo.checkInterRepo(host));

        List<String> got = new ArrayList<>();
        for (int i = 0; i < 5; i++) {
            // The first load finds no list on the server and fails.
            if (i == 1) serveRepo("native", ad("native", "N1"), null, ad("mrec", "N2"));
            got.add(await(done -> NativeAd.load(host, new NativeAdLoadCallback() {
                public void onAdLoaded(NativeAd ad) { done.accept(ad.getContent().getTitle()); }
                public void onAdFailedToLoad() { done.accept("failed"); }
            })));
        }
        // A missing ad fails but still moves the turn on.
        assertEquals(Arrays.asList("failed", "N1", "failed", "N2", "N1"), got);

        got.clear();
        // Banner and inter loads alternate yet keep separate turns: banners give B1, B2, B1 as
        // their view classes, interstitials give I1, I2, I1.
        for (int i = 0; i < 3; i++) {
            got.add(await(done -> BannerAd.load(host, new BannerAdLoadCallback() {
                public void onAdLoaded(View view) { done.accept(view.getClass().getSimpleName()); }
                public void onAdFailedToLoad() { done.accept("failed"); }
            })));
            // The shown interstitial's content travels as the ad_content extra of the started
            // intent, and its title names the ad that was taken.
            got.add(((Interstitial) loadAndShowInter(host).getParcelableExtra("ad_content")).getTitle());
        }
        assertEquals(Arrays.asList("BannerAdView", "I1", "NativeBannerAdView", "I2", "BannerAdView", "I1"), got);
    }

    /**
     * Loads one interstitial, shows it on host and returns the intent that show started; a failed
     * load fails the assertion before any intent is read.
     */
    private Intent loadAndShowInter(Activity host) throws InterruptedException {
        String shown = await(done -> InterstitialAd.load(host, new InterstitialAdLoadCallback() {
            public void onAdLoaded(InterstitialAd ad) { ad.show(host); done.accept("shown"); }
            public void onAdFailedToLoad() { done.accept("failed"); }
        }));
        assertEquals("shown", shown);
        return shadowOf(host).getNextStartedActivity();
    }

    /**
     * Runs a callback-style load and waits until its callback hands back a string; the one-element
     * array lets the lambda store it. A callback passing null counts as no answer, so the
     * assertion fails once waitFor gives up.
     */
    private static String await(Consumer<Consumer<String>> load) throws InterruptedException {
        String[] result = {null};
        load.accept(s -> result[0] = s);
        assertTrue(waitFor(() -> result[0] != null));
        return result[0];
    }

    /** One ad in any of the three formats (unused fields are ignored). */
    private static JSONObject ad(String type, String title) throws JSONException {
        // Body and description carry the same text, read as ad_body by the native row and
        // appDescription by the app interstitial.
        return new JSONObject().put("type", type).put("title", title).put("body", "About " + title)
                .put("description", "About " + title).put("advertiser", "Brinelia").put("rating", 4.5)
                .put("action", "Get it").put("link", LINK).put("icon", HOUSE + "icon.png")
                .put("media", HOUSE + "media.png").put("image", HOUSE + "image.png")
                .put("screenshots", new JSONArray().put(HOUSE + "s1.png").put(HOUSE + "s2.png"));
    }

    /** Serves the kind's list of ad URLs and the ads; a null ad is listed but not served. */
    private void serveRepo(String kind, JSONObject... ads) throws Exception {
        JSONArray repo = new JSONArray();
        for (int i = 0; i < ads.length; i++) {
            // Each listed URL is HOUSE plus kind/i.json, while the ad goes under
            // house/kind/i.json; a null ad keeps its slot in the list, which makes the failing
            // turn in the load test.
            repo.put(HOUSE + kind + "/" + i + ".json");
            if (ads[i] != null) serve("house/" + kind + "/" + i + ".json", ads[i].toString());
        }
        // The list itself is served as kind_repo.json; serving it after a failed load lets the
        // next load find it.
        serve("house/" + kind + "_repo.json", repo.toString());
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static void assertOpensLink(Activity activity) {
        // getNextStartedActivity removes the intent it returns, so repeated calls check successive
        // starts; if nothing was started it gives null and getAction throws.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(LINK, intent.getDataString());
    }
}
