/*
 * Shows one RecyclerView list that mixes games with native ad views. The class of each item picks
 * its view type: model NativeAd items get the ad layout, and every other item gets the game layout
 * and is cast to Game. An ad item carries a FrameLayout that is already built, and each bind moves
 * it into the holder's frame. A game row shows its name and icon and passes clicks to the
 * listener. setData only replaces the list reference, so the caller must then notify the
 * RecyclerView.
 */
package com.brinelia.free_games_new_games.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.brinelia.free_games_new_games.R;
import com.brinelia.free_games_new_games.interfaces.OnGameClickListener;
import com.brinelia.free_games_new_games.model.Game;
import com.brinelia.free_games_new_games.model.NativeAd;

import java.util.ArrayList;
import java.util.List;

public class GamesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final String TAG = "HomeCategoriesAdapter";
    /**
     * These two are the only values getItemViewType returns, and onCreateViewHolder throws for any
     * other value.
     */
    public static final int AD_VIEW_TYPE = -1;
    public static final int GAME_VIEW_TYPE = 0;

    private final Context mContext;
    private List<Object> mData;
    private final OnGameClickListener mOnGameClickListener;


    public GamesAdapter(Context context, ArrayList<Object> data, OnGameClickListener onGameClickListener) {
        mContext = context;
        mData = data;
        mOnGameClickListener = onGameClickListener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        switch (viewType) {
            case AD_VIEW_TYPE -> {
                View adView = LayoutInflater.from(mContext).inflate(R.layout.native_ad_item, parent, false);
                viewHolder = new AdViewHolder(adView);
            }
            case GAME_VIEW_TYPE -> {
                View gamesView = LayoutInflater.from(mContext).inflate(R.layout.game_item, parent, false);
                viewHolder = new TrendGameViewHolder(gamesView);
            }
            default -> throw new IllegalStateException("Unexpected value: " + viewType);
        }
        return viewHolder;
    }

    @Override
    public int getItemViewType(int position) {
        // Anything that is not a NativeAd, null included, maps to the game type and is then cast
        // to Game, so the list must hold only NativeAd and Game objects.
        return mData.get(position) instanceof NativeAd ? AD_VIEW_TYPE : GAME_VIEW_TYPE;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Log.d(TAG, "onBindViewHolder: ----------- position to set : " + position);
        switch (getItemViewType(position)) {
            case AD_VIEW_TYPE -> {
                Log.d(TAG, "onBindViewHolder: ------------------------------------------------ ad view");
                bindAdViewHolder((AdViewHolder) holder, position);
            }
            case GAME_VIEW_TYPE -> {
                Log.d(TAG, "onBindViewHolder: -------------------------------------------------- game");
                bindTrendGameViewHolder((TrendGameViewHolder) holder, position);
            }
        }
    }

    private void bindAdViewHolder(AdViewHolder holder, int position) {
        // Full width and natural height, so the ad fills the frame horizontally and keeps its own
        // height.
        FrameLayout.LayoutParams adFrameLayoutParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT
        );

        FrameLayout adView = ((NativeAd) mData.get(position)).getAdView();
        // A View can have only one parent, and addView throws IllegalStateException if it still
        // has one. So the ad view is first detached from wherever it was shown, for example a
        // holder that bound this same item earlier.
        if (adView.getParent() != null) {
            ((ViewGroup) adView.getParent()).removeView(adView);
        }
        // a recycled holder may still show the ad view of another item
        holder.adFrame.removeAllViews();
        holder.adFrame.addView(adView, adFrameLayoutParams);
        Log.d(TAG, "bindAdViewHolder: @@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@ ad view added");
    }

    private void bindTrendGameViewHolder(TrendGameViewHolder holder, int position) {
        Game game = (Game) mData.get(position);
        holder.titleTV.setText(game.getName());
        // The listener gets the game together with the position this holder was bound at.
        holder.container.setOnClickListener(v -> mOnGameClickListener.onGameClick(game, position));
        // The same default icon shows while the image loads and when the load fails.
        Picasso.get().load(game.getIcon()).centerCrop().fit().placeholder(R.drawable.default_icon).error(R.drawable.default_icon).into(holder.iconIV);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return mData != null ? mData.size() : 0;
    }

    /**
     * Only the reference changes; rows already bound keep their old content until the RecyclerView
     * is notified.
     */
    public void setData(List<Object> data) {
        mData = data;
    }

    private static class AdViewHolder extends RecyclerView.ViewHolder {

        public CardView container;
        public FrameLayout adFrame;


        public AdViewHolder(View v) {
            super(v);
            // Both views are looked up once per holder; bindAdViewHolder uses only adFrame.
            container = v.findViewById(R.id.native_ad_container);
            adFrame = v.findViewById(R.id.adFrame);
        }
    }

    private static class TrendGameViewHolder extends RecyclerView.ViewHolder {
        public CardView container;
        public ImageView iconIV;
        public TextView titleTV;

        public TrendGameViewHolder(View v) {
            super(v);
            // Looked up once here, so binding reuses them without new findViewById calls.
            container = v.findViewById(R.id.trend_game_container);
            titleTV = v.findViewById(R.id.trend_game_title_t_v);
            iconIV = v.findViewById(R.id.trend_game_icon_i_v);
        }

    }
}
