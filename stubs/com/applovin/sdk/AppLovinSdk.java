// Stand-in for the AppLovin ad SDK's entry point: one SDK for the application, no ad network.
package com.applovin.sdk;

import android.content.Context;

import com.applovin.impl.sdk.AppLovinSdkImpl;

public abstract class AppLovinSdk {
    private static AppLovinSdkImpl instance;

    public static synchronized AppLovinSdk getInstance(Context context) {
        Context applicationContext = context.getApplicationContext();
        if (instance == null || instance.getApplicationContext() != applicationContext) {
            instance = new AppLovinSdkImpl(applicationContext);
        }
        return instance;
    }

    public abstract AppLovinNotificationService getNotificationService();
}
