// Stand-in for the AppLovin ad SDK's settings manager: settings kept in SharedPreferences.
package com.applovin.impl.sdk;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

public class Q {
    private final SharedPreferences preferences;
    private final Map<String, Object> values = new HashMap<>();

    Q(Context context) {
        preferences = context.getSharedPreferences("applovin_settings", Context.MODE_PRIVATE);
        values.putAll(preferences.getAll());
    }

    Object get(N setting) {
        Object value = values.get(setting.name);
        return value != null ? value : setting.defaultValue;
    }

    /** Sets a setting until the next b() saves it. */
    public void a(N setting, Object value) {
        values.put(setting.name, value);
    }

    /** Saves the settings. */
    public void b() {
        SharedPreferences.Editor editor = preferences.edit();
        for (Map.Entry<String, Object> value : values.entrySet()) {
            editor.putString(value.getKey(), Objects.toString(value.getValue(), null));
        }
        editor.apply();
    }
}
