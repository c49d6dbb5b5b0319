// Stand-in for the AppLovin ad SDK's logger: writes to android.util.Log.
package com.applovin.sdk;

import android.util.Log;

public class Logger {
    public void d(String tag, String message) {
        Log.d(tag, message);
    }

    public void e(String tag, String message, Throwable error) {
        Log.e(tag, message, error);
    }

    public void userError(String tag, String message) {
        Log.e(tag, message);
    }
}
