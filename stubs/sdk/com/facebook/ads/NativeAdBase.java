// Stand-in for the Facebook Audience Network SDK class NativeAdBase: never fills and never calls back,
// so its text getters are never reached and answer null.
package com.facebook.ads;

public abstract class NativeAdBase implements Ad {
    public NativeAdLoadConfigBuilder buildLoadAdConfig() {
        return new NativeAdLoadConfigBuilder() {
            @Override
            public NativeAdLoadConfigBuilder withAdListener(NativeAdListener listener) {
                return this;
            }

            @Override
            public NativeLoadAdConfig build() {
                return new NativeLoadAdConfig() {
                };
            }
        };
    }

    public void loadAd(NativeLoadAdConfig config) {
    }

    public String getAdvertiserName() {
        return null;
    }

    public String getAdSocialContext() {
        return null;
    }

    public String getSponsoredTranslation() {
        return null;
    }

    public String getAdCallToAction() {
        return null;
    }

    public boolean hasCallToAction() {
        return false;
    }

    public void destroy() {
    }

    public interface NativeAdLoadConfigBuilder {
        NativeAdLoadConfigBuilder withAdListener(NativeAdListener listener);

        NativeLoadAdConfig build();
    }

    public interface NativeLoadAdConfig {
    }
}
