// Stand-in for the Facebook Audience Network SDK class AdError: never created, since ads never report back.
package com.facebook.ads;

public class AdError {
    private AdError() {
    }
}
