// Stand-in for the AppLovin ad SDK's push registration: hands the stored token to the ad server's stand-in.
package com.applovin.impl.sdk;

class aw extends az {
    aw(AppLovinSdkImpl sdk) {
        super("RegisterPush", sdk);
    }

    @Override
    public void run() {
        submit("push/register", sdk.a(N.O));
    }
}
