/*
 * Pre-game screen for one game: its icon, name, a random player count, a native ad and a row of
 * suggestions. Play shows an interstitial, then opens GameActivity with the same bundle. Tapping a
 * suggestion opens a new instance of this screen for that game, with the current game moved into
 * its suggestions. Sharing uses the icon bitmap captured when the icon finishes loading.
 */
package com.brinelia.free_games_new_games.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.brinelia.free_games_new_games.R;
import com.brinelia.free_games_new_games.ad.AdViewModel;
import com.brinelia.free_games_new_games.ad.ads.AdsManager;
import com.brinelia.free_games_new_games.ad.ads.adnetwork.AdmobAd;
import com.brinelia.free_games_new_games.adapter.SuggestedGamesAdapter;
import com.brinelia.free_games_new_games.databinding.ActivityGameplayBinding;
import com.brinelia.free_games_new_games.interfaces.OnGameClickListener;
import com.brinelia.free_games_new_games.model.Game;
import com.brinelia.free_games_new_games.util.BitmapUtils;
import com.brinelia.free_games_new_games.util.DrawableUtils;
import com.brinelia.free_games_new_games.util.Utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Random;
import java.util.UUID;

public class GameplayActivity extends AppCompatActivity implements OnGameClickListener {

    private static final String TAG = "GamePlayActivity";
    private ActivityGameplayBinding binding;
    /**
     * Stays null until the icon finishes loading; shareGame passes it on as it is.
     */
    private Bitmap mIconBitmap;
    /**
     * Passed unchanged to GameActivity, which reads the same "game" and "suggested_games" keys.
     */
    private Bundle mGameBundle;
    private SuggestedGamesAdapter mSuggestedGamesAdapter;
    private Game mGame;
    /**
     * Set by the ads-manager observer; onDestroy calls into it.
     */
    private AdsManager mAdsManager;
    private AdViewModel mAdViewModel;
    private boolean mIsLoading;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_gameplay);
        mAdViewModel = new ViewModelProvider(this).get(AdViewModel.class);
        mAdViewModel.initAdsManager(this); // initial ads before crate ads

        mAdViewModel.createInterstitialAd(); // preload interstitial
        mAdViewModel.isLoading().observe(this, isLoading -> mIsLoading = isLoading);

        //load native ad
        mAdViewModel.getAdsManagerLD().observe(this, adsManager -> {
            mAdsManager = adsManager;
            adsManager.createNativeAds(binding.adContainer, AdmobAd.NativeSize.MEDIUM);
        });
        mGameBundle = getIntent().getBundleExtra("data");
        if (mGameBundle != null) {
            Game game = mGameBundle.getParcelable("game");
            ArrayList<Game> games = mGameBundle.getParcelableArrayList("suggested_games");

            if (game != null) {
                mGame = game;
                initViews();
                if (games != null && !games.isEmpty()) {
                    setupSuggestionNV(games);
                } else binding.suggestionContainer.setVisibility(View.GONE);
            }
        }
    }

    private void initViews() {
        // Both callbacks return false, so the loaded icon or the error drawable still goes into
        // the view.
        Glide.with(this).load(mGame.getIcon()).listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                mIconBitmap = BitmapUtils.drawableToBitmap(resource); // get bitmap representation for loaded icon
                return false;
            }
        }).error(R.drawable.default_icon).into(binding.gpGameIcon);
        binding.playBtnTV.setBackgroundResource(DrawableUtils.chooseRandomBackground());
        // Shown only as a random figure; it is not read from any data.
        int playersCount = getRandomInt(10000, 100000);
        binding.playersCountTV.setText(formatPlayersCount(playersCount));
        binding.gpGameName.setText(mGame.getName());

        binding.playBtn.setOnClickListener(view -> {
            // show interstitial ad
            mAdViewModel.showInterstitial(() -> {
                Intent intent = new Intent(GameplayActivity.this, GameActivity.class);
                intent.putExtra("data", mGameBundle);
                startActivity(intent);
            });
        });

        binding.gpCloseBtn.setOnClickListener(view -> finish());

        binding.gpShareGameBtn.setOnClickListener(view -> {
            Toast.makeText(GameplayActivity.this, "Sharing Game...", Toast.LENGTH_SHORT).show();
            shareGame();
        });

    }

    public static int getRandomInt(int min, int max) {
        // nextInt(max - min) yields 0 to max - min - 1, so the result is in [min, max): (10000,
        // 100000) gives 10000 to 99999. max must exceed min.
        return new Random().nextInt(max - min) + min;
    }

    private String formatPlayersCount(int n) {
        String txt = "";
        // Whole thousands when the remainder is 99 or less, otherwise one decimal place. For
        // example, 45050 gives "45K players", 45678 gives "45.7K players", and 99960 gives "100.0K
        // players". The decimal mark follows the default locale.
        if (n % 1000 <= 99) txt += (n / 1000);
        else {
            double thousands = n / 1000.0f;
            txt += String.format("%.1f", thousands);
        }
        return txt + "K players";
    }


    private void setupSuggestionNV(ArrayList<Game> games) {
        // Unlike GameActivity, this screen uses a single horizontal list, and its last argument is
        // true.
        mSuggestedGamesAdapter = new SuggestedGamesAdapter(this, games, this, Utils.getScreenWidth(this), true);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        binding.gpSuggestedGamesRV.setLayoutManager(layoutManager);
        binding.gpSuggestedGamesRV.setAdapter(mSuggestedGamesAdapter);
    }

    @Override
    public void onGameClick(Game game, int position) {
        // After the ad, a copy of the suggestions is taken so the adapter's list is left as it is.
        // The tapped game is removed, the current game is added, and the list is shuffled. For
        // example, [A, B, C] with current game G and B tapped gives a shuffle of [A, C, G].
        mAdViewModel.showInterstitial(() -> {
            // edit games list for next game

            ArrayList<Game> prevSGames = new ArrayList<>(mSuggestedGamesAdapter.getSuggestedGames());
            prevSGames.remove(position);
            prevSGames.add(mGame); // to add current game to list of suggestions
            Collections.shuffle(prevSGames);

            // pass chosen game to new GameplayActivity
            Bundle bundle = new Bundle();
            bundle.putParcelable("game", game);
            bundle.putParcelableArrayList("suggested_games", prevSGames);

            Intent intent = new Intent(GameplayActivity.this, GameplayActivity.class);
            intent.putExtra("data", bundle);
            // Starts a new instance on top; this one stays in the back stack.
            startActivity(intent);
        });
    }

    private void shareGame() {
        // Builds a store link from the package name and saves the icon, with a background added,
        // to the media store under a random UUID title. The text and the image URI are then sent
        // to a share chooser. Any exception on the way ends in the error toast.
        try {
            String link = "https://play.google.com/store/apps/details?id=" + getPackageName();
            String message = "Play " + mGame.getName() + " and more in this game.\n" + link;
            Intent intent = new Intent(android.content.Intent.ACTION_SEND);
            String iconTitle = UUID.randomUUID().toString();
            Bitmap backgroundedIcon = BitmapUtils.addBackgroundToIcon(this, mIconBitmap);
            String path = MediaStore.Images.Media.insertImage(getContentResolver(), backgroundedIcon, iconTitle, null);
            Uri imageUri = Uri.parse(path);
            intent.putExtra(Intent.EXTRA_STREAM, imageUri);
            intent.setType("image/*");
            intent.putExtra(android.content.Intent.EXTRA_TEXT, message);
            startActivity(Intent.createChooser(intent, "Share game via..."));
        } catch (Exception e) {
            Toast.makeText(GameplayActivity.this, "Error occurred try again!", Toast.LENGTH_SHORT).show();
        }
    }


    @Override
    protected void onDestroy() {
        // Tells the ads manager from the observer that this screen is closing.
        mAdsManager.onActivityDestroyed();
        super.onDestroy();
    }
}
