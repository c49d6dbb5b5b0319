// Stand-in for the AppLovin ad SDK's trigger submission: hands the endpoint and payload to the ad server's stand-in.
package com.applovin.impl.sdk;

import org.json.JSONObject;

class f extends az {
    private final String endpoint;
    private final JSONObject payload;

    // No server is called, so the timeout setting has nothing to bound.
    f(AppLovinNotificationServiceImpl service, String name, N timeout, AppLovinSdkImpl sdk, String endpoint, JSONObject payload) {
        super(name, sdk);
        this.endpoint = endpoint;
        this.payload = payload;
    }

    @Override
    public void run() {
        submit(endpoint, payload);
    }
}
