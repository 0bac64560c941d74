/*
 * Loads and places the app's own house ads. The static init prepares the interstitial, native and
 * banner classes as its flags choose. The instance methods then load each format into a caller's
 * FrameLayout. A native ad is inflated from one of two layouts picked by its content type, and
 * every tappable view opens the content's link through Utils.openAdLink. A loaded interstitial is
 * kept in mInterstitialAd; showing it starts the next load and calls AdsConfig.swapInterAdsMode.
 * launchAppOpenAd opens the link stored under "house_app_open".
 */
package com.brinelia.free_games_new_games.ad.ads.houseads;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.brinelia.free_games_new_games.R;
import com.brinelia.free_games_new_games.ad.ads.AdsConfig;
import com.brinelia.free_games_new_games.ad.ads.AdsDataPrefs;
import com.brinelia.free_games_new_games.ad.ads.houseads.banner.BannerAd;
import com.brinelia.free_games_new_games.ad.ads.houseads.banner.BannerAdLoadCallback;
import com.brinelia.free_games_new_games.ad.ads.houseads.core.Utils;
import com.brinelia.free_games_new_games.ad.ads.houseads.interstitial.InterstitialAd;
import com.brinelia.free_games_new_games.ad.ads.houseads.interstitial.InterstitialAdLoadCallback;
import com.brinelia.free_games_new_games.ad.ads.houseads.nativead.Native;
import com.brinelia.free_games_new_games.ad.ads.houseads.nativead.NativeAd;
import com.brinelia.free_games_new_games.ad.ads.houseads.nativead.NativeAdLoadCallback;

public class HouseAds {
    private final Activity mActivity;
    /**
     * Null until the first successful load. It is not cleared after a show; only a later
     * successful load replaces it.
     */
    private InterstitialAd mInterstitialAd;

    public HouseAds(Activity activity) {
        mActivity = activity;
    }

    /**
     * Each flag independently decides whether that format's init(context) runs, so passing false
     * for all three does nothing.
     */
    public static void init(Context context, boolean isInter, boolean isNative, boolean isBanner) {
        if (isInter)
            InterstitialAd.init(context);
        if (isNative)
            NativeAd.init(context);
        if (isBanner)
            BannerAd.init(context);
    }


    public void loadBannerAd(final FrameLayout container) {
        BannerAd.load(mActivity, new BannerAdLoadCallback() {
            @Override
            public void onAdLoaded(View inflatedView) {
                // The loaded view is appended to the container, and a failed load leaves the
                // container untouched.
                container.addView(inflatedView);
            }

            @Override
            public void onAdFailedToLoad() {

            }
        });
    }

    public void loadNativeAd(final FrameLayout container) {
        NativeAd.load(mActivity, new NativeAdLoadCallback() {
            @Override
            public void onAdLoaded(NativeAd nativeAd) {
                // Type strings other than "native" and "mrec" match no case, so nothing is added.
                switch (nativeAd.getContent().getType()) {
                    case "native":
                        inflateNativeAd(nativeAd, container);
                        break;
                    case "mrec":
                        inflateMRecAd(nativeAd, container);
                        break;
                }
            }

            @Override
            public void onAdFailedToLoad() {

            }
        });
    }

    /**
     * Shows only the media image, center-cropped to fit its view, with the default media drawable
     * as placeholder and error image.
     */
    public void inflateMRecAd(NativeAd nativeAd, FrameLayout container) {
        LayoutInflater layoutInflater = LayoutInflater.from(mActivity);
        FrameLayout frameLayout;

        // With attachToRoot false the container only supplies layout params, and the view is added
        // explicitly at the end.
        frameLayout = (FrameLayout) layoutInflater.inflate(R.layout.h_mrec_ad_layout, container, false);

        Native content = nativeAd.getContent();
        ImageView mrecContentImageView = frameLayout.findViewById(R.id.mrec_content_iv);

        Picasso.get().load(content.getMedia())
                .centerCrop()
                .fit()
                .placeholder(R.drawable.h_ad_media_default)
                .error(R.drawable.h_ad_media_default)
                .into(mrecContentImageView);

        // The link is read at tap time, and a null or empty link makes the tap do nothing.
        mrecContentImageView.setOnClickListener(v -> {
                String link = content.getLink();
                if (isNotEmpty(link)) Utils.openAdLink(mActivity, link);
            });
    
         container.addView(frameLayout);
		 // The container is made visible only after the ad view has been added.
		 container.setVisibility(View.VISIBLE);
    }

    /**
     * Each optional field with no value is set to GONE so the layout collapses around it. Taps on
     * the icon, media and call-to-action views open the ad link, but the text views have no click
     * handler.
     */
    private void inflateNativeAd(NativeAd nativeAd, FrameLayout container) {
        LayoutInflater layoutInflater = LayoutInflater.from(mActivity);
        FrameLayout frameLayout;

        frameLayout = (FrameLayout) layoutInflater.inflate(R.layout.h_native_ad_layout, container, false);
        TextView headline = frameLayout.findViewById(R.id.ad_headline);
        TextView adAdvertiser = frameLayout.findViewById(R.id.ad_advertiser);
        ImageView adIcon = frameLayout.findViewById(R.id.ad_icon);
        ImageView adMedia = frameLayout.findViewById(R.id.ad_media);

        RatingBar adStars =frameLayout.findViewById(R.id.ad_stars);
        Button adCallToAction = frameLayout.findViewById(R.id.ad_call_to_action);
        TextView adBody = frameLayout.findViewById(R.id.ad_body);
        Native content = nativeAd.getContent();
        String title = content.getTitle();
        String icon = content.getIcon();
        String body = content.getBody();
        String media = content.getMedia();
        String action = content.getAction();
        String advertiser = content.getAdvertiser();
        float stars = content.getRating();


        // Listeners
        View.OnClickListener clickListener = v -> {
            String link = content.getLink();
            if (isNotEmpty(link)) Utils.openAdLink(mActivity, link);
        };

        // ==== Populate views with data ====
        if (isNotEmpty(title)) headline.setText(title);
        else headline.setVisibility(View.GONE);

        if (isNotEmpty(body)) adBody.setText(body);
        else adBody.setVisibility(View.GONE);

        if (isNotEmpty(advertiser)) adAdvertiser.setText(advertiser);
        else adAdvertiser.setVisibility(View.GONE);

        // A rating of exactly 0 counts as absent and hides the stars.
        if (stars != 0) adStars.setRating(stars);
        else adStars.setVisibility(View.GONE);

        if (isNotEmpty(icon)) {
            // Picasso load icon image return back image loading resource.
            Picasso.get().load(icon)
                    .centerCrop()
                    .fit()
                    .placeholder(R.drawable.h_ad_icon_default)
                    .error(R.drawable.h_ad_icon_default)
                    .into(adIcon);

            adIcon.setOnClickListener(clickListener);
        } else {
            adIcon.setVisibility(View.GONE);
        }


        if (isNotEmpty(media)) {
            // Picasso load media image return back image loading resource.
            Picasso.get().load(media)
                .centerCrop()
                .fit()
                .placeholder(R.drawable.h_ad_media_default)
                .error(R.drawable.h_ad_media_default)
                .into(adMedia);
            
            adMedia.setOnClickListener(clickListener);
        } else {
            adMedia.setVisibility(View.GONE);
        }

        if (isNotEmpty(action)) {
            // The action text is upper-cased with the default locale before display.
            adCallToAction.setText(action.toUpperCase());
            adCallToAction.setOnClickListener(clickListener);
        } else {
            adCallToAction.setVisibility(View.GONE);
        }


        container.addView(frameLayout);
		container.setVisibility(View.VISIBLE);
    }

    public void loadInterstitialAd() {
        
        InterstitialAd.load(mActivity, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd interstitialAd) {
                // A failed load leaves any earlier interstitial in place.
                mInterstitialAd = interstitialAd;
            }

            @Override
            public void onAdFailedToLoad() {

            }
        });
    }

    private static boolean isNotEmpty(String s) {
        // Both null and "" count as empty, while a whitespace-only string counts as present.
        return s != null && !s.isEmpty();
    }

    public boolean isInterstitialAdLoaded() { return mInterstitialAd != null; }

    public void showInterstitialAd() {
        if (isInterstitialAdLoaded()) {
            // The order is show, then request the next ad, then swap the AdsConfig mode, and all
            // three run only when an ad is held.
            mInterstitialAd.show(mActivity);
            loadInterstitialAd(); // Load next ad.
            AdsConfig.swapInterAdsMode(mActivity);
        }
    }


    public void launchAppOpenAd() {
        // Get app open link.
        String appOpenLink = AdsDataPrefs.getInstance(mActivity).getString("house_app_open");
        // A null or empty stored link means nothing is opened.
        if (appOpenLink != null && !appOpenLink.isEmpty()) Utils.openAdLink(mActivity, appOpenLink);
    }

}
