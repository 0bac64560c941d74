// Stand-in for the Unity Ads SDK class UnityAds: initialize, load and show do nothing and never call back.
package com.unity3d.ads;

import android.app.Activity;
import android.content.Context;

public class UnityAds {
    public static void initialize(Context context, String gameId, boolean testMode) {
    }

    public static void initialize(Context context, String gameId, boolean testMode,
                                  IUnityAdsInitializationListener listener) {
    }

    public static void load(String placementId, IUnityAdsLoadListener listener) {
    }

    public static void show(Activity activity, String placementId, UnityAdsShowOptions showOptions,
                            IUnityAdsShowListener listener) {
    }

    public enum UnityAdsInitializationError {
    }

    public enum UnityAdsLoadError {
    }

    public enum UnityAdsShowError {
    }

    public enum UnityAdsShowCompletionState {
    }
}
