// Stand-in for the AppLovin ad SDK's C2DM RECEIVE task: the message's extras go to the listeners of its type.
package com.applovin.impl.sdk;

import android.content.Intent;

class Z extends az {
    private final Intent intent;
    private final AppLovinNotificationServiceImpl.NotificationType type;

    Z(Intent intent, AppLovinSdkImpl sdk) {
        this("ReceivePush", intent, sdk, AppLovinNotificationServiceImpl.NotificationType.RECEIVED);
    }

    Z(String name, Intent intent, AppLovinSdkImpl sdk, AppLovinNotificationServiceImpl.NotificationType type) {
        super(name, sdk);
        this.intent = intent;
        this.type = type;
    }

    @Override
    public void run() {
        sdk.getNotificationService().notifyListeners(type, new A(intent.getExtras()));
    }
}
