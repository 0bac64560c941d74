// Stand-in for the IronSource SDK class ISBannerSize: the two sizes the app asks for.
package com.ironsource.mediationsdk;

public class ISBannerSize {
    public static final ISBannerSize BANNER = new ISBannerSize();
    public static final ISBannerSize RECTANGLE = new ISBannerSize();

    private ISBannerSize() {
    }
}
