// Stand-in for the AppLovin ad SDK's core: settings, task runner, logger and the push notification service.
package com.applovin.impl.sdk;

import android.content.Context;

import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.Logger;

public class AppLovinSdkImpl extends AppLovinSdk {
    private final Context applicationContext;
    private final Logger logger = new Logger();
    private final TaskRunner taskRunner = new TaskRunner(this);
    private final Q settingsManager;
    private final AppLovinNotificationServiceImpl notificationService;
    /** Set only by a test; a real SDK raises it when it can't run. */
    boolean criticalErrors;

    public AppLovinSdkImpl(Context applicationContext) {
        this.applicationContext = applicationContext;
        this.settingsManager = new Q(applicationContext);
        this.notificationService = new AppLovinNotificationServiceImpl(this);
        notificationService.initialize();
        notificationService.registerPushIfEnabled();
    }

    public Context getApplicationContext() {
        return applicationContext;
    }

    public Logger getLogger() {
        return logger;
    }

    public Q getSettingsManager() {
        return settingsManager;
    }

    @Override
    public AppLovinNotificationServiceImpl getNotificationService() {
        return notificationService;
    }

    /** A setting's value, else its default. */
    public Object a(N setting) {
        return settingsManager.get(setting);
    }

    public TaskRunner a() {
        return taskRunner;
    }

    public boolean hasCriticalErrors() {
        return criticalErrors;
    }
}
