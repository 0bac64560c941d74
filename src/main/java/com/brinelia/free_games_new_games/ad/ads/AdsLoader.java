/*
 * Waits in the background for an interstitial from one of several ad network wrappers to finish
 * loading, and reports true or false to a Callback. onPreExecute can overlay a full-screen loading
 * view. doInBackground polls the network named by inter_mode for up to timeOut rounds, then checks
 * the one named by inter_mix once. onPostExecute removes the overlay and hands the result to the
 * callback. Each network object is queried only through isInterstitialAdLoaded.
 */
package com.brinelia.free_games_new_games.ad.ads;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.brinelia.free_games_new_games.R;
import com.brinelia.free_games_new_games.ad.ads.adnetwork.AdmobAd;
import com.brinelia.free_games_new_games.ad.ads.adnetwork.AppLovinAd;
import com.brinelia.free_games_new_games.ad.ads.adnetwork.FacebookAd;
import com.brinelia.free_games_new_games.ad.ads.adnetwork.IronSourceAd;
import com.brinelia.free_games_new_games.ad.ads.adnetwork.UnityAd;
import com.brinelia.free_games_new_games.ad.ads.houseads.HouseAds;
import com.brinelia.free_games_new_games.util.Utils;

public class AdsLoader extends AsyncTask<Boolean, Boolean, Boolean> {
    private static final String TAG = "AdsManager";


    Activity activity;

    AdmobAd admobAd;
    FacebookAd facebookAd;
    AppLovinAd appLovinAd;
    UnityAd unityAd;
    IronSourceAd ironSourceAd;
    HouseAds houseAds;

    Callback cb;

    /**
     * Used both as the number of polling rounds and as the sleep per round in milliseconds.
     */
    int timeOut;

    LinearLayout mLoadingAdLayout;
    Utils utils;
    ProgressDialog dialog;

    boolean mShowloading;

    public AdsLoader(Activity activity, int timeOut, AdmobAd admobAd, FacebookAd facebookAd, AppLovinAd appLovinAd, UnityAd unityAd, IronSourceAd ironSourceAd, HouseAds houseAds, Callback cb, boolean showloading) {

        this.activity = activity;
        this.timeOut = timeOut;
        this.admobAd = admobAd;
        this.facebookAd = facebookAd;
        this.appLovinAd = appLovinAd;
        this.unityAd = unityAd;
        this.ironSourceAd = ironSourceAd;
        this.houseAds = houseAds;
        this.cb = cb;
        this.mShowloading = showloading;
    }


    @Override
    public void onPreExecute() {
        super.onPreExecute();

        // The overlay is added only when a network connection exists, matching doInBackground,
        // which returns false at once without one.
        if (mShowloading && Utils.isNetworkAvailable(activity)) {
            mLoadingAdLayout = (LinearLayout) LayoutInflater.from(activity).inflate(R.layout.loading_ad_layout, null);
            RelativeLayout.LayoutParams loadingAdLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            // The empty click listener makes the overlay consume taps, so views beneath it cannot
            // be touched while waiting.
            mLoadingAdLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    activity.getWindow().addContentView(mLoadingAdLayout, loadingAdLayoutParams);
                    mLoadingAdLayout.setVisibility(View.VISIBLE);
                }
            });
        }
    }

    // Polls the primary interstitial network, then checks the mix network once.
    @Override
    public Boolean doInBackground(Boolean... params) {

        // Without a connection no polling happens, and the callback receives false.
        if (!Utils.isNetworkAvailable(activity)) {
            Log.d(TAG, "doInBackground: @@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@ the result is false !!!");
            return false;
        }
        String interMode = AdsDataPrefs.getInstance(activity).getString("inter_mode");

        // For example, timeOut 40 gives at most 40 checks spaced 40 ms apart, roughly 1.6 seconds,
        // before falling through to the mix check. A name that matches none of the six networks
        // never returns true here.
        for (int i = 0; i < timeOut; i++) {
            Log.d(TAG, "doInBackground: ################################################### " + admobAd.isInterstitialAdLoaded());
            Log.d(TAG, "doInBackground: @@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@ time " + i);
            if (interMode.equals("admob") && admobAd.isInterstitialAdLoaded()) {
                return true;
            }
            if (interMode.equals("facebook") && facebookAd.isInterstitialAdLoaded()) {
                return true;
            }
            if (interMode.equals("applovin") && appLovinAd.isInterstitialAdLoaded()) {
                return true;
            }
            if (interMode.equals("unity") && unityAd.isInterstitialAdLoaded()) {
                return true;
            }
            if (interMode.equals("ironsource") && ironSourceAd.isInterstitialAdLoaded()) {
                return true;
            }
            if (interMode.equals("house_ads") && houseAds.isInterstitialAdLoaded()) {
                return true;
            }
            try {
                // An interruption is only logged, so the loop continues with the next round.
                Thread.sleep(timeOut);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }

        // Checked once without waiting, so it succeeds only if the mix network's ad had already
        // loaded when polling ended.
        String interMixMode = AdsDataPrefs.getInstance(activity).getString("inter_mix");
        if (interMixMode.equals("admob") && admobAd.isInterstitialAdLoaded()) {
            return true;
        }
        if (interMixMode.equals("facebook") && facebookAd.isInterstitialAdLoaded()) {
            return true;
        }
        if (interMixMode.equals("applovin") && appLovinAd.isInterstitialAdLoaded()) {
            return true;
        }
        if (interMixMode.equals("unity") && unityAd.isInterstitialAdLoaded()) {
            return true;
        }
        if (interMixMode.equals("ironsource") && ironSourceAd.isInterstitialAdLoaded()) {
            return true;
        }
        if (interMixMode.equals("house_ads") && houseAds.isInterstitialAdLoaded()) {
            return true;
        }

        Log.d(TAG, "doInBackground: @@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@ the result is false !!!");
        return false;
    }

    @Override
    public void onProgressUpdate(Boolean... result) {
        super.onProgressUpdate(result);

    }

    @Override
    public void onPostExecute(Boolean result) {
        super.onPostExecute(result);

        // When the overlay was never added, for example because there was no network,
        // mLoadingAdLayout is null and the resulting NullPointerException is swallowed.
        if (mShowloading)
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        ViewGroup parentViewGroup = (ViewGroup) mLoadingAdLayout.getParent();
                        parentViewGroup.removeView(mLoadingAdLayout);
                    } catch (NullPointerException NPE) {
                    }
                }
            });
        // The callback receives the result whether or not the overlay existed.
        cb.processData(result);
    }


    /**
     * Implemented by the caller to learn whether an interstitial is ready to show.
     */
    public interface Callback {
        void processData(Boolean result);
    }
}
