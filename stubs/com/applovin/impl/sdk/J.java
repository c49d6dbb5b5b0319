// Stand-in for the AppLovin ad SDK's notification service start step.
package com.applovin.impl.sdk;

class J {
    private final AppLovinSdkImpl sdk;

    J(AppLovinNotificationServiceImpl service, AppLovinSdkImpl sdk) {
        this.sdk = sdk;
    }

    void a() {
        sdk.getLogger().d("NotificationService", "Notification service started");
    }
}
