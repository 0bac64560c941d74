/*
 * Shows suggested games as clickable icons. Glide loads each icon URL, showing a reduced-size
 * version of the same image first. A click sends that game and its position to the listener. When
 * resizing is on, each holder sets its icon size from the screen width once, at creation, not on
 * bind. setGameList only swaps the list reference, so the caller must then notify the
 * RecyclerView.
 */
package com.brinelia.free_games_new_games.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.brinelia.free_games_new_games.R;
import com.brinelia.free_games_new_games.interfaces.OnGameClickListener;
import com.brinelia.free_games_new_games.model.Game;

import java.util.ArrayList;

public class SuggestedGamesAdapter extends RecyclerView.Adapter<SuggestedGamesAdapter.ViewHolder> {

    private final Context mContext;
    private ArrayList<Game> mSuggestedGames;
    private final OnGameClickListener mOnGameClickListener;
    /**
     * Read only in the ViewHolder constructor, so it affects holders created after it is set.
     */
    private boolean mIsResizing;
    /**
     * Pixel width from the caller; the holder divides it to size the icons.
     */
    private final int mScreenWidth;

    public SuggestedGamesAdapter(Context context, ArrayList<Game> suggestedGames, OnGameClickListener onGameClickListener, int screenWidth, boolean isResizing) {
        mContext = context;
        mSuggestedGames = suggestedGames;
        mOnGameClickListener = onGameClickListener;
        mIsResizing = isResizing;
        mScreenWidth = screenWidth;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Inflating against the parent gives the item layout params of the parent's type, and
        // attachToRoot is false because RecyclerView adds the view itself.
        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        return new ViewHolder(inflater.inflate(R.layout.suggested_game_item, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, @SuppressLint("RecyclerView") int position) {
        String imagePath = mSuggestedGames.get(position).getIcon();
        Glide.with(mContext)
                .load(imagePath)
                .thumbnail(0.2f)
                .into(viewHolder.suggestedIconIV);
        viewHolder.suggestedIconIV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The game is read from the current list at click time, using the position
                // captured when the row was bound.
                mOnGameClickListener.onGameClick(mSuggestedGames.get(position), position);
            }
        });


    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return mSuggestedGames == null ? 0 : mSuggestedGames.size();
    }

    public void setGameList(ArrayList<Game> gameList) {
        mSuggestedGames = gameList;
    }

    /**
     * Returns the list the adapter holds, not a copy, so changes to it change what later binds
     * show.
     */
    public ArrayList<Game> getSuggestedGames() {
        return mSuggestedGames;
    }

    /**
     * Non-static, so it can read mIsResizing and mScreenWidth.
     */
    protected class ViewHolder extends RecyclerView.ViewHolder {
        ImageView suggestedIconIV;

        public ViewHolder(View view) {
            super(view);
            suggestedIconIV = view.findViewById(R.id.suggestedIconIV);
            // With resizing on, each icon becomes a square one fifth of mScreenWidth; 1080 gives
            // 216 by 216. This applies only when the icon's parent is a FrameLayout; otherwise the
            // layout's size stays.
            if (mIsResizing) {
                View v = itemView.findViewById(R.id.suggestedIconIV);
                ViewGroup.LayoutParams params = v.getLayoutParams();
                if (params instanceof FrameLayout.LayoutParams) {
                    FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) params;
                    // Integer division truncates, so a width of 1084 also gives 216 by 216.
                    layoutParams.width = mScreenWidth / 5;
                    layoutParams.height = mScreenWidth / 5;
                    v.setLayoutParams(layoutParams);
                }
            }
        }
    }
}
