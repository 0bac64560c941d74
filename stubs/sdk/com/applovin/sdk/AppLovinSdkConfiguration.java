// Stand-in for the AppLovin SDK interface AppLovinSdkConfiguration: never handed out.
package com.applovin.sdk;

public interface AppLovinSdkConfiguration {
}
