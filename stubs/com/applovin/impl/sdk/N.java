// Stand-in for the AppLovin ad SDK's setting keys, each with its default.
package com.applovin.impl.sdk;

public class N {
    static final N h = new N("submit_timeout_ms", 20000);
    static final N m = new N("submit_retries", 3);
    static final N O = new N("push_token", null);
    static final N R = new N("bar_notification_factory", null);

    final String name;
    final Object defaultValue;

    private N(String name, Object defaultValue) {
        this.name = name;
        this.defaultValue = defaultValue;
    }
}
