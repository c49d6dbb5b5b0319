// Stand-in for the Facebook Android SDK's session: login through an activity result, dialogs as plain AlertDialogs.
// No Facebook server is called.
package com.facebook.android;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import java.util.UUID;

public class Facebook {
    public static final int AUTHORIZE_REQUEST_CODE = 32665;

    private final String appId;
    private DialogListener authorizeListener;

    public Facebook(String appId) {
        this.appId = appId;
    }

    /** Opens the login screen; its result comes back through authorizeCallback. */
    public void authorize(Activity activity, DialogListener listener) {
        authorizeListener = listener;
        Intent login = new Intent("com.facebook.android.LOGIN").putExtra("app_id", appId);
        activity.startActivityForResult(login, AUTHORIZE_REQUEST_CODE);
    }

    public void authorizeCallback(int requestCode, int resultCode, Intent data) {
        if (requestCode != AUTHORIZE_REQUEST_CODE || authorizeListener == null) return;
        String error = data == null ? null : data.getStringExtra("error");
        if (error != null) {
            authorizeListener.onFacebookError(new FacebookError(error));
        } else if (resultCode == Activity.RESULT_OK) {
            Bundle values = data == null ? null : data.getExtras();
            authorizeListener.onComplete(values != null ? values : new Bundle());
        } else {
            authorizeListener.onCancel();
        }
    }

    public void dialog(Context context, String action, Bundle parameters, final DialogListener listener) {
        new AlertDialog.Builder(context)
                .setTitle(action)
                .setMessage(parameters.getString("message"))
                .setPositiveButton("Send", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Bundle values = new Bundle();
                        // The request id is a random UUID made here, unlike the real SDK, whose
                        // dialog hands back the id that Facebook's server gave the sent request.
                        values.putString("request", UUID.randomUUID().toString());
                        listener.onComplete(values);
                    }
                })
                .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.onCancel();
                    }
                })
                .show();
    }

    public interface DialogListener {
        void onComplete(Bundle values);

        void onFacebookError(FacebookError e);

        void onError(DialogError e);

        void onCancel();
    }
}
