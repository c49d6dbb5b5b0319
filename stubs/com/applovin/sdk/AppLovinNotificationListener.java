// Stand-in for the AppLovin ad SDK's push message listener (the method is spelled as the service calls it).
package com.applovin.sdk;

import android.content.Context;

import com.applovin.impl.sdk.A;

public interface AppLovinNotificationListener {
    void notificationRecieved(A payload, Context applicationContext);
}
