// Stand-in for the AppLovin ad SDK's push payload: the extras of the message's intent.
package com.applovin.impl.sdk;

import android.os.Bundle;

public class A {
    public final Bundle extras;

    A(Bundle extras) {
        this.extras = extras;
    }
}
