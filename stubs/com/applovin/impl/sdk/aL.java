// Stand-in for the AppLovin ad SDK's string helpers.
package com.applovin.impl.sdk;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

class aL {
    /** URL-encodes with UTF-8. */
    static String e(String text) {
        try {
            return URLEncoder.encode(text, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
