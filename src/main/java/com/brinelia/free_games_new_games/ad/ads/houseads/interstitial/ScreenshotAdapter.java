/*
 * Shows a list of screenshot image URLs in a RecyclerView, one image per row, inflated from the
 * screenshot item layout. Picasso loads each URL into the row's ImageView and shows the same
 * default drawable while loading and on error. A null list shows zero rows.
 */
package com.brinelia.free_games_new_games.ad.ads.houseads.interstitial;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.brinelia.free_games_new_games.R;

import java.util.ArrayList;

public class ScreenshotAdapter extends RecyclerView.Adapter<ScreenshotAdapter.ScreenshotViewHolder> {

    private final Context mContext;
    /**
     * Stored as given and read on every bind, so any change the caller makes to it shows only
     * after the adapter is notified.
     */
    private final ArrayList<String> mScreenshotList;

    public ScreenshotAdapter(Context context, ArrayList<String> screenshotList) {
        mContext = context;
        mScreenshotList = screenshotList;
    }

    @NonNull
    @Override
    public ScreenshotViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ScreenshotViewHolder(LayoutInflater.from(mContext).inflate(R.layout.h_app_screenshot_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ScreenshotViewHolder holder, int position) {
        // fit() waits until the ImageView has been measured and resizes the image to that size,
        // which centerCrop needs in order to know what to crop to.
        Picasso.get().load(mScreenshotList.get(position)).centerCrop().fit().placeholder(R.drawable.h_ad_inter_default).error(R.drawable.h_ad_inter_default).into(holder.screenshot);
    }

    @Override
    public int getItemCount() {
        return mScreenshotList != null ? mScreenshotList.size() : 0;
    }

    public static class ScreenshotViewHolder extends RecyclerView.ViewHolder {

        ImageView screenshot;
        public ScreenshotViewHolder(@NonNull View itemView) {
            super(itemView);
            screenshot = itemView.findViewById(R.id.screenshot);
        }
    }
}
