/*
 * Wraps an AdsManager for the UI: initAdsManager builds it and publishes it through LiveData, and
 * showInterstitial relays the manager's loading state into a Boolean LiveData and its after-ad
 * signal into an ActionListener.
 */
package com.brinelia.free_games_new_games.ad;

import android.app.Activity;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.brinelia.free_games_new_games.ad.ads.ActionListener;
import com.brinelia.free_games_new_games.ad.ads.AdsManager;

public class AdViewModel extends ViewModel {
    private static final String TAG = "AdViewModel";

    private final MutableLiveData<AdsManager> mAdsManagerLD = new MutableLiveData<>();
    private final MutableLiveData<Boolean> mIsLoadingLD = new MutableLiveData<>(false);
    private AdsManager mAdsManager ;

    /**
     * Must run before createInterstitialAd or showInterstitial, because both dereference
     * mAdsManager. Since it uses setValue, it has to be called on the main thread.
     */
    public void initAdsManager(Activity activity) {
        mAdsManager = new AdsManager(activity, 40, true);
        mAdsManagerLD.setValue(mAdsManager);
    }

    public void createInterstitialAd() {
        mAdsManager.createInterstitialAds();
    }

    public void showInterstitial(ActionListener callback) {
        mAdsManager.showInterstitialAds(true, new AdsManager.InterstitialCallback() {
            @Override
            public void doAfterAd() {
                callback.onDone();
            }

            @Override
            public void setLoadingState(boolean isLoading) {
                // mIsLoadingLD starts as false, so observers see not-loading until the manager
                // reports otherwise.
                mIsLoadingLD.setValue(isLoading);
            }
        });
    }

    public MutableLiveData<AdsManager> getAdsManagerLD() {
        return mAdsManagerLD;
    }

    public MutableLiveData<Boolean> isLoading() {
        return mIsLoadingLD;
    }
}
