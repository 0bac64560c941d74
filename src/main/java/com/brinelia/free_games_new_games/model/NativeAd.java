/*
 * Immutable holder that wraps a FrameLayout ad view and hands it back unchanged.
 */
package com.brinelia.free_games_new_games.model;

import android.widget.FrameLayout;

public class NativeAd {
    private final FrameLayout adView;

    public NativeAd(FrameLayout adView) {
        this.adView = adView;
    }

    public FrameLayout getAdView() {
        return adView;
    }
}
