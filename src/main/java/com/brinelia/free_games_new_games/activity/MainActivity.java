/*
 * Shows the home screen: a three-column grid of games with native ad items mixed in, a horizontal
 * row of recently played games, a banner, and toolbar buttons for sharing, rating and a more-apps
 * dialog. onCreate starts the game load and the ad setup through view models, and observers then
 * drive the screen. The load state switches between the progress, content and error views, and
 * each game list refills the grid. The recent list from the database, observed in onResume, is
 * matched against the games by name. A tap on a game goes through an interstitial before
 * GameplayActivity opens with that game and up to 20 random suggestions, and leaving takes two
 * back presses within two seconds plus a confirm dialog.
 */
package com.brinelia.free_games_new_games.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brinelia.free_games_new_games.Constant.DataState;
import com.brinelia.free_games_new_games.R;
import com.brinelia.free_games_new_games.ad.AdViewModel;
import com.brinelia.free_games_new_games.ad.ads.AdsManager;
import com.brinelia.free_games_new_games.ad.ads.adnetwork.AdmobAd;
import com.brinelia.free_games_new_games.adapter.GamesAdapter;
import com.brinelia.free_games_new_games.adapter.SuggestedGamesAdapter;
import com.brinelia.free_games_new_games.config.AppConfig;
import com.brinelia.free_games_new_games.databinding.ActivityMainBinding;
import com.brinelia.free_games_new_games.db.DBViewModel;
import com.brinelia.free_games_new_games.interfaces.OnGameClickListener;
import com.brinelia.free_games_new_games.model.DBGame;
import com.brinelia.free_games_new_games.model.Game;
import com.brinelia.free_games_new_games.model.NativeAd;
import com.brinelia.free_games_new_games.repository.GameViewModel;
import com.brinelia.free_games_new_games.util.RatingAppManager;
import com.brinelia.free_games_new_games.util.SharedPrefs;
import com.brinelia.free_games_new_games.util.Utils;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

public class MainActivity extends AppCompatActivity implements OnGameClickListener {
    private static final String TAG = "MainActivity";


    private GameViewModel mViewModel;
    private DBViewModel mDBViewModel;
    private AdViewModel mAdViewModel;
    private ActivityMainBinding mBinding;
    private GamesAdapter mGamesAdapter;
    private SuggestedGamesAdapter mRecentGamesAdapter;
    private AdsManager mAdsManager;
    /**
     * Latest full game list from GameViewModel; null until the first emission, and read by
     * updateRecentGames and generatePlayAlso.
     */
    private List<Game> mGames;
    /**
     * Recent entries from the database, set in onResume; updateRecentGames changes nothing until
     * both this and mGames are non-null.
     */
    private ArrayList<DBGame> mDBGames;
    /**
     * Mirrors AdViewModel.isLoading(); while true, back presses only show a toast.
     */
    private boolean mIsLoading;


    //double press for exit
    private boolean mDoubleBackToExitPressedOnce;


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // The theme is applied before super.onCreate so the window and the views inflated below
        // use AppTheme.
        setTheme(R.style.AppTheme);
        super.onCreate(savedInstanceState);

        mBinding = ActivityMainBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());

        mViewModel = new ViewModelProvider(this).get(GameViewModel.class);
        mDBViewModel = new ViewModelProvider(this).get(DBViewModel.class);

        // The load begins before the adapters exist; its results only reach the screen through the
        // getGames() observer registered after initView, so mGamesAdapter is already set when that
        // observer runs.
        mViewModel.loadGames(MainActivity.this);
        initView();

        mAdViewModel = new ViewModelProvider(this).get(AdViewModel.class);
        mAdViewModel.initAdsManager(MainActivity.this);
        mAdViewModel.createInterstitialAd();


        mAdViewModel.isLoading().observe(MainActivity.this, b -> {
            mIsLoading = b;
        });

        // Each ads manager that is emitted is kept for later native ads and places a banner in the
        // banner frame.
        mAdViewModel.getAdsManagerLD().observe(MainActivity.this, adsManager -> {
            mAdsManager = adsManager;
            mAdsManager.createBannerAds(mBinding.appBarMain.bannerFL);

        });


        // Each new game list replaces the grid data, with native ads inserted, and reruns the
        // recent matching, because recent games can only be resolved once both lists are known.
        mViewModel.getGames().observe(MainActivity.this, games -> {
            mGames = games;
            mGamesAdapter.setData(addNativeAdItems(games));
            mGamesAdapter.notifyDataSetChanged();

            updateRecentGames();

        });


        mViewModel.getState().observe(MainActivity.this, this::updateUI);


        RatingAppManager.launch(MainActivity.this);
        AppConfig.getConfigData(MainActivity.this);


        // A second observer on the same ads manager LiveData; each emitted manager is asked to
        // show its app-open ad if one is available.
        mAdViewModel.getAdsManagerLD().observe(this, AdsManager::launchAppOpenAdIfAvailable);
    }

    /**
     * Builds the recent row by looking up each database entry in mGames by name, in database
     * order, taking the first match; entries with no matching game are dropped. Example: database
     * names [B, X, A] with games [A, B] give [B, A]. An empty database list hides the row.
     */
    private void updateRecentGames() {
        if (mGames != null && mDBGames != null) {
            if (mDBGames.size() == 0) {
                mBinding.appBarMain.recentContainer.setVisibility(View.GONE);
                return;
            }
            ArrayList<Game> gameToSave = new ArrayList<>();
            for (DBGame dbGame : mDBGames) {
                Log.d(TAG, "onChanged: *************************************** " + dbGame.name);

                for (Game game : mGames) {
                    if (dbGame.name.equals(game.getName())) {
                        gameToSave.add(game);
                        break;
                    }
                }
            }

            mRecentGamesAdapter.setGameList(gameToSave);
            mRecentGamesAdapter.notifyDataSetChanged();

            // show recent
            mBinding.appBarMain.recentContainer.setVisibility(View.VISIBLE);
        }
    }

    private void initView() {
        // Screen width in pixels, handed to SuggestedGamesAdapter for the recent row.
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int width = displayMetrics.widthPixels;


        mRecentGamesAdapter = new SuggestedGamesAdapter(MainActivity.this, null, MainActivity.this, width, false);
        setupRV(mBinding.appBarMain.recentGamesRV, mRecentGamesAdapter);


        // With 3 columns, a row holds three games, or one ad item (AD_VIEW_TYPE) spread over the
        // whole row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(MainActivity.this, 3);

        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // mGamesAdapter is read only when the grid lays out items, which happens after it
                // is assigned below.
                return mGamesAdapter.getItemViewType(position) == GamesAdapter.AD_VIEW_TYPE ? 3 : 1;
            }
        });
        mBinding.appBarMain.allGamesRV.setLayoutManager(gridLayoutManager);
        mGamesAdapter = new GamesAdapter(MainActivity.this, null, MainActivity.this);
        mBinding.appBarMain.allGamesRV.setAdapter(mGamesAdapter);

        // Retry reruns the same load; the state observer then switches the views again.
        mBinding.appBarMain.retryBtn.setOnClickListener(view -> mViewModel.loadGames(MainActivity.this));

        mBinding.appBarMain.toolbarShareBtn.setOnClickListener(view -> {
            Utils.shareApp(MainActivity.this);
        });
        mBinding.appBarMain.toolbarRateBtn.setOnClickListener(view -> {
            Utils.rateApp(MainActivity.this);
        });
        mBinding.appBarMain.toolbarMoreAppsBtn.setOnClickListener(view -> {
            showMoreAppsDialog();
        });

    }

    /**
     * Gives a RecyclerView a horizontal linear layout and its adapter; used for the recent row.
     */
    private void setupRV(RecyclerView rv, RecyclerView.Adapter adapter) {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(MainActivity.this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv.setLayoutManager(linearLayoutManager);
        rv.setAdapter(adapter);
    }

    /**
     * Shows one of the progress bar, the content or the error layout per state. READY leaves
     * recentContainer as it is, since updateRecentGames sets its visibility from the database
     * list; LOADING and ERROR hide it.
     */
    private void updateUI(DataState state) {
        switch (state) {
            case LOADING:
                mBinding.appBarMain.progressBar.setVisibility(View.VISIBLE);
                mBinding.appBarMain.allContainer.setVisibility(View.GONE);
                mBinding.appBarMain.recentContainer.setVisibility(View.GONE);
                mBinding.appBarMain.networkErrorLayout.setVisibility(View.GONE);


                break;
            case ERROR:
                mBinding.appBarMain.progressBar.setVisibility(View.GONE);
                mBinding.appBarMain.allContainer.setVisibility(View.GONE);
                mBinding.appBarMain.recentContainer.setVisibility(View.GONE);
                mBinding.appBarMain.networkErrorLayout.setVisibility(View.VISIBLE);

                Toasty.error(MainActivity.this, "Check your connection and retry").show();
                break;
            case READY:
                mBinding.appBarMain.progressBar.setVisibility(View.GONE);
                mBinding.appBarMain.allContainer.setVisibility(View.VISIBLE);
                mBinding.appBarMain.networkErrorLayout.setVisibility(View.GONE);


                break;
        }

    }


    /**
     * Navigation runs inside the interstitial callback, so the game screen opens only when
     * AdViewModel invokes it. The extras are nested in a Bundle stored under "data", holding the
     * tapped game and the suggestion list.
     */
    @Override
    public void onGameClick(Game game, int position) {
        mAdViewModel.showInterstitial(() -> {

            Bundle bundle = new Bundle();
            bundle.putParcelable("game", game);
            bundle.putParcelableArrayList("suggested_games", generatePlayAlso());

            Intent intent = new Intent(this, GameplayActivity.class);
            intent.putExtra("data", bundle);
            startActivity(intent);
        });
    }

    /**
     * Returns the games with a native ad placed before game indexes 6, 36, 66 and so on (i % 30 ==
     * 6). Example: 40 games give 42 items, with ads at list positions 6 and 37. Each ad gets its
     * own FrameLayout for the ads manager to fill, wrapped in NativeAd so it can sit in the same
     * Object list as the games.
     */
    private ArrayList<Object> addNativeAdItems(List<Game> list) {
        ArrayList<Object> items = new ArrayList<>();

        for (int i = 0; i < list.size(); i++) {

            if (i % 30 == 6) {
                Log.d(TAG, "addNativeAdItems: " + "------------------> " + i);
                FrameLayout fl = new FrameLayout(MainActivity.this);
                mAdsManager.createNativeAds(fl, AdmobAd.NativeSize.MEDIUM);

                NativeAd nativeAd = new NativeAd(fl);
                items.add(nativeAd);
            }


            items.add(list.get(i));

        }

        return items;
    }


    @Override
    protected void onResume() {
        super.onResume();


        // Refreshes the recent list each time the screen resumes, such as on returning from
        // GameplayActivity, and copies it into an ArrayList before matching.
        mDBViewModel.getAllRecent(MainActivity.this).observe(MainActivity.this, list -> {
            mDBGames = new ArrayList<>(list);
            updateRecentGames();
        });


    }


    @Override
    public void onBackPressed() {
        // While an ad is loading, back only shows a toast and the press does not count toward
        // exiting.
        if (!mIsLoading) {
            if (mDoubleBackToExitPressedOnce) {
                showExitDialog();
                return;
            }

            mDoubleBackToExitPressedOnce = true;
            Toast.makeText(this, "Tap again to exit", Toast.LENGTH_SHORT).show();

            // Clears the flag after 2000 ms, so two presses more than two seconds apart only show
            // the toast again.
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {

                @Override
                public void run() {
                    mDoubleBackToExitPressedOnce = false;
                }
            }, 2000);


        } else
            Toast.makeText(MainActivity.this, "Loading Ad...", Toast.LENGTH_SHORT).show();

    }

    /**
     * Non-cancelable confirm dialog: the back button in it just dismisses it, and confirm finishes
     * through the superclass back handling.
     */
    private void showExitDialog() {

        Dialog dialog = new Dialog(MainActivity.this, R.style.MyAlertDialogTheme);
        dialog.setContentView(R.layout.exit_dialog);
        dialog.setCancelable(false);


        dialog.findViewById(R.id.EBackBtn).setOnClickListener(v -> {
            dialog.dismiss();
        });
        dialog.findViewById(R.id.EConfirmBtn).setOnClickListener(view -> {
            dialog.dismiss();

            mDoubleBackToExitPressedOnce = true;
            // super here is AppCompatActivity's handler, since the lambda calls it on the
            // enclosing activity, so this class's onBackPressed and its double-press check are not
            // entered again.
            super.onBackPressed();

        });


        dialog.show();
    }

    /**
     * Builds 20 suggestions for the gameplay screen, or as many as there are games. Each index is
     * drawn again while it is already in checker, so no game appears twice.
     */
    private ArrayList<Game> generatePlayAlso() {
        Random random = new Random();
        ArrayList<Game> games = new ArrayList<>();

        int random_count = Math.min(20, mGames.size());
        int[] checker = new int[random_count];
        // Filled with -1, a value nextInt never returns, so unfilled slots never block a real
        // index.
        Arrays.fill(checker, -1);

        for (int i = 0; i < checker.length; i++) {
            int value;
            // Redraws until an unused index comes up, so later picks may take several tries. With
            // fewer than 20 games every index is taken, giving the whole list shuffled; with no
            // games the loop never runs and the list is empty.
            do {
                value =random.nextInt(mGames.size());

            } while (isValueInArray(checker, value));

            checker[i] = value;

            games.add(mGames.get(value));
        }

        return games;
    }

    private void showMoreAppsDialog() {
        Dialog dialog = new Dialog(MainActivity.this, R.style.MyAlertDialogTheme);
        dialog.setContentView(R.layout.more_apps_dialog);
        dialog.setCancelable(false);


        // Replaces the default window fill behind the dialog layout with a transparent one.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        dialog.findViewById(R.id.getBtn).setOnClickListener(v -> {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            // The link comes from SharedPrefs; when it is null a toast shows instead, and the
            // dialog closes either way.
            String link = SharedPrefs.getMoreAppsLink(this);
            if (link != null) {
                intent.setData(Uri.parse(link));
                startActivity(intent);
            } else
                Toast.makeText(this, "Error when fetching apps !", Toast.LENGTH_SHORT).show();


            dialog.dismiss();
        });
        dialog.findViewById(R.id.closeBtn).setOnClickListener(view -> {
            dialog.dismiss();
        });


        dialog.show();
    }


    /**
     * Linear scan; checker never holds more than 20 entries.
     */
    private boolean isValueInArray(int[] array, int value) {
        for (int i : array)
            if (i == value) return true;

        return false;
    }

    @Override
    protected void onDestroy() {
        // Lets the ads manager release its ads before the activity is torn down; skipped when no
        // manager was ever emitted.
        if (mAdsManager != null) mAdsManager.onActivityDestroyed();
        super.onDestroy();
    }

}
