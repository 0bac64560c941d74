/*
 * Full-screen image interstitial that reads an Interstitial from the "ad_content" extra and loads
 * its image into one view. Tapping the image opens the ad link and closes the activity. The status
 * and navigation bars are hidden before the content is set. A background thread counts down five
 * seconds, then hides the countdown frame and shows the close button, and the back key is ignored.
 * onResume slides the image in from the bottom after about half a second, and any exception during
 * setup finishes the activity.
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

import com.squareup.picasso.Picasso;
import com.brinelia.free_games_new_games.R;
import com.brinelia.free_games_new_games.ad.ads.houseads.core.Utils;

public class PageAdActivity extends AppCompatActivity
{
    private static final String TAG = "MyInterstitialActivity";
    private boolean show;
    Transition transition;

    //<editor-fold desc="onCreate">
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        Log.d(TAG, "onCreate: ]]]]]]]]]]]]]]]]]]]]]]]]]]]]]]]]]]]]]]]]]]]]]]]]]]]]]]]]]]]]]]]");

        super.onCreate(savedInstanceState);
        // The system UI flags are set on the decor view before setContentView, so the layout can
        // extend under the hidden bars.
        makeFullscreen();

        setContentView(R.layout.h_activity_page_ad);

        Intent intent = getIntent();
        Bundle extras = intent.getExtras();
        try
        {
            transition = new Slide(Gravity.BOTTOM);
            transition.setDuration(600);
            // Only the page image slides in, and onResume is what runs the transition.
            transition.addTarget(R.id.page_content_iv);

            // Missing extras or missing content throws here or on the next line, and the catch
            // finishes the activity.
            Interstitial interstitial = extras.getParcelable("ad_content");
            String pageImage = interstitial.getImage();

            // Fit and center-crop fill the image view, and the default drawable shows while
            // loading and after a failed load.
            Picasso.get()
                    .load(pageImage)
                    .centerCrop()
                    .fit()
                    .placeholder(R.drawable.h_ad_inter_default)
                    .error(R.drawable.h_ad_inter_default)
                    .into((ImageView) findViewById(R.id.page_content_iv));

            // Tapping the image follows the ad and closes it in one step.
            findViewById(R.id.page_content_iv).setOnClickListener(v ->
            {
                Utils.openAdLink(this, interstitial.getLink());
                finish();
            });

            findViewById(R.id.closeAdBtn).setOnClickListener(v -> finish());

            TextView countDown = findViewById(R.id.countDown);
            new Thread(new Runnable()
            {
                // A field so the posted lambda can read it, because lambdas may capture only
                // effectively final locals.
                int counter;
                @Override
                public void run()
                {
                    // Counts 5 down to 1, one tick per second, so the close button shows after
                    // about five seconds.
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
                    // Hides the whole countdown frame, not just its text, and then reveals the
                    // close button.
                    runOnUiThread(() ->
                    {
                        findViewById(R.id.count_down_fl).setVisibility(View.GONE);
                        findViewById(R.id.closeAdBtn).setVisibility(View.VISIBLE);
                    });
                }
            }).start();
        }
        catch (Exception ex)
        {
            finish();
        }
    }
    //</editor-fold>


    private void makeFullscreen()
    {
        // The IMMERSIVE flag keeps the bars hidden until the user swipes from an edge, instead of
        // bringing them back on the first touch.
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_IMMERSIVE
                        | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
        );
    }

    @Override
    public void onBackPressed()
    {
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        // About 500 ms of sleeps pass before the image slides in.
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
            runOnUiThread(() ->
            {
                // Must be called before the visibility change so the image slides in rather than
                // appearing at once.
                TransitionManager.beginDelayedTransition(findViewById(R.id.container_main), transition);
                findViewById(R.id.page_content_iv).setVisibility(View.VISIBLE);
            });
        }).start();
    }
}
