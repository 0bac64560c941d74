/*
 * Full-screen app interstitial that reads an Interstitial from the "ad_content" extra and shows
 * its icon, name, description and action label, plus a horizontal screenshot list. The action
 * button opens the ad link and closes the activity. A background thread counts down from 5 to 1,
 * one second per step, then hides the counter and makes the close button visible. The back key
 * does nothing. onResume slides the content panels in from the bottom after about half a second,
 * and any exception during setup finishes the activity.
 */
package com.brinelia.free_games_new_games.ad.ads.houseads.interstitial;

import android.content.Intent;
import android.os.Bundle;
import android.transition.Slide;
import android.transition.Transition;
import android.transition.TransitionManager;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.brinelia.free_games_new_games.R;
import com.brinelia.free_games_new_games.ad.ads.houseads.core.Utils;

import java.util.ArrayList;

public class AppAdActivity extends AppCompatActivity
{
    private static final String TAG = "MyInterstitialActivity";
    private boolean show;

    /**
     * A slide transition that onCreate builds and onResume runs on the three content panels.
     */
    Transition transition;

    //<editor-fold desc="onCreate">
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        Log.d(TAG, "onCreate: ]]]]]]]]]]]]]]]]]]]]]]]]]]]]]]]]]]]]]]]]]]]]]]]]]]]]]]]]]]]]]]]");

        super.onCreate(savedInstanceState);
        setContentView(R.layout.h_activity_app_ad);

        Intent intent = getIntent();
        Bundle extras = intent.getExtras();
        try
        {
            // Slides up from the bottom over 600 ms and is limited to the screenshots, app data
            // and action button views.
            transition = new Slide(Gravity.BOTTOM);
            transition.setDuration(600);
            transition.addTarget(R.id.screenshotsLayout);
            transition.addTarget(R.id.appDataLayout);
            transition.addTarget(R.id.actionBtn);

            // If the extras bundle or the extra is missing, this line or the next throws, and the
            // catch finishes the activity.
            Interstitial ad_content = extras.getParcelable("ad_content");

            String appName = ad_content.getTitle();
            String appDescription = ad_content.getDescription();
            ad_content.getRating();
            String appAction = ad_content.getAction();
            String appIcon = ad_content.getIcon();
            String downloadLink = ad_content.getLink();
            // Copied into an ArrayList for the adapter; a null screenshot list throws here, which
            // also finishes the activity.
            ArrayList<String> screenshots = new ArrayList<>(ad_content.getScreenshots());

            // Meta Info
            Picasso.get()
                    .load(appIcon)
                    .centerCrop()
                    .fit()
                    .placeholder(R.drawable.h_ad_icon_default)
                    .error(R.drawable.h_ad_icon_default)
                    .into((ImageView) findViewById(R.id.appIcon));

            ((TextView) findViewById(R.id.appDescription)).setText(appDescription);
            ((TextView) findViewById(R.id.appName)).setText(appName);
            // Opening the link and finishing in one handler means the ad closes as soon as the
            // user follows it.
            findViewById(R.id.actionBtn).setOnClickListener(v ->
            {
                Utils.openAdLink(this, downloadLink);
                finish();
            });
            ((TextView) findViewById(R.id.appAction)).setText(appAction);


            // ScreenShots
            RecyclerView screenShotRecycler = findViewById(R.id.recyclerView);
            // A horizontal, non-reversed layout, so the screenshots scroll sideways in order.
            LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
            screenShotRecycler.setLayoutManager(layoutManager);
            screenShotRecycler.setAdapter(new ScreenshotAdapter(this, screenshots));


            findViewById(R.id.closeAdBtn).setOnClickListener(v -> finish());

            TextView countDown = findViewById(R.id.countDown);
            // Runs the countdown on a worker thread so that its one-second sleeps do not block the
            // UI thread.
            new Thread(new Runnable() {
                // A field rather than a loop local, because the posted lambda may capture only
                // effectively final locals.
                int counter;
                @Override
                public void run()
                {
                    // Shows 5, 4, 3, 2, 1, each for about one second, so the close button appears
                    // after about five seconds.
                    for (int i = 5; i > 0; i--)
                    {
                        counter = i;
                        runOnUiThread(() ->
                                countDown.setText(String.valueOf(counter)));
                        try
                        {
                            Thread.sleep(1000);
                        }
                        catch (InterruptedException e)
                        {
                            e.printStackTrace();
                        }
                    }
                    // After the last tick, the counter is removed from the layout and the close
                    // button is shown.
                    runOnUiThread(() -> {
                        countDown.setVisibility(View.GONE);
                        findViewById(R.id.closeAdBtn).setVisibility(View.VISIBLE);
                    });
                }
            }).start();

        }
        catch (Exception ex)
        {
            // Any setup failure, such as missing ad content, closes the ad immediately.
            finish();
        }
    }
    //</editor-fold>


    @Override
    public void onBackPressed()
    {
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        // Ten 50 ms sleeps delay the reveal by about 500 ms after the activity resumes.
        new Thread(() ->
        {
            for (int i = 0; i < 10; i++)
            {
                try
                {
                    Thread.sleep(50);
                }
                catch (InterruptedException e)
                {
                    e.printStackTrace();
                }
            }
            runOnUiThread(() -> {
                // beginDelayedTransition must come before the visibility changes so they animate
                // as a slide instead of appearing at once.
                TransitionManager.beginDelayedTransition(findViewById(R.id.container_main), transition);
                findViewById(R.id.screenshotsLayout).setVisibility(View.VISIBLE);
                findViewById(R.id.appDataLayout).setVisibility(View.VISIBLE);
                findViewById(R.id.actionBtn).setVisibility(View.VISIBLE);
            });
        }).start();
    }
}
