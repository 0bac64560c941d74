// Stand-in for the AppLovin MAX interface MaxAd: never handed out, since MAX never fills.
package com.applovin.mediation;

public interface MaxAd {
}
