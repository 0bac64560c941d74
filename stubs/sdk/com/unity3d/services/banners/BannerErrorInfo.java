// Stand-in for the Unity Ads SDK class BannerErrorInfo: never created, since banners never report back.
package com.unity3d.services.banners;

public class BannerErrorInfo {
    private BannerErrorInfo() {
    }
}
