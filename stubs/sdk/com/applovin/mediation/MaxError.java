// Stand-in for the AppLovin MAX interface MaxError: never handed out, since MAX never calls back.
package com.applovin.mediation;

public interface MaxError {
}
