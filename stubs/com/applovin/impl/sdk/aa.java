// Stand-in for the AppLovin ad SDK's C2DM REGISTRATION task: stores the push token and registers it.
package com.applovin.impl.sdk;

import android.content.Intent;

class aa extends az {
    private final Intent intent;

    aa(Intent intent, AppLovinSdkImpl sdk) {
        super("ProcessPushRegistration", sdk);
        this.intent = intent;
    }

    @Override
    public void run() {
        String error = intent.getStringExtra("error");
        if (error != null) {
            sdk.getLogger().userError("NotificationService", "Push registration failed: " + error);
            return;
        }
        Q settings = sdk.getSettingsManager();
        settings.a(N.O, intent.getStringExtra("registration_id"));
        settings.b();
        sdk.getNotificationService().registerPushIfEnabled();
    }
}
