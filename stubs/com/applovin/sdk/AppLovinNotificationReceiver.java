// Stand-in for the AppLovin ad SDK's notification click receiver: hands the intent on as the push receiver does.
package com.applovin.sdk;

public class AppLovinNotificationReceiver extends AppLovinPushReceiver {
}
