/*
 * Shows one web game full screen in a WebView. onCreate reads the game and optional suggestions
 * from the "data" bundle, fills the loading overlay, then setupWebView starts the load and wires
 * the clients. When a page finishes, a delayed step hides the overlay and applies the game's
 * orientation. Back presses, the home buttons and suggestion taps lead to non-cancelable dialogs
 * whose confirm button counts a click and shows an interstitial, then either leaves or swaps
 * mCurrentGame and reloads. While the ad view model reports loading, back presses only show a
 * toast.
 */
package com.brinelia.free_games_new_games.activity;

import android.app.Dialog;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.brinelia.free_games_new_games.R;
import com.brinelia.free_games_new_games.ad.AdViewModel;
import com.brinelia.free_games_new_games.ad.ads.AdsConfig;
import com.brinelia.free_games_new_games.adapter.SuggestedGamesAdapter;
import com.brinelia.free_games_new_games.config.AppConfig;
import com.brinelia.free_games_new_games.databinding.ActivityGameBinding;
import com.brinelia.free_games_new_games.db.DBViewModel;
import com.brinelia.free_games_new_games.db.GameStatus;
import com.brinelia.free_games_new_games.interfaces.OnGameClickListener;
import com.brinelia.free_games_new_games.model.DBGame;
import com.brinelia.free_games_new_games.model.Game;
import com.brinelia.free_games_new_games.util.SharedPrefs;
import com.brinelia.free_games_new_games.util.Utils;

import java.io.ByteArrayInputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;

public class GameActivity extends AppCompatActivity implements OnGameClickListener {

    private static final String TAG = "GameActivity";
    /**
     * Set in onCreate and replaced when switching games; the web client callbacks read it at call
     * time, so they act on whichever game was loaded last.
     */
    private Game mCurrentGame;
    /**
     * Armed by a first back press and cleared 2000 ms later; while armed, the next back press
     * opens the exit dialog instead of the toast.
     */
    private boolean mDoubleBackToExitPressedOnce;
    /**
     * Mirrors the ad view model's loading LiveData through the observer in onCreate.
     */
    private boolean mIsLoading;
    private WebView mWebView;
    private RelativeLayout mLoadingLayout;
    private SuggestedGamesAdapter mSuggestedGamesAdapter;
    private ActivityGameBinding binding;
    private DBViewModel mDBViewModel;
    private AdViewModel mAdViewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Flags go on the window's decor view, so they can be set before the content view exists.
        makeFullscreen();
        binding = DataBindingUtil.setContentView(this, R.layout.activity_game);
        mAdViewModel = new ViewModelProvider(this).get(AdViewModel.class);
        mAdViewModel.initAdsManager(this);
        mAdViewModel.createInterstitialAd(); // preload interstitial ad
        mAdViewModel.isLoading().observe(this, isLoading -> mIsLoading = isLoading);
        mWebView = binding.webView;
        mLoadingLayout = binding.loadingLayout;
        mDBViewModel=new ViewModelProvider(this).get(DBViewModel.class);

        // Carries "game" and "suggested_games". If the bundle or game is missing, nothing below
        // runs and the screen stays empty, but mWebView is already assigned so the lifecycle
        // methods still have a view to call.
        Bundle bundle = getIntent().getBundleExtra("data");
        if (bundle != null) {
            Game game = bundle.getParcelable("game");
            ArrayList<Game> games = bundle.getParcelableArrayList("suggested_games");
            if (game != null) {
                mCurrentGame = game;
                // The overlay is filled with icon, name and 0 % before loading starts, so progress
                // callbacks update an overlay that is already set up.
                initLoadingLayout();
                setupWebView();

                // With no suggestions the adapter stays null, which makeLandscapeMode later reads
                // to keep both bars hidden.
                if (games != null && !games.isEmpty()) {
                    setupSuggestionNV(games);
                } else binding.gamesNV.setVisibility(View.GONE);

                initViews();
            }
        }
    }

    private void initViews() {
        binding.homeBtnIV.setOnClickListener(view -> showExitDialog());
        binding.homeBtnIVL.setOnClickListener(view -> showExitDialog());
        binding.loadingLayout.setOnClickListener(null);
    }

    private void setupSuggestionNV(ArrayList<Game> games) {
        // One adapter feeds two lists, horizontal for the portrait bar and vertical for the
        // landscape bar, so both show the same games.
        mSuggestedGamesAdapter = new SuggestedGamesAdapter(this, games, this, Utils.getScreenWidth(this), false);
        setupRV(binding.suggestedGamesRV, LinearLayoutManager.HORIZONTAL);
        setupRV(binding.suggestedGamesRVL, LinearLayoutManager.VERTICAL);
    }

    private void setupRV(RecyclerView recyclerView, int orientation) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(orientation);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(mSuggestedGamesAdapter);
    }

    private void setLoadingProgress(int progress) {
        // For example, progress 42 shows as "42 %".
        String progressText = progress + " %";
        binding.progressCounter.setText(progressText);
    }

    private void makeFullscreen() {
        View decorView = getWindow().getDecorView();
        // Hides the status and navigation bars and lays content out behind them.
        int uiOptions = View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_IMMERSIVE
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION;
        decorView.setSystemUiVisibility(uiOptions);
    }

    @Override
    public void onGameClick(Game game, int position) {
        // The page stays paused while the switch dialog is open; either dialog button resumes it.
        mWebView.onPause();
        showSwitchGameDialog(game);
    }

    private void initLoadingLayout() {
        // Shows the default icon if the game's icon fails to load.
        Glide.with(this).load(mCurrentGame.getIcon()).error(R.drawable.default_icon).into(binding.gameIcon);
        setLoadingProgress(0);
        binding.gameName.setText(mCurrentGame.getName());
    }

    private void loadGame() {
        mWebView.loadUrl(mCurrentGame.getUrl());
        // add game to recent games
        mDBViewModel.addToRecent(new DBGame(mCurrentGame.getName(), System.currentTimeMillis(), GameStatus.RECENT));
    }

    /**
     * Locks the screen orientation and shows only the suggestion bar that fits it. For example,
     * true with suggestions gives gamesNV GONE and gamesNVL VISIBLE; false gives the reverse.
     */
    private void makeLandscapeMode(boolean isLandscape) {
        // Without suggestions both bars stay hidden.
        int suggestions = mSuggestedGamesAdapter != null ? View.VISIBLE : View.GONE;
        if (isLandscape) {
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            binding.gamesNV.setVisibility(View.GONE);
            binding.gamesNVL.setVisibility(suggestions);
        } else {
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            binding.gamesNV.setVisibility(suggestions);
            binding.gamesNVL.setVisibility(View.GONE);
        }
    }

    private void setupWebView() {
        loadGame();
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Every page start, including the fallback page and a switched game, brings the
                // overlay back.
                mLoadingLayout.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                if (mWebView.getVisibility() != View.VISIBLE) mWebView.setVisibility(View.VISIBLE);
                // Only for URLs containing this host: a script stored under AppConfig.FIRST_SCRIPT
                // runs in the current page through a "javascript:" URL, or the built-in one if
                // none is stored.
                if (mCurrentGame.getUrl().contains("poki.com")) {

                    String js = SharedPrefs.getScript(GameActivity.this, AppConfig.FIRST_SCRIPT);
                    if (js == null) js = "javascript:(function() { document.getElementsByClassName('sc-11iy2px-0 bBxGFm')[0].click(); })()";

                    mWebView.loadUrl(js);
                }
                // Each finished page posts its own step, 1000 ms later: an optional second stored
                // or built-in script, then the overlay is hidden and the game's orientation is
                // applied.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (mCurrentGame.getUrl().contains("poki.com")) {

                            String js = SharedPrefs.getScript(GameActivity.this, AppConfig.SECOND_SCRIPT);
                            if (js == null) js = "javascript:(function() { document.getElementsByClassName('sc-1qqf4i2-0 kPbfpb')[0].style.display='none'; document.getElementsByClassName('sc-1thi3bz-0 jKLIEp')[0].style.display='none'; })()";
                            mWebView.loadUrl(js);
                        }
                        mLoadingLayout.setVisibility(View.GONE);
                        makeLandscapeMode(mCurrentGame.isLandscape());
                    }
                }, 1000);


            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                // Requests whose URL contains "googleads", and POST calls to the other API path,
                // get a local "{}" JSON body and never reach the network. All other requests take
                // the default path.
                if (request.getUrl().toString().contains("googleads") ||
                        (request.getMethod().equals("POST") && request.getUrl().toString().contains("lagged.com/api"))) {
                    return new WebResourceResponse("application/json", "utf-8", new ByteArrayInputStream("{}".getBytes()));
                }
                return super.shouldInterceptRequest(view, request);
            }


            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // On a load error the bundled asset page is shown; its own page-finished callback
                // then also hides the overlay after the delay.
                mWebView.loadUrl("file:///android_asset/index.html");
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true drops every navigation started from inside the page, so the view
                // stays on the game's URL.
                return true;
            }
        });

         mWebView.setWebChromeClient(new MyWebChromeClient());

        WebSettings webSettings = mWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAllowFileAccess(true);
        // Scripts, file access and app cache are switched on before the reflective block below
        // repeats and extends the storage settings.
        webSettings.setAppCacheEnabled(true);


        // Page scripts see this activity as JSInterface; only methods marked @JavascriptInterface,
        // here onClick, are callable from them.
        mWebView.addJavascriptInterface(this, "JSInterface");

        // Reads the markup of whatever document the view holds at this moment and logs it.
        mWebView.evaluateJavascript("(function() { return ('<html>'+document.getElementsByTagName('html')[0].innerHTML+'</html>'); })();", new ValueCallback<String>() {
            @Override
            public void onReceiveValue(String html) {
                Log.d("HTML", html);
            }
        });

        // Turns on DOM storage, the database and the app cache through reflection, with a cache
        // limit of 1024 * 1024 * 8 = 8,388,608 bytes. The first failing call is logged and the
        // steps after it are skipped.
        try {
            Log.d(TAG, "Enabling HTML5-Features");
            Method m1 = WebSettings.class.getMethod("setDomStorageEnabled", Boolean.TYPE);
            m1.invoke(webSettings, Boolean.TRUE);

            Method m2 = WebSettings.class.getMethod("setDatabaseEnabled", Boolean.TYPE);
            m2.invoke(webSettings, Boolean.TRUE);

            Method m3 = WebSettings.class.getMethod("setDatabasePath", String.class);
            m3.invoke(webSettings, "/data/data/" + getPackageName() + "/databases/");

            Method m4 = WebSettings.class.getMethod("setAppCacheMaxSize", Long.TYPE);
            m4.invoke(webSettings, 1024 * 1024 * 8);

            Method m5 = WebSettings.class.getMethod("setAppCachePath", String.class);
            m5.invoke(webSettings, "/data/data/" + getPackageName() + "/cache/");

            Method m6 = WebSettings.class.getMethod("setAppCacheEnabled", Boolean.TYPE);
            m6.invoke(webSettings, Boolean.TRUE);

            Log.d(TAG, "Enabled HTML5-Features");
        } catch (NoSuchMethodException e) {
            Log.e(TAG, "Reflection fail", e);
        } catch (InvocationTargetException e) {
            Log.e(TAG, "Reflection fail", e);
        } catch (IllegalAccessException e) {
            Log.e(TAG, "Reflection fail", e);
        }
    }

    @JavascriptInterface
    public void onClick(){
        Log.d(TAG, "onClick: +++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++");
        Log.d(TAG, "onClick: +++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++");
        Log.d(TAG, "onClick: +++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++");

    }

    private void showExitDialog() {
        // Not cancelable, so only its two buttons close it. Back resumes the page paused by
        // onBackPressed.
        Dialog dialog = new Dialog(this, R.style.MyAlertDialogTheme);
        dialog.setContentView(R.layout.exit_dialog);
        dialog.setCancelable(false);

        dialog.findViewById(R.id.EBackBtn).setOnClickListener(view -> {
            dialog.dismiss();
            mWebView.onResume();
        });
        dialog.findViewById(R.id.EConfirmBtn).setOnClickListener(view -> {
            AdsConfig.updateClicksCounterToShowAds(this);
            dialog.dismiss();
            //  show interstitial ad
            mAdViewModel.showInterstitial(() -> {
                mDoubleBackToExitPressedOnce = true;
                // Calls the base back handling, not this class's override, so the dialog does not
                // open again and the activity closes.
                super.onBackPressed();
            });
        });

        dialog.show();
    }

    /**
     * Shows the chosen game's icon and asks to switch. Back resumes the paused page.
     */
    private void showSwitchGameDialog(Game game) {
        Dialog dialog = new Dialog(this, R.style.MyAlertDialogTheme);
        dialog.setContentView(R.layout.switch_game_dialog);
        dialog.setCancelable(false);

        ImageView dSGameIcon = dialog.findViewById(R.id.SGameIcon);
        Glide.with(this).load(game.getIcon()).error(R.drawable.default_icon).into(dSGameIcon);

        dialog.findViewById(R.id.SBackBtn).setOnClickListener(view -> {
            mWebView.onResume();
            dialog.dismiss();
        });
        dialog.findViewById(R.id.SConfirmBtn).setOnClickListener(view -> {
            AdsConfig.updateClicksCounterToShowAds(this);
            dialog.dismiss();
            //  show interstitial ad
            mAdViewModel.showInterstitial(() -> {
                // After the ad: resume the view, request garbage collection, and reset to portrait
                // so the new game starts upright until its page finishes and applies its own mode.
                // Then the current game, the overlay and the page are swapped in.
                mWebView.onResume();
                freeMemory();
                makeLandscapeMode(false);
                mCurrentGame = game;
                initLoadingLayout();

                loadGame();
            });
        });

        dialog.show();
    }

    @Override
    public void onBackPressed() {
        // During an ad load no back action is taken.
        if (!mIsLoading) {
            if (mDoubleBackToExitPressedOnce) {
                mWebView.onPause();
                showExitDialog();
            } else {
                mDoubleBackToExitPressedOnce = true;
                Toast.makeText(this, "Tap again to exit", Toast.LENGTH_SHORT).show();

                // For example: a press at 0 s shows the toast, a press at 1.5 s opens the exit
                // dialog, and a press at 2.5 s shows the toast again.
                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mDoubleBackToExitPressedOnce = false;
                    }
                }, 2000);
            }
        } else Toast.makeText(this, "Loading Ad...", Toast.LENGTH_SHORT).show();

    }


    @Override
    protected void onResume() {
        super.onResume();
        mWebView.onResume();

    }

    @Override
    protected void onPause() {
        mWebView.onPause();
        super.onPause();

    }

    @Override
    protected void onDestroy() {
        // The view is destroyed before garbage collection is requested, so the collector can
        // reclaim its memory.
        mWebView.destroy();
        freeMemory();
        super.onDestroy();
    }

    public void freeMemory() {
        // These calls only ask the runtime to finalize and collect; they do not force it.
        System.runFinalization();
        Runtime.getRuntime().gc();
        System.gc();
    }

    /**
     * Feeds load progress to the overlay counter. Page alerts and confirms are cancelled and
     * marked handled, so no dialog appears and a confirm returns false to the page.
     */
    private class MyWebChromeClient extends WebChromeClient {

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            setLoadingProgress(newProgress);
            super.onProgressChanged(view, newProgress);
        }

        @Override
        public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
            Log.d(TAG, "onJsAlert: **************************************************");
            result.cancel();
            return true;
        }

        @Override
        public boolean onJsConfirm(WebView view, String url, String message, final JsResult result) {
            Log.d(TAG, "onJsConfirm: ###########################################################");
            result.cancel();
            return true;
        }
    }

}
