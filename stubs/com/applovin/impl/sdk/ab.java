// Stand-in for the AppLovin ad SDK's notification CLICK task: as a received message, for the clicked type.
package com.applovin.impl.sdk;

import android.content.Intent;

class ab extends Z {
    ab(Intent intent, AppLovinSdkImpl sdk) {
        super("ClickNotification", intent, sdk, AppLovinNotificationServiceImpl.NotificationType.CLICKED);
    }
}
