package com.applovin.impl.sdk;

/**
 * The kinds of push message that the notification service's listeners hear. A top-level enum under
 * the name the service uses.
 */
public enum AppLovinNotificationServiceImpl$NotificationType {
    RECEIVED,
    CLICKED
}
