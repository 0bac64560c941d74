/*
 * Native-style banner view that inflates a layout with an icon, title, action label and rating
 * bar, and fills them from the banner. The icon is loaded with Picasso, fitted and center-cropped
 * to its image view. A tap anywhere on the view opens the banner's link.
 */
package com.brinelia.free_games_new_games.ad.ads.houseads.banner;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.squareup.picasso.Picasso;
import com.brinelia.free_games_new_games.R;
import com.brinelia.free_games_new_games.ad.ads.houseads.core.Utils;

@SuppressLint("ViewConstructor")
public class NativeBannerAdView extends ConstraintLayout implements View.OnClickListener
{
    private final Context context;
    private final Banner banner;

    public NativeBannerAdView(@NonNull Context context)
    {
        this(context, null);
    }

    public NativeBannerAdView(@NonNull Context context, Banner banner)
    {
        super(context);
        this.context = context;
        this.banner = banner;
        // The layout is attached to this view, so initBannerView must run after this line for its
        // findViewById calls to find the layout's children.
        LayoutInflater.from(context).inflate(R.layout.h_native_banner_ad_view, this, true);
        initBannerView();
        // The listener is set on the whole layout, so a tap on any child without its own listener
        // also opens the link.
        setOnClickListener(this);
    }

    @Override
    public void onClick(View view)
    {
        Utils.openAdLink(context, banner.getLink());
    }

    private void initBannerView()
    {
        ImageView iconIv = findViewById(R.id.banner_icon_iv);
        TextView titleTv = findViewById(R.id.banner_title_tv);
        TextView callToActionBtn = findViewById(R.id.banner_call_to_action_btn);
        RatingBar ratingBar = findViewById(R.id.banner_rating_bar);
        titleTv.setText(banner.getTitle());
        callToActionBtn.setText(banner.getAction());
        ratingBar.setRating(banner.getRating());
        // fit() waits until the ImageView has been measured before it loads, and the default icon
        // covers both the loading time and a failed load.
        Picasso.get()
                .load(banner.getIcon())
                .centerCrop()
                .fit()
                .placeholder(R.drawable.h_ad_icon_default)
                .error(R.drawable.h_ad_icon_default)
                .into(iconIv);
    }
}
