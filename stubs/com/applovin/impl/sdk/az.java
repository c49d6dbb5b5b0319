// Stand-in for the AppLovin ad SDK's task: a named step that the task runner runs.
package com.applovin.impl.sdk;

abstract class az implements Runnable {
    final String name;
    final AppLovinSdkImpl sdk;
    N retries;

    az(String name, AppLovinSdkImpl sdk) {
        this.name = name;
        this.sdk = sdk;
    }

    /** Sets the setting that holds how often the task may be tried again. */
    void a(N retries) {
        this.retries = retries;
    }

    /** The ad server's stand-in: logs what would be sent; no server is called. */
    void submit(String endpoint, Object body) {
        sdk.getLogger().d("AdServer", "POST " + endpoint + " " + body);
    }
}
