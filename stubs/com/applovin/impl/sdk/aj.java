// Stand-in for the AppLovin ad SDK's task queues.
package com.applovin.impl.sdk;

public enum aj {
    MAIN, BACKGROUND
}
