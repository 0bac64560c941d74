/*
 * Banner view that inflates a layout holding one image, loads the banner's image into it with
 * Picasso, and opens the banner's link when any part of the view is tapped.
 */
package com.brinelia.free_games_new_games.ad.ads.houseads.banner;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.squareup.picasso.Picasso;
import com.brinelia.free_games_new_games.R;
import com.brinelia.free_games_new_games.ad.ads.houseads.core.Utils;

@SuppressLint("ViewConstructor")
public class BannerAdView extends ConstraintLayout implements View.OnClickListener
{
    private final Context context;
    private final Banner banner;

    public BannerAdView(@NonNull Context context)
    {
        this(context, null);
    }

    public BannerAdView(@NonNull Context context, Banner banner)
    {
        super(context);
        this.context = context;
        this.banner = banner;
        // The layout is attached to this view, so initBannerView must run after this line for
        // findViewById to find the image view.
        LayoutInflater.from(context).inflate(R.layout.h_banner_ad_view, this, true);
        initBannerView();
        setOnClickListener(this);
    }

    @Override
    public void onClick(View view)
    {
        Utils.openAdLink(context, banner.getLink());
    }

    private void initBannerView()
    {
        ImageView bannerIv = findViewById(R.id.banner_content_iv);
        // The default banner drawable shows while the image loads and stays there if the load
        // fails.
        Picasso.get()
                .load(banner.getImage())
                .placeholder(R.drawable.h_ad_default_banner)
                .error(R.drawable.h_ad_default_banner)
                .into(bannerIv);
    }
}
