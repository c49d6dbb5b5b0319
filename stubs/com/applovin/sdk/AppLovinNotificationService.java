// Stand-in for the AppLovin ad SDK's push notification service interface.
package com.applovin.sdk;

import android.content.Context;
import android.content.Intent;

import com.applovin.notifications.AppLovinNotificationMessage;

public interface AppLovinNotificationService {
    void broadcastMessage(AppLovinNotificationMessage message);

    void broadcastMessage(String triggerId);

    void handleMessage(Context applicationContext, Intent messageIntent);

    void setBarNotificationFactory(Class factory);
}
