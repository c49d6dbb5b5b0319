// Stand-in for the AppLovin ad SDK's C2DM receiver: hands each intent to the SDK's notification service.
package com.applovin.sdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class AppLovinPushReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        AppLovinSdk.getInstance(context).getNotificationService().handleMessage(context.getApplicationContext(), intent);
    }
}
