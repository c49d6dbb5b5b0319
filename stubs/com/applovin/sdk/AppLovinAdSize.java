// Stand-in for the AppLovin ad SDK's ad sizes.
package com.applovin.sdk;

public class AppLovinAdSize {
    public static final AppLovinAdSize BANNER = new AppLovinAdSize(50);

    /** Height in dp. */
    public final int height;

    private AppLovinAdSize(int height) {
        this.height = height;
    }
}
