/*
 * Runs the app's real startup inside one Robolectric test against a local stub server, which is
 * stopped in a finally block however the run ends. Each step waits on the one before through
 * waitFor, which advances the main looper in 50 ms steps so posted and delayed work runs as on a
 * device. The splash screen must start its next activity before MainActivity is built from that
 * intent. The grid must then have items and laid-out children before the texts are printed and the
 * decor view is drawn.
 */
package com.brinelia.free_games_new_games;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brinelia.free_games_new_games.activity.MainActivity;
import com.brinelia.free_games_new_games.activity.SplashActivity;
import com.squareup.picasso.PicassoProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.nio.file.Paths;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

/**
 * The start command (mvn -Pstart test): serves stubs/server/sample, starts the app in Robolectric
 * as Android would (App, its providers, then the launcher SplashActivity), follows it to the home
 * screen, prints the visible texts and writes target/home.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncher {

    @Test
    public void start() throws Exception {
        StubServer server = StubServer.start(Paths.get("stubs/server/sample"));
        try {
            // The host's part: Robolectric created App from the manifest, not its providers.
            Robolectric.setupContentProvider(PicassoProvider.class,
                    "com.brinelia.free_games_new_games.com.squareup.picasso");

            Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
            // peek leaves the intent queued so the condition can be polled; get then takes it to
            // build the next screen.
            Intent next = waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null)
                    ? shadowOf(splash).getNextStartedActivity() : null;
            if (next == null) throw new AssertionError("the splash never opened the home screen");

            Activity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
            RecyclerView grid = main.findViewById(R.id.allGamesRV);
            // This wait's result is not checked, so after 20 s the output shows whatever the
            // screen holds.
            waitFor(() -> grid.getAdapter().getItemCount() > 0 && grid.getChildCount() > 0);

            View root = main.getWindow().getDecorView();
            System.out.println("== " + main.getClass().getSimpleName() + " ==");
            printTexts(root);
            // The bitmap takes the decor view's laid-out size; NATIVE graphics mode makes draw
            // produce real pixels.
            Bitmap screenshot = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(screenshot));
            try (FileOutputStream out = new FileOutputStream("target/home.png")) {
                // PNG is lossless, so the quality 100 is ignored.
                screenshot.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("screenshot: target/home.png");
        } finally {
            server.stop();
        }
    }

    /**
     * Runs the main looper, as a device would, until the condition holds or 20 s pass.
     */
    private static boolean waitFor(BooleanSupplier condition) throws InterruptedException {
        // 400 rounds of 50 ms give the 20 s; each round also sleeps 50 ms of real time so
        // background threads, such as network loads, can finish.
        for (int i = 0; i < 400; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            if (condition.getAsBoolean()) return true;
            Thread.sleep(50);
        }
        return false;
    }

    private static void printTexts(View view) {
        // isShown is false for a view under any hidden ancestor, so returning here skips whole
        // hidden subtrees.
        if (!view.isShown()) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0)
            System.out.println(((TextView) view).getText());
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                printTexts(((ViewGroup) view).getChildAt(i));
    }
}
