// Stand-in for the AppLovin ad SDK's push message: a trigger id with optional title, subtitle and fields.
package com.applovin.notifications;

import java.util.Map;

public class AppLovinNotificationMessage {
    private final String id;
    private String title;
    private String subtitle;
    private Map parameters;

    public AppLovinNotificationMessage(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public Map getParameters() {
        return parameters;
    }

    public void setParameters(Map parameters) {
        this.parameters = parameters;
    }
}
