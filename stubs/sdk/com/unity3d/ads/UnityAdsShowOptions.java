// Stand-in for the Unity Ads SDK class UnityAdsShowOptions: carries no options.
package com.unity3d.ads;

public class UnityAdsShowOptions {
}
