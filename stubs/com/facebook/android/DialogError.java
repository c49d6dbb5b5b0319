// Stand-in for the Facebook Android SDK's error from a dialog.
package com.facebook.android;

public class DialogError extends Exception {
    public DialogError(String message) {
        super(message);
    }
}
